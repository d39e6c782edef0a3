/*
 * Work-order body for submission: per-matter steps under the JSON key "matters", plus an
 * execute_status string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.SubmitOrder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SubmitOrderWoBody implements Serializable {

    @SerializedName("matters")
    public ArrayList<SubmitOrderWoObjsStep> matters = new ArrayList<>();
    /**
     * Not annotated, so Gson uses the field name itself as the key.
     */
    public String execute_status;
}
