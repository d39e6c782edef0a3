/*
 * Supplies the message screen's pager with fragments held in its own list, while the titles go to
 * the base adapter. The contents can be swapped at runtime, and the pager is then told to refresh.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageVpActivityAdapter extends BaseFragmentAdapter {
    /**
     * Filled by copying from the given list, so later changes to the caller's list do not reach
     * the pager until the contents are replaced again.
     */
    private List<Fragment> mList = new ArrayList<>();
    private FragmentManager mFragmentManager;

    public MessageVpActivityAdapter(FragmentManager fm, final String[] titles, List<Fragment> list) {
        super(fm,titles);
        mFragmentManager = fm;
        mList.addAll(list);
    }


    @Override
    protected Fragment getFragment(int position) {
        return mList.get(position);
    }

    /**
     * Does the same as setFragments: it clears the list, copies in the new fragments and refreshes
     * the pager.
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
