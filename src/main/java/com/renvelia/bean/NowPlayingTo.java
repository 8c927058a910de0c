/*
 * Holds a movie's id, name, rating and thumbnail URL as text; ComingSoonTo extends it, so both
 * grids share NowPlayingAdapter. Unlike most beans here it is not Serializable, and its fields
 * start as null.
 */
package com.renvelia.bean;

/**
 * One movie of the now-playing grid: id, name, rating and thumbnail URL, as text.
 */
public class NowPlayingTo {

	private String movieId;
	private String movieName;
	private String movieRating;
	private String movieImage;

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

	public String getMovieRating() {
		return movieRating;
	}

	public void setMovieRating(String movieRating) {
		this.movieRating = movieRating;
	}

	public String getMovieImage() {
		return movieImage;
	}

	public void setMovieImage(String movieImage) {
		this.movieImage = movieImage;
	}
}
