/*
 * Builds the list of display cells for previewing a task that is about to be created from a task
 * template. getTaskTempletById fetches the template detail, stores it on mModel and calls
 * initData. initData clears the inherited data_Array, turns each displayed config field into one
 * or more cells through dealConfigInfos, and appends the completion-requirement cells. It then
 * sends "load_success" through the inherited my_FaSheQi. While cells are built, the get* helpers
 * copy template values into ReqAddTask fields only where the model has none yet, so values already
 * on the model take precedence over template defaults.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request.ReqAddTask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Audit_stream;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Config_Infos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Critical_times;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.TaskTempletDetailModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.BaseTaskViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Preview screen logic on top of BaseTaskViewModel, which supplies data_Array, my_FaSheQi, the
 * template request and the attachment and completion helpers.
 */
public class PreviewTaskViewModel extends BaseTaskViewModel {

    /**
     * Request model shared by every step: the template response is stored here, and the get*
     * helpers write the resolved task values back onto it while the preview is built.
     */
    public ReqAddTask mModel = new ReqAddTask();

    public PreviewTaskViewModel(BaseViewModelInterface baseView, FatherActivity fatherActivity) {
        super(baseView, fatherActivity);
    }


    /**
     * Cell order is: displayed config fields in template order, then one cell5 header, then one
     * cell7 per completion requirement. Clearing data_Array first means a repeated call replaces
     * the list instead of appending. If the template detail is null, the list stays empty but
     * load_success is still sent.
     */
    public void initData(ReqAddTask model){

        data_Array.clear();
        if (model.taskTempletDetailModel != null){

            if (!CommonUtils.IsNull(model.taskTempletDetailModel.config_infos)){
                for (final Config_Infos config_infos : model.taskTempletDetailModel.config_infos){
                    // Only entries whose display_field is exactly "1" are shown. Null entries and
                    // entries without entry_method are skipped entirely, so their values are never
                    // copied onto the model either.
                    if (config_infos != null && "1".equals(config_infos.display_field)){
                        if (config_infos.entry_method != null){
                            Config_Infos.EntryMethod entry_method = config_infos.entry_method;
                            // Each field gets its own map. dealConfigInfos adds a cell for it only
                            // when the map is non-empty by CommonUtils.IsNull once content is
                            // filled in.
                            HashMap<String,Object> map = new HashMap<>();
                            dealConfigInfos(model,map,config_infos,entry_method);
                        }
                    }
                }
            }

            // The header cell is added whenever a template is present, even when there are no
            // completion requirements beneath it.
            HashMap<String,Object> map = new HashMap<>();
            map.put("title","完成项要求");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(map));

            if (model.taskTempletDetailModel.basic_infos != null){

                if (!CommonUtils.IsNull(model.taskTempletDetailModel.basic_infos.completion_ask)){
                    // Each Completion_Ask object is stored whole under "content"; it is not
                    // converted to text here.
                    for (Completion_Ask item : model.taskTempletDetailModel.basic_infos.completion_ask){
                        map = new HashMap<>();
                        map.put("content",item);
                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell7").set_Cell_Value(map));
                    }
                }
            }

        }
        // Runs after all cells are built and passes the model along. It also runs when the
        // template was null.
        my_FaSheQi.SendDircetive("load_success",model);
    }

    /**
     * Works in two phases. First it fills map "content" (text) or "value" (lists), keyed on
     * field_key for system fields or on entry_method_key for custom ones. Then it picks a cell
     * type from the keys. Any customize_field other than "0", null included, takes the custom
     * branch.
     */
    private void dealConfigInfos(ReqAddTask model, HashMap<String,Object> map, Config_Infos config_infos, Config_Infos.EntryMethod entry_method){

        String show_key = entry_method.show_key;
        String entry_method_key = entry_method.entry_method_key;

        if ("0".equals(config_infos.customize_field)){//系统字段
            if ("name".equals(config_infos.field_key)){//任务名称
                map.put("content",getTaskName(model,config_infos));
            }else if ("project_name".equals(config_infos.field_key)){//项目名称
                // The project name always shows the placeholder "--". Only the project id is
                // resolved, through getProjectId.
                map.put("content","--");
                getProjectId(model,config_infos);
            }else if ("type_name".equals(config_infos.field_key)){//任务类型
                map.put("content",getTypeName(model,config_infos));
            }else if ("executers".equals(config_infos.field_key)){//执行人
                // Names are joined with " > ", for example executers A then B give "A > B". An
                // empty first name leaves str empty, so the next name starts the string without a
                // separator. Content is put even when it is "", so the field still gets a cell.
                getExecuters(model,config_infos);
                String str = "";
                if (!CommonUtils.IsNull(model.executers)){
                    for (int i = 0;i<model.executers.size();i++){
                        if (TextUtils.isEmpty(str)){
                            str = model.executers.get(i).person_name;
                        }else {
                            str += " > "+model.executers.get(i).person_name;
                        }
                    }
                }
                map.put("content",str);
            }else if ("principal_person_name".equals(config_infos.field_key)){//负责人
                // The name is copied before the id. The content may be null when neither the model
                // nor the template supplied a name.
                getPrincipalPersonName(model,config_infos);
                getPrincipalPersonId(model,config_infos);
                map.put("content",model.principal_person_name);
            }else if ("ask_start_time".equals(config_infos.field_key)){//开始时间
                getAskStartTime(model,config_infos);
                // Unlike the get* helpers, this overwrites the model's expression from basic_infos
                // every time basic_infos is present.
                if (model.taskTempletDetailModel.basic_infos != null){
                    model.ask_start_time_expression = model.taskTempletDetailModel.basic_infos.ask_start_time_expression;
                }
                // An explicit time wins and is reformatted from yyyyMMddHHmmss to yyyy.MM.dd.
                // Otherwise the relative expression is shown as name.around.day; for example name
                // "X", around "after" and day 3 give "X.后.3". With neither, nothing is put for
                // this field.
                if (!TextUtils.isEmpty(model.ask_start_time)){
                    map.put("content",CommonUtils.formatDate("yyyyMMddHHmmss","yyyy.MM.dd",model.ask_start_time));
                }else if(model.ask_start_time_expression != null && !TextUtils.isEmpty(model.ask_start_time_expression.name)){
                    map.put("content",model.ask_start_time_expression.name+"."+getAroundString(model.ask_start_time_expression.around)+"."+model.ask_start_time_expression.day);
                }
            }else if ("ask_end_time".equals(config_infos.field_key)){//截止时间
                getAskEndTime(model,config_infos);
                if (model.taskTempletDetailModel.basic_infos != null){
                    // Same handling as the start time: the expression is refreshed from
                    // basic_infos, then an explicit end time takes precedence over the relative
                    // expression.
                    model.ask_end_time_expression = model.taskTempletDetailModel.basic_infos.ask_end_time_expression;
                }
                if (!TextUtils.isEmpty(model.ask_end_time)){
                    map.put("content",CommonUtils.formatDate("yyyyMMddHHmmss","yyyy.MM.dd",model.ask_end_time));
                } else if (model.ask_end_time_expression != null && !TextUtils.isEmpty(model.ask_end_time_expression.name)){
                    map.put("content",model.ask_end_time_expression.name+"."+getAroundString(model.ask_end_time_expression.around)+"."+model.ask_end_time_expression.day);
                }
            }else if ("department_name".equals(config_infos.field_key)){//所属部门
                // Both the display name and the id are copied from the template, but only the name
                // is shown.
                getDepartmentName(model,config_infos);
                getDepartmentId(model,config_infos);
                map.put("content",model.department_name);
            }else if ("urgency_name".equals(config_infos.field_key)){//紧急度
                getUrgencyName(model,config_infos);
                getUrgency(model,config_infos);
                map.put("content",model.urgency_name);

            }else if ("complete_set".equals(config_infos.field_key)){//任务完成设置
                // getCompleteSet defaults an empty setting to "manual_submit". The inherited
                // getComplete turns the code into display text.
                getCompleteSet(model,config_infos);
                map.put("content",getComplete(model.complete_set));
            }else if ("audit_stream".equals(config_infos.field_key)){//审核流程
                getAuditStream(model,config_infos);
                String str = "";
                // Only the first node of each stage is shown, and stages without nodes are
                // skipped; for example stages [A,B], [], [C] give "A > C". When no audit stream is
                // resolved, no content is put.
                if (!CommonUtils.IsNull(model.audit_stream)){
                    int size = model.audit_stream.size();
                    for (int i= 0; i < size; i ++){
                        // 每个审核环节只显示第一个审核节点
                        if (CommonUtils.IsNull(model.audit_stream.get(i).audit_nodes)) {
                            continue;
                        }
                        if (TextUtils.isEmpty(str)) {
                            str = model.audit_stream.get(i).audit_nodes.get(0).name;
                        }else {
                            str += " > "+model.audit_stream.get(i).audit_nodes.get(0).name;
                        }
                    }
                    map.put("content",str);
                }
            }else if ("describe".equals(config_infos.field_key)){//描述
                getDescribe(model,config_infos);
                map.put("content",model.describe);
            }else if ("photos".equals(config_infos.field_key)){//图片
                // Photos and attachments go under "value" rather than "content", because they are
                // lists that the image and file cells display.
                getPhotos(model,config_infos);
                map.put("value",model.photos);
            }else if ("attachments_".equals(config_infos.field_key)){//附件
                getAttachments(model,config_infos);
                map.put("value",model.attachments_);
            }else if ("critical_times".equals(config_infos.field_key)){//时间预设
                getCriticalTimes(model,config_infos);
                // Each critical time becomes its own cell1 row, added directly to data_Array ahead
                // of any cell for this field. An empty time shows the placeholder "选择时间". The
                // field's own map receives nothing here.
                if (!CommonUtils.IsNull(model.critical_times)){
                    int size = model.critical_times.size();
                    for (int i = 0;i < size;i++){
                        HashMap<String,Object> timeMap = new HashMap<>();
                        timeMap.put("title",model.critical_times.get(i).name);
                        if (!TextUtils.isEmpty(model.critical_times.get(i).time)){
                            timeMap.put("content",CommonUtils.formatDate("yyyyMMddHHmmss","yyyy.MM.dd",model.critical_times.get(i).time));
                        }else{
                            timeMap.put("content","选择时间");
                        }
                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(timeMap));
                    }
                }
            }
        }else {//自定义字段
            // Converts field_value in place first, so the checks below see the converted form.
            // T_object and other lists become strings; T_file and T_image stay lists.
            getCustomFieldShowValue(config_infos,entry_method_key);
            if (config_infos.field_value instanceof String){
                // An empty string shows "--". The time, date and date-time branches also fall back
                // to "--" when DateUtil.fromatSysData returns empty.
                if (TextUtils.isEmpty((String) config_infos.field_value)){
                    map.put("content","--");
                }else if ("T_time".equals(entry_method_key)){//时间

                    String str = DateUtil.fromatSysData((String) config_infos.field_value,"HH:mm:ss");
                    if (!TextUtils.isEmpty(str)){
                        map.put("content",str);
                    }else {
                        map.put("content","--");
                    }
                }else if ("T_date".equals(entry_method_key)){//日期

                    String str = DateUtil.fromatSysData((String) config_infos.field_value,"yyyy.MM.dd");
                    if (!TextUtils.isEmpty(str)){
                        map.put("content",str);
                    }else {
                        map.put("content","--");
                    }
                }else if ("T_item_time_begin".equals(entry_method_key) || "T_item_time_end".equals(entry_method_key)){//时间和日期
                    String str = DateUtil.fromatSysData((String) config_infos.field_value,"yyyy.MM.dd HH:mm:ss");
                    if (!TextUtils.isEmpty(str)){
                        map.put("content",str);
                    }else {
                        map.put("content","--");
                    }
                }else {
                    // Any other string, including the "@name" text joined for T_object, is shown
                    // as it stands.
                    map.put("content",config_infos.field_value);
                }
            }else if(config_infos.field_value instanceof List){
                // Lists here are the Attachments or photo lists produced by
                // getCustomFieldShowValue. They are shown under "value".
                map.put("value",config_infos.field_value);
            }

        }

        // The title is added only after content was found. Branch order sets precedence: text
        // entry types go to cell8 before the audit_stream, executers and tree or textfile checks
        // (cell2), and only then does show_key choose the cell. A filled map that matches no
        // branch adds no cell.
        if (!CommonUtils.IsNull(map)){

            map.put("title",config_infos.field_name);

            if ("T_text".equals(entry_method_key) || "T_item_map".equals(entry_method_key)){//文本输入
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell8").set_Cell_Value(map));
            }else if ("audit_stream".equals(config_infos.field_key) || "executers".equals(config_infos.field_key) || ("T_textfile".equals(entry_method_key)) || ("T_item_tree_multiple".equals(entry_method_key))){//特殊情况
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map));
            }else if ("M_text".equals(show_key) || "M_Date_Time".equals(show_key)){//文本和时间字段
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map));
            }else if ("M_image".equals(show_key)){//图片
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map));
            }else if ("M_file".equals(show_key)){//附件
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(map));
            }else if ("M_link".equals(show_key)) {//跳转选项列表
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map));
            }
        }
    }

    /**
     * Rewrites config_infos.field_value in place, so a later pass over the same template sees the
     * already converted value. Values that are neither null nor lists are left unchanged. A list
     * that IsNull reports as empty also stays as it is.
     */
    private void getCustomFieldShowValue(Config_Infos config_infos, String entry_method_key){
        if (!CommonUtils.IsNull(config_infos.field_value)){
            if (config_infos.field_value instanceof List){//List类型
                List list = (List) config_infos.field_value;
                if (!CommonUtils.IsNull(list)){
                    // Each list element is cast to a Map. Entries with a "name" are joined as
                    // "@name" separated by a blank line; for example names A and B give
                    // "@A\n\n@B". Entries without a name are skipped.
                    if ("T_object".equals(entry_method_key)){//对象
                        StringBuilder str = new StringBuilder();
                        for (Object item : list){
                            Map<String,String> map = (Map) item;
                            if (map.get("name") != null){
                                if (TextUtils.isEmpty(str.toString())){
                                    str.append("@").append(map.get("name"));
                                }else {
                                    str.append("\n\n@").append(map.get("name"));
                                }
                            }
                        }
                        config_infos.field_value = str.toString();
                    }else if("T_file".equals(entry_method_key)){//附件
                        // The inherited getAttachmentsBase converts the raw maps into Attachments
                        // objects.
                        ArrayList<Attachments> attachments = new ArrayList<>();
                        getAttachmentsBase(list,attachments);
                        config_infos.field_value = attachments;
                    }else if ("T_image".equals(entry_method_key)){//拍摄
                        List<String> photos = new ArrayList<>();
                        // Takes "value" and falls back to "key" when "value" is empty. Entries
                        // with neither are dropped.
                        for (Object item : list){
                            Map<String,String> map = (Map) item;
                            if (map.get("value") != null && !TextUtils.isEmpty(map.get("value"))){
                                photos.add(map.get("value"));
                            }else if (map.get("key") != null && !TextUtils.isEmpty(map.get("key"))){
                                photos.add(map.get("key"));
                            }
                        }
                        config_infos.field_value = photos;
                    }
                    else {
                        // Non-empty "value" entries are joined with "、"; for example values x and
                        // y give "x、y".
                        StringBuilder str = new StringBuilder();
                        for (Object item : list){
                            Map<String,String> map = (Map) item;
                            if (map.get("value") != null){
                                if (TextUtils.isEmpty(str)){
                                    str.append(map.get("value"));
                                }else {
                                    str.append("、").append(map.get("value"));
                                }
                            }
                        }
                        config_infos.field_value = str.toString();
                    }
                }
            }

        }else {
            // A missing value becomes an empty list for file and image fields and "" for the rest.
            // The display branch then shows "--" for text fields or an empty list for file and
            // image fields.
            if ("T_file".equals(entry_method_key)){
                config_infos.field_value = new ArrayList<Attachments>();
            }else if("T_image".equals(entry_method_key)){
                config_infos.field_value = new ArrayList<String>();
            }else {
                config_infos.field_value = "";
            }
        }
    }


    /*
     *   根据任务模板ID  获取任务字段
     * */
    public void getTaskTempletById(String task_templet_id){

        getTaskTempletById(task_templet_id, new InternetDelegate() {
            @Override
            public void success(Object reponse) {
                mModel.taskTempletDetailModel = (TaskTempletDetailModel) reponse;
                initData(mModel);
            }

            @Override
            public void Error(Object reponse) {

            }

            @Override
            public void invalid(Object reponse) {

            }

            @Override
            public void faile(Object reponse) {

            }

            @Override
            public void timeOut(Object reponse) {

            }
        });
    }


    private String getAroundString(String around){
        // A null around is mapped to "" first, because a switch on a null String throws
        // NullPointerException. "after" gives "后", "front" gives "前", and anything else gives "".
        switch (around==null?"":around){
            case "after":
                return "后";
            case "front":
                return "前";
            default:
                return "";
        }
    }


    /**
     * An existing model name wins. Otherwise a String template value is stored on the model and
     * returned. A non-string value returns "" and leaves the model unchanged.
     */
    private String getTaskName(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (!TextUtils.isEmpty(model.name)){
                return model.name;
            }else {
                if (config_infos.field_value instanceof String){
                    model.name = (String) config_infos.field_value;
                    return model.name;
                }
            }
        }
        return "";
    }

    /**
     * Resolution order: the existing model name, then a String template value. If that value is
     * empty, the name comes from Constant.project_name when Constant.project_id is set, and
     * otherwise from the first project in the application's user model. A non-null, non-string
     * value returns "" without touching the model.
     */
    private String getProjectName(ReqAddTask model, Config_Infos config_infos){

        if (model != null){
            if (!TextUtils.isEmpty(model.project_name)){
                return model.project_name;
            }else {
                if (config_infos.field_value instanceof String){
                    model.project_name = (String) config_infos.field_value;
                    if (TextUtils.isEmpty(model.project_name)){
                        if (!TextUtils.isEmpty(Constant.project_id)){
                            model.project_name = Constant.project_name;
                        }else {
                            model.project_name = MyApplication.getSelf().userModel.content.get(0).projectName;
                        }
                    }
                    return model.project_name;
                }else {
                    if (config_infos.field_value != null){
                        return "";
                    }else {
                        if (!TextUtils.isEmpty(Constant.project_id)){
                            model.project_name = Constant.project_name;
                        }else {
                            model.project_name = MyApplication.getSelf().userModel.content.get(0).projectName;
                        }
                        return model.project_name;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Runs only when the model has no project id. A return value of "group" counts as no project.
     * An empty result falls back to Constant.project_id, and then to the first project id in the
     * application's user model. The cast requires return_field_value to be a String or null.
     */
    private void getProjectId(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (TextUtils.isEmpty(model.project_id)){
                if (!TextUtils.isEmpty( (String) config_infos.return_field_value)){
                    if ("group".equals((String) config_infos.return_field_value)){
                        model.project_id = "";
                    }else {
                        model.project_id = (String) config_infos.return_field_value;
                    }
                }else {
                    model.project_id = "";
                }
                if (TextUtils.isEmpty(model.project_id)){
                    if (!TextUtils.isEmpty(Constant.project_id)){
                        model.project_id = Constant.project_id;
                    }else {
                        model.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
                    }
                }
            }
        }
    }

    /**
     * Same precedence as getTaskName: the model's type name first, then a String template value,
     * otherwise "".
     */
    private String getTypeName(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (!TextUtils.isEmpty(model.type_name)){
                return model.type_name;
            }else {
                if (config_infos.field_value instanceof String){
                    model.type_name = (String) config_infos.field_value;
                    return model.type_name;
                }
            }
        }
        return "";
    }

    /**
     * Copies return_field_value only when the model has no type id. The returned id may be null
     * when the template has none.
     */
    private String getTypeId(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (TextUtils.isEmpty(model.type_id)){
                model.type_id = (String) config_infos.return_field_value;
            }
            return model.type_id;
        }
        return "";
    }

    /**
     * Fills specialty_code on a Nodes model from the template return value only when it is still
     * empty.
     */
    private void getSpecialtyCode(Nodes model, Config_Infos config_infos){
        if (model != null){
            if (TextUtils.isEmpty(model.specialty_code)){
                model.specialty_code = (String) config_infos.return_field_value;
            }
        }
    }

    /**
     * Fills specialty_name on a Nodes model only when it is empty and the template value is a
     * String.
     */
    private void getSpecialtyName(Nodes model, Config_Infos config_infos){
        if (model != null){
            if (TextUtils.isEmpty(model.specialty_name)){
                if (config_infos.field_value instanceof String){
                    model.specialty_name = (String) config_infos.field_value;
                }
            }
        }
    }

    /**
     * Existing executers are kept. Otherwise each non-null map supplies person_id and person_name
     * for one Executers object. The list is assigned only when it ends up non-empty, so the order
     * of the template list is preserved.
     */
    private void getExecuters(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (CommonUtils.IsNull(model.executers)){
                if (config_infos.field_value instanceof List){
                    List list = (List) config_infos.field_value;
                    if (!CommonUtils.IsNull(list)){
                        List<Executers> executersList = new ArrayList<>();
                        for (Object item : list){
                            Map<String,String> map = (Map) item;
                            if (map != null){
                                Executers e = new Executers();
                                e.person_id = map.get("person_id");
                                e.person_name = map.get("person_name");
                                executersList.add(e);
                            }
                        }
                        if (!CommonUtils.IsNull(executersList)){
                            model.executers = executersList;
                        }
                    }
                }
            }
        }
    }

    /**
     * Each non-null map becomes one Critical_times entry. Missing name, time_key or time keys
     * leave that field at its default. Existing model times are never replaced.
     */
    private void getCriticalTimes(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (CommonUtils.IsNull(model.critical_times)){
                if (config_infos.field_value instanceof List){
                    List list = (List) config_infos.field_value;
                    if (!CommonUtils.IsNull(list)){
                        ArrayList<Critical_times> timesList = new ArrayList<>();
                        for (Object item : list){
                            Map<String,String> map = (Map) item;
                            if (map != null){
                                Critical_times times = new Critical_times();
                                if (map.get("name") != null){
                                    times.name = map.get("name");
                                }
                                if (map.get("time_key") != null){
                                    times.time_key = map.get("time_key");
                                }
                                if (map.get("time") != null){
                                    times.time = map.get("time");
                                }
                                timesList.add(times);
                            }
                        }
                        if (!CommonUtils.IsNull(timesList)){
                            model.critical_times = timesList;
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the template name only when the model has none and the value is a String.
     */
    private void getPrincipalPersonName(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (TextUtils.isEmpty(model.principal_person_name)){
                if (config_infos.field_value instanceof String){
                    model.principal_person_name = (String) config_infos.field_value;
                }
            }
        }
    }

    /**
     * When the model has no principal id, a non-empty template id is also recorded as
     * task_templet_principal_person_id. principal_person_id is then set from the template even if
     * that value is null or empty.
     */
    private void getPrincipalPersonId(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (TextUtils.isEmpty(model.principal_person_id)){
                if (!TextUtils.isEmpty((String) config_infos.return_field_value)){
                    model.task_templet_principal_person_id = (String) config_infos.return_field_value;
                }
                model.principal_person_id = (String) config_infos.return_field_value;
            }
        }
    }

    /**
     * Copies the raw template time string. dealConfigInfos formats it for display and leaves the
     * stored value unchanged.
     */
    private void getAskStartTime(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (TextUtils.isEmpty(model.ask_start_time)){
                if (config_infos.field_value instanceof String){
                    model.ask_start_time = (String) config_infos.field_value;
                }
            }
        }
    }

    /**
     * Same rule as the start time: the model's end time is kept, and only a String template value
     * fills an empty one.
     */
    private void getAskEndTime(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (TextUtils.isEmpty(model.ask_end_time)){
                if (config_infos.field_value instanceof String){
                    model.ask_end_time = (String) config_infos.field_value;
                }
            }
        }
    }

    /**
     * Fills the department name only when it is empty and the template value is a String.
     */
    private void getDepartmentName(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (TextUtils.isEmpty(model.department_name)){
               if (config_infos.field_value instanceof String){
                   model.department_name = (String) config_infos.field_value;
               }
            }
        }
    }

    /**
     * Copies the template return value as the department id when the model has none. The value may
     * be null.
     */
    private void getDepartmentId(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (TextUtils.isEmpty(model.department_id)){
                model.department_id = (String) config_infos.return_field_value;
            }
        }
    }

    /**
     * The urgency display name follows the same fill-if-empty rule as the other name fields.
     */
    private void getUrgencyName(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (TextUtils.isEmpty(model.urgency_name)){
                if (config_infos.field_value instanceof String){
                    model.urgency_name = (String) config_infos.field_value;
                }
            }
        }
    }

    /**
     * The urgency code comes from return_field_value, and the display name comes from field_value.
     */
    private void getUrgency(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (TextUtils.isEmpty(model.urgency)){
                model.urgency = (String) config_infos.return_field_value;
            }
        }
    }

    /**
     * A String template value is used first. If the setting is still empty after that, it defaults
     * to "manual_submit", so the model always ends with a setting once this runs on a non-null
     * model.
     */
    private void getCompleteSet(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (TextUtils.isEmpty(model.complete_set)){
                if (config_infos.field_value instanceof String){
                    model.complete_set = (String) config_infos.field_value;
                }
                if (TextUtils.isEmpty(model.complete_set)){
                    model.complete_set = "manual_submit";
                }
            }
        }
    }

    /**
     * Each non-null stage map becomes one Audit_stream. Its "audit_nodes" list supplies the id and
     * name of each node. A stage is added even when it has no nodes, which is why the display loop
     * skips empty stages. The stream is assigned only when non-empty.
     */
    private void getAuditStream(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (CommonUtils.IsNull(model.audit_stream)){
                if (config_infos.field_value instanceof List){
                    List list = (List) config_infos.field_value;
                    if (!CommonUtils.IsNull(list)){
                        List<Audit_stream> stream = new ArrayList<>();
                        for (Object item : list){
                            Map<String,Object> object = (Map<String, Object>) item;
                            if (object != null){
                                Audit_stream audit_stream = new Audit_stream();
                                if (object.get("audit_nodes") instanceof List){
                                    List<Map<String,String>> audit_nodes = (List) object.get("audit_nodes");
                                    if (!CommonUtils.IsNull(audit_nodes)){
                                        for (Map<String,String> node : audit_nodes){
                                            if (node != null){
                                                Audit_nodes an = new Audit_nodes();
                                                an.id = node.get("id");
                                                an.name = node.get("name");
                                                audit_stream.audit_nodes.add(an);
                                            }
                                        }
                                    }
                                }
                                stream.add(audit_stream);
                            }
                        }
                        if (!CommonUtils.IsNull(stream)){
                            model.audit_stream = stream;
                        }
                    }
                }
            }
        }
    }

    private void getDescribe(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (TextUtils.isEmpty(model.describe)){
                if (config_infos.field_value instanceof String){
                    model.describe = (String) config_infos.field_value;
                }
            }
        }
    }

    /**
     * The template's photo list is copied into a new list before it is assigned, so later edits to
     * the model's photos do not alter the template value.
     */
    private void getPhotos(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (CommonUtils.IsNull(model.photos)){
                ArrayList list = new ArrayList<>();
                if (config_infos.field_value instanceof List){
                    List<String> photos = (List) config_infos.field_value;
                    if (!CommonUtils.IsNull(photos)){
                        list.addAll(photos);
                        model.photos = list;
                    }
                }
            }
        }
    }

    /**
     * Raw attachment entries are converted with the inherited getAttachmentsBase. The model is
     * assigned only when the template list is non-empty.
     */
    private void getAttachments(ReqAddTask model, Config_Infos config_infos){
        if (model != null){
            if (CommonUtils.IsNull(model.attachments_)){
                ArrayList<Attachments> list = new ArrayList<>();
                if (config_infos.field_value instanceof List){
                    List attachmentses = (List) config_infos.field_value;
                    if (!CommonUtils.IsNull(attachmentses)){
                        getAttachmentsBase(attachmentses,list);
                        model.attachments_ = list;
                    }
                }
            }
        }
    }



}
