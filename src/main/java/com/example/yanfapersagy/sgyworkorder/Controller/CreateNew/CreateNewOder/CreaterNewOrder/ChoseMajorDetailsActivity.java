/*
 * Shows a checklist of majors loaded through ChoseMajorDetailsViewModel and ticks those whose
 * domain_code matches the list passed to launch. On confirm it posts the ticked ones on EventBus.
 * onCreate reads the incoming selection before the request starts, and the adapter is attached
 * before getMajors is called. The load callback then fills mList_Major and refreshes the adapter.
 * Row taps toggle isSelected, and the confirm button sends sendParams() inside a ChoseMajorBus
 * instead of an activity result.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.ChoseMajorRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXTopBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.ChoseMajorBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ChoseMajorBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.Major;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.MajorBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseMajorDetailsViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoseMajorDetailsActivity extends FatherActivity implements ChoseMajorRVAdapter.OnItemClickListener {

    @BindView(R.id.title)
    MyNavView mTitle;
    @BindView(R.id.rv_majors)
    RecyclerView mRv_Majors;

    private ChoseMajorDetailsViewModel mViewModel;
    private List<ChoseMajorBean> mList_Major = new ArrayList<>();
    private ChoseMajorRVAdapter mAdapter;
    private List<Major> mList_selected = new ArrayList<>();

    /**
     * Sends selectedItems as a Serializable extra under "majors"; the list must be non-null
     * because its size is logged first. The activity starts without a request code, so results
     * travel only by EventBus.
     */
    public static void launch(Activity activity, List<Major> selectedItems) {
        MyLog.e("size=" + selectedItems.size());
        Intent intent = new Intent(activity, ChoseMajorDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("majors", (Serializable) selectedItems);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_major_details);
        ButterKnife.bind(this);
        // Reads the preselected majors before earlyInit so they are in place when the load
        // callback compares codes.
        getParams_2();
        earlyInit();
    }

    private void getParams_2() {
        Intent in = getIntent();
        // Relies on launch having put the "majors" extra in the bundle.
        mList_selected = (List<Major>) in.getExtras().getSerializable("majors");
    }

    private void earlyInit() {
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int pos) {
                super.leftClick(v, pos);
                if (pos == 1) {
                    finish();
                }
            }
        });
        mViewModel = new ChoseMajorDetailsViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    List<ChoseSBSXTopBean.ContentBean> listSX = (List<ChoseSBSXTopBean.ContentBean>) params;
                    MajorBean majorBean = new MajorBean();
                    // Each loaded bean becomes a Major built from its name and code, collected in
                    // a MajorBean.
                    for (int i = 0; i < listSX.size(); i++) {
                        Major major = new Major(listSX.get(i).getName(), listSX.get(i).getCode());
                        majorBean.Content.add(major);
                    }
                    if (!CommonUtils.IsNull(majorBean.Content)) {
                        for (int i = 0; i < majorBean.Content.size(); i++) {
                            ChoseMajorBean bean = new ChoseMajorBean(majorBean.Content.get(i));
                            mList_Major.add(bean);
                        }
                        // Marks a loaded major selected when any passed-in major has the same
                        // domain_code. With loaded codes X and Y and a passed list holding Y, only
                        // the second row is ticked. New rows are appended to mList_Major.
                        for (int i = 0; i < mList_Major.size(); i++) {
                            for (int j = 0; j < mList_selected.size(); j++) {
                                if (mList_selected.get(j).domain_code.equals(mList_Major.get(i).major.domain_code)) {
                                    mList_Major.get(i).isSelected = true;
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }, ChoseMajorDetailsActivity.this);
        // The adapter holds mList_Major itself, so the load callback only needs
        // notifyDataSetChanged.
        mRv_Majors.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChoseMajorRVAdapter(this, mList_Major);
        mRv_Majors.setAdapter(mAdapter);
        mViewModel.getMajors();
    }

    //传参
    public List<Major> sendParams() {
        List<Major> list = new ArrayList<>();
        for (int i = 0; i < mList_Major.size(); i++) {
            if (mList_Major.get(i).isSelected) {
                list.add(mList_Major.get(i).major);
            }
        }
        return list;
    }

    @Override
    public void onItemClick(int position) {
        // Flips the tapped row's flag and redraws the whole list.
        mList_Major.get(position).isSelected = !mList_Major.get(position).isSelected;
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_certain)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_certain:
                // Subscribers receive the ticked majors before this page closes.
                EventBus.getDefault().post(new ChoseMajorBus(sendParams()));
                finish();
                break;
        }
    }
}
