/*
 * Position marker within an order; person_id is copied from Constant.person_id when each instance
 * is built, so later changes there do not reach existing objects.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.io.Serializable;

public class ObjectSign implements Serializable {
    public String order_id;
    public String person_id = Constant.person_id;
    public String matter_id = "#"; // 任务id(兼任任务步骤id)
    public String obj_step_id = "#";
    public int mCurrentPos_obj;
    public int mCurrentPos_matter;
}
