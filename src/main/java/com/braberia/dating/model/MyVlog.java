package com.braberia.dating.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A vlog theme of MY_VLOG_LIST with up to three uploaded videos. Serializable for the pager
 * fragments' arguments.
 */
public class MyVlog implements Serializable {
    private String id;
    private String name;
    private String description;
    private ArrayList<VlogVideo> urls;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<VlogVideo> getUrls() {
        return urls;
    }

    /**
     * One uploaded video and its cover image.
     */
    public static class VlogVideo implements Serializable {
        private String url;
        private String cover;

        public VlogVideo() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
