/*
 * Lets the user pick equipment objects for a project from a list that a two-tab filter narrows: a
 * major, system and equipment-class tab, or a building, floor and space tab. initView builds the
 * view model, and its state callback drives a request chain: the equipment-class query triggers
 * the space-filter query, and each object query rebuilds the list adapter. Filter taps go through
 * onTitleClick, then onContentItemClick, then onCertainClick, which write ids into the view
 * model's filter bean and re-run the object query. Selection is held in each item's ischose flag
 * and, when the host is ChoseObjectActivity, in that activity's mMap. ChoseEquipmentEventBus
 * events clear or select items, or collect the chosen items for the attached listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.ChoseObject.ChoseObjectRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.AssertEquipmentActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiRightBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseEquipmentEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseObjectEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseObject.ChoseEquipmentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ChoseEquipmentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChoseEquipmentFragment extends BaseFragment implements FilterView.onFilterViewClickListener {

    @BindView(R.id.scan_object)
    RelativeLayout mScanRelative;
    /**
     * Set by setUserVisibleHint; onEvent acts on select-all and clear-all only while this is true,
     * so a hidden tab ignores those requests.
     */
    private boolean isVisibleToUser;
    Unbinder unbinder;
    private ChoseObjectRVAdapter mAdapter;

    ChoseEquipmentViewModel mViewModel;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.filterView)
    FilterView mFilterView;
    private boolean isSpace = false;//是否选择了空间
    /**
     * onTitleClick compares this with the tapped title, so a second tap on the same title toggles
     * the panel instead of reopening it.
     */
    private int filter_type = -1;//-1 未选择  0专业  1 空间



    /**
     * Each entry is an index into one level of the nested filter lists, and -1 means that level
     * has no pick. Entry [1] indexes the list chosen by [0], and [2] indexes the list chosen by
     * [0] and [1].
     */
    private int[] mCurrentPos = {-1, -1, -1};//选择的类型  0专业 1系统 2设备 或 空间中的 0单体 1楼层 2功能区
    /**
     * Name of the most recently clicked filter item at any level; onCertainClick shows it as the
     * tab title when something was picked.
     */
    private String filterTitle = "";
    /**
     * Set in onAttach only when the host implements the interface; while it is null,
     * onButtonPressed does nothing.
     */
    private OnChoseEquipmentFragmentListener mListener;
    private String projectId;
    /**
     * Passed to the adapter, and in single-choice mode an object tap asks the host activity to
     * broadcast with true.
     */
    boolean isSingleChose;

    public ChoseEquipmentFragment() {
        // Required empty public constructor
    }

    /**
     * Values go into the arguments Bundle rather than fields, so onCreate can read them back after
     * the fragment is recreated.
     */
    public static ChoseEquipmentFragment newInstance(String projectID, boolean isSingleChose) {
        ChoseEquipmentFragment fragment = new ChoseEquipmentFragment();
        Bundle args = new Bundle();
        args.putString("project_id", projectID);
        args.putBoolean("isSingleChose", isSingleChose);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, projectId stays null and isSingleChose stays false.
        if (getArguments() != null) {
            projectId = getArguments().getString("project_id");
            isSingleChose = getArguments().getBoolean("isSingleChose");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chose_equipment, container, false);
        // The guard keeps the same instance from registering twice if its view is created again,
        // which EventBus would reject; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, view);
        // The scan row is shown only in ChoseObjectActivity, because its click handler calls that
        // activity's CheckPermission.
        if(getActivity() instanceof ChoseObjectActivity){
            mScanRelative.setVisibility(View.VISIBLE);
        }else {
            mScanRelative.setVisibility(View.GONE);
        }
        // Must run after ButterKnife.bind, because initView uses mRecyclerView and mFilterView.
        initView();
        return view;
    }

    /**
     * Runs on the main thread because it updates views. The flags are checked one after another,
     * so one event can trigger several blocks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoseEquipmentEventBus bus) {
        // reData clears ischose on every item whose obj_id matches the event, then reapplies the
        // activity's map to the adapter. The cast expects every cell_Value to be a
        // ChoseSheBeiRightBean.ContentBean.
        if (bus.reData) {
            if (!TextUtils.isEmpty(bus.obj_id)) {
                for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                     ChoseSheBeiRightBean.ContentBean cell_Value = (ChoseSheBeiRightBean.ContentBean ) mViewModel.mList_choseInfo.get(i).cell_Value;
                    if (cell_Value.getObj_id().equals(bus.obj_id)) {
                        cell_Value.ischose = false;
                    }
                }
            }
            if (mAdapter != null) {
                if (getActivity() instanceof ChoseObjectActivity)
                    mAdapter.setChooseData(((ChoseObjectActivity) getActivity()).mMap);
                mAdapter.notifyDataSetChanged();
            }
        }
        // getInfo turns each chosen item into a ChuanZhiBean typed "equip", with tip copying
        // obj_code. The parents' id and name lists are joined in order; parents with ids [1,2] and
        // [3] give shebeiids [1,2,3]. The result goes to the listener together with isFinish.
        if (bus.getInfo) {
            ArrayList<ChuanZhiBean> list = new ArrayList<>();
            for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                ChoseSheBeiRightBean.ContentBean contentBean= (ChoseSheBeiRightBean.ContentBean) mViewModel.mList_choseInfo.get(i).cell_Value;
                if (contentBean.ischose) {
                    ChuanZhiBean mChuanZhiBean = new ChuanZhiBean();
                    mChuanZhiBean.obj_name = contentBean.getObj_name();
                    mChuanZhiBean.obj_id = contentBean.getObj_id();
                    mChuanZhiBean.obj_type = "equip";
                    mChuanZhiBean.obj_code = contentBean.obj_code;
                    mChuanZhiBean.tip = contentBean.obj_code;
                    mChuanZhiBean.issysorshebei = true;
                    mChuanZhiBean.shebeiids = new ArrayList<>();
                    mChuanZhiBean.shebeinames = new ArrayList<>();
                    List<ChoseSheBeiRightBean.ContentBean.ParentsBean> mList_par = contentBean.getParents();

                    for (int i1 = 0; i1 < mList_par.size(); i1++) {
                        mChuanZhiBean.shebeiids.addAll(mList_par.get(i1).getParent_ids());
                        mChuanZhiBean.shebeinames.addAll(mList_par.get(i1).getParent_names());
                    }
                    list.add(mChuanZhiBean);
                }
            }
            onButtonPressed(list, bus.isFinish);
            Log.e("tag", "返回的数目=ChoseEquipmentEventBus2");
        }
        if (isVisibleToUser) {
            // allSelect 1 marks every item chosen. Value 2 clears every item, removes its id from
            // the activity map, empties the adapter's choose data and calls reData on the
            // activity.
            if (bus.allSelect == 1 || bus.allSelect == 2) {
                for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                    ChoseSheBeiRightBean.ContentBean contentBean = (ChoseSheBeiRightBean.ContentBean)mViewModel.mList_choseInfo.get(i).cell_Value;
                    contentBean.ischose = bus.allSelect == 1;
                    if (getActivity() instanceof ChoseObjectActivity && bus.allSelect == 2) {
                        ((ChoseObjectActivity) getActivity()).mMap.remove(contentBean.getObj_id());
                    }
                }
                if (bus.allSelect == 2) {
                    mAdapter.setChooseData(new HashMap<>());
                    if (getActivity() instanceof ChoseObjectActivity) {
                        ((ChoseObjectActivity) getActivity()).reData();
                    }
                }
                mAdapter.notifyDataSetChanged();
                if (getActivity() instanceof ChoseObjectActivity) {
                    ((ChoseObjectActivity) getActivity()).sendBroadCast(false);
                }
            }
        }
        // hideScan only hides the scan row; otherwise allSelect 3 clears the selection even when
        // this tab is not visible.
        if (bus.hideScan) {
            mScanRelative.setVisibility(View.GONE);
        } else {
            // Clears each item's flag and its entry in the activity map, empties the adapter's
            // choose data, then refreshes the list, broadcasts false and calls reData on the
            // activity.
            if (bus.allSelect == 3) {
                for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                    ChoseSheBeiRightBean.ContentBean contentBean = (ChoseSheBeiRightBean.ContentBean)mViewModel.mList_choseInfo.get(i).cell_Value;
                    contentBean.ischose = false;
                    if (getActivity() instanceof ChoseObjectActivity) {
                        ((ChoseObjectActivity) getActivity()).mMap.remove(contentBean.getObj_id());
                    }
                }
                if (mAdapter != null) {
                    mAdapter.setChooseData(new HashMap<>());
                }

                for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                    ChoseSheBeiRightBean.ContentBean contentBean = (ChoseSheBeiRightBean.ContentBean)mViewModel.mList_choseInfo.get(i).cell_Value;
                    contentBean.ischose = false;
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                if (getActivity() instanceof ChoseObjectActivity) {
                    ((ChoseObjectActivity) getActivity()).sendBroadCast(false);
                }
                if (getActivity() instanceof ChoseObjectActivity) {
                    ((ChoseObjectActivity) getActivity()).reData();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void initView() {
        // The view model reports progress through this callback by state string; only the four
        // states below are handled.
        mViewModel = new ChoseEquipmentViewModel((state, params) -> {
            switch (state) {
                // Last step of the filter chain started in initView, so it only calls dismiss().
                case "success_query_space":
                    dismiss();
                    break;
                case "success_query_equipment_class":
                    //获取设备类型成功后，请求空间筛选项
                    mViewModel.sendRequest_getEquipmentFilter_space(projectId);
                    break;
                case "success_query_equip_object":
                    dismiss();
                    // A new adapter is built on each successful object query. In
                    // ChoseObjectActivity it is given the activity's mMap, so objects chosen
                    // earlier stay marked after re-filtering.
                    mAdapter = new ChoseObjectRVAdapter(getMyActivity(), mViewModel.mList_choseInfo, isSingleChose);
                    if(getActivity() instanceof ChoseObjectActivity){
                        mAdapter.setChooseData(((ChoseObjectActivity)getActivity()).mMap);
                    }
                    mAdapter.setListener(new ChoseObjectRVAdapter.onClickListener() {
                        @Override
                        public void onClick(int pos) {
                            // Stops at the first chosen item; the activity's "nothing" control is
                            // enabled only when at least one item is chosen.
                            boolean isChose = false;
                            for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                                if (((ChoseSheBeiRightBean.ContentBean)mViewModel.mList_choseInfo.get(i).cell_Value).ischose) {
                                    isChose = true;
                                    break;
                                }
                            }
                            if(getMyActivity() instanceof ChoseObjectActivity){
                                ((ChoseObjectActivity) getMyActivity()).sendBroadCast(false);
                                ((ChoseObjectActivity)getActivity()).setNothingClickable(isChose);
                            }else if(getMyActivity() instanceof AssertEquipmentActivity){
                                ((AssertEquipmentActivity) getMyActivity()).sendBroadCast(false);
                            }
                        }

                        @Override
                        public void onClickObject() {
                            // Only in single-choice mode does an object tap broadcast true; a
                            // multi-choice tap is handled by onClick alone.
                            if (isSingleChose) {
                                if(getMyActivity() instanceof ChoseObjectActivity){
                                    ((ChoseObjectActivity) getMyActivity()).sendBroadCast(true);
                                }else if(getMyActivity() instanceof AssertEquipmentActivity){
                                    ((AssertEquipmentActivity) getMyActivity()).sendBroadCast(true);
                                }
                            }
                        }
                    });
                    mRecyclerView.setAdapter(mAdapter);
                    // Hides the filter panel and posts setClick(true), the same pair onTitleClick
                    // uses when it closes the panel.
                    mFilterView.setContentViewVisibility(View.GONE);
                    EventBus.getDefault().post(new ChoseObjectEventBus().setClick(true));
                    // The list state shown depends only on whether the query returned rows.
                    if (mViewModel.mList_choseInfo.size() > 0) {
                        mShowExceptionUIHelper.refreshUI(3);
                    } else {
                        mShowExceptionUIHelper.refreshUI(2);
                    }
                    if (getActivity() instanceof ChoseObjectActivity) {
                        boolean isChose = false;
                        // The label lets the inner match break both loops at the first item whose
                        // obj_id is already in the activity's map. For example, a map holding one
                        // id found at item 3 stops the scan there.
                        for_1:
                        for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                            ChoseSheBeiRightBean.ContentBean contentBean = (ChoseSheBeiRightBean.ContentBean) mViewModel.mList_choseInfo.get(i).cell_Value;
                            for (ChuanZhiBean bean : ((ChoseObjectActivity) getActivity()).mMap.values()) {
                                if (contentBean.getObj_id().equals(bean.obj_id)) {
                                    isChose = true;
                                    break for_1;
                                }
                            }

                        }
                        ((ChoseObjectActivity) getActivity()).setNothingClickable(isChose);
                        ((ChoseObjectActivity) getActivity()).setAllClickable(!CommonUtils.IsNull(mViewModel.mList_choseInfo));
                    }
                    break;
                case "failure_query_equip_object"://查询失败
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
            }
        }, getMyActivity());
        // Setup order: layout manager, filter titles and listener, the start of the request chain,
        // then the exception view.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        mFilterView.initTitle(mViewModel.getFilterTitle()).setListener(this);
        mViewModel.sendRequest_getEquipmentClass();//第一步先获取设备类型，第二步请求空间筛选项
        // The lambda given here re-runs the object query for projectId; the no-content notice
        // tells the user to pick a type or scan.
        initShowExceptionView(mRecyclerView, () -> mViewModel.sendRequest_getEquipment(projectId)).setNotice_noContent("暂无对象可选择\n请先选择以上对象类型或\n扫码");
        mShowExceptionUIHelper.refreshUI(2);
    }

    /**
     * Called from the getInfo branch of onEvent.
     */
    public void onButtonPressed(ArrayList<ChuanZhiBean> list, boolean isFinish) {
        if (mListener != null) {
            mListener.onFragmentInteraction(list, isFinish);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface gets no results, because mListener stays
        // null.
        if (context instanceof OnChoseEquipmentFragmentListener) {
            mListener = (OnChoseEquipmentFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView. After unbind, the @BindView fields no
        // longer refer to views.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Collapses the activity's floating control first. A data_Array of one entry or fewer means
     * the filter data has not loaded, so the class query is re-sent and a network-error toast is
     * shown. It returns without changing filter_type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onTitleClick(int pos) {
        if(getActivity() instanceof ChoseObjectActivity) {
            ((ChoseObjectActivity) getMyActivity()).setFloatingExpand(false);
        }
        if (mViewModel.data_Array.size() <= 1) {
            mViewModel.sendRequest_getEquipmentClass();
            ToastUtils.showMyToast("网络异常，请重新加载");
            return;
        }
        // Any partial picks from an earlier opening are dropped, so every opening starts from
        // level 0.
        resetPos();

        // Tab 0 uses the "major" list and mFilterBeans[0].count, and tab 1 uses "building" and
        // mFilterBeans[1].count. Either popup starts at level 0, and opening posts setClick(false)
        // while closing posts setClick(true).
        HashMap<String, Object> hashMap = (HashMap<String, Object>) mViewModel.data_Array.get(pos).cell_Value;
        switch (pos) {
            case 0://专业
                if (filter_type == pos) {
                    //专业上次及本次点击为一个类型，执行取反操作
                    if (mFilterView.isVisible()) {
                        mFilterView.setContentViewVisibility(View.GONE);
                        EventBus.getDefault().post(new ChoseObjectEventBus().setClick(true));
                    } else {
                        List<Universal_Cell_Class> data_Array = (List<Universal_Cell_Class>) hashMap.get("major");
                        mFilterView.initContent(mViewModel.mFilterBeans[0].count).showPopupView(data_Array, 0);
                        mFilterView.setContentViewVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new ChoseObjectEventBus().setClick(false));
                    }
                } else {
                    //专业上次及点击不为一个类型，执行上次取反，本次始终为true操作
                    List<Universal_Cell_Class> data_Array = (List<Universal_Cell_Class>) hashMap.get("major");
                    mFilterView.initContent(mViewModel.mFilterBeans[0].count).showPopupView(data_Array, 0);
                    mFilterView.setContentViewVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new ChoseObjectEventBus().setClick(false));
                }
                isSpace = false;
                break;
            case 1://空间
                if (filter_type == pos) {
                    //空间上次及本次点击为一个类型，执行取反操作
                    if (mFilterView.isVisible()) {
                        mFilterView.setContentViewVisibility(View.GONE);
                        EventBus.getDefault().post(new ChoseObjectEventBus().setClick(true));
                    } else {
                        List<Universal_Cell_Class> data_Array = (List<Universal_Cell_Class>) hashMap.get("building");
                        mFilterView.initContent(mViewModel.mFilterBeans[1].count).showPopupView(data_Array, 0);
                        mFilterView.setContentViewVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new ChoseObjectEventBus().setClick(false));
                    }
                } else {
                    //空间上次及点击不为一个类型，执行上次取反，本次始终为true操作
                    List<Universal_Cell_Class> data_Array = (List<Universal_Cell_Class>) hashMap.get("building");
                    mFilterView.initContent(mViewModel.mFilterBeans[1].count).showPopupView(data_Array, 0);
                    mFilterView.setContentViewVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new ChoseObjectEventBus().setClick(false));
                }
                isSpace = true;
                break;
        }
        // Recorded after the switch, so the next tap is compared with this one. For example,
        // tapping tab 0 twice opens the panel and then closes it.
        filter_type = pos;
    }

    /**
     * type is the level (0, 1 or 2) and pos the row within it. isSpace selects either the
     * building, floor and space lists or the major, system and equipment-class lists from the same
     * tab's map.
     */
    @Override
    public void onContentItemClick(int pos, int type) {
        @SuppressWarnings("unchecked")
        HashMap<String, Object> hashMap = (HashMap<String, Object>) mViewModel.data_Array.get(isSpace ? 1 : 0).cell_Value;
        List<Universal_Cell_Class> majorOrBuild_Array = (List<Universal_Cell_Class>) hashMap.get(isSpace ? "building" : "major");
        List<List<Universal_Cell_Class>> systemOrFoor_Array = (List<List<Universal_Cell_Class>>) hashMap.get(isSpace ? "floor" : "system");
        List<List<List<Universal_Cell_Class>>> eequ_Or_space_Array = (List<List<List<Universal_Cell_Class>>>) hashMap.get(isSpace ? "space" : "equipmentClass");
        List<Universal_Cell_Class> space = new ArrayList<>();
        switch (type) {
            // Level 0 writes build_id or domain_code, shows the children of the picked row at
            // level 1 and empties level 2.
            case 0:
                mCurrentPos[0] = pos;
                Universal_Cell_Class<ChoseSheBeiBean.ContentBeanXX> mCellClass = majorOrBuild_Array.get(mCurrentPos[0]);
                ChoseSheBeiBean.ContentBeanXX bean = mCellClass.cell_Value;
                if(isSpace) {
                    mViewModel.mEquipmentFilterInfoBean.setBuild_id(bean.getObj_id());
                }else{
                    mViewModel.mEquipmentFilterInfoBean.setDomain_code(bean.getObj_id());
                }
                filterTitle = bean.getObj_name();

                mFilterView.showPopupView(systemOrFoor_Array.get(mCurrentPos[0]), type + 1);
                mFilterView.showPopupView(space, type + 2);
                mFilterView.setContentViewVisibility(View.VISIBLE);
                break;
            // Expects a level-0 pick earlier in this opening, because mCurrentPos[0] indexes the
            // list. Only the equipment tab writes a filter id here (system_code); a floor pick
            // only changes the title.
            case 1:
                mCurrentPos[1] = pos;
                ChoseSheBeiBean.ContentBeanXX.ContentBeanX mCellClass1 = (ChoseSheBeiBean.ContentBeanXX.ContentBeanX) systemOrFoor_Array.get(mCurrentPos[0]).get(mCurrentPos[1]).cell_Value;
                if(!isSpace) {
                    mViewModel.mEquipmentFilterInfoBean.setSystem_code(mCellClass1.getObj_id());
                }
                filterTitle = mCellClass1.getObj_name();
                // Shows the third-level list under the current pair; for example, major 2 and
                // system 1 show eequ_Or_space_Array.get(2).get(1).
                mFilterView.showPopupView(eequ_Or_space_Array.get(mCurrentPos[0]).get(mCurrentPos[1]), type + 1);
                mFilterView.setContentViewVisibility(View.VISIBLE);
                break;
            // The deepest level writes space_id or equip_code and opens no further list.
            case 2:
                mCurrentPos[2] = pos;
                Universal_Cell_Class<ChoseSheBeiBean.ContentBeanXX.ContentBeanX.ContentBean> mCellClass2 = eequ_Or_space_Array.get(mCurrentPos[0]).get(mCurrentPos[1]).get(mCurrentPos[2]);
                ChoseSheBeiBean.ContentBeanXX.ContentBeanX.ContentBean mContentBean = mCellClass2.cell_Value;
                filterTitle = mContentBean.getObj_name();
                if(isSpace) {
                    mViewModel.mEquipmentFilterInfoBean.setSpace_id(mContentBean.getObj_id());
                }else{
                    mViewModel.mEquipmentFilterInfoBean.setEquip_code(mContentBean.getObj_id());
                }
                break;
        }
    }

    /**
     * Applies the current tab's picks and re-queries.
     */
    @Override
    public void onCertainClick() {
        if(getMyActivity() instanceof ChoseObjectActivity) {
            ((ChoseObjectActivity) getMyActivity()).hideScan();
        }
        // If nothing was picked since the last reset, the tab's title returns to its default label
        // and its filter fields are cleared.
        if (isNotSelected()) {
            mFilterView.setTitle(isSpace ? "空间" : "设备类型", isSpace ? 1 : 0);
            if (isSpace) {
                mViewModel.mEquipmentFilterInfoBean.clearSpace();
            } else {
                mViewModel.mEquipmentFilterInfoBean.clearEquip();
            }
        } else {
            mFilterView.setTitle(filterTitle, isSpace ? 1 : 0);
        }
        // The other tab's filter is always cleared and its title reset, so each query uses either
        // the space filter or the equipment filter, never both.
        if (isSpace) {
            mViewModel.mEquipmentFilterInfoBean.clearEquip();
            mFilterView.setTitle("设备类型", 0);
        } else {
            mViewModel.mEquipmentFilterInfoBean.clearSpace();
            mFilterView.setTitle("空间", 1);
        }
        mViewModel.sendRequest_getEquipment(projectId);
        // Reset after the query so the next opening starts with no picks and isNotSelected holds.
        resetPos();
    }

    private void resetPos() {
        mCurrentPos[0] = -1;
        mCurrentPos[1] = -1;
        mCurrentPos[2] = -1;
    }

    /**
     * Records visibility for onEvent. When the fragment becomes visible in ChoseObjectActivity,
     * the activity's all and nothing controls are synced to this tab's list: "all" needs a
     * non-empty list and "nothing" needs at least one chosen item.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (getActivity() instanceof ChoseObjectActivity) {
                ((ChoseObjectActivity) getActivity()).setAllClickable(!CommonUtils.IsNull(mViewModel.mList_choseInfo));
                boolean isChose = false;
                for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                    if (((ChoseSheBeiRightBean.ContentBean)mViewModel.mList_choseInfo.get(i).cell_Value).ischose) {
                        isChose = true;
                        break;
                    }
                }
                ((ChoseObjectActivity) getActivity()).setNothingClickable(isChose);
            }
        }
    }

    /**
     * Forwards a scan tap to the activity's CheckPermission with a fixed code; it does nothing
     * under any other host.
     */
    @OnClick(R.id.scan_object)
    public void onViewClicked() {
        if(getActivity() instanceof ChoseObjectActivity){
            ((ChoseObjectActivity) getActivity()).CheckPermission(1111111);
        }
    }

    /**
     * Implemented by the host activity and bound in onAttach; it receives the chosen objects and
     * the event's isFinish flag.
     */
    public interface OnChoseEquipmentFragmentListener {
        void onFragmentInteraction(ArrayList<ChuanZhiBean> list, boolean isFinish);
    }

    /**
     * True only when all three levels are -1, meaning no content item was clicked since the last
     * resetPos in onTitleClick or onCertainClick.
     */
    private boolean isNotSelected() {
        return mCurrentPos[0] == -1 && mCurrentPos[1] == -1 && mCurrentPos[2] == -1;
    }
}
