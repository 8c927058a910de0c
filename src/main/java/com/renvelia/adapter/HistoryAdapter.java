/*
 * Maps each HistoryDescTo to a history row by writing four of its strings into the row's text
 * views. A recycled row is reused when the list passes one back, but no holder is cached, so all
 * four views are looked up on every call.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvelia.activity.HistoryFragment;
import com.renvelia.activity.R;
import com.renvelia.bean.HistoryDescTo;

import java.util.ArrayList;

/**
 * Rows of past bookings: movie, booking number, show time and total price. HistoryFragment opens
 * a tapped row's details.
 */
public class HistoryAdapter extends BaseAdapter {

	Activity activity;
	/**
	 * Held as passed in; its order is the row order, and getItem returns its entries for the
	 * tapped row.
	 */
	ArrayList<HistoryDescTo> dataList;

	public HistoryAdapter(Activity activity, HistoryFragment fragment, ArrayList<HistoryDescTo> dataList)
	{
		this.activity = activity;
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int i) {
		return dataList.get(i);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.history_list_item, null);
		}
		// Each bind overwrites all four texts, so a recycled row keeps nothing from the booking it
		// showed before.
		HistoryDescTo data = dataList.get(position);
		((TextView) convertView.findViewById(R.id.history_item_movie_tv)).setText(data.getMovieName());
		((TextView) convertView.findViewById(R.id.history_item_booking_no_tv)).setText(data.getBookingNumber());
		((TextView) convertView.findViewById(R.id.history_item_showtime_tv)).setText(data.getShowTime());
		((TextView) convertView.findViewById(R.id.history_item_total_tv)).setText(data.getTotalPrice());
		return convertView;
	}
}
