package com.braberia.dating.model;

/**
 * A cooperation style choice from COOPERATE_STYLE; status "1" marks the one the user picked.
 */
public class CooperateStyle {
    private String id;
    private String name;
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
