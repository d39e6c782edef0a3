/*
 * Lets the user pick one or more SOPs for a new order and returns them to the caller as SOPBean
 * entries under the "soplist" extra. On start it reads projectid, order_type and a fit-object list
 * from the intent. If any fit-object ids remain after empty ids are dropped, it hides search and
 * filter and asks AddSopViewModel for recommended SOPs; otherwise it runs a keyword search. The
 * view model replies through a callback keyed by event name, which builds an adapter over the
 * returned rows. Checked rows collect in mFloatingList, which the FloatingSearchView displays;
 * that view's delete and clear-all actions uncheck the matching rows again. Filters come from
 * FilterView popups writing into viewModel.mShaiXuanBean, or from an ADDSOP result that builds a
 * ShaiXuanBean and removable chips.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.AddSopAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.AddSopAdapter1;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.SOPBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ShaiXuanBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ShaiXuanSopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.TuiJianSopBean1;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.TuiJianSopBean2;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.AddSopViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddSopActivity extends FatherActivity implements View.OnClickListener, FilterView.onFilterViewClickListener{
    /**
     * Request code whose result carries filter choices (types, ordtyp, fitobj, labels, keyword).
     * onActivityResult turns that result into a filtered search.
     */
    public static final int ADDSOP = 200;
    /**
     * Request code passed to SopDetailsActivity.launch. When that screen returns RESULT_OK with
     * isCertain set, onActivityResult calls sendValue.
     */
    private static final int RESULT_CODE_SOP = 10000;
    private FilterView mFilterView;
    private FloatingSearchView mFloatingSearchView;
    private String filterTitle;
    private RecyclerView addsoplistview;
    private TextView addsopsure;
    private MyNavView mTitle;
    /**
     * SOPs handed back under "soplist". Both the floating view's sure button and sendValue append
     * to this list before finishing.
     */
    private ArrayList<SOPBean> list;
    /**
     * Returned under "loucenglist" on back and when an ADDSOP result has no filters. In this class
     * it is only created, in initData, and never filled.
     */
    private  ArrayList<ChuanZhiBean> arrayList;
    private AddSopAdapter adapter;
    private String projectid;
    private String order_type;
    /**
     * Result of a filtered query ("success_filter_sop"). The delete and clear-all handlers reach
     * its rows to reset isCheck.
     */
    private ShaiXuanSopBean.ItemBean addSopBean;
    /**
     * Result of a keyword search ("success_search_sop"). Its content list is also kept in the
     * field content.
     */
    private ShaiXuanSopBean.ItemBean addSopBean1;
    private EditText searchcontent;
    private ImageView sousuoing,editclean;
    /**
     * Filter choices from the last ADDSOP result. They are kept so a chip's delete button can map
     * its display name back to the ids in shaiXuanBean.
     */
    private  ArrayList<ChuanZhiBean> fitobj;
    private  ArrayList<ChuanZhiBean> ordtyp;
    private  ArrayList<ChoseBean> types;
    public List<String>result=new ArrayList<>();
    /**
     * Currently checked SOPs as ChuanZhiBean, with tip holding the version. It is passed to
     * mFloatingSearchView.setItems after every check change and is edited by its delete and
     * clear-all callbacks.
     */
    private ArrayList<ChuanZhiBean> mFloatingList=new ArrayList<>();
    private  HorizontalScrollView horizontalScrollView;
    private  LinearLayout shaixuanline;
    private  Boolean isshaixuan=false;
    private  ShaiXuanBean shaiXuanBean;
    private  ArrayList<String>labels;
    /**
     * Rows of the last keyword search. The same list objects back the adapter, so setting isCheck
     * here and calling notifyDataSetChanged updates the visible checkboxes.
     */
    private  List<ShaiXuanSopBean.ItemBean.ContentBean>content=new ArrayList<>();
    /**
     * Row last opened for details from a filter or search list. sendValue prefers it over
     * mContentBean.
     */
    private ShaiXuanSopBean.ItemBean.ContentBean mChoseSopBean;
    /**
     * Chip labels for the active ADDSOP filters, in the order order types, fit objects, equipment
     * types, labels. Each chip finds its entry by index.
     */
    private ArrayList<String>namelist=new ArrayList<>();
    /**
     * Recommended SOP rows from "success_get_recommend_sop". The delete and clear-all handlers
     * reset isCheck on these rows.
     */
    private List<TuiJianSopBean2.ContentBean>mBeans=new ArrayList<>();
    private TuiJianSopBean1 tuiJianSopBean1;
    private AddSopAdapter1 adapter1;
    private TextView textView1;
    /**
     * Recommended row last opened for details. sendValue uses it only when mChoseSopBean is null.
     */
    private TuiJianSopBean2.ContentBean mContentBean;
    private List<TuiJianSopBean2.ContentBean>contentBeen;
    private AddSopViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addsop);
        MyLog.getCassName();
        // initData must run first: initActivity uses the views it looks up and the tuiJianSopBean1
        // it creates.
        initData();
        initActivity();
        // Registers this page with the application, so exitCreateAllOrderPages, triggered by the
        // nav bar's left item 0, can close it together with the other create-order pages.
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }
    public void initData() {
        mTitle = (MyNavView) findViewById(R.id.chose_jianzu_Title);
        mFilterView = (FilterView) findViewById(R.id.filterView);
        mFloatingSearchView = (FloatingSearchView) findViewById(R.id.addsop_floating);
        searchcontent = (EditText) findViewById(R.id.et_searchcontent);
        sousuoing = (ImageView) findViewById(R.id.iv_search);
        editclean = (ImageView) findViewById(R.id.iv_delete);
        shaixuanline = (LinearLayout) findViewById(R.id.shaixuan_dtline);
        addsoplistview = (RecyclerView) findViewById(R.id.addsop_listview);
        addsopsure = (TextView) findViewById(R.id.addsop_sure);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.scrollview_view);
        textView1 = (TextView) findViewById(R.id.tv_layout_nodata);
        list = new ArrayList<>();
        arrayList = new ArrayList<>();
        addsopsure.setOnClickListener(this);
        sousuoing.setOnClickListener(this);
        editclean.setOnClickListener(this);
        tuiJianSopBean1 = new TuiJianSopBean1();
        tuiJianSopBean1.fit_obj_ids=new ArrayList<>();
        // 点击搜索框时收起筛选内容
        searchcontent.setOnTouchListener((v, event) -> {
            mFilterView.setContentViewVisibility(View.GONE);
            return false;
        });
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                super.leftClick(view, index);
                // Index 0 closes every registered create-order page. Index 1 returns the current
                // list under "loucenglist" and finishes only this page.
                switch (index) {
                    case 0:
                        MyApplication.getSelf().exitCreateAllOrderPages();
                        break;
                    case 1:
                        Intent intent = new Intent();
                        intent.putExtra("loucenglist", AddSopActivity.this.list);
                        AddSopActivity.this.setResult(Activity.RESULT_OK, intent);
                        AddSopActivity.this.finish();
                        break;
                }
            }

            @Override
            public void rightClick(View view, int index) {
                super.rightClick(view, index);

            }
        });
        // The retry action repeats the keyword search with whatever text is in the search box at
        // that moment.
        initShowExceptionView(addsoplistview, () -> GoSearch(projectid,searchcontent.getText().toString()))
                .setNotice_noContent("暂无可选择的SOP");
    }
    public void initActivity() {
        // Single-column grid with vertical scrolling forced on, so it behaves as a plain vertical
        // list.
        GridLayoutManager o = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        addsoplistview.setLayoutManager(o);
        // Each reply is dispatched by its event name. Each success branch replaces the
        // RecyclerView adapter, so only the latest result list is shown.
        viewModel = new AddSopViewModel((name, params) -> {
            switch (name){
                case "success_filter_sop":
                    dismiss();
                    isshaixuan=true;
                    //service返回信息
                    addSopBean = (ShaiXuanSopBean.ItemBean) params;
                    // A non-empty result gets a new adapter and refreshUI(3). An empty result
                    // keeps the old adapter and calls refreshUI(2).
                    if (addSopBean.getContent().size() > 0) {
                        adapter = new AddSopAdapter(AddSopActivity.this, addSopBean.getContent());
                        adapter.setKeyword(searchcontent.getText().toString());
                        // Stores the tapped row before launching details, because sendValue reads
                        // it if the detail screen comes back with isCheck set in isCertain.
                        adapter.setOnLookDetail(position -> {
                            //查看详情,把当前Bean的版本传到详情
                            mChoseSopBean = addSopBean.getContent().get(position);
                            SopDetailsActivity.launch(this, mChoseSopBean.getSop_id(),mChoseSopBean.getVersion(), RESULT_CODE_SOP);
                        });

                        // 选择触发
                        adapter.setOnChoseSop((isCheck, contentBean) -> {
                            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                            chuanZhiBean.tip=contentBean.getVersion();
                            chuanZhiBean.obj_id=contentBean.getSop_id();
                            chuanZhiBean.obj_name=contentBean.getSop_name();
                            if (isCheck) {
                                //选择 先内部集合添加元素
                                mFloatingList.add(chuanZhiBean);
                            } else {
                                //取消选择时从集合删除该元素
                                for (int j = 0; j < mFloatingList.size(); j++) {
                                    if (mFloatingList.get(j).obj_id.equals(contentBean.getSop_id())) {
                                        mFloatingList.remove(j);
                                        break;
                                    }
                                }
                            }
                            if (mFloatingList.size() > 0) {
                                mFloatingSearchView.setVisibility(View.VISIBLE);
                            } else {
                                mFloatingSearchView.setVisibility(View.VISIBLE);
                            }
                            mFloatingSearchView.setItems(mFloatingList);
                        });
                        addsoplistview.setAdapter(adapter);
                    mShowExceptionUIHelper.refreshUI(3);
                    } else {
                        mShowExceptionUIHelper.refreshUI(2);
                    }
                    mFilterView.setContentViewVisibility(View.GONE);
                    break;
                // Same flow as the filter result, but the rows are also stored in content so the
                // delete and clear-all handlers can reset them.
                case "success_search_sop":
                    dismiss();
                    addSopBean1 = (ShaiXuanSopBean.ItemBean) params;
                    if (addSopBean1.getContent().size() > 0) {
                        content = addSopBean1.getContent();
                        adapter = new AddSopAdapter(AddSopActivity.this, content);
                        adapter.setKeyword(searchcontent.getText().toString());
                        adapter.setOnLookDetail(position -> {
                            //查看详情,把当前Bean的版本传到详情
                            mChoseSopBean = addSopBean1.getContent().get(position);
                            SopDetailsActivity.launch(this, mChoseSopBean.getSop_id(),mChoseSopBean.getVersion(), RESULT_CODE_SOP);
                        });
                        // 选择触发
                        adapter.setOnChoseSop((isCheck, contentBean) -> {
                            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                            chuanZhiBean.tip=contentBean.getVersion();
                            chuanZhiBean.obj_id=contentBean.getSop_id();
                            chuanZhiBean.obj_name=contentBean.getSop_name();
                            if (isCheck) {
                                //选择 先内部集合添加元素
                                mFloatingList.add(chuanZhiBean);
                            } else {
                                //取消选择时从集合删除该元素
                                for (int j = 0; j < mFloatingList.size(); j++) {
                                    if (mFloatingList.get(j).obj_id.equals(contentBean.getSop_id())) {
                                        mFloatingList.remove(j);
                                        break;
                                    }
                                }
                            }
                            if (mFloatingList.size() > 0) {
                                mFloatingSearchView.setVisibility(View.VISIBLE);
                            } else {
                                mFloatingSearchView.setVisibility(View.VISIBLE);
                            }
                            mFloatingSearchView.setItems(mFloatingList);
                        });
                        addsoplistview.setAdapter(adapter);
                        mShowExceptionUIHelper.refreshUI(3);
                    } else {
                        mShowExceptionUIHelper.refreshUI(2);
                    }
                    mFilterView.setContentViewVisibility(View.GONE);
                    break;
                // Recommended rows use AddSopAdapter1 and set the same detail and check callbacks.
                // When CommonUtils.IsNull reports the list, the empty state also shows a "no
                // recommendation" text.
                case "success_get_recommend_sop":
                    mBeans = (List<TuiJianSopBean2.ContentBean>) params;
                    if (!CommonUtils.IsNull(mBeans)) {
                        contentBeen = mBeans;
                        adapter1 = new AddSopAdapter1(AddSopActivity.this, contentBeen);
                        adapter1.setKeyword(searchcontent.getText().toString());
                        if (adapter1 != null) {
                            adapter1.setOnLookDetail(position -> {
                                //查看详情
                                mContentBean = contentBeen.get(position);
                                SopDetailsActivity.launch(this, mContentBean.getSop_id(),mContentBean.getVersion(), RESULT_CODE_SOP);
                            });
                        }
                        if (adapter1 != null) {
                            adapter1.setOnChoseSop((isCheck, contentBean) -> {
                                ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                                chuanZhiBean.tip=contentBean.getVersion();
                                chuanZhiBean.obj_id=contentBean.getSop_id();
                                chuanZhiBean.obj_name=contentBean.getSop_name();
                                if (isCheck) {
                                    //选择 先内部集合添加元素
                                    mFloatingList.add(chuanZhiBean);
                                } else {
                                    //取消选择时从集合删除该元素
                                    for (int j = 0; j < mFloatingList.size(); j++) {
                                        if (mFloatingList.get(j).obj_id.equals(contentBean.getSop_id())) {
                                            mFloatingList.remove(j);
                                            break;
                                        }
                                    }
                                }
                                if (mFloatingList.size() > 0) {
                                    mFloatingSearchView.setVisibility(View.VISIBLE);
                                } else {
                                    mFloatingSearchView.setVisibility(View.VISIBLE);
                                }
                                mFloatingSearchView.setItems(mFloatingList);
                            });
                        }
                        addsoplistview.setAdapter(adapter1);
                        mShowExceptionUIHelper.refreshUI(3);
                    } else {
                        mShowExceptionUIHelper.refreshUI(2);
                        textView1.setText("暂无推荐标准操作");
                    }
                    dismiss();
                    break;
                default:
                    break;
            }
        },this);
        //列表进来的页面
        Intent intent = getIntent();
        projectid = intent.getStringExtra("projectid");
        order_type = intent.getStringExtra("order_type");
        //推荐Sop
        tuiJianSopBean1.project_id = projectid;
        tuiJianSopBean1.user_id = Constant.user_id;
        tuiJianSopBean1.order_type = order_type;
        ArrayList arraylist = (ArrayList) intent.getSerializableExtra("arraylist");
        tuiJianSopBean1.fit_obj_ids = arraylist;
        // Drops entries whose obj_id is empty; j-- re-checks the index after the shift. Example:
        // ["", "", "x"] removes index 0 twice and ends as ["x"].
        for (int j = 0; j < tuiJianSopBean1.fit_obj_ids.size(); j++) {
            if (TextUtils.isEmpty(tuiJianSopBean1.fit_obj_ids.get(j).obj_id)) {
                tuiJianSopBean1.fit_obj_ids.remove(j);
                j--;
            }
        }
        // Any remaining fit-object ids switch the page to recommendation mode with search and
        // filter hidden. Otherwise a keyword search runs with the current, initially empty, text.
        if (!CommonUtils.IsNull(tuiJianSopBean1.fit_obj_ids)) {
            findViewById(R.id.sousuo_relat).setVisibility(View.GONE);
            mFilterView.setVisibility(View.GONE);
            findViewById(R.id.view_top).setVisibility(View.GONE);
            seartjsop();
        } else {
            mFilterView.setVisibility(View.VISIBLE);
            findViewById(R.id.sousuo_relat).setVisibility(View.VISIBLE);
            GoSearch(projectid, searchcontent.getText().toString());
        }
        //不能点击
        addsopsure.setEnabled(false);
        addsopsure.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
        searchcontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text resets the filters and reruns the search with an empty
                // keyword. Typing only shows the clear icon; searching then waits for the IME
                // action or the search icon.
                if (TextUtils.isEmpty(s.toString())) {
                    editclean.setVisibility(View.GONE);
                    clearFilter();
                    GoSearch(projectid, searchcontent.getText().toString());
                } else {
                    editclean.setVisibility(View.VISIBLE);
                }
            }
        });
        //键盘搜索触发
        searchcontent.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // The keyboard's search action clears the filters and searches with the current text.
            // Returning false lets the default editor handling continue.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clearFilter();
                GoSearch(projectid, searchcontent.getText().toString());
            }
            return false;
        });

        //筛选栏
        mFilterView.initTitle(viewModel.getFilterTitle()).setListener(this);
        //确定
        mFloatingSearchView.setSureClick(v -> {
            // Converts each bean in the floating view into an SOPBean (obj_name→sop_name,
            // tip→version, obj_id→sop_id), appends it to list, and returns the result under
            // "soplist".
            for (int i = 0; i < mFloatingSearchView.getBeanSize(); i++) {
                SOPBean sopBean = new SOPBean();
                ChuanZhiBean chuanZhiBean = mFloatingSearchView.getZhiBeans().get(i);
                sopBean.sop_name = chuanZhiBean.obj_name;
                sopBean.version=chuanZhiBean.tip;
                sopBean.sop_id=chuanZhiBean.obj_id;
                list.add(sopBean);
            }
            Intent intent1 = new Intent();
            intent1.putExtra("soplist", list);
            Log.e("addsoplist.size()", list.size() + "");
            setResult(Activity.RESULT_OK, intent1);
            finish();
        });

        // Unchecks the deleted SOP in up to three row lists: the filter, search and recommendation
        // results. Each loop stops at its first sop_id match. It then removes the first matching
        // entry from mFloatingList.
        mFloatingSearchView.setOnDeleteChose(bean -> {
            //内部集合删除数据,改变adapter状态
            if (adapter != null && addSopBean != null && !CommonUtils.IsNull(addSopBean.getContent())) {
                for (int i = 0; i < addSopBean.getContent().size(); i++) {
                    if (addSopBean.getContent().get(i).getSop_id().equals(bean.obj_id)) {
                        addSopBean.getContent().get(i).isCheck = false;
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            if (adapter != null && !CommonUtils.IsNull(content)) {
                for (int i = 0; i < content.size(); i++) {
                    if (content.get(i).getSop_id().equals(bean.obj_id)) {
                        content.get(i).isCheck = false;
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            if (adapter1 != null && !CommonUtils.IsNull(mBeans)) {
                for (int i = 0; i < mBeans.size(); i++) {
                    if (mBeans.get(i).getSop_id().equals(bean.obj_id)) {
                        mBeans.get(i).isCheck = false;
                        adapter1.notifyDataSetChanged();
                        break;
                    }
                }
            }
            //外部集合删除数据
            if (!CommonUtils.IsNull(mFloatingList)) {
                for (int i = 0; i < mFloatingList.size(); i++) {
                    if (mFloatingList.get(i).obj_id.equals(bean.obj_id)) {
                        mFloatingList.remove(i);
                        break;
                    }
                }
            }
        });

        //全部清空
        mFloatingSearchView.setOnAllClear(() -> {
            if (adapter != null) {
                if (addSopBean != null && !CommonUtils.IsNull(addSopBean.getContent())) {
                    for (int i = 0; i < addSopBean.getContent().size(); i++) {
                        addSopBean.getContent().get(i).isCheck = false;
                    }
                }
                if (!CommonUtils.IsNull(content)) {
                    for (int i = 0; i < content.size(); i++) {
                        content.get(i).isCheck = false;
                    }
                }
                adapter.notifyDataSetChanged();
            }

            if (adapter1 != null) {
                if (!CommonUtils.IsNull(mBeans)) {
                    for (int i = 0; i < mBeans.size(); i++) {
                        mBeans.get(i).isCheck = false;
                    }
                }
                adapter1.notifyDataSetChanged();
            }

            if (!CommonUtils.IsNull(mFloatingList)) {
                mFloatingList.clear();
            }
        });



    }
    //推荐Sop
    public void seartjsop(){
       // Requests recommendations using the project, user, order type and cleaned fit-object ids
       // set up in initActivity.
       viewModel.SearTuiJianSop(tuiJianSopBean1);
    }
    //搜索Sop
    private void GoSearch(String project,String searcon) {
        // Plain keyword search within the project; the reply arrives as "success_search_sop".
        viewModel.AddSop(project,searcon);
    }
    //筛选后搜索
    private void Aftershaixuansear(ShaiXuanBean shaiXuanBean){
        // The bean is stored on the view model before the call, so SearSopAftersx builds its
        // request from it.
        viewModel.mShaiXuanBean = shaiXuanBean;
        viewModel.SearSopAftersx(projectid,searchcontent.getText().toString());
    }
    //    筛选结果返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or carry no data are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case ADDSOP: {
                    types = (ArrayList<ChoseBean>) data.getSerializableExtra("types");
                    ordtyp = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("ordtyp");
                    fitobj = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("fitobj");
                    labels = (ArrayList<String>) data.getSerializableExtra("labels");
                    // Labels are not checked here. With no types, order types or fit objects, the
                    // page returns "loucenglist" and closes, even when labels were chosen.
                    if (types == null && ordtyp == null && fitobj == null) {
                        Intent intent = new Intent();
                        intent.putExtra("loucenglist", arrayList);
                        AddSopActivity.this.setResult(Activity.RESULT_OK, intent);
                        AddSopActivity.this.finish();
                    } else {
                        String stringExtra = data.getStringExtra("keyword");
                        // A new ShaiXuanBean is built on every result, so earlier filter ids do
                        // not carry over. The keyword from the result goes into sop_name.
                        shaiXuanBean = new ShaiXuanBean();
                        shaiXuanBean.user_id = Constant.user_id;
                        shaiXuanBean.project_id = projectid;
                        shaiXuanBean.need_return_criteria = true;
                        shaiXuanBean.sop_name = stringExtra;
                        shaiXuanBean.fit_obj_ids = new ArrayList<>();
                        shaiXuanBean.order_type = new ArrayList<>();
                        if (types != null) {
                            for (int i = 0; i < types.size(); i++) {
                                shaiXuanBean.equip_model_ids.add(types.get(i).equip_model_id);
                            }
                        }
                        shaiXuanBean.labels = labels;

                        // Cleared first so the chips show only this result. Names are added in the
                        // same category order that addShaixuan's delete handler searches.
                        namelist.clear();
                        if (ordtyp != null && ordtyp.size()>0) {
                            for (int i = 0; i < ordtyp.size(); i++) {
                                shaiXuanBean.order_type.add(ordtyp.get(i).obj_id);
                                 namelist.add(ordtyp.get(i).obj_name);
                            }
                        }
                        if (fitobj != null && fitobj.size()>0) {
                            for (int i = 0; i < fitobj.size(); i++) {
                                shaiXuanBean.fit_obj_ids.add(fitobj.get(i).obj_id);
                                namelist.add(fitobj.get(i).obj_name);
                            }
                        }
                        if (types != null && types.size()>0) {
                            for (int i = 0; i < types.size(); i++) {
                                namelist.add(types.get(i).name);
                            }
                        }
                        if (labels != null && labels.size() > 0) {
                            for (int i = 0; i < labels.size(); i++) {
                                namelist.add(labels.get(i));
                            }
                        }
                        // The request is built from this bean, projectid and the current search
                        // box text.
                        Aftershaixuansear(shaiXuanBean);
                        if (namelist!=null && namelist.size()>0) {
                            horizontalScrollView.setVisibility(View.VISIBLE);
                            addShaixuan();
                        }else{
                            horizontalScrollView.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
                case RESULT_CODE_SOP:
                    // The detail screen confirmed a choice, so the viewed SOP is appended and this
                    // page finishes.
                    if (data.getBooleanExtra("isCertain", false)) sendValue();
            }
        }

    }
    //筛选条件添加方法
    public void addShaixuan(){
        // Rebuilds every chip from namelist. Each chip captures its own index in position, so the
        // list must be rebuilt whenever an entry is removed.
        shaixuanline.removeAllViews();
        for (int i = 0; i < namelist.size(); i++) {
            final LinearLayout linear=(LinearLayout) LayoutInflater.from(this).inflate(R.layout.shaixuandongtai_item,null);
            TextView namename=(TextView) linear.findViewById(R.id.namename);
            namename.setText(namelist.get(i));
            final int position=i;
            RelativeLayout delete_img=(RelativeLayout) linear.findViewById(R.id.delete_img);
            delete_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (namelist.size() == 0) {
                       shaixuanline.setVisibility(View.GONE);
                    }
                    if (ordtyp!=null && ordtyp.size()>0) {
                        for (int i = 0; i < ordtyp.size(); i++) {
                            // Matching is by display name. A name shared by several categories
                            // removes the id from each category where it matches.
                            if (ordtyp.get(i).obj_name!=null && namelist.get(position)!=null && ordtyp.get(i).obj_name.equals(namelist.get(position))) {
                                shaiXuanBean.order_type.remove(ordtyp.get(i).obj_id);
                            }
                        }
                    }

                    if (fitobj!=null && fitobj.size()>0) {
                        for (int i = 0; i < fitobj.size(); i++) {
                            if (fitobj.get(i).obj_name.equals(namelist.get(position))) {
                                shaiXuanBean.fit_obj_ids.remove(fitobj.get(i).obj_id);
                            }
                        }
                    }

                    if (types!=null && types.size()>0 ) {
                        for (int i = 0; i < types.size(); i++) {
                            if (types.get(i).name.equals(namelist.get(position))) {
                                shaiXuanBean.equip_model_ids.remove(types.get(i).equip_model_id);
                            }
                        }
                    }
                    if (labels != null && labels.size() > 0) {
                        for (int i = 0; i < labels.size(); i++) {
                            if (labels.get(i).equals(namelist.get(position))) {
                                shaiXuanBean.labels.remove(labels.get(i));
                            }
                        }
                    }
                   // The entry is removed before the rebuild so the remaining chips capture fresh
                   // indices. Example: deleting "b" from [a, b, c] leaves [a, c], and c is rebuilt
                   // at index 1.
                   shaixuanline.removeView(linear);
                    namelist.remove(position);//实时更新数组
                   addShaixuan();//刷新删除数据
                    if (namelist.size()==0) {
                       horizontalScrollView.setVisibility(View.GONE);
                    }
                    // Reruns the filtered search with the reduced bean and the current search
                    // text.
                    Aftershaixuansear(shaiXuanBean);
                }
            });

            if (shaixuanline != null)
                shaixuanline.addView(linear);

        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                clearFilter();
                GoSearch(projectid, searchcontent.getText().toString());
                break;
            case R.id.iv_delete:
                // Emptying the text fires afterTextChanged, which clears the filters and reruns
                // the search.
                searchcontent.setText("");
                break;
        }
    }

    private void sendValue() {

        // Only one SOP is appended. The filter or search row wins over the recommended row when
        // both were opened.
        if (mChoseSopBean != null) {
            SOPBean sopBean1 = new SOPBean();
            sopBean1.sop_name = mChoseSopBean.getSop_name();
            sopBean1.sop_id = mChoseSopBean.getSop_id();
            sopBean1.version = mChoseSopBean.getVersion();
            list.add(sopBean1);
        }else if (mContentBean != null) {
            SOPBean sopBean = new SOPBean();
            sopBean.sop_name = mContentBean.getSop_name();
            sopBean.sop_id = mContentBean.getSop_id();
            sopBean.version = mContentBean.getVersion();
            list.add(sopBean);
        }
        Intent intent1 = new Intent();
        intent1.putExtra("soplist", list);
        Log.e("addsoplist.size()", list.size() + "");

        setResult(Activity.RESULT_OK, intent1);
        finish();
    }

    //回退监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) returns "loucenglist" and finishes. The
        // return value is false in every case.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Intent intent = new Intent();
            intent.putExtra("loucenglist", arrayList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        return false;
    }








    /**
     * Index of the last filter title clicked: 0 for order type, 1 for fit object, -1 before any
     * click.
     */
    private int filter_type   = -1;


    //标题 滤镜 选中按钮 响应事件
    @Override
    public void onTitleClick(int pos) {
        // Needs at least two filter arrays, because onContentItemClick indexes data_Arrays by 0 or
        // 1.
        if (viewModel.data_Arrays.size() < 2) {
            return;
        }
        // Reset so that confirming without picking an item restores the default title in
        // onCertainClick.
        currentPos = -1;
        // Clicking the same title again toggles the popup. Clicking a different title always opens
        // it with that title's items.
        if(filter_type == pos)
        {
            if( mFilterView.isVisible())
                mFilterView.setContentViewVisibility(View.GONE);
            else {
                mFilterView.initContent(viewModel.mFilterBeans[0].count).showPopupView(viewModel.data_Arrays.get(pos),0);
                mFilterView.setContentViewVisibility(View.VISIBLE);
            }
        } else {
            mFilterView.initContent(viewModel.mFilterBeans[0].count).showPopupView(viewModel.data_Arrays.get(pos),0);
            mFilterView.setContentViewVisibility(View.VISIBLE);
        }
        filter_type = pos;
    }
    private void clearFilter(){//清除所有筛选

        // Empties both filter id lists in the view model and puts both titles back to their
        // default text.
        viewModel.mShaiXuanBean.order_type.clear();
        viewModel.mShaiXuanBean.fit_obj_ids.clear();
        mFilterView.setTitle("工单类型",0);
        mFilterView.setTitle("适用对象",1);
    }
    private int currentPos = -1;
    @Override
    public void onContentItemClick(int pos,int type) {
        // Records the pick and replaces the matching id list in viewModel.mShaiXuanBean. An item
        // with an empty id or code leaves that list empty, so that filter is removed.
        currentPos = pos;
        switch (filter_type){
            case 1:
                ShaiXuanSopBean.ItemBean.CriteriaBean.FitObjsBean fitObjs = (ShaiXuanSopBean.ItemBean.CriteriaBean.FitObjsBean)viewModel.data_Arrays.get(filter_type).get(pos).cell_Value;
                filterTitle= fitObjs.getObj_name();
                viewModel.mShaiXuanBean.fit_obj_ids.clear();
                if(!TextUtils.isEmpty(fitObjs.getObj_id())){
                    viewModel.mShaiXuanBean.fit_obj_ids.add(fitObjs.getObj_id());
                }
                break;
            case 0:
                ShaiXuanSopBean.ItemBean.CriteriaBean.OrderTypeBean orderTypes = (ShaiXuanSopBean.ItemBean.CriteriaBean.OrderTypeBean)viewModel.data_Arrays.get(filter_type).get(pos).cell_Value;
                filterTitle = orderTypes.getName();
                viewModel.mShaiXuanBean.order_type.clear();
                if(!TextUtils.isEmpty(orderTypes.getCode())){
                    viewModel.mShaiXuanBean.order_type.add(orderTypes.getCode());
                }
                break;

        }
    }

    @Override
    public void onCertainClick() {
         // With no item picked, the default title for the current index is restored. Otherwise the
         // picked item's name becomes the title.
         if(currentPos == -1) {
             if(filter_type ==0)
                 mFilterView.setTitle("工单类型",filter_type);
             else if(filter_type==1)
                 mFilterView.setTitle("适用对象",filter_type);

         }
         else
          mFilterView.setTitle(filterTitle,filter_type);
        // Searches with an empty keyword, not the text in the box; the reply arrives as
        // "success_filter_sop".
        viewModel.SearSopAftersx(projectid,"");
         currentPos = -1;

    }
}
