/*
 * Tests the world chatroom on the main screen with two roles: other users talk straight to the
 * server through say() and api(), while the logged-in user acts through the input overlay opened
 * by input(). Whether a message shows depends on the sender's place in messageExt, on an optional
 * prop, on the receiver's place set by locate(), and on the cities the receiver shields on the
 * server. seenBy() finishes the app's activities and starts it as a second user to check that a
 * message sent through the screens reached others. has() and touch() find shown views and drive
 * press-and-hold.
 */
package com.app.smyy.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.constant.Constant;
import com.app.smyy.pay.AlipayPaid;
import com.app.smyy.utils.AppManager;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.ChooseGoodActivity;
import com.app.smyy.view.activity.FeedbackActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.MapSearchActivity;
import com.app.smyy.view.widget.switchButton.SwitchButton;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.function.Predicate;

import server.Store;

/** Jobs 18 and 21-31: the world chatroom of the channel tab. */
public class WorldChatroomTest extends ChannelTest {

    /** That user's text in the world room, sent from a place with a prop (or none), as its app sends it. */
    static JsonObject say(Store.User from, Address at, Integer propId, String text) throws Exception {
        // propId is concatenated as is, so a null Integer becomes the JSON literal null and the
        // message carries no prop; the place fields come from the Address's admin area, locality
        // and sub-locality.
        return api(from, "POST", "/user/im/sendWorldMessage", "{\"messageType\":\"TEXT\",\"textMessage\":{\"text\":\"" + text
                + "\"},\"propId\":" + propId + ",\"messageExt\":{\"chat_attribute_province_from\":\"" + at.getAdminArea()
                + "\",\"chat_attribute_city_from\":\"" + at.getLocality() + "\",\"chat_attribute_district_from\":\"" + at.getSubLocality() + "\"}}");
    }

    /** Opens the world input overlay of the main screen; answers its root. */
    static View input(MainActivity main) {
        click(main.findViewById(R.id.inputMessage));
        // Callers use isAttachedToWindow on this root to tell whether a send closed the overlay.
        return main.findViewById(R.id.world_chatroom_input_layout);
    }

    /** Starts the app as another user at the same place and waits until its world room shows the text. */
    static MainActivity seenBy(String phone, String text) {
        return seenBy(phone, text, room -> shows(room, text));
    }

    static MainActivity seenBy(String phone, String what, Predicate<View> seen) {
        // The first user's screens are finished first, so the world list waited on below belongs
        // to the new login's main screen.
        AppManager.getAppManager().finishAllActivity();
        // another phone: it has not granted storage
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login(phone);
        MainActivity main = startApp();
        // The label names the wait in its failure; seen is given the world message list, not the
        // whole screen.
        waitFor(phone + " to see " + what, () -> seen.test(world(main)));
        return main;
    }

    /** Whether a shown view of the room has that id. */
    static boolean has(View room, int id) {
        View view = room.findViewById(id);
        // A missing id gives false, and a view found but not shown counts as absent.
        return view != null && view.isShown();
    }

    @Test
    public void loggedInUserSeesTheRoom() throws Exception {
        Store.User other = user("13811110002");
        // Said before login, this comes with the room's history; the second line below must arrive
        // live.
        say(other, Places.WEST_LAKE, null, "早上好");
        login("13811110001");
        locate(Places.WEST_LAKE);
        MainActivity main = startApp();
        waitFor("the message", () -> shows(world(main), "早上好"));
        say(other, Places.WEST_LAKE, null, "还在吗");
        waitFor("a new message", () -> shows(world(main), "还在吗"));
    }

