/*
 * The page count follows mTitles, with null giving zero pages. Each page's fragment comes from the
 * subclass's getFragment, so the subclass must supply a fragment for every title index.
 */
package com.example.yanfapersagy.sgyworkorder.Base.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * ViewPager adapter: one page per title, the page's fragment comes from getFragment.
 */
public abstract class BaseFragmentAdapter extends FragmentPagerAdapter {
    protected String[] mTitles;

    public BaseFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    protected abstract Fragment getFragment(int position);

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With null titles getCount is 0, so no page asks for a title.
        return mTitles[position];
    }
}
