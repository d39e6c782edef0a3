/*
 * Drives a form for creating an event or work order whose rows come from server-defined field
 * beans held by CreateNewCheckViewModel: mResultBean holds every field, and data_Array holds the
 * rows the CreateNewCheckV2Adapter shows. Taps on rows either open a picker screen
 * (CommonSearchActivity with a numeric enter code, building, floor, location or object choosers),
 * open a popup, or start a view-model request. The results come back through EventBus events,
 * onActivityResult or view-model callbacks, and each one writes a fieldValue for display and a
 * returnFieldValue for submission into the matching bean. Submission first syncs picture, file,
 * voice and video lists from the fragment into their beans, then either sends the request
 * directly, opens a preview screen, or (for type "1" while offline) queues the request or saves a
 * draft. Drafts are JSON EventDraftBeans kept in preferences and reloaded through initData.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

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
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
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
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.CreateNewCheckViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
 * Single-instance form fragment that also acts as the adapter's row callbacks (object and executor
 * picking, history jump and refresh, text sync and error display), so the adapter reports back
 * into this class instead of owning any navigation.
 */
public class CreateNewCheckV2Fragment extends BaseFragment implements CreateNewCheckV2Adapter.onItemClickListener, CreateNewCheckV2Adapter.onItemClickListenerPlus {
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    Unbinder unbinder;
    @BindView(R.id.view_space1)
    View viewSpace1;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView commonMediaBottomButtonView;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.rv_new_check_list)
    RecyclerView mRecyclerView;
    /**
     * Request code for ChoseObjectActivity; an OK result with data is routed to setRelationObjs
     * and then mirrored to the activity.
     */
    private static final int ADD_OBJECTION = 11111;
    /**
     * Request code handed to mNineImageHelper, so its picker results come back to this fragment's
     * onActivityResult and are compressed on a worker thread there.
     */
    private static final int ADD_Pisc = 10000;
    /**
     * Compared against the result code, not the request code, in onActivityResult; a matching
     * result carries an "assign" list that fills the execPerson field as obj_id/obj_name maps.
     */
    private static final int ADD_execPerson = 22222;
    /**
     * Request code passed to Repair_ImgSelActivity by addPic.
     */
    private static final int REQUEST_CODE_PIC = 518;
    CreateNewCheckV2Activity activity;
    /**
     * Shared instance reused by newInstance and read through getsInstance, which UpdataPic uses to
     * reach this fragment's image lists and adapter.
     */
    private static CreateNewCheckV2Fragment sInstance;
    public CreateNewCheckV2Adapter mAdapter;
    /**
     * Tells the QUERY_PERSON_DETAIL_BY_ID callback why the person lookup was made:
     * "getDefaultCreateDept" after the form loads, "changeProject" after a new project is picked,
     * "changeCreateDept" when the creating-department row is tapped. It must be set before
     * queryPersonDetailById is called, because the callback only reads it once the response
     * arrives.
     */
    private String chooseCreateDeptType;
    /**
     * Cleared when the preview view model reports commit_failure, so that a new submit attempt is
     * possible.
     */
    private boolean isClick = false;
    public Long Consuming;
    public Long endime;
    /**
     * Last dates chosen in the time picker: index 0 for the start time, index 1 for the end time.
     * They are stored even when the value is rejected, and they seed the picker the next time it
     * opens.
     */
    private Date[] mDate = new Date[2];
    /**
     * Owns the field list (mResultBean), the visible rows (data_Array) and the network requests;
     * most lookups in this class go through it.
     */
    public CreateNewCheckViewModel mViewModel;
    private CreateNewCheckPreviewViewModel mCreateViewModel;
    private ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
    /**
     * Bean of the row tapped most recently; the time picker callback switches on its
     * returnFieldKey to decide whether the chosen date is a start or an end time.
     */
    private QueryCreateFieldsBean mQueryCreateFieldsBean;//临时
    private List<Universal_Cell_Class> mList = new ArrayList<>();
    private ImageLoader loader = (context, path, imageView) -> Glide.with(context).load(path).into(imageView);
    private String title;
    private String obj_id;
    private String obj_name;
    private String obj_code;
    private String type;
    private MatterSteps2CInfoPoint infoPoint;
    private MatterSteps2CCustoms customs;
    private boolean isFromException;
    private boolean isFromDraft;
    /**
     * Executors picked in the last selection; it is cleared on project change and refilled from
     * the 808 event or from the "assign" result.
     */
    ArrayList<ChuanZhiBean> personByPositions = new ArrayList<>();
    private EventDraftBean draftBean;
    private Gson mGSon = new Gson();
    /**
     * Raw draft JSON read from preferences when the field query fails.
     */
    private String mSet_event;
    /**
     * Current project id, used for every picker launch; it is taken from the intent, a draft, a
     * CheckInfoBean or a picked project, and the build, floor and handler pickers refuse to open
     * while it is empty.
     */
    private String projectId;
    private TimePickerView pvTime;
    private List<String> mList_start = new ArrayList<>();
    private List<String> mList_end = new ArrayList<>();
    private SelectListPopupWindow mPopup_startTime;
    private SelectListPopupWindow mPopup_endTime;
    /**
     * Calendar reused to move the picker to a previously chosen date before it is shown.
     */
    private Calendar mResetCalendar;
    /**
     * Event type id that the time-related and search requests carry; it is set in initView from
     * type or from the QueryEventTypesForCreateBean in the intent.
     */
    private String eventTypeId;
    private String eventSourceId;
    /**
     * Helper that manages the second picture grid (completedPictures) and file uploads; its own
     * key, path and image lists are separate from the fragment's picture lists.
     */
    private NineImageHelper mNineImageHelper;
    private MyDialogThreebtnView mThreeDialog;
    /**
     * Draft timestamp copied from draftBean in checkData; 0 means the form did not come from a
     * draft, and in that case deleteFromDraft does nothing.
     */
    private long currentTime = 0;
    private SelectListPopupWindow mPopup_urgency;
    private SelectListPopupWindow mPopup_major;
    private SelectListPopupWindow mPopup_createDept;

    /**
     * Reuses one instance for every call and replaces its arguments with a new Bundle holding the
     * title; initView reads that title back from the arguments.
     */
    public static CreateNewCheckV2Fragment newInstance(String title) {
        if (sInstance == null) {
            sInstance = new CreateNewCheckV2Fragment();
        }

        Bundle b = new Bundle();
        b.putString("title", title);
        sInstance.setArguments(b);

        return sInstance;
    }

    /**
     * Returns the shared instance, or null if newInstance has not been called yet.
     */
    public static CreateNewCheckV2Fragment getsInstance() {
        return sInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragemnt_create_new_check, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = (CreateNewCheckV2Activity) getActivity();
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers below only
        // run while the view exists.
        EventBus.getDefault().register(this);
        MyApplication.getSelf().addCreateEventActivity(getActivity());
        MyLog.getCassName();
        mNineImageHelper = new NineImageHelper(getActivity());
        mNineImageHelper.setFragment(this);
        mNineImageHelper.setNeedFragment(true);
        // Pictures picked through the helper come back with ADD_Pisc, which onActivityResult
        // handles.
        mNineImageHelper.setREQUEST_CODE(ADD_Pisc);
        initView();
        UpdateUI(root);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MyApplication.getSelf().removeCreateEventCertainActivity(activity);
        SelectDataOperation.getInstance().getInventoryModelList().clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateNewOrderEventBus bean) {
        if (bean.choseBuild && bean.choseFloor) {//切换楼栋
            QueryCreateFieldsBean build = getItemBeanByIdAll("build");
            QueryCreateFieldsBean floor = getItemBeanByIdAll("floor");
            final QueryCreateFieldsBean gis = getItemBeanByIdAll("gisCoordinate");


            // An empty list on either side clears building, floor and the coordinate together, so
            // no coordinate stays tied to a floor that is no longer selected.
            if (CommonUtils.IsNull(bean.mList_building) || CommonUtils.IsNull(bean.mList_floor)) {
                build.fieldValue = null;
                build.returnFieldValue = null;
                floor.fieldValue = null;
                floor.returnFieldValue = null;
                if (gis != null) {
                    gis.temp_url = null;
                    gis.returnFieldValue = null;
                    gis.fieldValue = null;
                }
            } else {
                build.fieldValue = bean.mList_building.get(0).build_local_name;
                build.returnFieldValue = bean.mList_building.get(0).build_id;

                floor.fieldValue = bean.mList_floor.get(0).floor_local_name;
                floor.returnFieldValue = bean.mList_floor.get(0).floor_id;
                if (gis != null) {
                    // temp_url holds the floor drawing for the location picker; the old coordinate
                    // is cleared because it was measured on a different drawing.
                    gis.temp_url = bean.mList_floor.get(0).floor_map;
                    gis.returnFieldValue = null;
                    gis.fieldValue = null;
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (bean.choseFloor) {//切换楼层
            final QueryCreateFieldsBean floor = getItemBeanByIdAll("floor");
            final QueryCreateFieldsBean gis = getItemBeanByIdAll("gisCoordinate");
            if (CommonUtils.IsNull(bean.mList_floor)) {
                floor.fieldValue = null;
                floor.returnFieldValue = null;
                if (gis != null) {
                    gis.temp_url = null;
                    gis.returnFieldValue = null;
                    gis.fieldValue = null;
                }
            } else {
                // Picking the floor that is already set returns early, which keeps the existing
                // coordinate and skips the refresh.
                if (floor.returnFieldValue != null && floor.returnFieldValue.toString().equals(bean.mList_floor.get(0).floor_id)) {
                    return;
                }
                floor.fieldValue = bean.mList_floor.get(0).floor_local_name;
                floor.returnFieldValue = bean.mList_floor.get(0).floor_id;
                if (gis != null) {
                    gis.temp_url = bean.mList_floor.get(0).floor_map;
                    gis.returnFieldValue = null;
                    gis.fieldValue = null;
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (!CommonUtils.IsNull(bean.mLocation)) {//选择位置
            QueryCreateFieldsBean gis = getItemBeanByIdAll("gisCoordinate");
            if (gis != null) {
                // Example: x "12.5" and y "30" display as "(12.5,30)".
                gis.fieldValue = "(" + bean.mLocation.x + "," + bean.mLocation.y + ")";
                gis.returnFieldValue = bean.mLocation;
            }
            mAdapter.notifyDataSetChanged();
        } else if (bean.choseBuild) {//单独切换楼栋
            QueryCreateFieldsBean build = getItemBeanByIdAll("build");
            if (CommonUtils.IsNull(bean.mList_building)) {
                build.fieldValue = null;
                build.returnFieldValue = null;
            } else {
                // Choosing the same building id again returns early, so the floor and coordinate
                // are left as they were.
                if (build.returnFieldValue != null && build.returnFieldValue.toString().equals(bean.mList_building.get(0).build_id)) {
                    return;
                }
                build.fieldValue = bean.mList_building.get(0).build_local_name;
                build.returnFieldValue = bean.mList_building.get(0).build_id;
            }
            QueryCreateFieldsBean floor = getItemBeanByIdAll("floor");
            floor.fieldValue = null;
            floor.returnFieldValue = null;
            QueryCreateFieldsBean gis = getItemBeanByIdAll("gisCoordinate");
            if (gis != null) {
                gis.fieldValue = null;
                gis.returnFieldValue = null;
                gis.temp_url = null;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        // A finished flag closes the host screen instead of applying a selection; commit_success
        // posts this flag.
        if (bean.isFinished) {
            getActivity().finish();
            if (Build.VERSION.SDK_INT >= 5) {
                getActivity().overridePendingTransition(R.anim.slide_out_bottom, R.anim.dnot_move);
            }
            return;
        }
        QueryCreateFieldsBean mQueryCreateFieldsBean = null;
        // The local mQueryCreateFieldsBean hides the field of the same name, so this handler never
        // changes the row that the time picker reads.
        switch (bean.enter) {
            case 769:
                //弹出选择项目页
                projectId = !CommonUtils.IsNull(bean.childBean) ? bean.childBean.get(0).obj_id : null;
                chooseCreateDeptType = "changeProject";
                // chooseCreateDeptType is set first so the response refills createDeptId from the
                // new project's departments; refreshing the list is left to that callback.
                mViewModel.queryPersonDetailById(Constant.person_id, projectId, true);
                mQueryCreateFieldsBean = getItemBeanByIdAll("projectId");
                activity.setSysData(mQueryCreateFieldsBean, "projectName");
                // resetProjectUI runs before the shared block below writes the new project id and
                // name into the projectId bean.
                resetProjectUI();
                break;
            case 770:
                //弹出选择实施单位页
                mQueryCreateFieldsBean = getItemBeanByIdAll("handDeptId");
                break;
            case 772:
                //弹出选择实施人员页面
                mQueryCreateFieldsBean = getItemBeanByIdAll("handPersonId");
                QueryCreateFieldsBean mQueryCreateFieldsBean1 = getItemBeanByIdAll("eventContent");
                // The position id is saved in the eventContent map so that setSelectedData can
                // send it back to the search screen on the next handPersonId pick.
                if (mQueryCreateFieldsBean1 != null && mQueryCreateFieldsBean1.eventContent != null && !CommonUtils.IsNull(bean.childBean)) {
                    mQueryCreateFieldsBean1.eventContent.put("personPositionId", bean.childBean.get(0).multiplePositionId);
                }
                break;
            case 774:
                //选择问题类型
                mQueryCreateFieldsBean = getItemBeanByIdAll("problemTypeId");
                if (!CommonUtils.IsNull(bean.childBean)) {
                    // A problem type carries defaults: handling department, time limit and, for
                    // type "1", domain, system class and supplier class; each is written only if
                    // that field is present in the form.
                    QueryCreateFieldsBean handDeptId = getItemBeanByIdAll("handDeptId");
                    if (handDeptId != null) {
                        handDeptId.returnFieldValue = bean.childBean.get(0).handDeptId;
                        handDeptId.fieldValue = bean.childBean.get(0).handDeptName;
                    }
                    QueryCreateFieldsBean askEndTime = getItemBeanByIdAll("askEndTime");
                    if (askEndTime != null) {
                        String limitTime = bean.childBean.get(0).limitTime;
                        if (!TextUtils.isEmpty(limitTime)) {
                            // limitTime is in seconds. For example "90000" gives 90000/60/60 = 25
                            // hours, so day "1", hour "1", the label "25小时后结束", and 25 as the
                            // return value; the start time is set to begin on submit.
                            long endTime = Long.parseLong(limitTime) / 60 / 60;
                            long day = endTime / 24;
                            long hour = endTime % 24;
                            askEndTime.endTime.type = "1";
                            askEndTime.endTime.hour = hour + "";
                            askEndTime.endTime.day = day + "";
                            askEndTime.fieldValue = endTime + "小时后结束";
                            askEndTime.returnFieldValue = endTime;

                            QueryCreateFieldsBean askStartTime = getItemBeanByIdAll("askStartTime");
                            askStartTime.fieldValue = "提交后立即开始";
                            askStartTime.startTime.type = "1";
                        }
                    }
                    // Only type "1" takes the domain and classification defaults from the problem
                    // type.
                    if ("1".equals(type)) {
                        QueryCreateFieldsBean domainId = getItemBeanByIdAll("domainId");
                        if (domainId != null) {
                            domainId.returnFieldValue = bean.childBean.get(0).domainId;
                            domainId.fieldValue = bean.childBean.get(0).domainName;
                        }
                        QueryCreateFieldsBean systemClass = getItemBeanByIdAll("systemClass");
                        if (systemClass != null) {
                            systemClass.returnFieldValue = bean.childBean.get(0).systemClassId;
                            systemClass.fieldValue = bean.childBean.get(0).systemClassName;
                        }
                        QueryCreateFieldsBean supplierClass = getItemBeanByIdAll("supplierClass");
                        if (supplierClass != null) {
                            supplierClass.returnFieldValue = bean.childBean.get(0).supplierClass;
                            supplierClass.fieldValue = bean.childBean.get(0).supplierClassName;

                        }
                    }
                }
                break;
            case 775:
                mQueryCreateFieldsBean = getItemBeanByIdAll("handPositionId");
                break;
            case 786: {
                mQueryCreateFieldsBean = getItemBeanByIdAll("systemClass");
                // Re-picking the current system class returns before the supplier is cleared; any
                // other choice clears supplierId, because the supplier list depends on the class.
                if (!CommonUtils.IsNull(bean.childBean) && mQueryCreateFieldsBean.returnFieldValue != null && mQueryCreateFieldsBean.returnFieldValue.toString().equals(bean.childBean.get(0).obj_id)) {
                    return;
                }
                QueryCreateFieldsBean supplierId = getItemBeanByIdAll("supplierId");
                if (supplierId != null) {
                    supplierId.returnFieldValue = null;
                    supplierId.fieldValue = null;
                }
                break;
            }
            case 787:
                mQueryCreateFieldsBean = getItemBeanByIdAll("supplierId");
                break;
            case 788:
                //选择根本原因
                mQueryCreateFieldsBean = getItemBeanByIdAll("rootReasonId");
                break;
            case 804: {//选择供应商专业
                mQueryCreateFieldsBean = getItemBeanByIdAll("supplierClass");
                if (!CommonUtils.IsNull(bean.childBean) && mQueryCreateFieldsBean.returnFieldValue != null && mQueryCreateFieldsBean.returnFieldValue.toString().equals(bean.childBean.get(0).obj_id)) {
                    return;
                }
                QueryCreateFieldsBean supplierId = getItemBeanByIdAll("supplierId");
                if (supplierId != null) {
                    supplierId.returnFieldValue = null;
                    supplierId.fieldValue = null;
                }
                break;
            }
            // Executors are matched by fieldKey among the visible rows, not by returnFieldKey in
            // the full list; if the row is not shown, nothing changes.
            case 808://执行人改变
                mQueryCreateFieldsBean = getItemBeanBAllPlus("execPerson");
                if (StringUtils.checkNull(mQueryCreateFieldsBean)) {
                    return;
                }
                if (mQueryCreateFieldsBean.returnFieldValue == null) {
                    mQueryCreateFieldsBean.returnFieldValue = new ArrayList<Executers>();
                }
                personByPositions.clear();
                // The child list replaces the previous executors, and each child becomes an
                // Executers entry whose position name comes from the child's parent, if one is
                // set.
                personByPositions.addAll(bean.childBean);
                if (personByPositions != null && personByPositions.size() > 0) {
                    ((ArrayList<Executers>) mQueryCreateFieldsBean.returnFieldValue).clear();
                    for (int i = 0; i < personByPositions.size(); i++) {
                        Executers executers = new Executers();
                        executers.person_id = personByPositions.get(i).obj_id;
                        executers.person_name = personByPositions.get(i).obj_name;
                        executers.position_id = personByPositions.get(i).multiplePositionId;
                        if (personByPositions.get(i).parent != null) {
                            executers.position_name = personByPositions.get(i).parent.obj_name;
                        }

                        ((ArrayList<Executers>) mQueryCreateFieldsBean.returnFieldValue).add(executers);
                    }
                    StringBuffer arrayList = new StringBuffer();
                    for (int i = 0; i < ((ArrayList<Executers>) mQueryCreateFieldsBean.returnFieldValue).size(); i++) {
                        arrayList.append(((ArrayList<Executers>) mQueryCreateFieldsBean.returnFieldValue).get(i).person_name + (((ArrayList<Executers>) mQueryCreateFieldsBean.returnFieldValue).size() - 1 == i ? "" : "、"));
                    }
                } else {
                    mQueryCreateFieldsBean.returnFieldValue = null;
                }
                // fieldValue and returnFieldValue point at the same list (or both become null when
                // nothing was picked), so the adapter reads the executors straight from it.
                mQueryCreateFieldsBean.fieldValue = (ArrayList<Executers>) mQueryCreateFieldsBean.returnFieldValue;
                mAdapter.notifyDataSetChanged();
                // 执行人已处理完毕，不走下面的通用赋值
                mQueryCreateFieldsBean = null;
                break;
            default:
                break;
        }

        // Shared assignment for the cases that set a target bean: the first child supplies the id
        // and name. An empty child list clears the field, which is how a selection is removed.
        if (!CommonUtils.IsNull(bean.childBean)) {
            if (mQueryCreateFieldsBean != null) {
                mQueryCreateFieldsBean.returnFieldValue = bean.childBean.get(0).obj_id;
            }
            if (mQueryCreateFieldsBean != null) {
                mQueryCreateFieldsBean.fieldValue = bean.childBean.get(0).obj_name;
            }
        } else {
            if (mQueryCreateFieldsBean != null) {
                mQueryCreateFieldsBean.returnFieldValue = null;
                mQueryCreateFieldsBean.fieldValue = null;
            }
        }
        // A project change is refreshed by the person-lookup callback instead, because that
        // callback also sets the creating department.
        if (bean.enter != 769) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 当项目改变时,把与项目相关的title全部重置
     */
    private void resetProjectUI() {
        // Clears every field whose choices depend on the project (handling department, position
        // and person, location and related objects) and the remembered executors; createDeptId is
        // reset later from the lookup result.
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
     * Nulls both the display and submitted values of one field; fields missing from the form are
     * ignored.
     */
    private void clearDataById(String returnFieldKey) {
        QueryCreateFieldsBean temp = getItemBeanByIdAll(returnFieldKey);
        if (temp != null) {
            temp.fieldValue = null;
            temp.returnFieldValue = null;
        }
    }

    /**
     * Linear search of the full field list by returnFieldKey. The first match wins, and null comes
     * back when the list is empty or the key is absent, so callers that skip the null check assume
     * the field is configured.
     */
    private QueryCreateFieldsBean getItemBeanByIdAll(String id) {
        if (!CommonUtils.IsNull(mViewModel.mResultBean)) {
            QueryCreateFieldsBean temp;
            for (int i = 0; i < mViewModel.mResultBean.size(); i++) {
                temp = mViewModel.mResultBean.get(i);
                if (id.equals(temp.returnFieldKey)) {
                    return temp;
                }
            }
        }
        return null;
    }

    /**
     * Searches only the rows the adapter currently shows (data_Array), casting each cell to a
     * field bean, and matches on returnFieldKey.
     */
    private QueryCreateFieldsBean getItemBeanByIdAllPlus(String id) {
        if (!CommonUtils.IsNull(mViewModel.data_Array)) {
            QueryCreateFieldsBean temp;
            for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                temp = (QueryCreateFieldsBean) mViewModel.data_Array.get(i).cell_Value;
                if (id.equals(temp.returnFieldKey)) {
                    return temp;
                }
            }
        }
        return null;
    }

    /**
     * Same as the search over visible rows, but matches on fieldKey; the execPerson row is found
     * this way.
     */
    private QueryCreateFieldsBean getItemBeanBAllPlus(String id) {
        if (!CommonUtils.IsNull(mViewModel.data_Array)) {
            QueryCreateFieldsBean temp;
            for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                temp = (QueryCreateFieldsBean) mViewModel.data_Array.get(i).cell_Value;
                if (id.equals(temp.fieldKey)) {
                    return temp;
                }
            }
        }
        return null;
    }

    /**
     * Sets up the whole form in order: reads the origin (draft, exception or new) and type from
     * the intent, sets the title and event type ids, wires submit, builds both view models, loads
     * fields from the draft or the server, then creates the adapter, the time picker and the time
     * popups. Draft images and files are restored last, once the field beans exist.
     */
    private void initView() {
        personByPositions.clear();
        // The title stays null when the argument is empty.
        if (!StringUtils.checkNull(getArguments().getString("title"))) {
            title = getArguments().getString("title");
        }
        // A draft reload and an exception report are separate origins. The exception origin also
        // brings an info point and customs objects that are later sent with the commit result.
        isFromDraft = getActivity().getIntent().getBooleanExtra("isFromDraft", false);
        isFromException = getActivity().getIntent().getBooleanExtra("isFromException", false);
        if (isFromException) {
            infoPoint = (MatterSteps2CInfoPoint) getActivity().getIntent().getSerializableExtra("infoPoint");
            customs = (MatterSteps2CCustoms) getActivity().getIntent().getSerializableExtra("customs");
        }
        // For drafts the type comes from the stored JSON; the project id is recovered later from
        // the draft's projectId field.
        if (isFromDraft) {
            String draft = getActivity().getIntent().getStringExtra("draft");
            draftBean = getMyActivity().mGson.fromJson(draft, EventDraftBean.class);
            type = draftBean.type;
            if (draftBean != null && draftBean.beans != null) {

            }
        } else {
            projectId = getMyActivity().getIntent().getStringExtra("projectId");
            type = getMyActivity().getIntent().getStringExtra("type");
        }
        // With the WANDA flag the navigation bar gets a right-hand submit title; type "5" clears
        // it again below and uses the bottom bar instead.
        if (Constant.WANDA) {
            activity.getMyNav().setRightTitle("提交");
        }
        // Drafts and any type other than "0" use the fixed type-to-id mapping below. A new type
        // "0" form instead reads the event type from the QueryEventTypesForCreateBean extra, where
        // the name "快速报修" turns it into type "5".
        if (isFromDraft || !"0".equals(type)) {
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
                eventTypeId = "SJLX14000000000000";
                eventSourceId = "SJLY02000000000000";
            } else {
                activity.getMyNav().setTitle("数据异常");
                eventTypeId = "SJLX02000000000000";
                eventSourceId = "SJLY02000000000000";
            }
        } else {
            QueryEventTypesForCreateBean mQueryEventTypesForCreateBean = (QueryEventTypesForCreateBean) activity.getIntent().getSerializableExtra("QueryEventTypesForCreateBean");
            // Quick repair shows the bottom button bar and sets type to "5", which checkData
            // treats as direct submission.
            if ("快速报修".equals(mQueryEventTypesForCreateBean.eventTypeName)) {
                type = "5";
                activity.getMyNav().setTitle("快速报修");
                llBottom.setVisibility(View.VISIBLE);
                activity.getMyNav().setRightTitle("");
                eventTypeId = "SJLX14000000000000";
                eventSourceId = "SJLY02000000000000";
            } else {
                eventTypeId = mQueryEventTypesForCreateBean.eventTypeId;
                activity.getMyNav().setTitle(mQueryEventTypesForCreateBean.eventTypeName);
                eventSourceId = "SJLY02000000000000";
            }

        }

        // Before submitting, a required material or tool list that is still empty marks the
        // adapter row as missing and scrolls to it; submission only goes on once both checks pass.
        btnSubmit.setOnClickListener(v -> {
            QueryCreateFieldsBean mQueryCreateFieldsBean1 = getItemBeanByIdAll("inventory_material");
            if (mQueryCreateFieldsBean1 != null && "1".equals(mQueryCreateFieldsBean1.createRequireFlag) && CommonUtils.IsNull(mQueryCreateFieldsBean1.returnFieldValue)) {
                mAdapter.setMaterialNull(true);
                // The scroll index comes from data_Array, so it matches the adapter's position for
                // that row.
                for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                    if ("inventory_material".equals(((QueryCreateFieldsBean) mViewModel.data_Array.get(i).cell_Value).returnFieldKey)) {
                        mRecyclerView.scrollToPosition(i);
                        return;
                    }
                }
            }
            QueryCreateFieldsBean mQueryCreateFieldsBean2 = getItemBeanByIdAll("inventory_tools");
            if (mQueryCreateFieldsBean2 != null && "1".equals(mQueryCreateFieldsBean2.createRequireFlag) && CommonUtils.IsNull(mQueryCreateFieldsBean2.returnFieldValue)) {
                mAdapter.setToolNull(true);
                for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                    if ("inventory_tools".equals(((QueryCreateFieldsBean) mViewModel.data_Array.get(i).cell_Value).returnFieldKey)) {
                        mRecyclerView.scrollToPosition(i);
                        return;
                    }
                }
            }
            submitOrNext();
        });

        // Callback for the form view model, keyed by event name. The load events fill defaults or
        // restore a draft; person lookups set the creating department; the urgency and major
        // queries open their popups.
        mViewModel = new CreateNewCheckViewModel((name, params) -> {
            switch (name) {
                case "load_success": {
                    // Object details passed by the caller seed the related-objects field below.
                    String obj_id = activity.getIntent().getStringExtra("obj_id");
                    String obj_name = activity.getIntent().getStringExtra("obj_name");
                    String obj_code = activity.getIntent().getStringExtra("obj_code");
                    // For exception reports the view model gets the source order, object, info
                    // point and customs so that it can prefill the matching fields.
                    if (isFromException) {
                        projectId = activity.getIntent().getStringExtra("projectId");
                        String projectName = activity.getIntent().getStringExtra("projectName");
                        String orderId = activity.getIntent().getStringExtra("orderId");
                        String objType = activity.getIntent().getStringExtra("objType");
                        mViewModel.initParams(projectId, projectName, orderId, obj_name, obj_id, objType, obj_code, infoPoint, customs);
                    }
                    QueryCreateFieldsBean self_repair_flag = mViewModel.getItemBeanById("self_repair_flag");
                    // Type "1" copies project, building, floor and coordinate from the
                    // CheckInfoBean extra. The coordinate is set only when both x and y exist, and
                    // it keeps the floor drawing url for the location picker.
                    if ("1".equals(type)) {
                        CheckInfoBean mCheckInfoBean = (CheckInfoBean) activity.getIntent().getSerializableExtra("CheckInfoBean");
                        projectId = mCheckInfoBean.projectId;
                        QueryCreateFieldsBean projectId = getItemBeanByIdAll("projectId");
                        if (projectId != null) {
                            projectId.fieldValue = mCheckInfoBean.projectName;
                            projectId.returnFieldValue = mCheckInfoBean.projectId;
                        }
                        QueryCreateFieldsBean build = getItemBeanByIdAll("build");
                        if (build != null) {
                            build.fieldValue = mCheckInfoBean.buildName;
                            build.returnFieldValue = mCheckInfoBean.buildId;
                        }
                        QueryCreateFieldsBean floor = getItemBeanByIdAll("floor");
                        if (floor != null) {
                            floor.fieldValue = mCheckInfoBean.floorName;
                            floor.returnFieldValue = mCheckInfoBean.floorId;
                        }
                        QueryCreateFieldsBean gisCoordinate = getItemBeanByIdAll("gisCoordinate");
                        if (gisCoordinate != null && mCheckInfoBean.x != null && mCheckInfoBean.y != null) {
                            gisCoordinate.fieldValue = "(" + mCheckInfoBean.x + "," + mCheckInfoBean.y + ")";
                            GisCoordinate gisCoordinate1 = new GisCoordinate();
                            gisCoordinate1.x = mCheckInfoBean.x;
                            gisCoordinate1.y = mCheckInfoBean.y;
                            gisCoordinate.returnFieldValue = gisCoordinate1;
                            gisCoordinate.temp_url = mCheckInfoBean.map_url;
                        }
                    }
                    // The caller's object becomes the first related object only if the field is
                    // still empty, so a value the view model already prefilled is kept.
                    if (!TextUtils.isEmpty(obj_id)) {
                        QueryCreateFieldsBean info = getItemBeanByIdAll("relationObjs");
                        if (info != null && info.returnFieldValue == null) {
                            info.returnFieldValue = new ArrayList<Map<String, String>>();
                            Map<String, String> first_rela = new HashMap<>();
                            first_rela.put("obj_id", obj_id);
                            first_rela.put("obj_name", obj_name);
                            first_rela.put("obj_code", obj_code);
                            ((ArrayList<Map<String, String>>) info.returnFieldValue).add(first_rela);
                            info.fieldValue = obj_name;
                        }
                    }
                    // Required start or end times switch their popups to the alternative option
                    // lists (index 1) before the user opens them.
                    QueryCreateFieldsBean askStartTime = getItemBeanByIdAll("askStartTime");
                    if (askStartTime != null && "1".equals(askStartTime.createRequireFlag)) {
                        resetTimePopup(true, 1);
                    }
                    QueryCreateFieldsBean askEndTime = getItemBeanByIdAll("askEndTime");
                    if (askEndTime != null && "1".equals(askEndTime.createRequireFlag)) {
                        resetTimePopup(false, 1);
                    }
                    // Internal repair and acceptance check start on submit by default (start type
                    // "1").
                    if ("0".equals(type) || "1".equals(type)) {
                        QueryCreateFieldsBean askStartTime1 = getItemBeanByIdAll("askStartTime");
                        if (askStartTime1 != null) {
                            askStartTime1.fieldValue = "提交后立即开始";
                            askStartTime1.startTime.type = "1";
                        }
                    }
                    // Looks up the user's departments to fill createDeptId; the reply arrives at
                    // QUERY_PERSON_DETAIL_BY_ID or its failure case, and both of those save the
                    // loaded data.
                    chooseCreateDeptType = "getDefaultCreateDept";
                    mViewModel.queryPersonDetailById(Constant.person_id, projectId, false);
                    break;
                }
                case "load_failure": {
                    // On a failed field query the last draft saved under the user's person id is
                    // reloaded, if one exists, and its project id is taken back.
                    mSet_event = PreferencesUtility.getInstance(activity).getSomething(Constant.person_id + getString(R.string.str_check_draft));
                    Log.e("---", mSet_event);
                    draftBean = activity.mGson.fromJson(mSet_event, EventDraftBean.class);
                    if (draftBean != null && draftBean.beans != null) {
                        mViewModel.initData(draftBean.beans, true, type, title, true);
                    }
                    QueryCreateFieldsBean mQueryCreateFieldsBean1 = getItemBeanByIdAll("projectId");
                    if (mQueryCreateFieldsBean1 != null && mQueryCreateFieldsBean1.returnFieldValue != null) {
                        projectId = mQueryCreateFieldsBean1.returnFieldValue.toString();
                    }
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
                }
                // History results replace earlier ones; when the view model has entries, they are
                // written into the rows under this form's title before the refresh.
                case "HISSUCCESSCE":
                    mViewModel.deleteHis();
                    if (mViewModel.list.size() > 0) {
                        WillDoCheckDetailsViewModel.inseatData(mViewModel.data_Array, title);
                    }
                    mAdapter.notifyDataSetChanged();
                    // 没有 break，继续执行下一分支
                case "QUERY_PERSON_DETAIL_BY_ID": {
                    // A missing payload ends the callback; a normal lookup always carries a
                    // QueryPersonDetailByIdBean.
                    if (StringUtils.checkNull(params)) {
                        return;
                    }
                    QueryPersonDetailByIdBean mResultBean = (QueryPersonDetailByIdBean) params;
                    if (mResultBean != null) {
                        // Default setup takes the first department from
                        // doQueryPersonDetailByIdBeanData (the main department, if present) and
                        // then persists the form through saveData.
                        if ("getDefaultCreateDept".equals(chooseCreateDeptType)) {
                            List<QueryPersonDetailByIdBean.PositionDeputy> deptList = doQueryPersonDetailByIdBeanData(mResultBean);
                            if (!CommonUtils.IsNull(deptList)) {
                                QueryCreateFieldsBean mQueryCreateFieldsBean1 = getItemBeanByIdAll("createDeptId");
                                if (mQueryCreateFieldsBean1 != null) {
                                    mQueryCreateFieldsBean1.returnFieldValue = deptList.get(0).dept_deputy_id;
                                    mQueryCreateFieldsBean1.fieldValue = deptList.get(0).dept_deputy_name;
                                }
                            }
                            mViewModel.saveData();
                            dismiss();
                            mAdapter.notifyDataSetChanged();
                        } else if ("changeCreateDept".equals(chooseCreateDeptType)) {
                            dismiss();
                            showChoseCreateDeptPopup(mResultBean);
                        } else if ("changeProject".equals(chooseCreateDeptType)) {
                            List<QueryPersonDetailByIdBean.PositionDeputy> deptList = doQueryPersonDetailByIdBeanData(mResultBean);
                            QueryCreateFieldsBean mQueryCreateFieldsBean1 = getItemBeanByIdAll("createDeptId");
                            if (!CommonUtils.IsNull(deptList)) {
                                if (mQueryCreateFieldsBean1 != null) {
                                    mQueryCreateFieldsBean1.returnFieldValue = deptList.get(0).dept_deputy_id;
                                    mQueryCreateFieldsBean1.fieldValue = deptList.get(0).dept_deputy_name;
                                }
                            } else {
                                if (mQueryCreateFieldsBean1 != null) {
                                    mQueryCreateFieldsBean1.returnFieldValue = "";
                                    mQueryCreateFieldsBean1.fieldValue = "";
                                }
                            }
                            dismiss();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                }
                // Lookup failures still finish the pending step, so the form is saved or refreshed
                // without a department; for changeCreateDept only nothing happens, and no popup
                // opens.
                case "QUERY_PERSON_DETAIL_BY_ID_FAILURE":
                    if ("getDefaultCreateDept".equals(chooseCreateDeptType)) {
                        mViewModel.saveData();
                        dismiss();
                        mAdapter.notifyDataSetChanged();
                    } else if ("changeProject".equals(chooseCreateDeptType)) {
                        dismiss();
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                // Both list queries hide the loading indicator before showing their selection
                // popups.
                case "success_query_urgency":
                    dismiss();
                    showChoseUrgencyPopup((List<QueryUrgenciesByTypeIdModel>) params);
                    break;
                case "success_query_major":
                    dismiss();
                    showChoseMajorPopup((List<OrderTypeModel.Content>) params);
                    break;
                default:
                    break;
            }
        }, activity, eventTypeId);
        // The view model receives the activity's list of collected items.
        CreateNewCheckV2Activity activity1 = (CreateNewCheckV2Activity) getActivity();
        mViewModel.setActivity_list(activity1.getActivity_list());

        // Callback for the submission view model: success shows a status by type, removes the
        // draft entry, closes screens and publishes the new event id; failure shows the server
        // message and allows another submit.
        mCreateViewModel = new CreateNewCheckPreviewViewModel((name, params) -> {
            switch (name) {
                case "commit_success":
                    dismiss();
                    // Type "0" shows "已报修", "3" "已确认", "4" "已修正", and every other type "已提交".
                    if ("0".equals(type)) {
                        showSuccessWithStatus("已报修");
                    } else if ("3".equals(type)) {
                        showSuccessWithStatus("已确认");
                    } else if ("4".equals(type)) {
                        showSuccessWithStatus("已修正");
                    } else {
                        showSuccessWithStatus("已提交");

                    }
                    // The finish flag closes other screens listening for ChuanZhiBean; the sticky
                    // bus event keeps the new event id (with info point and customs) for a
                    // receiver that subscribes later.
                    deleteFromDraft();
                    EventBus.getDefault().post(new ChuanZhiBean().setFinished(true));
                    EventBus.getDefault().post(new EventCenterEventBus().setRefresh(true));
                    SendRepairIdEventBus bus = new SendRepairIdEventBus();
                    bus.eventId = params.toString();
                    bus.infoPoint = infoPoint;
                    bus.customs = customs;
                    EventBus.getDefault().postSticky(bus);
                    activity.finish();
                    break;
                case "commit_failure":
                    // A blank failure message is not shown, but the submit lock is still released.
                    if (params != null && !TextUtils.isEmpty(params.toString())) {
                        showErrorWithStatus(params.toString());
                    }
                    isClick = false;
                    break;
            }
        }, activity);
        // Drafts are loaded without any network call; the first non-null stored video entry
        // becomes the video field that setMultiMediaData writes back on save or submit.
        if (isFromDraft) {
            mViewModel.initData(draftBean.beans, true, type, title, true);
            QueryCreateFieldsBean video = getItemBeanByIdAll("video");
            if (video != null && video.returnFieldValue != null) {
                ArrayList<Map<String, String>> videos = (ArrayList<Map<String, String>>) video.returnFieldValue;
                if (!CommonUtils.IsNull(videos)) {
                    // Stepping back after each removal keeps the loop from skipping the entry that
                    // moved into the freed slot.
                    for (int i = 0; i < videos.size(); i++) {
                        if (videos.get(i) == null) {
                            videos.remove(i);
                            i--;
                        }
                    }
                    if (!CommonUtils.IsNull(videos)) {
                        this.video = new Video();
                        if (videos.get(0).get("key") != null) {
                            this.video.key = videos.get(0).get("key").toString();
                        }
                        if (videos.get(0).get("pic") != null) {
                            this.video.pic = videos.get(0).get("pic").toString();
                        }
                    }
                }
            }
            QueryCreateFieldsBean mQueryCreateFieldsBean1 = getItemBeanByIdAll("projectId");
            if (mQueryCreateFieldsBean1 != null && mQueryCreateFieldsBean1.returnFieldValue != null) {
                projectId = mQueryCreateFieldsBean1.returnFieldValue.toString();
            }
        } else {
            // New forms ask the server for fields; the result arrives as load_success or
            // load_failure.
            mViewModel.sendRequest_queryCreateFields(type, title);
        }
        commonMediaBottomButtonView.setSoftBoardGone();
        // The adapter gets the same data_Array list the view model fills, so notifyDataSetChanged
        // is enough to show changes made to field beans.
        mAdapter = new CreateNewCheckV2Adapter(activity, mViewModel.data_Array, type, isFromDraft, customs, infoPoint, commonMediaBottomButtonView, mNineImageHelper, projectId, title, this);
        mAdapter.setOnItemClickListenerPlus(this);
        // Row taps dispatch on returnFieldKey. A row only reacts when its createEditFlag is "1",
        // and the tapped bean is kept in mQueryCreateFieldsBean for the time picker.
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            mQueryCreateFieldsBean = (QueryCreateFieldsBean) mViewModel.data_Array.get(position).cell_Value;
            switch (mQueryCreateFieldsBean.returnFieldKey) {
                case "projectId":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        CommonSearchActivity.launch(activity, false, false, projectId, 769, chuanZhiBean);
                    }
                    break;
                case "build":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        // setSelectedData loads the row's current value into chuanZhiBean before
                        // each search launch, so the picker can show what is already chosen.
                        setSelectedData("build");
                        if (TextUtils.isEmpty(projectId)) {
                            ToastUtils.showMyToast("请选择项目");
                        } else {
                            ChoseBuildingActivity.launch(activity, projectId, chuanZhiBean);
                        }
                    }
                    break;
                case "floor":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("floor");
                        QueryCreateFieldsBean mQueryCreateFieldsBean3 = getItemBeanByIdAll("build");
                        if (TextUtils.isEmpty(projectId)) {
                            ToastUtils.showMyToast("请选择项目");
                        } else {
                            // The floor chooser gets the chosen building id, or null if no
                            // building is set.
                            ChoseFloorActivity.launch(activity, projectId, mQueryCreateFieldsBean3.returnFieldValue == null ? null : mQueryCreateFieldsBean3.returnFieldValue.toString(), chuanZhiBean);
                        }
                    }
                    break;
                case "gisCoordinate":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        QueryCreateFieldsBean floor = getItemBeanByIdAll("floor");
                        // Location picking needs a floor with a display value, and that floor
                        // needs a drawing url; otherwise a toast or failure message is shown.
                        if (floor != null && !(floor != null && floor.fieldValue == null)) {
                            if (!TextUtils.isEmpty(mQueryCreateFieldsBean.temp_url)) {
                                if (mQueryCreateFieldsBean.returnFieldValue != null) {
                                    if (mQueryCreateFieldsBean.returnFieldValue instanceof GisCoordinate) {

                                        GisCoordinate bean = (GisCoordinate) mQueryCreateFieldsBean.returnFieldValue;
                                        // Projects flagged as digital-map use MapLocationActivity;
                                        // other projects use ChoseLocationActivity. Each launch
                                        // passes the drawing url and the current coordinate.
                                        if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                                            MapLocationActivity.Companion.launch(activity, mQueryCreateFieldsBean.temp_url, bean, true);
                                        } else {
                                            ChoseLocationActivity.launch(activity, mQueryCreateFieldsBean.temp_url, bean, true);
                                        }
                                    } else if (mQueryCreateFieldsBean.returnFieldValue instanceof Map) {
                                        Map<String, String> returnFieldValue = (Map<String, String>) mQueryCreateFieldsBean.returnFieldValue;
                                        GisCoordinate bean = new GisCoordinate();
                                        bean.x = returnFieldValue.get("x");
                                        bean.y = returnFieldValue.get("y");
                                        bean.description = returnFieldValue.get("description");
                                        if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                                            MapLocationActivity.Companion.launch(activity, mQueryCreateFieldsBean.temp_url, bean, true);
                                        } else {
                                            ChoseLocationActivity.launch(activity, mQueryCreateFieldsBean.temp_url, bean, true);
                                        }
                                    }
                                } else {
                                    if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                                        MapLocationActivity.Companion.launch(activity, mQueryCreateFieldsBean.temp_url, null, true);
                                    } else {
                                        ChoseLocationActivity.launch(activity, mQueryCreateFieldsBean.temp_url, null, true);
                                    }
                                }
                            } else {
                                showFail("该楼层无图纸，无法设置位置");
                            }
                        } else {
                            ToastUtils.showMyToast("请选择楼层");
                        }
                    }
                    break;
                case "handPersonId":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("handPersonId");
                        CommonSearchActivity.launch(activity, false, false, projectId, 772, chuanZhiBean);
                    }
                    break;
                case "exceptionMessagePoint":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                    }
                    break;
                // The department popup opens from the lookup callback (changeCreateDept) rather
                // than here, because the list comes from the server.
                case "createDeptId":
                    if ("1".equals(mQueryCreateFieldsBean.createEditFlag)) {
                        chooseCreateDeptType = "changeCreateDept";
                        mViewModel.queryPersonDetailById(Constant.person_id, projectId, true);
                    }
                    break;
                // The major list is fetched first; success_query_major then opens the popup.
                case "domainId":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        mViewModel.sendRequest_queryMajor();
                    }
                    break;
                case "systemClass":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("systemClass");
                        // The chosen domain, if any, narrows the search results for system class
                        // and supplier class.
                        QueryCreateFieldsBean mQF1 = getItemBeanByIdAll("domainId");
                        if (mQF1 != null && mQF1.returnFieldValue != null) {
                            chuanZhiBean.domainId = mQF1.returnFieldValue.toString();
                        }
                        CommonSearchActivity.launch(activity, false, false, projectId, 786, chuanZhiBean);
                    }
                    break;
                case "supplierClass":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("supplierClass");
                        QueryCreateFieldsBean mQF1 = getItemBeanByIdAll("domainId");
                        if (mQF1 != null && mQF1.returnFieldValue != null) {
                            chuanZhiBean.domainId = mQF1.returnFieldValue.toString();
                        }
                        CommonSearchActivity.launch(activity, false, false, projectId, 804, chuanZhiBean);
                    }
                    break;
                case "supplierId":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("supplierId");
                        // The supplier search is filtered by supplier class when one is set, and
                        // falls back to system class only when no supplier class is chosen.
                        chuanZhiBean.supplierClazz.clear();
                        chuanZhiBean.systemClazz.clear();
                        QueryCreateFieldsBean mQFS = getItemBeanByIdAll("supplierClass");
                        if (mQFS != null && mQFS.returnFieldValue != null) {
                            chuanZhiBean.supplierClazz.add(mQFS.returnFieldValue.toString());
                        }
                        if (CommonUtils.IsNull(chuanZhiBean.supplierClazz)) {
                            QueryCreateFieldsBean mQFS1 = getItemBeanByIdAll("systemClass");
                            if (mQFS1 != null && mQFS1.returnFieldValue != null) {
                                chuanZhiBean.systemClazz.add(mQFS1.returnFieldValue.toString());
                            }
                        }
                        CommonSearchActivity.launch(activity, false, false, projectId, 787, chuanZhiBean);
                    }
                    break;
                // Urgency levels are fetched first; success_query_urgency then opens the popup.
                case "urgentId":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        mViewModel.sendRequest_queryUrgency();
                    }
                    break;
                case "handDeptId":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("handDeptId");
                        CommonSearchActivity.launch(activity, false, true, projectId, 770, chuanZhiBean);
                    }
                    break;
                case "problemTypeId":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("problemTypeId");
                        chuanZhiBean.eventTypeId = eventTypeId;
                        CommonSearchActivity.launch(activity, false, false, projectId, 774, chuanZhiBean);
                    }
                    break;
                case "handPositionId":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("handPositionId");
                        CommonSearchActivity.launch(activity, false, false, projectId, 775, chuanZhiBean);
                    }
                    break;
                case "rootReasonId":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("rootReasonId");
                        chuanZhiBean.eventTypeId = eventTypeId;
                        CommonSearchActivity.launch(activity, false, false, projectId, 788, chuanZhiBean);
                    }
                    break;
                // Start and end times open option popups; the time picker only appears when a
                // custom-time option is chosen.
                case "askStartTime":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        mPopup_startTime.showAtLocation(activity.getMyNav(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                    break;
                case "askEndTime":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        QueryCreateFieldsBean mQueryCreateFieldsBean1 = getItemBeanByIdAll("askStartTime");
                        if (mQueryCreateFieldsBean1 != null && CommonUtils.IsNull(mQueryCreateFieldsBean1.returnFieldValue)) {
                            mPopup_endTime.showAtLocation(activity.getMyNav(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            mPopup_endTime.showAtLocation(activity.getMyNav(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                    break;
                default:
                    break;
            }
        });
        // Removes one material or tool entry from the field named by type. Entries stored as maps
        // (as drafts load them) are first rebuilt into MaterielsBean objects; other lists are
        // copied as they are.
        mAdapter.setOndeleteMaterial((id, items, type) -> {
            QueryCreateFieldsBean mQueryCreateFieldsBean1 = getItemBeanByIdAll(type);
            if (mQueryCreateFieldsBean1 != null) {
                ArrayList<MaterielsBean> mList_change = (ArrayList<MaterielsBean>) mQueryCreateFieldsBean1.returnFieldValue;
                List<MaterielsBean> mList = new ArrayList<>();
                if (mQueryCreateFieldsBean1.returnFieldValue != null && mQueryCreateFieldsBean1.returnFieldValue instanceof List) {
                    List<Map<String, String>> value_maps = (List<Map<String, String>>) mQueryCreateFieldsBean1.returnFieldValue;
                    if (!CommonUtils.IsNull(value_maps)) {
                        // Only the first element is checked, so the whole list is assumed to be of
                        // a single kind.
                        if (value_maps.get(0) instanceof Map) {
                            for (Map<String, String> value_map : value_maps) {
                                MaterielsBean bean = new MaterielsBean();
                                bean.id = value_map.get("id");
                                bean.material_type = value_map.get("material_type");
                                bean.unit_name = value_map.get("unit_name");
                                bean.inventory_amount = value_map.get("inventory_amount");
                                bean.number_amount = value_map.get("number_amount");
                                bean.house_name = value_map.get("house_name");
                                bean.house_no = value_map.get("house_no");
                                bean.material_en_name = value_map.get("material_en_name");
                                bean.inventory_num = value_map.get("inventory_num");
                                bean.model_number = value_map.get("model_number");
                                bean.unit_price = value_map.get("unit_price");
                                bean.material_name = value_map.get("material_name");
                                mList.add(bean);
                            }
                        } else {
                            mList.addAll((List) value_maps);
                        }
                    }
                }
                // The first entry with the same id is removed when its house_no is empty or equals
                // items; the display and submitted values then both point to the new list.
                for (int i = 0; i < mList.size(); i++) {
                    if (id.equals(mList.get(i).id)) {
                        if (TextUtils.isEmpty(mList.get(i).house_no) || mList.get(i).house_no.equals(items)) {
                            mList.remove(i);
                            mQueryCreateFieldsBean1.fieldValue = mList;
                            mQueryCreateFieldsBean1.returnFieldValue = mList;
                            mAdapter.notifyDataSetChanged();
                            break;
                        }

                    }
                }

            }
        });
        // The self-repair choice changes which rows apply, so the rows are rebuilt from the full
        // field list with the flag passed as the type.
        mAdapter.setOnSelfRepairFlag(type -> {
            QueryCreateFieldsBean mYILIAO = getItemBeanByIdAll("self_repair_flag");
            mYILIAO.fieldValue = type;
            mYILIAO.returnFieldValue = type;
            // While the RecyclerView is computing layout, the rebuild is posted to run afterwards,
            // because changing the adapter's data during layout is not allowed.
            if (mRecyclerView.isComputingLayout() == true) {
                mRecyclerView.post(new Runnable() {
                    public void run() {
                        mViewModel.initData(mViewModel.mResultBean, false, type, title, false);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                mViewModel.initData(mViewModel.mResultBean, false, type, title, false);
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter);
        // Any scroll closes the media bottom panel.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                commonMediaBottomButtonView.setDismiss();
            }
        });
        // The picker starts at the current time, and startDate is the same Calendar object, so the
        // earliest selectable time is the moment the view was set up.
        final Calendar calendar = Calendar.getInstance();
        mResetCalendar = calendar;
        final Calendar startDate = calendar;
        final Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so 11 is December. The range ends on December 31 twenty
        // years after the current year.
        endDate.set(startDate.get(Calendar.YEAR) + 20, 11, 31);

        // Handles the date confirmed in the picker. A start time later than or equal to the set
        // end time is rejected, and an accepted date is stored both as a "yyyy.MM.dd HH:mm" label
        // and as a yyyyMMddHHmmss value.
        pvTime = new TimePickerBuilder(activity, (date, v) -> {
            switch (mQueryCreateFieldsBean.returnFieldKey) {
                case "askStartTime":
                    mDate[0] = date;
                    if (!startTimeIsWrong(date)) {
                        QueryCreateFieldsBean temp = getItemBeanByIdAll("askStartTime");
                        temp.fieldValue = getTime(date);
                        temp.returnFieldValue = CommonUtils.translateDateToCertain(date, "yyyyMMddHHmmss");
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showMyToast("开始时间不能大于或等于完成时间");
                    }
                    break;
                case "askEndTime":
                    mDate[1] = date;
                    // The end time must be later than a set start time and than the current
                    // moment.
                    if (endTimeIsWrong(date)) {
                        ToastUtils.showMyToast("完成时间不能小于或等于开始时间");
                    } else if (date.getTime() > System.currentTimeMillis()) {
                        QueryCreateFieldsBean temp = getItemBeanByIdAll("askEndTime");
                        temp.fieldValue = getTime(date);
                        temp.returnFieldValue = CommonUtils.translateDateToCertain(date, "yyyyMMddHHmmss");
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showErrorWithStatus("要求完成时间不能小于当前时间");
                    }
                    break;
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, v -> {
            Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
            btnSubmit.setOnClickListener(v1 -> {
                pvTime.returnData();
                pvTime.dismiss();
            });
            btnCancel.setOnClickListener(v12 -> pvTime.dismiss());
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setDividerColor(0xFF444444)
                .setContentTextSize(20)
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) activity.findViewById(R.id.rl_root))
                .setBackgroundId(0xB0000000)
                .setOutSideCancelable(false)
                .build();
        // Back and outside taps do not close the picker; only its own buttons do.
        pvTime.setKeyBackCancelable(false);

        //结束时间选择
        mPopup_endTime = new SelectListPopupWindow(activity, v -> mPopup_endTime.dismiss());
        mPopup_endTime.setOnItemClickListener(popposition -> {
            // Items are matched by their text, read from mList_end at the moment of the click, so
            // lists swapped in later by resetTimePopup are respected.
            switch (mList_end.get(popposition)) {
                case "自定义时间点":
                    QueryCreateFieldsBean mQ5 = getItemBeanByIdAll("askEndTime");
                    // A fixed end point drops any stored day and hour duration, and the picker
                    // reopens at the last chosen end date.
                    mQ5.endTime.type = "2";
                    mQ5.endTime.hour = null;
                    mQ5.endTime.day = null;
                    if (!CommonUtils.IsNull(mDate[1])) {
                        mResetCalendar.setTime(mDate[1]);
                        pvTime.setDate(mResetCalendar);
                    }
                    pvTime.show(activity.getMyNav(), true);
                    break;
                case "自定义时间段":
                    QueryCreateFieldsBean mQ6 = getItemBeanByIdAll("askEndTime");
                    // The period type is recorded right away; the value itself is set in the
                    // duration popup.
                    mQ6.endTime.type = "1";
                    setEndTimePopup();
                    break;
                // No requirement stores an empty return value, which the time comparisons ignore.
                case "无要求":
                    QueryCreateFieldsBean mQ7 = getItemBeanByIdAll("askEndTime");
                    mQ7.fieldValue = "无要求时间";
                    mQ7.returnFieldValue = "";
                    mQ7.endTime.type = "0";
                    mQ7.endTime.hour = null;
                    mQ7.endTime.day = null;
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });
        mPopup_endTime.setTitle(false, "");
        mPopup_endTime.setBtn(false, "");
        mPopup_endTime.setBtnbottom(false, "");
        // The displayed items come from a string-array resource; resetTimePopup may replace them
        // with the alternative set.
        mList_end = Arrays.asList(getResources().getStringArray(R.array.array_event_endtime_type));
        mPopup_endTime.setList(mList_end, "String");

        //开始时间
        mPopup_startTime = new SelectListPopupWindow(activity, v -> mPopup_startTime.dismiss());
        mPopup_startTime.setOnItemClickListener(popposition -> {
            switch (mList_start.get(popposition)) {
                case "自定义时间":
                    QueryCreateFieldsBean mQ5 = getItemBeanByIdAll("askStartTime");
                    mQ5.startTime.type = "2";
                    if (!CommonUtils.IsNull(mDate[0])) {
                        mResetCalendar.setTime(mDate[0]);
                        pvTime.setDate(mResetCalendar);
                    }
                    pvTime.show(activity.getMyNav(), true);
                    break;
                case "提交后立即开始":
                    QueryCreateFieldsBean mQ6 = getItemBeanByIdAll("askStartTime");
                    mQ6.fieldValue = "提交后立即开始";
                    mQ6.startTime.type = "1";
                    mAdapter.notifyDataSetChanged();
                    break;
                // Choosing no start requirement clears the end requirement as well, setting both
                // to type "0" with empty values.
                case "无要求":
                    QueryCreateFieldsBean mQ7 = getItemBeanByIdAll("askEndTime");
                    mQ7.fieldValue = "无要求时间";
                    mQ7.returnFieldValue = "";
                    mQ7.endTime.type = "0";
                    mQ7.endTime.day = null;
                    mQ7.endTime.hour = null;

                    QueryCreateFieldsBean mQ8 = getItemBeanByIdAll("askStartTime");
                    mQ8.fieldValue = "无要求时间";
                    mQ8.returnFieldValue = "";
                    mQ8.startTime.type = "0";
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });
        mPopup_startTime.setTitle(false, "");
        mPopup_startTime.setBtn(false, "");
        mPopup_startTime.setBtnbottom(false, "");
        mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type));
        mPopup_startTime.setList(mList_start, "String");
        // Restoring from a draft refills the image and attachment lists from the field beans;
        // submission later reads those lists back through setMultiMediaData.
        if (isFromDraft) {
            initImage();
            initFile();
        }

    }

    /**
     * Syncs records and media into the beans, then saves. A reloaded draft is saved under its
     * existing timestamp, while a new form passes an empty key.
     */
    private void saveToDraftBox() {
        setParams();
        if (isFromDraft) {
            mViewModel.saveToDraft(draftBean.currentTime + "", type);
        } else {
            mViewModel.saveToDraft("", type);
        }
        showSuccess("承接查验已存入 我-草稿箱");
        // Closing is delayed by 1500 ms so the success message can be seen.
        activity.getMyNav().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        }, 1500);

    }

    /**
     * Only type "1" checks connectivity. Offline with a complete form, the dialog offers to save a
     * draft or to queue the request for automatic upload; offline with missing required items, it
     * offers only to save a draft. Every other case goes to checkData.
     */
    public void submitOrNext() {
        if ("1".equals(type)) {
            if (!isHaveInternet()) {
                // isNull and attachIsNull report missing required items; attachIsNull also shows
                // its own failure message.
                if (!mViewModel.isNull() && !attachIsNull()) {
                    MyDialogView dialog = new MyDialogView(activity) {
                        @Override
                        protected void onRejectClick() {
                            saveToDraftBox();
                            //保存草稿
                        }

                        @Override
                        protected void onApproveClick() {
                            // The queued request is built the same way as a direct submission, but
                            // from the data passed to initDataTwo, and it keeps the draft
                            // timestamp when the form came from a draft.
                            setMultiMediaData();
                            mCreateViewModel.initDataTwo(mViewModel.getResultBean());
                            mCreateViewModel.initParams(type, "", eventTypeId, activity.getMyNav().getTitle());
                            mCreateViewModel.reSetStartTime();
                            if (isFromDraft && draftBean != null) {
                                mCreateViewModel.mRequest.draftCurrentTime = draftBean.currentTime;
                            }
                            // The queued request is handed to GlobalVariables, and the screen
                            // closes after 1500 ms.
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
                    dialog.show();
                    dialog.setTitleText(true, "有网络时自动上传");
                    dialog.setContentText("当前网络状况不佳，是否将该页面设为稍后提交？系统将在网络恢复时为您自动上传。");
                    dialog.setRejectText("先存为草稿");
                    dialog.setApproveText("有网时提交");
                    dialog.setCanceledOnTouchOutside(false);
                } else {
                    MyDialogView dialog = new MyDialogView(activity) {
                        @Override
                        protected void onRejectClick() {

                        }

                        @Override
                        protected void onApproveClick() {
                            saveToDraftBox();
                        }
                    };
                    dialog.show();
                    dialog.setTitleText(true, "保存草稿");
                    dialog.setContentText("您还有必填项内容未完成，是否将该页面保存为草稿？");
                    dialog.setRejectText("取消");
                    dialog.setApproveText("保存草稿");
                    dialog.setCanceledOnTouchOutside(false);
                }
            } else {
                checkData();
            }
        } else {
            checkData();
        }

    }

    /**
     * Returns without doing anything while any required field or picture is missing; otherwise
     * records and media are synced into the beans first, so both paths below send current data.
     */
    private void checkData() {
        if (mViewModel.isNull() || attachIsNull()) {
            return;
        } else {
            setParams();
        }
        // Keeping the draft timestamp lets deleteFromDraft remove the draft after a successful
        // commit.
        if (isFromDraft) {
            if (draftBean != null) {
                currentTime = draftBean.currentTime;
            }
        }
        // With the WANDA flag or for quick repair (type "5"), the request is sent from here,
        // guarded against fast double taps; other cases open the preview screen with the same
        // result data.
        if (Constant.WANDA || "5".equals(type)) {
            if (!CommonUtils.isFastDoubleClick()) {
                mCreateViewModel.setTitletype(title);
                mCreateViewModel.setData_list(mViewModel.data_Array);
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
     * Opens the multi-select image picker with a camera entry. At most 9 minus size images can be
     * picked, so with 4 pictures already present, 5 more are allowed.
     */
    public void addPic(int size) {
        Repair_ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(
                        activity, loader)
                        //是否多选    是否显示相机  顶部背景颜色
                        .multiSelect(true)
                        .rememberSelected(false)
                        .btnTextColor(Color.WHITE)
                        .statusBarColor(getResources().getColor(R.color.BgBlue_2E3679))
                        //返回图标ResId
                        .backResId(R.mipmap.nav_back)
                        .title("选择图片")
                        .titleColor(Color.WHITE)
                        .titleBgColor(getResources().getColor(R.color.BgBlue_2E3679))
                        .needCrop(false)
                        //裁剪宽高比
                        .cropSize(1, 1, 200, 200)
                        .needCamera(true)//第一个是拍照
                        .maxNum(9 - size)
                        .build(),
                REQUEST_CODE_PIC);
    }

    /**
     * type true rebuilds the start-time options and false the end-time options. For start, index
     * 0, 1 and 2 pick the default, "ex2" and "ex1" arrays; for end, only index 0 and 1 are known.
     * The matching popup is then refreshed.
     */
    private void resetTimePopup(boolean type, int index) {//true 设置开始时间
        if (type) {
            if (index == 0) {
                mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type));
            } else if (index == 1) {
                mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type_ex2));
            } else if (index == 2) {
                mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type_ex1));
            }
            mPopup_startTime.setList(mList_start, "String");
        } else {
            if (index == 0) {
                mList_end = Arrays.asList(getResources().getStringArray(R.array.array_event_endtime_type));
            } else if (index == 1) {
                mList_end = Arrays.asList(getResources().getStringArray(R.array.array_event_endtime_type_ex1));
            }
            mPopup_endTime.setList(mList_end, "String");
        }
    }

    /**
     * Restores upload keys and local paths from a draft into the fragment's picture lists (for
     * "pictures") and into the helper's lists (for "completedPictures").
     */
    private void initImage() {
        QueryCreateFieldsBean pictures = getItemBeanByIdAll("pictures");
        if (pictures != null) {
            ArrayList<String> keys = (ArrayList<String>) pictures.returnFieldValue;
            if (!CommonUtils.IsNull(keys)) {
                mList_image_keys.addAll(keys);
            }
            if (!CommonUtils.IsNull(pictures.image_caches)) {
                mList_image_path.addAll(pictures.image_caches);
            }
        }
        QueryCreateFieldsBean completedPictures = getItemBeanByIdAll("completedPictures");
        if (completedPictures != null) {
            ArrayList<String> keys = (ArrayList<String>) completedPictures.returnFieldValue;
            if (!CommonUtils.IsNull(keys)) {
                mNineImageHelper.mList_image_keys.addAll(keys);
            }
            if (!CommonUtils.IsNull(completedPictures.image_caches)) {
                mNineImageHelper.mList_image_path.addAll(completedPictures.image_caches);
            }
        }

    }

    /**
     * Restores attachment maps from the draft into the fragment's attachment list.
     */
    private void initFile() {
        QueryCreateFieldsBean files = getItemBeanByIdAll("files");
        if (files != null) {
            ArrayList<Map<String, String>> attaches = (ArrayList<Map<String, String>>) files.returnFieldValue;
            if (!CommonUtils.IsNull(attaches)) {
                attaList.addAll(attaches);
            }
        }
    }

    /**
     * Returns true, and shows "问题图片不能为空", only when pictures are required and no upload key
     * exists.
     */
    private boolean attachIsNull() {
        QueryCreateFieldsBean pictures = getItemBeanByIdAll("pictures");
        if (pictures != null && "1".equals(pictures.createRequireFlag) && CommonUtils.IsNull(mList_image_keys)) {
            showFail("问题图片不能为空");
            return true;
        }
        return false;
    }

    /**
     * Compares the chosen start with the stored end; returns true when the start is equal to or
     * later than the end.
     */
    private boolean startTimeIsWrong(Date date) {
        QueryCreateFieldsBean temp = getItemBeanByIdAll("askEndTime");
        // Only values longer than 10 characters are treated as yyyyMMddHHmmss times. An empty
        // value, or an hour count such as "25" from a duration, skips the comparison.
        if (temp != null && temp.returnFieldValue != null && temp.returnFieldValue.toString().length() > 10) {
            long time = CommonUtils.dateToMillisecond("yyyyMMddHHmmss", (String) temp.returnFieldValue);
            if (date.getTime() >= time) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the chosen end with the stored start; returns true when the start is equal to or
     * later than the end. Start values such as "提交后立即开始" have no return value and are skipped.
     */
    private boolean endTimeIsWrong(Date date) {
        QueryCreateFieldsBean temp = getItemBeanByIdAll("askStartTime");
        if (temp != null && temp.returnFieldValue != null && temp.returnFieldValue.toString().length() > 10) {
            long time = CommonUtils.dateToMillisecond("yyyyMMddHHmmss", (String) temp.returnFieldValue);
            if (time >= date.getTime()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies keys and paths back from both picture fields into the fragment's and the helper's
     * lists, replacing whatever they held before.
     */
    private void upLoadPic() {
        QueryCreateFieldsBean pictures = getItemBeanByIdAll("pictures");
        if (pictures != null) {
            mList_image_path.clear();
            mList_image_path.addAll(pictures.image_caches);
            List<String> list = (List<String>) pictures.returnFieldValue;
            mList_image_keys.clear();
            mList_image_keys.addAll(list);
        }
        QueryCreateFieldsBean completedPictures = getItemBeanByIdAll("completedPictures");
        if (completedPictures != null) {
            mNineImageHelper.mList_image_path.clear();
            mNineImageHelper.mList_image_path.addAll(completedPictures.image_caches);
            List<String> list = (List<String>) completedPictures.returnFieldValue;
            mNineImageHelper.mList_image_keys.clear();
            mNineImageHelper.mList_image_keys.addAll(list);
        }
    }

    /**
     * Drafts are found by substring: every entry in the user's saved event set whose text contains
     * the timestamp is removed, and the set is then written back.
     */
    private void deleteFromDraft() {
        if (currentTime != 0) {
            Set<String> eventSet = PreferencesUtility.getInstance(activity).getCollection(Constant.person_id + getString(R.string.str_common_new_event));
            Iterator<String> iterator = eventSet.iterator();
            while (iterator.hasNext()) {
                String event = iterator.next();
                if (event.contains(currentTime + "")) {
                    iterator.remove();
                }
            }
            PreferencesUtility.getInstance(activity).setSetToSet(Constant.person_id + getString(R.string.str_common_new_event), eventSet);
        }
    }

    /**
     * Prepares the search screen's preselection: the current name and id of the field become a
     * single child. For handPersonId the stored position id is added as well. A field with neither
     * name nor id leaves the list empty.
     */
    private void setSelectedData(String id) {
        chuanZhiBean.childBean.clear();
        QueryCreateFieldsBean mQ1 = getItemBeanByIdAll(id);
        ChuanZhiBean child = new ChuanZhiBean();
        if (mQ1 != null) {
            if (mQ1.fieldValue != null) {
                child.obj_name = ((String) mQ1.fieldValue);
            }
            if (mQ1.returnFieldValue != null) {
                // The stored value is cast to String, so this expects id fields to hold plain
                // strings.
                child.obj_id = (String) mQ1.returnFieldValue;
            }
        }
        if ("handPersonId".equals(id)) {
            mQ1 = getItemBeanByIdAll("eventContent");
            if (mQ1 != null && mQ1.eventContent != null && mQ1.eventContent.get("personPositionId") != null) {
                child.multiplePositionId = (String) mQ1.eventContent.get("personPositionId");
            }
        }
        if (!TextUtils.isEmpty(child.obj_name) || !TextUtils.isEmpty(child.obj_id)) {
            chuanZhiBean.childBean.add(child);
        }
    }

    /**
     * 汇总人员所属部门及兼职部门（去重）
     */
    private List<QueryPersonDetailByIdBean.PositionDeputy> doQueryPersonDetailByIdBeanData(QueryPersonDetailByIdBean mBean) {
        // Order matters: the person's main department is added first, which is why callers take
        // index 0 as the default. Deputy departments follow.
        List<QueryPersonDetailByIdBean.PositionDeputy> deptList = new ArrayList<>();
        QueryPersonDetailByIdBean.PositionDeputy deputy = new QueryPersonDetailByIdBean.PositionDeputy();
        if (!TextUtils.isEmpty(mBean.dept_id)) {
            deputy.dept_deputy_id = mBean.dept_id;
            deputy.dept_deputy_name = mBean.dept_name;
            deptList.add(deputy);
        }

        if (!CommonUtils.IsNull(mBean.position_deputy)) {
            for (int i = 0; i < mBean.position_deputy.size(); i++) {
                QueryPersonDetailByIdBean.PositionDeputy position = new QueryPersonDetailByIdBean.PositionDeputy();
                position.dept_deputy_id = mBean.position_deputy.get(i).dept_deputy_id;
                position.dept_deputy_name = mBean.position_deputy.get(i).dept_deputy_name;
                // Duplicates are skipped with List.contains, so the check depends on how
                // PositionDeputy defines equals.
                if (!deptList.contains(position)) {
                    deptList.add(position);
                }

            }
        }

        return deptList;
    }

    /**
     * Shows the person's departments, or an error when there are none; tapping one writes its id
     * and name into createDeptId.
     */
    private void showChoseCreateDeptPopup(QueryPersonDetailByIdBean mBean) {
        List<QueryPersonDetailByIdBean.PositionDeputy> deptList = doQueryPersonDetailByIdBeanData(mBean);
        if (CommonUtils.IsNull(deptList)) {
            showErrorWithStatus("暂无部门");
            return;
        }
        // A new popup is built on each call, reading the current lookup result.
        mPopup_createDept = new SelectListPopupWindow(activity, v -> {
            mPopup_createDept.dismiss();
        });
        mPopup_createDept.setBtn(false, "");
        mPopup_createDept.setTitle(true, "创建部门");
        mPopup_createDept.setBtnbottom(false, "");
        mPopup_createDept.setList(deptList, "deptList");
        mPopup_createDept.setOnItemClickListener(popposition -> {
            String deptName = deptList.get(popposition).dept_deputy_name;
            String deptId = deptList.get(popposition).dept_deputy_id;
            QueryCreateFieldsBean mQF = getItemBeanByIdAll("createDeptId");
            if (mQF != null) {
                mQF.returnFieldValue = deptId;
                mQF.fieldValue = deptName;
                mAdapter.notifyDataSetChanged();
            }
        });
        mPopup_createDept.showAtLocation(activity.getMyNav(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Lists urgency levels from the server; the chosen level sets urgentId and is also passed to
     * the activity under the "urgentName" key.
     */
    private void showChoseUrgencyPopup(List<QueryUrgenciesByTypeIdModel> mList_urgency) {
        mPopup_urgency = new SelectListPopupWindow(activity, v -> mPopup_urgency.dismiss());
        mPopup_urgency.setBtn(false, "");
        mPopup_urgency.setTitle(true, "紧急程度");
        mPopup_urgency.setBtnbottom(false, "");
        mPopup_urgency.setList(mList_urgency, "list_urgency");
        mPopup_urgency.setOnItemClickListener(popposition -> {
            String urgentName = mList_urgency.get(popposition).urgentName;
            String urgentId = mList_urgency.get(popposition).urgentId;
            QueryCreateFieldsBean mQF = getItemBeanByIdAll("urgentId");
            mQF.returnFieldValue = urgentId;
            mQF.fieldValue = urgentName;
            // The activity receives the updated bean along with a key name.
            activity.setSysData(mQF, "urgentName");
            mAdapter.notifyDataSetChanged();
        });
        mPopup_urgency.showAtLocation(activity.getMyNav(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Lists majors; choosing one stores its code and name in domainId.
     */
    private void showChoseMajorPopup(List<OrderTypeModel.Content> mList_major) {
        mPopup_major = new SelectListPopupWindow(activity, v -> mPopup_major.dismiss());
        mPopup_major.setBtn(false, "");
        mPopup_major.setTitle(true, "选择专业");
        mPopup_major.setBtnbottom(false, "");
        mPopup_major.setList(mList_major, "list_major");
        mPopup_major.setOnItemClickListener(popposition -> {
            String majorName = mList_major.get(popposition).name;
            String majorId = mList_major.get(popposition).code;
            QueryCreateFieldsBean mQF = getItemBeanByIdAll("domainId");
            // Re-picking the current major returns early, so the fields that depend on it are
            // kept.
            if (mQF.returnFieldValue != null && mQF.returnFieldValue.toString().equals(majorId)) {
                return;
            }
            mQF.returnFieldValue = majorId;
            mQF.fieldValue = majorName;
            // A new major clears system class, supplier class and supplier, because their choices
            // are filtered by domain.
            mQF = getItemBeanByIdAll("systemClass");
            if (mQF != null) {
                mQF.returnFieldValue = null;
                mQF.fieldValue = null;
            }

            mQF = getItemBeanByIdAll("supplierClass");
            if (mQF != null) {
                mQF.returnFieldValue = null;
                mQF.fieldValue = null;
            }
            mQF = getItemBeanByIdAll("supplierId");
            if (mQF != null) {
                mQF.returnFieldValue = null;
                mQF.fieldValue = null;
            }
            mAdapter.notifyDataSetChanged();
        });
        mPopup_major.showAtLocation(activity.getMyNav(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Records are synced first, then media, so everything the fragment collected is inside the
     * field beans before a save or submit.
     */
    private void setParams() {
        upLoadRecord();
        setMultiMediaData();
    }

    /**
     * Writes the fragment's media state into the beans: picture keys and paths, completed-picture
     * keys and paths from the helper, attachments, voice records, and the single video. Each field
     * gets a new list, so earlier values are replaced rather than added to.
     */
    private void setMultiMediaData() {
        QueryCreateFieldsBean pictures = getItemBeanByIdAll("pictures");
        if (pictures != null) {
            pictures.returnFieldValue = new ArrayList<String>();
            ((ArrayList<String>) pictures.returnFieldValue).addAll(mList_image_keys);
            pictures.image_caches.clear();
            pictures.image_caches.addAll(mList_image_path);
        }
        QueryCreateFieldsBean completedPictures = getItemBeanByIdAll("completedPictures");
        if (completedPictures != null) {
            completedPictures.returnFieldValue = new ArrayList<String>();
            ((ArrayList<String>) completedPictures.returnFieldValue).clear();
            ((ArrayList<String>) completedPictures.returnFieldValue).addAll(mNineImageHelper.mList_image_keys);
            completedPictures.image_caches.clear();
            completedPictures.image_caches.addAll(mNineImageHelper.mList_image_path);
        }
        QueryCreateFieldsBean files = getItemBeanByIdAll("files");
        if (files != null) {
            files.returnFieldValue = new ArrayList<Map<String, String>>();
            ((ArrayList<Map<String, String>>) files.returnFieldValue).addAll(attaList);
        }
        QueryCreateFieldsBean voice = getItemBeanByIdAll("voice");
        if (voice != null) {
            voice.returnFieldValue = new ArrayList<Map<String, String>>();
            ((ArrayList<Map<String, String>>) voice.returnFieldValue).addAll(mList_records);
        }
        QueryCreateFieldsBean videos = getItemBeanByIdAll("video");
        if (videos != null) {
            videos.returnFieldValue = new ArrayList<Video>();
            ((ArrayList<Video>) videos.returnFieldValue).add(video);
        }

    }

    /**
     * Display format used for chosen times; for example, 9:05 in the evening shows as "HH:mm"
     * "21:05", after a "yyyy.MM.dd" date.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(date);
    }

    /**
     * 控制时间段
     */
    private void setEndTimePopup() {
        // The parent view is inflated only to serve as the anchor token for showAtLocation; the
        // popup itself holds two inputs, for hours and for days.
        final View parent = LayoutInflater.from(getActivity()).inflate(R.layout.activity_create_order_page, null);
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.endtime_popuwindow, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setWidth(DensityUtils.dp2px(activity, 275));

        popupWindow.setFocusable(true);//获取焦点
        popupWindow.setOutsideTouchable(true);  //设置非PopupWindow区域可触摸
        // Closing the popup in any way restores the screen brightness and the keyboard state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                activity.setScreenBgLight();
                activity.changedSoftKeyboard();
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.BgTransparentWhite_00000000)));
        popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(getActivity(), 160));
        activity.setScreenBgDarken();

        final TextView mSubtv = (TextView) view.findViewById(R.id.quedingtv);
        final TextView mCancel = (TextView) view.findViewById(R.id.quxiaotv);
        final EditText maticulatv1 = (EditText) view.findViewById(R.id.orderendtime_tv1);
        final EditText maticulatv2 = (EditText) view.findViewById(R.id.orderendtime_tv2);
        // Each input allows at most two characters.
        maticulatv1.addTextChangedListener(new TextWatchMaxLengthListener(maticulatv1, 2, null, this.activity));
        maticulatv2.addTextChangedListener(new TextWatchMaxLengthListener(maticulatv2, 2, null, this.activity));

        //取消点击
        mCancel.setOnClickListener(v -> {
            popupWindow.dismiss();
            activity.setScreenBgLight();
        });
        //提交点击
        mSubtv.setOnClickListener(v -> {
            // The hour input is trimmed but the day input is not before they are parsed.
            String hourText = maticulatv1.getText().toString().trim();
            String hourDay = maticulatv2.getText().toString();
            // Days are converted to hours and summed; for example, day "2" and hour "5" give
            // 2*24+5 = 53, stored as "53" with the label "53小时后结束".
            int hour = 0, day = 0;
            if (!TextUtils.isEmpty(hourDay)) {
                day = Integer.parseInt(hourDay) * 24;
            }
            if (!TextUtils.isEmpty(hourText)) {
                hour = Integer.parseInt(hourText);
            }
            String result = (hour + day) + "";
            // A total of 0 keeps the popup open and changes nothing.
            if (!result.equals("0")) {
                QueryCreateFieldsBean askEndTime = getItemBeanByIdAll("askEndTime");
                askEndTime.endTime.hour = hourText;
                askEndTime.endTime.day = hourDay;
                askEndTime.fieldValue = result + "小时后结束";
                askEndTime.returnFieldValue = result;
                mAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                activity.setScreenBgLight();
            }

        });
    }


    @Override
    public void onRefreshObject(int pos) {
        if (mViewModel.data_Array == null) {
            return;
        }
        Universal_Cell_Class unc = mViewModel.data_Array.get(pos);
        if (StringUtils.checkNull(unc)) {
            return;
        }
        QueryCreateFieldsBean qf = (QueryCreateFieldsBean) unc.cell_Value;
        if (qf.fieldKey.equals("execPerson")) {
            ChuanZhiBean mChuanzhiBean = new ChuanZhiBean();
            mChuanzhiBean.project_id = projectId;
            if (qf.returnFieldValue != null) {
                // Going through Gson turns the stored value into Executers objects, whether it
                // holds Executers or the generic maps that a draft load produces.
                ArrayList<Executers> list = (ArrayList<Executers>) mGSon.fromJson(mGSon.toJson(qf.returnFieldValue), new TypeToken<List<Executers>>() {
                }.getType());
                for (int i = 0; i < list.size(); i++) {
                    ChuanZhiBean mChuanZhi = new ChuanZhiBean();
                    mChuanZhi.obj_id = list.get(i).person_id;
                    mChuanZhi.obj_name = list.get(i).person_name;
                    mChuanZhi.multiplePositionId = list.get(i).position_id;
                    mChuanzhiBean.childBean.add(mChuanZhi);
                }

            }
            CommonSearchActivity.launch(getActivity(), true, false, projectId, 808, mChuanzhiBean);
        } else {
            if (TextUtils.isEmpty(projectId)) {
                ToastUtils.showMyToast("请选择项目");
                return;
            }
            ChoseObjectActivity.launch(activity, this, ADD_OBJECTION, projectId, "1", false);
        }
    }

    @Override
    public void onJumpHisActivity() {
        HistoricalRepairRecordActivity.launch(getItemBeanByIdAllPlus("HistoricalMaintenance"), projectId, activity, this);
    }

    @Override
    public void onRefreshHis() {
        mViewModel.deleteHis();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void TextWatchMaxLengthListene(QueryCreateFieldsBean Q, String string) {
        activity.setSysData(Q, string);
    }

    @Override
    public void showErrorMessage(String string) {
        showErrorWithStatus(string);
    }

    /**
     * Walks the view tree recursively and gives every view that is not an EditText a touch
     * listener that hides the keyboard.
     */
    public void UpdateUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    HideSoftKeyboard.hideSoftKeyboard(activity);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling still
                    // work.
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View innerView = viewGroup.getChildAt(i);
                UpdateUI(innerView);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReTakeVideoEventbus bean) {
        VideoTakeActivity.launch(activity, 514);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowDailogEvent event) {//是否退出填报
        showsingledialog(true);
    }

    /**
     * Reads the picked object from the "loucenglist" extra. The first object replaces any earlier
     * relation, and then the form either queries repeated events for that object in the current
     * project or clears history when no relation is left.
     */
    public void setRelationObjs(Intent data) {
        QueryCreateFieldsBean mQueryCreateFieldsBean = getItemBeanByIdAll("relationObjs");
        if (mQueryCreateFieldsBean.returnFieldValue == null) {
            mQueryCreateFieldsBean.returnFieldValue = new ArrayList<Map<String, String>>();
        }
        ArrayList<ChuanZhiBean> mMList = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
        if (!CommonUtils.IsNull(mMList)) {
            Map<String, String> first_rela = new HashMap<>();
            first_rela.put("obj_id", mMList.get(0).obj_id);
            first_rela.put("obj_name", mMList.get(0).obj_name);
            first_rela.put("obj_type", mMList.get(0).obj_type);
            first_rela.put("obj_code", mMList.get(0).obj_code);
            ((ArrayList<Map<String, String>>) mQueryCreateFieldsBean.returnFieldValue).clear();
            ((ArrayList<Map<String, String>>) mQueryCreateFieldsBean.returnFieldValue).add(first_rela);
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < ((ArrayList<Map<String, String>>) mQueryCreateFieldsBean.returnFieldValue).size(); i++) {
            stringBuffer.append(((ArrayList<Map<String, String>>) mQueryCreateFieldsBean.returnFieldValue).get(i).get("obj_name") + (((ArrayList<Map<String, String>>) mQueryCreateFieldsBean.returnFieldValue).size() - 1 == i ? "" : "、"));
        }
        // The display value is the list itself, which the adapter renders.
        mQueryCreateFieldsBean.fieldValue = ((ArrayList<Map<String, String>>) mQueryCreateFieldsBean.returnFieldValue);
        String relation;
        if (((ArrayList<Map<String, String>>) mQueryCreateFieldsBean.returnFieldValue).size() > 0) {
            ArrayList<Map<String, String>> list = ((ArrayList<Map<String, String>>) mQueryCreateFieldsBean.returnFieldValue);
            if (list.size() > 0) {
                relation = list.get(0).get("obj_id");
            } else {
                relation = "";
            }
            mViewModel.getListRepeatedProjectEvents(relation, projectId);
        } else {
            mViewModel.deleteHis();
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_OBJECTION && data != null) {
            setRelationObjs(data);
            activity.setSysnObject(data);
        }
        if (resultCode == ADD_execPerson && data != null) {
            QueryCreateFieldsBean mQueryCreateFieldsBean = getItemBeanBAllPlus("execPerson");
            if (StringUtils.checkNull(mQueryCreateFieldsBean)) {
                return;
            }
            if (mQueryCreateFieldsBean.returnFieldValue == null) {
                mQueryCreateFieldsBean.returnFieldValue = new ArrayList<Map<String, String>>();
            }
            personByPositions.clear();
            // Replaces the list reference with the returned one, so the list cleared just above is
            // no longer the one in use.
            personByPositions = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("assign");
            if (personByPositions != null && personByPositions.size() > 0) {
                ((ArrayList<Map<String, String>>) mQueryCreateFieldsBean.returnFieldValue).clear();
                for (int i = 0; i < personByPositions.size(); i++) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("obj_id", personByPositions.get(i).obj_id);
                    map.put("obj_name", personByPositions.get(i).obj_name);
                    map.put("obj_type", "true");
                    map.put("obj_code", personByPositions.get(i).obj_code);
                    ((ArrayList<Map<String, String>>) mQueryCreateFieldsBean.returnFieldValue).add(map);
                }
                StringBuffer arrayList = new StringBuffer();
                for (int i = 0; i < ((ArrayList<Map<String, String>>) mQueryCreateFieldsBean.returnFieldValue).size(); i++) {
                    arrayList.append(((ArrayList<Map<String, String>>) mQueryCreateFieldsBean.returnFieldValue).get(i).get("obj_name") + (((ArrayList<Map<String, String>>) mQueryCreateFieldsBean.returnFieldValue).size() - 1 == i ? "" : "、"));
                }
            } else {
                mQueryCreateFieldsBean.returnFieldValue = null;
            }
            mQueryCreateFieldsBean.fieldValue = (ArrayList<Map<String, String>>) mQueryCreateFieldsBean.returnFieldValue;
            mAdapter.notifyDataSetChanged();
        }
        // Pictures from the helper's picker are compressed one by one on a background thread, each
        // with quality 100, and written under getFilePath.
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_Pisc && data != null) {
            final List<String> mStringArray = data.getStringArrayListExtra("result");
            showWithStatus("加载中");
            new Thread(() -> {
                for (String mPic : mStringArray) {
                    Log.e("已选择图片的路径为-----", mPic);
                    String saveDirectoryName = getFilePath();

                    String outBitmapSavePath = PictureUtils.compressImage(mPic, saveDirectoryName, 100);
                    Bitmap bitmap = Tool_Class.getLoacalBitmap(outBitmapSavePath);
                    if (bitmap != null) {
                        activity.runOnUiThread(() -> {
                        HashMap<String, Object> map_image = new HashMap<String, Object>();
                        map_image.put("Is_Show", false);
                        map_image.put("Image_Bit", bitmap);
                        // When the add button is shown, it stays last, so each new image is
                        // inserted just before it.
                        if (mNineImageHelper.IsNeedAddIcon) {
                            mNineImageHelper.mList_image.add(mNineImageHelper.mList_image.size() - 1, map_image);
                        } else {
                            mNineImageHelper.mList_image.add(mNineImageHelper.mList_image.size(), map_image);
                        }
                        mNineImageHelper.mList_image_path.add(mNineImageHelper.mList_image_path.size(), outBitmapSavePath);
                        // The name adds the key count to the millisecond clock before appending
                        // ".png"; for example, a clock of 1000 with 2 keys gives "1002.png".
                        String file_name = System.currentTimeMillis() + mNineImageHelper.mList_image_keys.size() + ".png";
                        mNineImageHelper.mList_image_keys.add(file_name);
                        });
                    }
                }

                // This runnable is queued after the per-image runnables, so it sees every added
                // image when it redraws the grid, updates the "n/9" counter, starts the upload and
                // hides the loading indicator.
                activity.runOnUiThread(() -> {
                    // Once the number of paths equals maxNum, the entry at that index (the add
                    // button) is removed.
                    if (mNineImageHelper.mList_image_path.size() == maxNum) {
                        mNineImageHelper.mList_image.remove(maxNum);
                    }
                    mNineImageHelper.mAdapter_image.setItems(mNineImageHelper.mList_image, activity, 1);
                    mNineImageHelper.mAdapter_image.notifyDataSetChanged();
                    // The counter leaves out one grid entry, meant to be the add button.
                    int number = mNineImageHelper.mList_image.size() - 1;
                    mNineImageHelper.quesDesView.setNumText("添加图片（" + number + "/9）");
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
        // A delete from the preview screen removes the same index from the image, path and key
        // lists; when this drops the count to one below maxNum, the add-button entry is appended
        // again.
        if (requestCode == 10022 && data != null) {//删除图片
            Log.e("tag", "=========================================");
            int mPosition = data.getIntExtra("position", 0);
            mNineImageHelper.mList_image.remove(mPosition);
            mNineImageHelper.mList_image_path.remove(mPosition);
            mNineImageHelper.mList_image_keys.remove(mPosition);
            if (mNineImageHelper.mList_image_path.size() == mNineImageHelper.maxNum - 1) {
                HashMap<String, Object> map_image = new HashMap<String, Object>();
                map_image.put("Is_Show", true);
                map_image.put("Image_Bit", null);
                mNineImageHelper.mList_image.add(map_image);
            }
            mNineImageHelper.mAdapter_image.setItems(mNineImageHelper.mList_image, activity, 1);
            mNineImageHelper.mAdapter_image.notifyDataSetChanged();
            int number = mNineImageHelper.mList_image.size() - 1;
            mNineImageHelper.quesDesView.setNumText("添加图片（" + number + "/9）");
            if (mNineImageHelper.confirmClick != null) {
                mNineImageHelper.confirmClick.confirmClick(mNineImageHelper.mList_image_keys.size());
            }
        }
        // A chosen file arrives either as a "path" extra or as a content URI that is resolved to a
        // path. Both are checked with FileRuleUtils.conformityRule before mNineImageHelper uploads
        // them.
        if (requestCode == 10032 && data != null) {//上传文件
            String outBitmapSavePath;
            if (!TextUtils.isEmpty(data.getStringExtra("path"))) {
                outBitmapSavePath = data.getStringExtra("path");
                File file = new File(outBitmapSavePath);

                if (!FileRuleUtils.conformityRule(file.getName())) {
                    ToastUtils.showMyToast("文件格式不支持");
                    return;
                }
                mNineImageHelper.uploadFile(file);
            } else {
                Uri uri = data.getData();
                outBitmapSavePath = FileRuleUtils.getRealPathFromURI(activity, uri);
                if (TextUtils.isEmpty(outBitmapSavePath)) {
                    ToastUtils.showMyToast("文件格式不支持");
                    return;
                }
                File file = new File(outBitmapSavePath);
                if (!FileRuleUtils.conformityRule(file.getName())) {
                    ToastUtils.showMyToast("文件格式不支持");
                    return;
                }
                mNineImageHelper.uploadFile(file);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateNewCheckV2Activity activity) {
        if ("material".equals(activity.eventAction)) {
            QueryCreateFieldsBean mQueryCreateFieldsBean1 = getItemBeanByIdAll("inventory_material");
            // The display and submitted values both point at the shared selection list, the same
            // one that onDestroyView clears.
            mQueryCreateFieldsBean1.fieldValue = SelectDataOperation.getInstance().getInventoryModelList();
            mQueryCreateFieldsBean1.returnFieldValue = SelectDataOperation.getInstance().getInventoryModelList();
            if (!CommonUtils.IsNull(SelectDataOperation.getInstance().getInventoryModelList())) {
                mAdapter.setMaterialNull(false);
            }
        } else if ("tool".equals(activity.eventAction)) {
            QueryCreateFieldsBean mQueryCreateFieldsBean1 = getItemBeanByIdAll("inventory_tools");
            mQueryCreateFieldsBean1.fieldValue = SelectDataOperation.getInstance().getInventoryModelList();
            mQueryCreateFieldsBean1.returnFieldValue = SelectDataOperation.getInstance().getInventoryModelList();
            if (!CommonUtils.IsNull(SelectDataOperation.getInstance().getInventoryModelList())) {
                mAdapter.setToolNull(false);
            }

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 三按钮界面
     *
     * @param isBack
     */

    public void showsingledialog(boolean isBack) {
        if (CommonUtils.IsNull(mViewModel.data_Array)) {
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_out_bottom, R.anim.dnot_move);
            return;
        }
        MyDialogThreebtnView mThreeDialog = new MyDialogThreebtnView(activity) {
            @Override
            protected void onSureClick() {

            }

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
        };
        // The dialog is only shown while the activity is not finishing.
        if (!activity.isFinishing()) mThreeDialog.show();
        // isBack chooses between the leave title and the no-network title; the text and buttons
        // are the same for both.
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
     * Takes the image, key and path lists from the V3 fragment's shared instance and puts them on
     * this class's shared instance, then writes the keys and paths into the pictures field.
     */
    public void UpdataPic() {
        CreateNewCheckV2Fragment.getsInstance().mList_image = CreateNewCheckV3Fragment.getsInstance().mList_image;
        CreateNewCheckV2Fragment.getsInstance().mList_image_keys = CreateNewCheckV3Fragment.getsInstance().mList_image_keys;
        CreateNewCheckV2Fragment.getsInstance().mList_image_path = CreateNewCheckV3Fragment.getsInstance().mList_image_path;
        QueryCreateFieldsBean pictures = getItemBeanByIdAll("pictures");
        if (pictures != null) {
            pictures.returnFieldValue = new ArrayList<String>();
            ((ArrayList<String>) pictures.returnFieldValue).addAll(mList_image_keys);
            pictures.image_caches.clear();
            pictures.image_caches.addAll(mList_image_path);
        }
        if (CreateNewCheckV2Fragment.getsInstance().mAdapter != null) {
            // The adapter's isFirst flag is set before the refresh.
            CreateNewCheckV2Fragment.getsInstance().mAdapter.isFirst = true;
            CreateNewCheckV2Fragment.getsInstance().mAdapter.notifyDataSetChanged();
        }

    }
}
