/*
 * Callback pair that YesNoDialog invokes, one per button, before dismissing.
 */
package com.renvelia.listener;

public interface YesNoDialogListener {

	public void onYesClick();
	
	public void onNoClick();
}
