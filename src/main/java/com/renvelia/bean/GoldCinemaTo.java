/*
 * The top level of the special-class schedule tree: one cinema and its city, plus the movies it
 * shows, where each movie holds its classes and their show times.
 */
package com.renvelia.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One cinema of a special-class schedule (TodaySchedule) with the movies it shows that day.
 */
public class GoldCinemaTo implements Serializable {

	private String cinemaId = "";
	private String cinemaName = "";
	private String cityName = "";
	/**
	 * Empty until filled; the getter returns the live list, so additions made through it are kept.
	 */
	private ArrayList<GoldMovieTo> movieList = new ArrayList<GoldMovieTo>();

	public void setCinemaId(String cinemaId) {
		this.cinemaId = cinemaId;
	}

	public String getCinemaName() {
		return cinemaName;
	}

	public void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public ArrayList<GoldMovieTo> getMovieList() {
		return movieList;
	}

	public void setMovieList(ArrayList<GoldMovieTo> movieList) {
		this.movieList = movieList;
	}
}
