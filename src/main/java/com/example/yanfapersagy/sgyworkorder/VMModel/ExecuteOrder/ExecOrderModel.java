/*
 * Drives the execution view of one work order. It reads the order's matters, their matter steps
 * and the small steps inside each, and answers which of those are finished. It turns steps,
 * feedback and execution records into ExecChartBean cards, and it writes new feedback and records
 * when the user acts. Its data is the woBody captured at construction, plus MyApplication's
 * nowChoseOrderContent, which several methods read and change directly. Each saveOrderRecord
 * overload records locally and then calls submitOrder, which passes work between worker threads
 * and mHandler: message 0 prepares and saves the submit model, and message 1 sends it with
 * PushOrder. Results reach the view only as my_FaSheQi directives such as saveWorkOrder_success or
 * getOrderContent_failure.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PushBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.MergeLocalUtiles;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.NetEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustomMulti;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterStepsFB;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentCurrentControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoBody;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.OrderContentModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ExecChartBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.SaveOrderInfo;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PictureUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SPUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;
import com.google.gson.Gson;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements NetEvent only to keep the latest network state in the inherited netMobile field.
 * my_FaSheQi, mActivity and the PushOrder and getOrderContent requests are inherited as well.
 */
public class ExecOrderModel extends Base_ViewModel implements NetEvent {
    /**
     * A Java field initializer runs once, at construction, so this field holds whatever
     * nowChoseOrderContent was then. If the application later replaces that object, this field
     * still points at the old one, while methods that go through MyApplication.getSelf() see the
     * new one.
     */
    public OrderContentItem content = MyApplication.getSelf().nowChoseOrderContent;
    /**
     * Set only after a successful push or a successful getOrderContent reply. Until then
     * checkNewOrderInfo returns an empty list and getNotAddRecord returns null.
     */
    private OrderContentWorkOrder updateOrder;
    /**
     * Taken from content.workOrder at construction; most position-based methods read the matters
     * through it.
     */
    private OrderContentWoBody woBody;
    /**
     * 待上传的图片数据（UUID / FILE）
     */
    private ArrayList<HashMap<String, Object>> pageAllNeedSubmitPage = new ArrayList<>();
    /**
     * Holds sound records collected from the confirm results of a type "5" step. It is cleared at
     * the start of each such save and copied before the background store.
     */
    private ArrayList<RecordBean> recordBeans= new ArrayList<>();

    /**
     * Throws NullPointerException if the current order content or its workOrder is null, because
     * both are dereferenced here.
     */
    public ExecOrderModel(BaseViewModelInterface vm, FatherActivity activity) {
        super(vm, activity);
        woBody = this.content.workOrder.woBody;
        // Passes the order's offlineExecRecord list to MyApplication; the save methods later read
        // getWoExecRecord back into offlineExecRecord.
        MyApplication.getSelf().setWoExecRecord(this.content.workOrder.offlineExecRecord);
    }

    /**
     * Returns true when every small step in every matter step has step_type "1". A null woBody,
     * null matters or no steps at all also give true. The flag is in each loop condition stops all
     * three loops at the first step of another type.
     */
    public boolean isOnlySteptype1(){
        if (woBody!=null&&woBody.matters!=null){
            boolean is = true;
            for (int i=0;i<woBody.matters.size()&&is ;i++){
                Matters matter = woBody.matters.get(i);
                ArrayList<MatterSteps> matter_steps = matter.matter_steps;
               if (matter_steps!=null&&matter_steps.size()>0){
                   for (int j=0;j<matter_steps.size()&&is;j++){
                       MatterSteps order = matter_steps.get(j);
                       ArrayList<MatterSteps2> steps = order.steps;
                       if (steps!=null&&steps.size()>0){
                           for (int k=0;k<steps.size()&&is;k++){
                               MatterSteps2 orderStep2 = steps.get(k);
                               if (!"1".equals(orderStep2.step_type)){
                                   is = false;
                               }
                           }
                       }
                   }
               }

            }
            return is;
        }
        return true;
    }


    /**
     * 组织多维数组到事件和对象同时出现的一维数组
     *
     * @return list集合
     */
    public ArrayList<MatterSteps> getMatterSteps() {

        // Keeps a matter step only when its first small step is not of type "1", "6" or "7"; the
        // later steps in it are not checked. MatterIndex is the matter's position, MatterStepIndex
        // counts the kept steps within that matter, and eventIndex counts the kept steps across
        // all matters. Example: matter 0 holds steps whose first types are 3, 1 and 5, and matter
        // 1 holds one of type 4. The result has three entries, with (MatterIndex, MatterStepIndex,
        // eventIndex) of (0,0,0), (0,1,1) and (1,0,2).
        if (woBody != null) {
            ArrayList<Matters> matters = woBody.matters;
            ArrayList<MatterSteps> steps = new ArrayList<>();
            if (matters != null && matters.size() > 0) {
                for (int i = 0; i < matters.size(); i++) {
                    Matters ms = matters.get(i);
                    int index = 0;
                    // ms.matter_steps must not be null, or this loop throws; empty step lists are
                    // skipped.
                    for (int j = 0; j < ms.matter_steps.size(); j++) {
                        if (ms.matter_steps.get(j).steps != null && ms.matter_steps.get(j).steps.size() > 0) {
                            if (!"1".equals(ms.matter_steps.get(j).steps.get(0).step_type)
                                    && !"6".equals(ms.matter_steps.get(j).steps.get(0).step_type)
                                    && !"7".equals(ms.matter_steps.get(j).steps.get(0).step_type)) {
                                // These indexes are written into the order's own MatterSteps
                                // objects, so they stay on the model after the call, and each call
                                // rewrites them from the current matters.
                                ms.matter_steps.get(j).MatterIndex = i;
                                ms.matter_steps.get(j).MatterStepIndex = index;
                                ms.matter_steps.get(j).isAllStepNon = isAllStepIsNotNeed(ms.matter_steps.get(j));
                                LogUtils.e("是否全是非必需反馈的：" + ms.matter_steps.get(j).isAllStepNon);
                                steps.add(ms.matter_steps.get(j));
                                index++;
                            }
                        }

                    }
                }
            }

            if (steps.size() > 0) {
                for (int k = 0; k < steps.size(); k++) {
                    ((steps.get(k))).eventIndex = k;

                }
            }
            return steps;
        }
        // Null means there is no woBody; an order with no matters gives an empty list instead.
        return null;
    }

    /**
     * 是否只剩下 自己没有做完的事项
     * @param exceptIndex 排除自己所在位置
     * @return
     */
    public boolean isOnlyThisNotDone(int exceptIndex){
        boolean is = true;
        // getMatterSteps refreshes eventIndex before the comparison below. Steps of type "1", "6"
        // and "7" never count as undone, and a step counts as done when either PeiEn_isEnd or
        // step_finish is set. An empty or null list gives true.
        ArrayList<MatterSteps> matterSteps = getMatterSteps();
        if (matterSteps!=null&&matterSteps.size()>0){
            for (int i=0;i<matterSteps.size()&&is;i++){
                // exceptIndex is compared with eventIndex, which counts across all matters, so
                // only the step at that position in the flat list is skipped.
                if (matterSteps.get(i).eventIndex!=exceptIndex){
                    ArrayList<MatterSteps2> steps = matterSteps.get(i).steps;
                    if (steps!=null&&steps.size()>0){
                        for (int j=0;j<steps.size()&&is;j++){
                            MatterSteps2 matterSteps2 = steps.get(j);
                            if (!matterSteps2.PeiEn_isEnd
                                    &&!matterSteps2.step_finish
                                    && !"1".equals(matterSteps2.step_type)
                                    && !"6".equals(matterSteps2.step_type)
                                    && !"7".equals(matterSteps2.step_type)){
                                is = false;
                            }
                        }
                    }
                }
            }
        }
        return is;
    }
    /**
     * 获取未做完反馈的大步骤
     * @return
     */
    public ArrayList<MatterSteps> getNotDonestep(){
        // Collects, from the filtered list of getMatterSteps, each matter step that still has a
        // small step with neither PeiEn_isEnd nor step_finish set and a type other than "1".
        // Unlike isOnlyThisNotDone, steps of type "6" or "7" inside a kept matter step do count as
        // undone here. The while loop stops scanning a matter step at its first undone step.
        ArrayList<MatterSteps> rets = new ArrayList<>();
        ArrayList<MatterSteps> matterSteps = getMatterSteps();
        if (matterSteps!=null&&matterSteps.size()>0){
            for (int i=0;i<matterSteps.size();i++){
                MatterSteps matterSteps1 = matterSteps.get(i);
                ArrayList<MatterSteps2> steps = matterSteps1.steps;
                if (steps!=null&&steps.size()>0){
                    boolean isAllDone = true;
                    int j = 0;
                    while (j<steps.size()&&isAllDone){
                        MatterSteps2 matterSteps2 = steps.get(j);
                        if (!matterSteps2.PeiEn_isEnd
                                &&!matterSteps2.step_finish&&!"1".equals(matterSteps2.step_type)){
                            isAllDone = false;
                        }
                        j++;
                    }
                    if (!isAllDone){
                        rets.add(matterSteps1);
                    }
                }
            }
        }
        return rets;
    }

