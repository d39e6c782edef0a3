/*
 * Searches a project's objects, or its tools or materials, and returns the checked results to the
 * caller as a "loucenglist" list of ChuanZhiBean. Callers start it with launch or their own
 * intent. onCreate wires the views, attaches the empty/no-content helper to the search list, and
 * then reads the intent extras to pick a mode. Each search from SearchView goes through onSearch
 * to the object view model or the tools view model. The success callback resets the selection,
 * stores the rows in mList_search and builds a fresh adapter. On confirm, getParams_2 turns the
 * checked positions into beans and skip returns them. In event mode the search view models are
 * never created, so searches do nothing and confirm simply finishes without a result.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChoseDXSearAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseDXSearchBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.SearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.ChoseBuildingViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.ChoseFloorViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseDXSearchViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseToolsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChoseDXSearchActivity extends FatherActivity implements View.OnClickListener, SearchView.SearchViewListener {
    private MyNavView mTitle;
    private SearchView searchcontent;
    private TextView btn_certain;
    private static final int ADDDXS = 1100;

    private String mType;
    public ChoseDXSearAdapter adapter;
    /**
     * Accumulates the beans built by getParams_2. Nothing here clears it, so each call to
     * getParams_2 adds the checked items again.
     */
    private ArrayList<ChuanZhiBean> stringlist = new ArrayList<>();
    /**
     * True when a non-empty "type" extra other than "0" was passed, which sends searches to the
     * tools view model instead of the object one.
     */
    private Boolean isyulan = false;


    /**
     * Rows of the latest search, index-aligned with adapter positions and adapter.map keys.
     */
    private List<ChoseDXSearchBean.ContentBean> mList_search=new ArrayList<>();
    private boolean isSingleChose;//是否单选
    private String object_type;//类型
    private String objType;//启动时传入的对象类型
    private ChoseDXSearchViewModel mChoseDXSearchViewModel;
    private ChoseToolsViewModel mChoseToolsViewModel;
    private ChoseFloorViewModel mChoseFloorViewModel;
    private ChoseBuildingViewModel mChoseBuildingViewModel;
    private String projectid;
    private boolean isContainClassObj;
    private boolean isFromEvent;//是否来自事件界面


    /**
     * Bundles every option as an intent extra. initData and initActivity read them back under the
     * same keys.
     */
    public static void launch(Activity activity, String type, String projectId,int requestCode,boolean isSingleChose,boolean isContainClassObj, String objType,boolean isFromEvent) {
        Intent intent = new Intent(activity, ChoseDXSearchActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("projectid",projectId);
        intent.putExtra("objType",objType);
        intent.putExtra("isSingleChose", isSingleChose);
        intent.putExtra("isContainClassObj",isContainClassObj);
        intent.putExtra("isFromEvent",isFromEvent);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosesuixiang_search);
        MyLog.getCassName();
        initData();
        // Needs the SearchView found in initData, so it has to run between initData and
        // initActivity.
        initShowExceptionView(searchcontent.getRecyclerView(),()->{

        });
        initActivity();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    public void initData() {
        Intent intent0=getIntent();
        isSingleChose=intent0.getBooleanExtra("isSingleChose",false);
        isFromEvent=intent0.getBooleanExtra("isFromEvent",false);

        mTitle = (MyNavView) findViewById(R.id.chosedx_search_Title);
        btn_certain = (TextView) findViewById(R.id.btn_certain);
        btn_certain.setOnClickListener(this);
        searchcontent = (SearchView) findViewById(R.id.chosesb_search_edit);
        btn_certain.setEnabled(false);
        btn_certain.setBackground(getResources().getDrawable(R.drawable.chu_li_but_style_not_click));

        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                super.leftClick(view, index);
                switch (index) {
                    case 0:
                        // Nav index 0 closes every registered create-order page. Index 1 pushes
                        // the current selection straight to CreateNewOrder.refreshParams instead
                        // of setting a result.
                        MyApplication.getSelf().exitCreateAllOrderPages();
                        break;
                    case 1:
                        getParams_2();
                        CreateNewOrder.refreshParams(stringlist);
                        finish();
                        break;

                }
            }
        });

    }

    public void initActivity() {
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("type");
        projectid = intent.getStringExtra("projectid");
        objType=intent.getStringExtra("objType");
        isContainClassObj= intent.getBooleanExtra("isContainClassObj", false);
        Log.e("tag", "projectId=" + projectid);
        mTitle.setTitle("选择对象");
        // An explicit objType overrides the "type" extra: the hint is set and no tool or material
        // mode is chosen.
        if (!TextUtils.isEmpty(objType)){
            searchcontent.setHint("搜索对象名称", R.color.TextGray_a6a6a6);
        }else {
            if (stringExtra != null && stringExtra.equals("0")) {
                searchcontent.setLeftFilterViewVisible();
                searchcontent.setHint("搜索对象名称", R.color.TextGray_a6a6a6);
            } else if (stringExtra != null) {
                isyulan = true;
                // "yulan" selects tool search with mType "3" and "material" selects mType "6". Any
                // other non-null type still sets isyulan but leaves mType null.
                if (stringExtra.equals("yulan")) {
                    mType = "3";
                    mTitle.setTitle("添加工具");
                    searchcontent.setHint("搜索工具", R.color.TextGray_a6a6a6);
                } else if (stringExtra.equals("material")) {
                    mType="6";
                    mTitle.setTitle("添加物料");
                    searchcontent.setHint("搜索物料", R.color.TextGray_a6a6a6);
                }
            }
        }

        // Event mode builds only a floor or building view model, with empty callbacks. The two
        // search view models then stay null, which GoToSearch and searchtools check before sending
        // a request.
        if (!isFromEvent){
            mChoseDXSearchViewModel=new ChoseDXSearchViewModel((mID, mMsg) -> {
                switch (mID){
                    case "success_get_object":
                        dismiss();
                        btn_certain.setEnabled(false);
                        btn_certain.setBackground(getResources().getDrawable(R.drawable.chu_li_but_style_not_click));
                        // Every new result set drops the previous check state and turns confirm
                        // off, so indexes from an old list never reach getParams_2.
                        if (adapter != null && adapter.map != null) {
                            adapter.map.clear();
                        }
                        mList_search = (List<ChoseDXSearchBean.ContentBean>)mMsg;
                        if (!CommonUtils.IsNull(mList_search)){
                            mShowExceptionUIHelper.showContent();
                            // Object results respect the single-choice flag, whereas tool results
                            // below always use multi-choice (false).
                            adapter = new ChoseDXSearAdapter(this, mList_search,isSingleChose);
                            // Hands the current search text to the adapter together with the new
                            // rows.
                            adapter.setKeyword(searchcontent.getAllText());
                            searchcontent.getRecyclerView().setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            adapter.setIsCheckBoxClike(isclike -> {
                                if (isclike) {
                                    btn_certain.setBackgroundResource(R.drawable.chu_li_but_style);
                                    btn_certain.setEnabled(true);
                                } else {
                                    btn_certain.setEnabled(false);
                                    btn_certain.setBackground(getResources().getDrawable(R.drawable.chu_li_but_style_not_click));
                                }
                            });
                        }else {
                            mShowExceptionUIHelper.showNoContent();
                        }
                        break;
                }

            },this);

            mChoseToolsViewModel = new ChoseToolsViewModel((mID, mMsg) -> {
                switch (mID){
                    case "success_get_tool":
                        dismiss();
                        btn_certain.setEnabled(false);
                        btn_certain.setBackground(getResources().getDrawable(R.drawable.chu_li_but_style_not_click));
                        if (adapter != null && adapter.map != null) {
                            adapter.map.clear();
                        }
                        mList_search = (List<ChoseDXSearchBean.ContentBean>)mMsg;
                        // Unlike the object callback, this checks size directly, so mMsg must be a
                        // non-null list.
                        if (mList_search.size()!=0){
                            mShowExceptionUIHelper.showContent();
                            adapter = new ChoseDXSearAdapter(this, mList_search,false);
                            adapter.setKeyword(searchcontent.getAllText());
                            searchcontent.getRecyclerView().setAdapter(adapter);
                            Log.e("添加对象-搜索",mMsg.toString());
                            adapter.setIsCheckBoxClike(isclike -> {
                                if (isclike) {
                                    btn_certain.setBackgroundResource(R.drawable.chu_li_but_style);
                                    btn_certain.setEnabled(true);
                                } else {
                                    btn_certain.setEnabled(false);
                                    btn_certain.setBackground(getResources().getDrawable(R.drawable.chu_li_but_style_not_click));
                                }
                            });
                        }else {
                            mShowExceptionUIHelper.showNoContent();
                        }
                        break;
                }

            },this);
        }else {
            if ("floor".equals(objType)){
                mChoseFloorViewModel=new ChoseFloorViewModel((mID, mMsg) -> {

                },this);
            }else if ("build".equals(objType)){
                mChoseBuildingViewModel=new ChoseBuildingViewModel((mID, mMsg) -> {

                },this);
            }
        }


    }



    public void GoToSearch(String projectid) {
       if (mChoseDXSearchViewModel == null) return;
       // Sends the full search text, the type chosen in onSearch, and whether class objects are
       // included.
       mChoseDXSearchViewModel.sendRequest_searchObj(projectid,searchcontent.getAllText(),object_type,isContainClassObj);
    }

    public void searchtools(String projectid) {
        if (mChoseToolsViewModel == null) return;
        mChoseToolsViewModel.sendRequest_searchTools(projectid,searchcontent.getAllText(),mType);
    }

    /**
     * Reports the end of scrolling when the visible extent plus the offset reaches the total
     * range. For example, extent 800 + offset 1200 ≥ range 2000 gives true.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when data is present. Otherwise this screen stays open.
        if (requestCode == ADDDXS && resultCode == RESULT_OK) {
            if (data != null) {
                Intent intent = new Intent();
                intent.putExtra("loucenglist", (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist"));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_certain:
                // Sets the static flag on CreateNewOrder before the selection is returned.
                CreateNewOrder.isFinished=true;
                skip();
                break;
        }
    }

    private void skip() {

        // Counts space-separated keywords. "pump room" gives 2, and an empty text still gives 1
        // because splitting "" yields one empty element.
        String[] ss = searchcontent.getAllText().split(" ");
        getParams_2();
        // In event mode no result is set, so the caller receives the default cancel result.
        if (!isFromEvent){
            Intent intent = new Intent();
            intent.putExtra("loucenglist", stringlist);
            intent.putExtra("keywordnum", ss.length+"");
            Log.e("dxsearlist", stringlist.toString());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void getParams_2() {
        if (adapter != null && adapter.map != null) {
            HashMap<Integer, Boolean> map = adapter.map;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // A position counts as checked whenever the map holds an entry for it, even if
                // that entry is false.
                if (map.get(i) != null) {
                    ChuanZhiBean bean = new ChuanZhiBean();
                    bean.sysids = new ArrayList<>();
                    bean.sysnames = new ArrayList<>();
                    bean.shebeiids = new ArrayList<>();
                    bean.shebeinames = new ArrayList<>();

                    bean.obj_name = mList_search.get(i).getObj_name();
                    bean.obj_id = mList_search.get(i).getObj_id();
                    bean.obj_type = mList_search.get(i).getObj_type();
                    bean.obj_code =  mList_search.get(i).obj_code;


                    // Only "system" and "equip" objects are flagged, and only these two types get
                    // parent data copied below. Other types keep four empty lists.
                    if (mList_search.get(i).getObj_type().equals("system") || mList_search.get(i).getObj_type().equals("equip")) {
                        bean.issysorshebei = true;
                    }
                    List<ChoseDXSearchBean.ContentBean.ParentsBean> parents =  mList_search.get(i).getParents();
                    if (parents != null && parents.size() > 0) {
                        for (int i1 = 0; i1 < parents.size(); i1++) {
                            // Parent ids and names from every parent entry are concatenated in
                            // order into one flat list per bean.
                            if ( mList_search.get(i).getObj_type().equals("system")) {
                                bean.sysids.addAll(parents.get(i1).getParent_ids());
                                bean.sysnames.addAll(parents.get(i1).getParent_names());
                            } else if (mList_search.get(i).getObj_type().equals("equip")) {
                                bean.shebeiids.addAll(parents.get(i1).getParent_ids());
                                bean.shebeinames.addAll(parents.get(i1).getParent_names());
                            }
                        }
                    }
                    stringlist.add(bean);
                }
            }
        }
    }

    @Override
    public void onSearch(String keyWord, String object_type,String obj_name) {
        // An objType passed at launch always wins over the filter type reported by the search
        // view.
        if (!TextUtils.isEmpty(objType)){
            this.object_type =  objType;
        }else {
            this.object_type = object_type;
        }

        dismissSoftKeyboard();

        // The keyboard is dismissed first, and then the mode set in initActivity picks the
        // request.
        if (isyulan){
            searchtools(projectid);
        }else {
            GoToSearch(projectid);
        }
    }

    @Override
    public void onHideSoft() {
        dismissSoftKeyboard();
    }
}
