/*
 * Shows one splash page: its title, its text and one SVGA view chosen by the page index.
 * `newInstance` stores every value in the arguments bundle, and `onCreateView` binds the views and
 * then fills them from those arguments in `initView`. `onDestroyView` releases the bindings.
 */
package com.example.yanfapersagy.sgyworkorder.Splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.R;
import com.opensource.svgaplayer.SVGAImageView;

public class SplashFragment extends BaseFragment {
    @BindView(R.id.splash_title)
    TextView        mTitle;
    @BindView(R.id.splash_content)
    TextView        mContent;
    /**
     * Set in `onCreateView`, so `onDestroyView` depends on it not being null.
     */
    Unbinder unbinder;
    @BindView(R.id.splash_svga_order)
    SVGAImageView mSVGAImageViewOrder;
    @BindView(R.id.splash_svga_task)
    SVGAImageView mSVGAImageViewTask;
    @BindView(R.id.splash_svga_check)
    SVGAImageView mSVGAImageViewCheck;
    @BindView(R.id.splash_svga_event)
    SVGAImageView mSVGAImageViewEvent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View         view        = inflater.inflate(R.layout.fragment_splash, container, false);
        // Binding has to come before `initView`, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Values go into the arguments bundle rather than fields, so they survive the fragment being
     * recreated.
     */
    public static SplashFragment newInstance(int pic, String title, String content, int index) {
        SplashFragment instance = new SplashFragment();
        Bundle         arguments = new Bundle();
        arguments.putInt("pic", pic);
        arguments.putString("title", title);
        arguments.putString("content", content);
        arguments.putInt("index", index);
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the values stored by `newInstance`, so the fragment must be created through it or
     * `getArguments` returns null.
     */
    private void initView() {
        int    pic  = getArguments().getInt("pic");
        String title  = getArguments().getString("title");
        String content = getArguments().getString("content");
        int    index = getArguments().getInt("index");
        mTitle.setText(title);
        // Index 1 shows order, 2 task, 3 event and 4 check; any other index leaves all four SVGA
        // views as the layout set them.
        if (index==1){
            mSVGAImageViewOrder.setVisibility(View.VISIBLE);
        }else if (index==2){
            mSVGAImageViewTask.setVisibility(View.VISIBLE);
        }else if (index==3){
            mSVGAImageViewEvent.setVisibility(View.VISIBLE);
        }else if (index==4){
            mSVGAImageViewCheck.setVisibility(View.VISIBLE);
        }
        mContent.setText(content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the view is destroyed; a second call would throw.
        unbinder.unbind();
    }
}
