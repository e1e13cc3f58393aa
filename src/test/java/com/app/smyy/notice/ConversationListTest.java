/*
 * Robolectric tests of the Chat tab, run against the in-process test server. In each test a user
 * logs in, other users act on that user through server calls or IM sends, then `MainActivity`
 * starts and the test polls the conversation `RecyclerView` and the tab badge. The tests cover
 * unread counts, the fixed notice entries, filtering through the keyword box with the IME search
 * action, long-press delete dialogs, and opening chat screens. Each `waitFor` stands between an
 * asynchronous load and the assertion that depends on it.
 */
package com.app.smyy.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.emchat.constant.ChatConstant;
import com.app.smyy.enums.GroupType;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.ChatActivity;
import com.app.smyy.view.activity.ChatGroupActivity;
import com.app.smyy.view.activity.LoginActivity;
import com.app.smyy.view.activity.MainActivity;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import org.junit.Test;

import server.Store;

/** Jobs 78-80: the Chat tab's conversations and notice entries, searching and deleting them. */
public class ConversationListTest extends NoticeCase {

    @Test
    public void listShowsConversationsWithUnreadCountsAndNoticeEntries() {
        Store.User me = login("13440000001"), friend = user("13440000002", "聊友甲");
        say(friend, me, "晚上见");
        call(user("13440000003", "粉丝乙"), "/user/fans/watch", "{id: " + me.uId + "}");
        MainActivity main = startApp();
        // The badge counts one unread text from the friend plus one follow notice, which gives 2.
        waitFor("the badge", () -> badge(main).equals("2"));
        RecyclerView list = conversations(main, "晚上见");
        // the world room is not one of my conversations
        server.im.send("user-" + friend.uId, ChatConstant.worldChatroom.getgImId(), "ChatRoom", "TXT", JsonParser.parseString("{text: '世界喊话'}").getAsJsonObject(), null);
        say(friend, me, "再来一句");
        // Two texts from the friend plus the follow notice make 3, so the world-room message sent
        // just before added nothing to the badge.
        waitFor("the new message", () -> shows(list, "再来一句") && badge(main).equals("3"));
        assertFalse(shows(list, "世界喊话"));
        assertEquals("2", count(row(list, "聊友甲")));
        assertEquals("1", count(row(list, "粉丝乙关注了你")));
        assertTrue(shows(row(list, "粉丝乙关注了你"), "关注通知"));
        // These notice entries have nothing unread, so their count views are hidden and `count`
        // answers the empty string.
        for (String entry : new String[]{"系统通知", "道具通知", "账户通知", "互动消息"}) assertEquals("", count(row(list, entry)));
        // The click goes to the row's inner `conversationView`, not to the row itself.
        click(row(list, "聊友甲").findViewById(R.id.conversationView));
        ChatActivity chat = follow(ChatActivity.class);
        waitFor("the messages", () -> shows(chat.getWindow().getDecorView(), "晚上见"));
    }

    @Test
    public void loggedOutTabAsksToLogIn() {
        // No `login` call here, so the app starts with no account.
        MainActivity main = startApp();
        click(main.findViewById(R.id.chatView));
        RecyclerView list = main.findViewById(R.id.messageRv);
        waitFor("the prompt", () -> shows(list, "请登录"));
        click(text(list, "去登录"));
        follow(LoginActivity.class);
    }

    @Test
    public void searchFiltersByNameAndBlankShowsAll() {
        Store.User me = login("13440000011");
        say(user("13440000012", "搜索丙"), me, "你好");
        say(user("13440000013", "路人丁"), me, "在吗");
        RecyclerView list = conversations(startApp(), "在吗");
        // Only the nickname 搜索丙 contains the keyword; the notice entries are filtered out along
        // with 路人丁.
        search(list, "丙");
        assertTrue(shows(list, "你好") && !shows(list, "在吗") && !shows(list, "关注通知"));
        // A keyword of only spaces counts as blank, so every conversation and notice entry comes
        // back.
        search(list, "   ");
        assertTrue(shows(list, "你好") && shows(list, "在吗") && shows(list, "关注通知"));
        // Notice titles are matched too: 系统通知 contains 通知, but 互动消息 does not, so it stays hidden.
        search(list, "通知");
        assertTrue(shows(list, "系统通知") && !shows(list, "你好") && !shows(list, "互动消息"));
        search(list, "没有这人");
        assertTrue(shows(list, "暂无会话！"));
        // Clearing the text without a search action still restores the list, which is why this
        // step waits instead of asserting at once.
        keyword(list).setText("");
        waitFor("the whole list", () -> shows(list, "你好") && shows(list, "在吗"));
        // once logged out, a search finds nothing of the account
        UserUtils.getInstance().logout();
        waitFor("the prompt", () -> shows(list, "请登录"));
        search(list, "丙");
        assertFalse(shows(list, "你好"));
    }

