/*
 * Persists the app's session and screen state as string entries in one private SharedPreferences
 * file named renvelia_pref. The constructor opens that file and creates a single editor, which
 * every setter reuses. Each setter puts one string under its key and commits at once, so the value
 * is on disk before the call returns. Every getter reads the same file and returns an empty string
 * when its key has never been written. Instances built with any Context of the app open the same
 * file name, so they see the same stored data.
 */
package com.renvelia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lint flags an edit() with no commit in the same method; here the editor is created in the
 * constructor and committed in each setter, so the warning is suppressed for the class.
 */
@SuppressLint("CommitPrefEdits")
public class RenveliaPref {
    /**
     * Both fields are set once in the constructor. The editor is shared by all setters, so any put
     * made through it directly is written out by the next setter's commit.
     */
    SharedPreferences preference;
    SharedPreferences.Editor editor;
    Context context;
    /**
     * Name of the preference file; changing it makes every getter return empty strings for data
     * written under the old name.
     */
    private String PREFERENCE_NAME = "renvelia_pref";
    /**
     * The key values are the names stored on disk and need not match the constant names; for
     * example, MAXX_CARD_EMAIL_PASSWORD stores under maxx_card_password. Renaming a value orphans
     * whatever was stored under the old one.
     */
    private static final String MAXX_CARD_LOGIN_RESPONSE = "maxx_card_login_response";
    private static final String MAXX_CARD_EMAIL_ID = "maxx_card_email_id";
    private static final String MAXX_CARD_EMAIL_PASSWORD = "maxx_card_password";
    private static final String USER_NAME = "user_name";
    private static final String USER_EMAIL = "user_email";
    private static final String USER_PHONE = "user_phone";
    private static final String TIMER_TIME = "timer_time";
    private static final String TOKEN_ID = "token_id";
    private static final String PROMO_ID = "promo_id";
    private static final String DEVICE_ID = "device_id";
    private static final String CITY_NAME = "city_name";
    private static final String CITY_CODE = "city_code";
    private static final String NEWS_ID = "news_id";
    private static final String MOVIE_ID = "movie_id";
    private static final String MOVIE_STATUS = "movie_status";
    private static final String CINEMA_NAME = "cinema_name";
    /**
     * Stored under the bare key city, separate from the city_name and city_code entries.
     */
    private static final String GOLD_ULTRA_CITY = "city";
    private static final String CLASS_NAME = "class_name";
    private static final String GOLD_DATE = "gold_date";
    private static final String ULTRA_DATE = "ultra_date";
    /**
     * The MANU_ constants all map to keys beginning with menu_, so the stored names differ from
     * the constant names.
     */
    private static final String MANU_PRIVILEGES_AND_BENEFITS = "menu_privileges_and_benefits";
    private static final String MANU_ABOUT_MAXX_CARD = "menu_about_maxx_card";
    private static final String MANU_TERMS_AND_CONDITIONS = "menu_terms_and_conditions";
    private static final String MANU_FAQ = "menu_faq";
    private static final String MANU_STAR_CLASS_PRIVILEGES = "menu_star_class_privileges";
    private static final String MANU_MAXX_CARD_NEWS = "menu_maxx_card_news";
    private static final String MANU_SPCIAL_OFFER = "menu_spcial_offer";
    private static final String STAR_CLASS_SPCIAL_OFFER = "star_class_spcial_offer";
    private static final String CLICK_MANU_ABOUT_MAXX_CARD = "click_menu_about_maxx_card";

    /**
     * MODE_PRIVATE keeps the file private to this app, and the editor is opened once here rather
     * than on every write.
     */
    public RenveliaPref(Context context) {
        this.context = context;
        preference = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = preference.edit();
    }

    /**
     * Returns an empty string both when nothing was stored and when an empty string was stored, so
     * callers cannot tell the two apart; every getter here behaves the same way.
     */
    public String getMaxxCardLoginResponse() {
        return preference.getString(MAXX_CARD_LOGIN_RESPONSE, "");
    }

    /**
     * commit blocks until the write finishes. Its boolean result is not passed on, so the method
     * returns void whether or not the write succeeded.
     */
    public void setMaxxCardLoginResponse(String data) {
        editor.putString(MAXX_CARD_LOGIN_RESPONSE, data);
        editor.commit();
    }

    public String getMaxxCardEmail() {
        return preference.getString(MAXX_CARD_EMAIL_ID, "");
    }

    public void setMaxxCardEmail(String data) {
        editor.putString(MAXX_CARD_EMAIL_ID, data);
        editor.commit();
    }

    public String getMaxxCardPassword() {
        return preference.getString(MAXX_CARD_EMAIL_PASSWORD, "");
    }

    public void setMaxxCardPassword(String data) {
        editor.putString(MAXX_CARD_EMAIL_PASSWORD, data);
        editor.commit();
    }

    public String getUserName() {
        return preference.getString(USER_NAME, "");
    }

    public void setUserName(String data) {
        editor.putString(USER_NAME, data);
        editor.commit();
    }

    /**
     * Paired with getUserEmaile below, which reads the same user_email key.
     */
    public void setUserEmail(String data) {
        editor.putString(USER_EMAIL, data);
        editor.commit();
    }

    public String getUserEmaile() {
        return preference.getString(USER_EMAIL, "");
    }

    public String getUserPhone() {
        return preference.getString(USER_PHONE, "");
    }

    public void setUserPhone(String data) {
        editor.putString(USER_PHONE, data);
        editor.commit();
    }

    /**
     * The timer value is kept as a string, so any numeric parsing is left to the caller. An unset
     * value comes back as an empty string, not zero.
     */
    public String getTimerTime() {
        return preference.getString(TIMER_TIME, "");
    }

