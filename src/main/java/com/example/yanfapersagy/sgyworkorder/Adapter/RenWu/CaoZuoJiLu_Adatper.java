/*
 * Shows a timeline of record entries, each row a JiLuCellModel, in two layouts. "cell1" rows carry
 * time, avatar, name, optional text, one optional picture, a three-column grid of pictures and a
 * list of voice recordings. "cell2" rows show time, avatar, name and the record text as a title.
 * Picture taps are sent as "imageClick" to the CellDelegate stored in the row's parameter. All
 * recording lists share the one MediaManager passed in, and every RecordAdapter created while
 * binding is kept in mList_adapter so that starting playback can call stopCurrentAnim on all of
 * them through closeOtherAnim.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CellModel.JiLuCellModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.interfaces.MediaPlayerListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.ArrayList;
import java.util.List;

public class CaoZuoJiLu_Adatper extends MaintenanceDetails_Adapter {

    /**
     * Context for head image loading and for the record lists' layout managers, dividers and
     * adapters.
     */
    public Context context;

    /**
     * Player shared by every recording in every row; play and stop in the listeners below both go
     * through it.
     */
    private MediaManager mMediaManager;

    /**
     * Every RecordAdapter built in onBindViewHolder, kept so closeOtherAnim can reach them; an
     * entry is appended on each bind of a cell1 row that has recordings, and none is removed here.
     */
    private List<RecordAdapter> mList_adapter = new ArrayList<>();

    public CaoZuoJiLu_Adatper(ArrayList<Universal_Cell_Class> arrayList, Context context,MediaManager mediaManager){
        this.mMediaManager=mediaManager;
        this.arrayList = arrayList;
        this.context = context;
    }

    /**
     * Each type fills only its own fields plus line_top_view, line_bottom and jiluRootView, which
     * both layouts must contain because binding reads line_top_view before checking the type.
     */
    class MyCaoZuoJiLuHolder extends MyViewHolder {
        View line_top_view,line_bottom;
        RelativeLayout image_layout,image_layout2;

        TextView userTimeTitle,userTimeTitle2;
        CustomHeadImageView myUserIconImageView,myUserIconImageView2;
        TextView userNameTitle,userNameTitle2;
        TextView userNeed,userNeed2;
        TextView userSequence,userSequence2;
        TextView userContent;
        ImageView userDefaultIcon;
        RelativeLayout jiluRootView;

        //cell1
        RecyclerView recyclerviewImage=null,recyclerViewRecord;
        //cell2
        TextView object_title;

        public MyCaoZuoJiLuHolder(@NonNull View itemView,String type) {
            super(itemView, null);
            if (type.equals("cell1")){
                line_top_view =  itemView.findViewById(R.id.line_top_view);
                line_bottom =  itemView.findViewById(R.id.line_bottom);
               image_layout = (RelativeLayout) itemView.findViewById(R.id.image_layout);
                userTimeTitle = (TextView) itemView.findViewById(R.id.tv_time);
                myUserIconImageView = (CustomHeadImageView) itemView.findViewById(R.id.iv_header);
                userNameTitle = (TextView) itemView.findViewById(R.id.tv_name);
                userNeed = (TextView) itemView.findViewById(R.id.userNeed);
                userSequence = (TextView) itemView.findViewById(R.id.userSequence);
                userContent = (TextView) itemView.findViewById(R.id.userContent);
                userDefaultIcon = (ImageView) itemView.findViewById(R.id.userDefaultIcon);
                jiluRootView = (RelativeLayout) itemView.findViewById(R.id.jiluRootView);
                recyclerviewImage=(RecyclerView) itemView.findViewById(R.id.recyclerviewImage);
                recyclerViewRecord=itemView.findViewById(R.id.recyclerViewRecord);
            }else if (type.equals("cell2")){

                line_top_view =  itemView.findViewById(R.id.line_top_view);
                line_bottom =  itemView.findViewById(R.id.line_bottom);

                image_layout2 = (RelativeLayout) itemView.findViewById(R.id.image_layout2);
                userTimeTitle2 = (TextView) itemView.findViewById(R.id.userTimeTitle2);
                myUserIconImageView2 = (CustomHeadImageView) itemView.findViewById(R.id.myUserIconImageView2);
                userNameTitle2 = (TextView) itemView.findViewById(R.id.userNameTitle2);
                userNeed2 = (TextView) itemView.findViewById(R.id.userNeed2);
                userSequence2 = (TextView) itemView.findViewById(R.id.userSequence2);
                object_title = (TextView) itemView.findViewById(R.id.object_title);
                jiluRootView = (RelativeLayout) itemView.findViewById(R.id.jiluRootView);
            }

        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // viewType is used as an index into arrayList, so it must be a valid row position; only
        // cell1 and cell2 are inflated, and any other cell_Type leaves v null.
        if(arrayList.get(viewType).cell_Type.equals("cell1")){
            v  = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_ji_lu_cell_1,parent,false);
        }else  if(arrayList.get(viewType).cell_Type.equals("cell2")){
            v  = LayoutInflater.from(parent.getContext()).inflate(R.layout.cao_zuo_ji_lu_cell_2,parent,false);
        }
        MyCaoZuoJiLuHolder myCaoZuoJiLuHolder  = new MyCaoZuoJiLuHolder(v,arrayList.get(viewType).cell_Type);
        if(arrayList.get(viewType).is_Select){
            v.setOnClickListener(this);
        }
        v.setTag(viewType);
        return myCaoZuoJiLuHolder;
    }

    @Override
    public void onBindViewHolder(final @NonNull MyViewHolder holder,final int position) {
        // Both row types must carry a JiLuCellModel as cell_Value; the top connector line is shown
        // only for models with isFirst set.
        final JiLuCellModel jiLuCellModel = (JiLuCellModel)arrayList.get(position).cell_Value;
        if (jiLuCellModel.isFirst){
            ((MyCaoZuoJiLuHolder)holder).line_top_view.setVisibility(View.VISIBLE);
        }else {
            ((MyCaoZuoJiLuHolder)holder).line_top_view.setVisibility(View.GONE);
        }
        if (arrayList.get(position).cell_Type.equals("cell1")){
            ((MyCaoZuoJiLuHolder)holder).userTimeTitle.setText(jiLuCellModel.timeString);
            GlideUtils.loadHeadImg(context,jiLuCellModel.userIconUrl,jiLuCellModel.userName,((MyCaoZuoJiLuHolder) holder).myUserIconImageView);
            ((MyCaoZuoJiLuHolder)holder).userNameTitle.setText(jiLuCellModel.userName);
            // The text and the single picture are each hidden when null or empty, so a row with
            // neither shows only the header line.
            if ((jiLuCellModel.record != null)&&(!jiLuCellModel.record.equals(""))){
                ((MyCaoZuoJiLuHolder)holder).userContent.setVisibility(View.VISIBLE);
                ((MyCaoZuoJiLuHolder)holder).userContent.setText(jiLuCellModel.record);
            }else {
                ((MyCaoZuoJiLuHolder)holder).userContent.setVisibility(View.GONE);
            }

            // userOneImage is loaded as it stands and, on tap, sent unchanged to the delegate;
            // unlike the grid pictures it gets no server prefix.
            if ((jiLuCellModel.userOneImage != null)&&(!jiLuCellModel.userOneImage.equals(""))){
                GlideUtils.loadImage(MyApplication.getContext(),jiLuCellModel.userOneImage,((MyCaoZuoJiLuHolder)holder).userDefaultIcon,false);
                ((MyCaoZuoJiLuHolder)holder).userDefaultIcon.setVisibility(View.VISIBLE);
            }else {
                ((MyCaoZuoJiLuHolder)holder).userDefaultIcon.setVisibility(View.GONE);
            }
            ((MyCaoZuoJiLuHolder)holder).userDefaultIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here parameter is the CellDelegate itself, not a list as in BoHui_Adapter;
                    // the delegate gets the picture's address as the click data.
                    CellDelegate callB = (CellDelegate)arrayList.get(position).parameter;
                    callB.cellClickFunction("imageClick",jiLuCellModel.userOneImage);
                }
            });

            // A new three-column, vertical, non-reversed grid is built on every bind; vertical
            // scrolling is disabled so the outer list handles scrolling.
            GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.getContext(), 3, 1, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            ((MyCaoZuoJiLuHolder)holder).recyclerviewImage.setLayoutManager(layoutManager);
            ((MyCaoZuoJiLuHolder)holder).recyclerviewImage.setFocusable(false);

            // A fresh image adapter is made per bind; its click listener reads urlList at tap time
            // and appends the tapped entry to API.IP.ServerImageDown before sending it.
            final Remark_Order_Image_Adapter remark_order_image_adapter = new Remark_Order_Image_Adapter();
            ((MyCaoZuoJiLuHolder)holder).recyclerviewImage.setAdapter(remark_order_image_adapter);
            remark_order_image_adapter.setOnItemClickListener(new Remark_Order_Image_Adapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int index) {
                    Log.e("TAG", "onItemClick: 点击图片"  );
                    CellDelegate callB = (CellDelegate) arrayList.get(position).parameter;
                    callB.cellClickFunction("imageClick", API.IP.ServerImageDown + jiLuCellModel.userGridTestModel.urlList.get(index));
                }
            });
            // The grid is shown and filled only when userGridTestModel exists and
            // CommonUtils.IsNull does not flag urlList; otherwise it is hidden.
            if(jiLuCellModel.userGridTestModel!=null&&!CommonUtils.IsNull(jiLuCellModel.userGridTestModel.urlList)){//显示图片
                ((MyCaoZuoJiLuHolder)holder).recyclerviewImage.setVisibility(View.VISIBLE);
                remark_order_image_adapter.setItems(jiLuCellModel.userGridTestModel.urlList, context, 0);
                remark_order_image_adapter.notifyDataSetChanged();
            }else {
                ((MyCaoZuoJiLuHolder)holder).recyclerviewImage.setVisibility(View.GONE);
            }

            // Recordings show only when userGridTestModel exists and CommonUtils.IsNull does not
            // flag recordBeans; nested scrolling is turned off so the outer list scrolls.
            if(jiLuCellModel.userGridTestModel!=null&&!CommonUtils.IsNull(jiLuCellModel.userGridTestModel.recordBeans)){
                    ((MyCaoZuoJiLuHolder)holder).recyclerViewRecord.setVisibility(View.VISIBLE);
                    ((MyCaoZuoJiLuHolder)holder).recyclerViewRecord.setLayoutManager(new LinearLayoutManager(context));
                    ((MyCaoZuoJiLuHolder)holder).recyclerViewRecord.setNestedScrollingEnabled(false);
                    // A recycled holder already has the divider from an earlier bind, so it is
                    // added only when none exist; without this check each rebind would stack one
                    // more.
                    if (((MyCaoZuoJiLuHolder)holder).recyclerViewRecord.getItemDecorationCount() == 0) {
                        ((MyCaoZuoJiLuHolder)holder).recyclerViewRecord.addItemDecoration(new DividerItemDecoration(context,
                                DividerItemDecoration.VERTICAL));
                    }
                    // Each bind makes a new RecordAdapter over recordBeans with the listener
                    // below, which drives the shared MediaManager.
                    RecordAdapter recordAdapter=new RecordAdapter(context,jiLuCellModel.userGridTestModel.recordBeans,false,true,new MediaPlayerListener() {
                        @Override
                        public void play(RecordBean recordBean) {
                            // Starting playback clears animIsFinished, plays the file at
                            // API.IP.ServerImageDown plus the bean's key with a completion
                            // callback that runs stop for the same bean, and then asks every kept
                            // RecordAdapter to stop its current animation.
                            recordBean.animIsFinished=false;
                            mMediaManager.play( API.IP.ServerImageDown+recordBean.key, () -> stop(recordBean));
                            closeOtherAnim();
                        }

                        @Override
                        public void stop(RecordBean recordBean) {
                            // Stopping marks the animation finished, stops the shared player,
                            // resets the bean's animation to frame 0 and halts it; mAnim must
                            // already be set on the bean by then.
                            recordBean.animIsFinished=true;
                            mMediaManager.stop();
                            recordBean.mAnim.selectDrawable(0);
                            recordBean.mAnim.stop();
                        }

                        @Override
                        public void cancel(RecordBean recordBean) {

                        }
                    });
                // Registered so that a later play call from any row can reach this adapter through
                // closeOtherAnim.
                mList_adapter.add(recordAdapter);
                ((MyCaoZuoJiLuHolder)holder).recyclerViewRecord.setAdapter(recordAdapter);
            }else{
                ((MyCaoZuoJiLuHolder)holder).recyclerViewRecord.setVisibility(View.GONE);
            }

        }else if (arrayList.get(position).cell_Type.equals("cell2")){
            ((MyCaoZuoJiLuHolder)holder).userTimeTitle2.setText(jiLuCellModel.timeString);
            // cell2 rows use the same model but set record as the title without the empty check
            // used for cell1.
            GlideUtils.loadHeadImg(context,jiLuCellModel.userIconUrl,jiLuCellModel.userName,((MyCaoZuoJiLuHolder) holder).myUserIconImageView2);
            ((MyCaoZuoJiLuHolder)holder).userNameTitle2.setText(jiLuCellModel.userName);
            ((MyCaoZuoJiLuHolder)holder).object_title.setText(jiLuCellModel.record);

        }
    }

    /**
     * 关闭其它动画
     */
    private void closeOtherAnim() {
        // Walks every adapter ever registered, including the one whose recording has just started,
        // calling stopCurrentAnim on each.
        for (int i = 0; i < mList_adapter.size(); i++) {
            mList_adapter.get(i).stopCurrentAnim();
        }

    }


}
