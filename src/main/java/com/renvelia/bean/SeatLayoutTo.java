/*
 * Holds the seat layout of one show as text: the request id, movie, cinema, class, screen, date
 * and time, plus the seat rows and the seat classes. All fields start as empty strings or empty
 * lists, so unfilled fields read as empty rather than null.
 */
package com.renvelia.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The seat layout of one show (GetSeatLayout, keys of constant/SeatLayoutConstant): the request
 * id that holds the booking together, the show, the seat rows ("E:000001100000", one character
 * a seat, '1' taken) and the seat classes with price and seat limits.
 */
public class SeatLayoutTo implements Serializable {

	private String requistId = "";
	private String movieName = "";
	private String cinemaName = "";
	private String cinemaClass = "";
	private String screenName = "";
	private String showDate = "";
	private String showTime = "";
	/**
	 * There is no setter, so rows are added through getLayout. In a row such as "E:000001100000",
	 * the text after the colon has one character per seat, so seats 6 and 7 are taken.
	 */
	private ArrayList<String> layout = new ArrayList<String>();
	/**
	 * A live list that starts empty; it is replaced whole by setClassList or filled through
	 * getClassList.
	 */
	private ArrayList<SeatLayoutClassListTo> classList = new ArrayList<SeatLayoutClassListTo>();

	public String getRequistId() {
		return requistId;
	}

	public void setRequistId(String requistId) {
		this.requistId = requistId;
	}

	public String getMovieName() {
		return movieName;
	}

	public void setMovieName(String movieName) {
		this.movieName = movieName;
	}

	public String getCinemaName() {
		return cinemaName;
	}

	public void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}

	public String getCinemaClass() {
		return cinemaClass;
	}

	public void setCinemaClass(String cinemaClass) {
		this.cinemaClass = cinemaClass;
	}

	public String getScreenName() {
		return screenName;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public String getShowDate() {
		return showDate;
	}

	public void setShowDate(String showDate) {
		this.showDate = showDate;
	}

	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	public ArrayList<String> getLayout() {
		return layout;
	}

	public ArrayList<SeatLayoutClassListTo> getClassList() {
		return classList;
	}

	public void setClassList(ArrayList<SeatLayoutClassListTo> classList) {
		this.classList = classList;
	}
}
