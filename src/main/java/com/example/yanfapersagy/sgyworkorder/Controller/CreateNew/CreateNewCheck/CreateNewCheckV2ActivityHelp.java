/*
 * Connects a MagicIndicator tab strip to a ViewPager, and starts CreateNewCheckV2Activity with
 * several different sets of extras. initMagicIndicator builds one title view per title and sends
 * both title taps and page selections to a single caller-supplied callback. That callback moves
 * the pager and lets the caller track the page. getHisRead builds a fixed historical-maintenance
 * field description.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.CheckInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QueryEventTypesForCreateBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * magicindicator帮助类
 */

public class CreateNewCheckV2ActivityHelp {

    public static void initMagicIndicator(final MagicIndicator lvMagicIndicator, final ViewPager lvViewPager, final String[] title, final Context context, final onMagicIndicatorClick onMagicIndicatorClick) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title array gives an empty strip rather than an exception.
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimpleTitleView simplePagerTitleView = new SimpleTitleView(context);
                simplePagerTitleView.setText(title[index]);
                // Each tab is a fixed 93dp by 40dp with text size 14, white text when selected and
                // dark grey otherwise.
                simplePagerTitleView.setWidth(UIUtil.dip2px(context, 93));
                simplePagerTitleView.setHeight(UIUtil.dip2px(context, 40));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setNormalColor(Color.parseColor("#272727"));

                simplePagerTitleView.setTextSize(14);
                // The one title equal to this literal gets the 16/17 background pair, and every
                // other title gets 19/18.
                if (title[index].equals("他人维修")) {
                    simplePagerTitleView.setSelectedbackDrawable(ContextCompat.getDrawable(context,R.drawable.shape_rectangle_white_16));
                    simplePagerTitleView.setNoSelectedbackDrawable(ContextCompat.getDrawable(context,R.drawable.shape_rectangle_white_17));
                } else {
                    simplePagerTitleView.setSelectedbackDrawable(ContextCompat.getDrawable(context,R.drawable.shape_rectangle_white_19));
                    simplePagerTitleView.setNoSelectedbackDrawable(ContextCompat.getDrawable(context,R.drawable.shape_rectangle_white_18));
                }


                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only calls the callback, which is left to move the pager. If the
                        // page then changes, onPageSelected fires and calls the callback a second
                        // time with the same index.
                        onMagicIndicatorClick.onClick(index, lvViewPager);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is exactly 18dp long with 2dp rounded corners, white, and offset
                // 5dp on the Y axis. Accelerating and decelerating interpolators shape its start
                // and end motion.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 18));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#ffffff"));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));

