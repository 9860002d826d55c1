package com.braberia.dating.model;

import java.io.Serializable;

/**
 * A chat bubble style (MY_BUBBLE). Colours are hex RGB strings without alpha. Built by hand
 * for the default bubble (id "-1"); passed in a Bundle, hence Serializable.
 */
public class MsgBubble implements Serializable {
    /**
     * Bubble id "1".."20" (or "-1" for the default bubble).
     */
    private String id;
    private String color;
    private String textColor;
    /**
     * 1 when the user has this bubble in use.
     */
    private int userStatus;

    public MsgBubble() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getColor() {
        return color;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
