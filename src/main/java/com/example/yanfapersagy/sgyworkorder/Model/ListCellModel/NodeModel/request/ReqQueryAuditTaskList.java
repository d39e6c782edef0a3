package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class ReqQueryAuditTaskList extends BaseRequestModel {



    /**
     *  user_id	String	用户id
     *  project_id	String	工程ID
     *  person_id	String	负责人ID
     *  task_from_type	String	来源类型
     *  task_type	Object	任务类型
     *  isOvertime	String	是否逾期
     *  domain_require	String	要求时间
     *  order_field	String	排序字段
     *  orderBy	String	排序方式
     * show_audit_step	String	是否显示审核步骤
     * page_size	int	每页显示条数
     * page	int	页码
     */

    public String user_id =Constant.user_id;
    public String project_id =Constant.project_id;
    public String person_id =Constant.person_id;
    public String domain_require;
    public String task_from_type;
    public String isOvertime;
    public Task_type task_type;
    public String order_field;
    public String orderby;
    /**
     * 0不显示审核步骤
     * 1显示审核步骤
     */
    public String show_audit_step = "1";
    /**
     * Defaults to 10 rows per page.
     */
    public int page_size = 10;
    /**
     * Primitive, so it is 0 until assigned. Callers set the page they want.
     */
    public int page;

}
