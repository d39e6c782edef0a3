/*
 * Holds one flag text; the class offers no setter, so the value is read only through getFlag.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

import java.io.Serializable;

public class CheckEquipIsInBuildBean implements Serializable {
    private String flag;

    public String getFlag() {
        return flag;
    }
}
