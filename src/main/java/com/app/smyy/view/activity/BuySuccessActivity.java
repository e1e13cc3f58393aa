/*
 * Payment success page. goIntent packs the goods type and payment method as serializable extras,
 * and getIntentData reads them back, returning false if either is absent. initView labels the
 * payment method and wires the preview button. That button opens the VIP or prop purchase record
 * for the goods type and then closes this page.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.smyy.databinding.BuySuccessActivityBinding;
import com.app.smyy.enums.PayGoodType;
import com.app.smyy.enums.Payment;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.presenter.BasePresenter;

/**
 * 支付成功页面
 */
public class BuySuccessActivity extends BaseActivity<BuySuccessActivityBinding, BasePresenter> {
    /**
     * Extra keys shared by goIntent and getIntentData, so both must use the same names.
     */
    private static final String EXTRA_GOOD_TYPE = "extra_good_type";
    private static final String EXTRA_PAYMENT = "extra_payment";

    public static void goIntent(Context context, PayGoodType goodType, Payment payment) {
        Intent intent = new Intent(context, BuySuccessActivity.class);
        intent.putExtra(EXTRA_GOOD_TYPE, goodType);
        intent.putExtra(EXTRA_PAYMENT, payment);
        context.startActivity(intent);
    }

    private PayGoodType goodType;
    private Payment payment;

    @Override
    protected boolean getIntentData(Intent intent) {
        goodType = (PayGoodType) intent.getSerializableExtra(EXTRA_GOOD_TYPE);
        payment = (Payment) intent.getSerializableExtra(EXTRA_PAYMENT);
        // initView switches on both fields, and switching on a null enum throws
        // NullPointerException.
        return goodType != null && payment != null;
    }

    @Override
    protected void initView() {
        // Payment values other than ALIPAY and WECHAT leave the label text unchanged.
        switch (payment) {
            case ALIPAY:
                binding.payment.setText("支付宝支付");
                break;
            case WECHAT:
                binding.payment.setText("微信支付");
                break;
        }
        binding.preview.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // Only VIP and PROP open a record page; any other type just closes this page.
                switch (goodType) {
                    case VIP:
                        startActivity(VipRecordActivity.class);
                        break;
                    case PROP:
                        startActivity(PropRecordActivity.class);
                        break;
                }
                // The page finishes after navigating, so it is not on the back stack behind the
                // record page.
                finish();
            }
        });
    }
}
