/*
 * Builds one matter (a work item inside a new order): a title plus a rich description editor in
 * which "@", "#" and " " markers open pickers for objects, SOPs and work content, and each pick
 * comes back as a tagged RObject token. initPage fills the shared MatterBean contentBean from the
 * launch intent, which is a draft, a matter being re-edited ("isTurn") or a new matter, and then
 * asks CreateOrderViewModel for order types and control requirements. The ViewModel callbacks
 * enable the Next button and show the available control check items. Every token insert or delete
 * keeps contentBean.desc_objs, desc_sops and desc_works, dxList, sopList and tuiJianSopBeen in
 * step. clickNext validates the form, copies the screen state into contentBean, posts it on
 * EventBus with its position and finishes.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseObjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.BuZouBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DescObjBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DescSopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DescWorkBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.MatterBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.SOPBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.TuiJianSopBean;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.NewOrderOrderTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.CreateNewOrderEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RObject;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.REditText;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemLeftChoiceView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.CreateOrderViewModel;
import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the click listener for the three add rows and the four control check items. As
 * ListItemView.OnEditTextListener, getData stores the value it receives in person_count.
 */
public class CreateNewOrder extends BaseMultiMediaActivity implements View.OnClickListener, ListItemView.OnEditTextListener {

    /**
     * Description editor. Its mRObjectsList holds the inserted tokens, and its put, delete and
     * long-click listeners drive the picker flows and the clean-up of the backing lists.
     */
    private REditText et_description;
    private EditText et_title;
    private MyNavView mTitle;
    private String description;
    private TextView tv_editTextNotice;

    private QuestionDescriptionViews mQuesDesView;

    private boolean isFromDraft;

    private LinearLayout addDuixiangLine;
    private LinearLayout addSopLine;
    private LinearLayout addConLine;
    private ListItemLeftChoiceView choice_signConfirm;
    private ListItemLeftChoiceView choice_takePhoto;
    private ListItemLeftChoiceView choice_takPhoto_pre;
    private ListItemLeftChoiceView choice_location;
    private TextView tv_before;
    private TextView tv_after;
    private LinearLayout ll_before;
    private LinearLayout ll_after;

    /**
     * Index into contentBean.desc_works of the work entry opened by long-press. The ADDCONTENT
     * result with iscreated true overwrites this entry in place.
     */
    private int position;

    private REditText.OnViewPutListener mOnViewPutListener;

    /**
     * Ids passed to getOrderType. The plain-launch branch of initPage also accepts a single String
     * extra and wraps it in a one-element list.
     */
    private ArrayList<String> position_id;
    private String person_count;

    /**
     * Request codes passed to startActivityForResult and matched in dealActivityResult: ADDDX for
     * objects, ADDSOP for SOPs and ADDCONTENT for work content.
     */
    public static final int ADDDX = 1100;
    public static final int ADDSOP = 200;
    public static final int ADDCONTENT = 500;

    private ArrayList<String> mList_urgency = new ArrayList<>();
    private ArrayList<ChuanZhiBean> mList_orderTypes = new ArrayList<>();
    private ArrayList<String> mList_startTimes = new ArrayList<>();
    private ArrayList<String> mList_endTimes = new ArrayList<>();

    /**
     * SOPs currently referenced in the description. Long-pressing a "#" token looks up sop_id and
     * version here by name, and ADDSOP results are filtered against it by sop_id.
     */
    private ArrayList<SOPBean> sopList = new ArrayList<>();

    /**
     * The matter being edited. The "matter" extra replaces it when present. Token inserts and
     * deletes change it, saveToDraft writes the screen state into it, and skip posts it.
     */
    private MatterBean contentBean = new MatterBean();
    /**
     * Control-requirement steps from queryControlRequirements. isContainCode searches their codes,
     * and the list is passed as "obj_steps" to AddContentActivity.
     */
    private List<BuZouBean.ContentBean> buZouBean = new ArrayList<>();

    private ArrayList<String> photos = new ArrayList<>();

    /**
     * Static, so the map is shared by every instance of this activity and keeps its contents after
     * one instance finishes.
     */
    public static HashMap<String, String> params = new HashMap<>();

    /**
     * refreshParams appends object names here and never clears the list, so entries build up
     * across calls.
     */
    public static List<String> params_final_result = new ArrayList<>();

    private String project_name;

    private String project_id;

    private String plan_id = "";

    private String work_type = "";

    /**
     * refreshParams resets this to false.
     */
    public static boolean isFinished;

    public static AddWhat add_what;

    public enum AddWhat {
        ADD_OBJECT,
        ADD_SOP,
        ADD_CONTENT,
        ADD_PICTURE
    }

    public CreateOrderViewModel my_ViewModel;


    /**
     * True when the launcher passes an existing matter to re-edit. It selects the second branch of
     * initPage, makes saveToDraft set isSave, and is passed to getOrderType.
     */
    private Boolean isTurn = false;
    /**
     * Order types from the "load_success" callback. getContent searches them by plan_id.
     */
    private List<NewOrderOrderTypeBean.Content> orderTypeBeans = new ArrayList<>();

    /**
     * Index in et_description.mRObjectsList of the work token found on long-press. The ADDCONTENT
     * edit path renames that token.
     */
    private int positionObject = 0;
    /**
     * While true, the put listener does not launch a picker. It is raised around programmatic
     * setObject and reSetObject calls so that restored "@" or "#" text does not open screens.
     */
    private Boolean isinput = false;
    //用于保留推荐sop需要的最后一次获得的对象id
    private ArrayList<TuiJianSopBean> tuiJianSopBeen = new ArrayList<>();
    /**
     * Objects already placed in the description. ADDDX results are filtered against it by obj_id,
     * and deleting an "@" token removes entries with the same obj_name.
     */
    private ArrayList<ChuanZhiBean> dxList = new ArrayList<>();
    /**
     * Taken from the "position" extra (default 0) and sent back in the EventBus event, so the
     * receiver knows which matter to replace.
     */
    private int mCurContentPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initPage, because initPage uses the views and the my_ViewModel
        // created there. Registering with MyApplication lets the left nav button at position 0
        // close every create-order page at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createneworder);
        MyLog.getCassName();


        initView();
        initPage();
        MyApplication.getSelf().addCreateOrderPageActivity(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the cursor at the end of the description and focuses it, so the next typed marker
        // lands after the existing text and tokens.
        String previousObsContent = et_description.getText().toString();
        if (!TextUtils.isEmpty(previousObsContent)){
            if(previousObsContent.endsWith(" ")){
            }
        }
        et_description.setSelection(previousObsContent.length());
        et_description.requestFocus();
    }

