/*
 * Shows the patrol execution screen. onCreate inflates the layout and binds a navigation bar and a
 * list by numeric view ids. initView then gives the list a vertical linear layout and wires the
 * navigation bar so that only its left button acts, closing the screen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Patrol;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

/** 巡查执行 */
public class PatrolExecuteActivity extends FatherActivity {

    /**
     * Both ids are raw resource numbers, and the binding class looks up the same two values, so
     * the two places must change together.
     */
    @BindView(2131297924) MyNavView mMyNav;
    @BindView(2131298390) RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_execute_patrol);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The layout manager is set here but no adapter is attached, so the list shows no rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMyNav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }
            @Override
            public void centerClick(View view, int index) {
            }
            @Override
            public void rightClick(View view, int index) {

            }
        });
    }

}
