/*
 * Replaces the look of a one-tap carrier login page provided by the verification SDK's
 * LoginAdapter. onCreate hides the SDK's body and title, inflates a custom layout into the SDK
 * container and wires its buttons to one click listener. The SDK's own agreement checkbox and
 * login button stay hidden but remain the real state: custom taps toggle that checkbox or click
 * that button, so the SDK still sees consent and runs the login. The agreement sentence links to
 * the user agreement, the privacy policy and, for carrier types 1 to 3, that carrier's terms.
 * Quick login and the other login entry are blocked with a tip popup until consent is given.
 */
package com.app.smyy.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.smyy.R;
import com.app.smyy.databinding.MobLoginPageBinding;
import com.app.smyy.enums.AgreementId;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.DisplayUtils;
import com.app.smyy.utils.OperatorUtils;
import com.app.smyy.utils.SpannableHelper;
import com.app.smyy.view.activity.LoginActivity;
import com.app.smyy.view.activity.WebViewActivity;
import com.app.smyy.view.activity.WebViewDataActivity;
import com.app.smyy.view.popup.LoginAgreementTipPopup;
import com.app.smyy.view.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.mob.secverify.ui.component.LoginAdapter;

public class MobLoginPage extends LoginAdapter {
    /**
     * Set only in initAdapter, so clicks and the popup assume onCreate has already run.
     */
    private MobLoginPageBinding contentViewBinding;
    private Activity activity;

    /**
     * Both come from the SDK; they stay hidden with the SDK body yet hold the consent state and
     * trigger the login.
     */
    private Button btnLogin;
    private CheckBox agreementCheckbox;

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.quickLogin:
                    // Consent is read from the SDK checkbox, not the custom image, so both paths
                    // agree.
                    if (!agreementCheckbox.isChecked()) {
                        showAgreementTipPopup();
                        return;
                    }
                    // Clicking the SDK's hidden button lets the SDK perform the one-tap login with
                    // its own state.
                    btnLogin.performClick();
                    break;
                case R.id.menu:
                    activity.finish();
                    break;
                case R.id.checkbox:
                    // The custom checkbox is only an image, so the SDK box is toggled first and
                    // the image is then redrawn from it.
                    agreementCheckbox.setChecked(!agreementCheckbox.isChecked());
                    setAgreementCheckboxUI();
                    break;
                case R.id.otherTelephone:
                    // Opens the regular login screen and closes this page so back does not return
                    // here.
                    Intent it = new Intent(activity, LoginActivity.class);
                    activity.startActivity(it);
                    activity.finish();
                    break;
                case R.id.loginTypeWechat:
                    if (!agreementCheckbox.isChecked()) {
                        showAgreementTipPopup();
                        return;
                    }
                    // Needs the same consent as quick login, then opens LoginActivity with the
                    // flag true and closes this page.
                    LoginActivity.goIntent(activity, true);
                    activity.finish();
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        // super runs first so the SDK views exist before initAdapter fetches them.
        super.onCreate();
        initAdapter();
    }

    private void initAdapter() {
        activity = getActivity();
        ViewGroup contentView = getBodyView();
        RelativeLayout titlelayout = getTitlelayout();
        LinearLayout bodyView = (LinearLayout) getContainerView();
        agreementCheckbox = getAgreementCheckbox();
        btnLogin = getLoginBtn();

        contentView.setVisibility(View.GONE);
        titlelayout.setVisibility(View.GONE);
        contentViewBinding = MobLoginPageBinding.inflate(activity.getLayoutInflater());
        // -1 is MATCH_PARENT for both width and height, so the custom layout fills the container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        bodyView.addView(contentViewBinding.getRoot(), params);

        contentViewBinding.quickLogin.setOnClickListener(onClick);
        contentViewBinding.checkbox.setOnClickListener(onClick);
        contentViewBinding.otherTelephone.setOnClickListener(onClick);
        contentViewBinding.loginTypeWechat.setOnClickListener(onClick);
        contentViewBinding.menu.setOnClickListener(onClick);

        // The image starts in step with the SDK checkbox's initial state; the phone text is copied
        // once, so later changes to the SDK view are not reflected.
        setAgreementCheckboxUI();
        setAgreementUI();
        contentViewBinding.telephone.setText(getSecurityPhoneText().getText());
    }

    private void setAgreementCheckboxUI() {
        if (agreementCheckbox.isChecked()) {
            contentViewBinding.checkbox.setImageResource(R.mipmap.ic_login_radio_box_checked);
        } else {
            contentViewBinding.checkbox.setImageResource(R.mipmap.ic_login_radio_box_normal);
        }
    }

    private void setAgreementUI() {
        // Both stay null for any carrier type other than 1, 2 or 3; then the sentence ends after
        // the privacy policy with no carrier clause.
        String operatorText = null;
        String url = null;
        if (OperatorUtils.getCellularOperatorType() == 1) {
            operatorText = "《中国移动认证服务条款》";
            url = "https://wap.cmpassport.com/resources/html/contract.html";
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            operatorText = "《中国联通认证服务条款》";
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
        } else if (OperatorUtils.getCellularOperatorType() == 3) {
            operatorText = "《中国电信认证服务条款》";
            url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
        }
        // The app name sits between the consent phrase and the user-agreement title.
        SpannableStringBuilder ssb = new SpannableStringBuilder("已阅读并同意" + activity.getString(R.string.app_name) + "《用户协议》、《隐私政策》");
        if (operatorText != null) {
            ssb.append("和").append(operatorText);
        }

        // Effectively final copies so the anonymous spans below can capture them.
        String finalUrl = url;
        String finalOperatorText = operatorText;
        SpannableHelper.setKeyWordClickable(ssb, "《用户协议》", ContextCompat.getColor(activity, R.color.colorPrimary), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewDataActivity.goIntent(activity, AgreementId.USER_AGREEMENT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The helper sets the link color; only the underline is removed here.
                ds.setUnderlineText(false);
            }
        });
        SpannableHelper.setKeyWordClickable(ssb, "《隐私政策》", ContextCompat.getColor(activity, R.color.colorPrimary), new ClickableSpan() {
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
        SpannableHelper.setKeyWordClickable(ssb, finalOperatorText, ContextCompat.getColor(activity, R.color.colorPrimary), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (finalUrl == null) {
                    ToastUtils.showToast(activity, "没有");
                    return;
                }
                // Opens a web page titled with the carrier clause text.
                WebViewActivity.goIntent(activity, finalOperatorText, finalUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        });
        // Without LinkMovementMethod the clickable spans would not receive taps.
        contentViewBinding.agreement.setMovementMethod(LinkMovementMethod.getInstance());
        contentViewBinding.agreement.setText(ssb);
    }

    private void showAgreementTipPopup() {
        // Anchored at the custom checkbox, shifted 10dp left and 5dp up, with no dim background.
        // Click-through lets the user tap the checkbox while the tip shows, and destroy-on-dismiss
        // means each call builds a fresh popup.
        new XPopup.Builder(activity)
                .atView(contentViewBinding.checkbox)
                .isDestroyOnDismiss(true)
                .offsetX(-DisplayUtils.dp2px(10))
                .offsetY(-DisplayUtils.dp2px(5))
                .hasShadowBg(false)
                .isClickThrough(true)
                .asCustom(new LoginAgreementTipPopup(activity))
                .show();
    }
}
