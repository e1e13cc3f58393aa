/*
 * Callback delivering system notices as UserToMessage items.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.UserToMessage;

import java.util.List;

public interface ISystemNoticeView {
    void onGetSystemNoticeSuccess(List<UserToMessage> data);
}
