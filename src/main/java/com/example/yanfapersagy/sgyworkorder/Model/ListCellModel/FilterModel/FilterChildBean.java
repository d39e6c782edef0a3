/*
 * One selectable filter option: a checked flag, a display name and three code strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.FilterModel;

public class FilterChildBean {

    public boolean isCheck;
    public String describe; // 请求的code
    public  String code; // 对应title的code
    public  String codeNew; // 对应title的
    public String name; // childView 显示的文本

}
