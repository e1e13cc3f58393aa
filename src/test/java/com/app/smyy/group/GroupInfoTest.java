/*
 * Drives the group info screen and the screens it opens against the in-process server, then checks
 * both the views and what server.store holds afterwards. Each test builds a group with group(...),
 * opens its chat, reaches the info screen and acts there as owner or as a plain member. The tests
 * that act as owner put me first in group(...), while those acting as a member put ann first and
 * expect the disband button hidden. Where taps must land before a reply arrives, they are made
 * inside a block that holds server.store's monitor. Later checks use waitFor because the screens
 * fill in asynchronously.
 */
package com.app.smyy.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import com.app.smyy.R;
import com.app.smyy.view.activity.ChatGroupActivity;
import com.app.smyy.view.activity.ChatGroupInfoActivity;
import com.app.smyy.view.activity.ChatGroupMemberActivity;
import com.app.smyy.view.activity.ChatUserMainActivity;
import com.app.smyy.view.activity.ChooseFriendActivity;
import com.app.smyy.view.activity.FeedbackActivity;
import com.app.smyy.view.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

import server.Store;

/** Jobs 60-69: a group's info screen, its members, do-not-disturb, leaving, disbanding and reporting. */
public class GroupInfoTest extends GroupCase {

    /**
     * The window's decor view, used to search titles and buttons that sit outside an activity's
     * binding.
     */
    static View root(android.app.Activity screen) {
        return screen.getWindow().getDecorView();
    }

