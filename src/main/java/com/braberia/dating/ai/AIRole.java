package com.braberia.dating.ai;

import java.io.Serializable;
import java.util.List;

/**
 * One AI chat role from the AI_ROLES list (parsed with Gson; the JSON keys are the field names).
 * Passed to AIDialogueAty as the Serializable extra "airole".
 */
public class AIRole implements Serializable {

    private int aiId;
    private String name;
    //一句话介绍
    private String slogan;
    //头像
    private String image;
    //推荐问题
    private List<String> question;

    public int getAiId() {
        return aiId;
    }

    public String getName() {
        return name;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getImage() {
        return image;
    }

    public List<String> getQuestion() {
        return question;
    }
}
