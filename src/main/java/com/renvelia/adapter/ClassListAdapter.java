/*
 * Lists seat classes in a dialog, with each row showing a package name and a line giving its
 * minimum number of seats. Tapping either text sets the loyalty preference to "true" and dismisses
 * the dialog. getItem returns null and every id is 0, so the list's own click data cannot identify
 * a row.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvelia.activity.R;
import com.renvelia.bean.SeatLayoutClassListTo;
import com.renvelia.util.SharedPreference;

import java.util.ArrayList;

public class ClassListAdapter extends BaseAdapter {

	private ArrayList<SeatLayoutClassListTo> classList;
	Activity activity;
	private Dialog classDialog;
	private SharedPreference shpref;
	
	public ClassListAdapter(Activity activity, ArrayList<SeatLayoutClassListTo> classList, Dialog dialog) {
		this.activity = activity;
		this.classList = classList;
		this.classDialog = dialog;
		shpref = new SharedPreference();
		
	}

	@Override
	public int getCount() {
		return classList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is ignored, so texts and listeners
        // are always set on a new view.
        convertView = inflater.inflate(R.layout.class_list_item, null);
        TextView txtPackageName = (TextView)convertView.findViewById(R.id.txtPackageName);
        TextView txtMinimum = (TextView)convertView.findViewById(R.id.txtMinNoOfSeat);
        
        txtPackageName.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both listeners only write the same flag, so which class was tapped is not stored
				// anywhere.
				shpref.set_Loyalty(activity.getApplicationContext(), "true");
				classDialog.dismiss();
				
			}
        	
		});
        
        txtMinimum.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				shpref.set_Loyalty(activity.getApplicationContext(), "true");
				classDialog.dismiss();
			}
		});
        txtPackageName.setText(classList.get(position).getPackageName().trim());
        // A class with 2 as its minimum shows "Minimum number of seats is 2".
        txtMinimum.setText("Minimum number of seats is "+classList.get(position).getMinNoOfSeats());
        
		return convertView;
	}
}
