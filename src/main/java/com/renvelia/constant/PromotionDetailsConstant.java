/*
 * Names the keys for a Promotions array and an ErrorDesc key. Each promotion carries an id, title,
 * description, image URL, status, validity range and favourite flag.
 */
package com.renvelia.constant;

public class PromotionDetailsConstant {

	/**
	 * These fields are declared final static rather than static final; in Java both orders mean
	 * the same.
	 */
	public final static String ERROR_DESC = "ErrorDesc";
	public final static String PROMO_ARRAY = "Promotions";

	public final static String PROMO_ID = "PromotionId";
	public final static String PROMO_TITLE = "PromotionTitle";
	public final static String PROMO_DESC = "PromotionDescription";

	public final static String PROMO_IMAGE = "PromotionImageURL";
	public final static String PROMO_STATUS = "PromotionStatus";
	public final static String PROMO_VALID_FROM = "PromotionValidFrom";
	public final static String PROMO_VALID_TO = "PromotionValidTo";
	/**
	 * IS_FAVOURITE reads the "IsFavourite" key, the same value MovieInfoConstant.IS_FAVOURITE holds.
	 */
	public static final String IS_FAVOURITE = "IsFavourite";
}
