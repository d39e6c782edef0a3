/*
 * Prepares the screen data for editing and allotting an inspection task, and sends the allotment.
 * initUIData turns a fetched task into rows in data_Array: a header cell, one member cell per role
 * that createHashMap places in a fixed role order, and a cell for the planned start and end dates.
 * The four role fields are shared between those rows and allotTask, so changes made on a row's
 * Members object reach the member list that allotTask sends. allotTaskModel must be set before
 * initUIData or allotTask runs, and taskModel before queryTaskClassifyByTaskId, whose result
 * allotTask uses to check that every task package was chosen.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UniversalCellClassComparatorAsc;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqExamineAllotTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqExamineTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Classifys;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExtraClassifysModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Members;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskById;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：
 * 编辑计划任务，分配计划任务，组织架构——领取任务——查询任务详情VM
 */

public class ExamineClaimTaskViewModel extends ExamineBaseViewModel {
    public static final String ALLOT_TASK = "allotTask";//分配
    private int type;//1 时预先创建全部成员，2 时按需创建
    public ExtraClassifysModel extraClassifysModel = new ExtraClassifysModel();//组织架构包含额外参数的model
    /**
     * One Members object per role: leader, quality control, project manager and property contact.
     * With type 1 all four exist from construction; with type 2 they stay null until initUIData
     * assigns a server member or createHashMap builds that role's row. allotTask reads all four.
     */
    public Members leaderMember,qualityManagerMember,projectManagerMember,propertyManagerMember;
    /**
     * Request passed to the base class's classify query; it must be assigned before
     * queryTaskClassifyByTaskId is called.
     */
    public ReqExamineTaskModel taskModel;
    public ReqExamineAllotTaskModel allotTaskModel;//分配任务model
    /**
     * Set by allotTask by comparing list sizes; while allClassifys is empty it keeps its previous
     * value, which is false at the start.
     */
    public boolean isChooseAllClassifys;

    /**
     * type is stored for createHashMap; only 1 pre-creates the members, and only 2 creates them on
     * demand.
     */
    public ExamineClaimTaskViewModel(BaseViewModelInterface my_faSheQi, FatherActivity activity, int type){
        super(my_faSheQi,activity);
        this.type = type;
        if (1 == type){
            leaderMember = new Members();
            qualityManagerMember = new Members();
            projectManagerMember = new Members();
            propertyManagerMember = new Members();
        }
    }

