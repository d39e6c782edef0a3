/*
 * Drives a repair event detail screen. It fetches one event's details, closes an event and marks a
 * record as read, and reports each outcome through my_FaSheQi as a string command. initRequestBean
 * must run before getEventDetails so that the request carries the wanted eventId. Detail loading
 * sends load_success with the raw content list, or load_failure with null on failure or error.
 * Closing sends update_success and marking sends has_read, and neither sends a failure command
 * from this class.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestEventDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestMarkRecordHasRead;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestUpdateEventStateBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

/**
 * 报修详情页面
 */
public class RepairDetailViewModel extends Base_ViewModel {

    /**
     * Reused for each getEventDetails call; only eventId is set in this class.
     */
    private RequestEventDetailsBean mRequestBean = new RequestEventDetailsBean();
    //构造
    public RepairDetailViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    /**
     * 初始化
     * @param eventId
     */
    public void initRequestBean(String eventId) {
        mRequestBean.eventId = eventId;
    }

    /**
     * Left empty because the detail handler passes the content list straight to the receiver
     * instead of building cells.
     */
    @Override
    public void initUIData() {

    }

    /**
     * 获取事件详情
     */
    public void getEventDetails() {
        sendRequest(RetrofitFactory.getInstance().getEventDetails(getRequestBody(mRequestBean,0)), new BaseObserver<List<EventDetailsBean.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<EventDetailsBean.Content> contents) {
                // The whole response list is forwarded unchanged, so the receiver does any
                // parsing.
                my_FaSheQi.SendDircetive("load_success",contents);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                my_FaSheQi.SendDircetive("load_failure",null);
            }

            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure",null);
            }
        },true);
    }

    /**
     * 关闭事件
     */
    public void sendRequest_closeEvent(RequestUpdateEventStateBean request) {
        // Only success is overridden here, so a failed close sends no command from this class.
        sendRequest(RetrofitFactory.getInstance().closeEvent(getRequestBody(request,0)), new BaseObserver<List<BaseModel.Nothing>>(mActivity) {
            @Override
            protected void onSuccess(List<BaseModel.Nothing> nothings) {
                my_FaSheQi.SendDircetive("update_success","");
            }
        },true);
    }

    /**
     * 设置标记为已阅
     * @param bean
     */
    public void sendRequest_hasRead(RequestMarkRecordHasRead bean) {
        sendRequest(RetrofitFactory.getInstance().sendHasRead(getRequestBody(bean,0)), new BaseObserver<List<BaseModel.Nothing>>(mActivity) {
            @Override
            protected void onSuccess(List<BaseModel.Nothing> nothings) {
                my_FaSheQi.SendDircetive(LaunchCommand.HAS_READ,"");
            }
        },true);
    }


    public static class LaunchCommand {

        /**
         * Command sent after a successful mark-read request.
         */
        public static final String HAS_READ = "has_read";
    }
}
