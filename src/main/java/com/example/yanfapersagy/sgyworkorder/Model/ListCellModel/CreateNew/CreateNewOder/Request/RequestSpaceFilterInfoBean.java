/*
 * Request-side filter bean with three public text fields and a reset.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Request;

import java.io.Serializable;

/**
 * The space filter: a building, floor or shaft (obj_id with its obj_type), or a room function type.
 */
public class RequestSpaceFilterInfoBean implements Serializable {
    public String obj_id;
    public String obj_type;
    public String room_func_type;

    /**
     * Empties every field with "" rather than null, so a reused filter keeps no stale choice and
     * reads as blank text, not null.
     */
    public void clearData() {
        this.obj_id = "";
        this.obj_type = "";
        this.room_func_type = "";
    }
}
