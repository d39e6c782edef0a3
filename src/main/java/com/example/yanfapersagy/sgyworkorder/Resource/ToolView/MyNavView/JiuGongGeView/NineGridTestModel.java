/*
 * A Serializable holder of one record's media, made of public fields with no logic. Every list
 * starts empty rather than null, so callers can add to or loop over them without a null check.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.JiuGongGeView;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.PictureBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The media of one record for the picture grid: server photo names (urlList) or local paths
 * (path_list), voice recordings, the video and the photo descriptions.
 */
public class NineGridTestModel implements Serializable {
    public ArrayList<String> urlList = new ArrayList<>();
    public ArrayList<String> path_list = new ArrayList<>();
    public ArrayList<RecordBean> recordBeans = new ArrayList<>();
    public ArrayList<PictureBean> pictureBeans = new ArrayList<>();
    /**
     * The only field with no default value: it stays null until set, so readers must check it
     * first.
     */
    public Video video;
}
