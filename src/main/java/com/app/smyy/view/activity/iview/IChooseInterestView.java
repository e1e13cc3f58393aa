/*
 * Callback delivering interest labels to choose from.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.InterestLabel;

import java.util.List;

public interface IChooseInterestView {
    void onGetInterestLabelSuccess(List<InterestLabel> data);
}
