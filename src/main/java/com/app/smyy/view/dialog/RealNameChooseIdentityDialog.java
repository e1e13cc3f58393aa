/*
 * Presents a content-sized dialog offering three real-name identity choices and reports the chosen
 * one as a RealNameIdentity constant. Each option button dismisses the dialog and then passes its
 * own fixed constant to the listener, while close dismisses without any callback. The handlers
 * reach the dialog through a static field that build assigns in the same call that shows it,
 * before any click can be handled on the UI thread.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.app.smyy.databinding.RealNameChooseIdentityDialogBinding;
import com.app.smyy.enums.RealNameIdentity;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.widget.dialog.ApplicationDialog;

public class RealNameChooseIdentityDialog {

    private static ApplicationDialog dialog;

    /**
     * listener may be null, in which case every option simply closes the dialog without reporting
     * a choice.
     */
    public static void build(Activity activity, final OnRealNameIdentityCheckedListener listener) {
        final RealNameChooseIdentityDialogBinding dialogBinding = RealNameChooseIdentityDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.personal.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                // Button-to-value mapping is fixed here and below: personal gives PERSONAL,
                // enterprise gives ENTERPRISE, business gives BUSINESS; changing a constant
                // changes what every caller receives.
                if (listener!=null){listener.onIdentityChecked(RealNameIdentity.PERSONAL);}
            }
        });
        dialogBinding.enterprise.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                if (listener!=null){listener.onIdentityChecked(RealNameIdentity.ENTERPRISE);}
            }
        });
        dialogBinding.business.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                if (listener!=null){listener.onIdentityChecked(RealNameIdentity.BUSINESS);}
            }
        });
        dialogBinding.close.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
            }

        });
        // No fromBottom call here, unlike the sheets in this package; both width and height wrap
        // the content.
        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

    public interface OnRealNameIdentityCheckedListener {
        void onIdentityChecked(RealNameIdentity identity);
    }
}
