package com.braberia.dating.model;

/**
 * A voice-call scene from CALL_ROOM_LIST.
 */
public class CallRoom {
    private String name;
    private String description;
    private String icon;
    private String image;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }
}
