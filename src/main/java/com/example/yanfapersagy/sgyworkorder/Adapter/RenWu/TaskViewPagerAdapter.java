/*
 * Supplies BaseFragmentAdapter with pages from a fixed fragment list. The page count comes from
 * titles, so fragments must hold at least as many entries as titles, or getFragment throws.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseFragmentAdapter;

import java.util.List;

/**
 * 任务 / 抢单页的 ViewPager 适配器：第 i 页是 fragments 的第 i 个，标题取 titles 的第 i 个。
 */
public class TaskViewPagerAdapter extends BaseFragmentAdapter {
    private List<Fragment> mFragments;

    public TaskViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, titles);
        mFragments = fragments;
    }

    @Override
    protected Fragment getFragment(int position) {
        return mFragments.get(position);
    }
}
