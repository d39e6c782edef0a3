/*
 * Lets the user pick persons, grouped by position, for a work order, then either returns the picks
 * or submits an assignment, depending on the integer type from the intent. Types 1 and 3 hand the
 * edited list back through setResult, type 2 receives the order through ControlModel with an
 * optional required end time, and type 4 loads persons for an execute duty and saves a god_assign
 * control. personByPositions is the shared list: the group adapter, the chip bar, search and every
 * submit path read and flip its selected flags. Search works on deep copies in mSearchBeans, whose
 * flags are merged back only on confirm. Network replies come back as string directives to the
 * SendDircetive callback built in initData.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.Assign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ZhiPaiAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ZhiPaiSearchAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.OrderContentModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.PostAndDuty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.eventbus.EventCenterInfoBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.Request.AddRoutingControl;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyToastView.MyErrorBottomToast;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ControlModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 指派页面
 */

public class OrderZhiPaiActivity extends FatherActivity {

    /**
     * Group list of positions with their persons, driven by adapter over personByPositions.
     */
    @BindView(R.id.lv_assign_group)
    RecyclerView lvAssignGroup;
    @BindView(R.id.tv_assign_submit)
    TextView tvAssignSubmit;

    /**
     * Null until a person list exists; for type 4 that happens only inside the
     * query_position_person_success callback, so every use after setup must expect it to be
     * replaced.
     */
    public ZhiPaiAdapter adapter;
    public OrderContentModel saveOrder;
    @BindView(R.id.common_search_delete)
    ImageView mDeleteIv;
    @BindView(R.id.common_search_iv)
    ImageView mSeachIv;
    @BindView(R.id.common_search_edt)
    EditText mEditText;
    @BindView(R.id.common_search_recycler_search)
    RecyclerView mSearchRecycler;
    @BindView(R.id.common_search_frame)
    FrameLayout mSearchFrame;
    /**
     * Chip bar of chosen persons. Its delete and clear callbacks unselect entries in
     * personByPositions, and its sure button runs the same submit logic as tv_assign_submit.
     */
    @BindView(R.id.tv_assign_floating)
    FloatingSearchView tvAssignFloating;
    /**
     * Shows either a duration such as "1天5小时" or a time point as "yyyy.MM.dd HH:mm"; receiveOrder
     * tells the two apart by whether the text contains 天 or 小时.
     */
    @BindView(R.id.orderendtime_tv)
    TextView tv_endTime;
    @BindView(R.id.my_Nav5)
    RelativeLayout rl_endTime;
    @BindView(R.id.common_search_cancel)
    TextView mCancelTv;
    /**
     * Bottom list offering the two end-time modes; rebuilt on each tap of the end-time row.
     */
    private SelectListPopupWindow mPopup_selected;
    /**
     * Position 0 opens the duration popup and position 1 the time picker; the item click switches
     * on the index, so the add order here must match.
     */
    private ArrayList<String> mList_endTimes = new ArrayList<>();
    /**
     * Index 1 holds the picked end time point. The picker compares it with index 0 and treats a
     * null index 0 as time 0.
     */
    private Date[] mDate = new Date[2];
    private TimePickerView pvTime;
    /**
     * Reused to preset the picker, either to now or to the last picked end point.
     */
    private Calendar mResetCalendar = Calendar.getInstance();
    /**
     * Mode from the intent: 1 and 3 return a result, 2 receives the order, 4 assigns for
     * execution; the default 0 loads no list.
     */
    private int type;
    private Duty duty;
    private RecommendControl recommendControl;
    /**
     * 存放处理人的集合
     */
    private ArrayList<PostAndDuty> postAndDutys = new ArrayList<>();
    /**
     * 执行人Duty
     */
    private Duty executeDuty;


    /**
     * 装配指派人员的集合
     */
    private List<PersonByPosition> personByPositions;
    private AddRoutingControl addRoutingControl;


    private DataController mDataController;
    private ControlModel applyModel;


