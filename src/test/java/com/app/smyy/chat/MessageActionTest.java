/*
 * Checks what tapping or long-pressing a message bubble does in a private chat. Each test first
 * has the peer send messages through the server with say, then opens the chat with openChat. It
 * then reaches each message by its position from the end with bubble, so the message sent last is
 * bubble 0 and the one before it is bubble 1. Long presses go through menu, whose rows are read
 * with texts and tapped with clickRow. Results are checked on screen, in toasts, in the activity
 * that starts, or in the peer's view of the conversation from peerLast, which shows what the
 * server really holds.
 */
package com.app.smyy.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.app.smyy.R;
import com.app.smyy.emchat.voice.ChatVoicePlayer;
import com.app.smyy.view.activity.ChatActivity;
import com.app.smyy.view.activity.ChatVideoPlayerActivity;
import com.app.smyy.view.activity.GoodDetailActivity;
import com.app.smyy.view.activity.MapActivity;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.app.smyy.view.popup.ChatMessageOperatePopup;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMMessage;
import com.lxj.xpopup.core.ImageViewerPopupView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import server.ImService;

/** Jobs 33-43: what a tap or a long press does to a message in a private chat. */
public class MessageActionTest extends ChatCase {

    /** An object on the server's storage, as an upload leaves it. */
    @Test
    public void aPhotoOpensFullScreenUnlessItHasNoUrlYet() { // job 33
        // The first photo has an empty media URL. It ends up as bubble 1 because a second message
        // follows it.
        say("CUSTOM", "event", "event_chat_image", "chat_attribute_media_url", "");
        // stored puts bytes on the server's storage, and its result is passed as the media URL.
        // This photo becomes bubble 0.
        say("CUSTOM", "event", "event_chat_image", "chat_attribute_media_url", stored("chatImage/a.jpg", new byte[]{1}));
        ChatActivity chat = openChat();
        View screen = chat.getWindow().getDecorView();
        click(bubble(chat, 1));
        // Tapping the photo without a URL must open no viewer, so the single viewer counted after
        // the next tap comes only from the photo that has one.
        assertTrue(find(screen, ImageViewerPopupView.class).isEmpty());
        click(bubble(chat, 0));
        assertEquals(1, find(screen, ImageViewerPopupView.class).size());
    }

    @Test
    public void aVideoPlaysInThePlayerAndOneWithoutUrlClosesIt() { // job 34
        // This video carries no media URL attribute at all.
        say("CUSTOM", "event", "event_chat_video");
        say("CUSTOM", "event", "event_chat_video", "chat_attribute_media_url", stored("chatVideo/a.mp4", new byte[]{1}));
        ChatActivity chat = openChat();
        click(bubble(chat, 1));
        // The player still starts for the video without a URL, but it is already finishing by the
        // time follow returns it.
        assertTrue(follow(ChatVideoPlayerActivity.class).isFinishing());
        click(bubble(chat, 0));
        ChatVideoPlayerActivity player = follow(ChatVideoPlayerActivity.class);
        assertTrue(player.binding.videoView.isPlaying());
        click(player.binding.back);
        assertTrue(player.isFinishing());
    }

