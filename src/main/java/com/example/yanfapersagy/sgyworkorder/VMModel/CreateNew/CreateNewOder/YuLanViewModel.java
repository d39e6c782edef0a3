/*
 * Turns a server-built work-order preview into a flat list of display cells and answers whether
 * that preview holds class-level objects. YuLanOrder posts a draft's matters, stores the reply in
 * mattersModel and emits "load_success". initUIData rebuilds the inherited data_Array for one
 * matter, and isContainObjectClass scans all matters. Both read mattersModel, so until a preview
 * arrives initUIData leaves the list empty and isContainObjectClass returns false. yanzhengSop is
 * a separate request whose list result is emitted under the same directive name. Cells are
 * Universal_Cell_Class items tagged with a type string such as cell1 or cell3, whose value is
 * usually a list of text, a style map and a flag.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.CaoGaoBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.SysEquBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Objs;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Yulan;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentMattersPreviewItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.RequestPreviewBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YuLanViewModel extends Base_ViewModel {

    /**
     * Null until YuLanOrder succeeds; it is public, so callers may also assign it directly before
     * calling initUIData.
     */
    public OrderContentMattersPreviewItem mattersModel;//数据model

    public YuLanViewModel(BaseViewModelInterface viewModelInterface, FatherActivity activity) {
        super(viewModelInterface, activity);

    }

    /**
     * 初始化UI数据
     */
    public void initUIData(int Key) {
        // Clearing first makes each call a full rebuild for matter Key, so calling again with
        // another index replaces the cells instead of appending. Key must be a valid index into
        // mattersModel.matters: the checks below cover a null model, a null matters list and null
        // steps, but not the range of Key.
        data_Array.clear();
        // Every cell below shares these two maps: style, with text colour #262626, for section
        // headings, and style1, with text colour #666666, for the detail rows under them. Both use
        // a white background.
        final HashMap style = new HashMap();
        style.put("BGColor", "#ffffff");
        style.put("TextColor", "#262626");
        final HashMap style1 = new HashMap();
        style1.put("BGColor", "#ffffff");
        style1.put("TextColor", "#666666");
        if (!CommonUtils.IsNull(mattersModel)
                && !CommonUtils.IsNull(mattersModel.matters)
                && !CommonUtils.IsNull(mattersModel.matters.get(Key).matter_steps)) {
            // Steps are walked in list order, so the cells keep the order the server returned.
            for (int i = 0; i < mattersModel.matters.get(Key).matter_steps.size(); i++) {
                final MatterSteps matter_step = mattersModel.matters.get(Key).matter_steps.get(i);
                // Only steps whose step_type is "5" produce cells, and every other step is
                // skipped. equals is called on the field, so step_type must not be null here.
                if (matter_step.step_type.equals("5") && !CommonUtils.IsNull(matter_step.step_content)) {
                    // Each step content becomes one block in a fixed order. It starts with a
                    // divider and the object rows, then domain, object requirements, device-state
                    // condition, forced precondition, notice and work duration. Last come the
                    // standard-operation heading and its confirm items. A section whose source
                    // field is empty is left out, except the standard-operation heading.
                    for (int j = 0; j < matter_step.step_content.size(); j++) {

                        //分割线
                        data_Array.add(
                                new Universal_Cell_Class()
                                        .set_Cell_Type("cell10")
                                        .set_Cell_Value(null)
                                        .set_Is_Select(false));

                        final MatterSteps2Yulan yulanstepmodel = matter_step.step_content.get(j);

                        // Objects come first, one cell17 row each in content_objs order; a null
                        // list adds no object rows.
                        if (!CommonUtils.IsNull(yulanstepmodel.content_objs)) {
                            for (int m = 0; m < yulanstepmodel.content_objs.size(); m++) {
                                final MatterSteps2Objs matter2objs = yulanstepmodel.content_objs.get(m);
                                // Concrete object types (build, floor, space, system, equip,
                                // shaft) get a second value of false and a click delegate that
                                // does nothing. Every other obj_type, such as the class types that
                                // isContainObjectClass looks for, goes to the else branch.
                                if (matter2objs.obj_type.equals("build") || matter2objs.obj_type.equals("floor") || matter2objs.obj_type.equals("space") || matter2objs.obj_type.equals("system") || matter2objs.obj_type.equals("equip")||matter2objs.obj_type.equals("shaft")) {
                                    data_Array.add(
                                            new Universal_Cell_Class()
                                                    .set_Cell_Type("cell17")
                                                    .set_Cell_Value(new ArrayList<Object>() {
                                                        {
                                                            add(matter2objs.obj_name);
                                                            add(false);
                                                            add(matter2objs.obj_code);
                                                        }
                                                    })
                                                    .set_Parameter(new AbsCellDelegate() {
                                                        @Override
                                                        public void cellClickFunction(String cellClickFunctionName, Object O) {

                                                        }
                                                    })
                                                    .set_Is_Select(false)
                                    );
                                } else {
                                    // Here the second value is true and the delegate acts on
                                    // click. It stores this step content in the application-wide
                                    // yulanMatterstep first, then emits "InstantiationClick" with
                                    // the object, so the step is already set when the directive
                                    // goes out. The final locals let the anonymous delegate
                                    // capture the step and object of this loop pass.
                                    data_Array.add(
                                            new Universal_Cell_Class()
                                                    .set_Cell_Type("cell17")
                                                    .set_Cell_Value(new ArrayList<Object>() {
                                                        {
                                                            add(matter2objs.obj_name);
                                                            add(true);
                                                            add(matter2objs.obj_code);
                                                        }
                                                    })
                                                    .set_Parameter(new AbsCellDelegate() {
                                                        @Override
                                                        public void cellClickFunction(String cellClickFunctionName, Object O) {
                                                            MyApplication.getSelf().yulanMatterstep = yulanstepmodel;
                                                            my_FaSheQi.SendDircetive("InstantiationClick", matter2objs);
                                                        }
                                                    })
                                                    .set_Is_Select(false)
                                    );
                                }
                            }
                        }

                        // The section is chosen by domain, but the row shows domain_name. A
                        // non-empty domain with an empty domain_name still adds the heading and an
                        // empty row.
                        if (!TextUtils.isEmpty(yulanstepmodel.domain)) {
                            data_Array.add(
                                    new Universal_Cell_Class()
                                            .set_Cell_Type("cell1")
                                            .set_Cell_Value(new ArrayList<Object>() {
                                                {
                                                    add("专业要求");
                                                    add(style);
                                                    add(false);
                                                }
                                            })
                                            .set_Is_Select(false));
                            data_Array.add(
                                    new Universal_Cell_Class()
                                            .set_Cell_Type("cell3")
                                            .set_Cell_Value(new ArrayList<Object>() {
                                                {
                                                    add(yulanstepmodel.domain_name);
                                                    add(style1);
                                                    add(true);
                                                }
                                            })
                                            .set_Is_Select(false));
                        }
                        // The heading is added whenever the list is non-null, even if it is empty.
                        // Rows appear only for the codes obj_first_photo, obj_first_sign and
                        // obj_first_nfc; any other code adds nothing, and a repeated code adds its
                        // row again.
                        if (!CommonUtils.IsNull(yulanstepmodel.obj_required_control)) {
                            data_Array.add(
                                    new Universal_Cell_Class()
                                            .set_Cell_Type("cell1")
                                            .set_Cell_Value(new ArrayList<Object>() {
                                                {
                                                    add("对象要求");
                                                    add(style);
                                                    add(false);
                                                }
                                            })
                                            .set_Is_Select(false));
                            for (int n = 0; n < yulanstepmodel.obj_required_control.size(); n++) {
                                // The photo row passes false as its third value, while the sign
                                // and NFC rows below pass true.
                                if (yulanstepmodel.obj_required_control.get(n).equals("obj_first_photo")) {
                                    data_Array.add(
                                            new Universal_Cell_Class()
                                                    .set_Cell_Type("cell3")
                                                    .set_Cell_Value(new ArrayList<Object>() {
                                                        {
                                                            add("到达每个指定对象时拍照");
                                                            add(style1);
                                                            add(false);
                                                        }
                                                    })
                                                    .set_Is_Select(false));
                                }
                                if (yulanstepmodel.obj_required_control.get(n).equals("obj_first_sign")) {
                                    data_Array.add(
                                            new Universal_Cell_Class()
                                                    .set_Cell_Type("cell3")
                                                    .set_Cell_Value(new ArrayList<Object>() {
                                                        {
                                                            add("到达每个指定对象时扫码");
                                                            add(style1);
                                                            add(true);
                                                        }
                                                    })
                                                    .set_Is_Select(false));
                                }
                                if (yulanstepmodel.obj_required_control.get(n).equals("obj_first_nfc")) {
                                    data_Array.add(
                                            new Universal_Cell_Class()
                                                    .set_Cell_Type("cell3")
                                                    .set_Cell_Value(new ArrayList<Object>() {
                                                        {
                                                            add("到达每个指定对象时进行NFC识别");
                                                            add(style1);
                                                            add(true);
                                                        }
                                                    })
                                                    .set_Is_Select(false));

                                }
                            }
                        }

                        if (!TextUtils.isEmpty(yulanstepmodel.pre_execute)) {
                            data_Array.add(
                                    new Universal_Cell_Class()
                                            .set_Cell_Type("cell1")
                                            .set_Cell_Value(new ArrayList<Object>() {
                                                {
                                                    add("设备状态判断");
                                                    add(style);
                                                    add(false);
                                                }
                                            })
                                            .set_Is_Select(false));
                            // pre_execute codes "1", "2" and "3" pick one of the three texts. Any
                            // other non-empty value still adds the heading, followed by a row with
                            // empty text.
                            String pre_execute_text = "";
                            if (yulanstepmodel.pre_execute.equals("1")) {
                                pre_execute_text = "设备运行继续执行";
                            } else if (yulanstepmodel.pre_execute.equals("2")) {
                                pre_execute_text = "设备停用继续执行";
                            } else if (yulanstepmodel.pre_execute.equals("3")) {
                                pre_execute_text = "设备停机继续执行";
                            }

                            // Copied to a final local because the anonymous ArrayList initializer
                            // can only capture effectively final variables, and pre_execute_text
                            // is reassigned above.
                            final String pre_execute_result = pre_execute_text;
                            data_Array.add(
                                    new Universal_Cell_Class()
                                            .set_Cell_Type("cell3")
                                            .set_Cell_Value(new ArrayList<Object>() {
                                                {
                                                    add(pre_execute_result);
                                                    add(style1);
                                                    add(true);
                                                }
                                            })
                                            .set_Is_Select(false));
                        }
                        // pre_conform and notice are shown as they are under their headings;
                        // unlike domain, they have no separate display field.
                        if (!TextUtils.isEmpty(yulanstepmodel.pre_conform)) {
                            data_Array.add(
                                    new Universal_Cell_Class()
                                            .set_Cell_Type("cell1")
                                            .set_Cell_Value(new ArrayList<Object>() {
                                                {
                                                    add("强制确认操作前提");
                                                    add(style);
                                                    add(false);
                                                }
                                            })
                                            .set_Is_Select(false));
                            data_Array.add(
                                    new Universal_Cell_Class()
                                            .set_Cell_Type("cell3")
                                            .set_Cell_Value(new ArrayList<Object>() {
                                                {
                                                    add(yulanstepmodel.pre_conform);
                                                    add(style1);
                                                    add(true);
                                                }
                                            })
                                            .set_Is_Select(false));
                        }
                        if (!TextUtils.isEmpty(yulanstepmodel.notice)) {
                            data_Array.add(
                                    new Universal_Cell_Class()
                                            .set_Cell_Type("cell1")
                                            .set_Cell_Value(new ArrayList<Object>() {
                                                {
                                                    add("注意事项");
                                                    add(style);
                                                    add(false);
                                                }
                                            })
                                            .set_Is_Select(false));
                            data_Array.add(
                                    new Universal_Cell_Class()
                                            .set_Cell_Type("cell3")
                                            .set_Cell_Value(new ArrayList<Object>() {
                                                {
                                                    add(yulanstepmodel.notice);
                                                    add(style1);
                                                    add(true);
                                                }
                                            })
                                            .set_Is_Select(false));
                        }
                        // The duration block opens with its own divider. time_limit is read as
                        // whole minutes and turned into milliseconds for secondToTime: "30" gives
                        // 30 * 60 * 1000 = 1800000. A non-numeric value makes Integer.parseInt
                        // throw NumberFormatException. The product is computed in int, so values
                        // above 35791 go past Integer.MAX_VALUE and wrap around.
                        if (!TextUtils.isEmpty(yulanstepmodel.time_limit)) {
                            //分割线
                            data_Array.add(
                                    new Universal_Cell_Class()
                                            .set_Cell_Type("cell10")
                                            .set_Cell_Value(null)
                                            .set_Is_Select(false));
                            data_Array.add(
                                    new Universal_Cell_Class()
                                            .set_Cell_Type("cell1")
                                            .set_Cell_Value(new ArrayList<Object>() {
                                                {
                                                    add("工作时长");
                                                    add(style);
                                                    add(false);
                                                }
                                            })
                                            .set_Is_Select(false));
                            data_Array.add(
                                    new Universal_Cell_Class()
                                            .set_Cell_Type("cell3")
                                            .set_Cell_Value(new ArrayList<Object>() {
                                                {
                                                    add(CommonUtils.secondToTime(Integer.parseInt(yulanstepmodel.time_limit) * 60 * 1000));
                                                    add(style1);
                                                    add(false);
                                                }
                                            })
                                            .set_Is_Select(false));
                        }

                        // Added for every step content, even when confirm_result is null or empty,
                        // so this heading can stand with no rows under it.
                        data_Array.add(
                                new Universal_Cell_Class()
                                        .set_Cell_Type("cell1")
                                        .set_Cell_Value(new ArrayList<Object>() {
                                            {
                                                add("标准作业操作内容");
                                                add(style);
                                                add(false);
                                            }
                                        })
                                        .set_Is_Select(false));


                        // Items are numbered by list position (k + 1), not by rows shown. With
                        // three items where the second has an empty description, the texts read
                        // "1." and "3.". The second item's pictures, attachments and bullets are
                        // still added.
                        if (!CommonUtils.IsNull(yulanstepmodel.confirm_result)) {

                            for (int k = 0; k < yulanstepmodel.confirm_result.size(); k++) {
                                final MatterSteps2Confirm confirmmodel = yulanstepmodel.confirm_result.get(k);
                                if (!TextUtils.isEmpty(confirmmodel.description)) {
                                    final int number = k + 1;
                                    data_Array.add(
                                            new Universal_Cell_Class()
                                                    .set_Cell_Type("cell3")
                                                    .set_Cell_Value(new ArrayList<Object>() {
                                                        {
                                                            add(number + "." + confirmmodel.description);
                                                            add(style1);
                                                            add(false);
                                                        }
                                                    })
                                                    .set_Is_Select(false));
                                }
                                // Pictures and attachments each add a cell11 row first, then a
                                // cell19 (pic) or cell20 (att) row. That row's value is the pic or
                                // att field itself, not a text, style and flag triple.
                                if (!CommonUtils.IsNull(yulanstepmodel.confirm_result.get(k).pic)) {
                                    data_Array.add(
                                            new Universal_Cell_Class()
                                                    .set_Cell_Type("cell11")
                                                    .set_Cell_Value(null)
                                                    .set_Is_Select(false));
                                    data_Array.add(
                                            new Universal_Cell_Class()
                                                    .set_Cell_Type("cell19")
                                                    .set_Cell_Value(yulanstepmodel.confirm_result.get(k).pic)
                                                    .set_Is_Select(false));
                                }
                                if (!CommonUtils.IsNull(yulanstepmodel.confirm_result.get(k).att)) {
                                    data_Array.add(
                                            new Universal_Cell_Class()
                                                    .set_Cell_Type("cell11")
                                                    .set_Cell_Value(null)
                                                    .set_Is_Select(false));
                                    data_Array.add(
                                            new Universal_Cell_Class()
                                                    .set_Cell_Type("cell20")
                                                    .set_Cell_Value(yulanstepmodel.confirm_result.get(k).att)
                                                    .set_Is_Select(false));
                                }
                                // customs and info_points each add one bullet row per entry,
                                // showing its name. These rows follow the same item's pictures and
                                // attachments.
                                if (!CommonUtils.IsNull(confirmmodel.customs)) {
                                    for (int l = 0; l < confirmmodel.customs.size(); l++) {
                                        final String item = confirmmodel.customs.get(l).name;
                                        data_Array.add(
                                                new Universal_Cell_Class()
                                                        .set_Cell_Type("cell3")
                                                        .set_Cell_Value(new ArrayList<Object>() {
                                                            {
                                                                add(" • " + item);
                                                                add(style1);
                                                                add(false);
                                                            }
                                                        })
                                                        .set_Is_Select(false));
                                    }
                                }
                                if (!CommonUtils.IsNull(confirmmodel.info_points)) {
                                    for (int l = 0; l < confirmmodel.info_points.size(); l++) {
                                        final String item = confirmmodel.info_points.get(l).name;
                                        data_Array.add(
                                                new Universal_Cell_Class()
                                                        .set_Cell_Type("cell3")
                                                        .set_Cell_Value(new ArrayList<Object>() {
                                                            {
                                                                add(" • " + item);
                                                                add(style1);
                                                                add(false);
                                                            }
                                                        })
                                                        .set_Is_Select(false));
                                    }
                                }

                            }
                        }

                    }
                }
            }
        }
        // Logs at error level on every call, whether or not any cells were built.
        Log.e("TAG", "initUIData: "+"预览加载" );
    }

    /**
     * 返回预览是否包含实例化对象类型
     */
    public boolean isContainObjectClass() {

        // This method scans every matter, not just one Key. A matter whose matter_steps is
        // null is skipped.
        if (!CommonUtils.IsNull(mattersModel)
                && !CommonUtils.IsNull(mattersModel.matters)
                && !CommonUtils.IsNull(mattersModel.matters)) {
            // Returns true at the first content object whose obj_type is one of six class-level
            // types: system_class, equip_class, space_class, build_func_type, floor_type or
            // shaft_type. It returns false if none is found or the model or its matters are null.
            // Here equals is called on the literal, so a null obj_type simply does not match.
            for (int i = 0; i < mattersModel.matters.size(); i++) {//事项
                // The null test is part of the loop condition, so a null matter_steps ends this
                // inner loop before its first pass.
                for (int m = 0; !CommonUtils.IsNull(mattersModel.matters.get(i).matter_steps) && m < mattersModel.matters.get(i).matter_steps.size(); m++) {//事项步骤
                    final MatterSteps matter_step = mattersModel.matters.get(i).matter_steps.get(m);
                    // Same filter as initUIData: only contents of step_type "5" are looked at.
                    if (matter_step.step_type.equals("5") && !CommonUtils.IsNull(matter_step.step_content)) {
                        for (int j = 0; j < matter_step.step_content.size(); j++) {

                            final MatterSteps2Yulan yulanstepmodel = matter_step.step_content.get(j);
                            //查看对象
                            if (!CommonUtils.IsNull(yulanstepmodel.content_objs)) {
                                for (int n = 0; n < yulanstepmodel.content_objs.size(); n++) {

                                    final MatterSteps2Objs matter2objs = yulanstepmodel.content_objs.get(n);
                                    if ("system_class".equals(matter2objs.obj_type)
                                            || "equip_class".equals(matter2objs.obj_type)
                                            || "space_class".equals(matter2objs.obj_type)
                                            || "build_func_type".equals(matter2objs.obj_type)
                                            || "floor_type".equals(matter2objs.obj_type)
                                            || "shaft_type".equals(matter2objs.obj_type)) {//如果是对应的实例化对象,则返回true

                                        return true;
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 开始预览工单
     */
    public void YuLanOrder(CaoGaoBean caoGaoBean) {
        // Only three fields are set here: the global user id, the draft's project_id, and the
        // draft's matters list passed as draft_matters.
        RequestPreviewBean requestPreviewBean = new RequestPreviewBean();
        requestPreviewBean.user_id= Constant.user_id;
        requestPreviewBean.project_id=caoGaoBean.project_id;
        requestPreviewBean.draft_matters=caoGaoBean.matters;

        sendRequest(RetrofitFactory.getInstance().yulanorder(getRequestBody(requestPreviewBean, 1)), new BaseObserver<OrderContentMattersPreviewItem>(mActivity) {
            @Override
            protected void onSuccess(OrderContentMattersPreviewItem model) {
                // Stored before the directive is emitted, so a handler that reacts to
                // "load_success" by calling initUIData or isContainObjectClass reads this preview.
                mattersModel=model;
                my_FaSheQi.SendDircetive("load_success",model);
            }
        }, true);
    }

    /**
     * 验证实例化SOP
     */
    public void yanzhengSop(HashMap params) {
        // The caller's map becomes the request body. The reply, a list of SysEquBean.ContentBean,
        // is not kept on the view model.
        sendRequest(RetrofitFactory.getInstance().YanZhengSop(getRequestBody(params,1)), new BaseObserver<List<SysEquBean.ContentBean>>(mActivity) {
            @Override
            protected void onSuccess(List<SysEquBean.ContentBean> model) {
                // Uses the same "load_success" name as the preview result. A listener that handles
                // both requests can only tell them apart by payload: a list here, an
                // OrderContentMattersPreviewItem there.
                my_FaSheQi.SendDircetive("load_success", model);
            }
        }, true);

    }
}
