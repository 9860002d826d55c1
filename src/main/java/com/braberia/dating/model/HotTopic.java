package com.braberia.dating.model;

import java.io.Serializable;

/**
 * A topic tag (#...) of HOT_TOPIC_LIST. Callers also build one by hand from a tag id.
 * Passed in a Bundle, hence Serializable.
 */
public class HotTopic implements Serializable {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
