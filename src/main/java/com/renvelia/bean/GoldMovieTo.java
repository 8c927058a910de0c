/*
 * The middle level of the special-class schedule: one movie with its id, name, thumbnail URL,
 * coming-soon flag and the classes it plays in.
 */
package com.renvelia.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One movie of a cinema in a special-class schedule (TodayMovieList) with its classes.
 * IsComingSoon is kept as the server sends it, "True" or "False".
 */
public class GoldMovieTo implements Serializable {

	private String movieId = "";
	private String movieName = "";
	private String thumbnailImage = "";
	/**
	 * Kept as text, so callers compare strings, for example "True".equals(getIsComingSoon()); an
	 * unset flag is the empty string and matches neither value.
	 */
	private String isComingSoon = "";
	/**
	 * A live list that starts empty; getCinemaClassList returns it for additions in place.
	 */
	private ArrayList<GoldCinemaClassTo> cinemaClassList = new ArrayList<GoldCinemaClassTo>();

	public String getMovieId() {
		return movieId;
	}

	public void setMovieId(String movieId) {
		this.movieId = movieId;
	}

	public String getMovieName() {
		return movieName;
	}

	public void setMovieName(String movieName) {
		this.movieName = movieName;
	}

	public void setThumbnailImage(String thumbnailImage) {
		this.thumbnailImage = thumbnailImage;
	}

	public String getIsComingSoon() {
		return isComingSoon;
	}

	public void setIsComingSoon(String isComingSoon) {
		this.isComingSoon = isComingSoon;
	}

	public ArrayList<GoldCinemaClassTo> getCinemaClassList() {
		return cinemaClassList;
	}

	public void setCinemaClassList(ArrayList<GoldCinemaClassTo> cinemaClassList) {
		this.cinemaClassList = cinemaClassList;
	}
}
