/*
 * Screen for viewing and editing one maintenance item of a work order. It reads ids from the
 * launching Intent, asks MaintenanceViewModel for the item's configuration and stored data, and
 * shows them through MaintenanceAdapter over the view model's data_Array. Choices made on other
 * screens come back in three ways: ChoseObjectActivity returns a result, the search screen posts
 * ChuanZhiBean events, and consumable picks arrive as a MaintenanceActivity event that reads
 * SelectDataOperation's shared list. Each of these is merged into element 0 of
 * mViewModel.maintenanceItemModels, which is the working record, and then initData rebuilds the
 * display. Saving validates that record against the configuration's is_must flags, sends it
 * through the view model, and on "SAVEMAINTENANCE" posts a sticky refresh event and closes.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.MaintenanceAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumableLibraryActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseObjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.WarehouseListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderExecuteRefreshEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqSaveMaintenanceItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Consumable;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Location;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Problem_cause;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Problem_representation;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryMaintenanceItemModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.MaintenanceViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * EventBus registration is tied to this activity's lifetime, from onCreate to onDestroy, so both
 * ChuanZhiBean and MaintenanceActivity events are only received while the screen exists.
 */
public class MaintenanceActivity extends FatherActivity {

    /**
     * Both views are bound by ButterKnife.bind in onCreate and are null before it, so initView
     * must run after binding.
     */
    @BindView(R.id.maintenance_nav)
    MyNavView mNavView;

    @BindView(R.id.maintenance_recycler)
    RecyclerView mRecyclerView;

    /**
     * Holds configurationModel (the is_must flags and version), maintenanceItemModels (element 0
     * is the record being edited) and data_Array (the rows the adapter shows).
     */
    private MaintenanceViewModel mViewModel;

    private MaintenanceAdapter mAdapter;

    private SelectListPopupWindow mPopupWarehouse;

    /**
     * These ids come from the launch extras in initView and are sent with every save; an empty
     * mMatterId blocks saving.
     */
    private String mProjectId;
    private String mOrderId;
    private String mMatterId;
    private String mWoNumber;
    private String mMatterName;

    /**
     * Request code passed to ChoseObjectActivity and matched in onActivityResult to merge the
     * chosen objects as locations.
     */
    private static final int ADD_OBJECTION = 100;

    /**
     * Rebuilt on each representation or cause tap and handed to CommonSearchActivity; the picks
     * come back as a ChuanZhiBean event handled by onEvent.
     */
    private ChuanZhiBean mZhiBean;
    private List<WarehouseListModel> warehouseListModelList = new ArrayList<>();
    /**
     * Read from the "canEdit" extra with default false; it decides the save title and is passed to
     * the adapter.
     */
    private boolean canEdit;
    /**
     * Set only by the one-argument constructor; onEvent(MaintenanceActivity) reads it from the
     * posted instance and acts only on "addConsumablesSure".
     */
    private String eventAction;

    /**
     * Android creates activities through a public no-argument constructor, so this one must stay.
     */
    public MaintenanceActivity() {

    }

    /**
     * Builds an event carrier rather than a started screen; onEvent(MaintenanceActivity) reads
     * nothing from it except eventAction.
     */
    public MaintenanceActivity(String eventAction) {
        this.eventAction = eventAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        // Binding must come before initView, which uses mNavView and mRecyclerView at once.
        ButterKnife.bind(this);
        // Registered before initView so the screen can receive search results as soon as it starts
        // other screens.
        EventBus.getDefault().register(this);
        initView();
        mZhiBean = new ChuanZhiBean();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Empties the singleton's consumable selection so picks made here are not carried into the
        // next screen that reads the same list.
        SelectDataOperation.getInstance().getChooseInConsumableDetailList().clear();
    }

