package server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Password, WeChat and one-tap login (unavailable: no carrier here), phone binding, account
 * security (backend-api 1.3-1.7, 1.10-1.14) and the guests' temporary IM accounts (7.5-7.6).
 * WeChat stands for itself: an auth code names the WeChat account "o_<code>" (openid) /
 * "u_<code>" (unionid).
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(SmyyServer s) {
        Store store = s.store;
        Map<Integer, String> guests = new HashMap<>();
        s.route("POST", "/user/login/passwordLogin", call -> {
            Store.User user = store.userByMobile(call.required("phone"));
            if (user == null || user.password == null || !user.password.equals(call.required("password"))) {
                throw new SmyyServer.ApiError("手机号或密码错误");
            }
            store.newToken(user);
            return user;
        });
        s.route("POST", "/user/login/mobLogin", call -> {
            throw new SmyyServer.ApiError("本机号码一键登录不可用");
        });
        s.route("POST", "/user/login/resetPassword", call -> {
            String password = call.required("password");
            Store.User user = store.userByMobile(UserApi.checkCode(store, call));
            if (user == null) throw new SmyyServer.ApiError("该手机号未注册");
            user.password = password;
            return null;
        });
        // No request goes to WeChat here: where WeChat's public OAuth flow trades a single-use
        // code for an access token and openid, this route builds the openid from the code itself,
        // so sending the same code again always finds the same account.
        s.route("POST", "/user/login/wx/callback", call -> {
            String code = call.required("code");
            Store.User user = byOpenid(store, "o_" + code);
            if (user != null) {
                store.newToken(user);
                return user;
            }
            Map<String, Object> wechat = new LinkedHashMap<>();
            wechat.put("uOpenid", "o_" + code);
            wechat.put("uUninid", "u_" + code);
            wechat.put("uNickname", "微信用户");
            wechat.put("uHeadimg", null);
            throw new SmyyServer.ApiError(10603, "请绑定手机号", wechat);
        });
        s.route("POST", "/user/login/wx/bindLogin", call -> {
            String openId = call.required("openId");
            String phone = UserApi.checkCode(store, call);
            Store.User user = store.userByMobile(phone);
            if (user == null) {
                user = s.signUp(phone);
                if (call.param("nickName") != null) user.uNickname = call.param("nickName");
            }
            if (user.uHeadimg == null) user.uHeadimg = call.param("avatar");
            bindWechat(store, user, openId, call.param("unionId"));
            store.newToken(user);
            return user;
        });
        s.route("POST", "/user/user/update/phone", call -> {
            Store.User user = call.requireUser();
            String newPhone = call.required("newPhone");
            if (!call.required("code").equals(store.smsCodes.get(user.uMobile))
                    || !call.required("newCode").equals(store.smsCodes.get(newPhone))) {
                throw new SmyyServer.ApiError("验证码错误");
            }
            if (store.userByMobile(newPhone) != null) throw new SmyyServer.ApiError("该手机号已被注册");
            store.smsCodes.remove(user.uMobile);
            store.smsCodes.remove(newPhone);
            user.uMobile = newPhone;
            return null;
        });
        s.route("POST", "/user/user/bindWechat", call -> {
            String code = call.required("code");
            bindWechat(store, call.requireUser(), "o_" + code, "u_" + code);
            return null;
        });
        s.route("POST", "/user/user/removeWechat", call -> {
            Store.User user = call.requireUser();
            user.uOpenid = user.uUninid = null;
            return null;
        });
        s.route("POST", "/user/user/logout", call -> {
            call.requireUser().uToken = null;
            return null;
        });
        s.route("POST", "/user/user/delete", call -> {
            store.users.remove(call.requireUser().uId);
            return null;
        });
        s.route("GET", "/user/im/getTempUser", call -> {
            String[] account = s.im.tempAccount();
            int id = Integer.parseInt(account[0].substring(account[0].indexOf('-') + 1));
            guests.put(id, account[0]);
            Map<String, Object> temp = new LinkedHashMap<>();
            temp.put("id", id);
            temp.put("userName", account[0]);
            temp.put("password", account[1]);
            return temp;
        });
        s.route("POST", "/user/im/userExit", call -> {
            String account = guests.remove(call.intParam("id", 0));
            if (account == null) throw new SmyyServer.ApiError("临时账号不存在");
            s.im.register(account, UUID.randomUUID().toString());
            return null;
        });
    }

    private static Store.User byOpenid(Store store, String openid) {
        for (Store.User user : store.users.values()) {
            if (openid.equals(user.uOpenid)) return user;
        }
        return null;
    }

    private static void bindWechat(Store store, Store.User user, String openid, String unionid) {
        Store.User owner = byOpenid(store, openid);
        if (owner != null && owner != user) throw new SmyyServer.ApiError("该微信已绑定其他账号");
        user.uOpenid = openid;
        user.uUninid = unionid;
    }
}
