package com.braberia.dating.model;

import java.util.ArrayList;

/**
 * A heart-wave received (RECEIVE_WAVE_MSG). type 1 text, 2 photo, 3 voice.
 */
public class WaveMsg {
    private int type;
    private String text;
    private ArrayList<String> links;
    private String duration;
    private long time;
    private String userId;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public ArrayList<String> getLinks() {
        return links;
    }

    public String getDuration() {
        return duration;
    }

    public long getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }
}
