/*
 * Builds the option lists for a repair event filter screen and turns the chosen options into a
 * FilterCondition. initData fills four fixed urgency options. sendRequest_getDepartments and
 * sendRequest_getEventTypes fetch departments and event types and pass them through parseData,
 * which appends options to mResultBean and notifies the screen with get_department or
 * get_eventType. Each list starts with an "all" entry that is selected by default and whose value
 * maps to an empty string. getSelectedItem reads the first selected entry of each list, so with no
 * change the condition carries empty values.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.eventbus.EventCenterInfoBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RepairFilterEventRequestBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestPuserBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventFilterEventTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.RepairFilterEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.RepairFilterEventBean.Department;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.RepairFilterEventBean.EventType;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.RepairFilterEventBean.Urgency;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

/** 报修过滤页面
 * 1. 获取事件类型详情
 */

public class RepairFilterEventViewModel extends Base_ViewModel {

    /**
     * Internal selectors for parseData, kept apart from the LaunchCommand strings sent to the
     * screen.
     */
    private static final int GET_EVENT_TYPE = 0;
    private static final int GET_DEPARTMENT = 1;


    /**
     * Holds the urgency, department and event type options; getSelectedItem reads their isSelected
     * flags.
     */
    public RepairFilterEventBean mResultBean = new RepairFilterEventBean();
    //构造
    public RepairFilterEventViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    /**
     * 初始化
     */
    public void initData() {

        //urgency 初始化
        Urgency all = new Urgency();
        // The all entry starts selected, so with no other selection getSelectedItem yields an
        // empty urgency. Options are appended, so a second initData call adds a second set of
        // four.
        all.name = "全部";
        all.isSelected = true;
        mResultBean.urgencies.add(all);

        Urgency low = new Urgency();
        low.name = "低";
        mResultBean.urgencies.add(low);

        Urgency mid = new Urgency();
        mid.name = "中";
        mResultBean.urgencies.add(mid);

        Urgency high = new Urgency();
        high.name = "高";
        mResultBean.urgencies.add(high);

    }

    /**
     * 发送Request，获取科室详情
     */
    public void sendRequest_getDepartments() {
        // Unlike the event type request, success here sends no hide_progressbar command.
        sendRequest(RetrofitFactory.getInstance().getDepartments(getRequestBody(new RepairFilterEventRequestBean.QueryDepartment(),1)), new BaseObserver<List<EventFilterEventTypeBean.Content>>(mActivity) {

            @Override
            protected void onSuccess(List<EventFilterEventTypeBean.Content> contents) {
                parseData(GET_DEPARTMENT,contents);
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
        },false);
    }


    /**
     * 发送Request，获取事件类型详情
     */
    public void sendRequest_getEventTypes() {
        sendRequest(RetrofitFactory.getInstance().getEventType(getRequestBody(new RequestPuserBean(),0)), new BaseObserver<List<EventFilterEventTypeBean.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<EventFilterEventTypeBean.Content> contents) {
                parseData(GET_EVENT_TYPE,contents);
                // Sent after parseData, so the screen receives get_eventType before
                // hide_progressbar.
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

    /**解析数据
     *
     * @param TYPE 解析的类型
     */
    public void parseData(int TYPE, List<EventFilterEventTypeBean.Content> contents) {
        // Any other TYPE value changes nothing and sends no command.
        switch (TYPE) {
            case GET_EVENT_TYPE:
                parseEventType(contents);
                my_FaSheQi.SendDircetive(LaunchCommand.GET_EVENT_TYPE,null);
                break;
            case GET_DEPARTMENT:
                parseDepartment(contents);
                my_FaSheQi.SendDircetive(LaunchCommand.GET_DEPARTMENT,null);
                break;
        }
    }

    private void parseDepartment(
            List<EventFilterEventTypeBean.Content> contents) {
        // Starting at -1 prepends one all entry, so n server items give n + 1 options. For
        // example, 3 departments become 4 entries with the all entry at index 0. Entries are
        // appended, so repeated calls add duplicates.
        for (int i = -1; i < contents.size(); i++) {
            Department department = new Department();
            if (i == -1) {//设置全部选项
                department.isSelected = true;
                department.name = "全部";
                department.obj_id = "";
            } else {
                department.name = contents.get(i).obj_name;
                department.obj_id = contents.get(i).obj_id;
            }
            mResultBean.departments.add(department);
        }
    }

    private void parseEventType(List<EventFilterEventTypeBean.Content> contents) {
        // Same layout as parseDepartment: index -1 adds the selected all entry with an empty
        // obj_id, then one entry follows per server item.
        for (int i = -1; i < contents.size(); i++) {
            EventType eventType = new EventType();
            if (i == -1) {//设置全部选项
                eventType.isSelected = true;
                eventType.name = "全部";
                eventType.obj_id = "";
            } else {
                eventType.name = contents.get(i).obj_name;
                eventType.obj_id = contents.get(i).obj_id;
            }
            mResultBean.eventTypes.add(eventType);
        }
    }

    /**
     * 从结构体中取出选择的数据变成FilterCondition结构体提供给EventBus传递
     * @return FilterCondition结构体
     */
    public EventCenterInfoBus.FilterCondition getSelectedItem() {

        EventCenterInfoBus.FilterCondition filterCondition = new EventCenterInfoBus.FilterCondition();

        //获取department
        for (int i = 0; i < mResultBean.departments.size(); i++) {
            if (mResultBean.departments.get(i).isSelected) {
                filterCondition.deptId = mResultBean.departments.get(i).obj_id;
                break;
            }
        }

        //获取urgency
        for (int i = 0; i < mResultBean.urgencies.size(); i++) {
            // Urgency is sent by its display name. For example, selecting the low entry sends its
            // name 低, while the all entry is turned into an empty string below.
            if (mResultBean.urgencies.get(i).isSelected) {
                filterCondition.urgency = mResultBean.urgencies.get(i).name;
                if (filterCondition.urgency.equals("全部")) {
                    filterCondition.urgency = "";
                }
                break;
            }
        }

        //获取eventType
        for (int i = 0; i < mResultBean.eventTypes.size(); i++) {
            if (mResultBean.eventTypes.get(i).isSelected) {
                // The all entry's obj_id is already empty, so no name check is needed here.
                filterCondition.eventType = mResultBean.eventTypes.get(i).obj_id;
                break;
            }
        }

        // Logs the built condition each time it is requested.
        MyLog.e(filterCondition.toString());

        return filterCondition;
    }

    public static class LaunchCommand {
        public static final String GET_EVENT_TYPE = "get_eventType";
        public static final String GET_DEPARTMENT = "get_department";
    }
}
