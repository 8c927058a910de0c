/*
 * Holds the confirmed order as text fields, each an empty string until set; no arithmetic happens
 * here.
 */
package com.renvelia.bean;

import java.io.Serializable;

/**
 * The order that RequestSeatsConfirm answers once the seats are held: order id, ticket total
 * (orderAmount = price per ticket x seats), total price before the booking fee, number of seats
 * and the booking fee as display text with a 4-character prefix ("Rp. 5000").
 */
public class OrderTo implements Serializable {

	private String orderId = "";
	private String totalPrice = "";
	/**
	 * Held as text as received: for example, 2 seats at 50000 give "100000", and nothing here
	 * checks that value against noOfSeat.
	 */
	private String orderAmount = "";
	private String noOfSeat = "";
	/**
	 * The fee is display text. A caller that wants the number strips the four-character prefix, so
	 * "Rp. 5000".substring(4) gives "5000".
	 */
	private String bookingFee = "";

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getNoOfSeat() {
		return noOfSeat;
	}

	public void setNoOfSeat(String noOfSeat) {
		this.noOfSeat = noOfSeat;
	}

	public String getBookingFee() {
		return bookingFee;
	}

	public void setBookingFee(String bookingFee) {
		this.bookingFee = bookingFee;
	}
}
