/*
 * Turns a work-order action code and an optional payload into the text saved as a history entry.
 * addHistoryData switches on the codes ME0001 to ME0020 and hands each one to a single static
 * builder, and any other code gives null. Some builders return fixed text and ignore the payload.
 * Others append the payload's toString(), so they throw NullPointerException when the payload is
 * null. SopCaiJiShuJu is the only builder that expects a specific payload type.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentInfoPoint;

import java.util.ArrayList;

public class HistoryData {

    /**
     * Codes match exactly and case-sensitively on the whole string; a null action_code makes the
     * String switch throw NullPointerException before any case is tested.
     */
    public static String addHistoryData(String action_code,Object parmas){
        switch (action_code){
            case "ME0001":{//认领工单
                return RenLingOrder(parmas);
            }

            case "ME0002":{//开始执行
                return BeginZhiXing(parmas);
            }

            case "ME0003":{//选择对象
                return SelectObject(parmas);
            }
            case "ME0004":{//扫描二维码
                return SaoMiaoErWeiMa(parmas);
            }

            case "ME0005":{//管控拍照
                return GuanKongPaiZhao(parmas);
            }

            case "ME0006":{//管控验收签字
                return GuanKongQianZi(parmas);
            }

            case "ME0007":{//SOP前提条件
                return SopQianTiTiaoJian(parmas);
            }

            case "ME0008":{//SOP采集数据
                return SopCaiJiShuJu(parmas);
            }

            case "ME0009":{//SOP确认状态
                return SopQueRenZhuangTai(parmas);
            }

            case "ME0010":{//SOP操作内容
                return SopCaoZuoNeiRong(parmas);
            }

            case "ME0011":{//指派工单
                return ZhiPaiGongDan(parmas);
            }

            case "ME0012":{//终止工单
                return StopOrder(parmas);
            }

            case "ME0013":{//结束工单
                return JieShuOrder(parmas);
            }

            case "ME0014":{//发送申请工单，请审批人审核
                return SendShenQingOrder(parmas);
            }

            case "ME0015":{//审核通过
                return ShenHeTongGuo(parmas);
            }

            case "ME0016":{//审核不通过
                return ShenHeBuTongGuo(parmas);
            }

            case "ME0017":{//抢单成功
                return QiangDanSuccess(parmas);
            }

            case "ME0018":{//组队申请，加载数据
                return ZuDuiShenQing_Loading(parmas);
            }

            case "ME0019":{//组队申请，添加人员
                return ZuDuiSengQing_AddPeople(parmas);
            }

            case "ME0020":{//组队成功
                return ZuDuiSuccess(parmas);
            }

            // An unknown code returns null rather than text, so the caller gets no entry for it.
            default:return null;
        }
    }

    public static String RenLingOrder(Object parmas){
        return "我认领了工单，过一会就开始处理";
    }

    public static String BeginZhiXing(Object parmas){
        return "";
    }

    public static String SelectObject(Object parmas){
        return "";
    }

    public static String SaoMiaoErWeiMa(Object params){
        return "";
    }

    public static String GuanKongPaiZhao(Object params){
        return "我已经到达指定位置,照片奉上";
    }

    public static String GuanKongQianZi(Object params){
        return "验收人已签字";
    }

    public static String SopQianTiTiaoJian(Object params){
        // The payload is shown through toString(), so the caller decides how the satisfied
        // conditions are worded.
        return "经现场确定，满足条件："+params.toString();
    }


    /**
     * Each point becomes one "name: value unit" line, and the lines are joined by newlines with
     * none at the end. For example, points (a, 1, V) and (b, 2, A) give "a: 1 V\nb: 2 A", and an
     * empty list gives no lines.
     */
    public static String SopCaiJiShuJu(Object params){
        // The cast is unchecked: a payload that is not a list fails here with ClassCastException,
        // but a list of other element types fails only when get(i) is assigned to point.
        ArrayList<OrderContentInfoPoint> arrayList = (ArrayList<OrderContentInfoPoint>) params;
        String str = "";
        for (int i = 0;i<arrayList.size();i++){
            OrderContentInfoPoint point = arrayList.get(i);
            if (i==0){
                str += point.name+": "+ point.value+" "+point.unit;
            }else {
                str += "\n"+point.name+": "+ point.value+" "+point.unit;
            }
        }
        return str;
    }


    public static String SopQueRenZhuangTai(Object params){
        // Returns the payload text alone with no fixed wording, so params must already be the
        // whole message.
        return params.toString();
    }

    public static String SopCaoZuoNeiRong(Object params){
        return "";
    }

    public static String ZhiPaiGongDan(Object params){
        return "我已指派工单给"+params.toString()+"处理";
    }


    public static String StopOrder(Object params){
        return "我已终止工单,原因如下: \n"+params.toString();
    }

    public static String JieShuOrder(Object params){
        return "经过所有人努力,工单已完成";
    }

    public static String SendShenQingOrder(Object params){
        // The sender's name comes from the current user model held by MyApplication, so that model
        // must be set first. The result is the name, a newline, then a review request naming the
        // approver from params.
        String name = MyApplication.getSelf().my_UserModel.name;
        return name+"\n请"+params.toString()+"审核";
    }

    public static String ShenHeTongGuo(Object params){
        return "";
    }

    public static String ShenHeBuTongGuo(Object params){
        // No separator is placed between the fixed rejection text and the reason taken from
        // params.
        return "审核不通过"+params.toString() ;
    }

    public static String QiangDanSuccess(Object params){
        return "";
    }

    public static String ZuDuiShenQing_Loading(Object params){
        return "";
    }

    public static String ZuDuiSengQing_AddPeople(Object params){
        return "";
    }

    public static String ZuDuiSuccess(Object params){
        return "";
    }

}
