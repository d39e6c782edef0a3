/*
 * One permission on a task node, given as an id and a permission name string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

public class QueryTaskNodePermissionsModel implements Serializable {


    /**
     * permission_id : 37a66747-9556-4f8f-9059-112e6491f0dd
     * permission_name : asset_maintenance_center_pipeline_monitoring_point_property_modify
     */

    public String permission_id;
    public String permission_name;
}
