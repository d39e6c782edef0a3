/*
 * Problem type tree. Top-level Content nodes hold childs, and each Child holds its own childs,
 * with problemTypeParentId naming the parent node's id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 问题类型的树结构
 */
public class QuestionTypeBean implements Serializable{
    public List<Content> content = new ArrayList<>();

    public static class Content {
        public String problemTypeId;

        public String problemTypeName;

        public String problemTypeParentId;

        public String type;

        /**
         * Defaults to 0 as an int unless set, unlike Child, whose level starts at 3.
         */
        public int level;

        public List<Child> childs = new ArrayList<>();

        public static class Child {
            public String problemTypeId;

            public String problemTypeName;

            public String problemTypeParentId;

            public String type;

            //时间限制
            public int limitTime;

            public String woFlowPlanId;

            /**
             * Starts at 3 unless the value is set, so a Child with no level set is treated as
             * level 3.
             */
            public int level = 3;
            public boolean isSelected;

            /**
             * Recursive list that starts empty, so a leaf type can be looped over without a null
             * check.
             */
            public List<Child> childs = new ArrayList<>();


        }
    }

}
