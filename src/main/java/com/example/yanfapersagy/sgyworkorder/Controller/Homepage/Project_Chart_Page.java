/*
 * Hosts a chart web page in a WebView and keeps the native nav bar, a month picker and a project
 * drop-down menu in step with it, sharing the chosen project through the static Constant.HomeTitle
 * fields and the check flags on MyApplication's partitonProjects objects. onCreate binds views,
 * then initView builds the menu, the picker and the view model with its callback, and initData
 * sets up the WebView and asks the view model to load the page. The first onPageFinished calls
 * getLocation, which either asks for the user's recent project or falls back to the first project;
 * both paths end in the view model's firstInit. The page calls skip to switch the nav bar between
 * its top-level look and a sub-page look, and back handling depends on the last state it sent.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Homepage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.PartitionProjectModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.result.HomepageProjectBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserProjectPersonsModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ProgressLine;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ProjectListPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Homepage.ProjectChartViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Project_Chart_Page extends FatherActivity {

    @BindView(R.id.my_nav)
    MyNavView myNavView;
    @BindView(R.id.project_chart_webview)
    WebView mWebView;
    @BindView(R.id.project_chart_web_pb)
    ProgressLine mWebPb;
    /**
     * Chart type taken from the "chartType" extra set by launch; only passed on to the view
     * model's firstInit calls.
     */
    private String mChartType;

    private ProjectChartViewModel mViewModel;
    /**
     * Built once by initMenuLeftData; addAll copies references, so it holds the same model objects
     * as the application's list and check flags set here are visible there too.
     */
    private ArrayList<PartitionProjectModel> menuListLeft;
    private TimePickerView mPvTime;
    /**
     * Last month picked in the time picker, with its Calendar below; both stay null until the
     * first pick, and rightClick uses them to reopen the picker on that month.
     */
    private Date date;
    private Calendar calendar;
    private String state;
    /**
     * Cleared on the first onPageFinished so getLocation runs once, not on every later page load
     * in this WebView.
     */
    private boolean firstInit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_chart);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();
        initData();
    }

    private void initData() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8"); //设置编码
        settings.setBuiltInZoomControls(true);//设置支持缩放
        settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // Exposes this activity to page scripts under the name "android"; only the
        // @JavascriptInterface methods skip and showNetError are callable from the page.
        mWebView.addJavascriptInterface(this, "android");
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mViewModel.loadUrl(mWebView);
    }

    /**
     * Page scripts call this off the UI thread, so the nav bar work is posted with runOnUiThread.
     * Any state other than "common" hides the center arrow and right icon, disables the title
     * click and shows the given title; "common" restores the menu arrow, right icon and clickable
     * title, and the title argument is not used.
     */
    @JavascriptInterface
    public void skip(String state, String title) {
        runOnUiThread(() -> {
            LogUtils.e("被H5调用了---" + title + "---state" + state);
            this.state = state;
            if (!state.equals("common")) {
                myNavView.setCenter_Image(0);
                myNavView.setTitleClickable(false);
                myNavView.setRightImage(0);
                myNavView.setTitle(title);
            } else {
                // A no-op once menuListLeft exists; it only builds the list the first time.
                initMenuLeftData();
                myNavView.setRightImage(R.mipmap.paiban);
                myNavView.setCenter_Image(R.mipmap.menu_jiantou_icon);
                myNavView.setTitleClickable(true);
            }
        });
    }

    @JavascriptInterface
    public void showNetError() {
        runOnUiThread(() -> showErrorWithStatus("请检查网络设置"));
    }

    private void initView() {
        initMenuLeftData();
        initCalendar();

        // Unchecked cast of the list put in by launch under the same key.
        List<HomepageProjectBean> projectBeans = (List<HomepageProjectBean>) getIntent().getSerializableExtra("projectBeans");

        mChartType = getIntent().getStringExtra("chartType");

        // The callback handles only "LOAD_RECENT_SUCCESS", whose params is a
        // UserProjectPersonsModel; other actions are ignored.
        mViewModel = new ProjectChartViewModel((action, params) -> {
            switch (action) {
                case "LOAD_RECENT_SUCCESS":
                    UserProjectPersonsModel model = (UserProjectPersonsModel) params;
                    // Marks the first menu entry whose id matches the recent project. If none
                    // matches, title and checks stay as they were, but the chart is still started
                    // below with the recent project's id and name.
                    for (int i = 0; i < menuListLeft.size(); i++) {
                        if (menuListLeft.get(i).partitionProjectId.equals(model.project_id)) {
                            myNavView.setTitle(menuListLeft.get(i).partitionProjectName);
                            setItemCheck(i);
                            break;
                        }
                    }
                    PartitionProjectModel model1 = new PartitionProjectModel();
                    model1.partitionProjectId = model.project_id;
                    model1.partitionProjectName = model.project_local_name;

                    Constant.HomeTitle.homeTitle = model.project_local_name;
                    Constant.HomeTitle.homeTitleId = model.project_id;

                    mViewModel.firstInit(mWebView, mChartType, model1);
                    break;
            }
        }, this, projectBeans);

        // Startup title: with no stored title and a non-empty project list, the first project's
        // name; otherwise the stored title, which is an empty string when neither exists.
        if (TextUtils.isEmpty(Constant.HomeTitle.homeTitle) && !CommonUtils.IsNull(MyApplication.getSelf().partitonProjects)) {
            myNavView.setTitle(MyApplication.getSelf().partitonProjects.get(0).partitionProjectName);
        } else {
            myNavView.setTitle(Constant.HomeTitle.homeTitle);
        }
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int position) {
                // At top level, leaving clears the shared title, id and every check flag before
                // finishing; on a sub page it calls the page's goBack script and restores the
                // top-level nav bar instead.
                if (TextUtils.isEmpty(state) || state.equals("common")) {
                    Constant.HomeTitle.homeTitle = "";
                    Constant.HomeTitle.homeTitleId = "";

                    ArrayList<PartitionProjectModel> partitonProjects = MyApplication.getSelf().partitonProjects;
                    if (!CommonUtils.IsNull(partitonProjects)) {
                        for (int i = 0; i < partitonProjects.size(); i++) {
                            partitonProjects.get(i).check = false;
                        }
                    }
                    Project_Chart_Page.this.finish();
                } else {
                    mWebView.loadUrl("javascript:goBack()");
                    myNavView.setTitle(Constant.HomeTitle.homeTitle);
                    initMenuLeftData();
                    myNavView.setRightImage(R.mipmap.paiban);
                    myNavView.setCenter_Image(R.mipmap.menu_jiantou_icon);
                    myNavView.setTitleClickable(true);
                }
            }

            @Override
            public void centerClick(View v, int position) {
                initMenuLeftData();
                showLeftMenu(myNavView);
            }

            @Override
            public void rightClick(View v, int position) {
                // The picker is preset to the last picked month, or to the current date before any
                // pick.
                mPvTime.show(v,true);
                if (date != null) {
                    mPvTime.setDate(calendar);
                } else {
                    mPvTime.setDate(Calendar.getInstance());
                }
            }
        });
    }

    private void setChangeProject(UserContent userContent) {
        Constant.HomeTitle.homeTitleId = userContent.projectId;
        Constant.HomeTitle.homeTitle = userContent.projectName;
    }

    /**
     * Range runs from 1 January twenty years back to 31 December of the current year; with current
     * year Y that is Y-20-01-01 through Y-12-31.
     */
    public void initCalendar() {
        Calendar currentDate = Calendar.getInstance();
        Calendar futureDate = Calendar.getInstance();
        currentDate.set(currentDate.get(Calendar.YEAR) - 20, Calendar.JANUARY, 1);
        futureDate.set(futureDate.get(Calendar.YEAR), Calendar.DECEMBER, 31);

        LogUtils.e("currentDate.get(Calendar.YEAR)"+currentDate.get(Calendar.YEAR));
        LogUtils.e("currentDate.get(Calendar.MONTH)"+currentDate.get(Calendar.WEEK_OF_YEAR));

        // On confirm, stores the picked date and a Calendar of it for rightClick, then has the
        // view model apply the date to the page.
        mPvTime = new TimePickerBuilder(this, (date, v) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            this.date = date;
            this.calendar = calendar;
            mViewModel.changeDate(mWebView, date);
        })
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    Button btnSubmit = v.findViewById(R.id.btnSubmit);
                    Button btnCancel = v.findViewById(R.id.btnCancel);
                    // returnData hands the chosen value to the select listener above before the
                    // picker closes; cancel only closes it.
                    btnSubmit.setOnClickListener(v1 -> { mPvTime.returnData(); mPvTime.dismiss(); });
                    btnCancel.setOnClickListener(v2 -> mPvTime.dismiss());
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(date == null ? Calendar.getInstance() : calendar)
                .setRangDate(currentDate, futureDate)
                .setDecorView((ViewGroup) findViewById(R.id.rl_root))
                .setBackgroundId(0xB0000000)
                .setOutSideCancelable(false)
                .build();
    }

    /**
     * Opens a project list under the nav bar. Picking an entry whose name differs from the current
     * title updates the title, the shared title and id, the check flags, and switches the chart
     * project; picking the current one does nothing.
     */
    private void showLeftMenu(View v) {
        ProjectListPopWindow projectListPopWindow = new ProjectListPopWindow<>(
                MyApplication.getContext(),
                menuListLeft,
                position -> {
                    if (!myNavView.getTitle().equals(menuListLeft.get(position).partitionProjectName)) {
                        myNavView.setTitle(menuListLeft.get(position).partitionProjectName);
                        Constant.HomeTitle.homeTitle = menuListLeft.get(position).partitionProjectName;
                        Constant.HomeTitle.homeTitleId = menuListLeft.get(position).partitionProjectId;
                        setItemCheck(position);
                        mViewModel.changeProject(mWebView, menuListLeft.get(position));
                    }
                }, true);
        if (projectListPopWindow.isShowing()) {
            projectListPopWindow.dismiss();
        } else {
            projectListPopWindow.showAsDropDown(v);
        }
    }
    /**
     * Leaves exactly one entry checked, the one at position; a position outside the list clears
     * all checks.
     */
    private void setItemCheck(int position) {
        if (menuListLeft != null && menuListLeft.size() > 0) {
            for (int i = 0; i < menuListLeft.size(); i++) {
                menuListLeft.get(i).check = position == i;
            }
        }
    }

    /**
     * Runs its body only while menuListLeft is null. It marks every project whose name equals the
     * stored title, or the first project when no title is stored, and sets the nav title to match.
     */
    private void initMenuLeftData() {
        if (menuListLeft == null) {
            menuListLeft = new ArrayList<>();
            ArrayList<PartitionProjectModel> partitonProjects = MyApplication.getSelf().partitonProjects;
            if (partitonProjects != null) {
                menuListLeft.addAll(partitonProjects);
                if (partitonProjects.size() != 0) {
                    if (!TextUtils.isEmpty(Constant.HomeTitle.homeTitle)) {
                        myNavView.setTitle(Constant.HomeTitle.homeTitle);
                        for (int j = 0; j < partitonProjects.size(); j++) {
                            if (partitonProjects.get(j).partitionProjectName.equals(Constant.HomeTitle.homeTitle)) {
                                partitonProjects.get(j).check = true;
                            }
                        }
                    } else {
                        myNavView.setTitle(MyApplication.getSelf().partitonProjects.get(0).partitionProjectName);
                        partitonProjects.get(0).check = true;
                    }
                }
            }
        }
    }

    /**
     * The list is cast to Serializable, so the runtime list must be serializable (an ArrayList is)
     * or this throws ClassCastException.
     */
    public static void launch(Activity activity, String chartType, List<HomepageProjectBean> projectBeans) {
        Intent intent = new Intent(activity, Project_Chart_Page.class);
        intent.putExtra("chartType", chartType);
        intent.putExtra("projectBeans", (Serializable) projectBeans);
        activity.startActivity(intent);
    }

    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar is shown on each progress update and hidden once loading reaches 100.
            mWebPb.setVisibility(View.VISIBLE);
            mWebPb.startProgress(newProgress);
            if (newProgress == 100) {
                mWebPb.setVisibility(View.GONE);
            } else if (newProgress == 0) {
                mWebPb.setVisibility(View.VISIBLE);
            }
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (firstInit) {
                firstInit = false;
                getLocation();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(state) || state.equals("common")) {
            Constant.HomeTitle.homeTitle = "";
            Constant.HomeTitle.homeTitleId = "";

            ArrayList<PartitionProjectModel> partitonProjects = MyApplication.getSelf().partitonProjects;
            if (!CommonUtils.IsNull(partitonProjects)) {
                for (int i = 0; i < partitonProjects.size(); i++) {
                    partitonProjects.get(i).check = false;
                }
            }
            finish();
        } else {
            mWebView.loadUrl("javascript:goBack()");
            myNavView.setTitle(Constant.HomeTitle.homeTitle);
            initMenuLeftData();
            myNavView.setRightImage(R.mipmap.paiban);
            myNavView.setCenter_Image(R.mipmap.menu_jiantou_icon);
            myNavView.setTitleClickable(true);
        }
    }

    public void getLocation() {
        // A latitude of exactly 0 is taken to mean no location; otherwise the recent-project query
        // is sent with longitude first, then latitude, as strings.
        if (Constant.Location.latitude != 0) {
            mViewModel.queryRecentProjectForUser(Constant.Location.longitude + "", Constant.Location.latitude + "");
        } else {
            ToastUtils.showMyToast("定位权限未开启");
            // Fallback stores the first project as the shared selection and starts the chart
            // without a model; with no projects, only the toast appears and no chart is started.
            if (!CommonUtils.IsNull(MyApplication.getSelf().partitonProjects)) {
                Constant.HomeTitle.homeTitle = MyApplication.getSelf().partitonProjects.get(0).partitionProjectName;
                Constant.HomeTitle.homeTitleId = MyApplication.getSelf().partitonProjects.get(0).partitionProjectId;
                mViewModel.firstInit(mWebView, mChartType);
            }
        }
    }
}
