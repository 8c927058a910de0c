/*
 * Callback with a single method for an OK button press.
 */
package com.renvelia.listener;

public interface DialogListener
{
	public void onOkClick();
}
