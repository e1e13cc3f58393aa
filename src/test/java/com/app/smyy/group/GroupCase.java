package com.app.smyy.group;

import android.view.View;

import com.app.smyy.AppTest;
import com.app.smyy.R;
import com.app.smyy.view.activity.ChatGroupActivity;
import com.app.smyy.view.activity.ChatGroupInfoActivity;
import com.app.smyy.view.activity.GroupActivity;
import com.app.smyy.view.activity.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;

import server.Store;

/** Three users who are friends: me, logged in here, and ann and bob, who act through the server. */
abstract class GroupCase extends AppTest {

    private static int phones;
    Store.User me, ann, bob;
    GroupActivity list;

    @Before
    public void users() {
        ann = friend();
        bob = friend();
        me = login(String.format("1366%07d", phones++));
        friends(me, ann);
        friends(me, bob);
        friends(ann, bob);
    }

    static void friends(Store.User a, Store.User b) {
        synchronized (server.store) {
            Store.of(server.store.friends, a.uId).add(b.uId);
            Store.of(server.store.friends, b.uId).add(a.uId);
        }
    }

    static Store.User friend() {
        return user(String.format("1366%07d", phones++));
    }

    /** A call of that user to the server: POST with a JSON body, GET without; answers the data. */
    static JsonElement api(Store.User as, String path, String json) {
        return JsonParser.parseString(http(path, "token", as.uToken, json)).getAsJsonObject().get("data");
    }

    /** The group the owner makes, as the owner's app makes it, with those friends. */
    static Store.Group group(Store.User owner, Store.User... members) {
        StringBuilder ids = new StringBuilder();
        for (Store.User m : members) ids.append(ids.length() == 0 ? "" : ",").append(m.uId);
        int gId = api(owner, "/user/group/create", "{\"ids\":\"" + ids + "\"}").getAsJsonObject().get("gId").getAsInt();
        return server.store.groups.get(gId);
    }

    /** The last message of the group as that member's IM client lists it, or null. */
    static JsonObject lastOf(Store.User member, Store.Group group) {
        for (JsonElement c : JsonParser.parseString(http("/im/conversations", "X-Im-Session", imLogin(member), null)).getAsJsonObject().getAsJsonArray("data")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(group.gImId)) return c.getAsJsonObject().getAsJsonObject("last");
        }
        return null;
    }

    /** My groups, opened from the chat tab's address book. */
    static GroupActivity groups(MainActivity main) {
        click(main.findViewById(R.id.chatView));
        click(main.findViewById(R.id.addressBook));
        click(main.findViewById(R.id.groupView));
        return follow(GroupActivity.class);
    }

    /** Starts the app and opens the group's chat from my groups (kept in list). */
    ChatGroupActivity open(Store.Group group) {
        list = groups(startApp());
        View rv = list.findViewById(R.id.groupRv);
        waitFor("my groups", () -> shows(rv, group.gTitle));
        clickRow(rv, group.gTitle);
        ChatGroupActivity chat = follow(ChatGroupActivity.class);
        waitFor("the group's title", () -> shows(chat.binding.title, group.gTitle + "(" + group.members.size() + ")"));
        return chat;
    }

    /** The group's info screen, opened from its chat's menu and loaded. */
    static ChatGroupInfoActivity info(ChatGroupActivity chat) {
        click(chat.binding.menu);
        ChatGroupInfoActivity info = follow(ChatGroupInfoActivity.class);
        waitFor("the members", () -> info.binding.groupMemberRv.getChildCount() > 1);
        return info;
    }

    /** Answers the latest confirmation dialog with that button. */
    static void answer(String button) {
        click(text(latestDialog().getWindow().getDecorView(), button));
    }
}
