/*
 * Lists the repeated time windows of a plan, one row per Many_detail_time. Each row is labelled by
 * its 1-based position and shows the start, a tilde, then either a formatted end or a duration.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Many_detail_time;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.StartTime;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;

import java.util.List;

public class OrderManyAdapter extends BaseRecyclerViewAdapter<Many_detail_time> {

    public OrderManyAdapter(Context context, List<Many_detail_time> beans) {
        super(context,beans);

    }

    @Override
    protected void onBindDataToView(ViewHolder holderHelper, Many_detail_time bean) {
        // getCurrentPosition is zero-based, so the first row reads 第1次.
        holderHelper.setText(R.id.item_plan_many_tv,"第"+(holderHelper.getCurrentPosition()+1)+ "次");
        StringBuilder builder = new StringBuilder();
        builder.append(formatData(bean.startTime));
        builder.append("～");
        // The constant-first equals treats a null end_time_type as not "0", so such rows take the
        // duration branch using last_time.time and DateUtil.formatChinese of its cycle.
        if ("0".equals(bean.end_time_type)){
            builder.append(formatData(bean.endTime));
        }else{
            builder.append( "持续"+bean.last_time.time+ DateUtil.formatChinese(bean.last_time.cycle));
        }

        holderHelper.setText(R.id.item_plan_many_time,builder.toString());

    }

    /**
     * The cycle decides which fields appear, from coarse to fine. Example: "d" with day 3, hour 8
     * and minute 30 gives 第3天的8点30分, while an unknown or null cycle yields an empty string and
     * leaves that side of the range blank.
     */
    private String formatData(StartTime startTime){
        if ("y".equals(startTime.cycle)) {
            //第1年第1个月第5天的23点0分
            return "第"+startTime.year+ "年第"+startTime.month+ "个月第"+startTime.day+ "天的"+startTime.hour+ "点"+startTime.minute+ "分";
        }else if ("m".equals(startTime.cycle)){
            return "第"+startTime.month+"个月第"+startTime.day+"天的"+startTime.hour+"点"+startTime.minute+"分";
        } else if ("d".equals(startTime.cycle)){
            return "第"+startTime.day+"天的"+startTime.hour+"点"+startTime.minute+"分";
        } else if ("w".equals(startTime.cycle)) {
            //第2周第5天的23点0分
            return "第"+startTime.week+ "周第"+startTime.day+ "天的"+startTime.hour+ "点"+startTime.minute+ "分";
        }else {
            return "";
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_plan_many;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
