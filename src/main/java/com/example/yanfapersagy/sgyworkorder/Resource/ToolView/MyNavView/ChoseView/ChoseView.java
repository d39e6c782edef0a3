/*
 * Inflates the chose_view layout into itself and keeps the creating Context. It can only be built
 * from XML, through the constructor that takes an AttributeSet.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ChoseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;

public class ChoseView extends RelativeLayout {

    private Context myContext;

    public ChoseView(Context ctx, AttributeSet attributeSet) {
        super(ctx, attributeSet);
        LayoutInflater.from(ctx).inflate(R.layout.chose_view, this);
        myContext = ctx;
    }

    //初始化选择按钮
    public void initMenu(ArrayList<String> arr) {

    }
}
