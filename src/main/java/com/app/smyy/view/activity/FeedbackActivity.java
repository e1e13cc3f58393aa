/*
 * Collects either general feedback or a report against a user, topic, group chat or moment,
 * depending on the FeedbackType given to goIntent. getIntentData reads that type and the target
 * id, and initTitle and initView adapt the titles and hints to it. loadData asks the presenter for
 * the matching category dictionary, which arrives in onGetFeedbackTypeSuccess, and picked images
 * come back through onGetImageSuccess. On submit, the chosen category, the trimmed text and any
 * images go to the presenter: with images it calls getOssToken first, otherwise it calls feedback
 * or report directly. onFeedbackSubmitSuccess then resets the form.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.SystemDict;
import com.app.smyy.databinding.FeedbackActivityBinding;
import com.app.smyy.enums.DictType;
import com.app.smyy.enums.FeedbackType;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IFeedbackView;
import com.app.smyy.view.adapter.FeedbackTypeAdapter;
import com.app.smyy.view.adapter.PublishImageAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.popup.ImagePreviewPopup;
import com.app.smyy.view.presenter.FeedbackPresenter;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 意见反馈、举报
 */
public class FeedbackActivity extends BaseActivity<FeedbackActivityBinding, FeedbackPresenter> implements IFeedbackView {
    private static final String EXTRA_FEEDBACK_TYPE = "extra_feedback_type";
    private static final String EXTRA_TABLE_ID = "extra_table_id";
    /**
     * Caps attached images at three; the same number sets the grid's column count and limits how
     * many the album may still return.
     */
    private static final int FEEDBACK_IMAGE_MAX_NUMBER = 3;// 反馈最大图片数

    /**
     * Required; when the extra is missing, getIntentData returns false.
     */
    private FeedbackType type;
    /**
     * Target of a report; it is 0 when opened through the two-argument goIntent and is sent only
     * by report().
     */
    private int tableId;

    /**
     * The same instance is handed to the adapter, so clearing and refilling it changes what the
     * adapter shows; selected positions index into this list.
     */
    private List<SystemDict> feedbackTypeList;
    private FeedbackTypeAdapter feedbackTypeAdapter;

    private PublishImageAdapter imageAdapter;
    /**
     * All three permissions are requested together before the album opens.
     */
    private final String[] chooseImageAlbumPerms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void goIntent(Context context, FeedbackType type) {
        // Plain feedback has no target, so the table id defaults to 0.
        goIntent(context, type, 0);
    }

    /**
     * The type travels as a Serializable extra and must be non-null, or the activity rejects the
     * intent.
     */
    public static void goIntent(Context context, FeedbackType type, int tableId) {
        Intent it = new Intent(context, FeedbackActivity.class);
        it.putExtra(EXTRA_FEEDBACK_TYPE, type);
        it.putExtra(EXTRA_TABLE_ID, tableId);
        context.startActivity(it);
    }

