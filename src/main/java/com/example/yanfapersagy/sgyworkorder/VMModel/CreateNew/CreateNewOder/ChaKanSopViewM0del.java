/*
 * Fetches SOP records from the server and turns one of them into a flat list of typed display rows
 * for a detail page. Each public method posts a JSON body built from Constant.user_id and the
 * given ids through RetrofitFactory, then reports success to the listener with
 * my_FaSheQi.SendDircetive and a LaunchCommand name. previewSop rebuilds the inherited data_Array
 * through initData before it signals, so the page reads rows from data_Array, and the payload is
 * null. Rows that point to a nested SOP store its id and version in sopId and sopVersion when
 * tapped, then send "preViewNextSop", so whoever receives that can read the fields and ask for the
 * next preview.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChaKanSopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXTopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.SopDetailsBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the inherited data_Array, the only state kept here is the last tapped nested SOP, in
 * sopId and sopVersion.
 */
public class ChaKanSopViewM0del extends Base_ViewModel {
    public ChaKanSopViewM0del(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    /**
     * Requests one SOP by id and version and passes the parsed ItemBean on unchanged as the
     * SUCCESS_LOOK_SOP payload. Unlike previewSop, it leaves data_Array alone.
     */
    public void ChaKanSop(String sopid,String version) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", Constant.user_id);
            object.put("sop_id", sopid);
            object.put("version", version);
        } catch (JSONException e) {
            // JSONObject.put declares a checked JSONException. If one were thrown, the trace is
            // printed and the request still goes out with whatever fields were set so far.
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().chakansop(getRequestBody(object, 1)), new BaseObserver<ChaKanSopBean.ItemBean>(mActivity) {
            @Override
            protected void onSuccess(ChaKanSopBean.ItemBean itemBean) {
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_LOOK_SOP, itemBean);
            }
        }, true);
    }

    /**
     * Set only by the click delegates of nested-SOP rows built in initData, just before
     * "preViewNextSop" is sent. They keep the last tapped row's values until another such row is
     * tapped.
     */
    public String sopId;
    public String sopVersion;
    /**
     * Sends the same request fields as ChaKanSop, but to a different endpoint that returns the
     * full SopDetailsBean tree.
     */
    public void previewSop(String sopid,String version) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", Constant.user_id);
            object.put("sop_id", sopid);
            object.put("version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().previewSop(getRequestBody(object, 1)), new BaseObserver<SopDetailsBean>(mActivity) {
            @Override
            protected void onSuccess(SopDetailsBean itemBean) {
                // initData runs before the directive, so the receiver of SUCCESS_LOOK_SOP already
                // finds the rebuilt rows in data_Array. The null payload tells nothing itself; the
                // rows carry the data.
                initData(itemBean);
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_LOOK_SOP,null);
            }
        }, true);
    }

    /**
     * Flattens the SOP tree into cells in display order: the name row and the domain row, then for
     * each step a cell10 row, a step label row, and either a jump row or that step's content
     * sections. Most values are Object lists holding the text, sometimes a style map, and a
     * trailing boolean flag.
     */
    private void initData(SopDetailsBean itemBean) {
        // Each style map is created once, and every row that uses it holds the same instance, so
        // editing a map here restyles all of those rows. They are never reassigned, which lets the
        // double-brace lists below capture them.
        HashMap style_title_big=new HashMap();
        style_title_big.put("BGColor","#ffffff");
        style_title_big.put("TextColor","#2f3775");

        HashMap style_title_small=new HashMap();
        style_title_small.put("BGColor","#ffffff");
        style_title_small.put("TextColor","#262626");

        HashMap style_content=new HashMap();
        style_content.put("BGColor","#ffffff");
        style_content.put("TextColor","#666666");

        // Cleared first so that a second preview, such as one after a nested-SOP tap, replaces the
        // rows instead of adding to them.
        data_Array.clear();

        HashMap<String, String> cell1 = new HashMap<>();
        cell1.put("title", "作业名称");
        // TextUtils.isEmpty treats null and "" alike, so a missing name and a blank name both show
        // "--".
        cell1.put("content", TextUtils.isEmpty(itemBean.sop_name)?"--":itemBean.sop_name);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell12").set_Cell_Value(cell1));

        HashMap<String, String> cell2 = new HashMap<>();
        cell2.put("title", "专业要求");
        StringBuffer buffer=new StringBuffer();
        // Joins the domain names with "、" and leaves no trailing separator. For example,
        // ["A","B","C"] gives "A、B、C" and a single name gives just that name. An empty list leaves
        // the buffer empty, so the row shows "--".
        for (int i = 0; i < itemBean.domains_names.size(); i++) {
            buffer.append(itemBean.domains_names.get(i)+(i==itemBean.domains_names.size()-1?"":"、"));
        }
        cell2.put("content", TextUtils.isEmpty(buffer.toString())?"--":buffer.toString());
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell12").set_Cell_Value(cell2));

        //遍历步骤
        if (!CommonUtils.IsNull(itemBean.steps)) {
            for (int i = 0; i < itemBean.steps.size(); i++) {
                SopDetailsBean.Step step = itemBean.steps.get(i);
                // Every step begins with a valueless cell10 row ahead of its label row.
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell10"));
                // The loop variable changes on each pass, so the anonymous list needs this final
                // copy. Step index 0 is shown as 步骤1.
                final int finalI = i;
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(new ArrayList<Object>() {{
                    add("步骤"+(finalI + 1));
                    add(true);
                }}).set_Cell_Type("cell14"));
                // A step that references another SOP shows only one selectable jump row, holding
                // the name and "版本号：" plus the version. Its step_content is not rendered at all.
                if (step.from_sop) {
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell16").set_Cell_Value(new ArrayList<Object>() {{
                        add(TextUtils.isEmpty(step.sop_name)?"--":step.sop_name);
                        add("版本号："+(TextUtils.isEmpty(step.version)?"--":step.version));
                        add(true);
                    }}).set_Is_Select(true).set_Parameter(new AbsCellDelegate() {
                        @Override
                        public void cellClickFunction(String functionName, Object params) {
                            //点击跳转sop作业
                            sopId=step.sop_id;
                            sopVersion=step.version;
                            // The fields are set before the directive, so the receiver reads this
                            // row's id and version rather than those of an earlier tap.
                            my_FaSheQi.SendDircetive("preViewNextSop",null);
                        }
                    }));
                } else {
                    //遍历步骤中的步骤内容
                    if (!CommonUtils.IsNull(step.step_content)) {
                        // First pass: every object named in any content of this step is listed as
                        // a cell13 title row before any content details. This includes contents
                        // that are themselves SOP references.
                        for (int j = 0; j < step.step_content.size(); j++) {
                            if (!CommonUtils.IsNull(step.step_content.get(j).content_objs)) {
                                for (int k = 0; k < step.step_content.get(j).content_objs.size(); k++) {
                                    String obj_name = step.step_content.get(j).content_objs.get(k).obj_name;
                                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell13").set_Cell_Value(new ArrayList<Object>() {{
                                        add(obj_name);
                                        add(style_title_big);
                                        add(true);
                                    }}).set_Is_Select(false));
                                }
                            }
                        }
                        // Second pass: each content is rendered in order, either as a jump row
                        // like the step-level one or as its detail sections.
                        for (int j = 0; j < step.step_content.size(); j++) {
                            SopDetailsBean.Step.StepContent step_content = step.step_content.get(j);
                            //跳转sop
                            if (step_content.from_sop) {
                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell16").set_Cell_Value(new ArrayList<Object>() {{
                                    add(TextUtils.isEmpty(step_content.sop_name)?"--":step_content.sop_name);
                                    add("版本号："+(TextUtils.isEmpty(step_content.version)?"--":step_content.version));
                                    add(true);
                                }}).set_Is_Select(true).set_Parameter(new AbsCellDelegate() {
                                    @Override
                                    public void cellClickFunction(String functionName, Object params) {
                                        sopId=step_content.sop_id;
                                        sopVersion=step_content.version;
                                        my_FaSheQi.SendDircetive("preViewNextSop",null);
                                    }
                                }));
                            } else {
                                //设备状态判断
                                String truePreExecute = "";
                                // The pre_execute codes "1", "2" and "3" map to the three labels.
                                // Any other value, null included, leaves truePreExecute empty, and
                                // the whole device-state section is skipped.
                                if ("1".equals(step_content.pre_execute)) {
                                    //在运行中继续执行
                                    truePreExecute = "设备运行继续执行";
                                } else if ("2".equals(step_content.pre_execute)) {
                                    //已停用继续执行
                                    truePreExecute = "设备停用继续执行";
                                } else if ("3".equals(step_content.pre_execute)) {
                                    //停机继续执行
                                    truePreExecute = "设备停机继续执行";
                                }
                                if (!TextUtils.isEmpty(truePreExecute)) {
                                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(new ArrayList<Object>() {{
                                        add("设备状态判断");
                                        add(style_title_small);
                                        add(false);
                                    }}).set_Is_Select(false));
                                    // Copied into a new local because truePreExecute is reassigned
                                    // above, which stops the anonymous list from capturing it.
                                    String content = truePreExecute;
                                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(new ArrayList<Object>() {{
                                        add(content);
                                        add(style_content);
                                        add(true);
                                    }}).set_Is_Select(false));
                                }
                                //obj_required
                                if (!CommonUtils.IsNull(step_content.obj_required_control)) {
                                    // This section appears only when obj_required_control has
                                    // entries. It gets a header row and a cell23 subheading, then
                                    // one row per control code.
                                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(new ArrayList<Object>() {{
                                        add("对象要求");
                                        add(style_title_small);
                                        add(false);
                                    }}).set_Is_Select(false));
                                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell23").set_Cell_Value("控制项"));
                                    for (int k = 0; k < step_content.obj_required_control.size(); k++) {
                                        // Known control codes map to fixed labels, and any other
                                        // code shows "--".
                                        String result = step_content.obj_required_control.get(k).equals("obj_first_photo") ? "到达每个指定对象时拍照" :
                                                step_content.obj_required_control.get(k).equals("obj_first_sign") ? "到达每个指定对象时扫码" :
                                                        step_content.obj_required_control.get(k).equals("obj_first_nfc") ? "到达每个指定对象时进行NFC识别" : "--";
                                        final int finalK = k;
                                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(new ArrayList<Object>() {{
                                            add(result);
                                            add(style_content);
                                            // The flag is true only on the last control row, and
                                            // only when no working_time display item follows. With
                                            // controls [obj_first_photo, obj_first_nfc] and no
                                            // working_time, the rows get false then true. With
                                            // working_time present, both get false and the row
                                            // added below carries true instead.
                                            add(finalK == step_content.obj_required_control.size() - 1 && (CommonUtils.IsNull(step_content.obj_show_item) ? true : !step_content.obj_show_item.contains("working_time")));
                                        }}).set_Is_Select(false));
                                    }
                                }
                                //obj_show_item
                                if ((!CommonUtils.IsNull(step_content.obj_show_item)) && step_content.obj_show_item.contains("working_time")) {
                                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell23").set_Cell_Value("展示项"));
                                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(new ArrayList<Object>() {{
                                        add("设备运行时间");
                                        add(style_content);
                                        add(true);
                                    }}).set_Is_Select(false));
                                }
                                //pre_conform
                                if (!TextUtils.isEmpty(step_content.pre_conform)) {
                                    // The pre_conform and notice sections are skipped entirely
                                    // when their text is empty, unlike names, which fall back to
                                    // "--".
                                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(new ArrayList<Object>() {{
                                        add("强制确认操作前提");
                                        add(style_title_small);
                                        add(false);
                                    }}).set_Is_Select(false));
                                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(new ArrayList<Object>() {{
                                        add(step_content.pre_conform);
                                        add(style_content);
                                        add(true);
                                    }}).set_Is_Select(false));
                                }
                                //notice
                                if (!TextUtils.isEmpty(step_content.notice)) {
                                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(new ArrayList<Object>() {{
                                        add("注意事项");
                                        add(style_title_small);
                                        add(false);
                                    }}).set_Is_Select(false));
                                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(new ArrayList<Object>() {{
                                        add(step_content.notice);
                                        add(style_content);
                                        add(true);
                                    }}).set_Is_Select(false));
                                }
                                //confirm_result
                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(new ArrayList<Object>() {{
                                    add("标准作业操作内容");
                                    add(style_title_small);
                                    add(false);
                                }}).set_Is_Select(false));
                                // The header above is added for every non-SOP content, so a
                                // content with no confirm_result shows that header alone.
                                if (!CommonUtils.IsNull(step_content.confirm_result)) {
                                    for (int k = 0; k < step_content.confirm_result.size(); k++) {
                                        SopDetailsBean.Step.StepContent.ConfirmResult result = step_content.confirm_result.get(k);
                                        // Results are numbered from 1 within each content. For
                                        // example, the second result reads "2、" plus its
                                        // description, or "暂无描述" when the description is empty.
                                        String description = TextUtils.isEmpty(result.description) ? "暂无描述" : result.description;
                                        final int finalK = k;
                                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(new ArrayList<Object>() {{
                                            add((finalK + 1) + "、" + description);
                                            add(style_content);
                                            add(false);
                                        }}).set_Is_Select(false));
                                        //图片和附件

                                        HashMap map = new HashMap();
                                        // pic and att go into the cell21 map as they are, even
                                        // when null, and one cell21 row follows every result.
                                        map.put("pic", result.pic);
                                        map.put("att", result.att);
                                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell21").set_Cell_Value(map).set_Is_Select(false));
                                        //自定义项
                                        if (!CommonUtils.IsNull(result.customs)) {
                                            // Custom items and then info points follow as cell15
                                            // rows that show only their names.
                                            for (int l = 0; l < result.customs.size(); l++) {
                                                SopDetailsBean.Step.StepContent.ConfirmResult.Custom custom = result.customs.get(l);
                                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell15").set_Cell_Value(new ArrayList<Object>() {{
                                                    add(custom.name);
                                                    add(style_content);
                                                    add(false);
                                                }}).set_Is_Select(false));
                                            }
                                        }
                                        //信息点
                                        if (!CommonUtils.IsNull(result.info_points)) {
                                            for (int l = 0; l < result.info_points.size(); l++) {
                                                SopDetailsBean.Step.StepContent.ConfirmResult.InfoPoint info_point = result.info_points.get(l);
                                                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell15").set_Cell_Value(new ArrayList<Object>() {{
                                                    add(info_point.name);
                                                    add(style_content);
                                                    add(false);
                                                }}).set_Is_Select(false));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Fetches the domain_require dictionary for a project and forwards the list as
     * SUCCESS_DOMAIN_SYSTEM_EQUIP. It leaves data_Array unchanged.
     */
    public void ShaiXuanZhuanYe(String projectid) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", Constant.user_id);
            object.put("project_id", projectid);
            object.put("dict_type", "domain_require");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryDomainSystemEquipType(getRequestBody(object, 1)), new BaseObserver<List<ChoseSBSXTopBean.ContentBean>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseSBSXTopBean.ContentBean> contentBeans) {
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_DOMAIN_SYSTEM_EQUIP, contentBeans);
            }
        }, true);
    }

    /**
     * Names of the directives for the two successful loads. "preViewNextSop" is sent as a plain
     * literal and is not listed here.
     */
    public static class LaunchCommand {
        public static final String SUCCESS_LOOK_SOP = "success_look_sop";
        public static final String SUCCESS_DOMAIN_SYSTEM_EQUIP = "success_domain_system_equip";
    }
}
