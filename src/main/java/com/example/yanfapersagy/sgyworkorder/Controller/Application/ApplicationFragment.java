/*
 * Shows a two-column grid of feature entries and opens the matching screen when one is tapped.
 * While the view is created, initView fills mList with one label per feature whose Constant flag
 * is on, and hands that list to ApplicationAdapter with this fragment as its listener. The adapter
 * calls skip with the tapped position, and skip maps that label back to an activity. Some entries
 * instead open a web page through EmergencyActivity, built from the project, person and user ids
 * held in Constant and the user model.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ApplicationAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.AssertManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumablesManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.EventManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.OrderManage.OrderManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.TaskManage.TaskManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.ToolManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.emergency.EmergencyActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseFloorAndMapActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.taikang.TKHomeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteApproveListActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.util.ArrayList;
import java.util.List;

public class ApplicationFragment extends BaseFragment implements ApplicationAdapter.ApplicationAdapterListener {


    @BindView(R.id.my_nav)
    MyNavView myNav;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;

    /**
     * Labels shown in the grid. The position the adapter reports to skip indexes this list, so
     * each label's text is also the key skip switches on.
     */
    private List<String> mList = new ArrayList<>();
    private ApplicationAdapter mAdapter;
    public static ApplicationFragment newInstance() {
        return new ApplicationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_application, container, false);
        // Binding must happen before initView, which reads myNav and mRecyclerView; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        // The left button of the nav bar leaves this screen for TKHomeActivity.
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View navView, int position) {
                TKHomeActivity.launch(getActivity());
            }
        });

        // Each enabled flag appends one label, and the order of these checks is the order of the
        // grid cells, two per row. A label added here needs a case with the same text in skip,
        // because that switch has no default and an unmatched label does nothing when tapped.
        if (Constant.appWorkOrderManagement){
            mList.add("工单管理");
        }
        if (Constant.appTaskManagement){
            mList.add("任务管理");
        }
        if (Constant.appEventManagement){
            mList.add("事件管理");
        }
        if (Constant.appCheckManagement){
            mList.add("承接查验");
        }
        if (Constant.asset_status){
            mList.add("资产管理");
        }
        if(Constant.appUrgentResponse){
            mList.add("应急响应");
        }
        if(Constant.appMaterialManage){
            mList.add("耗材管理");
        }
        if (Constant.appToolManage){
            mList.add("工具管理");
        }
        if (Constant.appStaffShift){
            mList.add("交接班管理");
        }
        if (Constant.appEntryWithdrawalApprovalRecord){
            mList.add("进/撤场审批记录");
        }

        mAdapter = new ApplicationAdapter(getMyActivity(),mList,this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getMyActivity(),2));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears myNav and mRecyclerView through the generated binding; a second call would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void skip(int position) {

        // When Constant.project_id is empty, every project id in the user model is joined with
        // commas: ids A, B and C give "A,B,C", and an empty list leaves "". Otherwise the single
        // id in Constant.project_id is used unchanged.
        String projectIds = "";
        if(TextUtils.isEmpty(Constant.project_id)){
            //遍历得到projectId,拼接成字符串
            for (int i = 0; i <MyApplication.getSelf().userModel.content.size() ; i++) {
                if(i == 0){
                    projectIds = projectIds + MyApplication.getSelf().userModel.content.get(i).projectId;
                }else {
                    projectIds = projectIds + "," +  MyApplication.getSelf().userModel.content.get(i).projectId;
                }
            }
        }else {
            projectIds = Constant.project_id;
        }

        String networkType ;
        // Only a state of 0 is reported as "4g", and any other value from NetUtil becomes "wifi".
        // The result only feeds the net parameter of the emergency page address.
        int network =  NetUtil.getNetWorkState(getActivity());
        if(network == 0){
            networkType = "4g";
        }else {
            networkType = "wifi";
        }
        // The target is chosen by the tapped label rather than its index, so the mapping stays
        // right whichever flags are switched off.
        switch (mList.get(position)){
            case"工单管理":
                OrderManageActivity.launch(getMyActivity());
                break;
            case"任务管理":
                TaskManageActivity.launch(getMyActivity());
                break;
            case"事件管理":
                EventManageActivity.launch(getMyActivity());
                break;
            case "应急响应":
                // Opens the emergency page in EmergencyActivity with project ids, person id,
                // Android release, app version name and network type appended as query parameters.
                EmergencyActivity.launch(getMyActivity(),"http://fmapp.example/advance"
                        +"?projectId="+projectIds
                        +"&personId="+Constant.person_id
                        +"&platform=android&ver=" + Build.VERSION.RELEASE + "&app=" + CommonUtils.getVersionName(getActivity())+"&net="+networkType);

                break;
            case "耗材管理":
                ConsumablesManageActivity.launch(getMyActivity());
                break;
            case "资产管理":
                AssertManageActivity.launch(getMyActivity());

                break;
            case "工具管理":
                ToolManageActivity.launch(getMyActivity());
                break;
            case "交接班管理":
                // The shift page is loaded from Constant.NewServerIP with user, person and project
                // ids, and "appStaffShift" is passed to EmergencyActivity as an extra argument.
                EmergencyActivity.launch(getActivity(),"http://"+ Constant.NewServerIP+"/ShiftH5/appStaffShift?userId="+Constant.user_id
                        +"&personId="+Constant.person_id
                        +"&projectId="+projectIds,"appStaffShift");
                break;
            case "承接查验":
                // The check screen gets a Content built from the current project only. Here isTake
                // is set to the string "2", and the two boolean arguments are passed as false and
                // true.
                QueryHasCreatedRightProjectListBean.Content content = new QueryHasCreatedRightProjectListBean.Content();
                content.isTake = "2";
                content.project_name = Constant.project_name;
                content.project_id = Constant.project_id;
                ChoseFloorAndMapActivity.launch(getMyActivity(),content, false, true);
                break;
            case "进/撤场审批记录":
                IntoAndLeaveSiteApproveListActivity.Companion.launch(getMyActivity());
                break;
        }
    }
}
