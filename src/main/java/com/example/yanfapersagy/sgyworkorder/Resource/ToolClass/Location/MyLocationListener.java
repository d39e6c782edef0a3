/*
 * Receives each location fix from the Baidu location SDK, builds a readable address and publishes
 * latitude, longitude and address through the static fields of Constant.Location. Once both
 * coordinates are non-zero it posts a sticky WillDoEventBus event with setGetLocation(true), so
 * subscribers that register later still receive the last notice.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Location;

import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.WillDoEventBus;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址监听类
 */
public class MyLocationListener extends BDAbstractLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location) {
        //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果

        //获取纬度信息
        double latitude = location.getLatitude();
        //获取经度信息
        double longitude = location.getLongitude();

        LogUtils.e("latitude--------------------------" + latitude);
        LogUtils.e("longitude--------------------------" + longitude);

        String address = "";
        if (TextUtils.isEmpty(location.getProvince())) {

            // With no province, a fixed not-found message is stored in place of an address.
            address = "未获取到定位";

        } else {

            // When province and city are the same string, the province is left out so it does not
            // appear twice, e.g. province P, city P, district D and street S give "PDS"; otherwise
            // all four parts are joined with no separator.
            if (location.getProvince().equals(location.getCity())) {
                address = location.getCity()
                        + location.getDistrict()
                        + location.getStreet();
            } else {
                address = location.getProvince()
                        + location.getCity()
                        + location.getDistrict()
                        + location.getStreet();
            }

        }
        LogUtils.e("address--------------------------" + address);

        Constant.Location.address = address;
        Constant.Location.latitude = latitude;
        Constant.Location.longitude = longitude;
        if (Constant.Location.latitude != 0.0 && Constant.Location.longitude != 0.0) {
            EventBus.getDefault().postSticky(new WillDoEventBus().setGetLocation(true));
        }

    }


}
