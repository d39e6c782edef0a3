/*
 * Serves a ViewPager its map-side fragments from a list this adapter owns, copied from the
 * caller's list, so later changes to that list have no effect until one of the replace methods
 * runs.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Event;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办-事件中心；待办-待审核楼盘图 地图部分的viewPager
 */
public class WillDoEventMapVPAdapter extends BaseFragmentAdapter {

    private List<Fragment> mList = new ArrayList<>();

    /**
     * 构造
     *
     * @param fm    fragmentManager
     * @param title 标题
     * @param list  fragmentList
     */
    public WillDoEventMapVPAdapter(FragmentManager fm, String[] title, List<Fragment> list) {
        super(fm, title);
        mList.addAll(list);
    }

    @Override
    protected Fragment getFragment(int position) {
        return mList.get(position);
    }

    /**
     * Replaces all fragments and tells the pager to refresh; behaves the same as setFragments.
     */
    public void notifyDataSetChanged(List<Fragment> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setFragments(List<Fragment> fragments) {
        mList.clear();
        mList.addAll(fragments);
        notifyDataSetChanged();
    }
}
