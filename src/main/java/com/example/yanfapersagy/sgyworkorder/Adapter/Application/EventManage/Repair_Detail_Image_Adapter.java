/*
 * Shows numbered image thumbnails from a list of path strings. With flag 1, each entry is a local
 * file that is decoded and scaled down. Otherwise each entry is a server-relative path, appended
 * to API.IP.ServerImageDown and loaded through GlideUtils. Tapping an image in either mode opens
 * LookBigPicActivity with edits turned off. The width-only constructor needs setItems before any
 * binding, because it leaves the list and Context unset.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.BaseViewHolder;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.OtherActivity.LookBigPicActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;

import java.util.ArrayList;

public class Repair_Detail_Image_Adapter extends RecyclerView.Adapter<Repair_Detail_Image_Adapter.BuildViewHolder> {

    private int childWidth;
    public ArrayList<String> arrayList;
    private Context context;
    private boolean isItemEdit = true;
    private int flag;

    /**
     * A width of 0 keeps the item layout's own size. flag picks local-file or server loading.
     */
    public Repair_Detail_Image_Adapter(int width, ArrayList<String> arrayList, Context context, int flag) {
        this.childWidth = width;
        this.arrayList = arrayList;
        this.context = context;
        this.flag = flag;
    }

    /**
     * arrayList and context stay null until setItems is called. getItemCount returns 0 meanwhile.
     */
    public Repair_Detail_Image_Adapter(int childWidth) {
        this.childWidth = childWidth;
    }

    /**
     * Does not notify the RecyclerView, so the caller must refresh after replacing the items.
     */
    public void setItems(ArrayList<String> arrayList, Context context, int flag) {
        this.arrayList = arrayList;
        this.context = context;
        this.flag = flag;

    }

    public ArrayList<String> getItems() {
        return arrayList;
    }

    @Override
    public BuildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.repair_detail_image_item, null, false);
        RelativeLayout main = itemView.findViewById(R.id.root);
        // A non-zero childWidth forces the root into a square, for example 200 by 200 pixels when
        // childWidth is 200.
        if (childWidth != 0) {
            main.setLayoutParams(new ViewGroup.LayoutParams(childWidth, childWidth));
        }
        BuildViewHolder viewHolder = new BuildViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final BuildViewHolder holder, final int position) {
        // The label is one-based, so position 0 shows "1.".
        holder.picture_position.setText( (position + 1) + ".");
        if (flag == 1) {
            // The local file is scaled down against MyApplication.width before it is shown.
            holder.picture_add.setImageBitmap(getScaledBitmap(arrayList.get(position), MyApplication.width));
            holder.picture_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 查看图片大图
                    Intent intent1 = new Intent(context, LookBigPicActivity.class);
                    // The url extra is built from the server base plus the local path, and the raw
                    // path goes separately in the localPath extra.
                    intent1.putExtra("url", API.IP.ServerImageDown +arrayList.get(position));
                    intent1.putExtra("key", "");
                    intent1.putExtra("id", "");
                    intent1.putExtra("canEdit", false);
                    intent1.putExtra("position", "");
                    intent1.putExtra("localPath", arrayList.get(position));
                    context.startActivity(intent1);
                }
            });

        } else {
            // In this mode the entry is a path relative to the server's image download address.
            String path = API.IP.ServerImageDown +arrayList.get(position);
            Log.e("tag", "图片地址="+path);
            GlideUtils.loadImageViewCornersByPath(context, path, holder.picture_add);
            // The delete icon is hidden only in this branch. Holders in flag-1 mode keep the
            // layout's default visibility.
            holder.picture_delete.setVisibility(View.GONE);
            holder.picture_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 查看图片大图
                    Intent intent1 = new Intent(context, LookBigPicActivity.class);
                    intent1.putExtra("url", API.IP.ServerImageDown +arrayList.get(position));
                    intent1.putExtra("key", "");
                    intent1.putExtra("id", "");
                    intent1.putExtra("canEdit", false);
                    intent1.putExtra("position", "");
                    context.startActivity(intent1);
                }
            });

        }

    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 items.
        if (arrayList == null || arrayList.size() == 0) {
            return 0;
        } else {
            return arrayList.size();
        }
    }

    static class BuildViewHolder extends BaseViewHolder {
        ImageView picture_add;//图片
        ImageView picture_delete;//删除图标
        TextView picture_position;//位置

        public BuildViewHolder(View mRootView) {
            super(mRootView);
            this.picture_add = (ImageView) mRootView.findViewById(R.id.picture_add);
            this.picture_delete = (ImageView) mRootView.findViewById(R.id.picture_delete);
            this.picture_position = (TextView)mRootView.findViewById(R.id.picture_position);
        }
    }

    public void setCanEdit(boolean isItemEdit) {
        this.isItemEdit = isItemEdit;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The first decode reads only the bounds to get the width, and the second decode uses the
     * sample size. When the photo is wider than maxWidth, scale is width / maxWidth + 1. For
     * example, 3000px against 1080 gives 2 + 1 = 3. A photo no wider than maxWidth is decoded at
     * full size with scale 1.
     */
    private Bitmap getScaledBitmap(String filePath, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        int photoWidth = options.outWidth;

        int scale = 1;
        if (photoWidth > maxWidth) {
            scale = photoWidth / maxWidth;
            scale++;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