    /**
     * 获取一个事项的所有步骤
     * @return 步骤的集合
     */
    public ArrayList<MatterSteps2> getMatterSteps2(ArrayList<MatterSteps> mps, int position) {
        // position must be within mps, or get throws IndexOutOfBoundsException. A null or empty
        // mps gives null, and so does a null element.
        if (mps!=null&&mps.size()>0){
            MatterSteps ms = mps.get(position);
            if (ms!=null){
                return ms.steps;
            }
        }
        return null;
    }

    /**
     * 看是否有当前不存在的域的步骤
     * @return
     */
    public String isHasDomainStep(ArrayList<MatterSteps2> steps){

        // Returns the domain of the first step whose domain is not among the project's domain
        // codes, or null when all are found or steps is empty. When the project has domain codes,
        // a step with a null domain makes isHasDomain throw, because equals is called on that
        // domain.
        if (steps!=null&&steps.size()>0)
            for (int i=0;i<steps.size();i++){
                MatterSteps2 matterSteps2 = steps.get(i);
                if (!isHasDomain(matterSteps2.domain)){
                    return matterSteps2.domain;
                }
            }
        return null;
    }

    /**
     * Returns the first step only when it has a non-empty domain that the project lacks. Steps
     * with an empty domain are passed over. If the first step with a missing domain is not at
     * index 0, the loop breaks and null is returned. Example: for steps with domains (empty,
     * missing), the missing one sits at index 1, so the result is null.
     */
    public MatterSteps2 getDomainStep(ArrayList<MatterSteps2> steps){
        if (steps!=null&&steps.size()>0){
            for (int i=0;i<steps.size();i++)
                if (!TextUtils.isEmpty(steps.get(i).domain)) {
                    if (!isHasDomain(steps.get(i).domain)){
                        if (i==0)
                            return steps.get(i);
                        else
                            break;
                    }
                }
        }
        return null;
    }

    /**
     * 获取开头连续的、域存在的步骤
     * @param steps
     * @return
     */
    public ArrayList<MatterSteps2> getDomainSteps(ArrayList<MatterSteps2> steps){
        // Null input or an empty list gives null. Otherwise the result is the leading run of steps
        // whose domain the project has, ending at the first one it lacks, so it can be empty.
        // Example: domains (found, found, missing, found) give the first two steps.
        ArrayList<MatterSteps2> steps2s = null;
        if (steps!=null&&steps.size()>0){
            steps2s = new ArrayList<>();
            for (int i=0;i<steps.size();i++){
                MatterSteps2 matterSteps2 = steps.get(i);
                if (isHasDomain(matterSteps2.domain)){
                    steps2s.add(matterSteps2);
                }else {
                    break;
                }
            }
        }
        return steps2s;
    }

    /**
     * The domain codes are fetched again on every call, keyed by the projectId of the content
     * field's woBody. A null or empty code list makes every domain count as missing.
     */
    private boolean isHasDomain(String domain){
        ArrayList<String> domainCodes = FatherActivity.getDomainCodes(content.workOrder.woBody.projectId);
        if (domainCodes!=null&&domainCodes.size()>0){
            for (int i=0;i<domainCodes.size();i++){
                if (domain.equals(domainCodes.get(i)))
                    return true;
            }
        }
        return false;
    }

    /**
     * Works only on the first matter and drops matter steps whose first small step has type "1".
     * It sets MatterIndex to 0 and MatterStepIndex, but leaves eventIndex and isAllStepNon
     * unchanged. A matter step with an empty steps list makes steps.get(0) throw. Returns an empty
     * list when there are no matters and null when woBody is null.
     */
    public ArrayList<MatterSteps> getOneMatterSteps() {
        ArrayList<MatterSteps> steps = new ArrayList<>();
        if (woBody!=null){
            ArrayList<Matters> matters = woBody.matters;
            if (matters!=null&&matters.size()>0){
                Matters ms = matters.get(0);
                int index = 0;
                for (int j = 0; j < ms.matter_steps.size(); j++) {
                    if (!"1".equals(ms.matter_steps.get(j).steps.get(0).step_type)) {
                        ms.matter_steps.get(j).MatterIndex = 0;
                        ms.matter_steps.get(j).MatterStepIndex = index;
                        steps.add(ms.matter_steps.get(j));
                        index++;
                    }
                }
            }
            return steps;
        }
        return null;
    }

    /**
     * 判断一个事项步骤组 是否已经做完了
     * @param ms
     * @return
     */
    public boolean matterStepDone(MatterSteps ms){
        // A step counts as done when step_finish or PeiEn_isEnd is set, and steps of type "1" are
        // not excused here. A null ms or a null steps list gives true.
        if (ms!=null&&ms.steps!=null){
            for (int i=0;i<ms.steps.size();i++){
                MatterSteps2 steps2 = ms.steps.get(i);
                if (!steps2.step_finish&&!steps2.PeiEn_isEnd)
                    return false;
            }
        }
        return true;
    }

    /**
     * Returns whether every small step before the one with step_id, in the given matter and matter
     * step, is finished or of type "1". If step_id belongs to the first step or matches none,
     * index stays 0 and the result is true without any check. step_id must not be null, or equals
     * throws.
     */
    public boolean isExStepDone(int statusPagerPosition, int itemPosition, String step_id){
        int index = 0;
        ArrayList<MatterSteps2> steps2s 
                = woBody.matters.get(statusPagerPosition).matter_steps.get(itemPosition).steps;
        for (int i=0;i<steps2s.size();i++){
            if (step_id.equals(steps2s.get(i).step_id)){
                index = i;
                break;
            }
        }
        if (index==0)
            return true;
        boolean is = true;
        for (int i=0;i<index;i++){
            MatterSteps2 matterSteps2 = steps2s.get(i);
            if (!matterSteps2.step_finish
                    &&!matterSteps2.PeiEn_isEnd
                    &&!"1".equals(matterSteps2.step_type)){
                is = false;
                break;
            }
        }
        return is;
    }

    /**
     * 判断一个事件是否只有所有步骤是 非必需反馈的
     * @param position
     * @return
     */
    public boolean isAllStepIsNotNeed(int position){
        // position indexes the filtered list from getMatterSteps, that is eventIndex, not a matter
        // position. The result is true only when every small step is of type "5", has an empty
        // pre_conform and has no confirm_result entries. An empty step list, or an empty or null
        // event list, gives false.
        ArrayList<MatterSteps> matterSteps = getMatterSteps();
        if (matterSteps!=null&&matterSteps.size()>0){
            ArrayList<MatterSteps2> steps = matterSteps.get(position).steps;
            if (steps!=null&&steps.size()>0)
                for (int j=0;j<steps.size();j++){
                    MatterSteps2 steps2 = steps.get(j);
                    if (!"5".equals(steps2.step_type)){
                        return false;
                    }
                    if (!TextUtils.isEmpty(steps2.pre_conform)
                            ||(steps2.confirm_result!=null&&steps2.confirm_result.size()>0)){
                        return false;
                    }
                }
            else
                return false;
        }else{
            return false;
        }
        return true;
    }

    /**
     * Runs the same test as the public overload on a single matter step; getMatterSteps uses it to
     * fill isAllStepNon. ms must not be null.
     */
    private boolean isAllStepIsNotNeed(MatterSteps ms){
        ArrayList<MatterSteps2> steps = ms.steps;
        if (steps!=null&&steps.size()>0)
            for (int j=0;j<steps.size();j++){
                MatterSteps2 steps2 = steps.get(j);
                if (!"5".equals(steps2.step_type)){
                    return false;
                }
                if (!TextUtils.isEmpty(steps2.pre_conform)
                        ||(steps2.confirm_result!=null&&steps2.confirm_result.size()>0)){
                    return false;
                }
            }
        else
            return false;
        return true;
    }


    /**
     * Returns the unfinished small steps that share the lowest leading number of step_sequence,
     * read up to the first '-'. Example: sequences 1-1 (finished), 2-1, 2-2 and 3-1 set core to 2,
     * collect 2-1 and 2-2, and return on reaching 3-1. A later step whose number is below core is
     * skipped without ending the loop, and steps with an empty step_sequence are ignored. A
     * sequence with no '-' or a non-numeric prefix makes substring or parseInt throw. A null ms or
     * null steps gives null.
     */
    public ArrayList<MatterSteps2> getNotDoneStep(MatterSteps ms){
        if (ms!=null&&ms.steps!=null){
            int core = 0;
            boolean isInited = false;
            ArrayList<MatterSteps2> rets = new ArrayList<>();
            for (int i=0;i<ms.steps.size();i++){
                MatterSteps2 ms2 = ms.steps.get(i);
                if (ms2.PeiEn_isEnd||ms2.step_finish)
                    continue;
                if (!TextUtils.isEmpty(ms2.step_sequence)){
                    String substring = ms2.step_sequence.substring(0, ms2.step_sequence.indexOf('-'));
                    int cc = Integer.parseInt(substring);
                    if (!isInited) {
                        core = cc;
                        isInited = true;
                    }
                    LogUtils.e("当前未完成最小的大步骤编号："+core);
                    //当前未完成步骤
                    if(core==cc){
                        rets.add(ms2);
                    }else if (core<cc){
                        return rets;
                    }
                }
            }
            return rets;
        }
        return null;
    }

