/*
 * Lists help-center questions, showing only each Question's name in a view-bound row; the list has
 * no paging and registers no child-click views.
 */
package com.app.smyy.view.adapter;

import com.app.smyy.R;
import com.app.smyy.bean.Question;
import com.app.smyy.databinding.HelpCenterItemViewBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;

public class HelpCenterAdapter extends BaseQuickAdapter<Question, BaseViewBindingHolder<HelpCenterItemViewBinding>> {

    public HelpCenterAdapter() {
        super(R.layout.help_center_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<HelpCenterItemViewBinding> viewHolder, int viewType) {
        // The binding is created once per holder so that convert only has to set the name text.
        viewHolder.setViewBinding(HelpCenterItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<HelpCenterItemViewBinding> holder, Question item) {
        holder.binding.name.setText(item.getQuestionName());
    }

}
