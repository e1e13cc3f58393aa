package com.app.smyy.view.widget.navigationBottom.interfaces;

/**
 * 回调监听
 */

public interface OnBottomNavigationClickListener {
    /**
     * @param position 点击位置
     * @return 是否消费掉事件
     */
    boolean onNavigationClick(int position);

    /**
     * 发布新的内容
     */
    void onPublishClick();
}
