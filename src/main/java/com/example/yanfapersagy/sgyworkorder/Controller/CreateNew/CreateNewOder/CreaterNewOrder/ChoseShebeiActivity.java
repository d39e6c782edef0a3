/*
 * Lets the user pick equipment for a work order, using a tree of locations on the left and a
 * checkable equipment list on the right. ChoseSheBeiViewModel's class query fills the expandable
 * tree. Tapping a group or a child location runs the object query with the current specialty and
 * system filter, and the rows arrive through the "success_query_equip_object" callback into a
 * ChosesopAdapter. The launching intent's "type" extra sets a mode that decides which controls
 * show and what the result carries. On confirm or back, getParams_2 turns the checked rows into
 * ChuanZhiBean entries in list. That list then goes back through setResult or
 * CreateNewOrder.refreshParams.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChosesopAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseXiTong.ParentAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiRightBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.SearchXxPointActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseSheBeiViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click handler for the bottom buttons, its own group-expand listener for the
 * location tree, and its own child-click listener for ParentAdapter.
 */
public class ChoseShebeiActivity extends FatherActivity implements View.OnClickListener, ExpandableListView.OnGroupExpandListener, ParentAdapter.OnChildTreeViewClickListener {
    private MyNavView mTitle;
    private LinearLayout relatvielayout,zwsjline,shaixuanline,surediyline;
    private RelativeLayout nodatarealt;
    private TextView diytv,bottomlinebo;
    TextView suretv;
    private RecyclerView mRecyclerView;
    private ExpandableListView expandableListView;
    public ParentAdapter adapter;
    private ChoseSheBeiViewModel viewModel;
    /**
     * Location tree from the last non-empty class query; group and child positions from the tree
     * index into this list.
     */
    private List<ChoseSheBeiBean.ContentBeanXX> contentBeanXX;
    /**
     * Equipment rows from the last non-empty object query; getParams_2 reads row i here for
     * adapter position i, so this list and dapter must come from the same response.
     */
    private List<ChoseSheBeiRightBean.ContentBean> content;
    /**
     * list collects the beans built by getParams_2; namelist holds the filter chips, with the
     * specialty entry first and the system entry second.
     */
    private ArrayList<ChuanZhiBean> list,namelist,arrayList;
    /**
     * Both stay null until the filter screen returns them, and become "" once the filter chip is
     * deleted; every later location query reuses them.
     */
    private String zhuanyeid,systemid;
    private String project_id;
    /**
     * buildid holds the obj_id of the last group tapped while collapsed; childName holds the
     * obj_id of the last child location picked, not a display name.
     */
    private String buildid,childName;
    private ChosesopAdapter dapter;
    private String path;
    private int position;
    String objid,obj_name;
    int lastItem=-1;
    private static final int ADDXXP= 3000;      //信息点
    private static final int ADDDXS= 1100;      //添加对象的code
    /**
     * Only one of the first four mode flags is set from the intent "type"; iszhuanyeclick and
     * issystemclick record that a filter was ever applied and are never reset to false.
     */
    private Boolean isparttools=false,isxinxipoint=false,isbaoxiu=false,iszichanmangage=false,iszhuanyeclick=false,issystemclick=false;
    public static final int SHAIXUAN = 0x194;    //筛选code
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choseshebei);
        MyLog.getCassName();
        // initData must run before initActivity, because initActivity hides views that initData
        // looks up.
        initData();
        initActivity();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }
    public void initData(){
        mTitle= (MyNavView)findViewById(R.id.choseshebei_Title);
        mTitle.setTitle("选择设备");
        diytv = (TextView) findViewById(R.id.duixiang_diy);//自定义新增项目
        suretv = (TextView) findViewById(R.id.duixiang_sure);//确定
        zwsjline=(LinearLayout)findViewById(R.id.zwsj_line);//暂无数据
        shaixuanline=(LinearLayout)findViewById(R.id.shaixuan_dtline);
        surediyline=findViewById(R.id.relativeLayout2);
        bottomlinebo=(TextView) findViewById(R.id.bottomline);
        relatvielayout=(LinearLayout)findViewById(R.id.relativeLayout2);
        diytv.setOnClickListener(this);
        nodatarealt = (RelativeLayout)findViewById(R.id.addsop_nodata);//无数据
        suretv.setOnClickListener(this);
        expandableListView = (ExpandableListView) findViewById(R.id.chose_ExpandListview);
        expandableListView.setGroupIndicator(null);//去掉默认带的箭头
        mRecyclerView =(RecyclerView)findViewById(R.id.chose_Listview);
        list=new ArrayList<>();
        namelist=new ArrayList<>();
        arrayList=new ArrayList<>();
        expandableListView = (ExpandableListView) findViewById(R.id.chose_ExpandListview);
        expandableListView.setOnGroupExpandListener(this);
        // The confirm button starts disabled and pale; the adapter's checkbox callback enables it
        // once a row is checked.
        suretv.setEnabled(false);
        suretv.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int position) {
                super.leftClick(v, position);
                switch (position) {
                    // Back arrow: the checked rows are pushed straight into CreateNewOrder through
                    // refreshParams, and no result intent is set.
                    case 1:                     //返回
                        getParams_2();
                        CreateNewOrder.refreshParams(list);
                        finish();
                        break;
                    case 2:
                        // In asset-management mode this button just closes the screen with no
                        // result; in other modes it also returns RESULT_OK with a "loucenglist"
                        // extra.
                        if (iszichanmangage) {//资产管理
                            finish();
                        }else {
                            getParams_2();
                            CreateNewOrder.refreshParams(list);
                            Intent intent = new Intent();
                            intent.putExtra("loucenglist", arrayList);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                        break;
                }
            }
            @Override
            public void rightClick(View v, int position) {
                super.rightClick(v, position);
                switch (position){
                    case 6:
                        // In info-point mode this icon opens the filter; otherwise it opens
                        // ChoseDXSearchActivity, and onActivityResult forwards that screen's
                        // result under ADDDXS.
                        if (isxinxipoint) {
                            filter();
                        }else {
                            Intent intent = new Intent(ChoseShebeiActivity.this, ChoseDXSearchActivity.class);
                            intent.putExtra("projectid", project_id);
                            startActivityForResult(intent, ADDDXS);
                        }
                        break;
                    case 7:                     //筛选
                        filter();
                        break;
                }
            }
        });
    }
    public void initActivity(){
        // The view model reports each finished request by a name string, and params is cast to the
        // list type that name carries.
        viewModel = new ChoseSheBeiViewModel((name, params) -> {
            switch (name) {
                case "success_query_equip_object":          //筛选设备对象
                    dismiss();
                    List<ChoseSheBeiRightBean.ContentBean> contentBean = (List<ChoseSheBeiRightBean.ContentBean>) params;
                    if (!CommonUtils.IsNull(contentBean)) {
                        content = contentBean;
                        // Only the last parent name of the last equipment item survives in path,
                        // followed by the suffix "-'". For parent names ["A","B"] on the last
                        // item, path becomes "B-'". getParams_2 builds each selected bean's path
                        // from that bean's own parent names instead.
                        for (int i = 0; i < content.size(); i++) {
                            List<ChoseSheBeiRightBean.ContentBean.ParentsBean> parents = contentBean.get(i).getParents();
                            for (int j = 0; j < parents.size(); j++) {
                                List<String> parent_names = parents.get(j).getParent_names();
                                for (int k = 0; k < parent_names.size(); k++) {
                                    String obj_name=parent_names.get(k);
                                     path=obj_name+"-'";
                                }

                            }
                        }
                        /**
                         * 设置Adapter
                         */
                        dapter = new ChosesopAdapter(ChoseShebeiActivity.this, content);
                        // The adapter is told about asset-management mode before it is attached,
                        // matching the row-tap callback set further down.
                        if (iszichanmangage) {//是资产管理
                            dapter.setIszichanmangag(true);
                        }else {
                            dapter.setIszichanmangag(false);
                        }
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(ChoseShebeiActivity.this));
                        mRecyclerView.setAdapter(dapter);
                        /**
                         * 是否信息点的操作
                         */
                        if (isxinxipoint) {
                            dapter.setIsxinxipoint(true);
                            dapter.setOnItemClickListener((adapter, view, position) -> {
                                Intent intent = new Intent(ChoseShebeiActivity.this, SearchXxPointActivity.class);
                                intent.putExtra("obj_id", contentBean.get(position).getObj_id());
                                intent.putExtra("obj_name", contentBean.get(position).getObj_name());
                                intent.putExtra("type", "equip");
                                intent.putExtra("type1","syssb");
                                intent.putExtra("projectid", project_id);
                                ChoseShebeiActivity.this.startActivityForResult(intent, ADDXXP);
                            });
                        }
                        // The adapter reports whether any box is checked, and the confirm button
                        // is enabled or greyed to match.
                        dapter.setIsCheBoxClike(new ChosesopAdapter.IsCheBocClike() {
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
                        //资产管理对象的点击
                        if (iszichanmangage) {
                            // In asset-management mode a row tap returns that object's id and name
                            // at once and closes the screen; a null id leaves the screen open.
                            dapter.setSubStringClikeListener(new ChosesopAdapter.SubStringClikeListener() {
                                @Override
                                public void OntopicClickListener(String name, String obj_name) {
                                    if (name !=null)
                                    {
                                        objid=name;
                                        ChoseShebeiActivity.this.obj_name=obj_name;
                                        Intent intent = new Intent();
                                        intent.putExtra("obj_id", objid);
                                        intent.putExtra("obj_name", obj_name);
                                        Log.e("obj_id",objid);
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                }
                            });
                        }
                        zwsjline.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }else {
                        // An empty or null result shows the "no data" line in place of the
                        // equipment list.
                        zwsjline.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    break;
                case  "success_query_equip_class":          //查询设备分类
                    dismiss();
                    List<ChoseSheBeiBean.ContentBeanXX> contentBeanXX=( List<ChoseSheBeiBean.ContentBeanXX> )params;
                    // A non-empty tree replaces the adapter and hides the placeholder; an empty
                    // tree hides both lists and leaves the placeholder showing.
                    if (!CommonUtils.IsNull(contentBeanXX)) {
                        this.contentBeanXX=contentBeanXX;
                        adapter = new ParentAdapter(ChoseShebeiActivity.this,contentBeanXX);
                        expandableListView.setAdapter(adapter);
                        adapter.setOnChildTreeViewClickListener(this);
                        nodatarealt.setVisibility(View.GONE);
                    }else {
                        expandableListView.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                        nodatarealt.setVisibility(View.VISIBLE);
                    }
                    // The group listener is registered even when the tree came back empty.
                    expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        //group的点击事件
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            // A group that is not yet expanded is about to expand, so its
                            // equipment is queried with no space id, using the building-level
                            // location only.
                            if (!parent.isGroupExpanded(groupPosition)) {
                                buildid = ChoseShebeiActivity.this.contentBeanXX.get(groupPosition).getObj_id();
                                // Only null counts as "no filter" here: zhuanyeid "Z" with
                                // systemid null sends "Z" and "" to ShaixuanRight.
                                if (zhuanyeid != null && systemid != null) {
                                    ShaixuanRight(buildid, "", project_id, zhuanyeid, systemid);
                                } else if (zhuanyeid != null && systemid == null) {
                                    ShaixuanRight(buildid, "", project_id, zhuanyeid, "");
                                } else if (zhuanyeid == null && systemid != null) {
                                    ShaixuanRight(buildid, "", project_id, "", systemid);
                                } else {
                                    ShaixuanRight(buildid, "", project_id, "", "");
                                }
                                // Only the tapped group gets isChoice true, so the adapter can
                                // highlight one building at a time.
                                for (int i = 0; i < ChoseShebeiActivity.this.contentBeanXX.size(); i++) {
                                    if (i == groupPosition) {
                                        ChoseShebeiActivity.this.contentBeanXX.get(i).isChoice = true;//标记为选中
                                    } else {
                                        ChoseShebeiActivity.this.contentBeanXX.get(i).isChoice = false;//标记为取消
                                    }
                                }
                                adapter.clearChildSelectedState(groupPosition);
                                adapter.notifyDataSetChanged();
                            } else {
                                // Tapping an expanded group collapses it and swaps the list for
                                // the "no data" line.
                                zwsjline.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                            // Returning false lets ExpandableListView expand or collapse the group
                            // as usual, and an expand then reaches onGroupExpand.
                            return false;
                        }
                    });
                    break;
            }

        }, ChoseShebeiActivity.this);
        // The "type" extra picks the mode: "1" parts or tools, "2" info point, "3" asset
        // management, "4" repair; any other value leaves every flag false.
        Intent intent=getIntent();
        String type =intent.getStringExtra("type");
        MyLog.e("type="+type);
        project_id =intent.getStringExtra("project_id");
        if (type !=null && type.equals("1")){
            isparttools=true;          //选择工具部件操作
        }else if (type !=null && type.equals("2")){
            // In info-point mode the confirm and custom-add bar is hidden, because a choice is
            // made by tapping a row.
            isxinxipoint=true;          //选择信息点
            surediyline.setVisibility(View.GONE);
            bottomlinebo.setVisibility(View.GONE);
            mTitle.setRight_1_Image(0);
        }else if (type !=null && type.equals("3")){
            // Asset-management mode hides both title icons, the custom-add button and the bottom
            // bar, so only a row tap can return a value.
            iszichanmangage=true;       //是资产管理
            mTitle.setRight_1_Image(0);
            mTitle.setRightImage(0);
            diytv.setEnabled(false);
            diytv.setVisibility(View.GONE);
            bottomlinebo.setVisibility(View.GONE);
            relatvielayout.setVisibility(View.GONE);
        }else if (type !=null && type.equals("4")){
            isbaoxiu=true;             //报修进入选择设备
        }
        // The placeholder stays visible until the class callback hides it on a non-empty tree.
        if (isHaveInternet()) {
            ChoseleftTree(project_id);
            nodatarealt.setVisibility(View.VISIBLE);
        }else {
            showErrorWithStatus("请检查网络");
            expandableListView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            nodatarealt.setVisibility(View.VISIBLE);
        }
    }
    //查询楼层的data
    private void ChoseleftTree( String projectid) {
        viewModel.ChoseSheBeiLeftTree(projectid);
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Collapsing every other group keeps one group open at a time; contentBeanXX is already
        // set, because groups exist only after the class callback filled it.
        for (int i = 0; i < contentBeanXX.size(); i++) {
            if (i != groupPosition) {
                expandableListView.collapseGroup(i);//i是列表的Id,实现只能展开一列
            }
        }
    }
    @Override
    public void onClickPosition(int parentPosition, int groupPosition, int childPosition) {
        // parentPosition selects the building in contentBeanXX, groupPosition the next level
        // inside it, and childPosition the location whose obj_id is used.
        childName =contentBeanXX.get(parentPosition).getContent().get(groupPosition).getContent().get(childPosition).getObj_id();
        // Here, unlike the group click, an empty string also counts as no filter. For example,
        // zhuanyeid "" with systemid "S" falls through to the last branch and sends "" for both.
        if (zhuanyeid != null && systemid != null&& !zhuanyeid.equals("")&& !systemid.equals("")) {
            ShaixuanRight(buildid, childName, project_id, zhuanyeid, systemid);
        } else if (zhuanyeid != null && systemid == null&& !zhuanyeid.equals("")) {
            ShaixuanRight(buildid, childName, project_id, zhuanyeid, "");
        } else if (zhuanyeid == null && systemid != null&& !systemid.equals("")) {
            ShaixuanRight(buildid, childName, project_id, "", systemid);
        } else {
            ShaixuanRight(buildid, childName, project_id, "", "");
        }
        position=parentPosition;
    }
    /**
     * Queries one location by an obj_id passed in directly, with the same filter branching as
     * onClickPosition.
     */
    public void setOnClick(String obj_id,int parentPosition){
     childName=obj_id;
        if (zhuanyeid != null && systemid != null&& !zhuanyeid.equals("")&& !systemid.equals("")) {
            ShaixuanRight(buildid, childName, project_id, zhuanyeid, systemid);
        } else if (zhuanyeid != null && systemid == null&& !zhuanyeid.equals("")) {
            ShaixuanRight(buildid, childName, project_id, zhuanyeid, "");
        } else if (zhuanyeid == null && systemid != null&& !systemid.equals("")) {
            ShaixuanRight(buildid, childName, project_id, "", systemid);
        } else {
            ShaixuanRight(buildid, childName, project_id, "", "");
        }
        position=parentPosition;
    }
    /**
     * Equipment inside buildid, narrowed to space_id when it is not empty, plus the specialty and
     * system codes; the answer returns as "success_query_equip_object".
     */
    private void ShaixuanRight(String buildid, String space_id,String projectid, String zhuanyecode,String sysid) {
        viewModel.ChoseSheBei(buildid,space_id,projectid,zhuanyecode,sysid);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case ADDXXP:
                // The info-point screen's "loucenglist" is passed up unchanged, and this screen
                // closes.
                if (resultCode==RESULT_OK&&data!=null){
                    Intent intent=new Intent();
                    ArrayList<ChuanZhiBean> chulist= (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                    intent.putExtra("loucenglist",chulist);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case ADDDXS:
                if (resultCode==RESULT_OK&&data!=null){
                    Intent intent=new Intent();
                    intent.putExtra("loucenglist",data.getSerializableExtra("loucenglist"));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            // The filter screen returns names and ids for the specialty and the system; each one
            // present becomes a chip entry and sets its click flag.
            case SHAIXUAN:                            //筛选
                if (resultCode==RESULT_OK&&data!=null){
                    // Old chips and entries are dropped first, so the new result replaces the
                    // previous filter instead of adding to it.
                    shaixuanline.removeAllViews();
                    if (namelist!=null){
                        namelist.clear();
                    }
                    String zhuanyename =data.getStringExtra("zhuanyename");
                    zhuanyeid =data.getStringExtra("zhuanyeid");
                    if (zhuanyeid !=null){
                        iszhuanyeclick=true;
                        ChuanZhiBean list=new ChuanZhiBean();
                        list.obj_name=zhuanyename;
                        list.obj_id=zhuanyeid;
                        list.obj_type="zhuanye";
                        namelist.add(list);
                    }
                    String systemname =data.getStringExtra("systemname");
                    systemid =data.getStringExtra("systemid");
                    if (systemid !=null){
                        issystemclick=true;
                        ChuanZhiBean list=new ChuanZhiBean();
                        list.obj_name=systemname;
                        list.obj_id=systemid;
                        list.obj_type="system";
                        namelist.add(list);
                    }
                    if (namelist!=null&&namelist.size()>0){
                        shaixuanline.setVisibility(View.VISIBLE);
                        addShaixuan();
                    }
                    MyLog.e("buildid="+buildid+",childName="+childName+",zhuanyeid="+zhuanyeid+systemid);
                    // The current location is queried again with the new filter; an extra the
                    // filter screen left out arrives here as null.
                    ShaixuanRight(buildid, childName, project_id, zhuanyeid, systemid);
                }
                break;
        }
    }
    /**
     * Builds one chip that shows the whole filter. For example, specialty "X" and system "Y" give
     * the text "X-Y", and a single entry shows just its name.
     */
    public void addShaixuan() {
        shaixuanline.removeAllViews();
        LinearLayout linear1 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.shaixuandongtai_item, null);
        TextView namename = linear1.findViewById(R.id.namename);
        StringBuilder builder=new StringBuilder();
        Log.e("tag","size="+namelist.size());
        if (namelist.size()==1) {
            builder.append(namelist.get(0).obj_name);
        }else if (namelist.size()==2){
            builder.append(namelist.get(0).obj_name+"-"+namelist.get(1).obj_name);
        }
        namename.setText(builder.toString());
        RelativeLayout delete_img=  linear1.findViewById(R.id.delete_img);
        delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting the chip clears the filter: addShaixuan redraws an empty chip, the
                // location is queried with no codes, and the row is hidden because namelist is
                // empty.
                shaixuanline.removeView(linear1);
                namelist.clear();
                addShaixuan();
                if (iszichanmangage) {//是资产管理
                    ShaixuanRight(buildid, childName, project_id, "", "");
                    zhuanyeid="";
                    systemid="";
                }else {
                    ShaixuanRight(buildid, childName, project_id, "", "");
                    zhuanyeid="";
                    systemid="";
                }
                if (namelist.size()==0){
                    shaixuanline.setVisibility(View.GONE);
                }
            }
        });
        if (shaixuanline!=null){
            shaixuanline.addView(linear1);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Custom add opens NewOrderdiyActivity under ADDDXS, so its result is forwarded the
            // same way as the search screen's.
            case R.id.duixiang_diy://自定义新增项目
                Intent intent = new Intent(ChoseShebeiActivity.this, NewOrderdiyActivity.class);
                intent.putExtra("objtype","1");
                intent.putExtra("projectid", project_id);
                startActivityForResult(intent,ADDDXS);
                break;
            case R.id.duixiang_sure:        //设置确定的
                // The flag on CreateNewOrder is set before any mode branch runs, so every confirm
                // path sets it.
                CreateNewOrder.isFinished=true;
                getParams_2();
                // The parts/tools branch and the default branch send the same extras: the
                // selection plus "1" or "0" flags telling whether a system or specialty filter was
                // ever applied.
                if (isparttools) {
                    Intent intent_1=new Intent();
                    intent_1.putExtra("loucenglist",list);
                    if (issystemclick){
                        intent_1.putExtra("click_system_button","1");
                    }else {
                        intent_1.putExtra("click_system_button","0");
                    }
                    if (iszhuanyeclick){
                        intent_1.putExtra("click_domain_button","1");
                    }else {
                        intent_1.putExtra("click_domain_button","0");
                    }
                    setResult(Activity.RESULT_OK, intent_1);
                    finish();
                }else if (iszichanmangage) {        //资产管理
                    Intent intent_1 = new Intent();
                    intent_1.putExtra("obj_id", objid);
                    intent_1.putExtra("obj_name",  obj_name);
                    Log.e("obj_id", objid);
                    setResult(Activity.RESULT_OK, intent_1);
                    finish();
                }else {
                    MyLog.e("我是选择对象=设备");
                    Intent intent_1=new Intent();
                    intent_1.putExtra("loucenglist",list);
                    if (issystemclick){
                        intent_1.putExtra("click_system_button","1");
                    }else {
                        intent_1.putExtra("click_system_button","0");
                    }
                    if (iszhuanyeclick){
                        intent_1.putExtra("click_domain_button","1");
                    }else {
                        intent_1.putExtra("click_domain_button","0");
                    }
                    setResult(Activity.RESULT_OK, intent_1);
                    finish();
                }

                break;
        }
    }
    /**
     * 获取adapter中集合中被选中的条目
     */
    private void getParams_2() {
        ChuanZhiBean chuanZhiBean = null;
        if (dapter !=null&&dapter.map!=null){
            HashMap<Integer, Boolean> map= dapter.map;
            for (int i=0;i<dapter.getItemCount();i++){
                // A position counts as checked whenever the map holds any entry for it, whatever
                // its Boolean value.
                if (map.get(i)!=null){
                    chuanZhiBean=new ChuanZhiBean();
                    chuanZhiBean.obj_name=content.get(i).getObj_name();
                    chuanZhiBean.obj_id=content.get(i).getObj_id();
                    chuanZhiBean.shebeiids=new ArrayList<>();
                    chuanZhiBean.shebeinames=new ArrayList<>();
                    List<ChoseSheBeiRightBean.ContentBean.ParentsBean> parents = content.get(i).getParents();
                    // The parent ids and names of every parents entry are joined into one flat
                    // list each, in order.
                    for (int j=0;j<parents.size();j++){
                        chuanZhiBean.shebeiids.addAll(parents.get(j).getParent_ids());
                        chuanZhiBean.shebeinames.addAll(parents.get(j).getParent_names());
                    }
                    chuanZhiBean.obj_type="equip";
                    chuanZhiBean.issysorshebei=true;
                    // Example: shebeinames ["A","B","C"] gives obj_path "A-B-C".
                    chuanZhiBean.obj_path=TextUtils.join("-", chuanZhiBean.shebeinames);
                    list.add(chuanZhiBean);
                }
            }
          }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key does what the back arrow does; the repeat-count check skips the
        // repeated events of a held key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            getParams_2();
            CreateNewOrder.refreshParams(list);
            finish();
        }
        return false;
    }
    private void filter() {
        // Either a building or a space must be picked first; namelist is passed along so the
        // filter screen gets the current chip entries.
        if (TextUtils.isEmpty(buildid) && TextUtils.isEmpty(childName)) {
            ToastUtils.showMyToast("请选择设备所在位置");
        } else {
            Intent intent = new Intent(ChoseShebeiActivity.this, ChoseSBSXActivity.class);
            intent.putExtra("projectid", project_id);
            intent.putExtra("namelist", namelist);
            startActivityForResult(intent, SHAIXUAN);
        }
    }
}
