/*
 * Lets a user correct (type 0) or confirm (type 1) an existing event by editing a list of form
 * fields passed in through the launching Intent, then submitting them. The field beans live in
 * ReCorrectEventViewModel. Tapping a row opens a popup, the time picker or another screen, and the
 * chosen value comes back through an EventBus onEvent handler or onActivityResult, keyed by a
 * numeric tag. That handler writes fieldValue (display text) and returnFieldValue (submitted
 * value) into the matching bean and refreshes the adapter. On submit, the media state held by the
 * base activity is copied into its field beans and uploaded, then either sent at once through
 * CreateNewCheckPreviewViewModel (when Constant.WANDA) or handed to the preview screen. Several
 * fields form dependency chains, so changing the major, a class, the building or the floor clears
 * the fields that depend on it.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.ReCorrectEventRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseBuildingActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseFloorActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseLocationActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckPreviewActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.MapLocationActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseObjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.VideoTakeActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryUrgenciesByTypeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.EventCenterEventBus.EventCenterEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.ReTakeVideoEventbus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.CreateNewOrderEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage.ReCorrectEventViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.CreateNewCheckPreviewViewModel;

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
 * Screen controller that also takes the adapter's add-object callback through onItemClickListener,
 * handled in onRefreshObject.
 */
public class ReCorrectEventActivity extends BaseMultiMediaActivity implements ReCorrectEventRVAdapter.onItemClickListener {

    /**
     * Stops the WANDA submit path from sending a second commit while one is pending. It is set
     * just before sendRequest and cleared only on "commit_failure"; on success the screen finishes
     * instead.
     */
    private boolean isClick = false;

    /**
     * Starts the screen with extras that getParams_2 and initView read back, so the key strings
     * must match on both sides. The field list travels as a Serializable ArrayList, which requires
     * QueryCreateFieldsBean to be serializable. type should be FUNCTION_RECORRECT or
     * FUNCTION_CONFIRM; isGod is passed unchanged to the submit view model.
     */
    public static void launch(Activity activity, String eventTypeId, int type, ArrayList<QueryCreateFieldsBean> list, String isGod) {
        Intent mIntent = new Intent(activity, ReCorrectEventActivity.class);
        mIntent.putExtra("QueryCreateFieldsBean", list);
        mIntent.putExtra("eventTypeId", eventTypeId);
        mIntent.putExtra("type", type);
        mIntent.putExtra("isGod", isGod);
        activity.startActivity(mIntent);
    }

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView commonMediaBottomButtonView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ReCorrectEventViewModel mViewModel;
    private ReCorrectEventRVAdapter mAdapter;
    /**
     * Passed in chuanZhiBean to the problem type and root reason searches (tags 774 and 788).
     */
    private String eventTypeId;
    /**
     * Taken from the view model's loaded data and replaced when a project is picked (tag 769). It
     * must be non-empty before building, floor or object choices are allowed, and every search
     * receives it.
     */
    private String projectId; //存储当时选的project的id

    /**
     * One reusable carrier passed to every search and location screen. setSelectedData refills its
     * childBean with the current selection, and the row-tap code sets filters such as domainId,
     * supplierClazz, systemClazz and eventTypeId before launching. A filter that is not
     * overwritten keeps its value from an earlier launch.
     */
    private ChuanZhiBean chuanZhiBean = new ChuanZhiBean();

    /**
     * Field of the row tapped last. The time picker callback switches on its key, so a row tap
     * must set it before pvTime is shown.
     */
    private QueryCreateFieldsBean mQueryCreateFieldsBean;

    private SelectListPopupWindow mPopup_urgency;
    private SelectListPopupWindow mPopup_major;
    /**
     * Request code for ChoseObjectActivity; onActivityResult checks it before merging the returned
     * objects into relationObjs.
     */
    private final static int ADD_OBJECTION = 11111;

    /**
     * Builds and sends the submission. Its "commit_success" and "commit_failure" callbacks are
     * handled in initView.
     */
    private CreateNewCheckPreviewViewModel mCreateViewModel;

    /**
     * The submit code derives the request type from this value: FUNCTION_RECORRECT sends "4",
     * anything else sends "3".
     */
    private int type; //0 修正  1确认
    private String isGod;
    public final static int FUNCTION_RECORRECT = 0;
    public final static int FUNCTION_CONFIRM = 1;

    private TimePickerView pvTime;
    /**
     * Last picked start (index 0) and end (index 1). Each is stored before validation, so a
     * rejected pick is still the value the picker reopens on.
     */
    private Date[] mDate = new Date[2];
    /**
     * Shared calendar. At build time it supplies the picker's initial date and lower range bound;
     * later it is moved to a value from mDate to preset the picker.
     */
    private Calendar mResetCalendar;
    private SelectListPopupWindow mPopup_startTime;
    private SelectListPopupWindow mPopup_endTime;
    /**
     * Option strings currently shown in the start and end popups. Their click listeners switch on
     * these exact texts, so the string array resources and the case labels must agree.
     */
    private List<String> mList_start = new ArrayList<>();
    private List<String> mList_end = new ArrayList<>();

