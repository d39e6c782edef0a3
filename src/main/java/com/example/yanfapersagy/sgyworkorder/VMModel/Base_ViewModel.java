/*
 * Builds and sends the work-order app's HTTP requests through RetrofitFactory and routes each
 * reply back to the screen. Every request body goes through getRequestBody, which serialises a
 * JSONObject, HashMap or bean and, for the first two, may add pd and phoneInfo. sendRequest then
 * optionally shows a loading HUD, runs the call on an io thread, delivers on the main thread and
 * binds the subscription to mActivity's lifecycle. Results reach callers in one of three ways: an
 * InternetDelegate when one is passed, a string key through my_FaSheQi.SendDircetive, or an
 * EventBus post. PushOrder and its private routing helper also edit shared state: the ACache list
 * of pending orders and the lists inside MyApplication's nowChoseOrderContent.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel;

import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PushBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.NetEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request.RequestQueryEventTypesForCreateBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QueryEventTypesForCreateBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Eventbus.MessageUnReadNumEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqQuerySubConfiguration;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Request.ReqQueryUnreadMessageTotal;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QuerySubConfigurationModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryUnreadMessageTotalModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderExceptionEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderExecuteListFinishEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.GetCurrentTimeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.OrderContentModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.ReqVerifyRoutingControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.OrderPlanModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.Request.PersonByPositionRequest;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.RequestBean.RequestQueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.GetOrderInfoReq;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.QueryPersonDetailByIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.Request.AddRoutingControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.RequestGetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.ApkVersionBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.AutoUpDateBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.ListWIllDoBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ACache;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ConfigFile;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SystemUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * VM的基类：发送网络请求，并通过指令发射器发送指令给V。
 */

public class Base_ViewModel implements NetEvent{
	
	/**
	 * Static, so a single list is shared by every instance and subclass for the life of the
	 * process.
	 */
	public static List<ListWIllDoBean> listWIllDoBeans = new ArrayList<>();

	/**
	 * Last network state seen, written by onNetChange and overwritten by isHaveInternet; the
	 * request methods below ask NetUtil directly instead of reading this field.
	 */
	public int netMobile;
	/**
	 * Shared Gson used by getRequestBody for beans and HashMaps; querySubConfiguration creates its
	 * own Gson instead.
	 */
	public Gson mGSon;
	/**
	 * Host activity: it supplies the loading and status HUD calls, the dialogs, and
	 * bindToLifecycle for every request, and each BaseObserver is built with it, so it must be set
	 * before any request method runs.
	 */
	public FatherActivity mActivity;

	/**
	 * String keys passed as the first argument of my_FaSheQi.SendDircetive. Several methods below
	 * send literal keys instead, such as hide_progressbar, load_failure and
	 * success_get_auto_update, so not every directive a receiver gets is listed here.
	 */
	public static class CommandLaunch{
		
		
		public static final String QUERY_FLOW_PLAN_SUCCESS = "queryFlowPlanById_success";
		public static final String QUERY_FLOW_PLAN_FAILURE = "queryFlowPlanById_failure";

		public static final String SAVE_ORDER_SUCCESS = "saveWorkOrder_success";
		public static final String SAVE_ORDER_FAILURE = "saveWorkOrder_failure";

		public static final String QUERY_PERSONLIST_SUCCESS = "queryPersonListByPositionIds_success";
		
		public static final String QUERY_ROUTING_CONTROL_SUCCESS = "queryRoutingControlId_success";
		public static final String QUERY_ROUTING_CONTROL_FAILURE = "queryRoutingControlId_failure";

		public static final String ADD_ROUTING_SUCCESS = "addRoutingControl_success";
		public static final String ADD_ROUTING_FAILURE = "addRoutingControl_failure";

		public static final String QUERY_ORDER_CONTNENT_SUCCESS = "getOrderContent_success";
		public static final String QUERY_ORDER_DETAIL_SUCCESS = "getOrderDetail_success";
		public static final String QUERY_ORDER_CONTNENT_FAILURE = "getOrderContent_failure";

		public static final String SUCCESS_GET_CHECK_TASK_NODE_LIST = "success_get_task_check_node_list";
		public static final String FAILURE_GET_CHECK_TASK_NODE_LIST = "failure_get_task_check_node_list";

		public static final String SUCCESS_GET_CHECK_ASSIGN_EXECUTE_COMMENT_LIST = "success_get_check_assign_execute_comment_list";
		public static final String FAILURE_GET_CHECK_ASSIGN_EXECUTE_COMMENT_LIST = "failure_get_check_assign_execute_comment_list";
		/**
		 * The value of ROUTING_CONTROL_TRUE is ROUTING_CONTROL_SUCCESS, not its own name, so match
		 * on the constant rather than on a literal copied from the field name.
		 */
		public static final String ROUTING_CONTROL_TRUE = "ROUTING_CONTROL_SUCCESS";
		public static final String ROUTING_CONTROL_FALSE = "ROUTING_CONTROL_FALSE";

		public static final String HISSUCCESSCE = "HISSUCCESSCE";
		public static final String QUERY_PERSON_DETAIL_BY_ID = "QUERY_PERSON_DETAIL_BY_ID";
		public static final String QUERY_PERSON_DETAIL_BY_ID_FAILURE = "QUERY_PERSON_DETAIL_BY_ID_FAILURE";

	}
	/*
	 * 指令发射器实现接口，给指定的类发指令
	 */
	public BaseViewModelInterface my_FaSheQi;
	
	
	


	
	/**
	 * Stores the directive target and host activity and creates the Gson used to serialise request
	 * bodies; nothing is sent until a request method is called.
	 */
	public Base_ViewModel(BaseViewModelInterface m,FatherActivity activity){
		my_FaSheQi = m;
		mGSon = new Gson();
		mActivity = activity;
	}
	

	
	/**
	 * Only caches the state pushed through NetEvent; no request is retried or cancelled here when
	 * it changes.
	 */
	@Override
	public void onNetChange(int netMobile) {
		this.netMobile = netMobile;
	}
	
	/**
	 *是否有网络 
	 * */
	public Boolean isHaveInternet(){
		// Reads the state from NetUtil afresh instead of trusting the cached netMobile, and stores
		// it back. Only the values 0 and 1 return true; any other value, including a negative one,
		// returns false.
		this.netMobile = NetUtil.getNetWorkState(MyApplication.getContext());
		Log.e("网络状态",netMobile+"");
		if(netMobile == 1||netMobile == 0){
			return true;
		}
		return false;
	}
	
	/**
	 * Public, mutable list of Universal_Cell_Class cells held on the instance; data_Arrays below
	 * holds a list of such lists.
	 */
	public ArrayList<Universal_Cell_Class> data_Array = new ArrayList<>();

