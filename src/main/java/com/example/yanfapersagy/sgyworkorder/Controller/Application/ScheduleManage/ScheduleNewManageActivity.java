/*
 * Shows a project's monthly schedule as a two-part table, plus a slide-in panel that lists shift
 * time plans. onCreate builds the month list, resolves the project, sets up a vertical left list
 * and a horizontal right list, and sends the first month query. ScheduleNewManageViewModel reports
 * results through a callback keyed by a tag string. showView turns each reply into adapter data,
 * and ScheduleNewManageHandler then resizes and refreshes both lists. The filter bar has three
 * titles: a company/department/job tree, a month picker, and a shift-plan button. Choices gather
 * in mCurrentPos, positionId, deptId and month until onCertainClick sends a new query.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ScheduleManage;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal.Personal_Schedule_Detail_Left_Adapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal.Personal_Schedule_Detail_Right_Adapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal.Personal_Schedule_Text_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.SchduleTreeBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.PositionInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.ScheduleConfigModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.ScheduleModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.TaskLeftMenuBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DividerLine;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ProjectListPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ScheduleManage.ScheduleNewManageViewModel;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ScheduleNewManageActivity extends FatherActivity implements FilterView.onFilterViewClickListener {

    /**
     * Starts the screen with no extras, so onCreate derives every value it needs from Constant,
     * MyApplication and the current time.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ScheduleNewManageActivity.class));
    }

    @BindView(R.id.rv_classSchedule)
    RecyclerView rv_classSchedule;

    @BindView(R.id.scroll_schedule)
    ScrollView bottomView;
    @BindView(R.id.myViewStub)
    ViewStub myViewStub;

    @BindView(R.id.ll_classIntroduce)
    LinearLayout ll_classIntroduce;

    @BindView(R.id.space_classIntroduce)
    View spaceClassIntroduce;

    @BindView(R.id.imageView)
    View imageView;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.myNavView)
    MyNavView myNavView;

    @BindView(R.id.filterView)
    FilterView mFilterView;

    @BindView(R.id.recyclerviewLeft)
    RecyclerView recyclerviewLeft;

    @BindView(R.id.recyclerviewRight)
    RecyclerView recyclerviewRight;


    /**
     * Created on first use in setLeftMenu and reused afterwards, so it keeps the menuListLeft
     * instance it was built with.
     */
    private ProjectListPopWindow leftPop;  //项目选择
    Personal_Schedule_Detail_Left_Adapter leftadapter;  //左侧recycleView Adapter
    Personal_Schedule_Detail_Right_Adapter rightAdapter;//右侧recycleView Adapter
    public static SelectListPopupWindow selectListPopupWindow;
    private ArrayList<TaskLeftMenuBean> menuListLeft;
    /**
     * rankSuccess is set by any of the three rank callbacks and postSuccess by the job-tree
     * callback. dismiss() runs from whichever of them arrives second, and again on later ones,
     * because neither flag is ever reset.
     */
    private boolean rankSuccess, postSuccess;
    private ScheduleNewManageViewModel mViewModel;
    /**
     * Index of the filter title tapped last, or -1 before any tap. Tapping the same title again
     * toggles the open content instead of rebuilding it.
     */
    private int filter_type = -1;
    /**
     * True after the job-tree title (0) is opened and false after the month title (1).
     * onContentItemClick and onCertainClick use it to tell which filter the clicks belong to.
     */
    private boolean isJob = false;

    public ArrayList<String> mList_left = new ArrayList<>();              //左侧数据源
    public ArrayList<ArrayList<String>> mList_right = new ArrayList<>();  //右侧数据源

    public List<ScheduleConfigModel.Content> configModel = new ArrayList<>();
    public List<ScheduleModel.Content> scheduleModel = new ArrayList<>();
    /**
     * An empty positionId or deptId is sent as is to the month query, so no job or department
     * filter applies.
     */
    public String projectId = "", projectName = "", positionId = "", deptId = "";
    public int selectIndex = 2;
    public int selectFilterIndex = 0;
    public ArrayList<String> monthlist = new ArrayList<>();
    public ArrayList<PositionInfoBean> filterList = new ArrayList<>();

    /**
     * Posts table refreshes back to the activity through a weak reference; see
     * ScheduleNewManageHandler.
     */
    private ScheduleNewManageHandler mHandler = new ScheduleNewManageHandler(this);
    /**
     * Filled in onCreate; its density turns the handler's 40-unit row height into pixels.
     */
    DisplayMetrics dm;

    /**
     * Month labels such as "7月", from next month down to 1. list_mouth_bean wraps each of these
     * cells in another cell for the filter view, while clicks are read back from list_mouth at the
     * same index.
     */
    private List<Universal_Cell_Class> list_mouth;
    private List<Universal_Cell_Class> list_mouth_bean;
    private boolean company_click = false;
    private boolean month_click = false;

    /**
     * Chosen indexes for the company, department and job levels, where -1 means nothing is chosen.
     * Index 0 also holds the chosen month row, so month and company choices overwrite each other
     * there.
     */
    private int[] mCurrentPos = {0, -1, -1};
    /**
     * Name of the last chosen tree node or month label; an empty string means no choice yet.
     * onCertainClick then shows a default title instead.
     */
    private String companyFilterTitle = "";
    private String monthFilterTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView, because every @BindView field is looked
        // up in that layout.
        setContentView(R.layout.activity_new_schedule);
        ButterKnife.bind(this);
        dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // initView creates mViewModel, so it must run before any query. initFilterMouthData sets
        // month, which the title on the month filter and the first query both read.
        initView();
        initFilterMouthData();
        // The exception view retries by calling queryMonthSchedulingForApp again with the current
        // filter fields.
        initShowExceptionView(bottomView, this::queryMonthSchedulingForApp);

        // projectId is first taken from Constant.project_id. Only when that is empty does it fall
        // back to the first project of the logged-in user, and then projectName is filled in too.
        if (TextUtils.isEmpty(projectId = Constant.project_id)) {
            if (MyApplication.getSelf().userModel != null){
                if (MyApplication.getSelf().userModel.content.size() > 0) {
                    projectId = MyApplication.getSelf().userModel.content.get(0).projectId;
                    projectName = MyApplication.getSelf().userModel.content.get(0).projectName;
                }
            }
        }
        //初始化recycleView
        final DividerLine line = new DividerLine(1);
        // A single DividerLine with size 0 is shared by both lists, so they keep the same row
        // spacing.
        line.setSize(0);
        line.setColor(0xffeaf2f7);
        recyclerviewLeft.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerviewLeft.addItemDecoration(line);  //分割线
        recyclerviewLeft.setFocusable(false);  //取消RecyClerView焦点
        leftadapter = new Personal_Schedule_Detail_Left_Adapter();  //创建左侧Adapter
        recyclerviewLeft.setAdapter(leftadapter); //设置数据适配器

        recyclerviewRight.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerviewRight.addItemDecoration(line);
        recyclerviewRight.setFocusable(false);  //取消RecyClerView焦点
        rightAdapter = new Personal_Schedule_Detail_Right_Adapter();  //创建右侧Adapter
        recyclerviewRight.setAdapter(rightAdapter);  //设置数据适配器
        // Builds the project menu after the lists exist. It may also replace the nav title with
        // Constant.project_name.
        initMenuLeftData();

        mFilterView.setTitle("全部", 0);
        // Characters 4 and 5 of the "yyyyMM" month string are the month. For example "07" parses
        // to 7, so the title reads "7月".
        mFilterView.setTitle(Integer.parseInt(month.substring(4, 6)) + "月", 1);

        queryMonthSchedulingForApp();
    }


    public void setInfo() {
        recyclerviewLeft.setVisibility(View.VISIBLE);
        recyclerviewRight.setVisibility(View.VISIBLE);
    }

    public void setNodata() {
        recyclerviewLeft.setVisibility(View.GONE);
        recyclerviewRight.setVisibility(View.GONE);
    }

    /**
     * Sends the current project, month (yyyyMM), positionId and deptId. The answer comes back as
     * success_get_rank_plan or failure_get_rank_plan in the initView callback.
     */
    public void queryMonthSchedulingForApp() {
        mViewModel.queryMonthSchedulingForApp(projectId, month, positionId, deptId);
    }

    private void initView() {
        // Left button closes the screen, the center title opens the project popup, and the right
        // button does nothing.
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int tag) {
                finish();
            }

            @Override
            public void centerClick(View v, int tag) {
                setLeftMenu(myNavView);  //菜单切换
            }

            @Override
            public void rightClick(View v, int tag) {

            }
        });
        myNavView.setTitle(projectName);

        // Callback for every view-model reply, keyed by tag. The job-tree reply resets the company
        // index to 0. Plan replies switch the exception view between content and the "暂无排班计划"
        // notice.
        mViewModel = new ScheduleNewManageViewModel((tag, reply) -> {
            switch (tag) {
                case "success_jobtree_post":
                    mCurrentPos[0] = 0;
                    postSuccess = true;

                    if (rankSuccess) {
                        dismiss();
                    }

                    break;

                case "success_get_rank_type":
                    rankSuccess = true;

                    if (postSuccess) {
                        dismiss();
                    }

                    showView("success_get_rank_type", reply);
                    break;

                case "success_get_rank_plan":
                    rankSuccess = true;

                    if (postSuccess) {
                        dismiss();
                    }

                    // The content view is restored before the table is rebuilt, so a refresh that
                    // follows an earlier failure becomes visible again.
                    mShowExceptionUIHelper.showContent();
                    showView("success_get_rank_plan", reply);
                    break;

                case "failure_get_rank_plan":
                    rankSuccess = true;

                    if (postSuccess) {
                        dismiss();
                    }

                    mShowExceptionUIHelper.setNotice_noContent("暂无排班计划").showNoContent();
                    break;

                default:
                    break;
            }
        }, this);
        // Filter titles come from the view model, and this activity gets the title, item and
        // confirm clicks. The job-tree request feeds mViewModel.data_Array, which onTitleClick
        // needs.
        mFilterView.initTitle(mViewModel.getFilterTitle()).setListener(this);
        mViewModel.senRequest_getJobTree();

        rv_classSchedule.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Set once a non-empty filter is confirmed. It makes the filter view reopen with
     * showPopupClickView instead of showPopupView, and a department click resets it to false.
     */
    private boolean isSure;

    /**
     * Toggles the project popup under the given view. Picking a project whose name already matches
     * the nav title does nothing. Any other pick updates the title, the check marks, projectId and
     * projectName, then queries that project again.
     */
    public void setLeftMenu(View view) {
        if (leftPop == null) {
            leftPop = new ProjectListPopWindow(this, menuListLeft, (ProjectListPopWindow.TaskLeftPopItemClick) position -> {
                if (!myNavView.getTitle().equals(menuListLeft.get(position).projectName)) {  //跳转
                    myNavView.setTitle(menuListLeft.get(position).projectName);  //标题改变
                    setItemCheck(position);
                    projectId = menuListLeft.get(position).projectId;
                    projectName = menuListLeft.get(position).projectName;
                    queryMonthSchedulingForApp();
                }
            });
        }

        if (leftPop.isShowing()) {
            leftPop.dismiss();
        } else {
            leftPop.showAsDropDown(view);
        }
    }

    /**
     * Marks only the given row as checked and clears the rest. An index outside the list leaves
     * every row unchecked.
     */
    private void setItemCheck(int position) {
        if (menuListLeft != null && menuListLeft.size() > 0) {
            for (int i = 0; i < menuListLeft.size(); i++) {
                if (position == i) {
                    menuListLeft.get(i).isCheck = true;
                } else {
                    menuListLeft.get(i).isCheck = false;
                }
            }
        }
    }


    /**
     * Builds one menu entry for each project of the logged-in user. An entry is checked when its
     * name equals Constant.project_name. When there is no user model the menu stays empty.
     */
    private void initMenuLeftData() {
        menuListLeft = new ArrayList<>();
        if (MyApplication.getSelf().userModel == null) return;
        for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
            TaskLeftMenuBean taskLeftMenuBean = new TaskLeftMenuBean();

            if (!TextUtils.isEmpty(Constant.project_name) && Constant.project_name.equals(MyApplication.getSelf().userModel.content.get(i).projectName)) {
                taskLeftMenuBean.isCheck = true;
                myNavView.setTitle(Constant.project_name);
            } else {
                taskLeftMenuBean.isCheck = false;
            }


            taskLeftMenuBean.projectId = MyApplication.getSelf().userModel.content.get(i).projectId;
            taskLeftMenuBean.projectName = MyApplication.getSelf().userModel.content.get(i).projectName;
            taskLeftMenuBean.position_id = MyApplication.getSelf().userModel.content.get(i).positionId;
            taskLeftMenuBean.position_name = MyApplication.getSelf().userModel.content.get(i).positionName;
            menuListLeft.add(taskLeftMenuBean);
        }
    }

    /**
     * Handles two tags. For "success_get_rank_type" it builds one text line per time plan of each
     * config. For "success_get_rank_plan" it splits the rows into the left and right table data.
     */
    private void showView(String tag, Object reply) {
        switch (tag) {
            case "success_get_rank_type":
                ArrayList<String> list = new ArrayList<>();
                if (reply != null && reply instanceof List) {
                    configModel = (List<ScheduleConfigModel.Content>) reply;
                    if (!CommonUtils.IsNull(configModel)) {
                        for (int i = 0; i < configModel.size(); i++) {
                            ScheduleConfigModel.Content bean = configModel.get(i);
                            if (bean.time_plan != null) {
                                for (int j = 0; j < bean.time_plan.size(); j++) {
                                    // With a position filter and a known position name the line
                                    // reads "position：code：name start-end". Otherwise it reads
                                    // "code：name start-end". A config with two time plans
                                    // therefore yields two lines.
                                    if (!TextUtils.isEmpty(positionId) && bean.position_name != null) {
                                        list.add(bean.position_name
                                                + "："
                                                + bean.code
                                                + "：" + bean.name
                                                + " " + bean.time_plan.get(j).start
                                                + "-" + bean.time_plan.get(j).end);
                                    } else {
                                        list.add(bean.code + "：" + bean.name + " " +
                                                bean.time_plan.get(j).start + "-" + bean.time_plan.get(j).end);
                                    }
                                }
                            }
                        }
                        // The stub placeholder and the list are mutually exclusive: a non-empty
                        // config shows the list, and an empty or null one shows the stub.
                        myViewStub.setVisibility(View.GONE);
                        rv_classSchedule.setVisibility(View.VISIBLE);

                        Personal_Schedule_Text_Adapter adapter = new Personal_Schedule_Text_Adapter();
                        adapter.setItems(list, this, -1, "String");
                        rv_classSchedule.setAdapter(adapter);
                    } else {
                        myViewStub.setVisibility(View.VISIBLE);
                        rv_classSchedule.setVisibility(View.GONE);
                    }
                    // The panel slides in whenever the reply is a List, even an empty one. A reply
                    // that is not a List leaves the panel as it was.
                    startAnim();
                }
                break;

            case "success_get_rank_plan":
                // The table is built on the main thread, as the lists back the visible adapters.
                // Resizing and refreshing the tables are posted through mHandler message 0.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both lists are cleared first, so a reply that is not a List leaves them
                        // empty without notifying the adapters.
                        mList_left.clear();
                        mList_right.clear();
                        if (reply != null && reply instanceof List) {
                            scheduleModel = (List<ScheduleModel.Content>) reply;
                            if (scheduleModel != null) {
                                // Row 0's columns fill the left list, and each later row becomes
                                // one column of the right list. For example, three rows give one
                                // left list plus two right columns. Rows whose columns are null
                                // are skipped.
                                for (int i = 0; i < scheduleModel.size(); i++) {
                                    if (i == 0) {
                                        if (scheduleModel.get(0).columns != null) {
                                            for (int j = 0; j < scheduleModel.get(0).columns.size(); j++) {
                                                mList_left.add(scheduleModel.get(0).columns.get(j));
                                            }
                                        }
                                    } else {
                                        if (scheduleModel.get(i).columns != null) {
                                            ArrayList<String> arr = new ArrayList<>();
                                            for (int j = 0; j < scheduleModel.get(i).columns.size(); j++) {
                                                arr.add(scheduleModel.get(i).columns.get(j));
                                            }
                                            mList_right.add(arr);
                                        }
                                    }
                                }
                            }
                            // The adapters receive the activity's own list objects. The notify in
                            // the handler is what makes them redraw the refilled data.
                            leftadapter.setItems(mList_left);  //设置主体数据源

                            rightAdapter.setItems(mList_right);

                            mHandler.sendEmptyMessage(0);
                        }
                    }
                });
                break;
        }
    }

    private void resetPos() {
        mCurrentPos[0] = -1;
        mCurrentPos[1] = -1;
        mCurrentPos[2] = -1;
    }

    /**
     * Does nothing but show a toast until the job tree has loaded into data_Array. Titles 0 and 1
     * open the tree and the month list and toggle them when tapped again. Title 2 asks for the
     * shift plans after a double-tap check and a network check.
     */
    @Override
    public void onTitleClick(int position) {
        if(mViewModel.data_Array.size() < 1){
            ToastUtils.showMyToast("网络异常，请重新加载");
            return;
        }
        switch (position) {
            case 0:
                // With no company chosen yet, the company index is put back to 0 before the tree
                // is shown.
                if (TextUtils.isEmpty(companyFilterTitle)){
                    mCurrentPos[0] = 0;
                }
                HashMap hashMap = (HashMap)mViewModel.data_Array.get(position).cell_Value;
                if (filter_type == position) {
                    if (mFilterView.isVisible()){
                        mFilterView.setContentViewVisibility(View.GONE);
                    }else {
                        List conpanyLists = (List)hashMap.get("company");
                        if (isSure){
                            // mFilterBeans[0].count is passed to initContent before the company
                            // list is shown. isSure picks the click-style view after a confirmed
                            // choice.
                            mFilterView.initContent(mViewModel.mFilterBeans[0].count).showPopupClickView(conpanyLists, 0);
                        }else {
                            mFilterView.initContent(mViewModel.mFilterBeans[0].count).showPopupView(conpanyLists, 0);
                        }
                        mFilterView.setContentViewVisibility(View.VISIBLE);
                    }
                }else {
                    List conpanyLists = (List)hashMap.get("company");
                    // Opening this title after another one always uses the click-style view,
                    // whatever isSure holds.
                    mFilterView.initContent(mViewModel.mFilterBeans[0].count).showPopupClickView(conpanyLists, 0);
                    mFilterView.setContentViewVisibility(View.VISIBLE);
                }
                isJob = true;
                break;

            case 1:
                if (TextUtils.isEmpty(monthFilterTitle)){
                    mCurrentPos[0] = 1;
                }
                if (filter_type == position) {
                    if (mFilterView.isVisible()){
                        mFilterView.setContentViewVisibility(View.GONE);
                    }else {
                        mFilterView.initContent(mViewModel.mFilterBeans[1].count).showPopupClickView(list_mouth_bean, 0);
                        mFilterView.setContentViewVisibility(View.VISIBLE);
                    }
                }else {
                    mFilterView.initContent(mViewModel.mFilterBeans[1].count).showPopupClickView(list_mouth_bean, 0);
                    mFilterView.setContentViewVisibility(View.VISIBLE);
                }
                isJob = false;
                break;

            case 2:
                if (!CommonUtils.isFastDoubleClick()) {
                    if (isHaveInternet()) {
                        // The reply arrives as success_get_rank_type and slides in the shift panel
                        // through showView.
                        querySchedulingConfig();
                    } else {
                        showErrorWithStatus("请检查网络设置");
                    }
                }
                break;

            default:
                break;
        }
        // Recorded for every title, including 2, so tapping 0 or 1 after 2 counts as a new title
        // and not a toggle.
        filter_type = position;
    }

    public void querySchedulingConfig() {
        mViewModel.querySchedulingConfig(projectId, positionId);
    }

    /**
     * Reads the company, department and job lists from the first data_Array entry. departmentLists
     * is indexed by company, and jobLists by company and then department. Each level stores its
     * index in mCurrentPos and updates the view-model filter bean, positionId and deptId.
     */
    @Override
    public void onContentItemClick(int position, int level) {
        HashMap hashMap = (HashMap)mViewModel.data_Array.get(0).cell_Value;
        List conpanyLists = (List)hashMap.get("company");
        List departmentLists = (List)hashMap.get("department");
        List jobLists = (List)hashMap.get("job");
        List<Universal_Cell_Class> universal_cell_classes = new ArrayList<>();
        switch (level){
            case 0:
                // Picking a company shows its departments at level 1 and an empty job list at
                // level 2. It clears positionId and sets deptId to the company id.
                if (isJob){
                    mCurrentPos[0] = position;
                    SchduleTreeBean.Content bean = (SchduleTreeBean.Content) ((Universal_Cell_Class)conpanyLists.get(mCurrentPos[0])).cell_Value;
                    mViewModel.mRequestSchedeleFilterInfoBean.setcompany_id(bean.getObj_id());
                    companyFilterTitle = bean.getObj_name();

                    if (isSure){
                        mFilterView.showPopupClickView((List)departmentLists.get(mCurrentPos[0]), level + 1);
                        mFilterView.showPopupClickView(universal_cell_classes, level + 2);
                    }else {
                        mFilterView.showPopupView((List)departmentLists.get(mCurrentPos[0]), level + 1);
                        mFilterView.showPopupView(universal_cell_classes, level + 2);
                    }
                    mFilterView.setContentViewVisibility(View.VISIBLE);

                    positionId = "";
                    deptId = bean.getObj_id();
                }else {
                    mCurrentPos[0] = position;
                    monthFilterTitle = list_mouth.get(mCurrentPos[0]).cell_Value.toString();
                    // month here is a local variable that hides the field, so the field is written
                    // through this.month. When filtering leaves one character such as "7", it
                    // becomes "07", so year + "07" keeps the yyyyMM shape.
                    String month = CommonUtils.filterChinese(list_mouth.get(mCurrentPos[0]).cell_Value.toString());
                    if (month.length() == 1){
                        month = "0" + month;
                    }
                    this.month = year + month;
                    mViewModel.mRequestSchedeleFilterInfoBean.setMouth(list_mouth.get(mCurrentPos[0]).cell_Value.toString());
                }
                break;

            case 1:
                mCurrentPos[1] = position;
                // The department comes from the chosen company's list. After this, deptId holds
                // the company id and positionId the department id.
                SchduleTreeBean.Child_objs bean = (SchduleTreeBean.Child_objs) ((Universal_Cell_Class)((List)departmentLists.get(mCurrentPos[0])).get(mCurrentPos[1])).cell_Value;
                SchduleTreeBean.Content parentBean = (SchduleTreeBean.Content) ((Universal_Cell_Class)conpanyLists.get(mCurrentPos[0])).cell_Value;

                mViewModel.mRequestSchedeleFilterInfoBean.setdepartment_id(bean.getObj_id());
                companyFilterTitle = bean.getObj_name();
                deptId = parentBean.getObj_id();
                positionId = bean.getObj_id();
                if (isSure){
                    mFilterView.showPopupClickView((List)((List)jobLists.get(mCurrentPos[0])).get(mCurrentPos[1]), level + 1);
                    // isSure is cleared here, so only the first department click after a confirm
                    // uses the click-style job list.
                    isSure = false;
                }else {
                    mFilterView.showPopupView((List)((List)jobLists.get(mCurrentPos[0])).get(mCurrentPos[1]), level + 1);
                }
                mFilterView.setContentViewVisibility(View.VISIBLE);
                break;

            case 2:
                mCurrentPos[2] = position;
                SchduleTreeBean.Child_objs1 bean1 = (SchduleTreeBean.Child_objs1) ((Universal_Cell_Class)((List)((List)jobLists.get(mCurrentPos[0])).get(mCurrentPos[1])).get(mCurrentPos[2])).cell_Value;
                companyFilterTitle = bean1.getObj_name();
                // A job choice overwrites positionId with the job id, while deptId stays the
                // company id.
                positionId = bean1.getObj_id();

                mViewModel.mRequestSchedeleFilterInfoBean.setjob_id(bean1.getObj_id());
                break;

            default:
                break;
        }
    }



    /**
     * With all three indexes at -1 it restores the default title and clears the job or month
     * filter. Otherwise it shows the chosen name and sets isSure. Either way it queries again with
     * the current fields and closes the filter content.
     */
    @Override
    public void onCertainClick() {
        /**判断是否被点击过**/
        if (isNotSelected()){
            mFilterView.setTitle(isJob ?"岗位" : "月份", isJob ? 0 : 1);
            if (isJob){
                mViewModel.mRequestSchedeleFilterInfoBean.clearJob();
            }else {
                mViewModel.mRequestSchedeleFilterInfoBean.clearMouth();
            }
        }else {
            if (isJob){
                if (TextUtils.isEmpty(companyFilterTitle)){
                    // "全部" or the current month is shown only as the title. The field goes back to
                    // empty so later checks still see no choice.
                    companyFilterTitle = "全部";
                    mFilterView.setTitle(companyFilterTitle, isJob ? 0 : 1);
                    companyFilterTitle = "";
                }else {
                    mFilterView.setTitle(companyFilterTitle, isJob ? 0 : 1);
                }
            }else {
                if (TextUtils.isEmpty(monthFilterTitle)){
                    monthFilterTitle = monthNum + "月";
                    mFilterView.setTitle(monthFilterTitle, isJob ? 0 : 1);
                    monthFilterTitle = "";
                }else {
                    mFilterView.setTitle(monthFilterTitle, isJob ? 0 : 1);
                }
            }
            isSure = true;
        }

        mViewModel.queryMonthSchedulingForApp(projectId, month, positionId, deptId);
        mFilterView.setContentViewVisibility(View.GONE);
    }


    /**
     * 排班表页面，月份列表数据
     */
    public String month;
    /**
     * year is the first four characters of month, and monthNum is its last two as an int. Both are
     * set by initFilterMouthData.
     */
    public String year;
    public int monthNum;

    /**
     * Sets month from the current time. It then lists labels from next month down to 1, capped at
     * 12, and selects the current month. For monthNum 7 that gives m = 8 and eight labels, "8月" to
     * "1月", with "7月" at index 1. For monthNum 12 it gives twelve labels with "12月" first.
     */
    public void initFilterMouthData() {
        list_mouth = new ArrayList<>();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
        month = formatter.format(date);

        year = month.substring(0, 4);
        monthNum = Integer.parseInt(month.substring(4, 6));

        list_mouth = new ArrayList<>();
        int m = monthNum + 1 > 12 ? 12 : monthNum + 1;
        for (int i = m; i > 0; i--) {
            if (i == monthNum) {
                list_mouth.add(new Universal_Cell_Class().set_Cell_Value(i + "月")
                        .set_Is_Select(true));
            } else {
                list_mouth.add(new Universal_Cell_Class().set_Cell_Value(i + "月")
                        .set_Is_Select(false));
            }
        }

        list_mouth_bean = new ArrayList<>();
        for (int i = 0; i < list_mouth.size(); i++){
            list_mouth_bean.add(new Universal_Cell_Class().set_Cell_Value(list_mouth.get(i)));
        }
    }


    /**
     * Static, with a weak reference, so a queued message does not keep a finished activity alive.
     * It returns early once the activity has been collected.
     */
    private static class ScheduleNewManageHandler extends Handler {

        WeakReference<ScheduleNewManageActivity> weakReference;

        private ScheduleNewManageHandler(ScheduleNewManageActivity scheduleNewManageActivity) {
            weakReference = new WeakReference<>(scheduleNewManageActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ScheduleNewManageActivity activity = weakReference.get();
            if (activity == null) return;

            switch (msg.what) {
                case 0:
                    ViewGroup.LayoutParams mParams = activity.recyclerviewLeft.getLayoutParams();
                    // Each row gets 40 density-scaled units, so 10 entries at density 2.0 give 800
                    // pixels. The right list is sized from mList_left too, which keeps both tables
                    // the same height.
                    mParams.height = (int) (activity.mList_left.size() * 40 * activity.dm.density);
                    activity.recyclerviewLeft.setLayoutParams(mParams);
                    activity.leftadapter.notifyDataSetChanged();

                    ViewGroup.LayoutParams mParams1 = activity.recyclerviewRight.getLayoutParams();
                    mParams1.height = (int) (activity.mList_left.size() * 40 * activity.dm.density);
                    activity.recyclerviewRight.setLayoutParams(mParams1);
                    activity.rightAdapter.notifyDataSetChanged();

                    // One entry or none hides both lists; two or more show them.
                    if (activity.mList_left.size() == 0 || activity.mList_left.size() <= 1) {
                        activity.setNodata();
                    } else {
                        activity.setInfo();
                    }
                    break;
            }
        }
    }

    /**
     * The close icon and the spacer both slide the shift panel off screen.
     */
    @OnClick({R.id.iv_close, R.id.space_classIntroduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.space_classIntroduce:
                endAnim();
                break;
            default:
                break;
        }
    }

    /**
     * Makes the panel visible and slides it in from one screen width to 0 over 300 ms. The gray
     * backdrop is set only when the slide ends.
     */
    private void startAnim() {
        ll_classIntroduce.setVisibility(View.VISIBLE);
        int width = ScreenUtils.getScreenWidth(this);

        ObjectAnimator animator = ObjectAnimator.ofFloat(ll_classIntroduce, "translationX", width, 0);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ll_classIntroduce.setBackgroundColor(getResources().getColor(R.color.BgTransparentGray_684f4f4f));
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(300).start();
    }

    /**
     * Clears the backdrop first, then slides the panel out to one screen width. The panel stays
     * VISIBLE but off screen, so the next startAnim starts from the same place.
     */
    private void endAnim() {
        ll_classIntroduce.setBackgroundColor(getResources().getColor(R.color.BgTransparentWhite_00000000));
        int width = ScreenUtils.getScreenWidth(this);

        ObjectAnimator animator = ObjectAnimator.ofFloat(ll_classIntroduce, "translationX", width);
        animator.setDuration(300).start();
    }

    /**
     * True only when the company, department and job indexes are all -1.
     */
    private boolean isNotSelected(){
        return mCurrentPos[0] == -1 && mCurrentPos[1] == -1 && mCurrentPos[2] == -1;
    }
}
