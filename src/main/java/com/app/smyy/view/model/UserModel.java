/*
 * Collects account requests: the login routes, verification codes, password reset, phone and
 * third-party account binding, profile reads and updates, privacy settings, logout, account
 * deletion, and personal or business identity verification. Each method fires one OkGo request and
 * returns at once, and its result arrives only through the Callback. Most writes post the caller's
 * map as a JSON body via GsonConvert.toJson, and lookups use GET query parameters. Logout,
 * unbinding and deletion post with no body at all.
 */
package com.app.smyy.view.model;

import com.app.smyy.utils.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

import okhttp3.Response;

public class UserModel {

    /**
     * 微信授权登录
     */
    public void wechatLogin(Map<String, String> params, Callback callback) {
        // The login calls take Map<String, String>, not Map<String, Object>, so every value,
        // numbers included, must already be a string before it is serialised.
        OkGo.<Response>post("https://api.app.example/user/login/wx/callback")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 一键登录
     */
    public void mobQuickLogin(Map<String, String> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/login/mobLogin")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 发送短信验证码
     */
    public void sendVerifyCode(Map<String, String> params, Callback callback) {
        // Only asks for a code to be sent; the code the user receives travels later in the map
        // passed to verifyCodeLogin, and nothing is remembered here between the two calls.
        OkGo.<Response>post("https://api.app.example/user/login/msg")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 验证码登录
     */
    public void verifyCodeLogin(Map<String, String> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/login/codeLogin")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 绑定手机号
     */
    public void bindTelephone(Map<String, String> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/login/wx/bindLogin")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 密码登录
     */
    public void passwordLogin(Map<String, String> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/login/passwordLogin")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 重置密码
     */
    public void resetPassword(Map<String, String> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/login/resetPassword")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 获取用户信息
     */
    public void selectUserinfo(int userId, Callback callback) {
        // userId goes out as a query parameter; for example, 15 is sent as userId=15.
        OkGo.<Response>get("https://api.app.example/user/user/info")
                .params("userId", userId)
                .execute(callback);
    }

    /**
     * 更新用户信息
     */
    public void saveUserinfo(Map<String, Object> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/user/update")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 解绑微信
     */
    public void unbindWechat(Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/user/removeWechat").execute(callback);
    }

    /**
     * 绑定微信
     */
    public void bindWechat(Map<String, Object> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/user/bindWechat")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 退出登录
     */
    public void logout(Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/user/logout").execute(callback);
    }

    /**
     * 查询私密设置信息
     */
    public void selectPrivateSettingInfo(Map<String, Object> params, Callback callback) {
        // Although this is a query, it uses a JSON POST body rather than a GET like the lookups
        // around it, so its parameters must be in the map and not in the URL.
        OkGo.<Response>post("https://api.app.example/user/user/userPrivacy")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 注销账号
     */
    public void destroyAccount(Callback callback) {
        // Like logout and unbindWechat, this sends an empty POST, so nothing in the request names
        // the account, and calling it twice sends the same request twice.
        OkGo.<Response>post("https://api.app.example/user/user/delete").execute(callback);
    }

    /**
     * 更换手机号
     */
    public void updateTelephone(Map<String, Object> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/user/update/phone")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 获得个人实名认证信息
     */
    public void selectPersonalRealNameInfo(Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/verify/getUser").execute(callback);
    }

    /**
     * 查询企业认证信息
     */
    public void selectBusinessRealNameInfo(int type, Callback callback) {
        // type is sent as a query parameter under the same name, and its values are not checked
        // here.
        OkGo.<Response>get("https://api.app.example/user/verify/getCompany")
                .params("type", type)
                .execute(callback);
    }

    /**
     * 保存个人实名信息
     */
    public void savePersonalRealNameInfo(Map<String, Object> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/verify/saveUser")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 保存企业信息
     */
    public void saveBusinessRealNameInfo(Map<String, Object> params, Callback callback) {
        // Personal and business data are saved to separate endpoints and read back by
        // selectPersonalRealNameInfo and by selectBusinessRealNameInfo, the latter filtered by
        // type.
        OkGo.<Response>post("https://api.app.example/user/verify/saveCompany")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }
}
