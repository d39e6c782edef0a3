/*
 * Manages the user's message list: it fetches pages, deletes a batch of messages and marks a batch
 * as read, keeping messageModel and data_Array in step. queryMessage is the fetch path, and
 * queryMyMsgList forwards to it. removeMsgList and markReadMsgList send their request and, on
 * success, edit messageModel locally rather than fetching again. After each change initUIData
 * rebuilds the cells. The screen then hears the result through my_FaSheQi: "load_success" or
 * "load_failure" for fetches, and SET_DELETE_SCUESS or SET_READ_SCUESS for the batch actions.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqDeleteBatchMessage;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqRemoveMsgList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryMessageModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalMessageViewModel extends Base_ViewModel {
    /**
     * Directive keys sent after a successful batch mark-read or batch delete. Each is sent with an
     * empty string.
     */
    public static final String SET_READ_SCUESS = "SET_READ_SCUESS";
    public static final String SET_DELETE_SCUESS = "SET_DELETE_SCUESS";
    /**
     * Messages loaded so far. It is reassigned on page 1 and extended on later pages; delete and
     * mark-read change it in place.
     */
    public List<QueryMessageModel> messageModel = new ArrayList<>();
    public PersonalMessageViewModel(BaseViewModelInterface my_faSheQi, FatherActivity activity) {
        super(my_faSheQi, activity);
    }

    /**
     * Assigns a new list to data_Array instead of clearing the old one, then adds one "cell1" cell
     * per message when messageModel passes the IsNull check. Click handlers pass on whatever
     * object the cell supplies, not a captured row.
     */
    public void initUIData() {
        data_Array = new ArrayList<>();
        if (!CommonUtils.IsNull(messageModel)) {
            for (int i=0;i<messageModel.size();i++){
                Universal_Cell_Class events = new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(messageModel.get(i)).set_Parameter(new AbsCellDelegate() {
                    @Override
                    public void cellClickFunction(String name, Object lart) {

                        my_FaSheQi.SendDircetive(name, lart);
                    }
                }).set_Is_Select(true);
                this.data_Array.add(events);
            }

        }
    }

    /**
     * Hands its filters to queryMessage with businessType null. In that request messageStatus is
     * sent as record_state and messageType as message_source.
     */
    public void queryMyMsgList(String projectId, final int page, int page_size,
                               String orderField, String orderby, String messageStatus,
                               String messageType, String msgType,
                               boolean isShowLoading) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("project_id", projectId);
            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            jsonObject.put("status", messageStatus);
            jsonObject.put("type", messageType);
            jsonObject.put("msg_type", msgType);
            if (!TextUtils.isEmpty(orderField)) {
                jsonObject.put("order_field", orderField);
            }
            if (!TextUtils.isEmpty(orderby)) {
                jsonObject.put("orderby", orderby);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The rows (QueryMessageModel) and these filters are those of the message-tools list.
        queryMessage(projectId, page, page_size, orderField, orderby, msgType, null, isShowLoading, messageStatus, messageType);
    }

    public void markReadMsg(String msg_id, String status, boolean needSkip) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("msg_id", msg_id);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the selected ids into the request. An empty selection shows an error toast and
     * returns before any request is sent.
     */
    public void removeMsgList(ArrayList<String> msg_ids) {
        ReqDeleteBatchMessage model = new ReqDeleteBatchMessage();
        model.msg_id.addAll(msg_ids);
        if (CommonUtils.IsNull(model.msg_id)) {
            mActivity.showErrorWithStatus("请选择要删除的消息");
            return;
        }
        sendRequest(RetrofitFactory.getInstance().deleteBatchMessage(getRequestBody(model, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing contents) {
                // walk backwards so removals don't shift entries still to be checked
                for (int i = messageModel.size() - 1; i >= 0; i--) {
                    for (int j = 0; j < msg_ids.size(); j++) {
                        if (messageModel.get(i).msg_id.equals(msg_ids.get(j))) {
                            messageModel.remove(i);
                            // break stops comparing once a row matches, so each row is removed at
                            // most once, even if an id appears twice in msg_ids.
                            break;
                        }
                    }
                }
                // The list is rebuilt before notifying, so the screen sees the reduced list when
                // it handles SET_DELETE_SCUESS.
                initUIData();
                my_FaSheQi.SendDircetive(SET_DELETE_SCUESS, "");
            }
        }, true);


    }

    /**
     * 全部标记为已读
     *
     * @param msg_ids
     */
    public void markReadMsgList(ArrayList<String> msg_ids) {
        // Unlike removeMsgList, this method does not check for an empty selection; the request is
        // sent anyway.
        ReqRemoveMsgList model = new ReqRemoveMsgList();
        model.msg_ids.addAll(msg_ids);
        sendRequest(RetrofitFactory.getInstance().markReadMsgList(getRequestBody(model, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing contents) {
                // Local rows whose id was sent get record_state "1", which avoids fetching again.
                // Rows on pages not yet loaded are not touched.
                for (QueryMessageModel m : messageModel) if (msg_ids.contains(m.msg_id)) m.record_state = "1";
                initUIData();
                my_FaSheQi.SendDircetive(SET_READ_SCUESS, "");
            }
        }, true);
    }

    /**
     * 查询消息列表
     */
    public void queryMessage(String projectId, final int page, int page_size, String orderField, String orderby,
                             String msgType, String businessType, boolean isShowLoading, String messageStatus, String messageType) {
        // order_field and orderby are added only when non-empty. Every other key is put
        // unconditionally, whatever its value, including the null businessType passed by
        // queryMyMsgList.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("project_id", projectId);
            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            jsonObject.put("business_type", businessType);
            jsonObject.put("message_source", messageType);
            jsonObject.put("record_state", messageStatus);
            jsonObject.put("msg_type", msgType);
            if (!TextUtils.isEmpty(orderField)) {
                jsonObject.put("order_field", orderField);
            }
            if (!TextUtils.isEmpty(orderby)) {
                jsonObject.put("orderby", orderby);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendRequest(RetrofitFactory.getInstance().queryMessage(getRequestBody(jsonObject, 1)), new BaseObserver<List<QueryMessageModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryMessageModel> contents) {
                Log.e("tag", "=======1");
                // Page 1 replaces the list with contents as returned, and initUIData checks it
                // with IsNull before iterating. Later pages are appended only when they are
                // non-empty, e.g. 20 rows plus an empty page 3 stay 20.
                if (page == 1) {
                    messageModel = contents;
                } else if (!CommonUtils.IsNull(contents)) {
                    messageModel.addAll(contents);
                }
                initUIData();
                String strContentSize = "";
                if (!CommonUtils.IsNull(contents)) {
                    strContentSize = contents.size() + "";
                } else {
                    strContentSize = "0";
                }
                // The payload is this page's size as a string, "0" when the page is null or empty.
                my_FaSheQi.SendDircetive("load_success", strContentSize);
            }
            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        }, false);
    }

}
