/*
 * Builds the read-only preview of one task node as an ordered list of display cells. initData
 * clears the inherited data_Array and then appends one cell per field. Each cell is a type tag
 * plus a map holding a title and either content or value, added in the fixed order the list shows
 * them. When every cell is in place, initData sends load_success through my_FaSheQi.
 * getAroundString turns a relative-time direction into the character shown inside the start and
 * end time expressions.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.BaseTaskViewModel;

import java.util.HashMap;
import java.util.Map;

/*
* 预览节点
* */
public class PreviewNodeViewModel extends BaseTaskViewModel {
    public PreviewNodeViewModel(BaseViewModelInterface baseQueryViewController, FatherActivity mActivity) {
        super(baseQueryViewController, mActivity);
    }

    /**
     * Rebuilds data_Array from scratch, so calling it again replaces the cells rather than adding
     * to them. A null nodes becomes an empty Nodes, so the field reads below never dereference
     * null.
     */
    public void initData(Nodes nodes){
        data_Array.clear();
        if (nodes==null){
            nodes=new Nodes();
        }
        Universal_Cell_Class cell;
        Map<String, Object> map;

        //布置任务 步骤 节点名称
        map=new HashMap<>();
        map.put("title","节点名称");
        // The name cell is type cell6 and carries its text under value, not content, with num
        // holding the 20-character limit that the hint text also states.
        map.put("value",nodes.name);
        map.put("content","节点名称（必填，不超过20个汉字）");
        map.put("num","20");
        cell=new Universal_Cell_Class()
                .set_Cell_Type("cell6")
                .set_Cell_Value(map);
        data_Array.add(cell);

        //布置任务 步骤 节点类型
        map=new HashMap<>();
        map.put("title","节点类型");
        map.put("content",nodes.type_name);
        cell=new Universal_Cell_Class()
                .set_Cell_Type("cell1")
                .set_Cell_Value(map);
        data_Array.add(cell);

        //重要级别
        map=new HashMap<>();
        map.put("title","重要级别");
        // Null or empty urgency names become an empty string here, unlike the other plain fields,
        // which pass through as they are.
        map.put("content", TextUtils.isEmpty(nodes.urgency_name) ?"":nodes.urgency_name);
        cell=new Universal_Cell_Class()
                .set_Cell_Type("cell1")
                .set_Cell_Value(map);
        data_Array.add(cell);

        //负责部门
        map=new HashMap<>();
        map.put("title","负责部门");
        map.put("content",nodes.department_name);
        cell=new Universal_Cell_Class()
                .set_Cell_Type("cell1")
                .set_Cell_Value(map);
        data_Array.add(cell);

        //专业类型
        map=new HashMap<>();
        map.put("title","专业类型");
        map.put("content",nodes.specialty_name);
        cell=new Universal_Cell_Class()
                .set_Cell_Type("cell1")
                .set_Cell_Value(map);
        data_Array.add(cell);

        //负责人
        map=new HashMap<>();
        map.put("title","负责人");
        map.put("content",nodes.principal_person_name);
        cell=new Universal_Cell_Class()
                .set_Cell_Type("cell1")
                .set_Cell_Value(map);
        data_Array.add(cell);

        //执行人
        map=new HashMap<>();
        map.put("title","执行人");
        // Executer names are joined with " > " in list order, e.g. A, B, C gives "A > B > C". The
        // separator is added only once the text so far is non-empty, so an empty name at the front
        // adds no leading separator.
        String zhixingren="";
        if (!CommonUtils.IsNull(nodes.executers)){
            for (int i=0;i<nodes.executers.size();i++){
                if (TextUtils.isEmpty(zhixingren)){
                    zhixingren=nodes.executers.get(i).person_name;
                }else {
                    zhixingren=zhixingren+" > "+ nodes.executers.get(i).person_name;
                }
            }
        }
        map.put("content",zhixingren);
        cell=new Universal_Cell_Class()
                .set_Cell_Type("cell1")
                .set_Cell_Value(map);
        data_Array.add(cell);

        //要求开始时间
        map=new HashMap<>();
        map.put("title","要求开始时间");
        // An explicit start time wins, and its yyyyMMddHHmmss stamp is cut to yyyy.MM.dd.
        // Otherwise a named expression is shown as name.direction.day, e.g. name X, around front,
        // day 3 gives X.前.3. With neither, the map gets no content key at all.
        if (!TextUtils.isEmpty(nodes.ask_start_time)){
            map.put("content", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd",nodes.ask_start_time));
        }else {
            if (nodes.ask_start_time_expression!=null&&!TextUtils.isEmpty(nodes.ask_start_time_expression.name)){
                map.put("content", nodes.ask_start_time_expression.name+"."+getAroundString(nodes.ask_start_time_expression.around)+"."+nodes.ask_start_time_expression.day);
            }
        }
        cell=new Universal_Cell_Class()
                .set_Cell_Type("cell1")
                .set_Cell_Value(map);
        data_Array.add(cell);

        //要求完成时间
        map=new HashMap<>();
        map.put("title","要求完成时间");
        // Same rule as the start time, applied to the end time and its expression.
        if (!TextUtils.isEmpty(nodes.ask_end_time)){
            map.put("content", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd",nodes.ask_end_time));
        }else {
            if (nodes.ask_end_time_expression!=null&&!TextUtils.isEmpty(nodes.ask_end_time_expression.name)){
                map.put("content", nodes.ask_end_time_expression.name+"."+getAroundString(nodes.ask_end_time_expression.around)+"."+nodes.ask_end_time_expression.day);
            }
        }
        cell=new Universal_Cell_Class()
                .set_Cell_Type("cell1")
                .set_Cell_Value(map);
        data_Array.add(cell);

        //完成设置
        map=new HashMap<>();
        map.put("title","完成设置");
        // getComplete comes from BaseTaskViewModel and turns complete_set into the shown text.
        map.put("content",getComplete(nodes.complete_set));
        cell=new Universal_Cell_Class()
                .set_Cell_Type("cell1")
                .set_Cell_Value(map);
        data_Array.add(cell);

        //审核流程
        map=new HashMap<>();
        map.put("title","审核流程");
        // Only the first audit node of each audit stream is shown, joined with " > ". Streams
        // whose audit_nodes CommonUtils.IsNull flags are skipped, so they add neither a name nor a
        // separator.
        String shenhe="";
        if (!CommonUtils.IsNull(nodes.audit_stream)){
            for (int i=0;i<nodes.audit_stream.size();i++){
                if (CommonUtils.IsNull(nodes.audit_stream.get(i).audit_nodes)){
                    continue;
                }
                if (TextUtils.isEmpty(shenhe)){
                    shenhe=nodes.audit_stream.get(i).audit_nodes.get(0).name;
                }else {
                    shenhe=shenhe+" > "+ nodes.audit_stream.get(i).audit_nodes.get(0).name;
                }
            }
        }

        map.put("content",shenhe);
        cell=new Universal_Cell_Class()
                .set_Cell_Type("cell1")
                .set_Cell_Value(map);
        data_Array.add(cell);

        //节点标准
        map=new HashMap<>();
        map.put("title","节点标准");
        // The standard text uses cell2, while photos and attachments below pass their raw lists
        // under value for cell3 and cell4.
        map.put("content",nodes.describe);
        cell=new Universal_Cell_Class()
                .set_Cell_Type("cell2")
                .set_Cell_Value(map);
        data_Array.add(cell);

        //添加图片
        map=new HashMap<>();
        map.put("title","添加图片");
        map.put("value",nodes.photos);
        cell=new Universal_Cell_Class()
                .set_Cell_Type("cell3")
                .set_Cell_Value(map);
        data_Array.add(cell);

        //上传文件
        map=new HashMap<>();
        map.put("title","上传文件");
        map.put("value",nodes.attachments_);
        cell=new Universal_Cell_Class()
                .set_Cell_Type("cell4")
                .set_Cell_Value(map);
        data_Array.add(cell);

        //完成要求头部
        map=new HashMap<>();
        // cell5 is only the header. The completion items follow it as separate cell7 rows, each
        // map holding the Completion_Ask object itself under content, and there are none when
        // IsNull flags completion_ask.
        map.put("title","完成项要求");
        cell=new Universal_Cell_Class()
                .set_Cell_Type("cell5")
                .set_Cell_Value(map);
        data_Array.add(cell);

        //完成要求主体
        if (!CommonUtils.IsNull(nodes.completion_ask)){
            for (Completion_Ask wanChengXiang:nodes.completion_ask){
                map=new HashMap<>();
                map.put("content",wanChengXiang);
                cell=new Universal_Cell_Class()
                        .set_Cell_Type("cell7")
                        .set_Cell_Value(map);
                data_Array.add(cell);
            }
        }

        my_FaSheQi.SendDircetive("load_success",null);
    }

    /**
     * front maps to 前 and after maps to 后. Null or any other value gives an empty string, which
     * still leaves both dots in the time text.
     */
    private String getAroundString(String around) {
        String s="";
        switch (around==null?"":around){
            case "front":
                s="前";
                break;
            case "after":
                s="后";
                break;
        }
        return s;
    }
}
