/*
 * Turns one step of the chosen work order into cell descriptors and records the user's input.
 * initUIData selects matter, object and step from the order held in MyApplication, works on a JSON
 * copy of the step (myStep) and fills data_Array, whose cell delegates write back into that copy;
 * button state reaches the page as my_FaSheQi directives. isSure and isEdit gate editing, and
 * every action rebuilds through initUIData. saveData turns myStep into feedback and an execution
 * record, then submitOrder queues pending files and sounds and posts the submit model to mHandler;
 * saveCamera, saveScan and saveNFC record photo, scan and NFC steps.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.WillDoCheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.CaoZuoLiuChengPage;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.ModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.RequestProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.ProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustomMulti;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterStepsFB;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.OrderContentModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ObjectSign;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ACache;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.GlobalVariables;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PictureUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Tool_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.google.gson.Gson;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 操作流程模块逻辑处理的Model
 */
public class CaoZuoLiuChengViewModel extends BaseOrderViewModel {

    /**
     * Directive names that getProjectObjId sends through my_FaSheQi: NFC_SUCCESS carries the
     * ProjectObjIdBean result, and NFC_FAIL carries the failure message or the throwable's text.
     */
    public static final String NFC_SUCCESS = "NFC_SUCCESS";
    public static final String NFC_FAIL = "NFC_FAIL";

    /**
     * The constructor's activity cast to the page type. It is used for downLoadImage,
     * getDomainCodes, CheckPermission and launching detail screens, and it holds objectSign.
     */
    public CaoZuoLiuChengPage activity;
    /**
     * True while the current step is open for input. When it stays true, initUIData builds
     * editable cells (cell4, cell5 with delegates, "添加备注" buttons) and sends showButton_Save. When
     * it is false, the same data renders read-only as cell6. initUIData can set it back to false
     * through its ordering, domain, pre_execute or pre_conform checks.
     */
    public Boolean isSure = false;
    /**
     * Edit permission; this class never assigns it. When it is true, a finished step offers
     * showButton_Edit, and in Constant.WANDA mode an abnormal point may offer a "报修" button.
     */
    public Boolean isEdit = false;
    /**
     * Set true by most input callbacks and by confirming pre_conform. Reset to false when a
     * different step is opened and after each save.
     */
    public Boolean hasOperate = false;
    /**
     * The matter_steps entry (object) at the current matter and object positions. It is set on
     * every initUIData call that passes the empty-list guards, and saveData, sendPause and
     * getExceptCount read it.
     */
    public MatterSteps matterSteps;
    /**
     * The step as stored in the shared order; saveData later points it at the edited copy.
     */
    public MatterSteps2 step;
    /**
     * Independent copy of step made by a Gson round trip. All user input lands here, so the shared
     * order only changes when saveData puts this copy into matterSteps.steps.
     */
    public MatterSteps2 myStep;
    /**
     * The state chosen in the cell0 selector, held until actionSure copies it into myStep. It is
     * cleared at the start of every initUIData, so a rebuild discards a choice that was not
     * confirmed.
     */
    public String pre_execute_result;
    /**
     * Photo target recorded by the last "updatePicture" click. Each click sets one of these two
     * fields and nulls the other, so saveInfoPointCamera attaches the next photo to exactly one
     * point.
     */
    private MatterSteps2CInfoPoint mMatterSteps2CInfoPoint;
    private MatterSteps2CCustoms mMatterSteps2CCustoms;
    /**
     * Feedback entry for the current step, found by initUIData through step_id. In Constant.WANDA
     * mode it supplies the existing handler for abnormal points. saveData uses a local of the same
     * name and leaves this field as it is.
     */
    private MatterStepsFB myFeedback;
    /**
     * Set true by actionSave, and set false by the handler variant of actionSave while the step is
     * open for input.
     */
    public boolean autoSave = true;
    /**
     * Incremented once for each abnormal value every time setTextInput or setSelect renders it.
     * This class only ever increments it, so each rebuild adds to it again.
     */
    public int exceptionCount;
    /**
     * Set true by saveData when any saved point falls on a wrong value or in a wrong range; this
     * class never sets it back to false.
     */
    public boolean hasException;
    int stepNumber = 1;
    /**
     * Positions of the step last opened by initUIData: matter index, object index within
     * matter_steps, and step index; -1 means none yet. initUIData compares incoming positions with
     * these to detect a new step, and the save, lookup and rebuild calls reuse them.
     */
    public int mCurrentPos_matter = -1;
    public int mCurrentPos_obj = -1;
    public int mCurrentPos_step = -1;
    /**
     * Upload queue built by saveObjectNoGuoCheng. Each map holds "UUID" (the cache key) and "FILE"
     * (the local path); the queue is cleared at the start of each collection and handed to
     * MyApplication.addImageList.
     */
    private ArrayList<HashMap<String, Object>> pageAllNeedSubmitPage = new ArrayList<>();
    /**
     * Sound records gathered by saveObjectNoGuoCheng from remarks and execution records, then
     * handed to MyApplication.addRecordList.
     */
    private List<RecordBean> recordBeans = new ArrayList<>();
    /**
     * Set true once saveInfoPointCamera has stored a data-point photo; this class never clears it.
     */
    public boolean isFromInfoPointCamera;
    private String eventId;
    private OrderContentWoExecRecord linShiSureExecRecord;
    /**
     * Reset to false whenever initUIData opens a different step.
     */
    public boolean get5GData;

    /**
     * The cast requires a CaoZuoLiuChengPage; passing any other non-null FatherActivity makes
     * construction fail with ClassCastException.
     */
    public CaoZuoLiuChengViewModel(BaseViewModelInterface my_FaSheQi, FatherActivity activity) {
        super(my_FaSheQi, activity);

        this.activity = (CaoZuoLiuChengPage) activity;
    }

    /**
     * 移除没有 obj_id 的操作对象
     */
    private void prepareData() {
        // Walks every matter of the chosen order. A null or empty matters list leaves the order
        // unchanged, and each matter's matter_steps list must be non-null.
        ArrayList<Matters> matters = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters;
        if (!CommonUtils.IsNull(matters)) {
            for (int i = 0; i < matters.size(); i++) {
                removePrepareItem(matters.get(i).matter_steps);
            }
        }
    }

    /**
     * Removing through the iterator lets entries go during the walk without a
     * ConcurrentModificationException. Positions after a removed entry shift down, so object
     * indexes used later refer to the trimmed list.
     */
    private void removePrepareItem(ArrayList<MatterSteps> matterSteps) {
        Iterator<MatterSteps> iterator = matterSteps.iterator();
        while (iterator.hasNext()) {
            // A null obj_id counts as missing, and so does an empty one.
            if (TextUtils.isEmpty(iterator.next().obj_id)) {
                iterator.remove();
            }
        }
    }

