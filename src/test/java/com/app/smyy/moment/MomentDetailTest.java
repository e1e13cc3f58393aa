/*
 * Tests a moment's detail page against the test server. Each test creates the moment and any
 * comments, likes or replies through publish and post as other users, logs in a separate viewer,
 * and reaches the moment either from the Channel tab's feed or through openDetail. Checks read
 * both the screen and server.store, whose moments, comments and reports the app's requests change.
 * commentsOf counts a moment's stored comments, replies included, so a refused empty comment shows
 * as an unchanged count.
 */
package com.app.smyy.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.view.activity.FeedbackActivity;
import com.app.smyy.view.activity.MainActivity;
import com.app.smyy.view.activity.MomentDetailActivity;
import com.app.smyy.view.fragment.ChannelFragment;

import org.junit.Test;

import server.Store;

/** Jobs 88-95: a moment's detail, its photos, likes, comments, replies and report. */
public class MomentDetailTest extends MomentTestBase {

    @Test
    public void detailShowsTheMomentItsLikesAndComments() {
        Store.User author = user("13900008801"), fan = user("13900008802");
        // publish returns the moment's id, which the comment and like below attach to.
        int id = publish(author, "{\"type\":1,\"nContent\":\"详情里的动态\",\"nAddress\":\"西湖\",\"nLatitude\":30.25,\"nLongitude\":120.15}");
        post(fan, "/user/comment/save", "{\"ntcContent\":\"第一条评论\",\"ntcNId\":" + id + "}");
        post(fan, "/user/like/save", "{\"id\":" + id + "}");
        login("13900008803");
        MomentDetailActivity detail = openDetail(startApp(), "详情里的动态");
        View screen = detail.getWindow().getDecorView();
        waitFor("the comments", () -> shows(screen, "第一条评论"));
        assertTrue(shows(screen, "圈子详情") && shows(screen, "西湖") && shows(screen, "共1条评论"));
        // One like gives one avatar in the like row.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.likeAvatarRv)).getAdapter().getItemCount());
    }

    @Test
    public void aDeletedMomentCannotBeOpened() {
        Store.User author = user("13900008804");
        int id = publish(author, "{\"type\":1,\"nContent\":\"就要删掉的动态\"}");
        login("13900008805");
        MainActivity main = startApp();
        click(main.findViewById(R.id.support));
        // The feed is page 1 of the Channel fragment, reached after tapping support.
        View feed = page(main, ChannelFragment.class, 1);
        waitFor("the feed", () -> shows(feed, "就要删掉的动态"));
        // The moment is deleted after the feed has loaded, so the item is still listed and only
        // the detail request finds it gone.
        post(author, "/user/news/del", "{\"id\":" + id + "}");
        click(near(text(feed, "就要删掉的动态"), R.id.itemView));
        MomentDetailActivity detail = follow(MomentDetailActivity.class);
        waitFor("the answer", detail::isFinishing);
        assertTrue(toasted("动态已失效") > 0);
    }

    @Test
    public void photosOpenFullScreenAtTheTappedOne() {
        // resUrl lists the two pictures' URLs joined by a comma, so the moment has two photos.
        publish(user("13900008901"), "{\"type\":1,\"nContent\":\"两张照片\",\"resUrl\":\"" + picture("a.png") + "," + picture("b.png") + "\"}");
        MainActivity main = startApp();
        click(main.findViewById(R.id.support));
        View feed = page(main, ChannelFragment.class, 1);
        waitFor("the feed", () -> shows(feed, "两张照片"));
        RecyclerView images = (RecyclerView) near(text(feed, "两张照片"), R.id.imageRv);
        // Child 1 is the second photo, so the viewer opens at 2/2.
        click(images.getChildAt(1));
        assertTrue(shows(main.getWindow().getDecorView(), "2/2"));
    }

    @Test
    public void likingTwiceUnlikes() throws Exception {
        Store.User author = user("13900009001");
        int id = publish(author, "{\"type\":1,\"nContent\":\"点个赞吧\"}");
        Store.User me = login("13900009002");
        MainActivity main = startApp();
        click(main.findViewById(R.id.support));
        View feed = page(main, ChannelFragment.class, 1);
        waitFor("the feed", () -> shows(feed, "点个赞吧"));
        click(near(text(feed, "点个赞吧"), R.id.operate));
        // The operate menu's like entry adds the viewer's nickname to the item; the second time,
        // the menu's cancel entry removes it.
        menu(main, "点赞");
        waitFor("the like", () -> shows(feed, me.uNickname));
        assertTrue(server.store.moments.get(id).likes.contains(me.uId));
        click(near(text(feed, "点个赞吧"), R.id.operate));
        menu(main, "取消");
        waitFor("the unlike", () -> !shows(feed, me.uNickname));
        assertTrue(server.store.moments.get(id).likes.isEmpty());
    }

    @Test
    public void commentingIgnoresAnEmptyBoxAndShowsTheComment() {
        int id = publish(user("13900009101"), "{\"type\":1,\"nContent\":\"来评论\"}");
        login("13900009102");
        MomentDetailActivity detail = openDetail(startApp(), "来评论");
        View screen = detail.getWindow().getDecorView();
        waitFor("the comments", () -> shows(screen, "暂无评论！"));
        // Opens the comment box before typing.
        click(detail.findViewById(R.id.comment));
        // Whitespace alone sends nothing, so the store still has no comment for the moment.
        comment(detail, "  ");
        assertEquals(0, commentsOf(id));
        comment(detail, "拍得真好");
        waitFor("the comment", () -> shows(screen, "拍得真好"));
        assertTrue(shows(screen, "共1条评论"));
        assertEquals(1, commentsOf(id));
    }

