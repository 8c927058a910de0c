// Stand-in for the kankan wheel widget library, written for this project from the app's calls.
package kankan.wheel.widget;

/**
 * Told when a row of a WheelView is tapped; itemIndex is the adapter index of that row.
 */
public interface OnWheelClickedListener {
	void onItemClicked(WheelView wheel, int itemIndex);
}
