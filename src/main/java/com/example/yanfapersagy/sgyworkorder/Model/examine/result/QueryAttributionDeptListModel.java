/*
 * ObjectBox entity for one department (deptId, deptName) keyed by Id; the isChoice flag has no
 * slot in its cursor's put.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 *
 * 可立即整改,归属部门列表
 */
@Entity
public class QueryAttributionDeptListModel {

    /**
     * deptId : b21ce12457cf40028c2b43455ab82da8
     * deptName : 制冷在建机房
     */
    @Id
    public long Id;
    public String deptId;
    public String deptName;
    public boolean isChoice;
}
