/*
 * Left, right and center click callbacks, each given the clicked view and an int type.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

import android.view.View;

public interface MyNavClick {

    public void leftClick(View view, int clickType);

    public void rightClick(View view, int clickType);

    public void centerClick(View view, int clickType);
}
