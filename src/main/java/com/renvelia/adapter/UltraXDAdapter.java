/*
 * Shows a list of cinemas, one row each, with the cinema's name as a header above a nested list of
 * its movies. On every bind, the row gets a fresh UltraXDMovieAdapter built from that cinema's
 * movie list, cinema name and city name. The same fragment is passed down so that taps in the
 * nested list can swap screens.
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

import com.renvelia.activity.R;
import com.renvelia.activity.UltraXDFragment;
import com.renvelia.bean.GoldCinemaTo;
import com.renvelia.util.RenveliaPref;

import java.util.ArrayList;

public class UltraXDAdapter   extends BaseAdapter 
{

	Activity activity;
	ArrayList<GoldCinemaTo>dataList;
	UltraXDFragment fragment;
	GoldCinemaTo data;
	RenveliaPref pref;

	/**
	 * The list is kept by reference, so getCount and getView always read its current contents.
	 */
	public UltraXDAdapter(Activity activity,  ArrayList<GoldCinemaTo> dataList,UltraXDFragment fragment)
	{
		this.activity=activity;
		this.dataList=dataList;
		this.fragment=fragment;
		pref=new RenveliaPref(activity);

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
		// The position doubles as the id, so ids are only stable while the list is unchanged.
		return position;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent)
	{
		System.out.println( "position/////////"+position );
		System.out.println("GoldAdapter...........................");
		ViewHolder	holder;
		// A null convertView means no row is being recycled; the holder is stored in the tag so a
		// recycled row can fetch it later.
		if(convertView==null)
		{
			LayoutInflater li=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=li.inflate(R.layout.inflater_gold_cinema, null);	
			holder=new ViewHolder();
			convertView.setTag(holder);
		}
		else
		{
			holder=(ViewHolder)convertView.getTag();	
		}  
		data=dataList.get(position);

		holder.detailsListView=(ListView)convertView.findViewById( R.id.renvelia_gold_lv );
		holder.txtHeader=(TextView)convertView.findViewById(R.id.renvelia_gold_txt_header);
		holder.txtHeader.setText(dataList.get(position).getCinemaName());
		// Each bind builds a new movie adapter, so scrolling a row back into view rebuilds its
		// nested list from the data.
		UltraXDMovieAdapter adapter=new UltraXDMovieAdapter(activity, dataList.get(position).getMovieList(),dataList.get(position).getCinemaName(),
				dataList.get(position).getCityName(),fragment);

		holder.detailsListView.setAdapter( adapter );
		holder.detailsListView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// keep the outer list from taking over touches meant for the nested list
				v.getParent().requestDisallowInterceptTouchEvent(true);
				// Returning false leaves the event unconsumed, so the nested list still scrolls
				// and takes clicks as usual.
				return false;
			}
		});
		return convertView;
	}

	public class ViewHolder
	{
		ListView  detailsListView;

		TextView txtHeader;	
	}



}