    //编辑计划时初始化UI
    public void initUIData(QueryTaskById queryTaskById){
        // Clearing first makes a repeat call rebuild the rows instead of appending; when
        // queryTaskById is null the list stays empty and no directive is sent.
        data_Array.clear();
        if (null != queryTaskById){
            HashMap<String,String> map = new HashMap();
            map.put("taskName",queryTaskById.taskName);
            map.put("groupManageZoneName",queryTaskById.groupManageZoneName);
            map.put("projectName",queryTaskById.projectName);
            // b1 to b4 record which roles the server sent, so that each missing role still gets an
            // empty row below.
            boolean b1 = false,b2 = false,b3 = false,b4 = false;
            if (!CommonUtils.IsNull(queryTaskById.members)){
                for (Members model : queryTaskById.members){
                    // Any roleCode other than the first three, null included, is treated as the
                    // property contact. A second member with the same role replaces the field and
                    // adds a second row for that role.
                    if ("leader".equals(model.roleCode)){
                        b1 = true;
                        leaderMember = model;
                        map.put("leader",model.personName);
                        createHashMap("leader");//组长
                    }else if ("qualityManager".equals(model.roleCode)){
                        b2 = true;
                        qualityManagerMember = model;
                        createHashMap("qualityManager");//质控
                    }else if ("projectManager".equals(model.roleCode)){
                        b3 = true;
                        projectManagerMember = model;
                        createHashMap("projectManager");//项目经理
                    }else {
                        b4 = true;
                        propertyManagerMember = model;
                        createHashMap("propertyManager");//物业对接人
                    }
                }
                //补齐缺少的角色视图
                if (!b1){
                    map.put("leader","");
                    createHashMap("leader");//组长
                }
                if (!b2){
                    createHashMap("qualityManager");//质控
                }
                if (!b3){
                    createHashMap("projectManager");//项目经理
                }
                if (!b4){
                    createHashMap("propertyManager");//物业对接人
                }
            }else {//为空默认添加所有
                map.put("leader","");
                createHashMap("leader");//组长
                createHashMap("qualityManager");//质控
                createHashMap("projectManager");//项目经理
                createHashMap("propertyManager");//物业对接人
            }
            // The header is inserted at index 0 after the member rows were added and sorted, and
            // the date cell then goes in at index 1. For example, [leader, quality, project,
            // property] becomes [cell1, cell2, leader, quality, project, property].
            data_Array.add(0,new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map));

            //计划检查时间
            map = new HashMap();
            // allotTaskModel.content is read here, so it must already be set. Style "1" means a
            // date is shown in yyyy.MM.dd form; style "2" marks it as not chosen.
            if (!TextUtils.isEmpty(allotTaskModel.content.askStartTime)){
                map.put("askStartTimeStyle","1");
                map.put("askStartTimeValue", DateUtil.fromatSysData(allotTaskModel.content.askStartTime,"yyyy.MM.dd"));
            }else {
                map.put("askStartTimeStyle","2");
            }
            if (!TextUtils.isEmpty(allotTaskModel.content.askEndTime)){
                map.put("askEndTimeStyle","1");
                map.put("askEndTimeValue", DateUtil.fromatSysData(allotTaskModel.content.askEndTime,"yyyy.MM.dd"));
            }else {
                map.put("askEndTimeStyle","2");
            }
            data_Array.add(1,new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map));
            my_FaSheQi.SendDircetive("load_success",null);
        }
    }

    /**
     * Adds one cell3 row for a role and puts that role's Members object itself into the row map,
     * so edits made through the row reach the field that allotTask reads. In type 2 a missing
     * member is created here first. The parameter type shadows the field, so the mode check uses
     * this.type.
     */
    private void createHashMap(String type){
        HashMap<String, Object> map;
        map = new HashMap();
        map.put("type",type);//设置角色
        if ("leader".equals(type)){
            if (2 == this.type && leaderMember == null){
                leaderMember = new Members();
            }
            map.put("Members",leaderMember);
            // The setTime values 1 to 4 give leader, quality control, project manager and property
            // contact a fixed order for the sort below, whatever order the server listed the
            // members in.
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map).setTime(1));
        }else if ("qualityManager".equals(type)){
            if (2 == this.type && qualityManagerMember == null){
                qualityManagerMember = new Members();
            }
            map.put("Members",qualityManagerMember);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map).setTime(2));
        }else if ("projectManager".equals(type)){
            if (2 == this.type && projectManagerMember == null){
                projectManagerMember = new Members();
            }
            map.put("Members",projectManagerMember);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map).setTime(3));
        }else {
            if (2 == this.type && propertyManagerMember == null){
                propertyManagerMember = new Members();
            }
            map.put("Members",propertyManagerMember);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map).setTime(4));
        }
        //根据设置的序号进行排序
        Collections.sort(data_Array,new UniversalCellClassComparatorAsc());
    }

    /**
     * 查询任务组织架构
     * @param needDialog 是否需要弹框
     */
    public void queryTaskClassifyByTaskId(boolean needDialog){
        // Passes taskModel and no list request to the base query. The callback keeps the full
        // classify list for the count check in allotTask and then closes the dialog.
        queryTaskClassifyByTaskId(taskModel, null, needDialog, o -> {
            //提前保存组织架构
            extraClassifysModel.allClassifys = (List<Classifys>) o;
            mActivity.dismiss();
        });
    }

    /**
     * 分配任务
     * @param type 提交类型：save为保存，其他为提交
     * @param chooseClassifysList 选中的组织架构
     */
    public void allotTask(String type, List<Classifys> chooseClassifysList){
        // The checks run in this order: start time, end time, full allotment. The first one that
        // fails shows its message, and nothing is sent.
        if (TextUtils.isEmpty(allotTaskModel.content.askStartTime)){
            mActivity.showFail("请选择计划检查开始时间");
            return;
        }
        if (TextUtils.isEmpty(allotTaskModel.content.askEndTime)){
            mActivity.showFail("请选择计划检查结束时间");
            return;
        }
        if (!CommonUtils.IsNull(extraClassifysModel.allClassifys)){
            //判断是否选中所有组织架构
            isChooseAllClassifys = chooseClassifysList.size() == extraClassifysModel.allClassifys.size();
        }
        if (!isChooseAllClassifys){
            mActivity.showFail("还有任务包未进行分配");
            return;
        }
        if ("save".equals(type)){
            mActivity.showWithStatus("正在保存");
        }else {
            mActivity.showWithStatus("正在提交");
        }
        //构造成员模型
        allotTaskModel.content.members.clear();
        allotTaskModel.content.members.add(leaderMember);
        if (!TextUtils.isEmpty(qualityManagerMember.personId))
            allotTaskModel.content.members.add(qualityManagerMember);
        if (!TextUtils.isEmpty(projectManagerMember.personId))
            allotTaskModel.content.members.add(projectManagerMember);
        if (!TextUtils.isEmpty(propertyManagerMember.personId))
            allotTaskModel.content.members.add(propertyManagerMember);
        // The dialog flag, the argument that other calls fill with needDialog, is false here
        // because a save or submit status is already showing. On success the directive carries the
        // incoming type, so the screen can tell a save from a submit.
        sendRequest(RetrofitFactory.getInstance().allotTask(getRequestBody(allotTaskModel,1))
                , new BaseObserver<BaseModel.Nothing>(mActivity) {
                    @Override
                    protected void onSuccess(BaseModel.Nothing data) {
                        my_FaSheQi.SendDircetive(ALLOT_TASK,type);
                    }
                },false);
    }

}
