/*
 * Supplies a FlowLayout with one inflated TextView tag per Interest, labelled with getUttTName.
 */
package com.app.smyy.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.smyy.R;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.view.widget.flowlayout.FlowLayout;
import com.app.smyy.view.widget.flowlayout.TagAdapter;

import java.util.List;

public class UserinfoEditInterestAdapter extends TagAdapter<Userinfo.Interest> {
    public UserinfoEditInterestAdapter(List<Userinfo.Interest> data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, Userinfo.Interest dict) {
        // The view is inflated against the parent for layout params but not attached, so
        // FlowLayout adds it itself. A new view is made for every position.
        TextView view = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.userinfo_edit_interest_item_view, parent, false);
        view.setText(dict.getUttTName());
        return view;
    }
}
