/*
 * Shows one group of MatterSteps at a time as a fragment, with buttons to step between groups.
 * launch puts the whole list in MyApplication.getSelf().matterSteps and only the start index in
 * the Intent. onCreate runs initPage, which creates the shared MediaManager, then posts message 0
 * so the handler calls initData. initData builds one fragment per group and shows the current one.
 * The MediaManager is stopped in onPause, resumed in onResume and released in onDestroy.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.LgonViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderObjectInfoDetailActivity extends FatherActivity {
    public LgonViewModel my_ViewModel;
    public UserContent myModel;
    @BindView(R.id.myNav)
    MyNavView myNav;

    /**
     * One fragment per entry of matter_steps, in the same order, so both lists share one index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public ArrayList<ArrayList<MatterSteps>> matter_steps;

    /**
     * Index of the group on screen; it starts from the "currentPos" extra (default 0), and the
     * buttons only move it within the list.
     */
    private int currentPos;

    @BindView(R.id.tv_objName)
    TextView tv_objName;

    private MediaManager mMediaManager;
    /**
     * The handler holds the activity only weakly and its messages are removed in onDestroy, so a
     * pending message 0 cannot call initData on a destroyed screen.
     */
    private Handler mHandler = new OrderObjectInfoDetailHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderinfo_detail);

        // 实例化注解框架
        ButterKnife.bind(this);

        // 本类名称
        MyLog.getCassName();

        // 初始化Page
        initPage();
        // initData runs about 50 ms later from message 0, after initPage has created the
        // mMediaManager that every fragment is given.
        mHandler.sendEmptyMessageDelayed(0, 50);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMediaManager.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMediaManager.resume();
    }


    private void clear() {
        mMediaManager.release();
    }

    public void initPage() {

        // onPause and onResume call into this object, so it must exist before the first pause.
        mMediaManager = new MediaManager(this, null);

        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View sender, int index) {
                finish();
            }

            @Override
            public void rightClick(View sender, int index) {
                showCreateNewPopup(sender);
            }
        });


        my_ViewModel = new LgonViewModel((name, obj) -> {
        }, this);
    }

    public void initData() {
        matter_steps = MyApplication.getSelf().matterSteps;

        Intent intent = getIntent();
        currentPos = intent.getIntExtra("currentPos", 0);

        // With no groups, nothing is built or shown, and both buttons return early because
        // fragments stays empty.
        if (CommonUtils.IsNull(matter_steps))
            return;

        for (int i = 0; i < matter_steps.size(); i++) {
            OrderObjectInfoDetailFragment fragment = OrderObjectInfoDetailFragment.newInstance(matter_steps.get(i),mMediaManager);
            fragments.add(fragment);
        }

        showFragment(fragments.get(currentPos));
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);

        clear();
    }


    private void showFragment(Fragment fragment) {
        // The title is looked up by currentPos, not taken from the argument, so callers must pass
        // fragments.get(currentPos). It also reads the group's first step, so no inner list may be
        // empty.
        tv_objName.setText(matter_steps.get(currentPos).get(0).obj_name);

        // The fragment is added to fl_content only the first time it is shown; later visits just
        // unhide it.
        if (!fragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_content, fragment)
                    .commit();
        }

        // Each other fragment the manager holds is hidden in its own transaction before the chosen
        // one is shown.
        for (Fragment frg : getSupportFragmentManager().getFragments()) {
            if (frg != fragment) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(frg)
                        .commit();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    /**
     * 点击下一页、上一页
     */
    @OnClick({R.id.btn_pre, R.id.btn_next})
    public void onViewClicked(View view) {
        if (fragments.isEmpty())
            return;
        switch (view.getId()) {
            case R.id.btn_next:
                // With three groups, from index 1 the test 1 <= 1 moves to 2; from index 2 the
                // test 2 <= 1 fails and the last-object toast is shown.
                if (currentPos <= matter_steps.size() - 2)
                    currentPos++;
                else
                    ToastUtils.showMyToast("已是最后一个对象");
                break;
            case R.id.btn_pre:
                if (currentPos >= 1)
                    currentPos--;
                else
                    ToastUtils.showMyToast("已是第一个对象");
                break;
        }

        // This runs even when the index is unchanged, and it re-shows the same fragment.
        showFragment(fragments.get(currentPos));
    }


    public static void launch(Activity activity,
                              ArrayList<ArrayList<MatterSteps>> matterSteps,
                              int pos) {
        Intent intent = new Intent(activity, OrderObjectInfoDetailActivity.class);
        // initData reads the list back from this same field, and a later launch overwrites it.
        MyApplication.getSelf().matterSteps = matterSteps;
        intent.putExtra("currentPos", pos);

        activity.startActivity(intent);
    }

    private static class OrderObjectInfoDetailHandler extends Handler {
        WeakReference<OrderObjectInfoDetailActivity> weakReference;

        private OrderObjectInfoDetailHandler(OrderObjectInfoDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            OrderObjectInfoDetailActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        activity.initData();
                        break;
                }
            }
        }
    }
}
