/*
 * Lists the key strings for a booking result. These cover order and booking ids, cinema, movie,
 * format, show time and seats, per-ticket price, fee, loyalty and discount amounts, totals, QR
 * code, payment mode and order status.
 */
package com.renvelia.constant;

public class PaymentConstant {
	public static final String ERROR_DESC = "ErrorDesc";
	public static final String ORDER_ID = "OrderId";
	public static final String BOOKING_NUMBER = "BookingNumber";
	public static final String CINEMA_NAME = "CinemaName";
	public static final String EMAIL = "Email";
	public static final String CINEMA_NUMBER = "CinemaNo";
	public static final String MOVIE_NAME = "MovieName";
	public static final String FORMAT = "Format";
	public static final String SHOW_TIME = "ShowTime";
	public static final String SEAT_NUMBER = "SeatNumber";
	/**
	 * NO_OF_SEAT holds "NoofSeats" with a lower-case "of", unlike MaxxCardWelcomeConstant's
	 * "NoOfSeats".
	 */
	public static final String NO_OF_SEAT = "NoofSeats";
	public static final String PRICE_PER_TICKET = "PricePerTicket";
	/**
	 * CONVINENCE_FEE holds "ConvenieceFee", and a lookup matches that exact text.
	 */
	public static final String CONVINENCE_FEE = "ConvenieceFee";
	public static final String LOYALTY_AMOUNT = "LoyaltyAmount";
	public static final String LOYALTY_POINTS = "LoyaltyPoints";
	public static final String DISCOUNT_AMOUNT = "DiscountAmount";
	public static final String TOTAL_TICKET = "TotalTicket";
	public static final String TOTAL_PRICE = "TotalPrice";
	public static final String QR_CODE = "QrCode";
	public static final String PAYMENT_MODE = "PaymentMode";
	public static final String ORDER_STATUS = "OrderStatus";
	public static final String BOOKING_ID = "BookingId";
}
