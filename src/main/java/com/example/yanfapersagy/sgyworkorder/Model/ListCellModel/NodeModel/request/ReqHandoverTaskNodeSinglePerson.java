/*
 * Request model naming a task node, a handover target, a type and a nested ReqHandoverInfo with
 * from and to strings; user_id and person_id are copied from Constant at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqHandoverTaskNodeSinglePerson extends BaseRequestModel{


    /**
     * task_node_id : 02f5c576f3724b95a9f19dc7a0f21202
     * handover_person : 全部
     * handover_info : {"from":"责任人","to":["d32bd6f494b641fb883bfde3b008c4f9"]}
     * user_id : j
     * person_id : hy1
     * type : 单选
     */

    public String task_node_id;
    public String handover_person;
    public ReqHandoverInfo handover_info = new ReqHandoverInfo();

    public String type;
    public String user_id =Constant.user_id;
    public String person_id =Constant.person_id;


    /**
     * Non-static inner class; the field initializer above creates its instance with each request,
     * so handover_info starts non-null.
     */
    public class ReqHandoverInfo {
        /**
         * from :
         * to : ["d32bd6f494b641fb883bfde3b008c4f9"]
         */

        public String from;
        public String to;
    }
}
