/*
 * Tests a product's detail screen as a buyer reaches it from the seller's moment in the
 * recommended feed. sells() creates the seller, one product and a moment whose productJson links
 * that product, then logs the buyer in. linked() finds the product view beside that moment's text,
 * and open() taps it and follows the new detail screen, with loaded() waiting for its title. Three
 * tests open and tap inside a block synchronized on server.store, so the tap lands before the
 * detail's data arrives and the screen must ignore or refuse it. Outcomes are checked both on
 * screen and directly in server.store.
 */
package com.app.smyy.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.moment.MomentTestBase;
import com.app.smyy.view.activity.ChatActivity;
import com.app.smyy.view.activity.ChooseFriendActivity;
import com.app.smyy.view.activity.CollectActivity;
import com.app.smyy.view.activity.GoodDetailActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.PersonalMainPageActivity;
import com.app.smyy.view.fragment.ChannelFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.Set;

import server.Store;

/** Jobs 108-113: a product's detail, opened by a buyer from the seller's moment that links it. */
public class GoodDetailTest extends MomentTestBase {

    /**
     * Set by sells(), which every test here calls first; good holds the id of the linked product.
     */
    Store.User seller, buyer;
    int good;

    /** The seller's product and the moment that links it in the recommended feed; the buyer logged in. */
    void sells(String phone, String title) {
        // The seller's phone is phone + "1" and the buyer's phone + "2". The seller's name ends
        // with the tenth digit, so "1355001080" gives "卖家0", the name the tests assert.
        seller = user(phone + "1", "卖家" + phone.substring(9));
        good = MyGoodTest.good(seller, title);
        // productJson is a JSON string nested inside the moment's JSON, hence the doubled escapes;
        // its id is the product id answered by good().
        publish(seller, "{\"type\":1,\"nContent\":\"新到" + title + "\",\"productJson\":\"{\\\"id\\\":" + good + ",\\\"name\\\":\\\"" + title + "\\\"}\"}");
        buyer = login(phone + "2");
    }

    GoodDetailActivity open(MainActivity main, String title) {
        return open(linked(main, title));
    }

    /** The product linked by its moment in the recommended feed, once the feed shows it. */
    View linked(MainActivity main, String title) {
        click(main.findViewById(R.id.support));
        // The recommended feed is taken as page 1 of the ChannelFragment pager reached after
        // tapping support.
        View feed = page(main, ChannelFragment.class, 1);
        waitFor("the moment in the feed", () -> shows(feed, "新到" + title));
        // near() picks the product view that belongs to this moment, not to another moment in the
        // feed.
        return near(text(feed, "新到" + title), R.id.goodView);
    }

    /** Taps the linked product; the detail may not have loaded yet. */
    static GoodDetailActivity open(View linked) {
        click(linked);
        return follow(GoodDetailActivity.class);
    }

    static void loaded(GoodDetailActivity detail) {
        // A non-empty title is taken as the sign that the detail has loaded, so a tap after this
        // reaches a loaded screen.
        waitFor("the detail", () -> detail.binding.title.length() > 0);
    }

