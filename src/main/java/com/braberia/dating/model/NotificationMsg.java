package com.braberia.dating.model;

/**
 * One row of the like / praise / reply message lists (LOVE_MSG_LIST, PRAISE_MSG_LIST,
 * REPLY_MSG_LIST). age is text because it goes straight into a TextView.
 */
public class NotificationMsg {
    private String userId;
    private String nickname;
    private String image;
    private boolean isVIP;
    private String age;
    /**
     * 1 is a man.
     */
    private int gender;
    private boolean isReal;
    private String avatarImage;
    private int avatarPosition;
    /**
     * Whether the user has liked this person back.
     */
    private boolean isLikeTo;
    /**
     * What was liked or replied to: 1 photos, 2 video, 3 voice, 4 drawing, 99 a reply to a comment.
     */
    private int type;
    /**
     * For type 99: the kind of the moment the comment belongs to (2 video).
     */
    private int parentType;
    private String cover;
    private long createTime;
    private String commentContent;
    private String comment;
    private String reply;
    private String momentId;
    private String momentReplyId;
    private boolean isAuthor;
    private boolean isLike;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public String getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public boolean isIsReal() {
        return isReal;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public int getAvatarPosition() {
        return avatarPosition;
    }

    public boolean isLikeTo() {
        return isLikeTo;
    }

    public void setLikeTo(boolean isLikeTo) {
        this.isLikeTo = isLikeTo;
    }

    public int getType() {
        return type;
    }

    public int getParentType() {
        return parentType;
    }

    public String getCover() {
        return cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getComment() {
        return comment;
    }

    public String getReply() {
        return reply;
    }

    public String getMomentId() {
        return momentId;
    }

    public String getMomentReplyId() {
        return momentReplyId;
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }
}
