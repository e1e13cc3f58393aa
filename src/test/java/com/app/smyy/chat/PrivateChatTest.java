/*
 * Runs the private chat end to end: opening it from the Chat tab or a user card, receiving while
 * it is open, sending text, faces, photos, voice, stickers, places and goods, and loading older
 * history by pulling the list down. Each test first has the peer send a message, because openChat
 * waits until the conversation is listed and has messages. It then acts through the real views and
 * checks the message list, the unread count kept by the Hyphenate client, or what the peer's IM
 * client reports through peerLast. Device permissions are granted only in the tests that need
 * them, and for the map the Places shadow stands in for Geocoder lookups.
 */
package com.app.smyy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.emchat.voice.VoiceRecorderView;
import com.app.smyy.view.activity.ChatAnimEmojiManageActivity;
import com.app.smyy.view.activity.ChatUserMainActivity;
import com.app.smyy.view.activity.ChooseGoodActivity;
import com.app.smyy.view.activity.MapSearchActivity;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import com.app.smyy.view.activity.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import org.junit.Test;

import server.Store;

/** Jobs 45-51, 32 and 44: a private chat between two users, opened from the Chat tab. */
public class PrivateChatTest extends ChatCase {

    /**
     * The unread count comes from the chat SDK's local conversation with the peer; the false
     * argument asks it not to create that conversation if it is missing.
     */
    int unread() {
        return EMClient.getInstance().chatManager().getConversation("user-" + peer.uId, EMConversation.EMConversationType.Chat, false).getUnreadMsgCount();
    }

    @Test
    public void opensTheConversationWithThePeerNamed() { // job 45
        say("TXT", "text", "你好");
        ChatActivity chat = openChat();
        View screen = chat.getWindow().getDecorView();
        assertTrue(shows(screen, peer.uNickname));
        assertTrue(shows(chat.binding.chatMessageRv, "你好"));
        // Opening the chat marks the peer's message read.
        assertEquals(0, unread());
    }

    @Test
    public void theCardClosesWhenMessagingBeforeItsProfileLoads() { // job 45, from a user card
        say("TXT", "text", "你好");
        ChatActivity chat = openChat();
        ChatUserMainActivity card;
        // The send button is tapped while this thread holds the store's monitor, so, as the test
        // expects, the tap comes before the card has its profile.
        synchronized (server.store) { // the server has not answered yet
            card = card(chat);
            click(card.binding.sendMessage);
        }
        assertTrue(card.isFinishing());
        // The failure toast appears exactly once.
        assertEquals(1, toasted("获取用户信息失败"));
    }

    /** The card of the sender of the last message, opened from their avatar. */
    static ChatUserMainActivity card(ChatActivity chat) {
        // The avatar sits in the same row as the bubble, so it is found through the bubble's
        // parent.
        click(((View) bubble(chat, 0).getParent()).findViewById(R.id.avatar));
        return follow(ChatUserMainActivity.class);
    }

    @Test
    public void aFriendsCardOpensTheChatWithThem() { // job 45, from a user card
        // The friendship is written into the store in both directions, so neither side depends on
        // a friend request.
        Store.of(server.store.friends, me.uId).add(peer.uId);
        Store.of(server.store.friends, peer.uId).add(me.uId);
        say("TXT", "text", "加我聊");
        ChatUserMainActivity card = card(openChat());
        // The button's label waits until the card has loaded the relation.
        waitFor("the relation", () -> shows(card.binding.sendMessage, "发消息"));
        click(card.binding.sendMessage);
        ChatActivity chat = follow(ChatActivity.class);
        // The chat must be the one keyed by the peer's conversation id.
        assertEquals("user-" + peer.uId, chat.getIntent().getStringExtra("extra_emchat_conversation_id"));
        waitFor("the messages", () -> shows(chat.binding.chatMessageRv, "加我聊"));
        assertTrue(shows(chat.getWindow().getDecorView(), peer.uNickname));
    }

    @Test
    public void aReplyArrivesWhileTheChatIsOpenAndIsRead() {
        say("TXT", "text", "在吗");
        ChatActivity chat = openChat();
        say("TXT", "text", "还在吗");
        waitFor("the reply", () -> shows(chat.binding.chatMessageRv, "还在吗"));
        // A message that arrives while the chat is open is read straight away.
        assertEquals(0, unread());
    }

    @Test
    public void sendsTextAndFacesButNotBlanks() { // job 46
        say("TXT", "text", "在吗");
        ChatActivity chat = openChat();
        chat.binding.chatInput.setText("   ");
        // Text of blanks alone hides the send button.
        waitFor("the send button to go", () -> !chat.binding.send.isShown());
        chat.binding.chatInput.setText("在的");
        assertTrue(chat.binding.send.isShown());
        click(chat.binding.emoji);
        // Taps the first cell of the first face page, which adds [微笑] after the typed text.
        click(find(chat.binding.emojiViewPager, RecyclerView.class).get(0).getChildAt(0));
        click(chat.binding.send);
        waitFor("the peer's conversation", () -> "在的[微笑]".equals(peerLast().getAsJsonObject("body").get("text").getAsString()));
        // The input is empty after sending.
        assertEquals("", chat.binding.chatInput.getText().toString());
        assertTrue(shows(chat.binding.chatMessageRv, "在的[微笑]"));
    }

