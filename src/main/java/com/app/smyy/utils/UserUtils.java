/*
 * Keeps the signed-in user's session and per-user lookup data for the app through one shared
 * instance. The user id, token, profile JSON, keyboard height and a support flag live in private
 * SharedPreferences. Friend remarks, group details, muted groups, blocked users and blocked cities
 * are held only in static in-memory collections that the matching set methods refill from server
 * lists. Lookups read those collections, and toggle methods flip single entries. logout clears the
 * collections and the session keys, then announces the logout on the default EventBus.
 */
package com.app.smyy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.app.smyy.App;
import com.app.smyy.bean.BlackCity;
import com.app.smyy.bean.City;
import com.app.smyy.bean.FriendRemarkVo;
import com.app.smyy.bean.Group;
import com.app.smyy.bean.LoginInfo;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.event.EventName;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class UserUtils {

    /**
     * Name of the preferences file that getSp opens; every stored key below lives in it.
     */
    public static final String SHARED_PREFERENCES_NAME = "Jiedan";

    public static final String KEYBOARD_HEIGHT = "keyboard_height";
    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    public static final String USERINFO = "userinfo";

    public static final String PERSONAL_SUPPORT = "personal_support";

    /**
     * Keyed by chat-style user ids of the form "user-" plus the numeric id, for example "user-42",
     * so numeric and chat-id lookups read the same entries.
     */
    private static final Map<String, String> friendRemarkMap = new HashMap<>();
    private static final Map<String, Group> groupRemarkMap = new HashMap<>();
    private static final Set<String> muteGroupEmchatIdSet = new HashSet<>();
    private static final Set<String> blackUserEmchatIdSet = new HashSet<>();
    /**
     * Blocked cities grouped by their parent id, which the city methods treat as the province id.
     */
    private static final Map<Integer, List<BlackCity>> blackCityMap = new HashMap<>();

    private UserUtils() {
    }

    /**
     * The holder class is initialised by the JVM on first access, so the single instance is
     * created lazily and only once.
     */
    public static UserUtils getInstance() {
        return UserUtils.InstanceHolder.instance;
    }

    public int getKeyboardHeight() {
        return getSp().getInt(KEYBOARD_HEIGHT, 0);
    }

    public void setKeyboardHeight(int height) {
        getSp().edit().putInt(KEYBOARD_HEIGHT, height).apply();
    }

    public void setUserId(int userId) {
        getSp().edit().putInt(USER_ID, userId).apply();
    }

    public int getUserId() {
        return getSp().getInt(USER_ID, 0);
    }

    public void setToken(String token) {
        getSp().edit().putString(TOKEN, token).apply();
    }

    public String getToken() {
        // Returns null rather than an empty string when no token has been saved, which isAppLogin
        // treats as signed out.
        return getSp().getString(TOKEN, null);
    }

    /**
     * Stores the LoginInfo as JSON under USERINFO; getUserinfo reads the same key back as a
     * Userinfo.
     */
    public void setUserinfo(LoginInfo userinfo) {
        getSp().edit().putString(USERINFO, GsonConvert.toJson(userinfo)).apply();
    }

    public Userinfo getUserinfo() {
        String userinfoJson = getSp().getString(USERINFO, null);
        // An absent or empty stored string yields null instead of a parse attempt.
        Userinfo userinfo = !TextUtils.isEmpty(userinfoJson) ?
                (Userinfo) GsonConvert.fromJson(userinfoJson, new TypeToken<Userinfo>() {
                }.getType()) : null;
        return userinfo;
    }

    public void setPersonalSupport(boolean isSupport) {
        getSp().edit().putBoolean(PERSONAL_SUPPORT, isSupport).apply();
    }

    public boolean isPersonalSupport() {
        // Defaults to true when the key is absent, which includes the state right after logout
        // removes it.
        boolean isSupport = getSp().getBoolean(PERSONAL_SUPPORT, true);
        return isSupport;
    }

    public UserSimpleVo getUserSimpleVo() {
        Userinfo userinfo = getUserinfo();
        // Returns null when no profile is stored, so callers must handle a signed-out state.
        if (userinfo == null) return null;
        UserSimpleVo userSimpleVo = new UserSimpleVo();
        userSimpleVo.setDistance(userinfo.getDistance());
        userSimpleVo.setuAuthType(userinfo.getuAuthType());
        userSimpleVo.setuCompanyType(userinfo.getuCompanyType());
        userSimpleVo.setuCompanyAuth(userinfo.getuCompanyAuth());
        userSimpleVo.setuHeadimg(userinfo.getuHeadimg());
        userSimpleVo.setuId(userinfo.getuId());
        userSimpleVo.setuIsMember(userinfo.getuIsMember());
        userSimpleVo.setuNickname(userinfo.getuNickname());
        userSimpleVo.setuSex(userinfo.getuSex().getGender());
        userSimpleVo.setuSign(userinfo.getuSign());
        userSimpleVo.setUno(userinfo.getUno());
        return userSimpleVo;
    }

    public void setFriendRemark(List<FriendRemarkVo> data) {
        // The map is cleared first, so a null or empty list leaves no remarks at all; a repeated
        // id keeps the last remark.
        friendRemarkMap.clear();
        if (!ListUtils.isListNotEmpty(data)) return;
        for (int i = 0; i < data.size(); i++) {
            friendRemarkMap.put("user-" + data.get(i).getId(), data.get(i).getRemark());
        }

    }

    public void putFriendRemark(int userId, String remark) {
        friendRemarkMap.put("user-" + userId, remark);
    }

    public String getFriendRemarkByUserId(int userId, String nickname) {
        String remark = friendRemarkMap.get("user-" + userId);
        // Falls back in two steps: an empty remark uses the nickname, and only a null nickname
        // gives the fixed prefix plus the id, for example 42 gives the prefix followed by "42". An
        // empty nickname is returned as it is.
        if (TextUtils.isEmpty(remark)) remark = nickname;
        if (remark == null) remark = "用户" + userId;
        return remark;
    }

    public String getFriendRemarkByUserId(int userId) {
        return friendRemarkMap.get("user-" + userId);
    }

    public String getFriendRemarkByEMChatUserId(String emchatUserId, String nickname) {
        String remark = friendRemarkMap.get(emchatUserId);
        if (TextUtils.isEmpty(remark)) remark = nickname;
        // Here the id fallback applies whenever StringUtils.isNoChars accepts the value, and the
        // "user-" prefix is stripped, so "user-42" yields the prefix followed by "42".
        if (StringUtils.isNoChars(remark)) remark = "用户" + emchatUserId.replace("user-", "");
        return remark;
    }

    public String getFriendRemarkByEMChatUserId(String emchatUserId) {
        return friendRemarkMap.get(emchatUserId);
    }


    public void setGroupRemark(List<Group> data) {
        groupRemarkMap.clear();
        if (!ListUtils.isListNotEmpty(data)) return;
        for (int i = 0; i < data.size(); i++) {
            // Groups are keyed by their chat id from getgImId; a later group with the same id
            // replaces the earlier one.
            groupRemarkMap.put(data.get(i).getgImId(), data.get(i));
        }
    }

    public void putGroupRemark(Group data) {
        groupRemarkMap.put(data.getgImId(), data);
    }

    public Group getGroupRemark(String groupEmchatId) {
        return groupRemarkMap.get(groupEmchatId);
    }

    public void setGroupMuteList(List<String> data) {
        muteGroupEmchatIdSet.clear();
        // A null list just leaves the set empty after the clear above.
        if (data != null) {
            muteGroupEmchatIdSet.addAll(data);
        }
    }

    public boolean isGroupMute(String groupEmchatId) {
        return muteGroupEmchatIdSet.contains(groupEmchatId);
    }

    /**
     * Toggles membership, so calling it twice restores the original mute state.
     */
    public void changeGroupMute(String groupEmchatId) {
        boolean isMute = muteGroupEmchatIdSet.contains(groupEmchatId);
        if (isMute) {
            muteGroupEmchatIdSet.remove(groupEmchatId);
        } else {
            muteGroupEmchatIdSet.add(groupEmchatId);
        }
    }

    public void setBlackEmchatIdMap(List<UserSimpleVo> userList) {
        blackUserEmchatIdSet.clear();
        if (!ListUtils.isListNotEmpty(userList)) return;
        for (int i = 0; i < userList.size(); i++) {
            // Stores ids in the same "user-" form as chat user ids, so isBlackUser expects that
            // form and not a bare number.
            blackUserEmchatIdSet.add("user-"+userList.get(i).getuId());
        }
    }

    /**
     * @return true 已拉黑   false 没拉黑
     */
    public boolean isBlackUser(String userEmchatId) {
        return blackUserEmchatIdSet.contains(userEmchatId);
    }

    public void changeBlackUser(String userEmchatId) {
        boolean isBlackUser = blackUserEmchatIdSet.contains(userEmchatId);
        if (isBlackUser) {
            blackUserEmchatIdSet.remove(userEmchatId);
        } else {
            blackUserEmchatIdSet.add(userEmchatId);
        }
    }

    public void setBlackCityList(List<BlackCity> cityList) {
        blackCityMap.clear();
        if (!ListUtils.isListNotEmpty(cityList)) return;
        for (int i = 0; i < cityList.size(); i++) {
            // Groups the incoming cities by parent id, creating a list the first time a parent id
            // appears. For example, cities 1 and 2 under parent 10 end up as one list of two under
            // key 10.
            List<BlackCity> blackCityList = blackCityMap.get(cityList.get(i).getParentId());
            if (blackCityList == null) blackCityList = new ArrayList<>();
            blackCityList.add(cityList.get(i));
            blackCityMap.put(cityList.get(i).getParentId(), blackCityList);
        }

    }

    public int getBlackCityCount() {
        int count = 0;
        Set<Integer> keySet = blackCityMap.keySet();
        Iterator<Integer> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            Integer provinceId = iterator.next();
            List<BlackCity> blackCityList = blackCityMap.get(provinceId);
            // Empty lists can remain after changeBlackCity removes a province's last city; they
            // add nothing to the total.
            if (ListUtils.isListNotEmpty(blackCityList)) count += blackCityList.size();
        }
        return count;
    }

    public int getProvinceBlackCityCount(int provinceId) {
        List<BlackCity> blackCityList = blackCityMap.get(provinceId);
        return blackCityList == null ? 0 : blackCityList.size();
    }

    /**
     * @return true 是 false 不是黑城市
     */
    public boolean isBlackCity(int provinceId, int cityId) {
        List<BlackCity> blackCityList = blackCityMap.get(provinceId);
        // A province with no entry or an empty list has no blocked cities.
        if (!ListUtils.isListNotEmpty(blackCityList)) return false;
        for (int i = 0; i < blackCityList.size(); i++) {
            if (blackCityList.get(i).getCityId() == cityId) return true;
        }
        return false;
    }


    /**
     * Matches when a stored city name contains the given text as a substring, across all
     * provinces, so a short name such as "X" matches a stored "X City"; an empty string matches
     * any stored name.
     */
    public boolean isBlackCityBuyCityName(String cityName) {
        Set<Integer> keySet = blackCityMap.keySet();
        Iterator<Integer> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            Integer provinceId = iterator.next();
            List<BlackCity> blackCityList = blackCityMap.get(provinceId);
            if (!ListUtils.isListNotEmpty(blackCityList)) continue;
            for (int i = 0; i < blackCityList.size(); i++) {
                if (blackCityList.get(i).getCityName().contains(cityName)) return true;
            }
        }
        return false;
    }




    /**
     * Returns the live static map, so changes made by callers change the state that every other
     * method reads.
     */
    public static Map<Integer, List<BlackCity>> getBlackCityMap() {
        return blackCityMap;
    }

    /**
     * Toggles one city inside its parent's list: an existing entry with the same city id is
     * removed, otherwise a new BlackCity is built from the City's parent id, city id and name.
     */
    public void changeBlackCity(City city) {
        List<BlackCity> blackCityList = blackCityMap.get(city.getParentId());
        if (ListUtils.isListNotEmpty(blackCityList)) {
            int index = -1;
            for (int i = 0; i < blackCityList.size(); i++) {
                if (blackCityList.get(i).getCityId() == city.getCityId()) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // Removes by position, because index is an int here.
                blackCityList.remove(index);
            } else {
                BlackCity blackCity = new BlackCity();
                blackCity.setParentId(city.getParentId());
                blackCity.setCityId(city.getCityId());
                blackCity.setCityName(city.getName());
                blackCityList.add(blackCity);
            }
        } else {
            // A missing or empty list is replaced with a fresh list holding just this city.
            blackCityList = new ArrayList<>();
            BlackCity blackCity = new BlackCity();
            blackCity.setParentId(city.getParentId());
            blackCity.setCityId(city.getCityId());
            blackCity.setCityName(city.getName());
            blackCityList.add(blackCity);
        }
        // The put is needed for the new-list branch; in the other branch it puts back the same
        // list object.
        blackCityMap.put(city.getParentId(), blackCityList);
    }

    public void logout() {
        // The chat session is closed first; emchatLogout catches its own errors, so a chat failure
        // does not stop the local cleanup below.
        emchatLogout();
        groupRemarkMap.clear();
        friendRemarkMap.clear();
        muteGroupEmchatIdSet.clear();
        blackUserEmchatIdSet.clear();
        blackCityMap.clear();
        // Only the session keys are removed; the keyboard height stays stored across accounts.
        getSp().edit().remove(USER_ID).apply();
        getSp().edit().remove(TOKEN).apply();
        getSp().edit().remove(USERINFO).apply();
        getSp().edit().remove(PERSONAL_SUPPORT).apply();
        // Posted last, so subscribers that react to the event see the caches and stored session
        // already cleared.
        EventBus.getDefault().post(EventName.EVENT_LOGOUT);
    }

    public void emchatLogout() {
        try {
            // Any exception from the chat client is logged and swallowed, so callers of this
            // method do not see it.
            EMClient.getInstance().logout(false);
        } catch (Exception e) {
            Log.e("fsw--", "emchatLogout-->" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * @return true: 有登录凭证 false: 无登录凭证
     */
    public boolean isAppLogin() {
        // All three must be present: a non-zero user id, a non-empty token and a readable stored
        // profile. A profile without a token still counts as signed out.
        return getUserId() != 0 && !TextUtils.isEmpty(getToken()) && getUserinfo() != null;
    }

    /**
     * @return true: 有登录凭证且环信已登录 false: 无登录凭证或环信凭证
     */
    public boolean isFullLogin() {
        // Also requires a live chat connection, so this can be false while isAppLogin is true.
        return isAppLogin() && EMClient.getInstance().isConnected();
    }

    public SharedPreferences getSp() {
        // Opened on each call through the application context, so it works from any caller without
        // its own Context.
        return App.getApp().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void log(String tag) {
        Log.e(tag, KEYBOARD_HEIGHT + ":" + getKeyboardHeight());
        Log.e(tag, USER_ID + ":" + getUserId());
        // the token itself is never written to the log
        Log.e(tag, TOKEN + ":" + (getToken() == null ? null : "***"));
        // Dumps the stored profile and every in-memory collection as JSON under the given tag, at
        // error level.
        Log.e(tag, USERINFO + ":" + GsonConvert.toJson(getUserinfo()));
        Log.e(tag, "friendRemarkMap:" + GsonConvert.toJson(friendRemarkMap));
        Log.e(tag, "groupRemarkMap:" + GsonConvert.toJson(groupRemarkMap));
        Log.e(tag, "muteGroupEmchatIdSet:" + GsonConvert.toJson(muteGroupEmchatIdSet));
        Log.e(tag, "blackUserEmchatIdSet:" + GsonConvert.toJson(blackUserEmchatIdSet));
        Log.e(tag, "blackCityMap:" + GsonConvert.toJson(blackCityMap));
    }


    private static final class InstanceHolder {
        static final UserUtils instance = new UserUtils();
    }
}
