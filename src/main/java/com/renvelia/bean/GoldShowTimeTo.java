/*
 * Holds one special-class show time as text: the active flag, price list, schedule id, screen name
 * and time, all empty strings until set.
 */
package com.renvelia.bean;

import java.io.Serializable;

/**
 * One show time of a special class (Gold, Ultra XD, Junior): the slot label built by the screen
 * ("HH:mm (format)\nRp.price") and the schedule id that the booking screen takes.
 */
public class GoldShowTimeTo implements Serializable {

	/**
	 * Each value is stored exactly as set; no parsing or validation happens here.
	 */
	private String isActive = "";
	private String priceList = "";
	private String scheduleId = "";
	private String screenName = "";
	private String showTime = "";

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public void setPriceList(String priceList) {
		this.priceList = priceList;
	}

	public String getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}
}
