// Stand-in for the kankan wheel widget library, written for this project from the app's calls.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter over an array: item i is shown as a centred TextView holding items[i].toString().
 * Subclasses restyle the row in configureTextView.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
	/** Grey of an ordinary row; a subclass may draw a row darker. */
	private static final int TEXT_COLOR = 0xFF585858;
	private static final int DEFAULT_TEXT_SIZE = 24;

	protected Context context;
	private T[] items;
	private int textSize = DEFAULT_TEXT_SIZE;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.context = context;
		this.items = items;
	}

	/** Text size of the rows, in sp. */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	@Override
	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	protected CharSequence getItemText(int index) {
		// An index out of range gives "" here and getItem still builds a blank row, unlike the
		// kankan adapter, which gives null text and a null view.
		if (index < 0 || index >= getItemsCount() || items[index] == null) {
			return "";
		}
		return items[index].toString();
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		TextView view;
		if (convertView instanceof TextView) {
			view = (TextView) convertView;
		} else {
			view = new TextView(context);
		}
		view.setText(getItemText(index));
		configureTextView(view);
		return view;
	}

	protected void configureTextView(TextView view) {
		view.setTextColor(TEXT_COLOR);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		view.setGravity(Gravity.CENTER);
		view.setLines(1);
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
				context.getResources().getDisplayMetrics());
		view.setPadding(0, pad, 0, pad);
	}
}
