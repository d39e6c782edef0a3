/*
 * Event payload: a list of index pairs, each with a value. Each RefreshBean fixes i, j and value
 * at construction but keeps them public.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted when data picked for info points should be written into the current step: each entry
 * names confirm_result index i, info point index j and the value.
 */
public class RefreshDataEvent {
    /**
     * Created empty, so a receiver can loop over it without a null check.
     */
    public List<RefreshBean> mList = new ArrayList<>();

    public static class RefreshBean {
        public int i;
        public int j;
        public String value;

        public RefreshBean(int i, int j, String value) {
            this.i = i;
            this.j = j;
            this.value = value;
        }
    }
}
