package com.braberia.dating.model;

/**
 * One two-choice MBTI question. selectOptionTag is filled on the client with the chosen
 * dimension letter (or option).
 */
public class MBTIQuestion {
    private String question;
    private String optionA;
    private String optionB;
    private String dimensionA;
    private String dimensionB;
    private String selectOptionTag;

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getDimensionA() {
        return dimensionA;
    }

    public String getDimensionB() {
        return dimensionB;
    }

    public String getSelectOptionTag() {
        return selectOptionTag;
    }

    public void setSelectOptionTag(String selectOptionTag) {
        this.selectOptionTag = selectOptionTag;
    }
}
