/*
 * Lets the user edit one work-content entry, a DescWorkBean, and hands it back to the calling page
 * as JSON. onCreate runs initData first to find views, wire listeners and create an empty bean,
 * and then initActivity, which replaces the bean and the step list with the Intent extras and
 * restores every control from them. desc_work is the single shared state: text fields, option
 * rows, the domain popup, object and confirm-result child pages (via onActivityResult) and the
 * time-limit popup all write into it. saveContent validates it, copies the edited text into it,
 * serializes it with Gson under "canshu", sets RESULT_OK and finishes.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseObjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.BuZouBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXTopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ConObjBeab;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ConfirmResultBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DescWorkBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ResultCustomsBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ResultInforPointBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPointAbnormalSet;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RObject;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemCheckView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemLeftChoiceView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.AddContentViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加作业内容
 */
public class AddContentActivity extends FatherActivity implements View.OnClickListener {

    private EditText contenttitle;
    private EditText contentqt;
    private EditText contentzhuyi;
    private MyNavView mTitle;
    private TextView suretv;
    private LinearLayout adddongtailine;

    int listnumber = 0;

    /**
     * The model every handler reads and writes. initData replaces it with an empty bean,
     * initActivity with the Intent's "desc_work" or a fresh bean, and an ADD_CONFIRM_RESULT result
     * with the bean the editor returns. Code holding an older reference would therefore miss later
     * changes.
     */
    DescWorkBean desc_work = new DescWorkBean();
    private LinearLayout addContent_onlyObj;
    private TextView tv_null_addObj;
    private RelativeLayout btn_addObj_layout;
    private LinearLayout btn_addContent_layout;
    private String projectid;
    /**
     * Request codes for child pages, matched in onActivityResult. Content rows launch the editor
     * with the literal 7000, which equals ADD_CONFIRM_RESULT, so edits and additions share one
     * result branch.
     */
    private static final int ADDOBJECT = 2000;
    private static final int ADDXXP = 3000;
    private SelectListPopupWindow selectpop;
    /**
     * Domain choices for ChoseZhuanYe, filled by the view model's "load_success" callback. Entry 0
     * is the no-restriction choice with an empty obj_id; loaded items follow in load order.
     */
    private ArrayList<ChuanZhiBean> list;
    private RelativeLayout zhuanyeYQrelat;
    private TextView zhuanyetv;
    /**
     * Domain code read from the incoming bean; saveContent falls back to it only when
     * desc_work.domain is still null.
     */
    private String zhuanyecode;
    private AddContentViewModel viewModel;
    /**
     * Options of the pre-execute popup; the chosen text is mapped to pre_execute "1", "2" or "3"
     * in the item listener.
     */
    private ArrayList<String> selectList;
    private SelectListPopupWindow selectListPopupWindow;
    private static final int DIYXXPOINT = 5000;
    /**
     * Targets that ADDXXP and SETTINGPOINT results write into; the SETTINGPOINT branch picks
     * clickInfoPoint or clickCustom by the returned type.
     */
    private ConfirmResultBean clickConfirmResult;
    private ResultInforPointBean clickInfoPoint;
    private ResultCustomsBean clickCustom;
    private static final int SETTINGPOINT = 6000;
    private TextView tv_setting;
    private ListItemLeftChoiceView choice_scanCode;
    private ListItemLeftChoiceView choice_takePhoto;
    private ListItemLeftChoiceView choice_nfc;
    private ImageView iv_choice;
    private ListItemCheckView pre_execute_check;
    private int diyindex;
    private int diyposition;
    private ArrayList<ChuanZhiBean> dxList;
    private TextView tv_choseTime;
    private RelativeLayout choice_time_rl;
    private RelativeLayout rl_workTime;
    private ListItemLeftChoiceView choice_time;
    private static final int ADD_CONFIRM_RESULT = 7000;
    private Boolean ishandsop = false;
    /**
     * Step definitions from the "obj_steps" extra. isContainCode scans their codes to decide
     * whether the scan, photo and NFC options appear at all.
     */
    private List<BuZouBean.ContentBean> steps;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcontent);
        // Gives isContainCode a non-null list until initActivity overwrites it with the Intent
        // extra.
        steps = new ArrayList<>();
        MyLog.getCassName();

        // Order matters: initActivity uses the views and the listeners that initData sets up.
        initData();
        initActivity();

        // Registers the page with the application so exitCreateAllOrderPages, called from the nav
        // bar's first left button, can close it together with the other create-order pages.
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    /**
     * Looks up all views, routes their clicks to onClick and creates a desc_work whose three lists
     * are empty, so later code can add to them. initActivity replaces this bean once the Intent is
     * read.
     */
    public void initData() {
        mTitle = findViewById(R.id.chose_jianzu_Title);

        // Left position 0 closes every registered create-order page, position 1 closes only this
        // one; the right button saves exactly as the confirm button does.
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View ivLeft, int postion) {

                switch (postion) {
                    case 0:
                        MyApplication.getSelf().exitCreateAllOrderPages();
                        break;
                    case 1:
                        AddContentActivity.this.finish();
                        break;
                }
            }

            @Override
            public void rightClick(View ivLeft, int postion) {

                saveContent();
            }
        });

        zhuanyeYQrelat = findViewById(R.id.zhuanyeyaoqiu_relat);
        tv_choseTime = findViewById(R.id.tv_choseTime);
        choice_time_rl = findViewById(R.id.choice_time_rl);
        rl_workTime = findViewById(R.id.rl_workTime);
        suretv = findViewById(R.id.addcontent_sure);
        contenttitle = findViewById(R.id.addcontent_edit);
        contentqt = findViewById(R.id.addcontent_editqianti);
        contentzhuyi = findViewById(R.id.addcontent_editzhuyi);
        adddongtailine = findViewById(R.id.addcontent_content);
        addContent_onlyObj = (LinearLayout) findViewById(R.id.addContent_onlyObj);
        tv_null_addObj = (TextView) findViewById(R.id.tv_null_addObj);
        btn_addObj_layout = (RelativeLayout) findViewById(R.id.btn_addObj_layout);
        btn_addContent_layout = (LinearLayout) findViewById(R.id.btn_addContent_layout);


        choice_scanCode = (ListItemLeftChoiceView) findViewById(R.id.choice_scanCode);
        choice_takePhoto = (ListItemLeftChoiceView) findViewById(R.id.choice_takePhoto);
        choice_time = (ListItemLeftChoiceView) findViewById(R.id.choice_time);
        choice_nfc = (ListItemLeftChoiceView) findViewById(R.id.choice_nfc);
        pre_execute_check = findViewById(R.id.pre_execute_check);
        // iv_choice and tv_setting are taken from inside pre_execute_check. Their ids therefore
        // reach the R.id.iv_choice and R.id.tv_setting cases of onClick, which handle only the
        // pre-execute option.
        iv_choice = (ImageView) pre_execute_check.getView(R.id.iv_choice);
        tv_setting = (TextView) pre_execute_check.getView(R.id.tv_setting);
        pre_execute_check.setTvLeft("是否运行前验证");
        pre_execute_check.hideContent(true);
        pre_execute_check.setTvRightContent("设备运行设置");
        zhuanyetv = findViewById(R.id.zhuanye_tv);
        zhuanyeYQrelat.setOnClickListener(this);

        rl_workTime.setOnClickListener(this);
        suretv.setOnClickListener(this);
        // The add-object button opens ChoseObjectActivity; its result arrives under ADDOBJECT.
        findViewById(R.id.btn_addObj).setOnClickListener(this);
        choice_scanCode.setOnClickListener(this);
        choice_takePhoto.setOnClickListener(this);
        choice_nfc.setOnClickListener(this);
        choice_time.setOnClickListener(this);
        iv_choice.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
        btn_addContent_layout.setOnClickListener(this);
        list = new ArrayList<>();
        selectList = new ArrayList<>();
        this.desc_work = new DescWorkBean();
        this.desc_work.content_objs = new ArrayList<>();
        this.desc_work.tools = new ArrayList<>();
        this.desc_work.confirm_result = new ArrayList<>();
    }

    /**
     * Attaches length watchers to the three text fields, creates the view model, reads the Intent,
     * restores every option from desc_work, then requests the domain list. Option rows start
     * hidden or shown according to the step codes, and the restored object types can show them
     * again.
     */
    public void initActivity() {
        // Caps the work name at num characters. onTextChanged keeps the new text; if it is longer
        // than num, afterTextChanged deletes from one character before the cursor up to the
        // selection end, puts the text back and shows a toast.
        contenttitle.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            private int num = 100;//设置最大输入的字符数

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //editable:当前文本框内最新变化后的内容
                selectionStart = contenttitle.getSelectionStart();
                selectionEnd = contenttitle.getSelectionEnd();


                if (temp.length() > num) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    contenttitle.setText(editable);
                    contenttitle.setSelection(tempSelection);
                    ToastUtils.showMyToast("最多只能输入100个字符");
                }
            }
        });

        // Same cap for the precondition field with num = 500. The background also switches to the
        // error drawable while over the limit and back to white otherwise.
        contentqt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            private int num = 500;//设置最大输入的字符数

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //editable:当前文本框内最新变化后的内容
                selectionStart = contentqt.getSelectionStart();
                selectionEnd = contentqt.getSelectionEnd();


                if (temp.length() > num) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    contentqt.setText(editable);
                    contentqt.setSelection(tempSelection);
                    ToastUtils.showMyToast("最多只能输入1000个字符");
                    contentqt.setBackgroundResource(R.drawable.addcontetninputerror);
                } else {
                    contentqt.setBackgroundColor(getResources().getColor(R.color.BgWhite_ffffff));
                }
            }
        });
        // Same cap and background switching for the notice field, also with num = 500.
        contentzhuyi.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            private int num = 500;//设置最大输入的字符数

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //editable:当前文本框内最新变化后的内容
                selectionStart = contentzhuyi.getSelectionStart();
                selectionEnd = contentzhuyi.getSelectionEnd();


                if (temp.length() > num) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    contentzhuyi.setText(editable);
                    contentzhuyi.setSelection(tempSelection);
                    ToastUtils.showMyToast("最多只能输入1000个字符");
                    contentzhuyi.setBackgroundResource(R.drawable.addcontetninputerror);
                } else {
                    contentzhuyi.setBackgroundColor(getResources().getColor(R.color.BgWhite_ffffff));
                }
            }
        });
        // The view model reports by key. On "load_success" it hides the loading state and, unless
        // CommonUtils.IsNull reports the list empty, appends the no-restriction entry with an
        // empty id and then one ChuanZhiBean per loaded item (name to obj_name, code to obj_id).
        // Entries are appended to list, not written over it.
        viewModel = new AddContentViewModel((key, obj) -> {

            switch (key) {
                case "load_success":

                    dismiss();
                    List<ChoseSBSXTopBean.ContentBean> beanList = (List<ChoseSBSXTopBean.ContentBean>) obj;
                    if (!CommonUtils.IsNull(beanList)) {

                        ChuanZhiBean bean = new ChuanZhiBean();
                        bean.obj_name = "无专业限制";
                        bean.obj_id = "";
                        list.add(bean);
                        if (beanList.size() > 0) {
                            for (int i = 0; i < beanList.size(); i++) {
                                ChuanZhiBean bean2 = new ChuanZhiBean();
                                bean2.obj_name = beanList.get(i).getName();
                                bean2.obj_id = beanList.get(i).getCode();
                                list.add(bean2);
                            }

                        } else {
                            return;
                        }
                    }

                    break;
            }
        }, this);


        // Everything read here replaces what initData set. A missing "desc_work" extra leaves
        // desc_work null, and the else branch below then builds a fresh bean.
        Intent intent = getIntent();
        projectid = intent.getStringExtra("projectid");
        desc_work = (DescWorkBean) intent.getSerializableExtra("desc_work");
        steps = (List<BuZouBean.ContentBean>) intent.getSerializableExtra("obj_steps");
        Log.e("tag", "steps's=" + steps.size());

        // The scan and photo options are shown only when a step with the matching code exists;
        // otherwise they are GONE and saveContent sees them in their default state.
        if (isContainCode("obj_first_sign")) {
            choice_scanCode.setVisibility(View.VISIBLE);
            choice_scanCode.setTvLeft("到达每个指定对象时扫码");
        } else {
            choice_scanCode.setVisibility(View.GONE);
        }
        if (isContainCode("obj_first_photo")) {
            choice_takePhoto.setVisibility(View.VISIBLE);
            choice_takePhoto.setTvLeft("到达每个指定对象时拍照");
        } else {
            choice_takePhoto.setVisibility(View.GONE);
        }
        // The NFC label and checked state are set unconditionally; whether the row is visible is
        // decided below by the object types.
        choice_nfc.setTvLeft("到达每个指定对象时进行NFC识别");
        choice_nfc.setChoiceState(true);
        choice_time.setTvLeft("设备运行时间");
        // Restores an existing bean. Each code in obj_required_control ticks the matching option,
        // for example "obj_first_nfc" ticks the NFC row, and the three text fields get their
        // stored values.
        if (this.desc_work != null) {
            MyLog.e("size=" + desc_work.obj_required_control.size() + "个");
            for (int i = 0; i < desc_work.obj_required_control.size(); i++) {
                if ("obj_first_photo".equals(desc_work.obj_required_control.get(i))) {
                    choice_takePhoto.setItemSelected(true);
                    choice_takePhoto.setChoiceState(true);

                }
                if ("obj_first_sign".equals(desc_work.obj_required_control.get(i))) {
                    choice_scanCode.setItemSelected(true);
                    choice_scanCode.setChoiceState(true);

                }
                if ("obj_first_nfc".equals(desc_work.obj_required_control.get(i))) {
                    choice_nfc.setItemSelected(true);
                    choice_nfc.setChoiceState(true);

                }
            }
            contenttitle.setText(desc_work.work_name);
            contentqt.setText(desc_work.pre_conform);
            contentzhuyi.setText(desc_work.notice);

            //如果运行前设备已检查按钮选中
            if (desc_work.pre_execute_select) {
                desc_work.pre_execute_select = true;
                pre_execute_check.setItemSelected(true);
                pre_execute_check.setChoiceState(true);

                // pre_execute "1", "2" and "3" map to the three labels also offered in the
                // tv_setting popup; an empty value keeps the default label set in initData.
                if (TextUtils.isEmpty(desc_work.pre_execute)) {

                } else {
                    //判断运行前验证状态
                    if (desc_work.pre_execute.equals("1")) {
                        pre_execute_check.setTvRightContent("设备运行继续执行");
                    } else if (desc_work.pre_execute.equals("2")) {
                        pre_execute_check.setTvRightContent("设备停用继续执行");
                    } else if (desc_work.pre_execute.equals("3")) {
                        pre_execute_check.setTvRightContent("设备停机继续执行");
                    }
                }
            } else {
                desc_work.pre_execute_select = false;
                pre_execute_check.setItemSelected(false);
                pre_execute_check.setChoiceState(false);
            }

            //显示专业
            zhuanyetv.setText(desc_work.domain_name);
            zhuanyecode = desc_work.domain;

            //如果对象不为空，将Obj的数据添加到Item上
            if (!CommonUtils.IsNull(desc_work.content_objs)) {
                addRepairObj();
                tv_null_addObj.setVisibility(View.GONE);
                btn_addObj_layout.setVisibility(View.GONE);
            }
            //如果描述内容不为空，为其增加内容
            if (!CommonUtils.IsNull(desc_work.confirm_result)) {
                addRepairContent();
            }

            //设备运行时间
            if (!CommonUtils.IsNull(desc_work.content_objs)) {
                for (int i = 0; i < desc_work.content_objs.size(); i++) {
                    if ("equip".equals(desc_work.content_objs.get(i).obj_type)) {
                        choice_time_rl.setVisibility(View.VISIBLE);
                        if (desc_work.obj_show_item.contains("working_time")) {
                            choice_time.setChoiceState(true);
                            choice_time.setItemSelected(true);
                        }
                    }

                    if (("equip".equals(desc_work.content_objs.get(i).obj_type)) || "space".equals(desc_work.content_objs.get(i).obj_type)) {
                        if (isContainCode("obj_first_nfc")) {
                            choice_nfc.setVisibility(View.VISIBLE);
                            choice_nfc.setChoiceState(true);
                            choice_nfc.setItemSelected(true);

                        }
                    }
                }
            }


        } else {
            // No bean came in, so every option is unticked and a bean with empty lists is created,
            // as in initData.
            choice_scanCode.setItemSelected(false);
            choice_takePhoto.setItemSelected(false);
            choice_nfc.setItemSelected(false);
            choice_scanCode.setChoiceState(false);
            choice_takePhoto.setChoiceState(false);
            pre_execute_check.setItemSelected(false);
            pre_execute_check.setChoiceState(false);
            this.desc_work = new DescWorkBean();
            this.desc_work.content_objs = new ArrayList<>();
            this.desc_work.tools = new ArrayList<>();
            this.desc_work.confirm_result = new ArrayList<>();
        }
        // Asked for only after desc_work is settled; the choices arrive later through the view
        // model callback.
        ShaiXuanZhuanYe();
        if (!TextUtils.isEmpty(desc_work.time_limit_tv)) {
            tv_choseTime.setText(desc_work.time_limit_tv);
        }
    }

    /**
     * Returns true as soon as a step's code equals code, and false for a null or empty step list
     * or when no step matches.
     */
    private boolean isContainCode(String code) {
        if (CommonUtils.IsNull(steps)) {
            return false;
        }
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i).getCode().equals(code)) {
                return true;
            }
        }
        return false;
    }

    //刷新专业
    private void ShaiXuanZhuanYe() {
        viewModel.ShaiXuanZhuanYe(projectid);
    }


    //选择专业
    private void ChoseZhuanYe() {
        selectpop = new SelectListPopupWindow(AddContentActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectpop.dismiss();
            }
        });

        selectpop.setBtn(false, "");

        selectpop.setTitle(false, "");
        selectpop.setBtnbottom(false, "");
        selectpop.setList(list, "ChuanZhiBean");
        selectpop.setOnItemClickListener(new SelectListPopupWindow.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                zhuanyetv.setText(list.get(postion).obj_name);
                desc_work.domain = list.get(postion).obj_id;
                desc_work.domain_name = list.get(postion).obj_name;
                selectpop.dismiss();
            }
        });
        selectpop.showAtLocation(findViewById(R.id.bottomline), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 添加作业对象
     */
    private void addRepairObj() {
        addContent_onlyObj.removeAllViews();
        if (desc_work.content_objs != null) {
            for (int i = 0; i < desc_work.content_objs.size(); i++) {

                ConObjBeab beab = desc_work.content_objs.get(i);
                View view = LayoutInflater.from(AddContentActivity.this).inflate(R.layout.activity_addcontent_dynamic_addobj, null);
                TextView nameView = (TextView) view.findViewById(R.id.tv_objName);
                ImageView deleteView = (ImageView) view.findViewById(R.id.delete_img);

                StringBuffer buffer = new StringBuffer();
                buffer.append(beab.obj_name);
                if (!TextUtils.isEmpty(beab.obj_code)) {
                    buffer.append(" " + beab.obj_code);
                }
                nameView.setText(buffer.toString());
                // Deleting an object hides the time and NFC rows, removes it from the model and
                // the layout, shows the add button again, clears every confirm result and redraws
                // the empty content list, and unticks scan, photo and NFC.
                deleteView.setOnClickListener(v -> {

                    choice_time_rl.setVisibility(View.GONE);
                    choice_nfc.setVisibility(View.GONE);

                    desc_work.content_objs.remove(beab);
                    addContent_onlyObj.removeView(view);
                    btn_addObj_layout.setVisibility(View.VISIBLE);
                    desc_work.confirm_result.clear();
                    addRepairContent();
                    choice_scanCode.setChoiceState(false);
                    choice_scanCode.setItemSelected(false);
                    choice_takePhoto.setChoiceState(false);
                    choice_takePhoto.setItemSelected(false);
                    choice_nfc.setChoiceState(false);
                    choice_nfc.setItemSelected(false);
                    if (desc_work.content_objs != null) {
                        if (desc_work.content_objs.size() == 0) {
                            desc_work.content_objs.clear();
                        }
                    }

                });
                addContent_onlyObj.addView(view);
            }
        }
    }

    /**
     * 添加作业内容
     */
    public void addRepairContent() {

        adddongtailine.removeAllViews();
        for (int i = 0; i < desc_work.confirm_result.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_addcontent_info_item, null);

            adddongtailine.addView(relativeLayout);
            View rootView = relativeLayout.findViewById(R.id.rl_root);
            TextView noticeView = (TextView) relativeLayout.findViewById(R.id.tv_notice);
            TextView infoNameView = (TextView) relativeLayout.findViewById(R.id.tv_infoName);
            ImageView deleteView = (ImageView) relativeLayout.findViewById(R.id.iv_delete);

            noticeView.setText(desc_work.confirm_result.get(i).description);

            StringBuilder builder = new StringBuilder();
            builder.append("▪");
            for (int j = 0; j < desc_work.confirm_result.get(i).info_points.size(); j++) {
                builder.append("" + desc_work.confirm_result.get(i).info_points.get(j).name + (j == desc_work.confirm_result.get(i).info_points.size() - 1 ? "" : "/"));
            }

            infoNameView.setText(builder.toString());
            int index = i;
            // Removes by the captured index and redraws, which renumbers the remaining rows.
            deleteView.setOnClickListener(v -> {
                desc_work.confirm_result.remove(index);
                addRepairContent();
            });
            rootView.setOnClickListener(v -> {
                // Opens the editor for the existing entry at index with the flag false; the result
                // comes back on 7000, the ADD_CONFIRM_RESULT branch.
                StandareWorkContentActivity.launch(AddContentActivity.this, desc_work, index, projectid, 7000, false);
            });
        }
    }

    /**
     * 设置其他Obj组件状态
     *
     * @param state
     */
    private void setObjStates(boolean state) {
        Log.e("tag", "isSelected=" + state);
        choice_scanCode.setItemSelected(state);
        choice_takePhoto.setItemSelected(state);
    }


    /**
     * Removes entries of dxList whose obj_name equals name; nothing happens when
     * CommonUtils.IsNull reports dxList empty.
     */
    private void removeRepetition(String name) {
        if (!CommonUtils.IsNull(dxList)) {
            for (int i = 0; i < dxList.size(); i++) {
                if (dxList.get(i).obj_name.equals(name)) {
                    dxList.remove(i);
                }
            }
        }
    }

    /**
     * Dispatches clicks by view id; ids not listed are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            //添加专业要求
            case R.id.zhuanyeyaoqiu_relat:
                ChoseZhuanYe();
                break;

            //设备运行时间
            case R.id.rl_workTime:
                setEndTimePopup();

                break;

            //点击确定提交上一页
            case R.id.addcontent_sure:
                saveContent();
                break;

            //添加作业对象
            case R.id.btn_addObj:
                ChoseObjectActivity.launch(this, ADDOBJECT, projectid, "1", true);
                break;

            //运行前验证设置
            case R.id.tv_setting:

                //如果运行前验证按钮已选中
                if (desc_work.pre_execute_select) {
                    selectList = new ArrayList<>();
                    selectList.add("设备运行继续执行");
                    selectList.add("设备停用继续执行");
                    selectList.add("设备停机继续执行");
                    selectListPopupWindow = new SelectListPopupWindow(AddContentActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectListPopupWindow.dismiss();
                            int index = (int) view.getTag();
                        }
                    });

                    selectListPopupWindow.setBtn(false, "全部");

                    selectListPopupWindow.setTitle(true, "请选择设备运行状态");
                    selectListPopupWindow.setOnItemClickListener(postion -> {
                        if (selectList.get(postion).equals("设备运行继续执行")) {

                            desc_work.pre_execute = "1";
                            pre_execute_check.setTvRightContent("设备运行继续执行");
                        } else if (selectList.get(postion).equals("设备停用继续执行")) {
                            desc_work.pre_execute = "2";
                            pre_execute_check.setTvRightContent("设备停用继续执行");
                        } else if (selectList.get(postion).equals("设备停机继续执行")) {
                            desc_work.pre_execute = "3";
                            pre_execute_check.setTvRightContent("设备停机继续执行");
                        }
                        Log.e("TAG", "onClick: " + selectList.get(postion));
                    });
                    selectListPopupWindow.setList(selectList, "String");
                    selectListPopupWindow.showAtLocation(findViewById(R.id.bottomline), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                } else {
                    return;
                }
                break;

            //标准操作内容
            case R.id.btn_addContent_layout:
                // Guarded against fast double taps. It appends an empty ConfirmResultBean and
                // opens the editor on its index, the last one, in add mode. If the editor returns
                // no data, the ADD_CONFIRM_RESULT branch removes the first entry whose description
                // is empty.
                if (!CommonUtils.isFastDoubleClick()) {

                    if (!CommonUtils.IsNull(desc_work.content_objs)) {
                        desc_work.confirm_result.add(new ConfirmResultBean());
                        StandareWorkContentActivity.launch(AddContentActivity.this, desc_work, desc_work.confirm_result.size() - 1, projectid, ADD_CONFIRM_RESULT, true);
                    } else {
                        showFail("请先添加对象");
                    }

                }
                break;
            //到达每个指定对象时扫码
            case R.id.choice_scanCode:
                // The scan, photo, NFC and time toggles below act only when objects exist. Each
                // flips the row by reading whether its inner iv_choice is selected.
                if (!CommonUtils.IsNull(desc_work.content_objs)) {
                    if (choice_scanCode.getView(R.id.iv_choice).isSelected()) {
                        choice_scanCode.setItemSelected(false);
                    } else {
                        choice_scanCode.setItemSelected(true);
                    }
                }
                break;

            //到达每个指定对象时拍照
            case R.id.choice_takePhoto:

                if (!CommonUtils.IsNull(desc_work.content_objs)) {
                    if (choice_takePhoto.getView(R.id.iv_choice).isSelected()) {
                        choice_takePhoto.setItemSelected(false);
                    } else {
                        choice_takePhoto.setItemSelected(true);
                    }
                }
                break;

            //到达每个指定对象时进行NFC识别
            case R.id.choice_nfc:
                if (!CommonUtils.IsNull(desc_work.content_objs)) {
                    if (choice_nfc.getView(R.id.iv_choice).isSelected()) {
                        choice_nfc.setItemSelected(false);
                    } else {
                        choice_nfc.setItemSelected(true);
                    }
                }
                break;

            //设备运行时间
            case R.id.choice_time:

                if (!CommonUtils.IsNull(desc_work.content_objs)) {
                    if (choice_time.getView(R.id.iv_choice).isSelected()) {
                        choice_time.setItemSelected(false);
                    } else {
                        choice_time.setItemSelected(true);
                    }
                }
                break;

            //是否运行前验证
            case R.id.iv_choice:

                if (!desc_work.pre_execute_select) {
                    desc_work.pre_execute_select = true;
                    pre_execute_check.setItemSelected(true);
                    pre_execute_check.setChoiceState(true);
                } else {
                    desc_work.pre_execute = "";
                    desc_work.pre_execute_select = false;
                    pre_execute_check.setItemSelected(false);
                    pre_execute_check.setChoiceState(false);
                    pre_execute_check.setTvRightContent("设备运行状态");
                }
                break;
        }
    }

    /**
     * Validates, copies the form into desc_work and returns it. It fails with a message when the
     * trimmed name is empty, when there are no confirm results, or when any result's trimmed
     * description is empty.
     */
    private void saveContent() {
        //如果作业名称为空，提示必须填写作业名称
        if (TextUtils.isEmpty(contenttitle.getText().toString().trim())) {
            showFail("作业名称不能为空");
            return;
        }


        if (CommonUtils.IsNull(desc_work.confirm_result)) {
            showFail("标准操作内容不能为空");
            return;
        }
        if (!CommonUtils.IsNull(desc_work.confirm_result)) {
            for (int i = 0; i < desc_work.confirm_result.size(); i++) {
                if (TextUtils.isEmpty(desc_work.confirm_result.get(i).description.trim())) {
                    showFail("标准操作内容不能为空");
                    return;
                }
            }
        }
        // Cleared first so repeated saves do not duplicate codes; the codes are then added in the
        // order photo, scan, NFC, from each option's choice state.
        desc_work.obj_required_control.clear();
        if (choice_takePhoto.choiceState()) {
            desc_work.obj_required_control.add("obj_first_photo");
        }
        if (choice_scanCode.choiceState()) {
            desc_work.obj_required_control.add("obj_first_sign");
        }
        if (choice_nfc.choiceState()) {
            desc_work.obj_required_control.add("obj_first_nfc");
        }

        // "working_time" is added only when checked and the time row is visible, meaning an
        // equipment object exists. When the option is unchecked the entry is removed.
        if (choice_time.choiceState()) {
            if (choice_time_rl.getVisibility() == View.VISIBLE) {
                if (!desc_work.obj_show_item.contains("working_time")) {
                    desc_work.obj_show_item.add("working_time");
                }
            }
        } else {
            desc_work.obj_show_item.remove("working_time");
        }

        MyLog.e("size=" + desc_work.obj_required_control.size());
        //初始化数据
        desc_work.work_name = contenttitle.getText().toString();
        desc_work.pre_conform = contentqt.getText().toString();
        desc_work.notice = contentzhuyi.getText().toString();
        // A null domain means no domain was picked here; the label text and the code read at start
        // are used instead.
        if (desc_work.domain == null) {
            desc_work.domain_name = zhuanyetv.getText().toString();
            desc_work.domain = zhuanyecode;
        }
        if (adddongtailine == null) {
            showFail("请为所有对象添加信息点");
        } else {
            // Reset to an empty list before serializing, so the returned JSON always carries an
            // empty mRObjectsList.
            desc_work.mRObjectsList = new ArrayList<>();
            //把作业内容参数push到上个页面
            Intent intent = new Intent();
            intent.putExtra("title", contenttitle.getText().toString());
            intent.putExtra("projectid", projectid);
            // The calling page receives the whole bean as Gson JSON under "canshu", plus "title"
            // and "projectid".
            intent.putExtra("canshu", new Gson().toJson(desc_work));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * RObject subtype with an extra id, used in the ADDOBJECT branch to build a display text with
     * object rule "@".
     */
    class MyTopic extends RObject {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Applies child-page results by request code. Every branch except ADD_CONFIRM_RESULT ignores
     * results without RESULT_OK and data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A non-empty selection replaces content_objs entirely. Each ChuanZhiBean becomes a
            // ConObjBeab with the same id, name, type and code, and the rows are then rebuilt. A
            // null or empty selection keeps the current objects.
            case ADDOBJECT:
                if (resultCode == RESULT_OK && data != null) {
                    final ArrayList<ChuanZhiBean> loucenglist = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");

                    if (loucenglist != null && loucenglist.size() != 0) {
                        desc_work.content_objs = new ArrayList<>();
                        for (int i = 0; i < loucenglist.size(); i++) {

                            MyTopic childrenTopic = new MyTopic();
                            childrenTopic.setObjectRule("@");

                            // The topic text joins name and code with "-", e.g. "Pump-01", while
                            // the object row label uses a space.
                            StringBuffer buffer = new StringBuffer();
                            buffer.append(loucenglist.get(i).obj_name);
                            if (!TextUtils.isEmpty(loucenglist.get(i).obj_code)) {
                                buffer.append("-" + loucenglist.get(i).obj_code);
                            }
                            childrenTopic.setObjectText(buffer.toString());
                            ConObjBeab beab = new ConObjBeab();
                            beab.obj_id = loucenglist.get(i).obj_id;
                            beab.obj_name = loucenglist.get(i).obj_name;
                            beab.obj_type = loucenglist.get(i).obj_type;
                            beab.obj_code = loucenglist.get(i).obj_code;

                            desc_work.content_objs.add(beab);
                            tv_null_addObj.setVisibility(View.GONE);
                            btn_addObj_layout.setVisibility(View.GONE);

                            // Object types drive option visibility: "equip" shows the working-time
                            // row, and "equip" or "space" shows NFC ticked when a step has
                            // "obj_first_nfc". Rows shown by an earlier object are not hidden
                            // here.
                            if ("equip".equals(beab.obj_type)) {
                                choice_time_rl.setVisibility(View.VISIBLE);
                            }


                            if (("equip".equals(beab.obj_type)) || "space".equals(beab.obj_type)) {
                                if (isContainCode("obj_first_nfc")) {
                                    choice_nfc.setVisibility(View.VISIBLE);
                                    choice_nfc.setChoiceState(true);
                                }
                            }
                        }
                        addRepairObj();
                    }
                }
                break;
            // Type 1 stores the abnormal settings on clickInfoPoint and type 2 on clickCustom; any
            // other type, including the default 0, changes nothing.
            case SETTINGPOINT:
                if (resultCode == RESULT_OK && data != null) {
                    MatterSteps2CInfoPointAbnormalSet abnormal_set = (MatterSteps2CInfoPointAbnormalSet) data.getSerializableExtra("abnormal_set");
                    int type = data.getIntExtra("type", 0);
                    if (type == 1) {
                        clickInfoPoint.abnormal_set = abnormal_set;
                    } else if (type == 2) {
                        clickCustom.abnormal_set = abnormal_set;
                    }
                }
                break;
            case DIYXXPOINT:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<ChuanZhiBean> chuanzhilist = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("chuanzhilist");
                }
                break;
            // Merges chosen info points into clickConfirmResult by code. A code already present is
            // skipped; each new one copies code, name, cmpt, cmpt_data, unit, wrongs and
            // wrong_ranges, and gets a fresh abnormal_set with execute_type "manual". The content
            // rows are then redrawn.
            case ADDXXP:

                if (resultCode == RESULT_OK && data != null) {
                    final ArrayList<ChuanZhiBean> infoList = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                    ArrayList<ResultInforPointBean> infoPoints = clickConfirmResult.info_points;
                    if (infoList != null && infoList.size() > 0) {
                        for (int i = 0; i < infoList.size(); i++) {
                            ChuanZhiBean infoBan = infoList.get(i);
                            boolean contains = false;
                            if (!CommonUtils.IsNull(infoPoints)) {
                                for (int j = 0; j < infoPoints.size(); j++) {
                                    if (infoBan.code.equals(infoPoints.get(j).code)) {
                                        infoList.remove(i);
                                        contains = true;
                                        break;
                                    }
                                }
                            }
                            if (!contains) {
                                ResultInforPointBean infopoint = new ResultInforPointBean();
                                infopoint.code = infoBan.code;
                                infopoint.name = infoBan.name;
                                infopoint.cmpt = infoBan.cmpt;
                                infopoint.cmpt_data = infoBan.cmpt_data;
                                infopoint.unit = infoBan.unit;
                                infopoint.wrongs = infoBan.wrongs;
                                infopoint.wrong_ranges = infoBan.wrong_ranges;
                                infopoint.abnormal_set = new MatterSteps2CInfoPointAbnormalSet();
                                infopoint.abnormal_set.execute_type = "manual";
                                clickConfirmResult.info_points.add(infopoint);
                            }
                        }
                        addRepairContent();
                    }
                }
                break;
            // No data means the editor was left without a result, and the first entry with an
            // empty description, the placeholder added by the add button, is removed. Otherwise
            // the returned bean replaces desc_work as a whole, including objects and options. The
            // list is redrawn in both cases.
            case ADD_CONFIRM_RESULT:
                if (data == null) {
                    for (int i = 0; i < desc_work.confirm_result.size(); i++) {
                        if (TextUtils.isEmpty(desc_work.confirm_result.get(i).description)) {
                            desc_work.confirm_result.remove(i);
                            break;
                        }
                    }
                } else {
                    desc_work = (DescWorkBean) data.getSerializableExtra("DescWorkBean");
                }

                addRepairContent();
                break;
        }
    }

    /**
     * Shows a 275dp-wide popup 160dp below the top of rl_root for the time limit in days, hours
     * and minutes. It dims the screen while open, and on dismiss restores the brightness and calls
     * changedSoftKeyboard.
     */
    private void setEndTimePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.endtime_popuwindow_dayhourminute, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setWidth(DensityUtils.dp2px(this, 275));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(() -> {
            setScreenBgLight();
            changedSoftKeyboard();
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.BgTransparentWhite_00000000)));
        popupWindow.showAtLocation(findViewById(R.id.rl_root), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(this, 160));
        setScreenBgDarken();
        TextView quedingtv = (TextView) contentView.findViewById(R.id.quedingtv);
        TextView quxiaotv = (TextView) contentView.findViewById(R.id.quxiaotv);
        EditText hour_tv = (EditText) contentView.findViewById(R.id.orderendtime_tv1);
        EditText day_tv = (EditText) contentView.findViewById(R.id.orderendtime_tv2);
        EditText minute_tv = (EditText) contentView.findViewById(R.id.orderendtime_tv0);
        // Day and hour are limited to two characters through TextWatchMaxLengthListener; the
        // minute field has no such watcher.
        hour_tv.addTextChangedListener(new TextWatchMaxLengthListener(hour_tv, 2, null, this));
        day_tv.addTextChangedListener(new TextWatchMaxLengthListener(day_tv, 2, null, this));
        quxiaotv.setOnClickListener(v -> {
            popupWindow.dismiss();
            setScreenBgLight();
        });

        // Prefilled from the parts saved by the last confirm; parts stored as "" show as empty
        // fields.
        day_tv.setText(desc_work.time_limit_d);
        hour_tv.setText(desc_work.time_limit_h);
        minute_tv.setText(desc_work.time_limit_m);

        // Total minutes = (day * 24 + hour) * 60 + minute, empty fields counting as 0. For example
        // 1 day, 0 hours and 30 minutes gives (24 + 0) * 60 + 30 = 1470 and the label "1天30分钟".
        // Parts that are empty or "0" are stored as "" and left out of the label. Only the hour
        // text is trimmed.
        quedingtv.setOnClickListener(v -> {

            String hour_string = hour_tv.getText().toString().trim();
            String day_string = day_tv.getText().toString();
            String minute_string = minute_tv.getText().toString();

            int dayHour = 0;
            if (!TextUtils.isEmpty(day_string)) dayHour = Integer.parseInt(day_string) * 24;
            int hour = 0;
            if (!TextUtils.isEmpty(hour_string)) hour = Integer.parseInt(hour_string);
            int minute = 0;
            if (!TextUtils.isEmpty(minute_string)) minute = Integer.parseInt(minute_string);
            int allHour = (dayHour + hour);
            desc_work.time_limit = (allHour * 60 + minute);
            StringBuffer buffer = new StringBuffer();
            buffer.append("");
            if (!TextUtils.isEmpty(day_string) && !day_string.equals("0")) {
                desc_work.time_limit_d = day_string;
                buffer.append(day_string + "天");
            } else {
                desc_work.time_limit_d = "";
            }
            if (!TextUtils.isEmpty(hour_string) && !hour_string.equals("0")) {
                desc_work.time_limit_h = hour_string;
                buffer.append(hour_string + "小时");
            } else {
                desc_work.time_limit_h = "";
            }
            if (!TextUtils.isEmpty(minute_string) && !minute_string.equals("0")) {
                desc_work.time_limit_m = minute_string;
                buffer.append(minute_string + "分钟");
            } else {
                desc_work.time_limit_m = "";
            }
            tv_choseTime.setText(buffer.toString());
            // The label is kept in the bean so initActivity can show it again when the page
            // reopens.
            desc_work.time_limit_tv = buffer.toString();
            popupWindow.dismiss();
            setScreenBgLight();
        });

    }
}
