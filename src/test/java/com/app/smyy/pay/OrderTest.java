/*
 * Tests of the order list and order detail screens. Orders are made beforehand through `alipay`,
 * or through the VIP screen with WeChat pay chosen. The tests then open 我的订单 from the Me tab and
 * check each order's status, price, payment method and pay time.
 */
package com.app.smyy.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.app.smyy.view.activity.OrderActivity;
import com.app.smyy.view.activity.OrderDetailActivity;
import com.app.smyy.view.activity.VipActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/** Job 155: my VIP and prop orders and an order's detail. */
public class OrderTest extends PayTest {

    @Test
    public void ordersListedAndOpened() throws Exception {
        Store.User user = user("13800015501");
        // A paid VIP order, listed later as 季度会员 and complete.
        alipay(user, 1, 2, 0, true);
        // A paid prop order, listed later under the second tab as 省级喇叭.
        alipay(user, 2, 2, 2, true);
        VipActivity vip = open("13800015501", "查看权益", VipActivity.class);
        waitFor("the plans", () -> vip.binding.vipMealRv.getChildCount() == 3);
        click(vip.binding.checkbox);
        click(item(vip.binding.vipMealRv, "月度会员"));
        // Choosing WeChat pay leaves this order unpaid, which shows as 待支付.
        click(vip.binding.wechatPayView);
        click(vip.binding.pay);
        settle();
        // Finishing the VIP screen returns to the Me tab so `tap` can find 我的订单.
        vip.finish();
        OrderActivity orders = tap("我的订单", OrderActivity.class);
        View page = orders.binding.viewPager;
        waitFor("the VIP orders", () -> shows(page, "购买会员 季度会员"));
        assertTrue(shows(item(page, "购买会员 月度会员"), "待支付"));
        click(item(page, "购买会员 月度会员"));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        assertEquals("待支付", detail.binding.status.getText().toString());
        assertEquals("微信支付", detail.binding.payment.getText().toString());
        // An unpaid order hides its pay time.
        assertFalse(detail.binding.payTime.isShown());
        click(item(page, "购买会员 季度会员"));
        detail = next(OrderDetailActivity.class);
        assertEquals("交易完成", detail.binding.status.getText().toString());
        assertEquals("68.00", detail.binding.price.getText().toString());
        assertEquals("支付宝支付", detail.binding.payment.getText().toString());
        assertTrue(detail.binding.payTime.isShown());
        // The second tab title switches the pager to prop orders.
        click(titles(orders.binding.magicIndicator, new ArrayList<>()).get(1));
        waitFor("the prop orders", () -> shows(page, "购买道具 省级喇叭"));
        assertTrue(shows(item(page, "购买道具 省级喇叭"), "交易完成"));
        click(item(page, "购买道具 省级喇叭"));
        detail = next(OrderDetailActivity.class);
        assertEquals(List.of("交易完成", "9.80", "支付宝支付"), List.of(detail.binding.status.getText().toString(),
                detail.binding.price.getText().toString(), detail.binding.payment.getText().toString()));
    }

    /** The tab titles under the view, in order. */
    private static List<View> titles(View view, List<View> out) {
        if (view instanceof ClipPagerTitleView) out.add(view);
        // Depth-first recursion keeps the titles in layout order, so index 1 is the second tab.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) titles(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    @Test
    public void theDetailWithoutAnOrderCloses() {
        login("13800015502");
        startApp();
        // Launched without an order, the detail screen finishes at once.
        assertTrue(launch(OrderDetailActivity.class).isFinishing());
    }
}
