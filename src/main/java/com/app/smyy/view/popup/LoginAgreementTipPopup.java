/*
 * A bubble tip, attached to an anchor, that shows the login agreement layout and has no listeners.
 */
package com.app.smyy.view.popup;

import android.content.Context;

import com.app.smyy.R;
import com.app.smyy.utils.DisplayUtils;
import com.lxj.xpopup.core.BubbleAttachPopupView;

public class LoginAgreementTipPopup extends BubbleAttachPopupView {

    public LoginAgreementTipPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.login_agreement_tip_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Uses the same arrow size as the other bubble popups but a 15 dp corner radius.
        setArrowWidth(DisplayUtils.dp2px(3));
        setArrowHeight(DisplayUtils.dp2px(5));
        setBubbleRadius(DisplayUtils.dp2px(15));
    }
}
