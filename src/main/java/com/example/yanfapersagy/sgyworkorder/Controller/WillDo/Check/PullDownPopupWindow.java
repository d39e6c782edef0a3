/*
 * Full-screen dimmed popup that asks CommonSearchViewModel for ChuanZhiBean choices for an entry
 * type and project, lists them in a RecyclerView and reports the tapped one. The constructor
 * stores its arguments and inflates the layout before calling initView, because initView hands
 * mEnter, mProjectId and mOldBean straight to initData. When the view model calls back, the list
 * is refilled and items already in mOldBean.childBean are pre-checked. A tap posts a copied bean
 * on the default EventBus and dismisses the popup. On API 24 and above both showAsDropDown
 * overloads shrink the height to the space below the anchor.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask.CommonSearchTreeAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.TaskLeftMenuAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Base.BaseFreeLocationPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomListView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.AnimateUtil;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask.CommonSearchViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class PullDownPopupWindow extends BaseFreeLocationPopupWindow {
    private View mView;

    private View mMenuView;
    CustomListView mListView;
    private Animation inAnim;
    private Animation outAnim;
    private RecyclerView mRecyclerView;
    private int gravity = Gravity.NO_GRAVITY;


    private FatherActivity activity;
    private CommonSearchViewModel mViewModel;
    private CommonSearchTreeAdapter mAdapter;
    private boolean hasData;

    int mEnter;
    ChuanZhiBean mOldBean;
    /**
     * Backing list for the adapter. It is cleared and refilled on every view model callback, and
     * click handling indexes into it by adapter position, so the two must stay in step.
     */
    ArrayList<ChuanZhiBean> mZhiBeans = new ArrayList<>();
    private String mProjectId;
    ScrollView mScrollView;


    public PullDownPopupWindow(final FatherActivity activity, String project_id, int type, ChuanZhiBean bean, View dropView) {
        super(activity);
        mView = dropView;
        mProjectId = project_id;
        mEnter = type;
        mOldBean = bean;
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.activity_pull_down, null);
        mListView = mMenuView.findViewById(R.id.common_search_listview);
        mRecyclerView = mMenuView.findViewById(R.id.common_search_recycler);
        mScrollView = mMenuView.findViewById(R.id.common_search_scroll);

        //设置PullDownPopupWindow的View
        this.setContentView(mMenuView);
        // Together with the background drawable set below, this lets a touch outside the content
        // dismiss the window.
        this.setOutsideTouchable(true);
        //设置PullDownPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        //获取屏幕的尺寸
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // -1 is MATCH_PARENT for both sizes; showAsDropDown may later replace the height.
        this.setWidth(-1);
        this.setHeight(-1);

        display.getMetrics(dm);
        //初始化控件
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pull_down;
    }

    /**
     * 更新控件动画
     */
    protected void initAnimation() {
        // Each animation is loaded at most once and then reused; both depend on the gravity field,
        // which this class leaves at NO_GRAVITY.
        if (inAnim == null) {
            inAnim = getInAnimation();
        }
        if (outAnim == null) {
            outAnim = getOutAnimation();
        }
    }

    /**
     * Maps gravity to an enter animation resource through AnimateUtil and loads it in the
     * activity's context; getOutAnimation does the same with false for the exit animation.
     */
    public Animation getInAnimation() {
        int res = AnimateUtil.getAnimationResource(this.gravity, true);
        return AnimationUtils.loadAnimation(activity, res);
    }

    public Animation getOutAnimation() {
        int res = AnimateUtil.getAnimationResource(this.gravity, false);
        return AnimationUtils.loadAnimation(activity, res);
    }

    private void initView() {
        // The callback replaces the contents of mZhiBeans rather than the list object, so the
        // reference handed to the adapter is always this same list.
        mViewModel = new CommonSearchViewModel((name, params) -> {
            mZhiBeans.clear();
            // Unchecked cast: params must be an ArrayList of ChuanZhiBean, or this line throws
            // ClassCastException.
            ArrayList<ChuanZhiBean> adapterMyBeanArrayList = (ArrayList<ChuanZhiBean>) params;
            mZhiBeans.addAll(adapterMyBeanArrayList);
            activity.dismiss();
            // Pre-selection checks every loaded item whose obj_id equals the obj_id of any earlier
            // child. For loaded ids A, B, C and earlier children C, D, only C is checked; D has no
            // match and is ignored. Unmatched items keep whatever isCheck they arrived with.
            if (mOldBean != null && !CommonUtils.IsNull(mOldBean.childBean)) {
                for (int i = 0; i < mZhiBeans.size(); i++) {
                    for (int k = 0; k < mOldBean.childBean.size(); k++) {
                        if (mZhiBeans.get(i).obj_id.equals(mOldBean.childBean.get(k).obj_id)) {
                            mZhiBeans.get(i).isCheck = true;
                        }
                    }
                }
            }
            // A new adapter and layout manager are attached on each callback, so a repeated
            // callback swaps in fresh ones over the same list.
            TaskLeftMenuAdapter adapter = new TaskLeftMenuAdapter(activity, mZhiBeans);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerViewAdapter adapter, View view, int position) {
                    // Single selection: after this loop only the tapped position is checked.
                    // Tapping index 1 of three items leaves false, true, false.
                    for (int j = 0; j < mZhiBeans.size(); j++) {
                        if (j == position) {
                            mZhiBeans.get(j).isCheck = true;
                        } else {
                            mZhiBeans.get(j).isCheck = false;
                        }
                    }
                    ChuanZhiBean data = mZhiBeans.get(position);
                    // The event is a fresh bean, so subscribers never receive the list item
                    // itself. Fields are copied one by one, so any field not listed here is not
                    // carried over.
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    chuanZhiBean.obj_name = data.obj_name;
                    chuanZhiBean.obj_id = data.obj_id;
                    chuanZhiBean.parent = data.parent;
                    chuanZhiBean.control_code = data.control_code;
                    chuanZhiBean.urgentId = data.urgentId;
                    chuanZhiBean.limitTime = data.limitTime;
                    chuanZhiBean.woFlowPlanId = data.woFlowPlanId;
                    chuanZhiBean.executeCount = data.executeCount;
                    chuanZhiBean.handDeptName = data.handDeptName;
                    chuanZhiBean.routing_flag = data.routing_flag;
                    chuanZhiBean.position_id = data.position_id;
                    chuanZhiBean.handDeptId = data.handDeptId;
                    chuanZhiBean.urgentName = data.urgentName;
                    chuanZhiBean.deploy_flag = data.deploy_flag;
                    chuanZhiBean.domainName = data.domainName;
                    chuanZhiBean.domainId = data.domainId;
                    chuanZhiBean.systemClassId = data.systemClassId;
                    chuanZhiBean.systemClassName = data.systemClassName;
                    chuanZhiBean.enter = mEnter;
                    // The copy is appended to its own childBean list, so it carries the chosen
                    // entry as its child.
                    chuanZhiBean.childBean.add(chuanZhiBean);
                    // These fields come from mOldBean, and are left unset when it is null.
                    if (mOldBean != null) {
                        chuanZhiBean.taskNodeType = mOldBean.taskNodeType;
                        chuanZhiBean.eventId = mOldBean.eventId;
                        chuanZhiBean.duty = mOldBean.duty;
                        chuanZhiBean.isAll = mOldBean.isAll;
                        chuanZhiBean.domain_list = mOldBean.domain_list;
                        chuanZhiBean.time = mOldBean.time;
                        chuanZhiBean.maxSelectNum = mOldBean.maxSelectNum;
                    }
                    // Posting comes before dismiss, so the popup is still showing when the event
                    // is handed to EventBus.
                    EventBus.getDefault().post(chuanZhiBean);
                    PullDownPopupWindow.this.dismiss();
                }
            });
        }, activity);
        // Starts the load; the list stays empty until the callback above delivers the items.
        mViewModel.initData(mEnter, mProjectId, mOldBean);
    }


    @Override
    public void showAsDropDown(View anchor) {
        // Height becomes the screen height minus the bottom of the anchor's visible rectangle in
        // screen coordinates. With heightPixels 1920 and rect.bottom 400, the popup is 1520 px
        // tall and fits under the anchor instead of covering it. Below API 24 the MATCH_PARENT
        // height from the constructor is kept.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Same height rule as the one-argument overload. xoff and yoff do not enter the
        // calculation, so a nonzero yoff moves the popup without shrinking it.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

}
