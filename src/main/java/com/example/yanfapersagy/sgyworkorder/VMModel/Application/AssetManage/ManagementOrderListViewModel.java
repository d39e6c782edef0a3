/*
 * Loads data for the asset-management screens and reports each outcome to the listener as a
 * directive string sent through my_FaSheQi, keeping rows in the inherited data_Array as
 * Universal_Cell_Class cells. queryEquipRelWorkOrder pages a work-order list through the shared
 * param bean, whose page counter lives on between calls, and initUIData turns each page into
 * "cell1" rows. The six detail queries (equipment, space, system, shaft, floor, building) each
 * clear the list, put one "cell1" header built from the object's details at the top, then chain
 * into queryAliveWoForProject, which appends "cell2" work-order rows and only then signals
 * load_success. querySiteSnBySpaceId chains a site lookup, a fresh login for a token and the
 * opening of a web page.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.AssetManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.emergency.EmergencyActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryBuildInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryEquipDynamicDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryFloorByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryShaftByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QuerySiteSnBySpaceIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QuerySpaceDynamicDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QuerySystemPublicInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.ReqQueryBuildInfo;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.ReqQueryFloorById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.ReqQueryShaftById;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.ReqQuerySystemPublicInfo;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.ReqQueryAliveWoForProject;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.RequestEquipPublicInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.RequestEquipRelWorkOrderModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.RequestSpaceInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.EquipRelWorkOrderModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资产管理——工单列表VM
 * */

public class ManagementOrderListViewModel extends Base_ViewModel {

    public static final String LOAD_SCCUESS_DOWM = "LOAD_SCCUESS_DOWM";
    public static final String LOAD_SCCUESS_NO_DATA = "LOAD_SCCUESS_NO_DATA";

    public ManagementOrderListViewModel(BaseViewModelInterface target, FatherActivity mActivity) {
        super(target, mActivity);
    }

