/*
 * Models a three-level tree in which ContentBeanXX holds ContentBeanX groups, and each group holds
 * ContentBean leaves, all with an id and a name. Each level keeps its own public flags: isChoice
 * at the top, isopen in the middle, and isChoice and ischangbg at the leaves. Nothing here carries
 * a change from one level to another, so callers must update children and parents themselves.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;
import java.util.List;

public class ChoseSheBeiBean implements Serializable {

    public static class ContentBeanXX implements Serializable {
        private String obj_id;
        private String obj_name;
        private List<ContentBeanX> content;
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

        /**
         * Returns the stored list instance, or null when none was set.
         */
        public List<ContentBeanX> getContent() {
            return content;
        }

        public void setContent(List<ContentBeanX> content) {
            this.content = content;
        }

        public static class ContentBeanX implements Serializable {
            private String obj_id;
            private String obj_name;
            private List<ContentBean> content;
            /**
             * Starts false; no method in this class reads or sets it.
             */
            public boolean isopen;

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

            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            /**
             * Outside code refers to it as ChoseSheBeiBean.ContentBeanXX.ContentBeanX.ContentBean,
             * since several classes in this package also declare a nested ContentBean.
             */
            public static class ContentBean implements Serializable {
                private String obj_id;
                private String obj_name;
                public boolean isChoice;
                /**
                 * Kept apart from isChoice, so the two flags can be true or false independently.
                 */
                public boolean ischangbg;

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
}
