/*
 * Turns codes into display text: getOrderTypeString looks an order type up in the JSON held in
 * MyApplication.orderType, and getShenHeType maps review results. The CaCheString enum gives each
 * cached item a fixed name string through getName.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigFile {


    /**
     * Scans Item.content for the first entry whose code equals order_Type and returns its name. It
     * returns "" when nothing matches or order_Type is null, and "暂无" when any step throws, for
     * example when orderType is null, a key is missing, or an element is not a JSONObject.
     */
    public static String getOrderTypeString(String order_Type) {
        try {
            JSONObject Item = MyApplication.orderType.getJSONObject("Item");
            JSONArray content = Item.getJSONArray("content");
            for (int i = 0; i < content.length(); i++) {
                JSONObject value = (JSONObject) content.get(i);
                if (value.getString("code").equals(order_Type))
                    return value.getString("name");
            }
            return "";
        } catch (Exception e) {
            return "暂无";
        }
    }


    /**
     * "1" maps to passed, "2" to not passed and anything else to "未知"; a null type throws
     * NullPointerException from the string switch.
     */
    public static String getShenHeType(String type) {
        String ShenHeType = "";
        switch (type) {
            case "1":
                ShenHeType = "通过";
                break;

            case "2":
                ShenHeType = "不通过";
                break;

            default:
                ShenHeType = "未知";
                break;

        }
        return ShenHeType;
    }


    /**
     * 缓存所有字符串,枚举
     */
    public enum CaCheString {
        /**
         * 工单要求
         */
        OrderPeopleYaoqiu {
            @Override
            public String getName() {
                return "OrderPeopleYaoqiu";
            }
        },
        /**
         * 执行者操作状态
         */
        OrderZhiXingType {
            @Override
            public String getName() {
                return "OrderZhiXingType";
            }
        },

        /**
         * 工单查阅状态
         */
        OrderReadState {
            @Override
            public String getName() {
                return "OrderReadState";
            }
        },

        /**
         * 需要提交的工单信息
         */
        AllNeedSubmitOrder {
            // Three constants (AllNeedSubmitOrder, AllLoactionOrder and AllLocationInvalidOrder)
            // return their name with "Content" appended, so name() and getName() differ for them;
            // the others return exactly their constant name.
            @Override
            public String getName() {
                return "AllNeedSubmitOrderContent";
            }
        },

        /**
         * 需要提交的工单图片
         */
        AllNeedSubmitImage {
            @Override
            public String getName() {
                return "AllNeedSubmitImage";
            }
        },

        /**
         * 需要提交的录音
         */
        AllNeedSubmitRecord {
            @Override
            public String getName() {
                return "AllNeedSubmitRecord";
            }
        },


        /**
         * 当前位置可操作订单信息
         */
        AllLoactionOrder {
            @Override
            public String getName() {
                return "AllLoactionOrderContent";
            }
        },
        /**
         * 当前位置可录制录音
         */
        AllLoactionRecord {
            @Override
            public String getName() {
                return "AllLoactionRecord";
            }
        },

        /**
         * 当前位置可操作的无效订单
         */
        AllLocationInvalidOrder {
            @Override
            public String getName() {
                return "AllLocationInvalidOrderContent";
            }
        };

        /**
         * 数据库名字
         *
         * @return String
         */
        public abstract String getName();


    }


}
