/*
 * Problem-type node that nests further nodes of the same type through childs, forming a tree.
 * Every scalar field, including numeric-looking ids and counts, is a String.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryProblemTypesByTypeIdModel implements Serializable {

    /**
     * supplierClassName :
     * woFlowPlanId : 1064564013303922688
     * domainId :
     * handDeptId : 1260560485173907456
     * systemClass :
     * supplierClass :
     * executeCount : 1
     * handDeptName : 后勤物业部-1
     * type : p1
     * limitTime :
     * urgentId : 1
     * problemTypeId : 810256597940256768
     * problemTypeParentId :
     * urgentName : 加急展示名称
     * childs : []
     * systemClassName :
     * problemTypeName : 自定义类型
     * domainName :
     */

    public String supplierClassName;
    public String woFlowPlanId;
    public String domainId;
    public String handDeptId;
    public String systemClass;
    public String supplierClass;
    public String executeCount;
    public String handDeptName;
    public String type;
    public String limitTime;
    public String urgentId;
    public String problemTypeId;
    public String problemTypeParentId;
    public String urgentName;
    public String systemClassName;
    public String problemTypeName;
    public String domainName;
    /**
     * Starts empty rather than null, so a node built without children reads as a leaf and code
     * walking the tree can iterate childs directly; recursion depth equals tree depth.
     */
    public ArrayList<QueryProblemTypesByTypeIdModel> childs=new ArrayList<>();
}
