/*
 * Holds a single operation_flag string, null until assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class VerifyRoutingControlModel implements Serializable {
    public String operation_flag;
}
