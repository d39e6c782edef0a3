/*
 * Stores one inspection item result as an ObjectBox entity and passes through Java serialization.
 * Its cursor does not write the plain problems and deduction lists, while the ToMany fields carry
 * the stored links to problems and deductions.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

import java.io.Serializable;
import java.util.List;

@Entity
public class QueryTaskItemModel implements Serializable
{
    /**
     * Set by the cursor on every put; transient keeps it out of Java serialization.
     */
    transient BoxStore __boxStore;
    /**
     * userId : 用户id
     * taskItemResultId : 任务项结果id
     * itemName: 巡检项名称
     * status : 是否同步标记：null-同步成功  1-未同步
     * state： 0-合格 1-不合格 2-异常 3-无检查
     * finishTime: 完成时间
     * */
    @Id
    public long id;
    public String userId;
    public String taskItemResultId;
    public String taskItemId;
    public String itemName;
    public String status;
    public String state;
    /**
     * Neither this field nor itemLevel, itemSequence, objName, localProjectId, objId or objCode
     * has a Property in QueryTaskItemModel_, so the cursor's put never writes them.
     */
    public String imageLocalPath;
    public String itemType;
    public String itemLevel;
    public String itemSequence;
    public String objName;
    /**problemCount ：问题数量*/
    public String problemCount;
    /**
     * Kept in one string property through StringListConverter.
     */
    public List<String> pictures;
    public String finishTime;
    public String isUpload;
    /**problemTypeId：问题类型id*/
    public String problemTypeId;
    /**problemTypeName：问题类型名称*/
    public String problemTypeName;
    public String localProjectId;
    public String objId;
    public String objCode;
    public List<QueryProblemListModel> problems;
    public ToMany<QueryProblemListModel> queryProblems = new ToMany<>(this, QueryTaskItemModel_.queryProblems);

    /**deduction ：扣分*/
    public List<Deduction> deduction;
    public ToMany<Deduction> queryDeduction = new ToMany<>(this, QueryTaskItemModel_.queryDeduction);


}
