package com.braberia.dating.model;

import java.io.Serializable;

/**
 * A short reply shown under a moment; also built on the client right after the user replies.
 */
public class NewsReply implements Serializable {
    private String nickname;
    private String replyContent;

    public NewsReply() {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
