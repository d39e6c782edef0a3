/*
 * Two public string fields, info and eventId, with no accessors.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

/**
 * 功能：受理审核。保存/重审
 */

public class CommonSuccessBean {
    public String info;
    public String eventId;  // 保存成功后返回的事件id
}
