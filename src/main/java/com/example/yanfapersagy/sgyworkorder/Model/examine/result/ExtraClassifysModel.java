/*
 * Holds three lists of Classifys (all, chosen and self-chosen) as one Serializable object.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import java.io.Serializable;
import java.util.List;

public class ExtraClassifysModel implements Serializable {
    public List<Classifys> allClassifys;
    public List<Classifys> chosenClassifys;
    public List<Classifys> selfChooseClassifys;
}
