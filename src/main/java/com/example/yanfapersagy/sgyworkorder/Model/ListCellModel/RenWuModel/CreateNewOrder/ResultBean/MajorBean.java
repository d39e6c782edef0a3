package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.Major;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*根据子业务获取下面有哪些专业*/
public class MajorBean implements Serializable{
    //总共多少内容
    public String Count ;

    //具体内容
    public List<Major> Content= new ArrayList<>();
}
