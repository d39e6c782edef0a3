/*
 * Drives the work-order execution screen from the order held in
 * MyApplication.getSelf().nowChoseOrderContent. nowChoseMatterIndex picks a matter and
 * nowChoseIndex picks one of its matter_steps, and initUIData turns that choice into a page mode
 * and a step list. Each save method (scan, photo, signature, position, text edit) fills a feedback
 * entry and appends an execution record to that shared order. It then saves the order on a
 * background thread and asks the view to reload through my_FaSheQi directives. submitOrder and the
 * pause path hand their work to mHandler, which builds the upload model, pushes it and then
 * uploads the queued images and recordings.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PushBean;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderExecuteListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.MergeLocalUtiles;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetForDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.ModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Applicant;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterStepsFB;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Pause;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.PauseRecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.OrderContentModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ObjectSign;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserProjectPersonsModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ACache;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.GlobalVariables;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PictureUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Tool_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.google.gson.Gson;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses data_Array, my_FaSheQi, mActivity, getOrderContent, PushOrder, saveWorkOrderV2 and
 * sendRequest from BaseOrderViewModel. The order it edits lives in MyApplication, not in this
 * object, so every change here is visible to any code that reads nowChoseOrderContent.
 */
public class OrderExecuteListViewModel extends BaseOrderViewModel {

    /**
     * Page mode read by the view. Only initUIData changes it here: to QianMing for a lone type-6
     * step or PaiZhao for a lone type-7 step. Otherwise it keeps its value, starting as
     * ObjectAndCaoZuo.
     */
    public pageState myPageState=pageState.ObjectAndCaoZuo;

    /**
     * Index into woBody.matters of the current order, read by initUIData, saveObjectNoGuoCheng,
     * isALLEnd, isMustStepEnd and the save methods. It must be in range, or their get calls throw.
     */
    public int nowChoseMatterIndex=0;

    /**
     * Index into matter_steps of the chosen matter. initUIData sets it, and saveCamera, saveScan,
     * bianJiAndImage and isEnd use it to find the step being worked on.
     */
    public int nowChoseIndex=0;
    /**
     * Steps of the chosen matter_step that have a non-null step_type. initUIData rebuilds it
     * except on its early returns for type-6 and type-7 steps.
     */
    public ArrayList<MatterSteps2> nowChoseSheBeiData;
    /**
     * The same object as mActivity, already cast, so the pause logic can read and replace its
     * objectSign field.
     */
    public OrderExecuteListActivity activity;

    /**
     * Scratch list of maps with "UUID" and "FILE" keys, filled by saveObjectNoGuoCheng. It is
     * cleared at the start of each call and copied before being handed to a background thread.
     */
    private ArrayList<HashMap<String,Object>> pageAllNeedSubmitPage=new ArrayList<>();
    /**
     * Scratch list of recordings collected by saveObjectNoGuoCheng, cleared and copied in the same
     * way as pageAllNeedSubmitPage.
     */
    private List<RecordBean> recordBeans = new ArrayList<RecordBean>();

    /**
     * One flag per matter, at the same index as woBody.matters, filled by getFinished. It stays
     * null until getFinished runs on an order that has matters.
     */
    public boolean[] prePareIsFinished;

    /**
     * The step that saveCamera, saveScan and sendPause act on. It starts as an empty MatterSteps2.
     * saveCamera and saveScan call step_id.equals on it whenever feedback exists, so its step_id
     * must be set first.
     */
    public MatterSteps2 my_Step=new MatterSteps2();

    /**
     * Read by handler case 0. When it is true and the order's pause_flag is "1", the submit clears
     * the pause and closes open pause entries; case 0 then resets it to false.
     */
    public boolean isReStart;

    /**
     * Set by the signature, position and photo-feed saves. After a successful push, true sends
     * LoadList to reload this page and false dismisses pageBlock instead.
     */
    public boolean needFresh=false;

    /**
     * Page modes for the view. This file assigns only QianMing and PaiZhao (in initUIData), apart
     * from the field's default.
     */
    public enum pageState{
        ObjectAndCaoZuo,
        ObjectNoCaoZuo,
        Nothine,
        QianMing,
        PaiZhao
    }

    /**
     * Casts mActivity, so it must be an OrderExecuteListActivity or construction throws
     * ClassCastException. When an order is already chosen, its stored offlineExecRecord is handed
     * to setWoExecRecord before any save method calls addWoExecRecord.
     */
    public OrderExecuteListViewModel(BaseViewModelInterface my_FaSheQi, FatherActivity mActivity) {
        super(my_FaSheQi, mActivity);
        activity=(OrderExecuteListActivity)mActivity;
        if(MyApplication.getSelf().nowChoseOrderContent!=null && MyApplication.getSelf().nowChoseOrderContent.workOrder!=null){
            MyApplication.getSelf().setWoExecRecord(MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord);
        }

    }

