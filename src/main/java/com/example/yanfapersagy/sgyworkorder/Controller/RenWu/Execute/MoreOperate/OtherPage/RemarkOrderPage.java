/*
 * Screen that adds a remark (type 0) or execution feedback (type 1) with text, photos, recordings
 * and video to the currently chosen work order. initPage configures the views for the mode and
 * wires the nav bar and the RemarkOrderViewModel callback. Pressing the right nav button validates
 * the input and calls beginSend. beginSend builds an OrderContentWoExecRecord, stores it on the
 * application's current work order for offline upload, returns RESULT_OK and finishes. In feedback
 * mode a problem type must first be picked: tapping itemView_question asks the view model for
 * types, and its "load_success" callback shows a selection popup.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.Remask_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.ReTakeVideoEventbus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.PictureBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryProblemTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.GoToTopView.BackToTopView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.RemarkOrderViewModel;
import com.google.gson.Gson;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemarkOrderPage extends BaseMultiMediaActivity {


    @BindView(R.id.itemView_question)
    ListItemView itemView_question;
    /**
     * A new popup is created on each load; its background click listener dismisses it.
     */
    private SelectListPopupWindow mPopup_questionType;
    /**
     * Stays null until the user picks an item in the popup; beginSend refuses to send in feedback
     * mode while it is null.
     */
    private QueryProblemTypeBean queryProblemTypeBean;


    @BindView(R.id.goToTopView)
    BackToTopView goToTopView;

    public ArrayList<Universal_Cell_Class> data_Array = new ArrayList<>();
    public MaintenanceDetails maintenanceDetails;
    public RemarkOrderViewModel my_ViewModel;
    public MaintenanceDetails myMaintenance;
    public String description;
    private String orderId;
    /**
     * Starts false so the first onResume after onCreate only arms it and never sends a refresh
     * command.
     */
    private boolean needRefresh = false;

    @BindView(R.id.myNav)
    MyNavView myNav;

    /**
     * Read from the "type" extra; 0 when the extra is missing.
     */
    private int mType;


    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;
    @BindView(R.id.questionDescriptionView)

    QuestionDescriptionViews mQuesDesView;
    private DataController mDataController;

    /**
     * @param activity
     * @param requestCode
     * @param type        0备注返回， 1 执行反馈返回
     */
    public static void launch(Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, RemarkOrderPage.class);
        intent.putExtra("project_id", MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_order_page);
        // Binding must precede initPage, which dereferences the bound views at once.
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; it lets onEvent receive
        // retake-video events.
        EventBus.getDefault().register(this);
        MyLog.getCassName();
        initPage();
        // The completion callback is empty; only the controller's sendCommand is used, from
        // onResume.
        mDataController = new DataController(this, () -> {

        }, "");
        if (null != MyApplication.getSelf().nowChoseOrderContent && null != MyApplication.getSelf().nowChoseOrderContent.workOrder) {
            orderId = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: this page opened for order A, the user visits order B elsewhere and returns;
        // the application's current order is now B, so an "execute" command is sent for A. On the
        // first resume needRefresh is false and the else branch just sets it.
        if (needRefresh && !TextUtils.isEmpty(orderId) && null != MyApplication.getSelf().nowChoseOrderContent && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
            mDataController.sendCommand("execute", orderId, "execute", "doing", false);
        } else {
            needRefresh = true;
        }
    }


    public void initPage() {

        mType = getIntent().getIntExtra("type", 0);
        if (mType == 0) {
            // In remark mode the feedback-only problem type row stays hidden; its visibility is
            // set only in the feedback branch.
            mQuesDesView.mEditText.setHint("添加备注，不超过200个汉字");
        } else {
            myNav.setTitle("执行反馈");
            mQuesDesView.mEditText.setHint("输入反馈内容");
            itemView_question.setVisibility(View.VISIBLE);
        }
        setMultiMediaType(0, mQuesDesView, mView_bottomButton);
        if (mType == 0) {
            // The video slot is enabled only for remarks.
            setVideo(mQuesDesView, null, true);
        }

        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View myView, int position) {
                RemarkOrderPage.this.finish();
            }

            @Override
            public void rightClick(View myView, int position) {
                super.rightClick(myView, position);
                // Only position 5 triggers sending; other positions fall through to the delegate's
                // default.
                if (position == 5) {
                    description = mQuesDesView.mEditText.getText().toString();
                    // Every space is stripped, so text made only of spaces counts as empty.
                    description = description.replace(" ", "");
                    // Sending is blocked only when text, image paths and recordings are all
                    // missing; any one of them is enough.
                    if (TextUtils.isEmpty(description) && mList_image_path.size() == 0 && CommonUtils.IsNull(mList_records)) {
                        if (mType == 0) {
                            ToastUtils.showMyToast("请添加备注内容");
                        } else {
                            ToastUtils.showMyToast("输入反馈内容");
                        }
                        return;
                    }
                    // Debounces repeated taps so one press does not store the record twice.
                    if (CommonUtils.isFastDoubleClick()) {
                        return;
                    }
                    beginSend();

                }
            }
        });
        // The view model reports events by name: list reloads, an adapter swap, a send request,
        // and the loaded problem-type list passed in params.
        my_ViewModel = new RemarkOrderViewModel((name, params) -> {
            if (name.equals("LoadList")) {
                maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
            }
            if (name.equals("chengeAdatper")) {

                maintenanceDetails.chengAdapter(new Remask_Adapter(my_ViewModel.data_Array, this));
            }
            if (name.equals("beginSend")) {
                beginSend();
            }
            if (name.equals("load_success")) {
                dismiss();
                // params is cast without a check, so "load_success" must carry a List of
                // QueryProblemTypeBean.
                showQuestionTypePopup((List<QueryProblemTypeBean>) params);

            }

        }, this, mType);


        // Both fields point to the same list view; myMaintenance supplies the RecyclerView for the
        // back-to-top button.
        myMaintenance = maintenanceDetails = findViewById(R.id.remaskList);
        // The adapter shares the view model's data_Array, not the page's own data_Array field.
        maintenanceDetails.init_Data(my_ViewModel.data_Array, new Remask_Adapter(my_ViewModel.data_Array, this));

        maintenanceDetails.setOnItemClickListener((itemView, model) -> {
        });
        //回到顶部初始化
        BackToTopView toTopView = findViewById(R.id.goToTopView);

        toTopView.setRecyclerView(myMaintenance.my_RecyclerView,0);
    }

    private void showQuestionTypePopup(List<QueryProblemTypeBean> list) {
        mPopup_questionType = new SelectListPopupWindow(this, v -> mPopup_questionType.dismiss());
        mPopup_questionType.setBtn(false, "");
        mPopup_questionType.setTitle(true, "问题类型");
        mPopup_questionType.setBtnbottom(false, "");
        mPopup_questionType.setList(list, "question_type");
        mPopup_questionType.setOnItemClickListener(position -> {


            mPopup_questionType.dismiss();
            // The chosen bean is kept for beginSend and its name is shown on the row.
            queryProblemTypeBean = list.get(position);
            itemView_question.setTvRight(queryProblemTypeBean.problemTypeName);

        });
        // The popup is anchored on the nav bar but placed at the bottom of the window,
        // horizontally centred.
        mPopup_questionType.showAtLocation(this.myNav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void beginSend() {
        // Feedback needs a problem type; the check runs here as well because the view model can
        // call beginSend directly.
        if (mType == 1 && queryProblemTypeBean == null) {
            ToastUtils.showMyToast("请选择问题类型");
            return;
        }
        SimpleDateFormat sdf2 =new SimpleDateFormat("yyyyMMddHHmmss");
        Date date =new Date(System.currentTimeMillis());
        String nowtime = sdf2.format(date);
        // The id is the person id followed by a 14-digit yyyyMMddHHmmss stamp, so two sends by one
        // person within the same second get the same id.
        String id = Constant.person_id+nowtime;
        OrderContentWoExecRecord soso = new OrderContentWoExecRecord();
        MyApplication.getSelf().addWoExecRecord(soso);
        if(mType==0) {
            // operateType "1" marks a remark and "4" marks feedback, which also carries the chosen
            // problem type.
            soso.operateType = "1";
        }else{
            soso.operateType = "4";
            soso.problemType=queryProblemTypeBean;
        }
        soso.step_id  = id;
        soso.data_type = new ArrayList<>();
        // data_type always holds "1"; "2" is added only when there are image keys.
        soso.data_type.add("1");
        if(mList_image_keys!=null && mList_image_keys.size()!=0) {
            soso.data_type.add("2");
        }
        soso.operatorId = Constant.person_id;
        // The operator name is parsed from the JSON in Constant.my_UserModel, while the head
        // portrait comes from the application's user model.
        soso.operatorName = new Gson().fromJson(Constant.my_UserModel, UserContent.class).name;
        soso.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;

        soso.content = description;
        soso.operateTime = nowtime;
        soso.photos = new ArrayList<>();
        soso.photos.addAll(mList_image_keys);
        soso.path_list.addAll(mList_image_path);
        soso.video = video;
        Log.e("TAG", "beginSend: "+mList_image_path.size());
        soso.pic_descs.clear();
        // Each image key gets a PictureBean with an empty description, in key order.
        for (int i = 0; i < mList_image_keys.size(); i++) {
            soso.pic_descs.add(new PictureBean(mList_image_keys.get(i),""));
        }
        soso.sounds.clear();
        soso.sounds.addAll(mList_records);
        soso.allBeizhuImageUUID.addAll(mList_image_keys);
        soso.allBeizhuImageFILE.addAll(mList_image_path);
        soso.exec_code ="";
        soso.control_code ="execute";
        // Built from the same person id and timestamp as step_id, so the two values are equal.
        soso.exec_record_id=soso.operatorId + soso.operateTime;
        // The remark list is created lazily, so the first record on an order starts a new list.
        if(MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark==null) {
            MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark=new ArrayList<>();
        }
        MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark.add(soso);
        // offlineExecRecord is replaced with the application-wide record list, to which this
        // record was added above.
        MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord = MyApplication.getSelf().getWoExecRecord();

        if (mType == 0) {
            ToastUtils.showMyToast("备注已添加");
        }
        // The result Intent has no extras; the caller learns only that a record was added.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        // Runs after finish() on a plain thread, so addLocationOrder does not block the UI thread.
        new Thread(() -> MyApplication.getSelf().addLocationOrder()).start();
    }


    @OnClick(R.id.itemView_question)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.itemView_question) {
            // The reply arrives later through the "load_success" callback, which opens the type
            // popup.
            my_ViewModel.sendRequest_queryProblemTypeByExecutiveFeedback();
        }
    }


    /**
     * Delivered on the main thread because it starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReTakeVideoEventbus reTakeVideoEventbus) {
//        重新录制视频事件
        VideoTakeActivity.launch(this, 514);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the shared watermark flag as the page closes, so the setting does not carry into
        // later screens.
        Constant.WATER_MARK = false;

    }

}
