/*
 * Shows a device-choice screen whose only wired controls are back, custom entry and confirm, all
 * routed through onClick. Back closes the screen with the pop animation. Custom entry opens
 * NewOrderdiyActivity without waiting for a result, and confirm only shows a toast.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;

public class ChoseTYSheBeiActivity extends FatherActivity implements View.OnClickListener{

    private ImageView backimgview;
    private TextView diytv;
    private TextView suretv;
    private ExpandableListView expandableListView;
    private RecyclerView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyshebei);
        MyLog.getCassName();
        initData();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    /**
     * The views are looked up here before the listeners are attached. findViewById returns null
     * for an id missing from activity_tyshebei, so the setOnClickListener calls would then throw.
     */
    public void initData(){
        backimgview = findViewById(R.id.back_img);
        diytv = findViewById(R.id.tyshebei_diy);
        suretv = findViewById(R.id.tyshebei_sure);
        expandableListView = findViewById(R.id.tyshebei_expand);
        listView=findViewById(R.id.tyshebei_listview);

        backimgview.setOnClickListener(this);
        diytv.setOnClickListener(this);
        suretv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // overridePendingTransition runs right after finish or startActivity so that this
        // transition uses the given animations; other view ids fall through the switch with no
        // action.
        switch (v.getId()){
            case R.id.back_img:
                finish();
                this.overridePendingTransition(R.anim.pop_in, R.anim.pop_out);
                break;
            case R.id.tyshebei_diy:
                Intent create = new Intent(this,NewOrderdiyActivity.class);
                startActivity(create);
                this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tyshebei_sure:
                Toast.makeText(this,"我是确定",Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
