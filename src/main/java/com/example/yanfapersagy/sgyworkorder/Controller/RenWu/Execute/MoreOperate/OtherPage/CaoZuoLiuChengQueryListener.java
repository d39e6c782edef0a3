/*
 * Adapter callbacks for CaoZuoLiuChengPage that act directly on the page's view model and fields.
 * The video query and the data screen both use the current matterSteps object id, code and name,
 * plus the project id of the order stored on the application, so all of these must be set before
 * the adapter calls in. The data callback opens ChoseDataActivity with the page's current matter,
 * object and step positions, unless the page already has an info point.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.View;
import android.widget.EditText;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.CaoZuoLiuCheng_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;

class CaoZuoLiuChengQueryListener implements CaoZuoLiuCheng_Adapter.QueryVideo {
    final CaoZuoLiuChengPage page;

    CaoZuoLiuChengQueryListener(CaoZuoLiuChengPage page) {
        this.page = page;
    }

    @Override
    public void onQueryVideo() {
        page.my_ViewModel.queryObjectVideoURLBySpEqID(page.my_ViewModel.matterSteps.obj_id,
                page.my_ViewModel.matterSteps.obj_code, page.my_ViewModel.matterSteps.obj_name, MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.projectId);
    }

    @Override
    public void onQuerydata() {
        if (page.hasInfoPoint()){
            return;
        }
        ChoseDataActivity.launch(page, page.my_ViewModel.matterSteps.obj_id,
                page.my_ViewModel.matterSteps.obj_code, page.my_ViewModel.matterSteps.obj_name,
                MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.projectId,
                page.mCurrentPos_matter, page.mCurrentPos_obj, page.mCurrentPos_step);

    }

    @Override
    public void onTouchEditText(EditText v) {
        page.llBottom.setVisibility(View.GONE);
        v.requestFocus();
        // Posted so the keyboard request runs on a later pass of the view's message queue, after
        // the focus request above.
        v.post(()->page.imm.showSoftInput(v,0));
    }
}
