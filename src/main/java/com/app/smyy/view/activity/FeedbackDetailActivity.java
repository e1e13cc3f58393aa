/*
 * Shows one feedback record passed whole as a Serializable extra: its category, content, attached
 * images in a four-column grid, and its reply state. No request is made; initView draws everything
 * from that FeedbackInfo.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.FeedbackInfo;
import com.app.smyy.databinding.FeedbackDetailActivityBinding;
import com.app.smyy.utils.DisplayUtils;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.adapter.MomentImageAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.popup.ImagePreviewPopup;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;

/**
 * 反馈详情
 */
public class FeedbackDetailActivity extends BaseActivity<FeedbackDetailActivityBinding, BasePresenter> {
    private static final String EXTRA_FEEDBACK_INFO = "extra_feedback_info";

    private FeedbackInfo feedbackInfo;

    public static void goIntent(Context context, FeedbackInfo feedbackInfo) {
        Intent it = new Intent(context, FeedbackDetailActivity.class);
        it.putExtra(EXTRA_FEEDBACK_INFO, feedbackInfo);
        context.startActivity(it);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        feedbackInfo = (FeedbackInfo) intent.getSerializableExtra(EXTRA_FEEDBACK_INFO);
        // Without the record there is nothing to show, so the intent is rejected.
        return feedbackInfo != null;
    }

    @Override
    protected void initView() {
        binding.feedType.setText(feedbackInfo.getUfCategory());
        binding.content.setText(feedbackInfo.getUfContent());

        // Splits the screen width minus dp_60 into four equal cells, e.g. a 1080 px screen with
        // dp_60 at 180 px gives (1080 - 180) / 4 = 225 px per thumbnail.
        int itemWidth = (int) ((DisplayUtils.getDisplayMetrics().widthPixels - getResources().getDimension(R.dimen.dp_60)) / 4f);
        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        MomentImageAdapter imageAdapter = new MomentImageAdapter(itemWidth);
        // Images are added only when the record has a non-empty list.
        if (ListUtils.isListNotEmpty(feedbackInfo.getResUrl())) {
            imageAdapter.addData(feedbackInfo.getResUrl());
        }
        // The tapped view is cast to ImageView and passed to the preview along with the whole
        // image list and the position.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> ImagePreviewPopup.show(this, imageAdapter.getData(), position, (ImageView) view));
        binding.imageRv.setAdapter(imageAdapter);
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_10), false));

        // A non-empty reply shows "已回复" with the reply block; a null or empty reply shows "待回复"
        // and hides the block entirely.
        if (!TextUtils.isEmpty(feedbackInfo.getReply())) {
            binding.replyStatus.setText("已回复");
            binding.replyView.setVisibility(View.VISIBLE);
            binding.replyContent.setText(feedbackInfo.getReply());
        } else {
            binding.replyStatus.setText("待回复");
            binding.replyView.setVisibility(View.GONE);
        }
    }
}
