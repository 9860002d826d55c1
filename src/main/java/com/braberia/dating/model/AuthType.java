package com.braberia.dating.model;

import java.io.Serializable;

/**
 * One verification kind (real name, education, car, house) or one social account row. The
 * verification rows are built by hand with their colours and icon; the social rows come from
 * SOCIAL_LIST. Passed between screens in a Bundle, hence Serializable.
 */
public class AuthType implements Serializable {
    /**
     * Social account kind as a string, "1" to "5".
     */
    private String id;
    private String name;
    private String desc;
    /**
     * Colours are packed ARGB ints, icon is a drawable resource id.
     */
    private int bgColor;
    private int btnColor;
    private int icon;
    /**
     * 0 not submitted, 1 under review, 2 passed, 3 refused.
     */
    private int status;
    private String reason;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBtnColor() {
        return btnColor;
    }

    public void setBtnColor(int btnColor) {
        this.btnColor = btnColor;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
