/*
 * Spinner adapter that applies a fixed pixel text size to every view, with Gotham-Thin for the
 * closed spinner and Gotham-Light for dropdown rows.
 */
package com.renvelia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvelia.activity.R;

import java.util.List;

public class MySpinnerAdapter extends ArrayAdapter<String>
{

	public MySpinnerAdapter(Context ctx, int txtViewResourceId,List<String> objects)
	{
	    super(ctx, txtViewResourceId, objects);
	    context=ctx;
	}

	Context context;
	/**
	 * Field initializers run after super() but before context is assigned, so they must use
	 * getContext(), since the context field is still null here. Both fonts load from assets each
	 * time an adapter is made.
	 */
	Typeface font = Typeface.createFromAsset(getContext().getAssets(), "Gotham-Thin.ttf");
	Typeface fontLight = Typeface.createFromAsset(getContext().getAssets(), "Gotham-Light.ttf");
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TextView view = (TextView)super.getView(position, convertView, parent);
		// getDimension already returns pixels, so the size is set in px to avoid scaling it twice.
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.buy_ticket_fragment_Spinner_textsize));
		view.setTypeface(font);
		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		TextView view = (TextView)super.getDropDownView(position, convertView, parent);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.buy_ticket_fragment_Spinner_textsize));
		view.setTypeface(fontLight);
		return view;
	}
	   
}
