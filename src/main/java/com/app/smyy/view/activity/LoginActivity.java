/*
 * Phone-number login screen that can also start WeChat login and links to the user agreement and
 * privacy policy. Both the quick-login path and the WeChat path need isAgree, which the checkbox
 * toggles; without it they show a tip popup anchored to the checkbox. A valid number moves on to
 * TelephoneCodeActivity. WeChat login goes through the presenter, and the sticky
 * EventWechatRespResult passes the returned code back to it. The screen closes on a login-success
 * event, on the guest menu, or when switching to password login.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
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
import com.app.smyy.databinding.LoginActivityBinding;
import com.app.smyy.enums.AgreementId;
import com.app.smyy.enums.TelephoneType;
import com.app.smyy.event.EventName;
import com.app.smyy.event.EventWechatRespResult;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.DisplayUtils;
import com.app.smyy.utils.SpannableHelper;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.activity.iview.ILoginView;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.popup.LoginAgreementTipPopup;
import com.app.smyy.view.presenter.LoginPresenter;
import com.app.smyy.view.widget.navigation.NavigationBar;
import com.lxj.xpopup.XPopup;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 备注:登录
 */
public class LoginActivity extends BaseActivity<LoginActivityBinding, LoginPresenter> implements ILoginView {
    /**
     * Intent extra key: when it is true, loadData starts WeChat login at once and treats the
     * agreement as accepted.
     */
    private static final String EXTRA_WECHAT_LOGIN = "extra_wechat_login";

    /**
     * 是否微信登录
     */
    private boolean isWechatLogin;
    /**
     * 是否同意协议
     */
    private boolean isAgree;

    public static void goIntent(Context cxt, boolean isWechatLogin) {
        Intent it = new Intent(cxt, LoginActivity.class);
        it.putExtra(EXTRA_WECHAT_LOGIN, isWechatLogin);
        cxt.startActivity(it);
    }

    @Override
    protected boolean getIntentData(Intent it) {
        // If the extra is missing it defaults to false, which means a normal phone login.
        isWechatLogin = it.getBooleanExtra(EXTRA_WECHAT_LOGIN, false);
        return super.getIntentData(it);
    }

