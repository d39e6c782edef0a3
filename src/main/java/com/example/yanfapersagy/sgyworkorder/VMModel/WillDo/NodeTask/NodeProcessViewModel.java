/*
 * Filters audit process records into two public lists: records whose audit_result is "3", and
 * records from one submitter at one submit time. Neither method sends a directive; callers read
 * auditsApply or audits directly.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.NodeTask;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核流程界面ViewModel
 */
public class NodeProcessViewModel extends Base_ViewModel {

  public List<Audit_process> audits = new ArrayList<>();
  public List<Audit_process> auditsApply = new ArrayList<>();

  public NodeProcessViewModel(BaseViewModelInterface father_faSheQi, FatherActivity mActivity) {
    super(father_faSheQi, mActivity);
  }

  //要求项提交记录
  public List<Audit_process> initApply(List<Audit_process> audit_process) {
    // Matches are appended to auditsApply, which is not cleared here, and that same list is
    // returned; audit_result must be non-null.
    for (int i = 0; i < audit_process.size(); i++) {
      if(audit_process.get(i).audit_result.equals("3")){
        auditsApply.add(audit_process.get(i));
      }
    }
    return auditsApply;
  }

  /**
   * Refills audits with records whose submitter_name, submitter_id and non-empty submit_time all
   * equal anAuditModel's; if anAuditModel.submit_time is empty or null, nothing matches.
   */
  public void findProcess(List<Audit_process> audit_process,Audit_process anAuditModel) {
    audits.clear();

    for (int i = 0; i < audit_process.size(); i++) {
      if(audit_process.get(i).submitter_name.equals(anAuditModel.submitter_name)
              &&audit_process.get(i).submitter_id.equals(anAuditModel.submitter_id)){
        if(!TextUtils.isEmpty(audit_process.get(i).submit_time)
                &&audit_process.get(i).submit_time.equals(anAuditModel.submit_time)){
          audits.add(audit_process.get(i));
        }
      }
    }
  }
}
