/*
 * Collects a phone number, SMS verification code and new password (entered twice), then asks
 * ForgetPasswordPresenter to send the code or reset the password. UserUtils.isFullLogin() picks
 * the mode everywhere. When logged in, the phone comes from the stored profile and the field is
 * locked. Otherwise, the typed number must match ^1[0-9]{10}$. The presenter drives the get-code
 * button through onVerifyCodeSendSuccess, onTimerTick and onTimerFinish. A shared TextWatcher
 * repaints the confirm button after every edit, and onDestroy cancels the presenter's timer.
 */
package com.app.smyy.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.smyy.R;
import com.app.smyy.databinding.ForgetPasswordActivityBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.iview.ISendCodeView;
import com.app.smyy.view.presenter.ForgetPasswordPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordActivityBinding, ForgetPasswordPresenter> implements ISendCodeView {

    @Override
    protected ForgetPasswordPresenter getPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle("");
    }

    @Override
    protected void initView() {
        // In logged-in mode the field shows a masked number and is disabled, so getCode and
        // resetPassword take the phone from the profile instead of this field.
        if (UserUtils.getInstance().isFullLogin()) {
            binding.title.setText("修改密码");
            binding.telephone.setText(StringUtils.telephoneMask(UserUtils.getInstance().getUserinfo().getuMobile()));
            binding.telephone.setEnabled(false);
        } else {
            binding.title.setText("找回密码");
            binding.telephone.setEnabled(true);
        }
        binding.getCode.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);

        binding.telephone.addTextChangedListener(textWatcher);
        binding.verifyCode.addTextChangedListener(textWatcher);
        binding.password.addTextChangedListener(textWatcher);
        binding.passwordRepeat.addTextChangedListener(textWatcher);
        // Called once here so the confirm button starts in the right state before the user types
        // anything.
        setConfirmButtonUI();
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.getCode:
                    getCode();
                    break;
                case R.id.confirm:
                    resetPassword();
                    break;

            }
        }
    };

    /**
     * One watcher is shared by all four fields, and only afterTextChanged acts, so every edit to
     * any of them re-evaluates the confirm button.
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

    @Override
    protected void onDestroy() {
        // Stops the countdown that reports through onTimerTick and onTimerFinish before the base
        // class tears the activity down.
        if (mPresenter != null) {
            mPresenter.timerCancel();
        }
        super.onDestroy();
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        // The button stays disabled and grey until onTimerFinish re-enables it and relabels it for
        // resending.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(ForgetPasswordActivity.this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long s) {
        // Each tick replaces the label with the remaining count s formatted into the
        // timer_countdown_with_blank string.
        binding.getCode.setText(getString(R.string.timer_countdown_with_blank, String.valueOf(s)));
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setTextColor(ContextCompat.getColor(ForgetPasswordActivity.this, R.color.color_111111));
        binding.getCode.setText("重新发送");
    }

    private void getCode() {
        // Phone checks run only when not fully logged in. An empty field gets the first toast. A
        // number like 1381234567 (ten digits) fails the pattern, which needs a leading 1 plus
        // exactly ten more digits, as in 13812345678.
        if (!UserUtils.getInstance().isFullLogin()) {
            if (StringUtils.isNoChars(Objects.requireNonNull(binding.telephone.getText()).toString())) {
                showToast("请输入手机号");
                return;
            } else if (!StringUtils.isMatcher(Objects.requireNonNull(binding.telephone.getText()).toString().trim(), "^1[0-9]{10}$")) {
                showToast("请输入正确格式的手机号");
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        // The logged-in branch must use the stored mobile because the field holds only the masked
        // text.
        if (UserUtils.getInstance().isFullLogin()) {
            params.put("phone", UserUtils.getInstance().getUserinfo().getuMobile());
        } else {
            params.put("phone", Objects.requireNonNull(binding.telephone.getText()).toString().trim());
        }
        mPresenter.getCode(params);
    }

    /**
     * Checks run in order: phone (logged-out only), code, password, repeat, then equality. The
     * first failure shows its toast and returns without calling the presenter.
     */
    private void resetPassword() {
        if (!UserUtils.getInstance().isFullLogin()) {
            if (StringUtils.isNoChars(Objects.requireNonNull(binding.telephone.getText()).toString())) {
                showToast("请输入手机号");
                return;
            } else if (!StringUtils.isMatcher(Objects.requireNonNull(binding.telephone.getText()).toString().trim(), "^1[0-9]{10}$")) {
                showToast("请输入正确格式的手机号");
                return;
            }
        }
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.verifyCode.getText()).toString())) {
            showToast("请输入验证码");
            return;
        }
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.password.getText()).toString())) {
            showToast("请输入密码");
            return;
        }
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.passwordRepeat.getText()).toString())) {
            showToast("请确认密码");
            return;
        }
        // Both entries are trimmed before comparing, so "abc1 " and "abc1" count as equal, and the
        // trimmed value is what gets sent.
        if (!TextUtils.equals(binding.password.getText().toString().trim(), binding.passwordRepeat.getText().toString().trim())) {
            showToast("两次密码输入不一致");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("code", binding.verifyCode.getText().toString().trim());
        params.put("password", binding.password.getText().toString().trim());
        if (UserUtils.getInstance().isFullLogin()) {
            params.put("phone", UserUtils.getInstance().getUserinfo().getuMobile());
        } else {
            params.put("phone", Objects.requireNonNull(binding.telephone.getText()).toString().trim());
        }
        mPresenter.resetPassword(params);
    }

    /**
     * Only the background changes here; the button stays clickable, so resetPassword repeats the
     * checks. Logged-in mode needs code, password and repeat to be non-empty. Logged-out mode also
     * needs the phone to match the 11-digit pattern.
     */
    private void setConfirmButtonUI() {
        if (UserUtils.getInstance().isFullLogin()) {
            if (!StringUtils.isNoChars(Objects.requireNonNull(binding.verifyCode.getText()).toString()) && !StringUtils.isNoChars(Objects.requireNonNull(binding.password.getText()).toString()) && !StringUtils.isNoChars(Objects.requireNonNull(binding.passwordRepeat.getText()).toString())) {
                binding.confirm.setBackgroundResource(R.drawable.primary_button_corner_30_selector);
            } else {
                binding.confirm.setBackgroundResource(R.drawable.primary_button_disable_corner_30_selector);
            }
        } else {
            if (StringUtils.isMatcher(Objects.requireNonNull(binding.telephone.getText()).toString(), "^1[0-9]{10}$") && !StringUtils.isNoChars(Objects.requireNonNull(binding.verifyCode.getText()).toString()) && !StringUtils.isNoChars(Objects.requireNonNull(binding.password.getText()).toString()) && !StringUtils.isNoChars(Objects.requireNonNull(binding.passwordRepeat.getText()).toString())) {
                binding.confirm.setBackgroundResource(R.drawable.primary_button_corner_30_selector);
            } else {
                binding.confirm.setBackgroundResource(R.drawable.primary_button_disable_corner_30_selector);
            }
        }
    }
}
