/*
 * Lets the user choose who can see a moment being published (public, private or a picked list of
 * friends) and hands that choice back to the screen that opened it. goIntent starts the screen for
 * a result, passing the current visibility and friend list as extras. initView relies on
 * getIntentData having filled visit and intentVisitUserList, and uses them to seed the friend
 * adapter and draw the radio state. Tapping the friend row opens ChooseFriendActivity, and its
 * result replaces the adapter contents in onActivityResult. The confirm button in the title bar
 * checks the choice and returns both values under the same extra keys used on input.
 */
package com.app.smyy.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.databinding.MomentPublishVisitActivityBinding;
import com.app.smyy.databinding.NavigationBarMenuButtonBinding;
import com.app.smyy.enums.MomentVisit;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.adapter.MomentPublishVisitFriendAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.io.Serializable;
import java.util.List;

public class MomentPublishVisitActivity extends BaseActivity<MomentPublishVisitActivityBinding, BasePresenter> {

    /**
     * Identifies the ChooseFriendActivity result in onActivityResult; it is unrelated to the
     * requestCode the caller passes to goIntent.
     */
    private static final int REQUEST_CODE_CHOOSE_FRIEND = 1;

    /**
     * These keys are used both to read the incoming extras and to write the result, so a caller
     * reads the answer back with the same constants.
     */
    public static final String EXTRA_MOMENT_VISIT_TYPE = "extra_moment_visit_type";
    public static final String EXTRA_MOMENT_VISIT_FRIEND = "extra_moment_visit_friend";


