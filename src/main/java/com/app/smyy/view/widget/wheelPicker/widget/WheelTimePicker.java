/*
 * Combines hour, minute and optional second wheels into one view that keeps the selected values in
 * int fields and returns them as a time string from getTime. initView fills the wheels from string
 * arrays, sets the fields to the current time, and has defaultChoose scroll each wheel to its
 * field after 50 ms. onItemSelected then keeps the fields in step with the user. There is no
 * change listener, so callers read getTime when they need the value.
 */
package com.app.smyy.view.widget.wheelPicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.view.widget.wheelPicker.WheelPicker;

import java.util.Arrays;
import java.util.List;

public class WheelTimePicker extends LinearLayout implements WheelPicker.OnItemSelectedListener{
    /**
     * Public, so code can assign it directly; that changes getTime's output but not the wheel's
     * visibility, which only setNeedSecond and initView update.
     */
    public  boolean isNeedSecond = true;
    private WheelPicker hourPicker,minutePicker,secondPicker;
    private TextView secondColon;
    private int hour, minute,second;

    public WheelTimePicker(Context context) {
        super(context);
        initView(context, null);
    }

    public WheelTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WheelTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public WheelTimePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WheelTimePicker);
            // Uses the same styleable index as WheelDateTimePicker, with true as the fallback.
            isNeedSecond = typedArray.getBoolean(0,isNeedSecond);
            typedArray.recycle();
        }
        LayoutInflater.from(context).inflate(R.layout.view_wheel_time_picker,this);
        hourPicker = (WheelPicker) findViewById(R.id.hour_picker);
        minutePicker = (WheelPicker) findViewById(R.id.minute_picker);
        secondPicker = (WheelPicker) findViewById(R.id.second_picker);
        secondColon = (TextView) findViewById(R.id.second_colon);
        // defaultChoose casts these entries to String and parses them as ints, so every entry must
        // be a numeric string.
        List<String> hourList = Arrays.asList(context.getResources().getStringArray(R.array.HourArray));
        hourPicker.setData(hourList);
        List<String> time60List = Arrays.asList(context.getResources().getStringArray(R.array.MinuteArray));
        minutePicker.setData(time60List);
        secondPicker.setData(time60List);
        // Applies the attribute value once here; later changes go through setNeedSecond.
        if(isNeedSecond){
            secondPicker.setVisibility(View.VISIBLE);
            secondColon.setVisibility(View.VISIBLE);
        }else {
            secondPicker.setVisibility(View.GONE);
            secondColon.setVisibility(View.GONE);
        }
        // android.text.format.Time gives the local hour in 0 to 23, matching the hour wheel's
        // values.
        Time t = new Time();
        t.setToNow();
        this.hour = t.hour;
        this.minute = t.minute;
        this.second = t.second;
        defaultChoose();
        hourPicker.setOnItemSelectedListener(this);
        minutePicker.setOnItemSelectedListener(this);
        secondPicker.setOnItemSelectedListener(this);
    }

    private void defaultChoose() {
        // Unlike the date-time picker, these loops do not stop at the first match, so if an array
        // held duplicate values the last matching position would be selected.
        new Handler().postDelayed(() -> {
            for (int i = 0; i < hourPicker.getData().size(); i++) {
                if (hour == Integer.parseInt((String) hourPicker.getData().get(i))) {
                    hourPicker.setSelectedItemPosition(i);
                }
            }
            for (int i = 0; i < minutePicker.getData().size(); i++) {
                if (minute == Integer.parseInt((String) minutePicker.getData().get(i))) {
                    minutePicker.setSelectedItemPosition(i);
                }
            }
            for (int i = 0; i < secondPicker.getData().size(); i++) {
                if (second == Integer.parseInt((String) secondPicker.getData().get(i))) {
                    secondPicker.setSelectedItemPosition(i);
                }
            }
        }, 50);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        switch (picker.getId()){
            case R.id.hour_picker:
                // Only the field changes; no callback is made, so getTime reflects the last
                // selection.
                hour = Integer.parseInt(data.toString());
                break;
            case R.id.minute_picker:
                minute = Integer.parseInt(data.toString());
                break;
            case R.id.second_picker:
                second = Integer.parseInt(data.toString());
                break;
        }
    }

    public void setNeedSecond(boolean needSecond) {
        // Keeps the flag and the second wheel's visibility in step, which a direct write to the
        // public field does not.
        isNeedSecond = needSecond;
        if(needSecond){
            secondPicker.setVisibility(View.VISIBLE);
            secondColon.setVisibility(View.VISIBLE);
        }else {
            secondPicker.setVisibility(View.GONE);
            secondColon.setVisibility(View.GONE);
        }
    }

    public String getTime(){
        StringBuilder stringBuilder = new StringBuilder();
        // Pads values below 10 by hand, for example 9, 5 and 0 give "09:05:00", or "09:05" when
        // isNeedSecond is false.
        stringBuilder.append(hour < 10?("0"+hour):hour).append(":").append(minute < 10?("0"+minute):minute).append(isNeedSecond?":"+(second < 10?("0"+second):second):"");
        return stringBuilder.toString();
    }
}
