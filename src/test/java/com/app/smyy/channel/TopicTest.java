/*
 * Exercises the channel tab's topic page through the app's screens while other users' topics are
 * set up straight through the server API. The helpers chain: topic() saves over the API and finds
 * the result with named(), topics() opens the tab and waits for a name in its list, open() taps
 * that row and waits for the chat's title, and menu() opens the chat's dialog menu. Tests check
 * both what the screens show and what server.store kept: members, memos, stored avatars and
 * reports.
 */
package com.app.smyy.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.view.activity.ChatGroupActivity;
import com.app.smyy.view.activity.FeedbackActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.TopicCreateActivity;
import com.app.smyy.view.widget.switchButton.SwitchButton;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/** Jobs 70-77: topic chat rooms, from the channel tab's topic page. */
public class TopicTest extends ChannelTest {

    /** A topic that user made, as its app makes it. */
    static Store.Group topic(Store.User owner, String name, String memo) throws Exception {
        // The answer envelope is ignored; if the server stored no group with that title, named()
        // returns null.
        api(owner, "POST", "/user/topic/save", "{\"name\":\"" + name + "\",\"description\":\"" + memo + "\"}");
        return named(name);
    }

    /** The server's topic of that name, or null. */
    static Store.Group named(String name) {
        // Returns the first match in the store's iteration order; calling equals on name also
        // keeps a group with a null title from throwing.
        for (Store.Group g : server.store.groups.values()) if (name.equals(g.gTitle)) return g;
        return null;
    }

    /** The topic page of the main screen, its list loaded with the topic. */
    static View topics(MainActivity main, String name) {
        click(main.findViewById(R.id.topic));
        View list = main.findViewById(R.id.topicChatRv);
        waitFor("the topic " + name, () -> shows(list, name));
        return list;
    }

    /** Opens the topic from the list: its chat, with the topic loaded. */
    static ChatGroupActivity open(MainActivity main, String name) {
        clickRow(topics(main, name), name);
        ChatGroupActivity chat = next(ChatGroupActivity.class);
        // The title is the name followed by a bracketed count, as in 摄影爱好者(2), so this waits for
        // the topic itself rather than any title text.
        waitFor("the topic's title", () -> ((TextView) chat.findViewById(R.id.title)).getText().toString().startsWith(name + "("));
        return chat;
    }

    @Test
    public void topicsListedAndSearched() throws Exception {
        Store.User owner = user("13811130001");
        topic(owner, "周末爬山", "一起去爬山");
        topic(owner, "读书会", "每周一本书");
        login("13811130002");
        MainActivity main = startApp();
        View list = topics(main, "周末爬山");
        assertTrue(shows(list, "每周一本书"));
        EditText keyword = main.findViewById(R.id.keyword);
        keyword.setText("读书");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the other topic to vanish and then checking 读书会 remains proves the list was
        // filtered, not emptied.
        waitFor("the search", () -> !shows(list, "周末爬山"));
        assertTrue(shows(list, "读书会"));
    }

    @Test
    public void guestIsAskedToLogIn() {
        MainActivity main = startApp();
        click(main.findViewById(R.id.topic));
        // Nobody logged in, so the page shows the login prompt instead of topics.
        assertTrue(shows(main.findViewById(R.id.topicChatRv), "请登录后再浏览话题内容"));
    }

    @Test
    public void joinATopic() throws Exception {
        Store.User owner = user("13811130003");
        Store.Group topic = topic(owner, "摄影爱好者", "分享照片");
        JsonObject text = new JsonObject();
        text.addProperty("text", "欢迎新朋友");
        // The owner's text goes into the topic's IM room before this user logs in, so it must come
        // with the room's history once the chat opens.
        server.im.send("user-" + owner.uId, topic.gImId, "ChatRoom", "TXT", text, null);
        Store.User me = login("13811130004");
        MainActivity main = startApp();
        ChatGroupActivity chat = open(main, "摄影爱好者");
        // The count is 2: the owner plus the user who just opened the topic.
        assertTrue(shows(chat.findViewById(R.id.title), "摄影爱好者(2)"));
        waitFor("the topic's messages", () -> shows(chat.findViewById(R.id.chatMessageRv), "欢迎新朋友"));
        // Opening the topic from the list is enough to make the user a member on the server.
        assertTrue(topic.members.contains(me.uId));
    }

    @Test
    public void topicInfo() throws Exception {
        Store.User owner = user("13811130005");
        topic(owner, "美食探店", "好吃的店");
        login("13811130006");
        ChatGroupActivity chat = open(startApp(), "美食探店");
        click(chat.findViewById(R.id.titleView));
        View info = latestDialog().getWindow().getDecorView();
        assertTrue(shows(info, owner.uNickname));
        assertTrue(shows(info, "好吃的店"));
    }