    /**
     * 获取当前大步骤中尚未完成的小步骤
     * @param matterSteps
     * @param matters_index
     * @param matters_matterstep_index
     * @return
     */
    public ArrayList<ExecChartBean> getChartCard(ArrayList<MatterSteps2> matterSteps, int matters_index, int matters_matterstep_index,int eventIndex) throws Exception{
        // Builds one card for each small step that has neither step_finish nor PeiEn_isEnd set,
        // carrying the step and the given indexes; steps with an empty step_type get no card.
        // step_type maps to msgType as 3→2, 4→8, 6→4 and 7→22. Type 5 maps to 10 when the step has
        // a pre_conform or confirm results, and to 19 otherwise. Any other type keeps the bean's
        // default msgType.
        ArrayList<ExecChartBean> chartDatas = new ArrayList<>();
        if (matterSteps!=null&&matterSteps.size()>0){

            for (int j=0;j<matterSteps.size();j++){
                MatterSteps2 steps = matterSteps.get(j);
                if (!steps.step_finish&&!steps.PeiEn_isEnd){
                    ExecChartBean chartBean = new ExecChartBean();
                    chartBean.uName = "张三";
                    chartBean.step = steps;
                    chartBean.matterStepsIndex = matters_matterstep_index;
                    chartBean.matterIndex = matters_index;
                    chartBean.eventIndex = eventIndex;
                    chartBean.direction = 2;
                    if (!TextUtils.isEmpty(steps.step_type)) {
                        switch (steps.step_type) {
                            case "3":
                                chartBean.msgType = 2;
                                break;
                            case "4":
                                chartBean.msgType = 8;
                                break;
                            case "6":
                                chartBean.msgType = 4;
                                break;
                            case "7":
                                chartBean.msgType = 22;
                                break;
                            // A type "1" step gets no card, and it is marked here with both
                            // step_finish and PeiEn_isEnd as a side effect, so later done-checks
                            // treat it as finished.
                            case "1":
                                chartBean.msgType = 0;
                                chartBean.msg = "输入文字操作";
                                steps.step_finish = true;
                                steps.PeiEn_isEnd = true;
                                break;
                            case "5":
                                if (!TextUtils.isEmpty(steps.pre_conform)||(steps.confirm_result!=null&&steps.confirm_result.size()>0)){
                                    chartBean.msgType = 10;
                                }else{
                                    chartBean.msgType = 19;
                                }
                                break;
                        }
                        // j is the position in the input list, not among the cards produced. So if
                        // the first step is already finished or of type "1", every card gets
                        // isShowHeadImg set to false.
                        if (j!=0){
                            chartBean.isShowHeadImg = false;
                        }
                        if (!"1".equals(steps.step_type)) {
                            chartDatas.add(chartBean);
                        }
                    }
                }

            }

        }
        return chartDatas;
    }

    /**
     * 是否可以点击签字按钮
     * @param position
     * @return
     */
    public boolean isCanSign(int position){
        // position is an index into woBody.matters. Only matter steps that have both an obj_id and
        // a description are checked, and each of their small steps must be finished or of type
        // "1". A null or empty matters list gives true, while a null matter_steps or steps list
        // throws.
        boolean is = true; //符合可以签字
        ArrayList<Matters> matters = woBody.matters;
        if (matters!=null&&woBody.matters.size()>0){
            Matters ms = woBody.matters.get(position);
            if (ms!=null){
                ArrayList<MatterSteps> matterSteps = ms.matter_steps;
                for (int j=0;j<matterSteps.size()&&is;j++){
                    MatterSteps matterSteps1 = matterSteps.get(j);
                    if (!TextUtils.isEmpty(matterSteps1.obj_id)&&!TextUtils.isEmpty(matterSteps1.description)) {
                        ArrayList<MatterSteps2> steps2s = matterSteps1.steps;
                        for (int k = 0; k < steps2s.size()&&is; k++) {
                            MatterSteps2 steps2 = steps2s.get(k);
                            if (!steps2.PeiEn_isEnd&&!steps2.step_finish
                                    && !"1".equals(steps2.step_type)) {
                                is = false;
                            }
                        }
                    }
                }
            }
        }
        return is;
    }

    /**
     * True when the matter at position has a matter step with no obj_id whose only small step is
     * of type "6" and is not yet finished by either flag. A null step_type on such a single step
     * makes equals throw. Unlike isCanSign, the loop does not stop at the first match.
     */
    public boolean isHasSignStep(int position){
        boolean is = false;
        ArrayList<Matters> matters = woBody.matters;
        if (matters!=null&&woBody.matters.size()>0){
            Matters ms = woBody.matters.get(position);
            if (ms!=null){
                ArrayList<MatterSteps> matterSteps = ms.matter_steps;
                for (int j=0;j<matterSteps.size();j++){
                    MatterSteps matterSteps1 = matterSteps.get(j);
                    if (TextUtils.isEmpty(matterSteps1.obj_id)) {
                        ArrayList<MatterSteps2> steps2s = matterSteps1.steps;
                        if (steps2s!=null&&steps2s.size()==1&&steps2s.get(0).step_type.equals("6")){
                            MatterSteps2 matterSteps2 = steps2s.get(0);
                            if (!matterSteps2.PeiEn_isEnd&&!matterSteps2.step_finish)
                                is = true;
                        }
                    }
                }
            }else{
                is = false;
            }
        }
        return is;
    }

    /**
     * Applies the same test as isHasSignStep, with type "7".
     */
    public boolean isHasPhotoStep(int position){
        boolean is = false;
        ArrayList<Matters> matters = woBody.matters;
        if (matters!=null&&woBody.matters.size()>0){
            Matters ms = woBody.matters.get(position);
            if (ms!=null){
                ArrayList<MatterSteps> matterSteps = ms.matter_steps;
                for (int j=0;j<matterSteps.size();j++){
                    MatterSteps matterSteps1 = matterSteps.get(j);
                    if (TextUtils.isEmpty(matterSteps1.obj_id)) {
                        ArrayList<MatterSteps2> steps2s = matterSteps1.steps;
                        if (steps2s!=null&&steps2s.size()==1&&steps2s.get(0).step_type.equals("7")){
                            MatterSteps2 matterSteps2 = steps2s.get(0);
                            if (!matterSteps2.PeiEn_isEnd&&!matterSteps2.step_finish)
                                is = true;
                        }
                    }
                }
            }else{
                is = false;
            }
        }
        return is;
    }

    /**
     * Checks every small step of every matter. The break leaves only the innermost loop, and the
     * is conditions then stop the two outer loops. Type "1" steps count as done. A null matters
     * list or any null nested list throws NullPointerException.
     */
    public boolean isAllStepDone() throws Exception{
        ArrayList<Matters> matters = woBody.matters;
        boolean is = true;
        for (int i = 0; i < matters.size()&&is; i++) {
            Matters m = matters.get(i);
            ArrayList<MatterSteps> matterSteps = m.matter_steps;
            for (int j = 0; j < matterSteps.size()&&is; j++) {
                MatterSteps matterSteps1 = matterSteps.get(j);
                ArrayList<MatterSteps2> steps2s = matterSteps1.steps;
                for (int k=0;k<steps2s.size();k++) {

                    if (!steps2s.get(k).PeiEn_isEnd&&!steps2s.get(k).step_finish
                            &&!"1".equals(steps2s.get(k).step_type)){
                        is = false;
                        break;
                    }
                }
            }
        }
        return is;
    }



