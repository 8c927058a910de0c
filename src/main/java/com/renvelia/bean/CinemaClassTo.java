/*
 * Holds one cinema class as an id and a display name, both empty strings until set, so an unfilled
 * field reads as "" rather than null.
 */
package com.renvelia.bean;

import java.io.Serializable;

/**
 * One class (hall type) that a cinema offers: CinemaClassId and CinemaClassName of the cinema
 * lists.
 */
public class CinemaClassTo implements Serializable {

	private String classId = "";
	private String className = "";

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
