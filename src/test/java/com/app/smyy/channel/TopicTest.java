package com.app.smyy.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.app.smyy.R;
import com.app.smyy.view.activity.ChatGroupActivity;
import com.app.smyy.view.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/** Jobs 70-77: topic chat rooms, from the channel tab's topic page. */
public class TopicTest extends ChannelTest {

    /** A topic that user made, as its app makes it. */
    static Store.Group topic(Store.User owner, String name, String memo) throws Exception {
        api(owner, "POST", "/user/topic/save", "{\"name\":\"" + name + "\",\"description\":\"" + memo + "\"}");
        for (Store.Group g : server.store.groups.values()) if (name.equals(g.gTitle)) return g;
        throw new AssertionError(name);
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
        ChatGroupActivity chat = follow(ChatGroupActivity.class);
        waitFor("the topic's title", () -> shows(chat.findViewById(R.id.title), name + "(2)"));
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
        waitFor("the search", () -> !shows(list, "周末爬山"));
        assertTrue(shows(list, "读书会"));
    }

    @Test
    public void guestIsAskedToLogIn() {
        MainActivity main = startApp();
        click(main.findViewById(R.id.topic));
        assertTrue(shows(main.findViewById(R.id.topicChatRv), "请登录后再浏览话题内容"));
    }

    @Test
    public void joinATopic() throws Exception {
        Store.User owner = user("13811130003");
        Store.Group topic = topic(owner, "摄影爱好者", "分享照片");
        JsonObject text = new JsonObject();
        text.addProperty("text", "欢迎新朋友");
        server.im.send("user-" + owner.uId, topic.gImId, "ChatRoom", "TXT", text, null);
        Store.User me = login("13811130004");
        MainActivity main = startApp();
        ChatGroupActivity chat = open(main, "摄影爱好者");
        waitFor("the topic's messages", () -> shows(chat.findViewById(R.id.chatMessageRv), "欢迎新朋友"));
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
}
