/*
 * Edits the signed-in user's profile: fillPage fills the form from the Userinfo cached by
 * UserUtils, and dialogs and the interest chooser then change the views and fields. Nothing is
 * sent until save, when saveUserinfo gathers the view texts and fields into a parameter map for
 * the presenter. Uploaded image URLs are kept in the image views' content descriptions so that
 * saveUserinfo can read them back. Province data is fetched through the presenter the first time
 * the area row is tapped. It arrives in onGetPcdSuccess, which opens the picker. The interest list
 * is shared with its adapter, so it is changed in place and the adapter is notified afterwards.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.InterestLabel;
import com.app.smyy.bean.Province;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.databinding.UserinfoEditActivityBinding;
import com.app.smyy.enums.Gender;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.DateUtils;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IUserinfoEditView;
import com.app.smyy.view.adapter.UserinfoEditInterestAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.FiveHundredInputDialog;
import com.app.smyy.view.dialog.GenderEditDialog;
import com.app.smyy.view.dialog.SingleLineInputDialog;
import com.app.smyy.view.dialog.WheelDatePickerDialog;
import com.app.smyy.view.dialog.WheelProvinceDialog;
import com.app.smyy.view.presenter.UserinfoEditPresenter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 编辑个人信息
 */
public class UserinfoEditActivity extends BaseActivity<UserinfoEditActivityBinding, UserinfoEditPresenter> implements IUserinfoEditView {

    private Gender gender;
    /**
     * Ids of the picked province, city and district; zero means unset, and in that case the area
     * is left out of the save.
     */
    private int provinceCityId, cityCityId, districtCityId;
    /**
     * Cached province data; it stays null until onGetPcdSuccess, and later taps on the area row
     * reuse it.
     */
    private List<Province> provinceList;
    /**
     * This same list instance is held by interestAdapter, so it is cleared and refilled, never
     * reassigned.
     */
    private List<Userinfo.Interest> interestList;
    private UserinfoEditInterestAdapter interestAdapter;

    private final String[] chooseImageAlbumPerms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private static final int REQUEST_CODE_INTEREST_LABEL = 1;

