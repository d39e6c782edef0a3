/*
 * Parent objects as two lists of ids and names, null when absent.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;
import java.util.List;

public class MatterSteps2CParent implements Serializable {

    public List<String> parent_ids;
    public List<String> parent_names;
}
