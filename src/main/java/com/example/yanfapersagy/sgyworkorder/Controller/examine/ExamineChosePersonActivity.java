/*
 * Lets the user pick one person, either by expanding an organisation tree that is loaded level by
 * level or by searching by name, and returns the pick to the caller over EventBus. launch passes a
 * type code and an optional preselection, and initData wires the tree list, the search list, the
 * floating selection bar and the view model, whose callbacks refresh the lists. The current pick
 * lives in viewModel.choseHashMap, keyed by multiplePositionId joined to obj_id. Every selection
 * path clears the map before adding, so it holds at most one entry. sureClick copies that entry
 * into a new bean tagged with the type, posts it and finishes.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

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

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineChosePersonAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineChosePersonViewModel;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 选择人员
 */
public class ExamineChosePersonActivity extends FatherActivity {
    @BindView(R.id.my_Nav)
    MyNavView my_Nav;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.common_search_floating_view)
    FloatingSearchView common_search_floating_view;//多选条件查询view 悬浮在列表上面 界面上多选框显示
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;//搜索列表
    @BindView(R.id.common_search_cancel)
    TextView common_search_cancel;//取消
    @BindView(R.id.common_search_sure)
    Button common_search_sure;//确定
    @BindView(R.id.common_search_delete)
    ImageView common_search_delete;
    @BindView(R.id.common_search_edt)
    EditText common_search_edt;
    @BindView(R.id.common_search_iv)
    ImageView common_search_iv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private ExamineChosePersonAdapter adapter;
    private ExamineChosePersonAdapter searchAdapter;
    public ExamineChosePersonViewModel viewModel;
    /**
     * True when the current pick came from the search results; cancel uses it to decide whether to
     * restore the tree pick.
     */
    private boolean isSearchChose;//是否从搜索结果中选择
    private ChuanZhiBean bean;
    /**
     * Echoed back as enter in the posted bean so the receiver can tell which screen launched this
     * one.
     */
    private int type;
    /**
     * The last pick made in the tree, or the launch preselection; cancel restores it after a
     * search pick is discarded.
     */
    private ChuanZhiBean treeChuanZhiBean;

    /**
     * 启动当前页面
     *
     * @param activity
     * @param type     区分此页面是哪儿进入的 方便回调后的识别
     * @param bean
     */
    public static void launch(Activity activity, int type, ChuanZhiBean bean) {
        Intent intent = new Intent(activity, ExamineChosePersonActivity.class);
        // The extra keys "type" and "bean" must match the reads in initData, and the bean travels
        // as a Serializable extra.
        intent.putExtra("type", type);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_chose_person);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initData();
    }

    private void initData() {

        my_Nav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int type) {
                finish();
            }

            @Override
            public void rightClick(View v, int type) {
                // Switches from the tree to the search panel and points the retry action at a name
                // search using whatever text is in the box when retry runs.
                rl.setVisibility(View.GONE);
                rl_search.setVisibility(View.VISIBLE);
                initShowExceptionView(searchRecyclerView, () -> {
                    viewModel.queryPersonMesByName(common_search_edt.getText().toString());
                });
            }

            @Override
            public void centerClick(View v, int type) {

            }
        });

        // bean is null when the screen is launched without a preselection; the check below guards
        // that case.
        bean = (ChuanZhiBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getIntExtra("type", 0);
        // The callback handles three events. "load_success" carries a Boolean telling whether the
        // search results contain the current pick, and that value enables the search confirm
        // button. "no_data" shows the empty notice and disables the button.
        // "queryDeptPositionListLazy" refreshes the tree list after a lazy load of children.
        viewModel = new ExamineChosePersonViewModel((eventKey, object) -> {
            switch (eventKey) {
                case "load_success":
                    mShowExceptionUIHelper.refreshUI(3);
                    searchAdapter.notifyDataSetChanged();
                    boolean isSearchHasChoseValue = (boolean) object;
                    common_search_sure.setEnabled(isSearchHasChoseValue);
                    dismiss();
                    break;
                case "no_data":
                    mShowExceptionUIHelper.setNotice_noContent("页面内容为空").showNoContent();
                    common_search_sure.setEnabled(false);
                    dismiss();
                    break;
                case "queryDeptPositionListLazy"://展开收切换，查询下级数据后，刷新
                    adapter.notifyDataSetChanged();
                    dismiss();
                    break;
            }
        }, this);

        // The floating bar shows every passed item, but only the first enters the selection map,
        // which keeps the single-pick rule. floatingChuanZhiBeanList is not filled here, so the
        // first tree pick replaces the bar's contents.
        if (null != bean && !CommonUtils.IsNull(bean.childBean)) {
            //传递的已选择的数据
            common_search_floating_view.setItems(bean.childBean);
            ChuanZhiBean value = bean.childBean.get(0);
            viewModel.choseHashMap.clear();
            viewModel.choseHashMap.put(value.multiplePositionId + value.obj_id, value);
            treeChuanZhiBean = value;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExamineChosePersonAdapter(this, viewModel.chuanZhiBeanList, false);
        recyclerView.setAdapter(adapter);
        initShowExceptionView(recyclerView, () -> {
            viewModel.queryDeptPositionListLazy("", null);
        });
        // An empty id with a null parent requests the top level of the tree, and the same call
        // serves as the retry action on errors.
        viewModel.queryDeptPositionListLazy("", null);


        // Items of type "ps" are selectable, items with sonFlag "1" expand or collapse, and any
        // other item ignores the click. Clicking the item already picked does nothing, so
        // deselection only happens through the floating bar.
        adapter.setOnItemClickListener((historyAdapter, view, position) -> {
            ChuanZhiBean chuanZhiBean = viewModel.chuanZhiBeanList.get(position);
            if ("ps".equals(chuanZhiBean.obj_type)) {
                String key = chuanZhiBean.multiplePositionId + chuanZhiBean.obj_id;
                if (!viewModel.choseHashMap.containsKey(key)) {
                    // Both the bar list and the map are cleared so each holds one item; for
                    // example, picking B after A leaves only B in each.
                    floatingChuanZhiBeanList.clear();
                    viewModel.choseHashMap.clear();
                    viewModel.choseHashMap.put(key, chuanZhiBean);
                    floatingChuanZhiBeanList.add(chuanZhiBean);
                    treeChuanZhiBean = chuanZhiBean;
                    adapter.notifyDataSetChanged();
                    common_search_floating_view.setItems(floatingChuanZhiBeanList);
                }
            } else if ("1".equals(chuanZhiBean.sonFlag)) {//有下级时展开或收起
                if (chuanZhiBean.isExpand) {//正在展开
                    viewModel.expandToClose(chuanZhiBean);
                    viewModel.treeDataToListData(viewModel.treeChuanZhiBeanList, 0, true);
                } else {
                    // Children are fetched only on the first expand. For p1, p2 and p3 nodes the
                    // query asks for people; otherwise it asks for sub-units.
                    if (CommonUtils.IsNull(chuanZhiBean.childBean)) {//还没有下级数据，先查询
                        if ("p1".equals(chuanZhiBean.obj_type) || "p2".equals(chuanZhiBean.obj_type) || "p3".equals(chuanZhiBean.obj_type)) {//展开单位下的人
                            viewModel.queryPersonListLazy(chuanZhiBean.obj_id, chuanZhiBean);
                        } else {//展开单位下的单位
                            viewModel.queryDeptPositionListLazy(chuanZhiBean.obj_id, chuanZhiBean);
                        }
                    } else {
                        // Once children are cached, expanding only sets the flag and reruns
                        // treeDataToListData over the whole tree, with no new query.
                        chuanZhiBean.isExpand = true;//已有下级数据，直接展开
                        viewModel.treeDataToListData(viewModel.treeChuanZhiBeanList, 0, true);
                    }
                }
            }
        });

        common_search_floating_view.setOnDeleteChose(chuanZhiBean -> {
            // Removing a chip only drops the map entry; treeChuanZhiBean keeps its old value, so a
            // later search cancel can still restore it.
            viewModel.choseHashMap.remove(chuanZhiBean.multiplePositionId + chuanZhiBean.obj_id);
            adapter.notifyDataSetChanged();
        });

        //删除所有
        common_search_floating_view.setOnAllClear(() -> {
            viewModel.choseHashMap.clear();
            adapter.notifyDataSetChanged();
        });

        //确定
        common_search_floating_view.setSureClick(v -> {
            sureClick();
        });

        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new ExamineChosePersonAdapter(this, viewModel.searchChuanZhiBeanList, true);
        searchRecyclerView.setAdapter(searchAdapter);

        // A search pick replaces the tree pick in the map but leaves treeChuanZhiBean and the
        // floating bar unchanged, so cancel can undo it.
        searchAdapter.setOnItemClickListener((historyAdapter, view, position) -> {
            ChuanZhiBean chuanZhiBean = viewModel.searchChuanZhiBeanList.get(position);
            String key = chuanZhiBean.multiplePositionId + chuanZhiBean.obj_id;
            if (!viewModel.choseHashMap.containsKey(key)) {
                isSearchChose = true;
                viewModel.choseHashMap.clear();
                viewModel.choseHashMap.put(key, chuanZhiBean);
                searchAdapter.notifyDataSetChanged();
                common_search_sure.setEnabled(true);
            }
        });

        // The button stays disabled until a search result is picked or a search returns the
        // current pick.
        common_search_sure.setEnabled(false);
        initEditListener();
    }

    /**
     * Mirrors the items shown in the floating bar after a tree pick; it is initialised at
     * construction, before initData runs.
     */
    private ArrayList<ChuanZhiBean> floatingChuanZhiBeanList = new ArrayList<>();

    //确定
    private void sureClick() {
        dismissSoftKeyboard();
        ChuanZhiBean newBean = new ChuanZhiBean();
        newBean.enter = type;
        // The map holds at most one entry, so childBean gets zero or one item. With nothing
        // chosen, the bean is still posted with no child added and the screen closes.
        if (viewModel.choseHashMap.size() > 0) {
            for (Map.Entry<String, ChuanZhiBean> entry : viewModel.choseHashMap.entrySet()) {
                newBean.childBean.add(entry.getValue());
            }
        }
        EventBus.getDefault().post(newBean);
        finish();
    }

    /**
     * 搜索输入框监听
     */
    private void initEditListener() {
        common_search_edt.setHint("搜索人员");
        common_search_edt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchPerson();
            }
            // Returning false lets the keyboard's own handling of the action continue after the
            // search starts.
            return false;
        });
        common_search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the box has text.
                if (TextUtils.isEmpty(editable.toString())) {
                    common_search_delete.setVisibility(View.GONE);
                } else {
                    common_search_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnClick({R.id.common_search_cancel, R.id.common_search_delete, R.id.common_search_iv, R.id.common_search_sure})
    public void onViewClicked(View view) {
        // The search icon, confirm button, cancel text and clear icon all arrive here through the
        // binding's click listeners.
        switch (view.getId()) {
            case R.id.common_search_iv://搜索
                searchPerson();//搜索人员
                break;
            case R.id.common_search_sure://搜索确定
                sureClick();
                break;
            case R.id.common_search_cancel://取消
                // Cancel wipes the query and the results, returns to the tree, and resets the
                // retry action to reload the tree's top level.
                dismissSoftKeyboard();
                common_search_edt.setText("");
                viewModel.searchChuanZhiBeanList.clear();
                searchAdapter.notifyDataSetChanged();
                rl_search.setVisibility(View.GONE);
                initShowExceptionView(recyclerView, () -> {
                    viewModel.queryDeptPositionListLazy("", null);
                });

                // Restores the last tree pick, or else the launch preselection. If there was neither, the selection ends empty.
                if (isSearchChose) {
                    viewModel.choseHashMap.clear();
                    if (treeChuanZhiBean != null) {
                        viewModel.choseHashMap.put(treeChuanZhiBean.multiplePositionId + treeChuanZhiBean.obj_id, treeChuanZhiBean);
                    }
                    adapter.notifyDataSetChanged();
                }
                rl.setVisibility(View.VISIBLE);
                isSearchChose = false;
                break;
            case R.id.common_search_delete://清空
                common_search_edt.setText("");
                break;
        }
    }

    /**
     * 搜索人员
     */
    private void searchPerson() {
        // Blank queries are ignored, so the search icon and the keyboard action do nothing on an
        // empty box.
        if (!TextUtils.isEmpty(common_search_edt.getText().toString())) {
            dismissSoftKeyboard();
            viewModel.queryPersonMesByName(common_search_edt.getText().toString());
        }
    }
}
