/*
 * Serves a list of fragments to a pager: the titles go to BaseFragmentAdapter, and getFragment
 * returns the fragment at a position from a private list.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.ChoseObject;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoseObjectViewPagerAdapter extends BaseFragmentAdapter {

    /**
     * Holds its own copy of the fragments, so later changes to the caller's list reach the pager
     * only through the two replace methods.
     */
    private List<Fragment> mList = new ArrayList<>();

    public ChoseObjectViewPagerAdapter(FragmentManager fm, String[] title , List<Fragment> list) {
        super(fm, title);
        mList.addAll(list);
    }

    @Override
    protected Fragment getFragment(int position) {

        return mList.get(position);
    }

    /**
     * Replaces every fragment and then tells the pager to refresh; setFragments does the same.
     */
    public void notifyDataSetChanged(List<Fragment> list) {
        mList.clear();
        mList.addAll(list);
        super.notifyDataSetChanged();
    }

    public void setFragments(List<Fragment> fragments) {
        mList.clear();
        mList.addAll(fragments);
        super.notifyDataSetChanged();
    }
}
