/*
 * Shows the user's tasks in a two-page pager under a tab bar, with titles read from a string
 * array. The first page is a PersonTaskJoinFragment and the second a PersonTaskCreateFragment. The
 * nav bar's left button closes the screen; its centre and right buttons do nothing.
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

public class PersonTaskActivity extends FatherActivity {

    @BindView(R.id.person_task_title)
    LinearLayout mTitle;

    @BindView(R.id.person_task_tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.person_task_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.myNavView)
    MyNavView mNavView;


    /**
     * Filled only by initView, which runs once from onCreate; a second run would append duplicate
     * pages.
     */
    private List<Fragment> mList_fragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_task);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }

            @Override
            public void centerClick(View view, int index) {

            }

            @Override
            public void rightClick(View view, int index) {

            }
        });



        // Indexes 0 and 1 are read, so the array needs at least two titles; the same array also
        // names the adapter's pages.
        String[] tab_title = getResources().getStringArray(R.array.array_mine_task);

        mTabLayout.addTab(mTabLayout.newTab().setText(tab_title[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tab_title[1]));


        mTabLayout.setupWithViewPager(mViewPager);


        // Fragment order must match title order: the first title labels the join page and the
        // second labels the create page.
        mList_fragment.add(new PersonTaskJoinFragment());
        mList_fragment.add(new PersonTaskCreateFragment());


        ChoseObjectViewPagerAdapter adapter = new ChoseObjectViewPagerAdapter(getSupportFragmentManager(),tab_title, mList_fragment);
        mViewPager.setAdapter(adapter);
    }

    /**
     * Opens the screen from any activity, with no extras.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, PersonTaskActivity.class);
        activity.startActivity(intent);
    }


    private void initData() {

    }
}
