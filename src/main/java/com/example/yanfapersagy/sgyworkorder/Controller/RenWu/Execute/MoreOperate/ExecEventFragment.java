/*
 * Shows a work order's matter steps in a list and lets the user open one either by tapping a row
 * or by scanning a code. Both paths end in setOnclick, which asks the model for unfinished steps
 * and then drives the host OrderExecuteTalkActivity; every cast here assumes that activity hosts
 * this fragment. A scan runs through camera permission, then ScanCodeActivity, then
 * onActivityResult, which for a single match saves each open type "4" step as scanned.
 * selectMatterSteps and index are set just before that save, and the model callback reads them
 * back to find the matching chat entry.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.ExecObjEventAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderExecuteTalkActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoBody;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ExecChartBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.TimeUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ChoseEventDialog;
import com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder.ExecOrderModel;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExecEventFragment extends BaseFragment {


    /**
     * Set only by the two-argument constructor. The layout manager and the model callback use it,
     * and the callback casts it to OrderExecuteTalkActivity.
     */
    public Context context;

    @BindView(R.id.lv_exec_ev)
    RecyclerView lvExecEv;

    Unbinder unbinder;

    /**
     * When this is null, initData builds neither the model nor the adapter. execModel then stays
     * null, so onActivityResult ignores every scan result.
     */
    private OrderContentWoBody woBody;

    private ExecOrderModel execModel;

    /**
     * This is the model's own list, handed as-is to the adapter and to the scan page, so a row
     * position from either one indexes straight into it.
     */
    private ArrayList<MatterSteps> matterStepses;

    //需要操作的step
    private ArrayList<MatterSteps2> selectMatterSteps;
    /**
     * selectMatterSteps and index are written in onActivityResult right before saveOrderRecord and
     * are read in the success callback. Until a scan save has run they are null and 0, so the
     * callback's lookup throws inside its try block and the exception is only printed.
     */
    private int index; // 需要操作的step下标


    public ExecEventFragment() {
        // Required empty public constructor
    }

    /**
     * The context passed here must be an OrderExecuteTalkActivity, since the save callback casts
     * it to that type.
     */
    public ExecEventFragment(Context context, OrderContentWoBody woBody) {
        this.context = context;
        this.woBody = woBody;
    }

    @BindView(R.id.layout_event_scan)
    RelativeLayout layoutEventScan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_event, null);
        // Binding has to happen before initData, because initData configures lvExecEv; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initData();

        return view;
    }

    private void initData() {
        if (woBody != null) {
            // The callback receives a status key and an object. Only the two save keys are
            // handled, and both dismiss the loading shown before saveOrderRecord; any other key is
            // ignored.
            execModel = new ExecOrderModel((s, o) -> {
                switch (s) {
                    case "saveWorkOrder_success":
                        LogUtils.e("提交反馈成功，检查有没有新的反馈和执行记录");
                        ((OrderExecuteTalkActivity) context).dismiss();
                        try {
                            // Walks every chat entry that has a step. Where the entry's step_id
                            // equals the step just saved, it becomes the activity's current item
                            // and doChangeState(null, "4") is called. The loop does not stop at a
                            // hit: if entries 2 and 5 both match, doChangeState runs twice and
                            // clickPosition ends at 5.
                            if (!CommonUtils.IsNull(((OrderExecuteTalkActivity) context).chartDatas)) {
                                LogUtils.e("定位到chart位置1");
                                for (int k = 0; k < ((OrderExecuteTalkActivity) context).chartDatas.size(); k++) {
                                    LogUtils.e("定位到chart位置k---" + k);
                                    if (!CommonUtils.IsNull(((OrderExecuteTalkActivity) context).chartDatas.get(k).step)) {
                                        if (selectMatterSteps.get(index).step_id.equals(((OrderExecuteTalkActivity) context).chartDatas.get(k).step.step_id)) {
                                            LogUtils.e("定位到chart位置2");
                                            ((OrderExecuteTalkActivity) context).clickPosition = k;
                                            ((OrderExecuteTalkActivity) context).opbean = ((OrderExecuteTalkActivity) context).chartDatas.get(k);
                                            ((OrderExecuteTalkActivity) context).doChangeState(null, "4");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "saveWorkOrder_failure":
                        ((OrderExecuteTalkActivity) context).dismiss();
                        break;
                }
            }, getMyActivity());
            matterStepses = execModel.getMatterSteps();
            ExecObjEventAdapter eventAdapter = new ExecObjEventAdapter(getContext(), matterStepses);


            lvExecEv.setLayoutManager(new LinearLayoutManager(context));
            lvExecEv.setNestedScrollingEnabled(false);
            lvExecEv.setAdapter(eventAdapter);
            // Row taps pass the adapter position straight to setOnclick.
            eventAdapter.setOnItemClickListener((BaseRecyclerViewAdapter adapter, View view, int position) -> setOnclick(position));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the two bound view fields and the scan click listener; calling unbind a second
        // time throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * 扫码
     */
    @OnClick(R.id.layout_event_scan)
    public void onViewClicked() {
        // A tap only asks for camera permission; the scan screen is started from
        // permissionListener.onSucceed once permission is granted.
        CheckPermission(CAMERA);
    }


    /**
     * This request code is used for the permission request only; the scan screen's activity result
     * uses REQUEST_CODE instead.
     */
    public static final int CAMERA = 1120;

    public void CheckPermission(int RequestCode) {
        // The outcome goes to permissionListener under this request code. If the library asks for
        // a rationale, its stock dialog is shown.
        AndPermission.with(getContext())
                .requestCode(RequestCode)
                .permission(Permission.CAMERA)
                .callback(permissionListener)
                .rationale((requestCode, rationale) -> AndPermission.rationaleDialog(getContext(), rationale).show())
                .start();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case CAMERA:
                    Intent intent = new Intent(getContext(), ScanCodeActivity.class);
                    //将参数传递到扫码页面
                    MyApplication.getSelf().pageMatterStepses = matterStepses;
                    // Starting from the fragment routes the result back to this fragment's
                    // onActivityResult, where REQUEST_CODE identifies it as the scan screen's
                    // return.
                    startActivityForResult(intent, REQUEST_CODE);
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case CAMERA:
                    ToastUtils.showMyToast("相机权限获取失败");
                    break;
            }
            ToastUtils.showMyToast("相机权限获取失败");
        }
    };

    /**
     * Opens the matter at this position in matterStepses, so position must be a valid index there.
     * After logging an analytics event, it asks the model for the matter's unfinished steps; null
     * or empty means everything is done, and only a toast is shown. Otherwise it marks the row as
     * clicked, posts a user message naming the matter and has the host show the matter's cards.
     */
    public void setOnclick(int position) {
        addMaidian();
        MatterSteps currMatter = matterStepses.get(position);
        LogUtils.e("==MatterIndex==" + currMatter.MatterIndex + "==MatterStepIndex==" + currMatter.MatterStepIndex + "eventIndex" + currMatter.eventIndex);
        ArrayList<MatterSteps2> currSteps = execModel.getNotDoneStep(currMatter);

        if (currSteps != null && currSteps.size() != 0) {

            currMatter.isClicked = true;
            // This uses getActivity(), while the save callback uses context; both must be an
            // OrderExecuteTalkActivity.
            OrderExecuteTalkActivity act = (OrderExecuteTalkActivity) getActivity();
            act.getNotDoneCard(currMatter.MatterIndex, currMatter.MatterStepIndex);
            sendMsg(currMatter.description + " -- " + currMatter.obj_name);

            act.eventIndex = currMatter.eventIndex;
            act.hidenControlLayout();
            act.getNextCard(false);

        } else {
            ToastUtils.showMyToast("该事项都已经操作完成");
        }


    }

    /**
     * Sends one analytics event each time a row is opened, with the project, user, current date
     * and hour. The project name is parsed from the stored user JSON on every call.
     */
    private void addMaidian() {
        HashMap<String, String> params = new HashMap<>();
        params.put("project_id", Constant.project_id);
        params.put("user_id", Constant.user_id);
        params.put("operation_date", TimeUtils.getCurrentDate());
        params.put("operation_time", TimeUtils.getCurrentHour());
        params.put("geographical_position", new Gson().fromJson(Constant.my_UserModel, UserContent.class).projectName);
        MobclickAgent.onEvent(getActivity(), "jiandanevent_10", params);
    }

    private void sendMsg(String s) {
        ExecChartBean bean = new ExecChartBean();
        bean.msgType = 1;

        // Fills the %A placeholder of the me0003 text. For example, description "Inspect" and
        // obj_name "Pump" put "Inspect -- Pump" in its place.
        bean.msg = getString(R.string.me0003).replace("%A", s);

        ((OrderExecuteTalkActivity) getActivity()).addMsgForUser(bean, "ME0001");
    }


    private static final int REQUEST_CODE = 1442;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; any return with data is handled once the model exists.
        if (requestCode == REQUEST_CODE && data != null && execModel != null) {
            // HasObjList holds the matters the scan matched. Exactly one is handled at once, more
            // than one goes to a chooser dialog, and an empty list does nothing.
            ArrayList<MatterSteps> hasList = (ArrayList<MatterSteps>) data.getSerializableExtra("HasObjList");
            if (hasList != null) {
                if (hasList.size() == 1) {
                    MatterSteps currMatter = hasList.get(0);
                    ArrayList<MatterSteps2> currSteps = execModel.getNotDoneStep(currMatter);
                    if (currSteps != null && currSteps.size() != 0) {

                        //显示正在加载
                        try {
                            // Defaults to 0, so if no matter in the model has the scanned obj_id,
                            // the first row is opened.
                            int position = 0;
                            ArrayList<MatterSteps> matterSteps = execModel.getMatterSteps();
                            if (matterSteps != null) {
                                for (int i = 0; i < matterSteps.size(); i++) {
                                    // Matching is by obj_id, and the loop does not break, so with
                                    // duplicate obj_ids the last match sets position.
                                    if (matterSteps.get(i).obj_id.equals(currMatter.obj_id)) {
                                        position = i;
                                        if (!CommonUtils.IsNull(matterSteps.get(i).steps)) {
                                            ArrayList<MatterSteps2> steps2 = matterSteps.get(i).steps;
                                            for (int j = 0; j < steps2.size(); j++) {
                                                // Only type "4" steps that are neither step_finish
                                                // nor PeiEn_isEnd are recorded as scanned. Each such
                                                // step gets its own saveOrderRecord call and
                                                // overwrites selectMatterSteps and index. For step
                                                // types "1","4","4" with the last two open, saves go
                                                // out for steps 1 and 2, and index ends at 2.
                                                if (steps2.get(j).step_type.equals("4")) {
                                                    if (steps2.get(j) != null) {
                                                        if (!steps2.get(j).step_finish && !steps2.get(j).PeiEn_isEnd) {

                                                            selectMatterSteps = steps2;
                                                            index = j;
                                                            //给个loading动画
                                                            ((OrderExecuteTalkActivity) context).showWithStatus("提交扫码数据...");
                                                            execModel.saveOrderRecord(steps2.get(j), "已扫码", null, null);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs right after the saves are requested, without waiting for the
                            // callback, so the matter opens whether or not any step was saved.
                            setOnclick(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        ToastUtils.showMyToast("该对象事项都已经操作完成");
                    }

                } else if (hasList.size() > 1) {
                    // With several matches, the user picks one in ChoseEventDialog.
                    showChoseDialog(hasList);
                }

            }
        }
    }

    /**
     * Handles a pick from the dialog like a single scan match: it finds the row by obj_id, with 0
     * as the fallback. It saves no scan record, so selectMatterSteps and index keep their earlier
     * values.
     */
    private void showChoseDialog(ArrayList<MatterSteps> hasList) {
        ChoseEventDialog dialog = new ChoseEventDialog(getContext(), hasList);
        dialog.getLv_chose().setOnItemClickListener((parent, view, position) -> {
            dialog.dismiss();
            MatterSteps currMatter = hasList.get(position);
            ArrayList<MatterSteps2> currSteps = execModel.getNotDoneStep(currMatter);
            if (currSteps != null && currSteps.size() != 0) {
                try {
                    int pos = 0;

                    ArrayList<MatterSteps> matterSteps = execModel.getMatterSteps();
                    if (matterSteps != null) {
                        for (int i = 0; i < matterSteps.size(); i++) {
                            if (matterSteps.get(i).obj_id.equals(currMatter.obj_id)) {
                                pos = i;
                            }
                        }
                    }
                    setOnclick(pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showMyToast("该对象事项都已经操作完成");
            }

        });
        dialog.show();
    }
}
