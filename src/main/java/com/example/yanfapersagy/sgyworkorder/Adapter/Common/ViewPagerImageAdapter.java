/*
 * Pages through full-screen zoomable images, building one PhotoView per page either from preloaded
 * bitmaps or from image paths that Glide loads. The constructor chosen decides the source: one
 * fills mBitmaps, the other fills mImages, and the untouched list stays empty. getCount returns
 * the size of whichever list was given. Tapping a photo or outside it calls the DismissListener
 * set through setListener, which returns the adapter for chaining.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Common;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/*************************
 * @Description: viewpager显示图片分页
 *************************/
public class ViewPagerImageAdapter extends PagerAdapter {

    private Context mContext;
    private DismissListener mListener;
    /**
     * Both lists start empty rather than null, so getCount can compare both sizes whichever
     * constructor ran.
     */
    private ArrayList<String> mImages = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> mBitmaps = new ArrayList<>();
    /**
     * Only the string-list constructor sets this. When true, mImages entries go straight to
     * GlideUtils without the server prefix.
     */
    private boolean isFile;

    public ViewPagerImageAdapter(Context owner, ArrayList<HashMap<String, Object>> bitmaps) {
        mContext = owner;
        mBitmaps = bitmaps;
    }

    public ViewPagerImageAdapter(Context context, ArrayList<String> imgList, boolean isFile) {

        mContext = context;
        mImages = imgList;
        this.isFile = isFile;
    }

    public ViewPagerImageAdapter setListener(DismissListener listener) {

        mListener = listener;
        return this;
    }

    @Override
    public int getCount() {
        // For example, three bitmaps and the default empty string list give a count of 3.
        int size = mImages.size() > mBitmaps.size() ? mImages.size() : mBitmaps.size();
        return size;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView view = new PhotoView(container.getContext());
        PhotoViewAttacher viewAttacher = new PhotoViewAttacher(view);

        // Both tap callbacks do the same thing, so any tap on the page dismisses the viewer when a
        // listener is present.
        viewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (mListener != null) {
                    mListener.dismissM();
                }

            }

            public void onOutsidePhotoTap() {

                if (mListener != null) {
                    mListener.dismissM();
                }

            }
        });
        if (isFile) {
            GlideUtils.loadImage(mContext, mImages.get(position), view, isFile);
        } else {
            // The bitmap branch wins whenever CommonUtils.IsNull does not flag mBitmaps. A map
            // whose "Image_Bit" value is missing or not a Bitmap leaves the page blank.
            if (!CommonUtils.IsNull(mBitmaps)) {
                if (mBitmaps.get(position).get("Image_Bit") != null && mBitmaps.get(position).get("Image_Bit") instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) mBitmaps.get(position).get("Image_Bit"));
                }
            } else {
                String image = mImages.get(position);
                // A null or empty path shows a toast and returns the PhotoView early, before it is
                // added to the container.
                if (TextUtils.isEmpty(image)) {
                    ToastUtils.showMyToast("图片已损坏");
                    return view;
                }
                // Paths not beginning with "http" (so "https" also passes) are treated as
                // server-relative and prefixed with API.IP.ServerImageDown. For example, "a/b.jpg"
                // becomes ServerImageDown + "a/b.jpg".
                if (!image.startsWith("http")) {
                    image = API.IP.ServerImageDown + mImages.get(position);
                }
                GlideUtils.loadImage(mContext, image, view, isFile);
            }
        }

        container.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                .MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * instantiateItem returns the page view itself as its key, so an identity comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * The host implements this callback to close the image viewer when a page is tapped.
     */
    public interface DismissListener {

        void dismissM();
    }
}
