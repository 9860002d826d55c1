package com.braberia.dating.model;

/**
 * One line of the coin / call-minute history.
 */
public class MibiHistory {
    private String describe;
    /**
     * Time in milliseconds.
     */
    private long date;
    /**
     * Signed change as shown, e.g. "+10".
     */
    private String currencyString;
    /**
     * Balance after this change.
     */
    private String current;

    public String getDescribe() {
        return describe;
    }

    public long getDate() {
        return date;
    }

    public String getCurrencyString() {
        return currencyString;
    }

    public String getCurrent() {
        return current;
    }
}