    /**
     * Kept as one instance for the life of the view model so that the page counter carries over
     * from one queryEquipRelWorkOrder call to the next; each call rewrites the fields it sets
     * before sending.
     */
    public final RequestEquipRelWorkOrderModel param = new RequestEquipRelWorkOrderModel();
    /**
     * @param order_type 工单类型
     * @param urgency 紧急程度
     * @param person_id 工单经办人
     */
    public void queryEquipRelWorkOrder(String project_id, String equip_id, String order_type, String order_state, String from_time, String to_time, String search, int page_size, boolean isRefresh, String urgency, String person_id) {

        // Every filter is overwritten on each call, so passing null for an argument clears that
        // filter rather than keeping the value from the previous call.
        param.user_id=Constant.user_id;
        param.project_id=project_id;
        param.equip_id=equip_id;
        param.person_id=person_id;
        param.urgency=urgency;
        param.work_type=order_type;
        param.order_state=order_state;
        param.page_size=page_size;
        // The time range is only written when from_time is non-empty. Otherwise the range from the
        // previous call is cleared from the shared param.
        if(!TextUtils.isEmpty(from_time))
        {
            param.from_time=from_time;
            param.to_time=to_time;
        }
        else
        {
            param.from_time=null;
            param.to_time=null;
        }
        param.search=search;
        // A refresh restarts at page 1, while a load-more advances the counter before sending;
        // after pages 1 and 2 have loaded, the next load-more asks for page 3.
        if (isRefresh) {
            param.page=1;
        }
        else {
            param.page++;
        }
        sendRequest(RetrofitFactory.getInstance().queryEquipRelWorkOrder(getRequestBody(param,1)), new BaseObserver<List<EquipRelWorkOrderModel>>(mActivity) {
            @Override
            protected void onSuccess(List<EquipRelWorkOrderModel> models) {
                // isRefresh is passed through so initUIData knows whether to replace the rows or
                // append to them.
                initUIData(models,isRefresh);
            }

            @Override
            protected void onFailure(String msg) {
                // Undo the advance made for this load-more so a retry asks for the same page: with
                // page 2 loaded, a failed load-more moves the counter to 3 and back to 2, and the
                // next attempt requests 3 again.
                if(!isRefresh) param.page--;
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable throwable) {
                // Same rollback as onFailure for errors reported through onError, followed by the
                // same load_failure directive.
                if(!isRefresh) param.page--;
                super.onError(throwable);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        },true);
    }

    /**
     * Turns one page of results into list cells and picks the directive. Rows added lead to
     * load_success, while an empty or null page sends no_more when earlier rows remain and no_data
     * when the list is empty. A refresh that returns nothing has already cleared the list, so it
     * reports no_data; a load-more that returns nothing after 20 rows reports no_more.
     */
    private void initUIData(List<EquipRelWorkOrderModel> models, boolean isRefresh) {

        if(isRefresh)
        {
            // Clearing comes before the emptiness check, so an empty refresh leaves the screen
            // with no rows at all.
            data_Array.clear();
        }

        if(!CommonUtils.IsNull(models)) {
            for (int i = 0; i < models.size(); i++) {
                // Held in a final local so each cell's click delegate forwards its own row's
                // model, not the object the view passes in.
                final EquipRelWorkOrderModel myModel = models.get(i);
                Universal_Cell_Class myCell = new Universal_Cell_Class();
                // Cells are marked selectable and carry a delegate that relays whatever directive
                // string the view supplies, with this row's model as payload.
                myCell.set_Cell_Type("cell1").set_Is_Select(true).set_Cell_Value(myModel).set_Parameter(new AbsCellDelegate() {
                    @Override
                    public void cellClickFunction(String directiveString, Object object) {
                        my_FaSheQi.SendDircetive(directiveString, myModel);
                    }
                });
                data_Array.add(myCell);
            }

            my_FaSheQi.SendDircetive("load_success", "");

        }else
        {
            if(data_Array.size() > 0){
                my_FaSheQi.SendDircetive("no_more", null);
            }else{
                my_FaSheQi.SendDircetive("no_data", null);
            }
        }

    }


    public void queryEquipPublicInfo(String project_id,String obj_id,String order_type,String projectName) {
        // The list is emptied before the request, so the header added at position 0 on success
        // comes first and the work-order rows appended by queryAliveWoForProject follow it.
        data_Array.clear();

        RequestEquipPublicInfoModel modde=new RequestEquipPublicInfoModel();
        modde.user_id=Constant.user_id;
        modde.project_id=project_id;
        modde.equip_id=obj_id;

        sendRequest(RetrofitFactory.getInstance().queryEquipDynamicDetails(getRequestBody(modde,1)), new BaseObserver<QueryEquipDynamicDetailsModel>(mActivity) {
            @Override
            protected void onSuccess(QueryEquipDynamicDetailsModel equipPublicInfoModel) {
                // The caller's project name is stored on the response model so the header cell
                // carries it alongside the fetched details.
                equipPublicInfoModel.projectName=projectName;
                Universal_Cell_Class myCell = new Universal_Cell_Class();
                myCell.set_Cell_Type("cell1").set_Cell_Value(equipPublicInfoModel);
                data_Array.add(0,myCell);

                // The second request is sent only after the header is in place; load_success comes
                // from that chained call, so the screen is told once both parts are loaded.
                queryAliveWoForProject(project_id,obj_id,order_type);
            }
        },true);

    }


    /**
     * Fetches the live work orders for one object and appends each as a "cell2" row behind the
     * header. Every caller passes its object id here and it is sent as equip_id whatever the
     * object type; the person comes from Constant.person_id rather than from an argument.
     */
    private void queryAliveWoForProject(String project_id,String obj_id,String order_type){

        ReqQueryAliveWoForProject project=new ReqQueryAliveWoForProject();
        project.user_id=Constant.user_id;
        project.person_id=Constant.person_id;
        project.project_id=project_id;
        project.equip_id=obj_id;
        project.work_type=order_type;

        sendRequest(RetrofitFactory.getInstance().queryAliveWoForProject(getRequestBody(project,1)), new BaseObserver<ArrayList<GetCheckAssignExecuteListBean>>(mActivity) {
            @Override
            protected void onSuccess(ArrayList<GetCheckAssignExecuteListBean> models) {

                for (int i=0;i<models.size();i++){
                    Universal_Cell_Class myCell = new Universal_Cell_Class();
                    myCell.set_Cell_Type("cell2").set_Cell_Value(models.get(i));
                    data_Array.add(myCell);
                }

                // Sent after all rows are appended, ending the sequence that the detail query
                // started.
                my_FaSheQi.SendDircetive("load_success", null);
            }
        },true);

    }


    /**
     * Same header-then-work-orders sequence as queryEquipPublicInfo, keyed by space_id.
     */
    public void querySpaceDynamicDetails(String project_id, String space_id,String order_type ,String projectName) {
        data_Array.clear();

        RequestSpaceInfoModel model=new RequestSpaceInfoModel();
        model.user_id=Constant.user_id;
        model.project_id=project_id;
        model.space_id=space_id;

        sendRequest(RetrofitFactory.getInstance().querySpaceDynamicDetails(getRequestBody(model,1)), new BaseObserver<QuerySpaceDynamicDetailsModel>(mActivity) {
            @Override
            protected void onSuccess(QuerySpaceDynamicDetailsModel spaceInfoModel) {

                spaceInfoModel.projectName=projectName;

                Universal_Cell_Class myCell = new Universal_Cell_Class();
                myCell.set_Cell_Type("cell1").set_Cell_Value(spaceInfoModel);
                data_Array.add(0,myCell);

                queryAliveWoForProject(project_id,space_id,order_type);

            }

            @Override
            protected void onFailure(String msg) {
                // A failed header request reports the server message and never reaches
                // queryAliveWoForProject, so the list stays empty.
                my_FaSheQi.SendDircetive("load_failure", msg);
            }
        },true);
    }

    /**
     * Same sequence keyed by system_id; on failure the message is sent with load_failure and no
     * work orders are fetched.
     */
    public void querySystemPublicInfo(String project_id,String obj_id,String order_type,String projectName) {
        data_Array.clear();
        ReqQuerySystemPublicInfo model=new ReqQuerySystemPublicInfo();
        model.user_id=Constant.user_id;
        model.project_id=project_id;
        model.system_id=obj_id;

        sendRequest(RetrofitFactory.getInstance().querySystemPublicInfo(getRequestBody(model,1)), new BaseObserver<QuerySystemPublicInfoModel>(mActivity) {
            @Override
            protected void onSuccess(QuerySystemPublicInfoModel spaceInfoModel) {
                spaceInfoModel.projectName=projectName;

                Universal_Cell_Class myCell = new Universal_Cell_Class();
                myCell.set_Cell_Type("cell1").set_Cell_Value(spaceInfoModel);
                data_Array.add(0,myCell);

                queryAliveWoForProject(project_id,obj_id,order_type);


            }

            @Override
            protected void onFailure(String msg) {
                my_FaSheQi.SendDircetive("load_failure", msg);
            }
        },true);
    }

    /**
     * Same sequence keyed by shaft_id, with the same failure handling.
     */
    public void queryShaftById(String project_id,String obj_id,String order_type,String projectName) {
        data_Array.clear();
        ReqQueryShaftById model=new ReqQueryShaftById();
        model.user_id=Constant.user_id;
        model.project_id=project_id;
        model.shaft_id=obj_id;

        sendRequest(RetrofitFactory.getInstance().queryShaftById(getRequestBody(model,1)), new BaseObserver<QueryShaftByIdModel>(mActivity) {
            @Override
            protected void onSuccess(QueryShaftByIdModel spaceInfoModel) {
                spaceInfoModel.projectName=projectName;
                Universal_Cell_Class myCell = new Universal_Cell_Class();
                myCell.set_Cell_Type("cell1").set_Cell_Value(spaceInfoModel);
                data_Array.add(0,myCell);

                queryAliveWoForProject(project_id,obj_id,order_type);

            }

            @Override
            protected void onFailure(String msg) {
                my_FaSheQi.SendDircetive("load_failure", msg);
            }
        },true);
    }

    /**
     * Same sequence keyed by floor_id, with the same failure handling.
     */
    public void queryFloorById(String project_id,String obj_id,String order_type,String projectName) {
        data_Array.clear();
        ReqQueryFloorById model=new ReqQueryFloorById();
        model.user_id=Constant.user_id;
        model.project_id=project_id;
        model.floor_id=obj_id;

        sendRequest(RetrofitFactory.getInstance().queryFloorById(getRequestBody(model,1)), new BaseObserver<QueryFloorByIdModel>(mActivity) {
            @Override
            protected void onSuccess(QueryFloorByIdModel spaceInfoModel) {

                spaceInfoModel.projectName=projectName;
                Universal_Cell_Class myCell = new Universal_Cell_Class();
                myCell.set_Cell_Type("cell1").set_Cell_Value(spaceInfoModel);
                data_Array.add(0,myCell);

                queryAliveWoForProject(project_id,obj_id,order_type);

            }

            @Override
            protected void onFailure(String msg) {
                my_FaSheQi.SendDircetive("load_failure", msg);
            }
        },true);
    }

    /**
     * Same sequence for a building, which also sends obj_code as build_code next to the id.
     */
    public void queryBuildInfo(String project_id,String obj_id,String order_type,String projectName,String obj_code) {
        data_Array.clear();
        ReqQueryBuildInfo model=new ReqQueryBuildInfo();
        model.user_id=Constant.user_id;
        model.project_id=project_id;
        model.build_id=obj_id;
        model.build_code=obj_code;

        sendRequest(RetrofitFactory.getInstance().queryBuildInfo(getRequestBody(model,1)), new BaseObserver<QueryBuildInfoModel>(mActivity) {
            @Override
            protected void onSuccess(QueryBuildInfoModel spaceInfoModel) {

                spaceInfoModel.projectName=projectName;
                Universal_Cell_Class myCell = new Universal_Cell_Class();
                myCell.set_Cell_Type("cell1").set_Cell_Value(spaceInfoModel);
                data_Array.add(0,myCell);

                queryAliveWoForProject(project_id,obj_id,order_type);

            }

            @Override
            protected void onFailure(String msg) {
                my_FaSheQi.SendDircetive("load_failure", msg);
            }
        },true);
    }

    /**
     * 根据spaceId查询现场查勘信息，登录取得token后打开详情页
     * @param name 页面标题
     * @param id 空间id
     */
    public void querySiteSnBySpaceId(final String name, String id){
        // The space id is sent as a plain JSONObject rather than a request bean.
        JSONObject object = new JSONObject();
        try {
            object.put("space_id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().querySiteSnBySpaceId(getRequestBody(object,1)), new BaseObserver<Object>(mActivity) {
            @Override
            protected void onSuccess(final Object object) {
                // A second login with the stored account name and password is made to get an
                // access token for the web page.
                JSONObject params = new JSONObject();
                try {
                    params.put("loginName",Constant.name);
                    params.put("password",Constant.password);
                    params.put("loginDevice","Android");
                    params.put("longitude","");
                    params.put("latitude","");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Observable<BaseModel<List<UserContent2>>> o=RetrofitFactory.getInstance().login(getRequestBody(params,0));
                sendRequest(o, new BaseObserver<List<UserContent2>>(mActivity) {
                    @Override
                    protected void onSuccess(List<UserContent2> list) {
                        // The token is read from the first login entry only when the list, that
                        // entry and its resultTypeInfo all exist; otherwise the URL is built with
                        // the initial value.
                        String token = "";
                        if(!CommonUtils.IsNull(list) && list.get(0) != null && list.get(0).resultTypeInfo != null){
                            token = list.get(0).resultTypeInfo.accessToken;
                        }
                        // The first response is typed Object, so both a QuerySiteSnBySpaceIdModel
                        // and a Map form are read; with site_h5_url U, site_id 7 and token T the
                        // page opened is U?fieldId=7&token=T. Any other type opens nothing.
                        if(object instanceof  QuerySiteSnBySpaceIdModel){
                            QuerySiteSnBySpaceIdModel model = (QuerySiteSnBySpaceIdModel) object;
                            // mActivity.dismiss() is called only on these two branches, just
                            // before the page is launched.
                            mActivity.dismiss();
                            String url = model.site_h5_url+"?fieldId="+model.site_id+"&token="+token;
                            EmergencyActivity.launch(name,mActivity,url);
                        }else if(object instanceof  Map){
                            Map map = (Map)object;
                            mActivity.dismiss();
                            String url = map.get("site_h5_url").toString()+"?fieldId="+map.get("site_id").toString()+"&token="+token;
                            EmergencyActivity.launch(name,mActivity,url);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // Login errors are reported with the localized login-failure text rather
                        // than the raw message; the exception itself is only printed.
                        my_FaSheQi.SendDircetive("load_failure", MyApplication.getContext().getResources().getText(R.string.str_login_failure));
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // Server-side login failures get the same localized text, dropping msg.
                        my_FaSheQi.SendDircetive("load_failure", MyApplication.getContext().getResources().getText(R.string.str_login_failure));
                    }
                },false);
            }
        },true);
    }

}
