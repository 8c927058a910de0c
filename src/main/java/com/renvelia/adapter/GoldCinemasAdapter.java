/*
 * Outer list in which each row is one cinema: a header with its name over a nested ListView of its
 * movies. On each bind, a new GoldMovieAdapter is built from that cinema's movie list, cinema name
 * and city name and the RenveliaGoldFragment, and it is set on the nested list. A touch listener
 * on the nested list stops the enclosing views from taking over its scroll gestures.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvelia.activity.RenveliaGoldFragment;
import com.renvelia.activity.R;
import com.renvelia.bean.GoldCinemaTo;
import com.renvelia.util.RenveliaPref;

import java.util.ArrayList;

public class GoldCinemasAdapter extends BaseAdapter {

	Activity activity;
	ArrayList<GoldCinemaTo> dataList;
	GoldCinemaTo data;
	RenveliaGoldFragment fragment;
	RenveliaPref pref;
	
	public GoldCinemasAdapter(Activity activity, ArrayList<GoldCinemaTo> dataList, RenveliaGoldFragment fragment) 
	{
		this.activity = activity;
		this.dataList = dataList;
		this.fragment = fragment;
		pref = new RenveliaPref(activity);
	}
	@Override
	public int getCount() 
	{
		return dataList.size();
	}
	@Override
	public Object getItem(int i) 
	{
		return dataList.get(i);
	}
	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		System.out.println("position/////////"+position);
		System.out.println("GoldAdapter...........................");
		ViewHolder holder;

		if(convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.inflater_gold_cinema, null);

			holder = new ViewHolder();
			convertView.setTag(holder);
		}
		else
			holder = ((ViewHolder)convertView.getTag());
		
		data = dataList.get(position);
		// The views are looked up on every bind rather than kept in the holder when the row is
		// first inflated.
		holder.detailsListView = (ListView)convertView.findViewById(R.id.renvelia_gold_lv);
		holder.txtHeader = (TextView) convertView.findViewById(R.id.renvelia_gold_txt_header);
		holder.txtHeader.setText(dataList.get(position).getCinemaName());
		// A new adapter is created on each bind, even for a recycled row, so the nested list
		// always reflects the cinema at this position.
		GoldMovieAdapter adapter = new GoldMovieAdapter(activity, dataList.get(position).getMovieList(), dataList.get(position).getCinemaName(), dataList.get(position).getCityName(), fragment);
		holder.detailsListView.setAdapter(adapter);

		holder.detailsListView.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
			// Disallow the touch request for parent scroll on touch of child view
			v.getParent().requestDisallowInterceptTouchEvent(true);
			    // Returning false leaves the event unconsumed, so the nested list still handles
			    // the touch and scrolls itself.
			    return false;
			}
		});
		return convertView;
	}
	public class ViewHolder
	{
		ListView detailsListView;
		TextView txtHeader;
	}
}
