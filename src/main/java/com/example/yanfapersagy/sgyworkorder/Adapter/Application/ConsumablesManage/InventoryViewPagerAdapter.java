/*
 * Builds a two-page fragment pager for several screens, with the page contents picked by a screen
 * key passed at construction. getItem matches type against fixed screen names and returns one
 * fragment for position 0 and another for any other position. instantiateItem and destroyItem keep
 * fragmentSparseArray in step with the pages the FragmentPagerAdapter has attached, so the owning
 * screen can reach a live fragment by position. Page titles come straight from the caller's array.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.InboundOrderFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.OutboundOrderFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckV2Fragment;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckV3Fragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.PersonApprovedFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.PersonBorrowApprovalFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.PersonConsumablesApprovalFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.PersonWaitingApprovalFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite.IntoSiteApproveListFragment;

public class InventoryViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must hold at least two entries, because getCount reports two pages and getPageTitle indexes
     * this array without a bounds check.
     */
    private String[] mTitle;

    /**
     * Public so the owning screen can look up the fragment attached at a position. An entry exists
     * only between instantiateItem and destroyItem for that position.
     */
    public SparseArray<Fragment> fragmentSparseArray = new SparseArray<>();

    /**
     * Selects which fragment pair getItem builds. The comparison uses the literal's equals, so a
     * null type falls through to the final branch.
     */
    private String type = "";

    public InventoryViewPagerAdapter(FragmentManager fm, String[] mTitle, String type) {
        super(fm);
        this.mTitle = mTitle;
        this.type = type;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    @Override
    public int getCount() {
        // Fixed at two because every matched branch in getItem yields exactly two distinct
        // fragments.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        if ("PersonInventoryManageActivity".equals(type)) {
            if (position == 0) {
                return new PersonConsumablesApprovalFragment();
            } else {
                return new PersonBorrowApprovalFragment();
            }
        } else if ("PersonApprovalActivity".equals(type)) {
            if (position == 0) {
                return new PersonWaitingApprovalFragment();
            } else {
                return new PersonApprovedFragment();
            }
        } else if ("ConsumablesManageActivity".equals(type)) {
            if (position == 0) {
                return new OutboundOrderFragment();
            } else {
                return new InboundOrderFragment();
            }
        } else if ("IntoAndLeaveSiteApproveListActivity".equals(type)) {
            if (position == 0) {
                // Both tabs use the same fragment class and are told apart only by the constructor
                // argument, 1 or 2.
                return new IntoSiteApproveListFragment(1);
            } else {
                return new IntoSiteApproveListFragment(2);
            }
        } else if ("CreateNewCheckV2Activity".equals(type)) {
            if (position == 0) {
                return CreateNewCheckV2Fragment.newInstance("他人维修");
            } else {
                return CreateNewCheckV3Fragment.newInstance("自己维修");
            }

        } else {
            // An unmatched type yields null for both positions.
            return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses a fragment the FragmentManager already holds for this position and
        // calls getItem only when none exists. Recording its result, not a fresh getItem call,
        // keeps the map pointing at the instance actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentSparseArray.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before delegating, so lookups stop returning a page the superclass
        // is detaching.
        this.fragmentSparseArray.remove(position);
        super.destroyItem(container, position, object);
    }

}
