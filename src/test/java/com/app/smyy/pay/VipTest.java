/*
 * Robolectric tests that buy VIP plans through the VIP screen's clicks and check both the toasts
 * and the server store's user record. The vip helper opens the screen from the Me tab and waits
 * for the plan list, and each test then picks a plan and a payment way before pressing pay. Alipay
 * fails until PayTask.testPayer is set to AlipayPaid::pay. A WeChat result reaches the app by
 * launching WXPayEntryActivity with an errCode extra.
 */
package com.app.smyy.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.BuySuccessActivity;
import com.app.smyy.view.activity.VipActivity;
import com.app.smyy.view.activity.VipRecordActivity;
import com.app.smyy.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.Store;

/** Jobs 151-152: buying a VIP plan and the VIP records. */
public class VipTest extends PayTest {

    /** The VIP screen from the Me tab's VIP button (立即开通 or, for a member, 查看权益). */
    private VipActivity vip(String phone, String button) {
        VipActivity vip = open(phone, button, VipActivity.class);
        // Waiting for three laid-out plan rows lets item(vipMealRv, name) find a row by its plan
        // name; pressing pay before that would find no plan to choose.
        waitFor("the plans", () -> vip.binding.vipMealRv.getChildCount() == 3);
        return vip;
    }

    @Test
    public void buyAVipPlanUnpaidThenPaid() {
        Store.User user = user("13800015101");
        VipActivity vip = vip("13800015101", "立即开通");
        assertTrue(shows(vip.binding.getRoot(), "您还不是会员"));
        click(vip.binding.aliPayView);
        // Pay checks run in order: first the agreement checkbox, then a chosen plan, and each
        // failed check only toasts, so the test clears them one at a time.
        click(vip.binding.pay);
        assertTrue(toasted("请阅读并同意《会员协议》") > 0);
        click(vip.binding.checkbox);
        click(vip.binding.pay);
        assertTrue(toasted("请选择开通套餐") > 0);
        click(item(vip.binding.vipMealRv, "季度会员"));
        click(vip.binding.pay);
        // With testPayer still unset, the Alipay attempt fails and the stored user stays a
        // non-member ("n").
        waitToast("支付失败");
        assertEquals("n", user.uIsMember);
        // From here on Alipay reports a paid order, so the same pay button now leads to
        // BuySuccessActivity.
        PayTask.testPayer = AlipayPaid::pay;
        click(vip.binding.pay);
        BuySuccessActivity success = next(BuySuccessActivity.class);
        assertTrue(toasted("支付成功") > 0);
        assertTrue(shows(success.getWindow().getDecorView(), "支付成功"));
        assertEquals("支付宝支付", success.binding.payment.getText().toString());
        assertEquals("y", user.uIsMember);
        // The app's cached user info updates after the server does, so the test waits for it
        // before checking that the Me tab now offers 查看权益.
        waitFor("the VIP state", () -> "y".equals(UserUtils.getInstance().getUserinfo().getuIsMember()));
        assertTrue(shows(main.getWindow().getDecorView(), "查看权益"));
        click(success.binding.preview);
        next(VipRecordActivity.class);
    }

    @Test
    public void aCancelledWechatPayIsNotPaid() {
        Store.User user = user("13800015401");
        VipActivity vip = vip("13800015401", "立即开通");
        click(vip.binding.checkbox);
        click(item(vip.binding.vipMealRv, "月度会员"));
        click(vip.binding.wechatPayView);
        click(vip.binding.pay);
        // Settling lets the WeChat order request finish before the payment callback arrives.
        settle();
        // The WeChat callback is simulated with errCode -2, the WeChat SDK's user-cancel code,
        // which the app treats as a failed payment.
        launch(WXPayEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtra("errCode", -2));
        assertTrue(toasted("支付失败") > 0);
        assertEquals("n", user.uIsMember);
    }

    @Test
    public void vipRecordsListed() throws Exception {
        Store.User user = user("13800015201");
        alipay(user, 1, 3, 0, false);
        alipay(user, 1, 1, 0, true);
        // The paid record makes the user a member, so the Me tab's button reads 查看权益 rather than
        // 立即开通.
        click(vip("13800015201", "查看权益").binding.vipRecord);
        VipRecordActivity records = next(VipRecordActivity.class);
        waitFor("the records", () -> records.binding.recyclerView.getChildCount() == 3);
        List<String> paid = texts(records.binding.recyclerView.getChildAt(0));
        // A paid row shows the plan name as its first text and, as its fourth, the end date: the
        // first ten characters, yyyy-MM-dd, of uMemberendtime.
        assertEquals(List.of("月度会员", user.uMemberendtime.substring(0, 10)), List.of(paid.get(0), paid.get(3)));
        List<String> unpaid = texts(records.binding.recyclerView.getChildAt(1));
        assertEquals("年度会员", unpaid.get(0));
        // The unpaid row carries only three texts, one fewer than needed to reach a paid row's end
        // date.
        assertEquals(3, unpaid.size());
    }

    @Test
    public void aMembersRenewalStartsAtTheCurrentEnd() {
        Store.User user = user("13800015301");
        user.uIsMember = "y";
        user.uMemberendtime = "2099-01-01 08:00:00";
        VipActivity vip = vip("13800015301", "查看权益");
        // The description shows only the date part of the current end time.
        assertEquals("VIP有效期至2099-01-01", vip.binding.desc.getText().toString());
        PayTask.testPayer = AlipayPaid::pay;
        click(vip.binding.checkbox);
        click(item(vip.binding.vipMealRv, "月度会员"));
        click(vip.binding.aliPayView);
        click(vip.binding.pay);
        next(BuySuccessActivity.class);
        // A one-month plan bought by a member counts from the current end, not from now:
        // 2099-01-01 08:00:00 plus 30 days gives 2099-01-31 08:00:00.
        assertEquals("2099-01-31 08:00:00", user.uMemberendtime);
    }
}
