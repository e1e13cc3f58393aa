/*
 * Shows the signed-in user's avatar, nickname, region and a QR code holding a link built from the
 * user id, and lets the user save that QR image to the public Pictures directory. initView fills
 * the text views at once and builds the QR bitmap on a background thread, storing it in qrBitmap
 * before showing it. The toolbar's save button asks for storage permissions and writes qrBitmap
 * only after they are granted. A tap before the bitmap is ready saves nothing and shows no toast.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.databinding.MyQrcodeActivityBinding;
import com.app.smyy.databinding.NavigationBarMenuButtonBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.BitmapUtils;
import com.app.smyy.utils.DisplayUtils;
import com.app.smyy.utils.FileUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.widget.navigation.NavigationBar;
import com.bumptech.glide.Glide;
import com.zxing.util.CodeUtils;

import java.io.File;

public class MyQrcodeActivity extends BaseActivity<MyQrcodeActivityBinding, BasePresenter> {

    /**
     * Null until the background thread finishes; written on that thread and read on the main
     * thread when saving.
     */
    private Bitmap qrBitmap;
    /**
     * Both read and write permissions are requested together through the base class before saving.
     */
    private final String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initTitle() {
        NavigationBar navigationBar = new NavigationBar.Builder(this).isDarkFont(true).setTitle("二维码名片").setToolbarBack(R.color.color_f3f3f3).setToolbarBack(R.color.color_f3f3f3).builder();
        LinearLayout toolbarContent = navigationBar.getNavigationBarView().findViewById(R.id.toolbar_content);
        toolbarContent.findViewById(R.id.menu_icon).setVisibility(View.GONE);
        toolbarContent.findViewById(R.id.menu_text).setVisibility(View.GONE);
        NavigationBarMenuButtonBinding menuButtonBinding = NavigationBarMenuButtonBinding.inflate(getLayoutInflater(), toolbarContent, false);
        menuButtonBinding.getRoot().setText("保存图片");
        menuButtonBinding.getRoot().setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                saveQrcode();
            }
        });
        toolbarContent.addView(menuButtonBinding.getRoot());
    }

    @Override
    protected void initView() {
        Userinfo item = UserUtils.getInstance().getUserinfo();
        Glide.with(App.getApp())
                .load(item.getuHeadimg())
                .placeholder(R.mipmap.ic_avatar_default_holder)
                .into(binding.avatar);
        // Without a nickname, the text is "用户" followed by the id, e.g. id 42 gives "用户42"; this
        // text also names the saved file.
        binding.nickname.setText(item.getuNickname() == null ? ("用户" + item.getuId()) : item.getuNickname());
        binding.region.setText(item.getAddress() == null ? "" : item.getAddress());
        // The encoded content carries the user id, which is what a scanner reads back.
        final String content = "jiedan://com.jxwwyy/qrcode?type=user&id=" + item.getuId();
        // build the QR code with the avatar as its centre logo off the main thread
        new Thread(() -> {
            Bitmap bitmap = BitmapUtils.getBitmapFromUrl(item.getuHeadimg());
            // When the avatar bitmap cannot be obtained (null), the launcher icon becomes the
            // centre logo, so the QR code is always built.
            bitmap = bitmap != null ? bitmap : BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            // Corners are rounded by 5dp converted to pixels for the screen density.
            bitmap = BitmapUtils.cornerBitmap(bitmap, DisplayUtils.dp2px(5.0f));
            // 512 is passed as the QR image size; the rounded bitmap is passed as its logo.
            qrBitmap = CodeUtils.createQRCode(content, 512, bitmap);
            // The image view may only be touched on the UI thread, so the result is posted back
            // there.
            runOnUiThread(() -> binding.qrcode.setImageBitmap(qrBitmap));
        }).start();
    }

    private void saveQrcode() {
        getPermission(this, perms, "保存图片需要储存权限", 0, new OnPermissionsOperateListener() {
            @Override
            public void onGrant() {
                // Guards against saving before generation has finished.
                if (qrBitmap != null) {
                    File dict = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    if (!dict.exists()) {
                        dict.mkdirs();
                    }
                    // The file is named from the nickname currently displayed plus "的二维码.jpg".
                    String path = FileUtils.saveBitmap2Sdcard(qrBitmap, dict.getAbsolutePath(), binding.nickname.getText().toString() + "的二维码.jpg");
                    // Scanning the returned path makes the new image visible to gallery apps.
                    MediaScannerConnection.scanFile(MyQrcodeActivity.this, new String[]{path}, new String[]{"image/*"}, null);
                    showToast("保存成功");
                }
            }

            @Override
            public void onDeny() {
            }
        });
    }
}
