package com.braberia.dating.model;

import java.util.ArrayList;

/**
 * A post of the old square pages.
 */
public class SquareItem {
    private String id;
    private String userId;
    private String nickname;
    private String image;
    private String age;
    private String city;
    private int gender;
    private String title;
    private String titleId;
    private String content;
    private ArrayList<String> contentLink;
    private String likeCount;
    private String commentCount;
    private boolean isLike;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }

    public String getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public int getGender() {
        return gender;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleId() {
        return titleId;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getContentLink() {
        return contentLink;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }
}
