/*
 * Lists entries for one object and returns the ones the user checks to the calling activity as
 * ChuanZhiBean items under the "loucenglist" extra. initActivit reads the object id, type and
 * project from the intent, then asks SearXxPointViewModel for the list. The load_success callback
 * either shows the empty stub or builds ChoseXinxiAdapter, whose checkbox callback enables or
 * disables the confirm button. Confirming copies each checked row into list1. The title bar's
 * right action instead opens ChoseXinXiSearActivity for a result and forwards its list. When type1
 * is "syssb", both result paths also append a bean for the object itself.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChoseXinxiAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseXinXiSearActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseXxBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.SearXxPointViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchXxPointActivity extends FatherActivity {
    @BindView(R.id.addxx_listview)
    RecyclerView addxxListview;
    @BindView(R.id.myViewStub)
    ViewStub myViewStub;
    @BindView(R.id.chose_xinxi_Title)
    MyNavView mTitle;
    @BindView(R.id.btn_certain)
    TextView btn_certain;

    /**
     * Request code for ChoseXinXiSearActivity. onActivityResult acts only on this code together
     * with RESULT_OK.
     */
    private static final int ADDXXP = 3000;
    private ArrayList<ChuanZhiBean> arrayList;
    private ChoseXinxiAdapter adapter;
    private SearXxPointViewModel viewModel;
    private List<ChoseXxBean.ContentBean> content;
    private String objid;
    private String objtype;
    /**
     * Collects the beans returned by the confirm button. It is created once in initData.
     */
    private ArrayList<ChuanZhiBean> list1;
    /**
     * Raw type extra, passed on to ChoseXinXiSearActivity. objtype holds the same value only when
     * it is one of six recognised types, and objtype is what goes to the view model and into the
     * result beans.
     */
    private String obj_type;
    private String obj_name;
    private String projectId;
    /**
     * Set from the type1 extra. When true, results also carry a bean describing the object itself,
     * with issysorshebei and isnewobj set.
     */
    private Boolean isnewobj = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.getCassName();
        setContentView(R.layout.acativity_searchxxpoint);
        ButterKnife.bind(this);
        initData();
        initActivit();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    public void initData() {
        list1 = new ArrayList<>();
        // The confirm button starts disabled with the inactive background until the adapter's
        // checkbox callback turns it on.
        btn_certain.setEnabled(false);
        arrayList = new ArrayList<>();
        btn_certain.setBackground(getResources().getDrawable(R.drawable.chu_li_but_style_not_click));
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int mTag) {
                super.leftClick(view, mTag);
                // Left tag 0 calls MyApplication.exitCreateAllOrderPages, and tag 1 closes only
                // this screen.
                switch (mTag) {
                    case 0:
                        MyApplication.getSelf().exitCreateAllOrderPages();
                        break;
                    case 1:
                        SearchXxPointActivity.this.finish();
                        break;
                }
            }

            @Override
            public void rightClick(View view, int mTag) {
                super.rightClick(view, mTag);
                switch (mTag) {
                    // Tag 6 opens ChoseXinXiSearActivity with the project, the object id and the
                    // raw type. Its result comes back in onActivityResult under ADDXXP.
                    case 6:
                        Intent intent = new Intent(SearchXxPointActivity.this, ChoseXinXiSearActivity.class);
                        intent.putExtra("projectid", projectId);
                        intent.putExtra("obj_id", objid);
                        intent.putExtra("obj_type", obj_type);
                        startActivityForResult(intent, ADDXXP);
                        break;
                }
            }
        });
    }

    public void initActivit() {
        Intent intent = getIntent();
        String objid_name = intent.getStringExtra("obj_id");
        obj_name = intent.getStringExtra("obj_name");
        obj_type = intent.getStringExtra("type");
        projectId = intent.getStringExtra("projectid");
        // If the extra is missing, objid stays null and that null is sent to the view model.
        if (objid_name != null) {
            objid = objid_name;
        }
        // This local shadows the obj_type field. It reads the same extra and only feeds the check
        // below.
        String obj_type = intent.getStringExtra("type");
        Log.e("tag", "type=" + obj_type);
        // objtype is set only for equip, system, build, floor, space or shaft. Any other or
        // missing type leaves it null, which is sent with the request and also blocks the self
        // bean in onActivityResult.
        if (obj_type != null && obj_type.equals("equip")) {
            objtype = obj_type;
        } else if (obj_type != null && obj_type.equals("system")) {
            objtype = obj_type;
        } else if (obj_type != null && obj_type.equals("build")) {
            objtype = obj_type;
        } else if (obj_type != null && obj_type.equals("floor")) {
            objtype = obj_type;
        } else if (obj_type != null && obj_type.equals("space")) {
            objtype = obj_type;
        } else if (obj_type != null && obj_type.equals("shaft")) {
            objtype = obj_type;
        }
        //新添系统和设备
        String type1 = intent.getStringExtra("type1");
        if (type1 != null && type1.equals("syssb")) {
            isnewobj = true;
        }

        // Only the load_success event is handled. dismiss runs before either branch, so it happens
        // for both empty and non-empty results.
        viewModel = new SearXxPointViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    content = (List<ChoseXxBean.ContentBean>) params;
                    // When CommonUtils.IsNull reports no content, no adapter is created, so
                    // adapter stays null and the confirm button stays disabled.
                    if (CommonUtils.IsNull(content)) {
                        //显示没有搜索到的界面
                        myViewStub.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        adapter = new ChoseXinxiAdapter(this, content);
                        addxxListview.setLayoutManager(new LinearLayoutManager(this));
                        addxxListview.setAdapter(adapter);
                        // The adapter's Boolean switches the confirm button between enabled with
                        // the active background and disabled with the inactive one.
                        adapter.setIsCheBoxClike(new ChoseXinxiAdapter.IsCheBocClike() {
                            @Override
                            public void isclike(Boolean aBoolean) {
                                if (aBoolean) {
                                    btn_certain.setBackgroundResource(R.drawable.chu_li_but_style);
                                    btn_certain.setEnabled(true);
                                } else {
                                    btn_certain.setEnabled(false);
                                    btn_certain.setBackground(getResources().getDrawable(R.drawable.chu_li_but_style_not_click));
                                }
                            }
                        });
                    }
                    break;
            }

        }, this);

        //发送请求
        GoToNet(objid, objtype);

    }


    /**
     * Passes the id and the filtered type to AddXxSraech. The response arrives in the callback as
     * load_success.
     */
    private void GoToNet(String objid, String objtype) {
        //发送请求
        viewModel.AddXxSraech(objid, objtype);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancellations and a null data intent are ignored, and this screen
        // stays open.
        if (requestCode == ADDXXP && resultCode == RESULT_OK) {
            if (data != null) {
                // The list from ChoseXinXiSearActivity is forwarded as received. The self bean is
                // appended only when isnewobj is set and obj_name, objtype and objid are all
                // non-null.
                ArrayList<ChuanZhiBean> loucenglist1 = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                if (isnewobj && obj_name != null && objtype != null && objid != null) {
                    ChuanZhiBean bean = new ChuanZhiBean();
                    bean.obj_name = obj_name;
                    bean.obj_type = objtype;
                    bean.obj_id = objid;
                    bean.issysorshebei = true;
                    bean.isnewobj = true;
                    loucenglist1.add(bean);
                }
                Intent intent = new Intent();
                intent.putExtra("loucenglist", loucenglist1);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @OnClick({R.id.btn_certain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_certain:
                // In the new-object case the self bean is built first but added after the checked
                // rows, so it ends up last in list1. Unlike onActivityResult, this path does not
                // check obj_name, objtype or objid for null.
                if (isnewobj) {
                    ChuanZhiBean bean = new ChuanZhiBean();
                    bean.obj_name = obj_name;
                    bean.obj_type = objtype;
                    bean.obj_id = objid;
                    bean.issysorshebei = true;
                    bean.isnewobj = true;

                    // adapter.map is keyed by row position, and any non-null entry counts as
                    // selected whatever its Boolean value. For example, map {0=true, 2=false} with
                    // 3 rows copies rows 0 and 2 and skips row 1.
                    HashMap<Integer, Boolean> itemCount = adapter.map;
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (itemCount.get(i) != null) {
                            ChuanZhiBean bean1 = new ChuanZhiBean();
                            // Both obj_name and name take the row's name, the row's id becomes
                            // obj_id, and cmpt, cmpt_data, unit, wrongs and wrong_ranges are
                            // copied as they are.
                            bean1.obj_name = content.get(i).getName();
                            bean1.obj_id = (content.get(i).getId());
                            bean1.code = content.get(i).getCode();
                            bean1.name = (content.get(i).getName());
                            bean1.cmpt = content.get(i).cmpt;
                            bean1.cmpt_data = content.get(i).cmpt_data;
                            bean1.unit = content.get(i).unit;
                            bean1.wrongs = content.get(i).wrongs;
                            bean1.wrong_ranges = content.get(i).wrong_ranges;
                            list1.add(bean1);
                        }
                    }
                    list1.add(bean);

                } else {
                    // Same row copying as the branch above, without the self bean.
                    HashMap<Integer, Boolean> itemCount = adapter.map;
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (itemCount.get(i) != null) {
                            ChuanZhiBean bean = new ChuanZhiBean();
                            bean.obj_name = content.get(i).getName();
                            bean.obj_id = (content.get(i).getId());
                            bean.code = content.get(i).getCode();
                            bean.name = (content.get(i).getName());
                            bean.cmpt = content.get(i).cmpt;
                            bean.cmpt_data = content.get(i).cmpt_data;
                            bean.unit = content.get(i).unit;
                            bean.wrongs = content.get(i).wrongs;
                            bean.wrong_ranges = content.get(i).wrong_ranges;

                            list1.add(bean);
                        }
                    }
                }

                // The caller receives the beans under the same "loucenglist" key used when
                // forwarding from ChoseXinXiSearActivity.
                Intent intent = new Intent();
                intent.putExtra("loucenglist", list1);
                Log.e("list1.size()", "" + list1.size());
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }
}
