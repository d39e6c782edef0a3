/*
 * Builds, fills in and checks the field list for a new check or repair event form. The server's
 * field definitions land in mResultBean, and one of the two initData variants turns them into the
 * ordered data_Array cells that the screen draws. Each cell wraps the same bean object, so a value
 * written through a lookup also shows in the cell. Outcomes are reported through my_FaSheQi
 * directives such as "load_success". A create-fields query must succeed before lookups,
 * initParams, draft saving or isNull can work on real data.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck;

import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckV2ActivityHelp;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ExceptionMessagePointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.RequestQueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.EventDraftBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryCreateFieldsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryUrgenciesByTypeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.request.ReqQueryGeneralDictByKey;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request.ReqListRepeatedProjectEvents;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RepeatedProjectBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NineImageHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.CheckManage.WillDoCheckDetailsViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * View model for the create-check screen. It keeps the raw field beans, the displayed rows, cached
 * picker lists and the repeated-event list for a single event type id.
 */
public class CreateNewCheckViewv3Model extends Base_ViewModel {
    /**
     * Request body for the urgency and create-fields queries. The constructor sets its
     * eventTypeId, and both queries send this same object.
     */
    private RequestQueryCreateFieldsBean mRequestBean;
    /**
     * Rows shown on the form, in display order. Both initData variants clear it and rebuild it,
     * and the reorder helpers remove and insert rows in place.
     */
    public ArrayList<Universal_Cell_Class> data_Array;
    public ArrayList<Universal_Cell_Class> activity_list;

    /**
     * Full field list from the last successful load or draft. Lookups by return key search it, and
     * saveData and saveToDraft serialize it.
     */
    public ArrayList<QueryCreateFieldsBean> mResultBean;

    /**
     * Cached urgency options. Null means no successful fetch yet, so the next call goes to the
     * network.
     */
    private List<QueryUrgenciesByTypeIdModel> mList_urgency;
    private List<OrderTypeModel.Content> mList_major;

    /**
     * Source of the uploaded image keys that isNull checks for the completed-pictures field. It
     * may be null.
     */
    private NineImageHelper nineImageHelper;
    /**
     * Repeated events for an object. Each successful fetch clears this list and refills it, so
     * code holding the reference sees the new content.
     */
    public List<RepeatedProjectBean>  list;

    /**
     * mResultBean stays null until a load or a draft supplies beans. data_Array and list start
     * empty so callers can read them before any response.
     */
    public CreateNewCheckViewv3Model(BaseViewModelInterface sfview, FatherActivity mActivity, String mTypeId, NineImageHelper nineImageHelper) {
        super(sfview, mActivity);
        mRequestBean = new RequestQueryCreateFieldsBean();
        mRequestBean.eventTypeId = mTypeId;
        this.nineImageHelper = nineImageHelper;
        data_Array = new ArrayList<>();
        list = new ArrayList<>();
    }

    public void setActivity_list(ArrayList<Universal_Cell_Class> activity_list) {
        this.activity_list = activity_list;
    }

