// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout, not
// served here. Year, month and day wheels side by side, linked so that only dates within the
// range can be chosen (months and days follow the chosen year and month). A selection on any
// wheel is reported to the OnDateSelectedListener with the whole date.
// Date modes: 0 year-month-day, 1 year-month, 2 month-day, -1 none shown.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelLayout extends LinearLayout {

    private final WheelView yearWheelView;
    private final WheelView monthWheelView;
    private final WheelView dayWheelView;

    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();

    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    private int selectedYear, selectedMonth, selectedDay;
    private UnitDateFormatter dateFormatter;
    private OnDateSelectedListener onDateSelectedListener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        yearWheelView = addWheel(context);
        monthWheelView = addWheel(context);
        dayWheelView = addWheel(context);
        DateEntity today = DateEntity.yearOnFuture(0);
        DateEntity later = DateEntity.yearOnFuture(30);
        startYear = today.getYear();
        startMonth = today.getMonth();
        startDay = today.getDay();
        endYear = later.getYear();
        endMonth = later.getMonth();
        endDay = later.getDay();
        selectedYear = startYear;
        selectedMonth = startMonth;
        selectedDay = startDay;
        relink();
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        wheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {
            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                if (view == yearWheelView) {
                    selectedYear = years.get(position);
                } else if (view == monthWheelView) {
                    selectedMonth = months.get(position);
                } else {
                    selectedDay = days.get(position);
                }
                relink();
                if (onDateSelectedListener != null) {
                    onDateSelectedListener.onDateSelected(selectedYear, selectedMonth, selectedDay);
                }
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {
            }
        });
        return wheel;
    }

    public void setDateMode(int dateMode) {
        yearWheelView.setVisibility(dateMode == 0 || dateMode == 1 ? VISIBLE : GONE);
        monthWheelView.setVisibility(dateMode == -1 ? GONE : VISIBLE);
        dayWheelView.setVisibility(dateMode == 0 || dateMode == 2 ? VISIBLE : GONE);
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        startYear = startValue.getYear();
        startMonth = startValue.getMonth();
        startDay = startValue.getDay();
        endYear = endValue.getYear();
        endMonth = endValue.getMonth();
        endDay = endValue.getDay();
        relink();
    }

    public void setDefaultValue(DateEntity value) {
        selectedYear = value.getYear();
        selectedMonth = value.getMonth();
        selectedDay = value.getDay();
        relink();
    }

    public void setDateFormatter(UnitDateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
        relink();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public WheelView getYearWheelView() {
        return yearWheelView;
    }

    public WheelView getMonthWheelView() {
        return monthWheelView;
    }

    public WheelView getDayWheelView() {
        return dayWheelView;
    }

    /** Rebuilds the three wheels for the range, keeping the selected date inside it. */
    private void relink() {
        if (endYear < startYear) {
            return;
        }
        years.clear();
        for (int y = startYear; y <= endYear; y++) {
            years.add(y);
        }
        selectedYear = clamp(selectedYear, startYear, endYear);

        int firstMonth = selectedYear == startYear ? startMonth : 1;
        int lastMonth = selectedYear == endYear ? endMonth : 12;
        months.clear();
        for (int m = firstMonth; m <= lastMonth; m++) {
            months.add(m);
        }
        selectedMonth = clamp(selectedMonth, firstMonth, lastMonth);

        int firstDay = selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
        int lastDay = selectedYear == endYear && selectedMonth == endMonth
                ? endDay : daysInMonth(selectedYear, selectedMonth);
        days.clear();
        for (int d = firstDay; d <= lastDay; d++) {
            days.add(d);
        }
        selectedDay = clamp(selectedDay, firstDay, lastDay);

        List<String> yearTexts = new ArrayList<>();
        for (int y : years) {
            yearTexts.add(dateFormatter == null ? String.valueOf(y) : dateFormatter.formatYear(y));
        }
        List<String> monthTexts = new ArrayList<>();
        for (int m : months) {
            monthTexts.add(dateFormatter == null ? String.valueOf(m) : dateFormatter.formatMonth(m));
        }
        List<String> dayTexts = new ArrayList<>();
        for (int d : days) {
            dayTexts.add(dateFormatter == null ? String.valueOf(d) : dateFormatter.formatDay(d));
        }
        yearWheelView.setData(yearTexts);
        yearWheelView.setDefaultPosition(years.indexOf(selectedYear));
        monthWheelView.setData(monthTexts);
        monthWheelView.setDefaultPosition(months.indexOf(selectedMonth));
        dayWheelView.setData(dayTexts);
        dayWheelView.setDefaultPosition(days.indexOf(selectedDay));
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
