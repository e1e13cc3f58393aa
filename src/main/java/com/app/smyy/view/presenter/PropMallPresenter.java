/*
 * Runs the prop shop screen. It loads the list of props and fetches payment parameters for Alipay
 * or WeChat Pay, handing each result to PropMallActivity. Every request shows the view's dialog
 * and closes it in finish. A failed list load is reported as a null list. The two payment requests
 * check the returned payload themselves and show a toast when it is empty.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Prop;
import com.app.smyy.bean.WechatPayInfo;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.activity.PropMallActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.PayModel;
import com.app.smyy.view.model.PropModel;

import java.util.List;
import java.util.Map;

/**
 * 道具商城
 */
public class PropMallPresenter extends BasePresenter {
    private final PropMallActivity mView;

    private final PropModel propModel;
    private final PayModel payModel;

    public PropMallPresenter(PropMallActivity view) {
        super(view);
        this.mView = view;

        propModel = new PropModel();
        payModel = new PayModel();
    }

    //获取道具列表
    public void selectProp() {
        mView.showDialog();
        propModel.selectProp(new JsonCallback<BaseData<List<Prop>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<Prop>> data) {
                mView.onGetPropSuccess(data.getData());
            }

            @Override
            public void onFail(BaseData<List<Prop>> data) {
                // After the base failure handling, null goes to onGetPropSuccess, so the activity
                // must treat null as a failed load.
                super.onFail(data);
                mView.onGetPropSuccess(null);
            }
        });
    }

    //获取支付宝支付信息
    public void alipay(Map<String, Object> params) {
        mView.showDialog();
        payModel.getAlipayParams(params, new JsonCallback<BaseData<String>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<String> data) {
                // The Alipay parameters arrive as a single string. The string is passed on only
                // when StringUtils.isNoChars returns false for it; otherwise the request counts as
                // failed and a toast is shown.
                if (!StringUtils.isNoChars(data.getData())) {
                    //获取支付信息成功
                    mView.onGetAliPayInfoSuccess(data.getData());
                } else {
                    mView.showToast("获取支付信息失败");
                }
            }
        });
    }

    //获取微信支付信息
    public void wechatPay(Map<String, Object> params) {
        mView.showDialog();
        payModel.getWechatPayParams(params, new JsonCallback<BaseData<WechatPayInfo>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<WechatPayInfo> data) {
                // The WeChat Pay parameters arrive as an object, and a null payload is treated as
                // a failure with the same toast.
                if (data.getData() != null) {
                    //获取支付信息成功
                    mView.onGetWechatPayInfoSuccess(data.getData());
                } else {
                    mView.showToast("获取支付信息失败");
                }
            }
        });
    }
}
