/*
 * Shows animated emoji behind a leading "add" cell, so the item count is the data size plus one
 * and adapter position p maps to data index p - 1. Callers fill the list returned by getData,
 * switch edit mode to show checkboxes, and read checked entries through getCheckedList. Taps go to
 * an OnOperateClickListener: the add cell calls onAddClick, and each emoji calls onImageClick with
 * its data index.
 */
package com.app.smyy.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.AnimEmoji;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ChatAnimEmojiAdapter extends RecyclerView.Adapter<ChatAnimEmojiAdapter.ViewHolder> {
    public static final int TYPE_ADD = 2;
    public static final int TYPE_NORMAL = 1;

    /**
     * The backing list is returned directly by getData, and nothing here notifies the adapter when
     * it changes, so callers that edit it must notify it themselves.
     */
    private final List<AnimEmoji> data = new ArrayList<>();

    private final LayoutInflater inflater;

    /**
     * When true, checkboxes are visible; otherwise they are INVISIBLE, so each cell keeps the
     * checkbox's layout space.
     */
    private boolean isEditMode;

    private OnOperateClickListener onOperateClickListener;

    public ChatAnimEmojiAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The first position is always the "add" button
        if (position == 0) {
            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }
    }

    @NonNull
    @Override
    public ChatAnimEmojiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                              int viewType) {
        if (viewType == TYPE_ADD) {
            return new ViewHolder(inflater.inflate(
                    R.layout.chat_anim_emoji_item_view_add, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(
                    R.layout.chat_anim_emoji_item_view, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChatAnimEmojiAdapter.ViewHolder holder,
                                 int pos) {
        switch (getItemViewType(pos)) {
            case TYPE_ADD:
                // The add cell has no data item, so its click only calls onAddClick, and only when
                // a listener is set.
                holder.addAnimEmoji.setOnClickListener(v -> {
                    if (null != onOperateClickListener) {
                        onOperateClickListener.onAddClick();
                    }
                });
                break;
            case TYPE_NORMAL:
                // Steps past the add cell: position 1 is data index 0 and position 3 is data index
                // 2. This is also the index onImageClick receives.
                final int index = pos - 1;
                if (isEditMode) {
                    holder.checkbox.setVisibility(View.VISIBLE);
                } else {
                    holder.checkbox.setVisibility(View.INVISIBLE);
                }
                AnimEmoji animEmoji = data.get(index);
                // Check state is stored on each AnimEmoji, so it is drawn whether or not edit mode
                // is on; only the checkbox's visibility depends on the mode.
                if (animEmoji.isChecked()) {
                    holder.checkbox.setImageResource(R.mipmap.ic_login_radio_box_checked);
                } else {
                    holder.checkbox.setImageResource(R.mipmap.ic_login_radio_box_grey_normal);
                }
                Glide.with(App.getApp()).load(animEmoji.getImageUrl())
                        .into(holder.animImage);

                // The listener field is read at click time, so a listener set after binding still
                // receives the click.
                holder.animImage.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (null != onOperateClickListener) {
                            onOperateClickListener.onImageClick(index);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra cell for the add button, so an empty list still shows a single item.
        return data.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView checkbox;
        ImageView animImage;
        View addAnimEmoji;

        /**
         * Each holder looks up all three views; which of them exist depends on the layout inflated
         * for its view type.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            checkbox = itemView.findViewById(R.id.checkbox);
            animImage = itemView.findViewById(R.id.animImage);
            addAnimEmoji = itemView.findViewById(R.id.addAnimEmoji);
        }
    }

    /**
     * Rebinds every cell so all checkboxes change visibility at once.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;

        notifyDataSetChanged();
    }

    public void setOnOperateClickListener(OnOperateClickListener onOperateClickListener) {
        this.onOperateClickListener = onOperateClickListener;
    }

    public List<AnimEmoji> getData() {
        return data;
    }

    /**
     * Builds a new list of checked items in data order, empty when none are checked; the list is
     * separate but holds the same item objects.
     */
    public List<AnimEmoji> getCheckedList() {
        List<AnimEmoji> checkedList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                checkedList.add(data.get(i));
            }
        }
        return checkedList;
    }

    public interface OnOperateClickListener {
        void onImageClick(int pos);

        void onAddClick();
    }
}
