/*
 * Supplies the tag views for a FlowLayout of feedback categories: each SystemDict item becomes an
 * inflated TextView showing its spValue.
 */
package com.app.smyy.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.bean.SystemDict;
import com.app.smyy.view.widget.flowlayout.FlowLayout;
import com.app.smyy.view.widget.flowlayout.TagAdapter;

import java.util.List;

public class FeedbackTypeAdapter extends TagAdapter<SystemDict> {

    public FeedbackTypeAdapter(List<SystemDict> data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, SystemDict item) {
        // With attachToRoot set to false the view is inflated using the parent's layout parameters
        // but is not added to it; the FlowLayout adds the returned view itself.
        TextView tvFeedbackType = (TextView) LayoutInflater.from(parent.getContext()).inflate(
                R.layout.feedback_type_item_view, parent, false);
        tvFeedbackType.setText(item.getSpValue());
        return tvFeedbackType;
    }

}
