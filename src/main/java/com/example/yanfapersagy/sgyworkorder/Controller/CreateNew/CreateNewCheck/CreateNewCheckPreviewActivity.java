/*
 * Shows a read-only preview of the filled-in check form and submits it. launch sends the field
 * list and flags as extras. onCreate reads the flags, then builds the view model and the list
 * adapter over the view model's data_Array. The nav bar's right button either submits through the
 * view model or, offline in one path, offers to save a draft or queue the request. Results come
 * back through the view model callback, which shows a message, cleans up the draft and posts
 * refresh events on success. On failure it re-enables submitting.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck.CreateNewCheckPreviewRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.ReCorrectEventActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.EventCenterEventBus.EventCenterEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.GlobalVariables;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.CreateNewCheckPreviewViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CreateNewCheckPreviewActivity extends BaseMultiMediaActivity {

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private CreateNewCheckPreviewViewModel mViewModel;
    private CreateNewCheckPreviewRVAdapter mAdapter;
    /**
     * Set true when a submission starts and reset only on "commit_failure"; on success the screen
     * finishes, so one preview sends at most one request at a time.
     */
    private boolean isClick = false;
    /**
     * "0", "3" and "4" pick the success message; "1" enables the offline prompt when jumpType also
     * matches.
     */
    private String type;
    private String isGod;
    /**
     * Identifies the draft this form came from; an empty value or "0" is treated as no draft.
     */
    private String currentTime;
    private String jumpType;

    /**
     * When CommonUtils.IsNull rejects the list, a toast is shown and no screen starts. The
     * ArrayList goes into the Intent as a Serializable extra.
     */
    public static void launch(Activity activity, ArrayList<QueryCreateFieldsBean> lists, String type, String currentTime,
                              String isGod, String eventTypeId, String jumpType) {
        if(CommonUtils.IsNull(lists)){
            ToastUtils.showMyToast("接口拉取失败");
            return;
        }
        Intent intent = new Intent(activity, CreateNewCheckPreviewActivity.class);
        intent.putExtra("QueryCreateFieldsBean", lists);
        intent.putExtra("currentTime",currentTime);
        intent.putExtra("type", type);
        intent.putExtra("isGod", isGod);
        intent.putExtra("eventTypeId", eventTypeId);
        intent.putExtra("jumpType", jumpType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_check_preview);
        ButterKnife.bind(this);
        MyLog.getCassName();
        // Must run before initView, which reads type, isGod and jumpType inside its callbacks and
        // setup.
        getParams_2();
        initView();
    }

    private void getParams_2() {
        type = getIntent().getStringExtra("type");
        isGod = getIntent().getStringExtra("isGod");
        currentTime = getIntent().getStringExtra("currentTime");
        jumpType = getIntent().getStringExtra("jumpType");
    }

    private void initView() {
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int type) {
                finish();
            }

            @Override
            public void rightClick(View v, int type) {
                // The network check happens only when jumpType is "CreateNewCheckActivity" and
                // type is "1". Every other combination goes to the same direct-submit block below.
                if ("CreateNewCheckActivity".equals(CreateNewCheckPreviewActivity.this.jumpType)) {
                    if ("1".equals(CreateNewCheckPreviewActivity.this.type)) {
                        if (!FatherActivity.isHaveInternet()) {
                            MyDialogView dialogView = new MyDialogView(CreateNewCheckPreviewActivity.this) {
                                @Override
                                protected void onRejectClick() {
                                    // The dialog's reject button saves the form to the draft box
                                    // instead of submitting it.
                                    saveToDraftBox();
                                }

                                //点击确认按钮事件
                                @Override
                                protected void onApproveClick() {
                                    //保存事项信息
                                    mViewModel.reSetStartTime();
                                    // The draft time is copied into the queued request only when
                                    // one exists; currentTime must then be numeric, because
                                    // Long.parseLong is applied.
                                    if (!TextUtils.isEmpty(currentTime) && !currentTime.equals("0")) {
                                        mViewModel.mRequest.draftCurrentTime = Long.parseLong(currentTime);
                                    }
                                    // The request is stored in GlobalVariables instead of being
                                    // sent, so it can be uploaded once the network returns.
                                    GlobalVariables.getInstance().saveRequestSaveEventBean(mViewModel.mRequest);
                                    showSuccessWithStatus("当前提交内容已保存，待网络环境良好时将为您自动上传");
                                    // The 1500 ms delay lets the status message show. The delayed
                                    // step closes this screen and any open ReCorrectEventActivity,
                                    // CheckDetailsActivity and CreateNewCheckActivity.
                                    myNav.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                            MyApplication.getSelf().finishCertainActivity(ReCorrectEventActivity.class);
                                            MyApplication.getSelf().finishCertainActivity(CheckDetailsActivity.class);
                                            MyApplication.getSelf().finishCertainActivity(CreateNewCheckActivity.class);
                                        }
                                    }, 1500);
                                }
                            };
                            dialogView.show();
                            dialogView.setTitleText(true, "有网络时自动上传");
                            dialogView.setContentText("当前网络状况不佳，是否将该页面设为稍后提交？" +
                                    "系统将在网络恢复时为您自动上传。");
                            dialogView.setRejectText("先存为草稿");
                            dialogView.setApproveText("有网时提交");
                            dialogView.setCanceledOnTouchOutside(false);
                        } else {
                            // isFastDoubleClick filters quick repeat taps, and isClick blocks any
                            // further tap until a failure resets it.
                            if (!CommonUtils.isFastDoubleClick() && !isClick) {
                                isClick = true;
                                mViewModel.reSetStartTime();
                                mViewModel.sendRequest();
                                // Runs after sendRequest and copies the picture field's cached
                                // paths and keys into the inherited image lists.
                                upLoadPic();
                            }
                        }
                    } else {
                        if (!CommonUtils.isFastDoubleClick() && !isClick) {
                            isClick = true;
                            mViewModel.reSetStartTime();
                            mViewModel.sendRequest();
                            upLoadPic();
                        }
                    }
                } else {
                    if (!CommonUtils.isFastDoubleClick() && !isClick) {
                        isClick = true;
                        mViewModel.reSetStartTime();
                        mViewModel.sendRequest();
                        upLoadPic();
                    }
                }
            }
        });

        // The view model reports results by name; names other than the two cases are ignored.
        mViewModel = new CreateNewCheckPreviewViewModel((varName, value) -> {
            switch (varName) {
                case "commit_success":
                    dismiss();
                    // Example: type "3" shows the confirmed message, while type "1" or null falls
                    // to the generic submitted message.
                    if ("0".equals(type)) {
                        showSuccessWithStatus("已报修");
                    } else if ("3".equals(type)) {
                        showSuccessWithStatus("已确认");
                    } else if ("4".equals(type)) {
                        showSuccessWithStatus("已修正");
                    } else {
                        showSuccessWithStatus("已提交");
                    }
                    // Draft cleanup and the two EventBus posts happen before finish, so listeners
                    // are told that the form completed and that they should refresh.
                    deleteFromDraft();
                    EventBus.getDefault().post(new ChuanZhiBean().setFinished(true));
                    EventBus.getDefault().post(new EventCenterEventBus().setRefresh(true));
                    finish();
                    break;
                case "commit_failure":
                    // The error is shown only when the value has non-empty text. isClick is
                    // cleared in every failure case so the user can retry.
                    if (null != value && !TextUtils.isEmpty(value.toString()))
                        showErrorWithStatus(value.toString());
                    isClick = false;
                    break;
            }
        }, this);

        // The cast is unchecked. The toString call assumes the extra is present, which launch
        // provides after its list check.
        ArrayList<QueryCreateFieldsBean> lists = (ArrayList<QueryCreateFieldsBean>) getIntent().getSerializableExtra("QueryCreateFieldsBean");
        LogUtils.e("e-----lists", lists.toString());
        mViewModel.initData(lists, type);
        // The nav bar title is read here, so the layout must already have given myNav its title.
        mViewModel.initParams(type, isGod, getIntent().getStringExtra("eventTypeId"), myNav.getTitle());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mViewModel.data_Array itself rather than a separate list.
        mAdapter = new CreateNewCheckPreviewRVAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void upLoadPic() {
        // The picture field is found by returnFieldKey "pictures". If it is absent, nothing is
        // added. Its returnFieldValue must be a List<String> for the cast to hold.
        QueryCreateFieldsBean item = getItemBeanById("pictures");
        if (item != null) {
            mList_image_path.addAll(item.image_caches);
            mList_image_keys.addAll((List<String>) item.returnFieldValue);
        }
    }

    private QueryCreateFieldsBean getItemBeanById(String select) {
        // Linear scan that returns the first cell whose returnFieldKey matches. Every cell_Value
        // must be a QueryCreateFieldsBean for the cast to succeed.
        if (mViewModel.data_Array.size() > 0) {
            for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                QueryCreateFieldsBean cell_Value = (QueryCreateFieldsBean) mViewModel.data_Array.get(i).cell_Value;
                if (select.equals(cell_Value.returnFieldKey)) {
                    return cell_Value;
                }
            }
        }
        return null;
    }

    /**
     * 从草稿箱删除对应事项
     */
    private void deleteFromDraft() {
        // Same no-draft rule as elsewhere: an empty value or "0" skips cleanup.
        if (!TextUtils.isEmpty(currentTime) && !currentTime.equals("0")) {
            PreferencesUtility preferencesUtility = PreferencesUtility.getInstance(this);
            Set<String> toDoItemList = preferencesUtility
                    .getCollection(Constant.person_id + getString(R.string.str_common_new_event));
            Iterator<String> iterator = toDoItemList.iterator();
            while (iterator.hasNext()) {
                // Matching is by substring: with currentTime "123", both "x123" and "a1234" are
                // removed.
                if (iterator.next().contains("" + currentTime)) {
                    iterator.remove();
                }
            }
            // The edited set is written back under the same key so that the removals persist.
            preferencesUtility.setSetToSet(Constant.person_id + getString(R.string.str_common_new_event), toDoItemList);
        }
    }

    /**
     * 保存到草稿箱
     */
    private void saveToDraftBox() {
        // TextUtils.isEmpty is true for null as well, so a missing currentTime is saved as "".
        if (!TextUtils.isEmpty(currentTime)) {
            mViewModel.saveToDraft(currentTime, type);
        } else {
            mViewModel.saveToDraft("", type);
        }
        showSuccess("承接查验已存入 我-草稿箱");
        // Same 1500 ms close sequence as the queued-submit path, after the draft message has been
        // shown.
        myNav.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                MyApplication.getSelf().finishCertainActivity(ReCorrectEventActivity.class);
                MyApplication.getSelf().finishCertainActivity(CheckDetailsActivity.class);
                MyApplication.getSelf().finishCertainActivity(CreateNewCheckActivity.class);
            }
        }, 1500);
    }
}