    @Test
    public void theDetailShowsTheSellersOtherProductsAndADeletedOneClosesIt() throws Exception { // job 108
        sells("1355001080", "青瓷杯");
        int pot = MyGoodTest.good(seller, "紫砂壶");
        MyGoodTest.good(seller, "白瓷碗");
        GoodDetailActivity detail = open(startApp(), "青瓷杯");
        // The recommendations and the follow button load separately, so the wait needs both before
        // the screen's texts are compared.
        waitFor("the recommendations", () -> shows(detail.binding.recommendGoodRv, "紫砂壶") && shows(detail.binding.followView, "关注"));
        // Fixes the full on-screen order: seller name, follow, title, content (title plus "，手工做的"
        // from good()), the seller's two other products, collect and message.
        assertEquals("[卖家0, 关注, 青瓷杯, 青瓷杯，手工做的, 白瓷碗, 紫砂壶, 收藏, 发消息]",
                texts(detail.binding.getRoot()).toString());
        // good() posts a single picture, so the image list holds exactly one item.
        assertEquals(1, detail.binding.goodImageRv.getAdapter().getItemCount());
        // The title's parent is the tapped item, because the row, not the text, opens the other
        // product.
        click((View) text(detail.binding.recommendGoodRv, "紫砂壶").getParent());
        GoodDetailActivity other = follow(GoodDetailActivity.class);
        waitFor("the other product", () -> shows(other.binding.content, "紫砂壶，手工做的"));
        // Back on the first detail, the avatar leads to the seller's page, whose product tab lists
        // the bowl.
        click(detail.binding.avatar);
        PersonalMainPageActivity page = follow(PersonalMainPageActivity.class);
        click(page.binding.good);
        waitFor("the seller's products", () -> shows(page.binding.viewPager, "白瓷碗"));
        click((View) text(page.binding.viewPager, "白瓷碗").getParent());
        GoodDetailActivity bowl = follow(GoodDetailActivity.class);
        waitFor("the bowl", () -> shows(bowl.binding.content, "白瓷碗，手工做的"));
        // The pot is deleted on the server while the first detail still shows it as a
        // recommendation; the detail opened for it then closes itself and shows a toast.
        post(seller, "/user/news/del", "{\"id\":" + pot + "}");
        click((View) text(detail.binding.recommendGoodRv, "紫砂壶").getParent());
        GoodDetailActivity deleted = follow(GoodDetailActivity.class);
        waitFor("the deleted product", deleted::isFinishing);
        assertTrue(toasted("产品已失效") > 0);
    }

    @Test
    public void collectingTogglesButNotBeforeTheProductLoads() throws Exception { // job 109
        sells("1355001090", "竹编篮");
        View linked = linked(startApp(), "竹编篮");
        GoodDetailActivity detail;
        // Opening and tapping under the store's lock puts the tap before the product loads, so the
        // collect label must stay at its default once loading finishes.
        synchronized (server.store) {
            detail = open(linked);
            click(detail.binding.likeView);
        }
        loaded(detail);
        assertEquals("收藏", detail.binding.likeText.getText().toString());
        click(detail.binding.likeView);
        waitFor("collected", () -> shows(detail.binding.likeText, "已收藏"));
        // stars maps a user id to the set of product ids that user collected.
        assertTrue(server.store.stars.get(buyer.uId).contains(good));
        click(detail.binding.likeView);
        waitFor("not collected", () -> shows(detail.binding.likeText, "收藏"));
        assertFalse(server.store.stars.get(buyer.uId).contains(good));
    }

    @Test
    public void messagingOpensTheChatWithTheSellerButNotBeforeTheSellerLoads() throws Exception { // job 112
        sells("1355001120", "樟木盒");
        View linked = linked(startApp(), "樟木盒");
        GoodDetailActivity detail;
        synchronized (server.store) {
            detail = open(linked);
            click(detail.binding.sendMessage);
        }
        // Tapping message before the seller loads must end in a toast instead of a chat.
        assertTrue(toasted("获取用户信息失败") > 0);
        loaded(detail);
        click(detail.binding.sendMessage);
        ChatActivity chat = follow(ChatActivity.class);
        // The chat's conversation id is "user-" followed by the seller's uId.
        assertEquals("user-" + seller.uId, chat.getIntent().getStringExtra("extra_emchat_conversation_id"));
        assertTrue(shows(chat.getWindow().getDecorView(), "卖家0"));
    }

    @Test
    public void followingTogglesButNotBeforeTheRelationLoads() throws Exception { // job 113
        sells("1355001130", "藤编椅");
        View linked = linked(startApp(), "藤编椅");
        GoodDetailActivity detail;
        synchronized (server.store) {
            detail = open(linked);
            click(detail.binding.followView);
        }
        // The early tap must not have changed the relation: the button still shows follow and the
        // store holds no follow.
        waitFor("the relation", () -> shows(detail.binding.followView, "关注"));
        assertFalse(server.store.follows(buyer.uId, seller.uId));
        click(detail.binding.followView);
        waitFor("following", () -> shows(detail.binding.followView, "取消关注"));
        assertTrue(server.store.follows(buyer.uId, seller.uId));
        click(detail.binding.followView);
        waitFor("not following", () -> shows(detail.binding.followView, "关注"));
        assertFalse(server.store.follows(buyer.uId, seller.uId));
    }

