/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result;

public class queryPersonForWoModel {
}
