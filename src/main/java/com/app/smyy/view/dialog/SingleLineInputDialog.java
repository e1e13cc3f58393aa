/*
 * Shows a titled dialog with one length-limited text field and a live typed/limit counter, and
 * hands the trimmed text to a listener on confirm. build sets the field's filter, hint and
 * counter, attaches the watcher before prefilling so the counter reflects any initial content,
 * then sets up an optional cancel button and a confirm button that keeps the dialog open for input
 * it rejects. The dialog uses the dialog_scale_anim style and a fixed width taken from the dp_290
 * dimension.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.app.smyy.R;
import com.app.smyy.databinding.SingleLineInputDialogBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.toast.ToastUtils;
import com.app.smyy.view.widget.dialog.ApplicationDialog;

public class SingleLineInputDialog {

    private static ApplicationDialog dialog;

    public static void build(final Activity context, String title, final String hint, String content, final int length, String cancel
            , String confirm, final OnOperateConfirmClickListener listener){
        final SingleLineInputDialogBinding dialogBinding = SingleLineInputDialogBinding.inflate(context.getLayoutInflater());
        dialogBinding.title.setText(title);
        // LengthFilter caps the text at length characters, including text set programmatically, so
        // the counter cannot exceed the limit; for example, with length 20, 25 characters of
        // prefilled content are cut to the first 20.
        dialogBinding.content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        dialogBinding.content.setHint(hint);
        // Initial counter value; the watcher overwrites it as soon as setText below runs.
        dialogBinding.length.setText("0/" + length);
        dialogBinding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilt from the whole text on every change, e.g. typing the third character
                // with a limit of 20 shows "3/20".
                dialogBinding.length.setText(s.length() + "/" + length);
            }
        });
        // Must come after addTextChangedListener so that prefilled content is counted by the
        // watcher.
        dialogBinding.content.setText(content);
        dialogBinding.cancel.getPaint().setFakeBoldText(true);
        dialogBinding.confirm.getPaint().setFakeBoldText(true);
        // A null or empty cancel label hides the cancel button completely instead of showing an
        // unlabeled one.
        if (!TextUtils.isEmpty(cancel)){
            dialogBinding.cancel.setVisibility(View.VISIBLE);
            dialogBinding.cancel.setText(cancel);
        }else{
            dialogBinding.cancel.setVisibility(View.GONE);
        }
        dialogBinding.confirm.setText(confirm);
        dialogBinding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
            }

        });
        dialogBinding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // When StringUtils.isNoChars accepts the text, the dialog stays open and the hint
                // string doubles as the toast message.
                if(StringUtils.isNoChars(dialogBinding.content.getText().toString())){
                    ToastUtils.showToast(context,hint);
                }else{
                    dialog.dismiss();
                    // The text is trimmed only here, after the check above ran on the untrimmed
                    // value.
                    if (listener!=null){listener.onConfirm(dialogBinding.content.getText().toString().trim());}
                }
            }
        });

        dialog = new ApplicationDialog.Builder(context,R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) context.getResources().getDimension(R.dimen.dp_290), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

    public interface OnOperateConfirmClickListener{
        void onConfirm(String content);
    }
}
