/*
 * Holds a tag and a list of info points. Each point describes one value through its name, code,
 * data type, component codes and unit, and carries the value itself in one of several forms.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result;

import java.io.Serializable;
import java.util.ArrayList;

public class EquipDynamicInfoModel {

    public String tag;
    public ArrayList<Info_Points> info_Points;

    public static class Info_Points implements Serializable {

        public String info_name;
        public String info_code;
        public String data_type;
        public String app_cmpt_code;
        public String saas_cmpt_code;
        public String cmpt;
        /**
         * Typed as Object, so its runtime type can vary and callers have to test it before
         * casting.
         */
        public Object str_value;
        public String unit;
        /**
         * Starts as an empty list, so it is not null unless reassigned. The cmpt_data and
         * att_value lists start as null.
         */
        public ArrayList<String> str_arr_value = new ArrayList<>();
        public ArrayList<Cmpt_data> cmpt_data;
        public ArrayList<Att_value> att_value;

        public static class Cmpt_data implements Serializable {
            public String code;
            public String name;
        }

        public static class Att_value implements Serializable {
            public String name;
            public String type;
            public String key;
        }
    }

}
