/*
 * Shows a to-do dashboard in which each row is one category, chosen by matching the row's title
 * string. Binding a row builds count cells from that category's bean and fills two nested lists: a
 * horizontal strip of title tabs and a two-column grid of cells. Work-order and event rows come
 * with ready-made tabs and one cell list per tab, and the grid shows the cells of the selected
 * tabs. Every other category gets a single tab made here, whose count is the sum of its cells. Tab
 * and cell clicks from the nested adapters come back to this adapter, which passes them on to
 * whatever listeners the host has set.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoFragmentHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoViewPager;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.CheckTaskCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.CheckTaskCountPlusBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.DepotManageBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.DoTitleItemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.IntoAndLeaveSiteBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.ListWIllDoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderCountItemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderTItleOrItemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QuipManageBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.RepairBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoTaskBean;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExaminBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ImageUitls;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both nested-adapter listener interfaces so it can register itself with every tab
 * strip and grid it creates and forward their clicks outward.
 */
public class WillDoRVAdapterV2 extends RecyclerView.Adapter<WillDoRVAdapterV2.WillDoRVAdapterViewHolder> implements WillDoRVItemAdapter.onWillDoRVAdapterClickListener, WillDotitleItemAdapter.onRvrootClickListener {
    /**
     * Replaced on every bind, so it only ever refers to the grid adapter of the row bound most
     * recently, not to one adapter per row.
     */
    WillDoRVItemAdapter willDoRVItemAdapter;
    private onMagicIndicatorClick onMagicIndicatorClick;
    /**
     * Receives grid cell clicks forwarded by onClick; while it is null those clicks are dropped.
     */
    private onWillDoRVAdapterClickListener mListener;
    private LayoutInflater inflater;
    Context mContext;
    int dxx = 0;
    int dyy = 0;
    /**
     * Set to this in the constructor so the inner ViewHolder can hand the outer adapter to nested
     * adapters as their listener.
     */
    private WillDoRVAdapterV2 that = null;
    /**
     * The constructor keeps the caller's list reference, so rows are read from that same list at
     * bind time; a null list shows no rows.
     */
    List<ListWIllDoBean> listWIllDoBeans;

    /**
     * Callback for a tapped count cell; itemType is whatever WillDoRVItemAdapter passes and is
     * forwarded unchanged.
     */
    public interface onWillDoRVAdapterClickListener {
        void onClick(OrderCountItemBean postion, int itemType);
    }

    public onRvrootClickListener onRvrootClickListener;

    /**
     * Forwards a tab click from any nested title strip, with its position and category title, to
     * the host; clicks that arrive before setOnRvrootClickListener is called are ignored.
     */
    @Override
    public void onRvrootClickListener(DoTitleItemBean doTitleItemBean, int postion, String titleType) {
        if (onRvrootClickListener != null) {
            onRvrootClickListener.onRvrootClickListener(doTitleItemBean, postion, titleType);
        }
    }

    public interface onRvrootClickListener {
        void onRvrootClickListener(DoTitleItemBean doTitleItemBean, int postion, String titleType);
    }

    /**
     * Integer codes for to-do kinds, 0 through 14, each value distinct.
     */
    public static class Constant {
        public static final int ORDER_WILL_EXECUTE = 0;
        public static final int ORDER_WILL_AUDIT = 1;
        public static final int ORDER_WILL_ASSIGN = 2;
        public static final int ORDER_WILL_COMMENT = 3;
        public static final int ORDER_WILL_GRAB = 4;
        public static final int TASK_WILL_EXECUTE = 5;
        public static final int TASK_WILL_AUDIT = 6;
        public static final int EVENT_WILL_DO = 7;
        public static final int CHECK_WILL_DO = 8;
        public static final int CHECK_WILL_EXECUTE = 9;
        public static final int CHECK_WILL_AUDIT = 10;
        public static final int ORDER_WILL_RECEIVE = 11;
        public static final int INVENTORY_WILL_AUDIT = 12;//库存
        public static final int REPAIR_WILL_DO = 13;//报修
        public static final int DEVICE_MANAGE_WILL_AUDIT = 14;//设备管理
    }

    /**
     * Context is kept for inflating rows and building the nested adapters and layout managers; the
     * fragment manager is only stored.
     */
    public WillDoRVAdapterV2(Context mcontex, List<ListWIllDoBean> listWIllDoBeans, FragmentManager fragmentManager) {
        this.listWIllDoBeans = listWIllDoBeans;
        this.mContext = mcontex;
        this.inflater = LayoutInflater.from(mcontex);
        this.fragmentManager = fragmentManager;
        that = this;
    }


