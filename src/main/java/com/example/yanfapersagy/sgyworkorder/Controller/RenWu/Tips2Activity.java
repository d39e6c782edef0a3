/*
 * A page that shows the text passed in the "contnt" extra, or "--" when it is absent or empty; the
 * nav bar's left button and a tap on the text both close it.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

/**
 * 提示内容展示页面
 */
public class Tips2Activity extends FatherActivity {

    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.tv_tips_content)
    TextView tvTipsContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_tips2);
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

        // The key must match the sender's; a missing extra gives null, and TextUtils.isEmpty
        // treats null and empty alike, so both show "--".
        String contnt = getIntent().getStringExtra("contnt");
        tvTipsContent.setText(TextUtils.isEmpty(contnt) ? "--" : contnt);
    }

    @OnClick(R.id.tv_tips_content)
    public void onViewClicked(View view) {
        // Only tv_tips_content is wired to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_tips_content:
                finish();
                break;
        }
    }
}
