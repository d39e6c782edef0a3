/*
 * Shows a two-list system-choice screen on the same activity_tyxitong layout that
 * ChoseSystemActivity uses, wiring only back, custom entry and confirm to onClick. Back closes the
 * screen with the pop animation. Custom entry opens NewOrderdiyActivity without a request code,
 * and confirm only shows a toast.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;

public class ChoseTYXiTongActivity extends FatherActivity implements View.OnClickListener{

    private RecyclerView listViewleft,listViewright;
    private ImageView backimgview;
    private TextView diytv;
    private TextView suretv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyxitong);
        MyLog.getCassName();
        initData();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    /**
     * Both lists are looked up by the same ids ChoseSystemActivity uses, but nothing here gives
     * them an adapter.
     */
    public void initData(){


        backimgview = findViewById(R.id.back_img);
        diytv = findViewById(R.id.tyshebei_diy);
        suretv = findViewById(R.id.tyshebei_sure);
        listViewleft = findViewById(R.id.tyshebei_listview_left);
        listViewright = findViewById(R.id.tyshebei_listview_right);


        backimgview.setOnClickListener(this);
        diytv.setOnClickListener(this);
        suretv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // overridePendingTransition follows finish or startActivity so that this transition takes
        // the given animations; any other view id falls through without action.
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
