/*
 * Shows a list of ErrorBean points handed over by launch, titles the screen by the type extra, and
 * opens CaoZuoLiuChengPage for a tapped entry. launch puts the list and the type into the Intent.
 * onCreate binds the views, then initView reads those extras and wires the navigation bar. After
 * that, initData builds the adapter from the list that initView has already read.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.ErrorPointAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.CaoZuoLiuChengPage;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ErrorBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.util.ArrayList;

public class ErrorPointActivity extends FatherActivity {
    /**
     * Chooses the title: "error" and "omit" each get their own title, and any other value leaves
     * the title as the layout set it.
     */
    private String type;
    /**
     * Read from the Intent in initView, then shared with the adapter and with the click handler,
     * which indexes it by the tapped position.
     */
    private ArrayList<ErrorBean> mList;
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_point);
        ButterKnife.bind(this);
        // initView must run first because it fills mList, which initData passes to the adapter.
        initView();
        initData();
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ErrorPointAdapter mAdapter = new ErrorPointAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.BaseOnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerViewAdapter adapter, View view, int index) {
                // Opens the detail page for the tapped point with that entry's objectPos and
                // matterPos, the fixed flags and empty string shown, and a fixed title.
                CaoZuoLiuChengPage.launch(
                        ErrorPointActivity.this,
                        mList.get(index).objectPos,mList.get(index).matterPos,
                        false,false,false,"",true,"对象详情");
            }
        });
    }

    private void initView() {
        mList = (ArrayList<ErrorBean>) getIntent().getSerializableExtra("list");
        type = getIntent().getStringExtra("type");
        if (type.equals("error")) {
            myNav.setTitle("异常点");
        } else if (type.equals("omit")) {
            myNav.setTitle("漏检点");
        }
        myNav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View leftButton, int flag) {
                finish();
            }

            @Override
            public void rightClick(View rightButton, int flag) {

            }

            @Override
            public void centerClick(View centerButton, int flag) {

            }
        });
    }

    /**
     * ArrayList is Serializable, so the list travels as a Serializable extra, which is why
     * initView reads it back with getSerializableExtra and a cast.
     */
    public static void launch(Activity activity, ArrayList<ErrorBean> mList, String type) {
        Intent in = new Intent(activity, ErrorPointActivity.class);
        in.putExtra("list", mList);
        in.putExtra("type", type);
        activity.startActivity(in);
    }

}
