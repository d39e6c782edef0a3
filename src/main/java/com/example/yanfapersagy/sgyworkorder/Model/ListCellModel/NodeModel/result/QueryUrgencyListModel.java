/*
 * One urgency level: id, name, description and update time, all as strings; describe may be an
 * empty string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

public class QueryUrgencyListModel implements Serializable {

    /**
     * update_time : 2017-12-26 10:48:51.489
     * describe :
     * urgency_id : 1
     * urgency_name : 普通
     */

    public String update_time;
    public String describe;
    public String urgency_id;
    public String urgency_name;
}
