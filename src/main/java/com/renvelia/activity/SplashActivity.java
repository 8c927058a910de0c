/*
 * Launcher screen: it sets its layout, starts MainActivity at once and finishes itself, so back
 * from MainActivity does not return here. internetMsg is read by other screens.
 */
package com.renvelia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: shows the app's name and opens MainActivity, which does the rest.
 */
public class SplashActivity extends Activity {

	/** The no-network message every screen shows in AlertDialogForInternetChecking. */
	public static String internetMsg = "No internet connection. Please check your network and try again.";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
