/*
 * Drives the VIP purchase screen: loads the plans, and asks the server for either an Alipay order
 * string or WeChat payment info, which it hands to the activity. Each request opens the loading
 * dialog and closes it in finish; a missing payment payload is turned into a toast instead of a
 * callback.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.VipMeal;
import com.app.smyy.bean.WechatPayInfo;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.activity.VipActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.PayModel;
import com.app.smyy.view.model.VipModel;

import java.util.List;
import java.util.Map;

/**
 * 会员
 */
public class VipPresenter extends BasePresenter {

    private final VipActivity mView;

    private final VipModel vipModel;
    private final PayModel payModel;

    public VipPresenter(VipActivity activity) {
        super(activity);
        mView = activity;
        vipModel = new VipModel();
        payModel = new PayModel();
    }

    /**
     * Loads the plan list. A failed response still reaches the activity as null through
     * onGetVipMealSuccess.
     */
    public void selectVipMeal() {
        mView.showDialog();
        vipModel.selectVipMeal(new JsonCallback<BaseData<List<VipMeal>>>() {

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<VipMeal>> data) {
                mView.onGetVipMealSuccess(data.getData());
            }

            @Override
            public void onFail(BaseData<List<VipMeal>> data) {
                super.onFail(data);
                // Reports null after the base failure handling, so the activity can handle "no
                // plans" in the same method as a success.
                mView.onGetVipMealSuccess(null);
            }
        });
    }

    /**
     * The params map is built by the activity and passed through unchanged.
     */
    public void alipay(Map<String, Object> params) {
        mView.showDialog();
        payModel.getAlipayParams(params, new JsonCallback<BaseData<String>>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<String> data) {
                // An order string for which StringUtils.isNoChars is true is not passed on; a
                // toast is shown in its place.
                if (!StringUtils.isNoChars(data.getData())) {
                    mView.onGetAliPayInfoSuccess(data.getData());
                } else {
                    mView.showToast("\u83b7\u53d6\u652f\u4ed8\u4fe1\u606f\u5931\u8d25");
                }
            }
        });
    }

    /**
     * Works like alipay, but the server returns a structured WechatPayInfo in place of a single
     * string.
     */
    public void wechatPay(Map<String, Object> params) {
        mView.showDialog();
        payModel.getWechatPayParams(params, new JsonCallback<BaseData<WechatPayInfo>>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<WechatPayInfo> data) {
                // A null WechatPayInfo gets the same toast as an empty Alipay string.
                if (data.getData() != null) {
                    mView.onGetWechatPayInfoSuccess(data.getData());
                } else {
                    mView.showToast("\u83b7\u53d6\u652f\u4ed8\u4fe1\u606f\u5931\u8d25");
                }
            }
        });
    }
}
