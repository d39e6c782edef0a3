/*
 * Plain holder for one problem type, with its ids, name, rectification period and an isChoice
 * selection flag.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

/**
 * 检查项-问题类型列表-预警类型
 */
public class QueryProblemTypeListModel {
    public long id;
    public String problemTypeId;
    public String rectificationPeriod;
    public String problemTypeName;
    public boolean isChoice;
}
