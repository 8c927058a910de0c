/*
 * Fills each special-offer row with an image, a title and an HTML description in a WebView. Each
 * call inflates a new row, so nothing from an earlier offer carries over. Images go through one
 * ImageLoader, made with the adapter and shared by all rows. getItem returns null and getItemId
 * returns 0 for every position.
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

public class MaxxCardSpecialOfferAdapter extends BaseAdapter
{

	Activity activity;
	List< MaxxCardManuDetailsTo> specialOfferList;
	ImageLoader imageLoader;

	public MaxxCardSpecialOfferAdapter(Activity act,List<MaxxCardManuDetailsTo> list)
	{
		activity = act;
		specialOfferList=list;
		// Made once per adapter, so every row's image request goes through the same loader.
		imageLoader = new ImageLoader(act); 
	}

	@Override	
	public int getCount()
	{
		return specialOfferList.size();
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
		convertView = inflater.inflate(R.layout.max_card_specialoffer_item, null);

		ImageView offerImage=(ImageView)convertView.findViewById(R.id.imageV);
		TextView titleTv=(TextView)convertView.findViewById(R.id.txttitle);
		WebView webview_MaxxCardSpecialOfferDdetails=(WebView)convertView.findViewById(R.id.webView1);
		
		/** set image */
		System.out.println("mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm:::::::::::::"+specialOfferList.get(pos).getSpecialOfferImageURL());
		// The image is requested only for a non-null, non-empty URL; otherwise the ImageView keeps
		// what the layout gives it. Null is checked first, so equals is never called on null.
		if(specialOfferList.get(pos).getSpecialOfferImageURL()!=null && !specialOfferList.get(pos).getSpecialOfferImageURL().equals("")){
			imageLoader.DisplayImage(specialOfferList.get(pos).getSpecialOfferImageURL(), offerImage);
		}
		/**  set text */
		titleTv.setText(specialOfferList.get(pos).getSpecialOfferTitle());
		// The description is rendered as UTF-8 HTML with no base URL.
		webview_MaxxCardSpecialOfferDdetails.loadDataWithBaseURL(null, specialOfferList.get(pos).getSpecialOfferDescription(), "text/html", "UTF-8", null);
		
		
			
		return convertView;
	}






}
