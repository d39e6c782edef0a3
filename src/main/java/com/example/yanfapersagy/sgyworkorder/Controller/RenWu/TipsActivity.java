/*
 * Shows two passed-in strings, the "contnt" and "notice" extras, each in its own text view with
 * "--" for a missing or empty value; the nav bar's left button closes the page.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

/**
 * 提示内容展示页面
 */
public class TipsActivity extends FatherActivity {

    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.tv_tips_content)
    TextView tvTipsContent;
    @BindView(R.id.tv_tips_tips)
    TextView tvTipsTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding, since binding searches it for the views.
        setContentView(R.layout.activity_tips);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int id) {
                finish();
            }

            @Override
            public void centerClick(View v, int id) {

            }

            @Override
            public void rightClick(View v, int id) {

            }
        });
        // Both keys must match the sender's; each is checked on its own, so one view can show "--"
        // while the other shows text.
        String contnt = getIntent().getStringExtra("contnt");
        String notice = getIntent().getStringExtra("notice");
        tvTipsContent.setText(TextUtils.isEmpty(contnt) ? "--" : contnt);
        tvTipsTips.setText(TextUtils.isEmpty(notice) ? "--" : notice);
    }
}
