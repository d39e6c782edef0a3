/*
 * Pages a list of order groups: getItem builds one WillDoItemFragment per inner list of
 * OrderCountItemBean and hands it that list and the shared title. The adapter registers itself as
 * every fragment's click listener. It relays each click, with bean and position unchanged, to the
 * outer listener given to setmListener.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoItemFragment;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderCountItemBean;

import java.util.ArrayList;
import java.util.List;

public class HomeWillDoAdapter extends FragmentStatePagerAdapter implements WillDoItemFragment.onWillDoRVAdapterClickListener {
    /**
     * Each inner list becomes one page. Because the field starts as an empty list, getCount
     * returns 0 until a list is set.
     */
    private List<List<OrderCountItemBean>> fragmentList = new ArrayList<>();
    private String title;

    public interface onWillDoRVAdapterClickListener{
        void onClick(OrderCountItemBean bean,int position);
    }
    public onWillDoRVAdapterClickListener mListeneradpatyer;

    public void setmListener(onWillDoRVAdapterClickListener listener) {
        mListeneradpatyer = listener;
    }

    @Override
    public void onClick(OrderCountItemBean bean, int position) {
        // With no outer listener set, clicks coming up from the pages are dropped.
        if (null != mListeneradpatyer){
            mListeneradpatyer.onClick(bean,position);
        }
    }

    public HomeWillDoAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentList(List<List<OrderCountItemBean>> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public void setFragmentList(List<List<OrderCountItemBean>> fragmentList, String title) {
        // The old list is emptied in place before it is replaced, unless the same list is passed
        // again. A different list passed in earlier through either setter is therefore cleared for
        // its owner as well.
        if (this.fragmentList != fragmentList) {
            this.fragmentList.clear();
        }
        this.fragmentList = fragmentList;
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment receives the title held when its page is built, so a later setTitle only
        // reaches pages built afterwards.
        WillDoItemFragment willDoItemFragment = WillDoItemFragment.newInstance(fragmentList.get(position), title);
        willDoItemFragment.setmListener(this);
        return willDoItemFragment;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
