/*
 * Renders the remark list of a work order. "cell1" rows show one remark with its author, time,
 * text, an image grid, a read-only video, voice recordings and, for type "4", a feedback label,
 * while "cell2" rows only inflate a header layout. onCreateViewHolder treats viewType as an index
 * into the inherited arrayList and hands that cell's type to MyRemaskHolder. Each bind that has
 * recordings builds a RecordAdapter whose play and stop callbacks drive the shared MediaManager.
 * That adapter is also registered in mList_adapter, so starting one recording can stop the
 * animations of every registered adapter.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.Repair_Detail_Image_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RemarkOrderModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.interfaces.MediaPlayerListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.TimeUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.DividerGridItemDecoration;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.JiuGongGeView.NineGridTestLocalhostLayout;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyJiuGongGeView.MyJiuGongGeView;

import java.util.ArrayList;
import java.util.List;

public class Remask_Adapter  extends MaintenanceDetails_Adapter {

    /**
     * Every RecordAdapter created in onBindViewHolder is appended here and not removed by this
     * class, so closeOtherAnim reaches the adapters of all rows bound so far.
     */
    private List<RecordAdapter> mList_adapter = new ArrayList<>();

    public Context context;
    /**
     * One divider instance is shared by the image grids of all rows. onBindViewHolder removes it
     * before adding it, so a reused holder does not collect it twice.
     */
    private DividerGridItemDecoration mDecoration ;
    /**
     * Stores the cells in the inherited arrayList. mMediaManager stays null on this path, so
     * playing a recording needs the three-argument constructor.
     */
    public Remask_Adapter(ArrayList<Universal_Cell_Class> arrayList,Context context){
        mDecoration = new  DividerGridItemDecoration(context);
        this.arrayList = arrayList;
        this.context = context;
    }
    // todo  用于播放录音 需要传入 MediaManager
    private MediaManager mMediaManager;
    /**
     * Delegates to the two-argument constructor for the list, context and divider, then keeps the
     * MediaManager that the play and stop callbacks call.
     */
    public Remask_Adapter(ArrayList<Universal_Cell_Class> arrayList, Context context, MediaManager mediaManager){
        this(arrayList,context);
        mMediaManager = mediaManager;
    }
    /**
     * Asks every registered RecordAdapter to stop its current animation. play calls this right
     * after starting a new playback.
     */
    private void closeOtherAnim(){
        for (int i = 0; i < mList_adapter.size();i++){
            mList_adapter.get(i).stopCurrentAnim();
        }
    }
    /**
     * viewType is used as an index into arrayList, so the cell at that index decides the layout,
     * the holder kind and whether the row gets the adapter as click listener. Only "cell1" and
     * "cell2" inflate a layout.
     */
    @Override
    public MaintenanceDetails_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if(arrayList.get(viewType).cell_Type.equals("cell1")){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remask_cell_1,parent,false);

        }else if(arrayList.get(viewType).cell_Type.equals("cell2")){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remark_table_header,parent,false);

        }
        MyViewHolder myViewHolder = new MyRemaskHolder(view,arrayList.get(viewType).cell_Type);
        if(arrayList.get(viewType).is_Select){
            view.setOnClickListener(this);
        }
        // The view's tag carries the arrayList index that chose this layout.
        view.setTag(viewType);
        return myViewHolder;

    }

    @Override
    public void onBindViewHolder(final MaintenanceDetails_Adapter.MyViewHolder holder, final int position ) {
        Log.e("tag","onbindViewHolder!");
        // Only "cell1" rows have content bound here; a "cell2" row keeps its inflated header as
        // is.
        if (arrayList.get(position).cell_Type.equals("cell1")){
            RemarkOrderModel remarkOrderModel = (RemarkOrderModel) arrayList.get(position).cell_Value;

            String userName = remarkOrderModel.name;
            // Names longer than 11 characters are cut to their first 11 plus "...", so a
            // 15-character name shows 11 characters and the ellipsis. Null or empty names go to
            // setText unchanged.
            if (!TextUtils.isEmpty(userName)){
                userName = (userName.length()>11)?userName.substring(0,11)+"...":userName;
            }
            ((MyRemaskHolder) holder).remarkUserName.setText(userName);
            ((MyRemaskHolder) holder).remarkUserTime.setText(TimeUtils.getTimeByDay(remarkOrderModel.time) + " " + TimeUtils.getTimeByMin(remarkOrderModel.time));
            ((MyRemaskHolder) holder).remaskContent.setText(remarkOrderModel.content);
            ((MyRemaskHolder) holder).recyclerviewImage.setLayoutManager(new GridLayoutManager(context,3));
            ((MyRemaskHolder) holder).recyclerviewImage.setNestedScrollingEnabled(false);
            ((MyRemaskHolder) holder).recyclerviewImage.removeItemDecoration(mDecoration);
            ((MyRemaskHolder) holder).recyclerviewImage.addItemDecoration(mDecoration);
            // Local paths win over URLs: a non-empty path_list is shown with mode 1, otherwise a
            // non-empty urlList with mode 0. With neither, the grid is hidden so a reused holder
            // shows no old images.
            if(remarkOrderModel.userGridTestModel.path_list!=null&&remarkOrderModel.userGridTestModel.path_list.size()!=0){
                int listSize = remarkOrderModel.userGridTestModel.path_list.size();
                // The helper gets the grid, 27 dp converted to pixels, 3 columns and the item
                // count. The height it returns is passed into the image adapter built for this
                // row.
                int mRecyclerImageHeight =  CommonUtils.setImageRecyclerViewHeight(((MyRemaskHolder) holder).recyclerviewImage,
                        DensityUtils.dp2px(context,27),3,listSize,true);
                Repair_Detail_Image_Adapter adapter = new Repair_Detail_Image_Adapter(mRecyclerImageHeight);
                ((MyRemaskHolder) holder).recyclerviewImage.setAdapter(adapter);
                ((MyRemaskHolder) holder).recyclerviewImage.setVisibility(View.VISIBLE);
                adapter.setItems(remarkOrderModel.userGridTestModel.path_list,context,1);
                adapter.notifyDataSetChanged();

            }else if(remarkOrderModel.userGridTestModel.urlList !=null&&remarkOrderModel.userGridTestModel.urlList.size()!=0){
                int listSize = remarkOrderModel.userGridTestModel.urlList.size();
                ((MyRemaskHolder) holder).recyclerviewImage.setVisibility(View.VISIBLE);
                int mRecyclerImageHeight =  CommonUtils.setImageRecyclerViewHeight(((MyRemaskHolder) holder).recyclerviewImage,
                        DensityUtils.dp2px(context,27),3,listSize,true);
                Repair_Detail_Image_Adapter adapter = new Repair_Detail_Image_Adapter(mRecyclerImageHeight);
                ((MyRemaskHolder) holder).recyclerviewImage.setAdapter(adapter);
                adapter.setItems(remarkOrderModel.userGridTestModel.urlList,context,0);
                adapter.notifyDataSetChanged();
            }else {
                ((MyRemaskHolder) holder).recyclerviewImage.setVisibility(View.GONE);
            }
            // The video is set up only when the context is a BaseMultiMediaActivity; any other
            // context leaves quesDesViews untouched.
            if (context instanceof BaseMultiMediaActivity) {
                ((BaseMultiMediaActivity) context).initVideo_onlyRead(((MyRemaskHolder) holder).quesDesViews, remarkOrderModel.userGridTestModel.video);//是否设置视频
            }
            //录音不为空
            if (!CommonUtils.IsNull(remarkOrderModel.userGridTestModel.recordBeans)) {
                ((MyRemaskHolder) holder).recyclerViewRecord.setLayoutManager(new LinearLayoutManager(context));
                ((MyRemaskHolder) holder).recyclerViewRecord.setNestedScrollingEnabled(false);
                // The holder may be reused, so the divider is added only while the list has no
                // decoration, keeping one divider per list.
                if (((MyRemaskHolder) holder).recyclerViewRecord.getItemDecorationCount() == 0) {
                    ((MyRemaskHolder) holder).recyclerViewRecord.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
                }
                RecordAdapter adapter = new RecordAdapter(context, remarkOrderModel.userGridTestModel.recordBeans, false, true, new MediaPlayerListener() {

                    @Override
                    public void play(final RecordBean recordBean) {
                       // Marks the recording as animating, then plays the file at the download
                       // base address joined with its key. When playback completes, the callback
                       // runs stop for this bean. closeOtherAnim then stops animations in all
                       // registered adapters.
                       recordBean.animIsFinished=false;

                       //使用自定义的播放方法 目前是录音的播放 图片会自动定格到第一种情况 主要注意stop重新这个函数 让他执行自身的功能
                        mMediaManager.play(API.IP.ServerImageDown + recordBean.key, () -> stop(recordBean));
                        closeOtherAnim();

                    }

                    @Override
                    public void stop(RecordBean recordBean) {
                        // Resets the bean and the player and returns the animation to frame 0
                        // before stopping it, so the icon rests on its first frame. mAnim must
                        // already be set on the bean.
                        recordBean.animIsFinished=true;
                        mMediaManager.stop();
                        recordBean.mAnim.selectDrawable(0);
                        recordBean.mAnim.stop();

                    }

                    @Override
                    public void cancel(RecordBean position) {

                    }
                });
                ((MyRemaskHolder) holder).recyclerViewRecord.setAdapter(adapter);
                // Registering the adapter lets a later playback from any row stop this row's
                // animation.
                mList_adapter.add(adapter);
            } else {
                ((MyRemaskHolder) holder).recyclerViewRecord.setAdapter(null);
            }

            // Only type "4" remarks show the feedback label. Its text is set only when problemType
            // and its name are present.
            if (remarkOrderModel.type.equals("4")){
                ((MyRemaskHolder) holder).tv_quesType.setVisibility(View.VISIBLE);
                if (remarkOrderModel.problemType !=null && !TextUtils.isEmpty(remarkOrderModel.problemType.problemTypeName)){
                    ((MyRemaskHolder) holder).tv_quesType.setText("反馈问题："+remarkOrderModel.problemType.problemTypeName);
                }
            }else {
                ((MyRemaskHolder) holder).tv_quesType.setVisibility(View.GONE);
            }


        }else if(arrayList.get(position).cell_Type.equals("cell2")){

        }


    }

    /**
     * Looks up views only for "cell1". end_cell_3_Nine, sendButton and topExit are never looked
     * up, and every field stays null for other cell types.
     */
    class  MyRemaskHolder extends  MyViewHolder{

        TextView remarkUserName=null;
        TextView remarkUserTime=null;
        TextView remaskContent=null;
        TextView tv_quesType=null;
        QuestionDescriptionViews quesDesViews=null;
        NineGridTestLocalhostLayout jiuGongGeView=null;
        RecyclerView recyclerviewImage=null;
        MyJiuGongGeView end_cell_3_Nine=null;
        Button sendButton=null;
        EditText topExit=null;
        RecyclerView recyclerViewRecord;
        public MyRemaskHolder(View view,String name) {
            super(view,null);
            if(name.equals("cell1")) {
                remarkUserName=(TextView)view.findViewById(R.id.remarkUserName);
                remarkUserTime=(TextView)view.findViewById(R.id.remarkUserTime);
                remaskContent=(TextView)view.findViewById(R.id.remaskContent);
                quesDesViews = (QuestionDescriptionViews) view.findViewById(R.id.quesDesViews);
                jiuGongGeView=(NineGridTestLocalhostLayout)view.findViewById(R.id.jiuGongGeView);
                recyclerviewImage=(RecyclerView)view.findViewById(R.id.recyclerviewImage);
                recyclerViewRecord = (RecyclerView) view.findViewById(R.id.recyclerViewRecord);
                tv_quesType = (TextView) view.findViewById(R.id.tv_quesType);

            }else if(name.equals("cell2")){

            }


        }
    }



}
