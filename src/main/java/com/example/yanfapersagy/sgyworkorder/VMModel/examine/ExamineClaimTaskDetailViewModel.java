/*
 * Builds the rows of the task-claim detail screen from a QueryTaskById result and starts the task.
 * initUIData fills data_Array with a header cell ("cell1") holding the task, zone, project and
 * leader names, and a date cell ("cell2"). It also adds one "cell4" row per role: leader, quality
 * manager, project manager and property manager. Each role row goes through createHashMap, which
 * reads the matching member field, tags the row with an order value from 1 to 4 and re-sorts
 * data_Array. startTask sends taskModel and reports START_TASK when the request succeeds.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UniversalCellClassComparatorAsc;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqExamineTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Members;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskById;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.Collections;
import java.util.HashMap;

/**
 * 任务认领详情界面
 */

public class ExamineClaimTaskDetailViewModel extends ExamineBaseViewModel {
    public ExamineClaimTaskDetailViewModel(BaseViewModelInterface viewModel, FatherActivity activity) {
        super(viewModel, activity);
    }

    //开始任务
    public static final String START_TASK = "startTask";

    public ReqExamineTaskModel taskModel;

    /**
     * 初始化界面数据
     */
    public void initUIData(QueryTaskById queryTaskById){
        // Cleared first. With a null task the list stays empty and no directive is sent.
        data_Array.clear();
        if (queryTaskById != null){
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("taskName", queryTaskById.taskName);
            map1.put("groupManageZoneName", queryTaskById.groupManageZoneName);
            map1.put("projectName", queryTaskById.projectName);

            if (!CommonUtils.IsNull(queryTaskById.members)){
                boolean isHaveLeader = false;
                boolean isHaveQualityManager = false;
                boolean isHaveProjectManager = false;
                boolean isHavePropertyManager = false;

                // Each member fills one role by its roleCode, and any code other than the first
                // three counts as property manager. If a role appears twice, it gets two cell4
                // rows, while the member field and the header's leader name keep the last one.
                for (Members members : queryTaskById.members){
                    if ("leader".equals(members.roleCode)){
                        //组长
                        leaderMember = members;
                        map1.put("leader", members.personName);
                        // createHashMap reads leaderMember, so the field has to be set before this
                        // call.
                        createHashMap("leader");
                        isHaveLeader = true;
                    }else if ("qualityManager".equals(members.roleCode)){
                        //质安部经理
                        qualityManagerMember = members;
                        createHashMap("qualityManager");
                        isHaveQualityManager = true;
                    }else if ("projectManager".equals(members.roleCode)){
                        //工程部经理
                        projectManagerMember = members;
                        createHashMap("projectManager");
                        isHaveProjectManager = true;
                    }else {
                        //物业经理
                        propertyManagerMember = members;
                        createHashMap("propertyManager");
                        isHavePropertyManager = true;
                    }
                }

                // Roles that no member filled still get a row, so each of the four roles ends up
                // with at least one row. A missing leader also gets a blank name in the header.
                if (!isHaveLeader) {
                    map1.put("leader", "");
                    createHashMap("leader");
                }
                if (!isHaveQualityManager) {
                    createHashMap("qualityManager");
                }
                if (!isHaveProjectManager) {
                    createHashMap("projectManager");
                }
                if (!isHavePropertyManager) {
                    createHashMap("propertyManager");
                }
            }else {
                // With no members at all, the leader name is blank and all four role rows are
                // added.
                map1.put("leader", "");
                createHashMap("leader");
                createHashMap("qualityManager");
                createHashMap("projectManager");
                createHashMap("propertyManager");
            }

            // The header and date cells are inserted at index 0 and then 1, after all role rows
            // were added and sorted. This keeps them above the role rows.
            data_Array.add(0, new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map1));

            HashMap<String, Object> map2 = new HashMap<>();
            map2.put("askStartTimeStyle", "3");
            // Dates are reformatted to yyyy.MM.dd, or shown as "--" when missing.
            map2.put("askStartTimeValue", !TextUtils.isEmpty(queryTaskById.askStartTime) ? DateUtil.fromatSysData(queryTaskById.askStartTime, "yyyy.MM.dd") : "--");
            map2.put("askEndTimeStyle", "3");
            map2.put("askEndTimeValue", !TextUtils.isEmpty(queryTaskById.askEndTime) ? DateUtil.fromatSysData(queryTaskById.askEndTime, "yyyy.MM.dd") : "--");

            data_Array.add(1, new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map2));

            my_FaSheQi.SendDircetive("load_success", null);
        }
    }

    /**
     * Set only in initUIData's member loop, and read by createHashMap to fill each role row.
     */
    public Members leaderMember, qualityManagerMember, projectManagerMember, propertyManagerMember;

    /**
     * Appends one cell4 row for the given role, with its member (or null) under "Members". The
     * order value is 1 for leader, 2 for quality manager, 3 for project manager and 4 for property
     * manager. Any other string is treated as property manager.
     */
    private void createHashMap(String string){
        HashMap<String, Object> map3 = new HashMap<>();
        map3.put("type", string);

        if ("leader".equals(string)){
            if (leaderMember != null){
                map3.put("Members", leaderMember);
            }else {
                map3.put("Members", null);
            }
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(map3).setTime(1L));
        }else if ("qualityManager".equals(string)){
            if (qualityManagerMember != null){
                map3.put("Members", qualityManagerMember);
            }else {
                map3.put("Members", null);
            }
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(map3).setTime(2L));
        }else if ("projectManager".equals(string)){
            if (projectManagerMember != null){
                map3.put("Members", projectManagerMember);
            }else {
                map3.put("Members", null);
            }
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(map3).setTime(3L));
        }else {
            if (propertyManagerMember != null){
                map3.put("Members", propertyManagerMember);
            }else {
                map3.put("Members", null);
            }
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(map3).setTime(4L));
        }

        // Sorting runs on each insertion, before the header and date cells are added.
        Collections.sort(data_Array, new UniversalCellClassComparatorAsc());
    }

    //开始任务
    public void startTask(){
        // Nothing in this class assigns taskModel, so the caller must set it before calling.
        sendRequest(RetrofitFactory.getInstance().startTask(getRequestBody(taskModel, 1)),
                new BaseObserver<BaseModel.Nothing>(mActivity) {
                    @Override
                    protected void onSuccess(BaseModel.Nothing success) {
                        my_FaSheQi.SendDircetive(START_TASK, null);
                    }}, true);
    }
}
