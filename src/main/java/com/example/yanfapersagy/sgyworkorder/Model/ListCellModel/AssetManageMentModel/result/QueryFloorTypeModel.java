/*
 * Serializable pair of a name string and a code string, with no behavior.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result;

import java.io.Serializable;

public class QueryFloorTypeModel implements Serializable {
    public String name;
    public String code;

}
