/*
 * Binds each row of the to-do order list from a GetCheckAssignExecuteListBean in the cell's
 * cell_Value. It sets the overdue, missed-detection, point, rejection and unread badges, the
 * project row and an offline-cache button. When Constant.WANDA is on and work_type is "2", the row
 * shows the creator and the creation time in place of the type badges and the receive time. In all
 * other cases a posted layout check chooses the short or the long order-type view. Row taps reach
 * mListener through onItemClick, and cache-button taps reach cacheClick with the row's bean.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

import java.util.List;

/**
 * Units: 待办工单列表适配器
 */
public class WillDoOrderListRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Receives row taps through onItemClick. It stays null until setListener is called, and taps
     * are dropped while it is null.
     */
    private onWillDoOrderListRVAdapterListener mListener;

    public WillDoOrderListRVAdapter(Context mContext, List<Universal_Cell_Class> mList) {
        super(mContext, mList);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public WillDoOrderListRVAdapter setListener(onWillDoOrderListRVAdapterListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        // Every cell_Value must be a GetCheckAssignExecuteListBean, or the cast throws
        // ClassCastException.
        GetCheckAssignExecuteListBean mBean = (GetCheckAssignExecuteListBean) bean.cell_Value;

        String receiveTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", mBean.receive_time);
        String endTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", mBean.ask_end_time);
        String create_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", mBean.create_time);
        // The row is overdue only when ask_end_time is non-empty and compareTime returns a
        // positive value.
        if (!TextUtils.isEmpty(mBean.ask_end_time) && CommonUtils.compareTime(mBean.ask_end_time) > 0) {
            holder.setVisible(R.id.tv_overdue);
        } else {
            holder.setInVisible(R.id.tv_overdue);
        }
        //设置漏检标识
        if (!TextUtils.isEmpty(mBean.missed_detection_flag)&&mBean.missed_detection_flag.equals("1")){
            holder.setVisible(R.id.ll_miss_detect);
        }else {
            holder.setInVisible(R.id.ll_miss_detect);
        }
        // The creator-versus-type swap runs only under WANDA. With WANDA off, this method never
        // changes the visibility of tv_creator_title or tv_creator.
        if (Constant.WANDA){
            if ("2".equals(mBean.work_type)){
                // These hides persist for type "2" because the branch at the end skips the posted
                // width check, and that check is what re-shows one of the order-type views.
                holder.setInVisible(R.id.tv_work_type);
                holder.setInVisible(R.id.tv_order_type);
                holder.setInVisible(R.id.tv_order_type_long);
                holder.setVisible(R.id.tv_creator_title)
                        .setVisible(R.id.tv_creator);
                holder.setText(R.id.tv_creator,TextUtils.isEmpty(mBean.creator_name)?"--":mBean.creator_name);
            } else {
                holder.setVisible(R.id.tv_work_type);
                holder.setInVisible(R.id.tv_creator_title);
                holder.setInVisible(R.id.tv_creator);
            }
        }
        //设置点位标识
        if (!TextUtils.isEmpty(mBean.info_point_flag)&&mBean.info_point_flag.equals("1")){
            holder.setVisible(R.id.ll_have_point);
        }else {
            holder.setInVisible(R.id.ll_have_point);
        }
        //设置驳回标识
        if ("1".equals(mBean.from_data)) {
            if ("0".equals(mBean.overrule_read_status) || "1".equals(mBean.overrule_read_status)) {
                holder.setVisible(R.id.ll_be_reject);
            } else {
                holder.setInVisible(R.id.ll_be_reject);
            }
        } else {
            holder.setInVisible(R.id.ll_be_reject);
        }

        // Unlike the waiting list, urgency, work type and order type get no "--" fallback here.
        holder.setProjectName(R.id.tv_project_name, mBean.project_name)
                .setTextNotNull(R.id.tv_urgency, mBean.urgency)
                .setTextNotNull(R.id.tv_work_type, mBean.work_type_name)
                .setTextNotNull(R.id.tv_order_type, mBean.order_type_name)
                .setTextNotNull(R.id.tv_order_type_long, mBean.order_type_name)
                .setTextNotNull(R.id.tv_introduce, TextUtils.isEmpty(mBean.wo_name) ? mBean.summary : mBean.wo_name)
                .setTextNotNull(R.id.tv_startTime, TextUtils.isEmpty(receiveTime) ? "--" : receiveTime)
                .setTextNotNull(R.id.tv_endTime, TextUtils.isEmpty(endTime) ? "--" : endTime);
        // The four project-row views are toggled together on the same condition as the waiting
        // list: no current project_id and a non-null project name.
        if (CommonUtils.IsNull(Constant.project_id) && !CommonUtils.IsNull(mBean.project_name)) {
            holder.setVisible(R.id.iv_project_name);
            holder.setVisible(R.id.tv_project_name);
            holder.setVisible(R.id.view_space1);
            holder.setVisible(R.id.line_project_name);
        } else {
            holder.setInVisible(R.id.iv_project_name);
            holder.setInVisible(R.id.tv_project_name);
            holder.setInVisible(R.id.view_space1);
            holder.setInVisible(R.id.line_project_name);
        }
        //显示离线缓存按钮
        if (Constant.WANDA) {
            holder.setVisible(R.id.view_space1);
            holder.setVisible(R.id.order_cache_tv);
        }
        //订单离线状态
        TextView order_cache_tv = (TextView) holder.getView(R.id.order_cache_tv);
        // isOffLine switches the icon, the text and the background between the cached and the
        // not-cached states.
        if (mBean.isOffLine) {//已缓存
            order_cache_tv.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_order_cache_success), null, null, null);
            holder.setText(R.id.order_cache_tv, "已缓存");
            holder.getView(R.id.order_cache_tv).setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_eeeeee_2));
            // The empty listener replaces any cache listener left by an earlier binding of this
            // recycled view, so tapping an already-cached row does nothing.
            holder.getView(R.id.order_cache_tv).setOnClickListener(v -> {
            });
        } else {//离线缓存
            order_cache_tv.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_order_cache), null, null, null);
            holder.setText(R.id.order_cache_tv, "离线缓存");
            holder.getView(R.id.order_cache_tv).setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_989898_2));
            // cacheClick is read when the tap happens, not when the row is bound, so
            // setOnCacheClick may be called after the rows are bound.
            holder.getView(R.id.order_cache_tv).setOnClickListener(v -> {
                if (cacheClick!=null){
                    cacheClick.onCacheClick(mBean);
                }
            });
        }
        //紧急程度tv设置背景色
        if ("高".equals(mBean.urgency)) {
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_red_fff0f0);
        } else {
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_gray_f2f3f6);
        }
        //设置小红点
        if (mBean.recommend_control != null && !mBean.recommend_control.isEmpty() && mBean.recommend_control.get(0) != null && "1".equals(mBean.recommend_control.get(0).read_flag)) {
            holder.setInVisible(R.id.iv_isRead);
        } else {
            holder.setVisible(R.id.iv_isRead);
        }
        TextView receive_time_title = (TextView) holder.getView(R.id.receive_time_title);
        // The first time this view is bound, its original layout title is saved in a tag keyed by
        // its own id. Later bindings of the recycled view can then restore the title after a type
        // "2" row overwrote it.
        if (receive_time_title.getTag(R.id.receive_time_title) == null) {
            receive_time_title.setTag(R.id.receive_time_title, receive_time_title.getText());
        }
        if (Constant.WANDA&&"2".equals(mBean.work_type)){
            holder.setText(R.id.receive_time_title,"创建时间");
            // tv_startTime is overwritten here with the formatted create_time, which replaces the
            // receive time set in the chain above.
            holder.setText(R.id.tv_startTime,create_time);
        }else {
            receive_time_title.setText((CharSequence) receive_time_title.getTag(R.id.receive_time_title));
            //动态计算最长文字是否减短控件宽度。
            holder.getView(R.id.tv_order_type).post(() -> {
                // The available width also subtracts the overdue badge plus 8dp whenever that
                // badge is not GONE. For example, 528px free with a 90px badge at density 3 leaves
                // 528 − 24 − 90 = 414px for the short order-type view.
                int allTvwidth = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 84)
                        - holder.getView(R.id.tv_work_type).getWidth()
                        - holder.getView(R.id.tv_urgency).getWidth();
                if (holder.getView(R.id.tv_overdue).getVisibility()!=View.GONE){
                    allTvwidth = allTvwidth - DensityUtils.dp2px(mContext, 8)
                            - holder.getView(R.id.tv_overdue).getWidth();
                }
                if (holder.getView(R.id.tv_order_type).getWidth() > allTvwidth) {
                    holder.setInVisible(R.id.tv_order_type);
                    holder.setVisible(R.id.tv_order_type_long);
                } else {
                    holder.setVisible(R.id.tv_order_type);
                    holder.setInVisible(R.id.tv_order_type_long);
                }
            });
        }
    }

    /**
     * Forwards the tapped position to mListener, and does nothing while no listener is set.
     */
    @Override
    protected void onItemClick(int pos) {
        if (mListener != null)
            mListener.onItemClick(pos);
    }
    /**
     * Set through setOnCacheClick. While it is null, cache taps are ignored.
     */
    private CacheClick cacheClick;
    public void setOnCacheClick(CacheClick cacheClick){
        this.cacheClick = cacheClick;
    }
    /**
     * Called with the bound bean of a row whose cache button is tapped while the row is not yet
     * cached.
     */
    public interface CacheClick{
        public void onCacheClick(GetCheckAssignExecuteListBean mBean);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.fragment_will_do_order_list_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Lets the host receive the adapter position of a tapped row.
     */
    public interface onWillDoOrderListRVAdapterListener {
        void onItemClick(int pos);
    }
}
