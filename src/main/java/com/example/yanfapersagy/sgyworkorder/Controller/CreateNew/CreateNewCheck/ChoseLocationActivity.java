/*
 * Lets the user view a floor map image and mark or review a point on it with a note. onCreate
 * reads the map path, an optional saved coordinate and an edit flag from the intent. loadMap then
 * downloads the image once to read its size, and showScaleImg has Glide fetch it again at a size
 * that is reduced for very large images, retrying smaller on failure. Once the bitmap is shown,
 * any saved point and note are restored. In edit mode the right nav button runs submit, which
 * converts the marked point back to image units and posts it on EventBus before closing.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.CreateNewOrderEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideApp;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.PhotoView.PhotoView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChoseLocationActivity extends FatherActivity {
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.photoView)
    PhotoView mPhotoView;
    @BindView(R.id.et_notice)
    EditText mEtNotice;

    private API downloadApi;
    private String map_url;
    private int width,height;
    /**
     * Last bitmap delivered by Glide, held so onDestroy can recycle it.
     */
    private Bitmap resource=null;
    private GisCoordinate location;
    /**
     * Divisor for the image's width and height; reset to 1 before each fresh load and raised by
     * one on every attempt for oversized images.
     */
    private int orignScale=1;
    private boolean canEdit;

    /**
     * The extra keys here must match those read in onCreate; location may be null when no point
     * exists yet.
     */
    public static void launch(Activity activity, String temp_url, GisCoordinate location, boolean canEdit) {
        Intent intent = new Intent(activity,ChoseLocationActivity.class);
        intent.putExtra("temp_url", temp_url);
        intent.putExtra("location", location);
        intent.putExtra("canEdit", canEdit);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_location);
        ButterKnife.bind(this);

        MyLog.getCassName();
        canEdit = getIntent().getBooleanExtra("canEdit", false);
        map_url = getIntent().getStringExtra("temp_url");
        location = (GisCoordinate) getIntent().getSerializableExtra("location");

        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }

            @Override
            public void rightClick(View view, int index) {
                submit();
            }
        });

        // Read-only mode clears the submit button text, changes the title and puts the photo view
        // in type 2; the note field is locked later, once the image is shown.
        if (!canEdit) {
            myNav.setRightTitle("");
            myNav.setTitle("位置信息");
            mPhotoView.setType(2);
        } else {
            mPhotoView.setType(0);
        }

        downloadApi = MyApplication.getRetrofit_download().create(API.class);
        // The stored path is relative and is joined to the image server base before downloading.
        loadMap(API.IP.ServerImageDown+map_url);
    }

    private void loadMap(final String url) {
        // This progress is dismissed only after the bitmap and saved point are applied, or
        // replaced by an error message on any failure.
        showWithStatus("正在加载中");
        downloadApi.retrofitDownloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body()!=null){
                    InputStream inputStream=response.body().byteStream();
                    if (inputStream!=null){
                        try {
                            // The stream is used only to read the image's width and height; Glide
                            // downloads the pixels again in showScaleImg.
                            int[] bounds=ScreenUtils.getImageWHForStream(inputStream);
                            orignScale=1;
                            showScaleImg(bounds,url);
                        } catch (IOException e) {
                            showErrorWithStatus("图片下载失败");
                        }
                    }else {
                        showErrorWithStatus("图片下载失败");
                    }

                }else {
                    showErrorWithStatus("图片下载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showErrorWithStatus("图片下载失败");
            }
        });
    }

    /**
     * Turns bounds into the target decode size. Example: a 9000x4000 image on its first attempt
     * raises orignScale from 1 to 2, giving 4500x2000; an image of 6000 or less on both sides
     * keeps full size and scale 1.
     */
    private void scaleImg(int[] bounds) {
        if (bounds[0] > 6000 || bounds[1] > 6000) {
            // large images are downscaled by a growing factor on each retry
            orignScale++;
            width = bounds[0] / orignScale;
            height = bounds[1] / orignScale;
        } else {
            orignScale=1;
            width=bounds[0];
            height=bounds[1];
        }
        Log.e("weimoya","w:"+width+",h:"+height+",orignScale"+orignScale);
    }

    private void showScaleImg(int[] bounds,String url) {
        scaleImg(bounds);
        // Memory and disk caching are both off, so each attempt fetches the url again at the new
        // target size.
        GlideApp.with(this).asBitmap().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(url)
                .centerCrop()
                .into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ChoseLocationActivity.this.resource = resource;
                        mPhotoView.invalidate();
                        // Deferred with post so the bitmap, saved point and note are applied in a
                        // later pass of the view's message queue, and only then is the progress
                        // dismissed.
                        mPhotoView.post(()->{
                            mPhotoView.setScaleBitmap(resource,orignScale);
                            if (location != null) {
                                if (!TextUtils.isEmpty(location.x) && !TextUtils.isEmpty(location.y)) {
                                    // Saved coordinates are in image units; each is parsed as a
                                    // float, truncated to an int, then multiplied by the view's
                                    // scale factor. Example: x "120.75" with factor 0.5 gives 120
                                    // * 0.5 = 60.
                                    int[] pixelAddress = new int[]{ (int)((int)(Float.parseFloat(location.x)) * mPhotoView.getScaleFactor()), (int)((int)(Float.parseFloat(location.y)) * mPhotoView.getScaleFactor())};
                                    mPhotoView.setAddress(pixelAddress[0], pixelAddress[1]);
                                }
                                if (!TextUtils.isEmpty(location.description)) {
                                    mEtNotice.setText(!TextUtils.isEmpty(location.description) ? location.description:"");
                                    mEtNotice.setSelection(!TextUtils.isEmpty(location.description) ? location.description.length():0);
                                }
                                // In read-only mode the note keeps its text but loses its hint and
                                // cannot take focus.
                                if (!canEdit) {
                                    mEtNotice.setHint("");
                                    mEtNotice.setFocusable(false);
                                }
                            }
                            dismiss();

                        });

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Only images over 6000 px are retried, getting smaller on each try.
                        if (bounds[0] > 6000 || bounds[1] > 6000) {
                            // Example: a 9000x4000 image that fails at scale 2 is retried at scale
                            // 3, which gives 3000x1333 by integer division.
                            showScaleImg(bounds,url);
                        } else {
                            showErrorWithStatus("图片下载失败");
                        }
                    }
                });
    }

    private void submit() {
        // The point is in view units; dividing by the scale factor undoes the multiplication done
        // when the point was restored.
        float[] pixelAddress = mPhotoView.getAddress();
        if (location == null) {
            location = new GisCoordinate();
        }
        float x = pixelAddress[0] / mPhotoView.getScaleFactor();
        float y = pixelAddress[1] / mPhotoView.getScaleFactor();
        // Locale.US keeps a dot as the decimal separator, so Float.parseFloat can read the strings
        // back; for example 60 / 0.5 gives "120.00".
        location.x = String.format(Locale.US, "%1.2f", x);
        location.y = String.format(Locale.US, "%1.2f", y);
        location.description = mEtNotice.getText().toString();
        // A -1 in either coordinate from the view counts as no point chosen, so the user is asked
        // to pick one and the screen stays open.
        if (location == null || -1 == pixelAddress[0] || -1 == pixelAddress[1]) {
            ToastUtils.showMyToast("请选择位置坐标");
        } else {
            EventBus.getDefault().post(new CreateNewOrderEventBus().setLocation(location));
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycleBitmap();
    }

    /**
     * Recycles the held bitmap and resets the photo view so it no longer draws it; does nothing if
     * Glide never delivered a bitmap.
     */
    private void recycleBitmap() {
        if (resource!=null) {
            resource.recycle();
            resource=null;
            mPhotoView.recycler();
            mPhotoView.setImageBitmap(null);
        }

    }
}
