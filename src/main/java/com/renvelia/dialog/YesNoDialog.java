/*
 * Shows a dialog with no title bar, holding a message and two buttons. A tap on either button
 * calls the matching method of the listener given to the constructor, then dismisses the dialog.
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
import com.renvelia.listener.YesNoDialogListener;

public class YesNoDialog  extends Dialog {

	Context context;
	String message;
	TextView messageTv;
	Button yesBtn,noBtn;
	YesNoDialogListener listener;
	public YesNoDialog(Context context, String message,
			YesNoDialogListener listener) {
		super(context);
		this.context = context;
		this.message = message;
		this.listener = listener;
		
	}
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_yes_no);
		
		yesBtn =(Button) findViewById(R.id.alert_dialog_yes_btn);
		noBtn = (Button) findViewById(R.id.alert_dialog_no_btn);
		
		messageTv = (TextView) findViewById(R.id.toast_view_YNmessage_tv);
		messageTv.setText(message);

		// Each handler calls the listener before dismiss, so a null listener throws on the first
		// tap.
		yesBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onYesClick();
				dismiss();
			}
		});
		noBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onNoClick();
				dismiss();
			}
		});
	}

}
