package com.braberia.dating.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A partner store (STORE_LIST rows, STORE_DETAIL). An empty one made with the no-argument
 * constructor is the placeholder row at the head of the store list.
 */
public class Store {
    private String id;
    private String name;
    private String address;
    private String businessHours;
    /**
     * HTML shown in a web view.
     */
    private String businessContent;
    private String cover;
    private String phone;
    private ArrayList<String> storeImage;
    private List<StoreVideDTO> storeVide;

    public Store() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getBusinessContent() {
        return businessContent;
    }

    public String getCover() {
        return cover;
    }

    public String getPhone() {
        return phone;
    }

    public ArrayList<String> getStoreImage() {
        return storeImage;
    }

    public List<StoreVideDTO> getStoreVide() {
        return storeVide;
    }

    /**
     * A store video and its cover.
     */
    public static class StoreVideDTO {
        private String cover;
        private String link;

        public String getCover() {
            return cover;
        }

        public String getLink() {
            return link;
        }
    }
}
