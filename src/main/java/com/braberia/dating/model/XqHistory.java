package com.braberia.dating.model;

/**
 * One online-date call (ONLINE_HISTORY_LIST) with the calling and the answering user.
 */
public class XqHistory {
    /**
     * Start time as shown.
     */
    private String startTime;
    private String duration;
    private UserDTO callUser;
    private UserDTO answerUser;

    public String getStartTime() {
        return startTime;
    }

    public String getDuration() {
        return duration;
    }

    public UserDTO getCallUser() {
        return callUser;
    }

    public UserDTO getAnswerUser() {
        return answerUser;
    }

    /**
     * One side of the call.
     */
    public static class UserDTO {
        private String userId;
        private String image;
        private int avatarPosition;
        private String avatarImage;
        private String nickname;
        private String age;
        /**
         * "1" is a man.
         */
        private String gender;
        private String hometown;
        private String city;

        public String getUserId() {
            return userId;
        }

        public String getImage() {
            return image;
        }

        public int getAvatarPosition() {
            return avatarPosition;
        }

        public String getAvatarImage() {
            return avatarImage;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAge() {
            return age;
        }

        public String getGender() {
            return gender;
        }

        public String getHometown() {
            return hometown;
        }

        public String getCity() {
            return city;
        }
    }
}
