/*
 * Shows a dialog with one button and a vertical list of text rows whose height grows with the item
 * count, up to five rows. onCreate inflates the layout, wires the button, reads the display
 * metrics from the hosting Activity and attaches the adapter. setTitleText, setLeftButtonText and
 * setList all touch views or the adapter created there, so they only work after the dialog has
 * been created, for example after show(). A tap on the button calls the subclass's onLeftClick and
 * then dismisses the dialog.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal.Personal_Schedule_Text_Adapter;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DividerLine;

import java.util.ArrayList;

public abstract class MyDialogListView extends Dialog {
    private Button approve;
    private RecyclerView recyclerview;
    private TextView titleContent;
    Personal_Schedule_Text_Adapter adapter;
    public ArrayList<String> list = new ArrayList<>();
    Context context;
    DisplayMetrics dm;

    public MyDialogListView(Context context) {
        super(context);
        this.context = context;
    }

    public MyDialogListView(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_myview_list);
        approve = (Button) findViewById(R.id.approve);

        titleContent = (TextView) findViewById(R.id.titleContent);

        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.approve:
                        // onLeftClick runs before dismiss, so the subclass still sees the dialog's
                        // views while it handles the tap.
                        onLeftClick();
                        dismiss();
                        break;
                }
            }
        };
        approve.setOnClickListener(onClickListener);

        // The context is cast to Activity to reach its window manager, so this dialog must be
        // built with an Activity context; any other Context type throws ClassCastException here.
        // setList later uses these metrics to turn row height into pixels.
        dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(0);
        dividerLine.setColor(0xffeaf2f7);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(dividerLine);
        recyclerview.setFocusable(false);

        adapter = new Personal_Schedule_Text_Adapter();
        adapter.setOnItemClickListener(new Personal_Schedule_Text_Adapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        recyclerview.setAdapter(adapter);
    }

    public MyDialogListView setLeftButtonText(String leftText) {
        approve.setText(leftText);
        return this;
    }


    public MyDialogListView setTitleText(Boolean bool, String titleText) {
        // Visibility and text are set separately, so passing false hides the title but still
        // writes the given text into it.
        titleContent.setVisibility(bool ? View.VISIBLE : View.GONE);
        titleContent.setText(titleText);
        return this;
    }

    /**
     * Hands the list, context and flag to the adapter, then fixes the RecyclerView height so at
     * most five rows show at once and longer lists scroll. notifyDataSetChanged comes last, so
     * rows are rebound after the new height is set.
     */
    public void setList(ArrayList<?>list,String flag){
        adapter.setItems(list,context,-1,flag);
        // 列表高度随条目数增加，最多显示5条
        ViewGroup.LayoutParams mLayoutParams = recyclerview.getLayoutParams();
        int maxCount = 5;
        // Worked example: 8 items with density 2.0 give 5*40*2 = 400 px, 3 items give 240 px, and
        // an empty list gives height 0.
        int thiscount = list.size()>maxCount? maxCount:list.size();
        float density = dm.density;
        // The int cast truncates toward zero; with density 1.5 and 3 rows the result is exactly
        // 180 px.
        mLayoutParams.height = (int) (thiscount*40*density);
        recyclerview.setLayoutParams(mLayoutParams);
        adapter.notifyDataSetChanged();
    }

    protected abstract void onLeftClick();
}
