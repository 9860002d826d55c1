package com.braberia.dating.model;

/**
 * One gift the user exchanged points for (POINTS_EXCHANGE_LOG).
 */
public class PointsExchangeLog {
    private String cover;
    private String name;
    private int score;
    private long createTime;
    private String jumpLink;

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getJumpLink() {
        return jumpLink;
    }
}
