/*
 * Lets the user pick a project, building and floor, then opens the next screen for that floor. It
 * runs in one of three modes chosen by intent extras: creating a new check, browsing floors for a
 * given isTake status, and handover acceptance. Handover acceptance is shown either as a paged
 * list with status tabs or as per-floor entries. Two view models report back through string flags
 * to callbacks built in this class. Those callbacks and the filter popup listeners all read and
 * write the same selection fields (projectId, buildId, floorId and the title parts). onCreate must
 * read the extras before initView, because initView branches on them and starts the first load.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinolix.cadengine.MapActivity;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.CheckManage.CheckRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck.ChoseFloorAndMapRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Check.CheckReviewCountTypeAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Event.WillDoEventMapFloorRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.WaitingCheckListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event.WillDoCheckActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestGetReviewProblemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.CheckInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.GetReviewProblemByBuildIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryTotalRoundBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryBuildListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorAndCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.EventCenterEventBus.EventCenterEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.CheckReviewCountTypeModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterEventView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Check.PendingReviewIssuesViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Event.WillDoEventMapViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the FilterEventView listener. onTitleClick opens the project/building popup,
 * onContentItemClick records a pick, and onCertainClick validates and loads. It also receives
 * EventBus filter results and back requests between onCreate and onDestroy.
 */
public class ChoseFloorAndMapActivity extends FatherActivity implements FilterEventView.onFilterViewClickListener {

    /**
     * Shows the four review-count tabs in handover map mode. It gets a horizontal layout manager
     * in initHandoverAcceptanceData and is hidden in list mode.
     */
    @BindView(R.id.horizontalRecyclerViewMap)
    RecyclerView horizontalRecyclerViewMap;
    /**
     * Recreated on each handover mode switch over the view model's tab list. In list mode its
     * chooseHashMap holds the single selected tab, keyed by tab index.
     */
    private CheckReviewCountTypeAdapter checkReviewCountTypeAdapter;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Single main list whose adapter is swapped per mode. Create mode uses
     * ChoseFloorAndMapRVAdapter. Browse mode and handover map mode use
     * WillDoEventMapFloorRVAdapter. Handover list mode uses a header/footer-wrapped
     * CheckRVAdapter.
     */
    @BindView(R.id.recyclerView_floor)
    RecyclerView mRecyclerViewFloor;

    @BindView(R.id.ll_filterEventView)
    RelativeLayout llFilterEventView;
    @BindView(R.id.filterEventView)
    FilterEventView mFilterEventView;

