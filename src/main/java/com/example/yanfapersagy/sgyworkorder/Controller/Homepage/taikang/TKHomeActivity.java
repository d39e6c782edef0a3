/*
 * Hosts a web page for a partition project inside a WebView, with the navigation bar title showing
 * the current project. onCreate picks the base URL from the configured server. initView then
 * rebuilds the user's local project list from the application user model and wires the navigation
 * buttons. initData configures the WebView and either loads the single local project directly or
 * asks the view model for the partition project list, loading its first entry on success. Choosing
 * a project from the drop-down reloads the page and sets needClearHistory so the previous
 * project's pages drop out of back navigation, and back presses step through web history before
 * leaving.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Homepage.taikang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.PartitionProjectModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.TaskLeftMenuBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ProgressLine;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ProjectListPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Homepage.taikang.TKHomeViewModel;

import java.util.ArrayList;

public class TKHomeActivity extends FatherActivity {

    @BindView(R.id.myNav)
    MyNavView mNavView;
    @BindView(R.id.tkhome_web_pb)
    ProgressLine mProgressLine;
    @BindView(R.id.tkhome_webview)
    WebView mWebView;

    /**
     * Set when a project is picked from the menu and reset in doUpdateVisitedHistory once the
     * history has been cleared.
     */
    private boolean needClearHistory;// 判断是否清空网页历史记录

    private ArrayList<TaskLeftMenuBean> mProjectList = new ArrayList<>();
    /**
     * Filled only by the view model's success callback; it stays null when the single local
     * project is shown directly.
     */
    private ArrayList<PartitionProjectModel> mProjectModels;

    /**
     * The project id is appended to this base URL, so it must end with the project_id query
     * parameter.
     */
    public String TK_URL = "http://203.0.113.10:9029/html5/index?project_id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkhome);
        ButterKnife.bind(this);

        // When the configured server matches one of two known values the base URL is replaced; any
        // other server keeps the default.
        if (Constant.NewServerIP.equals("10.130.217.192:8081")){
            TK_URL = "http://10.130.217.189:9029/html5/index?project_id=";
        }
        else if (Constant.NewServerIP.equals("203.0.113.20:8081")){
            TK_URL = "http://203.0.113.10:9029/html5/index?project_id=";
        }


        // initView must run before initData because initData chooses between local and remote
        // loading from the size of mProjectList, which initProjectList fills.
        initView();

        initData();

    }

    private void initData() {

        TKHomeViewModel mViewModel = new TKHomeViewModel((name, params) -> {
            switch (name){
                case "load_success":{
                    dismiss();
                    // The params object is cast unchecked to a list of partition projects; its
                    // first entry becomes the title and the loaded page.
                    mProjectModels = (ArrayList<PartitionProjectModel>) params;

                    mNavView.setTitle(mProjectModels.get(0).partitionProjectName);
                    mWebView.loadUrl(TK_URL + mProjectModels.get(0).partitionProjectId);
                    break;
                }
            }
        }, this);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);//使能localStorage
        settings.setDefaultTextEncodingName("utf-8");//设置文件编码
        settings.setBuiltInZoomControls(true);


        // Both clients are set before any loadUrl call so the first page already gets progress
        // updates and in-view link handling.
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());

        // With exactly one local project the view model is never asked, the right menu image is
        // set to 0 and that project's page loads at once; zero or several local projects go to the
        // remote list.
        if (mProjectList.size()==1){//本地项目只有一个的时候直接展示
            mNavView.setRightImage(0);
            mWebView.loadUrl(TK_URL + mProjectList.get(0).projectId);
            mNavView.setTitle(mProjectList.get(0).projectName);
        }
        else {//远程数据

            /** 获取分盘项目列表 */
            mViewModel.listManagePartitionProjects();
        }

    }

    private void initView() {
        initProjectList(mNavView, mProjectList);
        mNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view,int index) {
                // The left button first walks back one web page; only when there is no history
                // does it open MainActivity.
                if (!webGoBack()){
                    jumpMain();
                }
            }

            @Override
            public void rightClick(View view, int index) {
                showLeftMenu(view);
            }
        });
    }

    private void jumpMain() {
        Intent intent = new Intent(TKHomeActivity.this, MainActivity.class);
        // MainActivity receives status 1 in its extras; this activity is not finished here and
        // stays in the back stack.
        intent.putExtra("status", 1);
        startActivity(intent);
    }

    private void showLeftMenu(View view){
        /** 分盘项目 */
        ProjectListPopWindow pop = new ProjectListPopWindow<>(MyApplication.getContext(), mProjectModels, position -> {
            // Marks only the chosen entry as checked, then shows its name and loads its page.
            setItemCheck(position);

            mNavView.setTitle(mProjectModels.get(position).partitionProjectName);

            // Set before loadUrl so the history update for the new page clears everything from the
            // previous project, making that page the root for back navigation.
            needClearHistory = true;
            mWebView.loadUrl(TK_URL + mProjectModels.get(position).partitionProjectId);
        });
        if (pop.isShowing()) {
            pop.dismiss();
        } else {
            pop.showAsDropDown(view);
        }
    }

    private void setItemCheck(int position) {
        if (mProjectModels!=null&&mProjectModels.size()>0){
            for (int i=0;i<mProjectModels.size();i++){
                // Example: position 2 in a list of four sets check true on index 2 and false on 0,
                // 1 and 3.
                mProjectModels.get(i).check = position==i;
            }
        }

    }

    public static void launch(Activity context){
        context.startActivity(new Intent(context, TKHomeActivity.class));
    }

    /***
     * 返回键
     *
     */
    private boolean webGoBack() {

        // Returns whether a web page was popped, so callers leave the page only when it returns
        // false.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return false;
        }


    }

    @Override
    public void onBackPressed() {
        if (webGoBack()){
            return;
        }
        super.onBackPressed();
    }

    /*** 初始化项目列表 */
    public void initProjectList(MyNavView myNav, ArrayList<TaskLeftMenuBean> mList_projectList) {
        /** 获取用户对应的项目 */
        mList_projectList.clear();
        // Each project of the logged-in user becomes a menu bean; the one whose id equals the
        // stored Constant.project_id is marked checked and sets the navigation title to the stored
        // project name.
        if (MyApplication.getSelf().userModel != null) {
            if (MyApplication.getSelf().userModel.content != null) {
                for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                    TaskLeftMenuBean bean = new TaskLeftMenuBean();
                    if (!TextUtils.isEmpty(Constant.project_id)
                            && MyApplication.getSelf().userModel.content.get(i).projectId != null
                            && MyApplication.getSelf().userModel.content.get(i).projectId.equals(Constant.project_id)) {
                        bean.isCheck = true;
                        myNav.setTitle(Constant.project_name);
                    } else {
                        bean.isCheck = false;
                    }
                    bean.projectId = MyApplication.getSelf().userModel.content.get(i).projectId;
                    bean.projectName = MyApplication.getSelf().userModel.content.get(i).projectName;
                    bean.position_id = MyApplication.getSelf().userModel.content.get(i).positionId;
                    bean.position_name = MyApplication.getSelf().userModel.content.get(i).positionName;
                    mList_projectList.add(bean);
                }
            }
        }

        //无项目or权限变更
        if (!TextUtils.isEmpty(Constant.project_id)) {
            // Runs only when a current project is stored, and checks whether that id is still
            // among the user's projects.
            boolean isAuth = false;
            if (!CommonUtils.IsNull(mList_projectList)) {
                for (int i = 0; i < mList_projectList.size(); i++) {
                    if (Constant.project_id.equals(mList_projectList.get(i).projectId)) {
                        isAuth = true;
                    }
                }
            }
            if (!isAuth) {
                // If the stored project is gone and the user has more than one project, the first
                // project becomes current in both preferences and Constant; with zero or one
                // project all four values are cleared and the title shows all projects. Example:
                // projects A and B with stored C switches to A, but a single project A with stored
                // C clears to empty.
                if (!CommonUtils.IsNull(mList_projectList) && mList_projectList.size()>1) {
                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_id", mList_projectList.get(0).projectId);
                    Constant.project_id = mList_projectList.get(0).projectId;

                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_name", mList_projectList.get(0).projectName);
                    Constant.project_name = mList_projectList.get(0).projectName;

                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position", mList_projectList.get(0).position_id);
                    Constant.project_position = mList_projectList.get(0).position_id;

                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position_name", mList_projectList.get(0).position_name);
                    Constant.project_position_name = mList_projectList.get(0).position_name;
                } else {
                    LogUtils.e("全部项目");
                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_id", "");
                    Constant.project_id = "";

                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_name", "");
                    Constant.project_name = "";

                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position", "");
                    Constant.project_position = "";

                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position_name", "");
                    Constant.project_position_name = "";

                    myNav.setTitle("全部项目");

                }
            }
        }
    }

    // 自动义WebChromeClient
    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // The progress line is shown and advanced on every update, then hidden once progress
            // reaches 100.
            mProgressLine.setVisibility(View.VISIBLE);
            mProgressLine.startProgress(newProgress);

            if (newProgress == 100) {
                mProgressLine.setVisibility(View.GONE);
            } else if (newProgress == 0) {
                mProgressLine.setVisibility(View.VISIBLE);
            }
        }

    }

    // 自动义WebViewClient
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView and reported as handled, so links
            // never leave the activity.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only pages with back history, not a project's first page, replace the title with the
            // web page title and turn off the center image and title clicks.
            if (mWebView.canGoBack()) {
                mNavView.setTitle(view.getTitle());
                mNavView.setCenter_Image(0);
                mNavView.setTitleClickable(false);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // Clearing happens once the new page is entered in history, so going back cannot
            // return to the previously chosen project's pages.
            if (needClearHistory) {
                needClearHistory = false;
                mWebView.clearHistory();
            }
        }
    }

}
