/*
 * Edits one entry of a work description's confirm results. The caller passes a DescWorkBean and an
 * index through launch, and the screen shows that entry's description, pictures and attachments.
 * The user can attach info points and give each point abnormal settings. Points are picked in
 * SearchXxPointActivity and configured in AddContentAbnormalSettingActivity; both are started for
 * a result, and onActivityResult tells them apart by request code. clickConfirmResult is an
 * element of desc_work's list, so edits made through it change desc_work in place. Saving writes
 * the text, image keys and attachments into it and returns the whole DescWorkBean, uploading
 * pending images first when there are any.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ConfirmResultBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DescWorkBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ResultInforPointBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.SearchXxPointActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPointAbnormalSet;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.util.ArrayList;

public class StandareWorkContentActivity extends BaseMultiMediaActivity {


    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.quesDesViewPic)
    QuestionDescriptionViews mQuesView_pic;
    @BindView(R.id.quesDesViewFile)
    QuestionDescriptionViews mQuesView_file;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_addInfoPoint)
    RelativeLayout rl_addInfoPoint;


    /**
     * True when the caller has just appended this entry; clear() then drops the last entry of
     * confirm_result.
     */
    private boolean isAdd;
    private String projectId;
    /**
     * Replaced in getParams_2 by the bean passed in the intent, so this initializer only holds
     * until then.
     */
    private DescWorkBean desc_work = new DescWorkBean();
    /**
     * Points into desc_work.confirm_result, so changes made through it are carried back when
     * desc_work is returned.
     */
    private  ConfirmResultBean clickConfirmResult;
    /**
     * The info point whose setting row was tapped last; the SETTINGPOINT result is written to it.
     */
    private ResultInforPointBean  clickInfoPoint;
    /**
     * Request codes that onActivityResult uses to tell the point picker's result from the
     * abnormal-setting result.
     */
    private static final int ADDXXP=3000;
    private static final int SETTINGPOINT=6000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standare_work_content);
        // Binding must come before initView and initData, which touch the bound views. getParams_2
        // must run before initData, because initData reads clickConfirmResult.
        ButterKnife.bind(this);
        // Registers this page with the application so that exitCreateAllOrderPages can close it
        // along with the rest of the create-order flow.
        MyApplication.getSelf().addCreateOrderPageActivity(this);
        getParams_2();
        initView();
        initData();
    }

    private void initData() {
        // When a pending image upload completes, this listener saves, so in that path saving
        // happens only after the upload.
        setMultiMediaType(2,mQuesView_pic,null).setUploadFinishedListener(() -> {
            saveData();
        });
        setOnAttaSize(size -> {
        }).setAttachment(mQuesView_file,clickConfirmResult.att);//1.回显描述  ///2.回显图片 //3.设置附件类型 ///4.回显附件
        // Stored description and pictures are shown only when present, and then the info point
        // rows are built.
        if (!TextUtils.isEmpty(clickConfirmResult.description)) {
            mQuesView_pic.mEditText.setText(clickConfirmResult.description);
        }
        if (!CommonUtils.IsNull(clickConfirmResult.pic)) {
            downloadImage(clickConfirmResult.pic);
        }
        addInfoPoint();
    }

    private void getParams_2() {
        projectId=getIntent().getStringExtra("projectId");
        isAdd=getIntent().getBooleanExtra("isAdd",false);
        desc_work = (DescWorkBean) getIntent().getSerializableExtra("DescWorkBean");
        // A missing position defaults to 0, the first confirm result.
        int position=getIntent().getIntExtra("position",0);
        clickConfirmResult=desc_work.confirm_result.get(position);
    }

    private void initView() {
        mQuesView_pic.mEditText.setHint("请详细描述操作内容（必填）");
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int location) {
                dismissSoftKeyboard();
                // Nav left item 0 closes every registered create-order page; item 1 discards the
                // edit through clear().
                switch (location) {
                    case 0:
                        MyApplication.getSelf().exitCreateAllOrderPages();
                        break;
                    case 1:
                        clear();
                        break;
                }
            }

            @Override
            public void rightClick(View v, int location) {
                dismissSoftKeyboard();
                // Ignores a tap that follows the previous one too closely, so one save does not
                // start twice.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // The text is trimmed before the check, so a description of only spaces is
                // rejected.
                if (TextUtils.isEmpty(mQuesView_pic.mEditText.getText().toString().trim())) {
                    showErrorWithStatus("标准操作内容不能为空");
                    return;
                }
                // With image keys pending, saving waits for the upload listener set in initData;
                // otherwise it saves at once.
                if (!CommonUtils.IsNull(mList_image_keys)) {
                    showWithStatus("正在上传文件");
                    upLoadImage();
                } else {
                    saveData();
                }
            }


        });

    }

    private void saveData() {
        // The untrimmed text is stored, and pic and att take the inherited image key list and
        // attachment list.
        clickConfirmResult.description=mQuesView_pic.mEditText.getText().toString();
        clickConfirmResult.pic = mList_image_keys;
        clickConfirmResult.att = attaList;
        // A result is set only when the text is non-empty; otherwise the page closes with no
        // result data.
        if (!TextUtils.isEmpty(mQuesView_pic.mEditText.getText().toString())) {
            Intent intent = getIntent();
            intent.putExtra("DescWorkBean", desc_work);
            setResult(RESULT_OK, intent);
        }
        finish();
    }


    /**
     * 新增时丢弃最后添加的一条，然后关闭页面
     */
    private void clear() {
        // Only a newly added entry is removed, and only when its description text is non-empty;
        // the returned bean then lacks the last confirm result. In every case the page closes.
        if (isAdd) {
            if (!TextUtils.isEmpty(mQuesView_pic.mEditText.getText().toString())) {
                desc_work.confirm_result.remove(desc_work.confirm_result.size() - 1);
                Intent intent = getIntent();
                intent.putExtra("DescWorkBean", desc_work);
                setResult(RESULT_OK, intent);
            }
        }

        finish();
    }

    @OnClick({R.id.rl_addInfoPoint})
    public void onClick(View id) {
        switch (id.getId()) {
            case R.id.rl_addInfoPoint:
                // The picker is scoped to the first content object, so at least one object must
                // exist before points can be added.
                if (!CommonUtils.IsNull(desc_work.content_objs)) {
                    Intent intent = new Intent(this, SearchXxPointActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("projectid", projectId);
                    // This second "type" put replaces the "2" above, so the picker receives the
                    // first object's obj_type.
                    intent.putExtra("type", desc_work.content_objs.get(0).obj_type);
                    intent.putExtra("obj_id", desc_work.content_objs.get(0).obj_id);
                    startActivityForResult(intent, ADDXXP);
                } else {
                    ToastUtils.showMyToast("请先添加对象");
                }

                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case ADDXXP:
                    // loucenglist holds the picked points, and each one is compared by code with
                    // the entry's current info points.
                    ArrayList<ChuanZhiBean> loucenglist = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                    ArrayList<ResultInforPointBean> _info_points = clickConfirmResult.info_points;
                    if (loucenglist != null && loucenglist.size() > 0) {
                        for (int i = 0; i < loucenglist.size(); i++) {
                            ChuanZhiBean bean = loucenglist.get(i);
                            boolean isExits = false;
                            if (!CommonUtils.IsNull(_info_points)) {
                                for (int ix = 0; ix < _info_points.size(); ix++) {
                                    // A duplicate is removed from loucenglist and i is stepped
                                    // back, so the element that shifts into slot i is not skipped.
                                    // Example: picks A, B, C with B already present. At i=1, B is
                                    // removed and i becomes 0; the loop raises it to 1, and C is
                                    // checked at index 1.
                                    if (bean.code.equals(_info_points.get(ix).code)) {
                                        isExits = true;
                                        loucenglist.remove(i);
                                        i--;
                                        break;
                                    }
                                }
                            }
                            if (!isExits) {//不存在就添加
                                // A new point copies the picked fields and starts with an abnormal
                                // set whose execute_type is manual.
                                ResultInforPointBean bean_1 = new ResultInforPointBean();
                                bean_1.code = bean.code;
                                bean_1.name = bean.name;
                                bean_1.cmpt = bean.cmpt;
                                bean_1.cmpt_data = bean.cmpt_data;
                                bean_1.unit = bean.unit;
                                bean_1.wrongs = bean.wrongs;
                                bean_1.wrong_ranges = bean.wrong_ranges;
                                bean_1.abnormal_set = new MatterSteps2CInfoPointAbnormalSet();
                                bean_1.abnormal_set.execute_type = "manual";
                                clickConfirmResult.info_points.add(bean_1);
                            }
                        }
                        // Rows are rebuilt only when something was picked.
                        addInfoPoint();
                    }
                    break;

                case SETTINGPOINT:
                    MatterSteps2CInfoPointAbnormalSet abnormal_set= (MatterSteps2CInfoPointAbnormalSet) data.getSerializableExtra("abnormal_set");
                    int type=data.getIntExtra("type",0);
                    // Only a result of type 1 replaces the abnormal set of the point whose setting
                    // row was tapped.
                    if (type==1){
                        clickInfoPoint.abnormal_set=abnormal_set;
                    }
                    break;
            }
        }
    }

    private void addInfoPoint() {
        // Rows are rebuilt from scratch each time, so each row's index matches its point's
        // position in info_points.
        llContent.removeAllViews();
        for (int i=0;i<clickConfirmResult.info_points.size();i++) {
            View view=LayoutInflater.from(this).inflate(R.layout.activity_standare_work_content_item,null);
            llContent.addView(view);
            TextView tvName=view.findViewById(R.id.tv_infoName);
            TextView tvSetting=view.findViewById(R.id.tv_setting);
            ImageView ivDelete=view.findViewById(R.id.iv_delete);
            tvName.setText(clickConfirmResult.info_points.get(i).name);
            // Each lambda captures its own copy of the index, since the loop variable i cannot be
            // captured.
            int count = i;
            tvSetting.setOnClickListener(v -> {
                clickInfoPoint=clickConfirmResult.info_points.get(count);
                Intent intent=new Intent(this,AddContentAbnormalSettingActivity.class);
                intent.putExtra("abnormal_set",clickInfoPoint.abnormal_set);
                intent.putExtra("project_id",projectId);
                intent.putExtra("type",1);
                startActivityForResult(intent,SETTINGPOINT);
            });



            ivDelete.setOnClickListener(v -> {
                // After the removal the rows are rebuilt, so the remaining rows get fresh indices;
                // deleting row 0 of three makes the old row 1 the new row 0.
                clickConfirmResult.info_points.remove(count);
                addInfoPoint();
            });
        }
    }


    /**
     * Starts this page for a result, packing the extras under the keys getParams_2 reads. When a
     * result is set, the caller gets the edited DescWorkBean back under "DescWorkBean".
     */
    public static void launch(Activity activity, DescWorkBean descWorkBean, int position,String projectId,int reqeusteCode,boolean isAdd) {
        Intent intent=new Intent(activity, StandareWorkContentActivity.class);
        intent.putExtra("DescWorkBean",descWorkBean);
        intent.putExtra("position",position);
        intent.putExtra("projectId",projectId);
        intent.putExtra("isAdd",isAdd);
        activity.startActivityForResult(intent,reqeusteCode);
    }
}