    @NonNull
    @Override
    public WillDoRVAdapterV2.WillDoRVAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever the viewType; the rows differ only in what
        // bind puts into their two nested lists.
        return new WillDoRVAdapterV2.WillDoRVAdapterViewHolder(inflater.inflate(R.layout.fragment_will_do_item_plus2_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WillDoRVAdapterV2.WillDoRVAdapterViewHolder holder, int position) {
        // Only reached for positions below getItemCount, so the list is non-null here.
        holder.bind(position, listWIllDoBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return listWIllDoBeans == null ? 0 : listWIllDoBeans.size();
    }

    /**
     * Holds one row's tab strip (rv_title), cell grid (rv_gideView) and background container; bind
     * swaps in new adapters each time the holder is reused.
     */
    class WillDoRVAdapterViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_gideView;
        RecyclerView rv_title;
        ListWIllDoBean bean;
        LinearLayout iv_root;
        View itemView;

        public WillDoRVAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            rv_title = itemView.findViewById(R.id.rv_title);
            rv_gideView = itemView.findViewById(R.id.rv_gideView);
            iv_root = itemView.findViewById(R.id.iv_root);
            // Both nested lists are made non-focusable in touch mode right after lookup, before
            // any adapter is attached.
            rv_gideView.setFocusableInTouchMode(false);
            rv_gideView.requestFocus();

            rv_title.setFocusableInTouchMode(false);
            rv_title.requestFocus();

        }

        /**
         * Picks a branch by exact title match; a title matching no branch, or an early return on a
         * null order or event bean, leaves the nested lists showing whatever the recycled holder
         * had from its last binding.
         */
        public void bind(int postion, ListWIllDoBean listWIllDoBean) {
            // The background is reset first so that it is applied even when a branch returns
            // early.
            iv_root.setBackgroundResource(R.drawable.shape_rectangle_f6f8f9_3);

            bean = listWIllDoBean;
            String title = listWIllDoBean.getTitle();
            // Work-order rows take their tabs, per-tab cell lists and the two flags that control
            // re-notify and scrolling from the order-count bean.
            if ("工单".equals(title)) {
                List<DoTitleItemBean> doTitleItemBeans = new ArrayList<>();
                WillDoOrderCountBean willDoOrderCountBean
                        = listWIllDoBean.getDoOrderCountBeanList();
                if (StringUtils.checkNull(willDoOrderCountBean)) {
                    return;
                }
                setOrderOrEvent(title,
                        willDoOrderCountBean.getOrderTItleOrItemBeans(),
                        willDoOrderCountBean.getDoTitleItemBeans(),
                        willDoOrderCountBean.isCheckData(),
                        willDoOrderCountBean.isCheckItem());


            } else if ("事件".equals(title)) {
                WillDoEventBean willDoEventBean = listWIllDoBean.getWillDoEventBean();
                if (StringUtils.checkNull(willDoEventBean)) {
                    return;
                }
                setOrderOrEvent(title,
                        willDoEventBean.getOrderTItleOrItemBeans(),
                        willDoEventBean.getDoTitleItemBeans(),
                        willDoEventBean.isCheckData(),
                        willDoEventBean.isCheckItem());
            } else if ("任务".equals(title)) {
                // From here on, each permission flag is compared with .equals on the getter's
                // result, so the category bean and each flag it checks must be non-null or the
                // bind throws NullPointerException.
                List<OrderCountItemBean> list_okk = new ArrayList<>();
                WillDoTaskBean willDoTaskBean = listWIllDoBean.getWillDoTaskBean();//待办任务
                if (willDoTaskBean.getAppToExecuteTask().equals("1")) {
                    int count_task = 0;
                    if (!StringUtils.checkNull(willDoTaskBean.getTo_execute_coun_task())) {
                        count_task += Integer.parseInt(willDoTaskBean.getTo_execute_coun_task());
                    }
                    // One cell per enabled flag: the count string, an empty second value, a label,
                    // a status value, a gray icon and the category title; a task row can show
                    // zero, one or two cells.
                    list_okk.add(new OrderCountItemBean(willDoTaskBean.getTo_execute_coun_task(), "",
                            "待执行",
                            willDoTaskBean.getAppToExecute_status(),
                            R.mipmap.zhixing_gray, "任务", 0));
                }
                if (willDoTaskBean.getAppToAuditTask().equals("1")) {
                    int count_review = 0;
                    if (!StringUtils.checkNull(willDoTaskBean.getTo_audit_count_task())) {
                        count_review += Integer.parseInt(willDoTaskBean.getTo_audit_count_task());
                    }
                    list_okk.add(new OrderCountItemBean(willDoTaskBean.getTo_audit_count_task(), "",
                            "待审核",
                            willDoTaskBean.getAppToAudit_status(),
                            R.mipmap.shenhe_gray, "任务", 0));
                }
                setItemViewpage(title, list_okk);
            } else if ("承接查验".equals(title)) {
                List<OrderCountItemBean> checkDoTitleItemBeans = new ArrayList<>();
                CheckTaskCountBean checkTaskCountBean = listWIllDoBean.getCheckTaskCountBean();//待办查验
                // Each flag equal to "1" adds one cell, in a fixed order; all three cells take the
                // same status getter, getAppToExecute_status.
                if (checkTaskCountBean.getAppToHandleCheck().equals("1")) {
                    checkDoTitleItemBeans.add(new OrderCountItemBean(checkTaskCountBean.getCheck_count(), "",
                            "待确认",
                            checkTaskCountBean.getAppToExecute_status(),
                            R.mipmap.chuli_gray, "承接查验", 0));
                }
                if (checkTaskCountBean.getAppCheckToExecuteTask().equals("1")) {

                    checkDoTitleItemBeans.add(new OrderCountItemBean(checkTaskCountBean.getCheck_to_execute_count_task(), "",
                            "待整改",
                            checkTaskCountBean.getAppToExecute_status(),
                            R.mipmap.zhixing_gray, "承接查验", 0));
                }
                if (checkTaskCountBean.getAppCheckToAuditTask().equals("1")) {
                    checkDoTitleItemBeans.add(new OrderCountItemBean(checkTaskCountBean.getCheck_to_audit_count_task(), "",
                            "待审核",
                            checkTaskCountBean.getAppToExecute_status(),
                            R.mipmap.shenhe_gray, "承接查验", 0));
                }
                setItemViewpage(title, checkDoTitleItemBeans);
            } else if ("移交验收".equals(title)) {//CheckTaskCountPlusBean
                List<OrderCountItemBean> checkDoTitleItemBeans = new ArrayList<>();
                CheckTaskCountPlusBean checkTaskCountBean = listWIllDoBean.getCheckTaskCountPlusBean();
                //复核确认
                if (checkTaskCountBean.getCheck_confirmApply().equals("1")) {
                    checkDoTitleItemBeans.add(new OrderCountItemBean(checkTaskCountBean.getConfirmApply(), "",
                            "复核确认",
                            checkTaskCountBean.getCheck_confirmApply(),
                            R.mipmap.chuli_gray, "移交验收", 0));
                }
                //待执行复核
                if (checkTaskCountBean.getIscheckProblem().equals("1")) {
                    checkDoTitleItemBeans.add(new OrderCountItemBean(checkTaskCountBean.getCheckProblem(), "",
                            "待执行复核",
                            checkTaskCountBean.getIscheckProblem(),
                            R.mipmap.zhixing_gray, "移交验收", 0));
                }
                //必备条件确认
                if (checkTaskCountBean.getCheck_confirmMatter().equals("1")) {

                    checkDoTitleItemBeans.add(new OrderCountItemBean(checkTaskCountBean.getConfirmMatter(), "",
                            "必备条件确认",
                            checkTaskCountBean.getCheck_confirmMatter(),
                            R.mipmap.shenhe_gray, "移交验收", 0));
                }
                //复核验收
                if (checkTaskCountBean.getCheck_reviewProblem().equals("1")) {

                    checkDoTitleItemBeans.add(new OrderCountItemBean(checkTaskCountBean.getReviewProblem(), "",
                            "复核验收",
                            checkTaskCountBean.getCheck_reviewProblem(),
                            R.mipmap.shenhe_gray, "移交验收", 0));
                }
                setItemViewpage(title, checkDoTitleItemBeans);
            } else if ("库存".equals(title)) {
                List<OrderCountItemBean> emptyTitle = new ArrayList<>();
                DepotManageBean depotManageBean = listWIllDoBean.getDepotManageBean();//设备库存
                // A single flag decides whether the row has its one cell; if the flag is anything
                // other than "1", the row gets one tab with count 0 and an empty grid.
                if (depotManageBean.getAppAuditing().equals("1")) {
                    emptyTitle.add(new OrderCountItemBean(depotManageBean.getInventory_count(), "",
                            "待审批",
                            depotManageBean.getAppAuditing(),
                            R.mipmap.shenhe_gray, "库存", 0));
                }
                setItemViewpage(title, emptyTitle);
            } else if ("报修".equals(title)) {
                List<OrderCountItemBean> emptyTitle = new ArrayList<>();
                RepairBean repairBean = listWIllDoBean.getRepairBean();

                if (repairBean.getAppTohandleRepair().equals("1")) {
                    emptyTitle.add(new OrderCountItemBean(repairBean.getRepair_count(), "",
                            "待处理",
                            repairBean.getAppTohandleRepair(),
                            R.mipmap.chuli_gray, "报修", 0));
                }
                setItemViewpage(title, emptyTitle);
            } else if ("设备管理".equals(title)) {
                List<OrderCountItemBean> emptyTitle = new ArrayList<>();
                QuipManageBean quipManageBean = listWIllDoBean.getQuipManageBean();
                // Writing "1".equals(flag) lets a null flag simply skip the cell, whereas the
                // earlier branches throw on a null flag.
                if ("1".equals(quipManageBean.getAppEquipManageAudit())) {
                    emptyTitle.add(new OrderCountItemBean(quipManageBean.getDevice_manage_count(), "",
                            "待审批",
                            quipManageBean.getAppEquipManageAudit(),
                            R.mipmap.shenhe_gray, "设备管理", 0));
                }
                setItemViewpage(title, emptyTitle);
            } else if ("联合检查".equals(title)) {
                List<OrderCountItemBean> emptyTitle = new ArrayList<>();
                // Fields are read directly from examinBean, so a null bean throws on the first
                // flag check; each of the five flags adds at most one cell.
                ExaminBean examinBean = listWIllDoBean.examinBean;
                if ("1".equals(examinBean.appExaminationDuty)) {
                    emptyTitle.add(new OrderCountItemBean(examinBean.taskCount, "",
                            "检查任务",
                            examinBean.appExaminationDuty,
                            R.mipmap.task_gray, "联合检查", 0));
                }
                if ("1".equals(examinBean.appExaminationExamine)) {
                    emptyTitle.add(new OrderCountItemBean(examinBean.problemToAudit, "",
                            "整改审核",
                            examinBean.appExaminationExamine,
                            R.mipmap.shenhe_gray, "联合检查", 0));
                }
                if ("1".equals(examinBean.appExaminationAppeal)) {
                    emptyTitle.add(new OrderCountItemBean(examinBean.problemToAppealAudit, "",
                            "申诉审核",
                            examinBean.appExaminationAppeal,
                            R.mipmap.shenhe_gray, "联合检查", 0));
                }

                if ("1".equals(examinBean.appExaminationPending)) {
                    emptyTitle.add(new OrderCountItemBean(examinBean.problemToAssign, "",
                            "待处理问题",
                            examinBean.appExaminationPending,
                            R.mipmap.chuli_gray, "联合检查", 0));
                }
                if ("1".equals(examinBean.appExaminationRectify)) {
                    emptyTitle.add(new OrderCountItemBean(examinBean.problemToHand, "",
                            "待整改",
                            examinBean.appExaminationRectify,
                            R.mipmap.zhixing_gray, "联合检查", 0));
                }
                setItemViewpage(title, emptyTitle);
            } else if ("进/撤场审批".equals(title)) {
                List<OrderCountItemBean> emptyTitle = new ArrayList<>();
                IntoAndLeaveSiteBean intoAndLeaveSiteBean = listWIllDoBean.getIntoAndLeaveSiteBean();


                // These two cells depend on static flags in the global Constant class rather than
                // on the row's bean; the counts are turned into strings by concatenation and the
                // status is left empty.
                if (com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.appEntryApproval) {
                    emptyTitle.add(new OrderCountItemBean("" + intoAndLeaveSiteBean.getEnter(), "",
                            "进场审批",
                            "",
                            R.mipmap.into_site, "进/撤场审批", 0));
                }
                if (com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.appWithdrawalApproval) {
                    emptyTitle.add(new OrderCountItemBean("" + intoAndLeaveSiteBean.getLeave(), "",
                            "撤场审批",
                            "",
                            R.mipmap.leave_site, "进/撤场审批", 0));
                }


                setItemViewpage(title, emptyTitle);
            }
        }

        /**
         * Makes one synthesized tab for the category and shows the given cells in a two-column
         * grid. Example: cells with counts "3" and "5" give a tab with count 8. New adapters are
         * built on every call, so earlier state in the nested lists is discarded.
         */
        private void setItemViewpage(String title, List<OrderCountItemBean> orderCountItemBeans) {
            List<DoTitleItemBean> checkDoTitleItemBeans = new ArrayList<>();
            checkDoTitleItemBeans.clear();
            checkDoTitleItemBeans.addAll(setListTitle(title, orderCountItemBeans));
            WillDotitleItemAdapter adapter = new WillDotitleItemAdapter(mContext, checkDoTitleItemBeans);

            adapter.setTitleType(title);
            // The outer adapter, not the holder, is registered, so tab clicks reach
            // onRvrootClickListener above.
            adapter.setOnRvrootClickListener(that);
            rv_title.setAdapter(adapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rv_title.setLayoutManager(linearLayoutManager);
            rv_title.setFocusableInTouchMode(false);
            rv_title.setFocusable(false);
            rv_title.setHasFixedSize(true);
            willDoRVItemAdapter = new WillDoRVItemAdapter(mContext, orderCountItemBeans, title);
            // Grid cell clicks go to the outer adapter's onClick and from there to mListener.
            willDoRVItemAdapter.setmListener(that);
            rv_gideView.setLayoutManager(new GridLayoutManager(mContext, 2));
            rv_gideView.setHasFixedSize(true);
            rv_gideView.setAdapter(willDoRVItemAdapter);
            // Turning off nested scrolling keeps the inner grid from scrolling on its own inside
            // the outer list.
            rv_gideView.setNestedScrollingEnabled(false);
            // The row height is reset to WRAP_CONTENT so a reused holder resizes to its new number
            // of cells instead of keeping an old height.
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            willDoRVItemAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }

        /**
         * Expects orderOrEventBeans to be index-aligned with doTitleItemBeans and at least as long
         * wherever a tab is selected, otherwise get(i) throws. Selected tabs have their index
         * stored as postion and their cell lists appended to the grid. If more than one tab is
         * selected, the last one found is the tab the scroll logic uses. Example: tabs [A,
         * B(selected), C] with orderOrEventBeans[1] holding 4 cells gives a 4-cell grid, and B has
         * postion 1.
         */
        private void setOrderOrEvent(String title, List<OrderTItleOrItemBean> orderOrEventBeans,
                                     List<DoTitleItemBean> doTitleItemBeans, boolean ischeckdat,boolean isCheckItem) {
            // With no tabs at all, the method returns before touching the views, so a reused
            // holder keeps its previous content.
            if (CommonUtils.IsNull(doTitleItemBeans)) {
                return;
            }

            List<OrderCountItemBean> checkDoTitleItemBeans = new ArrayList<>();
            checkDoTitleItemBeans.clear();
            DoTitleItemBean doTitleItemBean = null;
            for (int i = 0; i < doTitleItemBeans.size(); i++) {
                DoTitleItemBean bean_okk = doTitleItemBeans.get(i);
                if (!StringUtils.checkNull(bean_okk) && bean_okk.isSelect()) {
                    bean_okk.setPostion(i);
                    if (!CommonUtils.IsNull(orderOrEventBeans)) {
                        // A null entry at a selected index adds no cells, and neither does a null
                        // or empty orderOrEventBeans list, but the tab strip is still shown.
                        List<OrderCountItemBean> orderCountItemBeans = StringUtils.checkNull(orderOrEventBeans.get(i)) ? null : orderOrEventBeans.get(i).getList();
                        if (orderCountItemBeans != null) {
                            checkDoTitleItemBeans.addAll(orderCountItemBeans);
                        }
                    }
                    doTitleItemBean = bean_okk;
                }
            }

            // The caller's tab list is handed to the strip directly, so the postion values just
            // set on its beans go with it.
            WillDotitleItemAdapter adapter = new WillDotitleItemAdapter(mContext, doTitleItemBeans);
            adapter.setOnRvrootClickListener(that);
            adapter.setTitleType(title);
            rv_title.setAdapter(adapter);
            rv_title.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rv_title.setLayoutManager(linearLayoutManager);
            willDoRVItemAdapter = new WillDoRVItemAdapter(mContext, checkDoTitleItemBeans, title);
            willDoRVItemAdapter.setmListener(that);
            rv_gideView.setLayoutManager(new GridLayoutManager(mContext, 2));
            rv_gideView.setAdapter(willDoRVItemAdapter);
            WillDoFragmentHelp.closeDefaultAnimator(rv_gideView);
            WillDoFragmentHelp.closeDefaultAnimator(rv_title);
            // Height reset as in setItemViewpage, so the row wraps its new content.
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            willDoRVItemAdapter.notifyDataSetChanged();
            // The tab adapter is only re-notified when the bean's check-data flag is set, and
            // scrolling to the selected tab is only considered in that case.
            if (ischeckdat) {
                adapter.notifyDataSetChanged();
                if (StringUtils.checkNull(doTitleItemBean) == false) {

                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv_title.getLayoutManager();
                    // This is the index of the last tab fully on screen, or -1
                    // (RecyclerView.NO_POSITION) when none is, for example before the strip has
                    // been laid out.
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Scrolls only when the selected tab lies beyond the last fully visible one
                    // and isCheckItem is set. Example: last fully visible 2 and selected postion 5
                    // scroll the strip to 5; selected postion 1 leaves it where it is.
                    if (lastVisibleItem < doTitleItemBean.getPostion() && doTitleItemBeans.size() >= doTitleItemBean.getPostion()) {
                        if(isCheckItem) {
                            rv_title.smoothScrollToPosition(doTitleItemBean.getPostion());
                        }
                    }
                }
            }
        }

    }



    /**
     * Builds a one-element tab list that is marked selected and uses the category title as its
     * title, work-type id and name, and event-type id. Its count is the sum of the cells' counts;
     * null cells and null counts are skipped. A count that Integer.parseInt cannot read throws
     * NumberFormatException, and an empty cell list gives count 0.
     */
    private List<DoTitleItemBean> setListTitle(String title, List<OrderCountItemBean> checkTaskCountBean) {
        List<DoTitleItemBean> checkDoTitleItemBeans = new ArrayList<>();
        checkDoTitleItemBeans.clear();
        DoTitleItemBean itemBean = new DoTitleItemBean();
        itemBean.setSelect(true);
        itemBean.setTitle(title);
        itemBean.setWork_typeId(title);
        itemBean.setWork_typeName(title);
        itemBean.setEventTypeId(title);
        int count_todo = 0;
        for (OrderCountItemBean orderCountItemBean : checkTaskCountBean) {
            if (!StringUtils.checkNull(orderCountItemBean) && !StringUtils.checkNull(orderCountItemBean.getCount())) {
                count_todo += Integer.parseInt(orderCountItemBean.getCount());
            }
        }
        itemBean.setCount(count_todo);
        checkDoTitleItemBeans.add(itemBean);

        return checkDoTitleItemBeans;
    }

    /**
     * Sets the host listener for tab clicks relayed from every row; calling it again replaces the
     * earlier one.
     */
    public void setOnRvrootClickListener(onRvrootClickListener onRvrootClickListener) {
        this.onRvrootClickListener = onRvrootClickListener;
    }

    /**
     * Sets the host listener for grid cell clicks; it may be set after rows are bound, since
     * onClick reads the field at click time.
     */
    public void setListener(onWillDoRVAdapterClickListener mListener) {
        this.mListener = mListener;
    }

    FragmentManager fragmentManager;

    /**
     * Callback carrying a position and a WillDoViewPager; the adapter only stores it through the
     * setter below.
     */
    public interface onMagicIndicatorClick {
        void onClick(int postion, WillDoViewPager willDoViewPager);
    }


    public void setOnMagicIndicatorClick(onMagicIndicatorClick onMagicIndicatorClick) {
        this.onMagicIndicatorClick = onMagicIndicatorClick;
    }

    /**
     * Loads the drawable for a resource id through ContextCompat and converts it with
     * ImageUitls.drawableToBitmap, using the context given to the constructor.
     */
    private Bitmap getBitmap(int rID) {
        Drawable drawable = ContextCompat.getDrawable(mContext, rID);
        return ImageUitls.drawableToBitmap(drawable);
    }

    /**
     * Entry point for cell clicks from every row's grid adapter; the bean and type reach the host
     * unchanged.
     */
    @Override
    public void onClick(OrderCountItemBean bean, int type) {
        if (mListener != null) mListener.onClick(bean, type);
    }
}
