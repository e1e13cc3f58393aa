/*
 * Wraps chat-related server calls over OkGo: reading, adding, deleting and reordering animated
 * emoji, getting and releasing a temporary chat account, and sending a world message. Each method
 * fires an asynchronous request and hands the caller's Callback to OkGo, so parsing the reply and
 * choosing its thread are left to that callback. Request bodies are built by serialising the given
 * map to JSON. Only the temporary-account exit touches shared state, the static
 * ChatConstant.robotTemp, which it reads and then clears.
 */
package com.app.smyy.view.model;

import com.app.smyy.bean.BaseData;
import com.app.smyy.emchat.constant.ChatConstant;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class ChatModel {

    public void selectAnimEmoji(Callback callback) {
        OkGo.get("https://api.chat.example/user/diagram/list").execute(callback);
    }

    public void uploadAnimEmoji(Map<String, String> emoji, Callback callback) {
        OkGo.<BaseData>post("https://api.chat.example/user/diagram/add")
                .upJson(GsonConvert.toJson(emoji))
                .execute(callback);
    }

    public void deleteAnimEmoji(Map<String, String> map, Callback callback) {
        OkGo.<BaseData>post("https://api.chat.example/user/diagram/delete")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    public void sortAnimEmoji(Map<String, String> map, Callback callback) {
        OkGo.<BaseData>post("https://api.chat.example/user/diagram/order")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    public void selectTemporaryAccount(Callback callback) {
        OkGo.get("https://api.chat.example/user/im/getTempUser").execute(callback);
    }

    /**
     * Fire-and-forget variant: the anonymous JsonCallback does nothing on success, so the server's
     * answer is dropped.
     */
    public void exitTemporaryAccount() {
        exitTemporaryAccount(new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData baseData) {
            }
        });
    }

    public void exitTemporaryAccount(Callback callback) {
        try {
            // With no temporary account held there is nothing to release, and no request is sent.
            if (ChatConstant.robotTemp == null) {
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("id", ChatConstant.robotTemp.getId());
            // Cleared before the request goes out, so a repeated call finds null and returns at
            // once. The account is also forgotten locally whatever the server later replies.
            ChatConstant.robotTemp = null;

            OkGo.<BaseData>post("https://api.chat.example/user/im/userExit").upJson(GsonConvert.toJson(map)).execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendWorldMessage(Map<String, Object> map, Callback callback) {
        OkGo.<BaseData>post("https://api.chat.example/user/im/sendWorldMessage").upJson(GsonConvert.toJson(map)).execute(callback);
    }
}
