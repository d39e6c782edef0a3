/*
 * Tab click callback, overloaded to receive either an int or the tab title.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

public interface MyTabBarInterface {


    public  void tabClick(int count);


    public  void tabClick(String tabTitle);

}
