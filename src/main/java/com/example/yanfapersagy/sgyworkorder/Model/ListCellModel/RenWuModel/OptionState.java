/*
 * Selected answer index plus a done flag, both starting at 0 and false.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel;

public class OptionState {
    public int numIndex; // 单项选择题 多个答案的选择后的索引
    public boolean isDone;
}
