/*
 * Describes one work inside a content item. It holds the domain, the objects covered, notice and
 * content text, tools, pre-confirmation text, confirm results and a created flag. The object lists
 * start empty, while tools and confirm_result stay null until assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConconBean implements Serializable {
    public String domain;
    public String domain_name;
    public ArrayList<ConObjBeab> content_objs = new ArrayList<>();;
    public String notice;
    public String content;
    public ArrayList<String> tools;
    public String pre_conform;
    public String work_name;
    public ArrayList<ConfirmResultBean> confirm_result;
    public Boolean iscreated  = false;
    public ArrayList<RObject> mRObjectsList = new ArrayList<>();;

    public List<String> obj_required_control = new ArrayList<>();
}
