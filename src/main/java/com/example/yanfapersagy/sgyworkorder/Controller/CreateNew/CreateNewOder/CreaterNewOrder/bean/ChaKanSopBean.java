/*
 * Holds SOP details as nested beans. ItemBean carries the SOP's id, name, version, name lists,
 * applicable objects, tools, related documents, equipment models and steps, and each StepsBean
 * holds its StepContentBean entries. Every type declared here implements Serializable. Getters
 * return the stored lists themselves, so a change a caller makes to one changes the bean, and a
 * field never assigned comes back as null.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outer class has no fields of its own; it only groups the nested beans. With no
 * serialVersionUID declared, the serialized form depends on the class shape, so adding or renaming
 * fields makes earlier serialized instances unreadable.
 */
public class ChaKanSopBean implements Serializable {

    public static class ItemBean implements Serializable {
        /**
         * Most private fields here have only a getter, so outside this class they can be set only
         * by Java deserialization or reflection; sop_name alone has a setter.
         */
        private String sop_id;
        private String sop_name;
        private String version;
        private List<String> order_type_names;
        private List<String> domains_names;
        private List<String> labels;
        private List<FitObjsBean> fit_objs;
        private List<ToolsBean> tools;
        private List<RelatedDataBean> related_data;
        private List<StepsBean> steps;
        /**
         * equip_models is public with no accessor and is read and written directly.
         */
        public List<EquipModelsBean> equip_models;

        public String getSop_id() {
            return sop_id;
        }

        public String getSop_name() {
            return sop_name;
        }

        public void setSop_name(String sop_name) {
            this.sop_name = sop_name;
        }

        public String getVersion() {
            return version;
        }

        public List<String> getOrder_type_names() {
            return order_type_names;
        }

        public List<String> getDomains_names() {
            return domains_names;
        }

        public List<String> getLabels() {
            return labels;
        }

        public List<FitObjsBean> getFit_objs() {
            return fit_objs;
        }

        public List<ToolsBean> getTools() {
            return tools;
        }

        public List<RelatedDataBean> getRelated_data() {
            return related_data;
        }

        public List<StepsBean> getSteps() {
            return steps;
        }

        public static class FitObjsBean implements Serializable {
            private String obj_name;

            public String getObj_name() {
                return obj_name;
            }

            public void setObj_name(String obj_name) {
                this.obj_name = obj_name;
            }
        }

        public static class ToolsBean implements Serializable {
            private String tool;

            public String getTool() {
                return tool;
            }
        }

        /**
         * Pairs a display name with a url; only the name has a setter.
         */
        public static class RelatedDataBean implements Serializable {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class EquipModelsBean implements Serializable {
            public String equip_model_name;
        }

        /**
         * A step repeats sop_id, sop_name, version and from_sop at its own level, and each
         * StepContentBean repeats them again, so every entry carries its own SOP identity apart
         * from the ItemBean.
         */
        public static class StepsBean implements Serializable {
            private String sop_id;
            private String sop_name;
            private String version;
            private boolean from_sop;
            private List<StepContentBean> step_content;

            public String getSop_id() {
                return sop_id;
            }

            public String getSop_name() {
                return sop_name;
            }

            public void setSop_name(String sop_name) {
                this.sop_name = sop_name;
            }

            public String getVersion() {
                return version;
            }

            /**
             * from_sop is a primitive, so it reads false whenever it was never set.
             */
            public boolean isFrom_sop() {
                return from_sop;
            }

            public List<StepContentBean> getStep_content() {
                return step_content;
            }

            public static class StepContentBean implements Serializable {
                private String sop_id;
                private String sop_name;
                private String version;
                private boolean from_sop;
                private String content;
                private String notice;
                private String pre_conform;
                private String domain;
                /**
                 * Serializing a StepContentBean also serializes this list, so its
                 * MatterSteps2Confirm entries must be serializable too, or writing fails with
                 * NotSerializableException.
                 */
                public ArrayList<MatterSteps2Confirm> confirm_result;

                public String getSop_id() {
                    return sop_id;
                }

                public String getSop_name() {
                    return sop_name;
                }

                public void setSop_name(String sop_name) {
                    this.sop_name = sop_name;
                }

                public String getVersion() {
                    return version;
                }

                public boolean isFrom_sop() {
                    return from_sop;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getNotice() {
                    return notice;
                }

                public String getPre_conform() {
                    return pre_conform;
                }

                public String getDomain() {
                    return domain;
                }
            }
        }
    }
}
