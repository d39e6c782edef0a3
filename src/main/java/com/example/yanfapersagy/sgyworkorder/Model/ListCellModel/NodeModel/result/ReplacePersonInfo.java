package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

/**
 *  替身人信息
 */
public class ReplacePersonInfo implements Serializable {
    /**
     * All four fields are text and start null.
     */
    public String replace_type;
    public String replace_person_id;
    public String replace_person_name;
    public String replace_person_position_id;
}
