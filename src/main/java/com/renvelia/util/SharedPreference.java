/*
 * Stores single string values, each in its own private SharedPreferences file. Every setter opens
 * the file named by a base constant such as ORDER_ID and writes under the matching _KEY constant,
 * and the matching getter opens the same file and reads that key. Nothing is cached between calls:
 * each method takes a Context, reopens its file and overwrites the shPref field, so different
 * instances see the same data. Writes use commit, so the value is on disk when the setter returns.
 * Getters return an empty string for unset values, except the loyalty flag, which defaults to the
 * text false.
 */
package com.renvelia.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {

    /**
     * Holds only the file opened by the most recent call. Every method reassigns it before use, so
     * nothing carries over between calls.
     */
    SharedPreferences shPref;

    /**
     * Each pair is a file name and the key used inside that file. A getter and setter must use the
     * same pair, or the read comes back as its default.
     */
    public static final String LOYALTY_CHECk = "loyalty_check";
    public static final String LOYALTY_CHECk_KEY = "loyalty_check_key";

    public static final String CINEMAXXCARD_IMAGE = "cinemaxxcard_image";
    public static final String CINEMAXXCARD_IMAGE_KEY = "cinemaxxcard_image_key";

    public static final String MAXCARD_MEMBERID = "maxcard_memberid";
    public static final String MAXCARD_MEMBERID_KEY = "maxcard_memberid_key";

    public static final String ORDER_ID = "order_id";
    public static final String ORDER_ID_KEY = "order_id_key";

    public static final String LOYALTY_REQUEST_ID = "loyalty_request_id";
    public static final String LOYALTY_REQUEST_ID_KEY = "loyalty_request_id_key";

    public static final String TOTAL_PRICE = "total_price";
    public static final String TOTAL_PRICE_KEY = "total_price_key";

    public static final String TRANSACTION_ID = "transaction_id";
    public static final String TRANSACTION_ID_KEY = "transaction_id_key";

    public static final String REQUEST_ID = "request_id";
    public static final String REQUEST_ID_KEY = "request_id_key";

    public static final String FIELD_MODE = "field_mode";
    public static final String FIELD_MODE_KEY = "field_mode_key";

    /**
     * Stores the flag as text, so callers compare strings rather than booleans.
     */
    public void set_Loyalty(Context context, String value) {
        shPref = context.getSharedPreferences(LOYALTY_CHECk, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shPref.edit();
        editor.putString(LOYALTY_CHECk_KEY, value);
        editor.commit();
    }

    /**
     * Defaults to the text false, not an empty string, so an unset flag reads the same as one
     * explicitly set to false.
     */
    public String get_Loyalt(Context context) {
        shPref = context.getSharedPreferences(LOYALTY_CHECk, Context.MODE_PRIVATE);
        return shPref.getString(LOYALTY_CHECk_KEY, "false");
    }

    public void set_MaxcardMemberid(Context context, String value) {
        shPref = context.getSharedPreferences(MAXCARD_MEMBERID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shPref.edit();
        editor.putString(MAXCARD_MEMBERID_KEY, value);
        editor.commit();
    }
    /**
     * Reads the file written by set_MaxcardMemberid; an empty string means no id was stored.
     */
    public String get_MaxcardMemberid(Context context) {
        shPref = context.getSharedPreferences(MAXCARD_MEMBERID, Context.MODE_PRIVATE);
        return shPref.getString(MAXCARD_MEMBERID_KEY, "");
    }

    public void set_MaxxcardImage(Context context, String value) {
        shPref = context.getSharedPreferences(CINEMAXXCARD_IMAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shPref.edit();
        editor.putString(CINEMAXXCARD_IMAGE_KEY, value);
        editor.commit();
    }

    public String get_MaxxcardImage(Context context) {
        shPref = context.getSharedPreferences(CINEMAXXCARD_IMAGE, Context.MODE_PRIVATE);
        return shPref.getString(CINEMAXXCARD_IMAGE_KEY, "");
    }

    public void set_OrderId(Context context, String value) {
        shPref = context.getSharedPreferences(ORDER_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shPref.edit();
        editor.putString(ORDER_ID_KEY, value);
        editor.commit();
    }

    public String get_OrderId(Context context) {
        shPref = context.getSharedPreferences(ORDER_ID, Context.MODE_PRIVATE);
        return shPref.getString(ORDER_ID_KEY, "");
    }

    public void set_LoyaltyRequestid(Context context, String value) {
        shPref = context.getSharedPreferences(LOYALTY_REQUEST_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shPref.edit();
        editor.putString(LOYALTY_REQUEST_ID_KEY, value);
        editor.commit();
    }

    public String get_LoyaltyRequestid(Context context) {
        shPref = context.getSharedPreferences(LOYALTY_REQUEST_ID, Context.MODE_PRIVATE);
        return shPref.getString(LOYALTY_REQUEST_ID_KEY, "");
    }

    /**
     * The price is kept as text. An unset price reads back as an empty string, which
     * Integer.parseInt or Double.parseDouble would reject with a NumberFormatException.
     */
    public void set_TotalPrice(Context context, String value) {
        shPref = context.getSharedPreferences(TOTAL_PRICE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shPref.edit();
        editor.putString(TOTAL_PRICE_KEY, value);
        editor.commit();
    }

    public String get_TotalPrice(Context context) {
        shPref = context.getSharedPreferences(TOTAL_PRICE, Context.MODE_PRIVATE);
        return shPref.getString(TOTAL_PRICE_KEY, "");
    }
    /**
     * This setter has no underscore in its name, unlike most here, but it still writes to its own
     * transaction_id file.
     */
    public void setTransactionId(Context context, String value) {
        shPref = context.getSharedPreferences(TRANSACTION_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shPref.edit();
        editor.putString(TRANSACTION_ID_KEY, value);
        editor.commit();
    }

    public String getTransactionId(Context context) {
        shPref = context.getSharedPreferences(TRANSACTION_ID, Context.MODE_PRIVATE);
        return shPref.getString(TRANSACTION_ID_KEY, "");
    }

    /**
     * REQUEST_ID is a separate file from LOYALTY_REQUEST_ID, so the two request ids never
     * overwrite each other.
     */
    public void set_RequestId(Context context, String value) {
        shPref = context.getSharedPreferences(REQUEST_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shPref.edit();
        editor.putString(REQUEST_ID_KEY, value);
        editor.commit();
    }

    public String getRequestId(Context context) {
        shPref = context.getSharedPreferences(REQUEST_ID, Context.MODE_PRIVATE);
        return shPref.getString(REQUEST_ID_KEY, "");
    }
    /**
     * Writes field_mode_key in the field_mode file; getFieldModeForOvo reads it back with an
     * empty-string default.
     */
    public void set_FieldModeForOvo(Context context, String value) {
        shPref = context.getSharedPreferences(FIELD_MODE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shPref.edit();
        editor.putString(FIELD_MODE_KEY, value);
        editor.commit();
    }

    public String getFieldModeForOvo(Context context) {
        shPref = context.getSharedPreferences(FIELD_MODE, Context.MODE_PRIVATE);
        return shPref.getString(FIELD_MODE_KEY, "");
    }
}
