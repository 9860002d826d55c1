package com.braberia.dating.ai;

/**
 * One message of an AI conversation, also parsed with Gson from AI_MSG_HISTORY. type "1" is the
 * user's question and "2" the AI's answer.
 */
public class AIMsg {

    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
