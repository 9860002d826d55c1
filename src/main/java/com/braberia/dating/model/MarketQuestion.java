package com.braberia.dating.model;

import java.util.ArrayList;

/**
 * One question of the dating-market questionnaire (MARKET_CORE_QUESTION) with its options.
 */
public class MarketQuestion {
    private String questionNo;
    private String questionText;
    private ArrayList<QuestionItem> list;

    public String getQuestionNo() {
        return questionNo;
    }

    public String getQuestionText() {
        return questionText;
    }

    public ArrayList<QuestionItem> getList() {
        return list;
    }

    /**
     * An option; status 1 means selected.
     */
    public static class QuestionItem {
        private String id;
        private String optionText;
        private int status;

        public String getId() {
            return id;
        }

        public String getOptionText() {
            return optionText;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
