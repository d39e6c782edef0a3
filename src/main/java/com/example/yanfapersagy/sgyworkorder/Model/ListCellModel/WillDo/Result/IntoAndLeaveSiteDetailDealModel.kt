/*
 * Immutable value holder whose equals, hashCode and copy come from its five constructor
 * properties.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result

data class IntoAndLeaveSiteDetailDealModel(
        val itemType:Int,
        val title:String,
        val content:String,
        val fileUrl:String,
        val isShowLine:Boolean
)
