/*
 * Hosts a two-page create-check screen made of a pager with a tab strip, where each page's
 * fragment is reached through the static getsInstance() of CreateNewCheckV2Fragment or
 * CreateNewCheckV3Fragment. The field postion holds the page last reported by the tab callback and
 * decides which fragment gets back presses, nav-bar clicks, field updates and relation objects.
 * Views must be bound before initView, which uses the pager, indicator and nav bar. On destroy the
 * screen unregisters from EventBus and empties the image list and image adapter of each fragment
 * that still exists.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage.InventoryViewPagerAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSpaceBean;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateNewCheckV2Activity extends BaseMultiMediaActivity {


    @BindView(R.id.my_nav)
    MyNavView myNav;
    /**
     * Start time of this screen as a 14-digit yyyyMMddHHmmss string, set once in onCreate.
     */
    public String maintainStartTime;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.one_magic_indicator)
    MagicIndicator oneMagicIndicator;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Page index last reported by the tab callback, starting at 0. Back and nav handling treat 0
     * as the V2 fragment and every other value as the V3 fragment.
     */
    private int postion = 0;
    public String eventAction;
    String[] title;
    /**
     * Cell list exposed through the getter and setter and cleared in onCreate. The setter replaces
     * the list object rather than its contents.
     */
    public ArrayList<Universal_Cell_Class> activity_list = new ArrayList<>();
    public CreateNewCheckV2Activity() {
    }
    public CreateNewCheckV2Activity(String eventAction){
        this.eventAction = eventAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the keyboard hidden on entry, and pans the window instead of resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_create_new_checkv2);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.dnot_move);
        // Pairs with the unregister in onDestroy. EventBus requires a @Subscribe method on a
        // registered object, which onEvent supplies.
        EventBus.getDefault().register(this);
        // Must come before initView, which dereferences myNav, viewpager and oneMagicIndicator.
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();
        activity_list.clear();
        // The pattern gives a 14-digit local-time stamp on a 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        maintainStartTime = sdf.format(new Date(System.currentTimeMillis()));
    }

    private void initView() {

        InventoryViewPagerAdapter mAdapter = new InventoryViewPagerAdapter(getSupportFragmentManager(), title,"CreateNewCheckV2Activity");

        title = getResources().getStringArray(R.array.array_consumablesv);


        // Both tab taps and page swipes arrive here. The index is stored, the pager scrolls
        // smoothly to it, and that page's fragment, if it exists, refreshes its pictures through
        // UpdataPic.
        CreateNewCheckV2ActivityHelp.initMagicIndicator(oneMagicIndicator, viewpager, title, this, new CreateNewCheckV2ActivityHelp.onMagicIndicatorClick() {
            @Override
            public void onClick(int positiones, final ViewPager lvViewPager) {
                postion = positiones;
                lvViewPager.setCurrentItem(positiones, true);
                if (positiones == 0) {
                    if(CreateNewCheckV2Fragment.getsInstance() != null)
                        CreateNewCheckV2Fragment.getsInstance().UpdataPic();
                } else if (positiones == 1) {
                    if(CreateNewCheckV3Fragment.getsInstance() != null)
                        CreateNewCheckV3Fragment.getsInstance().UpdataPic();
                }

            }
        });
        viewpager.setAdapter(mAdapter);
        // The right-side nav title is set only when the WANDA flag is on.
        if (Constant.WANDA) {
            myNav.setRightTitle("提交");
        }
        // The left button asks the current page's fragment to show its dialog, and the right
        // button calls submitOrNext on it. When postion is 0 but the V2 fragment does not exist,
        // the V3 fragment is used if it exists.
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int position) {
                if (postion == 0 && CreateNewCheckV2Fragment.getsInstance() != null) {
                    CreateNewCheckV2Fragment.getsInstance().showsingledialog(true);
                } else if (CreateNewCheckV3Fragment.getsInstance() != null) {
                    CreateNewCheckV3Fragment.getsInstance().showsingledialog(true);
                }

            }

            @Override
            public void rightClick(View view, int position) {
                if (postion == 0 && CreateNewCheckV2Fragment.getsInstance() != null) {
                    CreateNewCheckV2Fragment.getsInstance().submitOrNext();
                } else if (CreateNewCheckV3Fragment.getsInstance() != null) {
                    CreateNewCheckV3Fragment.getsInstance().submitOrNext();
                }

            }
        });
    }

    public ArrayList<Universal_Cell_Class> getActivity_list() {
        return activity_list;
    }

    public void setActivity_list(ArrayList<Universal_Cell_Class> activity_list) {
        this.activity_list = activity_list;
    }

    public MyNavView getMyNav() {
        return myNav;
    }

    /**
     * Gives EventBus the subscriber method that register needs. ChoseSpaceBean events delivered
     * here on the main thread change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoseSpaceBean event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each fragment singleton that still exists has its image cache, image list and image
        // adapter emptied, whichever page was showing.
        if(CreateNewCheckV2Fragment.getsInstance() != null) {
            CreateNewCheckV2Fragment.getsInstance().clearImageCache();
            CreateNewCheckV2Fragment.getsInstance().mList_image.clear();
            CreateNewCheckV2Fragment.getsInstance().mAdapter_image.setItems(new ArrayList<>(), this, 1);
            CreateNewCheckV2Fragment.getsInstance().mAdapter_image.notifyDataSetChanged();
        }
        if(CreateNewCheckV3Fragment.getsInstance() != null) {
            CreateNewCheckV3Fragment.getsInstance().clearImageCache();
            CreateNewCheckV3Fragment.getsInstance().mList_image.clear();
            CreateNewCheckV3Fragment.getsInstance().mAdapter_image.setItems(new ArrayList<>(), this, 1);
            CreateNewCheckV3Fragment.getsInstance().mAdapter_image.notifyDataSetChanged();
        }
    }

    /**
     * Routes back to the current page's dialog without calling super, so the activity is not
     * finished here. Only the slide-out animation is requested.
     */
    @Override
    public void onBackPressed() {
        if (postion == 0 && CreateNewCheckV2Fragment.getsInstance() != null) {
            CreateNewCheckV2Fragment.getsInstance().showsingledialog(true);
        } else if (CreateNewCheckV3Fragment.getsInstance() != null) {
            CreateNewCheckV3Fragment.getsInstance().showsingledialog(true);
        }
        overridePendingTransition(R.anim.slide_out_bottom, R.anim.dnot_move);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled, so holding the key does not reopen
        // the dialog. The method returns false for every key, reporting it as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (postion == 0 && CreateNewCheckV2Fragment.getsInstance() != null) {
                CreateNewCheckV2Fragment.getsInstance().showsingledialog(true);
            } else if (CreateNewCheckV3Fragment.getsInstance() != null) {
                CreateNewCheckV3Fragment.getsInstance().showsingledialog(true);
            }
        }
        return false;
    }

    public int getPostion() {
        return postion;
    }

    /**
     * Copies a chosen value into the field whose fieldKey matches, then refreshes that row. A null
     * item or key exits early. With postion 0 the V3 fragment's model and adapter are used, and
     * with 1 the V2 fragment's; any other value changes nothing.
     */
    public void setSysData(QueryCreateFieldsBean item, String fieldKey) {


        if (CommonUtils.IsNull(item)) {
            return;
        }
        if (CommonUtils.IsNull(fieldKey)) {
            return;
        }

        ArrayList<QueryCreateFieldsBean> mResultBean = null;
        ArrayList<Universal_Cell_Class> mItem = null;

        if (postion == 0) {
            mResultBean = CreateNewCheckV3Fragment.getsInstance().mViewModel.mResultBean;
            mItem = CreateNewCheckV3Fragment.getsInstance().mViewModel.data_Array;
        } else if (postion == 1) {
            mResultBean = CreateNewCheckV2Fragment.getsInstance().mViewModel.mResultBean;
            mItem = CreateNewCheckV2Fragment.getsInstance().mViewModel.data_Array;
        }

        int num = 0;
        //找到当前的Item集合，更新数据
        if (!CommonUtils.IsNull(mResultBean)) {
            for (int i = 0; i < mResultBean.size(); i++) {
                QueryCreateFieldsBean bean = mResultBean.get(i);
                if (StringUtils.checkNull(bean)) {
                    continue;
                }
                if (fieldKey.equals(bean.fieldKey)) {
                    // Only the first matching bean is updated, taking the value, return value,
                    // return key and orderId from item.
                    bean.fieldValue = item.fieldValue;
                    bean.returnFieldValue = item.returnFieldValue;
                    bean.returnFieldKey = item.returnFieldKey;
                    bean.orderId = item.orderId;
                    break;
                }
            }
        }

        //找到该字段在列表中的位置
        if (!CommonUtils.IsNull(mItem)) {
            // There is no break here, so num ends at the last matching row: matches at rows 2 and
            // 5 give 5. With no match num stays 0, and row 0 is refreshed.
            for (int i = 0; i < mItem.size(); i++) {
                Universal_Cell_Class mUniversal_cell_class = mItem.get(i);
                // Every cell_Value in this list is cast to QueryCreateFieldsBean, so a cell
                // holding another type throws ClassCastException.
                QueryCreateFieldsBean bean = (QueryCreateFieldsBean) mUniversal_cell_class.cell_Value;
                if (StringUtils.checkNull(bean)) {
                    continue;
                }
                if (fieldKey.equals(bean.fieldKey)) {
                    num = i;
                }
            }
        }

        if (postion == 0) {
            CreateNewCheckV3Fragment.getsInstance().mAdapter.notifyItemChanged(num);
        } else if (postion == 1) {
            CreateNewCheckV2Fragment.getsInstance().mAdapter.notifyItemChanged(num);
        }

    }

    /**
     * Passes a returned Intent to a fragment's setRelationObjs using the same mapping as
     * setSysData: 0 goes to V3, 1 goes to V2, and other values do nothing.
     */
    public void setSysnObject(Intent data){
        if (postion == 0) {
            CreateNewCheckV3Fragment.getsInstance().setRelationObjs(data);
        } else if (postion == 1) {
            CreateNewCheckV2Fragment.getsInstance().setRelationObjs(data);
        }
    }
}
