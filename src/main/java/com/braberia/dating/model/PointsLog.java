package com.braberia.dating.model;

/**
 * One points change (POINTS_LOG); amount is negative for spending.
 */
public class PointsLog {
    private String name;
    private long createDate;
    private int amount;

    public String getName() {
        return name;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getAmount() {
        return amount;
    }
}
