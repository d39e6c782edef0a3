/*
 * Reuses the scanner of ScanCodeActivity but changes what happens to a decoded code. A non-empty
 * code is sent to mViewModel.getProjectObjId together with Constant.user_id. Only the load_success
 * status is handled here, turning the reply into the result, and every other status goes to the
 * parent's handler. Callers start it through launch and read the result in onActivityResult.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.RequestProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.ProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;

import java.util.ArrayList;

/**
 * 新建工单时扫码添加对象：用 ScanCodeActivity 的扫码界面，二维码交后台识别，
 * 识别出的对象以 "loucenglist"（一个 ChuanZhiBean）返回，与选择对象页的返回相同。
 */
public class ScanCodeActivitytwo extends ScanCodeActivity {

    /**
     * project_id travels as an extra, and the result comes back to activity under requestCode.
     */
    public static void launch(Activity activity, String projectId, int requestCode) {
        Intent intent = new Intent(activity, ScanCodeActivitytwo.class);
        intent.putExtra("project_id", projectId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void handleDecode(String result) {
        // An empty decode shows a toast and restarts the preview instead of calling the server.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showMyToast("无法识别的二维码");
            restartPreview();
            return;
        }
        RequestProjectObjIdBean requestBean = new RequestProjectObjIdBean();
        requestBean.user_id = Constant.user_id;
        requestBean.qr_code_info = result;
        mViewModel.getProjectObjId(requestBean, 1);
    }

    @Override
    protected void onViewModelStatusChange(String status, Object info) {
        if (!"load_success".equals(status)) {
            super.onViewModelStatusChange(status, info);
            return;
        }
        dismiss();
        // On success, info is cast straight to ProjectObjIdBean; obj_localName becomes obj_name,
        // and the returned list always holds exactly one object.
        ProjectObjIdBean bean = (ProjectObjIdBean) info;
        ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
        chuanZhiBean.obj_id = bean.obj_id;
        chuanZhiBean.obj_name = bean.obj_localName;
        chuanZhiBean.obj_code = bean.obj_code;
        chuanZhiBean.obj_type = bean.obj_type;
        ArrayList<ChuanZhiBean> loucenglist = new ArrayList<>();
        loucenglist.add(chuanZhiBean);
        Intent intent = new Intent();
        intent.putExtra("loucenglist", loucenglist);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** 相机未打开时没有 handler */
    private void restartPreview() {
        if (getHandler() != null) {
            getHandler().sendEmptyMessageDelayed(R.id.restart_preview, 1500);
        }
    }
}
