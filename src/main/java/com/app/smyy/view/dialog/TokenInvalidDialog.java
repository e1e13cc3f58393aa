/*
 * Tells the user that their login has expired through OperateConfirmDialog and, on confirm, routes
 * to login either through the given presenter's loginVerify or by starting LoginActivity directly.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.content.Intent;

import com.app.smyy.view.activity.LoginActivity;
import com.app.smyy.view.base.presenter.BasePresenter;

public class TokenInvalidDialog {

    public static void build(Activity activity){
        // Passes no presenter, so confirming from this overload always starts LoginActivity.
        build(activity,null);
    }

    public static void build(final Activity context, final BasePresenter presenter){
        OperateConfirmDialog.build(context, 0, "登录过期", "您的登录状态已失效，请重新登录。", 17, false, "知道了", "去登录", isConfirm -> {
            // Choosing the other button does nothing beyond closing the confirm dialog.
            if (isConfirm){
                if (presenter!=null){
                    presenter.loginVerify();

                }else{
                    Intent it = new Intent(context, LoginActivity.class);
                    context.startActivity(it);
                }
            }
        });
    }
}
