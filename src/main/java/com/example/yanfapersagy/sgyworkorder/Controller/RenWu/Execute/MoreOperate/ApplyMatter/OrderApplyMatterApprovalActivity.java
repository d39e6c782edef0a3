/*
 * Reuses OrderApplyMatterExamimeActivity as it is and only sets the inherited approval flag to
 * true in an instance initializer, which runs before any lifecycle method. launch() packs six
 * extras under fixed string keys and starts this subclass.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyMatter;

import android.content.Context;
import android.content.Intent;

/**
 * 审批申请事项：与审核页同一表单，意见提示、下控名称与提交状态（3 同意 / 4 不同意）为审批的。
 */
public class OrderApplyMatterApprovalActivity extends OrderApplyMatterExamimeActivity {
    {
        approval = true;
    }

    /** 参数同 OrderApplyMatterExamimeActivity.launch */
    public static void launch(Context activity, boolean isFromInfo, String state, String introduce, String orderId, String recommend_control_code, String routing_control_id, boolean isJPush) {
        Intent intent = new Intent(activity, OrderApplyMatterApprovalActivity.class);
        // When isJPush is true, NEW_TASK lets a Context that is not an Activity start the screen,
        // and CLEAR_TOP closes any screens above an existing instance in the task.
        if (isJPush)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("state", state);
        intent.putExtra("introduce", introduce);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isFromInfo", isFromInfo);
        intent.putExtra("recommend_control_code", recommend_control_code);
        intent.putExtra("routing_control_id", routing_control_id);
        activity.startActivity(intent);
    }
}
