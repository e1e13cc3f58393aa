/*
 * Shows a paged list of friend requests grouped under date headings. Each row shows the sender's
 * avatar, name, membership icon, verification badge, the request memo, and either a preview
 * control for a pending request or a status label. getDateStr sorts each request's creation time
 * into one of three buckets, and convert shows a heading only when the bucket changes from the
 * previous row. Taps on the content area and on delete reach the host as child clicks.
 */
package com.app.smyy.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.FriendApply;
import com.app.smyy.databinding.FriendApplyItemViewBinding;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

import java.text.ParseException;
import java.util.Date;

public class FriendApplyAdapter extends BaseQuickAdapter<FriendApply, BaseViewBindingHolder<FriendApplyItemViewBinding>> implements LoadMoreModule {

    public FriendApplyAdapter() {
        super(R.layout.friend_apply_item_view);
        addChildClickViewIds(R.id.content, R.id.delete);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<FriendApplyItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(FriendApplyItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<FriendApplyItemViewBinding> holder, FriendApply item) {
        // The heading text is always set; the steps below only decide whether it is visible.
        holder.binding.date.setText(getDateStr(item.getCreateTime()));
        // The first row always shows its heading. Each later row compares its bucket with the
        // previous item's bucket and shows the heading only if they differ, so headings group
        // cleanly only when items in the same bucket sit next to each other in the data.
        if (holder.getBindingAdapterPosition() == 0) {
            holder.binding.date.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.equals(getDateStr(item.getCreateTime()), getDateStr(getData().get(holder.getBindingAdapterPosition() - 1).getCreateTime()))) {
                holder.binding.date.setVisibility(View.GONE);
            } else {
                holder.binding.date.setVisibility(View.VISIBLE);
            }
        }
        Glide.with(App.getApp())
                .load(item.getUser().getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(holder.binding.avatar);
        // The shown name comes from UserUtils, looked up by the sender's id, with the sender's
        // nickname also passed in.
        holder.binding.nickname.setText(UserUtils.getInstance().getFriendRemarkByUserId(item.getUser().getuId(), item.getUser().getuNickname()));
        if (TextUtils.equals("y", item.getUser().getuIsMember())) {
            holder.binding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.vipIcon.setVisibility(View.GONE);
        }
        switch (item.getUser().getVerifyType()) {
            case PERSONAL:
                holder.binding.verifyType.setVisibility(View.VISIBLE);
                holder.binding.verifyType.setImageResource(R.mipmap.ic_verify_type_person_badge);
                break;
            case ENTERPRISE:
                holder.binding.verifyType.setVisibility(View.VISIBLE);
                holder.binding.verifyType.setImageResource(R.mipmap.ic_verify_type_enterprise_badge);
                break;
            case BUSINESS:
                holder.binding.verifyType.setVisibility(View.VISIBLE);
                holder.binding.verifyType.setImageResource(R.mipmap.ic_verify_type_business_badge);
                break;
            default:
                holder.binding.verifyType.setVisibility(View.GONE);
                break;
        }
        holder.binding.memo.setText(item.getMemo());
        // Status -2 (expired), -1 (rejected) and 2 (added) each show a status label and hide the
        // preview control; status 1 shows the preview control and hides the label. No other values
        // are handled here.
        switch (item.getfStatus()) {
            case -2:
                holder.binding.status.setVisibility(View.VISIBLE);
                holder.binding.preview.setVisibility(View.GONE);
                holder.binding.status.setText("已过期");
                break;
            case -1:
                holder.binding.status.setVisibility(View.VISIBLE);
                holder.binding.preview.setVisibility(View.GONE);
                holder.binding.status.setText("已拒绝");
                break;
            case 1:
                holder.binding.status.setVisibility(View.GONE);
                holder.binding.preview.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.binding.status.setVisibility(View.VISIBLE);
                holder.binding.preview.setVisibility(View.GONE);
                holder.binding.status.setText("已添加");
                break;
        }
    }

    /**
     * Returns the older-than-three-days bucket when the elapsed time exceeds 3*24*60*60*1000 =
     * 259,200,000 ms, and the within-three-days bucket otherwise. For example, a request created
     * four days ago has 345,600,000 ms elapsed and falls in the older bucket. A request exactly
     * three days old is not greater than the limit, and a future time gives a negative difference,
     * so both fall in the recent bucket. Text that fails to parse gives the unknown-time bucket.
     */
    private String getDateStr(String createTimeStr) {
        try {
            Date createTime = DateUtils.yyyyMMddHHmmssDf.parse(createTimeStr);
            // A null result raises AssertionError, which the ParseException handler below does not
            // catch, so it propagates out of the call.
            if (createTime == null) {
                throw new AssertionError();
            }
            // The long literal keeps the product in long arithmetic.
            if (System.currentTimeMillis() - createTime.getTime() > 3 * 24 * 60 * 60 * 1000L) {
                return "三天前";
            } else {
                return "近三天";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "未知时间";
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Gives the list paging support, so the host can append further pages as the user scrolls.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
