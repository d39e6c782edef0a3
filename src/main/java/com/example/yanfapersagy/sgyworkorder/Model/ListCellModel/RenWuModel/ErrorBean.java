/*
 * Records where a check failed: the device and matter positions, their codes, names and ids.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel;

import java.io.Serializable;

public class ErrorBean implements Serializable {
    public int objectPos;  // 设备索引
    public String obj_code; // 设备编号
    public String obj_name; // 设备名称
    public int matterPos; // 检查内容索引
    public String matter_name; // 检查内容名称
    public String matterId; // 检查内容ID
    public String $ID;
}
