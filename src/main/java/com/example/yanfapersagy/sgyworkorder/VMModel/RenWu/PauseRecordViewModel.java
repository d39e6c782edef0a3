/*
 * Turns a list of pause records into display cells: a total-duration cell, a count cell, a "cell3"
 * cell when there are records, then one "cell2" detail row per record. initData first removes null
 * entries from the caller's list in place, so the count, numbering and per-row lookups all use the
 * cleaned list. getTimeMoment supplies the total and only sums records that have both a start and
 * an end time. When no records are left after cleaning, the view gets the "no_data" directive
 * instead of the "cell3" cell.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.PauseRecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class PauseRecordViewModel extends Base_ViewModel{
    public PauseRecordViewModel(BaseViewModelInterface viewModelInterface, FatherActivity activity){
        super(viewModelInterface,activity);
    }
    /**
     * Appends to data_Array without clearing it, so a second call adds every cell again. Times are
     * expected as yyyyMMddHHmmss strings, the pattern used below for both parsing and formatting.
     */
    public void initData(ArrayList<PauseRecordBean> pauseRecordBeans) {
        // 去除异常数据
        if (!CommonUtils.IsNull(pauseRecordBeans)) {
            // Decrementing i after a removal rechecks the slot that the next element shifted into.
            // Without it, the second of two adjacent null entries would be skipped and left in the
            // list.
            for (int i = 0; i < pauseRecordBeans.size(); i++) {
                if (CommonUtils.IsNull(pauseRecordBeans.get(i))) {
                    pauseRecordBeans.remove(i);
                    i--;
                }
            }
        }
        // 顶部第一个cell
        HashMap hashMap1 = new HashMap();
        hashMap1.put("title", "暂停总时长");
        hashMap1.put("content", getTimeMoment(pauseRecordBeans));
        hashMap1.put("needBottomLine", "1");
        data_Array.add(new Universal_Cell_Class().set_Cell_Value(hashMap1).set_Cell_Type("cell1"));
        // 顶部第二个cell
        HashMap hashMap2 = new HashMap();
        hashMap2.put("title", "暂停总次数");
        // Counts records after null removal, including pauses that are still in progress.
        hashMap2.put("content", "" + pauseRecordBeans.size() + "次");
        hashMap2.put("needBottomLine", "0");
        data_Array.add(new Universal_Cell_Class().set_Cell_Value(hashMap2).set_Cell_Type("cell1"));
        if (!CommonUtils.IsNull(pauseRecordBeans)) {
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3"));
        } else {
            my_FaSheQi.SendDircetive("no_data", null);
        }

        // 内容item
        for (int i = 0; i < pauseRecordBeans.size(); i++) {
            HashMap hashMap = new HashMap();
            hashMap.put("title", "第" + (i + 1) + "次");
            // A record without an end time is an ongoing pause, so it shows the in-progress label
            // instead of a duration.
            if (!TextUtils.isEmpty(pauseRecordBeans.get(i).endTime)) {
                String dateOne = CommonUtils.getTimeMoment(pauseRecordBeans.get(i).startTime, pauseRecordBeans.get(i).endTime);
                if (TextUtils.isEmpty(dateOne)) {
                    dateOne = "0秒";
                }
                // Both times are yyyyMMddHHmmss digit strings, so comparing them as longs follows
                // chronological order. An end earlier than its start gives a positive difference,
                // and the row then shows zero seconds instead of the computed span.
                if (Long.parseLong(pauseRecordBeans.get(i).startTime) - Long.parseLong(pauseRecordBeans.get(i).endTime) <= 0) {
                    hashMap.put("content", dateOne);
                } else {
                    hashMap.put("content", "0秒");
                }
            } else {
                hashMap.put("content", "暂停中");
            }
            StringBuffer buffer = new StringBuffer();
            buffer.append("");
            // start_time and end_time are set only when the raw value is non-empty. The
            // fourteen-digit yyyyMMddHHmmss value is reformatted into yyyy.MM.dd HH:mm:ss form.
            if (!TextUtils.isEmpty(pauseRecordBeans.get(i).startTime)) {
                hashMap.put("start_time", buffer.append(CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm:ss", pauseRecordBeans.get(i).startTime)).toString());
            }

            hashMap.put("start_person", pauseRecordBeans.get(i).applicant.person_name);
            StringBuffer buffer2 = new StringBuffer();
            buffer2.append("");
            if (!TextUtils.isEmpty(pauseRecordBeans.get(i).endTime)) {
                hashMap.put("end_time", buffer2.append(CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm:ss", pauseRecordBeans.get(i).endTime)).toString());
            }

            hashMap.put("end_person", pauseRecordBeans.get(i).ending.person_name);
            // Every row except the last gets a bottom separator line.
            hashMap.put("needBottomLine", i == pauseRecordBeans.size() - 1 ? "0" : "1");
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(hashMap).set_Cell_Type("cell2"));
        }
    }
    /**
     * Sums end minus start over records that have both times, so pauses still in progress add
     * nothing. If the formatted result is empty, it becomes zero seconds when at least one
     * finished record exists and "--" when none does. An all-ongoing list therefore shows as
     * unknown rather than zero.
     */
    private String getTimeMoment(ArrayList<PauseRecordBean> pauseRecordBeans) {
        boolean hasFinishedRecord = false;
        long totalTime = 0;
        for (int i = 0; i < pauseRecordBeans.size(); i++) {
            if (pauseRecordBeans.get(i) != null && !TextUtils.isEmpty(pauseRecordBeans.get(i).startTime) && !TextUtils.isEmpty(pauseRecordBeans.get(i).endTime)) {
                String start = pauseRecordBeans.get(i).startTime;
                String end = pauseRecordBeans.get(i).endTime;

                long dateStart = CommonUtils.dateToMillisecond("yyyyMMddHHmmss",start);
                long dateEnd = CommonUtils.dateToMillisecond("yyyyMMddHHmmss",end);
                totalTime = totalTime + dateEnd - dateStart;
                hasFinishedRecord = true;
            }

        }
        String dateOne = CommonUtils.secondToTimeDHMS(totalTime);
        if (TextUtils.isEmpty(dateOne)) {
            if (hasFinishedRecord) {
                dateOne = "0秒";
            } else {
                dateOne = "--";
            }
        }

        return dateOne;
    }

}
