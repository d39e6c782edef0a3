/*
 * Dialog that shows either one image in a zoomable PhotoView or several images in a swipeable
 * pager. Each constructor stores its input and calls setDisplay with one of four mode constants.
 * setDisplay inflates the layout, makes the window fill the screen, and shows either the PhotoView
 * or the pager while hiding the other. The single-image modes attach a PhotoViewAttacher that is
 * cleaned up on dismiss. The pager modes make the dialog the adapter's listener, so the adapter
 * can close it through dismissM.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.yanfapersagy.sgyworkorder.Adapter.Common.ViewPagerImageAdapter;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.NoCrashViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PicDialog extends Dialog implements ViewPagerImageAdapter.DismissListener{
    private Context  context;
    private Bitmap   mBitmap;
    private String url;
    /**
     * Starts empty. The multi-URL constructor replaces it with the caller's own list, so the field
     * refers to that list rather than a copy.
     */
    private ArrayList<String> mUrls = new ArrayList<>();
    /**
     * Filled only by the map-list constructor, with the entries whose Is_Show value is false.
     */
    private ArrayList<HashMap<String,Object>> mBitmaps = new ArrayList<>();
    /**
     * Starting page for the two pager modes; the single-image modes ignore it.
     */
    private int currentPos;
    private NoCrashViewPager                    mViewpager;
    /**
     * Mode codes read only by the switch in setDisplay; any other value takes no branch.
     */
    private static final int    TYPE_SINGLE_URL     = 0;
    private static final int    TYPE_MULTI_URL      = 1;
    private static final int    TYPE_SINGLE_BITMAP  = 2;
    private static final int    TYPE_MULTI_BITMAP   = 3;
    /**
     * 本地显示
     */
    private boolean isFile;

    private PhotoView pv;
    private PhotoViewAttacher mAttacher;


    public PicDialog(Context context, Bitmap mBitmap) {
        super(context, R.style.style_dialog_pic);
        this.context = context;
        this.mBitmap = mBitmap;
        // Every constructor assigns its fields before calling setDisplay, because setDisplay reads
        // them right away.
        setDisplay(TYPE_SINGLE_BITMAP);
    }

    public PicDialog(Context context, String url, boolean isFile) {
        super(context, R.style.style_dialog_pic);
        this.context = context;
        this.url = url;
        this.isFile = isFile;
        setDisplay(TYPE_SINGLE_URL);
    }
    public PicDialog(Context context, ArrayList<String> urls, int pos, boolean isFile) {
        super(context, R.style.style_dialog_pic);
        this.context = context;
        this.mUrls = urls;
        this.isFile =isFile;
        this.currentPos = pos;
        setDisplay(TYPE_MULTI_URL);
    }
    public PicDialog(Context context, ArrayList<HashMap<String,Object>> urls, int pos) {
        super(context, R.style.style_dialog_pic);
        this.context = context;

        // Each map must hold a Boolean under Is_Show, because a missing key unboxes null and
        // throws. With Is_Show values true, false, false, mBitmaps gets the last two entries.
        for (int i = 0; i < urls.size(); i++) {
            if (!((boolean)urls.get(i).get("Is_Show"))){
                mBitmaps.add(urls.get(i));
            }
        }
        // pos indexes the filtered list: in the example above, pos 0 shows the original second
        // entry.
        this.currentPos = pos;
        setDisplay(TYPE_MULTI_BITMAP);
    }

    private void setDisplay(int type) {
        // Inflating here, in the constructor, lets findViewById return the two views before any
        // branch below uses them.
        setContentView(R.layout.dialog_pic);
        mViewpager = (NoCrashViewPager) findViewById(R.id.viewPager);
        pv = (PhotoView) findViewById(R.id.photoView);
        setProperty();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A back press or an outside tap cancels and then dismisses the dialog, which also runs
        // any dismiss listener set below.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        switch (type){
            case TYPE_SINGLE_URL:
                pv.setVisibility(View.VISIBLE);
                mViewpager.setVisibility(View.GONE);
                mAttacher = new PhotoViewAttacher(pv);
                // Releases the attacher's hold on the PhotoView when the dialog goes away.
                this.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mAttacher.cleanup();
                    }
                });
                GlideUtils.loadImage(context, url, pv,isFile);
                // update refreshes the attacher for the image now on the view.
                mAttacher.update();
                // A tap on the photo closes the dialog. The single-bitmap mode sets no tap
                // listener.
                mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        dismiss();
                    }
                    // PhotoView 1.2.4 has no outside-tap callback; kept for a listener that reports it
                    public void onOutsidePhotoTap() {
                        dismiss();
                    }
                });
                break;
            case TYPE_MULTI_URL:
                pv.setVisibility(View.GONE);
                mViewpager.setVisibility(View.VISIBLE);
                // The dialog is the adapter's dismiss listener, so the adapter can close it
                // through dismissM.
                mViewpager.setAdapter(new ViewPagerImageAdapter(context,mUrls,isFile).setListener(this));
                // Called after setAdapter so that the position refers to the adapter's pages.
                mViewpager.setCurrentItem(currentPos);
                break;
            case TYPE_SINGLE_BITMAP:
                pv.setVisibility(View.VISIBLE);
                mViewpager.setVisibility(View.GONE);
                mAttacher = new PhotoViewAttacher(pv);
                this.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mAttacher.cleanup();
                    }
                });
                pv.setImageBitmap(mBitmap);
                mAttacher.update();
                break;
            case TYPE_MULTI_BITMAP:
                pv.setVisibility(View.GONE);
                mViewpager.setVisibility(View.VISIBLE);
                // Uses the filtered mBitmaps, not the list passed to the constructor.
                mViewpager.setAdapter(new ViewPagerImageAdapter(context,mBitmaps).setListener(this));
                mViewpager.setCurrentItem(currentPos);
                break;
        }
    }


    /**
     * Makes the window match its parent in both directions, centered with no offset and fully
     * opaque. setDisplay calls it once, before the mode branch runs.
     */
    public void setProperty() {
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.x=0;
        p.y=0;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        p.alpha = 1.0f;
        //设置居中
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
    }

    @Override
    public void dismissM() {
    dismiss();
    }
}
