/*
 * Lets the user pick one entry from a top grid and then one from a dependent bottom list, and
 * returns both picks to the caller. The top list is fetched by ShaiXuanZhuanYe when the screen
 * opens, and clicking a top entry asks ShaiXuanSystem for the bottom list of that entry's code.
 * All results arrive as named events in the view-model callback, which rebuilds the adapters and
 * stores picks in zhuanyid, zhuanyname, systemid and systemname. If the caller passed a two-entry
 * namelist, the earlier picks are re-selected as the lists load. Pressing relat1 puts the picks in
 * the result intent and records in CreateNewOrder.params whether each was made.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChoseSBSXbottomAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChoseSBSXtopAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXBottomBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXTopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseSBSXViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChoseSBSXActivity extends FatherActivity implements View.OnClickListener {

    private MyNavView mTitle;
    private RecyclerView recyclerone, recyclertwo;
    private ChoseSBSXtopAdapter topadapter;
    private ChoseSBSXbottomAdapter bottomadapter;
    private String zhuanyid;//专业id
    private String zhuanyname;//专业名称
    private RelativeLayout surerela;
    private List<ChoseSBSXTopBean.ContentBean> choseSBSXTopBean = new ArrayList<>();
    private RelativeLayout nodatarelat;
    /**
     * Bottom-list pick. It is cleared whenever a new top entry is clicked and filled from namelist
     * when restoring.
     */
    String systemid;
    String systemname;
    /**
     * Earlier picks passed in by the caller: index 0 holds the top entry and index 1 the bottom
     * entry, and restoring runs only when the list has exactly two entries.
     */
    private ArrayList<ChuanZhiBean> namelist = new ArrayList<>();
    private ChoseSBSXViewModel viewModel;
    /**
     * Project id from the launching intent, sent with both bottom-list queries.
     */
    private String projectid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choseshebei_shaxuan);
        MyLog.getCassName();
        // Views and layout managers are set up before initActivity starts the first query, because
        // the callback writes to recyclerone, recyclertwo and nodatarelat.
        initData();
        initActivity();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    public void initData() {
        mTitle = (MyNavView) findViewById(R.id.chosesb_sx_Nv);
        surerela = (RelativeLayout) findViewById(R.id.relat1);
        surerela.setOnClickListener(this);
        nodatarelat = (RelativeLayout) findViewById(R.id.addsop_nodata);
        recyclerone = (RecyclerView) findViewById(R.id.recyclerview_one);
        recyclertwo = (RecyclerView) findViewById(R.id.recyclerview_two);
        // The top grid has three columns and the bottom list one. Vertical scrolling is turned off
        // in both managers, so neither list scrolls on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerone.setLayoutManager(gridLayoutManager);
        recyclertwo.setLayoutManager(gridLayoutManager1);

        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                super.leftClick(view, index);
                // Only the left menu item with index 1 closes the screen; other indices do nothing
                // here.
                if (index == 1) {
                    ChoseSBSXActivity.this.finish();
                }
            }
        });


    }

    public void initActivity() {
        Intent intent = getIntent();
        projectid = intent.getStringExtra("projectid");
        // This list may be absent when the caller passed no earlier picks; the callback checks it
        // with CommonUtils.IsNull before restoring.
        namelist = (ArrayList<ChuanZhiBean>) intent.getSerializableExtra("namelist");
        // Every network result comes back through this single callback keyed by event name. params
        // holds the list for that event and must be cast to the matching bean type.
        viewModel = new ChoseSBSXViewModel((name, params) -> {
            switch (name) {
                case "success_domain_system_equip":
                    dismiss();
                    List<ChoseSBSXTopBean.ContentBean> contentBeans = (List<ChoseSBSXTopBean.ContentBean>) params;
                    // A null top list leaves the screen unchanged, with no adapter and no click
                    // handler.
                    if (contentBeans == null) {
                        break;
                    }
                    choseSBSXTopBean = contentBeans;
                    if (contentBeans != null) {
                        topadapter = new ChoseSBSXtopAdapter(this, contentBeans);
                        recyclerone.setAdapter(topadapter);
                    }
                    // Clicking a top entry replaces the top pick, drops any bottom pick, and loads
                    // the bottom list for that entry's code.
                    topadapter.setOnItemClickLitener((view, name1, code, postion) -> {
                        if (name1 != null) {
                            zhuanyname = name1;
                        }
                        if (code != null) {
                            zhuanyid = code;
                        }
                        // The bottom pick is cleared because it belongs to the previously chosen
                        // top entry and would otherwise be returned alongside the new one.
                        systemid = null;
                        systemname = null;
                        // The code sent to the query is read from the list at the clicked
                        // position, not from the code argument.
                        String code1 = choseSBSXTopBean.get(postion).getCode();
                        querySystem(code1);
                    });
                    // Restoring is tried only after the top adapter exists, since reSetLastSelect
                    // marks a row on it.
                    if (!CommonUtils.IsNull(namelist)) {
                        reSetLastSelect(choseSBSXTopBean);
                    }
                    break;
                case "success_query_system":
                    dismiss();
                    List<ChoseSBSXBottomBean.ContentBean> bottenBean = (List<ChoseSBSXBottomBean.ContentBean>) params;
                    // An empty or missing bottom list hides recyclertwo and shows the no-data view
                    // instead; a non-empty one does the reverse with a fresh adapter.
                    if (!CommonUtils.IsNull(bottenBean)) {
                        recyclertwo.setVisibility(View.VISIBLE);
                        bottomadapter = new ChoseSBSXbottomAdapter(ChoseSBSXActivity.this, bottenBean);
                        recyclertwo.setAdapter(bottomadapter);
                        nodatarelat.setVisibility(View.GONE);
                        // A bottom click only records the pick; nothing is returned until the
                        // confirm view is pressed.
                        bottomadapter.setOnItemClickLitener(new ChoseSBSXbottomAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, String name, String id, int postion) {
                                if (name != null) {
                                    systemname = name;
                                }
                                if (id != null) {
                                    systemid = id;
                                }
                            }
                        });
                    } else {
                        recyclertwo.setVisibility(View.GONE);
                        nodatarelat.setVisibility(View.VISIBLE);
                    }
                    break;
                // Builds the bottom list the same way as the case above, then also re-selects the
                // earlier bottom pick.
                case "success_query_system_last":
                    dismiss();
                    List<ChoseSBSXBottomBean.ContentBean> last_bottomBeans = (List<ChoseSBSXBottomBean.ContentBean>) params;
                    if (!CommonUtils.IsNull(last_bottomBeans)) {
                        recyclertwo.setVisibility(View.VISIBLE);
                        bottomadapter = new ChoseSBSXbottomAdapter(ChoseSBSXActivity.this, last_bottomBeans);
                        recyclertwo.setAdapter(bottomadapter);
                        nodatarelat.setVisibility(View.GONE);
                        bottomadapter.setOnItemClickLitener(new ChoseSBSXbottomAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, String name, String id, int postion) {
                                if (name != null) {
                                    systemname = name;
                                }
                                if (id != null) {
                                    systemid = id;
                                }
                            }
                        });
                        // Example: if namelist[1].obj_id is "S9" and the third loaded entry has
                        // system_id "S9", setSelect(2) marks it. With no match nothing is marked,
                        // but systemid still holds "S9" from reSetLastSelect.
                        if (namelist.size() == 2) {
                            String sblb = namelist.get(1).obj_id;
                            for (int i = 0; i < last_bottomBeans.size(); i++) {
                                if (sblb.equals(last_bottomBeans.get(i).getSystem_id())) {
                                    bottomadapter.setSelect(i);
                                    break;
                                }
                            }
                        }
                    } else {
                        recyclertwo.setVisibility(View.GONE);
                        nodatarelat.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }, this);
        GoToNet();
    }

    /**
     * The click path passes false as the last argument, while reSetLastSelect passes true.
     */
    private void querySystem(String code) {
        Log.e("code", code);
        viewModel.ShaiXuanSystem(projectid, code, false);
    }

    private void GoToNet() {
        viewModel.ShaiXuanZhuanYe();
    }

    /**
     * Copies both earlier picks into the selection fields first, so pressing confirm right away
     * returns them even before the bottom list loads.
     */
    private void reSetLastSelect(List<ChoseSBSXTopBean.ContentBean> choseSBSXTopBean) {
        if (namelist.size() == 2) {
            zhuanyname = namelist.get(0).obj_name;
            zhuanyid = namelist.get(0).obj_id;
            systemname = namelist.get(1).obj_name;
            systemid = namelist.get(1).obj_id;
            String zhuanye = namelist.get(0).obj_id;
            // Marks the first top row whose code equals the saved top id. With no match no row is
            // marked, but the saved ids are kept.
            for (int x = 0; x < choseSBSXTopBean.size(); x++) {
                if (zhuanye.equals(choseSBSXTopBean.get(x).getCode())) {
                    topadapter.setSelect(x);
                    break;
                }
            }
            // Queries the bottom list for the saved top id with the flag set to true, unlike a
            // click.
            viewModel.ShaiXuanSystem(projectid, zhuanye, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Each pick is added to the result only when its id is set, and a flag of "1" or "0" is
        // written to CreateNewOrder.params for each. For example, with a top pick but no bottom
        // pick, the intent carries only zhuanyename and zhuanyeid, and the flags are "1" and "0".
        if (v.getId() == R.id.relat1) {
            Intent intent = new Intent();
            if (zhuanyid != null) {
                intent.putExtra("zhuanyename", zhuanyname);
                intent.putExtra("zhuanyeid", zhuanyid);
                Log.e("专业名字", zhuanyname);
                CreateNewOrder.params.put("click_domain_button ", "1");
            } else {
                CreateNewOrder.params.put("click_domain_button ", "0");
            }
            if (systemid != null) {
                intent.putExtra("systemname", systemname);
                intent.putExtra("systemid", systemid);
                Log.e("系统名字", systemname);
                Log.e("系统ID", systemid);
                CreateNewOrder.params.put("click_system_button ", "1");
            } else {
                CreateNewOrder.params.put("click_system_button ", "0");
            }
            // RESULT_OK is sent even when nothing was picked; in that case the intent carries no
            // extras.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
