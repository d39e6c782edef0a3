/*
 * Carries one delay reason as an id and explanation text, both held as strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response;

import java.io.Serializable;

public class ApplyDelayReasonBean implements Serializable{
    /**
     * id : 0
     * explanation : 0
     */

    public String id;
    public String explanation;
}
