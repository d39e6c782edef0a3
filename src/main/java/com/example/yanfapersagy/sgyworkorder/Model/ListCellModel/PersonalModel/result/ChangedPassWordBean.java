/*
 * Result wrapper holding a list of entries, each carrying a resultType string; the list starts
 * empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChangedPassWordBean implements Serializable{

    public List<Content> content = new ArrayList<>();


    public static class Content {
        public String resultType;

    }
}
