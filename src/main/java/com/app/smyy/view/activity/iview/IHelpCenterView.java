/*
 * Callback delivering help center questions as a list.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.Question;

import java.util.List;

public interface IHelpCenterView {
    void onGetHelpCenterSuccess(List<Question> data);
}
