/*
 * Holds an ordered copy of OrderContentNameCardFragment pages and hands the one at each position
 * to BaseFragmentAdapter, which also receives the tab titles.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseFragmentAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderContentNameCardFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoVPAdapter extends BaseFragmentAdapter {

    /**
     * Entries are copied in, so later changes to the caller's list do not reach the pager until
     * notifyDataSetChanged(List) or setFragments replaces them.
     */
    private List<OrderContentNameCardFragment> mList = new ArrayList<>();

    public OrderInfoVPAdapter(FragmentManager fm, String[] title, List<OrderContentNameCardFragment> list) {
        super(fm, title);
        mList.addAll(list);
    }

    @Override
    protected Fragment getFragment(int position) {
        return mList.get(position);
    }

    /**
     * This method and setFragments both clear, refill and then notify, so they behave the same.
     */
    public void notifyDataSetChanged(List<OrderContentNameCardFragment> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setFragments(List<OrderContentNameCardFragment> fragments) {
        mList.clear();
        mList.addAll(fragments);
        notifyDataSetChanged();
    }

}
