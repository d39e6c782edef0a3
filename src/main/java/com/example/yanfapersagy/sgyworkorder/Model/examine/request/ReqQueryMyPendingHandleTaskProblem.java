/*
 * Lists my examination problems filtered by appeal state, member type, problem type, project and
 * department, sorted by orderByColumn; isAsc starts true, and there are no paging fields.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * FileName: ReqQueryMyPendingHandleTaskProblem
 * Profile:获取我的考核问题列表
 */
public class ReqQueryMyPendingHandleTaskProblem  extends BaseReqModel
{
    public Content content=new Content();
    public static class Content
    {
        public String appealState;
        public String memberType;
        public String orderByColumn;
        public String problemTypeId;
        public boolean isAsc=true;
        public String projectId;
        public String deptId;
    }
}
