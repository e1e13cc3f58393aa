/*
 * Tests of the follow, system, prop and account notice entries. Each test builds its notices
 * through server calls or by editing the store directly, then opens the Chat tab. `open` taps an
 * entry and waits for `SystemNoticeActivity`'s list. The tests check where each notice leads and
 * how reading one, or reading all of a kind, lowers the row counts and the tab badge.
 */
package com.app.smyy.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.enums.RealNameIdentity;
import com.app.smyy.pay.AlipayPaid;
import com.app.smyy.view.activity.FansActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.PropRecordActivity;
import com.app.smyy.view.activity.RealNameActivity;
import com.app.smyy.view.activity.SystemNoticeActivity;
import com.app.smyy.view.activity.VipActivity;
import com.app.smyy.view.activity.VipRecordActivity;
import com.app.smyy.view.activity.WebViewDataActivity;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import server.RealNameApi;
import server.Store;

/** Jobs 82-83: follow, system, prop and account notices, opened, marked read one by one or all of a kind. */
public class SystemNoticeTest extends NoticeCase {

    /** Opens the notice screen of the Chat tab's row that shows the title. */
    private static RecyclerView open(RecyclerView list, String title) {
        click(row(list, title));
        SystemNoticeActivity screen = follow(SystemNoticeActivity.class);
        // The notice screen shows the same title as the entry that opened it.
        assertTrue(shows(screen.getWindow().getDecorView(), title));
        waitFor("the notices", () -> screen.binding.recyclerView.getChildCount() > 0);
        return screen.binding.recyclerView;
    }

    @Test
    public void followNoticeOpensMyFansAndIsMarkedRead() {
        Store.User me = login("13440000201");
        call(user("13440000202", "关注辛"), "/user/fans/watch", "{id: " + me.uId + "}");
        MainActivity main = startApp();
        RecyclerView list = conversations(main, "关注辛关注了你");
        RecyclerView rows = open(list, "关注通知");
        // A follow notice row carries the 用户关注通知 label and starts out unread.
        assertTrue(shows(rows, "用户关注通知") && unread(rows, "关注辛关注了你"));
        click(row(rows, "关注辛关注了你"));
        FansActivity fans = follow(FansActivity.class);
        waitFor("the fans", () -> shows(fans.getWindow().getDecorView(), "关注辛"));
        // Opening the fans screen marks the notice read, and the Chat tab's row count and badge
        // both clear.
        waitFor("the notice read", () -> !unread(rows, "关注辛关注了你") && count(row(list, "关注通知")).isEmpty() && badge(main).isEmpty());
    }

    @Test
    public void accountNoticesOpenVipAndRealName() {
        Store.User me = login("13440000211");
        // A VIP order; the answer's `data` is the order string that the payer posts back to the
        // server.
        String order = call(me, "/user/order/aliPay", "{type: 1, tableId: 1}");
        AlipayPaid.pay(JsonParser.parseString(order).getAsJsonObject().get("data").getAsString());
        // The end time set by the payment is kept before it is overwritten, so the purchase notice
        // can be matched later.
        String end = me.uMemberendtime;
        // two days before the end of the month paid for
        me.uMemberendtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 2 * 86400000L));
        // A pending personal record, key suffix 0, which the review then rejects with a reason.
        server.store.realNames.put(me.uId + "/0", new HashMap<>(Map.of("rnId", 1, "status", 0)));
        RealNameApi.review(server.store, me.uId, 0, 2, "照片不清晰");
        RecyclerView list = conversations(startApp(), "您的会员将于" + me.uMemberendtime + "到期，请及时续费");
        // Three account notices: the purchase, the coming expiry and the rejected verification.
        assertEquals("3", count(row(list, "账户通知")));
        RecyclerView rows = open(list, "账户通知");
        // one read at a time: each read refreshes the Chat tab's counts by a call of its own
        click(row(rows, "立即续费"));
        follow(VipActivity.class);
        waitFor("one read", () -> count(row(list, "账户通知")).equals("2"));
        click(row(rows, "您的实名认证被驳回：照片不清晰"));
        // The rejected record sits under identity 0, and the screen opens as `PERSONAL`.
        assertEquals(RealNameIdentity.PERSONAL, follow(RealNameActivity.class).getIntent().getSerializableExtra("extra_identity"));
        waitFor("two read", () -> count(row(list, "账户通知")).equals("1"));
        click(row(rows, "您已开通月度会员，有效期至" + end));
        follow(VipRecordActivity.class);
        waitFor("all read", () -> count(row(list, "账户通知")).isEmpty());
    }

    @Test
    public void markingAllReadClearsOnlyThatKind() {
        Store.User me = login("13440000221");
        // Two props gained and then one used, which gives two prop notices.
        server.store.changeProps(me, 1, 2);
        server.store.changeProps(me, 1, -1);
        // One system notice, kept apart from the prop kind.
        server.store.announce("新版本上线了");
        MainActivity main = startApp();
        RecyclerView list = conversations(main, "您使用了道具「全国喇叭」×1");
        // Two prop notices plus one system notice make a badge of 3.
        waitFor("the badge", () -> badge(main).equals("3"));
        RecyclerView rows = open(list, "道具通知");
        assertTrue(unread(rows, "您获得了道具「全国喇叭」×2") && unread(rows, "您使用了道具「全国喇叭」×1"));
        readAll((Activity) rows.getContext());
        readAll((Activity) rows.getContext());
        waitFor("all read", () -> !unread(rows, "您获得了道具「全国喇叭」×2") && !unread(rows, "您使用了道具「全国喇叭」×1"));
        // Only the system notice is left unread, so the badge reads 1.
        waitFor("the counts", () -> count(row(list, "道具通知")).isEmpty() && badge(main).equals("1"));
        assertEquals("1", count(row(list, "系统通知")));
        // A row already read still opens its target, the prop records.
        click(row(rows, "您使用了道具「全国喇叭」×1"));
        follow(PropRecordActivity.class);
        click(row(open(list, "系统通知"), "新版本上线了"));
        // The system notice's text is handed to the web screen as `extra_content`.
        assertEquals("新版本上线了", follow(WebViewDataActivity.class).getIntent().getStringExtra("extra_content"));
    }

    @Test
    public void noticeScreenWithoutAKindCloses() {
        login("13440000231");
        startApp();
        // Launched with no notice kind, the screen finishes at once and shows its toast exactly
        // once.
        assertTrue(launch(SystemNoticeActivity.class).isFinishing());
        assertEquals(1, toasted("参数为空，无法跳转"));
    }
}
