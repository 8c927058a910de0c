/*
 * Holds a promotion's id, image URL and title as text for PromoAdapter; the fields start as null.
 */
package com.renvelia.bean;

import java.io.Serializable;

/**
 * One promotion of a list: id, image url and title, as text.
 */
public class PromoTo implements Serializable {

    /**
     * The capitalised names differ in case from the setter parameters, so the assignments need no
     * this.
     */
    private String PromoId;
    private String PromoImage;
    private String PromoTitle;

    public String getPromoId() {
        return PromoId;
    }

    public void setPromoId(String promoId) {
        PromoId = promoId;
    }

    public String getPromoImage() {
        return PromoImage;
    }

    public void setPromoImage(String promoImage) {
        PromoImage = promoImage;
    }

    public String getPromoTitle() {
        return PromoTitle;
    }

    public void setPromoTitle(String promoTitle) {
        PromoTitle = promoTitle;
    }
}
