package com.braberia.dating.model;

import java.util.ArrayList;

/**
 * One heart-wave the user sent or received (WAVE_HISTORY). contentType 1 text, 2 photo,
 * 3 voice; links hold the photo or voice address.
 */
public class MyWaveHistory {
    /**
     * Milliseconds; 0 when unknown.
     */
    private long time;
    /**
     * 1 when the user sent it.
     */
    private int sendType;
    private String userId;
    private int contentType;
    private String content;
    private ArrayList<String> links;
    /**
     * Voice length in seconds, as text.
     */
    private String duration;
    /**
     * The other user's nickname (the chat's title).
     */
    private String nickname;

    public long getTime() {
        return time;
    }

    public int getSendType() {
        return sendType;
    }

    public String getUserId() {
        return userId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getLinks() {
        return links;
    }

    public String getDuration() {
        return duration;
    }

    public String getNickname() {
        return nickname;
    }
}
