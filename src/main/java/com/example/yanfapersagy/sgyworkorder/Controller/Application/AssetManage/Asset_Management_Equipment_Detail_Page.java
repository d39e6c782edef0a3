/*
 * Shows the detail page of one asset, either a device (type 1) or a space (type 2), picked out by
 * the ids passed in as intent extras by launch. onCreate reads the extras, sets up the tag list,
 * and calls initPage to build the view model, before it asks the view model for data. The view
 * model answers through one named callback. Each answer rebuilds the shared tag list from
 * mMapList, the header positions within the view model's flat data_Array. It then rebuilds the
 * grouped expandable list from the same array. Back navigation, from the toolbar or the hardware
 * key, cancels the right adapter's downloads before the page finishes.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Asset_Management_Detail_Left_Adapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Asset_Management_Detail_Right_Adapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.ObjectExpandableAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.ObjectSchedulerActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.PointList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QuerySpaceDynamicDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.ManageEquipTagAndCountModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DividerLine;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.PinnedHeaderExpandableListView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.AssetManage.ManagementEquipmentDetailViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设备详情
 */
public class Asset_Management_Equipment_Detail_Page extends FatherActivity implements PinnedHeaderExpandableListView.OnHeaderUpdateListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    public UserContent myModel;

    public ManagementEquipmentDetailViewModel my_ViewModel;

    public MyPopWindow popWindow_1;

    public MyNavView myNavView;

    DisplayMetrics dm; // 获取屏幕密度
    public String project_id; // * 与设备同级的  所属对象 ID
    public String obj_id;     // * 设备ID
    public String obj_name;   // * 设备名称
    public String obj_type;   // * 设备类型
    public String obj_code;   // * 要传递进工单的 对象 code

    /**
     * One entry per section tag, built from mMapList, with the tag title and the index of the
     * section's header row in data_Array. It is cleared and refilled in place after each load, so
     * the left adapter keeps the same instance.
     */
    public ArrayList<ManageEquipTagAndCountModel.Contents> list = new ArrayList<>();

    Asset_Management_Detail_Left_Adapter adapter;
    public MaintenanceDetails maintenanceDetails;
    public MyPopWindow navMenu;//右上角
    public MyPopWindow leftMenu;
    Asset_Management_Detail_Right_Adapter rightAdapter;

    /**
     * Read from the "type" extra with a default of 0. A value of 0 sets no title and sends no
     * request.
     */
    public int type;// 设备 = 1  空间 = 2

    @BindView(R.id.object_detail_ll_time)
    LinearLayout objectDetailLlTime;
    @BindView(R.id.object_detail_ll_title)
    LinearLayout objectDetailLlTitle;


    @BindView(R.id.object_detail_el)
    PinnedHeaderExpandableListView objectDetailEl;
    /**
     * One child list per tag in list, each a subList view of data_Array. Rebuilt by
     * initExpandableData.
     */
    public List<List<Universal_Cell_Class>> mChild = new ArrayList<>();
    private ObjectExpandableAdapter mExpandableAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.management_equipment_detail);
        ButterKnife.bind(this);
        MyLog.getCassName();
        //工具 -> 获取屏幕 宽和高
        dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The extras must be read before initPage, because the nav title chosen there depends on
        // type.
        Intent intent = getIntent();
        project_id = intent.getStringExtra("project_id");
        obj_id = intent.getStringExtra("obj_id");
        obj_name = intent.getStringExtra("obj_name");
        obj_type = intent.getStringExtra("obj_type");
        obj_code = intent.getStringExtra("obj_code");
        type = intent.getIntExtra("type", 0);

        // Only devices show the title bar and the schedule link, which opens the scheduler for
        // this object.
        if (type == 1) {
            objectDetailLlTitle.setVisibility(View.VISIBLE);
            objectDetailLlTime.setOnClickListener(v -> ObjectSchedulerActivity.launch(this, project_id, obj_id, obj_type));
        }


        // A divider of size 0, so rows get no visible gap.
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(0f);
        dividerLine.setColor(0xffEAF2F7);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(dividerLine);
        recyclerview.setFocusable(false);

        // The left adapter holds this new list; later loads only clear and refill it, and never
        // replace it.
        list = new ArrayList<>();
        adapter = new Asset_Management_Detail_Left_Adapter(this, list);
        recyclerview.setAdapter(adapter);
        // initPage creates my_ViewModel, so it has to run before any query call below.
        initPage();

        //多种请求

        if (type == 1) { //1 设备
            // Devices ask for the public/static info and for the dynamic info. Both results arrive
            // later through the view model callback.
            queryEquipPublicInfo();
            queryEquipDynamicInfo();
        } else if (type == 2) {//2 空间


            // Spaces make a single request; its result comes back under the dynamic-info callback
            // name and is cast to QuerySpaceDynamicDetailsModel.
            my_ViewModel.querySpaceDynamicDetails(project_id, obj_id, type);
        }

    }

    public void initPage() {


        myNavView = findViewById(R.id.myNavView);
        //点击事件
        myNavView.menuClick(new MyNavClickDelegate() {

            @Override
            public void leftClick(View sender, int inx) {
                //后退
                if (rightAdapter != null) {
                    // Stops the right adapter's pending downloads before leaving, as onKeyDown
                    // also does.
                    rightAdapter.cancelDownload();
                }

                finish();
            }

            @Override
            public void rightClick(View sender, int inx) {
                //每个item都共有的
                if (TextUtils.isEmpty(obj_code)) {
                    // TextUtils.isEmpty covers both null and "", and in either case the view
                    // model's localID is used as the code.
                    obj_code = my_ViewModel.localID;
                }
                // Passes the object's identity on first, then shows the create-new popup anchored
                // at the tapped view.
                setObjInfo(obj_id, obj_name, obj_code, obj_type);
                showCreateNewPopup(sender);
            }
        });

        // Every result from the view model arrives here, keyed by an event name. Names that are
        // not listed are ignored.
        my_ViewModel = new ManagementEquipmentDetailViewModel((name, obj) -> {
            switch (name) {
                case "load_success":
                    //List 获取状态栏数据源
                    list.clear();
                    for (int i = 0; i < my_ViewModel.mMapList.size(); i++) {
                        HashMap<String, String> hmap = my_ViewModel.mMapList.get(i);
                        // Integer.parseInt throws if "position" is missing or not numeric.
                        int position = Integer.parseInt(hmap.get("position"));
                        String title = hmap.get("title");
                        ManageEquipTagAndCountModel.Contents contents = new ManageEquipTagAndCountModel.Contents();
                        contents.tag = title;
                        contents.position = position;
                        // Only the first tag starts selected.
                        contents.isChoice = i == 0;
                        list.add(contents);
                        initExpandableData();

                    }
                    break;

                // The payload's type depends on the page type. Devices get a List of PointList and
                // spaces get a QuerySpaceDynamicDetailsModel. After filling the tags, the
                // expandable list is rebuilt.
                case "EquipDynamicInfo_LOAD_SUCCESS":
                    dismiss();
                    if (type == 1) { //1 设备
                        upData((List<PointList>) obj);
                    } else if (type == 2) {//2 空间
                        upData((QuerySpaceDynamicDetailsModel) obj);
                    } initExpandableData();
                    break;

                case "success_get_create_right_project_list":
                    // Stores the project list that came back, then opens the project picker.
                    list_hasRightContent = (List) obj;
                    selectProjectPop();
                    break;
                default:
                    break;
            }
        }, this);

        //把机构摘出来，所有的adapter来共享
        rightAdapter = new Asset_Management_Detail_Right_Adapter(my_ViewModel.data_Array, this, project_id);

        //设备还是空间 标题不同。
        if (type == 1) { //1 设备
            myNavView.setTitle("设备详情");
        } else if (type == 2) {//2 空间
            myNavView.setTitle("空间详情");
        }

    }

    //下面就是一些列表的操作
    private void initExpandableData() {


        LogUtil.e("+_+_+_+_+_" + list.size());
        // Each group's children are the rows between its header and the next header, excluding the
        // header row itself. Example: headers at 0, 3 and 7 with 10 rows give groups 1–2, 4–6 and
        // 8–9.
        mChild.clear();
        for (int i = 0; i < list.size(); i++) {
            //绑定数据
            if (i + 1 < list.size()) {
                // subList returns a view backed by data_Array. If data_Array is changed
                // structurally after this point, these views become invalid until the next
                // rebuild. Positions must ascend, or subList throws.
                List<Universal_Cell_Class> child = my_ViewModel.data_Array.subList(list.get(i).position + 1, list.get(i + 1).position);
                mChild.add(child);
            }
            if (i == list.size() - 1) {
                // The last group runs to the end of data_Array. If its header is the last row, the
                // range is empty.
                List<Universal_Cell_Class> child = my_ViewModel.data_Array.subList(list.get(i).position + 1, my_ViewModel.data_Array.size());
                mChild.add(child);
            }
        }
        LogUtil.e(mChild.size() + "+_+_+_+_+_");
        //数据源整理完毕
        mExpandableAdapter = new ObjectExpandableAdapter(this, list, mChild, R.layout.item_object_parent, R.layout.item_object_child, project_id);
        objectDetailEl.setAdapter(mExpandableAdapter);
        //默认全部展开
        if (!CommonUtils.IsNull(list)) {
            for (int i = 0; i < list.size(); i++) {
                // Every group is opened so that all sections show expanded at once.
                objectDetailEl.expandGroup(i);
            }
            objectDetailEl.setOnHeaderUpdateListener(this);
        }
    }


    /**
     * 填充数据
     */
    private void upData(QuerySpaceDynamicDetailsModel dataModel) {
        dismiss();

        // Tags are only built when the space has at least one point. A null dataModel or an empty
        // pointList leaves the list untouched.
        if (dataModel != null && dataModel.pointList.size() != 0) {
            for (int i = 0; i < my_ViewModel.mMapList.size(); i++) {
                HashMap<String, String> hmap = my_ViewModel.mMapList.get(i);
                int position = Integer.parseInt(hmap.get("position"));
                String title = hmap.get("title");
                ManageEquipTagAndCountModel.Contents contents = new ManageEquipTagAndCountModel.Contents();
                contents.tag = title;
                contents.position = position;
                contents.isChoice = i == 0;
                list.add(contents);
            }

            ViewGroup.LayoutParams layoutParams = recyclerview.getLayoutParams();
            // Gives each tag 100dp of height. Example: 3 tags on a density-2.0 screen give 3 × 100
            // × 2.0 = 600 px.
            layoutParams.height = (int) (list.size() * 100 * dm.density);
            recyclerview.setLayoutParams(layoutParams);
            adapter.notifyDataSetChanged();
        }


    }

    private void upData(List<PointList> dataModel) {
        dismiss();
        if (dataModel != null && dataModel.size() != 0) {
            // The device path clears the tags before refilling them, but only when points came
            // back. An empty or null result keeps the previous tags.
            list.clear();
            for (int i = 0; i < my_ViewModel.mMapList.size(); i++) {
                HashMap<String, String> hmap = my_ViewModel.mMapList.get(i);
                int position = Integer.parseInt(hmap.get("position"));
                String title = hmap.get("title");
                ManageEquipTagAndCountModel.Contents contents = new ManageEquipTagAndCountModel.Contents();
                contents.tag = title;
                contents.position = position;
                contents.isChoice = i == 0;
                list.add(contents);
            }

            ViewGroup.LayoutParams layoutParams = recyclerview.getLayoutParams();
            layoutParams.height = (int) (list.size() * 100 * dm.density);
            recyclerview.setLayoutParams(layoutParams);

            adapter.notifyDataSetChanged();
        }
    }


    // 获取 设备（资产）的公共信息和静态信息
    public void queryEquipPublicInfo() {

        // The project, object and type are passed straight through; the result comes back through
        // the callback in initPage.
        my_ViewModel.queryEquipPublicInfo(project_id, obj_id, type);
    }

    /**
     * 获取设备的所有属性（资产）
     */
    public void queryEquipDynamicInfo() {
        my_ViewModel.queryEquipDynamicInfo(project_id, obj_id, type);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    //==================================调用方法========================================================

    public static void launch(Context activity, String project_id, String obj_id, int type, String obj_name, String obj_type, String obj_code) {
        // Every extra read in onCreate is set here. The type should be 1 for a device or 2 for a
        // space; any other value loads nothing.
        Intent intent = new Intent(activity, Asset_Management_Equipment_Detail_Page.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("obj_id", obj_id);
        intent.putExtra("obj_name", obj_name);
        intent.putExtra("obj_code", obj_code);
        intent.putExtra("obj_type", obj_type);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, after the downloads are cancelled. Other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (rightAdapter != null) {
                rightAdapter.cancelDownload();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View getPinnedHeader() {
        // The view is inflated with no parent, so it gets explicit list layout params. Without
        // them it would have none when measured as the pinned header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_object_parent, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        TextView itemObjectTitle = (TextView) headerView.findViewById(R.id.item_object_title);
        if (mExpandableAdapter != null) {
            // The pinned header shows the tag of the first visible group. Before the first rebuild
            // there is no adapter, and the header text stays unset.
            String text = ((ManageEquipTagAndCountModel.Contents) mExpandableAdapter.getGroup(firstVisibleGroupPos)).tag;
            itemObjectTitle.setText(text);
        }
    }
}
