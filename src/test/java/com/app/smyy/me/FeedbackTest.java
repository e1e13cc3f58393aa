/*
 * Tests the feedback form, reports made from a user page, and the list and detail of past
 * feedback. The form tests wait through typesLoaded until the type tags have arrived, then check
 * that each missing field gives its own toast, in order, before anything is sent. The records test
 * seeds server.store.feedback directly through feedback(), one record with a reply and one
 * without.
 */
package com.app.smyy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.app.smyy.view.activity.ChatUserMainActivity;
import com.app.smyy.view.activity.FeedbackActivity;
import com.app.smyy.view.activity.FeedbackDetailActivity;
import com.app.smyy.view.activity.FeedbackRecordActivity;

import org.junit.Test;

import java.util.List;

import server.Store;

/** Jobs 165 and 166: feedback with its images, reports, and past feedback with the replies; job 126: reporting a user. */
public class FeedbackTest extends MeTest {

    /**
     * The type tags arrive from the server after the screen opens, so clicks on them must wait for
     * this.
     */
    private static FeedbackActivity typesLoaded(FeedbackActivity form) {
        waitFor("the types", () -> form.binding.feedbackTypeTfl.getChildCount() > 0);
        return form;
    }

    /**
     * Adds a record straight to the store; reply may be null for one that has not been answered.
     */
    private static Store.Feedback feedback(Store.User user, String category, String content, String reply) {
        Store.Feedback feedback = new Store.Feedback();
        feedback.uId = user.uId;
        feedback.ufCategory = category;
        feedback.ufContent = content;
        feedback.reply = reply;
        feedback.createTime = Store.now();
        server.store.feedback.add(feedback);
        return feedback;
    }

    @Test
    public void feedbackWithATypeTextAndAnImageIsStored() throws Exception {
        Store.User user = user("13900001651");
        Bitmap shot = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        picture("shot.png", shot);
        click(openMe("13900001651").binding.feedback);
        FeedbackActivity form = typesLoaded(follow(FeedbackActivity.class));
        click(form.binding.submit);
        assertEquals(1, toasted("请选择反馈类型"));
        click(text(form.binding.feedbackTypeTfl, "内容问题"));
        click(form.binding.submit);
        assertEquals(1, toasted("请输入反馈内容"));
        form.binding.content.setText("图片加载很慢");
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The first child of the image list is the picker, and a picked image adds one child,
        // making two.
        click(form.binding.imageRv.getChildAt(0));
        waitFor("the picked image", () -> form.binding.imageRv.getChildCount() == 2);
        click(form.binding.submit);
        waitFor("the thanks", () -> toasted("感谢您的宝贵意见") == 1);
        Store.Feedback stored = server.store.feedback.get(server.store.feedback.size() - 1);
        assertEquals(user.uId, stored.uId);
        assertEquals("内容问题", stored.ufCategory);
        assertEquals("图片加载很慢", stored.ufContent);
        // The stored resUrl points at an object that was really uploaded; the key is the part
        // after "/cos/".
        assertTrue(server.store.objects.containsKey(stored.resUrl.substring(stored.resUrl.indexOf("/cos/") + 5)));
        // After a successful submit the form clears itself: no text, and only the picker left in
        // the image list.
        assertEquals("", form.binding.content.getText().toString());
        assertEquals(1, form.binding.imageRv.getChildCount());
    }

    @Test
    public void reportOfAUserIsStoredAndCloses() throws Exception { // job 126
        Store.User other = user("13900001653");
        ChatUserMainActivity page = userPage("13900001652", other);
        click(page.binding.report);
        FeedbackActivity form = typesLoaded(follow(FeedbackActivity.class));
        assertTrue(shows(form.getWindow().getDecorView(), "举报用户"));
        form.binding.content.setText("发广告");
        click(form.binding.submit);
        // Text alone is not enough; the report type is still required.
        assertEquals(1, toasted("请选择举报类型"));
        click(text(form.binding.feedbackTypeTfl, "诈骗广告"));
        click(form.binding.submit);
        waitFor("the report", form::isFinishing);
        assertEquals(1, toasted("我们已收到您的举报"));
        Store.Report report = server.store.reports.get(server.store.reports.size() - 1);
        assertEquals(other.uId, report.tableId);
        // A user report has type 1, with the chosen tag's text kept in warnType.
        assertEquals(1, report.type);
        assertEquals("诈骗广告", report.warnType);
        assertEquals("发广告", report.warnContent);
    }

    @Test
    public void pastFeedbackIsListedWithItsReply() {
        Store.User user = user("13900001661");
        feedback(user, "功能建议", "希望支持夜间模式", "下个版本支持");
        feedback(user, "账号问题", "收不到验证码", null);
        click(openMe("13900001661").binding.feedback);
        click(text(follow(FeedbackActivity.class).getWindow().getDecorView(), "反馈记录"));
        View page = follow(FeedbackRecordActivity.class).getWindow().getDecorView();
        waitFor("the records", () -> shows(page, "希望支持夜间模式"));
        List<String> texts = texts(page);
        // The record added later is listed above the one added first.
        assertTrue(texts.indexOf("收不到验证码") < texts.indexOf("希望支持夜间模式"));
        // The record without a reply is marked "待回复".
        assertTrue(texts.contains("待回复"));
        click((View) text(page, "希望支持夜间模式").getParent());
        View detail = follow(FeedbackDetailActivity.class).getWindow().getDecorView();
        assertTrue(shows(detail, "已回复"));
        assertTrue(shows(detail, "下个版本支持"));
        // without its record the detail closes
        assertTrue(launch(FeedbackDetailActivity.class).isFinishing());
    }
}
