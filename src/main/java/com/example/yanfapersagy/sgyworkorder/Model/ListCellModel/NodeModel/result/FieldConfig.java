/*
 * Pairs a task node's dynamic field configs with its completion requirements; both lists start
 * empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FieldConfig implements Serializable {
    public List<Config_Infos> dynamic_config = new ArrayList<>();
    public List<Completion_Ask> completion_ask = new ArrayList<>();
}
