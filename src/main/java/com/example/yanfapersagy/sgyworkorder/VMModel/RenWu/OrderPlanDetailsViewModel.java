/*
 * Loads a plan's details, converts them into display rows in data_Array, then signals
 * load_success. sendRequest_getPlanDetails posts a RequestOrderPlanDetailsBean built from the id.
 * On success, initData appends a status header, the plan name and a frequency block, separated by
 * empty cell4 rows, and only after that is the directive sent, so the view reads a filled list.
 * The frequency block is built only for plan_freq_type 1 (per-cycle counts with a list of time
 * windows) or 3 (a fixed interval with one window).
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestOrderPlanDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.OrderPlanDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderPlanDetailsViewModel extends Base_ViewModel {

    public OrderPlanDetailsViewModel(BaseViewModelInterface my_faSheQi, FatherActivity context) {
        super(my_faSheQi, context);
    }

    public void sendRequest_getPlanDetails(String planId){
        sendRequest(RetrofitFactory.getInstance().getOrderPlanDetails(
                getRequestBody(new RequestOrderPlanDetailsBean(planId), 1)), new BaseObserver<OrderPlanDetailsBean>(mActivity) {
            @Override
            protected void onSuccess(OrderPlanDetailsBean model) {
                // initData must run before the directive because the directive carries no payload
                // and the view reads data_Array.
                initData(model);
                my_FaSheQi.SendDircetive("load_success",null);
            }
        },false);
    }

    private void initData(OrderPlanDetailsBean model) {
        HashMap<String, Object> map1 = new HashMap<>();
        String start_time = model.plan_start_time;
        String end_time = model.plan_end_time;
        // remind_type 0 to 3 maps to a status title; any other value leaves the header without a
        // title.
        switch (model.remind_type){
            case "0":
                map1.put("title","尚未生效");
                break;
            case "1":
                map1.put("title","已生效");
                break;
            case "2":
                map1.put("title","即将失效");
                break;
            case "3":
                map1.put("title","已失效");
                break;
        }

        // The content line is added only when a start time exists. An empty end time is shown as
        // 永久; otherwise both ends are reformatted to yyyy.MM.dd HH:mm and joined with ～.
        if (!TextUtils.isEmpty(start_time)){
            if (TextUtils.isEmpty(end_time)){
                map1.put("content", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", start_time)
                        + "～" + "永久");
            }else {
                map1.put("content", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", start_time)
                        + "～" + CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", end_time));
            }

        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Value(map1).set_Cell_Type("cell1"));


        data_Array.add(new Universal_Cell_Class().set_Cell_Value(new HashMap<>()).set_Cell_Type("cell4"));


        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("title","计划名称");
        map2.put("content",model.plan_name);
        data_Array.add(new Universal_Cell_Class().set_Cell_Value(map2).set_Cell_Type("cell2"));

        data_Array.add(new Universal_Cell_Class().set_Cell_Value(new HashMap<>()).set_Cell_Type("cell4"));

        HashMap<String, Object> map3 = new HashMap<>();
        map3.put("title","计划频率");

        // Plan types other than 1 and 3 add no frequency row at all, so the list ends after the
        // plan name.
        if ("1".equals(model.plan_freq_type)){
            StringBuffer sb = new StringBuffer();
            sb.append("每");
            // The summary reads 每, the cycle name and the count, so freq_cycle m with freq_num 2
            // gives 每月2次. An unlisted cycle adds nothing between 每 and the count.
            switch (model.freq_cycle){
                case "y":
                    sb.append("年");
                    break;
                case "q":
                    sb.append("季");
                    break;
                case "m":
                    sb.append("月");
                    break;
                case "w":
                    sb.append("周");
                    break;
                case "d":
                    sb.append("日");
                    break;
                case "r":
                    sb.append("相对");
                    break;
            }
            sb.append(model.freq_num+"次");
            map3.put("frequency", sb.toString());

            ArrayList<String> frequency_list = new ArrayList<>();
            // Each freq_times entry becomes one line numbered from 1, formed as start, ～, end.
            // Each side is a day part chosen by that side's cycle, followed by hour:minute.
            for (int i = 0; i < model.freq_times.size(); i++) {
                StringBuffer sb1 = new StringBuffer();
                sb1.append("第" + (i+1) + "次：");

                String time_day = model.freq_times.get(i).start_time.time_day;

                // The day part depends on fixed positions in time_day. y reads a two-digit month
                // and day, so 0315 gives 03月15日; q reads one digit for the month within the
                // quarter then two for the day, so 205 gives 第2个月05号. m drops one leading zero, so
                // 05 gives 5号; w prefixes 周 and pads with spaces; d adds no day part.
                switch (model.freq_times.get(i).start_time.cycle){
                    case "y":
                        sb1.append(time_day.substring(0,2) + "月" + time_day.substring(2,4) + "日");
                        break;
                    case "q":
                        sb1.append("第" + time_day.substring(0,1)  + "个月" + time_day.substring(1,3) + "号");
                        break;
                    case "m":
                        sb1.append((time_day.startsWith("0")?time_day.substring(1,2):time_day) + "号");
                        break;
                    case "w":
                        sb1.append("周" + time_day + "   ");
                        break;
                    case "d":
                        break;
                }

                // Hour and minute are joined with a colon as given, with no padding added here.
                sb1.append(model.freq_times.get(i).start_time.time_hour+":"+model.freq_times.get(i).start_time.time_minute);
                sb1.append("～");
                // The end side reuses time_day and applies the same cycle rules to the end_time
                // fields.
                time_day = model.freq_times.get(i).end_time.time_day;
                switch (model.freq_times.get(i).end_time.cycle){
                    case "y":
                        sb1.append(time_day.substring(0,2) + "月" + time_day.substring(2,4) + "日");
                        break;
                    case "q":
                        sb1.append("第" + time_day.substring(0,1) + "个月" + time_day.substring(1,3) + "号");

                        break;
                    case "m":
                        sb1.append((time_day.startsWith("0")?time_day.substring(1,2):time_day) + "号");

                        break;
                    case "w":
                        sb1.append("周" + time_day + "   ");
                        break;
                    case "d":
                        break;
                }

                sb1.append(model.freq_times.get(i).end_time.time_hour+":"+model.freq_times.get(i).end_time.time_minute);

                frequency_list.add(sb1.toString());
            }
            map3.put("frequency_list", frequency_list);

            data_Array.add(new Universal_Cell_Class().set_Cell_Value(map3).set_Cell_Type("cell3"));


        } else if ("3".equals(model.plan_freq_type)){
            StringBuffer sb = new StringBuffer();
            // Type 3 reads num and unit from freq_time_span, so num 2 with unit w gives 2周一次. An
            // unlisted unit adds nothing between the number and 一次.
            sb.append(model.freq_time_span.num);
            switch (model.freq_time_span.unit){
                case "m":
                    sb.append("月");
                    break;
                case "w":
                    sb.append("周");
                    break;
                case "d":
                    sb.append("日");
                    break;
                case "h":
                    sb.append("时");
                    break;
            }

            sb.append("一次");
            map3.put("frequency", sb.toString());

            // The interval plan has a single window, still stored as a one-item frequency_list, so
            // the cell3 map has the same title, frequency and frequency_list keys as type 1.
            StringBuffer sb1 = new StringBuffer();
            sb1.append(model.freq_time_span.start_time_hour+":"+model.freq_time_span.start_time_minute);
            sb1.append("～");
            sb1.append(model.freq_time_span.end_time_hour+":"+model.freq_time_span.end_time_minute);

            ArrayList<String> frequency_list = new ArrayList<>();
            frequency_list.add(sb1.toString());
            map3.put("frequency_list", frequency_list);

            data_Array.add(new Universal_Cell_Class().set_Cell_Value(map3).set_Cell_Type("cell3"));

        }


    }
}