    private boolean isFromEvent;
    private String orderId;
    @BindView(R.id.order_assign_linear)
    LinearLayout orderAssignLinear;
    @BindView(R.id.my_Nav6)
    RelativeLayout my_Nav6;
    @BindView(R.id.space)
    View space;
    private MyErrorBottomToast errorBottomToast;
    /**
     * Total duration in hours as a decimal string, written by the duration popup and read by
     * receiveOrder.
     */
    private String timeHour;
    /**
     * Last hour text typed in the duration popup, put back when it reopens; cleared when a time
     * point is confirmed.
     */
    private String mHour;
    private String mDay;
    /**
     * Picked end point in yyyyMMddHHmmss form; set to null whenever a duration is confirmed so
     * only one mode feeds receiveOrder.
     */
    private String send_endTime;
    private ZhiPaiSearchAdapter mSearchAdapter;
    /**
     * Set to true just before saveOrder and back to false on load_failure, so repeated taps send
     * at most one save until a failure arrives.
     */
    private boolean canClick = false;
    /**
     * Top navigation bar; its right icon is the search image only for type 2, while its right
     * click opens search for every type.
     */
    @BindView(2131297924)
    MyNavView myNavView;
    /**
     * Only this handler is cleared in onDestroy; the success toast in hide_progressbar is posted
     * on a separate main-looper handler and still runs after finish.
     */
    private Handler mHandler = new Handler();
    /**
     * Deep copies of the current search hits. The search adapter toggles their flags, and
     * order_assign_linear copies those flags back to the matching originals.
     */
    private ArrayList<PersonByPosition.Persons> mSearchBeans = new ArrayList<>();
    /**
     * Puts type, isFromEvent and orderId extras; getParams_2 reads the first two and receiveOrder
     * reads orderId straight from the intent.
     */
    public static void launch(Activity activity, int type, boolean isFromEvent, String orderId) {
        Intent intent = new Intent(activity, OrderZhiPaiActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isFromEvent", isFromEvent);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }


    /**
     * Order matters: views are bound before getParams_2, type is read before initView and initData
     * branch on it, and the global current order must already be set because initView and initData
     * dereference it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard starts hidden and the window pans instead of
        // resizing when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_assign);
        MyLog.getCassName();
        ButterKnife.bind(this);
        getParams_2();
        initView();
        initData();
        // 回调时将当前的 duty 和 recommendControl 写回全局
        mDataController = new DataController(this, () -> {
            MyApplication.getSelf().duty = duty;
            MyApplication.getSelf().recommendControl = recommendControl;
        }, "");
        // The field is taken from the global current order rather than the intent extra; onResume
        // compares against it to detect that the global order has changed.
        orderId = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
    }

    /**
     * Starts false so the first onResume, which follows onCreate, only arms it and skips the
     * reload.
     */
    private boolean needRefresh = false;

    @Override
    public void onResume() {
        super.onResume();
        //需要的是在界面返回后重加载。而不是初始化时加载。
        if (needRefresh) {
            // Reloads only when the global current order's id now differs from orderId; all three
            // type branches send the same detail command with the recommended control code.
            if (!TextUtils.isEmpty(orderId) && MyApplication.getSelf().nowChoseOrderContent != null &&
                    !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                if (type == 1 || type == 3) {
                    mDataController.sendCommand("detail", orderId, recommendControl.recommend_control_code, "", true);
                } else if (type == 2) {
                    mDataController.sendCommand("detail", orderId, recommendControl.recommend_control_code, "", true);
                } else if (type == 4) {
                    mDataController.sendCommand("detail", orderId, recommendControl.recommend_control_code, "", true);
                }
            }
        } else {
            needRefresh = true;
        }
    }

    /**
     * A missing type gives 0 and a missing flag gives false.
     */
    private void getParams_2() {
        type = getIntent().getIntExtra("type", 0);
        isFromEvent = getIntent().getBooleanExtra("isFromEvent", false);
    }

    @Override
    protected void onDestroy() {
        // Pending delayed posts on mHandler are dropped when the page is destroyed.
        super.onDestroy();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Creates ControlModel with the directive callback, fills personByPositions by type, then
     * wires chip, search and submit listeners that all work on that same list.
     */
    private void initData() {
        lvAssignGroup.setLayoutManager(new LinearLayoutManager(this));
        // Both are read from globals before ControlModel is built with duty; the DataController
        // callback later writes them back.
        duty = MyApplication.getSelf().duty;

        recommendControl = MyApplication.getSelf().recommendControl;
        applyModel = new ControlModel(duty, new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String directive, Object object) {
                switch (directive) {
                    // Resetting canClick lets the user tap submit again after a failed save.
                    case "load_failure"://通用错误提醒
                        canClick = false;
                        showErrorWithStatus(object.toString());
                        dismiss();
                        break;
                    case "show_progressbar"://展示加载
                        showWithStatus("正在请求");
                        break;
                    case "hide_progressbar"://加载结束
                        dismiss();
                        // The page finishes at once. The success toast, and for type 4 opened from
                        // an event the close-order event, are posted 500 ms later on the main looper.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showMyToast("指派成功");
                                if (type == 4 && isFromEvent) {
                                    EventBus.getDefault().post(new EventCenterInfoBus().setIsCloseOrder(true).setCloseType("5"));
                                }
                            }
                        }, 500);
                        finish();
                        // Runs right after finish, before the delayed toast and event fire 500 ms
                        // later.
                        MyApplication.getSelf().executeoorderexit();
                        break;
                    // Reached for type 4 after the person list has loaded; the list is filtered
                    // against applyModel.recommend_controls and then every group and person flag
                    // is cleared so the page opens with nothing chosen.
                    case "query_position_person_success": {
                        dismiss();
                        //标记可选人员后清除全部选中状态
                        personByPositions = setGodAssignPersonCanSelect(personByPositions, applyModel.recommend_controls);
                        if (!CommonUtils.IsNull(personByPositions)) {
                            for (int i = 0; i < personByPositions.size(); i++) {
                                personByPositions.get(i).selected = false;
                                for (int j = 0; j < personByPositions.get(i).persons.size(); j++) {
                                    personByPositions.get(i).persons.get(j).selected = false;
                                }
                            }
                        }
                        // This is where type 4 first gets an adapter, so bindItemClick is repeated
                        // here to attach the chip refresh.
                        if (personByPositions != null) {
                            adapter = new ZhiPaiAdapter(OrderZhiPaiActivity.this, personByPositions, type, true);
                            lvAssignGroup.setAdapter(adapter);
                            bindItemClick();
                        }
                    }
                    break;
                    // Routing control saved, so the assignment is submitted with the recommended
                    // control code.
                    case "addRoutingControl_success":
                        submit();
                        break;
                    // Stores the loaded groups, then asks for routing controls; the adapter is
                    // built later, when query_position_person_success arrives.
                    case "queryPersonListByPositionIds_success":
                        dismiss();
                        personByPositions = (List<PersonByPosition>) object;
                        applyModel.queryRoutingControl("execute");
                        break;
                }
            }
        }, this);

        // The list comes from the "assign" extra and goes back under the same key on submit, so
        // the caller gets its own edited selection.
        if (type == 1 || type == 3) {
            personByPositions = (List<PersonByPosition>) this.getIntent().getSerializableExtra("assign");
            if (personByPositions != null) {
                adapter = new ZhiPaiAdapter(OrderZhiPaiActivity.this, personByPositions, type, true);
                lvAssignGroup.setAdapter(adapter);
            }
        } else if (type == 2) {
            // Type 2 uses the global list, passed through setPersonNotSelect before display.
            personByPositions = MyApplication.getSelf().personByPositions;
            personByPositions = setPersonNotSelect(personByPositions);
            if (personByPositions != null) {
                adapter = new ZhiPaiAdapter(OrderZhiPaiActivity.this, personByPositions, type, true);
                lvAssignGroup.setAdapter(adapter);
            }
        } else if (type == 4) {
            // Builds a duty with empty code and name, execute mode, and the next routes taken from
            // the order type body, then requests the persons for those routes.
            postAndDutys = getExecuteDutys(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body);
            executeDuty = new Duty();
            executeDuty.code = "";
            executeDuty.name = "";
            executeDuty.executie_mode = "execute";
            executeDuty.next_route = postAndDutys;
            queryPersonListByPositionIdsForExecute();
        }
        // The adapter is null for type 4 at this point, because its list arrives later by
        // callback. For type 4 the listener is set when that adapter is created.
        bindItemClick();

        //删除浮标
        tvAssignFloating.setOnDeleteChose(item -> {
            ArrayList<ChuanZhiBean> selectList = new ArrayList<>();
            for (int i = 0; i < personByPositions.size(); i++) {
                if (!CommonUtils.IsNull(personByPositions.get(i).persons)) {
                    for (int j = 0; j < personByPositions.get(i).persons.size(); j++) {
                        if (personByPositions.get(i).persons.get(j).person_id.equals(item.obj_id)) {
                            personByPositions.get(i).persons.get(j).selected = false;
                        }
                    }
                }
            }
            for (int i = 0; i < personByPositions.size(); i++) {
                if (!CommonUtils.IsNull(personByPositions.get(i).persons)) {
                    for (int j = 0; j < personByPositions.get(i).persons.size(); j++) {
                        if (personByPositions.get(i).persons.get(j).selected) {
                            PersonByPosition.Persons persons = personByPositions.get(i).persons.get(j);
                            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                            chuanZhiBean.obj_name = persons.name;
                            chuanZhiBean.obj_id = persons.person_id;
                            chuanZhiBean.multiplePositionId = persons.position_id;
                            chuanZhiBean.tip = persons.position_name;
                            selectList.add(chuanZhiBean);
                        }
                    }
                }
            }
            adapter.setUnclick(selectList);
            adapter.notifyDataSetChanged();

        });
        //清空浮标
        tvAssignFloating.setOnAllClear(() -> {
            for (int i = 0; i < personByPositions.size(); i++) {
                if (!CommonUtils.IsNull(personByPositions.get(i).persons)) {
                    for (int j = 0; j < personByPositions.get(i).persons.size(); j++) {
                        personByPositions.get(i).persons.get(j).selected = false;
                    }
                }
            }
            adapter.setUnclick(new ArrayList<>());
            adapter.notifyDataSetChanged();
        });
        //处理搜索内容
        mSearchAdapter = new ZhiPaiSearchAdapter(this, mSearchBeans);
        mSearchRecycler.setLayoutManager(new LinearLayoutManager(this));
        mSearchRecycler.setAdapter(mSearchAdapter);

        //监听键盘搜索
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    return false;
                }
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    dismissSoftKeyboard();
                    mSearchBeans.clear();
                    // searchData stamps position name and id onto the original person objects;
                    // copyData then gives the search screen its own copies, so toggling there
                    // leaves personByPositions alone until confirm.
                    ArrayList<PersonByPosition.Persons> persons = searchData(personByPositions, mEditText.getText().toString());
                    ArrayList<PersonByPosition.Persons> copyData = copyData(persons);
                    //赋值
                    mSearchBeans.addAll(copyData);
                    ArrayList<PersonByPosition.Persons> selectList = new ArrayList<>();
                    // Copies keep the selected flag of their originals, so people already chosen
                    // show as chosen in the results.
                    for (PersonByPosition.Persons zpbean : mSearchBeans) {
                        if (zpbean.selected) {
                            selectList.add(zpbean);
                        }
                    }
                    mSearchAdapter.setChooseList(selectList);
                    mSearchAdapter.notifyDataSetChanged();
                    return false;
                }
                return false;
            }
        });
        //监听搜索按钮
        mSeachIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSoftKeyboard();
                mSearchBeans.clear();
                ArrayList<PersonByPosition.Persons> persons = searchData(personByPositions, mEditText.getText().toString());
                ArrayList<PersonByPosition.Persons> copyData = copyData(persons);
                //赋值
                mSearchBeans.addAll(copyData);
                ArrayList<PersonByPosition.Persons> selectList = new ArrayList<>();
                for (PersonByPosition.Persons zpbean : mSearchBeans) {
                    if (zpbean.selected) {
                        selectList.add(zpbean);
                    }
                }
                mSearchAdapter.setChooseList(selectList);
                mSearchAdapter.notifyDataSetChanged();
            }
        });

        //搜索界面的点击事件
        mSearchFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //指派提交按钮
        tvAssignFloating.setSureClick(v -> {
            try {
                if (mSearchFrame.getVisibility() == View.GONE) {
                    if (applyModel.isCheckPerson(personByPositions)) {

                        if (type == 1 || type == 3) {
                            Intent intent = new Intent();
                            // The result carries the same list object this page edited, sent under
                            // the key it was read from.
                            intent.putExtra("assign", (Serializable) personByPositions);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else if (type == 2) {
                            receiveOrder();
                        } else if (type == 4) {
                            // Person ids and position ids are appended pairwise in the same order,
                            // so index i of both lists describes one chosen person.
                            OrderContentWoExecControl wo_control = new OrderContentWoExecControl();
                            wo_control.controlCode = "god_assign";
                            wo_control.controlName = "指派";
                            wo_control.operatorId = Constant.person_id;
                            wo_control.operatorName = MyApplication.getSelf().my_UserModel.name;
                            ArrayList<PersonByPosition.Persons> persons = queryPersonIds(personByPositions);
                            wo_control.next_route_ids.clear();
                            if (!CommonUtils.IsNull(persons)) {
                                for (int i = 0; i < persons.size(); i++) {
                                    wo_control.next_route_ids.add(persons.get(i).person_id);
                                    wo_control.next_route_position_ids.add(persons.get(i).position_id);
                                }
                            }
                            wo_control.next_route_names = queryPersonNames(personByPositions);
                            // Skips the save while one is pending; the flag is cleared only by
                            // load_failure.
                            if (!canClick) {
                                canClick = true;
                                applyModel.saveOrder(wo_control, 0);
                            }
                        }

                    } else {
                        showFail("执行人未选择");
                    }
                } else {
                    if (hasCheck(mSearchBeans)) {
                        receiveOrder();
                    } else {
                        showFail("执行人未选择");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                showFail("执行人未选择");
            }

        });
    }

    /**
     * Does nothing while adapter is null; it must be called again whenever a new adapter is set.
     */
    private void bindItemClick() {
        if (adapter != null) {
            adapter.setOnItemClick(this::showChosenPersons);
        }
    }

    /** Shows the chosen persons as chips, each tipped with its position's name. */
    private void showChosenPersons() {
        // Each chip's tip comes from the first group whose position_id equals the person's; if no
        // group matches, the tip stays unset.
        ArrayList<PersonByPosition.Persons> persons = queryPersonIds(personByPositions);
        ArrayList<ChuanZhiBean> chuanZhiBeans = new ArrayList<>();
        for (int i = 0; i < persons.size(); i++) {
            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
            chuanZhiBean.obj_name = persons.get(i).name;
            chuanZhiBean.obj_id = persons.get(i).person_id;
            chuanZhiBean.multiplePositionId = persons.get(i).position_id;
            for (int j = 0; j < personByPositions.size(); j++) {
                if (personByPositions.get(j).position_id.equals(persons.get(i).position_id)) {
                    chuanZhiBean.tip = personByPositions.get(j).position_name;
                    break;
                }
            }
            chuanZhiBeans.add(chuanZhiBean);
        }
        // The chip bar is made visible even when nothing is chosen.
        tvAssignFloating.setVisibility(View.VISIBLE);
        tvAssignFloating.setItems(chuanZhiBeans);
        adapter.setUnclick(chuanZhiBeans);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns null if cloning fails, after printing the stack trace.
     */
    private ArrayList<PersonByPosition.Persons> copyData(ArrayList<PersonByPosition.Persons> persons) {
        ArrayList<PersonByPosition.Persons> list = null;
        try {
            list = (ArrayList<PersonByPosition.Persons>) deepClone(persons);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Round trip through Java serialization, which needs the list and every person in it to be
     * Serializable; the objects read back share no references with the originals.
     */
    private Object deepClone(ArrayList<PersonByPosition.Persons> persons) throws Exception {
        // 将对象写到流里
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(persons);
        // 从流里读出来
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        return (oi.readObject());
    }


    /**
     * Case-sensitive substring match on name. Example: query "X" on group A {X1, Y1} and group B
     * {X2} gives [X1, X2], with X1 stamped with A's position and X2 with B's.
     */
    private ArrayList<PersonByPosition.Persons> searchData(List<PersonByPosition> zhiBeans, String str) {
        ArrayList<PersonByPosition.Persons> searchList = new ArrayList<>();
        for (int i = 0; i < zhiBeans.size(); i++) {
            if (!CommonUtils.IsNull(zhiBeans.get(i).persons)) {
                for (int j = 0; j < zhiBeans.get(i).persons.size(); j++) {
                    if (zhiBeans.get(i).persons.get(j).name.contains(str)) {
                        zhiBeans.get(i).persons.get(j).position_name = zhiBeans.get(i).position_name;
                        zhiBeans.get(i).persons.get(j).position_id = zhiBeans.get(i).position_id;
                        searchList.add(zhiBeans.get(i).persons.get(j));
                    }
                }
            }

        }
        return searchList;

    }


    /**
     * The end-time rows show only when the order has no askEndTime; receiveOrder uses the same
     * test to decide whether to send an end time.
     */
    private void initView() {
        if (TextUtils.isEmpty(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.askEndTime)) {
            rl_endTime.setVisibility(View.VISIBLE);
            tv_endTime.setVisibility(View.VISIBLE);
            space.setVisibility(View.VISIBLE);
            my_Nav6.setVisibility(View.VISIBLE);
        } else {
            rl_endTime.setVisibility(View.GONE);
            tv_endTime.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            my_Nav6.setVisibility(View.GONE);
        }


        mList_endTimes.add("自定义时间段");
        mList_endTimes.add("自定义时间点");

        errorBottomToast = new MyErrorBottomToast(this);
        //实例化TimePickerView
        mResetCalendar = Calendar.getInstance();//重设当前时间,以便初次直接显示当前时间
        // Calendar months are zero-based, so 11 is December: the picker range runs from now to
        // December 31 twenty years ahead.
        Calendar endCalendar = Calendar.getInstance();
        //int year, int monthOfYear, int dayOfMonth
        endCalendar.set(mResetCalendar.get(Calendar.YEAR) + 20, 11, 31);

        // v is the view passed to show, so only the end-time row's picker is handled. Example:
        // with index 0 null, compare equals the picked time in milliseconds and is positive for
        // any picked date.
        pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            if (v.getId() == R.id.my_Nav5) {
                //mDate[1]为完成时间,所以 [1]时间要大于[0]时间
                mDate[1] = date;
                long compare = mDate[1].getTime() - (CommonUtils.IsNull(mDate[0]) ? 0 : mDate[0].getTime());
                if (compare > 0) {
                    tv_endTime.setText(getTime(date));
                    send_endTime = CommonUtils.translateDateToCertain(date, "yyyyMMddHHmmss");
                } else {
                    ToastUtils.showMyToast("完成时间不能小于开始时间");
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                    Button ivCancel = (Button) v.findViewById(R.id.btnCancel);
                    btnSubmit.setOnClickListener(v12 -> {
                        mHour = "";
                        mDay = "";
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                    ivCancel.setOnClickListener(v1 -> pvTime.dismiss());
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setDividerColor(0xff444444)
                .setContentTextSize(20)
                .setDate(mResetCalendar)
                .setRangDate(mResetCalendar, endCalendar)//起始终止年月日设定
                .setDecorView((ViewGroup) findViewById(R.id.root))
                .setBackgroundId(0xB0000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)
                .build();
        // The picker closes only through its own confirm and cancel buttons.
        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉；
        if (type == 2) {
            myNavView.setRightImage(R.mipmap.search);
        } else {
            myNavView.setRightImage(0);
        }
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int state) {
                finish();
            }

            @Override
            public void centerClick(View view, int state) {
            }

            // Opens the search overlay together with its confirm bar.
            @Override
            public void rightClick(View view, int state) {
                mSearchFrame.setVisibility(View.VISIBLE);
                orderAssignLinear.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 请求处理人列表
     */
    private void queryPersonListByPositionIdsForExecute() {
        // Asks for the persons of the execute duty's routes in the current order's project and
        // domains; the reply arrives as queryPersonListByPositionIds_success.
        applyModel.queryPersonListByPositionIds(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.order_from_id, executeDuty, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.domain_list, "", "", true, null);

    }

    @OnClick({R.id.common_search_cancel, R.id.common_search_delete, R.id.my_Nav5, R.id.order_assign_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel drops the search copies, so any picks made in search are lost.
            case R.id.common_search_cancel:
                //取消
                dismissSoftKeyboard();
                mSearchBeans.clear();
                mEditText.setText("");
                mSearchAdapter.notifyDataSetChanged();
                mSearchFrame.setVisibility(View.GONE);
                orderAssignLinear.setVisibility(View.GONE);
                break;
            case R.id.common_search_delete:
                //清空搜索框
                dismissSoftKeyboard();
                mEditText.setText("");
                break;
            // Offers the duration popup or the time-point picker.
            case R.id.my_Nav5: //完成时间
                mPopup_selected = new SelectListPopupWindow(this, view1 -> mPopup_selected.dismiss());
                mPopup_selected.setBtn(false,"");
                mPopup_selected.setTitle(false,"");
                mPopup_selected.setBtnbottom(false,"");
                mPopup_selected.setList(mList_endTimes, "String");
                mPopup_selected.setOnItemClickListener((position) -> {
                    switch (position) {
                        case 0:
                            showendtimepop();
                            break;
                        case 1:
                            // Presets the picker to the last picked end point, if there is one.
                            if (!CommonUtils.IsNull(mDate[1])) {
                                mResetCalendar.setTime(mDate[1]);
                                pvTime.setDate(mResetCalendar);
                            }
                            pvTime.show(rl_endTime, true);
                            break;
                    }
                });
                mPopup_selected.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            // Merges search picks back: for each copy, the original with the same position_id and
            // person_id takes the copy's flag, so deselected copies clear originals too. Then the
            // overlay closes and the chips are rebuilt.
            case R.id.order_assign_linear:
                //搜索界面
                for (int i = 0; i < mSearchBeans.size(); i++) {
                    for (int j = 0; j < personByPositions.size(); j++) {
                        // Only the group is null-checked here; its persons list is used directly.
                        if (!CommonUtils.IsNull(personByPositions.get(j)))
                            for (int k = 0; k < personByPositions.get(j).persons.size(); k++) {
                                if (!CommonUtils.IsNull(personByPositions.get(j).position_id) && !CommonUtils.IsNull(mSearchBeans.get(i).position_id) && personByPositions.get(j).position_id.equals(mSearchBeans.get(i).position_id)) {
                                    if (!CommonUtils.IsNull(personByPositions.get(j).persons.get(k).person_id) && !CommonUtils.IsNull(mSearchBeans.get(i).person_id) && personByPositions.get(j).persons.get(k).person_id.equals(mSearchBeans.get(i).person_id)) {
                                        personByPositions.get(j).persons.get(k).selected = mSearchBeans.get(i).selected;
                                    }
                                }
                            }
                    }
                }
                //处理完了上面的mSearchBeans和personByPositions就能够对应了
                dismissSoftKeyboard();
                mSearchBeans.clear();
                mEditText.setText("");
                mSearchAdapter.notifyDataSetChanged();
                mSearchFrame.setVisibility(View.GONE);
                orderAssignLinear.setVisibility(View.GONE);
                showChosenPersons();
                break;
            // Same rules as the chip bar's sure button.
            case R.id.tv_assign_submit: {
                //指派提交
                try {
                    if (mSearchFrame.getVisibility() == View.GONE) {
                        if (applyModel.isCheckPerson(personByPositions)) {

                            if (type == 1 || type == 3) {
                                Intent intent = new Intent();
                                intent.putExtra("assign", (Serializable) personByPositions);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else if (type == 2) {
                                receiveOrder();
                            } else if (type == 4) {
                                OrderContentWoExecControl wo_control = new OrderContentWoExecControl();
                                wo_control.controlCode = "god_assign";
                                wo_control.controlName = "指派";
                                wo_control.operatorId = Constant.person_id;
                                wo_control.operatorName = MyApplication.getSelf().my_UserModel.name;
                                ArrayList<PersonByPosition.Persons> checkedPersons = queryPersonIds(personByPositions);
                                wo_control.next_route_ids.clear();
                                if (!CommonUtils.IsNull(checkedPersons)) {
                                    for (int i = 0; i < checkedPersons.size(); i++) {
                                        wo_control.next_route_ids.add(checkedPersons.get(i).person_id);
                                        wo_control.next_route_position_ids.add(checkedPersons.get(i).position_id);
                                    }
                                }
                                wo_control.next_route_names = queryPersonNames(personByPositions);
                                if (!canClick) {
                                    canClick = true;
                                    applyModel.saveOrder(wo_control, 0);
                                }
                            }

                        } else {
                            showFail("执行人未选择");
                        }
                    } else {
                        if (hasCheck(mSearchBeans)) {
                            receiveOrder();
                        } else {
                            showFail("执行人未选择");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showFail("执行人未选择");
                }
                break;
            }
        }

    }

    /**
     * Opens a 300 dp wide popup 160 dp below the top for entering a duration in days and hours,
     * and dims the screen until it is dismissed.
     */
    public void showendtimepop() {
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_create_order_page, null);
        View contentView = LayoutInflater.from(this).inflate(R.layout.endtime_popuwindow, null);
        int width = dp2Px(this, 300);
        // 创建一个PopuWidow对象
        PopupWindow popupWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setWidth(width);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this::setScreenBgLight);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.BgTransparentWhite_00000000)));
        popupWindow.showAtLocation(rootview, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, dp2Px(this, 160));
        setScreenBgDarken();
        TextView quedingtv = contentView.findViewById(R.id.quedingtv);
        TextView quxiaotv = contentView.findViewById(R.id.quxiaotv);
        EditText etHour = contentView.findViewById(R.id.orderendtime_tv1);
        TextView poptitle = contentView.findViewById(R.id.poptitle);
        TextView timelimit = contentView.findViewById(R.id.timelimit);
        poptitle.setText("时间周期");
        timelimit.setText("处理时长限制在");
        etHour.setText(mHour);
        EditText etDay = contentView.findViewById(R.id.orderendtime_tv2);
        etDay.setText(mDay);
        // Each field takes at most two characters, so at most 99 days and 99 hours.
        etHour.addTextChangedListener(new TextWatchMaxLengthListener(etHour, 2, null, this));
        etDay.addTextChangedListener(new TextWatchMaxLengthListener(etDay, 2, null, this));
        quxiaotv.setOnClickListener(v -> {
            popupWindow.dismiss();
            setScreenBgLight();
        });
        // Confirming a duration clears any picked end point first. If both fields are empty it
        // returns with the popup still open, and a total of 0 hours does nothing further either.
        quedingtv.setOnClickListener(v -> {
            mDate[1] = null;
            if (send_endTime != null)
                send_endTime = null;
            if ((TextUtils.isEmpty(etHour.getText().toString().trim()))
                    && (TextUtils.isEmpty(etDay.getText().toString()))) {
                return;
            }
            String timesfact;
            String day = etDay.getText().toString();
            int intdays = 0;
            if (!TextUtils.isEmpty(day)) {
                // Days count as 24 hours. Example: day 1 and hour 5 give 29; hour 30 alone gives
                // 30, shown as 1天6小时.
                intdays = Integer.parseInt(day) * 24;
            }

            String hour = etHour.getText().toString().trim();
            int inthours = 0;
            if (!TextUtils.isEmpty(hour)) {
                inthours = Integer.parseInt(hour);
            }

            timesfact = (intdays + inthours) + "";
            if (!timesfact.equals("0")) {
                timeHour = timesfact;

                if (timeHour.equals("")) {
                    errorBottomToast.showError("请输入时长限制");
                } else {
                    // Totals under 24 are shown as hours only, such as 5小时.
                    if (Integer.parseInt(timeHour) / 24 == 0) {
                        String realend = Integer.parseInt(timeHour) + "小时";
                        tv_endTime.setText(realend);
                        popupWindow.dismiss();
                        setScreenBgLight();
                    } else {
                        int days = Integer.parseInt(timeHour) / 24;
                        // Remainder hours; zero parts are left out, so 48 shows as 2天.
                        int hours = Integer.parseInt(timeHour) - (24 * days);
                        StringBuilder sb = new StringBuilder();
                        if (days != 0) {
                            sb.append(days + "天");
                        }
                        if (hours != 0) {
                            sb.append(hours + "小时");
                        }
                        String realend = sb.toString();
                        tv_endTime.setText(realend);
                        popupWindow.dismiss();
                        setScreenBgLight();
                    }
                    if (send_endTime != null) {
                        send_endTime = null;
                    }
                }
                popupWindow.dismiss();
                // Stored so the popup refills these values next time.
                mHour = etHour.getText().toString().trim();
                mDay = etDay.getText().toString();
                setScreenBgLight();
            }
        });
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 300 dp gives 600.
     */
    public int dp2Px(Context mcontext, int dp) {
        float density = mcontext.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private String getTime(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String str = sdf.format(d);
        return str;
    }


    /**
     * True if any search copy is selected; an empty list gives false.
     */
    private boolean hasCheck(ArrayList<PersonByPosition.Persons> searchBeans) {
        for (int i = 0; i < searchBeans.size(); i++) {
            if (mSearchBeans.get(i).selected) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds an end time only when the order has no askEndTime. A duration label sends timeHour as
     * hours and an end time equal to the start plus those hours; a point label sends send_endTime;
     * an empty label sends neither.
     */
    private void receiveOrder() {
        if (applyModel != null) {
            //接单
            if (TextUtils.isEmpty(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.askEndTime)) {

                String endtime = null;
                String timeshour = null;
                if (TextUtils.isEmpty(tv_endTime.getText().toString())) {
                    endtime = "";
                    timeshour = "";
                } else if (tv_endTime.getText().toString().contains("天")
                        || tv_endTime.getText().toString().contains("小时")) {
                    timeshour = timeHour;
                    endtime = "";
                } else {
                    timeshour = "";
                    if (send_endTime != null) {
                        endtime = send_endTime;
                        Log.e("endtime", endtime);
                    } else {
                        endtime = "";
                    }
                }
                String askStartTime = MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.askStartTime;

                if (!TextUtils.isEmpty(timeshour)) {
                    // DateUtil.dateAdd is given askStartTime, the hour count and the
                    // yyyyMMddHHmmss pattern, so an end time derived from a duration is in the
                    // same form as a picked point.
                    endtime = DateUtil.dateAdd(askStartTime, "HH", Integer.parseInt(timeshour), "yyyyMMddHHmmss");
                }

                if (TextUtils.isEmpty(endtime)) {
                    endtime = "";
                }

                if (TextUtils.isEmpty(askStartTime)) {
                    askStartTime = "";
                }

                if (!TextUtils.isEmpty(endtime)) { //如果没有填写完成时间，就不需要判断时间是否合法了
                    // yyyyMMddHHmmss strings have fixed-width fields, most significant first, so
                    // comparing them as longs gives chronological order.
                    long askEndTimstamp = Long.parseLong(endtime);
                    long reportStartTimestamp = Long.parseLong(askStartTime);
                    //要求完成时间不能早于要求开始时间
                    if (askEndTimstamp - reportStartTimestamp < 0) {
                        dismiss();
                        showFail("要求完成时间不能早于要求开始时间");
                        return;
                    }
                    long askEndTimstamp1 = Long.parseLong(endtime);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                    // The current time uses the same pattern so it compares with endtime the same
                    // way.
                    String formattodate = formatter.format(new Date());
                    long currenttimestamp = Long.parseLong(formattodate);
                    //要求完成时间不能小于当前时间（系统时间）
                    if (askEndTimstamp1 - currenttimestamp < 0) {
                        dismiss();
                        showFail("要求完成时间不能小于当前时间");
                        return;
                    }
                }
                // The end time is set on the model before receiverOrder sends the request.
                applyModel.setEndTime(endtime, timeshour);
            }
            // The order id here comes from the intent extra, not from the orderId field.
            applyModel.receiverOrder(getIntent().getStringExtra("orderId"), MyApplication.getSelf().recommendControl);
        } else {
            showErrorWithStatus("网络异常，请重新加载");
        }
    }

    //按推荐操作提交指派
    private void submit() {
        // Uses the recommended control code. While search is open, selected copies are matched to
        // originals by person_id and take that group's position_id, so a person found under two
        // positions is added twice.
        OrderContentWoExecControl wo_control = new OrderContentWoExecControl();
        wo_control.controlCode = recommendControl.recommend_control_code;
        wo_control.controlName = "指派";
        wo_control.operatorId = Constant.person_id;
        wo_control.operatorName = MyApplication.getSelf().my_UserModel.name;
        ArrayList<PersonByPosition.Persons> persons = new ArrayList<>();
        if (mSearchFrame.getVisibility() == View.VISIBLE) {
            //当前状态为搜索状态,查找到搜索结果中为选中状态的提交
            for (int i = 0; i < mSearchBeans.size(); i++) {
                if (mSearchBeans.get(i).selected) {
                    if (!CommonUtils.IsNull(personByPositions)) {
                        for (int j = 0; j < personByPositions.size(); j++) {
                            if (!CommonUtils.IsNull(personByPositions.get(j).persons))
                                for (int k = 0; k < personByPositions.get(j).persons.size(); k++) {
                                    if (mSearchBeans.get(i).person_id.equals(personByPositions.get(j).persons.get(k).person_id)) {
                                        mSearchBeans.get(i).position_id = personByPositions.get(j).position_id;
                                        persons.add(mSearchBeans.get(i));
                                    }
                                }
                        }
                    }
                }
            }
        } else {
            persons = queryPersonIds(personByPositions);
        }
        wo_control.next_route_ids.clear();
        if (!CommonUtils.IsNull(persons)) {
            for (int i = 0; i < persons.size(); i++) {
                wo_control.next_route_ids.add(persons.get(i).person_id);
                wo_control.next_route_position_ids.add(persons.get(i).position_id);
            }
        }
        // Names come from personByPositions even when the ids came from the search copies.
        wo_control.next_route_names = queryPersonNames(personByPositions);
        // Second argument 5 here, where the type 4 assign passes 0.
        if (!canClick) {
            canClick = true;
            applyModel.saveOrder(wo_control, 5);
        }
    }
}
