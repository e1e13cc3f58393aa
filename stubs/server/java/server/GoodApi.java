package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stars (collections) of goods, the moments of type 2 (backend-api 4.3-4.4). */
final class GoodApi {

    static void register(SmyyServer s) {
        Store store = s.store;
        s.route("POST", "/user/star/save", call -> {
            Store.User me = call.requireUser();
            Store.Moment m = store.moments.get(call.intParam("id", 0));
            if (m == null || m.type != 2) throw new SmyyServer.ApiError("产品已失效");
            Set<Integer> mine = Store.of(store.stars, me.uId);
            if (!mine.remove(m.nId)) mine.add(m.nId);
            return null;
        });
        s.route("GET", "/user/star/list", call -> {
            List<Object> out = new ArrayList<>();
            for (int id : Store.of(store.stars, call.requireUser().uId)) {
                Store.Moment m = store.moments.get(id);
                String images = m.text("resUrl");
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("newsId", id);
                vo.put("title", m.fields.has("title") ? m.fields.get("title").getAsString() : null);
                vo.put("resUrl", images);
                vo.put("firstImage", images.split(",")[0]);
                out.add(0, vo);
            }
            return call.page(out, 20);
        });
    }
}
