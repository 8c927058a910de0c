/*
 * Binds one cinema's movies into rows: each row shows the movie name and up to eight show-time
 * slots set out in four two-slot layouts. Tapping the name stores the movie id and its status in
 * preferences and opens a movie info screen. Tapping a slot calls navigate with that slot's text
 * and the schedule id captured when the row was bound; navigate finds the matching class and opens
 * the ticket screen. Both paths store the current fragment in FragmentContainer, and only then put
 * the new one in CurrentFragmentSingletone and replace frame_container.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelia.activity.BuyTicketsFragment;
import com.renvelia.activity.MovieInfoFragment;
import com.renvelia.activity.R;
import com.renvelia.activity.UltraXDFragment;
import com.renvelia.bean.GoldCinemaClassTo;
import com.renvelia.bean.GoldMovieTo;
import com.renvelia.bean.GoldShowTimeTo;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.RenveliaPref;

import java.util.ArrayList;

public class UltraXDMovieAdapter extends BaseAdapter 
{

	Activity activity;
	ArrayList<GoldMovieTo>dataList;
	UltraXDFragment fragment;
	GoldMovieTo data;
	RenveliaPref pref;
	/**
	 * These hold the schedule ids of slots one to eight as left by the most recent getView call;
	 * each row's click handlers read the copy taken when that row was bound.
	 */
	String time1_SequenceId,time2_SequenceId,time3_SequenceId,time4_SequenceId,time5_SequenceId,time6_SequenceId
	,time7_SequenceId,time8_SequenceId;
	String cinemaName="";
	String cityName="";
	/**
	 * cinemaName and cityName pass unchanged into every ticket screen this adapter opens.
	 */
	public UltraXDMovieAdapter(Activity activity,  ArrayList<GoldMovieTo> dataList,
			String cinemaName,String cityName,UltraXDFragment fragment)
	{
		this.activity=activity;
		this.dataList=dataList;
		this.fragment=fragment;
		this.cinemaName=cinemaName;
		this.cityName=cityName;
		pref=new RenveliaPref(activity);

	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * pos is final because the click listeners created below capture it and use it to index
	 * dataList when tapped.
	 */
	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) 
	{
		System.out.println("GoldMovieAdapter...........................");
		final ViewHolder	holder;
		if(convertView==null)
		{
			LayoutInflater li=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=li.inflate(R.layout.renvelia_gold_item, null);	
			holder=new ViewHolder();
			convertView.setTag(holder);
		}
		else
		{
			holder=(ViewHolder)convertView.getTag();	
		}  
		data=dataList.get(pos);

		holder.cinemaNameTv=(TextView)convertView.findViewById( R.id.renvelia_gold_item_txt );
		holder.lnrTime=(LinearLayout)convertView.findViewById( R.id.renvelia_gold_lnr_time);
		holder.showTimeTv1=(TextView)convertView.findViewById( R.id.renvelia_gold_tv_1 );
		holder.showTimeTv2=(TextView)convertView.findViewById( R.id.renvelia_gold_tv_2 );
		holder.showTimeTv3=(TextView)convertView.findViewById( R.id.renvelia_gold_tv_3 );
		holder.showTimeTv4=(TextView)convertView.findViewById( R.id.renvelia_gold_tv_4 );
		holder.showTimeTv5=(TextView)convertView.findViewById( R.id.renvelia_gold_tv_5 );	
		holder.showTimeTv6=(TextView)convertView.findViewById( R.id.renvelia_gold_tv_6 );
		holder.showTimeTv7=(TextView)convertView.findViewById( R.id.renvelia_gold_tv_7 );
		holder.showTimeTv8=(TextView)convertView.findViewById( R.id.renvelia_gold_tv_8 );

		holder.layout1=(LinearLayout)convertView.findViewById( R.id.gold_layout_1);
		holder.layout2=(LinearLayout)convertView.findViewById( R.id.gold_layout_2);
		holder.layout3=(LinearLayout)convertView.findViewById( R.id.gold_layout_3);
		holder.layout4=(LinearLayout)convertView.findViewById( R.id.gold_layout_4);

		holder.mainLay=(LinearLayout)convertView.findViewById( R.id.renvelia_gold_item_main_lay);

		holder.mainLay.setVisibility( View.GONE );
		ArrayList<GoldCinemaClassTo>classList=dataList.get(pos).getCinemaClassList();
		// Only the first class is checked, so a movie whose first class has no times stays hidden
		// even if a later class has some; with an empty class list the size check stops before
		// get(0).
		if (classList.size()>0 && classList.get(0).getShowTimeList().size()>0)
		{
			holder.cinemaNameTv.setText( dataList.get(pos).getMovieName() );
			holder.mainLay.setVisibility( View.VISIBLE );
		}
		else
		{
			holder.mainLay.setVisibility( View.GONE );
			
		}
		// A recycled row may hold another movie's times: every slot starts hidden.
		for (View slot : new View[] { holder.layout1, holder.layout2, holder.layout3, holder.layout4,
				holder.showTimeTv1, holder.showTimeTv2, holder.showTimeTv3, holder.showTimeTv4,
				holder.showTimeTv5, holder.showTimeTv6, holder.showTimeTv7, holder.showTimeTv8 })
			slot.setVisibility(View.GONE);
		// Every class restarts j at 0, so slot j ends up showing the j-th time of the last class
		// that has one. For example, if class A has three times and class B has one, slot 1 shows
		// B's time and slots 2 and 3 show A's; times past the eighth are ignored.
		for (int i=0;i<classList.size();i++)
		{
			ArrayList<GoldShowTimeTo>timeList=classList.get( i ).getShowTimeList();

			for (int j=0;j<timeList.size();j++)
			{
				String time=timeList.get( j ).getShowTime();

				// Slot j+1 sits in layout j/2+1; for example, j=5 fills showTimeTv6 inside
				// layout3.
				if (j==0)
				{
					holder.layout1.setVisibility( View.VISIBLE );
					holder.showTimeTv1.setText( time );
					holder.showTimeTv1.setVisibility( View.VISIBLE );
					// An id is written only when its slot is filled, so a slot left hidden keeps
					// an id from an earlier bind but cannot be tapped.
					time1_SequenceId=timeList.get(j).getScheduleId();

				}
				if (j==1)
				{
					holder.layout1.setVisibility( View.VISIBLE );
					holder.showTimeTv2.setText( time );
					holder.showTimeTv2.setVisibility( View.VISIBLE );
					time2_SequenceId=timeList.get(j).getScheduleId();
				}
				if (j==2)
				{
					holder.layout2.setVisibility( View.VISIBLE );
					holder.showTimeTv3.setText( time );
					holder.showTimeTv3.setVisibility( View.VISIBLE );
					time3_SequenceId=timeList.get(j).getScheduleId();
				}
				if (j==3)
				{
					holder.layout2.setVisibility( View.VISIBLE );
					holder.showTimeTv4.setText( time );
					holder.showTimeTv4.setVisibility( View.VISIBLE );
					time4_SequenceId=timeList.get(j).getScheduleId();
				}
				if (j==4)
				{
					holder.layout3.setVisibility( View.VISIBLE );
					holder.showTimeTv5.setText(time);
					holder.showTimeTv5.setVisibility( View.VISIBLE );
					time5_SequenceId=timeList.get(j).getScheduleId();
				}
				if (j==5)
				{
					holder.layout3.setVisibility( View.VISIBLE );
					holder.showTimeTv6.setText( time );
					holder.showTimeTv6.setVisibility( View.VISIBLE );
					time6_SequenceId=timeList.get(j).getScheduleId();
				}
				if (j==6)
				{
					holder.layout4.setVisibility( View.VISIBLE );
					holder.showTimeTv7.setText( time );
					holder.showTimeTv7.setVisibility( View.VISIBLE );
					time7_SequenceId=timeList.get(j).getScheduleId();
				}
				if (j==7)
				{
					holder.layout4.setVisibility( View.VISIBLE );
					holder.showTimeTv8.setText( time );
					holder.showTimeTv8.setVisibility( View.VISIBLE );
					time8_SequenceId=timeList.get(j).getScheduleId();
				}
			}
		}
		// The fields are overwritten by the next bind, so they are copied here; index k holds the
		// id for slot k+1.
		final String[] rowSequenceIds={time1_SequenceId,time2_SequenceId,time3_SequenceId,time4_SequenceId,
				time5_SequenceId,time6_SequenceId,time7_SequenceId,time8_SequenceId};

		holder.cinemaNameTv.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {

				RenveliaPref pref=new RenveliaPref(activity);
				pref.setMovieId(dataList.get(pos).getMovieId());
				System.out.println("Movieid________________"+dataList.get(pos).getMovieId());
				// equals is case-sensitive, so any value other than "False" or "True" leaves the
				// stored status as it was and passes "now".
				String statusString="now";  
				if(dataList.get(pos).getIsComingSoon().equals("False")){
					statusString="now";
					pref.setMovieStatus("0");
				}
				else if(dataList.get(pos).getIsComingSoon().equals("True")){
					statusString="coming";
					pref.setMovieStatus("1");
				}  
				ArrayList<String> movieIdList=new ArrayList<String>();
				Fragment fragment=new MovieInfoFragment(statusString,movieIdList,1);
				// The outgoing fragment must go into FragmentContainer before
				// CurrentFragmentSingletone is overwritten below, or the container would receive
				// the new fragment.
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());
				if(fragment!=null)
				{
					// The local variable named fragment shadows the field, so the adapter's
					// fragment is reached through UltraXDMovieAdapter.this.
					FragmentTransaction ft = UltraXDMovieAdapter.this.fragment.getFragmentManager().beginTransaction();
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(fragment);
					ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
					ft.replace(R.id.frame_container, fragment, "fragment");
					ft.commit();

				}

			}
		});


		holder.showTimeTv1.setOnClickListener( new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The trimmed slot text goes to navigate along with the id copied for this row,
				// not the current field value.
				navigate(pos,holder.showTimeTv1.getText().toString().trim(),rowSequenceIds[0]);

			}
		});
		holder.showTimeTv2.setOnClickListener( new OnClickListener() {

			@Override
			public void onClick(View v) {
				navigate(pos,holder.showTimeTv2.getText().toString().trim(),rowSequenceIds[1]);

			}
		});
		holder.showTimeTv3.setOnClickListener( new OnClickListener() {

			@Override
			public void onClick(View v) {
				navigate(pos,holder.showTimeTv3.getText().toString().trim(),rowSequenceIds[2]);

			}
		});
		holder.showTimeTv4.setOnClickListener( new OnClickListener() {

			@Override
			public void onClick(View v) {
				navigate(pos,holder.showTimeTv4.getText().toString().trim(),rowSequenceIds[3]);

			}
		});
		holder.showTimeTv5.setOnClickListener( new OnClickListener() {

			@Override
			public void onClick(View v) {
				navigate(pos,holder.showTimeTv5.getText().toString().trim(),rowSequenceIds[4]);

			}
		});
		holder.showTimeTv6.setOnClickListener( new OnClickListener() {

			@Override
			public void onClick(View v) {
				navigate(pos,holder.showTimeTv6.getText().toString().trim(),rowSequenceIds[5]);

			}
		});
		holder.showTimeTv7.setOnClickListener( new OnClickListener() {

			@Override
			public void onClick(View v) {
				navigate(pos,holder.showTimeTv7.getText().toString().trim(),rowSequenceIds[6]);

			}
		});
		holder.showTimeTv8.setOnClickListener( new OnClickListener() {

			@Override
			public void onClick(View v) {
				navigate(pos,holder.showTimeTv8.getText().toString().trim(),rowSequenceIds[7]);

			}
		});
		return convertView;
	}

	public void navigate(int pos,String showTime,String scheduleId) {
		// Only the first line of the slot text is passed on as the show time; text with no line
		// break is passed whole.
		String lines[]=showTime.split("\n");
		// The class of the tapped time: a later class writes over the same slots.
		String className = dataList.get(pos).getCinemaClassList().get(0).getCinemaClassName();
		// This falls back to the first class when no time matches the id, and the last matching
		// class wins. get(0) succeeds because only rows with a non-empty first class are shown.
		for (GoldCinemaClassTo cinemaClass : dataList.get(pos).getCinemaClassList())
			for (GoldShowTimeTo time : cinemaClass.getShowTimeList())
				if (time.getScheduleId().equals(scheduleId))
					className = cinemaClass.getCinemaClassName();
		Fragment fragment = new BuyTicketsFragment(dataList.get(pos).getMovieName().trim(), dataList.get(pos).getMovieId().trim(),
				cityName,
				cinemaName, className.trim()
				, pref.getUltraDate(),"movie",lines[0]);

		FragmentContainer.getInstance();
		CurrentFragmentSingletone.getInstance();
		FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());
		if(fragment!=null)
		{
			FragmentTransaction ft = this.fragment.getFragmentManager().beginTransaction();
			CurrentFragmentSingletone.getInstance();
			CurrentFragmentSingletone.setFragment(fragment);
			ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
			ft.replace(R.id.frame_container, fragment, "fragment");
			// Arguments are set before commit runs the transaction; the id is stored under the key
			// "Schedule Id", so the receiving screen must read it under exactly that key.
			Bundle bundle=new Bundle();
			bundle.putString("Schedule Id", scheduleId);
			fragment.setArguments(bundle);	
			ft.commit();
		}
	}



	public class ViewHolder
	{
		TextView  cinemaNameTv;
		TextView  showTimeTv1,showTimeTv2,showTimeTv3,showTimeTv4,showTimeTv5,showTimeTv6,showTimeTv7,showTimeTv8;
		LinearLayout lnrTime,mainLay,layout1,layout2,layout3,layout4;
	}

}
