/*
 * Shows a full-screen, swipeable set of four feature-introduction pages with a circle page
 * indicator, and reveals the start button only on the last page. `launch` packs the destination
 * class and an `isHome` flag into a `HashMap` extra, and `initView` reads them back, so the
 * activity has to be started through `launch`. Tapping start or skip saves the current version
 * code under "appVersion" in preferences. It then opens either the home screen through
 * `HomeHelper` or the class passed to `launch`, and finishes this activity.
 */
package com.example.yanfapersagy.sgyworkorder.Splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.HomeHelper;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//启动界面
public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.splash_start)
    ImageView              mSplashStart;
    @BindView(R.id.viewpager)
    ViewPager              mViewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator    mCirclePageIndicator;
    /**
     * Holds the pages in display order; its size also sets the title array length and the
     * last-page index checked in `onPageSelected`.
     */
    List<SplashFragment> mList_fragmentTitle = new ArrayList<>();
    /**
     * When true, a click goes to the home screen and `mCls` is ignored.
     */
    private boolean mIsHome;
    /**
     * Destination activity class, started only when `mIsHome` is false.
     */
    private Class mCls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
//无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
//全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The no-title and fullscreen requests come before `setContentView`, because window
        // features must be requested before content is added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must follow `setContentView` so the bound views exist before `initView` uses
        // them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Reads the map put in by `launch`; without that extra the map is null and the next line
        // throws.
        final HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("map");
        mCls = (Class) map.get("cls");
        // Unboxing cast, so a missing "isHome" key throws `NullPointerException` rather than
        // defaulting to false.
        mIsHome = (boolean) map.get("isHome");
        // Converts a 4 dp radius to pixels for the current screen density.
        mCirclePageIndicator.setRadius(DensityUtils.dp2px(this, 4));
        mCirclePageIndicator.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
        mCirclePageIndicator.setPageColor(getResources().getColor(R.color.bgGray_bbbed6));
        mCirclePageIndicator.setFillColor(getResources().getColor(R.color.BgBlue_303b8a));
        mCirclePageIndicator.setStrokeColor(getResources().getColor(R.color.bgGray_bbbed6));
        mCirclePageIndicator.setStrokeWidth(0);
        // 每页的 index 决定 SplashFragment 中显示哪个动画
        mList_fragmentTitle.add(SplashFragment.newInstance(R.mipmap.add, "新增一人多岗功能", "人员可以在项目上同时兼任多个岗位\n实现一人执行多个岗位工作功能", 1));
        mList_fragmentTitle.add(SplashFragment.newInstance(R.mipmap.add, "升级人员排班功能", "各项目增加排班编辑功能\n集团和项目计划按照排班表过滤下发\n下发后自动过滤休班人员", 2));
        mList_fragmentTitle.add(SplashFragment.newInstance(R.mipmap.add, "报修新加视频/语音功能", "在事件报修的新增、修正、确认环节\n新增添加/查看语音、视频功能", 3));
        mList_fragmentTitle.add(SplashFragment.newInstance(R.mipmap.add, "其他界面优化", "必填项显示优化、筛选显示优化、调整字符显示问题", 4));
        // The title array has one slot per page, and each slot is null.
        SplashAdapter adapter = new SplashAdapter(getSupportFragmentManager(), new String[mList_fragmentTitle.size()], mList_fragmentTitle);
        mViewPager.setAdapter(adapter);
        // Attached after `setAdapter` so the indicator can read the page count from the pager.
        mCirclePageIndicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four pages only position 3 shows the start button, and swiping back hides
                // it again.
                if (position == mList_fragmentTitle.size() - 1) {
                    mSplashStart.setVisibility(View.VISIBLE);
                } else {
                    mSplashStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static void launch(Activity context, Class cls, boolean isHome) {
        Intent intent = new Intent(context, SplashActivity.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("cls", cls);
        map.put("isHome", isHome);
        // Both `HashMap` and `Class` are `Serializable`, so the whole map travels as one
        // serializable extra.
        intent.putExtra("map", map);
        context.startActivity(intent);
    }

    @OnClick({R.id.splash_start, R.id.splash_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.splash_start:
            // Start and skip fall through to the same handling.
            case R.id.splash_skip:
                LogUtils.e("CommonUtils.getVersionCode" + CommonUtils.getVersionCode(this));
                // Stores the version code as a string, so a reader must parse it before comparing
                // it as a number.
                PreferencesUtility.getInstance(MyApplication.getInstance()).setSomething("appVersion", "" + CommonUtils.getVersionCode(this));
                if (mIsHome) {
                    HomeHelper.launch(this, false);
                    finish();
                } else {
                    startActivity(new Intent(this, mCls));
                    finish();
                }
                break;
        }
    }
}
