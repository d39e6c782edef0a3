/*
 * Lists history remarks or execution feedback, chosen by the type extra, in a MaintenanceDetails
 * list backed by a RemarkOrderViewModel. initPage reads the type, creates the MediaManager that
 * the list adapter uses and wires the navigation bar. It then builds the view model, whose
 * directives reload the list or swap in a new adapter. The lifecycle methods stop, resume and
 * release the MediaManager. If the view model gives no rows, an exception view with a notice for
 * the type is shown instead.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.Remask_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.GoToTopView.BackToTopView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.RemarkOrderViewModel;

import java.util.ArrayList;

public class RemarkOrderHistoryPage extends BaseMultiMediaActivity {

    @BindView(R.id.myNav)                           MyNavView                   myNav;
    @BindView(R.id.bottomMenuView)                  TextView                    bottomMenuView;
    @BindView(R.id.goToTopView)                     BackToTopView               goToTopView;
    @BindView(R.id.remaskList)                      MaintenanceDetails          remaskList;

    /**
     * After initPage, both fields and remaskList refer to the same view with id remaskList.
     */
    public  MaintenanceDetails      myMaintenance;
    public  MaintenanceDetails      maintenanceDetails;
    public  RemarkOrderViewModel    my_ViewModel;
    public  ArrayList<Universal_Cell_Class> data_Array = new ArrayList<>();

    /**
     * 0 (the default) for history remarks, or 1 for execution feedback; read from the type extra.
     */
    private int mType;

    /**
     * Created in initPage, which onCreate calls, so it exists before onResume, onPause and
     * onDestroy use it.
     */
    private     MediaManager mMediaManager;
    // Life Cycle
//===========================================================================================================
    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, RemarkOrderHistoryPage.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_order_history_page);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initPage();

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with resume in onResume.
        mMediaManager.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMediaManager.resume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clear();
    }

    private void clear() {
        // Releases the MediaManager after the activity's own destruction.
        mMediaManager.release();
    }
    // Init Method
//===========================================================================================================
    public void initPage() {

        mType = getIntent().getIntExtra("type", 0);
        // Any other type keeps the title set in the layout.
        if (mType == 1) myNav.setTitle("执行反馈");

        mMediaManager = new MediaManager(this,null);
        // This local variable hides the bound myNav field, but the lookup by the same id finds the
        // same view.
        MyNavView myNav = findViewById(R.id.myNav);
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }

            @Override
            public void rightClick(View view, int index) {
                showCreateNewPopup(view);
            }
        });

        // The callback reads maintenanceDetails, which is assigned only after this constructor
        // returns, so directives must not arrive during construction.
        my_ViewModel = new RemarkOrderViewModel(new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String name, Object value) {
                // Directive names must match exactly, including case, so they have to be the same
                // strings the view model sends.
                if (name.equals("LoadList")) {
                    //加载更多
                    maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                }
                if (name.equals("chengeAdatper")) {
                    // This adapter is built without the MediaManager, unlike the one created
                    // below.
                    Remask_Adapter mAdapter = new Remask_Adapter(my_ViewModel.data_Array, RemarkOrderHistoryPage.this);
                    maintenanceDetails.chengAdapter(mAdapter);
                }
            }
        }, this, mType);


        maintenanceDetails = findViewById(R.id.remaskList);
        myMaintenance = maintenanceDetails;
        // Needs mMediaManager, so it must come after the MediaManager is created above.
        Remask_Adapter mAdapter = new Remask_Adapter(my_ViewModel.data_Array, RemarkOrderHistoryPage.this,mMediaManager);
        maintenanceDetails.init_Data(my_ViewModel.data_Array, mAdapter);
        maintenanceDetails.setOnItemClickListener(new MaintenanceDetails.ItemClickListener() {
            @Override
            public void onItemClick(View v, Universal_Cell_Class data) {

            }
        });

        //back to top
        BackToTopView goToTopView = findViewById(R.id.goToTopView);
        goToTopView.setRecyclerView(myMaintenance.my_RecyclerView, 0);

        // The notice text follows mType: 0 gives 暂无历史备注, 1 gives 暂无执行反馈, and any other value
        // leaves it empty.
        if (my_ViewModel.data_Array.size() < 1) {
            String mString = "";
            if (mType == 0) mString = "暂无历史备注";
            else if (mType == 1) mString = "暂无执行反馈";
            initShowExceptionView(maintenanceDetails, () -> {
                //No Response
            }).setNotice_noContent(mString);
            mShowExceptionUIHelper.refreshUI(2);
        }


    }

    // Click Event
//===========================================================================================================
    public void goToTopClick(View view) {
        // This refreshes with my_ViewModel.data_Array, the list that holds the loaded rows.
        myMaintenance.shuaXin_Data(my_ViewModel.data_Array);
    }

}
