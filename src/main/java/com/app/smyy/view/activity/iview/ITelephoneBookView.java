/*
 * Callback delivering phone-book friends as UserSimpleVoPhone entries.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.UserSimpleVoPhone;

import java.util.List;

public interface ITelephoneBookView {
    void onGetPhoneBoosFriendsSuccess(List<UserSimpleVoPhone> data);
}
