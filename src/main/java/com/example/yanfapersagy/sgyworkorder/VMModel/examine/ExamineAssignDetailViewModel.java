/*
 * Loads one task problem for the assignment screen and sends its assignment to a chosen person.
 * queryProblemById stores the fetched model in mModel, rebuilds data_Array as a fixed sequence of
 * typed cells for the host list, then signals "load_success" through my_FaSheQi. assignTaskProblem
 * builds a single handler from the picked person and that person's parent node, posts it with the
 * problem id, and closes the activity on success. assignTaskProblem does not read mModel or
 * data_Array; it takes the problem id as an argument.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.Handlers;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqAssignTaskProblem;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemByIdModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.HashMap;

public class ExamineAssignDetailViewModel extends ExamineBaseViewModel {

    public ExamineAssignDetailViewModel(BaseViewModelInterface baseViewModelInterface, FatherActivity mActivity) {
        super(baseViewModelInterface, mActivity);
    }

    /**
     * Holds the model from the most recent successful load. It stays null until the first load
     * arrives and is replaced on each reload.
     */
    public QueryProblemByIdModel mModel;

    /**
     * Delegates the fetch to the inherited two-argument overload and supplies the callback that
     * turns the result into rows. Only onLoadSuccess is handled here.
     */
    public void queryProblemById(String id){
        queryProblemById(id, new BaseViewModelInterface.BaseViewModelBackResult() {
            @Override
            public void onLoadSuccess(Object object) {
                //声名当前类型为基类 Base_ModelClass 的子类
                mModel = (QueryProblemByIdModel)object;
                // Clearing first makes a reload replace the rows instead of appending a second
                // copy of all eleven cells.
                data_Array.clear();
                //组装宿主tableview所需的列表模型，第一个cell1
                HashMap<String,Object> map = new HashMap<>(8);
                map.put("title", "问题描述");
                // Empty or null text is shown as "--". The same fallback is used for every plain
                // text row below, but not for the picture list or the two formatted times.
                map.put("content",TextUtils.isEmpty(mModel.problemDesc)?"--":mModel.problemDesc);
                Universal_Cell_Class my_Cell_Class = new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map);
                data_Array.add(my_Cell_Class);
                //第二个cell2
                HashMap<String,Object> map2 = new HashMap<>(8);
                map2.put("title", "问题照片");
                // The picture collection is passed through unchanged for the cell2 layout, even
                // when it is null or empty.
                map2.put("content",mModel.pictures);
                Universal_Cell_Class my_Cell_Class2 = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map2);
                data_Array.add(my_Cell_Class2);
                //第三个cell
                HashMap<String,Object> map6 = new HashMap<>(8);
                map6.put("title", "问题类型");
                map6.put("content",TextUtils.isEmpty(mModel.problemTypeName)?"--":mModel.problemTypeName);
                Universal_Cell_Class my_Cell_Class6 = new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map6);
                data_Array.add(my_Cell_Class6);

                HashMap<String,Object> map2_1 = new HashMap<>(8);
                map2_1.put("title", "问题原因");
                map2_1.put("content",TextUtils.isEmpty(mModel.reasonDesc)?"--":mModel.reasonDesc);
                Universal_Cell_Class map2_12 = new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map2_1);
                data_Array.add(map2_12);

                HashMap<String,Object> map2_11 = new HashMap<>(8);
                map2_11.put("title", "归属部门");
                map2_11.put("content",TextUtils.isEmpty(mModel.deptName)?"--":mModel.deptName);
                Universal_Cell_Class map2_112 = new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map2_11);
                data_Array.add(map2_112);

                HashMap<String,Object> map2_13 = new HashMap<>(8);
                map2_13.put("title", "要求整改完成时间");
                // The time goes through DateUtil.fromatSysData with the pattern year.month.day
                // hour:minute rather than the "--" fallback.
                map2_13.put("content", DateUtil.fromatSysData(mModel.askEndTime,"yyyy.MM.dd HH:mm"));
                Universal_Cell_Class  map2_132= new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map2_13);
                data_Array.add(map2_132);

                HashMap<String,Object> map3_4 = new HashMap<>(8);
                map3_4.put("title", "关联事项");
                map3_4.put("content",TextUtils.isEmpty(mModel.itemName)?"--":mModel.itemName);
                Universal_Cell_Class map3_44= new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map3_4);
                data_Array.add(map3_44);

                HashMap<String,Object> map3_11 = new HashMap<>(8);
                map3_11.put("title", "关联对象");
                map3_11.put("content",TextUtils.isEmpty(mModel.objName)?"--":mModel.objName);
                Universal_Cell_Class map3_112= new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map3_11);
                data_Array.add(map3_112);


                HashMap<String,Object> map3_ = new HashMap<>(8);
                // This cell4 row carries an empty map, so it holds no problem data. It sits
                // between the problem fields above and the reporter rows below.
                Universal_Cell_Class my_Cell_Class4 = new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(map3_);
                data_Array.add(my_Cell_Class4);

                HashMap<String,Object> map3 = new HashMap<>(8);
                map3.put("title", "提报人");
                map3.put("content",TextUtils.isEmpty(mModel.createrName)?"--":mModel.createrName);
                Universal_Cell_Class map33= new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map3);
                data_Array.add(map33);

                HashMap<String,Object> map3_1 = new HashMap<>(8);
                map3_1.put("title", "提报时间");
                map3_1.put("content", DateUtil.fromatSysData(mModel.createTime,"yyyy.MM.dd HH:mm"));
                Universal_Cell_Class map33_1= new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map3_1);
                data_Array.add(map33_1);



                // Sent only after all eleven rows are in place, so the view reads a complete list.
                my_FaSheQi.SendDircetive("load_success",null);
            }
        });
    }

    /**
     * Assigns the problem to exactly one handler. The picked node's obj_id and obj_name become the
     * person, and its parent's become the position.
     */
    public void assignTaskProblem(ChuanZhiBean chuanZhiBean,String taskProblemId) {
        ReqAssignTaskProblem reqAssignTaskProblem = new ReqAssignTaskProblem();
        Handlers handlers = new Handlers();
        handlers.personId = chuanZhiBean.obj_id;
        handlers.personName = chuanZhiBean.obj_name;
        // chuanZhiBean.parent must be non-null, because its fields are read directly.
        handlers.positionId = chuanZhiBean.parent.obj_id;
        handlers.positionName = chuanZhiBean.parent.obj_name;
        reqAssignTaskProblem.content.taskProblemId = taskProblemId;
        reqAssignTaskProblem.content.handlers.add(handlers);
        sendRequest(
                RetrofitFactory.getInstance().assignTaskProblem(
                        getRequestBody(reqAssignTaskProblem,1)
                ),
                new BaseObserver<BaseModel.Nothing>(mActivity) {
                    @Override
                    protected void onSuccess(BaseModel.Nothing o) {
                        // Runs only on success, closing the screen once the assignment is
                        // accepted.
                        mActivity.dismiss();
                        mActivity.finish();
                    }
                }
        ,true);
    }
}
