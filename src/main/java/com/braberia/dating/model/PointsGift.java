package com.braberia.dating.model;

import java.io.Serializable;

/**
 * A gift in the points shop (GIFT_LIST, GIFT_DETAIL). Passed in a Bundle, hence Serializable.
 */
public class PointsGift implements Serializable {
    private String id;
    private String image;
    private String detailImage;
    private String name;
    private int score;
    private String rule;
    /**
     * Card colour 1 to 4.
     */
    private int colorType;
    private int useCount;
    /**
     * "1".. names the screen a used gift opens.
     */
    private String jumpLink;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getDetailImage() {
        return detailImage;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public String getRule() {
        return rule;
    }

    public int getColorType() {
        return colorType;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public String getJumpLink() {
        return jumpLink;
    }
}
