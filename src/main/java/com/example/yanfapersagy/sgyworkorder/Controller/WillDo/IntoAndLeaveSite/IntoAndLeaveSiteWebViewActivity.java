/*
 * Shows a web page in a full-screen WebView after planting login cookies for it. onCreate binds
 * the views, configures the WebView through initView, reads the "url" and "title" extras that
 * launch puts in the Intent, and builds four name=value cookies from the user model held by
 * MyApplication and from Constant.name. For the 装修清单 title the address comes back asynchronously
 * from IntoAndLeaveSiteDetailViewModel.queryDecorationlist; for any other title the extra is used
 * directly. In both branches setCookie runs before the matching loadUrl. MyWebViewClient keeps
 * link navigation inside this view, and MyWebChromeClient drives the progress bar.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.DecorationBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class IntoAndLeaveSiteWebViewActivity extends FatherActivity {

    @BindView(R.id.myNavView)
    MyNavView mNavView;

    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;

    @BindView(R.id.download_webview)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window opens with the keyboard hidden and pans instead
        // of resizing when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        // Must come before initView, which reads mWebView; binding fails if the layout lacks any
        // of the three bound ids.
        ButterKnife.bind(this);
        // Settings and clients are applied here, before any loadUrl below, so the first page
        // already uses them.
        initView();
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        mNavView.setTitle(title);
        // Only the left button acts, and it closes the page; the centre and right callbacks are
        // left empty.
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int position) {
                finish();
            }

            @Override
            public void centerClick(View view, int position) {

            }

            @Override
            public void rightClick(View view, int position) {

            }
        });

        // Values are read once, at this point; Java string concatenation turns a null field into
        // the text null rather than failing.
        List<String> cookieList = new ArrayList<String>();
        cookieList.add("AuthUser_AuthNum" + "=" + MyApplication.getSelf().my_UserModel.authUserAuthNum);
        cookieList.add("AuthUser_AuthToken" + "=" + MyApplication.getSelf().my_UserModel.authUserAuthToken);
        cookieList.add("AuthUser_AuthMAC" + "=" + MyApplication.getSelf().my_UserModel.authUserAuthMAC);
        cookieList.add("AuthUser_LoginId" + "=" + Constant.name);
        if ("装修清单".equals(title)) {

            // A page is loaded only when the bean is non-null and has a non-empty url, so a
            // missing address leaves this branch showing nothing; the cookies are set inside the
            // callback, right before that load.
            new IntoAndLeaveSiteDetailViewModel(new BaseViewModelInterface() {
                @Override
                public void SendDircetive(String directiveType, Object bean) {
                    if ("queryDecorationlist".equals(directiveType)) {
                        dismiss();
                        DecorationBean decorationBean = (DecorationBean) bean;
                        if (decorationBean != null && !TextUtils.isEmpty(decorationBean.url)) {
                            setCookie(".sample-host.example", cookieList);
                            mWebView.loadUrl(decorationBean.url);
                        }
                    }
                }
            }, this).queryDecorationlist();
        } else {
            setCookie(".sample-host.example", cookieList);
            mWebView.loadUrl(url);
        }


        mWebView.loadUrl(url);
        LogUtils.e("URL地址：", url);
    }

    /**
     * clearCache(true) also drops disk-cached files, so every visit fetches its resources again.
     * Pinch zoom stays on while the on-screen zoom buttons are hidden, and this activity is
     * registered with the page's JavaScript under the name android.
     */
    private void initView() {
        mWebView.clearCache(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);//让WebView支持可以缩放
        webSettings.setJavaScriptEnabled(true);//设置支持javascript脚本
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式
        webSettings.setBuiltInZoomControls(true);// 设置显示缩放工具
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.addJavascriptInterface(this, "android");
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    protected void onDestroy() {
        // Teardown order: blank the page, drop its history, detach the view from its parent, then
        // destroy it; the field is nulled so nothing touches the destroyed view afterwards.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Starts the page with the "url" and "title" extras that onCreate reads; no
     * FLAG_ACTIVITY_NEW_TASK is added, so the context passed should be an Activity.
     */
    public static void launch(Context activity, String url, String title) {
        Intent intent = new Intent(activity, IntoAndLeaveSiteWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    public void setCookie(String url, List<String> cookies) {

        // Clears every stored cookie before adding the new ones, so cookies from an earlier
        // session are dropped; a null or empty list leaves the jar cleared. flush writes the
        // result to storage.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.setAcceptCookie(true);
        if (cookies != null && cookies.size() > 0) {
            for (String cookie : cookies) {
                cookieManager.setCookie(url, cookie);
            }

        }
        cookieManager.flush();
    }

    /**
     * Returning true after loading the link in the same view keeps every navigation inside this
     * WebView instead of handing it to another app.
     */
    public static class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            CookieManager cookieManager = CookieManager.getInstance();
            String CookieStr = cookieManager.getCookie(url);
            // only log whether a cookie is present, the values carry auth tokens
            LogUtils.e("cookie值：", TextUtils.isEmpty(CookieStr) ? "无cookie" : "有cookie");
        }
    }


    /**
     * Non-static so it can reach pb_progress. The bar is hidden at 100, and this code never makes
     * it visible again, so later page loads show no progress.
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            if (newProgress == 100) {
                pb_progress.setVisibility(View.GONE);
            } else {
                pb_progress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
