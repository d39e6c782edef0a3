/*
 * All three click callbacks are no-ops, so subclasses override only the sides they handle and the
 * others are ignored.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

import android.view.View;

public abstract class MyNavClickDelegate implements MyNavClick {

    @Override
    public void leftClick(View view, int clickType) {

    }

    @Override
    public void rightClick(View view, int clickType) {

    }

    @Override
    public void centerClick(View view, int clickType) {

    }
}
