/*
 * Holds the data for one match result: four int counters plus three nested objects that describe a
 * user, per-side comparison values and one moment. Each class here implements Serializable, which
 * Java serialization requires of the nested objects as well as the outer one. No accessor
 * validates or copies anything. Getters return the stored references and setters overwrite them,
 * so a caller that changes a returned list changes the model. Fields that are never set keep Java
 * defaults: 0, 0.0, false or null.
 */
package com.braberia.dating.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatchUser implements Serializable {
    /**
     * The accessors come before the field they read; declaration order has no effect in Java.
     */
    public int getPairCountScore() {
        return pairCountScore;
    }

    public void setPairCountScore(int pairCountScore) {
        this.pairCountScore = pairCountScore;
    }

    /**
     * These int counters read 0 when never set, so a real 0 cannot be told apart from a missing
     * value.
     */
    private int pairCountScore;
    private int resultStatus;
    private int pairCount;
    private int currency;
    /**
     * The three nested objects are null until set, so callers must check them before reading their
     * fields.
     */
    private UserInfoDTO userInfo;
    private OtherInfoDTO otherInfo;
    private MomentInfoDTO momentInfo;

    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    public int getPairCount() {
        return pairCount;
    }

    public void setPairCount(int pairCount) {
        this.pairCount = pairCount;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public UserInfoDTO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoDTO userInfo) {
        this.userInfo = userInfo;
    }

    public OtherInfoDTO getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(OtherInfoDTO otherInfo) {
        this.otherInfo = otherInfo;
    }

    public MomentInfoDTO getMomentInfo() {
        return momentInfo;
    }

    public void setMomentInfo(MomentInfoDTO momentInfo) {
        this.momentInfo = momentInfo;
    }

    /**
     * Profile values for one user. gender and age are plain ints with no range checks, and each
     * String, hometown included, stays null until set.
     */
    public static class UserInfoDTO implements Serializable {
        private String userId;
        private String image;
        private String nickname;
        private String city;
private String hometown;
        public String getHometown() {
            return hometown;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        private int gender;
        private int age;
        /**
         * Read through isIsReal and written through setIsReal. Under JavaBeans naming the getter
         * gives a property called isReal, the same as the field.
         */
        private boolean isReal;

        public boolean isIsReal() {
            return isReal;
        }

        public void setIsReal(boolean real) {
            isReal = real;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

    /**
     * Comparison data. Fields ending in My and To hold values for each side, and the lists ending
     * in Same are stored separately; nothing here derives them from the My and To lists.
     */
    public static class OtherInfoDTO implements Serializable {
        private String title;
        /**
         * rate is kept as a String, so any numeric use needs parsing by the caller.
         */
        private String rate;
        private String text;
        /**
         * The four coordinates are raw doubles. An unset one reads as 0.0, which is also a valid
         * latitude or longitude, so it cannot signal absence.
         */
        private double myLatitude;
        private double myLongitude;
        private double toLatitude;
        private double toLongitude;
        /**
         * Each list field is null until set, and then holds exactly the ArrayList that was passed
         * in.
         */
        private ArrayList<String> interestsMy;
        private ArrayList<String> interestsTo;
        private ArrayList<String> interestsSame;
        private ArrayList<String> greenMy;
        private ArrayList<String> greenTo;
        private ArrayList<String> greenSame;
        private ArrayList<String> relationshipMy;
        private ArrayList<String> relationshipTo;
        /**
         * These values are free-form Strings; nothing here checks or normalises them.
         */
        private String mbtiMy;
        private String mbtiTo;
        private String styleTypeString;
        private String styleMy;
        private String styleTo;
        private String mbtiMyDes;
        private String mbtiToDes;

        public String getMbtiMyDes() {
            return mbtiMyDes;
        }

        public void setMbtiMyDes(String mbtiMyDes) {
            this.mbtiMyDes = mbtiMyDes;
        }

        public String getMbtiToDes() {
            return mbtiToDes;
        }

        public void setMbtiToDes(String mbtiToDes) {
            this.mbtiToDes = mbtiToDes;
        }

        public String getStyleMy() {
            return styleMy;
        }

        public void setStyleMy(String styleMy) {
            this.styleMy = styleMy;
        }

        public String getStyleTo() {
            return styleTo;
        }

        public void setStyleTo(String styleTo) {
            this.styleTo = styleTo;
        }

        public ArrayList<String> getRelationshipMy() {
            return relationshipMy;
        }

        public void setRelationshipMy(ArrayList<String> relationshipMy) {
            this.relationshipMy = relationshipMy;
        }

        public ArrayList<String> getRelationshipTo() {
            return relationshipTo;
        }

        public void setRelationshipTo(ArrayList<String> relationshipTo) {
            this.relationshipTo = relationshipTo;
        }

        public String getMbtiMy() {
            return mbtiMy;
        }

        public void setMbtiMy(String mbtiMy) {
            this.mbtiMy = mbtiMy;
        }

        public String getMbtiTo() {
            return mbtiTo;
        }

        public void setMbtiTo(String mbtiTo) {
            this.mbtiTo = mbtiTo;
        }

        public String getStyleTypeString() {
            return styleTypeString;
        }

        public void setStyleTypeString(String styleTypeString) {
            this.styleTypeString = styleTypeString;
        }

        /**
         * Returns the stored list itself rather than a copy.
         */
        public ArrayList<String> getGreenMy() {
            return greenMy;
        }

        public void setGreenMy(ArrayList<String> greenMy) {
            this.greenMy = greenMy;
        }

        public ArrayList<String> getGreenTo() {
            return greenTo;
        }

        public void setGreenTo(ArrayList<String> greenTo) {
            this.greenTo = greenTo;
        }

        public ArrayList<String> getGreenSame() {
            return greenSame;
        }

        public void setGreenSame(ArrayList<String> greenSame) {
            this.greenSame = greenSame;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public ArrayList<String> getInterestsMy() {
            return interestsMy;
        }

        public void setInterestsMy(ArrayList<String> interestsMy) {
            this.interestsMy = interestsMy;
        }

        public ArrayList<String> getInterestsTo() {
            return interestsTo;
        }

        public void setInterestsTo(ArrayList<String> interestsTo) {
            this.interestsTo = interestsTo;
        }

        public ArrayList<String> getInterestsSame() {
            return interestsSame;
        }

        public void setInterestsSame(ArrayList<String> interestsSame) {
            this.interestsSame = interestsSame;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public double getMyLatitude() {
            return myLatitude;
        }

        public void setMyLatitude(double myLatitude) {
            this.myLatitude = myLatitude;
        }

        public double getMyLongitude() {
            return myLongitude;
        }

        public void setMyLongitude(double myLongitude) {
            this.myLongitude = myLongitude;
        }

        public double getToLatitude() {
            // Together with toLongitude this gives the To side's position; no distance is computed
            // here.
            return toLatitude;
        }

        public void setToLatitude(double toLatitude) {
            this.toLatitude = toLatitude;
        }

        public double getToLongitude() {
            return toLongitude;
        }

        public void setToLongitude(double toLongitude) {
            this.toLongitude = toLongitude;
        }
    }

    /**
     * Data for one moment. id, userId, cover and createTime are Strings, and createTime is kept as
     * text without parsing.
     */
    public static class MomentInfoDTO implements Serializable {
        private String id;
        private String createTime;
        private String cover;
        private String userId;
        private String contentType;
        /**
         * Declared as List rather than ArrayList, so its implementation is whatever was assigned.
         */
        private List<String> contentLink;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Returns the stored list itself; changes made through it show up in this object.
         */
        public List<String> getContentLink() {
            return contentLink;
        }

        public void setContentLink(List<String> contentLink) {
            this.contentLink = contentLink;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }
    }
}
