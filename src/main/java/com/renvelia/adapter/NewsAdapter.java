/*
 * Feeds a ListView from a caller-owned list of NewsTo. Each row shows the title in a font loaded
 * once from assets and, when the image URL is not blank, a picture fetched by ImageLoader. The
 * adapter keeps a reference to the list, not a copy, so the caller must call notifyDataSetChanged
 * after changing it. Count, item and id all index that same list.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelia.activity.NewsFragment;
import com.renvelia.activity.R;
import com.renvelia.bean.NewsTo;
import com.renvelia.util.ImageLoader;

import java.util.ArrayList;

/**
 * Rows of the news list: the news image and its title. The row tap is handled by NewsFragment,
 * which reads the NewsTo through getItem.
 */
public class NewsAdapter extends BaseAdapter {

	Activity activity;
	ArrayList<NewsTo> dataList;
	ImageLoader imageLoader;
	Typeface font;

	public NewsAdapter(Activity activity, ArrayList<NewsTo> dataList, NewsFragment fragment)
	{
		this.activity = activity;
		this.dataList = dataList;
		imageLoader = new ImageLoader(activity);
		// Loading the typeface once here means binding a row never reads the asset file again.
		font = Typeface.createFromAsset(activity.getAssets(), "Gotham-Medium.ttf");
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
		// The row position doubles as the id, so ids stay meaningful only while the list is not
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row handed back by the list is reused and only rebound below; the layout is inflated
		// only when none is available.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.news_list_item, null);
		}
		NewsTo data = dataList.get(position);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.news_item_iv);
		TextView titleTv = (TextView) convertView.findViewById(R.id.news_item_title_tv);
		titleTv.setTypeface(font);
		titleTv.setText(data.getNewsTitle());
		// A URL of only whitespace skips loading. Otherwise spaces are encoded, so "new
		// poster.jpg" is requested as "new%20poster.jpg".
		if (data.getNewsImage().trim().length() > 0) {
			imageLoader.DisplayImage(data.getNewsImage().trim().replace(" ", "%20"), imageView);
		}
		return convertView;
	}
}
