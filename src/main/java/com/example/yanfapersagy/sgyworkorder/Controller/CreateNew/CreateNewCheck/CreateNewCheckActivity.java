/*
 * Hosts a dynamic creation form for events such as internal repair, handover inspection and repair
 * requests. The view model loads a list of QueryCreateFieldsBean rows and the adapter renders
 * them; every user choice is written back into the row found by its returnFieldKey. Choices made
 * on other screens come back through EventBus messages and onActivityResult, and each handler
 * updates the affected row, clears the rows that depend on it and refreshes the adapter. Before
 * any draft save, preview or submit, setMultiMediaData copies the media lists held by the base
 * activity and NineImageHelper into their rows. Submitting either opens a preview screen or sends
 * directly through the preview view model, and offline handover inspections can instead be saved
 * as a draft or queued for later upload.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck.CreateNewCheckAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Repair_ImgSelActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseObjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.VideoTakeActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.CheckInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.EventDraftBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryUrgenciesByTypeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.SendRepairIdEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QueryEventTypesForCreateBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.EventCenterEventBus.EventCenterEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.ReTakeVideoEventbus;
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
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Tool_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogThreebtnView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.CreateNewCheckPreviewViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.CreateNewCheckViewModel;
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
 * Besides hosting the form, implements the adapter callback onRefreshObject, which opens the
 * related-object picker and receives its answer in onActivityResult under ADD_OBJECTION.
 */
