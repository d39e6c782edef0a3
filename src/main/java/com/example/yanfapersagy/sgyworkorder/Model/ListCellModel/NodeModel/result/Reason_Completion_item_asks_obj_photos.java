/*
 * A completion requirement with opinion, state and photo strings; ask is created at construction,
 * so it is non-null unless replaced.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;

public class Reason_Completion_item_asks_obj_photos implements Serializable {
    public String id;
    public String opinion;
    public String name;
    public String state;
    public ArrayList<String> photos = new ArrayList<>();
    public Ask ask = new Ask();
}
