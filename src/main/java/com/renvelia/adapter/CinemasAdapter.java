/*
 * Binds a CinemaTo list to recycled list rows for CinemasFragment. Each row view is inflated once,
 * its three text views are cached in a ViewHolder stored as the view's tag, and the fonts loaded
 * in the constructor are applied then. Later calls only refill the text and set whether the
 * distance shows.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvelia.activity.CinemasFragment;
import com.renvelia.activity.R;
import com.renvelia.bean.CinemaTo;

import java.util.ArrayList;

/**
 * Rows of the cinema list: name, address and, for the near-me list, the distance. getItem gives
 * the CinemaTo that CinemasFragment opens on a tap.
 */
public class CinemasAdapter extends BaseAdapter {

	Activity activity;
	ArrayList<CinemaTo> dataList;
	CinemasFragment fragment;
	/**
	 * Loaded from assets once per adapter, not per row, and shared by every row.
	 */
	Typeface tfGothamMedium, tfGothamLight;

	public CinemasAdapter(Activity activity, ArrayList<CinemaTo> dataList, CinemasFragment fragment)
	{
		this.activity = activity;
		this.dataList = dataList;
		this.fragment = fragment;
		tfGothamMedium = Typeface.createFromAsset(activity.getAssets(), "Gotham-Medium.ttf");
		tfGothamLight = Typeface.createFromAsset(activity.getAssets(), "Gotham-Light.ttf");
	}

	@Override
	public int getCount()
	{
		return dataList.size();
	}

	@Override
	public Object getItem(int i)
	{
		// Returns the CinemaTo itself, so a click handler can read the tapped cinema by position.
		return dataList.get(i);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A null convertView means a new row; otherwise the holder saved with setTag is reused and
		// no lookups run.
		if(convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.cinemas_list_item, null);

			holder = new ViewHolder();
			holder.nameTv = (TextView) convertView.findViewById(R.id.cinemas_item_name_tv);
			holder.addressTv = (TextView) convertView.findViewById(R.id.cinemas_item_address_tv);
			holder.distanceTv = (TextView) convertView.findViewById(R.id.cinemas_item_distance_tv);
			holder.nameTv.setTypeface(tfGothamMedium);
			holder.addressTv.setTypeface(tfGothamLight);
			holder.distanceTv.setTypeface(tfGothamLight);
			convertView.setTag(holder);
		}
		else
			holder = ((ViewHolder)convertView.getTag());

		// Every field is set on each call, since a reused row still shows its previous cinema.
		CinemaTo data = dataList.get(position);
		holder.nameTv.setText(data.getCinemaName());
		holder.addressTv.setText(data.getAddress());
		// Only the near-me list carries a distance (in km); the city lists leave it empty.
		if(data.getDistance() != null && data.getDistance().trim().length() > 0)
		{
			// Padding is trimmed first, so " 2.5 " becomes "2.5 km". Visibility is set in both
			// branches, so a recycled row never keeps a distance from an earlier cinema.
			holder.distanceTv.setText(data.getDistance().trim() + " km");
			holder.distanceTv.setVisibility(View.VISIBLE);
		}
		else
			holder.distanceTv.setVisibility(View.GONE);
		return convertView;
	}

	/**
	 * Holds a row's views, so findViewById runs once per inflated row instead of on every bind.
	 */
	public class ViewHolder
	{
		TextView nameTv, addressTv, distanceTv;
	}
}
