/*
 * Shows a list of category rows, each with a title and a count, and forwards row taps to a
 * registered listener. A single titleType, set on the adapter rather than per row, picks the
 * shared icon through getImage. The icon is hidden when StringUtils.checkNull flags that type, and
 * the type is passed to the listener on a row tap. The inner view holder is non-static, so bind
 * and onClick read titleType and the listener from the adapter at the moment they run. A second
 * clickable label, shown only on the row titled "进/撤场审批", reports the fixed type "装修清单" instead.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.DoTitleItemBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WillDotitleItemAdapter extends RecyclerView.Adapter<WillDotitleItemAdapter.WillDotitleItemViewHolder> {

    /**
     * Replaced by the constructor's list, which may be null; getItemCount treats null as empty.
     */
    List<DoTitleItemBean> lists = new ArrayList<>() ;
    private Context mContext;
    private LayoutInflater inflater;
    private String  titleType;

    public WillDotitleItemAdapter(Context context, List<DoTitleItemBean> lists) {
        mContext = context;
        this.lists = lists;
        inflater = LayoutInflater.from(context);
    }

    public String  getTitleType() {
        return titleType;
    }

    /**
     * Changing the type does not rebind rows; rows already bound keep their icon until they are
     * bound again.
     */
    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    @Override
    public WillDotitleItemAdapter.WillDotitleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WillDotitleItemAdapter.WillDotitleItemViewHolder(inflater.inflate(R.layout.item_text_and_number_view, parent, false));
    }

    @Override
    public void onBindViewHolder(WillDotitleItemAdapter.WillDotitleItemViewHolder holder, int position) {
        holder.bind(lists.get(position),position);
    }

    @Override
    public int getItemCount() {
        // With a null list the count is 0, so onBindViewHolder is never asked to index it.
        return lists == null ? 0 : lists.size();
    }

 /**
  * Registers itself as click listener for both the row and the right label, and keeps the last
  * bound bean and position so onClick can report them.
  */
 class WillDotitleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
     RelativeLayout rv_root;
     TextView tv_name,tv_select,tv_right;
     TextView tv_number;
     ImageView iv_title;
     public WillDotitleItemViewHolder(View itemView) {
         super(itemView);
         rv_root = itemView.findViewById(R.id.rv_root);
         tv_name = itemView.findViewById(R.id.tv_name);
         tv_right = itemView.findViewById(R.id.tv_right);
         tv_number = itemView.findViewById(R.id.tv_number);
         tv_select = itemView.findViewById(R.id.tv_select);
         iv_title = itemView.findViewById(R.id.iv_title);
         rv_root.setOnClickListener(this);
         tv_right.setOnClickListener(this);
     }

     int postion;
     DoTitleItemBean bean;
     /**
      * Resets the count, the select label and the background first, because holders are recycled
      * and may still carry another row's state.
      */
     public void bind(DoTitleItemBean name,int postionv) {
         tv_number.setVisibility(View.GONE);
         tv_select.setVisibility(View.GONE);
         rv_root.setBackgroundColor(Color.parseColor("#ffffff"));
         postion =postionv;
         bean = name;
         // When the bean is flagged, bind stops here with the bean and position already stored, so
         // a tap still reports them. The name, icon and right label keep whatever the recycled
         // view showed before.
         if (StringUtils.checkNull(name)) {
             return;
         }
         iv_title.setVisibility(StringUtils.checkNull(titleType)?View.GONE:View.VISIBLE);
         iv_title.setImageResource(getImage());
         tv_name.setText(name.getTitle());
         tv_right.setVisibility("进/撤场审批".equals( name.getTitle())? View.VISIBLE:View.GONE);

         // A count of 7 shows "(7)" and 150 shows "(99+)"; tv_number was set GONE at the top and
         // bind does not make it visible again.
         tv_number.setText("("+name.getCount()+")");
         if(name.getCount()>99){
             tv_number.setText("(99+)");
         }
     }

     @Override
     public void onClick(View v) {
         // A tap on tv_right reports the fixed type "装修清单", while a tap on the row root reports
         // the current titleType.
         if(v==tv_right){
             if (onRvrootClickListener != null) {
                 onRvrootClickListener.onRvrootClickListener(bean, postion,"装修清单");
             }
         }else
         if(v==rv_root){
             if (onRvrootClickListener != null) {
                 onRvrootClickListener.onRvrootClickListener(bean, postion, titleType);
             }
         }
     }
 }

    private int getImage() {
        int id=0;
        // A null type is mapped to "" so the string switch cannot throw; "" and any unlisted type
        // leave the id at 0.
        switch (titleType == null ? "" : titleType) {
            case "工单":
                id= R.mipmap.order_blue;
                break;
            case "事件":
                id=R.mipmap.event_blue;
                break;
            case "任务":
                id=R.mipmap.task_blue;
                break;
            case "库存":
                id=R.mipmap.inventory;
                break;
            case "报修":
                id=R.mipmap.icon_repair;
                break;
            case "设备管理":
                id=R.mipmap.device_manage;
                break;
            case "承接查验":
                id=R.mipmap.check_blue;
                break;
            case "移交验收":
                id=R.mipmap.yijiao;
                break;
            case "进/撤场审批":
                id=R.mipmap.into_and_leave_site;
                break;
            case "联合检查":
                id=R.mipmap.ic_examine;
                break;
        }
        return id;
    }

    /**
     * Receives the bean, the position stored at bind time and the type string chosen by the
     * holder's onClick.
     */
    public interface onRvrootClickListener {
        public void onRvrootClickListener(DoTitleItemBean name, int postion, String titleType);
    }

    /**
     * Null until set, and while null both row and label taps are ignored.
     */
    public onRvrootClickListener onRvrootClickListener;

    public void setOnRvrootClickListener(onRvrootClickListener onRvrootClickListener) {
        this.onRvrootClickListener = onRvrootClickListener;
    }

}
