/*
 * Builds the detail view of one examine problem and sends the problem's appeal and undo-delay
 * requests. queryProblemById loads the problem into mModel and turns it into an ordered list of
 * display rows in data_Array, then signals load_success. apply and undoApply take their ids from
 * mModel, so they work only after a load has completed. apply closes the screen on success, while
 * undoApply sends UNDOAPPLY_SUCCESS for the screen to react to.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.SimpleDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqAppeal;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqUndoApply;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemByIdModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.HashMap;

public class ExamineHandleDetailViewModel extends ExamineBaseViewModel {
    public static final String UNDOAPPLY_SUCCESS = "UNDOAPPLY_SUCCESS";
    /**
     * Filled by queryProblemById; apply reads taskId and undoApply reads delayApplyId from it.
     */
    public QueryProblemByIdModel mModel;
    /**
     * A single appeal request reused across calls; apply overwrites the fields it sends each time.
     */
    public ReqAppeal bean = new ReqAppeal();

    public ExamineHandleDetailViewModel(BaseViewModelInterface itModel, FatherActivity mActivity) {
        super(itModel, mActivity);
    }

    public void queryProblemById(String id){
        queryProblemById(id, new SimpleDelegate() {
            @Override
            public void success(Object params) {
                mModel = (QueryProblemByIdModel) params;
                // Cleared first so that a reload rebuilds the rows instead of appending to them.
                data_Array.clear();

                // The delay rows appear only for delay states "1" and "2". When shown, they come
                // first and are followed by a cell4 row.
                if (mModel.delayState.equals("1")||mModel.delayState.equals("2")){
                    HashMap<String, String> hashMap = new HashMap<>(8);
                    // An empty delay length becomes "0", so the title reads zero days and
                    // parseLong below gets a number.
                    if (TextUtils.isEmpty(mModel.delayTime)) {
                        mModel.delayTime = "0";
                    }
                    hashMap.put("title","整改申请延期"+ mModel.delayTime+"天");
                    // Shows the original deadline as yyyy.MM.dd next to what DateUtil.getDateStr
                    // returns for that deadline and the delay as a long. With delayTime "3", the
                    // title reads 整改申请延期3天.
                    hashMap.put("content","由"+ DateUtil.fromatSysData(mModel.askEndTime,"yyyy.MM.dd")+"延期至"
                            + DateUtil.getDateStr(mModel.askEndTime,Long.parseLong(mModel.delayTime)));
                    hashMap.put("delayState", mModel.delayState);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell13").set_Cell_Value(hashMap));
                    data_Array.add(new Universal_Cell_Class().
                            set_Cell_Type("cell4").set_Cell_Value(new HashMap<String, Object>()));
                }
                HashMap<String, String> hashMap1 = new HashMap<>(8);
                hashMap1.put("title","问题描述");
                // Text rows fall back to "--" when the field is empty. The photo, deadline and
                // rectify rows below have no such fallback.
                hashMap1.put("content", TextUtils.isEmpty(mModel.problemDesc)?"--":mModel.problemDesc);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap1));

                HashMap<String, Object> hashMap2 = new HashMap<>(8);
                hashMap2.put("title","问题照片");
                hashMap2.put("content", mModel.pictures);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(hashMap2));

                HashMap<String, String> hashMap3 = new HashMap<>(8);
                hashMap3.put("title","问题类型");
                hashMap3.put("content", TextUtils.isEmpty(mModel.problemTypeName)?"--":mModel.problemTypeName);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(hashMap3));

                HashMap<String, String> hashMap4 = new HashMap<>(8);
                hashMap4.put("title","问题原因");
                hashMap4.put("content", TextUtils.isEmpty(mModel.reasonDesc)?"--":mModel.reasonDesc);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(hashMap4));

                HashMap<String, String> hashMap5 = new HashMap<>(8);
                hashMap5.put("title","归属部门");
                hashMap5.put("content", TextUtils.isEmpty(mModel.deptName)?"--":mModel.deptName);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(hashMap5));

                HashMap<String, String> hashMap6 = new HashMap<>(8);
                hashMap6.put("title","要求整改完成时间");
                hashMap6.put("content", DateUtil.fromatSysData(mModel.askEndTime,"yyyy.MM.dd HH:mm"));
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(hashMap6));

                // The rows are shown in the order they are built: delay rows, description, photos,
                // four detail rows, a cell4 row, then the rectify description and pictures.
                data_Array.add(new Universal_Cell_Class().
                        set_Cell_Type("cell4").set_Cell_Value(new HashMap<String, Object>()));

                HashMap<String, String> hashMap7 = new HashMap<>(8);
                hashMap7.put("title","找出根本原因，并对问题根源开展整改");
                hashMap7.put("content", mModel.rectifyDesc);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell8").set_Cell_Value(hashMap7));

                HashMap<String, Object> hashMap8 = new HashMap<>(8);
                hashMap8.put("pic", mModel.rectifyPictures);
                // The rectify pictures row carries noNeed set to true alongside the pictures.
                hashMap8.put("noNeed", true);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(hashMap8));
                // Sent only after every row is in place, so the screen renders the complete list.
                my_FaSheQi.SendDircetive("load_success",null);
            }
        });
    }

    public void apply(String id){
        bean.content.taskId = mModel.taskId;
        bean.content.taskProblemId = id;
        // Always sent as the "rectify" kind of application, for the problem id given and the
        // loaded problem's task.
        bean.content.applyType = "rectify";
        sendRequest(RetrofitFactory.getInstance().apply(getRequestBody(bean,1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                mActivity.dismiss();
                // On success the screen closes itself, and no directive is sent.
                mActivity.finish();
            }
        }, true);
    }
    public void undoApply(){
        ReqUndoApply bean = new ReqUndoApply();
        // Cancels the delay application recorded on the loaded problem.
        bean.content.taskProblemApplyId = mModel.delayApplyId;
        sendRequest(RetrofitFactory.getInstance().undoApply(getRequestBody(bean,1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                my_FaSheQi.SendDircetive(UNDOAPPLY_SUCCESS, null);
            }
        }, true);
    }
}
