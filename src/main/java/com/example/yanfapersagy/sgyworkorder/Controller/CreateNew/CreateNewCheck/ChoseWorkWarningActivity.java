/*
 * Shows the review result for one business item: who rejected or confirmed it, when, and the
 * reason given. A confirmation also shows a two-row summary list and a button that opens
 * ChoseFloorAndMapActivity. initView reads the intent extras, hides the result sections, sets up
 * the navigation bar, adapter and view model, then asks for data. The "load_success" callback
 * stores the result in choseBean and calls setView, which chooses the layout by
 * getReviewPendingType. choseBean is shared with JumActivty, so the button does nothing until a
 * result has arrived.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck.ChoseWaringAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.event.RefreshMessageEvent;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ChoseCBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ChoseDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ChoseWarringItemBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.ChoseWarringViewViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoseWorkWarningActivity extends FatherActivity {

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.nv_scll)
    NestedScrollView nvScll;
    @BindView(R.id.rv_clerview)
    RecyclerView rvClerview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shenqingren)
    TextView tvShenqingren;
    @BindView(R.id.tv_shenqingtime)
    TextView tvShenqingtime;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_remak)
    TextView tvRemak;
    @BindView(R.id.rv_item)
    RelativeLayout rvItem;
    @BindView(R.id.rv_lisr)
    RelativeLayout rvLisr;
    @BindView(R.id.rv_main)
    RelativeLayout rvMain;
    @BindView(R.id.bv_name)
    TextView bvName;
    /**
     * Created in initView after the adapter. Both the retry lambda and the first load go through
     * it.
     */
    private ChoseWarringViewViewModel choseWarringViewViewModel;
    List<ChoseWarringItemBean> list;
    private ChoseWaringAdapter choseWaringAdapter;
    String business_id = "";

    /**
     * Null until the first successful load. JumActivty and setView both check it before use.
     */
    ChoseCBean choseBean;
    /**
     * Read once from the "project_id" extra and passed unchanged to ChoseFloorAndMapActivity.
     */
    private String project_id;

    public static void launch(Activity activity, String project_id, String businessId) {
        activity.startActivity(new Intent(activity, ChoseWorkWarningActivity.class)
                .putExtra("businessid", businessId).putExtra("project_id", project_id));
    }

    /**
     * isPush adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
     * Context that is not an Activity.
     */
    public static void launch(Context activity, String project_id, String businessId, boolean isPush) {
        Intent intent = new Intent(activity, ChoseWorkWarningActivity.class)
                .putExtra("businessid", businessId).putExtra("project_id", project_id);
        if (isPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_chosereview_worwaring_view);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        list.clear();
        // All result sections start hidden; setView reveals rvMain, and only the confirmation
        // branch reveals the list and the button.
        rvLisr.setVisibility(View.GONE);
        rvMain.setVisibility(View.GONE);
        bvName.setVisibility(View.GONE);
        // Read only here in onCreate, so a later onResume does not reload or pick up new extras.
        business_id = getIntent().getStringExtra("businessid");
        project_id = getIntent().getStringExtra("project_id");
        tvTitle.getPaint().setFakeBoldText(true);
        bvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumActivty();
            }
        });


        // The retry lambda calls choseWarringViewViewModel when it runs, by which point the
        // assignment below has happened.
        initShowExceptionView(nvScll, () -> choseWarringViewViewModel.getChoseItemDeatils(business_id))
                .setNotice_noContent("暂无内容");
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View leftView, int type) {
                EventBus.getDefault().post(new RefreshMessageEvent(false));
                finish();
            }

            @Override
            public void rightClick(View rightView, int type) {

            }
        });
        // The adapter is attached before the view model is built, so a callback can notify it
        // safely.
        choseWaringAdapter = new ChoseWaringAdapter(list, this);
        rvClerview.setLayoutManager(new LinearLayoutManager(this));
        rvClerview.setAdapter(choseWaringAdapter);
        choseWarringViewViewModel = new ChoseWarringViewViewModel(new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String directive, Object object) {
                switch (directive) {
                    case "load_success":
                        // A null result returns early and leaves every section hidden, without the
                        // no-content notice.
                        if (StringUtils.checkNull(object))
                            return;
                        choseBean = (ChoseCBean) object;
                        // A missing details object or review type shows the notice, so setView
                        // always starts with both values present.
                        if (StringUtils.checkNull(choseBean) || StringUtils.checkNull(choseBean.getDetails()) || StringUtils.checkNull(choseBean.getReviewPendingType())) {
                            mShowExceptionUIHelper.setNotice_noContent("暂无移交验收");
                            mShowExceptionUIHelper.refreshUI(2);
                            return;
                        }
                        setView();
                        break;

                }

            }
        }, this);
        // With an empty id the toast shows and no request is sent, so the screen keeps its hidden
        // sections.
        if (StringUtils.checkNull(business_id)) {
            ToastUtils.showMyToast("id不能为空");
            return;
        }
        choseWarringViewViewModel.getChoseItemDeatils(business_id);
    }

    /**
     * Passes the stored project_id and the result's current round and frequency; the boolean flags
     * and "0" are fixed arguments.
     */
    private void JumActivty() {
        if (StringUtils.checkNull(choseBean))
            return;
        ChoseFloorAndMapActivity.launch(this, false, true, true, project_id, "0", choseBean.getCurrentRound(), choseBean.getCurrentFrequency());
    }

    private void setView() {
        if (StringUtils.checkNull(choseBean))
            return;
        rvMain.setVisibility(View.VISIBLE);
        tvTitle.setText(choseBean.getTitle());
        ChoseDetailsBean details = choseBean.getDetails();
        if (StringUtils.checkNull(details) || StringUtils.checkNull(choseBean.getReviewPendingType()))
            return;
        // In the rejection branch the list and the jump button stay hidden; only the person, time
        // and reason change.
        if ("rejectApply".equals(choseBean.getReviewPendingType())) {//驳回
            tvShenqingren.setText("驳回人：" + details.getOperationPersonName());
            tvShenqingtime.setText("驳回时间：" + DateUtil.fromatSysData(details.getOperationTime(), "yyyy.MM.dd HH:mm"));
            name.setText("驳回原因");
            tvRemak.setText(details.getDesc());
        } else if ("agreeApply".equals(choseBean.getReviewPendingType())) {//确认
            rvLisr.setVisibility(View.VISIBLE);
            bvName.setVisibility(View.VISIBLE);
            tvShenqingren.setText("确认人：" + details.getOperationPersonName());
            tvShenqingtime.setText("确认时间：" + DateUtil.fromatSysData(details.getOperationTime(), "yyyy.MM.dd HH:mm"));
            name.setText("原因");
            tvRemak.setText(details.getDesc());
            // The list is cleared first so that a retry does not stack a second pair of rows.
            list.clear();
            ChoseWarringItemBean itemBean = new ChoseWarringItemBean();
            ChoseWarringItemBean itemBean1 = new ChoseWarringItemBean();
            // Row 1 carries the total problem count and the completion rate. Row 2, set by
            // position 2 below, carries only the per-profession completion list.
            itemBean.setPostion(1);
            itemBean.setTv_totlanumber(details.getTotalProblemNum() + "");
            itemBean.setTv_totla(details.getCompletedProblemRate());
            itemBean1.setPostion(2);
            itemBean1.setProfessionalCompleteList(details.getProfessionalCompleteList());
            list.add(itemBean);
            list.add(itemBean1);
            choseWaringAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

}
