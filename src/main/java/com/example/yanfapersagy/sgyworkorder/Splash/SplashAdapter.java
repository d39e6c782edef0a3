/*
 * Supplies the splash pages to a `ViewPager` through `BaseFragmentAdapter`, which asks
 * `getFragment` for each position. Its page list is separate from the caller's list.
 */
package com.example.yanfapersagy.sgyworkorder.Splash;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class SplashAdapter extends BaseFragmentAdapter
{
    /**
     * The constructor copies the caller's list, so later changes to that list are not seen until a
     * replace method runs.
     */
    private List<SplashFragment> mList = new ArrayList<>();
    private FragmentManager mFragmentManager;

    public SplashAdapter(FragmentManager fm, String[] title, List<SplashFragment> list)
    {
        super(fm, title);
        mFragmentManager = fm;
        mList.addAll(list);
    }

    @Override
    protected Fragment getFragment(int position)
    {
        // `position` must be below the list size, or `get` throws `IndexOutOfBoundsException`.
        return mList.get(position);
    }

    /**
     * Replaces all pages and tells the pager to refresh; it does the same as `setFragments`.
     */
    public void notifyDataSetChanged(List<SplashFragment> list)
    {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setFragments(List<SplashFragment> fragments)
    {
        mList.clear();
        mList.addAll(fragments);
        notifyDataSetChanged();
    }
}
