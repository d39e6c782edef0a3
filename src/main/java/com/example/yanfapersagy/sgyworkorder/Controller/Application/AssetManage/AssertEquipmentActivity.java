/*
 * Hosts one object chooser, picked by the "enter" intent extra, and turns the chosen object into
 * an opened Asset_Management_My_Order_Page. onCreate binds the nav view. initView then reads the
 * project id and entry kind, sets mType and adds the matching chooser fragment, and initData wires
 * the nav menu. A selection arrives either through the fragment callback or through the search
 * screen's result, and both paths forward the first chosen object together with mType.
 * sendBroadCast fans one event per chooser type out over the default EventBus, so whichever
 * fragment is active can react.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseDXSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseBuildingFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseEquipmentFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseFloorFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseShaftFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseSpaceFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseSystemFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseBuildingEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseEquipmentEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseFloorEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseShaftEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseSpaceEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseSystemEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AssertEquipmentActivity extends FatherActivity implements ChoseEquipmentFragment.OnChoseEquipmentFragmentListener,
        ChoseSpaceFragment.OnChoseSpaceFragmentListener, ChoseSystemFragment.OnChoseSystemFragmentListener,
        ChoseShaftFragment.OnChoseShaftFragmentListener, ChoseFloorFragment.OnChoseFloorFragmentListener,
        ChoseBuildingFragment.OnChoseBuildingFragmentListener
{
    /**
     * mProjectId is forwarded to every fragment, search launch and order page. mEnter selects the
     * object kind, and a fragment is added only when it is one of equipment, space, system, shaft,
     * floor or build.
     */
    private String mProjectId, mEnter;
    /**
     * Numeric kind passed to the order page: 1 equipment, 2 space, 3 system, 4 shaft, 5 floor, 6
     * build. It stays 0 when mEnter matches none of these.
     */
    private int mType;
    /**
     * Request code for the search screen, checked again in onActivityResult.
     */
    private final static int ADDDX = 1100;
    @BindView(R.id.myNav)
    MyNavView mNavView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assert_equipment);
        // Binding must come before initData, because initData calls menuClick on mNavView.
        ButterKnife.bind(this);

        // initView runs first so that mEnter and mType are set before any menu click reads them.
        initView();
        initData();
    }

    private void initData()
    {
        mNavView.menuClick(new MyNavClickDelegate() {

            @Override
            public void leftClick(View v, int index)
            {
                // Left items 0 and 1 both close the page, and any other index is ignored.
                switch (index)
                {
                    case 0:
                        finish();
                        break;
                    case 1:
                        finish();
                        break;
                }
            }

            @Override
            public void rightClick(View v, int index)
            {
                // right menu item 6 opens the object search for the current type
                if (index == 6)
                {
                    // Each case passes the kind string the search screen expects: equipment maps
                    // to "equip" and the other five reuse mEnter. The result comes back under
                    // ADDDX. An mEnter outside these six values does nothing here.
                    switch (mEnter)
                    {
                        case "equipment":
                            ChoseDXSearchActivity.launch(AssertEquipmentActivity.this,"0",
                                    mProjectId,ADDDX,true,false,"equip",false);
                            break;
                        case "space":
                            ChoseDXSearchActivity.launch(AssertEquipmentActivity.this,"0",
                                    mProjectId,ADDDX,true,false,"space",false);
                            break;
                        case "build":
                            ChoseDXSearchActivity.launch(AssertEquipmentActivity.this,"0",
                                    mProjectId,ADDDX,true,false,"build",false);
                            break;
                        case "floor":
                            ChoseDXSearchActivity.launch(AssertEquipmentActivity.this,"0",
                                    mProjectId,ADDDX,true,false,"floor",false);
                            break;
                        case "system":
                            ChoseDXSearchActivity.launch(AssertEquipmentActivity.this,"0",
                                    mProjectId,ADDDX,true,false,"system",false);
                            break;
                        case "shaft":
                            ChoseDXSearchActivity.launch(AssertEquipmentActivity.this,"0",
                                    mProjectId,ADDDX,true,false,"shaft",false);
                            break;
                    }
                }
            }
        });
    }

    private void initView()
    {
        // A missing "enter" extra leaves mEnter null, and the equals call below then throws.
        mProjectId = getIntent().getStringExtra("project_id");
        mEnter = getIntent().getStringExtra("enter");
        // Each branch sets mType and adds its own chooser into fl_content, passing the project id
        // and the same true flag in all six cases.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (mEnter.equals("equipment"))
        {
            mType = 1;
            fragmentManager.beginTransaction().add(R.id.fl_content,
                    ChoseEquipmentFragment.newInstance(mProjectId,true)).commit();
        }else if (mEnter.equals("space"))
        {
            mType =2;
            fragmentManager.beginTransaction().add(R.id.fl_content,
                    ChoseSpaceFragment.newInstance(mProjectId,true)).commit();
        }else if (mEnter.equals("system"))
        {
            mType = 3;
            fragmentManager.beginTransaction().add(R.id.fl_content,
                    ChoseSystemFragment.newInstance(mProjectId,true)).commit();
        }else if (mEnter.equals("shaft"))
        {
            mType = 4;
            fragmentManager.beginTransaction().add(R.id.fl_content,
                    ChoseShaftFragment.newInstance(mProjectId,true)).commit();
        }else if (mEnter.equals("floor"))
        {
            mType = 5;
            fragmentManager.beginTransaction().add(R.id.fl_content,
                    ChoseFloorFragment.newInstance(mProjectId,true)).commit();
        }else if (mEnter.equals("build"))
        {
            mType = 6;
            fragmentManager.beginTransaction().add(R.id.fl_content,
                    ChoseBuildingFragment.newInstance(mProjectId,true)).commit();
        }
    }

    /**
     * Posts all six event types, each with isGetInfo true, so every chooser subscribed to its own
     * type receives the request. isFinish is passed through unchanged.
     */
    public void sendBroadCast(boolean isFinish)
    {
        EventBus.getDefault().post(new ChoseEquipmentEventBus()
                .setIsGetInfo(true).setIsFinish(isFinish));
        EventBus.getDefault().post(new ChoseSpaceEventBus()
                .setIsGetInfo(true).setIsFinish(isFinish));
        EventBus.getDefault().post(new ChoseSystemEventBus()
                .setIsGetInfo(true).setIsFinish(isFinish));
        EventBus.getDefault().post(new ChoseShaftEventBus()
                .setIsGetInfo(true).setIsFinish(isFinish));
        EventBus.getDefault().post(new ChoseFloorEventBus()
                .setIsGetInfo(true).setIsFinish(isFinish));
        EventBus.getDefault().post(new ChoseBuildingEventBus()
                .setIsGetInfo(true).setIsFinish(isFinish));
    }

    @Override
    public void onFragmentInteraction(ArrayList<ChuanZhiBean> uri, boolean isFinish) {
        // Only the first picked object is forwarded, so the list must hold at least one entry.
        // A row tap broadcasts twice (isFinish false, then true); only the final one opens the page.
        if (!isFinish) return;
        // The page receives the object's name, id, code and type plus mType. This activity stays
        // open afterwards, unlike on the search-result path.
        Asset_Management_My_Order_Page.launch(this, mProjectId,
                uri.get(0).obj_name,uri.get(0).obj_id,mType,
                uri.get(0).obj_code,uri.get(0).obj_type);
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        // Cancelled results and null data are ignored.
        if (resultCode== Activity.RESULT_OK)
        {
            if (data==null)
            {
                return;
            }
            if (requestCode==ADDDX)
            {
                // The search screen returns its selection as a serializable list under
                // "loucenglist". Only entry 0 is used, so an empty or missing list throws here.
                ArrayList<ChuanZhiBean> mdata = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                Asset_Management_My_Order_Page.launch(this, mProjectId,
                        mdata.get(0).obj_name,mdata.get(0).obj_id,mType,
                        mdata.get(0).obj_code,mdata.get(0).obj_type);
                // Closes this chooser once the order page has been launched.
                finish();
            }
        }
    }
}
