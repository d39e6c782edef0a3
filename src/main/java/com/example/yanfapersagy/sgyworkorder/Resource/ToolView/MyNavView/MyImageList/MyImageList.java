/*
 * Inflates the my_image_list layout into this RelativeLayout when it is built from XML, and keeps
 * the creating Context; nothing else is set up.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyImageList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.example.yanfapersagy.sgyworkorder.R;

public class MyImageList extends RelativeLayout {

    private Context myContext;

    public MyImageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.my_image_list, this);
        this.myContext = context;
    }
}
