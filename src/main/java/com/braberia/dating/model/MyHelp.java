package com.braberia.dating.model;

/**
 * One date-arranging request (MY_HELP_LIST) with the other user and the store. Times are
 * milliseconds. status runs "1" (to be arranged) to "6" (cancelled); the client sets "5"
 * (finished) or "6" itself after confirming or cancelling.
 */
public class MyHelp {
    private String meetId;
    private String status;
    private long createTime;
    private long appointmentTime;
    private long arrivalTime;
    private long completionTime;
    private long cancellationTime;
    private String cancellationReason;
    private String storeName;
    private String storePhone;
    private String storeId;
    private String image;
    /**
     * 1 draws the avatar frame above the head picture.
     */
    private int avatarPosition;
    private String avatarImage;
    private String nickname;
    private String age;
    private boolean isReal;
    /**
     * "1" is a man.
     */
    private String gender;
    private String city;
    private String hometown;

    public String getMeetId() {
        return meetId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getAppointmentTime() {
        return appointmentTime;
    }

    public long getArrivalTime() {
        return arrivalTime;
    }

    public long getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(long completionTime) {
        this.completionTime = completionTime;
    }

    public long getCancellationTime() {
        return cancellationTime;
    }

    public void setCancellationTime(long cancellationTime) {
        this.cancellationTime = cancellationTime;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    public void setCancellationReason(String cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getStoreId() {
        return storeId;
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

    public boolean isIsReal() {
        return isReal;
    }

    public String getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public String getHometown() {
        return hometown;
    }
}
