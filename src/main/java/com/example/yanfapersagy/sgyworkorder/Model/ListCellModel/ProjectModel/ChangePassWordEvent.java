/*
 * Empty class that carries no data, so only its type can distinguish it.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.ProjectModel;

public class ChangePassWordEvent {
}
