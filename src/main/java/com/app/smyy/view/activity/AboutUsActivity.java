/*
 * Shows the about screen. Four rows open agreement or intro pages through WebViewDataActivity,
 * each keyed by an AgreementId. A service-phone row opens a call dialog. loadData asks the
 * presenter for the service phone, and the answer comes back through onGetServicePhoneSuccess.
 * That callback stores the SystemDict the dialog needs and makes the phone row and its divider
 * visible.
 */
package com.app.smyy.view.activity;

import android.view.View;

import com.app.smyy.R;
import com.app.smyy.bean.SystemDict;
import com.app.smyy.databinding.AboutUsActivityBinding;
import com.app.smyy.enums.AgreementId;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IAboutUsView;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.CallServicePhoneDialog;
import com.app.smyy.view.presenter.AboutUsPresenter;

public class AboutUsActivity extends BaseActivity<AboutUsActivityBinding, AboutUsPresenter> implements IAboutUsView {
    /**
     * Null until onGetServicePhoneSuccess runs. The service-phone click passes whatever is stored
     * here to CallServicePhoneDialog.
     */
    private SystemDict servicePhone;


    /**
     * One listener is shared by all five rows and picks the action by the clicked view's id. Ids
     * not listed do nothing.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.appIntroduce:
                    WebViewDataActivity.goIntent(mActivity, AgreementId.PLATFORM_INTRO);
                    break;
                case R.id.privacyAgreement:
                    WebViewDataActivity.goIntent(mActivity, AgreementId.PRIVATE_AGREEMENT);
                    break;
                case R.id.servicePhone:
                    CallServicePhoneDialog.build(mActivity, servicePhone);
                    break;
                case R.id.userAgreement:
                    WebViewDataActivity.goIntent(mActivity, AgreementId.USER_AGREEMENT);
                    break;
                case R.id.vipIntroduce:
                    WebViewDataActivity.goIntent(mActivity, AgreementId.VIP_AGREEMENT);
                    break;
            }
        }
    };


    @Override
    protected boolean isLogin() {
        // Reports the full-login state from the UserUtils singleton to BaseActivity.
        return UserUtils.getInstance().isFullLogin();
    }


    @Override
    protected AboutUsPresenter getPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    protected void initView() {
        binding.appIntroduce.setOnClickListener(onClick);
        binding.userAgreement.setOnClickListener(onClick);
        binding.privacyAgreement.setOnClickListener(onClick);
        binding.vipIntroduce.setOnClickListener(onClick);
        binding.servicePhone.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        mPresenter.selectServicePhone();
    }


    @Override
    public void onGetServicePhoneSuccess(SystemDict data) {
        // The data is stored before the row is shown, so a tap on the newly visible row passes the
        // fetched value rather than null.
        this.servicePhone = data;
        binding.servicePhone.setVisibility(View.VISIBLE);
        binding.servicePhoneLine.setVisibility(View.VISIBLE);
    }
}
