/*
 * One completion requirement item: id, content, state and opinion from the server, photos and
 * object messages, and local Bitmaps with their pending upload keys and paths.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class Completion_item_asks implements Serializable{


    /**
     * id : ci_20190401101838_0418813007
     * content : 项目与设计问题反馈
     * state : nm
     * opinion :
     */
    public boolean isCheck;

    public ArrayList<String> photos = new ArrayList<>();
    public String id;
    public String content;
    public String state;
    public String opinion;
    public ArrayList<Obj_msg> obj_msg = new ArrayList<>();

    //本地所需字段
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public ArrayList<String> unLoadKeys = new ArrayList<>();
    public ArrayList<String> unLoadPath = new ArrayList<>();

    /**
     * Writes an empty list in place of bitmaps, since Bitmap is not Serializable, and puts the
     * original back in finally. A copy read back from the stream therefore has an empty bitmaps
     * list, not the images.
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
