/*
 * Holds one completion requirement: its server fields, a nested Ask, photo and item lists, and
 * local entry state such as pending upload keys and paths and decoded Bitmaps.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class Completion_Ask implements Serializable{
    public String name;
    public String opinion;
    public String state;
    public boolean isCheck;

    public Ask ask = new Ask();
    public ArrayList<String> photos = new ArrayList<>();
    public ArrayList<String> item = new ArrayList<>();


    //动态录入所需字段
    public ArrayList<String> unLoadKeys = new ArrayList<>();
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public ArrayList<String> unLoadPath = new ArrayList<>();
    public transient boolean is_edit_text;
    public String id;

    /**
     * Bitmap is not Serializable, so the list is swapped for an empty one while the default fields
     * are written, then restored in finally. With three bitmaps, the stream holds an empty list
     * and this object keeps all three, even if writing throws.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        ArrayList<Bitmap> local = bitmaps;
        bitmaps = new ArrayList<>();
        try {
            out.defaultWriteObject();
        } finally {
            bitmaps = local;
        }
    }
}