    @Override
    protected UserinfoEditPresenter getPresenter() {
        return new UserinfoEditPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initView() {
        // The list and adapter must exist before fillPage, which clears and fills interestList.
        interestList = new ArrayList<>();
        interestAdapter = new UserinfoEditInterestAdapter(interestList);
        binding.interestTfl.setAdapter(interestAdapter);
        // Tapping any tag opens the same chooser as the interest row; returning true marks the
        // click as handled.
        binding.interestTfl.setOnTagClickListener((view, position, parent) -> {
            ChooseInterestActivity.goIntent(UserinfoEditActivity.this, interestList, REQUEST_CODE_INTEREST_LABEL);
            return true;
        });
        fillPage();

        binding.avatarView.setOnClickListener(onClick);
        binding.backView.setOnClickListener(onClick);
        binding.nicknameView.setOnClickListener(onClick);
        binding.genderView.setOnClickListener(onClick);
        binding.birthdayView.setOnClickListener(onClick);
        binding.areaView.setOnClickListener(onClick);
        binding.interestView.setOnClickListener(onClick);
        binding.signatureView.setOnClickListener(onClick);
        binding.save.setOnClickListener(onClick);
        binding.qrcode.setOnClickListener(onClick);
        binding.idView.setOnClickListener(onClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are handled only when they match the interest request code, come back OK and
        // carry data.
        if (requestCode == REQUEST_CODE_INTEREST_LABEL && resultCode == RESULT_OK && data != null) {
            //兴趣标签
            interestList.clear();
            // The chosen labels replace every current interest; each one becomes a
            // Userinfo.Interest stamped with the signed-in user's id.
            List<InterestLabel> list = (List<InterestLabel>) data.getSerializableExtra("extra_interest_label");
            for (int i = 0; i < list.size(); i++) {
                InterestLabel interest = list.get(i);
                Userinfo.Interest label = new Userinfo.Interest();

                label.setUttTId(interest.gettId());
                label.setUttTName(interest.gettName());
                label.setUttUId(UserUtils.getInstance().getUserId());

                interestList.add(label);
            }
            // The adapter is notified after the in-place change, and then setInterestUI switches
            // between the tip and the tag layout.
            interestAdapter.notifyDataChanged();

            setInterestUI();
        }
    }

    @Override
    public void onUploadAvatarImageSuccess(String url) {
        Glide.with(App.getApp())
                .load(url)
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(binding.avatar);
        // The content description is the only place the avatar URL is kept; saveUserinfo sends it
        // as uHeadimg.
        binding.avatar.setContentDescription(url);
    }

    @Override
    public void onUploadBackImageSuccess(String url) {
        // A null or blank URL (per StringUtils.isNoChars) hides the preview and clears the status
        // text but leaves the earlier content description as it was.
        if (!StringUtils.isNoChars(url)) {
            Glide.with(App.getApp())
                    .load(url)
                    .placeholder(R.color.color_dddddd)
                    .into(binding.backImage);
            binding.backImage.setContentDescription(url);
            binding.backImage.setVisibility(View.VISIBLE);
            binding.backImageStatus.setText("已设置");
        } else {
            binding.backImage.setVisibility(View.GONE);
            binding.backImageStatus.setText(null);
        }
    }

    @Override
    public void onGetPcdSuccess(List<Province> data) {
        // Any earlier list is replaced; null data gives an empty list, for which
        // buildChooseProvinceDialog shows a failure toast.
        provinceList = new ArrayList<>();
        if (data != null) {
            provinceList.addAll(data);
        }

        buildChooseProvinceDialog();
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.avatarView:
                    // Type 1 picks the avatar and type 2 the background; the type is passed on to
                    // presenter.chooseAvatar.
                    chooseAvatar(1);
                    break;
                case R.id.backView:
                    chooseAvatar(2);
                    break;
                case R.id.nicknameView:
                    // Dialog results only update the view text; the change is sent only when save
                    // is tapped.
                    SingleLineInputDialog.build(mActivity, "昵称", "请输入昵称", binding.nickname.getText().toString(), 10, "取消", "确定",
                            content -> binding.nickname.setText(content));
                    break;
                case R.id.genderView:
                    GenderEditDialog.build(mActivity, gender -> setGenderUI(gender));
                    break;
                case R.id.birthdayView:
                    // A future date is rejected with a toast. Otherwise the picker's yyyyMMddDf
                    // string is reformatted for display, and saveUserinfo parses it back. On a
                    // parse error the field is left unchanged.
                    WheelDatePickerDialog.build(mActivity, date -> {
                        if (!DateUtils.isValidBirth(date)) {
                            showToast("生日不能选择将来时间");
                            return;
                        }
                        try {
                            binding.birthday.setText(DateUtils.yyyyMMddCNDf.format(Objects.requireNonNull(DateUtils.yyyyMMddDf.parse(date))));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    break;
                case R.id.areaView:
                    // The first tap loads the data; later taps reuse it. If the load gave an empty
                    // list, each tap fetches again.
                    if (!ListUtils.isListNotEmpty(provinceList)) {
                        mPresenter.selectPcd();
                    } else {
                        buildChooseProvinceDialog();
                    }
                    break;
                case R.id.interestView:
                    ChooseInterestActivity.goIntent(UserinfoEditActivity.this, interestList, REQUEST_CODE_INTEREST_LABEL);
                    break;
                case R.id.signatureView:
                    FiveHundredInputDialog.build(mActivity, "个性签名", "写点有趣的签名吧...", binding.signature.getText().toString(),
                            content -> binding.signature.setText(content));
                    break;
                case R.id.save:
                    saveUserinfo();
                    break;
                case R.id.qrcode:
                    startActivity(MyQrcodeActivity.class);
                    break;
                case R.id.idView:
                    // Copies the displayed user number to the clipboard.
                    StringUtils.copy(mActivity, binding.id.getText().toString());
                    showToast("复制成功");
                    break;
            }
        }
    };

    private void chooseAvatar(int type) {
        getPermission(this, chooseImageAlbumPerms, "选择图片需要相机和储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                mPresenter.chooseAvatar(type);
            }

            @Override
            public void onDeny() {

            }
        });
    }

    private void saveUserinfo() {
        Map<String, Object> params = new HashMap<>();

        // The area is sent only when all three ids are non-zero and the area text is not blank, so
        // a partial selection is left out.
        if (provinceCityId != 0 && cityCityId != 0 && districtCityId != 0 && !StringUtils.isNoChars(binding.area.getText().toString())) {
            params.put("uProvinceId", provinceCityId);
            params.put("uCityId", cityCityId);
            params.put("uAreaId", districtCityId);
            params.put("address", binding.area.getText().toString().trim());
        }
        if (ListUtils.isListNotEmpty(interestList)) {
            // Every interest is stamped with the current user id before sending, including entries
            // copied from the cached profile.
            for (int i = 0; i < interestList.size(); i++) {
                interestList.get(i).setUttUId(UserUtils.getInstance().getUserId());
            }
            params.put("tagList", interestList);
        }
        if (!StringUtils.isNoChars(binding.birthday.getText().toString())) {
            try {
                // The display birthday is converted back to the yyyyMMddDf format; if parsing
                // fails, uBirthday is left out of the map.
                params.put("uBirthday", DateUtils.yyyyMMddDf.format(Objects.requireNonNull(DateUtils.yyyyMMddCNDf.parse(binding.birthday.getText().toString()))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The remaining keys are added only when they have a value, so an empty field is omitted
        // rather than sent empty.
        if (!TextUtils.isEmpty(binding.avatar.getContentDescription())) {
            params.put("uHeadimg", binding.avatar.getContentDescription().toString());
        }
        if (!TextUtils.isEmpty(binding.backImage.getContentDescription())) {
            params.put("uBackimg", binding.backImage.getContentDescription().toString());
        }
        if (!TextUtils.isEmpty(binding.nickname.getText())) {
            params.put("uNickname", binding.nickname.getText().toString().trim());
        }
        if (gender != null) {
            params.put("uSex", gender.getGender());
        }
        if (!TextUtils.isEmpty(binding.signature.getText())) {
            params.put("uSign", binding.signature.getText().toString().trim());
        }

        mPresenter.saveUserinfo(params);
    }

    private void fillPage() {
        Userinfo userinfo = UserUtils.getInstance().getUserinfo();

        // The upload callbacks are reused so the current images show up and their URLs are placed
        // in the content descriptions for saving.
        onUploadAvatarImageSuccess(userinfo.getuHeadimg());
        onUploadBackImageSuccess(userinfo.getuBackimg());

        binding.nickname.setText(userinfo.getuNickname());
        binding.id.setText(userinfo.getUno());
        setGenderUI(userinfo.getuSex());
        try {
            // If the stored birthday cannot be parsed, the error is printed and the birthday view
            // stays empty.
            binding.birthday.setText(DateUtils.yyyyMMddCNDf.format(Objects.requireNonNull(DateUtils.yyyyMMddDf.parse(userinfo.getuBirthday()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored ids are loaded so that an unchanged area is still sent on save.
        provinceCityId = userinfo.getuProvinceId();
        cityCityId = userinfo.getuCityId();
        districtCityId = userinfo.getuAreaId();
        binding.area.setText(userinfo.getAddress());
        interestList.clear();
        if (ListUtils.isListNotEmpty(userinfo.getTagList())) {
            interestList.addAll(userinfo.getTagList());
        }
        interestAdapter.notifyDataChanged();
        setInterestUI();
        binding.signature.setText(userinfo.getuSign());
    }

    private void setGenderUI(Gender gender) {
        // The gender is stored for saveUserinfo; any value other than MALE or FEMALE is shown as
        // 保密.
        this.gender = gender;

        switch (gender) {
            case MALE:
                binding.gender.setText("男");
                break;
            case FEMALE:
                binding.gender.setText("女");
                break;
            default:
                binding.gender.setText("保密");
                break;
        }
    }

    private void setInterestUI() {
        if (ListUtils.isListNotEmpty(interestList)) {
            binding.interestTip.setVisibility(View.GONE);
            binding.interestTfl.setVisibility(View.VISIBLE);
        } else {
            binding.interestTip.setVisibility(View.VISIBLE);
            binding.interestTfl.setVisibility(View.GONE);
        }
    }

    private void buildChooseProvinceDialog() {
        // An empty or null list shows a failure toast and opens no dialog.
        if (!ListUtils.isListNotEmpty(provinceList)) {
            showToast("获取省市区数据失败");
            return;
        }

        // A selection overwrites all three ids and shows the province, city and district names
        // joined together, for example 广东省广州市天河区.
        WheelProvinceDialog.build(mActivity, provinceList, (province, city, district) -> {
            provinceCityId = province.getCityId();
            cityCityId = city.getCityId();
            districtCityId = district.getCityId();

            binding.area.setText(province.getName() + city.getName() + district.getName());
        });
    }
}