    @Test
    public void sendText() throws Exception {
        login("13811110003");
        MainActivity main = startApp();
        // without my place the app asks for it first
        click(main.findViewById(R.id.inputMessage));
        // The location is set before the dialog's button is tapped, so the grant finds West Lake
        // and the nearest-place lookup gives 西湖区.
        locate(Places.WEST_LAKE);
        click(text(latestDialog().getWindow().getDecorView(), "定位授权"));
        waitFor("my place", () -> "西湖区".equals(Constant.district));
        View input = input(main);
        EditText text = input.findViewById(R.id.chatInput);
        text.setText("   ");
        click(input.findViewById(R.id.send));
        // Whitespace-only text is not sent: the overlay stays attached, while a real send below
        // detaches it.
        assertTrue(input.isAttachedToWindow());
        text.setText("大家好");
        click(input.findViewById(R.id.send));
        assertFalse(input.isAttachedToWindow());
        waitFor("my message", () -> shows(world(main), "大家好"));
        // A second user seeing the text proves it reached the server, not only the sender's own
        // list.
        seenBy("13811110004", "大家好");
    }

    @Test
    public void sendPhoto() throws Exception {
        login("13811110005");
        locate(Places.WEST_LAKE);
        MainActivity main = startApp();
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View input = input(main);
        // a gallery without pictures: the pick is cancelled
        click(input.findViewById(R.id.chatImage));
        assertFalse(input.findViewById(R.id.imageMessageParentView).isShown());
        picture("photo.png", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        click(input.findViewById(R.id.chatImage));
        waitFor("the preview", () -> input.findViewById(R.id.imageMessageParentView).isShown());
        // Counted right before sending, so the two new objects after it come from this send alone.
        int stored = server.store.objects.size();
        click(input.findViewById(R.id.send));
        waitFor("my photo", () -> has(world(main), R.id.imageContent));
        assertEquals(stored + 2, server.store.objects.size());
        seenBy("13811110006", "the photo", room -> has(room, R.id.imageContent));
    }

    @Test
    public void sendVoice() throws Exception {
        login("13811110007");
        locate(Places.WEST_LAKE);
        MainActivity main = startApp();
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View input = input(main);
        click(input.findViewById(R.id.voiceSend));
        View talk = input.findViewById(R.id.voiceView);
        // Pressing and releasing at once is too short and toasts; the second press is held 1100 ms
        // of real time, enough for a voice preview.
        touch(talk, MotionEvent.ACTION_DOWN);
        touch(talk, MotionEvent.ACTION_UP);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        touch(talk, MotionEvent.ACTION_DOWN);
        Thread.sleep(1100);
        touch(talk, MotionEvent.ACTION_UP);
        assertTrue(input.findViewById(R.id.voiceMessageParentView).isShown());
        click(input.findViewById(R.id.send));
        // 1'' is what the room shows for this recording.
        waitFor("my voice message", () -> shows(world(main), "1''"));
        seenBy("13811110008", "1''");
    }

    static void touch(View view, int action) {
        // obtain(downTime 0, eventTime 0, action, x 10, y 10, meta 0) lands inside the view;
        // idling the main looper runs what the touch posted before the caller's next check.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendLocation() throws Exception {
        login("13811110009");
        locate(Places.WEST_LAKE);
        MainActivity main = startApp();
        View input = input(main);
        click(input.findViewById(R.id.chatLocation));
        MapSearchActivity map = follow(MapSearchActivity.class);
        waitFor("the places nearby", () -> shows(map.getWindow().getDecorView(), "灵隐寺"));
        clickRow(map.getWindow().getDecorView(), "灵隐寺");
        click(map.findViewById(R.id.confirm));
        waitFor("the pick", map::isFinishing);
        // The map was opened from main, so its result goes back to main, which fills the overlay
        // with the picked place.
        result(main, map);
        assertTrue(shows(input, "灵隐寺"));
        click(input.findViewById(R.id.send));
        waitFor("my location", () -> has(world(main), R.id.addressTitle));
        seenBy("13811110010", "灵隐寺");
    }

    @Test
    public void sendWithAProp() throws Exception {
        // The stock set here shows as 剩余2个; one send below brings it to 剩余1个.
        server.store.changeProps(login("13811110011"), 2, 2);
        locate(Places.WEST_LAKE);
        MainActivity main = startApp();
        View input = input(main);
        click(input.findViewById(R.id.chatProp));
        waitFor("my props", () -> shows(input, "剩余2个"));
        clickRow(input, "省级喇叭");
        assertTrue(input.findViewById(R.id.checkedTip).isShown());
        ((EditText) input.findViewById(R.id.chatInput)).setText("全省都听到");
        click(input.findViewById(R.id.send));
        waitFor("my message", () -> shows(world(main), "全省都听到"));
        // input() is called again because the send closed the first overlay.
        View again = input(main);
        click(again.findViewById(R.id.chatProp));
        waitFor("one prop less", () -> shows(again, "剩余1个"));
        View room = seenBy("13811110012", "全省都听到").getWindow().getDecorView();
        assertEquals(Color.parseColor("#3A7BFF"), ((TextView) text(room, "全省都听到")).getCurrentTextColor());
    }

    @Test
    public void onlyMessagesInRangeAndFromUnshieldedCitiesShow() throws Exception {
        Store.User westLake = user("13811110013"), shanghai = user("13811110014");
        server.store.changeProps(westLake, 3, 1);
        server.store.changeProps(shanghai, 1, 1);
        // The receiver shields Shanghai (city id 310100) through the API before the app starts,
        // and sits in Binjiang, outside West Lake's district.
        api(login("13811110015"), "POST", "/user/black/city", "{\"id\":310100,\"cityName\":\"上海市\",\"parentId\":310000}");
        locate(Places.BINJIANG);
        say(westLake, Places.WEST_LAKE, null, "之前说的");
        MainActivity main = startApp();
        // what was said before comes with the room's history; what follows comes live
        waitFor("the room's history", () -> shows(world(main), "之前说的"));
        say(shanghai, Places.BUND, 1, "全国都听到");
        say(westLake, Places.WEST_LAKE, null, "西湖区听到");
        say(westLake, Places.WEST_LAKE, 3, "杭州都听到");
        // 杭州都听到 was said last, so once it shows, the two lines before it have had their turn: the
        // no-prop one is out of range from Binjiang, and the prop 1 one, which even a guest sees
        // in guestOfflineGetsARetry, is held back by the shield.
        waitFor("the city's message", () -> shows(world(main), "杭州都听到"));
        assertFalse(shows(world(main), "西湖区听到"));
        assertFalse(shows(world(main), "全国都听到"));
        // westLake's prop 3 was spent on the line above, so the server's envelope carries 道具数量不足
        // in message.
        assertEquals("道具数量不足", say(westLake, Places.WEST_LAKE, 3, "再说一次").get("message").getAsString());
    }

    @Test
    public void guestOfflineGetsARetry() throws Exception {
        Store.User other = user("13811110022");
        server.store.changeProps(other, 1, 1);
        say(other, Places.WEST_LAKE, null, "游客看到的");
        // Binding port 0 takes a free port, and closing it when the try ends leaves a URL where
        // nothing listens, so the guest account request fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("smyy.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        MainActivity main = startApp();
        View empty = main.findViewById(R.id.emptyView);
        waitFor("the failure", () -> shows(empty, "获取临时账号失败！"));
        click(main.findViewById(R.id.more));
        // A guest whose account failed is not logged in, so the room menu only toasts 请登录.
        assertEquals("请登录", toast());
        // The real server URL is restored before the retry button fetches the guest account again.
        System.setProperty("smyy.server", server.baseUrl());
        click(text(empty, "重新获取"));
        waitFor("the room's history", () -> shows(world(main), "游客看到的"));
        // live, a guest without a place sees only what reaches the whole country
        say(other, Places.WEST_LAKE, null, "游客看不到");
        say(other, Places.WEST_LAKE, 1, "游客也听到");
        waitFor("the country's message", () -> shows(world(main), "游客也听到"));
        assertFalse(shows(world(main), "游客看不到"));
    }

    @Test
    public void buyPropsWhenOutOfStock() throws Exception {
        Store.User me = login("13811110016");
        locate(Places.WEST_LAKE);
        MainActivity main = startApp();
        View input = input(main);
        click(input.findViewById(R.id.chatProp));
        waitFor("the props", () -> shows(input, "全国喇叭"));
        clickRow(input, "全国喇叭");
        ((EditText) input.findViewById(R.id.chatInput)).setText("大声说");
        click(input.findViewById(R.id.send));
        View ask = latestDialog().getWindow().getDecorView();
        assertTrue(shows(ask, "道具数量不足，是否立即购买？"));
        click(text(ask, "立即购买"));
        View buy = latestDialog().getWindow().getDecorView();
        assertTrue(shows(buy, "全国喇叭"));
        click(buy.findViewById(R.id.add));
        // One tap on add raises the quantity to 2, and the button shows the total 19.80元.
        assertTrue(shows(buy, "19.80元，立即购买"));
        click(buy.findViewById(R.id.pay));
        assertEquals(1, toasted("请选择支付方式"));
        click(buy.findViewById(R.id.aliPayView));
        click(buy.findViewById(R.id.pay));
        // Picking Alipay and paying closes the buy dialog before any answer arrives.
        assertFalse(latestDialog().isShowing());
        // the Alipay stand-in answers unpaid: the order stays unpaid and no props are granted
        waitFor("the payment's answer", () -> toasted("支付失败") == 1);
        // The first order listed is this purchase: poNumber 2 from the add tap, poStatus 1, and no
        // stock granted.
        JsonObject order = api(me, "GET", "/user/prop/order/list", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(2, order.get("poNumber").getAsInt());
        assertEquals(1, order.get("poStatus").getAsInt());
        assertNull(server.store.propStock.get(me.uId));
        assertFalse(shows(world(main), "大声说"));
        // paid, the stock the input shows is refreshed
        PayTask.testPayer = AlipayPaid::pay;
        // Nothing was granted, so sending again brings back the out-of-stock dialog, this time
        // with a payer that succeeds.
        click(input.findViewById(R.id.send));
        click(text(latestDialog().getWindow().getDecorView(), "立即购买"));
        View paid = latestDialog().getWindow().getDecorView();
        click(paid.findViewById(R.id.aliPayView));
        click(paid.findViewById(R.id.pay));
        // With no add tap this order is for one, which the overlay shows once paid.
        waitFor("the stock", () -> shows(input, "剩余1个"));
    }

    @Test
    public void theRoomMenu() throws Exception {
        login("13811110017");
        MainActivity main = startApp();
        click(main.findViewById(R.id.more));
        View menu = latestDialog().getWindow().getDecorView();
        assertTrue(shows(menu, "屏蔽城市"));
        assertFalse(((SwitchButton) menu.findViewById(R.id.isMute)).isChecked());
        clickRow(menu, "消息免打扰");
        // The mute is checked through UserUtils for group 100001, not through any view.
        waitFor("the room muted", () -> UserUtils.getInstance().isGroupMute("100001"));
        click(main.findViewById(R.id.more));
        menu = latestDialog().getWindow().getDecorView();
        assertTrue(((SwitchButton) menu.findViewById(R.id.isMute)).isChecked());
        clickRow(menu, "投诉");
        FeedbackActivity report = follow(FeedbackActivity.class);
        click(report.findViewById(R.id.submit));
        assertEquals("请选择举报类型", toast());
    }

    @Test
    public void shieldACity() throws Exception {
        Store.User shanghai = user("13811110024"), westLake = user("13811110025");
        server.store.changeProps(shanghai, 1, 1);
        Store.User me = login("13811110023");
        locate(Places.WEST_LAKE);
        MainActivity main = startApp();
        click(main.findViewById(R.id.more));
        clickRow(latestDialog().getWindow().getDecorView(), "屏蔽城市");
        waitFor("the provinces", () -> shows(latestDialog().getWindow().getDecorView(), "上海市"));
        View dialog = latestDialog().getWindow().getDecorView();
        clickRow(dialog, "上海市");
        // The dialog's pager holds the city page as its second child, reached after tapping the
        // province row.
        View cities = ((ViewGroup) dialog.findViewById(R.id.viewPager)).getChildAt(1);
        clickRow(cities, "上海市");
        assertTrue(shows(dialog, "已屏蔽1个城市"));
        // a second tap unshields it
        clickRow(cities, "上海市");
        assertTrue(shows(dialog, "已屏蔽0个城市"));
        // A third tap shields Shanghai again, so it stays shielded when the dialog closes.
        clickRow(cities, "上海市");
        click(dialog.findViewById(R.id.close));
        say(shanghai, Places.BUND, 1, "上海来的");
        say(westLake, Places.WEST_LAKE, null, "西湖来的");
        // The device is at West Lake, so the no-prop line from that district shows, while the
        // Shanghai line with prop 1 is held back by the shield.
        waitFor("the message from Hangzhou", () -> shows(world(main), "西湖来的"));
        assertFalse(shows(world(main), "上海来的"));
        // The server's list, read through the API, holds the shield as cityId 310100.
        assertTrue(api(me, "GET", "/user/black/cityList", null).toString().contains("\"cityId\":310100"));
    }

    @Test
    public void reportTheRoom() throws Exception {
        Store.User me = login("13811110026");
        MainActivity main = startApp();
        click(main.findViewById(R.id.more));
        clickRow(latestDialog().getWindow().getDecorView(), "投诉");
        Store.Report report = report(follow(FeedbackActivity.class), "诈骗广告", "刷屏广告");
        assertEquals(me.uId + " 3", report.uId + " " + report.type);
    }

    @Test
    public void sendAProduct() throws Exception {
        api(login("13811110018"), "POST", "/user/news/save", "{\"type\":2,\"title\":\"手工陶杯\",\"resUrl\":\"" + server.baseUrl() + "/cos/bucket/cup.png\"}");
        locate(Places.WEST_LAKE);
        MainActivity main = startApp();
        View input = input(main);
        click(input.findViewById(R.id.chatLink));
        ChooseGoodActivity choose = follow(ChooseGoodActivity.class);
        // A cancelled chooser result is handed to main first, and no link preview may show.
        shadowOf(main).receiveResult(choose.getIntent(), Activity.RESULT_CANCELED, null);
        assertFalse(input.findViewById(R.id.linkMessageParentView).isShown());
        waitFor("my products", () -> shows(choose.binding.goodRv, "手工陶杯"));
        click(choose.binding.goodRv.getChildAt(0).findViewById(R.id.choose));
        // The chooser's own result intent, set by tapping choose on the first row, is passed to
        // main by hand as RESULT_OK.
        shadowOf(main).receiveResult(choose.getIntent(), Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        click(input.findViewById(R.id.send));
        waitFor("my product", () -> shows(world(main), "手工陶杯"));
        seenBy("13811110019", "手工陶杯");
    }

    @Test
    public void stickers() throws Exception {
        // The sticker's image is 24 pixels wide, the width the second user's drawable must have at
        // the end.
        api(login("13811110021"), "POST", "/user/diagram/add", "{\"imageUrl\":\"" + stored("bucket/smile.png", png(24, 24)) + "\"}");
        locate(Places.WEST_LAKE);
        MainActivity main = startApp();
        View input = input(main);
        click(input.findViewById(R.id.chatAnimEmoji));
        ViewGroup grid = input.findViewById(R.id.animEmojiRv);
        // Two children: the add cell, then this user's one sticker.
        waitFor("my sticker", () -> grid.getChildCount() == 2);
        // my stickers follow the grid's add cell; a sticker cleared again sends nothing
        click(grid.getChildAt(1).findViewById(R.id.animImage));
        assertTrue(input.findViewById(R.id.imageMessageParentView).isShown());
        click(input.findViewById(R.id.imageMessageClear));
        click(input.findViewById(R.id.send));
        assertTrue(input.isAttachedToWindow());
        click(input.findViewById(R.id.chatAnimEmoji));
        click(grid.getChildAt(1).findViewById(R.id.animImage));
        click(input.findViewById(R.id.send));
        assertFalse(input.isAttachedToWindow());
        seenBy("13811110020", "my sticker", room -> {
            ImageView sticker = room.findViewById(R.id.animEmojiContent);
            // Matching the intrinsic width to the 24-pixel image shows the sticker's own image
            // loaded, not an empty drawable.
            return sticker != null && sticker.getDrawable() != null && sticker.getDrawable().getIntrinsicWidth() == 24;
        });
    }
}
