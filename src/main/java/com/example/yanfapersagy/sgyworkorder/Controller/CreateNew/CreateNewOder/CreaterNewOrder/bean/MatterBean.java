/*
 * Holds one matter of a draft: its name, the description with its fore, after and work-object
 * parts, and two photo lists. It also holds objects, SOPs, works, required controls, a footer text
 * and a saved flag. Unlike ContentBean, every description part except the footer starts as an
 * empty string.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MatterBean implements Serializable {

    public  String matter_name;
    public  String description = "";   //事项描述
    public String desc_forepart = ""; //（字符串）前部分
    public String desc_aftpart = "";//（字符串）后部分
    public  String desc_works_desc = ""; //（字符串）工作对象描述
    public ArrayList<String> desc_photos = new ArrayList<>();//（数组）图片描述literal 现场照片地址
    /**
     * A second photo list beside desc_photos; nothing here copies between them, so callers choose
     * which list a photo goes in.
     */
    public ArrayList<String> desc_photos_cache= new ArrayList<>();//（数组）图片描述literal 现场照片地址
    public ArrayList<DescObjBean> desc_objs = new ArrayList<>();;// （数组）对象
    public ArrayList<DescSopBean> desc_sops = new ArrayList<>();;//（数组）sop;
    public ArrayList<DescWorkBean> desc_works = new ArrayList<>();//（数组）工作
    public ArrayList<String> required_control = new ArrayList<>();
    public String description_foot;

    public boolean isSave;

    /**
     * Prints list sizes rather than items, as ContentBean does; desc_photos_cache, the text parts
     * and the footer are left out.
     */
    @Override
    public String toString() {
        return "MatterBean{" +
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
