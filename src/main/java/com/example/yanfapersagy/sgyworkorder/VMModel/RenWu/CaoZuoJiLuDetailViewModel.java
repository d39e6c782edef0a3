/*
 * Builds the cell list for the operation-record detail screen from the woExecRecord list of the
 * current order held in MyApplication. The constructor calls initUIData, so data_Array is filled
 * as soon as the view model exists. Records whose data_type contains "3" become "cell2" cells that
 * carry step results, and their clicks are ignored. All other records become "cell1" cells with
 * photos, and only their "imageClick" events are forwarded through my_FaSheQi.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CellModel.JiLuCellModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.TimeUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.JiuGongGeView.NineGridTestModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

public class CaoZuoJiLuDetailViewModel extends Base_ViewModel {

    public CaoZuoJiLuDetailViewModel(BaseViewModelInterface delegate, FatherActivity mActivity) {
        super(delegate, mActivity);
        initUIData();
    }

    /**
     * @description 得到相应的数据源Universal_Cell_Class类型的，在获得list之前，
     * 先把之前保存的list清空
     */
    public void initUIData() {
        data_Array.clear();
        // A null record list leaves data_Array empty after the clear above.
        if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord != null) {
            for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.size(); i++) {
                OrderContentWoExecRecord record = MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.get(i);
                // contains matches a "3" anywhere in data_type, so "3" and "13" both take this
                // branch.
                if (record.data_type.contains("3")) {
                    JiLuCellModel jiLuCellModel = new JiLuCellModel();
                    // The format is set on TimeUtils before each conversion, so operateTime is
                    // read as yyyyMMddHHmmss when it is turned into friendly text.
                    TimeUtils.setFormat("yyyyMMddHHmmss");
                    JiLuCellModel cell2 = jiLuCellModel.setTimeString(TimeUtils.friendly_time(record.operateTime))
                            .setUserName(record.operatorName)
                            .setUserIconUrl(record.operator_head_portrait);

                    // operateType "2" shows the content bare, and every other type gets the remark
                    // prefix. Empty content becomes "--" in both cases.
                    if (record.operateType.equals("2")) {
                        cell2 = cell2.setUserContent(TextUtils.isEmpty(record.content) ? "--" : record.content);
                    } else {
                        cell2 = cell2.setUserContent("备注：" + (TextUtils.isEmpty(record.content) ? "--" : record.content));

                    }
                    cell2.step_sequence = record.step_sequence;
                    // Only cell2 cells carry confirm_result. cell1 cells get step_sequence and
                    // isNeed alone.
                    cell2.confirm_result = record.confirm_result;
                    cell2.isNeed = record.isNeed;
                    Universal_Cell_Class child = new Universal_Cell_Class()
                            .set_Cell_Type("cell2")
                            .set_Cell_Value(cell2)
                            .set_Parameter(new AbsCellDelegate() {
                                @Override
                                public void cellClickFunction(String functionName, Object cellItem) {

                                }
                            })
                            .set_Is_Select(true);
                    data_Array.add(child);
                } else {
                    JiLuCellModel jiLuCellModel = new JiLuCellModel();
                    TimeUtils.setFormat("yyyyMMddHHmmss");
                    jiLuCellModel = jiLuCellModel.setTimeString(TimeUtils.friendly_time(record.operateTime))
                            .setUserName(record.operatorName)
                            .setUserIconUrl(record.operator_head_portrait);

                    if (record.operateType.equals("2")) {
                        jiLuCellModel = jiLuCellModel.setUserContent(TextUtils.isEmpty(record.content) ? "--" : record.content);
                    } else {
                        jiLuCellModel = jiLuCellModel.setUserContent("备注：" + (TextUtils.isEmpty(record.content) ? "--" : record.content));

                    }

                    jiLuCellModel.step_sequence = record.step_sequence;
                    jiLuCellModel.isNeed = record.isNeed;

                    // A record with no photos gets no image at all.
                    if (record.photos == null || record.photos.size() == 0) {


                    } else {
                        // A single photo is shown as one image, prefixed with
                        // API.IP.ServerImageDown.
                        if (record.photos.size() == 1) {
                            jiLuCellModel.setUserOneImage(API.IP.ServerImageDown + record.photos.get(0));
                        } else {
                            // With several photos, type "2" shows only the last one, for example
                            // photos.get(2) of three. Other types pass every path to the grid
                            // without the server prefix.
                            if (record.operateType.equals("2")) {
                                jiLuCellModel.setUserOneImage(API.IP.ServerImageDown + record.photos.get(record.photos.size() - 1));
                            } else {
                                NineGridTestModel nineGridTestModel = new NineGridTestModel();
                                for (int n = 0; n < record.photos.size(); n++) {
                                    nineGridTestModel.urlList.add(record.photos.get(n));
                                }
                                jiLuCellModel.setUserGridTestModel(nineGridTestModel);
                            }
                        }
                    }


                    Universal_Cell_Class child = new Universal_Cell_Class()
                            .set_Cell_Type("cell1")
                            .set_Cell_Value(jiLuCellModel)
                            .set_Parameter(new AbsCellDelegate() {
                                @Override
                                public void cellClickFunction(String functionName, Object cellItem) {

                                    // Only "imageClick" is forwarded, with the clicked cell item;
                                    // other function names are ignored.
                                    if (functionName.equals("imageClick")) {
                                        CaoZuoJiLuDetailViewModel.this.my_FaSheQi.SendDircetive(functionName, cellItem);
                                    }
                                }
                            })
                            .set_Is_Select(true);
                    data_Array.add(child);
                }

            }
        }

    }


}
