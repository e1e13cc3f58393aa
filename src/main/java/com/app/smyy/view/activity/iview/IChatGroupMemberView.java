/*
 * Callback delivering a group's members as UserSimpleVoFans entries.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.UserSimpleVoFans;

import java.util.List;

public interface IChatGroupMemberView {
    void onGetGroupMemberSuccess(List<UserSimpleVoFans> data);
}
