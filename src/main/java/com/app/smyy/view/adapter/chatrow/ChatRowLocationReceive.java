/*
 * Binds a received location row. The body's address fills the title view, tinted by the prop
 * colour attribute. An optional detail attribute fills a second line that is hidden when empty.
 * Taps on the bubble are passed to the adapter's operate listener together with the row position.
 */
package com.app.smyy.view.adapter.chatrow;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.smyy.R;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;

public class ChatRowLocationReceive extends ChatRowReceiveBase {

    TextView addressTitleTv;
    TextView addressDetailTv;

    public ChatRowLocationReceive(ChatMessageAdapter adapter, View itemView) {
        super(adapter, itemView);
        addressTitleTv = itemView.findViewById(R.id.addressTitle);
        addressDetailTv = itemView.findViewById(R.id.addressDetail);
    }

    @Override
    public void bindData(EMMessage message) {
        super.bindData(message);
        // The cast assumes the adapter routes only location-body messages here; any other body
        // type throws ClassCastException.
        EMLocationMessageBody locationMsgBody = (EMLocationMessageBody) message.getBody();
        String propColor = message.getStringAttribute("chat_attribute_prop_color", "#111111");
        // Despite the variable name, this value comes from the detail attribute and fills the
        // detail view.
        String addressTitle = message.getStringAttribute("chat_attribute_address_detail", null);

        addressTitleTv.setText(locationMsgBody.getAddress());
        // A malformed colour string makes parseColor throw, and the catch falls back to the fixed
        // colour resource.
        try {
            addressTitleTv.setTextColor(Color.parseColor(propColor));
        } catch (Exception e) {
            addressTitleTv.setTextColor(ContextCompat.getColor(adapter.getActivity(), R.color.color_111111));
        }
        // Both branches set visibility because recycled holders may still carry the previous row's
        // state.
        if (!StringUtils.isNoChars(addressTitle)) {
            addressDetailTv.setVisibility(View.VISIBLE);
            addressDetailTv.setText(addressTitle);
        } else {
            addressDetailTv.setVisibility(View.GONE);
        }

        contentParentRl.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // The listener is optional; the position is read at click time and is NO_POSITION
                // (-1) if the row has since been removed.
                if (adapter.getOnMessageOperateListener() != null) {
                    adapter.getOnMessageOperateListener().onLocationClick(getBindingAdapterPosition(), message);
                }
            }
        });
    }
}
