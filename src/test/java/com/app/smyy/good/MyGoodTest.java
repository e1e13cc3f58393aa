/*
 * Tests publishing, listing, editing and deleting a seller's own products through the app,
 * checking each outcome in server.store. good() and me() are static so other test classes can make
 * products and open the Me tab; myGoods() opens the product list and waits until it has items.
 * addPictures() creates gallery pictures, then taps the publish screen's add cell and waits until
 * the image list has grown by that count. Publishing is validated in order: title, description,
 * then pictures.
 */
package com.app.smyy.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.databinding.MyFragmentBinding;
import com.app.smyy.moment.MomentTestBase;
import com.app.smyy.view.activity.GoodDetailActivity;
import com.app.smyy.view.activity.GoodPublishActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.MyGoodActivity;
import com.app.smyy.view.fragment.MyFragment;

import org.junit.Test;

import server.Store;

/** Jobs 104-107: publishing a product, and my products listed, edited and deleted from the Me tab. */
public class MyGoodTest extends MomentTestBase {

    /** A product of that seller with one picture; answers its id. */
    static int good(Store.User seller, String title) {
        // Type 2 marks a moment as a product. Its content is the title plus "，手工做的" and its
        // picture is named after the title, which the edit test uses to see that the old picture
        // is gone.
        return publish(seller, "{\"type\":2,\"title\":\"" + title + "\",\"nContent\":\"" + title + "，手工做的\",\"resUrl\":\"" + picture(title + ".png") + "\"}");
    }

    /** Opens the Me tab; answers its views. */
    static MyFragmentBinding me(MainActivity main) {
        click(main.findViewById(R.id.my));
        // Takes the first MyFragment among the activity's fragments; get() throws if the tap did
        // not add one.
        return ((MyFragment) main.getFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get()).binding;
    }

    /** Opens My products from the Me tab and waits for its list. */
    static MyGoodActivity myGoods(MainActivity main) {
        click(me(main).goodView);
        MyGoodActivity goods = follow(MyGoodActivity.class);
        waitFor("my products", () -> goods.binding.recyclerView.getAdapter().getItemCount() > 0);
        return goods;
    }

