/*
 * Sends each kind of message as me in a group chat and checks what another member's IM client
 * lists as the group's last message. lastOf() from GroupCase reads that message, and annGot()
 * reduces it to its event name or message type. Places and Microphone are installed as Robolectric
 * shadows for the chat's place search and recording. Screens that pick a photo, place or product
 * hand their answer back through result(), and leaving a picker must send nothing. The last test
 * removes me from the group and checks that sending and the info screen both fail.
 */
package com.app.smyy.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.channel.Microphone;
import com.app.smyy.channel.Places;
import com.app.smyy.view.activity.ChatGroupActivity;
import com.app.smyy.view.activity.ChatGroupInfoActivity;
import com.app.smyy.view.activity.ChooseGoodActivity;
import com.app.smyy.view.activity.MapSearchActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import server.Store;

/** Jobs 52-57: what a member sends in a group chat arrives for the other members. */
@Config(shadows = {Places.class, Microphone.class})
public class GroupChatTest extends GroupCase {

    /** The event of a custom message, or the type of another, that ann got last in the group. */
    String annGot(Store.Group group) {
        JsonObject last = lastOf(ann, group);
        // Custom messages carry their kind in body.event, while others, such as a place, carry it
        // in the top-level type (e.g. "LOCATION"); null means ann has no message in the group.
        return last == null ? null : last.getAsJsonObject("body").has("event") ? last.getAsJsonObject("body").get("event").getAsString() : last.get("type").getAsString();
    }

