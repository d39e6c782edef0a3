/*
 * Shows one bulletin. It asks BulletinDetailViewModel for the bulletin by id, then renders either
 * the bulletin's own web page or its HTML content in a WebView. A successful load also reports the
 * bulletin as read. A failed load, or a success with no model, shows a blocking dialog; closing
 * that dialog can tell the list screen through EventBus to drop the row, and then finishes the
 * screen. The launch helpers pass the id and list position, and add a new-task flag when started
 * from outside an activity.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Message;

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
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.eventbus.BulletinRemoveEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Message.BulletinDetailViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * @usage: 公告详情
 */
public class BulletinDetailActivity extends FatherActivity {

    MyNavView mNavView;
    ProgressBar pb_progress;
    WebView mWebView;

    private String mBulletinId;
    /**
     * Row of the bulletin in BulletinActivity's list; -1 when opened from a message or a push.
     */
    private int mPosition;
    private BulletinDetailViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        mNavView = findViewById(R.id.myNavView);
        pb_progress = findViewById(R.id.pb_progress);
        mWebView = findViewById(R.id.download_webview);
        mBulletinId = getIntent().getStringExtra("bulletin_id");
        mPosition = getIntent().getIntExtra("position", -1);

        mNavView.setTitle("公告详情");
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int index) {
                finish();
            }

            @Override
            public void centerClick(View v, int index) {

            }

            @Override
            public void rightClick(View v, int index) {

            }
        });

        // JavaScript and DOM storage are turned on so bulletin pages that use scripts or local
        // storage can run. The plain WebViewClient keeps link navigation inside this WebView.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at exactly 100 and shows again for any later load, e.g. a link
                // click that starts at 10.
                pb_progress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                pb_progress.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        // Only the two command names below are handled; any other name is ignored.
        mViewModel = new BulletinDetailViewModel((commandName, data) -> {
            switch (commandName) {
                case "load_success":
                    dismiss();
                    initView();
                    // Opening the detail reads the bulletin.
                    mViewModel.updateBulletinRecordState(mBulletinId);
                    break;
                case "load_failure":
                    dismiss();
                    showLoadFailure();
                    break;
            }
        }, this);
        // The request is sent straight from onCreate, and its result arrives through the callback
        // above.
        mViewModel.getBulletin(mBulletinId);
    }

    private void initView() {
        // A success without a model is treated as a failure, so the user still gets the dialog.
        if (mViewModel.model == null) {
            showLoadFailure();
            return;
        }
        if (!TextUtils.isEmpty(mViewModel.model.title)) {
            mNavView.setTitle(mViewModel.model.title);
        }
        // A bulletin with its own page shows that page; otherwise its content (html text).
        if (!TextUtils.isEmpty(mViewModel.model.h5_request_url)) {
            mWebView.loadUrl(mViewModel.model.h5_request_url);
        } else {
            // Null content renders an empty page. With no base URL, relative links in the HTML
            // resolve against about:blank.
            mWebView.loadDataWithBaseURL(null, mViewModel.model.content == null ? "" : mViewModel.model.content,
                    "text/html", "utf-8", null);
        }
    }

    /**
     * The bulletin cannot be loaded (withdrawn or deleted): it leaves the list it was opened from.
     */
    private void showLoadFailure() {
        // The dialog closes through onBottomClick, which removes the list row when there is one
        // and then finishes this screen.
        MyDialogViewSingle dialog = new MyDialogViewSingle(this) {
            @Override
            protected void onBottomClick() {
                // -1 means there is no list row to remove, e.g. when the screen was opened through
                // the one-argument launch.
                if (mPosition >= 0) {
                    EventBus.getDefault().post(new BulletinRemoveEventBus(mPosition));
                }
                BulletinDetailActivity.this.finish();
            }
        };
        dialog.setCancel(false);
        dialog.show();
        dialog.setButtonNotice("我知道了");
        dialog.setContent("数据加载失败！");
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

    /**
     * For callers without a list row, e.g. a message or a push; no removal event is ever posted
     * for these.
     */
    public static void launch(Context context, String bulletin_id) {
        launch(context, bulletin_id, -1);
    }

    public static void launch(Context context, String bulletin_id, int position) {
        Intent intent = new Intent(context, BulletinDetailActivity.class);
        intent.putExtra("bulletin_id", bulletin_id);
        intent.putExtra("position", position);
        // Push receivers open it from a non-activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
