/*
 * Shows a bottom-sheet wheel date picker and returns its selected date string on confirm. The two
 * shorter build overloads fill in defaults, with the day column shown and no preselected date, and
 * delegate to the full version, which configures the picker, wires cancel and confirm, and shows
 * the sheet. The date string format is whatever the picker's setDefaultCheck and getDate use.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.app.smyy.databinding.WheelDateChooseDialogBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.widget.dialog.ApplicationDialog;

public class WheelDatePickerDialog {

    private static ApplicationDialog dialog;

    public static void build(Activity activity, final OnCheckedListener listener){
        // Default: the day column is included.
        build(activity,true,listener);
    }

    public static void build(Activity activity, boolean isNeedDay, final OnCheckedListener listener){
        // No preselected date, so the picker keeps its own initial selection.
        build(activity, isNeedDay,null,listener);
    }

    public static void build(Activity activity, boolean isNeedDay, String date, final OnCheckedListener listener){
        final WheelDateChooseDialogBinding dialogBinding = WheelDateChooseDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.datePicker.setNeedDay(isNeedDay);
        // A null or empty date skips preselection rather than passing an empty string to the
        // picker.
        if (!TextUtils.isEmpty(date)){dialogBinding.datePicker.setDefaultCheck(date);}
        dialogBinding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBinding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                // getDate is read at click time, after dismissal, so it reflects the wheel
                // position when confirm is tapped.
                if (listener!=null){listener.onChecked(dialogBinding.datePicker.getDate());}
            }
        });

        dialog = new ApplicationDialog.Builder(activity)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
    }

    public interface OnCheckedListener {
        void onChecked(String date);
    }
}