    @Override
    protected void initTitle() {
        // setNavigationIcon(0) with a null listener removes back navigation, and the guest-access
        // menu just closes this screen.
        new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setNavigationIcon(0)
                .setNavigationClickListener(null)
                .setMenuText("游客访问")
                .setMenuClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        finish();
                    }
                })
                .builder();
    }

    @Override
    protected void initView() {
        binding.telephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The button's look is worked out again after every edit, so it switches to the
            // enabled background as soon as the text is exactly 11 digits starting with 1.
            @Override
            public void afterTextChanged(Editable s) {
                //设置登录按钮
                setLoginButtonUI();
            }
        });

        binding.quickLogin.setOnClickListener(onClick);
        binding.passwordLogin.setOnClickListener(onClick);
        binding.checkbox.setOnClickListener(onClick);
        binding.loginTypeWechat.setOnClickListener(onClick);

        // These run once here so the button, checkbox and agreement text match the current state
        // before any input.
        setLoginButtonUI();
        setCheckboxUI();
        setAgreementUI();
    }

    /**
     * One no-fast-click listener is shared by all four views and picks its action by view id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            int id = v.getId();

            if (id == R.id.quickLogin) {
                verifyParams();
            } else if (id == R.id.passwordLogin) {
                // The password screen replaces this one instead of stacking on top of it.
                startActivity(PasswordLoginActivity.class);
                finish();
            } else if (id == R.id.checkbox) {
                isAgree = !isAgree;

                //设置复选框UI
                setCheckboxUI();
            } else if (id == R.id.loginTypeWechat) {
                //微信登录
                if (!isAgree) {
                    // Without agreement, WeChat login is not started and the tip popup is shown
                    // instead.
                    showAgreementTipPopup();
                } else {
                    mPresenter.awakenWechat();
                }
            }
        }
    };

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);

        // The flag is cleared so the automatic WeChat start happens at most once per instance. The
        // agreement is set and the checkbox redrawn before the presenter call.
        if (isWechatLogin) {
            isWechatLogin = false;
            isAgree = true;
            setCheckboxUI();

            mPresenter.awakenWechat();
        }
    }

    /**
     * Because delivery is sticky, a login-success event posted before this screen registered still
     * closes it as soon as it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        if (event == EventName.EVENT_LOGIN_SUCCESS) {
            finish();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWechatRespEvent(EventWechatRespResult event) {
        // This is sticky too, so a WeChat result posted before registration is still sent to the
        // presenter for login.
        mPresenter.wechatLogin(event.getCode());
    }

    private void verifyParams() {
        // The checks run in order (agreement, then an empty number, then the format), so only the
        // first failing rule is reported. For example, "12345" with the agreement accepted gets
        // the format toast.
        if (!isAgree) {
            showAgreementTipPopup();
        } else if (StringUtils.isNoChars(Objects.requireNonNull(binding.telephone.getText()).toString())) {
            showToast("请输入手机号");
        } else if (!StringUtils.isMatcher(binding.telephone.getText().toString().trim(), "^1[0-9]{10}$")) {
            showToast("请输入正确格式的手机号");
        } else {
            TelephoneCodeActivity.goIntent(this, binding.telephone.getText().toString().trim(), TelephoneType.TELEPHONE_TYPE_LOGIN);
        }
    }

    private void setLoginButtonUI() {
        // The pattern needs exactly 11 characters: a leading 1 followed by ten digits. This check
        // uses the untrimmed text.
        if (StringUtils.isMatcher(Objects.requireNonNull(binding.telephone.getText()).toString(), "^1[0-9]{10}$")) {
            binding.quickLogin.setBackgroundResource(R.drawable.primary_button_corner_30_selector);
        } else {
            binding.quickLogin.setBackgroundResource(R.drawable.primary_button_disable_corner_30_selector);
        }
    }

    private void setCheckboxUI() {
        if (isAgree) {
            binding.checkbox.setImageResource(R.mipmap.ic_login_radio_box_checked);
        } else {
            binding.checkbox.setImageResource(R.mipmap.ic_login_radio_box_normal);
        }
    }

    private void setAgreementUI() {
        SpannableStringBuilder style = new SpannableStringBuilder("已阅读并同意" + getString(R.string.app_name) + "《用户协议》和《隐私政策》");

        SpannableHelper.setKeyWordClickable(style, "《用户协议》", ContextCompat.getColor(this, R.color.colorPrimary), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewDataActivity.goIntent(mActivity, AgreementId.USER_AGREEMENT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the span's link colour, and then the underline is turned off.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        });
        SpannableHelper.setKeyWordClickable(style, "《隐私政策》", ContextCompat.getColor(this, R.color.colorPrimary), new ClickableSpan() {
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

        // LinkMovementMethod is what sends taps on the text to the ClickableSpans; without it the
        // two links would not react.
        binding.agreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreement.setText(style);
    }

    /**
     * 显示协议提示
     */
    private void showAgreementTipPopup() {
        // The popup is anchored at the checkbox and shifted 10dp left and 5dp up, with no dimmed
        // background. It is click-through, so touches still reach the screen, and it is destroyed
        // on dismiss, so each call builds a new one.
        new XPopup.Builder(this)
                .atView(binding.checkbox)
                .isDestroyOnDismiss(true)
                .offsetX(-DisplayUtils.dp2px(10))
                .offsetY(-DisplayUtils.dp2px(5))
                .hasShadowBg(false) // 去掉半透明背景
                .isClickThrough(true)
                .asCustom(new LoginAgreementTipPopup(this))
                .show();
    }
}
