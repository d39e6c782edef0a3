/*
 * Supplies a fixed list of fragments, with their titles, to the to-do page's pager through
 * BaseFragmentAdapter. The fragments are copied into an internal list that the two update methods
 * clear, refill and then announce with notifyDataSetChanged.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Units: 待办页面VP适配器
 */
public class WillDoOrderVPAdapter extends BaseFragmentAdapter {

    /**
     * This is the adapter's own list, so later changes to the caller's list take effect only
     * through the update methods.
     */
    private List<Fragment> mList = new ArrayList<>();
    private FragmentManager mFragmentManager;

    public WillDoOrderVPAdapter(FragmentManager fm, String[] titles, List<Fragment> mList) {
        super(fm, titles);
        this.mFragmentManager = fm;
        this.mList.addAll(mList);
    }

    /**
     * position must be within the current fragment list, or get throws IndexOutOfBoundsException.
     */
    @Override
    protected Fragment getFragment(int position) {
        return mList.get(position);
    }

    /**
     * This and setFragments do the same thing: clear the list, copy in the new fragments, then
     * notify.
     */
    public void notifyDataSetChanged(List<Fragment> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public void setFragments(List<Fragment> fragments) {
        mList.clear();
        mList.addAll(fragments);
        notifyDataSetChanged();
    }
}
