/*
 * Bottom sheet that picks male, female or unknown and reports the choice once; cancel closes
 * without calling the listener.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.view.View;

import com.app.smyy.databinding.GenderEditDialogBinding;
import com.app.smyy.enums.Gender;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.widget.dialog.ApplicationDialog;

public class GenderEditDialog {

    /**
     * Assigned from show at the end of build; the click handlers read it at click time.
     */
    private static ApplicationDialog dialog;

    public interface OnGenderCheckChangeListener {
        void onChecked(Gender gender);
    }

    public static void build(Activity activity, OnGenderCheckChangeListener listener) {
        GenderEditDialogBinding dialogBinding = GenderEditDialogBinding.inflate(activity.getLayoutInflater());

        // Each choice dismisses first, then reports its Gender if a listener was given; with a
        // null listener the sheet just closes.
        dialogBinding.male.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {

                dialog.dismiss();


                if (listener != null) {

                    listener.onChecked(Gender.MALE);
                }
            }
        });


        dialogBinding.female.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {

                dialog.dismiss();


                if (listener != null) {

                    listener.onChecked(Gender.FEMALE);
                }

            }
        });

        dialogBinding.unknown.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {

                dialog.dismiss();


                if (listener != null) {

                    listener.onChecked(Gender.UNKNOWN);
                }
            }
        });

        dialogBinding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {

                dialog.dismiss();
            }
        });


        // Full width and content height, shown with fromBottom set.
        dialog = new ApplicationDialog.Builder(activity)
                .setWidthAndHeight(-1, -2)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
    }
}
