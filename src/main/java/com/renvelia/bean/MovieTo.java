/*
 * Holds a favourite movie as five text fields with plain getters and setters.
 */
package com.renvelia.bean;

import java.io.Serializable;

/**
 * One favourite movie: id, name, thumbnail url, rating and the coming-soon flag, as text.
 */
public class MovieTo implements Serializable {

    /**
     * Unlike the cinema beans, these fields start as null rather than "", so a caller must check
     * for a missing value before calling trim or equals on it.
     */
    private String MovieId;
    private String MovieName;
    private String MovieImage;
    private String MovieRating;
    /**
     * The coming-soon flag is text; its format is whatever the code that fills it supplies. The
     * capitalised field names differ from the setter parameters, so no this is needed.
     */
    private String MovieIsComing;

    public String getMovieId() {
        return MovieId;
    }

    public void setMovieId(String movieId) {
        MovieId = movieId;
    }

    public String getMovieName() {
        return MovieName;
    }

    public void setMovieName(String movieName) {
        MovieName = movieName;
    }

    public String getMovieImage() {
        return MovieImage;
    }

    public void setMovieImage(String movieImage) {
        MovieImage = movieImage;
    }

    public String getMovieRating() {
        return MovieRating;
    }

    public void setMovieRating(String movieRating) {
        MovieRating = movieRating;
    }

    public String getMovieIsComing() {
        return MovieIsComing;
    }

    public void setMovieIsComing(String movieIsComing) {
        MovieIsComing = movieIsComing;
    }
}
