/*
 * Shows the details of one SOP, given the "sopid", "sopversion" and "projectid" launch extras. Two
 * requests go out through ChaKanSopViewM0del, one for the SOP item and one for the project's
 * domain list, and both answer through a single callback that switches on an event name. SetData
 * turns the item into fixed text rows, plus rows inflated into two containers: one for related
 * material and one for steps. The item, the domain list and the containers' starting child counts
 * are kept in fields, so a later reply can clear the inflated rows and render the item again.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

public class ChaKanSop2Activity extends FatherActivity {
    @BindView(R.id.chose_jianzu_Title)
    MyNavView mTitle;
    @BindView(R.id.chakansop_name)
    TextView chakansopName;
    @BindView(R.id.chakansop_bhcontent)
    TextView chakansopBhcontent;

    /**
     * Text rows that SetData overwrites on each call; each shows a space-joined list or "--".
     */
    private TextView pinpialine, zhuanyeline, toolsline, orderline, fitobjline, diyline;
    private LinearLayout xgzlline, stepsline;
    /**
     * Scratch values for the step content item SetData is rendering; they are fields but are only
     * read inside that loop.
     */
    private String content, notice, pre_conform, domain;
    /**
     * Domains returned for the project, searched by code in chosezhuanye; replies are appended, so
     * the list starts empty and grows with each success_domain_system_equip reply.
     */
    private ArrayList<ChoseSBSXTopBean.ContentBean> zhuanyelist;
    private String projectid;
    /**
     * Latest SOP item, kept so a domain reply that comes later can render it again.
     */
    private ChaKanSopBean.ItemBean sopItem;
    /**
     * Child counts of the two containers as the layout inflates them; every child at or past these
     * indexes was added by SetData.
     */
    private int xgzlBase, stepsBase;


    private ChaKanSopViewM0del viewM0del;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chakansop);
        MyLog.getCassName();
        ButterKnife.bind(this);
        initData();
        initActivity();
        // Registers with the application object; nav index 0 later calls exitCreateAllOrderPages
        // on that same object.
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }


    /**
     * Looks up the views ButterKnife does not bind, records the containers' starting child counts
     * and wires the nav bar.
     */
    public void initData() {
        pinpialine = (TextView) findViewById(R.id.pinpai_line);
        zhuanyeline = (TextView) findViewById(R.id.zhuanye_line);
        toolsline = (TextView) findViewById(R.id.tools_line);
        orderline = (TextView) findViewById(R.id.fitot_line);
        fitobjline = (TextView) findViewById(R.id.fitobj_line);
        diyline = (TextView) findViewById(R.id.diy_line);
        xgzlline = (LinearLayout) findViewById(R.id.xiangguanziliao_line);
        stepsline = (LinearLayout) findViewById(R.id.steps_line);
        // Read right after lookup, before anything is added, so the counts cover only the layout's
        // own children.
        xgzlBase = xgzlline.getChildCount();
        stepsBase = stepsline.getChildCount();

        zhuanyelist = new ArrayList<>();
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int i) {
                super.leftClick(view, i);
                // Index 0 asks the application to exit all registered create-order pages, and
                // index 1 closes just this one; other indexes do nothing here.
                switch (i) {
                    case 0:
                        MyApplication.getSelf().exitCreateAllOrderPages();
                        break;
                    case 1:
                        finish();
                        break;
                }
            }
        });

    }


    /**
     * Reads the launch extras; projectid is kept in a field because ZhuanYeNet and the step-row
     * click use it later.
     */
    public void initActivity() {
        Intent intent = getIntent();
        String sopid = intent.getStringExtra("sopid");
        String sopversion = intent.getStringExtra("sopversion");
        projectid = intent.getStringExtra("projectid");
        // The callback switches on the event name and casts params to the type that event carries;
        // unknown names are ignored.
        viewM0del = new ChaKanSopViewM0del((name, params) -> {

            switch (name) {
                case "success_look_sop":
                    ChaKanSopBean.ItemBean o1 = (ChaKanSopBean.ItemBean) params;
                    // Stored before rendering, so a domain reply that comes later can render it
                    // again.
                    sopItem = o1;
                    SetData(o1);

                    // dismiss runs after each handled reply.
                    dismiss();
                    break;
                case "success_domain_system_equip":
                    List<ChoseSBSXTopBean.ContentBean> list = (List<ChoseSBSXTopBean.ContentBean>) params;
                    // A null or empty list changes nothing, but dismiss still runs.
                    if (!CommonUtils.IsNull(list)) {
                        zhuanyelist.addAll(list);
                        if (sopItem != null) {
                            // removeViews(start, count) drops only the inflated rows. For example,
                            // with xgzlBase 1 and 4 children, the 3 rows at indexes 1 to 3 are
                            // removed and the layout's own first child stays.
                            xgzlline.removeViews(xgzlBase, xgzlline.getChildCount() - xgzlBase);
                            // The steps container is trimmed the same way, back to stepsBase
                            // children, before SetData appends the rows again.
                            stepsline.removeViews(stepsBase, stepsline.getChildCount() - stepsBase);
                            SetData(sopItem);
                        }
                    }
                    dismiss();
                    break;
            }

        }, this);
        // Both requests start here. SetData runs again when domains arrive after the SOP response,
        // so step domains resolve against the codes in zhuanyelist.
        ZhuanYeNet();
        SopNet(sopid, sopversion);
    }


    /**
     * 网络获取SOP详情
     */
    private void SopNet(String sopid, String sopversion) {

        // The reply arrives in the success_look_sop case of the callback.
        viewM0del.ChaKanSop(sopid, sopversion);
    }

    /**
     * 网络获取列表
     */
    private void ZhuanYeNet() {

        // Uses the projectid stored in initActivity; the reply arrives as
        // success_domain_system_equip.
        viewM0del.ShaiXuanZhuanYe(projectid);
    }

    /**
     * Linear search that returns the name of the first domain whose code equals str. It returns an
     * empty string when str is null, when nothing matches, or when no domains have arrived yet.
     * For example, codes [A, B] and str B give the second entry's name.
     */
    public String chosezhuanye(String str) {
        String zhiname = "";
        if (zhuanyelist != null && str != null) {
            for (int i = 0; i < zhuanyelist.size(); i++) {
                if (str.equals(zhuanyelist.get(i).getCode())) {
                    zhiname = zhuanyelist.get(i).getName();
                    return zhiname;
                }

            }
        }
        return zhiname;
    }


    /**
     * Fills the header and the six text rows from the item, then appends one row per related item
     * and one per rendered step. It only appends, so a caller that renders again must first remove
     * the earlier rows. A null item leaves the screen unchanged.
     */
    private void SetData(ChaKanSopBean.ItemBean itemBean) {
        if (itemBean != null) {
            String sopname = itemBean.getSop_name();
            String version = itemBean.getVersion();

            // Name and version are each preceded by three spaces.
            chakansopName.setText("   " + sopname + "   " + version);
            List<String> brand_name = new ArrayList<>();
            for (int i = 0; i < itemBean.equip_models.size(); i++) {
                brand_name.add(itemBean.equip_models.get(i).equip_model_name);
            }
            // Items are joined with single spaces and no trailing space, and an empty result shows
            // "--". For example, [A, B, C] gives "A B C". The same pattern repeats for each text
            // row below.
            StringBuffer brandsb = new StringBuffer();
            if (!CommonUtils.IsNull(brand_name)) {
                for (int i = 0; i < brand_name.size(); i++) {
                    if (i == (brand_name.size() - 1)) {
                        brandsb.append(brand_name.get(i));
                    } else {
                        brandsb.append(brand_name.get(i) + " ");
                    }
                }
            }
            if (!TextUtils.isEmpty(brandsb.toString())) {
                addbrands(brandsb.toString());
            } else {
                addbrands("--");
            }
            StringBuffer fitobjsb = new StringBuffer();
            List<ChaKanSopBean.ItemBean.FitObjsBean> fit_objs = itemBean.getFit_objs();
            if (fit_objs != null) {
                for (int i = 0; i < fit_objs.size(); i++) {
                    if (i == (fit_objs.size() - 1)) {
                        fitobjsb.append(fit_objs.get(i).getObj_name());
                    } else {
                        fitobjsb.append(fit_objs.get(i).getObj_name() + " ");
                    }
                }
            }
            if (!TextUtils.isEmpty(fitobjsb.toString())) {
                addfitobj(fitobjsb.toString());
            } else {
                addfitobj("--");
            }
            StringBuffer ordertpsb = new StringBuffer();
            List<String> order_type_names = itemBean.getOrder_type_names();
            if (order_type_names != null) {
                for (int i = 0; i < order_type_names.size(); i++) {
                    if (i == (order_type_names.size() - 1)) {
                        ordertpsb.append(order_type_names.get(i));
                    } else {
                        ordertpsb.append(order_type_names.get(i) + " ");
                    }
                }
            }
            // TextUtils.isEmpty takes the StringBuffer directly as a CharSequence.
            if (!TextUtils.isEmpty(ordertpsb)) {
                addordertp(ordertpsb.toString());
            } else {
                addordertp("--");
            }
            List<ChaKanSopBean.ItemBean.ToolsBean> tools = itemBean.getTools();
            StringBuffer toolssb = new StringBuffer();
            if (tools != null) {
                for (int i = 0; i < tools.size(); i++) {
                    if (i == (tools.size() - 1)) {
                        toolssb.append(tools.get(i).getTool());
                    } else {
                        toolssb.append(tools.get(i).getTool() + " ");
                    }
                }
            }
            if (!TextUtils.isEmpty(toolssb)) {
                addtools(toolssb.toString());
            } else {
                addtools("--");
            }
            StringBuffer diysb = new StringBuffer();
            List<String> labels = itemBean.getLabels();
            if (labels != null) {
                for (int i = 0; i < labels.size(); i++) {
                    if (i == (labels.size() - 1)) {
                        diysb.append(labels.get(i));
                    } else {
                        diysb.append(labels.get(i) + " ");
                    }
                }
            }
            if (!TextUtils.isEmpty(diysb.toString())) {
                adddiys(diysb.toString());
            } else {
                adddiys("--");
            }
            StringBuffer zhuanyesb = new StringBuffer();
            List<String> domains_names = itemBean.getDomains_names();
            if (domains_names != null) {
                for (int i = 0; i < domains_names.size(); i++) {
                    if (i == (domains_names.size() - 1)) {
                        zhuanyesb.append(domains_names.get(i));
                    } else {
                        zhuanyesb.append(domains_names.get(i) + " ");
                    }
                }
            }
            if (!TextUtils.isEmpty(zhuanyesb.toString())) {
                addzhuanye(zhuanyesb.toString());
            } else {
                addzhuanye("--");
            }
            List<ChaKanSopBean.ItemBean.RelatedDataBean> related_data = itemBean.getRelated_data();
            if (related_data != null) {
                // Each related item becomes one clickable row in the related-material container.
                for (int i = 0; i < related_data.size(); i++) {
                    addRepairObj(related_data.get(i).getName(), related_data.get(i).getUrl());
                }
            }
            String sopsid = itemBean.getSop_id();
            // A null or empty id shows "--".
            if (sopsid != null && !sopsid.equals("")) {
                chakansopBhcontent.setText(sopsid);
            } else {
                chakansopBhcontent.setText("--");
            }
            List<ChaKanSopBean.ItemBean.StepsBean> steps = itemBean.getSteps();
            Log.e("steps.size()", "" + (steps != null ? steps.size() : 0));
            if (steps != null)//被嵌套的的判断
            {
                // i1 numbers every rendered step row in order, across both top-level SOP
                // references and the content items inside other steps. For example, steps [SOP
                // ref, normal step with contents [SOP ref, text]] give rows numbered 1, 2 and 3.
                int i1 = 0;
                for (int i = 0; i < steps.size(); i++) {
                    // A step taken from another SOP becomes one link row, and its step_content is
                    // not read.
                    if (steps.get(i).isFrom_sop())
                    {
                        i1 = i1 + 1;

                        addSteptrue(steps.get(i).getSop_name(), i1 + "", steps.get(i).getSop_id(), steps.get(i).getVersion());

                    } else {
                        // Otherwise the step adds one row per content item, or none if
                        // step_content is null; such a step takes no number of its own.
                        List<ChaKanSopBean.ItemBean.StepsBean.StepContentBean> step_content = steps.get(i).getStep_content();
                        if (step_content != null) {
                            for (int j = 0; j < step_content.size(); j++) {
                                if (step_content.get(j).isFrom_sop())
                                {
                                    i1 = i1 + 1;

                                    addSteptrue(step_content.get(j).getSop_name(), i1 + "", step_content.get(j).getSop_id(), step_content.get(j).getVersion());

                                } else {
                                    // These fields are cleared for each content item, so a
                                    // content item with a null field shows nothing for it.
                                    content = null;
                                    notice = null;
                                    pre_conform = null;
                                    domain = null;
                                    if (step_content.get(j).getContent() != null) {
                                        content = step_content.get(j).getContent();
                                    }
                                    if (step_content.get(j).getNotice() != null) {
                                        notice = step_content.get(j).getNotice();
                                    }
                                    if (step_content.get(j).getPre_conform() != null) {
                                        pre_conform = step_content.get(j).getPre_conform();
                                    }
                                    if (step_content.get(j).getDomain() != null) {
                                        domain =step_content.get(j).getDomain();
                                    }
                                    i1 = i1 + 1;
                                    // domain is turned into a name here. Before domains arrive
                                    // this gives an empty string, so the domain section stays
                                    // hidden until a later render.
                                    addStepfalse("" + i1, pre_conform, content, notice, chosezhuanye(domain), step_content.get(j).confirm_result);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * The row is inflated without a parent and appended to the related-material container. A tap
     * opens the web screen with type "2", so CKsopWebViewActivity loads the url without setting
     * its title.
     */
    public void addRepairObj(String objname, String url) {
        RelativeLayout sopdetal_ziliao = (RelativeLayout) LayoutInflater.from(ChaKanSop2Activity.this).inflate(R.layout.sopdetal_ziliao, null);

        TextView video_ziliao = (TextView) sopdetal_ziliao.findViewById(R.id.video_ziliao);
        video_ziliao.setText("   " + objname);
        video_ziliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChaKanSop2Activity.this, CKsopWebViewActivity.class);
                intent.putExtra("weburl",url);
                intent.putExtra("type","2");
                startActivity(intent);
            }
        });


        xgzlline.addView(sopdetal_ziliao);
    }

    public void addzhuanye(String objname) {
        zhuanyeline.setText(objname);
    }

    public void addordertp(String objname) {
        orderline.setText(objname);
    }


    public void addtools(String objname) {
        toolsline.setText(objname);
    }

    public void addbrands(String objname) {
        pinpialine.setText(objname);
    }

    public void adddiys(String objname) {
        diyline.setText(objname);
    }

    public void addfitobj(String objname) {
        fitobjline.setText(objname);
    }

    /**
     * Builds a step row for a referenced SOP that shows the number, the name and the version. A
     * tap starts ChaKanSopActivity with the sopid, sopversion and projectid extras this screen
     * reads itself; the project id passed is this screen's own.
     */
    public void addSteptrue(String stepname, String stepcount, String sopid, String sopversion) {
        LinearLayout steps_true_dt = (LinearLayout) LayoutInflater.from(ChaKanSop2Activity.this).inflate(R.layout.cksop_steps_true_dt, null);
        RelativeLayout true_sopname_layout = steps_true_dt.findViewById(R.id.true_sopname_layout);
        TextView buzou_count = (TextView) steps_true_dt.findViewById(R.id.buzou_count);
        TextView true_sopname = (TextView) steps_true_dt.findViewById(R.id.true_sopname);
        TextView true_sopname_version = (TextView) steps_true_dt.findViewById(R.id.true_sopname_version);
        buzou_count.setText("步骤" + stepcount);
        true_sopname.setText(stepname);
        true_sopname_version.setText(sopversion);
        true_sopname_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChaKanSop2Activity.this, ChaKanSopActivity.class);
                intent.putExtra("sopid", sopid);
                intent.putExtra("sopversion", sopversion);
                intent.putExtra("projectid", projectid);
                startActivity(intent);
            }
        });
        stepsline.addView(steps_true_dt);
    }

    /**
     * Builds a step row whose premise, content, notice and domain sections each show only when
     * their text is non-empty, and appends it to the steps container.
     */
    public void addStepfalse(String stepcount, String pre, String zlline, String notice, String chosename, ArrayList<MatterSteps2Confirm> confirm_result) {
        LinearLayout steps_dongtai = (LinearLayout) LayoutInflater.from(ChaKanSop2Activity.this).inflate(R.layout.cksop_steps_dongtai, null);
        LinearLayout qianti_layout = steps_dongtai.findViewById(R.id.qianti_layout);
        LinearLayout caozuocon_layout = steps_dongtai.findViewById(R.id.caozuocon_layout);
        LinearLayout zhuyi_layout = steps_dongtai.findViewById(R.id.zhuyi_layout);
        LinearLayout result_layout = steps_dongtai.findViewById(R.id.result_layout);
        LinearLayout zhuanyeyaoqiu_layout = steps_dongtai.findViewById(R.id.zhuanyeyaoqiu_layout);
        TextView buzou_count = steps_dongtai.findViewById(R.id.buzou_count);
        TextView qianti_tv = steps_dongtai.findViewById(R.id.qianti_tv);
        TextView caozuocon_tv = steps_dongtai.findViewById(R.id.caozuocon_tv);
        TextView zhuyi_tv = steps_dongtai.findViewById(R.id.zhuyi_tv);
        TextView zhuanyeyaoqiu_tv = steps_dongtai.findViewById(R.id.zhuanyeyaoqiu_tv);
        RecyclerView rv_point_event = steps_dongtai.findViewById(R.id.lv_point_event);
        OrderEvent2InfoPointAdapter orderEvent2InfoPointAdapter;
        buzou_count.setText("步骤" + stepcount);
        if (!TextUtils.isEmpty(pre)) {
            qianti_layout.setVisibility(View.VISIBLE);
            qianti_tv.setText(pre);
        } else {
            qianti_layout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(zlline)) {
            caozuocon_layout.setVisibility(View.VISIBLE);
            caozuocon_tv.setText(zlline);
        } else {
            caozuocon_layout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(notice)) {
            zhuyi_layout.setVisibility(View.VISIBLE);
            zhuyi_tv.setText(notice);
        } else {
            zhuyi_layout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(chosename)) {
            zhuanyeyaoqiu_layout.setVisibility(View.VISIBLE);
            zhuanyeyaoqiu_tv.setText(chosename);
        } else {
            zhuanyeyaoqiu_layout.setVisibility(View.GONE);
        }

        //点检结果
        if (confirm_result != null && confirm_result.size() > 0) {
            result_layout.setVisibility(View.VISIBLE);
            rv_point_event.setVisibility(View.VISIBLE);
            orderEvent2InfoPointAdapter = new OrderEvent2InfoPointAdapter(this, confirm_result);
            rv_point_event.setLayoutManager(new LinearLayoutManager(this));
            rv_point_event.setNestedScrollingEnabled(false);
            rv_point_event.setAdapter(orderEvent2InfoPointAdapter);
        }else {
            result_layout.setVisibility(View.GONE);
            rv_point_event.setVisibility(View.GONE);
        }

        stepsline.addView(steps_dongtai);
    }


}
