/*
 * Pages through messages filtered by project, message type and business type, and handles read
 * state and deletion for that list. One request bean holds the filters and the current page across
 * calls, so initRequestBean must set the filters before queryAssessmentMessage runs. Results
 * accumulate in queryAssessmentMessageModelList, which the listener shows after load_success,
 * no_more or no_data. updateBatchMessageStateAll also posts a RefreshMessageEvent through
 * EventBus.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Message;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.event.RefreshMessageEvent;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.ReqUpdateMessageState;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqDeleteBatchMessage;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqQueryAssessmentMessage;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqUpdateBatchMessageStateAll;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryMessageModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageWorkStatisticsViewModel extends Base_ViewModel {
    public MessageWorkStatisticsViewModel(BaseViewModelInterface my_FaSheQi, FatherActivity mActivity) {
        super(my_FaSheQi, mActivity);
    }


    /**
     * Reused for every page request; between queries only its page field changes here, unless
     * initRequestBean is called again.
     */
    private ReqQueryAssessmentMessage bean = new ReqQueryAssessmentMessage();

    public void initRequestBean(String project_id, String msg_type, String business_type, int page_size) {
        bean.project_id = project_id;
        bean.msg_type = msg_type;
        bean.business_type = business_type;
        bean.page_size = page_size;
    }

    public List<QueryMessageModel> queryAssessmentMessageModelList = new ArrayList<>();

    public void queryAssessmentMessage(boolean isRefresh) {
        // Kept so a failed request can put the page back; a failed refresh also restores it, for
        // example page 4, refresh sets 1, failure returns it to 4.
        final int previousPage = bean.page;
        if (isRefresh) {
            bean.page =1;
        } else {
            bean.page ++;
        }
        sendRequest(RetrofitFactory.getInstance().queryMessage(getRequestBody(bean, 1)), new BaseObserver<List<QueryMessageModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryMessageModel> queryAssessmentMessageModels) {
                initData(queryAssessmentMessageModels, isRefresh);
            }

            @Override
            protected void onFailure(String msg) {
                // Moves the page back after a failed load, so the next attempt asks for the
                // same page again. For example, page 3 fails, the page returns to 2, and the retry
                // asks for 3.
                bean.page = previousPage;
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure","");
            }

            // Errors thrown during the request restore the page the same way as a reported failure
            // and also send load_failure.
            @Override
            public void onError(Throwable e) {
                bean.page = previousPage;
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure","");
            }
        }, true);
    }

    /**
     * A refresh empties the list before anything else, so an empty refresh result ends in no_data,
     * while an empty next page after earlier results ends in no_more. For example, two pages of 10
     * then an empty page leaves 20 rows and sends no_more.
     */
    private void initData(List<QueryMessageModel> queryAssessmentMessageModels, boolean isRefresh) {
        if (isRefresh) {
            queryAssessmentMessageModelList.clear();
        }
        if (!CommonUtils.IsNull(queryAssessmentMessageModels)) {
            queryAssessmentMessageModelList.addAll(queryAssessmentMessageModels);
            my_FaSheQi.SendDircetive("load_success", null);
        } else {
            if (queryAssessmentMessageModelList.size() > 0) {
                my_FaSheQi.SendDircetive("no_more", null);
            } else {
                my_FaSheQi.SendDircetive("no_data", null);
            }
        }
    }

    /**
     * Sends the given record state for one message and ignores the reply; the local model is not
     * changed.
     */
    public void updateMessageState(QueryMessageModel model, String record_state) {
        ReqUpdateMessageState bean = new ReqUpdateMessageState();
        bean.record_state = record_state;
        bean.msg_id = model.msg_id;
        sendRequest(RetrofitFactory.getInstance().updateMessageState(getRequestBody(bean, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {

            }
        }, false);
    }

    public void updateBatchMessageStateAll(String projectId, String msg_type_code, String business_type_code) {
        ReqUpdateBatchMessageStateAll bean = new ReqUpdateBatchMessageStateAll();
        bean.project_id = projectId;
        bean.msg_type = msg_type_code;
        bean.business_type = business_type_code;
        sendRequest(RetrofitFactory.getInstance().updateBatchMessageStateAll(getRequestBody(bean, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                // The RefreshMessageEvent is posted before READ_ALL_DATE is sent;
                // queryAssessmentMessageModelList itself is not altered here.
                EventBus.getDefault().post(new RefreshMessageEvent(false));
                my_FaSheQi.SendDircetive("READ_ALL_DATE", null);
            }
        }, true);
    }

    public void removeMsgList(List<QueryMessageModel> delQueryMessageModelList) {
        List<String> ids = new ArrayList<>();
        for (QueryMessageModel messageModel : delQueryMessageModelList) {
            ids.add(messageModel.msg_id);
        }
        ReqDeleteBatchMessage bean = new ReqDeleteBatchMessage();
        bean.msg_id.addAll(ids);
        // The ids are taken from the passed models; on an empty selection an error message is
        // shown and no request is sent.
        if (CommonUtils.IsNull(bean.msg_id)) {
            mActivity.showErrorWithStatus("请选择要删除的消息");
            return;
        }
        sendRequest(RetrofitFactory.getInstance().deleteBatchMessage(getRequestBody(bean, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                // Only after the server confirms are the same model objects removed from the local
                // list, so a failed delete leaves the list as it was.
                queryAssessmentMessageModelList.removeAll(delQueryMessageModelList);
                my_FaSheQi.SendDircetive("SET_DELETE_SCUESS", "");
            }
        }, true);
    }
}
