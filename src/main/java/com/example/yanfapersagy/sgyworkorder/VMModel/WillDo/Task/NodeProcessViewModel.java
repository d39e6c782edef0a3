/*
 * Filters lists of Audit_process records into two public lists. initApply appends records whose
 * audit_result is "3" to auditsApply and returns that same list. auditsApply is never cleared, so
 * repeated calls accumulate duplicates. findProcess clears audits and refills it with the records
 * belonging to the same submission as bean.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class NodeProcessViewModel extends Base_ViewModel {

    public NodeProcessViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    public List<Audit_process> audits = new ArrayList<>();
    public List<Audit_process> auditsApply = new ArrayList<>();

    public List<Audit_process> initApply(List<Audit_process> audit_process) {
        for (int i = 0; i < audit_process.size(); i++) {
            // The match is an exact string compare against "3". A null audit_result would throw
            // here.
            if (audit_process.get(i).audit_result.equals("3")) {
                auditsApply.add(audit_process.get(i));
            }
        }
        return auditsApply;
    }

    public void findProcess(List<Audit_process> list, Audit_process bean) {
        audits.clear();
        for (int i = 0; i < list.size(); i++) {
            // A record matches only when submitter name, submitter id and submit time all equal
            // bean's. A record with an empty or null submit_time never matches, even when bean's
            // submit_time is also empty.
            if (list.get(i).submitter_name.equals(bean.submitter_name)
                    && list.get(i).submitter_id.equals(bean.submitter_id)
                    && !TextUtils.isEmpty(list.get(i).submit_time)
                    && list.get(i).submit_time.equals(bean.submit_time)) {
                audits.add(list.get(i));
            }
        }
    }
}
