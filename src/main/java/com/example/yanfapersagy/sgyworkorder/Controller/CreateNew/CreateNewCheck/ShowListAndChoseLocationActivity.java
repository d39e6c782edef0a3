/*
 * Shows one building floor's plan image with markers for events, tasks or review problems, lets
 * the user pick another floor, filter the markers, swipe through marker cards and, in create mode,
 * pick a point on the plan. getParams_2 reads the intent into one of three modes (create, review,
 * or the regular to-do view), and initView builds the view models whose callbacks call loadMap
 * once a marker list has loaded. loadMap asks WillDoEventMapViewModel for a cached or downloadable
 * map, showImgToImageView measures it, showScaleImg decodes it at a reduced size through Glide,
 * and setBitmap hands the bitmap and marker data to PhotoView. Filter pages and popups report back
 * through EventBus events that rewrite the request parameters and call sendRequest. isRefresh,
 * orignScale, width and height are fields shared by these steps.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck.ChooseFloorAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Event.WillDoEventMapVPAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.PullDownPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.WaitingCheckListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event.WillDoCheckActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event.WillDoEventMapFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeApplyDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeDetailActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestGetReviewProblemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.CheckInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.EventCenterEventBus.EventCenterEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryAuditTaskListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryExecuteTaskListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideApp;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.MaxHeightRecyclerView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.PhotoView.PhotoView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Check.PendingReviewIssuesViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Event.WillDoEventMapViewModel;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PhotoView and WillDoEventMapFragment call back into this activity through the overridden onClick
 * and getData. Every floor, filter or lifecycle change ends in sendRequest, and the mode flags
 * decide which view model and bean that call uses.
 */
