/*
 * Hosts the event list screen: a TabLayout over a ViewPager whose fragments come from one of two
 * prebuilt sets, one fragment per status title in each set. earlyInit builds both sets, wires the
 * nav bar and a popup menu, then calls refreshData(true), which picks a set by whether
 * Constant.project_id is empty and installs the adapter. While the hosting MainActivity shows the
 * event tab, onResume schedules CODE_UPDATE on handler. Each message swaps the chosen set back
 * into the adapter and schedules the next, until onStop or onDestroy clears the queue. Tab
 * selection only records mCurrentFragment.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.RepairMainVPAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewEvent.CreateEventActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.eventbus.EventCenterInfoBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.FreeLocationListPopWindow;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Repair_MainPage extends BaseFragment  implements TabLayout.OnTabSelectedListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * What code of the periodic refresh message; onResume removes it before scheduling so only one
     * is pending.
     */
    private static final int CODE_UPDATE = 1712;


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.myNavView)
    MyNavView myNav;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;

    private RepairMainVPAdapter mAdapter_vp;
    private String[] title ;
    private FreeLocationListPopWindow mPopup_right2;
    /**
     * Index 0 holds project-scoped fragments and index 1 the all-projects fragments; each inner
     * list has one fragment per status title.
     */
    private List<List<Fragment>> mList_fragment = new ArrayList<>();
    /**
     * Which set of mList_fragment is shown; it is chosen only on the first refreshData call.
     */
    private int currentPos;

    Unbinder unbinder;

    /**
     * Handles CODE_UPDATE by reloading the current set and scheduling the next message, which
     * makes a repeating five-minute cycle.
     */
    private Handler handler = new Handler() {//用于刷新数据
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CODE_UPDATE) {
                refreshData(false);
                doCheckUpdate();
            }
        }
    };

    /**
     * Static, so every instance shares the filter and it outlives this fragment.
     */
    public static EventCenterInfoBus.FilterCondition mFilterCondition = new EventCenterInfoBus.FilterCondition();
    /**
     * Position of the selected tab, set in onTabSelected; onResume asks for the unread count only
     * when it is 0.
     */
    public int mCurrentFragment = 0;//标记当前fragment位置

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int pos);
    }

    public static Repair_MainPage newInstance(String param1, String param2) {
        Repair_MainPage fragment = new Repair_MainPage();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        MyLog.getCassName();

        View view = inflater.inflate(R.layout.fragment_repair__main_page, container, false);
        // unbinder is kept for onDestroyView; earlyInit runs after binding because it uses the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        earlyInit();
        return view;
    }

    public void earlyInit() {
        title = getActivity().getResources().getStringArray(R.array.array_event_status);
        // Example: with four titles this builds two lists of four, passing "0" to "3" to each
        // newInstance call.
        for (int i = 0; i < 2; i++) {
            List<Fragment> list = new ArrayList<>();
            for (int a = 0; a < title.length; a++) {
                if (i==0){
                    list.add(RepairListFragment.newInstance(a + ""));
                }else {
                    list.add(RePairListAllProjectFragment.newInstance(a+""));
                }
            }
            mList_fragment.add(list);
        }

        tabLayout.addTab(tabLayout.newTab().setText(title[0]));
        tabLayout.addTab(tabLayout.newTab().setText(title[1]));

        tabLayout.addOnTabSelectedListener(this);
        // Must follow the loop above, since refreshData(true) reads mList_fragment.
        refreshData(true);//初始化的时候请求数据

        //点击nav上的返回放
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int position) {
                // Only position 1 closes the host activity; other left positions are ignored.
                if (position == 1) {
                    getMyActivity().finish();
                }
            }

            @Override
            public void rightClick(View v, int position) {
                if (CommonUtils.isFastDoubleClick()) {//防暴力点击
                    return;
                }
                v.post(() -> {
                    int nav_bottom = v.getBottom();
                    int status_height = ScreenUtils.getStatusHeight(getActivity());
                    int left = v.getLeft();
                    int w = v.getWidth() / 2;
                    int padding = DensityUtils.dp2px(getActivity(), 85);
                    switch (position) {
                        // 6 opens the host's create popup; 7 opens the filter page with request 22
                        // and the activity's current filter, and the cast needs the host to be an
                        // EventManageActivity.
                        case 6:
                            getMyActivity().showCreateNewPopup(v);//添加事件
                            break;
                        case 7://事件筛选
                            //跳转到事件筛选页面
                            Common_Select_Page.launch(getMyActivity(), 22, ((EventManageActivity) getMyActivity()).mFilterEventBusBean);
                            break;
                    }
                });
            }
        });

        String[] listTitle_ex = getActivity().getResources().getStringArray(R.array.array_event_ex);
        mPopup_right2 = new FreeLocationListPopWindow(getActivity(), Arrays.asList(listTitle_ex));
        mPopup_right2.setItemClickListener(pos -> {
            // Item 0 creates an event for the current project, and item 1 opens the closed order
            // list.
            switch (pos) {
                case 0:
                    CreateEventActivity.launch(getActivity(), true, Constant.project_id, Constant.project_name);
                    break;

                case 1:
                    //已关闭工单
                    CloseOrderListActivity.launch(getActivity());
                    break;
            }

        });
    }

    /**
     * 刷新数据
     *
     * @param isFirst
     */
    private void refreshData(boolean isFirst) {
        Log.e("tag", "isFirst=" + isFirst);
        // Example: an empty project_id selects set 1, the all-projects fragments, otherwise set 0;
        // later calls keep that choice and only put its fragments back into the adapter.
        if (isFirst) {
            if (TextUtils.isEmpty(Constant.project_id)) {
                currentPos = 1;
            } else {
                currentPos = 0;
            }
            mAdapter_vp = new RepairMainVPAdapter(getChildFragmentManager(), title, mList_fragment.get(currentPos));
            tabLayout.setupWithViewPager(viewpager);
            viewpager.setAdapter(mAdapter_vp);
        } else {
            reSetList(currentPos);
        }
    }

    /**
     * 获取自定义的tabView
     *
     * @param currentPosition
     * @return
     */
    private View getTabView(int currentPosition) {
        // Inflates a tab view showing the title at currentPosition; upDateTabTextColor then
        // overwrites the text with the tab's own.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_layout_item, null);
        TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
        textView.setText(title[currentPosition]);
        return view;
    }

    /**
     * 重置fragment集合
     *
     * @param pos
     */
    private void reSetList(int pos) {
        Log.e("tag", "currentPos=" + pos);
        // Uses the adapter that the first refreshData call created.
        mAdapter_vp.setFragments(mList_fragment.get(pos));
    }

    /**
     * 重设Indicator
     */
    private void resetIndicator(final TabLayout tabs) {
        int width = ScreenUtils.getScreenWidth(getActivity());

        TextView tv = new TextView(getActivity());
        float textSize = 15f;
        tv.setTextSize(textSize);
        int fontWidth = (int) tv.getPaint().measureText("待处理") * 2;
        // Example: on a 1080 px screen where "待处理" measures 90 px, fontWidth is 180 and margin is
        // (1080 - 180) / 4 = 225 px minus 2 dp in pixels.
        int margin = (width - fontWidth) / 4 - DensityUtils.dp2px(getActivity(), 2);

        // 根据结果得到tabLayout中的class对象
        Class<?> tablayout = tabs.getClass();
        // 根据名称获取对象里的属性对象
        Field tabStrip = null;
        try {
            // Reads TabLayout's private mTabStrip field by reflection; a failed lookup is only
            // printed and leaves tabStrip null.
            tabStrip = tablayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // 设置可见
        tabStrip.setAccessible(true);

        LinearLayout mTabStrip = null;
        try {
            mTabStrip = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // 遍历管理view并重设padding
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);

            // 根据结果修改layoutParams中的值
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            tabView.setLayoutParams(layoutParams);

            tabView.invalidate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);//销毁handle（移除所有回调的delay，防止内存泄露）
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);//销毁handle（移除所有回调的delay，防止内存泄露）
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only outside the fast-double-click window, and only when hosted by MainActivity
        // while its event tab is showing.
        if (!CommonUtils.isFastDoubleClick()) {//防暴力点击
            if (getActivity() instanceof MainActivity) {
                if (((MainActivity) getActivity()).index.equals("事件管理")) {
                    //5分钟一次更新数据
                    handler.removeMessages(CODE_UPDATE);
                    // Removing before scheduling keeps a single pending CODE_UPDATE, so repeated
                    // resumes do not stack timers.
                    doCheckUpdate();
                    if (mCurrentFragment == 0) {
                        ((MainActivity) getActivity()).sendRequest_queryUnReadCount();
                    }
                }
            }
        }
    }

    public void doCheckUpdate() {
        // 1000 * 60 * 5 = 300000 ms, five minutes; each handled message schedules the next.
        handler.sendEmptyMessageDelayed(CODE_UPDATE, 1000 * 60 * 5);
    }

    private void upDateTabTextColor(TabLayout.Tab tab, boolean select) {
        // The custom view is created on first use; the tab then gets bold dark text when selected
        // and normal grey text otherwise, using the tab's own text either way.
        if (tab.getCustomView() == null) {
            tab.setCustomView(getTabView(tabLayout.getSelectedTabPosition()));
        }
        if (select) {
            TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
            // 设置为粗体
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(getActivity().getResources().getColor(R.color.black_272727));
            textView.setText(tab.getText());
        } else {
            TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
            // 设置为正常字体
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextColor(getActivity().getResources().getColor(R.color.gray_A6A6A6));
            textView.setText(tab.getText());
        }
    }

    //点击tabLayout的回调
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only the position is recorded; onResume reads it.
        mCurrentFragment = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
