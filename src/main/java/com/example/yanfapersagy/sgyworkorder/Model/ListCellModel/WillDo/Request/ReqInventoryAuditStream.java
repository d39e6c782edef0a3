/*
 * Request that submits an audit result for one routing, node and stream. It carries an opinion
 * made of a description and a picture list.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

public class ReqInventoryAuditStream extends BaseRequestModel {

    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;

    public String auditResult;
    public String auditRoutingId;
    public String auditNodeId;
    public String auditStreamId;
    public AuditOpinion auditOpinion;

    /**
     * auditOpinion starts null. AuditOpinion is a non-static inner class, so it must be created
     * from an enclosing instance, as in req.new AuditOpinion().
     */
    public class AuditOpinion {
        public String describe;
        public List<String> pictures = new ArrayList<>();
    }

}
