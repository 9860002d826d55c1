package com.braberia.dating.model;

import java.io.Serializable;

/**
 * A dating wish or love target (DATE_ITEM_LIST, LOVE_TARGET_LIST). status 1 means selected.
 * Returned from LoveTargetAty in a Bundle, hence Serializable.
 */
public class DateItem implements Serializable {
    /**
     * Numeric id kept as a string; callers parse it with Integer.parseInt.
     */
    private String id;
    private String title;
    private String image;
    private int status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
