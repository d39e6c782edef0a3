/*
 * Bottom popup that offers two actions plus cancel. A tap on the end row or the stop row dismisses
 * it and reports 1 or 2 to the OnItemClickL passed in, while cancel only dismisses. initView
 * inflates pop_apply, wires the three views to this class, then applies the window settings.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentCurrentControl;
import com.example.yanfapersagy.sgyworkorder.R;

public class ApplyPop extends PopupWindow implements View.OnClickListener {

    /**
     * position is 1 for the end row and 2 for the stop row.
     */
    public interface OnItemClickL {
        void click(int position);
    }

    private OnItemClickL listener;
    private OrderContentCurrentControl controls;

    /**
     * onItemClickL must be non-null before end or stop is tapped, because onClick calls it
     * directly.
     */
    public ApplyPop(Context context,OnItemClickL onItemClickL) {
        super(context);
        listener=onItemClickL;
        initView(context);
    }



    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_apply, null);
        setContentView(contentView);

        TextView tv_pop_examine_cancle = (TextView) contentView.findViewById(R.id.tv_pop_examine_cancle);
        LinearLayout layout_apply_end = (LinearLayout) contentView.findViewById(R.id.layout_apply_end);
        LinearLayout layout_apply_stop = (LinearLayout) contentView.findViewById(R.id.layout_apply_stop);


        tv_pop_examine_cancle.setOnClickListener(this);
        layout_apply_end.setOnClickListener(this);
        layout_apply_stop.setOnClickListener(this);

        // Both action rows are made visible whatever the layout declares.
        layout_apply_end.setVisibility(View.VISIBLE);
        layout_apply_stop.setVisibility(View.VISIBLE);

        setDisplay();
    }


    /**
     * 设置窗口的相关属性
     */
    private void setDisplay() {
        // 设置点击空白处 弹窗消失
        this.setOutsideTouchable(true);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Full screen width and content height, with the pop_bottom_show enter and exit animation.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.pop_bottom_show);// 进入退出的动画
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));// 响应返回事件
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pop_examine_cancle:
                dismiss();
                break;
            case R.id.layout_apply_end:
                // Dismissing before the callback means the listener runs with the popup already
                // closing.
                dismiss();
                listener.click(1);
                break;
            case R.id.layout_apply_stop:
                dismiss();
                listener.click(2);
                break;

        }
    }

}