    /**
     * Fetches urgencies once. Later calls resend the cached list without a request, and both paths
     * send "success_query_urgency". A failed fetch never runs onSuccess, so the cache stays null
     * and the next call tries again.
     */
    public void sendRequest_queryUrgency() {
        if (mList_urgency == null) {
            sendRequest(RetrofitFactory.getInstance().
                            queryUrgenciesByTypeId(getRequestBody(mRequestBean, 1)),
                    new BaseObserver<List<QueryUrgenciesByTypeIdModel>>(mActivity) {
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
     * Same caching pattern as the urgency query. The request is a new ReqQueryGeneralDictByKey
     * with its default content, and the cache is filled only on success.
     */
    public void sendRequest_queryMajor() {
        if (mList_major == null) {
            sendRequest(RetrofitFactory.getInstance().
                            queryGeneralDictByKey(getRequestBody(new ReqQueryGeneralDictByKey(), 1)),
                    new BaseObserver<List<OrderTypeModel.Content>>(mActivity) {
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
     * Loads the field definitions and builds rows with the filtering initData. "load_success" is
     * sent only after data_Array is rebuilt, so observers can read it at once. Failure and error
     * both run the base handling first and then send "load_failure".
     */
    public void sendRequest_queryCreateFields(final String type) {
        sendRequest(RetrofitFactory.getInstance().queryCreateFieldsPlus(getRequestBody(mRequestBean, 1)),
                new BaseObserver<ArrayList<QueryCreateFieldsBean>>(mActivity) {
                    @Override
                    protected void onSuccess(ArrayList<QueryCreateFieldsBean> beans) {

                        initData(beans, false,type);
                        my_FaSheQi.SendDircetive("load_success", null);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        my_FaSheQi.SendDircetive("load_failure", null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        my_FaSheQi.SendDircetive("load_failure", null);
                    }
                }, true);
    }

    /**
     * Same request, but rows are laid out by the fixed order-type layout with isFist set to true,
     * so the self-repair flag starts at "1" when the title is "自己维修".
     */
    public void sendRequest_queryCreateFields(final String type, final String title) {
        sendRequest(RetrofitFactory.getInstance().queryCreateFieldsPlus(getRequestBody(mRequestBean, 1)),
                new BaseObserver<ArrayList<QueryCreateFieldsBean>>(mActivity) {
                    @Override
                    protected void onSuccess(ArrayList<QueryCreateFieldsBean> beans) {

                        initData(beans, false, type, title, true);
                        my_FaSheQi.SendDircetive("load_success", null);

                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        my_FaSheQi.SendDircetive("load_failure", null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        my_FaSheQi.SendDircetive("load_failure", null);
                    }
                }, true);
    }

    /**
     * Keeps a bean when createFlag is "1" or "2", or when type is "2" and createFlag is "3". The
     * && binds tighter than the || chain. For example, type "1" with flag "3" is skipped, while
     * type "2" with flag "3" is kept.
     */
    public void initData(ArrayList<QueryCreateFieldsBean> beans, boolean fromDraft, String type) {

        // mResultBean is assigned before the loop because getItemBeanById inside the loop searches
        // it.
        mResultBean = beans;
        data_Array.clear();


        for (int i = 0; i < beans.size(); i++) {
            if ("1".equals(beans.get(i).getCreateFlag()) || "2".equals(beans.get(i).getCreateFlag()) || "2".equals(type) && "3".equals(beans.get(i).getCreateFlag())) {


                // Looks up the self-repair bean by return key across the whole list, not at the
                // current position. Every pass of the loop therefore gets the same bean.
                QueryCreateFieldsBean itemBeanById = getItemBeanById("self_repair_flag");
                if (itemBeanById != null) {
                    // When the self-repair field is shown (flag "1" or "2") and its return value
                    // is "0", the inventory_material and inventory_tools rows are left out. Every
                    // other kept bean gets a row.
                    if (("1".equals(itemBeanById.getCreateFlag()) || "2".equals(itemBeanById.getCreateFlag())) && "0".equals(itemBeanById.getReturnFieldValue())) {
                        if ("inventory_material".equals(beans.get(i).getReturnFieldKey()) || "inventory_tools".equals(beans.get(i).getReturnFieldKey())) {

                        } else {
                            data_Array.add(new Universal_Cell_Class().set_Cell_Value(beans.get(i)).set_Cell_Type(beans.get(i).getCreateType()));
                        }
                    } else {
                        data_Array.add(new Universal_Cell_Class().set_Cell_Value(beans.get(i)).set_Cell_Type(beans.get(i).getCreateType()));

                    }

                } else {
                    // The cell wraps the bean instance itself, so the project prefill written into
                    // the bean below also shows in this row.
                    data_Array.add(new Universal_Cell_Class().set_Cell_Value(beans.get(i)).set_Cell_Type(beans.get(i).getCreateType()));

                }

                // Only a new form gets the project filled in; a form loaded from a draft keeps its
                // stored value. Constant.project_name is used unless it is "全部项目" or empty.
                // Otherwise the first project of the logged-in user is used, if that user has any.
                if (!fromDraft && "projectId".equals(beans.get(i).getReturnFieldKey())) {
                    if (!"全部项目".equals(Constant.project_name) && !TextUtils.isEmpty(Constant.project_name)) {
                        beans.get(i).setFieldValue(Constant.project_name);
                        beans.get(i).setReturnFieldValue(Constant.project_id);
                    } else {
                        if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                            beans.get(i).setFieldValue(MyApplication.getSelf().userModel.content.get(0).projectName);
                            beans.get(i).setReturnFieldValue(MyApplication.getSelf().userModel.content.get(0).projectId);
                        }
                    }
                }
                // Forces fixed display names for the object-link and image field types, whatever
                // name the server sent.
                if ("T_object".equals(beans.get(i).getCreateType())) { // 关联对象
                    beans.get(i).setFieldName("关联对象");
                }
                if ("T_image".equals(beans.get(i).getCreateType())) { // 图片
                    beans.get(i).setFieldName("图片");
                }





            }
        }
    }

    /**
     * Asks for events of two fixed event type ids for one object within one project. On success
     * the list is replaced, the dialog is closed and "HISSUCCESSCE" is sent with an empty payload.
     * Failure shows the server message; failure and error both close the dialog and send no
     * directive.
     */
    public void getListRepeatedProjectEvents(String objId, String projectId) {
        ReqListRepeatedProjectEvents eventsBean = new ReqListRepeatedProjectEvents();
        // Both type ids go in the same request, so results of either type come back in one list.
        eventsBean.eventTypeIds.add("SJLX14000000000000");
        eventsBean.eventTypeIds.add("SJLX11000000000000");
        eventsBean.projectId = projectId;
        eventsBean.objIds.add(objId);
        sendRequest(RetrofitFactory.getInstance().
                        getListRepeatedProjectEvents(getRequestBody(eventsBean, 1)),
                new BaseObserver<List<RepeatedProjectBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<RepeatedProjectBean> beans) {
                        list.clear();
                        list.addAll(beans);
                        mActivity.dismiss();
                        my_FaSheQi.SendDircetive("HISSUCCESSCE", "");

                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        ToastUtils.showMyToast(msg);
                        mActivity.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mActivity.dismiss();
                    }
                }, true);
    }

    /**
     * Builds the fixed layout for an order type: project, urgency, description, pictures and
     * related objects first, then rows that depend on EventOrder_type. A history row is appended
     * last when the previous layout had one. isFist marks the first build, where the self-repair
     * flag is reset.
     */
    public void initData(ArrayList<QueryCreateFieldsBean> beans, boolean fromDraft, String type, String EventOrder_type, boolean isFist) {

        mResultBean = beans;

        // Read before data_Array is cleared, so it tells whether the previous layout had a history
        // row. That decides whether one is rebuilt at the end.
        QueryCreateFieldsBean Historical_repair = WillDoCheckDetailsViewModel.getItemBeanById(data_Array, "HistoricalMaintenance");

        QueryCreateFieldsBean self_repair = null;
        if ("自己维修".equals(EventOrder_type)) {
            // mResultBean has already been replaced by beans, so this reads the self-repair value
            // from the new list.
            self_repair = getItemBeanById("self_repair_flag");
        }

        boolean isHasMaintain = StringUtils.checkNull(Historical_repair) ? false : true;
        data_Array.clear();


        // Each lookup matches on field key and wraps the bean in a new cell, or returns null when
        // the key is missing. The seven beans unwrapped below must exist, and so must urgentName,
        // because it is always added and read in the type-fixing loop.
        Universal_Cell_Class item1 = getItemByAllPlus(beans, "projectName");
        Universal_Cell_Class item2 = getItemByAllPlus(beans, "urgentName");
        Universal_Cell_Class item3 = getItemByAllPlus(beans, "eventDescribe");
        Universal_Cell_Class item4 = getItemByAllPlus(beans, "pictures");
        Universal_Cell_Class item5 = getItemByAllPlus(beans, "relationObjs");
        Universal_Cell_Class item6 = getItemByAllPlus(beans, "self_repair_flag");
        Universal_Cell_Class execPerson = getItemByAllPlus(beans, "execPerson");
        Universal_Cell_Class inventory_material = getItemByAllPlus(beans, "inventory_material");
        Universal_Cell_Class inventory_tools = getItemByAllPlus(beans, "inventory_tools");
        Universal_Cell_Class repairContent = getItemByAllPlus(beans, "repairContent");
        Universal_Cell_Class askEndTime = getItemByAllPlus(beans, "askEndTime");
        Universal_Cell_Class completedPictures = getItemByAllPlus(beans, "completedPictures");


        QueryCreateFieldsBean cel1 = (QueryCreateFieldsBean) item1.getCell_Value();
        QueryCreateFieldsBean cel3 = (QueryCreateFieldsBean) item3.getCell_Value();
        QueryCreateFieldsBean cel4 = (QueryCreateFieldsBean) item4.getCell_Value();
        QueryCreateFieldsBean cel5 = (QueryCreateFieldsBean) item5.getCell_Value();
        QueryCreateFieldsBean cel9 = (QueryCreateFieldsBean) completedPictures.getCell_Value();
        QueryCreateFieldsBean cel10 = (QueryCreateFieldsBean) repairContent.getCell_Value();
        QueryCreateFieldsBean cel11 = (QueryCreateFieldsBean) item6.getCell_Value();

        // New forms get the project prefilled. If userModel itself is null, the method returns
        // here with data_Array already cleared, so the form has no rows.
        if (!fromDraft) {
            if (!"全部项目".equals(Constant.project_name) && !TextUtils.isEmpty(Constant.project_name)) {
                cel1.setFieldValue(Constant.project_name);
                cel1.setReturnFieldValue(Constant.project_id);
            } else {
                if (!StringUtils.checkNull(MyApplication.getSelf().userModel)) {

                    // Uses the first project of the user only when the content list and its first
                    // entry are both present.
                    if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content) && !CommonUtils.IsNull(MyApplication.getSelf().userModel.content.get(0))) {
                        cel1.setFieldValue(MyApplication.getSelf().userModel.content.get(0).projectName);
                        cel1.setReturnFieldValue(MyApplication.getSelf().userModel.content.get(0).projectId);

                    }
                } else {
                    return;
                }

            }
        }
        // Required flags are forced whatever the server said. Project, description, repair content
        // and completed pictures become required; pictures and related objects become optional.
        // isNull reads these flags.
        cel9.setCreateRequireFlag("1");
        cel10.setCreateRequireFlag("1");
        cel4.setCreateRequireFlag("0");
        cel5.setCreateRequireFlag("0");
        cel1.setCreateRequireFlag("1");
        cel3.setCreateRequireFlag("1");

        // These five rows always lead, in this order, for every order type.
        data_Array.add(item1);
        data_Array.add(item2);
        data_Array.add(item3);
        data_Array.add(item4);
        data_Array.add(item5);

        // For "他人维修", the executor and deadline rows appear only when Constant.appAddRepairAssign
        // is set; otherwise the form ends after related objects.
        if ("他人维修".equals(EventOrder_type)) {

            if (Constant.appAddRepairAssign) {
                data_Array.add(execPerson);
                data_Array.add(askEndTime);
            }


        } else if ("自己维修".equals(EventOrder_type)) {
            // On the first build the flag is set to "1". On later builds it takes the value found
            // in the new bean list, if that bean exists.
            if (isFist) {
                cel11.setReturnFieldValue("1");
            } else {
                if (!StringUtils.checkNull(self_repair) && !isFist) {
                    cel11.setReturnFieldValue(self_repair.getReturnFieldValue());

                }
            }

            data_Array.add(item6);
            // Flag "0" adds repair content and completed pictures, and flag "1" adds the inventory
            // rows. Any other value adds neither. For "0" the rows end up as project, urgency,
            // description, pictures, relationObjs, flag, repairContent, completedPictures.
            if ("0".equals(cel11.getReturnFieldValue())) {

                data_Array.add(repairContent);
                data_Array.add(completedPictures);


            } else if ("1".equals(cel11.getReturnFieldValue())) {
                data_Array.add(inventory_material);
                data_Array.add(inventory_tools);
            }
            // Moves the flag row to just after the history row, or after relationObjs when there
            // is no history row. In the "0" example above, relationObjs sits at index 4, so the
            // flag is reinserted at index 5. The reinserted cell is a serialized copy.
            updataSelf_repair_flag(data_Array, EventOrder_type);


        }
        // Forces the executor row to T_object and the repair-content row to T_textfile. The cell
        // type and the bean's createType are updated together so the row type matches the bean.
        // The return key is changed to the type name too, so lookups by return key no longer find
        // these beans under their field key.
        for (Universal_Cell_Class da : data_Array) {


            QueryCreateFieldsBean cell_value = (QueryCreateFieldsBean) da.getCell_Value();
            if ((cell_value.getFieldKey()).equals("execPerson")) {
                if (cell_value.getCreateType().equals("T_object")) {

                } else {
                    cell_value.setCreateType("T_object");
                    cell_value.setReturnFieldKey("T_object");

                    da.setCell_Type("T_object");
                }

            } else if ((cell_value.getFieldKey()).equals("repairContent")) {
                if (cell_value.getCreateType().equals("T_textfile")) {

                } else {
                    cell_value.setCreateType("T_textfile");
                    cell_value.setReturnFieldKey("T_textfile");

                    da.setCell_Type("T_textfile");
                }

            }

        }

        // Rebuilds the history row only if the previous layout had one. It is filled from the
        // related-objects return value, which must be a list of maps. An empty list removes any
        // T_textHis rows instead.
        if (isHasMaintain) {
            QueryCreateFieldsBean item5plis = getItemBeanByIdAll("relationObjs");
            if (!StringUtils.checkNull((ArrayList<Map<String, String>>) item5plis.getReturnFieldValue())) {

                if (((ArrayList) item5plis.getReturnFieldValue()).size() > 0) {
                    // The history bean comes from the helper for this order type and is appended
                    // as the last row.
                    QueryCreateFieldsBean his = CreateNewCheckV2ActivityHelp.getHisRead(EventOrder_type);
                    his.setFieldValue((ArrayList<Map<String, Object>>) item5plis.getReturnFieldValue());
                    data_Array.add(new Universal_Cell_Class().set_Cell_Value(his).set_Cell_Type(his.getCreateType()));

                } else {
                    deleteHis();
                }
            }


        }
    }

    /**
     * Reorders the self-repair row after the related-object rows change. It acts only for "自己维修"
     * on later builds. EventOrder_type must not be null, because equals is called on it.
     */
    public void setData_Array(String EventOrder_type, boolean isFist) {

        if (EventOrder_type.equals("自己维修")) {

            if (!isFist) {
                updataSelf_repair_flag(data_Array, EventOrder_type);
            }
        }

    }

    /**
     * Removes the self-repair row and puts it back right after the HistoricalMaintenance row, or
     * after relationObjs when there is no history row. The removal and anchor lookups use the
     * field this.data_Array, while the index search and insert use the parameter. Both calls in
     * this class pass the field.
     */
    public void updataSelf_repair_flag(ArrayList<Universal_Cell_Class> data_Array, String EventOrder_type) {

        if (StringUtils.checkNull(data_Array)) {
            return;
        }
        if (!"自己维修".equals(EventOrder_type)) {
            return;
        }

        // The removed cell comes back as a deep copy. If the row is missing, or copying fails and
        // leaves it in place, this returns null and nothing moves.
        Universal_Cell_Class item6plis = deleteHisPlus(this.data_Array, "self_repair_flag");
        if (StringUtils.checkNull(item6plis)) {
            return;
        }

        QueryCreateFieldsBean item5plis = getItemBeanByIdAllPlus(this.data_Array, "relationObjs");//我关联的对象，里边包含的历史维修，里边有维修项
        QueryCreateFieldsBean item6_History = getItemBeanByIdAllPlus(this.data_Array, "HistoricalMaintenance");// 影响范围里的历史维修


        QueryCreateFieldsBean item6pl = (QueryCreateFieldsBean) item6plis.getCell_Value();
        // Starts at the list size. If neither anchor row exists, the value stays there, the guard
        // below fails and the removed row is not put back.
        int setSelf_repair_flag = data_Array.size();

        if (!StringUtils.checkNull(item6pl)) {
            if (!StringUtils.checkNull(item6_History)) {
                setSelf_repair_flag = setSelf_repair_flag(data_Array, "HistoricalMaintenance");

            } else if (!StringUtils.checkNull(item5plis)) {
                setSelf_repair_flag = setSelf_repair_flag(data_Array, "relationObjs");

            }
            if (!StringUtils.checkNull(item6plis)) {
                if (setSelf_repair_flag <= data_Array.size() - 1) {
                    // Inserts one past the anchor index. For example, anchor at 4 in a 7-row list
                    // puts the flag at 5, right after the anchor.
                    data_Array.add(setSelf_repair_flag + 1, item6plis);
                }
            }

        }

    }

    /**
     * Moves the row with field key `string` to the index that row `string1` held before the
     * removal. Both rows must exist. With [A,B,C,D], moving A to C's index 2 gives [B,C,A,D]. When
     * the anchor is the last row and the moved row came before it, the index equals the new size
     * and the row is not reinserted.
     */
    public static void changeData(ArrayList<Universal_Cell_Class> data_Array, String string, String string1) {

        QueryCreateFieldsBean item5plis = getItemBeanByIdAllPlus(data_Array, string);
        QueryCreateFieldsBean item6_History = getItemBeanByIdAllPlus(data_Array, string1);

        if (!StringUtils.checkNull(item5plis) && !StringUtils.checkNull(item6_History)) {

            int setSelf_repair_flag = setSelf_repair_flag(data_Array, string1);
            Universal_Cell_Class item6plis = deleteHisPlus(data_Array, string);
            if (setSelf_repair_flag <= data_Array.size() - 1) {
                data_Array.add(setSelf_repair_flag, item6plis);
            }


        }
    }


    /**
     * Takes out the self-repair row and reinserts it at the index of inventory_material. The index
     * is found after the removal. If inventory_material is absent, the index is 0 and the row goes
     * to the top.
     */
    private void setTaren() {


        Universal_Cell_Class item6plis = deleteHis("self_repair_flag");

        int setSelf_repair_flag = setSelf_repair_flag("inventory_material");
        if (StringUtils.checkNull(item6plis)) {
            return;
        }
        data_Array.add(setSelf_repair_flag, item6plis);


    }

    /**
     * 从 data_Array 中删除指定字段的条目，并返回其深拷贝
     */
    public Universal_Cell_Class deleteHis(String fileKey) {
        // Only the first row whose field key matches is removed. Null rows and rows without a
        // value are skipped. When nothing matches, the list is unchanged and null is returned.
        if (StringUtils.checkNull(data_Array)) {
            return null;
        }
        if (StringUtils.checkNull(fileKey)) {
            return null;
        }
        Universal_Cell_Class HisValue = null;

        Iterator<Universal_Cell_Class> iter = data_Array.iterator();
        try {


            while (iter.hasNext()) {
                Universal_Cell_Class str = iter.next();
                if (StringUtils.checkNull(str)) {
                    continue;
                }
                QueryCreateFieldsBean value = (QueryCreateFieldsBean) str.getCell_Value();
                if (StringUtils.checkNull(value)) {
                    continue;
                }
                if (fileKey.equals(value.getFieldKey())) {
                    // The copy is made before iter.remove(). If serialization throws, the catch
                    // below leaves the row in the list and null is returned.
                    HisValue = (Universal_Cell_Class) deepClone(str);
                    iter.remove();
                    break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return HisValue;
    }

    /**
     * Static form of deleteHis for any list. It removes the first match and returns a serialized
     * copy, so the caller holds a new object rather than the removed instance.
     */
    public static Universal_Cell_Class deleteHisPlus(ArrayList<Universal_Cell_Class> data_Array, String fileKey) {
        if (StringUtils.checkNull(data_Array)) {
            return null;
        }
        if (StringUtils.checkNull(fileKey)) {
            return null;
        }
        Universal_Cell_Class HisValue = null;

        Iterator<Universal_Cell_Class> iter = data_Array.iterator();
        try {


            while (iter.hasNext()) {
                Universal_Cell_Class str = iter.next();
                if (StringUtils.checkNull(str)) {
                    continue;
                }
                QueryCreateFieldsBean value = (QueryCreateFieldsBean) str.getCell_Value();
                if (StringUtils.checkNull(value)) {
                    continue;
                }
                if (fileKey.equals(value.getFieldKey())) {
                    HisValue = (Universal_Cell_Class) deepClonev(str);
                    iter.remove();
                    break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return HisValue;
    }

    /**
     * Returns the index of the first row with this field key, skipping null rows. It returns 0
     * when none matches, which looks the same as a match at index 0.
     */
    public int setSelf_repair_flag(String filey) {
        for (int i = 0; i < data_Array.size(); i++) {
            Universal_Cell_Class item6 = data_Array.get(i);
            if (StringUtils.checkNull(item6)) {
                continue;
            }
            QueryCreateFieldsBean item6pl = (QueryCreateFieldsBean) item6.getCell_Value();
            if (item6pl.getFieldKey().equals(filey)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Static twin of the index search, with the same rule: 0 means either the first row or no
     * match.
     */
    public static int setSelf_repair_flag(ArrayList<Universal_Cell_Class> data_Array, String filey) {
        for (int i = 0; i < data_Array.size(); i++) {
            Universal_Cell_Class item6 = data_Array.get(i);

            if (StringUtils.checkNull(item6)) {
                continue;
            }

            QueryCreateFieldsBean item6pl = (QueryCreateFieldsBean) item6.getCell_Value();
            if (item6pl.getFieldKey().equals(filey)) {

                return i;
            }
        }
        return 0;
    }

    // 深拷贝
    private Object deepClone(Universal_Cell_Class zhiBeans) throws Exception {
        // 将对象写到流里
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        // Writes the cell through Java serialization and reads it back, so the copy shares no
        // objects with the original. Every object the cell references must be Serializable, or the
        // write throws and the exception goes to the caller.
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(zhiBeans);
        // 从流里读出来
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        return (oi.readObject());
    }

    // 深拷贝
    public static Object deepClonev(Universal_Cell_Class zhiBeans) throws Exception {
        // 将对象写到流里
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        // Static form of the same serialization round trip, used by the static row-moving helpers.
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(zhiBeans);
        // 从流里读出来
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        return (oi.readObject());
    }

    public static Object deepClo(QueryCreateFieldsBean zhiBeans) throws Exception {
        // 将对象写到流里
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        // Same round trip for a bare field bean rather than a cell.
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(zhiBeans);
        // 从流里读出来
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        return (oi.readObject());
    }

    /**
     * Matches on return key. Unlike getItemBeanById, it returns null rather than failing when
     * mResultBean is null or empty.
     */
    private QueryCreateFieldsBean getItemBeanByIdAll(String fieldKey) {
        if (!CommonUtils.IsNull(mResultBean)) {
            for (int i = 0; i < mResultBean.size(); i++) {
                QueryCreateFieldsBean itemBean = mResultBean.get(i);
                if (fieldKey.equals(itemBean.getReturnFieldKey())) {
                    return itemBean;
                }
            }
        }
        return null;
    }


    /**
     * Searches rows by field key and returns the wrapped bean, not the cell. Every row must hold a
     * QueryCreateFieldsBean.
     */
    public static QueryCreateFieldsBean getItemBeanByIdAllPlus(ArrayList<Universal_Cell_Class> data_Array, String fieldKey) {
        if (!CommonUtils.IsNull(data_Array)) {
            for (int i = 0; i < data_Array.size(); i++) {
                Universal_Cell_Class itemBean = data_Array.get(i);
                QueryCreateFieldsBean itemBeanCell = (QueryCreateFieldsBean) itemBean.getCell_Value();
                if (fieldKey.equals(itemBeanCell.getFieldKey())) {
                    return itemBeanCell;
                }
            }
        }
        return null;
    }


    /**
     * Matches on field key, not return key. Each call builds a new cell around the first matching
     * bean, so two calls give different cells wrapping the same bean.
     */
    public static Universal_Cell_Class getItemByAllPlus(ArrayList<QueryCreateFieldsBean> data_Array, String fieldKey) {

        if (!CommonUtils.IsNull(data_Array)) {
            for (int i = 0; i < data_Array.size(); i++) {
                QueryCreateFieldsBean itemBean = data_Array.get(i);
                if (fieldKey.equals(itemBean.getFieldKey())) {
                    return new Universal_Cell_Class().set_Cell_Value(data_Array.get(i)).set_Cell_Type(data_Array.get(i).getCreateType());
                }
            }
        }
        return null;
    }



    /**
     * Returns the existing row cell rather than a new wrapper, so callers can remove it from the
     * list or find its position.
     */
    public static Universal_Cell_Class getItemByIdAllPlus(ArrayList<Universal_Cell_Class> data_Array, String fieldKey) {
        if (!CommonUtils.IsNull(data_Array)) {
            for (int i = 0; i < data_Array.size(); i++) {
                QueryCreateFieldsBean itemBean = (QueryCreateFieldsBean) data_Array.get(i).getCell_Value();
                if (fieldKey.equals(itemBean.getFieldKey())) {
                    return data_Array.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Field-key search over a bean list. It returns the first match, or null for a null, empty or
     * non-matching list.
     */
    public static QueryCreateFieldsBean getItembeanchekPlus(ArrayList<QueryCreateFieldsBean> mResultBean, String fieldKey) {

        if (!CommonUtils.IsNull(mResultBean)) {
            for (int i = 0; i < mResultBean.size(); i++) {
                QueryCreateFieldsBean itemBean = mResultBean.get(i);
                if (fieldKey.equals(itemBean.getFieldKey())) {
                    return itemBean;
                }
            }
        }
        return null;
    }

    /**
     * Returns true when the form is not ready to submit, and false when every row passes. Rows are
     * checked in order, and the first failing row shows its message and stops the check. Most
     * messages are shown only when the network is up, but the check still fails offline.
     */
    public boolean isNull() {
        if (CommonUtils.IsNull(data_Array)) {
            if (isHaveInternet()) {
                ToastUtils.showMyToast("接口拉取失败");
            }
            return true;
        }

        for (int i = 0; i < data_Array.size(); i++) {
            QueryCreateFieldsBean bean = (QueryCreateFieldsBean) data_Array.get(i).getCell_Value();
            // The phone must be 11 to 13 characters. "13812345678" has 11 and passes, a
            // 10-character value fails, and an empty value skips this check.
            if ("contactPhone".equals(bean.getReturnFieldKey())
                    && !CommonUtils.IsNull(bean.getReturnFieldValue())
                    && (bean.getReturnFieldValue().toString().length() < 11 || bean.getReturnFieldValue().toString().length() > 13)) {

                if (isHaveInternet()) {
                    mActivity.showFail("请输入正确的手机号");
                }
                return true;
            }
            // Because the network test is part of this condition, offline an empty inventory or
            // repair-content row skips this check. It then falls to the required-field check,
            // which fails silently if the row is required.
            if (("inventory_material".equals(bean.getFieldKey()) || "repairContent".equals(bean.getFieldKey()))
                    && CommonUtils.IsNull(bean.getReturnFieldValue()) && isHaveInternet()) {
                mActivity.showFail(bean.getFieldName() + "不能为空");
                return true;
            }
            // Completed pictures are judged by the helper's uploaded image keys, not by the row's
            // own value. The else-if keeps this row out of the required-field check below.
            if ("completedPictures".equals(bean.getFieldKey())) {
                if (nineImageHelper == null || CommonUtils.IsNull(nineImageHelper.mList_image_keys)) {
                    mActivity.showFail("完工照片不能为空");
                    return true;
                }
            } else if ("1".equals(bean.getCreateRequireFlag())
                    && !"提交后立即开始".equals(bean.getFieldValue())
                    && !"pictures".equals(bean.getReturnFieldKey())
                    && !"files".equals(bean.getReturnFieldKey())
                    && !"completedPictures".equals(bean.getReturnFieldKey())) {
                if (CommonUtils.IsNull(bean.getReturnFieldValue())) {
                    if (isHaveInternet()) {
                        mActivity.showFail(bean.getFieldName() + "不能为空");
                    }
                    return true;
                }

            }


        }
        return false;
    }

    /**
     * 删除影响范围中的 历史维修
     */
    public void deleteHis() {
        // Removes every row with cell type T_textHis, not just the first one. Removing through the
        // iterator avoids a ConcurrentModificationException.
        if (StringUtils.checkNull(data_Array)) {
            return;
        }
        Iterator<Universal_Cell_Class> iter = data_Array.iterator();

        while (iter.hasNext()) {
            Universal_Cell_Class str = iter.next();
            if ("T_textHis".equals(str.getCell_Type())) {
                iter.remove();
            }

        }

    }

    public ArrayList<QueryCreateFieldsBean> getResultBean() {
        return mResultBean;
    }

    /**
     * The draft wraps the live mResultBean list. It returns null when no fields are loaded, so
     * nothing is saved then.
     */
    private EventDraftBean getDraftBean() {
        if (!CommonUtils.IsNull(mResultBean)) {
            EventDraftBean bean = new EventDraftBean();
            bean.beans = mResultBean;
            return bean;
        }
        return null;
    }

    /**
     * Saves one draft per person under the person id plus the string resource key, replacing any
     * earlier value there. It does nothing when no fields are loaded.
     */
    public void saveData() {
        EventDraftBean bean = getDraftBean();
        if (bean != null) {
            PreferencesUtility.getInstance(mActivity).
                    setSomething(Constant.person_id + mActivity.getString(R.string.str_check_draft), mGSon.toJson(bean));
        }
    }

    /**
     * 新增事件保存草稿
     *
     * @param currentTime 不为空则更新草稿
     */
    public void saveToDraft(String currentTime, String eventTypeName) {
        // currentTime must not be null. Only a value of at least 13 characters triggers removal:
        // every stored JSON string containing it is dropped, and the set is written back before
        // the new entry is added.
        if (currentTime.length() >= 13) {
            Set<String> jsons_paths = PreferencesUtility.getInstance(mActivity).
                    getCollection(Constant.person_id + mActivity.getString(R.string.str_common_new_event));
            Iterator<String> iterator = jsons_paths.iterator();
            while (iterator.hasNext()) {
                String eventDraftBean = iterator.next();
                if (!TextUtils.isEmpty(currentTime)) {
                    if (eventDraftBean.contains(currentTime)) {
                        iterator.remove();
                    }
                }
            }
            PreferencesUtility.getInstance(mActivity).
                    setSetToSet(Constant.person_id + mActivity.getString(R.string.str_common_new_event), jsons_paths);
        }
        // Refreshes the project bean before serializing. The rule matches initData:
        // Constant.project_name unless it is "全部项目" or empty, otherwise the user's first project.
        QueryCreateFieldsBean fieldsBeanProject = getItemBeanByIdAll("projectId");
        if (fieldsBeanProject != null) {
            if ("全部项目".equals(Constant.project_name) || TextUtils.isEmpty(Constant.project_name)) {
                if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                    fieldsBeanProject.setFieldValue(MyApplication.getSelf().userModel.content.get(0).projectName);
                    fieldsBeanProject.setReturnFieldValue(MyApplication.getSelf().userModel.content.get(0).projectId);
                }
            } else {
                fieldsBeanProject.setFieldValue(Constant.project_name);
                fieldsBeanProject.setReturnFieldValue(Constant.project_id);
            }
        }

        EventDraftBean bean = getDraftBean();
        if (bean != null) {
            // The new entry carries the current time in milliseconds and the event type name. A
            // later call passing that time string matches this entry through contains().
            bean.currentTime = System.currentTimeMillis();
            bean.type = eventTypeName;
            PreferencesUtility.getInstance(mActivity).
                    setElementToSet(Constant.person_id + mActivity.getString(R.string.str_common_new_event), mGSon.toJson(bean));
        }
    }

    /**
     * Prefills fields from the inspection point or custom item that raised the exception. Each
     * field is looked up by return key and skipped when absent. mResultBean must already be
     * loaded, because getItemBeanById reads its size.
     */
    public void initParams(String projectId, String projectName, String orderId,
                           String objName, String objId, String objType, String objCode,
                           MatterSteps2CInfoPoint infoPointbean, MatterSteps2CCustoms customBean) {
        QueryCreateFieldsBean fieldsBeanProject = getItemBeanById("projectId");
        if (fieldsBeanProject != null) {
            fieldsBeanProject.setFieldValue(projectName);
            fieldsBeanProject.setReturnFieldValue(projectId);
        }

        QueryCreateFieldsBean fieldsBeanObjects = getItemBeanById("relationObjs");
        String obj_type = objType;
        if (fieldsBeanObjects != null) {
            // Derives the object type from the id prefix only when no type was given and an id
            // exists. An empty objType with an empty objId leaves it empty.
            if (TextUtils.isEmpty(objType) && !TextUtils.isEmpty(objId)) {
                obj_type = resetType(objId);
            }
            Map<String, String> map = new HashMap<>();
            map.put("obj_id", objId);
            map.put("obj_name", objName);
            map.put("obj_type", obj_type);
            map.put("obj_code", objCode);
            ArrayList<Map<String, String>> mListObjects = new ArrayList<>();
            mListObjects.add(map);
            // The same single-entry list becomes both the display value and the return value.
            fieldsBeanObjects.setFieldValue(mListObjects);
            fieldsBeanObjects.setReturnFieldValue(mListObjects);
        }

        QueryCreateFieldsBean fieldsBeanTitle = getItemBeanById("eventTitle");
        if (fieldsBeanTitle != null) {
            StringBuilder title = new StringBuilder();
            // When NewServerIP contains either of the two hosts named here, the title is objName
            // followed by "：异常"; otherwise it is objName followed by "数据异常".
            if (Constant.NewServerIP.contains("203.0.113.10") || Constant.NewServerIP.contains("203.0.113.20")) {
                title.append(objName);
                title.append("：异常");
            } else {
                title.append(objName);
                title.append("数据异常");
            }


            fieldsBeanTitle.setFieldValue(title.toString());
            fieldsBeanTitle.setReturnFieldValue(title.toString());
        }
        if (infoPointbean != null) {
            QueryCreateFieldsBean fieldsBeanDeptId = getItemBeanById("handDeptId");
            if (fieldsBeanDeptId != null) {
                fieldsBeanDeptId.setFieldValue(infoPointbean.abnormal_set.execute_dept_name);
                fieldsBeanDeptId.setReturnFieldValue(infoPointbean.abnormal_set.execute_dept_id);
            }

            QueryCreateFieldsBean fieldsBeanProblemType = getItemBeanById("problemTypeId");
            if (fieldsBeanProblemType != null) {
                fieldsBeanProblemType.setFieldValue(infoPointbean.abnormal_set.problem_type_name);
                fieldsBeanProblemType.setReturnFieldValue(infoPointbean.abnormal_set.problem_type);
            }

            QueryCreateFieldsBean fieldsBeanEventContent = getItemBeanById("eventDescribe");
            if (fieldsBeanEventContent != null) {
                // Uses the first remark with a non-empty description. If the first remark element
                // is null, the whole loop is skipped, even when later remarks have text.
                if (!CommonUtils.IsNull(infoPointbean.remark) && infoPointbean.remark.get(0) != null) {
                    for (int i = 0; i < infoPointbean.remark.size(); i++) {
                        if (!TextUtils.isEmpty(infoPointbean.remark.get(i).description)) {
                            fieldsBeanEventContent.setFieldValue(infoPointbean.remark.get(i).description);
                            fieldsBeanEventContent.setReturnFieldValue(infoPointbean.remark.get(i).description);
                            break;
                        }
                    }
                }
            }

            QueryCreateFieldsBean fieldsBeanPictures = getItemBeanById("pictures");
            if (fieldsBeanPictures != null) {
                fieldsBeanPictures.setFieldValue(infoPointbean.pictures);
                fieldsBeanPictures.setReturnFieldValue(infoPointbean.pictures);
            }

            QueryCreateFieldsBean fieldsBeanExceptionMessagePoint = getItemBeanById("eventContent");
            QueryCreateFieldsBean fieldsBeanExceptionMessagePoint1 = getItemBeanById("exceptionMessagePoint");
            // Fills the eventContent map with point data. Image and multiselect components store
            // the list under "actualValues"; the radio, text and number types store the single
            // value under "actualValue". Unknown or null components store neither.
            if (fieldsBeanExceptionMessagePoint != null) {

                fieldsBeanExceptionMessagePoint.setOrderId(orderId);
                Log.e("orderId", orderId);
                fieldsBeanExceptionMessagePoint.getEventContent().put("infoPointName", infoPointbean.name);
                fieldsBeanExceptionMessagePoint.getEventContent().put("infoPointId", infoPointbean.id);
                fieldsBeanExceptionMessagePoint.getEventContent().put("unit", infoPointbean.unit);
                fieldsBeanExceptionMessagePoint.getEventContent().put("wrongs", infoPointbean.wrongs);
                fieldsBeanExceptionMessagePoint.getEventContent().put("wrongRanges", infoPointbean.wrong_ranges);
                if (infoPointbean.cmpt != null) {
                    switch (infoPointbean.cmpt) {
                        case "Image01":
                            fieldsBeanExceptionMessagePoint.getEventContent().put("actualValues", infoPointbean.values);
                            break;
                        case "Multiselect01":
                            fieldsBeanExceptionMessagePoint.getEventContent().put("actualValues", infoPointbean.values);
                            break;
                        case "Radio01":
                            fieldsBeanExceptionMessagePoint.getEventContent().put("actualValue", infoPointbean.value);
                            break;
                        case "Textentry01":
                            fieldsBeanExceptionMessagePoint.getEventContent().put("actualValue", infoPointbean.value);
                            break;
                        case "Numberentry01":
                            fieldsBeanExceptionMessagePoint.getEventContent().put("actualValue", infoPointbean.value);
                            break;
                        case "Numberentry02":
                            fieldsBeanExceptionMessagePoint.getEventContent().put("actualValue", infoPointbean.value);
                            break;
                        default:
                            break;
                    }

                }


                ExceptionMessagePointBean exceptionMessagePoint = new ExceptionMessagePointBean();
                exceptionMessagePoint.obj_msg.obj_id = objId;
                exceptionMessagePoint.obj_msg.obj_name = objName;
                exceptionMessagePoint.obj_msg.obj_type = obj_type;
                exceptionMessagePoint.obj_msg.obj_code = objCode;

                ExceptionMessagePointBean.ObjMsg.InfoPoint infoPoint = new ExceptionMessagePointBean.ObjMsg.InfoPoint();
                infoPoint.description = infoPointbean.description;
                infoPoint.id = infoPointbean.id;
                infoPoint.name = infoPointbean.name;
                infoPoint.unit = infoPointbean.unit;
                if (fieldsBeanExceptionMessagePoint.getEventContent().get("actualValues") != null) {
                    infoPoint.values = (List<String>) fieldsBeanExceptionMessagePoint.getEventContent().get("actualValues");
                }
                if (fieldsBeanExceptionMessagePoint.getEventContent().get("actualValue") != null) {
                    infoPoint.value = (String) fieldsBeanExceptionMessagePoint.getEventContent().get("actualValue");
                }
                infoPoint.wrongs = infoPointbean.wrongs;
                infoPoint.wrong_ranges = infoPointbean.wrong_ranges;
                infoPoint.remark = infoPointbean.remark;
                // description was set above from the point's description, and this line replaces
                // it with content_description, which is the value kept.
                infoPoint.description = infoPointbean.content_description;
                exceptionMessagePoint.obj_msg.info_points.add(infoPoint);
                fieldsBeanExceptionMessagePoint.getEventContent().put("exceptionMessagePoint", exceptionMessagePoint);

                // The return value is the eventContent map itself. The "exceptionMessagePoint"
                // bean then gets the same map and order id, so it must exist whenever the
                // eventContent bean does.
                fieldsBeanExceptionMessagePoint.setReturnFieldValue(fieldsBeanExceptionMessagePoint.getEventContent());
                fieldsBeanExceptionMessagePoint1.setOrderId(fieldsBeanExceptionMessagePoint.getOrderId());
                fieldsBeanExceptionMessagePoint1.setEventContent(fieldsBeanExceptionMessagePoint.getEventContent());

                // When the Constant flag tested here is set, the description is rebuilt. For
                // description "X", name "T", value "30", unit "m" and remark "r", the result is
                // "X\nT：30m\n\nr", with an empty line before the remark.
                if (Constant.WANDA) {
                    QueryCreateFieldsBean eventDescribe = getItemBeanById("eventDescribe");
                    if (eventDescribe != null) {
                        StringBuilder eventDescribeBuilder = new StringBuilder();
                        eventDescribeBuilder.append(exceptionMessagePoint.obj_msg.info_points.get(0).description);
                        eventDescribeBuilder.append("\n");
                        eventDescribeBuilder.append(exceptionMessagePoint.obj_msg.info_points.get(0).name);
                        eventDescribeBuilder.append("：");
                        eventDescribeBuilder.append(repairDescribe(exceptionMessagePoint));
                        eventDescribeBuilder.append("\n");
                        if (!CommonUtils.IsNull(infoPointbean.remark)) {
                            for (int i = 0; i < infoPointbean.remark.size(); i++) {
                                if (!TextUtils.isEmpty(infoPointbean.remark.get(i).description)) {
                                    eventDescribeBuilder.append("\n");
                                    eventDescribeBuilder.append(infoPointbean.remark.get(i).description);
                                    break;
                                }
                            }
                        }

                        eventDescribe.setFieldValue(eventDescribeBuilder.toString());
                        eventDescribe.setReturnFieldValue(eventDescribeBuilder.toString());
                    }
                }

            }
        }

        // Custom-item branch. It mirrors the inspection-point branch, but the value source is
        // picked by the item's type code, and the info point also gets its code.
        if (customBean != null) {
            QueryCreateFieldsBean fieldsBeanDeptId = getItemBeanById("handDeptId");
            if (fieldsBeanDeptId != null) {
                fieldsBeanDeptId.setFieldValue(customBean.abnormal_set.execute_dept_name);
                fieldsBeanDeptId.setReturnFieldValue(customBean.abnormal_set.execute_dept_id);

            }

            QueryCreateFieldsBean fieldsBeanProblemType = getItemBeanById("problemTypeId");
            if (fieldsBeanProblemType != null) {
                fieldsBeanProblemType.setFieldValue(customBean.abnormal_set.problem_type_name);
                fieldsBeanProblemType.setReturnFieldValue(customBean.abnormal_set.problem_type);

            }

            QueryCreateFieldsBean fieldsBeanEventContent = getItemBeanById("eventDescribe");
            if (fieldsBeanEventContent != null) {
                if (!CommonUtils.IsNull(customBean.remark) && customBean.remark.get(0) != null) {
                    for (int i = 0; i < customBean.remark.size(); i++) {
                        if (!TextUtils.isEmpty(customBean.remark.get(i).description)) {
                            fieldsBeanEventContent.setFieldValue(customBean.remark.get(i).description);
                            fieldsBeanEventContent.setReturnFieldValue(customBean.remark.get(i).description);
                            break;
                        }
                    }
                }
            }

            QueryCreateFieldsBean fieldsBeanPictures = getItemBeanById("pictures");
            if (fieldsBeanPictures != null) {
                fieldsBeanPictures.setFieldValue(customBean.pictures);
                fieldsBeanPictures.setReturnFieldValue(customBean.pictures);
            }

            QueryCreateFieldsBean fieldsBeanExceptionMessagePoint = getItemBeanById("eventContent");
            QueryCreateFieldsBean fieldsBeanExceptionMessagePoint1 = getItemBeanById("exceptionMessagePoint");
            if (fieldsBeanExceptionMessagePoint != null) {
                fieldsBeanExceptionMessagePoint.setOrderId(orderId);
                Log.e("orderId", orderId + "我走到了");
                fieldsBeanExceptionMessagePoint.getEventContent().put("infoPointName", customBean.name);
                fieldsBeanExceptionMessagePoint.getEventContent().put("infoPointId", customBean.id);
                fieldsBeanExceptionMessagePoint.getEventContent().put("unit", customBean.unit);
                fieldsBeanExceptionMessagePoint.getEventContent().put("wrongs", customBean.wrongs);
                fieldsBeanExceptionMessagePoint.getEventContent().put("wrongRanges", customBean.wrong_ranges);

                if (customBean.type != null) {
                    // Type codes "1", "2", "4" and "5" store one value under "actualValue", from
                    // content, item or value. Codes "3" and "6" store the items list under
                    // "actualValues". Other codes store neither.
                    switch (customBean.type) {
                        case "1":
                            fieldsBeanExceptionMessagePoint.getEventContent().put("actualValue", customBean.content);
                            break;
                        case "2":
                            fieldsBeanExceptionMessagePoint.getEventContent().put("actualValue", customBean.item);
                            break;
                        case "3":
                            fieldsBeanExceptionMessagePoint.getEventContent().put("actualValues", customBean.items);
                            break;
                        case "4":
                            fieldsBeanExceptionMessagePoint.getEventContent().put("actualValue", customBean.value);
                            break;
                        case "5":
                            fieldsBeanExceptionMessagePoint.getEventContent().put("actualValue", customBean.value);
                            break;
                        case "6":
                            fieldsBeanExceptionMessagePoint.getEventContent().put("actualValues", customBean.items);
                            break;
                        default:
                            break;
                    }
                }
                ExceptionMessagePointBean exceptionMessagePoint = new ExceptionMessagePointBean();
                exceptionMessagePoint.obj_msg.obj_id = objId;
                exceptionMessagePoint.obj_msg.obj_name = objName;
                exceptionMessagePoint.obj_msg.obj_type = obj_type;
                exceptionMessagePoint.obj_msg.obj_code = objCode;

                ExceptionMessagePointBean.ObjMsg.InfoPoint infoPoint = new ExceptionMessagePointBean.ObjMsg.InfoPoint();
                infoPoint.description = customBean.description;
                infoPoint.id = customBean.id;

                infoPoint.code = customBean.code;
                infoPoint.name = customBean.name;
                infoPoint.unit = customBean.unit;
                if (fieldsBeanExceptionMessagePoint.getEventContent().get("actualValues") != null) {
                    infoPoint.values = (List<String>) fieldsBeanExceptionMessagePoint.getEventContent().get("actualValues");
                }
                if (fieldsBeanExceptionMessagePoint.getEventContent().get("actualValue") != null) {
                    infoPoint.value = (String) fieldsBeanExceptionMessagePoint.getEventContent().get("actualValue");
                }
                infoPoint.wrongs = customBean.wrongs;
                infoPoint.wrong_ranges = customBean.wrong_ranges;
                infoPoint.remark = customBean.remark;
                infoPoint.description = customBean.content_description;
                exceptionMessagePoint.obj_msg.info_points.add(infoPoint);
                fieldsBeanExceptionMessagePoint.getEventContent().put("exceptionMessagePoint", exceptionMessagePoint);

                fieldsBeanExceptionMessagePoint.setReturnFieldValue(fieldsBeanExceptionMessagePoint.getEventContent());
                fieldsBeanExceptionMessagePoint1.setOrderId(fieldsBeanExceptionMessagePoint.getOrderId());
                fieldsBeanExceptionMessagePoint1.setEventContent(fieldsBeanExceptionMessagePoint.getEventContent());
                // Built like the inspection-point description but without the newline after the
                // value. The same inputs give "X\nT：30m\nr".
                if (Constant.WANDA) {
                    QueryCreateFieldsBean eventDescribe = getItemBeanById("eventDescribe");
                    if (eventDescribe != null) {
                        StringBuilder eventDescribeBuilder = new StringBuilder();
                        eventDescribeBuilder.append(exceptionMessagePoint.obj_msg.info_points.get(0).description);
                        eventDescribeBuilder.append("\n");
                        eventDescribeBuilder.append(exceptionMessagePoint.obj_msg.info_points.get(0).name);
                        eventDescribeBuilder.append("：");
                        eventDescribeBuilder.append(repairDescribe(exceptionMessagePoint));
                        if (!CommonUtils.IsNull(customBean.remark)) {
                            for (int i = 0; i < customBean.remark.size(); i++) {
                                if (!TextUtils.isEmpty(customBean.remark.get(i).description)) {
                                    eventDescribeBuilder.append("\n");
                                    eventDescribeBuilder.append(customBean.remark.get(i).description);
                                    break;
                                }
                            }
                        }

                        eventDescribe.setFieldValue(eventDescribeBuilder.toString());
                        eventDescribe.setReturnFieldValue(eventDescribeBuilder.toString());
                    }
                }

            }
        }

    }

    /**
     * Uses the first info point, which must exist. A non-empty single value wins; otherwise the
     * values are joined with "/", or "--" is used when there are none. Any unit is then appended.
     * Values ["a","b"] with unit "m" give "a/bm".
     */
    public String repairDescribe(ExceptionMessagePointBean exceptionMessagePoint) {
        StringBuilder repairDescribe = new StringBuilder();
        repairDescribe.append("");
        if (!TextUtils.isEmpty(exceptionMessagePoint.obj_msg.info_points.get(0).value)) {
            repairDescribe.append(exceptionMessagePoint.obj_msg.info_points.get(0).value);
        } else {
            if (!CommonUtils.IsNull(exceptionMessagePoint.obj_msg.info_points.get(0).values)) {
                for (int i = 0; i < exceptionMessagePoint.obj_msg.info_points.get(0).values.size(); i++) {
                    // The builder is still empty before the first item, so the slash goes only
                    // between items.
                    if (!TextUtils.isEmpty(repairDescribe)) {
                        repairDescribe.append("/");
                    }
                    repairDescribe.append(exceptionMessagePoint.obj_msg.info_points.get(0).values.get(i));
                }
            } else {
                repairDescribe.append("--");
            }
        }
        if (!TextUtils.isEmpty(exceptionMessagePoint.obj_msg.info_points.get(0).unit)) {
            repairDescribe.append(exceptionMessagePoint.obj_msg.info_points.get(0).unit);
        }
        return repairDescribe.toString();
    }

    /**
     * Maps a case-sensitive two-letter id prefix to an object type. For example, "Eq..." gives
     * "equip", while "eq..." or an unknown prefix gives an empty string.
     */
    private String resetType(String objId) {
        if (objId.startsWith("Sp")) {
            return "space";
        } else if (objId.startsWith("Eq")) {
            return "equip";
        } else if (objId.startsWith("Fl")) {
            return "floor";
        } else if (objId.startsWith("Bd")) {
            return "build";
        } else if (objId.startsWith("Sy")) {
            return "system";
        } else if (objId.startsWith("Sh")) {
            return "shaft";
        }
        return "";
    }

    /**
     * Returns the first bean whose return key matches, or null. It calls mResultBean.size()
     * directly, so a load or draft must have set mResultBean first.
     */
    public QueryCreateFieldsBean getItemBeanById(String fieldKey) {
        if (mResultBean.size() > 0) {
            for (int i = 0; i < mResultBean.size(); i++) {
                QueryCreateFieldsBean itemBean = mResultBean.get(i);
                if (fieldKey.equals(itemBean.getReturnFieldKey())) {
                    return itemBean;
                }
            }
        }
        return null;
    }

    /**
     * Maps range codes to comparison symbols, for example "gte" to ">=". Unknown codes give an
     * empty string, and a null argument throws when the switch runs.
     */
    private String getWrongRangesType(String wrongRanges) {
        switch (wrongRanges) {
            case "gt":
                return ">";
            case "gte":
                return ">=";
            case "lt":
                return "<";
            case "lte":
                return "<=";
        }
        return "";
    }

}
