package com.braberia.dating.model;

import java.util.ArrayList;

/**
 * A user card in the recommendation, city, filter, like / seen lists and the black list.
 * age and gender are text ("1" is a man). Also built by hand with only userId and nickname to
 * open the greeting dialog.
 */
public class RecommendUser {
    private String userId;
    private String nickname;
    private String image;
    private String avatarImage;
    /**
     * 1 draws the avatar frame above the head picture.
     */
    private int avatarPosition;
    private String age;
    private String gender;
    private String city;
    private String hometown;
    private String targetGoal;
    private boolean isVIP;
    private boolean isReal;
    /**
     * End of the paid top placement, in milliseconds.
     */
    private long topEndTime;
    /**
     * 1 when the user has already greeted this person.
     */
    private int greetStatus;
    private ArrayList<String> interest;
    private String mbti;
    private String mymbti;
    private ArrayList<String> relationship;
    /**
     * "1" once a date request has been sent from this card.
     */
    private String meetStatus;

    public RecommendUser() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public int getAvatarPosition() {
        return avatarPosition;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public String getHometown() {
        return hometown;
    }

    public String getTargetGoal() {
        return targetGoal;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public boolean isReal() {
        return isReal;
    }

    public long getTopEndTime() {
        return topEndTime;
    }

    public int getGreetStatus() {
        return greetStatus;
    }

    public ArrayList<String> getInterest() {
        return interest;
    }

    public String getMbti() {
        return mbti;
    }

    public String getMymbti() {
        return mymbti;
    }

    public ArrayList<String> getRelationship() {
        return relationship;
    }

    public void setMeetStatus(String meetStatus) {
        this.meetStatus = meetStatus;
    }
}
