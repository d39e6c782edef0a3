/*
 * Holds one page of audit stream records: a total count string and a list of QueryAuditStreamModel
 * entries. Each entry nests an ApplyContent block with detail rows, a list of AuditSteps (each
 * with its AuditNodes), an AuditOpinion and a list of AuditFiles. All nested types are non-static
 * inner classes, so creating one needs an enclosing instance, and serializing one also serializes
 * that enclosing object.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryAuditStreamListModel implements Serializable{
    public String totalCount;
    /**
     * Starts null, so an empty result and a missing list look different to callers.
     */
    public List<QueryAuditStreamModel> contents;

    /**
     * A non-static inner class: each instance keeps a hidden reference to the outer list object,
     * and that object is serialized along with it.
     */
    public class QueryAuditStreamModel implements Serializable{
        public String applyPersonName;
        public String auditResult;
        public String projectId;
        public List<AuditFiles> applyFiles;
        public AuditOpinion auditOpinion;
        /**
         * Typed as Object, so its runtime type depends on how the data was filled in, and callers
         * must check it before casting.
         */
        public Object extendField;
        public String applyPositionId;
        public String applyLink;
        public List<AuditSteps> auditSteps;
        public ApplyContent applyContent;
        /**
         * Pictures are plain strings here, whereas AuditOpinion has its own separate picture list.
         */
        public List<String> applyPictures;
        public String auditRoutingId;
        public String businessTypeName;
        public String applyDescribe;
        public String projectName;
        public String auditStreamState;
        public String auditNodeId;
        public String applyTime;
        public String applyPersonIcon;
        public String applyPersonId;
        public String businessId;
        public String auditProcessId;
        public String businessType;
        public String creatorId;
        public String businessTypeIcon;
        public String auditStreamId;
    }

    public class ApplyContent implements Serializable{
        public String type;
        public List<QueryAuditStreamDetails> details;
    }

    /**
     * Most fields are strings, even numeric ones such as amount and unit_price; only equip_dispose
     * and equip_status are ints and default to 0 when absent.
     */
    public class QueryAuditStreamDetails implements Serializable{
        public String amount;
        public String apply_time;
        public String borrow_num;
        public String brand;
        public String category_code;
        public String category_name;
        public String code;
        public String consumable_material_id;
        public String equip_code;
        public int equip_dispose;
        public String equip_id;
        public String equip_name;
        public int equip_status;
        public String goods_shelf;
        public String limit_storage;
        public String name;
        public String num;
        public String other_dispose;
        public String outbound_num;
        /**
         * Element type is Object, so callers cannot rely on a fixed type for each picture entry.
         */
        public List<Object> picture;
        public String position;
        public String public_tool_id;
        public String public_tool_name;
        public String specification;
        public String supplier;
        public String template_id;
        public String tool_local_id;
        public String tool_type_code;
        public String tool_type_name;
        public String total_num;
        public String type;
        public String type_name;
        public String unit;
        public String unit_price;
        public String warehouse_id;
        public String warehouse_name;
    }

    /**
     * The completion values are strings, so any comparison, for example of audit_complete_num, has
     * to parse them first.
     */
    public class AuditSteps implements Serializable{
        public String audit_node_type;
        public String audit_node_id;
        public List<AuditNodes> auditNodes;
        public String audit_complete_flag;
        public String audit_complete_num;
        public String audit_completed;
    }

    public class AuditNodes implements Serializable{
        public String type;
        public String name;
        public String id;
    }

    public class AuditOpinion implements Serializable{
        public String describe;
        /**
         * The opinion's picture list starts empty, while most other lists in this file start null.
         */
        public List<String> pictures=new ArrayList<>();
    }

    public class AuditFiles implements Serializable{
        public String key;
        public String suffix;
        public String name;
    }
}
