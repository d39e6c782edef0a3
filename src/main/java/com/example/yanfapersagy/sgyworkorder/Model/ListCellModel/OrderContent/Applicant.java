package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.io.Serializable;

//申请人
//{
// 	"$ID": "34",
// 	"person_id": "",
// 	"person_name": ""
// }

public class Applicant implements Serializable {
    ///申请人id
    public String person_id = Constant.person_id;

    ///申请人name
    public String person_name = Constant.person_name;

    ///申请人头像
    public String head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
}
