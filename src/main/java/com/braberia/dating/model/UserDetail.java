package com.braberia.dating.model;

import java.util.ArrayList;

/**
 * A user's full profile: the USER_INFO reply kept by SPUtils (read back with Gson) and the
 * USER_BASEINFO reply of other users. Counts are text; times are milliseconds.
 */
public class UserDetail {
    private String userId;
    private String account;
    private String nickname;
    private String image;
    /**
     * 1 is a man.
     */
    private int gender;
    private int age;
    /**
     * 1 draws the avatar frame above the head picture.
     */
    private int avatarPosition;
    private String avatarImage;
    private String seenCount;
    private String likedCount;
    private String meetCount;
    private String momentLikedCount;
    private boolean isVIP;
    private long vipEndDate;
    private boolean isReal;
    private boolean isEducation;
    private boolean isCar;
    private boolean isHome;
    /**
     * Whether the logged-in user likes this user.
     */
    private boolean isLike;
    /**
     * Young mode: 1 on.
     */
    private int childopenStatus;
    /**
     * 1 once a young-mode password is set.
     */
    private int childPasswordStatus;
    /**
     * "0" offline.
     */
    private String onlineStatus;
    /**
     * "-1" hides the market score.
     */
    private String hardwareScore;
    /**
     * "1" when the user is on the black list.
     */
    private String blackStatus;
    private String mbtiType;
    private String socialStyle;
    private ArrayList<String> socialRedList;
    private ArrayList<String> socialGreenList;
    private String meetStatus;
    private InterestDTO interest;
    private ArrayList<RelationshipItem> relationship;
    private BaseInfo baseInfo;

    public String getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public int getAvatarPosition() {
        return avatarPosition;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public String getSeenCount() {
        return seenCount;
    }

    public String getLikedCount() {
        return likedCount;
    }

    public String getMeetCount() {
        return meetCount;
    }

    public String getMomentLikedCount() {
        return momentLikedCount;
    }

    public boolean isIsVIP() {
        return isVIP;
    }

    public long getVipEndDate() {
        return vipEndDate;
    }

    public boolean isIsReal() {
        return isReal;
    }

    public boolean isIsEducation() {
        return isEducation;
    }

    public boolean isCar() {
        return isCar;
    }

    public boolean isHome() {
        return isHome;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public int getChildopenStatus() {
        return childopenStatus;
    }

    public void setChildopenStatus(int childopenStatus) {
        this.childopenStatus = childopenStatus;
    }

    public int getChildPasswordStatus() {
        return childPasswordStatus;
    }

    public void setChildPasswordStatus(int childPasswordStatus) {
        this.childPasswordStatus = childPasswordStatus;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getHardwareScore() {
        return hardwareScore;
    }

    public String getBlackStatus() {
        return blackStatus;
    }

    public void setBlackStatus(String blackStatus) {
        this.blackStatus = blackStatus;
    }

    public String getMbtiType() {
        return mbtiType;
    }

    public String getSocialStyle() {
        return socialStyle;
    }

    public ArrayList<String> getSocialRedList() {
        return socialRedList;
    }

    public ArrayList<String> getSocialGreenList() {
        return socialGreenList;
    }

    public String getMeetStatus() {
        return meetStatus;
    }

    public InterestDTO getInterest() {
        return interest;
    }

    public ArrayList<RelationshipItem> getRelationship() {
        return relationship;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    /**
     * Basic facts. height and weight are 0 or less when not given.
     */
    public static class BaseInfo {
        /**
         * Milliseconds.
         */
        private long birthday;
        private int height;
        private int weight;
        private String city;
        private String hometown;
        private String education;
        private String income;
        private String emotion;
        private String occupation;

        public long getBirthday() {
            return birthday;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public String getCity() {
            return city;
        }

        public String getHometown() {
            return hometown;
        }

        public String getEducation() {
            return education;
        }

        public String getIncome() {
            return income;
        }

        public String getEmotion() {
            return emotion;
        }

        public String getOccupation() {
            return occupation;
        }
    }

    /**
     * The chosen interests.
     */
    public static class InterestDTO {
        private ArrayList<ListDTO> list;

        public ArrayList<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String interestName;

            public String getInterestName() {
                return interestName;
            }
        }
    }

    /**
     * A core-values test result row; score is a numeric string.
     */
    public static class RelationshipItem {
        private String options;
        private String title;
        private String score;

        public String getOptions() {
            return options;
        }

        public String getTitle() {
            return title;
        }

        public String getScore() {
            return score;
        }
    }
}
