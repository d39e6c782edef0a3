/*
 * Hosts a two-tab consumables inventory screen. Tab titles come from the array_consumables
 * resource, a ViewPager backed by InventoryViewPagerAdapter supplies the pages, and the TabLayout
 * follows the pager. A check box on the navigation bar forwards its state to both page fragments
 * so each switches whether it loads all data. Callers can hide or show the navigation bar and
 * title strip through viewIsVisiable.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage.InventoryViewPagerAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.google.android.material.tabs.TabLayout;

/**
 * @description  消耗品库存管理
 */


public class ConsumablesManageActivity extends FatherActivity {

    @BindView(R.id.myNavView)
    MyNavView myNavView;

    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumables_manage);
        ButterKnife.bind(this);

        MyLog.getCassName();

        initView();
    }

    private void initView(){

        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int i) {
                finish();
            }

            @Override
            public void rightClick(View v, int i) {

            }
        });
        myNavView.setRightImageGoneAndCheckBoxAlignRight();
        myNavView.setSelectAll2();

        // Only the first two titles are read, so the array needs at least two entries or indexing
        // throws ArrayIndexOutOfBoundsException.
        String[] mTabTitles = getResources().getStringArray(R.array.array_consumables);

        //TabLayout分配栏目
        tabLayout.addTab(tabLayout.newTab().setText(mTabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(mTabTitles[1]));
        tabLayout.setupWithViewPager(viewpager);

        // The adapter gets the full title array plus a string tag naming this activity.
        InventoryViewPagerAdapter pagerAdapter = new InventoryViewPagerAdapter(getSupportFragmentManager(),
                mTabTitles, "ConsumablesManageActivity");

        viewpager.setAdapter(pagerAdapter);

        // The casts require slot 0 of fragmentSparseArray to hold an OutboundOrderFragment and
        // slot 1 an InboundOrderFragment; any other type there throws ClassCastException.
        myNavView.setOnCheckChange(isCheck -> {
            ((OutboundOrderFragment) pagerAdapter.fragmentSparseArray.get(0)).isLoadAllData(isCheck);
            ((InboundOrderFragment) pagerAdapter.fragmentSparseArray.get(1)).isLoadAllData(isCheck);
        });

    }

    //设置界面显隐
    public void viewIsVisiable(boolean isVisiable) {
        // GONE rather than INVISIBLE, so the hidden bars give up their layout space to the pager.
        if(isVisiable) {
            myNavView.setVisibility(View.VISIBLE);
            ll_title.setVisibility(View.VISIBLE);
        }else {
            myNavView.setVisibility(View.GONE);
            ll_title.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the screen with no extras; nothing here reads the intent.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ConsumablesManageActivity.class));
    }
}
