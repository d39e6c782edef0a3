/*
 * A view model for an event (check) details screen that loads the event's field list, permissions,
 * close reasons and review operations over HTTP, and submits agree, reject, submit, close and
 * review actions. Each request runs through sendRequest with a BaseObserver, and success is
 * reported to the screen by passing a directive string and payload to my_FaSheQi. initParams and
 * initCloseEventParams fill the reusable request beans and must run before the requests that send
 * them. The loaded field list is kept in mList_queryCheckDetailsBeans. The exception-point helpers
 * (getPointBean, getDescription, getExceptionPictures, isSame) all read from it, so they return
 * empty or default results until sendRequest_getCheckDetails has succeeded.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.CheckManage;

import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DescObjBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestCloseEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestHandleReviewProblemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestQueryCheckDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestQueryCloseReasonBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestQueryEventAdminBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.CloseEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryCloseReasonBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventAdminBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventDetailBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.ResultHandleReviewProblemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.ReviewProblemOperationBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ExceptionMessagePointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ReqAgreeEventById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ReqCheckInventoryOutState;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ReqSubmitEventById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ReqTurnDownEventById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.CheckInventoryOutStateModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request.UpdateEventCompletedPicturesModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.RemarkBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NineImageHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckDetailsViewModel extends Base_ViewModel {
    /**
     * Shared by sendRequest_getCheckDetails and sendRequest_queryEventDetail, so both query the
     * event set by initParams.
     */
    private RequestQueryCheckDetailsBean mRequestBean = new RequestQueryCheckDetailsBean();
    /**
     * Filled by initParams, then its eventStateId is overwritten by initData from the loaded
     * details before sendRequest_getRight sends it.
     */
    private RequestQueryEventAdminBean mRequestBean_queryRight = new RequestQueryEventAdminBean();
    /**
     * Only eventTypeId is set, in initParams. The close-reason query depends on it.
     */
    private RequestQueryCloseReasonBean mRequestBean_queryReason = new RequestQueryCloseReasonBean();
    /**
     * Filled only by initCloseEventParams. Call that before sendRequest_closeEvent, or the
     * previous or empty values are sent.
     */
    private RequestCloseEventBean mRequestBean_closeEvent = new RequestCloseEventBean();
    /**
     * Set from the loaded detail fields in initData. domainName and domainId are left unchanged
     * when the server returns them with a null value.
     */
    public String domainName,maintainStartTime, maintainEndTime,domainId;
    /**
     * The full, unfiltered field list from the last successful details load, including fields that
     * get no display row.
     */
    private ArrayList<QueryCreateFieldsBean> mList_queryCheckDetailsBeans = new ArrayList<>();
    /**
     * Applied to every display row built in initData through set_Is_Select, so it must be set by
     * initParams before the details response arrives.
     */
    private boolean canEdit;
    /**
     * Replaced as a whole on each successful close-reason load. getCloseTypeId searches it.
     */
    public List<QueryCloseReasonBean> mList_closeReasons = new ArrayList<>();
    /**
     * Directive sent with a null payload after completed pictures are updated on the server.
     */
    public static final String UPDATE_PIC_SUCCESS = "UPDATE_PIC_SUCCESS";
    /**
     * Row list for the check-review view, kept apart from the inherited data_Array that holds the
     * detail rows.
     */
    public ArrayList<Universal_Cell_Class> check_review_data_Array = new ArrayList<>();
    public CheckDetailsViewModel(BaseViewModelInterface object, FatherActivity father) {
        super(object, father);
    }


    //请求事项详情
    public void sendRequest_getCheckDetails() {
        // Builds the request body from mRequestBean, so initParams must have supplied eventId and
        // eventStateId first.
        RequestBody body = getRequestBody(mRequestBean, 1);
        sendRequest(RetrofitFactory.getInstance().queryEventDetails(body), new BaseObserver<List<QueryCreateFieldsBean>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryCreateFieldsBean> queryCheckDetailsBeans) {
                // Keeps the raw list for getAllList and the exception-point helpers before the
                // display rows are rebuilt from it.
                mList_queryCheckDetailsBeans = (ArrayList<QueryCreateFieldsBean>) queryCheckDetailsBeans;
                // Rebuilds rows and state before the directive is sent, so the screen reads fresh
                // data when it handles "load_success".
                initData(queryCheckDetailsBeans);
                my_FaSheQi.SendDircetive("load_success", "");
            }
        }, true);
    }

    /**
     * Rebuilds data_Array from scratch and picks out the state, domain and maintenance-time fields
     * in one pass. Each key check is independent, so one entry can both make a row and set a
     * field.
     */
    private void initData(List<QueryCreateFieldsBean> queryCheckDetailsBeans) {
        data_Array.clear();
        for (int i = 0; i < queryCheckDetailsBeans.size(); i++) {
            // Only entries whose viewFlag is "1" or "2" become rows. For example, a field with
            // viewFlag "0" stays in mList_queryCheckDetailsBeans but is not shown.
            if ("1".equals(queryCheckDetailsBeans.get(i).viewFlag) || "2".equals(queryCheckDetailsBeans.get(i).viewFlag)) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(queryCheckDetailsBeans.get(i)).set_Cell_Type(queryCheckDetailsBeans.get(i).viewType).set_Is_Select(canEdit));
            }
            // Copies the server's current state into the permission request, so a later
            // sendRequest_getRight queries with it rather than the state given to initParams.
            if (queryCheckDetailsBeans.get(i).fieldKey.equals("eventStateId")) {
                mRequestBean_queryRight.eventStateId = queryCheckDetailsBeans.get(i).fieldValue.toString();
            }
            if (queryCheckDetailsBeans.get(i).fieldKey.equals("domainName")&&queryCheckDetailsBeans.get(i).fieldValue!=null) {
                domainName = queryCheckDetailsBeans.get(i).fieldValue.toString();
            }
            if (queryCheckDetailsBeans.get(i).fieldKey.equals("domainId")&&queryCheckDetailsBeans.get(i).fieldValue!=null) {
                domainId = queryCheckDetailsBeans.get(i).fieldValue.toString();
            }
            // Unlike the domain fields, these are cast straight to String with no null check, so a
            // missing value sets the field to null.
            if ("maintainStartTime".equals(queryCheckDetailsBeans.get(i).fieldKey)) {
                maintainStartTime = (String) queryCheckDetailsBeans.get(i).fieldValue;
            }
            if ("maintainEndTime".equals(queryCheckDetailsBeans.get(i).fieldKey)) {
                maintainEndTime = (String) queryCheckDetailsBeans.get(i).fieldValue;
            }
        }
        Log.e("tag", "size=" + data_Array.size());
    }

    /**
     * Queries what the user may do with the event. The result list goes to the screen with the
     * "update_success" directive.
     */
    public void sendRequest_getRight() {
        RequestBody body_RightState = getRequestBody(mRequestBean_queryRight, 1);
        sendRequest(RetrofitFactory.getInstance().queryEventRight(body_RightState), new BaseObserver<List<QueryEventAdminBean>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryEventAdminBean> queryEventAdminBeans) {
                my_FaSheQi.SendDircetive("update_success", queryEventAdminBeans);
            }

            // Both failure callbacks are overridden with empty bodies and do not call super. A
            // failed permission query therefore sends no directive and skips the base observer's
            // failure handling.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            protected void onFailure(String msg) {

            }
        }, false);
    }

    //获取事项详情
    public void sendRequest_queryEventDetail() {
        // Sends the same mRequestBean as sendRequest_getCheckDetails to a different endpoint, and
        // passes the typed detail object straight to the screen.
        RequestBody body = getRequestBody(mRequestBean, 1);
        sendRequest(RetrofitFactory.getInstance().queryEventDetail(body), new BaseObserver<QueryEventDetailBean>(mActivity) {
            @Override
            protected void onSuccess(QueryEventDetailBean o) {
                my_FaSheQi.SendDircetive("success_get_event_details", o);
            }
        }, true);
    }

    //获取关闭事项理由
    public void sendRequest_queryCloseReason() {
        // Uses the eventTypeId set in initParams to get the close reasons that apply to this event
        // type.
        RequestBody body = getRequestBody(mRequestBean_queryReason, 1);
        sendRequest(RetrofitFactory.getInstance().queryCloseReason(body), new BaseObserver<List<QueryCloseReasonBean>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryCloseReasonBean> queryCloseReasonBeans) {
                // The literal directive string matches LaunchCommend.SUCCESS_GET_CLOSE_REASON. The
                // reasons are stored here rather than sent as the payload, so the screen reads
                // mList_closeReasons.
                mList_closeReasons = queryCloseReasonBeans;
                my_FaSheQi.SendDircetive("success_get_close_reason", "");
            }
        }, true);
    }

    //关闭事项
    public void sendRequest_closeEvent() {
        // Sends whatever initCloseEventParams last stored. The response body is not used, and only
        // "success_close_event" is sent.
        RequestBody body = getRequestBody(mRequestBean_closeEvent, 1);
        sendRequest(RetrofitFactory.getInstance().getCloseEvent(body), new BaseObserver<CloseEventBean>(mActivity) {
            @Override
            protected void onSuccess(CloseEventBean closeEventBean) {
                my_FaSheQi.SendDircetive("success_close_event", "");
            }
        }, true);
    }

    /**
     * Stores the close parameters without sending anything. sendRequest_closeEvent sends them
     * later.
     */
    public void initCloseEventParams(String eventId, String closeTypeId, String repeatedEventId, String closeRemark) {
        mRequestBean_closeEvent.eventId = eventId;
        mRequestBean_closeEvent.closeTypeId = closeTypeId;
        mRequestBean_closeEvent.repeatedEventId = repeatedEventId;
        mRequestBean_closeEvent.closeRemark = closeRemark;
    }

    //传入请求事项详情的参数
    public void initParams(String eventId, String eventStateId, String eventTypeId, String isTake, boolean canEdit) {
        // The same eventId and eventStateId go to both the detail request and the permission
        // request.
        mRequestBean.eventId = eventId;
        mRequestBean.eventStateId = eventStateId;
        mRequestBean_queryRight.eventId = eventId;
        mRequestBean_queryRight.eventStateId = eventStateId;
        mRequestBean_queryReason.eventTypeId = eventTypeId;
        // An empty or null isTake leaves the permission bean's previous isTake unchanged instead
        // of clearing it.
        if (!TextUtils.isEmpty(isTake)) {
            mRequestBean_queryRight.isTake = isTake;
        }
        // Takes effect only on rows built by later initData calls. Rows already in data_Array keep
        // their old selection flag.
        this.canEdit = canEdit;
    }

    /**
     * Linear search by the reason's type. It returns the first match's closeTypeId, or null when
     * no reason matches, including when the reasons have not been loaded yet.
     */
    public String getCloseTypeId(String type) {
        for (int i = 0; i < mList_closeReasons.size(); i++) {
            if (type.equals(mList_closeReasons.get(i).type)) {
                return mList_closeReasons.get(i).closeTypeId;
            }
        }
        return null;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in the helpers below.
     */
    public ArrayList<QueryCreateFieldsBean> getAllList() {
        return mList_queryCheckDetailsBeans;
    }

    //获取 异常点
    public ExceptionMessagePointBean getPointBean() {
        // Matches on returnFieldKey, not on the fieldKey used in initData, and only the first
        // match is used. It returns null when no such field exists or no details are loaded.
        for (int i = 0; i < mList_queryCheckDetailsBeans.size(); i++) {
            if ("exceptionMessagePoint".equals(mList_queryCheckDetailsBeans.get(i).returnFieldKey)) {
                // fieldValue holds the point as a Map. Serializing it with mGSon and parsing it
                // back turns it into the typed ExceptionMessagePointBean. This is done again on
                // every call.
                Map mMap = (Map) mList_queryCheckDetailsBeans.get(i).fieldValue;
                String json = mGSon.toJson(mMap);
                ExceptionMessagePointBean pointBean = mGSon.fromJson(json, ExceptionMessagePointBean.class);
                return pointBean;
            }
        }
        return null;
    }

    //获取工单完成图片
    public QueryCreateFieldsBean getCompletedPicturesBean() {
        // Returns the first entry whose returnFieldKey is "completedPictures", or null when there
        // is none.
        for (int i = 0; i < mList_queryCheckDetailsBeans.size(); i++) {
            if ("completedPictures".equals(mList_queryCheckDetailsBeans.get(i).returnFieldKey)) {
                return mList_queryCheckDetailsBeans.get(i);
            }
        }
        return null;
    }



    //对应的事项
    public DescObjBean getExceptionObject() {
        // Always returns a non-null bean. When there is no point or no obj_msg, its fields keep
        // their defaults.
        DescObjBean mDescObjBean = new DescObjBean();
        ExceptionMessagePointBean mPointBean =getPointBean();
        // Copies the four obj fields one by one into a new DescObjBean.
        if(mPointBean!=null&&mPointBean.obj_msg!=null) {
            mDescObjBean.obj_code = mPointBean.obj_msg.obj_code;
            mDescObjBean.obj_id = mPointBean.obj_msg.obj_id;
            mDescObjBean.obj_name = mPointBean.obj_msg.obj_name;
            mDescObjBean.obj_type = mPointBean.obj_msg.obj_type;
        }
        return mDescObjBean;
    }


    //是否同一个对象
    public boolean isSame(ArrayList<DescObjBean> mObjBeans) {
        // Returns true as soon as any entry's obj_id equals the point's obj_id. An empty list, a
        // missing point or a missing obj_msg gives false.
        for (int i = 0; i < mObjBeans.size(); i++) {
            ExceptionMessagePointBean mPointBean =getPointBean();
            if(mPointBean!=null&&mPointBean.obj_msg!=null) {
                // Compares with equals on the list entry's obj_id against the point's obj_id.
                if (mObjBeans.get(i).obj_id.equals(mPointBean.obj_msg.obj_id)) {
                    return true;
                }
            }
        }
        return false;
    }

    //异常图片
    public ArrayList<String> getExceptionPictures(int position) {
        // Returns an empty list, never null, when any level of the point data is absent.
        ArrayList<String> pics = new ArrayList<>();
        ExceptionMessagePointBean bean = getPointBean();
        if (bean != null && bean.obj_msg != null) {
            if (!CommonUtils.IsNull (bean.obj_msg.info_points)){
                List<ExceptionMessagePointBean.ObjMsg.InfoPoint> infoPoints = bean.obj_msg.info_points;
                // Only the first info point's remark list is read, and position selects one remark
                // in it.
                if (!CommonUtils.IsNull(infoPoints.get(0).remark)) {
                    RemarkBean mRemarkBean = bean.obj_msg.info_points.get(0).remark.get(position);
                    if (!CommonUtils.IsNull(mRemarkBean.pic_descs)) {
                        // Collects the picture field of each pic_desc in that remark, in order.
                        for (int t = 0; t < mRemarkBean.pic_descs.size(); t++) {
                            pics.add(mRemarkBean.pic_descs.get(t).picture);
                        }
                    }
                }
            }
        }
        return pics;
    }

    //描述
    public String getDescription(int position) {
        // Builds one text line from all info points. Each point adds "description·name-", then its
        // reading, then an exception-range part, then an optional remark.
        ExceptionMessagePointBean mPointBean = getPointBean();
        StringBuffer mBuff = new StringBuffer();
        if (mPointBean != null) {
            // The fixed heading is written only when a point exists. Without a point the method
            // returns an empty string.
            mBuff.append("标准作业操作内容：");
            if(mPointBean.obj_msg!=null&& !CommonUtils.IsNull(mPointBean.obj_msg.info_points)){
                for (int i = 0; i < mPointBean.obj_msg.info_points.size(); i++) {
                    // The description is concatenated without an empty check, so every point
                    // contributes it, followed by the "·" separator.
                    mBuff.append(mPointBean.obj_msg.info_points.get(i).description + "·");
                    if (!TextUtils.isEmpty(mPointBean.obj_msg.info_points.get(i).name)) {
                        mBuff.append(mPointBean.obj_msg.info_points.get(i).name);
                    }
                    // The "-" is always appended, even when name is empty, so the reading always
                    // follows a dash.
                    mBuff.append("-");
                    if (!TextUtils.isEmpty(mPointBean.obj_msg.info_points.get(i).value)) {
                        mBuff.append(mPointBean.obj_msg.info_points.get(i).value);
                        if (!TextUtils.isEmpty(mPointBean.obj_msg.info_points.get(i).unit)) {
                            mBuff.append(mPointBean.obj_msg.info_points.get(i).unit);
                        }

                        // With a single value, a wrongs list takes priority and wrong_ranges is
                        // used only when wrongs fails the CommonUtils.IsNull check. For example,
                        // description A, name B, value 5, unit kg and wrongs [1, 2] give
                        // "A·B-5kg-（异常范围：1kgă2kg）" after the heading, with "、" between the two
                        // wrongs.
                        if (!CommonUtils.IsNull(mPointBean.obj_msg.info_points.get(i).wrongs)) {
                            mBuff.append("-（异常范围：");
                            for (int j = 0; j < mPointBean.obj_msg.info_points.get(i).wrongs.size(); j++) {
                                mBuff.append(mPointBean.obj_msg.info_points.get(i).wrongs.get(j));
                                if (!TextUtils.isEmpty(mPointBean.obj_msg.info_points.get(i).unit)) {
                                    mBuff.append(mPointBean.obj_msg.info_points.get(i).unit);
                                }
                                // Adds the "、" separator after every item but the last.
                                if (j != mPointBean.obj_msg.info_points.get(i).wrongs.size() - 1) {
                                    mBuff.append("、");
                                }
                            }
                            mBuff.append("）");
                        } else {
                            //存在wrong_range
                            if (!CommonUtils.IsNull(mPointBean.obj_msg.info_points.get(i).wrong_ranges)) {
                                // Each wrong_range becomes one item in the same bracketed list,
                                // joined by "、".
                                mBuff.append("-（异常范围：");
                                for (int j = 0; j < mPointBean.obj_msg.info_points.get(i).wrong_ranges.size(); j++) {
                                    // A "range" entry is rendered as two bounds. For example,
                                    // values [10, 20] with unit ℃ give "10℃~20℃". Only the first
                                    // two values are read.
                                    if ("range".equals(mPointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).type)) {
                                        ArrayList<String> wrong_ranges = (ArrayList<String>) mPointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).values;
                                        if (!CommonUtils.IsNull(wrong_ranges)) {
                                            // Here unit is concatenated without the empty check
                                            // used elsewhere in this method.
                                            mBuff.append(wrong_ranges.get(0)
                                                    + mPointBean.obj_msg.info_points.get(i).unit + "~"
                                                    + wrong_ranges.get(1) + mPointBean.obj_msg.info_points.get(i).unit
                                            );
                                        }
                                    } else {
                                        //表达式
                                        String type = getWrongRangesType(mPointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).type);
                                        // Any other type is mapped to a comparison sign by
                                        // getWrongRangesType, then followed by values' toString
                                        // and the unit. For example, type "gte" gives ">=" before
                                        // the values.
                                        mBuff.append(type);
                                        mBuff.append(mPointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).values.toString() + mPointBean.obj_msg.info_points.get(i).unit);

                                    }
                                    if (j != mPointBean.obj_msg.info_points.get(i).wrong_ranges.size() - 1) {
                                        mBuff.append("、");

                                    }
                                }
                                mBuff.append("）");

                            }
                        }
                    } else {
                        // When the point has no single value, its values list is written instead,
                        // each with the unit and joined by "、". The same wrongs-or-wrong_ranges
                        // rules then follow.
                        if (!CommonUtils.IsNull(mPointBean.obj_msg.info_points.get(i).values)) {
                            for (int j = 0; j < mPointBean.obj_msg.info_points.get(i).values.size(); j++) {
                                mBuff.append(mPointBean.obj_msg.info_points.get(i).values.get(j));
                                if (!TextUtils.isEmpty(mPointBean.obj_msg.info_points.get(i).unit)) {
                                    mBuff.append(mPointBean.obj_msg.info_points.get(i).unit);
                                }

                                if (j != mPointBean.obj_msg.info_points.get(i).values.size() - 1) {
                                    mBuff.append("、");
                                }
                            }
                            if (!CommonUtils.IsNull(mPointBean.obj_msg.info_points.get(i).wrongs)) {
                                mBuff.append("-（异常范围：");
                                for (int j = 0; j < mPointBean.obj_msg.info_points.get(i).wrongs.size(); j++) {
                                    mBuff.append(mPointBean.obj_msg.info_points.get(i).wrongs.get(j));
                                    if (!TextUtils.isEmpty(mPointBean.obj_msg.info_points.get(i).unit)) {
                                        mBuff.append(mPointBean.obj_msg.info_points.get(i).unit);
                                    }
                                    if (j != mPointBean.obj_msg.info_points.get(i).wrongs.size() - 1) {
                                        mBuff.append("、");
                                    }
                                }
                                mBuff.append("）");
                            } else {
                                //存在wrong_range
                                if (!CommonUtils.IsNull(mPointBean.obj_msg.info_points.get(i).wrong_ranges)) {
                                    // Same rendering of ranges and expressions as in the
                                    // single-value branch above.
                                    mBuff.append("-（异常范围：");
                                    for (int j = 0; j < mPointBean.obj_msg.info_points.get(i).wrong_ranges.size(); j++) {
                                        if ("range".equals(mPointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).type)) {
                                            ArrayList<String> wrong_ranges = (ArrayList<String>) mPointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).values;
                                            if (!CommonUtils.IsNull(wrong_ranges)) {
                                                mBuff.append(wrong_ranges.get(0)
                                                        + mPointBean.obj_msg.info_points.get(i).unit + "~"
                                                        + wrong_ranges.get(1) + mPointBean.obj_msg.info_points.get(i).unit
                                                );
                                            }
                                        } else {
                                            //表达式
                                            String type = getWrongRangesType(mPointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).type);
                                            mBuff.append(type);
                                            mBuff.append(mPointBean.obj_msg.info_points.get(i).wrong_ranges.get(j).values.toString() + mPointBean.obj_msg.info_points.get(i).unit);

                                        }

                                        if (j != mPointBean.obj_msg.info_points.get(i).wrong_ranges.size() - 1) {
                                            mBuff.append("、");
                                        }
                                    }
                                    mBuff.append("）");
                                }
                            }
                        }
                    }

                    // The same position indexes every info point's remark list. A point without an
                    // entry at that index adds no remark.
                    if (!CommonUtils.IsNull(mPointBean.obj_msg.info_points.get(i).remark) &&
                            position < mPointBean.obj_msg.info_points.get(i).remark.size() &&
                            !TextUtils.isEmpty(mPointBean.obj_msg.info_points.get(i).remark.get(position).description)) {
                        mBuff.append("，-备注：");
                        mBuff.append(mPointBean.obj_msg.info_points.get(i).remark.get(position).description);

                    }
                }
            }
            String str = mBuff.toString();
            // Removes a trailing two-character "，-" if the built text ends with it.
            if(str.endsWith("，-")){
                str=str.substring(0,str.length()-2);
            }

            Log.e("tag===============", str);

            // The non-empty path always returns at least the heading, even when obj_msg or
            // info_points is missing.
            return str;
        }
        return "";
    }


    /**
     * Maps a comparison code to its sign: "lt" gives "<", "lte" gives "<=", "gt" gives ">", "gte"
     * gives ">=". Any other code gives an empty string.
     */
    private String getWrongRangesType(String type) {
        String newType = "";
        // A switch on a String calls hashCode on it, so type must not be null here.
        switch (type) {
            case "lt":
                newType = "<";
                break;
            case "lte":
                newType = "<=";
                break;
            case "gt":
                newType = ">";
                break;
            case "gte":
                newType = ">=";
                break;
        }
        return newType;
    }

    /**
     * Directive names sent through my_FaSheQi. Some methods send the same strings as literals,
     * such as "success_close_event", so a renamed constant must be matched in those literals and
     * by the screen that receives them.
     */
    public static final class LaunchCommend {


        public static final String SUCCESS_HANDLE_REVIEW_PROBLEM = "success_handleReviewProblem";
        public static final String FAIL_HANDLE_REVIEW_PROBLEM = "fail_handleReviewProblem";
        public static final String SUCCESS_GET_REVIEW_PROBLEM_OPERATIONS = "success_getReviewProblemOperations" ;
        public static final String FAIL_GET_REVIEW_PROBLEM_OPERATIONS = "fail_getReviewProblemOperations" ;
        public static final String NO_GET_REVIEW_PROBLEM_OPERATIONS = "no_getReviewProblemOperations" ;

        public static final String SUCCESS_GET_CLOSE_REASON = "success_get_close_reason";
        public static final String SUCCESS_CLOSE_EVENT = "success_close_event";
        public static final String SUCCESS_GET_EVENT_DETAILS = "success_get_event_details";


        public static final String INIT_CHECK_REVIEW_DATA = "init_check_review_data";

    }

    /**
     * Sends the agree action for one event. On success the loading state is dismissed and the
     * activity is finished, and only the success callback is overridden.
     */
    public void agreeEventById(String eventId) {
        ReqAgreeEventById mAgreeModel= new ReqAgreeEventById();
        mAgreeModel.eventId = eventId;
        // The flag is chosen in a fixed order: WANDA is checked before SOHO, so WANDA wins if both
        // are set, and "common" is used when neither is. The same order is repeated in the submit,
        // turn-down and inventory checks below.
        if (Constant.WANDA) {
            mAgreeModel.custom_flag="WANDA";
        } else if (Constant.SOHO) {
            mAgreeModel.custom_flag="SOHO";
        }else{
            mAgreeModel.custom_flag="common";
        }

        RequestBody body = getRequestBody(mAgreeModel, 1);
        sendRequest(RetrofitFactory.getInstance().agreeEventById(body), new BaseObserver<List>(mActivity) {
            @Override
            protected void onSuccess(List o) {
                // The activity is dismissed before finish, so the screen closes right after the
                // server accepts.
                mActivity.dismiss();
                mActivity.finish();
            }
        }, true);
    }

    //提交
    public void submitEventById(String eventId, NineImageHelper nineImageHelper) {
        // Submits the event together with the image keys gathered by the helper as completed
        // pictures, then closes the screen on success.
        ReqSubmitEventById mSubmitModel = new ReqSubmitEventById();
        mSubmitModel.eventId = eventId;
        if (Constant.WANDA) {
            mSubmitModel.custom_flag="WANDA";
        } else if (Constant.SOHO) {
            mSubmitModel.custom_flag="SOHO";
        }else{
            mSubmitModel.custom_flag="common";
        }
        // Sends whatever keys the helper holds at call time, so uploads must have finished before
        // this is called.
        mSubmitModel.completedPictures=nineImageHelper.mList_image_keys;
        RequestBody body = getRequestBody(mSubmitModel, 1);
        sendRequest(RetrofitFactory.getInstance().submitEventById(body), new BaseObserver<List>(mActivity) {
            @Override
            protected void onSuccess(List o) {
                mActivity.dismiss();
                mActivity.finish();
            }
        }, true);

    }

    //待办拒绝

    public void turnDownEventById(String eventId, String approvalResult) {
        // Rejects the event and sends the caller's approvalResult with it. On success the screen
        // closes the same way as for agree.
        ReqTurnDownEventById mTurnDownModel = new ReqTurnDownEventById();
        mTurnDownModel.eventId = eventId;
        if (Constant.WANDA) {
            mTurnDownModel.custom_flag="WANDA";
        } else if (Constant.SOHO) {
            mTurnDownModel.custom_flag="SOHO";
        }else{
            mTurnDownModel.custom_flag="common";
        }
        // approvalResult is sent as given, with no empty check.
        mTurnDownModel.approvalResult = approvalResult;
        RequestBody body = getRequestBody(mTurnDownModel, 1);
        sendRequest(RetrofitFactory.getInstance().turnDownEventById(body), new BaseObserver<List>(mActivity) {
            @Override
            protected void onSuccess(List o) {
                mActivity.dismiss();
                mActivity.finish();
            }
        }, true);

    }



    /**
     * Checks whether materials are out of stock before submitting. Submission happens only when
     * the server reports out_state "1".
     */
    public void checkInventoryOutState(String eventId, NineImageHelper nineImageHelper) {
        ReqCheckInventoryOutState mCheckModel = new ReqCheckInventoryOutState();
        // The event id is sent as businessId for this request.
        mCheckModel.businessId = eventId;
        if (Constant.WANDA) {
            mCheckModel.custom_flag="WANDA";
        } else if (Constant.SOHO) {
            mCheckModel.custom_flag="SOHO";
        }else{
            mCheckModel.custom_flag="common";
        }
        RequestBody body = getRequestBody(mCheckModel, 1);
        sendRequest(RetrofitFactory.getInstance().checkInventoryOutState(body), new BaseObserver<CheckInventoryOutStateModel>(mActivity) {
            @Override
            protected void onSuccess(CheckInventoryOutStateModel model) {
                // out_state "0" blocks the submission with a dialog. "1" goes on to
                // submitEventById. Any other value does nothing.
                if ("0".equals(model.out_state)) {
                    // The dialog's button closes both the dialog and the activity's loading state
                    // but leaves the screen open.
                    MyDialogViewSingle mDialogViewSingle = new MyDialogViewSingle(CheckDetailsViewModel.this.mActivity) {
                        @Override
                        protected void onBottomClick() throws InterruptedException {
                            dismiss();
                            CheckDetailsViewModel.this.mActivity.dismiss();
                        }
                    };
                    mDialogViewSingle.show();
                    // setCancel(false) keeps the dialog from being dismissed except through its
                    // button.
                    mDialogViewSingle.setCancel(false);
                    mDialogViewSingle.setContentviewText("提示");
                    mDialogViewSingle.setInfo("物料出库后才可提交");
                    mDialogViewSingle.setButtonviewText("我知道了");
                } else if ("1".equals(model.out_state)) {
                    // Reuses the same eventId and helper, so the submit request carries the image
                    // keys current at the time of this response.
                    submitEventById(eventId, nineImageHelper);
                }
            }
        }, true);

    }

    /**
     * Replaces the event's completed pictures with the given keys. Success is reported only
     * through the UPDATE_PIC_SUCCESS directive.
     */
    public void updateEventCompletedPictures(ArrayList<String> list_image_keys, String currentEventId) {
        UpdateEventCompletedPicturesModel model = new UpdateEventCompletedPicturesModel();
        model.eventId = currentEventId;
        model.completedPictures = list_image_keys;
        RequestBody body = getRequestBody(model, 1);
        sendRequest(RetrofitFactory.getInstance().updateEventCompletedPictures(body), new BaseObserver<List>(mActivity) {
            @Override
            protected void onSuccess(List list) {
                // The payload is null, so the screen has to read any state it needs itself.
                my_FaSheQi.SendDircetive(UPDATE_PIC_SUCCESS,null);
            }
        },true);
    }

    /**
     * Resets the review rows to a single placeholder row of type "cell1" with no value, then tells
     * the screen to redraw.
     */
    public void initCheckReviewData() {
        check_review_data_Array.clear();
        check_review_data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(null));
        my_FaSheQi.SendDircetive(LaunchCommend.INIT_CHECK_REVIEW_DATA, null);
    }

    //获取复核操作
    public void getReviewProblemOperationsByEventId(String problemId) {
        // Builds the body as a raw JSONObject rather than a bean. The current user id comes from
        // Constant.user_id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            // The parameter named problemId is sent under the key "eventId".
            jsonObject.put("eventId", problemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = getRequestBody(jsonObject, 1);
        sendRequest(RetrofitFactory.getInstance().getReviewProblemOperationsByEventId(body), new BaseObserver<List<ReviewProblemOperationBean>>(mActivity) {
            @Override
            protected void onSuccess(List<ReviewProblemOperationBean> reviewProblemOperationBeans) {
                // Rows are appended to data_Array without clearing it first, so they follow any
                // rows already there, such as the detail fields.
                if (!CommonUtils.IsNull(reviewProblemOperationBeans)) {
                    for (int i = 0; i < reviewProblemOperationBeans.size(); i++) {
                        // Only the first operation gets isFirst set to true, which lets the row
                        // renderer tell it apart from the rest.
                        if(i==0){
                            reviewProblemOperationBeans.get(i).isFirst=true;
                        }
                        // Each operation becomes one row of type "M_check_review" that holds the
                        // bean itself.
                        data_Array.add(new Universal_Cell_Class().set_Cell_Value(reviewProblemOperationBeans.get(i)).set_Cell_Type("M_check_review"));
                    }
                }
                my_FaSheQi.SendDircetive(LaunchCommend.SUCCESS_GET_REVIEW_PROBLEM_OPERATIONS,null);
            }
            @Override
            protected void onFailure(String msg) {
                // Both failure paths keep the base observer's handling by calling super first,
                // then send the same FAIL directive so the screen can react.
                super.onFailure(msg);
                my_FaSheQi.SendDircetive(LaunchCommend.FAIL_GET_REVIEW_PROBLEM_OPERATIONS,null);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive(LaunchCommend.FAIL_GET_REVIEW_PROBLEM_OPERATIONS,null);

            }
        }, true);
    }
    /**
     * Submits a review decision on a problem with optional pictures and description. The result
     * bean goes to the screen with the SUCCESS directive, and any failure sends the FAIL
     * directive.
     */
    public void handleReviewProblem(String project_id,String problemId, ArrayList<String> iconPath,String desc,String handleType) {
        // The progress indicator is shown here before the request starts, because sendRequest gets
        // false as its last argument here.
        mActivity.showWithStatus("正在提交");

        RequestHandleReviewProblemBean handleBean = new RequestHandleReviewProblemBean();
        handleBean.project_id=project_id;
        handleBean.problemId=problemId;
        // The pictures are copied into a new list. When the input fails the CommonUtils.IsNull
        // check, iconPath is left as the bean's default.
        if(!CommonUtils.IsNull(iconPath)){
            handleBean.iconPath=new ArrayList<>();
            handleBean.iconPath.addAll(iconPath);
        }
        // A missing description is replaced by a default from handleType: "1" gives "通过" (pass),
        // and any other value gives "不通过" (not passed).
        if (!TextUtils.isEmpty(desc)) {
            handleBean.desc=desc;
        }else{
            handleBean.desc="1".equals(handleType)?"通过":"不通过";

        }
        handleBean.handleType=handleType;
        RequestBody body = getRequestBody(handleBean, 1);
        // The caller's project_id, problemId and handleType are sent unchanged along with the
        // pictures and description.
        sendRequest(RetrofitFactory.getInstance().handleReviewProblem(body), new BaseObserver<ResultHandleReviewProblemBean>(mActivity) {
            @Override
            protected void onSuccess(ResultHandleReviewProblemBean reviewProblemOperationBeans) {
                my_FaSheQi.SendDircetive(LaunchCommend.SUCCESS_HANDLE_REVIEW_PROBLEM,reviewProblemOperationBeans);

            }
            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                my_FaSheQi.SendDircetive(LaunchCommend.FAIL_HANDLE_REVIEW_PROBLEM,null);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive(LaunchCommend.FAIL_HANDLE_REVIEW_PROBLEM,null);
            }
        }, false);
    }
}
