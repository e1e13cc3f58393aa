/*
 * Shows a bottom-sheet wheel for picking a year to filter moments by. It fills the wheel with the
 * 101 years up to and including the current one, selects the year passed in, and on confirm
 * returns the chosen year as an int. Cancel only closes the sheet.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.app.smyy.databinding.MomentFilterYearChooseDialogBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description 我的动态年份筛选
 */
public class MomentFilterYearChooseDialog {

    /**
     * Holds the sheet from the latest build call, which both buttons dismiss.
     */
    private static ApplicationDialog dialog;

    public interface OnCheckedListener {

        void onChecked(int year);
    }

    public static void build(Activity activity, int year, OnCheckedListener listener) {
        MomentFilterYearChooseDialogBinding dialogBinding = MomentFilterYearChooseDialogBinding.inflate(activity.getLayoutInflater());

        // The range runs from the current calendar year back 100 years, inclusive at both ends, so
        // the list always has 101 entries.
        int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        int minYear = maxYear - 100;
        List<String> yearData = new ArrayList<>();
        int yearDefaultIndex = -1;
        // Index i maps to minYear + i, so a year of minYear + 5 makes index 5 the default.
        for (int i = 0; i <= (maxYear - minYear); i++) {
            int currentYear = minYear + i;
            if (currentYear == year) {
                yearDefaultIndex = i;
            }
            yearData.add(currentYear + "年");
        }
        // A year outside the range (for example 0, meaning none chosen) selects the last entry,
        // the current year.
        if (yearDefaultIndex == -1) {
            yearDefaultIndex = yearData.size() - 1;
        }
        dialogBinding.yearPicker.setData(yearData);
        // Setting the selection without animation puts the wheel straight on the default year.
        dialogBinding.yearPicker.setSelectedItemPosition(yearDefaultIndex, false);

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
                if (listener != null) {
                    // The year is read back by removing the suffix added to each label and parsing
                    // the rest, so the suffix here must match the one added above.
                    listener.onChecked(Integer.parseInt(yearData.get(dialogBinding.yearPicker.getCurrentItemPosition()).replace("年", "")));
                }
            }
        });

        dialog = new ApplicationDialog.Builder(activity)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
    }
}
