/*
 * Wraps topic requests for listing, creating, looking up, joining and leaving a topic chat room.
 * Every method except one enqueues its request, returns at once and hands the reply to a Callback.
 * The selectTopicDetail overload without a callback instead blocks and returns the raw okhttp3
 * Response.
 */
package com.app.smyy.view.model;

import com.app.smyy.utils.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class TopicModel {

    /**
     * 查询话题列表
     */
    public void selectTopicList(Map<String, String> params, Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/topic/list")
                .params(params)
                .execute(callback);
    }

    /**
     * 新建话题
     */
    public void createTopic(Map<String, Object> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/topic/save")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 查询话题详情
     */
    public void selectTopicDetail(int groupId, Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/topic/detail")
                .params("id", groupId)
                .execute(callback);
    }

    /**
     * 查询话题详情（阻塞线程）
     */
    public Response selectTopicDetail(int groupId) throws IOException {
        // execute() without a callback runs the request on the calling thread and throws
        // IOException on network failure. This overload must therefore not run on Android's main
        // thread, and the caller owns the returned Response and must close it.
        return OkGo.<Response>get("https://api.app.example/user/topic/detail")
                .params("id", groupId)
                .execute();
    }

    /**
     * 离开话题聊天室
     */
    public void disbandTopicGroup(int groupId, Callback callback) {
        // Builds the body here so callers pass only the id; for example, groupId 7 is sent as a
        // JSON object whose id is 7.
        Map<String, Object> params = new HashMap<>();
        params.put("id", groupId);
        OkGo.<Response>post("https://api.app.example/user/topic/exit")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 加入话题聊天室
     */
    public void joinTopicChatroom(Map<String, Object> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/topic/join")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }
}
