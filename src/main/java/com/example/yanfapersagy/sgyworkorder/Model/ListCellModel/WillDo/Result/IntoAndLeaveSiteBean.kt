package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result

//进退场事件结果
data class IntoAndLeaveSiteBean(
        var leave: Int,       //退场事件id
        var enter: Int        //进场事件id
)
