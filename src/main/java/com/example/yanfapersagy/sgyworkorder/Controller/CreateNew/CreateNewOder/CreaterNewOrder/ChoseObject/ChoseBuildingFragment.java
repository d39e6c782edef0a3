/*
 * Lists the buildings of one project so the user can tick one or many of them, and hands the
 * ticked ones back to the host screen. The arguments given to newInstance set the project id and
 * the single/multi choice mode. onCreateView registers on the default EventBus, binds the views
 * and calls initView, which builds the view model and the adapter and sends the building request.
 * Load results come back through the view model callback. Select-all, clear and "send me the
 * selection" commands arrive as ChoseBuildingEventBus events. When the host is a
 * ChoseObjectActivity, its mMap holds the chosen state the adapter reads, and its clickable and
 * broadcast methods are kept in step with the ticks.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject;

import android.content.Context;
import android.os.Bundle;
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
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseJianZhuBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseBuildingEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseObject.ChoseBuildingViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoseBuildingFragment extends BaseFragment {
    /**
     * Bundle key for the project id; the single-choice flag is stored under the literal key
     * "isSingleChose" instead.
     */
    private static final String ARG_PARAM1 = "project_id";

    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;

    /**
     * The adapter is built over mViewModel.data_Array, so ischose flags changed here show on
     * screen after notifyDataSetChanged.
     */
    private ChoseObjectRVAdapter mAdapter;
    private ChoseBuildingViewModel mViewModel;

    /**
     * 项目 ID
     */
    private String projectId;

    private OnChoseBuildingFragmentListener mListener;
    @BindView(R.id.scan_object)
    RelativeLayout mScanRelative;
    private boolean isSingleChose; //是否单选
    /**
     * Set only in setUserVisibleHint; select-all and host button refreshes act only while this
     * page is the one showing.
     */
    private boolean isVisibleToUser; //是否可见
    Unbinder unbinder;

    public ChoseBuildingFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the project id and choice mode in arguments so onCreate can read them back after the
     * fragment is recreated.
     */
    public static ChoseBuildingFragment newInstance(String param1, boolean isSingleChose) {
        ChoseBuildingFragment fragment = new ChoseBuildingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putBoolean("isSingleChose", isSingleChose);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            projectId = getArguments().getString(ARG_PARAM1);
            isSingleChose = getArguments().getBoolean("isSingleChose");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chose_building, container, false);
        // EventBus rejects registering the same subscriber twice, so registration is checked
        // first; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must come before the scan view and initView use the bound fields.
        unbinder = ButterKnife.bind(this, view);

        // The scan entry is shown only inside ChoseObjectActivity, the only host onViewClicked
        // acts on.
        if (getActivity() instanceof ChoseObjectActivity) {
            mScanRelative.setVisibility(View.VISIBLE);
        } else {
            mScanRelative.setVisibility(View.GONE);
        }
        initView();
        return view;
    }

    /**
     * Each flag of the event is checked on its own, so one event can refresh, report the selection
     * and hide the scan entry together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoseBuildingEventBus event) {
        // reData copies the host's current chosen map into the adapter and redraws the list.
        if (event.reData) {
            if (mAdapter != null) {
                if (getActivity() instanceof ChoseObjectActivity)
                    mAdapter.setChooseData(((ChoseObjectActivity) getActivity()).mMap);
                mAdapter.notifyDataSetChanged();
            }
        }
        // getInfo reports every ticked building to the listener, passing isFinish through
        // unchanged.
        if (event.getInfo) {
            onButtonPressed(getChoseList(), event.isFinish);
            Log.e("tag", "返回的数目=" + "ChoseBuildingEventBus1");
        }
        //全选与取消全选只有正在显示的才能接受到
        if (isVisibleToUser && (event.allSelect == 1 || event.allSelect == 2)) {
            // Select-all (1) and clear (2) act only on the visible page. With three buildings and
            // allSelect 2, all three flags become false and their three obj_ids are removed from
            // the host map.
            for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                ChoseJianZhuBean.ContentBean item = (ChoseJianZhuBean.ContentBean) mViewModel.data_Array.get(i).cell_Value;
                item.ischose = event.allSelect == 1;
                if (getActivity() instanceof ChoseObjectActivity) {
                    if (event.allSelect == 2)
                        ((ChoseObjectActivity) getActivity()).mMap.remove(item.getObj_id());
                }
            }
            // After clearing, the adapter gets a new empty map so that stale ids are not shown as
            // chosen.
            if (event.allSelect == 2) {
                mAdapter.setChooseData(new HashMap<>());
                if (getActivity() instanceof ChoseObjectActivity) {
                    ((ChoseObjectActivity) getActivity()).reData();
                }
            }
            mAdapter.notifyDataSetChanged();
            if (getActivity() instanceof ChoseObjectActivity) {
                ((ChoseObjectActivity) getActivity()).sendBroadCast(false);
            }
        } else if (event.allSelect == 3) {
            for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                ChoseJianZhuBean.ContentBean item = (ChoseJianZhuBean.ContentBean) mViewModel.data_Array.get(i).cell_Value;
                item.ischose = false;
                if (getActivity() instanceof ChoseObjectActivity) {
                    ((ChoseObjectActivity) getActivity()).mMap.remove(item.getObj_id());
                }
            }
            if (mAdapter != null)
                mAdapter.setChooseData(new HashMap<>());
            for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                ChoseJianZhuBean.ContentBean item = (ChoseJianZhuBean.ContentBean) mViewModel.data_Array.get(i).cell_Value;
                item.ischose = false;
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

        // hideScan removes the scan entry whatever the host is.
        if (event.hideScan) {
            mScanRelative.setVisibility(View.GONE);
        }
    }

    /**
     * 获取已选择的内容
     */
    private ArrayList<ChuanZhiBean> getChoseList() {
        // Walks data_Array and builds one ChuanZhiBean per ticked building, with type "build", tip
        // copied from obj_code, istools false and issysorshebei true. The list is empty when
        // nothing is ticked.
        ArrayList<ChuanZhiBean> result = new ArrayList<>();
        for (int i = 0; i < mViewModel.data_Array.size(); i++) {
            ChoseJianZhuBean.ContentBean item = (ChoseJianZhuBean.ContentBean) mViewModel.data_Array.get(i).cell_Value;
            if (item.ischose) {
                ChuanZhiBean bean = new ChuanZhiBean();
                bean.obj_name = item.getObj_name();
                bean.obj_id = item.getObj_id();
                //建筑类型 "build"
                bean.obj_type = "build";
                bean.obj_code = item.obj_code;
                bean.tip = item.obj_code;
                bean.istools = false;
                bean.issysorshebei = true;
                result.add(bean);
            }
        }
        return result;
    }

    private void initView() {
        // "load_failure" shows the error state. "load_success" syncs the chosen map and, if
        // visible, the host buttons, then shows state 3 when there are rows and state 2 when there
        // are none.
        mViewModel = new ChoseBuildingViewModel((event, data) -> {
            switch (event) {
                case "load_failure":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "load_success":
                    if (getActivity() instanceof ChoseObjectActivity) {
                        mAdapter.setChooseData(((ChoseObjectActivity) getActivity()).mMap);
                    }
                    if (isVisibleToUser) {
                        if (getActivity() instanceof ChoseObjectActivity) {
                            ((ChoseObjectActivity) getActivity()).setAllClickable(!CommonUtils.IsNull(mViewModel.data_Array));
                            // flag becomes true if any row is ticked; the host uses it in
                            // setNothingClickable.
                            boolean flag = false;
                            for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                                ChoseJianZhuBean.ContentBean item = (ChoseJianZhuBean.ContentBean) mViewModel.data_Array.get(i).cell_Value;
                                if (item.ischose) {
                                    flag = true;
                                    break;
                                }
                            }
                            ((ChoseObjectActivity) getActivity()).setNothingClickable(flag);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    if (mViewModel.data_Array.size() > 0) {
                        mShowExceptionUIHelper.refreshUI(3);
                    } else {
                        mShowExceptionUIHelper.refreshUI(2);
                    }
            }
        }, this.getMyActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getMyActivity()));
        mAdapter = new ChoseObjectRVAdapter(this.getMyActivity(), mViewModel.data_Array, isSingleChose);
        // onClick runs after the adapter has toggled a row. It scans for any ticked row and tells
        // the host, which differs between ChoseObjectActivity and AssertEquipmentActivity.
        mAdapter.setListener(new ChoseObjectRVAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                //选择条目
                boolean isClick = false;
                for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                    ChoseJianZhuBean.ContentBean item = (ChoseJianZhuBean.ContentBean) mViewModel.data_Array.get(i).cell_Value;
                    if (item.ischose) {
                        isClick = true;
                        break;
                    }
                }
                if (ChoseBuildingFragment.this.getMyActivity() instanceof ChoseObjectActivity) {
                    ((ChoseObjectActivity) ChoseBuildingFragment.this.getMyActivity()).sendBroadCast(false);
                    ((ChoseObjectActivity) getActivity()).setNothingClickable(isClick);
                } else if (ChoseBuildingFragment.this.getMyActivity() instanceof AssertEquipmentActivity) {
                    ((AssertEquipmentActivity) ChoseBuildingFragment.this.getMyActivity()).sendBroadCast(false);
                }
            }

            @Override
            public void onClickObject() {
                // In single-choice mode, tapping an object sends sendBroadCast(true) to the host;
                // in multi-choice mode nothing is sent.
                if (isSingleChose) {
                    if (ChoseBuildingFragment.this.getMyActivity() instanceof ChoseObjectActivity) {
                        ((ChoseObjectActivity) ChoseBuildingFragment.this.getMyActivity()).sendBroadCast(true);
                    } else if (ChoseBuildingFragment.this.getMyActivity() instanceof AssertEquipmentActivity) {
                        ((AssertEquipmentActivity) ChoseBuildingFragment.this.getMyActivity()).sendBroadCast(true);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The request is sent as soon as the view is built; the retry action below repeats it with
        // the same projectId.
        mViewModel.sendRequest_getBuilding(projectId);

        initShowExceptionView(mRecyclerView, () -> {
            mViewModel.sendRequest_getBuilding(projectId);
        }).setNotice_noContent("暂无对象可选择\n请先选择以上对象类型或\n扫码");
    }

    /**
     * Does nothing if the host does not implement OnChoseBuildingFragmentListener.
     */
    public void onButtonPressed(ArrayList<ChuanZhiBean> chuanZhiBeans, boolean isFinish) {
        if (mListener != null) {
            mListener.onFragmentInteraction(chuanZhiBeans, isFinish);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements the interface; otherwise selections
        // are never reported.
        if (context instanceof OnChoseBuildingFragmentListener) {
            mListener = (OnChoseBuildingFragmentListener) context;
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
        // Pairs with the registration in onCreateView so a destroyed view gets no more events.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick(R.id.scan_object)
    public void onViewClicked() {
        // Scanning goes through the host's permission check, called with the code 1111111.
        if (getActivity() instanceof ChoseObjectActivity) {
            ((ChoseObjectActivity) getActivity()).CheckPermission(1111111);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records visibility. On becoming visible, it refreshes the host's select-all and nothing
        // buttons the same way load_success does.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (getActivity() instanceof ChoseObjectActivity) {
                ((ChoseObjectActivity) getActivity()).setAllClickable(!CommonUtils.IsNull(mViewModel.data_Array));
                boolean flag = false;
                for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                    ChoseJianZhuBean.ContentBean item = (ChoseJianZhuBean.ContentBean) mViewModel.data_Array.get(i).cell_Value;
                    if (item.ischose) {
                        flag = true;
                        break;
                    }
                }
                ((ChoseObjectActivity) getActivity()).setNothingClickable(flag);
            }
        }
    }

    /**
     * 将选中的建筑回传给宿主
     */
    public interface OnChoseBuildingFragmentListener {
        /**
         * isFinish is passed on as received in the getInfo event.
         */
        void onFragmentInteraction(ArrayList<ChuanZhiBean> chuanZhiBeans, boolean isFinish);
    }
}
