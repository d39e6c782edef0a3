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
                // A null key on either side gives false, unless obj is this same object.
                return obj == this || (((Attachments) obj).key != null && ((Attachments) obj).key.equals(this.key));
            }
        }
        return false;
    }
}
