package com.braberia.dating.utils;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.braberia.dating.other.XMApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two-level province and city picker fed from the asset address.json, an array of provinces
 * {name, cityList:[{name, areaList:[{name}]}]}. A province with a single city (the
 * municipalities) lists that city's districts as its second level instead, as the home filter
 * does. The third level is hidden and always empty.
 */
public class AddressPickerProvider implements LinkageProvider {
    private ArrayList<String> options1Items;
    private ArrayList<ArrayList<String>> options2Items;

    public AddressPickerProvider() {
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

    @Override
    public List<String> linkageSecondData(int firstIndex) {
        if (firstIndex < 0 || firstIndex >= options2Items.size()) {
            return new ArrayList<>();
        }
        return options2Items.get(firstIndex);
    }

    @Override
    public List<String> linkageThirdData(int firstIndex, int secondIndex) {
        return new ArrayList<>();
    }

    @Override
    public int findFirstIndex(Object firstValue) {
        if (firstValue == null) {
            return 0;
        }
        int index = options1Items.indexOf(firstValue.toString());
        return Math.max(index, 0);
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        if (secondValue == null) {
            return 0;
        }
        int index = linkageSecondData(firstIndex).indexOf(secondValue.toString());
        return Math.max(index, 0);
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        return 0;
    }

    private void setPickerData() {
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        try {
            String result = ReadAssetsJson.getJson(XMApplication.application, "address.json");
            JSONArray provinces = new JSONArray(result);
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                JSONArray cityList = province.getJSONArray("cityList");
                if (cityList.length() == 1 && cityList.getJSONObject(0).has("areaList")) {
                    cityList = cityList.getJSONObject(0).getJSONArray("areaList");
                }
                ArrayList<String> cities = new ArrayList<>();
                for (int j = 0; j < cityList.length(); j++) {
                    cities.add(cityList.getJSONObject(j).getString("name"));
                }
                options1Items.add(province.getString("name"));
                options2Items.add(cities);
            }
        } catch (JSONException e) {
            // Keeps the provinces read before the fault.
            e.printStackTrace();
        }
    }
}
