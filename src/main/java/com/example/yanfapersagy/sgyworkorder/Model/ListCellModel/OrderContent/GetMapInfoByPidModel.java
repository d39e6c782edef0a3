package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

/**
 * Map settings for one project; the Android, iOS and JS keys arrive side by side as plain strings.
 */
public class GetMapInfoByPidModel implements Serializable {
    public String proj_id;//项目id
    public String proj_name;//项目名称
    public String android_app_key;//地图安卓appkey
    public String ios_app_key;//地图ios appkey
    public String js_key;//地图js appkey并非用到
    public String blue_map_id;//楼层导航地图ID
    public String blue_app_key;//楼层导航地图appkey
    public String app_name;//项目名称
    public String map_id;//地图key
}
