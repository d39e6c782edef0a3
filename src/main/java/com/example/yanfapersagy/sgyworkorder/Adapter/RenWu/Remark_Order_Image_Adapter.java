/*
 * Displays a list of image strings, either as local file paths decoded at reduced size or as
 * server names loaded through GlideUtils, chosen by the flag passed to setItems. setItems must be
 * called before the list is shown, since it supplies the items, the context used to start
 * activities and the flag. Tapping an image opens LookBigPicActivity with its full path or URL and
 * with editing turned off.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.example.yanfapersagy.sgyworkorder.Base.BaseViewHolder;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.OtherActivity.LookBigPicActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;

import java.util.ArrayList;

public class Remark_Order_Image_Adapter extends RecyclerView.Adapter<Remark_Order_Image_Adapter.BuildViewHolder> {
    public interface OnRecyclerViewItemClickListener {void onItemClick(View view, int position);}
    public ArrayList<String> arrayList;
    /**
     * Static, so every instance shares the context last passed to setItems; the click handlers
     * start activities from it.
     */
    private static Context context;
    /**
     * 1 means local file paths; any other value is treated as server names.
     */
    private int flag;
    /**
     *  flag 为1时, 则表示是本地的图片。   为0 时   则表示的是网络图片
     */


    public void setItems(ArrayList<String> arrayList, Context c, int flag){
        this.arrayList = arrayList;
        context = c;
        this.flag = flag;

    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    @Override
    public BuildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.remark_order_image_item, null, false);
        BuildViewHolder holder = new BuildViewHolder(v);
        return holder;

    }

    @Override
    public void onBindViewHolder(final BuildViewHolder holder, final int position) {
        // Local images are decoded from disk inside the bind call and scaled against the width
        // passed to getScaledBitmap.
        if (flag == 1) {
            //本地路径显示
            holder.picture_add.setImageBitmap(getScaledBitmap(arrayList.get(position)
                    , MyApplication.width));
            holder.picture_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "onClick: 点击");
                    Intent intent=new Intent(context, LookBigPicActivity.class);
                    // position is the one bound to this holder, captured when the listener was
                    // set.
                    intent.putExtra("url", arrayList.get(position));
                    intent.putExtra("key", "");
                    intent.putExtra("id", "");
                    intent.putExtra("canEdit",false);
                    intent.putExtra("position", "");
                    context.startActivity(intent);

                }
            });

        }else {
            // Server names become full URLs by prefixing the download address, and the same URL is
            // passed to the viewer on click.
            final String url = API.IP.ServerImageDown + arrayList.get(position);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.image_loading_icon)
                    .error(R.mipmap.image_error_icon);
            //现在使用的是 我们自己的添加工具的逻辑
            GlideUtils.loadImageViewCornersByPath(MyApplication.getContext(), url, holder.picture_add);
            // The delete icon is hidden for server images.
            holder.picture_delete.setVisibility(View.GONE);
            holder.picture_add.setTag(position);
            holder.picture_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "onClick: 点击");
                    Intent intent=new Intent(context, LookBigPicActivity.class);
                    intent.putExtra("url", API.IP.ServerImageDown + arrayList.get(position));
                    intent.putExtra("key", "");
                    intent.putExtra("id", "");
                    intent.putExtra("canEdit",false);
                    intent.putExtra("position", "");
                    context.startActivity(intent);
                }
            });
        }
    }


    @Override
    public int getItemCount() {

        // A null or empty list gives zero rows, so the list is blank until setItems supplies data.
        return (arrayList == null || arrayList.size() == 0) ? 0 : arrayList.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class BuildViewHolder extends BaseViewHolder {
        ImageView picture_add, picture_delete;

        public BuildViewHolder(View mRootView) {
            super(mRootView);
             picture_add = (ImageView) mRootView.findViewById(R.id.picture_add);
            picture_delete = (ImageView) mRootView.findViewById(R.id.picture_delete);
        }
    }

    //获取缩放后的图片
    private Bitmap getScaledBitmap(String filePath, int Width) {
        // The first pass decodes only the bounds, giving outWidth without allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int scencewidth = 1;
        // Images no wider than the target decode at full size. Wider ones use outWidth / Width + 3
        // as the sample size: with 3000 and 1080, 3000 / 1080 = 2, plus 3 gives 5.
        if (options.outWidth > Width) {
            scencewidth = options.outWidth / Width + 3;
        }
        options.inJustDecodeBounds = false;
        // BitmapFactory rounds a sample size that is not a power of two down to one, so 5 decodes
        // at 1/4 size, making the 3000-pixel image 750 pixels wide.
        options.inSampleSize = scencewidth;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
