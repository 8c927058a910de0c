/*
 * Callback with one method that receives a task identifier string.
 */
package com.renvelia.listener;

public interface WebServiceListener {
	void callService(String taskIdString);
}