    @Test
    public void infoShowsTheGroupToAMember() throws Exception { // job 60, and 61/62 for one who is not the owner
        Store.Group group = group(ann, me, bob);
        ChatGroupActivity chat = open(group);
        ChatGroupInfoActivity info;
        // The menu, the follow and both avatar taps all happen while the store's monitor is held,
        // so they come before the group data is on screen.
        synchronized (server.store) {
            click(chat.binding.menu);
            info = follow(ChatGroupInfoActivity.class);
            // taps before the group has loaded do nothing
            click(info.binding.groupAvatarView);
            click(info.binding.groupAvatar);
        }
        waitFor("the members", () -> info.binding.groupMemberRv.getChildCount() > 1);
        // The title carries the member count in full-width brackets, three here.
        assertTrue(shows(root(info), "群聊信息（3）"));
        assertTrue(shows(info.binding.groupName, group.gTitle));
        assertTrue(shows(info.binding.groupMemberRv, bob.uNickname));
        // Three member rows plus one more child make four.
        assertEquals(4, info.binding.groupMemberRv.getChildCount());
        assertFalse(info.binding.disband.isShown());
        assertFalse(info.binding.groupMessageNoticeSwitch.isChecked());
        Dialog before = latestDialog();
        click(info.binding.groupNameView);
        click(info.binding.groupAvatarView);
        assertEquals(before, latestDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The avatar lives in the same row as the nickname text, so the click goes through the
        // text's parent.
        click(((View) text(info.binding.groupMemberRv, bob.uNickname).getParent()).findViewById(R.id.avatar));
        ChatUserMainActivity card = follow(ChatUserMainActivity.class);
        waitFor("bob's card", () -> shows(card.binding.remark, bob.uNickname));
        // without a group id the screen closes
        assertTrue(launch(ChatGroupInfoActivity.class).isFinishing());
    }

    @Test
    public void theOwnerRenamesTheGroupButNotToNothing() throws Exception { // job 61
        Store.Group group = group(me, ann, bob);
        ChatGroupActivity chat = open(group);
        ChatGroupInfoActivity info = info(chat);
        click(info.binding.groupNameView);
        View dialog = latestDialog().getWindow().getDecorView();
        EditText name = dialog.findViewById(R.id.content);
        // A lone space is refused like an empty name, giving exactly one toast.
        name.setText(" ");
        click(dialog.findViewById(R.id.confirm));
        assertEquals(1, toasted("请输入群名称"));
        name.setText("周末聚餐吃火锅去不去呀");
        // The field keeps only ten characters: the eleven-character input loses its last character
        // "呀".
        assertEquals("周末聚餐吃火锅去不去", name.getText().toString());
        click(dialog.findViewById(R.id.confirm));
        waitFor("the new name", () -> shows(info.binding.groupName, "周末聚餐吃火锅去不去"));
        assertEquals("周末聚餐吃火锅去不去", group.gTitle);
        info.finish();
        // After the rename, the chat title shows the new name followed by the member count, (3).
        waitFor("the chat's title", () -> shows(chat.binding.title, "周末聚餐吃火锅去不去(3)"));
    }

    @Test
    public void theOwnerSetsANewAvatar() throws Exception { // job 62
        Store.Group group = group(me, ann);
        picture("g.png", Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        ChatGroupInfoActivity info = info(open(group));
        click(info.binding.groupAvatarView);
        // Before any permission is granted, the avatar tap only shows a dialog asking for camera
        // and storage permission.
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "选择图片需要相机和储存权限"));
        latestDialog().dismiss();
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info.binding.groupAvatarView);
        waitFor("the new avatar", () -> group.avatar != null);
        // The store's object key is everything after "/cos/"; the +5 skips that five-character
        // marker, so ".../cos/abc.png" gives "abc.png".
        byte[] stored = server.store.objects.get(group.avatar.substring(group.avatar.indexOf("/cos/") + 5));
        assertEquals(200, BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());
        waitFor("the avatar shown", () -> info.binding.groupAvatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) info.binding.groupAvatar.getDrawable()).getBitmap().getWidth() == 200);
    }

    @Test
    public void theOwnerInvitesAFriendNotYetIn() throws Exception { // job 63
        Store.User carl = friend();
        friends(me, carl);
        Store.Group group = group(me, ann);
        ChatGroupInfoActivity info = info(open(group));
        click(info.binding.groupMemberRv.findViewById(R.id.add));
        ChooseFriendActivity choose = follow(ChooseFriendActivity.class);
        View rv = choose.findViewById(R.id.chooseFriendRv);
        assertTrue(shows(root(choose), "邀请好友进群"));
        waitFor("my friends", () -> shows(rv, carl.uNickname));
        // Ann is already a member, so ticking her selects nothing and the confirm below still
        // toasts "请选择好友".
        clickRow(rv, ann.uNickname);
        View ok = text(root(choose), "确定");
        click(ok);
        assertEquals(1, toasted("请选择好友"));
        clickRow(rv, carl.uNickname);
        click(ok);
        // The chooser's result is handed back to the info screen, which sends the invite.
        result(info, choose);
        waitFor("carl among the members", () -> shows(info.binding.groupMemberRv, carl.uNickname));
        assertEquals(1, toasted("邀请成功"));
        assertTrue(group.members.contains(carl.uId));
        // Only the ticked friend joins; bob, never part of this group, stays out.
        assertFalse(group.members.contains(bob.uId));
    }

    @Test
    public void membersAreListedAndSearched() { // job 64
        Store.Group group = group(ann, me, bob);
        ChatGroupInfoActivity info = info(open(group));
        clickRow(info.binding.groupMemberView, "查看全部群成员");
        ChatGroupMemberActivity members = follow(ChatGroupMemberActivity.class);
        View rv = members.findViewById(R.id.groupMemberRv);
        waitFor("the members", () -> shows(root(members), "群成员（3）"));
        assertTrue(shows(rv, me.uNickname));
        // A member who is not the owner sees no "移除" buttons in the list.
        assertFalse(shows(rv, "移除"));
        EditText keyword = members.findViewById(R.id.keyword);
        keyword.setText(bob.uNickname);
        // Typing alone filters the list; unlike the group list search, no editor action is sent.
        waitFor("the search", () -> !shows(rv, ann.uNickname));
        assertTrue(shows(rv, bob.uNickname));
        keyword.setText("无此人");
        // A keyword matching no one shows the empty-state text in place of rows.
        waitFor("nobody", () -> shows(rv, "暂无成员数据"));
    }

    @Test
    public void theOwnerRemovesAMemberOnceConfirmed() throws Exception { // job 65
        Store.Group group = group(me, ann, bob);
        ChatGroupInfoActivity info = info(open(group));
        click(info.binding.groupMemberRv.findViewById(R.id.delete));
        ChatGroupMemberActivity members = follow(ChatGroupMemberActivity.class);
        View rv = members.findViewById(R.id.groupMemberRv);
        waitFor("the members", () -> shows(rv, ann.uNickname));
        View remove = text(rv, ann.uNickname);
        while (remove.getId() != R.id.itemView) remove = (View) remove.getParent();
        View button = remove.findViewById(R.id.remove);
        click(button);
        // Cancelling the confirm dialog leaves ann in the group.
        answer("取消");
        assertTrue(group.members.contains(ann.uId));
        click(button);
        answer("确定");
        waitFor("ann gone", () -> !shows(rv, ann.uNickname));
        assertFalse(group.members.contains(ann.uId));
        info.finish();
        // the info screen heard of it and reloaded its members
        waitFor("ann gone from the info", () -> !shows(info.binding.groupMemberRv, ann.uNickname));
    }

    @Test
    public void doNotDisturbOnAndOff() throws Exception { // job 66
        Store.Group group = group(me, ann);
        ChatGroupActivity chat = open(group);
        ChatGroupInfoActivity info;
        synchronized (server.store) { // the info is not loaded yet
            click(chat.binding.menu);
            info = follow(ChatGroupInfoActivity.class);
            click(info.binding.groupMessageNoticeView);
        }
        waitFor("the members", () -> info.binding.groupMemberRv.getChildCount() > 1);
        assertTrue(api(me, "/user/group/mute", null).getAsJsonArray().isEmpty());
        click(info.binding.groupMessageNoticeView);
        waitFor("the switch on", info.binding.groupMessageNoticeSwitch::isChecked);
        // Muting stores the group's IM id, not its gId, in my mute list.
        assertEquals(group.gImId, api(me, "/user/group/mute", null).getAsJsonArray().get(0).getAsString());
        assertTrue(chat.binding.messageBlock.isShown());
        click(info.binding.groupMessageNoticeView);
        waitFor("the switch off", () -> !info.binding.groupMessageNoticeSwitch.isChecked());
        assertFalse(chat.binding.messageBlock.isShown());
    }

    @Test
    public void aMutedGroupIsMarkedAtTheNextStart() { // job 66
        Store.Group group = group(ann, me);
        // The mute is set through the API before the app starts, so the mark has to come from what
        // the app loads on launch.
        api(me, "/user/group/mute", "{\"id\":" + group.gId + "}");
        JsonObject text = new JsonObject(), ext = new JsonObject();
        text.addProperty("text", "开会了");
        ext.addProperty("chat_attribute_group_id", group.gId);
        // The message goes to the group's IM id with the group's gId in its ext fields, so it
        // shows as a conversation for that group.
        server.im.send("user-" + ann.uId, group.gImId, "GroupChat", "TXT", text, ext);
        MainActivity main = startApp();
        click(main.findViewById(R.id.chatView));
        View rv = main.findViewById(R.id.messageRv);
        waitFor("the conversation", () -> shows(rv, group.gTitle));
        View row = text(rv, group.gTitle);
        while (row.getId() != R.id.conversationView) row = (View) row.getParent();
        assertTrue(row.findViewById(R.id.messageBlock).isShown());
        click(row);
        ChatGroupActivity chat = follow(ChatGroupActivity.class);
        waitFor("the message", () -> shows(chat.binding.chatMessageRv, "开会了"));
        assertTrue(chat.binding.messageBlock.isShown());
    }

    @Test
    public void aMemberLeavesOnceConfirmed() throws Exception { // job 67
        Store.Group group = group(ann, me, bob);
        ChatGroupActivity chat = open(group);
        ChatGroupInfoActivity info = info(chat);
        click(info.binding.delete);
        answer("取消");
        assertTrue(group.members.contains(me.uId));
        click(info.binding.delete);
        answer("确定");
        waitFor("leaving", info::isFinishing);
        assertEquals(1, toasted("已成功退出群聊"));
        assertTrue(chat.isFinishing());
        assertEquals(Set.of(ann.uId, bob.uId), group.members);
        waitFor("my groups without it", () -> shows(list.findViewById(R.id.groupRv), "暂无群聊！"));
    }

    @Test
    public void theOwnerDisbandsOnceConfirmed() throws Exception { // job 68
        Store.Group group = group(me, ann, bob);
        ChatGroupInfoActivity info = info(open(group));
        click(info.binding.disband);
        answer("取消");
        assertTrue(server.store.groups.containsKey(group.gId));
        click(info.binding.disband);
        answer("确定");
        waitFor("the end of the group", info::isFinishing);
        assertEquals(1, toasted("已成功解散群聊"));
        assertFalse(server.store.groups.containsKey(group.gId));
        // After the disband, the group is also gone from another member's first page of groups.
        assertTrue(api(ann, "/user/group/list?pageNo=1", null).getAsJsonArray().isEmpty());
        waitFor("my groups without it", () -> shows(list.findViewById(R.id.groupRv), "暂无群聊！"));
    }

    @Test
    public void theGroupIsReportedWithAText() throws Exception { // job 69
        Store.Group group = group(ann, me);
        clickRow(info(open(group)).binding.reportView, "投诉");
        FeedbackActivity form = follow(FeedbackActivity.class);
        assertTrue(shows(root(form), "举报群聊"));
        waitFor("the types", () -> form.binding.feedbackTypeTfl.getChildCount() > 0);
        click(text(form.binding.feedbackTypeTfl, "诈骗广告"));
        click(form.binding.submit);
        assertEquals(1, toasted("请输入举报内容"));
        form.binding.content.setText("群里发广告");
        click(form.binding.submit);
        waitFor("the report", form::isFinishing);
        assertEquals(1, toasted("我们已收到您的举报"));
        Store.Report report = server.store.reports.get(server.store.reports.size() - 1);
        assertEquals(group.gId, report.tableId);
        // A group report is stored with type 3, where the user report in FeedbackTest is stored
        // with type 1.
        assertEquals(3, report.type);
        assertEquals("群里发广告", report.warnContent);
    }
}
