/*
 * Hosts a two-page tabbed screen with a nav bar whose left button closes it and whose right button
 * toggles a menu for starting a consumables outbound order or a tool borrow order. The menu is
 * built on the first right-button press from two feature flags in Constant. Choosing an entry
 * opens the matching create screen with Constant.project_id when that id is set. Otherwise it
 * copies the projects from MyApplication's user model into the list field and shows a picker, and
 * the chosen row's projectId is used instead.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage.InventoryViewPagerAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.CreateOutboundOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.CreateBorrowOrderActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class PersonApprovalActivity extends FatherActivity {
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Menu popup, created lazily by showMorePopup together with mPopup_list and not rebuilt
     * afterwards.
     */
    private MyPopWindow mPopup_more;
    private ArrayList<String> mPopup_list;
    /**
     * Projects offered by the picker; refilled from the user model on each pick and indexed by the
     * picker's click position in setProjectList.
     */
    private ArrayList<UserContent> list;
    private SelectListPopupWindow selectListPopupWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind looks up the annotated views, and
        // initView needs those views already bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_approval);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();
    }
    private void initView() {
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int flag) {
                finish();
            }

            @Override
            public void rightClick(View view, int flag) {
                showMorePopup(view);
            }
        });

        // The resource array needs at least two entries, or array[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] array = getResources().getStringArray(R.array.array_my_approval);
        tabLayout.addTab(tabLayout.newTab().setText(array[0]));
        tabLayout.addTab(tabLayout.newTab().setText(array[1]));
        // Links the tabs with the pager so that selecting a tab and swiping a page keep each other
        // in step.
        tabLayout.setupWithViewPager(viewpager);
        InventoryViewPagerAdapter adapter = new InventoryViewPagerAdapter(getSupportFragmentManager(), array,"PersonApprovalActivity");
        viewpager.setAdapter(adapter);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 工具更多功能
     *
     * @param view
     */
    private void showMorePopup(View view) {
        // Built only on the first call, so flag changes after that are not picked up. If neither
        // flag is set, the list stays empty, no popup is created, and every later press does
        // nothing.
        if (mPopup_list == null) {
            mPopup_list = new ArrayList<>();
            if (Constant.appMaterialApply)
                mPopup_list.add("申请耗材");
            if (Constant.appToolBorrow)
                mPopup_list.add("借用工具");
            if (!CommonUtils.IsNull(mPopup_list)) {
                mPopup_more = new MyPopWindow(this) {
                    @Override
                    protected void onItemClick(int position) {
                        // The text of the tapped entry doubles as the action key compared below.
                        String oper = mPopup_list.get(position);
                        // With a project already set, the create screen opens at once; otherwise
                        // the user picks a project first.
                        if(!TextUtils.isEmpty(Constant.project_id)) {
                            if ("申请耗材".equals(oper)) {
                                CreateOutboundOrderActivity.launch(PersonApprovalActivity.this, false, Constant.project_id);
                            } else if ("借用工具".equals(oper)) {
                                CreateBorrowOrderActivity.launch(PersonApprovalActivity.this, false, Constant.project_id);
                            }
                        }else{
                            //选择项目
                            if(PersonApprovalActivity.this.list==null){
                                PersonApprovalActivity.this.list = new ArrayList<>();
                            }else{
                                PersonApprovalActivity.this.list.clear();
                            }
                            // A null user model or content leaves the list empty, so the picker
                            // shows no rows.
                            if(MyApplication.getSelf().userModel!=null&&MyApplication.getSelf().userModel.content!=null){
                                PersonApprovalActivity.this.list.addAll(MyApplication.getSelf().userModel.content);
                            }
                            setProjectList(oper);
                        }
                    }
                };
                mPopup_more.addPopWindow(mPopup_list, R.drawable.men_bg, 7);
            }
        }
        // This is the same check that guarded creating the popup, so mPopup_more is non-null here.
        // Each press toggles it: it is dismissed if open, otherwise shown below the button.
        if (!CommonUtils.IsNull(mPopup_list)) {
            if (mPopup_more.isShowing()) {
                mPopup_more.dismiss();
            } else {
                mPopup_more.showPopWindowByDown(view);
            }
        }
    }

    /**
     * 显示项目列表
     * @param oper
     */
    private void setProjectList(String oper){
        // A new picker is built on every call, and oper is captured so the chosen project goes to
        // the screen that matches the menu entry.
        selectListPopupWindow = new SelectListPopupWindow(PersonApprovalActivity.this,null);
        selectListPopupWindow.setBtn(false,"全部");
        selectListPopupWindow.setTitle(true,"请选择项目");
        // Reads projectId from this.list, the same list handed to setList below, so the click
        // position is taken as an index into it.
        selectListPopupWindow.setOnItemClickListener(position -> {
            if ("申请耗材".equals(oper)) {
                CreateOutboundOrderActivity.launch(PersonApprovalActivity.this, false, list.get(position).projectId);
            } else if ("借用工具".equals(oper)) {
                CreateBorrowOrderActivity.launch(PersonApprovalActivity.this, false, list.get(position).projectId);
            }
        });
        selectListPopupWindow.setList(this.list,"UserContent");
        // Anchored to root at the bottom, horizontally centred, with no offset.
        selectListPopupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }
    /**
     * Starts this screen from any activity without extras.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, PersonApprovalActivity.class));
    }

}