                return indicator;
            }
        });
        lvMagicIndicator.setNavigator(commonNavigator);
        // Forwarding every pager callback keeps the indicator in step with swipes; without it the
        // strip would not follow the pager.
        lvViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                lvMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The callback runs before the indicator updates, so the caller's page index is
                // set first.
                onMagicIndicatorClick.onClick(position, lvViewPager);
                lvMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                lvMagicIndicator.onPageScrollStateChanged(state);
            }
        });

    }

    private onMagicIndicatorClick onMagicIndicatorClick;

    public void setOnMagicIndicatorClick(onMagicIndicatorClick onMagicIndicatorClick) {
        this.onMagicIndicatorClick = onMagicIndicatorClick;
    }

    /**
     * Receives the page index and the pager for both taps and swipes.
     */
    public interface onMagicIndicatorClick {
        void onClick(int position, ViewPager viewPager);
    }

    /**
     * Passes the project id, a CheckInfoBean, and the object's id, name and code as extras, with
     * content stored under the key type.
     */
    public static void launch(Activity activity, String projectId, String content, CheckInfoBean mCheckInfoBean, String obj_id, String obj_name, String obj_code) {
        Intent intent = new Intent(activity, CreateNewCheckV2Activity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("type", content);
        intent.putExtra("CheckInfoBean", mCheckInfoBean);
        intent.putExtra("obj_id", obj_id);
        intent.putExtra("obj_name", obj_name);
        intent.putExtra("obj_code", obj_code);
        activity.startActivity(intent);
    }

    /**
     * Same extras as above, without the object id, name and code.
     */
    public static void launch(Activity activity, String projectId, String content, CheckInfoBean mCheckInfoBean) {
        Intent intent = new Intent(activity, CreateNewCheckV2Activity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("type", content);
        intent.putExtra("CheckInfoBean", mCheckInfoBean);
        activity.startActivity(intent);
    }

    /**
     * Like the first overload, except the bean goes under the key QueryEventTypesForCreateBean.
     */
    public static void launch(Activity activity, String projectId, String content, QueryEventTypesForCreateBean mCheckInfoBean,  String obj_id, String obj_name, String obj_code) {
        Intent intent = new Intent(activity, CreateNewCheckV2Activity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("type", content);
        intent.putExtra("QueryEventTypesForCreateBean", mCheckInfoBean);
        intent.putExtra("obj_id", obj_id);
        intent.putExtra("obj_name", obj_name);
        intent.putExtra("obj_code", obj_code);
        activity.startActivity(intent);
    }


    /**
     * Passes only the project id and the type.
     */
    public static void launch(Activity activity, String projectId, String content) {
        Intent intent = new Intent(activity, CreateNewCheckV2Activity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("type", content);
        activity.startActivity(intent);
    }

    /**
     * Draft entry, where the flag goes under isFromDraft rather than the isCreated key used by the
     * full overload.
     */
    public static void launch(Activity activity,  boolean iscreated,String draft) {
        Intent intent = new Intent(activity, CreateNewCheckV2Activity.class);
        intent.putExtra("isFromDraft", iscreated);
        intent.putExtra("draft", draft);
        activity.startActivity(intent);
    }


    /**
     * Full entry, where optSubCode is stored under objType and mType under type, alongside the
     * order id, info point, customs and exception flag.
     */
    public static void launch(Activity activity, boolean isCreated, String projectId, String projectName, String obj_id, String obj_name, String optSubCode, String obj_code,
                              String orderId, MatterSteps2CInfoPoint mInfoPoint, MatterSteps2CCustoms mCustoms, boolean isFromException, String mType) {
        Intent intent = new Intent(activity, CreateNewCheckV2Activity.class);
        intent.putExtra("isCreated", isCreated);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("obj_id", obj_id);
        intent.putExtra("obj_name", obj_name);
        intent.putExtra("objType", optSubCode);
        intent.putExtra("obj_code", obj_code);
        intent.putExtra("orderId", orderId);
        intent.putExtra("infoPoint", mInfoPoint);
        intent.putExtra("customs", mCustoms);
        intent.putExtra("isFromException", isFromException);
        intent.putExtra("type", mType);
        activity.startActivity(intent);
    }

    /**
     * 历史维修字段
     */
    public static QueryCreateFieldsBean getHisRead(String contentValue) {
        // All create and modify flags are set to 1 and both types to T_textHis. fieldKey and
        // returnFieldKey share one key, contentValue becomes the title, and no fieldValue is set.
        QueryCreateFieldsBean mItemBean = new QueryCreateFieldsBean();
        mItemBean.setCreateChoiceFlag("1");
        mItemBean.setCreateEditFlag("1");
        mItemBean.setCreateFlag("1");
        mItemBean.setCreateType("T_textHis");
        mItemBean.setFieldKey("HistoricalMaintenance");
        mItemBean.setFieldName("历史维修");
        mItemBean.setReturnFieldKey("HistoricalMaintenance");
        mItemBean.setTitle(contentValue);
        mItemBean.setModifyFlag("1");
        mItemBean.setModifyChoiceFlag("1");
        mItemBean.setModifyType("T_textHis");
        return mItemBean;
    }

}
