/*
 * Shows a web page in a WebView with a nav bar and a progress bar, taking the url, an optional
 * title and a module type from the launching Intent. onCreate reads the extras, wires the nav
 * bar's left button to page-history back, configures the WebView in initView and then loads the
 * url. Back, from either the system key or the nav bar, steps through page history before leaving,
 * and onDestroy tears the WebView down.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.emergency;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

/**
 * H5页面容器（应急响应、交接班、隐患/事故填报、应急预案、消息链接、场地页面）
 */
public class EmergencyActivity extends FatherActivity {

    MyNavView mNavView;
    ProgressBar pb_progress;
    WebView mWebView;

    /**
     * Title given by the caller; without one the nav bar shows the title of the loaded page.
     */
    private String mTitle;
    /**
     * Module code given by the caller (appStaffShift, appDangerInput, ...).
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        mNavView = findViewById(R.id.myNavView);
        pb_progress = findViewById(R.id.pb_progress);
        mWebView = findViewById(R.id.download_webview);

        String url = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        mType = getIntent().getStringExtra("type");
        // A null or empty extra shows an empty title until onReceivedTitle supplies the page's own
        // one.
        mNavView.setTitle(TextUtils.isEmpty(mTitle) ? "" : mTitle);
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int position) {
                // Unlike the system back in onBackPressed, this calls finish directly once the
                // history is empty.
                if (!webGoBack()) {
                    finish();
                }
            }

            @Override
            public void centerClick(View view, int position) {

            }

            @Override
            public void rightClick(View view, int position) {

            }
        });

        initView();
        LogUtils.e("URL地址：", mType + " " + url);
        mWebView.loadUrl(url);
    }

    private void initView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Built-in zoom is on but its on-screen buttons are hidden, leaving pinch zoom; wide
        // viewport plus overview mode start desktop-width pages zoomed out to fit the screen.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Compatibility mode lets a secure page load some insecure subresources, such as images,
        // instead of blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows for every value below 100 and hides at 100, so each new page load
                // brings it back.
                if (newProgress == 100) {
                    pb_progress.setVisibility(View.GONE);
                } else {
                    pb_progress.setVisibility(View.VISIBLE);
                    pb_progress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A caller-given title always wins; blank page titles are ignored, so an earlier
                // one stays.
                if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title)) {
                    mNavView.setTitle(title);
                }
            }
        });
    }

    /**
     * Goes back in the page history; false when there is none.
     */
    private boolean webGoBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (webGoBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The page is blanked and its history cleared first, then the WebView is removed from
            // its parent before destroy, because WebView.destroy expects the view to be out of the
            // view system already.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * All public overloads end in the private launch; values left out are stored as null extras,
     * which onCreate treats like missing ones.
     */
    public static void launch(Context context, String url) {
        launch(context, url, null, null);
    }

    public static void launch(Context context, String url, String type) {
        launch(context, url, type, null);
    }

    public static void launch(String title, Activity activity, String url) {
        launch(activity, url, null, title);
    }

    private static void launch(Context context, String url, String type, String title) {
        Intent intent = new Intent(context, EmergencyActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        // Push receivers open it from a non-activity context.
        if (!(context instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from outside an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
