/*
 * Lets the user pick one floor, either within a given building or across a whole project, and
 * posts the choice through EventBus on confirm. With a buildId extra it loads that building's
 * floors at once and hides the filter bar. Without one it loads the project's buildings, and the
 * filter bar lets the user choose a building whose floors are then loaded. The filter callbacks
 * hold a pending choice in currentPos, filterTitle and filterBuildId that takes effect only in
 * onCertainClick.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.CreateNewOrderEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck.ChoseFloorViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoseFloorActivity extends FatherActivity implements FilterView.onFilterViewClickListener {

    @BindView(R.id.myNav)
    MyNavView myNav;

    @BindView(2131298390)
    RecyclerView mRecyclerView;
    @BindView(R.id.filterView)
    FilterView mFilterView;
    @BindView(R.id.floatingSearchView)
    FloatingSearchView mFloatingView;

    @BindView(R.id.btn_certain)
    TextView btnCertain;
    @BindView(R.id.view_bottom_bg)
    View view_bottom_bg;

    /**
     * Holds floor rows in data_Array, building rows in data_Arrays and the filter titles; its
     * callback drives the view updates in initView.
     */
    private ChoseFloorViewModel mViewModel;

    private ChoseObjectRVAdapter mAdapter;

    private String projectId;
    private String buildId; //为空表示从整个工程中选择楼层，不为空则为从建筑中选择楼层

    /**
     * -1 means no building has been picked in the filter panel; any other value is the index of
     * the row picked there.
     */
    private int currentPos = -1; //过滤类 临时变量
    private String filterTitle = "建筑";  //过滤类 临时变量
    private String filterBuildId;  //过滤类 临时变量

    private static final int REQUEST_CODE = 1111;

    /**
     * Selection carried in from the caller; its childBean list is shared with the view model and
     * the floating view, and each floor tap replaces its contents with one entry.
     */
    private ChuanZhiBean mSelectedBean;


    public static void launch(Activity context, String projectId,
                              String buildId, ChuanZhiBean selectedBean){
        Intent mIntn = new Intent(context,ChoseFloorActivity.class);
        mIntn.putExtra("projectId",projectId);
        mIntn.putExtra("buildId",buildId);
        mIntn.putExtra("selectedData",selectedBean);
        context.startActivity(mIntn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_building);
        ButterKnife.bind(this);

        // The buildId read here decides which loading mode initView uses.
        getParams_2();

        initView();

    }


    private void getParams_2() {

        projectId = getIntent().getStringExtra("projectId");
        buildId = getIntent().getStringExtra("buildId");
        mSelectedBean = (ChuanZhiBean) getIntent().getSerializableExtra("selectedData");

    }

    private void initView() {

        // "success_get_floor" hides the dimmed backdrop, puts filterTitle into title slot 0 and
        // redraws the floors. "success_get_building" only calls dismiss(), because buildings reach
        // the screen only when the filter panel opens.
        mViewModel = new ChoseFloorViewModel((action, object) -> {
            switch (action) {
                case "success_get_floor":
                    dismiss();
                    view_bottom_bg.setVisibility(View.GONE);
                    mFilterView.setTitle(filterTitle, 0);
                    mAdapter.notifyDataSetChanged();
                    break;
                case "success_get_building":
                    dismiss();
                    break;
                default:
            }
        },this);

        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                finish();
            }

            @Override
            public void rightClick(View v, int index) {
                // The search screen gets the "floor" type and the project id, not buildId.
                ChoseDXSearchActivity.launch(ChoseFloorActivity.this,"0",projectId,REQUEST_CODE,true,false,"floor",true);
            }
        });

        mAdapter = new ChoseObjectRVAdapter(ChoseFloorActivity.this,mViewModel.data_Array,true);
        mAdapter.setListener(new ChoseObjectRVAdapter.onClickListener() {
            @Override
            public void onClick(int position) {

                // Clearing first keeps one floor: tapping a second floor replaces the first
                // floor's name and id in childBean.
                mSelectedBean.childBean.clear();

                QueryFloorWithOrderBean queryFloorWithOrderBean = (QueryFloorWithOrderBean) mViewModel.data_Array.get(position).cell_Value;
                ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                chuanZhiBean.obj_name = queryFloorWithOrderBean.floor_local_name;
                chuanZhiBean.obj_id = queryFloorWithOrderBean.floor_id;

                mSelectedBean.childBean.add(chuanZhiBean);
                mFloatingView.setItems(mSelectedBean.childBean);

            }

            @Override
            public void onClickObject() {

            }
        });

        mFloatingView.setOnDeleteChose(bean -> {
            mViewModel.clearSelected();
            mAdapter.notifyDataSetChanged();
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(ChoseFloorActivity.this));
        mRecyclerView.setAdapter(mAdapter);

        // TextUtils.isEmpty treats null and "" alike. In either case the buildings are requested
        // and the filter bar takes its titles from the view model. Otherwise the floors of that
        // building load at once, the list's margins are set to zero and the filter bar is hidden.
        if (TextUtils.isEmpty(buildId)) {
            mViewModel.sendRequest_getBuilding(projectId);
            mFilterView.initTitle(mViewModel.getFilterTitle()).setListener(this);
        } else {
            mViewModel.sendRequest_getFloor(projectId, buildId );
            CommonUtils.setMarginsRl(mRecyclerView,0,0,0,0);
            mFilterView.setVisibility(View.GONE);
        }

        // Marks the carried-in choice in the view model and shows it in the floating view before
        // any row is tapped.
        mViewModel.setSelectedData(mSelectedBean.childBean);
        mFloatingView.setItems(mSelectedBean.childBean);
    }

    /**
     * Toggles the filter panel and the backdrop behind it. When CommonUtils.IsNull flags
     * data_Arrays, a toast is shown and the method returns early, so the panel never opens without
     * building data.
     */
    @Override
    public void onTitleClick(int position) {

        if(CommonUtils.IsNull(mViewModel.data_Arrays)){
            ToastUtils.showMyToast("网络异常，请重新加载");
            return;
        }

        if (mFilterView.isVisible()) {
            mFilterView.setContentViewVisibility(View.GONE);
            view_bottom_bg.setVisibility(View.GONE);
        } else {
            // initContent receives the count of the tapped title's filter bean, but the content
            // shown is always data_Arrays.get(0), the building rows.
            mFilterView.initContent(mViewModel.mFilterBeans[position].count).showPopupView(mViewModel.data_Arrays.get(0), 0);
            mFilterView.setContentViewVisibility(View.VISIBLE);
            view_bottom_bg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only records the tapped building as pending; nothing loads until onCertainClick. For
     * example, tapping row 2 sets currentPos to 2 and copies that building's local name and id
     * into filterTitle and filterBuildId.
     */
    @Override
    public void onContentItemClick(int position, int pos) {

        QueryBuildListBean build = (QueryBuildListBean) mViewModel.data_Arrays.get(0).get(position).cell_Value;
        filterTitle = build.build_local_name;
        filterBuildId = build.build_id;
        currentPos = position;
    }

    /**
     * With no building picked, the title goes back to the default text. Otherwise buildId is
     * replaced by the pending one and that building's floors are requested; the new title appears
     * only when that load succeeds. The panel closes in both cases.
     */
    @Override
    public void onCertainClick() {

        if (currentPos == -1) {
            mFilterView.setTitle("建筑", 0);
        } else {
            buildId = filterBuildId;
            mViewModel.sendRequest_getFloor(projectId, buildId);
        }
        mFilterView.setContentViewVisibility(View.GONE);
    }


    @OnClick(R.id.btn_certain)
    public void onViewClicked(View view) {
        // Switching on the view id keeps one handler for btn_certain; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_certain:

                List<QueryFloorWithOrderBean> mFloorList = mViewModel.getFloor();
                // buildId here is either the one passed at launch or the one last confirmed in the
                // filter.
                List<QueryBuildListBean> mBuildingList = mViewModel.getBuilding(buildId);
                CreateNewOrderEventBus eventBus_2;
                // When the view model finds a building for buildId, the event carries both floors
                // and building with both flags set; otherwise only the floor part and its flag are
                // sent.
                if (!CommonUtils.IsNull(mBuildingList))
                    eventBus_2 = new CreateNewOrderEventBus().setFloor(mFloorList).setBuilding(mBuildingList).setChoseFloor(true).setChoseBuild(true);
                else
                    eventBus_2 = new CreateNewOrderEventBus().setFloor(mFloorList).setChoseFloor(true);
                EventBus.getDefault().post(eventBus_2);

                finish();

                break;
            default:

        }

    }

}
