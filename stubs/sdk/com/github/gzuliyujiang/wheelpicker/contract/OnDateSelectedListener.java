// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {

    /** month 1..12, day 1..31. */
    void onDateSelected(int year, int month, int day);
}
