/*
 * Count entry for one work type: its code and display name as text, an int total and a nested
 * GetOrderCountBean overview, with plain accessors.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

public class GetOrderCountDataBean implements Serializable {
    private String work_type;
    private String work_type_name;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int total;
    private GetOrderCountBean overview;

    public String getWork_type() {
        return work_type;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public String getWork_type_name() {
        return work_type_name;
    }

    public void setWork_type_name(String work_type_name) {
        this.work_type_name = work_type_name;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public GetOrderCountBean getOverview() {
        return overview;
    }

    public void setOverview(GetOrderCountBean overview) {
        this.overview = overview;
    }
}
