/*
 * Callback delivering a list of AnimEmoji items for management.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.AnimEmoji;

import java.util.List;

public interface IChatAnimEmojiManageView {
    void onGetAnimEmojiSuccess(List<AnimEmoji> data);
}
