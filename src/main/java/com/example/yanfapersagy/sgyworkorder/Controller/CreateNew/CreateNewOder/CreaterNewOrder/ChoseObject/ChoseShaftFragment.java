/*
 * Lets the user pick shaft objects for one project, from data that ChoseShaftViewModel loads. A
 * FilterView lists the groups in data_Array, and clicking one records its index in currentPos.
 * onCertainClick then rebuilds the RecyclerView adapter: it shows either one group list
 * data_Arrays.get(currentPos) or, when currentPos is -1, every group flattened into mLists.
 * Selection lives in the isChoice flag of each ContentBean cell and in the host activity's mMap,
 * and the two are kept in step. ChoseShaftEventBus events reset, select, clear or collect those
 * flags, and collected picks reach the host through OnChoseShaftFragmentListener.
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
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseObjectEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseShaftEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseObject.ChoseShaftViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the FilterView callbacks: title click opens or closes the filter panel, content click
 * records a group, and confirm applies it to the list.
 */
public class ChoseShaftFragment extends BaseFragment implements FilterView.onFilterViewClickListener {

    @BindView(R.id.filterView)
    FilterView mFilterView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Null until the first onCertainClick and replaced on every confirm, which is why onEvent
     * checks it before use in most branches.
     */
    private ChoseObjectRVAdapter mAdapter;
    /**
     * The code treats data_Array (filter entries) and data_Arrays (cell lists) as index-aligned: a
     * content click at pos selects data_Arrays.get(pos) as the group to show.
     */
    private ChoseShaftViewModel mViewModel;

    Unbinder unbinder;
    private boolean isSingleChose;
    private OnChoseShaftFragmentListener mListener;
    private String projectId;
    /**
     * Built only on confirm with currentPos -1, from addAll over every group. It holds the same
     * cell objects as data_Arrays, so a flag changed through either list shows in both.
     */
    private ArrayList<Universal_Cell_Class> mLists = new ArrayList<>();
    /**
     * Name of the last clicked filter entry. It becomes the filter title only when onCertainClick
     * runs with a group selected.
     */
    private String filterTitle = "";
    /**
     * -1 means the all-groups view backed by mLists; 0 or more indexes data_Arrays. Set by
     * onContentItemClick before confirm.
     */
    private int currentPos = -1;
    @BindView(R.id.scan_object)
    RelativeLayout mScanRelative ;
    /**
     * Mirrors setUserVisibleHint so that select-all and select-none events, which every subscribed
     * instance receives, act only on the visible page.
     */
    private boolean isVisibleToUser;

    public ChoseShaftFragment() {
        // Required empty public constructor
    }

