/*
 * Shows order records as two tabs over a ViewPager, one fragment per page: OrderRecordJoinFragment
 * first, then OrderRecordCreateFragment. The tab titles come from the string array
 * array_mine_order, and the same array is handed to the pager adapter together with the fragment
 * list. The nav bar's left button closes the screen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.ChoseObject.ChoseObjectViewPagerAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordActivity extends FatherActivity {
    @BindView(R.id.my_nav_view)
    MyNavView myNavView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;

    private List<Fragment> mList_fragment = new ArrayList<>();
    private ChoseObjectViewPagerAdapter mAdapter_vp;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, OrderRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int id) {
                finish();
            }

            @Override
            public void centerClick(View view, int id) {

            }

            @Override
            public void rightClick(View view, int id) {

            }
        });

        // The array must hold at least two entries, or reading strings[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] strings = getResources().getStringArray(R.array.array_mine_order);
        tabLayout.addTab(tabLayout.newTab().setText(strings[0]));
        tabLayout.addTab(tabLayout.newTab().setText(strings[1]));
        // From here on the tabs follow the pager: once setAdapter runs below, their titles are
        // taken from the adapter's page titles.
        tabLayout.setupWithViewPager(viewpager);

        // The order of these adds sets the page order, and it must match the order of the titles
        // in strings.
        mList_fragment.add(new OrderRecordJoinFragment());
        mList_fragment.add(new OrderRecordCreateFragment());
        // The fragment pages are managed through the activity's support FragmentManager.
        mAdapter_vp = new ChoseObjectViewPagerAdapter(getSupportFragmentManager(), strings, mList_fragment);
        viewpager.setAdapter(mAdapter_vp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initData() {


    }
}
