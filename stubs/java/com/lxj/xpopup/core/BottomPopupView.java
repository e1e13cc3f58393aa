package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * Replacement for XPopup's BottomPopupView: its content spans the width at the bottom of the
 * window.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.gravity = Gravity.BOTTOM;
        params.width = LayoutParams.MATCH_PARENT;
    }
}
