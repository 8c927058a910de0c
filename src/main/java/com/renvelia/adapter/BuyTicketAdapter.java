/*
 * Wheel adapter over a string array that draws its items at text size 16 in sans-serif and gives
 * the entry whose index equals the value passed to the constructor a dark text colour. getItem
 * records the index being built so configureTextView can compare it with that value.
 */
package com.renvelia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class BuyTicketAdapter extends ArrayWheelAdapter<String> {
	int currentValue,currentItem;
	public BuyTicketAdapter(Context context,String[] items,int currentValue) {
		super(context, items);
		this.currentValue=currentValue;
		setTextSize(16);
	}
	
	@Override
	protected void configureTextView(TextView view) {
		super.configureTextView(view);
		// the currently selected value is drawn darker
		if (currentItem==currentValue) {
			view.setTextColor(0xFF101010);
		}
		view.setTypeface(Typeface.SANS_SERIF);
	}
	
	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// configureTextView reads currentItem, so the index must be stored before the superclass
		// builds and configures the item view.
		currentItem = index;
		return super.getItem(index, convertView, parent);
	}
}
