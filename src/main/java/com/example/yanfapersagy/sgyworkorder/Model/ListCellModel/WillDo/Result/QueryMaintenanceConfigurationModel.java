/*
 * Holds maintenance configuration settings: most entries are typed as Object so any value shape
 * can be stored, while custom is a string list that starts empty and version is a string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryMaintenanceConfigurationModel implements Serializable {
    /**
     * Object-typed fields carry no structure here; callers must check the actual type before using
     * them.
     */
    public Object object;
    public Object problem_representation;
    public Object problem_cause;
    public List<String> custom = new ArrayList<>();
    public Object material;
    public Object feedback_remarks;
    public Object warranty;
    public Object manhour;
    public Object exe_manhour;
    public Object audit_manhour;
    public String version;

}
