/*
 * Manages the user's added animated emoji in a five-column grid. loadData asks the presenter for
 * the list, and onGetAnimEmojiSuccess replaces the adapter data and rebuilds the title with the
 * count. A menu button in the title toggles isEditMode, and the adapter and the bottom operate bar
 * both follow that flag. In edit mode, tapping an image toggles its checked state and recolors the
 * sort and delete actions. Sort moves the checked items to the front and sends their ids; delete
 * asks for confirmation first. The add tile opens the album once permissions are granted.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.AnimEmoji;
import com.app.smyy.databinding.ChatAnimEmojiManageActivityBinding;
import com.app.smyy.databinding.NavigationBarMenuButtonBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IChatAnimEmojiManageView;
import com.app.smyy.view.adapter.ChatAnimEmojiAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.presenter.ChatAnimEmojiManagePresenter;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.util.List;

public class ChatAnimEmojiManageActivity extends BaseActivity<ChatAnimEmojiManageActivityBinding, ChatAnimEmojiManagePresenter> implements IChatAnimEmojiManageView {
    private ChatAnimEmojiAdapter animEmojiAdapter;
    /**
     * Recreated on every setTitleUI call, so it always refers to the button in the latest title
     * bar.
     */
    private NavigationBarMenuButtonBinding saveButtonBinding;
    /**
     * False by default, so image taps are ignored until the menu button is pressed.
     */
    private boolean isEditMode;
    /**
     * Requested together before the presenter opens the album.
     */
    private final String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.sort: {
                    List<AnimEmoji> checkedData = animEmojiAdapter.getCheckedList();
                    // With nothing checked, sort returns without changing the list or contacting
                    // the presenter.
                    if (!ListUtils.isListNotEmpty(checkedData)) {
                        return;
                    }
                    // The checked items are captured before removeIf and reinserted at the front
                    // in that captured order. For example, [A,B,C,D] with checked list [B,D]
                    // becomes [A,C] and then [B,D,A,C].
                    animEmojiAdapter.getData().removeIf(AnimEmoji::isChecked);
                    animEmojiAdapter.getData().addAll(0, checkedData);
                    StringBuilder stringBuilder = new StringBuilder();
                    // Ids are joined with commas and the trailing comma is cut off: ids 3 and 8
                    // give "3,8," and are sent as "3,8".
                    for (int i = 0; i < animEmojiAdapter.getCheckedList().size(); i++) {
                        stringBuilder.append(animEmojiAdapter.getCheckedList().get(i).getId()).append(",");
                    }
                    mPresenter.sortAnimEmoji(stringBuilder.substring(0, stringBuilder.length() - 1));
                    break;
                }
                case R.id.delete:
                    if (!ListUtils.isListNotEmpty(animEmojiAdapter.getCheckedList())) {
                        return;
                    }
                    // Ids are collected only after the user confirms, from the checked list at
                    // that moment. Cancelling sends nothing.
                    OperateConfirmDialog.build(mActivity, "确定删除选中的表情？", null, getString(R.string.cancel), getString(R.string.confirm), isConfirm -> {
                        if (isConfirm) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < animEmojiAdapter.getCheckedList().size(); i++) {
                                stringBuilder.append(animEmojiAdapter.getCheckedList().get(i).getId()).append(",");
                            }
                            mPresenter.deleteAnimEmoji(stringBuilder.substring(0, stringBuilder.length() - 1));
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected ChatAnimEmojiManagePresenter getPresenter() {
        return new ChatAnimEmojiManagePresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initTitle() {
        // The title starts with a count of 0 and is rebuilt with the real count when data arrives.
        setTitleUI(0);
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        animEmojiAdapter = new ChatAnimEmojiAdapter(this);
        animEmojiAdapter.setOnOperateClickListener(new ChatAnimEmojiAdapter.OnOperateClickListener() {
            @Override
            public void onAddClick() {
                openAlbum();
            }

            @Override
            public void onImageClick(int index) {
                // Outside edit mode, taps on images do not change their checked state.
                if (!isEditMode) {
                    return;
                }
                animEmojiAdapter.getData().get(index).setChecked(!animEmojiAdapter.getData().get(index).isChecked());
                // The adapter position for data index i is i + 1, so the refresh targets index +
                // 1.
                animEmojiAdapter.notifyItemChanged(index + 1);
                setOperateTextUI();
            }
        });
        binding.recyclerView.setAdapter(animEmojiAdapter);
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_15)));
        binding.sort.setOnClickListener(onClick);
        binding.delete.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        mPresenter.selectAnimEmoji();
    }

    /**
     * Builds a new navigation bar showing the count and hides its default menu icon and text. It
     * then appends a freshly inflated toggle button, and setMenuText gives that button the label
     * for the current isEditMode.
     */
    private void setTitleUI(int count) {
        NavigationBar navigationBar = new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setTitle("我添加的表情（" + count + "）")
                .builder();
        LinearLayout toolbarContent = (LinearLayout) navigationBar.getNavigationBarView().findViewById(R.id.toolbar_content);
        toolbarContent.findViewById(R.id.menu_icon).setVisibility(View.GONE);
        toolbarContent.findViewById(R.id.menu_text).setVisibility(View.GONE);
        saveButtonBinding = NavigationBarMenuButtonBinding.inflate(getLayoutInflater(), toolbarContent, false);
        setMenuText();
        saveButtonBinding.getRoot().setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // The flag is flipped first, and then the adapter and the label and operate bar
                // are updated to match it.
                isEditMode = !isEditMode;
                animEmojiAdapter.setEditMode(isEditMode);
                setMenuText();
            }
        });
        toolbarContent.addView(saveButtonBinding.getRoot());
    }

    @Override
    public void onGetAnimEmojiSuccess(List<AnimEmoji> data) {
        // Clearing before adding makes each load a full replacement; a null list leaves the grid
        // empty with a count of 0.
        animEmojiAdapter.getData().clear();
        if (data != null) {
            animEmojiAdapter.getData().addAll(data);
        }
        animEmojiAdapter.notifyDataSetChanged();
        setTitleUI(animEmojiAdapter.getData().size());
    }

    private void openAlbum() {
        // A grant lets the presenter open the album; a denial does nothing.
        getPermission(this, perms, getString(R.string.open_album_permission_tip), 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                mPresenter.openAlbum();
            }

            @Override
            public void onDeny() {

            }
        });
    }

    private void setMenuText() {
        // Edit mode labels the button "完成", shows the operate bar and refreshes its colors;
        // otherwise the button reads "管理" and the bar is hidden.
        if (isEditMode) {
            saveButtonBinding.getRoot().setText("完成");
            binding.operateView.setVisibility(View.VISIBLE);
            setOperateTextUI();
        } else {
            saveButtonBinding.getRoot().setText("管理");
            binding.operateView.setVisibility(View.GONE);
        }
    }

    private void setOperateTextUI() {
        // Active colors when at least one item is checked, muted colors when none is.
        if (ListUtils.isListNotEmpty(animEmojiAdapter.getCheckedList())) {
            binding.sort.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            binding.delete.setTextColor(ContextCompat.getColor(this, R.color.color_ea4646));
        } else {
            binding.sort.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            binding.delete.setTextColor(ContextCompat.getColor(this, R.color.color_b13939));
        }
    }
}
