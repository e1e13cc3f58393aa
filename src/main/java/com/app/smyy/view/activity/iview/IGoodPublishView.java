/*
 * Callback delivering chosen images as strings for publishing a good.
 */
package com.app.smyy.view.activity.iview;

import java.util.List;

public interface IGoodPublishView {
    void onGetImageSuccess(List<String> data);
}
