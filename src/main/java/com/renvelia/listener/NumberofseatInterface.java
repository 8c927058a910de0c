/*
 * Callback that receives one string when its operation completes.
 */
package com.renvelia.listener;

public interface NumberofseatInterface {
	void onCompleted(String affectedSeat);
}
