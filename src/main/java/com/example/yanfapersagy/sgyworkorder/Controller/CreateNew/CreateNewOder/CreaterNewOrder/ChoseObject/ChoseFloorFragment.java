/*
 * Shows a project's floors grouped by building and lets the user tick floors, either across every
 * building or within one building picked from the FilterView popup. initView asks
 * ChoseFloorViewModel for the floors; the popup lists its data_Array of buildings,
 * onContentItemClick stores the picked index in currentPos, and onCertainClick then builds a
 * ChoseObjectRVAdapter over all rows of data_Arrays or over that one building's rows. Selection
 * lives in each ContentBean's isChoice flag and is mirrored by the host ChoseObjectActivity's
 * mMap, which is handed to the adapter whenever it is rebuilt or the page becomes visible.
 * ChoseFloorEventBus events from the host drive clearing, select-all, deselect-all and collection;
 * collection hands the ticked floors to the OnChoseFloorFragmentListener.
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
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean.ContentBeanX.ContentBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseFloorEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseObjectEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseObject.ChoseFloorViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Use the {@link ChoseFloorFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChoseFloorFragment extends BaseFragment implements FilterView.onFilterViewClickListener {
    /**
     * Project whose floors are requested; it comes from the arguments and is reused by every
     * reload, whether from the retry view or from a title click on an empty list.
     */
    private String project_id;
    /**
     * Host activity when it implements the callback, set in onAttach and cleared in onDetach;
     * while null, collected floors are dropped silently.
     */
    private OnChoseFloorFragmentListener mListener;
    @BindView(R.id.filterView)
    FilterView mFilterView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Scan entry row, shown only inside ChoseObjectActivity and hidden again by a hideScan event.
     */
    @BindView(R.id.scan_object)
    RelativeLayout mScanRelative;
    private ChoseFloorViewModel mViewModel;
    private ChoseObjectRVAdapter mAdapter;
    /**
     * Flattened rows of every building, filled only when "all buildings" is confirmed; it holds
     * the same cell objects as data_Arrays, so an isChoice change made through either list is seen
     * by both.
     */
    private ArrayList<Universal_Cell_Class> mLists = new ArrayList<>();
    /**
     * Name of the building last picked in the popup, used as the filter title once the pick is
     * confirmed.
     */
    private String filterTitle = "";
    /**
     * Index into data_Arrays of the building being shown; -1 means no single building, so the
     * flattened mLists is the shown list.
     */
    private int currentPos = -1;
    /**
     * Passed to the adapter, and gates onClickObject so that only single-choice mode broadcasts
     * with true right after a tap.
     */
    private boolean isSingleChose;
    /**
     * Last value given to setUserVisibleHint; select-all and deselect-all events act only on the
     * page the user is looking at.
     */
    private boolean isVisibleToUser;

    Unbinder unbinder;

    public ChoseFloorFragment() {
        // Required empty public constructor
    }


    /**
     * 使用此工厂方法创建此碎片的新实例
     * 提供参数。
     */
    public static ChoseFloorFragment newInstance(String project_id, boolean isSingleChose) {
        // Arguments are used rather than constructor parameters so that onCreate can read both
        // values back from the Bundle after the system recreates the fragment.
        ChoseFloorFragment fragment = new ChoseFloorFragment();
        Bundle args = new Bundle();
        args.putString("project_id", project_id);
        args.putBoolean("isSingleChose", isSingleChose);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, project_id stays null and isSingleChose stays false.
        if (getArguments() != null) {
            project_id = getArguments().getString("project_id");
            isSingleChose = getArguments().getBoolean("isSingleChose");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chose_floor, container, false);
        // EventBus throws when an object registers twice, so the check keeps a second onCreateView
        // on the same instance from failing; onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, v);
        // The scan row only makes sense where ChoseObjectActivity can run the scan, so every other
        // host hides it.
        if (getActivity() instanceof ChoseObjectActivity) {
            mScanRelative.setVisibility(View.VISIBLE);
        } else {
            mScanRelative.setVisibility(View.GONE);
        }
        initView();

        return v;
    }

    /**
     * Runs on the main thread because every branch touches the adapter or views. The flags are
     * checked independently, so one event can clear a floor, collect the result and change
     * visibility in a single pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ChoseFloorEventBus select) {
        // reData unticks the floor whose obj_id matches and then re-syncs the adapter with the
        // host's mMap, so an item removed elsewhere disappears here too.
        if (select.reData) {
            if (!TextUtils.isEmpty(select.obj_id)) {
                // With no building picked, only mLists is searched; it stays empty until "all
                // buildings" is confirmed, so a clear sent before then changes nothing.
                if (currentPos == -1) {
                    for (int i = 0; i < mLists.size(); i++) {
                        ContentBean cell_value = (ContentBean) mLists.get(i).cell_Value;
                        if (cell_value.getObj_id().equals(select.obj_id)) {
                            cell_value.isChoice = false;
                        }
                    }
                } else {
                    for (int i = 0; i < mViewModel.data_Arrays.size(); i++) {
                        for (int j = 0; j < mViewModel.data_Arrays.get(i).size(); j++) {
                            ContentBean cell_value = (ContentBean) mViewModel.data_Arrays.get(i).get(j).cell_Value;
                            if (cell_value.getObj_id().equals(select.obj_id)) {
                                cell_value.isChoice = false;
                            }
                        }
                    }
                }
            }
            // mAdapter is null until onCertainClick first runs, so refreshing is skipped before
            // any list has been shown.
            if (mAdapter != null) {
                if (getActivity() instanceof ChoseObjectActivity)
                    mAdapter.setChooseData(((ChoseObjectActivity) getActivity()).mMap);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Collection always walks every building in data_Arrays, not only the shown one, so floors
        // ticked under earlier picks are returned too. For example, two ticked floors give a list
        // of two ChuanZhiBean, each with obj_type "floor".
        if (select.getInfo) {
            ArrayList<ChuanZhiBean> chuanZhiBeans = new ArrayList<>();
            for (int i = 0; i < mViewModel.data_Arrays.size(); i++) {
                for (int j = 0; j < mViewModel.data_Arrays.get(i).size(); j++) {
                    ContentBean cell_value = (ContentBean) mViewModel.data_Arrays.get(i).get(j).cell_Value;
                    if (cell_value.isChoice) {
                        ChuanZhiBean item = new ChuanZhiBean();
                        item.obj_name = cell_value.getObj_name();
                        item.obj_id = cell_value.getObj_id();
                        item.obj_code = cell_value.obj_code;
                        // The tip shown for a chosen floor is its code, the same value as
                        // obj_code.
                        item.tip = cell_value.obj_code;
                        item.obj_type = "floor";
                        item.issysorshebei = true;
                        chuanZhiBeans.add(item);
                    }
                }
            }
            // isFinish is passed through unchanged, so the sender decides whether the listener
            // should close the picker.
            ChoseFloorFragment.this.onButtonPressed(chuanZhiBeans, select.isFinish);
            Log.e("tag", "返回的数目=" + "ChoseFloorEventBus3");
        }
        // allSelect 1 ticks and 2 unticks every row of the shown list; 2 also removes those ids
        // from the host's mMap and then hands the adapter an empty map, so rows drawn from mMap
        // lose their marks.
        if (isVisibleToUser && (select.allSelect == 1 || select.allSelect == 2)) {
            if (currentPos >= 0) {
                for (int i = 0; i < mViewModel.data_Arrays.get(currentPos).size(); i++) {
                    ContentBean cell_value = (ContentBean) mViewModel.data_Arrays.get(currentPos).get(i).cell_Value;
                    // A single assignment serves both codes: 1 sets true and 2 sets false.
                    cell_value.isChoice = select.allSelect == 1;
                    if (getActivity() instanceof ChoseObjectActivity) {
                        if (select.allSelect == 2) {
                            ((ChoseObjectActivity) getActivity()).mMap.remove(cell_value.getObj_id());
                        }
                    }
                }
            } else {
                for (int i = 0; i < mLists.size(); i++) {
                    ContentBean cell_value = (ContentBean) mLists.get(i).cell_Value;
                    cell_value.isChoice = select.allSelect == 1;
                    if (getActivity() instanceof ChoseObjectActivity) {
                        if (select.allSelect == 2) {
                            ((ChoseObjectActivity) getActivity()).mMap.remove(cell_value.getObj_id());
                        }
                    }
                }
            }
            // After a deselect-all the host is asked to reData so that its own summary matches the
            // cleared map.
            if (select.allSelect == 2) {
                mAdapter.setChooseData(new HashMap<>());
                if (getActivity() instanceof ChoseObjectActivity) {
                    ((ChoseObjectActivity) getActivity()).reData();
                }
            }
            mAdapter.notifyDataSetChanged();
            if (getActivity() instanceof ChoseObjectActivity) {
                ((ChoseObjectActivity) getActivity()).sendBroadCast(false);
            }

        } else if (select.allSelect == 3) {
            // allSelect 3 clears regardless of visibility, so a page that is not on screen is
            // reset too. With a building picked it clears every building in data_Arrays, not just
            // the shown one.
            if (mAdapter != null) {
                mAdapter.setChooseData(new HashMap<>());
            }
            // This loop, like the one below, removes each id from mMap as it goes, so the host map
            // and the flags end up matching.
            if (currentPos == -1) {
                for (int i = 0; i < mLists.size(); i++) {
                    ContentBean cell_value = (ContentBean) mLists.get(i).cell_Value;
                    cell_value.isChoice = false;
                    if (getActivity() instanceof ChoseObjectActivity) {
                        ((ChoseObjectActivity) getActivity()).mMap.remove(cell_value.getObj_id());
                    }
                }
            } else {
                for (int i = 0; i < mViewModel.data_Arrays.size(); i++) {
                    for (int j = 0; j < mViewModel.data_Arrays.get(i).size(); j++) {
                        ContentBean cell_value = (ContentBean) mViewModel.data_Arrays.get(i).get(j).cell_Value;
                        cell_value.isChoice = false;
                        if (getActivity() instanceof ChoseObjectActivity) {
                            ((ChoseObjectActivity) getActivity()).mMap.remove(cell_value.getObj_id());
                        }
                    }
                }
            }
            if (getActivity() instanceof ChoseObjectActivity) {
                ((ChoseObjectActivity) getActivity()).reData();
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (getActivity() instanceof ChoseObjectActivity) {
                ((ChoseObjectActivity) getActivity()).sendBroadCast(false);
            }

        }
        // hideScan is checked last and independently, so it can ride along with any other request
        // in the same event.
        if (select.hideScan) {
            mScanRelative.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // The view model is built here rather than in onCreate because it needs the host activity,
        // and the floor request starts at once.
        mViewModel = new ChoseFloorViewModel((name, params) -> name.hashCode(), getMyActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        mFilterView.initTitle(mViewModel.getFilterTitle()).setListener(this);
        mViewModel.sendRequest_getFloor(project_id);
        // The retry action repeats the same floor request, so a failed load can be retried without
        // reopening the page.
        initShowExceptionView(mRecyclerView, () -> mViewModel.sendRequest_getFloor(project_id))
                .setNotice_noContent("暂无对象可选择\n请先选择以上对象类型或\n扫码");
        // Starts in the same display state that onCertainClick uses for an empty list, which shows
        // the no-content notice above until a building is confirmed.
        mShowExceptionUIHelper.refreshUI(2);
    }

    /**
     * Hands the collected floors to the host; nothing happens when the host does not implement
     * OnChoseFloorFragmentListener.
     */
    public void onButtonPressed(ArrayList<ChuanZhiBean> mList, boolean isFinish) {
        if (mListener != null) {
            mListener.onFragmentInteraction(mList, isFinish);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is guarded, so hosts without the interface can still embed the fragment.
        if (context instanceof OnChoseFloorFragmentListener) {
            mListener = (OnChoseFloorFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference stops collection results from reaching an activity that is
        // no longer attached.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in onCreateView; after this no events reach the
        // destroyed views.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * A title tap first collapses the host's floating control, then either reloads, closes the
     * popup or opens it.
     */
    @Override
    public void onTitleClick(int position) {
        if (getActivity() instanceof ChoseObjectActivity) {
            ((ChoseObjectActivity) getMyActivity()).setFloatingExpand(false);
        }
        // With no building list yet, the tap reloads and shows a network-error toast instead of
        // opening an empty popup.
        if (CommonUtils.IsNull(mViewModel.data_Array)) {
            mViewModel.sendRequest_getFloor(project_id);
            ToastUtils.showMyToast("网络异常，请重新加载");
        } else if (mFilterView.isVisible()) {
            mFilterView.setContentViewVisibility(View.GONE);
            EventBus.getDefault().post(new ChoseObjectEventBus().setClick(true));
        } else {
            // The popup is filled from the view model's building list starting at index 0, sized
            // by the count stored for this title position.
            mFilterView
                    .initContent(mViewModel.mFilterBeans[position].count)
                    .showPopupView(mViewModel.data_Array, 0);
            mFilterView.setContentViewVisibility(View.VISIBLE);
            EventBus.getDefault().post(new ChoseObjectEventBus().setClick(false));
        }
    }

    @Override
    public void onContentItemClick(int first_pos, int second_pos) {
        // Only the first-level index matters, since second_pos is ignored; the pick is stored but
        // takes effect only when onCertainClick runs.
        filterTitle = ((ChoseLouCengBean.ContentBeanX) mViewModel.data_Array.get(first_pos).cell_Value).getObj_name();
        currentPos = first_pos;

    }

    /**
     * Confirming the popup rebuilds the adapter from scratch, so the earlier adapter and its
     * listener are discarded each time.
     */
    @Override
    public void onCertainClick() {
        if (getMyActivity() instanceof ChoseObjectActivity) {
            ((ChoseObjectActivity) getMyActivity()).hideScan();
        }
        // With no building picked, the title falls back to the generic building label and every
        // building's rows are flattened. For example, buildings with 3 and 2 floors give mLists of
        // 5 rows in building order.
        if (currentPos == -1) {
            mFilterView.setTitle("建筑", 0);
            mLists = new ArrayList<>();
            for (int i = 0; i < mViewModel.data_Arrays.size(); i++) {
                mLists.addAll(mViewModel.data_Arrays.get(i));
            }
            // The host map is applied after setAdapter so that rows already ticked elsewhere are
            // shown ticked.
            mAdapter = new ChoseObjectRVAdapter(getMyActivity(), mLists, isSingleChose);
            mRecyclerView.setAdapter(mAdapter);
            if (getActivity() instanceof ChoseObjectActivity) {
                mAdapter.setChooseData(((ChoseObjectActivity) getActivity()).mMap);
            }
            mAdapter.setListener(new ChoseObjectRVAdapter.onClickListener() {
                @Override
                public void onClick(int position) {
                    // After each tap the shown list is scanned for any ticked row, and the result
                    // decides whether the host's setNothingClickable control is enabled; both
                    // hosts then broadcast with false.
                    boolean isClick = false;
                    if (currentPos == -1) {
                        for (int i = 0; i < mLists.size(); i++) {
                            ContentBean cell_value = (ContentBean) mLists.get(i).cell_Value;
                            if (cell_value.isChoice) {
                                isClick = true;
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < mViewModel.data_Arrays.get(currentPos).size(); i++) {
                            ContentBean cell_value = (ContentBean) mViewModel.data_Arrays.get(currentPos).get(i).cell_Value;
                            if (cell_value.isChoice) {
                                isClick = true;
                                break;
                            }
                        }
                    }
                    if (getMyActivity() instanceof ChoseObjectActivity) {
                        ((ChoseObjectActivity) getActivity()).setNothingClickable(isClick);
                        ((ChoseObjectActivity) getMyActivity()).sendBroadCast(false);
                    } else if (getMyActivity() instanceof AssertEquipmentActivity) {
                        ((AssertEquipmentActivity) getMyActivity()).sendBroadCast(false);
                    }
                }

                @Override
                public void onClickObject() {
                    // In single-choice mode a tap on an object broadcasts with true at once, and
                    // multi-choice taps are left to the host.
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
            // With a building picked, the adapter works directly on that building's list in
            // data_Arrays, so ticks land in the view model's own cells.
            mFilterView.setTitle(filterTitle, 0);
            mAdapter = new ChoseObjectRVAdapter(getMyActivity(), mViewModel.data_Arrays.get(currentPos), isSingleChose);
            mAdapter.setListener(new ChoseObjectRVAdapter.onClickListener() {
                @Override
                public void onClick(int position) {
                    boolean isClick = false;
                    if (currentPos == -1) {
                        for (int i = 0; i < mLists.size(); i++) {
                            ContentBean cell_value = (ContentBean) mLists.get(i).cell_Value;
                            if (cell_value.isChoice) {
                                isClick = true;
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < mViewModel.data_Arrays.get(currentPos).size(); i++) {
                            ContentBean cell_value = (ContentBean) mViewModel.data_Arrays.get(currentPos).get(i).cell_Value;
                            if (cell_value.isChoice) {
                                isClick = true;
                                break;
                            }
                        }
                    }
                    if (getMyActivity() instanceof ChoseObjectActivity) {
                        ((ChoseObjectActivity) getActivity()).setNothingClickable(isClick);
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
            if (getActivity() instanceof ChoseObjectActivity) {
                mAdapter.setChooseData(((ChoseObjectActivity) getActivity()).mMap);
            }
            // The host's setAllClickable control is enabled only when the building has floors, and
            // setNothingClickable only when at least one of them is ticked.
            if (getActivity() instanceof ChoseObjectActivity) {
                if (currentPos >= 0) {
                    ((ChoseObjectActivity) getActivity()).setAllClickable(!CommonUtils.IsNull(mViewModel.data_Arrays.get(currentPos)));
                    boolean isClick = false;
                    for (int i = 0; i < mViewModel.data_Arrays.get(currentPos).size(); i++) {
                        if (((ContentBean) mViewModel.data_Arrays.get(currentPos).get(i).cell_Value).isChoice) {
                            isClick = true;
                            break;
                        }
                    }
                    ((ChoseObjectActivity) getActivity()).setNothingClickable(isClick);

                }
            }

        }
        // Display state 3 is used when the shown list has rows and state 2 when it is empty, the
        // same state set in initView.
        if (currentPos >= 0) {
            if (mViewModel.data_Arrays.get(currentPos).size() > 0) {
                mShowExceptionUIHelper.refreshUI(3);
            } else {
                mShowExceptionUIHelper.refreshUI(2);
            }

        } else {
            // For the flattened view the host controls are updated only when rows exist; with
            // none, the earlier display state and control states are left as they were.
            if (!CommonUtils.IsNull(mLists)) {
                mShowExceptionUIHelper.refreshUI(3);
                if (getActivity() instanceof ChoseObjectActivity) {
                    ((ChoseObjectActivity) getActivity()).setAllClickable(true);
                }
                if (getActivity() instanceof ChoseObjectActivity) {
                    boolean isClick = false;
                    for (int i = 0; i < mLists.size(); i++) {
                        if (((ContentBean) mLists.get(i).cell_Value).isChoice) {
                            isClick = true;
                            break;
                        }
                    }
                    if (getActivity() instanceof ChoseObjectActivity) {
                        ((ChoseObjectActivity) getActivity()).setNothingClickable(isClick);
                    }
                }
            }

        }
        // Closing the popup is always the last step and posts the same click-enabled event as
        // closing it from the title.
        mFilterView.setContentViewVisibility(View.GONE);
        EventBus.getDefault().post(new ChoseObjectEventBus().setClick(true));

    }

    /**
     * Called when the page is switched in or out; only a page becoming visible re-syncs its
     * adapter with mMap and recomputes the host's setAllClickable and setNothingClickable state.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the checks so that later select-all events can tell whether this page is
        // the one on screen.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (mAdapter != null && getActivity() instanceof ChoseObjectActivity) {
                mAdapter.setChooseData(((ChoseObjectActivity) getActivity()).mMap);
            }
            if (getActivity() instanceof ChoseObjectActivity) {
                // The same rules as in onCertainClick apply here: setAllClickable needs a
                // non-empty shown list and setNothingClickable needs at least one ticked row.
                if (currentPos >= 0) {
                    ((ChoseObjectActivity) getActivity()).setAllClickable(!CommonUtils.IsNull(mViewModel.data_Arrays.get(currentPos)));
                    boolean isClick = false;
                    for (int i = 0; i < mViewModel.data_Arrays.get(currentPos).size(); i++) {
                        if (((ContentBean) mViewModel.data_Arrays.get(currentPos).get(i).cell_Value).isChoice) {
                            isClick = true;
                            break;
                        }
                    }
                    ((ChoseObjectActivity) getActivity()).setNothingClickable(isClick);
                } else {
                    boolean isClick = false;
                    for (int i = 0; i < mLists.size(); i++) {
                        if (((ContentBean) mLists.get(i).cell_Value).isChoice) {
                            isClick = true;
                            break;
                        }
                    }
                    ((ChoseObjectActivity) getActivity()).setAllClickable(!CommonUtils.IsNull(mLists));
                    ((ChoseObjectActivity) getActivity()).setNothingClickable(isClick);
                }
            }
        }

    }

    /**
     * The scan request goes through the host's permission check, and nothing happens in any other
     * activity.
     */
    @OnClick(R.id.scan_object)
    public void onViewClicked() {
        if (getActivity() instanceof ChoseObjectActivity) {
            ((ChoseObjectActivity) getActivity()).CheckPermission(1111111);
        }
    }


    /**
     * Receives the floors chosen in this fragment.
     */
    public interface OnChoseFloorFragmentListener {
        /**
         * uri holds one ChuanZhiBean per ticked floor and may be empty; isFinish is passed through
         * from the event that asked for collection.
         */
        void onFragmentInteraction(ArrayList<ChuanZhiBean> uri, boolean isFinish);
    }
}
