/*
 * Backs the event-correction form. initData keeps the server's field list as mResultBean and
 * copies projectId, systemClass, supplierClass and askStartTime values into fields. It turns each
 * field whose modifyFlag is "1" or "2" into a cell typed by its modifyType. The eventContent
 * field's map supplies the eventContent, startTime and endTime settings of other fields. The
 * urgency and major lookups cache their first successful result, so later calls resend the cached
 * list under the same directive without a request. isNull checks the cells before submission and
 * reports the first problem through showFail.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.EndTime;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.RequestQueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.StartTime;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryUrgenciesByTypeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request.ReqQueryGeneralDictByKey;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 修正事件 ViewModel
 */
public class ReCorrectEventViewModel extends Base_ViewModel {
    /**
     * 请求实体类，在构造方法中设置eventTypeId
     */
    private RequestQueryCreateFieldsBean mRequestBean = new RequestQueryCreateFieldsBean();
    /**
     * systemClass and supplierClass are filled by initData from the matching field values. They
     * stay null when that field is absent or its value is null.
     */
    public String systemClass;

    public String supplierClass;
    /**
     * 要求开始时间
     */
    public String askStartTime;

    /**
     * 构造方法
     */
    public ReCorrectEventViewModel(BaseViewModelInterface my_FaSheQi, FatherActivity mActivity, String eventTypeID) {
        super(my_FaSheQi, mActivity);
        // eventTypeId is the only field set on the request bean, and sendRequest_queryUrgency
        // posts that bean.
        mRequestBean.eventTypeId = eventTypeID;
    }

    private String projectId;

    /**
     * This is null until initData sees a projectId field with a non-null value. A later field with
     * the same key overwrites an earlier one.
     */
    public String getProjectId() {
        return projectId;
    }

    public void initData(ArrayList<QueryCreateFieldsBean> data) {
        // mResultBean is assigned before the loop because getEventContent reads it during this
        // call. Assigning it later would make those lookups see the previous list or null.
        mResultBean = data;
        this.data_Array.clear();
        for (int i = 0; i < data.size(); i++) {
            // Values are cast to String, so a non-string value throws ClassCastException, which
            // nothing here catches.
            if ("projectId".equals(data.get(i).returnFieldKey)&&data.get(i).returnFieldValue!=null) {
                projectId = (String)data.get(i).returnFieldValue;
            }
            if ("systemClass".equals(data.get(i).returnFieldKey)&&data.get(i).returnFieldValue!=null) {
                systemClass = (String)data.get(i).returnFieldValue;
            }
            if ("supplierClass".equals(data.get(i).returnFieldKey)&&data.get(i).returnFieldValue!=null) {
                supplierClass = (String)data.get(i).returnFieldValue;
            }
            if ("askStartTime".equals(data.get(i).returnFieldKey)&&data.get(i).returnFieldValue!=null) {
                askStartTime = (String)data.get(i).returnFieldValue;
            }
            // getEventContent scans the whole list, so this works wherever the eventContent field
            // sits in the order.
            if("eventContent".equals(data.get(i).returnFieldKey)){
                Map<String,Object> result = getEventContent();
                if(result!=null){
                    data.get(i).eventContent = result;
                }
            }
            // Fields with any other modifyFlag stay in mResultBean but get no cell. A null
            // modifyFlag throws here, and a null returnFieldKey throws at the equals calls below.
            if (data.get(i).modifyFlag.equals("1") || data.get(i).modifyFlag.equals("2")) {//如果该字段可以展示
                this.data_Array.add(new Universal_Cell_Class().set_Cell_Value(data.get(i)).set_Cell_Type(data.get(i).modifyType));
                // T_object and T_image fields get fixed display names in place of the server's
                // fieldName.
                if ("T_object".equals(data.get(i).createType)) {
                    data.get(i).fieldName = "关联对象";
                }
                if ("T_image".equals(data.get(i).createType)) {
                    data.get(i).fieldName = "图片";
                }
                if(data.get(i).returnFieldKey.equals("askStartTime")){//要求开始时间
                    // Only the startTime "type" is copied, through toString. For an eventContent
                    // of {"startTime":{"type":"A"}}, the field's startTime.type becomes "A".
                    Map<String,Object> map = getEventContent();
                    if(map!=null&&map.get("startTime")!=null){
                        Map<String,Object> map1 =  (Map<String,Object>)map.get("startTime");
                        StartTime startTime = new StartTime();
                        if(map1!=null&&map1.get("type")!=null){
                            startTime.type = map1.get("type").toString();
                        }
                        data.get(i).startTime = startTime;
                    }
                }

                if(data.get(i).returnFieldKey.equals("askEndTime")){//要求结束时间
                    Map<String,Object> map = getEventContent();
                    if(map!=null&&map.get("endTime")!=null){
                        // day, hour and type are each copied when present, and each is cast to
                        // String rather than converted with toString as startTime is.
                        Map<String,Object> map1 =  (Map<String,Object>)map.get("endTime");
                        EndTime endTime = new EndTime();
                        if(map1!=null){
                            if(map1.get("day")!=null){
                                endTime.day = (String) map1.get("day");
                            }
                            if(map1.get("hour")!=null){
                                endTime.hour = (String) map1.get("hour");
                            }
                            if(map1.get("type")!=null){
                                endTime.type =(String) map1.get("type");
                            }
                        }

                        data.get(i).endTime = endTime;
                    }
                }

            }
        }
    }

