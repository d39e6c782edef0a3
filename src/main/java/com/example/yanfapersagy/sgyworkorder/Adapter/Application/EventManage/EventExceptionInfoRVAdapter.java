/*
 * Renders a detail list of typed cells. Each Universal_Cell_Class carries a "cell1" to "cell6" tag
 * that picks both the view type and the layout, and its cell_Value holds a string map or, for
 * "cell5", a RemarkBean. Remark rows fill two nested RecyclerViews, a three-column image grid and
 * a vertical list of voice records. Playback goes through the MediaManager passed in. Each
 * RecordAdapter created is kept in mList_adapter, so starting one clip can stop the animations in
 * every other record list.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.RecordAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.RemarkBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.interfaces.MediaPlayerListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventExceptionInfoRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {


    /**
     * The MediaManager comes from the caller and is shared by every record list this adapter
     * builds.
     */
    public EventExceptionInfoRVAdapter(Context context, List<Universal_Cell_Class> beans,
                                       MediaManager mediaManager) {
        super(context, beans);
        mMediaManager = mediaManager;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class objects) {
        String cell_type = objects.cell_Type;
        // cell_Type must not be null, because equals is called on it.
        if(cell_type.equals("cell1")){
            // An unchecked cast: for "cell1", "cell3" and "cell4" the cell value must be a
            // string-to-string map.
            HashMap<String,String> map = (HashMap<String,String>)objects.cell_Value;
            holder.setTextNotNull(R.id.tv_name,map.get("obj_name"));
        } else if (cell_type.equals("cell2")){

        } else if (cell_type.equals("cell3")){
            HashMap<String,String> map = (HashMap<String,String>)objects.cell_Value;
            holder.setTextNotNull(R.id.tv_content,map.get("content_title"))
            .setTextNotNull(R.id.tv_content_details,map.get("content_details"))
            .setTextNotNull(R.id.tv_content_item,"\u00b7 "+map.get("content_item"))
            .setTextNotNull(R.id.tv_exception_value,map.get("exception"));
        } else if (cell_type.equals("cell4")){
            HashMap<String,String> map = (HashMap<String,String>)objects.cell_Value;
            holder.setTextNotNull(R.id.tv_name,map.get("title"));
        } else if (cell_type.equals("cell5")){
            RemarkBean bean = (RemarkBean)objects.cell_Value;
            RecyclerView recyclerViewImage = (RecyclerView)holder.getView(R.id.recyclerViewImage);
            // A new three-column grid manager is set on every bind, replacing the one from the
            // recycled view.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
            recyclerViewImage.setLayoutManager(layoutManager);

            RecyclerView recyclerViewRecord = (RecyclerView)holder.getView(R.id.recyclerViewRecord);

            //日期
            String date = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm",bean.operate_time);
            // operate_time is parsed with the pattern yyyyMMddHHmmss and shown as yyyy.MM.dd
            // HH:mm.
            holder.setTextNotNull(R.id.tv_name,bean.executor_name)
                    .setTextNotNull(R.id.tv_time,date)
                    .setTextNotNull(R.id.tv_description,bean.description);

            if (!CommonUtils.IsNull(bean.pic_descs)) {
                int size = bean.pic_descs.size();
                // Passes the grid, 27 dp converted to pixels, three columns and the picture count.
                // The returned width sizes each thumbnail in the image adapter.
                int width = CommonUtils.setImageRecyclerViewHeight(recyclerViewImage, DensityUtils.dp2px(mContext, 27), 3, size, true);
                Repair_Detail_Image_Adapter adapter = new Repair_Detail_Image_Adapter(width);// 图片展示adapter
                recyclerViewImage.setAdapter(adapter);
                recyclerViewImage.setVisibility(View.VISIBLE);
                ArrayList<String> image_descs = new ArrayList<>();
                // Only the picture field of each description is passed on, in the same order.
                for (int i = 0; i < bean.pic_descs.size(); i++) {
                    image_descs.add(bean.pic_descs.get(i).picture);
                }
                adapter.setItems(image_descs, mContext, 0);
                adapter.notifyDataSetChanged();
            } else {
                recyclerViewImage.setVisibility(View.GONE);
            }

            if (!CommonUtils.IsNull(bean.sounds)){
                recyclerViewRecord.setVisibility(View.VISIBLE);
                recyclerViewRecord.setLayoutManager(new LinearLayoutManager(mContext));
                // Nested scrolling is turned off so the record list scrolls with the outer list
                // instead of on its own.
                recyclerViewRecord.setNestedScrollingEnabled(false);
                RecordAdapter adapter = new RecordAdapter(mContext, bean.sounds, false, true, new MediaPlayerListener() {
                    @Override
                    public void play(RecordBean record) {
                        // Marks the animation as running before playback. The completion callback
                        // calls stop with the same record, which sets the flag back.
                        record.animIsFinished = false;
                        // The clip URL is the server download base followed by the record key.
                        mMediaManager.play(API.IP.ServerImageDown + record.key, () -> stop(record));
                        // Runs after play starts and stops the current animation in every stored
                        // record adapter.
                        closeOtherAnim();
                    }

                    @Override
                    public void cancel(RecordBean record) {

                    }

                    @Override
                    public void stop(RecordBean record) {
                        record.animIsFinished = true;
                        mMediaManager.stop();
                        // Resets the animation to its first frame before stopping it, so the icon
                        // comes to rest in its idle state.
                        record.mAnim.selectDrawable(0);
                        record.mAnim.stop();
                    }
                });
                recyclerViewRecord.setAdapter(adapter);
                // Each bind of a remark row with sounds adds its adapter to the list that
                // closeOtherAnim walks.
                mList_adapter.add(adapter);
            } else {
                recyclerViewRecord.setVisibility(View.GONE);
            }
        } else if (cell_type.equals("cell6")){

        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        // View types 1 to 6 map to the six item layouts. Any other value returns 0.
        int item_type = 0;

        switch (viewType){
            case 1:
                item_type = R.layout.activity_event_exception_info_item1;
                break;
            case 2:
                item_type = R.layout.activity_event_exception_info_item2;
                break;
            case 3:
                item_type = R.layout.activity_event_exception_info_item3;
                break;
            case 4:
                item_type = R.layout.activity_event_exception_info_item4;
                break;
            case 5:
                item_type = R.layout.activity_event_exception_info_item5;
                break;
            case 6:
                item_type = R.layout.activity_event_exception_info_item6;
                break;
        }

        return item_type;
    }

    @Override
    public int getItemViewType(int position) {
        // A tag outside "cell1" to "cell6" gives view type 0, which getItemLayoutId maps to layout
        // id 0.
        int item_type = 0;

        // Switching on a null String throws a NullPointerException, so every cell needs a tag.
        String itemtype = mBeans.get(position).cell_Type;
        switch (itemtype){
            case "cell1":
                item_type = 1;
                break;
            case "cell2":
                item_type = 2;
                break;
            case "cell3":
                item_type = 3;
                break;
            case "cell4":
                item_type = 4;
                break;
            case "cell5":
                item_type = 5;
                break;
            case "cell6":
                item_type = 6;
                break;
        }

        return item_type;
    }


    private List<RecordAdapter> mList_adapter = new ArrayList<>();
    private MediaManager mMediaManager;

    // 关闭其他正在播放的语音动画
    private void closeOtherAnim() {
        for (int i = 0; i < mList_adapter.size(); i++) {
            mList_adapter.get(i).stopCurrentAnim();
        }
    }
}
