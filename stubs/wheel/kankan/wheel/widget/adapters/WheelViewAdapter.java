// Stand-in for the kankan wheel widget library, written for this project from the app's calls.
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * What a WheelView asks of its adapter: how many items there are and the view of one item.
 */
public interface WheelViewAdapter {
	int getItemsCount();

	/**
	 * Unlike kankan's interface, this declares no empty-item or data-set-observer methods.
	 */
	View getItem(int index, View convertView, ViewGroup parent);
}
