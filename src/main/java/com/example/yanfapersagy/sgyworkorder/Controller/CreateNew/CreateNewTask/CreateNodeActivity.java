/*
 * Edits one task node and returns it to the caller as an activity result. launch packs the node
 * and its context into the Intent, and initView unpacks them, hands them to CreateNodeViewModel,
 * whose data_Array backs the list, and wires the CreateTaskAdapter callbacks. A row tap reaches
 * clickFieldKey, which remembers the tapped Config_Infos in clickConfigInfos and opens a picker or
 * search page. Answers return through onActivityResult, the EventBus onEvent handlers or the time
 * picker, are written into mNodes or that Config_Infos, and initData is called again. The right
 * nav button validates the node, posts pending photo uploads and finishes with the result.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.UploadImageListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Audit_stream;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.DeletePicEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Ask_end_time_expression;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Ask_start_time_expression;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Config_Infos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Critical_times;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Obj_msg;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryDeptPositionPersonTreeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.ObservableForImage;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.FileRuleUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PictureUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SystemUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.UploadImage;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask.CreateNodeViewModel;
import com.google.gson.internal.LinkedTreeMap;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelConfig;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CreateTaskAdapter.Cell1Click so the adapter can route row taps to clickFieldKey;
 * changeKeyTime and deleteCriticalTime are overridden as empty methods.
 */
public class CreateNodeActivity extends FatherActivity implements CreateTaskAdapter.Cell1Click {
    /**
     * Request code for ChoseAuditActivity; its OK result clears mNodes.audit_stream and refills it
     * with the returned mAuditStreams list.
     */
    public static final int REQUEST_CODE_AUDIT = 257;
    private static final int REQUEST_CODE_PIC = 258;
    /**
     * Request code for ChoseObjectActivity when it is opened from a T_object field; the picked
     * objects are merged into that tapped field's value, not into mNodes.obj_msg.
     */
    private static final int ADD_OBJECTION = 259;
    /**
     * Request code for the object-message add button; picked objects are appended to
     * mNodes.obj_msg, skipping any whose obj_id is already there.
     */
    public static final int ADD_OBJ_MSG = 260;
    /**
     * Request code for the system document chooser opened by the adapter's add-attachment
     * callback; the chosen file is checked by FileRuleUtils and then uploaded at once by
     * doAttrData.
     */
    public static final int REQUEST_CODE_FILE = 261;

    /**
     * The Config_Infos row last acted on. Pickers opened from a row report back later, and their
     * handlers write into whatever this holds, so it must be set before any picker opens. For
     * photo picks a null value means the tap came from a completion-requirement row, which sends
     * the photos to mNodes.completion_ask instead of to a field.
     */
    private Config_Infos clickConfigInfos;
    private String mProjectId;
    /**
     * Read from the Intent and passed back unchanged as the mOrderby result extra; the node-type
     * branch of onEvent declares a local of the same name that holds the node's own orderby
     * instead.
     */
    private String mOrderby;
    private BaseComAskRecyclerAdapterWithHF baseComAskRecyclerAdapterWithHF;

    /**
     * The node being edited. Handlers mutate it in place and it is the object returned on save;
     * the non-XINCHENG node-type branch of onEvent replaces it with a fresh Nodes that keeps only
     * orderby and the new type.
     */
    public Nodes mNodes;
    /**
     * The node's earlier state from the caller, possibly null. On save, when
     * Constant.appUpdateTaskTemplate is false and this old node had executers, the edited node
     * must still have at least one.
     */
    private Nodes mOldNode;
    private List<QueryDeptPositionPersonTreeModel> mPersonModels;
    /**
     * Key time points of the task; the relative-time choice in showTimePopup refuses to open when
     * this is null or empty.
     */
    private ArrayList<Critical_times> mCritical_times;

