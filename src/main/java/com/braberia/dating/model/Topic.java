package com.braberia.dating.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A moment (photo, video, voice or drawing post) of the find, video, news and topic lists.
 * contentType "1" photos, "2" video, "3" voice, "4" drawing; likeCount and commentCount are
 * numeric strings. replyViewOpen and timeTag are kept on the client. Passed in a Bundle, hence
 * Serializable.
 */
public class Topic implements Serializable {
    private String id;
    private String userId;
    private String momentId;
    private String nickname;
    private String image;
    private String avatarImage;
    /**
     * 1 draws the avatar frame above the head picture.
     */
    private int avatarPosition;
    private boolean isVip;
    private boolean isReal;
    /**
     * JSON key isLike: whether the user liked this moment.
     */
    private boolean isLike;
    /**
     * Whether the user likes the author.
     */
    private boolean isPeopleLike;
    private String likeCount;
    private String commentCount;
    private int shareCount;
    private String content;
    private String contentType;
    private ArrayList<String> contentLink;
    private String cover;
    /**
     * Posting time in milliseconds.
     */
    private long time;
    private String age;
    /**
     * 1 is a man.
     */
    private int gender;
    private String city;
    private String hometown;
    /**
     * Voice length in seconds, as text.
     */
    private String duration;
    /**
     * Paging cursor of the video feeds.
     */
    private String rankValue;
    private ArrayList<TitlesDTO> titles;
    /**
     * Review state of the user's own moment: 1 under review, 2 passed, 3 refused.
     */
    private int status;
    private String title;
    private String titleId;
    private ArrayList<NewsReply> replys;
    private String meetStatus;
    private boolean replyViewOpen;
    private String timeTag;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getMomentId() {
        return momentId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public int getAvatarPosition() {
        return avatarPosition;
    }

    public boolean isVip() {
        return isVip;
    }

    public boolean isReal() {
        return isReal;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isPeopleLike() {
        return isPeopleLike;
    }

    public void setPeopleLike(boolean isPeopleLike) {
        this.isPeopleLike = isPeopleLike;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public ArrayList<String> getContentLink() {
        return contentLink;
    }

    public String getCover() {
        return cover;
    }

    public long getTime() {
        return time;
    }

    public String getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public String getHometown() {
        return hometown;
    }

    public String getDuration() {
        return duration;
    }

    public String getRankValue() {
        return rankValue;
    }

    public ArrayList<TitlesDTO> getTitles() {
        return titles;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleId() {
        return titleId;
    }

    public ArrayList<NewsReply> getReplys() {
        return replys;
    }

    public String getMeetStatus() {
        return meetStatus;
    }

    public void setMeetStatus(String meetStatus) {
        this.meetStatus = meetStatus;
    }

    public boolean isReplyViewOpen() {
        return replyViewOpen;
    }

    public void setReplyViewOpen(boolean replyViewOpen) {
        this.replyViewOpen = replyViewOpen;
    }

    public void setTimeTag(String timeTag) {
        this.timeTag = timeTag;
    }

    /**
     * A topic tag attached to the moment.
     */
    public static class TitlesDTO implements Serializable {
        private String title;
        private String titleId;

        public String getTitle() {
            return title;
        }

        public String getTitleId() {
            return titleId;
        }
    }
}
