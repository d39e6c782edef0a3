/*
 * Empty serializable marker class with no fields; its type alone carries meaning.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus;

import java.io.Serializable;

public class RepairOrderEventBus implements Serializable {

}
