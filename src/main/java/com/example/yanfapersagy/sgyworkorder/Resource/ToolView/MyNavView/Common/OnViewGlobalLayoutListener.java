/*
 * Resizes a container view to follow the height of a WordWrapView, kept between 80 dp and a
 * maximum given by the caller. The caller registers it on a ViewTreeObserver, and each global
 * layout pass runs onGlobalLayout, which writes the chosen height into the container's layout
 * params.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.WordWrapView;

public class OnViewGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private View view;
    /**
     * The initial 500 is always replaced, because the only constructor sets maxHeight from its
     * argument.
     */
    private int maxHeight=500;
    private Activity activity;
    private WordWrapView wrapView;
    private int minHeight;

    public  OnViewGlobalLayoutListener(Activity context,View view,int maxHeight,WordWrapView wordWrapView){
        this.view=view;
        this.maxHeight=maxHeight;
        this.activity=context;
        this.wrapView=wordWrapView;
    }
    @Override
    public void onGlobalLayout() {

        // The upper check uses the laid-out height and the lower check uses the measured height.
        // With maxHeight 500, a wrap view 620 px tall gives 500; below 80 dp it gives 80 dp;
        // otherwise the container copies the wrap view's layout-param height.
        if(wrapView.getHeight()>maxHeight){
            view.getLayoutParams().height=maxHeight;

        }else {


            minHeight= DensityUtils.dp2px(activity,80);
            if(wrapView.getMeasuredHeight()<minHeight){
                view.getLayoutParams().height=minHeight;

            }else {
                view.getLayoutParams().height=wrapView.getLayoutParams().height;
            }

        }


    }

}
