/*
 * Describes one configurable field of a task node: the config and field it belongs to, its key,
 * name and value, and its display, required, new, edit and filter flags as strings. It also
 * records where the field's data comes from and how it is entered. Several values are typed Object
 * because their shape varies, and isInit and isInitCanEdit hold local state that starts false.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

public class Config_Infos implements Serializable {
    /**
     * config_id : dm_00000001
     * config_name : 标准化展开元
     * field_id : fi_00000001
     * field_name : 质量编码
     * field_key : quality_code
     * field_value : xxxxx
     * display_field : Y
     * is_required : N
     * subordinate_field : {"personId":"us_00000001","objectList":[{"objectName":"第一标段","objectId":"ob_00000001"},{"objectName":"第二标段","objectId":"ob_00000002"}]}
     * new_field : Y
     * edit_field : Y
     * is_filter : N
     * order : 1
     * superior_field : {"field_id":"fi_00000001","field_name":"","field_key":""}
     * data_sources : {"data_sources_id":"da_00000001","data_sources_name":"邮箱","data_sources_key":"allAllAll","config_name":"标准化展开元","data_sources_url":"","data_sources_flag":"","create_time":"2019-03-13 07:26:11"}
     * entry_method : {"entry_method_id":"em_00000001","entry_method_key":"１１１１１","entry_method_name":"手机","show_key":"key","show_name":"name","create_time":"2019-03-13 07:26:11"}
     * is_edit_edit : Y
     * is_edit_new : N
     * build_id : bu_0000
     * temp_value : NUm-2
     * default : DEfault==2
     */


    public String order;
    /**
     * This field, like defaults, field_value, subordinate_field, extend_field_value and
     * return_field_value, holds whatever value was stored. Callers must check the runtime type
     * before casting, and Java serialization of this object fails if that value is not
     * serializable.
     */
    public Object superior_field;
    public DataSources data_sources;
    public Object defaults;

    public String build_id;
    public String temp_value;

    public String config_id;
    public String config_name;
    public String field_id;
    public String field_name;
    public String field_key;
    public Object field_value;
    public String new_field;
    public String display_field;
    public String customize_field;
    public Object subordinate_field;
    public EntryMethod entry_method;
    public String is_edit_new;
    public String is_edit_edit;
    public String is_filter;
    public String is_required;
    public Object extend_field_value;
    public String edit_field;

    public Object return_field_value;
    public String return_field_key;

    public boolean isInit;
    public boolean isInitCanEdit;


    /**
     * A non-static inner class, so each instance keeps a hidden reference to its enclosing
     * Config_Infos, which Java serialization writes as well. Creating one outside the outer class
     * needs outer.new EntryMethod().
     */
    public class EntryMethod implements Serializable {
        public String entry_method_id;
        public String entry_method_key;
        public String entry_method_name;
        public String show_key;
        public String show_name;
        public String create_time;
    }


    /**
     * The same inner-class rule as EntryMethod applies: each instance is bound to, and serialized
     * with, its enclosing Config_Infos.
     */
    public class DataSources implements Serializable {
        public String data_sources_id;
        public String data_sources_name;
        public String data_sources_key;
        public String config_name;
        public String data_sources_url;
        public String data_sources_flag;
        public String create_time;
    }
}
