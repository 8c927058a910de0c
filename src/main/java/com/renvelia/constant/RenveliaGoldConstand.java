/*
 * Holds the key strings for cities, cinemas, cinema classes and one day's schedule. The constants
 * are grouped by level: city, cinema class, today's class with its date display, cinema, and then
 * the movie-list, schedule, show-time and price-list keys.
 */
package com.renvelia.constant;

public class RenveliaGoldConstand {

	public static final String CITY_ARRAY = "Cities";
	public static final String CINEMAS_ARRAY = "Cinemas";
	public static final String TODAY_ARRAY = "TodaySchedule";
	public static final String DATE_ARRAY = "ScheduleShowDate";

	public static final String CITY_ID = "CityId";
	public static final String CITY_NAME = "CityName";

	/**
	 * CINEMA_CLASS_ARRAY ("CinemaClasses") and CINEMA_CLASS ("CinemaClass") differ by a trailing
	 * s, so each names a distinct key.
	 */
	public static final String CINEMA_CLASS_ARRAY = "CinemaClasses";// array
	public static final String CINEMA_CLASS="CinemaClass";
	public static final String ERROR_DESC ="ErrorDesc";
	public static final String CINEMA_CLASS_ICON = "CinemaClassIcon";
	public static final String CINEMA_CLASS_DATA = "CinemaClassData";
	public static final String CINEMA_CLASS_ID = "CinemaClassId";
	public static final String CINEMA_CLASS_NAME = "CinemaClassName";

	/**
	 * The array and element names for today's class and for today's movie list share one value
	 * each: "TodayCinemaClass" and "TodayMovieList".
	 */
	public static final String TODAY_CINEMA_CLASS_ARRAY = "TodayCinemaClass";// array
	public static final String TODAY_CINEMA_CLASS = "TodayCinemaClass";
	public static final String SHOW_DATE = "ShowDate";
	public static final String SHOW_DATE_DISP = "ShowDateDisp";

	public static final String CINEMA_ID = "CinemaId";
	public static final String CINEMA_NAME="CinemaName";
	public static final String PHONE="Phone";
	public static final String THUMBNAIL = "Thumbnail";

	/**
	 * TODAY_CINEMA_ID, TODAY_CLASS_ID, TODAY_CINEMA_NAME and TODAY_CITY_NAME repeat the values of
	 * CINEMA_ID, CINEMA_CLASS_ID, CINEMA_NAME and CITY_NAME.
	 */
	public static final String TODAY_CINEMA_ID="CinemaId";
	public static final String TODAY_CLASS_ID="CinemaClassId";
	public static final String TODAY_MOVIE_LIST_ARRAY="TodayMovieList";
	public static final String TODAY_CINEMA_NAME="CinemaName";
	public static final String TODAY_MOVIE_LIST="TodayMovieList";
	public static final String TODAY_MOVIE_ID="MovieId";
	public static final String TODAY_MOVIE_NAME="MovieName";
	public static final String TODAY_MOVIE_FORMAT="MovieFormat";
	public static final String TODAY_MOVIE_IMAGE="ThumbnailImage";
	public static final String TODAY_MOVIE_ISCOMING="IsComingSoon";
	public static final String TODAY_IS_ACTIVE="IsActive";
	public static final String TODAY_CITY_NAME="CityName";

	public static final String TODAY_SCHEDULE_ID="ScheduleId";
	public static final String TODAY_SCREEN_NAME="ScreenName";
	public static final String TODAY_SHOW_TIME="ShowTime";
	
	public static final String TODAY_SHOW_TIME_ARRAY="TodayShowTime";
	public static final String TODAY_SHOW_TIME_DATA="TodayShowTimeData";
	
	/**
	 * TODAY_PRICE_LIST holds "PriceList" without the Today prefix that the show-time and
	 * movie-list keys carry.
	 */
	public static final String TODAY_PRICE_LIST="PriceList";
}
