/*
 * RecyclerView adapter for a list of to-do sections. Each ListWIllDoBean row shows its title, a
 * bracketed total, and a nested two-column grid of count tiles driven by a WillDoRVItemAdapter.
 * bind picks which sub-bean to read by matching the row title text. For every category whose flag
 * string equals "1", it adds one OrderCountItemBean, and setItemViewpage then sums the tile counts
 * and installs the grid. Tile taps in each nested adapter come back through this adapter's onClick
 * and are forwarded to the listener given to setListener.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoViewPager;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.CheckTaskCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.DepotManageBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.ListWIllDoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderCountItemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QuipManageBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.RepairBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoTaskBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ImageUitls;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WillDoRVAdapter extends RecyclerView.Adapter< WillDoRVAdapter.WillDoRVAdapterViewHolder> implements WillDoRVItemAdapter.onWillDoRVAdapterClickListener {
    WillDoRVItemAdapter willDoRVItemAdapter;
    Context mContext;
    List<ListWIllDoBean> listWIllDoBeans;
    private LayoutInflater inflater;
    FragmentManager fragmentManager;
    /**
     * Self-reference so the view holder can register this adapter as each nested grid's click
     * listener.
     */
    private WillDoRVAdapter that;

    public WillDoRVAdapter(Context mcontex, List<ListWIllDoBean> listWIllDoBeans, FragmentManager fragmentManager) {
        this.listWIllDoBeans = listWIllDoBeans;
        this.mContext = mcontex;
        this.inflater = LayoutInflater.from(mcontex);
        this.fragmentManager = fragmentManager;
        that = this;
    }

    @Override
    public WillDoRVAdapter.WillDoRVAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // Every row inflates the same layout. The view type argument is not consulted.
        return new WillDoRVAdapter.WillDoRVAdapterViewHolder(this.inflater.inflate(R.layout.fragment_will_do_item_plus_view, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(WillDoRVAdapter.WillDoRVAdapterViewHolder willDoRVAdapterViewHolder, int n) {
        // The row's bean must carry the sub-bean that matches its title, because bind reads it
        // without checking.
        willDoRVAdapterViewHolder.bind(n,listWIllDoBeans.get(n));
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return listWIllDoBeans == null ? 0 : listWIllDoBeans.size();
    }

    /**
     * Integer codes for to-do categories, grouped by area as the comments note. The values are not
     * contiguous: the numbers jump from 18 to 20 and from 24 to 30.
     */
    public static class Constant{
        //工单待执行
        public static final int ORDER_WILL_EXECUTE = 0;
        //工单待审批
        public static final int ORDER_WILL_AUDIT = 1;
        //工单待指派
        public static final int ORDER_WILL_ASSIGN = 2;
        //工单待回访
        public static final int ORDER_WILL_COMMENT = 3;
        //工单代接单
        public static final int ORDER_WILL_GRAB = 4;

        //任务待执行
        public static final int TASK_WILL_EXECUTE = 5;
        //任务待审批
        public static final int TASK_WILL_AUDIT = 6;

        //事件待处理
        public static final int EVENT_WILL_DO = 7;
        //巡检待处理
        public static final int CHECK_WILL_DO = 8;
        //巡检待执行
        public static final int CHECK_WILL_EXECUTE = 9;
        //巡检待审批
        public static final int CHECK_WILL_AUDIT = 10;

        //库存-待接收
        public static final int ORDER_WILL_RECEIVE = 11;
        //库存-待审批
        public static final int INVENTORY_WILL_AUDIT = 12;

        //维修-待处理
        public static final int REPAIR_WILL_DO=13;

        //设备管理--待审批
        public static final int DEVICE_MANAGE_WILL_AUDIT = 14;

        //巡检-我的巡查-待处理
        public static final int CHECK_WILL_DO_ONCE = 15;

        //巡检-我的巡查-待执行
        public static final int CHECK_WILL_EXECUTE_ONCE = 16;

        //巡检-我的巡查-待审批
        public static final int CHECK_WILL_AUDIT_ONCE = 17;

        //巡检-我的巡查-待验收
        public static final int CHECK_WILL_YANSHOU_ONCE = 18;



        //门禁管理-员工考勤-我的请假-代办中-待当前岗位审批
        public static final int APP_EXAMINATION_DUTY = 20;
        //门禁管理-员工考勤-我的请假-代办中-待审核
        public static final int APP_EXAMINATION_PENDING = 21;
        //门禁管理-员工考勤-我的请假-代办中-待整改
        public static final int APP_EXAMINATION_RECTIFY = 22;

        //门禁管理-员工考勤-我的请假-代办中-待审批
        public static final int APP_EXAMINATION_EXAMINE = 23;

        //门禁管理-员工考勤-我的请假-代办中-申诉
        public static final int APP_EXAMINATION_APPEAL = 24;

        //进出站点
        public static final int INTO_SITE = 30;

        /**
         * Paired with INTO_SITE as the leave counterpart of entering a site.
         */
        public static final int LEAVE_SITE = 31;

    }

    /**
     * Outer click contract: the tapped tile's data and an int type. Callers receive it through
     * setListener.
     */
    public interface onWillDoRVAdapterClickListener {
        void onClick(OrderCountItemBean data , int type);
    }

    /**
     * Stays null until setListener is called. onClick drops taps while it is null.
     */
    private onWillDoRVAdapterClickListener mListener;
    public void setListener(onWillDoRVAdapterClickListener listener) {
        mListener = listener;
    }

    /**
     * Stored callback for tab clicks, set through setOnMagicIndicatorClick.
     */
    private onMagicIndicatorClick onMagicIndicatorClick;
    public void setOnMagicIndicatorClick(onMagicIndicatorClick onMagicIndicatorClick){
        this.onMagicIndicatorClick = onMagicIndicatorClick;
    }
    public interface onMagicIndicatorClick{
        void onClick(int position , WillDoViewPager lvViewPager);
    }

    /**
     * @param resId getDrawable的资源id
     * @return 由该资源转换得到的位图
     */
    private Bitmap getBitmap(int resId) {
        // 获取到图片
        Drawable drawable = ContextCompat.getDrawable(mContext,resId);
        // 把图片转换成位图
        Bitmap bm = ImageUitls.drawableToBitmap(drawable);
        return bm;
    }

    /**
     * Every nested WillDoRVItemAdapter registers this adapter, so all tile taps from all rows pass
     * through here unchanged.
     */
    @Override
    public void onClick(OrderCountItemBean data, int type) {
        if (mListener!=null){
            mListener.onClick(data,type);
        }
    }

    /**
     * Caches the row's views once per inflation. bean records the most recently bound item.
     */
    class WillDoRVAdapterViewHolder extends RecyclerView.ViewHolder{
        View itemView;
        TextView tv_name;
        TextView tv_number;
        RecyclerView recyclerView;
        ListWIllDoBean bean;

        public WillDoRVAdapterViewHolder(View itemView) {
            super( itemView);
            this.itemView = itemView;
            recyclerView = itemView.findViewById(R.id.will_do_item_plus_view_rv);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_number = itemView.findViewById(R.id.tv_number);
        }

        /**
         * Only the five titles below build a grid. Any other title only sets tv_name.
         */
        public void bind(int postion, final ListWIllDoBean listWIllDoBean) {

            bean = listWIllDoBean;
            String title = listWIllDoBean.getTitle();
            tv_name.setText(title);

            if ("任务".equals(title)){

                List<OrderCountItemBean> orderCountItemBeans = new ArrayList<>();
                WillDoTaskBean willDoTaskBean = listWIllDoBean.getWillDoTaskBean();

                // A tile is added only when the flag string is exactly "1". The order of the adds
                // sets the tile order in the two-column grid.
                if (willDoTaskBean.getAppToExecuteTask().equals("1")){
                    orderCountItemBeans.add(new OrderCountItemBean(willDoTaskBean.getTo_execute_coun_task(),"","待执行",willDoTaskBean.getAppToExecute_status(), R.mipmap.zhixing_gray,"任务",0));
                }

                if (willDoTaskBean.getAppToAuditTask().equals("1")){
                    orderCountItemBeans.add(new OrderCountItemBean(willDoTaskBean.getTo_audit_count_task(),"","待审核",willDoTaskBean.getAppToAudit_status(), R.mipmap.shenhe_gray,"任务",0));
                }

                setItemViewpage(title, recyclerView, orderCountItemBeans);
            }else if ("承接查验".equals(title)){

                List<OrderCountItemBean> orderCountItemBeans = new ArrayList<>();
                CheckTaskCountBean checkTaskCountBean = listWIllDoBean.getCheckTaskCountBean();

                // Up to three tiles: to confirm, to rectify and to audit. Each is gated by its own
                // flag.
                if (checkTaskCountBean.getAppToHandleCheck().equals("1")){
                    orderCountItemBeans.add(new OrderCountItemBean(checkTaskCountBean.getCheck_count(),"","待确认",checkTaskCountBean.getAppToExecute_status(), R.mipmap.chuli_gray,"承接查验",0));
                }

                if (checkTaskCountBean.getAppCheckToExecuteTask().equals("1")){
                    orderCountItemBeans.add(new OrderCountItemBean(checkTaskCountBean.getCheck_to_execute_count_task(),"","待整改",checkTaskCountBean.getAppToExecute_status(),R.mipmap.zhixing_gray,"承接查验",0));
                }

                if (checkTaskCountBean.getAppCheckToAuditTask().equals("1")){
                    orderCountItemBeans.add(new OrderCountItemBean(checkTaskCountBean.getCheck_to_audit_count_task(),"","待审核",checkTaskCountBean.getAppToExecute_status(),R.mipmap.shenhe_gray,"承接查验",0));
                }

                setItemViewpage(title, recyclerView, orderCountItemBeans);

            }else if ("库存".equals(title)){
                List<OrderCountItemBean> orderCountItemBeans = new ArrayList<>();
                DepotManageBean depotManageBean = listWIllDoBean.getDepotManageBean();

                if (depotManageBean.getAppAuditing().equals("1")){
                    // The status argument here is the flag itself, which is "1" whenever this line
                    // runs.
                    orderCountItemBeans.add(new OrderCountItemBean(depotManageBean.getInventory_count(),"","待审批",depotManageBean.getAppAuditing(),R.mipmap.shenhe_gray,"库存",0));
                }

                setItemViewpage(title, recyclerView, orderCountItemBeans);
            }else if ("报修".equals(title)){
                List<OrderCountItemBean> orderCountItemBeans = new ArrayList<>();
                RepairBean repairBean = listWIllDoBean.getRepairBean();

                if (repairBean.getAppTohandleRepair().equals("1")){
                    orderCountItemBeans.add(new OrderCountItemBean(repairBean.getRepair_count(),"","待处理",repairBean.getAppTohandleRepair(), R.mipmap.chuli_gray,"报修",0));
                }

                setItemViewpage(title, recyclerView, orderCountItemBeans);
            }else if ("设备管理".equals(title)){
                List<OrderCountItemBean> orderCountItemBeans = new ArrayList<>();
                QuipManageBean quipManageBean = listWIllDoBean.getQuipManageBean();

                // Comparing with "1" first means a null flag simply skips the tile.
                if ("1".equals(quipManageBean.getAppEquipManageAudit())){
                    orderCountItemBeans.add(new OrderCountItemBean(quipManageBean.getDevice_manage_count(),"","待审批",quipManageBean.getAppEquipManageAudit(), R.mipmap.shenhe_gray,"设备管理",0));
                }

                setItemViewpage(title, recyclerView, orderCountItemBeans);
            }
        }

        /**
         * Rebuilds the row's total and nested grid from the tile list. Worked example: tile counts
         * "3" and "5" give "(8)" and make tv_number visible, while all-zero or empty tiles set
         * "(0)" but leave it hidden.
         */
        private void setItemViewpage(String title, RecyclerView recyclerView, List<OrderCountItemBean> orderCountItemBeans) {
            List<List<OrderCountItemBean>> orderCountItemBeansList = new ArrayList<>();
            List<String> dataBeanList = new ArrayList<>();
            dataBeanList.clear();

            dataBeanList.add(title);
            orderCountItemBeansList.clear();

            orderCountItemBeansList.add(orderCountItemBeans);

            int taskNumber = 0;

            // Reset to GONE on every bind so a recycled holder never keeps visibility from a
            // previous row.
            tv_number.setVisibility(View.GONE);

            for (OrderCountItemBean orderCountItemBean : orderCountItemBeans) {
                // Null tiles and null counts are skipped. A non-numeric count makes
                // Integer.parseInt throw NumberFormatException.
                if (StringUtils.checkNull(orderCountItemBean))
                    continue;
                if (StringUtils.checkNull(orderCountItemBean.getCount()))
                    continue;
                taskNumber += Integer.parseInt(orderCountItemBean.getCount());
            }
            if (taskNumber!=0){
                tv_number.setVisibility(View.VISIBLE);
            }
            tv_number.setText("("+Integer.toString(taskNumber)+")");

            // A new item adapter is created on each bind, wired to this outer adapter so tile taps
            // reach onClick.
            willDoRVItemAdapter = new WillDoRVItemAdapter(mContext, orderCountItemBeans, title);
            willDoRVItemAdapter.setmListener(that);

            recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(willDoRVItemAdapter);
            // Turning off nested scrolling lets the grid move with the outer list instead of
            // scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);

            // The layout params are changed in place so the row's height grows to fit however many
            // grid rows the tiles need.
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            willDoRVItemAdapter.notifyDataSetChanged();
        }
    }
}
