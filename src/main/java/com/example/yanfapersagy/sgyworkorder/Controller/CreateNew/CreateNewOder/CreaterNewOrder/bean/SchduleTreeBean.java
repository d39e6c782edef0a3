/*
 * Holds a three-level object tree with a count and a result string. The top list holds Content
 * nodes, each Content lists Child_objs, and each Child_objs lists Child_objs1 leaves, which have
 * no children. Every level carries the same obj_id, obj_name and obj_type fields and extends
 * BaseChoiceBean. No constructor creates any list, so every child list is null until a setter
 * supplies it.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;
import java.util.List;

public class SchduleTreeBean extends BaseChoiceBean implements Serializable{

    private int Count;
    private String Result;
    /**
     * Shares its name with its element type; Java keeps field and type names apart, so
     * List<Content> still refers to the nested class.
     */
    private List<Content> Content;

    public void setContent(List<Content> Content) {
        this.Content = Content;
    }

    public List<Content> getContent() {
        return Content;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public int getCount() {
        return Count;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getResult() {
        return Result;
    }

    /**
     * Static nested, so it can be created without a SchduleTreeBean instance.
     */
    public static class Content extends BaseChoiceBean implements Serializable {

        private String obj_id;
        private String obj_name;
        private String obj_type;
        private List<Child_objs> child_objs;

        public void setObj_id(String obj_id) {
            this.obj_id = obj_id;
        }

        public String getObj_id() {
            return obj_id;
        }

        public void setObj_name(String obj_name) {
            this.obj_name = obj_name;
        }

        public String getObj_name() {
            return obj_name;
        }

        public void setObj_type(String obj_type) {
            this.obj_type = obj_type;
        }

        public String getObj_type() {
            return obj_type;
        }

        public void setChild_objs(List<Child_objs> child_objs) {
            this.child_objs = child_objs;
        }

        public List<Child_objs> getChild_objs() {
            return child_objs;
        }
    }

    /**
     * Not static: building one with new needs an enclosing SchduleTreeBean, written outer.new
     * Child_objs(), unlike Content.
     */
    public class Child_objs extends BaseChoiceBean {
        private String obj_id;
        private String obj_name;
        private String obj_type;
        /**
         * Its element type is a separate class rather than Child_objs, so the tree cannot nest
         * deeper than three levels.
         */
        private List<Child_objs1> child_objs;

        public void setObj_id(String obj_id) {
            this.obj_id = obj_id;
        }

        public String getObj_id() {
            return obj_id;
        }

        public void setObj_name(String obj_name) {
            this.obj_name = obj_name;
        }

        public String getObj_name() {
            return obj_name;
        }

        public void setObj_type(String obj_type) {
            this.obj_type = obj_type;
        }

        public String getObj_type() {
            return obj_type;
        }

        public void setChild_objs(List<Child_objs1> child_objs) {
            this.child_objs = child_objs;
        }

        public List<Child_objs1> getChild_objs() {
            return child_objs;
        }
    }

    /**
     * Leaf level with no child list; like Child_objs it is an inner class and needs an enclosing
     * SchduleTreeBean instance.
     */
    public class Child_objs1 extends BaseChoiceBean {
        private String obj_id;
        private String obj_name;
        private String obj_type;

        public void setObj_id(String obj_id) {
            this.obj_id = obj_id;
        }

        public String getObj_id() {
            return obj_id;
        }

        public void setObj_name(String obj_name) {
            this.obj_name = obj_name;
        }

        public String getObj_name() {
            return obj_name;
        }

        public void setObj_type(String obj_type) {
            this.obj_type = obj_type;
        }

        public String getObj_type() {
            return obj_type;
        }
    }
}
