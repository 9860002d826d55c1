package com.braberia.dating.model;

/**
 * An avatar frame from the store (AVATAR_STORE) or one the user owns (MY_AVATAR).
 */
public class Avatar {
    private String id;
    /**
     * Id of the frame itself; id is the id of the owned record.
     */
    private String avatarId;
    private String name;
    private String image;
    /**
     * 1 draws the frame above the head picture, anything else below it.
     */
    private int position;
    /**
     * Price in coins as a string; "0" means free.
     */
    private String price;
    /**
     * JSON key isVip: only VIP members may use the frame.
     */
    private boolean isVip;
    /**
     * Days left; -1 means the frame has expired.
     */
    private int validPeriod;
    /**
     * 1 while the frame is in use.
     */
    private int useStatus;

    public String getId() {
        return id;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    public boolean isVip() {
        return isVip;
    }

    public int getValidPeriod() {
        return validPeriod;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }
}
