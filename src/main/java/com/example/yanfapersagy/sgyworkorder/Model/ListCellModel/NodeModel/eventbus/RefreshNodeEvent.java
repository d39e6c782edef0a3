/*
 * Fieldless class: an instance carries no data, only its type.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus;

public class RefreshNodeEvent {
}
