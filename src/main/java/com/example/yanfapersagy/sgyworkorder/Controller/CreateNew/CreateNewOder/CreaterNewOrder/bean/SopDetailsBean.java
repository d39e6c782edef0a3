/*
 * Holds the full description of an SOP as nested public-field classes. Top-level metadata sits
 * beside lists of tools, fit objects, equipment models and related links, and beside steps, each
 * holding StepContent entries. A StepContent names the objects it covers with their parents, a
 * space scope, and confirm results built from info points and custom items, both of which use the
 * AbnormalSet type. Every List field starts as an empty ArrayList; scalar fields, abnormal_set
 * references and wrong_ranges start null.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;

import java.util.ArrayList;
import java.util.List;

public class SopDetailsBean {

    public String project_id;
    public String sop_id;
    /**
     * Version count and step counts are kept as strings, so any arithmetic needs parsing first.
     */
    public String version_count;
    public String version;
    public List<String> version_explain;
    public String user_id;
    public String update_time;
    public String create_time;
    public String publish_status;
    public String sop_status;
    public String sop_name;
    public List<String> domains;
    public List<String> domains_names;
    public List<String> order_type;
    public List<String> order_type_names;
    public List<Tool> tools;
    public List<FitObj> fit_objs;
    public List<EquipModel> equip_models;
    public List<String> labels;
    public String extend_field;
    /**
     * Each Step groups StepContent entries, which hold the per-step objects, scope and confirm
     * results.
     */
    public List<Step> steps;
    public List<String> ref_sop_ids;
    public List<RelatedData> related_data;

    public static class Tool {
        public String tool;
        public String from_step;
    }

    public static class FitObj {
        public String obj_id;
        public String obj_type;
        public String obj_name;
        public String obj_source;
        public boolean is_revise;
    }

    public static class EquipModel {
        public String equip_model_id;
        public String equip_model_name;

        public String company_id;
        public String company_name;
    }

    /**
     * Step repeats sop_id, version and sop_name, and StepContent repeats them again; nothing here
     * keeps those copies in step with the parent bean.
     */
    public static class Step {
        public String sop_id;
        public String version;
        public String update_time;
        public String sop_name;
        public String temp_sop_id;
        public String step_count;
        public List<StepContent> step_content;
        public boolean from_sop;
        public String status_explain;

        public Step() {
            step_content = new ArrayList<>();
        }

        public static class StepContent {
            public String sop_id;
            public String version;
            /**
             * Step declares status_explain, a different name, so a value set under one name is not
             * found under the other.
             */
            public String stauts_explain;
            public String sop_name;
            public String step_count;
            public String update_time;
            public String domain;
            public String domain_name;
            public List<ContentObj> content_objs;
            public List<SpaceScope> space_scope;
            /**
             * obj_required_control and obj_show_item are plain string lists; nothing here ties
             * their entries to particular content_objs.
             */
            public List<String> obj_required_control;
            public String notice;
            public String pre_conform;
            public String pre_execute;
            public boolean from_sop;
            public List<ConfirmResult> confirm_result;
            public List<String> obj_show_item;
            /**
             * Primitives, so isScan and isPhoto read false until set.
             */
            public boolean isScan;
            public boolean isPhoto;

            public StepContent() {
                content_objs = new ArrayList<>();
                space_scope = new ArrayList<>();
                obj_required_control = new ArrayList<>();
                obj_show_item = new ArrayList<>();
                confirm_result = new ArrayList<>();
            }

            public static class ContentObj {
                public String obj_id;
                public String obj_type;
                public String obj_name;
                /**
                 * One object may carry several Parent entries, each with its own id and name
                 * lists.
                 */
                public List<Parent> parents;

                public ContentObj() {
                    parents = new ArrayList<>();
                }

                public static class Parent {
                    /**
                     * The id and name lists are filled separately; nothing here forces them to the
                     * same length.
                     */
                    public List<String> parent_ids;
                    public List<String> parent_names;

                    public Parent() {
                        parent_ids = new ArrayList<>();
                        parent_names = new ArrayList<>();
                    }
                }
            }

            public static class SpaceScope {
                public String obj_id;
                public String obj_type;
                public String obj_name;
            }

            public static class ConfirmResult {
                /**
                 * A confirm result can mix info points and custom items, plus a description,
                 * attachments and picture strings.
                 */
                public List<InfoPoint> info_points;
                public List<Custom> customs;
                public String description;
                public List<Attachments> att;
                public List<String> pic;

                public ConfirmResult() {
                    info_points = new ArrayList<>();
                    customs = new ArrayList<>();
                    att = new ArrayList<>();
                    pic = new ArrayList<>();
                }

                public static class InfoPoint {
                    public String id;
                    public String name;
                    public String code;
                    public String unit;
                    public String cmpt;
                    /**
                     * Declared as Object, so it holds whatever shape was assigned; callers must
                     * check its runtime type before casting, and WrongRange below is not
                     * referenced by it.
                     */
                    public Object wrong_ranges;
                    public AbnormalSet abnormal_set;

                    /**
                     * A type and values pair, both strings; no field in this class is declared
                     * with this type.
                     */
                    public static class WrongRange {
                        public String type;
                        public String values;
                    }
                }

                public static class Custom {
                    public String code;
                    public boolean is_select;
                    public List<String> items;
                    public String unit;
                    public String name;
                    public String type;
                    public String wrongs_info_code;
                    public AbnormalSet abnormal_set;
                    public List<String> wrongs;

                    public Custom() {
                        items = new ArrayList<>();
                        wrongs = new ArrayList<>();
                    }
                }
            }

            /**
             * Used by both InfoPoint and Custom; neither constructor creates one, so each
             * reference stays null until assigned.
             */
            public static class AbnormalSet {
                public String problem_type;
                public String problem_type_name;
                public String execute_type;
                public String execute_dept_id;
                public String execute_dept_name;
            }
        }
    }

    public static class RelatedData {
        public String name;
        public String url;
    }

    /**
     * Creates every top-level list empty; scalar fields such as sop_id and version stay null.
     */
    public SopDetailsBean() {
        domains = new ArrayList<>();
        domains_names = new ArrayList<>();
        order_type = new ArrayList<>();
        order_type_names = new ArrayList<>();
        tools = new ArrayList<>();
        fit_objs = new ArrayList<>();
        equip_models = new ArrayList<>();
        labels = new ArrayList<>();
        steps = new ArrayList<>();
        ref_sop_ids = new ArrayList<>();
        related_data = new ArrayList<>();
        version_explain = new ArrayList<>();
    }
}
