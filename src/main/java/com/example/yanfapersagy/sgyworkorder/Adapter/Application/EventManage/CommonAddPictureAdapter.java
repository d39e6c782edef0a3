/*
 * Shows square picture tiles from a list of maps: a map whose "Is_Show" flag is true draws the
 * add-picture tile, and any other map draws the image held under "Image_Bit", either a path loaded
 * through GlideUtils or a Bitmap. Taps are not handled here. Each tap goes to the registered
 * listener with one of three choice codes and the row position, and the listener owns any change
 * to the list. Until setItems supplies a list the adapter reports zero items. The delete, edit and
 * preview flags take effect on the next bind.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.BaseViewHolder;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 添加图片adapter
 */
public class CommonAddPictureAdapter extends RecyclerView.Adapter<CommonAddPictureAdapter.BuildViewHolder> {
    private int flag;
    private Context mContext;
    /**
     * Every map must hold a Boolean under "Is_Show", because onBindViewHolder unboxes it and a
     * missing key throws a NullPointerException.
     */
    public ArrayList<HashMap<String, Object>> arrayList;
    private boolean candelete = true;
    private boolean isPreview;
    private boolean isItemEdit = true;
    private ArrayList<String> mList_keys = new ArrayList<>();

    private CommonAddPictureAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Side length in pixels of each square tile. Zero keeps the size given by the inflated layout.
     */
    private int childWidth;

    public CommonAddPictureAdapter(int width){
        childWidth = width;
    }

    public void setItems(ArrayList<HashMap<String, Object>> arrayList, Context context, int flag) {
        this.arrayList = arrayList;
        this.flag = flag;
        this.mContext = context;
    }

    public void setIsPreview(boolean flag) {
        isPreview = flag;
    }

    @Override
    public CommonAddPictureAdapter.BuildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //将被适配的布局生成View对象
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.repair_create_image_item, null, false);
        RelativeLayout mRootView = view.findViewById(R.id.root);
        if (childWidth!=0){
            // The same value for width and height makes the tile square, so a width of 300 gives a
            // 300 by 300 root.
            mRootView.setLayoutParams(new ViewGroup.LayoutParams(childWidth, childWidth));
        }
        //返回ViewHolder
        return new BuildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommonAddPictureAdapter.BuildViewHolder holder, final int position) {

        HashMap<String, Object> map = arrayList.get(position);
        boolean is_Show = (boolean) map.get("Is_Show");
        if (is_Show) {
            holder.picture_add.setImageResource(R.mipmap.add_pic);
            // The lambda below captures the position at bind time, so the tap reports the row
            // index as it was when this row was last bound.
            holder.picture_add.setTag(position);
            holder.picture_delete.setVisibility(View.GONE);
            holder.picture_add.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(OnRecyclerViewItemClickListener.ADD_PICTURE, position);
                }
            });
        } else {
            holder.picture_delete.setVisibility(View.VISIBLE);
            // 字符串为图片路径，否则为Bitmap
            if(map.get("Image_Bit") instanceof String){
                GlideUtils.loadImageViewCornersByPath(MyApplication.getContext(),
                        map.get("Image_Bit").toString(),holder.picture_add);
            }else{
                holder.picture_add.setImageBitmap((Bitmap) map.get("Image_Bit"));
            }
            // Tapping an existing image reports DELETE_PICTURE_SKIP, while tapping the delete icon
            // reports DELETE_PICTURE. The listener decides what either code means.
            holder.picture_add.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(OnRecyclerViewItemClickListener.DELETE_PICTURE_SKIP, position);
                }
                // Runs after the listener, which may have changed the list, so that every row is
                // rebound and the captured positions and numbers are refreshed.
                notifyItemChanged(holder.getAdapterPosition());
                notifyDataSetChanged();
            });
            holder.picture_delete.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(OnRecyclerViewItemClickListener.DELETE_PICTURE, position);
                }
                notifyItemChanged(holder.getAdapterPosition());
                notifyDataSetChanged();
            });
        }

        // "show_delete" is optional. Only an explicit false hides the icon here, and a missing key
        // falls through to the add-tile and candelete rules.
        if (map.get("show_delete") != null && !(boolean) map.get("show_delete")) {
            holder.picture_delete.setVisibility(View.GONE);
        } else {
            if (is_Show) {
                holder.picture_delete.setVisibility(View.GONE);
            } else {
                if (candelete) {
                    holder.picture_delete.setEnabled(true);
                } else {
                    holder.picture_delete.setEnabled(false);
                }
                holder.picture_delete.setVisibility(View.VISIBLE);
            }
        }

        //如果最后一项是添加按钮，则清空序号，否则显示序号
        if (position == (arrayList.size() - 1) && (boolean) arrayList.get(
                arrayList.size() - 1).get("Is_Show")) {
            // A trailing add tile is reset to the add icon even if it was recycled from an image
            // row.
            holder.picture_add.setImageResource(R.mipmap.add_pic);
            holder.picture_position.setText("");
        } else {
            holder.picture_position.setText((position + 1) + ".");
        }

        // Preview mode hides the delete icon after every earlier rule has run, so it wins over
        // "show_delete" and candelete.
        if (isPreview) {
            holder.picture_delete.setVisibility(View.GONE);
        }
        // Applied last, so the edit flag decides the final enabled state of both views, and the
        // delete icon also stays disabled when deletion is turned off.
        // Non-editable rows are dimmed to 0.4 alpha.
        holder.picture_delete.setEnabled(isItemEdit && candelete);
        holder.picture_add.setEnabled(isItemEdit);
        if (isItemEdit) {
            holder.picture_delete.setAlpha(1f);
            holder.picture_add.setAlpha(1f);
        } else {
            holder.picture_delete.setAlpha(0.4f);
            holder.picture_add.setAlpha(0.4f);
        }
    }

    /**
     * 这个返回的是列表中图片的数量
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before setItems is
        // called.
        return arrayList != null ? arrayList.size() : 0;
    }

    static class BuildViewHolder extends BaseViewHolder {
        public ImageView picture_add;
        public ImageView picture_delete;
        public TextView picture_position;


        public BuildViewHolder(View mRootView) {
            super(mRootView);
            this.picture_add = mRootView.findViewById(R.id.picture_add);
            this.picture_delete = mRootView.findViewById(R.id.picture_delete);
            this.picture_position = mRootView.findViewById(R.id.picture_position);
        }
    }

    public void setKeys(ArrayList<String> list_keys) {
        this.mList_keys = list_keys;
    }

    public void setCanDelete(boolean candelete) {
        this.candelete = candelete;
    }

    public void setCanEdit(boolean canEdit) {
        this.isItemEdit = canEdit;
    }


    /**
     * The three codes tell the listener which view was tapped: the add tile, an image, or an
     * image's delete icon.
     */
    public interface OnRecyclerViewItemClickListener {
        int ADD_PICTURE = 0x01;
        int DELETE_PICTURE_SKIP = 0x02;
        int DELETE_PICTURE = 0x03;

        void onItemClick(int choiceType, int position);
    }

    public void setOnItemClickListener(
            CommonAddPictureAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
