/*
 * Binds each pending-item count bean into a card of the to-do grid and turns a tap on the card
 * into a numeric code for a registered listener. The section title passed to the constructor stays
 * fixed for the adapter's life. Together with the tapped item's title, it selects the code through
 * nested switches. Binding also fills in the name, count, icon and an unread badge. It records the
 * card's measured height on the card's first pre-draw, which callers can read through
 * getItemHeight. Callers register the listener with setmListener; until they do, taps do nothing.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderCountItemBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

/**
 *从业人员--首页--待办--RecycleViewItem点击监听适配器
 */
public class WillDoRVItemAdapter extends BaseRecyclerViewAdapter<OrderCountItemBean> {

    /**
     * Callback that receives the tapped bean and the code chosen by the click handler from the
     * section title and the item title.
     */
    public interface  onWillDoRVAdapterClickListener{
        void  onClick(OrderCountItemBean bean, int num);
    }
    /**
     * Set through setmListener or directly; while it is null the click handler returns at once and
     * no code is sent.
     */
    public  onWillDoRVAdapterClickListener mListener = null;

    /**
     * Height in pixels of the card measured most recently; it stays 0 until a bound card has
     * passed its first pre-draw.
     */
    private int itemHeight;
    public int getItemHeight() {
        return itemHeight;
    }
    private Context mContext;

    /**
     * Section title from the constructor, compared with fixed literals in the click handler to
     * decide which item titles map to which codes; a value matching none of them makes every tap a
     * no-op.
     */
    private String titlename ="";

    public WillDoRVItemAdapter(Context context, List<OrderCountItemBean> items,String title){
        super(context, items);
        mContext = context ;
        titlename = title;
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, final OrderCountItemBean valuye) {
        RelativeLayout root = (RelativeLayout) holder.getItemView().findViewById(R.id.root);
        // One-shot listener that reads the measured height just before drawing, then unregisters
        // itself so later frames don't overwrite it; returning true lets the frame draw. Each bind
        // adds a new listener, so itemHeight holds the height of whichever card drew last.
        holder.getItemView().getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        itemHeight = holder.getItemView().getMeasuredHeight();
                        holder.getItemView().getViewTreeObserver().removeOnPreDrawListener(this);

                        return true;
                    }
                });
        holder.setText(R.id.tv_item_name,valuye.title);
        holder.setText(R.id.tv_item_count,valuye.count);
        // The badge starts with the total count; the unread block below either hides this view or
        // replaces its text with the unread count.
        holder.setText(R.id.item_tv_count,valuye.count);
        holder.setImage(R.id.iv_item_count, valuye.icon);
        valuye.getWorkType();

        // Example: in section "工单" the item "待审核" sends 1, but the same item title sends 6 under
        // "任务" and 10 under "承接查验". Item titles missing from a section's switch, and sections
        // missing from the chain, produce no callback.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener==null) return;

                if("工单".equals(titlename)){
                // The item title must be non-null once a section matches, because a Java string
                // switch on null throws NullPointerException.
                switch (valuye.title){
                    case "待审核":
                        mListener.onClick(valuye,1);
                        break;
                    case "待指派":
                        mListener.onClick(valuye,2);
                        break;
                    case "待执行":
                        mListener.onClick(valuye,0);
                        break;
                    case "待评价":
                        mListener.onClick(valuye,3);
                        break;
                    case "待接单":
                        mListener.onClick(valuye,11);
                        break;
                    case "抢单池":
                        mListener.onClick(valuye,4);
                        break;
                }}else if("事件".equals(titlename)) {
                    switch (valuye.title){
                        case "待处理" :
                            mListener.onClick(valuye,7);
                            break;
                    }
                }else if("任务".equals(titlename)){
                    switch (valuye.title){
                        case "待执行" :
                            mListener.onClick(valuye,5);
                            break;
                        case "待审核" :
                            mListener.onClick(valuye,6);
                            break;
                    }
                }else if("承接查验".equals(titlename)){
                    switch (valuye.title){
                        case "待整改" :
                            mListener.onClick(valuye,9);
                            break;
                        case "待审核" :
                            mListener.onClick(valuye,10);
                            break;
                        case "待确认" :
                            mListener.onClick(valuye,8);
                            break;
                    }
                }else if("移交验收".equals(titlename)){
                    switch (valuye.title){
                        case "待执行复核" :
                            mListener.onClick(valuye,16);
                            break;
                        case "复核确认" :
                            mListener.onClick(valuye,15);
                            break;
                        case "复核验收" :
                            mListener.onClick(valuye,18);
                            break;
                        case "必备条件确认" :
                            mListener.onClick(valuye,17);
                            break;
                    }
                }else if("库存".equals(titlename)){
                    switch (valuye.title){
                        case "待审批":
                            mListener.onClick(valuye,12);
                            break;
                    }
                }else if("报修".equals(titlename)){
                    switch (valuye.title){
                        case "待处理":
                            mListener.onClick(valuye,13);
                            break;
                    }
                }else if("设备管理".equals(titlename)){
                    switch (valuye.title){
                        case "待审批":
                            mListener.onClick(valuye,14);
                            break;
                    }
                }else if("联合检查".equals(titlename)){
                    switch (valuye.title) {
                        case "检查任务":
                            mListener.onClick(valuye,20);
                            break;
                        case "待处理问题":
                            mListener.onClick(valuye, 21);
                            break;
                        case "待整改":
                            mListener.onClick(valuye,22);
                            break;
                        case "整改审核":
                            mListener.onClick(valuye,23);
                            break;
                        case "申诉审核":
                            mListener.onClick(valuye,24);
                            break;
                    }
                }else if("进/撤场审批".equals(titlename)){
                    switch (valuye.title){
                        case "进场审批":
                            mListener.onClick(valuye,30);
                            break;
                        case "撤场审批":
                            mListener.onClick(valuye,31);
                            break;
                    }
                }
            }
        });



        // The badge is hidden when CommonUtils.IsNull flags the unread count or when that count
        // reads "0".
        if (CommonUtils.IsNull(valuye.count_notRead)
                || "0".equals(valuye.count_notRead+"")){
            holder.setInVisible(R.id.item_tv_count);
        }else{
            holder.setVisible(R.id.item_tv_count);
            // The cap goes by text length, not by value: "150" becomes "99+" while "99" stays. The
            // bean's own field is overwritten, so it still holds "99+" on later binds.
            if(valuye.count_notRead.length()>2){
                valuye.count_notRead = "99+";
            }
            holder.setText(R.id.item_tv_count,valuye.count_notRead+"");
        }

        // Applied on every bind, so a recycled card always gets the same background.
        root.setBackgroundResource(R.drawable.shape_rectangle_gray_f7f7f7_3);

    }
    public void setmListener(onWillDoRVAdapterClickListener mListener){
        this.mListener = mListener;

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Every card uses one layout and viewType is ignored, which matches getItemViewType always
        // returning 0.
        return R.layout.fragment_will_do_item7_plus;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
