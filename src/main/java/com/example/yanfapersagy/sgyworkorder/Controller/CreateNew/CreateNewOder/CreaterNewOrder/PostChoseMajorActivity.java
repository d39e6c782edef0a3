/*
 * Screen that shows an ExpandableListView whose child rows are Major items, pre-marks earlier
 * choices, and posts the result over EventBus. onCreate binds the views, then earlyInit asks
 * PostChoseMajorViewModel for data built from the count extra and for majors, and hands the
 * model's data_Array and data_Arrays to the adapter. When the model reports load_success, showView
 * applies the PIT list from the pit extra and expands every group. Tapping a child row toggles
 * Major.isSelected in the model's data. Right nav group 5 posts a refresh event carrying
 * getPit_Position() and closes the screen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.PostChoseMajorRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.CaoGaoBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PIT;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.CreateNewOrderEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.Major;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.PostChoseMajorViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PostChoseMajorActivity extends FatherActivity {

    private PostChoseMajorViewModel mViewModel;

    @BindView(R.id.title)
    MyNavView mTitle;

    @BindView(R.id.mExpandableListView)
    ExpandableListView mExpandableListView;

    private PostChoseMajorRVAdapter mAdapter;

    /**
     * 选中的专业排位数据，草稿获取
     * @param activity 上下文容器
     * @param caoGaoBean  草稿
     * @param orderId   工单号
     * @param projectId   项目号
     * @param objNumber  对象编号
     * @param sopNumber  sop编号
     * @param conNumber  内容编号
     */
    public static void launch(Activity activity, CaoGaoBean caoGaoBean, String orderId, String projectId, String objNumber, String sopNumber, String conNumber) {
        Intent intent = new Intent(activity, PostChoseMajorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("caoGaoBean", caoGaoBean);
        bundle.putString("orderid", orderId);
        bundle.putString("project", projectId);
        bundle.putString("objnumber", objNumber);
        bundle.putString("sopnumber", sopNumber);
        bundle.putString("connumber", conNumber);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 选中的专业排位数据
     * @param activity 上下文容器
     * @param count     执行人数量
     * @param list      已选中岗位数据
     */
    public static void launch(Activity activity, String count, ArrayList<PIT> list) {
        Intent intent = new Intent(activity, PostChoseMajorActivity.class);
        intent.putExtra("count", count);
        intent.putExtra("pit", list);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_chose_major_proce);
        // Fills the @BindView fields before earlyInit uses mTitle and mExpandableListView.
        ButterKnife.bind(this);
        earlyInit();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    private void earlyInit() {
        mTitle.menuClick(new MyNavClickDelegate() {

            @Override
            public void rightClick(View rightView, int group) {
                if(group == 5){
                    skip();
                }
            }

            @Override
            public void leftClick(View leftView, int group) {
                super.leftClick(leftView, group);
                if(group == 0){
                    MyApplication.getSelf().exitCreateAllOrderPages();
                }else if(group == 1){
                    finish();
                }
            }
        });

        mViewModel = new PostChoseMajorViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    showView();
                    break;
            }
        },this);

        // getPosts parses the "count" extra here; when that extra is absent no executor groups
        // are built.
        mViewModel.getData(getPosts());
        mViewModel.getMajors();
        mExpandableListView.setGroupIndicator(null);
        // 分组点击不收起
        mExpandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        // Returning true marks the click as handled; the adapter draws the selection from
        // Major.isSelected.
        mExpandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            changedUI(groupPosition,childPosition);
            return true;
        });

        // The adapter is built from the model's lists. changedUI and showView change data inside
        // them and then call notifyDataSetChanged.
        mAdapter = new PostChoseMajorRVAdapter(this, mViewModel.data_Array, mViewModel.data_Arrays, R.layout.common_single_text_item, R.layout.common_single_choice_item);
        mExpandableListView.setAdapter(mAdapter);
    }

    private void changedUI(int groupPosition, int childPosition) {
        // Each tap flips the flag of that one Major. Several majors can therefore be selected at
        // once, and a second tap on the same row clears it.
        Major pit = (Major) mViewModel.data_Arrays.get(groupPosition).get(childPosition).cell_Value;
        pit.isSelected = !pit.isSelected;
        mAdapter.notifyDataSetChanged();
    }

    private void showView() {
        // Without a pit extra this is null, and null is what dealSelected receives.
        ArrayList<PIT> data = (ArrayList<PIT>) getIntent().getSerializableExtra("pit");
        mViewModel.dealSelected(data);
        mAdapter.notifyDataSetChanged();
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mExpandableListView.expandGroup(i);
        }
    }

    private ArrayList<String> getPosts() {
        // The "count" extra must be integer text: "3" gives 执行人1, 执行人2 and 执行人3, and 0 or less
        // gives an empty list, as does a missing extra.
        String countText = getIntent().getStringExtra("count");
        // A count that is not integer text throws NumberFormatException, and onCreate fails.
        int count = countText == null ? 0 : Integer.parseInt(countText);
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            result.add("执行人" + (i + 1));
        }
        return result;
    }

    private void skip() {
        // The event carries the refresh flag and the model's getPit_Position(), and is posted
        // before the screen finishes.
        EventBus.getDefault().post(new CreateNewOrderEventBus().setIsRefresh(true).setDraft(mViewModel.getPit_Position()));
        finish();
    }
}
