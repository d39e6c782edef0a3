/*
 * Task lists split into processing and to-receive; both start empty rather than null, and the flag
 * defaults to false.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 任务的Model
 */

public class RenWuModel implements Serializable {
    public ArrayList<RenWuProcessing> processing = new ArrayList<>();  // 待处理任务列表
    public ArrayList<RenWuProcessing> to_receive = new ArrayList<>(); //待接收任务列表
    public boolean has_new_work_orders;
}
