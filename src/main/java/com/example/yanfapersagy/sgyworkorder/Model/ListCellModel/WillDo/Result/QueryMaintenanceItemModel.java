/*
 * Holds one maintenance record for an order: ids, descriptions, costs kept as strings, and four
 * lists (custom, manhour, consumable, location) that all start empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryMaintenanceItemModel implements Serializable {
        public String order_id;
        public String matter_id;
        public String maintenance_description;
        public String warehouse_id;
        public String warehouse_name;
        public String feedback_remarks;
        /**
         * Costs are strings, so adding labor_cost and consumable_cost requires parsing them first.
         */
        public String labor_cost;
        public String consumable_cost;
        public String warranty;
        public String wo_number;
        /**
         * Non-null defaults let callers iterate these lists without null checks unless something
         * sets a field to null.
         */
        public ArrayList<Custom> custom=new ArrayList<>();
        public ArrayList<Manhour> manhour=new ArrayList<>();
        public ArrayList<Consumable> consumable=new ArrayList<>();
        public ArrayList<Location> location=new ArrayList<>();
}
