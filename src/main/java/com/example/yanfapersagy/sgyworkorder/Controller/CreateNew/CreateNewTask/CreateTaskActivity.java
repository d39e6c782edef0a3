/*
 * Builds the create-task screen: a ReqAddTask model (mModel) is loaded and validated through
 * CreateTaskViewModel and shown as a sticky-header RecyclerView of field rows. Tapping a row is
 * routed by field name, entry method or data source to a time picker, a popup list or a picker
 * activity. Results come back by two paths, onActivityResult request codes and EventBus onEvent
 * handlers keyed by ChuanZhiBean.enter. Both write into the last tapped field (clickConfigInfos)
 * or into mModel, then call mViewModel.initData(mModel) to rebuild the rows. Chosen photos are
 * compressed and queued in the index-aligned mKeyList/mFileList, and are posted for upload when
 * the task is submitted or saved as a draft.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask.CreateTaskAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseComAskRecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Repair_ImgSelActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseBuildingActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseFloorActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseObjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventDetailBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.TaskDraftBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.UploadImageListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request.ReqAddTask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.QueryTaskTempletListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.DeletePicEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Ask_end_time_expression;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Ask_start_time_expression;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Config_Infos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Critical_times;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.FieldConfig;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Obj_msg;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.CreateNewOrderEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.ObservableForImage;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.FileRuleUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PictureUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.UploadImage;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogThreebtnView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask.CreateTaskViewModel;
import com.google.gson.internal.LinkedTreeMap;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelConfig;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row callbacks from CreateTaskAdapter reach this activity because initView registers it with
 * mAdapter.setOnCell1Click(this). Most of the page's mutable state lives in the fields below and
 * is shared by the click handlers, the EventBus handlers and onActivityResult.
 */
public class CreateTaskActivity extends FatherActivity implements CreateTaskAdapter.Cell1Click {
    /**
     * Request code for NodeManageActivity. On return, onActivityResult copies
     * MyApplication.nowCreateTask back into mModel.nodes.
     */
    public static final int NODE_MANAGE_BACK = 512;
    /**
     * Request code for ChoseObjectActivity. Its result list is merged into the tapped field's
     * object list without adding duplicates.
     */
    private static final int ADD_OBJECTION = 519;
    /**
     * Request code for ChoseAuditActivity. On return, the model's audit_stream is replaced in
     * place with the returned list.
     */
    public static final int REQUEST_CODE_AUDIT = 513;
    /**
     * Request code used when an existing key time point is edited through AddKeyTimeActivity. The
     * literal 257 is used instead when a new point is added.
     */
    public static final int REQUEST_CODE_KEY_TIME = 516;
    /**
     * Request code whose result carries a chosen template, which is then reloaded through
     * getTaskTempletById.
     */
    public static final int REQUEST_CODE_TEMPLE = 517;
    /**
     * Request code for the image selector started in addPic. The chosen paths arrive in the
     * "result" extra.
     */
    public static final int REQUEST_CODE_PIC = 518;
    /**
     * Request code for the system file picker opened by the add-attachment row.
     */
    public static final int REQUEST_CODE_FILE = 520;
    @BindView(R.id.create_task_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.nav_view)
    MyNavView mNavView;
    /**
     * The adapter and its header/footer wrapper both wrap mViewModel.data_Array. Refreshes are
     * therefore done through baseComAskRecyclerAdapterWithHF.notifyDataSetChanged rather than
     * through mAdapter directly.
     */
    private CreateTaskAdapter mAdapter;
    /**
     * The view model's callback is the lambda in initView, which receives string notifications
     * such as "load_success" or "CREATE_TASK_SCCUESS".
     */
    public CreateTaskViewModel mViewModel;
    /**
     * The task being built. It is replaced on "load_success" and by a task-type switch, so code
     * must read the field at use time rather than keep an older reference.
     */
    public ReqAddTask mModel;
    private BaseComAskRecyclerAdapterWithHF baseComAskRecyclerAdapterWithHF;
    /**
     * One builder is configured once in initCalendar and then reused. Each picker request resets
     * its type, labels and date before building a fresh mPvTime.
     */
    private TimePickerBuilder timePickerBuilder;
    private TimePickerView mPvTime;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    private QueryTaskTempletListModel mTempleModel;
    private SelectListPopupWindow mPopup_selected;
    private SelectListPopupWindow mPopup_major;
    /**
     * Names the target of the next time-picker confirmation: "StartTime", "EndTime" or an
     * entry_method_key such as "T_time". It is set just before mPvTime.show and read in
     * timePickerValuesSelectListener.
     */
    private String timePopup;
    /**
     * The field row last tapped or acted on. Picker results, uploaded attachments and photos are
     * written into its field_value / return_field_value. A null value here tells doPicDatas and
     * the delete handler that the photos belong to a completion requirement at compPicPosition
     * instead.
     */
    private Config_Infos clickConfigInfos;
    /**
     * Together with change_type_critical_times below, this holds the nodes and key times of the
     * old model while onEvent replaces mModel after a task-type change, so they survive the
     * switch.
     */
    private List<Nodes> change_type_nodes;
    private ArrayList<Critical_times> change_type_critical_times;
    /**
     * Adapter position of the row whose photo control was tapped. Subtracting
     * mViewModel.completeTitleItemPos + 1 turns it into a completion_ask index. Example: title row
     * at 10, tapped row at 12 → completion_ask.get(1).
     */
    private int compPicPosition;
    /**
     * Pending uploads: mKeyList.get(i) is the storage key for mFileList.get(i). Every removal
     * deletes the same index from both lists to keep them paired.
     */
    private ArrayList<String> mKeyList;
    private ArrayList<File> mFileList;
    /**
     * True when opened from the draft list. mDraftBean then holds the draft whose currentTime
     * identifies its saved entry for re-saving and deletion.
     */
    private boolean mIsFromDraft;
    private TaskDraftBean mDraftBean;

