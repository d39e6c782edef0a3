/*
 * Shows a history of remarks, each row with executor name, time, description, an image grid and a
 * list of voice recordings. Images come from local paths when path_list is not empty, otherwise
 * from the server names in pic_descs, and go to a three-column Repair_Detail_Image_Adapter.
 * Recordings get their own RecordAdapter, whose listener plays through the shared MediaManager: a
 * local file when it exists, otherwise a download by key. Every RecordAdapter created is kept in
 * mList_adapter, so starting any recording first stops the current animation in each of them. Row
 * delete and edit clicks go to the context when it implements onItemClickListener.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.Repair_Detail_Image_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.RemarkBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.interfaces.MediaPlayerListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RemarkOrderPointsHistoryRVAdapter extends BaseRecyclerViewAdapter<RemarkBean> {

    public RemarkOrderPointsHistoryRVAdapter(Context context, List<RemarkBean> beans,
                                             MediaManager mediaManager,boolean canEdit) {
        super(context, beans);
        mMediaManager = mediaManager;
        // The listener is taken from the context only when it implements the interface; otherwise
        // mListener stays null.
        if (context instanceof onItemClickListener) {
            mListener = (onItemClickListener) context;
        }
        this.canEdit = canEdit;
    }

    /**
     * One player shared by every recording row, so a stop call ends whatever any row started.
     */
    private MediaManager mMediaManager;
    private boolean canEdit;
    public interface onItemClickListener {
        void delete(int position);
        void skipEdit(int position);
        void SkipDefault(int position);
    }
    private onItemClickListener mListener;

    @Override
    protected void onBindDataToView(ViewHolder holder, RemarkBean bean) {
        // Layout managers are set again on every bind because the nested lists are rebuilt from
        // the bean each time.
        RecyclerView recyclerViewImage = (RecyclerView) holder.getView(R.id.recyclerViewImage);
        recyclerViewImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        RecyclerView recyclerViewRecord = (RecyclerView) holder.getView(R.id.recyclerViewRecord);
        recyclerViewRecord.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewRecord.setNestedScrollingEnabled(false);//禁止滑动
        // Converts the stored yyyyMMddHHmmss timestamp into the yyyy.MM.dd HH:mm form shown in the
        // row.
        String time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", bean.operate_time);
        holder.setTextNotNull(R.id.tv_name, bean.executor_name)
                .setTextNotNull(R.id.tv_time, time)
                .setTextNotNull(R.id.tv_description, bean.description);

        // The position is read when the click happens rather than at bind time, so it matches the
        // row even after items move.
        holder.getView(R.id.iv_delete).setOnClickListener(v -> mListener.delete(holder.getCurrentPosition()));
        holder.getView(R.id.root).setOnClickListener(v -> mListener.skipEdit(holder.getCurrentPosition()));
        // Local paths take precedence over server pictures, and flag 1 below makes the image
        // adapter treat entries as file paths.
        if (!CommonUtils.IsNull(bean.path_list)) {
            int imageCount = bean.path_list.size();
            // The height returned for this image count and three columns is handed to the image
            // adapter.
            int recyclerViewImageHeight = CommonUtils.setImageRecyclerViewHeight(recyclerViewImage, DensityUtils.dp2px(mContext, 27),
                    3, imageCount, true);
            Repair_Detail_Image_Adapter image_adapter = new Repair_Detail_Image_Adapter(recyclerViewImageHeight);
            recyclerViewImage.setAdapter(image_adapter);
            recyclerViewImage.setVisibility(View.VISIBLE);




            image_adapter.setItems(bean.path_list,mContext,1);
            image_adapter.notifyDataSetChanged();
        } else if (!CommonUtils.IsNull(bean.pic_descs)) {
            int imageCount = bean.pic_descs.size();
            int recyclerViewImageHeight = CommonUtils.setImageRecyclerViewHeight(recyclerViewImage, DensityUtils.dp2px(mContext, 27),
                    3, imageCount, true);
            Repair_Detail_Image_Adapter image_adapter = new Repair_Detail_Image_Adapter(recyclerViewImageHeight);
            recyclerViewImage.setAdapter(image_adapter);
            recyclerViewImage.setVisibility(View.VISIBLE);
            // Only the picture name of each description is kept, and flag 0 makes the image
            // adapter treat the names as server files.
            ArrayList<String> pictureList = new ArrayList<>();
            for (int i = 0; i < bean.pic_descs.size(); i++) {
                pictureList.add(bean.pic_descs.get(i).picture);
            }
            image_adapter.setItems(pictureList,mContext,0);
            image_adapter.notifyDataSetChanged();
        }else{
            recyclerViewImage.setVisibility(View.GONE);
        }

        if(!CommonUtils.IsNull(bean.sounds)){
            recyclerViewRecord.setVisibility(View.VISIBLE);
            // Recordings here are read-only, with no delete button, and are shown at full width.
            RecordAdapter adapter = new RecordAdapter(mContext, bean.sounds, false, true, new MediaPlayerListener() {
                @Override
                public void play(RecordBean record) {
                    record.animIsFinished = false;
                    File file = null;
                    // A record with an empty path, or with a path that does not exist on disk, is
                    // played from the server download address plus its key; otherwise the local
                    // file is used.
                    if (record != null && !TextUtils.isEmpty(record.path)) {
                        file = new File(record.path);
                    }
                    String filePath = "";
                    //先判断本地的文件有没有，没有就下载
                    if (file == null) {
                        filePath = API.IP.ServerImageDown + record.key;
                    } else {
                        if (!file.exists()) {
                            filePath = API.IP.ServerImageDown + record.key;
                        } else {
                            filePath = record.path;
                        }
                    }
                    // On completion, stop resets the flag and the icon. closeOtherAnim then runs
                    // after play but before the clicked row's posted animation start, so it stops
                    // only animations already running in any recording list.
                    mMediaManager.play(filePath, () -> {
                        //播放录完成后，把动画还原
                        stop(record);
                    });
                    //关闭之前的动画
                    closeOtherAnim();
                }

                @Override
                public void stop(RecordBean record) {
                    // Also stops the shared MediaManager, ending whatever recording it is playing.
                    record.animIsFinished = true;
                    mMediaManager.stop();
                    record.mAnim.selectDrawable(0);
                    record.mAnim.stop();
                }

                @Override
                public void cancel(RecordBean record) {

                }
            });
            recyclerViewRecord.setAdapter(adapter);
            // Each bind appends the new adapter, so closeOtherAnim reaches the recording lists of
            // every row bound so far.
            mList_adapter.add(adapter);
        }else{
            recyclerViewRecord.setVisibility(View.GONE);
        }
        // canEdit decides whether the top view of each row is shown.
        if(canEdit){
            holder.setVisible(R.id.top);
        }else{
            holder.setInVisible(R.id.top);
        }
    }
    private List<RecordAdapter> mList_adapter = new ArrayList<>();

    /**
     * Calls stopCurrentAnim on each kept RecordAdapter; each one resets only its own current
     * record, and only if that animation is running.
     */
    private void closeOtherAnim() {
        //关闭其他的动画
        for (int i = 0; i < mList_adapter.size(); i++) {
            mList_adapter.get(i).stopCurrentAnim();
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_remark_order_points_history_item1;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type and one layout.
        return 0;
    }

}
