/*
 * Shows a web page in an in-app WebView with a title bar and a progress bar. goIntent packs the
 * title and URL into the intent; getIntentData reads them back and reports whether a URL is
 * present. initView configures the WebView, and loadData then loads the URL. Links open in the
 * same view, the back key walks the page history before leaving, and onDestroy detaches and
 * destroys the WebView.
 */
package com.app.smyy.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.smyy.databinding.WebViewActivityBinding;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.widget.navigation.NavigationBar;

public class WebViewActivity extends BaseActivity<WebViewActivityBinding, BasePresenter> {

    /**
     * Extra keys shared by goIntent and getIntentData.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";

    private String title;
    private String url;

    /**
     * title may be null, in which case initTitle shows an empty title; url must be non-null, or
     * getIntentData returns false.
     */
    public static void goIntent(Context context, String title, String url) {
        Intent it = new Intent(context, WebViewActivity.class);
        it.putExtra(EXTRA_TITLE, title);
        it.putExtra(EXTRA_URL, url);
        context.startActivity(it);
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        title = getIntent().getStringExtra(EXTRA_TITLE);

        url = getIntent().getStringExtra(EXTRA_URL);
        // Only the URL is required; a missing title does not fail this check.
        return url != null;
    }

    @Override
    protected void initTitle() {
        NavigationBar.Builder navigationBarBuilder = new NavigationBar.Builder(this);
        navigationBarBuilder.isDarkFont(true)
                .setTitle(title == null ? "" : title)
                .showBottomShadow(0)
                .builder();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        WebSettings webSettings = binding.webView.getSettings();

        // 如果访问的页面中要与Javascript交互，则webView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport makes the WebView honour the page's viewport meta tag, and with overview
        // mode off the page is not zoomed out to fit its width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);

        binding.webView.setWebChromeClient(webChromeClient);
        // Each navigation is loaded into this same WebView, and returning true tells the WebView
        // the app handled it, so links stay inside this screen.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void loadData() {
        binding.webView.loadUrl(url);
    }

    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value shows it again if hidden and updates it,
            // so each new page load brings the bar back.
            if (newProgress == 100) {
                binding.progress.setVisibility(View.INVISIBLE);
            }else {
                if (View.INVISIBLE == binding.progress.getVisibility()) {
                    binding.progress.setVisibility(View.VISIBLE);
                }
                binding.progress.setProgress(newProgress);
            }

            super.onProgressChanged(view, newProgress);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through WebView history while there is any; only then does it
        // fall through to the normal key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clearing the chrome client stops progress callbacks from touching the binding, and
        // loading is stopped and child views removed before destroy, all ahead of super.onDestroy.
        binding.webView.setWebChromeClient(null);
        binding.webView.stopLoading();
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }
}
