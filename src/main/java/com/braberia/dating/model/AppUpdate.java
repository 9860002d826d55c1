package com.braberia.dating.model;

/**
 * The APP_UPDATE reply: text shown in the update dialog, the download link, and whether the
 * update is forced (the dialog then has no cancel button).
 */
public class AppUpdate {
    /**
     * JSON key isForce; the getter doubles the prefix as isIsForce.
     */
    private boolean isForce;
    private String describe;
    private String link;

    public boolean isIsForce() {
        return isForce;
    }

    public String getDescribe() {
        return describe;
    }

    public String getLink() {
        return link;
    }
}
