/*
 * Shows the user survey page in a WebView. Opening the screen records the survey as done and posts
 * a WillDoEventBus event with that status, before the page has loaded. Links stay inside the
 * WebView, back first steps through its history, and onDestroy takes the WebView out of the view
 * tree before destroying it.
 */
package com.example.yanfapersagy.sgyworkorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.WillDoEventBus;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SurveyHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import org.greenrobot.eventbus.EventBus;

/**
 * APP用户调查问卷（H5）
 */
public class SurveyActivity extends FatherActivity {

    /**
     * 问卷地址; the person id is appended as a query parameter.
     */
    public static String SURVEY_URL = "http://fmapp.example/survey";

    MyNavView mNavView;
    ProgressBar pb_progress;
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        mNavView = findViewById(R.id.myNavView);
        pb_progress = findViewById(R.id.pb_progress);
        mWebView = findViewById(R.id.download_webview);

        mNavView.setTitle("APP用户调查问卷");
        // Only the left button acts, closing the screen; the centre and right buttons do nothing.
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

        // Opening the survey counts as done, as in SurveyHelper's dialog: the notice bar hides.
        SurveyHelper.setStatus(SurveyHelper.HAVE_DONE);
        // Posted through the default EventBus, so only subscribers registered at this moment
        // receive it.
        EventBus.getDefault().post(new WillDoEventBus().setNeedSurvey(true).setSurveyStatus(SurveyHelper.HAVE_DONE));

        WebSettings webSettings = mWebView.getSettings();
        // The page needs JavaScript and DOM storage; overview mode with a wide viewport scales it
        // to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation here
                // instead of handing it to a browser.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again, so a new page load brings
                // it back.
                pb_progress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                pb_progress.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        // The person id is appended as it is, without URL encoding.
        mWebView.loadUrl(SURVEY_URL + "?personId=" + Constant.person_id);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SurveyActivity.class));
    }
}
