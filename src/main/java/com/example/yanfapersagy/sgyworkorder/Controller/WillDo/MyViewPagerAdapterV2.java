/*
 * Pages order-count groups as fragments: setList stores a list of groups, and getItem builds one
 * WillDoItemFragment per group with the shared title, registering this adapter as its click
 * listener. Clicks from each page are passed on to the HomeWillDoAdapter listener set through
 * setmListener. setList only swaps the data, so the caller must still call notifyDataSetChanged to
 * rebuild the pages.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.HomeWillDoAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderCountItemBean;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapterV2 extends FragmentPagerAdapter implements WillDoItemFragment.onWillDoRVAdapterClickListener {

    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fm;
    private List<List<OrderCountItemBean>> list;
    private String title;
    private long generation;

    public void setmListener(HomeWillDoAdapter.onWillDoRVAdapterClickListener mListener) {
        this.mListeneradpatyer = mListener;
    }
    public HomeWillDoAdapter.onWillDoRVAdapterClickListener mListeneradpatyer;

    @Override
    public void onClick(OrderCountItemBean bean, int position) {
        if (mListeneradpatyer != null){
            mListeneradpatyer.onClick(bean,position);
        }
    }

    public MyViewPagerAdapterV2(FragmentManager fm,String title) {
        super(fm);
        this.title = title;
        list = new ArrayList<>();
    }

    /**
     * Leaves list null, so getCount returns 0 until setList is called.
     */
    public MyViewPagerAdapterV2(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        fragments.clear();
        this.fm = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        WillDoItemFragment fragment = WillDoItemFragment.newInstance(list.get(i),title);
        fragment.setmListener(this);
        return fragment;
    }

    @Override
    public int getCount() {
        return (list == null)  ? 0 :list.size();
    }

    public void setList(List<List<OrderCountItemBean>> list){
        this.list = list;
        generation++;
    }

    @Override
    public long getItemId(int position) {
        // A new id for every list set, so pages are created through getItem instead of reattached.
        return (generation << 32) + position;
    }


    @Override
    public int getItemPosition(Object object) {
        // Every existing page is reported as gone, so a notifyDataSetChanged removes all of them
        // and asks for new ones.
        return POSITION_NONE;
    }

    public interface onWillDoRVAdapterClickListener{
        void onClick(int position, int type);
    }
}
