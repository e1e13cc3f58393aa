package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/** Login, user and account calls, and the SMS gateway. */
final class UserApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private UserApi() {
    }

    static void register(SmyyServer s) {
        Store store = s.store;
        s.route("POST", "/user/login/msg", call -> {
            String phone = call.required("phone");
            if (!phone.matches("1[0-9]{10}")) throw new SmyyServer.ApiError("手机号格式不正确");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.smsCodes.put(phone, code);
            // In this stub the login code is only printed to standard output, not sent by SMS.
            System.out.println("SMS to " + phone + ": " + code);
            return null;
        });
        s.route("POST", "/user/login/codeLogin", call -> {
            String phone = checkCode(store, call);
            Store.User user = store.userByMobile(phone);
            if (user == null) {
                user = s.signUp(phone);
            }
            store.newToken(user);
            return user;
        });
        s.route("GET", "/user/user/info", call -> {
            call.requireUser();
            return userinfo(s, call.userParam("userId"));
        });
    }

    /** Checks the SMS code sent with the call for its phone; a code serves once. */
    static String checkCode(Store store, SmyyServer.Call call) {
        String phone = call.required("phone");
        String code = call.required("code");
        if (!code.equals(store.smsCodes.get(phone))) throw new SmyyServer.ApiError("验证码错误");
        store.smsCodes.remove(phone);
        return phone;
    }

    /** The Userinfo of a user: its LoginInfo with its counts. */
    static JsonObject userinfo(SmyyServer s, Store.User user) {
        JsonObject info = SmyyServer.GSON.toJsonTree(user).getAsJsonObject();
        info.remove("uToken");
        info.addProperty("friendCount", Store.of(s.store.friends, user.uId).size());
        info.addProperty("watchCount", Store.of(s.store.watches, user.uId).size());
        info.addProperty("fansCount", FriendApi.fans(s.store, user.uId).size());
        info.addProperty("newsCount", s.store.moments.values().stream().filter(m -> m.nUId == user.uId && m.type == 1).count());
        info.addProperty("blackCount", Store.of(s.store.blacks, user.uId).size());
        info.add("tagList", SmyyServer.GSON.toJsonTree(MeApi.tags(s.store, user.uId)));
        return info;
    }
}