    @Test
    public void createATopic() throws Exception {
        login("13811130007");
        MainActivity main = startApp();
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picture("avatar.png", Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
        click(main.findViewById(R.id.topic));
        click(main.findViewById(R.id.more));
        clickRow(main.getWindow().getDecorView(), "创建话题");
        TopicCreateActivity create = follow(TopicCreateActivity.class);
        View publish = text(create.getWindow().getDecorView(), "发布");
        // Publishing with an empty name is refused with a toast, before any avatar is chosen.
        click(publish);
        assertEquals("请输入话题名称", toast());
        ((EditText) create.findViewById(R.id.topicName)).setText("城市骑行");
        ((EditText) create.findViewById(R.id.introduce)).setText("周末一起骑车");
        click(create.findViewById(R.id.avatarView));
        waitFor("the avatar", () -> create.findViewById(R.id.avatar).getContentDescription() != null);
        click(publish);
        waitFor("the topic", create::isFinishing);
        assertEquals("创建成功", toast());
        waitFor("the new topic in the list", () -> shows(main.findViewById(R.id.topicChatRv), "城市骑行"));
        Store.Group topic = named("城市骑行");
        // The storage key follows "/cos/" in the avatar URL and 5 is that marker's length, so
        // .../cos/bucket/x.png yields bucket/x.png, which must be a key of store.objects.
        assertTrue(server.store.objects.containsKey(topic.avatar.substring(topic.avatar.indexOf("/cos/") + 5)));
    }

    /** Opens the topic chat's menu; answers the menu. */
    static View menu(ChatGroupActivity chat) {
        click(chat.findViewById(R.id.menu));
        return latestDialog().getWindow().getDecorView();
    }

    @Test
    public void editMyTopic() throws Exception {
        // The logged-in user owns this topic, which is why the menu offers 编辑话题 here but not in
        // theTopicMenu.
        topic(login("13811130008"), "吉他弹唱", "一起弹吉他");
        ChatGroupActivity chat = open(startApp(), "吉他弹唱");
        clickRow(menu(chat), "编辑话题");
        TopicCreateActivity edit = follow(TopicCreateActivity.class);
        EditText name = edit.findViewById(R.id.topicName);
        assertEquals("吉他弹唱", name.getText().toString());
        name.setText("");
        View publish = text(edit.getWindow().getDecorView(), "发布");
        click(publish);
        assertEquals("请输入话题名称", toast());
        name.setText("吉他弹唱会");
        click(publish);
        waitFor("the topic", edit::isFinishing);
        // The edit left the memo alone, and it survives the rename under the new title.
        assertEquals("一起弹吉他", named("吉他弹唱会").gMemo);
    }

    @Test
    public void theTopicMenu() throws Exception {
        topic(user("13811130009"), "观鸟", "看鸟去");
        login("13811130010");
        ChatGroupActivity chat = open(startApp(), "观鸟");
        View menu = menu(chat);
        assertTrue(shows(menu, "退出话题"));
        // A member who does not own the topic can leave it but not edit it.
        assertFalse(shows(menu, "编辑话题"));
        assertFalse(((SwitchButton) menu.findViewById(R.id.isMute)).isChecked());
        clickRow(menu, "消息免打扰");
        // Muting shows in the chat as the messageBlock view; reopening the menu then checks that
        // the switch kept its state.
        waitFor("the topic muted", () -> chat.findViewById(R.id.messageBlock).isShown());
        menu = menu(chat);
        assertTrue(((SwitchButton) menu.findViewById(R.id.isMute)).isChecked());
        clickRow(menu, "投诉");
        FeedbackActivity report = follow(FeedbackActivity.class);
        click(report.findViewById(R.id.submit));
        // The complaint form refuses to send until a report type is chosen.
        assertEquals("请选择举报类型", toast());
    }

    @Test
    public void reportATopic() throws Exception {
        topic(user("13811130013"), "夜跑", "晚上一起跑");
        Store.User me = login("13811130014");
        clickRow(menu(open(startApp(), "夜跑")), "投诉");
        Store.Report report = report(follow(FeedbackActivity.class), "违法违规", "话题里卖假货");
        // One string compare checks both the reporter's id and the type 3 the server recorded, as
        // reportTheRoom does for the world room.
        assertEquals(me.uId + " 3", report.uId + " " + report.type);
    }

    @Test
    public void leaveATopicAndDeleteMine() throws Exception {
        topic(user("13811130011"), "跑步打卡", "每天五公里");
        Store.User me = login("13811130012");
        topic(me, "我的小站", "随便聊聊");
        MainActivity main = startApp();
        ChatGroupActivity chat = open(main, "跑步打卡");
        clickRow(menu(chat), "退出话题");
        click(text(latestDialog().getWindow().getDecorView(), "取消"));
        // Cancelling the confirm dialog must leave the chat open.
        assertFalse(chat.isFinishing());
        clickRow(menu(chat), "退出话题");
        click(text(latestDialog().getWindow().getDecorView(), "确定"));
        waitFor("leaving", chat::isFinishing);
        assertEquals("退出成功", toast());
        // Leaving removes this user from the other owner's topic, which itself still exists since
        // named finds it.
        assertFalse(named("跑步打卡").members.contains(me.uId));
        ChatGroupActivity mine = open(main, "我的小站");
        // The owner's menu offers 删除并退出; confirming removes the whole group, so named returns null
        // at the end.
        clickRow(menu(mine), "删除并退出");
        click(text(latestDialog().getWindow().getDecorView(), "确定"));
        waitFor("the deletion", mine::isFinishing);
        assertEquals("解散成功", toast());
        waitFor("the list without it", () -> !shows(main.findViewById(R.id.topicChatRv), "我的小站"));
        assertEquals(null, named("我的小站"));
    }
}
