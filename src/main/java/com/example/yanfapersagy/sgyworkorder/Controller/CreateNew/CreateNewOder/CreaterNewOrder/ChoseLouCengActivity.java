/*
 * Lets the user pick floors, or shafts when the isShaft extra is true, from a two-pane list and
 * hands the picks back. initActivity builds a view model whose callback fills the left list with
 * groups loaded over the network. Tapping a group copies its children into rightcontent, which the
 * right adapter shows; ticking their checkboxes enables the confirm button. getParams_2 turns the
 * checked right rows into ChuanZhiBean entries in rightstring. That list goes either to
 * CreateNewOrder.refreshParams or back through setResult under "loucenglist". The type extra picks
 * the mode: check-in point entry, inspection point entry where a right-row tap opens a point
 * search instead, or the default order-creation flow.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChoseFoolLeftAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChoseFoolRightAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.SearchXxPointActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseLouCengViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChoseLouCengActivity extends FatherActivity implements View.OnClickListener{
    private RecyclerView listViewleft;
    private RecyclerView listViewright;
    public ChoseFoolLeftAdapter leftadapter;
    private ChoseFoolRightAdapter rightadapter;
    private List<String> leftstring;
    private ArrayList<ChuanZhiBean> rightstring;//确定的时候记录
    private TextView diytv;
    private TextView suretv;
    private LinearLayout surediyline;
    private TextView bottomline;
    private boolean isShaft;//是不是竖井
    private RelativeLayout nodatareat;
    private RelativeLayout nodata11;
    /**
     * Returned under "loucenglist" by navigation position 2; initData creates it as an empty list.
     */
    private ArrayList<ChuanZhiBean> arrayList;
    private MyNavView mTitle;
    private ChoseLouCengViewModel viewModel;
    private List<ChoseLouCengBean.ContentBeanX> lccontent;
    /**
     * Backing list shared with rightadapter; it is cleared and refilled in place so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    private List<ChoseLouCengBean.ContentBeanX.ContentBean> rightcontent = new ArrayList<>();
    private Boolean isparttools = false;//为false则是创建工单点进来的（存楼层取并集），true则是打卡点进来的
    private String project_id;
    /**
     * Request code shared by NewOrderdiyActivity and ChoseDXSearchActivity; either result is
     * forwarded to this page's caller.
     */
    private static final int ADDDXS = 1100;//添加定制设备点
    private static final int ADDXXP = 3000;//添加巡检点

    private Boolean isxxpoint = false;//是否是巡检点进来的
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyxitong);
        MyLog.getCassName();
        // initData must run first, because initActivity reads isShaft and uses the views that
        // initData binds.
        initData();
        initActivity();
        // Registers this page with the application's list of order-creation pages.
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }
    public void initData() {
        mTitle = (MyNavView) findViewById(R.id.chose_xitong_Title);
        // isShaft picks both the title here and, later, which request initActivity sends.
        isShaft = getIntent().getBooleanExtra("isShaft",false);
        if (isShaft){
            mTitle.setTitle("选择竖井");
        }else {
            mTitle.setTitle("选择楼层");
        }
        surediyline = (LinearLayout) findViewById(R.id.relativeLayout2);
        diytv = (TextView) findViewById(R.id.tyshebei_diy);
        suretv = (TextView) findViewById(R.id.tyshebei_sure);
        bottomline = (TextView) findViewById(R.id.bottom_line);
        // The confirm button starts disabled with the pale color; only the right adapter's
        // checkbox callback enables it.
        suretv.setEnabled(false);
       arrayList = new ArrayList<>();

        nodatareat = findViewById(R.id.addsop_nodata);
        nodata11 = findViewById(R.id.addsop_nodata11);
        suretv.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));

        rightstring = new ArrayList<>();
        listViewleft = (RecyclerView)findViewById(R.id.tyshebei_listview_left);
        listViewright = (RecyclerView)findViewById(R.id.tyshebei_listview_right);
        diytv.setOnClickListener(this);
        suretv.setOnClickListener(this);
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int pos) {
                super.leftClick(v, pos);
                // Positions 1 and 2 both gather the checked rows and push them to
                // CreateNewOrder.refreshParams; position 2 also returns arrayList as this page's
                // result.
                if (pos == 1) {
                    getParams_2();
                    CreateNewOrder.refreshParams(rightstring);
                    finish();
                } else if (pos == 2) {
                    getParams_2();
                    CreateNewOrder.refreshParams(rightstring);
                    Intent in = new Intent();
                    in.putExtra("loucenglist", arrayList);
                    setResult(RESULT_OK, in);
                    finish();

                }
            }

            @Override
            public void rightClick(View v, int pos) {
                super.rightClick(v, pos);
                // Position 6 opens ChoseDXSearchActivity for the project; its result comes back
                // under ADDDXS.
                if (pos == 6) {
              Intent in = new Intent(ChoseLouCengActivity.this, ChoseDXSearchActivity.class);
                    in.putExtra("projectid",project_id);
                    startActivityForResult(in,ADDDXS);
                }
            }
        });
    }

    public void initActivity() {
        // The callback receives an event name and a payload; floor and shaft loads share one
        // branch because both deliver a List of ContentBeanX.
        viewModel = new ChoseLouCengViewModel((name,params)->
        {
            switch (name){
                case "success_get_floor":
                case "success_get_shaft":
                    dismiss();
                   lccontent = (List<ChoseLouCengBean.ContentBeanX>) params;
                    // A non-empty list gets a new left adapter on each load; an empty or null one
                    // hides both lists and shows the no-data view.
                    if (!CommonUtils.IsNull(lccontent)) {
                        leftadapter = new ChoseFoolLeftAdapter(this,lccontent);
                        listViewleft.setLayoutManager(new LinearLayoutManager(this));
                          listViewleft.setAdapter(leftadapter);
                          leftadapter.setOnItemClickListener((adapter, view, position) -> {
                              // Marks the tapped group as selected before redrawing the whole left
                              // list.
                              leftadapter.setSelectedItem(position,position);
                              leftadapter.notifyDataSetChanged();
                              //请求右边
                              if (lccontent.get(position).getContent() != null && lccontent.get(position).getContent().size() > 0) {
                                  rightcontent.clear();
                                  rightcontent.addAll(lccontent.get(position).getContent());
                                  nodata11.setVisibility(View.GONE);
                                  listViewright.setVisibility(View.VISIBLE);
                                  rightadapter.notifyDataSetChanged();
                              } else {
                                  nodata11.setVisibility(View.VISIBLE);
                                  listViewright.setVisibility(View.GONE);
                                  //确定为不可点
                                  suretv.setEnabled(false);
                                  suretv.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                              }
                          });

                        nodatareat.setVisibility(View.GONE);
                    } else {
                        listViewleft.setVisibility(View.GONE);
                        listViewright.setVisibility(View.GONE);
                        nodatareat.setVisibility(View.VISIBLE);
                    }
                    break;

            }
        }, ChoseLouCengActivity.this);
        Intent in = getIntent();
        project_id = in.getStringExtra("project_id");
        String type = in.getStringExtra("type");
        // Type "1" makes confirm return the list directly, "3" only re-reads project_id, and "2"
        // hides the bottom bar and the nav bar's right image.
        if (type!= null&&type.equals("1")){//打卡点
            isparttools = true;
        }else if (type!=null&&type.equals("3")){
            project_id = in.getStringExtra("project_id");
        }else if (type!=null&&type.equals("2")){//巡检点
            isxxpoint = true;
            bottomline.setVisibility(View.GONE);
            surediyline.setVisibility(View.GONE);
            mTitle.setRightImage(0);
        }
        //请求网络
        if (isHaveInternet()){
            if (isShaft){
                GoToNet_Shaft();//获取竖井
            }else {
                GoToNet(project_id);
            }
            nodatareat.setVisibility(View.GONE);
        }else {
            showErrorWithStatus("请检查网络");
            listViewleft.setVisibility(View.GONE);
            listViewright.setVisibility(View.GONE);
            nodatareat.setVisibility(View.VISIBLE);
        }

        // The right adapter is built after the request is sent, over the same rightcontent list,
        // so the left-click handler can refresh it once data arrives.
        rightadapter = new ChoseFoolRightAdapter(this,rightcontent);

        listViewright.setLayoutManager(new LinearLayoutManager(this));
        listViewright.setAdapter(rightadapter);

        //巡检点进入此页面,rightadapter要特殊处理
        if (isxxpoint){
            rightadapter.setIsxxpoint(true);
            // In inspection mode a right-row tap opens SearchXxPointActivity for that floor's
            // obj_id and obj_name; its result returns under ADDXXP.
            rightadapter.setOnItemClickListener((adapter, view, position) -> {
                //跳转到巡检点列表
                Intent in1 = new Intent(this,SearchXxPointActivity.class);
                in1.putExtra("obj_id",rightcontent.get(position).getObj_id());
                in1.putExtra("obj_name",rightcontent.get(position).getObj_name());
                in1.putExtra("type","floor");
                in1.putExtra("type1","syssb");
                in1.putExtra("projectid",project_id);
                startActivityForResult(in1,ADDXXP);
            });
        }

        if (rightadapter != null) {//楼层复选框点击监听
            // The right adapter reports whether any checkbox is now ticked, which switches confirm
            // between enabled with its drawable and disabled with the pale color.
            rightadapter.setIsCheBoxClike(new ChoseFoolRightAdapter.IsCheBocClike() {
                @Override
                public void isclike(Boolean isclike) {
                    if (isclike) {
                        suretv.setBackgroundResource(R.drawable.chu_li_but_style);
                        suretv.setEnabled(true);
                    } else {
                        suretv.setEnabled(false);
                        suretv.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                    }
                }
            });
        }
    }
    /**
     * Both helpers only start view model requests; their results arrive through the callback built
     * in initActivity.
     */
    private void GoToNet_Shaft(){
        viewModel.choseShaft(project_id);
    }
    private void GoToNet(String projectid) {
       viewModel.ChoseLouCeng(projectid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADDDXS:
                // A successful custom-point or search result is forwarded unchanged under the same
                // key, and this page closes too without adding its own selection.
                if (resultCode == RESULT_OK && data != null) {
                    Intent in1 = new Intent();
                    in1.putExtra("loucenglist", (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist"));
                    setResult(RESULT_OK, in1);
                    finish();
                }
                break;

            case ADDXXP:
                // An inspection point result is forwarded the same way, and this page closes.
                if (resultCode == RESULT_OK){
                    Intent in = new Intent();
                    in.putExtra("loucenglist", (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist"));
                    setResult(RESULT_OK, in);
                    finish();
                }
                break;
            default:

                break;
        }
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tyshebei_diy:
                Intent in = new Intent(ChoseLouCengActivity.this, NewOrderdiyActivity.class);
                in.putExtra("objtype", "1");
                in.putExtra("projectid", project_id);
                startActivityForResult(in, ADDDXS);
                break;
            case R.id.tyshebei_sure:
                // Sets the static flag on CreateNewOrder before the selection is returned.
                CreateNewOrder.isFinished = true;
                getParams_2();

                if (isparttools) {//回传的是个ChuanZhiBean列表
                    Intent in1 = new Intent();
                    in1.putExtra("loucenglist", rightstring);
                    setResult(RESULT_OK, in1);
                    finish();
                } else {
                    Intent in2 = new Intent(ChoseLouCengActivity.this, CreateNewOrder.class);
                    in2.putExtra("loucenglist", rightstring);
                    setResult(RESULT_OK, in2);
                    finish();
                }

                break;
        }
    }

    /**
     * Walks every right row by index, and a non-null entry in rightadapter.map at that index
     * counts as checked. Each hit is appended to rightstring with obj_type "shaft" or "floor"
     * chosen by isShaft. For example, rows 0 and 2 checked out of 3 add two entries. Entries
     * already in rightstring are kept.
     */
    private void getParams_2() {//收集右侧勾选的项
        if (rightadapter != null && rightadapter.map != null) {
            for (int i = 0; i < rightadapter.getItemCount(); i++) {
                if (rightadapter.map.get(i) != null) {
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_name = rightcontent.get(i).getObj_name();
                    chuanZhiBean.obj_id = rightcontent.get(i).getObj_id();
                    chuanZhiBean.obj_type = isShaft?"shaft":"floor";
                    chuanZhiBean.issysorshebei = true;
                    rightstring.add(chuanZhiBean);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) collects selections, refreshes CreateNewOrder
        // and finishes; held-key repeats do nothing here, and the method returns false in every
        // case.
        if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0){
            getParams_2();
            CreateNewOrder.refreshParams(rightstring);
            finish();
        }
        return false;
    }

}
