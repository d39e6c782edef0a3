/*
 * Shows a work order's material (consumable) and tool requests and lets the user submit new ones.
 * onCreate reads the order id, project id and mode from the intent, binds views, registers on
 * EventBus and calls initView. initView builds the view model whose callback receives every
 * result, then queries the order detail. A "load_success" result refills the four lists held by
 * mMaterialView and locks editing for any request whose state is not "1". The submit button sends
 * the material request first and the tool request second, and uses count to decide when both are
 * done so the detail can be reloaded. EventBus events carrying an instance of this class copy the
 * shared selection list from SelectDataOperation into the consumable or tool list, then clear it.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.MaterialAndToolAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.StockOutAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MaterielModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterialBodysBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderPickingBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.consumableAndToolsView.ConsumableAndToolsView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.OrderMaterialViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderMaterialActivity extends FatherActivity {

    @BindView(R.id.nav_view)
    MyNavView mNavView;
    @BindView(R.id.material_order_num)
    TextView mMaterialOrderNum;
    @BindView(R.id.material_view)
    ConsumableAndToolsView mMaterialView;
    @BindView(R.id.material_btn)
    Button mMaterialBtn;
    @BindView(R.id.material_rl)
    RelativeLayout materialRl;
    @BindView(R.id.material_ll)
    LinearLayout material_ll;
    @BindView(R.id.scroll_ll)
    LinearLayout scroll_ll;
    @BindView(R.id.scroll)
    ScrollView scroll;

    private OrderMaterialViewModel mViewModel;
    private String mOrderId;
    /**
     * Counts categories (material, tool) that are finished or skipped for one submit; callers
     * treat 2 or more as both done.
     */
    private int count = 0;
    /**
     * Mode string; the code acts on "create" (editable request form) and "process" (read-only
     * record view).
     */
    private String mType;
    private String projectId;
    /**
     * Set only by the one-argument constructor; onEvent reads it to pick which list the event
     * refills ("material" or "tool").
     */
    private String eventAction;

    public OrderMaterialActivity() {
    }

    /**
     * Builds an instance used only as an EventBus event payload, never as a started screen;
     * onEvent receives it and reads its action.
     */
    public OrderMaterialActivity(String action) {
        eventAction = action;
    }

    public static void launch(Context context, String orderId, String projectId, String type) {
        Intent intent = new Intent(context, OrderMaterialActivity.class);
        intent.putExtra("type", type)
                .putExtra("projectId", projectId)
                .putExtra("orderId", orderId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_order_material);
        // Binding must come before any view field is used; initView below reads several of them.
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; without it, onEvent never
        // receives selection results.
        EventBus.getDefault().register(this);
        mOrderId = getIntent().getStringExtra("orderId");
        projectId = getIntent().getStringExtra("projectId");
        mType = getIntent().getStringExtra("type");
        initView();
    }

    private void initView() {
        mMaterialView.setProjectId(projectId);
        // The retry lambda refers to mViewModel, which is only assigned further down; this works
        // because the lambda runs on retry, after initView has finished.
        initShowExceptionView(scroll, () -> mViewModel.queryMaterialOrToolsDetail(mOrderId, ""));
        // Applies the mode's title and read-only state before any data arrives, so "process" mode
        // is locked from the first frame.
        initState();
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int position) {
                finish();
            }

            @Override
            public void centerClick(View view, int position) {

            }

            @Override
            public void rightClick(View view, int position) {


            }
        });
        mViewModel = new OrderMaterialViewModel((state, data) -> {
            switch (state) {
                case "APPLY_MATERIAL_OR_TOOL": {
                    // Worked cases with count reset to 0 by the click: both categories filled, the
                    // material success gives 1 and sends tools, and the tool success gives 2, then
                    // 3, then a reload; tools empty, the material success gives 1 then 2 and a
                    // reload; materials empty, the click already set 1, and the tool success gives
                    // 2, then 3, then a reload.
                    count++;
                    // after the material request, send the tool request unless both are already done
                    if (count != 2 && (!CommonUtils.IsNull(mMaterialView.mToolsList) || !CommonUtils.IsNull(mMaterialView.mCustomToolsList))) {
                        mViewModel.applyMaterialOrTools(mOrderId, mMaterialView.mToolsList, mMaterialView.mCustomToolsList, "tool", "order");
                    } else {
                        count++;
                    }
                    if (count >= 2) {
                        mViewModel.queryMaterialOrToolsDetail(mOrderId, "");
                    }
                }
                break;
                case "APPLY_MATERIAL_OR_TOOL_FAIL":
                    // A failure only advances the counter and triggers no reload or follow-up
                    // request.
                    count++;
                    break;
                case "load_success":
                    dismiss();
                    // All four lists are emptied before the refill, so rows from an earlier load
                    // or an unsent edit do not survive a reload.
                    mMaterialView.mConsumableList.clear();
                    mMaterialView.mCustomConsumableList.clear();
                    mMaterialView.mCustomToolsList.clear();
                    mMaterialView.mToolsList.clear();
                    OrderPickingBean mOrderDetailBean = (OrderPickingBean) data;
                    if (CommonUtils.IsNull(mOrderDetailBean.material_bodys)) {
                        if ("process".equals(mType)) {
                            mShowExceptionUIHelper
                                    .setNotice_noContent("暂无领料记录")
                                    .showNoContent();
                        }
                    }
                    mMaterialOrderNum.setText(mOrderDetailBean.order_local_id);
                    for (MaterialBodysBean MaterialBodysBean : mOrderDetailBean.material_bodys) {
                        // Locking here, before the per-type fill, means setEdit(false) has already
                        // run when the adapters below are built from mMaterialView.canEdit.
                        if (!"1".equals(MaterialBodysBean.request_state)) {
                            mMaterialBtn.setVisibility(View.GONE);
                            material_ll.setVisibility(View.GONE);
                            mMaterialView.mConsumableTitle.setText("申请单");
                            mMaterialView.mToolTitle.setText("申请单");
                            mMaterialView.setEdit(false);

                        }
                        if ("material".equals(MaterialBodysBean.request_type)) {
                            mMaterialView.mConsumableList.clear();
                            mMaterialView.mConsumableList.addAll(MaterialBodysBean.materials);
                            mMaterialView.mCustomConsumableList.clear();
                            mMaterialView.mCustomConsumableList.addAll(MaterialBodysBean.custom_materials);
                            mMaterialView.mComsumableCustomAdapter.notifyDataSetChanged();
                            // The relation id of each request type is kept on the view model
                            // alongside the other category's id.
                            mViewModel.materialRelationId = MaterialBodysBean.relation_id;
                            mMaterialView.setMaterialState(MaterialBodysBean.request_state);
                            mMaterialView.initDashLine();
                            // The adapter is rebuilt on each load so it picks up the current
                            // canEdit; setAdapterDelete runs after the new adapter is assigned to
                            // the view's field.
                            mMaterialView.mConsumablesAdapter = new MaterialAndToolAdapter<MaterielsBean>(OrderMaterialActivity.this, mMaterialView.mConsumableList, mMaterialView.canEdit, "material");
                            mMaterialView.setAdapterDelete();
                            mMaterialView.mConsumableRv.setAdapter(mMaterialView.mConsumablesAdapter);
                            // Stock-out bodies are only stored here; initStockOut turns them into
                            // rows after the loop.
                            mMaterialView.stockOutMaterial = MaterialBodysBean.stock_out_bodys;
                        } else if ("tool".equals(MaterialBodysBean.request_type)) {
                            mMaterialView.mToolsList.clear();
                            mMaterialView.mToolsList.addAll(MaterialBodysBean.materials);
                            mMaterialView.mCustomToolsList.clear();
                            mMaterialView.mCustomToolsList.addAll(MaterialBodysBean.custom_materials);
                            mMaterialView.mToolsCustomAdapter.notifyDataSetChanged();
                            mViewModel.toolRelationId = MaterialBodysBean.relation_id;
                            mMaterialView.setToolState(MaterialBodysBean.request_state);
                            mMaterialView.initDashLine();
                            mMaterialView.mToolsAdapter = new MaterialAndToolAdapter<MaterielsBean>(OrderMaterialActivity.this, mMaterialView.mToolsList, mMaterialView.canEdit, "tool");
                            mMaterialView.setAdapterDelete();
                            mMaterialView.mToolsRv.setAdapter(mMaterialView.mToolsAdapter);
                            mMaterialView.stockOutTool = MaterialBodysBean.stock_out_bodys;
                        }
                        // An open request (state "1") falls back to initState, which in "create"
                        // mode only sets the title and in "process" mode still hides the controls.
                        if (!"1".equals(MaterialBodysBean.request_state)) {
                            mMaterialBtn.setVisibility(View.GONE);
                            material_ll.setVisibility(View.GONE);
                            mMaterialView.mConsumableTitle.setText("申请单");
                            mMaterialView.mToolTitle.setText("申请单");
                            mMaterialView.setEdit(false);

                        } else {
                            initState();
                        }
                    }
                    if ("process".equals(mType)) {
                        // In record mode the no-content notice also appears when bodies exist but
                        // all four lists came back empty.
                        if (CommonUtils.IsNull(mMaterialView.mConsumableList) && CommonUtils.IsNull(mMaterialView.mCustomConsumableList) && CommonUtils.IsNull(mMaterialView.mToolsList) && CommonUtils.IsNull(mMaterialView.mCustomToolsList)) {
                            mShowExceptionUIHelper
                                    .setNotice_noContent("暂无领料记录")
                                    .showNoContent();
                        }
                    }
                    initStockOut();
                    break;
            }
        }, this);
        mViewModel.queryMaterialOrToolsDetail(mOrderId, "");
    }

    private void initState() {
        if ("create".equals(mType)) {
            mNavView.setTitle("申请领料");
        } else if ("process".equals(mType)) {
            mNavView.setTitle("领料记录");
            mMaterialView.mConsumableTitle.setText("申请单");
            mMaterialView.mToolTitle.setText("申请单");
            materialRl.setVisibility(View.GONE);
            mMaterialView.setEdit(false);
            mMaterialBtn.setVisibility(View.GONE);
            material_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Each stock-out body yields two cells, a "cell1" header numbered from 1 and a "cell2" cell
     * with its stocks; for example, three material bodies give six cells with headers 出库单1 to
     * 出库单3. Lists that are empty per CommonUtils.IsNull get no adapter.
     */
    private void initStockOut() {
        if (!CommonUtils.IsNull(mMaterialView.stockOutMaterial)) {
            for (int i = 0; i < mMaterialView.stockOutMaterial.size(); i++) {
                mMaterialView.stockOutMaterials.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value("出库单" + (i + 1)));
                mMaterialView.stockOutMaterials.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(mMaterialView.stockOutMaterial.get(i).stocks));
            }
            StockOutAdapter adapter = new StockOutAdapter(this, mMaterialView.stockOutMaterials);
            mMaterialView.mStockMaterialRv.setAdapter(adapter);
        }
        if (!CommonUtils.IsNull(mMaterialView.stockOutTool)) {
            for (int i = 0; i < mMaterialView.stockOutTool.size(); i++) {
                mMaterialView.stockOutTools.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value("出库单" + (i + 1)));
                mMaterialView.stockOutTools.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(mMaterialView.stockOutTool.get(i).stocks));
            }
            StockOutAdapter adapter = new StockOutAdapter(this, mMaterialView.stockOutTools);
            mMaterialView.mStockToolRv.setAdapter(adapter);
        }
    }

    @OnClick(R.id.material_btn)
    public void onViewClicked() {
        // Reset on each submit so the callback's count checks start fresh.
        count = 0;
        // Custom entries are checked first; one blank name stops the submit before any request is
        // sent.
        for (MaterielModel mModel : mMaterialView.mCustomConsumableList) {
            if (TextUtils.isEmpty(mModel.material_name)) {
                showFail("耗材名称不能为空");
                return;
            }
        }
        for (MaterielModel mModel : mMaterialView.mCustomToolsList) {
            if (TextUtils.isEmpty(mModel.material_name)) {
                showFail("工具名称不能为空");
                return;
            }
        }
        // An empty category is counted as already done, so the success callback still reaches 2
        // and reloads; if both are empty, count reaches 2 here and no request is sent.
        if (CommonUtils.IsNull(mMaterialView.mConsumableList) && CommonUtils.IsNull(mMaterialView.mCustomConsumableList)) {
            count++;
            if (CommonUtils.IsNull(mMaterialView.mToolsList) && CommonUtils.IsNull(mMaterialView.mCustomToolsList)) {
                count++;
            } else {
                mViewModel.applyMaterialOrTools(mOrderId, mMaterialView.mToolsList, mMaterialView.mCustomToolsList, "tool", "order");

            }

        } else {
            mViewModel.applyMaterialOrTools(mOrderId, mMaterialView.mConsumableList, mMaterialView.mCustomConsumableList, "material", "order");
        }
        if (count == 2) {
            showFail("耗材/工具不能为空");
        }
    }

    /**
     * Runs on the main thread because it rebuilds adapters and touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderMaterialActivity object) {
        if ("material".equals(object.eventAction)) {
            mMaterialView.mConsumableList.clear();
            // The old adapter is notified of the cleared list before a new adapter replaces it.
            mMaterialView.mConsumablesAdapter.notifyDataSetChanged();
            // The shared selection list is copied into the view's list, so clearing the shared
            // list below does not empty it.
            mMaterialView.mConsumableList.addAll(SelectDataOperation.getInstance().getInventoryModelList());
            mMaterialView.mConsumablesAdapter = new MaterialAndToolAdapter<MaterielsBean>(OrderMaterialActivity.this, mMaterialView.mConsumableList, mMaterialView.canEdit, "material");
            mMaterialView.mConsumableRv.setAdapter(mMaterialView.mConsumablesAdapter);
            mMaterialView.setAdapterDelete();
        } else if ("tool".equals(object.eventAction)) {
            mMaterialView.mToolsList.clear();
            mMaterialView.mToolsAdapter.notifyDataSetChanged();
            mMaterialView.mToolsList.addAll(SelectDataOperation.getInstance().getInventoryModelList());
            mMaterialView.mToolsAdapter = new MaterialAndToolAdapter<MaterielsBean>(OrderMaterialActivity.this, mMaterialView.mToolsList, mMaterialView.canEdit, "tool");
            mMaterialView.mToolsRv.setAdapter(mMaterialView.mToolsAdapter);
            // The tool adapter gets its own delete handler. It removes the first tool whose id
            // matches if its house_no is empty or equals the second argument.
            mMaterialView.mToolsAdapter.setOnDeleteItem((id, mPosition) -> {
                for (MaterielsBean mModel : mMaterialView.mToolsList) {
                    if (mModel.id.equals(id)) {
                        if (TextUtils.isEmpty(mModel.house_no) || mModel.house_no.equals(mPosition)) {
                            mMaterialView.mToolsList.remove(mModel);
                            mMaterialView.mToolsAdapter.notifyDataSetChanged();
                        }
                        // Breaking right after a match, including right after a removal, keeps the
                        // for-each from advancing its iterator over a list that was just changed.
                        break;
                    }
                }
            });
        }
        // Runs for any action value, so every selection is consumed once and the next selection
        // starts empty.
        SelectDataOperation.getInstance().getInventoryModelList().clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the shared selection list on exit as well, so a selection left behind here is not
        // picked up by a later screen.
        SelectDataOperation.getInstance().getInventoryModelList().clear();
    }
}
