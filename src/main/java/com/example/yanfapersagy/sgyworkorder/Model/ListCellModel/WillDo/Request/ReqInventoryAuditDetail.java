/*
 * Request for one audit's detail, addressed by a flag and by process, routing, node and stream
 * ids. User and person ids come from Constant at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqInventoryAuditDetail extends BaseRequestModel {
   public String user_id = Constant.user_id;
   public String person_id = Constant.person_id;
   public String auditFlag;
   public String auditProcessId;
   public String auditRoutingId;
   public String auditNodeId;
   public String auditStreamId;
}