    public static void goIntent(Activity activity, MomentVisit visit, List<UserSimpleVo> visitUser, int requestCode) {
        Intent intent = new Intent(activity, MomentPublishVisitActivity.class);
        intent.putExtra(EXTRA_MOMENT_VISIT_TYPE, visit);
        // The cast selects the putExtra(String, Serializable) overload; a null list passes
        // through, while a list whose class is not Serializable would throw ClassCastException
        // here.
        intent.putExtra(EXTRA_MOMENT_VISIT_FRIEND, (Serializable) visitUser);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    private MomentPublishVisitFriendAdapter friendAdapter;
    private MomentVisit visit;
    private List<UserSimpleVo> intentVisitUserList;

    @Override
    protected boolean getIntentData(Intent intent) {
        visit = (MomentVisit) intent.getSerializableExtra(EXTRA_MOMENT_VISIT_TYPE);
        // Unchecked cast, and either extra may be null: visit then means nothing is selected yet,
        // and a null list leaves the adapter empty in initView.
        intentVisitUserList = (List<UserSimpleVo>) intent.getSerializableExtra(EXTRA_MOMENT_VISIT_FRIEND);
        return super.getIntentData(intent);
    }

    @Override
    protected void initTitle() {
        NavigationBar navigationBar = new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setToolbarBack(R.color.color_f3f3f3)
                .setTitle("谁可以见")
                .builder();

        // The builder's default menu icon and text are hidden so that the only action in the
        // toolbar is the confirm button added below.
        LinearLayout rootLayout = navigationBar.getNavigationBarView().findViewById(R.id.toolbar_content);
        rootLayout.findViewById(R.id.menu_icon).setVisibility(View.GONE);
        rootLayout.findViewById(R.id.menu_text).setVisibility(View.GONE);

        // Inflated with attachToRoot false so the button gets rootLayout's layout params but is
        // attached only by the explicit addView further down.
        NavigationBarMenuButtonBinding saveBinding = NavigationBarMenuButtonBinding.inflate(getLayoutInflater(), rootLayout, false);
        saveBinding.getRoot().setText("确认");
        saveBinding.getRoot().setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // A screen opened with no visibility extra starts with nothing selected, so
                // confirming is refused until one of the three rows is tapped.
                if (visit == null) {
                    showToast("请选择可见范围");
                    return;
                }

                // Only friend visibility needs a non-empty list; for public or private the
                // adapter's current list is still returned as is, which may hold friends picked
                // earlier.
                if (visit == MomentVisit.FRIEND && !ListUtils.isListNotEmpty(friendAdapter.getData())) {
                    showToast("请选择可见好友");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra(EXTRA_MOMENT_VISIT_TYPE, visit);
                // Returns the adapter's own data list, so the caller receives exactly what is
                // shown, including the list restored from the intent or from the chooser.
                intent.putExtra(EXTRA_MOMENT_VISIT_FRIEND, (Serializable) friendAdapter.getData());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        rootLayout.addView(saveBinding.getRoot());
    }

    @Override
    protected void initView() {
        binding.friendRv.setLayoutManager(new LinearLayoutManager(this));
        friendAdapter = new MomentPublishVisitFriendAdapter();
        // Seeds the list from the incoming extra so that reopening the screen keeps the friends
        // chosen before.
        if (intentVisitUserList != null)
            friendAdapter.addData(intentVisitUserList);


        binding.friendRv.setAdapter(friendAdapter);
        binding.friendRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness((int) getResources().getDimension(R.dimen.dp_12))
                .color(Color.TRANSPARENT)
                .lastLineVisible(true)
                .build());

        // Draws the initial radio state from the incoming visit before any click listener is
        // attached.
        setVisitTypeUI();

        binding.publicVisit.setOnClickListener(onClick);
        binding.privateVisit.setOnClickListener(onClick);
        binding.friendVisit.setOnClickListener(onClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled chooser or missing data leaves the current friend list untouched, while
        // visit has already switched to FRIEND in the click handler.
        if (requestCode == REQUEST_CODE_CHOOSE_FRIEND && resultCode == Activity.RESULT_OK && data != null) {
            // The chooser's result replaces the list rather than merging with it, and it is read
            // under the literal key "extra_choosed_friend" rather than a constant of this class.
            friendAdapter.getData().clear();
            friendAdapter.addData((List<UserSimpleVo>) data.getSerializableExtra("extra_choosed_friend"));
            friendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps exactly one checkbox checked for PRIVATE, PUBLIC or FRIEND and shows the friend list
     * only for FRIEND; null or any other enum value unchecks all three and hides the list.
     */
    private void setVisitTypeUI() {
        if (visit != null) {
            switch (visit) {
                case PRIVATE:
                    binding.publicVisitCheckbox.setImageResource(R.mipmap.ic_login_radio_box_grey_normal);
                    binding.privateVisitCheckbox.setImageResource(R.mipmap.ic_login_radio_box_checked);
                    binding.friendVisitCheckbox.setImageResource(R.mipmap.ic_login_radio_box_grey_normal);

                    binding.friendRv.setVisibility(View.GONE);
                    break;
                case PUBLIC:
                    binding.publicVisitCheckbox.setImageResource(R.mipmap.ic_login_radio_box_checked);
                    binding.privateVisitCheckbox.setImageResource(R.mipmap.ic_login_radio_box_grey_normal);
                    binding.friendVisitCheckbox.setImageResource(R.mipmap.ic_login_radio_box_grey_normal);

                    binding.friendRv.setVisibility(View.GONE);
                    break;
                case FRIEND:
                    binding.publicVisitCheckbox.setImageResource(R.mipmap.ic_login_radio_box_grey_normal);
                    binding.privateVisitCheckbox.setImageResource(R.mipmap.ic_login_radio_box_grey_normal);
                    binding.friendVisitCheckbox.setImageResource(R.mipmap.ic_login_radio_box_checked);

                    binding.friendRv.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.publicVisitCheckbox.setImageResource(R.mipmap.ic_login_radio_box_grey_normal);
                    binding.privateVisitCheckbox.setImageResource(R.mipmap.ic_login_radio_box_grey_normal);
                    binding.friendVisitCheckbox.setImageResource(R.mipmap.ic_login_radio_box_grey_normal);

                    binding.friendRv.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.publicVisitCheckbox.setImageResource(R.mipmap.ic_login_radio_box_grey_normal);
            binding.privateVisitCheckbox.setImageResource(R.mipmap.ic_login_radio_box_grey_normal);
            binding.friendVisitCheckbox.setImageResource(R.mipmap.ic_login_radio_box_grey_normal);

            binding.friendRv.setVisibility(View.GONE);
        }
    }

    /**
     * One listener serves all three rows and dispatches on the view id; each case stores the new
     * visit before redrawing so that setVisitTypeUI sees it.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.privateVisit:
                    visit = MomentVisit.PRIVATE;
                    setVisitTypeUI();
                    break;
                case R.id.publicVisit:
                    visit = MomentVisit.PUBLIC;
                    setVisitTypeUI();
                    break;
                case R.id.friendVisit:
                    visit = MomentVisit.FRIEND;
                    setVisitTypeUI();
                    // Every tap on the friend row, even when FRIEND is already selected, reopens
                    // the chooser with the current list so the selection can be edited.
                    ChooseFriendActivity.goIntent(MomentPublishVisitActivity.this, "选择好友", friendAdapter.getData(), REQUEST_CODE_CHOOSE_FRIEND);
                    break;
            }
        }
    };

}
