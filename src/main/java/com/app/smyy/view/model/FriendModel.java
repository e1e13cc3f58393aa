/*
 * Sends friend, follow, block, remark and user-search requests to the server through OkGo. Most
 * methods are asynchronous: list queries send the caller's map as query parameters, actions
 * serialise their map or list into a JSON body, and the caller's Callback handles the reply. The
 * overloads that return Response run synchronously on the calling thread. They add the current
 * user's token header themselves, fix paging to one large page and throw IOException on network
 * failure, so they must not run on Android's main thread.
 */
package com.app.smyy.view.model;

import com.app.smyy.utils.GsonConvert;
import com.app.smyy.utils.UserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class FriendModel {

    /**
     * The friend's id travels as the "id" query parameter of a GET.
     */
    public void selectFriendRelation(int friendId, Callback callback) {
        OkGo.get("https://api.chat.example/user/user/relationByUserId")
                .params("id", friendId)
                .execute(callback);
    }

    public void followUser(Map<String, Object> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/fans/watch")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    public void selectFollowingUser(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.chat.example/user/fans/watchList")
                .params(map)
                .execute(callback);
    }

    public void selectFansUser(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.chat.example/user/fans/fansList")
                .params(map)
                .execute(callback);
    }

    public void selectShieldUser(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.chat.example/user/black/userList")
                .params(map)
                .execute(callback);
    }

    /**
     * Blocking fetch of the blocked-user list. It asks for page 1 with 1000000 rows, so one reply
     * covers the list, and it sets the token header explicitly from UserUtils.
     */
    public Response selectShieldUser() throws IOException {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "1000000");
        return OkGo.get("https://api.chat.example/user/black/userList")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute();
    }

    public void shieldUser(Map<String, Object> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/black/user")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    public void deleteFriend(Map<String, Object> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/friend/delete")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    public void sendFriendApply(Map<String, Object> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/friend/apply")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    public void selectFriendApply(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.chat.example/user/friend/apply/list")
                .params(map)
                .execute(callback);
    }

    public void agreeFriendApply(Map<String, Object> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/friend/apply/pass")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    public void selectFriendApplyNumber(Callback callback) {
        OkGo.get("https://api.chat.example/user/friend/apply/count").execute(callback);
    }

    public void selectFriendList(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.chat.example/user/friend/list")
                .params(map)
                .execute(callback);
    }

    public void deleteFriendApply(Map<String, Object> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/friend/apply/del")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    public void readFriendApply(Map<String, Object> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/friend/apply/read")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    /**
     * Asks only for page 1 with 500 rows, so remarks beyond the first 500 are not fetched.
     */
    public void selectFriendRemark(Callback callback) {
        OkGo.get("https://api.chat.example/user/friend/remarkList")
                .params("pageNo", "1")
                .params("pageSize", "500")
                .execute(callback);
    }

    /**
     * Blocking twin of the method above with the same 500-row limit; the token header is set here
     * from UserUtils.
     */
    public Response selectFriendRemark() throws IOException {
        return OkGo.get("https://api.chat.example/user/friend/remarkList")
                .headers("token", UserUtils.getInstance().getToken())
                .params("pageNo", "1")
                .params("pageSize", "500")
                .execute();
    }

    public void setFriendRemark(Map<String, Object> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/friend/setRemarkByUserId")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    /**
     * The body is the JSON array of phone numbers itself rather than a map.
     */
    public void searchPhoneBookFriend(List<String> phoneList, Callback callback) {
        OkGo.post("https://api.chat.example/user/friend/findUserByPhone")
                .upJson(GsonConvert.toJson(phoneList))
                .execute(callback);
    }

    /**
     * Search sends its map as a JSON body with POST, unlike the list queries here that use GET
     * parameters.
     */
    public void searchUser(Map<String, String> map, Callback callback) {
        OkGo.post("https://api.chat.example/user/user/search")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }
}