    @Test
    public void aLocationOpensTheMapAtIt() { // job 35
        // None of these keys starts with chat_, so say puts all three into the message body rather
        // than its attributes.
        say("LOCATION", "address", "新街口", "latitude", "32.05", "longitude", "118.78");
        ChatActivity chat = openChat();
        click(bubble(chat, 0));
        MapActivity map = follow(MapActivity.class);
        assertTrue(shows(map.getWindow().getDecorView(), "位置信息"));
        assertTrue(shows(map.binding.mapView, "新街口"));
        // Only the longitude of the camera target is compared, with a tolerance of 1e-9.
        assertEquals(118.78, map.binding.mapView.getMap().getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void aProductCardOpensTheProductButOneWithoutIdDoesNothing() { // job 36
        // This card has a product name but no product id.
        say("CUSTOM", "event", "event_chat_product", "chat_attribute_product_name", "旧卡片");
        call("/user/news/save", peer.uToken, "{\"type\":2,\"title\":\"明前龙井\",\"resUrl\":\"" + stored("goodImage/tea.jpg", new byte[]{1}) + "\"}");
        // The card gets nextMomentId - 1, which the test takes as the id of the good saved just
        // above.
        say("CUSTOM", "event", "event_chat_product", "chat_attribute_product_id", String.valueOf(server.store.nextMomentId - 1), "chat_attribute_product_name", "茶叶");
        ChatActivity chat = openChat();
        click(bubble(chat, 1));
        // No started activity shows that tapping the card without an id did nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(bubble(chat, 0));
        GoodDetailActivity detail = follow(GoodDetailActivity.class);
        // The title is waited for rather than asserted, because the product's details arrive after
        // the activity opens.
        waitFor("the product", () -> shows(detail.binding.title, "明前龙井"));
    }

    @Test
    public void aVoicePlaysToItsEndButOneWithoutUrlDoesNot() { // job 37
        String url = stored("chatVoice/a.amr", new byte[]{1});
        // Registers a 3000 ms clip under the stored URL with no preparation delay, so
        // Robolectric's MediaPlayer shadow can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        say("CUSTOM", "event", "event_chat_voice", "chat_attribute_media_duration", "3");
        say("CUSTOM", "event", "event_chat_voice", "chat_attribute_media_url", url, "chat_attribute_media_duration", "3");
        ChatActivity chat = openChat();
        // The player comes from getInstance, and both taps are observed through this one object.
        ChatVoicePlayer player = ChatVoicePlayer.getInstance(chat);
        click(bubble(chat, 1));
        assertFalse(player.isPlaying());
        click(bubble(chat, 0));
        assertTrue(player.isPlaying());
        // Advancing the main looper 4 seconds moves past the 3000 ms clip, so playback reaches its
        // end and stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(player.isPlaying());
    }

    @Test
    public void copiesATextButAPhotoHasNoCopy() { // job 38
        say("TXT", "text", "复制我");
        say("CUSTOM", "event", "event_chat_image", "chat_attribute_media_url", stored("chatImage/b.jpg", new byte[]{1}));
        ChatActivity chat = openChat();
        ChatMessageOperatePopup menu = menu(chat, bubble(chat, 0));
        // The photo is bubble 0. Its menu offers only 保存 and 删除, with no 复制.
        assertEquals(List.of("保存", "删除"), texts(menu));
        // menu returns the last popup found under the decor view, so the first menu is dismissed
        // before the text's menu is opened.
        menu.dismiss();
        clickRow(menu(chat, bubble(chat, 1)), "复制");
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("复制我", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void recallsMyMessageWithinTwoMinutesOnly() { // job 39
        JsonObject text = new JsonObject();
        text.addProperty("text", "早先的");
        // My own message is written straight to the server, and its time is moved back 3 minutes.
        // That puts it past the two-minute limit the test checks, and it ends up as bubble 1
        // below.
        server.im.send("user-" + me.uId, "user-" + peer.uId, "Chat", "TXT", text, null).time -= 3 * 60 * 1000;
        ImService.ImMessage hello = say("TXT", "text", "在吗");
        ChatActivity chat = openChat();
        ChatMessageOperatePopup menu = menu(chat, bubble(chat, 1));
        // The old message's menu has no 撤回.
        assertEquals(List.of("复制", "删除"), texts(menu));
        menu.dismiss();
        send(chat, "说错了");
        waitFor("the peer's conversation", () -> "说错了".equals(peerLast().getAsJsonObject("body").get("text").getAsString()));
        List<EMMessage> shown = ((ChatMessageAdapter) chat.binding.chatMessageRv.getAdapter()).getData();
        // The recall is tapped only after the sent message reaches SUCCESS, since the test waits
        // for the server's id first.
        waitFor("the server's id", () -> shown.get(shown.size() - 1).status() == EMMessage.Status.SUCCESS);
        clickRow(menu(chat, bubble(chat, 0)), "撤回");
        // Once the recall succeeds, the peer's last message falls back to 在吗.
        waitFor("the recall", () -> "在吗".equals(peerLast().getAsJsonObject("body").get("text").getAsString()));
        assertFalse(shows(chat.binding.chatMessageRv, "说错了"));
        assertTrue(shows(chat.binding.chatMessageRv, "你撤回了一条消息"));
        // The peer recalls its own message through its IM client, by the id the server gave it.
        peerCall("/im/recall", "{\"id\":\"" + hello.id + "\"}");
        waitFor("the peer's recall", () -> shows(chat.binding.chatMessageRv, peer.uNickname + "撤回了一条消息"));
        assertFalse(shows(chat.binding.chatMessageRv, "在吗"));
    }

    @Test
    public void aRecallThatFailsKeepsTheMessage() { // job 39
        say("TXT", "text", "在吗");
        ChatActivity chat = openChat();
        send(chat, "收不回");
        waitFor("the peer's conversation", () -> "收不回".equals(peerLast().getAsJsonObject("body").get("text").getAsString()));
        // offline points the server property at port 1 on localhost only while the recall runs, so
        // that request fails.
        offline(() -> clickRow(menu(chat, bubble(chat, 0)), "撤回"));
        assertEquals("撤回出错！", toast());
        assertTrue(shows(chat.binding.chatMessageRv, "收不回"));
        // The failed recall leaves the message in place on both sides.
        assertEquals("收不回", peerLast().getAsJsonObject("body").get("text").getAsString());
    }

    @Test
    public void deletesAMessageHereOnly() { // job 40
        say("TXT", "text", "第一句");
        say("TXT", "text", "删掉我");
        ChatActivity chat = openChat();
        clickRow(menu(chat, bubble(chat, 0)), "删除");
        assertFalse(shows(chat.binding.chatMessageRv, "删掉我"));
        assertEquals(1, chat.binding.chatMessageRv.getAdapter().getItemCount());
        // Deleting removes the message only from this device; the server still has 删掉我 as the last
        // message.
        assertEquals("删掉我", peerLast().getAsJsonObject("body").get("text").getAsString());
    }

    @Test
    public void savesAPhotoToTheGalleryOnceStorageIsAllowed() throws Exception { // job 41
        // Distinct bytes let the saved file be matched against the stored object.
        byte[] bytes = {9, 8, 7};
        say("CUSTOM", "event", "event_chat_image", "chat_attribute_media_url", stored("chatImage/c.jpg", bytes));
        ChatActivity chat = openChat();
        File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        clickRow(menu(chat, bubble(chat, 0)), "保存");
        // Without storage permission, 保存 only shows a dialog explaining why it is needed.
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "保存图片或视频需要储存权限"));
        latestDialog().dismiss();
        // Nothing reached the public Pictures folder before permission was granted.
        assertFalse(gallery.exists() && gallery.list().length > 0);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickRow(menu(chat, bubble(chat, 0)), "保存");
        waitFor("the download", () -> "已保存到相册".equals(toast()));
        assertArrayEquals(bytes, Files.readAllBytes(gallery.listFiles()[0].toPath()));
    }

    @Test
    public void addsSomeonesStickerOnceButNotOneWithoutUrl() { // job 42
        say("CUSTOM", "event", "event_chat_anim_emoji", "chat_attribute_anim_emoji_url", "");
        say("CUSTOM", "event", "event_chat_anim_emoji", "chat_attribute_anim_emoji_url", "http://s.example/b.gif");
        ChatActivity chat = openChat();
        // 添加 on the sticker with an empty URL must add nothing, so exactly one sticker is expected
        // below.
        clickRow(menu(chat, bubble(chat, 1)), "添加");
        clickRow(menu(chat, bubble(chat, 0)), "添加");
        waitFor("the sticker", () -> "添加成功".equals(toast()));
        JsonArray mine = call("/user/diagram/list", me.uToken, null).getAsJsonArray();
        assertEquals(1, mine.size());
        assertEquals("http://s.example/b.gif", mine.get(0).getAsJsonObject().get("imageUrl").getAsString());
        // Each try opens the menu again and dismisses it, until the last sticker's menu no longer
        // offers 添加.
        waitFor("the menu without 添加", () -> {
            ChatMessageOperatePopup menu = menu(chat, bubble(chat, 0));
            menu.dismiss();
            return !texts(menu).contains("添加");
        });
    }

    @Test
    public void resendsAFailedMessageWhenConfirmed() throws Exception { // job 43
        say("TXT", "text", "在吗");
        ChatActivity chat = openChat();
        offline(() -> {
            send(chat, "重要");
            // The wait stays inside offline, so the send fails while the server cannot be reached.
            waitFor("the failure mark", () -> ((View) bubble(chat, 0).getParent()).findViewById(R.id.sendFail).isShown());
        });
        View fail = ((View) bubble(chat, 0).getParent()).findViewById(R.id.sendFail);
        click(fail);
        clickRow(latestDialog().getWindow().getDecorView(), "取消");
        // 取消 keeps the failure mark.
        assertTrue(fail.isShown());
        click(fail);
        // 重发 runs after offline has put the server address back, so this send reaches the peer.
        clickRow(latestDialog().getWindow().getDecorView(), "重发");
        waitFor("the peer's conversation", () -> "重要".equals(peerLast().getAsJsonObject("body").get("text").getAsString()));
    }
}
