/*
 * Binds each feedback point row: name, value and unit text, a remark line, a three-column image
 * grid and a list of sound recordings. Each row with sounds gets its own RecordAdapter. That
 * adapter is wired to the one MediaManager passed in, and every such adapter is kept in
 * mList_adapter. Starting playback in any row calls closeOtherAnim, which asks every kept
 * RecordAdapter to stop its current animation, so the recording lists share playback state through
 * this adapter.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.Repair_Detail_Image_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CBasePoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.interfaces.MediaPlayerListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class InfoFeedBackPointsAdapter extends BaseRecyclerViewAdapter<MatterSteps2CBasePoint> {
    public static final int TYPE1 = 0;
    public static final int TYPE2 = 1;

    /**
     * One decoration instance is shared by the image grid of every row. onBindDataToView removes
     * it before adding it, so a recycled grid never carries it twice.
     */
    private DividerGridItemDecoration mDecoration;
    /**
     * Supplied by the caller and used for every recording in every row, so play and stop calls
     * from different rows act on the same MediaManager.
     */
    private MediaManager mMediaManager;

    public InfoFeedBackPointsAdapter(Context context, List<MatterSteps2CBasePoint> datas, MediaManager mediaManager) {
        super(context, datas);
        mDecoration=new DividerGridItemDecoration(context);
        this.mMediaManager=mediaManager;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_orderinfo_feedback_point;
    }

    /**
     * Every row uses view type TYPE1, and getItemLayoutId returns the same layout whatever the
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE1;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, MatterSteps2CBasePoint item) {
        holder.setText(R.id.tv_point_name, item.name)
                .setText(R.id.tv_point_number,item.value).setText(R.id.tv_point_unit,item.unit);;
        TextView remark=(TextView)  holder.getView(R.id.remaskContent);
        RecyclerView recyclerImage = (RecyclerView) holder.getView(R.id.recyclerviewImage);
        RecyclerView recyclerRecord = (RecyclerView) holder.getView(R.id.recyclerViewRecord);
        // The unit view is shown only for a non-empty unit and set to GONE otherwise, so a
        // recycled row does not keep an earlier unit visible.
        if (!TextUtils.isEmpty(item.unit)){
            holder.getView(R.id.tv_point_unit).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tv_point_unit).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.description)) {
            remark.setText("备注："+item.description);
        }else {
            remark.setText("备注："+"无");
        }
        if (!CommonUtils.IsNull(item.pictures)) {
            recyclerImage.setVisibility(View.VISIBLE);
            recyclerImage.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Disabling nested scrolling makes the inner grid move with the outer list instead of
            // scrolling on its own.
            recyclerImage.setNestedScrollingEnabled(false);
            recyclerImage.removeItemDecoration(mDecoration);
            recyclerImage.addItemDecoration(mDecoration);
            int size=item.pictures.size();
            // CommonUtils computes IHeiht from the view, 9*3 = 27 dp converted to pixels, 3
            // columns, the picture count and true, and the result is handed to the image adapter.
            int IHeiht= CommonUtils.setImageRecyclerViewHeight(recyclerImage, DensityUtils.dp2px(mContext,9*3f),3,size,true);
            Repair_Detail_Image_Adapter imageAdapter = new Repair_Detail_Image_Adapter(IHeiht);
            recyclerImage.setAdapter(imageAdapter);
            imageAdapter.setItems(item.pictures, mContext,0);
        }else {
            recyclerImage.setVisibility(View.GONE);
        }

        if (!CommonUtils.IsNull(item.sounds)) {
            Log.e("tag=============","录音");
            recyclerRecord.setVisibility(View.VISIBLE);
            recyclerRecord.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerRecord.setNestedScrollingEnabled(false);
            // Checking the count keeps a recycled row from gaining another divider each time it is
            // rebound.
            if (recyclerRecord.getItemDecorationCount() == 0) {
                recyclerRecord.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            }
            RecordAdapter recordAdapter = new RecordAdapter(mContext, item.sounds,false, true,new MediaPlayerListener() {
                @Override
                public void play(RecordBean recordBean) {
                    // Marks the animation as running and starts the recording at ServerImageDown
                    // plus its key, passing a callback that calls stop for the same record.
                    // closeOtherAnim then runs on every kept RecordAdapter, including the one that
                    // started playback.
                    recordBean.animIsFinished = false;
                    mMediaManager.play(API.IP.ServerImageDown + recordBean.key, () -> stop(recordBean));
                    closeOtherAnim();

                }

                @Override
                public void stop(RecordBean recordBean) {
                    // Marks the animation finished, stops the shared player, then rewinds mAnim to
                    // its first frame before stopping it.
                    recordBean.animIsFinished = true;
                    mMediaManager.stop();
                    recordBean.mAnim.selectDrawable(0);
                    recordBean.mAnim.stop();

                }

                @Override
                public void cancel(RecordBean recordBean) {
                }
            });
            // Registering the adapter lets a later play in any row reach it through
            // closeOtherAnim.
            mList_adapter.add(recordAdapter);
            recyclerRecord.setAdapter(recordAdapter);
        }else {
            recyclerRecord.setVisibility(View.GONE);
        }

    }
    /**
     * Collects each RecordAdapter built in onBindDataToView, in bind order.
     */
    private List<RecordAdapter> mList_adapter = new ArrayList<>();
    private void closeOtherAnim() {
        for (int index = 0; index < mList_adapter.size(); index++) {
            mList_adapter.get(index).stopCurrentAnim();
        }
    }
}
