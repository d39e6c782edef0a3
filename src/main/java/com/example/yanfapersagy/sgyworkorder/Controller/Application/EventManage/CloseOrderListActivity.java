/*
 * Hosts one RepairListFragment, created with the arguments "2" and true, in the R.id.fl container
 * under a MyNavView title bar. A left tap with index 1 closes the screen, and a right tap opens
 * the create-new popup inherited from FatherActivity. launch starts the screen from any Activity
 * with no extras.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class CloseOrderListActivity extends FatherActivity {
    @BindView(R.id.root)
    RelativeLayout rlRoot;
    @BindView(R.id.mTitle)
    MyNavView mTitle;
    @BindView(R.id.fl)
    FrameLayout fl;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, CloseOrderListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_order_list);
        ButterKnife.bind(this);

        // The fragment is added only on a fresh start, because after recreation the
        // FragmentManager restores the one already there. Adding it again would stack a second
        // copy in the same container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl, RepairListFragment.newInstance("2", true)).commit();
        }
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int p) {
                // Left taps with any other index are ignored.
                if (p == 1) {
                    finish();
                }
            }

            @Override
            public void rightClick(View v, int p) {
                showCreateNewPopup(v);

            }
        });
    }

    /**
     * Only delegates to the superclass, because nothing here needs releasing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
