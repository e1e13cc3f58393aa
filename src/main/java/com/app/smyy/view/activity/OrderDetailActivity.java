/*
 * Shows the details of one purchase order, either a membership order or an item order, handed in
 * through the intent by one of the two goIntent overloads. getIntentData reads both extras and
 * succeeds when at least one is present. initView then fills the same set of views from whichever
 * record it got, checking the membership record first. The two branches map status code, payment
 * channel and price to text in the same way and differ only in icon, title prefix and getters.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.smyy.R;
import com.app.smyy.bean.PropRecord;
import com.app.smyy.bean.VipRecord;
import com.app.smyy.databinding.OrderDetailActivityBinding;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.presenter.BasePresenter;

import java.text.ParseException;
import java.util.Objects;

// 订单详情
public class OrderDetailActivity extends BaseActivity<OrderDetailActivityBinding, BasePresenter> {
    /**
     * Each record travels under its own key, so the extra that is present tells initView which
     * branch to run.
     */
    private static final String EXTRA_PROP_ORDER = "extra_prop_order";
    private static final String EXTRA_VIP_ORDER = "extra_vip_order";

    /**
     * Both stay null until getIntentData runs, and normally only one of them gets set.
     */
    private PropRecord propRecord;
    private VipRecord vipRecord;


    /**
     * Item orders go under the item key only; the membership extra stays absent, so initView takes
     * the item branch.
     */
    public static void goIntent(Context context, PropRecord data){
        Intent it = new Intent(context, OrderDetailActivity.class);
        it.putExtra(EXTRA_PROP_ORDER, data);
        context.startActivity(it);
    }

    public static void goIntent(Context context, VipRecord data){
        Intent it = new Intent(context, OrderDetailActivity.class);
        it.putExtra(EXTRA_VIP_ORDER, data);
        context.startActivity(it);
    }

    @Override
    protected boolean isLogin() {
        // Whether this page requires login is answered by the user singleton's full-login state,
        // not by a constant.
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        this.propRecord = (PropRecord) intent.getSerializableExtra(EXTRA_PROP_ORDER);
        this.vipRecord = (VipRecord) intent.getSerializableExtra(EXTRA_VIP_ORDER);
        // Returns false only when neither extra was supplied, for example when the activity is
        // started without going through goIntent.
        return this.propRecord != null || this.vipRecord != null;
    }

    @Override
    protected void initView() {
        // The membership record is checked first, so if both extras were set, the item record is
        // ignored.
        if (this.vipRecord != null){
            try {
                // The creation time is parsed with the full timestamp formatter and reprinted with
                // the slash date formatter. If parsing fails, the exception is only logged: the
                // date view keeps its layout text while the rest of the page still fills in.
                binding.date.setText(DateUtils.yyyyMMddSlashDf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssDf.parse(vipRecord.getCreateTime()))));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Only codes -2, -1, 1, 2 and 3 are handled; any other code leaves the status text and
            // the pay-time rows as the layout defines them.
            switch (vipRecord.getMoStatus()){
                case -2:
                    binding.status.setText("已退款");
                    binding.payTimeLine.setVisibility(View.GONE);
                    binding.payTimeView.setVisibility(View.GONE);
                    break;
                case -1:
                    binding.status.setText("支付失败");
                    binding.payTimeLine.setVisibility(View.GONE);
                    binding.payTimeView.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.status.setText("待支付");
                    binding.payTimeLine.setVisibility(View.GONE);
                    binding.payTimeView.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.status.setText("支付中");
                    binding.payTimeLine.setVisibility(View.GONE);
                    binding.payTimeView.setVisibility(View.GONE);
                    break;
                // Only a completed order (3) shows the pay-time row, using the update time as the
                // payment time, printed as received without reformatting.
                case 3:
                    binding.status.setText("交易完成");
                    binding.payTimeLine.setVisibility(View.VISIBLE);
                    binding.payTimeView.setVisibility(View.VISIBLE);
                    binding.payTime.setText("支付时间： " + vipRecord.getUpdateTime());
                    break;
            }
            binding.icon.setImageResource(R.mipmap.ic_vip_order_icon);
            binding.title.setText("购买会员 " + vipRecord.getMoMpName());
            binding.price.setText(StringUtils.moneyFormat(vipRecord.getMoMpPrice(), true));
            binding.orderSn.setText(vipRecord.getMoNo());
            // Only the two listed channels set a label; any other enum value leaves the payment
            // text unchanged.
            switch (vipRecord.getMoPlay()){
                case WECHAT:
                    binding.payment.setText("微信支付");
                    break;
                case ALIPAY:
                    binding.payment.setText("支付宝支付");
                    break;
            }
            // Unlike the header date, this shows the creation time string exactly as received.
            binding.createTime.setText(vipRecord.getCreateTime());
        }else if (this.propRecord != null){
            try {
                binding.date.setText(DateUtils.yyyyMMddSlashDf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssDf.parse(propRecord.getCreateTime()))));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            switch (propRecord.getPoStatus()){
                case -2:
                    binding.status.setText("已退款");
                    binding.payTimeLine.setVisibility(View.GONE);
                    binding.payTimeView.setVisibility(View.GONE);
                    break;
                case -1:
                    binding.status.setText("支付失败");
                    binding.payTimeLine.setVisibility(View.GONE);
                    binding.payTimeView.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.status.setText("待支付");
                    binding.payTimeLine.setVisibility(View.GONE);
                    binding.payTimeView.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.status.setText("支付中");
                    binding.payTimeLine.setVisibility(View.GONE);
                    binding.payTimeView.setVisibility(View.GONE);
                    break;
                case 3:
                    binding.status.setText("交易完成");
                    binding.payTimeLine.setVisibility(View.VISIBLE);
                    binding.payTimeView.setVisibility(View.VISIBLE);
                    // As in the membership branch, the update time stands in as the payment time,
                    // and only for status 3.
                    binding.payTime.setText("支付时间： " + propRecord.getUpdateTime());
                    break;
            }
            binding.icon.setImageResource(R.mipmap.ic_prop_order_icon);
            binding.title.setText("购买道具 " + propRecord.getPoPpName());
            binding.price.setText(StringUtils.moneyFormat(propRecord.getPoPrice(), true));
            binding.orderSn.setText(propRecord.getPoNo());
            switch (propRecord.getPoPlay()){
                case WECHAT:
                    binding.payment.setText("微信支付");
                    break;
                case ALIPAY:
                    binding.payment.setText("支付宝支付");
                    break;
            }
            binding.createTime.setText(propRecord.getCreateTime());
        }
    }
}
