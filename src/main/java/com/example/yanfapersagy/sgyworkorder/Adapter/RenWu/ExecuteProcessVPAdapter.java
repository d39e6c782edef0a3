/*
 * Supplies a ViewPager's pages from a fragment list copied into mList, with the titles handed to
 * BaseFragmentAdapter. notifyDataSetChanged(List) and setFragments both replace the whole list
 * before notifying, so the pages follow the new list's order.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExecuteProcessVPAdapter extends BaseFragmentAdapter {
    /**
     * The adapter's own copy: changes the caller later makes to its list do not reach the pages
     * until a replace call.
     */
    private List<Fragment> mList = new ArrayList<>();
    private FragmentManager mFragmentManager;
    public ExecuteProcessVPAdapter(FragmentManager fm, String[] title, List<Fragment> list) {
        super(fm, title);
        mFragmentManager  = fm;
        mList.addAll(list);
    }

    @Override
    protected Fragment getFragment(int position) {
        // position must lie within mList, or get throws.
        return mList.get(position);
    }

    public void notifyDataSetChanged(List<Fragment> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }


    public void setFragments(List<Fragment> fragments){
        mList.clear();
        mList.addAll(fragments);
        notifyDataSetChanged();
    }
}
