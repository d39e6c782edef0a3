/*
 * Response envelope pairing a RenWuModel payload with Result and ResultMsg strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuModel;

import java.io.Serializable;

public class RenwuResp implements Serializable{
    public String Result;
    public String ResultMsg;
    public RenWuModel Item;

}
