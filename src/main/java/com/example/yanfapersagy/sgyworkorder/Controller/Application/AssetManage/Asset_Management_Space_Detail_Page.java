/*
 * Shows the detail of one space object of a project, a system, shaft, floor or building chosen by
 * the integer type extra 3 to 6, as an expandable list with one group. onCreate reads the intent
 * extras written by launch, builds the navigation bar, view model and right-hand list in initPage,
 * then asks the view model for that type's data. The view model reports back through a callback
 * keyed by event name. The nav bar's right button later reads the loaded model to name the object
 * when a new work order is started.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Asset_Management_SpDetail_Right_Adapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.BuildExpandableAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.AssetManage.ManagementSpaceDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class Asset_Management_Space_Detail_Page extends FatherActivity {

    public ManagementSpaceDetailViewModel mViewModel;

    public String project_id;

    public String obj_id;

    public String obj_code;

    public String obj_type;

    /**
     * Object kind from the intent: 3 system, 4 shaft, 5 floor, 6 building; a missing extra yields
     * 0, which starts no query and sets no title.
     */
    public int type;

    Asset_Management_SpDetail_Right_Adapter rightAdapter;

    DisplayMetrics dm;

    public MyPopWindow leftMenu;

    public MyPopWindow navMenu;
    @BindView(R.id.expand_lv)
    ExpandableListView expandLv;
    //父标题
    private List<Universal_Cell_Class> mParent;
    //适配器
    private BuildExpandableAdapter mBuildExpandableAdapter;
    /**
     *menuView
     */
    public MyNavView myNavView;

    public UserContent myModel;

    public MyPopWindow popWindow_1;

    public MaintenanceDetails maintenanceDetails;

    public ArrayList<String> list = new ArrayList<>();
    /**
     * 生命周期
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.management_space_detail);
        //绑定
        ButterKnife.bind(this);
        //获取当前View Controller名称
        MyLog.getCassName();

        //获取设备分辨率
        dm = new DisplayMetrics();
        // Fills dm with the default display's size and density.
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取到项目id
        this.project_id = getIntent().getStringExtra("project_id");
        //获取对象id
        this.obj_id = getIntent().getStringExtra("obj_id");
        this.obj_code = getIntent().getStringExtra("obj_code");
        this.obj_type = getIntent().getStringExtra("obj_type");
        //获取类型
        this.type = getIntent().getIntExtra("type", 0);
        //初始化页面
        initPage();
        //根据不同的类型，进行内容的拿取
        switch (this.type){
            // initPage must have run before this switch, since it creates myNavView and
            // mViewModel; each case sets the title and starts a query whose result arrives later
            // through the view model callback.
            case 3:{
                //系统
                myNavView.setTitle("系统详情");
                this.mViewModel.querySystemPublicInfo(this.project_id, this.obj_id);
            }
                break;
            case 4:{
                //竖井
                myNavView.setTitle("竖井详情");
                this.mViewModel.queryShaftById(this.project_id, this.obj_id);
            }
                break;
            case 5:{
                //楼层
                myNavView.setTitle("楼层详情");
                // Floors and buildings are looked up with obj_code as well as obj_id.
                this.mViewModel.getFloorIdentity(this.project_id, this.obj_id, this.obj_code);
            }
                break;
            case 6:{
                //建筑
                myNavView.setTitle("建筑详情");
                this.mViewModel.queryBuildInfo(this.project_id, this.obj_id, this.obj_code);
            }
                break;
        }
    }

    /**
     * Starts this page; the extra keys must match those read in onCreate, and the type argument
     * picks the query run there, for example type 5 opens the floor detail.
     */
    public static void launch(Context activity, String project_id,String obj_id,int type,String obj_code,String obj_type) {
        Intent intent = new Intent(activity, Asset_Management_Space_Detail_Page.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("obj_id", obj_id);
        intent.putExtra("obj_type", obj_type);
        intent.putExtra("obj_code", obj_code);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public void initPage() {
        //获取NavView
        myNavView = findViewById(R.id.nav_menu_view);
        //设置navigation左右Button的点击事件
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int tag) {
                //点击到左侧的按钮，那就直接finish当前的控制器
                finish();
            }
            @Override
            public void rightClick(View v, int tag) {
                //点击到右侧的按钮，
                if (tag == 6){
                    //如果，点击到的是创建新的工单，那就是会弹出这个pop菜单
                    //获取对象的名字
                    String obj_name = "";
                    // Here type is the page's int field; the name comes from the model that the
                    // matching query filled, and for any type outside 3 to 6 it stays empty.
                    switch (type){
                        case 3:
                            //系统
                        {
                            obj_name = mViewModel.systemModel.system_local_name;
                        }
                            break;
                        case 4:
                            //竖井
                        {
                            obj_name = mViewModel.shaftModel.shaft_local_name;
                        }
                            break;
                        case 5:
                            //楼层
                        {
                            obj_name = mViewModel.floorModel.floor_local_name;
                        }
                            break;
                        case 6:
                            //建筑
                        {
                            obj_name = mViewModel.buildModel.build_local_name;
                        }
                            break;
                    }
                    setObjInfo(obj_id, obj_name, obj_code, obj_type);
                    showCreateNewPopup(v);
                }
            }
        });
        //初始化viewModel
        mViewModel = new ManagementSpaceDetailViewModel((type, content) -> {
            switch (type){
                case "load_success":
                {
                    //加载数据源成功
                    dismiss();
                    // A fresh parent list and adapter are built on each success, so a repeated
                    // load replaces the list contents instead of adding groups.
                    mParent = new ArrayList<>();
                    // data_Array must hold at least one cell: cell 0 becomes the only group header
                    // and the rest become its children, so with 5 cells the group gets the 4 cells
                    // at indices 1 to 4; subList is a view backed by data_Array, not a copy.
                    List<List<Universal_Cell_Class>>mChild = new ArrayList<>();
                    //添加父标题
                    mParent.add(mViewModel.data_Array.get(0));
                    //添加子内容
                    mChild.add(mViewModel.data_Array.subList(1, mViewModel.data_Array.size()));
                    //创建适配器
                    mBuildExpandableAdapter = new BuildExpandableAdapter(this, mParent, mChild, R.layout.item_object_parent, R.layout.item_object_child);
                    //设置适配器
                    expandLv.setAdapter(mBuildExpandableAdapter);
                    //设置默认展开
                    expandLv.expandGroup(0);
                    //设置不让收缩
                    expandLv.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
                }
                    break;
                case "load_failure":
                {
                    //加载失败，弹窗提示
                    showErrorWithStatus(content.toString());
                }
                    break;
                // The content of this event is cast to a raw List and stored before the project
                // selection popup is opened.
                case "success_get_create_right_project_list":
                {
                    //弹出选择工单的页面
                    list_hasRightContent = (List) content;
                    selectProjectPop();
                }
                    break;
            }
        }, this);
        //初始化列表
        rightAdapter = new Asset_Management_SpDetail_Right_Adapter(mViewModel.data_Array, this);
        // The right-hand list and its adapter receive the same data_Array instance that feeds the
        // expandable list, so mViewModel must exist before this step.
        maintenanceDetails = findViewById(R.id.myRecyclerview);
        maintenanceDetails.init_Data(mViewModel.data_Array, rightAdapter);
        // Taps on items of this list are accepted but do nothing.
        maintenanceDetails.setOnItemClickListener((itemView, data) -> {});
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
}
