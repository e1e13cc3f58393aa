/*
 * Binds each emoji key string in the grid to one emoji_keyboard_item_view cell, showing the image
 * FaceUtil resolves for that key.
 */
package com.app.smyy.view.emoji;

import com.app.smyy.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EmojiAdapter() {
        super(R.layout.emoji_keyboard_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setImageResource(R.id.emoji, FaceUtil.getFaceImageRes(item));
    }
}
