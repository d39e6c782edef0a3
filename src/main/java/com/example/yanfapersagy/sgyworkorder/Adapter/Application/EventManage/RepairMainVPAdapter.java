/*
 * Supplies a pager's fragments from a list that is filled from the constructor argument. Both
 * public methods replace the list's contents and then refresh the pager. Tab titles go to the base
 * class.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class RepairMainVPAdapter extends BaseFragmentAdapter {
    public FragmentManager fm;
    public List<Fragment> mList = new ArrayList<>();

    public RepairMainVPAdapter(FragmentManager fm, String[] catrgory_Title, List<Fragment> list) {
        super(fm, catrgory_Title);
        this.fm =fm;
        mList.addAll(list);
    }

    @Override
    protected Fragment getFragment(int position) {
        // position must be less than the size of mList.
        return mList.get(position);
    }
    /**
     * Does the same as setFragments.
     */
    public void notifyDataSetChanged(List<Fragment> list){
        mList.clear();
        mList.addAll(list);
        this.notifyDataSetChanged();
    }

    public void setFragments(List<Fragment> fragments) {
        mList.clear();
        mList.addAll(fragments);
        this.notifyDataSetChanged();
    }
}
