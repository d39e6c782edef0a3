/*
 * Shows a warehouse's tools loaded by ChooseToolsViewModel, lets the user pick tools with counts,
 * lists the picks as chips in a floating view, and on confirm posts an event and closes. Picks are
 * kept in step across three places: SelectDataOperation's shared chosen-tool list, the adapter's
 * floatingViewChuanZhiBeans that feed the chips, and, during a search, the adapter's
 * searchChooseToolDetailList. Search mode saves the loaded list into copyToolListModelList and
 * shows query results in its place. Sure or cancel then restores the saved list, either merging or
 * discarding the search picks. Count changes made elsewhere arrive as ToolListModel EventBus
 * events on the main thread.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.ChooseToolsAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ToolManage.ChooseToolsViewModel;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseToolsActivity extends FatherActivity {
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.common_search_sure)
    Button common_search_sure;
    @BindView(R.id.common_search_floating_view)
    FloatingSearchView common_search_floating_view;
    @BindView(R.id.common_search_edt)
    EditText common_search_edt;
    @BindView(R.id.common_search_delete)
    ImageView common_search_delete;
    @BindView(R.id.common_search_cancel)
    TextView common_search_cancel;
    private ChooseToolsViewModel mViewModel;
    /**
     * Public so the adapter's search flag and pick lists can be read and written directly from
     * this activity.
     */
    public ChooseToolsAdapter mAdapter;
    /**
     * "1" when opened as keeper, otherwise "2"; it goes into every request bean built here.
     */
    private String entrance_type;
    private String warehouse_id;
    /**
     * Copy of the full list taken when search mode starts; sure and cancel rebuild the visible
     * list from it.
     */
    private List<ToolListModel> copyToolListModelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_tools);
        // Paired with unregister in onDestroy; without it, onEvent never receives count updates.
        EventBus.getDefault().register(this);
        // Must run before initView, which reads the bound views.
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();
        initListener();
    }
    private void initView() {
        warehouse_id = getIntent().getStringExtra("warehouse_id");
        boolean is_keeper = getIntent().getBooleanExtra("is_keeper", false);
        // Example: is_keeper true gives "1"; a missing extra defaults to false and gives "2".
        entrance_type = is_keeper ? "1" : "2";
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int method) {
                finish();
            }

            @Override
            public void rightClick(View v, int method) {
                switch (method) {
                    // Enters search mode. isSearch is set first so that load callbacks enable the
                    // sure button. The full list is copied and then cleared, so search results
                    // never mix with it.
                    case 6:
                        mAdapter.isSearch = true;
                        refreshSearchView(true);
                        copyToolListModelList.clear();
                        copyToolListModelList.addAll(mViewModel.toolListModelList);
                        mViewModel.toolListModelList.clear();
                        mAdapter.notifyDataSetChanged();
                        break;
                    case 7:
                        // Asks for the camera with request code 1. On grant it opens
                        // ScanCodeActivity with type 2 and forwards the warehouse, the keeper flag
                        // and the launching intent's project_id. A refusal shows a toast, and a
                        // rationale request shows AndPermission's dialog.
                        checkPermission(1, Permission.CAMERA, new PermissionListener() {
                            @Override
                            public void onSucceed(int i, List<String> list) {
                                startActivity(new Intent(ChooseToolsActivity.this, ScanCodeActivity.class)
                                        .putExtra("type", 2)
                                        .putExtra("warehouse_id", warehouse_id)
                                        .putExtra("is_keeper", is_keeper)
                                        .putExtra("project_id", getIntent().getStringExtra("project_id")));
                            }

                            @Override
                            public void onFailed(int i, List<String> list) {
                                ToastUtils.showMyToast("相机权限获取失败");
                            }
                        }, new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                AndPermission.rationaleDialog(ChooseToolsActivity.this, rationale).show();
                            }
                        });
                        break;
                }
            }
        });
        // The retry lambda reads mViewModel only when it runs, so building the ViewModel just
        // below is enough as long as no retry fires first.
        initShowExceptionView(recyclerView, () -> mViewModel.queryPublicToolByWarehouse(true));
        /**
         * 实例化ViewModel
         */
        mViewModel = new ChooseToolsViewModel((type, params) -> {
            switch (type) {
                case "load_success":
                    dismiss();
                    mShowExceptionUIHelper.refreshUI(3);
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.isSearch) {
                        setBtnEnabled(true);
                    }
                    break;
                case "no_data":
                    dismiss();
                    if (!mAdapter.isSearch) {
                        mShowExceptionUIHelper.setNotice_noContent("暂无工具").showNoContent();
                    } else {
                        mShowExceptionUIHelper.setNotice_noContent("搜索结果为空").showNoContent();
                        setBtnEnabled(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);
        //适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the ViewModel's list instance. This activity changes that list in place
        // and then calls notifyDataSetChanged rather than handing over a new list.
        mAdapter = new ChooseToolsAdapter(this, mViewModel.toolListModelList);
        // The adapter has to exist before initFloatingView below, which writes into
        // mAdapter.floatingViewChuanZhiBeans.
        recyclerView.setAdapter(mAdapter);
        //初始化悬浮
        initFloatingView();
        // An empty keyword requests the whole warehouse list for the first load.
        mViewModel.initRequestBean(warehouse_id, entrance_type, "");
        mViewModel.queryPublicToolByWarehouse(true);


        mAdapter.setOnFloatingView(new ChooseToolsAdapter.FloatingView() {
            @Override
            public void onAddData(ToolListModel data) {
                addDataToFloatingView(data);
            }

            @Override
            public void onDelData(ToolListModel data) {
                // Removes only the first chip whose obj_id matches the tool's public_tool_id.
                // Breaking right after the removal keeps the cached size from running past the
                // shortened list.
                if (!CommonUtils.IsNull(mAdapter.floatingViewChuanZhiBeans)) {
                    int size = mAdapter.floatingViewChuanZhiBeans.size();
                    for (int i = 0; i < size; i++) {
                        if (mAdapter.floatingViewChuanZhiBeans.get(i).obj_id.equals(data.public_tool_id)) {
                            mAdapter.floatingViewChuanZhiBeans.remove(i);
                            break;
                        }
                    }
                    common_search_floating_view.setItems(mAdapter.floatingViewChuanZhiBeans);
                }
            }
        });
        //悬浮删除
        common_search_floating_view.setOnDeleteChose(bean -> {
            mAdapter.delToolListModel(bean);
        });
        //全部清空
        common_search_floating_view.setOnAllClear(() -> {
            mAdapter.clearToolListModelList();
        });
        //确定
        common_search_floating_view.setSureClick(view -> {
            // Picks stay in SelectDataOperation's shared list, which is not cleared here, before
            // the activity closes.
            EventBus.getDefault().post(new CreateBorrowOrderActivity("addToolsSure"));
            finish();
        });
    }

    /**
     * Ignores null events, a blank id, or an empty list. It matches by public_tool_id and copies
     * borrow_num onto the listed item. Example: an event for id "A" with count "3" sets the listed
     * A's borrow_num to "3". If A is not yet in the shared list, A is added and a chip is
     * appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToolListModel data) {
        if (data == null || TextUtils.isEmpty(data.public_tool_id) || CommonUtils.IsNull(mViewModel.toolListModelList)) {
            return;
        }
        ToolListModel chooseMaterialsDetailBean = null;
        int size = mViewModel.toolListModelList.size();
        for (int i = 0; i < size; i++) {
            ToolListModel item = mViewModel.toolListModelList.get(i);
            if (data.public_tool_id.equals(item.public_tool_id)) {
                item.borrow_num = data.borrow_num;
                chooseMaterialsDetailBean = item;
                break;
            }
        }
        if (chooseMaterialsDetailBean != null) {
            // The listed instance is stored, not the event object, so later changes to the row
            // reach the shared list too.
            if (!SelectDataOperation.getInstance().getChooseToolDetailList().contains(chooseMaterialsDetailBean)) {
                SelectDataOperation.getInstance().getChooseToolDetailList().add(chooseMaterialsDetailBean);
                addDataToFloatingView(data);
            }
            // Refreshes only when a match was found; unmatched events change nothing.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the chip list on first use. Whether a new ChuanZhiBean counts as already present
     * depends on ChuanZhiBean's equality, and the view is redrawn only after an actual add.
     */
    private void addDataToFloatingView(ToolListModel data) {
        if (mAdapter.floatingViewChuanZhiBeans == null) {
            mAdapter.floatingViewChuanZhiBeans = new ArrayList<>();
        }
        ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
        chuanZhiBean.obj_id = data.public_tool_id;
        chuanZhiBean.obj_name = data.public_tool_name;
        if (!mAdapter.floatingViewChuanZhiBeans.contains(chuanZhiBean)) {
            mAdapter.floatingViewChuanZhiBeans.add(chuanZhiBean);
            common_search_floating_view.setItems(mAdapter.floatingViewChuanZhiBeans);
        }
    }

    @OnClick({R.id.common_search_delete, R.id.common_search_sure, R.id.common_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only clears the text; afterTextChanged then hides this delete icon.
            case R.id.common_search_delete:
                common_search_edt.setText("");
                break;
            case R.id.common_search_sure:
                // Leaves search mode and keeps the picks made during it; setSearchData merges them
                // into the restored list.
                dismissSoftKeyboard();
                mAdapter.isSearch = false;
                common_search_edt.setText("");
                refreshSearchView(false);
                setSearchData();
                break;
            // Leaves search mode and discards search picks, then restores the saved list
            // unchanged.
            case R.id.common_search_cancel:
                dismissSoftKeyboard();
                mAdapter.isSearch = false;
                mShowExceptionUIHelper.refreshUI(3);
                common_search_edt.setText("");
                if (!CommonUtils.IsNull(mAdapter.searchChooseToolDetailList)) {
                    mAdapter.searchChooseToolDetailList.clear();
                }
                refreshSearchView(false);
                mViewModel.toolListModelList.clear();
                mViewModel.toolListModelList.addAll(copyToolListModelList);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Clears the visible list and rebuilds it from the saved copy. Each saved tool picked during
     * the search takes the picked borrow_num. Example: tool B picked with "2" gets "2" and
     * addTool; picked with "0", it goes through removeTool. Tools not picked keep their earlier
     * state. The search pick list is then emptied so the next search starts fresh. If the saved
     * copy is empty, the list stays empty.
     */
    private void setSearchData() {
        mViewModel.toolListModelList.clear();
        if (!CommonUtils.IsNull(copyToolListModelList)) {
            if (!CommonUtils.IsNull(mAdapter.searchChooseToolDetailList)) {
                ToolListModel bean;
                for (ToolListModel data : copyToolListModelList) {
                    bean = mAdapter.isCheckedForSearchChooseToolDetailList(data.public_tool_id);
                    if (bean != null) {
                        data.borrow_num = bean.borrow_num;
                        if ("0".equals(bean.borrow_num)) {
                            mAdapter.removeTool(data);
                        } else {
                            mAdapter.addTool(data);
                        }
                    }
                    mViewModel.toolListModelList.add(data);
                }
                mAdapter.searchChooseToolDetailList.clear();
            } else {
                mViewModel.toolListModelList.addAll(copyToolListModelList);
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    private void initFloatingView() {
        // Seeds chips from the shared chosen-tool list so earlier picks show when the page opens
        // again; null entries are skipped.
        if (!CommonUtils.IsNull(SelectDataOperation.getInstance().getChooseToolDetailList())) {
            if (mAdapter.floatingViewChuanZhiBeans == null) {
                mAdapter.floatingViewChuanZhiBeans = new ArrayList<>();
            }
            for (ToolListModel item : SelectDataOperation.getInstance().getChooseToolDetailList()) {
                if (item == null) {
                    continue;
                }
                ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                chuanZhiBean.obj_id = item.public_tool_id;
                chuanZhiBean.obj_name = item.public_tool_name;
                if (!mAdapter.floatingViewChuanZhiBeans.contains(chuanZhiBean)) {
                    mAdapter.floatingViewChuanZhiBeans.add(chuanZhiBean);
                    common_search_floating_view.setItems(mAdapter.floatingViewChuanZhiBeans);
                }
            }
        }
    }

    private void initListener() {
        common_search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is shown only while there is text to clear.
                if (s.length() > 0) {
                    common_search_delete.setVisibility(View.VISIBLE);
                } else {
                    common_search_delete.setVisibility(View.GONE);
                }
            }
        });
        common_search_edt.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only the search action is handled. A trimmed, non-blank keyword rebuilds the request
            // and reloads. Blank input sends no request: it clears the list, shows the empty
            // notice and disables sure.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(common_search_edt.getText().toString().trim())) {
                    mViewModel.initRequestBean(warehouse_id, entrance_type, common_search_edt.getText().toString().trim());
                    mViewModel.queryPublicToolByWarehouse(true);
                } else {
                    mViewModel.toolListModelList.clear();
                    mAdapter.notifyDataSetChanged();
                    mShowExceptionUIHelper.setNotice_noContent("搜索结果为空").showNoContent();
                    setBtnEnabled(false);
                }
            }
            // Returning false leaves the editor action unreported as consumed.
            return false;
        });
    }

    private void refreshSearchView(boolean isShowSearch) {
        if (isShowSearch) {
            //显示搜索输入框，隐藏标题栏、隐藏悬浮框、显示搜索确认框
            myNavView.setVisibility(View.GONE);
            rl_search.setVisibility(View.VISIBLE);
            //设置确认按钮为不可用
            setBtnEnabled(false);
            // Sure stays disabled on entering search until a load succeeds.
            common_search_sure.setVisibility(View.VISIBLE);
            common_search_floating_view.setVisibility(View.GONE);
        } else {
            //显示标题栏、显示悬浮框、隐藏搜索输入框、隐藏搜索确认框
            myNavView.setVisibility(View.VISIBLE);
            rl_search.setVisibility(View.GONE);
            common_search_sure.setVisibility(View.GONE);
            // Showing the floating view again brings back the chip list hidden during search.
            common_search_floating_view.setVisibility(View.VISIBLE);
        }
    }

    private void setBtnEnabled(boolean isCanClick) {
        if (isCanClick) {
            common_search_sure.setEnabled(true);
        } else {
            common_search_sure.setEnabled(false);
        }
    }

    /**
     * The extras are read in initView. project_id is only passed on to the scanner.
     */
    public static void launch(Activity activity, String warehouse_id, boolean is_keeper, String project_id) {
        activity.startActivity(new Intent(activity, ChooseToolsActivity.class)
                .putExtra("is_keeper", is_keeper)
                .putExtra("warehouse_id", warehouse_id)
                .putExtra("project_id", project_id));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription begun in onCreate, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