    /**
     * Opens the page for a template task. taskId, templeModel, projectId and projectName are read
     * back in initView and passed to getTaskTempletById.
     */
    public static void launch(Activity activity, String taskId, QueryTaskTempletListModel templeModel, String projectId, String projectName) {
        Intent intent = new Intent(activity, CreateTaskActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("templeModel", templeModel);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        activity.startActivity(intent);
    }

    /**
     * Same as the four-argument launch but also presets the task type. initView writes type_id /
     * type_name into the view model's model before loading.
     */
    public static void launch(Activity activity, String taskId, QueryTaskTempletListModel templeModel, String projectId,
                              String projectName, String type_id, String type_name) {
        Intent intent = new Intent(activity, CreateTaskActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("templeModel", templeModel);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("type_id", type_id);
        intent.putExtra("type_name", type_name);
        activity.startActivity(intent);
    }

    /**
     * Opens the page from an event detail. No taskId or project extras are set, so initView passes
     * nulls for them along with the QueryEventDetailBean.
     */
    public static void launch(Activity activity, QueryEventDetailBean eventDetailBean, String type_id, String type_name) {
        Intent intent = new Intent(activity, CreateTaskActivity.class);
        intent.putExtra("QueryEventDetailBean", eventDetailBean);
        intent.putExtra("type_id", type_id);
        intent.putExtra("type_name", type_name);
        activity.startActivity(intent);
    }

    /**
     * 草稿表中创建
     */
    public static void launch(Activity activity, boolean isFromDraft) {
        // Only the flag travels in the Intent. initView reads the draft itself from
        // SelectDataOperation's task-draft slot, so the draft has to be placed there before this
        // launch.
        Intent intent = new Intent(activity, CreateTaskActivity.class);
        intent.putExtra("isFromDraft", isFromDraft);
        activity.startActivity(intent);
    }

    /**
     * Binds views first, because initView uses mRecyclerView and mNavView. It registers for
     * EventBus so the onEvent handlers receive picker results. It also adds the page to
     * MyApplication's create-task page list, which the dialog's leave button empties through
     * exitCreateAllTaskPages.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_task);
        ButterKnife.bind(this);
        // Matched by the unregister call in onDestroy. Without it, the three @Subscribe onEvent
        // methods would receive no selections from CommonSearchActivity or the building/floor
        // pickers.
        EventBus.getDefault().register(this);
        MyApplication.getSelf().addCreateTaskPageActivity(this);
        initView();
    }

    /**
     * Wires up the whole page: the time picker, launch extras, nav buttons, view-model callbacks,
     * adapter and row listeners. It then starts the load whose answer arrives through the
     * view-model callback.
     */
    private void initView() {
        mKeyList = new ArrayList<>();
        mFileList = new ArrayList<>();
        // Must run before any row can open a time picker, since clickFieldKey and showTimePopup
        // call timePickerBuilder without a null check.
        initCalendar();
        //获取传递过来的参数
        String taskId = getIntent().getStringExtra("taskId");
        mTempleModel = (QueryTaskTempletListModel) getIntent().getSerializableExtra("templeModel");
        QueryEventDetailBean eventDetailBean = (QueryEventDetailBean) getIntent().getSerializableExtra("QueryEventDetailBean");
        mIsFromDraft = getIntent().getBooleanExtra("isFromDraft", false);
        // The draft is taken from the singleton and the slot is cleared at once, so a later launch
        // without a draft does not pick up the same one.
        if (mIsFromDraft) {
            mDraftBean = SelectDataOperation.getInstance().getTaskDraftBean();
            SelectDataOperation.getInstance().setTaskDraftBean(null);
        }
        String projectId = getIntent().getStringExtra("projectId");
        String projectName = getIntent().getStringExtra("projectName");
        String type_id = getIntent().getStringExtra("type_id");
        String type_name = getIntent().getStringExtra("type_name");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(CreateTaskActivity.this));

        // Left button and back press share showsingledialog. Right buttons are told apart by the
        // int code: 7 opens node management and 5 submits.
        mNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View left_iv_1, int black) {
                showsingledialog();
            }

            @Override
            public void rightClick(View right_iv_2, int black) {
                switch (black) {
                    case 7://节点管理
                        if (!CommonUtils.isFastDoubleClick()) {
                            // Nodes are handed over through MyApplication fields rather than
                            // Intent extras. NodeManageActivity works on nowCreateTask, and the
                            // NODE_MANAGE_BACK result copies that list back into mModel.nodes.
                            MyApplication.getSelf().nowCreateTask = mModel.nodes;
                            MyApplication.getSelf().templetCreateTask = mViewModel.old_nodes;
                            NodeManageActivity.launch(CreateTaskActivity.this,
                                    mModel.project_id, NODE_MANAGE_BACK, mViewModel.mPersonModels,
                                    mViewModel.mModel.critical_times, mModel.project_name, mViewModel.isDraft);
                        }

                        break;
                    case 5://创建任务
                        // Submit sequence: remove duplicate attachment and photo keys, validate
                        // with checkCanAdd (a non-empty return is the error text), then prepare
                        // and send.
                        if (!CommonUtils.isFastDoubleClick()) {
                            removeSameAtta(mModel.attachments_);
                            removeSamePhoto(mModel.photos);
                            String tip = mViewModel.checkCanAdd(mModel);
                            if (!TextUtils.isEmpty(tip)) {
                                showFail(tip);
                            } else {

                                // Each completion requirement keeps keys of not-yet-uploaded
                                // photos in unLoadKeys. They are merged into photos here so the
                                // request lists every image, including the ones about to be
                                // uploaded.
                                for (int i = 0; i < mModel.completion_ask.size(); i++) {
                                    mModel.completion_ask.get(i).photos.addAll(mModel.completion_ask.get(i).unLoadKeys);

                                }
                                // The order matters: custom fields are copied into mModel first,
                                // then the queued files are posted for upload, then addTask sends
                                // the model.
                                mViewModel.getCustomFields(mModel);
                                uploadAllImages();
                                mViewModel.addTask(mModel);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mNavView.setRight_1_Image_MarginRight(DensityUtils.dp2px(this, 25));
        //初始化界面逻辑管理类
        mViewModel = new CreateTaskViewModel((notifyname, obj) -> {
            switch (notifyname) {
                // After a successful create, the page goes to MainActivity and removes the draft
                // entry, if this task came from one.
                case "CREATE_TASK_SCCUESS":
                    startActivity(new Intent(this, MainActivity.class));
                    deleteFromDraft();
                    break;
                case "DEL_COMPLETION_ASKS": {
                    // Completion-requirement changes are passed to updateAdapter as 1 = added
                    // (scrolls to obj), 2 = deleted, 3 = updated. obj is the adapter position.
                    updateAdapter(2, (int) obj);
                }
                break;
                case "UPDATE_COMPLETION_ASKS":
                    updateAdapter(3, (int) obj);
                    break;
                // A null obj keeps the current fieldConfig. When the page was opened from an event
                // detail, that detail is applied before initData rebuilds the rows.
                case "GET_FIELD_CONFIG_BY_TYPE_ID": {
                    if (obj != null) {
                        mModel.fieldConfig = (FieldConfig) obj;
                    }
                    if (mViewModel.isCheckDetails) {
                        mViewModel.doCheckDetailData(eventDetailBean);
                    }
                    mViewModel.initData(mModel);
                    break;
                }
                case "CREATE_TASK_FAILURE":
                    dismiss();
                    // The message names the source type of the task through getFromType, so the
                    // toast shows which kind of item was already handled.
                    ToastUtils.showMyToast("该" + mViewModel.getFromType(mModel.task_from_type) + "已被处理");
                    break;
                case "ADD_COMPLETION_ASKS": {
                    updateAdapter(1, (int) obj);
                }
                break;
                case "load_success": {
                    // The loaded model arrives in a map under the key "model" and replaces mModel.
                    HashMap<String, ReqAddTask> models = (HashMap<String, ReqAddTask>) obj;
                    mModel = models.get("model");
                    dismiss();
                    baseComAskRecyclerAdapterWithHF.notifyDataSetChanged();
                }
                break;
                case "success_query_major":
                    dismiss();
                    // The major list answers the request made by sendRequest_queryMajor for an
                    // S_professional field.
                    List<OrderTypeModel.Content> mList_major = (List<OrderTypeModel.Content>) obj;
                    showChoseMajorPopup(mList_major);
                    break;
                default:
                    break;
            }
        }, this);
        // Adapter and wrapper are given the same data_Array, so both see what the view model puts
        // in it.
        mAdapter = new CreateTaskAdapter(this, mViewModel.data_Array, false);
        baseComAskRecyclerAdapterWithHF = new BaseComAskRecyclerAdapterWithHF(mAdapter, mViewModel.data_Array);
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(baseComAskRecyclerAdapterWithHF);
        mRecyclerView.setAdapter(baseComAskRecyclerAdapterWithHF);
        mRecyclerView.addItemDecoration(headersDecor);
        StickyRecyclerHeadersTouchListener touchListener =
                new StickyRecyclerHeadersTouchListener(mRecyclerView, headersDecor);
        // Tapping a sticky header adds a completion requirement, but only when the adapter's
        // canComEdit flag allows editing. Otherwise the tap is logged and ignored.
        touchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {
                        if (mAdapter.canComEdit) {
                            mViewModel.addCompletionAsks();
                        } else {
                            LogUtils.e("无权限");
                        }

                    }
                });
        mRecyclerView.addOnItemTouchListener(touchListener);
        // A type passed by launch is applied before getTaskTempletById, so the load starts with
        // that type.
        if (!TextUtils.isEmpty(type_id)) {
            mViewModel.mModel.type_id = type_id;
            mViewModel.mModel.type_name = type_name;
        }
        //请求数据
        mViewModel.getTaskTempletById(taskId, mTempleModel, eventDetailBean, projectId, projectName, mDraftBean);
        mAdapter.setOnCell1Click(this);
        // Photo edit: clickConfigInfos ends up equal to object_item, which is null for
        // completion-requirement rows. compPicPosition records the row so doPicDatas can find the
        // right completion_ask entry.
        mAdapter.setOnEditPic((maxPicCount, position, object_item) -> {
            if (clickConfigInfos != null) {
                clickConfigInfos = null;
            }
            if (object_item != null) {
                clickConfigInfos = object_item;
            }
            compPicPosition = position;
            // maxPicCount is the number of photos already present. addPic allows 9 minus that many
            // more.
            addPic(maxPicCount);
        });
        // Add-attachment rows open the system content picker for any MIME type. The file arrives
        // under REQUEST_CODE_FILE in onActivityResult.
        mAdapter.setOnAddAttr((position, object_item) -> {
            clickConfigInfos = object_item;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_CODE_FILE);
        });
        //删除附件
        mAdapter.setOnDelAttr((pos, object_item, object_child) -> {
            // Deleting an attachment removes the first entry with the matching key from the
            // field's own list.
            clickConfigInfos = object_item;
            List<Attachments> attas = (List<Attachments>) object_item.field_value;
            if (!CommonUtils.IsNull(attas)) {
                for (int j = 0; j < attas.size(); j++) {
                    if (attas.get(j).key.equals(object_child)) {
                        attas.remove(j);
                        break;
                    }
                }
            }
            // For a field whose customize_field is "0", the attachment is also mirrored in
            // mModel.attachments_, so it is removed there too. Other fields keep attachments only
            // in field_value.
            if ("0".equals(clickConfigInfos.customize_field)) {
                if (!CommonUtils.IsNull(mModel.attachments_)) {
                    for (int j = 0; j < mModel.attachments_.size(); j++) {
                        if (mModel.attachments_.get(j).key.equals(object_child)) {
                            mModel.attachments_.remove(j);
                            break;
                        }
                    }
                }
            }
            clickConfigInfos.field_value = attas;
            mViewModel.initData(mModel);
        });
    }

    /**
     * Does no upload itself. It posts the paired key and file lists as an UploadImageListBean for
     * a subscriber elsewhere, and posts nothing when the file list is empty.
     */
    private void uploadAllImages() {
        if (!CommonUtils.IsNull(mFileList)) {
            EventBus.getDefault().post(new UploadImageListBean(mFileList, mKeyList));
        }
    }

    /**
     * 时间选择回调
     */

    OnTimeSelectListener timePickerValuesSelectListener = new OnTimeSelectListener() {
        // The picker's confirmation writes the chosen date according to timePopup, then rebuilds
        // the rows.
        @Override
        public void onTimeSelect(Date date, View v) {//选中事件回调

            if (timePopup.equals("StartTime")) {

                // Picking an absolute start or end time replaces the relative expression with a
                // new empty one. The pattern keeps the date and puts the literal zeros where the
                // time would go.
                mModel.ask_start_time_expression = new Ask_start_time_expression();
                mModel.ask_start_time = DateUtil.formatDate(date, "yyyyMMdd000000");
            } else if (timePopup.equals("EndTime")) {

                mModel.ask_end_time_expression = new Ask_end_time_expression();
                mModel.ask_end_time = DateUtil.formatDate(date, "yyyyMMdd000000");
            } else if ("T_time".equals(timePopup)) {
                // Custom date/time fields store a full year-to-second string whatever the picker
                // showed. For T_time the date part comes from the picker's date.
                clickConfigInfos.field_value = DateUtil.formatDate(date, "yyyyMMddHHmmss");
            } else if ("T_date".equals(timePopup)) {
                clickConfigInfos.field_value = DateUtil.formatDate(date, "yyyyMMddHHmmss");
            } else if ("T_item_time_begin".equals(timePopup) || "T_item_time_end".equals(timePopup)) {
                clickConfigInfos.field_value = DateUtil.formatDate(date, "yyyyMMddHHmmss");
            }
            mViewModel.initData(mModel);
        }
    };
    /**
     * The allowed range runs from January 1 twenty years before the current year to December 31
     * twenty years after. If the current year is Y, that is Y-20 to Y+20.
     */
    public void initCalendar() {
        Calendar currentDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        int currentYear = currentDate.get(Calendar.YEAR);
        minDate.set(currentYear - 20, Calendar.JANUARY, 1);
        maxDate.set(currentYear + 20, Calendar.DECEMBER, 31);
        LogUtils.e("currentDate.get(Calendar.YEAR)" + minDate.get(Calendar.YEAR));
        LogUtils.e("currentDate.get(Calendar.MONTH)" + minDate.get(Calendar.WEEK_OF_YEAR));
        // Uses a custom layout whose own buttons confirm or cancel. The picker is attached to
        // rl_root, and tapping outside does not close it.
        timePickerBuilder = new TimePickerBuilder(this, timePickerValuesSelectListener)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        // returnData delivers the selected date to timePickerValuesSelectListener.
                        // The picker is then closed.
                        btnSubmit.setOnClickListener(v1 -> {
                            mPvTime.returnData();
                            mPvTime.dismiss();
                        });
                        btnCancel.setOnClickListener(v1 -> mPvTime.dismiss());
                    }
                })
                .setDividerColor(0xFF444444)
                .setContentTextSize(20)
                .setDate(Calendar.getInstance())
                .setRangDate(minDate, maxDate)
                .setDecorView((ViewGroup) findViewById(R.id.rl_root))
                .setBackgroundId(0xB0000000)
                .setOutSideCancelable(false);
    }

    /**
     * Offers relative or absolute time for the start or end field. TimeType ("StartTime" or
     * "EndTime") decides which model fields the choice updates.
     */
    private void showTimePopup(String TimeType) {
        final List<String> List_per = new ArrayList<String>();
        List_per.add("相对时间");
        List_per.add("绝对时间");
        //显示窗口
        mPopup_selected = new SelectListPopupWindow(CreateTaskActivity.this,
                v -> mPopup_selected.dismiss());
        mPopup_selected.setBtn(false, "");
        mPopup_selected.setTitle(false, "");
        mPopup_selected.setBtnbottom(false, "");
        mPopup_selected.setList(List_per, "String");
        mPopup_selected.setOnItemClickListener(selectionposition -> {
            switch (List_per.get(selectionposition)) {
                case "绝对时间":
                    // Absolute time uses a year-month-day picker initialised to today. The result
                    // lands in timePickerValuesSelectListener under TimeType.
                    timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false}).
                            setLabel("年", "月", "日", "", "", "");
                    Calendar calendar2 = Calendar.getInstance();
                    timePickerBuilder.setDate(calendar2);
                    mPvTime = timePickerBuilder.build();
                    timePopup = TimeType;
                    mPvTime.show(mRoot, true);
                    break;
                case "相对时间":
                    // A relative time is expressed against a key time point, so it cannot be
                    // chosen until at least one exists.
                    if (CommonUtils.IsNull(mModel.critical_times)) {
                        ToastUtils.showMyToast("请先添加关键时间点");
                        return;
                    }
                    if (TimeType.equals("StartTime")) {
                        // Start and end use request codes 514 and 515. Each passes its current
                        // expression, with null in the other slot. onActivityResult stores the
                        // returned expression and clears the absolute time string.
                        RelativeTimeActivity.launch(CreateTaskActivity.this, mModel.critical_times, 514,
                                mModel.ask_start_time_expression, null);
                    } else if (TimeType.equals("EndTime")) {
                        RelativeTimeActivity.launch(CreateTaskActivity.this, mModel.critical_times, 515,
                                null, mModel.ask_end_time_expression);
                    }
                    break;
            }
        });
        // 显示窗口
        mPopup_selected.showAtLocation(findViewById(R.id.root),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The view model decides whether the key time may be deleted. Only the first entry with a
     * matching time_key is removed, and the list is refreshed right away.
     */
    @Override
    public void deleteCriticalTime(String time_key, int position) {
        if (mViewModel.canCriticalTimeDelete(time_key)) {
            for (int i = 0; i < mModel.critical_times.size(); i++) {
                if (mModel.critical_times.get(i).time_key.equals(time_key)) {
                    mModel.critical_times.remove(i);
                    baseComAskRecyclerAdapterWithHF.notifyDataSetChanged();
                    return;
                }
            }
        } else {
            showErrorWithStatus("关键时间点被引用，不能删除");
        }
    }

    /**
     * When the key time also exists in the old template (same time_key), that template entry is
     * passed to AddKeyTimeActivity as a reference. Otherwise null is passed. The edited point
     * returns under REQUEST_CODE_KEY_TIME.
     */
    @Override
    public void changeKeyTime(Critical_times criticalTimes) {
        if (mViewModel == null || CommonUtils.IsNull(mViewModel.old_critical_times)) {
            AddKeyTimeActivity.launch(this, mModel.critical_times, REQUEST_CODE_KEY_TIME, criticalTimes, null);
        } else {
            boolean isInOldTemple = false;
            for (int i = 0; i < mViewModel.old_critical_times.size(); i++) {
                if (criticalTimes.time_key.equals(mViewModel.old_critical_times.get(i).time_key)) {
                    AddKeyTimeActivity.launch(this, mModel.critical_times, REQUEST_CODE_KEY_TIME, criticalTimes, mViewModel.old_critical_times.get(i));
                    isInOldTemple = true;
                    break;
                }
            }
            if (!isInOldTemple) {
                AddKeyTimeActivity.launch(CreateTaskActivity.this, mModel.critical_times, REQUEST_CODE_KEY_TIME, criticalTimes, null);
            }
        }
    }

    /**
     * Handles a tap on a field row. Built-in rows are matched first by their Chinese field_name:
     * start time, finish time, completion setting, audit flow, add key time. Any other field is
     * handled by its entry_method key and then its data_sources key.
     */
    @Override
    public void clickFieldKey(Config_Infos int_positon, int pos) {
        // Remembers the tapped field and row, because most branches finish in another screen or a
        // popup whose result is written back to clickConfigInfos.
        clickConfigInfos = int_positon;
        compPicPosition = pos;
        if ("要求开始时间".equals(int_positon.field_name)) {
            dismissSoftKeyboard();
            showTimePopup("StartTime");
            return;
        } else if ("要求完成时间".equals(int_positon.field_name)) {
            dismissSoftKeyboard();
            showTimePopup("EndTime");
            return;
        } else if ("完成设置".equals(int_positon.field_name)) {
            dismissSoftKeyboard();
            final List<String> List_per = new ArrayList<String>();
            List_per.add("手动提交");
            List_per.add("自动提交");
            List_per.add("自动完成");

            //显示窗口
            mPopup_selected = new SelectListPopupWindow(CreateTaskActivity.this,
                    v -> mPopup_selected.dismiss());
            mPopup_selected.setBtn(false, "");
            mPopup_selected.setTitle(false, "");
            mPopup_selected.setBtnbottom(false, "");
            mPopup_selected.setList(List_per, "String");
            mPopup_selected.setOnItemClickListener(selectionposition -> {
                //设置完成设置类型
                mModel.complete_set = mViewModel.getComplete(List_per.get(selectionposition));
                // 如果完成设置为自动完成时要做处理，清空审核流程
                if ("自动完成".equals(List_per.get(selectionposition))) {
                    mModel.audit_stream.clear();
                }
                mViewModel.initData(mModel);
            });
            // 显示窗口
            mPopup_selected.showAtLocation(findViewById(R.id.root),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if ("审核流程".equals(int_positon.field_name)) {
            dismissSoftKeyboard();
            if (mModel == null) {
                return;
            }
            //如果是自动完成不弹出
            if (!TextUtils.isEmpty(mModel.complete_set) && mModel.complete_set.equals("auto_complete")) {
                return;
            }
            // The current audit_stream is handed to the chooser, which returns the full
            // replacement list under REQUEST_CODE_AUDIT.
            ChoseAuditActivity.launch(CreateTaskActivity.this, mModel.audit_stream, mModel.project_id, REQUEST_CODE_AUDIT, false);
        } else if ("添加关键时间点".equals(int_positon.field_name)) {
            dismissSoftKeyboard();
            // A new key time point uses request code 257. onActivityResult appends the returned
            // point to critical_times.
            AddKeyTimeActivity.launch(CreateTaskActivity.this, mModel.critical_times, 257, null, null);
            return;
        } else {
            // entry_method and data_sources are checked one after the other, not as alternatives.
            // A field that has both can trigger an action from each block.
            Config_Infos.EntryMethod entry_method = null;
            Config_Infos.DataSources data_sources = null;
            if (int_positon.entry_method != null) {
                entry_method = int_positon.entry_method;
            }
            if (int_positon.data_sources != null) {
                data_sources = int_positon.data_sources;
            }
            if (entry_method != null) {
                String entry_method_key = entry_method.entry_method_key;
                if ("T_time".equals(entry_method_key)) {//选择时分秒

                    // Time-only picker: only the hour, minute and second wheels are shown.
                    timePickerBuilder.setType(new boolean[]{false, false, false, true, true, true}).
                            setLabel("", "", "", "时", "分", "秒");
                    Calendar calendar2 = Calendar.getInstance();
                    timePickerBuilder.setDate(calendar2);
                    mPvTime = timePickerBuilder.build();
                    timePopup = entry_method_key;
                    mPvTime.show(mRoot, true);

                } else if ("T_date".equals(entry_method_key)) {//选择年月日
                    timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false}).
                            setLabel("年", "月", "日", "", "", "");
                    Calendar calendar2 = Calendar.getInstance();
                    timePickerBuilder.setDate(calendar2);
                    mPvTime = timePickerBuilder.build();
                    timePopup = entry_method_key;
                    mPvTime.show(mRoot, true);

                } else if (("T_item_time_begin".equals(entry_method_key)) || ("T_item_time_end".equals(entry_method_key))) {//选择年月日时分秒
                    // Full date-and-time picker for item begin and end fields.
                    timePickerBuilder.setType(new boolean[]{true, true, true, true, true, true}).
                            setLabel("年", "月", "日", "时", "分", "秒");
                    Calendar calendar2 = Calendar.getInstance();
                    timePickerBuilder.setDate(calendar2);
                    mPvTime = timePickerBuilder.build();
                    timePopup = entry_method_key;
                    mPvTime.show(mRoot, true);

                } else if ("T_object".equals(entry_method_key)) {
                    // Object selection returns under ADD_OBJECTION. The picked objects are merged
                    // into this field's list there.
                    ChoseObjectActivity.launch(this, ADD_OBJECTION, mModel.project_id, "3", false);
                }
            }
            if (data_sources != null) {
                String data_sources_key = data_sources.data_sources_key;
                // Project fields take no action on tap.
                if ("S_project".equals(data_sources_key)) {//项目


                } else if ("S_professional".equals(data_sources_key)) {//专业
                    // Only a request is made here. The popup opens when the view model answers
                    // with "success_query_major".
                    mViewModel.sendRequest_queryMajor();
                } else if ("S_department".equals(data_sources_key)) {//部门
                    // Department selection uses request code 770 in CommonSearchActivity. onEvent
                    // then writes the result back to mModel for a built-in field or to
                    // clickConfigInfos for a custom one.
                    if (int_positon.entry_method != null) {
                        String entry_method_key = int_positon.entry_method.entry_method_key;
                        if ("T_item_tree".equals(entry_method_key)) {
                            dismissSoftKeyboard();
                            ChuanZhiBean fatherBean = new ChuanZhiBean();
                            if ("0".equals(int_positon.customize_field)) {
                                if (!TextUtils.isEmpty(mModel.department_id)) {
                                    ChuanZhiBean childBean = fatherBean;
                                    childBean.obj_name = mModel.department_name;
                                    childBean.obj_id = mModel.department_id;
                                    fatherBean.childBean.add(childBean);
                                }

                            } else {
                                if (int_positon.return_field_value instanceof String) {
                                    if (!TextUtils.isEmpty((String) int_positon.return_field_value)) {
                                        ChuanZhiBean childBean = fatherBean;
                                        childBean.obj_name = (String) int_positon.field_value;
                                        childBean.obj_id = (String) int_positon.return_field_value;
                                        fatherBean.childBean.add(childBean);
                                    }
                                }

                            }
                            fatherBean.taskNodeType = 1;
                            fatherBean.addTaskFlag = true;
                            // The first boolean is false in the single-choice branches and true in
                            // the _multiple ones. fatherBean.childBean carries the current
                            // selection so the search screen can show it.
                            CommonSearchActivity.launch(this, false, true, mModel.project_id, 770, fatherBean);
                        } else if ("T_item_tree_multiple".equals(entry_method_key)) {
                            dismissSoftKeyboard();
                            ChuanZhiBean fatherBean = new ChuanZhiBean();
                            if (!CommonUtils.IsNull(int_positon.field_value)) {
                                // A multiple-choice field_value is read as a list of maps with
                                // "key" (id) and "value" (name). This is the same shape onEvent
                                // writes back.
                                List<Map<String, String>> mulitiples = (List<Map<String, String>>) int_positon.field_value;
                                if (!CommonUtils.IsNull(mulitiples)) {
                                    for (Map<String, String> map : mulitiples) {
                                        ChuanZhiBean childBean = new ChuanZhiBean();
                                        childBean.obj_id = map.get("key");
                                        childBean.obj_name = map.get("value");
                                        fatherBean.childBean.add(childBean);
                                    }
                                }
                            }
                            fatherBean.taskNodeType = 1;
                            fatherBean.addTaskFlag = true;
                            CommonSearchActivity.launch(this, true, true, mModel.project_id, 770, fatherBean);
                        }
                    }
                } else if ("S_jobs".equals(data_sources_key)) {//岗位
                    if (int_positon.entry_method != null) {
                        String entry_method_key = int_positon.entry_method.entry_method_key;
                        if ("T_item_tree".equals(entry_method_key)) {
                            dismissSoftKeyboard();
                            ChuanZhiBean fatherBean = new ChuanZhiBean();
                            if (int_positon.return_field_value instanceof String) {
                                if (!TextUtils.isEmpty((String) int_positon.return_field_value)) {
                                    ChuanZhiBean childBean = fatherBean;
                                    childBean.obj_name = (String) int_positon.field_value;
                                    childBean.obj_id = (String) int_positon.return_field_value;
                                    fatherBean.childBean.add(childBean);
                                }
                            }

                            fatherBean.taskNodeType = 1;
                            fatherBean.addTaskFlag = true;
                            // Job selection uses request code 775. Jobs have no built-in model
                            // field, so single-choice values come only from the field itself.
                            CommonSearchActivity.launch(this, false, false, mModel.project_id, 775, fatherBean);
                        } else if ("T_item_tree_multiple".equals(entry_method_key)) {
                            dismissSoftKeyboard();
                            ChuanZhiBean fatherBean = new ChuanZhiBean();
                            if (!CommonUtils.IsNull(int_positon.field_value)) {
                                List<Map<String, String>> mulitiples = (List<Map<String, String>>) int_positon.field_value;
                                if (!CommonUtils.IsNull(mulitiples)) {
                                    for (Map<String, String> map : mulitiples) {
                                        ChuanZhiBean childBean = new ChuanZhiBean();
                                        childBean.obj_id = map.get("key");
                                        childBean.obj_name = map.get("value");
                                        fatherBean.childBean.add(childBean);
                                    }
                                }
                            }
                            fatherBean.taskNodeType = 1;
                            fatherBean.addTaskFlag = true;
                            CommonSearchActivity.launch(this, true, false, mModel.project_id, 775, fatherBean);
                        }
                    }
                } else if ("S_people".equals(data_sources_key)) {//人员
                    if (int_positon.entry_method != null) {
                        String entry_method_key = int_positon.entry_method.entry_method_key;
                        if ("T_item_tree".equals(entry_method_key)) {
                            dismissSoftKeyboard();
                            ChuanZhiBean fatherBean = new ChuanZhiBean();
                            // The built-in principal field is seeded from mModel's principal
                            // person and position. canEmpty is set false when no template is
                            // chosen and Constant.appUpdateTaskTemplate is off.
                            if ("0".equals(int_positon.customize_field)) {
                                if (!TextUtils.isEmpty(mModel.principal_person_id)) {
                                    ChuanZhiBean childBean = fatherBean;
                                    if (!TextUtils.isEmpty(mModel.principal_position_id)) {
                                        childBean.multiplePositionId = mModel.principal_position_id;
                                    }
                                    childBean.obj_id = mModel.principal_person_id;
                                    childBean.obj_name = mModel.principal_person_name;
                                    if (!Constant.appUpdateTaskTemplate) {
                                        if (TextUtils.isEmpty(mModel.task_templet_id)) {//没选模板
                                            childBean.canEmpty = false;
                                        }
                                    }
                                    fatherBean.childBean.add(childBean);
                                }

                            } else {

                                if (int_positon.return_field_value instanceof String) {
                                    if (!TextUtils.isEmpty((String) int_positon.return_field_value)) {
                                        ChuanZhiBean childBean = fatherBean;
                                        childBean.obj_name = (String) int_positon.field_value;
                                        childBean.obj_id = (String) int_positon.return_field_value;
                                        if (!TextUtils.isEmpty((String) int_positon.extend_field_value)) {
                                            childBean.multiplePositionId = (String) int_positon.extend_field_value;
                                        }
                                        fatherBean.childBean.add(childBean);
                                    }
                                }

                            }
                            fatherBean.taskNodeType = 1;
                            fatherBean.addTaskFlag = true;
                            // Single person selection returns under 772.
                            CommonSearchActivity.launch(this, false, false, mModel.project_id, 772, fatherBean);
                        } else if ("T_item_tree_multiple".equals(entry_method_key)) {//人员多选
                            dismissSoftKeyboard();
                            ChuanZhiBean fatherBean = new ChuanZhiBean();
                            if ("0".equals(int_positon.customize_field)) {
                                // The built-in executor field is seeded from mModel.executers.
                                // Entries without a person_id are skipped, and position_id is
                                // passed as multiplePositionId.
                                for (int i = 0; i < mModel.executers.size(); i++) {
                                    ChuanZhiBean childBean = new ChuanZhiBean();
                                    if (!TextUtils.isEmpty(mModel.executers.get(i).person_id)) {
                                        if (!TextUtils.isEmpty(mModel.executers.get(i).position_id)) {
                                            childBean.multiplePositionId = mModel.executers.get(i).position_id;
                                        }
                                        childBean.obj_id = mModel.executers.get(i).person_id;
                                        childBean.obj_name = mModel.executers.get(i).person_name;
                                        fatherBean.childBean.add(childBean);
                                    }
                                }
                                if (!Constant.appUpdateTaskTemplate) {
                                    if (TextUtils.isEmpty(mModel.task_templet_id)) {//没选模板
                                        fatherBean.canEmpty = false;
                                    }
                                }
                            } else if (!CommonUtils.IsNull(int_positon.field_value)) {
                                // For custom multi-person fields, each map may also carry
                                // "extend_field_value". It holds the position id and is passed on
                                // when non-empty.
                                List<Map<String, String>> mulitiples = (List<Map<String, String>>) int_positon.field_value;
                                if (!CommonUtils.IsNull(mulitiples)) {
                                    for (Map<String, String> map : mulitiples) {
                                        ChuanZhiBean childBean = new ChuanZhiBean();
                                        childBean.obj_id = map.get("key");
                                        childBean.obj_name = map.get("value");
                                        if (map.get("extend_field_value") != null) {
                                            if (!TextUtils.isEmpty(map.get("extend_field_value"))) {
                                                childBean.multiplePositionId = map.get("extend_field_value");
                                            }
                                        }
                                        fatherBean.childBean.add(childBean);
                                    }
                                }
                            }
                            fatherBean.taskNodeType = 1;
                            fatherBean.addTaskFlag = true;
                            // Multiple person selection returns under 773.
                            CommonSearchActivity.launch(this, true, false, mModel.project_id, 773, fatherBean);
                        }
                    }
                } else if ("S_build".equals(data_sources_key)) {//楼宇
                    // Building and floor pickers answer through CreateNewOrderEventBus rather than
                    // ChuanZhiBean. The field's current value is passed as the preselection.
                    dismissSoftKeyboard();
                    ChuanZhiBean fatherBean = new ChuanZhiBean();
                    if (int_positon.return_field_value instanceof String) {
                        if (!TextUtils.isEmpty((String) int_positon.return_field_value)) {
                            ChuanZhiBean childBean = new ChuanZhiBean();
                            childBean.obj_name = (String) int_positon.field_value;
                            childBean.obj_id = (String) int_positon.return_field_value;
                            fatherBean.childBean.add(childBean);
                        }
                    }
                    ChoseBuildingActivity.launch(this, mModel.project_id, fatherBean);
                } else if ("S_floor".equals(data_sources_key)) {//楼层
                    dismissSoftKeyboard();
                    ChuanZhiBean fatherBean = new ChuanZhiBean();
                    if (int_positon.return_field_value instanceof String) {
                        if (!TextUtils.isEmpty((String) int_positon.return_field_value)) {
                            ChuanZhiBean childBean = new ChuanZhiBean();
                            childBean.obj_name = (String) int_positon.field_value;
                            childBean.obj_id = (String) int_positon.return_field_value;
                            fatherBean.childBean.add(childBean);
                        }
                    }
                    // The field's build_id is passed, or an empty string when none is stored.
                    ChoseFloorActivity.launch(this, mModel.project_id, !TextUtils.isEmpty(int_positon.build_id) ? int_positon.build_id : "", fatherBean);
                } else if ("S_space".equals(data_sources_key)) {//空间

                } else if ("S_equip".equals(data_sources_key)) {//设备

                } else if ("S_shaft".equals(data_sources_key)) {//管井

                } else if ("S_map".equals(data_sources_key)) {//地图


                } else if ("S_taskType".equals(data_sources_key)) {//任务类型
                    // Task type uses 768 and is marked non-empty. Its result may rebuild the whole
                    // model in onEvent.
                    dismissSoftKeyboard();
                    ChuanZhiBean fatherBean = new ChuanZhiBean();
                    if (!TextUtils.isEmpty(mModel.type_name)) {
                        ChuanZhiBean childBean = fatherBean;
                        childBean.obj_name = mModel.type_name;
                        childBean.obj_id = mModel.type_id;
                        fatherBean.childBean.add(childBean);
                    }
                    fatherBean.taskNodeType = 1;
                    fatherBean.addTaskFlag = true;
                    fatherBean.canEmpty = false;//任务类型不可空
                    CommonSearchActivity.launch(this, false, false, mModel.project_id, 768, fatherBean);

                } else if ("S_taskNodeType".equals(data_sources_key)) {//子节点类型

                } else if ("S_ImportantDegree".equals(data_sources_key)) {//紧急程度
                    // Urgency is seeded from mModel.urgency / urgency_name and returns under 777.
                    dismissSoftKeyboard();
                    ChuanZhiBean fatherBean = new ChuanZhiBean();
                    if (!TextUtils.isEmpty(mModel.urgency)) {
                        ChuanZhiBean childBean = fatherBean;
                        childBean.obj_name = mModel.urgency_name;
                        childBean.obj_id = mModel.urgency;
                        fatherBean.childBean.add(childBean);
                    }
                    fatherBean.taskNodeType = 1;
                    fatherBean.addTaskFlag = true;
                    CommonSearchActivity.launch(this, false, false, mModel.project_id, 777, fatherBean);
                } else if ("S_custom".equals(data_sources_key)) {
                    dismissSoftKeyboard();
                    ChuanZhiBean fatherBean = new ChuanZhiBean();
                    // For custom-source fields, obj_id falls back to the displayed value when no
                    // id is stored. Example: field_value "A" with an empty return_field_value
                    // gives obj_id "A". The extra arguments pass the type, field id and field name
                    // to the search screen.
                    if (!TextUtils.isEmpty((String) int_positon.field_value)) {
                        ChuanZhiBean childBean = fatherBean;
                        childBean.obj_name = (String) int_positon.field_value;
                        childBean.obj_id = !TextUtils.isEmpty((String) int_positon.return_field_value) ? (String) int_positon.return_field_value :
                                (String) int_positon.field_value;
                        fatherBean.childBean.add(childBean);
                    }
                    fatherBean.taskNodeType = 1;
                    fatherBean.addTaskFlag = true;
                    CommonSearchActivity.launch(this, false, false, mModel.project_id, 807, fatherBean,
                            "task", mModel.type_id, int_positon.field_id, int_positon.field_name);
                }
            }
        }
    }

    /**
     * 别的界面选择的内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean event) {
        // Handles selections returned from CommonSearchActivity, dispatched by event.enter. Only
        // events with taskNodeType 1 belong to this page; each CommonSearchActivity launch above
        // sets that tag.
        if (event.taskNodeType != 1) {
            return;
        }
        if (event.enter == 768) {//任务类型
            // An empty selection is replaced by one blank entry, so the get(0) calls below read
            // empty strings instead of failing.
            if (CommonUtils.IsNull(event.childBean)) {
                ChuanZhiBean childBean = new ChuanZhiBean();
                childBean.obj_id = "";
                childBean.obj_name = "";
                event.childBean.add(childBean);
            }
            // With Constant.XINCHENG set, a type change only relabels the model. Otherwise a fresh
            // ReqAddTask is built that keeps the key times and nodes, is marked non-draft, and
            // asks for the new type's field config. That config comes back as
            // "GET_FIELD_CONFIG_BY_TYPE_ID", which calls initData.
            if (Constant.XINCHENG) {
                mModel.type_id = event.childBean.get(0).obj_id;
                mModel.type_name = event.childBean.get(0).obj_name;
                mViewModel.initData(mModel);
            } else {
                if (!CommonUtils.IsNull(mModel.critical_times)) {
                    change_type_critical_times = mModel.critical_times;
                }
                if (!CommonUtils.IsNull(mModel.nodes)) {
                    change_type_nodes = mModel.nodes;
                }
                mModel = null;
                mModel = new ReqAddTask();
                if (!CommonUtils.IsNull(change_type_critical_times)) {
                    mModel.critical_times = change_type_critical_times;
                }
                if (!CommonUtils.IsNull(change_type_nodes)) {
                    mModel.nodes = change_type_nodes;
                }
                mModel.type_id = event.childBean.get(0).obj_id;
                mModel.type_name = event.childBean.get(0).obj_name;
                // The view model keeps its own reference to the model, so it must be pointed at
                // the new object before the field-config request.
                mViewModel.mModel = mModel;
                mViewModel.isDraft = false;//切换分类为非草稿
                mViewModel.getFieldConfigByTypeId(mModel.type_id);
            }
        }
        // Department result: the single-choice case writes the id and name to mModel for a
        // built-in field or to the field for a custom one. The multiple-choice case stores a list
        // of key/value maps, or "" when nothing is selected.
        if (event.enter == 770) {//部门
            if (clickConfigInfos != null) {
                if (clickConfigInfos.entry_method != null) {
                    String entry_method_key = clickConfigInfos.entry_method.entry_method_key;
                    if ("T_item_tree".equals(entry_method_key)) {
                        if (CommonUtils.IsNull(event.childBean)) {
                            ChuanZhiBean childBean = new ChuanZhiBean();
                            childBean.obj_id = "";
                            childBean.obj_name = "";
                            event.childBean.add(childBean);
                        }
                        if ("0".equals(clickConfigInfos.customize_field)) {
                            mModel.department_id = event.childBean.get(0).obj_id;
                            mModel.department_name = event.childBean.get(0).obj_name;
                        } else {
                            clickConfigInfos.return_field_value = event.childBean.get(0).obj_id;
                            clickConfigInfos.field_value = event.childBean.get(0).obj_name;
                        }
                    } else if ("T_item_tree_multiple".equals(entry_method_key)) {
                        if (CommonUtils.IsNull(event.childBean)) {
                            clickConfigInfos.field_value = "";
                        } else {
                            List<Map<String, String>> mulitiples = new ArrayList<>();
                            for (int i = 0; i < event.childBean.size(); i++) {
                                Map<String, String> map = new LinkedTreeMap<>();
                                map.put("key", event.childBean.get(i).obj_id);
                                map.put("value", event.childBean.get(i).obj_name);
                                mulitiples.add(map);
                            }
                            clickConfigInfos.field_value = mulitiples;
                        }
                    }
                    mViewModel.initData(mModel);
                }
            }
        }
        // Single person result: for the built-in principal field, an empty selection clears the
        // id, name and position and resets isSelectPerson. Custom fields store the id in
        // return_field_value, the name in field_value and the position in extend_field_value.
        if (event.enter == 772) {//人员单选
            if ("0".equals(clickConfigInfos.customize_field)) {
                if (!CommonUtils.IsNull(event.childBean)) {
                    mModel.principal_person_id = event.childBean.get(0).obj_id;
                    mModel.principal_person_name = event.childBean.get(0).obj_name;
                    mModel.principal_position_id = event.childBean.get(0).multiplePositionId;
                    mModel.isSelectPerson = true;
                }
                if (CommonUtils.IsNull(event.childBean)) {
                    mModel.principal_person_id = "";
                    mModel.principal_person_name = "";
                    mModel.principal_position_id = "";
                    mModel.isSelectPerson = false;
                }

            } else {
                if (!CommonUtils.IsNull(event.childBean)) {
                    clickConfigInfos.return_field_value = event.childBean.get(0).obj_id;
                    clickConfigInfos.field_value = event.childBean.get(0).obj_name;
                    clickConfigInfos.extend_field_value = event.childBean.get(0).multiplePositionId;
                } else {
                    clickConfigInfos.return_field_value = "";
                    clickConfigInfos.field_value = "";
                    clickConfigInfos.extend_field_value = "";
                }
            }
            mViewModel.initData(mModel);
        }
        // Urgency result: a cleared selection becomes blank id and name through the placeholder
        // entry above.
        if (event.enter == 777) {//紧急程度
            if (CommonUtils.IsNull(event.childBean)) {
                ChuanZhiBean childBean = new ChuanZhiBean();
                childBean.obj_id = "";
                childBean.obj_name = "";
                event.childBean.add(childBean);
            }
            mModel.urgency = event.childBean.get(0).obj_id;
            mModel.urgency_name = event.childBean.get(0).obj_name;
            mViewModel.initData(mModel);
        }
        // Multiple person result: the built-in executor list is rebuilt from scratch, and
        // isSelectExecuter records whether anything was picked. Custom fields store key/value maps
        // and also the position id under "extend_field_value".
        if (event.enter == 773) {//人员多选（执行人）
            if ("0".equals(clickConfigInfos.customize_field)) {
                mModel.executers.clear();
                if (!CommonUtils.IsNull(event.childBean)) {
                    for (int i = 0; i < event.childBean.size(); i++) {
                        Executers executer = new Executers();
                        executer.person_name = event.childBean.get(i).obj_name;
                        executer.person_id = event.childBean.get(i).obj_id;
                        executer.position_id = event.childBean.get(i).multiplePositionId;
                        mModel.executers.add(executer);
                    }
                    mModel.isSelectExecuter = true;
                } else {
                    mModel.isSelectExecuter = false;
                }
            } else {
                if (CommonUtils.IsNull(event.childBean)) {
                    clickConfigInfos.field_value = "";
                } else {
                    List<Map<String, String>> mulitiples = new ArrayList<>();
                    for (int i = 0; i < event.childBean.size(); i++) {
                        Map<String, String> map = new LinkedTreeMap<>();
                        map.put("key", event.childBean.get(i).obj_id);
                        map.put("value", event.childBean.get(i).obj_name);
                        //多选情况下，给额外值赋上职位id
                        map.put("extend_field_value", event.childBean.get(i).multiplePositionId);
                        mulitiples.add(map);
                    }
                    clickConfigInfos.field_value = mulitiples;
                }
            }
            mViewModel.initData(mModel);
        }
        if (event.enter == 807) {
            if (CommonUtils.IsNull(event.childBean)) {
                ChuanZhiBean childBean = new ChuanZhiBean();
                childBean.obj_id = "";
                childBean.obj_name = "";
                event.childBean.add(childBean);
            }
            // return_field_value is set only for a real id that differs from the name. A free-text
            // value clears it and keeps just field_value.
            if (!TextUtils.isEmpty(event.childBean.get(0).obj_id) && !TextUtils.isEmpty(event.childBean.get(0).obj_name)
                    && !event.childBean.get(0).obj_id.equals(event.childBean.get(0).obj_name)) {
                clickConfigInfos.return_field_value = event.childBean.get(0).obj_id;
            } else {
                clickConfigInfos.return_field_value = "";
            }
            // The shown name is stored whatever happened to return_field_value. Example: id "12"
            // with name "Alpha" stores both, while id equal to name stores only the name.
            clickConfigInfos.field_value = event.childBean.get(0).obj_name;
            mViewModel.initData(mModel);
        }
        // Job result: handled like the department result, but always into clickConfigInfos, since
        // jobs have no built-in model field.
        if(event.enter == 775){//岗位
            if (clickConfigInfos != null) {
                if  (clickConfigInfos.entry_method != null) {
                    String entry_method_key = clickConfigInfos.entry_method.entry_method_key;
                    if ("T_item_tree".equals(entry_method_key)) {
                        if (CommonUtils.IsNull(event.childBean)) {
                            ChuanZhiBean childBean = new ChuanZhiBean();
                            childBean.obj_id = "";
                            childBean.obj_name = "";
                            event.childBean.add(childBean);
                        }
                        clickConfigInfos.return_field_value = event.childBean.get(0).obj_id;
                        clickConfigInfos.field_value = event.childBean.get(0).obj_name;

                    } else if ("T_item_tree_multiple".equals(entry_method_key)) {
                        if (CommonUtils.IsNull(event.childBean)) {
                            clickConfigInfos.field_value = "";
                        } else {
                            List<Map<String, String>> mulitiples = new ArrayList<>();
                            for (int i = 0; i < event.childBean.size(); i++) {
                                Map<String, String> map = new LinkedTreeMap<>();
                                map.put("key", event.childBean.get(i).obj_id);
                                map.put("value", event.childBean.get(i).obj_name);
                                mulitiples.add(map);
                            }
                            clickConfigInfos.field_value = mulitiples;
                        }
                    }
                    mViewModel.initData(mModel);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the onEvent handlers from running against a destroyed page. The node
        // lists shared through MyApplication are then emptied.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MyApplication.getSelf().templetCreateTask.clear();
        MyApplication.getSelf().nowCreateTask.clear();

    }

    /**
     * Results with any code other than RESULT_OK are ignored. After the matching branch, initData
     * rebuilds the rows, except for photo and file results, which refresh when their own
     * processing finishes.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 257) { //用来返回添加关键时间点

            Critical_times critical_time = (Critical_times) data.getSerializableExtra("Critical_times");
            mModel.critical_times.add(critical_time);

        } else if (requestCode == NODE_MANAGE_BACK) {
            // NodeManageActivity edits MyApplication.nowCreateTask, so the model takes that list
            // back here.
            mModel.nodes = MyApplication.getSelf().nowCreateTask;

        } else if (requestCode == REQUEST_CODE_AUDIT) {
            List mAuditStreams = (List) data.getSerializableExtra("mAuditStreams");
            // The audit list is cleared and refilled in place rather than replaced, so the model
            // keeps the same list object.
            mModel.audit_stream.clear();
            mModel.audit_stream.addAll(mAuditStreams);
        } else if (requestCode == 514) {//返回选择的开始相对时间
            // A relative start time clears the absolute start string so that only the expression
            // remains. The end-time branch below does the same.
            mModel.ask_start_time_expression = (Ask_start_time_expression) data.getSerializableExtra("TimeExpression");
            mModel.ask_start_time = "";
        } else if (requestCode == 515) {//返回选择的完成相对时间
            mModel.ask_end_time_expression = (Ask_end_time_expression) data.getSerializableExtra("TimeExpression");
            mModel.ask_end_time = "";
        } else if (requestCode == REQUEST_CODE_KEY_TIME) {//返回修改后的关键时间点
            // The edited key time replaces the entry with the same time_key at its original index,
            // so the order is kept. A start or end expression that points to that key is then
            // renamed to match.
            Critical_times critical_time = (Critical_times) data.getSerializableExtra("Critical_times");
            for (int i = 0; i < mModel.critical_times.size(); i++) {
                if (mModel.critical_times.get(i).time_key.equals(critical_time.time_key)) {
                    mModel.critical_times.remove(i);
                    mModel.critical_times.add(i, critical_time);
                    if (mModel.ask_start_time_expression != null
                            && !TextUtils.isEmpty(mModel.ask_start_time_expression.time_key)) {
                        if (mModel.ask_start_time_expression.time_key.equals(critical_time.time_key)) {
                            mModel.ask_start_time_expression.time_key = critical_time.time_key;
                            mModel.ask_start_time_expression.name = critical_time.name;
                        } else if (mModel.ask_end_time_expression != null
                                && !TextUtils.isEmpty(mModel.ask_end_time_expression.time_key)
                                && mModel.ask_end_time_expression.time_key.equals(critical_time.time_key)) {
                            mModel.ask_end_time_expression.time_key = critical_time.time_key;
                            mModel.ask_end_time_expression.name = critical_time.name;
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_TEMPLE) {//返回选择的模板
            mTempleModel = (QueryTaskTempletListModel) data.getSerializableExtra("templeModle");
            // Reloads the page from the newly chosen template with the two-argument
            // getTaskTempletById.
            mViewModel.getTaskTempletById(mTempleModel.task_id, mTempleModel);

        } else if (requestCode == REQUEST_CODE_PIC) {
            if (data != null) {
                List<String> pathList = data.getStringArrayListExtra("result");
                doPicDatas(pathList);
            }
        } else if (requestCode == ADD_OBJECTION) {
            // Merges the picked objects into the field without duplicating obj_id values, with
            // objects already there first. Example: existing [A, B], picked [B, C] gives [A, B,
            // C].
            ArrayList<ChuanZhiBean> mList_3dObjection = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
            if (!CommonUtils.IsNull(mList_3dObjection)) {
                List<Obj_msg> addedObjs = null;
                List<Obj_msg> needAddObjs = new ArrayList<>();
                for (int j = 0; j < mList_3dObjection.size(); j++) {
                    Obj_msg obj = new Obj_msg();
                    obj.obj_id = mList_3dObjection.get(j).obj_id;
                    obj.obj_code = mList_3dObjection.get(j).obj_code;
                    obj.obj_name = mList_3dObjection.get(j).obj_name;
                    obj.obj_type = mList_3dObjection.get(j).obj_type;
                    boolean isAdd = false;//默认未添加过相同的objection
                    if (!CommonUtils.IsNull(clickConfigInfos.field_value)) {
                        if (clickConfigInfos.field_value instanceof List) {
                            List<Obj_msg> hasAddedLists = (List<Obj_msg>) clickConfigInfos.field_value;
                            addedObjs = hasAddedLists;
                            for (int k = 0; k < hasAddedLists.size(); k++) {
                                if (hasAddedLists.get(k).obj_id.equals(obj.obj_id)) {
                                    isAdd = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!isAdd) {
                        needAddObjs.add(obj);
                    }
                }
                if (!CommonUtils.IsNull(addedObjs)) {
                    needAddObjs.addAll(0, addedObjs);
                }
                clickConfigInfos.field_value = needAddObjs;
            }
        } else if (requestCode == REQUEST_CODE_FILE) {
            if (data != null) {
                String filePath;
                // The picker may return a plain "path" extra or only a content URI, which
                // FileRuleUtils resolves to a path. In both cases the file name must pass
                // conformityRule, or a "format not supported" message is shown.
                if (!TextUtils.isEmpty(data.getStringExtra("path"))) {
                    filePath = data.getStringExtra("path");
                    File _cFile = new File(filePath);
                    if (!FileRuleUtils.conformityRule(_cFile.getName())) {
                        showFail("文件格式不支持");
                        return;
                    }
                    doAttrData(_cFile);
                } else {
                    filePath = FileRuleUtils.getRealPathFromURI(CreateTaskActivity.this, data.getData());
                    if (TextUtils.isEmpty(filePath)) {
                        showFail("文件格式不支持");
                        return;
                    }
                    File _cFile = new File(filePath);
                    if (!FileRuleUtils.conformityRule(_cFile.getName())) {
                        showFail("文件格式不支持");
                        return;
                    }
                    doAttrData(_cFile);
                }
            }
            // Returns before the shared initData call; doAttrData refreshes the rows once the
            // upload result is handled.
            return;
        }
        if (requestCode != REQUEST_CODE_PIC && requestCode != REQUEST_CODE_FILE) {
            mViewModel.initData(mModel);
        }
    }

    /**
     * Uploads one attachment through LocalDataOperation's staged callback. "SHOW_DIALOG_IN_MAIN"
     * shows the loader, "DEAL_IO_DATA" uploads and emits the result, "DEAL_DATA_NEXT" records it
     * on the tapped field, and "DEAL_DATA_ERROR" hides the loader. A file that does not exist is
     * skipped without a message.
     */
    private void doAttrData(File _cFile) {
        if (!_cFile.exists()) {
            return;
        }
        LocalDataOperation.getInstance().dealLocalData(this, (name, result) -> {
            switch (name) {
                case "DEAL_IO_DATA": {
                    ObservableEmitter<ObservableForImage> observableEmitter = (ObservableEmitter<ObservableForImage>) result;
                    ObservableForImage observableForImage = new ObservableForImage();
                    observableForImage.fileName = _cFile.getName();
                    // The storage key is the project id followed by the current milliseconds and
                    // the original extension taken from the last dot. For example, "report.pdf"
                    // gives a key ending in ".pdf".
                    String suffix = _cFile.getName().substring(_cFile.getName().lastIndexOf("."));
                    observableForImage.key = Constant.project_id + System.currentTimeMillis() + suffix;
                    String url = API.IP.ServerImageUp + observableForImage.key + "";
                    observableForImage.result = UploadImage.uploadFiles(_cFile, url);
                    observableEmitter.onNext(observableForImage);
                    break;
                }
                case "DEAL_DATA_NEXT": {
                    dismiss();
                    ObservableForImage observableForImage = (ObservableForImage) result;
                    if (observableForImage != null && observableForImage.result != null && !TextUtils.isEmpty(observableForImage.result)) {
                        // A result equal to the failure text is dropped without a message. Other
                        // results are parsed as JSON, and only "Result" equal to "success" adds
                        // the attachment.
                        if ("上传失败".equals(observableForImage.result)) {
                            return;
                        }
                        JSONObject jsonObject;
                        String uploadResult = null;
                        try {
                            jsonObject = new JSONObject(observableForImage.result);
                            uploadResult = jsonObject.getString("Result");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (!TextUtils.isEmpty(uploadResult) && uploadResult.equals("success")) {
                            if (clickConfigInfos != null) {
                                // The attachment is added only when the field already holds a
                                // list. Fields with customize_field "0" also mirror it into
                                // mModel.attachments_ unless it is already contained.
                                ArrayList<Attachments> attachments = (ArrayList<Attachments>) clickConfigInfos.field_value;
                                if (attachments != null) {
                                    Attachments attachment = new Attachments();

                                    attachment.type = "file";
                                    attachment.name = observableForImage.fileName;
                                    attachment.key = observableForImage.key;
                                    attachment.itemType = 0;
                                    attachments.add(attachment);
                                    clickConfigInfos.field_value = attachments;
                                    if ("0".equals(clickConfigInfos.customize_field)) {
                                        if (!mModel.attachments_.contains(attachment)) {
                                            mModel.attachments_.add(attachment);
                                        }
                                    }
                                    mViewModel.initData(mModel);
                                }
                            }
                        } else {
                            LogUtils.e("params", "上传失败");
                        }
                    }
                    break;
                }
                case "SHOW_DIALOG_IN_MAIN": {
                    showWithStatus("加载中");
                    break;
                }
                case "DEAL_DATA_ERROR": {
                    dismiss();
                    break;
                }
            }
        });
    }

    /**
     * Compresses each chosen image, gives it a key and queues it for upload. Each photo is
     * attached either to the tapped field or, when clickConfigInfos is null, to the completion
     * requirement at compPicPosition. One emission after the loop refreshes the rows once for the
     * whole batch.
     */
    private void doPicDatas(final List<String> pathList) {
        LocalDataOperation.getInstance().dealLocalData(this, (name, result) -> {
            switch (name) {
                case "DEAL_IO_DATA": {
                    ObservableEmitter<String> observableEmitter = (ObservableEmitter<String>) result;
                    for (int i = 0; i < pathList.size(); i++) {
                        Log.e("已选择图片的路径为-----", pathList.get(i));
                        // A compressed copy is written under getFilePath(). Paths whose compressed
                        // file does not exist are skipped without adding a key.
                        String filePath = PictureUtils.compressImage(pathList.get(i), getFilePath(), 100);
                        File _cFile = new File(filePath);
                        if (_cFile.exists()) {
                            //新增key的组成
                            String key = Constant.project_id + System.currentTimeMillis() + ".png";
                            mKeyList.add(key);
                            mFileList.add(_cFile);
                            if (clickConfigInfos != null) {
                                // Field photos are added as Photos with itemType 2 and the local
                                // path. Built-in fields (customize_field "0") also record the key
                                // in mModel.photos.
                                List<Photos> photos = (List<Photos>) clickConfigInfos.field_value;
                                if (photos != null) {
                                    Photos photo = new Photos();
                                    photo.itemType = 2;
                                    photo.path = filePath;
                                    photo.key = key;
                                    photos.add(photo);
                                    clickConfigInfos.field_value = photos;
                                }
                                if ("0".equals(clickConfigInfos.customize_field)) {
                                    mModel.photos.add(key);
                                }
                            } else {
                                // Completion-requirement photos stay pending in unLoadKeys /
                                // unLoadPath until submit merges the keys into photos. The index
                                // is compPicPosition minus completeTitleItemPos minus one.
                                mModel.completion_ask.get(compPicPosition - mViewModel.completeTitleItemPos - 1).unLoadKeys.add(key);
                                mModel.completion_ask.get(compPicPosition - mViewModel.completeTitleItemPos - 1).unLoadPath.add(filePath);
                            }
                        }
                    }
                    observableEmitter.onNext("");
                    break;
                }
                case "DEAL_DATA_NEXT": {
                    dismiss();
                    if (clickConfigInfos != null) {
                        mViewModel.initData(mModel);
                    } else {
                        // Completion rows are refreshed through the view model's notifier, which
                        // ends up in updateAdapter(3, position) via "UPDATE_COMPLETION_ASKS".
                        mViewModel.my_FaSheQi.SendDircetive("UPDATE_COMPLETION_ASKS", compPicPosition);
                    }
                    break;
                }
                case "SHOW_DIALOG_IN_MAIN": {
                    showWithStatus("加载中");
                    break;
                }
                case "DEAL_DATA_ERROR": {
                    dismiss();
                    break;
                }
            }
        });
    }

    /**
     * 删除图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePicEvent deletePicEvent) {
        // Handles a photo delete. A config in the event means a field photo. A null config means a
        // completion-requirement photo at the event's adapter position.
        clickConfigInfos = deletePicEvent.getConfig_infos();
        String key = deletePicEvent.getKey();
        String path = deletePicEvent.getPath();
        if (clickConfigInfos != null) {
            List<Photos> photos = (List<Photos>) clickConfigInfos.field_value;
            if (!CommonUtils.IsNull(photos)) {
                for (int j = 0; j < photos.size(); j++) {
                    if (photos.get(j).key.equals(key)) {
                        photos.remove(j);
                        break;
                    }
                }
            }
            clickConfigInfos.field_value = photos;
            // Built-in fields also hold the key in mModel.photos, so the first matching key is
            // removed there as well.
            if ("0".equals(clickConfigInfos.customize_field)) {
                if (!CommonUtils.IsNull(mModel.photos)) {
                    for (int j = 0; j < mModel.photos.size(); j++) {
                        if (mModel.photos.get(j).equals(key)) {
                            mModel.photos.remove(j);
                            break;
                        }
                    }
                }
            }
            //从待上传列表中移除
            for (int i = 0; i < mKeyList.size(); i++) {
                // Removing the same index from both pending lists keeps each key paired with its
                // file.
                if (mKeyList.get(i).equals(key)) {
                    mKeyList.remove(i);
                    mFileList.remove(i);
                    break;
                }
            }
            mViewModel.initData(mModel);
        } else {
            // Converts the adapter position into a completion_ask index. Example: title at 10,
            // event position 13 gives index 2.
            int clickPosition = deletePicEvent.getPosition() - mViewModel.completeTitleItemPos - 1;
            // A non-empty path marks a photo still pending in unLoadPath / unLoadKeys, which are
            // removed at the same index, along with its queued upload. Without a path, the key is
            // looked for among the requirement's photos.
            if (!TextUtils.isEmpty(path)) {
                for (int i = 0; i < mModel.completion_ask.get(clickPosition).unLoadPath.size(); i++) {
                    if (mModel.completion_ask.get(clickPosition).unLoadPath.get(i).equals(path)) {
                        mModel.completion_ask.get(clickPosition).unLoadPath.remove(i);
                        mModel.completion_ask.get(clickPosition).unLoadKeys.remove(i);
                        break;
                    }
                }
                for (int i = 0; i < mKeyList.size(); i++) {
                    if (mKeyList.get(i).equals(key)) {
                        mKeyList.remove(i);
                        mFileList.remove(i);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < mModel.completion_ask.get(clickPosition).photos.size(); i++) {
                    if (mModel.completion_ask.get(clickPosition).photos.get(i).equals(key)) {
                        mModel.completion_ask.get(clickPosition).photos.remove(i);
                        break;
                    }
                }
            }
            mViewModel.my_FaSheQi.SendDircetive("UPDATE_COMPLETION_ASKS", deletePicEvent.getPosition());
        }
    }

    /**
     * Shows the three-button leave dialog. "Leave" closes all create-task pages, "Save draft"
     * stores the task and finishes, and "Stay" does nothing but close the dialog.
     */
    public void showsingledialog() {
        MyDialogThreebtnView oDialog = new MyDialogThreebtnView(this) {

            @Override
            protected void onDetailClick() {
                MyApplication.getSelf().exitCreateAllTaskPages();
            }

            @Override
            protected void onBackClick() {
                // Before saving, duplicates are removed and queued images are posted for upload. A
                // draft opened from the draft list is saved under its own currentTime so it
                // overwrites that entry, while a new draft passes an empty id.
                removeSamePhoto(mModel.photos);
                removeSameAtta(mModel.attachments_);
                uploadAllImages();
                if (mIsFromDraft) {
                    mViewModel.saveToDraft("" + mDraftBean.currentTime);
                } else {
                    mViewModel.saveToDraft("");
                }
                ToastUtils.showMyToast("已保存到草稿箱！");
                CreateTaskActivity.this.finish();
            }

            @Override
            protected void onSureClick() {

            }

        };
        oDialog.show();
        oDialog.setTitleText(true, "确定离开");
        String content = getResources().getString(R.string.three_dialog);
        oDialog.setContentText(content);
        oDialog.setDetailButtonText("离开");
        oDialog.setSureButtonText("留在本页");
        oDialog.setBackButtonText("保存草稿");
        oDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Removes later duplicates in place and keeps the first of each. j runs from the end down, so
     * a removal does not shift entries still to be compared. Example: [a, b, a, c, b] becomes [a,
     * b, c]. An empty list skips the loop.
     */
    private ArrayList<String> removeSamePhoto(ArrayList<String> ss) {
        for (int i = 0; i < ss.size() - 1; i++) {
            for (int j = ss.size() - 1; j > i; j--) {
                if (ss.get(j).equals(ss.get(i))) {
                    ss.remove(j);
                }
            }
        }
        return ss;
    }

    /**
     * Same in-place method for attachments, comparing keys. Entries with an empty key are never
     * treated as duplicates.
     */
    private ArrayList<Attachments> removeSameAtta(ArrayList<Attachments> as) {
        for (int i = 0; i < as.size() - 1; i++) {
            for (int j = as.size() - 1; j > i; j--) {
                if (!TextUtils.isEmpty(as.get(j).key) && !TextUtils.isEmpty(as.get(i).key)) {
                    if (as.get(j).key.equals(as.get(i).key)) {
                        as.remove(j);
                    }
                }
            }
        }
        return as;
    }

    @Override
    public void onBackPressed() {
        // The hardware back button goes through the same leave dialog, so leaving can still save a
        // draft.
        showsingledialog();
    }

    private void deleteFromDraft() {
        // Runs only for drafts with a non-zero currentTime. Every saved string under this person's
        // new-task key that contains that time is removed, and the set is written back.
        if (mDraftBean != null && !TextUtils.isEmpty(mDraftBean.currentTime + "") && !(mDraftBean.currentTime + "").equals("0")) {
            Set<String> set = PreferencesUtility.getInstance(this).getCollection(Constant.person_id + getString(R.string.str_common_new_task));
            Iterator<String> it = set.iterator();
            while (it.hasNext()) {
                String s = it.next();
                if (s.contains(mDraftBean.currentTime + "")) {
                    it.remove();
                }
            }
            PreferencesUtility.getInstance(this).setSetToSet(Constant.person_id + getString(R.string.str_common_new_task), set);
        }
    }

    /**
     * ImgSelConfig 使用的图片加载器
     */
    private ImageLoader loader = (context, path, imageView) -> Glide.with(context).load(path).into(imageView);

    /**
     * 添加图片点击事件
     */
    public void addPic(int maxPicCount) {
        // Multi-select with camera and no crop, so the crop size has no effect. At most 9 minus
        // maxPicCount images can be picked; with 3 already present, 6 more are allowed.
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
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
                .maxNum(9 - maxPicCount)//总共最多9张
                .build();
        // The selector returns its paths in the "result" extra under REQUEST_CODE_PIC, which goes
        // to doPicDatas.
        Repair_ImgSelActivity.startActivity(this, config, REQUEST_CODE_PIC);
    }

    /**
     * Shows the major list from the view model. The chosen major's name becomes the field's
     * display value and its code becomes return_field_value.
     */
    private void showChoseMajorPopup(final List<OrderTypeModel.Content> mList_major) {
        //显示窗口
        mPopup_major = new SelectListPopupWindow(CreateTaskActivity.this,
                v -> mPopup_major.dismiss());
        mPopup_major.setBtn(false, "");
        mPopup_major.setTitle(true, "选择专业");
        mPopup_major.setBtnbottom(false, "");
        mPopup_major.setList(mList_major, "list_major");
        mPopup_major.setOnItemClickListener(selectionposition -> {
            clickConfigInfos.field_value = mList_major.get(selectionposition).name;
            clickConfigInfos.return_field_value = mList_major.get(selectionposition).code;
            mViewModel.initData(mModel);
        });
        // 显示窗口
        mPopup_major.showAtLocation(mNavView,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Building/floor selection: when both were chosen, the building id goes to build_id and the
     * floor becomes the value. A floor or building chosen alone becomes the value by itself. An
     * empty list clears the value, and in the combined case build_id is cleared too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateNewOrderEventBus mEventBus) {
        //得到选择之后的楼层和楼宇信息
        if (mEventBus.choseBuild && mEventBus.choseFloor) {
            if (!CommonUtils.IsNull(mEventBus.mList_building)
                    && !CommonUtils.IsNull(mEventBus.mList_floor)) {
                clickConfigInfos.build_id = mEventBus.mList_building.get(0).build_id;
                clickConfigInfos.return_field_value = mEventBus.mList_floor.get(0).floor_id;
                clickConfigInfos.field_value = mEventBus.mList_floor.get(0).floor_local_name;
            } else {
                clickConfigInfos.build_id = "";
                clickConfigInfos.return_field_value = "";
                clickConfigInfos.field_value = "";

            }
        } else if (mEventBus.choseFloor) {
            if (!CommonUtils.IsNull(mEventBus.mList_floor)) {
                clickConfigInfos.return_field_value = mEventBus.mList_floor.get(0).floor_id;
                clickConfigInfos.field_value = mEventBus.mList_floor.get(0).floor_local_name;
            } else {
                clickConfigInfos.return_field_value = "";
                clickConfigInfos.field_value = "";

            }
        } else if (mEventBus.choseBuild) {
            if (!CommonUtils.IsNull(mEventBus.mList_building)) {
                clickConfigInfos.return_field_value = mEventBus.mList_building.get(0).build_id;
                clickConfigInfos.field_value = mEventBus.mList_building.get(0).build_local_name;
            } else {
                clickConfigInfos.return_field_value = "";
                clickConfigInfos.field_value = "";
            }
        }
        mViewModel.initData(mModel);
    }

    /**
     * 添加、删除、更新完成要求后刷新列表
     *
     * @param fromType     更新标识
     * @param posUpdate 被更新子项 adapter position
     */
    private void updateAdapter(int fromType, int posUpdate) {
        // Every case refreshes the whole list. Only an added completion requirement also scrolls,
        // to posUpdate, so the new row is visible.
        if (1 == fromType) {
            baseComAskRecyclerAdapterWithHF.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(posUpdate);
        } else if (2 == fromType) {
            baseComAskRecyclerAdapterWithHF.notifyDataSetChanged();
        } else {
            baseComAskRecyclerAdapterWithHF.notifyDataSetChanged();
        }
    }
}
