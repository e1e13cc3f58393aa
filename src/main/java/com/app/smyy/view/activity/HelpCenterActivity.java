/*
 * Shows the help questions in one unpaged list and opens the chosen question's answer in
 * WebViewDataActivity. loadData asks the presenter for the list, and onGetHelpCenterSuccess
 * replaces all of the adapter's rows with whatever arrives.
 */
package com.app.smyy.view.activity;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.Question;
import com.app.smyy.databinding.RecyclerViewPageBinding;
import com.app.smyy.view.activity.iview.IHelpCenterView;
import com.app.smyy.view.adapter.HelpCenterAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.HelpCenterPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;

import java.util.List;

/**
 * 备注:帮助中心
 */
public class HelpCenterActivity extends BaseActivity<RecyclerViewPageBinding, HelpCenterPresenter> implements IHelpCenterView {
    //帮助中心 Adapter
    private HelpCenterAdapter helpCenterAdapter;

    @Override
    protected HelpCenterPresenter getPresenter() {
        return new HelpCenterPresenter(this);
    }

    @Override
    protected void initView() {
        binding.frameLayout.setBackgroundResource(R.color.color_f3f3f3);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        helpCenterAdapter = new HelpCenterAdapter();
        // The fixed help-center title, plus the name and answer text of the question at the tapped
        // position, are read from the adapter's current data.
        helpCenterAdapter.setOnItemClickListener((adapter, view, position) ->
                WebViewDataActivity.goIntent(this,
                        "帮助中心",
                        helpCenterAdapter.getData().get(position).getQuestionName(),
                        helpCenterAdapter.getData().get(position).getAnswerWord())
        );
        binding.recyclerView.setAdapter(helpCenterAdapter);

        // Transparent 10dp lines, with the first and last ones turned on, act as spacing above the
        // first item, between items and below the last.
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int) getResources().getDimension(R.dimen.dp_10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build()
        );
    }

    @Override
    protected void loadData() {
        mPresenter.selectHelpCenter();
    }

    @Override
    public void onGetHelpCenterSuccess(List<Question> data) {
        // Rows are cleared and refilled in full on every result, and null data leaves the list
        // empty so the empty view shows. notifyDataSetChanged runs last, so the redraw covers both
        // the clear and the refill.
        helpCenterAdapter.getData().clear();
        if (data != null) {
            helpCenterAdapter.addData(data);
        }
        showEmptyView(helpCenterAdapter,
                R.mipmap.ic_empty,
                "暂未配置帮助数据",
                null, null, null);
        helpCenterAdapter.notifyDataSetChanged();
    }
}
