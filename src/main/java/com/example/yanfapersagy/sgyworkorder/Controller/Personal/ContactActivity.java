/*
 * Contact directory screen with two tabs, colleagues and organisation, each backed by its own
 * fragment in a ViewPager. On startup it builds a filter bean holding the project id, and the nav
 * bar opens either contact search or the shared selection page with that bean. The public mModels
 * and mFilterEventBusBean fields are shared state that other screens can read from the activity.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.ChoseObject.ChoseObjectViewPagerAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.QueryPersonsByProjectIdForAddressListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends FatherActivity {
    @BindView(R.id.nav_view)
    MyNavView mNavView;
    @BindView(R.id.contact_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.contact_title)
    LinearLayout mLinearLayout;
    @BindView(R.id.contact_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.fl_content)
    FrameLayout mFrameLayout;

    /**
     * Fragment order here must match the order of the tab titles, because the pager adapter
     * receives both lists.
     */
    private List<Fragment> mList_fragment = new ArrayList<>();
    /**
     * This list is handed to the contact search screen when the search button is tapped, so it
     * must hold whatever contacts that screen should search.
     */
    public List<QueryPersonsByProjectIdForAddressListModel> mModels = new ArrayList<>();
    public FilterEventBusBean mFilterEventBusBean;

    public static void launch(Activity activity){
        Intent intent = new Intent(activity,ContactActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mFilterEventBusBean = new FilterEventBusBean();
        // The project id comes from Constant.project_id when it is non-empty. Otherwise it falls
        // back to the first entry of the user model's content list. If that list is also null or
        // empty, project_id stays unset.
        if (TextUtils.isEmpty(Constant.project_id)){
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)){
                mFilterEventBusBean.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
            }
        }else {
            mFilterEventBusBean.project_id = Constant.project_id;
        }
        mNavView.menuClick(new MyNavClick() {

            @Override
            public void leftClick(View v, int id) {
                finish();
            }

            @Override
            public void rightClick(View v, int id) {
                // The button id decides the action: id 6 opens contact search with mModels, id 7
                // opens the selection page with the current filter. Any other id does nothing.
                if (id == 6){
                    ContactSearchActivity.launch(ContactActivity.this,mModels);
                } else if (id == 7){
                    Common_Select_Page.launch(ContactActivity.this, 49, mFilterEventBusBean);
                }
            }

            @Override
            public void centerClick(View v, int id) {

            }
        });

        //region ===========Tablayout===========
        String[] titles = getResources().getStringArray(R.array.array_contact);
        // R.array.array_contact needs at least two entries, or indexing titles[1] throws.
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[1]));
        // Links the tab bar to the pager. The pager's adapter is set below with the same titles
        // array.
        mTabLayout.setupWithViewPager(mViewPager);
        //endregion

        //region ===========viewpager===========
        mList_fragment.add(new ContactWorkmateFragment());
        mList_fragment.add(new ContactOrganizeFragment());

        // The same titles array supplies the page titles, keeping tab labels aligned with the two
        // fragments.
        ChoseObjectViewPagerAdapter adapter = new ChoseObjectViewPagerAdapter(getSupportFragmentManager(), titles, mList_fragment);
        mViewPager.setAdapter(adapter);
        //endregion
    }
}
