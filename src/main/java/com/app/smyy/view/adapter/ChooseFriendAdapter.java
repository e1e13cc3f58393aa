/*
 * Draws a list of friends to pick from. Each row shows a check mark from the item's own checked
 * flag, plus an avatar, a name from UserUtils, a member badge and a verification badge. When the
 * adapter is built as not cancelable, users whose ids are in the list given to the constructor are
 * covered by a mask.
 */
package com.app.smyy.view.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.databinding.ChooseFriendItemViewBinding;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

import java.util.List;

public class ChooseFriendAdapter extends BaseQuickAdapter<UserSimpleVoFans, BaseViewBindingHolder<ChooseFriendItemViewBinding>> {
    private final boolean isCancelAble;
    /**
     * Held as passed in, not copied, so ids the caller adds later appear on the next bind. It is
     * read only when isCancelAble is false.
     */
    private final List<Integer> choosedUserIdList;

    public ChooseFriendAdapter(boolean isCancelAble, List<Integer> choosedUserIdList) {
        super(R.layout.choose_friend_item_view);
        this.isCancelAble = isCancelAble;
        this.choosedUserIdList = choosedUserIdList;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<ChooseFriendItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(ChooseFriendItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ChooseFriendItemViewBinding> helper, UserSimpleVoFans item) {
        // Every image and visibility is set in both branches, because rows are recycled and would
        // otherwise keep the previous item's state.
        if (item.isChecked()) {
            helper.binding.checkbox.setImageResource(R.mipmap.ic_login_radio_box_checked);
        } else {
            helper.binding.checkbox.setImageResource(R.mipmap.ic_login_radio_box_grey_normal);

        }
        Glide.with(App.getApp())
                .load(item.getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(helper.binding.avatar);
        // The name text comes from UserUtils, which is given both the user id and the nickname.
        helper.binding.nickname.setText(UserUtils.getInstance().getFriendRemarkByUserId(item.getuId(), item.getuNickname()));
        if (TextUtils.equals("y", item.getuIsMember())) {
            helper.binding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            helper.binding.vipIcon.setVisibility(View.GONE);
        }
        //身份认证
        switch (item.getVerifyType()) {
            case PERSONAL:
                //已认证（个人）
                helper.binding.verifyType.setVisibility(View.VISIBLE);
                helper.binding.verifyType.setImageResource(R.mipmap.ic_verify_type_person_badge);
                break;
            case ENTERPRISE:
                //已认证（企业）
                helper.binding.verifyType.setVisibility(View.VISIBLE);
                helper.binding.verifyType.setImageResource(R.mipmap.ic_verify_type_enterprise_badge);
                break;
            case BUSINESS:
                //已认证（商家）
                helper.binding.verifyType.setVisibility(View.VISIBLE);
                helper.binding.verifyType.setImageResource(R.mipmap.ic_verify_type_business_badge);
                break;
            default:
                //未认证 待认证 认证失败
                helper.binding.verifyType.setVisibility(View.GONE);
                break;
        }

        // Because of short-circuit evaluation, when isCancelAble is true the id list is never read
        // and no row is masked.
        if (!isCancelAble && choosedUserIdList.contains(item.getuId())) {
            //无法取消，并且已选中，遮罩
            helper.binding.disableView.setVisibility(View.VISIBLE);
        } else {
            helper.binding.disableView.setVisibility(View.GONE);
        }
    }
}
