/*
 * Lets the user pick building components for a project and hands the picks back to the calling
 * screen as a "loucenglist" list of ChuanZhiBean. onCreate wires the views first, then
 * initActivity builds ChoseBuJianViewModel and asks it for the components of the "project_id"
 * passed in the intent. When the view model reports "load_success", the list is shown and the
 * confirm button is turned on only while the adapter reports a checked item. The custom-entry
 * button and the right nav item each open another picker under ADDTOOLS, and whatever list that
 * picker returns is passed straight back to this screen's caller.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChoseBuJianAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseBuJianBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseBuJianViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChoseBuJianActivity extends FatherActivity implements View.OnClickListener {
    /**
     * Request code shared by both child pickers, so onActivityResult handles results from either
     * one the same way.
     */
    private static final int ADDTOOLS = 2000;
    private MyNavView mTitle;
    private TextView diytv;
    TextView suretv;
    private RecyclerView mRecyclerView;
    private ChoseBuJianAdapter adapter;
    private ChoseBuJianViewModel viewModel;
    /**
     * Collects the confirmed components. It is only filled by the confirm click, just before the
     * screen finishes.
     */
    private ArrayList<ChuanZhiBean> list;
    private ArrayList<ChuanZhiBean> arrayList;
    private String project_id;
    /**
     * Rows from the last successful load. Positions here match the keys of adapter.map, and the
     * confirm click relies on that.
     */
    private List<ChoseBuJianBean.ContentBean> content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosejianzhu);
        MyLog.getCassName();
        initData();
        initActivity();
        // Registers this screen with the application's set of create-order pages.
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }


    public void initData() {
        mTitle = (MyNavView) findViewById(R.id.chose_jianzu_Title);
        diytv = (TextView) findViewById(R.id.jianzhu_diy);
        suretv = (TextView) findViewById(R.id.jianzhu_sure);
        mRecyclerView = (RecyclerView) findViewById(R.id.chosesb_jianzhu_listview);
        list = new ArrayList<>();
        arrayList = new ArrayList<>();
        diytv.setOnClickListener(this);
        suretv.setOnClickListener(this);
        // Confirm stays disabled until the adapter reports a checked box, so the confirm handler
        // never runs before adapter and content exist.
        suretv.setEnabled(false);
        suretv.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));

        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                super.leftClick(view, index);
                switch (index){
                    case 1:
                        Intent intent = new Intent();
                        // Back-style nav index 1 returns arrayList under "loucenglist". Index 2
                        // returns RESULT_OK with no list at all.
                        intent.putExtra("loucenglist", arrayList);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case 2:
                        Intent intent1 = new Intent();
                        setResult(RESULT_OK, intent1);
                        finish();
                        break;
                }
            }

            @Override
            public void rightClick(View view, int index) {
                super.rightClick(view, index);
                if (index == 6) {
                    Intent intent = new Intent(ChoseBuJianActivity.this, ChoseDXSearchActivity.class);
                    intent.putExtra("projectid",project_id);
                    startActivityForResult(intent, ADDTOOLS);
                }

            }
        });
    }

    public void initActivity() {
        // The callback touches suretv and mRecyclerView, so initData must have run before the
        // first load finishes.
        viewModel=new ChoseBuJianViewModel((mID, mMsg)->{
            switch (mID) {
                case "load_success":
                    dismiss();
                    content = ( List<ChoseBuJianBean.ContentBean>)mMsg;
                    // A new adapter is built for each successful load, which replaces any earlier
                    // check state.
                    adapter = new ChoseBuJianAdapter(this, content);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    mRecyclerView.setAdapter(adapter);

                    adapter.setIsCheBoxClike(new ChoseBuJianAdapter.IsCheBocClike() {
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
                    break;
            }
        },this);

        // The project id is read here, after the view model exists, and is reused by both child
        // pickers.
        project_id = getIntent().getStringExtra("project_id");
        GoToNet(project_id);

    }



    private void GoToNet(String projectid) {
        viewModel.QurryBuJian(projectid);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ADDTOOLS && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            // Passes the child picker's "loucenglist" back unchanged, so the caller gets one
            // result shape whichever path produced it.
            intent.putExtra("loucenglist", (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jianzhu_diy:
                Intent intent = new Intent(this, NewOrderdiyActivity.class);
                // Passes "2" as "objtype" so the custom-entry screen knows the kind of object it
                // is adding.
                intent.putExtra("objtype", "2");
                intent.putExtra("projectid", project_id);
                startActivityForResult(intent,ADDTOOLS);
                break;
            case R.id.jianzhu_sure:
                HashMap<Integer, Boolean> map = adapter.map;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    // Any position that has a map entry counts as picked, whatever Boolean it
                    // holds. For example, entries at 0 and 3 produce two beans taken from content
                    // rows 0 and 3.
                    if (map.get(i) != null) {
                        ChuanZhiBean bean = new ChuanZhiBean();
                        bean.obj_name = content.get(i).getObj_name();
                        bean.obj_id = content.get(i).getObj_id();
                        // Components are marked as neither system nor equipment and get the fixed
                        // type "component", unlike objects from the search picker.
                        bean.issysorshebei=false;
                        bean.obj_type="component";
                        list.add(bean);
                    }
                }
                Intent shuju = new Intent();
                shuju.putExtra("loucenglist", list);
                setResult(RESULT_OK, shuju);
                finish();
                break;
        }
    }


}
