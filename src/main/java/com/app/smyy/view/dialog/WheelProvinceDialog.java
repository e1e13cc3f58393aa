/*
 * Shows a three-level province, city and district wheel picker in a bottom sheet and returns the
 * chosen Province, City and District objects. Three string lists mirror the names shown in each
 * wheel; they start from the first province and its first city and are refilled whenever a higher
 * wheel changes. Changing the province resets the city and district wheels to index 0, and
 * changing the city resets the district wheel. On confirm, the three wheel positions index back
 * into data to fetch the objects.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.app.smyy.bean.City;
import com.app.smyy.bean.District;
import com.app.smyy.bean.Province;
import com.app.smyy.databinding.WheelProvinceDialogBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.List;

public class WheelProvinceDialog {

    private static ApplicationDialog dialog;

    /**
     * Preconditions: data must be non-empty, and the first province and any province selected
     * later must have at least one city, because index 0 is read without a check; the chosen city
     * also needs at least one district for confirm to find one.
     */
    public static void build(Activity activity, final List<Province> data, final OnProvinceChoosedListener listener){
        final WheelProvinceDialogBinding dialogBinding = WheelProvinceDialogBinding.inflate(activity.getLayoutInflater());
        // The same three list instances are reused throughout: each selection clears and refills
        // them before passing them to setData again.
        final List<String> provinceList = new ArrayList<>();
        final List<String> cityList = new ArrayList<>();
        final List<String> districtList = new ArrayList<>();
        for(int i=0;i<data.size();i++){
            provinceList.add(data.get(i).getName());
        }
        for(int i=0;i<data.get(0).getList().size();i++){
            cityList.add(data.get(0).getList().get(i).getName());
        }
        for(int i=0;i<data.get(0).getList().get(0).getList().size();i++){
            districtList.add(data.get(0).getList().get(0).getList().get(i).getName());
        }
        dialogBinding.provincePicker.setData(provinceList);
        dialogBinding.cityPicker.setData(cityList);
        dialogBinding.districtPicker.setData(districtList);
        // position is the new province index; the city list takes all of that province's cities
        // and the district list takes the districts of its first city, matching the city wheel
        // being reset to 0.
        dialogBinding.provincePicker.setOnItemSelectedListener((picker, item, position) -> {
            cityList.clear();
            districtList.clear();
            for(int i=0;i<data.get(position).getList().size();i++){
                cityList.add(data.get(position).getList().get(i).getName());
            }
            for(int i=0;i<data.get(position).getList().get(0).getList().size();i++){
                districtList.add(data.get(position).getList().get(0).getList().get(i).getName());
            }
            dialogBinding.cityPicker.setData(cityList);
            dialogBinding.cityPicker.setSelectedItemPosition(0,false);
            dialogBinding.districtPicker.setData(districtList);
            dialogBinding.districtPicker.setSelectedItemPosition(0,false);
        });
        // Reads the province index from the province wheel, relying on it still matching the
        // cities shown; e.g. province 2 and city 3 lists the districts of data[2].list[3].
        dialogBinding.cityPicker.setOnItemSelectedListener((picker, item, position) -> {
            districtList.clear();
            for(int i=0;i<data.get(dialogBinding.provincePicker.getCurrentItemPosition()).getList().get(position).getList().size();i++){
                districtList.add(data.get(dialogBinding.provincePicker.getCurrentItemPosition()).getList().get(position).getList().get(i).getName());
            }
            dialogBinding.districtPicker.setData(districtList);
            dialogBinding.districtPicker.setSelectedItemPosition(0,false);
        });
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
                if (listener!=null){
                    // Positions map straight into data: province p, city c and district d yield
                    // data[p], data[p].list[c] and data[p].list[c].list[d], which holds only
                    // because the listeners above keep the wheels in step.
                    listener.onChoosed(
                            data.get(dialogBinding.provincePicker.getCurrentItemPosition())
                            ,data.get(dialogBinding.provincePicker.getCurrentItemPosition()).getList().get(dialogBinding.cityPicker.getCurrentItemPosition())
                            ,data.get(dialogBinding.provincePicker.getCurrentItemPosition()).getList().get(dialogBinding.cityPicker.getCurrentItemPosition()).getList().get(dialogBinding.districtPicker.getCurrentItemPosition()));
                }
            }
        });

        dialog = new ApplicationDialog.Builder(activity)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
    }

    public interface OnProvinceChoosedListener {
        void onChoosed(Province province, City city, District district);
    }
}
