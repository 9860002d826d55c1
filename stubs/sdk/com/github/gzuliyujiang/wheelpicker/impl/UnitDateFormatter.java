// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter: shows
// date wheel items with their Chinese units (1999年, 3月, 7日).
package com.github.gzuliyujiang.wheelpicker.impl;

public class UnitDateFormatter {

    public UnitDateFormatter() {
    }

    public String formatYear(int year) {
        return year + "年";
    }

    public String formatMonth(int month) {
        return month + "月";
    }

    public String formatDay(int day) {
        return day + "日";
    }
}