	public ArrayList<List<Universal_Cell_Class>>data_Arrays = new ArrayList<>();



	
	/**
	 * 按计划实例id查询流程计划
	 * @param plan_id
	 */
	public void queryFlowPlanById(final String plan_id,boolean isNeedProgress) {
		// Any exception from put is swallowed with no log, so the request still goes out carrying
		// whichever keys were set before it.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_id", Constant.user_id);
			jsonObject.put("plan_id" ,plan_id);
		}catch (Exception e){
		}
		// Type 1 sends the body as application/json. On failure and error, BaseObserver's default
		// handling runs first and then QUERY_FLOW_PLAN_FAILURE is sent with an empty string, so
		// the view gets a failure directive either way.
		Observable<BaseModel<OrderPlanModel>> observable =
				RetrofitFactory.getInstance().queryFlowPlanById(getRequestBody(jsonObject,1));
		sendRequest(observable, new BaseObserver<OrderPlanModel>(mActivity){

			@Override
			protected void onSuccess(OrderPlanModel orderPlanModel) {
				my_FaSheQi.SendDircetive(CommandLaunch.QUERY_FLOW_PLAN_SUCCESS,orderPlanModel);
			}

			@Override
			protected void onFailure(String msg) {
				super.onFailure(msg);
				my_FaSheQi.SendDircetive(CommandLaunch.QUERY_FLOW_PLAN_FAILURE,"");

			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				my_FaSheQi.SendDircetive(CommandLaunch.QUERY_FLOW_PLAN_FAILURE,"");
			}
		},isNeedProgress);

	}

	/**
	 *	查询人员列表从 position接口  
	 **/
	public void queryPersonListByPositionIds(String project_id,String eventId,Duty duty,
											 final ArrayList<String> domain_list, String ask_start_time, String ask_end_time,
											 boolean wo_count_flag, final InternetDelegate delegate) {
		// Collects one position_id per next_route entry, in order. With a null duty, a null
		// next_route or an empty route list, the empty list is still sent, so the server receives
		// position_ids as an empty array.
		ArrayList<String > position_ids = new ArrayList<>();
		if (duty == null ||duty.next_route==null||duty.next_route.size()==0){

		}else {
			for (int i = 0; i < duty.next_route.size(); i++) {
				position_ids.add(duty.next_route.get(i).position_id);
			}
		}
		PersonByPositionRequest request = new PersonByPositionRequest();
		request.project_id = project_id;
		request.user_id = Constant.user_id;
		request.position_ids = position_ids;
		request.eventId = eventId;
		// filter_scheduling and limit_domain are copied only when duty exists; with a null duty
		// they keep whatever PersonByPositionRequest holds by default.
		if (duty != null) {
			request.filter_scheduling = duty.filter_scheduling;
			request.limit_domain = duty.limit_domain;
		}
		request.domain_list = domain_list;
		request.ask_start_time = ask_start_time;
		request.ask_end_time = ask_end_time;
		request.wo_count_flag = wo_count_flag;
		Observable<BaseModel<List<PersonByPosition>>> observable =
				RetrofitFactory.getInstance().queryPersonListByPositionIds(getRequestBody(request,1));
		// A non-null delegate takes every outcome and BaseObserver's default handling is skipped;
		// failures give it an empty string, not msg. Without a delegate, success sends
		// QUERY_PERSONLIST_SUCCESS, while failure and error only run the default handling and send
		// no directive. The loading HUD is always shown.
		sendRequest(observable, new BaseObserver<List<PersonByPosition>>(mActivity){

			@Override
			protected void onSuccess(List<PersonByPosition> personByPositions) {
				if(delegate!=null) {
					delegate.success(personByPositions);
					return;
				}
				my_FaSheQi.SendDircetive(CommandLaunch.QUERY_PERSONLIST_SUCCESS,personByPositions);
			}

			@Override
			protected void onFailure(String msg) {
				if(delegate!=null) {
					delegate.faile("");
					return;
				}
				super.onFailure(msg);
			}

			@Override
			public void onError(Throwable e) {
				if(delegate!=null) {
					delegate.Error("");
					return;
				}
				super.onError(e);
			}
		},true);
	}
	


	/**
	 * type picks the endpoint: appOrder and offLineOrder go to pushorder, robbingWorkOrder to
	 * robbingWorkOrder, and anything else, such as appEvent, to saveWorkOrderForEventAPP. type
	 * must not be null, since equals is called on it. All three replies are handled by the same
	 * observer below, which branches on pushBean.statusCode.
	 */
	public void PushOrder(final OrderContentModel pushOrderBean, final String type, final InternetDelegate delegate){
		Observable<BaseModel<PushBean>> observable;
		if (type.equals("appOrder") || type.equals("offLineOrder")){
			// When recommend_control_code is exactly execute, the push is handed to the private
			// queryRoutingControlId, which first looks up a routing control id and then posts to
			// pushorder itself; the return keeps this method from sending a second request.
			if ("execute".equals(pushOrderBean.recommend_control_code)){
				queryRoutingControlId(pushOrderBean,type,delegate);
				return;
			}
			observable = RetrofitFactory.getInstance().pushorder(getRequestBody(pushOrderBean, 1));

		}else if (type.equals("robbingWorkOrder")){
			observable = RetrofitFactory.getInstance().robbingWorkOrder(getRequestBody(pushOrderBean, 1));
 		}else {
			observable = RetrofitFactory.getInstance().saveWorkOrderForEventAPP(getRequestBody(pushOrderBean, 1));

		}
		// No loading HUD is shown here, since the last argument is false. Each statusCode below is
		// matched by string equality, so a null or unknown code falls through to the final else.
		sendRequest(observable, new BaseObserver<PushBean>(mActivity) {
			@Override
			protected void onSuccess(final PushBean pushBean) {

				// Status 1 dismisses the HUD and posts an exception event: CreateException for
				// appEvent, PauseException for appOrder, and nothing for the other types. Neither
				// the delegate nor my_FaSheQi is told in this branch.
				if ("1".equals(pushBean.statusCode)){
					mActivity.dismiss();
					if ("appEvent".equals(type)){
						EventBus.getDefault().post(new OrderExceptionEventBus.CreateException().setException(true));
					}else if ("appOrder".equals(type)){
						EventBus.getDefault().post(new OrderExceptionEventBus.PauseException().setException(true));
					}
				}else if ("2".equals(pushBean.statusCode)){
					new Thread(()->{
						// Runs on its own thread, apart from the main-thread callback. Only the
						// first cached order whose orderId matches pushBean.order_id is removed,
						// and the list is stored back.
						// Any exception, such as a null cached list, is printed and ignored.
						try {
							ArrayList<OrderContentModel> AllNeedSubmitOrder = (ArrayList<OrderContentModel>) ACache.get(MyApplication
								.getContext()).getAsObject(ConfigFile.CaCheString.AllNeedSubmitOrder.getName());

							for (int i = 0; i < AllNeedSubmitOrder.size(); i++) {
								if(AllNeedSubmitOrder.get(i).orderId.equals(pushBean.order_id)){
									AllNeedSubmitOrder.remove(i);
									break;
								}
							}
							ACache.get(MyApplication.getContext()).put(ConfigFile.CaCheString.AllNeedSubmitOrder.getName(), AllNeedSubmitOrder);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}).start();
					// The cache cleanup above runs in parallel with this dialog. For offLineOrder
					// no dialog appears; for every other type a non-cancelable single-button
					// dialog is shown whose button closes the activity and posts
					// OrderExecuteListFinishEvent.
					if (!(type.equals("offLineOrder"))){
					MyDialogViewSingle dialogViewSingle = new MyDialogViewSingle(mActivity) {
						@Override
						protected void onBottomClick() {
							dismiss();
							mActivity.finish();
							EventBus.getDefault().post(new OrderExecuteListFinishEvent());
						}
					};
					dialogViewSingle.setCancel(false);
					dialogViewSingle.show();
					dialogViewSingle.setButtonNotice("我知道了");
					dialogViewSingle.setContent("网络异常，请重新加载");
					}
				}else if ("3".equals(pushBean.statusCode)){
					// Status 3 removes the matching order from the ACache list in the same way as
					// status 2; then, except for offLineOrder, only an error status is shown and
					// the activity stays open.
					new Thread(()->{
						try {
							ArrayList<OrderContentModel> AllNeedSubmitOrder = (ArrayList<OrderContentModel>) ACache.get(MyApplication
									.getContext()).getAsObject(ConfigFile.CaCheString.AllNeedSubmitOrder.getName());

							for (int i = 0; i < AllNeedSubmitOrder.size(); i++) {
								if(AllNeedSubmitOrder.get(i).orderId.equals(pushBean.order_id)){
									AllNeedSubmitOrder.remove(i);
									break;
								}
							}
							ACache.get(MyApplication.getContext()).put(ConfigFile.CaCheString.AllNeedSubmitOrder.getName(), AllNeedSubmitOrder);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}).start();
					if (!(type.equals("offLineOrder"))) {
						mActivity.showErrorWithStatus("当前操作已失效");
					}
				}else if ("4".equals(pushBean.statusCode)){//物料未出库
					mActivity.dismiss();
					mActivity.showFail("申请物料还没有出库，无法进行提交");

					// For statuses 4, 5 and 6 the HUD is dismissed, a failure message is shown,
					// and the last element is dropped from each of three lists: woExecControls and
					// woExecRecord of nowChoseOrderContent, and the application's getWoExecRecord
					// list. Each list is trimmed only when CommonUtils.IsNull returns false for
					// it; for example a woExecRecord of 3 entries loses index 2 and keeps 2.
					// nowChoseOrderContent, workOrder and woBody must be non-null here.
					if (!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls)){
						MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.remove
								(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.size()-1);
					}
					if (!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord)){
						MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.remove
								(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.size()-1);

					}
					if (!CommonUtils.IsNull(MyApplication.getSelf().getWoExecRecord())){
						MyApplication.getSelf().getWoExecRecord().remove
								(MyApplication.getSelf().getWoExecRecord().size()-1);
					}
				}else if ("5".equals(pushBean.statusCode)){//维修内容为空
					mActivity.dismiss();
					mActivity.showFail("维修内容不能为空");
					if (!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls)){
						MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.remove
								(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.size()-1);
					}
					if (!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord)){
						MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.remove
								(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.size()-1);

					}
					if (!CommonUtils.IsNull(MyApplication.getSelf().getWoExecRecord())){
						MyApplication.getSelf().getWoExecRecord().remove
								(MyApplication.getSelf().getWoExecRecord().size()-1);
					}

				}else if ("6".equals(pushBean.statusCode)){//完工照片为空
					mActivity.dismiss();
					mActivity.showFail("完工照片不能为空");
					if (!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls)){
						MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.remove
								(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.size()-1);
					}
					if (!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord)){
						MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.remove
								(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.size()-1);
					}
					if (!CommonUtils.IsNull(MyApplication.getSelf().getWoExecRecord())){
						MyApplication.getSelf().getWoExecRecord().remove
								(MyApplication.getSelf().getWoExecRecord().size()-1);
					}

				}else {
					// Any other status, including a null one, counts as a successful save: the
					// delegate gets pushBean if present, otherwise SAVE_ORDER_SUCCESS carries it
					// to the view.
					if (delegate != null) {
						delegate.success(pushBean);
						return;
					}
					my_FaSheQi.SendDircetive(CommandLaunch.SAVE_ORDER_SUCCESS,pushBean);
				}
			}

			// With a delegate, the server message goes straight to it and BaseObserver's default
			// handling is skipped; without one, default handling runs and SAVE_ORDER_FAILURE
			// carries msg.
			@Override
			protected void onFailure(String msg) {
				if(delegate!=null) {
					delegate.faile(msg);
					return;
				}
				super.onFailure(msg);
				my_FaSheQi.SendDircetive(CommandLaunch.SAVE_ORDER_FAILURE,msg);
			}

			@Override
			public void onError(Throwable e) {
				if(delegate!=null) {
					delegate.Error("");
					return;
				}
				// A delegate, when present, has already received an empty-string Error. Without
				// one, a negative network state from NetUtil shows a success status and sends no
				// directive; otherwise default error handling runs and SAVE_ORDER_FAILURE is sent
				// with an empty string.
				if(NetUtil.getNetWorkState(MyApplication.getContext())<0){
					mActivity.showSuccessWithStatus("保存成功");
					return;
				}
				super.onError(e);
				my_FaSheQi.SendDircetive(CommandLaunch.SAVE_ORDER_FAILURE,"");
			}
		},false);
	}

	private void queryRoutingControlId(OrderContentModel pushOrderBean, final String type, final InternetDelegate delegate) {
		// Builds the lookup from the order being pushed: order_id comes from work_order.orderId,
		// while person_id and recommend_control_code come from the bean itself, so work_order must
		// be non-null.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_id",Constant.user_id);
			jsonObject.put("order_id",pushOrderBean.work_order.orderId);
			jsonObject.put("person_id",pushOrderBean.person_id);
			jsonObject.put("recommend_control_code",pushOrderBean.recommend_control_code);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Observable<BaseModel<List<RecommendControl>>> observable =
				RetrofitFactory.getInstance().queryRoutingControlId(getRequestBody(jsonObject,1));
		// No loading HUD. Only a successful lookup leads to the push; failure and error of this
		// lookup never reach the delegate or my_FaSheQi.
		sendRequest(observable, new BaseObserver<List<RecommendControl>>(mActivity){

			@Override
			protected void onSuccess(List<RecommendControl> recommendControls) {
				// With no routing controls returned, the same non-cancelable dialog as status 2 is
				// shown and nothing is pushed.
				if(CommonUtils.IsNull(recommendControls)){
					MyDialogViewSingle dialogViewSingle = new MyDialogViewSingle(mActivity) {
						@Override
						protected void onBottomClick() {
							dismiss();
							mActivity.finish();
							EventBus.getDefault().post(new OrderExecuteListFinishEvent());
						}
					};
					dialogViewSingle.setCancel(false);
					dialogViewSingle.show();
					dialogViewSingle.setButtonNotice("我知道了");
					dialogViewSingle.setContent("网络异常，请重新加载");
					return;
				}

				// Only the first control is used: for a reply [A, B], A's routing_control_id is
				// written into pushOrderBean before it is serialised, so the id travels in this
				// request.
				pushOrderBean.routing_control_id=recommendControls.get(0).routing_control_id;
				Observable<BaseModel<PushBean>> observable =
						RetrofitFactory.getInstance().pushorder(getRequestBody(pushOrderBean, 1));
				// Always posts to pushorder, whatever type is. The reply handling repeats
				// PushOrder's status branches and delegate rules, so the two paths behave alike
				// only while both copies match.
				sendRequest(observable, new BaseObserver<PushBean>(mActivity){

					@Override
					protected void onSuccess(final PushBean pushBean) {

						if ("1".equals(pushBean.statusCode)){
							mActivity.dismiss();
							if ("appEvent".equals(type)){
								EventBus.getDefault().post(new OrderExceptionEventBus.CreateException().setException(true));
							}else if ("appOrder".equals(type)){
								EventBus.getDefault().post(new OrderExceptionEventBus.PauseException().setException(true));
							}
						}else if ("2".equals(pushBean.statusCode)){
							new Thread(()->{
								try {
									ArrayList<OrderContentModel> AllNeedSubmitOrder = (ArrayList<OrderContentModel>) ACache.get(MyApplication
											.getContext()).getAsObject(ConfigFile.CaCheString.AllNeedSubmitOrder.getName());

									for (int i = 0; i < AllNeedSubmitOrder.size(); i++) {
										if(AllNeedSubmitOrder.get(i).orderId.equals(pushBean.order_id)){
											AllNeedSubmitOrder.remove(i);
											break;
										}
									}
									ACache.get(MyApplication.getContext()).put(ConfigFile.CaCheString.AllNeedSubmitOrder.getName(), AllNeedSubmitOrder);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}).start();
							if (!(type.equals("offLineOrder"))){
								MyDialogViewSingle dialogViewSingle = new MyDialogViewSingle(mActivity) {
									@Override
									protected void onBottomClick() {
										dismiss();
										mActivity.finish();
										EventBus.getDefault().post(new OrderExecuteListFinishEvent());
									}
								};
								dialogViewSingle.setCancel(false);
								dialogViewSingle.show();
								dialogViewSingle.setButtonNotice("我知道了");
								dialogViewSingle.setContent("网络异常，请重新加载");
							}
						}else if ("3".equals(pushBean.statusCode)){
							new Thread(()->{
								try {
									ArrayList<OrderContentModel> AllNeedSubmitOrder = (ArrayList<OrderContentModel>) ACache.get(MyApplication
											.getContext()).getAsObject(ConfigFile.CaCheString.AllNeedSubmitOrder.getName());

									for (int i = 0; i < AllNeedSubmitOrder.size(); i++) {
										if(AllNeedSubmitOrder.get(i).orderId.equals(pushBean.order_id)){
											AllNeedSubmitOrder.remove(i);
											break;
										}
									}
									ACache.get(MyApplication.getContext()).put(ConfigFile.CaCheString.AllNeedSubmitOrder.getName(), AllNeedSubmitOrder);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}).start();
							if (!(type.equals("offLineOrder"))) {
								mActivity.showErrorWithStatus("当前操作已失效");
							}
						}else if ("4".equals(pushBean.statusCode)){//物料未出库
							mActivity.dismiss();
							mActivity.showFail("申请物料还没有出库，无法进行提交");

							if (!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls)){
								MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.remove
										(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.size()-1);
							}
							if (!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord)){
								MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.remove
										(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.size()-1);

							}
							if (!CommonUtils.IsNull(MyApplication.getSelf().getWoExecRecord())){
								MyApplication.getSelf().getWoExecRecord().remove
										(MyApplication.getSelf().getWoExecRecord().size()-1);
							}
						}else if ("5".equals(pushBean.statusCode)){//维修内容为空
							mActivity.dismiss();
							mActivity.showFail("维修内容不能为空");
							if (!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls)){
								MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.remove
										(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.size()-1);
							}
							ArrayList<OrderContentWoExecRecord> needRemove = MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord;
							if (!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord)){
								MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.remove
										(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.size()-1);

							}
							if (!CommonUtils.IsNull(MyApplication.getSelf().getWoExecRecord())){
								MyApplication.getSelf().getWoExecRecord().remove
										(MyApplication.getSelf().getWoExecRecord().size()-1);
							}

						}else if ("6".equals(pushBean.statusCode)){//完工照片为空
							mActivity.dismiss();
							mActivity.showFail("完工照片不能为空");
							if (!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls)){
								MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.remove
										(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls.size()-1);
							}
							if (!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord)){
								MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.remove
										(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.size()-1);
							}
							if (!CommonUtils.IsNull(MyApplication.getSelf().getWoExecRecord())){
								MyApplication.getSelf().getWoExecRecord().remove
										(MyApplication.getSelf().getWoExecRecord().size()-1);
							}

						}else {
							if (delegate != null) {
								delegate.success(pushBean);
								return;
							}
							my_FaSheQi.SendDircetive(CommandLaunch.SAVE_ORDER_SUCCESS,pushBean);
						}
					}

					@Override
					protected void onFailure(String msg) {
						if(delegate!=null) {
							delegate.faile(msg);
							return;
						}
						super.onFailure(msg);
						my_FaSheQi.SendDircetive(CommandLaunch.SAVE_ORDER_FAILURE,msg);
					}

					@Override
					public void onError(Throwable e) {
						if(delegate!=null) {
							delegate.Error("");
							return;
						}
						super.onError(e);
						my_FaSheQi.SendDircetive(CommandLaunch.SAVE_ORDER_FAILURE,"");
					}
				},false);
			}

			// A failed lookup runs only BaseObserver's default handling; the caller's delegate is
			// never called back.
			@Override
			protected void onFailure(String msg) {
				super.onFailure(msg);
			}

			@Override
			public void onError(Throwable e) {
				// As in PushOrder, a negative network state shows a success status instead of the
				// default error handling.
				if(NetUtil.getNetWorkState(MyApplication.getContext())<0){
					mActivity.showSuccessWithStatus("保存成功");
					return;
				}
				super.onError(e);
			}
		},false);
	}

	//提交路由控制记录
	public void addRoutingControl(AddRoutingControl addRoutingControl, final InternetDelegate delegate) {
		// No loading HUD. With a delegate every outcome goes to it only. Without one, success
		// sends ADD_ROUTING_SUCCESS, failure sends ADD_ROUTING_FAILURE with msg but skips
		// BaseObserver's default failure handling, and error runs only the default handling.
		Observable<BaseModel<BaseModel.Nothing>> observable =
				RetrofitFactory.getInstance().addRoutingControl(getRequestBody(addRoutingControl,1));
		sendRequest(observable, new BaseObserver<BaseModel.Nothing>(mActivity){

			@Override
			protected void onSuccess(BaseModel.Nothing nothing) {
				if(delegate!=null) {
					delegate.success("");
					return;
				}
				my_FaSheQi.SendDircetive(CommandLaunch.ADD_ROUTING_SUCCESS,"");
			}

			@Override
			protected void onFailure(String msg) {
				if(delegate!=null) {
					delegate.faile(msg);
					return;
				}
				my_FaSheQi.SendDircetive(CommandLaunch.ADD_ROUTING_FAILURE,msg);
			}

			@Override
			public void onError(Throwable e) {
				if(delegate!=null) {
					delegate.Error("");
					return;
				}
				super.onError(e);
			}
		},false);
	}

	//查询路由策略ID
	public void queryRoutingControlId(final String orderId, final String person_id,String recommend_control_code, final InternetDelegate delegate) {
		// Public form of the routing lookup: unlike the private overload it takes plain ids,
		// pushes nothing afterwards, and hands the whole list back.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_id",Constant.user_id);
			jsonObject.put("order_id",orderId);
			jsonObject.put("person_id",person_id);
			jsonObject.put("recommend_control_code",recommend_control_code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Observable<BaseModel<List<RecommendControl>>> observable =
				RetrofitFactory.getInstance().queryRoutingControlId(getRequestBody(jsonObject,1));
		sendRequest(observable, new BaseObserver<List<RecommendControl>>(mActivity){

			// The full list goes to the delegate or in QUERY_ROUTING_CONTROL_SUCCESS; unlike the
			// private overload, it is not checked for being empty here.
			@Override
			protected void onSuccess(List<RecommendControl> recommendControls) {
				if(delegate!=null) {
					delegate.success(recommendControls);
					return;
				}
				my_FaSheQi.SendDircetive(CommandLaunch.QUERY_ROUTING_CONTROL_SUCCESS,recommendControls);
			}

			@Override
			protected void onFailure(String msg) {
				if(delegate!=null) {
					delegate.faile("");
					return;
				}
				super.onFailure(msg);
				my_FaSheQi.SendDircetive(CommandLaunch.QUERY_ROUTING_CONTROL_FAILURE,"");
			}

			@Override
			public void onError(Throwable e) {
				if(delegate!=null) {
					delegate.Error("");
					return;
				}
				// Without a delegate, a negative network state ends the error silently, with no
				// message and no directive.
				if(NetUtil.getNetWorkState(MyApplication.getContext())<0){
					return;
				}
				super.onError(e);
				my_FaSheQi.SendDircetive(CommandLaunch.QUERY_ROUTING_CONTROL_FAILURE,"");
			}
		},false);
	}

	/**停止单据的方法**/
	public void stopWorkOrderById(String order_id, String content) {
		// custom_flag takes the first Constant flag that is true, checked in the order shown, and
		// common when neither is; sendRequest_cancelWorkOrderById uses the same rule.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_id",Constant.user_id);
			jsonObject.put("person_id",Constant.person_id);
			jsonObject.put("order_id", order_id);
			jsonObject.put("content",content);
			if (Constant.SOHO) {
				jsonObject.put("custom_flag", "SOHO");
			}else if (Constant.WANDA){
				jsonObject.put("custom_flag", "WANDA");
			} else {
				jsonObject.put("custom_flag", "common");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Observable<BaseModel<BaseModel.Nothing>> observable =
				RetrofitFactory.getInstance().stopWorkOrderById(getRequestBody(jsonObject,1));
		// None of the callbacks call super, so BaseObserver's default handling is replaced by
		// literal directives: hide_progressbar with null on success, load_failure with the server
		// message on failure, and load_failure with a fixed text on error. The loading HUD is
		// shown first.
		sendRequest(observable, new BaseObserver<BaseModel.Nothing>(mActivity) {
			@Override
			protected void onSuccess(BaseModel.Nothing orderListModel) {
				my_FaSheQi.SendDircetive("hide_progressbar",null);
			}

			@Override
			protected void onFailure(String msg) {
				my_FaSheQi.SendDircetive("load_failure",msg);
			}

			@Override
			public void onError(Throwable e) {
				my_FaSheQi.SendDircetive("load_failure","数据错误");
			}
		},true);
	}

	/**取消单据**/
	public void sendRequest_cancelWorkOrderById(String order_id,String content) {
		// Same body and callbacks as stopWorkOrderById; only the endpoint, undoWorkOrderById,
		// differs.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_id",Constant.user_id);
			jsonObject.put("person_id",Constant.person_id);
			jsonObject.put("order_id", order_id);
			jsonObject.put("content",content);
			if (Constant.SOHO) {
				jsonObject.put("custom_flag", "SOHO");
			}else if (Constant.WANDA){
				jsonObject.put("custom_flag", "WANDA");
			} else {
				jsonObject.put("custom_flag", "common");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Observable<BaseModel<BaseModel.Nothing >> observable =
				RetrofitFactory.getInstance().undoWorkOrderById(getRequestBody(jsonObject,1));
		sendRequest(observable, new BaseObserver<BaseModel.Nothing>(mActivity) {
			@Override
			protected void onSuccess(BaseModel.Nothing orderListModel) {
				my_FaSheQi.SendDircetive("hide_progressbar",null);
			}

			@Override
			protected void onFailure(String msg) {
				my_FaSheQi.SendDircetive("load_failure",msg);
			}

			@Override
			public void onError(Throwable e) {
				my_FaSheQi.SendDircetive("load_failure","数据错误");
			}
		},true);
	}

	/**获取工单内容**/
	public void getOrderContent(String userId,final String order_id, final InternetDelegate delegate) {
		// The request carries the caller's userId argument rather than Constant.user_id.
		GetOrderInfoReq req=new GetOrderInfoReq(userId,order_id);
		Observable<BaseModel<OrderContentItem>> observable =
				RetrofitFactory.getInstance().getOrderContent(getRequestBody(req,1));
		// With a delegate, failure and error both pass an empty string and the error's stack trace
		// is printed. Without one, failure and non-network errors send
		// QUERY_ORDER_CONTNENT_FAILURE after default handling, while a negative network state ends
		// the error silently.
		sendRequest(observable, new BaseObserver<OrderContentItem >(mActivity) {
			@Override
			protected void onSuccess(OrderContentItem orderListModel) {
				if(delegate!=null){
					delegate.success(orderListModel);
					return;
				}
				my_FaSheQi.SendDircetive(CommandLaunch.QUERY_ORDER_CONTNENT_SUCCESS,orderListModel);
			}

			@Override
			protected void onFailure(String msg) {
				if(delegate!=null){
					delegate.faile("");
					return;
				}
				super.onFailure(msg);
				my_FaSheQi.SendDircetive(CommandLaunch.QUERY_ORDER_CONTNENT_FAILURE,"数据加载失败");
			}

			@Override
			public void onError(Throwable e) {
				if(delegate!=null){
					e.printStackTrace();
					delegate.Error("");
					return;
				}
				if(NetUtil.getNetWorkState(MyApplication.getContext())<0){
					return;
				}
				super.onError(e);
				my_FaSheQi.SendDircetive(CommandLaunch.QUERY_ORDER_CONTNENT_FAILURE,"数据加载失败");
			}
		},false);
	}

	/**获取工单详情**/
	public void getOrderDetail(String userId,final String order_id) {

		// Hits the same getOrderContent endpoint as getOrderContent and differs in sending
		// QUERY_ORDER_DETAIL_SUCCESS. Failure keeps BaseObserver's default handling and sends no
		// directive; error is silent when the network state is negative.
		GetOrderInfoReq req=new GetOrderInfoReq(userId,order_id);
		Observable<BaseModel<OrderContentItem>> observable =
				RetrofitFactory.getInstance().getOrderContent(getRequestBody(req,1));
		sendRequest(observable, new BaseObserver<OrderContentItem >(mActivity) {

			@Override
			protected void onSuccess(OrderContentItem orderListModel) {
				my_FaSheQi.SendDircetive(CommandLaunch.QUERY_ORDER_DETAIL_SUCCESS,orderListModel);
			}

			@Override
			public void onError(Throwable e) {
				if(NetUtil.getNetWorkState(MyApplication.getContext())<0){
					return;
				}
				super.onError(e);
			}
		},false);
	}


	/**
	 * Sends an empty request bean with the loading HUD. Only success is overridden, so failure and
	 * error fall to BaseObserver's default handling with no directive.
	 */
	public void sendRequest_QueryHasCreatedRightProjectList(){
		Observable<BaseModel<List<QueryHasCreatedRightProjectListBean.Content>>> observable = RetrofitFactory.getInstance()
				.QueryHasCreatedRightProjectList(getRequestBody(new RequestQueryHasCreatedRightProjectListBean(),1));
		sendRequest(observable, new BaseObserver<List<QueryHasCreatedRightProjectListBean.Content>>(mActivity) {
			@Override
			protected void onSuccess(List<QueryHasCreatedRightProjectListBean.Content> bean) {
				my_FaSheQi.SendDircetive("success_get_create_right_project_list", bean);
			}
		},true);
	}



	/**
	 * 查询新建事件可用的事件类型
	 */
	public void sendRequest_queryEventTypesForCreate(){
		// Both failure paths run BaseObserver's default handling and then send
		// failure_get_create_event_type_list with null.
		Observable<BaseModel<List<QueryEventTypesForCreateBean>>> observable = RetrofitFactory.getInstance().queryEventTypesForCreate(getRequestBody(new RequestQueryEventTypesForCreateBean(),1));
		sendRequest(observable, new BaseObserver<List<QueryEventTypesForCreateBean>>(mActivity) {
			@Override
			protected void onSuccess(List<QueryEventTypesForCreateBean> bean) {
				my_FaSheQi.SendDircetive("success_get_create_event_type_list", bean);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				my_FaSheQi.SendDircetive("failure_get_create_event_type_list", null);
			}

			@Override
			protected void onFailure(String msg) {
				super.onFailure(msg);
				my_FaSheQi.SendDircetive("failure_get_create_event_type_list", null);

			}
		},true);
	}

	/**
	 * 获取检查/派单/执行指令列表
	 * @param requestBean
	 */
	public void sendRequest_getCheck_Assign_Execute_CommandList(RequestGetCheckAssignExecuteListBean requestBean,boolean isNeedProgress){

		// isNeedProgress is passed through to sendRequest. Success and both failure paths send the
		// CommandLaunch keys, with null as the payload on failure.
		Observable<BaseModel<List<GetCheckAssignExecuteListBean>>> observable = RetrofitFactory.getInstance().getCheck_Assign_Execute_CommandList(getRequestBody(requestBean,1));
		sendRequest(observable, new BaseObserver<List<GetCheckAssignExecuteListBean>>(mActivity) {
			@Override
			protected void onSuccess(List<GetCheckAssignExecuteListBean> bean) {
				my_FaSheQi.SendDircetive(CommandLaunch.SUCCESS_GET_CHECK_ASSIGN_EXECUTE_COMMENT_LIST, bean);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				my_FaSheQi.SendDircetive(CommandLaunch.FAILURE_GET_CHECK_ASSIGN_EXECUTE_COMMENT_LIST, null);
			}

			@Override
			protected void onFailure(String msg) {
				super.onFailure(msg);
				my_FaSheQi.SendDircetive(CommandLaunch.FAILURE_GET_CHECK_ASSIGN_EXECUTE_COMMENT_LIST, null);

			}
		},isNeedProgress);
	}

	/**
	 * 默认情况下进行统一处理的发送指令
	 * @param observable
	 * @param
	 * @param isNeedProgress
	 */
	public<S> void sendRequest(Observable<BaseModel<S>> observable, Observer<? super BaseModel<S>> observer, boolean isNeedProgress) {
		// Shows the HUD before subscribing, so it appears even if the request fails at once.
		// compose moves the call to an io thread, brings results back to the main thread and ties
		// the subscription to mActivity's lifecycle, so results arriving after that lifecycle ends
		// are not delivered to observer.
		if (isNeedProgress){
			mActivity.showWithStatus("正在加载数据");
		}
		observable
				.compose(compose(mActivity.bindToLifecycle()))
				.subscribe(observer);
	}

	/**
	 * 带额外标志的发送指令
	 * @param observable
	 * @param
	 * @param isNeedProgress
	 * @param bo
	 * @param <S>
	 */
	protected<S> void sendRequest(Observable<BaseModel<S>> observable, Observer<? super BaseModel<S>> observer,  boolean isNeedProgress, boolean bo) {
		// Same as the three-argument form except that bo is forwarded to the matching compose
		// overload.
		if (isNeedProgress){
			mActivity.showWithStatus("正在加载数据");
		}
		observable
				.compose(compose(mActivity.bindToLifecycle(), bo))
				.subscribe(observer);
	}

	public <T> RequestBody getRequestBody(T requestBean, int type) {
		String jsonString;
		// JSONObject input is changed in place: pd and phoneInfo are added only when
		// Constant.pdMD5Code is non-empty, so with an empty code the object is sent as built.
		if (requestBean instanceof JSONObject) {
			JSONObject tem = (JSONObject) requestBean;
			try {
				if(!TextUtils.isEmpty(Constant.pdMD5Code)) {
					tem.put("pd",Constant.pdMD5Code);
					JSONObject phoneInfo = new JSONObject();
					phoneInfo.put("phoneType", "Android");
					phoneInfo.put("phoneVersion", SystemUtil.getDeviceBrand() + "、" + SystemUtil.getSystemModel());
					phoneInfo.put("systemVersion", SystemUtil.getSystemVersion());
					// The app version is the second element of the array from
					// CommonUtils.getVersionMsg.
					phoneInfo.put("appVersion", CommonUtils.getVersionMsg(MyApplication.getContext())[1]);
					tem.put("phoneInfo",phoneInfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonString = tem.toString();
		} else if(requestBean instanceof HashMap<?, ?>) {
			@SuppressWarnings("unchecked")HashMap<String,Object> map = (HashMap<String, Object>) requestBean;
			// HashMap input is also changed in place, but pd is put unconditionally, so it is
			// present even when pdMD5Code is empty or null.
			map.put("pd", Constant.pdMD5Code);
			JSONObject phoneInfo = new JSONObject();
			try {
				phoneInfo.put("phoneType", "Android");
				phoneInfo.put("phoneVersion", SystemUtil.getDeviceBrand() + "、" + SystemUtil.getSystemModel());
				phoneInfo.put("systemVersion", SystemUtil.getSystemVersion());
				phoneInfo.put("appVersion", CommonUtils.getVersionMsg(MyApplication.getContext())[1]);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// phoneInfo is converted to a HashMap through Gson because Gson would serialise a
			// JSONObject by its internal fields rather than as a JSON object; the round trip
			// yields a plain nested object in the output.
			map.put("phoneInfo",mGSon.fromJson(phoneInfo.toString(), HashMap.class));
			jsonString = mGSon.toJson(map);
		} else{
			// Any other bean is serialised as is, with no pd or phoneInfo added.
			jsonString = mGSon.toJson(requestBean);
		}
		String contentType = "";
		// Every call in this class passes type 1. Type 0 wraps the JSON as one form field named
		// jsonString; other values leave the content type empty and the text unchanged.
		switch (type) {
			case 0:
				//转义百分号、加号、&和=
				jsonString = "jsonString=" + jsonString.replace("%", "%25").replace("+", "%2B").replace("&", "%26").replace("=", "%3D");
				contentType = "application/x-www-form-urlencoded";
				break;
			case 1:
				contentType = "application/json";
				break;
			default:
				break;
		}
		return RequestBody.create(MediaType.parse(contentType), jsonString);
	}

	private <T> ObservableTransformer<T, T> compose(final LifecycleTransformer<T> lifecycle) {
		return new ObservableTransformer<T, T>() {
			@Override
			public ObservableSource<T> apply(Observable<T> observable) {
				// subscribeOn(io) keeps the network call off the main thread and
				// observeOn(mainThread) lets callbacks touch views; lifecycle is composed last so
				// the whole chain is cut off when the activity's lifecycle ends.
				return observable.subscribeOn(Schedulers.io())
						.doOnSubscribe(new Consumer<Disposable>() {
							@Override
							public void accept(Disposable disposable) throws Exception {
								// you can show progress bar here
							}
						})
						.observeOn(AndroidSchedulers.mainThread())
						.compose(lifecycle);// use View lifecycle to cancel Network request as soon as possible
			}
		};
	}

	private <T> ObservableTransformer<T, T> compose(final LifecycleTransformer<T> lifecycle, boolean bo) {
		return new ObservableTransformer<T, T>() {
			@Override
			public ObservableSource<T> apply(Observable<T> observable) {
				// Builds the same chain as the one-argument overload.
				return observable.subscribeOn(Schedulers.io())
						.doOnSubscribe(new Consumer<Disposable>() {
							@Override
							public void accept(Disposable disposable) throws Exception {
								// you can show progress bar here
							}
						})
						.observeOn(AndroidSchedulers.mainThread())
						.compose(lifecycle);// use View lifecycle to cancel Network request as soon as possible
			}
		};
	}

	/**
	 * 更新工单阅读标志
	 * @param id
	 */
	public void updateReadTag(final String id, String order_id){
		// An empty id returns with no request. The record is appended to update_records as
		// AddRoutingControl supplies it, whereas receiverOrder assigns new lists first. A null
		// delegate means the result comes back as ADD_ROUTING_SUCCESS or ADD_ROUTING_FAILURE.
		if(TextUtils.isEmpty(id)){
			return;
		}
		final AddRoutingControl addRoutingControl=new AddRoutingControl();
		addRoutingControl.user_id=Constant.user_id;
		AddRoutingControl.UpdateRecords updateRecords=new AddRoutingControl.UpdateRecords();
		updateRecords.order_id=order_id;
		updateRecords.read_flag="1";
		updateRecords.routing_control_id=id;
		addRoutingControl.update_records.add(updateRecords);
		addRoutingControl(addRoutingControl,null);
	}

	/**
	 * 工单接收方法
	 */

	public void receiverOrder(final String order_id, RecommendControl control){
		// A null control or empty routing_control_id shows an error status and sends nothing.
		if(control==null||TextUtils.isEmpty(control.routing_control_id)){
			mActivity.showErrorWithStatus("网络异常，请重新加载");
			return;
		}
		if(mActivity!=null){
			mActivity.showInfoWithStatus("正在提交中");
		}
		// Sends one update record with receipt_ignore_flag 1 and receipt_flag true and an empty
		// insert_records list; with a null delegate the outcome arrives as an ADD_ROUTING_
		// directive.
		AddRoutingControl addRoutingControl=new AddRoutingControl();
		addRoutingControl.user_id=Constant.user_id;
		addRoutingControl.insert_records=new ArrayList<>();
		addRoutingControl.update_records=new ArrayList<>();
		AddRoutingControl.UpdateRecords updateRecords=new AddRoutingControl.UpdateRecords();
		updateRecords.order_id=order_id;
		updateRecords.routing_control_id=control.routing_control_id;
		updateRecords.receipt_ignore_flag="1";
		updateRecords.receipt_flag=true;
		addRoutingControl.update_records.add(updateRecords);
		addRoutingControl(addRoutingControl,null);
	}

	/**
	 * 获取子配置并缓存到本地
	 *
	 */

	public void querySubConfiguration(boolean  needProgress){
		// On success the list is stored as JSON under SubConfiguration in PreferencesUtility,
		// replacing any earlier value. needProgress controls both the HUD and whether failures
		// surface: when false, failure and error are ignored and the stored value is left as it
		// was.
		ReqQuerySubConfiguration req=new ReqQuerySubConfiguration();
		req.person_id=Constant.person_id;
		req.user_id=Constant.user_id;
		sendRequest(RetrofitFactory.getInstance().querySubConfiguration(getRequestBody(req,1)), new BaseObserver<List<QuerySubConfigurationModel>>(mActivity){

			@Override
			protected void onSuccess(List<QuerySubConfigurationModel> models) {
				PreferencesUtility.getInstance(mActivity).setSomething("SubConfiguration",new Gson().toJson(models));
			}

			@Override
			protected void onFailure(String msg) {
				if(needProgress){
					super.onFailure(msg);
				}
			}

			@Override
			public void onError(Throwable e) {
				if(needProgress){
					super.onError(e);
				}
			}
		},needProgress);
	}

	/**
	 * 查询路由点的标志是否被改变
	 *
	 * */
	public void verifyRoutingControl(ArrayList<String> ids,InternetDelegate delegate) {
		// delegate must be non-null, since it is called without a check, and ids must be non-null
		// for addAll. Success gives success(null) and failure runs default handling then
		// faile(null); error is not overridden, so the delegate is not called on error.
		ReqVerifyRoutingControl req=new ReqVerifyRoutingControl();
		req.routing_control_ids.addAll(ids);
		sendRequest(RetrofitFactory.getInstance().verifyRoutingControl(getRequestBody(req,1)), new BaseObserver<BaseModel.Nothing>(mActivity){

			@Override
			protected void onSuccess(BaseModel.Nothing model) {
				delegate.success(null);
			}

			@Override
			protected void onFailure(String msg) {
				super.onFailure(msg);
				delegate.faile(null);
			}
		},true);
	}

	/**
	 * 查询自动更新
	 * 
	 * */
	public void queryAutoUpdate() {
		// Failure and error are overridden with empty bodies, so BaseObserver's default handling
		// is replaced and nothing is shown; only success sends success_get_auto_update.
		ApkVersionBean apkVersionBean = new ApkVersionBean();
		sendRequest(RetrofitFactory.getInstance().autoUpdateApp(getRequestBody(apkVersionBean,1)), new BaseObserver<List<AutoUpDateBean.Content>>(mActivity) {
			@Override
			protected void onSuccess(List<AutoUpDateBean.Content> autoUpDateBean) {
				my_FaSheQi.SendDircetive("success_get_auto_update",autoUpDateBean);
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			protected void onFailure(String msg) {
			}
		},false);
	}


	/**
	 * 查看当前工单是否含有步骤数不为1、或首步骤类型不是6、7、8、9的事项步骤
	 *
	 * */
	public boolean nowOrderHasObj(){
		// Returns true at the first matter step whose steps list does not hold exactly one step,
		// or whose single step has a step_type other than 6, 7, 8 or 9; a null step_type also
		// returns true. Examples: one step of type 7 gives false, one of type 3 gives true, two
		// steps give true. An empty steps list returns true on the size check before get(0) is
		// reached. nowChoseOrderContent down to matters must be non-null.
		for (int i = 0; i <MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.size(); i++) {
			for (int j = 0; j < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.size(); j++) {
				if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.size()!=1) {
					return true;
				}
				if (!"6".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.get(0).step_type)
						&&!"7".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.get(0).step_type)
						&&!"8".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.get(0).step_type)
						&&!"9".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.get(0).step_type)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 查看指定工单是否含有步骤数不为1、或首步骤类型非空且不是6、7、8、9的事项步骤
	 *
	 * */
	public boolean orderHasObj(OrderContentItem locationOrder){
		// Same scan as nowOrderHasObj on the given order, except that an empty or null step_type
		// does not return true: a single step with an empty type yields false here but true in
		// nowOrderHasObj.
		for (int i = 0; i <locationOrder.workOrder.woBody.matters.size(); i++) {
			for (int j = 0; j < locationOrder.workOrder.woBody.matters.get(i).matter_steps.size(); j++) {
				if(locationOrder.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.size()!=1) {
					return true;
				}
				String stepTypeCopy = locationOrder.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.get(0).step_type;

				if (!TextUtils.isEmpty(locationOrder.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.get(0).step_type)&&
						!"6".equals(locationOrder.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.get(0).step_type)
						&&!"7".equals(locationOrder.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.get(0).step_type)
						&&!"8".equals(locationOrder.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.get(0).step_type)
						&&!"9".equals(locationOrder.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.get(0).step_type)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 人员详情
	 * @param projectId
	 */
	public void queryPersonDetailById(String person_id,String projectId, final boolean isNeedProgress) {
		// isNeedProgress also picks the failure path: true shows the HUD and runs BaseObserver's
		// default handling with no directive; false skips the default handling and sends
		// QUERY_PERSON_DETAIL_BY_ID_FAILURE with null.
		JSONObject object=new JSONObject();
		try {
			object.put("user_id", Constant.user_id);
			object.put("project_id",projectId);
			object.put("person_id",person_id);
		}catch (Exception e){
			e.printStackTrace();
		}
		sendRequest(RetrofitFactory.getInstance().queryPersonDetailById(getRequestBody(object,1)), new BaseObserver<QueryPersonDetailByIdBean>(mActivity){

			@Override
			protected void onSuccess(QueryPersonDetailByIdBean personBean) {
				my_FaSheQi.SendDircetive(CommandLaunch.QUERY_PERSON_DETAIL_BY_ID,personBean);
			}

			@Override
			protected void onFailure(String msg) {
				if (isNeedProgress){
					super.onFailure(msg);
				}else {
					my_FaSheQi.SendDircetive(CommandLaunch.QUERY_PERSON_DETAIL_BY_ID_FAILURE,null);
				}
			}

			@Override
			public void onError(Throwable e) {
				if (isNeedProgress){
					super.onError(e);
				}else {
					my_FaSheQi.SendDircetive(CommandLaunch.QUERY_PERSON_DETAIL_BY_ID_FAILURE,null);
				}
			}
		},isNeedProgress);
	}


	/**
	 * 未读消息
	 *
	 * */
	public synchronized void queryUnreadMessageTotal(){
		// synchronized covers only building and subscribing; the reply arrives later on the main
		// thread outside the lock. This call uses RetrofitFactory.getInstanceIndex rather than
		// getInstance.
		ReqQueryUnreadMessageTotal req=new ReqQueryUnreadMessageTotal();
		Observable<BaseModel<QueryUnreadMessageTotalModel>> observable =
				RetrofitFactory.getInstanceIndex().queryUnreadMessageTotal(getRequestBody(req,1));
		sendRequest(observable, new BaseObserver<QueryUnreadMessageTotalModel>(mActivity){

			@Override
			protected void onSuccess(QueryUnreadMessageTotalModel model) {
				// An empty or null total becomes 0. The event is posted sticky, so a subscriber
				// that registers later still receives the latest count; failure and error post 0
				// the same way.
				if(TextUtils.isEmpty(model.total_count)){
					model.total_count="0";
				}
				EventBus.getDefault().postSticky(new MessageUnReadNumEvent(model.total_count));
			}

			@Override
			protected void onFailure(String msg) {
				EventBus.getDefault().postSticky(new MessageUnReadNumEvent("0"));
			}

			@Override
			public void onError(Throwable e) {
				EventBus.getDefault().postSticky(new MessageUnReadNumEvent("0"));
			}
		},false);
	}

	/**
	 * 获取当前服务器时间，失败时返回本机时间
	 */
	public void getCurrentTime(final InternetDelegate internetDelegate){
		// internetDelegate must be non-null. It always receives success, never faile: on failure
		// or error the device clock is formatted with the same yyyyMMddHHmmss pattern sent to the
		// server, so callers get one string format either way.
		JSONObject object=new JSONObject();
		try {
			object.put("user_id", Constant.user_id);
			object.put("dateFormat","yyyyMMddHHmmss");
		}catch (Exception e){
			e.printStackTrace();
		}
		sendRequest(RetrofitFactory.getInstance().getCurrentTime(getRequestBody(object,1)), new BaseObserver<GetCurrentTimeModel>(mActivity){

			@Override
			protected void onSuccess(GetCurrentTimeModel getCurrentTimeModel) {
				internetDelegate.success(getCurrentTimeModel.time);
			}

			@Override
			protected void onFailure(String msg) {
				internetDelegate.success(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())));
			}

			@Override
			public void onError(Throwable e) {
				internetDelegate.success(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())));
			}
		},false);
	}

	/**
	 * 根据开始结束时间计算出耗时（天、小时、分钟）
	 * @param startTime 格式  yyyyMMddHHmmss
	 * @param endTime 格式  yyyyMMddHHmmss
	 * @return
	 */
	public String calculateTimeConsuming(String startTime,String endTime){
		// Empty or null input returns an empty string. Each time must have at least 12 characters,
		// since seconds are cut by keeping the first 12 and appending 00.
		StringBuilder stringBuilder=new StringBuilder();
		if(TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime)){
			return stringBuilder.toString();
		}
		//这里剔除开始结束时间的秒数
		startTime= startTime.substring(0,12)+"00";
		// Dropping seconds first means 10:00:59 to 10:01:00 counts as one minute, while 10:00:00
		// to 10:00:59 counts as none.
		endTime= endTime.substring(0,12)+"00";
		long startLong = CommonUtils.dateToMillisecond("yyyyMMddHHmmss",startTime);
		long endLong = CommonUtils.dateToMillisecond("yyyyMMddHHmmss", endTime);
		// Example: a difference of 93780 seconds gives 1 day (86400), then 7380 left gives 2
		// hours, then 180 left gives 3 minutes, so 1天2小时3分钟. Zero parts are skipped, so 90000
		// seconds gives 1天1小时.
		int secondTotal=(int) ((endLong-startLong)/1000);
		int day=secondTotal/60/60/24;
		if(day>0){
			stringBuilder.append(day).append("天");
		}
		int hours=(secondTotal-day*60*60*24)/60/60;
		if(hours>0){
			stringBuilder.append(hours).append("小时");
		}
		int minutes=(secondTotal-day*60*60*24-hours*60*60)/60;
		if(minutes>0){
			stringBuilder.append(minutes).append("分钟");
		}
		// Nothing appended means a span under one minute or a negative span, where every part is
		// zero or below; both read 0分钟.
		if(TextUtils.isEmpty(stringBuilder.toString())){
			stringBuilder.append("0分钟");
		}
		return stringBuilder.toString();
	}

	/**
	 * 整理界面数据；由需要的子类覆盖。
	 */
	public void initUIData() {
	}

	/**
	 * Overload taking an edit flag; empty here like the no-argument form.
	 */
	public void initUIData(boolean canEdit) {
	}

	/**
	 * 按传入的 id 准备请求参数；由需要的子类覆盖。
	 */
	public void initParams(String id) {
	}
}
