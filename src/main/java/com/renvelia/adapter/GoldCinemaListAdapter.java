/*
 * Adapts a CinemaTo list to two-line rows, with the cinema name over the city name, for
 * RenveliaGoldFragment. New rows are inflated and their text views cached in a ViewHolder set as
 * the tag. Recycled rows take the holder back, and only the text changes.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvelia.activity.R;
import com.renvelia.activity.RenveliaGoldFragment;
import com.renvelia.bean.CinemaTo;

import java.util.ArrayList;

/**
 * The Renvelia Gold cinemas of every city: name and city per row. A tap is handled by the
 * fragment's item click listener, which reads the cinema back through getItem.
 */
public class GoldCinemaListAdapter extends BaseAdapter {

	Activity activity;
	ArrayList<CinemaTo> dataList;
	RenveliaGoldFragment fragment;

	public GoldCinemaListAdapter(Activity activity, ArrayList<CinemaTo> dataList, RenveliaGoldFragment fragment)
	{
		this.activity = activity;
		this.dataList = dataList;
		this.fragment = fragment;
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
		// The row position serves as the id; the CinemaTo list supplies no id of its own here.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// Only a null convertView inflates; the tag then carries the holder to every later reuse
		// of that row.
		if(convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.gold_cinema_list_item, null);

			holder = new ViewHolder();
			holder.cinemaNameTv = (TextView) convertView.findViewById(R.id.gold_cinema_list_item_name_tv);
			holder.cityNameTv = (TextView) convertView.findViewById(R.id.gold_cinema_list_item_city_tv);
			convertView.setTag(holder);
		}
		else
			holder = ((ViewHolder)convertView.getTag());

		// Both texts are set on every call, since a reused row still shows the previous cinema.
		holder.cinemaNameTv.setText(dataList.get(position).getCinemaName());
		holder.cityNameTv.setText(dataList.get(position).getCityName());
		return convertView;
	}

	public class ViewHolder
	{
		/**
		 * Filled once when the row is inflated and reused with the row afterwards.
		 */
		TextView cinemaNameTv;
		TextView cityNameTv;
	}
}
