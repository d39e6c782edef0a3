/*
 * Serializable model of an object and its info points, nested three levels: the bean holds one
 * ObjMsg, and ObjMsg holds a list of InfoPoint entries, each carrying its own values, wrongs,
 * wrong ranges and remarks. Every field starts as an empty string or an empty list rather than
 * null, so code can call string or list methods on a fresh instance. The toString methods chain
 * down the nesting, printing ObjMsg and then each InfoPoint through the list's own toString.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CWrongRanges;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.RemarkBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExceptionMessagePointBean implements Serializable {
    /**
     * obj_id : 22220
     * info_points : [{"description":"","id":"87cd8a5fcc524c0d94509e31a19adc64",
     * "code":"10102000000008","name":"烟感2","unit":"","values":[],"value":"",
     * "wrongs":[],"wrong_ranges":[],"remarks":null},{"description":"","id":
     * "87443824080511e88cb600163e00269d",
     * "code":"10102000000014","name":"测试点","unit":"",
     * "values":["8","7"],"value":"","wrongs":[],"wrong_ranges":[{"type":1,"wrongRange":"0t10"}]
     * ,
     * "remarks":null} ]
     * obj_type : 1
     * obj_name : 5栋五层消防接地
     * obj_code : 26385220
     */

    public ObjMsg obj_msg = new ObjMsg();

    /**
     * Delegates to ObjMsg.toString, which in turn prints info_points through List.toString and so
     * reaches each InfoPoint.
     */
    @Override
    public String toString() {
        return "ExceptionMessagePointBean{"
                + "obj_msg=" + obj_msg +
                '}';
    }

    /**
     * Static nested, so it can be instantiated and serialized on its own without an enclosing bean
     * instance.
     */
    public static class ObjMsg implements Serializable {
        @Override
        public String toString() {
            return "ObjMsg{" +
                    "obj_id='" + obj_id + '\'' +
                    ", obj_name='" + obj_name + '\'' +
                    ", obj_type='" + obj_type + '\'' +
                    ", obj_code='" + obj_code + '\'' +
                    ", info_points=" + info_points +
                    '}';
        }

        /**
         * Identifying fields default to empty strings; toString wraps them in quotes, so an unset
         * field prints as '' rather than null.
         */
        public String obj_id = "";
        public String obj_name = "";
        public String obj_type = "";
        public String obj_code  ="";

        /**
         * description :
         * id : 87cd8a5fcc524c0d94509e31a19adc64
         * code : 10102000000008
         * name : 烟感2
         * unit :
         * values : []
         * value :
         * wrongs : []
         * wrong_ranges : []
         * remarks : null
         */

        public List<InfoPoint> info_points = new ArrayList<>();

        /**
         * Nested Serializable item; Java serialization of the whole bean succeeds only if every
         * element held in its lists is also serializable.
         */
        public static class InfoPoint implements Serializable {
            @Override
            public String toString() {
                return "InfoPoint{" +
                        "description='" + description + '\'' +
                        ", id='" + id + '\'' +
                        ", code='" + code + '\'' +
                        ", name='" + name + '\'' +
                        ", unit='" + unit + '\'' +
                        ", values=" + values +
                        ", value='" + value + '\'' +
                        ", wrongs=" + wrongs +
                        ", wrong_ranges=" + wrong_ranges +
                        ", remark=" + remark +
                        '}';
            }

            /**
             * String fields default to empty and list fields to empty lists, matching the empty
             * values in the sample above.
             */
            public String description = "";
            public String id = "";
            public String code = "";
            public String name = "";
            public String unit = "";
            public List<String> values = new ArrayList<>();
            public String value = "";
            public List<String> wrongs = new ArrayList<>();
            /**
             * wrongRange : 0t10
             * type : 1
             */

            public List<MatterSteps2CWrongRanges> wrong_ranges = new ArrayList<>();
            /**
             * content : 2|f
             * picture_url : f
             */

            public List<RemarkBean> remark = new ArrayList<>();


        }
    }


}
