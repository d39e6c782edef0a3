/*
 * Declares one method that takes no arguments and returns a String.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

public interface Postpath {


    public String getlisten();     // 最基本的监听
}
