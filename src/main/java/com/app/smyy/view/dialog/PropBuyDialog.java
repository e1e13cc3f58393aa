/*
 * Shows a bottom sheet for buying a prop: image, name and unit price, a quantity stepper, and a
 * choice of Alipay or WeChat Pay. The stepper changes the quantity text and updates the pay button
 * with price × quantity. Pay checks that the quantity is at least 1 and that a payment method is
 * chosen, then closes the sheet and passes the prop, method and quantity to the listener. The
 * chosen method lives in a static field, cleared at the start of each build.
 */
package com.app.smyy.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Prop;
import com.app.smyy.databinding.PropBuyDialogBinding;
import com.app.smyy.enums.Payment;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.toast.ToastUtils;
import com.app.smyy.view.widget.dialog.ApplicationDialog;
import com.bumptech.glide.Glide;

/**
 * @Description 道具购买弹窗
 */
public class PropBuyDialog {

    /**
     * Holds the sheet from the latest build call.
     */
    private static ApplicationDialog dialog;

    public interface OnPropPayClickListener {

        void onPay(Prop prop, Payment payment, int number);
    }

    /**
     * Static, so the value would carry over between sheets; build clears it so every new sheet
     * starts with no method chosen.
     */
    private static Payment payment;

    public static void build(Activity activity, Prop prop, OnPropPayClickListener onPropPayClickListener) {
        payment = null;

        PropBuyDialogBinding dialogBinding = PropBuyDialogBinding.inflate(activity.getLayoutInflater());
        // Loads the image with the application context.
        Glide.with(App.getApp())
                .load(prop.getPpImg())
                .into(dialogBinding.propImage);
        dialogBinding.propName.setText(prop.getPpName());
        dialogBinding.price.setText("¥" + StringUtils.decimalFormat(prop.getPpPrice(), true));
        dialogBinding.close.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
            }
        });
        // Selecting a method highlights its border and shows its check mark, and resets the other
        // method to the plain border with its check mark hidden.
        dialogBinding.aliPayView.setOnClickListener(v -> {
            payment = Payment.ALIPAY;
            dialogBinding.aliPayView.getHelper().setBorderColorNormal(ContextCompat.getColor(activity, R.color.color_dba27b));
            dialogBinding.aliPayCheckbox.setVisibility(View.VISIBLE);
            dialogBinding.wechatPayView.getHelper().setBorderColorNormal(ContextCompat.getColor(activity, R.color.color_dddddd));
            dialogBinding.wechatPayCheckbox.setVisibility(View.INVISIBLE);
        });
        dialogBinding.wechatPayView.setOnClickListener(v -> {
            payment = Payment.WECHAT;
            dialogBinding.aliPayView.getHelper().setBorderColorNormal(ContextCompat.getColor(activity, R.color.color_dddddd));
            dialogBinding.aliPayCheckbox.setVisibility(View.INVISIBLE);
            dialogBinding.wechatPayView.getHelper().setBorderColorNormal(ContextCompat.getColor(activity, R.color.color_dba27b));
            dialogBinding.wechatPayCheckbox.setVisibility(View.VISIBLE);
        });
        // The quantity is kept in the view's text; it stops at 0, so 1 steps down to 0 but 0 stays
        // 0.
        dialogBinding.less.setOnClickListener(v -> {
            int currentNumber = Integer.parseInt(dialogBinding.number.getText().toString());
            if (currentNumber <= 0) return;
            currentNumber--;
            dialogBinding.number.setText(String.valueOf(currentNumber));
            // The total is the unit price times the new quantity; for example a price of 2.5 and a
            // quantity of 3 gives 7.5 before formatting.
            dialogBinding.pay.setText(StringUtils.moneyFormat(prop.getPpPrice() * currentNumber, true) + "元，立即购买");
        });
        // No upper limit is set; each tap adds one and recomputes the total the same way.
        dialogBinding.add.setOnClickListener(v -> {
            int currentNumber = Integer.parseInt(dialogBinding.number.getText().toString());
            currentNumber++;
            dialogBinding.number.setText(String.valueOf(currentNumber));
            dialogBinding.pay.setText(StringUtils.moneyFormat(prop.getPpPrice() * currentNumber, true) + "元，立即购买");
        });
        dialogBinding.pay.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Checks run in order: a quantity below 1 or unreadable text stops with one toast,
                // then a missing method stops with another, and the sheet stays open in both
                // cases.
                try {
                    if (Integer.parseInt(dialogBinding.number.getText().toString()) < 1) {
                        ToastUtils.showToast(activity, "请设置购买数量");
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, "请设置购买数量");
                    return;
                }
                if (payment == null) {
                    ToastUtils.showToast(activity, "请选择支付方式");
                    return;
                }

                // The sheet closes before the callback, and the quantity is read again from the
                // text, which has already passed the check above.
                dialog.dismiss();
                int currentNumber = Integer.parseInt(dialogBinding.number.getText().toString());
                if (onPropPayClickListener != null) {
                    onPropPayClickListener.onPay(prop, payment, currentNumber);
                }
            }
        });

        dialog = new ApplicationDialog.Builder(activity)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
    }
}
