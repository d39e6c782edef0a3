/*
 * Models a two-level list in which each ContentBeanX is a group with an id, a name and its own
 * list of ContentBean children. The group extends BaseChoiceBean, and each child tracks selection
 * in its public isChoice field. No code here ties a child's flag to its group, so any select-all
 * or count has to walk the content list.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;
import java.util.List;

public class ChoseLouCengBean implements Serializable {

    public static class ContentBeanX extends BaseChoiceBean implements Serializable {
        private String obj_id;
        private String obj_name;
        private List<ContentBean> content;

        public String getObj_id() {
            return obj_id;
        }

        public void setObj_id(String obj_id) {
            this.obj_id = obj_id;
        }

        public String getObj_name() {
            return obj_name;
        }

        public void setObj_name(String obj_name) {
            this.obj_name = obj_name;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * Stores the given list as is; a later getContent returns this same instance.
         */
        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean implements Serializable {
            private String obj_id;
            private String obj_name;
            public String obj_code;
            public boolean isChoice;

            public String getObj_id() {
                return obj_id;
            }

            public void setObj_id(String obj_id) {
                this.obj_id = obj_id;
            }

            public String getObj_name() {
                return obj_name;
            }

            public void setObj_name(String obj_name) {
                this.obj_name = obj_name;
            }
        }
    }
}
