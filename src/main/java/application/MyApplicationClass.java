/*
 * Keeps the running Application in a static field set in onCreate, so code without a Context can
 * reach it; getInstance returns null before onCreate has run.
 */
package application;

import android.app.Application;

/**
 * The app's Application: keeps the running instance so that the SOAP clients can read the
 * service links from the resources.
 */
public class MyApplicationClass extends Application {

	private static MyApplicationClass instance;

	public static MyApplicationClass getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
