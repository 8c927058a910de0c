/*
 * Binds favourite cinemas to rows for FavCinemasFragment. Each getView looks the row views up
 * again, fills name and address, and joins the class names with commas. It then sets a fresh
 * remove listener. A Yes in the YesNoDialog passes the cinema id and row position to the
 * fragment's callRemoveFavorite.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.renvelia.activity.FavCinemasFragment;
import com.renvelia.activity.R;
import com.renvelia.bean.CinemaClassTo;
import com.renvelia.bean.CinemaTo;
import com.renvelia.dialog.YesNoDialog;
import com.renvelia.listener.YesNoDialogListener;

import java.util.ArrayList;

/**
 * Rows of favourite cinemas: name, address and class names. The remove button drops a cinema
 * after a confirmation.
 */
public class FavCinemasAdapter extends BaseAdapter {

	Activity activity;
	ArrayList<CinemaTo> dataList;
	FavCinemasFragment fragment;

	public FavCinemasAdapter(Activity activity, ArrayList<CinemaTo> dataList, FavCinemasFragment fragment)
	{
		this.activity = activity;
		this.dataList = dataList;
		this.fragment = fragment;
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
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A row is inflated only when none is recycled; no holder is kept, so the lookups
			// below run on every call.
			convertView = inflater.inflate(R.layout.fav_cinemas_list_item, null);
		}
		CinemaTo data = dataList.get(position);
		TextView nameTv = (TextView) convertView.findViewById(R.id.fav_cinemas_item_name_tv);
		TextView addressTv = (TextView) convertView.findViewById(R.id.fav_cinemas_item_address_tv);
		TextView classesTv = (TextView) convertView.findViewById(R.id.fav_cinemas_item_classes_tv);
		Button removeBtn = (Button) convertView.findViewById(R.id.fav_cinemas_item_remove_btn);

		nameTv.setText(data.getCinemaName());
		addressTv.setText(data.getAddress());
		// Class names are joined with ", ": classes Gold and Ultra give "Gold, Ultra", and an
		// empty class list leaves the text empty.
		StringBuilder classes = new StringBuilder();
		for (CinemaClassTo classTo : data.getClassList()) {
			if (classes.length() > 0) {
				classes.append(", ");
			}
			classes.append(classTo.getClassName());
		}
		classesTv.setText(classes.toString());

		// The listener is replaced on every bind, so a recycled row's button acts on the position
		// it now shows; position is final so the inner classes can read it.
		removeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new YesNoDialog(activity, "Do you want to remove from \nyour favourite list", new YesNoDialogListener()
				{
					@Override
					public void onYesClick() {
						// The cinema id is read when Yes is tapped, from the list as it is at that
						// moment.
						fragment.callRemoveFavorite(dataList.get(position).getCinemaId(), position);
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
