/*
 * Confirmation dialog for batch selection on a CaoZuoLiuChengPage. Rejecting only closes it, while
 * approving closes it, asks the page's view model to batch-choose, clears the page's flag and
 * switches the batch-choose text to a recoloured, disabled state.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;

class BatchChooseDialog extends MyDialogView {
    final CaoZuoLiuChengPage page;

    BatchChooseDialog(CaoZuoLiuChengPage page, Context context) {
        super(context);
        this.page = page;
    }
    @Override
    protected void onRejectClick() {
        this.dismiss();
    }

    @Override
    protected void onApproveClick() {
        this.dismiss();
        page.my_ViewModel.batchChoose();
        page.canClickBatchChoose = false;
        page.batchChooseTv.setTextColor(page.getResources().getColor(R.color.blue_332F48B7));
        page.batchChooseTv.setEnabled(false);
    }
}
