/*
 * One component option of a check point: its name, code and ticked flag.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class MatterSteps2CInfoPointCmpt implements Serializable{
    public String name;
    public String code;
    public boolean isCheck;
}
