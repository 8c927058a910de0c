/*
 * Fills the hooks of ClassScheduleFragment for the Junior class: the header text, where the picked
 * date is saved, and which Schedule operations fetch cinemas, cities, show dates and the day's
 * schedule. Each ask method only starts an async call with the current activity. The base class
 * decides when to call them and reads their replies.
 */
package com.renvelia.activity;

import android.widget.ListAdapter;

import com.renvelia.adapter.JuniorCinemasAdapter;
import com.renvelia.bean.GoldCinemaTo;
import com.renvelia.webservice.Schedule;

import java.util.ArrayList;

/**
 * The Renvelia Junior schedule (ClassScheduleFragment) on the Junior operations of Schedule, shown
 * by JuniorCinemasAdapter; the chosen date is stored with setGoldDate, the date JuniorMovieAdapter
 * passes to the booking screen.
 */
public class RenveliaJunior extends ClassScheduleFragment {

	@Override
	protected String headerText() {
		return "JUNIOR";
	}

	@Override
	protected void storeDate(String showDateDisp) {
		pref.setGoldDate(showDateDisp);
	}

	@Override
	protected void askCinemas(Schedule servs) throws Exception {
		// Like the other ask methods, this declares Exception, so a failure to start the call goes
		// back to the base class caller.
		servs.GetCinemaListForJuniorAsync(getActivity());
	}

	@Override
	protected void askCities(Schedule servs) throws Exception {
		servs.GetCityListForJuniorAsync(getActivity());
	}

	@Override
	protected void askShowDates(Schedule servs, String cityCode) throws Exception {
		servs.GetScheduleShowDateForJuniorAsync(cityCode, getActivity());
	}

	@Override
	protected void askSchedule(Schedule servs, String cityCode, String date) throws Exception {
		servs.GetTodayFullScheduleForJuniorAsync(cityCode, date, getActivity());
	}

	@Override
	protected ListAdapter scheduleAdapter(ArrayList<GoldCinemaTo> cinemas) {
		// The adapter is given this fragment so its rows can call back into the schedule screen.
		return new JuniorCinemasAdapter(getActivity(), cinemas, this);
	}
}
