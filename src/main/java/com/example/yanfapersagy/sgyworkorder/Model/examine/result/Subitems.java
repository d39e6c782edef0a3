/*
 * A plain Serializable holder of three strings; unlike the other models here, it carries no
 * @Entity annotation.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import java.io.Serializable;

public class Subitems implements Serializable
{
    /**
     * securityLevelCode : id
     * problemTotalNum : 问题数量
     * securityLevelName : 模块名称
     */

    public String securityLevelCode;
    public String problemTotalNum;
    public String securityLevelName;
}
