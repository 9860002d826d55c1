package com.braberia.dating.model;

import java.util.List;

/**
 * One option of the core-values test (GET_CORETEST_OPTIONS). The score is set on the client
 * (1 to 7 stars, -1 before rating) and the whole list is written back with Gson.
 */
public class CoreTestItem {
    /**
     * Option letter shown before the title.
     */
    private String options;
    private String title;
    private List<String> content;
    private String guide;
    private int score;

    public String getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getContent() {
        return content;
    }

    public String getGuide() {
        return guide;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
