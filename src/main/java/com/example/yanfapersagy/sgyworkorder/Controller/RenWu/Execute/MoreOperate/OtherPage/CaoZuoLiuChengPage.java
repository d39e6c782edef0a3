/*
 * The activity shows and edits the execution steps of one object inside one matter of the work
 * order held in MyApplication.getSelf().nowChoseOrderContent, addressed by the indexes
 * mCurrentPos_matter, mCurrentPos_obj and mCurrentPos_step. onCreate reads the launch extras, and
 * initPage builds a CaoZuoLiuChengViewModel whose named callbacks drive most UI changes. initStep,
 * refresh and initTitle then pick a step of type "5" and draw the header, the content list, the
 * photo/scan/NFC control bar and the step strip. Camera, scan-code and NFC results and the bottom
 * button feed back into the view model (saveCamera, saveScan, saveNFC, actionSave), usually after
 * setObjPause on the current indexes. EventBus events patch the current step's confirm_result in
 * place and re-render, and info-point images are downloaded one after another and handed to the UI
 * thread through a weak-reference Handler.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.CaoZuoLiuChengStepAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.CaoZuoLiuCheng_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckV2ActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.ObjectSchedulerActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.ImageDownLoadCallBack;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.RequestProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.ProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.SendRepairIdEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Applicant;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderRefreshImageEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderRreshEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentHeadfile;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.PictureBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryObjectVideoURLBySpEqIDModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RefreshDataEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ObjectSign;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DownLoadImageService;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NfcUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Tool_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.NFCPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.CaoZuoLiuChengViewModel;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The unqualified helpers used below (showWithStatus, showSuccessWithStatus, showErrorWithStatus,
 * showFail, dismiss, isHaveInternet, getFilePath, getProjectName, showCreateNewPopup) are
 * inherited. pageBackDelegate is overridden near the end. The page never copies the order: every
 * read and write goes through the shared nowChoseOrderContent object, so changes made here are
 * seen by any other code holding that object.
 */
public class CaoZuoLiuChengPage extends FatherActivity {
    /**
     * Starts the page without the hideTitle and title extras, so getParams_2 reads hideTitle as
     * false and mTitle as null. The object selection bar stays visible and the nav title is left
     * as the layout sets it. Both positions are list indexes into the shared order content, not
     * ids. isScan only has an effect when isEdit is also true, in which case initPage calls
     * setScan on the given object index.
     */
    public static void launch(Activity activity, int mCurrentPos_obj, int mCurrentPos_matter, boolean isEdit, boolean isScan,
                              boolean canChanged, String recommend_control_code) {
        Intent intent = new Intent(activity, CaoZuoLiuChengPage.class);
        intent.putExtra("objectPos", mCurrentPos_obj);
        intent.putExtra("matterPos", mCurrentPos_matter);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("isScan", isScan);
        intent.putExtra("canChanged", canChanged);
        intent.putExtra("recommend_control_code", recommend_control_code);
        activity.startActivity(intent);
    }

