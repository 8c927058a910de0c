/*
 * Groups the show times of one class. The fields start as empty strings and an empty list, so a
 * class with no times can be iterated without a null check.
 */
package com.renvelia.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One class of a movie at a cinema on one show date; classId "1" to "5" picks its section in
 * CinemaInfoAdapter.
 */
public class CinemaDetailsClassTo implements Serializable {

	private String classId = "";
	private String className = "";
	/**
	 * Callers can add to the returned list in place; setShowTimeList swaps in another list.
	 */
	private ArrayList<CinemaShowTimeTo> showTimeList = new ArrayList<CinemaShowTimeTo>();

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public ArrayList<CinemaShowTimeTo> getShowTimeList() {
		return showTimeList;
	}

	public void setShowTimeList(ArrayList<CinemaShowTimeTo> showTimeList) {
		this.showTimeList = showTimeList;
	}
}
