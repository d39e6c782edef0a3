/*
 * Builds and maintains the rows of a form for creating a check or repair event. It fetches field
 * definitions, urgency options and major options from the server, and turns the field beans into
 * Universal_Cell_Class rows in data_Array. It then rearranges those rows as the user switches
 * between the "自己维修" and "他人维修" modes. Results reach the screen only through
 * my_FaSheQi.SendDircetive under string keys such as "load_success" or "success_query_urgency".
 * mResultBean keeps the full field list from the last load and feeds the lookups by
 * returnFieldKey, the draft saving and the prefill in initParams, so a field load must come before
 * any of these. isNull checks the shown rows before submit, and saveData and saveToDraft store
 * mResultBean as JSON in preferences keyed by Constant.person_id.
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
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds two views of the form: mResultBean, every field the server returned, and data_Array, the
 * rows actually shown, in display order. The helpers below search one or the other, some by
 * fieldKey and some by returnFieldKey, and the two keys are not interchangeable.
 */
public class CreateNewCheckViewModel extends Base_ViewModel {

    /**
     * The screen's side of the view model: every my_FaSheQi.SendDircetive(key, data) reaches it
     * as notifyData(key, data).
     */
    public interface Precenter extends BaseViewModelInterface {
        void notifyData(String identify, Object obj);

        @Override
        default void SendDircetive(String title, Object object) {
            notifyData(title, object);
        }
    }

    /**
     * The projectId argument becomes eventTypeId on the request bean used by both
     * queryUrgenciesByTypeId and queryCreateFieldsPlus, so both requests are scoped to it.
     * data_Array and list are created here. activity_list is not, and it stays null until
     * setActivity_list supplies it.
     */
    public CreateNewCheckViewModel(BaseViewModelInterface object, FatherActivity activity,String projectId) {
        super(object, activity);
        mRequestBean.eventTypeId = projectId;
        data_Array = new ArrayList<>();
        list = new ArrayList<>();
    }

    /**
     * Rows currently shown, in display order. Each cell_Value is a QueryCreateFieldsBean and
     * cell_Type is normally its createType; the helpers below cast cell_Value to that bean without
     * checking.
     */
    public ArrayList<Universal_Cell_Class> data_Array;
    /**
     * Shared request body for the urgency and create-field queries; eventTypeId is the only field
     * this class sets on it.
     */
    private RequestQueryCreateFieldsBean mRequestBean = new RequestQueryCreateFieldsBean();
    /**
     * Every field bean from the most recent initData call, including fields not shown in
     * data_Array. It is null until the first load. The cells built from it share the same bean
     * objects, so edits made through a row also change this list.
     */
    public ArrayList<QueryCreateFieldsBean> mResultBean;

    private BaseViewModelInterface object;

    public void setActivity_list(ArrayList<Universal_Cell_Class> activity_list) {
        this.activity_list = activity_list;
    }

    /**
     * Supplied by the screen. The five-argument initData appends the first five fixed cells to it
     * only when CommonUtils.IsNull reports it empty, so it is filled once and not rebuilt on later
     * loads.
     */
    public ArrayList<Universal_Cell_Class>activity_list;

    /**
     * Results of getListRepeatedProjectEvents. The list object is kept and only its contents are
     * replaced, so references held elsewhere see each update.
     */
    public List<RepeatedProjectBean> list;



    public void setObject(BaseViewModelInterface object) {
        this.object = object;
    }

    /*--------------------------------------------紧急程度和专业模块-------------------------------------------*/
    private List<QueryUrgenciesByTypeIdModel>mList_urgency;
    /**
     * Cached option lists. Null means not fetched yet; once set, the query methods below resend
     * the cached copy instead of calling the server again.
     */
    private List<OrderTypeModel.Content>mList_major;


    /**
     * Delivers the urgency options under "success_query_urgency", either straight from the cache
     * or after the first successful request. Only onSuccess fills the cache, so after a failed
     * request it is still null and the next call asks the server again.
     */
    public void sendRequest_queryUrgency(){

        if (mList_urgency == null){
            sendRequest(RetrofitFactory.getInstance().queryUrgenciesByTypeId(getRequestBody(mRequestBean, 1)),
                    new BaseObserver<List<QueryUrgenciesByTypeIdModel>>(mActivity) {
                        @Override
                        protected void onSuccess(List<QueryUrgenciesByTypeIdModel> beans) {
                            mList_urgency = beans;
                            // Sent only after the cache is stored. A second call made while this
                            // request is in flight still sees null and sends its own request.
                            my_FaSheQi.SendDircetive("success_query_urgency", mList_urgency);
                        }
                    }, true);
        }else {
            my_FaSheQi.SendDircetive("success_query_urgency", mList_urgency);
        }
    }

    /**
     * Same caching pattern as the urgency query, delivered under "success_query_major". The
     * dictionary request is sent with a fresh ReqQueryGeneralDictByKey whose fields keep their
     * defaults.
     */
    public void sendRequest_queryMajor(){
        if (mList_major == null){
            ReqQueryGeneralDictByKey mRequestBean_q = new ReqQueryGeneralDictByKey();
            sendRequest(RetrofitFactory.getInstance().queryGeneralDictByKey(getRequestBody(mRequestBean_q, 1)),
                    new BaseObserver<List<OrderTypeModel.Content>>(mActivity) {
                        @Override
                        protected void onSuccess(List<OrderTypeModel.Content> bean) {
                            mList_major = bean;
                            my_FaSheQi.SendDircetive("success_query_major", mList_major);
                        }
                    }, true);
        }else {
            my_FaSheQi.SendDircetive("success_query_major", mList_major);
        }
    }

