package com.braberia.dating.model;

/**
 * A coin (or call-minute) package: MIBI_PACKAGE_LIST / MIYIN_PACKAGE_LIST rows. Amounts are
 * strings as the server sends them.
 */
public class MIbiPackage {
    private String id;
    private String currency;
    private String price;

    public String getId() {
        return id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPrice() {
        return price;
    }
}
