/*
 * Binds star-class special offers: each row gets an image, a title and an HTML description shown
 * in a WebView. A new row is inflated on every call, whatever convertView holds. One ImageLoader,
 * created in the constructor, serves all rows. getItem gives null and getItemId gives 0 at any
 * position.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelia.activity.R;
import com.renvelia.bean.MaxxCardManuDetailsTo;
import com.renvelia.util.ImageLoader;

import java.util.List;

public class MaxxCardStarClassSpecialOfferAdapter extends BaseAdapter
{

	Activity activity;
	List< MaxxCardManuDetailsTo> starClassSpecialOfferList;
	
	ImageLoader imageLoader;

	public MaxxCardStarClassSpecialOfferAdapter(Activity act,List<MaxxCardManuDetailsTo> list)
	{
		activity = act;
		starClassSpecialOfferList=list;
		// Shared by every row of this adapter.
		imageLoader = new ImageLoader(act);
	}

	@Override	
	public int getCount()
	{
		return starClassSpecialOfferList.size();
	}
	@Override
	public Object getItem(int position)
	{
		return null;
	}
	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated anew each time, so a recycled view is never reused and no earlier offer's image
		// or text can remain.
		convertView = inflater.inflate(R.layout.maxcard_starclassspecialoffer_item, null);
		
		ImageView offerImage=(ImageView)convertView.findViewById(R.id.imageV);
		TextView titleTv=(TextView)convertView.findViewById(R.id.txttitle);
		WebView webview_MaxxCardSpecialOfferDdetails=(WebView)convertView.findViewById(R.id.webView2);
				
		/** set image */
		if(starClassSpecialOfferList.get(pos).getStarClassSpecialOfferImageURL()!=null && !starClassSpecialOfferList.get(pos).getStarClassSpecialOfferImageURL().equals("")){
			// Reached only when the star-class image URL is neither null nor empty; with no URL,
			// the ImageView is left as the layout defines it.
			imageLoader.DisplayImage(starClassSpecialOfferList.get(pos).getStarClassSpecialOfferImageURL(), offerImage);
		}
		/**  set text */
		titleTv.setText(starClassSpecialOfferList.get(pos).getStarClassSpecialOfferTitle());
		// This layout's WebView is webView2. The HTML loads as UTF-8 with no base URL, so relative
		// paths can't resolve.
		webview_MaxxCardSpecialOfferDdetails.loadDataWithBaseURL(null, starClassSpecialOfferList.get(pos).getStarClassSpecialOfferDescription(), "text/html", "UTF-8", null);
	
		
	return convertView;
				
		}
		
		
	
	
	
	
}
