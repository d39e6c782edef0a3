/*
 * Searches information points and returns the ticked ones as ChuanZhiBean items under
 * "loucenglist". The screen works in one of two modes, chosen by whether an "obj_id" extra was
 * passed: without it the whole project is searched and results fill searchxxListview, and with it
 * only that object's points are searched and results fill lv_obj_infoPoint. initData hides the
 * list the current mode does not use. A search starts from the search icon or from the edit's own
 * search callback, and both go through GtoSearch. The view model answers with
 * "success_search_object" or "success_search_information_point", each of which rebuilds its list's
 * adapter and resets the sure button. The sure handler reads the checked positions from whichever
 * adapter matches the mode.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChoseXinXiSearAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChoseXinxiAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseXxBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseXxSearBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.SearXxDiyActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.SearchEdit.ChooseEditText;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseXinXiSearViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择信息点，用于搜索信息点
 */

public class ChoseXinXiSearActivity extends FatherActivity {

    @BindView(R.id.chose_jianzu_Title)
    MyNavView mTitle;
    @BindView(R.id.chosedx_search_sousuo)
    ImageView chosedxSearchSousuo;
    @BindView(R.id.searchxx_listview)
    RecyclerView searchxxListview;
    @BindView(R.id.duixiang_diy)
    TextView duixiangDiy;
    @BindView(R.id.duixiang_sure)
    TextView duixiangSure;
    @BindView(R.id.chosesb_search_edit)
    ChooseEditText chosesbSearchEdit;
    @BindView(R.id.lv_obj_infoPoint)
    RecyclerView lv_obj_infoPoint;
    /**
     * Read from the launching Intent in initData. A non-empty obj_id selects the per-object mode
     * for display, searching and collecting results alike.
     */
    private String projectId;
    private String obj_id;
    private String obj_type;

