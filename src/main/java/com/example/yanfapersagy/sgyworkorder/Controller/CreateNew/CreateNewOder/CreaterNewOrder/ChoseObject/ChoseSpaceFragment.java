/*
 * Lets the user pick space objects for a new work order: a three-column filter (space type, floor,
 * shaft) narrows a room query, and the results are shown as a selectable list. The view model
 * reports each network step by name to the callback built in initView, which chains the
 * space-type, floor and shaft lookups and builds the adapter once rooms arrive. Each row's ischose
 * flag holds its selection. Inside ChoseObjectActivity, selections are also matched against that
 * activity's mMap. EventBus messages from the host drive clearing, select-all and collecting the
 * picks, which are handed back through OnChoseSpaceFragmentListener.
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
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSpaceBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseObjectEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseSpaceEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseObject.ChoseSpaceViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 工单新建 选 定位对象 选空间 Fragment
 *
 */
public class ChoseSpaceFragment extends BaseFragment implements FilterView.onFilterViewClickListener {
    /**
     * Created only on success_query_room, so it is null until the first room list arrives.
     */
    private ChoseObjectRVAdapter mAdapter;
    ChoseSpaceViewModel mViewModel;
    private String projectId;
    /**
     * Passed to the adapter, and decides whether tapping an object row calls sendBroadCast(true)
     * on the host.
     */
    boolean isSingleChose;
    @BindView(R.id.filterView)
    FilterView mFilterView;
    private OnChoseSpaceFragmentListener mListener;
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.scan_object)
    RelativeLayout mScanRelative;
    /**
     * Set by setUserVisibleHint; select-all and deselect-all events are applied only while this is
     * true, so only the page the user is looking at reacts.
     */
    private boolean isVisibleToUser;

    /**
     * Index of the filter column last opened by onTitleClick (0 space type, 1 floor, 2 shaft), or
     * -1 before any column was opened.
     */
    private int filter_type = -1;
    /**
     * Picks in the open filter column: [0] is the first-level position, [1] the second-level
     * position; {-1, -1} means nothing was picked.
     */
    private int[] mCurrentPos = {-1, -1};
    /**
     * Name of the last picked filter entry; onCertainClick writes it as the column title.
     */
    private String filterTitle = "";

    /**
     * onCreate reads the arguments back under the same two keys.
     */
    public static ChoseSpaceFragment newInstance(String projectId, boolean isSingleChose) {
        ChoseSpaceFragment fragment = new ChoseSpaceFragment();
        Bundle args = new Bundle();
        args.putString("project_id", projectId);
        args.putBoolean("isSingleChose", isSingleChose);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            projectId = getArguments().getString("project_id");
            isSingleChose = getArguments().getBoolean("isSingleChose");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chose_space, container, false);
        // The guard avoids a second registration when the view is recreated; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, view);
        // The scan entry is shown only inside ChoseObjectActivity, because onViewClicked acts only
        // for that host.
        if (getActivity() instanceof ChoseObjectActivity) {
            mScanRelative.setVisibility(View.VISIBLE);
        } else {
            mScanRelative.setVisibility(View.GONE);
        }
        initView();
        return view;
    }

    // 这里放 传过来的 EventBus  刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoseSpaceEventBus bus) {
        // Refresh request: if obj_id is given, rows with that id are unmarked and other rows keep
        // their state; an empty obj_id only re-syncs the adapter with the host's mMap and redraws.
        if (bus.reData) {
            if (!TextUtils.isEmpty(bus.obj_id)) {
                for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                    ChoseSpaceBean.ContentBean cell_Value = (ChoseSpaceBean.ContentBean)
                            mViewModel.mList_choseInfo.get(i).cell_Value;
                    if (cell_Value.getObj_id().equals(bus.obj_id)) {
                        cell_Value.ischose = false;
                    }
                }
            }
            if (mAdapter != null) {
                if (getActivity() instanceof ChoseObjectActivity)
                    mAdapter.setChooseData((((ChoseObjectActivity) getActivity())).mMap);
                mAdapter.notifyDataSetChanged();
            }
        }

        // Every marked row becomes a ChuanZhiBean with obj_type "space" and with both tip and
        // obj_code taken from obj_code. The list goes to the listener with isFinish, even when it
        // is empty because nothing is marked.
        if (bus.getInfo) {
            ArrayList<ChuanZhiBean> list = new ArrayList<>();
            for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                ChoseSpaceBean.ContentBean cell_Value = (ChoseSpaceBean.ContentBean)
                        mViewModel.mList_choseInfo.get(i).cell_Value;
                if (cell_Value.ischose) {
                    ChuanZhiBean bean = new ChuanZhiBean();
                    bean.obj_name = cell_Value.getObj_name();
                    bean.obj_id = cell_Value.getObj_id();
                    bean.tip = cell_Value.obj_code;
                    bean.obj_type = "space";
                    bean.obj_code = cell_Value.obj_code;

                    bean.issysorshebei = true;
                    list.add(bean);
                }
            }
            onButtonPressed(list, bus.isFinish);
            Log.e("tag", "返回的数目=ChoseSpaceEventBus5");
        }
        // allSelect 1 marks every row. allSelect 2 unmarks every row, removes it from the host's
        // mMap, clears the adapter's choose data and asks the host to reData.
        if (isVisibleToUser) {
            if (bus.allSelect == 1 || bus.allSelect == 2) {
                for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                    ChoseSpaceBean.ContentBean cell_Value = (ChoseSpaceBean.ContentBean)
                            mViewModel.mList_choseInfo.get(i).cell_Value;
                    cell_Value.ischose = bus.allSelect == 1;
                    if (getActivity() instanceof ChoseObjectActivity && bus.allSelect == 2) {
                        (((ChoseObjectActivity) getActivity())).mMap.remove(cell_Value.getObj_id());
                    }
                }
                if (bus.allSelect == 2) {
                    mAdapter.setChooseData(new HashMap<>());
                    if (getActivity() instanceof ChoseObjectActivity) {
                        (((ChoseObjectActivity) getActivity())).reData();
                    }
                }
                mAdapter.notifyDataSetChanged();
                if (getActivity() instanceof ChoseObjectActivity) {
                    (((ChoseObjectActivity) getActivity())).sendBroadCast(false);
                }
            }
        }
        // hideScan hides the scan entry, and the allSelect 3 reset below is then skipped for this
        // event.
        if (bus.hideScan) {
            mScanRelative.setVisibility(View.GONE);
        } else {
            // allSelect 3 clears every row and removes it from mMap whether or not this page is
            // visible, then redraws and notifies the host.
            if (bus.allSelect == 3) {
                for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                    ChoseSpaceBean.ContentBean cell_Value = (ChoseSpaceBean.ContentBean)
                            mViewModel.mList_choseInfo.get(i).cell_Value;
                    cell_Value.ischose = false;
                    if (getActivity() instanceof ChoseObjectActivity) {
                        (((ChoseObjectActivity) getActivity())).mMap.remove(cell_Value.getObj_id());
                    }
                }
                if (mAdapter != null) {
                    mAdapter.setChooseData(new HashMap<>());
                }
                for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                    ChoseSpaceBean.ContentBean cell_Value = (ChoseSpaceBean.ContentBean)
                            mViewModel.mList_choseInfo.get(i).cell_Value;
                    cell_Value.ischose = false;
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                if (getActivity() instanceof ChoseObjectActivity) {
                    (((ChoseObjectActivity) getActivity())).sendBroadCast(false);
                }
                if (getActivity() instanceof ChoseObjectActivity) {
                    (((ChoseObjectActivity) getActivity())).reData();
                }
            }
        }
    }

    private void initView() {
        // The callback chains the lookups: success_query_space_class requests floors, and
        // success_query_floor requests shafts. After success_query_shaft the loading dialog is
        // dismissed, so sendRequest_getSpace_type at the end of initView starts the whole chain.
        mViewModel = new ChoseSpaceViewModel((name, params) -> {
            switch (name) {
                case "success_query_space_class":
                    mViewModel.sendRequest_getFloor(projectId);
                    break;
                case "success_query_floor":
                    mViewModel.sendRequest_getShaft(projectId);
                    break;
                case "success_query_shaft":
                    dismiss();
                    break;
                case "success_query_room":
                    dismiss();
                    // A new adapter is built on every room result, wrapping the view model's list,
                    // so row state lives in mList_choseInfo, not in the adapter.
                    mAdapter = new ChoseObjectRVAdapter(getMyActivity(),
                            mViewModel.mList_choseInfo, isSingleChose);
                    mAdapter.setListener(new ChoseObjectRVAdapter.onClickListener() {
                        @Override
                        public void onClick(int position) {
                            // isSelect is true as soon as any row is marked. It goes to the host's
                            // setNothingClickable, and sendBroadCast(false) tells the host the
                            // selection changed.
                            boolean isSelect = false;
                            for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                                ChoseSpaceBean.ContentBean cell_Value = (ChoseSpaceBean.ContentBean)
                                        mViewModel.mList_choseInfo.get(i).cell_Value;
                                if (cell_Value.ischose) {
                                    isSelect = true;
                                    break;
                                }
                            }
                            if (getMyActivity() instanceof ChoseObjectActivity) {
                                ((ChoseObjectActivity) getActivity()).setNothingClickable(isSelect);
                                (((ChoseObjectActivity) getMyActivity())).sendBroadCast(false);
                            } else if (getMyActivity() instanceof AssertEquipmentActivity) {
                                (((AssertEquipmentActivity) getMyActivity())).sendBroadCast(false);
                            }
                        }

                        @Override
                        public void onClickObject() {


                            // Only in single-choice mode does tapping an object send
                            // sendBroadCast(true). In multi-choice mode, onClick's
                            // sendBroadCast(false) is the only notice to the host.
                            if (isSingleChose ) {
                                if (getMyActivity() instanceof ChoseObjectActivity) {
                                    (((ChoseObjectActivity) getMyActivity())).sendBroadCast(true);
                                } else if (getMyActivity() instanceof AssertEquipmentActivity) {
                                    (((AssertEquipmentActivity) getMyActivity())).sendBroadCast(true);
                                }
                            }

                        }
                    });
                    mRecyclerView.setAdapter(mAdapter);

                    // Rows already held in the host's mMap are highlighted, so picks made before a
                    // new filter query stay visible.
                    if (getActivity() instanceof ChoseObjectActivity) {
                        mAdapter.setChooseData((((ChoseObjectActivity) getActivity())).mMap);
                    }

                    if (getActivity() instanceof ChoseObjectActivity) {
                        ((ChoseObjectActivity) getActivity())
                                .setAllClickable(!CommonUtils.IsNull(mViewModel.mList_choseInfo));
                        // 列表中是否有已在 mMap 中选中的对象
                        boolean isSelect = false;
                        // The labeled break leaves both loops at the first row whose id matches
                        // any bean in mMap. Example: 10 rows and 3 picks cost at most 30
                        // comparisons.
                        p:
                        for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                            ChoseSpaceBean.ContentBean cell_Value = (ChoseSpaceBean.ContentBean)
                                    mViewModel.mList_choseInfo.get(i).cell_Value;
                            for (ChuanZhiBean b : (((ChoseObjectActivity) getActivity())).mMap.values()) {
                                if (cell_Value.getObj_id().equals(b.obj_id)) {
                                    isSelect = true;
                                    break p;
                                }
                            }
                        }
                        ((ChoseObjectActivity) getActivity()).setNothingClickable(isSelect);
                    }

                    // Results close the filter panel and tell subscribers that clicks are allowed
                    // again, matching the setClick(false) posted when the panel opened.
                    mFilterView.setContentViewVisibility(View.GONE);
                    EventBus.getDefault().post(new ChoseObjectEventBus().setClick(true));
                    // refreshUI(3) is used for a non-empty list and refreshUI(2) for an empty one.
                    if (mViewModel.mList_choseInfo.size() > 0) {
                        mShowExceptionUIHelper.refreshUI(3);
                    } else {
                        mShowExceptionUIHelper.refreshUI(2);
                    }
                    break;
                case "failure_query_room":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
            }
        }, getMyActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        mFilterView.initTitle(mViewModel.getFilterTitle())
                .setListener(this);
        mViewModel.sendRequest_getSpace_type();
        // The retry action re-sends the room query with the current filter bean. Starting in state
        // 2 shows the no-content notice until a filter is confirmed.
        initShowExceptionView(mRecyclerView, () -> {
            mViewModel.sendRequest_getSpace(projectId);
        }).setNotice_noContent("暂无对象可选择\n请先选择以上对象类型或\n扫码");
        mShowExceptionUIHelper.refreshUI(2);
    }

    /**
     * Forwards only when the host implements OnChoseSpaceFragmentListener, as checked in onAttach;
     * otherwise the picks are dropped.
     */
    public void onButtonPressed(ArrayList<ChuanZhiBean> bean, boolean isFinish) {
        if (mListener != null) {
            mListener.onFragmentInteraction(bean, isFinish);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, and onButtonPressed
        // then does nothing.
        if (context instanceof OnChoseSpaceFragmentListener) {
            mListener = (OnChoseSpaceFragmentListener) context;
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
        // Matches the registration in onCreateView; unbind releases the ButterKnife views bound
        // there.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
    public interface OnChoseSpaceFragmentListener {
        void onFragmentInteraction(ArrayList<ChuanZhiBean> bean, boolean isFinish);
    }


    /**
     * Before opening any column, all three filter columns must be loaded. With two or fewer
     * entries in data_Array, the chain is restarted from space types, the user is asked to reload,
     * and nothing opens.
     */
    @Override
    public void onTitleClick(int pos) {
        if (getActivity() instanceof ChoseObjectActivity) {
            (((ChoseObjectActivity) getMyActivity())).setFloatingExpand(false);
        }
        if (mViewModel.data_Array.size() <= 2) {
            mViewModel.sendRequest_getSpace_type();
            ToastUtils.showMyToast("网络异常，请重新加载");
            return;
        }
        // Any half-made pick is discarded on every title tap, so confirming right after opening a
        // column counts as no selection.
        resetPos();
        // Tapping the open column again toggles its panel. Tapping a different column always opens
        // it with that column's first-level list from the "first" key.
        if (filter_type == pos) {
            if (mFilterView.isVisible()) {
                mFilterView.setContentViewVisibility(View.GONE);
                EventBus.getDefault().post(new ChoseObjectEventBus().setClick(true));
            } else {
                List<Universal_Cell_Class> list = (List<Universal_Cell_Class>)
                        ((HashMap) mViewModel.data_Array.get(pos).cell_Value).get("first");
                mFilterView
                        .initContent(mViewModel.mFilterBeans[pos].count)
                        .showPopupView(list, 0);
                mFilterView.setContentViewVisibility(View.VISIBLE);
                EventBus.getDefault().post(new ChoseObjectEventBus().setClick(false));
            }
        } else {
            List<Universal_Cell_Class> list = (List<Universal_Cell_Class>)
                    ((HashMap) mViewModel.data_Array.get(pos).cell_Value).get("first");
            mFilterView
                    .initContent(mViewModel.mFilterBeans[pos].count)
                    .showPopupView(list, 0);
            mFilterView.setContentViewVisibility(View.VISIBLE);
            EventBus.getDefault().post(new ChoseObjectEventBus().setClick(false));
        }
        // Stored even when the panel was closed, so onContentItemClick and onCertainClick read
        // from this column.
        filter_type = pos;
    }

    /**
     * Example: in the floor column (filter_type 1), a first-level tap at pos 2 stores
     * mCurrentPos[0] = 2 and sets obj_type "build" with that building's id. It also opens
     * lists_level2.get(2). A later second-level tap at pos 0 reads lists_level2.get(2).get(0) and
     * switches obj_type to "floor".
     */
    @Override
    public void onContentItemClick(int pos, int filterType) {
        HashMap<String, List> map =
                (HashMap<String, List>) mViewModel.data_Array.get(filter_type).cell_Value;
        List<Universal_Cell_Class> list = map.get("first");
        List<List<Universal_Cell_Class>> lists_level2 =
                (List<List<Universal_Cell_Class>>) map.get("second");
        switch (filterType) {
            case 0:
                mCurrentPos[0] = pos;
                ChoseLouCengBean.ContentBeanX cell_Value = (ChoseLouCengBean.ContentBeanX)
                        list.get(mCurrentPos[0]).cell_Value;
                filterTitle = cell_Value.getObj_name();
                mFilterView
                        .showPopupView(lists_level2.get(mCurrentPos[0]), filterType + 1);
                mFilterView.setContentViewVisibility(View.VISIBLE);
                switch (filter_type) {
                    case 0:
                        // The space-type column filters by room_func_type alone and blanks the
                        // object filter.
                        mViewModel.mRequestSpaceFilterInfoBean.obj_type = "";
                        mViewModel.mRequestSpaceFilterInfoBean.room_func_type = cell_Value.getObj_id();
                        mViewModel.mRequestSpaceFilterInfoBean.obj_id = "";
                        break;
                    case 1:
                    case 2:
                        // The first level of the floor and shaft columns is a building, so it is
                        // sent as obj_type "build" until a second-level entry narrows it.
                        mViewModel.mRequestSpaceFilterInfoBean.obj_type = "build";
                        mViewModel.mRequestSpaceFilterInfoBean.obj_id = cell_Value.getObj_id();
                        mViewModel.mRequestSpaceFilterInfoBean.room_func_type = "";
                        break;
                }


                break;
            case 1:
                // The second-level entry is taken from the sub-list of the first-level position
                // chosen earlier in the same column.
                ChoseLouCengBean.ContentBeanX.ContentBean
                        lowBean = (ChoseLouCengBean.ContentBeanX.ContentBean)
                        lists_level2.get(mCurrentPos[0]).get(pos).cell_Value;
                filterTitle = lowBean.getObj_name();
                switch (filter_type) {
                    case 0:
                        mViewModel.mRequestSpaceFilterInfoBean.obj_type = "";
                        mViewModel.mRequestSpaceFilterInfoBean.room_func_type = lowBean.getObj_id();
                        mViewModel.mRequestSpaceFilterInfoBean.obj_id = "";
                        break;
                    case 1:
                        // Each branch writes all three request fields, so only the last picked
                        // column's filter takes effect.
                        mViewModel.mRequestSpaceFilterInfoBean.obj_type = "floor";
                        mViewModel.mRequestSpaceFilterInfoBean.obj_id = lowBean.getObj_id();
                        mViewModel.mRequestSpaceFilterInfoBean.room_func_type = "";
                        break;
                    case 2:
                        mViewModel.mRequestSpaceFilterInfoBean.obj_type = "shaft";
                        mViewModel.mRequestSpaceFilterInfoBean.obj_id = lowBean.getObj_id();
                        mViewModel.mRequestSpaceFilterInfoBean.room_func_type = "";
                        break;
                }

                mCurrentPos[1] = pos;
                break;
        }
    }

    /**
     * Confirm: with no pick, the request filter is cleared and the column gets back its default
     * title; otherwise it shows filterTitle. The room query runs in both cases.
     */
    @Override
    public void onCertainClick() {
        if (getMyActivity() instanceof ChoseObjectActivity) {
            ((ChoseObjectActivity) getMyActivity()).hideScan();
        }
        if (isNotSelected()) {
            mViewModel.mRequestSpaceFilterInfoBean.clearData();
            switch (filter_type) {
                case 0:
                    mFilterView.setTitle("空间类型", filter_type);
                    break;
                case 1:
                    mFilterView.setTitle("楼层", filter_type);
                    break;
                case 2:
                    mFilterView.setTitle("竖井", filter_type);
                    break;

            }
        } else {
            mFilterView.setTitle(filterTitle, filter_type);
        }
        // The other two columns get back their default titles, since the request now carries only
        // this column's filter.
        switch (filter_type) {
            case 0:
                mFilterView.setTitle("楼层", 1);
                mFilterView.setTitle("竖井", 2);
                break;
            case 1:
                mFilterView.setTitle("空间类型", 0);
                mFilterView.setTitle("竖井", 2);
                break;
            case 2:
                mFilterView.setTitle("空间类型", 0);
                mFilterView.setTitle("楼层", 1);
                break;
        }
        // Positions are reset after the query, so the next confirm without a new pick clears the
        // filter.
        mViewModel.sendRequest_getSpace(projectId);
        resetPos();
    }



    /**
     * Sets both positions to -1, which makes isNotSelected true.
     */
    private void resetPos() {
        mCurrentPos[0] = -1;
        mCurrentPos[1] = -1;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (getActivity() instanceof ChoseObjectActivity) {
                ((ChoseObjectActivity) getActivity())
                        .setAllClickable(!CommonUtils.IsNull(mViewModel.mList_choseInfo));
                boolean isSelect = false;
                for (int i = 0; i < mViewModel.mList_choseInfo.size(); i++) {
                    ChoseSpaceBean.ContentBean cell_Value = (ChoseSpaceBean.ContentBean)
                            mViewModel.mList_choseInfo.get(i).cell_Value;
                    if (cell_Value.ischose) {
                        isSelect = true;
                        break;
                    }
                }
                ((ChoseObjectActivity) getActivity()).setNothingClickable(isSelect);
            }
        }
    }

    @OnClick(R.id.scan_object)
    public void onViewClicked() {
        if (getActivity() instanceof ChoseObjectActivity) {
            (((ChoseObjectActivity) getActivity())).CheckPermission(1111111);
        }
    }
    /**
     * True only when neither level was picked since the last resetPos.
     */
    private boolean isNotSelected() {
        return mCurrentPos[0] == -1 &&
                mCurrentPos[1] == -1;
    }
}
