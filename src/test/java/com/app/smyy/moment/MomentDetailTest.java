package com.app.smyy.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
        int id = publish(author, "{\"type\":1,\"nContent\":\"详情里的动态\",\"nAddress\":\"西湖\",\"nLatitude\":30.25,\"nLongitude\":120.15}");
        post(fan, "/user/comment/save", "{\"ntcContent\":\"第一条评论\",\"ntcNId\":" + id + "}");
        post(fan, "/user/like/save", "{\"id\":" + id + "}");
        login("13900008803");
        MomentDetailActivity detail = openDetail(startApp(), "详情里的动态");
        View screen = detail.getWindow().getDecorView();
        waitFor("the comments", () -> shows(screen, "第一条评论"));
        assertTrue(shows(screen, "圈子详情") && shows(screen, "西湖") && shows(screen, "共1条评论"));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.likeAvatarRv)).getAdapter().getItemCount());
    }

    @Test
    public void aDeletedMomentCannotBeOpened() {
        Store.User author = user("13900008804");
        int id = publish(author, "{\"type\":1,\"nContent\":\"就要删掉的动态\"}");
        login("13900008805");
        MainActivity main = startApp();
        click(main.findViewById(R.id.support));
        View feed = page(main, ChannelFragment.class, 1);
        waitFor("the feed", () -> shows(feed, "就要删掉的动态"));
        post(author, "/user/news/del", "{\"id\":" + id + "}");
        click(near(text(feed, "就要删掉的动态"), R.id.itemView));
        MomentDetailActivity detail = follow(MomentDetailActivity.class);
        waitFor("the answer", detail::isFinishing);
        assertEquals("动态已失效", toast());
    }
}