    /** Puts pictures into the gallery and adds them with the add cell of the publish screen. */
    static void addPictures(GoodPublishActivity publish, int count) throws Exception {
        // nanoTime keeps each picture's name unique, so repeated calls don't overwrite earlier
        // files.
        for (int i = 0; i < count; i++) picture("good" + System.nanoTime() + ".png", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        grant(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView images = publish.binding.imageRv;
        // The last item is the add cell, so it is left out of the count. In the edit test the only
        // picture was deleted: before is 0, and adding one waits for 2 items.
        int before = images.getAdapter().getItemCount() - 1;
        click(images.getChildAt(images.getChildCount() - 1));
        waitFor("the pictures", () -> images.getAdapter().getItemCount() - 1 == before + count);
    }

    /** Taps 发布 on the publish screen. */
    static void tapPublish(GoodPublishActivity publish) {
        click(text(publish.getWindow().getDecorView(), "发布"));
    }

    @Test
    public void publishingAProductNeedsPictures() throws Exception { // job 104
        Store.User me = login("13550010401");
        MainActivity main = startApp();
        click(main.findViewById(R.id.publish));
        click((View) text(latestDialog().getWindow().getDecorView(), "发布商品").getParent());
        GoodPublishActivity publish = follow(GoodPublishActivity.class);
        tapPublish(publish);
        // Each tap shows the first missing field's toast: title, then description, then pictures.
        assertTrue(toasted("请输入产品标题") > 0);
        publish.binding.name.setText("手工茶杯");
        tapPublish(publish);
        assertTrue(toasted("请输入产品的具体描述") > 0);
        publish.binding.introduce.setText("粗陶，两百毫升");
        // The counter counts characters of the description, seven for "粗陶，两百毫升", out of 500.
        assertEquals("7/500", publish.binding.inputLength.getText().toString());
        tapPublish(publish);
        assertTrue(toasted("请选择产品图片") > 0);
        addPictures(publish, 2);
        tapPublish(publish);
        waitFor("the publishing", publish::isFinishing);
        assertTrue(toasted("发布成功") > 0);
        // The newest moment has the id just below nextMomentId, which is the one just published.
        Store.Moment good = server.store.moments.get(server.store.nextMomentId - 1);
        assertEquals(me.uId, good.nUId);
        assertEquals(2, good.type);
        assertEquals("手工茶杯", good.fields.get("title").getAsString());
        assertEquals("粗陶，两百毫升", good.fields.get("nContent").getAsString());
        // resUrl holds the picture urls comma-separated; each one's storage key is the text after
        // "/cos/" (five characters), and the second must exist in objects.
        String[] urls = good.fields.get("resUrl").getAsString().split(",");
        assertEquals(2, urls.length);
        assertTrue(server.store.objects.containsKey(urls[1].substring(urls[1].indexOf("/cos/") + 5)));
        assertTrue(shows(myGoods(main).binding.recyclerView, "手工茶杯"));
    }

    @Test
    public void myProductsAreMineAloneAndOpenWithoutFollowOrCollect() throws Exception { // job 105
        Store.User me = login("13550010501");
        MainActivity main = startApp();
        click(me(main).goodView);
        MyGoodActivity empty = follow(MyGoodActivity.class);
        // The empty list shows a placeholder and a publish link, and that link must open the
        // publish screen.
        waitFor("the empty list", () -> shows(empty.binding.recyclerView, "暂无产品数据！"));
        click(text(empty.binding.recyclerView, "发布产品"));
        follow(GoodPublishActivity.class).finish();
        // Both screens are closed before products are made, so myGoods() below opens a fresh list.
        empty.finish();
        good(me, "旧茶壶");
        good(me, "新茶壶");
        // A type-1 moment of mine and another user's product must both stay out of my list.
        publish(me, "{\"type\":1,\"nContent\":\"不是产品\"}");
        good(user("13550010502"), "别人的壶");
        RecyclerView list = myGoods(main).binding.recyclerView;
        // Newest first, each row with edit and delete, then the end marker.
        assertEquals("[新茶壶, 编辑, 删除, 旧茶壶, 编辑, 删除, 没有更多了]", texts(list).toString());
        click(near(text(list, "旧茶壶"), R.id.itemView));
        GoodDetailActivity detail = follow(GoodDetailActivity.class);
        waitFor("the detail", () -> shows(detail.binding.content, "旧茶壶，手工做的"));
        // On my own product the detail shows neither the follow button nor the footer with collect
        // and message.
        assertFalse(detail.binding.followView.isShown() || detail.binding.footerView.isShown());
    }

    @Test
    public void editingRenamesTheProductButNotWithoutPictures() throws Exception { // job 106
        Store.User me = login("13550010601");
        int id = good(me, "旧名字");
        MyGoodActivity goods = myGoods(startApp());
        click(near(text(goods.binding.recyclerView, "旧名字"), R.id.edit));
        GoodPublishActivity edit = follow(GoodPublishActivity.class);
        assertEquals("旧名字，手工做的", edit.binding.introduce.getText().toString());
        edit.binding.name.setText("新名字");
        // Removing the only picture must block publishing with the picture toast.
        click(edit.binding.imageRv.getChildAt(0).findViewById(R.id.delete));
        tapPublish(edit);
        assertTrue(toasted("请选择产品图片") > 0);
        addPictures(edit, 1);
        tapPublish(edit);
        waitFor("the publishing", edit::isFinishing);
        waitFor("the renamed product", () -> shows(goods.binding.recyclerView, "新名字"));
        // nextMomentId is still id + 1, so editing updated the same moment instead of creating
        // another.
        assertEquals(id + 1, server.store.nextMomentId);
        Store.Moment good = server.store.moments.get(id);
        assertEquals("新名字", good.fields.get("title").getAsString());
        // The new picture replaced the one named after the old title.
        assertFalse(good.fields.get("resUrl").getAsString().contains("旧名字"));
    }

    @Test
    public void deletingAsksFirstAndCancelKeepsTheProduct() throws Exception { // job 107
        Store.User me = login("13550010701");
        int kept = good(me, "留下的"), gone = good(me, "删掉的");
        RecyclerView list = myGoods(startApp()).binding.recyclerView;
        click(near(text(list, "删掉的"), R.id.delete));
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "确定删除次产品？"));
        click(text(latestDialog().getWindow().getDecorView(), "取消"));
        // Cancel must leave the product on the server.
        assertTrue(server.store.moments.containsKey(gone));
        click(near(text(list, "删掉的"), R.id.delete));
        click(text(latestDialog().getWindow().getDecorView(), "确定"));
        waitFor("the deleting", () -> !shows(list, "删掉的"));
        assertTrue(toasted("删除成功") > 0);
        assertFalse(server.store.moments.containsKey(gone));
        // Only the confirmed product is deleted; the other stays both on screen and on the server.
        assertTrue(shows(list, "留下的") && server.store.moments.containsKey(kept));
    }
}
