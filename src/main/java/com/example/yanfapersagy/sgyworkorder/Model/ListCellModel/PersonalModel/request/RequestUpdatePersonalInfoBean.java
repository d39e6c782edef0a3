/*
 * Profile update request. person_id and name copy Constant when the object is built, and
 * head_portrait is a one-slot array whose element stays null until the caller fills it.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.PuserModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

public class RequestUpdatePersonalInfoBean {
       public PuserModel puser= new PuserModel();
       public String person_id = Constant.person_id;
       public String name = Constant.person_name;
       public String gender ;
       public String birthday;
       public String id_number;
       public String phone_num;
       public String person_mail;
       public String[] head_portrait = new String[1];
}
