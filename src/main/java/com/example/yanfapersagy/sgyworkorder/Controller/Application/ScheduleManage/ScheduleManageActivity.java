/*
 * Shows one project's monthly shift schedule as a table and offers a slide-in panel that lists
 * shift definitions. onCreate works out the current month, picks the project and sets up the two
 * table lists. It then asks ScheduleManageViewModel for the schedule. The view model answers
 * through one callback keyed by a result string, and showView handles each result. The project,
 * month and post choices live in projectId, month and positionId, and each change of one reruns
 * queryMonthSchedulingForApp with all three. Table sizing and the switch between data and no-data
 * views happen later, in ScheduleManageHandler, after the adapters receive their lists.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal.Personal_Schedule_Detail_Left_Adapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal.Personal_Schedule_Detail_Right_Adapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal.Personal_Schedule_Text_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.PositionInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.ScheduleConfigModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.ScheduleModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.PostInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.TaskLeftMenuBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DividerLine;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ProjectListPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ScheduleManage.ScheduleManageViewModel;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScheduleManageActivity extends FatherActivity {
    @BindView(R.id.iv_layout_nodata)
    ImageView ivLayoutNodata;
    @BindView(R.id.tv_layout_nodata)
    TextView tvLayoutNodata;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    @BindView(R.id.recyclerviewLeft)
    RecyclerView recyclerviewLeft;
    @BindView(R.id.recyclerviewRight)
    RecyclerView recyclerviewRight;

    @BindView(R.id.imageView)
    View imageView;
    @BindView(R.id.cell_1_layout)
    RelativeLayout cell1Layout;
    @BindView(R.id.personal_schedule_layout)
    RelativeLayout personalScheduleLayout;
    @BindView(R.id.schedule_tipLabel)
    TextView scheduleTipLabel;
    @BindView(R.id.schedule_monthLabel)
    TextView scheduleMonthLabel;
    @BindView(R.id.schedule_post)
    TextView schedule_post;
    @BindView(R.id.space_classIntroduce)
    View space_classIntroduce;           //班次介绍左侧半透明区域
    @BindView(R.id.ll_classIntroduce)
    LinearLayout ll_classIntroduce;      //班次介绍主体
    @BindView(R.id.rv_classSchedule)
    RecyclerView rv_classSchedule;       //班次排版表格
    @BindView(R.id.myViewStub)
    ViewStub myViewStub;                 //页面加载中...

    @BindView(R.id.myNav)
    MyNavView myNav;

    /**
     * One entry per project of the logged-in user, built by initMenuLeftData and shown by the
     * project popup; isCheck marks the selected project.
     */
    private ArrayList<TaskLeftMenuBean> menuListLeft;
    /**
     * mList_left holds the columns of the schedule's first entry, which are the row labels. Each
     * list in mList_right holds one later entry's columns and is shown as one table column. Both
     * lists are cleared on every schedule result.
     */
    public ArrayList<String> mList_left = new ArrayList<>();
    public ArrayList<ArrayList<String>> mList_right = new ArrayList<>();
    Personal_Schedule_Detail_Left_Adapter leftadapter;
    Personal_Schedule_Detail_Right_Adapter rightAdapter;
    /**
     * Static field that the dismiss lambda in showSelectDialog reads, so closing always acts on
     * the most recently built popup.
     */
    public static SelectListPopupWindow selectListPopupWindow;


    public MyNavView myNavView;

    public MyPopWindow leftMenu;

    public MyPopWindow navMenu;


    /*数据版块--------------------------------------------------------------------*/
    DisplayMetrics dm;

    public ScheduleManageViewModel my_ViewModel;

    //班次安排的返回数据
    public List<ScheduleConfigModel.Content> configModel = new ArrayList<>();

    //排班返回的数据
    public List<ScheduleModel.Content> scheduleModel = new ArrayList<>();
    /**
     * Holds "yyyyMM" as sent to the server. A month choice rebuilds it by appending a two-digit
     * month to year, so choices stay inside the current year.
     */
    public String month;    //月份字段
    public String year;     //年字段
    public String projectId = "";//项目id
    public String projectName = "";//项目名称
    /**
     * Empty means no post filter. The "全部岗位" entry carries an empty id, and switching project
     * resets this field to empty.
     */
    public String positionId = "";//选择的岗位id
    /**
     * Kept as the chosen list position plus one, the same form passed to setSelect; it starts at
     * 2.
     */
    public int selectIndex = 2;//月份选中项

    /**
     * Same plus-one form for the post list; 0 is lower than any value a choice can produce.
     */
    public int selectFilterIndex = 0;

    public ArrayList<String> monthlist = new ArrayList<>();
    public ArrayList<PositionInfoBean> filterList = new ArrayList<>();
    /*数据版块--------------------------------------------------------------------*/

    public static void launch(Activity activity){
        // Passes no extras; the project comes from Constant or from the user model in onCreate.
        Intent intent=new Intent(activity,ScheduleManageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_schedule_detail);
        ButterKnife.bind(this);
        dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Date date = new Date(System.currentTimeMillis());
        // Yields six digits, for example the year digits followed by "05". totalmonth is then 5
        // and the label reads "5月".
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        month = format.format(date); //月份字段
        year = month.substring(0, 4);    //年字段
        monthlist = new ArrayList<String>();
        int totalmonth = Integer.parseInt(month.substring(4, 6));
        scheduleMonthLabel.setText(totalmonth+"月");
        // The month list runs from next month down to January, but stops at 12 in December. For
        // current month 5 it holds "6月" down to "1月", six entries in all.
        if (totalmonth + 1 > 12) {
            totalmonth = 12;
        } else {
            totalmonth = totalmonth + 1;
        }
        for (int i = totalmonth; i > 0; i--) {
            monthlist.add(i + "月");
        }

        projectId = Constant.project_id;
        // Falls back to the user's first project only when Constant.project_id is empty.
        // projectName is filled only here; otherwise it stays empty until initMenuLeftData sets
        // the title.
        if (TextUtils.isEmpty(projectId)) {//判断 project_id 是否有值
            if (MyApplication.getSelf().userModel!=null&&MyApplication.getSelf().userModel.content.size()>0) {
                projectId = MyApplication.getSelf().userModel.content.get(0).projectId;
                projectName = MyApplication.getSelf().userModel.content.get(0).projectName;
            }
        }
        // One DividerLine instance is added to both lists.
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(0);
        dividerLine.setColor(0xffeaf2f7);
        recyclerviewLeft.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerviewLeft.addItemDecoration(dividerLine);
        recyclerviewLeft.setFocusable(false);
        leftadapter = new Personal_Schedule_Detail_Left_Adapter();
        recyclerviewLeft.setAdapter(leftadapter);

        // The right list scrolls horizontally, and each of its items is one column from
        // mList_right placed beside the left labels.
        recyclerviewRight.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        recyclerviewRight.addItemDecoration(dividerLine);
        recyclerviewRight.setFocusable(false);
        rightAdapter = new Personal_Schedule_Detail_Right_Adapter();
        recyclerviewRight.setAdapter(rightAdapter);

        // Order matters: initPage assigns myNavView and my_ViewModel, which initMenuLeftData
        // (setTitle) and queryMonthSchedulingForApp then use.
        initPage();

        initMenuLeftData();

        queryMonthSchedulingForApp();
    }


    public void initPage(){
        myNavView = findViewById(R.id.myNav);
        myNavView.setTitle(projectName);
        // The nav's left button closes the screen; the center toggles the project popup.
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                finish();
            }

            @Override
            public void centerClick(View v, int index) {
                setLeftMenu(myNavView);
            }
        });

        // dismiss() runs for every result before the switch. Only a failed schedule query switches
        // to the no-data view, and any other unlisted type does nothing more.
        my_ViewModel = new ScheduleManageViewModel((type,object) -> {
            dismiss();
            switch (type) {
                case "failure_get_rank_plan": setNodata(); break;
                case "success_query_post": showView(type, object);break;
                case "success_get_rank_plan": showView(type, object);break;
                case "success_get_rank_type": showView(type, object);break;
            }
        },this);


        // post() waits until layout is done, so getLeft returns the real x of the month label. The
        // post label's width is capped there so it ends before the month label starts.
        scheduleMonthLabel.post(new Runnable() {
            @Override
            public void run() {
                int monthWidth = scheduleMonthLabel.getLeft(); //月份左边距x
                schedule_post.setMaxWidth(monthWidth);
            }
        });


        //班次安排
        rv_classSchedule.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 展示view内容
     * @param type
     * @param object
     */
    private void showView(String type,Object object){
        switch (type) {
            case "success_query_post":
                // A result that is not a List is dropped and no popup opens.
                if (object != null && object instanceof List) {
                    List<PostInfoBean.Content> postList;
                    postList = (List<PostInfoBean.Content>) object;
                    filterList.clear();
                    // When CommonUtils.IsNull flags the list, filterList stays empty, but the post
                    // popup still opens.
                    if (!CommonUtils.IsNull(postList)) {
                        for (int i = 0; i < postList.size(); i++) {
                            PositionInfoBean positionBean = new PositionInfoBean();
                            positionBean.position_id = postList.get(i).position_id;
                            positionBean.position_name = postList.get(i).position_name;
                            filterList.add(positionBean);
                        }
                        // The "全部岗位" entry, with an empty id, goes in at index 0 only when there
                        // are two or more posts. A single post yields a one-entry list.
                        if (postList.size() > 1) {
                            PositionInfoBean positionBean = new PositionInfoBean();
                            positionBean.position_id = "";
                            positionBean.position_name = "全部岗位";
                            filterList.add(0, positionBean);
                        }
                    }
                    showSelectDialog(1);
                }
                break;
            case "success_get_rank_plan"://排班查询 success_get_rank_plan
                    //在主线程循环解析list，列表与适配器只在主线程修改
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mList_left.clear();
                            mList_right.clear();
                            if (object != null && object instanceof List) {
                                scheduleModel = (List<ScheduleModel.Content>) object;
                                if (scheduleModel != null) {
                                    for (int m = 0; m < scheduleModel.size(); m++) {
                                        // Element 0 supplies the label column, and each later
                                        // element becomes one right-hand column. Elements with
                                        // null columns are skipped, so the right list can hold
                                        // fewer columns than the result has elements.
                                        if (m == 0) {
                                            if (scheduleModel.get(0).columns != null) {
                                                for (int i = 0; i < scheduleModel.get(0).columns.size(); i++) {
                                                    mList_left.add(scheduleModel.get(0).columns.get(i));
                                                }
                                            }
                                        } else {
                                            if (scheduleModel.get(m).columns != null) {
                                                ArrayList<String> list = new ArrayList<>();

                                                for (int i = 0; i < scheduleModel.get(m).columns.size(); i++) {
                                                    list.add(scheduleModel.get(m).columns.get(i));
                                                }
                                                mList_right.add(list);
                                            }
                                        }
                                    }
                                }
                                leftadapter.setItems(mList_left);
                                rightAdapter.setItems(mList_right);
                                // Height sizing and the choice between data and no-data views are
                                // done by the handler, after both adapters have their items.
                                mHandler.sendEmptyMessage(0);

                            }
                        }
                    });
                break;
            case "success_get_rank_type"://班次安排
                    ArrayList<String> classList = new ArrayList<>();
                    if (object != null && object instanceof List) {
                        configModel = (List<ScheduleConfigModel.Content>) object;
                        if (!CommonUtils.IsNull(configModel)) {
                            // Builds one line per time_plan entry, so a shift with two time ranges
                            // yields two lines.
                            for (int i = 0; i < configModel.size(); i++) {
                                ScheduleConfigModel.Content dataContent = configModel.get(i);
                                if (dataContent.time_plan != null) {
                                    for (int j = 0; j < dataContent.time_plan.size(); j++) {
                                        // With no post filter, the post name leads each line so
                                        // that shifts from different posts can be told apart. For
                                        // example, code "A", name "早班", start "08:00" and end
                                        // "16:00" give "A：早班 08:00-16:00", with the post name and
                                        // "：" in front when unfiltered.
                                        if (TextUtils.isEmpty(positionId)) {
                                            classList.add(dataContent.position_name + "：" + dataContent.code + "：" + dataContent.name + " " +
                                                    dataContent.time_plan.get(j).start + "-" + dataContent.time_plan.get(j).end);
                                        } else {
                                            classList.add(dataContent.code + "：" + dataContent.name + " " +
                                                    dataContent.time_plan.get(j).start + "-" + dataContent.time_plan.get(j).end);
                                        }
                                    }
                                }
                            }
                            // When the config list is empty, the stub view shows instead of the
                            // list. The panel still slides in either way.
                            myViewStub.setVisibility(View.GONE);
                            rv_classSchedule.setVisibility(View.VISIBLE);
                            Personal_Schedule_Text_Adapter adapter = new Personal_Schedule_Text_Adapter();
                            adapter.setItems(classList, this, -1, "String");
                            rv_classSchedule.setAdapter(adapter);
                        } else {
                            myViewStub.setVisibility(View.VISIBLE);
                            rv_classSchedule.setVisibility(View.GONE);
                        }
                        // Runs only when the result is a List.
                        startAnim();
                    }
                break;
        }
    }


    //mark --- 班次安排网络请求
    public void querySchedulingConfig(){
        // Filtered by the current post; an empty positionId asks for all posts.
        my_ViewModel.querySchedulingConfig(projectId,positionId);
    }

    /*有数据的显示*/
    public void setInfo() {
        // Shows both lists even when the no-data layout is not bound.
        if (layoutNodata != null) {
            layoutNodata.setVisibility(View.GONE);
        }
        recyclerviewLeft.setVisibility(View.VISIBLE);
        recyclerviewRight.setVisibility(View.VISIBLE);
    }

    /*无数据的显示*/
    public void setNodata() {
        // Toggles the views only when the no-data layout is bound.
        if (layoutNodata != null) {
            layoutNodata.setVisibility(View.VISIBLE);
            recyclerviewLeft.setVisibility(View.GONE);
            recyclerviewRight.setVisibility(View.GONE);
        }
    }

    ///排班查询
    public void queryMonthSchedulingForApp(){
        // The result comes back through the view model callback into showView or setNodata.
        my_ViewModel.queryMonthSchedulingForApp(projectId,month,positionId);
    }



    public void setLeftMenu(View parent) {
        // Built once, on first use, around menuListLeft. Later calls only toggle it.
        if (leftPop == null) {
            leftPop = new ProjectListPopWindow(this, menuListLeft, new ProjectListPopWindow.TaskLeftPopItemClick() {
                @Override
                public void itemClick(int position) {
                    // Picking the project already in the title does nothing, so no reload happens.
                    if(myNavView.getTitle().equals(menuListLeft.get(position).projectName))
                        return;
                    myNavView.setTitle(menuListLeft.get(position).projectName);
                    // Sets isCheck in place on menuListLeft, the list the popup was built with.
                    setItemCheck(position);
                    projectId = menuListLeft.get(position).projectId;
                    projectName = menuListLeft.get(position).projectName;
                    // The posts belong to the old project, so the post choice goes back to all posts.
                    positionId = "";
                    selectFilterIndex = 0;
                    schedule_post.setText("全部岗位");
                    queryMonthSchedulingForApp();
                }
            });
        }

        if (leftPop.isShowing()) {
            leftPop.dismiss();
        } else {
            leftPop.showAsDropDown(parent);
        }
    }

    /**
     * Exactly one entry becomes checked. A position outside the list unchecks every entry.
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

    private ProjectListPopWindow leftPop;
    /**
     * Needs myNavView from initPage, because a matching project sets the title. Matching compares
     * names with Constant.project_name, not ids. When the user model is null, the menu stays
     * empty.
     */
    private void initMenuLeftData() {
        menuListLeft=new ArrayList<>();
        if (MyApplication.getSelf().userModel == null) return;
        for (int i=0;i<MyApplication.getSelf().userModel.content.size();i++){
            TaskLeftMenuBean bean = new TaskLeftMenuBean();
            Log.e("TAG", "initMenuLeftData: "+MyApplication.getSelf().userModel.content.get(i).projectName);
            if (!TextUtils.isEmpty(Constant.project_name) && Constant.project_name.equals(MyApplication.getSelf().userModel.content.get(i).projectName)) {
                bean.isCheck = true;
                myNavView.setTitle(Constant.project_name);
            } else {
                bean.isCheck = false;
            }
            bean.projectId = MyApplication.getSelf().userModel.content.get(i).projectId;
            bean.projectName = MyApplication.getSelf().userModel.content.get(i).projectName;
            bean.position_id = MyApplication.getSelf().userModel.content.get(i).positionId;
            bean.position_name = MyApplication.getSelf().userModel.content.get(i).positionName;
            menuListLeft.add(bean);

        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * A tap on the translucent left area or on the close icon both close the shift panel.
     */
    @OnClick({R.id.schedule_monthLabel, R.id.space_classIntroduce, R.id.iv_close, R.id.schedule_tipLabel,R.id.schedule_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.schedule_monthLabel:
                showSelectDialog(0);            //选择月份
                break;
            case R.id.space_classIntroduce:
            case R.id.iv_close:
                endAnim();                      //关闭班次安排
                break;
            case R.id.schedule_tipLabel:
                // The network check guards only the config query; the other requests go out
                // without it.
                if (isHaveInternet()) {
                    querySchedulingConfig(); //班次安排
                } else {
                    showErrorWithStatus("请检查网络设置");
                }
                break;
            case R.id.schedule_post:
                senRequest_getPostInfo();     //查询岗位
                break;
        }
    }

    /**
     * Slides the panel in from the right screen edge (translationX from the screen width to 0)
     * over 300 ms. The gray backdrop is set only when the slide ends, so it does not move in with
     * the panel.
     */
    private void startAnim() {
        ll_classIntroduce.setVisibility(View.VISIBLE);
        int width = ScreenUtils.getScreenWidth(this);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ll_classIntroduce, "translationX", width, 0);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ll_classIntroduce.setBackgroundColor(getResources().getColor(R.color.BgTransparentGray_684f4f4f));
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    private void endAnim() {
        // Clears the backdrop before sliding out. The panel stays VISIBLE but rests off-screen at
        // translationX equal to the screen width, which is where startAnim begins.
        ll_classIntroduce.setBackgroundColor(getResources().getColor(R.color.BgTransparentWhite_00000000));
        int width = ScreenUtils.getScreenWidth(this);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ll_classIntroduce, "translationX", width);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * 请求岗位信息查询
     */
    private void senRequest_getPostInfo() {
        // The reply, "success_query_post", opens the post popup through showView.
        my_ViewModel.senRequest_getPostInfo(projectId);
    }

    public void showSelectDialog(int type) {
        // A new popup is built on every call and stored in the static field that its close action
        // reads.
        selectListPopupWindow = new SelectListPopupWindow(this, v -> selectListPopupWindow.dismiss());
        switch (type) {
            case 0:
                selectListPopupWindow.setBtn(false, "全部");
                selectListPopupWindow.setTitle(true, "请选择月份");
                selectListPopupWindow.setOnItemClickListener(position -> {
                    Log.e("月份：", monthlist.get(position));
                    String currentMonth = monthlist.get(position);
                    // Strips the trailing "月", so "6月" gives 6, and month becomes year + "06".
                    // Months 10 to 12 need no padding.
                    int chooseMonth = Integer.parseInt(currentMonth.substring(0, currentMonth.length() - 1));
                    selectIndex = position + 1;
                    month = year + (chooseMonth<10?"0"+chooseMonth:chooseMonth);
                    scheduleMonthLabel.setText(chooseMonth + "月");
                    queryMonthSchedulingForApp();
                });
                selectListPopupWindow.setSelect(selectIndex);
                selectListPopupWindow.setList(monthlist, "String");
                break;
            case 1:
                selectListPopupWindow.setBtn(false, "");
                selectListPopupWindow.setTitle(true, "请选择岗位");
                selectListPopupWindow.setOnItemClickListener(position -> {
                    // The position indexes filterList. When "全部岗位" sits at 0, picking it clears
                    // positionId.
                    PositionInfoBean postBean = filterList.get(position);
                    schedule_post.setText(postBean.position_name);
                    positionId = postBean.position_id;
                    selectFilterIndex = position + 1;
                    queryMonthSchedulingForApp(); //岗位排班网络请求
                });
                selectListPopupWindow.setSelect(selectFilterIndex);
                selectListPopupWindow.setList(filterList, "String");
                break;
        }
        // Anchored on the imageView, at the bottom center of the screen.
        selectListPopupWindow.showAtLocation(findViewById(R.id.imageView), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Receives message 0, sent from showView after the schedule lists are set.
     */
    private Handler mHandler = new ScheduleManageHandler(this);
    private static class ScheduleManageHandler extends Handler {
        /**
         * Weak reference, so a pending message does not hold the activity. If the activity is
         * gone, the message is ignored.
         */
        WeakReference<ScheduleManageActivity> weakReference;


        private ScheduleManageHandler(ScheduleManageActivity scheduleManageActivity) {
            weakReference = new WeakReference<>(scheduleManageActivity);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ScheduleManageActivity SMActivity=weakReference.get();
            if(SMActivity == null){
                return;
            }

            switch (msg.what){
                case 0:
                    //动态改变列表的高度，列表高度改变是根据他里面的item的个数而改变的

                    ViewGroup.LayoutParams params = SMActivity.recyclerviewLeft.getLayoutParams();
                    // Height equals label count × 40dp. For example, 6 labels at density 3.0 give
                    // 720 px.
                    params.height = (int) (SMActivity.mList_left.size() * 40 * SMActivity.dm.density);
                    ///改变后的高度重新设置
                    SMActivity.recyclerviewLeft.setLayoutParams(params);
                    SMActivity.leftadapter.notifyDataSetChanged();

                    ////右侧recyclerviewRight.getLayoutParams()
                    ViewGroup.LayoutParams params2 = SMActivity.recyclerviewRight.getLayoutParams();
                    // The right list also uses the label count, so its columns match the rows on
                    // the left.
                    params2.height = (int) (SMActivity.mList_left.size() * 40 * SMActivity.dm.density);
                    ///改变后的高度重新设置
                    SMActivity.recyclerviewRight.setLayoutParams(params2);
                    SMActivity.rightAdapter.notifyDataSetChanged();
                    // A list with at most one label counts as no data.
                    if (SMActivity.mList_left.size() == 0 || SMActivity.mList_left.size()<=1) {
                        SMActivity.setNodata();
                    } else {
                        SMActivity.setInfo();
                    }
                    break;
            }


        }
    }
}
