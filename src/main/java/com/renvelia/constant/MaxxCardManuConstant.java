/*
 * Names the key strings for card menu content: latest card news, special offers and star-class
 * special offers. Each is read through its own title, id, image URL and description keys,
 * alongside news status, media, date and validity keys and the page and web content keys.
 */
package com.renvelia.constant;

/**
 * Some names do not spell out their values: MAXCARDNEWPUBLICDATE holds "MaxxCardNewPublishDate".
 * Match responses by the value.
 */
public class MaxxCardManuConstant {
	public static final String ERROR_DESC = "ErrorDesc";
	public static final String LATESTMAXXCARDNEWS = "LatestMaxxCardNews";
	public static final String PAGECONTENT = "PageContent";
	public static final String LATESTMAXXCARDSPECIALOFFER = "LatestMaxxCardSpecialOffer";
	public static final String LATESTMAXXCARDSTARCLASSSPECIALOFFER = "LatestMaxxCardStarClassSpecialOffer";
	public static final String MAXXCARDNEWSSTATUS = "MaxxCardNewsStatus";
	/**
	 * The names that start with MAXCARD drop one X, yet every one of their values starts with
	 * "MaxxCard". MAXXCARDNEWSSTATUS and the description and image keys keep both letters in the
	 * name.
	 */
	public static final String MAXCARDNEWSMEDIA = "MaxxCardNewsMedia";
	public static final String MAXCARDNEWPUBLICDATE = "MaxxCardNewPublishDate";
	public static final String MAXCARDNEWSID = "MaxxCardNewsId";
	public static final String WEBCONTENTS = "WebContents";
	
	public static final String MAXCARDNEWSTITLE = "MaxxCardNewsTitle";
	public static final String MAXCARDNEWSVALIDFROM = "MaxxCardNewsValidFrom";
	public static final String MAXCARDNEWSVALIDTO = "MaxxCardNewsValidTo";
	public static final String MAXXCARDNEWSDESCRIPTION = "MaxxCardNewsDescription";
	/**
	 * MAXXCARDNEWSIMAGEURL and the two special-offer image keys end in an upper-case "URL".
	 */
	public static final String MAXXCARDNEWSIMAGEURL = "MaxxCardNewsImageURL";
	
	public static final String SPECIALOFFERTITLE = "SpecialOfferTitle";
	public static final String SPECIALOFFERID = "SpecialOfferId";
	public static final String SPECIALOFFERIMAGEURL = "SpecialOfferImageURL";
	public static final String SPECIALOFFERDESCRIPTION = "SpecialOfferDescription";
	
	/**
	 * The star-class offer keys repeat the special-offer keys' four suffixes (Title, Id, ImageURL,
	 * Description) behind a "StarClass" prefix.
	 */
	public static final String STARCLASSSPECIALOFFERTITLE = "StarClassSpecialOfferTitle";
	public static final String STARCLASSSPECIALOFFERID = "StarClassSpecialOfferId";
	public static final String STARCLASSSPECIALOFFERIMAGEURL = "StarClassSpecialOfferImageURL";
	public static final String STARCLASSSPECIALOFFERDESCRIPTION = "StarClassSpecialOfferDescription";
}
