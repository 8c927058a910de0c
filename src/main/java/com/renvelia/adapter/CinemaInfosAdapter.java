/*
 * Binds a cinema's movies to rows of cinema_info_item, loading each thumbnail through ImageLoader
 * and showing the movie name. Each position is its own view type, so the list only hands back a
 * recycled row that was built for the same position. navigate opens BuyTicketsFragment for a
 * chosen row. It first saves the current fragment in FragmentContainer, then records the new one
 * in CurrentFragmentSingletone and replaces frame_container with a slide animation. The schedule
 * id goes in the arguments, and the hosting CinemaInfoFragment's index is then reset to 0.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvelia.activity.BuyTicketsFragment;
import com.renvelia.activity.CinemaInfoFragment;
import com.renvelia.activity.R;
import com.renvelia.bean.CinemaMovieTo;
import com.renvelia.bean.CinemaTo;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.ImageLoader;

import java.util.ArrayList;

public class CinemaInfosAdapter extends ArrayAdapter<CinemaMovieTo>{
	
	Activity activity;
	ArrayList<CinemaMovieTo> dataList;
	CinemaMovieTo data;
	CinemaInfoFragment fragment;
	CinemaTo cinemaTo;
	ImageLoader imageLoader;
	String showDateDesc;
	RelativeLayout relativeLayout;
	
	public CinemaInfosAdapter(Activity activity, ArrayList<CinemaMovieTo> dataList, CinemaInfoFragment fragment, CinemaTo cinemaTo, String showDateDesc)
	{
		super(activity, R.layout.cinema_info_item, dataList);
		this.activity = activity;
		this.dataList = dataList;
		this.fragment = fragment;
		this.cinemaTo = cinemaTo;
		this.showDateDesc = showDateDesc;
		// One loader serves every row this adapter binds.
		imageLoader = new ImageLoader(activity);
	}
	
	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		
		// Views are looked up once per inflated row and kept in the tag; a recycled row reuses the
		// same holder.
		if(convertView == null)
		{
            LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cinema_info_item, null);
            
            holder = new ViewHolder();
            holder.imageIV = (ImageView)convertView.findViewById(R.id.cinema_info_item_iv);
            holder.movieNameTv = (TextView) convertView.findViewById(R.id.cinema_info_item_movie_name_tv);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayout);
            convertView.setTag(holder);
		}
		else
			holder = ((ViewHolder)convertView.getTag());
		
		// The field is overwritten on every bind, so it always holds the row bound last, not a
		// particular position.
		data = dataList.get(position);
		
		// The URL is trimmed and then its inner spaces become %20, so " a b.jpg " loads
		// "a%20b.jpg". A blank URL skips loading and leaves whatever image the row already showed.
		if(holder.imageIV != null && data.getThumbImage().trim().length() > 0)
		{
			imageLoader.DisplayImage(data.getThumbImage().trim().replace(" ", "%20"), holder.imageIV);
		}
		// A blank name leaves the previous text in place rather than clearing it.
		if(holder.movieNameTv != null && data.getMovieName().trim().length() > 0)
		{
			holder.movieNameTv.setText(data.getMovieName());
			Log.d("HERE MovieName", data.getMovieName());
		}
		
		// getItemViewType returns its argument, so itemViewType equals position here.
		int itemViewType = getItemViewType(position);
		System.out.println("Position: " + itemViewType + "Main: " + position);
		dataList.get(itemViewType).getClassList();
		
		return convertView;
	}
	
	public void navigate(int position, String movieId, String className, String showDate, String timeDesc, String scheID)
	{
		Log.d("SSSSS Time Schedule:",scheID);
		// Only the text before the first newline is passed on: "10:30 AM\nHall 2" gives "10:30
		// AM". A string without a newline is passed whole.
		String[] lines = timeDesc.split("\n");
		Fragment fragment = new BuyTicketsFragment(dataList.get(position).getMovieName().trim(), movieId,
				cinemaTo.getCityName(), cinemaTo.getCinemaName(), className, showDate
				,"movie",lines[0]);
		// getInstance is called before the static setters so that each singleton exists when it is
		// used.
		FragmentContainer.getInstance();
		CurrentFragmentSingletone.getInstance();
		// The outgoing fragment must be read here, before the later call overwrites the current
		// one with the new fragment.
		FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());

		if(fragment != null)
		{
				// The local variable named fragment shadows the field, so this. is needed to reach
				// the hosting CinemaInfoFragment.
				FragmentTransaction fragmentTransaction =  this.fragment.getFragmentManager().beginTransaction();
				CurrentFragmentSingletone.getInstance();
				CurrentFragmentSingletone.setFragment(fragment);
				fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
				fragmentTransaction.replace(R.id.frame_container, fragment, "fragment");
				Bundle bundle = new Bundle();//use bundle to pass data
				// The receiving fragment must read the argument under this exact key, including
				// its space.
				bundle.putString("Schedule Id", scheID);
				fragment.setArguments(bundle);
				fragmentTransaction.commit();
				this.fragment.setIndex(0);
		}
	}
	
	
	/**
	 * Holds the last position passed to getItemViewType.
	 */
	int POSITION;
	/**
	 * Each position is its own view type. Types must stay below getViewTypeCount, which returns
	 * getCount (at least 1, as a list view requires), so values 0 to count-1 are valid.
	 */
	@Override
	public int getItemViewType(int position) {
		POSITION = position;
		return POSITION;

	}
	@Override
	public int getViewTypeCount() {
		return Math.max(1, getCount());
	}
	
	@Override
	public long getItemId(int position) {
		// A row's id is simply its position, so ids change when the list is reordered.
		return position;
	}
	
	/**
	 * getView fills only imageIV, movieNameTv and relativeLayout; every other field stays null.
	 */
	public static class ViewHolder
	{
		ImageView imageIV;
		TextView movieNameTv, movieStatusTv1, movieStatusTv2, movieStatusTv3, movieStatusTv4, movieStatusTv5,
		movieTimeTv11, movieTimeTv12, movieTimeTv13, movieTimeTv14, movieTimeTv15, movieTimeTv16, movieTimeTv17,
		movieTimeTv18, movieTimeTv19, movieTimeTv20,
		movieTimeTv21, movieTimeTv22, movieTimeTv23, movieTimeTv24, movieTimeTv25, movieTimeTv26, movieTimeTv27, movieTimeTv28, movieTimeTv29, movieTimeTv30,
		movieTimeTv31, movieTimeTv32,movieTimeTv33,movieTimeTv34,movieTimeTv35,movieTimeTv36,movieTimeTv37,movieTimeTv38,movieTimeTv39,movieTimeTv40,
		movieTimeTv41,movieTimeTv42,movieTimeTv43,movieTimeTv44,movieTimeTv45,movieTimeTv46, movieTimeTv47, movieTimeTv48, movieTimeTv49, movieTimeTv50,
		movieTimeTv51,movieTimeTv52,movieTimeTv53,movieTimeTv54,movieTimeTv55,movieTimeTv56,movieTimeTv57,movieTimeTv58,movieTimeTv59,movieTimeTv60;
		LinearLayout layout1,layout2,layout3,layout4,layout5;
		RelativeLayout relativeLayout;
	}
}
