/*
 * The same dialog as AlertDialog, but with the back button and outside taps disabled, so the user
 * must press OK and let the listener react.
 */
package com.renvelia.dialog;

import android.content.Context;

import com.renvelia.listener.DialogListener;

/**
 * The no-network message (SplashActivity.internetMsg). It can be closed only with OK, whose
 * listener leaves the screen that needed the network.
 */
public class AlertDialogForInternetChecking extends AlertDialog {

	public AlertDialogForInternetChecking(Context context, String message, DialogListener listener) {
		super(context, message, listener);
		setCancelable(false);
	}
}
