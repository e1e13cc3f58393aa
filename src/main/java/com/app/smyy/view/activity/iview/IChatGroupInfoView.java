/*
 * Callbacks for group info: one delivers the Group detail, another its members.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.Group;
import com.app.smyy.bean.UserSimpleVoFans;

import java.util.List;

public interface IChatGroupInfoView {
    void onGetGroupDetailSuccess(Group data);

    void onGetGroupMemberSuccess(List<UserSimpleVoFans> data);
}
