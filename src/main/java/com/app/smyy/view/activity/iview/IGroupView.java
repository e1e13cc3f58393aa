/*
 * Callback delivering the list of groups as Group items.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.Group;

import java.util.List;

public interface IGroupView {
    void onGetGroupListSuccess(List<Group> data);
}