    public CreateNodeViewModel mViewModel;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.create_node_recycler)
    RecyclerView mRecyclerView;

    private CreateTaskAdapter mAdapter;
    //时间
    private TimePickerBuilder timePickerBuilder;
    /**
     * Rebuilt from timePickerBuilder on every use so each picker shows the columns and labels
     * chosen for that tap; the custom layout buttons read this field, so they act on the most
     * recently built picker.
     */
    private TimePickerView mPvTime;
    /**
     * Holds StartTime, EndTime or the entry method key of the tapped field; onTimeSelect compares
     * it to decide whether the chosen date goes to the node's requirement times or into
     * clickConfigInfos.field_value.
     */
    private String timePopup; //区别不同的时间选择
    private SelectListPopupWindow mPopup_major;

    /**
     * Parallel queues of photos compressed but not uploaded yet: the key at index i names the file
     * at index i. Every removal takes the same index from both lists, and uploadAllImages posts
     * them together on save.
     */
    private ArrayList<String> mKeyList;
    private ArrayList<File> mFileList;
    @BindView(R.id.navView)
    MyNavView mNavView;
    /**
     * The code the caller used with startActivityForResult, copied into an extra by launch; 2 or 3
     * makes initView fetch the field configuration for the node's type_id instead of building rows
     * straight from the passed data.
     */
    private int requestCode;
    //图片加载器
    private ImageLoader loader = (context, path, imageView) -> {
        //Glide 加载图片简单用法
        Glide.with(context).load(path).into(imageView);
    };
    private SelectListPopupWindow mPopup_selected;
    /**
     * Adapter position of the tapped row. For completion-requirement rows it becomes a
     * completion_ask index by subtracting mViewModel.completeTitleItemPos and then one more; with
     * completeTitleItemPos 4, a tap at position 6 gives index 1.
     */
    private int compPicPosition;//点击的条目位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_node);
        ButterKnife.bind(this);
        // Registers the page so MyApplication.exitCreateAllTaskPages, which the left nav button
        // calls with flag 0, can reach and close it.
        MyApplication.getSelf().addCreateTaskPageActivity(this);
        // Lets the ChuanZhiBean and DeletePicEvent handlers receive search selections and photo
        // deletions; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Order matters: the queues and time picker are created first, the extras next because the
     * cleanup loops and view-model calls use mNodes, and the adapters exist before the view model
     * is asked to load, so the load_success callback finds a list to notify. The nodes extra must
     * be present, since mNodes.photos and attachments_ are read without a null check.
     */
    private void initView() {
        mKeyList = new ArrayList<>();
        mFileList = new ArrayList<>();
        initCalendar();
        // Defaults to 0 when the extra is absent; only 2 and 3 change the loading path further
        // down.
        requestCode = getIntent().getIntExtra("requestCode", 0);
        mNodes = (Nodes) getIntent().getSerializableExtra("nodes");
        mProjectId = getIntent().getStringExtra("projectId");
        mOrderby = getIntent().getStringExtra("orderby");
        mPersonModels = (List<QueryDeptPositionPersonTreeModel>) getIntent().getSerializableExtra("personModels");
        mCritical_times = (ArrayList<Critical_times>) getIntent().getSerializableExtra("critical_times");
        mOldNode = (Nodes) getIntent().getSerializableExtra("oldNode");

        boolean canBatch = getIntent().getBooleanExtra("canBatch", false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //去掉空的照片和附件
        for (int i = 0; i < mNodes.photos.size(); i++) {
            // Stepping i back after a removal rechecks the element that slid into slot i. With
            // empty entries at indexes 1 and 2 of a four-item list, index 1 is removed, i returns
            // to 0, index 1 is checked again and removed, and two items remain.
            if (TextUtils.isEmpty(mNodes.photos.get(i))) {
                mNodes.photos.remove(i);
                i--;
            }
        }
        // Same sweep for null attachments, so the key comparisons on attachments_ entries
        // elsewhere do not meet null elements.
        for (int i = 0; i < mNodes.attachments_.size(); i++) {
            if (mNodes.attachments_.get(i) == null) {
                mNodes.attachments_.remove(i);
                i--;
            }
        }
        mNavView.menuClick(new MyNavClickDelegate() {
            // Flag 0 closes every registered task-creation page through MyApplication; flag 1
            // closes only this page without setting a result, so the caller receives
            // RESULT_CANCELED.
            @Override
            public void leftClick(View view, int flag) {
                switch (flag) {
                    case 0:
                        MyApplication.getSelf().exitCreateAllTaskPages();
                        break;
                    case 1:
                        finish();
                        break;
                }
            }

            // Save path: drops executers without a person_id, runs the checks in order and stops
            // at the first failure with a message while the page stays open, then merges pending
            // completion photos, removes duplicate photos and attachments, posts the upload queue
            // and returns the node with RESULT_OK.
            @Override
            public void rightClick(View view, int flag) {
                //去掉没有人员id的执行人
                if (!CommonUtils.IsNull(mNodes.executers)) {
                    // An Iterator is used so entries can be removed during the walk; dropping
                    // blank executers first keeps them from satisfying the executer check further
                    // down.
                    Iterator<Executers> iterator = mNodes.executers.iterator();
                    while (iterator.hasNext()) {
                        Executers executers = iterator.next();
                        if (TextUtils.isEmpty(executers.person_id)) {
                            iterator.remove();
                        }
                    }
                }
                // Name, principal and completion setting must be non-empty, and any completion
                // setting other than auto_complete also needs a non-empty audit_stream list; the
                // completion popup in clickFieldKey adds a default stream for the two submit
                // choices when the list is empty.
                if (TextUtils.isEmpty(mNodes.name)) {
                    showFail("请输入节点名称");
                    return;
                }
                if (TextUtils.isEmpty(mNodes.principal_person_id)) {
                    showFail("请选择负责人");
                    return;
                }
                if (TextUtils.isEmpty(mNodes.complete_set)) {
                    showFail("请选择完成设置");
                    return;
                }
                if (!(mNodes.complete_set.equals("auto_complete")) && CommonUtils.IsNull(mNodes.audit_stream)) {
                    showFail("请选择审核流程");
                    return;
                }

                // When template updates are off, a node whose old version had executers cannot be
                // saved without any; executers removed by the sweep above count as absent.
                if (!Constant.appUpdateTaskTemplate) {
                    if (mOldNode != null && !CommonUtils.IsNull(mOldNode.executers)) {
                        if (mNodes == null || CommonUtils.IsNull(mNodes.executers)) {
                            showFail("执行人不能为空");
                            return;
                        }
                    }
                }

                // fieldConfig.dynamic_config is checked when fieldConfig exists, otherwise
                // nodeTaskTempletDetailModel.config_infos. A row fails when it is new_field "1"
                // and is_required "1", is not the audit_stream key, and has no value; a non-empty
                // value on a T_item_map field must also pass SystemUtils.isMapData after being
                // cast to String.
                if (mNodes.fieldConfig != null) {
                    if (!CommonUtils.IsNull(mNodes.fieldConfig.dynamic_config)) {
                        for (Config_Infos infos : mNodes.fieldConfig.dynamic_config) {
                            if (infos != null) {
                                if ("1".equals(infos.new_field)) {
                                    if ("1".equals(infos.is_required)) {
                                        if (!"audit_stream".equals(infos.field_key)) {
                                            if (CommonUtils.IsNull(infos.field_value)) {
                                                showFail("请填写或选择" + infos.field_name);
                                                return;
                                            }
                                        }
                                    }
                                }

                                if (!CommonUtils.IsNull(infos.field_value)) {
                                    if (infos.entry_method != null && "T_item_map".equals(infos.entry_method.entry_method_key)) {
                                        if (!SystemUtils.isMapData((String) infos.field_value)) {
                                            showFail("请输入正确英文格式(000,000,000)");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (mNodes.nodeTaskTempletDetailModel != null) {
                    // Same rules as the dynamic_config loop above, applied to the template's
                    // config list.
                    if (!CommonUtils.IsNull(mNodes.nodeTaskTempletDetailModel.config_infos)) {
                        for (Config_Infos infos : mNodes.nodeTaskTempletDetailModel.config_infos) {
                            if (infos != null) {
                                if ("1".equals(infos.new_field)) {
                                    if ("1".equals(infos.is_required)) {
                                        if (!"audit_stream".equals(infos.field_key)) {
                                            if (CommonUtils.IsNull(infos.field_value)) {
                                                showFail("请填写或选择" + infos.field_name);
                                                return;
                                            }
                                        }
                                    }
                                }

                                if (!CommonUtils.IsNull(infos.field_value)) {
                                    if (infos.entry_method != null && "T_item_map".equals(infos.entry_method.entry_method_key)) {
                                        if (!SystemUtils.isMapData((String) infos.field_value)) {
                                            showFail("请输入正确英文格式(000,000,000)");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Copies each completion requirement's pending photo keys into its photos list,
                // skipping keys already there, so the returned node lists the photos whose files
                // uploadAllImages is about to post.
                for (int i = 0; i < mNodes.completion_ask.size(); i++) {
                    for (int j = 0; j < mNodes.completion_ask.get(i).unLoadKeys.size(); j++) {
                        if (!mNodes.completion_ask.get(i).photos.contains(mNodes.completion_ask.get(i).unLoadKeys.get(j))) {
                            mNodes.completion_ask.get(i).photos.add(mNodes.completion_ask.get(i).unLoadKeys.get(j));
                        }
                    }
                }

                if (!CommonUtils.IsNull(mNodes.completion_ask)) {
                    for (int i = 0; i < mNodes.completion_ask.size(); i++) {
                        // A requirement passes when it has a name, or when it has no photos, no
                        // pending keys and no items. Example: one photo with an empty name fails
                        // with the description prompt, while an untouched blank requirement
                        // passes.
                        if ((CommonUtils.IsNull(mNodes.completion_ask.get(i).photos) && CommonUtils.IsNull(mNodes.completion_ask.get(i).unLoadKeys) && CommonUtils.IsNull(mNodes.completion_ask.get(i).item)) || !TextUtils.isEmpty(mNodes.completion_ask.get(i).name)) {
                        } else {
                            showFail("请填写完成项要求的描述");
                            return;
                        }
                    }
                }
                // Duplicates are removed just before returning, keeping the first occurrence of
                // each photo key and of each non-empty attachment key.
                removeSamePhoto(mNodes.photos);
                removeSameAtta(mNodes.attachments_);
                // The pending files are handed off through EventBus and the page finishes right
                // after without waiting; the subscriber to UploadImageListBean does the upload.
                uploadAllImages();
                Intent intent = new Intent();
                // The result carries the adapter's batch switch state, the edited node and the
                // orderby received at launch; setResult is called before finish so the caller
                // receives them.
                intent.putExtra("isBatch", mAdapter.getSwitchState());
                intent.putExtra("mNodes", mNodes);
                intent.putExtra("mOrderby", mOrderby);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The view model reports back through string directives: a finished major query opens the
        // major popup, load_success refreshes the whole list, and the three completion-requirement
        // directives become insert, remove and change notifications at the given position through
        // updateAdapter. Directives not listed are ignored.
        mViewModel = new CreateNodeViewModel((type, data) -> {
            switch (type) {
                case "success_query_major":
                    dismiss();
                    showChoseMajorPopup((List<OrderTypeModel.Content>) data);
                    break;

                case "load_success":
                    dismiss();
                    baseComAskRecyclerAdapterWithHF.notifyDataSetChanged();
                    break;

                case "ADD_COMPLETION_ASKS":
                    updateAdapter(1, (Integer) data);
                    break;

                case "DEL_COMPLETION_ASKS":
                    updateAdapter(2, (Integer) data);
                    break;
                case "UPDATE_COMPLETION_ASKS":
                    updateAdapter(3, (Integer) data);
                    break;
            }
        }, this);

        // Both values are set on the view model before the load call further down starts.
        mViewModel.project_name = getIntent().getStringExtra("project_name");
        mViewModel.isFromDraft = getIntent().getBooleanExtra("isFromDraft", false);
        // The adapter and its BaseComAskRecyclerAdapterWithHF wrapper share mViewModel.data_Array;
        // notifications go to the wrapper, since it is the adapter installed on the RecyclerView.
        mAdapter = new CreateTaskAdapter(this, mViewModel.data_Array, canBatch);
        baseComAskRecyclerAdapterWithHF = new BaseComAskRecyclerAdapterWithHF(mAdapter, mViewModel.data_Array);
        // Sticky headers are drawn from the wrapper, and the touch listener turns a header tap
        // into a new completion requirement when the adapter's canComEdit is set; otherwise the
        // tap is only logged.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(baseComAskRecyclerAdapterWithHF);
        mRecyclerView.setAdapter(baseComAskRecyclerAdapterWithHF);
        mRecyclerView.addItemDecoration(headersDecor);

        StickyRecyclerHeadersTouchListener touchListener =
                new StickyRecyclerHeadersTouchListener(mRecyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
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

        mAdapter.setOnCell1Click(this);
        // Request codes 2 and 3 fetch the field configuration for the node's type before rows are
        // built; any other code builds rows from the passed data directly.
        if (requestCode == 2 || requestCode == 3) {
            mViewModel.getFieldConfigByTypeId(mNodes, mNodes.type_id, mPersonModels, mCritical_times, mOldNode);
        } else {
            mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);
        }
        // The first argument is the photo count handed to addPic. clickConfigInfos is reset first
        // so a tap without a config leaves it null, which doPicDatas reads as a
        // completion-requirement row at position i.
        mAdapter.setOnEditPic((canEdit, i, config_infos) -> {
            if (clickConfigInfos != null) {
                clickConfigInfos = null;
            }

            if (config_infos != null) {
                clickConfigInfos = config_infos;
            }
            compPicPosition = i;
            addPic(canEdit);
        });

        // Opens any openable document of any MIME type; the tapped field is remembered so
        // doAttrData can append the uploaded file to its value.
        mAdapter.setOnAddAttr((i, config_infos) -> {
            clickConfigInfos = config_infos;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");//无类型限制
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_CODE_FILE);
        });

        // Removes the first attachment with the given key from the field's value and, for a
        // built-in field (customize_field "0"), from mNodes.attachments_ as well, then rebuilds
        // rows. A key that matches nothing leaves both lists as they were.
        mAdapter.setOnDelAttr((i, config_infos, key) -> {
            clickConfigInfos = config_infos;
            List<Attachments> attrList = (List<Attachments>) clickConfigInfos.field_value;
            if (!CommonUtils.IsNull(attrList)) {
                for (int j = 0; j < attrList.size(); j++) {
                    if (attrList.get(j).key.equals(key)) {
                        attrList.remove(j);
                        break;
                    }
                }
            }

            if ("0".equals(clickConfigInfos.customize_field)) {
                if (!CommonUtils.IsNull(mNodes.attachments_)) {
                    for (int j = 0; j < mNodes.attachments_.size(); j++) {
                        if (mNodes.attachments_.get(j).key.equals(key)) {
                            mNodes.attachments_.remove(j);
                            break;
                        }
                    }
                }
            }

            clickConfigInfos.field_value = attrList;
            mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);

        });

        // Opens the object chooser with the node's current obj_msg; the picked list comes back
        // under ADD_OBJ_MSG.
        mAdapter.setonAddObjMsg(() -> {
            ChoseObjectActivity.launch(CreateNodeActivity.this, ADD_OBJ_MSG, mProjectId, "5", false, mNodes.obj_msg, 100);
        });
        // The adapter supplies the list left after deletion, which replaces the node's obj_msg
        // before rows are rebuilt.
        mAdapter.setOnObjDelete(obj_msg -> {
            mNodes.obj_msg = obj_msg;
            mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);
        });

    }

    /**
     * Builds the one shared time picker builder. Its range runs from the first day of the year
     * twenty years back to the last day of the year twenty years ahead; Calendar months count from
     * 0, so 0 and 11 are the first and last month. Each caller sets column types, labels and start
     * date and then calls build().
     */
    private void initCalendar() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 20, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31);

        LogUtils.e("currentDate.get(Calendar.YEAR)" + startDate.get(Calendar.YEAR));
        LogUtils.e("currentDate.get(Calendar.MONTH)" + startDate.get(Calendar.WEEK_OF_YEAR));
        //时间选择器
        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // For StartTime and EndTime the chosen day becomes the absolute requirement time,
                // with a pattern that zeroes the time part, and the relative expression is
                // replaced by an empty one; the other keys write a full yyyyMMddHHmmss stamp into
                // the tapped field. Rows are rebuilt in every case.
                if (timePopup.equals("StartTime")) {
                    mNodes.ask_start_time_expression = new Ask_start_time_expression();
                    mNodes.ask_start_time = DateUtil.formatDate(date, "yyyyMMdd000000");
                } else if (timePopup.equals("EndTime")) {
                    mNodes.ask_end_time_expression = new Ask_end_time_expression();
                    mNodes.ask_end_time = DateUtil.formatDate(date, "yyyyMMdd000000");
                } else if ("T_time".equals(timePopup)) {
                    clickConfigInfos.field_value = DateUtil.formatDate(date, "yyyyMMddHHmmss");
                } else if ("T_date".equals(timePopup)) {
                    clickConfigInfos.field_value = DateUtil.formatDate(date, "yyyyMMddHHmmss");
                } else if ("T_item_time_begin".equals(timePopup)) {
                    clickConfigInfos.field_value = DateUtil.formatDate(date, "yyyyMMddHHmmss");
                } else if ("T_item_time_end".equals(timePopup)) {
                    clickConfigInfos.field_value = DateUtil.formatDate(date, "yyyyMMddHHmmss");
                }
                mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    // Replaces the picker's buttons: submit calls returnData, which triggers
                    // onTimeSelect, then dismisses; cancel only dismisses. Outside taps do not
                    // cancel, so these two buttons close the picker.
                    @Override
                    public void customLayout(View v) {
                        final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button ivCancel = (Button) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(v1 -> {
                            mPvTime.returnData();
                            mPvTime.dismiss();

                        });
                        ivCancel.setOnClickListener(v12 -> mPvTime.dismiss());
                    }
                })
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate).setDecorView((ViewGroup) findViewById(R.id.rl_root))
                .setBackgroundId(0xB0000000)
                .setOutSideCancelable(false);
    }

    /**
     * Offers relative or absolute entry for the start or end requirement time. Relative needs at
     * least one key time and opens RelativeTimeActivity with request code 514 for start or 515 for
     * end, passing the current expression; onActivityResult then stores the new expression and
     * clears the absolute time. Absolute opens a year-month-day picker.
     */
    private void showTimePopup(String flag) {

        ArrayList<String> mList_time = new ArrayList<>();
        mList_time.add("相对时间");
        mList_time.add("绝对时间");
        mPopup_selected = new SelectListPopupWindow(this, v -> mPopup_selected.dismiss());
        mPopup_selected.setBtn(false, "");
        mPopup_selected.setTitle(false, "");
        mPopup_selected.setBtnbottom(false, "");
        mPopup_selected.setList(mList_time, "String");
        mPopup_selected.setOnItemClickListener(position -> {
            String result = mList_time.get(position);

            switch (result) {
                case "相对时间":
                    if (CommonUtils.IsNull(mCritical_times)) {
                        showFail("请先添加关键时间点");
                        return;
                    }
                    if (flag.equals("StartTime")) {
                        RelativeTimeActivity.launch(this, mCritical_times, 514, mNodes.ask_start_time_expression, null);
                    } else if (flag.equals("EndTime")) {
                        RelativeTimeActivity.launch(this, mCritical_times, 515, null, mNodes.ask_end_time_expression);
                    }
                    break;
                // timePopup is set before show so onTimeSelect knows which requirement time to
                // write.
                case "绝对时间":
                    timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("年", "月", "日", "", "", "");
                    timePickerBuilder.setDate(Calendar.getInstance());
                    mPvTime = timePickerBuilder.build();
                    timePopup = flag;
                    mPvTime.show(mRoot, true);
                    break;
            }
        });
        mPopup_selected.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Removes repeated strings in place and returns the same list. For each i it walks j from the
     * end down to i+1, so a removal never shifts an index still to be visited. Example: [k1, k2,
     * k1, k1] loses indexes 3 and 2 while i is 0 and ends as [k1, k2].
     */
    private ArrayList<String> removeSamePhoto(ArrayList<String> strings) {
        for (int i = 0; i < strings.size() - 1; i++) {
            for (int j = strings.size() - 1; j > i; j--) {
                if (strings.get(j).equals(strings.get(i))) {
                    strings.remove(j);
                }
            }
        }
        return strings;
    }

    /**
     * Opens the node editing page and waits for its result.
     */
    public static void launch(Activity activity, Nodes nodes, String projectId, int requestCode, String orderby, List<QueryDeptPositionPersonTreeModel> personModels, ArrayList<Critical_times> critical_times, Nodes oldNode, boolean canBatch, String project_name, boolean isFromDraft) {
        // The extra names must match those read in initView. requestCode is also stored as an
        // extra because initView branches on it, and personModels is cast to Serializable, so the
        // list passed in must be serializable.
        Intent intent = new Intent(activity, CreateNodeActivity.class);
        intent.putExtra("nodes", nodes);
        intent.putExtra("projectId", projectId);
        intent.putExtra("orderby", orderby);
        intent.putExtra("personModels", (Serializable) personModels);
        intent.putExtra("critical_times", critical_times);
        intent.putExtra("oldNode", oldNode);
        intent.putExtra("canBatch", canBatch);
        intent.putExtra("project_name", project_name);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("isFromDraft", isFromDraft);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Receives the selections for the searches clickFieldKey starts, told apart by enter: 776 node
     * type, 770 department, 772 principal, 777 urgency, 773 executers, 785 specialty, 807 custom
     * source, 775 job. Events whose taskNodeType is not 0 are ignored, and launches from this page
     * set it to 0. The branches are independent ifs, and each one that runs ends by reloading
     * rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(ChuanZhiBean event) {
        if (event.taskNodeType != 0) return;

        //节点分类
        if (event.enter == 776) {
            if (CommonUtils.IsNull(event.childBean)) {//当未选择返回时，创建一个空的供逻辑执行
                ChuanZhiBean cz = new ChuanZhiBean();
                cz.obj_id = "";
                cz.obj_name = "";
                event.childBean.add(cz);
            }
            // With Constant.XINCHENG only the type fields change. Otherwise the node is rebuilt
            // from scratch with just orderby and the new type, and the field configuration for
            // that type is fetched, so values entered earlier on this page are dropped; the local
            // mOrderby here holds the node's own orderby, not the field.
            if (Constant.XINCHENG) {
                mNodes.type_id = event.childBean.get(0).obj_id;
                mNodes.type_name = event.childBean.get(0).obj_name;
                mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);
            } else {
                String mOrderby = mNodes.orderby;
                mNodes = null;
                mNodes = new Nodes();
                mNodes.orderby = mOrderby;
                mNodes.type_id = event.childBean.get(0).obj_id;
                mNodes.type_name = event.childBean.get(0).obj_name;
                mViewModel.getFieldConfigByTypeId(mNodes, mNodes.type_id, mPersonModels, mCritical_times, mOldNode);
            }
        }

        //部门
        if (event.enter == 770 && clickConfigInfos != null && clickConfigInfos.entry_method != null) {
            // Departments: a single-choice field writes the first pick's id and name into the
            // node's department fields when built-in (customize_field "0") or into
            // return_field_value and field_value otherwise; a multi-choice field stores a list of
            // key/value maps, the shape clickFieldKey reads back for preselection, or an empty
            // string when nothing was picked.
            String child = clickConfigInfos.entry_method.entry_method_key;
            if ("T_item_tree".equals(child)) {
                if (CommonUtils.IsNull(event.childBean)) {//当未选择返回时，创建一个空的供逻辑执行
                    ChuanZhiBean cz = new ChuanZhiBean();
                    cz.obj_id = "";
                    cz.obj_name = "";
                    event.childBean.add(cz);
                }
                if ("0".equals(clickConfigInfos.customize_field)) {
                    mNodes.department_id = event.childBean.get(0).obj_id;
                    mNodes.department_name = event.childBean.get(0).obj_name;
                } else {
                    clickConfigInfos.return_field_value = event.childBean.get(0).obj_id;
                    clickConfigInfos.field_value = event.childBean.get(0).obj_name;
                }
            } else if ("T_item_tree_multiple".equals(child)) {
                if (CommonUtils.IsNull(event.childBean)) {
                    clickConfigInfos.field_value = "";
                } else {
                    List<Map> list = new ArrayList<>();
                    for (int i = 0; i < event.childBean.size(); i++) {
                        LinkedTreeMap map = new LinkedTreeMap();
                        map.put("key", event.childBean.get(i).obj_id);
                        map.put("value", event.childBean.get(i).obj_name);
                        list.add(map);
                    }
                    clickConfigInfos.field_value = list;
                }
            }
            mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);
        }

        //负责人
        if (event.enter == 772) {
            // Relies on clickConfigInfos having been set by the tap that launched this search.
            // Built-in fields take the first pick's id, name and position and set isSelectPerson;
            // an empty pick clears all three and resets the flag. Custom fields fill or clear
            // return_field_value, field_value and extend_field_value the same way.
            if ("0".equals(clickConfigInfos.customize_field)) {
                if (!CommonUtils.IsNull(event.childBean)) {
                    mNodes.principal_person_id = event.childBean.get(0).obj_id;
                    mNodes.principal_person_name = event.childBean.get(0).obj_name;
                    mNodes.principal_position_id = event.childBean.get(0).multiplePositionId;
                    mNodes.isSelectPerson = true;
                }
                if (CommonUtils.IsNull(event.childBean)) {
                    mNodes.principal_person_id = "";
                    mNodes.principal_person_name = "";
                    mNodes.principal_position_id = "";
                    mNodes.isSelectPerson = false;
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

            mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);

        }

        //重要度
        if (event.enter == 777) {
            // Urgency is always written to the node; an empty pick becomes the empty placeholder,
            // which clears it.
            if (CommonUtils.IsNull(event.childBean)) {//当未选择返回时，创建一个空的供逻辑执行
                ChuanZhiBean cz = new ChuanZhiBean();
                cz.obj_id = "";
                cz.obj_name = "";
                event.childBean.add(cz);
            }
            mNodes.urgency = event.childBean.get(0).obj_id;
            mNodes.urgency_name = event.childBean.get(0).obj_name;

            mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);

        }

        //执行人
        if (event.enter == 773) {
            // Executers: a built-in field rebuilds mNodes.executers from the picks, one Executers
            // per pick with name, id and position, and sets isSelectExecuter to whether any were
            // picked. A custom field stores maps with key, value and extend_field_value, or an
            // empty string when nothing was picked.
            if ("0".equals(clickConfigInfos.customize_field)) {
                mNodes.executers.clear();
                if (!CommonUtils.IsNull(event.childBean)) {
                    for (int i = 0; i < event.childBean.size(); i++) {
                        Executers exe = new Executers();
                        exe.person_name = event.childBean.get(i).obj_name;
                        exe.person_id = event.childBean.get(i).obj_id;
                        exe.position_id = event.childBean.get(i).multiplePositionId;
                        mNodes.executers.add(exe);
                    }
                    mNodes.isSelectExecuter = true;
                } else {
                    mNodes.isSelectExecuter = false;
                }

            } else {
                if (CommonUtils.IsNull(event.childBean)) {
                    clickConfigInfos.field_value = "";
                } else {
                    List<Map> list = new ArrayList<>();
                    for (int i = 0; i < event.childBean.size(); i++) {
                        LinkedTreeMap map = new LinkedTreeMap();
                        map.put("key", event.childBean.get(i).obj_id);
                        map.put("value", event.childBean.get(i).obj_name);
                        map.put("extend_field_value", event.childBean.get(i).multiplePositionId);
                        list.add(map);
                    }
                    clickConfigInfos.field_value = list;
                }
            }
            mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);
        }

        //专业
        if (event.enter == 785) {
            // Specialty: built-in fields write specialty_code and specialty_name, cleared through
            // the placeholder on an empty pick; custom fields write return_field_value and
            // field_value or clear both.
            if ("0".equals(clickConfigInfos.customize_field)) {
                if (CommonUtils.IsNull(event.childBean)) {//当未选择返回时，创建一个空的供逻辑执行
                    ChuanZhiBean cz = new ChuanZhiBean();
                    cz.obj_id = "";
                    cz.obj_name = "";
                    event.childBean.add(cz);
                }
                mNodes.specialty_code = event.childBean.get(0).obj_id;
                mNodes.specialty_name = event.childBean.get(0).obj_name;
            } else {
                if (!CommonUtils.IsNull(event.childBean)) {
                    clickConfigInfos.return_field_value = event.childBean.get(0).obj_id;
                    clickConfigInfos.field_value = event.childBean.get(0).obj_name;
                } else {
                    clickConfigInfos.return_field_value = "";
                    clickConfigInfos.field_value = "";
                }

            }

            mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);

        }

        //自定义数据源
        if (event.enter == 807) {
            if (CommonUtils.IsNull(event.childBean)) {//当未选择返回时，创建一个空的供逻辑执行
                ChuanZhiBean cz = new ChuanZhiBean();
                cz.obj_id = "";
                cz.obj_name = "";
                event.childBean.add(cz);
            }
            // The id is stored only when id and name are both non-empty and differ; otherwise
            // return_field_value is cleared. The name is always stored. clickFieldKey
            // falls back to field_value as the id when return_field_value is empty.
            if (!TextUtils.isEmpty(event.childBean.get(0).obj_id) && !TextUtils.isEmpty(event.childBean.get(0).obj_name) && !event.childBean.get(0)
                    .obj_id.equals(event.childBean.get(0).obj_name)) {
                clickConfigInfos.return_field_value = event.childBean.get(0).obj_id;
            } else {
                clickConfigInfos.return_field_value = "";
            }
            clickConfigInfos.field_value = event.childBean.get(0).obj_name;
            mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);
        }

        //岗位
        if (event.enter == 775 && clickConfigInfos != null && clickConfigInfos.entry_method != null) {
            // Jobs have no built-in node fields, so results always go into the tapped field,
            // single or multiple as for departments.
            String child = clickConfigInfos.entry_method.entry_method_key;
            if ("T_item_tree".equals(child)) {
                if (CommonUtils.IsNull(event.childBean)) {//当未选择返回时，创建一个空的供逻辑执行
                    ChuanZhiBean cz = new ChuanZhiBean();
                    cz.obj_id = "";
                    cz.obj_name = "";
                    event.childBean.add(cz);
                }
                clickConfigInfos.return_field_value = event.childBean.get(0).obj_id;
                clickConfigInfos.field_value = event.childBean.get(0).obj_name;
            } else if ("T_item_tree_multiple".equals(child)) {
                if (CommonUtils.IsNull(event.childBean)) {
                    clickConfigInfos.field_value = "";
                } else {
                    List<Map> list = new ArrayList<>();
                    for (int i = 0; i < event.childBean.size(); i++) {
                        LinkedTreeMap map = new LinkedTreeMap();
                        map.put("key", event.childBean.get(i).obj_id);
                        map.put("value", event.childBean.get(i).obj_name);
                        list.add(map);
                    }
                    clickConfigInfos.field_value = list;
                }
            }
            mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);
        }
    }

    /**
     * Handles results of pages opened here by request code. Most branches act only on RESULT_OK;
     * the final block rebuilds rows for every OK result except photos and files, whose handlers
     * rebuild after their own processing finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The existing audit_stream list is cleared and refilled rather than replaced, so the
            // node keeps the same list object.
            case REQUEST_CODE_AUDIT:
                if (resultCode == RESULT_OK) {
                    List<Audit_stream> mAuditStreams = (List<Audit_stream>) data.getSerializableExtra("mAuditStreams");
                    mNodes.audit_stream.clear();
                    mNodes.audit_stream.addAll(mAuditStreams);
                }
                break;
            // 514 and 515 are the codes showTimePopup uses for relative start and end times;
            // storing an expression clears the absolute time string, the reverse of what
            // onTimeSelect does.
            case 514:
                if (resultCode == RESULT_OK) {
                    mNodes.ask_start_time_expression = (Ask_start_time_expression) data.getSerializableExtra("TimeExpression");
                    mNodes.ask_start_time = "";
                }
                break;
            case 515:
                if (resultCode == RESULT_OK) {
                    mNodes.ask_end_time_expression = (Ask_end_time_expression) data.getSerializableExtra("TimeExpression");
                    mNodes.ask_end_time = "";
                }
                break;
            // The picked paths arrive as the "result" string list and go to doPicDatas.
            case REQUEST_CODE_PIC:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        doPicDatas(data.getStringArrayListExtra("result"));
                    }
                }
                break;
            // Merges picks into the tapped field's object list, skipping obj_ids already present
            // and keeping existing entries first. Example: field [A, B] and picks [B, C] collect
            // only C, then the existing pair is inserted at the front, giving [A, B, C]. A field
            // value that is empty or not a List is replaced by the picks.
            case ADD_OBJECTION://添加受控对象
                if (resultCode == RESULT_OK) {
                    ArrayList<ChuanZhiBean> mList = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                    if (!CommonUtils.IsNull(mList)) {
                        List<Obj_msg> obj_msgs = new ArrayList<>();
                        List<Obj_msg> msgs = null;
                        for (int i = 0; i < mList.size(); i++) {
                            Obj_msg mObj = new Obj_msg();
                            mObj.obj_id = mList.get(i).obj_id;
                            mObj.obj_code = mList.get(i).obj_code;
                            mObj.obj_name = mList.get(i).obj_name;
                            mObj.obj_type = mList.get(i).obj_type;
                            boolean repayed = false;
                            if (!CommonUtils.IsNull(clickConfigInfos.field_value)) {
                                if (clickConfigInfos.field_value instanceof List) {
                                    msgs = (List<Obj_msg>) clickConfigInfos.field_value;
                                    for (int j = 0; j < msgs.size(); j++) {
                                        if (msgs.get(j).obj_id.equals(mObj.obj_id)) {
                                            repayed = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!repayed) {
                                obj_msgs.add(mObj);
                            }
                        }
                        if (!CommonUtils.IsNull(msgs)) {
                            obj_msgs.addAll(0, msgs);
                        }
                        clickConfigInfos.field_value = obj_msgs;
                    }
                }
                break;
            // Appends picks to mNodes.obj_msg, skipping any obj_id already in it; existing entries
            // keep their order.
            case ADD_OBJ_MSG:
                if (resultCode == RESULT_OK) {
                    ArrayList<ChuanZhiBean> mList = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                    if (!CommonUtils.IsNull(mList)) {
                        for (int i = 0; i < mList.size(); i++) {
                            Obj_msg mObj = new Obj_msg();
                            mObj.obj_id = mList.get(i).obj_id;
                            mObj.obj_code = mList.get(i).obj_code;
                            mObj.obj_name = mList.get(i).obj_name;
                            mObj.obj_type = mList.get(i).obj_type;
                            boolean repayed = false;
                            for (int j = 0; j < mNodes.obj_msg.size(); j++) {
                                if (mNodes.obj_msg.get(j).obj_id.equals(mObj.obj_id)) {
                                    repayed = true;
                                    break;
                                }
                            }
                            if (!repayed) {
                                mNodes.obj_msg.add(mObj);
                            }
                        }
                    }
                }
                break;
            // A "path" extra, when present, is used directly; otherwise the content Uri is
            // resolved to a file path. Either way the file name must pass
            // FileRuleUtils.conformityRule before doAttrData uploads it, and a Uri that resolves
            // to no path shows the unsupported-format message.
            case REQUEST_CODE_FILE:
                if (resultCode == RESULT_OK && data != null) {
                    if (!TextUtils.isEmpty(data.getStringExtra("path"))) {
                        String errorPath = data.getStringExtra("path");
                        File fileTemp = new File(errorPath);
                        if (FileRuleUtils.conformityRule(fileTemp.getName())) {
                            doAttrData(fileTemp);
                        } else {
                            showFail("文件格式不支持");
                        }
                    } else {
                        Uri uri = data.getData();
                        String path = FileRuleUtils.getRealPathFromURI(this, uri);
                        if (TextUtils.isEmpty(path)) {
                            showFail("文件格式不支持");
                            break;
                        }
                        File file = new File(path);
                        if (FileRuleUtils.conformityRule(file.getName())) {
                            doAttrData(file);
                        } else {
                            showFail("文件格式不支持");
                        }
                    }
                }
                break;
        }
        if (resultCode == RESULT_OK && requestCode != REQUEST_CODE_PIC && requestCode != REQUEST_CODE_FILE) {
            mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);
        }
    }

    /**
     * Uploads one attachment file through LocalDataOperation's step callbacks and adds it to the
     * tapped field on success; a file that does not exist does nothing. DEAL_IO_DATA performs the
     * upload and emits the outcome, and DEAL_DATA_NEXT receives it.
     */
    private void doAttrData(File attrFile) {
        if (attrFile.exists()) {
            //上传附件
            LocalDataOperation.getInstance().dealLocalData(this, (type, data) -> {
                switch (type) {
                    case "DEAL_IO_DATA":
                        ObservableEmitter<Object> emitter = (ObservableEmitter<Object>) data;
                        ObservableForImage imageUpdate = new ObservableForImage();
                        imageUpdate.fileName = attrFile.getName();
                        // The key is the project id, the current milliseconds and the name's
                        // extension including its dot, so for report.pdf the key ends in a
                        // millisecond count followed by .pdf; the upload URL is ServerImageUp
                        // followed by that key.
                        String type1 = attrFile.getName().substring(attrFile.getName().lastIndexOf("."));
                        String str = Constant.project_id + System.currentTimeMillis() + type1;
                        imageUpdate.key = str;
                        imageUpdate.result = UploadImage.uploadFiles(attrFile, API.IP.ServerImageUp + str);
                        emitter.onNext(imageUpdate);
                        break;
                    case "SHOW_DIALOG_IN_MAIN":
                        showWithStatus("加载中");
                        break;
                    case "DEAL_DATA_ERROR":
                        dismiss();
                        break;
                    case "DEAL_DATA_NEXT":
                        dismiss();
                        ObservableForImage image = (ObservableForImage) data;
                        // The literal upload-failure text or a blank result stops here; otherwise
                        // the response is read as JSON and only a Result of "success" counts. A
                        // JSON parse error leaves resultParams empty, which falls into the failure
                        // branch.
                        if (image != null && !TextUtils.isEmpty(image.result)) {

                            if ("上传失败".equals(image.result)) {
                                return;
                            }
                            String resultParams = "";
                            try {
                                JSONObject jsonObject = new JSONObject(image.result);
                                resultParams = jsonObject.getString("Result");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!TextUtils.isEmpty(resultParams) && resultParams.equals("success")) {
                                // The attachment is added only when the tapped field still holds a
                                // list; a built-in field also mirrors it into mNodes.attachments_
                                // unless an equal entry is already there.
                                if (clickConfigInfos != null) {
                                    List<Attachments> mList = (List<Attachments>) clickConfigInfos.field_value;
                                    if (mList != null) {
                                        Attachments atta = new Attachments();
                                        atta.type = "file";
                                        atta.name = image.fileName;
                                        atta.key = image.key;
                                        atta.itemType = 0;
                                        mList.add(atta);
                                        clickConfigInfos.field_value = mList;
                                        if ("0".equals(clickConfigInfos.customize_field)) {
                                            if (!mNodes.attachments_.contains(atta)) {
                                                mNodes.attachments_.add(atta);
                                            }
                                        }
                                        mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);
                                    }
                                }
                            } else {
                                LogUtils.e("params", "上传失败");
                                return;
                            }
                        } else {
                            return;
                        }
                        break;
                }
            });
        }
    }

    /**
     * Compresses each picked image and queues it for upload on save. A field tap adds a Photos
     * entry (itemType 2, local path, key) to the field's list and, for a built-in field, the key
     * to mNodes.photos; a completion-requirement tap adds key and path to that requirement's
     * unLoadKeys and unLoadPath. Images whose compressed file does not exist are skipped.
     */
    private void doPicDatas(List<String> result) {
        //压缩图片并记录待上传的文件
        LocalDataOperation.getInstance().dealLocalData(this, (type, data) -> {
            switch (type) {
                case "DEAL_IO_DATA":
                    ObservableEmitter<Object> emitter = (ObservableEmitter<Object>) data;
                    for (int i = 0; i < result.size(); i++) {
                        Log.e("已选择图片的路径为-----", result.get(i));
                        String PngPath = PictureUtils.compressImage(result.get(i), getFilePath(), 100);
                        File file = new File(PngPath);
                        if (file.exists()) {
                            // Keys are the project id, the current milliseconds and .png; the same
                            // key goes into mKeyList beside its file, so the two queues stay
                            // aligned.
                            String key = Constant.project_id + System.currentTimeMillis() + ".png";
                            mKeyList.add(key);
                            mFileList.add(file);
                            if (clickConfigInfos != null) {
                                List<Photos> mList = (List<Photos>) clickConfigInfos.field_value;
                                if (mList != null) {
                                    Photos photos = new Photos();
                                    photos.itemType = 2;
                                    photos.path = PngPath;
                                    photos.key = key;
                                    mList.add(photos);
                                    clickConfigInfos.field_value = mList;
                                }
                                if ("0".equals(clickConfigInfos.customize_field)) {
                                    mNodes.photos.add(key);
                                }
                            } else {
                                // The requirement index is compPicPosition minus
                                // completeTitleItemPos minus one, as described at compPicPosition.
                                // unLoadKeys and unLoadPath receive their entries together so
                                // their indexes stay paired.
                                mNodes.completion_ask.get(compPicPosition - mViewModel.completeTitleItemPos - 1).unLoadKeys.add(key);
                                mNodes.completion_ask.get(compPicPosition - mViewModel.completeTitleItemPos - 1).unLoadPath.add(PngPath);

                            }
                        }
                    }
                    // One emission after the whole batch, so DEAL_DATA_NEXT runs once per pick
                    // rather than once per image.
                    emitter.onNext("");
                    break;
                case "SHOW_DIALOG_IN_MAIN":
                    showWithStatus("加载中");
                    break;
                case "DEAL_DATA_ERROR":
                    dismiss();
                    break;
                // Field edits rebuild all rows; completion edits only refresh the tapped row
                // through the UPDATE_COMPLETION_ASKS directive, which initView's view-model
                // callback turns into a change notification.
                case "DEAL_DATA_NEXT":
                    dismiss();
                    if (clickConfigInfos != null) {
                        mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);
                    } else {
                        mViewModel.my_FaSheQi.SendDircetive("UPDATE_COMPLETION_ASKS", compPicPosition);
                    }
                    break;
            }
        });
    }

    /**
     * 删除照片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(DeletePicEvent pic) {
        // The event names the config (null for completion-requirement photos), the local path, the
        // key and the row position, and its config becomes clickConfigInfos, so later picker
        // results target that field. For a field photo the key is removed from the field list,
        // from mNodes.photos for a built-in field, and from the upload queues if still pending.
        clickConfigInfos = pic.getConfig_infos();
        String path = pic.getPath(), key = pic.getKey();
        if (clickConfigInfos != null) {
            List<Photos> picList = (List<Photos>) clickConfigInfos.field_value;
            if (!CommonUtils.IsNull(picList)) {
                for (int i = 0; i < picList.size(); i++) {
                    if (picList.get(i).key.equals(key)) {
                        picList.remove(i);
                        break;
                    }
                }
            }
            clickConfigInfos.field_value = picList;
            if ("0".equals(clickConfigInfos.customize_field)) {
                if (!CommonUtils.IsNull(mNodes.photos)) {
                    for (int i = 0; i < mNodes.photos.size(); i++) {
                        if (mNodes.photos.get(i).equals(key)) {
                            mNodes.photos.remove(i);
                            break;
                        }
                    }
                }
            }

            // Both queues lose the same index, keeping key i paired with file i; an already
            // uploaded key is not in the queue, so nothing is removed.
            for (int i = 0; i < mKeyList.size(); i++) {
                if (mKeyList.get(i).equals(key)) {
                    mKeyList.remove(i);
                    mFileList.remove(i);
                    break;
                }
            }
            mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);
        } else {
            // Same index rule as doPicDatas. A non-empty path marks a photo not yet uploaded,
            // removed from unLoadPath and unLoadKeys at the same index and from the upload queues;
            // an empty path marks an uploaded one, removed from photos by key.
            int index = pic.getPosition() - mViewModel.completeTitleItemPos - 1;
            if (!TextUtils.isEmpty(path)) {//删除本地
                for (int i = 0; i < mNodes.completion_ask.get(index).unLoadPath.size(); i++) {
                    if (mNodes.completion_ask.get(index).unLoadPath.get(i).equals(path)) {
                        mNodes.completion_ask.get(index).unLoadPath.remove(i);
                        mNodes.completion_ask.get(index).unLoadKeys.remove(i);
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
            } else {//删除已上传
                for (int i = 0; i < mNodes.completion_ask.get(index).photos.size(); i++) {
                    if (mNodes.completion_ask.get(index).photos.get(i).equals(key)) {
                        mNodes.completion_ask.get(index).photos.remove(i);
                        break;
                    }
                }
            }
            // Only the tapped row is refreshed, using the event's position.
            mViewModel.my_FaSheQi.SendDircetive("UPDATE_COMPLETION_ASKS", pic.getPosition());

        }
    }

    /**
     * Required by Cell1Click; key-time edits have no effect on this screen.
     */
    @Override
    public void changeKeyTime(Critical_times mKeyTime) {
    }

    /**
     * Also a required callback, left empty here.
     */
    @Override
    public void deleteCriticalTime(String mKey, int position) {


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate so the destroyed page stops receiving events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * remainNum is the count of photos already present, and up to nine in total can be picked.
     * Example: with 3 present the selector allows 6 more. Cropping is off, so cropSize has no
     * effect, and earlier selections are not remembered between openings.
     */
    public void addPic(int remainNum) {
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
                .maxNum(9 - remainNum)
                .build();
        // The picked paths return to onActivityResult under REQUEST_CODE_PIC as a "result" string
        // list.
        Repair_ImgSelActivity.startActivity(this, config, REQUEST_CODE_PIC);
    }

    /***
     * 提交前发送待上传的图片
     */
    private void uploadAllImages() {
        // Nothing is posted when no photos are pending; otherwise the file and key lists go out in
        // matching order.
        if (!CommonUtils.IsNull(mFileList)) {
            EventBus.getDefault().post(new UploadImageListBean(mFileList, mKeyList));
        }
    }

    /**
     * Works like removeSamePhoto but compares attachment keys, and an entry with an empty key is
     * never removed or matched. Example: keys [k1, blank, k1, blank] end as [k1, blank, blank].
     */
    private List<Attachments> removeSameAtta(List<Attachments> strings) {
        for (int i = 0; i < strings.size() - 1; i++) {
            for (int j = strings.size() - 1; j > i; j--) {
                if (!TextUtils.isEmpty(strings.get(j).key) && !TextUtils.isEmpty(strings.get(i).key)) {
                    if (strings.get(j).key.equals(strings.get(i).key)) {
                        strings.remove(j);
                    }
                }
            }
        }
        return strings;
    }


    /**
     * Central tap dispatcher. The tapped config and position are stored first because later result
     * handlers write into clickConfigInfos. Four built-in fields are recognised by field_name;
     * anything else is handled by entry method and then by data source, and both checks can act on
     * the same tap.
     */
    @Override
    public void clickFieldKey(Config_Infos config_infos, int position) {
        clickConfigInfos = config_infos;
        compPicPosition = position;

        // These names select the node's fixed fields; start and end times offer relative or
        // absolute entry through showTimePopup.
        if ("要求开始时间".equals(config_infos.field_name)) {
            dismissSoftKeyboard();
            showTimePopup("StartTime");
        } else if ("要求完成时间".equals(config_infos.field_name)) {
            dismissSoftKeyboard();
            showTimePopup("EndTime");
        } else if ("完成设置".equals(config_infos.field_name)) {
            dismissSoftKeyboard();
            // Completion setting: the chosen label is mapped to a complete_set code by the view
            // model. The two submit choices add a default audit stream with one lastPrincipal node
            // when none exists, so the audit_stream check on save passes; the third choice clears
            // all streams.
            ArrayList<String> mList_time = new ArrayList<>();
            mList_time.add("手动提交");
            mList_time.add("自动提交");
            mList_time.add("自动完成");
            mPopup_selected = new SelectListPopupWindow(this, v -> mPopup_selected.dismiss());
            mPopup_selected.setBtn(false, "");
            mPopup_selected.setTitle(false, "");
            mPopup_selected.setBtnbottom(false, "");
            mPopup_selected.setList(mList_time, "String");
            mPopup_selected.setOnItemClickListener(position1 -> {
                mNodes.complete_set = mViewModel.getComplete(mList_time.get(position1));
                String result = mList_time.get(position1);

                switch (result) {
                    case "手动提交":
                    case "自动提交":
                        if (CommonUtils.IsNull(mNodes.audit_stream)) {
                            Audit_stream audit_stream = new Audit_stream();
                            Audit_nodes audit_nodes = new Audit_nodes();
                            audit_nodes.name = "直属上级负责人";
                            audit_nodes.id = "lastPrincipal";
                            audit_stream.audit_nodes.add(audit_nodes);
                            mNodes.audit_stream.add(audit_stream);
                        }
                        break;
                    case "自动完成":
                        mNodes.audit_stream.clear();
                        break;
                }
                mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);
            });
            mPopup_selected.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if ("审核流程".equals(config_infos.field_name)) {
            dismissSoftKeyboard();
            // The audit flow cannot be edited when complete_set is auto_complete; otherwise
            // ChoseAuditActivity opens with the current streams and answers under
            // REQUEST_CODE_AUDIT.
            if (mNodes != null && !TextUtils.isEmpty(mNodes.complete_set)) {
                if (mNodes.complete_set.equals("auto_complete")) {
                    return;
                }
            }
            ChoseAuditActivity.launch(this, mNodes.audit_stream, mProjectId, REQUEST_CODE_AUDIT, true);
        } else {//显示字典

            Config_Infos.EntryMethod method = config_infos.entry_method;
            Config_Infos.DataSources dataSource = config_infos.data_sources;
            if (method != null) {
                String methodKey = method.entry_method_key;
                // Each time type sets its own columns and labels on the shared builder before
                // build(); timePopup gets the entry method key, so onTimeSelect writes a full
                // yyyyMMddHHmmss value into the tapped field.
                if ("T_time".equals(methodKey)) {
                    //时分秒
                    timePickerBuilder.setType(new boolean[]{false, false, false, true, true, true})
                            .setLabel("", "", "", "时", "分", "秒");
                    timePickerBuilder.setDate(Calendar.getInstance());
                    mPvTime = timePickerBuilder.build();
                    timePopup = methodKey;
                    mPvTime.show(mRoot, true);
                } else if ("T_date".equals(methodKey)) {
                    //年月日
                    timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("年", "月", "日", "", "", "");
                    timePickerBuilder.setDate(Calendar.getInstance());
                    mPvTime = timePickerBuilder.build();
                    timePopup = methodKey;
                    mPvTime.show(mRoot, true);
                } else if ("T_item_time_begin".equals(methodKey) || "T_item_time_end".equals(methodKey)) {
                    //年月日时分秒
                    timePickerBuilder.setType(new boolean[]{true, true, true, true, true, true})
                            .setLabel("年", "月", "日", "时", "分", "秒");
                    timePickerBuilder.setDate(Calendar.getInstance());
                    mPvTime = timePickerBuilder.build();
                    timePopup = methodKey;
                    mPvTime.show(mRoot, true);
                } else if ("T_object".equals(methodKey)) {
                    // Picked objects return under ADD_OBJECTION and are merged into this field's
                    // value.
                    ChoseObjectActivity.launch(CreateNodeActivity.this, ADD_OBJECTION, mProjectId, "3", false);
                }
            }

            // Data sources open a picker seeded with the current selection in cz.childBean, with
            // taskNodeType 0 and addTaskFlag set, and with an enter code that onEvent matches.
            // S_project and the room, equipment, shaft, map and task-type sources do nothing on
            // tap, and the building and floor pickers get no enter code here.
            if (dataSource != null) {
                String ckey = dataSource.data_sources_key;
                if (!"S_project".equals(ckey)) {
                    if ("S_professional".equals(ckey)) {
                        //显示单选专业
                        dismissSoftKeyboard();
                        ChuanZhiBean cz = new ChuanZhiBean();
                        // A single pick is preselected by adding cz to its own childBean. For the
                        // built-in specialty, canEmpty is set false when template updates are off
                        // and the node has no task_templet_node_id.
                        if ("0".equals(config_infos.customize_field)) {
                            if (!TextUtils.isEmpty(mNodes.specialty_code)) {//如果存在值设置被选中
                                cz.obj_id = mNodes.specialty_code;
                                cz.obj_name = mNodes.specialty_name;
                                if (Constant.appUpdateTaskTemplate == false && TextUtils.isEmpty(mNodes.task_templet_node_id)) {
                                    cz.canEmpty = false;
                                }
                                cz.childBean.add(cz);
                            }
                        } else {
                            if (!TextUtils.isEmpty((String) config_infos.return_field_value)) {//如果存在值设置被选中
                                cz.obj_name = (String) config_infos.field_value;
                                cz.obj_id = (String) config_infos.return_field_value;
                                cz.childBean.add(cz);
                            }
                        }
                        cz.taskNodeType = 0;
                        cz.addTaskFlag = true;
                        // Across these launches the first boolean is true only for the
                        // multiple-choice pickers and the second only for the department pickers;
                        // enter code 785 routes the answer to the specialty branch of onEvent.
                        CommonSearchActivity.launch(CreateNodeActivity.this, false, false, mProjectId, 785, cz);

                    } else if ("S_department".equals(ckey)) {//部门


                        if (config_infos.entry_method != null) {
                            String child = config_infos.entry_method.entry_method_key;
                            if ("T_item_tree".equals(child)) {
                                //显示单选单位名称
                                dismissSoftKeyboard();
                                ChuanZhiBean cz = new ChuanZhiBean();
                                if ("0".equals(config_infos.customize_field)) {
                                    if (!TextUtils.isEmpty(mNodes.department_id)) {//如果存在值设置被选中
                                        cz.obj_name = mNodes.department_name;
                                        cz.obj_id = mNodes.department_id;
                                        cz.childBean.add(cz);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty((String) config_infos.return_field_value)) {
                                        cz.obj_name = (String) config_infos.field_value;
                                        cz.obj_id = (String) config_infos.return_field_value;
                                        cz.childBean.add(cz);
                                    }
                                }
                                cz.taskNodeType = 0;
                                cz.addTaskFlag = true;
                                CommonSearchActivity.launch(CreateNodeActivity.this, false, true, mProjectId, 770, cz);
                            } else if ("T_item_tree_multiple".equals(child)) {
                                //显示多选单位名称
                                dismissSoftKeyboard();
                                ChuanZhiBean cz = new ChuanZhiBean();
                                // Preselection for multiple choice is rebuilt from the stored
                                // key/value maps, one child bean per map.
                                if (!CommonUtils.IsNull(config_infos.field_value)) {
                                    List<Map> list = (List<Map>) config_infos.field_value;
                                    if (!CommonUtils.IsNull(list)) {
                                        for (Map v : list) {
                                            ChuanZhiBean stone = new ChuanZhiBean();
                                            stone.obj_id = (String) v.get("key");
                                            stone.obj_name = (String) v.get("value");
                                            cz.childBean.add(stone);
                                        }
                                    }
                                }
                                cz.taskNodeType = 0;
                                cz.addTaskFlag = true;
                                CommonSearchActivity.launch(CreateNodeActivity.this, true, true, mProjectId, 770, cz);
                            }
                        }

                    } else if ("S_jobs".equals(ckey)) {


                        if (config_infos.entry_method != null) {
                            String child = config_infos.entry_method.entry_method_key;
                            if ("T_item_tree".equals(child)) {
                                //显示单选岗位
                                dismissSoftKeyboard();
                                ChuanZhiBean cz = new ChuanZhiBean();
                                if (!TextUtils.isEmpty((String) config_infos.return_field_value)) {
                                    cz.obj_name = (String) config_infos.field_value;
                                    cz.obj_id = (String) config_infos.return_field_value;
                                    cz.childBean.add(cz);
                                }

                                cz.taskNodeType = 0;
                                cz.addTaskFlag = true;
                                CommonSearchActivity.launch(CreateNodeActivity.this, false, false, mProjectId, 775, cz);
                            } else if ("T_item_tree_multiple".equals(child)) {
                                //显示多选岗位
                                dismissSoftKeyboard();
                                ChuanZhiBean cz = new ChuanZhiBean();
                                if (!CommonUtils.IsNull(config_infos.field_value)) {
                                    List<Map> list = (List<Map>) config_infos.field_value;
                                    if (!CommonUtils.IsNull(list)) {
                                        for (Map v : list) {
                                            ChuanZhiBean stone = new ChuanZhiBean();
                                            stone.obj_id = (String) v.get("key");
                                            stone.obj_name = (String) v.get("value");
                                            cz.childBean.add(stone);
                                        }
                                    }
                                }
                                cz.taskNodeType = 0;
                                cz.addTaskFlag = true;
                                CommonSearchActivity.launch(CreateNodeActivity.this, true, false, mProjectId, 775, cz);
                            }
                        }

                    } else if ("S_people".equals(ckey)) {
                        if (config_infos.entry_method != null) {
                            String child = config_infos.entry_method.entry_method_key;
                            if ("T_item_tree".equals(child)) {
                                // 内部联系人
                                dismissSoftKeyboard();
                                ChuanZhiBean cz = new ChuanZhiBean();
                                if ("0".equals(config_infos.customize_field)) {
                                    // Built-in principal: the current person, with position when
                                    // known, is preselected, and canEmpty is set false when
                                    // template updates are off and the node has no task_node_id.
                                    if (!TextUtils.isEmpty(mNodes.principal_person_id)) {
                                        if (!TextUtils.isEmpty(mNodes.principal_position_id)) {
                                            cz.multiplePositionId = mNodes.principal_position_id;
                                        }
                                        cz.obj_id = mNodes.principal_person_id;
                                        cz.obj_name = mNodes.principal_person_name;
                                        if (Constant.appUpdateTaskTemplate == false && TextUtils.isEmpty(mNodes.task_node_id)) {
                                            cz.canEmpty = false;
                                        }
                                        cz.childBean.add(cz);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty((String) config_infos.return_field_value)) {
                                        cz.obj_name = (String) config_infos.field_value;
                                        cz.obj_id = (String) config_infos.return_field_value;
                                        if (!TextUtils.isEmpty((String) config_infos.extend_field_value)) {
                                            cz.multiplePositionId = (String) config_infos.extend_field_value;
                                        }
                                        cz.childBean.add(cz);
                                    }
                                }
                                cz.taskNodeType = 0;
                                cz.addTaskFlag = true;
                                CommonSearchActivity.launch(CreateNodeActivity.this, false, false, mProjectId, 772, cz);
                            } else if ("T_item_tree_multiple".equals(child)) {
                                dismissSoftKeyboard();
                                ChuanZhiBean cz = new ChuanZhiBean();
                                if ("0".equals(config_infos.customize_field)) {
                                    // Built-in executers are preselected from mNodes.executers,
                                    // skipping entries without a person_id; the same canEmpty rule
                                    // as for the principal applies.
                                    for (int i = 0; i < mNodes.executers.size(); i++) {
                                        ChuanZhiBean stone = new ChuanZhiBean();
                                        if (!TextUtils.isEmpty(mNodes.executers.get(i).person_id)) {//预先选中
                                            if (!TextUtils.isEmpty(mNodes.executers.get(i).position_id)) {
                                                stone.multiplePositionId = mNodes.executers.get(i).position_id;
                                            }
                                            stone.obj_id = mNodes.executers.get(i).person_id;
                                            stone.obj_name = mNodes.executers.get(i).person_name;
                                            cz.childBean.add(stone);
                                        }
                                    }
                                    if (Constant.appUpdateTaskTemplate == false && TextUtils.isEmpty(mNodes.task_node_id)) {
                                        cz.canEmpty = false;
                                    }

                                } else {
                                    // Custom people fields preselect from the stored maps,
                                    // carrying a non-empty extend_field_value as the position.
                                    if (!CommonUtils.IsNull(config_infos.field_value)) {
                                        List<Map> list = (List<Map>) config_infos.field_value;
                                        if (!CommonUtils.IsNull(list)) {
                                            for (Map v : list) {
                                                ChuanZhiBean stone = new ChuanZhiBean();
                                                stone.obj_id = (String) v.get("key");
                                                stone.obj_name = (String) v.get("value");
                                                if (v.get("extend_field_value") != null && !TextUtils.isEmpty((CharSequence) v.get("extend_field_value"))) {
                                                    stone.multiplePositionId = (String) v.get("extend_field_value");//预先选中
                                                }
                                                cz.childBean.add(stone);
                                            }
                                        }
                                    }
                                }
                                cz.taskNodeType = 0;
                                cz.addTaskFlag = true;
                                CommonSearchActivity.launch(CreateNodeActivity.this, true, false, mProjectId, 773, cz);
                            }
                        }
                    } else if ("S_build".equals(ckey)) {
                        //楼栋
                        dismissSoftKeyboard();
                        // Building and floor pickers receive the current id and name as a child
                        // bean; the floor picker also gets the field's build_id, or an empty
                        // string when it has none.
                        ChuanZhiBean cz = new ChuanZhiBean();
                        if (!TextUtils.isEmpty((String) config_infos.return_field_value)) {
                            ChuanZhiBean sonC = new ChuanZhiBean();
                            sonC.obj_name = (String) config_infos.field_value;
                            sonC.obj_id = (String) config_infos.return_field_value;
                            cz.childBean.add(sonC);
                        }
                        ChoseBuildingActivity.launch(this, mProjectId, cz);
                    } else if ("S_floor".equals(ckey)) {
                        //楼层
                        dismissSoftKeyboard();
                        ChuanZhiBean cz = new ChuanZhiBean();
                        if (!TextUtils.isEmpty((String) config_infos.return_field_value)) {
                            ChuanZhiBean sonC = new ChuanZhiBean();
                            sonC.obj_name = (String) config_infos.field_value;
                            sonC.obj_id = (String) config_infos.return_field_value;
                            cz.childBean.add(sonC);
                        }
                        //无build_id时传空字符串
                        ChoseFloorActivity.launch(this, mProjectId, !TextUtils.isEmpty(config_infos.build_id) ? config_infos.build_id : "", cz);
                    } else if ("S_space".equals(ckey)) {
                        //房间
                    } else if ("S_equip".equals(ckey)) {
                        //设备
                    } else if ("S_shaft".equals(ckey)) {
                        //竖井
                    } else if ("S_map".equals(ckey)) {
                        //地图
                    } else if ("S_taskType".equals(ckey)) {
                        //任务分类
                    } else if ("S_taskNodeType".equals(ckey)) {
                        //节点分类
                        dismissSoftKeyboard();
                        // Node type: the current type is preselected and canEmpty is always false;
                        // the answer under 776 can reset the whole node, as the node-type branch
                        // of onEvent shows.
                        ChuanZhiBean cz = new ChuanZhiBean();
                        if (!TextUtils.isEmpty(mNodes.type_name)) {
                            cz.obj_name = mNodes.type_name;
                            cz.obj_id = mNodes.type_id;
                            cz.childBean.add(cz);
                        }
                        cz.taskNodeType = 0;
                        cz.addTaskFlag = true;
                        cz.canEmpty = false;
                        CommonSearchActivity.launch(CreateNodeActivity.this, false, false, mProjectId, 776, cz);
                    } else if ("S_ImportantDegree".equals(ckey)) {
                        //重要度
                        dismissSoftKeyboard();
                        ChuanZhiBean cz = new ChuanZhiBean();
                        if (!TextUtils.isEmpty(mNodes.urgency)) {
                            cz.obj_name = mNodes.urgency_name;
                            cz.obj_id = mNodes.urgency;
                            cz.childBean.add(cz);
                        }
                        cz.taskNodeType = 0;
                        cz.addTaskFlag = true;
                        CommonSearchActivity.launch(CreateNodeActivity.this, false, false, mProjectId, 777, cz);
                    } else if ("S_custom".equals(ckey)) {
                        dismissSoftKeyboard();
                        ChuanZhiBean cz = new ChuanZhiBean();

                        // Custom source: the id falls back to field_value when return_field_value
                        // is empty. Example: field_value X with no return value sends id X and
                        // name X; the 807 handler sees them equal and stores an empty return value
                        // again, so the pair stays consistent. The node's type id and the field's
                        // id and name are passed along too.
                        if (!TextUtils.isEmpty((String) config_infos.field_value)) {
                            cz.obj_name = (String) config_infos.field_value;
                            cz.obj_id = (String) (TextUtils.isEmpty((String) config_infos.return_field_value) ? config_infos.field_value : config_infos.return_field_value);
                            cz.childBean.add(cz);
                        }
                        cz.taskNodeType = 0;
                        cz.addTaskFlag = true;
                        CommonSearchActivity.launch(CreateNodeActivity.this, false, false, mProjectId, 807, cz, "task", mNodes.type_id, config_infos.field_id, config_infos.field_name);
                    }
                }

            }
        }


    }


    /**
     * Lists the majors from the view model's query; picking one writes its name to field_value and
     * its code to return_field_value of the tapped field, then rebuilds rows.
     */
    private void showChoseMajorPopup(List<OrderTypeModel.Content> mList_major) {
        mPopup_major = new SelectListPopupWindow(this, v -> {
            mPopup_major.dismiss();
        });
        mPopup_major.setBtn(false, "");
        mPopup_major.setTitle(true, "选择专业");
        mPopup_major.setBtnbottom(false, "");
        mPopup_major.setList(mList_major, "list_major");
        mPopup_major.setOnItemClickListener(position -> {
            clickConfigInfos.field_value = mList_major.get(position).name;
            clickConfigInfos.return_field_value = mList_major.get(position).code;
            mViewModel.initData(mNodes, mPersonModels, mCritical_times, mOldNode);
        });
        mPopup_major.showAtLocation(mNavView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Translates directive types into wrapper notifications: 1 inserts and scrolls to the new row,
     * 2 removes, any other value marks the row changed. Posting to the RecyclerView runs the
     * notification from its message queue after the current callback returns. Positions are
     * wrapper positions.
     */
    private void updateAdapter(int type, int posUpdate) {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {

                if (1 == type)//add item
                {
                    baseComAskRecyclerAdapterWithHF.notifyItemInserted(posUpdate);
                    mRecyclerView.scrollToPosition(posUpdate);
                } else if (2 == type)//del
                {
                    baseComAskRecyclerAdapterWithHF.notifyItemRemoved(posUpdate);
                } else {

                    baseComAskRecyclerAdapterWithHF.notifyItemChanged(posUpdate);

                }
            }
        });
    }
}
