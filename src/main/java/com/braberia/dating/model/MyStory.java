package com.braberia.dating.model;

/**
 * A story prompt of MY_STORY_LIST with the user's two answers.
 */
public class MyStory {
    private String id;
    private String name;
    private String namePart1;
    private String description;
    private String tip;
    private String content1;
    private String content2;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNamePart1() {
        return namePart1;
    }

    public String getDescription() {
        return description;
    }

    public String getTip() {
        return tip;
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }
}
