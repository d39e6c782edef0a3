/*
 * Lets the user edit the abnormal-handling settings of one order-content item. Those settings are
 * an execute type chosen from three options, plus an executing department and a problem type
 * chosen on a search screen. initData copies the MatterSteps2CInfoPointAbnormalSet passed in the
 * intent into the labels, onViewClicked changes it, and onEvent and onActivityResult write a
 * picked department or problem type back into it. The same abnormal_set object is changed
 * throughout and, on confirm, returned together with the caller's type value through setResult.
 * ButterKnife binding must come before initData, and the EventBus registration made in onCreate is
 * released in onDestroy.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPointAbnormalSet;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddContentAbnormalSettingActivity extends FatherActivity {

    @BindView(R.id.my_nav)
    MyNavView myNav;
    @BindView(R.id.execute_type)
    TextView executeType;
    @BindView(R.id.execute_type_layout)
    RelativeLayout executeTypeLayout;
    @BindView(R.id.execute_dept)
    TextView executeDept;
    @BindView(R.id.execute_dept_layout)
    RelativeLayout executeDeptLayout;
    @BindView(R.id.problem_type)
    TextView problemType;
    @BindView(R.id.problem_type_layout)
    RelativeLayout problemTypeLayout;
    @BindView(R.id.execute_type_name)
    TextView executeTypeName;
    @BindView(R.id.execute_dept_name)
    TextView executeDeptName;
    @BindView(R.id.problem_type_name)
    TextView problemTypeName;
    @BindView(R.id.setting_sure)
    TextView settingSure;

    /**
     * Same view as myNav, looked up again in initPage to attach the back handler.
     */
    public MyNavView myNavView;
    /**
     * Must be present in the intent, because initData and every click handler use it directly.
     */
    private MatterSteps2CInfoPointAbnormalSet abnormal_set;
    /**
     * Option labels for the execute-type popup; a tapped item's tag is its index in this list.
     */
    private ArrayList<String> selectList;
    /**
     * Value from the intent (default 0), sent back unchanged on confirm.
     */
    private int type;
    //带给子界面的内容
    private ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
    /** 选择-选择类别*/
    private SelectListPopupWindow selectListPopupWindow;

    /**
     * Request codes that onActivityResult matches for problem-type and department results.
     */
    private static final int PROBLEM_TYPE = 1004; //问题类型
    private static final int DEAL_DEPARTMENT = 1005; //执行部门
    /**
     * Project id from the intent, passed on to each CommonSearchActivity launch.
     */
    private String project_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_content_abnormal_setting);
        // Binding has to happen before initData, which writes into the bound TextViews.
        ButterKnife.bind(this);

        //注册事件（订阅事件）
        EventBus.getDefault().register(this);

        // The registration above lets onEvent receive ChuanZhiBean events while this activity
        // lives; initPage and initData then set up the nav bar and fill the labels.
        this.initPage();
        this.initData();
    }

    @Override
    protected void onDestroy() {
        // The matching unregister below stops the bus from keeping a reference to this activity
        // after it is destroyed.
        super.onDestroy();

        //解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     *  布局
     */
    public void initPage(){

        myNavView = (MyNavView)findViewById(R.id.my_nav);

        // The left nav button only closes the screen, so setResult is never called and the caller
        // gets RESULT_CANCELED.
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int tag) {
                finish();
            }
        });
    }

    /**
     *  数据初始化
     */
    public void initData(){

        // execute_type is compared with equals right below, so the extra and its execute_type must
        // both be non-null.
        abnormal_set = (MatterSteps2CInfoPointAbnormalSet) getIntent().getSerializableExtra("abnormal_set");
        project_id = getIntent().getStringExtra("project_id");
        type = getIntent().getIntExtra("type",0);

        // Maps the stored code to its label: "auto", "manual" and "ignore" each have one, and any
        // other code leaves the label as laid out.
        if(abnormal_set.execute_type.equals("auto")){
            executeType.setText("自动转事件");
        }else if(abnormal_set.execute_type.equals("manual")){
            executeType.setText("手动转事件");
        }else if(abnormal_set.execute_type.equals("ignore")){
            executeType.setText("不转事件");
        }
        // A null or empty name keeps the layout's default text.
        if(!TextUtils.isEmpty(abnormal_set.execute_dept_name)){
            executeDept.setText(abnormal_set.execute_dept_name);
        }
        if(!TextUtils.isEmpty(abnormal_set.problem_type_name)){
            problemType.setText(abnormal_set.problem_type_name);
        }
    }

    /**
     *  读取数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean chuanZhiBean) {

        // enter holds the code that was passed to CommonSearchActivity.launch: 770 for the
        // department pick and 774 for the problem type; other codes are ignored.
        switch (chuanZhiBean.enter){

                case 770:
                    // Only the first child is read. When CommonUtils.IsNull flags the list, the
                    // department name and id are set to null and the label is emptied.
                    if(!CommonUtils.IsNull(chuanZhiBean.childBean)){
                        abnormal_set.execute_dept_name = chuanZhiBean.childBean.get(0).obj_name;
                        abnormal_set.execute_dept_id = chuanZhiBean.childBean.get(0).obj_id;
                        if(!TextUtils.isEmpty(abnormal_set.execute_dept_name)){
                            executeDept.setText(abnormal_set.execute_dept_name);
                        }
                    }else{
                        abnormal_set.execute_dept_name = null;
                        abnormal_set.execute_dept_id = null;
                        executeDept.setText("");
                    }
                    break;
                case 774:
                    // Same handling as case 770, applied to problem_type_name and problem_type.
                    if(!CommonUtils.IsNull(chuanZhiBean.childBean)){
                        abnormal_set.problem_type_name = chuanZhiBean.childBean.get(0).obj_name;
                        abnormal_set.problem_type = chuanZhiBean.childBean.get(0).obj_id;
                        if(!TextUtils.isEmpty(abnormal_set.problem_type_name)){
                            problemType.setText(abnormal_set.problem_type_name);
                        }
                    }else{
                        abnormal_set.problem_type_name = null;
                        abnormal_set.problem_type = null;
                        problemType.setText("");
                    }
                    break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.execute_type_layout, R.id.execute_dept_layout, R.id.problem_type_layout,R.id.setting_sure})
    public void onViewClicked(View view) {
        // The binding class attaches debounced listeners to the three rows and the confirm button,
        // and each of them calls this method.
        switch (view.getId()) {
                //执行方式
                case R.id.execute_type_layout:
                    // The list is rebuilt on each tap, and the item listener reads this same list,
                    // so the index tag maps straight to a label.
                    selectList = new ArrayList<>();
                    selectList.add("自动转事件");
                    selectList.add("手动转事件");
                    selectList.add("不转事件");
                    // The window's own click listener only dismisses it; the choice itself is
                    // handled by setOnItemClickListener below.
                    selectListPopupWindow = new SelectListPopupWindow(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectListPopupWindow.dismiss();
                            int sexType = (int)v.getTag();
                        }
                    });
                    //按钮1文字
                    selectListPopupWindow.setBtn(false, "全部");
                    selectListPopupWindow.setTitle(true, "异常处理方式");
                    //回调listView的点击事件 tag是序号，从0开始
                    selectListPopupWindow.setOnItemClickListener((tag) -> {
                        if(selectList.get(tag).equals("自动转事件")){
                            abnormal_set.execute_type = "auto";
                            executeType.setText("自动转事件");
                            problemTypeName.setTextColor(getResources().getColor(R.color.black_272727));
                            executeDeptName.setTextColor(getResources().getColor(R.color.black_272727));
                        }else if(selectList.get(tag).equals("手动转事件")){
                            abnormal_set.execute_type = "manual";
                            executeType.setText("手动转事件");
                            problemTypeName.setTextColor(getResources().getColor(R.color.black_272727));
                            executeDeptName.setTextColor(getResources().getColor(R.color.black_272727));
                        }else if(selectList.get(tag).equals("不转事件")){
                            abnormal_set.execute_type = "ignore";
                            executeType.setText("不转事件");
                            problemTypeName.setTextColor(getResources().getColor(R.color.gray_A6A6A6));
                            executeDeptName.setTextColor(getResources().getColor(R.color.gray_A6A6A6));
                            // Empty strings, not null, so setSelectedData later adds nothing, and
                            // in auto mode the confirm check rejects them.
                            abnormal_set.problem_type_name = "";
                            abnormal_set.problem_type = "";
                            problemType.setText(abnormal_set.problem_type_name);
                            abnormal_set.execute_dept_name = "";
                            abnormal_set.execute_dept_id = "";
                            executeDept.setText(abnormal_set.execute_dept_name);
                        }
                        Log.e("TAG", "onClick: "+selectList.get(tag) );
                    });
                    //设置数据
                    selectListPopupWindow.setList(selectList, "String");
                    //显示窗口
                    selectListPopupWindow.showAtLocation(this.findViewById(R.id.imageView), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                //执行部门
                case R.id.execute_dept_layout:
                    // With execute type "ignore" this row does nothing; putting the constant first
                    // also copes with a null execute_type. Otherwise setSelectedData preloads
                    // chuanZhiBean with the current department before the search screen opens.
                    if(!"ignore".equals(abnormal_set.execute_type)){
                        //设置已选中的部门
                        setSelectedData("handDeptId");
                        //进入单选界面
                        CommonSearchActivity.launch(this, false, true, project_id, 770, chuanZhiBean );
                    }
                    break;
                //问题类型
                case R.id.problem_type_layout:
                    if(!"ignore".equals(abnormal_set.execute_type)){
                        // Both launches reuse the one chuanZhiBean field, so the fixed eventTypeId
                        // set here also stays on it for later department launches.
                        setSelectedData("problemTypeId");
                        chuanZhiBean.eventTypeId = "SJLX02000000000000";
                        //进入事件类型界面
                        CommonSearchActivity.launch(this, false, false, project_id, 774, chuanZhiBean );
                    }
                    break;
                //确定
                case R.id.setting_sure:
                    // Confirm validates only in auto mode, checking the department id first and
                    // then the problem type; manual and ignore return whatever is set. Example:
                    // auto with a department but an empty problem_type shows the problem-type
                    // message and keeps the screen open.
                    if(abnormal_set.execute_type.equals("auto")){
                        if(TextUtils.isEmpty(abnormal_set.execute_dept_id)){
                            showFail("请选择处理部门");
                            return;
                        }else if(TextUtils.isEmpty(abnormal_set.problem_type)){
                            showFail("请选择问题类型");
                            return;
                        }
                    }
                    // The edited abnormal_set goes back under the same key it arrived with.
                    Intent intent = new Intent();
                    //返回执行部门等参数
                    intent.putExtra("abnormal_set",abnormal_set);
                    //返回当前item 的位置，用于更新不同的item
                    intent.putExtra("type",type);
                    // type is the caller's item position returned unchanged, so the caller can
                    // update the right item.
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
                default:
                    break;
    }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for RESULT_OK with non-null data and a matching request code. Unlike onEvent,
        // a missing name keeps the old label even though the field itself is overwritten with
        // whatever the extra holds, which is null if it is absent.
        if (resultCode == RESULT_OK) {
            //问题类型 回传 主界面
            if (requestCode == PROBLEM_TYPE && data!=null) {
                abnormal_set.problem_type_name = data.getStringExtra("problem_type");
                abnormal_set.problem_type = data.getStringExtra("problem_type_id");
                if(!TextUtils.isEmpty(abnormal_set.problem_type_name)){
                    problemType.setText(abnormal_set.problem_type_name);
                }
            }
            //执行部门 回传 主界面
            if ( requestCode == DEAL_DEPARTMENT && data!=null) {
                abnormal_set.execute_dept_name = data.getStringExtra("department");
                abnormal_set.execute_dept_id = data.getStringExtra("department_id");
                if(!TextUtils.isEmpty(abnormal_set.execute_dept_name)){
                    executeDept.setText(abnormal_set.execute_dept_name);
                }
            }
        }
    }

    /**
     *  设置被选中的
     */
    private void setSelectedData(String type){
        // The shared childBean list is emptied first, so a previous pick of the other kind never
        // carries over into this launch.
        chuanZhiBean.childBean.clear();
        ChuanZhiBean obj = new ChuanZhiBean();
        //执行部门
        if("handDeptId".equals(type)){
            obj.obj_name = abnormal_set.execute_dept_name;
            obj.obj_id = abnormal_set.execute_dept_id;
        }
        //问题类型
        else if("problemTypeId".equals(type)){
            obj.obj_name = abnormal_set.problem_type_name;
            obj.obj_id = abnormal_set.problem_type;
        }
        // An entry is added only when the name or the id is non-empty, so after "ignore" has
        // blanked both, the search screen receives an empty list.
        if(!TextUtils.isEmpty(obj.obj_name) || !TextUtils.isEmpty(obj.obj_id)){
            chuanZhiBean.childBean.add(obj);
        }
    }

}