    @Override
    protected FeedbackPresenter getPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        type = (FeedbackType) intent.getSerializableExtra(EXTRA_FEEDBACK_TYPE);
        tableId = intent.getIntExtra(EXTRA_TABLE_ID, 0);
        // Returning false when no type was passed keeps every later switch on type from running
        // with null.
        return type != null;
    }

    @Override
    protected void initTitle() {
        NavigationBar.Builder builder = new NavigationBar.Builder(this);
        builder.isDarkFont(true);
        // Only FEEDBACK gets the "反馈记录" menu; the report types set just a title.
        switch (type) {
            case FEEDBACK:
                builder.setTitle("意见反馈");
                builder.setMenuText("反馈记录");
                builder.setMenuClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View view) {
                        // 反馈记录
                        startActivity(FeedbackRecordActivity.class);
                    }
                });
                break;

            case USER:
                builder.setTitle("举报用户");
                break;

            case TOPIC:
                builder.setTitle("举报话题");
                break;

            case CHAT_ROOM:
                builder.setTitle("举报群聊");
                break;

            case MOMENT:
                builder.setTitle("举报动态");
                break;
        }
        // Options are applied first; builder() then builds the bar with them.
        builder.showBottomShadow(0);
        builder.builder();
    }

    @Override
    protected void initView() {
        switch (type) {
            case FEEDBACK:
                binding.feedbackTypeTitle.setText("反馈类型（必选）");
                binding.contentTitle.setText("反馈内容（必填）");
                binding.content.setHint("请输入反馈内容，感谢您的支持~");
                break;

            case USER:
            case TOPIC:
            case CHAT_ROOM:
            case MOMENT:
                binding.feedbackTypeTitle.setText("举报类型（必选）");
                binding.contentTitle.setText("举报内容（必填）");
                binding.content.setHint("请输入举报内容，感谢您的支持~");
                break;
        }

        // Starts empty until the dictionary request answers in onGetFeedbackTypeSuccess.
        feedbackTypeList = new ArrayList<>();
        feedbackTypeAdapter = new FeedbackTypeAdapter(feedbackTypeList);
        binding.feedbackTypeTfl.setAdapter(feedbackTypeAdapter);

        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter from the current length, e.g. 37 characters shows "37/200";
                // the 200 here is display text only.
                binding.contentLength.setText(s.length() + "/200");
            }
        });

        // With three columns, the at most three images fit on one row.
        binding.imageRv.setLayoutManager(new GridLayoutManager(this, FEEDBACK_IMAGE_MAX_NUMBER));
        imageAdapter = new PublishImageAdapter(FEEDBACK_IMAGE_MAX_NUMBER);
        imageAdapter.setOnMomentPublishImageClickListener(new PublishImageAdapter.OnPublishImageClickListener() {
            @Override
            public void onAddClick() {
                openAlbum();
            }

            @Override
            public void onImageClick(int position) {
                ImagePreviewPopup.show(mActivity, imageAdapter.getData(), position);
            }

            @Override
            public void onImageDeleteClick(int position) {
                // Freeing a slot lets openAlbum request one more image next time.
                imageAdapter.removeAt(position);
            }
        });
        binding.imageRv.setAdapter(imageAdapter);
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration((int) (getResources().getDimension(R.dimen.dp_12)), false));

        binding.submit.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // FEEDBACK goes to submitFeedback, and every report type goes to report().
                if (type == FeedbackType.FEEDBACK) {
                    submitFeedback();
                } else {
                    report();
                }
            }
        });

    }

    @Override
    protected void loadData() {
        // Feedback and reports load their categories from different dictionaries.
        if (type == FeedbackType.FEEDBACK) {
            mPresenter.selectFeedbackType(DictType.feedbackType.getName());
        } else {
            mPresenter.selectFeedbackType(DictType.warnType.getName());
        }
    }

    @Override
    public void onGetFeedbackTypeSuccess(List<SystemDict> data) {
        // Clearing first makes a repeated load replace the list rather than append to it; null
        // data leaves it empty.
        feedbackTypeList.clear();
        if (data != null) {
            feedbackTypeList.addAll(data);
        }
        feedbackTypeAdapter.notifyDataChanged();
    }

    @Override
    public void onGetImageSuccess(List<String> data) {
        // Appends to images already chosen rather than replacing them.
        imageAdapter.addData(data);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFeedbackSubmitSuccess() {
        // 清空界面
        feedbackTypeAdapter.setSelectedList(new HashSet<Integer>());
        // Clearing the text also resets the counter to "0/200" through the watcher.
        binding.content.setText(null);
        // Clears the adapter's list in place, then redraws the grid.
        imageAdapter.getData().clear();
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 选取照片
     */
    private void openAlbum() {
        getPermission(this, chooseImageAlbumPerms, "选择图片需要相机和储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                // Asks only for the remaining slots: with one image already attached, 3 - 1 = 2.
                mPresenter.openAlbum(FEEDBACK_IMAGE_MAX_NUMBER - imageAdapter.getData().size());
            }

            @Override
            public void onDeny() {

            }
        });
    }

    /**
     * 提交意见反馈
     */
    private void submitFeedback() {
        // A category must be chosen before anything is sent.
        if (binding.feedbackTypeTfl.getSelectedList() == null || binding.feedbackTypeTfl.getSelectedList().size() == 0) {
            showToast("请选择反馈类型");
            return;
        }
        // requireNonNull throws if the field has no Editable; text without any characters is
        // rejected with a toast.
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.content.getText()).toString())) {
            showToast("请输入反馈内容");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The selection holds adapter positions; its first element indexes feedbackTypeList, e.g.
        // selection {2} sends feedbackTypeList.get(2).getSpValue().
        params.put("ufCategory", feedbackTypeList.get((Integer) binding.feedbackTypeTfl.getSelectedList().toArray()[0]).getSpValue());
        params.put("ufContent", binding.content.getText().toString().trim());

        // Passing the type and the prepared params lets the presenter carry on with the right
        // request after the token step.
        if (ListUtils.isListNotEmpty(imageAdapter.getData())) {
            mPresenter.getOssToken(type, params, imageAdapter.getData());
        } else {
            mPresenter.feedback(params);
        }
    }

    /**
     * 举报
     */
    private void report() {
        if (binding.feedbackTypeTfl.getSelectedList() == null || binding.feedbackTypeTfl.getSelectedList().size() == 0) {
            showToast("请选择举报类型");
            return;
        }
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.content.getText()).toString())) {
            showToast("请输入举报内容");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // Reports carry the target id and the type's value in addition to the category and text
        // that feedback sends.
        params.put("tableId", tableId);
        params.put("type", type.getValue());
        params.put("warnType", feedbackTypeList.get((Integer) binding.feedbackTypeTfl.getSelectedList().toArray()[0]).getSpValue());
        params.put("warnContent", binding.content.getText().toString().trim());

        if (ListUtils.isListNotEmpty(imageAdapter.getData())) {
            mPresenter.getOssToken(type, params, imageAdapter.getData());
        } else {
            mPresenter.report(params);
        }
    }

}
