/*
 * Side panel, 165dp wide and full height, that lists strings in a RecyclerView and passes the
 * tapped position to a subclass before closing. Building it dims the host activity to half
 * opacity, and its dismiss listener restores full opacity.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.RightSlideAdapter;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class RightSlidePopupWindow extends PopupWindow {
    /**
     * Replaced in the constructor by the caller's list, and that same list object goes to the
     * adapter.
     */
    private List<String> mList=new ArrayList<>();
    private View mMenuView;
    private final RecyclerView mRecyclerView;
    private Activity context;
    @SuppressLint("InflateParams")
    public RightSlidePopupWindow(Activity context, List<String> list) {
        super(context);
        this.context = context;
        mList=list;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.right_slide_pop,
                null);
        mRecyclerView = mMenuView.findViewById(R.id.right_slide_pop_recycler);
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置点击窗体外部可关闭
        this.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        Display dis = context.getWindowManager().getDefaultDisplay();


        DisplayMetrics metrics = new DisplayMetrics();
       setWidth(DensityUtils.dp2px(context,165));
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        dis.getMetrics(metrics);
        // 弹出时背景变暗，关闭后恢复
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        // A later call to setOnDismissListener would replace this one and leave the activity at
        // alpha 0.5.
        setOnDismissListener(() -> {
            WindowManager.LayoutParams params1 = context.getWindow().getAttributes();
            params1.alpha = 1f;
            context.getWindow().setAttributes(params1);
        });
        initData();
    }

    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        RightSlideAdapter adapter=new RightSlideAdapter(context,mList);
        mRecyclerView.setAdapter(adapter);
        // position is whatever RightSlideAdapter reports; the panel closes after onItemClick
        // returns.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onItemClick(position);
            dismiss();
        });
    }

    protected abstract void onItemClick(int position);

}
