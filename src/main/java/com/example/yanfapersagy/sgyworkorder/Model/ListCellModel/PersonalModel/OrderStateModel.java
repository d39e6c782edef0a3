/*
 * Choice list of order states: Count plus code, name and description entries, each with an
 * isChoice selection flag.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The outer class is not Serializable, although each Content entry is.
 */
public class OrderStateModel {
    public int Count;
    public ArrayList<Content> Content;
    public static class Content implements Serializable {
        public String code;
        public String name;
        public String description;
        public boolean isChoice;
    }
}
