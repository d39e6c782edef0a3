/*
 * Declares the Retrofit service interface through which the app reaches its backend. Each abstract
 * method maps one HTTP endpoint, and its relative path is joined to the base URL of whichever
 * Retrofit instance creates the proxy. Every method except the two streaming downloads POSTs a
 * caller-built okhttp RequestBody and returns an RxJava 2 Observable of BaseModel, whose type
 * argument names the payload the converter must build. Because Retrofit's RxJava adapter is cold,
 * nothing is sent until subscription, and each further subscription sends the request again. The
 * nested IP class keeps separate image-service addresses as shared static strings, built from
 * Constant when the class loads and rebuilt only when resetIP() is called.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.BuZouBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChaKanSopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseDXSearchBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseJianZhuBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXBottomBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXTopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiRightBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSpaceBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSystemBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseXxBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseXxSearBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DiyBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PushBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.SaomaBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.SchduleTreeBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ShaiXuanSopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.SopDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.SysEquBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.TuiJianSopBean2;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.MoneyBean;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.MoneyDetalBean;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.PersonalLvBean;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.PersonalLvDealBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.GetFloorIdentityModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.PointList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryBuildInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryEquipDynamicDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryFloorByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QueryShaftByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QuerySpaceDynamicDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage.QuerySystemPublicInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.CloseEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.EventProcessRecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryCloseReasonBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventAdminBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventDetailBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryTotalRoundBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.RepeatEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.ResultHandleReviewProblemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.ReviewProblemOperationBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.ConsumableDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.ConsumableOrToolApplyProcessModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.InboundOrderDetailModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.InboundOrderModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.OutboundOrderDetailModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.OutboundOrderModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.WarehouseListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.OrderManage.Result.OrderManageListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.TaskManage.QueryTaskListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolBorrowOrderDetails;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolManageModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.EquipPublicInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.EquipRelWorkOrderModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.ProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.QueryFloorTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.QueryShaftTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.SpaceInfoModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.CheckEquipIsInBuildBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.CheckInventoryOutStateModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ChoseCBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.CommonSuccessBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryBuildListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryEventSourcesModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryEventStatesModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryEventTypesModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorAndCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryUrgenciesByTypeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QueryDomainSystemTreeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QueryEventTypesForCreateBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QueryRootReasonsByEventTypeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QuerySupplierClassTreeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QuerySuppliersModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result.QueryProblemTypesByTypeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.QueryMiddlewareCustomizeSourcesModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.QueryTaskTempletListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.QueryTaskTypeListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryAuditTaskListBaseBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryExecuteTaskListBaseBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBaseBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.GrabOrderModel.GrabOrder_Model;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.GrabOrderModel.QueryGrabCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.TKModel.ListManagePartitionProjectsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.result.HomepageProjectBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.result.ProjectIntroductionBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.GetBulletinModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryCountByMessageTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryCountSubByBusinessTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryMessageModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QuerySubConfigurationModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryUnreadMessageTotalModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.AddTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.AddTaskNodeRemarkModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.FieldConfig;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetNodesByTaskNodeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeTypeCountModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryAuditTaskListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryContractDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryDeptPositionPersonTreeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryExecuteTaskListForCheckModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryExecuteTaskListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryPersonsByAuditStreamIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryTaskNodePermissionsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryTaskRoutingControlIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryUrgencyListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.TaskNodeAskFeedBackModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.TaskTempletDetailModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.GetCurrentTimeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.GetMapInfoByPidModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ListWoExecutorsByOrderIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentExecutor;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentMattersPreviewItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryObjInfosModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryObjectVideoURLBySpEqIDModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryPlanDetailByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryProblemTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RepeatedProjectBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.NewOrderOrderTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.OrderPlanModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.MessageModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.MyOrderListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OfflineMapModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderStateModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.QueryMyCreatedTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.ScheduleConfigModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.ScheduleModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.ChangedPassWordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.PersonConsumablesApprovalBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.PostInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.QueryPersonsByProjectIdForAddressListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.QueryReceivedBulletinListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.SearchEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.UnFinishedObjBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.AllOrderItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.ApplyDelayReasonBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.GetOrderChargeDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.OrderPlanDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.QueryExecutorInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.QueryPersonDetailByIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.RespItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.Repair_DaysModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.Close_RepeatEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventCountListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventCountPlusBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventDetailsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventFilterEventTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventListCloseBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.QueryNoReadCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.QuestionTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserProjectModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserProjectPersonsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.ApplyMaterialOrToolsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.AutoUpDateBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.DecorationBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.ExistFlagModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckTaskCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetOrderCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetOrderCountDataBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetTaskNodeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetWillDoListOnly3Bean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.IntoAndLeaveSiteApplyListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.IntoAndLeaveSiteBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.IntoAndLeaveSiteDetailModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MatterConfirmModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderPickingBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAllStandardProblemCauseListtModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAllStandardProblemRepresentationListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAuditStreamListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryMaintenanceConfigurationModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryMaintenanceItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryObjectSchedulerModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryOperatedWorkOrderPersonModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.TotalCountModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Classifys;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ConfirmFinishedTask;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.EquipOrSpaceModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.GetTaskInfoOffline;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.IsExamineLeaderModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryAttributionDeptListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryDeductionReasonListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingAuditTaskProblemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingHandleTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingHandleTaskProblemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingTaskDashboardModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryPersonListLazyModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemApplyDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemFlowRecordModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemStatisticsByTaskIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemTypeListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskAuditListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskById;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface API {


    /**
     * Holds the file-service addresses as mutable static strings shared by the whole process. A
     * class declared inside an interface is implicitly public and static, so callers read
     * API.IP.ServerImageUp directly, with no instance and no tie to the Retrofit base URL.
     */
    class IP {

        public static String ServerImageUp = "http://" + Constant.NewImageServerIP + "/image-service/common/file_upload?systemId="
                + Constant.system_code + "&overwrite=true&secret=" + Constant.image_secret + "&key=";
        public static String ServerImageDown = "http://" + Constant.NewImageServerIP + "/image-service/common/file_get?systemId="
                + Constant.system_code + "&key=";
        /**
         * Only the common image-service prefix, ending in a slash. Unlike the other four addresses
         * it carries no systemId or key parameter, so callers must append the remaining path and
         * query themselves.
         */
        public static String ServerAttachDownload = "http://" + Constant.NewImageServerIP + "/image-service/common/";

        // 文件下载
        public static String ServerFilePrepare = "http://" + Constant.NewImageServerIP + "/image-service/range/file_range?systemId="
                + Constant.system_code + "&key=";
        public static String ServerFileGet = "http://" + Constant.NewImageServerIP + "/image-service/range/file_get?systemId="
                + Constant.system_code + "&key=";

        // 根据当前的 NewImageServerIP 重新拼接各地址
        public static void resetIP() {
            // Must run after Constant.NewImageServerIP, system_code or image_secret changes; until
            // then all five fields keep addressing the values they were built with. Each
            // assignment repeats its field's initialiser expression, so an edit to one copy must
            // be made to the other, or the addresses before and after a reset will differ.
            API.IP.ServerImageUp = "http://" + Constant.NewImageServerIP + "/image-service/common/file_upload?systemId="
                    + Constant.system_code + "&overwrite=true&secret=" + Constant.image_secret + "&key=";
            // Assigns a new String object. Any caller that copied the old value into a local or a
            // field still points at the previous host and must read API.IP.ServerImageDown again.
            API.IP.ServerImageDown = "http://" + Constant.NewImageServerIP + "/image-service/common/file_get?systemId="
                    + Constant.system_code + "&key=";
            // Stays a bare prefix after the reset, matching its initialiser, so callers that
            // append their own path keep working with the new host.
            API.IP.ServerAttachDownload = "http://" + Constant.NewImageServerIP + "/image-service/common/";

            // 文件下载
            API.IP.ServerFilePrepare = "http://" + Constant.NewImageServerIP + "/image-service/range/file_range?systemId="
                    + Constant.system_code + "&key=";
            // After this assignment all five addresses reflect the current Constant values. Code
            // that builds a download URL should read the field at request time rather than cache
            // it across a reset.
            API.IP.ServerFileGet = "http://" + Constant.NewImageServerIP + "/image-service/range/file_get?systemId="
                    + Constant.system_code + "&key=";
        }
    }


    String URL_TAIKANG = "10.130.217.192:8081--------";
    String EVENT_MGT_WEB="event-mgt-web/event/subEvent/";


    String URL_XIECHENG = "203.0.113.68";

    /**
     * APP_EMS_SaaS_Web + "loginUserService" yields
     * EMS_SaaS_Web/Spring/MVC/entrance/unifier/loginUserService. The missing leading slash
     * matters: Retrofit resolves the path relative to the base URL, so any path segments already
     * on the base URL are kept rather than replaced.
     */
    String APP_EMS_SaaS_Web = "EMS_SaaS_Web/Spring/MVC/entrance/unifier/";

    //用户登录
    @POST(APP_EMS_SaaS_Web+"loginUserService")
    Observable<BaseModel<List<UserContent2>>> login(@Body RequestBody param);


    // 获取事件详情
    @POST(APP_EMS_SaaS_Web+"getProjectEventDetailForAppService")
    Observable<BaseModel<List<EventDetailsBean.Content>>> getEventDetails(@Body RequestBody param);

    // 发送短信验证码
    @POST("saas/restUserService/smsSendCode")
    Observable<BaseModel<BaseModel.Nothing>> getVerificationCode(@Body RequestBody param);

    // 校验短信验证码
    @POST("saas/restUserService/smsVerifyCode")
    Observable<BaseModel<BaseModel.Nothing>> verifyCode(@Body RequestBody param);

    // 修改密码
    @POST(APP_EMS_SaaS_Web+"updatePasswordService")
    Observable<BaseModel<List<ChangedPassWordBean.Content>>> updatePassword(@Body RequestBody param);

    // 重置密码
    @POST("saas/restUserService/reSetUserPassword")
    Observable<BaseModel<BaseModel.Nothing>> resetPassword(@Body RequestBody param);


    // 获取用户最近的项目
    @POST("saas/restUserService/queryRecentProjectForUser")
    Observable<BaseModel<UserProjectPersonsModel>> queryRecentProjectForUser(@Body RequestBody body);

    // 获取部门树
    @POST("saas/restDeptService/queryDeptTree")
    Observable<BaseModel<List<QueryDeptPositionPersonTreeModel>>> queryDeptTree(@Body RequestBody body);


    //获取待办工单数量
    @POST("workorder/restWorkOrderService/v2/queryWorkOrderCount")
    Observable<BaseModel<List<GetOrderCountDataBean>>> getWillDoOrderCountPlus(@Body RequestBody body);


    //项目未处理工单列表
    @POST("workorder/restWorkOrderService/queryUndisposedWoForProject")
    Observable<BaseModel<RenWuModel>> queryUndisposedWoForProject(@Body RequestBody param);


    //提交报修
    @POST("EMS_SaaS_Web/Spring/MVC/entrance/unifier/saveProjectRepairEventService")
    Observable<BaseModel<List<BaseModel.Nothing>>> addRepairEvent(@Body RequestBody body);


    //获取工单
    @POST("workorder/restWorkOrderService/queryUndisposedWorkOrder")
    Observable<BaseModel<AllOrderItem>> getAllOrderList(@Body RequestBody body);

    //获取工单列表
    @POST("workorder/restWorkOrderService/queryWorkOrderAppList")
    Observable<BaseModel<List<GetCheckAssignExecuteListBean>>> getCheck_Assign_Execute_CommandList(
            @Body RequestBody body);

    //获取项目下的指定的工单
    @POST("workorder/restWorkOrderService/queryAliveWoForProject")
    Observable<BaseModel<ArrayList<GetCheckAssignExecuteListBean>>> queryAliveWoForProject(@Body RequestBody body);


    //获取工单列表Only3
    @POST("workorder/restWorkOrderService/queryWorkOrderAppFrontThreeList")
    Observable<BaseModel<GetWillDoListOnly3Bean>> getCheck_Assign_Execute_CommandListOnly3(
            @Body RequestBody body);

    //获取服务器当前时间
    @POST("workorder/restWorkOrderService/getCurrentTime")
    Observable<BaseModel<GetCurrentTimeModel>> getCurrentTime(@Body RequestBody body);


    //获取人员详情
    @POST("saas/restPersonService/queryPersonDetailById")
    Observable<BaseModel<QueryPersonDetailByIdBean>> queryPersonDetailById(@Body RequestBody body);

    // 获取工单流转信息
    @POST("workorder/restWoMonitorService/queryWoExecutorsById")
    Observable<BaseModel<List<QueryExecutorInfoBean.Content>>> getExecutorInfo(@Body RequestBody param);


    //获取工单详情
    @POST("workorder/restWoMonitorService/queryWorkOrderById")
    Observable<BaseModel<OrderContentItem>> getOrderContent(@Body RequestBody body);

    //提交审批结果
    @POST("task/restMyTaskService/addAuditResult")
    Observable<BaseModel<BaseModel.Nothing>> addAuditResult(@Body RequestBody body);

    // 懒加载查询人员列表
    @POST("saas/restPersonService/queryPersonListLazy")
    Observable<BaseModel<List<QueryPersonListLazyModel>>> queryPersonListLazy(@Body RequestBody body);

    //获取工单轨迹
    @POST("workorder/restWoMonitorService/listWoExecutorsByOrderId")
    Observable<BaseModel<List<ListWoExecutorsByOrderIdModel>>> listWoExecutorsByOrderId(@Body RequestBody body);


    // 根据控制码查询人员
    @POST("workorder/restRoutingControlService/queryRoutingControlPersonByControlCode")
    Observable<BaseModel<OrderContentExecutor>> queryRoutingControlPersonByControlCode(@Body RequestBody body);

    // 添加路由控制
    @POST("workorder/restRoutingControlService/addRoutingControl")
    Observable<BaseModel<BaseModel.Nothing>> addRoutingControl(@Body RequestBody body);

    // 添加任务路由控制
    @POST("task/restTaskRoutingControlService/addTaskRoutingControl")
    Observable<BaseModel<BaseModel.Nothing>> addTaskRoutingControl(@Body RequestBody body);

    // 校验路由控制
    @POST("workorder/restRoutingControlService/verifyRoutingControl")
    Observable<BaseModel<BaseModel.Nothing>> verifyRoutingControl(@Body RequestBody body);

    // 获取部门岗位人员树
    @POST("saas/restDeptService/queryDeptPositionPersonTree")
    Observable<BaseModel<List<QueryDeptPositionPersonTreeModel>>> queryDeptPositionPersonTree(@Body RequestBody body);


    //查询任务列表
    @POST("task/restTaskManagementService/queryTaskList")
    Observable<BaseModel<QueryTaskListModel>> queryTaskList(@Body RequestBody param);

    //查询任务节点列表
    @POST("task/restTaskManagementService/queryTaskNodeList")
    Observable<BaseModel<List<GetTaskNodeByIdModel>>> queryTaskNodeList(@Body RequestBody param);

    //查询任务节点详情
    @POST("task/restTaskManagementService/getTaskNodeByIdV2")
    Observable<BaseModel<GetTaskNodeByIdModel>> getTaskNodeById(@Body RequestBody param);

    //查询任务详情
    @POST("task/restMyTaskService/getTaskByIdV2")
    Observable<BaseModel<GetTaskNodeByIdModel>> getTaskById(@Body RequestBody param);


    //根据审批流id查询审批人列表
    @POST("task/restMyTaskService/queryPersonsByAuditStreamId")
    Observable<BaseModel<List<QueryPersonsByAuditStreamIdModel>>> queryPersonsByAuditStreamId(@Body RequestBody param);

    //标记任务节点提问或者反馈
    @POST("task/restMyTaskService/setTaskNodeAskFeedBack")
    Observable<BaseModel<TaskNodeAskFeedBackModel>> setTaskNodeAskFeedBack(@Body RequestBody param);

    //查询任务节点审批人列表
    @POST("task/restTaskManagementService/queryAuditorByAuditStreamId")
    Observable<BaseModel<List<QueryPersonsByAuditStreamIdModel>>> queryAuditorByAuditStreamId(@Body RequestBody param);

    //查询紧急程度列表（任务节点）
    @POST("task/restUrgencyService/queryUrgencyList")
    Observable<BaseModel<List<QueryUrgencyListModel>>> queryUrgencyList(@Body RequestBody param);


    // 任务审批列表
    @POST("task/restMyTaskService/queryAuditTaskList")
    Observable<BaseModel<List<QueryAuditTaskListModel>>> queryAuditTaskList(@Body RequestBody param);

    // 任务执行列表
    @POST("task/restMyTaskService/queryExecuteTaskList")
    Observable<BaseModel<List<QueryExecuteTaskListModel>>> queryExecuteTaskList(@Body RequestBody param);

    //按权限编辑任务
    @POST("task/restMyTaskService/updateTaskByPermission")
    Observable<BaseModel<BaseModel.Nothing>> updateTaskByPermission(@Body RequestBody param);

    // 新建任务编辑任务，通过类型Id 获取类型字段配置信息
    @POST("task/restTaskManagementService/getFieldConfigByTypeId")
    Observable<BaseModel<FieldConfig>> getFieldConfigByTypeId(@Body RequestBody param);

    //新建任务
    @POST("task/restTaskManagementService/addTaskV2")
    Observable<BaseModel<AddTaskModel>> addTask(@Body RequestBody param);

    //编辑任务
    @POST("task/restTaskManagementService/updateTask")
    Observable<BaseModel<BaseModel.Nothing>> updateTask(@Body RequestBody param);

    //指派执行人
    @POST("task/restTaskManagementService/handoverTaskNodeSinglePerson")
    Observable<BaseModel<BaseModel.Nothing>> handoverTaskNodeSinglePerson(@Body RequestBody param);

    //按角色批量查询人员
    @POST("task/restMyTaskService/batchQueryPersonsByRoles")
    Observable<BaseModel<FieldConfig>> batchQueryPersonsByRoles(@Body RequestBody param);

    //指派审批人
    @POST("task/restTaskManagementService/handoverTaskNodeAuditStream")
    Observable<BaseModel<BaseModel.Nothing>> handoverTaskNodeAuditStream(@Body RequestBody param);

    //编辑任务节点
    @POST("task/restTaskManagementService/updateTaskNode")
    Observable<BaseModel<BaseModel.Nothing>> updateTaskNode(@Body RequestBody param);

    //编辑任务节点（按权限）
    @POST("task/restMyTaskService/updateTaskNodeByPermission")
    Observable<BaseModel<BaseModel.Nothing>> updateTaskNodeByPermission(@Body RequestBody param);

    //查询模板详情
    @POST("task/restTaskTempletService/getTaskTempletByIdV2")
    Observable<BaseModel<TaskTempletDetailModel>> getTaskTempletById(@Body RequestBody param);

    //查询我创建的任务
    @POST("task/restMyTaskService/queryMyCreatedTask")
    Observable<BaseModel<List<QueryMyCreatedTaskModel>>> queryMyCreatedTask(@Body RequestBody param);


    //添加任务节点备注
    @POST("task/restMyTaskService/addTaskNodeRemark")
    Observable<BaseModel<List<AddTaskNodeRemarkModel>>> addTaskNodeRemark(@Body RequestBody param);


    //删除备注
    @POST("task/restMyTaskService/deleteRemarkById")
    Observable<BaseModel<BaseModel.Nothing>> deleteRemarkById(@Body RequestBody param);

    //删除任务节点
    @POST("task/restTaskManagementService/deleteTaskNodeById")
    Observable<BaseModel<BaseModel.Nothing>> deleteTaskNodeById(@Body RequestBody param);

    //获取审批流
    @POST("poems-audit-engine/audit/masterJob/queryAuditStreamList")
    Observable<BaseModel<QueryAuditStreamListModel>> queryAuditStreamList(@Body RequestBody param);

    //删除任务
    @POST("task/restTaskManagementService/deleteTask")
    Observable<BaseModel<BaseModel.Nothing>> deleteTask(@Body RequestBody param);

    //查询任务节点类型统计数据
    @POST("task/restMyTaskService/getTaskNodeTypeCount")
    Observable<BaseModel<ArrayList<GetTaskNodeTypeCountModel>>> getTaskNodeTypeCount(@Body RequestBody param);

    //根据节点获取节点备注
    @POST("task/restMyTaskService/getNodesByTaskNodeId")
    Observable<BaseModel<List<GetNodesByTaskNodeIdModel>>> getNodesByTaskNodeId(@Body RequestBody param);

    //查询任务节点权限
    @POST("task/restMyTaskService/queryTaskNodePermissions")
    Observable<BaseModel<List<QueryTaskNodePermissionsModel>>> queryTaskNodePermissions(@Body RequestBody param);

    //查询任务模板列表
    @POST("task/restTaskTempletService/queryTaskTempletList")
    Observable<BaseModel<List<QueryTaskTempletListModel>>> queryTaskTempletList(@Body RequestBody param);

    //查询任务类型
    @POST("task/restTaskTypeService/queryTaskTypeList")
    Observable<BaseModel<List<QueryTaskTypeListModel>>> queryTaskTypeList(@Body RequestBody param);

    //我执行的任务接口
    @POST("event-mgt-web/event/appEvent/queryExecuteTaskList")
    Observable<BaseModel<QueryExecuteTaskListForCheckModel>> queryExecuteTaskListForCheck(@Body RequestBody param);

    //任务审批列表
    @POST("event-mgt-web/event/appEvent/queryAuditTaskList")
    Observable<BaseModel<QueryAuditTaskListBaseBean>> queryAuditTaskList2(@Body RequestBody param);

    //任务执行列表
    @POST("event-mgt-web/event/appEvent/queryExecuteTaskList")
    Observable<BaseModel<QueryExecuteTaskListBaseBean>> queryExecuteTaskList2(@Body RequestBody param);

    //查询任务路由控制Id
    @POST("task/restTaskRoutingControlService/queryTaskRoutingControlId")
    Observable<BaseModel<List<QueryTaskRoutingControlIdModel>>> queryTaskRoutingControlId(@Body RequestBody param);

    // 根据业务Id查询审批流
    @POST("poems-audit-engine/audit/masterJob/queryAuditTaskStreamByBusinessId")
    Observable<BaseModel<List<ConsumableOrToolApplyProcessModel>>> queryAuditTaskStreamByBusinessId(@Body RequestBody param);

    //停止任务
    @POST("task/restTaskManagementService/stopTask")
    Observable<BaseModel<BaseModel.Nothing>> stopTask(@Body RequestBody param);

    //停止任务节点 stopTaskNodeById
    @POST("task/restTaskManagementService/stopTaskNodeById")
    Observable<BaseModel<BaseModel.Nothing>> stopTaskNodeById(@Body RequestBody param);

    //检查审批路由是否存在
    @POST("poems-audit-engine/audit/masterJob/checkRoutingExists")
    Observable<BaseModel<ExistFlagModel>> checkRoutingExists(@Body RequestBody param);


    //提交反馈内容
    @POST("workorder/restWoMonitorService/addWoExecutorsCommentInfo")
    Observable<BaseModel<List<BaseModel.Nothing>>> commitCommentInfo(@Body RequestBody param);

    //提交意见建议
    @POST("workorder/restSuggestionService/suggest")
    Observable<BaseModel<List<BaseModel.Nothing>>> commitSuggestion(@Body RequestBody param);

    //事件提交
    @POST("event-mgt-web/event/projectEvent/saveEvent")
    Observable<BaseModel<CommonSuccessBean>> saveEvent(@Body RequestBody param);

    /**
     * Posts to the audit engine, alongside queryAuditStreamList, checkRoutingExists and
     * getAuditTaskStream. The payload type is BaseModel.Nothing, so subscribers act only on the
     * BaseModel envelope.
     */
    @POST("poems-audit-engine/audit/masterJob/auditStream")
    Observable<BaseModel<BaseModel.Nothing>> auditStream(@Body RequestBody param);


    //上传轨迹坐标点
    @POST("saas/restPersonService/addTrajectory")
    Observable<BaseModel<BaseModel.Nothing>> addTrajectory(@Body RequestBody param);


    /**
     * Returns a single PushBean, the same result type as saveWorkOrderForEventAPP and
     * robbingWorkOrder, so one handler type can consume the responses of all three V2 work-order
     * endpoints.
     */
    @POST("workorder/restWorkOrderService/saveWorkOrderV2")//保存工单
    Observable<BaseModel<PushBean>> pushorder(@Body RequestBody body);


    /**
     * Declared payload is List<BaseModel.Nothing>, as for selelctduixiang and selectsop1 on the
     * same restBuryPointService. Callers get no typed data back and read only the envelope.
     */
    @POST("workorder/restBuryPointService/saveInfoPointSel")//保存所选信息点
    Observable<BaseModel<List<BaseModel.Nothing>>> selectxxpoint(@Body RequestBody body);

    /**
     * Shares the restBuryPointService prefix and the List<BaseModel.Nothing> payload with
     * selectxxpoint; only the final path segment differs.
     */
    @POST("workorder/restBuryPointService/saveObjSel")//保存所选对象
    Observable<BaseModel<List<BaseModel.Nothing>>> selelctduixiang(@Body RequestBody body);

    /**
     * Posts to querySystemForSystemDomain. It is distinct from querysystem, which posts to
     * querySystemWithDomain and yields ChoseSystemBean items, so the two are not interchangeable.
     */
    @POST("saas/restObjectService/querySystemForSystemDomain")//按专业查询系统
    Observable<BaseModel<List<ChoseSBSXBottomBean.ContentBean>>> shaixuansystem(@Body RequestBody body);



    /**
     * Same path as getProjectObjId further down. This method asks the converter for
     * SaomaBean.ItemBean and that one for ProjectObjIdBean, so the same response body is mapped
     * into two shapes depending on which method the caller picks.
     */
    @POST("workorder/restObjectService/getProjectObjId")//根据二维码查询设备设施
    Observable<BaseModel<SaomaBean.ItemBean>> addobjsaoma(@Body RequestBody body);


    /**
     * Yields ChoseSpaceBean.ContentBean items, whereas querylouceng, queryShaft and
     * querySpaceClass all yield ChoseLouCengBean.ContentBeanX.
     */
    @POST("saas/restObjectService/querySpace")//查询空间
    Observable<BaseModel<List<ChoseSpaceBean.ContentBean>>> querykongjain(@Body RequestBody body);

    /**
     * Its element type ChoseLouCengBean.ContentBeanX is shared with queryShaft and
     * querySpaceClass, so one adapter type can list the results of all three.
     */
    @POST("saas/restObjectService/queryFloor")//查询楼层
    Observable<BaseModel<List<ChoseLouCengBean.ContentBeanX>>> querylouceng(@Body RequestBody body);


    /**
     * Same path as previewSop. This one decodes into ChaKanSopBean.ItemBean and previewSop into
     * SopDetailsBean, so changes to the server response affect both models.
     */
    @POST("saas/restSopService/querySopDetailById")//查看SOP
    Observable<BaseModel<ChaKanSopBean.ItemBean>> chakansop(@Body RequestBody body);

    /**
     * Returns one ShaiXuanSopBean.ItemBean rather than a List, unlike the neighbouring selection
     * queries that return lists of ContentBean.
     */
    @POST("saas/restSopService/querySopListForSel")//筛选SOP列表
    Observable<BaseModel<ShaiXuanSopBean.ItemBean>> querySop(@Body RequestBody body);

    /**
     * Third restBuryPointService save call with a List<BaseModel.Nothing> payload; selectxxpoint
     * and selelctduixiang are the other two.
     */
    @POST("workorder/restBuryPointService/saveSopSel")//保存所选SOP
    Observable<BaseModel<List<BaseModel.Nothing>>> selectsop1(@Body RequestBody body);

    /**
     * Yields a single OrderContentMattersPreviewItem rather than a list; the response is decoded
     * straight into that one object.
     */
    @POST("workorder/restWorkOrderService/getWoMattersPreview")//预览工单事项
    Observable<BaseModel<OrderContentMattersPreviewItem>> yulanorder(@Body RequestBody body);


    /**
     * Result type PushBean again, matching pushorder and robbingWorkOrder; all three paths end in
     * V2.
     */
    @POST("workorder/restWoPlanService/saveWorkOrderForEventAPPV2")//根据事件创建工单
    Observable<BaseModel<PushBean>> saveWorkOrderForEventAPP(@Body RequestBody body);

    /**
     * Declares ArrayList rather than List, so the converted payload must be an ArrayList, and
     * callers can add or remove entries without copying.
     */
    @POST("workorder/restMaintenanceService/queryMaintenanceItem")//查询维保项目
    Observable<BaseModel<ArrayList<QueryMaintenanceItemModel>>> queryMaintenanceItem(@Body RequestBody body);


    /**
     * Posts to queryObjectByClass and yields SysEquBean.ContentBean items; the Java method name
     * and the server path do not match, so search by path when tracing it on the server.
     */
    @POST("saas/restObjectService/queryObjectByClass")//按类查询对象
    Observable<BaseModel<List<SysEquBean.ContentBean>>> YanZhengSop(@Body RequestBody body);

    /**
     * Items are ChoseSBSXTopBean.ContentBean, the counterpart of the ChoseSBSXBottomBean items
     * that shaixuansystem returns.
     */
    @POST("saas/restDictService/queryDomainSystemEquipType")//查询专业系统设备类型
    Observable<BaseModel<List<ChoseSBSXTopBean.ContentBean>>> queryDomainSystemEquipType(@Body RequestBody body);

    /**
     * Same element type, ChoseSheBeiBean.ContentBeanXX, as queryEquipClass, so both trees can feed
     * the same adapter.
     */
    @POST("saas/restObjectService/queryBuildFloorSpaceTree")//建筑楼层空间树
    Observable<BaseModel<List<ChoseSheBeiBean.ContentBeanXX>>> chosesblefttree(@Body RequestBody body);


    /**
     * Element type TuiJianSopBean2.ContentBean; the workorder/restSopService prefix differs from
     * the saas/restSopService used by chakansop and querySop.
     */
    @POST("workorder/restSopService/queryRecommendSop")//推荐sop
    Observable<BaseModel<List<TuiJianSopBean2.ContentBean>>> addtuijiansop(@Body RequestBody body);

    /**
     * Posts to searchInfoPoint and yields ChoseXxSearBean items, separate from searchXXPoint,
     * which posts to queryInfoPointForObject and yields ChoseXxBean items.
     */
    @POST("saas/restObjectService/searchInfoPoint")//信息点列表搜索
    Observable<BaseModel<List<ChoseXxSearBean.ContentBean>>> addxxsraech(@Body RequestBody body);


    /**
     * The annotation holds a complete https URL, so Retrofit ignores the configured base URL for
     * this call alone and sends it to a different host from every other endpoint here.
     */
    @POST("https://edition.app.example/api/app/saas-version-app/Spring/MVC/entrance/unifier/VersionLastService")
    Observable<BaseModel<List<AutoUpDateBean.Content>>> autoUpdateApp(@Body RequestBody body);

    /**
     * Uses the workorder/restPersonService prefix, not the saas/restPersonService used by
     * queryPersonDetailById and addTrajectory.
     */
    @POST("workorder/restPersonService/updatePersonPhone")
    Observable<BaseModel<BaseModel.Nothing>> updatePersonPhone(@Body RequestBody body);

    /**
     * 获取项目首页
     */
    @POST("workorder/appHomePageService/getPartitionProjects")
    Observable<BaseModel<List<HomepageProjectBean>>> getPartitionProjects(@Body RequestBody param);

    /**
     * Shares the workorder/appHomePageService prefix with getPartitionProjects and returns a list
     * of ProjectIntroductionBean.
     */
    @POST("workorder/appHomePageService/getProjectIntroductions")
    Observable<BaseModel<List<ProjectIntroductionBean>>> getProjectIntroductions(@Body RequestBody param);

    /**
     * Posts to queryDeptPositionTreeByType; the Java name differs from the path, and the items are
     * SchduleTreeBean.Content.
     */
    @POST("saas/restDeptService/queryDeptPositionTreeByType")
    Observable<BaseModel<List<SchduleTreeBean.Content>>> getJobTree(@Body RequestBody param);

    /**
     * Same path as addobjsaoma but decoded into ProjectObjIdBean; a change in that response's JSON
     * must be reflected in both models.
     */
    @POST("workorder/restObjectService/getProjectObjId")
    Observable<BaseModel<ProjectObjIdBean>> getProjectObjId(@Body RequestBody body);

    /**
     * Single EquipPublicInfoModel; it uses workorder/restObjectService, unlike
     * querySystemPublicInfo, which uses saas/restSystemService.
     */
    @POST("workorder/restObjectService/queryEquipPublicInfo")
    Observable<BaseModel<EquipPublicInfoModel>> queryEquipPublicInfo(@Body RequestBody body);

    /**
     * Single SpaceInfoModel from workorder/restObjectService, the sibling of queryEquipPublicInfo.
     */
    @POST("workorder/restObjectService/querySpaceInfo")
    Observable<BaseModel<SpaceInfoModel>> querySpaceInfo(@Body RequestBody body);

    /**
     * ArrayList payload, as in queryAllStandardProblemRepresentationList on the same
     * restMaintenanceService, so both lists can be edited in place.
     */
    @POST("workorder/restMaintenanceService/queryAllStandardProblemCauseList")
    Observable<BaseModel<ArrayList<QueryAllStandardProblemCauseListtModel>>> queryAllStandardProblemCauseList(@Body RequestBody body);

    /**
     * Element type OrderTypeModel.Content, also used by queryGeneralDictByKey, although the two
     * post to different paths.
     */
    @POST("saas/restGeneralDictService/queryWoTypeList")
    Observable<BaseModel<List<OrderTypeModel.Content>>> queryWoTypeList(@Body RequestBody body);

    //创建工单
    @POST("workorder/restBuryPointService/saveAddWorkOrder")
    Observable<BaseModel<List<BaseModel.Nothing>>> createrneworder(@Body RequestBody body);

    //查询设备动态信息
    @POST("saas/restEquipService/queryEquipDynamicInfo")
    Observable<BaseModel<List<PointList>>> queryEquipDynamicInfo(@Body RequestBody body);

    //按专业查询系统
    @POST("saas/restObjectService/querySystemWithDomain")
    Observable<BaseModel<List<ChoseSystemBean.ContentBeanX>>> querysystem(@Body RequestBody body);

    //查询设备
    @POST("saas/restObjectService/queryEquip")
    Observable<BaseModel<List<ChoseSheBeiRightBean.ContentBean>>> queryshebei(@Body RequestBody body);

    //搜索设备设施
    @POST("saas/restObjectService/searchObject")
    Observable<BaseModel<List<ChoseDXSearchBean.ContentBean>>> searchObject(@Body RequestBody body);

    //添加自定义对象
    @POST("saas/restObjectService/addTempObjectWithType")
    Observable<BaseModel<DiyBean.ItemBean>> addcousmobj(@Body RequestBody body);

    //选择信息点
    @POST("saas/restObjectService/queryInfoPointForObject")
    Observable<BaseModel<List<ChoseXxBean.ContentBean>>> searchXXPoint(@Body RequestBody body);

    //预览SOP
    @POST("saas/restSopService/querySopDetailById")
    Observable<BaseModel<SopDetailsBean>> previewSop(@Body RequestBody body);

    /**
     * Items are ChoseJianZhuBean.ContentBean; queryBuilding posts to
     * saas/restCardService/queryBuildList and returns QueryBuildListBean instead.
     */
    @POST("saas/restObjectService/queryBuild")
    Observable<BaseModel<List<ChoseJianZhuBean.ContentBean>>> queryjianzhu(@Body RequestBody body);


    /**
     * Same path as queryGeneralDictByKey but decoded into BuZouBean.ContentBean rather than
     * OrderTypeModel.Content; which model a caller receives depends only on the method it calls.
     */
    @POST("saas/restGeneralDictService/queryGeneralDictByKey")
    Observable<BaseModel<List<BuZouBean.ContentBean>>> queryControlRequirements(@Body RequestBody body);

    // 根据空间Id查询siteSn
    @POST("saas/restSyncService/querySiteSnBySpaceId")
    Observable<BaseModel<Object>> querySiteSnBySpaceId(@Body RequestBody body);

    // 获取项目公告
    @POST("saas-manage/restBulletinMgtService/getBulletin")
    Observable<BaseModel<GetBulletinModel>> getBulletin(@Body RequestBody body);

    // 更新项目公告已读状态
    @POST("saas-manage/restMyBulletinService/updateBulletinRecordState")
    Observable<BaseModel<BaseModel.Nothing>> updateBulletinRecordState(@Body RequestBody body);

    //获取人员工单数量
    @POST("workorder/restWorkOrderService/queryPersonWorkOrderCount")
    Observable<BaseModel<RespItem>> getOrderCount(@Body RequestBody body);

    /**
     * Single OrderPlanDetailsBean from restWoPlanService; queryFlowPlanById reads from
     * restFlowPlanService into OrderPlanModel.
     */
    @POST("workorder/restWoPlanService/queryWoPlanById")
    Observable<BaseModel<OrderPlanDetailsBean>> getOrderPlanDetails(@Body RequestBody body);

    //判断用户工单是否被撤回
    @POST("workorder/restWorkOrderService/overruleReadStatus")
    Observable<BaseModel<BaseModel.Nothing>> overruleReadStatus(@Body RequestBody body);

    /**
     * Items are PersonalLvBean.ContentBean; getlvdetal on the same restLevelPointService returns
     * the PersonalLvDealBean items.
     */
    @POST("workorder/restLevelPointService/queryUserLevelAndPoint")
    Observable<BaseModel<List<PersonalLvBean.ContentBean>>> getlv(@Body RequestBody body);

    /**
     * Sibling of getlv on restLevelPointService, decoded into PersonalLvDealBean.ContentBean.
     */
    @POST("workorder/restLevelPointService/queryUserPointInfo")
    Observable<BaseModel<List<PersonalLvDealBean.ContentBean>>> getlvdetal(@Body RequestBody body);

    /**
     * Single MoneyBean.ItemBean; getmoneydetal on the same restMyWalletService returns a list
     * instead.
     */
    @POST("workorder/restMyWalletService/queryUserBalance")
    Observable<BaseModel<MoneyBean.ItemBean>> getmoney(@Body RequestBody body);

    /**
     * List of MoneyDetalBean.ContentBean, the list-shaped companion of getmoney.
     */
    @POST("workorder/restMyWalletService/queryUserBalanceInfo")
    Observable<BaseModel<List<MoneyDetalBean.ContentBean>>> getmoneydetal(
            @Body RequestBody body);

    //工单类型
    //只查询当前登录者在某一个项目中的所有可以创建的工单类型
    @POST("workorder/restGeneralDictService/queryWoTypeListByPersonIdControlCode")
    Observable<BaseModel<List<NewOrderOrderTypeBean.Content>>> getOrderType(
            @Body RequestBody body);

    @Streaming
    @GET()
    Call<ResponseBody> retrofitDownload(@Header("RANGE") String range, @Url String url);

    /**
     * Same streaming rules as retrofitDownload but with no Range header, so the server sends the
     * whole file from the start.
     */
    @Streaming
    @GET()
    Call<ResponseBody> retrofitDownloadFile(@Url String url);

    //获取可抢工单数量
    @POST("workorder/restWorkOrderService/queryCanGrabAndHaveGrabbedWoCountForProject")
    Observable<BaseModel<QueryGrabCountBean>> queryGrabCount(@Body RequestBody body);

    //获取可抢工单列表
    @POST("workorder/restWorkOrderService/queryCanGrabWoForProject")
    Observable<BaseModel<List<GrabOrder_Model>>> queryCanGrabWoForProject(@Body RequestBody body);

    //获取已抢工单列表
    @POST("workorder/restWorkOrderService/queryHaveGrabbedWoForProject")
    Observable<BaseModel<List<GrabOrder_Model>>> queryHaveGrabbedWoForProject(@Body RequestBody body);

    //抢单接口
    @POST("workorder/restWorkOrderService/robbingWorkOrderV2")
    Observable<BaseModel<PushBean>> robbingWorkOrder(@Body RequestBody body);

    /**
     * List of MessageModel.Content from restAppMsgService; markReadMsg, markReadMsgList and
     * removeMsgList post to the same service.
     */
    @POST("workorder/restAppMsgService/queryMyMsgList")
    Observable<BaseModel<List<MessageModel.Content>>> queryMyMsgList(@Body RequestBody body);

    /**
     * Spells out the APP_EMS_SaaS_Web prefix literally instead of using the constant, so editing
     * that constant does not move this endpoint.
     */
    @POST("EMS_SaaS_Web/Spring/MVC/entrance/unifier/changProjectEventStateByIdService")
    Observable<BaseModel<List<BaseModel.Nothing>>> closeEvent(@Body RequestBody body);

    /**
     * Resolves to event-mgt-web/event/subEvent/queryCreateFieldsByEventTypeId, exactly the same
     * path and return type as queryCreateFields below; the two methods send identical requests.
     */
    @POST(EVENT_MGT_WEB + "queryCreateFieldsByEventTypeId")
    Observable<BaseModel<ArrayList<QueryCreateFieldsBean>>> queryCreateFieldsPlus(@Body RequestBody body);


    /**
     * Identical to queryCreateFieldsPlus in path and payload type; any change to one usually has
     * to be repeated in the other.
     */
    @POST(EVENT_MGT_WEB + "queryCreateFieldsByEventTypeId")
    Observable<BaseModel<ArrayList<QueryCreateFieldsBean>>> queryCreateFields(@Body RequestBody body);

    /**
     * Under event-mgt-web/event/reviewList, a different segment from the review and appReview
     * paths used by the other review calls.
     */
    @POST("event-mgt-web/event/reviewList/queryTotalRound")
    Observable<BaseModel<List<QueryTotalRoundBean>>> queryTotalRound(@Body RequestBody body);

    /**
     * Element type PersonByPosition, shared with queryPersonListByOrderType although that one
     * posts to workorder/restPersonService.
     */
    @POST("saas/restPersonService/queryPersonListByPositionIds")
    Observable<BaseModel<List<PersonByPosition>>> queryPersonListByPositionIds(@Body RequestBody body);

    /**
     * Posts to queryWorkOrderCount and decodes one GetOrderCountBean; getWillDoOrderCountPlus
     * posts to the v2 path and decodes a list of GetOrderCountDataBean, so the two responses are
     * not interchangeable.
     */
    @POST("workorder/restWorkOrderService/queryWorkOrderCount")
    Observable<BaseModel<GetOrderCountBean>> getWillDoOrderCount(@Body RequestBody body);

    /**
     * Items are OfflineMapModel, requested from the appEvent service rather than a floor service.
     */
    @POST("event-mgt-web/event/appEvent/queryFloorByPersonId")
    Observable<BaseModel<List<OfflineMapModel>>> queryFloorByPersonId(@Body RequestBody body);

    /**
     * Raw List payload: elements arrive untyped, so callers must cast each one to whatever the
     * converter produced.
     */
    @POST("workorder/restStockJoinService/sendOrderStatus")
    Observable<BaseModel<List>> sendOrderStatus(@Body RequestBody body);

    /**
     * Same path as applyMaterialOrTools1, but this one keeps a raw List while that one decodes
     * into ApplyMaterialOrToolsModel.
     */
    @POST("workorder/restStockJoinService/applyMaterialOrTools")
    Observable<BaseModel<List>> applyMaterialOrTools(@Body RequestBody body);

    /**
     * Items are UnFinishedObjBean.Content.
     */
    @POST("workorder/restWorkOrderService/queryUnDoneObjects")
    Observable<BaseModel<List<UnFinishedObjBean.Content>>> getUnFinishedObj(@Body RequestBody body);

    //关闭事件
    @POST("event-mgt-web/event/projectEvent/closeProjectEventById")
    Observable<BaseModel<CloseEventBean>> getCloseEvent(@Body RequestBody param);

    //查询评估人员
    @POST("workorder/restPersonService/queryPersonListByOrderType")
    Observable<BaseModel<List<PersonByPosition>>> queryPersonListByOrderType(@Body RequestBody param);

    //标记已读
    @POST("workorder/restAppMsgService/markReadMsg")
    Observable<BaseModel<List<BaseModel.Nothing>>> markReadMsg(@Body RequestBody body);

    /**
     * Items are QueryHasCreatedRightProjectListBean.Content; the method name starts with an
     * upper-case letter, so search for it as written.
     */
    @POST("workorder/restWorkOrderService/queryProjectListByPersonIdControlCode")
    Observable<BaseModel<List<QueryHasCreatedRightProjectListBean.Content>>> QueryHasCreatedRightProjectList(@Body RequestBody body);

    /**
     * Posts to examine-service/examine/task and returns BaseModel.Nothing, so success is judged
     * from the envelope alone.
     */
    @POST("examine-service/examine/task/acceptTask")
    Observable<BaseModel<BaseModel.Nothing>> acceptTask(@Body RequestBody body);

    /**
     * Sibling of addTrajectory on saas/restPersonService; only the path segment differs.
     */
    @POST("saas/restPersonService/addBimTrajectory")
    Observable<BaseModel<BaseModel.Nothing>> addBimTrajectory(@Body RequestBody body);

    /**
     * Deduction calls come in a set on examine/task: add, update and delete, with reasons from
     * queryDeductionReasonList under examine/configuration.
     */
    @POST("examine-service/examine/task/addTaskDeduction")
    Observable<BaseModel<BaseModel.Nothing>> addTaskDeduction(@Body RequestBody body);

    /**
     * Returns a list of QueryTaskItemModel, the same element type as queryTaskItem and
     * queryItemListByParentId.
     */
    @POST("examine-service/examine/task/addTaskObject")
    Observable<BaseModel<List<QueryTaskItemModel>>> addTaskObject(@Body RequestBody body);

    /**
     * Payload typed as Object, so its runtime class depends on the converter and callers must
     * inspect it before use.
     */
    @POST("inventory/restToolServer/addToolBorrowOrder")
    Observable<BaseModel<Object>> addToolBorrowOrder(@Body RequestBody body);

    /**
     * Raw List payload, like submitEventById and turnDownEventById on the same projectEvent path.
     */
    @POST("event-mgt-web/event/projectEvent/agreeEventById")
    Observable<BaseModel<List>> agreeEventById(@Body RequestBody body);

    /**
     * examine/task call returning BaseModel.Nothing.
     */
    @POST("examine-service/examine/task/allotTask")
    Observable<BaseModel<BaseModel.Nothing>> allotTask(@Body RequestBody body);

    /**
     * First of the examine/problem calls; assignTaskProblem, auditTaskProblem and
     * rectifyTaskProblem share the prefix.
     */
    @POST("examine-service/examine/problem/appealTaskProblem")
    Observable<BaseModel<BaseModel.Nothing>> appealTaskProblem(@Body RequestBody body);

    /**
     * The path ends in the bare segment apply; undoApply posts to the sibling
     * examine/problem/undoApply.
     */
    @POST("examine-service/examine/problem/apply")
    Observable<BaseModel<BaseModel.Nothing>> apply(@Body RequestBody body);

    /**
     * Typed twin of applyMaterialOrTools: same path, but the body is decoded into
     * ApplyMaterialOrToolsModel.
     */
    @POST("workorder/restStockJoinService/applyMaterialOrTools")
    Observable<BaseModel<ApplyMaterialOrToolsModel>> applyMaterialOrTools1(@Body RequestBody body);

    /**
     * examine/problem call with no payload type.
     */
    @POST("examine-service/examine/problem/assignTaskProblem")
    Observable<BaseModel<BaseModel.Nothing>> assignTaskProblem(@Body RequestBody body);

    /**
     * examine/problem call; queryTaskAuditList reads from the same prefix.
     */
    @POST("examine-service/examine/problem/auditTaskProblem")
    Observable<BaseModel<BaseModel.Nothing>> auditTaskProblem(@Body RequestBody body);

    /**
     * Only endpoint on data-platform-3; it decodes EquipOrSpaceModel items.
     */
    @POST("data-platform-3/object/batch_query")
    Observable<BaseModel<List<EquipOrSpaceModel>>> batchQuery(@Body RequestBody body);

    /**
     * Part of the inventory/restToolServer borrow-order set with add, update, delete and query
     * calls.
     */
    @POST("inventory/restToolServer/cancelToolBorrowOrder")
    Observable<BaseModel<BaseModel.Nothing>> cancelToolBorrowOrder(@Body RequestBody body);

    /**
     * Decodes CheckInventoryOutStateModel from the projectEvent path.
     */
    @POST("event-mgt-web/event/projectEvent/checkInventoryOutState")
    Observable<BaseModel<CheckInventoryOutStateModel>> checkInventoryOutState(@Body RequestBody body);

    /**
     * examine/task call returning BaseModel.Nothing.
     */
    @POST("examine-service/examine/task/closeTask")
    Observable<BaseModel<BaseModel.Nothing>> closeTask(@Body RequestBody body);

    /**
     * Posts to the path segment spelled commintAllReviewMatter; the method name copies that
     * spelling, and the path string must match the server exactly.
     */
    @POST("event-mgt-web/event/review/commintAllReviewMatter")
    Observable<BaseModel<BaseModel.Nothing>> commintAllReviewMatter(@Body RequestBody body);

    /**
     * Object payload, so callers inspect its runtime type.
     */
    @POST("event-mgt-web/event/review/commitReviewApply")
    Observable<BaseModel<Object>> commitReviewApply(@Body RequestBody body);

    /**
     * Decodes CommonSuccessBean, the same type as saveEvent and updateEvent.
     */
    @POST("event-mgt-web/event/projectEvent/confirmEventById")
    Observable<BaseModel<CommonSuccessBean>> confirmEvent(@Body RequestBody body);

    /**
     * Decodes a single ConfirmFinishedTask, unlike finishTask on the same examine/task path, which
     * returns BaseModel.Nothing.
     */
    @POST("examine-service/examine/task/confirmFinishedTask")
    Observable<BaseModel<ConfirmFinishedTask>> confirmFinishedTask(@Body RequestBody body);

    /**
     * inventory/restToolServer call with no payload type.
     */
    @POST("inventory/restToolServer/confirmToolSubtenancy")
    Observable<BaseModel<BaseModel.Nothing>> confirmToolSubtenancy(@Body RequestBody body);

    /**
     * Literal EMS_SaaS_Web prefix; the path equals APP_EMS_SaaS_Web +
     * "reviseProjectEventByIdService".
     */
    @POST("EMS_SaaS_Web/Spring/MVC/entrance/unifier/reviseProjectEventByIdService")
    Observable<BaseModel<List<BaseModel.Nothing>>> correctEvent(@Body RequestBody body);

    /**
     * Posts to getPendingEventsAmount and decodes one EventCountBean;
     * getPendingEventsAmountGroupByEventType returns a list instead.
     */
    @POST("event-mgt-web/event/appEvent/getPendingEventsAmount")
    Observable<BaseModel<EventCountBean>> countProjectEvents(@Body RequestBody body);

    /**
     * Outbound orders have create, delete, reCreate and setStatus calls on restConsumableServer,
     * each returning BaseModel.Nothing.
     */
    @POST("inventory/restConsumableServer/createConsumableOutboundOrder")
    Observable<BaseModel<BaseModel.Nothing>> createConsumableOutboundOrder(@Body RequestBody body);

    /**
     * Warehousing entries have create, delete and reCreate calls on the same service.
     */
    @POST("inventory/restConsumableServer/createConsumableWarehousingEntry")
    Observable<BaseModel<BaseModel.Nothing>> createConsumableWarehousingEntry(@Body RequestBody body);

    /**
     * Batch version on message-tools/messageRecord; deleteMessage is the single form.
     */
    @POST("message-tools/messageRecord/deleteBatchMessage")
    Observable<BaseModel<BaseModel.Nothing>> deleteBatchMessage(@Body RequestBody body);

    /**
     * Counterpart of createConsumableOutboundOrder.
     */
    @POST("inventory/restConsumableServer/deleteConsumableOutboundOrder")
    Observable<BaseModel<BaseModel.Nothing>> deleteConsumableOutboundOrder(@Body RequestBody body);

    /**
     * Counterpart of createConsumableWarehousingEntry.
     */
    @POST("inventory/restConsumableServer/deleteConsumableWarehousingEntry")
    Observable<BaseModel<BaseModel.Nothing>> deleteConsumableWarehousingEntry(@Body RequestBody body);

    /**
     * Single-message form beside deleteBatchMessage.
     */
    @POST("message-tools/messageRecord/deleteMessage")
    Observable<BaseModel<BaseModel.Nothing>> deleteMessage(@Body RequestBody body);

    /**
     * Deduction set member with no payload type.
     */
    @POST("examine-service/examine/task/deleteTaskDeduction")
    Observable<BaseModel<BaseModel.Nothing>> deleteTaskDeduction(@Body RequestBody body);

    /**
     * Part of the tool borrow-order set.
     */
    @POST("inventory/restToolServer/deleteToolBorrowOrder")
    Observable<BaseModel<BaseModel.Nothing>> deleteToolBorrowOrder(@Body RequestBody body);

    /**
     * examine/task call; startTask, finishTask and closeTask share the prefix.
     */
    @POST("examine-service/examine/task/executeTask")
    Observable<BaseModel<BaseModel.Nothing>> executeTask(@Body RequestBody body);

    /**
     * Under event-mgt-web/event/appReview, not the review segment.
     */
    @POST("event-mgt-web/event/appReview/finishReview")
    Observable<BaseModel<BaseModel.Nothing>> finishReview(@Body RequestBody body);

    /**
     * examine/task call returning BaseModel.Nothing.
     */
    @POST("examine-service/examine/task/finishTask")
    Observable<BaseModel<BaseModel.Nothing>> finishTask(@Body RequestBody body);

    /**
     * Shares the examine/task prefix and a BaseModel.Nothing payload with finishTask.
     */
    @POST("examine-service/examine/task/finishTaskClassify")
    Observable<BaseModel<BaseModel.Nothing>> finishTaskClassify(@Body RequestBody body);

    /**
     * Object payload from the audit engine; getAuditTaskStream, by contrast, is typed.
     */
    @POST("poems-audit-engine/audit/masterJob/getAuditTaskDetail")
    Observable<BaseModel<Object>> getAuditTaskDetail(@Body RequestBody body);

    /**
     * Single ConsumableOrToolApplyProcessModel, while queryAuditTaskStreamByBusinessId returns a
     * list of the same type.
     */
    @POST("poems-audit-engine/audit/masterJob/getAuditTaskStream")
    Observable<BaseModel<ConsumableOrToolApplyProcessModel>> getAuditTaskStream(@Body RequestBody body);

    /**
     * Posts to getMessageDetailsById with an Object payload; the Java name does not follow the
     * path.
     */
    @POST("event-mgt-web/event/appReview/getMessageDetailsById")
    Observable<BaseModel<Object>> getChoseWokrDeatilsv(@Body RequestBody body);

    /**
     * Literal EMS_SaaS_Web prefix; items are Close_RepeatEventBean.Content.
     */
    @POST("EMS_SaaS_Web/Spring/MVC/entrance/unifier/listRepeatedProjectEventsForAppService")
    Observable<BaseModel<List<Close_RepeatEventBean.Content>>> getCloseRepeatEvent(@Body RequestBody body);

    /**
     * Posts to queryDeptList but decodes EventFilterEventTypeBean.Content, the same type as
     * getEventType.
     */
    @POST("saas/restDeptService/queryDeptList")
    Observable<BaseModel<List<EventFilterEventTypeBean.Content>>> getDepartments(@Body RequestBody body);

    /**
     * Literal EMS_SaaS_Web prefix; getEventList_close uses the closed-events path and a different
     * bean.
     */
    @POST("EMS_SaaS_Web/Spring/MVC/entrance/unifier/listProjectEventsForAppService")
    Observable<BaseModel<List<EventListBean.Content>>> getEventList(@Body RequestBody body);

    /**
     * Items are EventListCloseBean.Content, separate from EventListBean.
     */
    @POST("EMS_SaaS_Web/Spring/MVC/entrance/unifier/listClosedEventsForAppService")
    Observable<BaseModel<List<EventListCloseBean.Content>>> getEventList_close(@Body RequestBody body);

    /**
     * Literal prefix; its element type is shared with getDepartments.
     */
    @POST("EMS_SaaS_Web/Spring/MVC/entrance/unifier/queryEventTypeService")
    Observable<BaseModel<List<EventFilterEventTypeBean.Content>>> getEventType(@Body RequestBody body);

    /**
     * Items are GetFloorIdentityModel from saas/restFloorService.
     */
    @POST("saas/restFloorService/getFloorIdentity")
    Observable<BaseModel<List<GetFloorIdentityModel>>> getFloorIdentity(@Body RequestBody body);

    /**
     * poems-proxy workspace list; getIntoAndLeaveSiteApproveList shares the element type.
     */
    @POST("poems-proxy/workspace/apply/list")
    Observable<BaseModel<List<IntoAndLeaveSiteApplyListBean>>> getIntoAndLeaveSiteApplyList(@Body RequestBody body);

    /**
     * Same element type as getIntoAndLeaveSiteApplyList, so one list adapter fits both.
     */
    @POST("poems-proxy/workspace/approve/list")
    Observable<BaseModel<List<IntoAndLeaveSiteApplyListBean>>> getIntoAndLeaveSiteApproveList(@Body RequestBody body);

    /**
     * Single IntoAndLeaveSiteDetailModel from the workspace/detail path.
     */
    @POST("poems-proxy/workspace/detail")
    Observable<BaseModel<IntoAndLeaveSiteDetailModel>> getIntoAndLeaveSiteDetail(@Body RequestBody body);

    /**
     * Single IntoAndLeaveSiteBean from the workspace/statistics path.
     */
    @POST("poems-proxy/workspace/statistics")
    Observable<BaseModel<IntoAndLeaveSiteBean>> getIntoAndLeaveSiteStatistics(@Body RequestBody body);

    /**
     * Same path as queryRepeatEventList but decoded into RepeatedProjectBean instead of
     * RepeatEventBean.
     */
    @POST("event-mgt-web/event/projectEvent/listRepeatedProjectEvents")
    Observable<BaseModel<List<RepeatedProjectBean>>> getListRepeatedProjectEvents(@Body RequestBody body);

    /**
     * Single GetMapInfoByPidModel from restExternalService.
     */
    @POST("workorder/restExternalService/getMapInfoByPid")
    Observable<BaseModel<GetMapInfoByPidModel>> getMapInfoByPid(@Body RequestBody body);

    /**
     * List form of the pending-event count, one EventCountListBean per entry.
     */
    @POST("event-mgt-web/event/appEvent/getPendingEventsAmountGroupByEventType")
    Observable<BaseModel<List<EventCountListBean>>> getPendingEventsAmountGroupByEventType(@Body RequestBody body);

    /**
     * Decodes EventCountPlusBean; the method name drops the final letter of the path segment
     * getPendingReviewAmount.
     */
    @POST("event-mgt-web/event/appReview/getPendingReviewAmount")
    Observable<BaseModel<EventCountPlusBean>> getPendingReviewAmoun(@Body RequestBody body);

    /**
     * Posts to queryPositionsForApp; items are PostInfoBean.Content.
     */
    @POST("saas/restDeptService/queryPositionsForApp")
    Observable<BaseModel<List<PostInfoBean.Content>>> getPostInfo(@Body RequestBody body);

    /**
     * Literal EMS_SaaS_Web prefix; items are QuestionTypeBean.Content.
     */
    @POST("EMS_SaaS_Web/Spring/MVC/entrance/unifier/queryProblemTypeTreeService")
    Observable<BaseModel<List<QuestionTypeBean.Content>>> getQuestionType(@Body RequestBody body);

    /**
     * Items are MatterConfirmModel from the event review path.
     */
    @POST("event-mgt-web/event/review/getReviewConfirmMatterList")
    Observable<BaseModel<List<MatterConfirmModel>>> getReviewConfirmMatterList(@Body RequestBody body);

    /**
     * Object payload from appReview.
     */
    @POST("event-mgt-web/event/appReview/getReviewProblem")
    Observable<BaseModel<Object>> getReviewProblem(@Body RequestBody body);

    /**
     * Items are ReviewProblemOperationBean.
     */
    @POST("event-mgt-web/event/review/getReviewProblemOperationsByEventId")
    Observable<BaseModel<List<ReviewProblemOperationBean>>> getReviewProblemOperationsByEventId(@Body RequestBody body);

    /**
     * Decodes one GetTaskInfoOffline.
     */
    @POST("examine-service/examine/task/getTaskInfo")
    Observable<BaseModel<GetTaskInfoOffline>> getTaskInfo(@Body RequestBody body);

    /**
     * Literal EMS_SaaS_Web prefix; items are QueryNoReadCountBean.Content.
     */
    @POST("EMS_SaaS_Web/Spring/MVC/entrance/unifier/queryUnreadCount")
    Observable<BaseModel<List<QueryNoReadCountBean.Content>>> getUnReadCount(@Body RequestBody body);

    /**
     * Same path as getWillDoTaskNodeCount; this one decodes GetCheckTaskCountBean, the other
     * GetTaskNodeBean.
     */
    @POST("task/restMyTaskService/queryTaskCount")
    Observable<BaseModel<GetCheckTaskCountBean>> getWillDoCheckTaskCount(@Body RequestBody body);

    /**
     * Same request as getWillDoCheckTaskCount, decoded into GetTaskNodeBean.
     */
    @POST("task/restMyTaskService/queryTaskCount")
    Observable<BaseModel<GetTaskNodeBean>> getWillDoTaskNodeCount(@Body RequestBody body);

    /**
     * Review matter handling returns no payload type.
     */
    @POST("event-mgt-web/event/review/handleReviewMatter")
    Observable<BaseModel<BaseModel.Nothing>> handleReviewMatter(@Body RequestBody body);

    /**
     * Decodes ResultHandleReviewProblemBean.
     */
    @POST("event-mgt-web/event/review/handleReviewProblem")
    Observable<BaseModel<ResultHandleReviewProblemBean>> handleReviewProblem(@Body RequestBody body);

    /**
     * Object payload from poems-proxy workspace/approve.
     */
    @POST("poems-proxy/workspace/approve")
    Observable<BaseModel<Object>> intoAndLeaveSiteApprove(@Body RequestBody body);

    /**
     * Decodes IsExamineLeaderModel from examine/configuration.
     */
    @POST("examine-service/examine/configuration/isExamineLeader")
    Observable<BaseModel<IsExamineLeaderModel>> isExamineLeader(@Body RequestBody body);

    /**
     * Literal EMS_SaaS_Web prefix; items are ListManagePartitionProjectsModel.
     */
    @POST("EMS_SaaS_Web/Spring/MVC/entrance/unifier/listManagePartitionProjects")
    Observable<BaseModel<List<ListManagePartitionProjectsModel>>> listManagePartitionProjects(@Body RequestBody body);

    /**
     * List form beside markReadMsg; this one returns BaseModel.Nothing instead of a list.
     */
    @POST("workorder/restAppMsgService/markReadMsgList")
    Observable<BaseModel<BaseModel.Nothing>> markReadMsgList(@Body RequestBody body);

    /**
     * ArrayList payload, matching queryAllStandardProblemCauseList.
     */
    @POST("workorder/restMaintenanceService/queryAllStandardProblemRepresentationList")
    Observable<BaseModel<ArrayList<QueryAllStandardProblemRepresentationListModel>>> queryAllStandardProblemRepresentationList(@Body RequestBody body);

    /**
     * Items are OutboundOrderModel.
     */
    @POST("inventory/restConsumableServer/queryAppConsumableOutboundOrderList")
    Observable<BaseModel<List<OutboundOrderModel>>> queryAppConsumableOutboundOrderList(@Body RequestBody body);

    /**
     * Items are InboundOrderModel.
     */
    @POST("inventory/restConsumableServer/queryAppConsumableWarehousingEntryList")
    Observable<BaseModel<List<InboundOrderModel>>> queryAppConsumableWarehousingEntryList(@Body RequestBody body);

    /**
     * Items are ToolManageModel, shared with queryMyToolBorrowOrderList.
     */
    @POST("inventory/restToolServer/queryAppToolBorrowOrderList")
    Observable<BaseModel<List<ToolManageModel>>> queryAppToolBorrowOrderList(@Body RequestBody body);

    /**
     * Items are ApplyDelayReasonBean.
     */
    @POST("workorder/restWorkOrderService/queryApplyReasonList")
    Observable<BaseModel<List<ApplyDelayReasonBean>>> queryApplyReasonList(@Body RequestBody body);

    /**
     * Items are QueryAttributionDeptListModel.
     */
    @POST("examine-service/examine/configuration/queryAttributionDeptList")
    Observable<BaseModel<List<QueryAttributionDeptListModel>>> queryAttributionDeptList(@Body RequestBody body);

    /**
     * Single TotalCountModel.
     */
    @POST("poems-audit-engine/audit/masterJob/queryAuditStreamCount")
    Observable<BaseModel<TotalCountModel>> queryAuditStreamCount(@Body RequestBody body);

    /**
     * Decodes ChoseCBean.
     */
    @POST("event-mgt-web/event/appReview/queryBeforeHandleReviewApply")
    Observable<BaseModel<ChoseCBean>> queryBeforeHandleReviewApply(@Body RequestBody body);

    /**
     * Single QueryBuildInfoModel from saas/restCustomerService.
     */
    @POST("saas/restCustomerService/queryBuildInfo")
    Observable<BaseModel<QueryBuildInfoModel>> queryBuildInfo(@Body RequestBody body);

    /**
     * Posts to restCardService/queryBuildList; the Java name differs from the path.
     */
    @POST("saas/restCardService/queryBuildList")
    Observable<BaseModel<List<QueryBuildListBean>>> queryBuilding(@Body RequestBody body);

    /**
     * Posts to queryCloseTypesByEventTypeId; items are QueryCloseReasonBean.
     */
    @POST("event-mgt-web/event/subEvent/queryCloseTypesByEventTypeId")
    Observable<BaseModel<List<QueryCloseReasonBean>>> queryCloseReason(@Body RequestBody body);

    /**
     * Returns the same ConsumableDetailsModel as queryConsumableDetailsByQRCode and
     * queryProjectConsumableTemplateDetails.
     */
    @POST("inventory/restConsumableServer/queryConsumableDetails")
    Observable<BaseModel<ConsumableDetailsModel>> queryConsumableDetails(@Body RequestBody body);

    /**
     * Alternate lookup that decodes the same ConsumableDetailsModel.
     */
    @POST("inventory/restConsumableServer/queryConsumableDetailsByQRCode")
    Observable<BaseModel<ConsumableDetailsModel>> queryConsumableDetailsByQRCode(@Body RequestBody body);

    /**
     * Single OutboundOrderDetailModel.
     */
    @POST("inventory/restConsumableServer/queryConsumableOutboundOrderDetails")
    Observable<BaseModel<OutboundOrderDetailModel>> queryConsumableOutboundOrderDetails(@Body RequestBody body);

    /**
     * Single InboundOrderDetailModel.
     */
    @POST("inventory/restConsumableServer/queryConsumableWarehousingEntryDetails")
    Observable<BaseModel<InboundOrderDetailModel>> queryConsumableWarehousingEntryDetails(@Body RequestBody body);

    /**
     * Only contract-service call, decoded into QueryContractDetailsModel.
     */
    @POST("contract/restContractService/queryContractDetails")
    Observable<BaseModel<QueryContractDetailsModel>> queryContractDetails(@Body RequestBody body);

    /**
     * Items are QueryCountByMessageTypeModel.
     */
    @POST("message-tools/messageRecord/queryCountByMessageType")
    Observable<BaseModel<List<QueryCountByMessageTypeModel>>> queryCountByMessageType(@Body RequestBody body);

    /**
     * Posts to queryCountByBusinessType; the Java name adds "Sub".
     */
    @POST("message-tools/messageRecord/queryCountByBusinessType")
    Observable<BaseModel<List<QueryCountSubByBusinessTypeModel>>> queryCountSubByBusinessType(@Body RequestBody body);

    /**
     * Single DecorationBean from the magnus path.
     */
    @POST("magnus/fm/decorationlist/url/query")
    Observable<BaseModel<DecorationBean>> queryDecorationlist(@Body RequestBody body);

    /**
     * ArrayList of QueryDeductionReasonListModel.
     */
    @POST("examine-service/examine/configuration/queryDeductionReasonList")
    Observable<BaseModel<ArrayList<QueryDeductionReasonListModel>>> queryDeductionReasonList(@Body RequestBody body);

    /**
     * Items are ChuanZhiBean.
     */
    @POST("saas/restDeptService/queryDeptPositionListLazy")
    Observable<BaseModel<List<ChuanZhiBean>>> queryDeptPositionListLazy(@Body RequestBody body);

    /**
     * V2 path; the element type matches queryDeptPositionPersonTree and queryDeptTree.
     */
    @POST("saas/restDeptService/queryDeptPositionPersonTreeV2")
    Observable<BaseModel<List<QueryDeptPositionPersonTreeModel>>> queryDeptPositionPersonTreeV2(@Body RequestBody body);

    /**
     * Same element type as the other dept trees, from a different path.
     */
    @POST("saas/restDeptService/queryDeptPositionTree")
    Observable<BaseModel<List<QueryDeptPositionPersonTreeModel>>> queryDeptPositionTree(@Body RequestBody body);

    /**
     * Items are QueryDomainSystemTreeModel.
     */
    @POST("event-mgt-web/event/otherModel/queryDomainSystemTree")
    Observable<BaseModel<List<QueryDomainSystemTreeModel>>> queryDomainSystemTree(@Body RequestBody body);

    /**
     * Same element type as chosesblefttree.
     */
    @POST("saas/restObjectService/queryEquipClass")
    Observable<BaseModel<List<ChoseSheBeiBean.ContentBeanXX>>> queryEquipClass(@Body RequestBody body);

    /**
     * Single QueryEquipDynamicDetailsModel.
     */
    @POST("saas/restEquipService/queryEquipDynamicDetails")
    Observable<BaseModel<QueryEquipDynamicDetailsModel>> queryEquipDynamicDetails(@Body RequestBody body);

    /**
     * Posts to checkEquipIsInCurrentBuildOrFloor; the Java name differs from the path.
     */
    @POST("event-mgt-web/event/otherModel/checkEquipIsInCurrentBuildOrFloor")
    Observable<BaseModel<CheckEquipIsInBuildBean>> queryEquipIsInBuild(@Body RequestBody body);

    /**
     * Items are EquipRelWorkOrderModel.
     */
    @POST("workorder/restWorkOrderService/queryEquipRelWorkOrder")
    Observable<BaseModel<List<EquipRelWorkOrderModel>>> queryEquipRelWorkOrder(@Body RequestBody body);

    /**
     * Same element type as queryRepairDays and queryWorkorderDays.
     */
    @POST("workorder/restWorkOrderService/queryEquipRelWorkOrderDays")
    Observable<BaseModel<List<Repair_DaysModel.Content>>> queryEquipRelWorkOrderDays(@Body RequestBody body);

    /**
     * Single QueryEventDetailBean, whereas queryEventDetails posts to getEventDetailById and
     * returns a list.
     */
    @POST("event-mgt-web/event/projectEvent/queryEventDetailById")
    Observable<BaseModel<QueryEventDetailBean>> queryEventDetail(@Body RequestBody body);

    /**
     * List of QueryCreateFieldsBean, the element type also used by queryCreateFields.
     */
    @POST("event-mgt-web/event/projectEvent/getEventDetailById")
    Observable<BaseModel<List<QueryCreateFieldsBean>>> queryEventDetails(@Body RequestBody body);

    /**
     * Single QueryEventListBean.
     */
    @POST("event-mgt-web/event/appEvent/queryEventList")
    Observable<BaseModel<QueryEventListBean>> queryEventList(@Body RequestBody body);

    /**
     * Object payload.
     */
    @POST("event-mgt-web/event/appReview/queryEventListRecheckBybuildingId")
    Observable<BaseModel<Object>> queryEventListRecheckBybuildingId(@Body RequestBody body);

    /**
     * Posts to getEventAdminById; items are QueryEventAdminBean.
     */
    @POST("event-mgt-web/event/appEvent/getEventAdminById")
    Observable<BaseModel<List<QueryEventAdminBean>>> queryEventRight(@Body RequestBody body);

    /**
     * Items are QueryEventSourcesModel from subEvent.
     */
    @POST("event-mgt-web/event/subEvent/queryEventSources")
    Observable<BaseModel<List<QueryEventSourcesModel>>> queryEventSources(@Body RequestBody body);

    /**
     * Items are QueryEventStatesModel.
     */
    @POST("event-mgt-web/event/subEvent/queryEventStates")
    Observable<BaseModel<List<QueryEventStatesModel>>> queryEventStates(@Body RequestBody body);

    /**
     * Items are QueryEventTypesModel; queryEventTypesForCreate returns a different bean.
     */
    @POST("event-mgt-web/event/subEvent/queryEventTypes")
    Observable<BaseModel<List<QueryEventTypesModel>>> queryEventTypes(@Body RequestBody body);

    /**
     * Items are QueryEventTypesForCreateBean.
     */
    @POST("event-mgt-web/event/subEvent/queryEventTypesForCreate")
    Observable<BaseModel<List<QueryEventTypesForCreateBean>>> queryEventTypesForCreate(@Body RequestBody body);

    /**
     * Posts to queryFloorWithOrder; the Java name differs from the path.
     */
    @POST("saas/restFloorService/queryFloorWithOrder")
    Observable<BaseModel<List<QueryFloorWithOrderBean>>> queryFloorByBuilding(@Body RequestBody body);

    /**
     * Posts to queryEventCountByBuildId; items are QueryFloorAndCountBean.
     */
    @POST("event-mgt-web/event/appEvent/queryEventCountByBuildId")
    Observable<BaseModel<List<QueryFloorAndCountBean>>> queryFloorByBuildingAndCount(@Body RequestBody body);

    /**
     * Single QueryFloorByIdModel.
     */
    @POST("saas/restFloorService/queryFloorById")
    Observable<BaseModel<QueryFloorByIdModel>> queryFloorById(@Body RequestBody body);

    /**
     * Items are QueryFloorTypeModel.
     */
    @POST("saas/restObjectService/queryFloorType")
    Observable<BaseModel<List<QueryFloorTypeModel>>> queryFloorType(@Body RequestBody body);

    /**
     * Single OrderPlanModel.
     */
    @POST("workorder/restFlowPlanService/queryFlowPlanById")
    Observable<BaseModel<OrderPlanModel>> queryFlowPlanById(@Body RequestBody body);

    /**
     * Same path as queryControlRequirements, decoded into OrderTypeModel.Content.
     */
    @POST("saas/restGeneralDictService/queryGeneralDictByKey")
    Observable<BaseModel<List<OrderTypeModel.Content>>> queryGeneralDictByKey(@Body RequestBody body);

    /**
     * ArrayList of MaterielsBean.
     */
    @POST("workorder/restStockJoinService/queryInventory")
    Observable<BaseModel<ArrayList<MaterielsBean>>> queryInventory(@Body RequestBody body);

    /**
     * List of ConsumableDetailsModel.
     */
    @POST("inventory/restConsumableServer/queryInventoryList")
    Observable<BaseModel<List<ConsumableDetailsModel>>> queryInventoryList(@Body RequestBody body);

    /**
     * Same element type as queryTaskItem.
     */
    @POST("examine-service/examine/task/queryItemListByParentId")
    Observable<BaseModel<List<QueryTaskItemModel>>> queryItemListByParentId(@Body RequestBody body);

    /**
     * Same element type as queryWarehouseList.
     */
    @POST("inventory/restWarehouseServer/queryKeeperWarehouseList")
    Observable<BaseModel<List<WarehouseListModel>>> queryKeeperWarehouseList(@Body RequestBody body);

    /**
     * Single QueryMaintenanceConfigurationModel.
     */
    @POST("workorder/restFlowPlanService/queryMaintenanceConfiguration")
    Observable<BaseModel<QueryMaintenanceConfigurationModel>> queryMaintenanceConfiguration(@Body RequestBody body);

    /**
     * Single OrderPickingBean.
     */
    @POST("workorder/restStockJoinService/queryMaterialOrToolsDetail")
    Observable<BaseModel<OrderPickingBean>> queryMaterialOrToolsDetail(@Body RequestBody body);

    /**
     * Items are QueryMessageModel.
     */
    @POST("message-tools/messageRecord/queryMessage")
    Observable<BaseModel<List<QueryMessageModel>>> queryMessage(@Body RequestBody body);

    /**
     * Single QueryMiddlewareCustomizeSourcesModel.
     */
    @POST("middleware-tools/middlewareCustomizeSources/queryMiddlewareCustomizeSources")
    Observable<BaseModel<QueryMiddlewareCustomizeSourcesModel>> queryMiddlewareCustomizeSources(@Body RequestBody body);

    /**
     * Items are ScheduleModel.Content.
     */
    @POST("scheduling/scheduling/queryMonthSchedulingForApp")
    Observable<BaseModel<List<ScheduleModel.Content>>> queryMonthSchedulingForApp(@Body RequestBody body);

    /**
     * Items are PersonConsumablesApprovalBean.
     */
    @POST("inventory/restConsumableServer/queryMyConsumableOutboundOrderList")
    Observable<BaseModel<List<PersonConsumablesApprovalBean>>> queryMyConsumableOutboundOrderList(@Body RequestBody body);

    /**
     * Same element type as queryMyCreatedTask.
     */
    @POST("task/restMyTaskService/queryMyParticipantTask")
    Observable<BaseModel<List<QueryMyCreatedTaskModel>>> queryMyParticipantTask(@Body RequestBody body);

    /**
     * Same element type as queryMyPublishWorkOrder.
     */
    @POST("workorder/restWorkOrderService/queryMyParticipantWorkOrder")
    Observable<BaseModel<List<MyOrderListModel.Content>>> queryMyParticipantWorkOrder(@Body RequestBody body);

    /**
     * ArrayList payload, as in the other examine/pending calls.
     */
    @POST("examine-service/examine/pending/queryMyPendingAuditTaskProblem")
    Observable<BaseModel<ArrayList<QueryMyPendingAuditTaskProblemModel>>> queryMyPendingAuditTaskProblem(@Body RequestBody body);

    /**
     * ArrayList of QueryMyPendingHandleTaskModel.
     */
    @POST("examine-service/examine/pending/queryMyPendingHandleTask")
    Observable<BaseModel<ArrayList<QueryMyPendingHandleTaskModel>>> queryMyPendingHandleTask(@Body RequestBody body);

    /**
     * ArrayList of QueryMyPendingHandleTaskProblemModel.
     */
    @POST("examine-service/examine/pending/queryMyPendingHandleTaskProblem")
    Observable<BaseModel<ArrayList<QueryMyPendingHandleTaskProblemModel>>> queryMyPendingHandleTaskProblem(@Body RequestBody body);

    /**
     * The only examine/pending call with a single object, QueryMyPendingTaskDashboardModel.
     */
    @POST("examine-service/examine/pending/queryMyPendingTaskDashboard")
    Observable<BaseModel<QueryMyPendingTaskDashboardModel>> queryMyPendingTaskDashboard(@Body RequestBody body);

    /**
     * Same element type as queryMyParticipantWorkOrder.
     */
    @POST("workorder/restWorkOrderService/queryMyPublishWorkOrder")
    Observable<BaseModel<List<MyOrderListModel.Content>>> queryMyPublishWorkOrder(@Body RequestBody body);

    /**
     * Posts to queryEventListByCreatorId; the payload is a single SearchEventListBean.Content.
     */
    @POST("event-mgt-web/event/appEvent/queryEventListByCreatorId")
    Observable<BaseModel<SearchEventListBean.Content>> queryMyRepairList(@Body RequestBody body);

    /**
     * Same element type as queryAppToolBorrowOrderList.
     */
    @POST("inventory/restToolServer/queryMyToolBorrowOrderList")
    Observable<BaseModel<List<ToolManageModel>>> queryMyToolBorrowOrderList(@Body RequestBody body);

    /**
     * Items are QueryTaskTypeListModel, shared with queryTaskTypeList.
     */
    @POST("task/restNodeTypeService/queryNodeTypeList")
    Observable<BaseModel<List<QueryTaskTypeListModel>>> queryNodeTypeList(@Body RequestBody body);

    /**
     * ArrayList of QueryObjInfosModel.
     */
    @POST("workorder/restObjectService/queryObjInfos")
    Observable<BaseModel<ArrayList<QueryObjInfosModel>>> queryObjInfos(@Body RequestBody body);

    /**
     * Single QueryObjectSchedulerModel.
     */
    @POST("saas/restObjectService/queryObjectScheduler")
    Observable<BaseModel<QueryObjectSchedulerModel>> queryObjectScheduler(@Body RequestBody body);

    /**
     * ArrayList of QueryObjectVideoURLBySpEqIDModel.
     */
    @POST("saas/restObjectService/queryObjectVideoURLBySpEqID")
    Observable<BaseModel<ArrayList<QueryObjectVideoURLBySpEqIDModel>>> queryObjectVideoURLBySpEqID(@Body RequestBody body);

    /**
     * ArrayList of QueryOperatedWorkOrderPersonModel.
     */
    @POST("workorder/restRoutingControlService/queryOperatedWorkOrderPerson")
    Observable<BaseModel<ArrayList<QueryOperatedWorkOrderPersonModel>>> queryOperatedWorkOrderPerson(@Body RequestBody body);

    /**
     * Single QueryPendingEventListBaseBean.
     */
    @POST("event-mgt-web/event/appEvent/queryPendingEventList")
    Observable<BaseModel<QueryPendingEventListBaseBean>> queryPendingEventList(@Body RequestBody body);

    /**
     * Single UserProjectModel.
     */
    @POST("saas/restPersonService/queryPersonDetailByPersonId")
    Observable<BaseModel<UserProjectModel>> queryPersonDetailByPersonId(@Body RequestBody body);

    /**
     * Same element type as the dept-position-person trees.
     */
    @POST("workorder/restWorkOrderService/queryPersonForWo")
    Observable<BaseModel<List<QueryDeptPositionPersonTreeModel>>> queryPersonForWo(@Body RequestBody body);

    /**
     * Same element type as queryPersonListLazy.
     */
    @POST("saas/restPersonService/queryPersonMesByName")
    Observable<BaseModel<List<QueryPersonListLazyModel>>> queryPersonMesByName(@Body RequestBody body);

    /**
     * Items are QueryPersonsByProjectIdForAddressListModel.
     */
    @POST("saas/restPersonService/queryPersonsByProjectIdForAddressList")
    Observable<BaseModel<List<QueryPersonsByProjectIdForAddressListModel>>> queryPersonsByProjectIdForAddressList(@Body RequestBody body);

    /**
     * Only plan-manager call, decoded into QueryPlanDetailByIdModel.
     */
    @POST("plan-manager/plan/queryPlanDetailById")
    Observable<BaseModel<QueryPlanDetailByIdModel>> queryPlanDetailById(@Body RequestBody body);

    /**
     * Single QueryProblemApplyDetailsModel.
     */
    @POST("examine-service/examine/problem/queryProblemApplyDetails")
    Observable<BaseModel<QueryProblemApplyDetailsModel>> queryProblemApplyDetails(@Body RequestBody body);

    /**
     * Single QueryProblemByIdModel.
     */
    @POST("examine-service/examine/problem/queryProblemById")
    Observable<BaseModel<QueryProblemByIdModel>> queryProblemById(@Body RequestBody body);

    /**
     * Payload is a boxed Integer, so a missing value arrives as null rather than zero and needs a
     * check before unboxing.
     */
    @POST("examine-service/examine/problem/queryProblemCount")
    Observable<BaseModel<Integer>> queryProblemCount(@Body RequestBody body);

    /**
     * ArrayList of QueryProblemFlowRecordModel.
     */
    @POST("examine-service/examine/problem/queryProblemFlowRecord")
    Observable<BaseModel<ArrayList<QueryProblemFlowRecordModel>>> queryProblemFlowRecord(@Body RequestBody body);

    /**
     * ArrayList of QueryProblemListModel.
     */
    @POST("examine-service/examine/problem/queryProblemList")
    Observable<BaseModel<ArrayList<QueryProblemListModel>>> queryProblemList(@Body RequestBody body);

    /**
     * ArrayList of QueryProblemStatisticsByTaskIdModel.
     */
    @POST("examine-service/examine/problem/queryProblemStatisticsByTaskId")
    Observable<BaseModel<ArrayList<QueryProblemStatisticsByTaskIdModel>>> queryProblemStatisticsByTaskId(@Body RequestBody body);

    /**
     * Items are QueryProblemTypeBean.
     */
    @POST("workorder/restWorkOrderService/queryProblemTypeByExecutiveFeedback")
    Observable<BaseModel<List<QueryProblemTypeBean>>> queryProblemTypeByExecutiveFeedback(@Body RequestBody body);

    /**
     * Items are QueryProblemTypeListModel.
     */
    @POST("examine-service/examine/configuration/queryProblemTypeList")
    Observable<BaseModel<List<QueryProblemTypeListModel>>> queryProblemTypeList(@Body RequestBody body);

    /**
     * Items are QueryProblemTypesByTypeIdModel.
     */
    @POST("event-mgt-web/event/subEvent/queryProblemTypesByTypeId")
    Observable<BaseModel<List<QueryProblemTypesByTypeIdModel>>> queryProblemTypesByTypeId(@Body RequestBody body);

    /**
     * Posts to queryEventOperationsById; items are EventProcessRecordBean.
     */
    @POST("event-mgt-web/event/projectEvent/queryEventOperationsById")
    Observable<BaseModel<List<EventProcessRecordBean>>> queryProcessRecord(@Body RequestBody body);

    /**
     * Single ConsumableDetailsModel.
     */
    @POST("inventory/restConsumableServer/queryProjectConsumableTemplateDetails")
    Observable<BaseModel<ConsumableDetailsModel>> queryProjectConsumableTemplateDetails(@Body RequestBody body);

    /**
     * List of ConsumableDetailsModel.
     */
    @POST("inventory/restConsumableServer/queryProjectConsumableTemplateList")
    Observable<BaseModel<List<ConsumableDetailsModel>>> queryProjectConsumableTemplateList(@Body RequestBody body);

    /**
     * Items are ToolListModel.
     */
    @POST("inventory/restToolServer/queryPublicToolByWarehouse")
    Observable<BaseModel<List<ToolListModel>>> queryPublicToolByWarehouse(@Body RequestBody body);

    /**
     * Single ToolListModel.
     */
    @POST("inventory/restToolServer/queryPublicToolDetails")
    Observable<BaseModel<ToolListModel>> queryPublicToolDetails(@Body RequestBody body);

    /**
     * List of ToolListModel.
     */
    @POST("inventory/restToolServer/queryPublicToolList")
    Observable<BaseModel<List<ToolListModel>>> queryPublicToolList(@Body RequestBody body);

    /**
     * ArrayList of QueryReceivedBulletinListModel.
     */
    @POST("saas-manage/restMyBulletinService/queryReceivedBulletinList")
    Observable<BaseModel<ArrayList<QueryReceivedBulletinListModel>>> queryReceivedBulletinList(@Body RequestBody body);

    /**
     * Same element type as queryWorkorderDays.
     */
    @POST("workorder/restRepairService/queryRepairDays")
    Observable<BaseModel<List<Repair_DaysModel.Content>>> queryRepairDays(@Body RequestBody body);

    /**
     * Same path as getListRepeatedProjectEvents, decoded into RepeatEventBean.
     */
    @POST("event-mgt-web/event/projectEvent/listRepeatedProjectEvents")
    Observable<BaseModel<List<RepeatEventBean>>> queryRepeatEventList(@Body RequestBody body);

    /**
     * Items are QueryRootReasonsByEventTypeIdModel.
     */
    @POST("event-mgt-web/event/subEvent/queryRootReasonsByEventTypeId")
    Observable<BaseModel<List<QueryRootReasonsByEventTypeIdModel>>> queryRootReasonsByEventTypeId(@Body RequestBody body);

    /**
     * Items are RecommendControl; queryTaskRoutingControlId is the task-side counterpart.
     */
    @POST("workorder/restRoutingControlService/queryRoutingControlId")
    Observable<BaseModel<List<RecommendControl>>> queryRoutingControlId(@Body RequestBody body);

    /**
     * Items are ScheduleConfigModel.Content.
     */
    @POST("scheduling/schedulingConfig/querySchedulingConfigForApp")
    Observable<BaseModel<List<ScheduleConfigModel.Content>>> querySchedulingConfig(@Body RequestBody body);

    /**
     * Same element type as querylouceng.
     */
    @POST("saas/restObjectService/queryShaft")
    Observable<BaseModel<List<ChoseLouCengBean.ContentBeanX>>> queryShaft(@Body RequestBody body);

    /**
     * Single QueryShaftByIdModel.
     */
    @POST("saas/restShaftService/queryShaftById")
    Observable<BaseModel<QueryShaftByIdModel>> queryShaftById(@Body RequestBody body);

    /**
     * Items are QueryShaftTypeModel.
     */
    @POST("saas/restShaftService/queryShaftType")
    Observable<BaseModel<List<QueryShaftTypeModel>>> queryShaftType(@Body RequestBody body);

    /**
     * Same element type as querylouceng.
     */
    @POST("saas/restObjectService/querySpaceClass")
    Observable<BaseModel<List<ChoseLouCengBean.ContentBeanX>>> querySpaceClass(@Body RequestBody body);

    /**
     * Single QuerySpaceDynamicDetailsModel.
     */
    @POST("saas/restSpaceService/querySpaceDynamicDetails")
    Observable<BaseModel<QuerySpaceDynamicDetailsModel>> querySpaceDynamicDetails(@Body RequestBody body);

    /**
     * Items are QuerySubConfigurationModel; saveOrUpdateSubConfiguration posts to the same
     * service.
     */
    @POST("message-tools/subscriptionMessage/querySubConfiguration")
    Observable<BaseModel<List<QuerySubConfigurationModel>>> querySubConfiguration(@Body RequestBody body);

    /**
     * Items are QuerySupplierClassTreeModel.
     */
    @POST("event-mgt-web/event/otherModel/querySupplierClassTree")
    Observable<BaseModel<List<QuerySupplierClassTreeModel>>> querySupplierClassTree(@Body RequestBody body);

    /**
     * Items are QuerySuppliersModel.
     */
    @POST("event-mgt-web/event/otherModel/querySuppliers")
    Observable<BaseModel<List<QuerySuppliersModel>>> querySuppliers(@Body RequestBody body);

    /**
     * Single QuerySystemPublicInfoModel.
     */
    @POST("saas/restSystemService/querySystemPublicInfo")
    Observable<BaseModel<QuerySystemPublicInfoModel>> querySystemPublicInfo(@Body RequestBody body);

    /**
     * ArrayList of QueryTaskAuditListModel.
     */
    @POST("examine-service/examine/problem/queryTaskAuditList")
    Observable<BaseModel<ArrayList<QueryTaskAuditListModel>>> queryTaskAuditList(@Body RequestBody body);

    /**
     * Single QueryTaskById.
     */
    @POST("examine-service/examine/task/queryTaskById")
    Observable<BaseModel<QueryTaskById>> queryTaskById(@Body RequestBody body);

    /**
     * Items are Classifys.
     */
    @POST("examine-service/examine/task/queryTaskClassifyByTaskId")
    Observable<BaseModel<List<Classifys>>> queryTaskClassifyByTaskId(@Body RequestBody body);

    /**
     * Items are QueryTaskGroupByClassifyIdModel.
     */
    @POST("examine-service/examine/task/queryTaskGroupByClassifyId")
    Observable<BaseModel<List<QueryTaskGroupByClassifyIdModel>>> queryTaskGroupByClassifyId(@Body RequestBody body);

    /**
     * Items are QueryTaskItemModel.
     */
    @POST("examine-service/examine/task/queryTaskItem")
    Observable<BaseModel<List<QueryTaskItemModel>>> queryTaskItem(@Body RequestBody body);

    /**
     * Items are TaskObject.
     */
    @POST("examine-service/examine/task/queryTaskObjectByMatterId")
    Observable<BaseModel<List<TaskObject>>> queryTaskObjectByMatterId(@Body RequestBody body);

    /**
     * Single ToolBorrowOrderDetails.
     */
    @POST("inventory/restToolServer/queryToolBorrowOrderDetails")
    Observable<BaseModel<ToolBorrowOrderDetails>> queryToolBorrowOrderDetails(@Body RequestBody body);

    /**
     * Posts to queryTempObjectList; the Java name differs from the path.
     */
    @POST("saas/restObjectService/queryTempObjectList")
    Observable<BaseModel<List<ChoseDXSearchBean.ContentBean>>> queryTools(@Body RequestBody body);

    /**
     * Single QueryUnreadMessageTotalModel.
     */
    @POST("message-tools/messageRecord/queryUnreadMessageTotal")
    Observable<BaseModel<QueryUnreadMessageTotalModel>> queryUnreadMessageTotal(@Body RequestBody body);

    /**
     * Items are QueryUrgenciesByTypeIdModel.
     */
    @POST("event-mgt-web/event/subEvent/queryUrgenciesByTypeId")
    Observable<BaseModel<List<QueryUrgenciesByTypeIdModel>>> queryUrgenciesByTypeId(@Body RequestBody body);

    /**
     * Same element type as queryKeeperWarehouseList.
     */
    @POST("inventory/restWarehouseServer/queryWarehouseList")
    Observable<BaseModel<List<WarehouseListModel>>> queryWarehouseList(@Body RequestBody body);

    /**
     * Single GetOrderChargeDetailsBean; saveWoOutlayByWoId writes to the same service.
     */
    @POST("workorder/restWoOutlayService/queryWoOutlayByWoId")
    Observable<BaseModel<GetOrderChargeDetailsBean>> queryWoOutlayByWoId(@Body RequestBody body);

    /**
     * Items are OrderManageListBean.
     */
    @POST("workorder/restWorkOrderService/queryWorkOrderList")
    Observable<BaseModel<List<OrderManageListBean>>> queryWorkOrderList(@Body RequestBody body);

    /**
     * Items are OrderStateModel.Content.
     */
    @POST("workorder/restGeneralDictService/queryWorkOrderState")
    Observable<BaseModel<List<OrderStateModel.Content>>> queryWorkOrderState(@Body RequestBody body);

    /**
     * The path spells Workorder in lowercase; it must match the server exactly.
     */
    @POST("workorder/restWorkOrderService/queryWorkorderDays")
    Observable<BaseModel<List<Repair_DaysModel.Content>>> queryWorkorderDays(@Body RequestBody body);

    /**
     * reCreate counterpart of createConsumableOutboundOrder.
     */
    @POST("inventory/restConsumableServer/reCreateConsumableOutboundOrder")
    Observable<BaseModel<BaseModel.Nothing>> reCreateConsumableOutboundOrder(@Body RequestBody body);

    /**
     * reCreate counterpart of createConsumableWarehousingEntry.
     */
    @POST("inventory/restConsumableServer/reCreateConsumableWarehousingEntry")
    Observable<BaseModel<BaseModel.Nothing>> reCreateConsumableWarehousingEntry(@Body RequestBody body);

    /**
     * examine/problem call with no payload type.
     */
    @POST("examine-service/examine/problem/rectifyTaskProblem")
    Observable<BaseModel<BaseModel.Nothing>> rectifyTaskProblem(@Body RequestBody body);

    /**
     * examine/task call with no payload type.
     */
    @POST("examine-service/examine/task/refundTask")
    Observable<BaseModel<BaseModel.Nothing>> refundTask(@Body RequestBody body);

    /**
     * restAppMsgService call returning BaseModel.Nothing.
     */
    @POST("workorder/restAppMsgService/removeMsgList")
    Observable<BaseModel<BaseModel.Nothing>> removeMsgList(@Body RequestBody body);

    /**
     * Counterpart of addTaskObject, but returns no item list.
     */
    @POST("examine-service/examine/task/removeTaskObject")
    Observable<BaseModel<BaseModel.Nothing>> removeTaskObject(@Body RequestBody body);

    /**
     * examine/problem call with no payload type.
     */
    @POST("examine-service/examine/problem/reportProblem")
    Observable<BaseModel<BaseModel.Nothing>> reportProblem(@Body RequestBody body);

    /**
     * Tool borrow-order set member with no payload type.
     */
    @POST("inventory/restToolServer/returnOrBorrowTool")
    Observable<BaseModel<BaseModel.Nothing>> returnOrBorrowTool(@Body RequestBody body);

    /**
     * Posts to handleReviewApply with an Object payload; the Java name adds "save".
     */
    @POST("event-mgt-web/event/review/handleReviewApply")
    Observable<BaseModel<Object>> saveHandleReviewApply(@Body RequestBody body);

    /**
     * Write side of queryMaintenanceItem.
     */
    @POST("workorder/restMaintenanceService/saveMaintenanceItem")
    Observable<BaseModel<BaseModel.Nothing>> saveMaintenanceItem(@Body RequestBody body);

    /**
     * Write side of querySubConfiguration.
     */
    @POST("message-tools/subscriptionMessage/saveOrUpdateSubConfiguration")
    Observable<BaseModel<BaseModel.Nothing>> saveOrUpdateSubConfiguration(@Body RequestBody body);

    /**
     * Write side of queryWoOutlayByWoId.
     */
    @POST("workorder/restWoOutlayService/saveWoOutlayByWoId")
    Observable<BaseModel<BaseModel.Nothing>> saveWoOutlayByWoId(@Body RequestBody body);

    /**
     * Literal EMS_SaaS_Web prefix; the path ends in markReadRepair.
     */
    @POST("EMS_SaaS_Web/Spring/MVC/entrance/unifier/markReadRepair")
    Observable<BaseModel<List<BaseModel.Nothing>>> sendHasRead(@Body RequestBody body);

    /**
     * Outbound order status call with no payload type.
     */
    @POST("inventory/restConsumableServer/setConsumableOutboundOrderStatus")
    Observable<BaseModel<BaseModel.Nothing>> setConsumableOutboundOrderStatus(@Body RequestBody body);

    /**
     * examine/task call with no payload type.
     */
    @POST("examine-service/examine/task/startTask")
    Observable<BaseModel<BaseModel.Nothing>> startTask(@Body RequestBody body);

    /**
     * restWoMonitorService call; undoWorkOrderById shares the prefix.
     */
    @POST("workorder/restWoMonitorService/stopWorkOrderById")
    Observable<BaseModel<BaseModel.Nothing>> stopWorkOrderById(@Body RequestBody body);

    /**
     * Raw List payload.
     */
    @POST("event-mgt-web/event/projectEvent/submitEventById")
    Observable<BaseModel<List>> submitEventById(@Body RequestBody body);

    /**
     * Raw List payload, like agreeEventById.
     */
    @POST("event-mgt-web/event/projectEvent/turnDownEventById")
    Observable<BaseModel<List>> turnDownEventById(@Body RequestBody body);

    /**
     * Sibling path of apply.
     */
    @POST("examine-service/examine/problem/undoApply")
    Observable<BaseModel<BaseModel.Nothing>> undoApply(@Body RequestBody body);

    /**
     * restWoMonitorService call with no payload type.
     */
    @POST("workorder/restWoMonitorService/undoWorkOrderById")
    Observable<BaseModel<BaseModel.Nothing>> undoWorkOrderById(@Body RequestBody body);

    /**
     * Batch form; updateBatchMessageStateAll posts to a separate path.
     */
    @POST("message-tools/messageRecord/updateBatchMessageState")
    Observable<BaseModel<BaseModel.Nothing>> updateBatchMessageState(@Body RequestBody body);

    /**
     * Separate path from updateBatchMessageState, with no payload type.
     */
    @POST("message-tools/messageRecord/updateBatchMessageStateAll")
    Observable<BaseModel<BaseModel.Nothing>> updateBatchMessageStateAll(@Body RequestBody body);

    /**
     * Posts to updateEventDetailById and decodes CommonSuccessBean.
     */
    @POST("event-mgt-web/event/projectEvent/updateEventDetailById")
    Observable<BaseModel<CommonSuccessBean>> updateEvent(@Body RequestBody body);

    /**
     * Raw List payload.
     */
    @POST("event-mgt-web/event/projectEvent/updateEventCompletedPictures")
    Observable<BaseModel<List>> updateEventCompletedPictures(@Body RequestBody body);

    /**
     * Single-message form of the batch state updates.
     */
    @POST("message-tools/messageRecord/updateMessageState")
    Observable<BaseModel<BaseModel.Nothing>> updateMessageState(@Body RequestBody body);

    /**
     * Literal EMS_SaaS_Web prefix; the payload is List<BaseModel.Nothing>.
     */
    @POST("EMS_SaaS_Web/Spring/MVC/entrance/unifier/updatePersonByIdService")
    Observable<BaseModel<List<BaseModel.Nothing>>> updatePersonById(@Body RequestBody body);

    /**
     * Payload is List<BaseModel.Nothing> from the projectEvent path.
     */
    @POST("event-mgt-web/event/projectEvent/updateRepairEventExecPersonsAndAskEndTime")
    Observable<BaseModel<List<BaseModel.Nothing>>> updateRepairEventExecPersonsAndAskEndTime(@Body RequestBody body);

    /**
     * Deduction set member with no payload type.
     */
    @POST("examine-service/examine/task/updateTaskDeduction")
    Observable<BaseModel<BaseModel.Nothing>> updateTaskDeduction(@Body RequestBody body);

    /**
     * Final tool borrow-order call, returning BaseModel.Nothing.
     */
    @POST("inventory/restToolServer/updateToolBorrowOrder")
    Observable<BaseModel<BaseModel.Nothing>> updateToolBorrowOrder(@Body RequestBody body);
}
