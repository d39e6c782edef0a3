/*
 * Lets the user pick buildings of a project and hands the picks back to the order-creation flow.
 * onCreate runs initData before initActivity, because initActivity uses the views and lists that
 * initData sets up. initActivity reads the "type" extra to choose a mode and asks
 * ChoseJianZhuViewModel for the building list. The list arrives in a callback that builds the
 * checkbox adapter over content. Checked rows become ChuanZhiBean entries in loucenglist, which
 * are either returned as the "loucenglist" result extra or passed to CreateNewOrder.refreshParams.
 * Child screens (custom entry, device search, point search) return their own "loucenglist", and
 * this screen forwards it as its result and finishes.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChoseJianZhuAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseJianZhuBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.SearchXxPointActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseJianZhuViewModel;

import java.util.ArrayList;
import java.util.List;

// 选择建筑界面
public class ChoseJianZhuActivity extends FatherActivity implements View.OnClickListener {
    /**
     * Backing list for the adapter; adapter positions index into it directly, both in getParams_2
     * and in the point-mode item click.
     */
    private List<ChoseJianZhuBean.ContentBean> content;
    private MyNavView mTitle;
    private RelativeLayout nodatarelat;
    public ChoseJianZhuAdapter adapter;
    private ChoseJianZhuViewModel viewModel;
    private LinearLayout surediyline;
    private TextView diytv;
    private TextView suretv;
    private TextView bottomline;
    private RecyclerView mRecyclerView;
    /**
     * Each getParams_2 call appends to this list, and nothing in this class clears it.
     */
    private ArrayList<ChuanZhiBean> loucenglist;
    private String project_id;
    /**
     * The mode flags are set from the "type" extra: "1" sets isparttools and "2" sets isxxpoint.
     */
    private Boolean isxxpoint = false;
    private Boolean isparttools = false;



    /**
     * Request codes for child screens, matched in onActivityResult. ADDTOOLS is used only by the
     * custom button when isparttools is set.
     */
    private static final int ADDTOOLS = 2000;
    private static final int ADDDXS = 1100;
    private static final int ADDXXP = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosejianzhu);
        MyLog.getCassName();
        initData();
        initActivity();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    public void initData() {

        mTitle = findViewById(R.id.chose_jianzu_Title);
        surediyline = findViewById(R.id.relativeLayout2);

        diytv = findViewById(R.id.jianzhu_diy);
        suretv = findViewById(R.id.jianzhu_sure);
        bottomline = findViewById(R.id.bottom_line);
        nodatarelat = findViewById(R.id.addsop_nodata);
        mRecyclerView = findViewById(R.id.chosesb_jianzhu_listview);
        // Confirm starts disabled and pale; the adapter's checkbox callback in initActivity
        // enables it.
        suretv.setEnabled(false);
        suretv.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));

        content = new ArrayList();
        loucenglist = new ArrayList();

        diytv.setOnClickListener(this);
        suretv.setOnClickListener(this);
        // Both left actions collect the checked rows and push them to CreateNewOrder before
        // finishing. Index 2 also sets RESULT_OK, but with an intent that carries no extras.
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                super.leftClick(view, index);
                if (index == 1){
                    getParams_2();
                    CreateNewOrder.refreshParams(loucenglist);
                    finish();


                }else if (index == 2){
                    getParams_2();
                    CreateNewOrder.refreshParams(loucenglist);
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();


                }
            }
            @Override
            public void rightClick(View view, int index) {
                super.rightClick(view, index);
                switch (index){
                    // Opens the device search for this project. Its result comes back under ADDDXS
                    // and is forwarded like the other results.
                    case 6:


                        Intent intent = new Intent(ChoseJianZhuActivity.this, ChoseDXSearchActivity.class);
                        intent.putExtra("projectid", project_id);
                        startActivityForResult(intent, ADDDXS);
                        break;
                }
            }

        });



    }

    public void initActivity() {

        Intent intent = getIntent();
        mTitle.setTitle("选择建筑");
        // Only the "load_success" event is handled; any other event name falls through and is
        // ignored.
        viewModel = new ChoseJianZhuViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    List list = (List<ChoseJianZhuBean.ContentBean>) params;
                    // A null or empty list shows the no-data layout and creates no adapter, so
                    // adapter stays null and getParams_2 returns without collecting anything.
                    if (CommonUtils.IsNull(list)) {
                        nodatarelat.setVisibility(View.VISIBLE);
                    } else {
                        // Rows are appended to content, and a new adapter is then built over the
                        // whole list.
                        content.addAll(list);

                        adapter = new ChoseJianZhuAdapter(this, content);
                        mRecyclerView.setNestedScrollingEnabled(false);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        mRecyclerView.setAdapter(adapter);
                        nodatarelat.setVisibility(View.GONE);
                        // The setPointSearchClick call at the end of initActivity does nothing
                        // while adapter is null, so point mode attaches the item click here, once
                        // the adapter exists.
                        if(isxxpoint) {
                            adapter.setIsxxpoint(true);
                            setPointSearchClick();
                        }

                        // The adapter reports whether a checkbox is checked. True enables confirm
                        // with the button drawable; false disables it and restores the pale
                        // background.
                        adapter.setIsCheBoxClike(isclike ->{
                                if (isclike) {
                                    suretv.setBackgroundResource(R.drawable.chu_li_but_style);
                                    suretv.setEnabled(true);
                                } else {
                                    suretv.setEnabled(false);
                                    suretv.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                                }

                        });

                    }
                    break;

            }
        }, this);
        project_id = intent.getStringExtra("project_id");

        // Any "type" other than "1" or "2", including a missing one, leaves both flags false.
        String type = intent.getStringExtra("type");
        if (type != null && type.equals("1")) {
            isparttools = true;
        } else if (type != null && type.equals("3")) {
            project_id = intent.getStringExtra("project_id");

        } else if (type != null && type.equals("2")) {
            // In point mode, buildings are chosen by tapping a row rather than by checkboxes, so
            // the confirm/custom bar and bottom line are hidden.
            isxxpoint = true;
            mTitle.setRightImage(0);
            surediyline.setVisibility(View.GONE);
            bottomline.setVisibility(View.GONE);
        }


        // The building list is requested only when a network is available; otherwise an error is
        // shown and the no-data layout stays visible.
        if (isHaveInternet()) {
            GoToNet_Build(project_id);
            nodatarelat.setVisibility(View.GONE);
        } else {
            showErrorWithStatus("请检查网络");
            nodatarelat.setVisibility(View.VISIBLE);
        }
        setPointSearchClick();
    }

    // 选点模式下，点击建筑进入点位搜索
    private void setPointSearchClick() {
        // Needs both point mode and a loaded adapter; otherwise no click listener is set.
        if (isxxpoint && adapter != null) {
                adapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent1 = new Intent(this, SearchXxPointActivity.class);
                // The tapped position picks the building from content, and its id and name are
                // passed to the point search, whose result returns under ADDXXP.
                intent1.putExtra("obj_id", content.get(position).getObj_id());
                intent1.putExtra("obj_name", content.get(position).getObj_name());
                intent1.putExtra("type", "build");
                intent1.putExtra("type1", "syssb");
                intent1.putExtra("projectid", project_id);
                startActivityForResult(intent1, ADDXXP);
            });
        }
    }

    private void GoToNet_Build(String projectid) {
        viewModel.ChoseJianZhu(projectid);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For ADDTOOLS and ADDDXS, a RESULT_OK with data forwards the child's "loucenglist" as
        // this screen's result and finishes. Any other outcome leaves this screen open.
        if (requestCode == ADDTOOLS) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Intent intent = new Intent();
                    intent.putExtra("loucenglist", data.getSerializableExtra("loucenglist"));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } else if (requestCode == ADDDXS) {

            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Intent intent = new Intent();
                    intent.putExtra("loucenglist", data.getSerializableExtra("loucenglist"));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } else if (requestCode == ADDXXP) {
            // A point search result is forwarded the same way, as an ArrayList of ChuanZhiBean
            // under "loucenglist".
            if (resultCode == RESULT_OK) {
                 Intent intent = new Intent();
                 intent.putExtra("loucenglist", (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist"));
                 setResult(RESULT_OK, intent);
                 finish();
            }
        }


    }

    @Override
    public void onClick(View v) {
        // Both branches open NewOrderdiyActivity with objtype "1" and the project id. They differ
        // only in the request code, and onActivityResult handles both codes the same way.
        switch (v.getId()) {
            case R.id.jianzhu_diy:
                if (isparttools) {
                    Intent intent = new Intent(this, NewOrderdiyActivity.class);
                    intent.putExtra("objtype", "1");
                    intent.putExtra("projectid", project_id);
                    startActivityForResult(intent, ADDTOOLS);
                } else {
                    Intent intent = new Intent(this, NewOrderdiyActivity.class);
                    intent.putExtra("objtype", "1");
                    intent.putExtra("projectid", project_id);
                    startActivityForResult(intent, ADDDXS);
                }
                break;
            case R.id.jianzhu_sure:
                // Raises the static CreateNewOrder.isFinished flag before the checked rows are
                // collected and returned.
                CreateNewOrder.isFinished = true;
                getParams_2();
                // Both branches return loucenglist as the "loucenglist" extra with RESULT_OK and
                // finish.
                if (isparttools) {
                            Intent intent = new Intent();
                            intent.putExtra("loucenglist", loucenglist);
                            setResult(RESULT_OK, intent);
                            finish();
                          } else {
                            Intent intent = new Intent();
                            intent.putExtra("loucenglist", loucenglist);
                            Log.e("dfhkd",loucenglist.toString());
                            setResult(RESULT_OK, intent);
                            finish();

                         }
                         break;
        }
    }

    /**
     * Walks every adapter position and turns each row whose adapter.map entry is non-null into a
     * ChuanZhiBean. For example, with three rows and map entries only at 0 and 2, two beans are
     * appended: rows 0 and 2, each with obj_type "build", istools false and issysorshebei true.
     */
    private void getParams_2() {
        if (adapter == null) return;
        if (adapter.map == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.map.get(i) != null) {
                ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                chuanZhiBean.obj_name = (content.get(i).getObj_name());
                chuanZhiBean.obj_id = (content.get(i).getObj_id());
                chuanZhiBean.obj_type = "build";
                chuanZhiBean.istools = false;
                chuanZhiBean.issysorshebei = true;
                loucenglist.add(chuanZhiBean);
            }
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is acted on (repeat count 0). It collects the checked rows and
        // pushes them to CreateNewOrder before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            getParams_2();
            CreateNewOrder.refreshParams(loucenglist);
            finish();
        }
        // Returns false for every key, so the event is never marked as consumed here.
        return false;
    }
}
