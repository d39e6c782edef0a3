/*
 * Groups the routing records to insert with the records to update, and both lists start empty.
 * Java serialization of this object also writes every element, so each element type must be
 * serializable.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Routing_operate implements Serializable {

    /**
     * insert_records : [{"record_id":"","info_id":"","operator_id":"","comment":"","operate_time":"","other1":"","other2":"","other3":""}]
     * update_records : [{"routing_control_id":"","audit_result":"","operation_flag":""}]
     */

    public List<Insert_records> insert_records = new ArrayList<>();
    public List<Update_records> update_records = new ArrayList<>();
}
