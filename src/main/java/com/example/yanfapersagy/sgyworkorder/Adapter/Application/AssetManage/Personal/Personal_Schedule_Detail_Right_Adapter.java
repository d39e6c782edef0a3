/*
 * Feeds the right part of the schedule page, where each row is a list of strings laid out as cells
 * inside personal_schedule_right_layout. setItems replaces the rows and records their count in
 * sum. onCreateViewHolder uses sum as the number of placeholder cells that initItemView builds.
 * onBindViewHolder then rebuilds the row from its own list through original, unless
 * CommonUtils.IsNull reports the list as empty. Row 0 uses the first cell layout and every other
 * row the second, and cell colours follow a stripe pattern by column index.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.BaseViewHolder;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/*
日程页：右侧适配器
每行的列由子布局动态生成，第0行使用item1，其余行使用item2。
 */
public class Personal_Schedule_Detail_Right_Adapter extends RecyclerView.Adapter<Personal_Schedule_Detail_Right_Adapter.BuildViewHolder> {

    /**
     * The outer list holds the rows; each inner list holds the cell texts of one row.
     */
    private  ArrayList<ArrayList<String>> items = new ArrayList<>();

    //点击事件
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //求item数量sum
    private int sum;

    /**
     * sum must be set before holders are created, because initItemView reads it; holders created
     * earlier keep the cell count they got then. A null argument makes addAll throw.
     */
    public void setItems(ArrayList<ArrayList<String>> item){
        //清空，重新设置list
        items.clear();
        items.addAll(item);
        // sum counts rows, yet initItemView uses it as cells per row. For example, 5 rows give
        // every new holder 5 placeholder cells, whatever the length of its own row.
        sum=items.size();
    }

