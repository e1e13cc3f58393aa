/*
 * Tests of the prop mall and the prop records. `mall` opens the mall from the Me tab and `buy`
 * drives the purchase dialog. The tests check quantity checks, a failed and then a successful
 * Alipay payment, the stock changes in the store and on screen, the records list, and how members
 * see the mall.
 */
package com.app.smyy.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.app.smyy.R;
import com.app.smyy.view.activity.BuySuccessActivity;
import com.app.smyy.view.activity.PropMallActivity;
import com.app.smyy.view.activity.PropRecordActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import server.Store;

/** Jobs 153-154: buying props in the prop mall and the prop records. */
public class PropMallTest extends PayTest {

    private PropMallActivity mall(String phone) {
        PropMallActivity mall = open(phone, "道具商城", PropMallActivity.class);
        waitFor("the props", () -> shows(mall.binding.recyclerView, "市级喇叭"));
        return mall;
    }

    /** The buy dialog of the prop, with the quantity raised by adds. */
    private static View buy(PropMallActivity mall, String prop, int adds) {
        // Opens the prop's buy dialog, raises the quantity and picks Alipay; the caller still has
        // to tap pay.
        click(item(mall.binding.recyclerView, prop).findViewById(R.id.buy));
        View dialog = latestDialog().getWindow().getDecorView();
        for (int i = 0; i < adds; i++) click(dialog.findViewById(R.id.add));
        click(dialog.findViewById(R.id.aliPayView));
        return dialog;
    }

    @Test
    public void buyPropsUnpaidThenPaid() {
        Store.User user = user("13800015311");
        PropMallActivity mall = mall("13800015311");
        // A new user has no stock of this prop.
        assertTrue(shows(item(mall.binding.recyclerView, "市级喇叭"), "剩余数量：0"));
        View dialog = buy(mall, "市级喇叭", 0);
        // The quantity starts at 1, so one tap on less makes it 0, and paying is refused.
        click(dialog.findViewById(R.id.less));
        click(dialog.findViewById(R.id.pay));
        assertTrue(toasted("请设置购买数量") > 0);
        click(dialog.findViewById(R.id.add));
        click(dialog.findViewById(R.id.add));
        // Two adds from 0 give a quantity of 2, priced at 3.80.
        assertTrue(shows(dialog, "3.80元，立即购买"));
        click(dialog.findViewById(R.id.pay));
        // No test payer is set yet, so the payment fails and no stock is granted.
        waitToast("支付失败");
        assertTrue(server.store.propStock.getOrDefault(user.uId, Map.of()).isEmpty());
        // From here the payer notifies the server, so the purchase completes.
        PayTask.testPayer = AlipayPaid::pay;
        click(buy(mall, "市级喇叭", 1).findViewById(R.id.pay));
        BuySuccessActivity success = next(BuySuccessActivity.class);
        // The store now holds 2 of this prop for the user: the default 1 plus one add.
        assertEquals(2, (int) server.store.propStock.get(user.uId).get(3));
        waitFor("the new stock", () -> shows(item(mall.binding.recyclerView, "市级喇叭"), "剩余数量：2"));
        click(success.binding.preview);
        PropRecordActivity records = next(PropRecordActivity.class);
        waitFor("the records", () -> shows(records.binding.recyclerView, "购买市级喇叭"));
        assertTrue(shows(records.binding.recyclerView, "+2"));
    }

    @Test
    public void propRecordsListed() throws Exception {
        Store.User user = user("13800015411");
        // A paid order for 3 of prop 1, 全国喇叭, after which one is used.
        alipay(user, 2, 1, 3, true);
        server.store.changeProps(user, 1, -1);
        click(text(mall("13800015411").getWindow().getDecorView(), "道具记录"));
        PropRecordActivity records = next(PropRecordActivity.class);
        waitFor("the records", () -> records.binding.recyclerView.getChildCount() == 3);
        assertTrue(shows(records.getWindow().getDecorView(), "道具记录"));
        // The newest record comes first: the use, then the purchase.
        assertEquals(List.of("使用全国喇叭", "-1"), texts(records.binding.recyclerView.getChildAt(0)).subList(0, 2));
        assertEquals(List.of("购买全国喇叭", "+3"), texts(records.binding.recyclerView.getChildAt(1)).subList(0, 2));
    }

    @Test
    public void membersHaveUnlimitedPropsAndNoBuyButton() {
        // Setting the member flag to "y" makes the mall show unlimited stock.
        user("13800015412").uIsMember = "y";
        PropMallActivity mall = mall("13800015412");
        View row = item(mall.binding.recyclerView, "全国喇叭");
        assertTrue(shows(row, "剩余数量：无限个"));
        // Members get no buy button.
        assertFalse(row.findViewById(R.id.buy).isShown());
    }
}