    @BindView(R.id.myNav)
    MyNavView myNav;
    /**
     * Panel holding the two mode buttons, tv_check and tv_handover_acceptance. The nav center
     * button toggles it unless the screen was opened from a message.
     */
    @BindView(R.id.ll_chose_check)
    LinearLayout ll_chose_check;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_handover_acceptance)
    TextView tv_handover_acceptance;

    /**
     * Review-count tabs for handover list mode; clicking one filters the list by that tab's
     * recheck status.
     */
    @BindView(R.id.horizontalRecyclerViewList)
    RecyclerView horizontalRecyclerViewList;

    /**
     * Index of the last item picked in the filter popup, with -1 meaning no pick. It is reset to
     * -1 whenever the popup is closed after a load.
     */
    private int currentPos = -1;
    /**
     * Project row passed by the first two launch overloads; it is null when the handover overload
     * was used. Non-handover paths read its isTake and project fields.
     */
    private QueryHasCreatedRightProjectListBean.Content currentContent;

    /**
     * Created only in create mode, over the view model's mList_floor.
     */
    private ChoseFloorAndMapRVAdapter mAdapter_floor;
    /**
     * Handover list-mode adapter. The 'load_success' callback notifies it directly rather than the
     * header/footer wrapper that is set on the RecyclerView.
     */
    private CheckRVAdapter mAdapter;

    /**
     * Rebuilt on every switch into browse mode or handover map mode, over mList_floorAndCount or
     * the handover view model's data_Array. setAdapterListener must be called after each rebuild
     * or row clicks stop working.
     */
    private WillDoEventMapFloorRVAdapter mAdapter_floorAndCount;

    private MyDialogView mCommitDialog;//提交提示框
    private SwipeRefreshHelper mSwipeRefreshHelper;

    /**
     * Rebuilt from title_projectName followed by title_buildName. For example, project 'P' and
     * building part '-B1' give the popup title 'P-B1'.
     */
    private StringBuffer filterTitle = new StringBuffer();//用于拼接过滤条件

    /**
     * Serves project, building and floor lists in every mode; handover map mode also uses it to
     * fetch buildings.
     */
    private WillDoEventMapViewModel mViewModel;

    /**
     * Current selection. onResume reloads only when projectId and buildId are both non-null.
     * floorId is cleared whenever the popup opens and is set when a floor row is chosen.
     */
    private String projectId;
    private String projectName;
    private String buildId;
    private String buildName;
    private String floorId;
    private String floorName;
    private String map_url;

    private boolean isCreate;// 判断 真：是新建事件  假：待办过来展示待办事件
    /**
     * Passed on to the map and location screens. Together with isHandoverAcceptance it also
     * decides isFromMessage.
     */
    private boolean isApplication;

    /**
     * Optional object the new check is tied to. When obj_id is non-empty, choosing a floor first
     * asks the server whether the object belongs to that building and floor.
     */
    private String obj_id;
    private String obj_name;
    private String obj_code;//对象参数

    /**
     * Selects handover acceptance mode. It starts from the intent and is flipped by the two mode
     * buttons in onViewClicked.
     */
    private boolean isHandoverAcceptance = false;

    /**
     * Problem type sent with handover requests. The latest-round query sets it to '1' or '0', and
     * the pass-rate banner appears only for '0'.
     */
    private String peoblemType;
    private String round;//轮次
    private String frequency;//轮次内次数

    /**
     * Display parts of the popup title. title_buildName carries a leading '-' once a building is
     * chosen and is empty otherwise.
     */
    private String title_projectName = "";
    private String title_buildName = "";
    /**
     * Created lazily on the first entry into handover mode and kept afterwards, so its single
     * callback serves both list and map modes.
     */
    private PendingReviewIssuesViewModel handoverAcceptanceViewModel;
    /**
     * Filter state handed to Common_Select_Page and replaced by the bean that page posts back. Its
     * round and frequency are also copied into per-floor requests.
     */
    private FilterEventBusBean mFilterEventBusBean = new FilterEventBusBean();
    /**
     * Index of the list tab that matches the filter's reCheckStatus; set in onEvent.
     */
    private int scrollPosition;

    /**
     * Decides whether onResume reloads. onStop sets it true. A handled filter event or back event
     * sets it false, so the reload does not overwrite the filtered result.
     */
    private boolean isRefresh = true;

    /**
     * True once the list/map toggle has been used. Handover loads then reuse the current
     * peoblemType, round and frequency instead of querying the latest round again.
     */
    private boolean isClickCheckReviewMapOrListBtn = false;
    /**
     * Gates the FilterEventBusBean handler, so only results from a filter page this screen opened
     * are applied.
     */
    private boolean isClickFilterBtn = false;

    /**
     * Set only when launched with both isApplication and isHandoverAcceptance. It blocks the
     * center mode toggle and makes the list load straight from the intent's round values.
     */
    private boolean isFromMessage;
    /**
     * Handover sub-mode: true shows per-floor review entries, false shows the paged problem list.
     * Only initHandoverAcceptanceData assigns it.
     */
    private boolean isCheckReviewForMap;

    /**
     * Cleared when the popup would offer nothing to choose; onTitleClick then ignores taps.
     */
    private boolean filterTitleIsClick = true;

    /**
     * Filter row of the last popup pick, 0 for project and 1 for building. The building list is
     * shown in row mType + 1, so picking a project in row 0 opens buildings in row 1.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView, which touches the bound views. getParams_2 must
        // also run first, because the mode flags and projectId decide initView's branch. The
        // EventBus registration here pairs with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_floor_and_map);

        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        MyLog.getCassName();

        getParams_2();

        initView();

        // Only create-mode screens join MyApplication's create-event list. The nav's left button
        // in create mode calls exitNewCheckActivity on the same object.
        if (isCreate) {
            MyApplication.getSelf().addCreateEventActivity(this);
        }

    }

    @Override
    protected void onResume() {
        // Reloads the current mode's data on return, but only while isRefresh is true and both
        // project and building are known. Outside handover mode it loads plain floors (create) or
        // floors for currentContent.isTake. Handover mode reloads the per-floor entries or the
        // list, using the same call that pull-to-refresh uses.
        super.onResume();

        // The filter-button flag lasts until this screen is back on top, so the filter page's
        // event, posted while this screen is stopped under it, is still applied.
        isClickFilterBtn = false;

        if (isRefresh) {
            if (projectId != null && buildId != null) {
                if (!isHandoverAcceptance) {
                    if (isCreate) {//判断是否是创建待办事件
                        mViewModel.sendRequest_getFloor(projectId, buildId, false);
                    } else {
                        mViewModel.sendRequest_getFloorAndCount(projectId, buildId, currentContent.isTake);
                    }
                } else {
                    if (isCheckReviewForMap) {
                        handoverAcceptanceViewModel.getReviewProblemByBuildId(true);
                    } else {
                        handoverAcceptanceViewModel.getReviewProblem(true, false);
                    }
                }

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to this screen once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {

        // In create mode the closing screen leaves with the push_top_out animation, matching the
        // nav back button.
        super.onBackPressed();
        if (isCreate) {
            overridePendingTransition(0, R.anim.push_top_out);
        }
    }

    /**
     * Builds the floor view model and its callback first, since every later step uses its lists.
     * It then sets up the filter bar, the error/empty view and pull-to-refresh. Finally it
     * branches: create mode wires the floor adapter, while the other modes wire the nav buttons
     * and then set up browse mode or enter handover mode.
     */
    private void initView() {

        // Handles WillDoEventMapViewModel results by flag. Most branches call dismiss() first,
        // then update the popup title, close the popup and redraw the floor list.
        mViewModel = new WillDoEventMapViewModel((flag, params) -> {

            switch (flag) {
                // No floors came back. The title is re-set from the project and building parts,
                // the popup closes and the empty state is shown.
                case "no_data":

                    dismiss();

                    // When both title parts are empty, the current title is written back
                    // unchanged; otherwise the title becomes project plus building. The same
                    // pattern recurs in the other callbacks.
                    if (TextUtils.isEmpty(title_projectName) && TextUtils.isEmpty(title_buildName)) {
                        String title = mFilterEventView.getTitle(0);
                        mFilterEventView.setTitle(title, 0);
                    } else {
                        filterTitle = new StringBuffer();
                        filterTitle.append(title_projectName);
                        filterTitle.append(title_buildName);
                        mFilterEventView.setTitle(filterTitle.toString(), 0);
                    }
                    currentPos = -1;
                    mFilterEventView.setContentViewVisibility(View.GONE);

                    mShowExceptionUIHelper.refreshUI(2);

                    break;
                // Building list for a project picked in the popup. It is shown in the row after
                // the one last picked, and the popup stays open for the next choice.
                case "success_get_building":

                    dismiss();

                    mFilterEventView.showPopupView(mViewModel.mList_building, mType + 1);

                    mFilterEventView.setContentViewVisibility(View.VISIBLE);
                    break;
                // Floors for creating a check arrived; the popup closes and the list is redrawn
                // from mList_floor.
                case "success_get_floor":

                    dismiss();

                    mShowExceptionUIHelper.refreshUI(3);

                    if (TextUtils.isEmpty(title_projectName) && TextUtils.isEmpty(title_buildName)) {
                        String title = mFilterEventView.getTitle(0);
                        mFilterEventView.setTitle(title, 0);
                    } else {
                        filterTitle = new StringBuffer();
                        filterTitle.append(title_projectName);
                        filterTitle.append(title_buildName);
                        mFilterEventView.setTitle(filterTitle.toString(), 0);
                    }
                    currentPos = -1;
                    mFilterEventView.setContentViewVisibility(View.GONE);

                    mRecyclerViewFloor.setVisibility(View.VISIBLE);

                    mAdapter_floor.notifyDataSetChanged();
                    break;
                // Floors for browse mode arrived. Title and popup handling are the same as above,
                // then mList_floorAndCount is redrawn.
                case "success_get_floor_and_count":
                    dismiss();

                    mShowExceptionUIHelper.refreshUI(3);

                    if (TextUtils.isEmpty(title_projectName) && TextUtils.isEmpty(title_buildName)) {
                        String title = mFilterEventView.getTitle(0);
                        mFilterEventView.setTitle(title, 0);
                    } else {
                        filterTitle = new StringBuffer();
                        filterTitle.append(title_projectName);
                        filterTitle.append(title_buildName);
                        mFilterEventView.setTitle(filterTitle.toString(), 0);
                    }
                    currentPos = -1;
                    mFilterEventView.setContentViewVisibility(View.GONE);

                    mRecyclerViewFloor.setVisibility(View.VISIBLE);

                    mAdapter_floorAndCount.notifyDataSetChanged();

                    break;
                // Building list for a project, with params as the list. The first building becomes
                // the selection, and its floors or the handover map entries are requested next.
                case "success_get_first_building":
                    dismiss();

                    List<QueryBuildListBean> list_building = (List<QueryBuildListBean>) params;
                    QueryBuildListBean obj;
                    // Because && binds tighter than ||, title taps are disabled when the list is
                    // null, or when there is at most one building and at most one project.
                    if (list_building == null || list_building.size() <= 1 && mViewModel.mList_project.size() <= 1) {
                        filterTitleIsClick = false;
                    }
                    // No buildings, so the building selection is cleared. Handover map mode still
                    // loads with a null buildId or queries the latest round. Other modes show a
                    // no-floors error and an empty state asking for a project and building.
                    if (CommonUtils.IsNull(list_building)) {
                        title_buildName = "";
                        buildId = null;
                        buildName = "";
                        if (TextUtils.isEmpty(title_projectName) && TextUtils.isEmpty(title_buildName)) {
                            String title = mFilterEventView.getTitle(0);
                            mFilterEventView.setTitle(title, 0);
                        } else {
                            filterTitle = new StringBuffer();
                            filterTitle.append(title_projectName);
                            filterTitle.append(title_buildName);
                            mFilterEventView.setTitle(filterTitle.toString(), 0);
                        }
                        currentPos = -1;
                        mFilterEventView.setContentViewVisibility(View.GONE);

                        // After a list/map toggle the current peoblemType, round and frequency are
                        // reused; otherwise queryTotalRound picks them from the latest round.
                        if (isHandoverAcceptance && isCheckReviewForMap) {
                            if (isClickCheckReviewMapOrListBtn) {
                                handoverAcceptanceViewModel.initRequestBeanForMap(projectId, "", peoblemType,  buildId, round, frequency);
                                handoverAcceptanceViewModel.getReviewProblemByBuildId(true);
                            } else {
                                handoverAcceptanceViewModel.queryTotalRound(projectId);
                            }
                        } else {
                            showErrorWithStatus("此建筑下无楼层");
                            mShowExceptionUIHelper.setNotice_noContent("暂无数据\n请选择项目建筑").showNoContent();
                        }
                        break;
                    }

                    // The first building becomes the default selection. An empty local name leaves
                    // the title part as just '-'.
                    obj = list_building.get(0);

                    title_buildName = "-" + (!TextUtils.isEmpty(obj.build_local_name) ? obj.build_local_name : "");

                    buildId = obj.build_id;
                    buildName = obj.build_local_name;


                    // Create mode loads plain floors, handover map mode loads review entries per
                    // floor, and browse mode loads floors for currentContent.isTake.
                    if (isCreate) {
                        mViewModel.sendRequest_getFloor(projectId, buildId, false);
                    } else {
                        if (isHandoverAcceptance && isCheckReviewForMap) {
                            if (isClickCheckReviewMapOrListBtn) {
                                handoverAcceptanceViewModel.initRequestBeanForMap(projectId, "", peoblemType,  buildId, round, frequency);
                                handoverAcceptanceViewModel.getReviewProblemByBuildId(true);
                            } else {
                                handoverAcceptanceViewModel.queryTotalRound(projectId);
                            }
                        } else {
                            mViewModel.sendRequest_getFloorAndCount(projectId, buildId, currentContent.isTake);
                        }
                    }
                    break;
                // The object chosen for the new check is not on the picked floor. params is the
                // floor row position, and the user must confirm before continuing without the
                // object.
                case "success_get_not_have_equip":

                    showSubmitDialog((Integer) params);

                    break;
                case "success_get_have_equip":
                    // The object is on the floor, so the check opens with obj_id, obj_name and
                    // obj_code attached. params is the mList_floor row index that choseFloor
                    // passed to the server check.
                    int position = (Integer) params;
                    QueryFloorWithOrderBean obj2 = (QueryFloorWithOrderBean) mViewModel.mList_floor.get(position).cell_Value;

                    floorId = obj2.floor_id;
                    floorName = obj2.floor_local_name;
                    map_url = obj2.floor_map;
                    CheckInfoBean currentCheckInfoBean = new CheckInfoBean();

                    currentCheckInfoBean.projectId = projectId;
                    currentCheckInfoBean.projectName = projectName;
                    if (currentContent != null) {
                        currentCheckInfoBean.isTake = currentContent.isTake;
                    }
                    currentCheckInfoBean.floorId = floorId;
                    currentCheckInfoBean.floorName = floorName;
                    currentCheckInfoBean.buildId = buildId;

                    currentCheckInfoBean.buildName = buildName;

                    currentCheckInfoBean.map_url = map_url;

                    // Routing rule shared by the create-mode launches. Without a floor map,
                    // CreateNewCheckActivityHelp opens directly with '1'. With a map, MapActivity
                    // opens when LocalDataOperation reports a digital map for the project;
                    // otherwise ShowListAndChoseLocationActivity opens.
                    if (TextUtils.isEmpty(map_url)) {
                        CreateNewCheckActivityHelp.launch(ChoseFloorAndMapActivity.this, projectId, "1", currentCheckInfoBean, obj_id, obj_name, obj_code);
                    } else {
                        if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                            MapActivity.Companion.launch(ChoseFloorAndMapActivity.this, currentCheckInfoBean, true, isApplication, null, "", obj_id, obj_name, obj_code);
                        } else {
                            ShowListAndChoseLocationActivity.launch(ChoseFloorAndMapActivity.this, currentCheckInfoBean, true, isApplication, null, "", obj_id, obj_name, obj_code);
                        }
                    }

                    break;
                default:
                    break;
            }
        }, this);

        // The floor list is vertical; the two tab rows get horizontal managers later, in
        // initHandoverAcceptanceData.
        mRecyclerViewFloor.setLayoutManager(new LinearLayoutManager(this));


        // The filter bar starts from the view model's title setup, and its clicks come back to
        // this activity's listener methods.
        mFilterEventView.initEventTitleTwo(mViewModel.getFilterTitle(2)).setListener(this);
        if (currentContent != null) {
            if (!TextUtils.isEmpty(currentContent.project_name) || "全部项目".equals(currentContent.project_name)) {
                mFilterEventView.setTitle(currentContent.project_name, 0);
            }
        }

        // A retry from the error view reloads only once a floor has been chosen. It restarts from
        // the project/building step through setFirstLoadUI.
        initShowExceptionView(swipeRefreshLayout, () -> {
            if (TextUtils.isEmpty(floorId)) {//等于空说明网络错误或者数据错误
                return;
            }

            setFirstLoadUI();
        }).setNotice_noContent("暂无数据\n请选择项目建筑楼层");
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);

        // The helper wraps swipeRefreshLayout and adds load-more. Only handover list mode gives it
        // listeners; the other modes keep refresh disabled and the load-more listener null.
        mSwipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        //设置footerView
        mSwipeRefreshHelper.setFooterView(new CommonRefreshFooterView());


        // Create mode. The nav's left button leaves the whole create flow, the list shows plain
        // floors with choseFloor as the row click, and setFirstLoadUI starts the load.
        if (isCreate) {
            myNav.menuClick(new MyNavClickDelegate() {
                @Override
                public void leftClick(View v, int position) {
                    MyApplication.getSelf().exitNewCheckActivity();
                    overridePendingTransition(0, R.anim.push_top_out);
                }

                @Override
                public void rightClick(View v, int position) {

                }
            });

            swipeRefreshLayout.setEnabled(false);
            mSwipeRefreshHelper.setOnLoadMoreListener(null);

            mAdapter_floor = new ChoseFloorAndMapRVAdapter(this, mViewModel.mList_floor);
            mAdapter_floor.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(RecyclerView.Adapter adapter, View view, int position) {
                    choseFloor(position);
                }
            });
            mRecyclerViewFloor.setAdapter(mAdapter_floor);

            setFirstLoadUI();
        } else {
            // Browse and handover modes share this nav listener. The right button acts by its tag,
            // so the same slot means 'add' in browse mode and 'filter' in handover mode.
            myNav.menuClick(new MyNavClick() {
                @Override
                public void leftClick(View v, int position) {
                    finish();
                }

                @Override
                public void rightClick(View v, int position) {

                    // Position 6 is the right image, read by the tag that initView or
                    // initHandoverAcceptanceData set. Position 7 is the extra right image that
                    // only handover mode shows.
                    if (position == 6) {
                        if ("add".equals(v.getTag())) {
                            showCreateNewPopup(v);
                        } else if ("filter".equals(v.getTag())) {
                            // Set before launching, so the event that Common_Select_Page posts is
                            // accepted in onEvent. Map and list modes open the page with different
                            // type codes and the current filter bean.
                            isClickFilterBtn = true;

                            if (isCheckReviewForMap) {
                                Common_Select_Page.launch(ChoseFloorAndMapActivity.this, 72,mFilterEventBusBean);
                            } else {
                                //通用筛选跳转
                                Common_Select_Page.launch(ChoseFloorAndMapActivity.this, 68,mFilterEventBusBean);

                            }
                        }
                    } else if (position == 7) {//list和map模式切换
                        // Marks that the toggle was used, so later loads reuse the current round,
                        // then switches to the other handover sub-mode.
                        isClickCheckReviewMapOrListBtn = true;
                        if (isCheckReviewForMap) {
                            initHandoverAcceptanceData(false);
                        } else {
                            initHandoverAcceptanceData(true);
                        }
                    }
                }

                @Override
                public void centerClick(View v, int position) {
                    // The mode panel cannot be opened when started from a message. The arrow image
                    // follows the panel state: up when shown, down when hidden.
                    if (!isFromMessage) {
                        if (ll_chose_check.getVisibility() == View.GONE) {
                            myNav.setCenter_Image(R.mipmap.up_white);
                            ll_chose_check.setVisibility(View.VISIBLE);
                        } else {
                            myNav.setCenter_Image(R.mipmap.down_white);
                            ll_chose_check.setVisibility(View.GONE);
                        }
                    }

                }
            });


            // In browse mode isTake picks the title. '2' also shows the down arrow, and other
            // values set no title here.
            if (!isHandoverAcceptance) {
                if ("0".equals(currentContent.isTake)) {
                    myNav.setTitle("待确认承接查验");
                } else if ("2".equals(currentContent.isTake)) {
                    myNav.setTitle("承接查验");
                    myNav.setCenter_Image(R.mipmap.down_white);
                } else if ("5".equals(currentContent.isTake)) {
                    myNav.setTitle("待整改承接查验");
                } else if ("6".equals(currentContent.isTake)) {
                    myNav.setTitle("待审核承接查验");
                }

                myNav.setRightTitle("");

                myNav.setLeftTitle("");

                myNav.setLeftImage(R.mipmap.back_icon);
                // The right image is tagged 'add', so rightClick opens showCreateNewPopup.
                myNav.setRightImage(R.mipmap.icon_add);
                myNav.setRightImageTag("add");

                swipeRefreshLayout.setEnabled(false);
                mSwipeRefreshHelper.setOnLoadMoreListener(null);

                // Browse mode lists mList_floorAndCount with the adapter flagged as non-handover.
                // Its row click goes through setAdapterListener to choseFloorAndCount.
                mAdapter_floorAndCount = new WillDoEventMapFloorRVAdapter(this, mViewModel.mList_floorAndCount);
                mAdapter_floorAndCount.isHandoverAcceptance(false);
                setAdapterListener();

                mRecyclerViewFloor.setAdapter(mAdapter_floorAndCount);

                setFirstLoadUI();
            } else {
                // Handover from the start. setFirstLoadUI only resolves the project name here, and
                // initHandoverAcceptanceData enters list mode and starts the load.
                setFirstLoadUI();
                isClickCheckReviewMapOrListBtn = false;
                initHandoverAcceptanceData(false);
            }
        }


    }

    private void setAdapterListener() {
        // Installs the row click on the current mAdapter_floorAndCount and must run again after
        // each rebuild. In handover mode a row is one floor's review entry and opens that floor's
        // problems; otherwise choseFloorAndCount routes by isTake.
        mAdapter_floorAndCount.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(RecyclerView.Adapter adapter, View view, int position) {
                if (isHandoverAcceptance) {
                    // Rows come from the handover view model's data_Array, the list this adapter
                    // was built on in map mode.
                    GetReviewProblemByBuildIdBean.Content cell_Value = (GetReviewProblemByBuildIdBean.Content) handoverAcceptanceViewModel.data_Array.get(position).cell_Value;
                    // Per-floor request: project and building come from the selection, the floor
                    // from the row, the acceptance flag from the view model's current request, and
                    // round and frequency from the filter bean.
                    RequestGetReviewProblemBean handoverAcceptanceRequestBean = new RequestGetReviewProblemBean();
                    handoverAcceptanceRequestBean.person_id = "";
                    handoverAcceptanceRequestBean.project_id = projectId;
                    handoverAcceptanceRequestBean.isAcceptance = handoverAcceptanceViewModel.mRequestBean.isAcceptance;
                    handoverAcceptanceRequestBean.isGod = "1";
                    handoverAcceptanceRequestBean.build = buildId;
                    handoverAcceptanceRequestBean.buildName = buildName;

                    handoverAcceptanceRequestBean.floorId = cell_Value.floorId;
                    handoverAcceptanceRequestBean.floorName = cell_Value.floorName;

                    handoverAcceptanceRequestBean.round = mFilterEventBusBean.round;
                    handoverAcceptanceRequestBean.frequency = mFilterEventBusBean.frequency;

                    // The same digital-map check picks the map screen or the location list. This
                    // path has no branch for an empty floor map.
                    if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                        MapActivity.Companion.launch(ChoseFloorAndMapActivity.this, handoverAcceptanceRequestBean, true, cell_Value.floorMap, false);
                    } else {
                        ShowListAndChoseLocationActivity.launch(ChoseFloorAndMapActivity.this, handoverAcceptanceRequestBean, true, cell_Value.floorMap, false);
                    }
                } else {
                    choseFloorAndCount(position);
                }
            }
        });
    }

    private void getParams_2() {
        // currentContent is null and isCreate is false when the handover overload was used. Only
        // when isApplication and isHandoverAcceptance are both true do projectId and the round
        // values come from the intent. They also seed the filter bean, so the first load and the
        // filter page start from them.
        Intent intent = getIntent();
        currentContent = (QueryHasCreatedRightProjectListBean.Content) intent.getSerializableExtra("content");
        isCreate = intent.getBooleanExtra("isCreate", false);
        isApplication = getIntent().getBooleanExtra("isApplication", false);

        obj_name = getIntent().getStringExtra("obj_name");
        obj_id = getIntent().getStringExtra("obj_id");
        obj_code = getIntent().getStringExtra("obj_code");

        isHandoverAcceptance = getIntent().getBooleanExtra("isHandoverAcceptance", false);

        if (isApplication&&isHandoverAcceptance){
            isFromMessage = true;
            projectId = getIntent().getStringExtra("projectId");
            peoblemType = getIntent().getStringExtra("peoblemType");
            round = getIntent().getStringExtra("round");
            frequency = getIntent().getStringExtra("frequency");
            mFilterEventBusBean.round = round;
            mFilterEventBusBean.frequency = frequency;
            mFilterEventBusBean.peoblemType = peoblemType;
        }
    }

    public static void launch(Activity activity, QueryHasCreatedRightProjectListBean.Content content, boolean isCreate, boolean isApplication) {
        // Starts the screen for a project row with no object attached.
        Intent intent = new Intent(activity, ChoseFloorAndMapActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("isCreate", isCreate);
        intent.putExtra("isApplication", isApplication);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, QueryHasCreatedRightProjectListBean.Content content, boolean isCreate, boolean isApplication,
                              String obj_id, String obj_name, String obj_code) {
        // Same as above, but carries the object a new check should be tied to; choseFloor then
        // verifies the object's floor before launching.
        Intent intent = new Intent(activity, ChoseFloorAndMapActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("isCreate", isCreate);
        intent.putExtra("isApplication", isApplication);

        intent.putExtra("obj_id", obj_id);
        intent.putExtra("obj_name", obj_name);
        intent.putExtra("obj_code", obj_code);

        activity.startActivity(intent);
    }
    //跳转移交验收
    public static void launch(Activity activity, boolean isCreate, boolean isApplication,boolean isHandoverAcceptance,
                              String projectId,String peoblemType,String round,String frequency) {
        // Handover overload: no project row is passed, so projectId and the round values travel as
        // separate extras.
        Intent intent = new Intent(activity, ChoseFloorAndMapActivity.class);
        intent.putExtra("isCreate", isCreate);
        intent.putExtra("isApplication", isApplication);
        intent.putExtra("isHandoverAcceptance", isHandoverAcceptance);
        intent.putExtra("projectId", projectId);
        intent.putExtra("peoblemType", peoblemType);
        intent.putExtra("round", round);
        intent.putExtra("frequency", frequency);

        activity.startActivity(intent);
    }


    private void setFirstLoadUI() {
        //第一个是项目 第二个是建筑.
        filterTitle = new StringBuffer();
        if (!isHandoverAcceptance) {

            if (currentContent != null && !TextUtils.isEmpty(currentContent.project_id)) {
                title_projectName = currentContent.project_name;
                projectId = currentContent.project_id;
                projectName = currentContent.project_name;

            } else {
                UserContent userContent = (UserContent) mViewModel.mList_project.get(0).cell_Value;
                title_projectName = userContent.projectName;
                projectId = userContent.projectId;
                projectName = userContent.projectName;
            }
            mViewModel.sendRequest_getBuilding(projectId, true);
        } else {
            // Linear search by id. If no project matches, projectName keeps its previous value and
            // the title is set from that value.
            if (!TextUtils.isEmpty(projectId)) {
                mFilterEventBusBean.project_id = projectId;
                for (Universal_Cell_Class obj : mViewModel.mList_project) {
                    UserContent userContent = (UserContent) obj.cell_Value;
                    if (projectId.equals(userContent.projectId)) {
                        title_projectName = userContent.projectName;
                        projectName = userContent.projectName;
                        break;
                    }
                }
                mFilterEventView.setTitle(projectName, 0);
            }

        }

    }

    @Override
    public void onTitleClick(int position) {

        // Opens or closes the selection popup. The floor pick is cleared first, so an error-view
        // retry cannot reload a stale floor. Handover list mode shows only the project row; other
        // modes show mFilterBeans[position].count rows. Opening always starts on the project list
        // in row 0.
        if (filterTitleIsClick) {
            filterTitle = new StringBuffer();
            floorId = null;
            floorName = null;
            if (mFilterEventView.isVisible()) {
                mFilterEventView.setContentViewVisibility(View.GONE);
            } else {
                if(isHandoverAcceptance&&!isCheckReviewForMap){
                    mFilterEventView.initContent(1);
                }else{
                    mFilterEventView.initContent(mViewModel.mFilterBeans[position].count);
                }

                mFilterEventView.showPopupView(mViewModel.mList_project, 0);

                mFilterEventView.setContentViewVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void onContentItemClick(int position,int myTitlePos) {
        // Records a popup pick. Nothing loads until onCertainClick, except that picking a project
        // requests its buildings.
        currentPos = position;

        mType = myTitlePos;

        switch (myTitlePos) {
            case 0:
                filterTitle = new StringBuffer();
                // Picking a project clears the building, because the old building belongs to the
                // previous project, and requests the new building list. Handover list mode stops
                // before that, since it needs no building.
                UserContent userContent = (UserContent) mViewModel.mList_project.get(currentPos).cell_Value;
                title_projectName = userContent.projectName;
                projectId = userContent.projectId;
                mFilterEventBusBean.project_id = projectId;
                projectName = userContent.projectName;
                if (isHandoverAcceptance) {
                    if (!isCheckReviewForMap) {
                        break;
                    }
                }

                title_buildName = "";
                buildId = null;
                buildName = "";
                mViewModel.sendRequest_getBuilding(projectId, false);

                break;
            case 1:

                // Picking a building only updates the selection and the title part; the data loads
                // when the user confirms.
                QueryBuildListBean queryBuildListBean = (QueryBuildListBean) mViewModel.mList_building.get(currentPos).cell_Value;
                title_buildName = "-" + (!TextUtils.isEmpty(queryBuildListBean.build_local_name) ? queryBuildListBean.build_local_name : "");

                buildId = queryBuildListBean.build_id;
                buildName = queryBuildListBean.build_local_name;

                break;

            default:
                break;
        }
    }

    @Override
    public void onCertainClick() {
        // Outside handover mode both project and building are required, and then floors (create)
        // or browse floors load. In handover mode the map view needs both and the list needs only
        // a project. Either way the latest round is queried first, and its callback then loads the
        // data.
        if (!isHandoverAcceptance) {
            if (TextUtils.isEmpty(projectId)) {
                showFail("请选择项目");
                return;
            }
            if (TextUtils.isEmpty(buildId)) {
                showFail("请选择建筑");
                return;
            }
            if (isCreate) {
                mViewModel.sendRequest_getFloor(projectId, buildId, false);
            } else {
                mViewModel.sendRequest_getFloorAndCount(projectId, buildId, currentContent.isTake);
            }
        } else {
            // The old pass-rate banner stays hidden until the new result decides it.
            tv_review_pass.setVisibility(View.GONE);
            //待复核图模式
            if (isCheckReviewForMap) {
                if (TextUtils.isEmpty(projectId)) {
                    showFail("请选择项目");
                    return;
                }
                if (TextUtils.isEmpty(buildId)) {
                    showFail("请选择建筑");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(projectId)) {
                    showFail("请选择项目");
                    return;
                }
            }
            handoverAcceptanceViewModel.queryTotalRound(projectId);
        }
    }


    private void choseFloor(int position) {
        // Create-mode row click; the floor's id, name and map url are stored first. With an
        // object, the server check receives the row position, and its callback reads the same row
        // again. That callback either launches directly or asks in showSubmitDialog. Without an
        // object, the check opens with no object extras.
        QueryFloorWithOrderBean obj = (QueryFloorWithOrderBean) mViewModel.mList_floor.get(position).cell_Value;
        floorId = obj.floor_id;
        floorName = obj.floor_local_name;
        map_url = obj.floor_map;
        Log.e("floorId=----", "" + floorId);
        if (!TextUtils.isEmpty(obj_id)) {

            //请求对象是否在当前建筑楼层，不在时弹提示框
            mViewModel.sendRequest_isInCurrentBuild(buildId, floorId, obj_id, position);

        } else {
            CheckInfoBean currentCheckInfoBean = new CheckInfoBean();
            Log.e("-----------------------", projectId);
            Log.e("------productId--------", projectId);
            Log.e("-----------------------", projectId);

            currentCheckInfoBean.projectId = projectId;
            currentCheckInfoBean.projectName = projectName;
            if (currentContent != null) {
                currentCheckInfoBean.isTake = currentContent.isTake;
            }
            currentCheckInfoBean.floorId = floorId;
            currentCheckInfoBean.floorName = floorName;
            currentCheckInfoBean.buildId = buildId;

            currentCheckInfoBean.buildName = buildName;

            currentCheckInfoBean.map_url = map_url;

            if (TextUtils.isEmpty(map_url)) {
                CreateNewCheckActivityHelp.launch(ChoseFloorAndMapActivity.this, projectId, "1", currentCheckInfoBean);
            } else {
                if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                    MapActivity.Companion.launch(ChoseFloorAndMapActivity.this, currentCheckInfoBean, true, isApplication, null, "");
                } else {
                    ShowListAndChoseLocationActivity.launch(ChoseFloorAndMapActivity.this, currentCheckInfoBean, true, isApplication, null, "");
                }
            }
        }

    }


    private void choseFloorAndCount(int position) {
        // Browse-mode row click. Without a floor map, isTake picks the target: '0' and '5' open
        // WillDoCheckActivity with that value, '2' opens CheckManageActivity, and '6' opens
        // WaitingCheckListActivity with '3'. Any other value opens nothing. With a map, the map or
        // location screen opens with false where the create flows pass true.
        QueryFloorAndCountBean obj = (QueryFloorAndCountBean) mViewModel.mList_floorAndCount.get(position).cell_Value;
        floorId = obj.floorId;
        floorName = obj.floorName;
        map_url = obj.floorMap;

        CheckInfoBean currentCheckInfoBean = new CheckInfoBean();

        currentCheckInfoBean.projectId = projectId;
        currentCheckInfoBean.projectName = projectName;
        if (currentContent != null) {
            // The project name is taken from currentContent when present, overriding the
            // selection's projectName.
            currentCheckInfoBean.projectName = currentContent.project_name;
            currentCheckInfoBean.isTake = currentContent.isTake;
        }
        currentCheckInfoBean.floorId = floorId;
        currentCheckInfoBean.floorName = floorName;
        currentCheckInfoBean.buildId = buildId;

        currentCheckInfoBean.buildName = buildName;

        currentCheckInfoBean.map_url = map_url;

        if (TextUtils.isEmpty(map_url)) {
            if ("0".equals(currentCheckInfoBean.isTake)) {
                WillDoCheckActivity.launch(this, currentCheckInfoBean.floorId, currentCheckInfoBean.projectId, "0", currentCheckInfoBean, null, "");
            } else if ("2".equals(currentCheckInfoBean.isTake)) {
                CheckManageActivity.launch(this, currentCheckInfoBean.floorId, currentCheckInfoBean.projectId, true, currentCheckInfoBean, null, "");
            } else if ("5".equals(currentCheckInfoBean.isTake)) {
                WillDoCheckActivity.launch(this, currentCheckInfoBean.floorId, currentCheckInfoBean.projectId, "5", currentCheckInfoBean, null, "");
            } else if ("6".equals(currentCheckInfoBean.isTake)) {
                WaitingCheckListActivity.launch(this, false, "3", currentCheckInfoBean.floorId, currentCheckInfoBean.projectId, currentCheckInfoBean, null, "");
            }
        } else {
            if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                MapActivity.Companion.launch(ChoseFloorAndMapActivity.this, currentCheckInfoBean, false, isApplication, null, "");
            } else {
                ShowListAndChoseLocationActivity.launch(ChoseFloorAndMapActivity.this, currentCheckInfoBean, false, isApplication, null, "");
            }

        }
    }

    @OnClick({R.id.tv_check, R.id.tv_handover_acceptance})
    public void onViewClicked(View view) {

        // Mode panel buttons. Tapping the active mode only closes the panel; tapping the other
        // mode switches to it.
        if (view.getId() == R.id.tv_check) {//查验
            tv_review_pass.setVisibility(View.GONE);

            if (!isHandoverAcceptance) {
                myNav.setCenter_Image(R.mipmap.down_white);
                ll_chose_check.setVisibility(View.GONE);
                return;
            } else {
                // Back to browse mode: nav, tab rows and popup are reset, and the browse adapter
                // is rebuilt with its row click. Buildings for the current project are then
                // fetched so its floors can follow.
                isHandoverAcceptance = false;
                tv_check.setTextColor(getResources().getColor(R.color.BgBlue_303b8a));
                tv_handover_acceptance.setTextColor(getResources().getColor(R.color.black_1F2429));

                myNav.setTitle("承接查验");

                myNav.setRightImage(R.mipmap.icon_add);
                myNav.setRight_1_Image(0);
                myNav.setRightImageTag("add");

                myNav.setRightTitle("");

                myNav.setCenter_Image(R.mipmap.down_white);
                ll_chose_check.setVisibility(View.GONE);


                horizontalRecyclerViewList.setVisibility(View.GONE);
                horizontalRecyclerViewMap.setVisibility(View.GONE);
                mFilterEventView.initContent(2);

                if (TextUtils.isEmpty(title_projectName) && TextUtils.isEmpty(title_buildName)) {
                    String title = mFilterEventView.getTitle(0);
                    mFilterEventView.setTitle(title, 0);
                } else {
                    filterTitle = new StringBuffer();
                    filterTitle.append(title_projectName);
                    filterTitle.append(title_buildName);
                    mFilterEventView.setTitle(filterTitle.toString(), 0);
                }
                currentPos = -1;
                mFilterEventView.setContentViewVisibility(View.GONE);

                swipeRefreshLayout.setEnabled(false);
                mSwipeRefreshHelper.setOnLoadMoreListener(null);
                mAdapter_floorAndCount = new WillDoEventMapFloorRVAdapter(this, mViewModel.mList_floorAndCount);
                mAdapter_floorAndCount.isHandoverAcceptance(false);

                setAdapterListener();

                mRecyclerViewFloor.setAdapter(mAdapter_floorAndCount);

                mViewModel.sendRequest_getBuilding(projectId, true);
            }
        } else if (view.getId() == R.id.tv_handover_acceptance) {//移交验收
            if (isHandoverAcceptance) {
                myNav.setCenter_Image(R.mipmap.down_white);
                ll_chose_check.setVisibility(View.GONE);
                return;
            } else {
                // Switching into handover mode always opens list view, with the round queried
                // afresh because the toggle flag is cleared.
                isHandoverAcceptance = true;

                tv_check.setTextColor(getResources().getColor(R.color.black_1F2429));
                tv_handover_acceptance.setTextColor(getResources().getColor(R.color.BgBlue_303b8a));

                myNav.setCenter_Image(R.mipmap.down_white);
                ll_chose_check.setVisibility(View.GONE);

                isClickCheckReviewMapOrListBtn = false;
                initHandoverAcceptanceData(false);
            }
        }
    }

    private void initHandoverAcceptanceData(boolean isCheckReviewForMap) {
        // Sets the mode field first, because the shared callback decides by that field. It then
        // sets up the nav and filter rows, builds the view model once and refills the four count
        // tabs. It swaps in the matching adapters and starts the load. The tabs and data_Array are
        // cleared on each call, so rows from the other mode do not linger.
        tv_review_pass.setVisibility(View.GONE);

        this.isCheckReviewForMap = isCheckReviewForMap;

        myNav.setTitle("移交验收");
        myNav.setLeftTitle("");
        myNav.setLeftImage(R.mipmap.back_icon);

        if (isFromMessage) {
            myNav.setCenter_Image(0);
        }else{
            myNav.setCenter_Image(R.mipmap.down_white);
        }

        // Map mode: the right images are filter and list toggle, and the filter bar shows two
        // rows, project and building.
        if(isCheckReviewForMap){
            horizontalRecyclerViewMap.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            myNav.setRightTitle("");
            myNav.setRightImage(R.mipmap.loudouicon);
            myNav.setRightImageTag("filter");
            myNav.setRight_1_Image(R.mipmap.list_icon);

            horizontalRecyclerViewList.setVisibility(View.GONE);
            mFilterEventView.initContent(2);

        }else{
            // List mode: the filter bean is pinned to a fixed event type id and the current
            // project. The right images are filter and map toggle, and the filter bar shows only
            // the project row.
            horizontalRecyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mFilterEventBusBean.eventTypeId = "SJLX04000000000000";
            mFilterEventBusBean.project_id = projectId;

            myNav.setRightTitle("");
            myNav.setRightImage(R.mipmap.loudouicon);
            myNav.setRightImageTag("filter");
            myNav.setRight_1_Image(R.mipmap.mapicon);

            horizontalRecyclerViewMap.setVisibility(View.GONE);
            mFilterEventView.initContent(1);
            if (TextUtils.isEmpty(title_projectName)) {
                String title = mFilterEventView.getTitle(0);
                mFilterEventView.setTitle(title, 0);
            } else {
                mFilterEventView.setTitle(title_projectName, 0);
            }

        }

        currentPos = -1;
        mFilterEventView.setContentViewVisibility(View.GONE);

        // Created once; later switches reuse it, so requests still in flight report to the same
        // callback.
        if (handoverAcceptanceViewModel == null) {
            // the callback reads the current mode from the field, not the parameter
            handoverAcceptanceViewModel = new PendingReviewIssuesViewModel((flag, params) -> {

                switch (flag) {
                    // The latest round decides the request, using the last entry of the list. A
                    // processStatus of '1' sends peoblemType '1' with empty round and frequency.
                    // Anything else sends peoblemType '0' with that entry's round and time.
                    case "success_queryTotalRound":

                        List<QueryTotalRoundBean> totalRoundBeans = (List<QueryTotalRoundBean>) params;


                        if (!CommonUtils.IsNull(totalRoundBeans)) {
                            QueryTotalRoundBean obj = totalRoundBeans.get(totalRoundBeans.size() - 1);
                            if ("1".equals(obj.processStatus)) {
                                peoblemType = "1";
                                round = "";
                                frequency = "";
                                mFilterEventBusBean.round = "";
                                mFilterEventBusBean.frequency = "";
                            } else {
                                peoblemType = "0";
                                round = obj.round;
                                frequency = obj.time;
                                mFilterEventBusBean.round = round;
                                mFilterEventBusBean.frequency = frequency;
                            }
                            mFilterEventBusBean.peoblemType = peoblemType;
                            // Map mode loads per-floor entries. List mode resets the status filter
                            // to '0', which matches the first tab.
                            if(this.isCheckReviewForMap){

                                handoverAcceptanceViewModel.initRequestBeanForMap(projectId, "", peoblemType,  buildId, round, frequency);
                                handoverAcceptanceViewModel.getReviewProblemByBuildId(false);

                            }else{
                                mFilterEventBusBean.reCheckStatus = "0";
                                handoverAcceptanceViewModel.initRequestBean(projectId, "", peoblemType, "0", round, frequency);
                                handoverAcceptanceViewModel.getReviewProblem(true, false);
                            }
                        } else {
                            // With no rounds at all, an empty state is shown instead of loading.
                            dismiss();
                            mShowExceptionUIHelper.setNotice_noContent("暂无移交验收").showNoContent();
                        }

                        break;
                    case "fail_queryTotalRound":
                        // On failure, list mode recomputes load-more from the rows it already
                        // holds.
                        if(!this.isCheckReviewForMap) {
                            reSetUI();
                        }
                        mShowExceptionUIHelper.refreshUI(0);


                        break;
                    case "load_failure":
                        if(!this.isCheckReviewForMap) {
                            reSetUI();
                        }
                        mShowExceptionUIHelper.refreshUI(0);


                        break;
                    // Empty result of a custom query. Title handling per mode is as in 'no_data',
                    // but there is no tab selection or banner update.
                    case "no_data_for_custom":

                        dismiss();

                        if (!this.isCheckReviewForMap) {
                            reSetUI();
                            if (TextUtils.isEmpty(title_projectName)) {
                                String title = mFilterEventView.getTitle(0);
                                mFilterEventView.setTitle(title, 0);
                            } else {
                                mFilterEventView.setTitle(title_projectName, 0);
                            }
                        } else if (TextUtils.isEmpty(title_projectName) && TextUtils.isEmpty(title_buildName)) {
                            String title = mFilterEventView.getTitle(0);
                            mFilterEventView.setTitle(title, 0);
                        } else {
                            filterTitle = new StringBuffer();
                            filterTitle.append(title_projectName);
                            filterTitle.append(title_buildName);
                            mFilterEventView.setTitle(filterTitle.toString(), 0);
                        }
                        currentPos = -1;
                        mFilterEventView.setContentViewVisibility(View.GONE);

                        mShowExceptionUIHelper.setNotice_noContent("暂无移交验收").showNoContent();
                        break;
                    // Empty result. Titles are set per mode, and in list mode the first tab is
                    // selected if none is. The banner is still updated for peoblemType '0', from a
                    // params type that differs by mode.
                    case "no_data":

                        dismiss();

                        if (!this.isCheckReviewForMap) {
                            //list
                            reSetUI();

                            if (TextUtils.isEmpty(title_projectName)) {
                                String title = mFilterEventView.getTitle(0);
                                mFilterEventView.setTitle(title, 0);
                            } else {
                                mFilterEventView.setTitle(title_projectName, 0);
                            }
                            currentPos = -1;
                            mFilterEventView.setContentViewVisibility(View.GONE);

                            // Defaults the selection to tab 0 only when the user has not already
                            // picked a tab.
                            if (handoverAcceptanceViewModel.checkReviewCountTypeModelList.size() > 0 && checkReviewCountTypeAdapter.chooseHashMap.size() == 0) {
                                checkReviewCountTypeAdapter.chooseHashMap.put(0, handoverAcceptanceViewModel.checkReviewCountTypeModelList.get(0));
                            }

                            if ("0".equals(peoblemType)) {
                                showCheckReviewPassrateView(null, (QueryEventListBean) params);
                            }
                        } else {
                            //map
                            if (TextUtils.isEmpty(title_projectName) && TextUtils.isEmpty(title_buildName)) {
                                String title = mFilterEventView.getTitle(0);
                                mFilterEventView.setTitle(title, 0);
                            } else {
                                filterTitle = new StringBuffer();
                                filterTitle.append(title_projectName);
                                filterTitle.append(title_buildName);
                                mFilterEventView.setTitle(filterTitle.toString(), 0);
                            }
                            currentPos = -1;
                            mFilterEventView.setContentViewVisibility(View.GONE);

                            if ("0".equals(peoblemType)) {
                                showCheckReviewPassrateView((GetReviewProblemByBuildIdBean) params, null);
                            }
                        }

                        checkReviewCountTypeAdapter.notifyDataSetChanged();

                        mShowExceptionUIHelper.setNotice_noContent("暂无移交验收").showNoContent();
                        break;

                    // Data arrived. In map mode params is the per-floor result; in list mode it is
                    // the event list, whose row count also decides load-more through reSetUI.
                    case "load_success":
                        mShowExceptionUIHelper.refreshUI(3);
                        GetReviewProblemByBuildIdBean obj2 = null;

                        if (this.isCheckReviewForMap) {

                            obj2 = (GetReviewProblemByBuildIdBean) params;

                            if (TextUtils.isEmpty(title_projectName) && TextUtils.isEmpty(title_buildName)) {
                                String title = mFilterEventView.getTitle(0);
                                mFilterEventView.setTitle(title, 0);
                            } else {
                                filterTitle = new StringBuffer();
                                filterTitle.append(title_projectName);
                                filterTitle.append(title_buildName);
                                mFilterEventView.setTitle(filterTitle.toString(), 0);
                            }
                            currentPos = -1;
                            mFilterEventView.setContentViewVisibility(View.GONE);

                            if ("0".equals(peoblemType)) {
                                showCheckReviewPassrateView(obj2, null);
                            }

                            // Both adapters read the view model's lists directly, so notifying
                            // them is all that is needed here.
                            checkReviewCountTypeAdapter.notifyDataSetChanged();

                            mAdapter_floorAndCount.notifyDataSetChanged();

                        } else {

                            reSetUI();

                            QueryEventListBean obj = (QueryEventListBean) params;

                            if (TextUtils.isEmpty(title_projectName)) {
                                String title = mFilterEventView.getTitle(0);
                                mFilterEventView.setTitle(title, 0);
                            } else {
                                mFilterEventView.setTitle(title_projectName, 0);
                            }
                            currentPos = -1;
                            mFilterEventView.setContentViewVisibility(View.GONE);

                            if ("0".equals(peoblemType)) {
                                showCheckReviewPassrateView( null, obj);
                            }

                            if (handoverAcceptanceViewModel.checkReviewCountTypeModelList.size() > 0 && checkReviewCountTypeAdapter.chooseHashMap.size() == 0) {
                                checkReviewCountTypeAdapter.chooseHashMap.put(0, handoverAcceptanceViewModel.checkReviewCountTypeModelList.get(0));
                            }

                            checkReviewCountTypeAdapter.notifyDataSetChanged();

                            mAdapter.notifyDataSetChanged();
                        }
                        mRecyclerViewFloor.setVisibility(View.VISIBLE);

                        dismiss();
                        break;
                    // Last page reached: load-more is turned off and the banner is refreshed from
                    // params.
                    case "no_more":
                        dismiss();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);

                        if ("0".equals(peoblemType)) {
                            if (this.isCheckReviewForMap) {
                                GetReviewProblemByBuildIdBean mapBean = (GetReviewProblemByBuildIdBean) params;
                                showCheckReviewPassrateView(mapBean, null);

                            } else {
                                QueryEventListBean listBean = (QueryEventListBean) params;
                                showCheckReviewPassrateView( null, listBean);

                            }
                        }

                        break;
                    default:
                        break;
                }
            }, ChoseFloorAndMapActivity.this);
        }

        // Map tabs carry a name and a count starting at '0'. List tabs also carry the recheck
        // status each one filters by: '0', '2', '1', and '' for the total.
        if (isCheckReviewForMap) {
            handoverAcceptanceViewModel.checkReviewCountTypeModelList.clear();

            CheckReviewCountTypeModel checkReviewCountTypeModel_1 = new CheckReviewCountTypeModel("复核中", "0");
            handoverAcceptanceViewModel.checkReviewCountTypeModelList.add(checkReviewCountTypeModel_1);

            CheckReviewCountTypeModel checkReviewCountTypeModel_2 = new CheckReviewCountTypeModel("通过", "0");
            handoverAcceptanceViewModel.checkReviewCountTypeModelList.add(checkReviewCountTypeModel_2);

            CheckReviewCountTypeModel checkReviewCountTypeModel_3 = new CheckReviewCountTypeModel("不通过", "0");
            handoverAcceptanceViewModel.checkReviewCountTypeModelList.add(checkReviewCountTypeModel_3);

            CheckReviewCountTypeModel checkReviewCountTypeModel_4 = new CheckReviewCountTypeModel("项目复核总数", "0");
            handoverAcceptanceViewModel.checkReviewCountTypeModelList.add(checkReviewCountTypeModel_4);


            checkReviewCountTypeAdapter = new CheckReviewCountTypeAdapter(ChoseFloorAndMapActivity.this, handoverAcceptanceViewModel.checkReviewCountTypeModelList, "map");

            // Map mode has no paging, so refresh and load-more are off.
            swipeRefreshLayout.setEnabled(false);
            mSwipeRefreshHelper.setOnLoadMoreListener(null);

            horizontalRecyclerViewMap.setAdapter(checkReviewCountTypeAdapter);
            horizontalRecyclerViewMap.setVisibility(View.VISIBLE);

            // Cleared before the adapter is built on it, so rows from the other mode do not show.
            handoverAcceptanceViewModel.data_Array.clear();

            mAdapter_floorAndCount = new WillDoEventMapFloorRVAdapter(this, handoverAcceptanceViewModel.data_Array);
            mAdapter_floorAndCount.isHandoverAcceptance(true);
            setAdapterListener();

            mRecyclerViewFloor.setAdapter(mAdapter_floorAndCount);

        } else {
            handoverAcceptanceViewModel.checkReviewCountTypeModelList.clear();

            CheckReviewCountTypeModel checkReviewCountTypeModel_1 = new CheckReviewCountTypeModel("复核中", "0", "0");
            handoverAcceptanceViewModel.checkReviewCountTypeModelList.add(checkReviewCountTypeModel_1);

            CheckReviewCountTypeModel checkReviewCountTypeModel_2 = new CheckReviewCountTypeModel("通过", "0", "2");
            handoverAcceptanceViewModel.checkReviewCountTypeModelList.add(checkReviewCountTypeModel_2);

            CheckReviewCountTypeModel checkReviewCountTypeModel_3 = new CheckReviewCountTypeModel("不通过", "0", "1");
            handoverAcceptanceViewModel.checkReviewCountTypeModelList.add(checkReviewCountTypeModel_3);

            CheckReviewCountTypeModel checkReviewCountTypeModel_4 = new CheckReviewCountTypeModel("复核总数", "0", "");
            handoverAcceptanceViewModel.checkReviewCountTypeModelList.add(checkReviewCountTypeModel_4);

            checkReviewCountTypeAdapter = new CheckReviewCountTypeAdapter(ChoseFloorAndMapActivity.this, handoverAcceptanceViewModel.checkReviewCountTypeModelList, "list");

            // List mode pages. Pull-to-refresh reloads from the start and load-more asks for the
            // next page, each after a 500 ms delay posted on the nav view.
            swipeRefreshLayout.setEnabled(true);
            mSwipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
                @Override
                public void refresh() {
                    myNav.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Ends both the refresh indicator and any load-more in progress before
                            // reloading.
                            resetRefreshState();

                            handoverAcceptanceViewModel.getReviewProblem(true, false);
                        }
                    }, 500);
                }
            });

            mSwipeRefreshHelper.setOnLoadMoreListener(new SwipeRefreshHelper.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    myNav.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Ends the load-more spinner before asking for the next page.
                            if (mSwipeRefreshHelper.isLoadingMore()) {
                                mSwipeRefreshHelper.loadMoreComplete(true);
                            }

                            handoverAcceptanceViewModel.getReviewProblem(false, false);
                        }
                    }, 500);
                }
            });

            horizontalRecyclerViewList.setAdapter(checkReviewCountTypeAdapter);
            horizontalRecyclerViewList.setVisibility(View.VISIBLE);

            checkReviewCountTypeAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(RecyclerView.Adapter adapter, View view, int position) {
                    // Only the tapped tab stays selected. Its type becomes both the filter bean's
                    // and the view model's reCheckStatus before reloading; for example, tapping
                    // index 2 filters by '1'.
                    checkReviewCountTypeAdapter.chooseHashMap.clear();
                    CheckReviewCountTypeModel checkReviewCountTypeModelTemp = handoverAcceptanceViewModel.checkReviewCountTypeModelList.get(position);
                    checkReviewCountTypeAdapter.chooseHashMap.put(position, checkReviewCountTypeModelTemp);
                    checkReviewCountTypeAdapter.notifyDataSetChanged();

                    mFilterEventBusBean.reCheckStatus = checkReviewCountTypeModelTemp.type;
                    handoverAcceptanceViewModel.setReCheckStatus(checkReviewCountTypeModelTemp.type);
                    handoverAcceptanceViewModel.getReviewProblem(true, false);
                }
            });

            handoverAcceptanceViewModel.data_Array.clear();

            // The list adapter gets a header/footer wrapper. Clicks are set on the wrapper and
            // read the view model's row at the same position.
            mAdapter = new CheckRVAdapter(ChoseFloorAndMapActivity.this, handoverAcceptanceViewModel.data_Array, "checkReview");
            RecyclerAdapterWithHF mAdapterWithHf = new RecyclerAdapterWithHF(mAdapter);
            mRecyclerViewFloor.setAdapter(mAdapterWithHf);
            mAdapterWithHf.setOnItemClickListener((adapter, vh, position) -> {
                QueryEventListBean.Content obj = (QueryEventListBean.Content) handoverAcceptanceViewModel.data_Array.get(position).cell_Value;

                CheckDetailsActivityHelp.launch(ChoseFloorAndMapActivity.this, true, obj.eventId, obj.problemId, obj.projectId, false, "4", obj.recheckStatus, obj.isPhoto, false);

            });
        }

        //直接从待办进入需要设置筛选条件
        if (isFromMessage) {
            // Skips the round query and loads straight from the intent's round values with the
            // first tab's status.
            mFilterEventBusBean.reCheckStatus = "0";
            handoverAcceptanceViewModel.initRequestBean(projectId, "", peoblemType, "0", round, frequency);
            handoverAcceptanceViewModel.getReviewProblem(true, false);
        } else {
            // Map mode first needs a building, so it fetches buildings and continues in the
            // first-building callback.
            if (isCheckReviewForMap) {
                //切换按钮
                mViewModel.sendRequest_getBuilding(projectId, true);
            } else {
                // A toggle reuses the current round; a normal entry queries the latest round
                // first.
                if (isClickCheckReviewMapOrListBtn) {//切换按钮
                    mFilterEventBusBean.reCheckStatus = "0";
                    handoverAcceptanceViewModel.initRequestBean(projectId, "", peoblemType, "0", round, frequency);
                    handoverAcceptanceViewModel.getReviewProblem(true, false);
                } else {
                    //正常逻辑触发
                    handoverAcceptanceViewModel.queryTotalRound(projectId);
                }
            }

        }


    }

    /**
     * Pass-rate banner. It is hidden at every new load and shown again only for results with
     * peoblemType '0'.
     */
    @BindView(R.id.tv_review_pass)
    TextView tv_review_pass;
    //复核合格率显示
    private void showCheckReviewPassrateView(GetReviewProblemByBuildIdBean obj1, QueryEventListBean obj2) {
        // Uses the map result when given, else the list result; with both null the banner is left
        // as it is. reviewStatus '4' shows green above-rate text, '5' shows red below-rate text,
        // and other values hide it. The percentage is floored: '0.856' becomes 85.6 and shows 85.
        // A non-numeric completeRatio makes Float.parseFloat throw NumberFormatException.
        if (obj1 != null) {
            if ("4".equals(obj1.reviewStatus) && !TextUtils.isEmpty(obj1.completeRatio)) {
                float completeRatio = Float.parseFloat(obj1.completeRatio);
                int a = (int) Math.floor(completeRatio * 100);
                tv_review_pass.setText("复核合格率高于" + a + "%,本期本次复核合格！");
                tv_review_pass.setBackground(getResources().getDrawable(R.color.BgGreen_3ED6B9));
                tv_review_pass.setVisibility(View.VISIBLE);
            } else if ("5".equals(obj1.reviewStatus) && !TextUtils.isEmpty(obj1.completeRatio)) {
                float completeRatio = Float.parseFloat(obj1.completeRatio);
                int a = (int) Math.floor(completeRatio * 100);
                tv_review_pass.setText("复核合格率低于" + a + "%，本期本次复核不合格！");
                tv_review_pass.setBackground(getResources().getDrawable(R.color.BgRed_f54e45));
                tv_review_pass.setVisibility(View.VISIBLE);
            } else {
                tv_review_pass.setVisibility(View.GONE);
            }
        } else if (obj2 != null) {
            if ("4".equals(obj2.reviewStatus) && !TextUtils.isEmpty(obj2.completeRatio)) {
                float completeRatio = Float.parseFloat(obj2.completeRatio);
                int a = (int) Math.floor(completeRatio * 100);
                tv_review_pass.setText("复核合格率高于" + a + "%,本期本次复核合格！");
                tv_review_pass.setBackground(getResources().getDrawable(R.color.BgGreen_3ED6B9));
                tv_review_pass.setVisibility(View.VISIBLE);
            } else if ("5".equals(obj2.reviewStatus) && !TextUtils.isEmpty(obj2.completeRatio)) {
                float completeRatio = Float.parseFloat(obj2.completeRatio);
                int a = (int) Math.floor(completeRatio * 100);
                tv_review_pass.setText("复核合格率低于" + a + "%，本期本次复核不合格！");
                tv_review_pass.setBackground(getResources().getDrawable(R.color.BgRed_f54e45));
                tv_review_pass.setVisibility(View.VISIBLE);
            } else {
                tv_review_pass.setVisibility(View.GONE);
            }
        }
    }


    private void showSubmitDialog(final int position) {
        // Asks whether to create the check anyway when the object is not on the floor. Continuing
        // launches for the row at position without the object extras, so the check is not tied to
        // the object. Cancelling closes the dialog and calls the activity's own dismiss().
        mCommitDialog = new MyDialogView(this) {
            @Override
            protected void onRejectClick() {
                dismiss();
                ChoseFloorAndMapActivity.this.dismiss();
            }

            @Override
            protected void onApproveClick() {
                QueryFloorWithOrderBean obj = (QueryFloorWithOrderBean) mViewModel.mList_floor.get(position).cell_Value;

                floorId = obj.floor_id;
                floorName = obj.floor_local_name;
                map_url = obj.floor_map;
                CheckInfoBean currentCheckInfoBean = new CheckInfoBean();

                currentCheckInfoBean.projectId = projectId;
                currentCheckInfoBean.projectName = projectName;
                if (currentContent != null) {
                    currentCheckInfoBean.isTake = currentContent.isTake;
                }
                currentCheckInfoBean.floorId = floorId;
                currentCheckInfoBean.floorName = floorName;
                currentCheckInfoBean.buildId = buildId;

                currentCheckInfoBean.buildName = buildName;

                currentCheckInfoBean.map_url = map_url;

                if (TextUtils.isEmpty(map_url)) {
                    CreateNewCheckActivityHelp.launch(ChoseFloorAndMapActivity.this, projectId, "1", currentCheckInfoBean);
                    return;
                } else {
                    if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                        MapActivity.Companion.launch(ChoseFloorAndMapActivity.this, currentCheckInfoBean, true, isApplication, null, "");
                    } else {
                        ShowListAndChoseLocationActivity.launch(ChoseFloorAndMapActivity.this, currentCheckInfoBean, true, isApplication, null, "");
                    }
                }

                dismiss();
            }
        };
        mCommitDialog.show();
        mCommitDialog.setTitleText(false, "对象不属于当前楼层若继续新建，承接查验将于该对象无关");
        mCommitDialog.setApproveText("继续");
        mCommitDialog.setRejectText("取消");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean filterBean) {
        // Applies a filter result only in handover mode and only after this screen opened the
        // filter page. isRefresh goes false, so the following onResume keeps the filtered data.
        // Map mode passes the new type and round to the view model. List mode selects the tab for
        // reCheckStatus, resets paging and reloads with every filter field.
        if (isHandoverAcceptance && isClickFilterBtn) {
            tv_review_pass.setVisibility(View.GONE);

            mFilterEventBusBean = filterBean;

            if (filterBean.isRefresh) {
                isRefresh = false;
                // isRealFilter true shows the empty state at once. False only sets the text that
                // appears if the filtered query returns nothing.
                if(filterBean.isRealFilter) {
                    mShowExceptionUIHelper.setNotice_noContent("暂无移交验收").showNoContent();
                }else{
                    mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
                }

                peoblemType = filterBean.peoblemType;

                round = filterBean.round;
                frequency = filterBean.frequency;

                if (isCheckReviewForMap) {
                    handoverAcceptanceViewModel.setIsAcceptanceAndRoundAndFrequency(filterBean.peoblemType, filterBean.round, filterBean.frequency);
                    handoverAcceptanceViewModel.getReviewProblemByBuildId(true);
                } else {
                    // Maps reCheckStatus to the tab built with that type: '0' is tab 0, '2' is tab
                    // 1, '1' is tab 2, and anything else is the total tab 3.
                    if ("0".equals(filterBean.reCheckStatus)) {
                        scrollPosition = 0;
                    } else if ("1".equals(filterBean.reCheckStatus)) {
                        scrollPosition = 2;
                    } else if ("2".equals(filterBean.reCheckStatus)) {
                        scrollPosition = 1;
                    } else {
                        scrollPosition = 3;
                    }
                    checkReviewCountTypeAdapter.chooseHashMap.clear();
                    CheckReviewCountTypeModel checkReviewCountTypeModelTemp = handoverAcceptanceViewModel.checkReviewCountTypeModelList.get(scrollPosition);
                    checkReviewCountTypeAdapter.chooseHashMap.put(scrollPosition, checkReviewCountTypeModelTemp);
                    checkReviewCountTypeAdapter.notifyDataSetChanged();

                    resetRefreshState();

                    handoverAcceptanceViewModel.initRequestBean(projectId, "", filterBean.peoblemType, filterBean.reCheckStatus, filterBean.round, filterBean.frequency,
                            filterBean.specialty,filterBean.urgencyCode,filterBean.eventState,filterBean.nodeOverdue);
                    handoverAcceptanceViewModel.getReviewProblem(true, false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenterEventBus eventCenterEventBus) {
        // A back request from elsewhere closes this screen and turns off the onResume reload.
        if (eventCenterEventBus.isBack) {

            isRefresh = false;
            finish();

        }
    }

    @Override
    protected void onStop() {
        // Any return to this screen reloads, unless a filter or back event clears the flag while
        // it is stopped.
        super.onStop();

        //控制onResume时是否刷新
        isRefresh = true;
    }

    private void reSetUI() {
        // Enables load-more only when the list holds 10 or more rows. With 0 or 7 rows it is off;
        // with 10 or 25 rows it is on.
        if (handoverAcceptanceViewModel.data_Array.size() == 0) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else if (handoverAcceptanceViewModel.data_Array.size() < 10) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            mSwipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    private void resetRefreshState() {
        // Stops the pull-to-refresh indicator and any load-more in progress before a new request.
        mSwipeRefreshHelper.refreshComplete();
        if (mSwipeRefreshHelper.isLoadingMore()) {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }


}
