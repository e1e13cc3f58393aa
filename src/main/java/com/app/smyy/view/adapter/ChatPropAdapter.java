/*
 * Lists props with an image, a name and a price label, and keeps at most one prop marked as
 * checked. setCheckedProp toggles that mark by prop id and redraws the whole list. convert
 * highlights the matching row and picks the price text from the current user's membership flag and
 * the prop's free count.
 */
package com.app.smyy.view.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Prop;
import com.app.smyy.databinding.ChatPropItemViewBinding;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

public class ChatPropAdapter extends BaseQuickAdapter<Prop, BaseViewBindingHolder<ChatPropItemViewBinding>> {
    private Prop checkedProp;

    public ChatPropAdapter() {
        super(R.layout.chat_prop_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<ChatPropItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(ChatPropItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ChatPropItemViewBinding> helper, Prop item) {
        // Rows are matched by getPpId rather than by object. The background is cleared in the else
        // branch because recycled rows would otherwise keep an old highlight.
        if (checkedProp != null && checkedProp.getPpId() == item.getPpId()) {
            helper.binding.propImageBack.setBackgroundResource(R.drawable.solid_262740_corner_5_shape);
        } else {
            helper.binding.propImageBack.setBackgroundResource(0);
        }
        Glide.with(App.getApp())
                .load(item.getPpImg())
                .into(helper.binding.propImage);
        helper.binding.name.setText(item.getPpName());
        // Members ("y") see the unlimited-use label. For others, a nonzero free count of 3 shows
        // 剩余3个, and only a zero count falls back to the formatted price.
        if (TextUtils.equals("y", UserUtils.getInstance().getUserinfo().getuIsMember())) {
            helper.binding.price.setText("无限使用");
        } else {
            if (item.getFree() != 0) {
                helper.binding.price.setText("剩余" + item.getFree() + "个");
            } else {
                helper.binding.price.setText("¥" + StringUtils.decimalFormat(item.getPpPrice(), false));
            }
        }
    }

    /**
     * Choosing the checked prop again clears the mark; any other prop, or null, replaces it.
     */
    public void setCheckedProp(Prop checkedProp) {
        //点击选中事件
        if (this.checkedProp != null && checkedProp != null && this.checkedProp.getPpId() == checkedProp.getPpId()) {
            this.checkedProp = null;
        } else {
            this.checkedProp = checkedProp;
        }
        notifyDataSetChanged();
    }

    public Prop getCheckedProp() {
        return checkedProp;
    }

}
