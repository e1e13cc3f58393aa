/*
 * Presenters call back on the screen through this contract: context, toasts, a loading dialog and
 * its dismiss, empty-list views, token expiry, and one-click pre-verify results.
 */
package com.app.smyy.view.base.iview;

import android.content.Context;

import com.app.smyy.bean.BaseDataSimple;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IBaseView {
    Context getContext();

    void showToast(int resId);

    void showToast(String msg);

    void showToast(BaseDataSimple data);

    void showDialog();

    void showDialog(String msg);

    void dismiss();

    void showEmptyView(BaseQuickAdapter adapter, int imageRes, String title, String content, String buttonText, OnNoFastClickListener listener);

    void onTokenInvalid();

    /**
     * BasePresenter.loginVerify calls one of these two after SecVerify pre-verification, or the
     * fail one if the device lacks support.
     */
    void onMobPreVerifySuccess();

    void onMobPreVerifyFail();

}
