/*
 * Shows a local image full-screen in a zoomable PhotoView. The path and position arrive as intent
 * extras, and the bitmap is loaded from that path. The nav bar's right button returns the position
 * to the caller with RESULT_OK, while the left button finishes without setting a result. Views
 * must be bound before initData, because it writes into the bound image.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Tool_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import uk.co.senab.photoview.PhotoView;

public class Repair_Create_Image_Page extends FatherActivity{
    //页面控件
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.image)
    PhotoView image;
    @BindView(R.id.imageView)
    View imageView;

    //其他参数
    public MyNavView myNavView;

    public String path;
    public int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_create_image);
        MyLog.getCassName();

        //获取控件
        ButterKnife.bind(this);

        // Both methods rely on the views bound just above.
        initPage();
        initData();


    }

    public void initPage(){
        // This is the same view as the bound myNav field, looked up again by id.
        myNavView = findViewById(R.id.myNav);

        myNavView.menuClick(new MyNavClickDelegate(){
            @Override
            public void leftClick(View leftView, int leftBtnCount) {
                finish();
            }
            @Override
            public void rightClick(View rightView, int rightBtnCount) {
                // Only a right count of 6 sends the result; any other value does nothing.
                if(rightBtnCount == 6){
                    Intent intent = new Intent();
                    intent.putExtra("position",position);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

    }

    public void initData(){
        path = getIntent().getStringExtra("path");
        // A missing position extra defaults to 0, which is then what the right button returns.
        position = getIntent().getIntExtra("position",0);
        Bitmap bitmap =Tool_Class.getLoacalBitmap(path);
        image.setImageBitmap(bitmap);
    }


}
