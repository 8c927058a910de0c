/*
 * Holds a news row as three text fields with plain accessors; unset fields are null rather than
 * empty strings, unlike the cinema beans.
 */
package com.renvelia.bean;

import java.io.Serializable;

/**
 * One row of the news list: id, title and image url, as text.
 */
public class NewsTo implements Serializable {

    /**
     * The capitalised field names differ from the lowercase setter parameters, so the setters
     * assign without this.
     */
    private String NewsId;
    private String NewsTitle;
    private String NewsImage;

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String newsId) {
        NewsId = newsId;
    }

    public String getNewsTitle() {
        return NewsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        NewsTitle = newsTitle;
    }

    public String getNewsImage() {
        return NewsImage;
    }

    public void setNewsImage(String newsImage) {
        NewsImage = newsImage;
    }
}