    @Test
    public void favouritesListTheLatestFirstAndASwipedOneIsRemoved() throws Exception { // job 110
        sells("1355001100", "草编帽");
        int jar = MyGoodTest.good(seller, "陶土罐"), comb = MyGoodTest.good(seller, "木梳");
        // Stars go on in the order hat, jar, comb; deleting comb leaves two, listed latest first,
        // so jar comes before hat.
        for (int id : new int[]{good, jar, comb}) post(buyer, "/user/star/save", "{\"id\":" + id + "}");
        post(seller, "/user/news/del", "{\"id\":" + comb + "}");
        click(MyGoodTest.me(startApp()).collectView);
        RecyclerView list = follow(CollectActivity.class).binding.recyclerView;
        waitFor("my favourites", () -> shows(list, "草编帽"));
        assertEquals("[陶土罐, 删除, 草编帽, 删除, 没有更多了]", texts(list).toString());
        click(near(text(list, "草编帽"), R.id.content));
        GoodDetailActivity detail = follow(GoodDetailActivity.class);
        waitFor("the collected product", () -> shows(detail.binding.likeText, "已收藏"));
        // The title's grandparent is the whole swipeable row, which takes the touch events below.
        View row = (View) text(list, "陶土罐").getParent().getParent();
        long t = SystemClock.uptimeMillis();
        // Builds a leftward drag at y 30: down at 700, moves at 600 and 400, up at 200, each event
        // 20 ms after the last.
        for (int x : new int[]{700, 600, 400, 200}) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, x == 700 ? MotionEvent.ACTION_DOWN : x == 200 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, 30, 0));
        }
        // A positive scrollX shows the row slid left to reveal its delete button.
        assertTrue(row.getScrollX() > 0);
        click(row.findViewById(R.id.delete));
        waitFor("the removal", () -> !shows(list, "陶土罐"));
        // After removing the jar, the buyer's star set holds only the hat's id.
        assertEquals(Set.of(good), server.store.stars.get(buyer.uId));
    }

    @Test
    public void sharingSendsTheProductToTheFriendChosen() throws Exception { // job 111
        sells("1355001110", "银手镯");
        Store.User friend = user("13550011113", "好友戌");
        befriend(buyer, friend);
        GoodDetailActivity detail = open(startApp(), "银手镯");
        loaded(detail);
        click(detail.findViewById(R.id.menu_icon));
        ChooseFriendActivity choose = follow(ChooseFriendActivity.class);
        View screen = choose.getWindow().getDecorView();
        // Confirming before any friend is chosen must give a toast and send nothing.
        click(text(screen, "确定"));
        assertTrue(toasted("请选择好友") > 0);
        waitFor("my friends", () -> shows(screen, "好友戌"));
        click((View) text(screen, "好友戌").getParent());
        click(text(screen, "确定"));
        // result() hands the chooser's answer back to the detail, which is expected to open the
        // chat with the chosen friend.
        result(detail, choose);
        assertEquals("user-" + friend.uId, follow(ChatActivity.class).getIntent().getStringExtra("extra_emchat_conversation_id"));
        // The message is checked from the friend's side: the friend logs into IM and reads one
        // message of the conversation with the buyer.
        String session = imLogin(friend);
        JsonObject[] got = new JsonObject[1];
        // The lambda can't assign a local, so the one-element array carries the last response out
        // of the wait.
        waitFor("the friend's message", () -> (got[0] = im("/im/history?type=Chat&size=1&id=user-" + buyer.uId, session, null)).getAsJsonArray("list").size() > 0);
        JsonObject message = got[0].getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("event_chat_product", message.getAsJsonObject("body").get("event").getAsString());
        assertEquals(good, message.getAsJsonObject("ext").get("chat_attribute_product_id").getAsInt());
        assertEquals("银手镯", message.getAsJsonObject("ext").get("chat_attribute_product_name").getAsString());
    }

    /** A call of an IM client to the server (POST with a JSON body, GET without); answers its data. */
    static JsonObject im(String path, String session, String json) {
        // Sends the IM session in the X-Im-Session header and answers the data member of the JSON
        // reply.
        return JsonParser.parseString(http(path, "X-Im-Session", session, json)).getAsJsonObject().getAsJsonObject("data");
    }
}