public class ShowListAndChoseLocationActivity extends FatherActivity implements PhotoView.onClickListener,
        WillDoEventMapFragment.onClickListener {
    @BindView(R.id.iv_choose_floor)
    ImageView iv_choose_floor;
    @BindView(R.id.ll_choose_floor)
    LinearLayout ll_choose_floor;
    @BindView(R.id.tv_floor_name)
    TextView tv_floor_name;
    @BindView(R.id.view_false)
    View view_false;
    /**
     * Target decode size written by scaleImg and read by the SimpleTarget built in showScaleImg.
     * Because these are fields, each retry overwrites the size used by the previous attempt.
     */
    private int width, height;
    @BindView(R.id.recyclerView)
    MaxHeightRecyclerView recyclerView;
    /**
     * Comes first from the "problemTypeId" extra and later from each accepted popup result. It is
     * passed to refreshProblemId and forwarded to the list screens opened from onViewClicked.
     */
    private String problemTypeId;
    ///////////////////////////////创建、待办、事件/////////////////////////////////

    private ChuanZhiBean sendValue = new ChuanZhiBean();

    ///////////////////////////////检查重点：待办、检查业务/////////////////////////////
    private CheckInfoBean checkInfoBean = new CheckInfoBean();
    /**
     * Created in both modes. In review mode its callback is empty, but loadMap still uses it for
     * checkUpdate, so it must exist before any map is loaded.
     */
    private WillDoEventMapViewModel mViewModel;
    //筛选
    private FilterEventBusBean mFilterEventBusBean = new FilterEventBusBean();
    //是否从新建进入
    private boolean isCreate;
    /**
     * Chooses filter page type 52 over 50 in onViewClicked, and is passed to
     * setIsRealNeedNetworkError each time the exception view is built.
     */
    private boolean isAppliction;
    /**
     * Picked once in initView. updateUiAndDataWithChooseFloor reuses it when it rebuilds the
     * exception view for a new floor.
     */
    private String noNetwork;
    //分页
    private List<Fragment> mList_fragment = new ArrayList<>();
    /**
     * Replaced by a new adapter on every initList call rather than updated in place.
     */
    private WillDoEventMapVPAdapter mAdapter;
    /**
     * Has one slot per pager page and is reallocated in initList to match the fragment count.
     */
    private String[] mTitle = new String[0];
    @BindView(R.id.ll_title_second)
    LinearLayout mLlTitleSecond;
    @BindView(R.id.rl_list)
    RelativeLayout mRlList;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.indicator)
    CirclePageIndicator mCirclePageIndicator;
    /**
     * setAddress(-1, -1) clears the chosen point, and getLocation treats -1 in either coordinate
     * as "nothing chosen".
     */
    @BindView(R.id.mapView)
    PhotoView mMapView;
    /**
     * Built on the first opening of the floor list and reused after that, so it keeps the list
     * object it was first given.
     */
    private ChooseFloorAdapter chooseFloorAdapter;
    /**
     * Starts true and is set back to true in onStop, so onResume loads on first start and after
     * each return from a stopped state. The event handlers set it false before making their own
     * request, so an event that arrives while the activity is stopped does not cause a second
     * request on resume.
     */
    private boolean isRefresh = true;
    ///////////////////////////////复核/////////////////////////////
    private boolean isCheckReview = false;
    /**
     * Read only in review mode. It picks filter page 67 or 68 and detail mode "5" or "4", and when
     * it is false, getParams_2 seeds the filter with round, frequency and acceptance.
     */
    private boolean isWillDo  ;
    /**
     * Starts from the "mapUrl" extra and is replaced with the picked floor's floor_map whenever
     * the review-mode floor changes.
     */
    private String check_review_map_url;
    /**
     * sendRequest hands this same object to pendingReviewIssuesViewModel as mRequestBean. Filter
     * and floor edits made here therefore apply directly to the next review request.
     */
    private RequestGetReviewProblemBean requestGetReviewProblemBean;
    private PendingReviewIssuesViewModel pendingReviewIssuesViewModel;
    /**
     * Used only when checkUpdate reports that no local map exists, to fetch the server image so
     * its size can be measured.
     */
    private API downloadApi;
    /**
     * The three obj_ fields are read only in non-review mode and are forwarded by getLocation's
     * second launch call. They stay null when the first launch overload was used.
     */
    private String obj_id;
    private String obj_name;
    private String obj_code;
    @BindView(R.id.myNav)
    MyNavView myNav;
    /**
     * Order matters here: getParams_2 must set the mode flags and beans before initView reads
     * them, and the EventBus registration is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_list_and_chose_location);
        // The check is an exact, case-sensitive match on the brand string, so only that exact
        // value skips the window hardware acceleration flag.
        if(!Build.BRAND.equals("HUAWEI"))
        {
            //非华为设备开启硬件加速
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        ButterKnife.bind(this);
        MyLog.getCassName();
        // Stays registered until onDestroy, so filter and refresh events still arrive while the
        // activity is stopped behind a filter page.
        EventBus.getDefault().register(this);

        getParams_2();

        initView();

        // Paired with removeCreateEventCertainActivity in onDestroy.
        MyApplication.getSelf().addCreateEventActivity(this);

    }

    /**
     * The review launch sets isCheckReview. Both other overloads leave it false and land in the
     * else branch, so in review mode checkInfoBean keeps its empty field initializer, and in
     * regular mode requestGetReviewProblemBean stays null.
     */
    private void getParams_2() {
        isCreate = getIntent().getBooleanExtra("isCreate", false);
        isAppliction = getIntent().getBooleanExtra("isAppliction", false);
        isCheckReview = getIntent().getBooleanExtra("isCheckReview", false);
        if (isCheckReview) {
            requestGetReviewProblemBean = (RequestGetReviewProblemBean) getIntent().getSerializableExtra("RequestGetReviewProblemBean");//楼层信息
            check_review_map_url = getIntent().getStringExtra("mapUrl");//地图
            isWillDo=getIntent().getBooleanExtra("isWillDo",false);
            // For review launched with isWillDo false, round, frequency and acceptance are copied
            // into the filter, so filter page 68 opens with the current values. The type-68
            // handler copies them back into the request.
            if(!isWillDo) {
                //来自 已办复核
                mFilterEventBusBean.peoblemType=requestGetReviewProblemBean.isAcceptance;
                mFilterEventBusBean.round=requestGetReviewProblemBean.round;
                mFilterEventBusBean.frequency=requestGetReviewProblemBean.frequency;
            }
        } else {
            checkInfoBean = (CheckInfoBean) getIntent().getSerializableExtra("CheckInfoBean");//楼层信息
            obj_name = getIntent().getStringExtra("obj_name");//场所
            obj_code = getIntent().getStringExtra("obj_code");//场所
            obj_id = getIntent().getStringExtra("obj_id");//场所
        }
    }

    /**
     * Any such event clears the picked point on the map. A reload happens only when the event's
     * isRefresh is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenterEventBus mBus) {
        mMapView.setAddress(-1, -1);
        if (mBus.isRefresh) {
            isRefresh = false;
            sendRequest();

        }
    }

    //筛选返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean mBus) {
        // 803 is the code given to the PullDownPopupWindow in onViewClicked, and events carrying
        // any other enter value are ignored here.
        if (mBus.enter == 803) {
            isRefresh = false;
            // Keeps the returned bean so the next popup opens with the same selection.
            // problemTypeId is refreshed in the view model before the request goes out.
            sendValue = mBus;
            problemTypeId = mBus.obj_id;
            mViewModel.refreshProblemId(checkInfoBean.isTake, problemTypeId);
            sendRequest();
            //筛选事件，列表返回
            mRlList.setVisibility(View.GONE);
        }
    }

    //筛选返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean mBus) {
        // Every FilterEventBusBean hides the card list, even one whose type matches none of the
        // branches below.
        mRlList.setVisibility(View.GONE);//筛选事件，列表返回
        // Types 52 and 50 run identical steps and both update only the view model's parameters.
        // Types 67 and 68 edit requestGetReviewProblemBean instead, and 68 also copies round,
        // frequency and acceptance.
        if (mBus.type == 52) {
            // Keeping the returned bean lets the next filter page open with the current choices.
            mFilterEventBusBean = mBus;
            if (mBus.isRefresh) {
                isRefresh = false;
                if (mBus.isRealFilter) {
                    mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
                } else {
                    mShowExceptionUIHelper.setNotice_noContent("暂无待处理承接查验");
                }
                //刷新状态
                mViewModel.refreshParams(checkInfoBean.isTake, mBus.urgencyCode, mBus.nodeOverdue, mBus.eventState);//紧急度、节点逾期、事件状态（eventStateId）
                sendRequest();
            }

        }
        //承接查验
        else if (mBus.type == 50) {
            mFilterEventBusBean = mBus;
            if (mBus.isRefresh) {
                isRefresh = false;
                if (mBus.isRealFilter) {
                    mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
                } else {
                    mShowExceptionUIHelper.setNotice_noContent("暂无待处理承接查验");
                }
                //刷新状态
                mViewModel.refreshParams(checkInfoBean.isTake, mBus.urgencyCode, mBus.nodeOverdue, mBus.eventState);//紧急度、节点逾期、事件状态（eventStateId）
                sendRequest();
            }

        }
        else if (mBus.type == 67) {
            mFilterEventBusBean = mBus;//将筛选条件保留

            if (mBus.isRefresh) {
                isRefresh = false;
                if (mBus.isRealFilter) {
                    mShowExceptionUIHelper.setNotice_noContent("暂无复核").showNoContent();
                } else {
                    mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
                }
                //刷新状态
                requestGetReviewProblemBean.domainIds.clear();
                if (!TextUtils.isEmpty(mBus.specialty)) {
                    requestGetReviewProblemBean.domainIds.add(mBus.specialty);
                }
                requestGetReviewProblemBean.urgentTypeId = mBus.urgencyCode;
                requestGetReviewProblemBean.eventStateIds.clear();
                if (!TextUtils.isEmpty(mBus.eventState)) {
                    requestGetReviewProblemBean.eventStateIds.add(mBus.eventState);
                }
                requestGetReviewProblemBean.isOvdue = mBus.nodeOverdue;
                requestGetReviewProblemBean.reCheckStatus = mBus.reCheckStatus;
                sendRequest();

            }
        }
        //已办复核
        else if (mBus.type == 68) {
            mFilterEventBusBean = mBus;//将筛选条件保留
            if (mBus.isRefresh) {
                isRefresh = false;
                if (mBus.isRealFilter) {
                    mShowExceptionUIHelper.setNotice_noContent("暂无复核").showNoContent();
                } else {
                    mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
                }
                //刷新状态
                requestGetReviewProblemBean.domainIds.clear();
                if (!TextUtils.isEmpty(mBus.specialty)) {
                    requestGetReviewProblemBean.domainIds.add(mBus.specialty);
                }
                requestGetReviewProblemBean.urgentTypeId = mBus.urgencyCode;
                requestGetReviewProblemBean.eventStateIds.clear();
                if (!TextUtils.isEmpty(mBus.eventState)) {
                    requestGetReviewProblemBean.eventStateIds.add(mBus.eventState);
                }
                requestGetReviewProblemBean.isOvdue = mBus.nodeOverdue;
                requestGetReviewProblemBean.reCheckStatus = mBus.reCheckStatus;
                // Only the type-68 path updates these three fields. Under type 67 they keep
                // whatever getParams_2 or earlier events set.
                requestGetReviewProblemBean.round = mBus.round;
                requestGetReviewProblemBean.frequency = mBus.frequency;
                requestGetReviewProblemBean.isAcceptance = mBus.peoblemType;
                sendRequest();

            }
        }
    }

    /**
     * Arms a reload for the next onResume, unless an event handler clears it first.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While offline nothing is requested, and isRefresh stays as it was, so the reload waits
        // for a later resume.
        if (isHaveInternet()) {
            if (isRefresh) {
                sendRequest();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the register call in onCreate, and the bitmap is freed after
        // the view's own teardown has run.
        super.onDestroy();
        // 防止内存泄露
        EventBus.getDefault().unregister(this);
        recycleBitmap();
        MyApplication.getSelf().removeCreateEventCertainActivity(this);
    }

    /**
     * The currently shown decoded map. setBitmap sets it, and recycleBitmap frees it on a floor
     * change or on destroy.
     */
    private Bitmap resource = null;

    /**
     * Does nothing when no bitmap is held. Otherwise it recycles the bitmap, then lets PhotoView
     * drop its references and clears the image, so the view is not left pointing at a recycled
     * bitmap.
     */
    private void recycleBitmap() {
        if (resource != null) {
            resource.recycle();
            resource = null;
            mMapView.recycler();
            mMapView.setImageBitmap(null);
        }
    }


    // 初始化控件
    private void initView() {
        // Builds everything mode-dependent: view models, the exception view, the nav bar, the
        // floor picker and the filter defaults. Network work starts later, from onResume or an
        // event, through sendRequest.
        downloadApi = MyApplication.getRetrofit_download().create(API.class);
        mRlList.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (isCheckReview) {
            // In review mode a failed load, a success and an empty result all load the map when a
            // URL exists. Without a URL, the map is disabled and refreshUI gets 0 on failure or 2
            // otherwise.
            pendingReviewIssuesViewModel = new PendingReviewIssuesViewModel((s, o) -> {
                switch (s) {
                    case "load_failure":
                        if (TextUtils.isEmpty(check_review_map_url)) {
                            mMapView.setEnabled(false);
                            mShowExceptionUIHelper.refreshUI(0);
                        } else {
                            //拉取地图
                            loadMap(check_review_map_url,true);
                        }
                        break;
                    case "load_success":
                    case "no_data":
                        if (TextUtils.isEmpty(check_review_map_url)) {
                            mMapView.setEnabled(false);
                            mShowExceptionUIHelper.refreshUI(2);
                            dismiss();
                        } else {
                            //拉取地图
                            loadMap(check_review_map_url,true);
                        }
                        break;
                }
            }, this);
            // Left with an empty callback because in review mode only its checkUpdate is used, by
            // loadMap.
            mViewModel = new WillDoEventMapViewModel((s, o) -> {

            }, this);
        } else {
            // Success and an empty list both load the map with markers enabled, and the empty case
            // also shows a notice. On failure the map still loads, but with is false, so setBitmap
            // draws no markers.
            mViewModel = new WillDoEventMapViewModel((s, o) -> {
                switch (s) {
                    case "success_get_event_list":
                        if (TextUtils.isEmpty(checkInfoBean.map_url)) {
                            mMapView.setEnabled(false);
                            mShowExceptionUIHelper.refreshUI(2);
                            dismiss();
                        } else {
                            //拉取地图
                            loadMap(checkInfoBean.map_url,true);
                        }
                        break;
                    case "success_get_event_list_zero":
                        if (TextUtils.isEmpty(checkInfoBean.map_url)) {
                            mMapView.setEnabled(false);
                            mShowExceptionUIHelper.refreshUI(2);
                            dismiss();
                        } else {
                            //拉取地图
                            loadMap(checkInfoBean.map_url,true);
                            showErrorWithStatus("暂无承接查验");
                        }
                        break;
                    // This case does not check map_url first, so loadMap runs even when it is
                    // empty.
                    case "failure_get_event_list":
                        //拉取地图
                        loadMap(checkInfoBean.map_url,false);
                        break;
                }
            }, this);
        }

        //初始化数据
        if (isCreate) {
            noNetwork = "网络异常";
        } else {
            if (isCheckReview) {
                noNetwork = "网络异常";
            } else {
                noNetwork = "当前网络状态不佳\n请点击下拉，通过问题类型筛选";
            }
        }
        // The retry action does nothing until a floor id is known for the current mode.
        // updateUiAndDataWithChooseFloor rebuilds the same action for each new floor.
        initShowExceptionView(view_false, () -> {
                boolean b;
                if (isCheckReview) {
                    b= TextUtils.isEmpty(requestGetReviewProblemBean.floorId);
                } else {
                    b= TextUtils.isEmpty(checkInfoBean.floorId);
                }
                if (b) {
                    return;
                }
                sendRequest();
            }).setNotice_noContent("当前楼层暂无平面图")
                    .setNotice_noNetwork(noNetwork)
                    .setIsRealNeedNetworkError(isAppliction);

        //设置ActionBar
        if (isCreate) {
            // Create mode hides the second title bar and uses map type 3. The right menu takes the
            // picked point through getLocation; left position 0 calls exitNewCheckActivity and
            // position 1 only finishes this screen.
            mLlTitleSecond.setVisibility(View.GONE);
            mMapView.setType(3);
            myNav.menuClick(new MyNavClickDelegate() {
                @Override
                public void leftClick(View v, int position) {
                    switch (position) {
                        case 0:
                            MyApplication.getSelf().exitNewCheckActivity();
                            break;
                        case 1:
                            finish();
                            break;
                    }
                }

                @Override
                public void rightClick(View v, int position) {
                    getLocation();
                }
            });
        } else {
            if (isCheckReview) {
                mLlTitleSecond.setVisibility(View.GONE);
                // In review mode the right icon opens the filter page, and its result returns
                // through the FilterEventBusBean handler as type 67 or 68.
                mMapView.setType(1);
                myNav.setRightTitle("");
                myNav.setLeftTitle("");
                myNav.setTitle(requestGetReviewProblemBean.buildName+"-"+requestGetReviewProblemBean.floorName);
                myNav.setRightImage(R.mipmap.loudouicon);
                myNav.setRight_1_Image(0);
                myNav.setCenter_Image(0);
                myNav.menuClick(new MyNavClick() {
                    @Override
                    public void leftClick(View v, int position) {
                        finish();
                    }

                    @Override
                    public void rightClick(View v, int position) {
                        if(isWillDo) {
                            //来自待办复核
                            Common_Select_Page.launch(ShowListAndChoseLocationActivity.this, 67, mFilterEventBusBean);//一般是做筛选
                        }else {
                            //已办复核
                            Common_Select_Page.launch(ShowListAndChoseLocationActivity.this, 68, mFilterEventBusBean);//一般是做筛选
                        }
                    }

                    @Override
                    public void centerClick(View v, int position) {

                    }
                });

            }else {
                // Regular mode shows the second title bar and leaves only a back action on the nav
                // bar. Filtering here goes through onViewClicked.
                mLlTitleSecond.setVisibility(View.VISIBLE);
                mMapView.setType(1);
                myNav.setRightTitle("");
                myNav.setLeftTitle("");
                myNav.setTitle(checkInfoBean.buildName+"-"+checkInfoBean.floorName);
                myNav.setRightImage(0);
                myNav.setRight_1_Image(0);
                myNav.setCenter_Image(0);
                myNav.menuClick(new MyNavClickDelegate() {
                    @Override
                    public void leftClick(View v, int position) {
                        finish();
                    }
                });
            }
        }

        //楼层数据
        if (isCheckReview) {
            // Falls back to an empty label when there is no floor name.
            tv_floor_name.setText(!TextUtils.isEmpty(requestGetReviewProblemBean.floorName) ? requestGetReviewProblemBean.floorName : "");
        } else {
            tv_floor_name.setText(!TextUtils.isEmpty(checkInfoBean.floorName) ? checkInfoBean.floorName : "");
        }
        // The arrow's rotation doubles as the open or closed state of the floor list: 180 means
        // open, so a tap closes it, and any other value opens it.
        ll_choose_floor.setOnClickListener(v -> {
            if (iv_choose_floor.getRotation() == (float) 180) {
                iv_choose_floor.setRotation(0);
                recyclerView.setVisibility(View.GONE);
            } else {
                iv_choose_floor.setRotation(180);
                if (chooseFloorAdapter == null) {
                    // The adapter and the item lookup below both read the floor list from
                    // LocalDataOperation, so positions line up only while that list is unchanged.
                    chooseFloorAdapter = new ChooseFloorAdapter(this, LocalDataOperation.getInstance().getQueryFloorWithOrderBeanList());
                    chooseFloorAdapter.setOnItemClickListener((adapter, view, position) -> {
                        iv_choose_floor.setRotation(0);
                        recyclerView.setVisibility(View.GONE);
                        QueryFloorWithOrderBean queryFloorWithOrderBean = LocalDataOperation.getInstance().getQueryFloorWithOrderBeanList().get(position);
                        if (queryFloorWithOrderBean != null) {
                            if (isCheckReview) {
                                // Picking the floor already shown returns early. The arrow has
                                // been reset and the list hidden, and no reload happens.
                                if (!TextUtils.isEmpty(requestGetReviewProblemBean.floorId) && requestGetReviewProblemBean.floorId.equals(queryFloorWithOrderBean.floor_id)) {
                                    //楼层没变
                                    return;
                                }
                                requestGetReviewProblemBean.floorId = queryFloorWithOrderBean.floor_id;
                                // Uses "--" as the name when the floor has no local name. The map
                                // URL is replaced even if the new floor has none, and the
                                // empty-URL branches handle that case.
                                requestGetReviewProblemBean.floorName = !TextUtils.isEmpty(queryFloorWithOrderBean.floor_local_name) ? queryFloorWithOrderBean.floor_local_name : "--";
                                check_review_map_url=queryFloorWithOrderBean.floor_map;
                            } else {
                                if (!TextUtils.isEmpty(checkInfoBean.floorId) && checkInfoBean.floorId.equals(queryFloorWithOrderBean.floor_id)) {
                                    //楼层没变
                                    return;
                                }
                                checkInfoBean.floorId = queryFloorWithOrderBean.floor_id;
                                checkInfoBean.floorName = !TextUtils.isEmpty(queryFloorWithOrderBean.floor_local_name) ? queryFloorWithOrderBean.floor_local_name : "--";
                                checkInfoBean.map_url = queryFloorWithOrderBean.floor_map;
                            }
                            // Reached only for a different floor. It clears the old map and
                            // markers and then requests the new floor's data.
                            updateUiAndDataWithChooseFloor();

                        }
                    });
                }
                recyclerView.setAdapter(chooseFloorAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });

        //筛选数据
        //获取项目id
        if (isCheckReview) {
            // The project id comes from the review request, or from checkInfoBean.projectId. When
            // that is empty, it falls back to the first entry of the user's content list, unless
            // CommonUtils.IsNull reports that list as empty.
            mFilterEventBusBean.project_id=requestGetReviewProblemBean.project_id;
        }else {
            if (TextUtils.isEmpty(checkInfoBean.projectId)) {
                if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                    mFilterEventBusBean.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
                }
            } else {
                mFilterEventBusBean.project_id = checkInfoBean.projectId;
            }
        }
        mFilterEventBusBean.eventTypeId = "SJLX04000000000000";
        //筛选条件
        if (!isCheckReview) {
            // If the intent carries a FilterEventBusBean, it replaces the whole object, which
            // drops the project id, event type and order set just above in favour of the caller's
            // values.
            mFilterEventBusBean.order_field = "createTime";
            mFilterEventBusBean.orderby = "desc";
            FilterEventBusBean mFilterEventBusBean_temp = (FilterEventBusBean) getIntent().getSerializableExtra("FilterEventBusBean");
            if (mFilterEventBusBean_temp != null) {
                mFilterEventBusBean = mFilterEventBusBean_temp;
            }
            problemTypeId = getIntent().getStringExtra("problemTypeId");
            //刷新状态选择的缓存
            sendValue.obj_id = problemTypeId;
            // Copying the problem type into sendValue lets the first popup opened from titleLeft
            // show it as already selected.
            mViewModel.refreshProblemId(checkInfoBean.isTake, problemTypeId);
            mViewModel.refreshParams(checkInfoBean.isTake, mFilterEventBusBean.urgencyCode, mFilterEventBusBean.nodeOverdue, mFilterEventBusBean.eventState);//紧急度、节点逾期、事件状态（eventStateId）
        }

    }

    /**
     * `is` is passed through to setBitmap as isSuccess and decides whether markers are drawn.
     * checkUpdate either reports that no local map exists, so the server image is downloaded, or
     * hands back a local File to show.
     */
    private void loadMap(String url, boolean is) {
        mMapView.setEnabled(true);
        mViewModel.checkUpdate(this, isCheckReview?requestGetReviewProblemBean.project_id:checkInfoBean.projectId, url, isCheckReview?requestGetReviewProblemBean.floorId:checkInfoBean.floorId, (s1, o1) -> {
            switch (s1) {
                case "no_exist":
                    // The stored map path is appended directly to the server image base, with no
                    // separator added.
                    String url1= API.IP.ServerImageDown + url;
                    showImgToImageView(url1,null,false,is);
                    break;
                case "exist_has_update":
                    // When checkUpdate reports an update but the file is absent, this branch shows
                    // nothing.
                    if (((File) o1).exists()) {
                        //显示当前已有的地图
                        showImgToImageView("",((File) o1),true,is);
                    }
                    break;
                case "exist_no_update":
                    //显示当前已有的地图
                    showImgToImageView("",((File) o1),true,is);
                    break;
                case "download_update":
                    //显示当前已有的地图
                    showImgToImageView("",((File) o1),true,is);
                    break;
            }
        });
    }
    /**
     * Order: clear the picked point, markers and old bitmap before anything new loads, show the
     * placeholder view, rebuild the exception view for the new floor, update the titles, then
     * request. The request's callback loads the new map.
     */
    private void updateUiAndDataWithChooseFloor() {
        mRlList.setVisibility(View.GONE);//筛选事件，列表返回
        mMapView.setAddress(-1, -1);
        mMapView.mList_data.clear();
        recycleBitmap();
        view_false.setVisibility(View.VISIBLE);
        initShowExceptionView(view_false, () -> {
            boolean b;
            if (isCheckReview) {
                b= TextUtils.isEmpty(requestGetReviewProblemBean.floorId);
            } else {
                b= TextUtils.isEmpty(checkInfoBean.floorId);
            }
            if (b) {
                return;
            }
            sendRequest();
        }).setNotice_noContent("当前楼层暂无平面图")
                .setNotice_noNetwork(noNetwork)
                .setIsRealNeedNetworkError(isAppliction);
        // In create mode only the floor label changes, and it reads checkInfoBean. The other modes
        // also rebuild the nav title from building and floor names.
        if (isCreate) {
            tv_floor_name.setText(!TextUtils.isEmpty(checkInfoBean.floorName) ? checkInfoBean.floorName : "");
        } else {
            if (isCheckReview) {
                myNav.setTitle(requestGetReviewProblemBean.buildName+"-"+requestGetReviewProblemBean.floorName);
                tv_floor_name.setText(!TextUtils.isEmpty(requestGetReviewProblemBean.floorName) ? requestGetReviewProblemBean.floorName : "");
            }else {
                myNav.setTitle(checkInfoBean.buildName+"-"+checkInfoBean.floorName);
                tv_floor_name.setText(!TextUtils.isEmpty(checkInfoBean.floorName) ? checkInfoBean.floorName : "");
            }
        }
        sendRequest();
    }


    //图片
    private int orignScale = 1;

    /**
     * Stores the bitmap so recycleBitmap can free it later. Posting the work defers scaling and
     * marker setup until the view's pending UI messages have run. Markers are set only when
     * isSuccess is true, from pendingReviewIssuesViewModel in review mode and from mViewModel
     * otherwise, and dismiss runs either way.
     */
    private void setBitmap(Bitmap bitmap,boolean isSuccess) {
        resource = bitmap;
        mShowExceptionUIHelper.refreshUI(3);
        mMapView.invalidate();// 通知系统再次调用onDraw函数
        mMapView.post(() -> {
            // orignScale is the divisor used when decoding, so PhotoView receives both the reduced
            // bitmap and the factor it was shrunk by.
            mMapView.setScaleBitmap(bitmap, orignScale);
            view_false.setVisibility(View.GONE);
            if(isSuccess) {
                if (isCreate) {
                    mMapView.setData(mViewModel.data_Array, "0", false);
                } else {
                    if (isCheckReview) {
                        mMapView.setData(pendingReviewIssuesViewModel.data_Array, "2", true);
                    } else {
                        mMapView.setData(mViewModel.data_Array, checkInfoBean.isTake, false);
                    }
                }
            }
            dismiss();
        });
    }
    /**
     * For an 8000x5000 image with orignScale reset to 1, the pre-increment makes it 2, giving
     * 4000x2500. A retry makes it 3, giving 2666x1666 by integer division. Images of 6000 or less
     * on both sides always reset to a divisor of 1.
     */
    private void scaleImg(int[] i) {
        if (i[0] > 6000 || i[1] > 6000) {
            width = i[0] / ++orignScale;
            height = i[1] / orignScale;
        } else {
            orignScale = 1;
            width = i[0];
            height = i[1];
        }
        Log.e("mapscale", "w:" + width + ",h:" + height + ",orignScale" + orignScale);
    }

    /**
     * A local file is measured directly. For a URL, the image is downloaded only to read its size
     * from the stream, and Glide then loads the same URL again. Both paths reset orignScale to 1
     * first, so a large image starts at divisor 2.
     */
    private void showImgToImageView(String url,File file,boolean isFile,boolean is) {
        if(isFile) {
            int[] i = ScreenUtils.getImageWHForFile(file);
            orignScale=1;
            showScaleImg(i,url,file,true,is);
        }else {
            downloadApi.retrofitDownloadFile(url)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // A null body, a null stream, an IOException while measuring and a
                            // network failure all end in the same download-failure notice.
                            if( response.body()!=null)
                            {
                                InputStream inputStream = response.body().byteStream();
                                if (inputStream != null) {
                                    try {
                                        int[] i = ScreenUtils.getImageWHForStream(inputStream);
                                        orignScale=1;
                                        showScaleImg(i,url,file,false,is);
                                    } catch (IOException e) {
                                        showErrorWithStatus("图片下载失败");
                                    }
                                }else {
                                    showErrorWithStatus("图片下载失败");
                                }
                            }else {
                                showErrorWithStatus("图片下载失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            showErrorWithStatus("图片下载失败");
                        }
                    });
        }
    }

    /**
     * Both caches are skipped, so each attempt decodes fresh at the current width and height
     * rather than reusing an earlier, larger result.
     */
    private void showScaleImg(int[] i, String url, File file, boolean isFile,boolean is) {
        scaleImg(i);
        if (isFile) {
            GlideApp.with(ShowListAndChoseLocationActivity.this)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(file)
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>(width, height) {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Every successful decode goes through setBitmap, which replaces the
                            // held bitmap reference.
                            if (resource != null) {
                                Log.e("mapscale", "w1:" + resource.getWidth() + ",h1:" + resource.getHeight());
                                setBitmap(resource,is);
                            }
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Retrying goes back through scaleImg, which for images over 6000 px
                            // asks for a smaller bitmap each time; smaller images are not retried.
                            if (i[0] > 6000 || i[1] > 6000) {
                                showScaleImg(i, url, file, true, is);
                            } else {
                                showErrorWithStatus("图片下载失败");
                            }
                        }
                    });
        } else {
            GlideApp.with(ShowListAndChoseLocationActivity.this)
                    .asBitmap()//强制Glide返回一个Bitmap对象
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(url)
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>(width, height) {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                Log.e("mapscale", "w1:" + resource.getWidth() + ",h1:" + resource.getHeight());
                                setBitmap(resource,is);
                            }
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Same retry rule as the file branch: only oversized images are
                            // retried, each time at a larger divisor.
                            if (i[0] > 6000 || i[1] > 6000) {
                                showScaleImg(i, url, file, false, is);
                            } else {
                                showErrorWithStatus("图片下载失败");
                            }
                        }
                    });

        }
    }

    /**
     * With no map, x and y are cleared and the plain launch is used. With a map, view coordinates
     * are divided by PhotoView's scale factor and formatted to two decimals with Locale.US, which
     * gives a dot decimal separator. For example, a point of 300,150 at scale 1.5 becomes "200.00"
     * and "100.00".
     */
    private void getLocation() {
        if (TextUtils.isEmpty(checkInfoBean.map_url)) {
            checkInfoBean.x = null;
            checkInfoBean.y = null;
            CreateNewCheckActivityHelp.launch(this, checkInfoBean.projectId, "1", checkInfoBean);
        } else {
            float[] f = mMapView.getAddress();
            //获取原始坐标
            float x = f[0] / mMapView.getScaleFactor();
            float y = f[1] / mMapView.getScaleFactor();
            checkInfoBean.x = String.format(Locale.US, "%1.2f", x);
            checkInfoBean.y = String.format(Locale.US, "%1.2f", y);
            // x and y are written onto checkInfoBean before this check, so they hold the converted
            // -1 values when no point is chosen and the method returns.
            if (-1 == f[0] || -1 == f[1]) {
                showFail("请选择位置坐标");
                return;
            }
            CreateNewCheckActivityHelp.launch(this, checkInfoBean.projectId, "1", checkInfoBean, obj_id, obj_name, obj_code);
        }
    }

    /**
     * Launches regular or create mode without place fields. getLocation then forwards null obj_id,
     * obj_name and obj_code.
     */
    public static void launch(Activity activity, CheckInfoBean checkInfoBean, boolean isCreate, boolean isAppliction, FilterEventBusBean mFilterEventBusBean, String problemTypeId) {
        Intent intent = new Intent(activity, ShowListAndChoseLocationActivity.class);
        intent.putExtra("CheckInfoBean", checkInfoBean);
        intent.putExtra("isCreate", isCreate);
        intent.putExtra("isAppliction", isAppliction);
        intent.putExtra("FilterEventBusBean", mFilterEventBusBean);
        intent.putExtra("problemTypeId", problemTypeId);
        activity.startActivity(intent);
    }

    /**
     * Same as the previous overload, plus the place id, name and code that getLocation later
     * forwards.
     */
    public static void launch(Activity activity, CheckInfoBean checkInfoBean, boolean isCreate, boolean isAppliction, FilterEventBusBean mFilterEventBusBean, String problemTypeId, String obj_id, String obj_name, String obj_code) {
        Intent intent = new Intent(activity, ShowListAndChoseLocationActivity.class);
        intent.putExtra("CheckInfoBean", checkInfoBean);
        intent.putExtra("isCreate", isCreate);
        intent.putExtra("isAppliction", isAppliction);
        intent.putExtra("FilterEventBusBean", mFilterEventBusBean);
        intent.putExtra("problemTypeId", problemTypeId);
        intent.putExtra("obj_name", obj_name);
        intent.putExtra("obj_code", obj_code);
        intent.putExtra("obj_id", obj_id);
        activity.startActivity(intent);
    }

    /**
     * The only entry to review mode. isCreate and isAppliction are not put, so getParams_2 reads
     * them as false.
     */
    public static void launch(Activity activity, RequestGetReviewProblemBean requestGetReviewProblemBean, boolean isCheckReview, String mapUrl,boolean isWillDo) {
        Intent intent = new Intent(activity, ShowListAndChoseLocationActivity.class);
        intent.putExtra("RequestGetReviewProblemBean", requestGetReviewProblemBean);
        intent.putExtra("isCheckReview", isCheckReview);
        intent.putExtra("mapUrl", mapUrl);
        intent.putExtra("isWillDo", isWillDo);
        activity.startActivity(intent);
    }

    // 发送请求
    private void sendRequest() {
        // Create mode always asks for the event list with "4". Review mode sends the shared
        // request bean, and regular mode picks the call from checkInfoBean.isTake.
        if (isCreate) {
            mViewModel.sendRequest_getEventList(checkInfoBean.projectId, checkInfoBean.floorId, "4", isCreate);//"4"也是新建事件
        } else {
            if (isCheckReview) {
                // The request bean is shared by reference, and page and pageSize are reset on
                // every call, so each request starts over from page 0.
                pendingReviewIssuesViewModel.mRequestBean = requestGetReviewProblemBean;
                pendingReviewIssuesViewModel.mRequestBean.page = 0;
                pendingReviewIssuesViewModel.mRequestBean.pageSize = "";
                pendingReviewIssuesViewModel.getReviewProblem(true,true);
            } else {
                // Any isTake other than "0", "2", "5" or "6" sends no request, so the screen stays
                // in its current state.
                if ("0".equals(checkInfoBean.isTake)) {
                    // 待办，待处理事件 domainId
                    mViewModel.sendRequest_getEventList(checkInfoBean.projectId, checkInfoBean.floorId, "0", isCreate);
                } else if ("2".equals(checkInfoBean.isTake)) {
                    // 待判定
                    mViewModel.sendRequest_getCheckList(checkInfoBean.projectId, checkInfoBean.floorId);
                } else if ("5".equals(checkInfoBean.isTake)) {
                    //待办  落实任务
                    mViewModel.noPage();
                    mViewModel.sendRequest_queryExecuteTaskList(checkInfoBean.projectId, checkInfoBean.floorId);
                } else if ("6".equals(checkInfoBean.isTake)) {
                    //待办  审批任务
                    mViewModel.noPage();
                    mViewModel.sendRequest_queryAuditTaskList(checkInfoBean.projectId, checkInfoBean.floorId);
                }
            }
        }
    }

    /**
     * Rebuilds the pager from the active selection list. Items of other types are skipped, but
     * each fragment still receives its index in the selection list, so click positions match that
     * list and not the page order.
     */
    private void initList() {
        //刷新
        mList_fragment.clear();
        if (isCheckReview) {
            for (int i = 0; i < pendingReviewIssuesViewModel.mList_event_selected.size(); i++) {
                if (pendingReviewIssuesViewModel.mList_event_selected.get(i) instanceof QueryEventListBean.Content) {
                    QueryEventListBean.Content mQueryEventListBean_content = (QueryEventListBean.Content) pendingReviewIssuesViewModel.mList_event_selected.get(i);
                    mList_fragment.add(WillDoEventMapFragment.newInstance(mQueryEventListBean_content,i,true));
                }
            }
        } else {
            for (int i = 0; i < mViewModel.mList_event_selected.size(); i++) {
                if (mViewModel.mList_event_selected.get(i) instanceof QueryAuditTaskListBean) {
                    QueryAuditTaskListBean mQueryEventListBean = (QueryAuditTaskListBean) mViewModel.mList_event_selected.get(i);
                    mList_fragment.add(WillDoEventMapFragment.newInstance(mQueryEventListBean,i));
                } else if (mViewModel.mList_event_selected.get(i) instanceof QueryPendingEventListBean) {
                    QueryPendingEventListBean mQueryEventListBean = (QueryPendingEventListBean) mViewModel.mList_event_selected.get(i);
                    mList_fragment.add(WillDoEventMapFragment.newInstance(mQueryEventListBean,i));
                } else if (mViewModel.mList_event_selected.get(i) instanceof QueryEventListBean.Content) {
                    QueryEventListBean.Content mQueryEventListBean_content = (QueryEventListBean.Content) mViewModel.mList_event_selected.get(i);
                    mList_fragment.add(WillDoEventMapFragment.newInstance(mQueryEventListBean_content,i,false));
                } else if (mViewModel.mList_event_selected.get(i) instanceof QueryExecuteTaskListBean) {
                    QueryExecuteTaskListBean mQueryEventListBean = (QueryExecuteTaskListBean) mViewModel.mList_event_selected.get(i);
                    mList_fragment.add(WillDoEventMapFragment.newInstance(mQueryEventListBean,i));
                }
            }
        }
        // An empty selection hides the card list. Otherwise a new adapter and indicator styling
        // are applied on every call.
        if (CommonUtils.IsNull(mList_fragment)) {
            mRlList.setVisibility(View.GONE);//筛选事件，列表返回
        } else {
            mTitle = new String[mList_fragment.size()];
            mAdapter = new WillDoEventMapVPAdapter(getSupportFragmentManager(), mTitle, mList_fragment);
            mVpContent.setPageMargin(DensityUtils.dp2px(this, 10));//设置page间间距，自行根据需求设置
            mVpContent.setAdapter(mAdapter);
            mCirclePageIndicator.setViewPager(mVpContent);
            mCirclePageIndicator.setRadius(DensityUtils.dp2px(this, 3));
            mCirclePageIndicator.setBackgroundColor(getResources().getColor(R.color.BgGray_f7f7f7));
            mCirclePageIndicator.setPageColor(getResources().getColor(R.color.bgGray_bbbed6));//未选颜色
            mCirclePageIndicator.setFillColor(getResources().getColor(R.color.BgBlue_303b8a));//选中颜色
            mCirclePageIndicator.setStrokeColor(getResources().getColor(R.color.bgGray_bbbed6));
            mCirclePageIndicator.setStrokeWidth(1);
            mCirclePageIndicator.setVisibility(View.VISIBLE);
            mRlList.setVisibility(View.VISIBLE);//筛选事件，列表返回
        }
    }

    /**
     * touchPosition indexes the active view model's mList_event_selected, which getData fills.
     */
    @Override
    public void onClick(int touchPosition) {
        click(touchPosition);
    }

    //从图列进入
    private void click(int position) {
        // Each row type opens its own detail screen. Review mode passes mode "5" for to-do review
        // and "4" otherwise.
        mRlList.setVisibility(View.GONE);//筛选事件，列表返回
        if (isCheckReview) {
            if (pendingReviewIssuesViewModel.mList_event_selected.get(position) instanceof QueryEventListBean.Content) {
                QueryEventListBean.Content mQueryEventListBean_content = (QueryEventListBean.Content) pendingReviewIssuesViewModel.mList_event_selected.get(position);
                if (mQueryEventListBean_content != null) {
                    if (isWillDo) {
                        CheckDetailsActivityHelp.launch(this, true, mQueryEventListBean_content.eventId, mQueryEventListBean_content.problemId, mQueryEventListBean_content.projectId, false, "5", mQueryEventListBean_content.recheckStatus,mQueryEventListBean_content.isPhoto,false);
                    }else {
                        CheckDetailsActivityHelp.launch(this, true, mQueryEventListBean_content.eventId, mQueryEventListBean_content.problemId, mQueryEventListBean_content.projectId, false, "4", mQueryEventListBean_content.recheckStatus,mQueryEventListBean_content.isPhoto,false);
                    }
                }
            }
        } else {
            if (mViewModel.mList_event_selected.get(position) instanceof QueryPendingEventListBean) {
                QueryPendingEventListBean mQueryPendingEventListBean = (QueryPendingEventListBean) mViewModel.mList_event_selected.get(position);//进行中事件
                //进入事件处理界面
                if (!isCreate) {
                    // Outside create mode, the overload with a leading true is used. Create mode
                    // uses a different overload of the same helper.
                    CheckDetailsActivityHelp.launch(this, true, mQueryPendingEventListBean.eventId, mQueryPendingEventListBean.eventStateId, mQueryPendingEventListBean.eventTypeId, mQueryPendingEventListBean.projectId,false,"0",false);
                } else {
                    CheckDetailsActivityHelp.launch(this, mQueryPendingEventListBean.eventId, mQueryPendingEventListBean.eventStateId, mQueryPendingEventListBean.eventTypeId, mQueryPendingEventListBean.projectId,false,"0",false,false);
                }
            } else {
                if (mViewModel.mList_event_selected.get(position) instanceof QueryAuditTaskListBean) {
                    QueryAuditTaskListBean mQueryAuditTaskListBean = (QueryAuditTaskListBean) mViewModel.mList_event_selected.get(position);
                    // An empty task_node_id is passed on as "1", otherwise "0". NodeDetailActivity
                    // below gets the same flag.
                    NodeApplyDetailActivity.launch(this, mQueryAuditTaskListBean.task_node_id, mQueryAuditTaskListBean.project_id, TextUtils.isEmpty(mQueryAuditTaskListBean.task_node_id) ? "1" : "0", mQueryAuditTaskListBean.task_id, mQueryAuditTaskListBean.application_type);
                } else if (mViewModel.mList_event_selected.get(position) instanceof QueryExecuteTaskListBean) {
                    QueryExecuteTaskListBean mQueryExecuteTaskListBean = (QueryExecuteTaskListBean) mViewModel.mList_event_selected.get(position);
                    NodeDetailActivity.launch(this, mQueryExecuteTaskListBean.task_node_id, mQueryExecuteTaskListBean.project_id, mQueryExecuteTaskListBean.task_id, TextUtils.isEmpty(mQueryExecuteTaskListBean.task_node_id) ? "1" : "0", false);
                } else if (mViewModel.mList_event_selected.get(position) instanceof QueryEventListBean.Content) {
                    QueryEventListBean.Content queryEventListBean = (QueryEventListBean.Content) mViewModel.mList_event_selected.get(position);
                    CheckDetailsActivityHelp.launch(this, true, queryEventListBean.eventId, queryEventListBean.eventStateId, queryEventListBean.eventTypeId, queryEventListBean.projectId,false,"2",false);
                }

            }
        }
    }

    /**
     * Replaces the selection list in the active view model, then rebuilds the pager from it.
     */
    @Override
    public void getData(List list) {
        if (isCheckReview) {
            pendingReviewIssuesViewModel.mList_event_selected.clear();
            pendingReviewIssuesViewModel.mList_event_selected.addAll(list);
        } else {
            mViewModel.mList_event_selected.clear();
            mViewModel.mList_event_selected.addAll(list);
        }
        initList();
    }
    /**
     * titleRight_1 opens filter page 52 or 50. titleRight swaps to the list screen matching isTake
     * with no transition animation. titleLeft opens the problem-type popup under the nav bar.
     */
    @OnClick({R.id.titleRight, R.id.titleRight_1, R.id.titleLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleRight_1:
                if (isAppliction) {
                    Common_Select_Page.launch(this, 52, mFilterEventBusBean);//一般是做筛选
                } else {
                    Common_Select_Page.launch(this, 50, mFilterEventBusBean);//一般是做筛选
                }
                break;
            case R.id.titleRight:
                    // Any non-null bean finishes this screen, even when isTake matches none of the
                    // branches and nothing is launched.
                    if (checkInfoBean != null) {
                        if ("0".equals(checkInfoBean.isTake)) {
                            // 待办，待处理事件 domainId
                            WillDoCheckActivity.launch(this, checkInfoBean.floorId, mFilterEventBusBean.project_id, "0", checkInfoBean, mFilterEventBusBean, problemTypeId);
                        } else if ("2".equals(checkInfoBean.isTake)) {
                            // 待判定
                            CheckManageActivity.launch(this, checkInfoBean.floorId, checkInfoBean.projectId, true, checkInfoBean, mFilterEventBusBean, problemTypeId);
                        } else if ("5".equals(checkInfoBean.isTake)) {
                            WillDoCheckActivity.launch(this, checkInfoBean.floorId, checkInfoBean.projectId, "5", checkInfoBean, mFilterEventBusBean, problemTypeId);

                        } else if ("6".equals(checkInfoBean.isTake)) {
                            WaitingCheckListActivity.launch(this, false, "3", checkInfoBean.floorId, mFilterEventBusBean.project_id, checkInfoBean, mFilterEventBusBean, problemTypeId);
                        }
                        finish();
                    }
                    overridePendingTransition(0, 0);
                break;
            case R.id.titleLeft:
                sendValue.eventTypeId = "SJLX04000000000000";
                // Each tap appends sendValue to its own childBean list before the popup receives
                // it.
                sendValue.childBean.add(sendValue);
                PullDownPopupWindow mPopupWindow = new PullDownPopupWindow(this, checkInfoBean.projectId, 803, sendValue, myNav);
                mPopupWindow.showAsDropDown(myNav);
                break;
        }
    }
}
