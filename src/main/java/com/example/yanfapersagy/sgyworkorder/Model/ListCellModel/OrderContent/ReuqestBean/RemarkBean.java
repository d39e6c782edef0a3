/*
 * Serializable remark made of executor, time and text, with lists of sound records, pictures,
 * paths and temporary sounds.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.PictureBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;

import java.io.Serializable;
import java.util.ArrayList;

public class RemarkBean implements Serializable {

    public String executor_name;        //执行人名称
    public String executor_id;        //执行人id
    public String operate_time;    //操作时间
    public String description;           //文字描述
    /**
     * Every list starts empty, so callers can append to a freshly built bean without a null check.
     */
    public ArrayList<RecordBean> sounds=new ArrayList<>();                      //音频描述
    public ArrayList<PictureBean> pic_descs=new ArrayList<>();               //图片描述
    public ArrayList<String> path_list =new ArrayList<>();               //路径列表
    public ArrayList<RecordBean> temp_sounds =new ArrayList<>();                      //临时音频描述
}
