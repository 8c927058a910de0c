/*
 * Reads a position once, in the constructor, and keeps it; the getters return that snapshot and
 * never query the providers again.
 */
package com.renvelia.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position from the platform LocationManager: the GPS provider's, else
 * the network provider's. Latitude and longitude stay 0 when neither is known or location access
 * is not granted (callers treat 0 as "no position").
 */
public class GPSUtil {

	/**
	 * Double fields default to 0.0, which is what a caller sees when no location was found.
	 */
	private double latitude;
	private double longitude;

	public GPSUtil(Context context) {
		LocationManager manager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null)
			return;
		Location location = lastKnown(manager, LocationManager.GPS_PROVIDER);
		// Falls back to the network provider only when the GPS provider has no cached fix.
		if (location == null)
			location = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
		if (location != null) {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
		}
	}

	/**
	 * Turns a missing permission or an unknown provider into null, so the constructor simply tries
	 * the next source.
	 */
	private static Location lastKnown(LocationManager manager, String provider) {
		try {
			return manager.getLastKnownLocation(provider);
		} catch (SecurityException | IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		}
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
