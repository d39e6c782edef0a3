/*
 * Request body for creating or editing an inbound order: the target warehouse, date, total amount,
 * remark, attachments and the consumables being received. Operator ids are copied from Constant
 * when the request is built. Consumables is an inner class, so each item needs an enclosing
 * request instance, and its equals lets list lookups match items by template_id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReqCreateinBoundOrder extends BaseRequestModel implements Serializable {

    /**
     * 项目ID
     */
    public String project_id;

    /**
     * 是否修改入库单, 修改入库单需要传
     */
    public String warehousing_entry_id;

    /**
     * 操作人id
     */
    public String user_id = Constant.user_id;
    /**
     * Like user_id, person_id is read from Constant once, when this object is constructed; set it
     * again if Constant.person_id changes afterwards.
     */
    public String person_id = Constant.person_id;
    /**
     * 仓库id
     */
    public String warehouse_id;

    /**
     * 仓库名称
     */
    public String warehouse_name;

    /**
     * 入库日期
     */
    public String inbound_date;
    /**
     * 总数量
     */
    public String total_amount;

    /**
     * 备注
     */
    public String remark;

    /**
     * 附件
     */
    public List<Attachments> attachment = new ArrayList<>();

    /**
     * Starts empty; with the equals below, contains and remove find entries whose template_id
     * matches.
     */
    public List<Consumables> consumables = new ArrayList<>();

    public class Consumables implements Serializable {
        public boolean can_not_in_bound;
        /**
         * Two items match only when the argument has a non-empty template_id equal to this one's.
         * For example, both holding "t1" gives true, while an argument whose template_id is null
         * or "" gives false, even when an item is compared with itself. List.contains, indexOf and
         * remove all rely on this check.
         */
        public boolean equals(Object obj){
            if (obj!=null&&obj instanceof Consumables) {
                Consumables b = (Consumables) obj;
                if (!TextUtils.isEmpty(b.template_id) && b.template_id.equals(template_id)) {
                    return true;
                }
            }
            return false;
        }

        public String code;
        public String name;
        public String type;
        public String type_name;
        public String specification;
        public String unit;
        public String status;
        public String unit_price;
        public String physical_count;
        public String total_num;
        public String amount;
        /**
         * num starts as "0" in text form, so an item whose quantity was never entered carries zero
         * rather than null.
         */
        public String num = "0";
        public Object picture;
        public String warehouse_id;
        public String warehouse_name;
        public String limit_storage;
        public String supplier;
        public String brand;
        public String project_template_id;
        public String template_id;
        public String goods_shelf;
    }

}
