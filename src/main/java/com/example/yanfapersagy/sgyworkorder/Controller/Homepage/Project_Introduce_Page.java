/*
 * Shows one project's introduction: a picture, its name and its description, all read from a
 * ProjectIntroductionBean that launch puts in the intent under "ProjectBean". onCreate binds the
 * views, wires the nav bar's left click to close the page, then fills the views from that bean.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.result.ProjectIntroductionBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class Project_Introduce_Page extends FatherActivity {
    @BindView(R.id.my_nav)
    MyNavView myNav;
    @BindView(R.id.project_introduce_iv_pic)
    ImageView projectIntroduceIvPic;
    @BindView(R.id.project_introduce_tv_title)
    TextView projectIntroduceTvTitle;
    @BindView(R.id.project_introduce_tv_content)
    TextView projectIntroduceTvContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_introduce);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();
        initData();
    }

    private void initView() {
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int position) {
                // Only a left click reported with position 1 closes the page; other positions are
                // ignored.
                if (position == 1) {
                    Project_Introduce_Page.this.finish();
                }
            }

        });
    }

    private void initData() {
        // The bean must be present under this key, as launch puts it, since its fields are read
        // without a null check.
        ProjectIntroductionBean bean = (ProjectIntroductionBean) getIntent().getSerializableExtra("ProjectBean");
        if (!CommonUtils.IsNull(bean.pictures)) {
            // Uses only the first picture, prefixed with the server image base; seazen_pic is the
            // placeholder, and is shown directly when there are no pictures.
            GlideUtils.loadImageView(this, API.IP.ServerImageDown + bean.pictures.get(0), projectIntroduceIvPic, R.mipmap.seazen_pic);
        } else {
            GlideUtils.loadImageView(this, R.mipmap.seazen_pic, projectIntroduceIvPic);
        }
        projectIntroduceTvTitle.setText(bean.project_name);
        // An empty or null introduction shows a fixed placeholder text instead of a blank area.
        projectIntroduceTvContent.setText(TextUtils.isEmpty(bean.introduction) ? "无" : bean.introduction);
    }

    public static void launch(Activity activity, ProjectIntroductionBean bean) {
        Intent intent = new Intent(activity, Project_Introduce_Page.class);
        intent.putExtra("ProjectBean", bean);
        activity.startActivity(intent);
    }
}
