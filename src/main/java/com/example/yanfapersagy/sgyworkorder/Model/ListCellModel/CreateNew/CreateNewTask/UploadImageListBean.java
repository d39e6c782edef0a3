/*
 * Two constructors cover two states. One stores the file and key lists and leaves isUploadSuccess
 * false; the other sets only the flag and leaves both lists null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask;

import java.io.File;
import java.util.ArrayList;

public class UploadImageListBean {
    public boolean isUploadSuccess;
    public ArrayList<File> mFileList;
    public ArrayList<String> mKeyList;
    public UploadImageListBean(ArrayList<File> mFileList,ArrayList<String> mKeyList){
        this.mFileList=mFileList;
        this.mKeyList=mKeyList;

    }
    public UploadImageListBean(boolean isUploadSuccess){
        this.isUploadSuccess=isUploadSuccess;
    }
}
