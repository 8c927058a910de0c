/*
 * Binds drawer entries to rows of icon and title and reuses recycled views. The last entry's title
 * depends on a stored login response: it shows the item's own title only when that response,
 * trimmed, is longer than ten characters, and "Log In" otherwise.
 */
package com.renvelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelia.activity.R;
import com.renvelia.bean.NavDrawerItem;
import com.renvelia.util.RenveliaPref;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter {
	  RenveliaPref pref;
    private Context context;
    private ArrayList<NavDrawerItem> navDrawerItems;
    
    public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems){
        this.context = context;
        this.navDrawerItems = navDrawerItems;
        pref=new RenveliaPref(context);
    }
 
    @Override
    public int getCount() {
        return navDrawerItems.size();
    }
 
    @Override
    public Object getItem(int position) {       
        return navDrawerItems.get(position);
    }
 
    @Override
    public long getItemId(int position) {
        return position;
    }
     
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.drawer_list_item, null);
        }
 
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
        TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
 
        imgIcon.setImageResource(navDrawerItems.get(position).getIcon());        
        
        
        // Only the last position is checked; a stored response of eight characters, for example,
        // gives "Log In". Every branch sets the title, so a recycled row never keeps old text.
        if(position==navDrawerItems.size()-1){
        	// The response is read on each bind, so a change to it shows the next time this row is
        	// drawn.
        	if(pref.getMaxxCardLoginResponse().trim().length()>10){
        		txtTitle.setText(navDrawerItems.get(position).getTitle());
        	}else{
        		txtTitle.setText("Log In");
        	}
        }else{
        	txtTitle.setText(navDrawerItems.get(position).getTitle());
        }
        
        
        return convertView;
    }
 
}
