/*
 * Shows the messages of one type split into tabs, one per business type, with each tab a
 * MessageVpFragment inside a ViewPager. The type code and name come from the intent extras that
 * launch sets. The view model reports counts as QUERY_COUNT_SUB_SUCCESS. On the first report
 * (isUpdate false) the activity builds tabs, fragments and the pager adapter. On later reports,
 * triggered by RefreshMessageEvent, it only relabels the tabs and resizes the tab bar. The
 * activity is registered on EventBus between onCreate and onDestroy. The more menu broadcasts
 * SystemMessageEvent actions to subscribers.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Message.MessageVpActivityAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.event.RefreshMessageEvent;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.event.SystemMessageEvent;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryCountSubByBusinessTypeModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Message.MessageVpViewModel;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageVpActivity extends FatherActivity {
    @BindView(2131297924)
    MyNavView mNavView;
    @BindView(R.id.tb_title)
    TabLayout mTabLayout;
    @BindView(R.id.vp_1)
    ViewPager mViewPager;
    private MessageVpViewModel mViewModel;
    private Handler mHandler = new Handler();
    private MessageVpActivityAdapter mAdapter;
    private List<Fragment> mList_fragment = new ArrayList<>();
    private List<QueryCountSubByBusinessTypeModel> mBusinessTypeModels = new ArrayList<>();
    /**
     * This is the filter state handed to Common_Select_Page. It is replaced with a fresh one
     * whenever the pager scrolls.
     */
    public FilterEventBusBean mFilterEventBusBean = new FilterEventBusBean();
    private ArrayList<String> mListMore = new ArrayList<>();//右上角PopupWindow 选择内容
    private MyPopWindow mPopupMore;

    @BindView(R.id.tb_rl)
    LinearLayout tbRl;
    @BindView(R.id.tb_right_view)
    View tbRView;
    @BindView(R.id.tb_left_view)
    View tbLView;

    /**
     * Both values are read from the intent in initView. initTitle calls equals on the name, so it
     * must not be null, and launch always supplies it.
     */
    private String mMsgType;
    private String mMsgTypeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_vp);
        ButterKnife.bind(this);
        // Registration is needed for onEvent to receive refresh requests. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }


    private void initView() {
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int position) {
                finish();
            }

            @Override
            public void rightClick(View v, int position) {
                switch (position) {
                    case 6: //筛选框按钮
                        Common_Select_Page.launch(MessageVpActivity.this, 54, mFilterEventBusBean);
                        break;
                    case 7: //更多按钮
                        showMorePopup(v);
                        break;
                }
            }

            @Override
            public void centerClick(View v, int position) {

            }
        });
        // The extras must be read before initTitle, which uses the name.
        mMsgType = getIntent().getStringExtra("msg_type");
        mMsgTypeName = getIntent().getStringExtra("msg_type_name");
        initTitle();
        // The tabs are linked to the pager before any adapter exists. When setAdapter runs later,
        // TabLayout rebuilds its tabs from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewModel = new MessageVpViewModel((name, params) -> {
            switch (name) {
                case "QUERY_COUNT_SUB_SUCCESS":
                    dismiss();
                    mBusinessTypeModels = (List<QueryCountSubByBusinessTypeModel>) params;
                    // The first report builds the pages once. Later reports take the else branch,
                    // which reuses the existing tabs.
                    if (!mViewModel.isUpdate) {
                        for (int i = 0; i < mBusinessTypeModels.size(); i++) {
                            // Example: business_name "A" and Count 5 give the label "A5个".
                            String mTitle = mBusinessTypeModels.get(i).business_name + mBusinessTypeModels.get(i).Count + "个";
                            mTabLayout.addTab(mTabLayout.newTab().setText(mTitle));
                            // Each business type gets one fragment, carrying its name, its type,
                            // and this screen's message type and name.
                            mList_fragment.add(MessageVpFragment.newInstance(mBusinessTypeModels.get(i).business_name,
                                    mBusinessTypeModels.get(i).business_type, mMsgType, mMsgTypeName));
                        }
                        mAdapter = new MessageVpActivityAdapter(getSupportFragmentManager(), mViewModel.getTitle(), mList_fragment);
                        mViewPager.setAdapter(mAdapter);
                        // The limit equals the page count, so every fragment is kept alive rather
                        // than recreated when the user swipes.
                        mViewPager.setOffscreenPageLimit(mList_fragment.size());
                        // 切换页面时重置快捷筛选
                        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                // onPageScrolled fires many times during every swipe. Each call
                                // installs a fresh filter with messageStatus "0", so any filter
                                // chosen earlier is dropped once the page moves.
                                mFilterEventBusBean = new FilterEventBusBean();
                                mFilterEventBusBean.messageStatus = "0";
                            }

                            @Override
                            public void onPageSelected(int position) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    } else {
                        // Tabs are relabelled by index, so the new list needs at least as many
                        // entries as there are tabs.
                        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                            mTabLayout.getTabAt(i).setText(mBusinessTypeModels.get(i).business_name + mBusinessTypeModels.get(i).Count);
                        }
                        // Both spacer views are hidden by default. Only the two- and three-tab
                        // cases below show them.
                        tbLView.setVisibility(View.GONE);
                        tbRView.setVisibility(View.GONE);

                        // The weight depends on the tab count: 2 tabs gives 2, 3 gives 4, and 5 or
                        // 6 gives 12. Any other count keeps 1.
                        float size = 1;//TabLayout 权重
                        if (mTabLayout.getTabCount() == 2) {
                            tbLView.setVisibility(View.VISIBLE);
                            tbRView.setVisibility(View.VISIBLE);
                            size = 2;
                        }
                        if (mTabLayout.getTabCount() == 3) {
                            tbLView.setVisibility(View.VISIBLE);
                            tbRView.setVisibility(View.VISIBLE);
                            size = 4;
                        }
                        if (mTabLayout.getTabCount() == 5) {
                            size = 12;
                        }
                        if (mTabLayout.getTabCount() == 6) {
                            size = 12;
                        }
                        // Width 0 with a weight lets a LinearLayout parent size the tab bar by
                        // weight. Height is 30dp, with 16dp margins on the left and right.
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                                0,
                                DensityUtils.dp2px(this, 30),
                                size);
                        params1.leftMargin = DensityUtils.dp2px(this, 16);
                        params1.rightMargin = DensityUtils.dp2px(this, 16);
                        mTabLayout.setLayoutParams(params1);
                        // After the bar is sized, each tab is narrowed to fit its own text.
                        reflex(mTabLayout);
                    }
                    break;
            }
        }, this);
        mViewModel.queryCountSubByBusinessType(mMsgType, false, true);
    }

    /**
     * 修改TabLayout宽等于文字显示宽度
     */
    public void reflex(final TabLayout tabLayout) {
        //tabLayout的第一个子View即mTabStrip
        tabLayout.post(new Runnable() {
            // Running in a posted Runnable delays the work until the UI thread handles it, after
            // the tabs just changed have their views.
            @Override
            public void run() {
                // One try block wraps the whole loop, so a failed lookup on any tab stops the tabs
                // after it from being adjusted.
                try {
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp10 = DensityUtils.dp2px(tabLayout.getContext(), 10);
                    for (int j = 0; j < mTabStrip.getChildCount(); j++) {
                        View tabView = mTabStrip.getChildAt(j);
                        //拿到tabView的mTextView属性tab的宽度根据TextView的宽度来计算
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // The tab view's private mTextView field is read by reflection. A view
                        // class without that field throws NoSuchFieldException, which is caught
                        // below.
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is cleared so that the tab's width comes only from its text and
                        // margins.
                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet. measure(0, 0)
                        // uses an unspecified spec, which yields the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab的宽度和左右margin
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Example: a text 120px wide makes the tab 120px, plus dp10 on each side
                        // as margins.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 更多弹出框
     */
    public void showMorePopup(View v) {
        // The menu list and popup are built only on the first call and reused afterwards.
        if (mPopupMore == null) {
            mListMore = new ArrayList<>();
            mListMore.add("\u5168\u90e8\u6807\u8bb0\u5df2\u8bfb");
            mListMore.add("\u5f53\u524d\u9875\u6807\u8bb0\u5df2\u8bfb");
            mListMore.add("\u6279\u91cf\u5220\u9664");
            mPopupMore = new MyPopWindow(this) {
                @Override
                protected void onItemClick(int position) {
                    // The tapped item's text selects the event: the first, second and third items
                    // post SystemMessageEvent 0, 1 and 2.
                    switch (mListMore.get(position)) {
                        case "\u5168\u90e8\u6807\u8bb0\u5df2\u8bfb": //全部标记已读
                            EventBus.getDefault().post(new SystemMessageEvent(0));
                            break;
                        case "\u5f53\u524d\u9875\u6807\u8bb0\u5df2\u8bfb": //当前页标记已读
                            EventBus.getDefault().post(new SystemMessageEvent(1));
                            break;
                        case "\u6279\u91cf\u5220\u9664":  //批量删除
                            EventBus.getDefault().post(new SystemMessageEvent(2));
                            break;
                    }
                }
            };
            mPopupMore.addPopWindow(mListMore, R.drawable.men_bg, 7);
        }
        // The same button toggles the popup, closing it if it is already open.
        if (mPopupMore.isShowing()) {
            mPopupMore.dismiss();
        } else {
            mPopupMore.showPopWindowByDown(v);
        }
    }

    /**
     * 重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMessageEvent bus) {
        // Here the second argument is true, where initView passes false, and the event's isRefresh
        // is forwarded as the third argument.
        mViewModel.queryCountSubByBusinessType(mMsgType, true, bus.isRefresh);
    }

    private void initTitle() {
        mNavView.setTitle(mMsgTypeName);
        // Only the system-messages type hides the tab row and shows the two right-hand icons that
        // rightClick handles as positions 6 and 7.
        if (mMsgTypeName.equals("系统消息")) {
            tbRl.setVisibility(View.GONE);
            mNavView.setRightImage(R.mipmap.loudouicon);
            mNavView.setRight_1_Image(R.mipmap.more_icon);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler work is dropped, and the bus releases this activity once it unregisters.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 启动方法
     */
    public static void launch(Activity activity, String msg_type, String msg_type_name) {
        // These extra keys must match the ones initView reads.
        Intent intent = new Intent(activity, MessageVpActivity.class);
        intent.putExtra("msg_type", msg_type);
        intent.putExtra("msg_type_name", msg_type_name);
        activity.startActivity(intent);
    }
}
