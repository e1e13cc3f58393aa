/*
 * Fetches the prop list and payment parameters through two models and hands each result to the
 * chat input widget. Each public method starts one asynchronous request. Its callback either
 * forwards the data to the widget or, for a payment, shows a failure toast through the fragment.
 * The widget and fragment are fixed at construction and each call builds a fresh callback, so the
 * methods can be called in any order.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.Prop;
import com.app.smyy.bean.WechatPayInfo;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.fragment.WorldChatroomFragment;
import com.app.smyy.view.model.PayModel;
import com.app.smyy.view.model.PropModel;
import com.app.smyy.view.widget.chatInput.WorldChatroomInput;

import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class WorldChatroomInputPresenter {

    private final PropModel propModel;
    private final PayModel payModel;
    /**
     * The fragment is only used to show payment failure toasts; all successful data goes to mView.
     */
    private final WorldChatroomFragment mActivity;
    private final WorldChatroomInput mView;

    public WorldChatroomInputPresenter(WorldChatroomFragment activity, WorldChatroomInput view) {
        this.mActivity = activity;
        this.mView = view;
        propModel = new PropModel();
        payModel = new PayModel();
    }

    public void selectPropList() {
        propModel.selectProp(new JsonCallback<BaseData<List<Prop>>>() {
            @Override
            public void onSuccess(BaseData<List<Prop>> data) {
                // The list is passed on as received, with no null or empty check.
                mView.onGetPropSuccess(data.getData());
            }
        });
    }

    public void alipay(Map<String, Object> params) {
        payModel.getAlipayParams(params, new JsonCallback<BaseData<String>>() {
            @Override
            public void onSuccess(BaseData<String> data) {
                // A payment string that isNoChars accepts takes the toast branch, so the widget
                // only ever receives a string that passed this check.
                if (!StringUtils.isNoChars(data.getData())) {
                    mView.onGetAliPayInfoSuccess(data.getData());
                } else {
                    mActivity.showToast("获取支付信息失败");
                }
            }
        });
    }

    public void wechatPay(Map<String, Object> params) {
        payModel.getWechatPayParams(params, new JsonCallback<BaseData<WechatPayInfo>>() {
            @Override
            public void onSuccess(BaseData<WechatPayInfo> data) {
                // A missing WechatPayInfo object gives the same failure toast; its fields are not
                // checked here.
                if (data.getData() != null) {
                    mView.onGetWechatPayInfoSuccess(data.getData());
                } else {
                    mActivity.showToast("获取支付信息失败");
                }
            }
        });
    }
}