    public void setTimerTime(String data) {
        editor.putString(TIMER_TIME, data);
        editor.commit();
    }

    public String getTokenId() {
        return preference.getString(TOKEN_ID, "");
    }

    public void setTokenId(String data) {
        editor.putString(TOKEN_ID, data);
        editor.commit();
    }

    public String getPromoId() {
        return preference.getString(PROMO_ID, "");
    }

    public void setPromoId(String data) {
        editor.putString(PROMO_ID, data);
        editor.commit();
    }

    public String getDeviceId() {
        return preference.getString(DEVICE_ID, "");
    }

    public void setDeviceId(String data) {
        editor.putString(DEVICE_ID, data);
        editor.commit();
    }

    public String getCityName() {
        return preference.getString(CITY_NAME, "");
    }

    public void setCityName(String data) {
        editor.putString(CITY_NAME, data);
        editor.commit();
    }

    public String getCityCode() {
        return preference.getString(CITY_CODE, "");
    }

    public void setCityCode(String data) {
        editor.putString(CITY_CODE, data);
        editor.commit();
    }

    public String getNewsId() {
        return preference.getString(NEWS_ID, "");
    }

    public void setNewsId(String data) {
        editor.putString(NEWS_ID, data);
        editor.commit();
    }

    public String getMovieId() {
        return preference.getString(MOVIE_ID, "");
    }

    public void setMovieId(String data) {
        editor.putString(MOVIE_ID, data);
        editor.commit();
    }

    public String getMovieStatus() {
        return preference.getString(MOVIE_STATUS, "");
    }

    public void setMovieStatus(String data) {
        editor.putString(MOVIE_STATUS, data);
        editor.commit();
    }

    public String getCinemaName() {
        return preference.getString(CINEMA_NAME, "");
    }

    public void setCinemaName(String data) {
        editor.putString(CINEMA_NAME, data);
        editor.commit();
    }

    /**
     * Reads the city key written by setGoldUltraCity, which is independent of getCityName.
     */
    public String getGoldUltraCity() {
        return preference.getString(GOLD_ULTRA_CITY, "");
    }

    public void setGoldUltraCity(String data) {
        editor.putString(GOLD_ULTRA_CITY, data);
        editor.commit();
    }

    public String getClassName() {
        return preference.getString(CLASS_NAME, "");
    }

    public void setClassName(String data) {
        editor.putString(CLASS_NAME, data);
        editor.commit();
    }

    public String getGoldDate() {
        return preference.getString(GOLD_DATE, "");
    }

    public void setGoldDate(String data) {
        editor.putString(GOLD_DATE, data);
        editor.commit();
    }

    public String getUltraDate() {
        return preference.getString(ULTRA_DATE, "");
    }

    public void setUltraDate(String data) {
        editor.putString(ULTRA_DATE, data);
        editor.commit();
    }

    /**
     * The menu entries from here on follow the same pattern: each stores one opaque string under
     * its menu_ key and reads back as empty when unset.
     */
    public String getManuPrivilegesAndBenefits() {
        return preference.getString(MANU_PRIVILEGES_AND_BENEFITS, "");
    }

    public void setManuPrivilegesAndBenefits(String data) {
        editor.putString(MANU_PRIVILEGES_AND_BENEFITS, data);
        editor.commit();
    }

    public String getManuAboutMaxxCard() {
        return preference.getString(MANU_ABOUT_MAXX_CARD, "");
    }

    public void setManuAboutMaxxCard(String data) {
        editor.putString(MANU_ABOUT_MAXX_CARD, data);
        editor.commit();
    }

    public String getManuTermsAndConditions() {
        return preference.getString(MANU_TERMS_AND_CONDITIONS, "");
    }

    public void setManuTermsAndConditions(String data) {
        editor.putString(MANU_TERMS_AND_CONDITIONS, data);
        editor.commit();
    }

    public String getManuFaq() {
        return preference.getString(MANU_FAQ, "");
    }

    public void setManuFaq(String data) {
        editor.putString(MANU_FAQ, data);
        editor.commit();
    }

    public String getManuStarClassPrivileges() {
        return preference.getString(MANU_STAR_CLASS_PRIVILEGES, "");
    }

    public void setManuStarClassPrivileges(String data) {
        editor.putString(MANU_STAR_CLASS_PRIVILEGES, data);
        editor.commit();
    }

    public String getManuMaxxCardNews() {
        return preference.getString(MANU_MAXX_CARD_NEWS, "");
    }

    public void setManuMaxxCardNews(String data) {
        editor.putString(MANU_MAXX_CARD_NEWS, data);
        editor.commit();
    }

    public String getManuSpcialOffer() {
        return preference.getString(MANU_SPCIAL_OFFER, "");
    }

    public void setManuSpcialOffer(String data) {
        editor.putString(MANU_SPCIAL_OFFER, data);
        editor.commit();
    }

    public String getStarClassSpcialOffer() {
        return preference.getString(STAR_CLASS_SPCIAL_OFFER, "");
    }

    public void setStarClassSpcialOffer(String data) {
        editor.putString(STAR_CLASS_SPCIAL_OFFER, data);
        editor.commit();
    }

    /**
     * Like the others, this reads back an empty string until setClickManuAboutMaxxCard has
     * committed a value.
     */
    public String getClickManuAboutMaxxCard() {
        return preference.getString(CLICK_MANU_ABOUT_MAXX_CARD, "");
    }

    public void setClickManuAboutMaxxCard(String data) {
        editor.putString(CLICK_MANU_ABOUT_MAXX_CARD, data);
        editor.commit();
    }
}
