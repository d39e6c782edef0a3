/*
 * Hosts the inspection to-do tabs: an execute list for everyone, and a claim list only when the
 * leader check returns valid. onCreate registers with EventBus, and initView starts
 * isExamineLeader; the tabs, pager and fragments are built only when that call answers with
 * "load_success". The filter page opens from the nav bar's right button, and its result comes back
 * as a FilterEventBusBean event that is stored and pushed to the execute list. onResume and tab
 * switches refresh whichever list is showing, and onDestroy unregisters from EventBus.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineTodoListAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.IsExamineLeaderModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyViewPager;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineTodoListViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamineTodoListActivity extends FatherActivity {

    @BindView(R.id.viewpager)
    MyViewPager mMyViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.activity_public_normal_list_nav)
    MyNavView mNavView;
    ExamineExecuteListFragment mExecuteListFragment;
    ExamineClaimListFragment mClaimListFragment;
    /**
     * Pages in tab order: index 0 is the execute list, and index 1 is the claim list when it is
     * present.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ExamineTodoListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.getCassName();
        setContentView(R.layout.activity_examine_todo_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int tag) {
                finish();
            }

            @Override
            public void centerClick(View v, int tag) {

            }

            @Override
            public void rightClick(View v, int tag) {
                // Opens the filter page with code 80 and the current filter; onEvent accepts only
                // events carrying that same type.
                Common_Select_Page.launch(ExamineTodoListActivity.this,80,filterEventBusBean);
            }
        });
        ExamineTodoListViewModel mViewModel = new ExamineTodoListViewModel((token, data) -> {

            switch (token) {
                case "load_success":
                    dismiss();
                    // data is cast to IsExamineLeaderModel, and its valid flag decides how many
                    // tabs exist.
                    IsExamineLeaderModel dd = (IsExamineLeaderModel) data;
                    mExecuteListFragment = ExamineExecuteListFragment.newInstance();
                    mClaimListFragment = ExamineClaimListFragment.newInstance();

                    // Only leaders get the claim tab
                    fragments.add(mExecuteListFragment);
                    if (dd.valid) {
                        fragments.add(mClaimListFragment);
                    } else {
                        // Non-leaders have a single tab, so the tab header row is hidden.
                        rlTitle.setVisibility(View.GONE);
                    }
                    fragmentManager = getSupportFragmentManager();

                    // The pager adapter receives the fragment list and the examine_type titles.
                    mMyViewPager.setAdapter(new ExamineTodoListAdapter(fragmentManager, fragments, getResources().getStringArray(R.array.examine_type)));
                    String[] modulesNameStr = getResources().getStringArray(R.array.examine_type);
                    mTabLayout.addTab(mTabLayout.newTab().setText(modulesNameStr[0]));

                    if (dd.valid) {
                        // The second title is used only when the claim page was added, which keeps
                        // the tab and page counts equal.
                        mTabLayout.addTab(mTabLayout.newTab().setText(modulesNameStr[1]));
                    }

                    mTabLayout.setupWithViewPager(mMyViewPager);
                    mNavView.setRightImage(R.mipmap.loudouicon);
                    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Each switch reloads the chosen list; the execute list is given the
                            // current filter, and the claim list is not.
                            if (tab.getPosition() == 0) {
                                mExecuteListFragment.refresh(filterEventBusBean);
                                mNavView.setRightImage(R.mipmap.loudouicon);
                            } else if (tab.getPosition() == 1) {
                                mClaimListFragment.refresh();
                                // The claim tab has no filter, so the right image is cleared by
                                // passing 0.
                                mNavView.setRightImage(0);
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    break;
            }
        }, this);
        // Nothing else on this screen is built until this check answers.
        mViewModel.isExamineLeader();
    }
    /**
     * Starts as an empty filter; each accepted event replaces it, and every execute-list refresh
     * reuses it.
     */
    FilterEventBusBean filterEventBusBean = new FilterEventBusBean();
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean event){
        // Events with any other type are ignored here.
        if ( event.type==80){
            filterEventBusBean = event;
            mExecuteListFragment.refresh(filterEventBusBean);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the visible tab each time the screen returns, for example after the filter page
        // closes.
        if (mTabLayout.getSelectedTabPosition() == 0) {
                mExecuteListFragment.refresh(filterEventBusBean);
        }else if (mTabLayout.getSelectedTabPosition() == 1) {
            mClaimListFragment.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the finished activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
