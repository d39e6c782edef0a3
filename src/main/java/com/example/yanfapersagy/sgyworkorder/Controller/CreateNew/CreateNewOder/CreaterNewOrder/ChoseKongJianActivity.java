/*
 * Lets the user pick spaces for a work order: buildings with their floors fill an expandable list,
 * and choosing a building or a floor asks the view model for its spaces, which fill a checkable
 * RecyclerView. The view model answers through one callback keyed by event name:
 * success_query_floor builds the expandable list and wires its click listeners, and
 * success_query_room builds the room adapter. The intent's type extra sets a mode before any
 * request is sent: type 3 returns one space as obj_id and obj_name, type 2 opens a point search
 * from a room row, and the other types return checked rooms as a ChuanZhiBean list under
 * loucenglist. getParams_2 gathers the checked rooms from the adapter and runs before every exit
 * that hands that list back.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChoseKongJianAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.RoomExpandAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSpaceBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.SearchXxPointActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseKonJianViewMdel;

import java.util.ArrayList;
import java.util.List;

public class ChoseKongJianActivity extends FatherActivity  implements View.OnClickListener{
    /**
     * Request code shared by ChoseDXSearchActivity and NewOrderdiyActivity; onActivityResult
     * forwards both of their results in the same way.
     */
    private  final  static  int  ADDDXS =1100;
    /**
     * Request code for SearchXxPointActivity, which is started from a room row only in type 2
     * mode.
     */
    private  final  static  int  ADDXXP =3000;
    private List<ChoseLouCengBean.ContentBeanX.ContentBean> content;
    /**
     * Room lists per floor group, kept at the same index as the group list given to
     * RoomExpandAdapter; each floor result appends to it.
     */
    List<List<ChoseLouCengBean.ContentBeanX.ContentBean>> childData;
    private List<ChoseLouCengBean.ContentBeanX> groupData;
    /**
     * Rooms from the last room query; getParams_2 reads it by adapter position, so it must be the
     * list the current adapter was built from.
     */
    private List<ChoseSpaceBean.ContentBean> choseSpaceBean;
    /**
     * Checked rooms appended by getParams_2 and sent back under loucenglist; nothing here clears
     * it between calls.
     */
    private ArrayList<ChuanZhiBean> list;
    /**
     * Set for type 1; the sure button then returns the checked list before the asset-mode check is
     * reached.
     */
    private Boolean ispartTools = false;
    /**
     * Set for type 3: a single space is returned as obj_id and obj_name, and the nav left button
     * at position 2 closes without a result.
     */
    Boolean iszichanmanage =false;
    public RoomExpandAdapter roomExpandAdapter;
    /**
     * buildid ends as the id of the last group in the floor result; bulidid holds the id of the
     * group last clicked.
     */
    String buildid;
    String bulidid;
    private ExpandableListView expandableListView;
    RecyclerView  mRecyclerView;
    ChoseKongJianAdapter adapter;
    private TextView diytv,bottomtv;
    TextView suretv;
    private MyNavView mTitle;
    private RelativeLayout nodatarelat;
    private  LinearLayout relativeLayout;
    private  ArrayList<ChuanZhiBean> arrayList;
    private ChoseKonJianViewMdel viewMdel;
    RelativeLayout  addsop_nodata11;
    /**
     * Space id returned in asset mode; only the adapter's text-click callback sets it.
     */
    String  kongjianid;
    String  obj_id ;
    String  obj_name;
    String  project_id;
    /**
     * Set for type 2; room rows then open SearchXxPointActivity instead of only being checked.
     */
    private   Boolean  isxxpoint=false;
    private   Boolean  ischildchose=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyshebei);
        MyLog.getCassName();
        // initData must run first because initActivity uses views that it looks up, such as
        // mTitle, diytv and relativeLayout.
        initData();
        initActivity();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }


    public void  initData(){
        mTitle=(MyNavView)findViewById(R.id.chose_xitong_Title);
        expandableListView = (ExpandableListView)findViewById(R.id.tyshebei_expand);
        expandableListView.setGroupIndicator(null);
        diytv = (TextView)findViewById(R.id.tyshebei_diy) ;
        suretv = (TextView)findViewById(R.id.tyshebei_sure) ;
        bottomtv = (TextView)findViewById(R.id.bottom_tv) ;
        nodatarelat=(RelativeLayout) findViewById(R.id.addsop_nodata);
        relativeLayout = (LinearLayout) findViewById(R.id.relativeLayout2);
        addsop_nodata11 = (RelativeLayout) findViewById(R.id.addsop_nodata11);
        // The sure button starts disabled and pale; only the adapter's checkbox callback enables
        // it again.
        suretv.setEnabled(false);
        suretv.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
        list = new ArrayList<>();
        arrayList = new ArrayList<>();
        groupData = new ArrayList<>();
        childData = new ArrayList<>();
        mRecyclerView =(RecyclerView)findViewById(R.id.tyshebei_listview);
        expandableListView =(ExpandableListView)findViewById(R.id.tyshebei_expand);
        diytv.setOnClickListener(this);
        suretv.setOnClickListener(this);
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View shareButton, int clickPosition) {
                super.leftClick(shareButton, clickPosition);
                // Position 2: asset mode closes without setting a result. The other modes push the
                // checked rooms to CreateNewOrder and return them as "loucenglist".
                if(clickPosition == 2) {
                    if(iszichanmanage){
                        finish();
                    }else{
                        getParams_2();
                        CreateNewOrder.refreshParams(list);
                        Intent intent = new Intent();
                        intent.putExtra("loucenglist", list);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }else if(clickPosition==1){
                    getParams_2();
                    CreateNewOrder.refreshParams(list);
                    finish();
                }
            }

            @Override
            public void rightClick(View shareButton, int clickPosition) {
                super.rightClick(shareButton, clickPosition);
                // Position 6 opens the search page; its pick returns under ADDDXS and is passed
                // straight back to the caller.
                if(clickPosition==6){
                    Intent intent = new Intent(ChoseKongJianActivity.this, ChoseDXSearchActivity.class);
                    intent.putExtra("projectid",project_id);
                    startActivityForResult(intent,ADDDXS);
                }
            }
        });
    }
    public  void  initActivity(){
        // Each case casts the untyped params to the list type it expects; inside these lambdas and
        // anonymous listeners, this and ChoseKongJianActivity.this refer to the activity.
        viewMdel = new ChoseKonJianViewMdel( (name, params) -> {
            switch (name) {
                //查询空间成功
                case "success_query_room":
                    dismiss();
                    choseSpaceBean = (List<ChoseSpaceBean.ContentBean>) params;
                    if (choseSpaceBean != null && choseSpaceBean.size() > 0) {
                        // A new adapter is built for every room result, so checks from a previous
                        // room list are not kept.
                        adapter = new ChoseKongJianAdapter(ChoseKongJianActivity.this, choseSpaceBean);
                        // The mode flags are copied onto each new adapter because the adapter
                        // changes how rows behave in asset and point modes.
                        if(iszichanmanage) {
                            adapter.setIszichanmangag(true);
                        }else{
                            adapter.setIszichanmangag(false);
                        }
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(ChoseKongJianActivity.this));
                        mRecyclerView.setAdapter(adapter);
                         if(isxxpoint){  //巡检点点内跳转
                             adapter.setIsxxpoint(true);
                             // Each row opens the point search for that space; the result comes
                             // back under ADDXXP and is forwarded.
                             adapter.setOnItemClickListener((adapter1, view, position) -> {
                                 Intent intent =new Intent(ChoseKongJianActivity.this, SearchXxPointActivity.class);
                                 intent.putExtra("obj_id",choseSpaceBean.get(position).getObj_id());
                                 intent.putExtra("obj_name",choseSpaceBean.get(position).getObj_name());
                                 intent.putExtra("type","space");
                                 intent.putExtra("type1","syssb");
                                 intent.putExtra("projectid", project_id);
                                 startActivityForResult(intent,ADDXXP);
                             });
                         }
                        // The sure button is enabled only while the adapter reports that a box is
                        // checked.
                        adapter.setIsCheBoxClike(new ChoseKongJianAdapter.IsCheBocClike() {
                            @Override
                            public void isclike(Boolean isclike) {
                                if(isclike){
                                    suretv.setBackgroundResource(R.drawable.chu_li_but_style);
                                    suretv.setEnabled(true);
                                }
                                else{
                                    suretv.setEnabled(false);
                                    suretv.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                                }
                            }
                        });
                        // In asset mode, tapping a room returns it at once, without the sure
                        // button.
                        if(iszichanmanage){
                            adapter.setSubStringClikeListener(new ChoseKongJianAdapter.SubStringClikeListener() {
                                @Override
                                public void OntopicClickListener(String detail,String obj_name) {
                                    // A null id is ignored and the page stays open.
                                    if(detail!=null){
                                        kongjianid=detail;
                                        ChoseKongJianActivity.this.obj_name=obj_name;
                                        Intent intent = new Intent();
                                        intent.putExtra("obj_id", kongjianid);
                                        intent.putExtra("obj_name", obj_name);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                }
                            });
                        }
                        addsop_nodata11.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        // Clearing the adapter makes getParams_2 collect nothing and skips the
                        // check-clearing step in the child click listener.
                        adapter = null;
                        addsop_nodata11.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    break;
                //查询楼层成功
                case "success_query_floor":
                    dismiss();
                    // This local list holds floor groups and hides the field of checked rooms; the
                    // listeners below work on these groups.
                    List<ChoseLouCengBean.ContentBeanX> list = (List<ChoseLouCengBean.ContentBeanX>) params;
                    if (list != null && list.size() > 0) {
                        // Example: groups A with three rooms and B with none add two entries to
                        // childData, and buildid ends as B's id.
                        for (int i = 0; i < list.size(); i++) {
                            buildid = list.get(i).getObj_id()
                            ;
                            content = list.get(i).getContent();
                            childData.add(content);
                        }
                        roomExpandAdapter=new RoomExpandAdapter(list, childData,this);
                        expandableListView.setAdapter(roomExpandAdapter);
                        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                            @Override
                            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                                // Marks the tapped floor as chosen and its group as not chosen,
                                // then redraws the list before asking for that floor's rooms.
                                roomExpandAdapter.setSelectedItem(groupPosition, childPosition);
                                list.get(groupPosition).isChoice=false;
                                childData.get(groupPosition).get(childPosition).isChoice=true;
                                roomExpandAdapter.notifyDataSetChanged();
                                // The id is read from the group's own content, which is the same
                                // list stored in childData at this index.
                                obj_id = list.get(groupPosition).getContent().get(childPosition).getObj_id();
                                if (iszichanmanage) {
                                    ChoseKongJianNet(obj_id, project_id, "floor");
                                    // count grows on each floor tap in asset mode; from the second
                                    // tap on, the old checks and the sure button are cleared.
                                    // Example: the first tap gives count 1 and clears nothing, the
                                    // second gives count 2 and clears.
                                    count++;
                                    if (count > 1) {
                                        if (adapter != null && adapter.map != null) {
                                            adapter.map.clear();
                                            adapter.notifyDataSetChanged();
                                            suretv.setEnabled(false);
                                            suretv.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                                        }
                                    }
                                    Log.e("count",""+count);
                                } else {
                                    // In the other modes, every floor tap disables the sure button
                                    // until a new box is checked.
                                    ChoseKongJianNet(obj_id, project_id, "floor");
                                    suretv.setEnabled(false);
                                    suretv.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                                }
                                // Returning true marks the child click as handled.
                                return true;
                            }
                        });
                        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            @Override
                            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                bulidid= list.get(groupPosition).getObj_id();
                                Log.e("tag","build_id="+buildid);
                                // The check runs before the default toggle, so a group that is not
                                // expanded is about to open: its building's rooms are requested
                                // and the floor selection is cleared.
                                if (!parent.isGroupExpanded(groupPosition)) {
                                    ChoseKongJianNet(bulidid,project_id,"build");
                                    list.get(groupPosition).isChoice=true;
                                    roomExpandAdapter.clearSelected();
                                } else {
                                    list.get(groupPosition).isChoice = false;
                                    // A group that is closing shows the empty placeholder in place
                                    // of rooms.
                                    addsop_nodata11.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                                roomExpandAdapter.notifyDataSetChanged();
                                // Returning false lets the list expand or collapse by itself,
                                // which then fires the expand listener below.
                                return false;
                            }
                        });
                        // Keeps only one group open: every other group is collapsed and marked not
                        // chosen.
                        expandableListView.setOnGroupExpandListener(groupPosition -> {
                            for (int i = 0; i < roomExpandAdapter.getGroupCount(); i++) {
                                if (groupPosition != i) {
                                    expandableListView.collapseGroup(i);
                                    list.get(i).isChoice = false;
                                } else {
                                    list.get(i).isChoice = true;
                                }
                            }
                            roomExpandAdapter.notifyDataSetChanged();
                        });
                        nodatarelat.setVisibility(View.GONE);
                    } else {
                        expandableListView.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                        nodatarelat.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        },this);
        // The mode is read after the view model exists and before the first request is sent.
        Intent  intent = getIntent();
        String type =intent.getStringExtra("type");
        project_id =intent.getStringExtra("project_id");
        // Type 4, an unknown type or a missing type leaves every flag false, so the default
        // list-returning flow applies.
        if(type != null&&type.equals("3")){
            iszichanmanage=true;
            mTitle.setRightImage(0);
            // Asset mode hides the custom-entry button and the bottom bar, because a result is
            // returned from a single tap.
            diytv.setEnabled(false);
            diytv.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
            bottomtv.setVisibility(View.GONE);
        }else if(type != null&&type.equals("1")){
            ispartTools=true;
        }else if(type != null&&type.equals("4")){
        }else if(type != null&&type.equals("2")){
            isxxpoint = true;
            relativeLayout.setVisibility(View.GONE);
            bottomtv.setVisibility(View.GONE);
            mTitle.setRightImage(0);
        }
        // With no connection, no request is sent and only the empty placeholder is shown.
        if(isHaveInternet()){
            ChoseSpaceNet(project_id);
            nodatarelat.setVisibility(View.GONE);
        }else{
            showErrorWithStatus("请检查网络");
            expandableListView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            nodatarelat.setVisibility(View.VISIBLE);
        }
    }


    private  void  ChoseSpaceNet(final String project_id){
      // This is the only request sent at startup; the expandable list fills only when
      // success_query_floor arrives.
      viewMdel.ChoseLouCeng(project_id);
    }

    /**
     * Counts floor taps in asset mode; it is never reset while the page is open.
     */
    int count =0;
    final void ChoseKongJianNet(String objid,String proid,String type){
        // type is passed through unchanged: "build" after a group click, "floor" after a floor
        // click.
        viewMdel.ChoseKongJian(objid,proid,type);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode){
            case ADDDXS:
                // The child page's list is passed back unchanged as this page's result, so its
                // picks skip this page's checked rooms.
                if(resultCode==RESULT_OK&&data!=null) {
                    Intent intent = new Intent();
                    intent.putExtra("loucenglist", data.getSerializableExtra("loucenglist"));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case ADDXXP:
                if(requestCode==ADDXXP&&resultCode==RESULT_OK){
                    Intent  intent = new Intent();
                    // Unlike the ADDDXS case, the value is cast to ArrayList before it is put into
                    // the result.
                    intent.putExtra("loucenglist",(ArrayList)data.getSerializableExtra("loucenglist"));
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tyshebei_diy:
                Intent  intent =new Intent(this, NewOrderdiyActivity.class);
                intent.putExtra("objtype","1");
                intent.putExtra("projectid",project_id);
                startActivityForResult(intent,ADDDXS);
                break;
            case R.id.tyshebei_sure:
                // CreateNewOrder.isFinished is set before any branch, so every mode sets it.
                CreateNewOrder.isFinished=true;
                getParams_2();
                // Type 1 returns the checked list and stops here.
                if(ispartTools){
                    Intent  intent1 = new Intent();
                    intent1.putExtra("loucenglist",list);
                    setResult(RESULT_OK,intent1);
                     finish();
                    return;
                }
               if(iszichanmanage){
                    Intent intent2 = new Intent();
                    // kongjianid comes only from the room tap callback, which finishes the page
                    // itself; if it was never set, these extras are null.
                    intent2.putExtra("obj_id",kongjianid);
                    intent2.putExtra("obj_name", obj_name);
                    setResult(RESULT_OK,intent2);
                     finish();
                }else{
                    Intent intent3 = new Intent();
                    intent3.putExtra("loucenglist",list);
                    setResult(RESULT_OK,intent3);
                    finish();
                }
                break;
        }
    }
    /**
     * Builds one bean for each row whose position has a non-null entry in adapter.map. Example:
     * with three rooms and entries at 0 and 2, two space beans are appended to list.
     */
    private  void getParams_2(){
       if(adapter!=null&&adapter.map!=null){
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if(adapter.map.get(i) != null) {
                    ChuanZhiBean  bean =new ChuanZhiBean();
                    bean.obj_name = choseSpaceBean.get(i).getObj_name();
                    bean.obj_id = choseSpaceBean.get(i).getObj_id();
                    // Every collected bean is typed as space and flagged issysorshebei, whatever
                    // mode is active.
                    bean.obj_type="space";
                    bean.issysorshebei =true;
                    list.add(bean);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first event of a held back key collects the rooms,
        // pushes them to CreateNewOrder and closes the page.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&& event.getRepeatCount() == 0) {
            getParams_2();
            CreateNewOrder.refreshParams(list);
            ChoseKongJianActivity.this.finish();
        }
        // false is returned in every case, including after the page has been closed.
        return false;
    }
}
