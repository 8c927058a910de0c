/*
 * Holds three independent groups of display data: a special offer, a star-class special offer, and
 * a news item. Each group has an id, title, description and image URL, and the news item also has
 * media, a publish date, a validity window and a status. Every field is public and also exposed
 * through a getter/setter pair, so code can assign a field directly or through its setter with the
 * same effect, and the accessors add no checks. Nothing links the groups, so any subset can be
 * filled while the other fields stay null.
 */
package com.renvelia.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized form is tied to this exact set of public
 * fields; changing any of them breaks reading of earlier serialized copies.
 */
public class MaxxCardManuDetailsTo implements Serializable {

    /**
     * The ids are boxed Long and start as null; unboxing an unset id into a primitive long throws
     * NullPointerException. Two fields are declared on this one line.
     */
    public Long SpecialOfferId, MaxxCardNewsId;
    public Long StarClassSpecialOfferId;
    public String StarClassSpecialOfferTitle;
    public String StarClassSpecialOfferDescription;
    public String StarClassSpecialOfferImageURL;
    public String SpecialOfferTitle, SpecialOfferDescription, SpecialOfferImageURL;
    /**
     * The publish date is plain text and is never parsed here, and several news fields are
     * declared on this one line.
     */
    public String MaxxCardNewsTitle, MaxxCardNewsMedia, MaxxCardNewsDescription, MaxxCardNewPublishDate, MaxxCardNewsImageURL;
    /**
     * The validity window is kept as two Strings, so a range check needs the caller to parse them
     * first; comparing them as text orders "9" after "10".
     */
    public String MaxxCardNewsValidFrom, MaxxCardNewsValidTo, MaxxCardNewsStatus;

    /**
     * Because the fields are public, this accessor and direct field access read and write the same
     * value; changing a field's visibility would break any code that uses it directly.
     */
    public Long getStarClassSpecialOfferId() {
        return StarClassSpecialOfferId;
    }

    public void setStarClassSpecialOfferId(Long starClassSpecialOfferId) {
        StarClassSpecialOfferId = starClassSpecialOfferId;
    }

    public String getStarClassSpecialOfferTitle() {
        return StarClassSpecialOfferTitle;
    }

    public void setStarClassSpecialOfferTitle(String starClassSpecialOfferTitle) {
        StarClassSpecialOfferTitle = starClassSpecialOfferTitle;
    }

    public String getStarClassSpecialOfferDescription() {
        return StarClassSpecialOfferDescription;
    }

    public void setStarClassSpecialOfferDescription(String starClassSpecialOfferDescription) {
        StarClassSpecialOfferDescription = starClassSpecialOfferDescription;
    }

    public String getStarClassSpecialOfferImageURL() {
        return StarClassSpecialOfferImageURL;
    }

    public void setStarClassSpecialOfferImageURL(String starClassSpecialOfferImageURL) {
        StarClassSpecialOfferImageURL = starClassSpecialOfferImageURL;
    }

    public Long getSpecialOfferId() {
        return SpecialOfferId;
    }

    public void setSpecialOfferId(Long specialOfferId) {
        SpecialOfferId = specialOfferId;
    }

    public String getSpecialOfferTitle() {
        return SpecialOfferTitle;
    }

    public void setSpecialOfferTitle(String specialOfferTitle) {
        SpecialOfferTitle = specialOfferTitle;
    }

    public String getSpecialOfferDescription() {
        return SpecialOfferDescription;
    }

    public void setSpecialOfferDescription(String specialOfferDescription) {
        SpecialOfferDescription = specialOfferDescription;
    }

    public String getSpecialOfferImageURL() {
        return SpecialOfferImageURL;
    }

    public void setSpecialOfferImageURL(String specialOfferImageURL) {
        SpecialOfferImageURL = specialOfferImageURL;
    }

    /**
     * Returns null until the news id is set, either through the setter or by direct assignment.
     */
    public Long getMaxxCardNewsId() {
        return MaxxCardNewsId;
    }

    public void setMaxxCardNewsId(Long maxxCardNewsId) {
        MaxxCardNewsId = maxxCardNewsId;
    }

    public String getMaxxCardNewsTitle() {
        return MaxxCardNewsTitle;
    }

    public void setMaxxCardNewsTitle(String maxxCardNewsTitle) {
        MaxxCardNewsTitle = maxxCardNewsTitle;
    }

    public String getMaxxCardNewsMedia() {
        return MaxxCardNewsMedia;
    }

    public void setMaxxCardNewsMedia(String maxxCardNewsMedia) {
        MaxxCardNewsMedia = maxxCardNewsMedia;
    }

    public String getMaxxCardNewsDescription() {
        return MaxxCardNewsDescription;
    }

    public void setMaxxCardNewsDescription(String maxxCardNewsDescription) {
        MaxxCardNewsDescription = maxxCardNewsDescription;
    }

    /**
     * The accessor name follows the field spelling, so bean introspection reports the property
     * maxxCardNewPublishDate.
     */
    public String getMaxxCardNewPublishDate() {
        return MaxxCardNewPublishDate;
    }

    public void setMaxxCardNewPublishDate(String maxxCardNewPublishDate) {
        MaxxCardNewPublishDate = maxxCardNewPublishDate;
    }

    public String getMaxxCardNewsImageURL() {
        return MaxxCardNewsImageURL;
    }

    public void setMaxxCardNewsImageURL(String maxxCardNewsImageURL) {
        MaxxCardNewsImageURL = maxxCardNewsImageURL;
    }

    public String getMaxxCardNewsValidFrom() {
        return MaxxCardNewsValidFrom;
    }

    public void setMaxxCardNewsValidFrom(String maxxCardNewsValidFrom) {
        MaxxCardNewsValidFrom = maxxCardNewsValidFrom;
    }

    public String getMaxxCardNewsValidTo() {
        return MaxxCardNewsValidTo;
    }

    public void setMaxxCardNewsValidTo(String maxxCardNewsValidTo) {
        MaxxCardNewsValidTo = maxxCardNewsValidTo;
    }

    public String getMaxxCardNewsStatus() {
        return MaxxCardNewsStatus;
    }

    public void setMaxxCardNewsStatus(String maxxCardNewsStatus) {
        MaxxCardNewsStatus = maxxCardNewsStatus;
    }
}
