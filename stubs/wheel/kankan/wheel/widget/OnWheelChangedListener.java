// Stand-in for the kankan wheel widget library, written for this project from the app's calls.
package kankan.wheel.widget;

/**
 * Told when the current item of a WheelView changes, by setCurrentItem or by a drag.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
