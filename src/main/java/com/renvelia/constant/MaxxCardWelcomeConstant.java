/*
 * Gives the key strings for a member transaction list. Each entry carries ids, transaction and
 * show times, cinema, movie, screen and seats, points earned and redeemed, an upcoming flag, and
 * price, discount, ticket and fee fields.
 */
package com.renvelia.constant;

public class MaxxCardWelcomeConstant {

	public static final String MEMBER_TRANS_LIST_ARRAY = "MemberTransList";
	/**
	 * UPCOMING_ID holds the bare key "Id", which is separate from the "VistaTransId" key.
	 */
	public static final String UPCOMING_ID = "Id";
	public static final String UPCOMING_VISTA_TRANS_ID = "VistaTransId";
	public static final String UPCOMING_TRANSDATE_TIME = "TransDateTime";
	public static final String UPCOMING_CINEMA_NAME = "CinemaName";
	public static final String UPCOMING_SHOW_DATE_TIME = "ShowDateTime";
	public static final String UPCOMING_MOVIE_CODE = "MovieCode";
	public static final String UPCOMING_MOVIE_NAME = "MovieName";
	public static final String UPCOMING_SCREEN = "Screen";
	public static final String UPCOMING_SEAT_NOS = "SeatNos";
	public static final String UPCOMING_NO_OF_SEAT = "NoOfSeats";
	public static final String UPCOMING_POINTS_EARNED = "PointsEarned";
	public static final String UPCOMING_POINTS_REDEEM = "PointsRedeemed";
	/**
	 * UPCOMING_IS_UPCOMING holds "IsUpcomming" with a doubled m, so a lookup using the single-m
	 * spelling reads a different key.
	 */
	public static final String UPCOMING_IS_UPCOMING = "IsUpcomming";
	public static final String UPCOMING_TOTAL_PRICE = "TotalPrice";
	public static final String UPCOMING_DISCOUNT = "Discount";
	public static final String UPCOMING_TOTAL_AMOUNT = "TotalAmt";
	public static final String UPCOMING_TICKET_PRICE = "TicketPrice";
	public static final String UPCOMING_BOOKING_FEE = "BookingFee";

	
}
