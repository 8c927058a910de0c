// Stand-in for the kankan wheel widget library, written for this project from the app's calls.
package kankan.wheel.widget;

/**
 * Told when a drag on a WheelView starts moving its items and when the finger is lifted.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
