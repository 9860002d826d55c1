package com.braberia.dating.model;

import java.util.ArrayList;

/**
 * A user's review of a store (STORE_EVALUATION_LIST).
 */
public class StoreEvaluation {
    private String nickname;
    private String age;
    private String content;
    private long time;
    private String userImage;
    private ArrayList<String> storeImageList;
    private int gender;
    private boolean isReal;
    /**
     * Number of stars shown.
     */
    private int totalScore;

    public String getNickname() {
        return nickname;
    }

    public String getAge() {
        return age;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public String getUserImage() {
        return userImage;
    }

    public ArrayList<String> getStoreImageList() {
        return storeImageList;
    }

    public int getGender() {
        return gender;
    }

    public boolean isReal() {
        return isReal;
    }

    public int getTotalScore() {
        return totalScore;
    }
}