    @Test
    public void replyingToACommentCountsTheReply() {
        Store.User author = user("13900009201"), other = user("13900009202");
        int id = publish(author, "{\"type\":1,\"nContent\":\"回复评论\"}");
        post(other, "/user/comment/save", "{\"ntcContent\":\"楼主好\",\"ntcNId\":" + id + "}");
        login("13900009203");
        MomentDetailActivity detail = openDetail(startApp(), "回复评论");
        View screen = detail.getWindow().getDecorView();
        waitFor("the comment", () -> shows(screen, "楼主好"));
        // Tapping a comment turns the box into a reply to its author, whose nickname appears in
        // the hint.
        click(near(text(screen, "楼主好"), R.id.itemView));
        View input = screen.findViewById(R.id.comment_input_layout);
        assertEquals("评论" + other.uNickname + "：", ((TextView) input.findViewById(R.id.content)).getHint().toString());
        // An empty reply sends nothing, so the only stored comment is still the original.
        comment(detail, "");
        assertEquals(1, commentsOf(id));
        comment(detail, "同意");
        waitFor("the reply count", () -> shows(screen, "共1条回复>"));
        // nextCommentId minus one is the id of the newest stored comment, here the reply.
        Store.Comment reply = server.store.comments.get(server.store.nextCommentId - 1);
        assertEquals("同意", reply.ntcContent);
        // ntcUIds holds the user being replied to.
        assertEquals(other.uId, reply.ntcUIds);
    }

    @Test
    public void repliesAreListedAndAnsweredInTheirPopup() {
        Store.User author = user("13900009301"), first = user("13900009302"), second = user("13900009303");
        int id = publish(author, "{\"type\":1,\"nContent\":\"看回复\"}");
        post(first, "/user/comment/save", "{\"ntcContent\":\"一楼\",\"ntcNId\":" + id + "}");
        // The first comment's id becomes the parentId of the second, which makes the second a
        // reply to it, aimed at first through ntcUIds.
        int parent = server.store.nextCommentId - 1;
        post(second, "/user/comment/save", "{\"ntcContent\":\"二楼回一楼\",\"ntcNId\":" + id + ",\"parentId\":" + parent + ",\"ntcUIds\":" + first.uId + "}");
        login("13900009304");
        MomentDetailActivity detail = openDetail(startApp(), "看回复");
        View screen = detail.getWindow().getDecorView();
        waitFor("the comment", () -> shows(screen, "共1条回复>"));
        click(text(screen, "共1条回复>"));
        waitFor("the replies", () -> shows(screen, "二楼回一楼"));
        // Replying from the popup targets the author of the tapped reply, so the new reply's
        // ntcUIds is second's id.
        click(near(text(screen, "二楼回一楼"), R.id.itemView));
        comment(detail, "三楼回二楼");
        waitFor("the new reply", () -> shows(screen, "三楼回二楼") && shows(screen, "共2条评论") && shows(screen, "共2条回复>"));
        assertEquals(second.uId, server.store.comments.get(server.store.nextCommentId - 1).ntcUIds);
    }

    @Test
    public void likingACommentTwiceUnlikesIt() throws Exception {
        Store.User author = user("13900009401");
        int id = publish(author, "{\"type\":1,\"nContent\":\"赞评论\"}");
        post(author, "/user/comment/save", "{\"ntcContent\":\"自己评论\",\"ntcNId\":" + id + "}");
        Store.Comment comment = server.store.comments.get(server.store.nextCommentId - 1);
        login("13900009402");
        MomentDetailActivity detail = openDetail(startApp(), "赞评论");
        View screen = detail.getWindow().getDecorView();
        waitFor("the comment", () -> shows(screen, "自己评论"));
        View like = near(text(screen, "自己评论"), R.id.likeView);
        click(like);
        // The count beside the comment goes to 1 after the first tap and back to 0 after the
        // second, matching the stored likes.
        waitFor("the like", () -> "1".equals(((TextView) near(text(screen, "自己评论"), R.id.likeNumber)).getText().toString()));
        assertEquals(1, comment.likes.size());
        click(near(text(screen, "自己评论"), R.id.likeView));
        waitFor("the unlike", () -> "0".equals(((TextView) near(text(screen, "自己评论"), R.id.likeNumber)).getText().toString()));
        assertTrue(comment.likes.isEmpty());
    }

    @Test
    public void reportOpensTheMomentReport() throws Exception {
        int id = publish(user("13900009501"), "{\"type\":1,\"nContent\":\"要举报的动态\"}");
        Store.User me = login("13900009502");
        MomentDetailActivity detail = openDetail(startApp(), "要举报的动态");
        click(detail.findViewById(R.id.operate));
        menu(detail, "举报");
        FeedbackActivity report = follow(FeedbackActivity.class);
        assertTrue(shows(report.getWindow().getDecorView(), "举报动态"));
        waitFor("the report types", () -> report.binding.feedbackTypeTfl.getChildCount() > 0);
        click(text(report.binding.feedbackTypeTfl, "色情低俗"));
        click(report.binding.submit);
        // A chosen type is not enough; an empty description is refused.
        assertEquals(1, toasted("请输入举报内容"));
        report.binding.content.setText("低俗图片");
        click(report.binding.submit);
        waitFor("the report", report::isFinishing);
        // The newest report is the last one in the store's list.
        Store.Report stored = server.store.reports.get(server.store.reports.size() - 1);
        assertEquals(me.uId, stored.uId);
        assertEquals(id, stored.tableId);
        assertEquals(4, stored.type);
        assertEquals("低俗图片", stored.warnContent);
    }

    private static long commentsOf(int id) {
        // Counts comments and replies alike, matching the moment id across all stored comments.
        return server.store.comments.values().stream().filter(c -> c.ntcNId == id).count();
    }
}
