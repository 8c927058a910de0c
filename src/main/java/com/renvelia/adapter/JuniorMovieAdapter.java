/*
 * Shows one row per movie with its name and up to eight show times, set two per sub-layout, and
 * turns taps into screen changes. Tapping the name stores the movie id and status in RenveliaPref
 * and opens MovieInfoFragment. Tapping a time calls navigate, which opens BuyTicketsFragment with
 * that time's schedule id. getView writes schedule ids into the shared time*_SequenceId fields,
 * and each row copies them into its own array before it wires its listeners. Both screen changes
 * store the on-screen fragment in FragmentContainer, record the new one in
 * CurrentFragmentSingletone, then replace frame_container through the RenveliaJunior fragment's
 * manager.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelia.activity.BuyTicketsFragment;
import com.renvelia.activity.RenveliaJunior;
import com.renvelia.activity.MovieInfoFragment;
import com.renvelia.activity.R;
import com.renvelia.bean.GoldCinemaClassTo;
import com.renvelia.bean.GoldMovieTo;
import com.renvelia.bean.GoldShowTimeTo;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.RenveliaPref;

import java.util.ArrayList;

public class JuniorMovieAdapter extends BaseAdapter
{

	Activity activity;
	ArrayList<GoldMovieTo> dataList;
	GoldMovieTo data;
	RenveliaJunior fragment;

	/**
	 * Created once in the constructor; navigate reads the date for the ticket screen from it.
	 */
	RenveliaPref pref;
	String cinemaName="", cityName="";

	/**
	 * cname and city are passed on to BuyTicketsFragment as cinema and city name. frag supplies
	 * the FragmentManager used for both screen changes.
	 */
	public JuniorMovieAdapter(Activity act, ArrayList<GoldMovieTo> list, String cname, String city, RenveliaJunior frag)
	{
		activity = act;
		dataList = list;
		fragment = frag;
		cinemaName=cname;
		cityName=city;
		pref = new RenveliaPref(activity);
	}

	@Override
	public int getCount()
	{
		return dataList.size();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public Object getItem(int position)
	{
		return dataList.get(position);
	}


	@Override
	public View getView(final int pos, View convertView, ViewGroup parent)
	{
		System.out.println("GoldMovieAdapter...........................");
		// A new row is inflated only when no recycled view is offered; the ViewHolder is attached
		// once as its tag and stays with that view afterwards.
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.cinemax_junior_item, null);
			convertView.setTag(new ViewHolder());
		}
		ViewHolder holder=(ViewHolder)convertView.getTag();
		data = dataList.get(pos);

		// All views are looked up again on every bind, so the holder is filled even though it was
		// created empty.
		holder.cinemaNameTv = (TextView) convertView.findViewById(R.id.renvelia_gold_item_txt);
		holder.lnrTime = (LinearLayout) convertView.findViewById(R.id.renvelia_gold_lnr_time);
		holder.showTimeTv1 = (TextView) convertView.findViewById(R.id.renvelia_gold_tv_1);
		holder.showTimeTv2 = (TextView) convertView.findViewById(R.id.renvelia_gold_tv_2);
		holder.showTimeTv3 = (TextView) convertView.findViewById(R.id.renvelia_gold_tv_3);
		holder.showTimeTv4 = (TextView) convertView.findViewById(R.id.renvelia_gold_tv_4);
		holder.showTimeTv5 = (TextView) convertView.findViewById(R.id.renvelia_gold_tv_5);
		holder.showTimeTv6 = (TextView) convertView.findViewById(R.id.renvelia_gold_tv_6);
		holder.showTimeTv7 = (TextView) convertView.findViewById(R.id.renvelia_gold_tv_7);
		holder.showTimeTv8 = (TextView) convertView.findViewById(R.id.renvelia_gold_tv_8);
		holder.layout1 = (LinearLayout) convertView.findViewById(R.id.gold_layout_1);
		holder.layout2 = (LinearLayout) convertView.findViewById(R.id.gold_layout_2);
		holder.layout3 = (LinearLayout) convertView.findViewById(R.id.gold_layout_3);
		holder.layout4 = (LinearLayout) convertView.findViewById(R.id.gold_layout_4);
		holder.mainLay = (LinearLayout) convertView.findViewById(R.id.renvelia_gold_item_main_lay);
		// Hidden first, then shown below only when the movie has something to show.
		holder.mainLay.setVisibility(View.GONE);

		ArrayList<GoldCinemaClassTo> classList = dataList.get(pos).getCinemaClassList();
		// The row shows only when the first class has at least one time. The size check comes
		// first, so an empty class list never reaches get(0). A movie whose first class is empty
		// stays hidden even if a later class has times, and its name is not set.
		if (classList.size() > 0 && classList.get(0).getShowTimeList().size() > 0)
		{
			holder.cinemaNameTv.setText(dataList.get(pos).getMovieName());
			holder.mainLay.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.mainLay.setVisibility(View.GONE);
		}

		// A recycled row may hold another movie's times: every slot starts hidden.
		for (View slot : new View[] { holder.layout1, holder.layout2, holder.layout3, holder.layout4,
				holder.showTimeTv1, holder.showTimeTv2, holder.showTimeTv3, holder.showTimeTv4,
				holder.showTimeTv5, holder.showTimeTv6, holder.showTimeTv7, holder.showTimeTv8 })
			slot.setVisibility(View.GONE);
		// j restarts at 0 for each class, so all classes write into the same eight slots and the
		// last class wins where they overlap. For example, with class A holding three times and
		// class B two, slots 1 and 2 show B's times and slot 3 keeps A's third. Times past the
		// eighth are not shown.
		for(int i = 0; i < classList.size(); i++)
		{
			ArrayList<GoldShowTimeTo> timeList=classList.get(i).getShowTimeList();

			for (int j = 0; j < timeList.size(); j++)
			{
				Log.d("jvalue", "jvalue"+j);
				String timestr=timeList.get(j).getShowTime();
				Log.d("value", "value"+timestr);

				// Slots fill in pairs: j 0 and 1 share layout1, 2 and 3 share layout2, 4 and 5
				// share layout3, and 6 and 7 share layout4.
				if(j==0){
					holder.layout1.setVisibility(View.VISIBLE);
					holder.showTimeTv1.setText(timestr);
					holder.showTimeTv1.setVisibility(View.VISIBLE);
					// Schedule ids are kept in adapter fields rather than the holder. A click
					// reads the copy its row took right after this loop.
					time1_SequenceId=timeList.get(j).getScheduleId();
				}
				if(j==1){
					holder.layout1.setVisibility(View.VISIBLE);
					holder.showTimeTv2.setText(timestr);
					holder.showTimeTv2.setVisibility(View.VISIBLE);
					time2_SequenceId=timeList.get(j).getScheduleId();
				}
				if(j==2){
					holder.layout2.setVisibility(View.VISIBLE);
					holder.showTimeTv3.setText(timestr);
					holder.showTimeTv3.setVisibility(View.VISIBLE);
					time3_SequenceId=timeList.get(j).getScheduleId();
				}	
				if(j==3){
					holder.layout2.setVisibility(View.VISIBLE);
					holder.showTimeTv4.setText(timestr);
					holder.showTimeTv4.setVisibility(View.VISIBLE);
					time4_SequenceId=timeList.get(j).getScheduleId();
				}
				if(j==4){
					holder.layout3.setVisibility(View.VISIBLE);
					holder.showTimeTv5.setText(timestr);
					holder.showTimeTv5.setVisibility(View.VISIBLE);
					time5_SequenceId=timeList.get(j).getScheduleId();
				}	
				if(j==5){
					holder.layout3.setVisibility(View.VISIBLE);
					holder.showTimeTv6.setText(timestr);
					holder.showTimeTv6.setVisibility(View.VISIBLE);
					time6_SequenceId=timeList.get(j).getScheduleId();
				}
				if(j==6){
					holder.layout4.setVisibility(View.VISIBLE);
					holder.showTimeTv7.setText(timestr);
					holder.showTimeTv7.setVisibility(View.VISIBLE);
					time7_SequenceId=timeList.get(j).getScheduleId();
				}		
				if(j==7){
					holder.layout4.setVisibility(View.VISIBLE);
					holder.showTimeTv8.setText(timestr);
					holder.showTimeTv8.setVisibility(View.VISIBLE);
					time8_SequenceId=timeList.get(j).getScheduleId();
				}

			}// for end
		}
		// The snapshot is taken per row, so the listeners below keep this row's ids after later
		// rows overwrite the fields. Positions this row left empty hold whatever an earlier row
		// wrote, but their slots are hidden.
		final String[] rowSequenceIds={time1_SequenceId,time2_SequenceId,time3_SequenceId,time4_SequenceId,
				time5_SequenceId,time6_SequenceId,time7_SequenceId,time8_SequenceId};

		

		// Listeners are set again on every bind and replace those of the view's previous movie;
		// pos is captured, so a click acts on the movie this view shows now.
		holder.cinemaNameTv.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				String status="now";
				RenveliaPref pref=new RenveliaPref(activity);
				// Stored before the new fragment is created; MovieInfoFragment itself receives
				// only the status, an empty id list and 1.
				pref.setMovieId(dataList.get(pos).getMovieId());
				System.out.println("Movieid________________"+dataList.get(pos).getMovieId());
				// "False" gives status "now" and stored movie status "0". "True" gives
				// "coming" and "1". Any other value keeps "now" and leaves the stored status
				// unchanged.
				if(dataList.get(pos).getIsComingSoon().equals("False")){
					status="now";
					pref.setMovieStatus("0");
				}else if(dataList.get(pos).getIsComingSoon().equals("True")){
					status="coming";
					pref.setMovieStatus("1");
				}

				ArrayList<String> movieIdList=new ArrayList<String>();
				Fragment movieInfoFragment=new MovieInfoFragment(status, movieIdList, 1);
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				// Order matters: the fragment still current is saved to FragmentContainer first,
				// because the next steps make movieInfoFragment the current one.
				FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());
				if(movieInfoFragment!=null){
					// The transaction comes from the RenveliaJunior fragment's manager and swaps
					// the content of frame_container under the tag "fragment", sliding in from the
					// right.
					FragmentTransaction trans = fragment.getFragmentManager().beginTransaction();
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(movieInfoFragment);
					trans.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
					trans.replace(R.id.frame_container,movieInfoFragment,"fragment");
					trans.commit();  
				}
			}
		});

		holder.showTimeTv1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The slot's trimmed text is sent with the id from the same slot index, so time
				// and schedule id match.
				navigate(pos, holder.showTimeTv1.getText().toString().trim(),rowSequenceIds[0] );
			}
		});

		holder.showTimeTv2.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				navigate(pos, holder.showTimeTv2.getText().toString().trim(),rowSequenceIds[1] );
			}

		});

		holder.showTimeTv3.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				navigate(pos, holder.showTimeTv3.getText().toString().trim(),rowSequenceIds[2] );
			}
		});

		holder.showTimeTv4.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				navigate(pos, holder.showTimeTv4.getText().toString().trim(),rowSequenceIds[3] );
			}
		});

		holder.showTimeTv5.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				navigate(pos, holder.showTimeTv5.getText().toString().trim(),rowSequenceIds[4] );
			}

		});

		holder.showTimeTv6.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				navigate(pos, holder.showTimeTv6.getText().toString().trim(),rowSequenceIds[5] );
			}
		});

		holder.showTimeTv7.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				navigate(pos, holder.showTimeTv7.getText().toString().trim(),rowSequenceIds[6] );
			}
		});

		holder.showTimeTv8.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				navigate(pos, holder.showTimeTv8.getText().toString().trim(),rowSequenceIds[7] );
			}
		});


		return convertView;
	}

	/**
	 * Opens ticket purchase for row pos. Only the first line of showTime is passed on, so
	 * "10:30\nabc" gives "10:30". The class name is that of the class the tapped time belongs to.
	 */
	public void navigate(int pos, String showTime,String scheduleId){
		// An empty showTime splits into one empty string, so lines[0] still exists.
		String[] lines =showTime.split("\n");
		// The class of the tapped time: a later class writes over the same slots.
		String className = dataList.get(pos).getCinemaClassList().get(0).getCinemaClassName();
		for (GoldCinemaClassTo cinemaClass : dataList.get(pos).getCinemaClassList())
			for (GoldShowTimeTo time : cinemaClass.getShowTimeList())
				if (time.getScheduleId().equals(scheduleId))
					className = cinemaClass.getCinemaClassName();
		// Movie name, id and class name are trimmed. City and cinema come from the constructor,
		// the date from RenveliaPref, and "movie" is passed as a literal.
		Fragment buyFragment = new BuyTicketsFragment(dataList.get(pos).getMovieName().trim(), dataList.get(pos).getMovieId().trim(), cityName, cinemaName,className.trim(), pref.getGoldDate(), "movie", lines[0]);
		FragmentContainer.getInstance();
		CurrentFragmentSingletone.getInstance();
		// Same order as the name click: the current fragment goes to FragmentContainer before
		// buyFragment takes its place as current.
		FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());
		if(buyFragment != null){
			FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
			CurrentFragmentSingletone.getInstance();
			CurrentFragmentSingletone.setFragment(buyFragment);
			ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
			ft.replace(R.id.frame_container, buyFragment,"fragment");
			// The arguments are attached before commit, and the reader must use the key "Schedule
			// Id" exactly, with its space.
			Bundle bundle=new Bundle();
			 bundle.putString("Schedule Id", scheduleId);
			 buyFragment.setArguments(bundle);
			ft.commit();
		} 
	}

	/**
	 * Shared by all rows. Each getView overwrites the ones its times reach, and a click reads only
	 * the per-row copy in rowSequenceIds.
	 */
	String time1_SequenceId;
	String time2_SequenceId;
	String time3_SequenceId;
	String time4_SequenceId;
	String time5_SequenceId;
	String time6_SequenceId;
	String time7_SequenceId;
	String time8_SequenceId;
	/**
	 * Holds the row's views; getView reassigns every field it uses, so the holder carries no state
	 * between binds.
	 */
	public class ViewHolder{

		TextView cinemaNameTv, showTimeTv1;
		TextView showTimeTv2, showTimeTv3, showTimeTv4, showTimeTv5, showTimeTv6, showTimeTv7, showTimeTv8;
		LinearLayout mainLay, lnrTime, layout1, layout2, layout3, layout4;

	}

}
