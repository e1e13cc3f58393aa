/*
 * Shows the raw text of a scan under a navigation bar titled with the scan result. Callers use
 * goIntent, which puts the text in the intent; getIntentData copies it into a field, and initView
 * shows that field in the text view.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;

import com.app.smyy.databinding.ScannResultActivityBinding;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.widget.navigation.NavigationBar;

/**
 * Description : 扫描结果页面
 */
public class ScanResultActivity extends BaseActivity<ScannResultActivityBinding, BasePresenter> {
    private static final String EXTRA_SWEEP_RESULT = "extra_sweep_result";//跳转扫描结果页面的key
    private String result;//扫描结果

    /**
     * 跳转扫描结果页面
     *
     * @param context 上下文
     * @param result  扫描结果
     */
    public static final void goIntent(Context context, String result) {
        Intent it = new Intent(context, ScanResultActivity.class);
        it.putExtra(EXTRA_SWEEP_RESULT, result);
        context.startActivity(it);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setTitle("扫描结果")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        // The extra is not checked, so the base class's answer is returned even when the text is
        // missing.
        result = intent.getStringExtra(EXTRA_SWEEP_RESULT);
        return super.getIntentData(intent);
    }

    @Override
    protected void initView() {
        // A null result simply leaves the view empty.
        binding.sweepResult.setText(result);
    }
}
