/*
 * Shows and submits identity verification for one of three identities (enterprise, sole proprietor
 * or person) passed in through the intent. goIntent packs the identity and getIntentData reads it
 * back. initView then adapts labels and sections to it, and loadData asks the presenter for any
 * earlier submission. Presenter callbacks fill the form and store the fetched info in
 * personalRealNameInfo or businessRealNameInfo, whose status then gates image picks, deletes and
 * submits: 0 or 1 locks the form, while null or 2 allows edits. Uploaded ID-card paths live in
 * each image view's content description, which the submit step reads back.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.BusinessRealNameInfo;
import com.app.smyy.bean.PersonalRealNameInfo;
import com.app.smyy.databinding.RealNameActivityBinding;
import com.app.smyy.enums.RealNameIdentity;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IRealNameView;
import com.app.smyy.view.adapter.PublishImageAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.popup.ImagePreviewPopup;
import com.app.smyy.view.presenter.RealNamePresenter;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 功能：实名认证
 */
public class RealNameActivity extends BaseActivity<RealNameActivityBinding, RealNamePresenter>
        implements IRealNameView {

    /**
     * Intent key shared by goIntent, which writes the identity, and getIntentData, which reads it;
     * both sides must use this same key.
     */
    private static final String EXTRA_IDENTITY = "extra_identity";

    /**
     * Cap on business license images. It sizes the adapter and sets how many more
     * selectLicenseImage may request, e.g. cap 3 with 1 image shown leaves 2.
     */
    private static final int LICENSE_IMAGE_MAX_NUMBER = 3;

    /**
     * The enum travels as a Serializable extra. A null identity reads back as null, so
     * getIntentData returns false for it.
     */
    public static void goIntent(Context context, RealNameIdentity identity) {
        Intent it = new Intent(context, RealNameActivity.class);
        it.putExtra(EXTRA_IDENTITY, identity);
        context.startActivity(it);
    }

    /**
     * Set once in getIntentData and read by initView, loadData and the confirm handler to choose
     * between the personal and the business flows.
     */
    private RealNameIdentity identity;

    /**
     * Its data list is the single source for license previews, for the remaining pick count, and
     * for the images handed over on a business submit.
     */
    private PublishImageAdapter imageAdapter;

    /**
     * Personal verification last fetched from the server, or null when none has arrived. Its
     * status decides whether ID-card photos may change and whether submit proceeds, and its id is
     * sent with a resubmission.
     */
    private PersonalRealNameInfo personalRealNameInfo;

    /**
     * Business counterpart of personalRealNameInfo. Its status gates license image adds, deletes
     * and submits, and its id is sent with a resubmission.
     */
    private BusinessRealNameInfo businessRealNameInfo;

    @Override
    protected RealNamePresenter getPresenter() {
        return new RealNamePresenter(this);
    }

    /**
     * The screen requires a full login, as judged by UserUtils.
     */
    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    /**
     * Returning false reports that no identity was passed. The switches in initView and loadData
     * dereference identity, and a switch on a null enum throws, so they rely on this check.
     */
    @Override
    protected boolean getIntentData(Intent intent) {
        identity = (RealNameIdentity) intent.getSerializableExtra(EXTRA_IDENTITY);
        return identity != null;
    }

    @Override
    protected void initView() {
        // 企业或个体户需要上传营业执照，填写营业执照信息
        switch (identity) {
            // Enterprise and sole proprietor both show the business fields and license images and
            // hide the ID-card photos. They differ only in the business name label and hint.
            case ENTERPRISE:
                binding.businessInputView.setVisibility(View.VISIBLE);
                binding.idCardView.setVisibility(View.GONE);
                binding.businessLicenseView.setVisibility(View.VISIBLE);
                binding.realNameTitle.setText("法人姓名");
                binding.realName.setHint("请填写法人姓名");
                binding.idCardNumberTitle.setText("法人身份证号码");
                binding.idCardNumber.setHint("请填写法人身份证号码");
                binding.businessNameTitle.setText("企业名称");
                binding.businessName.setHint("请填写企业名称");
                break;
            case BUSINESS:
                binding.businessInputView.setVisibility(View.VISIBLE);
                binding.idCardView.setVisibility(View.GONE);
                binding.businessLicenseView.setVisibility(View.VISIBLE);
                binding.realNameTitle.setText("法人姓名");
                binding.realName.setHint("请填写法人姓名");
                binding.idCardNumberTitle.setText("法人身份证号码");
                binding.idCardNumber.setHint("请填写法人身份证号码");
                binding.businessNameTitle.setText("个体户名称");
                binding.businessName.setHint("请填写个体户名称");
                break;
            // Personal hides the business fields and license images and shows the two ID-card
            // photo slots; the business name title and hint keep their layout values.
            case PERSONAL:
                binding.businessInputView.setVisibility(View.GONE);
                binding.idCardView.setVisibility(View.VISIBLE);
                binding.businessLicenseView.setVisibility(View.GONE);
                binding.realNameTitle.setText("真实姓名");
                binding.realName.setHint("请填写真实姓名");
                binding.idCardNumberTitle.setText("身份证号码");
                binding.idCardNumber.setHint("请填写身份证号码");
                break;
            default:
                break;
        }

        // Four-column grid for the license image list.
        binding.licenseImageRv.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new PublishImageAdapter(LICENSE_IMAGE_MAX_NUMBER);
        // Adding opens the permission-gated picker. Tapping previews the whole list starting at
        // the tapped image. Deleting is refused while a fetched business submission is under
        // review or approved.
        imageAdapter.setOnMomentPublishImageClickListener(new PublishImageAdapter.OnPublishImageClickListener() {
            @Override
            public void onAddClick() {
                selectLicenseImage();
            }

            @Override
            public void onImageClick(int position) {
                ImagePreviewPopup.show(mActivity, imageAdapter.getData(), position);
            }

            @Override
            public void onImageDeleteClick(int position) {
                // A null info means no earlier submission was fetched, so a delete always goes
                // through.
                if (businessRealNameInfo != null) {
                    if (businessRealNameInfo.getStatus() == 0) {
                        // 审核中不允许删除
                        return;
                    } else if (businessRealNameInfo.getStatus() == 1) {
                        // 认证通过不允许删除
                        return;
                    }
                }
                imageAdapter.removeAt(position);
            }
        });

        binding.licenseImageRv.setAdapter(imageAdapter);
        binding.licenseImageRv
                .addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_12), false));
        // Both ID-card views and the confirm button share one debounced listener that dispatches
        // on the view id.
        binding.idCard2.setOnClickListener(onClick);
        binding.idCard1.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);
    }

    /**
     * Both business identities use one presenter call, told apart by 1 for enterprise and 2 for
     * sole proprietor. saveBusinessRealNameInfo sends these same codes as type.
     */
    @Override
    protected void loadData() {
        // 请求接口获取认证信息
        switch (identity) {
            case ENTERPRISE:
                mPresenter.selectBusinessRealNameInfo(1);
                break;
            case BUSINESS:
                mPresenter.selectBusinessRealNameInfo(2);
                break;
            case PERSONAL:
                mPresenter.selectPersonalRealNameInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Single debounced handler for the ID-card photos and the confirm button.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.idCard2:
                    // With no fetched info, or with status 2, a tap picks a new portrait photo.
                    // Under review or approved, a tap only previews the path stored in the content
                    // description.
                    if (personalRealNameInfo != null) {
                        if (personalRealNameInfo.getStatus() == 0 || personalRealNameInfo.getStatus() == 1) {
                            // 如果审核中或已通过，则点击可进行预览，不允许修改
                            ImagePreviewPopup.show(mActivity, binding.idCard2.getContentDescription().toString(), binding.idCard2);
                        } else {
                            selectIdCard2();
                        }
                    } else {
                        selectIdCard2();
                    }
                    break;
                case R.id.idCard1:
                    // Same rule as the portrait slot, applied to the emblem side photo.
                    if (personalRealNameInfo != null) {
                        if (personalRealNameInfo.getStatus() == 0 || personalRealNameInfo.getStatus() == 1) {
                            // 如果审核中或已通过，则点击可进行预览，不允许修改
                            ImagePreviewPopup.show(mActivity, binding.idCard1.getContentDescription().toString(), binding.idCard1);
                        } else {
                            selectIdCard1();
                        }
                    } else {
                        selectIdCard1();
                    }
                    break;
                // Enterprise and sole proprietor share the business save, and personal uses its
                // own. No other identity triggers a save.
                case R.id.confirm:
                    switch (identity) {
                        case ENTERPRISE:
                        case BUSINESS:
                            saveBusinessRealNameInfo();
                            break;
                        case PERSONAL:
                            savePersonalRealNameInfo();
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Type 2 matches selectIdCard2 and type 1 matches selectIdCard1; any other type is ignored.
     * The path is shown and also stored as the content description, which savePersonalRealNameInfo
     * checks and sends.
     */
    @Override
    public void onUploadIdCardImageSuccess(int type, String ossPath) {
        // 上传身份证图片成功
        if (type == 2) {
            // 上传身份证人像面图片成功
            Glide.with(App.getApp()).load(ossPath).into(binding.idCard2);
            binding.idCard2.setContentDescription(ossPath);
        } else if (type == 1) {
            // 上传身份证国徽面图片成功
            Glide.with(App.getApp()).load(ossPath).into(binding.idCard1);
            binding.idCard1.setContentDescription(ossPath);
        }
    }

    /**
     * New paths are appended after the images already shown. selectLicenseImage requests only the
     * remaining slots, which keeps the list within the cap.
     */
    @Override
    public void onGetImageSuccess(List<String> imageOssPath) {
        // 获取批量图片上传到文件服务器上的地址成功
        imageAdapter.addData(imageOssPath);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPersonalRealNameInfo(PersonalRealNameInfo realNameInfo) {
        // 获取个人实名认证信息成功
        if (realNameInfo == null) {
            return;
        }

        // Stored before the form is filled so that later clicks and saves see the current status.
        this.personalRealNameInfo = realNameInfo;

        binding.realName.setText(realNameInfo.getRnName());
        binding.idCardNumber.setText(realNameInfo.getRnIdcard());
        // Storing each fetched path as the content description lets an earlier submission pass the
        // photo checks in savePersonalRealNameInfo without a new upload.
        Glide.with(App.getApp()).load(realNameInfo.getRnIdcardPic2()).into(binding.idCard2);
        binding.idCard2.setContentDescription(realNameInfo.getRnIdcardPic2());
        Glide.with(App.getApp()).load(realNameInfo.getRnIdcardPic1()).into(binding.idCard1);
        binding.idCard1.setContentDescription(realNameInfo.getRnIdcardPic1());

        // 0：审核中；1：认证通过；2：被驳回
        switch (realNameInfo.getStatus()) {
            // Under review: name and ID fields are locked, the result panel is hidden, and the
            // button gets the disabled style; the save method also returns early for this status.
            // A status other than 0, 1 or 2 leaves the layout as it is.
            case 0:
                binding.confirm.setText("审核中");
                binding.confirm.setBackgroundResource(R.drawable.primary_button_disable_corner_30_selector);
                binding.verifyResultView.setVisibility(View.GONE);
                binding.realName.setEnabled(false);
                binding.idCardNumber.setEnabled(false);
                break;
            // Approved: the result panel shows the review date with the remark row hidden, and the
            // fields stay locked.
            case 1:
                binding.confirm.setText("认证通过");
                binding.confirm.setBackgroundResource(R.drawable.primary_button_disable_corner_30_selector);
                binding.verifyResultView.setVisibility(View.VISIBLE);
                binding.remarkView.setVisibility(View.GONE);
                binding.verityDate.setText("审核日期：" + realNameInfo.getUpdateDate());
                binding.realName.setEnabled(false);
                binding.idCardNumber.setEnabled(false);
                break;
            // Rejected: the fields become editable again and the button invites resubmission. The
            // remark row appears only when the reason has characters.
            case 2:
                binding.confirm.setText("重新提交");
                binding.confirm.setBackgroundResource(R.drawable.primary_button_corner_30_selector);
                binding.verifyResultView.setVisibility(View.VISIBLE);
                if (!StringUtils.isNoChars(realNameInfo.getRemark())) {
                    binding.remarkView.setVisibility(View.VISIBLE);
                    binding.remark.setText("驳回原因：" + realNameInfo.getRemark());
                } else {
                    binding.remarkView.setVisibility(View.GONE);
                }
                binding.verityDate.setText("审核日期：" + realNameInfo.getUpdateDate());
                binding.realName.setEnabled(true);
                binding.idCardNumber.setEnabled(true);
                break;
        }
    }

    @Override
    public void onGetBusinessRealNameInfo(BusinessRealNameInfo realNameInfo) {
        // 获取企业/个体户实名认证信息成功
        if (realNameInfo == null) {
            return;
        }

        // Stored before the form and image list are filled, so image adds, deletes and submits see
        // the current status.
        this.businessRealNameInfo = realNameInfo;

        binding.realName.setText(realNameInfo.getRcnPeoplename());
        binding.idCardNumber.setText(realNameInfo.getRcnIdcard());
        binding.businessName.setText(realNameInfo.getRcnName());
        binding.rcnCode.setText(realNameInfo.getRcnCode());

        // Clearing first means a repeated fetch replaces the list instead of appending to it; an
        // empty or null server list leaves it empty.
        imageAdapter.getData().clear();
        if (ListUtils.isListNotEmpty(realNameInfo.getResUrl())) {
            imageAdapter.addData(realNameInfo.getResUrl());
        }

        // 0：审核中；1：认证通过；2：被驳回
        imageAdapter.setEditMode(!(realNameInfo.getStatus() == 0 || realNameInfo.getStatus() == 1));

        // Same three states as the personal form, except that the business name and credit code
        // fields are locked or unlocked together with the name and ID fields.
        switch (realNameInfo.getStatus()) {
            case 0:
                binding.confirm.setText("审核中");
                binding.confirm.setBackgroundResource(R.drawable.primary_button_disable_corner_30_selector);
                binding.verifyResultView.setVisibility(View.GONE);
                binding.realName.setEnabled(false);
                binding.idCardNumber.setEnabled(false);
                binding.businessName.setEnabled(false);
                binding.rcnCode.setEnabled(false);
                break;
            case 1:
                binding.confirm.setText("认证通过");
                binding.confirm.setBackgroundResource(R.drawable.primary_button_disable_corner_30_selector);
                binding.verifyResultView.setVisibility(View.VISIBLE);
                binding.remarkView.setVisibility(View.GONE);
                binding.verityDate.setText("审核日期：" + realNameInfo.getUpdateDate());
                binding.realName.setEnabled(false);
                binding.idCardNumber.setEnabled(false);
                binding.businessName.setEnabled(false);
                binding.rcnCode.setEnabled(false);
                break;
            case 2:
                binding.confirm.setText("重新提交");
                binding.confirm.setBackgroundResource(R.drawable.primary_button_corner_30_selector);
                binding.verifyResultView.setVisibility(View.VISIBLE);
                if (!StringUtils.isNoChars(realNameInfo.getRemark())) {
                    binding.remarkView.setVisibility(View.VISIBLE);
                    binding.remark.setText("驳回原因：" + realNameInfo.getRemark());
                } else {
                    binding.remarkView.setVisibility(View.GONE);
                }
                binding.verityDate.setText("审核日期：" + realNameInfo.getUpdateDate());
                binding.realName.setEnabled(true);
                binding.idCardNumber.setEnabled(true);
                binding.businessName.setEnabled(true);
                binding.rcnCode.setEnabled(true);
                break;
        }
    }

    /**
     * Camera and storage permissions requested before any image pick. All three pickers share this
     * array and the same rationale text.
     */
    private final String[] chooseImageAlbumPerms = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * This repeats the status guard from the click handler, so a direct call still refuses a
     * change with a toast. The 2 passed on grant matches the portrait branch of
     * onUploadIdCardImageSuccess.
     */
    private void selectIdCard2() {
        if (personalRealNameInfo != null) {
            if (personalRealNameInfo.getStatus() == 0) {
                showToast("认证信息审核中");
                return;
            } else if (personalRealNameInfo.getStatus() == 1) {
                showToast("认证已通过");
                return;
            }
        }
        // On denial nothing happens and the user stays on the form.
        getPermission(this, chooseImageAlbumPerms, "选择图片需要相机和储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                mPresenter.selectIdCard(2);
            }

            @Override
            public void onDeny() {
            }
        });
    }

    /**
     * Emblem side counterpart of selectIdCard2, using type 1 for both the request and the upload
     * callback.
     */
    private void selectIdCard1() {
        if (personalRealNameInfo != null) {
            if (personalRealNameInfo.getStatus() == 0) {
                showToast("认证信息审核中");
                return;
            } else if (personalRealNameInfo.getStatus() == 1) {
                showToast("认证已通过");
                return;
            }
        }
        getPermission(this, chooseImageAlbumPerms, "选择图片需要相机和储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                mPresenter.selectIdCard(1);
            }

            @Override
            public void onDeny() {
            }
        });
    }

    /**
     * Guarded by the business status. On grant it requests the free slots, e.g. cap 3 with 2
     * images shown passes 1.
     */
    private void selectLicenseImage() {
        if (businessRealNameInfo != null) {
            if (businessRealNameInfo.getStatus() == 0) {
                showToast("认证信息审核中");
                return;
            } else if (businessRealNameInfo.getStatus() == 1) {
                showToast("认证已通过");
                return;
            }
        }
        getPermission(this, chooseImageAlbumPerms, "选择图片需要相机和储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                mPresenter.selectLicenseImage(LICENSE_IMAGE_MAX_NUMBER - imageAdapter.getData().size());
            }

            @Override
            public void onDeny() {
            }
        });
    }


    /**
     * Returns silently for status 0 or 1. It then checks name, ID number, portrait photo and
     * emblem photo in that order and stops with a toast at the first one missing.
     */
    private void savePersonalRealNameInfo() {
        if (personalRealNameInfo != null) {
            if (personalRealNameInfo.getStatus() == 0) {
                // 如果是审核中
                return;
            } else if (personalRealNameInfo.getStatus() == 1) {
                // 如果审核已通过
                return;
            }
        }

        // requireNonNull throws if the field holds no text object, instead of treating it as
        // empty.
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.realName.getText()).toString())) {
            showToast("请填写真实姓名");
            return;
        }

        if (StringUtils.isNoChars(Objects.requireNonNull(binding.idCardNumber.getText()).toString())) {
            showToast("请填写身份证号码");
            return;
        }

        // An empty content description means no photo was uploaded or fetched for this side.
        if (TextUtils.isEmpty(binding.idCard2.getContentDescription())) {
            showToast("请上传身份证人像面");
            return;
        }

        if (TextUtils.isEmpty(binding.idCard1.getContentDescription())) {
            showToast("请上传身份证国徽面");
            return;
        }

        // id is included only when an earlier submission was fetched. All values are trimmed, and
        // the photo paths come from the content descriptions set on upload or fetch.
        Map<String, Object> params = new HashMap<>();
        if (personalRealNameInfo != null) {
            params.put("id", personalRealNameInfo.getRnId());
        }
        params.put("rnName", binding.realName.getText().toString().trim());
        params.put("rnIdcard", binding.idCardNumber.getText().toString().trim());
        params.put("rnIdcardPic2", binding.idCard2.getContentDescription().toString().trim());
        params.put("rnIdcardPic1", binding.idCard1.getContentDescription().toString().trim());

        mPresenter.savePersonalRealNameInfo(params);
    }

    /**
     * Same silent status guard and first-missing-field checks as the personal save, adding the
     * business name, the credit code and at least one license image.
     */
    private void saveBusinessRealNameInfo() {
        if (businessRealNameInfo != null) {
            if (businessRealNameInfo.getStatus() == 0) {
                // 如果是审核中
                return;
            } else if (businessRealNameInfo.getStatus() == 1) {
                // 如果审核已通过
                return;
            }
        }

        if (StringUtils.isNoChars(Objects.requireNonNull(binding.realName.getText()).toString())) {
            showToast("请填写法人姓名");
            return;
        }

        if (StringUtils.isNoChars(Objects.requireNonNull(binding.idCardNumber.getText()).toString())) {
            showToast("请填写法人身份证号码");
            return;
        }

        // The toast follows the identity. For any identity other than these two the switch falls
        // through and validation goes on.
        if (StringUtils.isNoChars(Objects.requireNonNull(binding.businessName.getText()).toString())) {
            switch (identity) {
                case ENTERPRISE:
                    showToast("请填写企业名称");
                    return;
                case BUSINESS:
                    showToast("请填写个体户名称");
                    return;
            }
        }

        if (StringUtils.isNoChars(Objects.requireNonNull(binding.rcnCode.getText()).toString())) {
            showToast("请填写统一社会信用代码");
            return;
        }

        // At least one image is required; the count is capped by the adapter, not checked here.
        if (!ListUtils.isListNotEmpty(imageAdapter.getData())) {
            showToast("请选择证件照片");
            return;
        }

        // id is added only for a fetched earlier submission, so the server receives it only on a
        // resubmission.
        Map<String, Object> params = new HashMap<>();
        if (businessRealNameInfo != null) {
            params.put("id", businessRealNameInfo.getRcnId());
        }
        params.put("rcnPeoplename", binding.realName.getText().toString().trim());
        params.put("rcnIdcard", binding.idCardNumber.getText().toString().trim());
        params.put("rcnName", binding.businessName.getText().toString().trim());
        params.put("rcnCode", binding.rcnCode.getText().toString().trim());
        // type reuses the 1 and 2 codes from loadData. The params are not sent here: the presenter
        // gets them together with the current image list.
        switch (identity) {
            case ENTERPRISE:
                params.put("type", 1);      // 企业类型
                break;
            case BUSINESS:
                params.put("type", 2);      // 个体户类型
                break;
        }

        // 上传营业执照图片
        mPresenter.getOssTokenForUploadLicenseImage(params, imageAdapter.getData());
    }
}
