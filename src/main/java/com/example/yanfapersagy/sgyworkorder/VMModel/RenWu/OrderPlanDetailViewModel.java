/*
 * Fetches one plan's detail by id and flattens the reply into an ordered list of typed rows in
 * data_Array, which the view renders after load_success. queryPlanDetailById posts user_id and
 * plan_id. On success, initData appends label and value rows for the plan name and executing
 * department, then a frequency section built from the first entry of result.cell only. That
 * section takes one of two shapes, chosen by freq_set.loop_type: a single time window, or a
 * repeating schedule with an effective period and an optional date filter. Only the success path
 * is handled here, so no load_failure is sent from this class.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryPlanDetailByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 计划 详情数据处理
 */
public class OrderPlanDetailViewModel extends Base_ViewModel {
    public OrderPlanDetailViewModel(BaseViewModelInterface baseViewModelInterface, FatherActivity activity) {
        super(baseViewModelInterface, activity);
    }

    /**
     * 获取计划详情
     * @param plan_id 计划的id
     */
    public void queryPlanDetailById(String plan_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", Constant.user_id);//用户id
            json.put("plan_id", plan_id);//计划id
        } catch (JSONException e) {
            // A JSONException is only printed and the request still goes out.
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryPlanDetailById(getRequestBody(json, 1)), new BaseObserver<QueryPlanDetailByIdModel>(mActivity) {
            @Override
            protected void onSuccess(QueryPlanDetailByIdModel dataModel) {
                initData(dataModel);
            }
        }, true);

    }

    /**
     * cell_type说明:
     * cell1:标题  cell2:文本  cell4:日期过滤
     *title  计划名称  执行部门
     *list   频率和条件展示
     * @param result
     */
    private void initData(QueryPlanDetailByIdModel result) {
        // Rows are appended to data_Array in display order, each cell1 label followed by its cell2
        // value. Nothing here clears the list first, so a second call adds a second copy of every
        // row.
        HashMap<String,Object> map1 = new HashMap<>();
        map1.put("title", "计划名称");
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map1));

        HashMap<String,Object> map2 = new HashMap<>();
        map2.put("title", result.plan_name);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map2));

        // The cell6 and cell5 rows carry empty maps, so they take no data from the reply.
        HashMap<String,Object> map0 = new HashMap<>();
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(map0));

        HashMap<String,Object> map3 = new HashMap<>();
        map3.put("title", "执行部门");
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map3));

        HashMap<String,Object> map4 = new HashMap<>();
        // An empty or null department name shows as --; plan_name has no such fallback.
        map4.put("title",TextUtils.isEmpty(result.execute_dept_name)?"--":result.execute_dept_name);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map4));

        HashMap<String,Object> map5 = new HashMap<>();
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(map5));

        // The frequency section is skipped entirely when CommonUtils.IsNull rejects result.cell;
        // otherwise only element 0 is read and any further entries are ignored.
        if (!CommonUtils.IsNull(result.cell)){
            HashMap<String,Object> map19 = new HashMap<>();
            map19.put("title", result.cell.get(0).cell_name);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map19));

            HashMap<String,Object> map10 = new HashMap<>();
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(map10));

            // loop_type 0 selects the single-window layout; every other value, including null,
            // falls into the repeating layout.
            if ("0".equals(result.cell.get(0).freq_set.loop_type)) {//单个 周期时间
                HashMap<String,Object> map12 = new HashMap<>();
                map12.put("title", "单次时间");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map12));

                HashMap<String,Object> map13 = new HashMap<>();
                StringBuilder sb = new StringBuilder();
                // Both ends are reformatted from yyyyMMddHHmmss to yyyy.MM.dd HH:mm, so a 14-digit
                // stamp loses its seconds; the two ends are joined with ～.
                sb.append(CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm",result.cell.get(0).freq_set.single_detail_time.startTime)).append("～");
                // An empty end time means the window has no end and is shown as 一直有效.
                if (TextUtils.isEmpty(result.cell.get(0).freq_set.single_detail_time.endTime)){
                    sb.append("一直有效");
                }else {
                    sb.append(CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm",result.cell.get(0).freq_set.single_detail_time.endTime));
                }
                map13.put("title", sb.toString());
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map13));

                HashMap<String,Object> map14 = new HashMap<>();
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(map14));

                HashMap<String,Object> map15 = new HashMap<>();
                map15.put("title", "工作提前发送时间");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map15));

                HashMap<String,Object> map16 = new HashMap<>();
                // before_time is shown in hours with 小时 appended, so a value of 2 reads 2小时.
                map16.put("title", result.cell.get(0).freq_set.before_time + "小时");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map16));
            } else {//多个 频率模块
                HashMap<String,Object> map6 = new HashMap<>();
                map6.put("title", "循环时间");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map6));

                HashMap<String,Object> map7 = new HashMap<>();
                // The summary is freq_times, then freq_cycle as rendered by
                // DateUtil.formatChinese, then freq_num and 次. The same cell also carries
                // many_detail_time under list for the per-occurrence times.
                map7.put("title", result.cell.get(0).freq_set.freq_times + DateUtil.formatChinese(result.cell.get(0).freq_set.freq_cycle) + result.cell.get(0).freq_set.freq_num + "次");
                map7.put("list",result.cell.get(0).freq_set.many_detail_time);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map7));

                HashMap<String,Object> map8 = new HashMap<>();
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(map8));

                HashMap<String,Object> map9 = new HashMap<>();
                map9.put("title", "生效时间");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map9));

                HashMap<String,Object> map20 = new HashMap<>();
                StringBuilder sb1 = new StringBuilder();
                // The effective period comes from the cell itself rather than from freq_set, with
                // the same formatting and open-ended rule as the single window.
                sb1.append(CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm",result.cell.get(0).effective_start_time)).append("～");
                if (TextUtils.isEmpty(result.cell.get(0).effective_end_time)){
                    sb1.append("一直有效");
                }else {
                    sb1.append(CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm",result.cell.get(0).effective_end_time));
                }
                map20.put("title", sb1.toString());
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map20));

                // The date-filter label and cell4 row appear only when work_calendar passes
                // CommonUtils.IsNull; the calendar object is passed under value rather than title.
                if (!CommonUtils.IsNull(result.cell.get(0).freq_set.work_calendar)){
                    HashMap<String,Object> map17 = new HashMap<>();
                    map17.put("title", "日期过滤");
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map17));

                    HashMap<String,Object> map18= new HashMap<>();
                    map18.put("value", result.cell.get(0).freq_set.work_calendar);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(map18));
                }

                HashMap<String,Object> map11 = new HashMap<>();
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(map11));

                HashMap<String,Object> map21 = new HashMap<>();
                map21.put("title", "工作提前发送时间");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map21));

                HashMap<String,Object> map22 = new HashMap<>();
                map22.put("title", result.cell.get(0).freq_set.before_time + "小时");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map22));
            }
        }

        // load_success is sent whether or not the frequency section was built, with a null payload
        // because the rows are already in data_Array.
        my_FaSheQi.SendDircetive("load_success", null);
    }
}
