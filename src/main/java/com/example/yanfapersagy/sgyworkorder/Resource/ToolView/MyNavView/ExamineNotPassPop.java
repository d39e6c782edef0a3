/*
 * Bottom popup with cancel, pause and return choices. Pause and return dismiss it and report 1 and
 * 2 to the OnItemClickL given at construction, while cancel only dismisses. initView inflates
 * pop_examine_nopass, applies the window settings, then wires the three text views to this class.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.R;

public class ExamineNotPassPop extends PopupWindow implements View.OnClickListener {

    /**
     * position is 1 for pause and 2 for return.
     */
    public interface OnItemClickL {
        void click(int position);
    }

    private OnItemClickL listener;

    /**
     * onItemClickL must be non-null before pause or return is tapped, because onClick calls it
     * directly.
     */
    public ExamineNotPassPop(Context context, OnItemClickL onItemClickL) {
        super(context);
        listener=onItemClickL;
        initView(context);
    }

    private void initView(Context context) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_examine_nopass, null);
        setContentView(contentView);
        setDisplay();

        //获取控件

        TextView tv_pop_examine_cancle = (TextView) contentView.findViewById(R.id.tv_pop_examine_cancle);
        TextView tv_pop_examine_pause = (TextView) contentView.findViewById(R.id.tv_pop_examine_pause);
        TextView tv_pop_examine_return = (TextView) contentView.findViewById(R.id.tv_pop_examine_return);

        tv_pop_examine_cancle.setOnClickListener(this);
        tv_pop_examine_pause.setOnClickListener(this);
        tv_pop_examine_return.setOnClickListener(this);
    }


    /**
     * 设置窗口的相关属性
     */
    private void setDisplay() {
        // 设置点击空白处 弹窗消失
        this.setOutsideTouchable(true);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Full screen width and content height, using the pop_bottom_show enter and exit
        // animation.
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
            // Return maps to 2 and pause to 1, the reverse of the order they are found in
            // initView.
            case R.id.tv_pop_examine_return:
                dismiss();
                listener.click(2);

                break;

            case R.id.tv_pop_examine_pause:
                dismiss();
                listener.click(1);

                break;

        }

    }



}
