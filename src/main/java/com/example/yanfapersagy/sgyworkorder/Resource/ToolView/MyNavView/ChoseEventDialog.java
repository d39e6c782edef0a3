/*
 * Centered dialog that lists MatterSteps in a RecyclerView through ChoseEventAdapter, with a
 * header giving the step count and a cancel view that dismisses it. Everything is built in the
 * constructor via setDisplay, so the list must be ready at construction. Callers reach the adapter
 * through getLv_chose.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.ChoseEventAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;

public class ChoseEventDialog extends Dialog implements View.OnClickListener {
   private TextView tv_chose_count,tv_chose_cancel;
   private RecyclerView lv_chose;
   private ChoseEventAdapter adapter;
   private ArrayList<MatterSteps> matterStepses;

    /**
     * matterStepses must be non-null, since its size is read while building the header.
     */
    public ChoseEventDialog(Context context, ArrayList<MatterSteps>  matterStepses) {
        super(context, R.style.style_dialog);
        this.matterStepses=matterStepses;
        setDisplay(context);

    }


    public void setDisplay(Context context){
        setContentView(R.layout.dialog_choseevent);
        tv_chose_count = (TextView) findViewById(R.id.tv_chose_count);
        tv_chose_cancel = (TextView) findViewById(R.id.tv_chose_cancel);
        lv_chose = (RecyclerView) findViewById(R.id.lv_chose);
        // For example, a list of 3 steps shows "该工单有3个事项待操作".
        tv_chose_count.setText("该工单有"+matterStepses.size()+"个事项待操作");
        setProperty();
        setCancelable(true);// 设置点击返回key键 可取消此对话框
        setCanceledOnTouchOutside(true);// 设置点击屏幕可取消此对话框

        //设置dialog被用户只能取消而不是被强制or按功能键取消的时候会调用此在onStop之后
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // A cancel from the back key or an outside touch ends in dismiss.
                dialogInterface.dismiss();
            }
        });

        tv_chose_cancel.setOnClickListener(this);
        // The adapter is given the same list, but the header count reflects its size at
        // construction time only.
        adapter=new ChoseEventAdapter(context,matterStepses);
        lv_chose.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the list does not hand scrolling to a scrolling
        // parent.
        lv_chose.setNestedScrollingEnabled(false);
        lv_chose.setAdapter(adapter);
    }

    /**
     * 设置Dialog显示的位置
     */
    public void setProperty() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.alpha = 1.0f;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_chose_cancel:
                dismiss();
                break;

        }
    }

    /**
     * Despite the name, this returns the adapter, not the RecyclerView.
     */
    public ChoseEventAdapter getLv_chose() {
        return adapter;
    }


}