public class CreateNewCheckActivity extends BaseMultiMediaActivity implements CreateNewCheckAdapter.onItemClickListener {

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.rv_)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView commonMediaBottomButtonView;

    private CreateNewCheckViewModel mViewModel;
    private CreateNewCheckPreviewViewModel mCreateViewModel;
    private CreateNewCheckAdapter mAdapter;
    private QueryCreateFieldsBean mQueryCreateFieldsBean;
    /**
     * Index 0 holds the last start date picked in the time picker and index 1 the last end date.
     * Each is stored before validation, so even a rejected pick becomes the picker's starting
     * position the next time it opens.
     */
    private Date[] mDate = new Date[2];
    private Calendar mResetCalendar;
    private TimePickerView pvTime;
    private SelectListPopupWindow mPopup_endTime;
    private SelectListPopupWindow mPopup_startTime;
    private SelectListPopupWindow mPopup_urgency;
    private SelectListPopupWindow mPopup_major;
    private SelectListPopupWindow mPopup_createDept;
    /**
     * Guards the direct-submit path in checkData against repeated sends. It is set to true when a
     * request is sent and reset only by the commit_failure callback, so after a failure the user
     * can submit again.
     */
    private boolean isClick = false;
    private String mSet_event;
    private EventDraftBean draftBean;
    private String obj_id, obj_name, obj_code;
    /**
     * The code compares this against "0" through "5". A non-draft "0" whose create-type bean is
     * named as a new repair request is rewritten to "5". The value drives the title, the event
     * type id, the watermark flag, the offline handling in submitOrNext and the success message.
     */
    private String type;//0 内部报修，1 承接查验，5 报修


    /**
     * The same instance is passed to every selection screen. setSelectedData refills its childBean
     * before most launches, and some cases also set eventTypeId, domainId or the class lists, so a
     * field is sent with whatever value it last held unless that launch overwrites it.
     */
    private ChuanZhiBean chuanZhiBean = new ChuanZhiBean();


    private static final int ADD_OBJECTION = 11111; // 点击添加相关对象
    private static final int REQUEST_CODE_PIC = 0x206;   //相册
    private List<Universal_Cell_Class> mList = new ArrayList<>();

    public static final int CREATE_SUCCESS = 0x900;
    /**
     * chooseCreateDeptType is one of "getDefaultCreateDept", "changeCreateDept" or
     * "changeProject". It tells the shared QUERY_PERSON_DETAIL_BY_ID callbacks which reaction to
     * run, so it must be set before each queryPersonDetailById call.
     */
    private String projectId, chooseCreateDeptType;

    private NineImageHelper mNineImageHelper;
    private String eventTypeId;
    private String eventSourceId;
    private String eventAction; //用于区分物料或工具的选择结果

    /**
     * An instance built with this constructor is delivered through EventBus to
     * onEvent(CreateNewCheckActivity), which reads only eventAction, expecting "material" or
     * "tool".
     */
    public CreateNewCheckActivity(String eventAction) {
        this.eventAction = eventAction;
    }

    public CreateNewCheckActivity() {

    }

    /**
     * Given to the image selector config in addPic so that its thumbnails are loaded with Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(final Context context, String path, final ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };
    private boolean isFromDraft;
    private boolean isFromException;
    private MatterSteps2CInfoPoint infoPoint;
    private MatterSteps2CCustoms customs;
    private List<String> mList_start = new ArrayList<>();
    private List<String> mList_end = new ArrayList<>();
    /**
     * The draft timestamp, copied from draftBean in checkData when an existing draft is submitted.
     * deleteFromDraft runs only when this is non-zero, so a form that did not come from a draft
     * removes nothing.
     */
    private long currentTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus registration and ButterKnife binding come before initView, which reads bound
        // views such as myNav and ll_bottom. NineImageHelper is created first because the adapter
        // built in initView receives it. UpdateUI runs last so the keyboard-hiding listeners reach
        // the whole inflated tree.
        super.onCreate(savedInstanceState);
        //键盘的弹出情况
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_create_new_check);
        //开启页面滑动动画
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.dnot_move);
        EventBus.getDefault().register(this);
        MyApplication.getSelf().addCreateEventActivity(this);
        ButterKnife.bind(this);

        MyLog.getCassName();
        mNineImageHelper = new NineImageHelper(this);
        initView();
        UpdateUI(root);
    }

    @Override
    protected void onDestroy() {
        // Resets the global watermark flag that initView set, unregisters from EventBus, and
        // empties the shared inventory selection list so a later form does not start with this
        // form's materials or tools.
        super.onDestroy();
        Constant.WATER_MARK = false;
        EventBus.getDefault().unregister(this);
        MyApplication.getSelf().removeCreateEventCertainActivity(this);
        SelectDataOperation.getInstance().getInventoryModelList().clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateNewOrderEventBus bean) {
        QueryCreateFieldsBean itemBeanById_2, itemBeanById_1;
        if (bean.choseBuild && bean.choseFloor) {
            itemBeanById_2 = getItemBeanByIdAll("build");
            itemBeanById_1 = getItemBeanByIdAll("floor");
            QueryCreateFieldsBean item_gisCoordinate = getItemBeanByIdAll("gisCoordinate");
            // If either list is empty, both rows and the location row are cleared. Otherwise the
            // first entry of each list is used, and the floor's map is kept in temp_url so the
            // location picker can open it.
            if (!CommonUtils.IsNull(bean.mList_building) && !CommonUtils.IsNull(bean.mList_floor)) {
                itemBeanById_2.fieldValue = bean.mList_building.get(0).build_local_name;
                itemBeanById_2.returnFieldValue = bean.mList_building.get(0).build_id;
                itemBeanById_1.fieldValue = bean.mList_floor.get(0).floor_local_name;
                itemBeanById_1.returnFieldValue = bean.mList_floor.get(0).floor_id;
                if (item_gisCoordinate != null) {
                    item_gisCoordinate.temp_url = bean.mList_floor.get(0).floor_map;
                    item_gisCoordinate.returnFieldValue = null;
                    item_gisCoordinate.fieldValue = null;
                }
            } else {
                itemBeanById_2.fieldValue = null;
                itemBeanById_2.returnFieldValue = null;
                itemBeanById_1.fieldValue = null;
                itemBeanById_1.returnFieldValue = null;
                if (item_gisCoordinate != null) {
                    item_gisCoordinate.temp_url = null;
                    item_gisCoordinate.returnFieldValue = null;
                    item_gisCoordinate.fieldValue = null;
                }
            }

            mAdapter.notifyDataSetChanged();
        } else if (bean.choseFloor) {
            itemBeanById_1 = getItemBeanByIdAll("floor");
            QueryCreateFieldsBean item_gisCoordinate = getItemBeanByIdAll("gisCoordinate");
            if (!CommonUtils.IsNull(bean.mList_floor)) {
                // Choosing the floor that is already selected returns at once, keeping the current
                // location and skipping the refresh.
                if (itemBeanById_1.returnFieldValue != null)
                    if (itemBeanById_1.returnFieldValue.toString().equals(bean.mList_floor.get(0).floor_id))
                        return;
                itemBeanById_1.fieldValue = bean.mList_floor.get(0).floor_local_name;
                itemBeanById_1.returnFieldValue = bean.mList_floor.get(0).floor_id;
                if (item_gisCoordinate != null) {
                    item_gisCoordinate.temp_url = bean.mList_floor.get(0).floor_map;
                    item_gisCoordinate.returnFieldValue = null;
                    item_gisCoordinate.fieldValue = null;
                }
            } else {
                itemBeanById_1.fieldValue = null;
                itemBeanById_1.returnFieldValue = null;
                if (item_gisCoordinate != null) {
                    item_gisCoordinate.temp_url = null;
                    item_gisCoordinate.returnFieldValue = null;
                    item_gisCoordinate.fieldValue = null;
                }
            }

            mAdapter.notifyDataSetChanged();
        } else if (!CommonUtils.IsNull(bean.mLocation)) {
            // The location is shown as "(x,y)"; for example, x 12 and y 34 display as "(12,34)".
            // The GisCoordinate object itself is stored as the return value.
            QueryCreateFieldsBean itemBeanById_3 = getItemBeanByIdAll("gisCoordinate");
            if (itemBeanById_3 != null) {
                itemBeanById_3.fieldValue = "(" + bean.mLocation.x + "," + bean.mLocation.y + ")";
                itemBeanById_3.returnFieldValue = bean.mLocation;
            }
            mAdapter.notifyDataSetChanged();

        } else if (bean.choseBuild) {
            itemBeanById_2 = getItemBeanByIdAll("build");
            if (!CommonUtils.IsNull(bean.mList_building)) {
                // Choosing the same building returns early. Any other change clears the floor and
                // the location, since both depend on the building.
                if (itemBeanById_2.returnFieldValue != null)
                    if (itemBeanById_2.returnFieldValue.toString().equals(bean.mList_building.get(0).build_id))
                        return;
                itemBeanById_2.fieldValue = bean.mList_building.get(0).build_local_name;
                itemBeanById_2.returnFieldValue = bean.mList_building.get(0).build_id;
            } else {
                itemBeanById_2.fieldValue = null;
                itemBeanById_2.returnFieldValue = null;
            }
            itemBeanById_1 = getItemBeanByIdAll("floor");
            itemBeanById_1.fieldValue = null;
            itemBeanById_1.returnFieldValue = null;
            QueryCreateFieldsBean item_gisCoordinate = getItemBeanByIdAll("gisCoordinate");
            if (item_gisCoordinate != null) {
                item_gisCoordinate.fieldValue = null;
                item_gisCoordinate.returnFieldValue = null;
                item_gisCoordinate.temp_url = null;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        QueryCreateFieldsBean item = null;
        if (bean.isFinished) {
            this.finish();
            //关闭页面滑动动画
            overridePendingTransition(0, R.anim.slide_out_bottom);
        } else {
            // The enter codes match those passed to CommonSearchActivity.launch in the item click
            // listener. Each case picks the target row and clears or fills its dependents. After
            // the switch, the first child's obj_id and obj_name go into the target row, or the row
            // is cleared when no child came back.
            switch (bean.enter) {
                case 769://工程对象
                    item = getItemBeanByIdAll("projectId");
                    // An emptied selection gives a null projectId. The person-detail query runs in
                    // changeProject mode, and its callback refreshes the create department and the
                    // adapter, which is why this case skips the refresh at the end. resetProjectUI
                    // clears the rows that are scoped to the project.
                    projectId = CommonUtils.IsNull(bean.childBean) ? null : bean.childBean.get(0).obj_id;
                    chooseCreateDeptType = "changeProject";
                    mViewModel.queryPersonDetailById(Constant.person_id, projectId, true);
                    resetProjectUI(); //项目
                    break;
                case 770://处理部门
                    item = getItemBeanByIdAll("handDeptId");
                    break;
                case 772://处理人员
                    item = getItemBeanByIdAll("handPersonId");
                    QueryCreateFieldsBean eventContent = getItemBeanByIdAll("eventContent");
                    if (eventContent != null) {
                        if (eventContent.eventContent != null && !CommonUtils.IsNull(bean.childBean)) {
                            // Keeps the chosen person's multiplePositionId in the eventContent
                            // map, so that setSelectedData can send it back when the person picker
                            // is reopened.
                            eventContent.eventContent.put("personPositionId", bean.childBean.get(0).multiplePositionId);
                        }
                    }
                    break;
                case 774://问题类型
                    item = getItemBeanByIdAll("problemTypeId");
                    if (!CommonUtils.IsNull(bean.childBean)) {
                        QueryCreateFieldsBean handDeptId = getItemBeanByIdAll("handDeptId");
                        if (handDeptId != null) {
                            handDeptId.returnFieldValue = bean.childBean.get(0).handDeptId;
                            handDeptId.fieldValue = bean.childBean.get(0).handDeptName;
                        }
                        QueryCreateFieldsBean limitTimeBean = getItemBeanByIdAll("askEndTime");
                        if (limitTimeBean != null) {
                            String limitTime = bean.childBean.get(0).limitTime;
                            if (!TextUtils.isEmpty(limitTime)) {
                                // limitTime is divided by 3600 into whole hours and then split
                                // into days and hours. For example, "90000" gives 25 hours, which
                                // is day 1 and hour 1, shown as "25小时后结束". The start time is then
                                // forced to start-on-submit.
                                long diff = Long.parseLong(limitTime);
                                long day = (diff / 60 / 60);
                                long dayRealValue = day / 24;
                                long hourRealValue = day % 24;
                                limitTimeBean.endTime.type = "1";
                                limitTimeBean.endTime.hour = hourRealValue + "";
                                limitTimeBean.endTime.day = dayRealValue + "";
                                limitTimeBean.fieldValue = day + "小时后结束";
                                limitTimeBean.returnFieldValue = day;
                                QueryCreateFieldsBean startTime = getItemBeanByIdAll("askStartTime");
                                startTime.fieldValue = "提交后立即开始";
                                startTime.startTime.type = "1";

                            }
                        }

                        // Only for handover inspection (type "1") does the problem type also fill
                        // domain, system class and equipment class from the same child.
                        if ("1".equals(type)) {
                            //问题类型自动填充专业、系统分类和设备分类
                            //domainId 专业  systemClass 系统分类  supplierClass 设备分类
                            QueryCreateFieldsBean itemBeanByIdAll = getItemBeanByIdAll("domainId");
                            if (itemBeanByIdAll != null) {
                                itemBeanByIdAll.returnFieldValue = bean.childBean.get(0).domainId;
                                itemBeanByIdAll.fieldValue = bean.childBean.get(0).domainName;
                            }
                            itemBeanByIdAll = getItemBeanByIdAll("systemClass");
                            if (itemBeanByIdAll != null) {
                                itemBeanByIdAll.returnFieldValue = bean.childBean.get(0).systemClassId;
                                itemBeanByIdAll.fieldValue = bean.childBean.get(0).systemClassName;
                            }

                            itemBeanByIdAll = getItemBeanByIdAll("supplierClass");
                            if (itemBeanByIdAll != null) {
                                itemBeanByIdAll.returnFieldValue = bean.childBean.get(0).supplierClass;
                                itemBeanByIdAll.fieldValue = bean.childBean.get(0).supplierClassName;
                            }
                        }


                    }
                    break;
                case 775://派至岗位
                    item = getItemBeanByIdAll("handPositionId");
                    break;

                case 786://系统分类
                    item = getItemBeanByIdAll("systemClass");
                    if (!CommonUtils.IsNull(bean.childBean)) {
                        // Reselecting the same system class returns before supplierId is cleared.
                        // Any other choice clears supplierId, because that picker is filtered by
                        // class.
                        if (item.returnFieldValue != null) {
                            if (item.returnFieldValue.toString().equals(bean.childBean.get(0).obj_id))
                                return;
                        }
                    }
                    QueryCreateFieldsBean is_supplier_id = getItemBeanByIdAll("supplierId");
                    if (is_supplier_id != null) {
                        is_supplier_id.returnFieldValue = null;
                        is_supplier_id.fieldValue = null;
                    }
                    break;
                case 787://使用部位/备件
                    item = getItemBeanByIdAll("supplierId");
                    break;
                case 804://设备分类
                    item = getItemBeanByIdAll("supplierClass");
                    if (!CommonUtils.IsNull(bean.childBean)) {
                        if (item.returnFieldValue != null) {
                            if (item.returnFieldValue.toString().equals(bean.childBean.get(0).obj_id))
                                return;
                        }
                    }
                    is_supplier_id = getItemBeanByIdAll("supplierId");
                    if (is_supplier_id != null) {
                        is_supplier_id.returnFieldValue = null;
                        is_supplier_id.fieldValue = null;
                    }
                    break;
                case 788://根本原因：
                    item = getItemBeanByIdAll("rootReasonId");
                    break;
            }
            if (!CommonUtils.IsNull(bean.childBean)) {
                item.returnFieldValue = bean.childBean.get(0).obj_id;
                item.fieldValue = bean.childBean.get(0).obj_name;
            } else {
                item.returnFieldValue = null;
                item.fieldValue = null;
            }

            // The project case skips this refresh because the person-detail callback refreshes the
            // adapter once the create department is updated.
            if (bean.enter != 769)
                mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears every row scoped to the old project. createDeptId is not cleared here; the
     * changeProject callback overwrites it instead.
     */
    private void resetProjectUI() {
        clearDataById("handDeptId");
        clearDataById("handPositionId");
        clearDataById("handPersonId");
        clearDataById("build");
        clearDataById("floor");
        clearDataById("gisCoordinate");
        clearDataById("relationObjs");

    }

    private void clearDataById(String id) {
        // Blanks both the shown value and the return value of one row. An id with no matching row
        // is ignored.
        QueryCreateFieldsBean question_location_item = getItemBeanByIdAll(id);
        if (question_location_item != null) {
            question_location_item.fieldValue = null;
            question_location_item.returnFieldValue = null;
        }
    }

    /**
     * Scans mViewModel.mResultBean in order and returns the first row whose returnFieldKey equals
     * the given key. It returns null when the list is empty or nothing matches, so callers that
     * dereference the result rely on that row existing for the current type.
     */
    private QueryCreateFieldsBean getItemBeanByIdAll(String queryCreateFields) {

        if (!CommonUtils.IsNull(mViewModel.mResultBean)) {
            for (int i = 0; i < mViewModel.mResultBean.size(); i++) {
                QueryCreateFieldsBean item = mViewModel.mResultBean.get(i);
                String id = item.returnFieldKey;
                if (queryCreateFields.equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    private void initView() {
        Intent intent = getIntent();

        // The draft flag decides where type comes from: the draft JSON when editing a draft,
        // otherwise the intent extras together with projectId.
        this.isFromDraft = intent.getBooleanExtra("isFromDraft", false);
        isFromException = getIntent().getBooleanExtra("isFromException", false);
        if (isFromException) {
            infoPoint = (MatterSteps2CInfoPoint) getIntent().getSerializableExtra("infoPoint");
            customs = (MatterSteps2CCustoms) getIntent().getSerializableExtra("customs");
        }
        if (isFromDraft) {
            String draft = getIntent().getStringExtra("draft");
            draftBean = mGson.fromJson(draft, EventDraftBean.class);
            type = draftBean.type;//判断主页面跳转类型
        } else {
            projectId = getIntent().getStringExtra("projectId");
            type = getIntent().getStringExtra("type");//判断主页面跳转类型
        }

        if (Constant.WANDA) {
            myNav.setRightTitle("提交");
        }

        // A new form with type "0" carries the chosen event type bean. The new-repair name
        // switches it to type "5" with the media bar and no right title; any other name uses that
        // bean's id and name.
        if (!isFromDraft && "0".equals(type)) {
            QueryEventTypesForCreateBean queryEventTypesForCreateBean = (QueryEventTypesForCreateBean) getIntent().getSerializableExtra("QueryEventTypesForCreateBean");
            if ("新建报修".equals(queryEventTypesForCreateBean.eventTypeName)) {
                type = "5";
                myNav.setTitle("报修");
                ll_bottom.setVisibility(View.VISIBLE);
                myNav.setRightTitle("");
                eventSourceId = "SJLY02000000000000";
                eventTypeId = "SJLX14000000000000";//报修
            } else {
                eventTypeId = queryEventTypesForCreateBean.eventTypeId;
                myNav.setTitle(queryEventTypesForCreateBean.eventTypeName);
                eventSourceId = "SJLY02000000000000";
            }
        } else {
            // Drafts and the other types use fixed titles and event type ids. Any type not listed
            // falls into the last branch.
            if ("0".equals(type)) {
                myNav.setTitle("内部报修");
                eventTypeId = "SJLX01000000000000";
                eventSourceId = "SJLY02000000000000";
            } else if ("1".equals(type)) {
                myNav.setTitle("承接查验");
                eventTypeId = "SJLX04000000000000";
                eventSourceId = "SJLY02000000000000";
            } else if ("5".equals(type)) {
                myNav.setTitle("报修");
                ll_bottom.setVisibility(View.VISIBLE);
                myNav.setRightTitle("");
                eventSourceId = "SJLY02000000000000";
                eventTypeId = "SJLX14000000000000";
            } else {
                myNav.setTitle("数据异常");
                eventTypeId = "SJLX02000000000000";
                eventSourceId = "SJLY02000000000000";
            }
        }

        // The global watermark flag is true only for types "0" and "2". onDestroy resets it.
        if ("0".equals(type) || "2".equals(type))
            Constant.WATER_MARK = true;
        else
            Constant.WATER_MARK = false;

        // A required materials or tools row with no value flags the adapter, scrolls to that row
        // in data_Array and returns before submitOrNext. The flags are cleared again in
        // onEvent(CreateNewCheckActivity) once a non-empty selection arrives.
        btnSubmit.setOnClickListener(v -> {
            //验证材料和工具，如有为空，则设置提示，并滑动到合适位置
            QueryCreateFieldsBean item_material = getItemBeanByIdAll("inventory_material");
            if (item_material != null
                    && "1".equals(item_material.createRequireFlag)
                    && CommonUtils.IsNull(item_material.returnFieldValue)) {
                mAdapter.setMaterialNull(true);
                for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                    QueryCreateFieldsBean item = (QueryCreateFieldsBean) mViewModel.data_Array.get(i).cell_Value;
                    if ("inventory_material".equals(item.returnFieldKey)) {
                        mRecyclerView.scrollToPosition(i);
                        return;
                    }
                }
            }

            QueryCreateFieldsBean item_tools = getItemBeanByIdAll("inventory_tools");
            if (item_tools != null
                    && "1".equals(item_tools.createRequireFlag)
                    && CommonUtils.IsNull(item_tools.returnFieldValue)) {
                mAdapter.setToolNull(true);
                for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                    QueryCreateFieldsBean item = (QueryCreateFieldsBean) mViewModel.data_Array.get(i).cell_Value;
                    if ("inventory_tools".equals(item.returnFieldKey)) {
                        mRecyclerView.scrollToPosition(i);
                        return;
                    }
                }
            }
            submitOrNext();
        });

        // Left opens the leave dialog with its save-draft option. Right submits, but its title is
        // set only when WANDA and cleared for type "5", where the bottom bar is used instead.
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int type) {
                //弹框确认，是否要保存
                showsingledialog(true);

            }

            @Override
            public void rightClick(View view, int type) {
                submitOrNext();

            }
        });

        // Must be built after eventTypeId is chosen, because the id is passed into the
        // constructor. Every result comes back as an identify string with an untyped payload,
        // dispatched below.
        mViewModel = new CreateNewCheckViewModel(new CreateNewCheckViewModel.Precenter() {
            @Override
            public void notifyData(String identify, Object obj) {
                switch (identify) {
                    case "success_query_urgency":
                        dismiss();
                        showChoseUrgencyPopup((List<QueryUrgenciesByTypeIdModel>) obj);
                        break;
                    case "success_query_major":
                        dismiss();
                        showChoseMajorPopup((List<OrderTypeModel.Content>) obj);
                        break;
                    case "QUERY_PERSON_DETAIL_BY_ID_FAILURE":
                        // Even if the person lookup fails, default-department mode still saves and
                        // refreshes, so the loaded form appears without a default department.
                        if ("getDefaultCreateDept".equals(chooseCreateDeptType)) {
                            mViewModel.saveData();
                            dismiss();
                            mAdapter.notifyDataSetChanged();
                        } else if ("changeProject".equals(chooseCreateDeptType)) {
                            dismiss();
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "QUERY_PERSON_DETAIL_BY_ID":
                        QueryPersonDetailByIdBean bean = (QueryPersonDetailByIdBean) obj;
                        if (bean != null) {
                            if ("getDefaultCreateDept".equals(chooseCreateDeptType)) {
                                // In default mode, the person's own department comes first in the
                                // list when present, so it becomes the default create department.
                                List<QueryPersonDetailByIdBean.PositionDeputy> dataList = doQueryPersonDetailByIdBeanData(bean);
                                if (!CommonUtils.IsNull(dataList)) {
                                    QueryCreateFieldsBean item = getItemBeanByIdAll("createDeptId");
                                    if (item != null) {
                                        item.returnFieldValue = dataList.get(0).dept_deputy_id;
                                        item.fieldValue = dataList.get(0).dept_deputy_name;
                                    }
                                }
                                mViewModel.saveData();

                                dismiss();
                                mAdapter.notifyDataSetChanged();
                            } else if ("changeCreateDept".equals(chooseCreateDeptType)) {
                                dismiss();
                                showChoseCreateDeptPopup(bean);
                            } else if ("changeProject".equals(chooseCreateDeptType)) {
                                List<QueryPersonDetailByIdBean.PositionDeputy> dataList = doQueryPersonDetailByIdBeanData(bean);
                                QueryCreateFieldsBean item = getItemBeanByIdAll("createDeptId");
                                if (!CommonUtils.IsNull(dataList)) {
                                    if (item != null) {
                                        item.returnFieldValue = dataList.get(0).dept_deputy_id;
                                        item.fieldValue = dataList.get(0).dept_deputy_name;
                                    }
                                } else {
                                    // After a project change with no department found, the row is
                                    // set to empty strings rather than null.
                                    if (item != null) {
                                        item.returnFieldValue = "";
                                        item.fieldValue = "";
                                    }
                                }
                                dismiss();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case "load_success":
                        // Runs after the form fields load. It prefills values from the intent, the
                        // inspection record and the related object, adjusts the time options, and
                        // then requests the default department; the form is refreshed only when
                        // that request answers.
                        String obj_id = getIntent().getStringExtra("obj_id");
                        String obj_name = getIntent().getStringExtra("obj_name");
                        String obj_code = getIntent().getStringExtra("obj_code");
                        if (isFromException) {
                            projectId = getIntent().getStringExtra("projectId");
                            String projectName = getIntent().getStringExtra("projectName");
                            String orderId = getIntent().getStringExtra("orderId");
                            String objType = getIntent().getStringExtra("objType");
                            mViewModel.initParams(projectId, projectName, orderId, obj_name, obj_id, objType, obj_code, infoPoint, customs);
                        }


                        // For handover inspection, the CheckInfoBean extra fills project,
                        // building, floor and location, and projectId is overwritten with its
                        // project. A location is set only when both x and y exist.
                        if ("1".equals(type)) {
                            CheckInfoBean checkInfoBean = (CheckInfoBean) getIntent().getSerializableExtra("CheckInfoBean");
                            projectId = checkInfoBean.projectId;
                            QueryCreateFieldsBean itemBeanById;
                            itemBeanById = getItemBeanByIdAll("projectId");
                            if (itemBeanById != null) {
                                itemBeanById.fieldValue = checkInfoBean.projectName;
                                itemBeanById.returnFieldValue = checkInfoBean.projectId;
                            }

                            itemBeanById = getItemBeanByIdAll("build");
                            if (itemBeanById != null) {
                                itemBeanById.fieldValue = checkInfoBean.buildName;
                                itemBeanById.returnFieldValue = checkInfoBean.buildId;
                            }

                            itemBeanById = getItemBeanByIdAll("floor");
                            if (itemBeanById != null) {
                                itemBeanById.fieldValue = checkInfoBean.floorName;
                                itemBeanById.returnFieldValue = checkInfoBean.floorId;
                            }

                            itemBeanById = getItemBeanByIdAll("gisCoordinate");
                            if (itemBeanById != null && checkInfoBean.x != null && checkInfoBean.y != null) {
                                itemBeanById.fieldValue = "(" + checkInfoBean.x + "," + checkInfoBean.y + ")";
                                GisCoordinate gisCoordinate = new GisCoordinate();
                                gisCoordinate.x = checkInfoBean.x;
                                gisCoordinate.y = checkInfoBean.y;
                                itemBeanById.returnFieldValue = gisCoordinate;
                                itemBeanById.temp_url = checkInfoBean.map_url;
                            }
                        }
                        if (!TextUtils.isEmpty(obj_id)) {
                            QueryCreateFieldsBean queryCreateFieldsBean_relationObjs = getItemBeanByIdAll("relationObjs");
                            // The related object is added only when the row is still empty. It
                            // uses a list of maps with obj_id, obj_name and obj_code, the same
                            // shape that onActivityResult adds.
                            if (queryCreateFieldsBean_relationObjs != null && queryCreateFieldsBean_relationObjs.returnFieldValue == null) {
                                queryCreateFieldsBean_relationObjs.returnFieldValue = new ArrayList<Map<String, String>>();
                                Map<String, String> map = new HashMap<>();
                                map.put("obj_id", obj_id);
                                map.put("obj_name", obj_name);
                                map.put("obj_code", obj_code);
                                ((ArrayList) queryCreateFieldsBean_relationObjs.returnFieldValue).add(map);
                                queryCreateFieldsBean_relationObjs.fieldValue = obj_name;
                            }
                        }
                        //必填的开始、结束时间使用对应的时间选项
                        QueryCreateFieldsBean item_askStartTime = getItemBeanByIdAll("askStartTime");
                        // Required start or end rows switch their popup to the variant-1 option
                        // lists, defined in resetTimePopup.
                        if (item_askStartTime != null && "1".equals(item_askStartTime.createRequireFlag))
                            resetTimePopup(true, 1);
                        QueryCreateFieldsBean item_askEndTime = getItemBeanByIdAll("askEndTime");
                        if (item_askEndTime != null && "1".equals(item_askEndTime.createRequireFlag))
                            resetTimePopup(false, 1);
                        if ("0".equals(type) || "1".equals(type)) {
                            QueryCreateFieldsBean startTimeBean = getItemBeanByIdAll("askStartTime");
                            if (startTimeBean != null) {
                                startTimeBean.fieldValue = "提交后立即开始";
                                startTimeBean.startTime.type = "1";
                            }
                        }
                        // The callback for this mode calls saveData and refreshes the adapter, so
                        // the form is drawn after this response, whether it succeeds or fails.
                        chooseCreateDeptType = "getDefaultCreateDept";
                        mViewModel.queryPersonDetailById(Constant.person_id, projectId, false);
                        break;
                    case "load_failure":
                        // Falls back to the saved inspection draft stored under the person id plus
                        // a string resource, rebuilds the rows from it, and recovers projectId
                        // from the project row.
                        mSet_event = PreferencesUtility.getInstance(CreateNewCheckActivity.this).getSomething(Constant.person_id + getString(R.string.str_check_draft));
                        Log.e("---", mSet_event);
                        draftBean = mGson.fromJson(mSet_event, EventDraftBean.class);
                        if (draftBean != null && draftBean.beans != null)
                            mViewModel.initData(draftBean.beans, true, type);
                        QueryCreateFieldsBean itemBean = getItemBeanByIdAll("projectId");
                        if (itemBean != null) {
                            if (itemBean.returnFieldValue != null) {
                                projectId = itemBean.returnFieldValue.toString();
                            }
                        }
                        dismiss();
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }, this, eventTypeId);

        // The preview view model here serves the direct-submit path in checkData and the offline
        // queue in submitOrNext. Its callbacks end the screen on success and re-enable submission
        // on failure.
        mCreateViewModel = new CreateNewCheckPreviewViewModel(new CreateNewCheckPreviewViewModel.Precenter() {
            @Override
            public void notifyData(String identify, Object obj) {
                switch (identify) {
                    case "commit_success":
                        dismiss();
                        if ("0".equals(type))
                            showSuccessWithStatus("已报修");
                        else if ("3".equals(type))
                            showSuccessWithStatus("已确认");
                        else if ("4".equals(type))
                            showSuccessWithStatus("已修正");
                        else
                            showSuccessWithStatus("已提交");
                        // The draft is removed before closing. The finish message closes the other
                        // registered creation screens, the refresh message updates the event list,
                        // and the new event id is posted sticky so a subscriber that registers
                        // later still receives it.
                        deleteFromDraft();
                        EventBus.getDefault().post(new ChuanZhiBean().setFinished(true));
                        EventBus.getDefault().post(new EventCenterEventBus().setRefresh(true));
                        SendRepairIdEventBus sendRepairIdEventBus = new SendRepairIdEventBus();
                        sendRepairIdEventBus.eventId = obj.toString();
                        sendRepairIdEventBus.infoPoint = infoPoint;
                        sendRepairIdEventBus.customs = customs;
                        EventBus.getDefault().postSticky(sendRepairIdEventBus);
                        finish();
                        break;
                    case "commit_failure":
                        if (obj != null && !TextUtils.isEmpty(obj.toString()))
                            showErrorWithStatus(obj.toString());
                        isClick = false;
                        break;
                }
            }
        }, CreateNewCheckActivity.this);


        if (isFromDraft) {
            // The draft rows are loaded synchronously. The video row is cleaned of null entries,
            // because setMultiMediaData stores the video even when none was taken. The first
            // remaining entry then rebuilds the Video key and picture.
            mViewModel.initData(draftBean.beans, true, type);
            QueryCreateFieldsBean item = getItemBeanByIdAll("video");
            if (item != null) {
                if (item.returnFieldValue != null) {
                    ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) item.returnFieldValue;//用来保存视频的参数
                    if (!CommonUtils.IsNull(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) == null) {
                                list.remove(i);
                                i--;
                            }
                        }
                        if (!CommonUtils.IsNull(list)) {
                            video = new Video();
                            if (list.get(0).get("key") != null) {
                                video.key = list.get(0).get("key").toString();
                            }
                            if (list.get(0).get("pic") != null) {
                                video.pic = list.get(0).get("pic").toString();
                            }
                        }
                    }
                }
            }

            QueryCreateFieldsBean projectId_item = getItemBeanByIdAll("projectId");
            if (projectId_item != null) {
                if (projectId_item.returnFieldValue != null) {
                    projectId = projectId_item.returnFieldValue.toString();
                }
            }

        } else {
            // A new form asks the server for its fields, and the answer arrives as load_success or
            // load_failure.
            mViewModel.sendRequest_queryCreateFields(type);
        }
        commonMediaBottomButtonView.setSoftBoardGone();
        // The adapter shares mViewModel.data_Array, so rows rebuilt by initData become visible
        // after notifyDataSetChanged.
        mAdapter = new CreateNewCheckAdapter(this, mViewModel.data_Array, type, isFromDraft, customs, infoPoint, commonMediaBottomButtonView, mNineImageHelper, projectId);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked row is kept in mQueryCreateFieldsBean, because the time picker callback
            // later uses it to decide which time it is setting. Each case acts only when the row's
            // createEditFlag is "1".
            mQueryCreateFieldsBean
                    = (QueryCreateFieldsBean) mViewModel.data_Array.get(position).cell_Value;
            QueryCreateFieldsBean itemBean;
            switch (mQueryCreateFieldsBean.returnFieldKey) {
                case "projectId": //工程对象
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        CommonSearchActivity.launch(CreateNewCheckActivity.this, false, false, projectId, 769, chuanZhiBean);
                    }
                    break;
                case "handDeptId":  //处理部门
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("handDeptId");
                        CommonSearchActivity.launch(CreateNewCheckActivity.this, false, true, projectId, 770, chuanZhiBean);
                    }
                    break;
                case "handPersonId": //处理人员
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("handPersonId");
                        CommonSearchActivity.launch(CreateNewCheckActivity.this, false, false, projectId, 772, chuanZhiBean);
                    }
                    break;
                case "problemTypeId": //问题类型
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("problemTypeId");
                        chuanZhiBean.eventTypeId = eventTypeId; //按事件类型查询问题类型
                        CommonSearchActivity.launch(CreateNewCheckActivity.this, false, false, projectId, 774, chuanZhiBean);
                    }
                    break;
                case "handPositionId":  //派至岗位
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("handPositionId");
                        CommonSearchActivity.launch(CreateNewCheckActivity.this, false, false, projectId, 775, chuanZhiBean);
                    }
                    break;
                case "askStartTime": //要求开始时间
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1"))
                        mPopup_startTime.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                case "askEndTime": //要求完成时间
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        itemBean = getItemBeanByIdAll("askStartTime");
                        // An end time needs a start time. Start-on-submit sets only the label and
                        // leaves the return value empty, so it is accepted by label; any other
                        // empty start is refused.
                        if (itemBean != null && CommonUtils.IsNull(itemBean.returnFieldValue)) {
                            if ("提交后立即开始".equals(itemBean.fieldValue)) {
                                mPopup_endTime.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            } else {
                                ToastUtils.showMyToast("无要求开始时间时不可选择");
                            }
                        } else {
                            mPopup_endTime.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                    break;
                case "urgentId": //紧急程度
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1"))
                        mViewModel.sendRequest_queryUrgency();
                    break;
                case "systemClass"://系统分类
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("systemClass");
                        // The domain id is copied into the shared bean only when one is chosen.
                        // Otherwise the value from an earlier launch remains.
                        itemBean = getItemBeanByIdAll("domainId");
                        if (itemBean != null) {
                            if (itemBean.returnFieldValue != null)
                                chuanZhiBean.domainId = itemBean.returnFieldValue.toString();
                        }
                        CommonSearchActivity.launch(CreateNewCheckActivity.this, false, false, projectId, 786, chuanZhiBean);
                    }
                    break;
                case "supplierClass"://设备分类
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("supplierClass");
                        itemBean = getItemBeanByIdAll("domainId");
                        if (itemBean != null) {
                            if (itemBean.returnFieldValue != null)
                                chuanZhiBean.domainId = itemBean.returnFieldValue.toString();
                        }
                        CommonSearchActivity.launch(CreateNewCheckActivity.this, false, false, projectId, 804, chuanZhiBean);
                    }

                    break;
                case "supplierId"://使用部位/备件
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("supplierId");
                        // The spare-part search is filtered by equipment class when one is set,
                        // and falls back to system class only when no equipment class exists.
                        chuanZhiBean.supplierClazz.clear();
                        chuanZhiBean.systemClazz.clear();
                        itemBean = getItemBeanByIdAll("supplierClass");
                        if (itemBean != null) {
                            if (itemBean.returnFieldValue != null)
                                chuanZhiBean.supplierClazz.add(itemBean.returnFieldValue.toString());
                        }
                        if (CommonUtils.IsNull(chuanZhiBean.supplierClazz)) {
                            QueryCreateFieldsBean item_system = getItemBeanByIdAll("systemClass");
                            if (item_system != null) {
                                if (item_system.returnFieldValue != null)
                                    chuanZhiBean.systemClazz.add(item_system.returnFieldValue.toString());
                            }
                        }


                        CommonSearchActivity.launch(CreateNewCheckActivity.this, false, false, projectId, 787, chuanZhiBean);
                    }
                    break;
                case "exceptionMessagePoint":
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {

                    }
                    break;

                case "build": //建筑
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("build");
                        // Building and floor pickers both need a project; the floor picker also
                        // receives the building id, or null.
                        if (!TextUtils.isEmpty(projectId)) {
                            ChoseBuildingActivity.launch(CreateNewCheckActivity.this, projectId, chuanZhiBean);
                        } else {
                            ToastUtils.showMyToast("请选择项目");
                        }
                    }
                    break;

                case "floor": //楼层
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("floor");
                        QueryCreateFieldsBean item = getItemBeanByIdAll("build");
                        if (!TextUtils.isEmpty(projectId)) {
                            ChoseFloorActivity.launch(CreateNewCheckActivity.this, projectId,
                                    item.returnFieldValue == null ? null : item.returnFieldValue.toString(), chuanZhiBean);
                        } else {
                            ToastUtils.showMyToast("请选择项目");
                        }
                    }
                    break;
                case "gisCoordinate": //位置
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        itemBean = getItemBeanByIdAll("floor");
                        // The location needs a floor, and temp_url holds that floor's drawing. The
                        // return value may be a GisCoordinate set from an event or a Map, for
                        // example after a draft was read back through Gson. Both are passed as the
                        // current point. isDigitalMap decides which map screen opens.
                        if (itemBean == null || (itemBean != null && itemBean.fieldValue == null)) {
                            ToastUtils.showMyToast("请选择楼层");
                            return;
                        }

                        if (!TextUtils.isEmpty(mQueryCreateFieldsBean.temp_url)) {
                            if (mQueryCreateFieldsBean.returnFieldValue != null) {
                                if (mQueryCreateFieldsBean.returnFieldValue instanceof GisCoordinate) {
                                    GisCoordinate bean = (GisCoordinate) mQueryCreateFieldsBean.returnFieldValue;
                                    if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                                        MapLocationActivity.Companion.launch(this, mQueryCreateFieldsBean.temp_url, bean, true);
                                    } else {
                                        ChoseLocationActivity.launch(CreateNewCheckActivity.this, mQueryCreateFieldsBean.temp_url, bean, true);
                                    }
                                } else if (mQueryCreateFieldsBean.returnFieldValue instanceof Map) {
                                    Map<String, String> map = (Map<String, String>) mQueryCreateFieldsBean.returnFieldValue;
                                    GisCoordinate bean = new GisCoordinate();
                                    bean.x = map.get("x");
                                    bean.y = map.get("y");
                                    bean.description = map.get("description");
                                    if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                                        MapLocationActivity.Companion.launch(this, mQueryCreateFieldsBean.temp_url, bean, true);
                                    } else {
                                        ChoseLocationActivity.launch(CreateNewCheckActivity.this, mQueryCreateFieldsBean.temp_url, bean, true);
                                    }
                                }
                            } else {
                                if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                                    MapLocationActivity.Companion.launch(this, mQueryCreateFieldsBean.temp_url, null, true);
                                } else {
                                    ChoseLocationActivity.launch(CreateNewCheckActivity.this, mQueryCreateFieldsBean.temp_url, null, true);
                                }
                            }
                        } else {
                            showFail("该楼层无图纸，无法设置位置");
                        }
                    }
                    break;
                case "rootReasonId": //根本原因
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        setSelectedData("rootReasonId");
                        chuanZhiBean.eventTypeId = eventTypeId;
                        CommonSearchActivity.launch(CreateNewCheckActivity.this, false, false, projectId, 788, chuanZhiBean);
                    }
                    break;
                case "domainId": //所属专业
                    if (mQueryCreateFieldsBean.createEditFlag.equals("1")) {
                        mViewModel.sendRequest_queryMajor();
                    }
                    break;
                case "createDeptId":
                    // Sets changeCreateDept before querying, so the callback shows the department
                    // list popup instead of filling a default.
                    if ("1".equals(mQueryCreateFieldsBean.createEditFlag)) {
                        chooseCreateDeptType = "changeCreateDept";
                        mViewModel.queryPersonDetailById(Constant.person_id, projectId, true);
                    }
                    break;
            }
        });

        //删除已选的物料或工具
        mAdapter.setOndeleteMaterial((id, house_no, type) -> {
            // Deletes a chosen material or tool. Map entries, as read from a draft, are first
            // converted to MaterielsBean; any other list content is copied as-is.
            QueryCreateFieldsBean bean = getItemBeanByIdAll(type);
            if (bean != null) {
                ArrayList materials = (ArrayList) bean.returnFieldValue;
                List<MaterielsBean> list = new ArrayList<>();
                if (bean.returnFieldValue != null && bean.returnFieldValue instanceof List) {//数据为Map集合时转换为实体类
                    List<Map<String, String>> maps = (List<Map<String, String>>) bean.returnFieldValue;
                    if (!CommonUtils.IsNull(maps)) {
                        if (maps.get(0) instanceof Map) {
                            for (int i = 0; i < maps.size(); i++) {
                                Map<String, String> map = maps.get(i);
                                MaterielsBean materielsBean = new MaterielsBean();
                                materielsBean.id = map.get("id");
                                materielsBean.material_type = map.get("material_type");
                                materielsBean.unit_name = map.get("unit_name");
                                materielsBean.inventory_amount = map.get("inventory_amount");
                                materielsBean.number_amount = map.get("number_amount");
                                materielsBean.house_name = map.get("house_name");
                                materielsBean.house_no = map.get("house_no");
                                materielsBean.material_en_name = map.get("material_en_name");
                                materielsBean.inventory_num = map.get("inventory_num");
                                materielsBean.model_number = map.get("model_number");
                                materielsBean.unit_price = map.get("unit_price");
                                materielsBean.material_name = map.get("material_name");
                                list.add(materielsBean);
                            }
                        } else {
                            list.addAll((List) maps);
                        }

                    }
                }

                for (int i = 0; i < list.size(); i++) {
                    //删除数据的实体类中的id，还会有仓库号，因为同一个id可能会存在不同的仓库中
                    if (id.equals(list.get(i).id) && (TextUtils.isEmpty(list.get(i).house_no) || list.get(i).house_no.equals(house_no))) {
                        list.remove(i);
                        bean.fieldValue = list;
                        bean.returnFieldValue = list;
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
        mAdapter.setOnSelfRepairFlag(type1 -> {
            // The self-repair flag rebuilds the rows through initData, with the flag passed where
            // a type usually goes. The rebuild is posted when the RecyclerView is computing
            // layout, because it refuses adapter changes during layout.
            QueryCreateFieldsBean item1 = getItemBeanByIdAll("self_repair_flag");
            item1.fieldValue = type1;
            item1.returnFieldValue = type1;

            //再次初始化
            if (mRecyclerView.isComputingLayout()) {
                mRecyclerView.post(()->{
                    mViewModel.initData(mViewModel.mResultBean, false, type1);
                    mAdapter.notifyDataSetChanged();
                });
            }else{
                mViewModel.initData(mViewModel.mResultBean, false, type1);
                mAdapter.notifyDataSetChanged();
            }

        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Any scroll hides the shared media bottom view.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                commonMediaBottomButtonView.setDismiss();
            }
        });

        //时间选择器
        mResetCalendar = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker range runs from now to day 31 of month index 11 (zero-based December) twenty
        // years ahead.
        endDate.set(mResetCalendar.get(Calendar.YEAR) + 20, 11, 31);

        pvTime = new TimePickerBuilder(this, (date, v) -> {
            QueryCreateFieldsBean itemBean;
            switch (mQueryCreateFieldsBean.returnFieldKey) {
                case "askStartTime": //要求开始时间
                    // mDate keeps the pick even when it is rejected. The stored return value is a
                    // 14-character yyyyMMddHHmmss string, which the more-than-10-characters test
                    // in startTimeIsWrong and endTimeIsWrong treats as an absolute time.
                    mDate[0] = date;//给pop选择自定义时间用的
                    if (startTimeIsWrong(date)) {
                        ToastUtils.showMyToast("开始时间不能大于或等于完成时间");
                    } else {
                        itemBean = getItemBeanByIdAll("askStartTime");
                        itemBean.fieldValue = getTime(date);
                        itemBean.returnFieldValue = CommonUtils.translateDateToCertain(date, "yyyyMMddHHmmss");
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case "askEndTime": //要求结束时间
                    mDate[1] = date;
                    if (endTimeIsWrong(date)) {
                        ToastUtils.showMyToast("完成时间不能小于或等于开始时间");
                    } else {
                        itemBean = getItemBeanByIdAll("askEndTime");
                        itemBean.fieldValue = getTime(date);
                        itemBean.returnFieldValue = CommonUtils.translateDateToCertain(date, "yyyyMMddHHmmss");
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setDividerColor(0xFF444444)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    //实现自定义控件逻辑，注意这里对控件的响应必须在这个方法内实现
                    Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                    Button btnCancel = (Button) v.findViewById(R.id.btnCancel);

                    // With the custom layout, the confirm button must call returnData to deliver
                    // the pick to the callback above before dismissing.
                    btnSubmit.setOnClickListener(v1 -> {
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                    btnCancel.setOnClickListener(v2 -> {
                        pvTime.dismiss();
                    });
                })
                .setContentTextSize(20)
                .setDate(mResetCalendar)
                .setRangDate(mResetCalendar, endDate)
                .setDecorView((ViewGroup) findViewById(R.id.rl_root))
                .setBackgroundId(0xB0000000)
                .setOutSideCancelable(false)
                .build();
        //禁用返回键
        pvTime.setKeyBackCancelable(false);

        //表单结束时间
        mPopup_endTime = new SelectListPopupWindow(CreateNewCheckActivity.this, v -> mPopup_endTime.dismiss());
        mPopup_endTime.setOnItemClickListener(position -> {
            // End-time options: a time span sets type "1" and opens the hour/day popup, a time
            // point sets type "2" and opens the picker at the last end date, and no requirement
            // sets type "0" with an empty value. Each reads mList_end at click time, so lists
            // replaced by resetTimePopup take effect.
            String timeType = mList_end.get(position);
            switch (timeType) {
                case "自定义时间段":
                    QueryCreateFieldsBean item_askEndTime = getItemBeanByIdAll("askEndTime");
                    item_askEndTime.endTime.type = "1";
                    setEndTimePopup();
                    break;
                case "自定义时间点":
                    item_askEndTime = getItemBeanByIdAll("askEndTime");
                    item_askEndTime.endTime.type = "2";
                    item_askEndTime.endTime.hour = null;
                    item_askEndTime.endTime.day = null;

                    if (!CommonUtils.IsNull(mDate[1])) {
                        mResetCalendar.setTime(mDate[1]);
                        pvTime.setDate(mResetCalendar);
                    }
                    pvTime.show(myNav, true);
                    break;
                case "无要求":
                    QueryCreateFieldsBean item = getItemBeanByIdAll("askEndTime");
                    item.fieldValue = "无要求时间";
                    item.returnFieldValue = "";
                    item.endTime.type = "0";
                    item.endTime.hour = null;
                    item.endTime.day = null;
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });
        mPopup_endTime.setTitle(false, "");
        mPopup_endTime.setBtn(false, "");
        mPopup_endTime.setBtnbottom(false, "");
        mList_end = Arrays.asList(getResources().getStringArray(R.array.array_event_endtime_type));
        mPopup_endTime.setList(mList_end, "String");

        //表单开始时间
        mPopup_startTime = new SelectListPopupWindow(CreateNewCheckActivity.this, v -> mPopup_startTime.dismiss());
        mPopup_startTime.setOnItemClickListener(position -> {
            // Start-time options: a custom time sets type "2" and opens the picker. No requirement
            // also clears the end time, since an end cannot be kept without a start.
            // Start-on-submit sets type "1" and leaves the return value untouched.
            String timeType = mList_start.get(position);
            QueryCreateFieldsBean item;
            switch (timeType) {
                case "自定义时间":
                    item = getItemBeanByIdAll("askStartTime");
                    item.startTime.type = "2";
                    if (!CommonUtils.IsNull(mDate[0])) {
                        mResetCalendar.setTime(mDate[0]);
                        pvTime.setDate(mResetCalendar);
                    }
                    pvTime.show(myNav, true);
                    break;

                case "无要求":
                    item = getItemBeanByIdAll("askEndTime");
                    item.fieldValue = "无要求时间";
                    item.returnFieldValue = "";
                    item.endTime.type = "0";
                    item.endTime.day = null;
                    item.endTime.hour = null;

                    item = getItemBeanByIdAll("askStartTime");
                    item.fieldValue = "无要求时间";
                    item.returnFieldValue = "";
                    item.startTime.type = "0";
                    mAdapter.notifyDataSetChanged();
                    break;
                case "提交后立即开始":
                    item = getItemBeanByIdAll("askStartTime");
                    item.fieldValue = "提交后立即开始";
                    item.startTime.type = "1";
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });
        mPopup_startTime.setTitle(false, "");
        mPopup_startTime.setBtn(false, "");
        mPopup_startTime.setBtnbottom(false, "");
        mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type));
        mPopup_startTime.setList(mList_start, "String");

        // Restores draft pictures and attachments into the media lists after the rows are loaded.
        if (isFromDraft) {
            initImage();
            initFile();

        }
    }

    private void saveToDraftBox() {
        // setParams copies media into the rows first, so the draft includes them. An existing
        // draft keeps its timestamp key, while a new form passes an empty one. The screen closes
        // 1.5 seconds later so the message can show.
        setParams();
        if (isFromDraft) {
            mViewModel.saveToDraft("" + draftBean.currentTime, type);
        } else {
            mViewModel.saveToDraft("", type);
        }
        showSuccess("承接查验已存入 我-草稿箱");
        myNav.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }


    private void submitOrNext() {
        // Only handover inspection has offline handling. With missing required fields, the only
        // offer is to save a draft. Otherwise the user may save a draft or queue the request for
        // upload once the network returns. Every other case goes to checkData.
        if ("1".equals(type)) {
            if (!isHaveInternet()) {
                if (mViewModel.isNull() || attachIsNull()) {
                    MyDialogView myDialogView = new MyDialogView(CreateNewCheckActivity.this) {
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
                } else {
                    MyDialogView myDialogView = new MyDialogView(CreateNewCheckActivity.this) {
                        @Override
                        protected void onRejectClick() {
                            saveToDraftBox();
                        }

                        @Override
                        protected void onApproveClick() {
                            // Builds the same request the direct path would send, including the
                            // draft timestamp, and hands it to GlobalVariables for later upload
                            // instead of sending it now.
                            setMultiMediaData();
                            mCreateViewModel.initDataTwo(mViewModel.getResultBean());
                            mCreateViewModel.initParams(type, "", eventTypeId, myNav.getTitle());
                            mCreateViewModel.reSetStartTime();
                            if (isFromDraft) {
                                if (draftBean != null) {
                                    mCreateViewModel.mRequest.draftCurrentTime = draftBean.currentTime;
                                }
                            }
                            //保存待网络恢复后上传的请求
                            GlobalVariables.getInstance().saveRequestSaveEventBean(mCreateViewModel.mRequest);
                            showSuccessWithStatus("当前提交内容已保存，待网络环境良好时将为您自动上传");
                            myNav.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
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
                }

                return;
            }
        }
        checkData();
    }

    private void checkData() {
        // Stops silently if the view model reports a missing field or a required attachment is
        // missing. Non-WANDA forms other than type "5" open the preview screen; the rest send
        // directly behind the double-click and isClick guards, then reload the picture lists.
        if (mViewModel.isNull() || attachIsNull()) {
            return;
        }
        //提交验证
        setParams();
        if (isFromDraft) {
            if (draftBean != null) {
                currentTime = draftBean.currentTime;
            }
        }
        if (!Constant.WANDA && !"5".equals(type)) {
            CreateNewCheckPreviewActivity.launch(CreateNewCheckActivity.this, mViewModel.getResultBean(), type, currentTime + "", "", eventTypeId, "CreateNewCheckActivity");
        } else {
            if (CommonUtils.isFastDoubleClick() || isClick) {
                return;
            }
            isClick = true;
            mCreateViewModel.initData(mViewModel.getResultBean(), type);
            mCreateViewModel.initParams(type, "", eventTypeId, myNav.getTitle());
            mCreateViewModel.reSetStartTime();
            mCreateViewModel.sendRequest();
            upLoadPic();
        }
    }

    public void addPic(int pic_size) {
        // The selector may add only what is left of nine; for example, 3 existing pictures allow 6
        // more.
        Repair_ImgSelActivity.startActivity(CreateNewCheckActivity.this, new ImgSelConfig.Builder(CreateNewCheckActivity.this, loader)
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 状态栏颜色
                .statusBarColor(CreateNewCheckActivity.this.getResources().getColor(R.color.BgBlue_2E3679))
                // 返回图标ResId
                .backResId(R.mipmap.nav_back)
                // 标题
                .title("选择图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(CreateNewCheckActivity.this.getResources().getColor(R.color.BgBlue_2E3679))
                // 不裁剪
                .needCrop(false)
                .cropSize(1, 1, 200, 200)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(9 - pic_size)
                .build(), REQUEST_CODE_PIC);
    }

    /**
     * 重置表单时间选项
     */
    private void resetTimePopup(boolean isStart, int type) {
        // Swaps the option list behind a popup. For start, type 0 is the default list, 1 the ex2
        // list and 2 the ex1 list; for end, 0 is the default and 1 the ex1 list. Any other value
        // reapplies the current list.
        if (isStart) {
            if (type == 0) {
                mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type));

            } else if (type == 1) {
                mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type_ex2));

            } else if (type == 2) {
                mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type_ex1));

            }
            mPopup_startTime.setList(mList_start, "String");
        } else {
            if (type == 0) {
                mList_end = Arrays.asList(getResources().getStringArray(R.array.array_event_endtime_type));
            } else if (type == 1) {
                mList_end = Arrays.asList(getResources().getStringArray(R.array.array_event_endtime_type_ex1));
            }
            mPopup_endTime.setList(mList_end, "String");
        }
    }

    private void initImage() {
        // Loads draft picture keys and cached paths into the form's lists, and completed pictures
        // into NineImageHelper's lists, mirroring setMultiMediaData.
        QueryCreateFieldsBean item1 = getItemBeanByIdAll("pictures");
        if (item1 != null) {
            ArrayList<String> list = (ArrayList<String>) item1.returnFieldValue;
            if (!CommonUtils.IsNull(list))
                mList_image_keys.addAll(list);
            if (!CommonUtils.IsNull(item1.image_caches))
                mList_image_path.addAll(item1.image_caches);
        }
        item1 = getItemBeanByIdAll("completedPictures");
        if (item1 != null) {
            ArrayList<String> list = (ArrayList<String>) item1.returnFieldValue;
            if (!CommonUtils.IsNull(list))
                mNineImageHelper.mList_image_keys.addAll(list);
            if (!CommonUtils.IsNull(item1.image_caches))
                mNineImageHelper.mList_image_path.addAll(item1.image_caches);
        }
    }


    private void initFile() {
        // Loads the draft's attachment maps into attaList.
        QueryCreateFieldsBean queryCreateFieldsBean = getItemBeanByIdAll("files");
        if (queryCreateFieldsBean != null) {
            ArrayList<Map<String, String>> arrayList = (ArrayList<Map<String, String>>) queryCreateFieldsBean.returnFieldValue;
            if (!CommonUtils.IsNull(arrayList))
                attaList.addAll(arrayList);
        }
    }

    private boolean attachIsNull() {
        // The toast appears only online, because offline the caller in submitOrNext shows a save
        // dialog instead.
        QueryCreateFieldsBean item = getItemBeanByIdAll("pictures");
        if (item != null && "1".equals(item.createRequireFlag) && CommonUtils.IsNull(mList_image_keys)) {

            if (isHaveInternet())
                ToastUtils.showMyToast("图片不能为空");
            return true;
        }
        item = getItemBeanByIdAll("files");
        if (item != null && "1".equals(item.createRequireFlag) && CommonUtils.IsNull(attaList)) {

            if (isHaveInternet())
                ToastUtils.showMyToast("附件不能为空");
            return true;
        }
        return false;
    }

    private boolean startTimeIsWrong(Date selectedDate) {
        // Compares only when the end value is longer than 10 characters, which means an absolute
        // yyyyMMddHHmmss time; relative hour counts such as "26" and the empty no-requirement
        // value skip the check. An equal time counts as wrong.
        QueryCreateFieldsBean itemBean = getItemBeanByIdAll("askEndTime");
        if (itemBean != null) {
            if (itemBean.returnFieldValue != null) {
                if (itemBean.returnFieldValue.toString().length() > 10) {
                    long mTime = CommonUtils.dateToMillisecond("yyyyMMddHHmmss", (String) itemBean.returnFieldValue);
                    if (selectedDate.getTime() >= mTime) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean endTimeIsWrong(Date selectedDate) {
        // Mirror of startTimeIsWrong, applied to the start row: an end at or before an absolute
        // start time is rejected.
        QueryCreateFieldsBean itemBean = getItemBeanByIdAll("askStartTime");
        if (itemBean != null) {
            if (itemBean.returnFieldValue != null) {
                if (itemBean.returnFieldValue.toString().length() > 10) {
                    long mTime = CommonUtils.dateToMillisecond("yyyyMMddHHmmss", (String) itemBean.returnFieldValue);
                    if (mTime >= selectedDate.getTime()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void upLoadPic() {
        // Runs after a direct send, taking the picture lists back from the rows.
        QueryCreateFieldsBean item = getItemBeanByIdAll("pictures");
        if (item != null) {
            // Pictures are reloaded from the field values into the activity lists. Completed
            // pictures are reloaded into the helper's lists the same way.
            mList_image_path.clear();
            mList_image_path.addAll(item.image_caches);
            List<String> keys = (List<String>) item.returnFieldValue;
            mList_image_keys.clear();
            mList_image_keys.addAll(keys);
        }
        item = getItemBeanByIdAll("completedPictures"); //整改后的图片
        if (item != null) {
            mNineImageHelper.mList_image_path.clear();
            mNineImageHelper.mList_image_path.addAll(item.image_caches);
            List<String> keys1 = (List<String>) item.returnFieldValue;
            mNineImageHelper.mList_image_keys.clear();
            mNineImageHelper.mList_image_keys.addAll(keys1);
        }
    }

    private void deleteFromDraft() {
        // Removes each entry in the person's saved event set whose text contains the draft
        // timestamp, then writes the set back.
        if (currentTime != 0) {
            Set<String> set = PreferencesUtility.getInstance(this).getCollection(Constant.person_id + getString(R.string.str_common_new_event));
            Iterator<String> iter = set.iterator();
            while (iter.hasNext()) {
                if (iter.next().contains(currentTime + ""))
                    iter.remove();
            }
            PreferencesUtility.getInstance(this).setSetToSet(Constant.person_id + getString(R.string.str_common_new_event), set);
        }
    }

    private void setSelectedData(String id) {
        // Refills the shared bean with the row's current selection so the picker can show it.
        // Values are cast to String. Nothing is added when both name and id are empty.
        chuanZhiBean.childBean.clear();
        ChuanZhiBean bean = new ChuanZhiBean();
        QueryCreateFieldsBean itemBeanById = getItemBeanByIdAll(id);
        if (itemBeanById != null) {
            if (itemBeanById.fieldValue != null) {
                bean.obj_name = (String) itemBeanById.fieldValue;
            }
            if (itemBeanById.returnFieldValue != null) {
                bean.obj_id = (String) itemBeanById.returnFieldValue;
            }
        }

        //处理人员需带上eventContent中保存的多岗位id
        if ("handPersonId".equals(id)) {
            QueryCreateFieldsBean eventContent = getItemBeanByIdAll("eventContent");
            if (eventContent != null && eventContent.eventContent != null && eventContent.eventContent.get("personPositionId") != null) {
                bean.multiplePositionId = (String) eventContent.eventContent.get("personPositionId");
            }
        }
        if (!TextUtils.isEmpty(bean.obj_name) || !TextUtils.isEmpty(bean.obj_id)) {
            chuanZhiBean.childBean.add(bean);
        }

    }

    private List<QueryPersonDetailByIdBean.PositionDeputy> doQueryPersonDetailByIdBeanData(QueryPersonDetailByIdBean bean) {
        // Puts the person's own department first, then each deputy department not already present.
        // The duplicate check uses PositionDeputy.contains and therefore its equality.
        List<QueryPersonDetailByIdBean.PositionDeputy> dataList = new ArrayList<>();
        QueryPersonDetailByIdBean.PositionDeputy positionDeputy = new QueryPersonDetailByIdBean.PositionDeputy();
        if (!TextUtils.isEmpty(bean.dept_id)) {
            positionDeputy.dept_deputy_id = bean.dept_id;
            positionDeputy.dept_deputy_name = bean.dept_name;
            dataList.add(positionDeputy);
        }
        if (!CommonUtils.IsNull(bean.position_deputy)) {
            for (int i = 0; i < bean.position_deputy.size(); i++) {
                QueryPersonDetailByIdBean.PositionDeputy item = new QueryPersonDetailByIdBean.PositionDeputy();
                item.dept_deputy_id = bean.position_deputy.get(i).dept_deputy_id;
                item.dept_deputy_name = bean.position_deputy.get(i).dept_deputy_name;
                if (!dataList.contains(item)) {
                    dataList.add(item);
                }
            }
        }
        return dataList;
    }

    private void showChoseCreateDeptPopup(QueryPersonDetailByIdBean bean) {
        // With no department it shows an error and opens nothing. Picking one writes its id and
        // name into createDeptId.
        List<QueryPersonDetailByIdBean.PositionDeputy> dataList = doQueryPersonDetailByIdBeanData(bean);
        if (CommonUtils.IsNull(dataList)) {
            showErrorWithStatus("暂无部门");
            return;
        }
        mPopup_createDept = new SelectListPopupWindow(CreateNewCheckActivity.this, v -> mPopup_createDept.dismiss());
        mPopup_createDept.setBtn(false, "");
        mPopup_createDept.setTitle(true, "创建部门");
        mPopup_createDept.setBtnbottom(false, "");
        mPopup_createDept.setList(dataList, "deptList");
        mPopup_createDept.setOnItemClickListener(position -> {
            String name = dataList.get(position).dept_deputy_name;
            String code = dataList.get(position).dept_deputy_id;
            QueryCreateFieldsBean item = getItemBeanByIdAll("createDeptId");
            if (item != null) {
                item.returnFieldValue = code;
                item.fieldValue = name;
                mAdapter.notifyDataSetChanged();

            }
        });
        mPopup_createDept.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 显示紧急程度弹窗
     */
    private void showChoseUrgencyPopup(List<QueryUrgenciesByTypeIdModel> list_urgency) {
        // A new popup is built for each query result, and a pick writes urgentId and its name into
        // the urgency row.
        mPopup_urgency = new SelectListPopupWindow(CreateNewCheckActivity.this, v -> mPopup_urgency.dismiss());
        mPopup_urgency.setBtn(false, "");
        mPopup_urgency.setTitle(true, "紧急程度");
        mPopup_urgency.setBtnbottom(false, "");

        mPopup_urgency.setList(list_urgency, "list_urgency");
        mPopup_urgency.setOnItemClickListener(position -> {
            String urgentName = list_urgency.get(position).urgentName;
            String urgentId = list_urgency.get(position).urgentId;
            QueryCreateFieldsBean item = getItemBeanByIdAll("urgentId");
            item.returnFieldValue = urgentId;
            item.fieldValue = urgentName;
            mAdapter.notifyDataSetChanged();

        });

        mPopup_urgency.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    private void showChoseMajorPopup(List<OrderTypeModel.Content> list_major) {
        // Picking the current domain again returns early. Any other domain clears system class,
        // equipment class and spare part, since their pickers are filtered by the domain.
        mPopup_major = new SelectListPopupWindow(CreateNewCheckActivity.this, v -> mPopup_major.dismiss());
        mPopup_major.setBtn(false, "");
        mPopup_major.setTitle(true, "选择专业");
        mPopup_major.setBtnbottom(false, "");
        mPopup_major.setList(list_major, "list_major");
        mPopup_major.setOnItemClickListener(position -> {
            String name = list_major.get(position).name;
            String code = list_major.get(position).code;
            QueryCreateFieldsBean item = getItemBeanByIdAll("domainId");
            if (item.returnFieldValue != null) {
                if (item.returnFieldValue.toString().equals(code))
                    return;
            }
            item.returnFieldValue = code;
            item.fieldValue = name;

            QueryCreateFieldsBean system = getItemBeanByIdAll("systemClass");
            if (system != null) {
                system.returnFieldValue = null;
                system.fieldValue = null;
            }

            QueryCreateFieldsBean supplier = getItemBeanByIdAll("supplierClass");
            if (supplier != null) {
                supplier.returnFieldValue = null;
                supplier.fieldValue = null;
            }


            QueryCreateFieldsBean using = getItemBeanByIdAll("supplierId");
            if (using != null) {
                using.returnFieldValue = null;
                using.fieldValue = null;
            }
            mAdapter.notifyDataSetChanged();
        });

        mPopup_major.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    private void setParams() {
        // upLoadRecord comes from the base class and is called before the media lists are copied
        // into the rows.
        upLoadRecord(); //上传录音
        setMultiMediaData();
    }

    private void setMultiMediaData() {
        // Each list is copied into a fresh list so that later edits to the activity lists do not
        // change the rows. The video row always holds one element, which may be null when no video
        // exists.
        QueryCreateFieldsBean item1 = getItemBeanByIdAll("pictures");
        if (item1 != null) {
            item1.returnFieldValue = new ArrayList<String>();
            ((ArrayList) item1.returnFieldValue).addAll(mList_image_keys);
            item1.image_caches.clear();
            item1.image_caches.addAll(mList_image_path);
        }
        item1 = getItemBeanByIdAll("completedPictures");
        if (item1 != null) {
            item1.returnFieldValue = new ArrayList<String>();
            ((ArrayList) item1.returnFieldValue).clear();
            ((ArrayList) item1.returnFieldValue).addAll(mNineImageHelper.mList_image_keys);
            item1.image_caches.clear();
            item1.image_caches.addAll(mNineImageHelper.mList_image_path);
        }

        item1 = getItemBeanByIdAll("files");
        if (item1 != null) {
            item1.returnFieldValue = new ArrayList<String>();
            ((ArrayList) item1.returnFieldValue).addAll(attaList);
        }
        item1 = getItemBeanByIdAll("voice");
        if (item1 != null) {
            item1.returnFieldValue = new ArrayList<String>();
            ((ArrayList) item1.returnFieldValue).addAll(mList_records);
        }

        item1 = getItemBeanByIdAll("video");
        if (item1 != null) {
            item1.returnFieldValue = new ArrayList<Map<String, Object>>();
            ((ArrayList) item1.returnFieldValue).add(video);
        }

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Display format only, for example "2030.01.05 08:30". The value sent is built separately
        // as yyyyMMddHHmmss.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return formatter.format(date);
    }

    private void setEndTimePopup() {
        // The first field is hours and the second days, each at most 2 characters. For example,
        // day "1" and hour "2" make 26 hours, shown as "26小时后结束", with "26" as the return value. A
        // total of zero keeps the popup open and changes nothing.
        View vi = LayoutInflater.from(CreateNewCheckActivity.this)
                .inflate(R.layout.activity_create_order_page, null);
        View view = LayoutInflater.from(CreateNewCheckActivity.this)
                .inflate(R.layout.endtime_popuwindow, null);

        PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setWidth(DensityUtils.dp2px(CreateNewCheckActivity.this, 275));
        popWindow.setFocusable(true);
        //点击空白处时，隐藏掉pop窗口
        popWindow.setOutsideTouchable(true);
        popWindow.setOnDismissListener(() -> {
            setScreenBgLight();//改变屏幕亮度
            changedSoftKeyboard();
        });
        //设置背景
        popWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.BgTransparentWhite_00000000)));
        //设置 pop窗口的坐标
        popWindow.showAtLocation(vi, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(CreateNewCheckActivity.this, 160));
        setScreenBgDarken();//屏幕变暗
        TextView quedingtv = (TextView) view.findViewById(R.id.quedingtv);
        TextView quxiaotv = (TextView) view.findViewById(R.id.quxiaotv);
        EditText orderendtime_tv1 = (EditText) view.findViewById(R.id.orderendtime_tv1);
        EditText orderendtime_tv2 = (EditText) view.findViewById(R.id.orderendtime_tv2);
        orderendtime_tv1.addTextChangedListener(new TextWatchMaxLengthListener(orderendtime_tv1, 2, null, this));
        orderendtime_tv2.addTextChangedListener(new TextWatchMaxLengthListener(orderendtime_tv2, 2, null, this));

        quxiaotv.setOnClickListener(v -> {
            popWindow.dismiss();
            setScreenBgLight();
        });
        quedingtv.setOnClickListener(v -> {
            String hour = "", day = "";
            hour = orderendtime_tv1.getText().toString().trim();
            day = orderendtime_tv2.getText().toString();
            int time = 0;
            if (!TextUtils.isEmpty(day)) {
                time = Integer.parseInt(day) * 24;
            }
            if (!TextUtils.isEmpty(hour)) {
                time += Integer.parseInt(hour);
            }
            String sb = time + "";

            if (!sb.equals("0")) {
                //提交给服务器的时间格式
                time = 60 * 60 * time;
                // Multiplying by 1000L makes the sum long. The largest input, 99 days and 99
                // hours, is 2475 hours, or 8,910,000 seconds, which still fits in an int before
                // that step.
                String mTime = System.currentTimeMillis() + time * 1000L + "";

                String ask_end_time = CommonUtils.translateMillionToCertain(Long.parseLong(mTime), "yyyyMMddHHmmss");
                QueryCreateFieldsBean item_askEndTime = getItemBeanByIdAll("askEndTime");
                item_askEndTime.endTime.hour = hour;
                item_askEndTime.endTime.day = day;
                item_askEndTime.fieldValue = sb + "小时后结束";
                item_askEndTime.returnFieldValue = sb;
                item_askEndTime.temp_ask_end_time = ask_end_time;
                mAdapter.notifyDataSetChanged();

                popWindow.dismiss();
                setScreenBgLight();
            }

        });
    }


    @Override
    public void onRefreshObject(int pos) {
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.showMyToast("请选择项目");
            return;
        }
        ChoseObjectActivity.launch(CreateNewCheckActivity.this, ADD_OBJECTION, projectId, "3", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Adds each returned object as a map unless its obj_id is already in the row, then stores
        // the list itself as the shown value.
        if (resultCode == RESULT_OK && requestCode == ADD_OBJECTION) {
            if (resultCode == RESULT_OK && data != null) {
                QueryCreateFieldsBean bean = getItemBeanByIdAll("relationObjs");
                if (bean.returnFieldValue == null) {
                    bean.returnFieldValue = new ArrayList<Map<String, String>>();
                }
                ArrayList<ChuanZhiBean> childBean = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                if (childBean != null) {
                    for (int i = 0; i < childBean.size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        map.put("obj_id", childBean.get(i).obj_id);
                        map.put("obj_name", childBean.get(i).obj_name);
                        map.put("obj_type", childBean.get(i).obj_type);
                        map.put("obj_code", childBean.get(i).obj_code);
                        boolean isExist = false;
                        for (int j = 0; j < ((ArrayList<Map<String, String>>) bean.returnFieldValue).size(); j++) {
                            String objId = ((ArrayList<Map<String, String>>) bean.returnFieldValue).get(j).get("obj_id");
                            if (objId.equals(map.get("obj_id"))) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist)
                            ((ArrayList<Map<String, String>>) bean.returnFieldValue).add(map);
                    }
                }
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < ((ArrayList<Map<String, String>>) bean.returnFieldValue).size(); i++) {
                    sb.append(((ArrayList<Map<String, String>>) bean.returnFieldValue).get(i).get("obj_name")
                            + (((ArrayList<Map<String, String>>) bean.returnFieldValue).size() - 1 == i ? "" : "、"));
                }
                bean.fieldValue = (ArrayList<Map<String, String>>) bean.returnFieldValue;
                mAdapter.notifyDataSetChanged();
            }
        }

        if (resultCode == RESULT_OK) {
            // Compresses and decodes each chosen image on a worker thread. Each one is posted to
            // the UI thread and inserted before the add icon when the icon is shown; path and key
            // are appended in step.
            if (requestCode == 10012 && data != null) {
                //选择好的图片路径
                ArrayList<String> images = data.getStringArrayListExtra("result");
                showWithStatus("加载中");
                new Thread(() ->{
                        for (String path : images) {
                            Log.e("已选择图片的路径为-----", path);
                            String file_path = getFilePath();
                            String new_path = PictureUtils.compressImage(path, file_path, 100);
                            Bitmap bitmap = Tool_Class.getLoacalBitmap(new_path);
                            if (bitmap != null) {
                                this.runOnUiThread(() -> {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("Is_Show", false);
                                map.put("Image_Bit", bitmap);
                                //需要添加图片icon时插在icon之前
                                if (mNineImageHelper.IsNeedAddIcon)
                                    mNineImageHelper.mList_image.add(mNineImageHelper.mList_image.size() - 1, map);
                                else
                                    mNineImageHelper.mList_image.add(mNineImageHelper.mList_image.size(), map);
                                mNineImageHelper. mList_image_path.add(mNineImageHelper.mList_image_path.size(), new_path);
                                // The millisecond time and the key count are added as numbers
                                // before ".png" is appended; for example, 1000 and 2 give
                                // "1002.png".
                                String system_time = System.currentTimeMillis() + mNineImageHelper.mList_image_keys.size() + ".png";
                                mNineImageHelper.mList_image_keys.add(system_time);
                                });
                            }
                        }

                    // Posted after all the per-image tasks, so it runs after them on the UI
                    // thread. It then refreshes the grid, updates the count, which leaves out the
                    // trailing icon, and starts the upload.
                    this.runOnUiThread(() -> {
                            if (mNineImageHelper.mList_image_path.size() == maxNum)
                                mNineImageHelper.mList_image.remove(maxNum);
                            mNineImageHelper.mAdapter_image.setItems(mNineImageHelper.mList_image, CreateNewCheckActivity.this, 1);
                            mNineImageHelper.mAdapter_image.notifyDataSetChanged();//更新图片view
                            int i = mNineImageHelper.mList_image.size() - 1;
                            mNineImageHelper.quesDesView.setNumText("添加图片（" + i + "/9）");
                            LogUtils.e("mList_image_pathmList_image_path" + mNineImageHelper.mList_image_path.size());
                            LogUtils.e("mList_imagemList_imagemList_image" + mNineImageHelper.mList_image.size());

                            mNineImageHelper.upLoadImage();

                            if (mNineImageHelper.confirmClick != null)
                                mNineImageHelper.confirmClick.confirmClick(mNineImageHelper.mList_image_path.size());
                            mAdapter.notifyDataSetChanged();

                            dismiss();
                        });

                }).start();
            }

            if (requestCode == 10022 && data != null) {
                Log.e("tag", "=========================================");
                // Removes the same index from the image, path and key lists, which stay parallel.
                // When the count falls to one below maxNum, the add icon is appended again.
                int position = data.getIntExtra("position", 0);
                mNineImageHelper.mList_image.remove(position);
                mNineImageHelper.mList_image_path.remove(position);
                mNineImageHelper.mList_image_keys.remove(position);
                if (mNineImageHelper.mList_image_path.size() == mNineImageHelper.maxNum - 1) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("Is_Show", true);
                    map.put("Image_Bit", null);
                    mNineImageHelper.mList_image.add(map);
                }
                mNineImageHelper.mAdapter_image.setItems(mNineImageHelper.mList_image, this, 1);
                mNineImageHelper.mAdapter_image.notifyDataSetChanged();//更新图片view
                int i = mNineImageHelper.mList_image.size() - 1;
                mNineImageHelper.quesDesView.setNumText("添加图片（" + i + "/9）");

                if (mNineImageHelper.confirmClick != null)
                    mNineImageHelper.confirmClick.confirmClick(mNineImageHelper.mList_image_keys.size());
            }

            //文件的回调
            if (requestCode == 10032) {
                // The file comes either as a path extra or from the intent's URI. Names that fail
                // the file rule are refused before upload.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("path"))) {
                    String path = data.getStringExtra("path");
                    File file = new File(path);
                    if (!FileRuleUtils.conformityRule(file.getName())) {
                        ToastUtils.showMyToast("文件格式不支持");
                        return;
                    }
                    mNineImageHelper.uploadFile(file);

                } else {
                    String path = FileRuleUtils.getRealPathFromURI(this, data.getData());
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showMyToast("文件格式不支持");
                        return;
                    }
                    File file = new File(path);
                    if (!FileRuleUtils.conformityRule(file.getName())) {
                        ToastUtils.showMyToast("文件格式不支持");
                        return;
                    }
                    mNineImageHelper.uploadFile(file);
                }
            }
            // Refreshes the form after any successful result, whatever the request code.
            mAdapter.notifyDataSetChanged();
        }
    }

    public void showsingledialog(boolean isBack) {
        // With no rows loaded, the form closes at once. Otherwise a three-button dialog offers
        // stay, leave, or save a draft and leave; isBack only picks the title.
        if (CommonUtils.IsNull(this.mViewModel.data_Array)) {
            MyApplication.getSelf().exitNewCheckActivity();
            overridePendingTransition(0, R.anim.slide_out_bottom);
            return;
        }else {
            MyDialogThreebtnView myDialogView = new MyDialogThreebtnView(CreateNewCheckActivity.this) {


                @Override
                protected void onSureClick() {
                }

                @Override
                protected void onDetailClick() {
                    MyApplication.getSelf().exitNewCheckActivity();
                    overridePendingTransition(0, R.anim.slide_out_bottom);
                }

                // Saves like saveToDraftBox but leaves through MyApplication without delay, and
                // first posts a save message so other screens can react.
                @Override
                protected void onBackClick() {
                    setParams();
                    if (isFromDraft) {
                        mViewModel.saveToDraft("" + draftBean.currentTime, type);
                    } else
                        mViewModel.saveToDraft("", type);

                    EventBus.getDefault().post(new CreateNewOrderEventBus().setSaveToDraft(true));
                    MyApplication.getSelf().exitNewCheckActivity();

                    overridePendingTransition(0, R.anim.slide_out_bottom);
                }
            };
            myDialogView.show();
            if (isBack) {
                myDialogView.setTitleText(true, "确定离开");
            } else {
                myDialogView.setTitleText(true, "暂无网络");
            }
            myDialogView.setContentText(getResources().getString(R.string.three_dialog));
            myDialogView.setDetailButtonText("离开");
            myDialogView.setSureButtonText("留在本页");
            myDialogView.setBackButtonText("保存草稿");
            myDialogView.setCanceledOnTouchOutside(false);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Shows the leave dialog only on the first press, not on key repeats, and returns false.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showsingledialog(true);
        }
        return false;
    }


    /**
     * Every view except an EditText gets a touch listener that hides the keyboard and returns
     * false, so touches still reach the view. The method recurses through children.
     */
    public void UpdateUI(View v) {
        if (!(v instanceof EditText)) {
            v.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    HideSoftKeyboard.hideSoftKeyboard(CreateNewCheckActivity.this);
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View innerView = ((ViewGroup) v).getChildAt(i);
                UpdateUI(innerView);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReTakeVideoEventbus eventbus) {

        // Opens the video recorder again for a retake, with request code 0x202.
        VideoTakeActivity.launch(this, 0x202);

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateNewCheckActivity activity) {
        if ("material".equals(activity.eventAction)) {
            QueryCreateFieldsBean item = getItemBeanByIdAll("inventory_material");
            item.fieldValue = SelectDataOperation.getInstance().getInventoryModelList();
            item.returnFieldValue = SelectDataOperation.getInstance().getInventoryModelList();
            if (!CommonUtils.IsNull(SelectDataOperation.getInstance().getInventoryModelList()))
                mAdapter.setMaterialNull(false);
        } else if ("tool".equals(activity.eventAction)) {
            QueryCreateFieldsBean item = getItemBeanByIdAll("inventory_tools");
            item.fieldValue = SelectDataOperation.getInstance().getInventoryModelList();
            item.returnFieldValue = SelectDataOperation.getInstance().getInventoryModelList();
            if (!CommonUtils.IsNull(SelectDataOperation.getInstance().getInventoryModelList()))
                mAdapter.setToolNull(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Only sets the exit animation; it does not call super, so this method does not itself
        // close the screen.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }
}
