/*
 * Binds favourite movies to grid cells for FavMoviesFragment: a poster through ImageLoader, name
 * and rating text, and a cross button. dataList and movieIdList are read at the same position, so
 * both must hold the same count in the same order. A Yes in the confirmation sends the id from
 * movieIdList, the position and the movie's coming-soon value to the fragment's
 * callRemoveFavorite.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelia.activity.FavMoviesFragment;
import com.renvelia.activity.R;
import com.renvelia.bean.MovieTo;
import com.renvelia.dialog.YesNoDialog;
import com.renvelia.listener.YesNoDialogListener;
import com.renvelia.util.ImageLoader;

import java.util.ArrayList;

/**
 * Grid of favourite movies: poster, name and rating. The cross button removes a movie after a
 * confirmation. movieIdList runs parallel to dataList.
 */
public class FavMoviesAdapter extends BaseAdapter {

	Activity activity;
	ArrayList<MovieTo> dataList;
	ArrayList<String> movieIdList;
	FavMoviesFragment fragment;
	/**
	 * One loader per adapter, created with the activity and shared by all cells.
	 */
	ImageLoader imageLoader;

	public FavMoviesAdapter(Activity activity, ArrayList<MovieTo> dataList, ArrayList<String> movieIdList, FavMoviesFragment fragment)
	{
		this.activity = activity;
		this.dataList = dataList;
		this.movieIdList = movieIdList;
		this.fragment = fragment;
		imageLoader = new ImageLoader(activity);
	}

	@Override
	public int getCount() {
		// The count comes from dataList alone; movieIdList is only read, at the same index, when a
		// removal is confirmed.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// No holder is cached, so the four views below are looked up on every bind.
			convertView = inflater.inflate(R.layout.fav_movies_grid_item, null);
		}
		MovieTo data = dataList.get(position);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.now_playing_grid_iv);
		TextView movieNameTv = (TextView) convertView.findViewById(R.id.now_playing_tv1);
		TextView ratingTv = (TextView) convertView.findViewById(R.id.now_playing_tv2);
		Button crossBtn = (Button) convertView.findViewById(R.id.now_playing_cross_btn);

		// A blank image address skips loading. Otherwise the address is trimmed and its spaces
		// become %20, so " my poster.jpg" loads as "my%20poster.jpg".
		if (data.getMovieImage().trim().length() > 0) {
			imageLoader.DisplayImage(data.getMovieImage().trim().replace(" ", "%20"), imageView);
		}
		movieNameTv.setText(data.getMovieName());
		ratingTv.setText(data.getMovieRating());

		// A new listener on each bind, so a recycled cell removes the movie it now shows.
		crossBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new YesNoDialog(activity, "Do you want to remove from \nyour favourite list", new YesNoDialogListener()
				{
					@Override
					public void onYesClick() {
						// The fragment sends its first argument as UniqueID and its third as
						// IsComingSoon.
						fragment.callRemoveFavorite(movieIdList.get(position), position,
								dataList.get(position).getMovieIsComing());
					}
					@Override
					public void onNoClick() {
					}
				}).show();
			}
		});
		return convertView;
	}
}
