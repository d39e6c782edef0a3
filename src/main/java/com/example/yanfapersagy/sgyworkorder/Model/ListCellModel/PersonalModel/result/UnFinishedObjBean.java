/*
 * Serializable result with a list of objects, each holding a name, code, id, from_data, order id
 * and an isLast flag that defaults to false.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnFinishedObjBean implements Serializable{
    public List<Content> Content =new ArrayList<>();
    public static class Content implements Serializable {
        public String obj_name;
        public String obj_code;
        public String obj_id;
        public String from_data;
        public String order_id;
        public boolean isLast;
    }
}
