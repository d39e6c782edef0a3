/*
 * Builds a blurred popup offering up to three horizontal rows of round create buttons, each entry
 * gated by a Constant flag. The constructor sets up the blur backdrop; showEventTypes must then be
 * called to fill the rows, since it rebuilds all three lists, their adapters and the section
 * visibility. Every entry is a Map with name, icon and background keys and an optional bean, and
 * MyAdapter draws from those keys. A tap closes the popup and is routed by bean or by name to the
 * HorizontalListPopupWindowListener, which is the constructing Context when it implements that
 * interface.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QueryEventTypesForCreateBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Base.BaseFreeLocationPopupWindow;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateNewPopupWindow extends BaseFreeLocationPopupWindow {

    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Row one holds the fixed create buttons followed by event types. Each map holds name
     * (String), icon and background (resource ids) and, for event entries, bean.
     */
    private List<Map<String, Object>> mList = new ArrayList<>();
    private MyAdapter mAdapter;
    private RecyclerView mRecyclerView2;
    private MyAdapter mAdapter2;
    /**
     * Row two holds only the scan button.
     */
    private List<Map<String, Object>> mList2 = new ArrayList<>();
    private RecyclerView mRecyclerView3;
    private MyAdapter mAdapter3;
    /**
     * Row three holds the danger, accident, consumables and tool entries.
     */
    private List<Map<String, Object>> mList3 = new ArrayList<>();
    /**
     * Becomes true the first time showEventTypes finds at least one entry in any row; no code here
     * clears it.
     */
    private boolean hasRight;

    /**
     * Stays null unless the constructing Context implements the interface; in that case the click
     * handlers only dismiss the popup.
     */
    private HorizontalListPopupWindowListener mListener;

    public CreateNewPopupWindow(Context context) {
        super(context);
        init(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_popup_create_new;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Runs from the constructor, so mPopupLayout must already be built by the base class. The
     * Context is cast to Activity to reach the window decor, so this popup has to be created with
     * an Activity.
     */
    private void init (Context context) {
        this.mContext = context;
        if(context instanceof HorizontalListPopupWindowListener) {
            mListener = (HorizontalListPopupWindowListener) context;
        }
        // The root is both the tap-to-close backdrop and the BlurView configured below.
        mPopupLayout.findViewById(R.id.root).setOnClickListener(v -> dismiss());
        BlurView topBlurView = mPopupLayout.findViewById(R.id.root);

        float radius = 10f;

        View decorView = ((Activity) context).getWindow().getDecorView();
        //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        //Set drawable to draw in the beginning of each blurred frame (Optional).
        //Can be used in case your layout has a lot of transparent space and your content
        //gets kinda lost after after blur is applied.
        Drawable windowBackground = decorView.getBackground();
        // On API 17 and up, the root blurs the Activity's content view at radius 10, clearing each
        // frame with the window background. Below that level it falls back to a 90% opaque white
        // fill.
        if (Build.VERSION.SDK_INT >= 17) {
            topBlurView.setupWith(rootView)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurAlgorithm(new RenderScriptBlur(context))
                    .setBlurRadius(radius)
                    .setHasFixedTransformationMatrix(true);
        }else {
            topBlurView.setBackgroundColor(context.getResources().getColor(R.color.BgWhite_ffffff));
            topBlurView.setAlpha(0.9f);
        }
    }

    /**
     * Refills row one with the fixed buttons whose Constant flags are on, in the order work order,
     * task, check, repair. Their names double as switch keys in the row-one click handler, so a
     * changed label must be changed there too.
     */
    private void initData() {
        mList.clear();

        //工单配置 按钮配置
        if (Constant.appAddWorkOrder) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "新建工单");
            map.put("icon", R.mipmap.gongdan);
            map.put("background", R.drawable.shape_round_949bca);
            mList.add(map);
        }

        //任务配置 按钮配置
        if (Constant.appAddTask) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "新建任务");
            map.put("icon", R.mipmap.renwu);
            map.put("background", R.drawable.shape_round_5daade);
            mList.add(map);
        }

        //查验配置 按钮配置
        if (Constant.appAddCheck) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "承接查验");
            map.put("icon", R.mipmap.chengjiechayan);
            map.put("background", R.drawable.shape_round_3bacb2);
            mList.add(map);
        }

        //快速报修 按钮配置
        if (Constant.appAddRepair) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "快速报修");
            map.put("icon", R.mipmap.repair);
            map.put("background", R.drawable.shape_round_f2a830);
            // The repair entry carries a prebuilt event-type bean, so its tap is routed through
            // skipRealCreateEvent like a fetched event type.
            QueryEventTypesForCreateBean bean = new QueryEventTypesForCreateBean();
            bean.eventTypeName = "快速报修";
            bean.eventTypeId = "SJLX14000000000000";
            map.put("bean", bean);
            mList.add(map);
        }
    }

    /**
     * Rebuilds all three rows and, when any of them is non-empty, creates new adapters for each
     * RecyclerView. list and every eventTypeName must be non-null. Event types are appended after
     * the fixed buttons from initData, so they always follow them in row one.
     */
    public void showEventTypes(List<QueryEventTypesForCreateBean> list) {
        initData();

        //事件类型按钮配置
        for (int i = 0; i < list.size(); i++) {
            QueryEventTypesForCreateBean bean = list.get(i);
            Map<String, Object> map = new HashMap<>();
            // Labels longer than four characters are cut to four plus an ellipsis, so a
            // six-character name shows its first four characters and three dots; a four-character
            // name stays whole.
            if (bean.eventTypeName.length() > 4) {
                map.put("name", bean.eventTypeName.substring(0, 4) + "...");
            }else {
                map.put("name", bean.eventTypeName);
            }
            map.put("bean", bean);
            // One specific event type id gets its own icon; all others share a generic icon, and
            // every event type uses the same background.
            if (("SJLX01000000000000").equals(bean.eventTypeId)) {
                map.put("icon", R.mipmap.shijian);
            }else {
                map.put("icon", R.mipmap.icon_event_others);
            }
            map.put("background",R.drawable.shape_round_3bacb2);

            mList.add(map);
        }

        mList2.clear();
        //扫描配置 按钮配置
        if (Constant.appAddScan) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "扫一扫");
            map.put("icon", R.mipmap.icon_add_scan);
            map.put("background", R.drawable.shape_round_pot_gray);
            mList2.add(map);
        }

        mList3.clear();

        //隐患填报 按钮配置
        if (Constant.appDangerInput) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "隐患填报");
            map.put("icon", R.mipmap.danger_input);
            map.put("background", R.drawable.shape_round_949bca);
            mList3.add(map);
        }

        //事故填报 按钮配置
        if (Constant.appAccidentInput) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "事故填报");
            map.put("icon", R.mipmap.accident_input);
            map.put("background", R.drawable.shape_round_949bca);
            mList3.add(map);
        }

        //申请耗材 按钮配置
        if (Constant.appMaterialApply) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "申请耗材");
            map.put("icon", R.mipmap.apply_consumables);
            map.put("background", R.drawable.shape_round_949bca);
            mList3.add(map);
        }

        //借用工具 按钮配置
        if (Constant.appToolBorrow) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "借用工具");
            map.put("icon", R.mipmap.borrow_tool);
            map.put("background", R.drawable.shape_round_949bca);
            mList3.add(map);
        }

        // When every row is empty, the user is told there is no create permission and nothing
        // below runs. The adapters, RecyclerViews and section visibility are left as they were,
        // and hasRight is not changed.
        if (CommonUtils.IsNull(mList) && CommonUtils.IsNull(mList2) && CommonUtils.IsNull(mList3)) {
            //所有的权限集合都为空就提示无权限
            ToastUtils.showMyToast("暂无新建权限");
            return;
        }else {
            hasRight = true;
        }

        //新建配置
        mAdapter = new MyAdapter(mContext,mList);
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            //按下了按钮马上关闭弹窗
            dismiss();
            if (mListener == null)return;
            // Entries with a bean go to skipRealCreateEvent; entries without one are matched by
            // display name against the labels set in initData.
            if (mList.get(position).get("bean") == null) {
                switch (mList.get(position).get("name").toString()) {
                    case "新建工单":
                        //跳转到新建工单页面
                        mListener.skipCreateOrder();
                        break;
                    case "新建任务":
                        //跳转到新建任务页面
                        mListener.skipCreateTask();
                        break;
                    case "承接查验":
                        //跳转到承接查验页面
                        mListener.skipCreateCheck();
                        break;
                    case "快速报修":
                        //跳转到真正创建新建事件页面
                        mListener.skipRealCreateEvent((QueryEventTypesForCreateBean) mList.get(position).get("bean"));
                        break;
                }
            }else {
                if (mList.get(position).get("bean") != null) {
                    mListener.skipRealCreateEvent((QueryEventTypesForCreateBean) mList.get(position).get("bean"));
                }
            }
        });

        //扫码配置
        mAdapter2 = new MyAdapter(mContext,mList2);
        mAdapter2.setOnItemClickListener((adapter1, view, position) -> {
            dismiss();
            if (mListener == null)return;
            // Only entries without a bean are handled, and the scan entry is the only one row two
            // can hold.
            if (mList2.get(position).get("bean") == null) {
                switch (mList2.get(position).get("name").toString()) {
                    case "扫一扫":
                        //跳转到扫一扫页面
                        mListener.skipScan();
                        break;
                }
            }
        });

        View view_one = mPopupLayout.findViewById(R.id.view_one);
        // Without a scan entry, this divider is made invisible but keeps its space; the
        // empty-row-one check further down may remove it fully with GONE.
        if (CommonUtils.IsNull(mList2)) {
            //没有扫描权限将会隐藏
            view_one.setVisibility(View.INVISIBLE);
        }

        //隐患配置
        mAdapter3 = new MyAdapter(mContext,mList3);
        mAdapter3.setOnItemClickListener((adapter1, view, position) -> {
            dismiss();
            if (mListener == null)return;
            // Routed by display name only, so these labels must match the ones set in
            // showEventTypes.
            if (mList3.get(position).get("bean") == null) {
                switch (mList3.get(position).get("name").toString()) {
                    case "隐患填报":
                        //跳转到隐患填报界面
                        mListener.skipDangerInput();
                        break;
                    case "事故填报":
                        //跳转到事故填报界面
                        mListener.skipAccidentInput();
                        break;
                    case "申请耗材":
                        //跳转到申请耗材
                        mListener.skipApplyConsumables();
                        break;
                    case "借用工具":
                        //跳转到借用工具
                        mListener.skipBorrowTool();
                        break;
                }
            }
        });

        //初始化效果
        mRecyclerView = mPopupLayout.findViewById(R.id.recyclerView);
        mRecyclerView2 = mPopupLayout.findViewById(R.id.recyclerView2);
        mRecyclerView3 = mPopupLayout.findViewById(R.id.recyclerView3);
        View view_one2 = mPopupLayout.findViewById(R.id.view);
        // view separates row three and is removed when that row is empty. view_one is removed when
        // row one is empty, overriding the INVISIBLE set above.
        if (CommonUtils.IsNull(mList3)) {
            view_one2.setVisibility(View.GONE);
        }
        if (CommonUtils.IsNull(mList)) {
            view_one.setVisibility(View.GONE);
        }
        // Each RecyclerView gets its own manager, because a LayoutManager can be attached to only
        // one RecyclerView at a time.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(mContext);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager horizontalLayoutManager2 = new LinearLayoutManager(mContext);
        horizontalLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager horizontalLayoutManager3 = new LinearLayoutManager(mContext);
        horizontalLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(horizontalLayoutManager);
        mRecyclerView2.setLayoutManager(horizontalLayoutManager2);
        mRecyclerView3.setLayoutManager(horizontalLayoutManager3);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView2.setAdapter(mAdapter2);
        mRecyclerView3.setAdapter(mAdapter3);
    }

    /**
     * True only after a showEventTypes call has found at least one entry.
     */
    public boolean getHasRight() {
        return hasRight;
    }

    /**
     * Draws one create button per map entry, reading the name, icon and background keys.
     */
    class MyAdapter extends BaseRecyclerViewAdapter<Map<String, Object>> {
        //一屏展示4个tab,计算每个tab的宽即可
        private int width = 0;

        public MyAdapter(Context mContext, List<Map<String, Object>> beans) {
            super(mContext, beans);
            width = ScreenUtils.getScreenWidth(mContext) / 4 ;
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.common_create_new_item;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        protected void onBindDataToView(BaseRecyclerViewAdapter<Map<String, Object>>.ViewHolder holder, Map<String, Object> bean) {
            View view = holder.getView(R.id.ll_root);
            // A width of 0 (a screen under 4 px wide) leaves the item layout's own width in place.
            if (width != 0) {
                view.setLayoutParams(new ViewGroup.LayoutParams(width,ViewGroup.LayoutParams.MATCH_PARENT));
            }
            holder.setText(R.id.tv_create, bean.get("name").toString());
            ImageView view1 = (ImageView) holder.getView(R.id.btn_create);
            // icon and background must be Integer resource ids; a missing key or a value of
            // another type fails here.
            view1.setImageResource((Integer) bean.get("icon"));
            view1.setBackground(mContext.getResources().getDrawable((Integer) bean.get("background")));
        }
    }

    /**
     * Implemented by the host Context to receive the navigation chosen in the popup.
     */
    public interface HorizontalListPopupWindowListener {
        void skipCreateEvent();
        void skipCreateCheck();
        void skipCreateOrder();
        void skipCreateTask();
        void skipScan();
        void skipDangerInput();
        void skipAccidentInput();
        void skipApplyConsumables();
        void skipBorrowTool();
        void skipRealCreateEvent(QueryEventTypesForCreateBean bean);
    }
}
