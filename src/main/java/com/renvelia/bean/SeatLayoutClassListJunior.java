/*
 * Describes one seat class of a seat layout as a serializable bean. Area code, availability,
 * booking fee, price, quantities, schedule class id and package name are all Strings, and two
 * boolean flags mark loyalty and package classes. The accessors only store and return values, so
 * nothing checks that minQty does not exceed maxQty or that the numeric strings parse.
 */
package com.renvelia.bean;

import java.io.Serializable;

public class SeatLayoutClassListJunior implements Serializable {
    /**
     * Capitalized fields such as AreaCode and lower-case ones such as maxQty are mixed, so mapping
     * by field name sees both casings, while the getters present uniform bean names.
     */
    private String AreaCode;
    private String AvailableSeats;
    private String BookingFee;
    private String Price;
    private String Qty;
    private String ScheduleClassId;
    private String SeatClass;
    /**
     * Primitive booleans start as false, so an unset flag reads the same as one set to false.
     */
    private boolean IsLoyalty;
    private boolean IsPackage;
    private String maxQty;
    private String minNoOfSeats;
    private String minQty;
    private String PackageName;

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getAvailableSeats() {
        return AvailableSeats;
    }

    public void setAvailableSeats(String availableSeats) {
        AvailableSeats = availableSeats;
    }

    public String getBookingFee() {
        return BookingFee;
    }

    public void setBookingFee(String bookingFee) {
        BookingFee = bookingFee;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getScheduleClassId() {
        return ScheduleClassId;
    }

    public void setScheduleClassId(String scheduleClassId) {
        ScheduleClassId = scheduleClassId;
    }

    public String getSeatClass() {
        return SeatClass;
    }

    public void setSeatClass(String seatClass) {
        SeatClass = seatClass;
    }

    /**
     * Because the getter is named isIsLoyalty, bean introspection reports the property isLoyalty
     * rather than loyalty; the same holds for isIsPackage.
     */
    public boolean isIsLoyalty() {
        return IsLoyalty;
    }

    public void setIsLoyalty(boolean isLoyalty) {
        IsLoyalty = isLoyalty;
    }

    public boolean isIsPackage() {
        return IsPackage;
    }

    public void setIsPackage(boolean isPackage) {
        IsPackage = isPackage;
    }

    /**
     * Returned as text; a caller must parse it before comparing it with a requested quantity.
     */
    public String getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(String maxQty) {
        this.maxQty = maxQty;
    }

    public String getMinNoOfSeats() {
        return minNoOfSeats;
    }

    public void setMinNoOfSeats(String minNoOfSeats) {
        this.minNoOfSeats = minNoOfSeats;
    }

    public String getMinQty() {
        return minQty;
    }

    public void setMinQty(String minQty) {
        this.minQty = minQty;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }
}
