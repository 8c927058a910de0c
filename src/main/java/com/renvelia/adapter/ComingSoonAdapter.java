/*
 * Adds nothing of its own: the coming-soon list and fragment go straight to NowPlayingAdapter,
 * which builds every grid cell.
 */
package com.renvelia.adapter;

import android.app.Activity;

import com.renvelia.activity.ComingSoonFragment;
import com.renvelia.bean.ComingSoonTo;

import java.util.ArrayList;

/**
 * Grid of the movies coming soon: the same rows as the now-playing grid.
 */
public class ComingSoonAdapter extends NowPlayingAdapter {

	public ComingSoonAdapter(Activity activity, ArrayList<ComingSoonTo> dataList, ComingSoonFragment fragment) {
		super(activity, dataList, fragment);
	}
}
