/*
 * Binds a list of NowPlayingTo, or of a subtype such as ComingSoonTo, to grid cells holding a
 * poster, a name and a rating. getView creates a ViewHolder for each inflated cell and stores it
 * in the view's tag, so recycled cells skip the findViewById lookups. The list is held by
 * reference, so changes to it need notifyDataSetChanged.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelia.activity.R;
import com.renvelia.bean.NowPlayingTo;
import com.renvelia.util.ImageLoader;

import java.util.ArrayList;

/**
 * Grid of movies (now playing, and coming soon through ComingSoonAdapter): poster, name and
 * rating. A tap is handled by the fragment's item click listener, which reads the movie back
 * through getItem.
 */
public class NowPlayingAdapter extends BaseAdapter{
	
	Activity activity;
	/**
	 * The wildcard lets one adapter show both the now-playing and the coming-soon lists; the
	 * adapter only reads from the list, since no element can be added through this type.
	 */
	ArrayList<? extends NowPlayingTo> dataList;
	NowPlayingTo data;
	ImageLoader imageLoader;
	
	public NowPlayingAdapter(Activity activity, ArrayList<? extends NowPlayingTo> dataList, Fragment fragment) 
	{
		this.activity = activity;
		this.dataList = dataList;
		imageLoader = new ImageLoader(activity);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		
		// On first use of a cell, inflate it and cache its three views in a holder tagged onto it.
		// A recycled cell gives back its holder through getTag instead.
		if(convertView == null)
		{
            LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.now_playing_grid_item, null);
            
            holder = new ViewHolder();
            holder.imageView = (ImageView)convertView.findViewById(R.id.now_playing_grid_iv);
            holder.movieNameTv = (TextView) convertView.findViewById(R.id.now_playing_tv1);
            holder.movieRatingTv = (TextView) convertView.findViewById(R.id.now_playing_tv2);
            convertView.setTag(holder);
		}
		else
			holder = ((ViewHolder)convertView.getTag());
			
		data = dataList.get(position);
		
		// Clearing the old poster first stops a recycled cell from showing the previous movie's
		// image while the new one downloads, or when the new movie has no image at all.
		holder.imageView.setImageDrawable(null);
		if(data.getMovieImage().trim().length() > 0)
		{
			// Spaces become %20 before the request; the trim that follows removes only the other
			// whitespace around the URL.
			imageLoader.DisplayImage(data.getMovieImage().replace(" ", "%20").trim(), holder.imageView);
		}
		holder.movieNameTv.setText(data.getMovieName());
		holder.movieRatingTv.setText(data.getMovieRating());
		
		return convertView;
	}

	/**
	 * Cached child views of one cell, attached with setTag; the fields are package-visible so
	 * getView fills them directly.
	 */
	public class ViewHolder
	{
		ImageView imageView;
		TextView movieNameTv;
		TextView movieRatingTv;
	}
}
