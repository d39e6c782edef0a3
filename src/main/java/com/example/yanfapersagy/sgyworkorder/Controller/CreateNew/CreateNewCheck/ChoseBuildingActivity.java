/*
 * Shows the buildings of one project for single selection and sends the chosen building back
 * through EventBus when the confirm button is pressed. The project id and a ChuanZhiBean holding
 * any earlier choice arrive as intent extras. The bean's childBean list is the shared selection
 * that adapter taps, the floating search view and the view model all read. The view model owns the
 * rows (data_Array) that the adapter shows and reports load completion through its callback, which
 * refreshes the list. The nav bar's right button hands off to ChoseDXSearchActivity.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.ChoseObject.ChoseObjectRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseDXSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryBuildListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.CreateNewOrderEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.ChoseBuildingViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoseBuildingActivity extends FatherActivity {

    @BindView(R.id.myNav)
    MyNavView myNav;

    /**
     * Holds the building rows and the selection state; it is created in initView before the
     * adapter, because the adapter wraps its data_Array.
     */
    private ChoseBuildingViewModel mViewModel;

    @BindView(2131298390)
    RecyclerView mRecyclerView;
    @BindView(R.id.floatingSearchView)
    FloatingSearchView mFloatingView;

    private ChoseObjectRVAdapter mAdapter;
    private String projectId;

    /**
     * Selection carried in from the caller; each tap clears and refills its childBean list in
     * place, so after a tap it holds exactly one entry.
     */
    private ChuanZhiBean mSelectedBean;

    public static void launch(Activity context, String projectId,ChuanZhiBean selectedBean){
        Intent mIntn = new Intent(context,ChoseBuildingActivity.class);
        mIntn.putExtra("projectId",projectId);
        mIntn.putExtra("selectedData",selectedBean);
        context.startActivity(mIntn);
    }

    /**
     * Passed to ChoseDXSearchActivity together with the project id and the "build" type.
     */
    private static final int REQUEST_CODE = 1111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_building2);
        ButterKnife.bind(this);
        // The extras must be read before initView, which uses projectId and mSelectedBean.
        getParams_2();
        initView();
    }

    private void getParams_2() {
        projectId = getIntent().getStringExtra("projectId");
        mSelectedBean = (ChuanZhiBean) getIntent().getSerializableExtra("selectedData");

    }

    private void initView() {

        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                finish();
            }

            @Override
            public void rightClick(View v, int index) {
                ChoseDXSearchActivity.launch(ChoseBuildingActivity.this,"0",projectId,REQUEST_CODE,true,false,"build",true);
            }
        });

        // Only "load_success" is handled: it calls dismiss() and redraws the list from the filled
        // data_Array. Any other action is ignored.
        mViewModel = new ChoseBuildingViewModel((action, object) -> {
            switch (action) {
                case "load_success":
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
                default:

            }
        },ChoseBuildingActivity.this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(ChoseBuildingActivity.this));
        // The adapter is given mViewModel.data_Array, and the load callback only calls
        // notifyDataSetChanged, so new rows appear through that list.
        mAdapter = new ChoseObjectRVAdapter(ChoseBuildingActivity.this,mViewModel.data_Array,true);

        mAdapter.setListener(new ChoseObjectRVAdapter.onClickListener() {

            @Override
            public void onClick(int position) {
                // Clearing first keeps the pick single: tapping row 3 after row 1 leaves only row
                // 3's building, with its local name and id, in childBean.
                mSelectedBean.childBean.clear();

                // Rows in this list hold QueryBuildListBean values; any other cell type here would
                // throw ClassCastException.
                QueryBuildListBean queryBuildListBean = (QueryBuildListBean) mViewModel.data_Array.get(position).cell_Value;
                ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                chuanZhiBean.obj_name = queryBuildListBean.build_local_name;
                chuanZhiBean.obj_id = queryBuildListBean.build_id;

                mSelectedBean.childBean.add(chuanZhiBean);
                mFloatingView.setItems(mSelectedBean.childBean);

            }

            @Override
            public void onClickObject() {

            }
        });

        // Removing a choice through the floating view clears the view model's selection and
        // redraws the rows, so no row stays marked.
        mFloatingView.setOnDeleteChose(bean -> {
            mViewModel.clearSelected();
            mAdapter.notifyDataSetChanged();
        });


        mRecyclerView.setAdapter(mAdapter);

        // The load is requested first, then the carried-in selection goes to the view model and
        // the floating view, so the earlier choice shows before any tap.
        mViewModel.sendRequest_getBuilding(projectId);
        mViewModel.setSelectedData(mSelectedBean.childBean);
        mFloatingView.setItems(mSelectedBean.childBean);

    }


    @OnClick(R.id.btn_certain)
    public void onViewClicked() {

        // Whatever getBuilding returns is posted with the build flag set, and the screen closes
        // straight after.
        List<QueryBuildListBean> list = mViewModel.getBuilding();
        CreateNewOrderEventBus eventBus = new CreateNewOrderEventBus().setBuilding(list).setChoseBuild(true);
        EventBus.getDefault().post(eventBus);
        finish();
    }
}
