/*
 * Password change request bundling a new PuserModel with the old and new passwords, the user name
 * and userFrom. Nothing else is prefilled.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.PuserModel;

public class RequestChangedPassWordBean {
    public PuserModel puser= new PuserModel();
    public String newPassword;
    public String newRePassword;
    public String password;
    public String userFrom;
    public String userName;
}