    public void initView() {
        mQuesDesView = findViewById(R.id.quesDesView);
        setMultiMediaType(2, mQuesDesView, null);

        mTitle = findViewById(R.id.myview);
        et_title = findViewById(R.id.neworder_edit);
        et_description = findViewById(R.id.topExit);

        addDuixiangLine = findViewById(R.id.addduixiang);
        addSopLine = findViewById(R.id.add_sop);
        addConLine = findViewById(R.id.addjobcontent);
        choice_signConfirm = findViewById(R.id.choice_signConfirm);
        choice_takePhoto = findViewById(R.id.choice_takePhoto);
        choice_takPhoto_pre = findViewById(R.id.choice_takePhoto_pre);
        choice_location = findViewById(R.id.choice_location);

        tv_editTextNotice = findViewById(R.id.put_number);

        tv_before = findViewById(R.id.tv_before);
        tv_after = findViewById(R.id.tv_after);

        ll_before = findViewById(R.id.ll_before);
        ll_after = findViewById(R.id.ll_after);
        // The before and after sections start hidden. The "get_controller_requirements" callback
        // reveals them only for controls the project offers.
        tv_before.setVisibility(View.GONE);
        tv_after.setVisibility(View.GONE);
        ll_before.setVisibility(View.GONE);
        ll_after.setVisibility(View.GONE);

        // The title is capped at 100 characters with no counter callback. The description is
        // capped at 1000 characters, and countNum writes the remaining-count notice into
        // tv_editTextNotice.
        TextWatchMaxLengthListener watch1 = new TextWatchMaxLengthListener(et_title, 100, null, this);
        et_title.addTextChangedListener(watch1);


        TextWatchMaxLengthListener watch2 = new TextWatchMaxLengthListener(et_description, 1000, new TextWatchMaxLengthListener.InputNumbeListioner() {
            @Override
            public void countNum(String notic) {
                tv_editTextNotice.setText(notic);
            }
        }, this);
        et_description.addTextChangedListener(watch2);
        addDuixiangLine.setOnClickListener(this);
        addSopLine.setOnClickListener(this);
        addConLine.setOnClickListener(this);

        choice_signConfirm.setOnClickListener(this);
        choice_takePhoto.setOnClickListener(this);
        choice_takPhoto_pre.setOnClickListener(this);
        choice_location.setOnClickListener(this);

        //设置点击监听
        et_description.setOnViewLongClickListen(new REditText.onViewLongClickListen() {
            @Override
            public void onItemLongClickListen(View it, RObject item) {
                Log.e("点击对象longclick", item.getObjectText() );
                et_description.invalidate();
                if (item.getObjectText().startsWith("#")||item.getObjectText().startsWith("＃")) {
                    Log.e("点击对象","#验证通过");
                    if (sopList.size() > 0) {
                        for (int i = 0; i < sopList.size(); i++) {
                            String s = sopList.get(i).sop_name;

                            // Drops the one-character marker. For example, token "#Cleaning"
                            // becomes "Cleaning", which is compared with sop_name after trimming.
                            String substring = item.getObjectText().substring(1, item.getObjectText().length());

                            if(substring.trim().equals(s)){
                                Log.e("点击对象", s );
                                SopDetailsActivity.launch(CreateNewOrder.this,sopList.get(i).sop_id, sopList.get(i).version,0);
                            }
                        }
                    }
                } else if (!item.getObjectText().startsWith("@")) {

                    for (int i=0;i<contentBean.desc_works.size();i++){
                        String work_name = contentBean.desc_works.get(i).work_name;
                        Log.e("work_name",work_name);
                        Log.e("rObject.getObjectText",item.getObjectText());
                        if(work_name.trim().equals(item.getObjectText().trim())){
                            // Records which desc_works entry is being edited, so the ADDCONTENT
                            // result can update that entry instead of adding a new one.
                            position=i;

                            DescWorkBean descWorkBean = contentBean.desc_works.get(i);
                            Intent intent = new Intent(CreateNewOrder.this, AddContentActivity.class);
                            intent.putExtra("desc_work",  descWorkBean);
                            intent.putExtra("obj_steps", (Serializable) buZouBean);
                            intent.putExtra("projectid", project_id);
                            // The comparison expects the stored token text to carry the leading
                            // space used as the work-content rule. If several tokens match, the
                            // last matching index is kept.
                            for(int n=0;n<et_description.mRObjectsList.size();n++){
                                if ((" "+work_name).equals(et_description.mRObjectsList.get(n).getObjectText())){
                                    Log.e("TAG", "work_name: "+work_name );
                                    Log.e("TAG", "getObjectText: "+et_description.mRObjectsList.get(n).getObjectText() );
                                    positionObject =n;
                                }
                            }
                            Log.e("contentBean.desc_works",new Gson().toJson(contentBean.desc_works).toString());
                            startActivityForResult(intent, ADDCONTENT);
                        }
                    }
                }
            }
        });
        // Called by the editor with the marker just typed. Nothing happens once the description
        // holds 1000 characters; isOver1000 also shows a message in that case. "@" opens
        // ChoseObjectActivity for ADDDX. "#" or "＃" opens AddSopActivity with the project, plan_id
        // as the order type, and tuiJianSopBeen for recommendations.
        mOnViewPutListener = new REditText.OnViewPutListener() {
            @Override
            public void onItemClick(String s) {
                if (!isOver1000()) {
                    Log.e("输入对象", s + "=====");
                    if (s.equals("@")) {
                        if(!isinput){
                            ChoseObjectActivity.launch(CreateNewOrder.this, ADDDX, project_id, "2",true);
                        }
                        LogUtils.e("输入符号", s);
                    } else if (s.equals("#")||s.equals("＃")) {
                        if(!isinput){
                            Intent intent = new Intent(CreateNewOrder.this, AddSopActivity.class);
                            intent.putExtra("projectid", project_id);
                            intent.putExtra("order_type", plan_id);
                            intent.putExtra("arraylist", tuiJianSopBeen);
                            startActivityForResult(intent, ADDSOP);
                        }
                        LogUtils.e("输入符号", s);
                    }
                }
            }
        };
        et_description.setOnViewPutListener(mOnViewPutListener);

        // Runs when a token is removed from the editor and drops the matching backing entries. "#"
        // tokens remove the desc_sops entry and any sopList entries with that name. "@" tokens
        // remove entries from desc_objs, dxList and tuiJianSopBeen. Other tokens tagged
        // "workcontent" remove desc_works entries with the same trimmed name.
        et_description.setOnViewDeleteListener(new REditText.OnViewDeleteListener() {
            @Override
            public void onItemClick(RObject s) {
                Log.e("删除对象click", s.getObjectText());

                if (s.getObjectText().startsWith("#")) {
                    for (int i = 0; i < contentBean.desc_sops.size(); i++) {
                        String s1 = contentBean.desc_sops.get(i).sop_name;
                        if (s1.equals(s.getObjectText().substring(1, s.getObjectText().length()))) {
                            Log.e("删除对象", s1);
                            contentBean.desc_sops.remove(i);
                            for (int j = 0; j < sopList.size(); j++) {
                                if (sopList.get(j).sop_name.equals(s1)) {
                                    sopList.remove(j);
                                }
                            }
                            Log.e("contentBean.desc_sops", contentBean.desc_sops.size() + "");
                        }
                    }
                } else if (s.getObjectText().startsWith("@")) {
                    MyLog.e("size="+contentBean.desc_objs.size());
                    if(dxList!=null){
                        MyLog.e("dxList.size="+ dxList.size());
                    }
                    for (int i = 0; i < contentBean.desc_objs.size(); i++) {
                        String obj_name = contentBean.desc_objs.get(i).obj_name;
                        String obj_id = contentBean.desc_objs.get(i).obj_id;
                        // Object tokens are displayed as name, or name + "-" + code when a code
                        // exists; for example, "Pump" with code "P01" matches token text
                        // "@Pump-P01". Building the same string here lets the deleted token be
                        // matched to its entry.
                        StringBuffer stringBuffer=new StringBuffer();
                        stringBuffer.append(contentBean.desc_objs.get(i).obj_name);
                        if(!TextUtils.isEmpty(contentBean.desc_objs.get(i).obj_code)){
                            stringBuffer.append("-"+contentBean.desc_objs.get(i).obj_code);
                        }
                        if (stringBuffer.toString().equals(s.getObjectText().substring(1, s.getObjectText().length()))) {
                            Log.e("删除对象", obj_name);
                            contentBean.desc_objs.remove(i);
                            if(dxList!=null&&dxList.size()>0){
                                for (int j = 0; j < dxList.size(); j++) {
                                    if (dxList.get(j).obj_name.equals(obj_name)) {
                                        dxList.remove(j);
                                    }
                                }
                            }
                            // Recommendation beans are matched by obj_id rather than by name.
                            // Beans with an empty obj_id, such as the seed bean initPage adds when
                            // the matter has no objects, are skipped.
                            if(tuiJianSopBeen!=null&&tuiJianSopBeen.size()>0){
                                for (int j = 0; j < tuiJianSopBeen.size(); j++) {
                                    if (!TextUtils.isEmpty(tuiJianSopBeen.get(j).obj_id)) {
                                        if (tuiJianSopBeen.get(j).obj_id.equals(obj_id)) {
                                            tuiJianSopBeen.remove(j);
                                        }
                                    }

                                }
                            }
                            Log.e("contentBean.desc_objs", contentBean.desc_objs.size() + "");
                        }
                    }
                } else {
                    if(s.getTag().equals("workcontent")){
                        for (int i=0;i<contentBean.desc_works.size();i++){
                            String work_name = contentBean.desc_works.get(i).work_name;
                            Log.e("work_name",work_name);
                            Log.e("rObject.getObjectText",s.getObjectText());
                            if(work_name.trim().equals(s.getObjectText().trim())){
                                contentBean.desc_works.remove(i);
                                Log.e("contentBean.desc_works",contentBean.desc_works.size()+"");
                            }
                        }
                    }
                }
            }
        });

        // Urgency options: high, medium and low.
        mList_urgency.add("高");
        mList_urgency.add("中");
        mList_urgency.add("低");

        // Start options: begin immediately after dispatch, or a custom start time. The end options
        // below are: finish within the set duration, or a custom end time.
        mList_startTimes.add("发单后立即开始");
        mList_startTimes.add("自定义开始时间");

        mList_endTimes.add("规定时长内结束");
        mList_endTimes.add("自定义结束时间");

        // Local arrays: minutes 1 to 20, hours 1 to 15, and days 0 to 9 (days start at 0, unlike
        // the other two).
        Integer[] mMinutes = new Integer[20];
        Integer[] mHours = new Integer[15];
        Integer[] mDays = new Integer[10];

        for (int minutes = 0; minutes < mMinutes.length; minutes++) {
            mMinutes[minutes] = minutes + 1;
        }
        for (int hours = 0; hours < mHours.length; hours++) {
            mHours[hours] = hours + 1;
        }
        for (int days = 0; days < mDays.length; days++) {
            mDays[days] = days;
        }

        // Nav bar: left position 0 closes every registered create-order page through
        // MyApplication, and left position 1 finishes only this screen. Right position 5 runs
        // clickNext.
        mTitle.menuClick(new MyNavClickDelegate() {

            @Override
            public void leftClick(View view, int position) {
                super.leftClick(view, position);
                if (position == 0) {
                    MyApplication.getSelf().exitCreateAllOrderPages();
                } else if (position == 1) {
                    finish();
                }
            }

            @Override
            public void rightClick(View view, int position) {
                if (position == 5) {
                    clickNext();
                }
            }

        });


        // The ViewModel reports results as a message string plus a payload o, which is cast
        // according to the message.
        my_ViewModel = new CreateOrderViewModel((message, o) -> {
            switch (message) {
                // Each order type is mapped into a ChuanZhiBean: plan_name goes to obj_name and
                // plan_id to obj_id. Then Next is enabled. An empty result instead disables Next
                // and shows a dialog whose only button finishes the page.
                case "load_success":
                    dismiss();
                    orderTypeBeans = (List<NewOrderOrderTypeBean.Content>) o;
                    if (!CommonUtils.IsNull(orderTypeBeans)) {
                        mList_orderTypes.clear();
                        for (int i = 0; i < orderTypeBeans.size(); i++) {
                            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                            chuanZhiBean.obj_name = orderTypeBeans.get(i).plan_name;
                            chuanZhiBean.obj_id = orderTypeBeans.get(i).plan_id;
                            mList_orderTypes.add(chuanZhiBean);
                        }
                        mTitle.setRightTextEnabled(true);
                    } else {
                        loadFailure();
                        showNoticeDialog();
                    }
                    break;
                case "load_failure":
                    loadFailure();
                    break;
                // Each of the four check items is shown only when buZouBean contains its code.
                // matter_start_photo shows the pre-photo item, matter_start_arrival_confirmation
                // the location item, matter_end_photo the after-photo item, and matter_end_scan
                // the sign-confirm item.
                case "get_controller_requirements":
                    buZouBean = (List<BuZouBean.ContentBean>) o;
                    mTitle.setRightTextEnabled(true);
                    if (isContainCode("matter_start_photo")) {
                        choice_takPhoto_pre.setVisibility(View.VISIBLE);
                    } else {
                        choice_takPhoto_pre.setVisibility(View.GONE);
                    }

                    if (isContainCode("matter_start_arrival_confirmation")) {
                        choice_location.setVisibility(View.VISIBLE);
                    } else {
                        choice_location.setVisibility(View.GONE);
                    }

                    if (isContainCode("matter_end_photo")) {
                        choice_takePhoto.setVisibility(View.VISIBLE);
                    } else {
                        choice_takePhoto.setVisibility(View.GONE);
                    }

                    if (isContainCode("matter_end_scan")) {
                        choice_signConfirm.setVisibility(View.VISIBLE);
                    } else {
                        choice_signConfirm.setVisibility(View.GONE);
                    }

                    // The before header shows when at least one start item is visible. view_before
                    // is shown only when one item is visible and the other is gone, that is,
                    // exactly one start item. The after block follows the same rule.
                    if(choice_takPhoto_pre.getVisibility()==View.VISIBLE||choice_location.getVisibility()==View.VISIBLE){
                        tv_before.setVisibility(View.VISIBLE);
                        ll_before.setVisibility(View.VISIBLE);

                        if(choice_takPhoto_pre.getVisibility()==View.GONE||choice_location.getVisibility()==View.GONE){
                            findViewById(R.id.view_before).setVisibility(View.VISIBLE);
                        }
                    }

                    if(choice_takePhoto.getVisibility()==View.VISIBLE||choice_signConfirm.getVisibility()==View.VISIBLE){
                        tv_after.setVisibility(View.VISIBLE);
                        ll_after.setVisibility(View.VISIBLE);

                        if(choice_signConfirm.getVisibility()==View.GONE||choice_takePhoto.getVisibility()==View.GONE){
                            findViewById(R.id.view_after).setVisibility(View.VISIBLE);
                        }
                    }
                    // For one configured server, and only when the matter has no saved
                    // required_control, start and end photo are preselected if the project offers
                    // them. The loop below then ticks them.
                    if(Constant.NewServerIP.contains("203.0.113.10") && CommonUtils.IsNull(contentBean.required_control)){
                        if (isContainCode("matter_start_photo")) {
                            contentBean.required_control.add("matter_start_photo");
                        }

                        if (isContainCode("matter_end_photo")) {
                            contentBean.required_control.add("matter_end_photo");
                        }
                    }

                    // Restores saved selections. Each saved code that the project still offers
                    // ticks its check item, and codes missing from buZouBean are ignored.
                    for(int i = 0; i< contentBean.required_control.size(); i++){
                        if(isContainCode(contentBean.required_control.get(i))){
                            String s = contentBean.required_control.get(i);
                            switch (s){
                                case "matter_start_photo":
                                    choice_takPhoto_pre.setItemSelected(true);
                                    break;
                                case "matter_start_arrival_confirmation":
                                    choice_location.setItemSelected(true);
                                    break;
                                case "matter_end_photo":
                                    choice_takePhoto.setItemSelected(true);
                                    break;
                                case "matter_end_scan":
                                    choice_signConfirm.setItemSelected(true);
                                    break;
                                default:
                                    break;
                            }
                        }


                    }
                    break;
                default:
                    break;
            }
        }, this);

    }