    /**
     * 跳转此页面
     */
    public static void launch(Context activity,
                              String project_id,
                              String order_id,
                              String matter_id,
                              String wo_number,
                              String matter_name,
                              boolean canEdit) {
        // Extra keys here must match those read in initView; a missing canEdit extra reads as
        // false there.
        Intent intent = new Intent(activity, MaintenanceActivity.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("order_id", order_id);
        intent.putExtra("matter_id", matter_id);
        intent.putExtra("wo_number", wo_number);
        intent.putExtra("matter_name", matter_name);
        intent.putExtra("canEdit", canEdit);
        activity.startActivity(intent);
    }

    private void initView() {
        //初始化
        mProjectId = getIntent().getStringExtra("project_id");
        mOrderId = getIntent().getStringExtra("order_id");
        mMatterId = getIntent().getStringExtra("matter_id");
        mWoNumber = getIntent().getStringExtra("wo_number");
        mMatterName = getIntent().getStringExtra("matter_name");
        canEdit = getIntent().getBooleanExtra("canEdit", false);

        //nav
        if (canEdit) {
            // Editable screens show a save label on the right; read-only screens set an empty
            // title, so no label is visible.
            mNavView.setRightTitle("保存");
        } else {
            mNavView.setRightTitle("");
        }
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int position) {
                finish();
            }

            @Override
            public void rightClick(View view, int position) {
                // A negative network state is treated as offline, and the save stops before any
                // request is built.
                if (NetUtil.getNetWorkState(MyApplication.getContext()) < 0) {
                    MaintenanceActivity.this.showErrorWithStatus("保存失败");
                    return;
                }
                // Each field is taken from the adapter's live input when the adapter has it, and
                // otherwise from the stored record at index 0.
                ReqSaveMaintenanceItemModel model_temp = new ReqSaveMaintenanceItemModel();

                model_temp.project_id = mProjectId;
                model_temp.order_id = mOrderId;
                model_temp.wo_number = mWoNumber;
                model_temp.matter_id = mMatterId;

                // The description falls back to the matter name when there is no stored record or
                // its description is blank.
                if (!CommonUtils.IsNull(mViewModel.maintenanceItemModels) && !TextUtils.isEmpty(mViewModel.maintenanceItemModels.get(0).maintenance_description))
                    model_temp.maintenance_description = mViewModel.maintenanceItemModels.get(0).maintenance_description;
                else
                    model_temp.maintenance_description = mMatterName;
                // Reads configurationModel directly, so this assumes the configuration query has
                // already answered.
                model_temp.maintenance_configuration_version = mViewModel.configurationModel.version;

                // A null feedback view means the adapter has not bound that row yet, so the stored
                // remarks are used instead.
                if (mAdapter.getFeedbackRemarks() == null) {
                    if (!CommonUtils.IsNull(mViewModel.maintenanceItemModels)) {
                        model_temp.feedback_remarks = mViewModel.maintenanceItemModels.get(0).feedback_remarks;
                    }
                } else {
                    model_temp.feedback_remarks = mAdapter.getFeedbackRemarks().getText().toString();
                }

                if (mAdapter.getCustom() == null) {
                    if (!CommonUtils.IsNull(mViewModel.maintenanceItemModels)) {
                        model_temp.custom = mViewModel.maintenanceItemModels.get(0).custom;
                    }
                } else {
                    model_temp.custom = mAdapter.getCustom();
                }


                // These four values are kept current by the adapter callbacks below
                // (onWarrantyClick, onManhourClick, onConsumableCostClick) and by the object and
                // search handlers. Warranty is replaced again further down from the adapter's
                // field.
                if (!CommonUtils.IsNull(mViewModel.maintenanceItemModels)) {
                    model_temp.warranty = mViewModel.maintenanceItemModels.get(0).warranty;

                    model_temp.labor_cost = mViewModel.maintenanceItemModels.get(0).labor_cost;

                    model_temp.consumable_cost = mViewModel.maintenanceItemModels.get(0).consumable_cost;

                    model_temp.location = mViewModel.maintenanceItemModels.get(0).location;
                }

                // Stored manhours are used only when the adapter's list is empty and a stored
                // record exists; otherwise the adapter's list, possibly empty, is sent.
                if (CommonUtils.IsNull(mAdapter.getManhour()) && !CommonUtils.IsNull(mViewModel.maintenanceItemModels)) {
                    model_temp.manhour = mViewModel.maintenanceItemModels.get(0).manhour;
                } else {
                    model_temp.manhour = mAdapter.getManhour();
                }
                // Blank hours are sent as "0"; for example, entries "2" and "" become "2" and "0".
                if (!CommonUtils.IsNull(model_temp.manhour)) {
                    for (int i = 0; i < model_temp.manhour.size(); i++) {
                        if (TextUtils.isEmpty(model_temp.manhour.get(i).exe_manhour)) {
                            model_temp.manhour.get(i).exe_manhour = "0";
                        }
                    }
                }

                // Starts as an empty list so the material check sees an empty list rather than
                // null when neither source below supplies consumables.
                model_temp.consumable = new ArrayList<>();

                // Checks run in a fixed order, and the first failure shows its message and
                // returns, so one tap shows at most one message.
                if (mViewModel.configurationModel.object.is_must) {
                    if (CommonUtils.IsNull(model_temp.location)) {
                        MaintenanceActivity.this.showFail("请选择问题对象");
                        return;
                    }
                }

                // The check fails when there are no locations or when any location has no
                // representation.
                if (mViewModel.configurationModel.problem_representation.is_must) {
                    boolean isErrorRepresentation = false;
                    isErrorRepresentation = CommonUtils.IsNull(model_temp.location);
                    for (int i = 0; i < model_temp.location.size(); i++) {
                        if (CommonUtils.IsNull(model_temp.location.get(i).problem_representation)) {
                            isErrorRepresentation = true;
                        }
                    }
                    if (isErrorRepresentation) {
                        MaintenanceActivity.this.showFail("请选择问题现象");
                        return;
                    }
                }

                // Every representation under every location needs at least one cause. For example,
                // two locations where the second has one representation without a cause makes the
                // check fail.
                if (mViewModel.configurationModel.problem_cause.is_must) {
                    boolean isErrorCause = false;
                    isErrorCause = CommonUtils.IsNull(model_temp.location);
                    for (int i = 0; i < model_temp.location.size(); i++) {
                        if (CommonUtils.IsNull(model_temp.location.get(i).problem_representation)) {
                            isErrorCause = true;
                        }
                        for (int j = 0; j < model_temp.location.get(i).problem_representation.size(); j++) {
                            if (CommonUtils.IsNull(model_temp.location.get(i).problem_representation.get(j).problem_cause)) {
                                isErrorCause = true;
                            }
                        }
                    }
                    if (isErrorCause) {
                        MaintenanceActivity.this.showFail("请选择问题原因");
                        return;
                    }
                }

                // Once the adapter has set up its consumable section, its list is what gets sent;
                // before that, the stored consumables are used.
                if (mAdapter.hasInitConsumable) {
                    model_temp.consumable = mAdapter.getConsumableList();
                } else if (!CommonUtils.IsNull(mViewModel.maintenanceItemModels)) {
                    model_temp.consumable = mViewModel.maintenanceItemModels.get(0).consumable;
                }

                // Warranty always comes from the adapter's text field at this point, replacing the
                // value copied above, so that field must already be bound.
                model_temp.warranty = mAdapter.getWarranty().getText().toString();
                if (mViewModel.configurationModel.warranty.is_must) {
                    // When warranty is required, both empty and zero are rejected: "0" fails and
                    // "12" passes.
                    if (TextUtils.isEmpty(model_temp.warranty) || Integer.parseInt(model_temp.warranty) == 0) {
                        MaintenanceActivity.this.showFail("请输入质保期");
                        return;
                    }
                }

                // An empty labor cost is sent as "0.00", and this happens before the
                // required-manhour check reads it.
                if (TextUtils.isEmpty(model_temp.labor_cost)) {
                    model_temp.labor_cost = "0.00";
                }
                if (mViewModel.configurationModel.manhour.is_must) {
                    if (TextUtils.isEmpty(model_temp.labor_cost)) {
                        MaintenanceActivity.this.showFail("请输入人工费用");
                        return;
                    }
                }

                if (mViewModel.configurationModel.material.is_must) {
                    if (CommonUtils.IsNull(model_temp.consumable)) {
                        MaintenanceActivity.this.showFail("请选择材料");
                        return;
                    }
                }

                if (mViewModel.configurationModel.feedback_remarks.is_must) {
                    // Remarks made only of spaces count as empty: "   " trims to length 0 and is
                    // rejected.
                    if (TextUtils.isEmpty(model_temp.feedback_remarks) || model_temp.feedback_remarks.trim().length() == 0) {
                        MaintenanceActivity.this.showFail("请输入维修反馈备注");
                        return;
                    }
                }

                // This check runs after all field checks; the same message is shown on load when
                // the matter id is empty.
                if (TextUtils.isEmpty(mMatterId)) {
                    MaintenanceActivity.this.showErrorWithStatus("历史工单的维修项无法生成");
                    return;
                }

                // Custom values made only of whitespace are sent as empty strings: "  " becomes
                // "", while " a " is left as it is.
                if (!CommonUtils.IsNull(model_temp.custom)) {
                    for (int i = 0; i < model_temp.custom.size(); i++) {
                        if (!TextUtils.isEmpty(model_temp.custom.get(i).value)) {
                            if (model_temp.custom.get(i).value.trim().length() == 0)
                                model_temp.custom.get(i).value = "";
                        }
                    }
                }
                // The answer arrives in the "SAVEMAINTENANCE" branch of the view model callback
                // below.
                mViewModel.saveMaintenanceItem(model_temp);
            }

            @Override
            public void centerClick(View view, int position) {

            }
        });
        //recycle
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //model
        mViewModel = new MaintenanceViewModel((event_type, object) -> {
            // The view model reports progress through event_type strings, and only these two are
            // handled here.
            switch (event_type) {
                case "load_success":
                    // Uses mAdapter, which is assigned below the query call, so this relies on the
                    // answer arriving after initView has finished.
                    this.dismiss();
                    mAdapter.notifyDataSetChanged();
                    if (TextUtils.isEmpty(mMatterId)) {
                        showErrorWithStatus("历史工单的维修项无法生成");
                    }
                    break;
                case "SAVEMAINTENANCE":
                    this.dismiss();
                    // Posted as sticky so a subscriber that registers after this screen closes
                    // still receives the refresh.
                    EventBus.getDefault().postSticky(new OrderExecuteRefreshEvent());
                    MaintenanceActivity.this.finish();
                    break;
            }
        }, this);
        // Starts loading configuration and stored data with the ids from the Intent.
        mViewModel.queryMaintenanceConfiguration(mProjectId, mOrderId, mMatterId);

        //adapter
        mAdapter = new MaintenanceAdapter(this, mViewModel.data_Array, canEdit);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnChooseClick(new MaintenanceAdapter.ChooseClick() {
            @Override
            public void onObjectClick() {
                // The selected objects come back in onActivityResult under ADD_OBJECTION.
                ChoseObjectActivity.launch(MaintenanceActivity.this, ADD_OBJECTION, mProjectId, "3", false);
            }

            @Override
            public void onRepresentationClick(boolean isCustom, String id,String name, int presentation_position) {
                // A fresh bean on each tap keeps fields from an earlier cause pick out of this
                // request. The position given here becomes the location index in onEvent's 805
                // branch, where -1 means the first location.
                mZhiBean = new ChuanZhiBean();
                mZhiBean.representationCustom = isCustom;
                mZhiBean.representation_obj_id = id;
                mZhiBean.representation_obj_type = name;
                mZhiBean.representation_location_position = presentation_position;
                CommonSearchActivity.launch(MaintenanceActivity.this, true, false, mProjectId, 805, mZhiBean);
            }

            @Override
            public void onCauseClick(boolean is_custom, String id,String obj_id, int location_position, int cause_position,String type) {
                mZhiBean = new ChuanZhiBean();
                // The representation id is forwarded only when type is "1"; the object id is
                // always forwarded.
                if("1".equals(type)) {
                    mZhiBean.problem_representation_id = id;
                }
                mZhiBean.representation_obj_id = obj_id;
                mZhiBean.causeCustom = is_custom;
                // In the 806 branch, representation_location_position picks the location and
                // representation_position picks the representation, so cause_position ends up as
                // the location index and location_position as the representation index.
                mZhiBean.representation_position = location_position;
                mZhiBean.representation_location_position = cause_position;
                CommonSearchActivity.launch(MaintenanceActivity.this, true, false, mProjectId, 806, mZhiBean);
            }

            @Override
            public void onWarrantyClick(String text) {
                // Each edit is written into the stored record straight away, adding a blank record
                // first if needed, so a later initData rebuild keeps the typed value.
                if (CommonUtils.IsNull(mViewModel.maintenanceItemModels))
                    mViewModel.maintenanceItemModels.add(new QueryMaintenanceItemModel());
                mViewModel.maintenanceItemModels.get(0).warranty = text;
            }

            @Override
            public void onManhourClick(String text) {
                if (CommonUtils.IsNull(mViewModel.maintenanceItemModels))
                    mViewModel.maintenanceItemModels.add(new QueryMaintenanceItemModel());
                mViewModel.maintenanceItemModels.get(0).labor_cost = text;
            }

            @Override
            public void onConsumableCostClick(String text) {
                if (CommonUtils.IsNull(mViewModel.maintenanceItemModels))
                    mViewModel.maintenanceItemModels.add(new QueryMaintenanceItemModel());
                // An empty consumable cost is stored as "0".
                mViewModel.maintenanceItemModels.get(0).consumable_cost = TextUtils.isEmpty(text) ? "0" : text;
            }

            @Override
            public void onObjectDel(String obj_id) {
                // Removes only the first location whose obj_id matches, then syncs and rebuilds.
                for (int i = 0; i < mViewModel.maintenanceItemModels.get(0).location.size(); i++) {
                    if (obj_id.equals(mViewModel.maintenanceItemModels.get(0).location.get(i).obj_id)) {
                        mViewModel.maintenanceItemModels.get(0).location.remove(i);
                        adapterNotify();
                        break;
                    }
                }
            }

            @Override
            public void onDeleteClick(int representationIndex, int position, int position1) {
                // Index rules: (-1, -1) removes the whole location; a cause index other than -1
                // removes that cause; otherwise the representation is removed. For example, (0, 2,
                // -1) removes the third representation of the first location.
                if (position == -1 && position1 == -1) {
                    mViewModel.maintenanceItemModels.get(0).location.remove(representationIndex);
                } else {
                    if (position1 != -1) {
                        mViewModel.maintenanceItemModels.get(0).location.get(representationIndex).problem_representation.get(position).problem_cause.remove(position1);
                    } else {
                        mViewModel.maintenanceItemModels.get(0).location.get(representationIndex).problem_representation.remove(position);
                    }
                }
                // After a delete, locations that have an object id or name are kept. A location
                // without an object is dropped when it has no representations, or when any of its
                // representations has no id, no description and no causes.
                if (!CommonUtils.IsNull(mViewModel.maintenanceItemModels.get(0).location)) {
                    for (int i = 0; i < mViewModel.maintenanceItemModels.get(0).location.size(); i++) {
                        if (!TextUtils.isEmpty(mViewModel.maintenanceItemModels.get(0).location.get(i).obj_id) ||
                                !TextUtils.isEmpty(mViewModel.maintenanceItemModels.get(0).location.get(i).obj_name)) {
                            continue;
                        }
                        if (CommonUtils.IsNull(mViewModel.maintenanceItemModels.get(0).location.get(i).problem_representation)) {
                            mViewModel.maintenanceItemModels.get(0).location.remove(i);
                            continue;
                        }
                        // 没有对象的地点中只要有一个空现象就移除该地点
                        for (int j = 0; j < mViewModel.maintenanceItemModels.get(0).location.get(i).problem_representation.size(); j++) {
                            if (TextUtils.isEmpty(mViewModel.maintenanceItemModels.get(0).location.get(i).problem_representation.get(j).problem_representation_id) &&
                                    TextUtils.isEmpty(mViewModel.maintenanceItemModels.get(0).location.get(i).problem_representation.get(j).problem_representation_description) &&
                                    CommonUtils.IsNull(mViewModel.maintenanceItemModels.get(0).location.get(i).problem_representation.get(j).problem_cause)) {
                                mViewModel.maintenanceItemModels.get(0).location.remove(i);
                                break;
                            }
                        }
                    }
                }
                // Copies the adapter's live input into the record before rebuilding, so typed text
                // survives the delete.
                adapterNotify();
            }

            @Override
            public void onConsumableClick() {
                // The chosen items are read from SelectDataOperation's shared list by
                // onEvent(MaintenanceActivity).
                ConsumableLibraryActivity.launch(MaintenanceActivity.this, mProjectId, "", "MaintenanceActivity");
            }

            /**
             * 耗材的变化
             */
            @Override
            public void onConsumableChange(ArrayList<Consumable> consumables) {
                // The adapter's list replaces the stored consumables as a whole, and then the rows
                // are rebuilt.
                mViewModel.maintenanceItemModels.get(0).consumable = consumables;
                mViewModel.initData();
            }
        });
    }

    /**
     * Delivered on the main thread because it changes lists that the adapter shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        // Representations are added to one location. Custom texts are always appended, even as
        // duplicates, while picked items are skipped when an existing entry has the same non-empty
        // id. For example, existing {A} plus picks A and B adds only B.
        if (bean.enter == 805) {
            if (CommonUtils.IsNull(mViewModel.maintenanceItemModels)) {
                mViewModel.maintenanceItemModels.add(new QueryMaintenanceItemModel());
            }
            // -1 falls back to the first location, and one is created if the list is empty.
            if (bean.representation_location_position == -1) {
                if (CommonUtils.IsNull(mViewModel.maintenanceItemModels.get(0).location)) {
                    mViewModel.maintenanceItemModels.get(0).location.add(new Location());
                }
                bean.representation_location_position = 0;
            }
            for (int i = 0; i < bean.customList.size(); i++) {
                Problem_representation situation = new Problem_representation();
                situation.problem_representation_description = bean.customList.get(i);
                mViewModel.maintenanceItemModels.get(0).location.get(bean.representation_location_position).problem_representation.add(situation);
            }
            for (int i = 0; i < bean.childBean.size(); i++) {
                Problem_representation situation = new Problem_representation();
                situation.problem_representation_description = bean.childBean.get(i).obj_name;
                situation.problem_representation_id = bean.childBean.get(i).obj_id;
                situation.type = bean.childBean.get(i).type;
                boolean isAdd = true;
                for (int j = 0; j < mViewModel.maintenanceItemModels.get(0).location.get(bean.representation_location_position).problem_representation.size(); j++) {
                    if (!TextUtils.isEmpty(situation.problem_representation_id) && !TextUtils.isEmpty(mViewModel.maintenanceItemModels.get(0).location.get(bean.representation_location_position).problem_representation.get(j).problem_representation_id))
                        if (mViewModel.maintenanceItemModels.get(0).location.get(bean.representation_location_position).problem_representation.get(j).problem_representation_id.equals(situation.problem_representation_id)) {
                            isAdd = false;
                        }
                }
                if (isAdd)
                    mViewModel.maintenanceItemModels.get(0).location.get(bean.representation_location_position).problem_representation.add(situation);
            }
        }
        // Works like 805, but for causes: a blank representation is also created when the target
        // location has none, and duplicates are matched on problem_cause_id.
        if (bean.enter == 806) {
            if (CommonUtils.IsNull(mViewModel.maintenanceItemModels)) {
                mViewModel.maintenanceItemModels.add(new QueryMaintenanceItemModel());
            }
            if (bean.representation_location_position == -1) {
                if (CommonUtils.IsNull(mViewModel.maintenanceItemModels.get(0).location)) {
                    mViewModel.maintenanceItemModels.get(0).location.add(new Location());
                }
                bean.representation_location_position = 0;
            }
            if (bean.representation_position == -1) {
                if (CommonUtils.IsNull(mViewModel.maintenanceItemModels.get(0).location.get(bean.representation_location_position).problem_representation)) {
                    mViewModel.maintenanceItemModels.get(0).location.get(bean.representation_location_position).problem_representation.add(new Problem_representation());
                }
                bean.representation_position = 0;
            }
            for (int i = 0; i < bean.customList.size(); i++) {
                Problem_cause cause = new Problem_cause();
                cause.problem_cause_description = bean.customList.get(i);
                mViewModel.maintenanceItemModels.get(0).location.get(bean.representation_location_position).problem_representation.get(bean.representation_position).problem_cause.add(cause);
            }
            for (int i = 0; i < bean.childBean.size(); i++) {
                Problem_cause cause = new Problem_cause();
                cause.problem_cause_description = bean.childBean.get(i).obj_name;
                cause.problem_cause_id = bean.childBean.get(i).obj_id;
                boolean isAdd = true;
                for (int j = 0; j < mViewModel.maintenanceItemModels.get(0).location.get(bean.representation_location_position).problem_representation.get(bean.representation_position).problem_cause.size(); j++) {
                    if (!TextUtils.isEmpty(cause.problem_cause_id) && !TextUtils.isEmpty(mViewModel.maintenanceItemModels.get(0).location.get(bean.representation_location_position).problem_representation.get(bean.representation_position).problem_cause.get(j).problem_cause_id))
                        if (mViewModel.maintenanceItemModels.get(0).location.get(bean.representation_location_position).problem_representation.get(bean.representation_position).problem_cause.get(j).problem_cause_id.equals(cause.problem_cause_id)) {
                            isAdd = false;
                        }
                }
                if (isAdd)
                    mViewModel.maintenanceItemModels.get(0).location.get(bean.representation_location_position).problem_representation.get(bean.representation_position).problem_cause.add(cause);
            }
        }
        // Runs for every ChuanZhiBean, including enter values other than 805 and 806.
        adapterNotify();
    }

    /**
     * Copies the adapter's current remarks, custom fields and manhours into record 0 before
     * initData rebuilds the rows, so unsaved input is not lost. It requires record 0 to exist.
     */
    private void adapterNotify() {
        if (mAdapter.getFeedbackRemarks() == null) {
            mViewModel.maintenanceItemModels.get(0).feedback_remarks = mViewModel.maintenanceItemModels.get(0).feedback_remarks;
        } else {
            mViewModel.maintenanceItemModels.get(0).feedback_remarks = mAdapter.getFeedbackRemarks().getText().toString();
        }
        mViewModel.maintenanceItemModels.get(0).custom = mAdapter.getCustom();

        mViewModel.maintenanceItemModels.get(0).manhour = mAdapter.getManhour();
        mViewModel.initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and any other result code is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case ADD_OBJECTION:
                        // The picked objects arrive as a serialized list under "loucenglist".
                        ArrayList<ChuanZhiBean> bean = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                        if (!CommonUtils.IsNull(bean)) {
                            for (int i = 0; i < bean.size(); i++) {
                                Location location = new Location();
                                if (CommonUtils.IsNull(mViewModel.maintenanceItemModels))
                                    mViewModel.maintenanceItemModels.add(new QueryMaintenanceItemModel());
                                location.obj_id = bean.get(i).obj_id;
                                location.obj_name = bean.get(i).obj_name;
                                location.obj_code = bean.get(i).obj_code;
                                location.obj_type = bean.get(i).obj_type;
                                // Objects whose obj_id is already among the locations are skipped,
                                // so picking the same object twice adds it once. initData runs
                                // once for each picked object.
                                boolean isAdd = true;
                                for (int j = 0; j < mViewModel.maintenanceItemModels.get(0).location.size(); j++) {
                                    if (!TextUtils.isEmpty(mViewModel.maintenanceItemModels.get(0).location.get(j).obj_id)) {
                                        if (mViewModel.maintenanceItemModels.get(0).location.get(j).obj_id.equals(location.obj_id)) {
                                            isAdd = false;
                                        }
                                    }
                                }
                                if (isAdd)
                                    mViewModel.maintenanceItemModels.get(0).location.add(location);
                                mViewModel.initData();
                            }
                        }
                        break;
                }
                break;
        }
    }


    /**
     * 接收耗材选择确认事件，把新选中的耗材加入维修项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MaintenanceActivity maintenanceActivity) {
        // Other action strings are ignored, and the shared selection is left untouched in that
        // case.
        if ("addConsumablesSure".equals(maintenanceActivity.eventAction)) {
            if (CommonUtils.IsNull(mViewModel.maintenanceItemModels))
                mViewModel.maintenanceItemModels.add(new QueryMaintenanceItemModel());
            for (int i = 0; i < SelectDataOperation.getInstance().getChooseInConsumableDetailList().size(); i++) {
                boolean isAdd = true;
                // Picks are matched to existing consumables by template_id. A match is not added
                // again and keeps its quantity, while new picks start with num "1".
                for (int j = 0; j < mViewModel.maintenanceItemModels.get(0).consumable.size(); j++) {
                    if (mViewModel.maintenanceItemModels.get(0).consumable.get(j).template_id.equals(SelectDataOperation.getInstance().getChooseInConsumableDetailList().get(i).template_id)) {
                        isAdd = false;
                    }
                    for (int k = 0; k < SelectDataOperation.getInstance().getChooseInConsumableDetailList().size(); k++) {
                        if (SelectDataOperation.getInstance().getChooseInConsumableDetailList().get(k).template_id.equals(mViewModel.maintenanceItemModels.get(0).consumable.get(j).template_id)) {
                        }
                    }
                }
                if (isAdd) {
                    Consumable consumable = new Consumable();
                    consumable.template_id = SelectDataOperation.getInstance().getChooseInConsumableDetailList().get(i).template_id;
                    consumable.code = SelectDataOperation.getInstance().getChooseInConsumableDetailList().get(i).code;
                    consumable.name = SelectDataOperation.getInstance().getChooseInConsumableDetailList().get(i).name;
                    consumable.specification = SelectDataOperation.getInstance().getChooseInConsumableDetailList().get(i).specification;
                    consumable.brand = SelectDataOperation.getInstance().getChooseInConsumableDetailList().get(i).brand;
                    consumable.unit = SelectDataOperation.getInstance().getChooseInConsumableDetailList().get(i).unit;
                    consumable.unit_price = SelectDataOperation.getInstance().getChooseInConsumableDetailList().get(i).unit_price;
                    consumable.num = "1";
                    mViewModel.maintenanceItemModels.get(0).consumable.add(consumable);
                }
            }
            // Cleared after merging so a later confirm does not add the same picks again.
            SelectDataOperation.getInstance().getChooseInConsumableDetailList().clear();
            mViewModel.initData();
        }
    }

}