    static void touch(View view, int action) {
        // Dispatches a single event at (10, 10), then idles the main looper so work posted by the
        // touch runs before the test goes on.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item of the chat's "more" menu with that label. */
    static void more(ChatGroupActivity chat, String label) {
        // The menu is expanded only when not already shown, so the label's row can be tapped.
        if (!chat.binding.chatMenuRv.isShown()) click(chat.binding.moreExpand);
        clickRow(chat.binding.chatMenuRv, label);
    }

    @Test
    public void sendsTextAndFacesButNotBlanks() { // job 52
        Store.Group group = group(me, ann, bob);
        ChatGroupActivity chat = open(group);
        chat.binding.chatInput.setText("   ");
        // Blank input must hide the send button; real text brings it back.
        waitFor("the send button to go", () -> !chat.binding.send.isShown());
        chat.binding.chatInput.setText("大家好");
        assertTrue(chat.binding.send.isShown());
        click(chat.binding.emoji);
        // Descends through first children until the face grid is reached; its first face is
        // appended to the text as "[微笑]".
        View faces = ((ViewGroup) chat.binding.emojiViewPager.getChildAt(0));
        while (!(faces instanceof RecyclerView)) faces = ((ViewGroup) faces).getChildAt(0);
        click(((RecyclerView) faces).getChildAt(0));
        click(chat.binding.send);
        waitFor("ann's message", () -> lastOf(ann, group) != null);
        assertEquals("大家好[微笑]", lastOf(ann, group).getAsJsonObject("body").get("text").getAsString());
        // Bob receives the same message, and its ext names the group.
        assertEquals(group.gTitle, lastOf(bob, group).getAsJsonObject("ext").get("chat_attribute_group_name").getAsString());
    }

    @Test
    public void recordsVoiceOnceTheMicrophoneIsAllowed() throws Exception { // job 53
        Store.Group group = group(me, ann);
        ChatGroupActivity chat = open(group);
        click(chat.binding.voiceSend);
        touch(chat.binding.voiceView, MotionEvent.ACTION_DOWN);
        // Without the permissions, pressing the voice view shows the permission dialog instead of
        // recording.
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "发送语音消息需要录音和储存权限"));
        latestDialog().dismiss();
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        touch(chat.binding.voiceView, MotionEvent.ACTION_DOWN);
        // The press is held 1.1 seconds before release, and only then is the voice message
        // expected to arrive.
        Thread.sleep(1100);
        touch(chat.binding.voiceView, MotionEvent.ACTION_UP);
        waitFor("ann's voice message", () -> "event_chat_voice".equals(annGot(group)));
        // The voice file is expected to be uploaded, so its url points into storage under /cos/.
        assertTrue(lastOf(ann, group).getAsJsonObject("ext").get("chat_attribute_media_url").getAsString().contains("/cos/"));
    }

    @Test
    public void sendsAPhotoUnlessThePickerIsLeft() throws Exception { // job 54
        Store.Group group = group(me, ann);
        ChatGroupActivity chat = open(group);
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        more(chat, "相册");
        // The gallery is still empty, so the first pick sends nothing and the chat stays empty.
        assertEquals(0, chat.binding.chatMessageRv.getAdapter().getItemCount());
        picture("g" + System.nanoTime() + ".png", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        more(chat, "相册");
        waitFor("ann's photo", () -> "event_chat_image".equals(annGot(group)));
        // The picture made above is 40 wide, and that width travels in the message's ext.
        assertEquals(40, lastOf(ann, group).getAsJsonObject("ext").get("chat_attribute_media_width").getAsInt());
    }

    @Test
    public void aTappedStickerGoesStraightOut() { // job 55
        api(me, "/user/diagram/add", "{\"imageUrl\":\"http://s.example/g.gif\"}");
        Store.Group group = group(me, ann);
        ChatGroupActivity chat = open(group);
        click(chat.binding.emoji);
        click(chat.binding.animEmoji);
        RecyclerView grid = (RecyclerView) chat.binding.emojiViewPager.getChildAt(1);
        // Two children are the add cell and my one sticker, so child 1 is the sticker; a tap sends
        // it with no further step.
        waitFor("my stickers", () -> grid.getChildCount() == 2);
        click(grid.getChildAt(1).findViewById(R.id.animImage));
        waitFor("ann's sticker", () -> "event_chat_anim_emoji".equals(annGot(group)));
        assertEquals("http://s.example/g.gif", lastOf(ann, group).getAsJsonObject("ext").get("chat_attribute_anim_emoji_url").getAsString());
    }

    @Test
    public void sendsAPlaceButNotWhenTheMapIsLeft() { // job 56
        locate(30.259, 120.13);
        Store.Group group = group(me, ann);
        ChatGroupActivity chat = open(group);
        more(chat, "位置");
        MapSearchActivity map = follow(MapSearchActivity.class);
        // Leaving the map and handing back its result must send nothing; the final count of 1
        // shows only the second pick went out.
        map.onBackPressed();
        result(chat, map);
        more(chat, "位置");
        MapSearchActivity again = follow(MapSearchActivity.class);
        waitFor("the places nearby", () -> shows(again.binding.poiRv, "灵隐寺"));
        clickRow(again.binding.poiRv, "灵隐寺");
        click(again.binding.confirm);
        waitFor("the pick", again::isFinishing);
        result(chat, again);
        waitFor("ann's place", () -> "LOCATION".equals(annGot(group)));
        assertEquals("灵隐寺", lastOf(ann, group).getAsJsonObject("body").get("address").getAsString());
        assertEquals(1, chat.binding.chatMessageRv.getAdapter().getItemCount());
    }

    @Test
    public void sendsAProductButNotWhenTheChoiceIsLeft() { // job 57
        // A product of mine with a stored image, so the chooser has something to list.
        api(me, "/user/news/save", "{\"type\":2,\"title\":\"手工陶杯\",\"resUrl\":\"" + stored("goodImage/cup.jpg", new byte[]{1}) + "\"}");
        Store.Group group = group(me, ann);
        ChatGroupActivity chat = open(group);
        more(chat, "链接");
        ChooseGoodActivity goods = follow(ChooseGoodActivity.class);
        goods.onBackPressed();
        result(chat, goods);
        // Leaving the chooser adds no message to my chat.
        assertEquals(0, chat.binding.chatMessageRv.getAdapter().getItemCount());
        more(chat, "链接");
        ChooseGoodActivity again = follow(ChooseGoodActivity.class);
        waitFor("my goods", () -> shows(again.binding.goodRv, "手工陶杯"));
        click(again.binding.goodRv.getChildAt(0).findViewById(R.id.choose));
        result(chat, again);
        waitFor("ann's product", () -> "event_chat_product".equals(annGot(group)));
        assertEquals("手工陶杯", lastOf(ann, group).getAsJsonObject("ext").get("chat_attribute_product_name").getAsString());
    }

    @Test
    public void aMemberTakenOutCanNoLongerSendNorSeeTheInfo() { // job 65 and 60, for the member taken out
        Store.Group group = group(ann, me);
        ChatGroupActivity chat = open(group);
        api(ann, "/user/group/removeUser", "{\"groupId\":" + group.gId + ",\"userId\":" + me.uId + "}");
        chat.binding.chatInput.setText("还在吗");
        click(chat.binding.send);
        // The refusal toast must appear exactly once, the last row shows the send-failed mark, and
        // ann receives nothing.
        waitFor("the refusal", () -> toasted("您已不在该群组中，无法发送消息") == 1);
        RecyclerView rv = chat.binding.chatMessageRv;
        assertTrue(rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.sendFail).isShown());
        assertNull(lastOf(ann, group));
        click(chat.binding.menu);
        ChatGroupInfoActivity info = follow(ChatGroupInfoActivity.class);
        // The info screen is expected to close itself after one toast saying the group's info
        // could not be loaded.
        waitFor("the info to close", info::isFinishing);
        assertEquals(1, toasted("获取群聊信息失败"));
    }
}
