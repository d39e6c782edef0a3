/*
 * Wraps one int count supplied at construction; with no setter it stays fixed afterwards.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.bean;

public class SearchNumber {
    private int searchcount;
    public SearchNumber(int searchcount) {
        this.searchcount = searchcount;
    }

    public int getSearchcount() {
        return searchcount;
    }

}
