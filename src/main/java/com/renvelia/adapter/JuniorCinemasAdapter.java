/*
 * Lists cinemas, each row showing the cinema name above a nested list of that cinema's movies.
 * getView builds a new JuniorMovieAdapter for the row from the cinema's movie list, cinema name
 * and city name and the RenveliaJunior fragment, and sets it on the nested list. A touch listener
 * on the nested list stops its parent from intercepting touches so the inner list can scroll
 * inside a scrolling parent.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvelia.activity.RenveliaJunior;
import com.renvelia.activity.R;
import com.renvelia.bean.GoldCinemaTo;
import com.renvelia.util.RenveliaPref;

import java.util.ArrayList;

public class JuniorCinemasAdapter extends BaseAdapter {

	GoldCinemaTo data;
	Activity activity;
	ArrayList<GoldCinemaTo> dataList;
	RenveliaPref pref;
	RenveliaJunior fragment;

	public class ViewHolder {

		TextView txtHeader;
		ListView detailsListView;
	}

	public JuniorCinemasAdapter(Activity activity,
			ArrayList<GoldCinemaTo> dataList, RenveliaJunior fragment) {
		this.activity = activity;
		this.dataList = dataList;
		this.fragment = fragment;
		pref = new RenveliaPref(activity);
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		System.out.println("position/////////" + position);
		System.out.println("GoldAdapter...........................");
		final ViewHolder holder;
		if (contentView == null) {
			LayoutInflater mInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			contentView = mInflater.inflate(R.layout.inflater_gold_cinema,
					null);
			holder = new ViewHolder();
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		data = dataList.get(position);

		holder.detailsListView = (ListView) contentView
				.findViewById(R.id.renvelia_gold_lv);
		holder.txtHeader = (TextView) contentView
				.findViewById(R.id.renvelia_gold_txt_header);
		holder.txtHeader.setText(dataList.get(position).getCinemaName());
		// A new adapter on every bind, so a recycled row always shows the movies of the cinema now
		// at this position.
		JuniorMovieAdapter adapter = new JuniorMovieAdapter(activity, dataList
				.get(position).getMovieList(), dataList.get(position)
				.getCinemaName(), dataList.get(position).getCityName(),
				fragment);
		holder.detailsListView.setAdapter(adapter);
		holder.detailsListView.setOnTouchListener(new OnTouchListener() {
			// Setting on Touch Listener for handling the touch inside
			// ScrollView
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Disallow the touch request for parent scroll on touch of
				// child view
				v.getParent().requestDisallowInterceptTouchEvent(true);
				// Returning false leaves the event unconsumed, so the nested list still handles
				// its own scrolling and clicks.
				return false;
			}
		});

		return contentView;
	}
}
