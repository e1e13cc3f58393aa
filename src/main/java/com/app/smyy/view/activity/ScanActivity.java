/*
 * Runs a camera QR-code scanner through CaptureHelper, passing Activity lifecycle and touch events
 * to it, and can also decode a code from an album image once the storage permission request
 * succeeds. Both paths end in parseResult. Camera results arrive through onResultCallback. Album
 * images are decoded on a background thread and handed back on the UI thread. parseResult sends
 * web links to a web view, user codes with a numeric id to a chat profile, and any other text to a
 * plain result page, then closes the scanner; an empty result shows a toast and resumes the
 * helper.
 */
package com.app.smyy.view.activity;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.app.smyy.R;
import com.app.smyy.databinding.ScanActivityBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.interfaces.OnPermissionsOperateListener;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IScanView;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.ScanPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.zxing.CaptureHelper;
import com.zxing.OnCaptureCallback;
import com.zxing.camera.CameraManager;
import com.zxing.util.CodeUtils;

/**
 * Description : 扫描页面
 */
public class ScanActivity extends BaseActivity<ScanActivityBinding, ScanPresenter> implements OnCaptureCallback, IScanView {
    /**
     * Permissions requested in chooseImage before the album is opened.
     */
    private final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Shared handler for the three header buttons; opening the user's own QR code also closes the
     * scanner.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.back://返回按钮
                    finish();
                    break;
                case R.id.myQrcode://我的二维码
                    startActivity(MyQrcodeActivity.class);
                    finish();
                    break;
                case R.id.openAlbum://打开相册
                    chooseImage();
                    break;
            }
        }
    };
    /**
     * Created in initView; onResume, onPause and onTouchEvent use it without a null check, while
     * onDestroy checks for null.
     */
    private CaptureHelper mCaptureHelper;

    @Override
    protected ScanPresenter getPresenter() {
        return new ScanPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this)
                .statusBarView(binding.statusBar)
                .init();
    }

    @Override
    protected void initView() {
        binding.back.setOnClickListener(onClick);
        binding.myQrcode.setOnClickListener(onClick);
        binding.openAlbum.setOnClickListener(onClick);
        // Binds the helper to the preview surface and the viewfinder overlay; the callback is set
        // before onCreate so that decoded text reaches onResultCallback.
        mCaptureHelper = new CaptureHelper(this, binding.surfaceView, binding.viewfinderView);
        mCaptureHelper.setOnCaptureCallback(this);
        mCaptureHelper.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    public void onDestroy() {
        if (mCaptureHelper != null) {
            mCaptureHelper.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 获取相机管理器
     */
    @Deprecated
    public CameraManager getCameraManager() {
        return mCaptureHelper.getCameraManager();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event goes to the helper first, then to normal Activity handling, whose return value
        // is kept.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onResultCallback(String result) {
        parseResult(result);
        // The text is handled here in every case, so this always returns true.
        return true;
    }

    @Override
    public void onGetImageSuccess(String imagePath) {
        parsePhoto(imagePath);
    }

    private void parsePhoto(String path) {
        // A null or empty path from the picker is ignored and the scanner stays as it is.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        //异步解析
        asyncThread(() -> {
            // Decoding a file runs off the main thread, and the result is posted back because
            // parseResult updates views and starts activities.
            String result = CodeUtils.parseCode(path);
            runOnUiThread(() -> parseResult(result));
        });
    }

    private void asyncThread(Runnable runnable) {
        // Each call starts a new plain thread, which is neither kept nor joined.
        new Thread(runnable).start();
    }

    private void parseResult(String result) {
        Log.e("ScanResult", String.valueOf(result));
        if (!TextUtils.isEmpty(result)) {
            // Prefixes are checked in order: web links first, then the user-code prefix, then any
            // other text.
            if (result.startsWith("http://") || result.startsWith("https://")) {
                WebViewActivity.goIntent(this, "扫面结果", result);
            } else if (result.startsWith("jiedan://com.jxwwyy/qrcode?type=user&id=")) {
                // Removing the prefix leaves only the id, so the prefix followed by 1024 gives
                // "1024" and opens the chat page for user 1024.
                String value = result.replace("jiedan://com.jxwwyy/qrcode?type=user&id=", "");
                try {
                    int id = Integer.parseInt(value);
                    ChatUserMainActivity.goIntent(this, id);
                } catch (Exception e) {
                    e.printStackTrace();
                    ScanResultActivity.goIntent(this, result);
                }
            } else {
                ScanResultActivity.goIntent(this, result);
            }
            // Every non-empty result closes the scanner after the next page has been started.
            finish();
        } else {
            showToast("无结果！");
            // Reached for an empty result from either the camera or the album, always on the UI
            // thread.
            mCaptureHelper.onResume();//可继续扫描
        }
    }

    /**
     * 选择图片
     */
    private void chooseImage() {
        getPermission(this, perms,
                "选择图片需要获取储存权限", 0, new OnPermissionsOperateListener() {
                    @Override
                    public void onGrant() {
                        // Runs only when the permission request succeeds; a denial does nothing
                        // and the scanner stays open.
                        mPresenter.openAlbum();
                    }

                    @Override
                    public void onDeny() {

                    }
                });
    }
}
