/*
 * Centered input dialog with a title, hint and live n/500 counter. Confirm requires non-blank text
 * and passes it trimmed to the listener; cancel only closes.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.app.smyy.R;
import com.app.smyy.databinding.FiveHundredInputDialogBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.toast.ToastUtils;
import com.app.smyy.view.widget.dialog.ApplicationDialog;

public class FiveHundredInputDialog {

    /**
     * Each build overwrites it; the button handlers read it when clicked.
     */
    private static ApplicationDialog dialog;

    public interface OnInputListener {
        void onInput(String text);
    }

    public static void build(Activity activity, String title, String hint,String content, OnInputListener listener) {

        FiveHundredInputDialogBinding dialogBinding = FiveHundredInputDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.title.setText(title);
        dialogBinding.content.setHint(hint);
        // The watcher is added before setText, so the counter also covers the prefilled content:
        // "hello" shows 5/500.
        dialogBinding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dialogBinding.length.setText(s.length()+"/500");
            }
        });
        dialogBinding.content.setText(content);

        dialogBinding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {

                dialog.dismiss();
            }
        });
        dialogBinding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {

                // Blank input shows the hint as a toast and keeps the dialog open. The check runs
                // on untrimmed text but the listener gets trimmed text, so "  hi " arrives as
                // "hi".
                if (StringUtils.isNoChars(dialogBinding.content.getText().toString())){
                    ToastUtils.showToast(activity,hint);
                    return;
                }

                dialog.dismiss();
                if (listener != null) {

                    listener.onInput(dialogBinding.content.getText().toString().trim());
                }
            }
        });
        dialog = new ApplicationDialog.Builder(activity,R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) activity.getResources().getDimension(R.dimen.dp_290),-2)
                .show();
    }
}
