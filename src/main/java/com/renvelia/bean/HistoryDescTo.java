/*
 * Holds the details of one booking order as a serializable value object. Each of its twenty-one
 * fields is a String that starts as null and is read and written only through a plain
 * getter/setter pair, with no validation, parsing or cross-field checks. Counts, amounts and the
 * show time are all kept as text, so any arithmetic, comparison or formatting has to happen in the
 * code that reads them.
 */
package com.renvelia.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it and makes previously serialized instances fail
 * to deserialize.
 */
public class HistoryDescTo implements Serializable {

    /**
     * Field names start with a capital letter while the accessors follow bean naming, so mapping
     * by field name sees keys such as OrderId, whereas bean introspection of getOrderId reports
     * the property orderId.
     */
    private String OrderId;
    private String CinemaName;
    private String CinemaNo;
    private String Email;
    private String MovieName;
    /**
     * The seat count is a String, so a value such as "3" must be parsed by the caller before it
     * can be used as a number, and a non-numeric value is stored without complaint.
     */
    private String NoofSeats;
    private String BookingId;
    private String BookingNumber;
    private String ShowTime;
    private String Format;
    private String PaymentMode;
    private String SeatNumber;
    /**
     * The price fields below all hold text such as "150.00"; the class never checks that
     * TotalPrice agrees with PricePerTicket, the fee, the discount or the loyalty amount, so
     * whatever the setters receive is returned unchanged.
     */
    private String PricePerTicket;
    private String TotalTicket;
    private String ConvenieceFee;
    private String DiscountAmount;
    private String LoyaltyPoints;
    private String LoyaltyAmount;
    private String TotalPrice;
    /**
     * Stored as an opaque String; this class neither generates nor decodes it.
     */
    private String QrCode;
    private String OrderStatus;

    public String getBookingId() {
        return BookingId;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public String getBookingNumber() {
        return BookingNumber;
    }

    public void setBookingNumber(String bookingNumber) {
        BookingNumber = bookingNumber;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getMovieName() {
        return MovieName;
    }

    public void setMovieName(String movieName) {
        MovieName = movieName;
    }

    public String getCinemaName() {
        return CinemaName;
    }

    public void setCinemaName(String cinemaName) {
        CinemaName = cinemaName;
    }

    public String getShowTime() {
        return ShowTime;
    }

    public void setShowTime(String showTime) {
        ShowTime = showTime;
    }

    public String getFormat() {
        return Format;
    }

    public void setFormat(String format) {
        Format = format;
    }

    public String getCinemaNo() {
        return CinemaNo;
    }

    public void setCinemaNo(String cinemaNo) {
        CinemaNo = cinemaNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public String getSeatNumber() {
        return SeatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        SeatNumber = seatNumber;
    }

    public String getNoofSeats() {
        return NoofSeats;
    }

    public void setNoofSeats(String noofSeats) {
        NoofSeats = noofSeats;
    }

    public String getPricePerTicket() {
        return PricePerTicket;
    }

    public void setPricePerTicket(String pricePerTicket) {
        PricePerTicket = pricePerTicket;
    }

    public String getTotalTicket() {
        return TotalTicket;
    }

    public void setTotalTicket(String totalTicket) {
        TotalTicket = totalTicket;
    }

    public String getConvenieceFee() {
        return ConvenieceFee;
    }

    public void setConvenieceFee(String convenieceFee) {
        ConvenieceFee = convenieceFee;
    }

    public String getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        DiscountAmount = discountAmount;
    }

    public String getLoyaltyPoints() {
        return LoyaltyPoints;
    }

    public void setLoyaltyPoints(String loyaltyPoints) {
        LoyaltyPoints = loyaltyPoints;
    }

    public String getLoyaltyAmount() {
        return LoyaltyAmount;
    }

    public void setLoyaltyAmount(String loyaltyAmount) {
        LoyaltyAmount = loyaltyAmount;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getQrCode() {
        return QrCode;
    }

    public void setQrCode(String qrCode) {
        QrCode = qrCode;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }
}
