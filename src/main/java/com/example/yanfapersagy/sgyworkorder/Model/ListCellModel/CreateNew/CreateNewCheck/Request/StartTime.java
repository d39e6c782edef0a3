/*
 * Serializable holder for one type string, whose toString prints it as StartTime{type='...'}.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request;

import java.io.Serializable;

public class StartTime implements Serializable {
    public String type;

    @Override
    public String toString() {
        return "StartTime{" +
                "type='" + type + '\'' +
                '}';
    }
}
