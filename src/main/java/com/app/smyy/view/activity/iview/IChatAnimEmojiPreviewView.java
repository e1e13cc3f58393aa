/*
 * Callback delivering animated emoji entries as plain strings.
 */
package com.app.smyy.view.activity.iview;

import java.util.List;

public interface IChatAnimEmojiPreviewView {
    void onGetAnimEmojiSuccess(List<String> data);
}
