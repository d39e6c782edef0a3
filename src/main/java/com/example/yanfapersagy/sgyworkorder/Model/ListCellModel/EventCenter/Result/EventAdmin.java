/*
 * Empty, non-serializable class with no fields or methods.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result;

public class EventAdmin {

}
