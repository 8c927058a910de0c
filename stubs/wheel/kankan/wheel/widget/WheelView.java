// Stand-in for the kankan wheel widget library, written for this project from the app's calls.
package kankan.wheel.widget;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * A vertical picker that shows the current item of its adapter between its neighbours, one row
 * each. A vertical drag moves one item per row height (scrolling started / changed / finished);
 * a tap on a row, or performClick() for the current row, tells the clicking listeners.
 */
public class WheelView extends LinearLayout {
	/** Rows shown: the current item in the middle, a neighbour above and below. */
	private static final int VISIBLE_ITEMS = 3;

	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	private final int touchSlop;
	private float lastY;
	private boolean scrolling;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Shows the items of adapter; null empties the wheel. */
	public void setViewAdapter(WheelViewAdapter adapter) {
		viewAdapter = adapter;
		if (currentItem >= getItemsCount()) {
			currentItem = 0;
		}
		showItems();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Moves the wheel to index and tells the changing listeners. An index outside the adapter's
	 * items is ignored.
	 */
	public void setCurrentItem(int index) {
		// Out-of-range indexes are always ignored here; the library instead wraps them around when
		// the wheel is set cyclic, a mode this stub does not have.
		if (index < 0 || index >= getItemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		showItems();
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
			listener.onChanged(this, old, currentItem);
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	/** A click on the wheel itself is a click on its current item. */
	@Override
	public boolean performClick() {
		super.performClick();
		notifyClicked(currentItem);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			scrolling = false;
			if (getParent() != null) {
				// a ScrollView around the wheel must leave the drag to it
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - lastY;
			if (!scrolling) {
				if (Math.abs(dy) <= touchSlop) {
					return true;
				}
				scrolling = true;
				for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
					listener.onScrollingStarted(this);
				}
			}
			// Each whole step jumps exactly one item, with no fling or glide; the library scrolls
			// by pixel offset, flings, and then settles on the nearest item.
			int step = Math.max(getHeight() / VISIBLE_ITEMS, touchSlop + 1);
			// dragging down brings the earlier items into the middle, dragging up the later ones
			while (dy >= step) {
				setCurrentItem(currentItem - 1);
				lastY += step;
				dy -= step;
			}
			while (dy <= -step) {
				setCurrentItem(currentItem + 1);
				lastY -= step;
				dy += step;
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (scrolling) {
				scrolling = false;
				for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
					// Fired as soon as the finger lifts here; the library reports scrolling
					// finished only once the fling and the settling motion have stopped.
					listener.onScrollingFinished(this);
				}
			} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				int index = itemAt(event.getY());
				if (index == currentItem) {
					performClick();
				} else if (index >= 0) {
					notifyClicked(index);
				}
			}
			return true;
		default:
			return true;
		}
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private void notifyClicked(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return;
		}
		for (OnWheelClickedListener listener : new ArrayList<OnWheelClickedListener>(clickingListeners)) {
			listener.onItemClicked(this, index);
		}
	}

	/** Adapter index of the row under y, or -1 for an empty row or no row. */
	private int itemAt(float y) {
		for (int row = 0; row < getChildCount(); row++) {
			View child = getChildAt(row);
			if (y >= child.getTop() && y < child.getBottom()) {
				int index = currentItem - VISIBLE_ITEMS / 2 + row;
				return index >= 0 && index < getItemsCount() ? index : -1;
			}
		}
		return -1;
	}

	/** Rebuilds the rows around the current item from the adapter. */
	private void showItems() {
		removeAllViews();
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		// Always three rows here; the library's wheel shows five by default and lets
		// setVisibleItems change the count, which this stub cannot do.
		for (int row = 0; row < VISIBLE_ITEMS; row++) {
			int index = currentItem - VISIBLE_ITEMS / 2 + row;
			View view;
			if (index >= 0 && index < count) {
				view = viewAdapter.getItem(index, null, this);
			} else {
				// past either end: a hidden copy of the current row keeps the rows' heights even
				view = viewAdapter.getItem(currentItem, null, this);
				view.setVisibility(INVISIBLE);
			}
			addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}
}
