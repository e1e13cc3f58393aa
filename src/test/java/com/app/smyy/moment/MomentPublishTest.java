/*
 * Drives the moment publish form end to end. Each test logs in, starts MainActivity, opens the
 * form through openPublish and fills content, pictures, place, product or visibility. It then taps
 * publish and waits for the form to finish. Sub-screens such as the map, product picker and
 * visibility picker hand their choice back through result(parent, child). Assertions read the
 * newest moment in the server store at nextMomentId - 1, or use the server API as other users to
 * check visibility. Editing and deleting start from the detail screen that openDetail reaches
 * through the recommended feed.
 */
package com.app.smyy.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.view.activity.ChooseFriendActivity;
import com.app.smyy.view.activity.ChooseGoodActivity;
import com.app.smyy.view.activity.GoodDetailActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.MapSearchActivity;
import com.app.smyy.view.activity.MomentDetailActivity;
import com.app.smyy.view.activity.MomentPublishActivity;
import com.app.smyy.view.activity.MomentPublishVisitActivity;
import com.app.smyy.view.fragment.ChannelFragment;
import com.app.smyy.view.fragment.CircleFragment;

import org.junit.Test;

import server.Store;

/** Jobs 96-102: publishing a moment, with place, product, visibility and draft; editing and deleting one. */
public class MomentPublishTest extends MomentTestBase {

    @Test
    public void publishingTextAndTwoGalleryPicturesHeadsTheFeed() throws Exception {
        Store.User me = login("13900009601");
        MainActivity main = startApp();
        // The pictures have to exist and the permissions have to be granted before the form opens,
        // so that the gallery has something to offer.
        galleryPictures(2);
        MomentPublishActivity publish = openPublish(main);
        View screen = publish.getWindow().getDecorView();
        // Publishing an empty form is refused with a toast, and the form stays open.
        click(text(screen, "发布"));
        assertTrue(toasted("请输入内容") > 0);
        ((TextView) publish.findViewById(R.id.momentContent)).setText("带两张图的新动态");
        click(publish.findViewById(R.id.chooseImage));
        RecyclerView images = publish.findViewById(R.id.imageRv);
        // Picture choice completes asynchronously, so the test waits until both pictures are in
        // the form's image list.
        waitFor("the pictures", () -> images.getAdapter().getItemCount() == 2);
        click(text(screen, "发布"));
        waitFor("the publishing", publish::isFinishing);
        assertTrue(toasted("发布成功") > 0);
        // publish ids are assigned in sequence, so nextMomentId - 1 is the moment just created.
        Store.Moment moment = server.store.moments.get(server.store.nextMomentId - 1);
        assertEquals(me.uId, moment.nUId);
        // resUrl holds the uploaded picture URLs joined by commas, one per picture.
        String[] urls = moment.fields.get("resUrl").getAsString().split(",");
        assertEquals(2, urls.length);
        // The key after "/cos/" (5 characters) must exist in the server's object storage, which
        // proves the picture was uploaded. For example, ".../cos/a.png" gives "a.png".
        assertTrue(server.store.objects.containsKey(urls[1].substring(urls[1].indexOf("/cos/") + 5)));
        click(main.findViewById(R.id.support));
        View feed = page(main, ChannelFragment.class, 1);
        waitFor("the feed", () -> shows(feed, "带两张图的新动态"));
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        // Row 0 of the feed's RecyclerView is the top row, so the new moment has to head the list.
        assertTrue(shows(list.getChildAt(0), "带两张图的新动态"));
    }

    /** Taps publish on the main screen and chooses a moment. */
    private static MomentPublishActivity openPublish(MainActivity main) {
        click(main.findViewById(R.id.publish));
        // The menu dialog's item is the parent of its label, so the tap goes to the parent.
        click((View) text(latestDialog().getWindow().getDecorView(), "发布动态").getParent());
        return follow(MomentPublishActivity.class);
    }