    /**
     * The argument keys written here must match the ones read back in onCreate.
     */
    public static ChoseShaftFragment newInstance(String projectId, boolean isSingleChose) {
        ChoseShaftFragment fragment = new ChoseShaftFragment();
        Bundle args = new Bundle();
        args.putString("project_id", projectId);
        args.putBoolean("isSingleChose", isSingleChose);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor; projectId
        // then stays null and isSingleChose false.
        if (getArguments() != null) {
            projectId = getArguments().getString("project_id");
            isSingleChose = getArguments().getBoolean("isSingleChose");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the host the click state again on every resume, as the inverse of
        // getCertainView(). onTitleClick and onCertainClick post the same event type.
        EventBus.getDefault().post(new ChoseObjectEventBus().setClick(mFilterView.getCertainView()==false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chose_shaft, container, false);
        // EventBus rejects a second registration of the same subscriber. The view can be recreated
        // after onDestroyView unregisters, so registration happens here and is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, view);
        // The scan row only does anything under ChoseObjectActivity, since onViewClicked calls
        // that host alone, so other hosts hide it.
        if (getActivity() instanceof ChoseObjectActivity) {
            mScanRelative.setVisibility(View.VISIBLE);
        } else {
            mScanRelative.setVisibility(View.GONE);
        }
        initView();
        return view;
    }

    /**
     * Each flag on the event is checked on its own, in this order: reData, getInfo, allSelect,
     * hideScan. One event can therefore clear an item, collect results and change selection in a
     * single delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoseShaftEventBus bus) {


        // reData with an obj_id unchecks matching cells. It searches mLists in the all-groups view
        // and every group otherwise. Then it gives the adapter the host's mMap and redraws.
        if (bus.reData) {
            if (!TextUtils.isEmpty(bus.obj_id)) {
                if (currentPos == -1) {
                    for (int i = 0; i < mLists.size(); i++) {
                        ChoseLouCengBean.ContentBeanX.ContentBean cell_Value = (ChoseLouCengBean.ContentBeanX.ContentBean) mLists.get(i).cell_Value;
                        if (cell_Value.getObj_id().equals(bus.obj_id)) {
                            cell_Value.isChoice=false;
                        }
                    }
                } else {
                    for (int i = 0; i < mViewModel.data_Arrays.size(); i++) {

                        for (int j = 0; j < mViewModel.data_Arrays.get(i).size(); j++) {
                            ChoseLouCengBean.ContentBeanX.ContentBean cell_Value = (ChoseLouCengBean.ContentBeanX.ContentBean) mViewModel.data_Arrays.get(i).get(j).cell_Value;
                            if (cell_Value.getObj_id().equals(bus.obj_id)) {
                                cell_Value.isChoice=false;
                            }
                        }
                    }
                }
            }

            if (mAdapter != null) {
                if (getActivity() instanceof ChoseObjectActivity)
                    mAdapter.setChooseData(((ChoseObjectActivity) getActivity()).mMap);
                mAdapter.notifyDataSetChanged();
            }
        }
        // getInfo gathers chosen cells from every group, whatever the current filter. Example:
        // groups [[A chosen, B], [C chosen]] give beans for A then C, each typed "shaft" with
        // obj_code copied into tip as well. The list goes to the listener with the event's
        // isFinish.
        if (bus.getInfo) {
            ArrayList<ChuanZhiBean> list = new ArrayList<>();
            for (int i = 0; i < mViewModel.data_Arrays.size(); i++) {
                    for (int j = 0; j < mViewModel.data_Arrays.get(i).size(); j++) {
                        ChoseLouCengBean.ContentBeanX.ContentBean cell_Value = (ChoseLouCengBean.ContentBeanX.ContentBean) mViewModel.data_Arrays.get(i).get(j).cell_Value;
                        if (cell_Value.isChoice) {
                            ChuanZhiBean bean=new ChuanZhiBean();
                            bean.obj_name=cell_Value.getObj_name();
                            bean.obj_id=cell_Value.getObj_id();
                            bean.obj_type = "shaft";
                            bean.tip=cell_Value.obj_code;
                            bean.obj_code=cell_Value.obj_code;
                            bean.issysorshebei=true;
                            list.add(bean);
                        }
                    }

            }
         onButtonPressed(list,bus.isFinish);
            Log.e("tag","返回的数目=ChoseShaftEventBus4");
        }
            // Codes 1 and 2 select or clear every cell in the list on screen: the current group,
            // or mLists when currentPos is -1. Only the visible fragment reacts. For 2, each id
            // also leaves the host's mMap.
            if (isVisibleToUser && (bus.allSelect == 1 || bus.allSelect == 2)) {//全选或全不选
                if (currentPos >= 0) {
                    for (int i = 0; i < mViewModel.data_Arrays.get(currentPos).size(); i++) {
                        ChoseLouCengBean.ContentBeanX.ContentBean cell_Value = (ChoseLouCengBean.ContentBeanX.ContentBean) mViewModel.data_Arrays.get(currentPos).get(i).cell_Value;
                        // allSelect 1 yields true and 2 yields false, so one loop serves both
                        // codes.
                        cell_Value.isChoice = bus.allSelect == 1;
                        if (getActivity() instanceof ChoseObjectActivity) {
                            if (bus.allSelect == 2) {
                                ((ChoseObjectActivity) getActivity()).mMap.remove(cell_Value.getObj_id());
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < mLists.size(); i++) {
                        ChoseLouCengBean.ContentBeanX.ContentBean cell_Value = (ChoseLouCengBean.ContentBeanX.ContentBean) mLists.get(i).cell_Value;
                        cell_Value.isChoice = bus.allSelect == 1;
                        if (getActivity() instanceof ChoseObjectActivity) {
                            if (bus.allSelect == 2) {
                                ((ChoseObjectActivity) getActivity()).mMap.remove(cell_Value.getObj_id());
                            }
                        }
                    }
                }
                // After clearing, the adapter gets an empty choose map so it shows nothing picked,
                // and the host is told to refresh through reData.
                if(bus.allSelect==2) {
                    mAdapter.setChooseData(new HashMap<>());
                    if(getActivity() instanceof ChoseObjectActivity) {
                        ((ChoseObjectActivity) getActivity()).reData();
                    }
                }

                mAdapter.notifyDataSetChanged();
                if (getActivity() instanceof ChoseObjectActivity) {
                    ((ChoseObjectActivity) getActivity()).sendBroadCast(false);
                }
            } else if (bus.allSelect == 3) {//取消
                if (mAdapter != null) {
                    mAdapter.setChooseData(new HashMap<>());
                }
                if (currentPos == -1) {
                    for (int i = 0; i < mLists.size(); i++) {
                        ChoseLouCengBean.ContentBeanX.ContentBean cell_Value = (ChoseLouCengBean.ContentBeanX.ContentBean) mLists.get(i).cell_Value;
                        cell_Value.isChoice = false;
                        if (getActivity() instanceof ChoseObjectActivity) {
                            ((ChoseObjectActivity) getActivity()).mMap.remove(cell_Value.getObj_id());
                        }

                    }
                } else {
                    for (int i = 0; i < mViewModel.data_Arrays.size(); i++) {
                        for (int j = 0; j < mViewModel.data_Arrays.get(i).size(); j++) {
                            ChoseLouCengBean.ContentBeanX.ContentBean cell_Value = (ChoseLouCengBean.ContentBeanX.ContentBean) mViewModel.data_Arrays.get(i).get(j).cell_Value;
                            cell_Value.isChoice = false;
                            if (getActivity() instanceof ChoseObjectActivity) {
                                ((ChoseObjectActivity) getActivity()).mMap.remove(cell_Value.getObj_id());
                            }
                        }
                    }

                }
                // Runs after all mMap removals so the host rebuilds from its final map.
                if(getActivity() instanceof ChoseObjectActivity){
                    ((ChoseObjectActivity) getActivity()).reData();
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                if (getActivity() instanceof ChoseObjectActivity) {
                    ((ChoseObjectActivity) getActivity()).sendBroadCast(false);
                }
            }

        // Only hides the row; nothing in this file shows it again except a new view in
        // onCreateView.
        if(bus.hideScan){
            mScanRelative.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the view model, binds the filter titles and starts the shaft request for projectId.
     * The exception view retries the same request.
     */
    private void initView() {
        mViewModel = new ChoseShaftViewModel((name, params) -> name.hashCode(), getMyActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));

        mFilterView.initTitle(mViewModel.getFilterTitle()).setListener(this);
        mViewModel.sendRequest_getShaft(projectId);

        initShowExceptionView(mRecyclerView, () -> mViewModel.sendRequest_getShaft(projectId)).setNotice_noContent("暂无对象可选择\n请先选择以上对象类型或\n扫码");
        // Starts in state 2, the same state onCertainClick uses for an empty group, until a
        // confirm shows data.
        mShowExceptionUIHelper.refreshUI(2);

    }

    /**
     * Passes the result to the attached host; the result is dropped when no listener is attached.
     */
    public void onButtonPressed(ArrayList<ChuanZhiBean> list,boolean isFinish) {
        if (mListener != null) {
            mListener.onFragmentInteraction(list,isFinish);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the listener only if it implements the interface; onDetach clears it so
        // no callback reaches a detached host.
        if (context instanceof OnChoseShaftFragmentListener) {
            mListener = (OnChoseShaftFragmentListener) context;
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
        // Paired with the guarded register in onCreateView so a destroyed view gets no more bus
        // events.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onTitleClick(int pos) {
        if (getActivity() instanceof ChoseObjectActivity) {
            ((ChoseObjectActivity)getMyActivity()).setFloatingExpand(false);
        }
        if (CommonUtils.IsNull(mViewModel.data_Array)) {
            ToastUtils.showMyToast("网络异常，请重新加载");
            mViewModel.sendRequest_getShaft(projectId);
            return;
        }
        if (mFilterView.isVisible()) {
            mFilterView.setContentViewVisibility(View.GONE);
            EventBus.getDefault().post(new ChoseObjectEventBus().setClick(true));
        } else {
            mFilterView.initContent(mViewModel.mFilterBeans[pos].count)
                    .showPopupView(mViewModel.data_Array, 0);
            mFilterView.setContentViewVisibility(View.VISIBLE);
            EventBus.getDefault().post(new ChoseObjectEventBus().setClick(false));
        }
    }

    @Override
    public void onContentItemClick(int pos, int type) {
        // Only records the choice; the list does not change until onCertainClick.
        ChoseLouCengBean.ContentBeanX cell_Value = (ChoseLouCengBean.ContentBeanX)mViewModel.data_Array.get(pos).cell_Value;

        currentPos = pos;
        filterTitle = cell_Value.getObj_name();
    }

    @Override
    public void onCertainClick() {
        if (getMyActivity() instanceof ChoseObjectActivity) {
            ((ChoseObjectActivity) getMyActivity()).hideScan();
        }
        // All-groups view: fixed title at position 0 and a freshly flattened mLists. Cells are
        // shared with data_Arrays, so earlier picks stay checked.
        if (currentPos == -1) {
            mFilterView.setTitle("建筑",0);
            mLists = new ArrayList<>();
            for (int i = 0; i < mViewModel.data_Arrays.size(); i++) {
                mLists.addAll(mViewModel.data_Arrays.get(i));

            }
            // A new adapter on each confirm; the old one and its listener are discarded.
            mAdapter = new ChoseObjectRVAdapter(getMyActivity(), mLists, isSingleChose);
            mRecyclerView.setAdapter(mAdapter);
            if(getActivity() instanceof ChoseObjectActivity) {
                mAdapter.setChooseData(((ChoseObjectActivity) getActivity()).mMap);
            }
            mAdapter.setListener(new ChoseObjectRVAdapter.onClickListener() {
                @Override
                public void onClick(int position) {
                    // After each tap it checks whether any cell in the shown list is still chosen.
                    // ChoseObjectActivity gets that as setNothingClickable plus
                    // sendBroadCast(false); AssertEquipmentActivity only gets the broadcast.
                    boolean isChose=false;
                    if(currentPos==-1){
                        for (int i = 0; i <mLists.size();i++){
                            ChoseLouCengBean.ContentBeanX.ContentBean cell_Value = (ChoseLouCengBean.ContentBeanX.ContentBean) mLists.get(i).cell_Value;
                            if(cell_Value.isChoice){
                                isChose=true;
                                break;
                            }
                        }
                    }else{
                        for (int i = 0; i <mViewModel.data_Arrays.get(currentPos).size();i++){
                            ChoseLouCengBean.ContentBeanX.ContentBean cell_Value = (ChoseLouCengBean.ContentBeanX.ContentBean) mViewModel.data_Arrays.get(currentPos).get(i).cell_Value;
                            if(cell_Value.isChoice){
                                isChose=true;
                                break;
                            }
                        }
                    }
                    if(getMyActivity() instanceof ChoseObjectActivity){
                        ((ChoseObjectActivity) getActivity()).setNothingClickable(isChose);
                        ((ChoseObjectActivity) getMyActivity()).sendBroadCast(false);
                    }else if(getMyActivity()instanceof AssertEquipmentActivity){
                        ((AssertEquipmentActivity) getMyActivity()).sendBroadCast(false);
                    }
                }

                @Override
                public void onClickObject() {
                    // In single-choice mode a tap on an object sends sendBroadCast(true) to
                    // whichever of the two known hosts is present; multi-choice sends nothing
                    // here.
                    if(isSingleChose){
                        if(getMyActivity() instanceof ChoseObjectActivity){
                            ((ChoseObjectActivity) getMyActivity()).sendBroadCast(true);
                        }else if(getMyActivity()instanceof AssertEquipmentActivity){
                            ((AssertEquipmentActivity) getMyActivity()).sendBroadCast(true);
                        }

                    }
                }
            });
        } else {
            mFilterView.setTitle(filterTitle,0);
            // Group view: the adapter works on the group's own list, so toggles change the cells
            // inside data_Arrays directly.
            mAdapter = new ChoseObjectRVAdapter(getMyActivity(), mViewModel.data_Arrays.get(currentPos),isSingleChose);
            mAdapter.setListener(new ChoseObjectRVAdapter.onClickListener() {
                @Override
                public void onClick(int position) {
                    boolean isChose=false;
                    if(currentPos==-1){
                        for (int i = 0; i <mLists.size();i++){
                            ChoseLouCengBean.ContentBeanX.ContentBean cell_Value = (ChoseLouCengBean.ContentBeanX.ContentBean) mLists.get(i).cell_Value;
                            if(cell_Value.isChoice){
                                isChose=true;
                                break;
                            }
                        }
                    }else{
                        for (int i = 0; i <mViewModel.data_Arrays.get(currentPos).size();i++){
                            ChoseLouCengBean.ContentBeanX.ContentBean cell_Value = (ChoseLouCengBean.ContentBeanX.ContentBean) mViewModel.data_Arrays.get(currentPos).get(i).cell_Value;
                            if(cell_Value.isChoice){
                                isChose=true;
                                break;
                            }
                        }
                    }
                    if(getMyActivity() instanceof ChoseObjectActivity){
                        ((ChoseObjectActivity) getActivity()).setNothingClickable(isChose);
                        ((ChoseObjectActivity) getMyActivity()).sendBroadCast(false);
                    }else if(getMyActivity()instanceof AssertEquipmentActivity){
                        ((AssertEquipmentActivity) getMyActivity()).sendBroadCast(false);
                    }
                }

                @Override
                public void onClickObject() {
                    if(isSingleChose){
                        if(getMyActivity() instanceof ChoseObjectActivity){
                            ((ChoseObjectActivity) getMyActivity()).sendBroadCast(true);
                        }else if(getMyActivity()instanceof AssertEquipmentActivity){
                            ((AssertEquipmentActivity) getMyActivity()).sendBroadCast(true);
                        }

                    }
                }
            });
            if(getActivity() instanceof ChoseObjectActivity) {
                mAdapter.setChooseData(((ChoseObjectActivity) getActivity()).mMap);
            }
            // "All" is enabled only when the group has cells, and "nothing" only when one of them
            // is already chosen.
            if(getActivity() instanceof ChoseObjectActivity) {
                if (currentPos >= 0) {
                    ((ChoseObjectActivity) getActivity()).setAllClickable(!CommonUtils.IsNull(mViewModel.data_Arrays.get(currentPos)));
                    boolean isChose=false;
                    for (int i = 0; i <mViewModel.data_Arrays.get(currentPos).size();i++){
                        if(((ChoseLouCengBean.ContentBeanX.ContentBean)mViewModel.data_Arrays.get(currentPos).get(i).cell_Value).isChoice){
                            ((ChoseObjectActivity) getActivity()).setNothingClickable(true);
                            isChose=true;
                            break;
                        }
                    }
                    if(!isChose){
                        ((ChoseObjectActivity) getActivity()).setNothingClickable(false);
                    }
                }

            }
            mRecyclerView.setAdapter(mAdapter);

        }
        // A group view picks state 3 for a non-empty group and 2 for an empty one.
        if (currentPos >= 0) {
            if (mViewModel.data_Arrays.get(currentPos).size() > 0) {
                mShowExceptionUIHelper.refreshUI(3);
            } else {
                mShowExceptionUIHelper.refreshUI(2);
            }
            if (currentPos >= 0) {
                if (mViewModel.data_Arrays.get(currentPos).size() > 0) {
                    mShowExceptionUIHelper.refreshUI(3);
                } else {
                    mShowExceptionUIHelper.refreshUI(2);
                }
            }
            mFilterView.setContentViewVisibility(View.GONE);
            EventBus.getDefault().post(new ChoseObjectEventBus().setClick(true));
        } else {
            // In the all-groups view, an empty mLists skips this block, so the exception view
            // keeps its previous state.
            if (CommonUtils.IsNull(mLists) == false) {
                        mShowExceptionUIHelper.refreshUI(3);
                        if(getActivity() instanceof ChoseObjectActivity) {
                            ((ChoseObjectActivity) getActivity()).setAllClickable(true);
                        }
                        boolean isChose=false;
                        for (int i = 0; i <mLists.size();i++){
                            ChoseLouCengBean.ContentBeanX.ContentBean cell_Value = (ChoseLouCengBean.ContentBeanX.ContentBean) mLists.get(i).cell_Value;
                            if(cell_Value.isChoice){
                                isChose=true;
                                break;
                            }
                        }
                        if(getActivity() instanceof ChoseObjectActivity) {
                            ((ChoseObjectActivity) getActivity()).setNothingClickable(isChose);
                        }
            }
        }
        mFilterView.setContentViewVisibility(View.GONE);
        EventBus.getDefault().post(new ChoseObjectEventBus().setClick(true));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (mAdapter != null && getActivity() instanceof ChoseObjectActivity) {
                mAdapter.setChooseData(((ChoseObjectActivity) getActivity()).mMap);
            }
            if(getActivity() instanceof ChoseObjectActivity) {
                if (currentPos >= 0) {
                    ((ChoseObjectActivity) getActivity()).setAllClickable(!CommonUtils.IsNull(mViewModel.data_Arrays.get(currentPos)));
                    boolean isChose=false;
                    for (int i = 0; i <mViewModel.data_Arrays.get(currentPos).size();i++){
                        if(((ChoseLouCengBean.ContentBeanX.ContentBean)mViewModel.data_Arrays.get(currentPos).get(i).cell_Value).isChoice){
                            isChose=true;
                            break;
                        }
                    }
                    ((ChoseObjectActivity) getActivity()).setNothingClickable(isChose);
                }else{
                    boolean isChose=false;
                    for (int i = 0; i <mLists.size();i++){
                        ChoseLouCengBean.ContentBeanX.ContentBean cell_Value = (ChoseLouCengBean.ContentBeanX.ContentBean) mLists.get(i).cell_Value;
                        if(cell_Value.isChoice){
                            isChose=true;
                            break;
                        }
                    }
                    ((ChoseObjectActivity) getActivity()).setAllClickable(!CommonUtils.IsNull(mLists));
                    ((ChoseObjectActivity) getActivity()).setNothingClickable(isChose);
                }

            }
        }
    }

    /**
     * Implemented by the host to receive the chosen shafts and the isFinish flag of a getInfo
     * event.
     */
    public interface OnChoseShaftFragmentListener {
        void onFragmentInteraction(ArrayList<ChuanZhiBean> list,boolean isFinish);
    }

    /**
     * Click on the scan row; only ChoseObjectActivity is asked to check permission, with a fixed
     * request code.
     */
    @OnClick(2131298569)
    public void onViewClicked() {
        if (getActivity() instanceof ChoseObjectActivity) {
            ((ChoseObjectActivity) getActivity()).CheckPermission(1111111);
        }

    }

}
