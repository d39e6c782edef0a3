/*
 * Shows the check progress of one business item: a ring chart of pass, reviewing and failed
 * shares, a pass count, an optional deadline row and a list of per-item check rates. onCreate
 * binds the views, registers with EventBus and calls initView, which builds the view model; that
 * view model's "load_success" directive refills the shared list and calls setView. onResume reads
 * the intent extras, rebuilds the adapter and asks the view model for data, unless the id is
 * empty. onResume depends on the view model already existing, which the onCreate → initView order
 * ensures. A result missing its details or review type switches the exception helper to a
 * no-content notice.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck.ChoseWorkDatailAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.event.RefreshMessageEvent;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.CheckRate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ChoseCBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.RingView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.ChoseWorkDatailViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoseWorkDatailActivity extends FatherActivity {


    @BindView(R.id.rv_huanxing)
    RingView rvHuanxing;
    @BindView(R.id.tv_total_name)
    TextView tvTotalName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.lvse)
    TextView lvse;
    @BindView(R.id.tv_lvse)
    TextView tvLvse;
    @BindView(R.id.huangse)
    TextView huangse;
    @BindView(R.id.tv_huangse)
    TextView tvHuangse;
    @BindView(R.id.red)
    TextView red;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.lv_overtime)
    LinearLayout lvOvertime;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.rv_lisr)
    RelativeLayout rvLisr;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_overtime)
    TextView tvOvertime;
    @BindView(R.id.rv_null)
    View rvNull;
    @BindView(R.id.nv_socll)
    NestedScrollView nvSocll;
    @BindView(R.id.lv_main)
    LinearLayout lvMain;

    /**
     * Created in initView and used by both onResume and the retry callback, so it must exist
     * before the first onResume.
     */
    private ChoseWorkDatailViewModel choseWorkDatailViewModel;
    /**
     * Rows shown by the adapter. The load callback clears and refills this same list, then
     * notifies the adapter.
     */
    List<CheckRate> list;
    String business_id = "";
    private ChoseCBean choseBean;
    private ChoseWorkDatailAdapter choseWorkDatailAdapter;

    /**
     * Taken from the "type" extra in onResume, defaulting to 1; only the value 2 makes setView
     * show the deadline row.
     */
    private int type;//需要显示超时的类型

    /**
     * Puts "type" and "businessid" into the intent; onResume reads them back under the same keys.
     */
    public static void launch(Activity activity, int type, String businessId) {
        activity.startActivity(new Intent(activity, ChoseWorkDatailActivity.class)
                .putExtra("type", type).putExtra("businessid", businessId));
    }

    /**
     * When isPush is true, FLAG_ACTIVITY_NEW_TASK is set, which Android requires when
     * startActivity is called from a Context that is not an Activity.
     */
    public static void launch(Context activity, int type, String businessId, boolean isPush) {
        Intent intent = new Intent(activity, ChoseWorkDatailActivity.class)
                .putExtra("type", type).putExtra("businessid", businessId);
        if (isPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_workdatail_view);
        ButterKnife.bind(this);
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before onResume, because onResume calls the view model that initView creates.
        initView();
    }

    @Override
    protected void onResume() {
        // Re-read on every resume, so each return to the screen reloads data for the id in the
        // launching intent.
        type = getIntent().getIntExtra("type", 1);
        business_id = getIntent().getStringExtra("businessid");
        // Kept hidden so that an empty ring is not drawn; setView shows it only when a rate object
        // arrives.
        rvHuanxing.setVisibility(View.INVISIBLE);//等数据加载完成在显示
        super.onResume();
        lvOvertime.setVisibility(View.GONE);//先关闭时间选项，数据完成后在重置
        // A new list and adapter on each resume drop the rows of the previous load before the new
        // request goes out.
        list = new ArrayList<>();
        list.clear();
        choseWorkDatailAdapter = new ChoseWorkDatailAdapter(list, this);
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        rvItem.setAdapter(choseWorkDatailAdapter);
        // With an empty id no request is made, so lvMain stays hidden and only the toast appears.
        if (StringUtils.checkNull(business_id)) {
            ToastUtils.showMyToast("id不能为空");
            return;
        }
        choseWorkDatailViewModel.getChoseItemDeatils(business_id);
    }

    private void initView() {
        // Hidden until setView runs after a successful load.
        lvMain.setVisibility(View.GONE);
        tvTitle.getPaint().setFakeBoldText(true);
        // The retry lambda reads business_id when it is called, so it uses whatever id onResume
        // last set.
        initShowExceptionView(nvSocll, () -> choseWorkDatailViewModel.getChoseItemDeatils(business_id))
                .setNotice_noContent("暂无内容");
        choseWorkDatailViewModel = new ChoseWorkDatailViewModel(new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String directive, Object object) {
                switch (directive) {
                    case "load_success":
                        choseBean = (ChoseCBean) object;
                        // If the result, its details or its review type is null, the main layout
                        // stays hidden and the helper shows the no-content notice instead.
                        if (StringUtils.checkNull(choseBean) || StringUtils.checkNull(choseBean.getDetails()) || StringUtils.checkNull(choseBean.getReviewPendingType())) {
                            mShowExceptionUIHelper.setNotice_noContent("暂无移交验收");
                            mShowExceptionUIHelper.refreshUI(2);
                            return;
                        }
                        // Replaced, not appended, so repeated loads on resume or retry do not
                        // duplicate rows.
                        list.clear();
                        if (!CommonUtils.IsNull(choseBean.getDetails()) && !CommonUtils.IsNull(choseBean.getDetails().getCheckRateList())) {
                            list.addAll(choseBean.getDetails().getCheckRateList());
                        }
                        choseWorkDatailAdapter.notifyDataSetChanged();
                        setView();
                        break;

                }

            }
        }, this);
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
    }

    /**
     * Reveals the main layout and fills the header from choseBean. The ring appears only when
     * details carry a CheckRate, and the deadline is formatted as yyyy.MM.dd.
     */
    private void setView() {
        lvMain.setVisibility(View.VISIBLE);
        // Only type 2 shows the deadline row that onResume hid; any other type leaves it hidden.
        if (type == 2) {
            lvOvertime.setVisibility(View.VISIBLE);
        }
        if (CommonUtils.IsNull(choseBean))
            return;
        tvTitle.setText(choseBean.getTitle());
        if (!CommonUtils.IsNull(choseBean.getDetails())) {
            tvOvertime.setText(DateUtil.fromatSysData(choseBean.getDetails().getDeadline(), "yyyy.MM.dd"));
            CheckRate rate = choseBean.getDetails().getCheckRate();
            if (!CommonUtils.IsNull(rate)) {
                tvLvse.setText("已通过:" + rate.getPassRate());
                tvHuangse.setText("复核中:" + rate.getCheckeingRate());
                tvRed.setText("不通过:" + rate.getNoPassRate());
                // The number in the middle is the pass count, not a total of all checks.
                tvTotal.setText(rate.getPassCount() + "");
                rvHuanxing.setVisibility(View.VISIBLE);
                // The ring takes plain numbers, so each percentage string is converted by
                // getReate; for example "60%", "30%" and "10%" become 60, 30 and 10.
                rvHuanxing.setRatioNumber(getReate(rate.getPassRate()), getReate(rate.getCheckeingRate()), getReate(rate.getNoPassRate()));
            }
        }
    }

    /**
     * 去掉末尾的百分号后解析为数值
     */
    private float getReate(String data) {
        // Null or empty input gives 0. Otherwise the last character is dropped, so "12.5%" becomes
        // "12.5", which parses as 12.5f. A lone "%" leaves an empty string and also gives 0.
        if (!StringUtils.checkNull(data)) {
            String rate = data.substring(0, data.length() - 1);
            if (!StringUtils.checkNull(rate))
                return Float.parseFloat(rate);
        }
        return 0;
    }

    AnimatorSet animatorSet;
    AccelerateDecelerateInterpolator mInterpolator;

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the bus holds no reference to the finished
        // activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

}