    /**
     * Linear search of buZouBean codes for an exact match. Returns false without searching when
     * CommonUtils.IsNull(buZouBean) holds, which is also the case before the control requirements
     * have loaded.
     */
    private boolean isContainCode(String value) {
        if (CommonUtils.IsNull(buZouBean)) {
            return false;
        }
        for (int i = 0; i < buZouBean.size(); i++) {
            if (buZouBean.get(i).getCode().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Formats as a four-digit year, then month and day separated by dots, then 24-hour hours and
     * minutes.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(date);
    }

    /**
     * Guards every token insertion. For example, a 999-character description returns false, while
     * a 1000-character one returns true and shows the failure message.
     */
    private boolean isOver1000() {
        boolean b = et_description.getText().length() >= 1000;
        if (b) {
            showFail("最多输入1000个字符");
        }
        return b;
    }

    /**
     * Chooses one of three start-ups: from a draft, re-editing a passed matter (isTurn), or a new
     * matter. Each then seeds the SOP recommendations and requests the server data.
     */
    public void initPage() {
        final Intent intent = getIntent();

        isFromDraft = intent.getBooleanExtra("isFromDraft", false);
        // Every branch below dereferences contentBean, so the field's empty MatterBean is kept
        // when no "matter" extra is passed.
        MatterBean matter = (MatterBean) getIntent().getSerializableExtra("matter");
        if (matter != null) {
            contentBean = matter;
        }
        mCurContentPos = getIntent().getIntExtra("position", 0);
        isTurn = getIntent().getBooleanExtra("isTurn", false);

        // May be null, so the checks below test isEmpty before calling equals.
        work_type = getIntent().getStringExtra("work_type");

        // For a matter with no name yet, on certain configured servers with work_type "2", check
        // items are ticked through performClick. This goes through onClick's toggle, so each call
        // flips the item from unselected to selected once.
        if(contentBean == null || TextUtils.isEmpty(contentBean.matter_name)){
            if ((Constant.XINCHENG || Constant.NewServerIP.contains("192.168.100.107"))
                    && !TextUtils.isEmpty(work_type) && work_type.equals("2")){
                //作业内容，自动选中拍照
                choice_takePhoto.performClick();
            }

            if ((Constant.NewServerIP.contains("203.0.113.20")
                    || Constant.NewServerIP.contains("10.130.217.192"))
                    && !TextUtils.isEmpty(work_type) && work_type.equals("2")){
                //作业内容，自动选中拍照
                choice_takePhoto.performClick();
                choice_takPhoto_pre.performClick();
            }
        }
        // Drafts restore from contentBean through readFromDraft. A re-edit reads its ids from the
        // intent and restores contentBean in one of two ways. A new matter reads its ids and still
        // calls readFromDraft on the (possibly empty) contentBean.
        if (isFromDraft) {
            readFromDraft();
        } else if (isTurn == true) {
            project_id = intent.getStringExtra("project_id");
            position_id = (ArrayList<String>) intent.getSerializableExtra("position_id");
            project_name = intent.getStringExtra("project_name");
            plan_id = getIntent().getStringExtra("plan_id");
            // Raises the base multimedia activity's picture limit to 100 for re-edited matters.
            setPicMaxNum(100);
            et_title.setText(contentBean.matter_name);
            // isSave is false until saveToDraft has run for a re-edited matter. The matter is then
            // built from description, desc_photos, desc_objs and description_foot. Once isSave is
            // true, the saved plain text desc_forepart is restored and reSetObject reattaches its
            // tokens.
            if (!contentBean.isSave) {
                String betch_input_foot = contentBean.description_foot;
                description = contentBean.description;
                photos = contentBean.desc_photos;
                if (project_id != null || description != null || photos != null) {
                    if (description != null) {
                        et_description.setObject("" + description.trim());
                    }
                    if (!CommonUtils.IsNull(photos)) {
                        downloadImage(photos);
                    }

                }
                ArrayList<DescObjBean> listObj = contentBean.desc_objs;
                if (listObj != null) {
                    initObj(listObj);
                }
                // The foot text is appended after the object tokens, so it ends up last in the
                // editor.
                if (!TextUtils.isEmpty(betch_input_foot)) {
                    et_description.setObject(betch_input_foot);
                }
            } else {
                description = contentBean.desc_forepart;
                //默认为输入完成
                isinput = true;

                et_description.setObject(description + " ");
                et_description.reSetObject(contentBean.desc_objs, contentBean.desc_sops, contentBean.desc_works);
                isinput = false;

                // Rebuilds dxList so that objects picked later are filtered against the restored
                // ones.
                for (int i = 0; i < contentBean.desc_objs.size(); i++) {
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_id = contentBean.desc_objs.get(i).obj_id;
                    chuanZhiBean.obj_name = contentBean.desc_objs.get(i).obj_name;
                    chuanZhiBean.obj_type = contentBean.desc_objs.get(i).obj_type;
                    chuanZhiBean.obj_code = contentBean.desc_objs.get(i).obj_code;
                    dxList.add(chuanZhiBean);
                }


                addDescSops();

                //本地照片
                photos = contentBean.desc_photos;
                // Each cached local photo path is sent to the base class's mHandler as a what=296
                // message carrying a File, one message per path.
                if (!CommonUtils.IsNull(contentBean.desc_photos_cache)) {
                    for (int i = 0; i < contentBean.desc_photos_cache.size(); i++) {
                        Message msg = new Message();
                        msg.what = 296;
                        msg.obj = new File(contentBean.desc_photos_cache.get(i));
                        mHandler.sendMessage(msg);
                    }
                }


            }
        } else {
            project_id = intent.getStringExtra("project_id");
            // The first launch overload passes an ArrayList and the third passes a single String.
            // The String case is wrapped so position_id is always a list or null.
            Serializable positionExtra = intent.getSerializableExtra("position_id");
            if (positionExtra instanceof String) {
                position_id = new ArrayList<>();
                position_id.add((String) positionExtra);
            } else {
                position_id = (ArrayList<String>) positionExtra;
            }
            project_name = intent.getStringExtra("project_name");
            MyLog.e("project_id=" + project_id + "," + project_name);
            readFromDraft();
        }

        // Seeds tuiJianSopBeen with one bean. The loop overwrites its fields on every pass, so it
        // holds the last object's id and type. With no objects, the bean is added with its fields
        // unset.
        ArrayList<DescObjBean> desc_objs = contentBean.desc_objs;
        TuiJianSopBean tuiJianSopBean = new TuiJianSopBean();
        for (int i = 0; i < desc_objs.size(); i++) {
            tuiJianSopBean.obj_id = desc_objs.get(i).obj_id;
            tuiJianSopBean.obj_type = desc_objs.get(i).obj_type;
        }
        tuiJianSopBeen.add(tuiJianSopBean);


        //初始化最外层工单类型
        mList_orderTypes.clear();
        // Order types are requested only when position_id is non-empty, and control requirements
        // only when project_id is non-null. Offline, Next is disabled and a "please check the
        // network" message is shown.
        if (isHaveInternet()) {

            if (!CommonUtils.IsNull(position_id)) {
                my_ViewModel.getOrderType(position_id, isTurn,project_id);
            }
            if(project_id != null){
                my_ViewModel.queryControlRequirements(project_id);
            }
        } else {
            mTitle.setRightTextEnabled(false);
            showErrorWithStatus("请检查网络");
        }

    }

    /**
     * Inserts one "@" token per object and records it in dxList. refreshFlag is false for the
     * first of several tokens, so the editor holds off refreshing, and true for the last. The loop
     * stops as soon as the flag is true. Example: a 990-character description and object
     * "Pump-P01" (8 characters) give 1000-990=10 < 8+3=11, so the flag is set, this token is still
     * inserted, and no further objects follow.
     */
    private void initObj(ArrayList<DescObjBean> list) {
        if (CommonUtils.IsNull(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            MyTopic myTopic = new MyTopic();
            myTopic.setObjectRule("@");
            StringBuffer stringBuffer=new StringBuffer();
            stringBuffer.append(list.get(i).obj_name);
            if(!TextUtils.isEmpty(list.get(i).obj_code)){
                stringBuffer.append("-"+list.get(i).obj_code);
            }
            myTopic.setObjectText(stringBuffer.toString());
            //禁止刷新列表
            if(i==0&&list.size()>1){
                et_description.refreshFlag=false;
            }else if(i==list.size()-1){

                et_description.refreshFlag=true;
            }

            //检测剩余可输入字数是否足够
            int designWidth = (1000)-(et_description.getText().toString().length());
            int compareWidth=(stringBuffer.toString().length())+3;
            if(designWidth<compareWidth){
                et_description.refreshFlag=true;
            }


            et_description.setObject(myTopic);
            // "a" is passed to setObject between consecutive tokens but not after the last one;
            // the same pattern is used for picked objects and SOPs.
            if(list.size()!=1&&i!=list.size()-1){
                et_description.setObject("a");
            }

            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
            chuanZhiBean.obj_id = list.get(i).obj_id;
            chuanZhiBean.obj_name = list.get(i).obj_name;
            chuanZhiBean.obj_type = list.get(i).obj_type;
            chuanZhiBean.obj_code = list.get(i).obj_code;
            dxList.add(chuanZhiBean);
            if(et_description.refreshFlag){
                break;
            }
        }
    }

    /**
     * The dialog cannot be cancelled. Its message says the user has no permission to create
     * orders, and its only button finishes the page.
     */
    private void showNoticeDialog() {
        MyDialogViewSingle myDialog = new MyDialogViewSingle(this) {
            @Override
            protected void onBottomClick() {
                CreateNewOrder.this.finish();
            }
        };
        myDialog.setCancel(false);
        myDialog.show();
        myDialog.setButtonNotice("我知道了");
        myDialog.setContent("您无新建工单的权限！");
    }

    public void loadFailure() {
        mTitle.setRightTextEnabled(false);
    }

    /**
     * Copies the screen state into contentBean and logs its JSON. Nothing here writes it to
     * storage. For a re-edited matter it also sets isSave, so a later reopen restores the saved
     * text through reSetObject.
     */
    private void saveToDraft(boolean isSkip) {

        if (isTurn) {
            contentBean.isSave = true;
        }
        // On the Next path (isSkip true), uploaded image keys go into desc_photos and local paths
        // into desc_photos_cache. Otherwise local paths go into desc_photos. Each target is
        // replaced only when its source is non-empty, so existing values stay in place otherwise.
        if (isSkip) {
            //保存图片列表
            if (!CommonUtils.IsNull(mList_image_keys)) {
                contentBean.desc_photos.clear();
                contentBean.desc_photos.addAll(mList_image_keys);
            }
            if (!CommonUtils.IsNull(mList_image_path)) {
                contentBean.desc_photos_cache.clear();
                contentBean.desc_photos_cache.addAll(mList_image_path);
            }
        } else {
            if (!CommonUtils.IsNull(mList_image_path)) {
                contentBean.desc_photos.clear();
                contentBean.desc_photos.addAll(mList_image_path);
            }
        }

        // Rebuilt from the current check states. When buZouBean is empty the list stays empty,
        // whatever was saved before.
        contentBean.required_control.clear();
        if (!CommonUtils.IsNull(buZouBean)) {
            if (choice_signConfirm.choiceState()) {
                contentBean.required_control.add("matter_end_scan");
            }
            if (choice_takePhoto.choiceState()) {
                contentBean.required_control.add("matter_end_photo");
            }
            if (choice_takPhoto_pre.choiceState()) {
                contentBean.required_control.add("matter_start_photo");
            }
            if (choice_location.choiceState()) {
                contentBean.required_control.add("matter_start_arrival_confirmation");
            }
        }

        contentBean.matter_name = et_title.getText().toString();
        // Stored as trimmed plain text. Tokens are kept separately in desc_objs, desc_sops and
        // desc_works, and reSetObject rejoins them on restore.
        contentBean.desc_forepart = et_description.getText().toString().trim();

        String gson = mGson.toJson(contentBean);
        Log.e("tag", gson);
    }


    /** Adds the matter's SOPs (desc_sops) to sopList. */
    private void addDescSops() {
        // Appends one SOPBean per desc_sops entry, copying id, name and version, without checking
        // for entries already in sopList.
        for (int i = 0; i < contentBean.desc_sops.size(); i++) {
            SOPBean sopBean = new SOPBean();
            sopBean.sop_id = contentBean.desc_sops.get(i).sop_id;
            sopBean.sop_name = contentBean.desc_sops.get(i).sop_name;
            sopBean.version = contentBean.desc_sops.get(i).version;
            sopList.add(sopBean);
        }
    }

    /**
     * Tokens, dxList and sopList are restored only when desc_forepart is non-null. Photo keys and
     * cached local photos are restored in every case.
     */
    private void readFromDraft() {
        et_title.setText(contentBean.matter_name);
        description = contentBean.desc_forepart;
        if (description != null) {
            //更改状态 输入已经全部完成
            isinput = true;
            et_description.setObject(description);
            et_description.reSetObject(contentBean.desc_objs, contentBean.desc_sops, contentBean.desc_works);
            isinput = false;
            for (int i = 0; i < contentBean.desc_objs.size(); i++) {
                ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                chuanZhiBean.obj_id = contentBean.desc_objs.get(i).obj_id;
                chuanZhiBean.obj_name = contentBean.desc_objs.get(i).obj_name;
                chuanZhiBean.obj_type = contentBean.desc_objs.get(i).obj_type;
                chuanZhiBean.obj_code = contentBean.desc_objs.get(i).obj_code;
                dxList.add(chuanZhiBean);
            }
            addDescSops();
        }
        photos = contentBean.desc_photos;
        //本地照片
        if (!CommonUtils.IsNull(contentBean.desc_photos_cache)) {
            for (int i = 0; i < contentBean.desc_photos_cache.size(); i++) {
                Message msg = new Message();
                msg.what = 296;
                msg.obj = new File(contentBean.desc_photos_cache.get(i));
                mHandler.sendMessage(msg);
            }
        }
    }


    /**
     * Checks the trimmed title first, then the trimmed description. Each shows its own "cannot be
     * empty" message, and only a form that passes both reaches skip.
     */
    public void clickNext() {
        if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
            showFail("事项名称不能为空");
        } else if (TextUtils.isEmpty(et_description.getText().toString().trim())) {
            showFail("事项描述不能为空");
        }else{
            skip();
        }
    }

    /**
     * saveToDraft must run first, so the posted contentBean carries the current title,
     * description, photos and controls. The event also carries mCurContentPos so the receiver can
     * replace the right matter.
     */
    private void skip() {

        saveToDraft(true);
        EventBus.getDefault().post(new CreateNewOrderEventBus().setRefreshMatter(true)
                .setMatterPosition(mCurContentPos)
                .setMatter(contentBean));
        CreateNewOrder.this.finish();

    }


    /**
     * Returns null when plan_id is empty or when no loaded order type has that plan_id.
     */
    public NewOrderOrderTypeBean.Content getContent() {
        if (TextUtils.isEmpty(plan_id)) {
            Log.e("tag", "没有plan id");
            return null;
        }
        if (!CommonUtils.IsNull(orderTypeBeans)) {
            for (int i = 0; i < orderTypeBeans.size(); i++) {
                if (plan_id.equals(orderTypeBeans.get(i).plan_id)) {
                    return orderTypeBeans.get(i);
                }
            }
        }
        return null;
    }


    /**
     * Rounds to the nearest pixel. For example, 10dp at density 2.625 gives 26.25 + 0.5 = 26.75,
     * which becomes 26.
     */
    public int dp2Px(Context c, int dp) {
        float scale = c.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    @Override
    protected void onDestroy() {
        clear();
        dismissSoftKeyboard();
        super.onDestroy();
    }

    private void clear() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (et_description != null) {
            et_description.clear();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dealActivityResult(requestCode, resultCode, data);
    }

    /**
     * The three cases insert the picked items as tokens. An isOver1000 early return skips the
     * refocus and listener re-registration at the end.
     */
    private void dealActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //对象
            case ADDDX:

                if (resultCode == RESULT_OK) {
                    if (isOver1000()) {
                        return;
                    }
                    // The picker result arrives as the Serializable extra "loucenglist".
                    ArrayList<ChuanZhiBean> loucenglist = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");

                    if (loucenglist != null&&loucenglist.size() > 0) {
                        //loucenglist去重步骤
                        for(int i=0;i<dxList.size();i++){
                            for(int j=0;j<loucenglist.size();j++){
                                if(dxList.get(i).obj_id.equals(loucenglist.get(j).obj_id)){
                                    loucenglist.remove(j);
                                }
                            }
                        }

                        if(loucenglist.size()>0){
                            dxList.addAll(loucenglist);
                        }else{
                            et_description.getText().delete(getEditTextCursorIndex(et_description) - 1, getEditTextCursorIndex(et_description));
                        }



                        for(int i=0;i<loucenglist.size();i++){
                            MyTopic myTopic = new MyTopic();
                            myTopic.setObjectRule("@");
                            StringBuilder stringBuilder=new StringBuilder();
                            stringBuilder.append(loucenglist.get(i).obj_name);
                            if(!TextUtils.isEmpty(loucenglist.get(i).obj_code)){
                                stringBuilder.append("-");
                                stringBuilder.append(loucenglist.get(i).obj_code);
                            }
                            myTopic.setObjectText(stringBuilder.toString());


                            //禁止刷新列表
                            if(i==0&&loucenglist.size()>1){
                                et_description.refreshFlag=false;
                            }else if(i==loucenglist.size()-1){

                                et_description.refreshFlag=true;
                            }
                            //检测剩余可输入字数是否足够
                            int designWidth = (1000)-(et_description.getText().toString().length());
                            int compareWidth=(stringBuilder.toString().length())+3;
                            if(designWidth<compareWidth){
                                et_description.refreshFlag=true;
                                et_description.setObject(new MyTopic());
                                et_description.getText().delete(getEditTextCursorIndex(et_description) - 1, getEditTextCursorIndex(et_description));
                                break;
                            }


                            et_description.setObject(myTopic);
                            // Each inserted object is also added to tuiJianSopBeen, so the SOP
                            // picker receives it for recommendations.
                            TuiJianSopBean tuiJianSopBean = new TuiJianSopBean();
                            tuiJianSopBean.obj_id = loucenglist.get(i).obj_id;
                            tuiJianSopBean.obj_type = loucenglist.get(i).obj_type;
                            tuiJianSopBeen.add(tuiJianSopBean);
                            if(loucenglist.size()!=1&&i!=loucenglist.size()-1){
                                et_description.setObject("a");
                            }

                            DescObjBean descOdjsBean = new DescObjBean();
                            descOdjsBean.obj_id = loucenglist.get(i).obj_id;
                            descOdjsBean.obj_name = loucenglist.get(i).obj_name;
                            descOdjsBean.obj_type = loucenglist.get(i).obj_type;
                            descOdjsBean.obj_code = loucenglist.get(i).obj_code;
                            contentBean.desc_objs.add(descOdjsBean);

                            if(et_description.refreshFlag){
                                break;
                            }


                        }

                    } else {
                        MyLog.e("没有对象==============");
                        // No object came back, so the "@" marker before the cursor is removed.
                        et_description.getText().delete(getEditTextCursorIndex(et_description) - 1, getEditTextCursorIndex(et_description));

                    }


                }
                break;
            // SOP picks are filtered against sopList by sop_id. An empty, fully duplicate or
            // cancelled result deletes the character before the cursor, which is where the "#"
            // marker sits.
            case ADDSOP:
                if (resultCode == RESULT_OK && data != null) {
                    if (isOver1000()) {
                        return;
                    }
                    ArrayList<SOPBean> soplist = (ArrayList<SOPBean>) data.getSerializableExtra("soplist");

                    if (soplist != null&&soplist.size() > 0) {
                        if(sopList==null){
                            sopList=new ArrayList<>();
                            sopList.addAll(soplist);
                        }else{
                            for(int i=0;i<sopList.size();i++){
                                for(int j=0;j<soplist.size();j++){
                                    if(sopList.get(i).sop_id.equals(soplist.get(j).sop_id)){
                                        soplist.remove(j);
                                    }
                                }
                            }

                            if(soplist.size()>0){
                                sopList.addAll(soplist);
                            }else{
                                et_description.getText().delete(getEditTextCursorIndex(et_description) - 1, getEditTextCursorIndex(et_description));
                            }
                        }


                        // Each remaining SOP becomes a "#" token, with the same "a" separators as
                        // objects, and is appended to desc_sops so that deleting the token can
                        // find it by name.
                        for(int i=0;i<soplist.size();i++){
                            MyTopic myTopic = new MyTopic();
                            myTopic.setObjectText(soplist.get(i).sop_name);
                            myTopic.setObjectRule("#");
                            et_description.setObject(myTopic);
                            if(soplist.size()!=1&&i!=soplist.size()-1){
                                et_description.setObject("a");
                            }

                            DescSopBean descSopBean = new DescSopBean();
                            descSopBean.sop_id = soplist.get(i).sop_id;
                            descSopBean.sop_name = soplist.get(i).sop_name;
                            descSopBean.version = soplist.get(i).version;
                            contentBean.desc_sops.add(descSopBean);
                            Log.e("contentBean.desc_sops", contentBean.desc_sops.size() + "");
                        }

                    } else {
                        et_description.getText().delete(getEditTextCursorIndex(et_description) - 1, getEditTextCursorIndex(et_description));

                    }


                }else{
                    et_description.getText().delete(getEditTextCursorIndex(et_description) - 1, getEditTextCursorIndex(et_description));
                }
                break;
            case ADDCONTENT:
                MyLog.e("添加工作内容返回");
                // The result arrives as JSON in "canshu". A result with iscreated true is handled
                // as an edit of desc_works[position]: its fields are copied onto that entry, the
                // token at positionObject is renamed, and its old text in the editor is replaced
                // with the new work_name.
                if(resultCode==RESULT_OK&&data!=null){
                    if (isOver1000()) {
                        return;
                    }
                    String canshu = data.getStringExtra("canshu");
                    DescWorkBean descWorkBean=new Gson().fromJson(canshu,DescWorkBean.class);


                    if(descWorkBean.iscreated){
                        contentBean.desc_works.get(position).notice=descWorkBean.notice;
                        contentBean.desc_works.get(position).confirm_result=descWorkBean.confirm_result;
                        contentBean.desc_works.get(position).pre_conform=descWorkBean.pre_conform;
                        contentBean.desc_works.get(position).tools=descWorkBean.tools;
                        contentBean.desc_works.get(position).content_objs=descWorkBean.content_objs;

                        contentBean.desc_works.get(position).domain=descWorkBean.domain;
                        contentBean.desc_works.get(position).domain_name=descWorkBean.domain_name;
                        contentBean.desc_works.get(position).work_name=descWorkBean.work_name;
                        contentBean.desc_works.get(position).mRObjectsList=descWorkBean.mRObjectsList;

                        contentBean.desc_works.get(position).obj_show_item=descWorkBean.obj_show_item;

                        contentBean.desc_works.get(position).time_limit_tv=descWorkBean.time_limit_tv;
                        contentBean.desc_works.get(position).time_limit_d=descWorkBean.time_limit_d;
                        contentBean.desc_works.get(position).time_limit_h=descWorkBean.time_limit_h;
                        contentBean.desc_works.get(position).time_limit_m=descWorkBean.time_limit_m;
                        contentBean.desc_works.get(position).obj_required_control=descWorkBean.obj_required_control;
                        // Read the old text before renaming the token, because replace needs both
                        // the old and the new string.
                        String getObjectText = et_description.mRObjectsList.get(positionObject).getObjectText();
                        et_description.mRObjectsList.get(positionObject).setObjectText(descWorkBean.work_name);
                        Log.e("TAG", "getObjectText: "+getObjectText );
                        Log.e("TAG", "work_name: "+descWorkBean.work_name );

                        et_description.replace(getObjectText,descWorkBean.work_name);

                    }else{
                        // A new work entry gets a token with rule " " and tag "workcontent", the
                        // tag the delete listener checks. The entry is stored with iscreated true
                        // before being appended.
                        String title = data.getStringExtra("title");
                        if(title!=null){
                            MyTopic myTopic = new MyTopic();
                            myTopic.setObjectRule(" ");
                            myTopic.setObjectText(title);
                            myTopic.setTag("workcontent");

                            et_description.setObject(myTopic);
                        }

                        descWorkBean.iscreated=true;
                        contentBean.desc_works.add(descWorkBean);
                        Log.e("contentBean.desc_works",contentBean.desc_works.size()+"");
                    }
                }
                break;
        }
        // Runs after every case that does not return early, so focus returns to the description
        // and the put listener is registered again.
        et_description.requestFocus();
        et_description.setOnViewPutListener(mOnViewPutListener);
    }

    /**
     * 获得光标所在的位置
     */
    private int getEditTextCursorIndex(EditText mEditText) {
        return mEditText.getSelectionStart();
    }


    @Override
    public void onClick(View v) {
        // The three add rows insert their marker ("@", "#" or " ") only while the description is
        // under 1000 characters, then launch the picker directly. For "@" and "#", isinput is true
        // while the marker is inserted, so the put listener does not open a second picker.
        switch (v.getId()) {
            case R.id.addduixiang:
                isinput = true;
                if(isinput){
                    if (et_description.getText().length() < 1000) {
                        et_description.setObject("@");
                    }
                    et_description.setOnViewPutListener(mOnViewPutListener);
                    isinput = false;
                    ChoseObjectActivity.launch(this, ADDDX, project_id, "2",true);
                }
                break;
            case R.id.add_sop:
                isinput = true;
                if(isinput){
                    if (et_description.getText().length() < 1000) {
                        et_description.setObject("#");
                    }
                    et_description.setOnViewPutListener(mOnViewPutListener);
                    isinput = false;
                    Intent intent = new Intent(CreateNewOrder.this, AddSopActivity.class);
                    intent.putExtra("projectid", project_id);
                    intent.putExtra("order_type", plan_id);
                    intent.putExtra("arraylist", tuiJianSopBeen);
                    startActivityForResult(intent, ADDSOP);
                }
                break;
            // The " " marker is not one the put listener reacts to, so isinput does not need to
            // change here.
            case R.id.addjobcontent:
                if (et_description.getText().length() < 1000) {
                    et_description.setObject(" ");
                }
                et_description.setOnViewPutListener(mOnViewPutListener);

                Intent intent = new Intent(CreateNewOrder.this, AddContentActivity.class);
                intent.putExtra("obj_steps", (Serializable) buZouBean);
                intent.putExtra("projectid", project_id);
                startActivityForResult(intent, ADDCONTENT);
                break;
            // Each check item toggles its own selection. saveToDraft reads the result through
            // choiceState.
            case R.id.choice_signConfirm:
                if (choice_signConfirm.choiceState()) {
                    choice_signConfirm.setItemSelected(false);
                } else {
                    choice_signConfirm.setItemSelected(true);
                }
                break;
            case R.id.choice_takePhoto:
                if (choice_takePhoto.choiceState()) {
                    choice_takePhoto.setItemSelected(false);
                } else {
                    choice_takePhoto.setItemSelected(true);
                }
                break;
            case R.id.choice_takePhoto_pre:
                if (choice_takPhoto_pre.choiceState()) {
                    choice_takPhoto_pre.setItemSelected(false);
                } else {
                    choice_takPhoto_pre.setItemSelected(true);
                }
                break;
            case R.id.choice_location:
                if (choice_location.choiceState()) {
                    choice_location.setItemSelected(false);
                } else {
                    choice_location.setItemSelected(true);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Launches a re-edit or a new matter. The matter and isTurn select initPage's branch, position
     * becomes mCurContentPos, and plan_id and work_type feed the SOP picker and the photo
     * auto-tick.
     */
    public static void launch(Activity activity, String project_id, String project_name, ArrayList<String> position_id, int position, MatterBean bean, boolean isTurn, String plan_id, String work_type) {
        Intent intent = new Intent(activity, CreateNewOrder.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("project_name", project_name);
        intent.putExtra("position_id", position_id);
        intent.putExtra("position", position);
        intent.putExtra("matter", bean);
        intent.putExtra("isTurn", isTurn);
        intent.putExtra("plan_id", plan_id);
        intent.putExtra("work_type", work_type);
        activity.startActivity(intent);
    }

    /**
     * With isFromDraft true, initPage restores through readFromDraft. No "matter" extra is passed,
     * so it works from the default MatterBean.
     */
    public static void launch(Activity activity, boolean isFromDraft, String draft) {
        Intent intent = new Intent(activity, CreateNewOrder.class);
        intent.putExtra("isFromDraft", isFromDraft);
        intent.putExtra("draft", draft);
        activity.startActivity(intent);
    }

    /**
     * Passes position_id as a single String, which initPage wraps into a one-element list.
     */
    public static void launch(Activity activity, String project_id, String project_name, String position_id,
                              ArrayList<String> photos, String event_id, String description_head, String description_foot,
                              String woFlowPlanId, ArrayList<DescObjBean> relationObjs, String matter_name, String executeCount) {
        Intent intent = new Intent(activity, CreateNewOrder.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("project_name", project_name);
        intent.putExtra("position_id", position_id);
        intent.putExtra("photos", photos);
        intent.putExtra("event_id", event_id);
        intent.putExtra("type", "zhuanorder");
        intent.putExtra("description_head", description_head);
        intent.putExtra("description_foot", description_foot);
        intent.putExtra("woFlowPlanId", woFlowPlanId);
        intent.putExtra("list_objs", relationObjs);
        intent.putExtra("matter_name", matter_name);
        intent.putExtra("executeCount", executeCount);
        activity.startActivity(intent);
    }

    @Override
    public void getData(View v, String values) {
        person_count = values;
    }


    /**
     * Resets isFinished and appends each entry's obj_name to params_final_result without clearing
     * it first.
     */
    public static void refreshParams(ArrayList<ChuanZhiBean> list) {
        isFinished = false;
        for (int i = 0; i < list.size(); i++) {
            params_final_result.add(list.get(i).obj_name);
        }
    }


    /**
     * 自定义MyTopic
     */
    public static class MyTopic extends RObject {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
