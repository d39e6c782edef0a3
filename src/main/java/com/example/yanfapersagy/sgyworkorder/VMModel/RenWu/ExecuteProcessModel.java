/*
 * Turns the execution records of the order currently selected in MyApplication into list rows.
 * Each row holds a JiLuCellModel with a friendly time, the operator, the record text and, for most
 * records, media. The constructor runs initUIData at once, so data_Array is filled as soon as the
 * model exists. Image taps in any row are forwarded to the view as an "imageClick" directive
 * through my_FaSheQi.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.text.TextUtils;
import android.util.Log;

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

public class ExecuteProcessModel extends Base_ViewModel {
    public ExecuteProcessModel(BaseViewModelInterface mSuper, FatherActivity activity) {
        super(mSuper, activity);
        // Because this runs inside the constructor, the current order and its workOrder must
        // already be set in MyApplication before the model is created.
        initUIData();
    }

    public void initUIData() {
        data_Array.clear();
        // With no record list, data_Array stays empty and no directive is sent.
        if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord == null) {
            return;
        }
        for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.size(); i++) {
            // Only records whose operateType is "2" become rows; all others are skipped.
            // operateType must be non-null, or equals throws.
            if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.get(i).operateType.equals("2")) {
                OrderContentWoExecRecord mRecord = MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.get(i);
                // contains matches a substring, so a data_type of "3" or "13" both take this
                // branch. That branch gives a "cell2" text row with no media.
                if (mRecord.data_type.contains("3")) {
                    JiLuCellModel mModel = new JiLuCellModel();

                    // The format is set just before each friendly_time call, because TimeUtils
                    // parses operateTime with the format set last; operateTime must be a 14-digit
                    // yyyyMMddHHmmss string.
                    TimeUtils.setFormat("yyyyMMddHHmmss");
                    // A blank record text is shown as "--" rather than an empty line.
                    JiLuCellModel mCell = mModel.setTimeString(TimeUtils.friendly_time(mRecord.operateTime)).setUserName(mRecord.operatorName).setUserIconUrl(mRecord.operator_head_portrait).setRecord(TextUtils.isEmpty(mRecord.record) ? "--" : mRecord.record);
                    mCell.step_sequence = mRecord.step_sequence;
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(mCell).set_Parameter(new AbsCellDelegate() {
                        @Override
                        public void cellClickFunction(String cell_Command, Object mObj) {
                            // Only "imageClick" commands reach the view; any other command from
                            // the cell is dropped.
                            if (cell_Command.equals("imageClick")) {
                                my_FaSheQi.SendDircetive(cell_Command, mObj);
                            }
                        }
                    }).set_Is_Select(true));
                } else {
                    JiLuCellModel mModel = new JiLuCellModel();

                    TimeUtils.setFormat("yyyyMMddHHmmss");
                    JiLuCellModel mCell = mModel.setTimeString(TimeUtils.friendly_time(mRecord.operateTime)).setUserName(mRecord.operatorName).setUserIconUrl(mRecord.operator_head_portrait).setRecord(TextUtils.isEmpty(mRecord.record) ? "--" : mRecord.record);
                    Log.e("tag", "record=" + mCell.record);
                    mCell.step_sequence = mRecord.step_sequence;
                    // The media row also carries isNeed, which the text row does not.
                    mCell.isNeed = mRecord.isNeed;
                    NineGridTestModel mSecondModel = new NineGridTestModel();
                    if (mRecord.photos != null && mRecord.photos.size() != 0) {
                        // With one photo, that photo is shown. With several, the last one in the
                        // list is shown, because every record reaching here has operateType "2".
                        // The image path is joined onto API.IP.ServerImageDown.
                        if (mRecord.photos.size() == 1) {
                            mCell.setUserOneImage(API.IP.ServerImageDown + mRecord.photos.get(0));
                        } else if (mRecord.operateType.equals("2")) {
                            mCell.setUserOneImage(API.IP.ServerImageDown + mRecord.photos.get(mRecord.photos.size() - 1));
                        } else {
                            for (int j = 0; j < mRecord.photos.size(); j++) {
                                mSecondModel.urlList.add(mRecord.photos.get(j));
                            }
                        }
                    }
                    // sounds and pic_descs are copied even when there are no photos, and both
                    // lists must be non-null for addAll.
                    mSecondModel.recordBeans.addAll(mRecord.sounds);
                    mSecondModel.pictureBeans.addAll(mRecord.pic_descs);
                    mCell.setUserGridTestModel(mSecondModel);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(mCell).set_Parameter(new AbsCellDelegate() {
                        @Override
                        public void cellClickFunction(String cell_Command, Object mObj) {
                            if (cell_Command.equals("imageClick")) {
                                my_FaSheQi.SendDircetive(cell_Command, mObj);
                            }
                        }
                    }).set_Is_Select(true));
                }

                // This check runs after each added row, so only the first row added is marked
                // isFirst. Later rows make the size larger than one.
                if (data_Array.size() == 1) {
                    ((JiLuCellModel) data_Array.get(0).cell_Value).isFirst = true;
                }

            }
        }
    }

}
