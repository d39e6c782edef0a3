/*
 * Serializable holder for a list of tag entries; each entry keeps its tag text, a position and a
 * choice flag.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ManageEquipTagAndCountModel implements Serializable {
    public ArrayList<Contents> Content;

    public static class Contents implements Serializable {
        public String tag;
        public int position;
        /**
         * Starts false until set.
         */
        public boolean isChoice;
    }
}
