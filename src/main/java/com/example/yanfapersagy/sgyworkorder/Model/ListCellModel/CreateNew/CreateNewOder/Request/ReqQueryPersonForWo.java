/*
 * Holds query parameters for the people on a work order, with user_id copied from Constant.user_id
 * at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryPersonForWo extends BaseRequestModel{

	public String user_id= Constant.user_id;;
	public String project_id;
	public String order_id;
	public String order_type;
	/**
	 * control_code defaults to "execute" and the three flags below default to false, so callers
	 * set only what differs.
	 */
	public String control_code="execute";

	public boolean all_flag=false;
	public boolean routing_flag=false;
	public boolean receipt_flag=false;
}