    /**
     * Draft stamp that deleteFromDraft matches against stored draft strings; while it is zero,
     * deleteFromDraft removes nothing.
     */
    private long currentTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_correct_event);
        ButterKnife.bind(this);
        MyLog.getCassName();
        // Registered before initView so that the three onEvent handlers can receive results from
        // screens launched later; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Must run before initView, which reads type for the title and the request type and reads
        // eventTypeId for the view model.
        getParams_2();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    //获取参数
    private void getParams_2() {
        eventTypeId = getIntent().getStringExtra("eventTypeId");//用来获取root_reason
        // A missing extra defaults to correcting.
        type = getIntent().getIntExtra("type", FUNCTION_RECORRECT);
        isGod = getIntent().getStringExtra("isGod");
    }

    /**
     * Seeds the inherited working lists with the pictures field's uploaded keys and cached local
     * paths, so images attached earlier show and are submitted again. It appends rather than
     * replaces and is called once, from initView.
     */
    private void initImage() {
        QueryCreateFieldsBean bean = getItemAllBeanById("pictures");
        if (bean != null) {
            List<String> list = (ArrayList<String>) bean.returnFieldValue;
            if (!CommonUtils.IsNull(list)) {
                mList_image_keys.addAll(list);
            }

            if (!CommonUtils.IsNull(bean.image_caches)) {
                mList_image_path.addAll(bean.image_caches);
            }
        }
    }

    /**
     * Loads the files, video and voice fields into the base class's working state. Files are
     * appended to attaList. For video only the first map is read, and key and pic are copied only
     * when both exist. Voice is read only when the first element is a Map; it builds one
     * RecordBean per map, with path optional, and the new list replaces mList_records.
     */
    private void initFile() {
        QueryCreateFieldsBean bean = getItemAllBeanById("files");
        if (bean != null) {
            ArrayList list = (ArrayList) bean.returnFieldValue;
            if (!CommonUtils.IsNull(list)) {
                attaList.addAll(list);
            }
        }

        QueryCreateFieldsBean bean2 = getItemAllBeanById("video");
        if (bean2 != null && bean2.returnFieldValue != null) {
            List<Map> list = (ArrayList) bean2.returnFieldValue;
            if (!CommonUtils.IsNull(list)) {
                video = new Video();
                // A Video is created even when key or pic is missing; setParams later adds it to
                // the field only when both are set.
                if (list.get(0) != null && list.get(0).get("key") != null && list.get(0).get("pic") != null) {
                    video.key = list.get(0).get("key").toString();
                    video.pic = list.get(0).get("pic").toString();
                }

            }
        }

        QueryCreateFieldsBean bean3 = getItemAllBeanById("voice");
        if (bean3 != null && bean3.returnFieldValue != null) {
            List mapList = (ArrayList) bean3.returnFieldValue;
            if (!CommonUtils.IsNull(mapList)) {
                ArrayList<RecordBean> list_4 = new ArrayList<>();
                if (mapList.get(0) instanceof Map) {
                    for (int i = 0; i < mapList.size(); i++) {
                        Map data = (Map) mapList.get(i);
                        RecordBean bean4 = new RecordBean();
                        bean4.key = data.get("key").toString();

                        if (data.get("path") != null)
                            bean4.path = data.get("path").toString();

                        bean4.duration = data.get("duration").toString();
                        list_4.add(bean4);
                    }
                    mList_records = list_4;
                }
            }
        }
    }


    /**
     * Wires the whole screen: navigation and submit, both view models, the field list and its tap
     * routing, the date picker and its two option popups. It then loads media from the fields and
     * narrows the time options to what the fields require.
     */
    private void initView() {
        if (type == FUNCTION_RECORRECT) {
            myNav.setTitle("修正");
        } else if (type == FUNCTION_CONFIRM) {
            myNav.setTitle("确认");
        }

        if (Constant.WANDA) {
            myNav.setRightTitle("提交");
        }

        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                finish();
            }

            @Override
            public void rightClick(View v, int index) {
                // Submit runs in this order: view-model validation, the required-attachment check,
                // copying media into fields, then the upload. A failed check returns before the
                // progress indicator appears.
                if (mViewModel.isNull()) {
                    return;
                }

                if (attachIsNull()) {
                    return;
                }


                setParams();
                showWithStatus("修正中");

                // upLoadImage belongs to the base class. Only its success callback acts here; the
                // other four callbacks are empty, so nothing in them submits or dismisses the
                // progress.
                upLoadImage(new InternetDelegate() {
                    @Override
                    public void success(Object params) {
                        // Field and view work runs on the UI thread because the upload callback is
                        // not assumed to arrive there.
                        runOnUiThread(() -> {
                            if (Constant.WANDA) {
                                // Copies the voice, video and picture lists into their fields
                                // again once the upload has finished, so the submitted fields
                                // match the lists at that point.
                                QueryCreateFieldsBean bean_voice = getItemAllBeanById("voice");
                                if (bean_voice != null) {
                                    bean_voice.returnFieldValue = new ArrayList<>();
                                    ((ArrayList<RecordBean>) bean_voice.returnFieldValue).addAll(mList_records);
                                }

                                QueryCreateFieldsBean bean_video = getItemAllBeanById("video");
                                if (bean_video != null) {
                                    bean_video.returnFieldValue = new ArrayList<>();
                                    if (video != null && video.key != null && video.pic != null) {
                                        ((ArrayList<Video>) bean_video.returnFieldValue).add(video);
                                    }

                                }

                                QueryCreateFieldsBean bean_pictures = getItemAllBeanById("pictures");
                                if (bean_pictures != null) {
                                    bean_pictures.returnFieldValue = new ArrayList<>();
                                    ((ArrayList<String>) bean_pictures.returnFieldValue).addAll(mList_image_keys);
                                    bean_pictures.image_caches.clear();
                                    bean_pictures.image_caches.addAll(mList_image_path);
                                }

                                // Two guards stop a second commit: isFastDoubleClick catches rapid
                                // taps and isClick catches a commit still waiting on its callback.
                                // They come after the field copies, so the fields are refreshed
                                // even when the commit is skipped.
                                if (CommonUtils.isFastDoubleClick()) {
                                    return;
                                }

                                if (isClick) {
                                    return;
                                }
                                isClick = true;
                                // Sends "4" when correcting and "3" when confirming. The same
                                // choice is made for initParams here and in the non-WANDA branch.
                                mCreateViewModel.initData(mViewModel.getResultBean(), type == FUNCTION_RECORRECT ? "4" : "3");
                                mCreateViewModel.initParams(type == FUNCTION_RECORRECT ? "4" : "3", isGod, "", myNav.getTitle());
                                mCreateViewModel.reSetStartTime();
                                mCreateViewModel.sendRequest();

                                // Resyncs the working picture lists from the pictures field after
                                // the request is sent.
                                upLoadPic();
                            } else {
                                // Without WANDA nothing is sent from here. The submit view model
                                // is prepared, the preview screen opens with the result bean and
                                // this class's name, and the progress is dismissed.
                                mCreateViewModel.initParams(type == FUNCTION_RECORRECT ? "4" : "3", isGod, "", myNav.getTitle());
                                mCreateViewModel.reSetStartTime();
                                CreateNewCheckPreviewActivity.launch(ReCorrectEventActivity.this, mViewModel.getResultBean(), type == FUNCTION_RECORRECT ? "4" : "3", "", isGod, "", "ReCorrectEventActivity");
                                dismiss();
                            }
                        });
                    }

                    @Override
                    public void faile(Object params) {

                    }

                    @Override
                    public void timeOut(Object params) {

                    }

                    @Override
                    public void invalid(Object params) {

                    }

                    @Override
                    public void Error(Object params) {

                    }
                });
            }
        });

        // Messages from ReCorrectEventViewModel. A finished load refreshes the list. The urgency
        // and major queries started by row taps return their option lists here to open the
        // matching popup. Each case first dismisses the progress indicator.
        mViewModel = new ReCorrectEventViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    //填充数据
                    mAdapter.notifyDataSetChanged();
                    break;
                case "success_query_urgency":
                    dismiss();
                    List<QueryUrgenciesByTypeIdModel> mList_urgency;
                    mList_urgency = (List<QueryUrgenciesByTypeIdModel>) params;
                    showChoseUrgencyPopup(mList_urgency);
                    break;

                case "success_query_major":
                    dismiss();
                    List<OrderTypeModel.Content> mList_major;
                    mList_major = (List<OrderTypeModel.Content>) params;
                    showChoseMajorPopup(mList_major);
                    break;
            }
        }, this, eventTypeId);


        mCreateViewModel = new CreateNewCheckPreviewViewModel((name, params) -> {
            switch (name) {
                case "commit_success":
                    dismiss();
                    if ("0".equals(type)) {
                        //0
                        showSuccessWithStatus("已报修");
                    } else if ("3".equals(type)) {
                        //3
                        showSuccessWithStatus("已确认");
                    } else if ("4".equals(type)) {
                        //4
                        showSuccessWithStatus("已修正");
                    } else {
                        showSuccessWithStatus("已提交");
                    }
                    // After a commit the matching draft is removed and two events are posted. The
                    // finished ChuanZhiBean also reaches this screen's own onEvent, which then
                    // calls finish; the second asks the event center to refresh.
                    deleteFromDraft();


                    EventBus.getDefault().post(new ChuanZhiBean().setFinished(true));
                    EventBus.getDefault().post(new EventCenterEventBus().setRefresh(true));
                    finish();
                    break;

                case "commit_failure":
                    // A non-empty error message is shown. Resetting isClick lets the user submit
                    // again.
                    if (params != null && !TextUtils.isEmpty(params.toString())) {
                        showErrorWithStatus(params.toString());
                    }

                    isClick = false;
                    break;
            }
        }, this);


        // The field list from launch. After initData, getItemAllBeanById searches mResultBean,
        // while the adapter and row taps use data_Array.
        ArrayList<QueryCreateFieldsBean> data = (ArrayList<QueryCreateFieldsBean>) getIntent().getSerializableExtra("QueryCreateFieldsBean");
        mViewModel.initData(data);

        // Read after initData so that it reflects the loaded project.
        projectId = mViewModel.getProjectId();

        // The adapter gets the same data_Array the tap handler indexes, so a position maps
        // directly to its field bean.
        mAdapter = new ReCorrectEventRVAdapter(this, mViewModel.data_Array, commonMediaBottomButtonView);
        // Routes a row tap by the field's returnFieldKey. Search rows first call setSelectedData
        // so the search screen gets the current value, then launch CommonSearchActivity with a
        // numeric tag. The result comes back in onEvent(ChuanZhiBean) with the same tag in
        // bean.enter; supplierId, for example, uses 787 both ways. Keys not listed do nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mQueryCreateFieldsBean = (QueryCreateFieldsBean) mViewModel.data_Array.get(position).cell_Value;
            switch (mQueryCreateFieldsBean.returnFieldKey) {
                case "projectId":
                    CommonSearchActivity.launch(ReCorrectEventActivity.this, false, false, projectId, 769, chuanZhiBean);
                    break;
                case "domainId":
                    // The major options arrive later as "success_query_major", which opens the
                    // major popup.
                    mViewModel.sendRequest_queryMajor();
                    break;
                case "systemClass":
                    // System and supplier class searches are filtered by the chosen major. When no
                    // major is set, chuanZhiBean keeps the domainId from any earlier launch.
                    setSelectedData("systemClass");
                    QueryCreateFieldsBean bean_major = getItemAllBeanById("domainId");
                    if (bean_major != null) {
                        if (bean_major.returnFieldValue != null)
                            chuanZhiBean.domainId = bean_major.returnFieldValue.toString();
                    }

                    CommonSearchActivity.launch(ReCorrectEventActivity.this, false, false, projectId, 786, chuanZhiBean);
                    break;
                case "supplierClass":
                    setSelectedData("supplierClass");
                    bean_major = getItemAllBeanById("domainId");
                    if (bean_major != null) {
                        if (bean_major.returnFieldValue != null)
                            chuanZhiBean.domainId = bean_major.returnFieldValue.toString();
                    }

                    CommonSearchActivity.launch(ReCorrectEventActivity.this, false, false, projectId, 804, chuanZhiBean);
                    break;
                case "supplierId":
                    // The supplier search filters by class. It uses the supplier class from the
                    // field, or else from the view model's loaded data, and adds a system class
                    // only when no supplier class was found. Both lists are cleared first so
                    // filters from earlier launches do not pile up.
                    setSelectedData("supplierId");
                    chuanZhiBean.supplierClazz.clear();
                    chuanZhiBean.systemClazz.clear();
                    QueryCreateFieldsBean bean_supplierClass = getItemAllBeanById("supplierClass");
                    if (bean_supplierClass != null && bean_supplierClass.returnFieldValue != null) {
                        chuanZhiBean.supplierClazz.add(bean_supplierClass.returnFieldValue.toString());
                    } else if (mViewModel.supplierClass != null && !CommonUtils.IsNull(mViewModel.supplierClass)) {
                        chuanZhiBean.supplierClazz.add(mViewModel.supplierClass);
                    }

                    if (CommonUtils.IsNull(chuanZhiBean.supplierClazz)) {
                        QueryCreateFieldsBean bean_systemClass = getItemAllBeanById("systemClass");
                        if (bean_systemClass != null && bean_systemClass.returnFieldValue != null) {
                            chuanZhiBean.systemClazz.add(bean_systemClass.returnFieldValue.toString());
                        } else if (mViewModel.systemClass != null && !CommonUtils.IsNull(mViewModel.systemClass)) {
                            chuanZhiBean.systemClazz.add(mViewModel.systemClass);
                        }
                    }

                    CommonSearchActivity.launch(ReCorrectEventActivity.this, false, false, projectId, 787, chuanZhiBean);
                    break;
                case "build":
                    setSelectedData("build");
                    // Building and floor choices need a project; their results return as
                    // CreateNewOrderEventBus.
                    if (!TextUtils.isEmpty(projectId)) {
                        ChoseBuildingActivity.launch(ReCorrectEventActivity.this, projectId, chuanZhiBean);
                    } else {
                        ToastUtils.showMyToast("请选择项目");
                    }
                    break;
                case "floor":
                    setSelectedData("floor");
                    QueryCreateFieldsBean bean_build = getItemAllBeanById("build");
                    if (!TextUtils.isEmpty(projectId)) {
                        // Passes the current building id, or null when none is chosen.
                        ChoseFloorActivity.launch(ReCorrectEventActivity.this, projectId, bean_build.returnFieldValue != null ? bean_build.returnFieldValue.toString() : null, chuanZhiBean);
                    } else {
                        ToastUtils.showMyToast("请选择项目");
                    }
                    break;
                case "handDeptId":
                    setSelectedData("handDeptId");
                    CommonSearchActivity.launch(ReCorrectEventActivity.this, false, true, projectId, 770, chuanZhiBean);
                    break;
                case "handPositionId":
                    setSelectedData("handPositionId");
                    CommonSearchActivity.launch(ReCorrectEventActivity.this, false, false, projectId, 775, chuanZhiBean);
                    break;
                case "handPersonId":
                    setSelectedData("handPersonId");
                    CommonSearchActivity.launch(ReCorrectEventActivity.this, false, false, projectId, 772, chuanZhiBean);
                    break;
                case "urgentId":
                    mViewModel.sendRequest_queryUrgency();//选紧急程度
                    break;
                // Opens a map to view or pick a point, and needs the field's fieldValue to be set
                // first. If temp_url holds a floor map key, the current point comes from
                // returnFieldValue: a GisCoordinate picked in this session, a Map with
                // description, x and y from loaded data, or null. Without temp_url, the point and
                // the floor key come from the first entry of a list in fieldValue.
                // isDigitalMap(projectId) decides which map screen opens.
                case "gisCoordinate":
                    // 这里要跳转查看地图位置界面
                    QueryCreateFieldsBean gisCoordinate = getItemAllBeanById("gisCoordinate");

                    if (gisCoordinate == null || gisCoordinate.fieldValue == null) {
                        ToastUtils.showMyToast("请选择楼层");
                    } else {
                        if (!TextUtils.isEmpty(mQueryCreateFieldsBean.temp_url)) {
                            if (mQueryCreateFieldsBean.returnFieldValue instanceof GisCoordinate) {
                                GisCoordinate gisCoordinate1 = (GisCoordinate) mQueryCreateFieldsBean.returnFieldValue;
                                if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                                    MapLocationActivity.Companion.launch((Activity) ReCorrectEventActivity.this, mQueryCreateFieldsBean.temp_url, gisCoordinate1, true);
                                } else {
                                    ChoseLocationActivity.launch(ReCorrectEventActivity.this, mQueryCreateFieldsBean.temp_url, gisCoordinate1, true);
                                }
                            } else if (mQueryCreateFieldsBean.returnFieldValue instanceof Map) {
                                Map<String, String> data_returnFieldValue = (Map<String, String>) mQueryCreateFieldsBean.returnFieldValue;
                                GisCoordinate gisCoordinate1 = new GisCoordinate();
                                gisCoordinate1.description = data_returnFieldValue.get("description");
                                gisCoordinate1.x = data_returnFieldValue.get("x");
                                gisCoordinate1.y = data_returnFieldValue.get("y");
                                if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                                    MapLocationActivity.Companion.launch((Activity) ReCorrectEventActivity.this, mQueryCreateFieldsBean.temp_url, gisCoordinate1, true);
                                } else {
                                    ChoseLocationActivity.launch(ReCorrectEventActivity.this, mQueryCreateFieldsBean.temp_url, gisCoordinate1, true);
                                }
                            } else {
                                if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                                    MapLocationActivity.Companion.launch((Activity) ReCorrectEventActivity.this, mQueryCreateFieldsBean.temp_url, null, true);
                                } else {
                                    ChoseLocationActivity.launch(ReCorrectEventActivity.this, mQueryCreateFieldsBean.temp_url, null, true);
                                }
                            }
                        } else {
                            if (mQueryCreateFieldsBean.fieldValue != null) {
                                GisCoordinate gisCoordinate1 = new GisCoordinate();
                                if (mQueryCreateFieldsBean.fieldValue instanceof List) {
                                    List<Map<String, String>> list_data = (List<Map<String, String>>) mQueryCreateFieldsBean.fieldValue;
                                    if (list_data.size() > 0) {
                                        Map<String, String> data_gis = list_data.get(0);
                                        gisCoordinate1.description = data_gis.get("description");
                                        gisCoordinate1.x = data_gis.get("x");
                                        gisCoordinate1.y = data_gis.get("y");
                                        // Stores the floor key on the bean so later taps take the
                                        // temp_url branch.
                                        mQueryCreateFieldsBean.temp_url = data_gis.get("floorKey");
                                    }
                                }
                                if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                                    MapLocationActivity.Companion.launch((Activity) ReCorrectEventActivity.this, mQueryCreateFieldsBean.temp_url, gisCoordinate1, true);
                                } else {
                                    ChoseLocationActivity.launch(ReCorrectEventActivity.this, mQueryCreateFieldsBean.temp_url, gisCoordinate1, true);
                                }
                            } else {
                                ToastUtils.showMyToast("当前楼层下无地图");
                            }

                        }
                    }
                    break;
                case "askStartTime":
                    // The start popup offers no requirement or a custom time; only the custom
                    // choice opens pvTime.
                    mPopup_startTime.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                case "askEndTime":
                    QueryCreateFieldsBean bean_starttime = getItemAllBeanById("askStartTime");
                    // The end time may be picked only when a start time exists: in the field, or,
                    // when there is no such field, in the view model's loaded data.
                    if (bean_starttime != null ? CommonUtils.IsNull(bean_starttime.returnFieldValue) : CommonUtils.IsNull(mViewModel.askStartTime)) {
                        ToastUtils.showMyToast("无要求开始时间时不可选择");
                    } else {
                        mPopup_endTime.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                    break;
                case "problemTypeId":
                    // Problem type and root reason searches are filtered by the event type from
                    // the launch Intent.
                    setSelectedData("problemTypeId");
                    chuanZhiBean.eventTypeId = eventTypeId;
                    CommonSearchActivity.launch(ReCorrectEventActivity.this, false, false, projectId, 774, chuanZhiBean);
                    break;
                case "rootReasonId":
                    setSelectedData("rootReasonId");
                    chuanZhiBean.eventTypeId = eventTypeId;
                    CommonSearchActivity.launch(ReCorrectEventActivity.this, false, false, projectId, 788, chuanZhiBean);
                    break;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change hides the media bottom view.
                commonMediaBottomButtonView.setDismiss();
            }
        });

        commonMediaBottomButtonView.setSoftBoardGone();

        //初始化时间选择器
        mResetCalendar = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker's range runs from now to the last day of the year twenty years ahead;
        // Calendar months are zero-based, so 11 is December.
        endDate.set(mResetCalendar.get(Calendar.YEAR) + 20, 11, 31);
        // Runs when returnData is called from the custom submit button, and the row tapped last
        // decides which end is set. The picked value is checked against the other end. If it
        // passes, the field gets a "yyyy.MM.dd HH:mm" display string and a value in the
        // "yyyyMMddHHmmss" pattern. If it fails, only a toast appears and the field is unchanged.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            switch (mQueryCreateFieldsBean.returnFieldKey) {
                case "askStartTime":
                    mDate[0] = date;
                    if (startTimeIsWrong(date)) {
                        //开始时间大于结束时间
                        ToastUtils.showMyToast("开始时间不能大于完成时间");
                    } else {
                        QueryCreateFieldsBean bean = getItemAllBeanById("askStartTime");
                        bean.fieldValue = getTime(date);
                        bean.returnFieldValue = CommonUtils.translateDateToCertain(date, "yyyyMMddHHmmss");
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case "askEndTime":
                    mDate[1] = date;
                    if (endTimeIsWrong(date)) {
                        //结束时间小于开始时间
                        ToastUtils.showMyToast("完成时间不能小于开始时间");
                    } else {
                        QueryCreateFieldsBean bean = getItemAllBeanById("askEndTime");
                        bean.fieldValue = getTime(date);
                        bean.returnFieldValue = CommonUtils.translateDateToCertain(date, "yyyyMMddHHmmss");
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                    Button ivCancel = (Button) v.findViewById(R.id.btnCancel);
                    btnSubmit.setOnClickListener(v12 -> {
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                    ivCancel.setOnClickListener(v1 -> {
                        pvTime.dismiss();
                    });
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(mResetCalendar)
                .setRangDate(mResetCalendar, endDate)
                .setDecorView((ViewGroup) findViewById(R.id.rl_root))//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                // 设置背景色 透明(半透明)
                .setBackgroundId(0xB0000000).setOutSideCancelable(false).build();
        pvTime.setKeyBackCancelable(false);

        // Each end-time option sets endTime.type. "0" means no requirement and clears the value,
        // day and hour. "2" is a fixed point chosen in pvTime, preset to the last picked end. "1"
        // is a span of days and hours entered in setEndTimePopup.
        mPopup_endTime = new SelectListPopupWindow(this, v -> mPopup_endTime.dismiss());
        mPopup_endTime.setOnItemClickListener(index1 -> {
            switch (mList_end.get(index1)) {
                case "无要求":
                    QueryCreateFieldsBean bean_3 = getItemAllBeanById("askEndTime");
                    bean_3.fieldValue = "无要求时间";
                    bean_3.returnFieldValue = "";
                    bean_3.endTime.type = "0";
                    bean_3.endTime.hour = null;
                    bean_3.endTime.day = null;
                    mAdapter.notifyDataSetChanged();
                    break;
                case "自定义时间点":
                    QueryCreateFieldsBean bean_1 = getItemAllBeanById("askEndTime");
                    bean_1.endTime.type = "2";
                    bean_1.endTime.hour = null;
                    bean_1.endTime.day = null;
                    if (!CommonUtils.IsNull(mDate[1])) {
                        mResetCalendar.setTime(mDate[1]);
                        pvTime.setDate(mResetCalendar);
                    }
                    pvTime.show(myNav, true);
                    break;
                case "自定义时间段":
                    QueryCreateFieldsBean bean_2 = getItemAllBeanById("askEndTime");
                    bean_2.endTime.type = "1";
                    setEndTimePopup();
                    break;
            }
        });
        // The popup's title and both buttons are turned off, so only the list is shown.
        mPopup_endTime.setTitle(false, "");
        mPopup_endTime.setBtn(false, "");
        mPopup_endTime.setBtnbottom(false, "");
        QueryCreateFieldsBean bean = getItemAllBeanById("askEndTime");
        // When the end field's modifyRequireFlag is "1", the ex1 list replaces the default;
        // resetTimePopup(false, 1) below sets the same list again.
        if (bean != null && "1".equals(bean.modifyRequireFlag)) {
            mList_end = Arrays.asList(getResources().getStringArray(R.array.array_event_endtime_type_ex1));
        } else {
            mList_end = Arrays.asList(getResources().getStringArray(R.array.array_event_endtime_type));
        }
        mPopup_endTime.setList(mList_end, "String");

        mPopup_startTime = new SelectListPopupWindow(this, v -> mPopup_startTime.dismiss());
        // "无要求" clears both ends, because an end time needs a start (see the askEndTime row). The
        // custom choice sets startTime.type to "2" and opens pvTime, preset to the last picked
        // start.
        mPopup_startTime.setOnItemClickListener(index1 -> {
            switch (mList_start.get(index1)) {
                case "无要求":
                    QueryCreateFieldsBean bean_1 = getItemAllBeanById("askEndTime");
                    bean_1.fieldValue = "无要求时间";
                    bean_1.returnFieldValue = "";
                    bean_1.endTime.type = "0";
                    bean_1.endTime.day = null;
                    bean_1.endTime.hour = null;

                    QueryCreateFieldsBean bean_2 = getItemAllBeanById("askStartTime");
                    bean_2.fieldValue = "无要求时间";
                    bean_2.returnFieldValue = "";
                    bean_2.startTime.type = "0";
                    mAdapter.notifyDataSetChanged();
                    break;
                case "自定义时间":
                    QueryCreateFieldsBean bean_3 = getItemAllBeanById("askStartTime");
                    bean_3.startTime.type = "2";

                    if (!CommonUtils.IsNull(mDate[0])) {
                        mResetCalendar.setTime(mDate[0]);
                        pvTime.setDate(mResetCalendar);
                    }
                    pvTime.show(myNav, true);
                    break;
            }
        });
        mPopup_startTime.setTitle(false, "");
        mPopup_startTime.setBtn(false, "");
        mPopup_startTime.setBtnbottom(false, "");

        // Default start options; they are replaced by the ex3 list below when the start field's
        // modifyRequireFlag is "1".
        mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type_ex1));
        mPopup_startTime.setList(mList_start, "String");

        // Media loading runs after the view model is filled, because both steps read field beans
        // through getItemAllBeanById.
        initImage();
        initFile();

        QueryCreateFieldsBean bean_startTime = getItemAllBeanById("askStartTime");
        if (bean_startTime != null && "1".equals(bean_startTime.modifyRequireFlag)) {
            resetTimePopup(true, 2);
        }

        QueryCreateFieldsBean bean_endTime = getItemAllBeanById("askEndTime");
        if (bean_endTime != null && "1".equals(bean_endTime.modifyRequireFlag)) {
            resetTimePopup(false, 1);
        }
    }

    /**
     * Replaces the working lists with the pictures field's cached paths and keys. returnFieldValue
     * must already be a List<String>, which the submit path sets just before calling this.
     */
    private void upLoadPic() {
        QueryCreateFieldsBean bean = getItemAllBeanById("pictures");
        mList_image_path.clear();
        mList_image_path.addAll(bean.image_caches);
        List<String> list = (List<String>) bean.returnFieldValue;
        mList_image_keys.clear();
        mList_image_keys.addAll(list);
    }

    /**
     * Removes each stored draft string that contains currentTime as text from the set kept under
     * the person id plus the new-event string key, then writes the set back. Removing through the
     * iterator avoids a concurrent modification error during the loop.
     */
    private void deleteFromDraft() {
        if (currentTime != 0) {
            Set<String> set_json = PreferencesUtility.getInstance(this)
                    .getCollection(Constant.person_id + getString(R.string.str_common_new_event));

            Iterator<String> it = set_json.iterator();
            while (it.hasNext()) {
                String temp = it.next();
                if (temp.contains("" + currentTime)) {
                    it.remove();
                }
            }

            PreferencesUtility.getInstance(this).setSetToSet(Constant.person_id + getString(R.string.str_common_new_event), set_json);
        }
    }

    /**
     * Returns true, after a toast, when pictures or files have modifyRequireFlag "1" but an empty
     * working list. Pictures are checked first, so at most one toast shows. An absent field
     * passes.
     */
    private boolean attachIsNull() {
        QueryCreateFieldsBean bean = getItemAllBeanById("pictures");
        if (bean != null) {
            if ("1".equals(bean.modifyRequireFlag)) {
                if (CommonUtils.IsNull(mList_image_keys)) {
                    ToastUtils.showMyToast("图片不能为空");
                    return true;
                }
            }
        }

        QueryCreateFieldsBean bean_fujian = getItemAllBeanById("files");
        if (bean_fujian != null) {
            if ("1".equals(bean_fujian.modifyRequireFlag)) {
                if (CommonUtils.IsNull(attaList)) {
                    ToastUtils.showMyToast("附件不能为空");
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Swaps the option list of the start popup (start true) or the end popup. For start, choseType
     * 0, 1 and 2 select the default, ex2 and ex3 lists; for end, 0 and 1 select the default and
     * ex1. Any other choseType keeps the current list but still passes it to the popup again.
     */
    private void resetTimePopup(boolean start, int choseType) {
        if (start) {
            if (choseType == 0) {
                mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type));
            } else if (choseType == 1) {
                mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type_ex2));
            } else if (choseType == 2) {
                mList_start = Arrays.asList(getResources().getStringArray(R.array.array_event_starttime_type_ex3));
            }
            mPopup_startTime.setList(mList_start, "String");
        } else {
            if (choseType == 0) {
                mList_end = Arrays.asList(getResources().getStringArray(R.array.array_event_endtime_type));
            } else if (choseType == 1) {
                mList_end = Arrays.asList(getResources().getStringArray(R.array.array_event_endtime_type_ex1));
            }
            mPopup_endTime.setList(mList_end, "String");
        }
    }

    /**
     * Rejects a start at or after the stored end. Only end values longer than ten characters are
     * compared, which separates a "yyyyMMddHHmmss" timestamp (14 characters) from an hour count
     * such as "53" from the span popup, or from an empty string. Those short values never block a
     * start.
     */
    private boolean startTimeIsWrong(Date date) {
        QueryCreateFieldsBean bean = getItemAllBeanById("askEndTime");
        if (bean != null && bean.returnFieldValue != null) {
            if (bean.returnFieldValue.toString().length() > 10) {
                long end_time = CommonUtils.dateToMillisecond("yyyyMMddHHmmss", (String) bean.returnFieldValue);
                if (date.getTime() >= end_time) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rejects an end at or before the start. The field's value is compared the same way as in
     * startTimeIsWrong. The view model's loaded askStartTime is also checked, even when the field
     * exists, so an end must come after both.
     */
    private boolean endTimeIsWrong(Date date) {
        QueryCreateFieldsBean bean = getItemAllBeanById("askStartTime");
        if (bean != null && bean.returnFieldValue != null) {
            if (bean.returnFieldValue.toString().length() > 10) {
                long start_time = CommonUtils.dateToMillisecond("yyyyMMddHHmmss", (String) bean.returnFieldValue);
                if (start_time >= date.getTime()) {
                    return true;
                }
            }
        }

        if (!CommonUtils.IsNull(mViewModel.askStartTime) && CommonUtils.dateToMillisecond("yyyyMMddHHmmss", mViewModel.askStartTime) >= date.getTime()) {
            return true;
        }

        return false;
    }


    /**
     * A new popup is built each time the urgency list arrives. A choice stores urgentId as the
     * submitted value and urgentName as the display text.
     */
    private void showChoseUrgencyPopup(final List<QueryUrgenciesByTypeIdModel> mList_urgency) {
        mPopup_urgency = new SelectListPopupWindow(this, v -> mPopup_urgency.dismiss());
        mPopup_urgency.setBtn(false, "");
        mPopup_urgency.setTitle(true, "紧急程度");
        mPopup_urgency.setBtnbottom(false, "");
        mPopup_urgency.setList(mList_urgency, "list_urgency");
        mPopup_urgency.setOnItemClickListener(index1 -> {
            String urgentName = mList_urgency.get(index1).urgentName;
            String urgentId = mList_urgency.get(index1).urgentId;
            QueryCreateFieldsBean bean_urgency = getItemAllBeanById("urgentId");
            bean_urgency.returnFieldValue = urgentId;
            bean_urgency.fieldValue = urgentName;

            mAdapter.notifyDataSetChanged();
        });
        mPopup_urgency.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Choosing the major that is already set does nothing. A different major stores its code and
     * name and clears system class, supplier class and supplier, because their searches are
     * filtered by the major.
     */
    private void showChoseMajorPopup(final List<OrderTypeModel.Content> mList_major) {
        mPopup_major = new SelectListPopupWindow(this, v -> mPopup_major.dismiss());
        mPopup_major.setBtn(false, "");
        mPopup_major.setTitle(true, "选择专业");
        mPopup_major.setBtnbottom(false, "");
        mPopup_major.setList(mList_major, "list_major");
        mPopup_major.setOnItemClickListener(index1 -> {
            String name = mList_major.get(index1).name;
            String code = mList_major.get(index1).code;

            QueryCreateFieldsBean bean_domainId = getItemAllBeanById("domainId");
            if (bean_domainId.returnFieldValue != null && bean_domainId.returnFieldValue.toString().equals(code)) {
                return;
            }

            bean_domainId.returnFieldValue = code;
            bean_domainId.fieldValue = name;

            QueryCreateFieldsBean systemClass = getItemAllBeanById("systemClass");
            if (systemClass != null) {
                systemClass.returnFieldValue = null;
                systemClass.fieldValue = null;
            }

            QueryCreateFieldsBean supplierClass = getItemAllBeanById("supplierClass");
            if (supplierClass != null) {
                supplierClass.returnFieldValue = null;
                supplierClass.fieldValue = null;
            }

            QueryCreateFieldsBean supplierId = getItemAllBeanById("supplierId");
            if (supplierId != null) {
                supplierId.returnFieldValue = null;
                supplierId.fieldValue = null;
            }

            mAdapter.notifyDataSetChanged();
        });

        mPopup_major.showAtLocation(myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Places the field's current name and id into chuanZhiBean.childBean as the one preselected
     * entry for the next search screen. childBean is cleared first, and nothing is added when both
     * values are empty. Both values are cast to String, so the field must hold strings here. For
     * handPersonId, the person position id stored in the eventContent field is passed along too.
     */
    private void setSelectedData(String key) {
        chuanZhiBean.childBean.clear();
        QueryCreateFieldsBean clicked = getItemAllBeanById(key);

        ChuanZhiBean selected = new ChuanZhiBean();

        if (clicked != null) {
            if (clicked.fieldValue != null) {
                selected.obj_name = (String) clicked.fieldValue;
            }
            if (clicked.returnFieldValue != null) {
                selected.obj_id = (String) clicked.returnFieldValue;
            }
        }

        if ("handPersonId".equals(key)) {
            QueryCreateFieldsBean bean_choose = getItemAllBeanById("eventContent");
            if (bean_choose != null && bean_choose.eventContent != null && bean_choose.eventContent.get("personPositionId") != null) {
                selected.multiplePositionId = (String) bean_choose.eventContent.get("personPositionId");
            }
        }

        if (!TextUtils.isEmpty(selected.obj_name) || !TextUtils.isEmpty(selected.obj_id)) {
            chuanZhiBean.childBean.add(selected);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        // Posted after a successful commit, including by this screen itself.
        if (bean.isFinished) {
            finish();
            return;
        }

        QueryCreateFieldsBean mQueryCreateFieldsBean_selected = null;
        switch (bean.enter) {
            case 774:
                // A problem type also fills the handling department, supplier class and major, and
                // sets the end time from limitTime, all taken from the first child.
                mQueryCreateFieldsBean_selected = getItemAllBeanById("problemTypeId");

                QueryCreateFieldsBean handDeptId = getItemAllBeanById("handDeptId");
                if (handDeptId != null && !CommonUtils.IsNull(bean.childBean)) {
                    handDeptId.returnFieldValue = bean.childBean.get(0).handDeptId;
                    handDeptId.fieldValue = bean.childBean.get(0).handDeptName;
                }

                QueryCreateFieldsBean supplierId = getItemAllBeanById("supplierClass");
                if (supplierId != null && !CommonUtils.IsNull(bean.childBean)) {
                    supplierId.returnFieldValue = bean.childBean.get(0).supplierClass;
                    supplierId.fieldValue = bean.childBean.get(0).supplierClassName;
                }

                QueryCreateFieldsBean domainId = getItemAllBeanById("domainId");
                if (domainId != null && !CommonUtils.IsNull(bean.childBean)) {
                    domainId.returnFieldValue = bean.childBean.get(0).domainId;
                    domainId.fieldValue = bean.childBean.get(0).domainName;
                }

                //默认拿到的数值都是秒
                QueryCreateFieldsBean bean_endTime = getItemAllBeanById("askEndTime");
                if (bean_endTime != null && !CommonUtils.IsNull(bean.childBean)) {
                    String timeStr = bean.childBean.get(0).limitTime;
                    if (!TextUtils.isEmpty(timeStr)) {
                        // limitTime is whole seconds, turned into whole hours and then split for
                        // endTime. "93600" gives 26 hours, so day is "1", hour is "2" and the
                        // display is "26小时后结束". Here returnFieldValue is a Long rather than a
                        // String; its short text keeps startTimeIsWrong from comparing it.
                        long hour = Long.parseLong(timeStr) / 60 / 60;
                        long day = hour / 24;
                        long calHour = hour % 24;

                        bean_endTime.endTime.type = "1";
                        bean_endTime.endTime.hour = "" + calHour;
                        bean_endTime.endTime.day = "" + day;
                        bean_endTime.fieldValue = hour + "小时后结束";
                        bean_endTime.returnFieldValue = hour;

                        //与提交后立即开始
                        QueryCreateFieldsBean bean_starttime = getItemAllBeanById("askStartTime");
                        // A span-based end counts from submission, so the start switches to type
                        // "1", displayed as starting right after submission.
                        bean_starttime.fieldValue = "提交后立即开始";
                        bean_starttime.startTime.type = "1";
                    }
                }
                break;
            case 788:
                mQueryCreateFieldsBean_selected = getItemAllBeanById("rootReasonId");
                break;
            case 804:
                // Picking the current supplier class again returns before any change or refresh. A
                // new one clears the supplier, which depends on it; 786 does the same for system
                // class.
                mQueryCreateFieldsBean_selected = getItemAllBeanById("supplierClass");

                QueryCreateFieldsBean bean_supplierClass = getItemAllBeanById("supplierClass");
                if (!CommonUtils.IsNull(bean.childBean)
                        && bean_supplierClass != null
                        && bean_supplierClass.returnFieldValue != null
                        && bean_supplierClass.returnFieldValue.toString().equals(bean.childBean.get(0).obj_id)) {
                    return;
                }

                QueryCreateFieldsBean bean_supplier = getItemAllBeanById("supplierId");
                if (bean_supplier != null) {
                    bean_supplier.returnFieldValue = null;
                    bean_supplier.fieldValue = null;
                }
                break;
            case 786:
                mQueryCreateFieldsBean_selected = getItemAllBeanById("systemClass");
                if (!CommonUtils.IsNull(bean.childBean)) {
                    QueryCreateFieldsBean bean_systemClass = getItemAllBeanById("systemClass");
                    if (bean_systemClass != null && bean_systemClass.returnFieldValue != null && bean_systemClass.returnFieldValue.toString().equals(bean.childBean.get(0).obj_id)) {
                        return;
                    }
                }

                QueryCreateFieldsBean bean_supplierId = getItemAllBeanById("supplierId");
                if (bean_supplierId != null) {
                    bean_supplierId.returnFieldValue = null;
                    bean_supplierId.fieldValue = null;
                }
                break;
            case 787:
                mQueryCreateFieldsBean_selected = getItemAllBeanById("supplierId");
                break;
            case 770:
                mQueryCreateFieldsBean_selected = getItemAllBeanById("handDeptId");
                break;
            case 775:
                mQueryCreateFieldsBean_selected = getItemAllBeanById("handPositionId");
                break;
            case 772:
                mQueryCreateFieldsBean_selected = getItemAllBeanById("handPersonId");

                // Saves the chosen person's position id in the eventContent field's map, where
                // setSelectedData reads it for the next person search.
                QueryCreateFieldsBean bean_choose = getItemAllBeanById("eventContent");
                if (bean_choose != null && bean_choose.eventContent != null) {
                    bean_choose.eventContent.put("personPositionId", bean.childBean.get(0).multiplePositionId);
                }
                break;
            case 769:
                // Also updates projectId, which later searches and building and object choices
                // use.
                projectId = bean.childBean.get(0).obj_id;
                mQueryCreateFieldsBean_selected = getItemAllBeanById("projectId");
                break;
        }

        // An empty childBean means the search returned no selection, and the field is cleared.
        if (!CommonUtils.IsNull(bean.childBean)) {
            mQueryCreateFieldsBean_selected.returnFieldValue = bean.childBean.get(0).obj_id;
            mQueryCreateFieldsBean_selected.fieldValue = bean.childBean.get(0).obj_name;
        } else {
            mQueryCreateFieldsBean_selected.returnFieldValue = null;
            mQueryCreateFieldsBean_selected.fieldValue = null;
        }

        mAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateNewOrderEventBus bean) {
        if (bean.choseBuild && bean.choseFloor) {
            //选择了楼层
            QueryCreateFieldsBean bean_build = getItemAllBeanById("build");
            QueryCreateFieldsBean bean_floor = getItemAllBeanById("floor");
            QueryCreateFieldsBean gisRequestBean = getItemAllBeanById("gisCoordinate");
            // Both lists must be non-empty; otherwise building, floor and point are all cleared.
            if (!CommonUtils.IsNull(bean.mList_building) && !CommonUtils.IsNull(bean.mList_floor)) {
                bean_build.fieldValue = bean.mList_building.get(0).build_local_name;
                bean_build.returnFieldValue = bean.mList_building.get(0).build_id;

                bean_floor.fieldValue = bean.mList_floor.get(0).floor_local_name;
                bean_floor.returnFieldValue = bean.mList_floor.get(0).floor_id;

                if (gisRequestBean != null) {
                    gisRequestBean.temp_url = bean.mList_floor.get(0).floor_map;
                    gisRequestBean.returnFieldValue = null;
                    gisRequestBean.fieldValue = null;
                }
            } else {
                bean_build.fieldValue = null;
                bean_build.returnFieldValue = null;

                bean_floor.fieldValue = null;
                bean_floor.returnFieldValue = null;

                if (gisRequestBean != null) {
                    gisRequestBean.temp_url = null;
                    gisRequestBean.returnFieldValue = null;
                    gisRequestBean.fieldValue = null;
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (bean.choseFloor) {
            QueryCreateFieldsBean bean_floor = getItemAllBeanById("floor");
            QueryCreateFieldsBean gisRequestBean = getItemAllBeanById("gisCoordinate");
            if (!CommonUtils.IsNull(bean.mList_floor)) {
                if (bean_floor.returnFieldValue != null && bean_floor.returnFieldValue.toString().equals(bean.mList_floor.get(0).floor_id)) {
                    return;
                }
                bean_floor.fieldValue = bean.mList_floor.get(0).floor_local_name;
                bean_floor.returnFieldValue = bean.mList_floor.get(0).floor_id;

                if (gisRequestBean != null) {
                    gisRequestBean.temp_url = bean.mList_floor.get(0).floor_map;
                    gisRequestBean.returnFieldValue = null;
                    gisRequestBean.fieldValue = null;
                }
            } else {
                bean_floor.fieldValue = null;
                bean_floor.returnFieldValue = null;

                if (gisRequestBean != null) {
                    gisRequestBean.temp_url = null;
                    gisRequestBean.returnFieldValue = null;
                    gisRequestBean.fieldValue = null;
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (!CommonUtils.IsNull(bean.mLocation)) {
            QueryCreateFieldsBean gisRequestBean = getItemAllBeanById("gisCoordinate");
            //选择了具体地点
            if (gisRequestBean != null) {
                // The display text is "(x,y)", while the whole location object becomes the
                // submitted value.
                gisRequestBean.fieldValue = "(" + bean.mLocation.x + "," + bean.mLocation.y + ")";
                gisRequestBean.returnFieldValue = bean.mLocation;
            }
            mAdapter.notifyDataSetChanged();
        } else if (bean.choseBuild) {
            QueryCreateFieldsBean bean_build = getItemAllBeanById("build");
            if (!CommonUtils.IsNull(bean.mList_building)) {
                if (bean_build.returnFieldValue != null && bean_build.returnFieldValue.toString().equals(bean.mList_building.get(0).build_id)) {
                    return;
                }
                bean_build.fieldValue = bean.mList_building.get(0).build_local_name;
                bean_build.returnFieldValue = bean.mList_building.get(0).build_id;
            } else {
                bean_build.fieldValue = null;
                bean_build.returnFieldValue = null;
            }
            QueryCreateFieldsBean bean_floor = getItemAllBeanById("floor");
            bean_floor.fieldValue = null;
            bean_floor.returnFieldValue = null;

            QueryCreateFieldsBean gisRequestBean = getItemAllBeanById("gisCoordinate");
            if (gisRequestBean != null) {
                gisRequestBean.fieldValue = null;
                gisRequestBean.returnFieldValue = null;
                gisRequestBean.temp_url = null;
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Display format only; the submitted time values use the "yyyyMMddHHmmss" pattern instead.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(date);
    }

    /**
     * Copies the working media state into its field beans before upload: first the recordings
     * through the base class's upLoadRecord, then the lists. Each field gets a new list instead of
     * sharing the working one, and image_caches is refilled in place. A video is included only
     * when both key and pic are set.
     */
    private void setParams() {
        upLoadRecord();
        QueryCreateFieldsBean bean_pictures = getItemAllBeanById("pictures");
        if (bean_pictures != null) {
            bean_pictures.returnFieldValue = new ArrayList<>();
            ((ArrayList<String>) bean_pictures.returnFieldValue).addAll(mList_image_keys);
            bean_pictures.image_caches.clear();
            bean_pictures.image_caches.addAll(mList_image_path);
        }

        QueryCreateFieldsBean bean_files = getItemAllBeanById("files");
        if (bean_files != null) {
            bean_files.returnFieldValue = new ArrayList<>();
            ((ArrayList) bean_files.returnFieldValue).addAll(attaList);
        }

        QueryCreateFieldsBean bean_voice = getItemAllBeanById("voice");
        if (bean_voice != null) {
            bean_voice.returnFieldValue = new ArrayList<>();
            ((ArrayList<RecordBean>) bean_voice.returnFieldValue).addAll(mList_records);
        }

        QueryCreateFieldsBean bean_video = getItemAllBeanById("video");
        if (bean_video != null) {
            bean_video.returnFieldValue = new ArrayList<>();
            if (video != null && video.pic != null && video.key != null) {
                ((ArrayList<Video>) bean_video.returnFieldValue).add(video);
            }
        }
    }

    private QueryCreateFieldsBean getItemBeanById(String id) {
        if (mViewModel.data_Array.size() > 0) {
            for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                QueryCreateFieldsBean item = (QueryCreateFieldsBean) mViewModel.data_Array.get(i).cell_Value;
                if (id.equals(item.returnFieldKey)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Linear search over every field in mResultBean, including fields that have no row. Returns
     * the first field whose returnFieldKey matches, or null when none does.
     */
    private QueryCreateFieldsBean getItemAllBeanById(String id) {
        if (mViewModel.mResultBean.size() > 0) {
            for (int i = 0; i < mViewModel.mResultBean.size(); i++) {
                QueryCreateFieldsBean item = mViewModel.mResultBean.get(i);
                if (item.returnFieldKey.equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }


    /**
     * Asks for a duration as days plus hours. The EditText with id orderendtime_tv1 gives hours
     * and the one with id orderendtime_tv2 gives days; an empty box counts as 0. Confirm stores
     * days*24+hours, so 2 days and 5 hours give "53", shown as "53小时后结束", with endTime.hour "5"
     * and endTime.day "2". A total of "0" leaves the popup open and the field unchanged.
     */
    private void setEndTimePopup() {
        View rootView_c = LayoutInflater.from(this).inflate(R.layout.activity_create_order_page, null);
        View view = LayoutInflater.from(this).inflate(R.layout.endtime_popuwindow, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setWidth(DensityUtils.dp2px(this, 275));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // However the popup closes, the dimmed background below is restored and the keyboard state
        // is updated.
        popupWindow.setOnDismissListener(() -> {
            setScreenBgLight();
            changedSoftKeyboard();
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.BgTransparentWhite_00000000)));
        popupWindow.showAtLocation(rootView_c, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(this, 160));
        setScreenBgDarken();

        TextView quedingtv = (TextView) view.findViewById(R.id.quedingtv);
        TextView quxiaotv = (TextView) view.findViewById(R.id.quxiaotv);

        EditText orderendtime_tv2 = (EditText) view.findViewById(R.id.orderendtime_tv1);
        EditText orderendtime_tv1 = (EditText) view.findViewById(R.id.orderendtime_tv2);
        orderendtime_tv2.addTextChangedListener(new TextWatchMaxLengthListener(orderendtime_tv2, 2, null, this));
        orderendtime_tv1.addTextChangedListener(new TextWatchMaxLengthListener(orderendtime_tv1, 2, null, this));

        quxiaotv.setOnClickListener(v -> {
            popupWindow.dismiss();
            setScreenBgLight();
        });
        quedingtv.setOnClickListener(v -> {
            String tv1Str = orderendtime_tv2.getText().toString().trim();
            String tv2Str = orderendtime_tv1.getText().toString();

            int result1 = 0;
            if (!TextUtils.isEmpty(tv2Str)) {
                result1 = Integer.parseInt(tv2Str) * 24;
            }

            int result2 = 0;
            if (!TextUtils.isEmpty(tv1Str)) {
                result2 = Integer.parseInt(tv1Str);
            }

            String result = "" + (result1 + result2);

            if (!result.equals("0")) {
                QueryCreateFieldsBean bean = getItemAllBeanById("askEndTime");
                bean.endTime.hour = tv1Str;
                bean.endTime.day = tv2Str;
                bean.fieldValue = result + "小时后结束";
                bean.returnFieldValue = result;

                mAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                setScreenBgLight();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored before any request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (ADD_OBJECTION == requestCode && resultCode == RESULT_OK && data != null) {
            if (resultCode == RESULT_OK) {
                QueryCreateFieldsBean bean = getItemAllBeanById("relationObjs");
                if (bean.returnFieldValue == null) {
                    bean.returnFieldValue = new ArrayList<>();
                }

                Map<String, String> objData;

                ArrayList<ChuanZhiBean> loucenglist = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                if (loucenglist != null) {

                    for (int i = 0; i < loucenglist.size(); i++) {
                        boolean hasCheck = false;
                        objData = new HashMap<>();
                        objData.put("obj_id", loucenglist.get(i).obj_id);
                        objData.put("obj_name", loucenglist.get(i).obj_name);
                        objData.put("obj_type", loucenglist.get(i).obj_type);
                        objData.put("obj_code", loucenglist.get(i).obj_code);

                        for (int j = 0; j < ((ArrayList<HashMap<String, String>>) bean.returnFieldValue).size(); j++) {
                            String key = ((ArrayList<HashMap<String, String>>) bean.returnFieldValue).get(j).get("obj_id");

                            if (key.equals(objData.get("obj_id"))) {
                                hasCheck = true;
                                break;
                            }
                        }

                        if (!hasCheck) {
                            ((ArrayList<Map<String, String>>) bean.returnFieldValue).add(objData);
                        }
                    }
                }

                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < ((ArrayList<HashMap<String, String>>) bean.returnFieldValue).size(); i++) {
                    stringBuffer.append(((ArrayList<HashMap<String, String>>) bean.returnFieldValue).get(i).get("obj_name")
                            + ((((ArrayList<HashMap<String, String>>) bean.returnFieldValue).size() - 1) == i ? "" : "、"));
                }
                bean.fieldValue = (ArrayList<HashMap<String, String>>) bean.returnFieldValue;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefreshObject(int pos) {
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.showMyToast("请选择项目");
            return;
        }
        ChoseObjectActivity.launch(ReCorrectEventActivity.this, ADD_OBJECTION, projectId, "3", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReTakeVideoEventbus e) {
        VideoTakeActivity.launch(this, 514);
    }

}
