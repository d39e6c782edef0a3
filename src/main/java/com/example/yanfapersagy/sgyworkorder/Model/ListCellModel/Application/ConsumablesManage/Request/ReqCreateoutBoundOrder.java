/*
 * Request body for creating an outbound order: the source warehouse, date, remark, entrance type,
 * department, the receiver and the consumables being issued, optionally tied to a source through
 * source_type and source_id. Operator and receiver fields default to values copied from Constant
 * at construction, so the receiver starts as the same person as person_id unless a caller
 * overwrites it. Consumables is an inner class whose equals matches items by template id or
 * material id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReqCreateoutBoundOrder extends BaseRequestModel implements Serializable {
    /**
     * 操作人id
     */
    public String user_id = Constant.user_id;
    /**
     * 仓库id
     */
    public String warehouse_id;

    /**
     * 仓库名称
     */
    public String warehouse_name;

    /**
     * 出库日期
     */
    public String outbound_date;
    /**
     * 备注
     */
    public String remark;

    /**
     * 入口类型, 1: 领料出库, 2: 调拨出库, 3: 其他出库
     * 1: 工单领用, 2: 仓库调拨, 3: 其他退料
     */
    public String entrance_type;

    public String project_id;

    public String outbound_order_id;

    public String deparment_name;

    public String deparment_id;


    public String person_id = Constant.person_id;

    //接收人id
    public String receiver_id = Constant.person_id;

    //接收人姓名
    public String receiver_name = Constant.person_name;

    //接收人职位id
    public String receiver_position_id = Constant.project_position;

    /**
     * Starts empty, so items can be added directly; with the equals below, contains(item) finds an
     * existing entry that has the same template id or the same material id.
     */
    public List<Consumables> consumables = new ArrayList<>();

    public String source_type;
    public String source_id;

    public class Consumables implements Serializable {
        public String id;
        public String code;
        public String name;
        public String type;
        public String type_name;
        public String specification;
        public String unit;
        public String status;
        public String unit_price;
        public String physical_count;
        /**
         * outbound_num starts as "0", so an item with no quantity entered carries zero as text.
         */
        public String outbound_num = "0";
        public Object picture;
        public String warehouse_id;
        public String warehouse_name;

        public String brand;

        public boolean valid;

        /**
         * Matches when the argument's template_id is non-empty and equal to this one's, or
         * otherwise when its consumable_material_id is non-empty and equal. For example, template
         * ids "t1" and "t2" with both material ids "m9" gives true, while all four ids empty gives
         * false.
         */
        public boolean equals(Object obj) {
            if (obj != null && obj instanceof Consumables) {
                Consumables b = (Consumables) obj;
                if ((!TextUtils.isEmpty(b.template_id) && b.template_id.equals(template_id))
                        || (!TextUtils.isEmpty(b.consumable_material_id) && b.consumable_material_id.equals(consumable_material_id))) {
                    return true;
                }
            }
            return false;
        }

        public String outbound_order_id; //出库单id

        public String create_time; //创建时间

        public String project_id; //项目id

        public String consumable_material_id;//		耗材id

        public String project_template_id; //	项目模板id

        public String template_id;//	模板id
    }

}
