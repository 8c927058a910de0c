/*
 * Pairs the label of one time slot with the schedule id passed on when that slot is chosen; both
 * start as empty strings rather than null.
 */
package com.renvelia.bean;

import java.io.Serializable;

/**
 * One show time: the text shown in its slot (time and format) and the schedule id that the booking
 * screen takes.
 */
public class CinemaShowTimeTo implements Serializable {

	private String scheduleTime = "";
	private String scheduleId = "";

	public String getScheduleTime() {
		return scheduleTime;
	}

	public void setScheduleTime(String scheduleTime) {
		this.scheduleTime = scheduleTime;
	}

	public String getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}
}
