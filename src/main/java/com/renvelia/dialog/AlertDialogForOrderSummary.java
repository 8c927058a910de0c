/*
 * AlertDialog made non-cancelable in its constructor, so back presses and outside taps are ignored
 * and OK is the only way out.
 */
package com.renvelia.dialog;

import android.content.Context;

import com.renvelia.listener.DialogListener;

/**
 * The error message of the order summary. It can be closed only with OK, whose listener leaves
 * the screen.
 */
public class AlertDialogForOrderSummary extends AlertDialog {

	public AlertDialogForOrderSummary(Context context, String message, DialogListener listener) {
		super(context, message, listener);
		setCancelable(false);
	}
}
