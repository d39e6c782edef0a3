/*
 * Feeds a ViewPager from a fragment list and an optional title array. The page count follows the
 * fragment list, and a missing or short title array yields a null title rather than an exception.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the inspection to-do screen: one page per fragment, titled from the given title array
 * in the same order (the array may hold more titles than there are fragments).
 */
public class ExamineTodoListAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public ExamineTodoListAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, with three fragments and two titles, page 2 gets a null title.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
