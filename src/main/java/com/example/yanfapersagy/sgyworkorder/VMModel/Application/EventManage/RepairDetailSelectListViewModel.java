/*
 * Loads a paged list of events for one project and event, keeps the accumulated results in
 * mList_contents, and rebuilds the inherited data_Array as selectable cells from them.
 * queryRepairList sends the request. On success it either replaces the stored list (page 1) or
 * appends the new page's inner contents to the first stored element. It then calls initUIData and
 * sends load_success with that element's total through my_FaSheQi. Failures and errors both send
 * load_failure, and a cell click forwards the clicked item to my_FaSheQi.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestClose_RepeatEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.Close_RepeatEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailSelectListViewModel extends Base_ViewModel {

    /**
     * Holds the server result. Only element 0 is read, and its contents list grows as later pages
     * arrive.
     */
    public List<Close_RepeatEventBean.Content> mList_contents = new ArrayList<>();

    //构造
    public RepairDetailSelectListViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }


    @Override
    public void initUIData() {
        // Cleared first because each call rebuilds every cell from the whole accumulated list,
        // earlier pages included.
        data_Array.clear();

        for (int i = 0; i < mList_contents.get(0).contents.size(); i++) {

            final Close_RepeatEventBean.Content.Contents myModel = mList_contents.get(0).contents.get(i);

            // Each row uses cell type cell4, is marked selected, and carries the item itself as
            // its value.
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4")
                    .set_Cell_Value(myModel)
                    .set_Parameter(new AbsCellDelegate() {
                        @Override
                        public void cellClickFunction(String functionName, Object params) {
                            // The captured item is sent instead of params, so the receiver gets
                            // the model of the clicked row.
                            my_FaSheQi.SendDircetive(functionName, myModel);
                        }
                    })
                    .set_Is_Select(true));

        }

    }


    /**
     * 查询维修事件列表
     */
    public void queryRepairList(String project_id,String event_id, final int page, int page_size) {

        RequestClose_RepeatEventBean request = new RequestClose_RepeatEventBean();
        request.projectId = project_id;
        request.eventId = event_id;
        request.page = ""+page;
        request.pageSize = ""+page_size;

        sendRequest(RetrofitFactory.getInstance().getCloseRepeatEvent(getRequestBody(request,0)), new BaseObserver<List<Close_RepeatEventBean.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<Close_RepeatEventBean.Content> list) {
                // Page 1 replaces the stored list. For example, page 3 with 10 new items appends
                // them to the 20 already held, giving 30 cells after initUIData.
                if (page == 1) {
                    mList_contents = list;
                } else {
                    for (int i = 0; i < list.get(0).contents.size(); i++) {
                        mList_contents.get(0).contents.add(list.get(0).contents.get(i));
                    }
                }

                initUIData();

                my_FaSheQi.SendDircetive("load_success",mList_contents.get(0).total);
            }

            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure","");
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                my_FaSheQi.SendDircetive("load_failure","");
            }
        },true);
    }


}
