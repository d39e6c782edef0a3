package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result;

//待审批模型
public class PersonWaitingApprovalBean {
}