    @Test
    public void aStrangerWhoTakesNoMessagesGetsNoneAndTheChatSaysSo() { // jobs 46 and 158
        // Sets the peer's privacy through the API, so that, as the test's name says, the peer
        // takes no messages from strangers.
        call("/user/user/userPrivacy", peer.uToken, "{\"talkType\":0}");
        say("TXT", "text", "吉他还要吗");
        ChatActivity chat = openChat();
        settle();
        send(chat, "吉他还在吗");
        waitFor("the notice", () -> shows(chat.binding.chatMessageRv, "由于对方的隐私设置，你无法发送消息"));
        // The blocked message never reaches the peer, whose last message is still its own.
        assertEquals("吉他还要吗", peerLast().getAsJsonObject("body").get("text").getAsString());
    }

    @Test
    public void pullLoadsOlderMessages() { // job 32
        // 25 messages go in; the chat shows 20 at first, and the first pull loads the other 5.
        for (int i = 1; i <= 25; i++) say("TXT", "text", "m" + i);
        ChatActivity chat = openChat();
        assertEquals(20, chat.binding.chatMessageRv.getAdapter().getItemCount());
        pull(chat);
        waitFor("older messages", () -> chat.binding.chatMessageRv.getAdapter().getItemCount() == 25);
        assertTrue(shows(chat.binding.chatMessageRv, "m1"));
        // A second pull has nothing older to load: the spinner shows, stops, and the count stays
        // 25.
        pull(chat);
        View spinner = find(chat.binding.refreshLayout, ProgressBar.class).get(0);
        assertTrue(spinner.isShown());
        waitFor("the spinner to stop", () -> !spinner.isShown());
        assertEquals(25, chat.binding.chatMessageRv.getAdapter().getItemCount());
    }

