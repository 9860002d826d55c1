package com.braberia.dating.model;

import java.util.List;

/**
 * One question of the 93-question MBTI test, with its answers.
 */
public class MBTIQuestion93 {
    private String title;
    private String question;
    private List<AnswerDTO> answer;

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public List<AnswerDTO> getAnswer() {
        return answer;
    }

    /**
     * An answer: its text and the dimension letter it counts for.
     */
    public static class AnswerDTO {
        private String content;
        private String tag;

        public String getContent() {
            return content;
        }

        public String getTag() {
            return tag;
        }
    }
}
