/*
 * Binds a paged list of feed posts into moment_item_view rows for a RecyclerView. The constructor
 * works out the width of one grid thumbnail from the screen width. convert then fills a row in a
 * fixed order: author header, body text (a plain view with the search keyword highlighted when a
 * keyword was given, an expandable view otherwise), images, date, address, product card, and the
 * tappable names of users who liked the post. Taps on avatar, operate, product card and row are
 * registered as child clicks for the owning screen, while taps on a liker name go to the listener
 * set through setOnLikeUserClickListener.
 */
package com.app.smyy.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.databinding.MomentItemViewBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.DisplayUtils;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.SpannableHelper;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.emoji.TextRender;
import com.app.smyy.view.popup.ImagePreviewPopup;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class MomentAdapter extends BaseQuickAdapter<Moment, MomentAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Side length in pixels of each thumbnail in the multi-image grid, handed to every
     * MomentImageAdapter that convert creates.
     */
    private final int itemWidth;
    /**
     * Search term to highlight; when null or empty, rows show content in the expandable view
     * instead of the highlighted plain view.
     */
    private final String keyword;
    /**
     * Stays null until setOnLikeUserClickListener is called; liker taps are dropped while it is
     * null.
     */
    private OnLikeUserClickListener onLikeUserClickListener;

    /**
     * With no keyword, every row uses the expandable content view.
     */
    public MomentAdapter(Context context) {
        this(context, null);
    }

    public MomentAdapter(Context context, String keyword) {
        super(R.layout.moment_item_view);
        this.keyword = keyword;
        // Screen width minus dp_87 of margins, split into three columns and truncated by the int
        // cast; e.g. a 1080 px screen with dp_87 at 261 px gives (1080 - 261) / 3 = 273 px. The
        // same width is used when four images are laid out in two columns.
        itemWidth = (int) ((DisplayUtils.getDisplayMetrics().widthPixels - context.getResources().getDimension(R.dimen.dp_87)) / 3f);
        // These ids raise the library's child click callback, so the screen attaches one child
        // click listener to handle avatar, operate, product card and row taps.
        addChildClickViewIds(R.id.avatar, R.id.operate, R.id.goodView, R.id.itemView);
    }

    /**
     * Rows are recycled, so every branch below sets each view's visibility and content explicitly;
     * otherwise values from the previously bound moment would stay on screen.
     */
    @Override
    protected void convert(ViewHolder holder, Moment moment) {
        // The header is bound from the user when one is attached, and cleared otherwise.
        if (moment.getUser() != null) {
            Glide.with(App.getApp())
                    .load(moment.getUser().getuHeadimg())
                    .placeholder(R.mipmap.ic_avatar_default_holder)
                    .into(holder.binding.avatar);

            // The shown name comes from UserUtils' remark lookup, given both the user id and the
            // nickname.
            holder.binding.nickname.setText(UserUtils.getInstance().getFriendRemarkByUserId(moment.getUser().getuId(), moment.getUser().getuNickname()));

            // Only the exact string "y" marks a member; any other value, null included, hides the
            // icon.
            if (TextUtils.equals("y", moment.getUser().getuIsMember())) {
                holder.binding.vipIcon.setVisibility(View.VISIBLE);
            } else {
                holder.binding.vipIcon.setVisibility(View.GONE);
            }
            // Only the three listed verification types get a badge; every other type hides it.
            switch (moment.getUser().getVerifyType()) {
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
        } else {
            // Clearing the Glide request first stops an avatar still loading for the previous
            // moment from landing on this recycled view after the default image is set.
            Glide.with(App.getApp()).clear(holder.binding.avatar);
            holder.binding.avatar.setImageResource(R.mipmap.ic_avatar_default_holder);
            holder.binding.nickname.setText("");
            holder.binding.vipIcon.setVisibility(View.GONE);
            holder.binding.verifyType.setVisibility(View.GONE);
        }


        // Content that passes the isNoChars check gets exactly one of the two text views;
        // otherwise both are hidden.
        if (!StringUtils.isNoChars(moment.getnContent())) {
            if (TextUtils.isEmpty(keyword)) {
                holder.binding.expandContent.setVisibility(View.VISIBLE);
                holder.binding.content.setVisibility(View.GONE);
                holder.binding.expandContent.setContent(moment.getnContent());
            } else {
                holder.binding.expandContent.setVisibility(View.GONE);
                holder.binding.content.setVisibility(View.VISIBLE);
                // The keyword spans in color_f33745 are built first, then TextRender.renderFace
                // processes that spannable at the view's current text size.
                holder.binding.content.setText(TextRender.renderFace((int) holder.binding.content.getTextSize(), SpannableHelper.getLightKeyWordSsb(ContextCompat.getColor(getContext(), R.color.color_f33745), moment.getnContent(), keyword)));
            }
        } else {
            holder.binding.expandContent.setVisibility(View.GONE);
            holder.binding.content.setVisibility(View.GONE);
        }

        if (ListUtils.isListNotEmpty(moment.getResUrl())) {
            // A single image fills the large ImageView; two or more go into the nested grid.
            if (moment.getResUrl().size() == 1) {
                holder.binding.image.setVisibility(View.VISIBLE);
                holder.binding.imageRv.setVisibility(View.GONE);
                Glide.with(App.getApp()).load(moment.getResUrl().get(0)).placeholder(R.color.color_dddddd).into(holder.binding.image);
                holder.binding.image.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View view) {
                        // The cast requires this adapter to have been created with an Activity
                        // context. The preview opens at index 0 of the moment's full URL list.
                        ImagePreviewPopup.show((Activity) getContext(), moment.getResUrl(), 0, (ImageView) view);
                    }
                });
            } else {
                holder.binding.image.setVisibility(View.GONE);
                holder.binding.imageRv.setVisibility(View.VISIBLE);
                // Four images use two columns, giving a 2 x 2 block; any other count uses three,
                // so five images lay out as 3 then 2.
                if (moment.getResUrl().size() == 4) {
                    holder.binding.imageRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else {
                    holder.binding.imageRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                }
                // A fresh adapter is built on every bind. Grid spacing is added once in ViewHolder
                // rather than here so it does not pile up on rebinds.
                MomentImageAdapter imageAdapter = new MomentImageAdapter(itemWidth);
                imageAdapter.addData(moment.getResUrl());
                // position indexes imageAdapter's data, which holds the URLs in the same order as
                // getResUrl.
                imageAdapter.setOnItemClickListener((adapter, view, position) -> ImagePreviewPopup.show((Activity) getContext(), imageAdapter.getData(), position, (ImageView) view));
                holder.binding.imageRv.setAdapter(imageAdapter);
            }
        } else {
            holder.binding.image.setVisibility(View.GONE);
            holder.binding.imageRv.setVisibility(View.GONE);
        }

        holder.binding.date.setText(DateUtils.emchatTimeFormat(moment.getCreateTime()));

        if (!StringUtils.isNoChars(moment.getnAddress())) {
            holder.binding.addressIcon.setVisibility(View.VISIBLE);
            holder.binding.address.setVisibility(View.VISIBLE);
            holder.binding.address.setText(moment.getnAddress());
        } else {
            holder.binding.addressIcon.setVisibility(View.GONE);
            // The address text goes INVISIBLE rather than GONE, so it keeps its space in the
            // layout while the icon is removed.
            holder.binding.address.setVisibility(View.INVISIBLE);
        }

        if (moment.getProductJson() != null) {
            holder.binding.goodView.setVisibility(View.VISIBLE);
            holder.binding.goodName.setText(moment.getProductJson().getName());
        } else {
            holder.binding.goodView.setVisibility(View.GONE);
        }

        if (ListUtils.isListNotEmpty(moment.getLikeList())) {
            holder.binding.likeView.setVisibility(View.VISIBLE);
            // Builds a line like "Amy、Bo" in which each name is its own ClickableSpan.
            SpannableStringBuilder style = new SpannableStringBuilder();
            for (int i = 0; i < moment.getLikeList().size(); i++) {
                String name = UserUtils.getInstance().getFriendRemarkByUserId(moment.getLikeList().get(i).getuId(), moment.getLikeList().get(i).getuNickname());
                style.append(name);

                // The inner class needs an effectively final copy of the loop index.
                int finalI = i;
                int end = style.length();
                // The span covers only the name just appended; e.g. after "Amy、", appending "Bo"
                // gives length 6, so start 4 and end 6.
                int start = end - name.length();
                style.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (onLikeUserClickListener != null) {
                            // The liker is looked up by index in the moment's list when the tap
                            // happens, not when the row is bound.
                            onLikeUserClickListener.onVisitClick(moment.getLikeList().get(finalI));
                        }
                    }


                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Keeps ClickableSpan's default link colour from the super call but
                        // removes the underline.
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The separator goes only between names, so the last name has none after it.
                if (i < moment.getLikeList().size() - 1) {
                    style.append("、");
                }
            }
            // Without LinkMovementMethod, taps on the TextView never reach the spans' onClick.
            holder.binding.likeUser.setMovementMethod(LinkMovementMethod.getInstance());
            holder.binding.likeUser.setText(style);
        } else {
            holder.binding.likeView.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies the library's stock load-more module so the list can page.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Creates the view binding once per created item view, and convert reuses it on every bind.
     */
    public static class ViewHolder extends BaseViewHolder {
        public MomentItemViewBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = MomentItemViewBinding.bind(itemView);

            // Adding the dp_5 spacing here runs once per holder, so repeated binds do not stack
            // decorations on imageRv.
            binding.imageRv.addItemDecoration(new GridSpaceItemDecoration((int) (itemView.getContext().getResources().getDimension(R.dimen.dp_5)), false));
        }
    }

    /**
     * Receives the liker whose name was tapped in a row.
     */
    public interface OnLikeUserClickListener {
        void onVisitClick(UserSimpleVo data);
    }

    /**
     * The data index of the moment with that id, or -1 when the list no longer holds it.
     */
    public int indexOfMoment(int momentId) {
        // Linear scan that returns the first matching index.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getnId() == momentId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Passing null stops liker taps from being reported.
     */
    public void setOnLikeUserClickListener(OnLikeUserClickListener onLikeUserClickListener) {
        this.onLikeUserClickListener = onLikeUserClickListener;
    }
}
