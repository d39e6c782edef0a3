/*
 * One titled group of options in a filter, holding its child options.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.FilterModel;

import java.util.ArrayList;

public class FilterBean {

    public String title;
    public ArrayList<FilterChildBean> mList = new ArrayList<>();

    /**
     * Keeps the empty default list, so mList is never null after this constructor.
     */
    public FilterBean() {
    }

    /**
     * Stores the given list as is, so a null argument replaces the empty default.
     */
    public FilterBean(String title, ArrayList<FilterChildBean> mList) {
        this.title = title;
        this.mList = mList;
    }
}
