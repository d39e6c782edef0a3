/*
 * User record mapped by plain field names: person and contact details, auth values, a
 * password-state code with its extra info, an admin flag, and the user's authorizations and
 * projects as nested lists. None of the fields has an initializer.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel;

import java.util.List;

public class UserContent2 {

    public String person_id;
    /**
     * Unlike the lists in UserContent, these two stay null when their key is absent, so callers
     * must check before iterating.
     */
    public List<Authorization> authorizations;
    public List<Project> projects;
    public String name;
    public String loginDevice;
    public String gender;
    public String head_portrait;
    public String phone_num;
    public String userId;
    public String pd;
    public String authUserAuthMAC;
    public String authUserAuthNum;
    public String authUserAuthToken;
    public String birthday;
    public String userFrom;
    public String resultType;//密码状态
    public ResultTypeInfo resultTypeInfo;
    public String isAdmin;
    public String person_mail;
    public String userName;
    /**
     * One granted authorization; authorizationParentId names another entry by its authorizationId.
     */
    public static class Authorization{
        public String authorizationParentId;
        public String iconKey;
        public String authorizationId;
        public String objType;
        public String type;
        public String authorizationName;
        public String functionUrl;
    }

    public static class Project{
        public String projectId;
        public String projectName;
    }

    /**
     * Extra details that travel with resultType, including tokens and the reset-type code.
     */
    public static class ResultTypeInfo{
        public String platformAuthorizationCode;
        public String accessToken;
        //1:登录密码 2:原始密码待修改 3:验证码登录但没注册
        public String passwordResetType;
    }
}
