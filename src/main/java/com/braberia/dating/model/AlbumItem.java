package com.braberia.dating.model;

/**
 * One photo of a user's album (ALBUM_LIST rows). The no-argument constructor is also used to
 * build the avatar entry shown first on a profile.
 */
public class AlbumItem {
    /**
     * Album photo id, sent back when the photo is deleted.
     */
    private String id;
    private String image;

    public AlbumItem() {
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
