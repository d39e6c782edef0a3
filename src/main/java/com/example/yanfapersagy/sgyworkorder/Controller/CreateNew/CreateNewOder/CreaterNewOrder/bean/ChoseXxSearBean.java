/*
 * Describes one search hit as a name, the info point it refers to and its parent chains, with a
 * selection flag. info_point and parents have getters only, and InfoPointBean carries its own id
 * and name with setters.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;
import java.util.List;

public class ChoseXxSearBean implements Serializable {

    public static class ContentBean implements Serializable {
        private String obj_name;
        private InfoPointBean info_point;
        private List<ParentsBean> parents;
        public boolean ischose;

        public String getObj_name() {
            return obj_name;
        }

        public void setObj_name(String obj_name) {
            this.obj_name = obj_name;
        }

        /**
         * Returns null when no info point was set, so callers that go on to getId or getName must
         * check first.
         */
        public InfoPointBean getInfo_point() {
            return info_point;
        }

        public List<ParentsBean> getParents() {
            return parents;
        }

        public static class ParentsBean implements Serializable {
            /**
             * Keeps names only, unlike the sibling ParentsBean types that also hold ids.
             */
            private List<String> parent_names;

            public List<String> getParent_names() {
                return parent_names;
            }
        }

        public static class InfoPointBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
