/*
 * Plain record of one image upload: its file name, key and result flag.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo;

public class ObservableForImage {
    public String fileName;    // 图标名称
    public String key;          // 图标id唯一标示
    public String result;      // 是否成功上传标示
}
