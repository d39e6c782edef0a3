/*
 * Builds the display cells for one exception point from an ExceptionMessagePointBean. initData
 * appends, in order, a header cell, a content cell, a bare cell6 cell, an optional cell4 title and
 * one cell5 per remark to the inherited data_Array. The content cell's "exception" text is built
 * from the first info point's value, unit and abnormal lists. initData never clears data_Array, so
 * calling it twice duplicates the cells. Every read goes through info_points.get(0), and any
 * exception is caught and printed, which keeps only the cells added before the failure.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ExceptionMessagePointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.RemarkBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EventExceptionInfoViewModel extends Base_ViewModel {
    public EventExceptionInfoViewModel(BaseViewModelInterface my_FaSheQi, FatherActivity mActivity) {
        super(my_FaSheQi, mActivity);
    }

    public void initData(ExceptionMessagePointBean mBean) {
        try {
            //添加表头
            Map<String,Object> exceptionTitle = new HashMap<>();
            // The name and code are joined with no separator, so name "Pump" and code "P01" give
            // "@PumpP01".
            exceptionTitle.put("obj_name","@"+mBean.obj_msg.obj_name+mBean.obj_msg.obj_code);
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(exceptionTitle).set_Cell_Type("cell1"));
            //添加详细内容
            Map<String,Object> exceptionContent = new HashMap<>();
            StringBuffer buffer = new StringBuffer();
            buffer.append("信息点值：");
            // A non-empty single value wins over the values list. The list is used only when value
            // is empty, with each element followed by a space, so [3, 5] gives "3 5 ". If both are
            // empty the text is "--". The unit is added once, after whichever branch ran.
            if(!TextUtils.isEmpty(mBean.obj_msg.info_points.get(0).value)){//只有一个值
                buffer.append(mBean.obj_msg.info_points.get(0).value);
            }else if(!CommonUtils.IsNull(mBean.obj_msg.info_points.get(0).values)){//多个值 数组中
                for(int i = 0;i<mBean.obj_msg.info_points.get(0).values.size();i++){
                    buffer.append(mBean.obj_msg.info_points.get(0).values.get(i)+ " ");
                }
            }else{
                buffer.append("--");
            }
            if(!TextUtils.isEmpty(mBean.obj_msg.info_points.get(0).unit)){//单位

                buffer.append(mBean.obj_msg.info_points.get(0).unit);
            }

            // The abnormal part lists wrongs first, then wrong_ranges. Inside each list, entries
            // are joined with "、".
            buffer.append("\n异常范围：");

            if(!CommonUtils.IsNull(mBean.obj_msg.info_points.get(0).wrongs)){
                // Each single abnormal value carries the unit, so wrongs [0, 100] with unit "V"
                // give "0V、100V".
                for (int i = 0;i<mBean.obj_msg.info_points.get(0).wrongs.size();i++){
                    buffer.append(mBean.obj_msg.info_points.get(0).wrongs.get(i));
                    if(!TextUtils.isEmpty(mBean.obj_msg.info_points.get(0).unit)){//单位
                        buffer.append(mBean.obj_msg.info_points.get(0).unit);
                    }
                    if(i!=mBean.obj_msg.info_points.get(0).wrongs.size()-1){
                        buffer.append("、");
                    }
                }
            }

            if(!CommonUtils.IsNull(mBean.obj_msg.info_points.get(0).wrong_ranges)){
                for(int i = 0;i<mBean.obj_msg.info_points.get(0).wrong_ranges.size();i++){
                    // A "range" entry is read as a list of strings, and its first two elements
                    // become the lower and upper bound, so ["10","20"] with unit "V" gives
                    // "10V~20V". A list with fewer than two elements throws at get(1), and the
                    // outer catch then drops every later cell.
                    if("range".equals(mBean.obj_msg.info_points.get(0).wrong_ranges.get(i).type)){
                        @SuppressWarnings("unchecked") ArrayList<String> values = (ArrayList<String>) mBean.obj_msg.info_points.get(0).wrong_ranges.get(i).values;
                        if(!CommonUtils.IsNull(values)){
                            buffer.append(values.get(0));
                            if(!TextUtils.isEmpty(mBean.obj_msg.info_points.get(0).unit)){//单位
                                buffer.append(mBean.obj_msg.info_points.get(0).unit);
                            }
                            buffer.append("~");
                            buffer.append(values.get(1));
                            if(!TextUtils.isEmpty(mBean.obj_msg.info_points.get(0).unit)){//单位
                                buffer.append(mBean.obj_msg.info_points.get(0).unit);
                            }
                        }
                    }else{
                        // Any other type is written as a comparison symbol followed by the values'
                        // toString, so type "gt" with a list holding 30 gives ">[30]".
                        // Unrecognised types get no symbol.
                        buffer.append(getWrongRangesType(mBean.obj_msg.info_points.get(0).wrong_ranges.get(i).type));
                        buffer.append(mBean.obj_msg.info_points.get(0).wrong_ranges.get(i).values.toString());
                        if(!TextUtils.isEmpty(mBean.obj_msg.info_points.get(0).unit)){//单位
                            buffer.append(mBean.obj_msg.info_points.get(0).unit);
                        }
                    }

                    if(i!=mBean.obj_msg.info_points.get(0).wrong_ranges.size()-1){
                        buffer.append("、");
                    }
                }
            }

            // "--" appears only when CommonUtils.IsNull holds for both wrongs and wrong_ranges.
            if(CommonUtils.IsNull(mBean.obj_msg.info_points.get(0).wrongs)&&CommonUtils.IsNull(mBean.obj_msg.info_points.get(0).wrong_ranges)){
                buffer.append("--");
            }

            exceptionContent.put("content_title","标准作业操作内容");
            exceptionContent.put("content_details",mBean.obj_msg.info_points.get(0).description);
            exceptionContent.put("content_item",mBean.obj_msg.info_points.get(0).name);
            exceptionContent.put("exception",buffer.toString());
            // The cell3 cell carries the fixed title, the info point's description and name, and
            // the assembled text.
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(exceptionContent).set_Cell_Type("cell3"));
            //顶部标题
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6"));
            //异常说明
            if(!CommonUtils.IsNull(mBean.obj_msg.info_points.get(0).remark)){
                Map<String,Object> titleMap = new HashMap<>();
                titleMap.put("title","异常说明");
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(titleMap).set_Cell_Type("cell4"));
            }
            for(int i = 0;i<mBean.obj_msg.info_points.get(0).remark.size();i++){
                RemarkBean remarkBean = mBean.obj_msg.info_points.get(0).remark.get(i);
                // Each RemarkBean becomes its own cell5, in list order.
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(remarkBean).set_Cell_Type("cell5"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Switching on a String throws NullPointerException for a null type. Unknown codes return "",
     * which leaves the values without a symbol.
     */
    private String getWrongRangesType(String type) {
        switch (type){
            case "gt"://大于
                return ">";
            case "gte"://大于等于
                return ">=";
            case "lt"://小于
                return "<";
            case "lte":
                return "<=";
            default:
                return "";
        }
    }
}
