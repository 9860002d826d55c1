/*
 * Supplies a two-level linked picker: first-level categories, and for each one the list of its
 * entries. Both come from the work.json asset, read once when the provider is built. The asset
 * must be a JSON object whose keys are categories and whose values are arrays. The two lists are
 * filled in the same loop, so index i of the category list matches index i of the nested list. The
 * third level is hidden and always empty.
 */
package com.braberia.dating.utils;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.braberia.dating.other.XMApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkPickerProvider implements LinkageProvider {
    private ArrayList<String> options1Items;
    private ArrayList<ArrayList<String>> options2Items;

    public WorkPickerProvider() {
        setPickerData();
    }

    @Override
    public boolean firstLevelVisible() {
        return true;
    }

    @Override
    public boolean thirdLevelVisible() {
        return false;
    }

    @Override
    public List<String> provideFirstData() {
        return options1Items;
    }

    /**
     * firstIndex must lie within the category list; the matching inner list is returned directly,
     * not a copy.
     */
    @Override
    public List<String> linkageSecondData(int firstIndex) {
        return options2Items.get(firstIndex);
    }

    @Override
    public List<String> linkageThirdData(int firstIndex, int secondIndex) {
        return new ArrayList<>();
    }

    /**
     * Every find method returns 0, so the picker opens on the first category and its first entry
     * whatever value is passed in.
     */
    @Override
    public int findFirstIndex(Object firstValue) {
        return 0;
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        return 0;
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        return 0;
    }

    private void setPickerData() {
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        try {
            String result = ReadAssetsJson.getJson(XMApplication.application, "work.json");
            JSONObject jo = new JSONObject(result);
            Iterator<String> keys = jo.keys();
            while (keys.hasNext()) {
                String category = keys.next();
                options1Items.add(category);
                ArrayList<String> options2List = new ArrayList<>();
                JSONArray ja = jo.getJSONArray(category);
                for (int i = 0; i < ja.length(); i++) {
                    // Each array element goes through toString, so numeric entries become labels
                    // as well.
                    options2List.add(ja.get(i).toString());
                }
                options2Items.add(options2List);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
