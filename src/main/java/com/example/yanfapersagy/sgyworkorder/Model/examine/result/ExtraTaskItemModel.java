/*
 * Serializable carrier for one task item: its ids, names, state code, QR code, project, related
 * task objects and two flags, all public fields with no logic; unset strings and lists stay null
 * and the flags false.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import java.io.Serializable;
import java.util.List;

public class ExtraTaskItemModel implements Serializable {
    /**
     * 1 待审核  2待指派 3待处理 4待复查  5待申诉审核 6已申诉待核实 待暂定处理
     */
    public String state;
    public String itemName;
    public String objId;
    public String taskItemId;
    public String taskId;
    public List<TaskObject> classTaskObjectList;
    public String qrCode;
    public String projectId;
    public TaskObject searchTaskObject;
    public boolean operateFlag;
    public boolean isScaned;

    public String objCode;
    public String objName;
    public String projectName;
    public String taskItemResultId;
}