    /**
     * Assumes the search box sits in the list's grandparent view; a layout change there would make
     * this return null.
     */
    private static EditText keyword(RecyclerView list) {
        return ((View) list.getParent().getParent()).findViewById(R.id.keyword);
    }

    private static void search(RecyclerView list, String text) {
        keyword(list).setText(text);
        keyword(list).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling the main looper runs the work posted by the search, so the caller can assert
        // straight after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deletingAConversationAsksFirstAndIgnoresNoticeRows() {
        Store.User me = login("13440000021");
        Store.User peer = user("13440000022", "删除戊");
        say(peer, me, "第一句");
        say(peer, me, "第二句");
        MainActivity main = startApp();
        RecyclerView list = conversations(main, "第二句");
        // Two unread texts from the same peer give a badge of 2.
        waitFor("the badge", () -> badge(main).equals("2"));
        // The current latest dialog is captured, so that after the notice row's long press the
        // test can tell that no new dialog opened.
        Dialog before = latestDialog();
        row(list, "关注通知").performLongClick();
        assertSame(before, latestDialog());
        row(list, "删除戊").performLongClick();
        assertTrue(shows(root(latestDialog()), "删除后，聊天记录也将清空"));
        // Cancelling must leave the conversation in place, which the next line checks.
        click(text(root(latestDialog()), "取消"));
        assertTrue(shows(list, "删除戊"));
        row(list, "删除戊").performLongClick();
        click(text(root(latestDialog()), "确定"));
        waitFor("the row gone", () -> !shows(list, "删除戊"));
        // The peer's texts were the only unread items, so the badge disappears once the
        // conversation is gone.
        assertEquals("", badge(main));
        // Passing `false` asks the SDK not to create the conversation, so null means it was
        // removed locally.
        assertNull(EMClient.getInstance().chatManager().getConversation("user-" + peer.uId, EMConversation.EMConversationType.Chat, false));
        // The deletion must also reach the server's copy of the conversation list.
        waitFor("the server's list", () -> !im(me, "/im/conversations").contains("user-" + peer.uId));
    }

    @Test
    public void topicRowOpensItsRoomAndWarnsBeforeDeleting() {
        Store.User me = login("13440000031"), owner = user("13440000032");
        call(owner, "/user/topic/save", "{name: '登山话题'}");
        Store.Group topic = null;
        // Picks the group that the owner created; if none matched, `topic` would stay null and the
        // next line would throw.
        for (Store.Group g : server.store.groups.values()) if (g.gUid == owner.uId) topic = g;
        call(me, "/user/topic/join", "{id: " + topic.gId + "}");
        // The message's ext carries the group's name and id, which the row shows as 登山话题.
        server.im.send("user-" + owner.uId, topic.gImId, "ChatRoom", "TXT", JsonParser.parseString("{text: '明早出发'}").getAsJsonObject(),
                JsonParser.parseString("{chat_attribute_group_name: '登山话题', chat_attribute_group_id: " + topic.gId + "}").getAsJsonObject());
        RecyclerView list = conversations(startApp(), "登山话题");
        row(list, "登山话题").performLongClick();
        // A topic row gets its own warning, different from the one for a person's conversation.
        assertTrue(shows(root(latestDialog()), "删除并退出后，将不再接受此话题，聊天室的信息和聊天记录也将清空"));
        click(text(root(latestDialog()), "取消"));
        click(row(list, "登山话题"));
        assertEquals(GroupType.TOPIC, next(ChatGroupActivity.class).getIntent().getSerializableExtra("extra_group_type"));
    }
}
