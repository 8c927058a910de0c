/*
 * Gathers the key strings for a schedule lookup that covers cities, cinemas, cinema classes and
 * one day's schedule with its movie list, show times and price list. The keys are grouped by
 * level: city fields, class fields, today's class with its date display, cinema fields, and then
 * the movie, schedule and show-time entries.
 */
package com.renvelia.constant;

/**
 * Same names and values as RenveliaGoldConstand. A key change made on one side has to be made on
 * the other, or the two classes read different keys.
 */
public class CinemaJunior {

	public static final String CITY_ARRAY = "Cities";
	public static final String CINEMAS_ARRAY = "Cinemas";
	public static final String TODAY_ARRAY = "TodaySchedule";
	public static final String DATE_ARRAY = "ScheduleShowDate";

	public static final String CITY_ID = "CityId";
	public static final String CITY_NAME = "CityName";

	public static final String CINEMA_CLASS_ARRAY = "CinemaClasses";// array
	public static final String CINEMA_CLASS="CinemaClass";
	public static final String ERROR_DESC ="ErrorDesc";
	public static final String CINEMA_CLASS_ICON = "CinemaClassIcon";
	public static final String CINEMA_CLASS_DATA = "CinemaClassData";
	public static final String CINEMA_CLASS_ID = "CinemaClassId";
	public static final String CINEMA_CLASS_NAME = "CinemaClassName";

	/**
	 * TODAY_CINEMA_CLASS_ARRAY and TODAY_CINEMA_CLASS both hold "TodayCinemaClass". Likewise,
	 * TODAY_MOVIE_LIST_ARRAY and TODAY_MOVIE_LIST both hold "TodayMovieList".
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
	 * The TODAY_ ids and names reuse the text of the plain keys. TODAY_CINEMA_ID equals CINEMA_ID
	 * ("CinemaId"), TODAY_CLASS_ID equals CINEMA_CLASS_ID, TODAY_CINEMA_NAME equals CINEMA_NAME
	 * and TODAY_CITY_NAME equals CITY_NAME, so the prefix separates these uses only in the code.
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
	
	/**
	 * TODAY_SHOW_TIME_ARRAY and TODAY_SHOW_TIME_DATA hold different keys, "TodayShowTime" and
	 * "TodayShowTimeData", unlike the paired array and element names above.
	 */
	public static final String TODAY_SHOW_TIME_ARRAY="TodayShowTime";
	public static final String TODAY_SHOW_TIME_DATA="TodayShowTimeData";
	
	public static final String TODAY_PRICE_LIST="PriceList";
}
