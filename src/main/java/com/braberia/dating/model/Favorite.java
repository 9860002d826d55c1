package com.braberia.dating.model;

import java.util.ArrayList;

/**
 * One interest category of FAVORITE_LIST with its interests.
 */
public class Favorite {
    private String interestTypeName;
    private ArrayList<ListDTO> list;

    public String getInterestTypeName() {
        return interestTypeName;
    }

    public ArrayList<ListDTO> getList() {
        return list;
    }

    /**
     * One interest; isSelected tells whether the user picked it.
     */
    public static class ListDTO {
        private String interestId;
        private String interestName;
        private boolean isSelected;

        public String getInterestId() {
            return interestId;
        }

        public String getInterestName() {
            return interestName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
