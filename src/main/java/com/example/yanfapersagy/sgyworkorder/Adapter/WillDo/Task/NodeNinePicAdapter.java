/*
 * Shows a grid of photo tiles where each Photos item's itemType picks the behaviour: 0 is a server
 * photo loaded from API.IP.ServerImageDown plus its key, 1 is an add tile that calls the PicAdd
 * callback, and 2 is a local bitmap. Server and local tiles get a numbered label, a preview that
 * opens LookBigPicActivity, and, when canEdit is set, a delete button that posts a DeletePicEvent
 * on the default EventBus instead of changing the list itself. The id, canEdit, currentPosition
 * and width values come from the constructor and are shared by every tile, so removing a photo is
 * left to whoever handles the event and updates mBeans.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.OtherActivity.LookBigPicActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.DeletePicEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.RoundImageView;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NodeNinePicAdapter extends BaseRecyclerViewAdapter<Photos> {
    /**
     * The caller's position value, not a tile index: every delete event and preview intent from
     * this adapter carries the same number.
     */
    private int   currentPosition;
    private boolean canEdit ;
    private String  id      ;
    private int width;

    public NodeNinePicAdapter(Context context, List<Photos> beans, String id, boolean canEdit, int currentPosition,int width) {
        super(context, beans);
        this.id=id;
        this.canEdit=canEdit;
        this.currentPosition=currentPosition;
        this.width=width;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Photos photos) {
        // Tiles are square: both sides are set from the one width, given in dp and converted to
        // pixels, so a width of 80 makes each tile 80 dp by 80 dp.
        ViewGroup.LayoutParams params = holder.getView(R.id.node_nine_pic_iv).getLayoutParams();
        params.width = DensityUtils.dp2px(mContext,width);
        params.height = DensityUtils.dp2px(mContext,width);
        holder.getView(R.id.node_nine_pic_iv).setLayoutParams(params);

        switch (photos.itemType){
            case 0:
                if (canEdit){
                    holder.setVisible(R.id.node_nine_pic_delete);
                    holder.getView(R.id.node_nine_pic_delete).setOnClickListener(view -> {
                        // isFastDoubleClick filters out rapid repeated taps so one press does not
                        // post several delete events for the same key.
                        if (! CommonUtils.isFastDoubleClick()){
                            EventBus.getDefault().post(new DeletePicEvent(id,photos.key,currentPosition,photos.path));
                        }
                    });
                }else {
                    holder.setInVisible(R.id.node_nine_pic_delete);
                }

                // The server URL is built once per bind and reused both for loading the thumbnail
                // and for the preview intent.
                String  url = API.IP.ServerImageDown+photos.key;

                GlideUtils.loadImageViewCornersByPath(mContext,url, (ImageView)holder.getView(R.id.node_nine_pic_iv));
                holder.getView(R.id.node_nine_pic_iv).setOnClickListener(view -> {
                        Intent intent = new Intent(mContext,LookBigPicActivity.class);
                        intent.putExtra("url",url);
                        intent.putExtra("key",photos.key);
                        intent.putExtra("id",id);
                        intent.putExtra("canEdit",canEdit);
                        intent.putExtra("position",currentPosition);
                        mContext.startActivity(intent);
                    }
                );

                // Labels are one-based, so the tile at adapter position 2 shows "3.".
                holder.setText(R.id.node_nine_pic_position,(holder.getCurrentPosition()+1)+".");
                break;
            case 1:
                holder.setText(R.id.node_nine_pic_position,"");
                holder.setInVisible(R.id.node_nine_pic_delete);
                // The add tile has no label and no delete button; tapping it does nothing until
                // setOnPicAdd has supplied a callback.
                holder.getView(R.id.node_nine_pic_iv).setOnClickListener(view -> {

                    if (picAdd!=null){
                        picAdd.onPicAdd();
                    }
                });
                break;
            case 2:
                if (canEdit){
                    holder.setVisible(R.id.node_nine_pic_delete);
                    holder.getView(R.id.node_nine_pic_delete).setOnClickListener(view -> {
                        if (! CommonUtils.isFastDoubleClick()){
                            EventBus.getDefault().post(new DeletePicEvent(id,photos.key,currentPosition,photos.path));
                        }
                    });
                }else {
                    holder.setInVisible(R.id.node_nine_pic_delete);
                }
                holder.setText(R.id.node_nine_pic_position,(holder.getCurrentPosition()+1)+".");

                Bitmap bitmap = photos.bitmap;

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] datas = baos.toByteArray();

                ((RoundImageView)holder.getView(R.id.node_nine_pic_iv)).setImageBitmap(photos.bitmap);
                LogUtils.e("bytes"+datas);
                // Local tiles pass "path" instead of "url" and send no "id" extra, so the preview
                // screen gets the file path rather than a server address.
                holder.getView(R.id.node_nine_pic_iv).setOnClickListener(view -> {
                    Intent intent = new Intent(mContext,LookBigPicActivity.class);
                    intent.putExtra("path",photos.path);
                    intent.putExtra("key",photos.key);
                    intent.putExtra("canEdit",canEdit);
                    intent.putExtra("position",currentPosition);
                    mContext.startActivity(intent);
                });
                break;
        }

    }

    /**
     * View types keep the three tile kinds in separate recycling pools even though getItemLayoutId
     * inflates the same layout for all of them.
     */
    @Override
    public int getItemViewType(int position) {
        return mBeans.get(position).itemType;
    }

    private PicAdd picAdd;

    public void setOnPicAdd(PicAdd picAdd){
        this.picAdd=picAdd;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_node_nine_pic;
    }

    public interface PicAdd{
        void onPicAdd();
    }
}