    /**
     * Rebuilds data_Array for step step_Position of object mCurrentPos_matter_step in matter
     * mCurrentPos_matter, then sends one button directive. When the positions differ from the
     * stored ones, it only records them, copies the step and calls the page's downLoadImage,
     * returning with an empty list; the cells come from a later call with the same positions.
     * Indexes are not bounds-checked, so out-of-range values throw IndexOutOfBoundsException.
     */
    public void initUIData(int mCurrentPos_matter, int mCurrentPos_matter_step, int step_Position) {
        // Clearing first means every early return leaves an empty list instead of the previous
        // step's cells.
        data_Array.clear();
        pre_execute_result = "";
        // style_1 (darker text) is used for section titles and style_2 (lighter text) for body
        // text. Both become the second element of cell1 and cell3 values, which are laid out as
        // [text, style, flag].
        HashMap<String, String> style_1 = new HashMap<>();
        style_1.put("BGColor", "#ffffff");
        style_1.put("TextColor", "#272727");
        HashMap<String, String> style_2 = new HashMap<>();
        style_2.put("BGColor", "#ffffff");
        style_2.put("TextColor", "#666666");
        // These guards stop at the first empty level: no matters, no objects in the matter, or no
        // steps in the object.
        if (CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters)) {
            return;
        }
        if (CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps)) {
            return;
        }
        if (CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_matter_step).steps)) {
            return;
        }
        // Assigned before the step_Position check, so a call with -1 still updates matterSteps for
        // saveData and sendPause.
        matterSteps = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_matter_step);

        // -1 means no step is chosen; only the cleared list and the new matterSteps remain.
        if (step_Position == -1) {
        } else {
            // A new step is detected when any of the three positions differs from the stored ones.
            // Rebuilding the same step skips this block and keeps its edited copy.
            if (mCurrentPos_matter != this.mCurrentPos_matter ||
                    mCurrentPos_matter_step != this.mCurrentPos_obj ||
                    step_Position != this.mCurrentPos_step) {
                //每一个新的步骤
                get5GData = false;
                step = matterSteps.steps.get(step_Position);
                Gson gson = new Gson();
                // Serialising and parsing back gives a separate object tree, so edits to myStep
                // leave the stored step untouched until saveData replaces it. The copy is made
                // only when a step is first entered; later rebuilds reuse it.
                myStep = gson.fromJson(gson.toJson(step), MatterSteps2.class);
                hasOperate = false;
                this.mCurrentPos_matter = mCurrentPos_matter;
                this.mCurrentPos_obj = mCurrentPos_matter_step;
                this.mCurrentPos_step = step_Position;
                // Returns before any cells are built, so data_Array stays empty for this call.
                if (activity instanceof CaoZuoLiuChengPage) {
                    activity.downLoadImage();
                    return;
                }
            }
            // Takes the first feedback entry whose step_id matches the step, and stays null when
            // there is none.
            myFeedback = null;
            if (!CommonUtils.IsNull(matterSteps.feedback)) {
                for (int i = 0; i < matterSteps.feedback.size(); i++) {
                    if (matterSteps.steps.get(step_Position).step_id.equals(matterSteps.feedback.get(i).step_id)) {
                        myFeedback = matterSteps.feedback.get(i);
                        break;
                    }
                }
            }
            // An open step must follow its predecessors. getStepNumber takes the part of
            // step_sequence before '-', and isEnd checks the steps numbered below it. For "3-1"
            // the number is 3, so any step numbered 2 or lower that is neither PeiEn_isEnd nor
            // step_finish locks this step again.
            if (isSure) {
                if (myStep.step_sequence != null) {
                    if (!isEnd(getStepNumber(myStep.step_sequence))) {
                        isSure = false;
                        int step_number = getStepNumber(myStep.step_sequence);
                    }
                }
            }
            // getDomainCodes must return a non-null list for the project, because toString is
            // called on it.
            ArrayList<String> domainCodes = activity.getDomainCodes(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId);
            LogUtils.e(domainCodes.toString());
            // With limit_domain on, a step whose domain is set and missing from the user's codes
            // is locked and a toast is shown. A step with no domain stays open to everyone.
            if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.limit_domain) {
                if (!TextUtils.isEmpty(myStep.domain) && !domainCodes.contains(myStep.domain)) {
                    isSure = false;
                    ToastUtils.showMyToast("您的专业不匹配");
                }
            }
            // pre_execute is the required state and pre_execute_result the recorded choice. If the
            // recorded choice differs, the step locks, a read-only selector appears, the buttons
            // are hidden and the list ends. If there is no recorded choice, an enabled selector
            // and the Sure button are shown and the list ends, so the rest appears only after
            // actionSure. A matching choice falls through to the normal content.
            if (isSure) {
                if (!TextUtils.isEmpty(myStep.pre_execute)) {
                    if(!TextUtils.isEmpty(myStep.pre_execute_result)) {
                        // Mismatch case: the step stays locked and the list holds only the
                        // selector.
                        if (!myStep.pre_execute.equals(myStep.pre_execute_result)) {
                            isSure = false;
                            HashMap<String, String> button_Data = new HashMap<>();
                            button_Data.put("isDisable", "0");
                            button_Data.put("pre_execute_result", myStep.pre_execute_result);
                            data_Array.add(new Universal_Cell_Class()
                                    .set_Cell_Type("cell0")
                                    .set_Cell_Value(button_Data)
                                    .set_Parameter(new AbsCellDelegate() {
                                        @Override
                                        public void cellClickFunction(String functionName, Object object) {
                                            if ("SureButClick".equals(functionName)) {
                                                pre_execute_result = (String) object;
                                            }
                                        }
                                    })
                                    .set_Is_Select(false)
                            );
                            my_FaSheQi.SendDircetive("showButton_Gone", null);
                            return;
                        }
                    } else {
                        // isDisable "1" marks the selector enabled, as in setTextInput, where "1"
                        // goes with isSure. Its delegate stores the pick in the pre_execute_result
                        // field and sets hasOperate only when the pick is non-empty.
                        HashMap<String, String> button_Data = new HashMap<>();
                        button_Data.put("isDisable", "1");
                        button_Data.put("pre_execute_result", myStep.pre_execute_result);
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell0")
                                .set_Cell_Value(button_Data)
                                .set_Parameter(new AbsCellDelegate() {
                                    @Override
                                    public void cellClickFunction(String functionName, Object object) {
                                        if ("SureButClick".equals(functionName)) {
                                            pre_execute_result = (String) object;
                                            hasOperate = !TextUtils.isEmpty(pre_execute_result);
                                        }
                                    }
                                })
                                .set_Is_Select(false)
                        );
                        // The page shows Sure here instead of Save, and actionSure handles the
                        // press.
                        my_FaSheQi.SendDircetive("showButton_Sure", null);
                        return;
                    }

                }
            } else {
                // Locked path: a finished step in edit mode whose recorded state differs from
                // pre_execute shows only the read-only selector and no buttons. saveData stored
                // such a step as finished with an empty confirm_result.
                if (myStep.step_finish) {
                    if (isEdit) {
                        if (!TextUtils.isEmpty(myStep.pre_execute) && !TextUtils.isEmpty(myStep.pre_execute_result)) {
                            if (!myStep.pre_execute.equals(myStep.pre_execute_result)) {
                                HashMap<String, String> button_Data = new HashMap<>();
                                button_Data.put("isDisable", "0");
                                button_Data.put("pre_execute_result", myStep.pre_execute_result);
                                data_Array.add(new Universal_Cell_Class()
                                        .set_Cell_Type("cell0")
                                        .set_Cell_Value(button_Data)
                                        .set_Parameter(new AbsCellDelegate() {
                                            @Override
                                            public void cellClickFunction(String functionName, Object object) {
                                                if ("SureButClick".equals(functionName)) {
                                                    pre_execute_result = (String) object;
                                                }
                                            }
                                        })
                                        .set_Is_Select(false)
                                );
                                my_FaSheQi.SendDircetive("showButton_Gone", null);
                                return;
                            }
                        }
                    }
                } else {
                    // Unfinished step in edit mode with a required state but no recorded choice: a
                    // read-only selector is added and the buttons are hidden. The list ends here
                    // only when the order state is "5"; otherwise the remaining cells follow and
                    // the closing button directive is also sent.
                    if (isEdit) {
                        if (!TextUtils.isEmpty(myStep.pre_execute)) {
                            if (TextUtils.isEmpty(myStep.pre_execute_result)) {
                                HashMap<String, String> button_Data = new HashMap<>();
                                button_Data.put("isDisable", "0");
                                data_Array.add(new Universal_Cell_Class()
                                        .set_Cell_Type("cell0")
                                        .set_Cell_Value(button_Data)
                                        .set_Parameter(new AbsCellDelegate() {
                                            @Override
                                            public void cellClickFunction(String functionName, Object object) {
                                                if ("SureButClick".equals(functionName)) {
                                                    pre_execute_result = (String) object;
                                                }
                                            }
                                        })
                                        .set_Is_Select(false)
                                );
                                my_FaSheQi.SendDircetive("showButton_Gone", null);
                                if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderState.equals("5")){
                                    return;
                                }
                            }
                        }
                    }
                }

            }

            // The pre_conform block is a spacer (cell10), a title (cell1) and a text cell (cell3)
            // whose flag is isSure. While the step is open, if the condition has not been clicked
            // and the step is not yet submitted, isSure is set false before the rest of the list
            // is built. Everything below then renders read-only until the confirm button is
            // pressed.
            if (isSure) {
                if (!TextUtils.isEmpty(myStep.pre_conform)) {

                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell10")
                            .set_Cell_Value(null)
                            .set_Is_Select(false)
                    );

                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell1")
                            .set_Cell_Value(new ArrayList<Object>() {{
                                add("强制确认操作前提");
                                add(style_1);
                                add(false);
                            }})
                            .set_Is_Select(false));

                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell3")
                            .set_Cell_Value(new ArrayList<Object>() {{
                                add(myStep.pre_conform);
                                add(style_2);
                                // The double-brace initialiser runs when the cell is built, before
                                // the reset below, so this flag is true in the open branch.
                                add(isSure);
                            }})
                            .set_Is_Select(false));

                    //isSure为true，已经确认，但是没有存数据
                    if (!myStep.pre_conform_click && !myStep.isSubmit){
                        // The cell2 button's delegate ignores presses once isSure is true again.
                        isSure = false;
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell2")
                                .set_Cell_Value("我已阅读并确认")
                                .set_Parameter(new AbsCellDelegate() {
                                    @Override
                                    public void cellClickFunction(String functionName, Object object) {
                                        //选择功能
                                        if ("SureButClick".equals(functionName) && !isSure) {
                                            isSure = true;
                                            hasOperate = true;
                                            myStep.pre_conform_click = true;
                                            // Confirming sets pre_conform_click on myStep. The
                                            // recursive rebuild with the same positions therefore
                                            // skips this button and renders the open cells, and
                                            // the adapter is told to refresh.
                                            initUIData(mCurrentPos_matter, mCurrentPos_matter_step, step_Position);
                                            my_FaSheQi.SendDircetive("ChengAdapter", null);
                                        }
                                    }
                                })
                                .set_Is_Select(false));
                    }
                }
            } else {
                if (!TextUtils.isEmpty(myStep.pre_conform)) {

                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell10")
                            .set_Cell_Value(null)
                            .set_Is_Select(false)
                    );

                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell1")
                            .set_Cell_Value(new ArrayList<Object>() {{
                                add("强制确认操作前提");
                                add(style_1);
                                add(false);
                            }})
                            .set_Is_Select(false));

                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell3")
                            .set_Cell_Value(new ArrayList<Object>() {{
                                add(myStep.pre_conform);
                                add(style_2);
                                add(isSure);
                            }})
                            .set_Is_Select(false));
                }
            }

            // Notice section: a spacer, the "注意事项" title and the notice text, shown whether the
            // step is locked or open.
            if (!TextUtils.isEmpty(myStep.notice)) {
                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell10")
                        .set_Cell_Value(null)
                        .set_Is_Select(false)
                );

                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell1")
                        .set_Cell_Value(new ArrayList<Object>() {{
                            add("注意事项");
                            add(style_1);
                            add(false);
                        }})
                        .set_Is_Select(false));

                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell3")
                        .set_Cell_Value(new ArrayList<Object>() {{
                            add(myStep.notice);
                            add(style_2);
                            add(false);
                        }})
                        .set_Is_Select(false));
            }

            // time_limit holds whole minutes as text; Integer.parseInt throws
            // NumberFormatException for anything else.
            if (!TextUtils.isEmpty(myStep.time_limit)) {
                int time_limit = Integer.parseInt(myStep.time_limit);
                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell10")
                        .set_Cell_Value(null)
                        .set_Is_Select(false)
                );

                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell1")
                        .set_Cell_Value(new ArrayList<Object>() {{
                            add("工作时长");
                            add(style_1);
                            add(false);
                        }})
                        .set_Is_Select(false));
                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell3")
                        .set_Cell_Value(new ArrayList<Object>() {{
                            // Minutes are converted to milliseconds: "30" gives 30 × 60 × 1000 =
                            // 1,800,000. The int product stays in range up to 35,791 minutes.
                            add(CommonUtils.secondToTime(time_limit * 60 * 1000));
                            add(style_2);
                            add(false);
                        }})
                        .set_Is_Select(false));
            }

            //间隔时长描述数据
            if (isEdit && isSure && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit != null
            ){
                // Raw HashMap whose "video" and "data" keys are present only when the order type's
                // matching flag equals "1". The cell22 row is added only while editing and open,
                // and only when at least one key is set; its selected flag is isSure.
                HashMap dataParams = new HashMap();
                if ("1".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.video_capture_flag)){
                    dataParams.put("video",true);
                }
                if ("1".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.automatic_data_capture_flag)){
                    dataParams.put("data",true);
                }
                if (dataParams.size() != 0) {
                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell22")
                            .set_Cell_Value(dataParams)
                            .set_Is_Select(isSure)
                    );
                }
            }

            // The "标准操作内容" header is always added, even when the step has no confirm items.
            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell1")
                    .set_Cell_Value(new ArrayList<Object>() {{
                        add("标准操作内容");
                        add(style_1);
                        add(false);
                    }})
                    .set_Is_Select(false));

            // Each confirm item yields a cell11 separator, a numbered description, optional
            // picture (cell19) and attachment (cell20) rows, its info points and custom points,
            // and a cell10 spacer before the next item.
            if (myStep.confirm_result != null) {
                for (int num = 0; num < myStep.confirm_result.size(); num++) {
                    MatterSteps2Confirm item = myStep.confirm_result.get(num);
                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell11")
                            .set_Cell_Value(null)
                            .set_Is_Select(false)
                    );
                    // num changes on every pass, so a final copy is needed for capture by the
                    // anonymous list initialiser. Numbering starts at 1, and an empty description
                    // shows "--".
                    int number = num + 1;
                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell3")
                            .set_Cell_Value(new ArrayList<Object>() {{
                                add(number + "、" + (TextUtils.isEmpty(item.description) ? "--" : item.description));
                                add(style_2);
                                add(false);
                            }})
                            .set_Is_Select(false));

                    // pic and att rows are added only when their lists are non-empty.
                    if (!CommonUtils.IsNull(myStep.confirm_result.get(num).pic)) {
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell11")
                                .set_Cell_Value(null)
                                .set_Is_Select(false)
                        );
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell19")
                                .set_Cell_Value(myStep.confirm_result.get(num).pic)
                                .set_Is_Select(false));
                    }

                    if (!CommonUtils.IsNull(myStep.confirm_result.get(num).att)) {
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell11")
                                .set_Cell_Value(null)
                                .set_Is_Select(false)
                        );
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell20")
                                .set_Cell_Value(myStep.confirm_result.get(num).att)
                                .set_Is_Select(false));
                    }

                    if (item.info_points != null) {

                        for (int i = 0; i < item.info_points.size(); i++) {
                            MatterSteps2CInfoPoint infoPoint = item.info_points.get(i);
                            // Each point carries its item's description so the description travels
                            // with the point outside this list.
                            infoPoint.content_description = item.description;
                            //判斷數據點类型
                            if (infoPoint.cmpt != null) {
                                MatterSteps2CInfoPoint finalFeedbackInfoPoint = null;
                                // In Constant.WANDA mode the feedback point is taken at the same
                                // item and point indexes, so the saved feedback must mirror the
                                // step's structure. A shorter feedback list throws
                                // IndexOutOfBoundsException.
                                if (com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.WANDA) {
                                    if (myFeedback != null && !CommonUtils.IsNull(myFeedback.confirm_result)) {
                                        if (!CommonUtils.IsNull(myFeedback.confirm_result.get(num).info_points)) {
                                            finalFeedbackInfoPoint = myFeedback.confirm_result.get(num).info_points.get(i);
                                        }
                                    }
                                }
                                // Component names map to the type codes the helpers use:
                                // Textentry01 "1", Radio01 "2", Multiselect01 "3", Numberentry01
                                // "4", Numberentry02 "5", Image01 "6". An unknown cmpt adds no
                                // rows but still gets the spacer.
                                switch (infoPoint.cmpt) {
                                    //单行输入数据点
                                    case "Textentry01": {
                                        setTextInput(item, infoPoint, "1", finalFeedbackInfoPoint);
                                    }
                                    break;
                                    //单选
                                    case "Radio01": {
                                        setSelect(item, infoPoint, "2", finalFeedbackInfoPoint);
                                    }
                                    break;
                                    //多选
                                    case "Multiselect01": {
                                        setSelect(item, infoPoint, "3", finalFeedbackInfoPoint);
                                    }
                                    break;
                                    //数值数据点
                                    case "Numberentry01": {
                                        setTextInput(item, infoPoint, "4", finalFeedbackInfoPoint);
                                    }
                                    break;
                                    //数值数据点
                                    case "Numberentry02": {
                                        setTextInput(item, infoPoint, "5", finalFeedbackInfoPoint);
                                    }
                                    break;
                                    //拍照
                                    case "Image01": {
                                        setImage(infoPoint, "6");
                                    }
                                    break;
                                }
                            }
                            // Spacers go between points, not after the last one.
                            if (i != item.info_points.size() - 1) {
                                data_Array.add(new Universal_Cell_Class()
                                        .set_Cell_Type("cell10")
                                        .set_Cell_Value(null)
                                        .set_Is_Select(false)
                                );
                            }
                        }
                    }

                    // Custom points carry the type code directly, using the same codes as the
                    // component mapping above.
                    if (item.customs != null) {
                        for (int i = 0; i < item.customs.size(); i++) {
                            MatterSteps2CCustoms customs = item.customs.get(i);
                            customs.content_description = item.description;
                            if (customs.type != null) {
                                //判斷數據點类型
                                MatterSteps2CCustoms finalFeedbackCustoms = null;
                                if (com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.WANDA) {
                                    if (myFeedback != null && !CommonUtils.IsNull(myFeedback.confirm_result)) {
                                        // Only the size of the feedback item's customs is checked,
                                        // so that list must be non-null and at least as long as
                                        // this item's customs.
                                        if (myFeedback.confirm_result.get(num).customs.size() > 0) {
                                            finalFeedbackCustoms = myFeedback.confirm_result.get(num).customs.get(i);
                                        }
                                    }
                                }
                                switch (customs.type) {
                                    //单行输入数据点
                                    case "1": {
                                        setTextInput(item, customs, "1", finalFeedbackCustoms);
                                    }
                                    break;
                                    //单选
                                    case "2": {
                                        setSelect(item, customs, "2", finalFeedbackCustoms);
                                    }
                                    break;
                                    //多选
                                    case "3": {
                                        setSelect(item, customs, "3", finalFeedbackCustoms);
                                    }
                                    break;
                                    //数值数据点
                                    case "4": {
                                        setTextInput(item, customs, "4", finalFeedbackCustoms);
                                    }
                                    break;
                                    //数值数据点
                                    case "5": {
                                        setTextInput(item, customs, "5", finalFeedbackCustoms);
                                    }
                                    break;
                                    //拍照
                                    case "6": {
                                        setImage(customs, "6");
                                    }
                                    break;
                                }
                            }
                            if (i != item.customs.size() - 1) {
                                data_Array.add(new Universal_Cell_Class()
                                        .set_Cell_Type("cell10")
                                        .set_Cell_Value(null)
                                        .set_Is_Select(false)
                                );
                            }
                        }
                    }
                    // Spacer between confirm items only.
                    if (num != myStep.confirm_result.size() - 1) {
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell10")
                                .set_Cell_Value(null)
                                .set_Is_Select(false)
                        );
                    }
                }
            }

            // Closing directive. An open step shows Save. A locked step in edit mode that is
            // finished, submitted or PeiEn_isEnd shows Edit, unless its recorded state mismatches
            // pre_execute, in which case the buttons are hidden. Every other case hides the
            // buttons.
            if (isSure) {
                //保存按钮
                my_FaSheQi.SendDircetive("showButton_Save", null);
            } else {
                if (isEdit && (myStep.step_finish || myStep.isSubmit || myStep.PeiEn_isEnd)) {
                    if (!TextUtils.isEmpty(myStep.pre_execute) && !TextUtils.isEmpty(myStep.pre_execute_result)
                            && !myStep.pre_execute.equals(myStep.pre_execute_result)
                    ) {
                        my_FaSheQi.SendDircetive("showButton_Gone", null);
                    } else {
                        //编辑按钮
                        my_FaSheQi.SendDircetive("showButton_Edit", null);
                    }
                } else {
                    my_FaSheQi.SendDircetive("showButton_Gone", null);
                }
            }

        }
    }

    /**
     * Handles the Sure press after a state is picked. The pick is copied into myStep; if it
     * mismatches pre_execute, the step locks and is saved at once, so saveData stores it as
     * finished with no collected data. In both cases the list is rebuilt and the adapter
     * refreshed. With no pick, only the error message is shown and nothing is rebuilt.
     */
    public void actionSure() {
        isSure = true;
        // pre_execute_result is the field filled by the selector delegate and cleared by each
        // initUIData.
        if (!TextUtils.isEmpty(pre_execute_result)) {
            myStep.pre_execute_result = pre_execute_result;
            hasOperate = true;
            // A match leaves isSure true, so the rebuild shows the full editable content.
            if (!TextUtils.isEmpty(myStep.pre_execute) && !TextUtils.isEmpty(myStep.pre_execute_result)
                    && !myStep.pre_execute.equals(myStep.pre_execute_result)) {
                isSure = false;
                saveData();
                hasOperate = false;
            }
            initUIData(mCurrentPos_matter, mCurrentPos_obj, mCurrentPos_step);
            my_FaSheQi.SendDircetive("ChengAdapter", null);
        } else {
            // isSure was already set true above and is not reset here.
            mActivity.showErrorWithStatus("请先确认当前设备运行状态");
        }
    }

    /**
     * Handles the Save press. In Constant.WANDA mode it saves without a completeness check and
     * leaves saveData to set step_finish from yanZhengCaiJi. Otherwise an incomplete step is
     * refused with a message and stays open. isSure is cleared before saving, so the rebuild
     * renders read-only.
     */
    public void actionSave() {
        autoSave = true;
        if (com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.WANDA) {
            isSure = false;
            saveData();
            hasOperate = false;
            // When isHaveInternet() is false, the rebuild waits 500 ms on mHandler before running.
            if (isHaveInternet()) {
                initUIData(mCurrentPos_matter, mCurrentPos_obj, mCurrentPos_step);
                my_FaSheQi.SendDircetive("ChengAdapter", null);
            } else {
                mHandler.postDelayed(() -> {
                    initUIData(mCurrentPos_matter, mCurrentPos_obj, mCurrentPos_step);
                    my_FaSheQi.SendDircetive("ChengAdapter", null);
                }, 500);
            }
        } else {
            if (yanZhengCaiJi()) {
                isSure = false;
                saveData();
                hasOperate = false;
                initUIData(mCurrentPos_matter, mCurrentPos_obj, mCurrentPos_step);
                my_FaSheQi.SendDircetive("ChengAdapter", null);
            } else {
                mActivity.showFail("请完成所有的数据点采集填写");
            }
        }
    }

    //将事件id写入对应数据点的异常处理人后保存
    public void actionSave(String handler, MatterSteps2CInfoPoint info_point, MatterSteps2CCustoms custom) {


        // Matching runs over every confirm item of myStep. Either argument may be null to skip
        // that kind of point. When one is given, every confirm item needs a non-null list of that
        // kind, and each matching point needs a non-null abnormal_set. The list is not rebuilt and
        // isSure is unchanged.
        for (MatterSteps2Confirm confirm : myStep.confirm_result) {
            if (info_point != null) {
                for (int i = 0; i < confirm.info_points.size(); i++) {
                    // Matching is by id, so a point that has the same id in several items gets the
                    // handler in each of them.
                    if (confirm.info_points.get(i).id.equals(info_point.id)) {
                        confirm.info_points.get(i).abnormal_set.handler = handler;
                    }
                }
            }
            if (custom != null) {
                for (int i = 0; i < confirm.customs.size(); i++) {
                    if (confirm.customs.get(i).id.equals(custom.id)) {
                        confirm.customs.get(i).abnormal_set.handler = handler;
                    }
                }
            }
        }

        // autoSave is cleared only while the step is open.
        if (isSure) {
            autoSave = false;
        }
        // saveData copies the abnormal_set reference into the feedback, so the handler is part of
        // what gets submitted and later brings up the "查看报修" button.
        saveData();
    }

    /**
     * Opens the step and rebuilds; initUIData may lock it again through its ordering, domain,
     * pre_execute or pre_conform checks.
     */
    public void actionEdit() {
        isSure = true;
        initUIData(mCurrentPos_matter, mCurrentPos_obj, mCurrentPos_step);
        my_FaSheQi.SendDircetive("ChengAdapter", null);
    }


    /**
     * Adds the rows for one text or number point: separator, bulleted name, value row, remark
     * button and any repair or event button. cell must be a MatterSteps2CInfoPoint or a
     * MatterSteps2CCustoms, otherwise nothing is added. feedbackection is the matching feedback
     * point or null. The abnormal status is recomputed on every call.
     */
    public void setTextInput(MatterSteps2Confirm item, Object cell, String type, Object feedbackection) {
        HashMap<String, String> style_3 = new HashMap<>();
        style_3.put("BGColor", "#ffffff");
        // Labels use darker text when the step is open or already finished.
        if (isSure || myStep.step_finish) {
            style_3.put("TextColor", "#272727");
        } else {
            style_3.put("TextColor", "#666666");
        }
        if (cell instanceof MatterSteps2CInfoPoint) {
            MatterSteps2CInfoPoint infoPoint = (MatterSteps2CInfoPoint) cell;
            MatterSteps2CInfoPoint finalFeedbackInfoPoint = feedbackection != null ? (MatterSteps2CInfoPoint) feedbackection : null;
            // Reset on each render so the status follows the current value, not a previous one.
            infoPoint.info_point_value_status = "0";
            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell11")
                    .set_Cell_Value(null)
                    .set_Is_Select(false)
            );

            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell3")
                    .set_Cell_Value(new ArrayList<Object>() {{
                        add("• " + infoPoint.name);
                        add(style_3);
                        add(false);
                    }})
                    .set_Is_Select(false));

            // The value-row map holds Color, Value, Unit, Type (the code), isDisable ("1" when
            // editable) and abnormal.
            HashMap<String, String> data = new HashMap<>();
            if (isSure) {
                data.put("Color", "#666666");
            } else {
                data.put("Color", "#a6a6a6");
            }
            data.put("Value", infoPoint.value);
            data.put("Unit", infoPoint.unit);
            data.put("Type", type);
            data.put("isDisable", isSure ? "1" : "0");

            // Range rules apply only to number components with a non-empty value. gt, gte, lt and
            // lte compare against values as one string; range takes values as a two-element list
            // [low, high], inclusive. Any matching rule marks the point abnormal. Example: "12.5"
            // against gt "10" gives 12.5 > 10, so abnormal; "6" against range ["5","8"] is
            // abnormal too. A non-numeric value or bound throws NumberFormatException.
            if (infoPoint.cmpt.equals("Numberentry01") || infoPoint.cmpt.equals("Numberentry02")) {
                if (infoPoint.wrong_ranges != null && infoPoint.wrong_ranges.size() != 0) {
                    if (!TextUtils.isEmpty(infoPoint.value)) {
                        for (int i = 0; i < infoPoint.wrong_ranges.size(); i++) {
                            if ("gt".equals(infoPoint.wrong_ranges.get(i).type)) {
                                if (Float.parseFloat(infoPoint.value) > Float.parseFloat((String) infoPoint.wrong_ranges.get(i).values)) {
                                    infoPoint.info_point_value_status = "1";
                                }
                            }
                            if ("gte".equals(infoPoint.wrong_ranges.get(i).type)) {
                                if (Float.parseFloat(infoPoint.value) >= Float.parseFloat((String) infoPoint.wrong_ranges.get(i).values)) {
                                    infoPoint.info_point_value_status = "1";
                                }
                            }
                            if ("lt".equals(infoPoint.wrong_ranges.get(i).type)) {
                                if (Float.parseFloat(infoPoint.value) < Float.parseFloat((String) infoPoint.wrong_ranges.get(i).values)) {
                                    infoPoint.info_point_value_status = "1";
                                }
                            }
                            if ("lte".equals(infoPoint.wrong_ranges.get(i).type)) {
                                if (Float.parseFloat(infoPoint.value) <= Float.parseFloat((String) infoPoint.wrong_ranges.get(i).values)) {
                                    infoPoint.info_point_value_status = "1";
                                }
                            }
                            if ("range".equals(infoPoint.wrong_ranges.get(i).type)) {
                                if (Float.parseFloat(infoPoint.value) >= Float.parseFloat((String) ((ArrayList) infoPoint.wrong_ranges.get(i).values).get(0))
                                        && Float.parseFloat(infoPoint.value) <= Float.parseFloat((String) ((ArrayList) infoPoint.wrong_ranges.get(i).values).get(1))) {
                                    infoPoint.info_point_value_status = "1";

                                }
                            }
                        }
                    }
                }
            }
            // The status is never empty here, since it was reset to "0" above. "1" marks the row
            // abnormal and adds one to exceptionCount.
            if (!TextUtils.isEmpty(infoPoint.info_point_value_status)) {
                if (infoPoint.info_point_value_status.equals("1")) {
                    infoPoint.info_point_value_status = "1";
                    data.put("abnormal", "1");
                    exceptionCount++;
                } else {
                    data.put("abnormal", "0");
                }
            }

            /**
             * 不可编辑按钮
             */
            if (!isSure) {
                // Locked: cell6 shows the value and takes the point itself as its parameter.
                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell6")
                        .set_Cell_Value(data)
                        .set_Parameter(infoPoint)
                        .set_Is_Select(false));
            } else {
                LogUtil.e("123");
                // Open: cell4's delegate stores the typed text into infoPoint.value on "infoPoint"
                // and sets hasOperate.
                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell4")
                        .set_Cell_Value(data)
                        .set_Parameter(new AbsCellDelegate() {
                            @Override
                            public void cellClickFunction(String functionName, Object object) {
                                if ("infoPoint".equals(functionName)) {
                                    infoPoint.value = (String) object;
                                    hasOperate = true;
                                }
                            }
                        })
                        .set_Is_Select(false));
            }

            // An open step shows "添加备注", which puts the point into MyApplication.pageInfopoint
            // before sending remarkClick11. A locked step shows "查看备注" with remarkClick12, but
            // only when the point has a description, pictures, sounds or remarks.
            if (isSure) {
                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell7")
                        .set_Cell_Value("添加备注")
                        .set_Parameter(new AbsCellDelegate() {
                            @Override
                            public void cellClickFunction(String functionName, Object object) {
                                if ("button_click".equals(functionName)) {
                                    MyApplication.getSelf().pageInfopoint = infoPoint;
                                    my_FaSheQi.SendDircetive("remarkClick11", infoPoint);
                                }
                            }
                        })
                        .set_Is_Select(false));
            } else {
                if (!TextUtils.isEmpty(infoPoint.description) ||
                        !CommonUtils.IsNull(infoPoint.pictures) ||
                        !CommonUtils.IsNull(infoPoint.sounds) ||
                        !CommonUtils.IsNull(infoPoint.remark)) {
                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell7")
                            .set_Cell_Value("查看备注")
                            .set_Parameter(new AbsCellDelegate() {
                                @Override
                                public void cellClickFunction(String functionName, Object object) {
                                    if ("button_click".equals(functionName)) {
                                        MyApplication.getSelf().pageInfopoint = infoPoint;
                                        my_FaSheQi.SendDircetive("remarkClick12", infoPoint);
                                    }
                                }
                            })
                            .set_Is_Select(false));
                }
            }

            //判断异常事件的类型是否是关联到事件
            if (!TextUtils.isEmpty(infoPoint.info_point_value_status) && "1".equals(infoPoint.info_point_value_status)
                    && !TextUtils.isEmpty(infoPoint.abnormal_set.execute_type) && "manual".equals(infoPoint.abnormal_set.execute_type)) {
                // Applies to an abnormal point whose abnormal_set.execute_type is "manual". In
                // Constant.WANDA mode, an existing handler in the feedback point shows "查看报修";
                // otherwise edit mode offers "报修". Outside that mode, "异常转事件" is always offered.
                // abnormal_set must be non-null whenever the status is "1".
                if (com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.WANDA) {
                    // The handler is read from the saved feedback, not from myStep. A handler
                    // written by the handler variant of actionSave shows here only after saveData
                    // has copied it.
                    if (finalFeedbackInfoPoint != null && !TextUtils.isEmpty(finalFeedbackInfoPoint.abnormal_set.handler)) {
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell7")
                                .set_Cell_Value("查看报修")
                                .set_Parameter(new AbsCellDelegate() {
                                    @Override
                                    public void cellClickFunction(String functionName, Object object) {
                                        if ("button_click".equals(functionName)) {
                                            // Opens WillDoCheckDetailsActivity for the recorded
                                            // handler id within the chosen order's project.
                                            WillDoCheckDetailsActivity.launch(activity, finalFeedbackInfoPoint.abnormal_set.handler, null, "SJLX14000000000000", MyApplication.getInstance().nowChoseOrderContent.project_id, true, "", false);
                                        }
                                    }
                                })
                                .set_Is_Select(false));
                    } else {
                        if (isEdit) {
                            //我要转事件
                            data_Array.add(new Universal_Cell_Class()
                                    .set_Cell_Type("cell7")
                                    .set_Cell_Value("报修")
                                    .set_Parameter(new AbsCellDelegate() {
                                        @Override
                                        public void cellClickFunction(String functionName, Object object) {
                                            if ("button_click".equals(functionName)) {
                                                // The page receives the point with this directive.
                                                my_FaSheQi.SendDircetive("abnormal_infopoint_to_event", infoPoint);
                                            }
                                        }
                                    })
                                    .set_Is_Select(false));
                        }
                    }
                } else {
                    //我要转事件
                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell7")
                            .set_Cell_Value("异常转事件")
                            .set_Parameter(new AbsCellDelegate() {
                                @Override
                                public void cellClickFunction(String functionName, Object object) {
                                    if ("button_click".equals(functionName)) {
                                        my_FaSheQi.SendDircetive("abnormal_infopoint_to_event", infoPoint);
                                    }
                                }
                            })
                            .set_Is_Select(false));
                }
            } else {
                // Normal points in Constant.WANDA mode still link to an existing repair record
                // when the feedback has one.
                if (com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.WANDA) {
                    if (finalFeedbackInfoPoint != null && !TextUtils.isEmpty(finalFeedbackInfoPoint.abnormal_set.handler)) {
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell7")
                                .set_Cell_Value("查看报修")
                                .set_Parameter(new AbsCellDelegate() {
                                    @Override
                                    public void cellClickFunction(String functionName, Object object) {
                                        if ("button_click".equals(functionName)) {
                                            WillDoCheckDetailsActivity.launch(activity, finalFeedbackInfoPoint.abnormal_set.handler, null, "SJLX14000000000000", MyApplication.getInstance().nowChoseOrderContent.project_id, true, "", false);
                                        }
                                    }
                                })
                                .set_Is_Select(false));
                    }
                }
            }
        } else if (cell instanceof MatterSteps2CCustoms) {
            // Custom-point version of the same rows, with two differences: type "1" shows content
            // instead of value, and range rules apply to any type that has wrong_ranges and a
            // non-empty value.
            MatterSteps2CCustoms customs = (MatterSteps2CCustoms) cell;
            MatterSteps2CCustoms finalFeedbackCustoms = feedbackection != null ? (MatterSteps2CCustoms) feedbackection : null;
            customs.info_point_value_status = "0";
            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell11")
                    .set_Cell_Value(null)
                    .set_Is_Select(false)
            );

            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell3")
                    .set_Cell_Value(new ArrayList<Object>() {{
                        add("• " + customs.name);
                        add(style_3);
                        add(false);
                    }})
                    .set_Is_Select(false));

            HashMap<String, String> data = new HashMap<>();
            if (isSure) {
                data.put("Color", "#666666");
            } else {
                data.put("Color", "#a6a6a6");
            }


            // Text customs keep their input in content; the other types use value.
            if (type.equals("1")) {
                data.put("Value", customs.content);
            } else {
                data.put("Value", customs.value);
            }

            Log.e("GifHeaderParser", "setTextInput: "+customs.value);
            data.put("Unit", customs.unit);
            data.put("Type", type);
            data.put("isDisable", isSure ? "1" : "0");

            // Same rules and edge cases as for info points, but not limited to number types.
            if (customs.wrong_ranges != null && customs.wrong_ranges.size() != 0) {
                if (!TextUtils.isEmpty(customs.value)) {
                    for (int i = 0; i < customs.wrong_ranges.size(); i++) {
                        if ("gt".equals(customs.wrong_ranges.get(i).type)) {
                            if (Float.parseFloat(customs.value) > Float.parseFloat((String) customs.wrong_ranges.get(i).values)) {
                                customs.info_point_value_status = "1";
                            }
                        }
                        if ("gte".equals(customs.wrong_ranges.get(i).type)) {
                            if (Float.parseFloat(customs.value) >= Float.parseFloat((String) customs.wrong_ranges.get(i).values)) {
                                customs.info_point_value_status = "1";

                            }
                        }
                        if ("lt".equals(customs.wrong_ranges.get(i).type)) {
                            if (Float.parseFloat(customs.value) < Float.parseFloat((String) customs.wrong_ranges.get(i).values)) {
                                customs.info_point_value_status = "1";

                            }
                        }
                        if ("lte".equals(customs.wrong_ranges.get(i).type)) {
                            if (Float.parseFloat(customs.value) <= Float.parseFloat((String) customs.wrong_ranges.get(i).values)) {
                                customs.info_point_value_status = "1";

                            }
                        }
                        if ("range".equals(customs.wrong_ranges.get(i).type)) {
                            if (Float.parseFloat(customs.value) >= Float.parseFloat((String) ((ArrayList) customs.wrong_ranges.get(i).values).get(0))
                                    && Float.parseFloat(customs.value) <= Float.parseFloat((String) ((ArrayList) customs.wrong_ranges.get(i).values).get(1))) {
                                customs.info_point_value_status = "1";
                            }
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(customs.info_point_value_status)) {
                if (customs.info_point_value_status.equals("1")) {
                    customs.info_point_value_status = "1";
                    data.put("abnormal", "1");
                    exceptionCount++;
                } else {
                    data.put("abnormal", "0");
                }
            }

            // Custom rows follow the same split: cell6 with the point as parameter when locked,
            // cell4 with a writing delegate when open.
            if (!isSure) {
                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell6")
                        .set_Cell_Value(data)
                        .set_Parameter(customs)
                        .set_Is_Select(false));
            } else {
                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell4")
                        .set_Cell_Value(data)
                        .set_Parameter(new AbsCellDelegate() {
                            @Override
                            public void cellClickFunction(String functionName, Object object) {
                                if ("infoPoint".equals(functionName)) {
                                    // The Type stored in the map decides where input goes: "1"
                                    // writes to content, "4" and "5" write to value, and other
                                    // codes only set hasOperate.
                                    if ("1".equals(data.get("Type"))) {
                                        customs.content = (String) object;
                                    } else if ("4".equals(data.get("Type"))) {
                                        customs.value = (String) object;
                                    } else if ("5".equals(data.get("Type"))) {
                                        customs.value = (String) object;
                                    }
                                    hasOperate = true;
                                }
                            }
                        })
                        .set_Is_Select(false));
            }

            // Remark buttons for custom points use remarkClick21 and remarkClick22 in place of the
            // info-point directives.
            if (isSure) {
                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell7")
                        .set_Cell_Value("添加备注")
                        .set_Parameter(new AbsCellDelegate() {
                            @Override
                            public void cellClickFunction(String functionName, Object object) {
                                if ("button_click".equals(functionName)) {
                                    MyApplication.getSelf().pageInfopoint = customs;
                                    my_FaSheQi.SendDircetive("remarkClick21", customs);
                                }
                            }
                        })
                        .set_Is_Select(false));
            } else {
                if (!TextUtils.isEmpty(customs.description) ||
                        !CommonUtils.IsNull(customs.pictures) ||
                        !CommonUtils.IsNull(customs.sounds) ||
                        !CommonUtils.IsNull(customs.remark)) {
                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell7")
                            .set_Cell_Value("查看备注")
                            .set_Parameter(new AbsCellDelegate() {
                                @Override
                                public void cellClickFunction(String functionName, Object object) {
                                    if ("button_click".equals(functionName)) {
                                        MyApplication.getSelf().pageInfopoint = customs;
                                        my_FaSheQi.SendDircetive("remarkClick22", customs);
                                    }
                                }
                            })
                            .set_Is_Select(false));
                }
            }

            //判断异常事件的类型是否是关联到事件
            if (!TextUtils.isEmpty(customs.info_point_value_status) && "1".equals(customs.info_point_value_status)
                    && !TextUtils.isEmpty(customs.abnormal_set.execute_type) && customs.abnormal_set.execute_type.equals("manual")) {
                // Same repair and event buttons as for info points, sending
                // abnormal_custom_to_event.
                if (com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.WANDA) {
                    if (finalFeedbackCustoms != null && !TextUtils.isEmpty(finalFeedbackCustoms.abnormal_set.handler)) {
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell7")
                                .set_Cell_Value("查看报修")
                                .set_Parameter(new AbsCellDelegate() {
                                    @Override
                                    public void cellClickFunction(String functionName, Object object) {
                                        if ("button_click".equals(functionName)) {
                                            WillDoCheckDetailsActivity.launch(activity, finalFeedbackCustoms.abnormal_set.handler, null, "SJLX14000000000000", MyApplication.getInstance().nowChoseOrderContent.project_id, true, "", false);
                                        }
                                    }
                                })
                                .set_Is_Select(false));
                    } else {
                        if (isEdit) {
                            //我要转事件
                            data_Array.add(new Universal_Cell_Class()
                                    .set_Cell_Type("cell7")
                                    .set_Cell_Value("报修")
                                    .set_Parameter(new AbsCellDelegate() {
                                        @Override
                                        public void cellClickFunction(String functionName, Object object) {
                                            if ("button_click".equals(functionName)) {
                                                my_FaSheQi.SendDircetive("abnormal_custom_to_event", customs);
                                            }
                                        }
                                    })
                                    .set_Is_Select(false));
                        }
                    }
                } else {
                    //我要转事件
                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell7")
                            .set_Cell_Value("异常转事件")
                            .set_Parameter(new AbsCellDelegate() {
                                @Override
                                public void cellClickFunction(String functionName, Object object) {
                                    if ("button_click".equals(functionName)) {
                                        my_FaSheQi.SendDircetive("abnormal_custom_to_event", customs);
                                    }
                                }
                            })
                            .set_Is_Select(false));
                }
            } else {
                if (com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.WANDA) {
                    if (finalFeedbackCustoms != null && !TextUtils.isEmpty(finalFeedbackCustoms.abnormal_set.handler)) {
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell7")
                                .set_Cell_Value("查看报修")
                                .set_Parameter(new AbsCellDelegate() {
                                    @Override
                                    public void cellClickFunction(String functionName, Object object) {
                                        if ("button_click".equals(functionName)) {
                                            WillDoCheckDetailsActivity.launch(activity, finalFeedbackCustoms.abnormal_set.handler, null, "SJLX14000000000000", MyApplication.getInstance().nowChoseOrderContent.project_id, true, "", false);
                                        }
                                    }
                                })
                                .set_Is_Select(false));
                    }
                }
            }
        }
    }

    //拍照类型的数据点
    private void setImage(Object cell, String type) {
        // Adds the rows for a photo point: separator, bulleted name and a cell18 that carries the
        // point itself, with isSure as its selected flag. Its "updatePicture" delegate records
        // which point gets the next photo and asks the page for permission with code 100;
        // saveInfoPointCamera then attaches the photo. type is only logged.
        Log.e("======tag=====", "type=" + type);
        HashMap<String, String> style_3 = new HashMap<>();
        style_3.put("BGColor", "#ffffff");
        if (isSure || myStep.step_finish) {
            style_3.put("TextColor", "#272727");
        } else {
            style_3.put("TextColor", "#666666");
        }
        if (cell instanceof MatterSteps2CCustoms) {
            MatterSteps2CCustoms customs = (MatterSteps2CCustoms) cell;
            // Photo points are never marked abnormal.
            customs.info_point_value_status = "0";
            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell11")
                    .set_Cell_Value(null)
                    .set_Is_Select(false)
            );

            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell3")
                    .set_Cell_Value(new ArrayList<Object>() {{
                        add("• " + customs.name);
                        add(style_3);
                        add(false);
                    }})
                    .set_Is_Select(false));

            // Builds selectItems from items only when selectItems exists and is empty and items is
            // non-empty. For photo customs, items is also the list where saveInfoPointCamera puts
            // photo keys.
            if (customs.selectItems != null && customs.selectItems.size() == 0 && customs.items != null) {
                if (customs.items.size() != 0) {
                    for (int i = 0; i < customs.items.size(); i++) {
                        customs.selectItems.add(new MatterSteps2CCustomMulti(false, customs.items.get(i)));
                    }
                }
            }

            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell18")
                    .set_Cell_Value(customs)
                    .set_Parameter(new AbsCellDelegate() {
                        @Override
                        public void cellClickFunction(String functionName, Object object) {
                            switch (functionName) {
                                case "updatePicture": {
                                    if (activity instanceof CaoZuoLiuChengPage) {
                                        mMatterSteps2CCustoms = customs;
                                        mMatterSteps2CInfoPoint = null;
                                        // Only the custom target is kept, so the next photo cannot
                                        // land on an info point.
                                        activity.CheckPermission(100);
                                    }
                                }
                                break;
                            }
                        }
                    })
                    .set_Is_Select(isSure));

            // Custom photo points get a trailing separator; info-point photos do not.
            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell11")
                    .set_Cell_Value(null)
                    .set_Is_Select(false)
            );

        }
        if (cell instanceof MatterSteps2CInfoPoint) {
            MatterSteps2CInfoPoint infoPoint = (MatterSteps2CInfoPoint) cell;
            infoPoint.info_point_value_status = "0";
            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell11")
                    .set_Cell_Value(null)
                    .set_Is_Select(false)
            );

            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell3")
                    .set_Cell_Value(new ArrayList<Object>() {{
                        add("• " + infoPoint.name);
                        add(style_3);
                        add(false);
                    }})
                    .set_Is_Select(false));

            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell18")
                    .set_Cell_Value(infoPoint)
                    .set_Parameter(new AbsCellDelegate() {
                        @Override
                        public void cellClickFunction(String functionName, Object object) {
                            if ("updatePicture".equals(functionName)) {
                                if (activity instanceof CaoZuoLiuChengPage) {
                                    mMatterSteps2CCustoms = null;
                                    mMatterSteps2CInfoPoint = infoPoint;
                                    activity.CheckPermission(100);
                                }
                            }
                        }
                    })
                    .set_Is_Select(isSure));

        }

    }

    /**
     * Adds the rows for a single-choice (type "2") or multiple-choice (type "3") point: separator,
     * bulleted name, one row per option, remark button and any repair or event button. On a locked
     * step that is finished or submitted, only the checked options show, as cell6, and abnormal
     * ones are counted. Otherwise every option shows as a clickable cell5. wrongs and the option
     * list must be non-null.
     */
    public void setSelect(MatterSteps2Confirm item, Object cell, String type, Object feedbackection) {
        HashMap<String, String> style_3 = new HashMap<>();
        style_3.put("BGColor", "#ffffff");
        if (isSure || myStep.step_finish) {
            style_3.put("TextColor", "#272727");
        } else {
            style_3.put("TextColor", "#666666");
        }

        if (cell instanceof MatterSteps2CInfoPoint) {
            MatterSteps2CInfoPoint infoPoint = (MatterSteps2CInfoPoint) cell;

            MatterSteps2CInfoPoint finalFeedbackInfoPoint = feedbackection != null ? (MatterSteps2CInfoPoint) feedbackection : null;
            infoPoint.info_point_value_status = "0";
            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell11")
                    .set_Cell_Value(null)
                    .set_Is_Select(false)
            );

            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell3")
                    .set_Cell_Value(new ArrayList<Object>() {{
                        add("• " + infoPoint.name);
                        add(style_3);
                        add(false);
                    }})
                    .set_Is_Select(false));
            // The option-row map holds Value (the option name), IsChose, Color, Index, isDisable
            // ("1" when editable), singleChoice ("1" for type "2") and abnormal.
            for (int i = 0; i < infoPoint.cmpt_data.size(); i++) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("Value", infoPoint.cmpt_data.get(i).name);
                data.put("IsChose", infoPoint.cmpt_data.get(i).isCheck);

                if (isSure) {
                    data.put("Color", "#666666");
                } else {
                    data.put("Color", "#a6a6a6");
                }

                data.put("Index", i);
                data.put("isDisable", isSure ? "1" : "0");
                if ("2".equals(type)) {
                    data.put("singleChoice", "1");
                } else {
                    data.put("singleChoice", "0");
                }

                /**
                 * 判斷主信息中的value值是否在異常列表中
                 */
                if (infoPoint.wrongs.contains(infoPoint.value)) {
                    // If value, which saveData fills with the checked name for Radio01, is in
                    // wrongs, the point is marked abnormal before the option checks below. This
                    // check repeats for every option.
                    infoPoint.info_point_value_status ="1";
                }

                // When locked on a finished or submitted step, unchecked options are left out
                // entirely.
                if (!isSure && (myStep.step_finish || myStep.isSubmit)) {
                    if (infoPoint.cmpt_data.get(i).isCheck) {
                        if (infoPoint.wrongs.contains(infoPoint.cmpt_data.get(i).name)) {
                            infoPoint.info_point_value_status = "1";
                            data.put("abnormal", "1");
                            exceptionCount++;
                        } else {
                            data.put("abnormal", "0");
                        }
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell6")
                                .set_Cell_Value(data)
                                .set_Parameter(infoPoint)
                                .set_Is_Select(false));
                    }
                } else {
                    // In editable mode every wrong option is flagged as a hint, but the status
                    // follows the checked options in list order, and a checked normal option
                    // resets it. Example: A (wrong) and B (normal) are both checked; after A the
                    // status is "1", after B it is "0", so the point ends normal.
                    if (infoPoint.wrongs.contains(infoPoint.cmpt_data.get(i).name)) {
                        if (infoPoint.cmpt_data.get(i).isCheck) {
                            infoPoint.info_point_value_status = "1";
                        }
                        data.put("abnormal", "1");
                    } else {
                        data.put("abnormal", "0");
                        if (infoPoint.cmpt_data.get(i).isCheck) {
                            infoPoint.info_point_value_status = "0";
                        }
                    }
                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell5")
                            .set_Cell_Value(data)
                            .set_Parameter(new AbsCellDelegate() {
                                @Override
                                public void cellClickFunction(String functionName, Object object, int position) {
                                    // object is the option's Index. For a single choice, only a
                                    // tap on an unchecked option acts: that option becomes the
                                    // only checked one, the list is rebuilt and shuaXin receives
                                    // the tapped position. For a multiple choice, the tapped
                                    // option toggles and the list rebuilds the same way.
                                    if ("ChengType".equals(functionName)) {
                                        if ("2".equals(type)) {
                                            if (!infoPoint.cmpt_data.get((Integer) object).isCheck) {
                                                infoPoint.cmpt_data.get((Integer) object).isCheck = true;
                                                for (int m = 0; m < infoPoint.cmpt_data.size(); m++) {
                                                    if (m != (int) object) {
                                                        infoPoint.cmpt_data.get(m).isCheck = false;
                                                    }
                                                }
                                                initUIData(mCurrentPos_matter, mCurrentPos_obj, mCurrentPos_step);
                                                my_FaSheQi.SendDircetive("shuaXin", position);

                                            }
                                        } else {

                                            infoPoint.cmpt_data.get((Integer) object).isCheck = !infoPoint.cmpt_data.get((Integer) object).isCheck;

                                            initUIData(mCurrentPos_matter, mCurrentPos_obj, mCurrentPos_step);
                                            my_FaSheQi.SendDircetive("shuaXin", position);
                                        }
                                        // Set for every ChengType click, including a tap on the
                                        // single choice that is already checked.
                                        hasOperate = true;
                                    }
                                }
                            }).set_Is_Select(false));
                }
            }


            // Remark buttons follow the same rules as in setTextInput.
            if (isSure) {
                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell7")
                        .set_Cell_Value("添加备注")
                        .set_Parameter(new AbsCellDelegate() {
                            @Override
                            public void cellClickFunction(String functionName, Object object) {
                                if ("button_click".equals(functionName)) {
                                    MyApplication.getSelf().pageInfopoint = infoPoint;
                                    my_FaSheQi.SendDircetive("remarkClick11", infoPoint);
                                }
                            }
                        })
                        .set_Is_Select(false));
            } else {
                if (!TextUtils.isEmpty(infoPoint.description) ||
                        !CommonUtils.IsNull(infoPoint.pictures) ||
                        !CommonUtils.IsNull(infoPoint.sounds) ||
                        !CommonUtils.IsNull(infoPoint.remark)) {
                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell7")
                            .set_Cell_Value("查看备注")
                            .set_Parameter(new AbsCellDelegate() {
                                @Override
                                public void cellClickFunction(String functionName, Object object) {
                                    if ("button_click".equals(functionName)) {
                                        MyApplication.getSelf().pageInfopoint = infoPoint;
                                        my_FaSheQi.SendDircetive("remarkClick12", infoPoint);
                                    }
                                }
                            })
                            .set_Is_Select(false));
                }
            }

            //判断异常事件的类型是否是关联到事件
            if (!TextUtils.isEmpty(infoPoint.info_point_value_status) && "1".equals(infoPoint.info_point_value_status)
                    && !TextUtils.isEmpty(infoPoint.abnormal_set.execute_type) && "manual".equals(infoPoint.abnormal_set.execute_type)) {

                // Before the event directive, the current checks are copied into the point. For
                // Radio01, value gets the checked name (the last one if several are checked). For
                // Multiselect01, values is replaced by all checked names. The event therefore sees
                // the choice shown on screen.
                if (com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.WANDA) {
                    if (finalFeedbackInfoPoint != null && !TextUtils.isEmpty(finalFeedbackInfoPoint.abnormal_set.handler)) {
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell7")
                                .set_Cell_Value("查看报修")
                                .set_Parameter(new AbsCellDelegate() {
                                    @Override
                                    public void cellClickFunction(String functionName, Object object) {
                                        if ("button_click".equals(functionName)) {
                                            WillDoCheckDetailsActivity.launch(activity, finalFeedbackInfoPoint.abnormal_set.handler, null, "SJLX14000000000000", MyApplication.getInstance().nowChoseOrderContent.project_id, true, "", false);
                                        }
                                    }
                                })
                                .set_Is_Select(false));
                    } else {
                        if (isEdit) {//判断是否处于编辑状态
                            //我要转事件
                            data_Array.add(new Universal_Cell_Class()
                                    .set_Cell_Type("cell7")
                                    .set_Cell_Value("报修")
                                    .set_Parameter(new AbsCellDelegate() {
                                        @Override
                                        public void cellClickFunction(String functionName, Object object) {
                                            if ("button_click".equals(functionName)) {
                                                if (!TextUtils.isEmpty(infoPoint.cmpt)) {
                                                    if ("Radio01".equals(infoPoint.cmpt)) {
                                                        if (infoPoint.cmpt_data != null) {
                                                            for (int i = 0; i < infoPoint.cmpt_data.size(); i++) {
                                                                if (infoPoint.cmpt_data.get(i).isCheck) {
                                                                    infoPoint.value = infoPoint.cmpt_data.get(i).name;
                                                                }
                                                            }
                                                        }
                                                    } else if ("Multiselect01".equals(infoPoint.cmpt)) {
                                                        infoPoint.values.clear();
                                                        if (infoPoint.cmpt_data != null) {
                                                            for (int i = 0; i < infoPoint.cmpt_data.size(); i++) {
                                                                if (infoPoint.cmpt_data.get(i).isCheck) {
                                                                    infoPoint.values.add(infoPoint.cmpt_data.get(i).name);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                my_FaSheQi.SendDircetive("abnormal_infopoint_to_event", infoPoint);
                                            }
                                        }
                                    })
                                    .set_Is_Select(false));
                        }
                    }
                } else {
                    //我要转事件
                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell7")
                            .set_Cell_Value("异常转事件")
                            .set_Parameter(new AbsCellDelegate() {
                                @Override
                                public void cellClickFunction(String functionName, Object object) {
                                    if ("button_click".equals(functionName)) {
                                        if (!TextUtils.isEmpty(infoPoint.cmpt)) {
                                            if ("Radio01".equals(infoPoint.cmpt)) {
                                                if (infoPoint.cmpt_data != null) {
                                                    for (int i = 0; i < infoPoint.cmpt_data.size(); i++) {
                                                        if (infoPoint.cmpt_data.get(i).isCheck) {
                                                            infoPoint.value = infoPoint.cmpt_data.get(i).name;
                                                        }
                                                    }
                                                }
                                            } else if ("Multiselect01".equals(infoPoint.cmpt)) {
                                                infoPoint.values.clear();
                                                if (infoPoint.cmpt_data != null) {
                                                    for (int i = 0; i < infoPoint.cmpt_data.size(); i++) {
                                                        if (infoPoint.cmpt_data.get(i).isCheck) {
                                                            infoPoint.values.add(infoPoint.cmpt_data.get(i).name);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        my_FaSheQi.SendDircetive("abnormal_infopoint_to_event", infoPoint);
                                    }
                                }
                            })
                            .set_Is_Select(false));
                }
            } else {
                if (com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.WANDA) {
                    if (finalFeedbackInfoPoint != null && !TextUtils.isEmpty(finalFeedbackInfoPoint.abnormal_set.handler)) {
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell7")
                                .set_Cell_Value("查看报修")
                                .set_Parameter(new AbsCellDelegate() {
                                    @Override
                                    public void cellClickFunction(String functionName, Object object) {
                                        if ("button_click".equals(functionName)) {
                                            WillDoCheckDetailsActivity.launch(activity, finalFeedbackInfoPoint.abnormal_set.handler, null, "SJLX14000000000000", MyApplication.getInstance().nowChoseOrderContent.project_id, true, "", false);
                                        }
                                    }
                                })
                                .set_Is_Select(false));
                    }
                }
            }
        } else if (cell instanceof MatterSteps2CCustoms) {
            // Custom-point version using selectItems. It has no initial check of a saved value, so
            // its status comes only from the checked items.
            MatterSteps2CCustoms customs = (MatterSteps2CCustoms) cell;
            MatterSteps2CCustoms finalFeedbackCustoms = feedbackection != null ? (MatterSteps2CCustoms) feedbackection : null;
            customs.info_point_value_status = "0";
            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell11")
                    .set_Cell_Value(null)
                    .set_Is_Select(false)
            );

            data_Array.add(new Universal_Cell_Class()
                    .set_Cell_Type("cell3")
                    .set_Cell_Value(new ArrayList<Object>() {{
                        add("• " + customs.name);
                        add(style_3);
                        add(false);
                    }})
                    .set_Is_Select(false));

            // Fills selectItems from the template items once; after that, selectItems alone holds
            // the checks, so overwriting items later does not change the rows.
            if (customs.selectItems != null && customs.selectItems.size() == 0 && customs.items != null) {
                if (customs.items.size() != 0) {
                    for (int i = 0; i < customs.items.size(); i++) {
                        customs.selectItems.add(new MatterSteps2CCustomMulti(false, customs.items.get(i)));
                    }
                }
            }

            for (int i = 0; i < customs.selectItems.size(); i++) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("Value", customs.selectItems.get(i).item);
                data.put("IsChose", customs.selectItems.get(i).isCheck);

                if (isSure) {
                    data.put("Color", "#666666");
                } else {
                    data.put("Color", "#a6a6a6");
                }

                data.put("Index", i);
                data.put("isDisable", isSure ? "1" : "0");
                if ("2".equals(type)) {
                    data.put("singleChoice", "1");
                } else {
                    data.put("singleChoice", "0");
                }

                // Same locked and editable rules as for info points, including the status that
                // depends on option order.
                if (!isSure && (myStep.step_finish || myStep.isSubmit)) {
                    if (customs.selectItems.get(i).isCheck) {
                        if (customs.wrongs.contains(customs.selectItems.get(i).item)) {
                            customs.info_point_value_status = "1";
                            data.put("abnormal", "1");
                            exceptionCount++;
                        } else {
                            data.put("abnormal", "0");
                        }
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell6")
                                .set_Cell_Value(data)
                                .set_Parameter(customs)
                                .set_Is_Select(false));
                    }
                } else {
                    if (customs.wrongs.contains(customs.selectItems.get(i).item)) {
                        if (customs.selectItems.get(i).isCheck) {
                            customs.info_point_value_status = "1";
                        }
                        data.put("abnormal", "1");
                    } else {
                        data.put("abnormal", "0");
                        if (customs.selectItems.get(i).isCheck) {
                            customs.info_point_value_status = "0";
                        }
                    }
                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell5")
                            .set_Cell_Value(data)
                            .set_Parameter(new AbsCellDelegate() {
                                @Override
                                public void cellClickFunction(String functionName, Object object, int position) {
                                    if ("ChengType".equals(functionName)) {
                                        if ("2".equals(type)) {
                                            if (!customs.selectItems.get((Integer) object).isCheck) {
                                                customs.selectItems.get((Integer) object).isCheck = true;
                                                for (int m = 0; m < customs.selectItems.size(); m++) {
                                                    if (m != (int) object) {
                                                        customs.selectItems.get(m).isCheck = false;
                                                    }
                                                }
                                                initUIData(mCurrentPos_matter, mCurrentPos_obj, mCurrentPos_step);
                                                my_FaSheQi.SendDircetive("shuaXin", position);

                                            }
                                        } else {

                                            customs.selectItems.get((Integer) object).isCheck = !customs.selectItems.get((Integer) object).isCheck;

                                            initUIData(mCurrentPos_matter, mCurrentPos_obj, mCurrentPos_step);
                                            my_FaSheQi.SendDircetive("shuaXin", position);
                                        }
                                        hasOperate = true;
                                    }
                                }
                            }).set_Is_Select(false));
                }
            }

            // Remark buttons for custom points use remarkClick21 and remarkClick22.
            if (isSure) {
                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell7")
                        .set_Cell_Value("添加备注")
                        .set_Parameter(new AbsCellDelegate() {
                            @Override
                            public void cellClickFunction(String functionName, Object object) {
                                if ("button_click".equals(functionName)) {
                                    MyApplication.getSelf().pageInfopoint = customs;
                                    my_FaSheQi.SendDircetive("remarkClick21", customs);
                                }
                            }
                        })
                        .set_Is_Select(false));
            } else {
                if (!TextUtils.isEmpty(customs.description) ||
                        !CommonUtils.IsNull(customs.pictures) ||
                        !CommonUtils.IsNull(customs.sounds) ||
                        !CommonUtils.IsNull(customs.remark)) {
                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell7")
                            .set_Cell_Value("查看备注")
                            .set_Parameter(new AbsCellDelegate() {
                                @Override
                                public void cellClickFunction(String functionName, Object object) {
                                    if ("button_click".equals(functionName)) {
                                        MyApplication.getSelf().pageInfopoint = customs;
                                        my_FaSheQi.SendDircetive("remarkClick22", customs);
                                    }
                                }
                            })
                            .set_Is_Select(false));
                }
            }

            //判断异常事件的类型是否是关联到事件
            if (!TextUtils.isEmpty(customs.info_point_value_status) && "1".equals(customs.info_point_value_status)
                    && !TextUtils.isEmpty(customs.abnormal_set.execute_type) && "manual".equals(customs.abnormal_set.execute_type)) {
                // Event buttons here first copy the checked entries into the point, as in the
                // info-point branch above.
                if (com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.WANDA) {
                    if (finalFeedbackCustoms != null && !TextUtils.isEmpty(finalFeedbackCustoms.abnormal_set.handler)) {
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell7")
                                .set_Cell_Value("查看报修")
                                .set_Parameter(new AbsCellDelegate() {
                                    @Override
                                    public void cellClickFunction(String functionName, Object object) {
                                        if ("button_click".equals(functionName)) {
                                            WillDoCheckDetailsActivity.launch(activity, finalFeedbackCustoms.abnormal_set.handler, null, "SJLX14000000000000", MyApplication.getInstance().nowChoseOrderContent.project_id, true, "", false);
                                        }
                                    }
                                })
                                .set_Is_Select(false));
                    } else {
                        if (isEdit) {//判断是否处于编辑状态
                            //我要转事件
                            data_Array.add(new Universal_Cell_Class()
                                    .set_Cell_Type("cell7")
                                    .set_Cell_Value("报修")
                                    .set_Parameter(new AbsCellDelegate() {
                                        @Override
                                        public void cellClickFunction(String functionName, Object object) {
                                            if ("button_click".equals(functionName)) {
                                                // For type "2" the checked entry goes into item. For
                                                // type "3" the items list is cleared and refilled
                                                // with the checked entries before the directive.
                                                if (customs.type != null) {
                                                    if ("2".equals(customs.type)) {
                                                        if (customs.selectItems != null) {
                                                            for (int i = 0; i < customs.selectItems.size(); i++) {
                                                                if (customs.selectItems.get(i).isCheck) {
                                                                    customs.item = customs.selectItems.get(i).item;
                                                                }
                                                            }
                                                        }
                                                    } else if ("3".equals(customs.type)) {
                                                        customs.items.clear();
                                                        if (customs.selectItems != null) {
                                                            for (int i = 0; i < customs.selectItems.size(); i++) {
                                                                if (customs.selectItems.get(i).isCheck) {
                                                                    customs.items.add(customs.selectItems.get(i).item);
                                                                }
                                                            }
                                                        }

                                                    }
                                                }
                                                my_FaSheQi.SendDircetive("abnormal_custom_to_event", customs);
                                            }
                                        }
                                    })
                                    .set_Is_Select(false));
                        }
                    }
                } else {
                    //我要转事件
                    data_Array.add(new Universal_Cell_Class()
                            .set_Cell_Type("cell7")
                            .set_Cell_Value("异常转事件")
                            .set_Parameter(new AbsCellDelegate() {
                                @Override
                                public void cellClickFunction(String functionName, Object object) {
                                    if ("button_click".equals(functionName)) {
                                        if (customs.type != null) {
                                            if ("2".equals(customs.type)) {
                                                if (customs.selectItems != null) {
                                                    for (int i = 0; i < customs.selectItems.size(); i++) {
                                                        if (customs.selectItems.get(i).isCheck) {
                                                            customs.item = customs.selectItems.get(i).item;
                                                        }
                                                    }
                                                }
                                            } else if ("3".equals(customs.type)) {
                                                customs.items.clear();
                                                if (customs.selectItems != null) {
                                                    for (int i = 0; i < customs.selectItems.size(); i++) {
                                                        if (customs.selectItems.get(i).isCheck) {
                                                            customs.items.add(customs.selectItems.get(i).item);
                                                        }
                                                    }
                                                }

                                            }
                                        }

                                        my_FaSheQi.SendDircetive("abnormal_custom_to_event", customs);
                                    }
                                }
                            })
                            .set_Is_Select(false));
                }
            } else {
                if (com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant.WANDA) {
                    if (finalFeedbackCustoms != null && !TextUtils.isEmpty(finalFeedbackCustoms.abnormal_set.handler)) {
                        data_Array.add(new Universal_Cell_Class()
                                .set_Cell_Type("cell7")
                                .set_Cell_Value("查看报修")
                                .set_Parameter(new AbsCellDelegate() {
                                    @Override
                                    public void cellClickFunction(String functionName, Object object) {
                                        if ("button_click".equals(functionName)) {
                                            WillDoCheckDetailsActivity.launch(activity, finalFeedbackCustoms.abnormal_set.handler, null, "SJLX14000000000000", MyApplication.getInstance().nowChoseOrderContent.project_id, true, "", false);
                                        }
                                    }
                                })
                                .set_Is_Select(false));
                    }
                }
            }
        }
    }

    //获取按钮点击提交
    public void saveData() {
        // Marks the step submitted and done, sets step_finish from yanZhengCaiJi and writes myStep
        // back into the object's step list. It then finds or creates the feedback entry and fills
        // it with the executor, the time and a rebuilt confirm_result carrying abnormal flags.
        // Finally it appends an execution record, runs addLocationOrder on a background thread and
        // starts submitOrder. myStep, matterSteps and mCurrentPos_step must come from an earlier
        // initUIData.
        myStep.PeiEn_isEnd = true;
        myStep.isSubmit = true;

        if (yanZhengCaiJi()) {
            myStep.step_finish = true;
        } else {
            myStep.step_finish = false;
        }
        // From here on, step refers to the edited copy that is being saved, and the stored list
        // holds it in place of the old entry.
        step = myStep;
        matterSteps.steps.set(mCurrentPos_step, myStep);
        // A local with the same name as the field; the field keeps what initUIData found. This
        // loop has no break, so if step_ids repeat, the last match wins.
        MatterStepsFB myFeedback = null;
        if (matterSteps.feedback == null) {
        } else {
            for (int i = 0; i < matterSteps.feedback.size(); i++) {
                MatterStepsFB matterStepsFB = matterSteps.feedback.get(i);
                if (matterStepsFB.step_id.equals(myStep.step_id)) {
                    myFeedback = matterStepsFB;
                }
            }
        }

        if (myFeedback == null) {
            myFeedback = new MatterStepsFB();
            if (matterSteps.feedback == null) {
                matterSteps.feedback = new ArrayList<>();
            }
            matterSteps.feedback.add(myFeedback);
        }
        myFeedback.step_sequence = myStep.step_sequence;
        myFeedback.executor_id = Constant.person_id;
        // The user JSON in Constant.my_UserModel is parsed once for name and again for
        // headPortrait.
        myFeedback.executor_name = new Gson().fromJson(Constant.my_UserModel, UserContent.class).name;
        myFeedback.headPortrait = new Gson().fromJson(Constant.my_UserModel, UserContent.class).headPortrait;
        myFeedback.step_type = myStep.step_type;
        // Timestamp as 14 digits, year through seconds, in the device's default time zone.
        // java.sql.Date extends java.util.Date, so SimpleDateFormat accepts it.
        myFeedback.operate_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        myFeedback.step_id = myStep.step_id;
        myFeedback.pre_execute = myStep.pre_execute;
        myFeedback.pre_execute_result = myStep.pre_execute_result;

        // A fresh list is made on each save, so an earlier save's results are replaced, not
        // merged.
        myFeedback.confirm_result = new ArrayList<>();
        // A state mismatch marks both the step and the feedback finished, with an empty
        // confirm_result.
        if (!TextUtils.isEmpty(myStep.pre_execute) && !TextUtils.isEmpty(myStep.pre_execute_result) && !myStep.pre_execute.equals(myStep.pre_execute_result)) {
            LogUtils.e("CaoZuoLiuChengViewModel", "设备运行状态选择不匹配");
            myStep.step_finish = true;
            myFeedback.step_finish = true;
        } else {
            if (myStep.confirm_result != null) {
                for (int num = 0; num < myStep.confirm_result.size(); num++) {
                    MatterSteps2Confirm in_confirm_result = new MatterSteps2Confirm();
                    in_confirm_result.obj_id = matterSteps.obj_id;
                    in_confirm_result.obj_name = matterSteps.obj_name;
                    in_confirm_result.description = myStep.confirm_result.get(num).description;
                    in_confirm_result.info_points = new ArrayList<>();
                    if (myStep.confirm_result.get(num).info_points != null) {
                        for (int i = 0; i < myStep.confirm_result.get(num).info_points.size(); i++) {
                            // Each saved point is a new object. Its definition fields (cmpt_data,
                            // wrong_ranges, wrongs, remark, abnormal_set) are references shared
                            // with myStep, while value, values and status are rebuilt from the
                            // user's input.
                            MatterSteps2CInfoPoint infoPoint = new MatterSteps2CInfoPoint();
                            infoPoint.cmpt_data = myStep.confirm_result.get(num).info_points.get(i).cmpt_data;
                            infoPoint.id = myStep.confirm_result.get(num).info_points.get(i).id;
                            infoPoint.code = myStep.confirm_result.get(num).info_points.get(i).code;
                            infoPoint.name = myStep.confirm_result.get(num).info_points.get(i).name;
                            infoPoint.unit = myStep.confirm_result.get(num).info_points.get(i).unit;
                            infoPoint.cmpt = myStep.confirm_result.get(num).info_points.get(i).cmpt;
                            infoPoint.wrong_ranges = myStep.confirm_result.get(num).info_points.get(i).wrong_ranges;
                            infoPoint.wrongs = myStep.confirm_result.get(num).info_points.get(i).wrongs;
                            infoPoint.remark = myStep.confirm_result.get(num).info_points.get(i).remark;
                            infoPoint.abnormal_set = myStep.confirm_result.get(num).info_points.get(i).abnormal_set;
                            infoPoint.info_point_value_status = "0";
                            //判断数据点类型，根据用户选择确定值
                            if (!TextUtils.isEmpty(infoPoint.cmpt)) {
                                // Radio01: value is the checked option's name (the last checked
                                // one if several); the point is abnormal when that name is in
                                // wrongs.
                                if ("Radio01".equals(infoPoint.cmpt)) {
                                    if (myStep.confirm_result.get(num).info_points.get(i).cmpt_data != null) {
                                        for (int k = 0; k < myStep.confirm_result.get(num).info_points.get(i).cmpt_data.size(); k++) {
                                            if (myStep.confirm_result.get(num).info_points.get(i).cmpt_data.get(k).isCheck) {
                                                infoPoint.value = myStep.confirm_result.get(num).info_points.get(i).cmpt_data.get(k).name;
                                                if (infoPoint.wrongs.contains(infoPoint.value)) {
                                                    infoPoint.info_point_value_status = "1";
                                                    hasException = true;
                                                }
                                            }
                                        }
                                    }
                                } else if ("Multiselect01".equals(infoPoint.cmpt)) {
                                    // Multiselect01: values lists every checked name, and any
                                    // wrong one makes the point abnormal.
                                    infoPoint.values.clear();
                                    if (myStep.confirm_result.get(num).info_points.get(i).cmpt_data != null) {
                                        for (int k = 0; k < myStep.confirm_result.get(num).info_points.get(i).cmpt_data.size(); k++) {
                                            if (myStep.confirm_result.get(num).info_points.get(i).cmpt_data.get(k).isCheck) {
                                                infoPoint.values.add(myStep.confirm_result.get(num).info_points.get(i).cmpt_data.get(k).name);
                                                if (infoPoint.wrongs.contains(myStep.confirm_result.get(num).info_points.get(i).cmpt_data.get(k).name)) {
                                                    infoPoint.info_point_value_status = "1";
                                                    hasException = true;
                                                }
                                            }
                                        }
                                    }
                                } else if ("Image01".equals(infoPoint.cmpt)) {
                                    // Image01: the photo keys are copied over, together with the
                                    // file and cache-key lists.
                                    infoPoint.values.clear();
                                    infoPoint.values.addAll(myStep.confirm_result.get(num).info_points.get(i).values);

                                    infoPoint.allCamareImageFILE.clear();
                                    infoPoint.allCamareImageUUID.clear();
                                    infoPoint.allCamareImageFILE.addAll(myStep.confirm_result.get(num).info_points.get(i).allCamareImageFILE);
                                    infoPoint.allCamareImageUUID.addAll(myStep.confirm_result.get(num).info_points.get(i).allCamareImageUUID);
                                } else {
                                    // Other components copy value. Numberentry01 and Numberentry02
                                    // get the same range rules as setTextInput; any matching rule
                                    // marks the point abnormal and sets hasException.
                                    infoPoint.value = myStep.confirm_result.get(num).info_points.get(i).value;
                                    if ("Numberentry01".equals(infoPoint.cmpt) || "Numberentry02".equals(infoPoint.cmpt)) {
                                        if (infoPoint.wrong_ranges != null && infoPoint.wrong_ranges.size() != 0) {
                                            if (!TextUtils.isEmpty(infoPoint.value)) {
                                                for (int m = 0; m < infoPoint.wrong_ranges.size(); m++) {
                                                    if ("gt".equals(infoPoint.wrong_ranges.get(m).type)) {
                                                        if (Float.parseFloat(infoPoint.value) > Float.parseFloat((String) infoPoint.wrong_ranges.get(m).values)) {
                                                            infoPoint.info_point_value_status = "1";
                                                            hasException = true;
                                                        }
                                                    }
                                                    if ("gte".equals(infoPoint.wrong_ranges.get(m).type)) {
                                                        if (Float.parseFloat(infoPoint.value) >= Float.parseFloat((String) infoPoint.wrong_ranges.get(m).values)) {
                                                            infoPoint.info_point_value_status = "1";
                                                            hasException = true;

                                                        }
                                                    }
                                                    if ("lt".equals(infoPoint.wrong_ranges.get(m).type)) {
                                                        if (Float.parseFloat(infoPoint.value) < Float.parseFloat((String) infoPoint.wrong_ranges.get(m).values)) {
                                                            infoPoint.info_point_value_status = "1";
                                                            hasException = true;

                                                        }
                                                    }
                                                    if ("lte".equals(infoPoint.wrong_ranges.get(m).type)) {
                                                        if (Float.parseFloat(infoPoint.value) <= Float.parseFloat((String) infoPoint.wrong_ranges.get(m).values)) {
                                                            infoPoint.info_point_value_status = "1";
                                                            hasException = true;

                                                        }
                                                    }
                                                    if ("range".equals(infoPoint.wrong_ranges.get(m).type)) {
                                                        if (Float.parseFloat(infoPoint.value) >= Float.parseFloat((String) ((ArrayList) infoPoint.wrong_ranges.get(m).values).get(0))
                                                                && Float.parseFloat(infoPoint.value) <= Float.parseFloat((String) ((ArrayList) infoPoint.wrong_ranges.get(m).values).get(1))) {
                                                            infoPoint.info_point_value_status = "1";
                                                            hasException = true;

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Any abnormal point sets info_point_flag on the order header to "1";
                            // saving never lowers it.
                            if (!TextUtils.isEmpty(infoPoint.info_point_value_status)) {
                                if (infoPoint.info_point_value_status.equals("1")) {
                                    MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.info_point_flag = "1";
                                }
                            }
                            in_confirm_result.info_points.add(infoPoint);
                        }

                    }

                    in_confirm_result.customs = new ArrayList<>();
                    if (myStep.confirm_result.get(num).customs != null) {
                        for (int i = 0; i < myStep.confirm_result.get(num).customs.size(); i++) {
                            // Custom points are rebuilt the same way: shared definition fields,
                            // fresh result fields.
                            MatterSteps2CCustoms customs = new MatterSteps2CCustoms();
                            customs.id = myStep.confirm_result.get(num).customs.get(i).id;
                            customs.code = myStep.confirm_result.get(num).customs.get(i).code;
                            customs.name = myStep.confirm_result.get(num).customs.get(i).name;
                            customs.type = myStep.confirm_result.get(num).customs.get(i).type;
                            customs.unit = myStep.confirm_result.get(num).customs.get(i).unit;
                            customs.wrong_ranges = myStep.confirm_result.get(num).customs.get(i).wrong_ranges;
                            customs.wrongs = myStep.confirm_result.get(num).customs.get(i).wrongs;
                            customs.remark = myStep.confirm_result.get(num).customs.get(i).remark;
                            customs.abnormal_set = myStep.confirm_result.get(num).customs.get(i).abnormal_set;
                            customs.info_point_value_status = "0";
                            if (customs.type != null) {
                                // Type "2" stores the checked entry in item, and type "3" replaces
                                // items with all checked entries. Either is abnormal when a
                                // checked entry is in wrongs.
                                if ("2".equals(customs.type)) {
                                    if (myStep.confirm_result.get(num).customs.get(i).selectItems != null) {
                                        for (int k = 0; k < myStep.confirm_result.get(num).customs.get(i).selectItems.size(); k++) {
                                            if (myStep.confirm_result.get(num).customs.get(i).selectItems.get(k).isCheck) {
                                                customs.item = myStep.confirm_result.get(num).customs.get(i).selectItems.get(k).item;
                                                if (customs.wrongs.contains(customs.item)) {
                                                    customs.info_point_value_status = "1";
                                                    hasException = true;

                                                }
                                            }
                                        }
                                    }
                                } else if ("3".equals(customs.type)) {
                                    customs.items.clear();
                                    if (myStep.confirm_result.get(num).customs.get(i).selectItems != null) {
                                        for (int k = 0; k < myStep.confirm_result.get(num).customs.get(i).selectItems.size(); k++) {
                                            if (myStep.confirm_result.get(num).customs.get(i).selectItems.get(k).isCheck) {
                                                customs.items.add(myStep.confirm_result.get(num).customs.get(i).selectItems.get(k).item);
                                                if (customs.wrongs.contains(myStep.confirm_result.get(num).customs.get(i).selectItems.get(k).item)) {
                                                    customs.info_point_value_status = "1";
                                                    hasException = true;

                                                }
                                            }
                                        }
                                    }
                                } else if ("1".equals(customs.type)) {
                                    // Type "1" copies the text content, and no abnormal check
                                    // applies.
                                    customs.content = myStep.confirm_result.get(num).customs.get(i).content;
                                } else if ("6".equals(customs.type)) {
                                    // Type "6": items carries the photo keys, plus the file and
                                    // cache-key lists.
                                    customs.items.clear();
                                    customs.items.addAll(myStep.confirm_result.get(num).customs.get(i).items);

                                    customs.allCamareImageFILE.clear();
                                    customs.allCamareImageUUID.clear();
                                    customs.allCamareImageFILE.addAll(myStep.confirm_result.get(num).customs.get(i).allCamareImageFILE);
                                    customs.allCamareImageUUID.addAll(myStep.confirm_result.get(num).customs.get(i).allCamareImageUUID);
                                } else {
                                    // Types "4" and "5", and any other code, copy value and apply
                                    // the range rules.
                                    customs.value = myStep.confirm_result.get(num).customs.get(i).value;
                                    if (customs.wrong_ranges != null && customs.wrong_ranges.size() != 0) {
                                        if (!TextUtils.isEmpty(customs.value)) {
                                            for (int m = 0; m < customs.wrong_ranges.size(); m++) {
                                                if ("gt".equals(customs.wrong_ranges.get(m).type)) {
                                                    if (Float.parseFloat(customs.value) > Float.parseFloat((String) customs.wrong_ranges.get(m).values)) {
                                                        customs.info_point_value_status = "1";
                                                        hasException = true;

                                                    }
                                                }
                                                if ("gte".equals(customs.wrong_ranges.get(m).type)) {
                                                    if (Float.parseFloat(customs.value) >= Float.parseFloat((String) customs.wrong_ranges.get(m).values)) {
                                                        customs.info_point_value_status = "1";
                                                        hasException = true;

                                                    }
                                                }
                                                if ("lt".equals(customs.wrong_ranges.get(m).type)) {
                                                    if (Float.parseFloat(customs.value) < Float.parseFloat((String) customs.wrong_ranges.get(m).values)) {
                                                        customs.info_point_value_status = "1";
                                                        hasException = true;

                                                    }
                                                }
                                                if ("lte".equals(customs.wrong_ranges.get(m).type)) {
                                                    if (Float.parseFloat(customs.value) <= Float.parseFloat((String) customs.wrong_ranges.get(m).values)) {
                                                        customs.info_point_value_status = "1";
                                                        hasException = true;

                                                    }
                                                }
                                                if ("range".equals(customs.wrong_ranges.get(m).type)) {
                                                    if (Float.parseFloat(customs.value) >= Float.parseFloat((String) ((ArrayList) customs.wrong_ranges.get(m).values).get(0))
                                                            && Float.parseFloat(customs.value) <= Float.parseFloat((String) ((ArrayList) customs.wrong_ranges.get(m).values).get(1))) {
                                                        customs.info_point_value_status = "1";
                                                        hasException = true;

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(customs.info_point_value_status)) {
                                if ("1".equals(customs.info_point_value_status)) {
                                    MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.info_point_flag = "1";
                                }
                            }
                            in_confirm_result.customs.add(customs);
                        }
                    }
                    myFeedback.confirm_result.add(in_confirm_result);
                }
            }
            // A complete step marks the feedback finished. An incomplete one leaves the
            // step_finish the feedback already had.
            if (yanZhengCaiJi()) {
                myFeedback.step_finish = true;
            }

        }

        myFeedback.isSubmit = true;
        // Only steps with pre_conform text get the confirmation marker.
        if(!TextUtils.isEmpty(myStep.pre_conform)){
            myFeedback.pre_conform_result = "前提已确认";
        }


        // The record is registered with MyApplication before its fields are set. The list keeps
        // the reference, so the filled values still reach offlineExecRecord below. data_type is
        // "3" here, "2" in saveCamera, and "1" in saveScan and saveNFC.
        OrderContentWoExecRecord orderContentWoExecRecord = new OrderContentWoExecRecord();
        MyApplication.getSelf().addWoExecRecord(orderContentWoExecRecord);
        orderContentWoExecRecord.step_id = myStep.step_id;
        orderContentWoExecRecord.step_sequence = myStep.step_sequence;
        orderContentWoExecRecord.data_type = new ArrayList<>();
        orderContentWoExecRecord.data_type.add("3");
        orderContentWoExecRecord.operateType = "2";

        // isNeed is false only when pre_conform and confirm_result are both null; empty values
        // still count as needed.
        if (myStep.pre_conform == null && myStep.confirm_result == null) {
            orderContentWoExecRecord.isNeed = false;
        } else {
            orderContentWoExecRecord.isNeed = true;
        }

        orderContentWoExecRecord.operatorId = Constant.person_id;
        orderContentWoExecRecord.operatorName = new Gson().fromJson(Constant.my_UserModel, UserContent.class).name;
        orderContentWoExecRecord.operator_head_portrait = new Gson().fromJson(Constant.my_UserModel, UserContent.class).headPortrait;
        orderContentWoExecRecord.content = "已完成数据采集";
        orderContentWoExecRecord.operateTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        orderContentWoExecRecord.exec_code = "";
        orderContentWoExecRecord.control_code = "execute";
        // The id joins the operator id and the 14-digit time, so two records saved by the same
        // person within one second share an id.
        orderContentWoExecRecord.exec_record_id = orderContentWoExecRecord.operatorId + orderContentWoExecRecord.operateTime;
        orderContentWoExecRecord.record = "执行了'" + matterSteps.obj_name + "'工作内容中的" + myStep.step_sequence;
        MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord = MyApplication.getSelf().getWoExecRecord();

        // addLocationOrder runs off the calling thread, and submitOrder starts right away without
        // waiting for it.
        new Thread(() -> {
            MyApplication.getSelf().addLocationOrder();
        }).start();

        //保存数据
        submitOrder();
    }

    /**
     * Stores a photo for the point chosen by the last "updatePicture" click. It caches the bitmap
     * under a new UUID key, writes it to a file, runs the file through PictureUtils.compressImage
     * into the page's file path, and records the key and path on the target. If neither target is
     * set, the photo is cached and written but attached to nothing. Afterwards addLocationOrder
     * runs in the background and the page gets CameraAndScan.
     */
    public void saveInfoPointCamera(Bitmap image_Bitmap) {
        isFromInfoPointCamera = true;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Is_Show", false);
        hashMap.put("Image_Bit", image_Bitmap);

        ACache aCache = ACache.get(MyApplication.getContext());
        String key = Tool_Class.getUUID();
        aCache.put(key, image_Bitmap);
        File file = mActivity.saveBitmap(image_Bitmap, key);
        String filePath = mActivity.getFilePath();
        // When the compressed file exists, its path is kept and the uncompressed file is deleted;
        // otherwise the original path is kept.
        filePath = PictureUtils.compressImage(file.getPath(), filePath, 100);
        File mfile = new File(filePath);
        Log.e("GifHeaderParser", "图片key值: " + key);
        if (mMatterSteps2CCustoms != null) {
            // Inserted before the last entry, so that entry stays at the end; picMapList must
            // already hold at least one entry.
            mMatterSteps2CCustoms.picMapList.add(mMatterSteps2CCustoms.picMapList.size() - 1, hashMap);
            // Custom points receive the key in items and info points in values. yanZhengCaiJi,
            // getInfoPointPic and saveData read photo keys from these lists.
            mMatterSteps2CCustoms.items.add(key);

            mMatterSteps2CCustoms.allCamareImageUUID.add(key);
            if(!mfile.exists()){
                mMatterSteps2CCustoms.allCamareImageFILE.add(file.getAbsolutePath());
            }else {
                mMatterSteps2CCustoms.allCamareImageFILE.add(filePath);
                MyApplication.getSelf().deleteFile(file.getAbsolutePath());
            }
        } else if (mMatterSteps2CInfoPoint != null) {
            mMatterSteps2CInfoPoint.picMapList.add(mMatterSteps2CInfoPoint.picMapList.size() - 1, hashMap);
            mMatterSteps2CInfoPoint.values.add(key);

            mMatterSteps2CInfoPoint.allCamareImageUUID.add(key);
            if(!mfile.exists()){
                mMatterSteps2CInfoPoint.allCamareImageFILE.add(file.getAbsolutePath());
            }else {
                mMatterSteps2CInfoPoint.allCamareImageFILE.add(filePath);
                MyApplication.getSelf().deleteFile(file.getAbsolutePath());
            }

        }
        new Thread(() -> {
            MyApplication.getSelf().addLocationOrder();
        }).start();
        my_FaSheQi.SendDircetive("CameraAndScan", null);
    }

    /**
     * Completes the photo step (step type "3") of the current object with one new photo. It marks
     * the stored step done, keeps only this photo in the object's camera lists, puts the key in
     * the step's feedback, adds an execution record with data_type "2", persists, refreshes the
     * title and submits. The object must contain a type "3" step, because the result of
     * hasControlItem is dereferenced. The stored step is changed directly, not myStep.
     */
    public void saveCamera(Bitmap image_Bitmap) {
        MatterSteps2 steps2 = hasControlItem("3");
        steps2.step_finish = true;
        steps2.PeiEn_isEnd = true;

        ACache aCache = ACache.get(MyApplication.getContext());
        String key = Tool_Class.getUUID();
        aCache.put(key, image_Bitmap);
        File file = mActivity.saveBitmap(image_Bitmap, key);
        String filePath = mActivity.getFilePath();
        filePath = PictureUtils.compressImage(file.getPath(), filePath, 100);
        Log.e("GifHeaderParser", "图片key值: " + key);
        File mfile = new File(filePath);

        // Clearing first leaves exactly one photo on the object, replacing any earlier one.
        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).allCamareImageUUID.clear();
        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).allCamareImageFILE.clear();

        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).allCamareImageUUID.add(key);
        if(!mfile.exists()){
            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).allCamareImageFILE.add(file.getAbsolutePath());
        }else {
            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).allCamareImageFILE.add(filePath);
            MyApplication.getSelf().deleteFile(file.getAbsolutePath());
        }


        // The feedback lookup stops at the first matching step_id.
        MatterStepsFB myFeedback = null;
        if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback == null) {
        } else {
            for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.size(); i++) {
                MatterStepsFB matterStepsFB = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.get(i);
                if (steps2.step_id.equals(matterStepsFB.step_id)) {
                    myFeedback = matterStepsFB;
                    break;
                }
            }
        }
        // A step with no earlier feedback gets a new entry; the feedback list is created if the
        // object has none.
        if (myFeedback == null) {
            myFeedback = new MatterStepsFB();
            if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback == null) {
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback = new ArrayList<>();
                Log.e("GifHeaderParser", "saveCamera: 初始化");
            }
            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.add(myFeedback);
        }
        Log.e("GifHeaderParser", "step_id: " + myFeedback.step_id);
        myFeedback.step_sequence = steps2.step_sequence;
        // photos is replaced with a one-element list, so the feedback holds only the latest photo
        // key.
        myFeedback.photos = new ArrayList<>();
        myFeedback.photos.add(key);
        myFeedback.executor_id = Constant.person_id;
        myFeedback.executor_name = new Gson().fromJson(Constant.my_UserModel, UserContent.class).name;
        myFeedback.headPortrait = new Gson().fromJson(Constant.my_UserModel, UserContent.class).headPortrait;
        myFeedback.step_type = steps2.step_type;
        myFeedback.operate_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        myFeedback.step_id = steps2.step_id;
        myFeedback.step_finish = true;
        myFeedback.content = "到达指定位置拍照";

        OrderContentWoExecRecord orderContentWoExecRecord = new OrderContentWoExecRecord();
        MyApplication.getSelf().addWoExecRecord(orderContentWoExecRecord);
        orderContentWoExecRecord.step_id = steps2.step_id;
        orderContentWoExecRecord.step_sequence = steps2.step_sequence;
        orderContentWoExecRecord.data_type = new ArrayList<>();
        orderContentWoExecRecord.data_type.add("2");
        orderContentWoExecRecord.operateType = "2";
        orderContentWoExecRecord.isNeed = true;

        orderContentWoExecRecord.operatorId = Constant.person_id;
        orderContentWoExecRecord.operatorName = new Gson().fromJson(Constant.my_UserModel, UserContent.class).name;
        orderContentWoExecRecord.operator_head_portrait = new Gson().fromJson(Constant.my_UserModel, UserContent.class).headPortrait;
        orderContentWoExecRecord.record = "已拍照";
        orderContentWoExecRecord.operateTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        orderContentWoExecRecord.photos = new ArrayList<>();
        orderContentWoExecRecord.photos.add(key);
        orderContentWoExecRecord.exec_code = "";
        orderContentWoExecRecord.control_code = "execute";
        orderContentWoExecRecord.exec_record_id = orderContentWoExecRecord.operatorId + orderContentWoExecRecord.operateTime;
        MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord = MyApplication.getSelf().getWoExecRecord();

        new Thread(() -> {
            MyApplication.getSelf().addLocationOrder();
        }).start();
        my_FaSheQi.SendDircetive("ShuaTitle", null);
        my_FaSheQi.SendDircetive("CameraAndScan", null);
        //保存数据
        submitOrder();
    }

    /**
     * Completes the scan step (step type "4") of the current object like saveCamera, but without a
     * photo; the execution record has data_type "1". The object must contain a type "4" step.
     */
    public void saveScan() {

        MatterSteps2 steps2 = hasControlItem("4");
        steps2.step_finish = true;
        steps2.PeiEn_isEnd = true;

        //保存数据
        MatterStepsFB myFeedback = null;
        if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback == null) {
        } else {
            for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.size(); i++) {
                MatterStepsFB matterStepsFB = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.get(i);
                if (steps2.step_id.equals(matterStepsFB.step_id)) {
                    myFeedback = matterStepsFB;
                    break;
                }
            }
        }
        if (myFeedback == null) {
            myFeedback = new MatterStepsFB();
            if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback == null) {
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback = new ArrayList<>();
            }
            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.add(myFeedback);
        }
        myFeedback.step_sequence = steps2.step_sequence;
        myFeedback.executor_id = Constant.person_id;
        myFeedback.executor_name = new Gson().fromJson(Constant.my_UserModel, UserContent.class).name;
        myFeedback.headPortrait = new Gson().fromJson(Constant.my_UserModel, UserContent.class).headPortrait;
        myFeedback.step_type = steps2.step_type;
        myFeedback.operate_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        myFeedback.step_id = steps2.step_id;
        myFeedback.step_finish = true;
        myFeedback.content = "到达指定位置扫码";
        myFeedback.description = "已扫码";
        //保存到本地
        OrderContentWoExecRecord orderContentWoExecRecord = new OrderContentWoExecRecord();
        // Registered before it is filled, as in saveData.
        MyApplication.getSelf().addWoExecRecord(orderContentWoExecRecord);
        orderContentWoExecRecord.step_id = steps2.step_id;
        orderContentWoExecRecord.operateType = "2";
        orderContentWoExecRecord.isNeed = true;
        orderContentWoExecRecord.step_sequence = steps2.step_sequence;
        orderContentWoExecRecord.data_type = new ArrayList<>();
        orderContentWoExecRecord.data_type.add("1");
        orderContentWoExecRecord.operatorId = Constant.person_id;
        orderContentWoExecRecord.operatorName = new Gson().fromJson(Constant.my_UserModel, UserContent.class).name;
        orderContentWoExecRecord.operator_head_portrait = new Gson().fromJson(Constant.my_UserModel, UserContent.class).headPortrait;
        orderContentWoExecRecord.record = "已扫码";
        orderContentWoExecRecord.operateTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        orderContentWoExecRecord.exec_code = "";
        orderContentWoExecRecord.control_code = "execute";
        orderContentWoExecRecord.exec_record_id = orderContentWoExecRecord.operatorId + orderContentWoExecRecord.operateTime;
        MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord = MyApplication.getSelf().getWoExecRecord();

        new Thread(() -> {
            MyApplication.getSelf().addLocationOrder();
        }).start();
        my_FaSheQi.SendDircetive("ShuaTitle", null);
        my_FaSheQi.SendDircetive("CameraAndScan", null);
        //保存数据
        submitOrder();
    }

    /**
     * Returns the number before '-' in a two-part sequence, otherwise -1. "2-1" gives 2; "2" and
     * "1-2-3" give -1; a non-numeric first part such as "a-1" throws NumberFormatException.
     */
    public int getStepNumber(String step_sequence) {
        int step_number = -1;
        if (!TextUtils.isEmpty(step_sequence)) {
            String[] stepNumbers = step_sequence.split("-");
            if (stepNumbers != null && stepNumbers.length == 2) {
                step_number = Integer.parseInt(stepNumbers[0]);
            }
        }
        return step_number;
    }

    /**
     * Returns true when every step of the current object numbered below step_number is PeiEn_isEnd
     * or step_finish. Example: with "1-1" finished, "2-1" not finished and step_number 3, step 2
     * is checked and unfinished, so the result is false. Steps with malformed sequences count as
     * -1 and are always checked; step_number -1 checks nothing and returns true.
     */
    public Boolean isEnd(int step_number) {
        //第一步
        if (step_number == 0) {
            return true;
        }
        ArrayList<MatterSteps2> all_matterSteps2 = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).steps;
        for (int i = 0; i < all_matterSteps2.size(); i++) {
            MatterSteps2 item = all_matterSteps2.get(i);
            if (getStepNumber(item.step_sequence) > step_number - 1) {
                continue;
            }
            if (!item.PeiEn_isEnd) {
                if (!item.step_finish) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks that every point of myStep is filled. Text and number types need a non-empty value
     * (content for custom type "1"), choice types need at least one checked option, and photo
     * types need a key in values or items. The first gap returns false. A missing confirm_result,
     * an unknown type or a null type counts as complete. Choice points need a non-null option
     * list.
     */
    public Boolean yanZhengCaiJi() {
        Boolean return_result = true;
        if (myStep.confirm_result != null) {
            for (int num = 0; num < myStep.confirm_result.size(); num++) {
                ArrayList<MatterSteps2CInfoPoint> infoPoints = myStep.confirm_result.get(num).info_points;
                if (infoPoints != null) {
                    for (int i = 0; i < infoPoints.size(); i++) {
                        MatterSteps2CInfoPoint infoPoint = infoPoints.get(i);
                        if (infoPoint.cmpt != null) {
                            if (infoPoint.cmpt.equals("Textentry01") || infoPoint.cmpt.equals("Numberentry01") || infoPoint.cmpt.equals("Numberentry02")) {
                                if (infoPoint.value == null || infoPoint.value.equals("")) {
                                    return false;
                                }
                            } else if (infoPoint.cmpt.equals("Radio01") || infoPoint.cmpt.equals("Multiselect01")) {
                                boolean isChose = false;
                                for (int y = 0; y < infoPoint.cmpt_data.size(); y++) {
                                    if (infoPoint.cmpt_data.get(y).isCheck) {
                                        isChose = true;
                                        break;
                                    }
                                }

                                if (!isChose) {
                                    return false;
                                }
                            } else if (infoPoint.cmpt.equals("Image01")) {
                                // CommonUtils.IsNull decides whether the photo key list counts as
                                // empty.
                                boolean isAdd = CommonUtils.IsNull(infoPoint.values);
                                if (isAdd) {
                                    return false;
                                }
                            }
                        }
                    }
                }


                ArrayList<MatterSteps2CCustoms> customs = myStep.confirm_result.get(num).customs;
                if (customs != null) {
                    for (int i = 0; i < customs.size(); i++) {
                        MatterSteps2CCustoms custom = customs.get(i);
                        if (custom.type != null) {
                            if (custom.type.equals("1")) {
                                if (custom.content == null || custom.content.equals("")) {
                                    return false;
                                }
                            } else if (custom.type.equals("4") || custom.type.equals("5")) {
                                if (custom.value == null || custom.value.equals("")) {
                                    return false;
                                }
                            } else if (custom.type.equals("2") || custom.type.equals("3")) {
                                boolean isChose = false;
                                // One checked option is enough, even for multiple choice.
                                for (int y = 0; y < custom.selectItems.size(); y++) {
                                    if (custom.selectItems.get(y).isCheck) {
                                        isChose = true;
                                        break;
                                    }
                                }

                                if (!isChose) {
                                    return false;
                                }
                            } else if (custom.type.equals("6")) {
                                boolean isAdd = CommonUtils.IsNull(custom.items);
                                if (isAdd) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }
        return return_result;
    }

    /**
     * Maps each photo point's id to a copy of its key list: items for custom type "6", values for
     * Image01 info points. If an id repeats across items, the last list is kept. Returns an empty
     * map when myStep is null or has no items.
     */
    public HashMap<String, ArrayList<String>> getInfoPointPic() {
        HashMap<String, ArrayList<String>> hashMap = new HashMap<>();
        if (myStep != null) {
            if (!CommonUtils.IsNull(myStep.confirm_result)) {
                for (int i = 0; i < myStep.confirm_result.size(); i++) {
                    if (!CommonUtils.IsNull(myStep.confirm_result.get(i).customs)) {
                        for (int k = 0; k < myStep.confirm_result.get(i).customs.size(); k++) {
                            if (!CommonUtils.IsNull(myStep.confirm_result.get(i).customs.get(k))) {
                                if (("6").equals(myStep.confirm_result.get(i).customs.get(k).type)) {
                                    ArrayList<String> picUUIDList = new ArrayList<>();
                                    picUUIDList.addAll(myStep.confirm_result.get(i).customs.get(k).items);
                                    hashMap.put(myStep.confirm_result.get(i).customs.get(k).id, picUUIDList);
                                }
                            }
                        }
                    }

                    if (!CommonUtils.IsNull(myStep.confirm_result.get(i).info_points)) {
                        for (int k = 0; k < myStep.confirm_result.get(i).info_points.size(); k++) {
                            if (!CommonUtils.IsNull(myStep.confirm_result.get(i).info_points.get(k))) {
                                if (("Image01").equals(myStep.confirm_result.get(i).info_points.get(k).cmpt)) {
                                    ArrayList<String> picUUIDList = new ArrayList<>();
                                    picUUIDList.addAll(myStep.confirm_result.get(i).info_points.get(k).values);
                                    hashMap.put(myStep.confirm_result.get(i).info_points.get(k).id, picUUIDList);
                                }
                            }
                        }
                    }
                }
            }
        }
        Log.e("tag", "size=" + hashMap.size());
        return hashMap;
    }

    /**
     * Returns the first photo point with the given id, checking customs before info points within
     * each item, or null if none matches. Customs compare with info_id.equals, so info_id must be
     * non-null whenever a type "6" custom exists; info points use the null-tolerant
     * TextUtils.equals.
     */
    public Object getInfo(String info_id) {
        if (myStep != null) {
            if (!CommonUtils.IsNull(myStep.confirm_result)) {
                for (int i = 0; i < myStep.confirm_result.size(); i++) {
                    if (!CommonUtils.IsNull(myStep.confirm_result.get(i).customs)) {
                        for (int k = 0; k < myStep.confirm_result.get(i).customs.size(); k++) {
                            if (!CommonUtils.IsNull(myStep.confirm_result.get(i).customs.get(k))) {
                                if (("6").equals(myStep.confirm_result.get(i).customs.get(k).type) && info_id.equals(myStep.confirm_result.get(i).customs.get(k).id)) {
                                    return myStep.confirm_result.get(i).customs.get(k);
                                }

                            }
                        }
                    }

                    if (!CommonUtils.IsNull(myStep.confirm_result.get(i).info_points)) {
                        for (int k = 0; k < myStep.confirm_result.get(i).info_points.size(); k++) {
                            if (!CommonUtils.IsNull(myStep.confirm_result.get(i).info_points.get(k))) {
                                if (("Image01").equals(myStep.confirm_result.get(i).info_points.get(k).cmpt) && TextUtils.equals(info_id, myStep.confirm_result.get(i).info_points.get(k).id)) {
                                    return myStep.confirm_result.get(i).info_points.get(k);
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads PeiEn_isEnd of the step at the given matter, object and step indexes. current_step -1
     * gives false, and so does any exception from a missing level or a bad index.
     */
    public boolean getCurrentStepIsFinished(int position_matter, int mCurrentPos_matter, int current_step) {
        boolean step_finish = false;
        if (current_step == -1) {
        } else {
            try {
                step_finish = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(position_matter).matter_steps.get(mCurrentPos_matter).steps.get(current_step).PeiEn_isEnd;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return step_finish;
    }

    /**
     * Returns the first step of the current object whose step_type equals the argument. It returns
     * null when the positions are unset, any level is missing or out of range, or nothing matches.
     */
    public MatterSteps2 hasControlItem(String step_type) {
        if (mCurrentPos_matter != -1) {
            if (mCurrentPos_obj != -1) {
                if (MyApplication.getSelf().nowChoseOrderContent != null &&
                        MyApplication.getSelf().nowChoseOrderContent.workOrder != null &&
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null &&
                        !CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters) &&
                        mCurrentPos_matter < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.size() &&
                        !CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps) &&
                        mCurrentPos_obj < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.size() &&
                        !CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).steps)
                ) {
                    for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).steps.size(); i++) {
                        MatterSteps2 item_matter = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).steps.get(i);
                        // An empty step_type argument matches nothing.
                        if (!TextUtils.isEmpty(step_type)) {
                            if (step_type.equals(item_matter.step_type)) {
                                return item_matter;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the index of the first step of the given type in the given object, or -1. An object
     * with an empty obj_id always gives -1, because that check sits inside the loop. Only the
     * chain down to matters is null-checked; the indexes are not bounds-checked.
     */
    public int getStepPosition(String step_type, int mCurrentPos_matter, int mCurrentPos_step) {
        if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null && !CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters)) {
            for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_step).steps.size(); i++) {
                MatterSteps2 item_matter = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_step).steps.get(i);
                if (!TextUtils.isEmpty(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_step).obj_id)) {
                    if (step_type.equals(item_matter.step_type)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first object in the current matter that has a step of type "5", or
     * the last index if none does. With three objects where only index 2 has one, it returns 2;
     * with none it also returns 2. The matter must have at least one object.
     */
    public int getFirstObject() {
        int position = 0;
        int positionStep = getStepPosition("5", mCurrentPos_matter, position);
        while (positionStep == -1) {
            if (!(position < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.size() - 1)) {
                break;
            }
            position++;
            positionStep = getStepPosition("5", mCurrentPos_matter, position);
        }
        return position;
    }

    /**
     * Returns the first feedback of the current object whose step_id equals id, or null; id must
     * be non-null.
     */
    public MatterStepsFB getFeedbackForStep(String id) {
        if (MyApplication.getSelf().nowChoseOrderContent != null && MyApplication.getSelf().nowChoseOrderContent.workOrder != null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null && !CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters)) {
            List<MatterStepsFB> feedbackList = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback;
            for (int i = 0; feedbackList != null && i < feedbackList.size(); i++) {
                MatterStepsFB item_matter = feedbackList.get(i);
                if (id.equals(item_matter.step_id)) {
                    return item_matter;
                }
            }
        }
        return null;
    }

    /**
     * Returns the current object's live step list, not a copy, or null when any level is missing.
     */
    public ArrayList<MatterSteps2> getAllStep() {
        try {
            ArrayList<MatterSteps2> offlineSteps = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).steps;
            return offlineSteps;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Scans back from the last object to index 1 for a non-empty obj_id and returns that index
     * plus one. With four objects whose obj_ids are set only at 0 and 1, it returns 2. Index 0 is
     * not examined, so when only index 0 has an obj_id the full count (4) is returned.
     */
    public int getLastObject() {
        int count = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.size();
        for (int i = count - 1; i > 0; i--) {
            if (!TextUtils.isEmpty(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(i).obj_id)) {
                Log.e("tag", "count=" + i);
                count = i + 1;
                return count;
            }
        }
        Log.e("tag", "count===" + count);
        return count;
    }

    /**
     * Gathers every pending upload for the current matter into pageAllNeedSubmitPage and
     * recordBeans. These are the objects' chosen and camera images, the photos and remark pictures
     * and sounds from type "5" feedback, and the remark images and sounds from offline execution
     * records. Each source list is cleared once queued, so a later call does not queue it again. A
     * background thread then hands both lists to MyApplication and posts the submit model to
     * mHandler as message 0.
     */
    public void saveObjectNoGuoCheng() {
        recordBeans.clear();
        pageAllNeedSubmitPage.clear();
        for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.size(); i++) {
            MatterSteps obj = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(i);
            // A UUID without a file at the same index is not queued, yet both lists are still
            // cleared afterwards.
            if (obj.allChoseImageUUID != null && obj.allChoseImageUUID.size() != 0) {
                for (int b = 0; b < obj.allChoseImageUUID.size(); b++) {
                    HashMap<String, Object> path_map = new HashMap<>();
                    path_map.put("UUID", obj.allChoseImageUUID.get(b));
                    if (obj.allChoseImageFILE != null && obj.allChoseImageFILE.size() > b) {
                        path_map.put("FILE", obj.allChoseImageFILE.get(b));
                        Log.e("GifHeaderParser", "allChoseImageFILE: " + obj.allChoseImageFILE.get(b));
                        pageAllNeedSubmitPage.add(path_map);
                    }
                }
                obj.allChoseImageUUID.clear();
                obj.allChoseImageFILE.clear();
            }
            if (obj.allCamareImageUUID != null && obj.allCamareImageUUID.size() != 0) {
                for (int b = 0; b < obj.allCamareImageUUID.size(); b++) {
                    HashMap<String, Object> path_map = new HashMap<>();
                    path_map.put("UUID", obj.allCamareImageUUID.get(b));

                    if (obj.allCamareImageFILE != null && obj.allCamareImageFILE.size() > b) {
                        path_map.put("FILE", obj.allCamareImageFILE.get(b));
                        Log.e("GifHeaderParser", "allCamareImageFILE: " + obj.allCamareImageFILE.get(b));
                        pageAllNeedSubmitPage.add(path_map);
                    }
                }
                obj.allCamareImageUUID.clear();
                obj.allCamareImageFILE.clear();
            }
            /**
             * 保存拍照图片信息
             */
            if (!CommonUtils.IsNull(obj.feedback)) {
                for (int fb = 0; fb < obj.feedback.size(); fb++) {
                    // step_type must be non-null on every feedback entry. Only type "5" entries
                    // are searched for photos and remarks.
                    MatterStepsFB feedback = obj.feedback.get(fb);
                    /**
                     * 数据采集
                     */
                    if (feedback.step_type.equals("5")) {
                        ArrayList<MatterSteps2Confirm> confirm_result = feedback.confirm_result;
                        if (confirm_result != null) {
                            for (int re = 0; re < confirm_result.size(); re++) {
                                MatterSteps2Confirm result = confirm_result.get(re);
                                /**
                                 * 存取自定义数据点的图片信息
                                 */
                                ArrayList<MatterSteps2CCustoms> customs = result.customs;
                                if (customs != null && customs.size() > 0) {
                                    for (int cu = 0; cu < customs.size(); cu++) {
                                        MatterSteps2CCustoms custom = customs.get(cu);
                                        if ("6".equals(custom.type)) {
                                            if (!CommonUtils.IsNull(custom.allCamareImageUUID)) {
                                                for (int p = 0; p < custom.allCamareImageUUID.size(); p++) {
                                                    HashMap<String, Object> path_map = new HashMap<>();
                                                    path_map.put("UUID", custom.allCamareImageUUID.get(p));
                                                    // The file list is read at the same index without a
                                                    // size check, so it must be at least as long as the
                                                    // key list.
                                                    path_map.put("FILE", custom.allCamareImageFILE.get(p));
                                                    pageAllNeedSubmitPage.add(path_map);
                                                }
                                            }
                                            custom.allCamareImageFILE.clear();
                                            custom.allCamareImageUUID.clear();
                                        }

                                        if (!CommonUtils.IsNull(custom.remark)) {
                                            for (int p = 0; p < custom.remark.size(); p++) {
                                                if (!CommonUtils.IsNull(custom.remark.get(p).path_list)) {
                                                    if (!CommonUtils.IsNull(custom.remark.get(p).pic_descs)) {
                                                        for (int t = 0; t < custom.remark.get(p).path_list.size(); t++) {
                                                            HashMap<String, Object> path_map = new HashMap<>();
                                                            // Remark pictures pair pic_descs[t].picture with
                                                            // path_list[t], so pic_descs must be at least as
                                                            // long as path_list. path_list is cleared even when
                                                            // pic_descs is empty.
                                                            path_map.put("UUID", custom.remark.get(p).pic_descs.get(t).picture);
                                                            path_map.put("FILE", custom.remark.get(p).path_list.get(t));
                                                            pageAllNeedSubmitPage.add(path_map);
                                                        }
                                                    }
                                                }
                                                custom.remark.get(p).path_list.clear();
                                            }
                                        }

                                        if (!CommonUtils.IsNull(custom.remark)) {
                                            for (int p = 0; p < custom.remark.size(); p++) {
                                                if (!CommonUtils.IsNull(custom.remark.get(p).sounds)) {
                                                    if (!CommonUtils.IsNull(custom.remark.get(p).temp_sounds)) {
                                                        // temp_sounds move to the queue only when the remark
                                                        // has sounds, and the temp list is cleared
                                                        // afterwards.
                                                        recordBeans.addAll(custom.remark.get(p).temp_sounds);
                                                        custom.remark.get(p).temp_sounds.clear();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                /**
                                 * 存取数据点的图片信息
                                 */
                                ArrayList<MatterSteps2CInfoPoint> infoPoints = result.info_points;
                                if (infoPoints != null && infoPoints.size() > 0) {
                                    for (int info = 0; info < infoPoints.size(); info++) {
                                        MatterSteps2CInfoPoint infoPoint = infoPoints.get(info);
                                        if ("Image01".equals(infoPoint.cmpt)) {
                                            if (!CommonUtils.IsNull(infoPoint.allCamareImageUUID)) {
                                                for (int p = 0; p < infoPoint.allCamareImageUUID.size(); p++) {
                                                    HashMap<String, Object> path_map = new HashMap<>();
                                                    path_map.put("UUID", infoPoint.allCamareImageUUID.get(p));
                                                    path_map.put("FILE", infoPoint.allCamareImageFILE.get(p));
                                                    pageAllNeedSubmitPage.add(path_map);
                                                }
                                            }
                                            infoPoint.allCamareImageFILE.clear();
                                            infoPoint.allCamareImageUUID.clear();
                                        }
                                        if (!CommonUtils.IsNull(infoPoint.remark)) {
                                            for (int p = 0; p < infoPoint.remark.size(); p++) {
                                                if (!CommonUtils.IsNull(infoPoint.remark.get(p).path_list)) {
                                                    if (!CommonUtils.IsNull(infoPoint.remark.get(p).pic_descs)) {
                                                        for (int t = 0; t < infoPoint.remark.get(p).path_list.size(); t++) {
                                                            HashMap<String, Object> path_map = new HashMap<>();
                                                            path_map.put("UUID", infoPoint.remark.get(p).pic_descs.get(t).picture);
                                                            path_map.put("FILE", infoPoint.remark.get(p).path_list.get(t));
                                                            pageAllNeedSubmitPage.add(path_map);
                                                        }
                                                    }
                                                }
                                                infoPoint.remark.get(p).path_list.clear();
                                            }
                                        }

                                        if (!CommonUtils.IsNull(infoPoint.remark)) {
                                            for (int p = 0; p < infoPoint.remark.size(); p++) {
                                                if (!CommonUtils.IsNull(infoPoint.remark.get(p).sounds)) {
                                                    if (!CommonUtils.IsNull(infoPoint.remark.get(p).temp_sounds)) {
                                                        recordBeans.addAll(infoPoint.remark.get(p).temp_sounds);
                                                        infoPoint.remark.get(p).temp_sounds.clear();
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

        }

        // Offline execution records are scanned regardless of the current matter or object.
        if (MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord != null) {
            for (int w = 0; w < MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord.size(); w++) {
                OrderContentWoExecRecord woExecRecord = MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord.get(w);
                if (woExecRecord.allBeizhuImageUUID != null && woExecRecord.allBeizhuImageUUID.size() != 0) {
                    for (int b = 0; b < woExecRecord.allBeizhuImageUUID.size(); b++) {
                        HashMap<String, Object> path_map = new HashMap<>();
                        path_map.put("UUID", woExecRecord.allBeizhuImageUUID.get(b));
                        if (woExecRecord.allBeizhuImageFILE != null && woExecRecord.allBeizhuImageFILE.size() > b) {
                            path_map.put("FILE", woExecRecord.allBeizhuImageFILE.get(b));
                            Log.e("GifHeaderParser", "path_String: " + woExecRecord.allBeizhuImageFILE.get(b));
                            pageAllNeedSubmitPage.add(path_map);
                        }
                    }
                    woExecRecord.allBeizhuImageUUID.clear();
                    woExecRecord.allBeizhuImageFILE.clear();
                }
                // Every record's sounds are added on each call; unlike the images, they are not
                // cleared.
                recordBeans.addAll(woExecRecord.sounds);
            }
        }

        new Thread(() -> {
            // The lists are handed over and the submit model is built off the calling thread;
            // message what 0 carries the model to mHandler.
            MyApplication.getSelf().addImageList(pageAllNeedSubmitPage);
            MyApplication.getSelf().addRecordList(recordBeans);
            Log.e("加入缓存tag", "pageAllNeedSubmitPage.size=" + pageAllNeedSubmitPage.size());
            OrderContentModel my_SubmitModel = MyApplication.getSelf().getMySubMitOrderModel();
            Message message = new Message();
            message.what = 0;
            message.obj = my_SubmitModel;
            mHandler.sendMessage(message);
        }).start();
    }

    /**
     * 提交工单数据
     */
    public void submitOrder() {
        // Shows the progress message and starts the collection; the model to send reaches mHandler
        // as message 0 from saveObjectNoGuoCheng.
        mActivity.showWithStatus("提交数据中...");
        saveObjectNoGuoCheng();
    }

    /**
     * Runs only when Constant.ObjectSign is on. It loads the saved sign (key "ObjectSign" plus the
     * person id) into activity.objectSign and calls sendPause in two cases. First: no object is
     * chosen (both -1), the order is in state "5", and a sign exists that names another order or
     * orderHasObj is true. Second: an object is chosen, and either it is unfinished and the sign
     * names another object step or order, or there is no sign at all.
     */
    public void setObjPause(int mCurrentPos_matter, int mCurrentPos_obj) {
        if (Constant.ObjectSign) {
            Gson gson = new Gson();
            PreferencesUtility mPreferencesUtility = PreferencesUtility.getInstance(MyApplication.getContext());
            String ObjectSign = mPreferencesUtility.getSomething("ObjectSign" + Constant.person_id);
            // An empty saved string sets activity.objectSign to null, so the checks below treat
            // the sign as absent.
            if (!TextUtils.isEmpty(ObjectSign)) {
                activity.objectSign = gson.fromJson(ObjectSign, ObjectSign.class);
            } else {
                activity.objectSign = null;
            }
            if (mCurrentPos_matter == -1 && mCurrentPos_obj == -1 && "5".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderState)
                    && activity.objectSign != null &&
                    (!activity.objectSign.order_id.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)
                            || orderHasObj(MyApplication.getSelf().nowChoseOrderContent))
            ) {
                sendPause(mCurrentPos_matter, mCurrentPos_obj);
            } else if (mCurrentPos_matter != -1 && mCurrentPos_obj != -1) {
                // && binds tighter than ||, so a null sign triggers sendPause whatever the
                // object's obj_finish is.
                if (!MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).obj_finish &&
                        activity.objectSign != null &&
                        (!MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).obj_step_id.equals(activity.objectSign.obj_step_id) ||
                                !MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId.equals(activity.objectSign.order_id))
                        || activity.objectSign == null
                ) {
                    sendPause(mCurrentPos_matter, mCurrentPos_obj);
                }
            }
        }
    }

    /**
     * If a saved sign has an order id, that order is loaded offline. The callback copies its user,
     * person and control ids into MyApplication, posts message 3 with that order and the old sign,
     * then saves a new sign for the current order and object. With no sign, only the new sign is
     * saved; a sign with an empty order id does nothing. matterSteps must be set, because its
     * obj_step_id goes into the new sign.
     */
    private void sendPause(int mCurrentPos_matter, int mCurrentPos_matter_step) {
        if (activity.objectSign != null && !TextUtils.isEmpty(activity.objectSign.order_id)) {
            GlobalVariables.getInstance().getOffLineOrderContent(activity.objectSign.order_id, new ModelInterface() {
                @Override
                public void sendModel(Object object) {
                    // A missing offline order is logged, and message 3 is still posted with a null
                    // order.
                    OrderContentItem locationOrder = (OrderContentItem) object;
                    if (locationOrder != null) {
                        MyApplication.getSelf().mOfflineUserId = locationOrder.user_id;
                        MyApplication.getSelf().mOfflinePersonId = locationOrder.person_id;
                        MyApplication.getSelf().mOfflineRecommendControlCode = locationOrder.recommend_control_code;
                        MyApplication.getSelf().mOfflineRoutingControlId.put(locationOrder.workOrder.orderId, locationOrder.routing_control_id);
                    }
                    if (locationOrder == null) {
                        LogUtils.e("locationOrder是空的～～～");
                    }
                    Message message = new Message();
                    message.what = 3;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("locationOrder", locationOrder);
                    // The map keeps the old sign object, which is replaced only after the message
                    // is posted.
                    map.put("objectSign", activity.objectSign);
                    message.obj = map;
                    mHandler.sendMessage(message);

                    if (Constant.ObjectSign) {
                        LogUtils.e("我存了");
                        Gson gson = new Gson();
                        activity.objectSign = new ObjectSign();
                        // The new sign holds the current order id, the object indexes, obj_step_id
                        // from matterSteps and an empty matter_id, and is saved under the same
                        // preference key.
                        activity.objectSign.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId;
                        activity.objectSign.mCurrentPos_matter = mCurrentPos_matter;
                        activity.objectSign.mCurrentPos_obj = mCurrentPos_matter_step;
                        activity.objectSign.obj_step_id = matterSteps.obj_step_id;
                        activity.objectSign.matter_id = "";
                        String ObjectSign = gson.toJson(activity.objectSign);
                        PreferencesUtility mPreferencesUtility = PreferencesUtility.getInstance(MyApplication.getContext());
                        mPreferencesUtility.setSomething("ObjectSign" + Constant.person_id, ObjectSign);
                    }
                }
            });
        } else if (activity.objectSign == null) {
            LogUtils.e("我头一次存了");
            Gson gson = new Gson();
            activity.objectSign = new ObjectSign();
            activity.objectSign.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId;
            activity.objectSign.mCurrentPos_matter = mCurrentPos_matter;
            activity.objectSign.mCurrentPos_obj = mCurrentPos_matter_step;
            activity.objectSign.obj_step_id = matterSteps.obj_step_id;
            activity.objectSign.matter_id = "";
            String ObjectSign = gson.toJson(activity.objectSign);
            PreferencesUtility mPreferencesUtility = PreferencesUtility.getInstance(MyApplication.getContext());
            mPreferencesUtility.setSomething("ObjectSign" + Constant.person_id, ObjectSign);
        }
    }

    /**
     * Counts points with status "1" across every feedback of the object last opened and returns
     * the count as text; two entries with one and two abnormal points give "3". The statuses are
     * the ones saveData computed.
     */
    public String getExceptCount() {
        int count = 0;
        if (matterSteps != null) {
            // Only feedback with confirm results contributes; photo, scan and NFC feedback adds
            // nothing.
            if (!CommonUtils.IsNull(matterSteps.feedback)) {
                for (int fb = 0; fb < matterSteps.feedback.size(); fb++) {
                    if (!CommonUtils.IsNull(matterSteps.feedback.get(fb).confirm_result)) {
                        for (int re = 0; re < matterSteps.feedback.get(fb).confirm_result.size(); re++) {
                            if (!CommonUtils.IsNull(matterSteps.feedback.get(fb).confirm_result.get(re).customs)) {
                                for (int cu = 0; cu < matterSteps.feedback.get(fb).confirm_result.get(re).customs.size(); cu++) {
                                    MatterSteps2CCustoms custom = matterSteps.feedback.get(fb).confirm_result.get(re).customs.get(cu);
                                    if ("1".equals(custom.info_point_value_status)) {
                                        count = count + 1;
                                    }
                                }
                            }

                            if (!CommonUtils.IsNull(matterSteps.feedback.get(fb).confirm_result.get(re).info_points)) {
                                for (int info = 0; info < matterSteps.feedback.get(fb).confirm_result.get(re).info_points.size(); info++) {
                                    MatterSteps2CInfoPoint infoPoint = matterSteps.feedback.get(fb).confirm_result.get(re).info_points.get(info);
                                    if ("1".equals(infoPoint.info_point_value_status)) {
                                        count = count + 1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return count + "";
    }

    /**
     * 保存NFC扫描步骤
     */
    public void saveNFC() {
        // Completes the NFC step (step type "10") of the current object like saveScan, with
        // "扫描NFC" as the feedback content and record text and data_type "1". The object must
        // contain a type "10" step.
        MatterSteps2 steps2 = hasControlItem("10");
        steps2.step_finish = true;
        steps2.PeiEn_isEnd = true;
        //保存数据
        MatterStepsFB myFeedback = null;
        if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback == null) {
        } else {
            for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.size(); i++) {
                MatterStepsFB matterStepsFB = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.get(i);
                if (steps2.step_id.equals(matterStepsFB.step_id)) {
                    myFeedback = matterStepsFB;
                    break;
                }
            }
        }
        if (myFeedback == null) {
            myFeedback = new MatterStepsFB();
            if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback == null) {
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback = new ArrayList<>();
            }
            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).feedback.add(myFeedback);
        }
        myFeedback.step_sequence = steps2.step_sequence;
        myFeedback.executor_id = Constant.person_id;
        myFeedback.executor_name = new Gson().fromJson(Constant.my_UserModel, UserContent.class).name;
        myFeedback.headPortrait = new Gson().fromJson(Constant.my_UserModel, UserContent.class).headPortrait;
        myFeedback.step_type = steps2.step_type;
        myFeedback.operate_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        myFeedback.step_id = steps2.step_id;
        myFeedback.step_finish = true;
        myFeedback.content = "扫描NFC";
        myFeedback.description = "扫描NFC";
        //保存到本地
        OrderContentWoExecRecord orderContentWoExecRecord = new OrderContentWoExecRecord();
        MyApplication.getSelf().addWoExecRecord(orderContentWoExecRecord);
        orderContentWoExecRecord.step_id = steps2.step_id;
        orderContentWoExecRecord.operateType = "2";
        orderContentWoExecRecord.isNeed = true;

        orderContentWoExecRecord.step_sequence = steps2.step_sequence;
        orderContentWoExecRecord.data_type = new ArrayList<>();
        orderContentWoExecRecord.data_type.add("1");
        orderContentWoExecRecord.operatorId = Constant.person_id;
        orderContentWoExecRecord.operatorName = new Gson().fromJson(Constant.my_UserModel, UserContent.class).name;
        orderContentWoExecRecord.operator_head_portrait = new Gson().fromJson(Constant.my_UserModel, UserContent.class).headPortrait;
        orderContentWoExecRecord.record = "扫描NFC";
        orderContentWoExecRecord.operateTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        orderContentWoExecRecord.exec_code = "";
        orderContentWoExecRecord.control_code = "execute";
        orderContentWoExecRecord.exec_record_id = orderContentWoExecRecord.operatorId + orderContentWoExecRecord.operateTime;
        MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord = MyApplication.getSelf().getWoExecRecord();

        new Thread(() -> {
            MyApplication.getSelf().addLocationOrder();
        }).start();
        my_FaSheQi.SendDircetive("ShuaTitle", null);
        my_FaSheQi.SendDircetive("CameraAndScan", null);
        //保存数据
        submitOrder();
    }

    public void getProjectObjId(RequestProjectObjIdBean requestBean, int type) {
        // Sends the request built from requestBean to the server; the outcome reaches the page
        // only as an NFC_SUCCESS or NFC_FAIL directive.
        sendRequest(RetrofitFactory.getInstance().getProjectObjId(getRequestBody(requestBean, 1)), new BaseObserver<ProjectObjIdBean>(mActivity) {
            @Override
            protected void onSuccess(ProjectObjIdBean resultBean) {
                my_FaSheQi.SendDircetive(NFC_SUCCESS, resultBean);
            }

            @Override
            protected void onFailure(String msg) {
                my_FaSheQi.SendDircetive(NFC_FAIL, msg);
            }

            @Override
            public void onError(Throwable throwable) {
                my_FaSheQi.SendDircetive(NFC_FAIL, throwable.toString());
            }
        }, false);
    }

    /**
     * 批量确认：把页面所在位置（事项、对象、步骤）这一步的工作内容都标为正常。
     * 页面的三个位置就是本模型上次 initUIData 所用的位置，batchChoose 按这三个位置重建。
     */
    public void setAllUISelect(int mCurrentPos_matter, int mCurrentPos_obj, int mCurrentPos_step) {
        batchChoose();
    }

    /**
     * Sets every single-choice point of myStep (Radio01 info points and custom type "2") to its
     * first option that is not in wrongs. Options [A (wrong), B, C] end with only B checked; if
     * all are wrong, none stays checked. Multiple choice and other types are untouched, and
     * hasOperate is not set. The list is then rebuilt and the page gets shuaXin with no position.
     */
    public void batchChoose() {
        if (myStep.confirm_result != null) {
            for (int num = 0; num < myStep.confirm_result.size(); num++) {
                ArrayList<MatterSteps2CInfoPoint> infoPoints = myStep.confirm_result.get(num).info_points;
                if (infoPoints != null) {
                    for (int i = 0; i < infoPoints.size(); i++) {
                        MatterSteps2CInfoPoint infoPoint = infoPoints.get(i);
                        if (infoPoint.cmpt != null && infoPoint.cmpt.equals("Radio01")) {
                            for (int y = 0; y < infoPoint.cmpt_data.size(); y++) {
                                infoPoint.cmpt_data.get(y).isCheck = false;
                            }
                            for (int y = 0; y < infoPoint.cmpt_data.size(); y++) {

                                // Options are tried in list order, so the earliest normal option
                                // wins.
                                if (!infoPoint.wrongs.contains(infoPoint.cmpt_data.get(y).name)) {
                                    infoPoint.cmpt_data.get(y).isCheck = true;
                                    break;
                                }
                            }
                        }
                    }
                }


                ArrayList<MatterSteps2CCustoms> customs = myStep.confirm_result.get(num).customs;
                if (customs != null) {
                    for (int i = 0; i < customs.size(); i++) {
                        MatterSteps2CCustoms custom = customs.get(i);
                        if (custom.type != null) {
                            if (custom.type.equals("2")) {
                                for (int y = 0; y < custom.selectItems.size(); y++) {
                                    custom.selectItems.get(y).isCheck = false;
                                }

                                for (int y = 0; y < custom.selectItems.size(); y++) {
                                    if (!custom.wrongs.contains(custom.selectItems.get(y).item)) {
                                        custom.selectItems.get(y).isCheck = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The rebuild uses the stored positions, so it refreshes the step currently shown.
        initUIData(mCurrentPos_matter, mCurrentPos_obj, mCurrentPos_step);
        my_FaSheQi.SendDircetive("shuaXin", null);
    }
}