    /**
     * Reads the order through MyApplication rather than through the woBody field. Returns false
     * once a matter contains a step of stepType with neither PeiEn_isEnd nor step_finish set, but
     * each matter is scanned in full before that return. Lists for which CommonUtils.IsNull is
     * true are skipped, and a step with a null step_type throws.
     */
    public Boolean isMatterMustStepEnd(String stepType) {
        boolean is = true;
        if ((!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters))) {

            for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.size(); i++) {
                Matters matters = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i);
                if ((!CommonUtils.IsNull(matters.matter_steps))) {
                    for (int j = 0; j < matters.matter_steps.size(); j++) {
                        MatterSteps matterSteps = matters.matter_steps.get(j);
                        if ((!CommonUtils.IsNull(matterSteps.steps))) {
                            for (int k = 0; k < matterSteps.steps.size(); k++) {
                                MatterSteps2 steps2 = matterSteps.steps.get(k);
                                if (steps2.step_type.equals(stepType)) {
                                    if (!steps2.PeiEn_isEnd&&!steps2.step_finish) {
                                        is = false;
                                    }
                                }
                            }
                        }
                    }
                }
                if (!is){
                    return is;

                }
            }
        }


        return is;
    }

    /**
     * 判断某个事件是否完成
     * @param position
     * @return
     */
    private boolean isEventDone(int position) throws Exception{
        // Unlike the public overload, type "1" steps are not excused here, so an unfinished type
        // "1" step keeps the matter undone. noDoneMatterCount uses this overload.
        ArrayList<MatterSteps> matterSteps = woBody.matters.get(position).matter_steps;
        boolean is = true;
        for (int i = 0; i < matterSteps.size()&&is; i++) {
            MatterSteps matterSteps1 = matterSteps.get(i);
            ArrayList<MatterSteps2> steps2s = matterSteps1.steps;
            for (int k=0;k<steps2s.size();k++) {
                    if (!steps2s.get(k).PeiEn_isEnd&&!steps2s.get(k).step_finish){
                        is = false;
                        break;
                    }
            }
        }

        return is;
    }

    public boolean isObjectDone(int position) throws Exception{
        // position indexes the filtered list from getMatterSteps, and a null woBody makes that
        // list null so this line throws. Every small step must have PeiEn_isEnd or step_finish
        // set, with no exception for type "1".
        ArrayList<MatterSteps> matterSteps = getMatterSteps();
        ArrayList<MatterSteps2> steps2s = matterSteps.get(position).steps;
        for (int k=0;k<steps2s.size();k++) {
            if (!steps2s.get(k).PeiEn_isEnd&&!steps2s.get(k).step_finish){
                return false;
            }
        }
        return true;
    }

    /**
     * Looks up one matter step by matter position and matter-step position in the unfiltered
     * woBody. On each call it logs every matter step of that matter as JSON. Type "1" steps count
     * as done.
     */
    public boolean isEventDone(int statusPagerPosition,int itemPosition) throws Exception{
        ArrayList<MatterSteps> matterSteps = woBody.matters.get(statusPagerPosition).matter_steps;
        LogUtils.e("检查是否该步骤完成" + new Gson().toJson(matterSteps));
        ArrayList<MatterSteps2> steps2s = matterSteps.get(itemPosition).steps;
        for (int k=0;k<steps2s.size();k++) {
            if (!steps2s.get(k).PeiEn_isEnd&&!steps2s.get(k).step_finish
                    &&!"1".equals(steps2s.get(k).step_type)){
                return false;
            }
        }
        return true;
    }

    /**
     * A matter step without obj_id whose single step is of type "1" gets a fixed label. Any other
     * gets description and obj_name joined by " -- ", where a null field appears as the text
     * "null" through Java string concatenation.
     */
    public String getEventDes(int statusPagerPosition,int itemPosition) throws Exception{
        ArrayList<MatterSteps> matterSteps = woBody.matters.get(statusPagerPosition).matter_steps;
        MatterSteps matterSteps1 = matterSteps.get(itemPosition);
       if (TextUtils.isEmpty(matterSteps1.obj_id)&&matterSteps1.steps!=null&&matterSteps1.steps.size()==1
               &&matterSteps1.steps.get(0).step_type.equals("1")){
           return "确认事项完成后签字";
       }
        return matterSteps.get(itemPosition).description+" -- "+matterSteps.get(itemPosition).obj_name;
    }

    /**
     * The positions index the unfiltered woBody; an out-of-range position throws instead of
     * returning null.
     */
    public String getEventObjId(int statusPagerPosition,int itemPosition) throws Exception{
        MatterSteps matterSteps = woBody.matters.get(statusPagerPosition).matter_steps.get(itemPosition);
        if (matterSteps!=null)
            return matterSteps.obj_id;
        return null;
    }

    /**
     * A -1 for either position means nothing is selected, which gives true. Otherwise only
     * PeiEn_isEnd is checked, so a step with only step_finish set still counts as not done here.
     */
    public boolean isObjStepDone(int statusPagerPosition, int itemPosition) throws Exception{
        LogUtils.e("事件下标：" + statusPagerPosition+" 对象下标："+itemPosition);
        if (statusPagerPosition != -1 && itemPosition != -1) {
            ArrayList<MatterSteps2> matterSteps2s = woBody.matters.get(statusPagerPosition).matter_steps.get(itemPosition).steps;
            for (int i = 0; i < matterSteps2s.size(); i++) {
                if (!matterSteps2s.get(i).PeiEn_isEnd) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Hides the head image on the leading run of direction 0 cards, then shows it on the first
     * card with any other direction and stops. Cards after that keep their value.
     */
    public void changeChartBeanState(ArrayList<ExecChartBean> chartDatas) throws Exception{
        if (chartDatas!=null&&chartDatas.size()>0){

            for (int i=0;i<chartDatas.size();i++)
                if (chartDatas.get(i).direction==0) {
                    chartDatas.get(i).isShowHeadImg = false;
                }else{
                    chartDatas.get(i).isShowHeadImg = true;
                    break;
                }
        }
    }

    /**
     * 获取当前步骤的所有反馈卡片
     * @param ms
     * @return
     */
    public ArrayList<ExecChartBean> getFeedback(ArrayList<MatterStepsFB> ms) throws Exception{
        // Each feedback becomes a direction 3 card whose time is formatted by getDateTime.
        // step_type maps to msgType as 3→14, 4→16, 5→17, 6→15 and 7→24, and other types keep the
        // default. A null step_type makes the string switch throw NullPointerException.
        ArrayList<ExecChartBean> chartBeenFb = new ArrayList<>();
        if (ms!=null&&ms.size()>0){

            for (int i=0;i<ms.size();i++){
                MatterStepsFB fb = ms.get(i);
                ExecChartBean feedbackBean = new ExecChartBean();
                feedbackBean.direction = 3;

                feedbackBean.feedback = fb;
                feedbackBean.sendDate = getDateTime(fb.operate_time);
                switch (fb.step_type) {
                    case "3":
                        feedbackBean.msgType = 14;
                        break;
                    case "4":
                        feedbackBean.msgType = 16;
                        break;
                    case "5":
                        feedbackBean.msgType = 17;
                        break;
                    case "6":
                        feedbackBean.msgType = 15;
                        break;
                    case "7":
                        feedbackBean.msgType = 24;
                        break;
                }
                chartBeenFb.add(feedbackBean);
            }
        }
        return chartBeenFb;
    }

    /**
     * Creates the directory under external storage if it is missing. The file is named after the
     * current time in milliseconds with "2" appended before ".png", so a millisecond value of 1234
     * gives 12342.png. Two calls in the same millisecond give the same name.
     */
    private String getFilePath(){
        String path = Environment.getExternalStorageDirectory()+"/JianDan/Camera";
        File file = new File(path);
        if(!file.exists()){
            file.mkdirs();
        }
        String file_path =path + "/"+ System.currentTimeMillis() + "2" + ".png";
        return file_path;
    }

    /**
     * Runs on a new thread and calls the listener on that thread, so a listener that touches views
     * has to post back to the main thread. If the compressed file does not exist, the original
     * file's path and name are reported; otherwise the compressed file's are. The urlPath values
     * are only logged, and no request is made here.
     */
    public void upLoadImg(File file, UpLoadListener listener){
        new Thread(() -> {
            String path = getFilePath();

            String compressFilePath = PictureUtils.compressImage(file.getPath(), path, 100);
            File compressFile = new File(compressFilePath);
            if (!compressFile.exists()){
                String urlPath = API.IP.ServerImageUp+file.getName();
                LogUtils.e("未压缩上传服务器的图片地址："+urlPath);
                listener.upLoadSuccess(file.getAbsolutePath(),file.getName());
            }else {
                LogUtils.e("压缩后文件路径："+compressFile.getPath());
                String urlPath = API.IP.ServerImageDown+compressFile.getName();
                LogUtils.e("压缩上传服务器的图片地址："+urlPath);
                listener.upLoadSuccess(compressFile.getAbsolutePath(),compressFile.getName());
            }
        }).start();
    }

    /**
     * Callback for upLoadImg; this class calls only upLoadSuccess.
     */
    public interface UpLoadListener{
        void upLoadSuccess(String path,String name);
        void upLoadFail();
    }

    /**
     * A Handler built without a Looper argument is bound to the Looper of the thread that
     * constructs this model, so handleMessage runs there. Case 0 prepares and saves the submit
     * model, and case 1 sends it with PushOrder.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // msg.obj comes from submitOrder, which reads it from getMySubMitOrderModel; a
                    // null value throws at the work_order assignment below.
                    OrderContentModel content = (OrderContentModel) msg.obj;
                    // The content is merged through setFinish first, so the work order copied next
                    // comes from the merged content.
                    MyApplication.getSelf().nowChoseOrderContent = MergeLocalUtiles.setFinish(MyApplication.getSelf().nowChoseOrderContent);
                    content.work_order = new OrderContentWorkOrder();
                    content.work_order =MyApplication.getSelf().nowChoseOrderContent.workOrder;
                    // The records gathered through getWoExecRecord are appended to the submitted
                    // work order's woExecRecord. After that, offlineExecRecord is replaced with an
                    // empty list and clearExecRecord is called.
                    if (content.work_order.woExecRecord==null)
                        content.work_order.woExecRecord = new ArrayList<>();
                    content.work_order.woExecRecord.addAll(MyApplication.getSelf().getWoExecRecord()) ;
                    MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord = new ArrayList<>();
                    MyApplication.getSelf().clearExecRecord();
                    // saveSubmitOrder runs off the handler's thread, and message 1 is posted only
                    // after it returns, so the push always starts after the save.
                    new Thread(() -> {
                        MyApplication.getSelf().saveSubmitOrder(content);
                        Message message = new Message();
                        message.what = 1;
                        message.obj = content;
                        mHandler.sendMessage(message);
                    }).start();

                    break;
                case 1:
                    // The push uses the content object saved in case 0.
                    OrderContentModel contentModel = (OrderContentModel) msg.obj;
                    PushOrder(contentModel, "appOrder", new InternetDelegate() {
                        @Override
                        public void success(Object o) {
                            // The work order returned by the server is merged into the local
                            // content through setOrder. A failed merge is only printed, and the
                            // success directive is still sent.
                            PushBean obj = ((PushBean) o);
                            OrderContentItem contentItem = new OrderContentItem();
                            contentItem.workOrder = obj.workOrder;
                            try {
                                MyApplication.getSelf().nowChoseOrderContent
                                        = MergeLocalUtiles.setOrder(ExecOrderModel.this.content,contentItem);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // On a worker thread, addLocationOrder and clearSubMitOrder are
                            // called, then copies of getImageList and getRecordList are passed to
                            // UpImage and uploadRecord. An exception during upload is printed and
                            // is not reported to the view.
                            new Thread(() -> {
                                //保存工单数据
                                MyApplication.getSelf().addLocationOrder();
                                Log.e("GifHeaderParser", "OrderExecuteListViewModel: 数据刷新");
                                /**
                                 * 清除工单提交服务器成功后的数据
                                 */
                                MyApplication.getSelf().clearSubMitOrder();
                                //检测是否还有图片和语音待上传
                                ArrayList<HashMap<String, Object>> allImages = new ArrayList<>();
                                allImages.addAll(MyApplication.getSelf().getImageList());
                                List<RecordBean> allReocrds = new ArrayList<>();
                                allReocrds.addAll(MyApplication.getSelf().getRecordList());
                                try {
                                    Log.e("GifHeaderParser", "allImages.size(): "+allImages.size() );
                                    MyApplication.getSelf().getMyInternetRequest(mActivity)
                                            .UpImage(allImages, true);
                                    Log.e("GifHeaderParser", "allReocrds.size="+allReocrds.size());
                                    MyApplication.getSelf().getMyInternetRequest(mActivity)
                                            .uploadRecord(allReocrds);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }).start();
                            MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark = new ArrayList<>();
                            // updateOrder is what checkNewOrderInfo and getNotAddRecord compare
                            // against. The success directive is sent on the handler's thread
                            // without waiting for the background uploads.
                            updateOrder = ExecOrderModel.this.content.workOrder;
                            my_FaSheQi.SendDircetive("saveWorkOrder_success", "");
                        }

                        @Override
                        public void faile(Object o) {
                            // The server's failure text goes to the view under the same directive
                            // name that timeouts and errors use with a fixed message.
                            my_FaSheQi.SendDircetive("saveWorkOrder_failure", o.toString());
                        }

                        @Override
                        public void timeOut(Object o) {
                            my_FaSheQi.SendDircetive("saveWorkOrder_failure", "数据提交异常");
                        }

                        @Override
                        public void Error(Object o) {
                            my_FaSheQi.SendDircetive("saveWorkOrder_failure", "数据提交异常");
                        }

                        @Override
                        public void invalid(Object o) {
                            my_FaSheQi.SendDircetive("saveWorkOrder_failure", "数据提交异常");
                        }
                    });
                    break;
            }
        }
    };

    /**
     * The submit model is read on a worker thread and handed to mHandler as message 0. Every
     * saveOrderRecord overload ends with this call, so each recorded action starts a full submit.
     */
    private void submitOrder() {
        new Thread(() -> {
            //需要先保存，然后再去调用提交
            OrderContentModel oc = MyApplication.getSelf().getMySubMitOrderModel();
            Message message = new Message();
            message.what = 0;
            message.obj = oc;
            mHandler.sendMessage(message);
        }).start();
    }

    /**
     * 保存执行记录
     *
     * @param msg      纯文字---过程的说明
     * @param filePath 文件路径
     */
    public void saveOrderRecord(String msg, String filePath, String key, String exec_code) {
        // Records a free-form execution entry with operateType "1" and no step. step_id and
        // exec_record_id are both person_id followed by the yyyyMMddHHmmss time, so two entries
        // made in the same second by the same person get the same ids.
        UserContent userContent=getUserContent();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateStr = simpleDateFormat.format(new Date(
                System.currentTimeMillis()));
        String step_id = Constant.person_id + dateStr;
        OrderContentWoExecRecord record = new OrderContentWoExecRecord();
        // The record goes to addWoExecRecord before its fields are set; the fields are then filled
        // on that same object.
        MyApplication.getSelf().addWoExecRecord(record);
        record.step_id = step_id;
        record.operateType = "1";
        record.operatorId = Constant.person_id;
        record.operator_head_portrait = userContent.headPortrait;
        // The operator name comes from a second parse of Constant.my_UserModel, the same source
        // getUserContent uses.
        UserContent userContent1 = new Gson().fromJson(Constant.my_UserModel, UserContent.class);
        record.operatorName = userContent1.name;
        if (!TextUtils.isEmpty(msg)) {
            record.content = msg;
        }

        record.operateTime = dateStr;

        // A photo key is attached only when it is non-empty, and saveImage queues the file only if
        // filePath is non-empty too.
        if (!TextUtils.isEmpty(key)) {
            record.photos = new ArrayList<>();
            record.photos.add(key);
        }
        if (!TextUtils.isEmpty(exec_code)){
            record.exec_code = exec_code;
        }
        record.control_code = "execute";
        record.exec_record_id = record.operatorId + record.operateTime;

        // The application's record list is written back into offlineExecRecord, and
        // addLocationOrder then runs on a worker thread. submitOrder does not wait for it.
        MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord = MyApplication.getSelf().getWoExecRecord();
        new Thread(() -> MyApplication.getSelf().addLocationOrder()).start();
        //保存图片
        if (!TextUtils.isEmpty(filePath)&&!TextUtils.isEmpty(key))
            saveImage(filePath, key);
        submitOrder();
    }

    /**
     * 保存执行记录
     *
     * @param filePath 文件路径
     */
    public void saveOrderRecord(ExecChartBean opbean, String content, String filePath, String key) {
        // Writes feedback for the step carried by opbean into the matter and matter step named by
        // its matterIndex and matterStepsIndex. It reuses the feedback entry with the same
        // step_sequence, or appends a new one. The indexes must be valid for woBody, and
        // opbean.step.step_sequence must not be null.
        UserContent userContent=getUserContent();
        MatterStepsFB stepsFB = null;
        if (woBody.matters.get(opbean.matterIndex)
                .matter_steps.get(opbean.matterStepsIndex).feedback != null) {
            for (int i = 0; i < woBody.matters.get(opbean.matterIndex)
                    .matter_steps.get(opbean.matterStepsIndex).feedback.size(); i++) {
                MatterStepsFB fb = woBody.matters.get(opbean.matterIndex)
                        .matter_steps.get(opbean.matterStepsIndex).feedback.get(i);
                if (opbean.step.step_sequence.equals(fb.step_sequence)) {

                    stepsFB = fb;
                    break;
                }
            }
        }


        // A missing feedback list is created before the new entry is added, so later lookups on
        // this matter step find the entry.
        if (stepsFB == null) {
            stepsFB = new MatterStepsFB();
            if (woBody.matters.get(opbean.matterIndex)
                    .matter_steps.get(opbean.matterStepsIndex).feedback == null) {
                woBody.matters.get(opbean.matterIndex)
                        .matter_steps.get(opbean.matterStepsIndex).feedback = new ArrayList<>();
            }
            woBody.matters.get(opbean.matterIndex)
                    .matter_steps.get(opbean.matterStepsIndex).feedback.add(stepsFB);
        }

        stepsFB.step_id = opbean.step.step_id;
        stepsFB.step_sequence = opbean.step.step_sequence;
        stepsFB.step_type = opbean.step.step_type;
        // step_finish is set on the feedback entry, not on the step. Only the type "5" branch
        // below also marks the step itself, through PeiEn_isEnd.
        stepsFB.step_finish = true;
        stepsFB.executor_name = userContent.name;
        stepsFB.headPortrait =userContent.headPortrait;
        if (!TextUtils.isEmpty(key))
            stepsFB.photos.add(key);
        stepsFB.executor_id = Constant.person_id;
        // dateStr is shared by the feedback and the execution record, so both carry the same
        // operate time.
        String dateStr = DateUtil.formatDate(new java.util.Date(), "yyyyMMddHHmmss");
        stepsFB.operate_time = dateStr;

        //确认类步骤：收集待上传的图片和语音，记录内容取步骤自身的内容
        if ("5".equals(opbean.step.step_type)){

            // For type "5", the step is closed with PeiEn_isEnd and the feedback shares the step's
            // confirm_result list. The content argument is later replaced with the step's own
            // content.
            opbean.step.PeiEn_isEnd = true;
            String msg = opbean.step.content;
            stepsFB.confirm_result = opbean.step.confirm_result;
            ArrayList<MatterSteps2Confirm> confirm_result = opbean.step.confirm_result;
            // Both collections are cleared first, so afterwards they hold only this step's media.
            pageAllNeedSubmitPage.clear();
            recordBeans.clear();
            if (confirm_result!=null){
                for (int i=0;i<confirm_result.size();i++){
                    MatterSteps2Confirm matterSteps2Confirm = confirm_result.get(i);
                    ArrayList<MatterSteps2CCustoms> customs = matterSteps2Confirm.customs;
                    if (customs!=null&&customs.size()>0){
                        for (int j=0;j<customs.size();j++){
                            MatterSteps2CCustoms cCustoms = customs.get(j);
                            // For a custom of type "3", items is rebuilt from the checked entries
                            // of selectItems, and selectItems must not be null for such a custom.
                            if ("3".equals(cCustoms.type)){
                                cCustoms.items = new ArrayList<>();
                                for (int k=0;k<cCustoms.selectItems.size();k++){
                                    MatterSteps2CCustomMulti multiBean = cCustoms.selectItems.get(k);
                                    if (multiBean.isCheck){
                                        cCustoms.items.add(multiBean.item);
                                    }
                                }
                            }

                            if (!CommonUtils.IsNull(cCustoms.pictures)
                                    &&!CommonUtils.IsNull(cCustoms.path_list)
                            ) {
                                // pictures and path_list are paired by index, and the loop stops
                                // at the shorter list. With 3 pictures and 2 paths, only the first
                                // two pairs are queued, each as a map with UUID and FILE keys.
                                for (int k=0;k<cCustoms.pictures.size()&&k<cCustoms.path_list.size();k++) {

                                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                    stringObjectHashMap.put("UUID", cCustoms.pictures.get(k));
                                    stringObjectHashMap.put("FILE", cCustoms.path_list.get(k));
                                    pageAllNeedSubmitPage.add(stringObjectHashMap);
                                }
                            }
                            if (!CommonUtils.IsNull(cCustoms.sounds)
                                    && !CommonUtils.IsNull(cCustoms.temp_sounds)) {
                                // Pending sounds move from temp_sounds into recordBeans and
                                // temp_sounds is emptied, so a second save of the same step does
                                // not queue them again.
                                recordBeans.addAll(cCustoms.temp_sounds);
                                cCustoms.temp_sounds.clear();
                            }

                        }
                    }

                    ArrayList<MatterSteps2CInfoPoint> info_points = matterSteps2Confirm.info_points;
                    if (info_points!=null&&info_points.size()>0) {
                        for (int j=0;j<info_points.size();j++){
                            MatterSteps2CInfoPoint cInfoPoint = info_points.get(j);
                            if (!CommonUtils.IsNull(cInfoPoint.pictures)
                                    &&!CommonUtils.IsNull(cInfoPoint.path_list)) {
                                for (int k = 0; k < cInfoPoint.pictures.size()&&k<cInfoPoint.path_list.size(); k++) {
                                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                    stringObjectHashMap.put("UUID", cInfoPoint.pictures.get(k));
                                    stringObjectHashMap.put("FILE", cInfoPoint.path_list.get(k));
                                    pageAllNeedSubmitPage.add(stringObjectHashMap);
                                }
                            }
                            if (!CommonUtils.IsNull(cInfoPoint.sounds)
                                    && !CommonUtils.IsNull(cInfoPoint.temp_sounds) ) {
                                recordBeans.addAll(cInfoPoint.temp_sounds);
                                cInfoPoint.temp_sounds.clear();
                            }
                        }
                    }

                }
                // Copies go to the worker thread so that saveImage, which clears
                // pageAllNeedSubmitPage, or the next save cannot change the lists being stored.
                // Media are queued only when confirm_result is not null.
                ArrayList<HashMap<String, Object>> images = new ArrayList<>(pageAllNeedSubmitPage);
                ArrayList<RecordBean> records = new ArrayList<>(recordBeans);
                new Thread(() -> {
                    MyApplication.getSelf().addImageList(images);
                    //保存语音数据
                    MyApplication.getSelf().addRecordList(records);
                }).start();
            }
            // Reassigning the parameter makes the record below carry the step's content instead of
            // the text passed in.
            content = msg;
        }
        // Type "4" feedback gets a fixed description text.
        if ("4".equals(opbean.step.step_type)){
            stepsFB.description = "已扫码";
        }
        // opbean now references the feedback entry written above.
        opbean.feedback = stepsFB;


        // The execution record mirrors the feedback, with operateType "2". As in the text-only
        // overload, it goes to addWoExecRecord before its fields are filled.
        OrderContentWoExecRecord record = new OrderContentWoExecRecord();
        MyApplication.getSelf().addWoExecRecord(record);
        record.step_id = opbean.step.step_id;
        record.step_sequence = opbean.step.step_sequence;
        record.operateType = "2";
        record.operatorId = Constant.person_id;
        record.operator_head_portrait = userContent.headPortrait;
        UserContent userContent1 = new Gson().fromJson(Constant.my_UserModel, UserContent.class);
        record.operatorName = userContent1.name;
        if (!TextUtils.isEmpty(content)) {
            record.content = content;
        }

        record.operateTime = dateStr;
        record.photos = new ArrayList<>();
        record.exec_code = "";
        record.control_code = "execute";
        record.exec_record_id = record.operatorId + record.operateTime;
        // data_type is "3" for type "5" steps, which also carry the confirm results. Otherwise it
        // is "2" when a photo key is present and "1" for text only. For a type "5" step, the key
        // goes into the feedback's photos but not into the record's.
        if ("5".equals(opbean.step.step_type)) {
            record.data_type = new ArrayList<>();
            record.data_type.add("3");
            record.confirm_result = stepsFB.confirm_result;
        }else {
            if (!TextUtils.isEmpty(key)) {
                record.photos.add(key);
                record.data_type = new ArrayList<>();
                record.data_type.add("2");
            } else {
                record.data_type = new ArrayList<>();
                record.data_type.add("1");
            }
        }

        LogUtils.e("执行记录："+new Gson().toJson(record));
        // Ends the same way as the text-only overload: it writes back the offline records, calls
        // addLocationOrder on a worker thread, queues the image, then submits.
        MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord = MyApplication.getSelf().getWoExecRecord();
        new Thread(() -> MyApplication.getSelf().addLocationOrder()).start();
        //保存图片
        if (!TextUtils.isEmpty(filePath)&&!TextUtils.isEmpty(key))
            saveImage(filePath, key);
        submitOrder();
    }

    /**
     * 保存执行记录
     *
     * @param filePath 文件路径
     */
    public void saveOrderRecord(MatterSteps2 matterSteps2, String content, String filePath, String key) {
        // Works like the ExecChartBean overload, except that the indexes are found by searching
        // the order held by MyApplication for matterSteps2.step_id. It has no type "5" media
        // handling: the step's PeiEn_isEnd is not set, and the feedback keeps whatever
        // confirm_result it already had.
        UserContent userContent=getUserContent();
        int matter_index = 0;
        int step_index = 0;
        if (!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters)) {
            for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.size(); i++) {
                if ((!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps))) {
                    for (int j = 0; j < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.size(); j++) {
                        if ((!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j).steps))) {
                            for (int k = 0; k < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.size(); k++) {
                                MatterSteps2 steps2 = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.get(k);
                                // The step is found by its step_id: each object's matter step
                                // numbers its steps alike, so only the step_id tells them apart.
                                // With no match both indexes stay 0, and the feedback goes to the
                                // first matter step of the first matter.
                                if (matterSteps2.step_id.equals(steps2.step_id)) {
                                    matter_index = i;
                                    step_index = j;
                                    // break leaves only the innermost loop while the outer loops
                                    // keep going, so if the same step_id occurs in several matter
                                    // steps, the last match sets the indexes.
                                    break;
                                }
                            }
                        }

                    }
                }

            }
        }
        MatterStepsFB stepsFB = null;
        // Within the matter step found above, feedback is then looked up by step_sequence.
        if (!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(matter_index).matter_steps.get(step_index).feedback)) {
            for (int j = 0; j < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(matter_index).matter_steps.get(step_index).feedback.size(); j++) {
                MatterStepsFB fb = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(matter_index).matter_steps.get(step_index).feedback.get(j);
                if (matterSteps2.step_sequence.equals(fb.step_sequence)) {
                    stepsFB = fb;
                    break;
                }
            }
        }

        if (stepsFB == null) {
            stepsFB = new MatterStepsFB();
            if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(matter_index).matter_steps.get(step_index).feedback == null) {
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(matter_index).matter_steps.get(step_index).feedback = new ArrayList<>();
            }
            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(matter_index).matter_steps.get(step_index).feedback.add(stepsFB);
        }
        stepsFB.step_id = matterSteps2.step_id;
        stepsFB.step_sequence = matterSteps2.step_sequence;
        stepsFB.step_type = matterSteps2.step_type;
        stepsFB.step_finish = true;
        stepsFB.executor_name = userContent.name;
        stepsFB.headPortrait = userContent.headPortrait;
        if (!TextUtils.isEmpty(key))
            stepsFB.photos.add(key);
        stepsFB.executor_id = Constant.person_id;
        String dateStr = DateUtil.formatDate(new java.util.Date(), "yyyyMMddHHmmss");
        stepsFB.operate_time = dateStr;
        if ("4".equals(matterSteps2.step_type)){
            stepsFB.description = "已扫码";
        }
        OrderContentWoExecRecord record = new OrderContentWoExecRecord();
        MyApplication.getSelf().addWoExecRecord(record);
        record.step_id = matterSteps2.step_id;
        record.step_sequence = matterSteps2.step_sequence;
        record.operateType = "2";
        record.operatorId = Constant.person_id;
        record.operator_head_portrait = userContent.headPortrait;
        UserContent userContent1 = new Gson().fromJson(Constant.my_UserModel, UserContent.class);
        record.operatorName = userContent1.name;
        if (!TextUtils.isEmpty(content)) {
            record.content = content;
        }

        record.operateTime = dateStr;
        record.photos = new ArrayList<>();
        record.exec_code = "";
        record.control_code = "execute";
        record.exec_record_id = record.operatorId + record.operateTime;
        // data_type is "3" for type "5", and the record then shares the feedback's confirm_result.
        // Otherwise it is "2" when a key is present and "1" when none is.
        if ("5".equals(matterSteps2.step_type)) {
            record.data_type = new ArrayList<>();
            record.data_type.add("3");
            record.confirm_result = stepsFB.confirm_result;
        } else if (!TextUtils.isEmpty(key)) {
            record.photos.add(key);
            record.data_type = new ArrayList<>();
            record.data_type.add("2");
        } else {
            record.data_type = new ArrayList<>();
            record.data_type.add("1");
        }
        LogUtils.e("执行记录："+new Gson().toJson(record));
        MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord = MyApplication.getSelf().getWoExecRecord();
        new Thread(() -> MyApplication.getSelf().addLocationOrder()).start();
        //保存图片
        if (!TextUtils.isEmpty(filePath)&&!TextUtils.isEmpty(key))
            saveImage(filePath, key);
        submitOrder();
    }

    /**
     * Replaces the shared pending list with a single UUID and FILE entry and stores a copy on a
     * worker thread. Because it clears pageAllNeedSubmitPage, a call after the type "5" collection
     * starts from an empty list; that collection was already copied.
     */
    private void saveImage(String filePath, String key) {
        pageAllNeedSubmitPage.clear();
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();

        stringObjectHashMap.put("UUID", key);
        stringObjectHashMap.put("FILE", filePath);
        pageAllNeedSubmitPage.add(stringObjectHashMap);
        ArrayList<HashMap<String, Object>> images = new ArrayList<>(pageAllNeedSubmitPage);
        new Thread(() -> MyApplication.getSelf().addImageList(images)).start();
    }

    /**
     * 检测工单是否有新反馈
     * @return
     */
    public ArrayList<MatterStepsFB> checkNewOrderInfo() throws Exception{
        // Lists feedback from other executors: each feedback in updateOrder whose executor_id
        // differs from the current user's personId. Before updateOrder is set, the list is empty.
        // A null personId makes equals throw.
        LogUtils.e("获取工单不是当前用户提交的反馈");
        ArrayList<MatterStepsFB> fbArrayList = new ArrayList<>();
        UserContent userContent = getUserContent();
        if (updateOrder!=null){
            ArrayList<Matters> matters = updateOrder.woBody.matters;
            for (int i=0;i<matters.size();i++){
                ArrayList<MatterSteps> matterSteps = matters.get(i).matter_steps;
                for (int j=0;j<matterSteps.size();j++){
                    //查找对方新添加的反馈记录
                    MatterSteps matterSteps1 = matterSteps.get(j);
                    ArrayList<MatterStepsFB> feedback = matterSteps1.feedback;
                    for (int k = 0; feedback !=null&&k<feedback.size(); k++) {
                        MatterStepsFB feedback1 = feedback.get(k);
                        if (!userContent.personId.equals(feedback1.executor_id)){
                            fbArrayList.add(feedback1);
                        }
                    }
                }
            }

        }

        return fbArrayList;
    }

    public ArrayList<MatterStepsFB> getNoAddCadFb(ArrayList<ExecChartBean> chartBeans, ArrayList<MatterStepsFB> fbs) throws Exception{
        // Returns the feedback entries that have no direction 3 card yet. isFBHasCard also removes
        // cards from chartBeans, so this call changes the list passed in.
        ArrayList<MatterStepsFB> matterStepsFBS = new ArrayList<>();
        if (fbs!=null&&fbs.size()>0){
            for (int i=0;i<fbs.size();i++){
                MatterStepsFB matterStepsFB = fbs.get(i);
               if (!isFBHasCard(chartBeans,matterStepsFB)){
                   matterStepsFBS.add(matterStepsFB);
               }
            }
        }
        return matterStepsFBS;
    }

    /**
     * Looks for a direction 3 card whose feedback has the same step_id. When one exists, the first
     * direction 2 card for that step_id is removed from chartBeans, so a step that already has
     * feedback no longer shows a pending card. Example: cards [pending S, feedback S] give true
     * and leave [feedback S]. fb.step_id must not be null.
     */
    private boolean isFBHasCard(ArrayList<ExecChartBean> chartBeans, MatterStepsFB fb) throws Exception{
        boolean is = false;
        for (int i=0;i<chartBeans.size()&&!is;i++){
            ExecChartBean execChartBean = chartBeans.get(i);
            if (execChartBean.feedback!=null){
                if (execChartBean.direction == 3){
                    if (fb.step_id.equals(execChartBean.feedback.step_id)){
                        is = true;
                    }
                }
            }
        }
        if (is){
            for (int i=0;i<chartBeans.size();i++){
                ExecChartBean execChartBean = chartBeans.get(i);
                if (execChartBean.step!=null){
                    if (execChartBean.direction == 2){
                        if (fb.step_id.equals(execChartBean.step.step_id)){
                            chartBeans.remove(execChartBean);
                            break;
                        }
                    }

                }
            }
        }
        return is;
    }

    @Override
    public void onNetChange(int netMobile) {
        // netMobile is inherited, and this model only stores the value.
        this.netMobile = netMobile;
    }
    
    /**
     * Parses Constant.my_UserModel on every call, so each call returns a new UserContent.
     */
    public UserContent getUserContent(){
        return new Gson().fromJson(Constant.my_UserModel, UserContent.class);
    }

    /**
     * Scans woExecControls from the end and returns the most recent control whose code is
     * apply_stop or apply_close, or null if there is none. A null woExecControls list throws.
     */
    public OrderContentWoExecControl getLastControl(){
        if (woBody!=null){
            ArrayList<OrderContentWoExecControl> woExecControls = woBody.woExecControls;
            for (int i=woExecControls.size()-1;i>=0;i--){
                OrderContentWoExecControl control = woExecControls.get(i);
                if ("apply_stop".equals(control.controlCode)||"apply_close".equals(control.controlCode)){
                    return control;
                }
            }
        }
        return null;
    }

    /**
     * The first call for an orderId stores a SaveOrderInfo with matterId and matterStepId of -1
     * and both flags false, then returns true. Later calls find the key and return false without
     * changing the entry.
     */
    public boolean isFirstDoThisOrder(String orderId) {
        if (!SPUtils.contains(orderId)) {
            SaveOrderInfo saveOrderInfo = new SaveOrderInfo();
            saveOrderInfo.orderId = orderId;
            saveOrderInfo.matterId = -1;
            saveOrderInfo.matterStepId = -1;
            saveOrderInfo.isDone = false;
            saveOrderInfo.isStart = false;

            SPUtils.put(orderId, new Gson().toJson(saveOrderInfo));
            return true;
        }
        return false;
    }

    /**
     * Returns null when nothing is stored for orderId or the stored text is empty.
     */
    public SaveOrderInfo getSaveInfo(String orderId) {
        SaveOrderInfo saveOrderInfo = null;
        String infos = (String) SPUtils.get(orderId, "");
        LogUtils.e("获取保存的工单执行数据："+infos);
        if (!TextUtils.isEmpty(infos)) {
            saveOrderInfo = new Gson().fromJson(infos, SaveOrderInfo.class);
        }
        return saveOrderInfo;
    }



    /**
     * Overwrites the entry keyed by orderId; a null argument is ignored.
     */
    public void saveOrderInfo(SaveOrderInfo saveOrderInfo) {
        if (saveOrderInfo!=null){
            String json = new Gson().toJson(saveOrderInfo);
            SPUtils.put(saveOrderInfo.orderId, json);
        }
    }

    /**
     * 没有完成的事项项目
     * @return
     */
    public int noDoneMatterCount(){
        // With one matter or none, the count is always 1 and no steps are checked. Otherwise each
        // matter is checked with the private isEventDone, which does not excuse type "1" steps. A
        // matter whose check throws is printed and not counted.
        if (woBody.matters.size()<=1)
            return 1;
        else{
            int count = 0;

            for (int i=0;i<woBody.matters.size();i++){
                try {
                    if (!isEventDone(i))
                        count++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return count;
        }
    }

    /**
     * 是否有指定的操作权限
     * @param controls
     * @param controlCode
     * @return
     */
    public boolean isHasPermissions(ArrayList<OrderContentCurrentControl> controls, String controlCode){
        // True when any control has exactly controlCode. Null or empty controls give false, and a
        // null controlCode throws when controls is non-empty.
        if (controls!=null&&controls.size()>0){
            boolean is = false;
            for (int i=0;i<controls.size();i++){
                OrderContentCurrentControl control = controls.get(i);
                if (controlCode.equals(control.controlCode)){
                    is = true;
                    break;
                }
            }
            return is;
        }
        return false;
    }

    /**
     * 判断当前是否有申请的权限
     * @param controls
     * @return
     */
    public OrderContentCurrentControl isHasApply(ArrayList<OrderContentCurrentControl> controls){
        // Returns the first control whose code is "apply", or null.
        if (controls!=null&&controls.size()>0){
            for (int i=0;i<controls.size();i++){
                OrderContentCurrentControl control = controls.get(i);
                if ("apply".equals(control.controlCode)){
                    return control;
                }
            }
        }
        return null;
    }

    /**
     * 判断当前是否有关闭的权限
     * @param controls
     * @return
     */
    public OrderContentCurrentControl isHasClose(ArrayList<OrderContentCurrentControl> controls){
        // Returns the first control whose code is "close", or null.
        if (controls!=null&&controls.size()>0){
            for (int i=0;i<controls.size();i++){
                OrderContentCurrentControl control = controls.get(i);
                if ("close".equals(control.controlCode)){
                    return control;
                }
            }
        }
        return null;
    }


    /**
     * 加载用户此时执行工单的数据
     *
     * @param list
     * @param currPage
     * @param PageCount
     * @return
     */
    public ArrayList<ExecChartBean> getExecRecord(ArrayList<OrderContentWoExecRecord> list, int currPage, int PageCount) {
        // Pages from the end of the list, highest index first. Page currPage covers indexes from
        // size-1-currPage*PageCount down to, but not including, that value minus PageCount, and
        // never below 0. Example: 25 records with PageCount 10 give indexes 24 to 15 for page 0
        // and 4 to 0 for page 2. Page 3 starts at -6 and gives an empty list. A null or empty
        // input gives null.
        ArrayList<ExecChartBean> objects = null;
        if (list!=null&&list.size()>0) {
            objects = new ArrayList<>();
            for (int i = list.size() - 1 - currPage * PageCount; i >list.size()-1-currPage * PageCount - PageCount && i >= 0 ; i--) {
                OrderContentWoExecRecord record = list.get(i);
                ExecChartBean chartBean = new ExecChartBean();

                // The current user's records get msgType 21 when the first data_type is "3", and 7
                // otherwise. Other users' records get 17 for "3", and otherwise 18 along with
                // their name and head image. record.operatorId must not be null.
                if (record.operatorId.equals(Constant.person_id)) {
                    if (record.data_type!=null
                            &&record.data_type.size()>0) {
                        if ("3".equals(record.data_type.get(0))) {
                            chartBean.msgType = 21;
                        } else {
                            chartBean.msgType = 7;
                        }
                    }else {
                        chartBean.msgType = 7;
                    }


                } else {

                    if (record.data_type!=null
                            &&record.data_type.size()>0) {
                        if ("3".equals(record.data_type.get(0))) {
                            chartBean.msgType = 17;
                        }else{

                            chartBean.msgType = 18;
                            chartBean.uName = record.operatorName;
                            chartBean.headImg = record.operator_head_portrait;
                        }
                    }else{
                        chartBean.msgType = 18;
                        chartBean.uName = record.operatorName;
                        chartBean.headImg = record.operator_head_portrait;
                    }


                }
                chartBean.record = record;
                chartBean.sendDate = getDateTime(record.operateTime);
                chartBean.content = record.content;
                if (record.photos != null && record.photos.size() > 0) {
                    chartBean.photoPath = record.photos.get(0);
                }
                chartBean.sounds.addAll(record.sounds);
                chartBean.pic_descs.addAll(record.pic_descs);
                objects.add(chartBean);
            }
        }

        return objects;
    }

    public ArrayList<ExecChartBean> getNotAddRecord(ArrayList<ExecChartBean> chartData) throws Exception{
        // Returns null when updateOrder is unset or has no execution records. Otherwise it builds
        // direction 4 cards for records that meet three conditions: another user wrote them, their
        // step_id is not among MyApplication's last records, and their ID has no direction 4 card
        // in chartData yet. msgType is 17 for data_type "3" and 18 otherwise, and recodrId keeps
        // the record ID so the next call skips it.
        ArrayList<ExecChartBean> beans = null;
        if (updateOrder!=null){
            if (updateOrder.woExecRecord.size()>0){

                beans = new ArrayList<>();
                for (int i=0;i<updateOrder.woExecRecord.size();i++){
                    OrderContentWoExecRecord record = updateOrder.woExecRecord.get(i);
                    if (!isNewRecord(record.step_id)&&!record.operatorId.equals(Constant.person_id)) {

                        if (!isRecordAdd(chartData, record.ID)) {
                            LogUtils.e("之前没添加过");
                            ExecChartBean chartBean = new ExecChartBean();
                            if (record.data_type!=null&&record.data_type.size()>0){
                                if ("3".equals(record.data_type.get(0))) {
                                    chartBean.msgType = 17;
                                }else{
                                    chartBean.msgType = 18;
                                }
                            }else{
                                chartBean.msgType = 18;
                            }

                            chartBean.record = record;
                            chartBean.uName = record.operatorName;
                            chartBean.headImg = record.operator_head_portrait;

                            chartBean.sendDate = getDateTime(record.operateTime);
                            chartBean.content = record.content;
                            chartBean.direction = 4;
                            chartBean.recodrId = record.ID;
                            if (record.photos != null && record.photos.size() > 0) {
                                chartBean.photoPath = record.photos.get(0);
                            }
                            beans.add(chartBean);
                        } else {
                            LogUtils.e("之前添加过");
                        }
                    }
                }
            }
        }

        return beans;
    }

    /**
     * 是否为新增的数据
     * @param recordId
     * @return
     */
    private boolean isNewRecord(String recordId) throws Exception{
        // The value passed in is a record's step_id, and it is compared with step_id of the last
        // records kept by MyApplication. A null or empty list gives false.
        boolean is = false;
        ArrayList<OrderContentWoExecRecord> lastWoExecRecords = MyApplication.getSelf().getLastWoExecRecords();
        if (lastWoExecRecords!=null&&lastWoExecRecords.size()>0){
            for (int i=0;i<lastWoExecRecords.size();i++){
                if (recordId.equals(lastWoExecRecords.get(i).step_id)){
                    is = true;
                    break;
                }
            }
        }
        return is;
    }

    /**
     * A card matches only when it has direction 4 and the same recodrId. recordId must not be null
     * when chartDatas is non-empty.
     */
    private boolean isRecordAdd(ArrayList<ExecChartBean> chartDatas,String recordId) {
        if (chartDatas != null && chartDatas.size() > 0) {

            for (int i = 0; i < chartDatas.size(); i++) {
                ExecChartBean chartBean = chartDatas.get(i);
                if (chartBean.direction == 4&& recordId.equals(chartBean.recodrId)) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Expects yyyyMMddHHmmss text. The day distance is taken from the first eight characters with
     * the time set to 000000. A distance of 0 or 1 gives a today or yesterday prefix with hours
     * and minutes, a larger distance gives the full date and time, and a negative distance gives
     * an empty string. A non-empty date shorter than eight characters makes substring throw.
     */
    private String getDateTime(String date) {
        String fd = "";
        String infoTime = "";
        if (!TextUtils.isEmpty(date)){
            infoTime = date.substring(0,8)+"000000";
        }

        int distanceDay = DateUtil.getDistanceDay(TextUtils.isEmpty(infoTime)?date:infoTime);
        if (distanceDay == 0) {
            fd = "今天" + DateUtil.fromatSysData(date, "timehm");
        } else if (distanceDay == 1) {
            fd = "昨天" + DateUtil.fromatSysData(date, "timehm");
        } else if (distanceDay > 1) {
            fd = "" + DateUtil.fromatSysData(date, "yyyy.MM.dd HH:mm");
        }
        return fd;
    }

    /**
     * Clears isClicked on every entry of getMatterSteps. Those entries are the order's own
     * MatterSteps objects, so the flag stays on the model.
     */
    public void doChangeModel() {
        ArrayList<MatterSteps> matterSteps = getMatterSteps();
        if (matterSteps!=null){
            for (int i=0;i<matterSteps.size();i++){
                MatterSteps matterStep = matterSteps.get(i);
                matterStep.isClicked = false;
            }
        }
    }

    /**
     * Sets isClicked on the entry at index in the filtered list. An index beyond the list is
     * ignored, but a negative one throws.
     */
    public void doChangeModel(int index) {
        ArrayList<MatterSteps> matterSteps = getMatterSteps();
        if (matterSteps!=null&&matterSteps.size()>index){
            LogUtils.e("保存的index"+index);
            MatterSteps matterStep = matterSteps.get(index);
            matterStep.isClicked = true;
        }
    }

    public void getOrderContent(){
        // Requests the order by user_id and orderId, merges the reply into the local content with
        // setOrder, and calls addLocationOrder on a worker thread. It sets updateOrder before
        // sending the success directive. A failed merge is printed and success is still reported,
        // while any other exception inside success becomes getOrderContent_failure.
        getOrderContent(Constant.user_id, content.workOrder.orderId, new InternetDelegate() {
            @Override
            public void success(Object o) {
                try {
                    OrderContentItem content = (OrderContentItem) o;
                    try {
                        MyApplication.getSelf().nowChoseOrderContent
                                = MergeLocalUtiles.setOrder(ExecOrderModel.this.content,content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new Thread(() -> {
                        MyApplication.getSelf().addLocationOrder();
                    }).start();
                    updateOrder = ExecOrderModel.this.content.workOrder;
                    my_FaSheQi.SendDircetive("getOrderContent_success", "");
                }catch (Exception e){
                    my_FaSheQi.SendDircetive("getOrderContent_failure", "数据加载失败");
                }
            }

            @Override
            public void faile(Object o) {
                my_FaSheQi.SendDircetive("getOrderContent_failure", "数据加载失败");
            }

            @Override
            public void timeOut(Object o) {
                my_FaSheQi.SendDircetive("getOrderContent_failure", "数据加载失败");
            }

            @Override
            public void Error(Object o) {
                my_FaSheQi.SendDircetive("getOrderContent_failure", "数据加载失败");
            }

            @Override
            public void invalid(Object o) {
                my_FaSheQi.SendDircetive("getOrderContent_failure", "数据加载失败");
            }
        });
    }
}
