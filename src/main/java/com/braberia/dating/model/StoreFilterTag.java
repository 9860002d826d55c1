package com.braberia.dating.model;

/**
 * A choice in the store filter; status true when chosen. Built on the client only.
 */
public class StoreFilterTag {
    private String name;
    private boolean status;

    public StoreFilterTag() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
