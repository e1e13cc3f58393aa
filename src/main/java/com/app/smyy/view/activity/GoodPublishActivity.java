/*
 * Creates a product post, or edits one when a Moment extra is passed in; in that case its title,
 * text and images fill the form, and its id is added to the request params. Images are picked
 * through the presenter after the camera and storage permissions are granted, capped at
 * GOOD_IMAGE_MAX_NUMBER in total. The toolbar button "发布" checks the title, the description and
 * that at least one image is present, then builds the params map and hands it with the image list
 * to the presenter's getOssToken. The presenter sends newly picked images back through
 * onGetImageSuccess.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.databinding.GoodPublishActivityBinding;
import com.app.smyy.databinding.NavigationBarMenuButtonBinding;
import com.app.smyy.enums.MomentType;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IGoodPublishView;
import com.app.smyy.view.adapter.PublishImageAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.popup.ImagePreviewPopup;
import com.app.smyy.view.presenter.GoodPublishPresenter;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class GoodPublishActivity extends BaseActivity<GoodPublishActivityBinding, GoodPublishPresenter> implements IGoodPublishView {

    private static final String EXTRA_MOMENT = "extra_moment";

    /**
     * Serves both as the adapter's limit and as the base for the remaining count passed to the
     * album picker.
     */
    private static final int GOOD_IMAGE_MAX_NUMBER = 9;

    private PublishImageAdapter imageAdapter;

    private Moment moment;

    /**
     * These permissions are requested together before the album is opened; if they are denied,
     * nothing happens.
     */
    private final String[] chooseImageAlbumPerms = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static void goIntent(Context context, Moment moment) {
        Intent it = new Intent(context, GoodPublishActivity.class);
        it.putExtra(EXTRA_MOMENT, moment);
        context.startActivity(it);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected GoodPublishPresenter getPresenter() {
        return new GoodPublishPresenter(this);
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        // Null when creating a new product, and that null value selects create mode in both
        // initView and publishGood.
        moment = (Moment) intent.getSerializableExtra(EXTRA_MOMENT);
        return super.getIntentData(intent);
    }

    @Override
    protected void initTitle() {
        NavigationBar bar = new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setTitle(getTitle().toString())
                .showBottomShadow(0)
                .builder();

        // The default menu icon and text are hidden, and a custom text button is added to the same
        // toolbar container.
        LinearLayout toolbarContent = bar.getNavigationBarView().findViewById(R.id.toolbar_content);

        //隐藏默认的菜单图标
        toolbarContent.findViewById(R.id.menu_icon).setVisibility(View.GONE);
        toolbarContent.findViewById(R.id.menu_text).setVisibility(View.GONE);

        //显示自己的菜单按钮
        NavigationBarMenuButtonBinding button = NavigationBarMenuButtonBinding.inflate(getLayoutInflater(), toolbarContent, false);
        button.getRoot().setText("发布");
        button.getRoot().setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                publishGood();
            }
        });

        toolbarContent.addView(button.getRoot());
    }

    @Override
    protected void initView() {
        binding.introduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500; this listener only displays the count and
                // does not enforce the limit.
                binding.inputLength.setText(s.length() + "/500");
            }
        });


        //列表
        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 3));
        // Grid of three columns, and the adapter is given the same maximum of nine.
        imageAdapter = new PublishImageAdapter(GOOD_IMAGE_MAX_NUMBER);
        imageAdapter.setOnMomentPublishImageClickListener(new PublishImageAdapter.OnPublishImageClickListener() {
            @Override
            public void onAddClick() {
                openAlbum();
            }

            @Override
            public void onImageClick(int position) {
                // This preview call passes no source view, unlike the one on the detail screen.
                ImagePreviewPopup.show(mActivity, imageAdapter.getData(), position);
            }

            @Override
            public void onImageDeleteClick(int position) {
                imageAdapter.removeAt(position);
            }
        });
        binding.imageRv.setAdapter(imageAdapter);
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_12), false));


        //如果有产品，说明是修改产品信息
        if (moment != null) {
            binding.name.setText(moment.getTitle());
            binding.introduce.setText(moment.getnContent());
            if (moment.getResUrl() != null) {
                imageAdapter.addData(moment.getResUrl());
            }
        }
    }

    @Override
    public void onGetImageSuccess(List<String> data) {
        // The new images are appended after the ones already in the list.
        imageAdapter.addData(data);
        imageAdapter.notifyDataSetChanged();
    }


    private void openAlbum() {
        getPermission(this, chooseImageAlbumPerms, "选择图片需要相机和储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                // Asks only for the slots left, for example 4 images already chosen gives 9 - 4 =
                // 5.
                mPresenter.openAlbum(GOOD_IMAGE_MAX_NUMBER - imageAdapter.getData().size());
            }

            @Override
            public void onDeny() {

            }
        });
    }

    private void publishGood() {
        // requireNonNull throws if the field returns null text; otherwise blank input, as judged
        // by StringUtils.isNoChars, stops publishing with a toast.
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.name.getText()).toString())) {
            showToast("请输入产品标题");
            return;
        }

        if (StringUtils.isNoChars(Objects.requireNonNull(binding.introduce.getText()).toString())) {
            showToast("请输入产品的具体描述");
            return;
        }

        // The adapter data holds both existing URLs and new picks, so an edit that keeps its old
        // images passes this check.
        if (!ListUtils.isListNotEmpty(imageAdapter.getData())) {
            showToast("请选择产品图片");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The id is present only when editing, so a new post's params have no "id" key.
        if (moment != null) {
            params.put("id", moment.getnId());
        }
        //商品
        params.put("type", MomentType.GOOD.getValue());
        // Title and content are trimmed before sending, while the checks above use the untrimmed
        // text.
        params.put("title", binding.name.getText().toString().trim());
        params.put("nContent", binding.introduce.getText().toString().trim());

        //先请求token
        mPresenter.getOssToken(params, imageAdapter.getData());
    }

}
