/*
 * Holds the to-audit and to-execute inspection-point counts as Strings, which stay null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

/**
 * 巡检点数量
 */
public class GetCheckTaskCountBean implements Serializable{
    public String to_audit_count;
    public String to_execute_count;

}
