/*
 * Holds one matter's content. It keeps the name and description, the description split into fore
 * and after parts, and a work-object text. It also holds lists of photos, objects, SOPs, works and
 * required controls. The lists start empty; matter_name, description and desc_forepart start null
 * while the other text parts start empty.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentBean implements Serializable {

    public  String matter_name;
    public  String description;   //事项描述
    public String desc_forepart; //（字符串）前部分
    public String desc_aftpart = "";//（字符串）后部分
    public  String desc_works_desc = ""; //（字符串）工作对象描述
    public ArrayList<String> desc_photos = new ArrayList<>();//（数组）图片描述literal 现场照片地址
    public ArrayList<ObjBean> desc_objs = new ArrayList<>();;// （数组）对象
    public ArrayList<CreatSopBean> desc_sops = new ArrayList<>();;//（数组）sop;
    public ArrayList<ConconBean> desc_works = new ArrayList<>();//（数组）工作
    public ArrayList<String> required_control = new ArrayList<>();

    /**
     * Prints list sizes rather than items to keep a log line short; two photos and one work print
     * desc_photos=2 and desc_works=1. Each list must be non-null here, since size() is called on
     * it.
     */
    @Override
    public String toString() {
        return "ContentBean{" +
                "matter_name='" + matter_name + '\'' +
                ", description='" + description + '\'' +
                ", desc_photos=" + desc_photos.size() +
                ", desc_objs=" + desc_objs.size() +
                ", desc_sops=" + desc_sops.size() +
                ", desc_works=" + desc_works.size() +
                ", required_control=" + required_control.size() +
                '}';
    }
}
