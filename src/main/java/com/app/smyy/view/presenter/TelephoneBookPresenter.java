/*
 * Finds which phone-book contacts are registered users and lets the user follow them. getContacts
 * reads every phone number from the device contacts. It drops the user's own number and passes the
 * rest to searchPhoneBookFriend, which sends the numbers to FriendModel. getPhoneBookFriends then
 * adds the contact-book name to each result, sorts the list, filters it by keyword and hands it to
 * TelephoneBookActivity. The number-to-name map built in getContacts is the shared state that
 * links the server results back to local names.
 */
package com.app.smyy.view.presenter;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.app.smyy.bean.BaseData;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.bean.UserSimpleVoPhone;
import com.app.smyy.event.EventFollowUser;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.CharacterParser;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.TelephoneBookActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.FriendModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TelephoneBookPresenter extends BasePresenter {

    private final TelephoneBookActivity mView;
    private final FriendModel friendModel;

    public TelephoneBookPresenter(TelephoneBookActivity view) {
        super(view);
        this.mView = view;
        this.friendModel = new FriendModel();
    }

    public void getContacts(String keyword) {
        // Keys are phone numbers with spaces removed and values are contact display names. If two
        // contacts share a number, the one read last keeps its name.
        Map<String, String> phoneMap = new HashMap<>();
        String nameColumn = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
        String telephoneColumn = ContactsContract.CommonDataKinds.Phone.NUMBER;
        Cursor cursor = mView.getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{nameColumn, telephoneColumn}, null, null, null);
        while (cursor.moveToNext()) {
            // Spaces are stripped before comparing, so "138 0000 0000" in the contacts matches a
            // stored mobile of "13800000000" and is skipped.
            if (!TextUtils.equals(cursor.getString(cursor.getColumnIndex(telephoneColumn)).replace(" ", ""), UserUtils.getInstance().getUserinfo().getuMobile())) {
                phoneMap.put(cursor.getString(cursor.getColumnIndex(telephoneColumn)).replace(" ", ""), cursor.getString(cursor.getColumnIndex(nameColumn)));
            }
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        // Only a non-empty map reaches the server. With no usable contacts, the view gets null at
        // once.
        if (phoneMap.size() > 0) {
            searchPhoneBookFriend(keyword, phoneMap);
        } else {
            mView.onGetPhoneBoosFriendsSuccess(null);
        }
    }

    // 搜索通讯录好友
    private void searchPhoneBookFriend(String keyword, Map<String, String> phoneMap) {
        mView.showDialog();
        // Only the numbers go to the server; the names stay in phoneMap for the lookup later.
        List<String> numberList = new ArrayList<>(phoneMap.keySet());
        friendModel.searchPhoneBookFriend(numberList, new JsonCallback<BaseData<List<UserSimpleVoPhone>>>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onSuccess(BaseData<List<UserSimpleVoPhone>> data) {
                // keyword and phoneMap are captured from the caller so the result can be filtered
                // and labelled after the async reply.
                getPhoneBookFriends(keyword, data.getData(), phoneMap);
            }

            @Override
            public void onFail(BaseData<List<UserSimpleVoPhone>> data) {
                super.onFail(data);
                mView.onGetPhoneBoosFriendsSuccess(null);
            }
        });
    }

    // 获取通讯录好友
    private void getPhoneBookFriends(String keyword, List<UserSimpleVoPhone> data, Map<String, String> phoneMap) {
        // If data is null or empty, the view receives this empty list rather than null.
        List<UserSimpleVoPhone> friendList = new ArrayList<>();
        if (ListUtils.isListNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                // The server's phone string must equal a stripped map key exactly, otherwise
                // telephoneNickname is null.
                String telephoneNickname = phoneMap.get(data.get(i).getPhone());
                data.get(i).setTelephoneNickname(telephoneNickname);
                // The index letter comes from the first character of the contact name. An empty or
                // missing name sends "" to CharacterParser.
                data.get(i).setLetter(CharacterParser.getPinYinHeadChar(TextUtils.isEmpty(telephoneNickname) ? "" : telephoneNickname.substring(0, 1)));
            }
            // Sorting happens before filtering, so the filtered list keeps the sorted order.
            data.sort(new UserSimpleVo.UserComparator());
            if (!TextUtils.isEmpty(keyword)) {
                for (int i = 0; i < data.size(); i++) {
                    // The keyword is matched as a plain substring of the phone, the user nickname
                    // or the contact name. For example, "138" matches any number containing 138.
                    if (data.get(i).getPhone().contains(keyword)
                            || (data.get(i).getuNickname() != null && data.get(i).getuNickname().contains(keyword))
                            || (data.get(i).getTelephoneNickname() != null && data.get(i).getTelephoneNickname().contains(keyword))) {
                        friendList.add(data.get(i));
                    }
                }
            } else {
                friendList.addAll(data);
            }
        }
        mView.onGetPhoneBoosFriendsSuccess(friendList);
    }

    // 关注用户
    public void followUser(int userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", userId);
        friendModel.followUser(map, new JsonCallback<BaseData>() {

            @Override
            public void onSuccess(BaseData data) {
                // The followed user's id is broadcast so that other screens can update their
                // follow state.
                EventBus.getDefault().post(new EventFollowUser(userId));
            }
        });
    }
}
