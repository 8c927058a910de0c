/*
 * A one-button dialog. The constructor stores the message and the listener, and onCreate, which
 * runs when the dialog is first shown, builds the view and wires the OK button.
 */
package com.renvelia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.renvelia.activity.R;
import com.renvelia.listener.DialogListener;

/**
 * Message with an OK button; OK reports to the listener first and then closes the dialog.
 */
public class AlertDialog extends Dialog {

	String message;
	TextView messageTv;
	Button okBtn;
	DialogListener listener;

	public AlertDialog(Context context, String message, DialogListener listener) {
		super(context);
		this.message = message;
		// The listener must not be null, because the OK button calls it without a check.
		this.listener = listener;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_alert);

		messageTv = (TextView) findViewById(R.id.alert_dialog_message_tv);
		messageTv.setText(message);
		okBtn = (Button) findViewById(R.id.alert_dialog_ok_btn);

		okBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The listener runs before dismiss, so it acts while the dialog is still on
				// screen.
				listener.onOkClick();
				dismiss();
			}
		});
	}
}
