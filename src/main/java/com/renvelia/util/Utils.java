/*
 * Static helpers with no shared state. They cover a connectivity check, a base64-to-Bitmap decoder
 * and an HTML wrapper for web views. They also provide two date conversions that work as a pair:
 * getDateFromFormatedString turns a ShowDate into a tab label, and getShowDate turns that label
 * back into the two-digit day of month that is matched against the second field of a ShowDate.
 */
package com.renvelia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: the network check, base64 images, the HTML page for the
 * description web views and the date tab labels of the Gold / Ultra XD / Junior schedules.
 */
public class Utils {

	/** ShowDate values of the schedule answers, e.g. "06/14/2024 12:00:00 AM". */
	static final String SHOW_DATE_FORMAT = "MM/dd/yyyy hh:mm:ss a";
	/** Label of a date tab after today and tomorrow, e.g. "Sun, 16 Jun". */
	static final String LABEL_FORMAT = "EEE, dd MMM";

	/**
	 * Returns false when there is no active network at all (null info), and also when one exists
	 * but is not connected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Decodes a base64 image (no data-URI prefix); null when it is not one. */
	public static Bitmap getBitmap(String base64) {
		try {
			// A malformed base64 string makes decode throw IllegalArgumentException, which is
			// caught below. Well-formed bytes that are not an image make decodeByteArray return
			// null, so callers get null in both cases.
			byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Wraps a description (HTML or plain text) into a page for WebView.loadDataWithBaseURL. */
	public static String getTncWebview(String html) {
		// The text goes into the body without escaping, so markup in it is rendered, while line
		// breaks in plain text collapse as usual in HTML.
		return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>"
				+ "<style>body{margin:8px;color:#222222;background-color:#FFFFFF;font-size:14px;}</style>"
				+ "</head><body>" + html + "</body></html>";
	}

	/**
	 * The key of a date tab: the day of month ("dd") of the date the label names, as the second
	 * "/"-separated field of a ShowDate. Labels are "Today", "Tomorrow" or a label made by
	 * getDateFromFormatedString; any other label gives "".
	 */
	public static String getShowDate(String dateButtonLabel) {
		// Both special labels are computed from the device clock at call time. On the last day of
		// a month, "Tomorrow" rolls over through Calendar.add and gives "01".
		Calendar day = Calendar.getInstance();
		if ("Today".equals(dateButtonLabel)) {
			return new SimpleDateFormat("dd", Locale.US).format(day.getTime());
		}
		if ("Tomorrow".equals(dateButtonLabel)) {
			day.add(Calendar.DAY_OF_MONTH, 1);
			return new SimpleDateFormat("dd", Locale.US).format(day.getTime());
		}
		// "Sun, 16 Jun": the day is the number of the label
		Matcher dayOfMonth = Pattern.compile("\\d{2}").matcher(dateButtonLabel);
		// The first run of two digits wins. Because LABEL_FORMAT pads the day, a label for the 5th
		// reads "05" and still matches. A label with no two digits together gives "".
		return dayOfMonth.find() ? dayOfMonth.group() : "";
	}

	/**
	 * The tab label of a ShowDate: "Today", "Tomorrow", else e.g. "Sun, 16 Jun". A value that is
	 * not a ShowDate is returned as it is.
	 */
	public static String getDateFromFormatedString(String showDate) {
		Date date;
		try {
			// Locale.US keeps the AM/PM marker and the day and month names the same whatever the
			// device language. Under the hh pattern, "12:00:00 AM" parses to midnight.
			date = new SimpleDateFormat(SHOW_DATE_FORMAT, Locale.US).parse(showDate);
		} catch (ParseException e) {
			return showDate;
		}
		// Comparing yyyyMMdd strings ignores the time of day, so a show at 11:59 PM today is still
		// labelled "Today".
		SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
		String day = dayFormat.format(date);
		Calendar today = Calendar.getInstance();
		if (day.equals(dayFormat.format(today.getTime())))
			return "Today";
		// From here, today holds tomorrow. A ShowDate two days ahead fails both checks and falls
		// through to the weekday label.
		today.add(Calendar.DAY_OF_MONTH, 1);
		if (day.equals(dayFormat.format(today.getTime())))
			return "Tomorrow";
		return new SimpleDateFormat(LABEL_FORMAT, Locale.US).format(date);
	}
}
