/*
 * Screen for changing the account's phone number using two SMS codes: one sent via the presenter's
 * getCode, which takes no number, and one for a new number typed here. Each code has its own
 * send-success, tick and finish callbacks, which lock, count down and unlock its button. One
 * shared TextWatcher on all three inputs restyles the confirm button. Confirm checks the fields in
 * order, then sends code, newPhone and newCode to the presenter's updateTelephone.
 */
package com.app.smyy.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.smyy.R;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.databinding.UpdateTelephoneActivityBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IUpdateTelephoneView;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.UpdateTelephonePresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 修改手机号码页面
 */
public class UpdateTelephoneActivity extends BaseActivity<UpdateTelephoneActivityBinding, UpdateTelephonePresenter> implements IUpdateTelephoneView {

    @Override
    protected UpdateTelephonePresenter getPresenter() {
        return new UpdateTelephonePresenter(this);
    }

    @Override
    protected boolean isLogin() {
        // A full login is required because the current user's info is read in initView.
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initTitle() {
        super.initTitle("");
    }

    @Override
    protected void initView() {
        Userinfo userinfo = UserUtils.getInstance().getUserinfo();
        if (userinfo != null) {
            // Shows the masked current number; if no Userinfo is stored, the layout's default text
            // stays.
            binding.desc.setText("当前手机号" + StringUtils.telephoneMask(userinfo.getuMobile()));
        }
        // Set before the watchers are attached so the initial empty fields show the disabled
        // style.
        setConfirmButtonUI();
        binding.verifyCode.addTextChangedListener(textWatcher);
        binding.telephone.addTextChangedListener(textWatcher);
        binding.newVerifyCode.addTextChangedListener(textWatcher);

        binding.getCode.setOnClickListener(onClick);
        binding.getNewCode.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);
    }

    @Override
    protected void onDestroy() {
        // Cancels the presenter's timer before teardown.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    /**
     * 获取手机号验证码
     */
    private void getNewCode() {
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.telephone.getText()).toString())) {
            showToast("请输入新的手机号");
        } else if (!StringUtils.isMatcher(Objects.requireNonNull(binding.telephone.getText()).toString().trim(), "^1[0-9]{10}$")) {
            showToast("请输入正确格式的手机号");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("phone", Objects.requireNonNull(binding.telephone.getText()).toString().trim());
            // A new-number code is only requested once the number passes both checks.
            mPresenter.getNewCode(params);
        }
    }

    /**
     * 修改手机号码
     */
    private void updateTelephone() {
        // The checks run in this order: old code, new number present, number format, new code. The
        // first failure shows its toast and stops.
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.verifyCode.getText()).toString())) {
            showToast("请输入验证码");
        } else if (StringUtils.isNoChars(Objects.requireNonNull(binding.telephone.getText()).toString())) {
            showToast("请输入新的手机号");
        } else if (!StringUtils.isMatcher(Objects.requireNonNull(binding.telephone.getText()).toString().trim(), "^1[0-9]{10}$")) {
            showToast("请输入正确格式的手机号");
        } else if (StringUtils.isNoChars(Objects.requireNonNull(binding.newVerifyCode.getText()).toString())) {
            showToast("请输入新手机号验证码");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("code", binding.verifyCode.getText().toString().trim());
            params.put("newPhone", binding.telephone.getText().toString().trim());
            params.put("newCode", binding.newVerifyCode.getText().toString().trim());
            mPresenter.updateTelephone(params);
        }
    }

    /**
     * 设置确定按钮背景
     */
    private void setConfirmButtonUI() {
        // All three conditions must hold for the enabled background; this only changes the look,
        // and updateTelephone repeats the checks on click.
        if (!StringUtils.isNoChars(Objects.requireNonNull(binding.verifyCode.getText()).toString())
                && StringUtils.isMatcher(Objects.requireNonNull(binding.telephone.getText()).toString(), "^1[0-9]{10}$")
                && !StringUtils.isNoChars(Objects.requireNonNull(binding.newVerifyCode.getText()).toString())) {
            binding.confirm.setBackgroundResource(R.drawable.primary_button_corner_30_selector);
        } else {
            binding.confirm.setBackgroundResource(R.drawable.primary_button_disable_corner_30_selector);
        }
    }

    /**
     * 获取原手机号验证码成功
     */
    @Override
    public void onVerifyCodeSendSuccess() {
        // Locks only the old-number button; the new-number button has its own callbacks below.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long s) {
        binding.getCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(s)));
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
        binding.getCode.setText("重新发送");
    }

    /**
     * 获取新手机号验证码成功
     */
    @Override
    public void onNewVerifyCodeSendSuccess() {
        // Locks the new-number button separately, so both countdowns can run at once.
        binding.getNewCode.setEnabled(false);
        binding.getNewCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onNewTimerTick(long s) {
        binding.getNewCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(s)));
    }

    @Override
    public void onNewTimerFinish() {
        binding.getNewCode.setEnabled(true);
        binding.getNewCode.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
        binding.getNewCode.setText("重新发送");
    }

    /**
     * One instance is shared by all three inputs, so any edit restyles the confirm button.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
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
    };

    /**
     * Dispatches by view id. getCode sends no input from this screen, while getNewCode checks the
     * typed number first.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.getCode:
                    mPresenter.getCode();
                    break;
                case R.id.getNewCode:
                    getNewCode();
                    break;
                case R.id.confirm:
                    updateTelephone();
                    break;
            }
        }
    };
}
