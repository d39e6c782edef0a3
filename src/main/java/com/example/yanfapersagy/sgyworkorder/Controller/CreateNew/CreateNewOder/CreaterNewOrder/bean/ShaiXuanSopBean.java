/*
 * Carries a list of sop entries together with the filter criteria offered for them. ItemBean pairs
 * the content list with a CriteriaBean, which holds lists of order types, fit objects, labels and
 * equip models. Order types and fit objects each carry a public isChoice flag and entries carry
 * isCheck, so selections live on these objects and not in a separate set.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;
import java.util.List;

public class ShaiXuanSopBean implements Serializable {

    public static class ItemBean implements Serializable {
        private List<ContentBean> content;
        private CriteriaBean criteria;

        /**
         * Returns the stored list, which may be null; setContent replaces it wholesale.
         */
        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public CriteriaBean getCriteria() {
            return criteria;
        }

        /**
         * Has the same fields as TuiJianSopBean2.ContentBean but is a separate type, so converting
         * between them means copying field by field.
         */
        public static class ContentBean implements Serializable {
            private String sop_id;
            private String sop_name;
            private String version;
            /**
             * Starts false and is read and written directly, with no accessor.
             */
            public boolean isCheck;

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
        }

        public static class CriteriaBean implements Serializable {
            /**
             * Inside CriteriaBean the name OrderTypeBean resolves to the nested class declared
             * below, not to the package-level OrderTypeBean, because a member type shadows a type
             * of the same package.
             */
            private List<OrderTypeBean> order_type;
            private List<FitObjsBean> fit_objs;
            private List<String> labels;
            /**
             * Public and without accessors, unlike the other criteria lists.
             */
            public List<EquipModelsBean> equip_models;

            public List<OrderTypeBean> getOrder_type() {
                return order_type;
            }

            public void setOrder_type(List<OrderTypeBean> order_type) {
                this.order_type = order_type;
            }

            public List<FitObjsBean> getFit_objs() {
                return fit_objs;
            }

            public List<String> getLabels() {
                return labels;
            }

            public static class EquipModelsBean implements Serializable {
                public String equip_model_id;
                public String equip_model_name;
            }

            public static class FitObjsBean implements Serializable {
                private String obj_id;
                private String obj_name;
                /**
                 * Independent of OrderTypeBean.isChoice; choosing a fit object does not change any
                 * order type's flag.
                 */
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

            public static class OrderTypeBean implements Serializable {
                private String code;
                private String name;
                public boolean isChoice;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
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
}