    @Override
    public BuildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View  view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_schedule_detail_right_item, parent, false);
        BuildViewHolder holder = new BuildViewHolder(view);
        // At creation the holder is not yet bound, so its adapter position is
        // RecyclerView.NO_POSITION (-1). initItemView therefore takes its item1 branch for every
        // cell.
        initItemView(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BuildViewHolder holder, final int position) {

        //找到recyclerview提供的item位置
        ArrayList<String> list=items.get(position);

        // Logs each row's cell count at error level on every bind.
        Log.e("list----",""+list.size());
        //当position为0时加载item1，否则加载item2
        original(list,holder,position);
    }

    //填充时间数据
    private void fillItemData(BuildViewHolder holder, ArrayList<String> list, int position){
        if(list==null||list.size()==0){
            return;
        }
        for (int i=0;i<list.size();i++){
            LinearLayout child = (LinearLayout)holder.personal_schedule_right_layout.getChildAt(i);
            TextView time=child.findViewById(R.id.personal_schedule_time1);
            //填充时间
            time.setText(""+list.get(i));
            //更改样式
            int textWidth=40;
            if (position==0){
                textWidth=80;
            }
            //设置控件宽度
            int change_size = DensityUtils.dp2px(child.getContext(), textWidth);
            ViewGroup.LayoutParams params1 = time.getLayoutParams();
            params1.width = change_size;
            time.setLayoutParams(params1);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            params.width = change_size;
            child.setLayoutParams(params);
        }
    }

    //根据item数量生成每行的列
    private void initItemView(Personal_Schedule_Detail_Right_Adapter.BuildViewHolder holder){
        // Clearing first means a second call rebuilds the cells instead of stacking new ones after
        // the old.
        holder.personal_schedule_right_layout.removeAllViews();
        for(int i=0;i<sum;i++){
            LinearLayout rootView;
            // The position is -1 until the holder is bound, which is the state it is in when
            // onCreateViewHolder calls this method.
            if(holder.getAdapterPosition()==-1){
                // The cell is inflated without a parent, so the XML root's layout_ attributes are
                // not applied. addView later gives the cell the container's default layout params.
                rootView= (LinearLayout)LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.personal_schedule_detail_right_item_item1, null);
                TextView time=rootView.findViewById(R.id.personal_schedule_time1);
                LinearLayout item_layout=rootView.findViewById(R.id.item_layout1);
                View rightLine=rootView.findViewById(R.id.rightLine1);
                View bottomLine=rootView.findViewById(R.id.bottomLine1);

                // Column pattern: i=0 is white with gray text, no right line and a blue bottom
                // line. i=1 is blue with black text. i=2 is white with a visible right line, and
                // i=3 is gray.
                if(i%2==0){
                    item_layout.setBackgroundResource(R.color.BgWhite_ffffff);
                    time.setTextColor(MyApplication.getContext().getResources().getColor(R.color.gray_A6A6A6));
                    if(i==0){
                        rightLine.setVisibility(View.GONE);
                        bottomLine.setBackgroundResource(R.color.LineBlue_9accff);
                    }else{
                        rightLine.setVisibility(View.VISIBLE);
                        bottomLine.setBackgroundResource(R.color.LineGray_e6e6e6);
                    }
                }
                else{
                    bottomLine.setBackgroundResource(R.color.LineGray_e6e6e6);
                    if(i==1){
                        time.setTextColor(MyApplication.getContext().getResources().getColor(R.color.black_272727));
                        item_layout.setBackgroundResource(R.color.BgBlue_f1f7ff);
                    }
                    else{
                        time.setTextColor(MyApplication.getContext().getResources().getColor(R.color.gray_A6A6A6));
                        item_layout.setBackgroundResource(R.color.BgGray_f9f9f9);
                    }
                }
            }else{
                rootView= (LinearLayout)LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.personal_schedule_detail_right_item_item2, null);
                TextView time=rootView.findViewById(R.id.personal_schedule_time2);
                LinearLayout item_layout=rootView.findViewById(R.id.item_layout2);
                View rightLine=rootView.findViewById(R.id.rightLine2);
                View bottomLine=rootView.findViewById(R.id.bottomLine2);

                if(i%2==0){
                    item_layout.setBackgroundResource(R.color.BgWhite_ffffff);
                    time.setTextColor(MyApplication.getContext().getResources().getColor(R.color.gray_A6A6A6));
                    if(i==0){
                        rightLine.setVisibility(View.GONE);
                        bottomLine.setBackgroundResource(R.color.LineBlue_9accff);
                    }else{
                        rightLine.setVisibility(View.VISIBLE);
                        bottomLine.setBackgroundResource(R.color.LineGray_e6e6e6);
                    }
                }
                else{
                    bottomLine.setBackgroundResource(R.color.LineGray_e6e6e6);
                    if(i==1){
                        time.setTextColor(MyApplication.getContext().getResources().getColor(R.color.black_272727));
                        item_layout.setBackgroundResource(R.color.BgBlue_f1f7ff);
                    }
                    else{
                        time.setTextColor(MyApplication.getContext().getResources().getColor(R.color.gray_A6A6A6));
                        item_layout.setBackgroundResource(R.color.BgGray_f9f9f9);
                    }
                }
            }
            // Cells are appended in index order, so child i of the container is column i.
            holder.personal_schedule_right_layout.addView(rootView);
        }
    }


    //根据数据生成每行的列并填充时间
    private void original(List<String> list, BuildViewHolder holder, int position){
        // When IsNull reports the list as empty, nothing is rebuilt and the holder keeps its
        // previous cells. Those are the placeholders, or the cells of another row if the holder
        // was recycled.
        if(!CommonUtils.IsNull(list)){
            // Removing all cells first makes a recycled holder show only this row's cells,
            // whatever length its last row had.
            holder.personal_schedule_right_layout.removeAllViews();
            for(int i=0;i<list.size();i++){
                LinearLayout rootView;

                //获得对应下标的位置放入
                //      position=0->item1,position!=0->item2
                if(position==0){
                    rootView= (LinearLayout)LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.personal_schedule_detail_right_item_item1, null);
                    TextView time=rootView.findViewById(R.id.personal_schedule_time1);
                    LinearLayout item_layout=rootView.findViewById(R.id.item_layout1);
                    View rightLine=rootView.findViewById(R.id.rightLine1);
                    View bottomLine=rootView.findViewById(R.id.bottomLine1);

                    // String concatenation turns a null entry into the text "null" instead of
                    // throwing.
                    time.setText(""+list.get(i));

                    // Colours depend on the column index i, not the row, so every row shows the
                    // same stripes across its columns. The row position only chooses the layout.
                    if(i%2==0){
                        item_layout.setBackgroundResource(R.color.BgWhite_ffffff);
                        time.setTextColor(MyApplication.getContext().getResources().getColor(R.color.gray_A6A6A6));
                        if(i==0){
                            rightLine.setVisibility(View.GONE);
                            bottomLine.setBackgroundResource(R.color.LineBlue_9accff);
                        }else{
                            rightLine.setVisibility(View.VISIBLE);
                            bottomLine.setBackgroundResource(R.color.LineGray_e6e6e6);
                        }
                    }
                    else{
                        bottomLine.setBackgroundResource(R.color.LineGray_e6e6e6);
                        if(i==1){
                            time.setTextColor(MyApplication.getContext().getResources().getColor(R.color.black_272727));
                            item_layout.setBackgroundResource(R.color.BgBlue_f1f7ff);
                        }
                        else{
                            time.setTextColor(MyApplication.getContext().getResources().getColor(R.color.gray_A6A6A6));
                            item_layout.setBackgroundResource(R.color.BgGray_f9f9f9);
                        }
                    }
                }else{
                    rootView= (LinearLayout)LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.personal_schedule_detail_right_item_item2, null);
                    TextView time=rootView.findViewById(R.id.personal_schedule_time2);
                    LinearLayout item_layout=rootView.findViewById(R.id.item_layout2);
                    View rightLine=rootView.findViewById(R.id.rightLine2);
                    View bottomLine=rootView.findViewById(R.id.bottomLine2);
                    // As in the row 0 branch, a null entry shows as "null".
                    time.setText(""+list.get(i));

                    if(i%2==0){
                        item_layout.setBackgroundResource(R.color.BgWhite_ffffff);
                        time.setTextColor(MyApplication.getContext().getResources().getColor(R.color.gray_A6A6A6));
                        if(i==0){
                            rightLine.setVisibility(View.GONE);
                            bottomLine.setBackgroundResource(R.color.LineBlue_9accff);
                        }else{
                            rightLine.setVisibility(View.VISIBLE);
                            bottomLine.setBackgroundResource(R.color.LineGray_e6e6e6);
                        }
                    }
                    else{
                        bottomLine.setBackgroundResource(R.color.LineGray_e6e6e6);
                        if(i==1){
                            time.setTextColor(MyApplication.getContext().getResources().getColor(R.color.black_272727));
                            item_layout.setBackgroundResource(R.color.BgBlue_f1f7ff);
                        }
                        else{
                            time.setTextColor(MyApplication.getContext().getResources().getColor(R.color.gray_A6A6A6));
                            item_layout.setBackgroundResource(R.color.BgGray_f9f9f9);
                        }
                    }
                }
                holder.personal_schedule_right_layout.addView(rootView);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Number of rows; it is 0 until setItems is called.
        return items.size();
    }

    /**
     * The only view kept is the cell container, whose children are replaced by initItemView and
     * original.
     */
    static class BuildViewHolder extends BaseViewHolder {

        //日程主要控件
        LinearLayout personal_schedule_right_layout=null;

        public BuildViewHolder(View mRootView) {
            super(mRootView);
            // 初始化Item内部的View
            personal_schedule_right_layout=mRootView.findViewById(R.id.personal_schedule_right_layout);
        }
    }

    //点击事件接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any listener set before; null clears it.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
