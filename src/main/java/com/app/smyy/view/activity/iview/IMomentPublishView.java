/*
 * Callback delivering chosen images as strings for a moment post.
 */
package com.app.smyy.view.activity.iview;

import java.util.List;

public interface IMomentPublishView {
    void onGetImageSuccess(List<String> data);
}
