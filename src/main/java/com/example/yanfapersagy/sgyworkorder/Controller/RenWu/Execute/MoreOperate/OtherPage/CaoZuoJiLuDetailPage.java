/*
 * Activity that lists the points of confirmation results stored on the application object, with
 * audio handled by a MediaManager. onCreate binds the views, creates the media manager, wires the
 * back button and builds the view model. If pageConfirmResult is set, it converts those results
 * into base points and fills the list through InfoFeedBackPointsAdapter, which shares the same
 * media manager. The media manager follows the activity lifecycle: it is stopped on pause, resumed
 * on resume and released on destroy.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.InfoFeedBackPointsAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CBasePoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DividerLine;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.CaoZuoJiLuDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class CaoZuoJiLuDetailPage extends FatherActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ArrayList<MatterSteps2Confirm> confirm_results = new ArrayList<>();
    /**
     * The list handed to the adapter; it stays empty when no confirm results were stored.
     */
    private List<MatterSteps2CBasePoint> basePoints = new ArrayList<>();
    @BindView(R.id.iv_layout_nodata)
    ImageView ivLayoutNodata;
    @BindView(R.id.tv_layout_nodata)
    TextView tvLayoutNodata;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;


    CaoZuoJiLuDetailViewModel my_ViewModel;
    private MediaManager mMediaManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cao_zuo_ji_lu_detail_page);
        ButterKnife.bind(this);
        // Created before initData because the adapter receives it, and before onResume, which
        // calls resume on it.
        mMediaManager = new MediaManager(this,null);
        MyLog.getCassName();
        MyNavView my_nav_platform = (MyNavView)findViewById(R.id.my_nav_view);
        my_nav_platform.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View mview, int pos) {
                finish();
                // Called right after finish, so the close uses the pop_in/pop_out animations
                // instead of the default ones.
                overridePendingTransition(R.anim.pop_in,R.anim.pop_out);
            }
        });

        initPage();
        // When no results are stored, initData is skipped and the list gets neither a layout
        // manager nor an adapter.
        if (MyApplication.getSelf().pageConfirmResult!=null){
            // The unchecked cast assumes the stored object really is an ArrayList of
            // MatterSteps2Confirm; any other list type throws ClassCastException here.
            confirm_results = (ArrayList<MatterSteps2Confirm>) MyApplication.getSelf().pageConfirmResult;
            basePoints = setBasePoints(confirm_results);
            initData();
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        mMediaManager.stop();
    }
    @Override
    protected void onResume(){
        super.onResume();
        mMediaManager.resume();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        clear();
    }
    private void clear(){
        mMediaManager.release();
    }


    public void initPage(){
        // The callback ignores every directive, so nothing the view model sends reaches this page.
        my_ViewModel = new CaoZuoJiLuDetailViewModel(new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String Directive, Object obj) {
            }
        },this);


    }

    public void initData(){
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerLine divider = new DividerLine(1);
        divider.setSize(1);
        divider.setColor(0xffeaf2f7);
        recyclerview.addItemDecoration(divider);
        recyclerview.setFocusable(false);
        // Tells the RecyclerView that changes to its items will not alter its own size, so it can
        // skip re-measuring itself.
        recyclerview.setHasFixedSize(true);
        final InfoFeedBackPointsAdapter adapter = new InfoFeedBackPointsAdapter(this, basePoints,mMediaManager);
        recyclerview.setAdapter(adapter);

    }
}
