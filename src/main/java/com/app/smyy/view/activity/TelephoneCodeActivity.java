/*
 * SMS verification screen for logging in or binding a phone number. A caller starts it through
 * goIntent with a number, a TelephoneType and, for binding, a LoginInfo; getIntentData restores
 * these into fields. loadData asks the presenter for a code at once. The presenter then reports
 * back through onVerifyCodeSendSuccess, onTimerTick and onTimerFinish, which lock the resend
 * button, count down on it and unlock it. Confirm sends the trimmed code to the presenter's login
 * or bind call, chosen by the type. onDestroy cancels the countdown.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.smyy.R;
import com.app.smyy.bean.LoginInfo;
import com.app.smyy.databinding.TelephoneCodeActivityBinding;
import com.app.smyy.enums.TelephoneType;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.iview.ISendCodeView;
import com.app.smyy.view.presenter.TelephoneCodePresenter;

import java.util.Objects;

/**
 * 短信验证页面
 */
public class TelephoneCodeActivity extends BaseActivity<TelephoneCodeActivityBinding, TelephoneCodePresenter> implements ISendCodeView {
    //额外参数-手机号码
    private static final String EXTRA_TELEPHONE = "extra_telephone";
    //额外参数-验证码类型
    private static final String EXTRA_TELEPHONE_TYPE = "extra_telephone_type";
    //额外参数-登录信息
    private static final String EXTRA_LOGIN_INFO = "extra_login_info";

    //验证类型
    private TelephoneType telephoneType;
    //手机号码
    private String telephone;
    //登录信息
    private LoginInfo loginInfo;

    public static void goIntent(Context context, String telephone, TelephoneType telephoneType) {
        // Passes a null LoginInfo, so only callers of the four-argument form supply one for the
        // bind branch.
        goIntent(context, telephone, telephoneType, null);
    }

    public static void goIntent(Context context, String telephone, TelephoneType telephoneType, LoginInfo loginInfo) {
        Intent intent = new Intent(context, TelephoneCodeActivity.class);
        intent.putExtra(EXTRA_TELEPHONE, telephone);
        // Enums are Serializable, so the type survives the Intent and is read back with
        // getSerializableExtra.
        intent.putExtra(EXTRA_TELEPHONE_TYPE, telephoneType);
        intent.putExtra(EXTRA_LOGIN_INFO, loginInfo);
        context.startActivity(intent);
    }

    @Override
    protected TelephoneCodePresenter getPresenter() {
        return new TelephoneCodePresenter(this);
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        telephone = intent.getStringExtra(EXTRA_TELEPHONE);
        telephoneType = (TelephoneType) intent.getSerializableExtra(EXTRA_TELEPHONE_TYPE);
        loginInfo = (LoginInfo) intent.getSerializableExtra(EXTRA_LOGIN_INFO);
        // Returns false when the type is missing or the number is null or empty. Both initView's
        // switch and every presenter call rely on these two values.
        return telephoneType != null && !TextUtils.isEmpty(telephone);
    }

    @Override
    protected void initTitle() {
        super.initTitle("");
    }

    @Override
    protected void initView() {
        //确定按钮文本
        switch (telephoneType) {
            case TELEPHONE_TYPE_LOGIN:
                binding.confirm.setText("登录");
                break;
            case TELEPHONE_TYPE_BIND:
                binding.confirm.setText("绑定");
                break;
        }
        //输入框文本变化监听
        binding.verifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setConfirmButtonUI();
            }
        });
        // Runs once before any typing so the background already matches the field's starting
        // content.
        setConfirmButtonUI();

        binding.getCode.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        // The first code is sent for the number passed in, without waiting for a click.
        mPresenter.getCode(telephone);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's countdown before the activity is torn down.
        if (mPresenter != null) {
            mPresenter.timerCancel();
        }
        super.onDestroy();
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void onVerifyCodeSendSuccess() {
        binding.desc.setText("验证码已发送至手机 " + telephone);
        // Stays disabled and grey until onTimerFinish re-enables it, so a second request can't
        // start mid-countdown.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long s) {
        // s is the remaining count, inserted as a string into the countdown format resource.
        binding.getCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(s)));
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
        binding.getCode.setText("重新发送");
    }

    /**
     * 设置确定按钮背景
     */
    private void setConfirmButtonUI() {
        // Only the background changes; the button stays clickable, so the click handler repeats
        // this check. requireNonNull throws if the field returns no Editable.
        if (!StringUtils.isNoChars(Objects.requireNonNull(binding.verifyCode.getText()).toString())) {
            binding.confirm.setBackgroundResource(R.drawable.primary_button_corner_30_selector);
        } else {
            binding.confirm.setBackgroundResource(R.drawable.primary_button_disable_corner_30_selector);
        }
    }

    /**
     * One listener serves both buttons and dispatches on the clicked view's id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.getCode:
                    // Resend uses the same presenter call as the first request in loadData.
                    mPresenter.getCode(telephone);
                    break;
                case R.id.confirm:
                    // An empty or blank code shows a toast instead of calling the presenter.
                    if (!StringUtils.isNoChars(Objects.requireNonNull(binding.verifyCode.getText()).toString())) {
                        switch (telephoneType) {
                            case TELEPHONE_TYPE_LOGIN:
                                mPresenter.verifyCodeLogin(telephone, binding.verifyCode.getText().toString().trim());
                                break;
                            case TELEPHONE_TYPE_BIND:
                                // loginInfo goes to the presenter as received and may be null when
                                // the screen was opened with the three-argument goIntent.
                                mPresenter.bindTelephone(telephone, binding.verifyCode.getText().toString().trim(), loginInfo);
                                break;
                        }
                    } else {
                        showToast("请输入验证码");
                    }
                    break;
            }
        }
    };
}
