/*
 * Holds a list of parent ids and a list of parent names; with no constructor, both start null.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ResultParentBean implements Serializable {
    public ArrayList<String> parent_ids;
    public ArrayList<String> parent_names;
}