    /**
     * Returns the matter names in list order, so entry i matches nowChoseMatterIndex i. A matter
     * list that CommonUtils.IsNull rejects gives an empty list. nowChoseOrderContent, workOrder
     * and woBody are dereferenced without checks.
     */
    public ArrayList<String> getContentTitleList() {
        ArrayList<String> stringArrayList=new ArrayList<String>();
        if(!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters)){
            for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.size();i++){
                stringArrayList.add(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_name);
            }
        }

        return  stringArrayList;
    }

    //计算每个事项的准备步骤（类型8、9）是否已完成
    public void getFinished() {
        // Rebuilds prePareIsFinished from scratch. When CommonUtils.IsNull rejects the matter
        // list, the previous array is left untouched.
        ArrayList<Matters> mattersArrayList=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters;
        if(!CommonUtils.IsNull(mattersArrayList)){
            prePareIsFinished=new boolean[mattersArrayList.size()];
            for(int i=0;i<mattersArrayList.size();i++){
                // Checks each matter's type-8 and type-9 steps that have no object. A matter with
                // none of them counts as finished, because isFinished returns true for a null or
                // empty list.
                List<MatterSteps> prePareSteps=getPrePareSteps(mattersArrayList.get(i).matter_steps);
                prePareIsFinished[i]=isFinished(prePareSteps);
            }
        }
    }

    /**
     * Picks the matter_steps that have no obj_id and whose first step is type 8 or type 9. Only
     * steps.get(0) is inspected, so a type-8 step in second position is not picked. Returns null
     * for a missing list, which isFinished treats as finished.
     */
    private List<MatterSteps> getPrePareSteps(ArrayList<MatterSteps> matter_steps) {
        List<MatterSteps> prePareSteps=new ArrayList<>();
        if(CommonUtils.IsNull(matter_steps)){
            return null;
        }
        for(int i=0;i<matter_steps.size();i++){
            if(TextUtils.isEmpty(matter_steps.get(i).obj_id)&&!CommonUtils.IsNull(matter_steps.get(i).steps)
                    &&("8".equals(matter_steps.get(i).steps.get(0).step_type)||"9".equals(matter_steps.get(i).steps.get(0).step_type))){
                prePareSteps.add(matter_steps.get(i));
            }
        }
        return prePareSteps;
    }

    /**
     * Uses the first step of each entry: a type-8 or type-9 step is done when step_finish or
     * PeiEn_isEnd is set. With two entries both types must be done; with one entry, either type
     * being done is enough. Example: [type 8 done, type 9 pending] gives false, and [type 9 done]
     * gives true. None, or three or more entries, gives true.
     */
    private boolean isFinished(List<MatterSteps> prePareSteps) {
        if(CommonUtils.IsNull(prePareSteps)){
            return true;
        }
        boolean[] typeFinished={false,false};
        for(int i=0;i<prePareSteps.size();i++){
            if(!CommonUtils.IsNull(prePareSteps.get(i).steps)){
                MatterSteps2 matterSteps2=prePareSteps.get(i).steps.get(0);
                if("8".equals(matterSteps2.step_type)&&(matterSteps2.step_finish||matterSteps2.PeiEn_isEnd)){
                    typeFinished[0]=true;
                }
                if("9".equals(matterSteps2.step_type)&&(matterSteps2.step_finish||matterSteps2.PeiEn_isEnd)){
                    typeFinished[1]=true;
                }
            }
        }
        if(prePareSteps.size()==2){
            return typeFinished[0]&&typeFinished[1];
        }
        if(prePareSteps.size()==1){
            return typeFinished[0]||typeFinished[1];
        }
        return true;
    }

    //获取当前事项中确认到达位置（类型9）的步骤
    public MatterSteps2 getPositionIsNowItem() {
        ArrayList<Matters> mattersArrayList=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters;
        if(!CommonUtils.IsNull(mattersArrayList)){
            Matters matters=mattersArrayList.get(nowChoseMatterIndex);
            for(int i=0;i<matters.matter_steps.size();i++){
                if(TextUtils.isEmpty(matters.matter_steps.get(i).obj_id)
                        &&!CommonUtils.IsNull(matters.matter_steps.get(i).steps)
                        &&"9".equals(matters.matter_steps.get(i).steps.get(0).step_type)){
                    return matters.matter_steps.get(i).steps.get(0);
                }
            }
        }
        return null;
    }

    /**
     * Same search and same result as the overload without arguments, over the matter at
     * nowChoseMatterIndex.
     */
    public MatterSteps2 getPositionIsNowItem(int currentPos) {
        ArrayList<Matters> mattersArrayList=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters;
        if(!CommonUtils.IsNull(mattersArrayList)){
            Matters matters=mattersArrayList.get(nowChoseMatterIndex);
            for(int i=0;i<matters.matter_steps.size();i++){
                if(TextUtils.isEmpty(matters.matter_steps.get(i).obj_id)
                        &&!CommonUtils.IsNull(matters.matter_steps.get(i).steps)
                        &&"9".equals(matters.matter_steps.get(i).steps.get(0).step_type)){
                    return matters.matter_steps.get(i).steps.get(0);
                }
            }
        }
        return null;
    }

    /**
     * Builds one label per matter_step of the current matter, in order, so index i can be passed
     * to initUIData. A step without obj_name gets "签字" if its only step is type 6, "事项拍照" if its
     * only step is type 7, otherwise "无对象". Example: [obj "Pump", lone type-6 step] gives
     * ["Pump","签字"]. A lone step must have a step_type, since equals is called on it.
     */
    public ArrayList<String> getSheBeiNameList() {
        ArrayList<String> stringArrayList=new ArrayList<String>();
        if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters!=null
                &&MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.size()!=0
                &&MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps!=null){
            for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.size();i++){
                MatterSteps matterSteps=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(i);
                if(TextUtils.isEmpty(matterSteps.obj_name)){
                    if(matterSteps.steps!=null&&matterSteps.steps.size()==1&&matterSteps.steps.get(0).step_type.equals("6")){
                        stringArrayList.add("签字");
                    }else if(matterSteps.steps!=null&&matterSteps.steps.size()==1&&matterSteps.steps.get(0).step_type.equals("7")){
                        stringArrayList.add("事项拍照");
                    }else {
                        stringArrayList.add("无对象");
                    }
                }else {
                    stringArrayList.add(matterSteps.obj_name);
                }
            }
        }
        return stringArrayList;
    }

    /**
     * Only stores the index and reloads nothing, so initUIData has to be called afterwards for the
     * page data to match.
     */
    public void setNowChoseMatterIndex(int choseIndex) {
        this.nowChoseMatterIndex = choseIndex;
    }

    /**
     * Stores choseIndex, then picks the page mode. An object-less matter_step whose only step is
     * type 6 sets QianMing, and one whose only step is type 7 sets PaiZhao. Each of these sends
     * LoadList and returns before data_Array is touched. Otherwise the typed steps are copied into
     * nowChoseSheBeiData and myPageState keeps its value.
     */
    public void initUIData(int choseIndex) {
        this.nowChoseIndex = choseIndex;

        Log.e("GifHeaderParser", "initUIData:nowChoseMatterIndex "+nowChoseMatterIndex );

        // choseIndex must be within matter_steps; this check only guards against a null or empty
        // list.
        if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps!=null&&
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.size() != 0){
           MatterSteps matterSteps=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex);
           if(TextUtils.isEmpty(matterSteps.obj_id)){
               if(matterSteps.steps!=null&&matterSteps.steps.size()==1&&matterSteps.steps.get(0).step_type.equals("6")){
                   myPageState = OrderExecuteListViewModel.pageState.QianMing;
                   my_FaSheQi.SendDircetive("LoadList",null);
                   return;
               }
           }
        }

        if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps!=null&&
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.size() != 0){
            MatterSteps matterSteps=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex);
            if(TextUtils.isEmpty(matterSteps.obj_id)){
                if(matterSteps.steps!=null&&matterSteps.steps.size()==1&&matterSteps.steps.get(0).step_type.equals("7")){
                    myPageState = OrderExecuteListViewModel.pageState.PaiZhao;
                    my_FaSheQi.SendDircetive("LoadList",null);
                    return;
                }
            }
        }

        // The early returns above leave data_Array as it was; from here on it is emptied before
        // the step list is rebuilt.
        data_Array.clear();
        ArrayList<MatterSteps2> arrayList=new ArrayList<>();
        if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters!=null&&MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps!=null&&
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.size() != 0  ){


            if(!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(choseIndex).steps)){
                for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(choseIndex).steps.size();i++){
                    MatterSteps2 matterSteps2=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(choseIndex).steps.get(i);
                    // Entries without a step_type are dropped, so indexes in nowChoseSheBeiData
                    // need not match those in steps. Example: [typed, untyped, typed] gives two
                    // entries.
                    if(matterSteps2.step_type!=null){
                        arrayList.add(matterSteps2);
                    }
                }
            }
        }



        nowChoseSheBeiData=arrayList;
        Log.e("GifHeaderParser", "arrayList.size(): "+arrayList.size() );
        Boolean ifCanSubmit=true;

    }

    /**
     * Reloads the current order from the server by user id and order id. On success the server
     * item is merged into the local order with MergeLocalUtiles.setOrder; if that throws, the
     * local order is kept and the flow goes on. All four failure callbacks send the same directive
     * and message.
     */
    public void getOrderContent() {
        this.getOrderContent(Constant.user_id,MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId,new InternetDelegate(){
            @Override
            public void success(Object object) {
                OrderContentItem orderContentItem=(OrderContentItem) object;
                try {
                    MyApplication.getSelf().nowChoseOrderContent=MergeLocalUtiles.setOrder(MyApplication.getSelf().nowChoseOrderContent,orderContentItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The save runs off the calling thread, so initUIData and the two directives below
                // can run before it ends. They read the in-memory order, not the saved copy.
                new Thread(() -> {
                    //把当前的订单保存到本地
                    MyApplication.getSelf().addLocationOrder();
                }).start();
                initUIData(nowChoseIndex);
                my_FaSheQi.SendDircetive("getOrderContent_success","");
                my_FaSheQi.SendDircetive("LoadList",null);
            }

            @Override
            public void faile(Object object) {
                my_FaSheQi.SendDircetive("getOrderContent_failure","数据加载失败");
            }

            @Override
            public void timeOut(Object object) {
                my_FaSheQi.SendDircetive("getOrderContent_failure","数据加载失败");
            }

            @Override
            public void Error(Object object) {
                my_FaSheQi.SendDircetive("getOrderContent_failure","数据加载失败");
            }

            @Override
            public void invalid(Object object) {
                my_FaSheQi.SendDircetive("getOrderContent_failure","数据加载失败");
            }
        });
    }

    /**
     * Handles a photo for my_Step on the matter_step at nowChoseIndex. The bitmap is cached under
     * a fresh UUID key, written to a file and compressed. The compressed path is kept if that file
     * exists, and the original is then deleted; otherwise the original path is kept. The feedback
     * entry matching my_Step.step_id is then filled, my_Step is marked ended, and a photo record
     * is appended before saving and reloading.
     */
    public void saveCamera(Bitmap bitmap) {
        String key=Tool_Class.getUUID();
        ACache mCache = ACache.get(MyApplication.getContext());
        // This cache write runs on the calling thread; saveQianMingFeed and saveCameraFeed move
        // theirs to a background thread.
        mCache.put(key, bitmap);

        File imageFile = mActivity.saveBitmap(bitmap,key);
        String compressImgName = mActivity.getFilePath();

        // The returned path is tested for existence below, so when no compressed file appears the
        // uncompressed one is used instead.
        String path_String=PictureUtils.compressImage(imageFile.getPath(),compressImgName,100);
        File compressImgFile = new File(path_String);

        Log.e("GifHeaderParser", "图片key值: "+key);
        // Both lists are cleared before the add, so the step holds at most one camera image. The
        // UUID and FILE lists stay aligned by index, which saveObjectNoGuoCheng relies on when it
        // pairs them.
        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).allCamareImageUUID.clear();
        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).allCamareImageFILE.clear();
        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).allCamareImageUUID.add(key);

        if(!compressImgFile.exists()){
            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).allCamareImageFILE.add(imageFile.getAbsolutePath());
        }else {
            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).allCamareImageFILE.add(path_String);
            MyApplication.getSelf().deleteFile(imageFile.getAbsolutePath());
        }


        // Must follow the list updates above: it copies every pending pair into the upload queue
        // and then clears the lists, so running it earlier would queue nothing for this photo.
        saveObjectNoGuoCheng();

        MatterStepsFB matterStepsFB=null;
        if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback!=null){
            for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback.size();i++){
                MatterStepsFB matterStepsFBidField=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback.get(i);
                // my_Step.step_id must not be null here because equals is called on it. Feedback
                // entries with a null step_id simply don't match.
                if(my_Step.step_id.equals(matterStepsFBidField.step_id)){
                    matterStepsFB=matterStepsFBidField;
                    break;
                }
            }
        }

        // When no entry matches, a new one is appended, creating the feedback list first if
        // needed. The fields below go into whichever entry was found or made, so a second photo
        // overwrites the same entry rather than adding one.
        if(matterStepsFB==null){
            matterStepsFB=new MatterStepsFB();
            if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback==null){
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback=new ArrayList<MatterStepsFB>();
                Log.e("GifHeaderParser", "saveCamera: 初始化" );
            }
            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback.add(matterStepsFB);
        }
        Log.e("GifHeaderParser", "step_id: "+matterStepsFB.step_id );
        matterStepsFB.step_sequence = my_Step.step_sequence;

        // photos is replaced, not appended to, so the entry keeps only the latest image key.
        matterStepsFB.photos=new ArrayList<String>();
        matterStepsFB.photos.add(key);
        matterStepsFB.executor_id=Constant.person_id;
        UserContent userContent=new Gson().fromJson(Constant.my_UserModel,UserContent.class);
        matterStepsFB.executor_name=userContent.name;
        matterStepsFB.headPortrait=userContent.headPortrait;
        matterStepsFB.step_type=my_Step.step_type;
        // A 14-digit local timestamp, from year down to seconds. java.sql.Date is used here only
        // as a Date to format.
        matterStepsFB.operate_time=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        matterStepsFB.step_id=my_Step.step_id;
        matterStepsFB.step_finish=true;
        matterStepsFB.content="到达指定位置拍照";

        //设置步骤完成
        my_Step.PeiEn_isEnd=true;

        //产生一个执行记录
        OrderContentWoExecRecord woExecRecord=new OrderContentWoExecRecord();
        // The record is added to the application's list before its fields are set. The list holds
        // the same object, so the assignments below still appear in it.
        MyApplication.getSelf().addWoExecRecord(woExecRecord);
        woExecRecord.step_id=my_Step.step_id;
        woExecRecord.step_sequence=my_Step.step_sequence;
        woExecRecord.data_type=new ArrayList<String>();
        woExecRecord.data_type.add("2");
        woExecRecord.operateType="2";
        woExecRecord.isNeed=true;
        woExecRecord.operatorId=Constant.person_id;
        UserContent userContent2=new Gson().fromJson(Constant.my_UserModel,UserContent.class);
        woExecRecord.operatorName=userContent2.name;
        woExecRecord.operator_head_portrait=userContent2.headPortrait;
        woExecRecord.content="我已到达";
        woExecRecord.operateTime=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        woExecRecord.photos=new ArrayList<String>();
        woExecRecord.photos.add(key);
        woExecRecord.exec_code="";
        woExecRecord.control_code="execute";
        // The id is operatorId followed directly by the 14-digit operateTime, with no separator;
        // an operator id of length 5 gives an id of length 19.
        woExecRecord.exec_record_id=woExecRecord.operatorId+woExecRecord.operateTime;
        //存到提交
        LogUtil.e("OrderExecuteList", "MyApplication.getSelf().nowChoseOrderContent: "+(new Gson()).toJson(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters).toString());
        // Puts the application's record list on the order, so the background addLocationOrder
        // saves the new record along with it.
        MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord=MyApplication.getSelf().getWoExecRecord();

        new Thread(() -> {
            //把当前的订单保存到本地
            MyApplication.getSelf().addLocationOrder();
        }).start();

        // The page is rebuilt from the in-memory order right away, while the local save started
        // above may still be running.
        initUIData(nowChoseIndex);
        my_FaSheQi.SendDircetive("LoadList",null);
    }
    //到达指定位置提交
    public void saveScan() {
        // Same feedback lookup as saveCamera, keyed by my_Step.step_id. No file or image list is
        // touched and saveObjectNoGuoCheng is not called, so nothing is queued for upload.
        MatterStepsFB matterStepsFB=null;
        if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback!=null){
            for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback.size();i++){
                MatterStepsFB matterStepsFBidField=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback.get(i);
                if(my_Step.step_id.equals(matterStepsFBidField.step_id)){
                    matterStepsFB=matterStepsFBidField;
                    break;
                }
            }
        }

        if(matterStepsFB==null){
            matterStepsFB=new MatterStepsFB();
            if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback==null){
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback=new ArrayList<MatterStepsFB>();
            }
            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback.add(matterStepsFB);
        }

        matterStepsFB.step_sequence = my_Step.step_sequence;

        matterStepsFB.executor_id=Constant.person_id;
        UserContent userContent=new Gson().fromJson(Constant.my_UserModel,UserContent.class);
        matterStepsFB.executor_name=userContent.name;
        matterStepsFB.headPortrait=userContent.headPortrait;
        matterStepsFB.step_type=my_Step.step_type;
        matterStepsFB.operate_time=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));

        matterStepsFB.step_id=my_Step.step_id;
        matterStepsFB.step_finish=true;
        matterStepsFB.content="到达指定位置扫码";
        matterStepsFB.description="已扫码";

        //设置步骤完成
        my_Step.PeiEn_isEnd=true;


        //产生一个执行记录
        OrderContentWoExecRecord woExecRecord=new OrderContentWoExecRecord();
        MyApplication.getSelf().addWoExecRecord(woExecRecord);
        woExecRecord.step_id=my_Step.step_id;
        woExecRecord.operateType="2";
        woExecRecord.isNeed=true;
        woExecRecord.step_sequence=my_Step.step_sequence;
        woExecRecord.data_type=new ArrayList<String>();
        // Within this file, data_type "1" is set only on records that carry no photo (this one and
        // savePositionCertain). The photo records and the text-edit record use "2".
        woExecRecord.data_type.add("1");
        woExecRecord.operatorId=Constant.person_id;
        UserContent userContent2=new Gson().fromJson(Constant.my_UserModel,UserContent.class);
        woExecRecord.operatorName=userContent2.name;
        woExecRecord.operator_head_portrait=userContent2.headPortrait;
        woExecRecord.record="已扫码";
        woExecRecord.operateTime=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        woExecRecord.exec_code="";
        woExecRecord.control_code="execute";
        woExecRecord.exec_record_id=woExecRecord.operatorId+woExecRecord.operateTime;
        //存到提交
        MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord=MyApplication.getSelf().getWoExecRecord();

        new Thread(() -> {
            //把当前的订单保存到本地
            MyApplication.getSelf().addLocationOrder();
        }).start();
        Log.e("GifHeaderParser", "saveScan: "+ MyApplication.getSelf().getWoExecRecord().size());
        initUIData(nowChoseIndex);
        my_FaSheQi.SendDircetive("LoadList",null);

    }

    /**
     * Collects everything pending upload for the current matter into an image queue and a
     * recording queue, then hands copies to MyApplication on a background thread. For each
     * matter_step it takes chosen-image and camera-image UUID/FILE pairs by matching index. It
     * also takes photos and recordings attached to remarks in type-5 feedback confirm results
     * (customs and info_points). Finally it takes remark images and recordings of the order's
     * offline execution records. Image lists and temp_sounds are cleared once read.
     */
    public void saveObjectNoGuoCheng() {
        recordBeans.clear();
        pageAllNeedSubmitPage.clear();
        for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.size();i++){
            MatterSteps matterSteps=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(i);
            // A UUID with no FILE at the same index is not queued, and the clear below discards
            // it. Example: two UUIDs and one FILE queue only the first pair.
            if(matterSteps.allChoseImageUUID!=null && matterSteps.allChoseImageUUID.size()!=0){
                for(int j=0;j<matterSteps.allChoseImageUUID.size();j++){
                    HashMap<String,Object> hashMap=new HashMap<>();
                    hashMap.put("UUID",matterSteps.allChoseImageUUID.get(j));
                    if(matterSteps.allChoseImageFILE!=null && matterSteps.allChoseImageFILE.size()>j){
                        hashMap.put("FILE",matterSteps.allChoseImageFILE.get(j));
                        Log.e("GifHeaderParser", "allChoseImageFILE: "+matterSteps.allChoseImageFILE.get(j) );
                        pageAllNeedSubmitPage.add(hashMap);
                    }

                }
                matterSteps.allChoseImageUUID.clear();
                matterSteps.allChoseImageFILE.clear();

            }

            if(matterSteps.allCamareImageUUID!=null && matterSteps.allCamareImageUUID.size()!=0){
                for(int j=0;j<matterSteps.allCamareImageUUID.size();j++){
                    HashMap<String,Object> hashMap=new HashMap<>();
                    hashMap.put("UUID",matterSteps.allCamareImageUUID.get(j));
                    if(matterSteps.allCamareImageFILE!=null && matterSteps.allCamareImageFILE.size()>j){
                        hashMap.put("FILE",matterSteps.allCamareImageFILE.get(j));
                        Log.e("GifHeaderParser", "allCamareImageFILE: "+matterSteps.allCamareImageFILE.get(j) );
                        pageAllNeedSubmitPage.add(hashMap);
                    }
                }
                matterSteps.allCamareImageUUID.clear();
                matterSteps.allCamareImageFILE.clear();

            }

            if(!CommonUtils.IsNull(matterSteps.feedback)){
                for(int k=0;k<matterSteps.feedback.size();k++){
                    // Only type-5 feedback is searched for confirm results. Each feedback entry
                    // must have a step_type, since equals is called on it.
                    if(matterSteps.feedback.get(k).step_type.equals("5")){
                        ArrayList<MatterSteps2Confirm> matterSteps2ConfirmAll= matterSteps.feedback.get(k).confirm_result;
                        if(matterSteps2ConfirmAll!=null){
                            for(int q=0;q<matterSteps2ConfirmAll.size();q++){
                                MatterSteps2Confirm matterSteps2Confirm=matterSteps2ConfirmAll.get(q);
                                ArrayList<MatterSteps2CCustoms> customsArrayList=matterSteps2Confirm.customs;

                                if(customsArrayList!=null && customsArrayList.size()>0){
                                    for(int j=0;j<customsArrayList.size();j++){
                                        MatterSteps2CCustoms matterSteps2CCustoms=customsArrayList.get(j);

                                        if(!CommonUtils.IsNull(matterSteps2CCustoms.remark)){
                                            for(int m=0;m<matterSteps2CCustoms.remark.size();m++){
                                                // Pictures pair by position: path_list[n] goes with
                                                // pic_descs[n].picture, so pic_descs must be at
                                                // least as long as path_list. path_list is cleared
                                                // afterwards even when pic_descs was empty, so those
                                                // paths are not queued later.
                                                if(!CommonUtils.IsNull((matterSteps2CCustoms.remark.get(m).path_list)) && !CommonUtils.IsNull(matterSteps2CCustoms.remark.get(m).pic_descs)){
                                                    for(int n=0;n<matterSteps2CCustoms.remark.get(m).path_list.size();n++){
                                                        HashMap<String,Object> hashMap=new HashMap<>();
                                                        hashMap.put("UUID",matterSteps2CCustoms.remark.get(m).pic_descs.get(n).picture);
                                                        hashMap.put("FILE",matterSteps2CCustoms.remark.get(m).path_list.get(n));
                                                        pageAllNeedSubmitPage.add(hashMap);
                                                    }
                                                }
                                                matterSteps2CCustoms.remark.get(m).path_list.clear();
                                            }

                                        }


                                        if(!CommonUtils.IsNull(matterSteps2CCustoms.remark)){
                                            for(int x=0;x<matterSteps2CCustoms.remark.size();x++){
                                                // Recordings are taken from temp_sounds only when
                                                // the remark also has sounds. temp_sounds is then
                                                // emptied so each recording is queued once.
                                                if (!CommonUtils.IsNull(matterSteps2CCustoms.remark.get(x).sounds)&&!CommonUtils.IsNull(matterSteps2CCustoms.remark.get(x).temp_sounds)){
                                                    recordBeans.addAll(matterSteps2CCustoms.remark.get(x).temp_sounds);
                                                    matterSteps2CCustoms.remark.get(x).temp_sounds.clear();
                                                }
                                            }
                                        }
                                    }
                                }

                                ArrayList<MatterSteps2CInfoPoint> matterSteps2CInfoPointsList=matterSteps2Confirm.info_points;
                                if(matterSteps2CInfoPointsList!=null && matterSteps2CInfoPointsList.size()>0){
                                    for(int j=0;j<matterSteps2CInfoPointsList.size();j++){
                                        MatterSteps2CInfoPoint matterSteps2CInfoPoint=matterSteps2CInfoPointsList.get(j);

                                        if(!CommonUtils.IsNull(matterSteps2CInfoPoint.remark)){
                                            for(int m=0;m<matterSteps2CInfoPoint.remark.size();m++){
                                                if(!CommonUtils.IsNull((matterSteps2CInfoPoint.remark.get(m).path_list)) && !CommonUtils.IsNull(matterSteps2CInfoPoint.remark.get(m).pic_descs)){
                                                    for(int n=0;n<matterSteps2CInfoPoint.remark.get(m).path_list.size();n++){
                                                        HashMap<String,Object> hashMap=new HashMap<>();
                                                        hashMap.put("UUID",matterSteps2CInfoPoint.remark.get(m).pic_descs.get(n).picture);
                                                        hashMap.put("FILE",matterSteps2CInfoPoint.remark.get(m).path_list.get(n));
                                                        pageAllNeedSubmitPage.add(hashMap);
                                                    }
                                                }
                                                matterSteps2CInfoPoint.remark.get(m).path_list.clear();
                                            }
                                        }

                                        // Same recording hand-off as for customs remarks, applied
                                        // to info point remarks.
                                        if(!CommonUtils.IsNull(matterSteps2CInfoPoint.remark)){
                                            for(int x=0;x<matterSteps2CInfoPoint.remark.size();x++){
                                                if (!CommonUtils.IsNull(matterSteps2CInfoPoint.remark.get(x).sounds) && !CommonUtils.IsNull(matterSteps2CInfoPoint.remark.get(x).temp_sounds)) {
                                                    recordBeans.addAll(matterSteps2CInfoPoint.remark.get(x).temp_sounds);
                                                    matterSteps2CInfoPoint.remark.get(x).temp_sounds.clear();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        // Remark images of every offline execution record are queued by matching index, like the
        // step images above. Each record's sounds list is appended in full on every call.
        if(MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord!=null){

            for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord.size();i++){
                OrderContentWoExecRecord woExecRecord=MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord.get(i);

                if(woExecRecord.allBeizhuImageUUID!=null && woExecRecord.allBeizhuImageUUID.size()!=0){
                    for(int j=0;j<woExecRecord.allBeizhuImageUUID.size();j++){
                        HashMap<String,Object> hashMap=new HashMap<>();
                        hashMap.put("UUID",woExecRecord.allBeizhuImageUUID.get(j));
                        if(woExecRecord.allBeizhuImageFILE!=null && woExecRecord.allBeizhuImageFILE.size()>j){
                            hashMap.put("FILE",woExecRecord.allBeizhuImageFILE.get(j));
                            Log.e("GifHeaderParser", "path_String: "+woExecRecord.allBeizhuImageFILE.get(j) );
                            pageAllNeedSubmitPage.add(hashMap);
                        }
                    }
                    woExecRecord.allBeizhuImageUUID.clear();
                    woExecRecord.allBeizhuImageFILE.clear();
                }

                //录音
                recordBeans.addAll(woExecRecord.sounds);

            }
        }

        // Hands copies of the lists over on a background thread: the same fields are cleared by the
        // next call, which can come before the thread runs (the submit right after a signature).
        ArrayList<HashMap<String,Object>> images = new ArrayList<>(pageAllNeedSubmitPage);
        List<RecordBean> records = new ArrayList<>(recordBeans);
        new Thread(() -> {
            MyApplication.getSelf().addImageList(images);
            Log.e("tag", "recordBeans.size=" + recordBeans.size());
            MyApplication.getSelf().addRecordList(records);
        }).start();
    }

    /**
     * Saves a signature file for the current matter. It targets the matter_step whose first step
     * is type 6; the loop does not stop, so with several it is the last. The key and file path
     * become that step's only chosen image and are queued through saveObjectNoGuoCheng. Then the
     * feedback entry, the "我已签字" record, the background save, needFresh, sendRecord and the reload
     * follow. Nothing happens when no type-6 step exists.
     */
    public void saveQianMingFeed(File file) {
        MatterSteps matterSteps=null;
        if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps!=null){
            for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.size();i++){
                // A matter_step with a non-null but empty steps list makes get(0) throw, so each
                // steps list here must have at least one entry.
                if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(i).steps!=null&&MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(i).steps.get(0).step_type.equals("6")){
                    matterSteps=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(i);
                }
            }
        }

        if(matterSteps!=null) {

            // decodeFile runs on the calling thread; only the cache write moves to the background.
            // The key is fixed before that thread starts, so the feedback and record below can use
            // it at once.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            String key = Tool_Class.getUUID();
            new Thread(() -> {
                ACache mCache = ACache.get(MyApplication.getContext());
                mCache.put(key, bitmap);
            }).start();
            Log.e("GifHeaderParser", "图片key值: "+key);
            Log.e("GifHeaderParser", "图片file路径: "+file.getAbsolutePath());
            //删除上一个
            matterSteps.allChoseImageUUID.clear();
            matterSteps.allChoseImageFILE.clear();
            matterSteps.allChoseImageUUID.add(key);
            matterSteps.allChoseImageFILE.add(file.getAbsolutePath());
            saveObjectNoGuoCheng();

            MatterStepsFB matterStepsFB=null;
            if(matterSteps.feedback!=null) {
                for(int j=0;j<matterSteps.feedback.size();j++) {
                    MatterStepsFB matterStepsFBidField = matterSteps.feedback.get(j);
                    // Entries are matched against the first step's id rather than my_Step, so this
                    // works whatever my_Step currently holds.
                    if(matterStepsFBidField.step_id!=null && !CommonUtils.IsNull(matterSteps.steps))
                    {
                        if (matterStepsFBidField.step_id.equals(matterSteps.steps.get(0).step_id)) {
                            matterStepsFB = matterStepsFBidField;
                            break;
                        }
                    }
                }
            }

            if(matterStepsFB==null){
                matterStepsFB=new MatterStepsFB();

                if(matterSteps.feedback==null){
                    matterSteps.feedback=new ArrayList<MatterStepsFB>();
                }
                matterSteps.feedback.add(matterStepsFB);
            }

            // Without steps, the entry keeps whatever step fields it already had and no step is
            // marked ended.
            if(!CommonUtils.IsNull(matterSteps.steps)){
                matterStepsFB.step_sequence = matterSteps.steps.get(0).step_sequence;

                matterStepsFB.step_type=matterSteps.steps.get(0).step_type;
                matterStepsFB.step_id=matterSteps.steps.get(0).step_id;
                matterSteps.steps.get(0).PeiEn_isEnd=true;
            }


            matterStepsFB.photos=new ArrayList<String>();
            matterStepsFB.photos.add(key);
            matterStepsFB.executor_id=Constant.person_id;
            UserContent userContent=new Gson().fromJson(Constant.my_UserModel,UserContent.class);
            matterStepsFB.executor_name=userContent.name;
            matterStepsFB.headPortrait=userContent.headPortrait;
            matterStepsFB.operate_time=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
            matterStepsFB.step_finish=true;
            matterStepsFB.content="已签名";

            OrderContentWoExecRecord woExecRecord=new OrderContentWoExecRecord();
            MyApplication.getSelf().addWoExecRecord(woExecRecord);
            if(!CommonUtils.IsNull(matterSteps.steps)){
                woExecRecord.step_id=matterSteps.steps.get(0).step_id;
                woExecRecord.step_sequence=matterSteps.steps.get(0).step_sequence;
            }
            woExecRecord.operateType="2";
            woExecRecord.data_type=new ArrayList<String>();
            woExecRecord.data_type.add("2");
            woExecRecord.isNeed=true;
            woExecRecord.operatorId=Constant.person_id;
            UserContent userContent2=new Gson().fromJson(Constant.my_UserModel,UserContent.class);
            woExecRecord.operatorName=userContent2.name;
            woExecRecord.operator_head_portrait=userContent2.headPortrait;
            woExecRecord.record="我已签字";
            woExecRecord.operateTime=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
            woExecRecord.photos=new ArrayList<String>();
            woExecRecord.photos.add(key);
            woExecRecord.exec_code="";
            woExecRecord.control_code="execute";
            woExecRecord.exec_record_id=woExecRecord.operatorId+woExecRecord.operateTime;
            //存到提交
            MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord=MyApplication.getSelf().getWoExecRecord();

            new Thread(() -> {
                //把当前的订单保存到本地
                MyApplication.getSelf().addLocationOrder();
            }).start();

            // Makes a later successful push reload this page rather than dismiss it.
            needFresh = true;
            ((OrderExecuteListActivity)mActivity).sendRecord();
            initUIData(nowChoseIndex);
            my_FaSheQi.SendDircetive("LoadList",null);
        }
    }

    /**
     * Confirms arrival for the first matter_step of the current matter whose first step is type 9;
     * the loop stops at the first match. It fills the matching feedback entry, marks the step
     * ended and appends a record without photos. Then come the same save, needFresh, sendRecord
     * and reload steps as the signature save. Nothing happens when no type-9 step exists.
     */
    public void savePositionCertain() {
        MatterSteps matterSteps=null;
        if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps!=null){
            for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.size();i++){
                if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(i).steps!=null&&MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(i).steps.get(0).step_type.equals("9")){
                    matterSteps=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(i);
                    break;
                }
            }
        }

        if(matterSteps!=null){
            MatterStepsFB matterStepsFB=null;
            if(matterSteps.feedback!=null){
                for(int i=0;i<matterSteps.feedback.size();i++){
                    MatterStepsFB matterStepsFBidField=matterSteps.feedback.get(i);
                    if(matterStepsFBidField.step_id!=null && !CommonUtils.IsNull(matterSteps.steps)){
                        if(matterStepsFBidField.step_id.equals(matterSteps.steps.get(0).step_id)){
                            matterStepsFB=matterStepsFBidField;
                            break;
                        }
                    }
                }
            }

            if(matterStepsFB==null){
                matterStepsFB=new MatterStepsFB();
                if(matterSteps.feedback==null){
                    matterSteps.feedback=new ArrayList<MatterStepsFB>();
                }
                matterSteps.feedback.add(matterStepsFB);
            }
            Log.e("GifHeaderParser", "step_id: "+matterStepsFB.step_id );

            if(!CommonUtils.IsNull(matterSteps.steps)){
                matterStepsFB.step_sequence = matterSteps.steps.get(0).step_sequence;

                matterStepsFB.step_type=matterSteps.steps.get(0).step_type;
                matterStepsFB.step_id=matterSteps.steps.get(0).step_id;
                matterSteps.steps.get(0).PeiEn_isEnd=true;
            }

            matterStepsFB.executor_id=Constant.person_id;
            UserContent userContent=new Gson().fromJson(Constant.my_UserModel,UserContent.class);
            matterStepsFB.executor_name=userContent.name;
            matterStepsFB.headPortrait=userContent.headPortrait;
            matterStepsFB.operate_time=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
            matterStepsFB.step_finish=true;
            matterStepsFB.content="已确认到达指定位置";


            //产生一个执行记录
            OrderContentWoExecRecord woExecRecord=new OrderContentWoExecRecord();
            // As elsewhere, the record is registered first and filled afterwards; step_id and
            // step_sequence stay unset when the matter_step has no steps.
            MyApplication.getSelf().addWoExecRecord(woExecRecord);
            if(!CommonUtils.IsNull(matterSteps.steps)){
                woExecRecord.step_id=matterSteps.steps.get(0).step_id;
                woExecRecord.step_sequence=matterSteps.steps.get(0).step_sequence;
            }

            woExecRecord.data_type=new ArrayList<String>();
            woExecRecord.data_type.add("1");
            woExecRecord.operateType="2";
            woExecRecord.isNeed=true;
            woExecRecord.operatorId=Constant.person_id;
            UserContent userContent2=new Gson().fromJson(Constant.my_UserModel,UserContent.class);
            woExecRecord.operatorName=userContent2.name;
            woExecRecord.operator_head_portrait=userContent2.headPortrait;
            woExecRecord.record="已到达指定位置";
            woExecRecord.operateTime=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));

            woExecRecord.exec_code="";
            woExecRecord.control_code="execute";
            woExecRecord.exec_record_id=woExecRecord.operatorId+woExecRecord.operateTime;
            //存到提交
            MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord=MyApplication.getSelf().getWoExecRecord();

            new Thread(() -> {
                //把当前的订单保存到本地
                MyApplication.getSelf().addLocationOrder();
            }).start();

            needFresh = true;
            ((OrderExecuteListActivity)mActivity).sendRecord();
            initUIData(nowChoseIndex);
            my_FaSheQi.SendDircetive("LoadList",null);
        }
    }

    /**
     * Photo save for the first matter_step of the current matter whose first step has the given
     * step_type. Unlike saveCamera, the target is found by type rather than by nowChoseIndex, and
     * feedback is matched by that step's id rather than my_Step. It also caches the bitmap in a
     * background thread and ends with needFresh and sendRecord. Example: step_type "7" selects the
     * first matter_step whose first step is type 7.
     */
    public void saveCameraFeed(Bitmap bitmap,String step_type) {
        // Despite its name, this local holds the whole MatterSteps; matterStepsFB2 below is the
        // feedback entry.
        MatterSteps matterStepsFB=null;
        if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps!=null){
            for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.size();i++){
                if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(i).steps!=null&&MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(i).steps.get(0).step_type.equals(step_type)){
                    matterStepsFB=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(i);
                    break;
                }
            }
        }

        if(matterStepsFB!=null){
            String key=Tool_Class.getUUID();
            new Thread(() -> {
                ACache mCache = ACache.get(MyApplication.getContext());
                mCache.put(key, bitmap);
            }).start();


            // saveBitmap runs on the calling thread and may start before the cache thread stores
            // the bitmap. Both use the same key, and neither waits for the other.
            File imageFile = mActivity.saveBitmap(bitmap,key);
            String compressImgName = mActivity.getFilePath();

            String path_String=PictureUtils.compressImage(imageFile.getPath(),compressImgName,100);
            File compressImgFile = new File(path_String);

            Log.e("GifHeaderParser", "图片key值: "+key);

            matterStepsFB.allCamareImageUUID.clear();
            matterStepsFB.allCamareImageFILE.clear();
            matterStepsFB.allCamareImageUUID.add(key);
            if(!compressImgFile.exists()){
                matterStepsFB.allCamareImageFILE.add(imageFile.getAbsolutePath());
            }else {
                matterStepsFB.allCamareImageFILE.add(path_String);
                MyApplication.getSelf().deleteFile(imageFile.getAbsolutePath());
            }

            // As in saveCamera, this must come after the camera lists are filled so the new pair
            // is queued and then cleared.
            saveObjectNoGuoCheng();

            MatterStepsFB matterStepsFB2=null;
            if(matterStepsFB.feedback!=null) {
                for(int j=0;j<matterStepsFB.feedback.size();j++) {
                    MatterStepsFB matterStepsFBidField = matterStepsFB.feedback.get(j);
                    if(matterStepsFBidField.step_id!=null && !CommonUtils.IsNull(matterStepsFB.steps))
                    {
                        if (matterStepsFBidField.step_id.equals(matterStepsFB.steps.get(0).step_id)) {
                            matterStepsFB2 = matterStepsFBidField;
                            break;
                        }
                    }
                }
            }

            if(matterStepsFB2==null){
                matterStepsFB2=new MatterStepsFB();
                if(matterStepsFB.feedback==null){
                    matterStepsFB.feedback=new ArrayList<MatterStepsFB>();
                }
                matterStepsFB.feedback.add(matterStepsFB2);
            }
            Log.e("GifHeaderParser", "step_id: "+matterStepsFB2.step_id );

            if(!CommonUtils.IsNull(matterStepsFB.steps)){
                matterStepsFB2.step_sequence = matterStepsFB.steps.get(0).step_sequence;

                matterStepsFB2.step_type=matterStepsFB.steps.get(0).step_type;
                matterStepsFB2.step_id=matterStepsFB.steps.get(0).step_id;
                matterStepsFB.steps.get(0).PeiEn_isEnd=true;
            }


            matterStepsFB2.photos=new ArrayList<String>();
            matterStepsFB2.photos.add(key);
            matterStepsFB2.executor_id=Constant.person_id;
            UserContent userContent=new Gson().fromJson(Constant.my_UserModel,UserContent.class);
            matterStepsFB2.executor_name=userContent.name;
            matterStepsFB2.headPortrait=userContent.headPortrait;
            matterStepsFB2.operate_time=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
            matterStepsFB2.step_finish=true;
            matterStepsFB2.content="已拍照";


            //产生一个执行记录
            OrderContentWoExecRecord woExecRecord=new OrderContentWoExecRecord();
            MyApplication.getSelf().addWoExecRecord(woExecRecord);
            if(!CommonUtils.IsNull(matterStepsFB.steps)){
                woExecRecord.step_id=matterStepsFB.steps.get(0).step_id;
                woExecRecord.step_sequence=matterStepsFB.steps.get(0).step_sequence;
            }

            woExecRecord.data_type=new ArrayList<String>();
            woExecRecord.data_type.add("2");
            woExecRecord.operateType="2";
            woExecRecord.isNeed=true;
            woExecRecord.operatorId=Constant.person_id;
            UserContent userContent2=new Gson().fromJson(Constant.my_UserModel,UserContent.class);
            woExecRecord.operatorName=userContent2.name;
            woExecRecord.operator_head_portrait=userContent2.headPortrait;
            woExecRecord.record="已拍照";
            woExecRecord.operateTime=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
            woExecRecord.photos=new ArrayList<String>();
            woExecRecord.photos.add(key);
            woExecRecord.exec_code="";
            woExecRecord.control_code="execute";
            woExecRecord.exec_record_id=woExecRecord.operatorId+woExecRecord.operateTime;
            //存到提交
            MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord=MyApplication.getSelf().getWoExecRecord();

            new Thread(() -> {
                //把当前的订单保存到本地
                MyApplication.getSelf().addLocationOrder();
            }).start();

            needFresh = true;
            ((OrderExecuteListActivity)mActivity).sendRecord();
            initUIData(nowChoseIndex);
            my_FaSheQi.SendDircetive("LoadList",null);
        }
    }

    /**
     * Builds the cells for the matter_step at nowChoseIndex and marks every one of its steps ended
     * as soon as the page is built. It uses the first feedback entry, creating one if there is
     * none, and stamps it with the first step's ids and the current user. It then adds a
     * description cell, the feedback entry with an edit callback, and an empty closing cell.
     * data_Array is cleared first, so repeated calls do not stack cells.
     */
    public void bianJiAndImage() {
        data_Array.clear();

        Log.e("GifHeaderParser", "bianJiAndImage: "+nowChoseIndex);

        MatterStepsFB matterStepsFB=null;
        if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback!=null && MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback.size()!=0) {
            matterStepsFB = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback.get(0);
        }

        if(matterStepsFB==null) {
            matterStepsFB = new MatterStepsFB();
            if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback==null){
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback=new ArrayList<MatterStepsFB>();
            }
            MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback.add(matterStepsFB);
        }

        // Any exception while marking steps is swallowed, leaving the steps marked up to that
        // point.
        try {
            if(!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).steps)){
                for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).steps.size();i++){
                    MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).steps.get(i).PeiEn_isEnd=true;
                }
            }
        }catch (Exception e){

        }

        // This takes feedback.get(0) without comparing step_id, so the first entry is reused
        // whatever step it was created for.
        if(!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).steps)){
            matterStepsFB.step_sequence = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).steps.get(0).step_sequence;

            matterStepsFB.step_id=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).steps.get(0).step_id;
            matterStepsFB.step_type=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).steps.get(0).step_type;
            Log.e("GifHeaderParser", "bianJiAndImage:"+"type= "+MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).steps.get(0).step_type );
        }

        matterStepsFB.executor_id=Constant.person_id;
        UserContent userContent=new Gson().fromJson(Constant.my_UserModel,UserContent.class);
        matterStepsFB.executor_name=userContent.name;
        matterStepsFB.headPortrait=userContent.headPortrait;

        matterStepsFB.operate_time=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));


        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).description).set_Is_Select(false));
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("end_cell_1").set_Cell_Value(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback.get(0)).set_Parameter(new AbsCellDelegate() {
            @Override
            public void cellClickFunction(String clickType, Object object) {
                // An edit is recorded only when the callback type is "EditText", the text is
                // non-empty, it differs from the stored description, and the feedback is not
                // step_finish. Typing the same text twice therefore records it once. The entry is
                // looked up through the list on each click, so it follows the current
                // nowChoseMatterIndex and nowChoseIndex.
                if (clickType.equals("EditText")&&!TextUtils.isEmpty(object.toString())&&!object.toString().equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback.get(0).description)&&!MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback.get(0).step_finish) {

                    MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).feedback.get(0).description=object.toString();

                    OrderContentWoExecRecord woExecRecord=new OrderContentWoExecRecord();
                    MyApplication.getSelf().addWoExecRecord(woExecRecord);

                    if(!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).steps)){
                        woExecRecord.step_id=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).steps.get(0).step_id;
                        woExecRecord.step_sequence=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).steps.get(0).step_sequence;
                    }


                    woExecRecord.data_type=new ArrayList<String>();
                    woExecRecord.data_type.add("2");
                    woExecRecord.operateType="2";
                    // The only record in this file with isNeed false; every other record sets it
                    // to true.
                    woExecRecord.isNeed=false;
                    woExecRecord.operatorId=Constant.person_id;
                    UserContent userContent2=new Gson().fromJson(Constant.my_UserModel,UserContent.class);
                    woExecRecord.operatorName=userContent2.name;
                    woExecRecord.operator_head_portrait=userContent2.headPortrait;
                    woExecRecord.content=object.toString();
                    woExecRecord.operateTime=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));

                    woExecRecord.exec_code="";
                    woExecRecord.control_code="execute";
                    woExecRecord.exec_record_id=woExecRecord.operatorId+woExecRecord.operateTime;
                    //存到提交
                    MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord=MyApplication.getSelf().getWoExecRecord();

                    // After an edit only the order is saved; no LoadList is sent.
                    new Thread(() -> {
                        //把当前的订单保存到本地
                        MyApplication.getSelf().addLocationOrder();
                    }).start();

                }
            }
        }));
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("end_cell_2").set_Cell_Value(""));
    }

    /**
     * Fetches the stored submit model off the calling thread, then posts it as message 0 so the
     * rest of the submit runs on mHandler's thread.
     */
    public void submitOrder() {
        new Thread(() -> {
            OrderContentModel orderContentModel=MyApplication.getSelf().getMySubMitOrderModel();
            Message message=new Message();
            message.what=0;
            message.obj=orderContentModel;
            mHandler.sendMessage(message);
        }).start();
    }

    /**
     * Bound to the looper of the thread that creates this view model, since the no-argument
     * Handler constructor uses the current thread's looper. Message 0 prepares a submit and posts
     * 1 after a local save. Message 1 pushes and uploads files, and message 3 builds and sends a
     * pause.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                {//开始提交
                    OrderContentModel orderContentModel = (OrderContentModel) msg.obj;
                    // The order goes through MergeLocalUtiles.setFinish before its workOrder is
                    // attached, so the submitted work order carries whatever that call changed.
                    MyApplication.getSelf().nowChoseOrderContent = MergeLocalUtiles.setFinish(MyApplication.getSelf().nowChoseOrderContent);

                    orderContentModel.work_order = new OrderContentWorkOrder();
                    orderContentModel.work_order = MyApplication.getSelf().nowChoseOrderContent.workOrder;
                    orderContentModel.user_id = Constant.user_id;
                    orderContentModel.person_id = Constant.person_id;
                    // The first key equal to woBody.orderId supplies the routing id. If none
                    // matches or the value is empty, recommendControl's routing_control_id is
                    // used.
                    if (MyApplication.getSelf().mOfflineRoutingControlId != null) {
                        for (String key : MyApplication.getSelf().mOfflineRoutingControlId.keySet()) {
                            if (key.equals((orderContentModel.work_order.woBody.orderId))) {
                                orderContentModel.routing_control_id = MyApplication.getSelf().mOfflineRoutingControlId.get(key);
                                break;
                            }
                        }
                    }
                    if (TextUtils.isEmpty(orderContentModel.routing_control_id)) {
                        orderContentModel.routing_control_id = MyApplication.getSelf().recommendControl.routing_control_id;
                    }

                    if (orderContentModel.work_order.woExecRecord == null) {
                        orderContentModel.work_order.woExecRecord = new ArrayList<>();
                    }

                    // A resume is sent only when the order is paused and isReStart is set, and the
                    // flag is reset at once so the next submit is a normal one. Each pause entry
                    // with an empty endTime is closed with the current time and person, so its
                    // ending object must exist.
                    if ("1".equals(orderContentModel.work_order.woBody.pause_flag) && isReStart) {
                        isReStart = false;
                        orderContentModel.work_order.woBody.pause_flag = "0";
                        orderContentModel.operation_type = "2";

                        ArrayList<PauseRecordBean> pauseArrayList = orderContentModel.work_order.woBody.pause;
                        if (!CommonUtils.IsNull(pauseArrayList)) {
                            for (int i = 0; i < pauseArrayList.size(); i++) {
                                if (TextUtils.isEmpty(pauseArrayList.get(i).endTime)) {
                                    PauseRecordBean pause = pauseArrayList.get(i);
                                    pause.endTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
                                    pause.ending.person_id = Constant.person_id;
                                    pause.ending.person_name = Constant.person_name;
                                    pause.ending.head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
                                }
                            }
                        }
                    }

                    // Order matters: pending records are copied into the model before the order's
                    // offline list and the application's list are emptied. Reversing these lines
                    // would submit no records.
                    orderContentModel.work_order.woExecRecord.addAll((MyApplication.getSelf().getWoExecRecord()));
                    MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord = new ArrayList<>();
                    MyApplication.getSelf().clearExecRecord();

                    // The model is saved locally before message 1 is posted, so a copy exists even
                    // if the push then fails.
                    new Thread(() -> {
                        //把提交的订单保存到本地
                        MyApplication.getSelf().saveSubmitOrder(orderContentModel);

                        Message message = new Message();
                        message.what = 1;
                        message.obj = orderContentModel;
                        mHandler.sendMessage(message);

                    }).start();

                }
                break;
                case 1:
                {//真实开始提交
                    OrderContentModel orderContentModel = (OrderContentModel) msg.obj;

                    // Pushes the model. On success the returned workOrder is merged into the local
                    // order, or the local order is kept if the merge throws, and
                    // offlineExecRecordRemark is set to an empty list. The queued images and
                    // recordings are then copied, the view is told whether files follow, and both
                    // uploads start. Finally the page data is rebuilt and the page either reloads
                    // or dismisses.
                    PushOrder(orderContentModel, "appOrder", new InternetForDelegate() {
                        @Override
                        public void success(Object object) {
                            PushBean pushBean = (PushBean) object;
                            OrderContentItem orderContentItem = new OrderContentItem();
                            orderContentItem.workOrder = pushBean.workOrder;
                            OrderContentItem nowChoseOrder = MyApplication.getSelf().nowChoseOrderContent;
                            try {
                                MyApplication.getSelf().nowChoseOrderContent = MergeLocalUtiles.setOrder(nowChoseOrder, orderContentItem);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark=new ArrayList<>();
                            Log.e("GifHeaderParser", "OrderExecuteListViewModel: 数据刷新");
                            ArrayList<HashMap<String,Object>> allImages = new ArrayList<>();
                            allImages.addAll(MyApplication.getSelf().getImageList());
                            List<RecordBean> list = new ArrayList<>();
                            for (int i = 0; i < MyApplication.getSelf().getRecordList().size(); i++) {
                                list.add(MyApplication.getSelf().getRecordList().get(i));
                            }
                            try {
                                Log.e("GifHeaderParser", "allImages.size(): "+allImages.size() );
                                // Sends "无文件" when both queues are empty and "上传文件" otherwise.
                                // This reaches the view before the uploads start; "上传结束" comes
                                // later from the upload callback.
                                if(CommonUtils.IsNull(allImages) && CommonUtils.IsNull(list)){
                                    my_FaSheQi.SendDircetive("saveWorkOrder_success","无文件");
                                }else{
                                    my_FaSheQi.SendDircetive("saveWorkOrder_success","上传文件");
                                }
                                // The delegate is installed before UpImage and uploadRecord so
                                // their results reach it. Any upload failure sends
                                // saveWorkOrder_failure with no message.
                                MyApplication.getSelf().getMyInternetRequest(mActivity).setInternetForDelegate(new InternetForDelegate() {
                                    @Override
                                    public void success(Object object) {
                                        my_FaSheQi.SendDircetive("saveWorkOrder_success","上传结束");
                                    }

                                    @Override
                                    public void faile(Object object) {
                                        my_FaSheQi.SendDircetive("saveWorkOrder_failure",null);
                                    }

                                    @Override
                                    public void timeOut(Object object) {
                                        my_FaSheQi.SendDircetive("saveWorkOrder_failure",null);
                                    }

                                    @Override
                                    public void Error(Object object) {
                                        my_FaSheQi.SendDircetive("saveWorkOrder_failure",null);
                                    }
                                });
                                MyApplication.getSelf().getMyInternetRequest(mActivity).UpImage(allImages,true);
                                MyApplication.getSelf().getMyInternetRequest(mActivity).uploadRecord(list);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            initUIData(nowChoseIndex);

                            // With needFresh false and no pageBlock, neither a reload nor a
                            // dismiss happens here.
                            if(needFresh){
                                my_FaSheQi.SendDircetive("LoadList", null);
                            }else if(MyApplication.getSelf().pageBlock!=null){
                                MyApplication.getSelf().pageBlock.pageBackDelegate("dismiss","");
                            }
                            // clearSubMitOrder runs after addLocationOrder on the same thread, so
                            // the stored submit model is cleared only after the updated order is
                            // saved.
                            new Thread(() -> {
                                //把当前的订单保存到本地
                                MyApplication.getSelf().addLocationOrder();
                                MyApplication.getSelf().clearSubMitOrder();

                            }).start();
                        }



                        @Override
                        public void faile(Object object) {
                            // Shows the server message or a fixed text and dismisses pageBlock
                            // when present. The stored submit model is not cleared on failure.
                            my_FaSheQi.SendDircetive("saveWorkOrder_failure",object==null?"数据异常":object.toString());
                            if(MyApplication.getSelf().pageBlock!=null){
                                MyApplication.getSelf().pageBlock.pageBackDelegate("dismiss","");
                            }
                        }

                        @Override
                        public void timeOut(Object object) {
                            my_FaSheQi.SendDircetive("saveWorkOrder_failure","数据提交异常");
                            if(MyApplication.getSelf().pageBlock!=null){
                                MyApplication.getSelf().pageBlock.pageBackDelegate("dismiss","");
                            }
                        }

                        @Override
                        public void Error(Object object) {
                            my_FaSheQi.SendDircetive("saveWorkOrder_failure","数据提交异常");
                            if(MyApplication.getSelf().pageBlock!=null){
                                MyApplication.getSelf().pageBlock.pageBackDelegate("dismiss","");
                            }
                        }
                    });
                }
                break;
                case 3: {//暂停并提交
                    // msg.obj must be the map built by sendPause with keys "locationOrder" and
                    // "objectSign"; the cast is unchecked.
                    HashMap<String,Object> hashMap=(HashMap<String,Object>)msg.obj;
                    OrderContentItem locationOrder=(OrderContentItem)hashMap.get("locationOrder");
                    ObjectSign objectSign=(ObjectSign)hashMap.get("objectSign");

                    // One start time is taken for an object-level pause; the order-level branch
                    // formats its own.
                    Pause pause=new Pause();
                    pause.startTime=new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis()));
                    pause.applicant=new Applicant();
                    if(locationOrder!=null){
                        OrderContentModel orderContentModel = new OrderContentModel();
                        orderContentModel.orderId = locationOrder.workOrder.orderId;
                        // For an order with objects and a saved position, that object step gets
                        // pause_flag "1" and the Pause, and the model takes the offline user,
                        // person and project ids. objectSign must not be null on this path. For an
                        // order without objects, an order-level PauseRecordBean is appended, and
                        // both pause_flag and operation_type are set to "1". With objects but a -1
                        // position neither branch runs, yet the model is still saved and sent with
                        // only orderId.
                        if(orderHasObj(locationOrder) && objectSign.mCurrentPos_matter!=-1&& objectSign.mCurrentPos_obj!=-1){
                            locationOrder.workOrder.woBody.matters.get(objectSign.mCurrentPos_matter).matter_steps.get(objectSign.mCurrentPos_obj).pause_flag="1";
                            locationOrder.workOrder.woBody.matters.get(objectSign.mCurrentPos_matter).matter_steps.get(objectSign.mCurrentPos_obj).pause.add(pause);

                            OrderContentWorkOrder orderContentWorkOrder=locationOrder.workOrder;
                            orderContentModel.person_id = MyApplication.getSelf().mOfflinePersonId;
                            orderContentModel.user_id = MyApplication.getSelf().mOfflineUserId;
                            orderContentModel.project_id = orderContentWorkOrder.woBody.projectId;
                            if (MyApplication.getSelf().mOfflineRoutingControlId != null) {
                                for (String key : MyApplication.getSelf().mOfflineRoutingControlId.keySet()) {
                                    if (key.equals((orderContentWorkOrder.woBody.orderId))) {
                                        orderContentModel.routing_control_id = MyApplication.getSelf().mOfflineRoutingControlId.get(key);
                                        break;
                                    }
                                }
                            }

                            orderContentModel.recommend_control_code = "execute";
                            orderContentModel.work_order=orderContentWorkOrder;


                            // When the paused order is the one on screen, the change is mirrored
                            // into the in-memory current order, and the same Pause object is
                            // shared by both.
                            if(orderContentModel.orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId))
                            {
                                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(objectSign.mCurrentPos_matter).matter_steps.get(objectSign.mCurrentPos_obj).pause_flag="1";
                                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(objectSign.mCurrentPos_matter).matter_steps.get(objectSign.mCurrentPos_obj).pause.add(pause);
                            }
                            LogUtils.e("暂停工单对象："+locationOrder.workOrder.orderId);
                        }
                        else if(!orderHasObj(locationOrder))
                        {
                            PauseRecordBean pauseRecordBean=new PauseRecordBean();
                            pauseRecordBean.startTime=new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis()));
                            // applicant is not created here, so PauseRecordBean must supply it.
                            pauseRecordBean.applicant.person_id= Constant.person_id;
                            pauseRecordBean.applicant.person_name=Constant.person_name;
                            locationOrder.workOrder.woBody.pause.add(pauseRecordBean);


                            locationOrder.workOrder.woBody.pause_flag="1";

                            OrderContentWorkOrder orderContentWorkOrder=locationOrder.workOrder;
                            orderContentModel.operation_type = "1";
                            orderContentModel.work_order=orderContentWorkOrder;
                            orderContentModel.project_id = orderContentWorkOrder.woBody.projectId;
                            if (MyApplication.getSelf().mOfflineRoutingControlId != null) {
                                for (String key : MyApplication.getSelf().mOfflineRoutingControlId.keySet()) {
                                    if (key.equals((orderContentModel.work_order.woBody.orderId))) {
                                        orderContentModel.routing_control_id = MyApplication.getSelf().mOfflineRoutingControlId.get(key);
                                        break;
                                    }
                                }
                            }
                            orderContentModel.recommend_control_code = "execute";

                            if(orderContentModel.orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId))
                            {
                                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.pause.add(pauseRecordBean);

                                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.pause_flag="1";
                            }
                        }




                        new Thread(() -> {
                            // An order other than the current one is saved separately first; the
                            // current order and the model are saved in every case.
                            if(!locationOrder.workOrder.orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId))
                            {
                                //把暂停的订单保存到本地
                                MyApplication.getSelf().addLocationOrder(locationOrder);
                            }

                            MyApplication.getSelf().addLocationOrder();
                            //把提交的订单保存到本地
                            MyApplication.getSelf().saveSubmitOrder(orderContentModel);

                        }).start();

                        // Sent at once; the background saves above may still be running.
                        saveWorkOrderV2(orderContentModel);
                    }else {
                        // A missing offline order is only logged, and no pause is sent.
                        LogUtils.e("locationOrder是空的!!!!!!!!!!");
                    }
                }
                break;
            }
        }
    };

    /**
     * True when every step of the current matter, other than types 6, 7 and 1, is covered by
     * obj_finish on its matter_step, PeiEn_isEnd or step_finish. Steps without a type are skipped.
     * The inner break stops at the first open step, and the check after it ends the outer scan.
     * Example: an open type-3 step in an unfinished object gives false.
     */
    public Boolean isALLEnd(){
        Boolean isEnd=true;
        for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.size();i++){

            MatterSteps matterSteps=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(i);
           if(matterSteps.steps !=null){
               for(int j=0;j<matterSteps.steps.size();j++){
                   if(matterSteps.steps.get(j).step_type!=null){
                       if(!matterSteps.steps.get(j).step_type.equals("6") && !matterSteps.steps.get(j).step_type.equals("7") && !matterSteps.steps.get(j).step_type.equals("1")){
                           if(!matterSteps.obj_finish&&!matterSteps.steps.get(j).PeiEn_isEnd && !matterSteps.steps.get(j).step_finish){
                               isEnd= false;
                               break;
                           }
                       }
                   }

               }
           }
           if(!isEnd){
               break;
           }
        }
        return isEnd;
    }

    /**
     * Scans every matter and checks only step_finish, not PeiEn_isEnd. Once isEnd is false it
     * stays false; the break only leaves the innermost loop. A matter with null matter_steps
     * throws.
     */
    public Boolean isALLStepEnd(){
        Boolean isEnd=true;

        if(!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters)){
            for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.size();i++){
                for(int j=0;j<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.size();j++){
                    MatterSteps matterSteps=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j);
                    if(matterSteps.steps !=null){
                        for(int k=0;k<matterSteps.steps.size();k++){
                            if(!matterSteps.steps.get(k).step_finish){
                                isEnd=false;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return isEnd;
    }

    /**
     * Required steps of the current matter are types 3, 4, 6 and 7, plus type 5 when it has
     * pre_conform or confirm_result. Any required step with neither PeiEn_isEnd nor step_finish
     * makes the result false. isEnd2 is always false, so isEnd=isEnd2 just sets false. Example: a
     * pending type-5 step with both fields null does not count.
     */
    public Boolean isMustStepEnd(){
        Boolean isEnd=true;
        Boolean isEnd2=false;
        for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.size();i++){

            MatterSteps matterSteps=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(i);

            if(!CommonUtils.IsNull(matterSteps.steps)){
                for(int j=0;j<matterSteps.steps.size();j++){
                    MatterSteps2 matterSteps2=matterSteps.steps.get(j);

                    if(matterSteps2.step_type!=null) {

                        if(matterSteps2.step_type.equals("3") || matterSteps2.step_type.equals("4") || matterSteps2.step_type.equals("6")||matterSteps2.step_type.equals("7")) {
                            if (!matterSteps.steps.get(j).PeiEn_isEnd&&!matterSteps.steps.get(j).step_finish) {
                                isEnd=isEnd2;
                            }
                        }
                        else if(matterSteps2.step_type.equals("5")&&(matterSteps2.pre_conform!=null||matterSteps2.confirm_result!=null))
                        {
                            if (!matterSteps.steps.get(j).PeiEn_isEnd&&!matterSteps.steps.get(j).step_finish) {
                                isEnd=isEnd2;
                            }
                        }
                    }
                }
            }

            if(!isEnd){
                break;
            }
        }

        return isEnd;
    }

    /**
     * Searches all matters for steps of the given type. Any such step with neither PeiEn_isEnd nor
     * step_finish gives false, and the scan stops after that matter; no step of the type gives
     * true. Every step needs a step_type, since equals is called on it.
     */
    public Boolean isMatterMustStepEnd(String step_type){
        Boolean isEnd=true;
        Boolean isEnd2=false;

        if(!CommonUtils.IsNull(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters)){
            for(int i=0;i<MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.size();i++){
                Matters matters=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i);
                if(!CommonUtils.IsNull(matters.matter_steps)){
                    for(int j=0;j<matters.matter_steps.size();j++){
                        MatterSteps matterStep=matters.matter_steps.get(j);
                        if(!CommonUtils.IsNull(matterStep.steps)){
                            for(int k=0;k<matterStep.steps.size();k++){
                                MatterSteps2 matterSteps2=matterStep.steps.get(k);
                                if(matterSteps2.step_type.equals(step_type)){
                                    if (!matterSteps2.PeiEn_isEnd&&!matterSteps2.step_finish) {
                                        isEnd=isEnd2;
                                    }
                                }
                            }
                        }
                    }
                }
                if(!isEnd){
                    break;
                }
            }
        }
        return isEnd;
    }

    /**
     * Sends the user id, person id and the coordinates as given strings. On success the model is
     * passed on as "load_success"; a failure is ignored.
     */
    public void queryRecentProjectForUser(String lon,String lat) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("longitude", lon);
            jsonObject.put("latitude", lat);
        } catch (JSONException e) {
        }

        sendRequest(RetrofitFactory.getInstance().queryRecentProjectForUser(
                getRequestBody(jsonObject, 1)), new BaseObserver<UserProjectPersonsModel>(mActivity) {
            @Override
            protected void onSuccess(UserProjectPersonsModel jsonObject) {
                my_FaSheQi.SendDircetive("load_success", jsonObject);
            }

            @Override
            protected void onFailure(String msg) {
            }
        }, false);

    }

    //获取步骤的序数
    public int getStepNumber(String str1){
        // Returns the number before a single "-": "3-2" gives 3. "3", "3-" (split drops the
        // trailing empty part) and "3-2-1" give -1. A non-numeric first part such as "a-1" throws
        // NumberFormatException.
        int i=-1;
        if(!TextUtils.isEmpty(str1)){
            String[] str_yanshizhiliJ1 = str1.split("-");
            if(str_yanshizhiliJ1!=null&&str_yanshizhiliJ1.length==2)
            {
                i=Integer.parseInt(str_yanshizhiliJ1[0]);
            }
        }
        return i;
    }

    //判断是否所有的依赖步骤都完成了
    public Boolean isEnd(int StepSequence){
        // Sequence 1 has no predecessor and is always ready. Otherwise it looks for steps of the
        // current matter_step whose getStepNumber is StepSequence-1, and returns false if any of
        // them has neither PeiEn_isEnd nor step_finish. Example: for 3, "2-1" done with "2-2" open
        // gives false, and no "2-..." step at all gives true.
        Boolean isEnd=true;

        if(StepSequence==1){
            return isEnd;
        }
        ArrayList<MatterSteps2> matterStepsArrayList=MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(nowChoseMatterIndex).matter_steps.get(nowChoseIndex).steps;

        if(!CommonUtils.IsNull(matterStepsArrayList)){
            l1:
            for(int j=0;j<matterStepsArrayList.size();j++){
                MatterSteps2 matterSteps2ServerField=matterStepsArrayList.get(j);
                if(getStepNumber(matterSteps2ServerField.step_sequence) ==StepSequence-1){
                    if(!matterSteps2ServerField.PeiEn_isEnd&&!matterSteps2ServerField.step_finish) {
                        isEnd=false;
                        break l1;
                    }
                }
            }
        }

        return isEnd;
    }

    public void setObjPause(int mCurrentPos_matter,int mCurrentPos_obj){


        // Runs only when Constant.ObjectSign is on and the current order has no objects. The saved
        // sign is loaded into the activity, and then a pause is sent in one of three cases. With
        // no position and orderState "5": when there is no sign, the sign names another order, or
        // orderHasObj holds. With the position of an unfinished object: when the sign names
        // another object step or order. In any other case: only when no sign is saved.
        if(Constant.ObjectSign && !nowOrderHasObj()) {
            Gson gson = new Gson();
            // The key is "ObjectSign" followed by person_id, so each person keeps a single sign;
            // person "42" uses "ObjectSign42".
            String json2 = PreferencesUtility.getInstance(MyApplication.getContext()).getSomething("ObjectSign" + Constant.person_id);
            if (!TextUtils.isEmpty(json2))
            {
                activity.objectSign = gson.fromJson(json2, ObjectSign.class);
            } else {
                activity.objectSign = null;
            }

            if (mCurrentPos_matter == -1 && mCurrentPos_obj == -1 && "5".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderState)) {
                if (activity.objectSign == null||!activity.objectSign.order_id.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)||orderHasObj(MyApplication.getSelf().nowChoseOrderContent)) {
                    sendPause();
                }
            }
            else if(mCurrentPos_matter!=-1&&mCurrentPos_obj!=-1&&!MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).obj_finish)
            {
                if (activity.objectSign == null||!MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(mCurrentPos_matter).matter_steps.get(mCurrentPos_obj).obj_step_id.equals(activity.objectSign.obj_step_id)||!MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId.equals(activity.objectSign.order_id)) {
                    sendPause();
                }
            }
            else if(activity.objectSign==null)
            {
                sendPause();
            }
        }
    }
    /**
     * With a saved sign that names an order, that offline order is loaded asynchronously. Its
     * user, person, control code and routing id go into the application's offline fields that case
     * 3 reads. The order and the old sign are then posted as message 3, and a new sign for the
     * current order replaces the saved one. A sign with an empty order_id leads to neither branch.
     */
    private void sendPause(){
        if(activity.objectSign != null && !TextUtils.isEmpty(activity.objectSign.order_id)){

            GlobalVariables.getInstance().getOffLineOrderContent(activity.objectSign.order_id, new ModelInterface() {
                @Override
                public void sendModel(Object object) {

                    OrderContentItem locationOrder = (OrderContentItem) object;
                    if(locationOrder!=null){
                       MyApplication.getSelf().mOfflineUserId=locationOrder.user_id;
                       MyApplication.getSelf().mOfflinePersonId=locationOrder.person_id;
                       MyApplication.getSelf().mOfflineRecommendControlCode=locationOrder.recommend_control_code;
                       // mOfflineRoutingControlId must already exist. The routing id is stored
                       // under the loaded order's id, which is where case 0 and case 3 look it up.
                       MyApplication.getSelf().mOfflineRoutingControlId.put(locationOrder.workOrder.orderId,locationOrder.routing_control_id);
                    }

                    Message message=new Message();
                    message.what=3;
                    HashMap<String,Object> returnObject=new HashMap<>();
                    returnObject.put("locationOrder",locationOrder);
                    // The map takes the sign before activity.objectSign is replaced below, so the
                    // pause applies to the previous order's position, not the new one.
                    returnObject.put("objectSign",activity.objectSign);
                    message.obj=returnObject;
                    mHandler.sendMessage(message);

                    if(Constant.ObjectSign&&!nowOrderHasObj()) {
                        LogUtils.e("我存了");
                        Gson gson = new Gson();
                        activity.objectSign = new ObjectSign();
                        activity.objectSign.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId;
                        // The new sign has positions -1 and my_Step's step id. With -1 positions,
                        // a later case 3 for an order with objects pauses no object step.
                        activity.objectSign.mCurrentPos_matter = -1;
                        activity.objectSign.mCurrentPos_obj = -1;
                        activity.objectSign.obj_step_id = my_Step.step_id;
                        activity.objectSign.matter_id = "";
                        String json = gson.toJson(activity.objectSign);
                        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("ObjectSign" + Constant.person_id, json);
                    }
                }
            });
        }else if(activity.objectSign==null){
            LogUtils.e("我头一次存了");
            // First-time path: it only remembers the current order in preferences and sends no
            // pause message.
            Gson gson=new Gson();
            activity.objectSign = new ObjectSign();
            activity.objectSign.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.orderId;
            activity.objectSign.mCurrentPos_matter = -1;
            activity.objectSign.mCurrentPos_obj = -1;
            activity.objectSign.obj_step_id = my_Step.step_id;
            activity.objectSign.matter_id = "";
            String json=gson.toJson(activity.objectSign);
            PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("ObjectSign"+Constant.person_id,json);
        }
    }
}
