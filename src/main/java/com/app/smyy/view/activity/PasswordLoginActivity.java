/*
 * Logs a user in with phone number and password. initView hooks both input fields to one shared
 * watcher that restyles the login button as they change, and routes all four clickable views
 * through one click listener. A login click checks the agreement flag, then the phone, then the
 * password, before handing a phone/password map to the presenter. isAgree starts false and only
 * the checkbox click flips it, so the agreement tip popup appears on every login attempt until the
 * box is ticked.
 */
package com.app.smyy.view.activity;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.smyy.R;
import com.app.smyy.databinding.PasswordLoginActivityBinding;
import com.app.smyy.enums.AgreementId;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.DisplayUtils;
import com.app.smyy.utils.SpannableHelper;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.popup.LoginAgreementTipPopup;
import com.app.smyy.view.presenter.PasswordLoginPresenter;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

// 密码登录页面
public class PasswordLoginActivity extends BaseActivity<PasswordLoginActivityBinding, PasswordLoginPresenter> {

    private boolean isAgree;  // 协议选择框是否被选中
    @Override
    protected PasswordLoginPresenter getPresenter() {
        // Creates the presenter bound to this activity; the login request built in passwordLogin
        // goes through it.
        return new PasswordLoginPresenter(this);
    }

    @Override
    protected void initTitle() {
        // An empty string is passed, so the title bar shows no title text.
        super.initTitle("");
    }

    @Override
    protected void initView() {
        binding.telephone.addTextChangedListener(textWatcher);
        binding.password.addTextChangedListener(textWatcher);
        binding.verifyCodeLogin.setOnClickListener(onClick);
        binding.forgetPassword.setOnClickListener(onClick);
        binding.login.setOnClickListener(onClick);
        binding.checkbox.setOnClickListener(onClick);
        // The three UI setters run once here so the starting state matches empty fields and an
        // unticked box before any event fires.
        setLoginButtonUI();
        setCheckboxUI();
        setAgreementUI();
    }

    private void passwordLogin(){
        // The agreement check comes first, so an unticked box blocks login even when the inputs
        // are also invalid.
        if (!isAgree){
            // 显示协议未阅读提示浮窗
             showAgreementTipPopup();
             return;
        }

        // An empty phone gets its own message before the format check at the next step.
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.telephone.getText()).toString())){
            showToast("请输入手机号");
            return;
        }
        // After trimming, the phone must be a 1 followed by exactly ten digits: eleven digits
        // starting with 1 pass, while ten digits, or eleven starting with 2, are rejected.
        if (!StringUtils.isMatcher(binding.telephone.getText().toString().trim(), "^1[0-9]{10}$")){
            showToast("请输入正确格式的手机号");
            return;
        }
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.password.getText()).toString())){
            showToast("请输入密码");
            return;
        }

        // Both values are trimmed before sending; the presenter receives them under the keys phone
        // and password.
        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.telephone.getText().toString().trim());
        params.put("password", binding.password.getText().toString().trim());
        mPresenter.passwordLogin(params);
    }

    // 设置登录按钮UI（手机号格式正确且已输入密码时高亮）
    private void setLoginButtonUI(){
        // This only swaps the background and the button stays clickable, which is why
        // passwordLogin repeats the checks. The phone is not trimmed here, so a number with
        // surrounding spaces shows the disabled style yet passes the trimmed check on click.
        if (StringUtils.isMatcher(Objects.requireNonNull(binding.telephone.getText()).toString(), "^1[0-9]{10}$")
                && !StringUtils.isNoChars(Objects.requireNonNull(binding.password.getText()).toString())){
            binding.login.setBackgroundResource(R.drawable.primary_button_corner_30_selector);
        }else {
            binding.login.setBackgroundResource(R.drawable.primary_button_disable_corner_30_selector);
        }
    }

    // 设置协议选择框UI（逻辑为选中或不选中）
    private void setCheckboxUI(){
        if (isAgree)
            binding.checkbox.setImageResource(R.mipmap.ic_login_radio_box_checked);
        else
            binding.checkbox.setImageResource(R.mipmap.ic_login_radio_box_normal);
    }

    // 设置同意以及协议的文字UI（UI为文字可点击链接不同文本不同颜色）
    private void setAgreementUI(){
        // The app name from resources sits between the lead-in text and the two bracketed titles
        // that the keyword calls below search for.
        SpannableStringBuilder builder = new SpannableStringBuilder("已阅读并同意" + getString(R.string.app_name) + "《用户协议》和《隐私政策》");

        // 用户协议可点击，文字为主题色，点击后跳转到用户协议页面，数据为 AgreementId.USER_AGREEMENT
        SpannableHelper.setKeyWordClickable(builder, "《用户协议》", ContextCompat.getColor(this, R.color.colorPrimary), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewDataActivity.goIntent(mActivity, AgreementId.USER_AGREEMENT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Calling super first applies the span's colour and link styling; turning the
                // underline off afterwards keeps the link text plain.
                ds.setUnderlineText(false);
            }
        });

        // 隐私政策可点击，文字为主题色，点击后跳转到隐私政策页面，数据为 AgreementId.PRIVATE_AGREEMENT
        SpannableHelper.setKeyWordClickable(builder, "《隐私政策》", ContextCompat.getColor(this, R.color.colorPrimary), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewDataActivity.goIntent(mActivity, AgreementId.PRIVATE_AGREEMENT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        });

        // LinkMovementMethod is what lets the TextView pass taps on to the ClickableSpans; without
        // it the two links would not respond.
        binding.agreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreement.setText(builder);
    }

    // 显示用户协议未阅读通知浮窗
    private void showAgreementTipPopup(){
        // The popup anchors to the checkbox and shifts 10dp left and 5dp up. With no shadow
        // background and click-through on, the page underneath stays usable while it shows. It is
        // destroyed on dismiss, so each blocked attempt builds a new one.
        new XPopup.Builder(this)
                .atView(binding.checkbox) // 依附于指定View弹出
                .isDestroyOnDismiss(true)
                .offsetX(-DisplayUtils.dp2px(10))
                .offsetY(-DisplayUtils.dp2px(5))
                .hasShadowBg(false)
                .isClickThrough(true)
                .asCustom(new LoginAgreementTipPopup(this))
                .show();
    }

    // 点击事件
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()){
                case R.id.forgetPassword:               // 忘记密码按钮，点击跳转到忘记密码页面（ForgetPasswordActivity.class）
                    startActivity(ForgetPasswordActivity.class);
                    break;
                case R.id.verifyCodeLogin:              // 验证码登录按钮，点击跳转到验证码登录页面（LoginActivity.class）
                    startActivity(LoginActivity.class);
                    // finish() closes this page so the verify-code login replaces it instead of
                    // stacking on top; the forgot-password case above leaves this page in the back
                    // stack.
                    finish();
                    break;
                case R.id.login:                        // 登录按钮，点击后校验输入并调用密码登录（passwordLogin()）
                    passwordLogin();
                    break;
                case R.id.checkbox:                     // 协议选择框，点击后改变 isAgree 字段值，并刷新UI
                    // Toggling only updates the checkbox image; the login button style does not
                    // depend on this flag.
                    isAgree = !isAgree;
                    setCheckboxUI();
                    break;
            }
        }
    };


    // 监听输入框内容改变
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only this callback does anything, so the button style is re-evaluated after every
            // edit to either field.
            setLoginButtonUI();
        }
    };
}
