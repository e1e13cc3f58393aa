/*
 * A year, month and day wheel selector that holds the chosen date in three int fields and reports
 * it as a string. Setup fills the year and month wheels, builds the day list for the current month
 * and schedules the wheels to jump to today. Each selection updates the fields and rebuilds the
 * days when year or month changes. It then passes getDate to the listener. setDefaultCheck and
 * setYearRange reuse the same rebuild and delayed-select steps.
 */
package com.app.smyy.view.widget.wheelPicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.view.widget.wheelPicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelDatePicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    private int startYear = 1000;
    private int endYear = 3000;
    public boolean isNeedDay = true;//判断是否要显示日期滑动框
    private WheelPicker yearPicker, monthPicker, dayPicker;
    private Calendar calendar;
    private TextView dayLineView;

    private OnDateChangeListener onDateChangeListener;

    /**
     * month is 0-based as in Calendar, while the month labels and getDate are 1-based.
     */
    private int year, month, day;

    public WheelDatePicker(Context context) {
        super(context);
        initView(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WheelDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public WheelDatePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelDatePicker);
            // Styleable index 0 is read as the show-day flag before inflation, so the day wheel
            // can be hidden right after.
            isNeedDay = a.getBoolean(0, isNeedDay);
            a.recycle();
        }
        LayoutInflater.from(context).inflate(R.layout.view_wheel_date_picker, this);
        yearPicker = findViewById(R.id.year_picker);
        monthPicker = findViewById(R.id.month_picker);
        dayPicker = findViewById(R.id.day_picker);
        dayLineView = findViewById(R.id.day_line);

        if (!isNeedDay) {
            dayPicker.setVisibility(GONE);
            dayLineView.setVisibility(GONE);
        }

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        List<String> yearData = new ArrayList<>();
        for (int i = startYear; i <= endYear; i++) {
            yearData.add(String.valueOf(i));
        }
        yearPicker.setData(yearData);

        List<String> monthData = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthData.add(DateUtils.getDoubleDigit(i));
        }
        monthPicker.setData(monthData);

        updateDays();
        defaultChoose();

        yearPicker.setOnItemSelectedListener(this);
        monthPicker.setOnItemSelectedListener(this);
        dayPicker.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Labels are parsed with Integer.parseInt, so they must stay numeric. A year or month
        // change rebuilds the day list and then rereads day from the position the day wheel
        // reports, because the old day may not exist in the new month.
        int id = picker.getId();
        if (id == R.id.year_picker) {
            year = Integer.parseInt(data.toString());
            updateDays();
            day = Integer.parseInt(dayPicker.getData().get(dayPicker.getSelectedItemPosition()).toString());
        } else if (id == R.id.month_picker) {
            month = Integer.parseInt(data.toString()) - 1;
            updateDays();
            day = Integer.parseInt(dayPicker.getData().get(dayPicker.getSelectedItemPosition()).toString());
        } else if (id == R.id.day_picker) {
            day = Integer.parseInt(data.toString());
        }
        if (null != this.onDateChangeListener) {
            this.onDateChangeListener.onDateChange(this.getDate());
        }
    }

    private void defaultChoose() {
        // Selection happens 200 ms later on a Handler for the current thread's Looper, so
        // positions read sooner are still the old ones. A wheel with no matching entry, such as a
        // year outside the range, gets no new position.
        new Handler().postDelayed(() -> {
            for (int i = 0; i < yearPicker.getData().size(); i++) {
                if (year == Integer.parseInt(yearPicker.getData().get(i).toString())) {
                    yearPicker.setSelectedItemPosition(i, false);
                }
            }
            for (int i = 0; i < monthPicker.getData().size(); i++) {
                if (month + 1 == Integer.parseInt(monthPicker.getData().get(i).toString())) {
                    monthPicker.setSelectedItemPosition(i, false);
                }
            }
            for (int i = 0; i < dayPicker.getData().size(); i++) {
                if (day == Integer.parseInt(dayPicker.getData().get(i).toString())) {
                    dayPicker.setSelectedItemPosition(i, false);
                }
            }
        }, 200);
    }

    private void updateDays() {
        // 先置为1号，避免当前日大于目标月天数时月份被顺延
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        // The count runs from 28 to 31. A leap-year February yields 29 entries, 1 to 29.
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> dayData = new ArrayList<>();
        for (int i = 0; i < maxDays; i++) {
            dayData.add(DateUtils.getDoubleDigit(i + 1));
        }
        dayPicker.setData(dayData);
    }

    /**
     * @return 返回当前日期
     */
    public String getDate() {
        // The day part is dropped when isNeedDay is false.
        return year + "-" + DateUtils.getDoubleDigit(month + 1) + (isNeedDay ? "-" + DateUtils.getDoubleDigit(day) : "");
    }

    /**
     * 设置可选择的年份范围
     */
    public void setYearRange(int start, int end) {
        // An equal start and end gives a single year. A start above the end throws and leaves the
        // range unchanged.
        if (start > end) {
            throw new RuntimeException("\u5f00\u59cb\u5e74\u4efd\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u5e74\u4efd");
        } else {
            startYear = start;
            endYear = end;
            updateYears();
        }
    }

    /**
     * @param isNeedDay 是否显示天
     */
    public void setNeedDay(boolean isNeedDay) {
        this.isNeedDay = isNeedDay;
        // Only false changes visibility. Passing true updates the flag and getDate's format but
        // leaves the wheels as they are.
        if (!isNeedDay) {
            dayPicker.setVisibility(GONE);
            dayLineView.setVisibility(GONE);
        }
    }

    /**
     * 当年份范围改变时 需要刷新年份数据
     */
    private void updateYears() {
        // Years are Integer here but String in initView. Both defaultChoose and onItemSelected
        // compare through toString, so either form works.
        List<Integer> yearData = new ArrayList<>();
        for (int i = startYear; i <= endYear; i++) {
            yearData.add(i);
        }
        yearPicker.setData(yearData);
        defaultChoose();
    }

    /**
     * @param date 默认选中的时间 格式yyyy-MM-dd
     */
    public void setDefaultCheck(String date) {
        if (TextUtils.isEmpty(date))
            return;
        // The text must split on - into exactly three parts, even when isNeedDay is false. A
        // non-numeric part stops parsing there, and fields parsed before it keep their new values.
        String[] dates = date.split("-");
        if (dates.length != 3) {
            return;
        }
        try {
            year = Integer.parseInt(dates[0]);
            month = Integer.parseInt(dates[1]) - 1;
            day = Integer.parseInt(dates[2]);
            updateDays();
            defaultChoose();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 时间选择变化回调
     */
    public interface OnDateChangeListener {
        void onDateChange(String date);
    }

    /**
     * The listener receives getDate's string after every wheel selection. Passing null stops the
     * callbacks.
     */
    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.onDateChangeListener = listener;
    }

}
