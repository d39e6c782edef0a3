/*
 * Serves each repair list fragment. It holds one request bean for the event list, pages through
 * open or closed events, and flattens the results into the inherited data_Array as cells.
 * initRequestBean sets the filters. sendRequest or sendRequest_close then resets the page to 1 or
 * advances it by one before posting. On success the handlers store the response and call dealData
 * or dealData_close, which report load_success, no_more or no_data through my_FaSheQi, followed by
 * hide_progressbar; failures send load_failure. Both paths share mRequestBean and data_Array,
 * including the page counter.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestQueryNoReadCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventListCloseBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

/** 维修页面的每一个Fragment共用的ViewModel
 */

public class RepairListFragmentViewModel extends Base_ViewModel {

    /**
     * Latest open-event response; only its first element is read.
     */
    private List<EventListBean.Content> mEventListBean = new ArrayList<>();
    private List<EventListCloseBean.Content> mEventListCloseBean = new ArrayList<>();

    /**
     * Shared by sendRequest and sendRequest_close, which both post this same bean.
     */
    public RequestEventListBean mRequestBean = new RequestEventListBean();
    private RequestQueryNoReadCountBean mQueryNoReadRequestBean = new RequestQueryNoReadCountBean();
 
    //构造
    public RepairListFragmentViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    public void initRequestBean(boolean isAll, String eventState, String eventType,
                                String urgency, String deptId, int page,boolean isClose,String project_id) {
        // The page set here is replaced by the next send call, which sets it to 1 or increments
        // it.
        mRequestBean.page = page;
        mRequestBean.eventState = eventState;
        mRequestBean.person_id = Constant.person_id;

        if (isClose) {
            mRequestBean.projectId = Constant.project_id;
        }else {
            if (isAll) {
                mRequestBean.projectId = null;
            } else {
                //eventState为"2"时置projectId为空
                if ("2".equals(eventState)) {
                    mRequestBean.projectId = null;
                } else {
                    mRequestBean.projectId = Constant.project_id;
                }
            }
        }

        mRequestBean.projectId = project_id;

        mRequestBean.eventType = eventType;
        mRequestBean.urgency = urgency;
        mRequestBean.deptId = deptId;

        mQueryNoReadRequestBean.projectId = Constant.project_id;
    }

    /**
     * 发送Request，获取EventList
     * @param isLoadMore 是否是向下加载更多
     */
    public void sendRequest(final boolean isLoadMore) {
        // A fresh load restarts at page 1 and a load more increments. For example, after pages 1
        // and 2, a third load more requests page 3.
        if (!isLoadMore) {
            mRequestBean.page = 1;
        }else {
            mRequestBean.page++;
        }
        sendRequest(RetrofitFactory.getInstance().getEventList(getRequestBody(mRequestBean,0)), new BaseObserver<List<EventListBean.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<EventListBean.Content> t) {
                mEventListBean = t;
                dealData(isLoadMore);
                my_FaSheQi.SendDircetive("hide_progressbar",null);
            }

            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure",null);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                my_FaSheQi.SendDircetive("load_failure",null);
            }
        },true);
    }

    private void dealData(boolean isLoadMore) {
        // Existing cells are kept on load more, so the new page appends below them.
        if (!isLoadMore) {
            data_Array.clear();
        }
        // Three outcomes are possible. An empty response or empty inner contents gives no_more
        // when cells already exist and no_data otherwise; anything else adds cells and sends
        // load_success with isLoadMore.
        if (mEventListBean.size() > 0) {
            if (CommonUtils.IsNull(mEventListBean.get(0).contents)) {
                if (data_Array.size() > 0) {
                    my_FaSheQi.SendDircetive("no_more",null);
                }else {
                    my_FaSheQi.SendDircetive("no_data",null);
                }
            }else {
                for (int i = 0; i < mEventListBean.get(0).contents.size(); i++) {

                    // Each project's name and id are copied onto its child items, so a flat cell
                    // still knows its project.
                    String project_name = mEventListBean.get(0).contents.get(i).projectName;//获取projectName
                    String project_id = mEventListBean.get(0).contents.get(i).projectId;

                    for (int k = 0; k < mEventListBean.get(0).contents.get(i).contents.size(); k++) {

                        // total arrives as a string; a value that is not a number throws
                        // NumberFormatException here.
                        int total = Integer.parseInt(mEventListBean.get(0).contents.get(i).total);
                        int eachProjectTotal = mEventListBean.get(0).contents.get(i).contents.size();

                        EventListBean.Content.Contents.Contents_Child contents = mEventListBean.get(0).contents.get(i).contents.get(k);
                        //把projectName,projectId传给contents
                        contents.projectName = project_name;
                        contents.projectId = project_id;

                        // isLast marks only the final child of a project whose total equals the
                        // number of children received. For example, total 3 with 3 children flags
                        // the third, while total 5 with 3 children flags none.
                        if ((k == eachProjectTotal - 1) &&(total == eachProjectTotal)) {
                            contents.isLast = true;
                        }else {
                            contents.isLast = false;
                        }
                        data_Array.add(new Universal_Cell_Class().set_Cell_Value(contents));
                    }
                }
                my_FaSheQi.SendDircetive("load_success",isLoadMore);
            }
        }else { //如果数据量为0，结束加载
            if (data_Array.size() > 0) { //这个判断是因为如果一页数据剛好加载完毕，仍然会加载下一页；
                my_FaSheQi.SendDircetive("no_more",null);
            }else {
                my_FaSheQi.SendDircetive("no_data",null);
            }
        }
    }

    /**
     * 获取关闭事件列表
     * @param isLoadMore
     */
    public void sendRequest_close(final boolean isLoadMore) {
        // Uses the same page counter as the open list, so switching lists without a fresh load
        // continues from the other list's page.
        if (!isLoadMore) {
            mRequestBean.page = 1;
        }else {
            mRequestBean.page++;
        }
        sendRequest(RetrofitFactory.getInstance().getEventList_close(getRequestBody(mRequestBean,0)), new BaseObserver<List<EventListCloseBean.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<EventListCloseBean.Content> list) {
                mEventListCloseBean = list;
                dealData_close(isLoadMore);
                my_FaSheQi.SendDircetive("hide_progressbar",null);
            }

            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure",null);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                my_FaSheQi.SendDircetive("load_failure",null);
            }
        },true);
    }

    /**
     * Same outcomes as dealData, but each closed event becomes a cell directly, without project
     * fields or isLast.
     */
    private void dealData_close(boolean isLoadMore) {
        if (!isLoadMore) {
            data_Array.clear();
        }
        if (mEventListCloseBean.size() > 0) {
            if (CommonUtils.IsNull(mEventListCloseBean.get(0).contents)) {
                if (data_Array.size() > 0) {
                    my_FaSheQi.SendDircetive("no_more",null);
                }else {
                    my_FaSheQi.SendDircetive("no_data",null);
                }
            }else {
                for (int i = 0; i < mEventListCloseBean.get(0).contents.size(); i++) {
                    data_Array.add(new Universal_Cell_Class().set_Cell_Value(mEventListCloseBean.get(0).contents.get(i)));
                }
                my_FaSheQi.SendDircetive("load_success",isLoadMore);
            }
        }else { //如果数据量为0，结束加载
            if (data_Array.size() > 0) { //这个判断是因为如果一页数据剛好加载完毕，仍然会加载下一页；
                my_FaSheQi.SendDircetive("no_more",null);
            }else {
                my_FaSheQi.SendDircetive("no_data",null);
            }
        }
    }

    public static class LaunchCommand {
        public static final String GET_UNREAD_SUCCESS = "get_unread_success";
    }
}
