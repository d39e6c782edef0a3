package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

public class Attachments implements Serializable{


    /**
     * name : 20190328172631.png
     * key : an_20190328172647_0725317738
     */

    public String name;
    public String key;
    public String type;
    public int itemType;


    /**
     * Equality uses key only; name, type and itemType are ignored, so list lookups and removals
     * match by key.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else {
            // instanceof also admits subclasses, which compare by key in the same way.
            if (obj instanceof Attachments) {
                // The other object's key is dereferenced, so a null key there throws
                // NullPointerException; a null this.key only gives false.
                return ((Attachments) obj).key.equals(this.key);
            }
        }
        return false;
    }
}
