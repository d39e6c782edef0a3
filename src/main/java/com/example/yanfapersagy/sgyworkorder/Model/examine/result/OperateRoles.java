/*
 * Serializable holder for an operator's icon, person name and position name, with no logic; unset
 * fields stay null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import java.io.Serializable;

/**
 * 责任单位
 */

public class OperateRoles implements Serializable {

    /**
     * operatePersonIcon :
     * operatePersonName : 管理员
     * operatePositionName : 项目经理
     */

    public String operatePersonIcon;
    public String operatePersonName;
    public String operatePositionName;
}
