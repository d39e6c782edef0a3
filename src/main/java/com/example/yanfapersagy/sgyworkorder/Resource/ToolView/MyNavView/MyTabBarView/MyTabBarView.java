package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyTabBarView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Interface.MyTabBarInterface;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTabBarView extends RelativeLayout {

    private ArrayList<View> allView = new ArrayList<>();
    public ArrayList<HashMap> allParams;
    private Context myContext;

    public MyTabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.my_tab_bar_view, this);
        myContext = context;
    }

    public void initTabBarView(ArrayList<HashMap>allParams, MyTabBarInterface object) {
        LinearLayout myLineView = findViewById(R.id.myLineView);
        myLineView.removeAllViews();
        this.allParams = allParams;
        allView = new ArrayList<>();
        for (int i = 0; i < allParams.size(); i++) {
            if (i != 2) {
                View view = LayoutInflater.from(myContext).inflate(R.layout.my_tab_cell, null);
                allView.add(view);
                ImageView topImage = view.findViewById(R.id.topImage);
                TextView BottomText = view.findViewById(R.id.BottomText);
                LinearLayout orders_image = view.findViewById(R.id.orders_image);
                TextView orders_text = view.findViewById(R.id.orders_text);
                HashMap params = allParams.get(i);
                view.setTag((String) params.get("text"));
                if (i == 0) {
                    topImage.setImageResource((int) params.get("imageChose"));
                    BottomText.setText((String) params.get("text"));
                    BottomText.setTextColor(Color.parseColor((String) params.get("textChoseColor")));
                } else {
                    topImage.setImageResource((int) params.get("image"));
                    BottomText.setText((String) params.get("text"));
                    BottomText.setTextColor(Color.parseColor((String) params.get("textNormalColor")));
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        object.tabClick((String)v.getTag());
                    }
                });
                myLineView.addView(view, layoutParams);
            } else {
                // the middle tab uses an image-only cell
                View view = LayoutInflater.from(myContext).inflate(R.layout.my_tab_cell1, null);
                allView.add(view);
                ImageView topImage = view.findViewById(R.id.topImage);
                HashMap params = allParams.get(i);
                view.setTag(params.get("text"));
                topImage.setImageResource((int) params.get("image"));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                view.setOnClickListener(v -> object.tabClick((String) v.getTag()));
                myLineView.addView(view, layoutParams);
            }
        }
    }

    public void chengTabView(String index) {
        for (int i = 0; i < allView.size(); i++) {
            View view = allView.get(i);
            ImageView topImage = view.findViewById(R.id.topImage);
            TextView BottomText = view.findViewById(R.id.BottomText);
            LinearLayout orders_image = view.findViewById(R.id.orders_image);
            TextView orders_text = view.findViewById(R.id.orders_text);
            HashMap params = allParams.get(i);
            if (index.equals((String) view.getTag())) {
                topImage.setImageResource((int) params.get("imageChose"));
                if (BottomText != null) {
                    BottomText.setTextColor(Color.parseColor((String) params.get("textChoseColor")));
                }
            } else {
                topImage.setImageResource((int) params.get("image"));
                if (BottomText != null) {
                    BottomText.setTextColor(Color.parseColor((String) params.get("textNormalColor")));
                }
            }
        }
    }

    public int getTabIndex(String index) {
        for (int i = 0; i < allView.size(); i++) {
            View view = allView.get(i);
            if (index.equals((String) view.getTag())) {
                return i;
            }
        }
        return 0;
    }
    
    // 显示未读标记
    public void chengTabUnReadStatus(int index) {
        View view = allView.get(index);
        LinearLayout orders_image = view.findViewById(R.id.orders_image);
        orders_image.setVisibility(View.VISIBLE);
    }

    // 隐藏未读标记
    public void chengTabReadStatus(int index) {
        View view = allView.get(index);
        LinearLayout orders_image = view.findViewById(R.id.orders_image);
        orders_image.setVisibility(View.GONE);
    }
}
