/*
 * Lets the user pick systems for a new work order from a two-pane list. The project id from the
 * launching intent drives a request through ChoseSystemViewModel, whose "load_success" callback
 * fills the left list with groups, and tapping a group rebuilds the right list from that group's
 * content. Checkbox state lives in the right adapter's map; getParams_2 reads it back against the
 * shared content field to build ChuanZhiBean entries in list, which is returned under
 * "loucenglist" or handed to CreateNewOrder.refreshParams. The "type" extra switches between
 * part-tools mode, info-point mode (tapping a row opens SearchXxPointActivity) and the default
 * mode.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.app.Activity;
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
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChoseSystemLeftAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChoseSystemRightAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSystemBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.SearchXxPointActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseObject.ChoseSystemViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChoseSystemActivity extends FatherActivity implements View.OnClickListener {

    private RecyclerView listViewright, listviewleft;
    private TextView diytv, bottomline;
    TextView suretv;
    private MyNavView mTitle;
    private RelativeLayout nodatarealt, nodatarelat1;
    /**
     * Groups from the last successful load, replaced by the callback's params and indexed by
     * left-list position when a group is tapped.
     */
    private List<ChoseSystemBean.ContentBeanX> choseSystemBean = new ArrayList<>();
    private ChoseSystemLeftAdapter adapterleft;
    private ChoseSystemViewModel viewModel;
    /**
     * Items of the currently selected group. The right adapter is built from this same list, so
     * its positions line up with the indices that getParams_2 and the info-point click handler
     * read.
     */
    private List<ChoseSystemBean.ContentBeanX.ContentBean> content;

    /**
     * Mode flags derived from the "type" extra in initActivity; at most one becomes true, and both
     * false means the default mode.
     */
    private Boolean isparttools, isxinxipoint;
    /**
     * Request codes: ADDDXS covers the DX search and custom-entry screens, ADDXXP the info-point
     * screens, and onActivityResult dispatches on them.
     */
    private final static int ADDDXS = 1100;
    private final static int ADDXXP = 3000;
    private String project_id;
    private LinearLayout sureditline;
    /**
     * list collects the selections built by getParams_2 and is what gets returned or passed to
     * CreateNewOrder.
     */
    private ArrayList<ChuanZhiBean> list, arrayList;
    private ChoseSystemRightAdapter mChoseSystemRightAdapter;

    private String path;

    /**
     * The flags start false here, so a missing or unrecognised "type" extra leaves the default
     * mode in place.
     */
    public ChoseSystemActivity() {
        isparttools = false;
        isxinxipoint = false;
    }

    /**
     * initData must run before initActivity, because initActivity's callback and mode switch use
     * the views and list fields that initData sets up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyxitong);
        MyLog.getCassName();
        initData();
        initActivity();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    public void initData() {
        mTitle = findViewById(R.id.chose_xitong_Title);
        mTitle.setTitle("选择系统");
        diytv = findViewById(R.id.tyshebei_diy);
        suretv = findViewById(R.id.tyshebei_sure);
        sureditline = findViewById(R.id.relativeLayout2);
        bottomline = findViewById(R.id.bottom_line);
        listviewleft = findViewById(R.id.tyshebei_listview_left);
        listViewright = findViewById(R.id.tyshebei_listview_right);
        // Confirm starts disabled with the pale blue background; only the right adapter's checkbox
        // callback turns it on.
        suretv.setEnabled(false);

        nodatarealt = findViewById(R.id.addsop_nodata);
        nodatarelat1 = findViewById(R.id.addsop_nodata11);
        suretv.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));

        diytv.setOnClickListener(this);
        suretv.setOnClickListener(this);
        list = new ArrayList<>();
        arrayList = new ArrayList<>();
        mTitle.menuClick(new MyNavClickDelegate(){
            @Override
            public void leftClick(View v, int rightindex) {
                super.leftClick(v, rightindex);
                // Index 1 collects the checked items, pushes them to CreateNewOrder and closes
                // without setting a result; index 2 does the same but also returns arrayList as
                // the "loucenglist" result with RESULT_OK.
                if(rightindex==1){
                    getParams_2();
                    CreateNewOrder.refreshParams(list);
                    finish();
                }else if (rightindex==2){
                    getParams_2();
                    CreateNewOrder.refreshParams(list);
                    Intent intent = new Intent();
                    intent.putExtra("loucenglist", arrayList);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }

            @Override
            public void rightClick(View v, int rightindex) {
                super.rightClick(v, rightindex);
                // Index 6 opens a search screen: ChoseXinXiSearActivity only in info-point mode,
                // and ChoseDXSearchActivity in part-tools and default mode. Each gets the project
                // id and a request code whose result onActivityResult forwards.
                if(rightindex==6){
                    if (isparttools) {
                        Intent intent1 = new Intent(ChoseSystemActivity.this, ChoseDXSearchActivity.class);
                        intent1.putExtra("projectid", project_id);
                        startActivityForResult(intent1, ADDDXS);
                    } else if (isxinxipoint) {
                        Intent intent1 = new Intent(ChoseSystemActivity.this, ChoseXinXiSearActivity.class);
                        intent1.putExtra("projectid", project_id);
                        startActivityForResult(intent1, ADDXXP);
                    } else {
                        Intent intent1 = new Intent(ChoseSystemActivity.this, ChoseDXSearchActivity.class);
                        intent1.putExtra("projectid", project_id);
                        startActivityForResult(intent1, ADDDXS);
                    }
                }

            }
        });
    }

    public void initActivity() {
        // The ViewModel reports back by name; only "load_success" is handled, with params cast to
        // the group list, and any other name is ignored. dismiss() comes first, so it runs whether
        // or not groups arrived.
        viewModel = new ChoseSystemViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    choseSystemBean = (List<ChoseSystemBean.ContentBeanX>) params;
                    // With at least one group, the left list gets an adapter and a click handler;
                    // otherwise both lists are hidden and the no-data panel is shown. The right
                    // list stays empty until a group is tapped.
                    if (!CommonUtils.IsNull(choseSystemBean)) {
                        adapterleft = new ChoseSystemLeftAdapter(ChoseSystemActivity.this, choseSystemBean);
                        listviewleft.setLayoutManager(new LinearLayoutManager(this));
                        listviewleft.setNestedScrollingEnabled(false);
                        listviewleft.setAdapter(adapterleft);
                        // Each tap rebuilds the right pane: it marks the group selected, replaces
                        // content and mChoseSystemRightAdapter with new ones, and resets the
                        // confirm button.
                        adapterleft.setOnItemClickListener((adapter, view, position) -> {
                            adapterleft.setSelectedItem(position, position);
                            adapterleft.notifyDataSetChanged();
                            content = choseSystemBean.get(position).getContent();
                            listViewright.setLayoutManager(new LinearLayoutManager(this));
                            listViewright.setNestedScrollingEnabled(false);
                            // A null or empty group hides the right list and shows its own no-data
                            // panel, but an adapter is still created so the listener calls below
                            // have an object to act on.
                            if (null != content && content.size() > 0) {
                                for (int i=0; i < content.size();i++){
                                    List<ChoseSystemBean.ContentBeanX.ContentBean.ParentsBean> parents = content.get(i).getParents();
                                    for (int j = 0; j < parents.size(); j++) {
                                        List<String> parent_names = parents.get(j).getParent_names();
                                        for(int index =0 ; index < parent_names.size(); index++){
                                            path = parent_names.get(index)+"-";
                                        }
                                    }
                                }
                                listViewright.setVisibility(View.VISIBLE);
                                mChoseSystemRightAdapter = new ChoseSystemRightAdapter(ChoseSystemActivity.this, content);
                                listViewright.setAdapter(mChoseSystemRightAdapter);
                                nodatarelat1.setVisibility(View.GONE);
                            } else {
                                listViewright.setVisibility(View.GONE);
                                nodatarelat1.setVisibility(View.VISIBLE);
                                mChoseSystemRightAdapter = new ChoseSystemRightAdapter(ChoseSystemActivity.this, content);
                                listViewright.setAdapter(mChoseSystemRightAdapter);
                            }
                            // Confirm is disabled again on every group switch, since nothing in
                            // the new adapter has been reported checked yet.
                            suretv.setEnabled(false);
                            suretv.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                            // The adapter reports whether anything is checked; true enables
                            // confirm with the button drawable, and false disables it and restores
                            // the pale blue.
                            mChoseSystemRightAdapter.setIsCheBoxClike(new ChoseSystemRightAdapter.IsCheBocClike() {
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
                            // In info-point mode the adapter is told so, and a row tap opens
                            // SearchXxPointActivity for that row's object with the fixed type
                            // values "system" and "syssb"; its result comes back under ADDXXP.
                            if (isxinxipoint) {
                                mChoseSystemRightAdapter.setIsxinxipoint(true);
                                // the right adapter only exists from here on
                                mChoseSystemRightAdapter.setOnItemClickListener((adapter1, view1, itemPosition) -> {
                                    Intent intent0 = new Intent(this, SearchXxPointActivity.class);
                                    intent0.putExtra("obj_id", content.get(itemPosition).getObj_id());
                                    intent0.putExtra("obj_name", content.get(itemPosition).getObj_name());
                                    intent0.putExtra("type", "system");
                                    intent0.putExtra("type1", "syssb");
                                    intent0.putExtra("projectid", project_id);
                                    startActivityForResult(intent0, ADDXXP);
                                });
                            }

                        });
                        nodatarealt.setVisibility(View.GONE);
                    } else {
                        listviewleft.setVisibility(View.GONE);
                        listViewright.setVisibility(View.GONE);
                        nodatarealt.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }, this);

        // project_id is read here, after the ViewModel exists, and is used both for the request
        // and as the extra passed to every child screen.
        Intent intent = getIntent();
        project_id = intent.getStringExtra("project_id");
        String type_flag = intent.getStringExtra("type");
        // Type "1" turns on part-tools mode. Type "2" turns on info-point mode and hides the
        // confirm bar, its divider and the title's right image, so selection happens only through
        // row taps. "4" and anything else keep the default mode.
        if (type_flag != null && type_flag.equals("1")) {
            isparttools = true;
        } else if (type_flag != null && type_flag.equals("2")) {
            isxinxipoint = true;
            sureditline.setVisibility(View.GONE);
            bottomline.setVisibility(View.GONE);
            mTitle.setRightImage(0);
        } else if (type_flag != null && type_flag.equals("4")) {
        }
        // Without a connection no request is sent; an error message is shown and both lists give
        // way to the no-data panel.
        if(isHaveInternet()){
            GoToNet(project_id);
            nodatarealt.setVisibility(View.GONE);
        }else{
            showErrorWithStatus("请检查网络");
            listviewleft.setVisibility(View.GONE);
            listViewright.setVisibility(View.GONE);
            nodatarealt.setVisibility(View.VISIBLE);
        }
    }

    private void GoToNet(String projectid) {
        viewModel.sendRequest_getSystem(projectid);
    }

    /**
     * Both request codes pass the child's "loucenglist" extra on to this screen's caller with
     * RESULT_OK and then close, so a pick made deeper in the flow skips this screen on the way
     * back. A cancelled child leaves this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADDDXS:
                if (resultCode == RESULT_OK && data != null) {
                    Intent intent = new Intent();
                    intent.putExtra("loucenglist", data.getSerializableExtra("loucenglist"));
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
                break;
            case ADDXXP:
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent();
                    intent.putExtra("loucenglist", (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist"));
                    setResult(Activity.RESULT_OK,intent);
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
                // The custom-entry screen is started with objtype "1" under ADDDXS, so whatever it
                // returns is forwarded like a DX search result.
                Intent create = new Intent(this, NewOrderdiyActivity.class);
                create.putExtra("objtype", "1");
                create.putExtra("projectid", project_id);
                startActivityForResult(create, ADDDXS);
                break;
            case R.id.tyshebei_sure:
                // The static finished flag on CreateNewOrder is set only on this confirm path, not
                // on Back or title-bar exits.
                CreateNewOrder.isFinished = true;

                // Both modes return the same list of checked items under "loucenglist".
                getParams_2();
                if (isparttools) {
                    Intent intent = new Intent();
                    intent.putExtra("loucenglist", list);
                    Log.e("list.size()", list.size() + "");
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("loucenglist", list);
                    Log.e("list.size()", list.size() + "");
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns the right adapter's checkbox map into ChuanZhiBean entries appended to list. It does
     * nothing until a group has been tapped, because the adapter is null before then. The map is
     * keyed by adapter position, and those positions index content.
     */
    private void getParams_2() {
        if(null!=mChoseSystemRightAdapter&&mChoseSystemRightAdapter.map!=null){
            HashMap<Integer, Boolean> map = mChoseSystemRightAdapter.map;
            for (int i = 0; i < mChoseSystemRightAdapter.getItemCount(); i++) {

                // Any position with an entry counts, whatever its Boolean value; positions with no
                // entry are skipped.
                if (map.get(i) != null) {
                    ChuanZhiBean cuR = new ChuanZhiBean();
                    cuR.obj_name = content.get(i).getObj_name();
                    cuR.obj_id = content.get(i).getObj_id();
                    cuR.sysids = new ArrayList<>();
                    cuR.sysnames = new ArrayList<>();
                    // The ids and names of all parent chains are flattened in order. Example:
                    // parents with names [A, B] and [C] give sysnames [A, B, C] and obj_path
                    // "A-B-C-", keeping the trailing dash.
                    List<ChoseSystemBean.ContentBeanX.ContentBean.ParentsBean> parents = content.get(i).getParents();
                    for (int j = 0; j < parents.size(); j++) {
                        cuR.sysids.addAll(parents.get(j).getParent_ids());
                        cuR.sysnames.addAll(parents.get(j).getParent_names());
                    }
                    cuR.obj_type = "system";
                    cuR.issysorshebei = true;
                    StringBuilder objPath = new StringBuilder();
                    for (String name : cuR.sysnames) {
                        objPath.append(name).append("-");
                    }
                    cuR.obj_path = objPath.toString();
                    list.add(cuR);
                }
            }
        }

    }

    /**
     * A first press of Back (repeat count 0) collects the checked items, hands them to
     * CreateNewOrder and finishes without a result; held-key repeats skip this.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            getParams_2();
            CreateNewOrder.refreshParams(list);
            finish();
        }
        return false;
    }
}