    /**
     * Reloads the field definitions and rebuilds data_Array with the three-argument initData,
     * treating the load as not from a draft so the project is prefilled. It then signals
     * "load_success". onFailure and onError both send "load_failure" after the base observer's own
     * handling. user_choice only matters when it is "2", which also admits fields with createFlag
     * "3".
     */
    public void sendRequest_queryCreateFields(final String user_choice) {
        sendRequest(RetrofitFactory.getInstance().queryCreateFieldsPlus(getRequestBody(mRequestBean, 1)),
                new BaseObserver<ArrayList<QueryCreateFieldsBean>>(mActivity) {
                    @Override
                    protected void onSuccess(ArrayList<QueryCreateFieldsBean> bean) {
                        initData(bean, false, user_choice);
                        // Sent after initData has rebuilt data_Array, so the screen reads the new
                        // rows when it reacts.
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
     * Same request, but the rows are rebuilt through the five-argument initData with isFist true.
     * In "自己维修" mode this starts self_repair_flag at "1". user_choice2 carries the mode string
     * that decides which optional rows are shown.
     */
    public void sendRequest_queryCreateFields(final String user_choice,final String user_choice2) {
        sendRequest(RetrofitFactory.getInstance().queryCreateFieldsPlus(getRequestBody(mRequestBean, 1)),
                new BaseObserver<ArrayList<QueryCreateFieldsBean>>(mActivity) {
                    @Override
                    protected void onSuccess(ArrayList<QueryCreateFieldsBean> bean) {
                        initData(bean, false, user_choice,user_choice2,true);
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
     * Rebuilds data_Array in server order. It keeps only fields whose createFlag is "1" or "2",
     * plus those with "3" when user_choice is "2". mResultBean is replaced first because
     * getItemBeanById below searches it.
     */
    public void initData(ArrayList<QueryCreateFieldsBean> data, boolean isFromDraft, String user_choice) {
        mResultBean = data;
        data_Array.clear();
        for (int i = 0; i < data.size(); i++) {
            // Example: with user_choice "1", a field with createFlag "3" is skipped; with
            // user_choice "2" the same field is added.
            if (("1".equals(data.get(i).createFlag)  || "2".equals(data.get(i).createFlag)) || ("2".equals(user_choice)&&"3".equals(data.get(i).createFlag)) ) {
                // If a self_repair_flag field exists with createFlag "1" or "2" and
                // returnFieldValue "0", the inventory_material and inventory_tools rows are left
                // out. In every other case the current field is added as a cell whose type is its
                // createType.
                QueryCreateFieldsBean bean = getItemBeanById("self_repair_flag");
                if (bean!=null) {
                    if (("1".equals(bean.createFlag) || "2".equals(bean.createFlag)) && "0".equals(bean.returnFieldValue)) {
                        if ("inventory_material".equals(data.get(i).returnFieldKey) || "inventory_tools".equals(data.get(i).returnFieldKey)) {

                        } else {
                            data_Array.add(new Universal_Cell_Class().set_Cell_Value(data.get(i)).set_Cell_Type(data.get(i).createType));
                        }
                    } else {
                        data_Array.add(new Universal_Cell_Class().set_Cell_Value(data.get(i)).set_Cell_Type(data.get(i).createType));
                    }
                }else {
                    data_Array.add(new Universal_Cell_Class().set_Cell_Value(data.get(i)).set_Cell_Type(data.get(i).createType));
                }
                // 如果 不是 从 草稿 箱 过来的 就 用 默认 第一 个 项目
                if (!isFromDraft) {
                    // The prefill writes into the bean inside data, which is also mResultBean, so
                    // the chosen project is what drafts and submit later read.
                    if ("projectId".equals(data.get(i).returnFieldKey)) {
                        //根据全局缓存 里面有没有当前选择的项目 ，如果有 就 用 用户选择的 ，如果没有采用 账号的默认项目
                        if (!"全部项目".equals(Constant.project_name) && !TextUtils.isEmpty(Constant.project_name)) {
                            data.get(i).fieldValue = Constant.project_name;
                            data.get(i).returnFieldValue = Constant.project_id;
                        } else if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                            data.get(i).fieldValue = MyApplication.getSelf().userModel.content.get(0).projectName;
                            data.get(i).returnFieldValue = MyApplication.getSelf().userModel.content.get(0).projectId;
                        }
                    }
                }
                // Object and image cells get fixed display names whatever the server sent; this
                // also writes into the shared beans.
                if ("T_object".equals(data.get(i).createType)) {
                    data.get(i).fieldName = "关联对象";
                }
                if ("T_image".equals(data.get(i).createType)) {
                    data.get(i).fieldName = "图片";
                }
            }
        }
    }



    /**
     * Builds data_Array in a fixed layout instead of server order. The project, urgency,
     * description, pictures and relation rows always come first, followed by rows picked by URL,
     * which carries the mode string "自己维修" or "他人维修". isFist true marks a fresh load and sets
     * self_repair_flag to "1". With isFist false, the self_repair_flag value is taken from bean2
     * when one is found.
     */
    public void initData(ArrayList<QueryCreateFieldsBean> data, boolean isFromDraft, String user_choice,String URL,boolean isFist) {
        mResultBean = data;

        // This lookup runs over the previous data_Array before the clear below, so isHis reflects
        // the earlier layout. bean2 is looked up in mResultBean, already replaced by data, by
        // returnFieldKey, and only in self-repair mode.
        QueryCreateFieldsBean bean = WillDoCheckDetailsViewModel.getItemBeanById(data_Array,"HistoricalMaintenance");
        QueryCreateFieldsBean bean2 = null;
        if ("自己维修".equals(URL)) {
            bean2 = getItemBeanById("self_repair_flag");
        }

        boolean isHis = !StringUtils.checkNull(bean);

        data_Array.clear();

        // All of these keys must be present in data. Each lookup returns null for a missing key,
        // and the code below dereferences the results. Each hit is wrapped in a new cell that
        // shares its bean with data.
        Universal_Cell_Class name1 = getItemByAllPlus(data,"projectName");//项目
        Universal_Cell_Class name2 = getItemByAllPlus(data,"urgentName");//紧急程度
        Universal_Cell_Class name3 = getItemByAllPlus(data,"eventDescribe");//描述
        Universal_Cell_Class name4 = getItemByAllPlus(data,"pictures");//图片
        Universal_Cell_Class name5 = getItemByAllPlus(data,"relationObjs");//关联
        Universal_Cell_Class name6 = getItemByAllPlus(data,"self_repair_flag");//维修类型
        Universal_Cell_Class name7 = getItemByAllPlus(data,"execPerson");//指定人员
        Universal_Cell_Class name8 = getItemByAllPlus(data,"inventory_material");//输入耗材
        Universal_Cell_Class name9 = getItemByAllPlus(data,"inventory_tools");//输入工具
        Universal_Cell_Class name10 = getItemByAllPlus(data,"repairContent");//作业内容
        Universal_Cell_Class name11 = getItemByAllPlus(data,"askEndTime");//完成时间
        Universal_Cell_Class name12 = getItemByAllPlus(data,"completedPictures");//完成图片

        // The casts expose the shared beans, so the edits below also change mResultBean.
        QueryCreateFieldsBean sName1 = (QueryCreateFieldsBean) name1.cell_Value;//项目
        QueryCreateFieldsBean sName3 = (QueryCreateFieldsBean) name3.cell_Value;//描述
        QueryCreateFieldsBean sName4 = (QueryCreateFieldsBean) name4.cell_Value;//图片
        QueryCreateFieldsBean sName5 = (QueryCreateFieldsBean) name5.cell_Value;//关联
        QueryCreateFieldsBean sName12 = (QueryCreateFieldsBean) name12.cell_Value;//完成图片
        QueryCreateFieldsBean sName10 = (QueryCreateFieldsBean) name10.cell_Value;//作业内容
        QueryCreateFieldsBean sName6 = (QueryCreateFieldsBean) name6.cell_Value;//维修类型

        // Same project precedence as the other initData. If userModel is null, the method returns
        // here, after the clear, so data_Array stays empty.
        if (!isFromDraft) {
            if (!"全部项目".equals(Constant.project_name) && !TextUtils.isEmpty(Constant.project_name)) {
                sName1.fieldValue = Constant.project_name;
                sName1.returnFieldValue = Constant.project_id;
            } else {
                if (StringUtils.checkNull(MyApplication.getSelf().userModel)) return;
                if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content) && !CommonUtils.IsNull(MyApplication.getSelf().userModel.content.get(0))) {
                    sName1.fieldValue = MyApplication.getSelf().userModel.content.get(0).projectName;
                    sName1.returnFieldValue = MyApplication.getSelf().userModel.content.get(0).projectId;
                }
            }
        }

        // Required flags are set here whatever the server sent: description, project, completion
        // pictures and work content become required, while pictures and relations become optional.
        // isNull reads these flags but skips the emptiness check for pictures and
        // completedPictures.
        sName3.createRequireFlag = "1";//描述
        sName1.createRequireFlag = "1";//项目
        sName4.createRequireFlag = "0";//图片
        sName5.createRequireFlag = "0";//关联
        sName12.createRequireFlag = "1";//完成图片
        sName10.createRequireFlag = "1";//作业内容

        // The five fixed rows are added in this order in both modes.
        data_Array.add(name1);
        data_Array.add(name2);
        data_Array.add(name3);
        data_Array.add(name4);
        data_Array.add(name5);
        if ((CommonUtils.IsNull(activity_list))){
            activity_list.add(name1);
            activity_list.add(name2);
            activity_list.add(name3);
            activity_list.add(name4);
            activity_list.add(name5);
        }
        // In "他人维修" mode, the assignee and completion-time rows are added only when
        // Constant.appAddRepairAssign is set; otherwise just the five fixed rows remain.
        if ("他人维修".equals(URL)) {

            if (Constant.appAddRepairAssign) {
                data_Array.add(name7);//分配人员
                data_Array.add(name11);
            }
        } else if ("自己维修".equals(URL)) {
            if (isFist){//把是否完成维修 默认设置为是
                sName6.returnFieldValue = "1";
            }else {
                if (!StringUtils.checkNull(bean2) && !isFist){//若有bean2 就 用bean2
                    sName6.returnFieldValue = bean2.returnFieldValue;
                }
            }
            // self_repair_flag follows the fixed rows, and the rows after it depend on its value.
            // "0" adds work content and completion pictures, "1" adds the material and tool
            // inputs, and any other value adds nothing more.
            data_Array.add(name6);

            if ("0".equals(sName6.returnFieldValue)) {
                data_Array.add(name10);//作业内容
                data_Array.add(name12);
            } else if ("1".equals(sName6.returnFieldValue)) {
                data_Array.add(name8);
                data_Array.add(name9);
            }
            // Moves self_repair_flag to sit right after a HistoricalMaintenance or relationObjs
            // row when one is found.
            updataSelf_repair_flag(data_Array,URL);
        }
        // Sets two fields whatever the server declared: execPerson becomes a T_object cell and
        // repairContent becomes a T_textfile cell. createType, returnFieldKey and cell_Type are
        // set together so the bean and its row agree.
        for (Universal_Cell_Class universal_cell_class : data_Array) {
            QueryCreateFieldsBean queryCreateFieldsBean = (QueryCreateFieldsBean) universal_cell_class.cell_Value;
            if (queryCreateFieldsBean.fieldKey.equals("execPerson")) {
                if (!queryCreateFieldsBean.getCreateType().equals("T_object")){
                    queryCreateFieldsBean.setCreateType("T_object");
                    queryCreateFieldsBean.setReturnFieldKey("T_object");
                    universal_cell_class.cell_Type = "T_object";
                }
            } else if (queryCreateFieldsBean.fieldKey.equals("repairContent")) {
                if (!queryCreateFieldsBean.getCreateType().equals("T_textfile")){
                    queryCreateFieldsBean.setCreateType("T_textfile");
                    queryCreateFieldsBean.setReturnFieldKey("T_textfile");
                    universal_cell_class.cell_Type = "T_textfile";
                }
            }
        }
        //这里加回历史
        if (isHis){
            // The history row is appended at the end only when the relationObjs bean in
            // mResultBean holds a non-empty list; an empty list instead removes all T_textHis
            // rows. returnFieldValue is cast to ArrayList, so that field must hold a list at this
            // point.
            bean = getItemBeanByIdAll("relationObjs");
            if (!StringUtils.checkNull((ArrayList) bean.returnFieldValue)){
                if (((ArrayList) bean.returnFieldValue).size() > 0) {
                    QueryCreateFieldsBean bean1 = CreateNewCheckV2ActivityHelp.getHisRead(URL);
                    bean1.setFieldValue((ArrayList) bean.returnFieldValue);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Value(bean1).set_Cell_Type(bean1.getCreateType()));
                }else {
                    deleteHis();
                }
            }
        }
    }

    /**
     * 设置历史 自己维修的坑
     * */
    public void updataSelf_repair_flag(ArrayList<Universal_Cell_Class> arrayList,String URL){
        // Takes self_repair_flag out as a serialized copy and reinserts it right after
        // HistoricalMaintenance when that row exists, otherwise right after relationObjs. Removal
        // and anchor lookups use the data_Array field, while the index and the insert use
        // arrayList, so callers pass data_Array itself, as initData does.
        if (StringUtils.checkNull(arrayList)) return;
        if ("自己维修".equals(URL)){

            //取出 self_repair_flag 将历史设置成他
            Universal_Cell_Class Universal_Cell_Class = deleteHisPlus(data_Array,"self_repair_flag");
            if (StringUtils.checkNull(Universal_Cell_Class)) return;
            QueryCreateFieldsBean bean1  = getItemBeanByIdAllPlus(data_Array,"relationObjs");
            QueryCreateFieldsBean bean2 = getItemBeanByIdAllPlus(data_Array,"HistoricalMaintenance");

            QueryCreateFieldsBean queryCreateFieldsBean = (QueryCreateFieldsBean) Universal_Cell_Class.cell_Value;
            // Example: the rows [project, urgency, desc, pictures, relationObjs, flag, material,
            // tools] lose the flag, leaving relationObjs at index 4, so the copy goes in at 5, the
            // same place. If neither anchor is found, index stays equal to the size, fails the
            // check below, and the flag is not put back.
            int index = arrayList.size();
            if (!StringUtils.checkNull(queryCreateFieldsBean)){
                if (!StringUtils.checkNull(bean2)){
                    index = setSelf_repair_flag(arrayList,"HistoricalMaintenance");
                }else if (!StringUtils.checkNull(bean1)){
                    index = setSelf_repair_flag(arrayList,"relationObjs");
                }
                if (!StringUtils.checkNull(Universal_Cell_Class)){
                    int insertIndex = index + 1;
                    if (index <= arrayList.size() - 1) {
                        arrayList.add(insertIndex, Universal_Cell_Class);
                    }
                }
            }
        }
    }



    /**
     *设置 自己维修 和 作业内容
     */
    public void setData_Array(String URL,boolean isFist){
        // Repositions self_repair_flag after the user changes it; only "自己维修" mode does anything.
        // On first load, setTaren places it before inventory_material. Otherwise value "0" places
        // it before completedPictures, and value "1" first removes repairContent and places it
        // before inventory_material. Any other value, or a missing anchor, puts it at index 0.
        if (URL.equals("自己维修")){
            if (isFist){
                setTaren();
            }else {
                int index;
                Universal_Cell_Class Universal_Cell_Class = deleteHis("self_repair_flag");
                if (StringUtils.checkNull(Universal_Cell_Class)) return;
                if (StringUtils.checkNull(Universal_Cell_Class.cell_Value)) return;
                QueryCreateFieldsBean queryCreateFieldsBean = (QueryCreateFieldsBean) Universal_Cell_Class.cell_Value;
                if (StringUtils.checkNull(queryCreateFieldsBean)) return;
                if ("0".equals(queryCreateFieldsBean.returnFieldValue)) {
                    index = setSelf_repair_flag("completedPictures");
                } else if ("1".equals(queryCreateFieldsBean.returnFieldValue)) {
                    deleteHis("repairContent");
                    index = setSelf_repair_flag("inventory_material");
                }else {
                    index = 0;
                }
                // The reinserted cell and its bean are new objects made by serialization, not the
                // instances held in mResultBean.
                data_Array.add(index,Universal_Cell_Class);
            }
        }
    }

    /**
     * Removes self_repair_flag and reinserts it at the index where inventory_material now sits,
     * just before it, or at index 0 if that row is absent. The index is computed before the null
     * check, and nothing is reinserted when no flag row was found.
     */
    private void setTaren() {
        Universal_Cell_Class self_repair_flag = deleteHis("self_repair_flag");
        int i = setSelf_repair_flag("inventory_material");
        if (StringUtils.checkNull(self_repair_flag)) return;
        data_Array.add(i,self_repair_flag);
    }

    /**
     * Removes the first row of the given list whose bean has fieldKey equal to FileKey and returns
     * a serialized copy of it. Null rows and rows with a null cell_Value are skipped. Null comes
     * back for null inputs, no match, or any exception. The copy is made before the removal, so if
     * serialization throws, the row stays in the list.
     */
    public static Universal_Cell_Class deleteHisPlus(ArrayList<Universal_Cell_Class>data_Array, String FileKey){
        if (StringUtils.checkNull(data_Array)) return null;
        if (StringUtils.checkNull(FileKey)) return null;
        Universal_Cell_Class Universal_Cell_Class = null;
        try {
            Iterator<Universal_Cell_Class> iterator = data_Array.iterator();
            while (iterator.hasNext()) {
                Universal_Cell_Class next = iterator.next();
                if (!StringUtils.checkNull(next)) {
                    QueryCreateFieldsBean queryCreateFieldsBean = (QueryCreateFieldsBean) next.cell_Value;
                        if (!StringUtils.checkNull(queryCreateFieldsBean)){
                            if (FileKey.equals(queryCreateFieldsBean.fieldKey)) {
                                Universal_Cell_Class = (com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class) deepClonev(next);
                                iterator.remove();
                                return Universal_Cell_Class;
                            }
                        }else continue;
                    } else continue;
                }
        }catch (Exception e){
            e.printStackTrace();
        }
        return Universal_Cell_Class;
    }



    /**
     * Same as deleteHisPlus, but it always works on the data_Array field and uses the instance
     * copier.
     */
    public Universal_Cell_Class deleteHis(String FileKey) {
        if (StringUtils.checkNull(data_Array)) return null;
        if (StringUtils.checkNull(FileKey)) return null;
        Universal_Cell_Class Universal_Cell_Class = null;
        try {
            Iterator<Universal_Cell_Class> iterator = data_Array.iterator();
            while (iterator.hasNext()) {
                Universal_Cell_Class next = iterator.next();
                if (!StringUtils.checkNull(next)) {
                    QueryCreateFieldsBean queryCreateFieldsBean = (QueryCreateFieldsBean) next.cell_Value;
                        if (!StringUtils.checkNull(queryCreateFieldsBean)){
                            if (FileKey.equals(queryCreateFieldsBean.fieldKey)) {
                                Universal_Cell_Class = (com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class) deepClone(next);
                                iterator.remove();
                                return Universal_Cell_Class;
                            }
                        }else continue;
                    } else continue;
                }
        }catch (Exception e){
            e.printStackTrace();
        }
        return Universal_Cell_Class;
    }

    /**
     * Only searches, changing nothing. It returns the index of the first data_Array row whose
     * fieldKey equals FileKey, or 0 when none matches, so a miss gives the same result as a match
     * in the first row.
     */
    public int setSelf_repair_flag(String FileKey){

        for (int i = 0; i < data_Array.size(); i++) {
            Universal_Cell_Class Universal_Cell_Class = data_Array.get(i);
            if (!StringUtils.checkNull(Universal_Cell_Class)) {
                QueryCreateFieldsBean queryCreateFieldsBean = (QueryCreateFieldsBean) Universal_Cell_Class.cell_Value;
                    if (queryCreateFieldsBean.fieldKey.equals(FileKey)){
                        return i;
                    }
                }
            }
        return 0;
    }

    /**
     * Same search as the instance version, over the list passed in; used by updataSelf_repair_flag
     * with its arrayList argument.
     */
    public static int setSelf_repair_flag(ArrayList<Universal_Cell_Class>data_Array,String FileKey){

        for (int i = 0; i < data_Array.size(); i++) {
            Universal_Cell_Class Universal_Cell_Class = data_Array.get(i);
            if (!StringUtils.checkNull(Universal_Cell_Class)) {
                QueryCreateFieldsBean queryCreateFieldsBean = (QueryCreateFieldsBean) Universal_Cell_Class.cell_Value;
                if (queryCreateFieldsBean.fieldKey.equals(FileKey)){
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Copies a cell by writing it through ObjectOutputStream into memory and reading it back. This
     * yields new instances of the cell and of everything it references, and it throws if any
     * reachable object is not Serializable; the delete helpers catch that.
     */
    private Object deepClone(Universal_Cell_Class zhiBeans) throws Exception {
        // 将对象写到流里

        ByteArrayOutputStream aos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(aos);
        oos.writeObject(zhiBeans);
        // 从流里读出来
        ByteArrayInputStream ais = new ByteArrayInputStream(aos.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(ais);
        return (ois.readObject());
    }

    /**
     * Static twin of deepClone, needed because deleteHisPlus is static.
     */
    private static Object deepClonev(Universal_Cell_Class zhiBeans) throws Exception {
        // 将对象写到流里

        ByteArrayOutputStream aos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(aos);
        oos.writeObject(zhiBeans);
        // 从流里读出来
        ByteArrayInputStream ais = new ByteArrayInputStream(aos.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(ais);
        return (ois.readObject());
    }
    /**
     * Asks the server for events on one object in one project, limited to the two fixed event type
     * ids added below. On success the results are stored in list, the activity's dialog is
     * dismissed and "HISSUCCESSCE" is sent. On failure the message is shown as a toast, and
     * failure and error only dismiss the dialog without sending a directive.
     */
    public void getListRepeatedProjectEvents(String relationObjs,String projectId){
        ReqListRepeatedProjectEvents reqListRepeatedProjectEvents = new ReqListRepeatedProjectEvents();
        reqListRepeatedProjectEvents.eventTypeIds.add("SJLX14000000000000");
        reqListRepeatedProjectEvents.eventTypeIds.add("SJLX11000000000000");
        reqListRepeatedProjectEvents.projectId = projectId;
        reqListRepeatedProjectEvents.objIds.add(relationObjs);
        sendRequest(RetrofitFactory.getInstance().getListRepeatedProjectEvents(getRequestBody(reqListRepeatedProjectEvents, 1)),
                new BaseObserver<List<RepeatedProjectBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<RepeatedProjectBean> bean) {
                        // Cleared and then refilled so the same list instance stays shared.
                        list.clear();
                        list.addAll(bean);
                        mActivity.dismiss();
                        my_FaSheQi.SendDircetive("HISSUCCESSCE","");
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
                },true);
    }

    /**
     * Finds a bean in mResultBean by returnFieldKey. Unlike getItemBeanById, it returns null when
     * mResultBean is null or empty instead of reading it.
     */
    private QueryCreateFieldsBean getItemBeanByIdAll(String key) {
        if (!CommonUtils.IsNull(mResultBean)) {
            for (int j = 0; j < mResultBean.size(); j++) {
                QueryCreateFieldsBean itemBean = mResultBean.get(j);
                if (key.equals(itemBean.returnFieldKey)) {
                    return itemBean;
                }
            }
        }
        return null;
    }

    /**
     * Searches the rows of the given list by the bean's fieldKey, not its returnFieldKey, and
     * returns the bean itself.
     */
    public static QueryCreateFieldsBean getItemBeanByIdAllPlus(ArrayList<Universal_Cell_Class>data_Array,String key) {
        if (!CommonUtils.IsNull(data_Array)) {
            for (int j = 0; j < data_Array.size(); j++) {
                QueryCreateFieldsBean itemBean = (QueryCreateFieldsBean) data_Array.get(j).cell_Value;
                if (key.equals(itemBean.fieldKey)) {
                    return itemBean;
                }
            }
        }
        return null;
    }

    /**
     * Searches raw field beans by fieldKey and wraps the first match in a new cell typed with its
     * createType; the cell shares the bean rather than copying it.
     */
    public static Universal_Cell_Class getItemByAllPlus(ArrayList<QueryCreateFieldsBean>data_Array,String key) {
        if (!CommonUtils.IsNull(data_Array)) {
            for (int j = 0; j < data_Array.size(); j++) {
                QueryCreateFieldsBean itemBean =  data_Array.get(j);
                if (key.equals(itemBean.fieldKey)) {
                    return new Universal_Cell_Class().set_Cell_Value(data_Array.get(j)).set_Cell_Type(data_Array.get(j).createType);
                }
            }
        }
        return null;
    }

    /**
     * Like getItemBeanByIdAllPlus, but returns the containing cell so a caller can move or remove
     * the row.
     */
    public static Universal_Cell_Class  getItemByIdAllPlus(ArrayList<Universal_Cell_Class>data_Array,String key) {
        if (!CommonUtils.IsNull(data_Array)) {
            for (int j = 0; j < data_Array.size(); j++) {
                QueryCreateFieldsBean itemBean = (QueryCreateFieldsBean) data_Array.get(j).cell_Value;
                if (key.equals(itemBean.fieldKey)) {
                    return data_Array.get(j);
                }
            }
        }
        return null;
    }

    /**
     * Returns true when end_time_date is later than the current time, and false for null. The
     * current time is first passed through the yyyyMMddHHmmss pattern, which has no field below
     * seconds, before the millisecond comparison.
     */
    public boolean endTimeIsWrongPlus(Date end_time_date) {
        if (end_time_date == null){
            return false;
        }
        String toYearMonthDayStartMillion = CommonUtils.translateMillionToCertain(System.currentTimeMillis(), "yyyyMMddHHmmss");
        long clock_in_start_time = CommonUtils.dateToMillisecond("yyyyMMddHHmmss", toYearMonthDayStartMillion);
        return clock_in_start_time < end_time_date.getTime();
    }


    /*--------------------------------------------输入检查-------------------------------------------*/

    public boolean isNull() {
        // Checks the shown rows before submit and returns true at the first problem after showing
        // a message; false means every row passed. In row order: a filled contactPhone must be 11
        // to 13 characters long; required fields other than pictures, files and completedPictures
        // must be non-empty unless their displayed value is "提交后立即开始"; and askEndTime must not be
        // earlier than now. Most messages appear only when isHaveInternet is true, but the result
        // is returned either way.
        if (CommonUtils.IsNull(data_Array)) {
            if (isHaveInternet())  ToastUtils.showMyToast("接口拉取失败");
            return true;
        }
        for (int i = 0; i < data_Array.size(); i++) {
            QueryCreateFieldsBean bean = (QueryCreateFieldsBean) data_Array.get(i).cell_Value;
            if ("contactPhone".equals(bean.returnFieldKey) && !CommonUtils.IsNull(bean.returnFieldValue)) {
                // Only the length is checked. An 11-character or 13-character value passes, while
                // a 10-character or 14-character value fails.
                if (bean.returnFieldValue.toString().length() < 11 || bean.returnFieldValue.toString().length() > 13) {
                    if (isHaveInternet())  mActivity.showFail("请输入正确的手机号");
                    return true;
                }
            } else if ("1".equals(bean.createRequireFlag)) {
                if (!"提交后立即开始".equals(bean.fieldValue)) {
                    if (!"pictures".equals(bean.returnFieldKey)&&!"files".equals(bean.returnFieldKey)&&!"completedPictures".equals(bean.returnFieldKey)) {
                        if (CommonUtils.IsNull(bean.returnFieldValue)) {
                            if (isHaveInternet())  mActivity.showFail(bean.fieldName + "不能为空");
                            return true;
                        }
                    }
                }
            }
            // The phone and required checks match on returnFieldKey, this one on fieldKey. The end
            // time typed in this session, temp_ask_end_time, takes precedence over a String
            // returnFieldValue. Either one is parsed with the yyyyMMddHHmmss pattern and compared
            // with the current milliseconds.
            if ("askEndTime".equals(bean.fieldKey)){
                //输入 后的
                if (!TextUtils.isEmpty(bean.temp_ask_end_time)){
                    String s = bean.temp_ask_end_time;
                    if (!TextUtils.isEmpty(s)){
                        long clock_in_start_time = CommonUtils.dateToMillisecond("yyyyMMddHHmmss", s);
                        if (clock_in_start_time  < System.currentTimeMillis()) {
                            mActivity.showErrorWithStatus("要求完成时间不能小于当前时间");
                            return true;
                        }
                    }
                    //历史回馈
                }else if (bean.returnFieldValue instanceof String){
                    String s = (String) bean.returnFieldValue;
                    if (!TextUtils.isEmpty(s )) {
                        long clock_in_start_time = CommonUtils.dateToMillisecond("yyyyMMddHHmmss", s);
                        if (clock_in_start_time < System.currentTimeMillis()) {
                            mActivity.showErrorWithStatus("要求完成时间不能小于当前时间");
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Removes every history row, matched by cell_Type "T_textHis" rather than by bean key.
     */
    public void deleteHis() {
        if (StringUtils.checkNull(data_Array)) return;
        Iterator<Universal_Cell_Class> iterator = data_Array.iterator();
        while (iterator.hasNext()) {
            Universal_Cell_Class next = iterator.next();
            if ("T_textHis".equals(next.cell_Type)) {
                iterator.remove();
            }
        }
    }

    /**
     * 输出 创建事件需要的 结果
     */

    public ArrayList<QueryCreateFieldsBean> getResultBean() {
        // Returns the live list, so edits by the caller change the state used for drafts and
        // lookups.
        return mResultBean;
    }

    /**
     * Wraps mResultBean in a new EventDraftBean, or returns null when CommonUtils.IsNull reports
     * it empty. In that case both save methods do nothing.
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
     * Stores a single check draft as JSON under person_id joined with the check-draft string
     * resource, replacing any earlier value under that key.
     */
    public void saveData() {
        EventDraftBean eventDraftBean = getDraftBean();
        if (eventDraftBean != null) {
            PreferencesUtility.getInstance(mActivity).setSomething(Constant.person_id + mActivity.getString(R.string.str_check_draft), mGSon.toJson(eventDraftBean));
        }

    }

    /**
     * Adds this form to the user's set of new-event drafts. When EventContent has at least 13
     * characters, every stored entry that contains it is removed first, so saving again replaces
     * the matching draft instead of adding a second one. The project is then refreshed from the
     * global selection, and the draft is written with the current time and with str_title as its
     * type.
     */
    public void saveToDraft(String EventContent, String str_title) {

        // 1 删掉当前草稿 2  添加新的命令
        if (EventContent.length() >= 13) {
            // Entries are removed through the iterator of the set read from preferences, and the
            // edited set is then written back with setSetToSet.
            Set<String> collection = PreferencesUtility.getInstance(mActivity).getCollection(Constant.person_id + mActivity.getString(R.string.str_common_new_event));
            Iterator<String> iterator = collection.iterator();

            while (iterator.hasNext()) {
                String next = iterator.next();

                if (!TextUtils.isEmpty(EventContent) && next.contains(EventContent)) {
                    iterator.remove();
                }
            }
            PreferencesUtility.getInstance(mActivity).setSetToSet(Constant.person_id + mActivity.getString(R.string.str_common_new_event), collection);
        }

        // Same precedence as initData: a specific global project wins, otherwise the user's first
        // project is used.
        QueryCreateFieldsBean xiangMuMing = getItemBeanByIdAll("projectId");
        if (xiangMuMing != null) {
            if (!"全部项目".equals(Constant.project_name) && !TextUtils.isEmpty(Constant.project_name)) {
                xiangMuMing.fieldValue = Constant.project_name;
                xiangMuMing.returnFieldValue = Constant.project_id;
            } else {
                if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                    xiangMuMing.fieldValue = MyApplication.getSelf().userModel.content.get(0).projectName;
                    xiangMuMing.returnFieldValue = MyApplication.getSelf().userModel.content.get(0).projectId;
                }
            }
        }




        EventDraftBean eventDraftBean = getDraftBean();
        if (eventDraftBean != null) {
            eventDraftBean.currentTime = System.currentTimeMillis();
            eventDraftBean.type = str_title;
            PreferencesUtility.getInstance(mActivity).setElementToSet(Constant.person_id + mActivity.getString(R.string.str_common_new_event), mGSon.toJson(eventDraftBean));
        }

    }




    /**
     * 初始化 maintenance需要的Bean 用来 势能KVC操作
     */
    public void initParams(String PorJrojectId, String ProjectName, String OrderIdLE, String objName, String objId, String objType, String objCode, MatterSteps2CInfoPoint commonString, MatterSteps2CCustoms customs) {

        // Prefills the form from an inspection point that failed: project, related object, title,
        // department, problem type, description, pictures and the exception payload. commonString
        // and customs feed two parallel blocks, and when both are given the customs block runs
        // second and overwrites the same fields. Beans are looked up in mResultBean by
        // returnFieldKey, so this must follow a field load, and any field the server did not
        // return is skipped.
        QueryCreateFieldsBean xiangMuMing = getItemBeanById("projectId");
        if (xiangMuMing != null) {
            xiangMuMing.fieldValue = ProjectName;
            xiangMuMing.returnFieldValue = PorJrojectId;
        }
        QueryCreateFieldsBean relationOBJ = getItemBeanById("relationObjs");
        if (relationOBJ != null) {
            // A missing objType is derived from the prefix of objId by resetType.
            if (TextUtils.isEmpty(objType) && !TextUtils.isEmpty(objId)) {
                objType = resetType(objId);
            }

            // The relation field holds a one-element list of maps with obj_id, obj_name, obj_type
            // and obj_code, used as both the displayed and the submitted value.
            Map<String, String> objectMap = new HashMap<>();
            objectMap.put("obj_id", objId);
            objectMap.put("obj_name", objName);
            objectMap.put("obj_type", objType);
            objectMap.put("obj_code", objCode);
            List<Map<String, String>> objects = new ArrayList<>();
            objects.add(objectMap);

            relationOBJ.fieldValue = objects;
            relationOBJ.returnFieldValue = objects;
        }
        QueryCreateFieldsBean eventTitle = getItemBeanById("eventTitle");
        if (eventTitle != null) {
            StringBuilder builder = new StringBuilder();
            // The title suffix depends on whether Constant.NewServerIP contains either of the two
            // hosts listed; each branch appends its own suffix to objName.
            if(!Constant.NewServerIP.contains("203.0.113.10")&&!Constant.NewServerIP.contains("203.0.113.20")) {
                builder.append(objName).append("数据异常");
            }else {
                builder.append(objName).append("：异常");
            }

            eventTitle.fieldValue = builder.toString();
            eventTitle.returnFieldValue = builder.toString();
        }

        /*----------------------------三件套的判断------------------------------------------*/
        //执行维护部门
        QueryCreateFieldsBean department = null;
        //事项类型  问题类别  问题类别填充故障修理
        QueryCreateFieldsBean ProBlem = null;
        //添加含有详细描述的就行
        QueryCreateFieldsBean PorDescribe = null;
        //选择图片
        QueryCreateFieldsBean Picture = null;
        QueryCreateFieldsBean ErrorPointJson = null;
        QueryCreateFieldsBean ErrorPointJson2 = null;

        // Department and problem type come from abnormal_set. The description takes the first
        // remark entry with a non-empty description and is left untouched when remark is empty or
        // its first entry is null.
        if (commonString != null) {
            department = getItemBeanById("handDeptId");
            if (department != null) {
                department.fieldValue = commonString.abnormal_set.execute_dept_name;
                department.returnFieldValue = commonString.abnormal_set.execute_dept_id;
            }
            ProBlem = getItemBeanById("problemTypeId");
            if (ProBlem != null) {
                ProBlem.fieldValue = commonString.abnormal_set.problem_type_name;
                ProBlem.returnFieldValue = commonString.abnormal_set.problem_type;
            }
            PorDescribe = getItemBeanById("eventDescribe");
            if (PorDescribe != null) {
                if (!CommonUtils.IsNull(commonString.remark) && commonString.remark.get(0) != null) {
                    for (int i = 0; i < commonString.remark.size(); i++) {
                        if (!TextUtils.isEmpty(commonString.remark.get(i).description)) {
                            PorDescribe.fieldValue = commonString.remark.get(i).description;
                            PorDescribe.returnFieldValue = commonString.remark.get(i).description;
                            break;
                        }
                    }
                }
            }
            Picture = getItemBeanById("pictures");
            if (Picture != null) {
                Picture.fieldValue = commonString.pictures;
                Picture.returnFieldValue = commonString.pictures;
            }
            //eventContent 内存放的是 ExceptionMessage
            ErrorPointJson = getItemBeanById("eventContent");
            ErrorPointJson2 = getItemBeanById("exceptionMessagePoint");

            // eventContent is filled in place: point name, id, unit, wrong values and ranges, then
            // the measured reading under the key chosen by the component type.
            if (ErrorPointJson != null) {
                ErrorPointJson.orderId = OrderIdLE;
                Log.e("orderId", OrderIdLE);
                //存放 子类异常
                ErrorPointJson.eventContent.put("infoPointName", commonString.name);//异常点
                ErrorPointJson.eventContent.put("infoPointId", commonString.id);//异常点ID
                ErrorPointJson.eventContent.put("unit", commonString.unit);//单位
                ErrorPointJson.eventContent.put("wrongs", commonString.wrongs);//异常值
                //异常范围 判断
                ErrorPointJson.eventContent.put("wrongRanges", commonString.wrong_ranges);
                //实测值
                if (commonString.cmpt != null) {
                    // The four single-value components store value under actualValue, while
                    // Multiselect01 and Image01 store the values list under actualValues. Any
                    // other cmpt stores neither key.
                    switch (commonString.cmpt) {
                        case "Numberentry02":
                            ErrorPointJson.eventContent.put("actualValue", commonString.value);//实测值
                            break;
                        case "Numberentry01":
                            ErrorPointJson.eventContent.put("actualValue", commonString.value);//实测值
                            break;
                        case "Radio01":
                            ErrorPointJson.eventContent.put("actualValue", commonString.value);//实测值
                            break;
                        case "Textentry01":
                            ErrorPointJson.eventContent.put("actualValue", commonString.value);//实测值
                            break;
                        case "Multiselect01":
                            ErrorPointJson.eventContent.put("actualValues", commonString.values);
                            break;
                        case "Image01":
                            ErrorPointJson.eventContent.put("actualValues", commonString.values);
                            break;

                    }
                }

                // Builds the nested exception message for the object with one info point, copying
                // the reading back out of eventContent.
                ExceptionMessagePointBean msgBean = new ExceptionMessagePointBean();
                msgBean.obj_msg.obj_id = objId;
                msgBean.obj_msg.obj_name = objName;
                msgBean.obj_msg.obj_type = objType;
                msgBean.obj_msg.obj_code = objCode;

                ExceptionMessagePointBean.ObjMsg.InfoPoint infoPoint = new ExceptionMessagePointBean.ObjMsg.InfoPoint();
                infoPoint.description = commonString.description;
                infoPoint.id = commonString.id;
                infoPoint.name = commonString.name;
                infoPoint.unit = commonString.unit;

                if (ErrorPointJson.eventContent != null && ErrorPointJson.eventContent.get("actualValues") != null) {
                    Object value = ErrorPointJson.eventContent.get("actualValues");
                    // This unchecked cast relies on the switch above having stored a list under
                    // actualValues; the cast below relies on a String under actualValue.
                    infoPoint.values = (List<String>) value;
                }

                if (ErrorPointJson.eventContent != null && ErrorPointJson.eventContent.get("actualValue") != null) {
                    Object value = ErrorPointJson.eventContent.get("actualValue");
                    infoPoint.value = (String) value;
                }

                infoPoint.wrongs = commonString.wrongs;
                infoPoint.wrong_ranges = commonString.wrong_ranges;
                infoPoint.remark = commonString.remark;
                // description is assigned twice; this later value, from content_description, is
                // the one that remains and the one the description text below uses.
                infoPoint.description = commonString.content_description;
                msgBean.obj_msg.info_points.add(infoPoint);
                // The message bean goes into the same map, and that map becomes the submitted
                // value of eventContent.
                ErrorPointJson.eventContent.put("exceptionMessagePoint", msgBean);
                ErrorPointJson.returnFieldValue = ErrorPointJson.eventContent;

                // exceptionMessagePoint gets the same orderId and the same map instance, not a
                // copy, so it requires that field to be present whenever eventContent is.
                ErrorPointJson2.orderId = ErrorPointJson.orderId;
                ErrorPointJson2.eventContent = ErrorPointJson.eventContent;

                //描述的关联
                if (Constant.WANDA) {
                    // When this Constant flag is set, the description is rebuilt as: info point
                    // description, newline, point name, full-width colon, the reading from
                    // repairDescribe, newline, then a newline and the first non-empty remark.
                    // Example: description "Inlet pressure", name "P1", value "5", unit "MPa" and
                    // remark "check valve" give "Inlet pressure\nP1：5MPa\n\ncheck valve".
                    PorDescribe = getItemBeanById("eventDescribe");
                    if (PorDescribe != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(msgBean.obj_msg.info_points.get(0).description).append("\n")
                                .append(msgBean.obj_msg.info_points.get(0).name).append("：").append(repairDescribe(msgBean)).append("\n");
                        if (!CommonUtils.IsNull(commonString.remark)) {
                            for (int i = 0; i < commonString.remark.size(); i++) {
                                if (!TextUtils.isEmpty(commonString.remark.get(i).description)) {
                                    stringBuilder.append("\n").append(commonString.remark.get(i).description);
                                    break;
                                }
                            }
                        }

                        PorDescribe.fieldValue = stringBuilder.toString();
                        PorDescribe.returnFieldValue = stringBuilder.toString();
                    }
                }
            }
        }


        // Same prefill from a custom check item. It differs in how the reading is picked by type
        // code, in setting infoPoint.code, and in a description format without the newline after
        // the reading.
        if (customs != null) {
            department = getItemBeanById("handDeptId");
            if (department != null) {
                department.fieldValue = customs.abnormal_set.execute_dept_name;
                department.returnFieldValue = customs.abnormal_set.execute_dept_id;
            }
            ProBlem = getItemBeanById("problemTypeId");
            if (ProBlem != null) {
                ProBlem.fieldValue = customs.abnormal_set.problem_type_name;
                ProBlem.returnFieldValue = customs.abnormal_set.problem_type;
            }
            PorDescribe = getItemBeanById("eventDescribe");
            if (PorDescribe != null) {
                if (!CommonUtils.IsNull(customs.remark) && customs.remark.get(0) != null) {
                    for (int i = 0; i < customs.remark.size(); i++) {
                        if (!TextUtils.isEmpty(customs.remark.get(i).description)) {
                            PorDescribe.fieldValue = customs.remark.get(i).description;
                            PorDescribe.returnFieldValue = customs.remark.get(i).description;
                            break;
                        }
                    }
                }
            }
            Picture = getItemBeanById("pictures");
            if (Picture != null) {
                Picture.fieldValue = customs.pictures;
                Picture.returnFieldValue = customs.pictures;
            }
            //eventContent 内存放的是 ExceptionMessage
            ErrorPointJson = getItemBeanById("eventContent");
            ErrorPointJson2 = getItemBeanById("exceptionMessagePoint");
            if (ErrorPointJson != null) {
                ErrorPointJson.orderId = OrderIdLE;
                Log.e("orderId", OrderIdLE + "我走到了");
                //存放 子类异常
                ErrorPointJson.eventContent.put("infoPointName", customs.name);//异常点
                ErrorPointJson.eventContent.put("infoPointId", customs.id);//异常点ID
                ErrorPointJson.eventContent.put("unit", customs.unit);//单位
                ErrorPointJson.eventContent.put("wrongs", customs.wrongs);//异常值
                //异常范围 判断
                ErrorPointJson.eventContent.put("wrongRanges", customs.wrong_ranges);
                //实测值
                if (customs.type != null) {
                    // Type codes "6" and "3" store items under actualValues. "5" and "4" store
                    // value, "2" stores item and "1" stores content, each under actualValue. Other
                    // codes store neither key.
                    switch (customs.type) {
                        case "6":
                            ErrorPointJson.eventContent.put("actualValues", customs.items);//规则异常
                            break;
                        case "5":
                            ErrorPointJson.eventContent.put("actualValue", customs.value);//实测值
                            break;
                        case "4":
                            ErrorPointJson.eventContent.put("actualValue", customs.value);//实测值
                            break;
                        case "3":
                            ErrorPointJson.eventContent.put("actualValues", customs.items);//判断
                            break;
                        case "2":
                            ErrorPointJson.eventContent.put("actualValue", customs.item);
                            break;
                        case "1":
                            ErrorPointJson.eventContent.put("actualValue", customs.content);
                            break;
                    }
                }

                ExceptionMessagePointBean msgBean = new ExceptionMessagePointBean();
                msgBean.obj_msg.obj_id = objId;
                msgBean.obj_msg.obj_name = objName;
                msgBean.obj_msg.obj_type = objType;
                msgBean.obj_msg.obj_code = objCode;
                ExceptionMessagePointBean.ObjMsg.InfoPoint infoPoint = new ExceptionMessagePointBean.ObjMsg.InfoPoint();
                infoPoint.description = customs.description;
                infoPoint.id = customs.id;
                infoPoint.code = customs.code;
                infoPoint.name = customs.name;
                infoPoint.unit = customs.unit;
                if (ErrorPointJson.eventContent != null && ErrorPointJson.eventContent.get("actualValues") != null) {
                    Object value = ErrorPointJson.eventContent.get("actualValues");
                    infoPoint.values = (List<String>) value;
                }
                if (ErrorPointJson.eventContent != null && ErrorPointJson.eventContent.get("actualValue") != null) {
                    Object value = ErrorPointJson.eventContent.get("actualValue");
                    infoPoint.value = (String) value;
                }
                infoPoint.wrongs = customs.wrongs;
                infoPoint.wrong_ranges = customs.wrong_ranges;
                infoPoint.remark = customs.remark;
                infoPoint.description = customs.content_description;
                msgBean.obj_msg.info_points.add(infoPoint);
                ErrorPointJson.eventContent.put("exceptionMessagePoint", msgBean);
                ErrorPointJson.returnFieldValue = ErrorPointJson.eventContent;

                ErrorPointJson2.orderId = ErrorPointJson.orderId;
                ErrorPointJson2.eventContent = ErrorPointJson.eventContent;

                //描述的关联
                if (Constant.WANDA) {
                    // With the same inputs as the example in the first block, this gives "Inlet
                    // pressure\nP1：5MPa\ncheck valve", one newline fewer before the remark.
                    PorDescribe = getItemBeanById("eventDescribe");
                    if (PorDescribe != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(msgBean.obj_msg.info_points.get(0).description).append("\n")
                                .append(msgBean.obj_msg.info_points.get(0).name).append("：").append(repairDescribe(msgBean));
                        if (!CommonUtils.IsNull(customs.remark)) {
                            for (int i = 0; i < customs.remark.size(); i++) {
                                if (!TextUtils.isEmpty(customs.remark.get(i).description)) {
                                    stringBuilder.append("\n").append(customs.remark.get(i).description);
                                    break;
                                }
                            }
                        }
                        PorDescribe.fieldValue = stringBuilder.toString();
                        PorDescribe.returnFieldValue = stringBuilder.toString();
                    }
                }
            }
        }
    }



    /**
     * Formats the first info point's reading: its single value if non-empty, otherwise the values
     * joined with "/", otherwise "--", followed by the unit when present. Example: values
     * ["A","B"] with unit "m" give "A/Bm"; no value, no values and unit "m" give "--m".
     */
    public String repairDescribe(ExceptionMessagePointBean msgBean) {
        StringBuilder builder = new StringBuilder();
        builder.append("");
        if (!TextUtils.isEmpty(msgBean.obj_msg.info_points.get(0).value)) {
            builder.append(msgBean.obj_msg.info_points.get(0).value);
        } else if (!CommonUtils.IsNull(msgBean.obj_msg.info_points.get(0).values)) {
            for (int i = 0; i < msgBean.obj_msg.info_points.get(0).values.size(); i++) {
                if (!TextUtils.isEmpty(builder)) {
                    builder.append("/");
                }
                builder.append(msgBean.obj_msg.info_points.get(0).values.get(i));
            }
        } else {
            builder.append("--");
        }
        if (!TextUtils.isEmpty(msgBean.obj_msg.info_points.get(0).unit)) {
            builder.append(msgBean.obj_msg.info_points.get(0).unit);
        }
        return builder.toString();
    }

    /**
     * Maps the two-letter prefix of objId to an object type, and any other prefix to an empty
     * string. The match is case-sensitive, so an id starting "sp" gives "".
     */
    private String resetType(String objId) {
        String objType = "";
        if (objId.startsWith("Sp")) {
            objType = "space";
        } else if (objId.startsWith("Eq")) {
            objType = "equip";
        } else if (objId.startsWith("Fl")) {
            objType = "floor";
        } else if (objId.startsWith("Bd")) {
            objType = "build";
        } else if (objId.startsWith("Sy")) {
            objType = "system";
        } else if (objId.startsWith("Sh")){
            objType = "shaft";
        }
        return objType;
    }

    /**
     * Returns the first bean in mResultBean whose returnFieldKey equals id, or null. It reads
     * mResultBean directly, so it needs a completed initData call first.
     */
    public QueryCreateFieldsBean getItemBeanById(String id) {
        if (mResultBean.size() > 0) {
            for (int i = 0; i < mResultBean.size(); i++) {
                QueryCreateFieldsBean itemBean = mResultBean.get(i);
                if (id.equals(itemBean.returnFieldKey)) {
                    return itemBean;
                }
            }
        }
        return null;
    }

    /**
     * Turns a range code into its comparison symbol, for example "gte" into ">=" and "lt" into
     * "<"; any other code gives an empty string.
     */
    private String getWrongRangesType(String wrongRanges) {
        String compare;
        switch (wrongRanges) {
            case "gte":
                compare = ">=";
                break;
            case "gt":
                compare = ">";
                break;
            case "lte":
                compare = "<=";
                break;
            case "lt":
                compare = "<";
                break;
            default:
                compare = "";
                break;
        }
        return compare;
    }

}
