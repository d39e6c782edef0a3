/*
 * Wraps one SearchYiXuanBean reference given at construction and hands that same reference back.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.bean;

public class YiXuanUtil {

    private  SearchYiXuanBean DUIXIANG;
    public YiXuanUtil(SearchYiXuanBean DUIXIANG) {
        this.DUIXIANG = DUIXIANG;
    }

    public SearchYiXuanBean getDUIXIANG() {
        return DUIXIANG;
    }

}
