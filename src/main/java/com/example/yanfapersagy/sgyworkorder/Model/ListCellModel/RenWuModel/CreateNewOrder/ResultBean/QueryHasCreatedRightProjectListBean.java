/*
 * Result model for the permitted-project list. Each Content entry carries an id, a name and
 * selection flags.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工程列表用来查询出所填之后的工程的id
 */
public class QueryHasCreatedRightProjectListBean implements Serializable{

    public List<Content> Content = new ArrayList<>();

    /**
     * The two boolean flags default to false, and isTake defaults to null until set.
     */
    public static class Content implements Serializable{
        /*工程的id*/
        public String project_id;

        /*工程的名称*/
        public String project_name;

        /*是否选中*/
        public boolean isCheck;

        /*是否是包含了全部子组织机构的第一个工程*/
        public boolean isLast;

        public String isTake ;
    }
}
