/*
 * Shows the signed-in user's membership status and lets them pick a VIP plan and a payment
 * channel, then pay. initView fills the header from the cached user info and sets up the agreement
 * link, the plan list and the click handlers. loadData registers for events and asks the presenter
 * for plans, which come back through onGetVipMealSuccess. Pressing pay runs checkParams, and the
 * presenter's order reply either starts the Alipay SDK on a worker thread or sends a WeChat
 * request. Both channels end in onPaySuccess: Alipay results arrive through mHandler, WeChat
 * results through a sticky EventBus event.
 */
package com.app.smyy.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.AliPayResult;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.bean.VipMeal;
import com.app.smyy.bean.WechatPayInfo;
import com.app.smyy.databinding.VipActivityBinding;
import com.app.smyy.enums.AgreementId;
import com.app.smyy.enums.PayGoodType;
import com.app.smyy.enums.Payment;
import com.app.smyy.event.EventName;
import com.app.smyy.event.EventWechatPayResult;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.SpannableHelper;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IVipView;
import com.app.smyy.view.adapter.VipMealAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.VipPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.app.smyy.wxapi.WechatUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseActivity<VipActivityBinding, VipPresenter> implements IVipView {

    /**
     * Tags Alipay results sent from the payment thread to mHandler; handleMessage ignores any
     * message with a different what value.
     */
    private static final int REQUEST_CODE_ALI_PAY = 1;

    /**
     * Holds the plan list and the single checked plan; checkParams reads the checked plan's id to
     * build the order.
     */
    private VipMealAdapter vipMealAdapter;

    /**
     * Starts false, so pay is refused until the user taps the checkbox; each tap flips it.
     */
    private boolean isAgree;
    /**
     * Null until a channel view is tapped, and reset to null after a successful payment, so the
     * next purchase must pick a channel again.
     */
    private Payment payment;

    /**
     * One listener serves all six clickable views and dispatches on view id; a channel tap stores
     * the choice and then redraws both channel views through setPaymentUI.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch(v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.vipRecord:
                    startActivity(VipRecordActivity.class);
                    break;
                case R.id.aliPayView:
                    payment = Payment.ALIPAY;
                    setPaymentUI();
                    break;
                case R.id.wechatPayView:
                    payment = Payment.WECHAT;
                    setPaymentUI();
                    break;
                case R.id.pay:
                    checkParams();
                    break;
                case R.id.checkbox:
                    isAgree = !isAgree;
                    setAgreementUI();
                    break;
            }
        }
    };

    @Override
    protected VipPresenter getPresenter() {
        return new VipPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initTitle() {
        // ImmersionBar sizes binding.statusBar to the system status bar, so the content below it
        // starts under the bar.
        ImmersionBar.with(this)
                .statusBarView(binding.statusBar)
                .init();
    }

    @Override
    protected void initView() {
        // The header is filled only when cached user info exists; without it, the avatar, name and
        // status keep their layout defaults, but the agreement, plan list and payment views below
        // are still set up.
        Userinfo userinfo = UserUtils.getInstance().getUserinfo();
        if(userinfo != null) {
            Glide.with(App.getApp()).load(userinfo.getuHeadimg()).placeholder(R.mipmap.ic_avatar_default_holder).into(binding.avatar);
            // Falls back to the masked mobile number when the nickname is empty.
            binding.nickname.setText(TextUtils.isEmpty(userinfo.getuNickname()) ? StringUtils.telephoneMask(userinfo.getuMobile()) : userinfo.getuNickname());

            // Membership is the literal "y"; any other value, including null, takes the non-member
            // branch.
            if(TextUtils.equals("y", userinfo.getuIsMember())) {
                binding.vipIcon.setVisibility(View.VISIBLE);
                try {
                    // The stored end time is a date-time string reformatted to date only; on a
                    // ParseException the stack trace is printed and desc keeps whatever text it
                    // had.
                    binding.desc.setText("VIP有效期至" + DateUtils.yyyyMMddDf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssDf.parse(userinfo.getuMemberendtime()))));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // INVISIBLE rather than GONE, so the expiry row keeps its space in the layout.
                binding.expireDate.setVisibility(View.INVISIBLE);
            } else {
                binding.vipIcon.setVisibility(View.GONE);
                // A non-member with an end time is treated as lapsed and shown the expiry date;
                // with no end time the user is shown as never having been a member.
                if(userinfo.getuMemberendtime() != null) {
                    binding.desc.setText("您的VIP已过期，续费后恢复权益");

                    try {
                        binding.expireDate.setText("过期时间 " + DateUtils.yyyyMMddDf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssDf.parse(userinfo.getuMemberendtime()))));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    binding.expireDate.setVisibility(View.VISIBLE);
                } else {
                    binding.desc.setText("您还不是会员");
                    binding.expireDate.setVisibility(View.INVISIBLE);
                }
            }

            // Three verify types each get their own badge; every other type hides it.
            switch(userinfo.getVerifyType()) {
                case PERSONAL:
                    binding.verifyType.setVisibility(View.VISIBLE);
                    binding.verifyType.setImageResource(R.mipmap.ic_verify_type_person_badge);
                    break;
                case ENTERPRISE:
                    binding.verifyType.setVisibility(View.VISIBLE);
                    binding.verifyType.setImageResource(R.mipmap.ic_verify_type_enterprise_badge);
                    break;
                case BUSINESS:
                    binding.verifyType.setVisibility(View.VISIBLE);
                    binding.verifyType.setImageResource(R.mipmap.ic_verify_type_business_badge);
                    break;
                default:
                    binding.verifyType.setVisibility(View.GONE);
                    break;
            }
        }

        // Only the bracketed agreement title inside the sentence is clickable; tapping it opens
        // the VIP agreement page. It is drawn in the primary color, and updateDrawState turns off
        // the default underline.
        SpannableStringBuilder style = new SpannableStringBuilder("已阅读并同意《会员协议》");
        SpannableHelper.setKeyWordClickable(style, "《会员协议》", ContextCompat.getColor(this, R.color.colorPrimary), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewDataActivity.goIntent(mActivity, AgreementId.VIP_AGREEMENT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        });
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the text only
        // looks like a link.
        binding.agreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreement.setText(style);

        binding.vipMealRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        vipMealAdapter = new VipMealAdapter();
        // Tapping a card makes that plan the adapter's checked plan, which checkParams reads
        // later.
        vipMealAdapter.setOnItemClickListener((adapter, view, position) -> vipMealAdapter.setCheckedMeal(vipMealAdapter.getData().get(position)));
        binding.vipMealRv.setAdapter(vipMealAdapter);
        // With the first and last lines visible, the 15dp transparent gap also pads both ends of
        // the horizontal row, not only the space between cards.
        binding.vipMealRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(1)
                .color(Color.TRANSPARENT)
                .thickness((int)getResources().getDimension(R.dimen.dp_15))
                .lastLineVisible(true)
                .firstLineVisible(true)
                .build());

        // Draws the initial state: both channels grey and unticked, and the agreement box empty.
        setPaymentUI();
        setAgreementUI();

        binding.back.setOnClickListener(onClick);
        binding.vipRecord.setOnClickListener(onClick);
        binding.aliPayView.setOnClickListener(onClick);
        binding.wechatPayView.setOnClickListener(onClick);
        binding.pay.setOnClickListener(onClick);
        binding.checkbox.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        // Registering here means the sticky WeChat result is delivered once loadData runs; because
        // the event is sticky, a result posted before registration is still delivered.
        EventBus.getDefault().register(this);

        mPresenter.selectVipMeal();
    }

    /**
     * WeChat results arrive as a sticky event on the main thread; a null event counts as a
     * failure.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventWechatPayResult result) {
        onPaySuccess(result != null && result.isSuccess());
    }

    @Override
    public void onGetVipMealSuccess(List<VipMeal> data) {
        // Replaces the list rather than appending to it; null data leaves the list empty.
        vipMealAdapter.getData().clear();
        if(data != null) {
            vipMealAdapter.addData(data);
        }
        vipMealAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAliPayInfoSuccess(String data) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result map is
        // passed to mHandler for processing on the handler's thread. The second argument asks the
        // SDK to show its own loading UI.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(VipActivity.this);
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
        // Copies the server's prepay fields one-to-one into a WeChat PayReq and sends it through
        // the shared API; the outcome returns later as EventWechatPayResult.
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId= data.getPrepayid();
        request.nonceStr = data.getNoncestr();
        request.timeStamp= data.getTimestamp();
        request.sign= data.getSign();
        request.packageValue = data.getMpackage();
        WechatUtils.getWechatApi().sendReq(request);
    }

    @Override
    public void onPaySuccess(boolean isSuccess) {
        if(isSuccess) {
            showToast("支付成功");

            // Must run before payment is set to null below, because it passes the channel that was
            // used.
            BuySuccessActivity.goIntent(this, PayGoodType.VIP, payment);

            EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);

            vipMealAdapter.setCheckedMeal(null);

            payment = null;
            setPaymentUI();
        } else {
            showToast("支付失败");
        }
    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == REQUEST_CODE_ALI_PAY) {
                @SuppressWarnings("unchecked")
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                boolean isSuccess = TextUtils.equals(resultStatus, "9000");
                onPaySuccess(isSuccess);
            }
        }
    };

    /**
     * Checks run in order: agreement, then plan, then channel. The first one missing shows its
     * toast and stops the order. Otherwise the request sends "type" from PayGoodType.VIP and
     * "tableId" from the checked plan.
     */
    private void checkParams() {
        if(!isAgree) {
            showToast("请阅读并同意《会员协议》");
            return;
        }

        if(vipMealAdapter.getCheckedMeal() == null) {
            showToast("请选择开通套餐");
            return;
        }

        if(payment == null) {
            showToast("请选择支付方式");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("type", PayGoodType.VIP.getValue());
        params.put("tableId", vipMealAdapter.getCheckedMeal().getMpId());

        // payment is non-null here because of the check above; only the two known channels start a
        // request.
        switch(payment) {
            case ALIPAY:
                mPresenter.alipay(params);
                break;
            case WECHAT:
                mPresenter.wechatPay(params);
                break;
        }
    }

    /**
     * The selected channel gets the color_dba27b border and a visible tick, and the other gets the
     * color_dddddd border with its tick hidden; a null payment resets both to the unselected look.
     */
    private void setPaymentUI() {
        if(payment != null) {
            switch(payment) {
                case ALIPAY:
                    binding.aliPayView.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_dba27b));
                    binding.aliPayCheckbox.setVisibility(View.VISIBLE);

                    binding.wechatPayView.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_dddddd));
                    binding.wechatPayCheckbox.setVisibility(View.INVISIBLE);
                    break;
                case WECHAT:
                    binding.aliPayView.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_dddddd));
                    binding.aliPayCheckbox.setVisibility(View.INVISIBLE);

                    binding.wechatPayView.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_dba27b));
                    binding.wechatPayCheckbox.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            binding.aliPayView.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_dddddd));
            binding.aliPayCheckbox.setVisibility(View.INVISIBLE);

            binding.wechatPayView.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_dddddd));
            binding.wechatPayCheckbox.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keeps the checkbox icon in step with isAgree.
     */
    private void setAgreementUI() {
        if(isAgree) {
            binding.checkbox.setImageResource(R.mipmap.ic_login_radio_box_checked);
        } else {
            binding.checkbox.setImageResource(R.mipmap.ic_login_radio_box_normal);
        }
    }
}