    /** Pictures in the app's Pictures folder, which the gallery offers, and leave to use them. */
    private static void galleryPictures(int count) throws Exception {
        // Each picture is a 16×16 bitmap named photo0.png, photo1.png and so on.
        for (int i = 0; i < count; i++) picture("photo" + i + ".png", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        grant(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void aPlaceChosenOnTheMapIsSentWithTheMomentUnlessCleared() throws Exception {
        login("13900009701");
        MainActivity main = startApp();
        MomentPublishActivity publish = openPublish(main);
        ((TextView) publish.findViewById(R.id.momentContent)).setText("去了雷峰塔");
        choosePlace(publish);
        // addressToRight clears the chosen place, so the address label is empty and the next
        // moment is sent with no nAddress field.
        click(publish.findViewById(R.id.addressToRight));
        assertEquals("", ((TextView) publish.findViewById(R.id.address)).getText().toString());
        click(text(publish.getWindow().getDecorView(), "发布"));
        waitFor("the publishing", publish::isFinishing);
        assertFalse(server.store.moments.get(server.store.nextMomentId - 1).fields.has("nAddress"));
        MomentPublishActivity again = openPublish(main);
        ((TextView) again.findViewById(R.id.momentContent)).setText("又去了雷峰塔");
        choosePlace(again);
        assertEquals("雷峰塔", ((TextView) again.findViewById(R.id.address)).getText().toString());
        click(text(again.getWindow().getDecorView(), "发布"));
        waitFor("the publishing", again::isFinishing);
        Store.Moment moment = server.store.moments.get(server.store.nextMomentId - 1);
        assertEquals("雷峰塔", moment.fields.get("nAddress").getAsString());
        // choosePlace hands back latitude 30.231, and the server stores it as the string "30.231".
        assertEquals("30.231", moment.fields.get("nLatitude").getAsString());
    }

    @Test
    public void aLinkedProductNeedsANoteAndOpensFromTheMoment() throws Exception {
        Store.User me = login("13900009801");
        // A type 2 moment creates a product owned by me, so it appears in my product picker; its
        // id is later checked against productJson.
        int good = publish(me, "{\"type\":2,\"title\":\"手工茶杯\",\"nContent\":\"粗陶\",\"resUrl\":\"" + picture("cup.png") + "\"}");
        MainActivity main = startApp();
        MomentPublishActivity publish = openPublish(main);
        ((TextView) publish.findViewById(R.id.momentContent)).setText("新杯子到了");
        click(publish.findViewById(R.id.goodView));
        ChooseGoodActivity choose = follow(ChooseGoodActivity.class);
        waitFor("my products", () -> shows(choose.getWindow().getDecorView(), "手工茶杯"));
        click(near(text(choose.getWindow().getDecorView(), "手工茶杯"), R.id.choose));
        result(publish, choose);
        click(publish.findViewById(R.id.updateName));
        View dialog = latestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.content)).setText("");
        click(dialog.findViewById(R.id.confirm));
        assertTrue(toasted("请输入产品备注") > 0);
        ((TextView) dialog.findViewById(R.id.content)).setText("送朋友的杯子");
        click(dialog.findViewById(R.id.confirm));
        assertEquals("送朋友的杯子", ((TextView) publish.findViewById(R.id.goodName)).getText().toString());
        click(text(publish.getWindow().getDecorView(), "发布"));
        waitFor("the publishing", publish::isFinishing);
        // productJson pairs the product id with the note, and the note replaces the product title.
        assertEquals("{\"id\":" + good + ",\"name\":\"送朋友的杯子\"}",
                server.store.moments.get(server.store.nextMomentId - 1).fields.get("productJson").getAsString());
        click(main.findViewById(R.id.support));
        View feed = page(main, ChannelFragment.class, 1);
        waitFor("the moment", () -> shows(feed, "送朋友的杯子"));
        click(near(text(feed, "送朋友的杯子"), R.id.goodView));
        // Tapping the product on the moment opens the product detail, which carries the product id
        // in extra_moment_id.
        assertEquals(good, follow(GoodDetailActivity.class).getIntent().getIntExtra("extra_moment_id", 0));
    }

    @Test
    public void privateMomentsAndThoseForOtherFriendsStayHidden() throws Exception {
        Store.User me = login("13900009901"), other = user("13900009902"), third = user("13900009903");
        befriend(me, other);
        // privateType 2 limits a moment to the user ids in friendIds. Only the first of these two
        // lists me, and third is never befriended.
        publish(other, "{\"type\":1,\"nContent\":\"只给我看的\",\"privateType\":2,\"friendIds\":\"" + me.uId + "\"}");
        publish(other, "{\"type\":1,\"nContent\":\"只给别人看的\",\"privateType\":2,\"friendIds\":\"" + third.uId + "\"}");
        publish(other, "{\"type\":1,\"nContent\":\"他自己看的\",\"privateType\":3}");
        MainActivity main = startApp();
        MomentPublishActivity publish = openPublish(main);
        ((TextView) publish.findViewById(R.id.momentContent)).setText("我自己看的");
        click(publish.findViewById(R.id.visitView));
        MomentPublishVisitActivity visit = follow(MomentPublishVisitActivity.class);
        click(visit.findViewById(R.id.privateVisit));
        click(text(visit.getWindow().getDecorView(), "确认"));
        result(publish, visit);
        // Choosing private visibility labels the form as only-self and sends privateType 3.
        assertEquals("仅自己可见", ((TextView) publish.findViewById(R.id.visible)).getText().toString());
        click(text(publish.getWindow().getDecorView(), "发布"));
        waitFor("the publishing", publish::isFinishing);
        assertEquals(3, server.store.moments.get(server.store.nextMomentId - 1).privateType);
        click(main.findViewById(R.id.circleView));
        View friends = page(main, CircleFragment.class, 1);
        waitFor("the friends' feed", () -> shows(friends, "只给我看的"));
        assertFalse(shows(friends, "只给别人看的") || shows(friends, "他自己看的"));
    }

    @Test
    public void onlyTheChosenFriendSeesItAndNobodyChosenIsRefused() throws Exception {
        Store.User me = login("13900009904"), chosen = user("13900009905"), other = user("13900009906");
        befriend(me, chosen);
        befriend(me, other);
        MomentPublishActivity publish = openPublish(startApp());
        ((TextView) publish.findViewById(R.id.momentContent)).setText("只给一位好友看");
        click(publish.findViewById(R.id.visitView));
        MomentPublishVisitActivity visit = follow(MomentPublishVisitActivity.class);
        click(visit.findViewById(R.id.friendVisit));
        // Closing the friend picker without choosing anyone leaves the friend-only option empty,
        // and confirming it is then refused with a toast.
        follow(ChooseFriendActivity.class).finish();
        click(text(visit.getWindow().getDecorView(), "确认"));
        assertTrue(toasted("请选择可见好友") > 0);
        click(visit.findViewById(R.id.friendVisit));
        ChooseFriendActivity friends = follow(ChooseFriendActivity.class);
        View list = friends.findViewById(R.id.chooseFriendRv);
        // The test waits for the other friend's name, so the list is fully loaded before the
        // chosen friend's row is tapped.
        waitFor("the friends", () -> shows(list, other.uNickname));
        click((View) text(list, chosen.uNickname).getParent());
        click(text(friends.getWindow().getDecorView(), "确定"));
        result(visit, friends);
        click(text(visit.getWindow().getDecorView(), "确认"));
        result(publish, visit);
        click(text(publish.getWindow().getDecorView(), "发布"));
        waitFor("the publishing", publish::isFinishing);
        // The detail endpoint, called as each friend through the server API, returns the content
        // only to the friend who was chosen.
        String detail = "/user/news/detail?newsId=" + (server.store.nextMomentId - 1);
        assertTrue(post(chosen, detail, null).contains("只给一位好友看"));
        assertFalse(post(other, detail, null).contains("只给一位好友看"));
    }

    @Test
    public void aDraftIsKeptAndResumedWhileAnEmptyFormClosesQuietly() throws Exception {
        login("13900010001");
        MainActivity main = startApp();
        galleryPictures(1);
        MomentPublishActivity empty = openPublish(main);
        // A form with nothing entered closes on back without asking about a draft.
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
        MomentPublishActivity publish = openPublish(main);
        ((TextView) publish.findViewById(R.id.momentContent)).setText("还没写完的动态");
        click(publish.findViewById(R.id.chooseImage));
        waitFor("the picture", () -> ((RecyclerView) publish.findViewById(R.id.imageRv)).getAdapter().getItemCount() == 1);
        choosePlace(publish);
        publish.onBackPressed();
        // With content, a picture and a place entered, back opens a dialog, and keeping the draft
        // still closes the form.
        click(text(latestDialog().getWindow().getDecorView(), "保留"));
        assertTrue(publish.isFinishing());
        // Reopening the form restores the draft's text, picture and place.
        MomentPublishActivity resumed = openPublish(main);
        assertEquals("还没写完的动态", ((TextView) resumed.findViewById(R.id.momentContent)).getText().toString());
        assertEquals(1, ((RecyclerView) resumed.findViewById(R.id.imageRv)).getAdapter().getItemCount());
        assertEquals("雷峰塔", ((TextView) resumed.findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void editingMyMomentKeepsItsPictureButAnEmptiedOneIsRefused() throws Exception {
        Store.User me = login("13900010101");
        String url = picture("old.png");
        int id = publish(me, "{\"type\":1,\"nContent\":\"改之前\",\"resUrl\":\"" + url + "\"}");
        MomentDetailActivity detail = openDetail(startApp(), "改之前");
        MomentPublishActivity edit = edit(detail);
        TextView content = edit.findViewById(R.id.momentContent);
        assertEquals("改之前", content.getText().toString());
        content.setText("改之后");
        click(text(edit.getWindow().getDecorView(), "发布"));
        waitFor("the edit", edit::isFinishing);
        // Editing only the text resends the stored picture URL, so resUrl is unchanged.
        assertEquals(url, server.store.moments.get(id).fields.get("resUrl").getAsString());
        waitFor("the detail", () -> shows(detail.getWindow().getDecorView(), "改之后"));
        MomentPublishActivity emptied = edit(detail);
        ((TextView) emptied.findViewById(R.id.momentContent)).setText("");
        // Deleting the only picture and clearing the text leaves the moment empty, so publishing
        // is refused and the server keeps the earlier content.
        click(emptied.findViewById(R.id.imageRv).findViewById(R.id.delete));
        click(text(emptied.getWindow().getDecorView(), "发布"));
        assertTrue(toasted("请输入内容") > 0);
        assertEquals("改之后", server.store.moments.get(id).fields.get("nContent").getAsString());
    }

    private static MomentPublishActivity edit(MomentDetailActivity detail) {
        // The detail menu offers edit, which opens the same publish form filled with the moment.
        click(detail.findViewById(R.id.menu_icon));
        click(text(latestDialog().getWindow().getDecorView(), "编辑"));
        return follow(MomentPublishActivity.class);
    }

    @Test
    public void deletingMyMomentTakesTwoConfirmations() throws Exception {
        Store.User me = login("13900010201");
        int id = publish(me, "{\"type\":1,\"nContent\":\"要删的动态\"}");
        MainActivity main = startApp();
        MomentDetailActivity detail = openDetail(main, "要删的动态");
        click(detail.findViewById(R.id.menu_icon));
        click(text(latestDialog().getWindow().getDecorView(), "删除"));
        // Cancelling at the first prompt leaves the moment on the server.
        click(text(latestDialog().getWindow().getDecorView(), "取消"));
        assertTrue(server.store.moments.containsKey(id));
        click(detail.findViewById(R.id.menu_icon));
        click(text(latestDialog().getWindow().getDecorView(), "删除"));
        // Deletion needs two confirmations with different wording, and the moment is removed only
        // after the second one.
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "确定删除动态？"));
        click(text(latestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "确定删除此动态？"));
        click(text(latestDialog().getWindow().getDecorView(), "确定"));
        waitFor("the deletion", detail::isFinishing);
        assertTrue(toasted("删除成功") > 0);
        assertFalse(server.store.moments.containsKey(id));
        assertFalse(shows(page(main, ChannelFragment.class, 1), "要删的动态"));
    }

    /** Opens the map from the form; the map answers a place as it does when one is confirmed. */
    private static void choosePlace(MomentPublishActivity publish) {
        // The map itself is not used. The test sets the result the map would return for a
        // confirmed place (雷峰塔 at 30.231, 120.149), finishes it and delivers that result to the
        // form.
        click(publish.findViewById(R.id.addressView));
        MapSearchActivity map = follow(MapSearchActivity.class);
        Intent place = new Intent().putExtra(MapSearchActivity.EXTRA_POI_NAME, "雷峰塔")
                .putExtra(MapSearchActivity.EXTRA_LAT, 30.231).putExtra(MapSearchActivity.EXTRA_LNG, 120.149);
        map.setResult(Activity.RESULT_OK, place);
        map.finish();
        result(publish, map);
    }
}
