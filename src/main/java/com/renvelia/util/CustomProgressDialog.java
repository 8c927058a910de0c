/*
 * Wraps one ProgressDialog per instance: showDialog creates it on the UI thread and dismissDialog
 * closes it there.
 */
package com.renvelia.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The progress dialog shown while a service request runs. Both calls go through the activity's
 * UI thread, so a request may also be started from a worker thread.
 */
public class CustomProgressDialog {

	private final Activity activity;
	private ProgressDialog dialog;

	public CustomProgressDialog(Activity activity) {
		this.activity = activity;
	}

	public void showDialog() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Each call stores a fresh dialog in this field and dismissDialog closes only the
				// one stored last, so show and dismiss calls must be paired.
				dialog = new ProgressDialog(activity);
				dialog.setMessage("Loading...");
				dialog.setCancelable(false);
				dialog.show();
			}
		});
	}

	public void dismissDialog() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Does nothing when no dialog has been created yet or when it is already closed.
				if (dialog != null && dialog.isShowing())
					dialog.dismiss();
			}
		});
	}
}
