/*
 * Pairs a project id with its name for a project member.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class ProjectModelBean implements Serializable {
    public  String project_id ;//项目人员项目ID
    public String project_name;//项目人员项目name

}
