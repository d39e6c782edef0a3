/*
 * Stores, at construction, a page, a list, a position, a view group, a text view and a string. On
 * each click it hands all six to the page's onFilterItemClick, adding the clicked view.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

// Forwards a filter item click to the page together with the captured values.
public final class CommonSelectFilterClickListener implements View.OnClickListener {
    public final Common_Select_Page page;
    /**
     * Raw ArrayList: the element type is left to onFilterItemClick, which receives this same
     * reference.
     */
    public final ArrayList list;
    public final int position;
    public final ViewGroup group;
    public final TextView textView;
    public final String text;

    public CommonSelectFilterClickListener(Common_Select_Page page, ArrayList list, int position, ViewGroup group, TextView textView, String text) {
        this.page = page;
        this.list = list;
        this.position = position;
        this.group = group;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed last, after the values fixed when this listener was created.
        this.page.onFilterItemClick(this.list, this.position, this.group, this.textView, this.text, view);
    }
}
