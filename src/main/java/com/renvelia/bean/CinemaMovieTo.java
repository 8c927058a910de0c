/*
 * Holds one movie at a cinema: its id, name, thumbnail URL and classes, where each class carries
 * its own show times. Together they form a tree of movie, class and show time, with every field
 * starting empty rather than null.
 */
package com.renvelia.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One movie shown by a cinema on one show date (GetCinemaDetail), with its classes and their show
 * times.
 */
public class CinemaMovieTo implements Serializable {

	private String movieId = "";
	private String movieName = "";
	private String thumbImage = "";
	/**
	 * Starts empty and is returned by reference, so entries can be added through getClassList
	 * without calling the setter.
	 */
	private ArrayList<CinemaDetailsClassTo> classList = new ArrayList<CinemaDetailsClassTo>();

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

	public String getThumbImage() {
		return thumbImage;
	}

	public void setThumbImage(String thumbImage) {
		this.thumbImage = thumbImage;
	}

	public ArrayList<CinemaDetailsClassTo> getClassList() {
		return classList;
	}

	public void setClassList(ArrayList<CinemaDetailsClassTo> classList) {
		this.classList = classList;
	}
}
