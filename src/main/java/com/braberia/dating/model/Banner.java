package com.braberia.dating.model;

import java.io.Serializable;

/**
 * A banner of GET_BANNER / RECOMMEND_TOP_BANNER. type "1" opens param: an http address in the
 * web page, or "client...=<page>" for a screen of the app. Serializable for the old pager.
 */
public class Banner implements Serializable {
    private String image;
    private String type;
    private String param;
    /**
     * The old pager splits it on "｜" into a title and a description.
     */
    private String title;
    private String secondLink;

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public String getSecondLink() {
        return secondLink;
    }
}
