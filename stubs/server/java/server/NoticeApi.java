package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Notices: the caller's follow, system, prop and account notices and
 * interactions, newest first, from {@link Store#notices} and {@link Store#interactions}.
 */
final class NoticeApi {

    private NoticeApi() {
    }

    static void register(SmyyServer s) {
        Store st = s.store;
        s.route("GET", "/user/message/firstMessage", call -> {
            Store.User me = call.requireUser();
            expiring(st, me);
            List<Object> out = new ArrayList<>();
            for (int type = 1; type <= 4; type++) {
                List<Store.Notice> mine = notices(st, me, type);
                Map<String, Object> first = first(type, (int) mine.stream().filter(n -> n.utmStatus == 1).count());
                if (!mine.isEmpty()) {
                    first.put("content", mine.get(0).utmContent);
                    first.put("createDate", mine.get(0).createTime);
                }
                out.add(first);
            }
            List<Store.Interaction> news = interactions(st, me);
            Map<String, Object> first = first(5, (int) news.stream().filter(i -> !i.read).count());
            if (!news.isEmpty()) {
                first.put("createDate", news.get(0).createTime);
                first.put("newsMessageVo", vo(st, news.get(0)));
            }
            out.add(first);
            return out;
        });
        s.route("GET", "/user/message/system", call -> {
            Store.User me = call.requireUser();
            expiring(st, me);
            return call.page(notices(st, me, call.intParam("type", 0)), 20);
        });
        s.route("POST", "/user/message/system/read", call -> {
            Store.User me = call.requireUser();
            int id = call.intParam("id", 0);
            boolean found = false;
            for (Store.Notice n : notices(st, me, call.intParam("type", 0))) {
                if (id == 0 || n.utmId == id) {
                    n.utmStatus = 2;
                    found = true;
                }
            }
            if (id != 0 && !found) throw new SmyyServer.ApiError("消息不存在");
            return null;
        });
        s.route("GET", "/user/message/news", call -> {
            List<Object> out = new ArrayList<>();
            for (Store.Interaction i : call.page(interactions(st, call.requireUser()), 20)) out.add(vo(st, i));
            return out;
        });
        s.route("POST", "/user/message/read", call -> {
            int id = call.intParam("id", 0);
            boolean found = false;
            for (Store.Interaction i : interactions(st, call.requireUser())) {
                if (id == 0 || i.id == id) {
                    i.read = found = true;
                }
            }
            if (id != 0 && !found) throw new SmyyServer.ApiError("消息不存在");
            return null;
        });
    }

    private static Map<String, Object> first(int type, int count) {
        Map<String, Object> first = new LinkedHashMap<>();
        first.put("type", type);
        first.put("count", count);
        return first;
    }

    private static List<Store.Notice> notices(Store st, Store.User me, int type) {
        List<Store.Notice> out = new ArrayList<>();
        for (Store.Notice n : st.notices) if (n.uId == me.uId && n.type == type) out.add(0, n);
        return out;
    }

    private static List<Store.Interaction> interactions(Store st, Store.User me) {
        List<Store.Interaction> out = new ArrayList<>();
        for (Store.Interaction i : st.interactions) if (i.uId == me.uId && st.users.containsKey(i.fromUId)) out.add(0, i);
        return out;
    }

    /** The server's daily check: a member whose VIP ends within three days is told so once. */
    private static void expiring(Store st, Store.User me) {
        String end = me.uMemberendtime, soon = Store.time(System.currentTimeMillis() + 3 * 86400000L);
        if (!"y".equals(me.uIsMember) || end == null || end.compareTo(Store.now()) < 0 || end.compareTo(soon) > 0) return;
        String content = "您的会员将于" + end + "到期，请及时续费";
        for (Store.Notice n : st.notices) if (n.uId == me.uId && content.equals(n.utmContent)) return;
        st.notice(me.uId, 4, 2, content);
    }

    /** The app's NewsMessageVo of an interaction, with the moment and comments as they are now. */
    private static Map<String, Object> vo(Store st, Store.Interaction i) {
        Store.Moment m = st.moments.get(i.newsId);
        Store.Comment mine = st.comments.get(i.commentId), reply = st.comments.get(i.replyId);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", i.id);
        vo.put("newsId", i.newsId);
        vo.put("type", i.type);
        vo.put("user", Store.simple(st.users.get(i.fromUId)));
        vo.put("createTime", i.createTime);
        vo.put("replyComment", reply == null ? null : reply.ntcContent);
        vo.put("newsContent", m == null || !m.fields.has("nContent") ? null : m.fields.get("nContent").getAsString());
        vo.put("newsComment", mine == null ? null : mine.ntcContent);
        String res = m == null ? "" : m.text("resUrl");
        vo.put("newsFirstResUrl", res.isEmpty() ? null : res.split(",")[0]);
        vo.put("read", i.read);
        return vo;
    }
}
