/*
 * Declares an empty class with no constants or other members.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel;

public class EventManagerConstant {
}
