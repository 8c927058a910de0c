/*
 * Grid adapter for favourite promotions that shows each promo's image and title in
 * fav_movies_grid_item. The cross button opens a yes/no dialog, and on yes the FavPromoFragment is
 * asked to remove the promo by id and position. Tapping the image stores the promo id in
 * RenveliaPref and then swaps frame_container to PromoDetailsFragment. Before the swap the current
 * fragment is saved in FragmentContainer and the new one is recorded in CurrentFragmentSingletone.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelia.activity.FavPromoFragment;
import com.renvelia.activity.PromoDetailsFragment;
import com.renvelia.activity.R;
import com.renvelia.bean.PromoTo;
import com.renvelia.dialog.YesNoDialog;
import com.renvelia.listener.YesNoDialogListener;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.ImageLoader;

import java.util.ArrayList;

public class FavPromoAdapter extends BaseAdapter{
	
	Activity activity;
	ArrayList<PromoTo> dataList;
	PromoTo data;
	FavPromoFragment fragment;
	ImageLoader imageLoader;
	
	public FavPromoAdapter(Activity activity, ArrayList<PromoTo> dataList, FavPromoFragment fragment) 
	{
		this.activity = activity;
		this.dataList = dataList;
		this.fragment = fragment;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		
		if(convertView == null)
		{
            LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fav_movies_grid_item, null);
            
            holder = new ViewHolder();
            // The holder is tagged before its fields are set. The views are looked up again on
            // every bind below, so a recycled cell gets its references refreshed.
            convertView.setTag(holder);
		}
		else
			holder = ((ViewHolder)convertView.getTag());
			
			// The field holds whichever promo was bound last, not the row a later click belongs
			// to; the click handlers read dataList by position instead.
			data = dataList.get(position);
			holder.imageView = (ImageView)convertView.findViewById(R.id.now_playing_grid_iv);
			holder.movieNameTv1 = (TextView) convertView.findViewById(R.id.now_playing_tv1);
			holder.movieNameTv2 = (TextView) convertView.findViewById(R.id.now_playing_tv2);
			holder.crossBtn = (Button) convertView.findViewById(R.id.now_playing_cross_btn);
			
			// When the image URL is blank, nothing is loaded and the cell keeps the image it
			// showed before.
			if(holder.imageView != null && data.getPromoImage().trim().length() > 0)
			{
				imageLoader.DisplayImage(data.getPromoImage().replace(" ", "%20").trim(), holder.imageView);
			}
			
			// A blank title clears the text a recycled cell may hold.
			if(holder.movieNameTv1 != null && data.getPromoTitle().trim().length() > 0)
			{
				holder.movieNameTv1.setText(data.getPromoTitle());
			}
			else if(holder.movieNameTv1 != null)
				holder.movieNameTv1.setText("");
			
			// Listeners are replaced on each bind and capture the final position, so a recycled
			// cell acts on the row it currently shows.
			holder.crossBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					new YesNoDialog(activity, "Do you want to remove from \nyour favourite list", new YesNoDialogListener()
					{
						@Override
						public void onYesClick() {
							// The position is passed along so the fragment can drop the row. The
							// adapter's own list is not changed here.
							fragment.callRemoveFavorite(dataList.get(position).getPromoId(), position);
						}
						@Override
						public void onNoClick() {
						}
					}).show();
				}
			});
			holder.imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The details fragment gets no arguments. The chosen promo id reaches it
					// through RenveliaPref, which is written before the transaction.
					new RenveliaPref(activity).setPromoId(dataList.get(position).getPromoId());
					PromoDetailsFragment fragment = new PromoDetailsFragment();
					FragmentContainer.getInstance();
					CurrentFragmentSingletone.getInstance();
					// The current fragment has to be saved here, before it is replaced by the
					// details fragment a few lines later.
					FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());

					if(fragment != null)
					{
						// The local fragment variable shadows the field, so the outer instance is
						// named to reach FavPromoFragment's manager.
						FragmentTransaction fragmentTransaction =  FavPromoAdapter.this.fragment.getFragmentManager().beginTransaction();
						CurrentFragmentSingletone.getInstance();
						CurrentFragmentSingletone.setFragment(fragment);
						fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
						fragmentTransaction.replace(R.id.frame_container, fragment, "fragment");
						fragmentTransaction.commit();
					}
				}
			});
		return convertView;
	}

	public class ViewHolder
	{
		ImageView imageView;
		TextView movieNameTv1;
		TextView movieNameTv2;
		Button crossBtn;
	}
}