    /**
     * Same extras as the shorter overload, plus the two title extras. hideTitle true hides
     * ll_object_select. A title that is not empty only makes initPage set the fixed text "对象详情" on
     * the nav bar; the passed text itself is never displayed.
     */
    public static void launch(Activity activity, int mCurrentPos_obj, int mCurrentPos_matter, boolean isEdit, boolean isScan,
                              boolean canChanged, String recommend_control_code, boolean hideTitle, String title) {
        Intent intent = new Intent(activity, CaoZuoLiuChengPage.class);
        intent.putExtra("objectPos", mCurrentPos_obj);
        intent.putExtra("matterPos", mCurrentPos_matter);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("isScan", isScan);
        intent.putExtra("canChanged", canChanged);
        intent.putExtra("recommend_control_code", recommend_control_code);
        intent.putExtra("hideTitle", hideTitle);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Copied into my_ViewModel.isEdit on every refresh. It also gates the photo, scan and NFC rows
     * and the bottom button, which otherwise only open read-only views or show a failure message.
     */
    public boolean isEdit = false;
    /**
     * Index of the matter inside woBody.matters. It does not change while the page is open; only
     * the object and step indexes move.
     */
    public int mCurrentPos_matter;
    /**
     * Index into matters.get(mCurrentPos_matter).matter_steps. It is moved by initStep, by the
     * previous/next buttons and by setScan, and it is always used together with
     * mCurrentPos_matter.
     */
    public int mCurrentPos_obj;
    /**
     * The starting 0 is replaced by initStep during initPage. The value can stay -1 when no object
     * in the matter has a type "5" step.
     */
    public int mCurrentPos_step = 0;
    @BindView(R.id.normal_state)
    TextView normal_state;
    @BindView(R.id.error_state_iv)
    ImageView error_state_iv;
    @BindView(R.id.error_state_tv)
    TextView error_state_tv;
    @BindView(R.id.error_state_linear)
    LinearLayout error_state_linear;
    @BindView(R.id.tv_objName)
    TextView tvObjName;
    @BindView(R.id.tv_objCode)
    TextView tvObjCode;
    @BindView(R.id.rv_step)
    RecyclerView mRv_steps;
    /**
     * Found with findViewById in initPage rather than bound by ButterKnife. The "shuaXin" and
     * "ChengAdapter" callbacks and refresh redraw it from my_ViewModel.data_Array.
     */
    public MaintenanceDetails maintenanceDetails;
    InputMethodManager imm;
    /**
     * When false, the previous and next buttons are made invisible, but they still take up their
     * space in the layout.
     */
    public boolean canChanged = false;
    @BindView(R.id.btn_pre)
    ImageButton btn_pre;
    @BindView(R.id.btn_next)
    ImageButton btn_next;
    @BindView(R.id.ll_takePhoto)
    LinearLayout llTakePhoto;
    @BindView(R.id.caoZuoLiuChengBut)
    TextView btn_bottom;
    @BindView(R.id.tv_takePhoto)
    TextView tvTakePhoto;
    @BindView(R.id.ll_scanCode)
    LinearLayout llScanCode;
    @BindView(R.id.tv_scanCode)
    TextView tvScanCode;
    @BindView(R.id.iv_takePhoto)
    ImageView ivTakePhoto;
    @BindView(R.id.iv_scanCode)
    ImageView ivScanCode;
    @BindView(R.id.ll_nfc)
    LinearLayout ll_nfc;
    @BindView(R.id.tv_nfc)
    TextView tv_nfc;
    @BindView(R.id.iv_order_photo)
    ImageView iv_order_photo;
    @BindView(R.id.iv_order_scan)
    ImageView iv_order_scan;
    @BindView(R.id.iv_order_nfc)
    ImageView iv_order_nfc;
    @BindView(R.id.caozuoliucheng_relative)
    RelativeLayout caozuoliucheng_relative;
    @BindView(R.id.working_time_tv)
    TextView working_time_tv;
    @BindView(R.id.working_time_ll)
    LinearLayout working_time_ll;
    @BindView(R.id.view_control)
    RelativeLayout view_control;
    @BindView(R.id.tv_batch_choose)
    TextView batchChooseTv;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @BindView(R.id.caozuo_second_tv)
    TextView tvCaozuoSecond;
    @BindView(R.id.pause_fl)
    FrameLayout pauseFl;
    @BindView(R.id.resume_tv)
    TextView resumeTv;

    /**
     * Built with a no-op callback in onCreate after initPage has run. It is used only by onResume
     * to resend the "execute" command for this page's order.
     */
    private DataController dataController;
    /**
     * The adapter created locally in initPage is not stored here, so the first refresh still finds
     * this field null and swaps in a new adapter through chengAdapter. The adapter receives
     * matterSteps and the three indexes when it is constructed. After that, only a "ChengAdapter"
     * callback rebuilds it, and refresh just pushes new data_Array content into it.
     */
    private CaoZuoLiuCheng_Adapter mCaoZuoLiuCheng_adapter;
    private String mTitle;

    /**
     * Order matters. ButterKnife.bind must run before any bound view is touched. getParams_2 must
     * run before initPage, which reads hideTitle, mTitle, canChanged and isEdit. The stored
     * ObjectSign is loaded only after initPage, so a setScan triggered from initPage by the isScan
     * extra still sees the field's initial new ObjectSign().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cao_zuo_liu_cheng_page);
        ButterKnife.bind(this);
        NfcUtil.onCreateNfc(this);
        MyLog.getCassName();
        // Registration is paired with the unregister in onDestroy. The @Subscribe methods at the
        // end of the class assume my_ViewModel.myStep is already set up by the time any event
        // arrives.
        EventBus.getDefault().register(this);
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        getParams_2();
        initPage();
        // Constant.WANDA decides whether the batch-confirm action is offered at all. Whether it is
        // also enabled is decided in the view-model callback.
        if(Constant.WANDA){
            batchChooseTv.setVisibility(View.VISIBLE);
        }else{
            batchChooseTv.setVisibility(View.GONE);
        }
        //如果是需开启进度保存（至对象），需要获取进度
        if(Constant.ObjectSign){
            Gson gson = new Gson();
            String json = PreferencesUtility.getInstance(MyApplication.getContext())
                    .getSomething("ObjectSign"+Constant.person_id);
            if(!TextUtils.isEmpty(json)){
                objectSign = gson.fromJson(json,ObjectSign.class);
            }else {
                objectSign = null;
            }
        }
        // The empty lambda means the controller's completion is ignored here. A refresh after the
        // command is not triggered from this page.
        dataController = new DataController(this, () -> {
        }, "");
        keyBoardListener();
    }

    private boolean isSoftShow;
    /**
     * Detects the soft keyboard by comparing the bottom of the visible window frame with 80% of
     * the screen height. For example, on a 2000 px screen the threshold is 1600. A visible bottom
     * below 1600 counts as keyboard shown, and one above 1600 counts as keyboard hidden.
     * isSoftShow makes each change fire once instead of on every layout pass.
     */
    private void keyBoardListener() {
        //屏幕高度
        int screenHeight = ScreenUtils.getScreenHeight(this);
        float softHeight = 0.8f * screenHeight;
        //注册布局变化监听
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {  //回调
                //判断窗口可见区域大小
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                // r.bottom is the bottom edge of the visible frame, not its height. With the
                // keyboard up this edge rises to the keyboard's top, which is why a plain
                // comparison with the threshold works.
                int windowHeight = r.bottom;
                if (isSoftShow){
                    if (windowHeight > softHeight){
                        //收起软键盘
                        LogUtils.e("weimo","键盘收起啦");
                        isSoftShow = false;
                        // onTouchEditText hides llBottom before showing the keyboard. It is
                        // brought back only when the bottom button is in save mode (label "保存");
                        // in other modes the bar stays as the last showButton callback left it.
                        if("保存".equals(btn_bottom.getText().toString())){
                            llBottom.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    if (windowHeight < softHeight){
                        //弹出软键盘（输入法）
                        LogUtils.e("weimo","键盘弹起啦");
                        isSoftShow = true;
                    }
                }
            }
        });
    }

    /**
     * Reads every launch extra. Missing ints default to 0 and missing booleans to false. orderId
     * is taken from the shared order only when both nowChoseOrderContent and its workOrder exist;
     * otherwise it stays null and onResume skips the re-execute check.
     */
    private void getParams_2(){
        mCurrentPos_matter = getIntent().getIntExtra("matterPos", 0);
        mCurrentPos_obj = getIntent().getIntExtra("objectPos", 0);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        canChanged = getIntent().getBooleanExtra("canChanged", false);
        recommend_control_code = getIntent().getStringExtra("recommend_control_code");
        hideTitle = getIntent().getBooleanExtra("hideTitle", false);
        mTitle = getIntent().getStringExtra("title");
        if (MyApplication.getSelf().nowChoseOrderContent != null &&
                MyApplication.getSelf().nowChoseOrderContent.workOrder != null) {
            orderId = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
        }
    }

    /**
     * Created in initPage and handed to every CaoZuoLiuCheng_Adapter so that audio playback is
     * shared. It is stopped in onPause, resumed in onResume and released in onDestroy through
     * clear.
     */
    private MediaManager mMediaManager;

    @Override
    protected void onPause() {
        super.onPause();
        NfcUtil.onPauseNfc(this);
        if(mMediaManager != null){
            mMediaManager.stop();
        }
    }

    /**
     * needRefresh starts false, so the first resume only arms it. On later resumes, if the shared
     * order's id no longer equals this page's orderId, the "execute" command is resent for this
     * page's order with the saved recommend_control_code. This reloads the order that this page's
     * indexes refer to.
     */
    @Override
    protected void onResume() {
        super.onResume();
        NfcUtil.onResumeNfc(this);
        if(mMediaManager != null){
            mMediaManager.resume();
        }
        if (needRefresh && !TextUtils.isEmpty(orderId)) {
            if (MyApplication.getSelf().nowChoseOrderContent != null
                    && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                dataController.sendCommand("execute", orderId, recommend_control_code, "doing", false);
            }
        } else {
            needRefresh = true;
        }
    }

    /**
     * Resets the static WATER_MARK flag and drops the static NFC adapter so they do not carry over
     * to the next page. The media manager is then released and the page leaves EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constant.WATER_MARK = false;
        NfcUtil.nfcAdapter = null;
        clear();
        EventBus.getDefault().unregister(this);
    }

    private void clear() {
        if(mMediaManager != null){
            mMediaManager.release();
        }
    }

    private NFCPopupWindow mNfcPopupWindow;

    /**
     * NFC intents are processed only while the NFC popup is showing. The object id comes from the
     * tag text in this order: the "key" query value is mapped through getObjId; otherwise the
     * "objId" query value is used; if both are empty, the whole text is looked up as a key. A
     * local match marks the NFC step done. A mismatch with a network connection and non-empty text
     * asks the server through getProjectObjId, and the answer returns as "NFC_SUCCESS" or
     * "NFC_FAIL".
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mNfcPopupWindow != null && mNfcPopupWindow.isShowing()) {
            if (intent.getAction() != null) {
                // Kept in a field because the "NFC_SUCCESS" callback checks whether it is empty to
                // choose between the object-list check and the current-object check.
                tagText = NfcUtil.readNfcData(intent);
                // Uses the view model's copies of the matter and object indexes rather than this
                // page's fields. Those copies are set by initUIData on each refresh.
                String currentObjId = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(my_ViewModel.mCurrentPos_matter)
                        .matter_steps.get(my_ViewModel.mCurrentPos_obj).obj_id;
                String tokenValue = getQueryStrFromUrl(tagText, "key");
                String objID = getQueryStrFromUrl(tagText, "objId");
                if (!TextUtils.isEmpty(tokenValue)) {
                    objID = getObjId(tokenValue);
                } else if (TextUtils.isEmpty(objID)) {
                    objID = getObjId(tagText);
                }
                Log.e("TAG", "handleDecode: " + tagText);
                if (currentObjId.equals(objID)) {
                    mNfcPopupWindow.setSuccessStyle();
                    my_ViewModel.setObjPause(mCurrentPos_matter,mCurrentPos_obj);
                    my_ViewModel.saveNFC();
                }else {
                    if (isHaveInternet()){
                        if(!TextUtils.isEmpty(tagText)){
                            RequestProjectObjIdBean requestProjectObjIdBean = new RequestProjectObjIdBean();
                            requestProjectObjIdBean.user_id = Constant.user_id;
                            requestProjectObjIdBean.qr_code_info = tagText;
                            // The 1 passed here is handed to the view model together with the raw
                            // tag text; the lookup result comes back through the page callback.
                            my_ViewModel.getProjectObjId(requestProjectObjIdBean,1);
                        }else {
                            mNfcPopupWindow.setFailStyle("扫描对象与实际不一致");
                        }
                    }else {
                        mNfcPopupWindow.setFailStyle("扫描失败");
                    }
                }
            }
        }
    }

    /**
     * Returns the value of the last "key=value" pair found in the text, where the value runs up to
     * the next & or the end. For example, url "a?objId=5&objId=7" with key "objId" gives "7", and
     * no match gives "". The key is placed into the pattern as is, so it must contain no regex
     * metacharacters, and url must not be null.
     */
    public static String getQueryStrFromUrl(String url, String key) {
        final String REGEX = key + "=([^&]*)(&|$)";
        Pattern p = Pattern.compile(REGEX);
        Matcher m = p.matcher(url);
        String queryStr = "";
        while (m.find()) {
            queryStr = m.group(1);
        }
        return queryStr;
    }

    /**
     * Set only by the showButton_Edit, showButton_Sure and showButton_Save callbacks to "Edit",
     * "Sure" or "Save". The bottom-button click switches on it, so it stays null until one of
     * those callbacks has arrived.
     */
    public String buttonType;
    /**
     * Builds the page in a fixed order. The media manager comes first because every adapter takes
     * it. The view model comes next because maintenanceDetails is initialised from its data_Array.
     * Then initStep picks the object and step, refresh draws the content and initTitle draws the
     * control bar and step strip. An isScan launch on an editable page ends by switching straight
     * to the scanned object.
     */
    public void initPage() {
        if (hideTitle) {//是否隐藏对象选择栏
            ll_object_select.setVisibility(View.GONE);
        }
        MyApplication.getSelf().pageBlock = this;
        mMediaManager = new MediaManager(this,null);
        MyNavView my_navview = findViewById(R.id.cao_zuo_liu_cheng_nav);
        if (!TextUtils.isEmpty(mTitle)){//是否显示标题
            my_navview.setTitle("对象详情");
        }
        // Right-button tag 6 opens the create-new popup. Every other tag asks for camera
        // permission with SCAN_CODE2, which opens the scanner to choose an object from this
        // matter.
        my_navview.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int tag) {
                finish();
            }

            @Override
            public void rightClick(View v, int tag) {
                switch (tag) {
                    case 6: //新建
                        showCreateNewPopup(v);
                        break;
                    default: //扫码对象选择
                        CheckPermission(SCAN_CODE2);
                        break;
                }
            }
        });
        if (!canChanged) {//是否展示上一个下一个按钮
            btn_pre.setVisibility(View.INVISIBLE);
            btn_next.setVisibility(View.INVISIBLE);
        }

        // On a read-only page the nav bar's first right image is cleared with 0.
        if (!isEdit) {//右侧添加按钮
            my_navview.setRight_1_Image(0);
        }

        // Asks for confirmation first. setAllUISelect then runs with the indexes current at the
        // time of the click, not those from when the listener was attached.
        batchChooseTv.setOnClickListener(view -> {
            MyDialogView myDialogView = new MyDialogView(CaoZuoLiuChengPage.this) {
                @Override
                protected void onRejectClick() {
                    dismiss();
                }

                @Override
                protected void onApproveClick() {
                    dismiss();
                    my_ViewModel.setAllUISelect(mCurrentPos_matter,mCurrentPos_obj,mCurrentPos_step);
                }
            };
            myDialogView.show();
            myDialogView.setTitleText(true, "批量确认");
            myDialogView.setContentText("您确定将工作内容自动标记为正常吗？");
            myDialogView.setApproveText("确定");
            myDialogView.setRejectText("取消");
        });

        // Every callback first updates the object state icon and the batch-confirm button, then
        // acts on the callback name, and finally updates the exception counter. The lambda reads
        // the my_ViewModel field, so the view model must not call it before its constructor has
        // returned and the field is assigned.
        my_ViewModel = new CaoZuoLiuChengViewModel((name, params) -> {
            if (my_ViewModel.matterSteps.obj_finish) {
                iv_state.setImageResource(R.mipmap.do_done);
            } else {
                iv_state.setImageResource(R.mipmap.do_continued);
            }
            // Batch confirm is enabled only when all of these hold: the step is in sure mode and
            // editable, it is not finished, canClickBatchChoose is set, the step notice is empty
            // or has been confirmed or submitted, and pre_execute_result is empty or equals
            // pre_execute. Any failing condition greys the button out and disables it.
            if(my_ViewModel.isSure&&my_ViewModel.isEdit&&!my_ViewModel.step.step_finish && canClickBatchChoose
                    && (TextUtils.isEmpty(my_ViewModel.myStep.notice) || my_ViewModel.myStep.pre_conform_click || my_ViewModel.myStep.isSubmit)
                    && (TextUtils.isEmpty(my_ViewModel.myStep.pre_execute_result) || my_ViewModel.myStep.pre_execute_result.equals(my_ViewModel.myStep.pre_execute))){
                batchChooseTv.setTextColor(getResources().getColor(R.color.blue_2F48B7));
                batchChooseTv.setEnabled(true);
            }else{
                batchChooseTv.setTextColor(getResources().getColor(R.color.blue_332F48B7));
                batchChooseTv.setEnabled(false);
            }
            switch (name) {
                case "NFC_FAIL":
                    // Reached after a server lookup of the tag text fails. mNfcPopupWindow is only
                    // created by the NFC row click, so this assumes the lookup was started from
                    // the popup flow.
                    mNfcPopupWindow.setFailStyle("扫描失败");
                    break;
                case "NFC_SUCCESS":
                    ProjectObjIdBean bean = (ProjectObjIdBean) params;
                    // With no tag text, the scanned id is checked against the object list stored
                    // in pageMatterStepses when the scan-to-select flow started. With tag text, it
                    // must equal the current object's id.
                    if (TextUtils.isEmpty(tagText)){
                        ArrayList<MatterSteps> currentObjSteps = MyApplication.getSelf().pageMatterStepses;
                        // getHasObjSteps returns null for a missing or empty list, and both null
                        // and an empty result end in the log line below without changing the
                        // popup.
                        ArrayList<MatterSteps> matterSteps = getHasObjSteps(bean.obj_id, currentObjSteps);
                        if (matterSteps != null && matterSteps.size() > 0){
                            mNfcPopupWindow.setSuccessStyle();
                            my_ViewModel.setObjPause(mCurrentPos_matter,mCurrentPos_obj);
                            my_ViewModel.saveNFC();
                        }else {
                            LogUtils.e("没有查找到对应对象ID");
                        }
                    }else {
                        String currentObjId = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(my_ViewModel.mCurrentPos_matter)
                                .matter_steps.get(my_ViewModel.mCurrentPos_obj).obj_id;
                        if (currentObjId != null && currentObjId.equals(bean.obj_id)){
                            mNfcPopupWindow.setSuccessStyle();
                            my_ViewModel.setObjPause(mCurrentPos_matter,mCurrentPos_obj);
                            my_ViewModel.saveNFC();
                        }else {
                            mNfcPopupWindow.setFailStyle("扫描对象与实际不一致");
                        }
                    }
                    break;
                // A null or empty camera list shows an error. Exactly one camera plays its URL
                // directly. More than one opens the chooser with the current object and all three
                // indexes, so the chosen video can be tied back to this step.
                case "VIDEO_SCUESS":
                    dismiss();
                    ArrayList<QueryObjectVideoURLBySpEqIDModel> mvideoList = (ArrayList<QueryObjectVideoURLBySpEqIDModel>) params;
                    if(CommonUtils.IsNull(mvideoList)){
                        showErrorWithStatus("未获取到摄像头");
                    }else {
                        if (mvideoList.size() == 1){//直接播放
                            String videoUrl = mvideoList.get(0).obj_url;
                            VideoActivity.launch(CaoZuoLiuChengPage.this,videoUrl,mCurrentPos_matter,mCurrentPos_obj,mCurrentPos_step);
                        }else {//摄像头选择
                            VideoListActivity.launch(CaoZuoLiuChengPage.this,my_ViewModel.matterSteps.obj_id,my_ViewModel.matterSteps.obj_code,my_ViewModel.matterSteps.obj_name,MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.projectId,
                                    mCurrentPos_matter,mCurrentPos_obj,mCurrentPos_step,mvideoList);
                        }
                    }
                    break;
                // Hides the progress dialog and shows the error text only when the view model
                // supplied one.
                case "saveWorkOrder_failure":
                    dismiss();
                    if (params != null) {
                        showErrorWithStatus((String) params);
                    }
                    break;
                // The params text selects the branch. "上传文件" swaps in an upload progress dialog
                // and waits. "无文件" and any other non-null text both reload the title and the
                // content, with the other text also showing a success message. When the object is
                // finished, the stored ObjectSign progress is cleared and the page closes unless
                // hasException is set. After that, an existing step adapter is notified and the
                // content is refreshed again.
                case "saveWorkOrder_success":
                    if (params != null) {
                        String type = (String)params;
                        if(type.equals("上传文件")){
                            dismiss();
                            showWithStatus("上传文件");
                        }else if(type.equals("无文件")){
                            dismiss();
                            if (my_ViewModel.matterSteps.obj_finish) {
                                if (Constant.ObjectSign) {
                                    PreferencesUtility.getInstance(MyApplication.getContext())
                                            .setSomething("ObjectSign"+Constant.person_id, null);
                                }
                                if (!my_ViewModel.hasException) {
                                    finish();
                                }
                            }
                            initTitle();
                            refresh();
                        }else {
                            showSuccessWithStatus("上传成功");
                            if (my_ViewModel.matterSteps.obj_finish) {
                                if (Constant.ObjectSign) {
                                    PreferencesUtility.getInstance(MyApplication.getContext())
                                            .setSomething("ObjectSign"+Constant.person_id, null);
                                }
                                if (!my_ViewModel.hasException) {
                                    finish();
                                }
                            }
                            initTitle();
                            refresh();
                        }
                    }
                    if (mCaoZuoLiuChengStepAdapter != null) {
                        mCaoZuoLiuChengStepAdapter.notifyDataSetChanged();
                        /*刷新*/
                        refresh();
                    }
                    break;
                // A numeric params value is an index into data_Array; for example "3" redraws the
                // list only if data_Array.get(3) is a "cell5" cell. Null params redraws the whole
                // list on a posted runnable, after the current layout pass. Any other text does
                // nothing.
                case "shuaXin":
                    if(params != null){
                        if(CommonUtils.isNumeric(params.toString())) {
                            int pos = Integer.parseInt(params.toString());
                            if (my_ViewModel.data_Array.get(pos).cell_Type.equals("cell5")) {
                                maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                            }
                        }
                    }else {
                        maintenanceDetails.post(() -> maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array));
                    }
                    break;
                case "ShuaTitle":
                    initTitle();
                    break;
                // The showButton cases set the bottom label and buttonType together. The Edit and
                // Save modes also show caozuoliucheng_relative, Sure mode hides it, and Gone hides
                // only the bottom bar, leaving buttonType as it was.
                case "showButton_Edit":
                    llBottom.setVisibility(View.VISIBLE);
                    btn_bottom.setText("编辑");
                    caozuoliucheng_relative.setVisibility(View.VISIBLE);
                    buttonType = "Edit";
                    break;
                case "showButton_Sure":
                    llBottom.setVisibility(View.VISIBLE);
                    btn_bottom.setText("确定");
                    caozuoliucheng_relative.setVisibility(View.GONE);
                    buttonType = "Sure";
                    break;
                case "showButton_Save":
                    llBottom.setVisibility(View.VISIBLE);
                    btn_bottom.setText("保存");
                    caozuoliucheng_relative.setVisibility(View.VISIBLE);
                    buttonType = "Save";
                    break;
                case "showButton_Gone":
                    llBottom.setVisibility(View.GONE);
                    break;
                // The four remark cases differ in two ways: the trailing digit 1 sets WATER_MARK
                // and passes true, and the leading remarkClick1x or remarkClick2x passes 0 or 1 as
                // the last argument.
                case "remarkClick11":/*跳转至水印页面*/
                    Constant.WATER_MARK = true;
                    RemarkOrderPointsHistoryActivity.launch(CaoZuoLiuChengPage.this,true,0);
                    break;
                case "remarkClick12": /*跳转至历史记录*/
                    RemarkOrderPointsHistoryActivity.launch(CaoZuoLiuChengPage.this,false,0);
                    break;
                case "remarkClick21"://跳转至水印页面
                    Constant.WATER_MARK = true;
                    RemarkOrderPointsHistoryActivity.launch(CaoZuoLiuChengPage.this,true,1);
                    break;
                case "remarkClick22"://跳转至历史记录
                    RemarkOrderPointsHistoryActivity.launch(CaoZuoLiuChengPage.this,false,1);
                    break;
                // Rebuilds the content adapter with the indexes current at this moment and
                // reattaches its callbacks. This is the only path, apart from refresh's first
                // call, that replaces mCaoZuoLiuCheng_adapter.
                case "ChengAdapter":/*创建适配器*/
                    mCaoZuoLiuCheng_adapter = new CaoZuoLiuCheng_Adapter(my_ViewModel.data_Array, CaoZuoLiuChengPage.this,mMediaManager,my_ViewModel.matterSteps,mCurrentPos_matter,mCurrentPos_obj,mCurrentPos_step);
                    mCaoZuoLiuCheng_adapter.setOnQueryVideo(new CaoZuoLiuCheng_Adapter.QueryVideo() {
                        @Override
                        public void onQueryVideo() {
                            my_ViewModel.queryObjectVideoURLBySpEqID(my_ViewModel.matterSteps.obj_id,
                                    my_ViewModel.matterSteps.obj_code,my_ViewModel.matterSteps.obj_name,
                                    MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.projectId);
                        }

                        @Override
                        public void onQuerydata() {
                            if(hasInfoPoint()){
                                return;
                            }
                            ChoseDataActivity.launch(CaoZuoLiuChengPage.this,my_ViewModel.matterSteps.obj_id,
                                    my_ViewModel.matterSteps.obj_code,my_ViewModel.matterSteps.obj_name,
                                    MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.projectId,
                                    mCurrentPos_matter,mCurrentPos_obj,mCurrentPos_step);
                        }

                        @Override
                        public void onTouchEditText(EditText editText) {
                            llBottom.setVisibility(View.GONE);
                            editText.requestFocus();
                            editText.post(() -> imm.showSoftInput(editText, 0));
                        }
                    });
                    maintenanceDetails.chengAdapter(mCaoZuoLiuCheng_adapter);
                    maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                    break;
                case "CameraAndScan":/*刷新*/
                    refresh();
                    break;
                // Opens the create-check page prefilled with the current object, the project id,
                // its name and the order id, and passes the abnormal custom item in the last
                // object slot with the info point slot null. Constant.WANDA selects the V2 helper
                // with "5"; otherwise the older helper gets "2".
                case "abnormal_custom_to_event":
                    MatterSteps2CCustoms abnormal_custom = (MatterSteps2CCustoms) params;
                    Log.e("tag", "description===" + abnormal_custom.items.size());
                    if(Constant.WANDA){
                        CreateNewCheckV2ActivityHelp.launch(this, true,
                                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId,
                                getProjectName(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId),
                                my_ViewModel.matterSteps.obj_id, my_ViewModel.matterSteps.obj_name, my_ViewModel.matterSteps.obj_type
                                , my_ViewModel.matterSteps.obj_code, MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId, null,
                                abnormal_custom, true,"5");
                    }else {
                        CreateNewCheckActivityHelp.launch(this, true,
                                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId,
                                getProjectName(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId),
                                my_ViewModel.matterSteps.obj_id, my_ViewModel.matterSteps.obj_name, my_ViewModel.matterSteps.obj_type
                                , my_ViewModel.matterSteps.obj_code, MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId, null,
                                abnormal_custom, true,"2");
                    }
                    break;
                // Mirrors the custom case, but the abnormal info point goes in the earlier slot
                // and the custom slot is null.
                case "abnormal_infopoint_to_event":
                    MatterSteps2CInfoPoint abnormal = (MatterSteps2CInfoPoint) params;
                    Log.e("tag", "description===" + abnormal.remark.size());
                    if (Constant.WANDA){
                        CreateNewCheckV2ActivityHelp.launch(this, true, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId, getProjectName(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId),
                                my_ViewModel.matterSteps.obj_id, my_ViewModel.matterSteps.obj_name, my_ViewModel.matterSteps.obj_type
                                , my_ViewModel.matterSteps.obj_code, MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId, abnormal, null, true,"5");
                    }else {
                        CreateNewCheckActivityHelp.launch(this, true, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId, getProjectName(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId),
                                my_ViewModel.matterSteps.obj_id, my_ViewModel.matterSteps.obj_name, my_ViewModel.matterSteps.obj_type
                                , my_ViewModel.matterSteps.obj_code, MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId, abnormal, null, true,"2");
                    }
                    break;
                default:
                    break;
            }
            // getExceptCount returns text, so "0" is compared as a string. Any other value shows
            // the error strip with that count, for example "2" shows two exception points.
            if ("0".equals(my_ViewModel.getExceptCount())) {
                normal_state.setVisibility(View.VISIBLE);
                error_state_linear.setVisibility(View.GONE);
            } else {
                normal_state.setVisibility(View.GONE);
                error_state_linear.setVisibility(View.VISIBLE);
                error_state_tv.setText("异常点" + my_ViewModel.getExceptCount() + "个");
            }

        }, this);
        maintenanceDetails = (MaintenanceDetails) findViewById(R.id.caoZuoLiuChengList);
        maintenanceDetails.setVisibility(View.VISIBLE);
        // This adapter is given to init_Data only for the first layout. The first refresh replaces
        // it with mCaoZuoLiuCheng_adapter, so its callbacks only matter until then.
        CaoZuoLiuCheng_Adapter mAdapter = new CaoZuoLiuCheng_Adapter(my_ViewModel.data_Array, CaoZuoLiuChengPage.this,mMediaManager,my_ViewModel.matterSteps,mCurrentPos_matter,mCurrentPos_obj,mCurrentPos_step);
        mAdapter.setOnQueryVideo(new CaoZuoLiuCheng_Adapter.QueryVideo() {
            @Override
            public void onQueryVideo() {
                my_ViewModel.queryObjectVideoURLBySpEqID(my_ViewModel.matterSteps.obj_id,
                        my_ViewModel.matterSteps.obj_code,my_ViewModel.matterSteps.obj_name,
                        MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.projectId);
            }

            @Override
            public void onQuerydata() {
                // hasInfoPoint returns true when nothing was found, after showing an error, so
                // data selection opens only when the current step has at least one info point
                // code.
                if(hasInfoPoint()){
                    return;
                }
                ChoseDataActivity.launch(CaoZuoLiuChengPage.this,my_ViewModel.matterSteps.obj_id,
                        my_ViewModel.matterSteps.obj_code,my_ViewModel.matterSteps.obj_name,
                        MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.projectId,
                        mCurrentPos_matter,mCurrentPos_obj,mCurrentPos_step);
            }

            @Override
            public void onTouchEditText(EditText editText) {
                llBottom.setVisibility(View.GONE);
                editText.requestFocus();
                editText.post(() -> imm.showSoftInput(editText, 0));
            }
        });
        maintenanceDetails.init_Data(my_ViewModel.data_Array, mAdapter);
        maintenanceDetails.setOnItemClickListener(new MaintenanceDetails.ItemClickListener() {
            @Override
            public void onItemClick(View view, Universal_Cell_Class cell_class) {

            }
        });
        // initStep must come before refresh because refresh indexes matter_steps with
        // mCurrentPos_obj, and initStep can move that index forward.
        initStep();
        refresh();
        initTitle();
        // Read here instead of in getParams_2. It triggers setScan only on an editable page, and
        // only after the first render.
        boolean isScan = getIntent().getBooleanExtra("isScan", false);
        if (isScan && isEdit) {
            setScan(mCurrentPos_obj);
        }
    }

    /**
     * Collects the info_points codes of every confirm_result in the current step, skipping results
     * whose list is null or empty. Returns true, after showing "未获取到信息点", when nothing was
     * collected; returns false when at least one code exists. For example, two results with 0 and
     * 3 points give three codes and false.
     */
    final boolean hasInfoPoint(){
        ArrayList<String> mInfo = new ArrayList<>();
        for(int i = 0;i < MyApplication.getSelf().nowChoseOrderContent
                .workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps
                .get(mCurrentPos_obj).steps.get(mCurrentPos_step).confirm_result.size();i++){
            if(!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent
                    .workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps
                    .get(mCurrentPos_obj).steps.get(mCurrentPos_step).confirm_result.get(i).info_points)){
                for(int j = 0;j < MyApplication.getSelf().nowChoseOrderContent
                        .workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps
                        .get(mCurrentPos_obj).steps.get(mCurrentPos_step).confirm_result.get(i).info_points.size();j++){
                    mInfo.add(MyApplication.getSelf().nowChoseOrderContent
                            .workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps
                            .get(mCurrentPos_obj).steps.get(mCurrentPos_step).confirm_result.get(i).info_points.get(j).code);
                }
            }
        }
        if(CommonUtils.IsNull(mInfo)){
            showErrorWithStatus("未获取到信息点");
            return true;
        }else{
            return false;
        }
    }

    @BindView(R.id.ll_object_select)
    RelativeLayout ll_object_select;
    @BindView(R.id.root)
    RelativeLayout root;
    private boolean hideTitle;//是否隐藏标题


    /**
     * Draws one row per control item the current step has: "3" for photo, "4" for scan code and
     * "10" for NFC. A finished item, or one with PeiEn_isEnd set, switches its row to view mode
     * with the "（查看）" label. A pending item shows its order icon, using the light variant when the
     * page is read-only, and for NFC also when isNFCUse returns 0. view_control is hidden only
     * when all three rows are gone.
     */
    private void initTitle() {
        MatterSteps2 cStep = my_ViewModel.hasControlItem("3");
        if (cStep != null) {
            llTakePhoto.setVisibility(View.VISIBLE);
            if (cStep.step_finish || cStep.PeiEn_isEnd) {
                tvTakePhoto.setTextColor(getResources().getColor(R.color.blue_2F48B7));
                tvTakePhoto.setText("拍照（查看）");
                iv_order_photo.setVisibility(View.GONE);
                ivTakePhoto.setVisibility(View.GONE);
                tvCaozuoSecond.setVisibility(View.GONE);
            } else {
                iv_order_photo.setVisibility(View.VISIBLE);
                if(!isEdit) {
                    tvTakePhoto.setTextColor(getResources().getColor(R.color.blue_332F48B7));
                    iv_order_photo.setImageResource(R.mipmap.icon_order_photo_light);
                }
                else {
                    tvTakePhoto.setTextColor(getResources().getColor(R.color.blue_2F48B7));
                    iv_order_photo.setImageResource(R.mipmap.icon_order_photo);
                }
                tvTakePhoto.setText("拍照");
                ivTakePhoto.setVisibility(View.GONE);
            }
        } else {
            llTakePhoto.setVisibility(View.GONE);
        }

        MatterSteps2 cStep2 = my_ViewModel.hasControlItem("4");
        if (cStep2 != null) {
            llScanCode.setVisibility(View.VISIBLE);
            if (cStep2.step_finish || cStep2.PeiEn_isEnd) {
                tvScanCode.setTextColor(getResources().getColor(R.color.blue_2F48B7));
                tvScanCode.setText("扫码（查看）");
                iv_order_scan.setVisibility(View.GONE);
                ivScanCode.setVisibility(View.GONE);
                iv_order_scan.setVisibility(View.GONE);
            } else {
                iv_order_scan.setVisibility(View.VISIBLE);
                if(!isEdit) {
                    iv_order_scan.setImageResource(R.mipmap.icon_order_exe_scan_light);
                    tvScanCode.setTextColor(getResources().getColor(R.color.blue_332F48B7));
                }else {
                    iv_order_scan.setImageResource(R.mipmap.icon_order_exe_scan);
                    tvScanCode.setTextColor(getResources().getColor(R.color.blue_2F48B7));
                }
                tvScanCode.setText("扫码");
                ivScanCode.setVisibility(View.GONE);
            }

        } else {
            llScanCode.setVisibility(View.GONE);
        }

        // This first check reads ll_nfc's visibility before the NFC row below is updated. The
        // second check after the NFC block, using the final state of all three rows, is the one
        // that decides.
        if(llTakePhoto.getVisibility()==View.GONE&&llScanCode.getVisibility()==View.GONE&&ll_nfc.getVisibility()==View.GONE){
            view_control.setVisibility(View.GONE);
        }else {
            view_control.setVisibility(View.VISIBLE);
        }
        MatterSteps2 cStep_nfc = my_ViewModel.hasControlItem("10"); /*nfc操作控制*/
        if (cStep_nfc != null) {
            ll_nfc.setVisibility(View.VISIBLE);
            if (cStep_nfc.step_finish || cStep_nfc.PeiEn_isEnd) {
                tv_nfc.setTextColor(getResources().getColor(R.color.blue_2F48B7));
                tv_nfc.setText("NFC（查看）");
                iv_order_nfc.setVisibility(View.GONE);
                iv_order_nfc.setVisibility(View.GONE);
            } else {
                iv_order_nfc.setVisibility(View.VISIBLE);
                if(!isEdit||NfcUtil.isNFCUse(NfcUtil.nfcAdapter) == 0) {
                    iv_order_nfc.setImageResource(R.mipmap.icon_order_nfc_light);
                    tv_nfc.setTextColor(getResources().getColor(R.color.blue_332F48B7));
                }else {
                    iv_order_nfc.setImageResource(R.mipmap.icon_order_nfc);
                    tv_nfc.setTextColor(getResources().getColor(R.color.blue_2F48B7));
                }
                tv_nfc.setText("NFC");
            }
        } else {
            ll_nfc.setVisibility(View.GONE);
        }

        if(llTakePhoto.getVisibility()==View.GONE&&ll_nfc.getVisibility()==View.GONE&&llScanCode.getVisibility()==View.GONE){
            view_control.setVisibility(View.GONE);
        }else {
            view_control.setVisibility(View.VISIBLE);
        }
        // The step strip gets a new adapter on every initTitle call, built from getAllStep, and
        // the current step is highlighted again at the end.
        mRv_steps.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mCaoZuoLiuChengStepAdapter = new CaoZuoLiuChengStepAdapter(this, my_ViewModel.getAllStep());
        // Tapping the step already shown does nothing. Otherwise exceptionCount is reset, and when
        // the view model reports unsaved changes (hasOperate), the switch waits for the confirm
        // dialog. Cancelling keeps the old step, but the reset count stays.
        mCaoZuoLiuChengStepAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.BaseOnItemClickListener) (adapter, view, position) -> {
            Log.e("tag","currentPos="+mCurrentPos_step+",pos="+position);
            if (position != mCurrentPos_step) {
                my_ViewModel.exceptionCount = 0;
                if (my_ViewModel.hasOperate) {
                    sureChange(() -> {
                        mCurrentPos_step = position;
                        mCaoZuoLiuChengStepAdapter.notifyDateSetChanged(position);
                        refresh();
                    });
                } else {
                    mCurrentPos_step = position;
                    mCaoZuoLiuChengStepAdapter.notifyDateSetChanged(position);
                    refresh();
                }
            }
        });
        mRv_steps.setAdapter(mCaoZuoLiuChengStepAdapter);
        mCaoZuoLiuChengStepAdapter.notifyDateSetChanged(mCurrentPos_step);
    }

    private CaoZuoLiuChengStepAdapter mCaoZuoLiuChengStepAdapter;
    public CaoZuoLiuChengViewModel my_ViewModel;
    public ArrayList<Universal_Cell_Class> data_Array = new ArrayList<>();

    /**
     * Starts from the step of type "5" in the current object and, while none is found (-1), moves
     * to the next object. It stops at the last object even if that one also has none. For example,
     * if objects 2 and 3 lack such a step and object 4 has one at index 1, starting at 2 ends with
     * obj 4 and step 1. The loop is skipped entirely when there is no shared order.
     */
    private void initStep() {
        mCurrentPos_step = my_ViewModel.getStepPosition("5", mCurrentPos_matter, mCurrentPos_obj);
        while (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null) {
            if (mCurrentPos_step == -1 &&
                    mCurrentPos_obj < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.size() - 1) {
                mCurrentPos_obj++;
                mCurrentPos_step = my_ViewModel.getStepPosition("5", mCurrentPos_matter, mCurrentPos_obj);
            } else {
                break;
            }
        }
    }

    /**
     * Replaced in onCreate by the stored JSON or by null when Constant.ObjectSign is on, so code
     * reading it must allow for null.
     */
    public ObjectSign objectSign = new ObjectSign();
    /**
     * Rebuilds everything that depends on the current object and step: the pause overlay, the
     * header name and code, the working-time link, the sure mode, the view model's UI data, the
     * list and the exception counter. It ends by re-enabling batch confirm. Every read goes
     * through the shared order with the three indexes, so those indexes must be valid here.
     */
    public void refresh() {
        if (Constant.ObjectSign && "5".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderState)){
            // The pause overlay appears only when progress saving is on, the order state is "5",
            // the page is editable and the object's pause_flag is exactly "1". In every other case
            // it is hidden.
            if (my_ViewModel.isEdit && !TextUtils.isEmpty(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody
                    .matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj)
                    .pause_flag) && "1".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody
                    .matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj)
                    .pause_flag)) {
                pauseFl.setVisibility(View.VISIBLE);
                //挂起时遮罩层拦截点击
                pauseFl.setOnClickListener(v -> {});
            } else {
                pauseFl.setVisibility(View.GONE);
            }
        }else {
            pauseFl.setVisibility(View.GONE);
        }

        my_ViewModel.exceptionCount = 0;
        tvObjName.setText("@" + MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter)
                .matter_steps.get(mCurrentPos_obj).obj_name);
        String objCode = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter)
                .matter_steps.get(mCurrentPos_obj).obj_code;
        // An empty or null object code is shown as "--".
        tvObjCode.setText(TextUtils.isEmpty(objCode)?"--":objCode);

        //work时间块展示
        if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody
                .matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).obj_show_item.contains
                ("working_time")){
            working_time_ll.setVisibility(View.VISIBLE);
            working_time_tv.setOnClickListener(view -> {
                ObjectSchedulerActivity.launch(CaoZuoLiuChengPage.this,
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId,MyApplication
                                .getSelf().nowChoseOrderContent.workOrder.woBody
                                .matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).obj_id
                ,MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody
                                .matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).obj_type);
            });
        }else {
            working_time_ll.setVisibility(View.GONE);
        }

        Log.e("TAG", "refresh: mCurrentPos_matter--" + mCurrentPos_matter);
        Log.e("TAG", "refresh: mCurrentPos_obj--" + mCurrentPos_obj);
        Log.e("TAG", "refresh: mCurrentPos_step--" + mCurrentPos_step);
        if (isEdit) {
            my_ViewModel.isEdit = isEdit;
            // On an editable page, a finished step with autoSave on opens out of sure mode, except
            // once after returning from an info-point photo. isFromInfoPointCamera is consumed
            // here, so the next refresh falls back to the normal rule. An unfinished step, or one
            // without autoSave, is always in sure mode.
            if (my_ViewModel.getCurrentStepIsFinished(mCurrentPos_matter, mCurrentPos_obj, mCurrentPos_step) && my_ViewModel.autoSave) {
                my_ViewModel.isSure = false;
                if(my_ViewModel.isFromInfoPointCamera){//从信息点拍照出来需要
                    my_ViewModel.isSure = true;
                    my_ViewModel.isFromInfoPointCamera = false;
                }
            } else {
                my_ViewModel.isSure = true;
            }
            Log.e("TAG", "refresh: isSure--" + my_ViewModel.isSure);
        }
        // Must come after isSure and isEdit are set, because initUIData builds data_Array for the
        // given indexes using those flags.
        my_ViewModel.initUIData(mCurrentPos_matter, mCurrentPos_obj, mCurrentPos_step);

        if (mCaoZuoLiuCheng_adapter == null) {
            mCaoZuoLiuCheng_adapter = new CaoZuoLiuCheng_Adapter(my_ViewModel.data_Array, CaoZuoLiuChengPage.this,mMediaManager,my_ViewModel.matterSteps,mCurrentPos_matter,mCurrentPos_obj,mCurrentPos_step);
            mCaoZuoLiuCheng_adapter.setOnQueryVideo(new CaoZuoLiuCheng_Adapter.QueryVideo() {
                @Override
                public void onQueryVideo() {
                    my_ViewModel.queryObjectVideoURLBySpEqID(my_ViewModel.matterSteps.obj_id,
                            my_ViewModel.matterSteps.obj_code,my_ViewModel.matterSteps.obj_name,
                            MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.projectId);
                }

                @Override
                public void onQuerydata() {
                    if(hasInfoPoint()){
                        return;
                    }
                    ChoseDataActivity.launch(CaoZuoLiuChengPage.this,my_ViewModel.matterSteps.obj_id,
                            my_ViewModel.matterSteps.obj_code,my_ViewModel.matterSteps.obj_name,
                            MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.projectId,
                            mCurrentPos_matter,mCurrentPos_obj,mCurrentPos_step);
                }

                @Override
                public void onTouchEditText(EditText editText) {
                    llBottom.setVisibility(View.GONE);
                    editText.requestFocus();
                    editText.post(() -> imm.showSoftInput(editText, 0));
                }
            });
            maintenanceDetails.chengAdapter(mCaoZuoLiuCheng_adapter);
        }
        maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
        if ("0".equals(my_ViewModel.getExceptCount())) {
            normal_state.setVisibility(View.VISIBLE);
            error_state_linear.setVisibility(View.GONE);
        } else {
            normal_state.setVisibility(View.GONE);
            error_state_linear.setVisibility(View.VISIBLE);
            error_state_tv.setText("异常点" + my_ViewModel.getExceptCount() + "个");
        }
        canClickBatchChoose = true;
    }

    /**
     * Bound by ButterKnife to the listed view ids. Every branch reads the current indexes at click
     * time.
     */
    @OnClick({R.id.btn_pre, R.id.btn_next, R.id.caoZuoLiuChengBut, R.id.ll_nfc,
            R.id.ll_scanCode, R.id.ll_takePhoto,
            R.id.resume_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pre:
                // Moves back one object, undoing the move if it falls below getFirstObject. For
                // example, with first 0 and current 0, the index becomes -1, is restored to 0 and
                // the "first one" toast is shown. Unsaved changes require confirmation first.
                if (my_ViewModel.hasOperate) {
                    sureChange(() -> {
                        mCurrentPos_obj--;
                        if (mCurrentPos_obj >= my_ViewModel.getFirstObject()) {
                            initStep();
                            refresh();
                            initTitle();
                        } else {
                            mCurrentPos_obj++;
                            ToastUtils.showMyToast("已经是第一个！");
                        }
                    });
                } else {
                    mCurrentPos_obj--;
                    if (mCurrentPos_obj >= my_ViewModel.getFirstObject()) {
                        initStep();
                        refresh();
                        initTitle();
                    } else {
                        mCurrentPos_obj++;
                        ToastUtils.showMyToast("已经是第一个！");
                    }
                }
                break;
            case R.id.btn_next:
                // getLastObject is treated as an exclusive bound. For example, with a bound of 5
                // and current 4, the index becomes 5, which fails the check, is set to 4 again and
                // shows the "last one" toast. A successful move re-runs initStep, so the page can
                // land on a later object that has a type "5" step.
                if (my_ViewModel.hasOperate) {
                    sureChange(() -> {
                        mCurrentPos_obj++;
                        if (mCurrentPos_obj < my_ViewModel.getLastObject()) {
                            initStep();
                            refresh();
                            initTitle();
                            my_ViewModel.exceptionCount = 0;
                        } else {
                            mCurrentPos_obj = my_ViewModel.getLastObject() - 1;
                            ToastUtils.showMyToast("已经是最后一个！");
                        }
                    });
                } else {
                    mCurrentPos_obj++;
                    if (mCurrentPos_obj < my_ViewModel.getLastObject()) {
                        initStep();
                        refresh();
                        initTitle();
                        my_ViewModel.exceptionCount = 0;
                    } else {
                        mCurrentPos_obj = my_ViewModel.getLastObject() - 1;
                        ToastUtils.showMyToast("已经是最后一个！");
                    }
                }
                break;
            // On an editable page, a finished photo item opens the photo viewer in mode 3 with the
            // watermark flag set, and an unfinished one asks for camera permission with
            // CAMERA_CODE. On a read-only page, only a finished item opens the viewer, in mode 0.
            // The feedback for that step is passed through the shared pageParams.
            case R.id.ll_takePhoto:
                MatterSteps2 cStep = my_ViewModel.hasControlItem("3");
                if (isEdit) {
                    if (cStep != null && cStep.step_finish) {//查看
                        MyApplication.getSelf().pageParams = my_ViewModel.getFeedbackForStep(cStep.step_id);
                        Constant.WATER_MARK  = true;
                        ShowImagePage.launch(this,3,isEdit);
                    }else{
                        CheckPermission(CAMERA_CODE);
                    }
                } else {
                    if (cStep != null && cStep.step_finish) {
                        MyApplication.getSelf().pageParams = my_ViewModel.getFeedbackForStep(cStep.step_id);
                        ShowImagePage.launch(this,0,isEdit);
                    }
                }
                break;
            // The action follows buttonType as set by the showButton callbacks. Save clears
            // hasException and exceptionCount before actionSave and redraws the exception counter
            // straight away. Save and Sure also update the object's pause state. A read-only page
            // only shows the "finish the previous stage first" failure.
            case R.id.caoZuoLiuChengBut:
                if (isEdit) {
                    switch (buttonType){
                        case "Edit":
                            my_ViewModel.actionEdit();
                            break;
                        case "Save":
                            my_ViewModel.hasException = false;
                            my_ViewModel.exceptionCount = 0;
                            my_ViewModel.actionSave();
                            if ("0".equals(my_ViewModel.getExceptCount())) {
                                normal_state.setVisibility(View.VISIBLE);
                                error_state_linear.setVisibility(View.GONE);
                            } else {
                                normal_state.setVisibility(View.GONE);
                                error_state_linear.setVisibility(View.VISIBLE);
                                error_state_tv.setText("异常点" + my_ViewModel.getExceptCount() + "个");
                            }
                            my_ViewModel.setObjPause(mCurrentPos_matter,mCurrentPos_obj);
                            break;
                        case "Sure":
                            my_ViewModel.actionSure();
                            my_ViewModel.setObjPause(mCurrentPos_matter,mCurrentPos_obj);
                            break;
                        default:
                            break;
                    }
                } else {
                    showFail("请先完成上一阶段操作");
                }
                break;
            // cStep2 is dereferenced directly. The row is only visible when initTitle found
            // control item "4", so a click implies the item exists. A finished item shows who
            // scanned it and when, and an unfinished item on an editable page opens the scanner
            // through SCAN_CODE1.
            case R.id.ll_scanCode:
                MatterSteps2 cStep2 = my_ViewModel.hasControlItem("4");
                if (isEdit) {
                    if (cStep2.step_finish) {//查看
                        showPositionInfo("4");
                    }else{
                        CheckPermission(SCAN_CODE1);
                    }
                } else {
                    if (cStep2.step_finish) {
                        showPositionInfo("4");
                    }
                }
                break;
            // For a pending NFC item on an editable page, an isNFCUse result of 1 offers the
            // system NFC settings, 0 does nothing, and any other value opens the NFC popup in
            // searching mode. Only that open popup lets onNewIntent process a tag.
            case R.id.ll_nfc: /*检测设置nfc*/
                MatterSteps2 cStep3_nfc = my_ViewModel.hasControlItem("10");
                if (isEdit) {
                    if (!cStep3_nfc.step_finish) {
                        int flag = NfcUtil.isNFCUse(NfcUtil.nfcAdapter);
                        if(flag == 1){
                            AlertDialog.Builder builder = new AlertDialog.Builder(CaoZuoLiuChengPage.this);
                            builder.setMessage("是否进入设置页面打开NFC开关").setCancelable(false)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent setNfc = new Intent(Settings.ACTION_NFC_SETTINGS);
                                            startActivity(setNfc);
                                        }
                                    })
                                    .setNegativeButton("取消", null);
                            AlertDialog alert = builder.create();
                            alert.show();
                        }else if(flag != 0){
                            mNfcPopupWindow = new NFCPopupWindow(CaoZuoLiuChengPage.this);
                            mNfcPopupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
                            mNfcPopupWindow.setSearchStyle();
                        }
                    }else{
                        showPositionInfo("10");
                    }
                } else {
                    if (cStep3_nfc.step_finish) {
                        showPositionInfo("10");
                    }
                }
                break;
            // Ends the pause: pause_flag becomes "0", every pause entry without an endTime is
            // closed with the current time as a 14-digit yyyyMMddHHmmss string and a new
            // Applicant, and the order is submitted. The overlay itself is hidden by the next
            // refresh.
            case R.id.resume_tv:
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter)
                        .matter_steps.get(mCurrentPos_obj).pause_flag = "0";
                for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter)
                        .matter_steps.get(mCurrentPos_obj).pause.size();i++){
                    if(TextUtils.isEmpty(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter)
                            .matter_steps.get(mCurrentPos_obj).pause.get(i).endTime)){
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter)
                                .matter_steps.get(mCurrentPos_obj).pause.get(i).endTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis()));
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter)
                                .matter_steps.get(mCurrentPos_obj).pause.get(i).ending = new Applicant();
                    }
                }
                my_ViewModel.submitOrder();
                my_ViewModel.setObjPause(mCurrentPos_matter,mCurrentPos_obj);
                break;
            default:
                break;
        }
    }

    /**
     * Callback for sureChange; it runs only when the user approves the switch.
     */
    public interface onListener {
        void onCertain();
    }

    /**
     * Read in the view-model callback when deciding whether batch confirm is enabled. refresh sets
     * it back to true at the end of every render.
     */
    boolean canClickBatchChoose = true;

    /**
     * Shows the "unsaved data will be lost" confirmation. Approve dismisses the dialog and then
     * runs the listener, and reject only dismisses, so the caller must do the switch inside the
     * listener and not after this call.
     */
    public void sureChange(onListener listener) {
        MyDialogView myDialogView = new MyDialogView(CaoZuoLiuChengPage.this) {
            @Override
            protected void onRejectClick() {
                dismiss();
            }

            @Override
            protected void onApproveClick() {
                dismiss();
                listener.onCertain();
            }
        };
        myDialogView.show();
        myDialogView.setTitleText(false, "切换会导致未保存的数据丢失，确认切换吗？");
        myDialogView.setApproveText("确定");
        myDialogView.setRejectText("取消");
    }

    /**
     * These codes identify permission requests to permissionListener.
     * REQUEST_CODE_INFO_POINT_TAKE_PHOTO is used both as a permission code and as the activity
     * request code for the info-point photo.
     */
    public final static int CAMERA_CODE = 1634;
    public final static int SCAN_CODE1 = 1636; /*扫码*/
    public final static int SCAN_CODE2 = 1637; /*获取对象*/

    /**
     * Requests only the camera permission. The request code passes through to permissionListener
     * unchanged and selects the action to take once the permission is granted. When a rationale is
     * needed, the library's standard rationale dialog is shown.
     */
    public void CheckPermission(int RequestCode) {
        AndPermission.with(this).requestCode(RequestCode).permission(Permission.CAMERA).callback(permissionListener).rationale(new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                AndPermission.rationaleDialog(CaoZuoLiuChengPage.this, rationale).show();
            }
        }).start();
    }

    /**
     * On success, a call caught by the CommonUtils.is1Time check returns early, which drops
     * repeated taps. The info-point and normal photo codes open the camera in modes 0 and 1.
     * SCAN_CODE1 opens the scanner with the current object's id for a result on RESULT_CODE_SCAN.
     * SCAN_CODE2 publishes this matter's object list through pageMatterStepses and opens the
     * scanner for a result on REQUEST_CODE_SAO.
     */
    private final PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            /*快速点击等待*/
            if(CommonUtils.is1Time()){
                return;
            }
            switch (requestCode) {
                case REQUEST_CODE_INFO_POINT_TAKE_PHOTO: /*信息点拍照*/
                    openCamera(0);
                    break;
                case CAMERA_CODE: /*拍照相机*/
                    openCamera(1);
                    break;
                case SCAN_CODE1: /*扫码*/
                    Intent intent = new Intent(CaoZuoLiuChengPage.this, ScanCodeActivity.class);
                    intent.putExtra("odj_id",MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters
                            .get(my_ViewModel.mCurrentPos_matter).matter_steps.get(my_ViewModel.mCurrentPos_obj).obj_id);
                    startActivityForResult(intent,RESULT_CODE_SCAN);
                    break;
                case SCAN_CODE2: /*获取对象*/
                    matterStepses = getMatterSteps(mCurrentPos_matter);
                    Intent mIntent = new Intent(CaoZuoLiuChengPage.this, ScanCodeActivity.class);
                    MyApplication.getSelf().pageMatterStepses = matterStepses;
                    startActivityForResult(mIntent,REQUEST_CODE_SAO);
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A denied info-point photo permission shows no message; only the three listed codes
            // show the camera-permission toast.
            if(requestCode==CAMERA_CODE || requestCode==SCAN_CODE1 || requestCode==SCAN_CODE2){
                ToastUtils.showMyToast("相机权限获取失败");
            }
        }
    };
    public static final int REQUEST_CODE_CAPTURE_CAMEIA = 1022;
    public static final int REQUEST_CODE_INFO_POINT_TAKE_PHOTO = 100;
    private static final int REQUEST_CODE_PICK_IMAGE = 1023;
    public static final int REQUEST_CODE_SAO = 1624; /*获取当前对象列表扫码选择*/
    public static final int RESULT_CODE_SCAN = 400; /*扫码返回code*/
    private String filePath = "";
    /**
     * Mode 1 is a content photo and sets WATER_MARK so the result is stamped; mode 0 is an
     * info-point photo without a watermark. Any other value does nothing. Both modes ask the
     * camera app to write to a fresh path from getFilePath and keep it in filePath, which
     * onActivityResult reads back, so a second call before the result replaces the path that will
     * be read.
     */
    public void openCamera(int isFlag) {
        if (isFlag == 1) {  //正常工作内容拍照
            Constant.WATER_MARK = true;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            /**
             * 照片直接保存到指定位置
             */
            filePath = getFilePath();
            LogUtils.e("图片地址：" + filePath);
            Uri takePhotoUri = Uri.fromFile(new File(filePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
            intent.putExtra("orientation", 0);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri).putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA);
        }else if(isFlag == 0){  //信息点拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            filePath = getFilePath();
            LogUtils.e("图片地址：" + filePath);
            Uri takePhotoUri = Uri.fromFile(new File(filePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
            intent.putExtra("orientation", 0);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri).putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_INFO_POINT_TAKE_PHOTO);
        }
    }

    /**
     * A "saveCamera" call must carry a Bitmap in Params; it is saved to the current step and the
     * object's pause state is updated. "dismiss" only hides the progress dialog. Other names only
     * reach the inherited handler.
     */
    @Override
    public void pageBackDelegate(String Name, Object Params) {
        super.pageBackDelegate(Name, Params);
        if (Name.equals("saveCamera")) {
            Bitmap bit = (Bitmap) Params;
            Log.e("TAG", "pageBackDelegate: 保存图片");
            my_ViewModel.saveCamera(bit);
            my_ViewModel.setObjPause(mCurrentPos_matter,mCurrentPos_obj);
        }else if (Name.equals("dismiss")){
            dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The info-point photo is read back from filePath, scaled to MyApplication.width
                // and saved as an info-point image. A decoding failure is only printed and the
                // photo is dropped, but setObjPause has already run.
                case REQUEST_CODE_INFO_POINT_TAKE_PHOTO:
                    try {
                        my_ViewModel.setObjPause(mCurrentPos_matter,mCurrentPos_obj);
                        Bitmap bitmap = MyApplication.getScaledBitmap(filePath,MyApplication.width);
                        Log.e("TAG", "onActivityResult: 保存图片==信息点拍照");
                        my_ViewModel.saveInfoPointCamera(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The pause state is updated before decoding, so it changes even if decoding
                // fails. The watermark is drawn only while WATER_MARK is still true and the flag
                // is cleared at once, so a later photo taken without openCamera(1) is saved
                // unstamped.
                case REQUEST_CODE_CAPTURE_CAMEIA:
                        my_ViewModel.setObjPause(mCurrentPos_matter,mCurrentPos_obj);
                        try {
                            Bitmap mBitmap = MyApplication.getScaledBitmap(filePath, MyApplication.width);
                            if (Constant.WATER_MARK) {
                                Bitmap mBitmap3 = CommonUtils.canvasOnPic(CaoZuoLiuChengPage.this, mBitmap);
                                Constant.WATER_MARK = false;
                                mBitmap = mBitmap3;
                            }
                            Log.e("TAG", "onActivityResult: 保存图片");
                            my_ViewModel.saveCamera(mBitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    break;
                // Reads the picked image through the Uri returned in data, so this case needs a
                // non-null data Intent.
                case REQUEST_CODE_PICK_IMAGE:
                    my_ViewModel.setObjPause(mCurrentPos_matter,mCurrentPos_obj);
                    String realFilePathFromUri = Tool_Class.getRealFilePath(data.getData(), this);
                    Bitmap bitmap = Tool_Class.getLoacalBitmap(realFilePathFromUri);
                    my_ViewModel.saveCamera(bitmap);
                    break;
                case RESULT_CODE_SCAN:
                    my_ViewModel.setObjPause(mCurrentPos_matter,mCurrentPos_obj);
                    my_ViewModel.saveScan();
                    break;
                // Only a scanner result holding exactly one matching object switches the page.
                // That object is found by obj_id in this matter's list and shown through setScan.
                // Zero or several matches, or no list at all, leave the page where it was.
                case REQUEST_CODE_SAO:/*获取对象列表扫码，直接替代选择*/
                    my_ViewModel.setObjPause(mCurrentPos_matter,mCurrentPos_obj);
                    if(data != null){
                        ArrayList<MatterSteps> matterStepses2 = (ArrayList<MatterSteps>) data.getSerializableExtra("HasObjList");
                        if(matterStepses2 != null && matterStepses2.size() == 1){
                            MatterSteps mMatterSteps = matterStepses2.get(0);
                            matterStepses = getMatterSteps(mCurrentPos_matter);
                            if(matterStepses == null){
                                break;
                            }
                            for(int i = 0; i < matterStepses.size();i++) {
                                if (matterStepses.get(i).obj_id.equals(mMatterSteps.obj_id)) {
                                    setScan(i);
                                    break;
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Passes the event's id, info point and customs straight to the view model's three-argument
     * actionSave. It runs on the main thread and does not redraw here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendRepairIdEventBus eventBus) {
        my_ViewModel.actionSave(eventBus.eventId, eventBus.infoPoint, eventBus.customs);
    }

    /**
     * Shows the object at pos and, if its scan item "4" is neither finished nor ended, records the
     * scan with saveScan. The step index is kept as it was because initStep is not called. With
     * unsaved changes, all of this waits for the confirm dialog.
     */
    public void setScan(int pos) {
        if (my_ViewModel.hasOperate) {
            sureChange(() -> {
                mCurrentPos_obj = pos;
                refresh();
                initTitle();
                MatterSteps2 cStep = my_ViewModel.hasControlItem("4");
                if (cStep != null && !cStep.step_finish && !cStep.PeiEn_isEnd) {
                    my_ViewModel.saveScan();
                }
            });
        } else {
            mCurrentPos_obj = pos;
            refresh();
            initTitle();
            MatterSteps2 cStep = my_ViewModel.hasControlItem("4");
            if (cStep != null && !cStep.step_finish && !cStep.PeiEn_isEnd) {
                // Both outcomes of the progress-saving check end in saveScan, so a pending scan
                // item is always recorded on this path.
                if(Constant.ObjectSign
                        && objectSign != null
                        && (!MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters
                        .get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).obj_step_id.equals(objectSign.obj_step_id)
                        || !MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId.equals(objectSign.order_id))){
                    my_ViewModel.saveScan();
                }else {
                    my_ViewModel.saveScan();
                }
            }
        }
    }

    /**
     * Each entry writes a value into info_points[j] of confirm_result[i] in the current step, and
     * the page is then redrawn once after all entries. The indexes in the event must be valid for
     * myStep.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDataEvent event) {
        for (int i = 0; i < event.mList.size(); i++) {
            RefreshDataEvent.RefreshBean bean = event.mList.get(i);
            my_ViewModel.myStep.confirm_result.get(bean.i).info_points.get(bean.j).value = bean.value;
        }
        refresh();
    }

    /**
     * Adds the remark to the custom item at (j, k) when its code matches. Otherwise it adds the
     * remark to the info point at (j, k) when that code matches, and does nothing when neither
     * matches. get5GData is set in every case, but the list is not redrawn here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderRreshEvent event) {
        my_ViewModel.get5GData = true;
        if (!CommonUtils.IsNull(my_ViewModel.myStep.confirm_result.get(event.j).customs) &&
                my_ViewModel.myStep.confirm_result.get(event.j).customs.get(event.k).code.equals(event.code)) {
            my_ViewModel.myStep.confirm_result.get(event.j).customs.get(event.k).remark.add(event.mRemarkBean);
        } else {
            if (!CommonUtils.IsNull(my_ViewModel.myStep.confirm_result.get(event.j).info_points) &&
                    my_ViewModel.myStep.confirm_result.get(event.j).info_points.get(event.k).code.equals(event.code)) {
                my_ViewModel.myStep.confirm_result.get(event.j).info_points.get(event.k).remark.add(event.mRemarkBean);
            }
        }
    }


    /**
     * Adds the new image key and file path to the custom item or info point at (j, k) whose code
     * matches, custom first. The bitmap is inserted before the last picMapList entry: with 3
     * entries it goes in at index 2 and the old last entry moves to 3, while an empty list takes
     * it at 0. The page then redraws and switches to edit mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderRefreshImageEvent event) {

        HashMap<String, Object> data = new HashMap<>();
        Bitmap bitmap = Tool_Class.getLoacalBitmap(event.path);
        data.put("Is_Show", false);
        data.put("Image_Bit", bitmap);
        if (!CommonUtils.IsNull(my_ViewModel.myStep.confirm_result.get(event.j).customs) &&
                my_ViewModel.myStep.confirm_result.get(event.j).customs.get(event.k).code.equals(event.code)) {
            my_ViewModel.myStep.confirm_result.get(event.j).customs.get(event.k).pictures.add(event.key);
            my_ViewModel.myStep.confirm_result.get(event.j).customs.get(event.k).path_list.add(event.key);/*增加全部拍摄图片*/
            my_ViewModel.myStep.confirm_result.get(event.j).customs.get(event.k).path_list.add(event.key);
            my_ViewModel.myStep.confirm_result.get(event.j).customs.get(event.k).items.add(event.key);
            my_ViewModel.myStep.confirm_result.get(event.j).customs.get(event.k).allCamareImageUUID.add(event.key);
            my_ViewModel.myStep.confirm_result.get(event.j).customs.get(event.k).allCamareImageFILE.add(event.path);
            int index = 0;
            if (!CommonUtils.IsNull(my_ViewModel.myStep.confirm_result.get(event.j).customs.get(event.k).picMapList) &&
                    my_ViewModel.myStep.confirm_result.get(event.j).customs.get(event.k).picMapList.size() != 0)
                index = my_ViewModel.myStep.confirm_result.get(event.j).customs.get(event.k).picMapList.size() - 1;
            my_ViewModel.myStep.confirm_result.get(event.j).customs.get(event.k).picMapList.add(index, data);
            PictureBean pictureBean = new PictureBean(event.key, "");
            my_ViewModel.myStep.confirm_result.get(event.j).customs.get(event.k).pic_descs.add(pictureBean);
        } else {
            if (!CommonUtils.IsNull(my_ViewModel.myStep.confirm_result.get(event.j).info_points) &&
                    my_ViewModel.myStep.confirm_result.get(event.j).info_points.get(event.k).code.equals(event.code)) {
                my_ViewModel.myStep.confirm_result.get(event.j).info_points.get(event.k).pictures.add(event.key);
                my_ViewModel.myStep.confirm_result.get(event.j).info_points.get(event.k).path_list.add(event.key);/*增加全部拍摄图片*/
                my_ViewModel.myStep.confirm_result.get(event.j).info_points.get(event.k).values.add(event.key);
                my_ViewModel.myStep.confirm_result.get(event.j).info_points.get(event.k).allCamareImageUUID.add(event.key);
                my_ViewModel.myStep.confirm_result.get(event.j).info_points.get(event.k).allCamareImageFILE.add(event.path);
                int index = 0;
                if (!CommonUtils.IsNull(my_ViewModel.myStep.confirm_result.get(event.j).info_points.get(event.k).picMapList) &&
                        my_ViewModel.myStep.confirm_result.get(event.j).info_points.get(event.k).picMapList.size() != 0)
                    index = my_ViewModel.myStep.confirm_result.get(event.j).info_points.get(event.k).picMapList.size() - 1;
                my_ViewModel.myStep.confirm_result.get(event.j).info_points.get(event.k).picMapList.add(index, data);
                PictureBean pictureBean = new PictureBean(event.key, "");
                my_ViewModel.myStep.confirm_result.get(event.j).info_points.get(event.k).pic_descs.add(pictureBean);
            }
        }
        refresh();
        my_ViewModel.actionEdit();
    }

    /**
     * Looks the scanned key up in head_file.obj_qrs and returns that entry's objId. When several
     * entries share the key, the last one wins. With no order selected, no list or no match, the
     * result is "".
     */
    public static String getObjId(String tokenValue) {
        String s = "";
        OrderContentItem currentItem = MyApplication.getSelf().nowChoseOrderContent;
        if (currentItem != null) {
            OrderContentHeadfile headfile = MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file;
            ArrayList<OrderContentHeadfile.Obj_qrs> obj_qrs = headfile.obj_qrs;
            if (obj_qrs != null && obj_qrs.size() != 0) {
                for (int i = 0; i < obj_qrs.size(); i++) {
                    if (obj_qrs.get(i).key.equals(tokenValue)){
                        s = obj_qrs.get(i).objId;
                    }
                }
            }
        }
        return s;
    }

    /**
     * Filled from getMatterSteps when scan-to-select starts and again when its result arrives. The
     * result path stops when it is null.
     */
    private ArrayList<MatterSteps> matterStepses;

    private String tagText;

    /**
     * Returns null when the input list is null or empty; otherwise it returns a new list, possibly
     * empty, of the entries whose obj_id equals objID. objID must not be null.
     */
    private ArrayList<MatterSteps> getHasObjSteps(String objID, ArrayList<MatterSteps> currentObjSteps) {
        ArrayList<MatterSteps> arrayList = null;
        if (currentObjSteps != null && currentObjSteps.size() > 0) {
            arrayList = new ArrayList<>();
            for (int i = 0; i < currentObjSteps.size(); i++) {
                MatterSteps steps = currentObjSteps.get(i);
                if (objID.equals(steps.obj_id)) {
                    arrayList.add(steps);
                }
            }
        }
        return arrayList;
    }

    /**
     * Message payload from a download thread to the handler: the downloaded file, plus the info
     * point or custom item the image belongs to.
     */
    public class InfoPoint {
        public File file;
        public String infoPointId;
    }

    /**
     * One pending download: the server image key, and the info point or custom item whose
     * picMapList receives the image.
     */
    public class ImageBean {
        public String key;
        public String infoPointId;
    }

    /**
     * Flattens the view model's info-point-to-keys map into one download list and sets count_pic
     * to its length; for example, two points with 2 and 1 keys give 3. The chain then starts from
     * the current index_download. An empty list refreshes and dismisses at once, because no
     * message will ever reach the handler.
     */
    public void downLoadImage() {
        showWithStatus("正在下载图片");
        count_pic = 0;
        final HashMap<String, ArrayList<String>> allUtils = my_ViewModel.getInfoPointPic();
        ArrayList<ImageBean> downUtils = new ArrayList<>();
        for (String key : allUtils.keySet()) {
            count_pic = count_pic + allUtils.get(key).size();
            for (int i = 0; i < allUtils.get(key).size(); i++) {
                ImageBean imageBean = new ImageBean();
                imageBean.infoPointId = key;
                imageBean.key = allUtils.get(key).get(i);
                downUtils.add(imageBean);
            }
        }
        downloadImage(downUtils);
        if (CommonUtils.IsNull(downUtils)) {
            refresh();
            dismiss();
        }
    }

    private int index_download = 0;

    /**
     * Downloads one image per call, on a new thread. The file-success and failure callbacks
     * advance index_download, post a message and call this method again, so the next download
     * starts only after the previous one ends. Once index_download reaches the list size the chain
     * stops.
     */
    public void downloadImage(final ArrayList<ImageBean> photos) {
        if(index_download < photos.size()){
            Log.e("photos.get(i)","第"+index_download+"张图片"+String.valueOf(photos.get(index_download)));
            DownLoadImageService downLoadImageService = new DownLoadImageService(this,
                    API.IP.ServerImageDown + photos.get(index_download).key, new ImageDownLoadCallBack() {
                @Override
                public void onDownLoadSuccess(File file) {
                    CaoZuoLiuChengPage.InfoPoint infoPoint = new CaoZuoLiuChengPage.InfoPoint();
                    infoPoint.file = file;
                    infoPoint.infoPointId = photos.get(index_download).infoPointId;
                    Message msg = new Message();
                    msg.obj = infoPoint;
                    msg.what = 294;
                    index_download++;
                    mHandler.sendMessage(msg);
                    downloadImage(photos);
                }

                @Override
                public void onDownLoadSuccess(Bitmap bitmap) {
                    Message msg = new Message();
                    msg.what = 294;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onDownLoadFailed() {
                    CaoZuoLiuChengPage.InfoPoint infoPoint = new CaoZuoLiuChengPage.InfoPoint();
                    // The failure message carries only the infoPointId; case 295 in the handler
                    // ignores the file and uses the error icon instead.
                    infoPoint.file = new File("1");
                    infoPoint.infoPointId = photos.get(index_download).infoPointId;
                    Message msg = mHandler.obtainMessage();
                    msg.obj = infoPoint;
                    msg.what = 295;
                    index_download++;
                    mHandler.sendMessage(msg);
                    downloadImage(photos);
                }
            });
            new Thread(downLoadImageService).start();
        }

    }

    /**
     * Static with a WeakReference, so queued messages do not keep a closed page alive; messages
     * for a collected page are dropped. Case 294 decodes the file and case 295 uses the error
     * icon, and both append the bitmap to the picMapList of whatever getInfo returns for the id.
     * After either, once index_download equals count_pic, the counter resets, the dialog closes
     * and the page is redrawn.
     */
    private static class CaoZuoLiuChengHandler extends Handler {
        private CaoZuoLiuChengHandler(CaoZuoLiuChengPage context) {
            weakReference = new WeakReference<>(context);
        }

        WeakReference<CaoZuoLiuChengPage> weakReference;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final CaoZuoLiuChengPage page = weakReference.get();
            if (page != null) {
                switch (msg.what) {
                    case 294:
                        CaoZuoLiuChengPage.InfoPoint infoPoint = (CaoZuoLiuChengPage.InfoPoint) msg.obj;
                        String path = infoPoint.file.getAbsolutePath();
                        Log.e("TAG", "handleMessage: " + path);
                        Bitmap bitmap = Tool_Class.getLoacalBitmap(path);
                        if (bitmap != null) {
                            HashMap<String, Object> data = new HashMap<>();
                            data.put("Is_Show", false);
                            data.put("Image_Bit", bitmap);
                            Object info = page.my_ViewModel.getInfo(infoPoint.infoPointId);
                            if (info instanceof MatterSteps2CInfoPoint){
                                ((MatterSteps2CInfoPoint)info).picMapList.add(data);
                            } else if (info instanceof MatterSteps2CCustoms) {
                                ((MatterSteps2CCustoms)info).picMapList.add(data);
                            }
                        }
                        break;
                    case 295:
                        CaoZuoLiuChengPage.InfoPoint infoPoint_Error = (CaoZuoLiuChengPage.InfoPoint) msg.obj;
                        Bitmap bitmap_Error = BitmapFactory.decodeResource(page.getResources(), R.mipmap.image_error_icon, null);
                        if (bitmap_Error != null) {
                            HashMap<String, Object> data = new HashMap<>();
                            data.put("Is_Show", false);
                            data.put("Image_Bit", bitmap_Error);
                            Object info = page.my_ViewModel.getInfo(infoPoint_Error.infoPointId);
                            if (info instanceof MatterSteps2CInfoPoint){
                                ((MatterSteps2CInfoPoint)info).picMapList.add(data);
                            } else if (info instanceof MatterSteps2CCustoms) {
                                ((MatterSteps2CCustoms)info).picMapList.add(data);
                            }
                        }
                        break;
                }
                // Completion is detected by equality only. The index is advanced on the download
                // thread before the message is posted, so the message that brings it to count_pic
                // triggers the final redraw.
                if (page.index_download == page.count_pic) {
                    page.index_download = 0;
                    page.dismiss();
                    page.refresh();
                }else {
                    Log.e("tag=====","index="+page.index_download+",count="+page.count_pic);
                }
            }
        }
    }

    /**
     * Created during activity construction, so it binds to the looper of the thread that builds
     * the activity, and handleMessage runs there.
     */
    private Handler mHandler = new CaoZuoLiuChengHandler(this);

    /**
     * Starts at 1 and is replaced with the real total by downLoadImage before any download message
     * can compare against it.
     */
    private int count_pic = 1;

    /**
     * For type "4" (scan code) or "10" (NFC), finds the object's feedback entries with that
     * step_type and shows the executor and the operate time, converted from yyyyMMddHHmmss to
     * yyyy.MM.dd HH:mm. When several entries match, the last one is shown, and with none the info
     * text stays empty. Any other type builds the dialog but never shows it.
     */
    private void showPositionInfo(String type) {
        mPopupLocationDialog = new MyDialogViewSingle(this) {
            @Override
            protected void onBottomClick() {
                dismiss();
            }
        };
        String name = "";
        if ("4".equals(type)) {
            for(int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters
                    .get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.size();i++) {
                if (type.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters
                        .get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.get(i).step_type)) {
                    name = "扫码人：" + MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters
                            .get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.get(i).executor_name + "\n" +
                            "扫码时间：" + CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm"
                            ,MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters
                                    .get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.get(i).operate_time);
                }
            }
            mPopupLocationDialog.setCancel(false);
            mPopupLocationDialog.show();
            mPopupLocationDialog.setInfo(name);
            mPopupLocationDialog.setButtonNotice("我知道了");
            mPopupLocationDialog.setContent("扫码信息");
        }else if("10".equals(type)){
            for(int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters
                    .get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.size();i++) {
                if (type.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters
                        .get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.get(i).step_type)) {
                    name = "扫描人：" + MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters
                            .get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.get(i).executor_name + "\n" +
                            "扫描时间：" + CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm"
                            ,MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters
                                    .get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.get(i).operate_time);
                }
            }
            mPopupLocationDialog.setCancel(false);
            mPopupLocationDialog.show();
            mPopupLocationDialog.setInfo(name);
            mPopupLocationDialog.setButtonNotice("我知道了");
            mPopupLocationDialog.setContent("NFC信息");
        }
    }

    private MyDialogViewSingle mPopupLocationDialog;

    /**
     * false until the first onResume. From then on, every resume compares the shared order id with
     * orderId.
     */
    private boolean needRefresh = false;
    /**
     * Id of the order this page was opened for, taken from the shared order in getParams_2. It is
     * compared on resume and resent with the "execute" command.
     */
    private String orderId;
    /**
     * Passed in at launch and forwarded unchanged to dataController.sendCommand when the order has
     * to be executed again.
     */
    private String recommend_control_code;
}
