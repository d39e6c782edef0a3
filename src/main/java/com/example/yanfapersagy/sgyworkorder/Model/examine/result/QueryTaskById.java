/*
 * Serializable result of looking up a check task by id. It holds the task's dates, names, state,
 * scores and counts as strings, plus lists of content classifications, score adjustments and
 * members, each starting empty. The nested ClassifysNew and Deductions classes are Serializable as
 * well, because serializing the outer object also writes the lists that hold them.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据id查询督查检查内容
 */
public class QueryTaskById implements Serializable {
    public List<ClassifysNew> classifys= new ArrayList<>();//检查内容
    public List<Deductions> deductions= new ArrayList<>();//加减分
    public List<Members> members= new ArrayList<>();
    public String askEndTime;
    public String askStartTime;
    public String criterionName;
    public String examineType;
    public String state;
    public String finalGoal;
    /**
     * Kept as a string, like every other score and count field here.
     */
    public String goal;//加减分
    public String groupManageZoneName;
    public String problemCount;
    public String projectId;
    public String projectName;
    public String taskId;
    public String taskName;
    public String totalScope;

    /**
     * 检查内容
     */
    public static class ClassifysNew implements Serializable{
        public String classifyName;
        public String goal;
        public String problemCount;
        public String taskClassifyId;
        public String manager;
    }

    /**
     * 加减分
     */
    public static class Deductions implements Serializable{
        public String deductionScore;
        public String issuesDesc;
        public String reasonDesc;
        public String taskDeductionId;
        /**
         * Each deduction carries its own picture list and Attachments list, both starting empty.
         */
        public List<String> pictures = new ArrayList<>();
        public List<Attachments> files = new ArrayList<>();
    }
}
