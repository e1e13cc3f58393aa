/*
 * Wraps the requests for moments, comments, favourites and likes as one-call helpers built on
 * OkGo. Each helper builds one request and passes it to execute(callback), so the call returns at
 * once and the reply reaches the caller's Callback. Methods that take a Map<String, String> send
 * it as query parameters of a GET. Methods that take a Map<String, Object> serialise the whole map
 * into a JSON POST body through GsonConvert.toJson. The class holds no fields, so any instance can
 * serve any number of calls in any order.
 */
package com.app.smyy.view.model;

import com.app.smyy.utils.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

import okhttp3.Response;

public class MomentModel {

    /**
     * 查询动态列表
     */
    public void selectMomentList(Map<String, String> params, Callback callback) {
        // Every entry of params becomes a query parameter exactly as given, so paging or user
        // filters must already be in the map; nothing is added here.
        OkGo.<Response>get("https://api.app.example/user/news/listByUserId")
                .params(params)
                .execute(callback);
    }

    /**
     * 查询推荐动态
     */
    public void selectSupportMoment(Map<String, String> params, Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/news/recommend")
                .params(params)
                .execute(callback);
    }

    /**
     * 发布动态
     */
    public void publishMoment(Map<String, Object> params, Callback callback) {
        // Values are serialised by GsonConvert.toJson, so numbers, lists or nested objects can be
        // sent as they are, which the String-only maps of the GET helpers cannot carry.
        OkGo.<Response>post("https://api.app.example/user/news/save")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 查询动态详情
     *
     * @param momentId 动态id
     */
    public void selectMomentDetail(int momentId, Callback callback) {
        // This lookup takes a single int instead of a map and sends it under the key newsId; for
        // example, momentId 42 goes out as newsId=42.
        OkGo.<Response>get("https://api.app.example/user/news/detail")
                .params("newsId", momentId)
                .execute(callback);
    }

    /**
     * 动态收藏
     */
    public void collectMoment(Map<String, Object> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/star/save")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 查询动态收藏列表
     */
    public void selectMomentCollection(Map<String, String> params, Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/star/list")
                .params(params)
                .execute(callback);
    }

    /**
     * 动态点赞
     */
    public void momentLike(Map<String, Object> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/like/save")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 查询附近动态列表
     */
    public void selectNearlyMoment(Map<String, String> params, Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/news/nearby")
                .params(params)
                .execute(callback);
    }

    /**
     * 查询朋友动态列表
     */
    public void selectFriendMoment(Map<String, String> params, Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/news/relation")
                .params(params)
                .execute(callback);
    }

    /**
     * 查询动态评论列表
     */
    public void selectMomentComment(Map<String, String> params, Callback callback) {
        // Reading comments is a GET with a Map<String, String>, while sendComment and
        // likeMomentComment post a Map<String, Object> as JSON, so a caller must build a different
        // map type for reads and writes.
        OkGo.<Response>get("https://api.app.example/user/comment/list")
                .params(params)
                .execute(callback);
    }

    /**
     * 发表评论
     */
    public void sendComment(Map<String, Object> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/comment/save")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 点赞评论
     */
    public void likeMomentComment(Map<String, Object> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/like/commentLike")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 删除动态
     */
    public void deleteMoment(Map<String, Object> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/news/del")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 搜索动态
     */
    public void searchMoment(Map<String, String> params, Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/news/search")
                .params(params)
                .execute(callback);
    }

    /**
     * 查询圈子未读数量
     */
    public void setCircleUnreadCount(Callback callback) {
        // Sends no parameters and only fetches; the count reaches the callback and nothing is kept
        // in this class.
        OkGo.<Response>get("https://api.app.example/user/news/unRead")
                .execute(callback);
    }
}
