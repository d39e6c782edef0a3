/*
 * Groups a title with a list of BoHuiCellModel rows; dataArray starts empty rather than null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.BoHuiModel;

import java.util.ArrayList;

/**
 * 驳回页面data模型
 */
public class BoHuiModelClass {
    public BoHuiModelClass() {

    }

    public String Title;


    public ArrayList<BoHuiCellModel> dataArray = new ArrayList<>();

}
