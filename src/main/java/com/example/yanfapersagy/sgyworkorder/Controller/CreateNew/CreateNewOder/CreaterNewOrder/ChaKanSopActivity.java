/*
 * Shows one SOP's details as a read-only page. launch starts it for a result with the project id,
 * SOP id and version as extras. onCreate binds the views, then initActivity creates a view model
 * whose callback gets two replies by name: the domain list fills zhuanyelist, and the SOP item is
 * kept in sopBean and drawn by SetData. SetData fills the summary rows with space-joined values or
 * "--", and appends one view per related document to xgzlline and one per step to stepsline.
 * Confirming returns RESULT_OK with isCertain set to true.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.OrderEvent2InfoPointAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChaKanSopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXTopBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChaKanSopViewM0del;

import java.util.ArrayList;
import java.util.List;

public class ChaKanSopActivity extends FatherActivity {
    @BindView(R.id.chose_jianzu_Title)
    MyNavView mTitle;
    @BindView(R.id.chakansop_name)
    TextView chakansopName;
    @BindView(R.id.chakansop_bhcontent)
    TextView chakansopBhcontent;
    /**
     * Summary rows that SetData fills through the add* setters; each is overwritten on every
     * render, so re-rendering never duplicates them.
     */
    private TextView pinpialine, fitobjline, zhuanyeline, orderline, toolsline, diyline;
    private ChaKanSopViewM0del viewM0del;
    /**
     * Domain code/name pairs from the domain reply; chosezhuanye looks codes up here, so it must
     * be created in initData before any reply arrives.
     */
    private ArrayList<ChoseSBSXTopBean.ContentBean> zhuanyelist;
    private LinearLayout xgzlline, stepsline;
    private Button btn_certain;
    /**
     * Scratch values for the step currently being rendered in SetData's inner loop; they hold no
     * state between steps.
     */
    private String content;
    private String notice;
    private String pre_conform;
    private String domain;
    /**
     * Read from the launch intent and passed on unchanged when a referenced-SOP step opens
     * ChaKanSop2Activity.
     */
    private String projectid;
    /**
     * Last SOP item received; kept so that a later domain reply can redraw the steps with resolved
     * domain names.
     */
    private ChaKanSopBean.ItemBean sopBean;

    /**
     * resultCode is used as the request code for startActivityForResult, so the caller's
     * onActivityResult sees that value when the page returns.
     */
    public static void launch(Activity act, String projectid, String sopid, String sopversion, int resultCode) {
        Intent intent = new Intent(act, ChaKanSopActivity.class);
        intent.putExtra("projectid", projectid);
        intent.putExtra("sopid", sopid);
        intent.putExtra("sopversion", sopversion);
        act.startActivityForResult(intent, resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chakansop);
        MyLog.getCassName();
        // Must run before initData, which calls mTitle.menuClick on the bound field.
        ButterKnife.bind(this);
        // initData assigns the containers and zhuanyelist that the view model callback uses, so it
        // runs before initActivity builds that callback.
        initData();
        initActivity();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    public void initData() {
        pinpialine = findViewById(R.id.pinpai_line);
        zhuanyeline = findViewById(R.id.zhuanye_line);
        toolsline = findViewById(R.id.tools_line);
        orderline = findViewById(R.id.fitot_line);
        fitobjline = findViewById(R.id.fitobj_line);
        diyline = findViewById(R.id.diy_line);
        xgzlline = findViewById(R.id.xiangguanziliao_line);
        stepsline = findViewById(R.id.steps_line);
        zhuanyelist = new ArrayList<>();
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                super.leftClick(v, index);
                // Only index 1 of the left nav area closes the page; other indices do nothing.
                if (index == 1) {
                    finish();
                }
            }
        });
        btn_certain = findViewById(R.id.btn_certain);
        // Confirming sends RESULT_OK with isCertain=true back to the launcher; leaving by nav or
        // back key sets no result.
        btn_certain.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("isCertain", true);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    public void initActivity() {
        Intent intent = getIntent();
        String sopid = intent.getStringExtra("sopid");
        String sopversion = intent.getStringExtra("sopversion");
        projectid = intent.getStringExtra("projectid");
        // Replies are told apart by name; any other name is ignored without calling dismiss.
        viewM0del = new ChaKanSopViewM0del((name, params) -> {
            switch (name) {
                case "success_look_sop":
                    // params is cast directly, so this branch expects an ItemBean.
                    ChaKanSopBean.ItemBean bean = (ChaKanSopBean.ItemBean) params;
                    sopBean = bean;
                    SetData(bean);
                    dismiss();
                    break;
                case "success_domain_system_equip":
                    List<ChoseSBSXTopBean.ContentBean> data = (List<ChoseSBSXTopBean.ContentBean>) params;
                    // A null or empty domain list, as CommonUtils.IsNull judges it, leaves
                    // zhuanyelist unchanged, but dismiss still runs.
                    if (!CommonUtils.IsNull(data)) {
                        zhuanyelist.addAll(data);
                        if (sopBean != null) {
                            // SetData appends to these two containers, so they are cleared first;
                            // without this the documents and steps would show twice.
                            xgzlline.removeAllViews();
                            stepsline.removeAllViews();
                            SetData(sopBean);
                        }
                    }
                    dismiss();
                    break;
            }
        }, this);
        // Both requests start here. SetData runs again when the domain reply arrives after the
        // SOP reply, so step domains resolve against the codes in zhuanyelist.
        ZhuanYeNet(projectid);
        SopNet(sopid, sopversion);
    }

    /**
     * 获取sop明细
     *
     * @param sopid
     * @param sopversion
     */
    private void SopNet(String sopid, String sopversion) {
        viewM0del.ChaKanSop(sopid, sopversion);
    }

    /**
     * 获取专业code对应name
     *
     * @param projectid
     */
    private void ZhuanYeNet(String projectid) {
        viewM0del.ShaiXuanZhuanYe(projectid);
    }

    /**
     * 通过 专业code得到专业的名字
     *
     * @param code
     */
    public String chosezhuanye(String code) {
        // Linear search where the first matching code wins. A null code, or a code with no match,
        // gives "", which makes addStepfalse hide the domain row. Before the domain reply arrives
        // the list is empty, so every step shows no domain. Example: with entries (B, x) and (A,
        // y), code "A" returns "y".
        if (code != null && zhuanyelist != null) {
            for (int i = 0; i < zhuanyelist.size(); i++) {
                if (code.equals(zhuanyelist.get(i).getCode())) {
                    return zhuanyelist.get(i).getName();
                }
            }
        }
        return "";
    }

    private void SetData(ChaKanSopBean.ItemBean data) {
        // A null item draws nothing and leaves the current views as they are.
        if (data != null) {
            String sop_name = data.getSop_name();
            String version = data.getVersion();
            // Name and version each padded with three spaces.
            chakansopName.setText("   " + sop_name + "   " + version);
            List<String> brands = new ArrayList<>();
            for (int i = 0; i < data.equip_models.size(); i++) {
                brands.add(data.equip_models.get(i).equip_model_name);
            }

            StringBuffer sbs = new StringBuffer();
            if (!CommonUtils.IsNull(brands)) {
                // Items are joined with single spaces and no trailing space, e.g. ["X","Y"] gives
                // "X Y". An empty or null list yields "", and the row then shows "--". Each list
                // below follows the same pattern.
                for (int i = 0; i < brands.size(); i++) {
                    if (i == brands.size() - 1) {
                        sbs.append(brands.get(i));
                    } else {
                        sbs.append(brands.get(i) + " ");
                    }
                }
            }
            if (!TextUtils.isEmpty(sbs.toString())) {
                addbrands(sbs.toString());
            } else {
                addbrands("--");
            }
            StringBuffer fitobj = new StringBuffer();
            // Fit objects contribute their getObj_name values, joined the same way.
            List<ChaKanSopBean.ItemBean.FitObjsBean> diylabel = data.getFit_objs();
            if (diylabel != null) {
                for (int i = 0; i < diylabel.size(); i++) {
                    if (i == diylabel.size() - 1) {
                        fitobj.append(diylabel.get(i).getObj_name());
                    } else {
                        fitobj.append(diylabel.get(i).getObj_name() + " ");
                    }
                }
            }
            if (!TextUtils.isEmpty(fitobj.toString())) {
                addfitobj(fitobj.toString());
            } else {
                addfitobj("--");
            }

            StringBuffer ordertp = new StringBuffer();
            List<String> order_type = data.getOrder_type_names();
            if (order_type != null) {
                for (int i = 0; i < order_type.size(); i++) {
                    if (i == order_type.size() - 1) {
                        ordertp.append(order_type.get(i));
                    } else {
                        ordertp.append(order_type.get(i) + " ");
                    }
                }
            }
            // TextUtils.isEmpty takes a CharSequence, so the StringBuffer is checked directly
            // without toString.
            if (!TextUtils.isEmpty(ordertp)) {
                addordertp(ordertp.toString());
            } else {
                addordertp("--");
            }
            List<ChaKanSopBean.ItemBean.ToolsBean> toolslis = data.getTools();
            StringBuffer tools = new StringBuffer();
            if (toolslis != null) {
                for (int i = 0; i < toolslis.size(); i++) {
                    if (i == toolslis.size() - 1) {
                        tools.append(toolslis.get(i).getTool());
                    } else {
                        tools.append(toolslis.get(i).getTool() + " ");
                    }
                }
            }
            if (!TextUtils.isEmpty(tools)) {
                addtools(tools.toString());
            } else {
                addtools("--");
            }
            StringBuffer diys = new StringBuffer();
            List<String> diylabels = data.getLabels();
            if (diylabels != null) {
                for (int i = 0; i < diylabels.size(); i++) {
                    if (i == diylabels.size() - 1) {
                        diys.append(diylabels.get(i));
                    } else {
                        diys.append(diylabels.get(i) + " ");
                    }
                }
            }
            if (!TextUtils.isEmpty(diys.toString())) {
                adddiys(diys.toString());
            } else {
                adddiys("--");
            }

            // The domain summary row uses the item's own domains_names text and does not use
            // zhuanyelist.
            List<String> DomainsNames = data.getDomains_names();
            StringBuffer domainss = new StringBuffer();
            if (DomainsNames != null) {
                for (int i = 0; i < DomainsNames.size(); i++) {
                    if (i == DomainsNames.size() - 1) {
                        domainss.append(DomainsNames.get(i));
                    } else {
                        domainss.append(DomainsNames.get(i) + " ");
                    }
                }
            }
            if (!TextUtils.isEmpty(domainss.toString())) {
                addzhuanye(domainss.toString());
            } else {
                addzhuanye("--");
            }

            List<ChaKanSopBean.ItemBean.RelatedDataBean> objs = data.getRelated_data();
            // With no related data the whole documents container is hidden rather than left empty.
            if (objs != null && objs.size() > 0) {
                for (int i = 0; i < objs.size(); i++) {
                    addRepairObj(objs.get(i).getName(), objs.get(i).getUrl());
                }
            } else {
                xgzlline.setVisibility(View.GONE);
            }

            String bh = data.getSop_id();
            // A null or empty SOP id shows "--".
            if (bh != null && !bh.equals("")) {
                chakansopBhcontent.setText(bh);
            } else {
                chakansopBhcontent.setText("--");
            }
            List<ChaKanSopBean.ItemBean.StepsBean> step = data.getSteps();
            Log.e("steps.size()", "" + (step != null ? step.size() : 0));
            if (step != null) {
                // One counter numbers every drawn step across both levels, so numbering runs on
                // without gaps. A top-level step that is not from_sop gets no number of its own;
                // only its content items do. Example: [from_sop step, plain step with contents
                // (from_sop, plain)] draws 步骤1, 步骤2, 步骤3.
                int bzcount = 0;
                for (int i = 0; i < step.size(); i++) {
                    // A top-level step taken from another SOP is drawn as a link row, and its
                    // step_content is not read.
                    if (step.get(i).isFrom_sop()) {
                        bzcount += 1;
                        addSteptrue(step.get(i).getSop_name(), bzcount + "", step.get(i).getSop_id(), step.get(i).getVersion());
                    } else {
                        List<ChaKanSopBean.ItemBean.StepsBean.StepContentBean> stepcont = step.get(i).getStep_content();
                        if (stepcont != null) {
                            for (int k = 0; k < stepcont.size(); k++) {
                                if (stepcont.get(k).isFrom_sop()) {
                                    bzcount += 1;
                                    addSteptrue(stepcont.get(k).getSop_name(), bzcount + "", stepcont.get(k).getSop_id(), stepcont.get(k).getVersion());
                                } else {
                                    // content, notice, pre_conform and domain are fields that are
                                    // cleared for each step and then set from that step's values.
                                    content = notice = pre_conform = domain = null;
                                    if (stepcont.get(k).getContent() != null) {
                                        content = stepcont.get(k).getContent();
                                    }
                                    if (stepcont.get(k).getNotice() != null) {
                                        notice = stepcont.get(k).getNotice();
                                    }
                                    if (stepcont.get(k).getPre_conform() != null) {
                                        pre_conform = stepcont.get(k).getPre_conform();
                                    }
                                    if (stepcont.get(k).getDomain() != null) {
                                        domain = stepcont.get(k).getDomain();
                                    }
                                    bzcount += 1;
                                    // The domain code is turned into a name only at draw time,
                                    // which is why the steps are redrawn when the domain reply
                                    // arrives later.
                                    addStepfalse(bzcount + "", pre_conform, content,
                                            notice, chosezhuanye(domain), stepcont.get(k).confirm_result);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 从服务器获取到数据 动态添加相关资料
     *
     * @param objname
     * @param url
     */
    public void addRepairObj(String objname, final String url) {
        // Inflated with no parent, so the XML root's layout params are dropped and addView gives
        // the view default ones.
        RelativeLayout ziliaoUrl = (RelativeLayout) LayoutInflater.from(ChaKanSopActivity.this).inflate(R.layout.sopdetal_ziliao, null);
        TextView tvJsdoc = ziliaoUrl.findViewById(R.id.video_ziliao);
        tvJsdoc.setText("   " + objname);
        tvJsdoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChaKanSopActivity.this, CKsopWebViewActivity.class);
                intent.putExtra("weburl", url);
                // The document URL is passed with type "2" to the web view page, which is started
                // without a result.
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        xgzlline.addView(ziliaoUrl);
    }

    /**
     * 从服务器获取到数据 动态添加专业要求
     *
     * @param objname
     */
    public void addzhuanye(String objname) {
        zhuanyeline.setText(objname);
    }

    /**
     * 从服务器获取到数据 动态添加工单类型
     *
     * @param objname
     */
    public void addordertp(String objname) {
        orderline.setText(objname);

    }

    /**
     * 从服务器获取到数据 动态添加操作工具
     *
     * @param objname
     */
    public void addtools(String objname) {
        toolsline.setText(objname);
    }

    /**
     * 从服务器获取到数据 动态添加设备品牌
     *
     * @param objname
     */
    public void addbrands(String objname) {
        pinpialine.setText(objname);

    }

    /**
     * 从服务器获取到数据 动态添加自定义标签
     *
     * @param objname
     */
    public void adddiys(String objname) {
        diyline.setText(objname);
    }

    /**
     * 从服务器获取到数据 动态添加使用对象
     *
     * @param objname
     */
    public void addfitobj(String objname) {
        fitobjline.setText(objname);
    }

    /**
     * 从服务器获取到数据 动态调用引用sop步骤
     *
     * @param sopname
     * @param cont
     */
    public void addSteptrue(String sopname, String cont, final String sopid, final String sopversion) {
        // cont is the display number from SetData's counter. Tapping the row opens
        // ChaKanSop2Activity for the referenced SOP id and version, together with this page's
        // projectid.
        LinearLayout steptrue = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.cksop_steps_true_dt, null);
        RelativeLayout truesopname_layout = steptrue.findViewById(R.id.true_sopname_layout);
        TextView buzoucount = steptrue.findViewById(R.id.buzou_count);
        TextView truesoname = steptrue.findViewById(R.id.true_sopname);
        TextView truesopversion = steptrue.findViewById(R.id.true_sopname_version);
        buzoucount.setText("步骤" + cont);
        truesoname.setText(sopname);
        // The version text is the referenced step's own version, not this SOP's.
        truesopversion.setText(sopversion);
        truesopname_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChaKanSopActivity.this, ChaKanSop2Activity.class);
                intent.putExtra("projectid", projectid);
                intent.putExtra("sopid", sopid);
                intent.putExtra("sopversion", sopversion);
                startActivity(intent);
            }
        });
        stepsline.addView(steptrue);
    }

    /**
     * Builds one step block and appends it to stepsline. Each text section is shown only when its
     * text is non-empty, and null counts as empty. The confirm-result list appears only when
     * confirm_result has items.
     */
    public void addStepfalse(String bzcount, String qianti, String coutent, String notice, String zyname, ArrayList<MatterSteps2Confirm> confirm_result) {
        MyLog.e("专业要求有啊==" + zyname);
        LinearLayout stepfalse = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.cksop_steps_dongtai, null);
        LinearLayout qiantiline = stepfalse.findViewById(R.id.qianti_layout);
        LinearLayout caozuoconline = stepfalse.findViewById(R.id.caozuocon_layout);
        LinearLayout zhuyiline = stepfalse.findViewById(R.id.zhuyi_layout);
        LinearLayout resultLayout = stepfalse.findViewById(R.id.result_layout);
        LinearLayout zhuanyeyaoqiuline = stepfalse.findViewById(R.id.zhuanyeyaoqiu_layout);
        TextView buzoutext = stepfalse.findViewById(R.id.buzou_count);
        TextView qiantitext = stepfalse.findViewById(R.id.qianti_tv);
        TextView caozuocontext = stepfalse.findViewById(R.id.caozuocon_tv);
        TextView zhuyitext = stepfalse.findViewById(R.id.zhuyi_tv);
        TextView zhuanyeyaoqiutext = stepfalse.findViewById(R.id.zhuanyeyaoqiu_tv);
        RecyclerView lv_point_event = stepfalse.findViewById(R.id.lv_point_event);

        buzoutext.setText("步骤" + bzcount);
        if (!TextUtils.isEmpty(qianti)) {
            qiantiline.setVisibility(View.VISIBLE);
            qiantitext.setText(qianti);
        } else {
            qiantiline.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(coutent)) {
            caozuoconline.setVisibility(View.VISIBLE);
            caozuocontext.setText(coutent);
        } else {
            caozuoconline.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(notice)) {
            zhuyiline.setVisibility(View.VISIBLE);
            zhuyitext.setText(notice);
        } else {
            zhuyiline.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(zyname)) {
            zhuanyeyaoqiuline.setVisibility(View.VISIBLE);
            zhuanyeyaoqiutext.setText(zyname);
        } else {
            zhuanyeyaoqiuline.setVisibility(View.GONE);
        }
        if (confirm_result != null && confirm_result.size() > 0) {
            resultLayout.setVisibility(View.VISIBLE);
            lv_point_event.setVisibility(View.VISIBLE);
            OrderEvent2InfoPointAdapter adapter=new OrderEvent2InfoPointAdapter(this,confirm_result);
            lv_point_event.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is turned off for the embedded list, and its items come from
            // OrderEvent2InfoPointAdapter in a vertical linear layout.
            lv_point_event.setNestedScrollingEnabled(false);
            lv_point_event.setAdapter(adapter);
        } else {
            resultLayout.setVisibility(View.GONE);
            lv_point_event.setVisibility(View.GONE);
        }
        stepsline.addView(stepfalse);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            finish();
        }
        // Returns false for every key, including back, so the event is never reported as consumed.
        return false;
    }
}
