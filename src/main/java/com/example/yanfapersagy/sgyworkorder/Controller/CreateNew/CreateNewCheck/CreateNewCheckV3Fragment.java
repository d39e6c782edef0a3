package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck.CreateNewCheckV2Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Repair_ImgSelActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseObjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Historical.HistoricalRepairRecordActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.VideoTakeActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.CheckInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.EventDraftBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryUrgenciesByTypeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.SendRepairIdEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QueryEventTypesForCreateBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.EventCenterEventBus.EventCenterEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.ReTakeVideoEventbus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.ShowDailogEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.CreateNewOrderEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.QueryPersonDetailByIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.FileRuleUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.HideSoftKeyboard;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.GlobalVariables;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NineImageHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PictureUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Tool_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogThreebtnView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.CheckManage.WillDoCheckDetailsViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.CreateNewCheckPreviewViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.CreateNewCheckViewv3Model;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both adapter listener interfaces, so the adapter calls back into this fragment
 * through onRefreshObject, onJumpHisActivity, onRefreshHis, TextWatchMaxLengthListene and
 * showErrorMessage.
 */
public class CreateNewCheckV3Fragment extends BaseFragment implements CreateNewCheckV2Adapter.onItemClickListener, CreateNewCheckV2Adapter.onItemClickListenerPlus {
    public String startTime;
    /**
     * Holds mResultBean, the flat list of field beans searched by getItemBeanByIdAll, and
     * data_Array, the rows the adapter draws. The lookup helpers dereference it directly, so it
     * must be assigned before any of them runs.
     */
    public CreateNewCheckViewv3Model mViewModel;
    Unbinder unbinder;
    @BindView(R.id.root)
    RelativeLayout root;
    public CreateNewCheckV2Adapter mAdapter;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.view_space1)
    View viewSpace1;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView commonMediaBottomButtonView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    /**
     * Cast from getActivity() in onCreateView. It is the host used for launching activities, for
     * the nav bar title and buttons, and for finishing the screen.
     */
    CreateNewCheckV2Activity activity;
    private String title;
    /**
     * Event kind code that selects the title, the event type id and the submit path. It comes from
     * the draft or from the intent, and initView rewrites "0" to "5" when the passed event type is
     * the quick-repair one.
     */
    private String type;
    /**
     * The row tapped most recently. The shared time picker callback reads its returnFieldKey to
     * decide whether a picked date goes to the start field or the end field, so the row click must
     * set it before pvTime is shown.
     */
    private QueryCreateFieldsBean mQueryCreateFieldsBean;
    private TimePickerView pvTime;
    private boolean isClick = false;
    private EventDraftBean draftBean;
    /**
     * Raw draft JSON read from preferences in the load_failure branch and parsed into draftBean.
     */
    private String mSet_event;
    private boolean isFromDraft;
    private boolean isFromException;
    private CreateNewCheckPreviewViewModel mCreateViewModel;
    /**
     * Lower bound of the time picker range. The start and end popups also reuse it to preset the
     * picker to the last chosen date.
     */
    private Calendar mResetCalendar;
    /**
     * Slot 0 keeps the last date picked for the start time and slot 1 the last one for the end
     * time. The picker callback stores the date even when validation then rejects it.
     */
    private Date[] mDate = new Date[2];


    private List<Universal_Cell_Class> mList = new ArrayList<>();


    /**
     * Request codes: REQUEST_CODE_PIC goes to the image selector, ADD_OBJECTION routes
     * ChoseObjectActivity results to setRelationObjs, and ADD_Pisc is given to NineImageHelper and
     * handled in onActivityResult.
     */
    private static final int REQUEST_CODE_PIC = 518;
    private static final int ADD_OBJECTION = 11111;
    private static final int ADD_Pisc = 20000;
    private static final int ADD_execPerson = 33333;
    /**
     * One carrier object reused for every CommonSearchActivity, building and floor launch.
     * setSelectedData clears and refills childBean before each launch, while extra fields such as
     * eventTypeId, domainId, supplierClazz and systemClazz keep whatever the last launch left in
     * them.
     */
    private ChuanZhiBean chuanZhiBean = new ChuanZhiBean();

    /**
     * Glide-backed loader that the image selector config uses to draw thumbnails from a path.
     */
    private ImageLoader loader = (context, path, imageView) ->
            Glide.with(context).load(path).into(imageView);

    /**
     * The last multi-select result for execPerson. onRefreshObject passes it back into the search
     * screen as the preselection, and initView and resetProjectUI empty it.
     */
    private ArrayList<ChuanZhiBean> personByPositions = new ArrayList<>();

    /**
     * One shared fragment object per process. newInstance reuses it, and UpdataPic reaches into it
     * through getsInstance.
     */
    private static CreateNewCheckV3Fragment sInstance;

    /**
     * Builds the fragment only on the first call. Later calls return the same object and only
     * replace its arguments bundle, so initView reads the title from the most recent call.
     */
    public static CreateNewCheckV3Fragment newInstance(String title) {
        if (sInstance == null) {
            sInstance = new CreateNewCheckV3Fragment();
        }

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        sInstance.setArguments(bundle);
        return sInstance;
    }

    public static CreateNewCheckV3Fragment getsInstance() {
        return sInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and binds the layout, registers for EventBus and records the host activity. It
        // sets up NineImageHelper before initView because initView passes the helper into both the
        // view model and the adapter constructors. Finally it installs the hide-keyboard touch
        // handlers over the whole root.
        View view = inflater.inflate(R.layout.fragemnt_create_new_check, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = (CreateNewCheckV2Activity) getActivity();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        //记录当前页面
        MyApplication.getSelf().addCreateEventActivity(getActivity());
        MyLog.getCassName();
        // The helper is attached to this fragment with request code ADD_Pisc, and onActivityResult
        // here handles that code by adding compressed images to the helper's lists.
        mNineImageHelper = new NineImageHelper(activity);
        mNineImageHelper.setFragment(this);
        mNineImageHelper.setNeedFragment(true);
        mNineImageHelper.setREQUEST_CODE(ADD_Pisc);
        initView();
        UpdateUI(root);
        return view;
    }


    /**
     * Undoes what onCreateView set up. It also empties the shared inventory list in
     * SelectDataOperation, because the material and tool event handler copies from that list and a
     * later form would otherwise see stale picks.
     */
    @Override
    public void onDestroyView() {

        super.onDestroyView();

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        MyApplication.getSelf().removeCreateEventCertainActivity(activity);
        SelectDataOperation.getInstance().getInventoryModelList().clear();
    }


    /**
     * Receives building, floor and location picks. The branch order matters: a combined
     * building-and-floor result is handled first, then floor only, then a location, then building
     * only. A new building clears floor and location. A new floor clears the location but keeps
     * the floor map in temp_url, because the location row refuses to open without it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateNewOrderEventBus bean) {
        if (bean.choseBuild && bean.choseFloor) {
            QueryCreateFieldsBean createOrderBuild = getItemBeanByIdAll("build");
            QueryCreateFieldsBean createOrderFloor = getItemBeanByIdAll("floor");
            QueryCreateFieldsBean createOrderLocation = getItemBeanByIdAll("gisCoordinate");
            // If either list is missing, the building, the floor and the location are all cleared
            // together, so a floor is never kept without its building.
            if (CommonUtils.IsNull(bean.mList_building) || CommonUtils.IsNull(bean.mList_floor)) {
                createOrderBuild.fieldValue = null;
                createOrderBuild.returnFieldValue = null;
                createOrderFloor.fieldValue = null;
                createOrderFloor.returnFieldValue = null;
                if (createOrderLocation != null) {
                    //条件重置
                    createOrderLocation.temp_url = null;
                    createOrderLocation.returnFieldValue = null;
                    createOrderLocation.fieldValue = null;
                }

            } else {
                // Only the first building and the first floor of each list are used.
                createOrderBuild.fieldValue = bean.mList_building.get(0).build_local_name;
                createOrderBuild.returnFieldValue = bean.mList_building.get(0).build_id;
                createOrderFloor.fieldValue = bean.mList_floor.get(0).floor_local_name;
                createOrderFloor.returnFieldValue = bean.mList_floor.get(0).floor_id;
                if (createOrderLocation != null) {
                    //可能存在 楼层没变化 但是图纸变化的可能 优先上图纸
                    createOrderLocation.temp_url = bean.mList_floor.get(0).floor_map;
                    // The coordinates are reset because a point picked on the old floor map does
                    // not apply to the new one.
                    createOrderLocation.returnFieldValue = null;
                    createOrderLocation.fieldValue = null;
                }

            }
            mAdapter.notifyDataSetChanged();
        } else if (bean.choseFloor) {
            QueryCreateFieldsBean createOrderFloor = getItemBeanByIdAll("floor");
            QueryCreateFieldsBean createOrderLocation = getItemBeanByIdAll("gisCoordinate");
            if (CommonUtils.IsNull(bean.mList_floor)) {
                createOrderFloor.fieldValue = null;
                createOrderFloor.returnFieldValue = null;
                if (createOrderLocation != null) {
                    //条件重置
                    createOrderLocation.temp_url = null;
                    createOrderLocation.returnFieldValue = null;
                    createOrderLocation.fieldValue = null;
                }
            } else {
                //楼层选择未变化直接退出数据处理
                if (createOrderFloor.returnFieldValue != null) {
                    // Compared as strings. When the picked floor equals the current one, the
                    // method returns before touching the location, so an already placed point
                    // survives.
                    if (createOrderFloor.returnFieldValue.toString().equals(bean.mList_floor.get(0).floor_id)) {
                        return;
                    }
                }
                createOrderFloor.fieldValue = bean.mList_floor.get(0).floor_local_name;
                createOrderFloor.returnFieldValue = bean.mList_floor.get(0).floor_id;
                if (createOrderLocation != null) {
                    //条件重置
                    createOrderLocation.temp_url = bean.mList_floor.get(0).floor_map;
                    createOrderLocation.returnFieldValue = null;
                    createOrderLocation.fieldValue = null;
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (!CommonUtils.IsNull(bean.mLocation)) {
            QueryCreateFieldsBean createOrderLocation = getItemBeanByIdAll("gisCoordinate");
            if (createOrderLocation != null) {
                createOrderLocation.fieldValue = "(" + bean.mLocation.x + "," + bean.mLocation.y + ")";
                createOrderLocation.returnFieldValue = bean.mLocation;
            }
            mAdapter.notifyDataSetChanged();
        } else if (bean.choseBuild) {
            QueryCreateFieldsBean createOrderBuild = getItemBeanByIdAll("build");
            if (CommonUtils.IsNull(bean.mList_building)) {
                createOrderBuild.fieldValue = null;
                createOrderBuild.returnFieldValue = null;

            } else {
                if (createOrderBuild.returnFieldValue != null) {
                    if (createOrderBuild.returnFieldValue.toString().equals(bean.mList_building.get(0).build_id)) {
                        return;
                    }
                }
                createOrderBuild.fieldValue = bean.mList_building.get(0).build_local_name;
                createOrderBuild.returnFieldValue = bean.mList_building.get(0).build_id;
            }
            QueryCreateFieldsBean createOrderFloor = getItemBeanByIdAll("floor");
            createOrderFloor.fieldValue = null;
            createOrderFloor.returnFieldValue = null;
            QueryCreateFieldsBean createOrderLocation = getItemBeanByIdAll("gisCoordinate");
            if (createOrderLocation != null) {
                //条件重置
                createOrderLocation.fieldValue = null;
                createOrderLocation.returnFieldValue = null;
                createOrderLocation.temp_url = null;
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Handles results of the search screens, keyed by the same enter code that was passed to
     * CommonSearchActivity.launch. A bean flagged isFinished is the one posted after a successful
     * commit, and it closes the host screen instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        if (bean.isFinished) {
            getActivity().finish();
            if (Build.VERSION.SDK_INT >= 5) {
                getActivity().overridePendingTransition(R.anim.slide_out_bottom, R.anim.dnot_move);
            }
            return;
        }
        QueryCreateFieldsBean createOrderItemBean;
        // Each case picks the field bean to write, and the shared tail below copies the first
        // child's obj_id and obj_name into it. Cases that write their own values, or that see an
        // unchanged selection, return or leave the bean null so the tail is skipped.
        switch (bean.enter) {
            case 769: {
                //项目变化 重新获取创建部门并清空相关选项
                projectId = !CommonUtils.IsNull(bean.childBean) ? bean.childBean.get(0).obj_id : null;
                // The mode string tells the asynchronous person-detail reply to run the
                // changeProject branch, which replaces the creation department for the new project
                // and then refreshes the list.
                chooseCreateDeptType = "changeProject";
                mViewModel.queryPersonDetailById(Constant.person_id, projectId, true);
                createOrderItemBean = getItemBeanByIdAll("projectId");
                activity.setSysData(createOrderItemBean, "projectName");
                // Runs before the tail writes the new project, so all fields tied to the old
                // project are already empty when the list is redrawn.
                resetProjectUI();
                break;
            }
            case 770: {
                createOrderItemBean = getItemBeanByIdAll("handDeptId");
                break;
            }
            case 772: {
                createOrderItemBean = getItemBeanByIdAll("handPersonId");
                //多岗位人员
                QueryCreateFieldsBean eventContentBean = getItemBeanByIdAll("eventContent");
                if (eventContentBean != null && eventContentBean.eventContent != null && !CommonUtils.IsNull(bean.childBean)) {
                    // The chosen position is kept in the eventContent map, so that setSelectedData
                    // can send it back as multiplePositionId the next time the person search
                    // opens.
                    eventContentBean.eventContent.put("personPositionId", bean.childBean.get(0).multiplePositionId);
                }
                break;
            }
            case 804: {
                createOrderItemBean = getItemBeanByIdAll("supplierClass");
                // Picking the same supplier class again returns early. A different class clears
                // supplierId, because a supplier is chosen within its class.
                if (!CommonUtils.IsNull(bean.childBean) && createOrderItemBean.returnFieldValue != null
                        && createOrderItemBean.returnFieldValue.toString().equals(bean.childBean.get(0).obj_id)) {
                    return;
                }
                QueryCreateFieldsBean supplierBean = getItemBeanByIdAll("supplierId");
                if (supplierBean != null) {
                    supplierBean.returnFieldValue = null;
                    supplierBean.fieldValue = null;
                }
                break;
            }
            case 808: {
                //执行人 多选
                QueryCreateFieldsBean execPersonBean = getItemBeanBAllPlus("execPerson");
                if (StringUtils.checkNull(execPersonBean)) {
                    return;
                }
                if (execPersonBean.returnFieldValue == null) {
                    execPersonBean.returnFieldValue = new ArrayList<Map<String, String>>();
                }
                personByPositions.clear();
                // The new selection replaces the old one rather than adding to it.
                personByPositions.addAll(bean.childBean);
                if (personByPositions != null && personByPositions.size() > 0) {
                    ((ArrayList) execPersonBean.returnFieldValue).clear();
                    for (int i = 0; i < personByPositions.size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        map.put("obj_id", personByPositions.get(i).obj_id);
                        map.put("obj_name", personByPositions.get(i).obj_name);
                        map.put("obj_type", "true");
                        map.put("obj_code", personByPositions.get(i).obj_code);
                        ((ArrayList) execPersonBean.returnFieldValue).add(map);
                    }
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < ((ArrayList) execPersonBean.returnFieldValue).size(); i++) {
                        stringBuffer.append((String) ((Map) ((ArrayList) execPersonBean.returnFieldValue).get(i)).get("obj_name")
                                + (((ArrayList) execPersonBean.returnFieldValue).size() - 1 == i ? "" : "、"));
                    }
                } else {
                    // An empty selection stores null, and fieldValue becomes null with it.
                    execPersonBean.returnFieldValue = null;
                }
                execPersonBean.fieldValue = (ArrayList) execPersonBean.returnFieldValue;
                mAdapter.notifyDataSetChanged();
                // The bean is left null so the shared tail returns without writing, because this
                // case has already written and refreshed.
                createOrderItemBean = null;
                break;
            }
            case 774: {
                //问题类型 带出责任部门、时限及专业相关信息
                createOrderItemBean = getItemBeanByIdAll("problemTypeId");
                if (!CommonUtils.IsNull(bean.childBean)) {
                    QueryCreateFieldsBean handDeptBean = getItemBeanByIdAll("handDeptId");
                    if (handDeptBean != null) {
                        handDeptBean.returnFieldValue = bean.childBean.get(0).handDeptId;
                        handDeptBean.fieldValue = bean.childBean.get(0).handDeptName;
                    }
                    QueryCreateFieldsBean endTimeBean = getItemBeanByIdAll("askEndTime");
                    if (endTimeBean != null) {
                        String limitTime = bean.childBean.get(0).limitTime;
                        if (!TextUtils.isEmpty(limitTime)) {
                            //时限为秒 换算为小时
                            long hours = Long.parseLong(limitTime) / 60L / 60L;
                            // limitTime is in seconds. For example, "93600" gives 26 hours, which
                            // splits into day "1" and hour "2". The field shows "26小时后结束", and
                            // returnFieldValue holds the Long 26, while the typed period popup
                            // stores a String. Start time is forced to the start-after-submit
                            // option, type "1".
                            long days = hours / 24L;
                            long remainHours = hours % 24L;
                            endTimeBean.endTime.type = "1";
                            endTimeBean.endTime.hour = "" + remainHours;
                            endTimeBean.endTime.day = "" + days;
                            endTimeBean.fieldValue = hours + "小时后结束";
                            endTimeBean.returnFieldValue = hours;
                            QueryCreateFieldsBean startTimeBean = getItemBeanByIdAll("askStartTime");
                            startTimeBean.fieldValue = "提交后立即开始";
                            startTimeBean.startTime.type = "1";
                        }
                    }
                    // Only type "1" also carries the domain, the system class and the supplier
                    // class over from the problem type.
                    if ("1".equals(type)) {
                        QueryCreateFieldsBean domainBean = getItemBeanByIdAll("domainId");
                        if (domainBean != null) {
                            domainBean.returnFieldValue = bean.childBean.get(0).domainId;
                            domainBean.fieldValue = bean.childBean.get(0).domainName;
                        }
                        QueryCreateFieldsBean systemClassBean = getItemBeanByIdAll("systemClass");
                        if (systemClassBean != null) {
                            systemClassBean.returnFieldValue = bean.childBean.get(0).systemClassId;
                            systemClassBean.fieldValue = bean.childBean.get(0).systemClassName;
                        }
                        QueryCreateFieldsBean supplierClassBean = getItemBeanByIdAll("supplierClass");
                        if (supplierClassBean != null) {
                            supplierClassBean.returnFieldValue = bean.childBean.get(0).supplierClass;
                            supplierClassBean.fieldValue = bean.childBean.get(0).supplierClassName;
                        }
                    }
                }
                break;
            }
            case 775: {
                createOrderItemBean = getItemBeanByIdAll("handPositionId");
                break;
            }
            case 786: {
                // Same rule as the supplier class case: an unchanged system class returns early,
                // and a new one clears supplierId.
                createOrderItemBean = getItemBeanByIdAll("systemClass");
                if (!CommonUtils.IsNull(bean.childBean) && createOrderItemBean.returnFieldValue != null
                        && createOrderItemBean.returnFieldValue.toString().equals(bean.childBean.get(0).obj_id)) {
                    return;
                }
                QueryCreateFieldsBean supplierBean = getItemBeanByIdAll("supplierId");
                if (supplierBean != null) {
                    supplierBean.returnFieldValue = null;
                    supplierBean.fieldValue = null;
                }
                break;
            }
            case 787: {
                createOrderItemBean = getItemBeanByIdAll("supplierId");
                break;
            }
            case 788: {
                createOrderItemBean = getItemBeanByIdAll("rootReasonId");
                break;
            }
            default: {
                createOrderItemBean = null;
                break;
            }
        }
        // Reached with a bean for the single-value cases. A missing child clears both values.
        if (createOrderItemBean == null) {
            return;
        }
        if (!CommonUtils.IsNull(bean.childBean)) {
            createOrderItemBean.returnFieldValue = bean.childBean.get(0).obj_id;
            createOrderItemBean.fieldValue = bean.childBean.get(0).obj_name;
        } else {
            createOrderItemBean.returnFieldValue = null;
            createOrderItemBean.fieldValue = null;
        }
        // The project case skips the refresh here because the person-detail reply for
        // changeProject, in both its success and failure branches, dismisses the loader and
        // refreshes the list itself.
        if (bean.enter != 769) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties every field whose choices depend on the selected project, and the cached exec person
     * preselection too.
     */
    private void resetProjectUI() {
        clearDataById("handDeptId");
        clearDataById("handPositionId");
        clearDataById("handPersonId");
        clearDataById("build");
        clearDataById("floor");
        clearDataById("gisCoordinate");
        clearDataById("relationObjs");
        personByPositions.clear();
    }

    /**
     * Does nothing when the form has no field with that key.
     */
    private void clearDataById(String returnFieldKey) {
        QueryCreateFieldsBean createOrderItemBean = getItemBeanByIdAll(returnFieldKey);
        if (createOrderItemBean != null) {
            createOrderItemBean.fieldValue = null;
            createOrderItemBean.returnFieldValue = null;
        }
    }

    /**
     * Linear search of mResultBean by returnFieldKey that returns the first match. It returns null
     * when the key is absent or when CommonUtils.IsNull flags the list.
     */
    private QueryCreateFieldsBean getItemBeanByIdAll(String returnFieldKey) {
        if (!CommonUtils.IsNull(mViewModel.mResultBean)) {
            for (int i = 0; i < mViewModel.mResultBean.size(); i++) {
                QueryCreateFieldsBean createFieldsBean = mViewModel.mResultBean.get(i);
                if (returnFieldKey.equals(createFieldsBean.returnFieldKey)) {
                    return createFieldsBean;
                }
            }
        }
        return null;
    }

    /**
     * Same search, but over the rows in data_Array, unwrapping each cell_Value. Used for the
     * HistoricalMaintenance row.
     */
    private QueryCreateFieldsBean getItemBeanByIdAllPlus(String returnFieldKey) {
        if (!CommonUtils.IsNull(mViewModel.data_Array)) {
            for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                QueryCreateFieldsBean createFieldsBean = (QueryCreateFieldsBean) mViewModel.data_Array.get(i).cell_Value;
                if (returnFieldKey.equals(createFieldsBean.returnFieldKey)) {
                    return createFieldsBean;
                }
            }
        }
        return null;
    }

    /**
     * Searches the displayed rows by fieldKey rather than returnFieldKey. The exec person field is
     * found this way.
     */
    private QueryCreateFieldsBean getItemBeanBAllPlus(String fieldKey) {
        if (!CommonUtils.IsNull(mViewModel.data_Array)) {
            for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                QueryCreateFieldsBean cell_value = (QueryCreateFieldsBean) mViewModel.data_Array.get(i).cell_Value;
                if (fieldKey.equals(cell_value.fieldKey)) {
                    return cell_value;
                }
            }
        }
        return null;
    }

    //获取是否是从异常上报过来的参数
    private MatterSteps2CInfoPoint infoPoint;
    /**
     * Filled together with infoPoint only for the exception flow. Both go to the adapter and into
     * the SendRepairIdEventBus posted after a successful commit.
     */
    private MatterSteps2CCustoms customs;

    /**
     * Fixed setup order: read the arguments and intent flags, settle type and the event ids, wire
     * submit, create both view models, load the fields from the draft or the network, build the
     * adapter and its callbacks, then the time picker and the popups, and finally restore draft
     * media.
     */
    private void initView() {
        personByPositions.clear();
        if (!StringUtils.checkNull(getArguments().getString("title"))) {
            title = getArguments().getString("title");
        }
        isFromDraft = getActivity().getIntent().getBooleanExtra("isFromDraft", false);
        isFromException = getActivity().getIntent().getBooleanExtra("isFromException", false);
        if (isFromException) {
            infoPoint = (MatterSteps2CInfoPoint) getActivity().getIntent().getSerializableExtra("infoPoint");
            customs = (MatterSteps2CCustoms) getActivity().getIntent().getSerializableExtra("customs");
        }
        if (isFromDraft) {
            String string = getActivity().getIntent().getStringExtra("draft");
            // Draft mode takes type from the parsed draft. projectId is read later from the
            // draft's projectId field, after initData has loaded the beans.
            draftBean = getMyActivity().mGson.fromJson(string, EventDraftBean.class);
            type = draftBean.type;
        } else {
            projectId = getMyActivity().getIntent().getStringExtra("projectId");
            type = getMyActivity().getIntent().getStringExtra("type");
        }
        // Under this build flag the nav bar's right action is labelled as submit.
        if (Constant.WANDA) {
            activity.getMyNav().setRightTitle("提交");
        }
        // The intent bean decides the flavour here. When its name equals the quick-repair label,
        // the screen switches to type "5" with the bottom submit bar and no right title. Otherwise
        // its own eventTypeId and name are used.
        if (!isFromDraft && "0".equals(type)) {
            //其他类型上报
            QueryEventTypesForCreateBean bean = (QueryEventTypesForCreateBean) activity.getIntent().getSerializableExtra("QueryEventTypesForCreateBean");
            if ("快速报修".equals(bean.eventTypeName)) {
                type = "5";
                activity.getMyNav().setTitle("快速报修");
                llBottom.setVisibility(View.VISIBLE);
                activity.getMyNav().setRightTitle("");
                eventSourceId = "SJLY02000000000000";
                eventTypeId = "SJLX14000000000000";
            } else {
                eventTypeId = bean.eventTypeId;
                activity.getMyNav().setTitle(bean.eventTypeName);
                eventSourceId = "SJLY02000000000000";
            }
        } else {
            //正常上报
            if ("0".equals(type)) {
                activity.getMyNav().setTitle("内部报修");
                eventTypeId = "SJLX01000000000000";
                eventSourceId = "SJLY02000000000000";
            } else if ("1".equals(type)) {
                activity.getMyNav().setTitle("承接查验");
                eventTypeId = "SJLX04000000000000";
                eventSourceId = "SJLY02000000000000";
            } else if ("5".equals(type)) {
                activity.getMyNav().setTitle("快速报修");
                llBottom.setVisibility(View.VISIBLE);
                activity.getMyNav().setRightTitle("");
                eventSourceId = "SJLY02000000000000";
                eventTypeId = "SJLX14000000000000";
            } else {
                activity.getMyNav().setTitle("数据异常");
                eventTypeId = "SJLX02000000000000";
                eventSourceId = "SJLY02000000000000";
            }
        }

        // A required material or tool list that is empty blocks submission: the adapter marks the
        // error and the list scrolls to that row. If the row is not found in data_Array, the check
        // falls through to the next step.
        btnSubmit.setOnClickListener(v -> {
            QueryCreateFieldsBean queryCreateFieldsBeanEX = getItemBeanByIdAll("inventory_material");
            if (queryCreateFieldsBeanEX != null && "1".equals(queryCreateFieldsBeanEX.createRequireFlag) && CommonUtils.IsNull(queryCreateFieldsBeanEX.returnFieldValue)) {
                mAdapter.setMaterialNull(true);
                //手动定位
                for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                    QueryCreateFieldsBean beanTime = (QueryCreateFieldsBean) mViewModel.data_Array.get(i).cell_Value;
                    if ("inventory_material".equals(beanTime.returnFieldKey)) {
                        mRecyclerView.scrollToPosition(i);
                        return;
                    }
                }
            }
            QueryCreateFieldsBean queryCreateFieldsBeanEXX = getItemBeanByIdAll("inventory_tools");
            if (queryCreateFieldsBeanEXX != null && "1".equals(queryCreateFieldsBeanEXX.createRequireFlag) && CommonUtils.IsNull(queryCreateFieldsBeanEXX.returnFieldValue)) {
                mAdapter.setToolNull(true);
                //手动定位
                for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                    QueryCreateFieldsBean beanTime = (QueryCreateFieldsBean) mViewModel.data_Array.get(i).cell_Value;
                    if ("inventory_tools".equals(beanTime.returnFieldKey)) {
                        mRecyclerView.scrollToPosition(i);
                        return;
                    }
                }
            }

            submitOrNext();
        });
        // Receives view model results as a string tag plus a payload. load_success and
        // load_failure answer the field request, the person-detail tags answer
        // queryPersonDetailById, and the other tags answer the major, urgency and repeated-event
        // queries.
        mViewModel = new CreateNewCheckViewv3Model((what, obj) -> {

            switch (what) {
                case "QUERY_PERSON_DETAIL_BY_ID":
                    QueryPersonDetailByIdBean bean = (QueryPersonDetailByIdBean) obj;
                    if (bean != null) {
                        // chooseCreateDeptType is set right before each queryPersonDetailById call
                        // and decides which of the three branches handles the reply.
                        if ("getDefaultCreateDept".equals(chooseCreateDeptType)) {
                            //获取默认创建部门
                            List<QueryPersonDetailByIdBean.PositionDeputy> mList = doQueryPersonDetailByIdBeanData(bean);
                            // The default department is the first entry, which is the person's own
                            // department when it has one, ahead of the deputy positions.
                            if (!CommonUtils.IsNull(mList)) {
                                QueryCreateFieldsBean createOrderItemBean = getItemBeanByIdAll("createDeptId");
                                if (createOrderItemBean != null) {
                                    createOrderItemBean.returnFieldValue = mList.get(0).dept_deputy_id;
                                    createOrderItemBean.fieldValue = mList.get(0).dept_deputy_name;
                                }
                            }
                            mViewModel.saveData();
                            dismiss();
                            mAdapter.notifyDataSetChanged();
                        } else if ("changeCreateDept".equals(chooseCreateDeptType)) {
                            dismiss();
                            showChoseCreateDeptPopup(bean);
                        } else if ("changeProject".equals(chooseCreateDeptType)) {
                            // For a project change, an empty department list stores empty strings
                            // rather than null in createDeptId.
                            List<QueryPersonDetailByIdBean.PositionDeputy> mList = doQueryPersonDetailByIdBeanData(bean);
                            QueryCreateFieldsBean createOrderItemBean = getItemBeanByIdAll("createDeptId");
                            if (!CommonUtils.IsNull(mList)) {
                                if (createOrderItemBean != null) {
                                    createOrderItemBean.returnFieldValue = mList.get(0).dept_deputy_id;
                                    createOrderItemBean.fieldValue = mList.get(0).dept_deputy_name;
                                }
                            } else {
                                if (createOrderItemBean != null) {
                                    createOrderItemBean.returnFieldValue = "";
                                    createOrderItemBean.fieldValue = "";
                                }
                            }
                            dismiss();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case "QUERY_PERSON_DETAIL_BY_ID_FAILURE":
                    // A failed default-department lookup still saves and dismisses, so the form
                    // stays usable without a default.
                    if ("getDefaultCreateDept".equals(chooseCreateDeptType)) {
                        //获取默认创建部门失败 不影响其他查询 直接释放
                        mViewModel.saveData();
                        dismiss();
                        mAdapter.notifyDataSetChanged();
                    } else if ("changeProject".equals(chooseCreateDeptType)) {
                        dismiss();
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case "success_query_major":
                    dismiss();
                    showChoseMajorPopup((List<OrderTypeModel.Content>) obj);
                    break;
                case "success_query_urgency":
                    dismiss();
                    showChoseUrgencyPopup((List<QueryUrgenciesByTypeIdModel>) obj);
                    break;
                case "HISSUCCESSCE":
                    // Old repeated-event rows are removed first. New ones are inserted only when
                    // the view model's list has entries.
                    mViewModel.deleteHis();
                    if (mViewModel.list.size() > 0) {
                        WillDoCheckDetailsViewModel.inseatData(mViewModel.data_Array, title);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    // When the field request fails, the screen rebuilds itself from the draft JSON
                    // saved under the person id plus the draft key. It then takes projectId from
                    // that draft's project field.
                    Log.e("---", mSet_event = PreferencesUtility.getInstance(activity).getSomething(Constant.person_id + getString(R.string.str_check_draft)));
                    CreateNewCheckV2Activity act = activity;
                    draftBean = act.mGson.fromJson(mSet_event, EventDraftBean.class);
                    if (draftBean != null && draftBean.beans != null) {
                        mViewModel.initData(draftBean.beans, true, type, title, true);
                    }
                    QueryCreateFieldsBean createOrderItemBean = getItemBeanByIdAll("projectId");
                    if (createOrderItemBean != null) {
                        if (createOrderItemBean.returnFieldValue != null) {
                            projectId = createOrderItemBean.returnFieldValue.toString();
                        }
                    }
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
                case "load_success":

                    // The intent may carry one object to attach as the relation object. For the
                    // exception flow, the project, order and object details are also passed to
                    // initParams.
                    String obj_id = activity.getIntent().getStringExtra("obj_id");
                    String obj_name = activity.getIntent().getStringExtra("obj_name");
                    String obj_code = activity.getIntent().getStringExtra("obj_code");
                    if (isFromException) {
                        projectId = activity.getIntent().getStringExtra("projectId");
                        String projectName = activity.getIntent().getStringExtra("projectName");
                        String orderId = activity.getIntent().getStringExtra("orderId");
                        String objType = activity.getIntent().getStringExtra("objType");
                        mViewModel.initParams(projectId, projectName, orderId, obj_name, obj_id, objType, obj_code, infoPoint, customs);
                    }


                    mViewModel.getItemBeanById("self_repair_flag");

                    if ("1".equals(type)) {
                        // Type "1" prefills the project, building, floor and location from the
                        // CheckInfoBean in the intent. The location is set only when both x and y
                        // exist, and temp_url receives the map so the location row can open.
                        CheckInfoBean infoBean = (CheckInfoBean) activity.getIntent().getSerializableExtra("CheckInfoBean");
                        projectId = infoBean.projectId;
                        QueryCreateFieldsBean item = getItemBeanByIdAll("projectId");
                        if (item != null) {
                            item.fieldValue = infoBean.projectName;
                            item.returnFieldValue = infoBean.projectId;
                        }
                        QueryCreateFieldsBean buildItem = getItemBeanByIdAll("build");
                        if (buildItem != null) {
                            buildItem.fieldValue = infoBean.buildName;
                            buildItem.returnFieldValue = infoBean.buildId;
                        }
                        QueryCreateFieldsBean floorItem = getItemBeanByIdAll("floor");
                        if (floorItem != null) {
                            floorItem.fieldValue = infoBean.floorName;
                            floorItem.returnFieldValue = infoBean.floorId;
                        }
                        QueryCreateFieldsBean gisItem = getItemBeanByIdAll("gisCoordinate");
                        if (gisItem != null && infoBean.x != null && infoBean.y != null) {
                            gisItem.fieldValue = "(" + infoBean.x + "," + infoBean.y + ")";
                            GisCoordinate loc = new GisCoordinate();
                            loc.x = infoBean.x;
                            loc.y = infoBean.y;
                            gisItem.returnFieldValue = loc;
                            gisItem.temp_url = infoBean.map_url;
                        }
                    }

                    //添加关联对象
                    if (!TextUtils.isEmpty(obj_id)) {
                        QueryCreateFieldsBean item = getItemBeanByIdAll("relationObjs");
                        // The intent object is attached only when the relation field is still
                        // empty, so a value restored earlier is kept.
                        if (item != null && item.returnFieldValue == null) {
                            item.returnFieldValue = new ArrayList<Map<String, String>>();
                            Map<String, String> map1 = new HashMap<>();
                            map1.put("obj_id", obj_id);
                            map1.put("obj_name", obj_name);
                            map1.put("obj_code", obj_code);
                            ((ArrayList<Map<String, String>>) item.returnFieldValue).add(map1);
                            item.fieldValue = obj_name;
                        }
                    }

                    QueryCreateFieldsBean startTime =
                            getItemBeanByIdAll("askStartTime");
                    if (startTime != null) {
                        if ("1".equals(startTime.createRequireFlag)) {
                            // When a time field is required, its popup switches to the alternative
                            // option arrays (ex2 for start, ex1 for end) through resetTimePopup
                            // with 1.
                            resetTimePopup(true, 1);
                        }
                    }

                    QueryCreateFieldsBean endTime =
                            getItemBeanByIdAll("askEndTime");
                    if (endTime != null) {
                        if ("1".equals(endTime.createRequireFlag)) {
                            resetTimePopup(false, 1);
                        }
                    }

                    // Types "0" and "1" both default the start time to start-after-submit, type
                    // "1".
                    if ("0".equals(type)) {
                        //内部报修 单独处理

                        QueryCreateFieldsBean queryCreateFieldsBean = getItemBeanByIdAll("askStartTime");
                        if (queryCreateFieldsBean != null) {
                            queryCreateFieldsBean.fieldValue = "提交后立即开始";
                            queryCreateFieldsBean.startTime.type = "1";
                        }
                    } else if ("1".equals(type)) {
                        //承接查验
                        QueryCreateFieldsBean queryCreateFieldsBean = getItemBeanByIdAll("askStartTime");
                        if (queryCreateFieldsBean != null) {
                            queryCreateFieldsBean.fieldValue = "提交后立即开始";
                            queryCreateFieldsBean.startTime.type = "1";
                        }

                    }

                    // The last step of loading asks for the person's departments, and the
                    // default-department branch then saves and refreshes.
                    chooseCreateDeptType = "getDefaultCreateDept";
                    mViewModel.queryPersonDetailById(Constant.person_id, projectId, false);
                    break;
            }


        }, activity, eventTypeId, mNineImageHelper);

        // Receives commit results. On success it shows a type-specific confirmation and removes
        // the draft entry. It then posts the finish signal, a refresh of the event center and a
        // sticky SendRepairIdEventBus carrying the returned id, and finishes the activity.
        mCreateViewModel = new CreateNewCheckPreviewViewModel((what, obj) -> {
            switch (what) {
                case "commit_success":
                    dismiss();
                    if ("0".equals(type)) {
                        showSuccessWithStatus("已报修");
                    } else if ("3".equals(type)) {
                        showSuccessWithStatus("已确认");
                    } else if ("4".equals(type)) {
                        showSuccessWithStatus("已修正");
                    } else {
                        showSuccessWithStatus("已提交");
                    }
                    deleteFromDraft();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ChuanZhiBean().setFinished(true));

                    EventBus.getDefault().post(new EventCenterEventBus().setRefresh(true));
                    //返回的RepairID 对应 eventId
                    SendRepairIdEventBus sendRepairIdEventBus = new SendRepairIdEventBus();
                    sendRepairIdEventBus.eventId = obj.toString();
                    sendRepairIdEventBus.infoPoint = infoPoint;
                    sendRepairIdEventBus.customs = customs;
                    // Posted sticky, so a subscriber that registers after this screen closes still
                    // receives the new event id together with infoPoint and customs.
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(sendRepairIdEventBus);
                    activity.finish();
                    break;
                case "commit_failure":
                    if (obj != null && !TextUtils.isEmpty(obj.toString())) {
                        showErrorWithStatus(obj.toString());
                    }
                    // A failed commit only resets isClick and shows the server message when one is
                    // present, which leaves the form as it was for a retry.
                    isClick = false;
                    break;

            }
        }, activity);

        if (isFromDraft) {
            // Drafts skip the network request and load the saved beans directly.
            mViewModel.initData(draftBean.beans, true, type, title, true);
            QueryCreateFieldsBean videobean = getItemBeanByIdAll("video");
            if (videobean != null) {
                if (videobean.returnFieldValue != null) {
                    ArrayList<Map<String, Object>> videoList = (ArrayList<Map<String, Object>>) videobean.returnFieldValue;
                    if (!CommonUtils.IsNull(videoList)) {

                        // Null entries are removed in place, and i-- re-checks the slot that
                        // shifted down. For example, [null, m] removes index 0, then index 0 (now
                        // m) is checked and kept.
                        for (int i = 0; i < videoList.size(); i++) {
                            if (videoList.get(i) == null) {
                                videoList.remove(i);
                                i--;
                            }
                        }

                        if (!CommonUtils.IsNull(videoList)) {
                            // The first saved video entry rebuilds the video object that
                            // setMultiMediaData later writes back into the video field.
                            video = new Video();
                            if (videoList.get(0).get("key") != null) {
                                video.key = videoList.get(0).get("key").toString();
                            }
                            if (videoList.get(0).get("pic") != null) {
                                video.pic = videoList.get(0).get("pic").toString();
                            }
                        }
                    }
                }
            }

            QueryCreateFieldsBean item = getItemBeanByIdAll("projectId");
            if (item != null) {
                if (item.returnFieldValue != null) {
                    projectId = item.returnFieldValue.toString();
                }
            }
        } else {
            // Results arrive in the mViewModel callback as load_success or load_failure.
            mViewModel.sendRequest_queryCreateFields(type, title);
        }

        commonMediaBottomButtonView.setSoftBoardGone();
        // The adapter receives the data_Array list object itself, so later changes made through
        // the view model show after notifyDataSetChanged.
        mAdapter = new CreateNewCheckV2Adapter(
                activity,
                mViewModel.data_Array,
                type,
                isFromDraft,
                customs,
                infoPoint,
                commonMediaBottomButtonView,
                mNineImageHelper,
                projectId, title, this);
        mAdapter.setOnItemClickListenerPlus(this);
        // Dispatches on the tapped row's returnFieldKey. Each action runs only when createEditFlag
        // is "1", and most of them seed chuanZhiBean with the current value first.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mQueryCreateFieldsBean = (QueryCreateFieldsBean) mViewModel.data_Array.get(position).cell_Value;
            switch (mQueryCreateFieldsBean.returnFieldKey) {
                case "gisCoordinate":
                    //定位
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        // The location needs a chosen floor and that floor's map in temp_url. An
                        // existing value is passed as the starting point: a GisCoordinate from a
                        // pick, or a Map with x, y and description when it came from a draft.
                        QueryCreateFieldsBean createOrderFloor = getItemBeanByIdAll("floor");
                        if (createOrderFloor == null || (createOrderFloor != null && createOrderFloor.fieldValue == null)) {
                            ToastUtils.showMyToast("请选择楼层");
                        } else {
                            if (!TextUtils.isEmpty(mQueryCreateFieldsBean.temp_url)) {
                                if (mQueryCreateFieldsBean.returnFieldValue != null) {
                                    if (mQueryCreateFieldsBean.returnFieldValue instanceof GisCoordinate) {
                                        GisCoordinate location = (GisCoordinate) mQueryCreateFieldsBean.returnFieldValue;
                                        // The project's digital-map setting picks which of the two
                                        // map screens opens.
                                        if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                                            MapLocationActivity.Companion.launch(activity, mQueryCreateFieldsBean.temp_url, location,true);
                                        }else {
                                            ChoseLocationActivity.launch(activity, mQueryCreateFieldsBean.temp_url, location,true);
                                        }
                                    } else if (mQueryCreateFieldsBean.returnFieldValue instanceof Map) {
                                        Map<String, String> locationMap = (Map<String, String>) mQueryCreateFieldsBean.returnFieldValue;
                                        GisCoordinate location = new GisCoordinate();
                                        location.x = locationMap.get("x");
                                        location.y = locationMap.get("y");
                                        location.description = locationMap.get("description");
                                        if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                                            MapLocationActivity.Companion.launch(activity, mQueryCreateFieldsBean.temp_url, location,true);
                                        }else {
                                            ChoseLocationActivity.launch(activity, mQueryCreateFieldsBean.temp_url, location,true);
                                        }
                                    }
                                } else {
                                    if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                                        MapLocationActivity.Companion.launch(activity, mQueryCreateFieldsBean.temp_url, null,true);
                                    }else {
                                        ChoseLocationActivity.launch(activity, mQueryCreateFieldsBean.temp_url, null,true);
                                    }
                                }
                            } else {
                                showFail("该楼层无图纸，无法设置位置");
                            }
                        }
                    }
                    break;
                case "askEndTime":
                    //结束时间
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        // When the start time has no value, the end time can only be chosen if the
                        // start is set to start-after-submit. Otherwise the user gets a toast.
                        QueryCreateFieldsBean createOrderStartTime = getItemBeanByIdAll("askStartTime");
                        if (createOrderStartTime != null && CommonUtils.IsNull(createOrderStartTime.returnFieldValue)) {
                            if ("提交后立即开始".equals(createOrderStartTime.fieldValue)) {
                                mPopup_endTime.showAtLocation(activity.getMyNav(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            } else {
                                ToastUtils.showMyToast("无要求开始时间时不可选择");
                            }
                        } else {
                            mPopup_endTime.showAtLocation(activity.getMyNav(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                    break;
                case "askStartTime":
                    //开始时间

                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        mPopup_startTime.showAtLocation(activity.getMyNav(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                    break;
                case "urgentId":
                    //紧急程度
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        // The urgency list is fetched first and shown by the success_query_urgency
                        // branch.
                        mViewModel.sendRequest_queryUrgency();
                    }
                    break;
                case "projectId":
                    //项目
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        // Code 769 matches the project case in onEvent(ChuanZhiBean).
                        CommonSearchActivity.launch(activity, false, false, projectId, 769, chuanZhiBean);
                    }
                    break;
                case "build":
                    //楼栋
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        // Seeds the current building so the picker can show it as selected. A
                        // project must be chosen first.
                        setSelectedData("build");
                        if (!TextUtils.isEmpty(projectId)) {
                            ChoseBuildingActivity.launch(activity, projectId, chuanZhiBean);
                        } else {
                            ToastUtils.showMyToast("请选择项目");
                        }
                    }
                    break;
                case "floor":
                    //楼层
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("floor");
                        QueryCreateFieldsBean createOrderBuild = getItemBeanByIdAll("build");
                        if (!TextUtils.isEmpty(projectId)) {
                            // The floor list is limited to the chosen building when there is one,
                            // and null is passed otherwise.
                            ChoseFloorActivity.launch(activity, projectId, createOrderBuild.returnFieldValue == null ? null : createOrderBuild.returnFieldValue.toString(), chuanZhiBean);
                        } else {
                            ToastUtils.showMyToast("请选择项目");
                        }
                    }
                    break;
                case "problemTypeId":
                    //问题类型
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("problemTypeId");
                        // The event type id limits the problem types offered.
                        chuanZhiBean.eventTypeId = eventTypeId;
                        CommonSearchActivity.launch(activity, false, false, projectId, 774, chuanZhiBean);
                    }
                    break;
                case "handDeptId":
                    //责任部门
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData(("handDeptId"));
                        CommonSearchActivity.launch(activity, false, true, projectId, 770, chuanZhiBean);
                    }
                    break;
                case "handPersonId":
                    //负责人
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("handPersonId");
                        CommonSearchActivity.launch(activity, false, false, projectId, 772, chuanZhiBean);
                    }
                    break;

                case "handPositionId":
                    //负责单位
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("handPositionId");
                        CommonSearchActivity.launch(activity, false, false, projectId, 775, chuanZhiBean);
                    }
                    break;
                case "systemClass":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("systemClass");
                        QueryCreateFieldsBean createOrderMajor = getItemBeanByIdAll("domainId");
                        //如果是专业选项
                        if (createOrderMajor != null && createOrderMajor.returnFieldValue != null) {
                            chuanZhiBean.domainId = createOrderMajor.returnFieldValue.toString();
                        }
                        CommonSearchActivity.launch(activity, false, false, projectId, 786, chuanZhiBean);
                    }
                    break;
                case "supplierClass":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("supplierClass");
                        QueryCreateFieldsBean createOrderMajor = getItemBeanByIdAll("domainId");
                        //如果是专业选项
                        if (createOrderMajor != null && createOrderMajor.returnFieldValue != null) {
                            chuanZhiBean.domainId = createOrderMajor.returnFieldValue.toString();
                        }
                        CommonSearchActivity.launch(activity, false, false, projectId, 804, chuanZhiBean);
                    }
                    break;
                case "supplierId":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("supplierId");
                        // Both filters are emptied, then the supplier class is used if set, and
                        // the system class only when there is no supplier class.
                        chuanZhiBean.supplierClazz.clear();
                        chuanZhiBean.systemClazz.clear();
                        QueryCreateFieldsBean supplierClassBean = getItemBeanByIdAll("supplierClass");
                        if (supplierClassBean != null && supplierClassBean.returnFieldValue != null) {
                            chuanZhiBean.supplierClazz.add(supplierClassBean.returnFieldValue.toString());
                        }
                        if (CommonUtils.IsNull(chuanZhiBean.supplierClazz)) {
                            //如果供应商分类为空 则获取供系统分类
                            QueryCreateFieldsBean systemClassBean = getItemBeanByIdAll("systemClass");
                            if (systemClassBean != null && systemClassBean.returnFieldValue != null) {
                                chuanZhiBean.systemClazz.add(systemClassBean.returnFieldValue.toString());
                            }
                        }
                        CommonSearchActivity.launch(activity, false, false, projectId, 787, chuanZhiBean);
                    }
                    break;
                case "rootReasonId":
                    //根原因
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("rootReasonId");
                        chuanZhiBean.eventTypeId = eventTypeId;
                        CommonSearchActivity.launch(activity, false, false, projectId, 788, chuanZhiBean);
                    }
                    break;
                case "domainId":
                    //专业
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        // The domain list is fetched first and shown by the success_query_major
                        // branch.
                        mViewModel.sendRequest_queryMajor();
                    }
                    break;
                case "exceptionMessagePoint":
                    mQueryCreateFieldsBean.createEditFlag.equals("1");
                    break;
                case "createDeptId":
                    if ("1".equals(mQueryCreateFieldsBean.createEditFlag)) {
                        // The person-detail reply in changeCreateDept mode opens the department
                        // popup instead of writing a default.
                        chooseCreateDeptType = "changeCreateDept";
                        mViewModel.queryPersonDetailById(Constant.person_id, projectId, true);
                    }
                    break;
            }
        });

        //删除已选物料/工具
        mAdapter.setOndeleteMaterial((id, houseNo, returnFieldKey) -> {
            // Removes one selected material or tool. Values restored from a draft are Maps, while
            // picked values are MaterielsBean objects, so the list is rebuilt as beans before
            // searching.
            QueryCreateFieldsBean materialBean = getItemBeanByIdAll(returnFieldKey);
            if (materialBean != null) {
                ArrayList currentList = (ArrayList) materialBean.returnFieldValue;
                ArrayList<MaterielsBean> materials = new ArrayList<>();
                if (materialBean.returnFieldValue != null && materialBean.returnFieldValue instanceof List) {
                    List valueList = (List) materialBean.returnFieldValue;
                    if (!CommonUtils.IsNull(valueList)) {
                        if (valueList.get(0) instanceof Map) {
                            //草稿中解析出的数据为Map 需要转换
                            for (Map map : (List<Map>) valueList) {
                                // Every draft field is read as a String, so a map holding another
                                // value type fails the cast.
                                MaterielsBean temp = new MaterielsBean();
                                temp.id = (String) map.get("id");
                                temp.material_type = (String) map.get("material_type");
                                temp.unit_name = (String) map.get("unit_name");
                                temp.inventory_amount = (String) map.get("inventory_amount");
                                temp.number_amount = (String) map.get("number_amount");
                                temp.house_name = (String) map.get("house_name");
                                temp.house_no = (String) map.get("house_no");
                                temp.material_en_name = (String) map.get("material_en_name");
                                temp.inventory_num = (String) map.get("inventory_num");
                                temp.model_number = (String) map.get("model_number");
                                temp.unit_price = (String) map.get("unit_price");
                                temp.material_name = (String) map.get("material_name");
                                materials.add(temp);
                            }
                        } else {
                            materials.addAll(valueList);
                        }
                    }
                }

                for (int i = 0; i < materials.size(); i++) {
                    // Only the first match is removed. An entry with no house number matches any
                    // houseNo: with id "A" and houseNo "H1", ("A", "") matches but ("A", "H2")
                    // does not. fieldValue and returnFieldValue then both point at the rebuilt
                    // list.
                    if (id.equals(materials.get(i).id)
                            && (TextUtils.isEmpty(materials.get(i).house_no) || materials.get(i).house_no.equals(houseNo))) {
                        materials.remove(i);
                        materialBean.fieldValue = materials;
                        materialBean.returnFieldValue = materials;
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        });

        // Stores the new self-repair flag and rebuilds the rows from mResultBean, passing the flag
        // in initData's type position. The repeated-event rows are re-inserted when present. The
        // rebuild is posted when RecyclerView is computing a layout, because RecyclerView throws
        // if the adapter is notified during layout.
        mAdapter.setOnSelfRepairFlag(self_repair_flag_update -> {
            QueryCreateFieldsBean queryCreateFieldsBean = getItemBeanByIdAll("self_repair_flag");
            queryCreateFieldsBean.fieldValue = self_repair_flag_update;
            queryCreateFieldsBean.returnFieldValue = self_repair_flag_update;

            if (mRecyclerView.isComputingLayout()) {
                mRecyclerView.post(() -> {
                    mViewModel.initData(mViewModel.mResultBean, false, self_repair_flag_update, title, false);
                    if (!StringUtils.checkNull(WillDoCheckDetailsViewModel.getItemBeanById(mViewModel.data_Array, "HistoricalMaintenance"))) {
                        mViewModel.deleteHis();
                        WillDoCheckDetailsViewModel.inseatData(mViewModel.data_Array, title);
                    }
                    WillDoCheckDetailsViewModel.updataSelf_repair_flag(mViewModel.data_Array, title);
                    mAdapter.notifyDataSetChanged();
                });
            } else {
                mViewModel.initData(mViewModel.mResultBean, false, self_repair_flag_update, title, false);
                if (!StringUtils.checkNull(WillDoCheckDetailsViewModel.getItemBeanById(mViewModel.data_Array, "HistoricalMaintenance"))) {
                    mViewModel.deleteHis();
                    WillDoCheckDetailsViewModel.inseatData(mViewModel.data_Array, title);
                }
                WillDoCheckDetailsViewModel.updataSelf_repair_flag(mViewModel.data_Array, title);
                mAdapter.notifyDataSetChanged();
            }

        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll hides the media bottom panel.
                commonMediaBottomButtonView.setDismiss();
            }
        });

        // The picker range runs from now to 31 December twenty years on, since Calendar months are
        // zero-based and 11 is December. For example, year Y allows dates up to the end of Y+20.
        mResetCalendar = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(mResetCalendar.get(Calendar.YEAR) + 20, 11, 31);
        // Shared by start and end. The date is stored in mDate before validation, then saved as
        // "yyyyMMddHHmmss" for submission and shown through getTime. A start equal to or later
        // than the end is rejected, and so is an end equal to or earlier than the start.
        pvTime = new TimePickerBuilder(activity, (date, v) -> {
            String returnFieldKey = mQueryCreateFieldsBean.returnFieldKey;
            switch (returnFieldKey) {
                case "askStartTime":
                    mDate[0] = date;
                    //如果 开始时间，大于等于 结束时间  无法设置时间

                    if (!startTimeIsWrong(date)) {
                        QueryCreateFieldsBean createOrderStartTime = getItemBeanByIdAll("askStartTime");
                        createOrderStartTime.fieldValue = getTime(date);
                        createOrderStartTime.returnFieldValue = CommonUtils.translateDateToCertain(date, "yyyyMMddHHmmss");
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showMyToast("开始时间不能大于或等于完成时间");
                    }
                    break;
                case "askEndTime":
                    mDate[1] = date;
                    if (!endTimeIsWrong(date)) {
                        QueryCreateFieldsBean createOrderEndTime = getItemBeanByIdAll("askEndTime");
                        createOrderEndTime.fieldValue = getTime(date);
                        createOrderEndTime.returnFieldValue = CommonUtils.translateDateToCertain(date, "yyyyMMddHHmmss");
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showMyToast("完成时间不能小于或等于开始时间");
                    }
                    break;
            }

        }).setLayoutRes(R.layout.pickerview_custom_time, v -> {
            // The custom layout's confirm button must call returnData to fire the selection
            // callback before dismissing. Cancel only dismisses.
            final Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
            final Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
            btnSubmit.setOnClickListener(v1 -> {
                pvTime.returnData();
                pvTime.dismiss();
            });
            btnCancel.setOnClickListener(v12 -> pvTime.dismiss());
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(mResetCalendar)
                .setRangDate(mResetCalendar, endDate)
                .setDecorView((ViewGroup) activity.findViewById(R.id.rl_root))
                .setBackgroundId(0xB0000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)
                .build();
        // Neither the back key nor an outside tap closes the picker, so only the two buttons do.
        // The picker shows year to minute, without seconds.
        pvTime.setKeyBackCancelable(false);

        //结束时间popup
        mPopup_endTime = new SelectListPopupWindow(activity, v -> mPopup_endTime.dismiss());
        // Options are matched by their label text, so the entries in the string array resource
        // must equal these cases exactly. No requirement sets type "0" with an empty value, a
        // custom point sets type "2" and opens the picker at the last end date, and a custom
        // period sets type "1" and opens the day/hour popup.
        mPopup_endTime.setOnItemClickListener(position -> {
            switch (mList_end.get(position)) {
                case "无要求":
                    QueryCreateFieldsBean createOrderEndTime = getItemBeanByIdAll("askEndTime");
                    createOrderEndTime.fieldValue = "无要求时间";
                    createOrderEndTime.returnFieldValue = "";
                    createOrderEndTime.endTime.type = "0";
                    createOrderEndTime.endTime.hour = null;
                    createOrderEndTime.endTime.day = null;
                    mAdapter.notifyDataSetChanged();
                    break;
                case "自定义时间点":
                    QueryCreateFieldsBean endTimebean =
                            getItemBeanByIdAll("askEndTime");
                    endTimebean.endTime.type = "2";
                    endTimebean.endTime.hour = null;
                    endTimebean.endTime.day = null;
                    if (!CommonUtils.IsNull(mDate[1])) {
                        mResetCalendar.setTime(mDate[1]);
                        pvTime.setDate(mResetCalendar);
                    }
                    pvTime.show(activity.getMyNav(), true);
                    break;
                case "自定义时间段":
                    getItemBeanByIdAll("askEndTime").endTime.type = "1";
                    setEndTimePopup();
                    break;
            }
        });

        mPopup_endTime.setTitle(false, "");
        mPopup_endTime.setBtn(false, "");
        mPopup_endTime.setBtnbottom(false, "");
        // The listener reads mList_end when an item is tapped, so a list swapped in later by
        // resetTimePopup is honoured.
        mList_end = Arrays.asList(getResources().getStringArray(R.array.array_event_endtime_type));
        mPopup_endTime.setList(mList_end, "String");
        //开始时间popup
        mPopup_startTime = new SelectListPopupWindow(activity, v -> mPopup_startTime.dismiss());
        // Same label matching for start. Choosing no requirement here also turns the end time into
        // no requirement, so a start is never left without an end.
        mPopup_startTime.setOnItemClickListener(position -> {
            switch (mList_start.get(position)) {
                case "自定义时间":
                    getItemBeanByIdAll("askStartTime").startTime.type = "2";
                    if (!CommonUtils.IsNull(mDate[0])) {
                        mResetCalendar.setTime(mDate[0]);
                        pvTime.setDate(mResetCalendar);
                    }

                    pvTime.show(activity.getMyNav(), true);
                    break;

                case "提交后立即开始":
                    QueryCreateFieldsBean createOrderStartTime = getItemBeanByIdAll("askStartTime");
                    createOrderStartTime.fieldValue = "提交后立即开始";
                    createOrderStartTime.startTime.type = "1";
                    mAdapter.notifyDataSetChanged();
                    break;
                case "无要求":
                    QueryCreateFieldsBean createOrderendTime = getItemBeanByIdAll("askEndTime");
                    createOrderendTime.fieldValue = "无要求时间";
                    createOrderendTime.returnFieldValue = "";
                    createOrderendTime.endTime.type = "0";
                    createOrderendTime.endTime.day = null;
                    createOrderendTime.endTime.hour = null;
                    QueryCreateFieldsBean createOrderStartTime1 = getItemBeanByIdAll("askStartTime");
                    createOrderStartTime1.fieldValue = "无要求时间";
                    createOrderStartTime1.returnFieldValue = "";
                    createOrderStartTime1.startTime.type = "0";
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });

        mPopup_startTime.setTitle(false, "");
        mPopup_startTime.setBtn(false, "");
        mPopup_startTime.setBtnbottom(false, "");
        mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type));
        mPopup_startTime.setList(mList_start, "String");


        if (isFromDraft) {
            // Draft media is copied from the beans back into the image and file lists, which
            // setMultiMediaData writes out again on save or submit.
            initImage();
            initFile();
        }

    }


    /**
     * Writes the record and media into the beans first, then saves. A draft that was reopened
     * passes its own currentTime, while a new one passes an empty string. The finish is delayed
     * 1500 ms so the success message can be seen.
     */
    private void saveToDraftBox() {
        setParams();

        if (isFromDraft) {
            mViewModel.saveToDraft(draftBean.currentTime + "", type);
        } else {
            mViewModel.saveToDraft("", type);
        }
        showSuccess("承接查验已存入 我-草稿箱");
        activity.getMyNav().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.finish();

            }
        }, 1500);
    }

    public void submitOrNext() {
        // Only type "1" checks connectivity. Offline, a complete form offers two choices: save as
        // a draft, or store the built request in GlobalVariables for a later upload. An incomplete
        // form only offers to save a draft. Every other case goes straight to checkData.
        if ("1".equals(type)) {
            //判断是否有网络 如果没有网络 询问是否保存
            if (!isHaveInternet()) {
                // mViewModel.isNull() and attachIsNull() return true when something required is
                // missing, and attachIsNull also shows its own toast.
                if (!mViewModel.isNull() && !attachIsNull()) {
                    MyDialogView myDialogView = new MyDialogView(activity) {
                        @Override
                        protected void onRejectClick() {
                            saveToDraftBox();
                        }

                        @Override
                        protected void onApproveClick() {
                            // Builds the same request as a direct submit, plus the draft's
                            // currentTime when reopened from a draft, and hands it to
                            // GlobalVariables instead of sending it.
                            setMultiMediaData();
                            mCreateViewModel.initDataTwo(mViewModel.getResultBean());
                            mCreateViewModel.initParams(type, "", eventTypeId, activity.getMyNav().getTitle());
                            mCreateViewModel.reSetStartTime();
                            if (isFromDraft) {
                                if (draftBean != null) {
                                    mCreateViewModel.mRequest.draftCurrentTime = draftBean.currentTime;
                                }
                            }

                            GlobalVariables.getInstance().saveRequestSaveEventBean(mCreateViewModel.mRequest);
                            showSuccessWithStatus("当前提交内容已保存，待网络环境良好时将为您自动上传");
                            activity.getMyNav().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    activity.finish();
                                }
                            }, 1500);

                        }
                    };
                    myDialogView.show();
                    myDialogView.setTitleText(true, "有网络时自动上传");
                    myDialogView.setContentText("当前网络状况不佳，是否将该页面设为稍后提交？系统将在网络恢复时为您自动上传。");
                    myDialogView.setRejectText("先存为草稿");
                    myDialogView.setApproveText("有网时提交");
                    myDialogView.setCanceledOnTouchOutside(false);
                } else {
                    MyDialogView myDialogView = new MyDialogView(activity) {
                        @Override
                        protected void onRejectClick() {

                        }

                        @Override
                        protected void onApproveClick() {
                            saveToDraftBox();
                        }
                    };
                    myDialogView.show();
                    myDialogView.setTitleText(true, "保存草稿");
                    myDialogView.setContentText("您还有必填项内容未完成，是否将该页面保存为草稿？");
                    myDialogView.setRejectText("取消");
                    myDialogView.setApproveText("保存草稿");
                    myDialogView.setCanceledOnTouchOutside(false);
                }
            } else {
                checkData();
            }
        } else {
            checkData();
        }
    }

    public void addPic(int size) {

        // Lets the user pick up to nine images in total: with 3 already chosen, maxNum is 6. The
        // result returns under REQUEST_CODE_PIC.
        Repair_ImgSelActivity.startActivity(
                this,
                new ImgSelConfig.Builder(
                        activity, loader)
                        .multiSelect(true)
                        .rememberSelected(false)
                        .btnTextColor(Color.WHITE)
                        .statusBarColor(getResources().getColor(R.color.BgBlue_2E3679))
                        .backResId(R.mipmap.nav_back)
                        .title("选择图片")
                        .titleColor(Color.WHITE)
                        .titleBgColor(getResources().getColor(R.color.BgBlue_2E3679))
                        .needCrop(false)
                        .cropSize(1, 1, 200, 200)
                        .needCamera(true)
                        .maxNum(9 - size)
                        .build(), REQUEST_CODE_PIC
        );

    }

    /**
     * Fills the problem images into this fragment's key and path lists, and the completion images
     * into NineImageHelper's lists.
     */
    private void initImage() {
        QueryCreateFieldsBean createOrderPic = getItemBeanByIdAll("pictures");
        if (createOrderPic != null) {
            ArrayList<String> tempList = (ArrayList<String>) createOrderPic.returnFieldValue;
            if (!CommonUtils.IsNull(tempList)) {
                mList_image_keys.addAll(tempList);
            }
            if (!CommonUtils.IsNull(createOrderPic.image_caches)) {
                mList_image_path.addAll(createOrderPic.image_caches);
            }
        }

        QueryCreateFieldsBean createOrderCompletePic = getItemBeanByIdAll("completedPictures");
        if (createOrderCompletePic != null) {
            ArrayList<String> tempList = (ArrayList<String>) createOrderCompletePic.returnFieldValue;
            if (!CommonUtils.IsNull(tempList)) {
                mNineImageHelper.mList_image_keys.addAll(tempList);
            }
            if (!CommonUtils.IsNull(createOrderCompletePic.image_caches)) {
                mNineImageHelper.mList_image_path.addAll(createOrderCompletePic.image_caches);
            }
        }
    }

    private void initFile() {
        QueryCreateFieldsBean filesBean = getItemBeanByIdAll("files");
        if (filesBean != null) {
            // Restores saved attachment entries into attaList unchanged.
            ArrayList tempList = (ArrayList) filesBean.returnFieldValue;
            if (!CommonUtils.IsNull(tempList)) {
                attaList.addAll(tempList);
            }
        }
    }


    /**
     * Checks only when the pictures field is required, and shows the toast itself before returning
     * true.
     */
    private boolean attachIsNull() {
        QueryCreateFieldsBean createOrderPic = getItemBeanByIdAll("pictures");
        if (createOrderPic != null && "1".equals(createOrderPic.createRequireFlag)) {
            if (CommonUtils.IsNull(mList_image_keys)) {
                showFail("问题图片不能为空");
                return true;
            }
        }
        return false;
    }


    /**
     * The end value is compared only when it is longer than 10 characters, meaning a full
     * "yyyyMMddHHmmss" timestamp. A period such as "26" or the empty no-requirement value skips
     * the check. An equal time counts as wrong.
     */
    private boolean startTimeIsWrong(Date date) {
        QueryCreateFieldsBean createOrderEndTime = getItemBeanByIdAll("askEndTime");
        if (createOrderEndTime != null && createOrderEndTime.returnFieldValue != null && createOrderEndTime.returnFieldValue.toString().length() > 10) {
            if (date.getTime() >= CommonUtils.dateToMillisecond("yyyyMMddHHmmss", (String) createOrderEndTime.returnFieldValue)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Mirror of startTimeIsWrong: it rejects an end that is not strictly later than a stored full
     * start timestamp.
     */
    private boolean endTimeIsWrong(Date date) {
        QueryCreateFieldsBean createOrderStartTime = getItemBeanByIdAll("askStartTime");
        if (createOrderStartTime != null && createOrderStartTime.returnFieldValue != null && createOrderStartTime.returnFieldValue.toString().length() > 10) {
            if (CommonUtils.dateToMillisecond("yyyyMMddHHmmss", (String) createOrderStartTime.returnFieldValue) >= date.getTime()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * After sending, reloads this fragment's and the helper's image lists from the beans that
     * setMultiMediaData filled. Both beans must already hold a path cache and a key list.
     */
    private void upLoadPic() {
        QueryCreateFieldsBean createOrderPic = getItemBeanByIdAll("pictures");
        if (createOrderPic != null) {
            mList_image_path.clear();
            mList_image_path.addAll(createOrderPic.image_caches);
            List<String> list = (List<String>) createOrderPic.returnFieldValue;

            mList_image_keys.clear();
            mList_image_keys.addAll(list);
        }
        QueryCreateFieldsBean createOrderPicComplete = getItemBeanByIdAll("completedPictures");
        if (createOrderPicComplete != null) {
            mNineImageHelper.mList_image_path.clear();
            mNineImageHelper.mList_image_path.addAll(createOrderPicComplete.image_caches);
            List<String> list = (List<String>) createOrderPicComplete.returnFieldValue;
            mNineImageHelper.mList_image_keys.clear();
            mNineImageHelper.mList_image_keys.addAll(list);
        }
    }


    /**
     * currentTime stays 0 unless checkData took it from the draft. Every saved draft key
     * containing that number as a substring is removed, and the set is written back.
     */
    private void deleteFromDraft() {
        if (currentTime != 0) {
            Set<String> mList = PreferencesUtility.getInstance(activity).getCollection(Constant.person_id + getString(R.string.str_common_new_event));
            Iterator<String> iterator = mList.iterator();
            while (iterator.hasNext()) {
                String draftKey = iterator.next();
                if (draftKey.contains(currentTime + "")) {
                    iterator.remove();
                }
            }
            PreferencesUtility.getInstance(activity).setSetToSet(Constant.person_id + getString(R.string.str_common_new_event), mList);
        }
    }


    /**
     * Seeds chuanZhiBean.childBean with the field's current name and id so the search screen shows
     * it as selected. Both values are cast to String. Nothing is added when both are empty, and
     * the person field also carries the saved position id.
     */
    private void setSelectedData(String returnFieldKey) {

        chuanZhiBean.childBean.clear();
        QueryCreateFieldsBean createOrderItemBean = getItemBeanByIdAll(returnFieldKey);
        ChuanZhiBean beanTemp = new ChuanZhiBean();
        if (createOrderItemBean != null) {
            if (createOrderItemBean.fieldValue != null) {
                beanTemp.obj_name = (String) createOrderItemBean.fieldValue;
            }
            if (createOrderItemBean.returnFieldValue != null) {
                beanTemp.obj_id = (String) createOrderItemBean.returnFieldValue;
            }
        }
        if ("handPersonId".equals(returnFieldKey)) {
            //多岗位人员
            QueryCreateFieldsBean handPersonId = getItemBeanByIdAll("eventContent");
            if (handPersonId != null && handPersonId.eventContent != null) {
                if (handPersonId.eventContent.get("personPositionId") != null) {
                    beanTemp.multiplePositionId = (String) handPersonId.eventContent.get("personPositionId");
                }
            }
        }
        if (!TextUtils.isEmpty(beanTemp.obj_name) || !TextUtils.isEmpty(beanTemp.obj_id)) {
            chuanZhiBean.childBean.add(beanTemp);
        }
    }

    /**
     * Builds the department choices: the person's own department first when dept_id is set, then
     * each deputy position. Duplicates are skipped only as far as PositionDeputy.equals recognizes
     * them.
     */
    private List<QueryPersonDetailByIdBean.PositionDeputy> doQueryPersonDetailByIdBeanData(QueryPersonDetailByIdBean bean) {
        List<QueryPersonDetailByIdBean.PositionDeputy> mList = new ArrayList<>();
        QueryPersonDetailByIdBean.PositionDeputy item = new QueryPersonDetailByIdBean.PositionDeputy();
        if (!TextUtils.isEmpty(bean.dept_id)) {
            //直属部门
            item.dept_deputy_id = bean.dept_id;
            item.dept_deputy_name = bean.dept_name;
            mList.add(item);
        }
        if (!CommonUtils.IsNull(bean.position_deputy)) {
            //兼岗
            for (int i = 0; i < bean.position_deputy.size(); i++) {
                QueryPersonDetailByIdBean.PositionDeputy item_add = new QueryPersonDetailByIdBean.PositionDeputy();
                item_add.dept_deputy_id = bean.position_deputy.get(i).dept_deputy_id;
                item_add.dept_deputy_name = bean.position_deputy.get(i).dept_deputy_name;
                if (!mList.contains(item_add)) {
                    mList.add(item_add);
                }
            }
        }
        return mList;
    }

    /**
     * Lets the user replace the creation department with any department returned for the person.
     * The choice is written straight into createDeptId.
     */
    private void showChoseCreateDeptPopup(QueryPersonDetailByIdBean bean) {
        List<QueryPersonDetailByIdBean.PositionDeputy> mList = doQueryPersonDetailByIdBeanData(bean);
        if (CommonUtils.IsNull(mList)) {
            showErrorWithStatus("暂无部门");
            return;
        }
        mPopup_createDept = new SelectListPopupWindow(activity, v -> mPopup_createDept.dismiss());
        mPopup_createDept.setBtn(false, "");
        mPopup_createDept.setTitle(true, "创建部门");
        mPopup_createDept.setBtnbottom(false, "");
        mPopup_createDept.setList(mList, "deptList");
        mPopup_createDept.setOnItemClickListener(position -> {
            String name = mList.get(position).dept_deputy_name;
            String code = mList.get(position).dept_deputy_id;
            QueryCreateFieldsBean createOrderItemBean = getItemBeanByIdAll("createDeptId");
            if (createOrderItemBean != null) {
                createOrderItemBean.returnFieldValue = code;
                createOrderItemBean.fieldValue = name;
                mAdapter.notifyDataSetChanged();
            }
        });
        mPopup_createDept.showAtLocation(activity.getMyNav(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The chosen urgency's id and name go into urgentId, and the bean is also passed to the host
     * with the "urgentName" key.
     */
    private void showChoseUrgencyPopup(List<QueryUrgenciesByTypeIdModel> mList) {
        mPopup_urgency = new SelectListPopupWindow(activity, v -> mPopup_urgency.dismiss());
        mPopup_urgency.setBtn(false, "");
        mPopup_urgency.setTitle(true, "紧急程度");
        mPopup_urgency.setBtnbottom(false, "");
        mPopup_urgency.setList(mList, "list_urgency");
        mPopup_urgency.setOnItemClickListener(position -> {
            String name = mList.get(position).urgentName;
            String code = mList.get(position).urgentId;
            QueryCreateFieldsBean createOrderUrgency = getItemBeanByIdAll("urgentId");
            createOrderUrgency.returnFieldValue = code;
            createOrderUrgency.fieldValue = name;
            activity.setSysData(createOrderUrgency, "urgentName");
            mAdapter.notifyDataSetChanged();
        });
        mPopup_urgency.showAtLocation(activity.getMyNav(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Re-selecting the same domain does nothing. A new domain clears the system class, the
     * supplier class and the supplier, because those are chosen within the domain.
     */
    private void showChoseMajorPopup(List<OrderTypeModel.Content> mList) {
        mPopup_major = new SelectListPopupWindow(activity, v -> mPopup_major.dismiss());
        mPopup_major.setBtn(false, "");
        mPopup_major.setTitle(true, "选择专业");
        mPopup_major.setBtnbottom(false, "");
        mPopup_major.setList(mList, "list_major");
        mPopup_major.setOnItemClickListener(position -> {
            String name = mList.get(position).name;
            String code = mList.get(position).code;
            QueryCreateFieldsBean createOrderMajor = getItemBeanByIdAll("domainId");
            if (createOrderMajor.returnFieldValue != null) {
                if (createOrderMajor.returnFieldValue.toString().equals(code)) {
                    return;
                }
            }
            createOrderMajor.returnFieldValue = code;
            createOrderMajor.fieldValue = name;
            QueryCreateFieldsBean createOrderOther = getItemBeanByIdAll("systemClass");
            if (createOrderOther != null) {
                createOrderOther.returnFieldValue = null;
                createOrderOther.fieldValue = null;
            }
            QueryCreateFieldsBean createOrderSupplierClass = getItemBeanByIdAll("supplierClass");
            if (createOrderSupplierClass != null) {
                createOrderSupplierClass.returnFieldValue = null;
                createOrderSupplierClass.fieldValue = null;
            }
            QueryCreateFieldsBean createOrderSupplier = getItemBeanByIdAll("supplierId");
            if (createOrderSupplier != null) {
                createOrderSupplier.returnFieldValue = null;
                createOrderSupplier.fieldValue = null;
            }
            mAdapter.notifyDataSetChanged();
        });
        mPopup_major.showAtLocation(activity.getMyNav(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // The pattern is for display only. For example, 9:05 on a given day shows as "yyyy.MM.dd
        // 09:05", while the submitted value uses "yyyyMMddHHmmss".
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(date);
    }

    //自定义结束时间段 输入天数和小时数
    private void setEndTimePopup() {
        // Builds a 275dp wide popup, 160dp below the top, that dims the screen and restores the
        // brightness and keyboard when dismissed.
        View parentView = LayoutInflater.from(activity).inflate(R.layout.activity_create_order_page, null);
        View popupView = LayoutInflater.from(activity).inflate(R.layout.endtime_popuwindow, null);
        PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setWidth(DensityUtils.dp2px(activity, 275.0F));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setOnDismissListener(() -> {
            activity.setScreenBgLight();
            activity.changedSoftKeyboard();
        });
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.BgTransparentWhite_00000000)));
        window.showAtLocation(parentView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(activity, 160.0F));
        activity.setScreenBgDarken();
        TextView confirmView = (TextView) popupView.findViewById(R.id.quedingtv);
        TextView cancelView = (TextView) popupView.findViewById(R.id.quxiaotv);
        EditText hourEdit = (EditText) popupView.findViewById(R.id.orderendtime_tv1);
        EditText dayEdit = (EditText) popupView.findViewById(R.id.orderendtime_tv2);
        // Each box takes at most two characters, so the largest period is 99 days plus 99 hours,
        // 2475 hours.
        hourEdit.addTextChangedListener(new TextWatchMaxLengthListener(hourEdit, 2, null, activity));
        dayEdit.addTextChangedListener(new TextWatchMaxLengthListener(dayEdit, 2, null, activity));
        cancelView.setOnClickListener(v -> {
            window.dismiss();
            activity.setScreenBgLight();
        });
        confirmView.setOnClickListener(v -> {
            String hour = hourEdit.getText().toString().trim();
            String day = dayEdit.getText().toString();
            // Days count 24 hours each: day "1" and hour "2" give "26", shown as "26小时后结束". A
            // total of "0", including two empty boxes, keeps the popup open and saves nothing.
            String totalHours = "" + ((!TextUtils.isEmpty(day) ? Integer.parseInt(day) * 24 : 0)
                    + (!TextUtils.isEmpty(hour) ? Integer.parseInt(hour) : 0));
            if (!totalHours.equals("0")) {
                QueryCreateFieldsBean createOrderEndTime = getItemBeanByIdAll("askEndTime");
                createOrderEndTime.endTime.hour = hour;
                createOrderEndTime.endTime.day = day;
                createOrderEndTime.fieldValue = totalHours + "小时后结束";
                createOrderEndTime.returnFieldValue = totalHours;
                mAdapter.notifyDataSetChanged();
                window.dismiss();
                activity.setScreenBgLight();
            }
        });
    }

    /**
     * The voice record is handled first, then the pictures, files, voice and video are copied into
     * their beans.
     */
    private void setParams() {
        upLoadRecord();
        setMultiMediaData();
    }


    /**
     * Each media bean gets a fresh list copied from the fragment's or the helper's current lists,
     * so the beans reflect exactly what is on screen. The video is stored as a one-item list
     * holding the current video object.
     */
    private void setMultiMediaData() {
        QueryCreateFieldsBean pictureItem = getItemBeanByIdAll("pictures");
        if (pictureItem != null) {
            pictureItem.returnFieldValue = new ArrayList<>();
            ((ArrayList<String>) pictureItem.returnFieldValue).addAll(mList_image_keys);
            pictureItem.image_caches.clear();
            pictureItem.image_caches.addAll(mList_image_path);
        }

        QueryCreateFieldsBean completedPictureItem = getItemBeanByIdAll("completedPictures");
        if (completedPictureItem != null) {
            completedPictureItem.returnFieldValue = new ArrayList<>();
            ((ArrayList<String>) completedPictureItem.returnFieldValue).clear();
            ((ArrayList<String>) completedPictureItem.returnFieldValue).addAll(mNineImageHelper.mList_image_keys);
            completedPictureItem.image_caches.clear();
            completedPictureItem.image_caches.addAll(mNineImageHelper.mList_image_path);
        }

        QueryCreateFieldsBean filesbean = getItemBeanByIdAll("files");
        if (filesbean != null) {
            filesbean.returnFieldValue = new ArrayList<>();
            ((ArrayList) filesbean.returnFieldValue).addAll(attaList);
        }

        QueryCreateFieldsBean voicebean = getItemBeanByIdAll("voice");
        if (voicebean != null) {
            voicebean.returnFieldValue = new ArrayList<>();
            ((ArrayList) voicebean.returnFieldValue).addAll(mList_records);
        }
        QueryCreateFieldsBean videobean = getItemBeanByIdAll("video");
        if (videobean != null) {
            videobean.returnFieldValue = new ArrayList<>();
            ((ArrayList) videobean.returnFieldValue).add(video);
        }
    }


    /**
     * The execPerson row opens a multi-select search with code 808, carrying the project and the
     * previous picks. The relationObjs row opens the object picker under ADD_OBJECTION once a
     * project is chosen.
     */
    @Override
    public void onRefreshObject(int position) {
        if (mViewModel.data_Array == null) {
            return;
        }
        Universal_Cell_Class ucc = mViewModel.data_Array.get(position);
        if (StringUtils.checkNull(ucc)) {
            return;
        }
        QueryCreateFieldsBean bean = (QueryCreateFieldsBean) ucc.cell_Value;
        if (bean.fieldKey.equals("execPerson")) {
            ChuanZhiBean bean2 = new ChuanZhiBean();
            bean2.project_id = projectId;
            bean2.childBean.addAll(personByPositions);
            CommonSearchActivity.launch(getActivity(), true, false, projectId, 808, bean2);
        } else if (bean.fieldKey.equals("relationObjs")) {
            if (TextUtils.isEmpty(projectId)) {
                ToastUtils.showMyToast("请选择项目");
            } else {
                ChoseObjectActivity.launch(activity, this, ADD_OBJECTION, projectId, "1", false);
            }
        }

    }

    /**
     * Opens the repeated-event history with the displayed HistoricalMaintenance row and the
     * current project.
     */
    @Override
    public void onJumpHisActivity() {
        HistoricalRepairRecordActivity.launch(getItemBeanByIdAllPlus("HistoricalMaintenance"), projectId, activity, this);
    }

    @Override
    public void onRefreshHis() {
        mViewModel.deleteHis();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Routing mode for the person-detail reply: "getDefaultCreateDept", "changeCreateDept" or
     * "changeProject".
     */
    private String chooseCreateDeptType;
    private SelectListPopupWindow mPopup_createDept;
    private MyDialogThreebtnView mThreeDialog;
    /**
     * Shared by every launch that filters by project. It is set from the intent, the draft, the
     * CheckInfoBean, the exception intent or a project pick.
     */
    private String projectId;

    private String obj_id;
    private String obj_name;
    private String obj_code;
    private String eventTypeId;
    private String eventSourceId;

    private SelectListPopupWindow mPopup_urgency;
    /**
     * Non-zero only after checkData copies the draft's time. It selects the draft entries that
     * deleteFromDraft removes and is passed to the preview screen.
     */
    private long currentTime = 0;
    private SelectListPopupWindow mPopup_major;
    private List<String> mList_start = new ArrayList<>();
    private List<String> mList_end = new ArrayList<>();
    private SelectListPopupWindow mPopup_startTime;
    private SelectListPopupWindow mPopup_endTime;

    /**
     * Forwards the edited text of a field bean to the host activity.
     */
    @Override
    public void TextWatchMaxLengthListene(QueryCreateFieldsBean bean, String result) {

        activity.setSysData(bean, result);
    }

    @Override
    public void showErrorMessage(String message) {
        showErrorWithStatus(message);
    }

    /**
     * Walks the whole view tree. Every view that is not an EditText hides the soft keyboard when
     * touched, and returns false so the touch still reaches the view's own handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void UpdateUI(View view) {
        //设置触摸屏幕的监听
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    HideSoftKeyboard.hideSoftKeyboard(activity);
                    return false;
                }

            });
        }
        //遍历所有的控件，来设置焦点的监听
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                UpdateUI(innerView);
            }
        }
    }

    private NineImageHelper mNineImageHelper;

    //重新设置开始时间 和结束时间的选项
    private void resetTimePopup(boolean isStart, int whichReset) {
        // whichReset 0 restores the default option arrays and 1 selects the alternative arrays. 2
        // applies only to the start list, and any other value leaves the list unchanged while
        // still re-setting the popup.
        if (isStart) {
            if (whichReset == 0) {
                mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type));
            } else if (whichReset == 1) {
                mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type_ex2));
            } else if (whichReset == 2) {
                mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type_ex1));
            }
            mPopup_startTime.setList(mList_start, "String");
        } else {
            if (whichReset == 0) {
                mList_end = Arrays.asList(getResources().getStringArray(R.array.array_event_endtime_type));
            } else if (whichReset == 1) {
                mList_end = Arrays.asList(getResources().getStringArray(R.array.array_event_endtime_type_ex1));
            }
            mPopup_endTime.setList(mList_end, "String");
        }
    }

    /**
     * A retake request opens the video screen with request code 514.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReTakeVideoEventbus event) {
        VideoTakeActivity.launch(activity, 514);
    }


    /**
     * Shows the leave dialog with the leave title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowDailogEvent event) {
        showsingledialog(true);

    }


    /**
     * Keeps a single relation object: a non-empty result replaces the whole list, and fieldValue
     * shares the same list. A remaining object starts the repeated-event query for its id, whose
     * result comes back as HISSUCCESSCE. An empty list removes the history rows.
     */
    public void setRelationObjs(Intent data) {
        QueryCreateFieldsBean item = getItemBeanByIdAll("relationObjs");
        if (item.returnFieldValue == null) {
            item.returnFieldValue = new ArrayList<Map<String, String>>();
        }
        ArrayList<ChuanZhiBean> mList = new ArrayList<>();
        if (data.getSerializableExtra("loucenglist") != null) {
            mList = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
        }

        if (!CommonUtils.IsNull(mList)) {
            Map<String, String> map1 = new HashMap<>();
            map1.put("obj_id", mList.get(0).obj_id);
            map1.put("obj_name", mList.get(0).obj_name);
            map1.put("obj_type", mList.get(0).obj_type);
            map1.put("obj_code", mList.get(0).obj_code);

            ((ArrayList<Map<String, String>>) item.returnFieldValue).clear();
            ((ArrayList<Map<String, String>>) item.returnFieldValue).add(map1);
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < ((ArrayList<Map<String, String>>) item.returnFieldValue).size(); i++) {
            stringBuffer.append(((ArrayList<Map<String, String>>) item.returnFieldValue).get(i).get("obj_name") + (((ArrayList<Map<String, String>>) item.returnFieldValue).size() - 1 == i ? "" : "、"));
        }
        item.fieldValue = (ArrayList<Map<String, String>>) item.returnFieldValue;

        if (((ArrayList<Map<String, String>>) item.returnFieldValue).size() > 0) {
            String areaId = "";
            ArrayList<Map<String, String>> mList_area = (ArrayList<Map<String, String>>) item.returnFieldValue;
            if (mList_area.size() > 0) {
                areaId = mList_area.get(0).get("obj_id");
            }
            //获取重复上报列表
            mViewModel.getListRepeatedProjectEvents(areaId, projectId);
        } else {
            mViewModel.deleteHis();
        }
        mAdapter.notifyDataSetChanged();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ADD_OBJECTION updates the relation object here and also in the host activity.
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_OBJECTION) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                setRelationObjs(data);
                activity.setSysnObject(data);
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_Pisc) {
            if (data != null) {
                List<String> pathList = data.getStringArrayListExtra("result");
                showWithStatus("加载中");
                new Thread(() -> {
                    // Runs on a background thread because compression and decoding are slow. Each
                    // image that decodes is added to the helper lists on the UI thread, and images
                    // that fail to decode are skipped.
                    for (String path : pathList) {
                        Log.e("已选择图片的路径为-----", path);
                        String outPath = getFilePath();
                        String compressImage = PictureUtils.compressImage(path, outPath, 100);
                        Bitmap bm = Tool_Class.getLoacalBitmap(compressImage);
                        if (bm != null) {
                            activity.runOnUiThread(() -> {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("Is_Show", false);
                            map.put("Image_Bit", bm);
                            // When the add-icon placeholder is present it stays last, because new
                            // images are inserted just before it.
                            if (mNineImageHelper.IsNeedAddIcon) {
                                mNineImageHelper.mList_image.add(mNineImageHelper.mList_image.size() - 1, map);
                            } else {
                                mNineImageHelper.mList_image.add(mNineImageHelper.mList_image.size(), map);
                            }
                            mNineImageHelper.mList_image_path.add(mNineImageHelper.mList_image_path.size(), compressImage);
                            // currentTimeMillis plus the list size is numeric addition before
                            // ".png" is appended. For example, 1000 and 2 give "1002.png", which
                            // keeps keys made in one burst apart.
                            String key = System.currentTimeMillis() + mNineImageHelper.mList_image_keys.size() + ".png";
                            mNineImageHelper.mList_image_keys.add(key);
                            });
                        }
                    }
                    // Posted after all the per-image posts from the same thread, so it runs after
                    // them. When the paths reach maxNum, the entry at index maxNum, the trailing
                    // placeholder, is removed. The shown count is the list size minus one for that
                    // placeholder.
                    activity.runOnUiThread(() -> {
                        if (mNineImageHelper.mList_image_path.size() == maxNum) {
                            mNineImageHelper.mList_image.remove(maxNum);
                        }
                        mNineImageHelper.mAdapter_image.setItems(mNineImageHelper.mList_image, activity, 1);
                        mNineImageHelper.mAdapter_image.notifyDataSetChanged();
                        int count = mNineImageHelper.mList_image.size() - 1;
                        mNineImageHelper.quesDesView.setNumText("添加图片（" + count + "/" + 9 + "）");
                        LogUtils.e("mList_image_pathmList_image_path" + mNineImageHelper.mList_image_path.size());
                        LogUtils.e("mList_imagemList_imagemList_image" + mNineImageHelper.mList_image.size());
                        mNineImageHelper.upLoadImage();
                        if (mNineImageHelper.confirmClick != null) {
                            mNineImageHelper.confirmClick.confirmClick(mNineImageHelper.mList_image_path.size());
                        }
                        mAdapter.notifyDataSetChanged();
                        dismiss();
                    });
                }).start();
            }
        }
        // 10022 deletes the image at the returned position from all three parallel lists. When the
        // count drops to maxNum-1, an add placeholder is appended again.
        if (requestCode == 10022 && data != null) {
            Log.e("tag", "=========================================");
            int position = data.getIntExtra("position", 0);
            mNineImageHelper.mList_image.remove(position);
            mNineImageHelper.mList_image_path.remove(position);
            mNineImageHelper.mList_image_keys.remove(position);
            if (mNineImageHelper.mList_image_path.size() == mNineImageHelper.maxNum - 1) {
                HashMap<String, Object> add = new HashMap<>();
                add.put("Is_Show", true);
                add.put("Image_Bit", null);
                mNineImageHelper.mList_image.add(add);
            }
            mNineImageHelper.mAdapter_image.setItems(mNineImageHelper.mList_image, activity, 1);
            mNineImageHelper.mAdapter_image.notifyDataSetChanged();
            int count = mNineImageHelper.mList_image.size() - 1;
            mNineImageHelper.quesDesView.setNumText("添加图片（" + count + "/" + 9 + "）");
            if (mNineImageHelper.confirmClick != null) {
                mNineImageHelper.confirmClick.confirmClick(mNineImageHelper.mList_image_keys.size());
            }
        }
        // 10032 accepts a file by its path extra, or otherwise by resolving the returned Uri. Any
        // name that FileRuleUtils rejects stops with a toast before the upload.
        if (requestCode == 10032) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("path"))) {
                String path = data.getStringExtra("path");
                File file = new File(path);
                if (!FileRuleUtils.conformityRule(file.getName())) {
                    //文件不支持
                    ToastUtils.showMyToast("文件格式不支持");
                    return;
                }
                mNineImageHelper.uploadFile(file);
            } else if (data != null) {
                Uri uri = data.getData();
                String path = FileRuleUtils.getRealPathFromURI(activity, uri);
                if (TextUtils.isEmpty(path)) {
                    //文件不支持
                    ToastUtils.showMyToast("文件格式不支持");
                    return;
                }
                File file = new File(path);
                if (!FileRuleUtils.conformityRule(file.getName())) {
                    //文件不支持
                    ToastUtils.showMyToast("文件格式不支持");
                    return;
                }
                mNineImageHelper.uploadFile(file);
            }

        }

        // The list is refreshed for every result code, including cancelled ones.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The host activity posts itself with eventAction set to "material" or "tool". The shared
     * inventory selection is copied into the matching field, and the adapter's error mark is
     * cleared once the selection is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateNewCheckV2Activity event) {
        if ("material".equals(event.eventAction)) {
            QueryCreateFieldsBean materidbean = getItemBeanByIdAll("inventory_material");
            materidbean.fieldValue = SelectDataOperation.getInstance().getInventoryModelList();
            materidbean.returnFieldValue = SelectDataOperation.getInstance().getInventoryModelList();
            if (!CommonUtils.IsNull(SelectDataOperation.getInstance().getInventoryModelList())) {
                mAdapter.setMaterialNull(false);
            }
        } else if ("tool".equals(event.eventAction)) {
            QueryCreateFieldsBean toolbean = getItemBeanByIdAll("inventory_tools");
            toolbean.fieldValue = SelectDataOperation.getInstance().getInventoryModelList();
            toolbean.returnFieldValue = SelectDataOperation.getInstance().getInventoryModelList();
            if (!CommonUtils.IsNull(SelectDataOperation.getInstance().getInventoryModelList())) {
                mAdapter.setToolNull(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * With no rows loaded the screen simply closes. Otherwise a three-button dialog offers leave,
     * stay (no action) or save as draft, which saves, posts the draft signal and exits through
     * MyApplication. isBack picks between the leave title and the no-network title.
     */
    public void showsingledialog(boolean isBack) {
        if (CommonUtils.IsNull(mViewModel.data_Array)) {
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_out_bottom, R.anim.dnot_move);
            return;
        }
        MyDialogThreebtnView mThreeDialog = new MyDialogThreebtnView(activity) {
            @Override
            protected void onDetailClick() {
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_out_bottom, R.anim.dnot_move);
            }

            @Override
            protected void onBackClick() {
                setParams();
                if (isFromDraft) {
                    mViewModel.saveToDraft(draftBean.currentTime + "", type);
                } else {
                    mViewModel.saveToDraft("", type);
                }
                EventBus.getDefault().post(new CreateNewOrderEventBus().setSaveToDraft(true));
                MyApplication.getSelf().exitNewCheckActivity();
            }

            @Override
            protected void onSureClick() {

            }
        };
        if (!activity.isFinishing()) {
            mThreeDialog.show();
        }
        if (isBack) {
            mThreeDialog.setTitleText(true, "确定离开");
        } else {
            mThreeDialog.setTitleText(true, "暂无网络");
        }
        mThreeDialog.setContentText(getResources().getString(R.string.three_dialog));
        mThreeDialog.setDetailButtonText("离开");
        mThreeDialog.setSureButtonText("留在本页");
        mThreeDialog.setBackButtonText("保存草稿");
        mThreeDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Validates, writes the media into the beans and takes the draft time. Under the build flag or
     * for type "5" it sends directly, guarded against double taps, and then syncs the image lists
     * back. Otherwise it opens the preview screen with the field beans.
     */
    private void checkData() {

        if (mViewModel.isNull() || attachIsNull()) {
            return;
        }
        setParams();
        if (isFromDraft) {
            if (draftBean != null) {
                currentTime = draftBean.currentTime;
            }
        }
        if (Constant.WANDA || "5".equals(type)) {
            if (!CommonUtils.isFastDoubleClick()) {
                mCreateViewModel.setData_list(mViewModel.data_Array);
                mCreateViewModel.setTitletype(title);
                mCreateViewModel.initData(mViewModel.getResultBean(), type);
                mCreateViewModel.setStartTime(activity.maintainStartTime);
                mCreateViewModel.initParams(type, "", eventTypeId, activity.getMyNav().getTitle());
                mCreateViewModel.reSetStartTime();
                mCreateViewModel.sendRequest();
                upLoadPic();
            }
        } else {
            CreateNewCheckPreviewActivity.launch(activity, mViewModel.getResultBean(), type, currentTime + "", "", eventTypeId, "CreateNewCheckActivity");
        }
    }

    /**
     * Points this singleton's image lists at the same list objects as CreateNewCheckV2Fragment's
     * singleton, so later changes through either fragment show in both. It then rewrites the
     * pictures bean from them and refreshes the adapter with isFirst set.
     */
    public void UpdataPic() {
        getsInstance().mList_image = CreateNewCheckV2Fragment.getsInstance().mList_image;
        getsInstance().mList_image_keys = CreateNewCheckV2Fragment.getsInstance().mList_image_keys;
        getsInstance().mList_image_path = CreateNewCheckV2Fragment.getsInstance().mList_image_path;
        QueryCreateFieldsBean createOrderPic = getItemBeanByIdAll("pictures");
        if (createOrderPic != null) {
            createOrderPic.returnFieldValue = new ArrayList<>();
            ((ArrayList<String>) createOrderPic.returnFieldValue).addAll(mList_image_keys);
            createOrderPic.image_caches.clear();
            createOrderPic.image_caches.addAll(mList_image_path);
        }
        if (getsInstance().mAdapter != null) {
            getsInstance().mAdapter.isFirst = true;
            getsInstance().mAdapter.notifyDataSetChanged();
        }
    }
}
