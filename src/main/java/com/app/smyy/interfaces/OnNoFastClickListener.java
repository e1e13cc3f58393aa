/*
 * Blocks rapid repeat clicks: onClick calls the abstract onMyClick only if no click time is stored
 * on the view yet, or if 500 ms have passed since that time.
 */
package com.app.smyy.interfaces;

import android.view.View;

import com.app.smyy.R;

/**
 *快速点击控制
 */
public abstract class OnNoFastClickListener implements View.OnClickListener{

    /**
     * 两次点击按钮之间的点击间隔不能少于500毫秒
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;

    @Override
    public void onClick(View v){
        if (v.getTag(R.id.view_click_tag_key) == null){
            onMyClick(v);
        }else{
            // The stored time is refreshed on ignored clicks too, so taps at 0, 300 and 600 ms
            // fire only the first.
            long lCurrentTime = (long)v.getTag(R.id.view_click_tag_key);
            long lCurrentTime_new = System.currentTimeMillis();
            long interval = lCurrentTime_new - lCurrentTime;
            if (interval >= MIN_CLICK_DELAY_TIME){
                onMyClick(v);
            }
        }

        //记录上次点击时间
        v.setTag(R.id.view_click_tag_key,System.currentTimeMillis());
    }

    /**
     * 点击间隔满足要求时回调
     * @param view
     */
    public abstract void onMyClick(View view);
}
