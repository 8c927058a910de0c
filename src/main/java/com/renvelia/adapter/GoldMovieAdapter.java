/*
 * Binds one cinema's movies into list rows, each with the movie name and up to eight show times
 * laid out two per line on four lines. getView fills each row from the movie's cinema classes,
 * keeps the schedule id behind each slot and sets the click listeners. Tapping the name stores the
 * movie id and status in preferences and opens movie info. Tapping a time calls navigate, which
 * opens ticket purchase for that time, class and schedule id. Both paths store the outgoing
 * fragment from CurrentFragmentSingletone in FragmentContainer, then point the singleton at the
 * new fragment and replace the frame container.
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
import com.renvelia.activity.RenveliaGoldFragment;
import com.renvelia.activity.MovieInfoFragment;
import com.renvelia.activity.R;
import com.renvelia.bean.GoldCinemaClassTo;
import com.renvelia.bean.GoldMovieTo;
import com.renvelia.bean.GoldShowTimeTo;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.RenveliaPref;

import java.util.ArrayList;

public class GoldMovieAdapter extends BaseAdapter {

	GoldMovieTo data;
	ArrayList<GoldMovieTo> dataList;
	RenveliaGoldFragment fragment;
	/**
	 * Read in navigate for the date passed to ticket purchase; the name click handler builds its
	 * own instance.
	 */
	RenveliaPref pref;
	Activity activity;
	/**
	 * Passed unchanged to every ticket purchase opened from this adapter.
	 */
	String cinemaName = "", cityName = "";
	/**
	 * These are the schedule ids behind slots one to eight, held by the adapter rather than by a
	 * row. Every bind writes the ids of the row being bound into them, and the row's listeners
	 * keep a copy taken right after, so slot n's click passes its own row's id.
	 */
	String time1_SequenceId, time2_SequenceId, time3_SequenceId,
			time4_SequenceId, time5_SequenceId, time6_SequenceId,
			time7_SequenceId, time8_SequenceId;

	/**
	 * Views of one row, kept as the row's tag; getView looks them up again on each bind, and the
	 * slot listeners read the tapped text through it.
	 */
	public class ViewHolder {
		LinearLayout mainLay, lnrTime, layout1, layout2, layout3, layout4;
		TextView cinemaNameTv, showTimeTv1, showTimeTv2, showTimeTv3,
				showTimeTv4, showTimeTv5, showTimeTv6, showTimeTv7,
				showTimeTv8;
	}

	public GoldMovieAdapter(Activity activity, ArrayList<GoldMovieTo> dataList,
			String cinemaName, String cityName, RenveliaGoldFragment fragment) {
		this.activity = activity;
		this.dataList = dataList;
		this.fragment = fragment;
		this.cinemaName = cinemaName;
		this.cityName = cityName;
		pref = new RenveliaPref(activity);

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
		// The id is the position, so it does not follow a movie if the list changes order.
		return position;
	}

	@Override
	public View getView(final int pos, View contentView, ViewGroup parent) {
		System.out.println("GoldMovieAdapter...........................");
		final ViewHolder holder;
		if (contentView == null) {
			LayoutInflater mInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			contentView = mInflater.inflate(R.layout.renvelia_gold_item, null);
			holder = new ViewHolder();
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		data = dataList.get(pos);

		holder.cinemaNameTv = (TextView) contentView
				.findViewById(R.id.renvelia_gold_item_txt);

		holder.lnrTime = (LinearLayout) contentView
				.findViewById(R.id.renvelia_gold_lnr_time);

		holder.showTimeTv1 = (TextView) contentView
				.findViewById(R.id.renvelia_gold_tv_1);

		holder.showTimeTv2 = (TextView) contentView
				.findViewById(R.id.renvelia_gold_tv_2);

		holder.showTimeTv3 = (TextView) contentView
				.findViewById(R.id.renvelia_gold_tv_3);

		holder.showTimeTv4 = (TextView) contentView
				.findViewById(R.id.renvelia_gold_tv_4);

		holder.showTimeTv5 = (TextView) contentView
				.findViewById(R.id.renvelia_gold_tv_5);

		holder.showTimeTv6 = (TextView) contentView
				.findViewById(R.id.renvelia_gold_tv_6);

		holder.showTimeTv7 = (TextView) contentView
				.findViewById(R.id.renvelia_gold_tv_7);

		holder.showTimeTv8 = (TextView) contentView
				.findViewById(R.id.renvelia_gold_tv_8);

		holder.layout1 = (LinearLayout) contentView
				.findViewById(R.id.gold_layout_1);

		holder.layout2 = (LinearLayout) contentView
				.findViewById(R.id.gold_layout_2);

		holder.layout3 = (LinearLayout) contentView
				.findViewById(R.id.gold_layout_3);

		holder.layout4 = (LinearLayout) contentView
				.findViewById(R.id.gold_layout_4);

		holder.mainLay = (LinearLayout) contentView
				.findViewById(R.id.renvelia_gold_item_main_lay);

		holder.mainLay.setVisibility(View.GONE);

		ArrayList<GoldCinemaClassTo> goldCinemaClassList = dataList.get(pos)
				.getCinemaClassList();

		// A row shows only when its first class has at least one time; a movie whose first class
		// is empty but whose second has times stays hidden.
		if ((goldCinemaClassList.size() > 0)
				&& (goldCinemaClassList.get(0).getShowTimeList().size() > 0)) {
			holder.cinemaNameTv.setText(dataList.get(pos).getMovieName());
			holder.mainLay.setVisibility(View.VISIBLE);
		} else {
			holder.mainLay.setVisibility(View.GONE);
		}

		// A recycled row may hold another movie's times: every slot starts hidden.
		for (View slot : new View[] { holder.layout1, holder.layout2, holder.layout3, holder.layout4,
				holder.showTimeTv1, holder.showTimeTv2, holder.showTimeTv3, holder.showTimeTv4,
				holder.showTimeTv5, holder.showTimeTv6, holder.showTimeTv7, holder.showTimeTv8 })
			slot.setVisibility(View.GONE);
		// k restarts at 0 for each class, so every class writes into the same slots. With class A
		// having three times and class B two, slots one and two end with B's times and slot three
		// keeps A's third. Times at k of 8 or more are not shown.
		for (int i = 0; i < goldCinemaClassList.size(); i++) {
			ArrayList<GoldShowTimeTo> goldShowTimeList = goldCinemaClassList
					.get(i).getShowTimeList();
			for (int k = 0; k < goldShowTimeList.size(); k++) {
				String showTime = goldShowTimeList.get(k).getShowTime();

				// Slots pair up on lines: k of 0 and 1 use layout1, 2 and 3 use layout2, and so on
				// up to layout4.
				if (k == 0) {
					holder.layout1.setVisibility(View.VISIBLE);
					holder.showTimeTv1.setText(showTime);
					holder.showTimeTv1.setVisibility(View.VISIBLE);
					time1_SequenceId = goldShowTimeList.get(k).getScheduleId();
				}
				if (k == 1) {
					holder.layout1.setVisibility(View.VISIBLE);
					holder.showTimeTv2.setText(showTime);
					holder.showTimeTv2.setVisibility(View.VISIBLE);
					time2_SequenceId = goldShowTimeList.get(k).getScheduleId();
				}
				if (k == 2) {
					holder.layout2.setVisibility(View.VISIBLE);
					holder.showTimeTv3.setText(showTime);
					holder.showTimeTv3.setVisibility(View.VISIBLE);
					time3_SequenceId = goldShowTimeList.get(k).getScheduleId();
				}
				if (k == 3) {
					holder.layout2.setVisibility(View.VISIBLE);
					holder.showTimeTv4.setText(showTime);
					holder.showTimeTv4.setVisibility(View.VISIBLE);
					time4_SequenceId = goldShowTimeList.get(k).getScheduleId();
				}
				if (k == 4) {
					holder.layout3.setVisibility(View.VISIBLE);
					holder.showTimeTv5.setText(showTime);
					holder.showTimeTv5.setVisibility(View.VISIBLE);
					time5_SequenceId = goldShowTimeList.get(k).getScheduleId();
				}
				if (k == 5) {
					holder.layout3.setVisibility(View.VISIBLE);
					holder.showTimeTv6.setText(showTime);
					holder.showTimeTv6.setVisibility(View.VISIBLE);
					time6_SequenceId = goldShowTimeList.get(k).getScheduleId();
				}
				if (k == 6) {
					holder.layout4.setVisibility(View.VISIBLE);
					holder.showTimeTv7.setText(showTime);
					holder.showTimeTv7.setVisibility(View.VISIBLE);
					time7_SequenceId = goldShowTimeList.get(k).getScheduleId();
				}
				if (k == 7) {
					holder.layout4.setVisibility(View.VISIBLE);
					holder.showTimeTv8.setText(showTime);
					holder.showTimeTv8.setVisibility(View.VISIBLE);
					time8_SequenceId = goldShowTimeList.get(k).getScheduleId();
				}
			}

		}
		// Listeners index this array 0 to 7 for slots one to eight, so later binds of other rows
		// cannot change the ids this row's clicks pass.
		final String[] rowSequenceIds = { time1_SequenceId, time2_SequenceId, time3_SequenceId, time4_SequenceId,
				time5_SequenceId, time6_SequenceId, time7_SequenceId, time8_SequenceId };

		// On a recycled view setOnClickListener replaces the old listener, so pos and the ids are
		// always those of the latest bind.
		holder.cinemaNameTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				RenveliaPref pref = new RenveliaPref(activity);
				pref.setMovieId(dataList.get(pos).getMovieId());
				System.out
						.println("Movieid________________"
								+ dataList.get(pos).getMovieId());
				String comingStatus = "now";
				// Any value other than "False" or "True" keeps comingStatus "now" and leaves the
				// stored movie status unchanged.
				if (dataList.get(pos).getIsComingSoon().equals("False")) {
					comingStatus = "now";
					pref.setMovieStatus("0");
				} else if (dataList.get(pos).getIsComingSoon().equals("True")) {
					comingStatus = "coming";
					pref.setMovieStatus("1");
				}

				ArrayList<String> movieIdList = new ArrayList<String>();
				// This local shadows the adapter's fragment field, which is why the transaction
				// below reaches the field through GoldMovieAdapter.this.
				Fragment fragment = new MovieInfoFragment(comingStatus, movieIdList,
						1);
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				// Must run before the singleton is set to the new fragment; swapped, the container
				// would hold the new fragment instead of the one being left.
				FragmentContainer.setFragment(CurrentFragmentSingletone
						.getFragment());
				if (fragment != null) {
					FragmentTransaction fragmentTransaction = GoldMovieAdapter.this.fragment
							.getFragmentManager().beginTransaction();

					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(fragment);

					fragmentTransaction.setCustomAnimations(
							R.anim.enter_from_right, R.anim.exit_to_left);

					fragmentTransaction.replace(R.id.frame_container, fragment,
							"fragment");

					fragmentTransaction.commit();
				}
			}
		});

		final ViewHolder capturedHolder = holder;

		// The slot text is read at click time, so it is whatever the row shows when tapped.
		holder.showTimeTv1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				String timeMsg = capturedHolder.showTimeTv1.getText()
						.toString().trim();
				navigate(pos, timeMsg, rowSequenceIds[0]);
			}
		});

		holder.showTimeTv2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				String timeMsg = capturedHolder.showTimeTv2.getText()
						.toString().trim();
				navigate(pos, timeMsg, rowSequenceIds[1]);

			}
		});
		holder.showTimeTv3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				String timeMsg = capturedHolder.showTimeTv3.getText()
						.toString().trim();
				navigate(pos, timeMsg, rowSequenceIds[2]);
			}
		});
		holder.showTimeTv4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				String timeMsg = capturedHolder.showTimeTv4.getText()
						.toString().trim();
				navigate(pos, timeMsg, rowSequenceIds[3]);
			}
		});
		holder.showTimeTv5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				String timeMsg = capturedHolder.showTimeTv5.getText()
						.toString().trim();
				navigate(pos, timeMsg, rowSequenceIds[4]);
			}
		});
		holder.showTimeTv6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				String timeMsg = capturedHolder.showTimeTv6.getText()
						.toString().trim();
				navigate(pos, timeMsg, rowSequenceIds[5]);
			}
		});
		holder.showTimeTv7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				String timeMsg = capturedHolder.showTimeTv7.getText()
						.toString().trim();
				navigate(pos, timeMsg, rowSequenceIds[6]);
			}
		});
		holder.showTimeTv8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				String timeMsg = capturedHolder.showTimeTv8.getText()
						.toString().trim();
				navigate(pos, timeMsg, rowSequenceIds[7]);
			}
		});

		return contentView;
	}

	/**
	 * Opens ticket purchase for row pos at the tapped time. Only the first line of the slot text
	 * is passed, so "19:30\nA" gives "19:30". Split always yields at least one element, so lines[0]
	 * exists even for empty text. The class name is that of the class the tapped time belongs
	 * to, found by its schedule id; the first class is the fallback, so the row needs one.
	 */
	public void navigate(int pos, String timeMsg, String scheduleId) {
		String lines[] = timeMsg.split("\n");
		// The class of the tapped time: a later class writes over the same slots.
		String className = dataList.get(pos).getCinemaClassList().get(0).getCinemaClassName();
		// Every show time of the row needs a non-null schedule id, since equals is called on it;
		// the last matching class wins.
		for (GoldCinemaClassTo cinemaClass : dataList.get(pos).getCinemaClassList())
			for (GoldShowTimeTo time : cinemaClass.getShowTimeList())
				if (time.getScheduleId().equals(scheduleId))
					className = cinemaClass.getCinemaClassName();
		BuyTicketsFragment frag = new BuyTicketsFragment(dataList.get(pos)
				.getMovieName().trim(), dataList.get(pos).getMovieId().trim(),
				cityName, cinemaName, className.trim(), pref.getGoldDate(), "movie", lines[0]);

		FragmentContainer.getInstance();
		CurrentFragmentSingletone.getInstance();
		// Stores the outgoing fragment before the singleton is pointed at frag below, the same
		// order as the name click.
		FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());
		if (frag != null) {
			FragmentTransaction fragmentTransaction = fragment
					.getFragmentManager().beginTransaction();

			CurrentFragmentSingletone.getInstance();
			CurrentFragmentSingletone.setFragment(frag);

			fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
					R.anim.exit_to_left);

			fragmentTransaction.replace(R.id.frame_container, frag, "fragment");
			// Arguments are set after replace but before commit; the transaction does not run
			// until commit, so frag is not yet attached, which setArguments requires.
			Bundle bundle = new Bundle();
			bundle.putString("Schedule Id", scheduleId);
			frag.setArguments(bundle);
			fragmentTransaction.commit();
		}

	}

}
