/*
 * Lists props for sale and pays for them with Alipay or WeChat Pay. A buy tap opens PropBuyDialog,
 * and its prop, payment and count become an order request to the presenter. The order data comes
 * back in onGetAliPayInfoSuccess or onGetWechatPayInfoSuccess. The Alipay result is handed from a
 * worker thread to mHandler, and the WeChat result arrives as a sticky EventBus event. Both paths
 * end in onPaySuccess, which on success opens BuySuccessActivity and reloads the list.
 */
package com.app.smyy.view.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.app.smyy.R;
import com.app.smyy.bean.AliPayResult;
import com.app.smyy.bean.Prop;
import com.app.smyy.bean.WechatPayInfo;
import com.app.smyy.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.app.smyy.enums.PayGoodType;
import com.app.smyy.enums.Payment;
import com.app.smyy.event.EventWechatPayResult;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IPropMallView;
import com.app.smyy.view.adapter.PropAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.PropBuyDialog;
import com.app.smyy.view.presenter.PropMallPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;
import com.app.smyy.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 道具商城
 **/
public class PropMallActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, PropMallPresenter> implements IPropMallView {
    /**
     * what value tagging Alipay result messages; mHandler ignores any other.
     */
    private static final int REQUEST_CODE_ALI_PAY = 1;
    private PropAdapter propAdapter;

    /**
     * 支付宝支付结果回调
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REQUEST_CODE_ALI_PAY) {
                // msg.obj is the result map that payV2 returned in onGetAliPayInfoSuccess.
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                onPaySuccess(TextUtils.equals(resultStatus, "9000"), Payment.ALIPAY);
            }
        }
    };
    @Override
    protected PropMallPresenter getPresenter() {
        return new PropMallPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setTitle("道具商城")
                .setMenuText("道具记录")
                .setMenuClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View view) {
                        startActivity(PropRecordActivity.class);
                    }
                })
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected void initView() {
        // Pull-to-refresh only repeats the presenter query; the spinner is stopped in dismiss.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        propAdapter = new PropAdapter();
        propAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.buy) {
                PropBuyDialog.build(mActivity,
                        propAdapter.getData().get(position),
                        (prop, payment, number) -> {
                            Map<String, Object> params = new HashMap<>();
                            params.put("type", PayGoodType.PROP.getValue());
                            // Order request: type marks the purchase as a prop, tableId is the
                            // prop's ppId, count is the number chosen in the dialog.
                            params.put("tableId", prop.getPpId());
                            params.put("count", number);

                            // Payment values other than ALIPAY and WECHAT send no request.
                            switch (payment) {
                                case ALIPAY:
                                    mPresenter.alipay(params);
                                    break;
                                case WECHAT:
                                    mPresenter.wechatPay(params);
                                    break;
                            }
                        });
            }
        });
        binding.recyclerView.setAdapter(propAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int) getResources().getDimension(R.dimen.dp_10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());
    }

    @Override
    protected void loadData() {
        // Because the subscriber is sticky, registering here also delivers at once the last
        // EventWechatPayResult posted, if there is one.
        EventBus.getDefault().register(this);

        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Besides the base dismiss, clears the pull-to-refresh spinner so it stops after each
        // load.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventWechatPayResult event) {
        // A null event counts as a failed payment.
        onPaySuccess(event != null && event.isSuccess(), Payment.WECHAT);
    }

    @Override
    public void onGetPropSuccess(List<Prop> data) {
        // The list is replaced, not appended; a null result leaves it empty and shows the empty
        // view.
        propAdapter.getData().clear();
        if (data != null) {
            propAdapter.addData(data);
        }
        showEmptyView(propAdapter, R.mipmap.ic_empty, "暂无道具！" , null, null, null);
        propAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAliPayInfoSuccess(String data) {
        // payV2 runs on a new thread, and its result map is posted to mHandler so onPaySuccess
        // runs on the looper mHandler was built on.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PropMallActivity.this);
            Map<String, String> result = alipay.payV2(data, true);

            Message msg = new Message();
            msg.what = REQUEST_CODE_ALI_PAY;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onGetWechatPayInfoSuccess(WechatPayInfo data) {
        // Copies the server-supplied order fields into the WeChat request; packageValue comes from
        // getMpackage.
        PayReq req = new PayReq();

        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        req.packageValue = data.getMpackage();

        WechatUtils.getWechatApi().sendReq(req);
    }

    @Override
    public void onPaySuccess(boolean isSuccess, Payment payment) {
        if (isSuccess) {
            showToast("支付成功");
            BuySuccessActivity.goIntent(this, PayGoodType.PROP, payment);
            // Reloads the prop list after a successful purchase.
            onRefresh();
        } else {
            showToast("支付失败");
        }
    }

    private void onRefresh(){
        mPresenter.selectProp();
    }
}
