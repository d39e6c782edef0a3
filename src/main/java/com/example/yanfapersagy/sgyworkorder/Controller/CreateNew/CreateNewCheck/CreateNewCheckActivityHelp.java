/*
 * Builds the Intents that open CreateNewCheckActivity, one static overload per way of entering it,
 * and builds one fixed field description for the form. Each launch overload puts its arguments as
 * extras under literal keys and starts the activity from the caller. The keys are the only link to
 * the started screen, so changing a key here means changing where it is read. Overloads differ
 * only in which extras they set. Extras they omit are simply absent from the Intent.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.app.Activity;
import android.content.Intent;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.CheckInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QueryEventTypesForCreateBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;

public class CreateNewCheckActivityHelp {
  /**
   * Carries a CheckInfoBean under the key "CheckInfoBean" together with the object's id, name and
   * code.
   */
  public static void launch(Activity activity, String projectId, String type, CheckInfoBean infoBean,
      String obj_id,String obj_name,String obj_code) {
    Intent intent = new Intent(activity, CreateNewCheckActivity.class);
    intent.putExtra("projectId",projectId);
    intent.putExtra("type", type);
    intent.putExtra("CheckInfoBean", infoBean);
    intent.putExtra("obj_id",obj_id);
    intent.putExtra("obj_name",obj_name);
    intent.putExtra("obj_code",obj_code);
    activity.startActivity(intent);
  }

  /**
   * Same as the overload above, but without any object id, name or code.
   */
  public static void launch(Activity activity, String projectId, String type, CheckInfoBean infoBean) {
    Intent intent = new Intent(activity, CreateNewCheckActivity.class);
    intent.putExtra("projectId",projectId);
    intent.putExtra("type", type);
    intent.putExtra("CheckInfoBean", infoBean);
    activity.startActivity(intent);
  }

  /**
   * Puts a QueryEventTypesForCreateBean under its own key instead of a CheckInfoBean, so the
   * started screen sees at most one of the two.
   */
  public static void launch(Activity activity, String projectId, String type, QueryEventTypesForCreateBean eventTypesForCreateBean,
      String obj_id,String obj_name,String obj_code) {
    Intent intent = new Intent(activity, CreateNewCheckActivity.class);
    intent.putExtra("projectId",projectId);
    intent.putExtra("type", type);
    intent.putExtra("QueryEventTypesForCreateBean", eventTypesForCreateBean);
    intent.putExtra("obj_id",obj_id);
    intent.putExtra("obj_name",obj_name);
    intent.putExtra("obj_code",obj_code);
    activity.startActivity(intent);
  }

  /**
   * Only projectId and type are set; no bean or object extras are present.
   */
  public static void launch(Activity activity, String projectId, String type) {
    Intent intent = new Intent(activity, CreateNewCheckActivity.class);
    intent.putExtra("projectId",projectId);
    intent.putExtra("type", type);
    activity.startActivity(intent);
  }

  /**
   * Sets no projectId or type, only the draft flag and the draft string.
   */
  public static void launch(Activity activity, boolean isFromDraft, String draft) {
    Intent intent = new Intent(activity, CreateNewCheckActivity.class);
    intent.putExtra("isFromDraft",isFromDraft);
    intent.putExtra("draft", draft);
    activity.startActivity(intent);
  }

  /**
   * The fullest entry: project, object, order, two step models and the exception flag, plus type.
   */
  public static void launch(Activity activity, boolean isCreated,String projectId, String projectName, String obj_id, String obj_name,
      String objType, String obj_code, String orderId, MatterSteps2CInfoPoint infoPoint, MatterSteps2CCustoms customs,
      boolean isFromException, String type) {
    Intent intent = new Intent(activity, CreateNewCheckActivity.class);
    intent.putExtra("isCreated",isCreated);
    intent.putExtra("projectId", projectId);
    intent.putExtra("projectName", projectName);
    intent.putExtra("obj_id", obj_id);
    intent.putExtra("obj_name", obj_name);
    intent.putExtra("objType", objType);
    intent.putExtra("obj_code", obj_code);
    intent.putExtra("orderId", orderId);
    intent.putExtra("infoPoint",infoPoint);
    intent.putExtra("customs",customs);
    intent.putExtra("isFromException",isFromException);
    intent.putExtra("type", type);
    activity.startActivity(intent);
  }

  /**
   * Builds a field description in code rather than from a server reply, so that it can be added to
   * the form list. Every create and modify flag is "1", the create and modify types share one
   * value, and fieldKey equals returnFieldKey. Only the title varies between calls. Each call
   * returns a new instance.
   */
  public static QueryCreateFieldsBean getHisRead(String title) {
    QueryCreateFieldsBean historyReadBean = new QueryCreateFieldsBean();
    historyReadBean.setCreateChoiceFlag("1");
    historyReadBean.setCreateEditFlag("1");
    historyReadBean.setCreateFlag("1");
    historyReadBean.setCreateType("T_textHis");
    historyReadBean.setFieldKey("HistoricalMaintenance");
    historyReadBean.setFieldName("历史维修");
    historyReadBean.setReturnFieldKey("HistoricalMaintenance");
    historyReadBean.setTitle(title);
    historyReadBean.setModifyFlag("1");
    historyReadBean.setModifyChoiceFlag("1");
    historyReadBean.setModifyType("T_textHis");
    return historyReadBean;
  }
}
