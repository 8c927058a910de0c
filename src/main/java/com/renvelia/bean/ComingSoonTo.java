package com.renvelia.bean;

/**
 * One movie of the coming-soon grid: the same id, name, rating and thumbnail URL as a now-playing
 * movie.
 */
public class ComingSoonTo extends NowPlayingTo {
}
