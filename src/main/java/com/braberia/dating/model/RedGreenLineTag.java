package com.braberia.dating.model;

/**
 * A red-line / green-line tag. status "1" selected, "2" not; custom tags are built by hand.
 */
public class RedGreenLineTag {
    private String id;
    private String name;
    private String status;

    public RedGreenLineTag() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
