/*
 * Shows the user's consumables screen: a nav bar, a two-tab pager whose pages come from
 * InventoryViewPagerAdapter, and a "more" popup opened from the nav bar's right side. Picking
 * "申请耗材" or "借用工具" in that popup opens CreateOutboundOrderActivity or CreateBorrowOrderActivity
 * for Constant.project_id when it is non-empty. Otherwise the user's projects from MyApplication
 * are copied into the list field and shown in a SelectListPopupWindow, and the chosen row supplies
 * the project id. The label list and the popup are built on the first tap and reused after that,
 * and the tapped label is passed to setProjectList so the later choice knows which screen to open.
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

/*-----------------------------------
 * 我的-耗材管理界面
 *-----------------------------------
 */
public class PersonInventoryManageActivity extends FatherActivity {

    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.myNavView)
    MyNavView myNavView;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private MyPopWindow mPopup_more;

    private ArrayList<String> mPopup_list;
    private ArrayList<UserContent> list;
    private SelectListPopupWindow selectListPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_inventory_manage);
        ButterKnife.bind(this);
        MyLog.getCassName();

        initView();
    }


    private void initView() {
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                PersonInventoryManageActivity.this.finish();
            }

            @Override
            public void rightClick(View view, int index) {
                // Only index 6 opens the popup; other right-side indexes do nothing here.
                if (index == 6) {
                    showMorePopup(view);
                }
            }
        });


        // The string array must hold at least two titles, since indexes 0 and 1 are read, and the
        // whole array is also handed to the adapter.
        String[]tab_title = getResources().getStringArray(R.array.array_my_inventory);

        tabLayout.addTab(tabLayout.newTab().setText(tab_title[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tab_title[1]));

        tabLayout.setupWithViewPager(viewpager);

        // The adapter receives this class's name as a string alongside the titles.
        InventoryViewPagerAdapter adapter = new InventoryViewPagerAdapter(getSupportFragmentManager(),tab_title, "PersonInventoryManageActivity");
        viewpager.setAdapter(adapter);

    }


    //-- 申请耗材/借用工具
    private void showMorePopup(View view) {
        // The labels are gathered only on the first tap, from Constant.appMaterialApply and
        // Constant.appToolBorrow, so later changes to those flags do not reach a list that already
        // exists.
        if (mPopup_list == null) {
            mPopup_list = new ArrayList<>();

            if (Constant.appMaterialApply) {//申请耗材
                mPopup_list.add("申请耗材");
            }

            if (Constant.appToolBorrow) {//借用工具
                mPopup_list.add("借用工具");
            }
        }

        // Stops before any popup is built when CommonUtils.IsNull reports true for the label list.
        if (CommonUtils.IsNull(mPopup_list)) {
            return;
        }


        // The popup is made once and kept, so later taps toggle the same window.
        if (mPopup_more == null) {
            mPopup_more = new MyPopWindow(PersonInventoryManageActivity.this) {
                @Override
                protected void onItemClick(int position) {
                    // position indexes mPopup_list, the same list handed to addPopWindow below, so
                    // it maps back to the tapped label.
                    String string = mPopup_list.get(position);
                    if (!TextUtils.isEmpty(Constant.project_id)) {
                        if ("申请耗材".equals(string)) {//直接  申请项目耗材
                            CreateOutboundOrderActivity.launch(PersonInventoryManageActivity.this, false, Constant.project_id);
                        } else if ("借用工具".equals(string)) {//借用项目工具
                            CreateBorrowOrderActivity.launch(PersonInventoryManageActivity.this, false, Constant.project_id);
                        }
                    } else {//弹出选择项目列表
                        // The list is reused and cleared rather than appended to, so repeated
                        // picks do not stack copies of the projects.
                        if (PersonInventoryManageActivity.this.list == null)
                            PersonInventoryManageActivity.this.list = new ArrayList<>();
                        else
                            PersonInventoryManageActivity.this.list.clear();

                        // With no user model or no content the list stays empty, and the picker
                        // opens with no projects.
                        if (MyApplication.getSelf().userModel != null && MyApplication.getSelf().userModel.content != null) {
                            PersonInventoryManageActivity.this.list.addAll(MyApplication.getSelf().userModel.content);
                        }

                        // The tapped label is passed on so that the picker's choice opens the
                        // matching order screen.
                        setProjectList(string);
                    }
                }
            };

            mPopup_more.addPopWindow(mPopup_list, R.drawable.men_bg, 7);
        }

        if (CommonUtils.IsNull(mPopup_list)) {
            return;
        }
        // A second tap on the nav button while the popup is open closes it.
        if (mPopup_more.isShowing()) {
            mPopup_more.dismiss();
        } else {
            mPopup_more.showPopWindowByDown(view);
        }

    }

    //-- 显示项目列表
    private void setProjectList(String name) {
        // A new picker is built on each call and is bound to the list field as it was filled just
        // before.
        selectListPopupWindow = new SelectListPopupWindow(PersonInventoryManageActivity.this, null);
        selectListPopupWindow.setBtn(false, "全部");
        selectListPopupWindow.setTitle(true, "请选择项目");
        selectListPopupWindow.setOnItemClickListener((index) -> {
            if ("申请耗材".equals(name)) {
                // index is a row of the list passed to setList, so the project id is read from
                // that same entry; "this" here is the activity.
                CreateOutboundOrderActivity.launch(this, false, list.get(index).projectId);
            } else if ("借用工具".equals(name)) {
                CreateBorrowOrderActivity.launch(this, false, list.get(index).projectId);
            }
        });

        selectListPopupWindow.setList(list, "UserContent");
        selectListPopupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Starts the screen from any activity, with no extras.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, PersonInventoryManageActivity.class);
        activity.startActivity(intent);
    }
}
