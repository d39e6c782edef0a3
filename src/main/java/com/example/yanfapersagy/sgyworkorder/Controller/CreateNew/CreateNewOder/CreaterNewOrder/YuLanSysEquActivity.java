/*
 * Previews the objects of one type under one object, lets the user tick them, and writes the
 * ticked ones into the preview step held on MyApplication. onCreate wires the views in initData,
 * then initActivity reads obj_id and obj_type from the Intent and sends yanzhengSop with the
 * project and user ids. Its "load_success" callback fills content and creates the adapter. Adapter
 * clicks call onClick(boolean) to enable the confirm button, which starts disabled. Confirm
 * replaces the matching entry in yulanMatterstep.content_objs and returns RESULT_OK. The activity
 * is registered with MyApplication so exitCreateAllOrderPages can close it along with other
 * create-order pages.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.YuLanSysEquAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.SysEquBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Objs;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.YuLanViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YuLanSysEquActivity extends FatherActivity  implements View.OnClickListener, YuLanSysEquAdapter.onClickListener {

    /**
     * Request codes; only ADDDXS is checked in onActivityResult.
     */
    private static final int ADDDXJZ = 101;
    private static final int ADDDXS = 1100;
    private static final int ADDTOOLS = 2000;
    private RecyclerView mRecyclerView;
    //标题
    private MyNavView my_Nav;
    //确认
    private TextView suretv;
    private TextView diytv;
    /**
     * Rows from the load, shared with the adapter; their ischose flags are read on confirm.
     */
    private ArrayList<SysEquBean.ContentBean> content;
    private YuLanSysEquAdapter adapter;
    private String obj_type;
    //对象id
    private String obj_id;
    //项目id
    private String project_id;
    private String step_id;

    private YuLanViewModel viewModel;
    //请求参数
    private HashMap<String, String> params;
    private ArrayList<ChuanZhiBean> loucenglist;
    private Boolean isparttools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sysequ);
        MyLog.getCassName();
        // params must exist before initActivity fills it.
        params = new HashMap<>();
        isparttools = false;
        // initData runs first because the load callback in initActivity uses content and
        // mRecyclerView, which initData creates.
        initData();
        initActivity();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    public void initData() {
        my_Nav = findViewById(R.id.mynav);
        my_Nav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int item_index) {
                // Left item 0 closes every registered create-order page; item 1 closes only this
                // one.
                switch (item_index) {
                    case 0:
                        MyApplication.getSelf().exitCreateAllOrderPages();
                        break;
                    case 1:
                        finish();
                        break;
                }

            }

        });
        suretv = findViewById(R.id.jianzhu_sure);
        mRecyclerView = findViewById(R.id.chosesb_jianzhu_recycleview);
        // Stays disabled until the adapter reports a selection through onClick(boolean).
        suretv.setEnabled(false);
        content = new ArrayList<>();
        loucenglist = new ArrayList<>();
        suretv.setOnClickListener(this);
    }

    public void initActivity() {
        // On "load_success" the loading view is dismissed and the rows are appended to content,
        // with a new adapter set each time. A null or empty result shows a toast and leaves the
        // list empty. Other events are ignored.
        viewModel = new YuLanViewModel((event, data) -> {
            switch (event) {
                case "load_success":
                    dismiss();
                    //返回数据
                    List result = (List) data;
                    if (!CommonUtils.IsNull(result)) {
                        content.addAll(result);
                        adapter = new YuLanSysEquAdapter(this, content);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        mRecyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showMyToast("当前类型下没有对象，请先前往添加");
                    }
                    break;
            }
        }, this);
        Intent intent = getIntent();
        //获取对象id
        obj_id = intent.getStringExtra("obj_id");
        //获取对象类型
        obj_type = intent.getStringExtra("obj_type");
        //项目id
        project_id = MyApplication.getSelf().yulan_projectID;
        //设置参数
        params.put("obj_id", obj_id);
        params.put("obj_type", obj_type);
        // The project id is read again from MyApplication, so it equals project_id.
        params.put("project_id", MyApplication.getSelf().yulan_projectID);
        params.put("user_id", Constant.user_id);
        viewModel.yanzhengSop(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jianzhu_sure:
                //判断是否请选择
                if (!CommonUtils.IsNull(content)) {
                    // choiced becomes true if any row is ticked. When content is empty this check
                    // is skipped and confirm goes on.
                    Boolean choiced = false;
                    for (int i = 0; i < content.size(); i++) {
                        if (content.get(i).ischose) {
                            choiced = true;
                        }
                    }
                    if (!choiced) {
                        ToastUtils.showMyToast("请选择对象实例");
                        return;
                    }
                }
                //此时,已经有对象被选中里
                //则,更新之前的列表数据
                if (!CommonUtils.IsNull(MyApplication.getSelf().yulanMatterstep.content_objs)) {
                    //先遍历查找到相对应的数据
                    for (int i = 0; i < MyApplication.getSelf().yulanMatterstep.content_objs.size(); i++) {
                        MatterSteps2Objs item = MyApplication.getSelf().yulanMatterstep.content_objs.get(i);
                        // An entry matches only on both obj_type and obj_id. With two rows ticked,
                        // the match is removed and two new entries are appended at the end of the
                        // list.
                        if (item.obj_type.equals(obj_type) && item.obj_id.equals(obj_id)) {
                            // With no rows loaded, the matched entry is kept unchanged.
                            if (!CommonUtils.IsNull(content)) {
                                //先删除之前的
                                MyApplication.getSelf().yulanMatterstep.content_objs.remove(item);
                                //再添加新的
                                for (int j = 0; j < content.size(); j++) {
                                    SysEquBean.ContentBean contentBean = content.get(j);
                                    if ((contentBean.ischose)) {
                                        MatterSteps2Objs matterSteps2Objs = new MatterSteps2Objs();
                                        matterSteps2Objs.obj_id = contentBean.obj_id;
                                        matterSteps2Objs.obj_type = contentBean.obj_type;
                                       matterSteps2Objs. obj_name = contentBean.obj_name;
                                       matterSteps2Objs.obj_code = contentBean.obj_code;
                                        MyApplication.getSelf().yulanMatterstep.content_objs.add(matterSteps2Objs);

                                    }
                                }
                            }
                            // Stops the index loop right after the list was changed, so the
                            // shifted indexes are not walked.
                            break;

                        }
                    }
                }
                // The result Intent carries no extras; the caller sees the change through the
                // shared MyApplication state.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an ADDDXS result with a non-empty "loucenglist", it searches yulan_matters, then
        // matter_steps, then steps for step_id, and rewrites each confirm_result with the same
        // obj_type.
        if (requestCode == ADDDXS && resultCode == RESULT_OK) {
           if (data!=null){
               ArrayList<ChuanZhiBean> objlist = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
           if (objlist != null && objlist.size() != 0) {
                   for (int i = 0; i < MyApplication.getSelf().yulan_matters.size(); i++) {
                       ArrayList<MatterSteps> matterSteps = MyApplication.getSelf().yulan_matters.get(i).matter_steps;
                       if (matterSteps != null && matterSteps.size() > 0) {
                           for (int j = 0; j < matterSteps.size(); j++) {
                               ArrayList<MatterSteps2> stps = matterSteps.get(j).steps;
                               if (stps != null && stps.size() > 0) {
                                   for (int k = 0; k < stps.size(); k++) {
                                       if (stps.get(k).step_id.equals(step_id)) {
                                           ArrayList<MatterSteps2Confirm> confirm_result = stps.get(k).confirm_result;
                                           if (confirm_result != null && confirm_result.size() > 0) {
                                               for (int l = 0; l < confirm_result.size(); l++) {
                                                   if (confirm_result.get(l).obj_type.equals(obj_type)) {
                                                       // Type is set to "1", and the name and id come only
                                                       // from the first returned object.
                                                       confirm_result.get(l).obj_type = "1";
                                                       confirm_result.get(l).obj_name = objlist.get(0).obj_name;
                                                       confirm_result.get(l).obj_id = objlist.get(0).obj_id;
                                                       Log.e("TAG", "onActivityResult: "+objlist.get(0).obj_name);
                                                       setResult(RESULT_OK, new Intent());
                                                       finish();
                                                   }
                                               }
                                           }


                                       }
                                   }
                               }
                           }
                       }
                   }
               }

               }

        }
    }

    @Override
    public void onClick(boolean SafeGuard) {
        // The adapter reports whether a selection exists, which enables or disables confirm.
        suretv.setEnabled(SafeGuard);
    }
}
