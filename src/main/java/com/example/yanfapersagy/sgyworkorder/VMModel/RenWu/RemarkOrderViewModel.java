/*
 * Builds the reply and feedback list for the work order currently selected in the application
 * singleton, and lets the screen fetch problem types. The constructor stores a type filter and
 * immediately rebuilds data_Array. Offline remarks are added first and server execution records
 * second, and each list is walked from its end to its start. A server record is dropped when an
 * offline remark shares its step_id, so the local reply takes its place. Image taps in any cell,
 * and the problem-type response, reach the view only as directives sent through my_FaSheQi.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.graphics.Bitmap;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryProblemTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.RequestQueryProblemTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RemarkOrderModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.JiuGongGeView.NineGridTestModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class RemarkOrderViewModel extends Base_ViewModel {


    /**
     * Filter chosen at construction. 0 keeps only operateType "1" records, 1 keeps only "4"
     * records, and any other value keeps every record.
     */
    private int mType;

    public RemarkOrderViewModel(BaseViewModelInterface viewModelInterface, FatherActivity activity,int stype) {
        super(viewModelInterface, activity);

        this.mType=stype;
        // Runs during construction, so the list is ready before the caller receives the object.
        InitUIData();

    }

    public ArrayList<Bitmap> pageChoseImageList=new ArrayList<>();///< 页面上选中的图片
    public String editContent = "";
   public void InitUIData()
   {
       // Clearing first makes a repeated call replace the list instead of appending duplicates.
       data_Array.clear();
       if (MyApplication.getSelf().nowChoseOrderContent!=null && MyApplication.getSelf().nowChoseOrderContent!=null
               && MyApplication.getSelf().nowChoseOrderContent.workOrder!=null) {

       // 工单回复
       if (MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark!=null) {
           // Walking backwards puts the last stored remark at the top of the list.
           for (int i = MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark.size()-1; i >=0; i--) {

               OrderContentWoExecRecord one = MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark.get(i);

               if (mType==0 && !one.operateType.equals("1")) continue;
               if (mType==1 && !one.operateType.equals("4")) continue;
               RemarkOrderModel oneRemark = new RemarkOrderModel()
                       .setName(one.operatorName)
                       .setTime(one.operateTime)
                       .setContent(one.content)
                       .setType(one.operateType);

               // Only type "4" records copy a problem type onto the model.
               if (one.operateType.equals("4")) {
                   oneRemark.problemType=one.problemType;
                   }


               NineGridTestModel nineGrid = new NineGridTestModel();
               // Locally captured remarks use their file paths. The URL list is filled only when
               // there are no paths, so one grid never mixes both sources.
               if (one.path_list!=null && one.path_list.size()!=0) {
                   // 本地数据
                   nineGrid.path_list.addAll(one.path_list);
               }else {
                   // 网上数据
                   if (one.photos != null) {
                       for (int j = 0; j < one.photos.size(); j++) {
                           nineGrid.urlList.add(one.photos.get(j));
                       }
                   }
               }

               nineGrid.recordBeans.addAll(one.sounds);
               nineGrid.video = one.video;
               nineGrid.pictureBeans.addAll(one.pic_descs);
               oneRemark.setNineGridTestModel(nineGrid);
               // The cell forwards only the imagePathClick and imageUrlClick callbacks to the
               // view, as directives with the same name. Any other function name is ignored.
               data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(oneRemark).set_Parameter(new AbsCellDelegate() {
                   @Override
                   public void cellClickFunction(String functionName, Object parameter) {
                       if (functionName.equals("imagePathClick")) {
                           my_FaSheQi.SendDircetive(functionName, parameter);
                       }
                       if (functionName.equals("imageUrlClick")) {
                           my_FaSheQi.SendDircetive(functionName, parameter);
                       }
                   }
               }).set_Is_Select(true));
           }
       }


       // 执行反馈记录
       if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord!=null) {
           for (int i = MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.size() - 1; i >= 0; i--) {
               OrderContentWoExecRecord one = MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.get(i);


               // 已有同一步骤的本地回复时跳过
               boolean hasOfflineRecord = false;
               if (MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark!=null) {
                   for (int j = MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark.size() - 1; j >= 0; j--) {
                       // Example: a server record for step S and an offline remark for step S
                       // leave only the offline version, which was already added above. Each
                       // server record rescans the whole offline list.
                       if (one.step_id.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark.get(j).step_id)) {
                           hasOfflineRecord = true;
                           break;
                       }
                   }
               }

               if (hasOfflineRecord == true) {
                   continue;
               }
               // Same type filter as for offline remarks, applied after the step_id check.
               if (mType==0 && !one.operateType.equals("1")) continue;

               if (mType==1 && one.operateType.equals("4") == false) continue;
               RemarkOrderModel oneRemark = new RemarkOrderModel()
                       .setName(one.operatorName)
                       .setTime(one.operateTime)
                       .setContent(one.content)
                       .setType(one.operateType);
               if (one.operateType.equals("4")) {
                   oneRemark.problemType=one.problemType;
                   }


               NineGridTestModel nineGrid = new NineGridTestModel();
               // Server records carry no local paths, so every photo goes into urlList.
               for (int j=0;j<one.photos.size();j++) {

                   nineGrid.urlList.add(one.photos.get(j));
               }

               nineGrid.recordBeans.addAll(one.sounds);
               nineGrid.pictureBeans.addAll(one.pic_descs);
               nineGrid.video = one.video;
               oneRemark.setNineGridTestModel(nineGrid);
               data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(oneRemark).set_Parameter(new AbsCellDelegate() {
                   @Override
                   public void cellClickFunction(String functionName, Object parameter) {
                       if (functionName.equals("imagePathClick")) {
                           my_FaSheQi.SendDircetive(functionName, parameter);
                       }
                       if (functionName.equals("imageUrlClick")) {
                           my_FaSheQi.SendDircetive(functionName, parameter);
                       }
                   }
               }).set_Is_Select(true));
           }
       }

       }

       String temp_String="";
       temp_String+="size=";
       temp_String=temp_String+data_Array.size();
       // Logs the number of cells built, which is zero when no order is selected.
       Log.e("tag",temp_String);

   }




    /**
     * Posts an empty query bean, encoded by getRequestBody with argument 1, to the problem-type
     * endpoint. On success the whole list goes to the view under "load_success". No failure
     * handling is added here beyond what BaseObserver provides.
     */
    public void sendRequest_queryProblemTypeByExecutiveFeedback(){
        RequestQueryProblemTypeBean requestQueryProblemTypeBean=new RequestQueryProblemTypeBean();

        sendRequest(RetrofitFactory.getInstance().queryProblemTypeByExecutiveFeedback(getRequestBody(requestQueryProblemTypeBean,1)),new BaseObserver<List<QueryProblemTypeBean>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryProblemTypeBean> queryCheckDetailsBeans) {
                my_FaSheQi.SendDircetive("load_success",queryCheckDetailsBeans);
            }

        },true);
    }




}
