package com.renvelia.activity;

import android.widget.ListAdapter;

import com.renvelia.adapter.UltraXDAdapter;
import com.renvelia.bean.GoldCinemaTo;
import com.renvelia.webservice.Schedule;

import java.util.ArrayList;

/**
 * The Ultra XD schedule (ClassScheduleFragment) on the Ultra operations of Schedule, shown by
 * UltraXDAdapter; the chosen date is stored with setUltraDate, which UltraXDMovieAdapter passes to
 * the booking screen.
 */
public class UltraXDFragment extends ClassScheduleFragment {

	@Override
	protected String headerText() {
		return "ULTRA XD";
	}

	@Override
	protected void storeDate(String showDateDisp) {
		pref.setUltraDate(showDateDisp);
	}

	@Override
	protected void askCinemas(Schedule servs) throws Exception {
		servs.GetCinemaListForUltraAsync(getActivity());
	}

	@Override
	protected void askCities(Schedule servs) throws Exception {
		servs.GetCityListForUltraAsync(getActivity());
	}

	@Override
	protected void askShowDates(Schedule servs, String cityCode) throws Exception {
		servs.GetScheduleShowDateForUltraAsync(cityCode, getActivity());
	}

	@Override
	protected void askSchedule(Schedule servs, String cityCode, String date) throws Exception {
		servs.GetTodayFullScheduleForUltraAsync(cityCode, date, getActivity());
	}

	@Override
	protected ListAdapter scheduleAdapter(ArrayList<GoldCinemaTo> cinemas) {
		return new UltraXDAdapter(getActivity(), cinemas, this);
	}
}
