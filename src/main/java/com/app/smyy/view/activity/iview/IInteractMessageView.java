/*
 * Callback delivering interaction messages as NewsMessageVo items.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.NewsMessageVo;

import java.util.List;

public interface IInteractMessageView {
    void onGetInteractMessageSuccess(List<NewsMessageVo> data);
}
