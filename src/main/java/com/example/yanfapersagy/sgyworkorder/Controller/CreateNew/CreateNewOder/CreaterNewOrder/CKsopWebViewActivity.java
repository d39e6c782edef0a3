/*
 * Shows a web page in an embedded WebView, taking the address from the launching intent's "weburl"
 * extra. The "type" extra picks the behavior: "1" also sets the navigation title from the "name"
 * extra, "2" loads the page and leaves the title as the layout gives it, and any other value or a
 * missing extra loads nothing. Links followed inside the page load in the same WebView. Left-click
 * index 1 on the navigation bar closes the screen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class CKsopWebViewActivity extends FatherActivity {
    @BindView(R.id.chose_jianzu_Title)
    MyNavView mTitle;
    @BindView(R.id.mywebview)
    WebView mywebview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cksop_webview);
        ButterKnife.bind(this);
        MyLog.getCassName();

        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        // type is checked for null first, so a launch without the extra skips both branches
        // instead of throwing.
        if (type!=null && type.equals("1"))
        {
            String url= intent.getStringExtra("weburl");
            String name= intent.getStringExtra("name");
            mTitle.setTitle(name);
            WebViewLoad(url);
        }
        else if (type!=null && type.equals("2"))
        {
            String url= intent.getStringExtra("weburl");
            WebViewLoad(url);
        }

        // Only index 1 is handled; any other index reaches just the delegate's default leftClick.
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int i) {
                super.leftClick(view, i);
                if (i==1)
                {
                    finish();
                }
            }
        });
    }
    /**
     * Starts the load, then installs the client and enables JavaScript on the same WebView;
     * navigations after this go through the client set here.
     */
    private void WebViewLoad(String url){
        mywebview.loadUrl(url);
        mywebview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                return true;
            }

        });
        WebSettings webSettings =   mywebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }
}
