/*
 * Static helpers that turn work-order and event count beans into two aligned string lists, one of
 * names and one of unhandled counts, then build a MagicIndicator tab strip over a WillDoViewPager
 * from such a pair. Each tab title joins the name at index i with the count at the same index, so
 * the two lists must come from the same source list in the same order. Tab taps and settled page
 * changes both go to the supplied onMagicIndicatorClick callback. Pager scroll events are
 * forwarded to the indicator so its underline tracks swipes.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoViewPager;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoEventCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class WillDoAdapterHelp {
    /**
     * Collects each order bean's work type name in list order. When StringUtils.checkNull flags
     * the input, the result is an empty list, never null.
     */
    public static List<String> getOrderStringList(List<WillDoOrderBean> list) {
        List<String> dataBeanList = new ArrayList<>();
        dataBeanList.clear();
        if (!StringUtils.checkNull(list)) {
            for (WillDoOrderBean bean : list) {
                dataBeanList.add(bean.getWork_type_name());
            }
        }
        return dataBeanList;
    }

    /**
     * Walks the list in the same order as getOrderStringList, so index i of both results describes
     * the same bean. initMagicIndicator relies on that pairing.
     */
    public static List<String> getOrderStringV2List(List<WillDoOrderBean> list) {
        List<String> dataBeanList = new ArrayList<>();
        dataBeanList.clear();
        if (!StringUtils.checkNull(list)) {
            for (WillDoOrderBean bean : list) {
                dataBeanList.add(bean.getUnOrderCount());
            }
        }
        return dataBeanList;
    }

    /**
     * Event counterpart of getOrderStringList: event type names in list order, or an empty list
     * when the input is flagged by checkNull.
     */
    public static List<String> getEventStringList(List<WillDoEventCountBean> willDoEventCountBean) {
        List<String> dataBeanList = new ArrayList<>();
        dataBeanList.clear();
        if (!StringUtils.checkNull(willDoEventCountBean)) {
            for (WillDoEventCountBean bean : willDoEventCountBean) {
                dataBeanList.add(bean.getEventTypeName());
            }
        }
        return dataBeanList;
    }

    /**
     * Unhandled counts for events, index-aligned with getEventStringList for the same input.
     */
    public static List<String> getEventStringListV2(List<WillDoEventCountBean> willDoEventCountBean) {
        List<String> dataBeanList = new ArrayList<>();
        dataBeanList.clear();
        if (!StringUtils.checkNull(willDoEventCountBean)) {
            for (WillDoEventCountBean bean : willDoEventCountBean) {
                dataBeanList.add(bean.getUnOrderCount());
            }
        }
        return dataBeanList;
    }

    public static void initMagicIndicator(final MagicIndicator lvMagicIndicator, final WillDoViewPager lvViewPager, List<String> title
            , List<String> titlev2, final Context context, final int tag,
                                          final onMagicIndicatorClick onMagicIndicatorClick) {
        // Copying into new lists means later adds or removes on the caller's lists do not change
        // the tab strip. The elements themselves are shared.
        final List<String> dataBeanList = new ArrayList<>();
        final List<String> dataBeanListv2 = new ArrayList<>();

        dataBeanList.clear();
        dataBeanList.addAll(title);

        dataBeanListv2.clear();
        dataBeanListv2.addAll(titlev2);

        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dataBeanList == null ? 0 : dataBeanList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Reads both lists at the same index, so titlev2 needs at least as many entries as
                // title.
                simplePagerTitleView.setText(getSpannableString(dataBeanList.get(index),dataBeanListv2.get(index)));
                simplePagerTitleView.setNormalColor(Color.parseColor("#2F3775"));
                // Normal and selected colors are identical, so the selected tab is marked only by
                // the line indicator, not by text color.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2F3775"));
                simplePagerTitleView.setTextSize(19);
                simplePagerTitleView.setGravity(Gravity.LEFT);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does not switch pages here. The callback gets the tapped index and
                        // the pager and decides what to do.
                        onMagicIndicatorClick.onClick(index,lvViewPager);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the underline the fixed 18dp width set below, whatever the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 18));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#2F3775"));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                // Different interpolators for the line's leading and trailing ends make it stretch
                // and then shrink while sliding between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1));
                return indicator;
            }

        });
        lvMagicIndicator.setNavigator(commonNavigator);
        // All three pager events must be forwarded, or the indicator would stop following swipes
        // and page changes.
        lvViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                lvMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The callback also fires when a swipe settles on a page, not only on taps, and it
                // runs before the indicator updates.
                onMagicIndicatorClick.onClick(position,lvViewPager);
                lvMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                lvMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    // 名称用大号字，括号及数量用小号字
    private static SpannableString getSpannableString(String name, String number) {
        // Worked example: name "Repair" and number "3" give "Repair(3)", length 9. The split point
        // is 9 - 1 - 2 = 6, so "Repair" gets 19dip and "(3)" gets 12dip. The true flag makes both
        // sizes dip rather than pixels.
        name += ("(" + number + ")");
        int lastCharIdx = 0;

        SpannableString spannableString = new SpannableString(name);

        spannableString.setSpan(new AbsoluteSizeSpan(19, true), lastCharIdx, name.length() - String.valueOf(number).length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), name.length() - String.valueOf(number).length() - 2, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    private onMagicIndicatorClick onMagicIndicatorClick;
    public void setOnMagicIndicatorClick(WillDoAdapterHelp.onMagicIndicatorClick onMagicIndicatorClick) {
        this.onMagicIndicatorClick = onMagicIndicatorClick;
    }
    /**
     * Callback that receives a tab position together with the pager it belongs to.
     */
    public interface onMagicIndicatorClick {
        void onClick(int position, WillDoViewPager lvViewPager);
    }
}
