package com.braberia.dating.model;

/**
 * One VIP benefit (VIP_BENEFITS).
 */
public class VIPBenefits {
    private String title;
    private String content;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
