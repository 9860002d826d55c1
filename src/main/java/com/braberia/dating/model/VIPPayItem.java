package com.braberia.dating.model;

/**
 * A VIP package (VIP_PAY_LIST). sourcePrice "-1" means there is no original price.
 */
public class VIPPayItem {
    private String id;
    private String name;
    private String price;
    private String sourcePrice;
    private String unitPrice;
    private String unit;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getSourcePrice() {
        return sourcePrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUnit() {
        return unit;
    }
}
