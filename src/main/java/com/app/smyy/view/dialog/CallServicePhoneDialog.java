/*
 * Asks before dialing the service number taken from the SystemDict value. "拨打" (call) dismisses
 * and hands the same number to IntentUtils.goCall; "取消" only closes.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.app.smyy.bean.SystemDict;
import com.app.smyy.utils.IntentUtils;

public class CallServicePhoneDialog {

    public static void build(Activity activity,SystemDict servicePhone) {

        AlertDialog.Builder builder= new AlertDialog.Builder(activity);
        builder.setTitle("拨打客服电话");
        builder.setMessage("客服电话："+servicePhone.getSpValue());
        builder.setNegativeButton("取消",(dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("拨打",(dialog, which) -> {

            dialog.dismiss();
            IntentUtils.goCall(activity,servicePhone.getSpValue());
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

}
