package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * projectName and space_names sit outside the sample block below and are filled separately from
 * the equipment fields.
 */
public class EquipPublicInfoModel {

    public String projectName;
    public ArrayList<String> space_names;

    /**
     * equip_id : 101
     * equip_category_name : 风机盘管
     * equip_local_name : EQ001
     * equip_local_id : EQ001
     * asset_id : 1
     * BIMID : 001
     * contract_id : 1
     * manufacturer : sdf
     * supplier : sdf
     * supplier_contactor : sdf
     * supplier_phone : sdf
     * supplier_fax : sdf
     * supplier_email : sdf
     * supplier_web : sdf
     * maintainer : sdf
     * maintainer_contactor : sdf
     * maintainer_phone : sdf
     * maintainer_fax : sdf
     * maintainer_email : sdf
     * maintainer_web : sdf
     * insurer : sdf
     * insurer_num : sdf
     * insurer_contactor : sdf
     * insurer_phone : sdf
     * status : sdf
     * dept : sdf
     * purchase_price : sdf
     * position : sdf
     * width : sdf
     * length : sdf
     * height : sdf
     * brand : sdf
     * specification : sdf
     * mass : sdf
     * material : sdf
     * product_date : sdf
     * service_life : sdf
     * principal : sdf
     * serial_num : sdf
     * warranty : sdf
     * system_name : sdf
     * maintain_cycle : sdf
     * maintain_deadline : sdf
     * start_date : sdf
     * maintain_id : sdf
     * picture : [{"key":"19","name":"XXXX.pgn","type":"img"}]
     * nameplate : [{"key":"19","name":"XXXX.pgn","type":"img"}]
     * drawing : [{"key":"19","name":"XXXX.pgn","type":"img"}]
     * archive : [{"key":"19","name":"XXXX.pgn","type":"img"}]
     * check_report : [{"key":"19","name":"XXXX.pgn","type":"img"}]
     * insurance_file : [{"key":"19","name":"XXXX.pgn","type":"img"}]
     */

    public String equip_id;
    public String equip_category_name;
    public String equip_local_name;
    public String equip_local_id;
    public String asset_id;
    public String BIMID;
    public String contract_id;
    public String manufacturer;
    public String supplier;
    public String supplier_contactor;
    public String supplier_phone;
    public String supplier_fax;
    public String supplier_email;
    public String supplier_web;
    public String maintainer;
    public String maintainer_contactor;
    public String maintainer_phone;
    public String maintainer_fax;
    public String maintainer_email;
    public String maintainer_web;
    public String insurer;
    public String insurer_num;
    public String insurer_contactor;

    public String insurer_phone;
    public String status;
    public String dept;
    /**
     * Price, dimensions, mass and the other numeric-looking fields are Strings, so parse them
     * before computing with them.
     */
    public String purchase_price;
    public String position;
    public String width;
    public String length;
    public String height;
    public String brand;
    public String specification;
    public String mass;
    public String material;
    public String product_date;
    public String service_life;
    public String principal;
    public String serial_num;
    public String warranty;
    public String system_name;
    public String maintain_cycle;
    public String maintain_deadline;
    public String start_date;
    public String maintain_id;
    /**
     * picture and nameplate start as empty lists, but drawing, archive, check_report and
     * insurance_file stay null until assigned, so check those four for null before iterating.
     */
    public ArrayList<Picture> picture = new ArrayList<>();
    /**
     * nameplate reuses the Picture type instead of having its own class.
     */
    public ArrayList<Picture> nameplate = new ArrayList<>();
    public ArrayList<Drawing> drawing;
    public ArrayList<Archive> archive;
    public ArrayList<Check_report> check_report;
    public ArrayList<Insurance_file> insurance_file;

    /**
     * Picture, Drawing, Archive, Check_report and Insurance_file have identical key, name and type
     * fields but are distinct types, so moving entries between these lists means copying them.
     */
    public static class Picture implements Serializable {
        /**
         * key : 19
         * name : XXXX.pgn
         * type : img
         */

        public String key;
        public String name;
        public String type;
    }

    public static class Drawing implements Serializable {
        /**
         * key : 19
         * name : XXXX.pgn
         * type : img
         */

        public String key;
        public String name;
        public String type;
    }

    public static class Archive implements Serializable {
        /**
         * key : 19
         * name : XXXX.pgn
         * type : img
         */

        public String key;
        public String name;
        public String type;
    }

    public static class Check_report implements Serializable {
        /**
         * key : 19
         * name : XXXX.pgn
         * type : img
         */

        public String key;
        public String name;
        public String type;
    }

    public static class Insurance_file implements Serializable {
        /**
         * key : 19
         * name : XXXX.pgn
         * type : img
         */

        public String key;
        public String name;
        public String type;
    }

}