    private ChoseXinXiSearViewModel viewModel;
    private ChoseXinXiSearAdapter adapter;
    /**
     * Accumulates the chosen rows; it is filled only in the sure handler, just before the screen
     * finishes.
     */
    private ArrayList<ChuanZhiBean> stringlist;
    /**
     * Request code for the custom-entry screen, whose "loucenglist" reply is forwarded unchanged.
     */
    private static final int ADDXXP = 3000;
    /**
     * Starts as an empty list and is replaced by each object-search response; its indices match
     * the keys of adapter.map.
     */
    private List<ChoseXxSearBean.ContentBean> choseXxSearBean = new ArrayList<>();
    private List<ChoseXxBean.ContentBean> content;
    private ChoseXinxiAdapter adapter_obj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searxinxi);
        MyLog.getCassName();
        ButterKnife.bind(this);
        initData();
        initActivity();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    public void initData()
    {
        projectId = getIntent().getStringExtra("projectid");
        obj_id = getIntent().getStringExtra("obj_id");
        obj_type = getIntent().getStringExtra("obj_type");
        Log.e("tag","id="+obj_id+",name="+obj_type+",projectId="+projectId);

        mTitle.setTitle("搜索信息点");
        // The sure button starts disabled and is drawn with the pale blue colour used throughout
        // for its inactive state.
        duixiangSure.setEnabled(false);
        stringlist = new ArrayList<>();
        duixiangSure.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
        // A one-column vertical grid, so the global results show as a plain list;
        // canScrollVertically always returns true.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false
        ) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        searchxxListview.setLayoutManager(gridLayoutManager);
        // Only the list for the current mode stays visible, for example no obj_id hides
        // lv_obj_infoPoint and leaves searchxxListview shown.
        if (TextUtils.isEmpty(obj_id)){
            lv_obj_infoPoint.setVisibility(View.GONE);
        }else {
            searchxxListview.setVisibility(View.GONE);
        }

        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int tag) {
                super.leftClick(view, tag);
                // Only tag 1 is handled here, and it closes just this screen; other tags do
                // nothing.
                if (tag ==1){
                    finish();
                }
            }
        });

    }

    public void initActivity()
    {
        // Each response clears its list's adapter and disables the sure button before anything
        // else, so ticks from an earlier search cannot carry over into a new one.
        viewModel = new ChoseXinXiSearViewModel((name, object) -> {
                 switch (name){
                     case "success_search_object":
                     {
                         dismiss();
                         choseXxSearBean = (List<ChoseXxSearBean.ContentBean>) object;
                         searchxxListview.setAdapter(null);
                         duixiangSure.setEnabled(false);
                         duixiangSure.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));

                         // An empty result leaves the list with no adapter; adapter keeps its
                         // value from the last non-empty search, or stays null if there was none.
                         if (!CommonUtils.IsNull(choseXxSearBean))
                         {
                             adapter = new ChoseXinXiSearAdapter(ChoseXinXiSearActivity.this,choseXxSearBean);
                             // The adapter is given the query text read from the edit at the
                             // moment the response arrives.
                             adapter.setKeyword(chosesbSearchEdit.getAllText());
                             searchxxListview.setAdapter(adapter);
                             adapter.setIsCheckBoxClike(new ChoseXinXiSearAdapter.IsCheckBoxClike() {
                                 @Override
                                 public void isclikeable(Boolean isclike) {
                                     if (isclike){
                                         duixiangSure.setBackgroundResource(R.drawable.chu_li_but_style);
                                         duixiangSure.setEnabled(true);
                                     }else {
                                         duixiangSure.setEnabled(false);
                                         duixiangSure.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                                     }
                                 }
                             });
                         }
                     }
                     break;

                     case "success_search_information_point":{
                         dismiss();
                         // Per-object results replace content, whose indices must match
                         // adapter_obj.map in the sure handler.
                         content = (List<ChoseXxBean.ContentBean>) object;
                         lv_obj_infoPoint.setAdapter(null);
                         duixiangSure.setEnabled(false);
                         duixiangSure.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                         if (!CommonUtils.IsNull(content)){
                             adapter_obj = new ChoseXinxiAdapter(ChoseXinXiSearActivity.this,content);
                             adapter_obj.setChangedColor(true);
                             adapter_obj.setKeyWord(chosesbSearchEdit.getAllText());
                             // This list's layout manager is set on each non-empty response, while
                             // searchxxListview's is set once in initData.
                             lv_obj_infoPoint.setLayoutManager(new LinearLayoutManager(ChoseXinXiSearActivity.this));
                             lv_obj_infoPoint.setAdapter(adapter_obj);
                             adapter_obj.setIsCheBoxClike(new ChoseXinxiAdapter.IsCheBocClike() {
                                 @Override
                                 public void isclike(Boolean isclike) {
                                     if (isclike){
                                         duixiangSure.setBackgroundResource(R.drawable.chu_li_but_style);
                                         duixiangSure.setEnabled(true);
                                     }else {
                                         duixiangSure.setEnabled(false);
                                         duixiangSure.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));

                                     }
                                 }
                             });
                         }
                     }
                     break;
                 }
        },this);

        // The edit's search callback runs GtoSearch directly, without the isHaveInternet check
        // that the search icon makes.
        chosesbSearchEdit.setOnSearchListener(new ChooseEditText.OnSearchListener() {
            @Override
            public void search() {
                GtoSearch();
            }
        });
    }

    private void GtoSearch()
    {
        showWithStatus("正在请求");
        // lastTextToItem is called before either request reads getAllText; the sure handler calls
        // it again before collecting results.
        chosesbSearchEdit.lastTextToItem();
        // Branches on obj_id the same way initData chose which list to show, so the response lands
        // in the visible list.
        if (!TextUtils.isEmpty(obj_id)){
            searchObjInfoPoint();
        }else {
            searchInfoPoint();
        }
    }

    /**
     * 搜索对象下的信息点
     */
    private void searchObjInfoPoint() {
        // Sends the object's id and type together with the full query text.
        viewModel.searchObjInfoPoint(obj_id,obj_type,chosesbSearchEdit.getAllText());
    }

    /**
     * 搜索信息点
     */
    private void searchInfoPoint() {
        // Note the argument order: the query text first, then the project id.
        viewModel.SearchXinxiPoint(chosesbSearchEdit.getAllText(),projectId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case ADDXXP:
            {
                // The reply is forwarded only when it is RESULT_OK and carries data; otherwise
                // this screen stays open.
                if (resultCode == RESULT_OK){
                    if (data != null){
                        Intent intent = new Intent();
                        intent.putExtra("loucenglist", data.getSerializableExtra("loucenglist"));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

            }
            break;
        }
    }

    @OnClick({R.id.chosedx_search_sousuo, R.id.duixiang_diy, R.id.duixiang_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chosedx_search_sousuo:
            {
                // Only the icon path checks for a connection; without one an error status is shown
                // and no request is sent.
                if (isHaveInternet()){
                    GtoSearch();
                }else {
                    showErrorWithStatus("请检查网络");
                }
            }
            break;
            case R.id.duixiang_diy: {
               Intent intent = new Intent(this,SearXxDiyActivity.class);
               startActivityForResult(intent,ADDXXP);
            }
                break;
            case R.id.duixiang_sure: {
                chosesbSearchEdit.lastTextToItem();
                Intent intent = new Intent();
                // Picks the adapter for the current mode, matching the list that was filled by the
                // last search.
                if (TextUtils.isEmpty(obj_id))
                {
                    HashMap<Integer,Boolean> map = adapter.map;
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        // Any entry in the map, true or false, marks position i as chosen; global
                        // results supply only the info point's name and id.
                        if (map.get(i) != null) {
                            ChuanZhiBean bean = new ChuanZhiBean();
                            bean.obj_name = choseXxSearBean.get(i).getInfo_point().getName();
                            bean.obj_id = choseXxSearBean.get(i).getInfo_point().getId();
                            stringlist.add(bean);
                        }
                    }
                }else {
                    HashMap<Integer,Boolean> map = adapter_obj.map;
                    for (int i = 0; i < adapter_obj.getItemCount(); i++){
                        if (map.get(i) != null) {
                            ChuanZhiBean bean = new ChuanZhiBean();
                            bean.obj_name = content.get(i).getName();
                            // Per-object rows carry more fields: the name is stored in both
                            // obj_name and name, along with code, cmpt, cmpt_data and unit.
                            bean.name = content.get(i).getName();
                            bean.obj_id = content.get(i).getId();
                            bean.code = content.get(i).getCode();
                            bean.cmpt = content.get(i).cmpt;
                            bean.cmpt_data = content.get(i).cmpt_data;
                            bean.unit = content.get(i).unit;
                            stringlist.add(bean);
                        }
                    }
                }
                // The result is returned as RESULT_OK even when no row was collected, which gives
                // the caller an empty list.
                intent.putExtra("loucenglist", stringlist);
                Log.e("dxsearlist",stringlist.toString());
                setResult(RESULT_OK, intent);
                finish();
            }
                break;
        }
    }
}
