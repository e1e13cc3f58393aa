/*
 * Shows the user-agreement and privacy-policy prompt that must be answered before going on. It
 * builds a message in which the two bracketed document titles are clickable spans that open each
 * agreement in a web view. The dialog cannot be dismissed by back press or outside tap, so the
 * user must press agree or disagree, and each reports a boolean to the listener.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.smyy.R;
import com.app.smyy.databinding.UserAndPrivateAgreementDialogBinding;
import com.app.smyy.enums.AgreementId;
import com.app.smyy.utils.SpannableHelper;
import com.app.smyy.view.activity.WebViewDataActivity;
import com.app.smyy.view.widget.dialog.ApplicationDialog;

/**
 * @Description 应用协议弹窗
 */
public class PrivateAgreementDialog {

    /**
     * Holds the dialog from the latest build call, which both buttons dismiss.
     */
    private static ApplicationDialog dialog;

    public interface OnAgreementOperateClickListener {

        void isAgree(boolean isAgree);
    }

    /**
     * The listener is optional; without it the buttons still close the dialog.
     */
    public static void build(Activity activity, OnAgreementOperateClickListener agreementOperateClickListener) {
        UserAndPrivateAgreementDialogBinding dialogBinding = UserAndPrivateAgreementDialogBinding.inflate(activity.getLayoutInflater());

        // 拼装协议
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("感谢您使用" + activity.getString(R.string.app_name) + "，我们依据相关法律制定了《用户协议》和《隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款，方便您了解自己的权利。特向您说明如下：");
        // The keyword text must appear in the sentence above exactly, or that span has nothing to
        // attach to.
        SpannableHelper.setKeyWordClickable(spannableStringBuilder, "《用户协议》", ContextCompat.getColor(activity, R.color.color_f93634), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewDataActivity.goIntent(activity, AgreementId.USER_AGREEMENT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour set by the helper but removes the default underline of a
                // clickable span.
                ds.setUnderlineText(false);
            }
        });
        SpannableHelper.setKeyWordClickable(spannableStringBuilder, "《隐私政策》", ContextCompat.getColor(activity, R.color.color_f93634), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewDataActivity.goIntent(activity, AgreementId.PRIVATE_AGREEMENT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        });
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans, and
        // the agreement pages could not be opened.
        dialogBinding.content.setMovementMethod(LinkMovementMethod.getInstance());
        // Appended after any text the layout already sets in this view.
        dialogBinding.content.append(spannableStringBuilder);

        dialogBinding.disagree.setOnClickListener(v -> {
            dialog.dismiss();
            if (agreementOperateClickListener != null) {
                agreementOperateClickListener.isAgree(false);
            }
        });
        dialogBinding.agree.setOnClickListener(v -> {
            dialog.dismiss();
            if (agreementOperateClickListener != null) {
                agreementOperateClickListener.isAgree(true);
            }
        });

        // Not cancelable, so the only ways out are the two buttons, each of which reports a
        // choice.
        dialog = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) activity.getResources().getDimension(R.dimen.dp_300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
