/*
 * Holds the same seat-class data as SeatLayoutClassListJunior, with identical fields and
 * accessors, plus an int seat count and a classIdDP string. The two classes share no supertype and
 * nothing here converts one into the other. When values are copied across, the two extra fields
 * keep their defaults of 0 and null. Every setter stores its argument as given.
 */
package com.renvelia.bean;

import java.io.Serializable;

public class SeatLayoutClassListTo implements Serializable {
    private String AreaCode;
    private String AvailableSeats;
    private String BookingFee;
    private String Price;
    private String Qty;
    private String ScheduleClassId;
    private String SeatClass;
    /**
     * These flags default to false, so a class is neither loyalty nor package until a setter says
     * otherwise.
     */
    private boolean IsLoyalty;
    private boolean IsPackage;
    private String maxQty;
    private String minNoOfSeats;
    private String minQty;
    private String PackageName;

    /**
     * A primitive int that starts at 0, so an unset count cannot be told apart from zero. It is
     * separate from the String Qty and minNoOfSeats fields and is never synchronized with them:
     * setNoOfSeats(3) leaves Qty unchanged.
     */
    private int noOfSeats;
    /**
     * Held independently of ScheduleClassId; the class does not check that the two agree.
     */
    private String classIdDP;

    public String getClassIdDP() {
        return classIdDP;
    }

    public void setClassIdDP(String classIdDP) {
        this.classIdDP = classIdDP;
    }

    public int getNoOfSeats() {
        return noOfSeats;
    }

    public void setNoOfSeats(int noOfSeats) {
        this.noOfSeats = noOfSeats;
    }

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
     * With the getter named isIsLoyalty, bean introspection reports the property isLoyalty, so
     * serialized or bound names differ from the field name IsLoyalty.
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
     * Kept as text like the other quantity fields; the class never compares it with noOfSeats.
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
