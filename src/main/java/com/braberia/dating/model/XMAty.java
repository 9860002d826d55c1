package com.braberia.dating.model;

/**
 * An offline activity (GET_ACTIVITY_LIST, MY_REGISTER_ACTIVITY, MY_COLLECT_ACTIVITY). price
 * is in fen as text, "0" for free; dates are milliseconds.
 */
public class XMAty {
    private String id;
    private String cover;
    private int status;
    private String price;
    private String city;
    private String title;
    private String address;
    private long executionStartDate;
    private long executionEndDate;

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public int getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getCity() {
        return city;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public long getExecutionStartDate() {
        return executionStartDate;
    }

    public long getExecutionEndDate() {
        return executionEndDate;
    }
}
