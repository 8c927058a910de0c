/*
 * Holds one special-schedule class: its id, display name and show times. It is the last level of
 * the tree that runs cinema, movie, class, show time.
 */
package com.renvelia.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One class of a movie in a special-class schedule (TodayCinemaClass) with its show times.
 */
public class GoldCinemaClassTo implements Serializable {

	private String cinemaClassId = "";
	private String cinemaClassName = "";
	/**
	 * Starts as an empty list, so a class without times iterates to nothing; getShowTimeList hands
	 * out this same list.
	 */
	private ArrayList<GoldShowTimeTo> showTimeList = new ArrayList<GoldShowTimeTo>();

	public void setCinemaClassId(String cinemaClassId) {
		this.cinemaClassId = cinemaClassId;
	}

	public String getCinemaClassName() {
		return cinemaClassName;
	}

	public void setCinemaClassName(String cinemaClassName) {
		this.cinemaClassName = cinemaClassName;
	}

	public ArrayList<GoldShowTimeTo> getShowTimeList() {
		return showTimeList;
	}

	public void setShowTimeList(ArrayList<GoldShowTimeTo> showTimeList) {
		this.showTimeList = showTimeList;
	}
}
