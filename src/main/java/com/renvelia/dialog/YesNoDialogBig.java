/*
 * A two-button dialog. The constructor keeps the message and the listener, and onCreate builds the
 * view from its layout and wires both buttons.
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
 * A larger yes/no prompt for a longer message. Yes reports to the listener (onOkClick) and closes
 * the dialog; No only closes it.
 */
public class YesNoDialogBig extends Dialog {

	String message;
	TextView messageTv;
	Button yesBtn, noBtn;
	DialogListener listener;

	public YesNoDialogBig(Context context, String message, DialogListener listener) {
		super(context);
		this.message = message;
		this.listener = listener;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, because the platform requires window features to be set
		// before the content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_yes_no_big);

		messageTv = (TextView) findViewById(R.id.yes_no_big_message_tv);
		messageTv.setText(message);
		yesBtn = (Button) findViewById(R.id.yes_no_big_yes_btn);
		noBtn = (Button) findViewById(R.id.yes_no_big_no_btn);

		yesBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Yes calls the listener with no null check, then closes the dialog.
				listener.onOkClick();
				dismiss();
			}
		});
		noBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// No never reaches the listener, so the caller gets no callback, just as with a
				// back press, which also closes this cancelable dialog.
				dismiss();
			}
		});
	}
}
