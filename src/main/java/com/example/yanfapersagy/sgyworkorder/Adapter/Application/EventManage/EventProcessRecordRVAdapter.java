/*
 * Binds a timeline of process records, each showing the operation time, the person's name, the
 * operation name and a round avatar. Operations of type "task", or of type "order" when isOrder is
 * false, are coloured blue and made clickable. A click is passed by position to the hosting
 * context when it implements onSkipListener. The first row hides its top connector line.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.EventProcessRecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

public class EventProcessRecordRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    private boolean isOrder;
    private onSkipListener mListener;
    public EventProcessRecordRVAdapter(Context context, List<Universal_Cell_Class> beans,boolean isOrder) {
        super(context, beans);
        // The listener is taken only from a context that implements onSkipListener. Otherwise it
        // stays null and clicks do nothing.
        if(context instanceof onSkipListener){
            mListener = (onSkipListener)context;
        }
        this.isOrder = isOrder;
    }
    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class objects) {
        EventProcessRecordBean bean = (EventProcessRecordBean)objects.cell_Value;

        //操作时间
        String create_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm",bean.operateTime);
        if (TextUtils.isEmpty(create_time)) {
            create_time = "--";
        }

        // operateTime is shown as yyyy.MM.dd HH:mm, or "--" when formatting gives an empty result.
        holder.setText(R.id.tv_time,create_time)
                .setText(R.id.tv_name,bean.personName)
                .setText(R.id.tv_operate,bean.operateTypeName)
                .setCircleImage(R.id.iv_header,bean.headPortrait,bean.personName);

        // "task" is always clickable, and "order" is clickable only outside order mode. So with
        // isOrder true, an "order" record is black and not clickable.
        if(("order".equals(bean.operateType) && !isOrder)||"task".equals(bean.operateType)){
            holder.setTextColor(R.id.tv_operate,mContext.getResources().getColor(R.color.TextBlue_FF5079D9));
            holder.setClickListener(R.id.tv_operate);
        }else{
            holder.setTextColor(R.id.tv_operate,mContext.getResources().getColor(R.color.TextBlack_272727));
            // Removes any click listener left on a recycled row that was clickable before.
            holder.cancelClickListener(R.id.tv_operate);
        }

        // Only the row at position 0 hides the line above it, so the timeline starts at the first
        // record.
        if(holder.getCurrentPosition()==0){
            holder.setInVisible(R.id.line_top);
        }else{
            holder.setVisible(R.id.line_top);
        }
    }


    @Override
    protected void onSingleViewClick(View view, int position) {
        if (view.getId() == R.id.tv_operate) {
            if(mListener!=null){
                // The host gets the adapter position and must look up the record itself.
                mListener.skip(position);
            }
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_event_process_record_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public interface onSkipListener {
        public void skip(int position);
    }
}