    @Test
    public void sendsAPhotoFromTheAlbumUnlessThePickerIsLeft() throws Exception { // job 48
        say("TXT", "text", "拍张照");
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatActivity chat = openChat();
        click(chat.binding.moreExpand);
        clickRow(chat.binding.chatMenuRv, "相册");
        // The first tap on 相册, with no photo in the folder yet, sends nothing, so the list still
        // holds only the peer's message.
        assertEquals(1, chat.binding.chatMessageRv.getAdapter().getItemCount());
        // photo writes a 40x30 JPEG into the app's Pictures folder, so the second tap has a
        // picture to send.
        File photo = photo(chat);
        clickRow(chat.binding.chatMenuRv, "相册");
        waitFor("the peer's conversation", () -> peerLast().getAsJsonObject("ext").has("chat_attribute_media_url"));
        JsonObject ext = peerLast().getAsJsonObject("ext");
        assertEquals("event_chat_image", peerLast().getAsJsonObject("body").get("event").getAsString());
        // A width of 40 matches the bitmap photo made.
        assertEquals(40, ext.get("chat_attribute_media_width").getAsInt());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), download(ext.get("chat_attribute_media_url").getAsString()));
    }

    @Test
    public void recordsAndSendsVoiceOnceTheMicrophoneIsAllowed() throws Exception { // job 47
        say("TXT", "text", "说句话");
        ChatActivity chat = openChat();
        // Switches the input to voice, so a touch on voiceView starts recording.
        click(chat.binding.voiceSend);
        touch(chat.binding.voiceView, MotionEvent.ACTION_DOWN);
        // Without microphone and storage permission, pressing only shows a dialog.
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "发送语音消息需要录音和储存权限"));
        latestDialog().dismiss();
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        touch(chat.binding.voiceView, MotionEvent.ACTION_DOWN);
        assertTrue(chat.binding.voiceRecorder.isShown());
        // the microphone fills the recorder's file
        Field file = VoiceRecorderView.class.getDeclaredField("voiceFile");
        file.setAccessible(true);
        Files.write(((File) file.get(chat.binding.voiceRecorder)).toPath(), new byte[]{35, 33, 65, 77, 82, 10});
        // Holding for just over a second makes the recording last at least a second, which is the
        // duration checked below.
        Thread.sleep(1100);
        touch(chat.binding.voiceView, MotionEvent.ACTION_UP);
        waitFor("the peer's conversation", () -> peerLast().getAsJsonObject("ext").has("chat_attribute_media_url"));
        JsonObject ext = peerLast().getAsJsonObject("ext");
        assertEquals("event_chat_voice", peerLast().getAsJsonObject("body").get("event").getAsString());
        assertTrue(ext.get("chat_attribute_media_duration").getAsInt() >= 1);
        assertArrayEquals(new byte[]{35, 33, 65, 77, 82, 10}, download(ext.get("chat_attribute_media_url").getAsString()));
    }

    @Test
    public void sendsAStickerAndThePlusCellManagesThem() { // job 49
        call("/user/diagram/add", me.uToken, "{\"imageUrl\":\"http://s.example/a.gif\"}");
        say("CUSTOM", "event", "event_chat_image"); // a photo taller than the list beside an open panel
        ChatActivity chat = openChat();
        for (View tap : new View[]{chat.binding.moreExpand, chat.binding.emoji, chat.binding.animEmoji}) {
            click(tap);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the list gives its room to the panel
        }
        // The second RecyclerView in the pager is the sticker grid. Cell 0 is the add cell and
        // cell 1 is the sticker added above.
        RecyclerView grid = find(chat.binding.emojiViewPager, RecyclerView.class).get(1);
        assertTrue(grid.isShown());
        click(grid.getChildAt(0).findViewById(R.id.addAnimEmoji));
        // The manage screen is closed straight away; the test only checks that the add cell opens
        // it.
        follow(ChatAnimEmojiManageActivity.class).finish();
        click(grid.getChildAt(1).findViewById(R.id.animImage));
        waitFor("the peer's conversation", () -> peerLast().getAsJsonObject("ext").has("chat_attribute_anim_emoji_url"));
        assertEquals("http://s.example/a.gif", peerLast().getAsJsonObject("ext").get("chat_attribute_anim_emoji_url").getAsString());
    }

    @Test
    @Config(shadows = Places.class)
    public void sendsAPlaceChosenOnTheMap() throws Exception { // job 50
        say("TXT", "text", "你在哪");
        Address place = new Address(Locale.CHINA);
        place.setLatitude(32.05);
        place.setLongitude(118.78);
        place.setFeatureName("新街口");
        place.setLocality("南京市");
        place.setAddressLine(0, "江苏省南京市秦淮区新街口");
        // Whatever is put in found is what every geocoder query returns.
        Places.found = List.of(place);
        locate(32.05, 118.78);
        ChatActivity chat = openChat();
        click(chat.binding.moreExpand);
        clickRow(chat.binding.chatMenuRv, "位置");
        MapSearchActivity map = follow(MapSearchActivity.class);
        click(map.binding.confirm);
        // Confirming before a place is chosen only toasts.
        assertEquals("请选择一个地点", toast());
        waitFor("the places nearby", () -> shows(map.binding.poiRv, "新街口"));
        clickRow(map.binding.poiRv, "新街口");
        click(map.binding.confirm);
        waitFor("the choice", map::isFinishing);
        // result passes the map's result back to the chat, which then sends the place.
        result(chat, map);
        waitFor("the peer's conversation", () -> "LOCATION".equals(peerLast().get("type").getAsString()));
        assertEquals("新街口", peerLast().getAsJsonObject("body").get("address").getAsString());
        assertEquals("江苏省南京市秦淮区新街口", peerLast().getAsJsonObject("ext").get("chat_attribute_address_detail").getAsString());
    }

    @Test
    public void theLinkMenuSendsOneOfMyGoodsButBackingOutSendsNothing() { // job 51
        call("/user/news/save", me.uToken, "{\"type\":2,\"title\":\"手工皂\",\"resUrl\":\"" + stored("goodImage/soap.jpg", new byte[]{1}) + "\"}");
        say("TXT", "text", "有货吗");
        ChatActivity chat = openChat();
        click(chat.binding.moreExpand);
        clickRow(chat.binding.chatMenuRv, "链接");
        ChooseGoodActivity goods = follow(ChooseGoodActivity.class);
        goods.onBackPressed();
        // Backing out of the goods list hands the chat no result, so nothing is sent.
        result(chat, goods);
        assertEquals(1, chat.binding.chatMessageRv.getAdapter().getItemCount());
        clickRow(chat.binding.chatMenuRv, "链接");
        ChooseGoodActivity again = follow(ChooseGoodActivity.class);
        waitFor("my goods", () -> shows(again.binding.goodRv, "手工皂"));
        // Taps 选 on the first good, the only one this user has.
        click(again.binding.goodRv.getChildAt(0).findViewById(R.id.choose));
        result(chat, again);
        waitFor("the peer's conversation", () -> "CUSTOM".equals(peerLast().get("type").getAsString()));
        assertEquals("手工皂", peerLast().getAsJsonObject("ext").get("chat_attribute_product_name").getAsString());
    }

    @Test
    public void theSendersAvatarOpensTheirCard() { // job 44
        say("TXT", "text", "看看我");
        ChatUserMainActivity card = card(openChat());
        // The card shows the peer's nickname once it has loaded.
        waitFor("the card", () -> shows(card.binding.remark, peer.uNickname));
    }

    /** The device's geocoding service: every query finds the places set here. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * The field is static, so each test that uses the shadow sets it before any lookup runs.
         */
        static List<Address> found;

        @Implementation
        protected void getFromLocation(double lat, double lng, int max, Geocoder.GeocodeListener listener) {
            // The answer ignores the coordinates and the limit, and is delivered at once through
            // the listener.
            listener.onGeocode(found);
        }
    }
}
