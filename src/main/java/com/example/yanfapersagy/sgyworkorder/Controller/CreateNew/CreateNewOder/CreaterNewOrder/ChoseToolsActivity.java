/*
 * Shows the tools (or, in material mode, the materials) of one project as a checkable list, and
 * returns the ticked rows to the caller as ChuanZhiBean items under "loucenglist". onCreate runs
 * initData to bind the views and the navigation bar, then initActivity, which reads the "type" and
 * "project_id" extras, builds the view model with its result callback and sends one search
 * request. The callback copies the search results into content and attaches a ChoseToolsAdapter,
 * whose checkbox callback switches the sure button on or off. The search and custom-entry screens
 * are opened for a result, and their list is passed straight back to the caller with a "type"
 * code.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChoseToolsAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseDXSearchBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseToolsBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseToolsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择组织工具或者物料界面
 */

public class ChoseToolsActivity extends FatherActivity implements View.OnClickListener {

    private MyNavView mTitle;
    private RecyclerView mRecyclerView;
    private TextView diytv;
    private TextView suretv;
    /**
     * list gathers the ticked rows when the sure button is pressed and is then sent back as
     * "loucenglist".
     */
    private ArrayList<ChuanZhiBean> list,arrayList;
    private String projectid;
    private String mType;
    /**
     * Request codes for the child screens; onActivityResult turns ADDTOOLS into result type "3"
     * and ADD_MATERIAL into "6". ADDTOOLS is also used when mType is neither "yulan" nor
     * "material".
     */
    private static final int ADDTOOLS = 2000;
    private static final int ADD_MATERIAL = 3000;
    private View addsop_nodata;
    private ChoseToolsViewModel viewModel;
    /**
     * Rows shown by the adapter; index i here is the same position as key i in adapter.map, which
     * the sure handler relies on.
     */
    private List<ChoseToolsBean.ContentBean> content = new ArrayList<>();
    private ChoseToolsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosejianzhu);
        MyLog.getCassName();
        // initData must run before initActivity, because initActivity retitles mTitle and its
        // callback uses suretv, mRecyclerView and addsop_nodata, all looked up in initData.
        initData();
        initActivity();
        // Registers this screen with the application's create-order pages; leftClick tag 0 calls
        // exitCreateAllOrderPages on that same object.
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }


    public void initData()
    {
        mTitle = findViewById(R.id.chose_jianzu_Title);
        mTitle.setTitle("选择工具");
        diytv = findViewById(R.id.jianzhu_diy);
        suretv = findViewById(R.id.jianzhu_sure);

        mRecyclerView = findViewById(R.id.chosesb_jianzhu_listview);
        addsop_nodata = findViewById(R.id.addsop_nodata);
        list = new ArrayList<>();
        arrayList = new ArrayList<>();
        diytv.setVisibility(View.VISIBLE);
        diytv.setOnClickListener(this);
        suretv.setOnClickListener(this);
        // The sure button stays disabled with the greyed style until the adapter reports a ticked
        // checkbox.
        suretv.setEnabled(false);
        suretv.setBackground(getResources().getDrawable(R.drawable.chu_li_but_style_not_click));
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int tag) {
                super.leftClick(view, tag);
                // Tag 0 closes every registered create-order page, tag 1 closes only this one.
                switch (tag){
                    case 0:
                        MyApplication.getSelf().exitCreateAllOrderPages();
                        break;
                    case 1:
                        finish();
                        break;
                }
            }

            @Override
            public void rightClick(View view, int tag) {
                super.rightClick(view, tag);
                // Tag 6 opens the search screen with the project id; the "type" extra and the
                // request code depend on mType, and in the default case no "type" extra is sent.
                if (tag ==6){
                    if ("yulan".equals(mType)){
                        Intent intent = new Intent(ChoseToolsActivity.this,ChoseDXSearchActivity.class);
                        intent.putExtra("projectid",projectid);
                        intent.putExtra("type","yulan");
                        startActivityForResult(intent,ADDTOOLS);
                    }else if ("material".equals(mType)) {
                        Intent intent = new Intent(ChoseToolsActivity.this,ChoseDXSearchActivity.class);
                        intent.putExtra("projectid",projectid);
                        intent.putExtra("type","material");
                        startActivityForResult(intent,ADD_MATERIAL);
                    }else {
                        Intent intent = new Intent(ChoseToolsActivity.this,ChoseDXSearchActivity.class);
                        intent.putExtra("projectid",projectid);
                        startActivityForResult(intent,ADDTOOLS);
                    }
                }

            }
        });
    }

    public void initActivity()
    {
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        // initData has already set the title "选择工具", so every type other than "material" keeps
        // that title.
        if (mType.equals("material"))
        {
            mTitle.setTitle("选择物料");
        }
        projectid = intent.getStringExtra("project_id");

        // The callback dispatches on the event name; only "success_get_tool" is handled, and
        // object holds a list of ChoseDXSearchBean.ContentBean.
        viewModel = new ChoseToolsViewModel((name, object) -> {
                switch (name){
                    case "success_get_tool":
                        dismiss();
                        List<ChoseDXSearchBean.ContentBean> contentBeans = ( List<ChoseDXSearchBean.ContentBean>)object;
                        // content is cleared and refilled only when the returned list is present;
                        // each result keeps just its obj_id, obj_name and obj_type.
                        if(!CommonUtils.IsNull(contentBeans)){
                            content.clear();
                            for (int i = 0; i < contentBeans.size(); i++) {
                                ChoseToolsBean.ContentBean contentBean = new ChoseToolsBean.ContentBean();
                                contentBean.setObj_id(contentBeans.get(i).getObj_id());
                                contentBean.setObj_name(contentBeans.get(i).getObj_name());
                                contentBean.setObj_type(contentBeans.get(i).getObj_type());
                                content.add(contentBean);
                            }
                        }
                        // When content is empty the no-data view is shown and no adapter is
                        // attached, so adapter stays null.
                        if (!CommonUtils.IsNull(content)){
                            adapter = new ChoseToolsAdapter(ChoseToolsActivity.this,content);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(ChoseToolsActivity.this));
                            mRecyclerView.setAdapter(adapter);
                            // The adapter reports whether a box is ticked; true gives the sure
                            // button its active style and enables it, false disables it and
                            // restores the greyed style.
                            adapter.setIsCheBoxClike(isclike -> {
                                    if (isclike){
                                        suretv.setBackground(getResources().getDrawable(R.drawable.chu_li_but_style));
                                        suretv.setEnabled(true);
                                    }else {
                                        suretv.setEnabled(false);
                                        suretv.setBackground(getResources().getDrawable(R.drawable.chu_li_but_style_not_click));
                                    }
                            });
                        }else {
                            addsop_nodata.setVisibility(View.VISIBLE);
                        }
                        break;
                }
        },this);

        // The request type follows mType, for example "material" gives "6", "yulan" gives "3", and
        // any other value gives an empty string.
        String type;
        if (mType.equals("material")){
            type = "6";
        }else if (mType.equals("yulan")){
            type = "3";
        }else {
            type ="";
        }
        GoToNet(projectid,type);
    }

    private void GoToNet(String projectid, String type) {
        // The second argument is passed as null; only the project id and the type code narrow the
        // search.
        viewModel.sendRequest_searchTools(projectid,null,type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply is forwarded; the child's "loucenglist" extra is copied into a
        // new Intent unchanged.
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("loucenglist", data.getSerializableExtra("loucenglist"));
            // A request code other than ADDTOOLS or ADD_MATERIAL still returns the list, just
            // without a "type" extra.
            switch (requestCode) {
                case ADDTOOLS: {
                    intent.putExtra("type","3");
                }
                break;
                case ADD_MATERIAL:
                {
                    intent.putExtra("type","6");
                }
                break;
            }
            // resultCode is RESULT_OK at this point, so the caller receives the same result code
            // as this screen's own sure button.
            setResult(resultCode, intent);
            finish();
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()){
            case R.id.jianzhu_diy:
            {
                Intent intent = new Intent(this,NewOrderdiyActivity.class);

                // The custom-entry screen gets an "objtype" code of "3" for "yulan" or "6" for
                // "material"; for any other mType the tap opens nothing.
                if ("yulan".equals(mType)){
                    intent.putExtra("objtype","3");
                    intent.putExtra("projectid",projectid);
                    startActivityForResult(intent,ADDTOOLS);
                }else if ("material".equals(mType)){
                    intent.putExtra("objtype","6");
                    intent.putExtra("projectid",projectid);
                    startActivityForResult(intent,ADD_MATERIAL);

                }
            }
            break;
            case R.id.jianzhu_sure:
            {
                // A position counts as ticked when adapter.map holds any entry for it, true or
                // false; positions missing from the map are skipped.
                HashMap<Integer,Boolean> map = adapter.map;
                for(int i=0;i<adapter.getItemCount();i++)
                {
                    if(map.get(i)!=null)
                    {
                        ChuanZhiBean bean = new ChuanZhiBean();
                        bean.obj_name = content.get(i).getObj_name();
                        bean.obj_id = content.get(i).getObj_id();
                        // Every ticked row is marked as a tool, with istools true and
                        // issysorshebei false, whether the screen is in tool or material mode.
                        bean.obj_type = "tool";
                        bean.issysorshebei = false;
                        bean.istools = true;
                        list.add(bean);
                    }
                }
                Intent intent = new Intent();
                // The list goes back under the same "loucenglist" key that onActivityResult
                // forwards, so the caller reads both paths the same way.
                intent.putExtra("loucenglist",list );
                setResult(RESULT_OK,intent);
                finish();
            }
            break;
            default:
                break;
        }

    }
}
