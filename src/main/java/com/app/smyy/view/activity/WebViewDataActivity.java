/*
 * Shows either caller-supplied HTML or an agreement page in a WebView, with a navigation-bar title
 * and an optional header above the page. Callers start it through one of the two goIntent
 * overloads, and getIntentData reads those extras back. initTitle picks the bar title, initView
 * configures the WebView, and loadData chooses what to load, with raw content taking precedence
 * over the agreement id. A progress bar follows page loading, and the back key walks WebView
 * history before leaving. onGetAgreementSuccess can replace the page with fetched agreement
 * content.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.smyy.bean.Agreement;
import com.app.smyy.databinding.WebViewDataActivityBinding;
import com.app.smyy.enums.AgreementId;
import com.app.smyy.utils.HtmlUtil;
import com.app.smyy.view.activity.iview.IWebViewDataView;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.WebViewDataPresenter;
import com.app.smyy.view.widget.navigation.NavigationBar;

public class WebViewDataActivity extends BaseActivity<WebViewDataActivityBinding, WebViewDataPresenter>
                            implements IWebViewDataView{

    /**
     * goIntent writes these keys and getIntentData reads the same ones, so renaming only one side
     * silently drops the value.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_ACTIVITY_TITLE = "extra_activity_title";
    private static final String EXTRA_CONTENT = "extra_content";
    private static final String EXTRA_AGREEMENT = "extra_agreement";

    /**
     * title fills the header view above the WebView, while activityTitle goes to the navigation
     * bar; either may be null.
     */
    private String title;
    private String activityTitle;
    private String content;
    /**
     * Set only by the agreement overload of goIntent; it picks the bar title and the URL loaded
     * when no content is given.
     */
    private AgreementId agreementId;


    public static void goIntent(Context context, String activityTitle, String title, String content){
        Intent intent = new Intent(context, WebViewDataActivity.class);
        intent.putExtra(EXTRA_ACTIVITY_TITLE, activityTitle);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        context.startActivity(intent);
    }

    /**
     * The enum travels as a Serializable extra and both titles stay null, so initTitle derives the
     * bar title from the id.
     */
    public static void goIntent(Context context, AgreementId agreementId) {
        Intent intent = new Intent(context, WebViewDataActivity.class);
        intent.putExtra(EXTRA_AGREEMENT, agreementId);
        context.startActivity(intent);
    }

    @Override
    protected WebViewDataPresenter getPresenter() {
        return new WebViewDataPresenter(this);
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        activityTitle = getIntent().getStringExtra(EXTRA_ACTIVITY_TITLE);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        content = getIntent().getStringExtra(EXTRA_CONTENT);
        agreementId = (AgreementId) getIntent().getSerializableExtra(EXTRA_AGREEMENT);

        if (content != null || agreementId != null) {
            return true;
        }
        return false;
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        // An explicit activity title wins; otherwise the agreement id maps to a fixed label, and
        // with neither, or an id without a case, the bar title stays empty.
        String title = "";
        if (activityTitle != null) {
            title = activityTitle;
        } else if (agreementId != null) {
            switch (agreementId) {
                case USER_AGREEMENT:
                    title = "用户协议";
                    break;
                case VIP_AGREEMENT:
                    title = "会员用户协议";
                    break;
                case PRIVATE_AGREEMENT:
                    title = "隐私政策";
                    break;
                case PLATFORM_INTRO:
                    title = "平台简介";
                    break;
            }
        }

        new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setTitle(title)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected void initView() {
        WebSettings settings = binding.webView.getSettings();
        // Wide viewport plus overview mode scale the page to the screen width, and SINGLE_COLUMN
        // reflows text into one column.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);

        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(new WebViewClient() {
            // Every link loads into this same WebView and is reported as handled, so navigation
            // stays in the page and the back key can walk those pages.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void loadData() {
        // The header is shown only for a non-empty title and is otherwise GONE, so it takes no
        // space.
        if (!TextUtils.isEmpty(title)) {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(title);
        } else {
            binding.title.setVisibility(View.GONE);
        }
        // Non-empty content is rendered with a null base URL after HtmlUtil.appendCss adds
        // styling; only when it is empty does the agreement id build a remote URL from
        // getAgreement().
        if (!TextUtils.isEmpty(content)) {
            binding.webView.loadDataWithBaseURL(null, HtmlUtil.appendCss(content), "text/html", "utf-8", null);
        } else if (agreementId != null) {
            binding.webView.loadUrl("https://www.app-content.example/content.html?type=" + agreementId.getAgreement());
        }
    }

    private final WebChromeClient webChromeClient = new WebChromeClient() {

        /**
         * progress changed
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar becomes INVISIBLE but keeps its layout space; any lower value
            // re-shows it and updates it, so a later navigation brings it back, e.g. 100 hides it,
            // then 10 shows it at 10.
            if (newProgress == 100) {
                binding.progress.setVisibility(View.INVISIBLE);
            } else {
                if (View.INVISIBLE == binding.progress.getVisibility()) {
                    binding.progress.setVisibility(View.VISIBLE);
                }
                binding.progress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    };

    /**
     * The back key monitored to return.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history; only when there is none does the default key
        // handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The chrome client is detached and loading stopped before the WebView is destroyed, all
        // before super.onDestroy.
        binding.webView.setWebChromeClient(null);
        binding.webView.stopLoading();
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }


    @Override
    public void onGetAgreementSuccess(Agreement data) {
        if (data != null) {
            binding.webView.loadDataWithBaseURL(null, HtmlUtil.appendCss(data.getContent()), "text/html", "utf-8", null);
        }
    }
}
