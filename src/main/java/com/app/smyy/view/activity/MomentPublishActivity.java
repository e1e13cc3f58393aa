/*
 * Lets the user write and publish a moment made of text, emoji, up to nine images, an optional
 * place, an optional linked product and a visibility choice. initView fills the fields from a
 * Moment passed through goIntent (edit mode), or else from the first saved draft. All saved drafts
 * are deleted on every open, and onBackPressed can save a new one. The place, product and audience
 * pickers report back through onActivityResult, which updates the shared fields poiName/lat/lng,
 * good, visit and intentVisitUserList. Each set...UI method redraws its row from those fields, and
 * publishMoment turns the same fields into the request map handed to the presenter.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.bean.MomentDraft;
import com.app.smyy.bean.UserSimpleVo;
import com.app.smyy.databinding.MomentPublishActivityBinding;
import com.app.smyy.databinding.NavigationBarMenuButtonBinding;
import com.app.smyy.enums.MomentType;
import com.app.smyy.enums.MomentVisit;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.GsonConvert;
import com.app.smyy.utils.SoftKeyBoardUtil;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IMomentPublishView;
import com.app.smyy.view.adapter.MomentPublishImageAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.OperateConfirmDialog;
import com.app.smyy.view.dialog.SingleLineInputDialog;
import com.app.smyy.view.emoji.TextRender;
import com.app.smyy.view.popup.ImagePreviewPopup;
import com.app.smyy.view.presenter.MomentPublishPresenter;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.litepal.LitePal;

import static com.app.smyy.utils.ListUtils.isListNotEmpty;

public class MomentPublishActivity
    extends BaseActivity<MomentPublishActivityBinding, MomentPublishPresenter>
    implements IMomentPublishView {
    /**
     * openAlbum and takePhoto refuse to add images once the adapter holds this many. openAlbum
     * asks the presenter for only the free slots, so with 4 images it requests 9 - 4 = 5.
     */
    private static final int MOMENT_IMAGE_MAX_NUMBER = 9;
    /**
     * onActivityResult matches these codes to route each picker's result, so the three codes must
     * stay distinct.
     */
    private static final int REQUEST_CODE_CHOOSE_VISIT_TYPE = 3;
    private static final int REQUEST_CODE_CHOOSE_GOOD = 4;
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 5;
    /**
     * goIntent writes the edited Moment under this key and getIntentData reads it back.
     */
    private static final String EXTRA_MOMENT = "extra_moment";

    /**
     * One listener shared by the nine views registered in initView; onMyClick dispatches on the
     * clicked view's id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.addressView:
                    startActivity(MapSearchActivity.class, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;
                case R.id.goodView:
                    startActivity(ChooseGoodActivity.class, REQUEST_CODE_CHOOSE_GOOD);
                    break;
                case R.id.visitView:
                    // Passes the current visibility and chosen friends so the chooser opens on the
                    // present selection. Its answer comes back under
                    // REQUEST_CODE_CHOOSE_VISIT_TYPE.
                    MomentPublishVisitActivity.goIntent(MomentPublishActivity.this, visit, intentVisitUserList, REQUEST_CODE_CHOOSE_VISIT_TYPE);
                    break;
                case R.id.chooseImage:
                    openAlbum();
                    break;
                case R.id.takePhoto:
                    takePhoto();
                    break;
                case R.id.updateName:
                    // Renaming only makes sense with a linked product. setLinkGoodUI also hides
                    // this button whenever good is null.
                    if (good == null) {
                        return;
                    }
                    // The dialog is prefilled with the shown name. The callback edits good in
                    // place, so the new name flows into both a saved draft and the productJson
                    // sent on publish.
                    SingleLineInputDialog.build(mActivity, "设置产品备注", "请输入产品备注", binding.goodName.getText().toString(),
                        50,
                        "取消",
                        "确定",
                        content -> {
                            good.setName(content);
                            setLinkGoodUI();
                        });
                    break;
                case R.id.goodToRight:
                    // With a product linked, this trailing icon shows a close image, and tapping
                    // it unlinks the product. setLinkGoodUI then turns it back into an arrow.
                    good = null;
                    setLinkGoodUI();
                    break;
                case R.id.addressToRight:
                    // Zeroing the coordinates alone would already make setAddressUI and
                    // publishMoment treat the place as unset; poiName is cleared as well.
                    poiName = null;
                    lat = 0;
                    lng = 0;
                    setAddressUI();
                    break;
                case R.id.emoji:
                    // The scroll area is pinned to its current height before the panel appears and
                    // the keyboard hides. It is released 100 ms later, so the content does not
                    // jump while the keyboard and the panel swap places.
                    if (binding.emojiView.getVisibility() != View.VISIBLE) {
                        // 锁定内容区域高度
                        lockContentViewHeight();
                        showEmojiView();
                        // 释放内容区域，让内容区域自动填充屏幕剩余空间
                        unlockContentViewHeight();
                        // isSoftKeyboardShow counts the keyboard as open whenever its measured
                        // height is non-zero.
                        if (isSoftKeyboardShow()) {
                            hideSoftKeyboard();
                        }
                    } else {
                        hiddenEmojiView();
                    }
                    break;
            }
        }
    };

    private MomentPublishImageAdapter imageAdapter;
    private InputMethodManager inputMethodManager;
    /**
     * Moment
     * 要编辑的动态
     */
    private Moment moment;
    /**
     * 谁可以看
     */
    private MomentVisit visit;
    /**
     * 已选择朋友的列表
     */
    private List<UserSimpleVo> intentVisitUserList;
    /**
     * 坐标信息
     */
    private String poiName;
    /**
     * If either coordinate is 0, the place counts as unset; setAddressUI and publishMoment both
     * check it this way.
     */
    private double lat;
    private double lng;
    /**
     * 已关联的产品
     */
    private Moment.ProductJson good;

    /**
     * The album and the camera share this permission list and the same rationale text.
     */
    private final String[] chooseImageAlbumPerms = new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * A no-argument Handler posts to the looper of the thread that builds the activity. The
     * delayed keyboard and layout steps below run there.
     */
    private final Handler handler = new Handler();

    /**
     * Opens the screen in edit mode for the given moment. Passing null leaves moment unset, so
     * initView restores a draft instead.
     */
    public static void goIntent(Context context, Moment moment) {
        Intent it = new Intent(context, MomentPublishActivity.class);
        it.putExtra(EXTRA_MOMENT, moment);
        context.startActivity(it);
    }

    @Override
    protected MomentPublishPresenter getPresenter() {
        return new MomentPublishPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        // moment stays null when the extra is absent. initView and onBackPressed treat that as
        // compose mode.
        moment = (Moment) intent.getSerializableExtra(EXTRA_MOMENT);
        return super.getIntentData(intent);
    }

    @Override
    protected void initTitle() {
        NavigationBar navigationBar = new NavigationBar.Builder(this)
            .setNavigationClickListener(new OnNoFastClickListener() {
                @Override
                public void onMyClick(View view) {
                    onBackPressed();
                }
            })
            .isDarkFont(true)
            .setTitle("")
            .builder();

        // The toolbar's own menu icon and text are hidden, and an inflated "发布" button is added to
        // the same container; tapping it runs publishMoment.
        LinearLayout toolbar_content = navigationBar.getNavigationBarView().findViewById(R.id.toolbar_content);
        toolbar_content.findViewById(R.id.menu_icon).setVisibility(View.GONE);
        toolbar_content.findViewById(R.id.menu_text).setVisibility(View.GONE);

        NavigationBarMenuButtonBinding menuButtonBinding = NavigationBarMenuButtonBinding.inflate(getLayoutInflater(), toolbar_content, false);
        menuButtonBinding.getRoot().setText("发布");
        menuButtonBinding.getRoot().setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                publishMoment();
            }
        });
        toolbar_content.addView(menuButtonBinding.getRoot());
    }

    @Override
    protected void initView() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Three-column grid with dragging enabled, so the user can reorder images. The adapter's
        // list order is the order that is previewed, saved to a draft and uploaded.
        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new MomentPublishImageAdapter();
        imageAdapter.getDraggableModule().setDragEnabled(true);
        // Deleting calls setImageUI so the grid hides once the last image is gone. Tapping an
        // image previews the whole list, starting at that position.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.delete:
                    imageAdapter.removeAt(position);
                    setImageUI();
                    break;
                case R.id.image:
                    ImagePreviewPopup.show(mActivity, imageAdapter.getData(), position, (ImageView) view);
                    break;
            }
        });
        binding.imageRv.setAdapter(imageAdapter);
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_10), false));
        // 输入框绑定表情
        binding.emojiView.bindEditText(binding.momentContent);
        // A tap released in the text box while the emoji panel is open closes the panel with the
        // same lock/unlock sequence. Returning false lets the EditText still handle the touch, so
        // it keeps focus.
        binding.momentContent.setOnTouchListener((View v, MotionEvent event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isBottomParentShow()) {
                        // 锁定内容区域高度
                        lockContentViewHeight();
                        hiddenEmojiView();
                        // 释放内容区域，让内容区域自动填充屏幕剩余空间
                        unlockContentViewHeight();
                    }
                }
                return false;
            }
        );
        binding.addressView.setOnClickListener(onClick);
        binding.goodView.setOnClickListener(onClick);
        binding.visitView.setOnClickListener(onClick);
        binding.chooseImage.setOnClickListener(onClick);
        binding.takePhoto.setOnClickListener(onClick);
        binding.updateName.setOnClickListener(onClick);
        binding.goodToRight.setOnClickListener(onClick);
        binding.addressToRight.setOnClickListener(onClick);
        binding.emoji.setOnClickListener(onClick);
        // Only the first draft is restored. deleteAll runs even in edit mode, so opening an edit
        // discards any draft, and a draft lasts only until the next visit unless onBackPressed
        // saves it again.
        List<MomentDraft> draftList = LitePal.findAll(MomentDraft.class);
        MomentDraft draft = null;
        if (isListNotEmpty(draftList)) {
            draft = draftList.get(0);
        }
        // 不管有没有，都清除
        LitePal.deleteAll(MomentDraft.class);
        // Edit mode takes priority over a draft. Stored text is passed through
        // TextRender.renderFace at the text box's size before display.
        if (moment != null) {
            binding.momentContent.setText(TextRender.renderFace(binding.momentContent.getTextSize(), moment.getnContent()));
            if (isListNotEmpty(moment.getResUrl())) {
                imageAdapter.addData(moment.getResUrl());
            }
            // The Moment stores coordinates as strings. poiName is set before parsing; if a parse
            // throws, the unparsed coordinate stays 0, and setAddressUI then shows no place.
            try {
                poiName = moment.getnAddress();
                lat = Double.parseDouble(moment.getnLatitude());
                lng = Double.parseDouble(moment.getnLongitude());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a product on the moment, good stays null and the product row stays empty.
            if (moment.getProductJson() != null) {
                good = moment.getProductJson();
            }
            visit = MomentVisit.value(moment.getPrivateType());
            intentVisitUserList = moment.getPrivilegeList();
        } else if (draft != null) {
            binding.momentContent.setText(TextRender.renderFace(binding.momentContent.getTextSize(), draft.getnContent()));
            if (isListNotEmpty(draft.getResUrl())) {
                imageAdapter.addData(draft.getResUrl());
            }
            poiName = draft.getnAddress();
            lat = draft.getnLatitude();
            lng = draft.getnLongitude();
            good = draft.getProductJson();
            visit = MomentVisit.value(draft.getPrivateType());
            intentVisitUserList = draft.getPrivilegeList();
        }
        // init sizes the emoji panel or opens the keyboard. The four UI setters below then draw
        // the rows from the fields restored above.
        init();
        setImageUI();
        setAddressUI();
        setLinkGoodUI();
        setVisitTypeUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The emoji panel is closed every time the screen resumes, for example when returning from
        // a picker.
        hiddenEmojiView();
    }

    @Override
    public void onBackPressed() {
        // In edit mode the screen exits with no prompt and no draft.
        if (moment != null) {
            finish();
            return;
        }
        // A compose screen with no images and text that StringUtils.isNoChars reports empty goes
        // back normally. Otherwise the user is asked whether to keep a draft, and either answer
        // finishes the screen.
        if (!isListNotEmpty(imageAdapter.getData())
            && StringUtils.isNoChars(Objects.requireNonNull(binding.momentContent.getText()).toString())) {
            super.onBackPressed();
            return;
        }
        OperateConfirmDialog.build(mActivity, "是否保存草稿箱？", null, "取消", "保留", isConfirm -> {
            if (isConfirm) {
                // 保存草稿
                MomentDraft draft = new MomentDraft();
                // The draft stores the same fields that initView restores from it, including image
                // order.
                draft.setResUrl(imageAdapter.getData());
                draft.setProductJson(good);
                draft.setnContent(Objects.requireNonNull(binding.momentContent.getText()).toString());
                draft.setnLatitude(lat);
                draft.setnLongitude(lng);
                draft.setnAddress(poiName);
                // If the user never chose visibility, no private type is set on the draft.
                if (visit != null) {
                    draft.setPrivateType(visit.getValue());
                }
                draft.setPrivilegeList(intentVisitUserList);
                draft.save();
            }
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK and non-null data, so cancelling a picker keeps the current
        // choice. The extra keys must match those the choosers write.
        if (requestCode == REQUEST_CODE_CHOOSE_VISIT_TYPE && resultCode == RESULT_OK && data != null) {
            visit = (MomentVisit) data.getSerializableExtra("extra_moment_visit_type");
            intentVisitUserList = (List<UserSimpleVo>) data.getSerializableExtra("extra_moment_visit_friend");
            setVisitTypeUI();
        } else if (requestCode == REQUEST_CODE_CHOOSE_GOOD && resultCode == RESULT_OK && data != null) {
            Moment choosedGood = (Moment) data.getSerializableExtra("extra_choosed_good");
            // good is replaced only for a different product. Choosing the same product again keeps
            // any name changed through updateName.
            if (good == null || good.getId() != choosedGood.getnId()) {
                good = new Moment.ProductJson();
                good.setId(choosedGood.getnId());
                good.setName(choosedGood.getTitle());
            }
            setLinkGoodUI();
        } else if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == RESULT_OK && data != null) {
            // Missing coordinate extras default to 0, which setAddressUI treats as no place.
            lat = data.getDoubleExtra("extra_lat", 0);
            lng = data.getDoubleExtra("extra_lng", 0);
            poiName = data.getStringExtra("extra_poi_name");
            setAddressUI();
        }
    }

    @Override
    public void onGetImageSuccess(List<String> pathList) {
        imageAdapter.addData(pathList);
        imageAdapter.notifyDataSetChanged();
        setImageUI();
    }

    private void init() {
        // A stored keyboard height under 200 is treated as not yet known. The keyboard is then
        // opened after 200 ms and the panel sized from it; otherwise the panel is sized at once,
        // so switching between keyboard and panel keeps the same height.
        if (UserUtils.getInstance().getKeyboardHeight() < 200) {
            handler.postDelayed(this::showSoftKeyboard, 200);
        } else {
            setEmojiViewHeight();
        }
    }

    private void showSoftKeyboard() {
        binding.momentContent.requestFocus();
        inputMethodManager.showSoftInput(binding.momentContent, 0);
        // The measurement waits another 200 ms so the keyboard has time to appear.
        // setEmojiViewHeight then reads the height again from UserUtils.
        handler.postDelayed(() -> {
            getSoftKeyboardHeight();
            setEmojiViewHeight();
        }, 200);
    }

    private void setEmojiViewHeight() {
        // The cast requires emojiView's parent to be a LinearLayout. The panel's height is set to
        // the stored keyboard height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.emojiView.getLayoutParams();
        params.height = UserUtils.getInstance().getKeyboardHeight();
        binding.emojiView.setLayoutParams(params);
    }

    private boolean isSoftKeyboardShow() {
        return getSoftKeyboardHeight() != 0;
    }

    private int getSoftKeyboardHeight() {
        return SoftKeyBoardUtil.getSoftKeyboardHeight(this);
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(binding.momentContent.getWindowToken(), 0);
    }

    /**
     * 锁定内容区高度
     */
    private void lockContentViewHeight() {
        // Giving the scroll area a fixed height and zero weight stops the LinearLayout from
        // resizing it when the panel appears. The params object is edited in place, and the layout
        // pass triggered by the panel's visibility change applies it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.scrollView.getLayoutParams();
        // 锁定高度为内容区现在的高度
        layoutParams.height = binding.scrollView.getHeight();
        // 设置权重为0，即在计算布局尺寸时不按权重分配剩余空间
        layoutParams.weight = 0;
    }

    /**
     * 释放被锁定的内容区高度
     */
    private void unlockContentViewHeight() {
        // The 100 ms delay lets the panel and keyboard settle. The scroll area then goes back to
        // height 0 and weight 1, filling the leftover space, and setLayoutParams makes that take
        // effect.
        handler.postDelayed(() -> {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.scrollView.getLayoutParams();
            // 恢复高度为0，即在计算布局尺寸时依照weight值进行尺寸计算
            layoutParams.height = 0;
            // 恢复权重为1，即填充剩余空间
            layoutParams.weight = 1.0F;

            binding.scrollView.setLayoutParams(layoutParams);
        }, 100);
    }

    private void showEmojiView() {
        // This tint marks the emoji button as active; hiddenEmojiView restores the other tint.
        binding.emoji.setColorFilter(ContextCompat.getColor(this, R.color.color_f24949));
        binding.emojiView.setVisibility(View.VISIBLE);
    }

    private void hiddenEmojiView() {
        binding.emoji.setColorFilter(ContextCompat.getColor(this, R.color.color_111111));
        binding.emojiView.setVisibility(View.GONE);
    }

    private boolean isBottomParentShow() {
        return binding.emojiView.getVisibility() == View.VISIBLE;
    }

    private void setImageUI() {
        if (imageAdapter.getData().size() > 0) {
            binding.imageRv.setVisibility(View.VISIBLE);
        } else {
            binding.imageRv.setVisibility(View.GONE);
        }
    }

    private void setAddressUI() {
        // A place is shown only with a name and both coordinates non-zero. With a place, the
        // trailing icon becomes a close button with a background; without one, it shows an arrow.
        if (poiName != null && lat != 0 && lng != 0) {
            binding.address.setText(poiName);
            binding.addressToRight.setImageResource(R.mipmap.ic_scan_close);
            binding.addressToRight.setBackgroundResource(R.drawable.arrow_back_background);
        } else {
            binding.address.setText(null);
            binding.addressToRight.setImageResource(R.mipmap.ic_conversation_to_right);
            binding.addressToRight.setBackgroundResource(0);
        }
        binding.addressToRight.setColorFilter(ContextCompat.getColor(this, R.color.color_bbbbbb));
    }

    private void setLinkGoodUI() {
        if (good != null) {
            binding.goodName.setText(good.getName());
            binding.updateName.setVisibility(View.VISIBLE);
            binding.goodToRight.setImageResource(R.mipmap.ic_scan_close);
            binding.goodToRight.setBackgroundResource(R.drawable.arrow_back_background);
        } else {
            binding.goodName.setText(null);
            binding.updateName.setVisibility(View.GONE);
            binding.goodToRight.setImageResource(R.mipmap.ic_conversation_to_right);
            binding.goodToRight.setBackgroundResource(0);
        }
        binding.goodToRight.setColorFilter(ContextCompat.getColor(this, R.color.color_bbbbbb));
    }

    private void setVisitTypeUI() {
        // A null visit, or FRIEND with an empty list, leaves the text blank. publishMoment still
        // sends PUBLIC when visit is null.
        if (visit != null) {
            switch (visit) {
                case PUBLIC:
                    binding.visible.setText("所有人可见");
                    break;
                case FRIEND:
                    if (isListNotEmpty(intentVisitUserList)) {
                        // The span range is computed after each append, as end = current length
                        // and start = end - name length. With friends A and B the text reads
                        // "A、B可见", and only the names are tinted.
                        SpannableStringBuilder style = new SpannableStringBuilder();
                        for (int i = 0; i < intentVisitUserList.size(); i++) {
                            String name = UserUtils.getInstance().getFriendRemarkByUserId(
                                intentVisitUserList.get(i).getuId(),
                                intentVisitUserList.get(i).getuNickname()
                            );
                            style.append(name);
                            int end = style.length();
                            int start = end - name.length();
                            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_757e7d)),
                                start,
                                end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (i < intentVisitUserList.size() - 1) {
                                style.append("、");
                            }
                        }
                        style.append("可见");
                        binding.visible.setText(style);
                    } else {
                        binding.visible.setText(null);
                    }
                    break;
                case PRIVATE:
                    binding.visible.setText("仅自己可见");
                    break;
                default:
                    binding.visible.setText(null);
            }
        } else {
            binding.visible.setText(null);
        }
    }

    private void openAlbum() {
        // The same limit check is repeated in takePhoto.
        if (imageAdapter.getData().size() >= MOMENT_IMAGE_MAX_NUMBER) {
            OperateConfirmDialog.build(mActivity, "动态发布最多只能选择" + MOMENT_IMAGE_MAX_NUMBER + "张图片", null, null, "知道了", null);
            return;
        }
        // 权限申请
        getPermission(this, chooseImageAlbumPerms, "选择图片需要相机和储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                mPresenter.openAlbum(MOMENT_IMAGE_MAX_NUMBER - imageAdapter.getData().size());
            }

            @Override
            public void onDeny() {
            }
        });
    }

    private void takePhoto() {
        if (imageAdapter.getData().size() >= MOMENT_IMAGE_MAX_NUMBER) {
            OperateConfirmDialog.build(mActivity, "动态发布最多只能选择" + MOMENT_IMAGE_MAX_NUMBER + "张图片", null, null, "知道了", null);
            return;
        }
        // 权限申请
        getPermission(this, chooseImageAlbumPerms, "选择图片需要相机和储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                mPresenter.takePhoto();
            }

            @Override
            public void onDeny() {
            }
        });
    }

    private void publishMoment() {
        // Publishing needs at least one image or non-empty text, the same test onBackPressed uses.
        if (!isListNotEmpty(imageAdapter.getData()) && StringUtils.isNoChars(Objects.requireNonNull(binding.momentContent.getText()).toString())) {
            showToast("请输入内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The id is sent only when editing a moment with a non-zero id, so the request names the
        // moment being edited.
        if (moment != null && moment.getnId() != 0) {
            params.put("id", moment.getnId());
        }
        // type is always the MOMENT value. The place is sent only when both coordinates are
        // non-zero.
        params.put("type", MomentType.MOMENT.getValue());
        if (poiName != null && lat != 0 && lng != 0) {
            params.put("nAddress", poiName);
            params.put("nLatitude", lat);
            params.put("nLongitude", lng);
        }
        // Text is trimmed before sending, and text that isNoChars reports empty is not sent at
        // all.
        if (!StringUtils.isNoChars(Objects.requireNonNull(binding.momentContent.getText()).toString())) {
            params.put("nContent", binding.momentContent.getText().toString().trim());
        }
        if (visit != null) {
            params.put("privateType", visit.getValue());
        } else {
            params.put("privateType", MomentVisit.PUBLIC.getValue());
        }
        // Friend ids are joined with commas, so ids 12 and 34 become "12,34". They are sent
        // whenever the list is non-empty, whatever the visibility.
        if (isListNotEmpty(intentVisitUserList)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < intentVisitUserList.size(); i++) {
                sb.append(intentVisitUserList.get(i).getuId());
                if (i < intentVisitUserList.size() - 1) {
                    sb.append(",");
                }
            }
            params.put("friendIds", sb.toString());
        }
        if (good != null) {
            // The linked product goes as a JSON string built by GsonConvert, carrying any renamed
            // name.
            params.put("productJson", GsonConvert.toJson(good));
        }
        // With images, the presenter first gets an OSS token, passing the params and the image
        // list. Without images, it publishes directly with a null list.
        if (isListNotEmpty(imageAdapter.getData())) {
            mPresenter.getOssToken(params, imageAdapter.getData());
        } else {
            mPresenter.publishMoment(params, null);
        }
    }
}
