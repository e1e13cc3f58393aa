package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Real-name verification (backend-api 1.16-1.19): each user's personal, enterprise and
 * individual-business records, submitted for review (status 0). Operators review them ({@link #review}) in
 * {@link Store#realNames}: 1 passed, 2 rejected (with a remark).
 */
public final class RealNameApi {

    private RealNameApi() {
    }

    static void register(SmyyServer s) {
        Store store = s.store;
        s.route("GET", "/user/verify/getUser", call -> store.realNames.get(call.requireUser().uId + "/0"));
        s.route("GET", "/user/verify/getCompany", call -> store.realNames.get(call.requireUser().uId + "/" + type(call)));
        s.route("POST", "/user/verify/saveUser", call -> {
            Map<String, Object> r = record(call, 0, "rnId");
            for (String key : new String[]{"rnName", "rnIdcard", "rnIdcardPic1", "rnIdcardPic2"}) r.put(key, call.required(key));
            r.put("rnUId", r.get("uId"));
            r.put("rnType", 1);
            return null;
        });
        s.route("POST", "/user/verify/saveCompany", call -> {
            Map<String, Object> r = record(call, type(call), "rcnId");
            for (String key : new String[]{"rcnPeoplename", "rcnIdcard", "rcnName", "rcnCode", "resUrl"}) r.put(key, call.required(key));
            r.put("type", type(call));
            return null;
        });
    }

    /** An operator's review of a user's record of the type: 1 passed, 2 rejected (remark); the user gets an account notice. */
    public static void review(Store store, int uId, int type, int status, String remark) {
        Map<String, Object> r = store.realNames.get(uId + "/" + type);
        r.put("status", status);
        r.put("remark", remark);
        r.put("updateDate", Store.now());
        store.notice(uId, 4, new int[]{4, 3, 5}[type], "您的" + new String[]{"实名", "企业", "个体户"}[type]
                + (status == 1 ? "认证已通过" : "认证被驳回：" + remark));
    }

    private static int type(SmyyServer.Call call) {
        int type = call.intParam("type", 0);
        if (type != 1 && type != 2) throw new SmyyServer.ApiError("认证类型错误");
        return type;
    }

    /** The caller's record of the type (0 personal), new or the rejected one the call names, back under review. */
    private static Map<String, Object> record(SmyyServer.Call call, int type, String idKey) {
        Store store = call.server.store;
        Store.User user = call.requireUser();
        Map<String, Object> r = store.realNames.get(user.uId + "/" + type);
        if (r != null && !r.get("status").equals(2)) throw new SmyyServer.ApiError(r.get("status").equals(0) ? "认证信息审核中" : "认证已通过");
        if (r != null && !r.get(idKey).equals(call.intParam("id", 0))) throw new SmyyServer.ApiError("认证信息不存在");
        if (r == null) {
            r = new LinkedHashMap<>();
            r.put(idKey, store.realNames.size() + 1);
            r.put("uId", user.uId);
            r.put("createDate", Store.now());
            store.realNames.put(user.uId + "/" + type, r);
        }
        r.put("status", 0);
        r.put("remark", null);
        r.put("updateDate", null);
        return r;
    }
}