    public ArrayList<QueryCreateFieldsBean> mResultBean;

    /**
     * Returns the first eventContent field with a non-null value, cast to a map. It returns null
     * before initData has run or when no such field exists.
     */
    private Map<String,Object> getEventContent(){
        if(mResultBean == null){
            return null;
        }
        for(int i = 0;i<mResultBean.size();i++){
            if(mResultBean.get(i).returnFieldValue != null && ("eventContent").equals(mResultBean.get(i).returnFieldKey)){
                return (Map<String,Object>) mResultBean.get(i).returnFieldValue;
            }
        }
        return null;
    }


    /**
     * Returns the stored list itself, so changes made by callers are seen by isNull,
     * getEventContent and getItemBeanById.
     */
    public ArrayList<QueryCreateFieldsBean> getResultBean() {
        return mResultBean;
    }

    private List<QueryUrgenciesByTypeIdModel> mList_urgency;
    /**
     * 请求    ：  根据事件分类ID 查询紧急程度
     */
    public void sendRequest_queryUrgency() {
        // The cached list is set only in onSuccess. A failed request leaves it null, so the next
        // call sends the request again. Failure handling comes from BaseObserver alone.
        if (mList_urgency == null) {
            sendRequest((RetrofitFactory.getInstance().queryUrgenciesByTypeId(getRequestBody(mRequestBean, 1))), new BaseObserver<List<QueryUrgenciesByTypeIdModel>>(mActivity) {
                @Override
                protected void onSuccess(List<QueryUrgenciesByTypeIdModel> beans) {

                    mList_urgency = beans;
                    my_FaSheQi.SendDircetive("success_query_urgency", mList_urgency);

                }
            }, true);
        } else {
            my_FaSheQi.SendDircetive("success_query_urgency", mList_urgency);
        }
    }


    /**
     * Returns true when submission must be blocked, after showing the reason. Every cell must hold
     * a QueryCreateFieldsBean, as initData builds them, because of the cast below. A phone value
     * of 10 characters is rejected, and 11 to 13 characters pass. Required fields are skipped when
     * fieldValue is "提交后立即开始" or the key is pictures or files.
     */
    public boolean isNull() {
        if (CommonUtils.IsNull(this.data_Array)) {
            mActivity.showFail("接口拉取失败");
            return true;
        }

        for (int i = 0; i < this.data_Array.size(); i++) {
            QueryCreateFieldsBean model = (QueryCreateFieldsBean) this.data_Array.get(i).cell_Value;
            //检查手机号长度
            if ("contactPhone".equals(model.returnFieldKey) && !CommonUtils.IsNull(model.returnFieldValue)) {
                if (model.returnFieldValue.toString().length() < 11 || model.returnFieldValue.toString().length() > 13) {
                    mActivity.showFail("请输入正确的手机号");
                    return true;
                }
            }
            //如果字段是必填项则检查是否有值
            if ("1".equals(model.modifyRequireFlag)&&
                    !("提交后立即开始".equals(model.fieldValue)
                            ||"pictures".equals(model.returnFieldKey)
                            ||"files".equals(model.returnFieldKey))) {
                if(CommonUtils.IsNull(model.returnFieldValue)){
                    mActivity.showFail("请填写" + model.fieldName);
                    return true;
                }
            }
        }
        return false;
    }


    private List<OrderTypeModel.Content> mList_major;

    public void sendRequest_queryMajor() {
        if (mList_major == null) {
            // Like the urgency lookup, this caches only on success, and every call sends
            // "success_query_major".
            sendRequest((RetrofitFactory.getInstance().queryGeneralDictByKey(getRequestBody(new ReqQueryGeneralDictByKey(), 1))), new BaseObserver<List<OrderTypeModel.Content>>(mActivity) {
                @Override
                protected void onSuccess(List<OrderTypeModel.Content> contents) {
                    mList_major = contents;
                    my_FaSheQi.SendDircetive("success_query_major", mList_major);
                }
            }, true);
        } else {
            my_FaSheQi.SendDircetive("success_query_major", mList_major);
        }
    }


    /**
     * A linear search that returns the first field whose returnFieldKey equals the argument.
     * mResultBean must already be set by initData, or size() throws.
     */
    private QueryCreateFieldsBean getItemBeanById(String startID) {
        if (mResultBean.size() > 0) {
            for (int i = 0; i < mResultBean.size(); i++) {
                QueryCreateFieldsBean bean = mResultBean.get(i);
                if (bean.returnFieldKey.equals(startID)) {
                    return bean;
                }
            }
        }
        return null;
    }
}
