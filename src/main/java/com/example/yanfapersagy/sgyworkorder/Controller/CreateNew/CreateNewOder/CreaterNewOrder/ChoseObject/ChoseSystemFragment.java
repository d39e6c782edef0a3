/*
 * A fragment that lets the user pick "system" objects of a project from a list, either all at once
 * or narrowed to one category chosen in a FilterView. The view model loads the categories into
 * data_Array and the items of each category into data_Arrays. A confirm in the filter rebuilds the
 * RecyclerView adapter for the chosen scope. Each item's chosen state is kept in its own ischose
 * flag, and also in the host's mMap when the host is ChoseObjectActivity. ChoseSystemEventBus
 * events reset, select, clear or collect those choices, and the collected choices go to the host
 * through OnChoseSystemFragmentListener.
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
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSystemBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseObjectEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseSystemEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseObject.ChoseSystemViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoseSystemFragment extends BaseFragment implements FilterView.onFilterViewClickListener {
    /**
     * Flattened copy of every category's items, rebuilt by onCertainClick when no category is
     * chosen. It holds the same cell objects as data_Arrays, so an ischose change made through
     * either list shows in both.
     */
    private ArrayList<Universal_Cell_Class> mLists = new ArrayList<>();
    private String projectId;
    private String filterTitle = "";
    /**
     * Index into data_Arrays of the category being shown; -1 means the flattened mLists is shown
     * instead.
     */
    private int currentPos = -1;
    /**
     * Passed to every adapter built here. It also decides whether onClickObject asks the host to
     * broadcast with true.
     */
    private boolean isSingleChose;

    @BindView(R.id.scan_object)
    RelativeLayout mScanRelative;
    @BindView(R.id.recyclerList)
    RecyclerView mRecyclerView;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    private ChoseObjectRVAdapter mAdapter;

    /**
     * The argument keys "project_id" and "isSingleChose" must match the keys read back in
     * onCreate.
     */
    public static ChoseSystemFragment newInstance(String project_id, boolean isSingleChose) {
        ChoseSystemFragment fragment = new ChoseSystemFragment();
        Bundle args = new Bundle();
        args.putString("project_id", project_id);
        args.putBoolean("isSingleChose", isSingleChose);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set only when the attached context implements the interface. Otherwise the collected choices
     * from a getInfo event are dropped.
     */
    private OnChoseSystemFragmentListener mListener;

    private ChoseSystemViewModel mViewModel;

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
        View view = inflater.inflate(R.layout.fragment_chose_system, container, false);
        // The isRegistered check stops a second registration when the view is created again, since
        // onDestroyView unregisters each time.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        // The scan row is shown only when the host is ChoseObjectActivity, because the scan click
        // below only acts for that host.
        if (getActivity() instanceof ChoseObjectActivity)
            mScanRelative.setVisibility(View.VISIBLE);
        else
            mScanRelative.setVisibility(View.GONE);
        initView();
        return view;
    }

    /**
     * Updated by setUserVisibleHint. It gates the select-all and deselect-all handling so that
     * only the visible fragment applies them.
     */
    private boolean isVisibleToUser;

    /**
     * Handles each flag of the event in turn: reData, then getInfo, then allSelect, then hideScan,
     * so one event can trigger several of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoseSystemEventBus systemEventBus) {
        if (systemEventBus.reData) {
            // An empty obj_id skips the deselect step but still lets the adapter resync below.
            if (!TextUtils.isEmpty(systemEventBus.obj_id)) {
                // The search scope follows the view: the flattened list when no category is
                // chosen, otherwise every category in data_Arrays.
                if (currentPos == -1) {
                    for (int i = 0; i < mLists.size(); i++) {
                        ChoseSystemBean.ContentBeanX.ContentBean contentBean = (ChoseSystemBean.ContentBeanX.ContentBean) mLists.get(i).cell_Value;
                        if (contentBean.getObj_id().equals(systemEventBus.obj_id))
                            contentBean.ischose = false;
                    }
                } else {
                    for (int i = 0; i < mViewModel.data_Arrays.size(); i++) {
                        for (int j = 0; j < mViewModel.data_Arrays.get(i).size(); j++) {
                            ChoseSystemBean.ContentBeanX.ContentBean contentBean = (ChoseSystemBean.ContentBeanX.ContentBean) mViewModel.data_Arrays.get(i).get(j).cell_Value;
                            if (contentBean.getObj_id().equals(systemEventBus.obj_id))
                                contentBean.ischose = false;
                        }
                    }
                }
            }
            // Reloads the host's selection map into the adapter before redrawing, so the rows
            // match the host's current choices.
            if (mAdapter != null) {
                if (getActivity() instanceof ChoseObjectActivity)
                    mAdapter.setChooseData(((ChoseObjectActivity) getActivity()).mMap);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Gathers the chosen items of every category in data_Arrays, whatever category is
        // currently shown.
        if (systemEventBus.getInfo) {
            ArrayList<ChuanZhiBean> dataLists = new ArrayList<>();
            for (int i = 0; i < mViewModel.data_Arrays.size(); i++) {
                for (int j = 0; j < mViewModel.data_Arrays.get(i).size(); j++) {
                    ChoseSystemBean.ContentBeanX.ContentBean contentBean = (ChoseSystemBean.ContentBeanX.ContentBean) mViewModel.data_Arrays.get(i).get(j).cell_Value;
                    if (contentBean.ischose) {
                        ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                        chuanZhiBean.obj_name = contentBean.getObj_name();
                        chuanZhiBean.obj_id = contentBean.getObj_id();
                        chuanZhiBean.obj_code = contentBean.obj_code;
                        // The tip reuses obj_code; no other field feeds it.
                        chuanZhiBean.tip = contentBean.obj_code;
                        chuanZhiBean.sysids = new ArrayList<>();
                        chuanZhiBean.sysnames = new ArrayList<>();

                        // Parent ids and names are appended in parent order. For example, parents
                        // with ids [a, b] and [c] give sysids [a, b, c], and sysnames lines up
                        // with them the same way.
                        List<ChoseSystemBean.ContentBeanX.ContentBean.ParentsBean> parentsBeans = contentBean.getParents();
                        for (int m = 0; m < parentsBeans.size(); m++) {
                            chuanZhiBean.sysids.addAll(parentsBeans.get(m).getParent_ids());
                            chuanZhiBean.sysnames.addAll(parentsBeans.get(m).getParent_names());
                        }
                        chuanZhiBean.obj_type = "system";
                        chuanZhiBean.issysorshebei = true;
                        dataLists.add(chuanZhiBean);
                    }
                }
            }
            // Sends the list to the host even when it is empty; isFinish is passed through
            // unchanged.
            onButtonPressed(dataLists, systemEventBus.isFinish);
            Log.e("tag", "返回的数目=ChoseSystemEventBus6");
        }

        // allSelect 1 marks every item in the shown scope as chosen; 2 unmarks them. Fragments
        // that are not visible ignore both values.
        if (isVisibleToUser && (systemEventBus.allSelect == 1 || systemEventBus.allSelect == 2)) {
            // Only the shown category is changed when one is chosen; otherwise the whole flattened
            // list is changed.
            if (currentPos >= 0) {
                for (int i = 0; i < mViewModel.data_Arrays.get(currentPos).size(); i++) {
                    ChoseSystemBean.ContentBeanX.ContentBean contentBean = (ChoseSystemBean.ContentBeanX.ContentBean) mViewModel.data_Arrays.get(currentPos).get(i).cell_Value;
                    // Only deselection (2) removes ids from the host map; selecting does not add
                    // them here.
                    contentBean.ischose = systemEventBus.allSelect == 1;
                    if (getActivity() instanceof ChoseObjectActivity)
                        if (systemEventBus.allSelect == 2)
                            ((ChoseObjectActivity) getActivity()).mMap.remove(contentBean.getObj_id());
                }
            } else {
                for (int i = 0; i < mLists.size(); i++) {
                    ChoseSystemBean.ContentBeanX.ContentBean contentBean = (ChoseSystemBean.ContentBeanX.ContentBean) mLists.get(i).cell_Value;
                    contentBean.ischose = systemEventBus.allSelect == 1;
                    if (getActivity() instanceof ChoseObjectActivity)
                        if (systemEventBus.allSelect == 2)
                            ((ChoseObjectActivity) getActivity()).mMap.remove(contentBean.getObj_id());
                }
            }
            // After deselect-all, the adapter's selection map is replaced with an empty one and
            // the host refreshes its own data.
            if (systemEventBus.allSelect == 2) {
                mAdapter.setChooseData(new HashMap<>());
                if (getActivity() instanceof ChoseObjectActivity)
                    ((ChoseObjectActivity) getActivity()).reData();
            }
            mAdapter.notifyDataSetChanged();
            // Tells the host to broadcast the changed selection with false, the same value the row
            // click handler uses.
            if (getActivity() instanceof ChoseObjectActivity)
                ((ChoseObjectActivity) getActivity()).sendBroadCast(false);
        } else if (systemEventBus.allSelect == 3) {
            if (mAdapter != null)
                mAdapter.setChooseData(new HashMap<>());
            // allSelect 3 clears the choices without checking visibility. Both paths reach every
            // item, since mLists is a flattening of data_Arrays.
            if (currentPos == -1) {
                for (int i = 0; i < mLists.size(); i++) {
                    ChoseSystemBean.ContentBeanX.ContentBean contentBean = (ChoseSystemBean.ContentBeanX.ContentBean) mLists.get(i).cell_Value;
                    contentBean.ischose = false;
                    if (getActivity() instanceof ChoseObjectActivity)
                        ((ChoseObjectActivity) getActivity()).mMap.remove(contentBean.getObj_id());
                }
            } else {
                for (int i = 0; i < mViewModel.data_Arrays.size(); i++) {
                    for (int j = 0; j < mViewModel.data_Arrays.get(i).size(); j++) {
                        ChoseSystemBean.ContentBeanX.ContentBean contentBean = (ChoseSystemBean.ContentBeanX.ContentBean) mViewModel.data_Arrays.get(i).get(j).cell_Value;
                        contentBean.ischose = false;
                        if (getActivity() instanceof ChoseObjectActivity)
                            ((ChoseObjectActivity) getActivity()).mMap.remove(contentBean.getObj_id());
                    }
                }
            }
            // The host refreshes only after its map has been emptied of these ids.
            if (getActivity() instanceof ChoseObjectActivity)
                ((ChoseObjectActivity) getActivity()).reData();
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
            if (getActivity() instanceof ChoseObjectActivity)
                ((ChoseObjectActivity) getActivity()).sendBroadCast(false);
        }

        // hideScan hides the scan row for any host.
        if (systemEventBus.hideScan)
            mScanRelative.setVisibility(View.GONE);
    }

    /**
     * Runs from onCreateView after ButterKnife has bound the views, because it uses mRecyclerView
     * and mFilterView.
     */
    private void initView() {
        // The view model gets a callback that returns name.hashCode() and ignores params.
        mViewModel = new ChoseSystemViewModel((name, params) -> name.hashCode(), getMyActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        mFilterView.initTitle(mViewModel.getFilterTitle())
                .setListener(this);
        // The request needs projectId from the arguments. A retry from the exception view sends
        // the same request again.
        mViewModel.sendRequest_getSystem(projectId);
        initShowExceptionView(mRecyclerView, () -> mViewModel.sendRequest_getSystem(projectId)).setNotice_noContent("暂无对象可选择\n请先选择以上对象类型或\n扫码");
        // Starts in state 2, the state onCertainClick also uses for an empty list, until a confirm
        // picks a scope.
        mShowExceptionUIHelper.refreshUI(2);
    }


    /**
     * Does nothing if no listener is attached.
     */
    public void onButtonPressed(ArrayList<ChuanZhiBean> dataLists, boolean isFinish) {
        if (mListener != null) {
            mListener.onFragmentInteraction(dataLists, isFinish);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener can still attach; it just never receives
        // results.
        if (context instanceof OnChoseSystemFragmentListener) {
            mListener = (OnChoseSystemFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment never calls back into its old host.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @BindView(R.id.filterView)
    FilterView mFilterView;

    @Override
    public void onTitleClick(int position) {
        if (getActivity() instanceof ChoseObjectActivity)
            ((ChoseObjectActivity) getMyActivity()).setFloatingExpand(false);
        // With no categories loaded there is nothing to show, so the request is sent again and a
        // toast asks the user to reload.
        if (CommonUtils.IsNull(mViewModel.data_Array)) {
            mViewModel.sendRequest_getSystem(projectId);
            ToastUtils.showMyToast("网络异常，请重新加载");
            return;
        }
        // Posts setClick(true) when the dropdown closes and setClick(false) when it opens, so
        // listeners can tell the two apart.
        if (mFilterView.isVisible()) {
            mFilterView.setContentViewVisibility(View.GONE);
            EventBus.getDefault().post(new ChoseObjectEventBus().setClick(true));
        } else {
            // The dropdown size comes from the count of the filter bean at this title position,
            // and it lists the categories in data_Array.
            mFilterView.initContent(mViewModel.mFilterBeans[position].count).showPopupView(mViewModel.data_Array, 0);
            mFilterView.setContentViewVisibility(View.VISIBLE);
            EventBus.getDefault().post(new ChoseObjectEventBus().setClick(false));
        }
    }

    @Override
    public void onContentItemClick(int pos, int type) {
        currentPos = pos;
        filterTitle = ((ChoseSystemBean.ContentBeanX) mViewModel.data_Array.get(pos).cell_Value).getObj_name();
    }

    @Override
    public void onCertainClick() {
        if (getMyActivity() instanceof ChoseObjectActivity) {
            ((ChoseObjectActivity) getMyActivity()).hideScan();
        }
        // With no category chosen, the title becomes the fixed label and every category is merged
        // into a fresh mLists.
        if (currentPos == -1) {
            mFilterView.setTitle("专业", 0);
            mLists = new ArrayList<>();
            for (int i = 0; i < mViewModel.data_Arrays.size(); i++)
                mLists.addAll(mViewModel.data_Arrays.get(i));
            // A new adapter is made on each confirm, so any earlier adapter and its listener are
            // dropped.
            mAdapter = new ChoseObjectRVAdapter(getMyActivity(), mLists, isSingleChose);
            mRecyclerView.setAdapter(mAdapter);
            if (getActivity() instanceof ChoseObjectActivity)
                mAdapter.setChooseData(((ChoseObjectActivity) getActivity()).mMap);
            // Both listener blocks in this method have the same body, and each checks currentPos
            // when a row is clicked, not when it was built.
            mAdapter.setListener(new ChoseObjectRVAdapter.onClickListener() {
                @Override
                public void onClick(int position) {

                    // isContain becomes true as soon as one chosen item is found in the shown
                    // scope. The host uses it to set whether its "nothing" action is clickable.
                    boolean isContain = false;
                    if (currentPos == -1) {
                        for (int i = 0; i < mLists.size(); i++) {
                            ChoseSystemBean.ContentBeanX.ContentBean contentBean = (ChoseSystemBean.ContentBeanX.ContentBean) mLists.get(i).cell_Value;
                            if (contentBean.ischose) {
                                isContain = true;
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < mViewModel.data_Arrays.get(currentPos).size(); i++) {
                            ChoseSystemBean.ContentBeanX.ContentBean contentBean = (ChoseSystemBean.ContentBeanX.ContentBean) mViewModel.data_Arrays.get(currentPos).get(i).cell_Value;
                            if (contentBean.ischose) {
                                isContain = true;
                                break;
                            }
                        }
                    }
                    // Only these two host types receive a broadcast.
                    if (getMyActivity() instanceof ChoseObjectActivity) {
                        ((ChoseObjectActivity) getActivity()).setNothingClickable(isContain);
                        ((ChoseObjectActivity) getMyActivity()).sendBroadCast(false);
                    } else if (getMyActivity() instanceof AssertEquipmentActivity) {
                        ((AssertEquipmentActivity) getMyActivity()).sendBroadCast(false);
                    }
                }

                @Override
                public void onClickObject() {
                    // In single-choice mode, picking an object broadcasts with true; in
                    // multi-choice mode nothing happens here.
                    if (isSingleChose) {
                        if (getMyActivity() instanceof ChoseObjectActivity) {
                            ((ChoseObjectActivity) getMyActivity()).sendBroadCast(true);
                        } else if (getMyActivity() instanceof AssertEquipmentActivity) {
                            ((AssertEquipmentActivity) getMyActivity()).sendBroadCast(true);
                        }
                    }
                }
            });
        } else {
            mFilterView.setTitle(filterTitle, 0);
            // The adapter is given the category's own list from data_Arrays, so its changes reach
            // the same cells that getInfo later reads.
            mAdapter = new ChoseObjectRVAdapter(getMyActivity(), mViewModel.data_Arrays.get(currentPos), isSingleChose);
            mAdapter.setListener(new ChoseObjectRVAdapter.onClickListener() {
                @Override
                public void onClick(int position) {
                    boolean isContain = false;
                    if (currentPos == -1) {
                        for (int i = 0; i < mLists.size(); i++) {
                            ChoseSystemBean.ContentBeanX.ContentBean contentBean = (ChoseSystemBean.ContentBeanX.ContentBean) mLists.get(i).cell_Value;
                            if (contentBean.ischose) {
                                isContain = true;
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < mViewModel.data_Arrays.get(currentPos).size(); i++) {
                            ChoseSystemBean.ContentBeanX.ContentBean contentBean = (ChoseSystemBean.ContentBeanX.ContentBean) mViewModel.data_Arrays.get(currentPos).get(i).cell_Value;
                            if (contentBean.ischose) {
                                isContain = true;
                                break;
                            }
                        }
                    }
                    if (getMyActivity() instanceof ChoseObjectActivity) {
                        ((ChoseObjectActivity) getActivity()).setNothingClickable(isContain);
                        ((ChoseObjectActivity) getMyActivity()).sendBroadCast(false);
                    } else if (getMyActivity() instanceof AssertEquipmentActivity) {
                        ((AssertEquipmentActivity) getMyActivity()).sendBroadCast(false);
                    }
                }

                @Override
                public void onClickObject() {
                    if (isSingleChose) {
                        if (getMyActivity() instanceof ChoseObjectActivity) {
                            ((ChoseObjectActivity) getMyActivity()).sendBroadCast(true);
                        } else if (getMyActivity() instanceof AssertEquipmentActivity) {
                            ((AssertEquipmentActivity) getMyActivity()).sendBroadCast(true);
                        }
                    }
                }
            });
            mRecyclerView.setAdapter(mAdapter);
            if (getActivity() instanceof ChoseObjectActivity)
                mAdapter.setChooseData(((ChoseObjectActivity) getActivity()).mMap);
        }
        // For a chosen category, "all" is clickable only when the category has items, and
        // "nothing" only when one of them is chosen.
        if (getActivity() instanceof ChoseObjectActivity && currentPos >= 0) {
            ((ChoseObjectActivity) getActivity()).setAllClickable(!CommonUtils.IsNull(mViewModel.data_Arrays.get(currentPos)));
            boolean isContains = false;
            for (int i = 0; i < mViewModel.data_Arrays.get(currentPos).size(); i++) {
                ChoseSystemBean.ContentBeanX.ContentBean contentBean = (ChoseSystemBean.ContentBeanX.ContentBean) mViewModel.data_Arrays.get(currentPos).get(i).cell_Value;
                if (contentBean.ischose) {
                    isContains = true;
                    break;
                }
            }
            ((ChoseObjectActivity) getActivity()).setNothingClickable(isContains);
        }
        // State 3 is used when the scope has items and state 2 when it is empty. For example, a
        // chosen category with 0 items shows state 2.
        if (currentPos >= 0) {
            if (mViewModel.data_Arrays.get(currentPos).size() > 0)
                mShowExceptionUIHelper.refreshUI(3);
            else
                mShowExceptionUIHelper.refreshUI(2);
        } else {
            // With no category chosen and an empty mLists, the exception view state and the host
            // buttons are left as they were.
            if (!CommonUtils.IsNull(mLists)) {
                mShowExceptionUIHelper.refreshUI(3);
                if (getActivity() instanceof ChoseObjectActivity)
                    ((ChoseObjectActivity) getActivity()).setAllClickable(true);
                if (getActivity() instanceof ChoseObjectActivity) {
                    boolean isContains = false;
                    for (int i = 0; i < mLists.size(); i++) {
                        ChoseSystemBean.ContentBeanX.ContentBean contentBean = (ChoseSystemBean.ContentBeanX.ContentBean) mLists.get(i).cell_Value;
                        if (contentBean.ischose) {
                            isContains = true;
                            break;
                        }
                    }
                    if (getActivity() instanceof ChoseObjectActivity) {
                        ((ChoseObjectActivity) getActivity()).setNothingClickable(isContains);
                    }
                }
            }

        }
        // Closing the dropdown posts setClick(true), matching the close path in onTitleClick.
        mFilterView.setContentViewVisibility(View.GONE);
        EventBus.getDefault().post(new ChoseObjectEventBus().setClick(true));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // The adapter is resynced and the host refreshed only once a confirm has built an adapter.
        if (isVisibleToUser) {
            if (mAdapter != null) {
                if (getActivity() instanceof ChoseObjectActivity)
                    mAdapter.setChooseData(((ChoseObjectActivity) getActivity()).mMap);
                if (getActivity() instanceof ChoseObjectActivity)
                    ((ChoseObjectActivity) getActivity()).reData();
            }
            if (getActivity() instanceof ChoseObjectActivity) {
                // This mirrors the clickability logic of onCertainClick for the current scope, so
                // switching pages shows the right button states.
                if (currentPos >= 0) {
                    ((ChoseObjectActivity) getActivity()).setAllClickable(!CommonUtils.IsNull(mViewModel.data_Arrays.get(currentPos)));
                    boolean isContain = false;
                    for (int i = 0; i < mViewModel.data_Arrays.get(currentPos).size(); i++) {
                        ChoseSystemBean.ContentBeanX.ContentBean contentBean = (ChoseSystemBean.ContentBeanX.ContentBean) mViewModel.data_Arrays.get(currentPos).get(i).cell_Value;
                        if (contentBean.ischose) {
                            isContain = true;
                            break;
                        }
                    }
                    ((ChoseObjectActivity) getActivity()).setNothingClickable(isContain);
                } else {
                    boolean isContain = false;
                    for (int i = 0; i < mLists.size(); i++) {
                        ChoseSystemBean.ContentBeanX.ContentBean contentBean = (ChoseSystemBean.ContentBeanX.ContentBean) mLists.get(i).cell_Value;
                        if (contentBean.ischose) {
                            isContain = true;
                            break;
                        }
                    }
                    ((ChoseObjectActivity) getActivity()).setAllClickable(!CommonUtils.IsNull(mLists));
                    ((ChoseObjectActivity) getActivity()).setNothingClickable(isContain);
                }
            }
        }
    }

    /**
     * 接口回调
     */
    public interface OnChoseSystemFragmentListener {

        /**
         * Called with every chosen item from a getInfo event and that event's isFinish flag.
         */
        void onFragmentInteraction(ArrayList<ChuanZhiBean> dataLists, boolean isFinish);
    }

    @OnClick(R.id.scan)
    public void onViewClicked() {
        if (getActivity() instanceof ChoseObjectActivity)
            ((ChoseObjectActivity) getActivity()).CheckPermission(1111111);
    }
}
