/*
 * Combines six wheels into one view that keeps the chosen year, month, day, hour, minute and
 * second in int fields and reports them as one string. initView fills the wheels and sets the
 * fields from the current time. updateDays rebuilds the day wheel whenever year or month changes,
 * and defaultChoose scrolls every wheel to the fields after 200 ms. Each wheel selection updates
 * the fields, then passes getDateTime's string to the listener if one is set. setDefaultCheck and
 * setYearRange change the fields or the year range and schedule the scroll again.
 */
package com.app.smyy.view.widget.wheelPicker.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.view.widget.wheelPicker.WheelPicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WheelDateTimePicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {
    /**
     * Shared by initView and updateDays; updateDays overwrites its day, year and month, so after
     * the first rebuild it no longer holds the current time.
     */
    private Calendar calendar;
    private OnDateChangeListener onDateChangeListener;
    private WheelPicker yearPicker,monthPicker,dayPicker,hourPicker,minutePicker,secondPicker;
    private TextView secondColon;
    /**
     * month is zero-based like Calendar (0 is January), while the month wheel shows 1 to 12;
     * startYear and endYear bound the year wheel.
     */
    private int year,month,day,hour,minute,second,startYear,endYear;
    /**
     * Defaults to true and can be overridden by the layout attribute or setNeedSecond; it controls
     * the second wheel, its colon and the tail of getDateTime.
     */
    private boolean isNeedSecond = true;
    public WheelDateTimePicker(Context context) {
        super(context);
        initView(context, null);
    }

    public WheelDateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WheelDateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public WheelDateTimePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WheelTimePicker);
            // Reads index 0 of the WheelTimePicker styleable, the same attribute WheelTimePicker
            // reads, and keeps true when it is absent.
            isNeedSecond = typedArray.getBoolean(0,isNeedSecond);
            typedArray.recycle();
        }
        LayoutInflater.from(context).inflate(R.layout.view_wheel_date_time_picker,this);
        yearPicker = findViewById(R.id.year_picker);
        monthPicker = findViewById(R.id.month_picker);
        dayPicker = findViewById(R.id.day_picker);
        hourPicker = findViewById(R.id.hour_picker);
        minutePicker = findViewById(R.id.minute_picker);
        secondPicker = findViewById(R.id.second_picker);
        secondColon = findViewById(R.id.second_colon);
        if(!isNeedSecond){
            secondPicker.setVisibility(View.GONE);
            secondColon.setVisibility(View.GONE);
        }
        calendar = Calendar.getInstance();
        // The default range is the current year plus and minus 1000, so the year wheel starts with
        // 2001 entries.
        startYear = calendar.get(Calendar.YEAR) - 1000;
        endYear = calendar.get(Calendar.YEAR) + 1000;
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
        List<String> data = new ArrayList<>();
        for (int i = startYear;i <= endYear;i++){
            data.add(String.valueOf(i));
        }
        yearPicker.setData(data);
        data = new ArrayList<>();
        for (int i = 1;i <= 12;i++){
            data.add(DateUtils.getDoubleDigit(i));
        }
        monthPicker.setData(data);
        // Hour, minute and second entries are later parsed with Integer.parseInt, so every string
        // in these arrays must be numeric.
        List<String> hourList = Arrays.asList(context.getResources().getStringArray(R.array.HourArray));
        hourPicker.setData(hourList);
        List<String> time60List = Arrays.asList(context.getResources().getStringArray(R.array.MinuteArray));
        minutePicker.setData(time60List);
        // Minute and second wheels are given the same list instance.
        secondPicker.setData(time60List);
        // The day wheel must be filled for the current year and month before defaultChoose looks
        // up the day in it.
        updateDays();
        defaultChoose();
        yearPicker.setOnItemSelectedListener(this);
        monthPicker.setOnItemSelectedListener(this);
        dayPicker.setOnItemSelectedListener(this);
        hourPicker.setOnItemSelectedListener(this);
        minutePicker.setOnItemSelectedListener(this);
        secondPicker.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        switch (picker.getId()){
            case R.id.year_picker:
                // Year entries are Strings after initView but Integers after setYearRange;
                // toString covers both.
                year = Integer.parseInt(data.toString());
                updateDays();
                // After the rebuild, day is read back from the entry at the day wheel's selected
                // position, so the field follows what the wheel shows rather than keeping its old
                // value.
                day = Integer.parseInt(dayPicker.getData().get(dayPicker.getSelectedItemPosition()).toString());
                break;
            case R.id.month_picker:
                // Converts the one-based label back to Calendar's numbering, for example "03"
                // becomes 2.
                month = Integer.parseInt(data.toString()) - 1;
                updateDays();
                day = Integer.parseInt(dayPicker.getData().get(dayPicker.getSelectedItemPosition()).toString());
                break;
            case R.id.day_picker:
                day = Integer.parseInt(data.toString());
                break;
            case R.id.hour_picker:
                hour = Integer.parseInt(data.toString());
                break;
            case R.id.minute_picker:
                minute = Integer.parseInt(data.toString());
                break;
            case R.id.second_picker:
                second = Integer.parseInt(data.toString());
                break;
        }
        // Fires after every selection, including year and month, with the whole date-time string
        // rather than the changed part.
        if(onDateChangeListener != null){
            onDateChangeListener.onDateChange(getDateTime());
        }
    }

    // Scrolls each picker to the current values after a short delay
    private void defaultChoose(){
        // The Handler is bound to the calling thread's Looper. Each loop stops at the first entry
        // equal to the field; if none matches, for example a year outside a new range, that wheel
        // is left where it is.
        new Handler().postDelayed(()->{
            for (int i = 0;i < yearPicker.getData().size();i++){
                if(year == Integer.parseInt(yearPicker.getData().get(i).toString())){
                    yearPicker.setSelectedItemPosition(i,false);
                    break;
                }
            }
            for (int i = 0;i < monthPicker.getData().size();i++){
                // Adds 1 so the zero-based field matches the one-based labels.
                if(month+1 == Integer.parseInt(monthPicker.getData().get(i).toString())){
                    monthPicker.setSelectedItemPosition(i,false);
                    break;
                }
            }
            for (int i = 0;i < dayPicker.getData().size();i++){
                if(day == Integer.parseInt(dayPicker.getData().get(i).toString())){
                    dayPicker.setSelectedItemPosition(i,false);
                    break;
                }
            }
            for (int i = 0;i < hourPicker.getData().size();i++){
                if(hour == Integer.parseInt((String)hourPicker.getData().get(i))){
                    hourPicker.setSelectedItemPosition(i,false);
                    break;
                }
            }
            for (int i = 0;i < minutePicker.getData().size();i++){
                if(minute == Integer.parseInt((String)minutePicker.getData().get(i))){
                    minutePicker.setSelectedItemPosition(i,false);
                    break;
                }
            }
            for (int i = 0;i < secondPicker.getData().size();i++){
                if(second == Integer.parseInt((String)secondPicker.getData().get(i))){
                    secondPicker.setSelectedItemPosition(i,false);
                    break;
                }
            }
        },200);
    }

    private void updateDays(){
        // Sets day 1, year and month on the shared calendar, so a day such as the 31st can't roll
        // it into the next month. The day count is then the chosen month's.
        calendar.set(Calendar.DAY_OF_MONTH,1);
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        // Takes the chosen month's real length, for example 29 for a leap-year February.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> data = new ArrayList<>();
        // Builds labels for 1 through days, so a 30-day month gets 30 entries.
        for (int i = 0;i < days;i++){
            data.add(DateUtils.getDoubleDigit(i+1));
        }
        dayPicker.setData(data);
    }

    public String getDateTime(){
        // The month is shifted by 1 to match the labels, the year is printed as a plain int, and
        // the seconds part appears only when isNeedSecond is true.
        return year+"-"+DateUtils.getDoubleDigit(month+1)+"-"+DateUtils.getDoubleDigit(day)+" "+DateUtils.getDoubleDigit(hour)+":"+DateUtils.getDoubleDigit(minute)+(isNeedSecond?":"+DateUtils.getDoubleDigit(second):"");
    }

    public void setYearRange(int startYear,int endYear){
        // Equal years are allowed and give a one-entry year wheel.
        if(startYear > endYear){
            throw new RuntimeException("开始年份不能大于结束年份");
        }
        this.startYear = startYear;
        this.endYear = endYear;
        // The year field is not clamped to the new range, so getDateTime can still report a year
        // the wheel does not show.
        updateYears();
    }

    public void setNeedSecond(boolean needSecond) {
        // Also changes whether getDateTime includes seconds.
        isNeedSecond = needSecond;
        if(needSecond){
            secondPicker.setVisibility(View.VISIBLE);
            secondColon.setVisibility(View.VISIBLE);
        }else {
            secondPicker.setVisibility(View.GONE);
            secondColon.setVisibility(View.GONE);
        }
    }

    private void updateYears(){
        // Builds Integer entries where initView used Strings; defaultChoose compares them through
        // toString, so both work.
        List<Integer> data = new ArrayList<>();
        for (int i = startYear;i <= endYear;i++){
            data.add(i);
        }
        yearPicker.setData(data);
        defaultChoose();
    }

    @SuppressLint("SimpleDateFormat")
    public void setDefaultCheck(String dateTime){
        // Only "yyyy-MM-dd HH:mm:ss" is accepted. SimpleDateFormat is lenient by default, so an
        // out-of-range value such as month 13 rolls into the next year.
        DateFormat yyyyMMddHHmmssDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = yyyyMMddHHmmssDf.parse(dateTime);
        } catch (ParseException e) {
            // On a parse failure every field and wheel stays unchanged, and nothing is reported.
            return;
        }
        // This local Calendar shadows the field, so the shared calendar is only changed by
        // updateDays below.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        try {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DATE);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
            // The day wheel must match the parsed month before the delayed scroll searches it for
            // the day; the listener is not called here.
            updateDays();
            defaultChoose();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener){
        this.onDateChangeListener = onDateChangeListener;
    }

    /**
     * Receives the string built by getDateTime after each wheel selection.
     */
    public interface OnDateChangeListener{
        void onDateChange(String date);
    }
}
