/*
 * Fills each news row with a publish date, a title and an HTML description rendered in a WebView.
 * Every call inflates a fresh row and ignores convertView, so no view is reused. getItem returns
 * null and getItemId returns 0 for every position, so callers can't read items back through the
 * adapter.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvelia.activity.R;
import com.renvelia.bean.MaxxCardManuDetailsTo;

import java.util.List;

public class MaxxCardDescAdapter extends BaseAdapter
{

	Activity activity;
	List< MaxxCardManuDetailsTo> newsList;

	public MaxxCardDescAdapter(Activity act,List<MaxxCardManuDetailsTo> list)
	{
		activity = act;
		newsList=list;
	}

	@Override
	public int getCount()
	{
		return newsList.size();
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
		// A fresh inflation per call keeps each WebView bound to a single description.
		convertView = inflater.inflate(R.layout.maxx_card_desc_item, null);

		TextView publishDateTv=(TextView)convertView.findViewById(R.id.txtPublishDate);
		
		TextView titleTv=(TextView)convertView.findViewById(R.id.txtTitle);
		
		
		WebView webview_MaxxCardDesc=(WebView)convertView.findViewById(R.id.webViewDes);
		
		publishDateTv.setText(newsList.get(pos).getMaxxCardNewPublishDate());

		
		titleTv.setText(newsList.get(pos).getMaxxCardNewsTitle());
		
		
		// With no base URL, relative links or images in the description have no page to resolve
		// against.
		webview_MaxxCardDesc.loadDataWithBaseURL(null, newsList.get(pos).getMaxxCardNewsDescription(), "text/html", "UTF-8", null);
	
		
	return convertView;
				
		}
		
		
	
	
	
	
}
