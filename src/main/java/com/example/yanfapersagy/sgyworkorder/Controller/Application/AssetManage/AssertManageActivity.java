/*
 * Entry screen that launch starts from any activity. onCreate inflates the layout and puts an
 * Asset_Management_Page fragment into fl_content. The fragment is added only on first creation,
 * because after recreation the fragment manager restores the existing one and adding it again
 * would stack a duplicate.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;

/**
 * description : 资产管理入口页面
 */
public class AssertManageActivity extends FatherActivity {

    public static void launch(Activity activity)
    {
        Intent intent = new Intent(activity,AssertManageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assert_manage);

        if (savedInstanceState == null) {
            initView();
        }
    }

    private void initView()
    {
        getSupportFragmentManager()  .beginTransaction().add(R.id.fl_content, new
                Asset_Management_Page()).commit();
    }
}
