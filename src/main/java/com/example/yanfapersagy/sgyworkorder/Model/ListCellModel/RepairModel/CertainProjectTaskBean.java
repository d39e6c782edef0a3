/*
 * Reuses AllProjectTaskBean's structure unchanged, adding no fields or behaviour.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel;

public class CertainProjectTaskBean extends AllProjectTaskBean{
}
