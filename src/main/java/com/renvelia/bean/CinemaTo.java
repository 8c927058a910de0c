/*
 * Holds one cinema as parsed text: id, name, multiplex, address, city, location, coordinates,
 * facilities, image, contact details, distance and the list of classes it offers. Every field
 * starts as an empty string, so a cinema missing a key still reads as "" rather than null. Nothing
 * here parses or checks the values.
 */
package com.renvelia.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One cinema of the cinema lists (keys of constant/CinemaConstant); the classes it offers are in
 * classList.
 */
public class CinemaTo implements Serializable {

	private String cinemaId = "";
	private String cinemaName = "";
	private String multiplexId = "";
	private String address = "";
	private String cityId = "";
	private String location = "";
	/**
	 * The coordinates are kept as text. A caller must parse them, for example "-6.2" with
	 * Double.parseDouble, and must decide what an empty string means.
	 */
	private String latitude = "";
	private String longitude = "";
	private String facs = "";
	private String image = "";
	private String cityName = "";
	private String phone = "";
	private String email = "";
	/**
	 * The distance is also stored as text, exactly as given to the setter; no unit or format is
	 * enforced here.
	 */
	private String distance = "";
	/**
	 * Starts empty and is returned by reference, so offered classes can be added through
	 * getClassList.
	 */
	private ArrayList<CinemaClassTo> classList = new ArrayList<CinemaClassTo>();

	public String getCinemaId() {
		return cinemaId;
	}

	public void setCinemaId(String cinemaId) {
		this.cinemaId = cinemaId;
	}

	public String getCinemaName() {
		return cinemaName;
	}

	public void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}

	public void setMultiplexId(String multiplexId) {
		this.multiplexId = multiplexId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setFacs(String facs) {
		this.facs = facs;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public ArrayList<CinemaClassTo> getClassList() {
		return classList;
	}

	public void setClassList(ArrayList<CinemaClassTo> classList) {
		this.classList = classList;
	}
}
