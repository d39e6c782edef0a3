/*
 * Loads one problem application by its id and audit node, turns the response into an ordered list
 * of typed cells in data_Array, and submits the audit decision. queryProblemApplyDetails stores
 * the response in model, rebuilds data_Array from scratch and signals "load_success" through
 * my_FaSheQi once the list is complete. Which cells appear depends on applyType ("appeal",
 * "rectify", "delay" or anything else) and on canEdit. auditTaskProblem fills the shared bean,
 * whose auditResult the screen may already have set, and posts it. On success it finishes the
 * activity; otherwise it shows an error.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqAuditTaskProblem;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryProblemApplyDetails;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemApplyDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.HashMap;

public class ExamineAuditViewModel extends Base_ViewModel {
    /**
     * Request body posted by auditTaskProblem. It is a public field, so the screen can set content
     * fields such as auditResult before the call, and the same instance is reused on every call.
     */
    public ReqAuditTaskProblem bean=new ReqAuditTaskProblem();
    /**
     * Latest detail response. It starts as an empty instance and is replaced on each successful
     * queryProblemApplyDetails.
     */
    public QueryProblemApplyDetailsModel model=new QueryProblemApplyDetailsModel();
    public ExamineAuditViewModel(BaseViewModelInterface view, FatherActivity activity) {
        super(view, activity);
    }


    /**
     * Builds a new request from the two ids and sends it. All list building happens in onSuccess,
     * so data_Array keeps its old rows until a response arrives.
     */
    public void queryProblemApplyDetails(String taskProblemApplyId,String auditNodeId,boolean canEdit){
        ReqQueryProblemApplyDetails bean=new ReqQueryProblemApplyDetails();
        bean.content.taskProblemApplyId=taskProblemApplyId;
        bean.content.auditNodeId=auditNodeId;

        sendRequest( RetrofitFactory.getInstance().queryProblemApplyDetails( getRequestBody( bean,1 ) ),new BaseObserver<QueryProblemApplyDetailsModel>(mActivity) {
            @Override
            protected void onSuccess(QueryProblemApplyDetailsModel model) {
                // The parameter shadows the field, so the outer instance must be named explicitly.
                // Other code can read this.model after "load_success".
                ExamineAuditViewModel.this.model=model;
                // Clearing first makes a repeated call replace the list rather than append to it.
                data_Array.clear();
                // Only appeals get the leading audit-record cell (cell15), followed by a cell4,
                // above the applicant cell.
                if("appeal".equals(model.applyType)){
                    HashMap<String,Object> map=new HashMap<>();
                    map.put("title","审核记录");
                    map.put("content","最近审批记录");
                    String time="--";
                    // When CommonUtils.IsNull reports auditStreams as empty, the loop is skipped
                    // and the cell shows "--".
                    if(!CommonUtils.IsNull(model.auditStreams)){
                    // The loop walks backwards and stops at the first match, so time ends up as the
                    // highest-index entry with operateFlag "2". With matches at 1 and 4, index 4
                    // wins. If nothing matches, time stays "--".
                    for(int i=model.auditStreams.size()-1;i>=0;i--){
                        if("2".equals(model.auditStreams.get(i).operateFlag)){
                            time=DateUtil.fromatSysData( model. auditStreams.get(i).operateTime,"yyyy.MM.dd HH:mm" );
                            break;
                        }
                    }
                    }
                    map.put("time",time);
                    map.put("taskProblemApplyId",taskProblemApplyId);
                    data_Array.add( new Universal_Cell_Class().set_Cell_Type( "cell15" ).set_Cell_Value(map) );
                    data_Array.add( new Universal_Cell_Class().set_Cell_Type( "cell4" ).set_Cell_Value(new HashMap<>()) );
                }
                // The applicant cell (cell5) is added for every applyType. A null or unknown
                // applyType gets "--" as its type label.
                HashMap<String,Object> map=new HashMap<>();
                if("appeal".equals(model.applyType)){
                    map.put("type","问题申诉");
                }else if("rectify".equals(model.applyType)){
                    map.put("type","问题整改");
                }else if("delay".equals(model.applyType)){
                    map.put("type","延期申请");
                }else {
                    map.put("type","--");
                }
                map.put("head",model.applyPersonIcon);
                map.put("name",model.applyPersonName);
                map.put("applyType",model.applyType);
                map.put("time",DateUtil.fromatSysData( model.applyTime,"yyyy.MM.dd HH:mm" ));
                // TextUtils.isEmpty is true for null as well as "", so either one shows "--".
                map.put("describe",TextUtils.isEmpty(model.problemDesc)?"--":model.problemDesc);
                data_Array.add( new Universal_Cell_Class().set_Cell_Type( "cell5" ).set_Cell_Value(map) );

                // Delay applications get three cell6 label/value rows, each followed by a cell14:
                // the extension, the delay reason and the problem description.
                if("delay".equals(model.applyType)){
                    data_Array.add( new Universal_Cell_Class().set_Cell_Type( "cell4" ).set_Cell_Value(new HashMap<>()) );
                    HashMap<String,Object> map1=new HashMap<>();
                    String time=DateUtil.fromatSysData(model.askEndTime,"yyyy.MM.dd");
                    // delayTime must be a decimal integer string; a null or non-numeric value
                    // makes Long.parseLong throw inside onSuccess. For delayTime "3", the first
                    // row's label contains 3, and its text runs from the formatted askEndTime to
                    // the date DateUtil.getDateStr returns for that offset.
                    String delayTime=DateUtil.getDateStr(model.askEndTime,Long.parseLong(model.delayTime));

                    map1.put("type","整改延期"+model.delayTime+"天");
                    map1.put("describe","由"+time+"延期至"+delayTime);
                    data_Array.add( new Universal_Cell_Class().set_Cell_Type( "cell6" ).set_Cell_Value(map1) );

                    data_Array.add( new Universal_Cell_Class().set_Cell_Type( "cell14" ).set_Cell_Value(new HashMap<>()) );
                    HashMap<String,Object> map2=new HashMap<>();

                    map2.put("type","延期原因");
                    map2.put("describe",model.applyDescribe);
                    data_Array.add( new Universal_Cell_Class().set_Cell_Type( "cell6" ).set_Cell_Value(map2) );
                    data_Array.add( new Universal_Cell_Class().set_Cell_Type( "cell14" ).set_Cell_Value(new HashMap<>()) );
                    HashMap<String,Object> map3=new HashMap<>();
                    map3.put("type","问题描述");
                    map3.put("describe",TextUtils.isEmpty(model.problemDesc)?"--":model.problemDesc);
                    data_Array.add( new Universal_Cell_Class().set_Cell_Type( "cell6" ).set_Cell_Value(map3) );
                    data_Array.add( new Universal_Cell_Class().set_Cell_Type( "cell14" ).set_Cell_Value(new HashMap<>()) );
                }
                // The problem pictures (cell2) and the reason (cell3, "--" when empty) follow for
                // every applyType.
                HashMap<String,Object> cell2=new HashMap<>();
                cell2.put("title","问题照片");
                cell2.put("content",model.problemPictures);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(cell2));

                HashMap<String,Object> cell3=new HashMap<>();
                cell3.put("title","问题原因");
                cell3.put("content",TextUtils.isEmpty(model.reasonDesc)?"--":model.reasonDesc);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(cell3));
                data_Array.add( new Universal_Cell_Class().set_Cell_Type( "cell4" ).set_Cell_Value(new HashMap<>()) );

                // Appeal and rectify applications get one cell6 with applyDescribe and
                // applyPictures. Delay applications skip it because applyDescribe was already
                // shown above as the delay reason.
                if(!"delay".equals(model.applyType)) {
                    HashMap<String, Object> cell6 = new HashMap<>();
                    if ("appeal".equals(model.applyType)) {
                        cell6.put("type", "申诉原因");
                    } else if ("rectify".equals(model.applyType)) {
                        cell6.put("type", "整改说明");
                    } else {
                        cell6.put("type", "--");
                    }
                    cell6.put("describe", model.applyDescribe);
                    cell6.put("content", model.applyPictures);
                    data_Array.add( new Universal_Cell_Class().set_Cell_Type( "cell6" ).set_Cell_Value( cell6 ) );
                    data_Array.add( new Universal_Cell_Class().set_Cell_Type( "cell4" ).set_Cell_Value(new HashMap<>()) );
                }

                    // An editable audit ends the list with cell7. Otherwise the highest-index
                    // auditStreams entry goes into cell12, and nothing is added when the stream is
                    // empty.
                    if(canEdit){
                        data_Array.add( new Universal_Cell_Class().set_Cell_Type( "cell7" ).set_Cell_Value(new HashMap<>()) );
                    }else{

                            if(!CommonUtils.IsNull(model.auditStreams)){
                                HashMap<String,Object> map2=new HashMap<>();
                                map2.put("value",model.auditStreams.get(model.auditStreams.size()-1));
                                data_Array.add( new Universal_Cell_Class().set_Cell_Type( "cell12" ).set_Cell_Value(map2) );
                            }

                    }
                // Sent only after every cell has been appended, so the listener sees the complete
                // list.
                my_FaSheQi.SendDircetive("load_success",null);
            }
        },true );
    }


    /**
     * Copies the four ids into the shared bean and leaves any other content fields as they are. If
     * the screen set auditResult before calling, that value is sent; if it is null or empty, "2"
     * is sent. The default is written into bean, so later calls also send "2" unless the field is
     * changed.
     */
    public void auditTaskProblem(   String taskProblemApplyId,  String auditStreamId,  String auditNodeId,  String auditRoutingId){
        bean.content.taskProblemApplyId = taskProblemApplyId;
        bean.content.auditStreamId = auditStreamId;
        bean.content.auditNodeId = auditNodeId;
        bean.content.auditRoutingId = auditRoutingId;
        if(TextUtils.isEmpty(bean.content.auditResult)){
            bean.content.auditResult = "2";
        }

        // On success the activity is dismissed and finished. A server error code, a failure or an
        // exception leaves it open and shows a message.
        sendRequest( RetrofitFactory.getInstance().auditTaskProblem( getRequestBody( bean,1 ) ),new BaseObserver<BaseModel. Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel. Nothing model) {
                mActivity.dismiss();
                mActivity.finish();
            }

            @Override
            protected void contentForRespCode(BaseModel<BaseModel. Nothing> baseModel) {
                super.contentForRespCode(baseModel);
                mActivity.showErrorWithStatus(baseModel.getMsg());
            }

            // Failure and exception both show the same fixed submit-failed text rather than msg or
            // the exception.
            @Override
            protected void onFailure(String msg) {

                mActivity.showErrorWithStatus("提交失败");
            }

            @Override
            public void onError(Throwable e) {
                mActivity.showErrorWithStatus("提交失败");
            }
        },true );
    }
}
