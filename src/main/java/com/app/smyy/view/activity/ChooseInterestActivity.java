/*
 * Lets the user pick interest labels and hands the picked set back to the caller. goIntent starts
 * this screen for a result and passes in the user's current interests. getIntentData turns those
 * interests into ids, and loadData asks the presenter for the labels. onGetInterestLabelSuccess
 * then builds one checkbox per label, pre-checked when its id is among those ids. Each checkbox
 * carries its label as JSON, so the confirm button built in initTitle can rebuild the checked
 * labels from the views alone, refuse more than MAX_SELECT, and return the rest under
 * EXTRA_INTEREST_LABEL with RESULT_OK.
 */
package com.app.smyy.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.app.smyy.R;
import com.app.smyy.bean.InterestLabel;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.databinding.ChooseInterestActivityBinding;
import com.app.smyy.databinding.ChooseIterestItemViewBinding;
import com.app.smyy.databinding.NavigationBarMenuButtonBinding;
import com.app.smyy.utils.GsonConvert;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.activity.iview.IChooseInterestView;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.ChooseInterestPresenter;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseInterestActivity extends BaseActivity<ChooseInterestActivityBinding, ChooseInterestPresenter> implements IChooseInterestView {
    /**
     * Key used both for the incoming list of current interests and for the outgoing list of chosen
     * labels, so the caller reads its result under the same name it sent.
     */
    public static final String EXTRA_INTEREST_LABEL = "extra_interest_label";
    /**
     * Upper bound on chosen labels, enforced only when the confirm button is pressed, not while
     * boxes are being ticked.
     */
    private final int MAX_SELECT = 10;
    /**
     * Ids of the interests the user already has, filled once from the intent and used only to
     * decide which checkboxes start checked.
     */
    private final List<Integer> interestIdsList = new ArrayList<>();

    /**
     * The list must be Serializable at runtime for the cast to succeed; the caller receives the
     * chosen labels in onActivityResult under requestCode.
     */
    public static void goIntent(Activity activity, List<Userinfo.Interest> interestList, int requestCode) {
        Intent it = new Intent(activity, ChooseInterestActivity.class);
        it.putExtra(EXTRA_INTEREST_LABEL, (Serializable) interestList);
        activity.startActivityForResult(it, requestCode);
    }

    @Override
    protected ChooseInterestPresenter getPresenter() {
        return new ChooseInterestPresenter(this);
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        // A missing extra yields null, which the emptiness check below skips, so the screen then
        // opens with nothing pre-checked.
        List<Userinfo.Interest> interestList = (List<Userinfo.Interest>) intent.getSerializableExtra(EXTRA_INTEREST_LABEL);
        if (ListUtils.isListNotEmpty(interestList)) {
            for (int i = 0; i < interestList.size(); i++) {
                interestIdsList.add(Integer.valueOf(interestList.get(i).getUttTId()));
            }
        }
        return super.getIntentData(intent);
    }

    @Override
    protected void initTitle() {
        NavigationBar navigationBar = new NavigationBar.Builder(this)
                .isDarkFont(true)
                .builder();
        LinearLayout toolbarContent = navigationBar.getNavigationBarView().findViewById(R.id.toolbar_content);
        // The stock menu icon and text are hidden so that only the custom confirm button added
        // below shows in the toolbar.
        toolbarContent.findViewById(R.id.menu_icon).setVisibility(View.GONE);
        toolbarContent.findViewById(R.id.menu_text).setVisibility(View.GONE);
        // Inflated with attachToRoot false and added by hand at the end, after its text and click
        // handler are set.
        NavigationBarMenuButtonBinding menuButtonBinding = NavigationBarMenuButtonBinding.inflate(getLayoutInflater(), toolbarContent, false);
        menuButtonBinding.getRoot().setText("确定");
        menuButtonBinding.getRoot().setOnClickListener(v -> {
            List<InterestLabel> checkedInterestList = new ArrayList<>();
            // Walks the two-level view tree built by addInterestView: each child of interestLl is
            // a row, and each child of a row is a label checkbox.
            for (int i = 0; i < binding.interestLl.getChildCount(); i++) {
                LinearLayout linearLayout = (LinearLayout) binding.interestLl.getChildAt(i);
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    CheckBox checkBox = (CheckBox) linearLayout.getChildAt(j);
                    if (checkBox.isChecked()) {
                        // Each checkbox keeps its label as JSON in the content description
                        checkedInterestList.add(GsonConvert.fromJson(checkBox.getContentDescription().toString(), InterestLabel.class));
                    }
                }
            }
            // The check runs after collecting, so with 11 boxes ticked the toast shows, the screen
            // stays open and nothing is returned.
            if (checkedInterestList.size() > MAX_SELECT) {
                showToast("最多选择10个兴趣标签");
                return;
            }
            Intent it = new Intent();
            it.putExtra(EXTRA_INTEREST_LABEL, (Serializable) checkedInterestList);
            setResult(RESULT_OK, it);
            finish();
        });
        toolbarContent.addView(menuButtonBinding.getRoot());
    }

    @Override
    protected void loadData() {
        // The request is asynchronous; the checkboxes appear only once onGetInterestLabelSuccess
        // is called.
        mPresenter.selectInterestLabel();
    }

    @Override
    public void onGetInterestLabelSuccess(List<InterestLabel> data) {
        // A null result leaves the list area empty rather than failing.
        if (data != null) {
            addInterestView(data);
        }
    }

    private void addInterestView(List<InterestLabel> data) {
        // Labels are laid out in groups of five: two on one row, the rest on the next
        List<List<InterestLabel>> interestList = ListUtils.splitList(data, 5);
        for (int i = 0; i < interestList.size(); i++) {
            List<InterestLabel> childInterestList = interestList.get(i);
            List<InterestLabel> firstLineList = new ArrayList<>();
            List<InterestLabel> secondLineList = new ArrayList<>();
            // A group of 5 splits into rows of 2 and 3; a group of 2 or fewer fills only the first
            // row and leaves the second empty, so that row is skipped.
            if (childInterestList.size() > 2) {
                firstLineList.addAll(childInterestList.subList(0, 2));
                secondLineList.addAll(childInterestList.subList(2, childInterestList.size()));
            } else {
                firstLineList.addAll(childInterestList);
            }
            // If splitList returns chunks of 5, 5 and 2 for 12 labels, the rows come out as 2, 3,
            // 2, 3, 2.
            if (ListUtils.isListNotEmpty(firstLineList)) {
                LinearLayout.LayoutParams firstLineLlLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout firstLineLl = new LinearLayout(this);
                firstLineLl.setLayoutParams(firstLineLlLp);
                firstLineLl.setOrientation(LinearLayout.HORIZONTAL);
                for (int j = 0; j < firstLineList.size(); j++) {
                    ChooseIterestItemViewBinding itemViewBinding = ChooseIterestItemViewBinding.inflate(getLayoutInflater(), firstLineLl, false);
                    // The confirm handler parses this JSON back into an InterestLabel, so the
                    // description must stay in the form GsonConvert writes it.
                    itemViewBinding.getRoot().setContentDescription(GsonConvert.toJson(firstLineList.get(j)));
                    itemViewBinding.getRoot().setText(firstLineList.get(j).gettName());
                    // Pre-checks the box when this label's id is among the user's current interest
                    // ids.
                    itemViewBinding.getRoot().setChecked(interestIdsList.contains(firstLineList.get(j).gettId()));
                    firstLineLl.addView(itemViewBinding.getRoot());
                }
                binding.interestLl.addView(firstLineLl);
            }
            // Built the same way as the first row; only the labels differ.
            if (ListUtils.isListNotEmpty(secondLineList)) {
                LinearLayout.LayoutParams secondLineLlLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout secondLineLl = new LinearLayout(this);
                secondLineLl.setLayoutParams(secondLineLlLp);
                secondLineLl.setOrientation(LinearLayout.HORIZONTAL);
                for (int j = 0; j < secondLineList.size(); j++) {
                    ChooseIterestItemViewBinding itemViewBinding = ChooseIterestItemViewBinding.inflate(getLayoutInflater(), secondLineLl, false);
                    itemViewBinding.getRoot().setContentDescription(GsonConvert.toJson(secondLineList.get(j)));
                    itemViewBinding.getRoot().setText(secondLineList.get(j).gettName());
                    itemViewBinding.getRoot().setChecked(interestIdsList.contains(secondLineList.get(j).gettId()));
                    secondLineLl.addView(itemViewBinding.getRoot());
                }
                binding.interestLl.addView(secondLineLl);
            }
        }
    }
}
