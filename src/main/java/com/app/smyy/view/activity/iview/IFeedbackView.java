/*
 * Callbacks for feedback: type choices as SystemDict, submit completion, and chosen images as
 * strings.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.SystemDict;

import java.util.List;

public interface IFeedbackView {
    void onGetFeedbackTypeSuccess(List<SystemDict> data);

    void onFeedbackSubmitSuccess();

    void onGetImageSuccess(List<String> data);
}
