/*
 * Describes one photo by path, key, type and creator, with an optional in-memory Bitmap that
 * serialization leaves out.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Photo的类
 */

public class Photos implements Serializable{
    public String path;
    public Bitmap bitmap;
    public String key;
    public String type;
    public String name;
    public String create_time;
    public String creator_name;
    public String creator_id;

    public int itemType;

    /**
     * Nulls bitmap only while the default fields are written and restores it in finally, so even a
     * failed write keeps it; copies read back have bitmap null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        Bitmap local = bitmap;
        bitmap = null;
        try {
            out.defaultWriteObject();
        } finally {
            bitmap = local;
        }
    }
}
