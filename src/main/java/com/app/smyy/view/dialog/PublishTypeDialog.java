/*
 * Shows a full-width bottom sheet that lets the user choose between two publish types. build
 * inflates the layout and wires each button to dismiss the sheet; the two choice buttons then call
 * the matching listener method, and the close button only dismisses. The handlers reach the sheet
 * through the static dialog field, which build assigns last and which is read only when a click
 * arrives.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.app.smyy.databinding.PublishTypeDialogBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.widget.dialog.ApplicationDialog;

public class PublishTypeDialog {

    /**
     * Assigned at the end of build and read lazily by the handlers, so a click dismisses whichever
     * sheet this class showed most recently.
     */
    private static ApplicationDialog dialog;

    public static void build(Activity activity, final OnPublishTypeClickListener listener) {
        final PublishTypeDialogBinding dialogBinding = PublishTypeDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.close.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBinding.moment.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                // Dismissal runs before the callback, so the sheet is already closing when the
                // listener reacts; with a null listener the button only closes the sheet.
                if (listener!=null){listener.onMomentPublish();}
            }
        });
        dialogBinding.good.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                if (listener!=null){listener.onGoodPublish();}
            }
        });

        dialog = new ApplicationDialog.Builder(activity)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
    }

    public interface OnPublishTypeClickListener{
        void onMomentPublish();
        void onGoodPublish();
    }
}
