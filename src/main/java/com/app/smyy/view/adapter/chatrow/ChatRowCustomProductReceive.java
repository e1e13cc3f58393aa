/*
 * Receive-side chat row for a product card. After the shared bind it sets the product title and
 * colours it from a message attribute. It loads the product thumbnail with a grey placeholder and
 * forwards clicks to the adapter listener's product callback.
 */
package com.app.smyy.view.adapter.chatrow;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.view.adapter.ChatMessageAdapter;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;

public class ChatRowCustomProductReceive extends ChatRowReceiveBase {
    TextView productTitleTv;
    ImageView productImageIv;

    public ChatRowCustomProductReceive(ChatMessageAdapter adapter, @NonNull View itemView) {
        super(adapter, itemView);

        productTitleTv = itemView.findViewById(R.id.productTitle);
        productImageIv = itemView.findViewById(R.id.productImage);
    }

    @Override
    public void bindData(final EMMessage message) {
        super.bindData(message);

        String propColor = message.getStringAttribute("chat_attribute_prop_color", "#111111");
        // Missing name or image attributes give null. A TextView shows setText(null) as empty
        // text.
        String title = message.getStringAttribute("chat_attribute_product_name", null);
        String image = message.getStringAttribute("chat_attribute_product_thumb_image", null);

        productTitleTv.setText(title);
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, and the
        // catch falls back to the color_111111 resource. A missing attribute already defaults to
        // "#111111".
        try {
            productTitleTv.setTextColor(Color.parseColor(propColor));
        } catch (Exception e) {
            productTitleTv.setTextColor(ContextCompat.getColor(adapter.getActivity(), R.color.color_111111));
        }
        Glide.with(App.getApp()).load(image).placeholder(R.color.color_dddddd).into(productImageIv);

        // The listener is rebound on every bind so the reused holder reports its current message
        // and position.
        contentParentRl.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                if (adapter.getOnMessageOperateListener() != null) {
                    adapter.getOnMessageOperateListener().onProductClick(getBindingAdapterPosition(), message);
                }
            }
        });
    }
}
