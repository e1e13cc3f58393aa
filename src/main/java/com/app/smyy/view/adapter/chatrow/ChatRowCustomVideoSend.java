/*
 * Send-side chat row for a video. After the shared bind it picks the remote thumbnail or the local
 * file depending on the send status. It sizes the content container from the media width and
 * height attributes within maximum and minimum dimension resources. It loads the picture with a
 * grey placeholder and writes the formatted duration into a label. Clicks go to the adapter
 * listener's video callback.
 */
package com.app.smyy.view.adapter.chatrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;

public class ChatRowCustomVideoSend extends ChatRowSendBase {
    ImageView videoThumbIv;
    TextView videoLengthTv;

    public ChatRowCustomVideoSend(ChatMessageAdapter adapter, @NonNull View itemView) {
        super(adapter, itemView);

        videoThumbIv = itemView.findViewById(R.id.videoThumb);
        videoLengthTv = itemView.findViewById(R.id.videoLength);
    }

    @Override
    public void bindData(final EMMessage message) {
        super.bindData(message);

        // Missing sizes default to 0. With height 0, rsc is infinite and the height ends at min.
        // With both at 0, rsc is NaN, every comparison fails, and the box is maxWidth by
        // maxHeight.
        int mediaWidth = message.getIntAttribute("chat_attribute_media_width", 0);
        int mediaHeight = message.getIntAttribute("chat_attribute_media_height", 0);
        // The duration defaults to 0 when the attribute is absent and is passed as-is to
        // DateUtils.secondFormat.
        long videoLength = message.getLongAttribute("chat_attribute_media_duration", 0);
        String imageUrl;
        // When the status is SUCCESS, the remote thumbnail URL is shown. For any other status, the
        // local file path attribute is loaded into the thumbnail view instead.
        if (message.status() == EMMessage.Status.SUCCESS) {
            imageUrl = message.getStringAttribute("chat_attribute_media_thumb_url", null);
        } else {
            imageUrl = message.getStringAttribute("chat_attribute_media_local_path", null);
        }
        int maxWidth = (int) adapter.getActivity().getResources().getDimension(R.dimen.dp_150);
        int maxHeight = (int) adapter.getActivity().getResources().getDimension(R.dimen.dp_200);
        int min = (int) adapter.getActivity().getResources().getDimension(R.dimen.dp_40);

        int rwidth, rheight;
        float rsc = (float) mediaWidth / mediaHeight;
        float sc = (float) maxWidth / maxHeight;
        // rsc is the media's width/height ratio and sc is the box's. With caps of 150 by 200, a
        // 300x100 video (rsc 3 > 0.75) gets 150 by 50. A 300x400 one (rsc equals sc) fills 150 by
        // 200.
        if (rsc > sc) {
            rwidth = maxWidth;
            rheight = (int) (rwidth / rsc);
        } else if (rsc < sc) {
            rheight = maxHeight;
            rwidth = (int) (rheight + rsc);
        } else {
            rwidth = maxWidth;
            rheight = maxHeight;
        }

        // Any side still above its cap is set to the cap, and the other side is recomputed from
        // rsc.
        if (rwidth > maxWidth) {
            rwidth = maxWidth;
            rheight = (int) (rwidth / rsc);
        }
        if (rheight > maxHeight) {
            rheight = maxHeight;
            rwidth = (int) (rheight * rsc);
        }

        // Each side is raised to min on its own. With min 40, a 1000x100 video first gets height
        // 15 and is shown 150 by 40, losing its ratio.
        if (rwidth < min) {
            rwidth = min;
        }

        if (rheight < min) {
            rheight = min;
        }

        // The cast needs the container to hold LinearLayout params; any other type throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentParentRl.getLayoutParams();
        layoutParams.width = rwidth;
        layoutParams.height = rheight;
        contentParentRl.setLayoutParams(layoutParams);
        Glide.with(App.getApp()).load(imageUrl).placeholder(R.color.color_dddddd).into(videoThumbIv);

        videoLengthTv.setText(DateUtils.secondFormat(videoLength));

        // The listener is rebound for each message on the reused holder. The position is read at
        // click time.
        contentParentRl.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                if (adapter.getOnMessageOperateListener() != null) {
                    adapter.getOnMessageOperateListener().onVideoClick(getBindingAdapterPosition(), message);
                }
            }
        });
    }
}
