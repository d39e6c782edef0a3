/*
 * Integrated home screen that lists projects in a two-column grid and can open a project
 * introduction. On create it binds the push alias to the current person, builds the grid from a
 * string array of titles, creates the view model and asks for location permission; each onResume
 * reloads the project list. The view model reports back by event name: load_success feeds the
 * adapter, and QUERY_SINGLE_INTRODUCE_SCUESS opens the introduction page. Back must be pressed
 * twice within two seconds to quit the app.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Homepage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.example.yanfapersagy.sgyworkorder.Adapter.Homepage.HomepageAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.request.RequestHomepageProjectBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.request.RequestProjectIntroductionBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.result.ProjectIntroductionBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.VMModel.Homepage.HomepageViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 一体化主页
 */

public class Home_Page extends FatherActivity implements HomepageAdapter.SingleProjectJump {
    @BindView(R.id.homepage_rv)
    RecyclerView homepageRv;
    @BindView(R.id.homepage_iv_banner)
    ImageView homepageIvBanner;
    @BindView(R.id.homepage_root)
    LinearLayout homepageRoot;
    private HomepageAdapter mHomepageAdapter;
    private HomepageViewModel mViewModel;

    /**
     * This request code is matched in onRequestPermissionsResult; onCreate passes the same value
     * as the literal 100.
     */
    private static final int LOCATION_PERMISSION = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();
        // The view model is created here, before onResume first calls getProjectList on it.
        initData();
        // Runtime permission requests exist only from Android M; older versions grant these
        // permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        }
    }

    private void initData() {
        mViewModel = new HomepageViewModel((name, o) -> {
            switch (name) {
                case "load_success":
                    // The payload is a map of lists, and only its ProjectBeans entry is used.
                    HashMap<String, List> dataSources = (HashMap<String, List>) o;
                    List dataSource = dataSources.get("ProjectBeans");
                    mHomepageAdapter.setProjectBean(dataSource);
                    dismiss();
                    break;
                case "no_data":
                    dismiss();
                    break;
                case "QUERY_SINGLE_INTRODUCE_SCUESS":
                    List<ProjectIntroductionBean> bean = (List<ProjectIntroductionBean>) o;
                    // Only the first introduction in the result is shown.
                    Project_Introduce_Page.launch(this, bean.get(0));
                    dismiss();
                    break;
            }
        }, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen refreshes the grid.
        mViewModel.getProjectList(new RequestHomepageProjectBean());
    }

    private void initView() {
        // Clear the push alias, then bind it to the current person
        PushServiceFactory.getCloudPushService().removeAlias("", new CommonCallback() {
            @Override
            public void onSuccess(String t) {
                PushServiceFactory.getCloudPushService().addAlias(Constant.person_id, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.e("ssssssssssssssssssss" + s);
                    }

                    @Override
                    public void onFailed(String s, String s1) {

                        LogUtils.e("StringStringStringString" + s);
                    }
                });
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                PushServiceFactory.getCloudPushService().addAlias(Constant.person_id, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.e("ssssssssssssssssssss" + s);
                    }

                    @Override
                    public void onFailed(String s, String s1) {

                        LogUtils.e("StringStringStringString" + s);
                    }
                });
            }
        });

        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.homepage_item));
        // The titles are copied into an ArrayList because Arrays.asList returns a fixed-size list
        // that cannot take the padding below.
        List<String> arrayList = new ArrayList(titles);

        // An odd count gets one blank title so the two-column grid ends on a full row: five titles
        // become six, filling three rows.
        if (arrayList.size() % 2 != 0) {
            arrayList.add("");
        }
        homepageRv.setLayoutManager(new GridLayoutManager(this, 2));
        mHomepageAdapter = new HomepageAdapter(this, arrayList);
        homepageRv.setAdapter(mHomepageAdapter);
        mHomepageAdapter.setOnSingleProjectJump(this);
    }


    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, Home_Page.class);
        activity.startActivity(intent);
    }

    @Override
    public void onSingleProjectJump() {
        // Queries introductions for the current user and the application's partitonProjectId; the
        // answer arrives as QUERY_SINGLE_INTRODUCE_SCUESS.
        RequestProjectIntroductionBean requestBean = new RequestProjectIntroductionBean();
        requestBean.user_id = Constant.user_id;
        requestBean.project_ids = MyApplication.getSelf().partitonProjectId;
        mViewModel.getProjectIntroductions(requestBean);
    }

    /**
     * Holds the time of the last back press that showed the exit hint; starting at 0 means the
     * first press always shows it.
     */
    private long exitTime = 0l;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10,000 ms with exitTime 0 shows the hint and stores 10,000; a
            // second press at 11,500 ms is 1,500 ms later and exits, while one at 12,500 ms shows
            // the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // Before exiting, GPS status is turned off both in preferences and in Constant,
                // and the application is flagged as leaving.
                PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("gps_status", false);
                Constant.gps_status = false;
                ((MyApplication) MyApplication.getContext()).is_Out_Application = true;
                if (MyApplication.getSelf().netBroadcastReceiver != null && MyApplication.getSelf().mReceiverTag == true) {
                    MyApplication.getSelf().mReceiverTag = false;
                }
                finish();
                MyApplication.getSelf().exit();
            }
            // Back is consumed in both branches, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_PERMISSION:
                // Only the first result, which is for coarse location, decides whether the
                // location client restarts.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MyApplication.getSelf().mLocationClient.restart();
                }
                break;
        }
    }
}
