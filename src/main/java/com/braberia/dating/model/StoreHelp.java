package com.braberia.dating.model;

import java.util.List;

/**
 * One matchmaking order placed at a store (store side of MY_HELP_LIST). The list values are
 * shown with List.toString().
 */
public class StoreHelp {
    private long time;
    private String status;
    private List<String> education;
    private List<String> income;
    private List<String> emotion;
    private int ageMin;
    private int ageMax;
    private int heightMin;
    private int heightMax;
    private String city;
    private String hometown;
    private String name;
    private String phone;
    private String storeId;

    public long getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getEducation() {
        return education;
    }

    public List<String> getIncome() {
        return income;
    }

    public List<String> getEmotion() {
        return emotion;
    }

    public int getAgeMin() {
        return ageMin;
    }

    public int getAgeMax() {
        return ageMax;
    }

    public int getHeightMin() {
        return heightMin;
    }

    public int getHeightMax() {
        return heightMax;
    }

    public String getCity() {
        return city;
    }

    public String getHometown() {
        return hometown;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getStoreId() {
        return storeId;
    }
}
