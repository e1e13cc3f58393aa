/*
 * Collects a phone number to bind to the LoginInfo passed in the intent and checks its format. It
 * then hands both on to TelephoneCodeActivity with the bind type. The button's look tracks whether
 * the text currently matches the phone pattern, and a sticky EVENT_LOGIN_SUCCESS closes the
 * screen.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.app.smyy.R;
import com.app.smyy.bean.LoginInfo;
import com.app.smyy.databinding.TelephoneBindActivityBinding;
import com.app.smyy.enums.TelephoneType;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.presenter.BasePresenter;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TelephoneBindActivity extends BaseActivity<TelephoneBindActivityBinding, BasePresenter> {

    private static final String EXTRA_LOGIN_INFO = "extra_login_info";

    public static void goIntent(Context context, LoginInfo info) {
        Intent it = new Intent(context, TelephoneBindActivity.class);
        it.putExtra(EXTRA_LOGIN_INFO, info);
        context.startActivity(it);
    }

    private LoginInfo info;


    @Override
    protected boolean getIntentData(Intent it) {
        // The screen needs this LoginInfo to forward; a missing extra makes getIntentData return
        // false.
        info = (LoginInfo) it.getSerializableExtra(EXTRA_LOGIN_INFO);
        return info != null;
    }

    @Override
    protected void initTitle() {
        super.initTitle("");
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

            @Override
            public void afterTextChanged(Editable s) {
                setGetCodeButtonUI();
            }
        });
        // Sets the style once for the initial text, since the watcher fires only on later edits.
        setGetCodeButtonUI();
        binding.getCode.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                verifyParams();
            }
        });
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky, so an EVENT_LOGIN_SUCCESS posted before registering is still delivered and closes
     * this screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        if (event == EventName.EVENT_LOGIN_SUCCESS) {
            finish();
        }
    }

    private void verifyParams(){
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.telephone.getText()).toString())) {
            showToast("请输入手机号");
            return;
        }
        // The pattern takes exactly 11 digits starting with 1: "13800000000" passes, while a
        // 10-digit entry fails. The text is trimmed first.
        if (!StringUtils.isMatcher(binding.telephone.getText().toString().trim(),
                "^1[0-9]{10}$")) {
            showToast("请输入正确格式的手机号");
            return;
        }
        TelephoneCodeActivity.goIntent(mActivity, binding.telephone.getText().toString().trim(), TelephoneType.TELEPHONE_TYPE_BIND, info);
    }

    /**
     * Changes only the background; the click still goes through verifyParams, which shows the
     * toasts. This check uses the untrimmed text, so surrounding spaces give the disabled style.
     */
    private void setGetCodeButtonUI() {
        if (StringUtils.isMatcher(Objects.requireNonNull(binding.telephone.getText()).toString(),
                "^1[0-9]{10}$")) {
            binding.getCode.setBackgroundResource(R.drawable.primary_button_corner_30_selector);
        } else {
            binding.getCode.setBackgroundResource(R.drawable.primary_button_disable_corner_30_selector);
        }
    }
}
