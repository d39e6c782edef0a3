/*
 * Gathers the string codes the event center matches against, grouped into display styles (M_
 * prefix) and input styles (T_ prefix). Each code is a public static final String in a static
 * nested class, so callers can use EventCenter.ShowStyle.M_text without creating any instance.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter;

public class EventCenter {
    /**
     * Display-style codes. Apart from M_date_time, each value equals its constant name.
     */
    public static class ShowStyle {
        public static final String M_text = "M_text";
        public static final String M_textfile = "M_textfile";
        public static final String M_image = "M_image";
        public static final String M_file = "M_file";
        public static final String M_selfRepair = "M_selfRepair";
        public static final String M_tools = "M_tools";
        public static final String M_materials = "M_materials";
        public static final String M_check_review = "M_check_review";
        public static final String M_link_Order = "M_link_Order";
        public static final String M_link_Task = "M_link_Task";
        /**
         * The value is capitalized as "M_Date_Time" while the constant name is lower case, so
         * string comparisons must use this value, not the name's spelling.
         */
        public static final String M_date_time = "M_Date_Time";
        public static final String M_link_close = "M_link_close";
        public static final String M_voice = "M_voice";
        public static final String M_video = "M_video";
        public static final String M_link_Map = "M_link_Map";
        public static final String M_link_Object = "M_link_Object";
        public static final String M_link_exception_message = "M_link_exception_message";
    }

    /**
     * Input-style codes. Each value equals its constant name.
     */
    public static class InputStyle {
        public static final String T_item_tree = "T_item_tree";
        public static final String T_item_tree_multiple = "T_item_tree_multiple";
        public static final String T_item_message = "T_item_message";
        public static final String T_item_time_begin = "T_item_time_begin";
        public static final String T_item_time_end = "T_item_time_end";
        public static final String T_item_map = "T_item_map";
        public static final String T_object = "T_object";
        public static final String T_date = "T_date";
        public static final String T_time = "T_time";
        public static final String T_text = "T_text";
        public static final String T_textfile = "T_textfile";
        public static final String T_selfRepair = "T_selfRepair";
        public static final String T_tools = "T_tools";
        public static final String T_materials = "T_materials";
        public static final String T_voice = "T_voice";
        public static final String T_video = "T_video";
        public static final String T_image = "T_image";
        public static final String T_file = "T_file";
        public static final String T_link_exception_message = "T_link_exception_message";
        /**
         * Plain-text input that keeps a history of earlier entries.
         */
        public static final String T_textHis = "T_textHis";//文本有历史记录
    }
}
