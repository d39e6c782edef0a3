/*
 * Lets the user pick one or more executors, grouped by position, and hands the choice back to the
 * screen that launched it for a result. On the first resume it reads the launch extras, builds
 * OrderzhipaiV2Model and ZhiPaiV2Adapter, and asks the model for the person list of projectId. The
 * "load_success" callback mirrors the list into personByPositions, re-selects the persons named in
 * the history extra, and refreshes the chips in FloatingSearchView. The selected flags on the
 * model's person objects are the single shared state: the chip delete, clear-all and search merge
 * paths edit those flags. The sure button turns every flagged person into a ChuanZhiBean and
 * returns the list under "assign".
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.Assign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ZhiPaiV2Adapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.OrderContentModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.PostAndDuty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.Request.AddRoutingControl;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.OrderzhipaiV2Model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderZhiPaiV2Activity extends FatherActivity implements ZhiPaiV2Adapter.ItemClick {

    @BindView(R.id.common_search_linear_search)
    LinearLayout commonSearchLinearSearch;
    @BindView(R.id.space)
    View space;
    @BindView(R.id.tv_assign_submit)
    TextView tvAssignSubmit;
    @BindView(R.id.common_search_cancel)
    TextView mCancelTv;
    @BindView(R.id.common_search_edt)
    EditText mEditText;
    @BindView(R.id.common_search_iv)
    ImageView mSeachIv;
    @BindView(R.id.common_search_delete)
    ImageView mDeleteIv;
    @BindView(R.id.common_search_frame)
    FrameLayout mSearchFrame;
    @BindView(R.id.common_search_recycler_search)
    RecyclerView mSearchRecycler;
    @BindView(R.id.tv_xuanzhe)
    TextView tvXuanzhe;
    @BindView(R.id.lv_assign_group)
    RecyclerView lvAssignGroup;
    @BindView(R.id.tv_assign_floating)
    FloatingSearchView tvAssignFloating;
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.orderendtime_tv)
    TextView tv_endTime;
    /**
     * Declared for end-time values; this class never reads or fills it.
     */
    public ArrayList<String> mList_endTimes = new ArrayList<>();
    @BindView(R.id.my_Nav5)
    RelativeLayout rl_endTime;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.my_Nav6)
    RelativeLayout my_Nav6;

    @BindView(R.id.order_assign_linear)
    LinearLayout orderAssignLinear;
    /**
     * Refilled from the model's list on every load, so it holds the same group objects the adapter
     * shows, not copies.
     */
    public List<PersonByPosition> personByPositions = new ArrayList<>();
    public int type;
    /**
     * Like type, only stored from the extras.
     */
    public boolean isFromEvent;//来自于流程节点
    public ZhiPaiV2Adapter adapter;
    /*** 推荐执行人*/
    public RecommendControl recommendControl;
    /*** 指派*/
    public AddRoutingControl addRoutingControl;
    /*** 指派*/
    public OrderContentModel  saveOrder;
    public Duty executeDuty;
    String projectId;
    public ArrayList<PostAndDuty> postAndDutys = new ArrayList<>();
    public boolean canClick = false;
    public int requestCode ;
    public Handler mHandler = new Handler();
    /**
     * Search hits with their own selected flags; the order_assign_linear branch copies them back
     * into personByPositions by position_id and person_id.
     */
    public ArrayList<PersonByPosition.Persons> mSearchBeans = new ArrayList<>();
    /**
     * History of earlier choices from the launcher; setDataLishi matches it against the loaded
     * persons once.
     */
    public ArrayList<ChuanZhiBean> chuanZhiBeanArrayList = new ArrayList<>();

    /**
     * Extra keys here must match the ones read in getParams_2. This overload starts from the
     * fragment, so the result reaches the fragment's onActivityResult.
     */
    public static void launch(Fragment fragment, Activity activity, int type, boolean isFromEvent, int requestCode,ArrayList<ChuanZhiBean> lishi,String projectId) {
        Intent intent = new Intent(activity, OrderZhiPaiV2Activity.class);
        intent.putExtra("type", type);
        intent.putExtra("isFromEvent", isFromEvent);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("chuanZhiBeanArrayList", lishi);
        intent.putExtra("projectId", projectId);
        fragment.startActivityForResult(intent, requestCode);
    }
    /**
     * Same extras as the fragment overload, but the result is delivered to the activity.
     */
    public static void launch(Activity activity, int type, boolean isFromEvent, int requestCode,ArrayList<ChuanZhiBean> lishi,String projectId) {
        Intent intent = new Intent(activity, OrderZhiPaiV2Activity.class);
        intent.putExtra("type", type);
        intent.putExtra("isFromEvent", isFromEvent);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("chuanZhiBeanArrayList", lishi);
        intent.putExtra("projectId", projectId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // search field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_assign_v2);
        MyLog.getCassName();
        // The @BindView fields are null until this runs, and it must follow setContentView so the
        // ids resolve.
        ButterKnife.bind(this);
    }




    public OrderzhipaiV2Model orderzhipaiV2Model;
    /**
     * Intent extras, the nav bar and the whole model and adapter are built on the first resume
     * only, so the person list and the current selection survive later resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (orderzhipaiV2Model == null) {
            getParams_2();
            initView();
            initData();
        }
    }

    private void getParams_2() {
        // Missing extras fall back to 0 and false; projectId may be null and is passed to the
        // query as is.
        type = getIntent().getIntExtra("type", 0);
        isFromEvent = getIntent().getBooleanExtra("isFromEvent", false);
        requestCode = getIntent().getIntExtra("requestCode", 0);
        projectId = getIntent().getStringExtra("projectId");
        chuanZhiBeanArrayList = (ArrayList<ChuanZhiBean>) getIntent().getSerializableExtra("chuanZhiBeanArrayList");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(PersonByPosition.Persons data) {
        // The data argument is not read; the list is rebuilt from the persons that queryPersonIds
        // returns for personByPositions.
        ArrayList<PersonByPosition.Persons> list = queryPersonIds(personByPositions);
        ArrayList<ChuanZhiBean> chuanZhiBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
            chuanZhiBean.obj_name = list.get(i).name;
            chuanZhiBean.obj_id = list.get(i).person_id;
            chuanZhiBean.multiplePositionId = list.get(i).position_id;
            // The chip tip comes from the first group whose position_id equals the person's. A
            // person with position_id "p2" gets that group's position_name, and with no match tip
            // stays at its default.
            for (int j = 0; j < personByPositions.size(); j++) {
                if (personByPositions.get(j).position_id.equals(list.get(i).position_id)) {
                    chuanZhiBean.tip = personByPositions.get(j).position_name;
                    break;
                }
            }
            chuanZhiBeans.add(chuanZhiBean);
        }
        // Shows the count in the heading, for example "选择执行人：（3）" when three persons are chosen.
        tvXuanzhe.setText("选择执行人：（" + chuanZhiBeans.size() + "）");
        tvAssignFloating.setVisibility(View.VISIBLE);
        tvAssignFloating.setItems(chuanZhiBeans);
        adapter.setUnclick(chuanZhiBeans);
        adapter.notifyDataSetChanged();

    }

    private void initData() {
        personByPositions = new ArrayList<>();
        lvAssignGroup.setLayoutManager(new LinearLayoutManager(this));
        // The model is created before the adapter, but the callback touches the adapter, so the
        // adapter must exist before queryPersonListByOrderType runs. Events other than
        // "load_success" are ignored.
        orderzhipaiV2Model = new OrderzhipaiV2Model((event, params) -> {
            if (event.equals("load_success")) {
                // An empty load blanks the heading instead of showing the prompt.
                if (orderzhipaiV2Model.list.size() > 0) {
                    tvXuanzhe.setText("选择执行人：");
                } else {
                    tvXuanzhe.setText("");
                }
                setDataLishi();
                // The adapter holds the model's list reference, so this refresh shows new data
                // only if the model fills that same list object.
                adapter.notifyDataSetChanged();
            }
        }, this);
        adapter = new ZhiPaiV2Adapter(this, orderzhipaiV2Model.list, 4, false);
        adapter.setOnItemClick(this);
        orderzhipaiV2Model.queryPersonListByOrderType(projectId);
        lvAssignGroup.setAdapter(adapter);
        // Walks every group and person, skipping groups whose persons are null. Each flagged
        // person becomes a bean whose position and obj_code come from the group, while tip and
        // multiplePositionId come from the person. A person flagged under two groups is returned
        // twice.
        tvAssignFloating.setSureClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                ArrayList<ChuanZhiBean> zhipaiList = new ArrayList<>();
                for (int i = 0; i < orderzhipaiV2Model.list.size(); i++) {
                    if (!CommonUtils.IsNull(orderzhipaiV2Model.list.get(i).persons)) {
                        for (int j = 0; j < orderzhipaiV2Model.list.get(i).persons.size(); j++) {
                            if (orderzhipaiV2Model.list.get(i).persons.get(j).selected) {
                                PersonByPosition.Persons itemData = orderzhipaiV2Model.list.get(i).persons.get(j);
                                ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                                chuanZhiBean.obj_name = itemData.name;
                                chuanZhiBean.position = orderzhipaiV2Model.list.get(i).getPosition_name();
                                chuanZhiBean.obj_code = orderzhipaiV2Model.list.get(i).getPosition_id();
                                chuanZhiBean.obj_id = itemData.person_id;
                                chuanZhiBean.father_id = itemData.father_id;
                                chuanZhiBean.multiplePositionId = itemData.position_id;
                                chuanZhiBean.tip = itemData.position_name;
                                zhipaiList.add(chuanZhiBean);

                            }
                        }
                    }
                }
                intent.putExtra("assign", zhipaiList);
                // The result code is requestCode, not RESULT_OK, so the caller has to compare
                // resultCode with the code it launched with.
                setResult(requestCode, intent);
                finish();
            }
        });
        // Clears the flag on every person whose person_id equals the removed chip's obj_id. A
        // person listed under several positions is therefore unselected everywhere at once.
        tvAssignFloating.setOnDeleteChose(bean -> {


                ArrayList<ChuanZhiBean> zhiBeans = new ArrayList<>();
                for (int i = 0; i < orderzhipaiV2Model.list.size(); i++) {
                    if (!CommonUtils.IsNull(orderzhipaiV2Model.list.get(i).persons)) {
                        for (int j = 0; j < orderzhipaiV2Model.list.get(i).persons.size(); j++) {
                            if (orderzhipaiV2Model.list.get(i).persons.get(j).person_id.equals(bean.obj_id)) {
                                orderzhipaiV2Model.list.get(i).persons.get(j).selected = false;
                            }
                        }
                    }
                }
                // Rebuilds the remaining choice for the heading count and the adapter. These beans
                // carry no position value, unlike the sure path.
                for (int i = 0; i < orderzhipaiV2Model.list.size(); i++) {
                    if (!CommonUtils.IsNull(orderzhipaiV2Model.list.get(i).persons)) {
                        for (int j = 0; j < orderzhipaiV2Model.list.get(i).persons.size(); j++) {
                            if (orderzhipaiV2Model.list.get(i).persons.get(j).selected) {
                                PersonByPosition.Persons itemData = orderzhipaiV2Model.list.get(i).persons.get(j);
                                ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                                chuanZhiBean.obj_name = itemData.name;
                                chuanZhiBean.obj_code = orderzhipaiV2Model.list.get(i).getPosition_id();
                                chuanZhiBean.obj_id = itemData.person_id;
                                chuanZhiBean.father_id = itemData.father_id;
                                chuanZhiBean.multiplePositionId = itemData.position_id;
                                chuanZhiBean.tip = itemData.position_name;
                                zhiBeans.add(chuanZhiBean);
                            }
                        }
                    }
                }
                tvXuanzhe.setText("选择执行人：（" + zhiBeans.size() + "）");
                adapter.setUnclick(zhiBeans);
                adapter.notifyDataSetChanged();

        });
        // Resets every person's flag. The heading drops its count and the adapter gets an empty
        // list.
        tvAssignFloating.setOnAllClear(() -> {

                for (int i = 0; i < orderzhipaiV2Model.list.size(); i++) {
                    if (!CommonUtils.IsNull(orderzhipaiV2Model.list.get(i).persons)) {
                        for (int j = 0; j < orderzhipaiV2Model.list.get(i).persons.size(); j++) {
                            orderzhipaiV2Model.list.get(i).persons.get(j).selected = false;
                        }
                    }
                }
                tvXuanzhe.setText("选择执行人： ");
                adapter.setUnclick(new ArrayList<>());
                adapter.notifyDataSetChanged();
        });

        // Consumes clicks on the search frame so they do not fall through to the list behind it.
        mSearchFrame.setOnClickListener(view -> {
        });
    }

    private void setDataLishi() {
        // every load is what onItemClick(data) and the search merge read the choice from
        personByPositions.clear();
        personByPositions.addAll(orderzhipaiV2Model.list);
        /***如果还有历史，给回显*/
        if (chuanZhiBeanArrayList.size() > 0 && orderzhipaiV2Model.list.size() > 0) {
            for (ChuanZhiBean bean : chuanZhiBeanArrayList) {
                for (PersonByPosition position : orderzhipaiV2Model.list) {
                    if (!StringUtils.checkNull(position) && !StringUtils.checkNull(position.getPersons())) {
                        for (PersonByPosition.Persons persons : position.getPersons()) {
                            // A history bean selects a person only if both father_id values are
                            // non-null and equal and obj_id equals person_id. A bean with
                            // father_id "f1" and obj_id "u7" selects u7 only where that person
                            // carries father_id "f1".
                            if (!StringUtils.checkNull(bean.father_id) && !StringUtils.checkNull(persons.father_id) && bean.father_id.equals(persons.father_id)) {
                                if (bean.obj_id.equals(persons.person_id)) {//证明是选过的
                                    persons.setSelected(true);
                                }
                            }
                        }
                    }
                }
            }
            /** 此处需要重新把选中的人集合出来 begin*/
            onItemClick();
            /** 此处需要重新把选中的人集合出来 end*/
            // The history is emptied after use.
            chuanZhiBeanArrayList.clear();
        }
    }

    /**
     * Overload without arguments that rebuilds the chuanZhiBeans field rather than a local list.
     * Unlike onItemClick(data), it does not pass the list to adapter.setUnclick. It depends on
     * initView having created the field, because clear() runs first.
     */
    private void onItemClick() {

        chuanZhiBeans.clear();
        for (PersonByPosition position : orderzhipaiV2Model.list) {
            if (CommonUtils.IsNull(position.getPersons())) {
                continue;
            }
            for (PersonByPosition.Persons persons : position.getPersons()) {
                if (persons.selected) {
                    // Marks a group as selected as soon as one member is. This method never resets
                    // the group flag to false.
                    position.selected = true;
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_name = persons.name;
                    chuanZhiBean.obj_id = persons.person_id;
                    chuanZhiBean.multiplePositionId = persons.position_id;
                    chuanZhiBean.tip = persons.position_name;
                    chuanZhiBean.father_id = persons.father_id;
                    // position and obj_code are read from the person here, whereas the sure path
                    // reads them from the group.
                    chuanZhiBean.position = persons.getPosition_name();
                    chuanZhiBean.obj_code = persons.getPosition_id();
                    chuanZhiBeans.add(chuanZhiBean);
                }
            }
        }
        tvAssignFloating.setVisibility(View.VISIBLE);
        tvAssignFloating.setItems(chuanZhiBeans);
        tvXuanzhe.setText("选择执行人：（" + chuanZhiBeans.size() + "）");
        adapter.notifyDataSetChanged();
    }


    /**
     * Returns an independent copy of the list, so flags changed on the copy leave the originals
     * untouched. Returns null if serialization fails, for example when an element is not
     * Serializable, and only prints the stack trace.
     */
    private ArrayList<PersonByPosition.Persons> copyData(ArrayList<PersonByPosition.Persons> zhiBeans) {
        ArrayList<PersonByPosition.Persons> data = null;
        try {
            data = (ArrayList<PersonByPosition.Persons>) deepClone(zhiBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;

    }

    /**
     * Writes the whole list to an in-memory byte array and reads it back. The result shares no
     * objects with the input.
     */
    private Object deepClone(ArrayList<PersonByPosition.Persons> pops) throws Exception {
        // 将对象写到流里
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(pops);
        // 从流里读出来
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        return (oi.readObject());
    }


    /**
     * Matches with String.contains, so matching is case-sensitive and an empty keyword matches
     * every person; groups with null persons are skipped. The returned entries are the original
     * person objects, not copies.
     */
    private ArrayList<PersonByPosition.Persons> searchData(List<PersonByPosition> persons, String keyword) {
        ArrayList<PersonByPosition.Persons> data = new ArrayList<PersonByPosition.Persons>();
        for (int i = 0; i < persons.size(); i++) {
            if (!CommonUtils.IsNull(persons.get(i).persons)) {
                for (int j = 0; j < persons.get(i).persons.size(); j++) {
                    if (persons.get(i).persons.get(j).name.contains(keyword)) {
                        // Writes the group's name and id into the matched person itself. A person
                        // listed under two groups keeps the values of the last group that matched.
                        persons.get(i).persons.get(j).position_name = persons.get(i).position_name;
                        persons.get(i).persons.get(j).position_id = persons.get(i).position_id;
                        data.add(persons.get(i).persons.get(j));
                    }
                }
            }

        }
        return data;
    }

    private void initView() {
        // Must run before initData, because the load path calls clear() on this field.
        chuanZhiBeans = new ArrayList<>();
        myNavView.setTitle("执行人");

        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int position) {
                // finish() without setResult, so the caller receives RESULT_CANCELED.
                finish();
            }

            @Override
            public void centerClick(View view, int position) {

            }

            @Override
            public void rightClick(View view, int position) {
            }
        });


    }

    /**
     * The chips from the last history restore; null until initView runs.
     */
    public ArrayList<ChuanZhiBean> chuanZhiBeans;

    @OnClick({R.id.tv_assign_submit, R.id.common_search_cancel, R.id.common_search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Returns the model's list cast to Parcelable inside a bundle with RESULT_OK, unlike
            // the sure button, which uses requestCode.
            case R.id.tv_assign_submit:/** 这个是线条流程提交动作*/
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("assign", (Parcelable) orderzhipaiV2Model.list);
                    intent.putExtra("bundle", bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                break;
            case R.id.common_search_cancel:
                // Leaves search without merging: the search hits and their flags are dropped, and
                // the main list keeps its earlier selection.
                dismissSoftKeyboard();
                mSearchBeans.clear();
                mEditText.setText("");
                mSearchFrame.setVisibility(View.GONE);
                orderAssignLinear.setVisibility(View.GONE);
                break;
            case R.id.common_search_delete:
                // Clears only the keyword; the search panel stays open.
                dismissSoftKeyboard();
                mEditText.setText("");
                break;
            case R.id.order_assign_linear:
                /** 搜索内容保存进原有数据begin*/
                for (int i = 0; i < mSearchBeans.size(); i++) {
                    for (int j = 0; j < personByPositions.size(); j++) {
                        if (!CommonUtils.IsNull(personByPositions.get(j)))
                            for (int k = 0; k < personByPositions.get(j).persons.size(); k++) {
                                if (!CommonUtils.IsNull(personByPositions.get(j).position_id) && !CommonUtils.IsNull(mSearchBeans.get(i)
                                        .position_id) && personByPositions.get(j).position_id
                                        .equals(mSearchBeans.get(i).position_id)) {
                                    if (!CommonUtils.IsNull(personByPositions.get(j).persons.get(k).person_id) && !CommonUtils.IsNull(mSearchBeans.get(i).person_id) && personByPositions.get(j).persons.get(
                                            k).person_id.equals(mSearchBeans.get(i).person_id)) {
                                        personByPositions.get(j).persons.get(k).selected = mSearchBeans.get(i).selected;
                                    }
                                }
                            }
                    }
                }
                /** 搜索内容保存进原有数据end*/
                dismissSoftKeyboard();
                mSearchBeans.clear();
                mEditText.setText("");
                mSearchFrame.setVisibility(View.GONE);
                orderAssignLinear.setVisibility(View.GONE);
                /** 选中的人重新赋值begin*/
                ArrayList<PersonByPosition.Persons> chuanZhiBeansAll = queryPersonIds(personByPositions);
                ArrayList<ChuanZhiBean> chuanZhiBeans = new ArrayList<>();
                for (int i = 0; i < chuanZhiBeansAll.size(); i++) {
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_name = chuanZhiBeansAll.get(i).name;
                    chuanZhiBean.obj_id = chuanZhiBeansAll.get(i).person_id;
                    chuanZhiBean.multiplePositionId = chuanZhiBeansAll.get(i).position_id;
                    for (int j = 0; j < personByPositions.size(); j++) {
                        if (personByPositions.get(j).position_id.equals(chuanZhiBeansAll.get(i).position_id)) {
                            chuanZhiBean.tip = personByPositions.get(j).position_name;
                            break;
                        }
                    }
                    chuanZhiBeans.add(chuanZhiBean);
                }
                /** 选中的人重新赋值end*/

                tvAssignFloating.setVisibility(View.VISIBLE);
                tvAssignFloating.setItems(chuanZhiBeans);
                adapter.setUnclick(chuanZhiBeans);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public int dp2Px(Context context, int dpVal) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 10dp gives
        // 27.5 + 0.5 = 28.
        return (int) (density * dpVal + 0.5f);
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Year.month.day followed by 24-hour hour:minute. A new formatter is made on each call, so
        // no instance is shared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return sdf.format(date);
    }

    /**
     * Returns true at the first flagged person. An empty list gives false.
     */
    private boolean hasCheck(ArrayList<PersonByPosition.Persons> searchBeans) {

        for (int i = 0; i < searchBeans.size(); i++) {
            if (searchBeans.get(i).selected) {
                return true;
            }
        }
        return false;
    }
}
