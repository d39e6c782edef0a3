/*
 * Hosts GrabOrder_Page in a container and hands it the work order passed in by the caller. launch
 * stores the WillDoOrderBean as a parcelable extra under "willDoOrderBean", and initView reads it
 * back by the same key, so the two keys must stay equal.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Grab.GrabOrder_Page;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.GrabOrderModel.RequestQueryGrabCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.VMModel.GrabOrder.GrabOrderViewModel;

public class GrabManageActivity extends FatherActivity {

    public GrabOrderViewModel my_ViewModel;
    public RequestQueryGrabCountBean mRequestQueryGrabCountBean = new RequestQueryGrabCountBean();

    public FilterEventBusBean mFilterEventBusBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grapmanage);

        // The page is added only on a fresh start. After recreation, the fragment manager restores
        // the earlier GrabOrder_Page, and adding it again would stack a second copy in fl_content.
        if (savedInstanceState == null) {
            initView();
        }
    }

    public  static  void launch(Activity activity, WillDoOrderBean mWillDoOrderBean){
        Intent intent = new Intent(activity,GrabManageActivity.class);
        intent.putExtra("willDoOrderBean",mWillDoOrderBean);
        activity.startActivity(intent);
    }

    private void initView() {
        // If this activity is started without launch, the extra is absent and the page receives
        // null.
        WillDoOrderBean mWillDoOrderBean = getIntent().getParcelableExtra("willDoOrderBean");
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new GrabOrder_Page(mWillDoOrderBean)).commit();
    }


}
