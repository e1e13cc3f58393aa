/*
 * Supplies the flow-layout tag views for a list of label strings, inflating one TextView per
 * label.
 */
package com.app.smyy.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.view.widget.flowlayout.FlowLayout;
import com.app.smyy.view.widget.flowlayout.TagAdapter;

import java.util.List;

public class PersonalMainLabelAdapter extends TagAdapter<String> {

    public PersonalMainLabelAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String string) {
        // attachToRoot is false, so only the parent's layout params are used; the cast requires
        // the layout's root to be a TextView.
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_main_label_item_view, parent, false);
        tv.setText(string);
        return tv;
    }
}
