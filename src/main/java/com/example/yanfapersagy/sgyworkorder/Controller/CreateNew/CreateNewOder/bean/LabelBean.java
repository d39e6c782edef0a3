/*
 * Plain mutable pair of a public name and a chosen flag.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.bean;

/**
 * 功能描述：  标签bean类
 */

public class LabelBean {
    public  String name;
    public  boolean isChose;
}
