package com.braberia.dating.model;

import java.util.ArrayList;

/**
 * A comment on a moment or topic, first-level or nested. The server sends firstReply (the first
 * nested reply, empty when there is none) and replyCount as a numeric string; replys2,
 * reply2current and showMoreTv are the client's paging state of the nested replies. The real-name
 * flag has two accessor pairs (isReal/isIsReal) over the one JSON key isReal.
 */
public class TopicReply {
    private String id;
    private String userId;
    private String momentId;
    private String topicId;
    private String nickname;
    private String image;
    private String avatarImage;
    private int avatarPosition;
    private String age;
    private int gender;
    private String city;
    private boolean isLike;
    private boolean isReal;
    private boolean isVIP;
    private boolean isAuthor;
    private String likeCount;
    private long createTime;
    private String content;
    private String replyCount;
    private String commentCount;
    private String title;
    private ArrayList<String> contentLink;
    private TopicReply firstReply;
    /**
     * "2" marks a reply to a reply, shown as "回复<replyNickname>：".
     */
    private String type;
    private String replyNickname;
    private ArrayList<TopicReply> replys2;
    private int reply2current;
    private boolean showMoreTv;

    public TopicReply() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMomentId() {
        return momentId;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public void setAvatarImage(String avatarImage) {
        this.avatarImage = avatarImage;
    }

    public int getAvatarPosition() {
        return avatarPosition;
    }

    public void setAvatarPosition(int avatarPosition) {
        this.avatarPosition = avatarPosition;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isReal() {
        return isReal;
    }

    public void setReal(boolean isReal) {
        this.isReal = isReal;
    }

    public boolean isIsReal() {
        return isReal;
    }

    public void setIsReal(boolean isReal) {
        this.isReal = isReal;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public void setVIP(boolean isVIP) {
        this.isVIP = isVIP;
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    public void setAuthor(boolean isAuthor) {
        this.isAuthor = isAuthor;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getContentLink() {
        return contentLink;
    }

    public TopicReply getFirstReply() {
        return firstReply;
    }

    public void setFirstReply(TopicReply firstReply) {
        this.firstReply = firstReply;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public void setReplyNickname(String replyNickname) {
        this.replyNickname = replyNickname;
    }

    public ArrayList<TopicReply> getReplys2() {
        return replys2;
    }

    public void setReplys2(ArrayList<TopicReply> replys2) {
        this.replys2 = replys2;
    }

    public int getReply2current() {
        return reply2current;
    }

    public void setReply2current(int reply2current) {
        this.reply2current = reply2current;
    }

    public boolean isShowMoreTv() {
        return showMoreTv;
    }

    public void setShowMoreTv(boolean showMoreTv) {
        this.showMoreTv = showMoreTv;
    }
}
