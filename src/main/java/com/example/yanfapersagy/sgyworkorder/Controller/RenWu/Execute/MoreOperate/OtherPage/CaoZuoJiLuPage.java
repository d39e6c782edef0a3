/*
 * Activity with two tabs over a ViewPager. Tab titles come from a string array resource, and the
 * pages are an OperatingProcessFragment and an ExecuteProcessFragment, handed to
 * ExecuteProcessVPAdapter in that order. launch starts it from any activity; the nav bar's left
 * button closes it and its right button calls showCreateNewPopup with the tapped view.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.ExecuteProcessVPAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CaoZuoJiLuPage extends FatherActivity {
    public static void launch(Activity activity){
        activity.startActivity(new Intent(activity, CaoZuoJiLuPage.class));;
    }

    @BindView(R.id.my_nav_view)
    MyNavView myNavView;
    @BindView(R.id.tb_title)
    TabLayout mTb_title;
    @BindView(R.id.vp_content)
    ViewPager mVp_content;

    private List<Fragment> mList_fragment = new ArrayList<>();
    private ExecuteProcessVPAdapter mAdapter_vp;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cao_zuo_ji_lu_page);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();
    }


    private void initView(){

        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View mview, int pos) {
                finish();
            }
            @Override
            public void rightClick(View mview, int pos) {
                showCreateNewPopup( mview);
            }
        });

        String[] array_titles = getResources().getStringArray(R.array.array_execute_order_execute_process);
        for (int i = 0; i < array_titles.length; i++) {
            mTb_title.addTab(mTb_title.newTab().setText(array_titles[i]));
        }
        // setupWithViewPager rebuilds the tab strip from the pager adapter's page titles whenever
        // an adapter is set, so the titles the adapter reports are what the tabs finally show.
        mTb_title.setupWithViewPager(mVp_content);

        mList_fragment.add(OperatingProcessFragment.newInstance());
        mList_fragment.add(ExecuteProcessFragment.newInstance());

        mAdapter_vp = new ExecuteProcessVPAdapter(getSupportFragmentManager(), array_titles,
                mList_fragment);
        mVp_content.setAdapter(mAdapter_vp);
        // A limit of 6 exceeds the two pages here, so both fragments stay created while the user
        // swipes between them.
        mVp_content.setOffscreenPageLimit(6);
    }

}
