/*
 * Sends group lifecycle, membership and settings requests to the server through OkGo. Asynchronous
 * methods pass a map as query parameters for GET or as a JSON body for POST, and leave the reply
 * to the caller's Callback. The two overloads returning Response block the calling thread, set the
 * token header from UserUtils and throw IOException on network failure.
 */
package com.app.smyy.view.model;

import com.app.smyy.utils.GsonConvert;
import com.app.smyy.utils.UserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Response;

public class GroupModel {

    public void createGroup(Map<String, String> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/group/create")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    public void selectGroupList(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.chat.example/user/group/list")
                .params(map)
                .execute(callback);
    }

    /**
     * Fetches page 1 with 10000 rows, so one blocking reply covers all groups up to that count.
     */
    public Response selectGroupList() throws IOException {
        return OkGo.get("https://api.chat.example/user/group/list")
                .headers("token", UserUtils.getInstance().getToken())
                .params("pageNo", "1")
                .params("pageSize", "10000")
                .execute();
    }

    /**
     * The group id travels as the "groupId" query parameter.
     */
    public void selectGroupDetail(int groupId, Callback callback) {
        OkGo.get("https://api.chat.example/user/group/detail")
                .params("groupId", groupId)
                .execute(callback);
    }

    public void selectGroupMember(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.chat.example/user/group/users")
                .params(map)
                .execute(callback);
    }

    /**
     * Despite its name, this request goes to the group-name update endpoint.
     */
    public void saveGroupInfo(Map<String, Object> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/group/updateGroupName")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    /**
     * The same mute path serves two methods: POST here changes the mute setting, and GET in
     * selectGroupMuteList reads it back.
     */
    public void muteGroup(Map<String, Object> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/group/mute")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    /**
     * Sends no parameters, so the server decides the result from the token header alone.
     */
    public Response selectGroupMuteList() throws IOException {
        return OkGo.get("https://api.chat.example/user/group/mute")
                .headers("token", UserUtils.getInstance().getToken())
                .execute();
    }

    public void exitGroup(Map<String, Object> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/group/exit")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    public void disbandGroup(Map<String, Object> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/group/remove")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    public void inviteFriend2Group(Map<String, Object> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/group/inviteUser")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    public void removeMemberFromGroup(Map<String, Object> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/group/removeUser")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }
}
